package jp.co.zaltefen.trans2.pc.model.category;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Categoryマネージャ
 */
public interface PcCategoryManager {

	/**
	 * Categoryの取得
	 * 
	 * @param condition 検索条件
	 * @return Categoryのリスト
	 * @throws TException
	 */
	public List<PcCategory> get(PcCategorySearchCondition condition) throws TException;

}
