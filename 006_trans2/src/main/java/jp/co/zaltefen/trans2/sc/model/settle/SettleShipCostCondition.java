package jp.co.zaltefen.trans2.sc.model.settle;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 船費精算 検索条件: target month, owner / manager / vessel and the twelve-month period.
 */
public class SettleShipCostCondition extends TransferBase {

	/** targetYM */
	protected Date targetYM;

	/** ownerCode */
	protected String ownerCode;

	/** managerCode */
	protected String managerCode;

	/** vesselCode */
	protected String vesselCode;

	/** strDate */
	protected Date strDate;

	/** endDate */
	protected Date endDate;

	/**
	 * @return targetYM
	 */
	public Date getTargetYM() {
		return targetYM;
	}

	/**
	 * @param targetYM targetYM
	 */
	public void setTargetYM(Date targetYM) {
		this.targetYM = targetYM;
	}

	/**
	 * @return ownerCode
	 */
	public String getOwnerCode() {
		return ownerCode;
	}

	/**
	 * @param ownerCode ownerCode
	 */
	public void setOwnerCode(String ownerCode) {
		this.ownerCode = ownerCode;
	}

	/**
	 * @return managerCode
	 */
	public String getManagerCode() {
		return managerCode;
	}

	/**
	 * @param managerCode managerCode
	 */
	public void setManagerCode(String managerCode) {
		this.managerCode = managerCode;
	}

	/**
	 * @return vesselCode
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param vesselCode vesselCode
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * @return strDate
	 */
	public Date getStrDate() {
		return strDate;
	}

	/**
	 * @param strDate strDate
	 */
	public void setStrDate(Date strDate) {
		this.strDate = strDate;
	}

	/**
	 * @return endDate
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate endDate
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

}
