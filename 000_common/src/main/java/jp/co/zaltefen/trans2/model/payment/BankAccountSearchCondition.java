package jp.co.zaltefen.trans2.model.payment;

import jp.co.zaltefen.trans2.model.company.MasterCondition;
import jp.co.zaltefen.trans2.define.DepositKind;

/**
 * Search condition of own bank accounts.
 */
public class BankAccountSearchCondition extends MasterCondition {

	/** 受付番号 */
	protected String acceptNo;

	/** @return 受付番号 */
	public String getAcceptNo() {
		return acceptNo;
	}

	/** @param acceptNo 受付番号 */
	public void setAcceptNo(String acceptNo) {
		this.acceptNo = acceptNo;
	}

	/** minimumOnly */
	protected boolean minimumOnly;

	/** useEmployeePayment */
	protected boolean useEmployeePayment;

	/** useExPayment */
	protected boolean useExPayment;

	/** bankCode */
	protected String bankCode;

	/** branchCode */
	protected String branchCode;

	/** accountNoFillZero */
	protected String accountNoFillZero;

	/** depositKind */
	protected DepositKind depositKind;

	/** iBanCode */
	protected String iBanCode;

	/** @return minimumOnly */
	public boolean isMinimumOnly() {
		return minimumOnly;
	}

	/** @param minimumOnly minimumOnly */
	public void setMinimumOnly(boolean minimumOnly) {
		this.minimumOnly = minimumOnly;
	}

	/** @return useEmployeePayment */
	public boolean isUseEmployeePayment() {
		return useEmployeePayment;
	}

	/** @param useEmployeePayment useEmployeePayment */
	public void setUseEmployeePayment(boolean useEmployeePayment) {
		this.useEmployeePayment = useEmployeePayment;
	}

	/** @return useExPayment */
	public boolean isUseExPayment() {
		return useExPayment;
	}

	/** @param useExPayment useExPayment */
	public void setUseExPayment(boolean useExPayment) {
		this.useExPayment = useExPayment;
	}

	/** @return bankCode */
	public String getBankCode() {
		return bankCode;
	}

	/** @param bankCode bankCode */
	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	/** @return branchCode */
	public String getBranchCode() {
		return branchCode;
	}

	/** @param branchCode branchCode */
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	/** @return accountNoFillZero */
	public String getAccountNoFillZero() {
		return accountNoFillZero;
	}

	/** @param accountNoFillZero accountNoFillZero */
	public void setAccountNoFillZero(String accountNoFillZero) {
		this.accountNoFillZero = accountNoFillZero;
	}

	/** @return depositKind */
	public DepositKind getDepositKind() {
		return depositKind;
	}

	/** @param depositKind depositKind */
	public void setDepositKind(DepositKind depositKind) {
		this.depositKind = depositKind;
	}

	/** @return iBanCode */
	public String getIBanCode() {
		return iBanCode;
	}

	/** @param iBanCode iBanCode */
	public void setIBanCode(String iBanCode) {
		this.iBanCode = iBanCode;
	}

	@Override
	public BankAccountSearchCondition clone() {
		return (BankAccountSearchCondition) super.clone();
	}
}
