package jp.co.zaltefen.trans.account.lm.entity;

import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * One loan: its company, its header and its details.
 */
public class LoanInfo extends TransferBase {

	/** company code */
	protected String companyCode;

	/** header (a new loan starts with an empty one, which the screen fills) */
	protected LM_LOAN_HDR baseLoan = new LM_LOAN_HDR();

	/** details */
	protected List<LM_LOAN_DTL> paticulars;

	/** @return company code */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode company code */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return header */
	public LM_LOAN_HDR getBaseLoan() {
		return baseLoan;
	}

	/** @param baseLoan header */
	public void setBaseLoan(LM_LOAN_HDR baseLoan) {
		this.baseLoan = baseLoan;
	}

	/** @return details */
	public List<LM_LOAN_DTL> getPaticulars() {
		return paticulars;
	}

	/** @param paticulars details */
	public void setPaticulars(List<LM_LOAN_DTL> paticulars) {
		this.paticulars = paticulars;
	}

	/**
	 * Takes the header and details of another loan.
	 * 
	 * @param info loan
	 */
	public void setLoanInfo(LoanInfo info) {
		this.baseLoan = info.getBaseLoan();
		this.paticulars = info.getPaticulars();
	}
}
