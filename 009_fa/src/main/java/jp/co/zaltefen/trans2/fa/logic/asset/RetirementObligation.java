package jp.co.zaltefen.trans2.fa.logic.asset;

import jp.co.zaltefen.trans2.fa.entity.asset.Fa;

/**
 * 資産除去債務 -資産除去債務の登録・削除
 */
public interface RetirementObligation {
	
	/**
	 * 資産除去債務の登録
	 * 
	 * @param fa 固定資産
	 * @throws Exception
	 */
	public void entryRetirementObligation(Fa fa) throws Exception;
	
	
	/**
	 * 資産除去債務の削除
	 * 
	 * @param fa 固定資産
	 * @throws Exception
	 */
	@Deprecated
	public void cancelRetirementObligation(Fa fa) throws Exception;

}
