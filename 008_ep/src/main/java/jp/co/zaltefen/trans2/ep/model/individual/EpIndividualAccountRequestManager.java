package jp.co.zaltefen.trans2.ep.model.individual;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 社員個別AP請求書 interface
 */
public interface EpIndividualAccountRequestManager {

	/**
	 * Getter
	 * 
	 * @param param 条件
	 * @return 社員個別AP請求書Book
	 * @throws TException 社員個別AP請求書Bookが取得できませんでした。
	 */
	public EpIndividualAccountRequestBook get(EpIndividualAccountRequestGetterCondition param) throws TException;

	/**
	 * 社員個別AP請求書Report取得
	 * 
	 * @param param 条件
	 * @return 社員個別AP請求書Report
	 * @throws TException 社員個別AP請求書Reportが取得できませんでした。
	 */
	public byte[] getReport(EpIndividualAccountRequestGetterCondition param) throws TException;

	/**
	 * 社員個別AP請求書Excel取得
	 * 
	 * @param param 条件
	 * @return 社員個別AP請求書Excel
	 * @throws TException 社員個別AP請求書Excelが取得できませんでした。
	 */
	public byte[] getExcel(EpIndividualAccountRequestGetterCondition param) throws TException;
}
