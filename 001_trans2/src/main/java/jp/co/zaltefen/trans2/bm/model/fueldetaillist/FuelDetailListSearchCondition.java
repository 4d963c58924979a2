package jp.co.zaltefen.trans2.bm.model.fueldetaillist;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 燃料費明細リストの条件
 */
public class FuelDetailListSearchCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** 会社コード */
	protected String companyCode;

	/** 仕訳日付(From) */
	protected Date slipDateFrom = null;

	/** 仕訳日付(To) */
	protected Date slipDateTo = null;

	/** From船 */
	protected String vesselFrom = null;

	/** To船 */
	protected String vesselTo = null;

	/** 船(複数選択) */
	protected List<String> optionalVessel = null;

	/** From油種 */
	protected String oilTypeFrom = null;

	/** To油種 */
	protected String oilTypeTo = null;

	/** 油種(複数選択) */
	protected List<String> optionalOilType = null;

	/** 支払確定 */
	protected boolean payOffConfirm = false;

	/** 在庫出力 */
	protected boolean stockOutput = false;

	/**
	 * @return company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company Set company.
	 */
	public void setCompany(Company company) {
		// The company object and companyCode are held separately. Setting one leaves the other as
		// it was.
		this.company = company;
	}

	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode Set companyCode.
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return slipDateFrom
	 */
	public Date getSlipDateFrom() {
		return slipDateFrom;
	}

	/**
	 * @param slipDateFrom Set slipDateFrom.
	 */
	public void setSlipDateFrom(Date slipDateFrom) {
		// Date is mutable and kept by reference. Changing the caller's Date afterwards changes
		// this bound.
		this.slipDateFrom = slipDateFrom;
	}

	/**
	 * @return slipDateTo
	 */
	public Date getSlipDateTo() {
		return slipDateTo;
	}

	/**
	 * @param slipDateTo Set slipDateTo.
	 */
	public void setSlipDateTo(Date slipDateTo) {
		this.slipDateTo = slipDateTo;
	}

	/**
	 * @return vesselFrom
	 */
	public String getVesselFrom() {
		return vesselFrom;
	}

	/**
	 * @param vesselFrom Set vesselFrom.
	 */
	public void setVesselFrom(String vesselFrom) {
		this.vesselFrom = vesselFrom;
	}

	/**
	 * @return vesselTo
	 */
	public String getVesselTo() {
		return vesselTo;
	}

	/**
	 * @param vesselTo Set vesselTo.
	 */
	public void setVesselTo(String vesselTo) {
		this.vesselTo = vesselTo;
	}

	/**
	 * @return optionalVessel
	 */
	public List<String> getOptionalVessel() {
		return optionalVessel;
	}

	/**
	 * @param optionalVessel Set optionalVessel.
	 */
	public void setOptionalVessel(List<String> optionalVessel) {
		// The list is stored as passed, not copied. Later changes by the caller show through in
		// this condition.
		this.optionalVessel = optionalVessel;
	}

	/**
	 * @return oilTypeFrom
	 */
	public String getOilTypeFrom() {
		return oilTypeFrom;
	}

	/**
	 * @param oilTypeFrom Set oilTypeFrom.
	 */
	public void setOilTypeFrom(String oilTypeFrom) {
		this.oilTypeFrom = oilTypeFrom;
	}

	/**
	 * @return oilTypeTo
	 */
	public String getOilTypeTo() {
		return oilTypeTo;
	}

	/**
	 * @param oilTypeTo Set oilTypeTo.
	 */
	public void setOilTypeTo(String oilTypeTo) {
		this.oilTypeTo = oilTypeTo;
	}

	/**
	 * @return optionalOilType
	 */
	public List<String> getOptionalOilType() {
		return optionalOilType;
	}

	/**
	 * @param optionalOilType Set optionalOilType.
	 */
	public void setOptionalOilType(List<String> optionalOilType) {
		// Stored by reference like optionalVessel, so caller changes to the list carry over.
		this.optionalOilType = optionalOilType;
	}

	/**
	 * @return payOffConfirm
	 */
	public boolean isPayOffConfirm() {
		return payOffConfirm;
	}

	/**
	 * @param payOffConfirm Set payOffConfirm.
	 */
	public void setPayOffConfirm(boolean payOffConfirm) {
		// Defaults to false until set.
		this.payOffConfirm = payOffConfirm;
	}

	/**
	 * @return stockOutput
	 */
	public boolean isStockOutput() {
		return stockOutput;
	}

	/**
	 * @param stockOutput Set stockOutput.
	 */
	public void setStockOutput(boolean stockOutput) {
		// Defaults to false until set.
		this.stockOutput = stockOutput;
	}

}
