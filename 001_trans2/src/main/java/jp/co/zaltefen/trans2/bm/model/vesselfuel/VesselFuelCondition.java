package jp.co.zaltefen.trans2.bm.model.vesselfuel;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 船別燃料金銭台帳検索条件クラス
 */
public class VesselFuelCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** 自船 開始 */
	protected String vesselFrom = null;
	/** 自船 終了 */
	protected String vesselTo = null;
	/** 自船 任意 */
	protected List<String> optionalVessel = null;
	
	/** 燃料区分 開始 */
	protected String oilTypeFrom = null;
	/** 燃料区分 終了 */
	protected String oilTypeTo = null;
	/** 燃料区分 任意 */
	protected List<String> optionalOilType = null;
	
	/** 日付 開始 */
	protected Date dateFrom = null;
	/** 日付 終了 */
	protected Date dateTo = null;

	/** 最大出力行数 */
	protected int maxRowCount = 40;

	/**
	 * @return company
	 */
	public Company getCompany() {
		// Null until set; no default company is filled in here.
		return company;
	}

	/**
	 * @param company 設定する company
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return vesselFrom 自船 開始
	 */
	public String getVesselFrom() {
		return vesselFrom;
	}

	/**
	 * @param vesselFrom to set 自船 開始
	 */
	public void setVesselFrom(String vesselFrom) {
		// Stored as given with no check against vesselTo, so the order of the range is not
		// enforced here.
		this.vesselFrom = vesselFrom;
	}

	/**
	 * @return vesselTo 自船 終了
	 */
	public String getVesselTo() {
		return vesselTo;
	}

	/**
	 * @param vesselTo 自船 終了
	 */
	public void setVesselTo(String vesselTo) {
		this.vesselTo = vesselTo;
	}
	
	/**
	 * @return optionalVessel 自船 任意
	 */
	public List<String> getOptionalVessel() {
		return optionalVessel;
	}

	/**
	 * @param optionalVessel 自船 任意
	 */
	public void setOptionalVessel(List<String> optionalVessel) {
		// The list is kept by reference, so later changes made by the caller show through; null is
		// accepted.
		this.optionalVessel = optionalVessel;
	}

	/**
	 * @return oilTypeFrom 燃料区分 開始
	 */
	public String getOilTypeFrom() {
		return oilTypeFrom;
	}

	/**
	 * @param oilTypeFrom 燃料区分 開始
	 */
	public void setOilTypeFrom(String oilTypeFrom) {
		this.oilTypeFrom = oilTypeFrom;
	}

	/**
	 * @return oilTypeTo 燃料区分 終了
	 */
	public String getOilTypeTo() {
		return oilTypeTo;
	}

	/**
	 * @param oilTypeTo 燃料区分 終了
	 */
	public void setOilTypeTo(String oilTypeTo) {
		this.oilTypeTo = oilTypeTo;
	}

	/**
	 * @return optionalOilType 燃料区分 任意
	 */
	public List<String> getOptionalOilType() {
		return optionalOilType;
	}

	/**
	 * @param optionalOilType 燃料区分 任意
	 */
	public void setOptionalOilType(List<String> optionalOilType) {
		// Kept by reference like optionalVessel; null and empty lists are both stored unchanged.
		this.optionalOilType = optionalOilType;
	}

	/**
	 * @return dateFrom 日付 開始
	 */
	public Date getDateFrom() {
		return dateFrom;
	}

	/**
	 * @param dateFrom 日付 開始
	 */
	public void setDateFrom(Date dateFrom) {
		// Date is mutable and is stored without a copy, so changing the passed object changes this
		// condition.
		this.dateFrom = dateFrom;
	}

	/**
	 * @return dateTo 日付 終了
	 */
	public Date getDateTo() {
		return dateTo;
	}

	/**
	 * @param dateTo 日付 終了
	 */
	public void setDateTo(Date dateTo) {
		this.dateTo = dateTo;
	}
	
	/**
	 * @return maxRowCount 最大出力行数
	 */
	public int getMaxRowCount() {
		// Defaults to 40 when never set.
		return maxRowCount;
	}

	/**
	 * @param maxRowCount 最大出力行数
	 */
	public void setMaxRowCount(int maxRowCount) {
		// Any int is accepted, including zero or negative values; no range check is made here.
		this.maxRowCount = maxRowCount;
	}

}
