package jp.co.zaltefen.trans2.gl.model.cashflow;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 * Builds the CF reports C00111 (account summary) and C00113 (per-account ledger), as data, Excel
 * or report bytes. getOccur returns the occurrence list that setCashFlowItem fills with CF items.
 * settle reassigns the list using a reason master and the chosen currency. getTransferCashFlow
 * derives the transfer slips from the list. Every method reports failure as TException.
 */
public interface CashFlowManager {

	/**
	 * C00111 CF 科目集計表の情報を作成
	 * 
	 * @param condition
	 * @return C00111 CF 科目集計表の情報
	 * @throws TException
	 */
	public CashFlowAccountsBook getCashFlowAccounts(CashFlowGetterCondition condition) throws TException;

	/**
	 * C00111 CF 科目集計表のExcelを作成
	 * 
	 * @param condition
	 * @return C00111 CF 科目集計表のExcel
	 * @throws TException
	 */
	public byte[] getAccountsExcel(CashFlowGetterCondition condition) throws TException;

	/**
	 * C00113:CF 科目別帳票をレスポンス
	 * 
	 * @param condition
	 * @return CashFlowLedgerBook
	 * @throws TException
	 */
	public CashFlowLedgerBook getCashFlow(CashFlowGetterCondition condition) throws TException;

	/**
	 * C00113:CF 科目別帳票を作成
	 * 
	 * @param condition
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getReport(CashFlowGetterCondition condition) throws TException;

	/**
	 * C00113:CF 科目別帳票の詳細リストExcelを作成
	 * 
	 * @param condition
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getExcel(CashFlowGetterCondition condition) throws TException;

	/**
	 * 発生リストを取得
	 * 
	 * @param condition
	 * @return 発生リスト
	 * @throws TException
	 */
	public List<OccurDetail> getOccur(CashFlowGetterCondition condition) throws TException;

	/**
	 * 付替処理
	 * 
	 * @param occurDetails 発生リスト
	 * @param incdecMst 増減理由マスタ
	 * @param selectCuur 選択通貨
	 * @throws TException
	 */
	public void settle(List<OccurDetail> occurDetails, IncDecReasonMst incdecMst, CurrencyType selectCuur)
		throws TException;

	/**
	 * 発生リストにキャッシュフロー項目をセットする
	 * 
	 * @param occurDetails 発生リスト
	 * @param condition 条件
	 * @throws TException
	 */
	public void setCashFlowItem(List<OccurDetail> occurDetails, CashFlowGetterCondition condition) throws TException;

	/**
	 * キャッシュフローを取得
	 * 
	 * @param cond 条件
	 * @return キャッシュフローリスト
	 * @throws TException
	 */
	public List<CashFlow> getCashFlowMst(CashFlowSearchCondition cond) throws TException;

	/**
	 * C00111 CF科目集計表の科目ごと集計表情報を作成
	 * 
	 * @param condition
	 * @return C00111 CF科目集計表の科目ごと集計表情報
	 * @throws TException
	 */
	public CashFlowAccountsBook getBalanceByItem(CashFlowGetterCondition condition) throws TException;

	/**
	 * C00111 CF科目集計表の科目別発生状況のExcelを作成
	 * 
	 * @param condition
	 * @param cashList
	 * @return byte[]
	 * @throws TException
	 */
	public byte[] getDetailExcel(CashFlowGetterCondition condition, List<OccurDetail> cashList) throws TException;

	/**
	 * CF科目集計表組替伝票リスト取得
	 * 
	 * @param occurDetails 発生リスト
	 * @return 組替伝票リスト
	 * @throws TException
	 */
	public List<OccurDetail> getTransferCashFlow(List<OccurDetail> occurDetails) throws TException;
}
