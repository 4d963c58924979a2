package jp.co.zaltefen.trans2.model.payment;

import java.util.Date;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.DepositKind;

/**
 * Search condition of own bank accounts.
 */
public class BankAccountSearchCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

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

	/** validTerm */
	protected Date validTerm;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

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

	/** @return validTerm */
	public Date getValidTerm() {
		return validTerm;
	}

	/** @param validTerm validTerm */
	public void setValidTerm(Date validTerm) {
		this.validTerm = validTerm;
	}

}
