package jp.co.zaltefen.trans2.sc.model.shipitem;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 船費グループ (OW_COST_ITEM_GRP_MST): code, names and the group kind (ShipItemGroupDiv code).
 */
public class ShipItemGroup extends TransferBase {

	/** companyCode */
	protected String companyCode;

	/** code */
	protected String code;

	/** name */
	protected String name;

	/** names */
	protected String names;

	/** groupDiv */
	protected String groupDiv;

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code code
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name name
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return names
	 */
	public String getNames() {
		return names;
	}

	/**
	 * @param names names
	 */
	public void setNames(String names) {
		this.names = names;
	}

	/**
	 * @return groupDiv
	 */
	public String getGroupDiv() {
		return groupDiv;
	}

	/**
	 * @param groupDiv groupDiv
	 */
	public void setGroupDiv(String groupDiv) {
		this.groupDiv = groupDiv;
	}

}
