package jp.co.zaltefen.trans2.pc.model.ledger.compareCashFlow;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * PC キャッシュフロー計算書比較表(直接、前期比較)
 */
public interface PcDirectCompareCashFlowManager {

	/**
	 * データ取得
	 * @param condition
	 * @return データ
	 * @throws TException
	 */
	public LedgerBook getCashFlowCompre(PcDirectCompareCashFlowGetterCondition condition) throws TException;

	/**
	 * オンラインプレビュー用のレポート取得
	 * 
	 * @param condition
	 * @return レポートデータ
	 * @throws TException
	 */
	public byte[] getReport(PcDirectCompareCashFlowGetterCondition condition) throws TException;

	/**
	 * EXCEL出力
	 * 
	 * @param condition
	 * @return EXCELデータ
	 * @throws TException
	 */
	public byte[] getExcel(PcDirectCompareCashFlowGetterCondition condition) throws TException;

}
