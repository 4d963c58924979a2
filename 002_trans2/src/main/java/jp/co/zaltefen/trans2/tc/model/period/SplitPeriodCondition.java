package jp.co.zaltefen.trans2.tc.model.period;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * 期間集計管理マスタ検索条件
 */
public class SplitPeriodCondition extends TransferBase implements Cloneable {

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public SplitPeriodCondition clone() {
		try {
			// Object.clone makes a shallow copy, so the clone shares the Date instances in
			// closeMonth, fiscalLastDate and fiscalNextDate; mutating one through setTime affects
			// both copies, but replacing it through a setter does not.
			return (SplitPeriodCondition) super.clone();
		} catch (CloneNotSupportedException ex) {
			// Because this class implements Cloneable the exception cannot occur here, and
			// wrapping it in TRuntimeException lets clone() be declared without the checked
			// exception.
			throw new TRuntimeException(ex);
		}
	}

	/** 会社コード */
	protected String companyCode = null;

	/** 傭船種別 */
	protected Integer shipChargesType = null;

	/** 計算タイプ */
	protected Integer calculationType = null;

	/** 締め月 */
	protected Date closeMonth = null;

	/** 締め回数 */
	protected Integer closeNumber = null;

	/** 用船者コードFrom */
	protected String chartererCodeFrom = null;

	/** 用船者コードTo */
	protected String chartererCodeTo = null;

	/** 船舶コードFrom */
	protected String vesselCodeFrom = null;

	/** 船舶コードTo */
	protected String vesselCodeTo = null;

	/** 会計年度 */
	protected Integer fiscalYear = null;

	/** 会計月 */
	protected Integer fiscalMonth = null;

	/** 会計年月 */
	protected String fiscalYearMonth = null;

	/** 年月：e.g. 201212 */
	protected int ym = -1;

	/** 会計月ラスト日付 */
	protected Date fiscalLastDate = null;

	/** 会計月ネクスト日付 */
	protected Date fiscalNextDate = null;

	/** true:決済表示 , false:通常表示 */
	protected boolean settlementMonthFlag = false;

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode セットする companyCode
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return 傭船種別
	 */
	public Integer getShipChargesType() {
		return shipChargesType;
	}

	/**
	 * @param shipChargesType 傭船種別
	 */
	public void setShipChargesType(Integer shipChargesType) {
		this.shipChargesType = shipChargesType;
	}

	/**
	 * @return 傭船種別
	 */
	public VesselFeeType getVesselFeeType() {
		// shipChargesType starts null, so VesselFeeType.get receives null until setShipChargesType
		// runs.
		return VesselFeeType.get(shipChargesType);
	}

	/**
	 * @return TC IN の場合、true
	 */
	public boolean isTcIn() {
		// This is true only when the lookup yields CHARTERAGE_IN; any other type gives false.
		if (VesselFeeType.CHARTERAGE_IN == getVesselFeeType()) {
			return true;
		}
		return false;
	}

	/**
	 * @return calculationType
	 */
	public Integer getCalculationType() {
		return calculationType;
	}

	/**
	 * @param calculationType セットする calculationType
	 */
	public void setCalculationType(Integer calculationType) {
		this.calculationType = calculationType;
	}

	/**
	 * @return calculationType
	 */
	public TCSlipType getTCSlipType() {
		return TCSlipType.get(calculationType);
	}

	/**
	 * @return 計算タイプ(推定)の場合、true
	 */
	public boolean isEstimated() {
		// This repeats the lookup done by getTCSlipType and compares the result by identity with
		// ESTIMATED.
		if (TCSlipType.get(calculationType) == TCSlipType.ESTIMATED) {
			return true;
		}
		return false;
	}

	/**
	 * @return closeMonth
	 */
	public Date getCloseMonth() {
		return closeMonth;
	}

	/**
	 * @param closeMonth セットする closeMonth
	 */
	public void setCloseMonth(Date closeMonth) {
		this.closeMonth = closeMonth;
	}

	/**
	 * @return closeNumber
	 */
	public Integer getCloseNumber() {
		return closeNumber;
	}

