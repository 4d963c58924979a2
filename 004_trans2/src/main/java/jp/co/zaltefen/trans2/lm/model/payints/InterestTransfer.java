package jp.co.zaltefen.trans2.lm.model.payints;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 支払利息計上の履歴 (借入番号ごとの計上伝票と取消伝票)
 */
public class InterestTransfer extends TransferBase {

	/** 会社コード */
	protected String companyCode;

	/** 借入番号 */
	protected String borrowNo;

	/** 計算日付 */
	protected Date date;

	/** 伝票番号 */
	protected String transferSlipNo;

	/** 取消伝票番号 */
	protected String reverseSlipNo;

	/** @return 会社コード */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode 会社コード */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return 借入番号 */
	public String getBorrowNo() {
		return borrowNo;
	}

	/** @param borrowNo 借入番号 */
	public void setBorrowNo(String borrowNo) {
		this.borrowNo = borrowNo;
	}

	/** @return 計算日付 */
	public Date getDate() {
		return date;
	}

	/** @param date 計算日付 */
	public void setDate(Date date) {
		this.date = date;
	}

	/** @return 伝票番号 */
	public String getTransferSlipNo() {
		return transferSlipNo;
	}

	/** @param transferSlipNo 伝票番号 */
	public void setTransferSlipNo(String transferSlipNo) {
		this.transferSlipNo = transferSlipNo;
	}

	/** @return 取消伝票番号 */
	public String getReverseSlipNo() {
		return reverseSlipNo;
	}

	/** @param reverseSlipNo 取消伝票番号 */
	public void setReverseSlipNo(String reverseSlipNo) {
		this.reverseSlipNo = reverseSlipNo;
	}
}
