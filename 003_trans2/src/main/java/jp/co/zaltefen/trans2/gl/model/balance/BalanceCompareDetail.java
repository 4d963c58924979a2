package jp.co.zaltefen.trans2.gl.model.balance;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 貸借対照表(2期比較) 明細データ
 */
public class BalanceCompareDetail extends LedgerSheetDetail {

	/**
	 * 行タイプ
	 */
	public enum RowType {
		/** 科目 */
		Item,
		/** 補助 */
		SubItem,
		/** 内訳 */
		DetailItem,
		/** 通貨（通貨別） */
		Currency,
		/** キー通貨(通貨別) */
		KeyCurrency,
		/** キー通貨単位の上辺 */
		KeyDetailUpside,
		/** キー通貨単位の下辺 */
		KeyDetailDownside,
	}

	/** 科目コード */
	protected String itemCode = null;
	/** 科目名 */
	protected String itemName = null;
	/** 補助科目コード */
	protected String subItemCode = null;
	/** 補助科目名称 */
	protected String subItemName = null;
	/** 内訳コード */
	protected String detailItemCode = null;
	/** 内訳科目名称 */
	protected String detailItemName = null;

	/** 管理1コード */
	protected String managementAngle1Code = null;
	/** 管理1名称 */
	protected String managementAngle1Name = null;

	/** 管理2コード */
	protected String managementAngle2Code = null;
	/** 管理2名称 */
	protected String managementAngle2Name = null;

	/** 管理3コード */
	protected String managementAngle3Code = null;
	/** 管理3名称 */
	protected String managementAngle3Name = null;

	/** 当期 発生 */
	protected BigDecimal occur = BigDecimal.ZERO;

	/** 前期 発生 */
	protected BigDecimal preOccur = BigDecimal.ZERO;

	/** 発生差異 */
	protected BigDecimal occurDif = BigDecimal.ZERO;

	/** 発生差異率 */
	protected BigDecimal occurDifPer = BigDecimal.ZERO;

	/** 当期 残高 */
	protected BigDecimal balance = BigDecimal.ZERO;

	/** 前期 残高 */
	protected BigDecimal preBalance = BigDecimal.ZERO;

	/** 残高差異 */
	protected BigDecimal balanceDif = BigDecimal.ZERO;

	/** 残高差異率 */
	protected BigDecimal balanceDifPer = BigDecimal.ZERO;

	/** 通貨コード */
	protected String currencyCode = null;
	/** 小数点桁数 */
	protected int decimalPoint = 0;

	/** 行タイプ */
	protected RowType rowType = null;

	/**
	 * @return itemCode
	 */
	public String getItemCode() {
		// Code and name fields start as null and are returned as null until a setter is called;
		// nothing here fills them from the row type.
		return itemCode;
	}

	/**
	 * @param itemCode itemCode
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
	 * @param itemName itemName
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return subItemCode
	 */
	public String getSubItemCode() {
		return subItemCode;
	}

	/**
	 * @param subItemCode subItemCode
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
	 * @param subItemName subItemName
	 */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

	/**
	 * @return detailItemCode
	 */
	public String getDetailItemCode() {
		return detailItemCode;
	}

	/**
	 * @param detailItemCode detailItemCode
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
	 * @param detailItemName detailItemName
	 */
	public void setDetailItemName(String detailItemName) {
		this.detailItemName = detailItemName;
	}

	/**
	 * @return managementAngle1Code
	 */
	public String getManagementAngle1Code() {
		return managementAngle1Code;
	}

	/**
	 * @param managementAngle1Code managementAngle1Code
	 */
	public void setManagementAngle1Code(String managementAngle1Code) {
		this.managementAngle1Code = managementAngle1Code;
	}

	/**
	 * @return managementAngle1Name
	 */
	public String getManagementAngle1Name() {
		return managementAngle1Name;
	}

	/**
	 * @param managementAngle1Name managementAngle1Name
	 */
	public void setManagementAngle1Name(String managementAngle1Name) {
		this.managementAngle1Name = managementAngle1Name;
	}

	/**
	 * @return managementAngle2Code
	 */
	public String getManagementAngle2Code() {
		return managementAngle2Code;
	}

	/**
	 * @param managementAngle2Code managementAngle2Code
	 */
	public void setManagementAngle2Code(String managementAngle2Code) {
		this.managementAngle2Code = managementAngle2Code;
	}

