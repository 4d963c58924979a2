package jp.co.zaltefen.trans2.gl.model.voyage;

import java.util.Date;

/**
 * Voyage.
 */
public class Voyage extends jp.co.zaltefen.trans2.model.voyage.Voyage {

	/** beginDate */
	protected Date beginDate;

	/** endDate */
	protected Date endDate;

	/** management1Code */
	protected String management1Code;

	/** management1Name */
	protected String management1Name;

	/** managementXCode */
	protected String managementXCode;

	/** managementXName */
	protected String managementXName;

	/** rate */
	protected String rate;

	/** @return beginDate */
	public Date getBeginDate() {
		return beginDate;
	}

	/** @param beginDate beginDate */
	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	/** @return endDate */
	public Date getEndDate() {
		return endDate;
	}

	/** @param endDate endDate */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/** @return management1Code */
	public String getManagement1Code() {
		return management1Code;
	}

	/** @param management1Code management1Code */
	public void setManagement1Code(String management1Code) {
		this.management1Code = management1Code;
	}

	/** @return management1Name */
	public String getManagement1Name() {
		return management1Name;
	}

	/** @param management1Name management1Name */
	public void setManagement1Name(String management1Name) {
		this.management1Name = management1Name;
	}

	/** @return managementXCode */
	public String getManagementXCode() {
		return managementXCode;
	}

	/** @param managementXCode managementXCode */
	public void setManagementXCode(String managementXCode) {
		this.managementXCode = managementXCode;
	}

	/** @return managementXName */
	public String getManagementXName() {
		return managementXName;
	}

	/** @param managementXName managementXName */
	public void setManagementXName(String managementXName) {
		this.managementXName = managementXName;
	}

	/** @return rate */
	public String getRate() {
		return rate;
	}

	/** @param rate rate */
	public void setRate(String rate) {
		this.rate = rate;
	}
}