	/**
	 * @param closeNumber セットする closeNumber
	 */
	public void setCloseNumber(Integer closeNumber) {
		this.closeNumber = closeNumber;
	}

	/**
	 * @return chartererCodeFrom
	 */
	public String getChartererCodeFrom() {
		return chartererCodeFrom;
	}

	/**
	 * @param chartererCodeFrom セットする chartererCodeFrom
	 */
	public void setChartererCodeFrom(String chartererCodeFrom) {
		// The From and To codes are not checked against each other, so a From above To, or a null
		// on either side, is stored as given.
		this.chartererCodeFrom = chartererCodeFrom;
	}

	/**
	 * @return chartererCodeTo
	 */
	public String getChartererCodeTo() {
		return chartererCodeTo;
	}

	/**
	 * @param chartererCodeTo セットする chartererCodeTo
	 */
	public void setChartererCodeTo(String chartererCodeTo) {
		this.chartererCodeTo = chartererCodeTo;
	}

	/**
	 * @return vesselCodeFrom
	 */
	public String getVesselCodeFrom() {
		return vesselCodeFrom;
	}

	/**
	 * @param vesselCodeFrom セットする vesselCodeFrom
	 */
	public void setVesselCodeFrom(String vesselCodeFrom) {
		this.vesselCodeFrom = vesselCodeFrom;
	}

	/**
	 * @return vesselCodeTo
	 */
	public String getVesselCodeTo() {
		return vesselCodeTo;
	}

	/**
	 * @param vesselCodeTo セットする vesselCodeTo
	 */
	public void setVesselCodeTo(String vesselCodeTo) {
		this.vesselCodeTo = vesselCodeTo;
	}

	/**
	 * @return fiscalYear
	 */
	public Integer getFiscalYear() {
		return fiscalYear;
	}

	/**
	 * @param fiscalYear セットする fiscalYear
	 */
	public void setFiscalYear(Integer fiscalYear) {
		this.fiscalYear = fiscalYear;
	}

	/**
	 * @return fiscalMonth
	 */
	public Integer getFiscalMonth() {
		return fiscalMonth;
	}

	/**
	 * @param fiscalMonth セットする fiscalMonth
	 */
	public void setFiscalMonth(Integer fiscalMonth) {
		this.fiscalMonth = fiscalMonth;
	}

	/**
	 * @return fiscalYearMonth
	 */
	public String getFiscalYearMonth() {
		return fiscalYearMonth;
	}

	/**
	 * @param fiscalYearMonth セットする fiscalYearMonth
	 */
	public void setFiscalYearMonth(String fiscalYearMonth) {
		// fiscalYearMonth, fiscalYear, fiscalMonth and ym are independent fields, and setting one
		// never updates the others.
		this.fiscalYearMonth = fiscalYearMonth;
	}

	/**
	 * @return 年月：e.g. 201212
	 */
	public int getYm() {
		// ym holds -1 until setYm runs; in the example 201212, the value is the year times 100
		// plus the month, 2012 * 100 + 12.
		return ym;
	}

	/**
	 * @param ym 年月
	 */
	public void setYm(int ym) {
		this.ym = ym;
	}

	/**
	 * @return fiscalLastDate
	 */
	public Date getFiscalLastDate() {
		return fiscalLastDate;
	}

	/**
	 * @param fiscalLastDate セットする fiscalLastDate
	 */
	public void setFiscalLastDate(Date fiscalLastDate) {
		this.fiscalLastDate = fiscalLastDate;
	}

	/**
	 * @return fiscalNextDate
	 */
	public Date getFiscalNextDate() {
		return fiscalNextDate;
	}

	/**
	 * @param fiscalNextDate セットする fiscalNextDate
	 */
	public void setFiscalNextDate(Date fiscalNextDate) {
		this.fiscalNextDate = fiscalNextDate;
	}

	/**
	 * @return true:決済表示，false:通常表示
	 */
	public boolean getSettlementMonthFlag() {
		return settlementMonthFlag;
	}

	/**
	 * @param settlementMonthFlag true:決済表示，false:通常表示
	 */
	public void setSettlementMonthFlag(boolean settlementMonthFlag) {
		this.settlementMonthFlag = settlementMonthFlag;
	}
}
