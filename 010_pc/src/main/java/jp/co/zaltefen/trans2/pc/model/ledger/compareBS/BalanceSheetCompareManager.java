package jp.co.zaltefen.trans2.pc.model.ledger.compareBS;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * PC 前期BS・当期BS比較表
 */
public interface BalanceSheetCompareManager {

	/**
	 * データ取得
	 * @param condition
	 * @return データ
	 * @throws TException
	 */
	public BalanceSheetCompareBook get(BalanceSheetCompareGetterCondition condition) throws TException;

	/**
	 * オンラインプレビュー用のレポート取得
	 * 
	 * @param condition
	 * @return レポートデータ
	 * @throws TException
	 */
	public byte[] getReport(BalanceSheetCompareGetterCondition condition) throws TException;

	/**
	 * EXCEL出力
	 * 
	 * @param condition
	 * @return EXCELデータ
	 * @throws TException
	 */
	public byte[] getExcel(BalanceSheetCompareGetterCondition condition) throws TException;

}
