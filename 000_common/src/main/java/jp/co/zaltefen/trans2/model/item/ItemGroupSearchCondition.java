/*
 * Keeps one company code, department code and validity date next to three separate search
 * conditions for item, sub item and detail item. The company, validity and cash setters copy the
 * new value into whichever child conditions exist at that moment. A child attached later through
 * its own setter gets none of the earlier values, so attach the children first and set the shared
 * values afterwards.
 */
package jp.co.zaltefen.trans2.model.item;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Item, sub item and detail item conditions of an item reference.
 */
public class ItemGroupSearchCondition extends TransferBase {

	/** 会社コード */
	protected String companyCode;

	/** @return 会社コード */
	public String getCompanyCode() {
		return companyCode;
	}

	/** @param companyCode 会社コード (科目・補助科目・内訳科目の条件にも渡す) */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
		// Null children are skipped, so a company set before its child is attached reaches only
		// this field and not the child.
		if (itemCondition != null) {
			itemCondition.setCompanyCode(companyCode);
		}
		if (subItemCondition != null) {
			subItemCondition.setCompanyCode(companyCode);
		}
		if (detailItemCondition != null) {
			detailItemCondition.setCompanyCode(companyCode);
		}
	}

	/** 部門コード */
	protected String departmentCode;

	/** @return 部門コード */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/** @param departmentCode 部門コード */
	public void setDepartmentCode(String departmentCode) {
		// The department code is only stored here and is never forwarded to any child condition.
		this.departmentCode = departmentCode;
	}

	/** 有効期間 */
	protected java.util.Date validTerm;

	/** @return 有効期間 */
	public java.util.Date getValidTerm() {
		return validTerm;
	}

	/** @param validTerm 有効期間 (科目・補助科目・内訳科目の条件にも渡す) */
	public void setValidTerm(java.util.Date validTerm) {
		this.validTerm = validTerm;
		// Same push-down as the company code; each child keeps the date it was given until it is
		// set again.
		if (itemCondition != null) {
			itemCondition.setValidTerm(validTerm);
		}
		if (subItemCondition != null) {
			subItemCondition.setValidTerm(validTerm);
		}
		if (detailItemCondition != null) {
			detailItemCondition.setValidTerm(validTerm);
		}
	}

	/** itemCondition */
	protected ItemSearchCondition itemCondition;

	/** subItemCondition */
	protected SubItemSearchCondition subItemCondition;

	/** detailItemCondition */
	protected DetailItemSearchCondition detailItemCondition;

	/** @return itemCondition */
	public ItemSearchCondition getItemCondition() {
		return itemCondition;
	}

	/** @param itemCondition itemCondition */
	public void setItemCondition(ItemSearchCondition itemCondition) {
		// Only the reference is stored: the current companyCode and validTerm are not copied into
		// the new child, so call setCompanyCode and setValidTerm again after replacing a child.
		this.itemCondition = itemCondition;
	}

	/** @return subItemCondition */
	public SubItemSearchCondition getSubItemCondition() {
		return subItemCondition;
	}

	/** @param subItemCondition subItemCondition */
	public void setSubItemCondition(SubItemSearchCondition subItemCondition) {
		this.subItemCondition = subItemCondition;
	}

	/** @return detailItemCondition */
	public DetailItemSearchCondition getDetailItemCondition() {
		return detailItemCondition;
	}

	/** @param detailItemCondition detailItemCondition */
	public void setDetailItemCondition(DetailItemSearchCondition detailItemCondition) {
		this.detailItemCondition = detailItemCondition;
	}

	/**
	 * 科目・補助科目・内訳科目の条件を現預金科目のみにする
	 * @param cash 現預金科目のみ
	 */
	public void setCash(boolean cash) {
		// Cash has no field of its own here, so the flag lives only in the children present now,
		// and there is no getter to read it back.
		if (itemCondition != null) {
			itemCondition.setCash(cash);
		}
		if (subItemCondition != null) {
			subItemCondition.setCash(cash);
		}
		if (detailItemCondition != null) {
			detailItemCondition.setCash(cash);
		}
	}
}
