/*
 * Holds one line of a worksheet comparison: the item kind, code and name, then balance,
 * pre-balance and diff amounts at three levels. These are a plain total, a list per PcCategory,
 * and a consoli total. rowType marks the line as a title, detail or sum row. The class only stores
 * what callers set and computes nothing.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.pc.difine.ItemKind;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;

public class WorkSheetCompareDetail extends LedgerSheetDetail {

	/**
	 * rowType is null until setRowType is called, so readers must handle a row with no type.
	 */
	public enum RowType {
		Title,
		Detail,
		Sum
	}

	protected ItemKind itemKind = null;

	protected String itemCode = null;

	protected String itemName = null;

	/**
	 * The scalar amounts start at BigDecimal.ZERO, so an unset amount reads as zero rather than
	 * null, but the list fields start null.
	 */
	protected BigDecimal balance = BigDecimal.ZERO;

	protected BigDecimal preBalance = BigDecimal.ZERO;

	protected BigDecimal diff = BigDecimal.ZERO;

	/**
	 * The category list and the three amount lists are stored and returned by reference. Nothing
	 * here checks that they have the same length or the same order.
	 */
	protected List<PcCategory> pcCategoryList = null;

	protected List<BigDecimal> pcCategoryAmountList = null;

	protected List<BigDecimal> pcCategoryPreAmountList = null;

	protected List<BigDecimal> pcCategoryDiffAmountList = null;

	protected BigDecimal consoliBalance = BigDecimal.ZERO;

	protected BigDecimal consoliPreBalance = BigDecimal.ZERO;

	protected BigDecimal consoliDiff = BigDecimal.ZERO;

	protected RowType rowType = null;

	public BigDecimal getBalance() {
		return balance;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public BigDecimal getDiff() {
		return diff;
	}

	/**
	 * diff is not derived from balance and preBalance here; it holds whatever value the caller
	 * gives it.
	 */
	public void setDiff(BigDecimal diff) {
		this.diff = diff;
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

	public BigDecimal getPreBalance() {
		return preBalance;
	}

	public void setPreBalance(BigDecimal preBalance) {
		this.preBalance = preBalance;
	}

	public List<BigDecimal> getPcCategoryAmountList() {
		return pcCategoryAmountList;
	}

	public void setPcCategoryAmountList(List<BigDecimal> pcCategoryAmountList) {
		this.pcCategoryAmountList = pcCategoryAmountList;
	}

	public List<PcCategory> getPcCategoryList() {
		return pcCategoryList;
	}

	public void setPcCategoryList(List<PcCategory> pcCategoryList) {
		this.pcCategoryList = pcCategoryList;
	}

	public List<BigDecimal> getPcCategoryDiffAmountList() {
		return pcCategoryDiffAmountList;
	}

	public void setPcCategoryDiffAmountList(List<BigDecimal> pcCategoryDiffAmountList) {
		this.pcCategoryDiffAmountList = pcCategoryDiffAmountList;
	}

	public List<BigDecimal> getPcCategoryPreAmountList() {
		return pcCategoryPreAmountList;
	}

	public void setPcCategoryPreAmountList(List<BigDecimal> pcCategoryPreAmountList) {
		this.pcCategoryPreAmountList = pcCategoryPreAmountList;
	}

	public BigDecimal getConsoliBalance() {
		return consoliBalance;
	}

	public void setConsoliBalance(BigDecimal consoliBalance) {
		this.consoliBalance = consoliBalance;
	}

	public BigDecimal getConsoliDiff() {
		return consoliDiff;
	}

	/**
	 * consoliDiff is likewise stored as given, with no check against consoliBalance or
	 * consoliPreBalance.
	 */
	public void setConsoliDiff(BigDecimal consoliDiff) {
		this.consoliDiff = consoliDiff;
	}

	public BigDecimal getConsoliPreBalance() {
		return consoliPreBalance;
	}

	public void setConsoliPreBalance(BigDecimal consoliPreBalance) {
		this.consoliPreBalance = consoliPreBalance;
	}

	public ItemKind getItemKind() {
		return itemKind;
	}

	public void setItemKind(ItemKind itemKind) {
		this.itemKind = itemKind;
	}

	public RowType getRowType() {
		return rowType;
	}

	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}
}