	/**
	 * @return managementAngle2Name
	 */
	public String getManagementAngle2Name() {
		return managementAngle2Name;
	}

	/**
	 * @param managementAngle2Name managementAngle2Name
	 */
	public void setManagementAngle2Name(String managementAngle2Name) {
		this.managementAngle2Name = managementAngle2Name;
	}

	/**
	 * @return managementAngle3Code
	 */
	public String getManagementAngle3Code() {
		return managementAngle3Code;
	}

	/**
	 * @param managementAngle3Code managementAngle3Code
	 */
	public void setManagementAngle3Code(String managementAngle3Code) {
		this.managementAngle3Code = managementAngle3Code;
	}

	/**
	 * @return managementAngle3Name
	 */
	public String getManagementAngle3Name() {
		return managementAngle3Name;
	}

	/**
	 * @param managementAngle3Name managementAngle3Name
	 */
	public void setManagementAngle3Name(String managementAngle3Name) {
		this.managementAngle3Name = managementAngle3Name;
	}

	/**
	 * @return occur
	 */
	public BigDecimal getOccur() {
		// Amount fields start at BigDecimal.ZERO, so an unset amount reads as zero rather than
		// null.
		return occur;
	}

	/**
	 * @param occur occur
	 */
	public void setOccur(BigDecimal occur) {
		// Stored as given, null included, which replaces the zero default; occurDif and
		// occurDifPer are not recomputed here and must be set separately.
		this.occur = occur;
	}

	/**
	 * @return preOccur
	 */
	public BigDecimal getPreOccur() {
		return preOccur;
	}

	/**
	 * @param preOccur preOccur
	 */
	public void setPreOccur(BigDecimal preOccur) {
		this.preOccur = preOccur;
	}

	/**
	 * @return occurDif
	 */
	public BigDecimal getOccurDif() {
		return occurDif;
	}

	/**
	 * @param occurDif occurDif
	 */
	public void setOccurDif(BigDecimal occurDif) {
		// Kept exactly as set; this class never checks it against occur and preOccur, so a stale
		// value survives a later setOccur or setPreOccur.
		this.occurDif = occurDif;
	}

	/**
	 * @return occurDifPer
	 */
	public BigDecimal getOccurDifPer() {
		return occurDifPer;
	}

	/**
	 * @param occurDifPer occurDifPer
	 */
	public void setOccurDifPer(BigDecimal occurDifPer) {
		// The rate is stored, not derived here; its scale and rounding are whatever the caller
		// supplied.
		this.occurDifPer = occurDifPer;
	}

	/**
	 * @return balance
	 */
	public BigDecimal getBalance() {
		return balance;
	}

	/**
	 * @param balance balance
	 */
	public void setBalance(BigDecimal balance) {
		// Like setOccur, this leaves balanceDif and balanceDifPer untouched.
		this.balance = balance;
	}

	/**
	 * @return preBalance
	 */
	public BigDecimal getPreBalance() {
		return preBalance;
	}

	/**
	 * @param preBalance preBalance
	 */
	public void setPreBalance(BigDecimal preBalance) {
		this.preBalance = preBalance;
	}

	/**
	 * @return balanceDif
	 */
	public BigDecimal getBalanceDif() {
		return balanceDif;
	}

	/**
	 * @param balanceDif balanceDif
	 */
	public void setBalanceDif(BigDecimal balanceDif) {
		this.balanceDif = balanceDif;
	}

	/**
	 * @return balanceDifPer
	 */
	public BigDecimal getBalanceDifPer() {
		return balanceDifPer;
	}

	/**
	 * @param balanceDifPer balanceDifPer
	 */
	public void setBalanceDifPer(BigDecimal balanceDifPer) {
		this.balanceDifPer = balanceDifPer;
	}

	/**
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		return currencyCode;
	}

	/**
	 * @param currencyCode currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		// Null until set; nothing here ties it to decimalPoint.
		this.currencyCode = currencyCode;
	}

	/**
	 * @return decimalPoint
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param decimalPoint decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		// Defaults to 0 and is only stored; no amount in this class is rounded or rescaled by it.
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return rowType
	 */
	public RowType getRowType() {
		// Null until set, and a switch on a null enum throws NullPointerException, so readers must
		// expect null on rows whose type was never assigned.
		return rowType;
	}

	/**
	 * @param rowType rowType
	 */
	public void setRowType(RowType rowType) {
		this.rowType = rowType;
	}
}
