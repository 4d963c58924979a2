package jp.co.zaltefen.trans2.sc.model.shipestimate.result;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.sc.define.SumCurrencyDivision;

/**
 * 船費実績対比表 ヘッド情報
 */
public class ShipEstimateResultContrastHeader extends LedgerSheetHeader {

	/** 管理部門コード */
	protected String managerCode = null;

	/** 管理部門名 */
	protected String managerName = null;

	/** 運航船コード */
	protected String vesselCode = null;

	/** 運航船名 */
	protected String vesselName = null;

	/** 対象年月From */
	protected Date targetYearMonthFrom = null;

	/** 対象年月To */
	protected Date targetYearMonthTo = null;
	
	/** 対象年 */
	protected String targetYear = null;

	/** 開始日 */
	protected Date strDate = null;

	/** 終了日 */
	protected Date endDate = null;

	/** 日数 */
	protected Integer dayCnt = null;

	/** ヶ月数 */
	protected final Integer monthCnt = 12;

	/** 為替レート */
	protected BigDecimal rate = null;

	/** 小数点以下桁数 */
	protected int decimalPoint = 0;

	/** 通貨 */
	protected SumCurrencyDivision sumCur = null;

	/** 会社コード */
	protected String kaiCode = null;

	/** 会社名称 */
	protected String kaiName = null;

	/** 自社情報 */
	protected Company ownerCompanyInfo = null;

	/**
	 * @return managerCode
	 */
	public String getManagerCode() {
		return managerCode;
	}

	/**
	 * @param managerCode セットする managerCode
	 */
	public void setManagerCode(String managerCode) {
		this.managerCode = managerCode;
	}

	/**
	 * @return managerName
	 */
	public String getManagerName() {
		return managerName;
	}

	/**
	 * @param managerName セットする managerName
	 */
	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	/**
	 * @return vesselCode
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param vesselCode セットする vesselCode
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
	 * @param vesselName セットする vesselName
	 */
	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	/**
	 * @return targetYearMonthFrom
	 */
	public Date getTargetYearMonthFrom() {
		return targetYearMonthFrom;
	}

	/**
	 * @param targetYearMonthFrom セットする targetYearMonthFrom
	 */
	public void setTargetYearMonthFrom(Date targetYearMonthFrom) {
		this.targetYearMonthFrom = targetYearMonthFrom;
	}
	
	/**
	 * @return targetYearMonthFromStr
	 */
	public String getTargetYearMonthFromStr() {
		// A new formatter is created on each call, because SimpleDateFormat holds mutable state
		// and is not safe to share across threads. The pattern yields a four-digit year, a slash
		// and a two-digit month, in the JVM's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
		// targetYearMonthFrom must be set first; formatting a null Date throws.
		return sdf.format(targetYearMonthFrom);
	}

	/**
	 * @return targetYearMonthFromの英語月名
	 */
	public String getTargetYearMonthFromEngName() {
		// Five M letters select the full month name. Locale.US keeps it in English, e.g.
		// "September", whatever the server's default locale is.
		SimpleDateFormat sdf = new SimpleDateFormat("MMMMM",Locale.US);
		return sdf.format(targetYearMonthFrom);
	}


	/**
	 * @return targetYearMonthTo
	 */
	public Date getTargetYearMonthTo() {
		return targetYearMonthTo;
	}

	/**
	 * @param targetYearMonthTo セットする targetYearMonthTo
	 */
	public void setTargetYearMonthTo(Date targetYearMonthTo) {
		this.targetYearMonthTo = targetYearMonthTo;
	}

	/**
	 * @return targetYearMonthToStr
	 */
	public String getTargetYearMonthToStr() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM");
		// Same rules as the From variant: a fresh formatter per call, and targetYearMonthTo must
		// not be null.
		return sdf.format(targetYearMonthTo);
	}	
	

	/**
	 * @return targetYearMonthToの英語月名
	 */
	public String getTargetYearMonthToEngName() {
		SimpleDateFormat sdf = new SimpleDateFormat("MMMMM",Locale.US);
		// Full English month name regardless of default locale; targetYearMonthTo must be set.
		return sdf.format(targetYearMonthTo);
	}

	/**
	 * @return targetYear
	 */
	public String getTargetYear() {
		return targetYear;
	}

	/**
	 * @param targetYear セットする targetYear
	 */
	public void setTargetYear(String targetYear) {
		this.targetYear = targetYear;
	}

	/**
	 * @return strDate
	 */
	public Date getStrDate() {
		return strDate;
	}

	/**
	 * @param strDate セットする strDate
	 */
	public void setStrDate(Date strDate) {
		this.strDate = strDate;
	}

	/**
	 * @return endDate
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate セットする endDate
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return dayCnt
	 */
	public Integer getDayCnt() {
		return dayCnt;
	}

	/**
	 * @param dayCnt セットする dayCnt
	 */
	public void setDayCnt(Integer dayCnt) {
		this.dayCnt = dayCnt;
	}

	/**
	 * @return rate
	 */
	public BigDecimal getRate() {
		return rate;
	}

	/**
	 * @param rate セットする rate
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * @return monthCnt
	 */
	public Integer getMonthCnt() {
		// Always 12, because the field is final and has no setter.
		return monthCnt;
	}

	/**
	 * @return decimalPoint
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param decimalPoint セットする decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return sumCur
	 */
	public SumCurrencyDivision getSumCur() {
		return sumCur;
	}

	/**
	 * @param sumCur セットする sumCur
	 */
	public void setSumCur(SumCurrencyDivision sumCur) {
		this.sumCur = sumCur;
	}

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode セットする kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return kaiName
	 */
	public String getKaiName() {
		return kaiName;
	}

	/**
	 * @param kaiName セットする kaiName
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/**
	 * 自社情報を返す
	 * @return 自社情報
	 */
	public Company getOwnerCompanyInfo() {
		return ownerCompanyInfo;
	}

	/**
	 * 自社情報をセットする
	 * @param ownerCompanyInfo 自社情報
	 */
	public void setOwnerCompanyInfo(Company ownerCompanyInfo) {
		this.ownerCompanyInfo = ownerCompanyInfo;
	}
}
