package jp.co.zaltefen.trans2.tj.model.balance;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 内訳書の1行: 明細行 (補助科目ごとの残高) または科目の合計行
 */
public class ItemizedStatement extends TransferBase {

	/** 行種別 */
	public static enum RowType {
		/** 明細 (補助科目) */
		detail,
		/** 科目の合計 */
		sum
	}

	/** 行種別 */
	protected RowType rowType;

	/** 科目コード */
	protected String itemCode;

	/** 科目名称 */
	protected String itemName;

	/** 補助科目コード */
	protected String subItemCode;

	/** 補助科目名称 */
	protected String subItemName;

	/** 残高 */
	protected BigDecimal amount;

	/** @return 行種別 */
	public RowType getRowType() {
		return rowType;
	}

	/** @param rowType 行種別 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/** @return 科目コード */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode 科目コード */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** @return 科目名称 */
	public String getItemName() {
		return itemName;
	}

	/** @param itemName 科目名称 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/** @return 補助科目コード */
	public String getSubItemCode() {
		return subItemCode;
	}

	/** @param subItemCode 補助科目コード */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/** @return 補助科目名称 */
	public String getSubItemName() {
		return subItemName;
	}

	/** @param subItemName 補助科目名称 */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

	/** @return 残高 */
	public BigDecimal getAmount() {
		return amount;
	}

	/** @param amount 残高 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
}
