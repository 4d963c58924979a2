package jp.co.zaltefen.trans2.bm.model.fuelconsume;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 燃料消費量確認表の出力条件
 */
public class FuelConsumeSearchCondition extends TransferBase {

	/** 出力対象の会社 */
	protected Company company = null;

	/** 会社コード */
	protected String companyCode;

	/** 伝票日付 FROM */
	protected Date slipDateFrom = null;
	/** 伝票日付 TO */
	protected Date slipDateTo = null;

	/** 船コード FROM */
	protected String vesselFrom = null;
	/** 船コード TO */
	protected String vesselTo = null;
	/** 範囲選択以外の場合、選択された船の情報 */
	protected List<String> optionalVessel = null;

	/** 油種大科目区分 FROM */
	protected String oilTypeFrom = null;
	/** 油種大科目区分 TO */
	protected String oilTypeTo = null;
	/** 範囲選択以外の場合、選択されたオイルタイプの情報 */
	protected List<String> optionalOilType = null;

	/**
	 * 会社の取得
	 * 
	 * @return 会社
	 */
	public Company getCompany() {
		// company and companyCode are separate fields. Setting one does not update the other, so
		// callers must keep them consistent.
		return company;
	}

	/**
	 * 会社の設定
	 * 
	 * @param company 会社
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * @return the companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode the companyCode to set
	 */
	public void setCompanyCode(String companyCode) {
		// This is independent of company.getCompanyCode(); nothing here links the two values.
		this.companyCode = companyCode;
	}

	/**
	 * 伝票日付 FROMの取得
	 * 
	 * @return 伝票日付 FROM
	 */
	public Date getSlipDateFrom() {
		return slipDateFrom;
	}

	/**
	 * 伝票日付 FROMの設定
	 * 
	 * @param slipDateFrom 伝票日付 FROM
	 */
	public void setSlipDateFrom(Date slipDateFrom) {
		// No check here ensures that FROM is on or before TO. Either date may stay null.
		this.slipDateFrom = slipDateFrom;
	}

	/**
	 * 伝票日付 TOの取得
	 * 
	 * @return 伝票日付 TO
	 */
	public Date getSlipDateTo() {
		return slipDateTo;
	}

	/**
	 * 伝票日付 TOの設定
	 * 
	 * @param slipDateTo 伝票日付 TO
	 */
	public void setSlipDateTo(Date slipDateTo) {
		this.slipDateTo = slipDateTo;
	}

	/**
	 * 船コード FROMの取得
	 * 
	 * @return vesselFrom
	 */
	public String getVesselFrom() {
		return vesselFrom;
	}

	/**
	 * 船コード FROMの設定
	 * 
	 * @param vesselFrom vesselFrom
	 */
	public void setVesselFrom(String vesselFrom) {
		// FROM and TO are stored as given, with no ordering or trimming applied.
		this.vesselFrom = vesselFrom;
	}

	/**
	 * 船コード TOの取得
	 * 
	 * @return vesselTo
	 */
	public String getVesselTo() {
		return vesselTo;
	}

	/**
	 * 船コード TOの設定
	 * 
	 * @param vesselTo vesselTo
	 */
	public void setVesselTo(String vesselTo) {
		this.vesselTo = vesselTo;
	}

	/**
	 * 範囲選択以外の場合、選択された船の情報
	 * 
	 * @return optionalVessel
	 */
	public List<String> getOptionalVessel() {
		return optionalVessel;
	}

	/**
	 * 範囲選択以外の場合、選択された船の情報
	 * 
	 * @param optionalVessel setOptionalVessel
	 */
	public void setOptionalVessel(List<String> optionalVessel) {
		// The list is kept by reference. Changes the caller makes to it later show through this
		// condition. null is the unset state.
		this.optionalVessel = optionalVessel;
	}

	/**
	 * 油種大科目区分 FROMの取得
	 * 
	 * @return oilTypeFrom
	 */
	public String getOilTypeFrom() {
		return oilTypeFrom;
	}

	/**
	 * 油種大科目区分 FROMの設定
	 * 
	 * @param oilTypeFrom oilTypeFrom
	 */
	public void setOilTypeFrom(String oilTypeFrom) {
		this.oilTypeFrom = oilTypeFrom;
	}

	/**
	 * 油種大科目区分 TOの取得
	 * 
	 * @return oilTypeTo
	 */
	public String getOilTypeTo() {
		return oilTypeTo;
	}

	/**
	 * 油種大科目区分 TOの設定
	 * 
	 * @param oilTypeTo oilTypeTo
	 */
	public void setOilTypeTo(String oilTypeTo) {
		this.oilTypeTo = oilTypeTo;
	}

	/**
	 * 範囲選択以外の場合、選択されたオイルタイプの情報
	 * 
	 * @return optionalOilType
	 */
	public List<String> getOptionalOilType() {
		return optionalOilType;
	}

	/**
	 * 範囲選択以外の場合、選択されたオイルタイプの情報
	 * 
	 * @param optionalOilType setOptionalOilType
	 */
	public void setOptionalOilType(List<String> optionalOilType) {
		// This is stored by reference like optionalVessel, and null means unset.
		this.optionalOilType = optionalOilType;
	}

}
