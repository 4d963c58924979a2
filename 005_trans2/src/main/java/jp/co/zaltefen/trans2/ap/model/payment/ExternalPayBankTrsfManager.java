package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 外部支払指図振込依頼書Manager
 */
public interface ExternalPayBankTrsfManager {

	/**
	 * 
	 * @param condition Searchコンディション
	 * @return 一覧
	 * @throws TException
	 */
	public List<ExternalPayBankTrsfBook> get(ExternalPayBankTrsfCondition condition) throws TException;

	/**
	 * 帳票を取得する。
	 * 
	 * @param condition
	 * @return 帳票
	 * @throws TException
	 */
	public byte[] getReport(ExternalPayBankTrsfCondition condition) throws TException;

	/**
	 * Excelを取得する
	 * 
	 * @param condition
	 * @return Excel
	 * @throws TException
	 */
	public byte[] getExcel(ExternalPayBankTrsfCondition condition) throws TException;
}
