package jp.co.zaltefen.trans2.gl.model.ledger;

import jp.co.zaltefen.trans2.common.ledger.LedgerContentsAnnotation;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * ヘッダ
 */
public class GeneralLedgerHeader extends LedgerSheetHeader {

	/** 部門コード */
	protected String departmentCode = null;

	/** 部門名称 */
	protected String departmentName = null;

	/** 科目コード */
	protected String itemCode = null;

	/** 科目名称 */
	protected String itemName = null;

	/** 補助科目コード */
	protected String subItemCode = null;

	/** 補助科目名称 */
	protected String subItemName = null;

	/** 内訳科目コード */
	protected String detailItemCode = null;

	/** 内訳科目名称 */
	protected String detailItemName = null;

	/** 管理会計1コード */
	protected String managementAngle1Code = null;

	/** 管理会計1名称 */
	protected String managementAngle1Name = null;

	/** 管理会計2コード */
	protected String managementAngle2Code = null;

	/** 管理会計2名称 */
	protected String managementAngle2Name = null;

	/** 管理会計3コード */
	protected String managementAngle3Code = null;

	/** 管理会計3名称 */
	protected String managementAngle3Name = null;

	/**
	 * @return departmentCode 戻します。
	 */
	public String getDepartmentCode() {
		return this.departmentCode;
	}

	/**
	 * @param departmentCode セットする departmentCode。
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/**
	 * @return departmentName 戻します。
	 */
	@LedgerContentsAnnotation(key = 1)
	public String getDepartmentName() {
		// The LedgerContentsAnnotation keys used in this class are 1 to 6, and they do not follow
		// declaration order. departmentName is 1, managementAngle1Name is 2, subItemCode is 3, and
		// managementAngle1Code to managementAngle3Code are 4 to 6.
		return this.departmentName;
	}

	/**
	 * @param departmentName セットする departmentName。
	 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/**
	 * @return detailItemCode 戻します。
	 */
	public String getDetailItemCode() {
		return this.detailItemCode;
	}

	/**
	 * @param detailItemCode セットする detailItemCode。
	 */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/**
	 * @return detailItemName 戻します。
	 */
	public String getDetailItemName() {
		return this.detailItemName;
	}

	/**
	 * @param detailItemName セットする detailItemName。
	 */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}

	/**
	 * @return itemCode 戻します。
	 */
	public String getItemCode() {
		return this.itemCode;
	}

	/**
	 * @param itemCode セットする itemCode。
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * @return itemName 戻します。
	 */
	public String getItemName() {
		return this.itemName;
	}

	/**
	 * @param itemName セットする itemName。
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return managementAngle1Code 戻します。
	 */
	@LedgerContentsAnnotation(key = 4)
	public String getManagementAngle1Code() {
		// The code keys for angles 1 to 3 run 4, 5, 6 in angle order.
		return this.managementAngle1Code;
	}

	/**
	 * @param managementAngle1Code セットする managementAngle1Code。
	 */
	public void setManagementAngle1Code(String managementAngle1Code) {
		this.managementAngle1Code = managementAngle1Code;
	}

	/**
	 * @return managementAngle1Name 戻します。
	 */
	@LedgerContentsAnnotation(key = 2)
	public String getManagementAngle1Name() {
		// Of the management angle names, only this one carries a key. managementAngle2Name and
		// managementAngle3Name have none.
		return this.managementAngle1Name;
	}

	/**
	 * @param managementAngle1Name セットする managementAngle1Name。
	 */
	public void setManagementAngle1Name(String managementAngle1Name) {
		this.managementAngle1Name = managementAngle1Name;
	}

	/**
	 * @return managementAngle2Code 戻します。
	 */
	@LedgerContentsAnnotation(key = 5)
	public String getManagementAngle2Code() {
		return this.managementAngle2Code;
	}

	/**
	 * @param managementAngle2Code セットする managementAngle2Code。
	 */
	public void setManagementAngle2Code(String managementAngle2Code) {
		this.managementAngle2Code = managementAngle2Code;
	}

	/**
	 * @return managementAngle2Name 戻します。
	 */
	public String getManagementAngle2Name() {
		return this.managementAngle2Name;
	}

	/**
	 * @param managementAngle2Name セットする managementAngle2Name。
	 */
	public void setManagementAngle2Name(String managementAngle2Name) {
		this.managementAngle2Name = managementAngle2Name;
	}

	/**
	 * @return managementAngle3Code 戻します。
	 */
	@LedgerContentsAnnotation(key = 6)
	public String getManagementAngle3Code() {
		return this.managementAngle3Code;
	}

	/**
	 * @param managementAngle3Code セットする managementAngle3Code。
	 */
	public void setManagementAngle3Code(String managementAngle3Code) {
		this.managementAngle3Code = managementAngle3Code;
	}

	/**
	 * @return managementAngle3Name 戻します。
	 */
	public String getManagementAngle3Name() {
		return this.managementAngle3Name;
	}

	/**
	 * @param managementAngle3Name セットする managementAngle3Name。
	 */
	public void setManagementAngle3Name(String managementAngle3Name) {
		this.managementAngle3Name = managementAngle3Name;
	}

	/**
	 * @return subItemCode 戻します。
	 */
	@LedgerContentsAnnotation(key = 3)
	public String getSubItemCode() {
		return this.subItemCode;
	}

	/**
	 * @param subItemCode セットする subItemCode。
	 */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/**
	 * @return subItemName 戻します。
	 */
	public String getSubItemName() {
		return this.subItemName;
	}

	/**
	 * @param subItemName セットする subItemName。
	 */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

}
