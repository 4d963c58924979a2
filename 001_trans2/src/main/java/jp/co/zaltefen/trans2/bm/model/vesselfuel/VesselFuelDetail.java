package jp.co.zaltefen.trans2.bm.model.vesselfuel;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 船別燃料金銭台帳明細
 */
public class VesselFuelDetail extends LedgerSheetDetail {

	/** 行種別 ENUM */
	public enum RowType {

		/** 明細 */
		detail,

		/** 合計 ( SETTLEMENT_DIV ごと ) */
		settleSum,

		/** 合計 ( OIL ごと ) */
		oilSum;
	}

	/** 会社コード */
	protected String companyCode = null;

	/** 自船 */
	protected String vesselCode = null;

	/** 自船 */
	protected String vesselName = null;

	/** 燃料区分 */
	protected String oilType = null;

	/** 燃料 */
	protected String oil = null;

	/** 伝票日付 */
	protected String slipDate = null;

	/** 荷揚日 */
	protected String oilDate = null;

	/** 前 通貨 */
	protected String lastCurrency = null;
	/** 前 数量 */
	protected BigDecimal lastBom = null;
	/** 前 単価 */
	protected BigDecimal lastCost = null;
	/** 前 金額 */
	protected BigDecimal lastInKin = null;
	/** 前 船用品 */
	protected BigDecimal lastKin = null;

	/** 今 日付 */
	protected String thisOilDate = null;
	/** 今 通貨 */
	protected String thisCurrency = null;
	/** 今 数量 */
	protected BigDecimal thisBom = null;
	/** 今 単価 */
	protected BigDecimal thisCost = null;
	/** 今 金額 */
	protected BigDecimal thisInKin = null;
	/** 今 船用品 */
	protected BigDecimal thisKin = null;

	/** 燃計 日付 */
	protected String fuelOilDate = null;
	/** 燃計 通貨 */
	protected String fuelCurrency = null;
	/** 燃計 数量 */
	protected BigDecimal fuelBom = null;
	/** 燃計 単価 */
	protected BigDecimal fuelCost = null;
	/** 燃計 金額 */
	protected BigDecimal fuelInKin = null;
	/** 燃計 船用品 */
	protected BigDecimal fuelKin = null;

	/** 次 日付 */
	protected String nextOilDate = null;
	/** 次 通貨 */
	protected String nextCurrency = null;
	/** 次 数量 */
	protected BigDecimal nextBom = null;
	/** 次 単価 */
	protected BigDecimal nextCost = null;
	/** 次 金額 */
	protected BigDecimal nextInKin = null;
	/** 次 船用品 */
	protected BigDecimal nextKin = null;

	/** 行種別 */
	protected RowType rowType = RowType.detail;

	/** 小数点以下の桁数(前) 単価/金額 */
	protected int decimalPointLast = 0;

	/** 小数点以下の桁数(今) 単価/金額 */
	protected int decimalPointThis = 0;

	/** 小数点以下の桁数(計) 単価/金額 */
	protected int decimalPointFuel = 0;

