/*
 * Holds one row of the per-department stock summary. A row type marks the row as a detail, an oil
 * type total, a grand total or a slip sum. The row also carries keys for slip creation (company,
 * slip date, update kind, vessel, oil type), stock and bunker account codes, a port and customer
 * code, quantity, amounts, currency, rate and digit counts. The department, vessel and oil type
 * setters copy the object's code and name into flat string fields, and a null object clears both
 * strings. Every amount is a BigDecimal that starts null rather than zero.
 */
package jp.co.zaltefen.trans2.bm.model.stockexchanging;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.bm.model.oiltype.OilType;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.vessel.Vessel;

/**
 * 担当者別在庫集計表明細データ
 */
public class StockExchangingDetail extends LedgerSheetDetail {

    /**
     * 明細区分
     */
    public enum RowType {
        /** 明細行 */
        detail,
        /** 油種合計 */
        oilSum,
        /** 全合計 */
        allSum,
        /** 伝票作成用のサム用 */
        denSum
    }

    /** 会社 */
    protected String companyCode;

    /** 伝票作成用のキー群 */
    public String slipDate;
    /**
     * Public and defaulting to 0, so code may read or write it directly as well as through the
     * accessors; slipDate above is public too.
     */
    public int updateKbn;

    /** 伝票作成用の船 */
    protected String vesselCode = null;

    /** 表示用の船(コード + 名称) */
    protected String vesselName = null;

    /** 伝票作成用の油種区分 */
    protected String oilType = null;

    /** 表示用の油種区分(コード + 名称) */
    protected String oil = null;

    /** 在庫科目 */
    protected String stockKmkCode = null;

    /** 在庫補助科目 */
    protected String stockHkmCode = null;

    /** 在庫内訳科目 */
    protected String stockUkmCode = null;

    /** バンカー科目 */
    protected String bunkerKmkCode = null;

    /** バンカー補助科目 */
    protected String bunkerHkmCode = null;

    /** バンカー内訳科目 */
    protected String bunkerUkmCode = null;

    /** バンカー部門コード */
    protected String bunkerDepCode = null;

    /** バンカー部門 */
    protected String bunkerDepName = null;

    /** 船社（貯蔵品部門設定の部門） 在庫側 */
    protected String stockDepCode = null;

    /** 仕入先 */
    protected String customerCode = null;

    /** 備考(Port) */
    protected String portCode = null;

    /** 残油(Klts) */
    protected BigDecimal residualOil = null;

    /** 見積(現地評価) */
    protected BigDecimal estimationBefore = null;

    /** 通貨 */
    protected String currencyCode = null;

    /** 単価(外貨) */
    protected BigDecimal cost = null;

    /** レート */
    protected BigDecimal rate = null;

    /** 見積(円貨) */
    protected BigDecimal estimationAfter = null;

    /** 在庫 評価損益金額 */
    protected BigDecimal reduction = null;

    /** 在庫 評価損益金額(現地) */
    protected BigDecimal reductionEstimation = null;

    /** 行タイプ */
    protected RowType rowType = RowType.detail;

    /** 小数点以下の桁数 */
    protected int decimalPoint = 0;

    /** 本体の小数点以下の桁数 */
    protected int basedecimalPoint = 0;

    /** 船　（取得時に検索あり） */
    public Vessel vessel;

    /** 油種区分　（取得時に検索あり） */
    public OilType oilTypeKbn;

