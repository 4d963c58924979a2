package jp.co.zaltefen.trans2.model.balance;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Condition that picks balance rows by slip.
 */
public class BalanceCondition extends TransferBase {

	/** 更新日時 */
	protected java.util.Date updateDate;

	/** @return 更新日時 */
	public java.util.Date getUpdateDate() {
		return updateDate;
	}

	/** @param updateDate 更新日時 */
	public void setUpdateDate(java.util.Date updateDate) {
		this.updateDate = updateDate;
	}

	/** ユーザコード */
	protected String userCode;

	/** @return ユーザコード */
	public String getUserCode() {
		return userCode;
	}

	/** @param userCode ユーザコード */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/** プログラムコード */
	protected String programCode;

	/** @return プログラムコード */
	public String getProgramCode() {
		return programCode;
	}

	/** @param programCode プログラムコード */
	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}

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
