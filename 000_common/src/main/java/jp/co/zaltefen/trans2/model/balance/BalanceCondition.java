package jp.co.zaltefen.trans2.model.balance;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Condition that picks balance rows by slip.
 */
public class BalanceCondition extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** slipNo */
	protected String slipNo;

	/** slipLineNo */
	protected int slipLineNo;

	/** eraseSlipNo */
	protected String eraseSlipNo;

	/** eraseSlipLineNo */
	protected int eraseSlipLineNo;

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return slipNo */
	public String getSlipNo() {
		return slipNo;
	}

	/** @param slipNo slipNo */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/** @return slipLineNo */
	public int getSlipLineNo() {
		return slipLineNo;
	}

	/** @param slipLineNo slipLineNo */
	public void setSlipLineNo(int slipLineNo) {
		this.slipLineNo = slipLineNo;
	}

	/** @return eraseSlipNo */
	public String getEraseSlipNo() {
		return eraseSlipNo;
	}

	/** @param eraseSlipNo eraseSlipNo */
	public void setEraseSlipNo(String eraseSlipNo) {
		this.eraseSlipNo = eraseSlipNo;
	}

	/** @return eraseSlipLineNo */
	public int getEraseSlipLineNo() {
		return eraseSlipLineNo;
	}

	/** @param eraseSlipLineNo eraseSlipLineNo */
	public void setEraseSlipLineNo(int eraseSlipLineNo) {
		this.eraseSlipLineNo = eraseSlipLineNo;
	}

}
