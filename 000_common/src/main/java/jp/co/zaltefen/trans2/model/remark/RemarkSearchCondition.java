package jp.co.zaltefen.trans2.model.remark;

import jp.co.zaltefen.trans2.model.company.MasterCondition;

/**
 * Search condition of remarks.
 */
public class RemarkSearchCondition extends MasterCondition {

	/** データ区分 (TEK_MST.DATA_KBN) */
	protected String dataType;

	/** @return データ区分 (TEK_MST.DATA_KBN) */
	public String getDataType() {
		return dataType;
	}

	/** @param dataType データ区分 (TEK_MST.DATA_KBN) */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/** slipRemark */
	protected boolean slipRemark;

	/** slipRowRemark */
	protected boolean slipRowRemark;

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

	@Override
	public RemarkSearchCondition clone() {
		return (RemarkSearchCondition) super.clone();
	}
}
