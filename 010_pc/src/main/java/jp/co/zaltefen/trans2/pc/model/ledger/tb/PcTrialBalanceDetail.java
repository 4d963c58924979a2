package jp.co.zaltefen.trans2.pc.model.ledger.tb;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * Consolidated trial balance: one item row with a balance per department column.
 */
public class PcTrialBalanceDetail extends LedgerSheetDetail {

	/** rowType */
	protected RowType rowType;

	/** order */
	protected int order;

	/** itemCode */
	protected String itemCode;

	/** itemName */
	protected String itemName;

	/** subItemCode */
	protected String subItemCode;

	/** subItemName */
	protected String subItemName;

	/** detailItemCode */
	protected String detailItemCode;

	/** detailItemName */
	protected String detailItemName;

	/** Kind of row */
	public enum RowType {
		/** item */
		Item,
		/** sub item */
		SubItem,
		/** detail item */
		DetailItem
	}

	/** balances, one per department column */
	protected List<BigDecimal> zanList = new ArrayList<BigDecimal>();

	/** @return balances, one per department column */
	public List<BigDecimal> getZanList() {
		return zanList;
	}

	/** @param zan balance of the next department column */
	public void addZanList(BigDecimal zan) {
		zanList.add(zan);
	}


	/** @return rowType */
	public RowType getRowType() {
		return rowType;
	}

	/** @param rowType rowType */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/** @return order */
	public int getOrder() {
		return order;
	}

	/** @param order order */
	public void setOrder(int order) {
		this.order = order;
	}

	/** @return itemCode */
	public String getItemCode() {
		return itemCode;
	}

	/** @param itemCode itemCode */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/** @return itemName */
	public String getItemName() {
		return itemName;
	}

	/** @param itemName itemName */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/** @return subItemCode */
	public String getSubItemCode() {
		return subItemCode;
	}

	/** @param subItemCode subItemCode */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/** @return subItemName */
	public String getSubItemName() {
		return subItemName;
	}

	/** @param subItemName subItemName */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

	/** @return detailItemCode */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/** @param detailItemCode detailItemCode */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/** @return detailItemName */
	public String getDetailItemName() {
		return detailItemName;
	}

	/** @param detailItemName detailItemName */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}

}
