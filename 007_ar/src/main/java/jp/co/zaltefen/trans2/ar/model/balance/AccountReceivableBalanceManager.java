package jp.co.zaltefen.trans2.ar.model.balance;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataDetail;

/**
 * 売掛金残高管理
 * 
 */
public interface AccountReceivableBalanceManager {

	/**
	 * 売掛金残高
	 * 
	 * @param condition
	 * @return 売掛金残高リスト
	 * @throws TException
	 */
	public List<? extends AccountReceivableBalance> getAccountReceivableBalance(
		AccountReceivableBalanceGetterCondition condition) throws TException;

	/**
	 * 売掛金残高を消し込みする
	 * 
	 * @param dataList
	 * @throws TException
	 */
	public void reconcileAccountReceivableBalance(DepositDataDetail dataList) throws TException;

	/**
	 * 売掛残高表取得
	 * 
	 * @param condition
	 * @return 売掛残高表
	 * @throws TException
	 */
	public AccountReceivableBalanceBook get(AccountReceivableBalanceBookGetterCondition condition) throws TException;

	/**
	 * 売掛残高表取得（PDF）
	 * 
	 * @param condition
	 * @return 売掛残高表
	 * @throws TException
	 */
	public byte[] getReport(AccountReceivableBalanceBookGetterCondition condition) throws TException;

	/**
	 * 売掛残高表取得（EXCEL）
	 * 
	 * @param condition
	 * @return 売掛残高表
	 * @throws TException
	 */
	public byte[] getExcel(AccountReceivableBalanceBookGetterCondition condition) throws TException;

	/**
	 * 売掛金内訳書取得
	 * 
	 * @param condition
	 * @return 売掛金内訳書
	 * @throws TException
	 */
	public AccountReceivableBalanceDetailBook get(AccountReceivableBalanceDetailBookGetterCondition condition)
		throws TException;

	/**
	 * 売掛金内訳書雛形（PDF）
	 * 
	 * @param condition
	 * @return 売掛金内訳書雛形
	 * @throws TException
	 */
	public byte[] getReport(AccountReceivableBalanceDetailBookGetterCondition condition) throws TException;

	/**
	 * 売掛金内訳書雛形（EXCEL）
	 * 
	 * @param condition
	 * @return 売掛金内訳書雛形
	 * @throws TException
	 */
	public byte[] getExcel(AccountReceivableBalanceDetailBookGetterCondition condition) throws TException;

	/**
	 * 入金遅延明細取得
	 * 
	 * @param condition
	 * @return 入金遅延明細
	 * @throws TException
	 */
	public CashInDelayDetailBook getCashInDelayDetail(CashInDelayDetailGetterCondition condition) throws TException;

	/**
	 * 入金遅延明細取得（PDF）
	 * 
	 * @param condition
	 * @return 入金遅延明細
	 * @throws TException
	 */
	public byte[] getCashInDelayDetailReport(CashInDelayDetailGetterCondition condition) throws TException;

	/**
	 * 入金遅延明細取得（EXCEL）
	 * 
	 * @param condition
	 * @return 入金遅延明細
	 * @throws TException
	 */
	public byte[] getCashInDelayDetailExcel(CashInDelayDetailGetterCondition condition) throws TException;

	/**
	 * 売掛金月別計上銀行入金予定表取得
	 * 
	 * @param condition
	 * @return 売掛金月別計上銀行入金予定表
	 * @throws TException
	 */
	public AccountReceivableMonthlyScheduleBook get(AccountReceivableMonthlyScheduleGetterCondition condition)
		throws TException;

	/**
	 * 売掛金月別計上銀行入金予定表Pdf
	 * 
	 * @param condition
	 * @return 売掛金月別計上銀行入金予定表
	 * @throws TException
	 */
	public byte[] getReport(AccountReceivableMonthlyScheduleGetterCondition condition) throws TException;

	/**
	 * 売掛金月別計上銀行入金予定表Excel
	 * 
	 * @param condition
	 * @return 売掛金月別計上銀行入金予定表
	 * @throws TException
	 */
	public byte[] getExcel(AccountReceivableMonthlyScheduleGetterCondition condition) throws TException;

}