    /** 部門　（取得時に検索あり） */
    public Department department;

    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        // No default; null until setCompanyCode runs.
        return companyCode;
    }

    /**
     * @param companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return slipDate
     */
    public String getSlipDate() {
        // The slip date is kept as a String, not a Date, so its format is whatever the caller
        // supplies.
        return slipDate;
    }

    /**
     * @param slipDate
     */
    public void setSlipDate(String slipDate) {
        this.slipDate = slipDate;
    }

    /**
     * @return updateKbn
     */
    public int getUpdateKbn() {
        // Returns 0 when never set.
        return updateKbn;
    }

    /**
     * @param updateKbn
     */
    public void setUpdateKbn(int updateKbn) {
        this.updateKbn = updateKbn;
    }

    /**
     * @return vesselCode
     */
    public String getVesselCode() {
        return vesselCode;
    }

    /**
     * @param vesselCode
     */
    public void setVesselCode(String vesselCode) {
        // Setting vesselCode directly does not touch the vessel object or vesselName, so the three
        // can disagree; setVessel keeps them in step.
        this.vesselCode = vesselCode;
    }

    /**
     * @return vesselName
     */
    public String getVesselName() {
        return vesselName;
    }

    /**
     * @param vesselName
     */
    public void setVesselName(String vesselName) {
        // vesselName is for display and is filled by setVessel from getNames(); a direct call here
        // overwrites it alone.
        this.vesselName = vesselName;
    }

    /**
     * @return oilType
     */
    public String getOilType() {
        return oilType;
    }

    /**
     * @param oilType
     */
    public void setOilType(String oilType) {
        // Same caution as vesselCode: this leaves oilTypeKbn and oil unchanged.
        this.oilType = oilType;
    }

    /**
     * @return oil
     */
    public String getOil() {
        return oil;
    }

    /**
     * @param oil
     */
    public void setOil(String oil) {
        this.oil = oil;
    }

    /**
     * @return stockKmkCode
     */
    public String getStockKmkCode() {
        return stockKmkCode;
    }

    /**
     * @param stockKmkCode
     */
    public void setStockKmkCode(String stockKmkCode) {
        this.stockKmkCode = stockKmkCode;
    }

    /**
     * @return stockHkmCode
     */
    public String getStockHkmCode() {
        return stockHkmCode;
    }

    /**
     * @param stockHkmCode
     */
    public void setStockHkmCode(String stockHkmCode) {
        this.stockHkmCode = stockHkmCode;
    }

    /**
     * @return stockUkmCode
     */
    public String getStockUkmCode() {
        return stockUkmCode;
    }

    /**
     * @param stockUkmCode
     */
    public void setStockUkmCode(String stockUkmCode) {
        this.stockUkmCode = stockUkmCode;
    }

    /**
     * @return bunkerKmkCode
     */
    public String getBunkerKmkCode() {
        // The bunker and stock account codes are plain strings with no link between them; each
        // setter changes only its own field.
        return bunkerKmkCode;
    }

    /**
     * @param bunkerKmkCode
     */
    public void setBunkerKmkCode(String bunkerKmkCode) {
        this.bunkerKmkCode = bunkerKmkCode;
    }

    /**
     * @return bunkerHkmCode
     */
    public String getBunkerHkmCode() {
        return bunkerHkmCode;
    }

    /**
     * @param bunkerHkmCode
     */
    public void setBunkerHkmCode(String bunkerHkmCode) {
        this.bunkerHkmCode = bunkerHkmCode;
    }

    /**
     * @return bunkerUkmCode
     */
    public String getBunkerUkmCode() {
        return bunkerUkmCode;
    }

    /**
     * @param bunkerUkmCode
     */
    public void setBunkerUkmCode(String bunkerUkmCode) {
        this.bunkerUkmCode = bunkerUkmCode;
    }

    /**
     * @return bunkerDepCode
     */
    public String getBunkerDepCode() {
        return bunkerDepCode;
    }

    /**
     * @param bunkerDepCode
     */
    public void setBunkerDepCode(String bunkerDepCode) {
        // Writing bunkerDepCode directly can leave it out of step with department and
        // bunkerDepName; setDepartment sets both from one object.
        this.bunkerDepCode = bunkerDepCode;
    }

    /**
     * @return bunkerDepName
     */
    public String getBunkerDepName() {
        return bunkerDepName;
    }

    /**
     * @param bunkerDepName
     */
    public void setBunkerDepName(String bunkerDepName) {
        this.bunkerDepName = bunkerDepName;
    }

    /**
     * @return stockDepCode
     */
    public String getStockDepCode() {
        return stockDepCode;
    }

    /**
     * @param stockDepCode
     */
    public void setStockDepCode(String stockDepCode) {
        // stockDepCode is independent of bunkerDepCode; setDepartment fills only the bunker pair.
        this.stockDepCode = stockDepCode;
    }

    /**
     * @return customerCode
     */
    public String getCustomerCode() {
        return customerCode;
    }

    /**
     * @param customerCode
     */
    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    /**
     * @return portCode
     */
    public String getPortCode() {
        return portCode;
    }

    /**
     * @param portCode
     */
    public void setPortCode(String portCode) {
        this.portCode = portCode;
    }

    /**
     * @return residualOil
     */
    public BigDecimal getResidualOil() {
        // Amount and quantity getters return null, not zero, until their setters run.
        return residualOil;
    }

    /**
     * @param residualOil
     */
    public void setResidualOil(BigDecimal residualOil) {
        this.residualOil = residualOil;
    }

    /**
     * @return estimationBefore
     */
    public BigDecimal getEstimationBefore() {
        return estimationBefore;
    }

    /**
     * @param estimationBefore
     */
    public void setEstimationBefore(BigDecimal estimationBefore) {
        this.estimationBefore = estimationBefore;
    }

    /**
     * @return currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @param currencyCode
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * @return cost
     */
    public BigDecimal getCost() {
        // Held as a BigDecimal with no scale applied here; decimalPoint and basedecimalPoint are
        // stored separately and not used by this class.
        return cost;
    }

    /**
     * @param cost
     */
    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    /**
     * @return rate
     */
    public BigDecimal getRate() {
        return rate;
    }

    /**
     * @param rate
     */
    public void setRate(BigDecimal rate) {
        // Stored as given; a null or zero rate is not rejected.
        this.rate = rate;
    }

    /**
     * @return estimationAfter
     */
    public BigDecimal getEstimationAfter() {
        return estimationAfter;
    }

    /**
     * @param estimationAfter
     */
    public void setEstimationAfter(BigDecimal estimationAfter) {
        // estimationAfter, like the other amounts, is stored as given; nothing here derives it
        // from cost, rate or estimationBefore.
        this.estimationAfter = estimationAfter;
    }

    /**
     * @return reduction
     */
    public BigDecimal getReduction() {
        return reduction;
    }

    /**
     * @param reduction
     */
    public void setReduction(BigDecimal reduction) {
        this.reduction = reduction;
    }

    /**
     * @return reductionEstimation
     */
    public BigDecimal getReductionEstimation() {
        return reductionEstimation;
    }

    /**
     * @param reductionEstimation
     */
    public void setReductionEstimation(BigDecimal reductionEstimation) {
        // reductionEstimation and reduction are separate fields; neither is computed from the
        // other in this class.
        this.reductionEstimation = reductionEstimation;
    }

    /**
     * @return rowType
     */
    public RowType getRowType() {
        // Defaults to detail, so a new row counts as a detail line until setRowType is called.
        return rowType;
    }

    /**
     * @param rowType
     */
    public void setRowType(RowType rowType) {
        // Null is accepted and replaces the default.
        this.rowType = rowType;
    }

    /**
     * @return decimalPoint
     */
    public int getDecimalPoint() {
        // Defaults to 0; the setter accepts negative values without a check.
        return decimalPoint;
    }

    /**
     * @param decimalPoint
     */
    public void setDecimalPoint(int decimalPoint) {
        this.decimalPoint = decimalPoint;
    }

    /**
     * @param department
     */
    public void setDepartment(Department department) {
        // Storing the department also fills bunkerDepCode and bunkerDepName from it; assigning the
        // public department field directly skips that copy.
        this.department = department;
        // A null department clears both strings rather than leaving the previous values, e.g.
        // setDepartment(d) then setDepartment(null) leaves bunkerDepCode null.
        if (this.department == null) {
            bunkerDepCode = null;
            bunkerDepName = null;
        } else {
            // The code and name are read once here; they are not refreshed unless this setter runs
            // again.
            bunkerDepCode = this.department.getCode();
            bunkerDepName = this.department.getNames();
        }
    }

    /**
     * @return Department
     */
    public Department getDepartment() {
        // Returns the object last stored, which may be null.
        return department;
    }

    /**
     * @param vessel
     */
    public void setVessel(Vessel vessel) {
        // Same pattern as setDepartment: vesselCode and vesselName follow the vessel, and writing
        // the public vessel field directly leaves them stale.
        this.vessel = vessel;
        // Null clears both vessel strings, so after setVessel(null) getVesselCode() returns null.
        if (this.vessel == null) {
            vesselCode = null;
            vesselName = null;
        } else {
            vesselCode = this.vessel.getCode();
            vesselName = this.vessel.getNames();
        }
    }

    /**
     * @return Vessel
     */
    public Vessel getVessel() {
        // Returns the vessel last stored by setVessel or by a direct field write.
        return vessel;
    }

    /**
     * @param oilTypeKbn
     */
    public void setOilTypeKbn(OilType oilTypeKbn) {
        // oilType takes getOilType() and oil takes getOilTypeNames(); writing the public
        // oilTypeKbn field directly skips this copy.
        this.oilTypeKbn = oilTypeKbn;
        // Null clears both oil strings.
        if (this.oilTypeKbn == null) {
            oilType = null;
            oil = null;
        } else {
            oilType = this.oilTypeKbn.getOilType();
            oil = this.oilTypeKbn.getOilTypeNames();
        }
    }

    /**
     * @return OilTypeKbn
     */
    public OilType getOilTypeKbn() {
        // Returns the object last stored; oilType and oil may differ from it if their own setters
        // ran afterwards.
        return oilTypeKbn;
    }

    /**
     * @return basedecimalPoint
     */
    public int getBaseDecimalPoint() {
        // Exposed as the bean property baseDecimalPoint while the field is spelled
        // basedecimalPoint; it defaults to 0.
        return basedecimalPoint;
    }

    /**
     * @param basedecimalPoint
     */
    public void setBaseDecimalPoint(int basedecimalPoint) {
        this.basedecimalPoint = basedecimalPoint;
    }

}
