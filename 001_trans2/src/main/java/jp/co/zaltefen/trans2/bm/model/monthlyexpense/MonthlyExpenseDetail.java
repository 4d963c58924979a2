package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 船舶燃料月次払出出力クラス
 */
public class MonthlyExpenseDetail extends LedgerSheetDetail {

	/** 会社コード */
	protected String companyCode;

	/** 行種別enum */
	public enum RowType {
		/**
		 * Rows default to detail. Subtotal and total rows must be marked through setRowType.
		 * Reordering the constants changes ordinal() and compareTo for any code that relies on
		 * them.
		 */
		detail, // 明細行
		depSum, //部門集計
		oilSum, //油種集計
		allSum // 合計
	}

	/** 部門コード */
	protected String departmentCode = null;

	/** 部門名称 */
	protected String departmentName = null;

	/** 船コード */
	protected String vesselCode = null;

	/** 船名称 */
	protected String vesselName = null;

	/** 油種区分 */
	protected String oilTypeKbn = null;

	/** 油種名称 */
	protected String oilTypeName = null;

	/** 燃料積荷(先月積) */
	protected BigDecimal lastSupply = null;

	/** 燃料積荷(当月積) */
	protected BigDecimal touSupply = null;

	/** 燃料在庫容積(BOM) */
	protected BigDecimal inventoryOil = null;

	/** 月末BOM燃料在庫容積(EOM) */
	protected BigDecimal endMonthOil = null;

	/** BOM燃料消費量 */
	protected BigDecimal consumption = null;

	/** 通貨コード */
	protected String currencyCode = null;

	/** 支払予定額(請求書) */
	protected BigDecimal provisionalPrice = null;

	/** 振替燃料費用 */
	protected BigDecimal transferFuelExpense = null;

	/** レート */
	protected BigDecimal rate = null;

	/** 振替燃料費用（キー制御用） */
	protected BigDecimal transferFuelExpenseKey = null;

	/** 小数点桁数 */
	protected int decimalPoint = 0;

	/** 行種別フラグ */
	protected RowType rowType = RowType.detail;

	/**
	 * @return companyCode 会社
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * 部門コード
	 * 
	 * @return departmentCode
	 */
	public String getDepartmentCode() {
		return departmentCode;
	}

	/**
	 * @param departmentCode
	 */
	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	/**
	 * 部門名称
	 * 
	 * @return departmentName
	 */
	public String getDepartmentName() {
		return departmentName;
	}

	/**
	 * @param departmentName
	 */
	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	/**
	 * 船コード
	 * 
	 * @return vesselCode
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param vesselCode
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * 船名称
	 * 
	 * @return vesselName
	 */
	public String getVesselName() {
		return vesselName;
	}

	/**
	 * @param vesselName
	 */
	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	/**
	 * 油種区分
	 * 
	 * @return oilTypeKbn
	 */
	public String getOilTypeKbn() {
		return oilTypeKbn;
	}

	/**
	 * @param oilTypeKbn
	 */
	public void setOilTypeKbn(String oilTypeKbn) {
		this.oilTypeKbn = oilTypeKbn;
	}

	/**
	 * 油種名称
	 * 
	 * @return oilTypeName
	 */
	public String getOilTypeName() {
		return oilTypeName;
	}

	/**
	 * @param oilTypeName
	 */
	public void setOilTypeName(String oilTypeName) {
		this.oilTypeName = oilTypeName;
	}

	/**
	 * 燃料積荷(先月積)
	 * 
	 * @return lastSupply
	 */
	public BigDecimal getLastSupply() {
		return this.lastSupply;
	}

	/**
	 * @param lastSupply
	 */
	public void setLastSupply(BigDecimal lastSupply) {
		this.lastSupply = lastSupply;
	}

	/**
	 * 燃料積荷(当月積)
	 * 
	 * @return touSupply
	 */
	public BigDecimal getTouSupply() {
		return this.touSupply;
	}

