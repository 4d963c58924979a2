package jp.co.zaltefen.trans2.lm.model.info;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Km情報マネージャ
 */
public interface LmManagementInfoManager {

	/**
	 * エンティティを返す
	 * 
	 * @param condition 条件クラス
	 * @return Km情報
	 * @throws TException
	 */
	public LmManagementInfo get(LmManagementInfoCondition condition) throws TException;

	/**
	 * エンティティの業務ロジックチェック
	 * 
	 * @param bean Km情報
	 * @throws TException
	 */
	public void checkEntity(LmManagementInfo bean) throws TException;

}