	/** 小数点以下の桁数(次) 単価/金額 */
	protected int decimalPointNext = 0;

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		// Every field of a detail row starts null, and a null is returned as is.
		return companyCode;
	}

	/**
	 * @param companyCode 設定する companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return vesselCode
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param vesselCode 設定する vesselCode
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * @return vesselName
	 */
	public String getVesselName() {
		return vesselName;
	}

	/**
	 * @param vesselName 設定する vesselName
	 */
	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	/**
	 * @return oilType
	 */
	public String getOilType() {
		return oilType;
	}

	/**
	 * @param oilType 設定する oilType
	 */
	public void setOilType(String oilType) {
		this.oilType = oilType;
	}

	/**
	 * @return oil
	 */
	public String getOil() {
		return oil;
	}

	/**
	 * @param oil 設定する oil
	 */
	public void setOil(String oil) {
		this.oil = oil;
	}

	/**
	 * @return slipDate
	 */
	public String getSlipDate() {
		// Dates in this row are held as strings, not parsed, so no format is checked here.
		return slipDate;
	}

	/**
	 * @param slipDate 設定する slipDate
	 */
	public void setSlipDate(String slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * @return 荷揚日
	 */
	public String getOilDate() {
		return oilDate;
	}

	/**
	 * @param nendo 設定する 荷揚日
	 */
	public void setOilDate(String nendo) {
		// The value is stored in oilDate, which is a separate field from thisOilDate, fuelOilDate
		// and nextOilDate.
		this.oilDate = nendo;
	}

	/**
	 * @return 前 通貨
	 */
	public String getLastCurrency() {
		return lastCurrency;
	}

	/**
	 * @param lastCurrency 前 通貨
	 */
	public void setLastCurrency(String lastCurrency) {
		this.lastCurrency = lastCurrency;
	}

	/**
	 * @return 前 数量
	 */
	public BigDecimal getLastBom() {
		// Amounts start as null, not zero, so any code that sums or prints them must handle null.
		return lastBom;
	}

	/**
	 * @param lastBom 前 数量
	 */
	public void setLastBom(BigDecimal lastBom) {
		// The same BigDecimal object is kept; BigDecimal is immutable, so sharing it is harmless.
		this.lastBom = lastBom;
	}

	/**
	 * @return 前 単価
	 */
	public BigDecimal getLastCost() {
		return lastCost;
	}

	/**
	 * @param lastCost 前 単価
	 */
	public void setLastCost(BigDecimal lastCost) {
		this.lastCost = lastCost;
	}

	/**
	 * @return 前 金額
	 */
	public BigDecimal getLastInKin() {
		return lastInKin;
	}

	/**
	 * @param lastInKin 前 金額
	 */
	public void setLastInKin(BigDecimal lastInKin) {
		this.lastInKin = lastInKin;
	}

	/**
	 * @return 前 船用品
	 */
	public BigDecimal getLastKin() {
		return lastKin;
	}

	/**
	 * @param lastKin 前 船用品
	 */
	public void setLastKin(BigDecimal lastKin) {
		this.lastKin = lastKin;
	}

	/**
	 * @return 今 日付
	 */
	public String getThisOilDate() {
		// The this*, fuel* and next* groups each hold their own date, currency, bom, cost, inKin
		// and kin, parallel to the last* group.
		return thisOilDate;
	}

	/**
	 * @param thisOilDate 今 日付
	 */
	public void setThisOilDate(String thisOilDate) {
		this.thisOilDate = thisOilDate;
	}

	/**
	 * @return 今 通貨
	 */
	public String getThisCurrency() {
		return thisCurrency;
	}

	/**
	 * @param thisCurrency 今 通貨
	 */
	public void setThisCurrency(String thisCurrency) {
		this.thisCurrency = thisCurrency;
	}

	/**
	 * @return 今 数量
	 */
	public BigDecimal getThisBom() {
		return thisBom;
	}

	/**
	 * @param thisBom 今 数量
	 */
	public void setThisBom(BigDecimal thisBom) {
		this.thisBom = thisBom;
	}

	/**
	 * @return 今 単価
	 */
	public BigDecimal getThisCost() {
		return thisCost;
	}

	/**
	 * @param thisCost 今 単価
	 */
	public void setThisCost(BigDecimal thisCost) {
		this.thisCost = thisCost;
	}

	/**
	 * @return 今 金額
	 */
	public BigDecimal getThisInKin() {
		return thisInKin;
	}

	/**
	 * @param thisInKin 今 金額
	 */
	public void setThisInKin(BigDecimal thisInKin) {
		this.thisInKin = thisInKin;
	}

	/**
	 * @return 今 船用品
	 */
	public BigDecimal getThisKin() {
		return thisKin;
	}

	/**
	 * @param thisKin 今 船用品
	 */
	public void setThisKin(BigDecimal thisKin) {
		this.thisKin = thisKin;
	}

	/**
	 * @return 燃計 日付
	 */
	public String getFuelOilDate() {
		// The fuel* fields form a group of their own; nothing in this class computes them from the
		// other groups.
		return fuelOilDate;
	}

	/**
	 * @param fuelOilDate 燃計 日付
	 */
	public void setFuelOilDate(String fuelOilDate) {
		this.fuelOilDate = fuelOilDate;
	}

	/**
	 * @return 燃計 通貨
	 */
	public String getFuelCurrency() {
		return fuelCurrency;
	}

	/**
	 * @param fuelCurrency 燃計 通貨
	 */
	public void setFuelCurrency(String fuelCurrency) {
		this.fuelCurrency = fuelCurrency;
	}

	/**
	 * @return 燃計 数量
	 */
	public BigDecimal getFuelBom() {
		return fuelBom;
	}

	/**
	 * @param fuelBom 燃計 数量
	 */
	public void setFuelBom(BigDecimal fuelBom) {
		this.fuelBom = fuelBom;
	}

	/**
	 * @return 燃計 単価
	 */
	public BigDecimal getFuelCost() {
		return fuelCost;
	}

	/**
	 * @param fuelCost 燃計 単価
	 */
	public void setFuelCost(BigDecimal fuelCost) {
		this.fuelCost = fuelCost;
	}

	/**
	 * @return 燃計 金額
	 */
	public BigDecimal getFuelInKin() {
		return fuelInKin;
	}

	/**
	 * @param fuelInKin 燃計 金額
	 */
	public void setFuelInKin(BigDecimal fuelInKin) {
		this.fuelInKin = fuelInKin;
	}

	/**
	 * @return 燃計 船用品
	 */
	public BigDecimal getFuelKin() {
		return fuelKin;
	}

	/**
	 * @param fuelKin 燃計 船用品
	 */
	public void setFuelKin(BigDecimal fuelKin) {
		this.fuelKin = fuelKin;
	}

	/**
	 * @return 次 日付
	 */
	public String getNextOilDate() {
		return nextOilDate;
	}

	/**
	 * @param nextOilDate 次 日付
	 */
	public void setNextOilDate(String nextOilDate) {
		this.nextOilDate = nextOilDate;
	}

	/**
	 * @return 次 通貨
	 */
	public String getNextCurrency() {
		return nextCurrency;
	}

	/**
	 * @param nextCurrency 次 通貨
	 */
	public void setNextCurrency(String nextCurrency) {
		this.nextCurrency = nextCurrency;
	}

	/**
	 * @return 次 数量
	 */
	public BigDecimal getNextBom() {
		return nextBom;
	}

	/**
	 * @param nextBom 次 数量
	 */
	public void setNextBom(BigDecimal nextBom) {
		this.nextBom = nextBom;
	}

	/**
	 * @return 次 単価
	 */
	public BigDecimal getNextCost() {
		return nextCost;
	}

	/**
	 * @param nextCost 次 単価
	 */
	public void setNextCost(BigDecimal nextCost) {
		this.nextCost = nextCost;
	}

	/**
	 * @return 次 金額
	 */
	public BigDecimal getNextInKin() {
		return nextInKin;
	}

	/**
	 * @param nextInKin 次 金額
	 */
	public void setNextInKin(BigDecimal nextInKin) {
		this.nextInKin = nextInKin;
	}

	/**
	 * @return 次 船用品
	 */
	public BigDecimal getNextKin() {
		return nextKin;
	}

	/**
	 * @param nextKin 次 船用品
	 */
	public void setNextKin(BigDecimal nextKin) {
		this.nextKin = nextKin;
	}

	/**
	 * @return rowType 行種別
	 */
	public RowType getRowType() {
		// Defaults to detail; settleSum and oilSum mark total rows per SETTLEMENT_DIV and per OIL.
		return rowType;
	}

	/**
	 * @param rowType 行種別
	 */
	public void setRowType(RowType rowType) {
		// Null is accepted and replaces the detail default.
		this.rowType = rowType;
	}

	/**
	 * @return decimalPointLast 小数点以下の桁数(前) 単価/金額
	 */
	public int getDecimalPointLast() {
		// Defaults to 0, which means no decimal places for the last* cost and inKin values until
		// it is set.
		return decimalPointLast;
	}

	/**
	 * @param decimalPointLast 小数点以下の桁数(前) 単価/金額
	 */
	public void setDecimalPointLast(int decimalPointLast) {
		// Any int is stored, including a negative one; no check is made here.
		this.decimalPointLast = decimalPointLast;
	}

	/**
	 * @return decimalPointThis 小数点以下の桁数(今) 単価/金額
	 */
	public int getDecimalPointThis() {
		// Applies to the this* group the way decimalPointLast applies to last*; it also defaults
		// to 0.
		return decimalPointThis;
	}

	/**
	 * @param decimalPointThis 小数点以下の桁数(今) 単価/金額
	 */
	public void setDecimalPointThis(int decimalPointThis) {
		this.decimalPointThis = decimalPointThis;
	}

	/**
	 * @return decimalPointFuel 小数点以下の桁数(計) 単価/金額
	 */
	public int getDecimalPointFuel() {
		// Applies to the fuel* group; it defaults to 0 like the other three.
		return decimalPointFuel;
	}

	/**
	 * @param decimalPointFuel 小数点以下の桁数(計) 単価/金額
	 */
	public void setDecimalPointFuel(int decimalPointFuel) {
		this.decimalPointFuel = decimalPointFuel;
	}

	/**
	 * @return decimalPointNext 小数点以下の桁数(次) 単価/金額
	 */
	public int getDecimalPointNext() {
		// Applies to the next* group; all four digit counts are set independently.
		return decimalPointNext;
	}

	/**
	 * @param decimalPointNext 小数点以下の桁数(次) 単価/金額
	 */
	public void setDecimalPointNext(int decimalPointNext) {
		this.decimalPointNext = decimalPointNext;
	}

}
