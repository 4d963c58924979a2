package jp.co.zaltefen.trans2.sc.model.shipestimate.result;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 船費予実(スケジュール) ヘッダ: owner, vessel and manager of one page, the period, the contract
 * rate and the collecting currency.
 */
public class ShipEstimateResultScheduleHeader extends LedgerSheetHeader {

	/** ownerCode */
	protected String ownerCode;

	/** ownerName */
	protected String ownerName;

	/** vesselCode */
	protected String vesselCode;

	/** vesselName */
	protected String vesselName;

	/** managerCode */
	protected String managerCode;

	/** managerName */
	protected String managerName;

	/** strDate */
	protected Date strDate;

	/** endDate */
	protected Date endDate;

	/** rate */
	protected BigDecimal rate;

	/** sumRate */
	protected String sumRate;

	/** decimalPoint */
	protected int decimalPoint;

	/**
	 * @return ownerCode
	 */
	public String getOwnerCode() {
		return ownerCode;
	}

	/**
	 * @param ownerCode ownerCode
	 */
	public void setOwnerCode(String ownerCode) {
		this.ownerCode = ownerCode;
	}

	/**
	 * @return ownerName
	 */
	public String getOwnerName() {
		return ownerName;
	}

	/**
	 * @param ownerName ownerName
	 */
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	/**
	 * @return vesselCode
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param vesselCode vesselCode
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
	 * @param vesselName vesselName
	 */
	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	/**
	 * @return managerCode
	 */
	public String getManagerCode() {
		return managerCode;
	}

	/**
	 * @param managerCode managerCode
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
	 * @param managerName managerName
	 */
	public void setManagerName(String managerName) {
		this.managerName = managerName;
	}

	/**
	 * @return strDate
	 */
	public Date getStrDate() {
		return strDate;
	}

	/**
	 * @param strDate strDate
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
	 * @param endDate endDate
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return rate
	 */
	public BigDecimal getRate() {
		return rate;
	}

	/**
	 * @param rate rate
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * @return sumRate
	 */
	public String getSumRate() {
		return sumRate;
	}

	/**
	 * @param sumRate sumRate
	 */
	public void setSumRate(String sumRate) {
		this.sumRate = sumRate;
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
		this.decimalPoint = decimalPoint;
	}


	/** month01 */
	protected String month01;

	/** month02 */
	protected String month02;

	/** month03 */
	protected String month03;

	/** month04 */
	protected String month04;

	/** month05 */
	protected String month05;

	/** month06 */
	protected String month06;

	/** month07 */
	protected String month07;

	/** month08 */
	protected String month08;

	/** month09 */
	protected String month09;

	/** month10 */
	protected String month10;

	/** month11 */
	protected String month11;

	/** month12 */
	protected String month12;

	/**
	 * @return month01
	 */
	public String getMonth01() {
		return month01;
	}

	/**
	 * @param month01 month01
	 */
	public void setMonth01(String month01) {
		this.month01 = month01;
	}

	/**
	 * @return month02
	 */
	public String getMonth02() {
		return month02;
	}

	/**
	 * @param month02 month02
	 */
	public void setMonth02(String month02) {
		this.month02 = month02;
	}

	/**
	 * @return month03
	 */
	public String getMonth03() {
		return month03;
	}

	/**
	 * @param month03 month03
	 */
	public void setMonth03(String month03) {
		this.month03 = month03;
	}

	/**
	 * @return month04
	 */
	public String getMonth04() {
		return month04;
	}

	/**
	 * @param month04 month04
	 */
	public void setMonth04(String month04) {
		this.month04 = month04;
	}

	/**
	 * @return month05
	 */
	public String getMonth05() {
		return month05;
	}

	/**
	 * @param month05 month05
	 */
	public void setMonth05(String month05) {
		this.month05 = month05;
	}

	/**
	 * @return month06
	 */
	public String getMonth06() {
		return month06;
	}

	/**
	 * @param month06 month06
	 */
	public void setMonth06(String month06) {
		this.month06 = month06;
	}

	/**
	 * @return month07
	 */
	public String getMonth07() {
		return month07;
	}

	/**
	 * @param month07 month07
	 */
	public void setMonth07(String month07) {
		this.month07 = month07;
	}

	/**
	 * @return month08
	 */
	public String getMonth08() {
		return month08;
	}

	/**
	 * @param month08 month08
	 */
	public void setMonth08(String month08) {
		this.month08 = month08;
	}

	/**
	 * @return month09
	 */
	public String getMonth09() {
		return month09;
	}

	/**
	 * @param month09 month09
	 */
	public void setMonth09(String month09) {
		this.month09 = month09;
	}

	/**
	 * @return month10
	 */
	public String getMonth10() {
		return month10;
	}

	/**
	 * @param month10 month10
	 */
	public void setMonth10(String month10) {
		this.month10 = month10;
	}

	/**
	 * @return month11
	 */
	public String getMonth11() {
		return month11;
	}

	/**
	 * @param month11 month11
	 */
	public void setMonth11(String month11) {
		this.month11 = month11;
	}

	/**
	 * @return month12
	 */
	public String getMonth12() {
		return month12;
	}

	/**
	 * @param month12 month12
	 */
	public void setMonth12(String month12) {
		this.month12 = month12;
	}

}
