package jp.co.zaltefen.trans2.vs.model.excluding;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;
import jp.co.zaltefen.trans2.vs.logic.VsSearchCondition;

/**
 * 有価証券排他管理
 */
public interface VsExcludingManager {

	/**
	 * 排他した有価証券情報を取得
	 * 
	 * @param condition
	 * @return ValuableSecurities
	 * @throws TException 
	 */
	ValuableSecurities getExcludedVsData(VsSearchCondition condition) throws TException;

	/**
	 * 有価証券排他
	 * 
	 * @param target 対象
	 * @throws TException 全般エラー
	 */
	void exclude(ExcludedData target) throws TException;

	/**
	 * 有価証券排他解除
	 * 
	 * @param target 対象
	 * @throws TException 全般エラー
	 */
	void releaseExclusion(ExcludedData target) throws TException;

}
