package jp.co.zaltefen.trans2.ep.model.individual;

import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 社員個別AP請求書ヘッダクラス
 */
public class EpIndividualAccountRequestHeader extends LedgerSheetHeader {

	/**
	 * 社員コード
	 */
	protected String empCode = null;

	/**
	 * 社員名称
	 */
	protected String empNmae = null;

	/**
	 * 受付番号
	 */
	protected String acceptNo = null;

	/**
	 * 支払日
	 */
	protected Date paymentDay = null;

	/**
	 * @return paymentDay
	 */
	public Date getPaymentDay() {
		// This is filled from SFR_FURI_DATE, one of the three keys that start a new sheet.
		return paymentDay;
	}

	/**
	 * @param paymentDay セットする paymentDay
	 */
	public void setPaymentDay(Date paymentDay) {
		this.paymentDay = paymentDay;
	}

	/**
	 * @return acceptNo
	 */
	public String getAcceptNo() {
		return acceptNo;
	}

	/**
	 * @param acceptNo セットする acceptNo
	 */
	public void setAcceptNo(String acceptNo) {
		// This is filled from SFR_UTK_NO, another of the sheet-grouping keys.
		this.acceptNo = acceptNo;
	}

	/**
	 * 社員名称
	 * 
	 * @return empNmae
	 */
	public String getEmpNmae() {
		return empNmae;
	}

	/**
	 * 社員名称
	 * 
	 * @param empNmae セットする empNmae
	 */
	public void setEmpNmae(String empNmae) {
		// The name is null when the employee master has no row for the code, because that join is
		// outer.
		this.empNmae = empNmae;
	}

	/**
	 * 社員コード
	 * 
	 * @return empCode
	 */
	public String getEmpCode() {
		return empCode;
	}

	/**
	 * 社員コード
	 * 
	 * @param empCode セットする empCode
	 */
	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}
}
