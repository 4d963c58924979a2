package jp.co.zaltefen.trans2.sc.model.sccontrol;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 照合コントロールマネージャインターフェース
 */
public interface SCControlManager {

	/**
	 * 照合コントロールを検索してくる
	 * 
	 * @param searchCondition 照合コントロール検索条件
	 * @return SCControl 照合コントロール
	 * @throws TException
	 */
	public SCControl get(SCControlSearchCondition searchCondition) throws TException;

	/**
	 * 照合コントロールを登録してくる
	 * 
	 * @param scControl 照合コントロール
	 * @throws TException
	 */
	public void entry(SCControl scControl) throws TException;

	/**
	 * 指定した会社コードの照合コントロールが存在するか確認
	 * 
	 * @param companyCode 会社コード
	 * @return true：存在　false:存在しない
	 * @throws TException
	 */
	public boolean isExist(String companyCode) throws TException;

	/**
	 * 照合コントロールを会社コード指定で検索してくる
	 * 
	 * @param companyCode 会社コード
	 * @return SCControl 照合コントロール
	 * @throws TException
	 */
	public SCControl get(String companyCode) throws TException;

	/**
	 * 照合コントロールをアイテム込み検索してくる
	 * 
	 * @param companyCode 会社コード
	 * @return SCControl 照合コントロール
	 * @throws TException
	 */
	public SCControl getIncludeItemInfo(String companyCode) throws TException;
}