	/**
	 * @param touSupply
	 */
	public void setTouSupply(BigDecimal touSupply) {
		this.touSupply = touSupply;
	}

	/**
	 * 燃料在庫容積(BOM)
	 * 
	 * @return inventoryOil
	 */
	public BigDecimal getInventoryOil() {
		return this.inventoryOil;
	}

	/**
	 * @param inventoryOil
	 */
	public void setInventoryOil(BigDecimal inventoryOil) {
		this.inventoryOil = inventoryOil;
	}

	/**
	 * 月末BOM燃料在庫容積(EOM)
	 * 
	 * @return endMonthOil
	 */
	public BigDecimal getEndMonthOil() {
		return this.endMonthOil;
	}

	/**
	 * @param endMonthOil
	 */
	public void setEndMonthOil(BigDecimal endMonthOil) {
		this.endMonthOil = endMonthOil;
	}

	/**
	 * BOM燃料消費量
	 * 
	 * @return consumption
	 */
	public BigDecimal getConsumption() {
		return this.consumption;
	}

	/**
	 * @param consumption
	 */
	public void setConsumption(BigDecimal consumption) {
		// Stored as given. Nothing here derives it from inventoryOil and endMonthOil.
		this.consumption = consumption;
	}

	/**
	 * 通貨コード
	 * 
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		return this.currencyCode;
	}

	/**
	 * @param currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * 支払予定額
	 * 
	 * @return provisionalPrice
	 */
	public BigDecimal getProvisionalPrice() {
		return this.provisionalPrice;
	}

	/**
	 * @param provisionalPrice
	 */
	public void setProvisionalPrice(BigDecimal provisionalPrice) {
		this.provisionalPrice = provisionalPrice;
	}

	/**
	 * 振替燃料費用
	 * 
	 * @return transferFuelExpense
	 */
	public BigDecimal getTransferFuelExpense() {
		return this.transferFuelExpense;
	}

	/**
	 * @param transferFuelExpense
	 */
	public void setTransferFuelExpense(BigDecimal transferFuelExpense) {
		// Independent of transferFuelExpenseKey. Setting one never updates the other.
		this.transferFuelExpense = transferFuelExpense;
	}

	/**
	 * rateを設定します。
	 * 
	 * @param rate
	 */
	public void setRate(BigDecimal rate) {
		// No check is made on the value. Null and zero are both accepted.
		this.rate = rate;
	}

	/**
	 * rateを返します。
	 * 
	 * @return rate
	 */
	public BigDecimal getRate() {
		return this.rate;
	}

	/**
	 * 振替燃料費用のキー項目対応
	 * 
	 * @return transferFuelExpenseKey
	 */
	public BigDecimal getTransferFuelExpenseKey() {
		return this.transferFuelExpenseKey;
	}

	/**
	 * @param transferFuelExpenseKey
	 */
	public void setTransferFuelExpenseKey(BigDecimal transferFuelExpenseKey) {
		this.transferFuelExpenseKey = transferFuelExpenseKey;
	}

	/**
	 * 小数点以下桁数を取得します。
	 * 
	 * @return decimalPoint 小数点以下桁数
	 */
	public int getDecimalPoint() {
		return this.decimalPoint;
	}

	/**
	 * 小数点以下桁数を設定します。
	 * 
	 * @param decimalPoint 小数点以下桁数
	 */
	public void setDecimalPoint(int decimalPoint) {
		// Defaults to 0. Stored only, with no rounding applied to the amounts here.
		this.decimalPoint = decimalPoint;
	}

	/**
	 * 行種別フラグの取得
	 * 
	 * @return rowType
	 */
	public RowType getRowType() {
		return rowType;
	}

	/**
	 * 行種別フラグの設定
	 * 
	 * @param rowType
	 */
	public void setRowType(RowType rowType) {
		// Null is accepted and replaces the detail default, so getRowType can then return null.
		this.rowType = rowType;
	}

}
