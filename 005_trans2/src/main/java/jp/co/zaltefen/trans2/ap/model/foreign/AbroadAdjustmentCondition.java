package jp.co.zaltefen.trans2.ap.model.foreign;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.payment.BankAccount;

/**
 * 外貨調整抽出条件Bean
 */
public class AbroadAdjustmentCondition extends TransferBase {

	/** 会社コード */
	protected String companyCode = null;

	/** 受付番号 */
	protected String acceptNo = null;

	/** 銀行口座コード */
	protected String bankAccountCode = null;

	/** 銀行口座情報 */
	protected BankAccount bankAccount = null;

	/**
	 * companyCodeを取得します。
	 * @return companyCode
	 */
	public String getCompanyCode() {
		// All fields start null, and no setter checks its argument.
		return companyCode;
	}

	/**
	 * companyCodeを設定します。
	 * @param companyCode companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * acceptNoを取得します。
	 * @return acceptNo
	 */
	public String getAcceptNo() {
		return acceptNo;
	}

	/**
	 * acceptNoを設定します。
	 * @param acceptNo acceptNo
	 */
	public void setAcceptNo(String acceptNo) {
		this.acceptNo = acceptNo;
	}

	/**
	 * bankAccountCodeを取得します。
	 * @return bankAccountCode
	 */
	public String getBankAccountCode() {
		// The code and the BankAccount are held apart; setting one does not update the other, so
		// they can disagree.
		return bankAccountCode;
	}

	/**
	 * bankAccountCodeを設定します。
	 * @param bankAccountCode bankAccountCode
	 */
	public void setBankAccountCode(String bankAccountCode) {
		this.bankAccountCode = bankAccountCode;
	}

	/**
	 * bankAccountを取得します。
	 * @return bankAccount
	 */
	public BankAccount getBankAccount() {
		return bankAccount;
	}

	/**
	 * bankAccountを設定します。
	 * @param bankAccount bankAccount
	 */
	public void setBankAccount(BankAccount bankAccount) {
		// Stores the given BankAccount as is; bankAccountCode is not filled in from it.
		this.bankAccount = bankAccount;
	}

}
