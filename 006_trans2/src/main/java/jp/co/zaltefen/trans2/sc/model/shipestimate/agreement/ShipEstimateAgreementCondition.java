package jp.co.zaltefen.trans2.sc.model.shipestimate.agreement;

import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 船費協定書 検索条件: target year, owner / vessel / manager filters, or the parallel code lists
 * of the rows checked for output.
 */
public class ShipEstimateAgreementCondition extends TransferBase {

	/** company */
	protected Company company;

	/** year */
	protected int year = -1;

	/** ownerCode */
	protected String ownerCode;

	/** vesselCode */
	protected String vesselCode;

	/** managerCode */
	protected String managerCode;

	/** usd */
	protected Currency usd;

	/** ownerCodeList */
	protected List<String> ownerCodeList;

	/** vesselCodeList */
	protected List<String> vesselCodeList;

	/** managerCodeList */
	protected List<String> managerCodeList;

	/**
	 * @return company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company company
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return year
	 */
	public int getYear() {
		return year;
	}

	/**
	 * @param year year
	 */
	public void setYear(int year) {
		this.year = year;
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
	 * @return usd
	 */
	public Currency getUsd() {
		return usd;
	}

	/**
	 * @param usd usd
	 */
	public void setUsd(Currency usd) {
		this.usd = usd;
	}

	/**
	 * @return ownerCodeList
	 */
	public List<String> getOwnerCodeList() {
		return ownerCodeList;
	}

	/**
	 * @param ownerCodeList ownerCodeList
	 */
	public void setOwnerCodeList(List<String> ownerCodeList) {
		this.ownerCodeList = ownerCodeList;
	}

	/**
	 * @return vesselCodeList
	 */
	public List<String> getVesselCodeList() {
		return vesselCodeList;
	}

	/**
	 * @param vesselCodeList vesselCodeList
	 */
	public void setVesselCodeList(List<String> vesselCodeList) {
		this.vesselCodeList = vesselCodeList;
	}

	/**
	 * @return managerCodeList
	 */
	public List<String> getManagerCodeList() {
		return managerCodeList;
	}

	/**
	 * @param managerCodeList managerCodeList
	 */
	public void setManagerCodeList(List<String> managerCodeList) {
		this.managerCodeList = managerCodeList;
	}

}
