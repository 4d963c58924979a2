package jp.co.zaltefen.trans2.model.remark;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search condition of remarks.
 */
public class RemarkSearchCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** slipRemark */
	protected boolean slipRemark;

	/** slipRowRemark */
	protected boolean slipRowRemark;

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

	/** @return slipRemark */
	public boolean isSlipRemark() {
		return slipRemark;
	}

	/** @param slipRemark slipRemark */
	public void setSlipRemark(boolean slipRemark) {
		this.slipRemark = slipRemark;
	}

	/** @return slipRowRemark */
	public boolean isSlipRowRemark() {
		return slipRowRemark;
	}

	/** @param slipRowRemark slipRowRemark */
	public void setSlipRowRemark(boolean slipRowRemark) {
		this.slipRowRemark = slipRowRemark;
	}

}
