package jp.co.zaltefen.trans2.bm.model.monthlyexpense;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.SlipType;

/**
 * 船舶燃料月次払出出力
 */
public class MonthlyExpenseCondition extends TransferBase {

	/** 会社 */
	protected Company company = null;

	/** 範囲（開始）日付 */
	protected Date slipDateFrom = null;

	/** 範囲（終了）日付 */
	protected Date slipDateTo = null;

	/** 単一日付 */
	protected Date slipDate = null;

	/** 部門範囲開始 */
	protected String departmentFrom = null;

	/** 部門範囲終了 */
	protected String departmentTo = null;

	/** 単一部門コード */
	protected String departmentCode = null;

	/** 任意部門範囲 */
	protected List<String> optionalDepartment = null;

	/** 船範囲開始 */
	protected String vesselFrom = null;

	/** 船範囲終了 */
	protected String vesselTo = null;

	/** 単一船コード */
	protected String vesselCode = null;

	/** 任意船範囲 */
	protected List<String> optionalVessel = null;

	/** 油種範囲開始 */
	protected String oilTypeFrom = null;

	/** 油種範囲終了 */
	protected String oilTypeTo = null;

	/** 単一油種コード */
	protected String oilTypeKbn = null;

	/** 任意油種範囲 */
	protected List<String> optionalOilType = null;

	/** 出力上限件数 */
	protected int maxRowCount = 40;

	/** 出力条件 伝票種別選択用 */
	protected SlipType slipType = null;

	/** 出力条件 出力単位選択用（前受金管理・船舶燃料） */
	protected BMFuelControl bmCtrl = null;

	/** 伝票番号格納用 */
	protected String slipNo = null;

	/** 通貨コード */
	protected String currencyCode = null;

	/** データ行リスト */
	protected List<BM_BOM_DTL> dataList = null;

	/** 伝票番号格納用 */
	protected List<String> slipNoList = null;

	/**
	 * 伝票番号格納用
	 * 
	 * @return slipNo
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * @param slipNo
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * 出力条件 出力単位選択用（前受金管理・船舶燃料）
	 * 
	 * @return bmCtrl BMFuelControl
	 */
	public BMFuelControl getBmCtrl() {
		return bmCtrl;
	}

	/**
	 * @param bmCtrl
	 */
	public void setBmCtrl(BMFuelControl bmCtrl) {
		this.bmCtrl = bmCtrl;
	}

	/**
	 * 出力条件 伝票種別選択用
	 * 
	 * @return slipType SlipType
	 */
	public SlipType getSlipType() {
		return slipType;
	}

	/**
	 * @param slipType
	 */
	public void setSlipType(SlipType slipType) {
		this.slipType = slipType;
	}

	/**
	 * 会社
	 * 
	 * @return company
	 */
	public Company getCompany() {
		return company;
	}

	/**
	 * @param company
	 */
	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * 部門範囲開始
	 * 
	 * @return departmentFrom
	 */
	public String getDepartmentFrom() {
		return this.departmentFrom;
	}

	/**
	 * @param tDepartmentReference
	 */
	public void setDepartmentFrom(String tDepartmentReference) {
		// Stores only the code string given. Nothing checks that it is ordered against
		// departmentTo.
		this.departmentFrom = tDepartmentReference;
	}

	/**
	 * 部門範囲終了
	 * 
	 * @return departmentTo
	 */
	public String getDepartmentTo() {
		return this.departmentTo;
	}

	/**
	 * @param departmentTo
	 */
	public void setDepartmentTo(String departmentTo) {
		this.departmentTo = departmentTo;
	}

	/**
	 * 単一部門コード
	 * 
	 * @return departmentCode
	 */
	public String getDepartmentCode() {
		return this.departmentCode;
	}

	/**
	 * @param departmentCode
	 */
	public void setDepartmentCode(String departmentCode) {
		// The single code, the From/To range and the optional list are separate fields. Setting
		// one never clears the others, so the reader of this condition decides which one applies.
		this.departmentCode = departmentCode;
	}

	/**
	 * 任意部門範囲
	 * 
	 * @return optionalDepartment
	 */
	public List<String> getOptionalDepartment() {
		return this.optionalDepartment;
	}

	/**
	 * @param optionalDepartment
	 */
	public void setOptionalDepartment(List<String> optionalDepartment) {
		// The caller's list is kept, not copied, so later changes to it are visible here. The
		// default is null, not an empty list.
		this.optionalDepartment = optionalDepartment;
	}

	/**
	 * 船範囲開始
	 * 
	 * @return vesselFrom
	 */
	public String getVesselFrom() {
		return this.vesselFrom;
	}

	/**
	 * @param tVesselReference
	 */
	public void setVesselFrom(String tVesselReference) {
		// Stores only the code string given, with no check against vesselTo.
		this.vesselFrom = tVesselReference;
	}

