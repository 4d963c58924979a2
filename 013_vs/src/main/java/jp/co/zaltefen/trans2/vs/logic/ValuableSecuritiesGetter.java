package jp.co.zaltefen.trans2.vs.logic;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;

/**
 * 有価証券情報の取得
 */
public interface ValuableSecuritiesGetter {

	/**
	 * 有価証券情報の取得
	 * @param condition 抽出条件 
	 * @return 有価証券情報リスト
	 */
	public List<ValuableSecurities> get(VsSearchCondition condition) throws TException;
	
	/**
	 * 有価証券情報の取得
	 * @param condition 抽出条件 
	 * @return 有価証券情報
	 */
	public ValuableSecurities getOne(VsSearchCondition condition) throws TException;
}
