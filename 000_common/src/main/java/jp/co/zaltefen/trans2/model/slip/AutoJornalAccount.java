/*
 * Plain transfer bean for one automatic-journal account setting: a company, a type, and four
 * levels (item, sub item, detail item, department), each with a code and two name strings. Every
 * field is nullable and stored as given. No accessor checks or derives anything, so whoever fills
 * the bean must keep codes and names consistent.
 */
package jp.co.zaltefen.trans2.model.slip;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;

/** An account of the automatic journals (SWK_KMK_MST): item, sub item, detail item and department. */
public class AutoJornalAccount extends TransferBase {

	protected String companyCode;
	/**
	 * This is a typed value rather than a raw code, so callers compare it against
	 * AutoJornalAccountType constants.
	 */
	protected AutoJornalAccountType type;
	/**
	 * Item level: itemName and itemNames are stored separately and need not match each other or
	 * the code.
	 */
	protected String itemCode;
	protected String itemName;
	protected String itemNames;
	/**
	 * Sub item level, filled and read the same way as the item level.
	 */
	protected String subItemCode;
	protected String subItemName;
	protected String subItemNames;
	/**
	 * Detail item level, with the same three-field pattern.
	 */
	protected String detailItemCode;
	protected String detailItemName;
	protected String detailItemNames;
	/**
	 * Department level. The field and accessor names keep the spelling depertment, so renaming
	 * them changes the bean's property names.
	 */
	protected String depertmentCode;
	protected String depertmentName;
	protected String depertmentNames;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public AutoJornalAccountType getType() {
		return type;
	}

	public void setType(AutoJornalAccountType type) {
		this.type = type;
	}

	public String getItemCode() {
		return itemCode;
	}

	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemNames() {
		return itemNames;
	}

	public void setItemNames(String itemNames) {
		this.itemNames = itemNames;
	}

	public String getSubItemCode() {
		return subItemCode;
	}

	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	public String getSubItemName() {
		return subItemName;
	}

	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

	public String getSubItemNames() {
		return subItemNames;
	}

	public void setSubItemNames(String subItemNames) {
		this.subItemNames = subItemNames;
	}

	public String getDetailItemCode() {
		return detailItemCode;
	}

	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	public String getDetailItemName() {
		return detailItemName;
	}

	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}

	public String getDetailItemNames() {
		return detailItemNames;
	}

	public void setDetailItemNames(String detailItemNames) {
		this.detailItemNames = detailItemNames;
	}

	public String getDepertmentCode() {
		return depertmentCode;
	}

	public void setDepertmentCode(String depertmentCode) {
		this.depertmentCode = depertmentCode;
	}

	public String getDepertmentName() {
		return depertmentName;
	}

	public void setDepertmentName(String depertmentName) {
		this.depertmentName = depertmentName;
	}

	public String getDepertmentNames() {
		return depertmentNames;
	}

	/**
	 * This is the last setter, and like every other one it stores the value unchecked, null
	 * included.
	 */
	public void setDepertmentNames(String depertmentNames) {
		this.depertmentNames = depertmentNames;
	}

}
