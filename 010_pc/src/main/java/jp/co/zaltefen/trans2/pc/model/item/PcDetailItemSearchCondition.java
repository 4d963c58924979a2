/*
 * A detail-item search condition that extends the sub-item condition with one more field, the
 * sub-item code, which starts as null.
 */
package jp.co.zaltefen.trans2.pc.model.item;

/**
 * 内訳科目 検索条件
 */
public class PcDetailItemSearchCondition extends PcSubItemSearchCondition {

	/** serialVersionUID */
	private static final long serialVersionUID = -2837114825950169565L;

	/** 補助科目コード */
	protected String subItemCode = null;

	/**
	 * 補助科目コードを返します。
	 * 
	 * @return subItemCode
	 */
	public String getSubItemCode() {
		return subItemCode;
	}

	/**
	 * 補助科目コードを設定します。
	 * 
	 * @param subItemCode
	 */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/**
	 * @see jp.co.zaltefen.trans2.pc.model.item.PcSubItemSearchCondition#clone()
	 */
	@Override
	public PcDetailItemSearchCondition clone() {
		// Casts the parent's copy so callers receive this type without a cast of their own.
		return (PcDetailItemSearchCondition) super.clone();
	}
}
