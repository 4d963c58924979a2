/*
 * Carries the search inputs for the per-department stock summary: the company, department, vessel
 * and oil type each given as a From/To range and as an explicit list, a target date and a row
 * limit. It also holds single-value slip fields (forSlip, vesselCode, oilKbn, equalEstimation) and
 * a slot for detail results. It only stores values: no setter validates, trims or cross-checks
 * input. Every field except maxRowCount and the two boolean flags starts null.
 */
package jp.co.zaltefen.trans2.bm.model.stockexchanging;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 担当別在庫集計表検索条件
 */
public class StockExchangingCondition extends TransferBase {

    /** 会社情報 */
    protected Company company = null;

    /** 担当部門（検索条件） */
    protected String departmentCode = null;

    /** 担当部門（From） */
    protected String departmentFrom = null;

    /** 担当部門（To） */
    protected String departmentTo = null;

    /** 担当部門リスト */
    protected List<String> optionalDepartment = null;

    /** 対象日 */
    protected Date slipDateTo = null;

    /** 船（From） */
    protected String vesselFrom = null;

    /** 船（To） */
    protected String vesselTo = null;

    /** 油種区分（From） */
    protected String oilTypeFrom = null;

    /** 油種区分（To） */
    protected String oilTypeTo = null;

    /** 最大欄数 */
    protected int maxRowCount = 40;
    
    /** 船リスト */
    protected List<String> optionalVessel = null; 

    /** 油種区分リスト */
    protected List<String> optionalOilType = null; 
    
    /** 伝票作成区分 */
    protected boolean forSlip = false;    

    /** 伝票 船 */
    protected String vesselCode = null;

    /** 伝票 燃料油 */
    protected String oilKbn = null; 

    /** 伝票 現地評価と在庫額が同じ */
    protected boolean equalEstimation = false;

    /** 検索結果リスト */
    protected List<StockExchangingDetail> dataList = null ;

    /**
     * @return company
     */
    public Company getCompany() {
        // Null until setCompany runs; the field has no default.
        return company;
    }

    /**
     * @param company
     */
    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * @return departmentCode
     */
    public String getDepartmentCode() {
        // A single department code kept next to the From/To range and the optional list; this
        // class does not reconcile the three, so callers may set any mix of them.
        return departmentCode;
    }

    /**
     * @param departmentCode
     */
    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    /**
     * @return departmentFrom
     */
    public String getDepartmentFrom() {
        return departmentFrom;
    }

    /**
     * @param departmentFrom
     */
    public void setDepartmentFrom(String departmentFrom) {
        // Stored as given: nothing checks that From sorts before To, and either end may stay null.
        this.departmentFrom = departmentFrom;
    }

    /**
     * @return departmentTo
     */
    public String getDepartmentTo() {
        return departmentTo;
    }

    /**
     * @param departmentTo
     */
    public void setDepartmentTo(String departmentTo) {
        this.departmentTo = departmentTo;
    }

    /**
     * @return optionalDepartment
     */
    public List<String> getOptionalDepartment() {
        // Returns the stored list itself, not a copy, so edits through the returned list change
        // this condition.
        return optionalDepartment;
    }

    /**
     * @param optionalDepartment
     */
    public void setOptionalDepartment(List<String> optionalDepartment) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up here too.
        this.optionalDepartment = optionalDepartment;
    }

    /**
     * @return vesselFrom
     */
    public String getVesselFrom() {
        return vesselFrom;
    }

    /**
     * @param vesselFrom
     */
    public void setVesselFrom(String vesselFrom) {
        // Like the department range, the vessel and oil type From/To pairs are stored without
        // ordering or null checks.
        this.vesselFrom = vesselFrom;
    }

    /**
     * @return vesselTo
     */
    public String getVesselTo() {
        return vesselTo;
    }

    /**
     * @param vesselTo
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
     * @param optionalVessel
     */
    public void setOptionalVessel(List<String> optionalVessel) {
        this.optionalVessel = optionalVessel;
    }

    /**
     * @return oilTypeFrom
     */
    public String getOilTypeFrom() {
        return oilTypeFrom;
    }

    /**
     * @param oilTypeFrom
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
     * @param oilTypeTo
     */
    public void setOilTypeTo(String oilTypeTo) {
        this.oilTypeTo = oilTypeTo;
    }

    /**
     * @return optionalOilType
     */
    public List<String> getOptionalOilType() {
        // The same list object is returned; null until setOptionalOilType runs.
        return optionalOilType;
    }

    /**
     * @param optionalOilType
     */
    public void setOptionalOilType(List<String> optionalOilType) {
        this.optionalOilType = optionalOilType;
    }

    /**
     * @return slipDateTo
     */
    public Date getSlipDateTo() {
        // Returns the Date object held in the field; as Date is mutable, changing it changes this
        // condition's target date.
        return slipDateTo;
    }

    /**
     * @param slipDateTo
     */
    public void setSlipDateTo(Date slipDateTo) {
        this.slipDateTo = slipDateTo;
    }

    /**
     * @return maxRowCount
     */
    public int getMaxRowCount() {
        // Defaults to 40 when never set.
        return maxRowCount;
    }

    /**
     * @param maxRowCount
     */
    public void setMaxRowCount(int maxRowCount) {
        // Any int is accepted, zero and negative included; no bound is applied here.
        this.maxRowCount = maxRowCount;
    }

    /**
     * @return forSlip
     */
    public boolean isForSlip() {
        // Defaults to false; in this class the slip fields below are kept whether it is true or
        // false.
        return forSlip;
    }

    /**
     * @param forSlip
     */
    public void setForSlip(boolean forSlip) {
        this.forSlip = forSlip;
    }

    /**
     * @return vesselCode
     */
    public String getVesselCode() {
        // A single vessel code, separate from vesselFrom, vesselTo and optionalVessel.
        return vesselCode;
    }

    /**
     * @param vesselCode
     */
    public void setVesselCode(String vesselCode) {
        this.vesselCode = vesselCode;
    }

    /**
     * @return oilKbn
     */
    public String getOilKbn() {
        return oilKbn;
    }

    /**
     * @param oilKbn
     */
    public void setOilKbn(String oilKbn) {
        this.oilKbn = oilKbn;
    }

    /**
     * @return equalEstimation
     */
    public boolean isEqualEstimation() {
        return equalEstimation;
    }

    /**
     * @param equalEstimation
     */
    public void setEqualEstimation(boolean equalEstimation) {
        this.equalEstimation = equalEstimation;
    }

    /**
     * @return dataList
     */
    public List<StockExchangingDetail> getDataList() {
        // Null until setDataList runs; the stored list itself is returned.
        return dataList;
    }

    /**
     * @param dataList
     */
    public void setDataList(List<StockExchangingDetail> dataList) {
        this.dataList = dataList;
    }
}