	/**
	 * 船範囲終了
	 * 
	 * @return vesselTo
	 */
	public String getVesselTo() {
		return this.vesselTo;
	}

	/**
	 * @param vesselTo
	 */
	public void setVesselTo(String vesselTo) {
		this.vesselTo = vesselTo;
	}

	/**
	 * 単一船コード
	 * 
	 * @return vesselCode
	 */
	public String getVesselCode() {
		return this.vesselCode;
	}

	/**
	 * @param vesselCode
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * 任意船範囲
	 * 
	 * @return optionalVessel
	 */
	public List<String> getOptionalVessel() {
		return this.optionalVessel;
	}

	/**
	 * @param optionalVessel
	 */
	public void setOptionalVessel(List<String> optionalVessel) {
		// Held by reference like the other lists. The default is null.
		this.optionalVessel = optionalVessel;
	}

	/**
	 * 油種範囲開始
	 * 
	 * @return oilTypeFrom
	 */
	public String getOilTypeFrom() {
		return this.oilTypeFrom;
	}

	/**
	 * @param bmOilTypeReference
	 */
	public void setOilTypeFrom(String bmOilTypeReference) {
		// Stores only the code string given, with no check against oilTypeTo.
		this.oilTypeFrom = bmOilTypeReference;
	}

	/**
	 * 油種範囲終了
	 * 
	 * @return oilTypeTo
	 */
	public String getOilTypeTo() {
		return this.oilTypeTo;
	}

	/**
	 * @param oilTypeTo
	 */
	public void setOilTypeTo(String oilTypeTo) {
		this.oilTypeTo = oilTypeTo;
	}

	/**
	 * 単一油種コード
	 * 
	 * @return oilTypeKbn
	 */
	public String getOilTypeKbn() {
		return this.oilTypeKbn;
	}

	/**
	 * @param oilTypeKbn
	 */
	public void setOilTypeKbn(String oilTypeKbn) {
		this.oilTypeKbn = oilTypeKbn;
	}

	/**
	 * 任意油種範囲
	 * 
	 * @return optionalOilType
	 */
	public List<String> getOptionalOilType() {
		return this.optionalOilType;
	}

	/**
	 * @param optionalOilType
	 */
	public void setOptionalOilType(List<String> optionalOilType) {
		// Held by reference. The default is null.
		this.optionalOilType = optionalOilType;
	}

	/**
	 * 範囲（開始）日付
	 * 
	 * @return slipDateFrom
	 */
	public Date getSlipDateFrom() {
		return this.slipDateFrom;
	}

	/**
	 * @param slipDateFrom
	 */
	public void setSlipDateFrom(Date slipDateFrom) {
		this.slipDateFrom = slipDateFrom;
	}

	/**
	 * 範囲（終了）日付
	 * 
	 * @return slipDateTo
	 */
	public Date getSlipDateTo() {
		return this.slipDateTo;
	}

	/**
	 * @param slipDateTo
	 */
	public void setSlipDateTo(Date slipDateTo) {
		// No check that it is after slipDateFrom. The single slipDate is kept in a separate field
		// and is not affected.
		this.slipDateTo = slipDateTo;
	}

	/**
	 * 単一日付
	 * 
	 * @return slipDate
	 */
	public Date getSlipDate() {
		return this.slipDate;
	}

	/**
	 * @param slipDate
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}

	/**
	 * 出力上限件数
	 * 
	 * @return maxRowCount
	 */
	public int getMaxRowCount() {
		// Defaults to 40 rows.
		return this.maxRowCount;
	}

	/**
	 * @param maxRowCount
	 */
	public void setMaxRowCount(int maxRowCount) {
		// Any int is accepted, including 0 or a negative value.
		this.maxRowCount = maxRowCount;
	}

	/**
	 * 通貨コードの取得
	 * 
	 * @return currencyCode
	 */
	public String getCurrencyCode() {
		return this.currencyCode;
	}

	/**
	 * 通貨コードの設定
	 * 
	 * @param currencyCode
	 */
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	/**
	 * データ行リストを取得する
	 * 
	 * @return データ行リスト
	 */
	public List<BM_BOM_DTL> getDataList() {
		return dataList;
	}

	/**
	 * データ行リストを設定する
	 * 
	 * @param dataList データ行リスト
	 */
	public void setDataList(List<BM_BOM_DTL> dataList) {
		// The list is kept by reference, so rows added or removed by the caller afterwards are
		// seen here.
		this.dataList = dataList;
	}

	/**
	 * 伝票番号用リスト
	 * 
	 * @return slipNoList
	 */
	public List<String> getSlipNoList() {
		return slipNoList;
	}

	/**
	 * 伝票番号用リストの設定を行う
	 * 
	 * @param slipNoList 処理対象伝票番号リスト
	 */
	public void setSlipNoList(List<String> slipNoList) {
		// Independent of slipNo. Setting the list leaves the single number unchanged, and the
		// reverse holds too.
		this.slipNoList = slipNoList;
	}

}
