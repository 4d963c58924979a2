package jp.co.zaltefen.trans2.gl.model.itemunit;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Item unit.
 */
public class ItemUnit extends TransferBase {

	/** code */
	protected String code;

	/** companyCode */
	protected String companyCode;

	/** name */
	protected String name;

	/** namek */
	protected String namek;

	/** names */
	protected String names;

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return companyCode */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode companyCode */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/** @return name */
	public String getName() {
		return name;
	}

	/** @param name name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return namek */
	public String getNamek() {
		return namek;
	}

	/** @param namek namek */
	public void setNamek(String namek) {
		this.namek = namek;
	}

	/** @return names */
	public String getNames() {
		return names;
	}

	/** @param names names */
	public void setNames(String names) {
		this.names = names;
	}
}
