package jp.co.zaltefen.trans2.pc.model.ledger.compareBS;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 前期比較貸借対照表の明細
 * 
 */
public class BalanceSheetCompareDetail extends LedgerSheetDetail {

	/**
	 * 行タイプ
	 */
	public static enum RowType {
		/**
		 * Three row levels: account, sub-account and breakdown account. They match the three code
		 * and name field pairs below.
		 */
		Item, //科目
		SubItem, //補助科目
		DetailItem//内訳科目
	}

	/** 科目コード */
	protected String itemCode = null;

	/** 科目名 */
	protected String itemName = null;

	/** 補助科目コード */
	protected String subItemCode = null;

	/** 補助科目名 */
	protected String subItemName = null;

	/** 内訳科目のコード */
	protected String detailItemCode = null;

	/** 内訳科目の名称 */
	protected String detailItemName = null;

	/** 発生額 */
	protected BigDecimal occur = BigDecimal.ZERO;

	/** 前期発生額 */
	protected BigDecimal preOccur = BigDecimal.ZERO;

	/** 発生額増減 */
	protected BigDecimal occurDif = BigDecimal.ZERO;

	/** 発生額増減率（%） */
	protected BigDecimal occurDifPer = BigDecimal.ZERO;

	/** 残高 */
	protected BigDecimal balance = BigDecimal.ZERO;

	/** 前期残高 */
	protected BigDecimal preBalance = BigDecimal.ZERO;

	/** 残高増減 */
	protected BigDecimal balanceDif = BigDecimal.ZERO;

	/** 残高増減率（%） */
	protected BigDecimal balanceDifPer = BigDecimal.ZERO;

	/** 通貨コード */
	protected String currencyCode = null;

	/** 小数点位置 */
	protected int decimalPoint = 0;

	/** 行タイプ */
	protected RowType rowType = null;

	/**
	 * @return balance
	 */
	public BigDecimal getBalance() {
		return balance;
	}

	/**
	 * @param balance 設定する balance
	 */
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	/**
	 * @return balanceDif
	 */
	public BigDecimal getBalanceDif() {
		return balanceDif;
	}

	/**
	 * @param balanceDif 設定する balanceDif
	 */
	public void setBalanceDif(BigDecimal balanceDif) {
		this.balanceDif = balanceDif;
	}

	/**
	 * @return balanceDifPer
	 */
	public BigDecimal getBalanceDifPer() {
		// Per the field comment this is in percent. Like balanceDif, it is stored as given and not
		// computed from balance and preBalance.
		return balanceDifPer;
	}

	/**
	 * @param balanceDifPer 設定する balanceDifPer
	 */
	public void setBalanceDifPer(BigDecimal balanceDifPer) {
		this.balanceDifPer = balanceDifPer;
	}

	/**
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		// Null until set, and there is no default currency.
		return currencyCode;
	}

	/**
	 * @param currencyCode 設定する currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * @return decimalPoint
	 */
	public int getDecimalPoint() {
		// Defaults to 0. It is a plain int with no range check, and this class never applies it to
		// the amounts.
		return decimalPoint;
	}

	/**
	 * @param decimalPoint 設定する decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return detailItemCode
	 */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/**
	 * @param detailItemCode 設定する detailItemCode
	 */
	public void setDetailItemCode(String detailItemCode) {
		this.detailItemCode = detailItemCode;
	}

	/**
	 * @return detailItemName
	 */
	public String getDetailItemName() {
		return detailItemName;
	}

	/**
	 * @param detailItemName 設定する detailItemName
	 */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}

	/**
	 * @return itemCode
	 */
	public String getItemCode() {
		return itemCode;
	}

	/**
	 * @param itemCode 設定する itemCode
	 */
	public void setItemCode(String itemCode) {
		this.itemCode = itemCode;
	}

	/**
	 * @return itemName
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * @param itemName 設定する itemName
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return occur
	 */
	public BigDecimal getOccur() {
		// All amounts start at BigDecimal.ZERO, so an unset amount reads as zero. The setters
		// still accept null, and a null stored here is returned as it is.
		return occur;
	}

	/**
	 * @param occur 設定する occur
	 */
	public void setOccur(BigDecimal occur) {
		this.occur = occur;
	}

	/**
	 * @return occurDif
	 */
	public BigDecimal getOccurDif() {
		// Not computed here from occur and preOccur. Whatever was last set is returned, and the
		// default is zero.
		return occurDif;
	}

	/**
	 * @param occurDif 設定する occurDif
	 */
	public void setOccurDif(BigDecimal occurDif) {
		this.occurDif = occurDif;
	}

	/**
	 * @return occurDifPer
	 */
	public BigDecimal getOccurDifPer() {
		// Per the field comment this is in percent. It is returned as set and is not derived in
		// this class.
		return occurDifPer;
	}

	/**
	 * @param occurDifPer 設定する occurDifPer
	 */
	public void setOccurDifPer(BigDecimal occurDifPer) {
		this.occurDifPer = occurDifPer;
	}

	/**
	 * @return preBalance
	 */
	public BigDecimal getPreBalance() {
		return preBalance;
	}

	/**
	 * @param preBalance 設定する preBalance
	 */
	public void setPreBalance(BigDecimal preBalance) {
		this.preBalance = preBalance;
	}

	/**
	 * @return preOccur
	 */
	public BigDecimal getPreOccur() {
		return preOccur;
	}

	/**
	 * @param preOccur 設定する preOccur
	 */
	public void setPreOccur(BigDecimal preOccur) {
		this.preOccur = preOccur;
	}

	/**
	 * @return rowType
	 */
	public RowType getRowType() {
		// Null until setRowType is called, so a new row matches none of the three levels.
		return rowType;
	}

	/**
	 * @param rowType 設定する rowType
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}

	/**
	 * @return subItemCode
	 */
	public String getSubItemCode() {
		return subItemCode;
	}

	/**
	 * @param subItemCode 設定する subItemCode
	 */
	public void setSubItemCode(String subItemCode) {
		this.subItemCode = subItemCode;
	}

	/**
	 * @return subItemName
	 */
	public String getSubItemName() {
		return subItemName;
	}

	/**
	 * @param subItemName 設定する subItemName
	 */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

}
