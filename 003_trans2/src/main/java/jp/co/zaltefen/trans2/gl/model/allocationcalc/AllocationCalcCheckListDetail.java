package jp.co.zaltefen.trans2.gl.model.allocationcalc;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 配賦計算リストの明細
 */
public class AllocationCalcCheckListDetail extends LedgerSheetDetail {

    /**
     * 行種別
     */
    public static enum RowType {
        /** 明細(集計・通常) */
        DETAIL_SUM,

        /** 明細(集計・配賦元) */
        DETAIL_HAIHUMOTO,

        /** 明細(集計・配賦先) */
        DETAIL_HAIHISAKI,

        /** 合計 */
        TOTAL
    }

    /** 会社コード */
    protected String companyCode = null;

    /** 配賦資源コード */
    protected String resourceCode = null;

    /** 配賦資源名称 */
    protected String resourceName = null;

    /** 配賦元科目コード */
    protected String haihuKmkCode = null;

    /** 配賦元科目名称 */
    protected String haihuKmkName = null;

    /** 配賦元補助科目コード */
    protected String haihuHkmCode = null;

    /** 配賦元補助科目名称 */
    protected String haihuHkmName = null;

    /** 配賦元内訳科目コード */
    protected String haihuUkmCode = null;

    /** 配賦元内訳科目名称 */
    protected String haihuUkmName = null;

    /** コストドライバーコード */
    protected String costDriverCode = null;

    /** コストドライバー名称 */
    protected String costDriverName = null;

    /** 配賦元金額合計 */
    protected BigDecimal haihuMotoSum = null;

    /** コンサンプション合計 */
    protected BigDecimal consumptionSum = null;

    /** 配賦先金額合計 */
    protected BigDecimal haihuSakiSum = null;

    /** 勘定コード */
    protected String kmkHkmUkmCode = null;

    /** 勘定名称 */
    protected String kmkHkmUkmName = null;

    /** 部門コード */
    protected String depCode = null;

    /** 部門名称 */
    protected String depName = null;

    /** 取引先コード */
    protected String triCode = null;

    /** 取引先名称 */
    protected String triName = null;

    /** 従業員コード */
    protected String empCode = null;

    /** 従業員名称 */
    protected String empName = null;

    /** 管理1コード */
    protected String knr1Code = null;

    /** 管理1略称 */
    protected String knr1Name = null;

    /** 管理2コード */
    protected String knr2Code = null;

    /** 管理2略称 */
    protected String knr2Name = null;

    /** 管理3コード */
    protected String knr3Code = null;

    /** 管理3略称 */
    protected String knr3Name = null;

    /** 管理4コード */
    protected String knr4Code = null;

    /** 管理4略称 */
    protected String knr4Name = null;

    /** 管理5コード */
    protected String knr5Code = null;

    /** 管理5略称 */
    protected String knr5Name = null;

    /** 管理6コード */
    protected String knr6Code = null;

    /** 管理6略称 */
    protected String knr6Name = null;

    /** 配賦元金額 */
    protected BigDecimal haihuMotoKin = null;

    /** コンサンプション */
    protected BigDecimal consumption = null;

    /** 配賦先金額 */
    protected BigDecimal haihuSakiKin = null;

    /** 行種別 */
    protected RowType rowType = RowType.DETAIL_SUM;

    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        // The company code is null until set, like every code and name in this detail.
        return companyCode;
    }

    /**
     * @param companyCode セットする companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return resourceCode
     */
    public String getResourceCode() {
        // The resource code and name identify the allocation resource that the row belongs to.
        return resourceCode;
    }

    /**
     * @param resourceCode セットする resourceCode
     */
    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    /**
     * @return resourceName
     */
    public String getResourceName() {
        return resourceName;
    }

    /**
     * @param resourceName セットする resourceName
     */
    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    /**
     * @return haihuKmkCode
     */
    public String getHaihuKmkCode() {
        // The origin account is split into subject, sub-subject and breakdown parts: haihuKmkCode,
        // haihuHkmCode and haihuUkmCode, each with its own name.
        return haihuKmkCode;
    }

    /**
     * @param haihuKmkCode セットする haihuKmkCode
     */
    public void setHaihuKmkCode(String haihuKmkCode) {
        this.haihuKmkCode = haihuKmkCode;
    }

    /**
     * @return haihuKmkName
     */
    public String getHaihuKmkName() {
        return haihuKmkName;
    }

    /**
     * @param haihuKmkName セットする haihuKmkName
     */
    public void setHaihuKmkName(String haihuKmkName) {
        this.haihuKmkName = haihuKmkName;
    }

    /**
     * @return haihuHkmCode
     */
    public String getHaihuHkmCode() {
        return haihuHkmCode;
    }

    /**
     * @param haihuHkmCode セットする haihuHkmCode
     */
    public void setHaihuHkmCode(String haihuHkmCode) {
        this.haihuHkmCode = haihuHkmCode;
    }

    /**
     * @return haihuHkmName
     */
    public String getHaihuHkmName() {
        return haihuHkmName;
    }

    /**
     * @param haihuHkmName セットする haihuHkmName
     */
    public void setHaihuHkmName(String haihuHkmName) {
        this.haihuHkmName = haihuHkmName;
    }

    /**
     * @return haihuUkmCode
     */
    public String getHaihuUkmCode() {
        return haihuUkmCode;
    }

    /**
     * @param haihuUkmCode セットする haihuUkmCode
     */
    public void setHaihuUkmCode(String haihuUkmCode) {
        this.haihuUkmCode = haihuUkmCode;
    }

    /**
     * @return haihuUkmName
     */
    public String getHaihuUkmName() {
        return haihuUkmName;
    }

    /**
     * @param haihuUkmName セットする haihuUkmName
     */
    public void setHaihuUkmName(String haihuUkmName) {
        this.haihuUkmName = haihuUkmName;
    }

    /**
     * @return costDriverCode
     */
    public String getCostDriverCode() {
        // The cost driver code and name are held alongside the consumption values.
        return costDriverCode;
    }

    /**
     * @param costDriverCode セットする costDriverCode
     */
    public void setCostDriverCode(String costDriverCode) {
        this.costDriverCode = costDriverCode;
    }

    /**
     * @return costDriverName
     */
    public String getCostDriverName() {
        return costDriverName;
    }

    /**
     * @param costDriverName セットする costDriverName
     */
    public void setCostDriverName(String costDriverName) {
        this.costDriverName = costDriverName;
    }

    /**
     * @return haihuMotoSum
     */
    public BigDecimal getHaihuMotoSum() {
        // The *Sum amounts are totals held beside the per-line amounts haihuMotoKin, consumption
        // and haihuSakiKin. All BigDecimal amounts are null until set, not zero, so any code
        // summing them must treat null as missing.
        return haihuMotoSum;
    }

    /**
     * @param haihuMotoSum セットする haihuMotoSum
     */
    public void setHaihuMotoSum(BigDecimal haihuMotoSum) {
        this.haihuMotoSum = haihuMotoSum;
    }

    /**
     * @return consumptionSum
     */
    public BigDecimal getConsumptionSum() {
        return consumptionSum;
    }

    /**
     * @param consumptionSum セットする consumptionSum
     */
    public void setConsumptionSum(BigDecimal consumptionSum) {
        this.consumptionSum = consumptionSum;
    }

    /**
     * @return haihuSakiSum
     */
    public BigDecimal getHaihuSakiSum() {
        return haihuSakiSum;
    }

    /**
     * @param haihuSakiSum セットする haihuSakiSum
     */
    public void setHaihuSakiSum(BigDecimal haihuSakiSum) {
        this.haihuSakiSum = haihuSakiSum;
    }

    /**
     * @return kmkHkmUkmCode
     */
    public String getKmkHkmUkmCode() {
        // This holds the account as one combined code, while the origin account is kept in three
        // separate parts.
        return kmkHkmUkmCode;
    }

    /**
     * @param kmkHkmUkmCode セットする kmkHkmUkmCode
     */
    public void setKmkHkmUkmCode(String kmkHkmUkmCode) {
        this.kmkHkmUkmCode = kmkHkmUkmCode;
    }

    /**
     * @return kmkHkmUkmName
     */
    public String getKmkHkmUkmName() {
        return kmkHkmUkmName;
    }

    /**
     * @param kmkHkmUkmName セットする kmkHkmUkmName
     */
    public void setKmkHkmUkmName(String kmkHkmUkmName) {
        this.kmkHkmUkmName = kmkHkmUkmName;
    }

    /**
     * @return depCode
     */
    public String getDepCode() {
        // Department, customer and employee each hold a code and a name, and each is null until
        // set.
        return depCode;
    }

    /**
     * @param depCode セットする depCode
     */
    public void setDepCode(String depCode) {
        this.depCode = depCode;
    }

    /**
     * @return depName
     */
    public String getDepName() {
        return depName;
    }

    /**
     * @param depName セットする depName
     */
    public void setDepName(String depName) {
        this.depName = depName;
    }

    /**
     * @return triCode
     */
    public String getTriCode() {
        return triCode;
    }

    /**
     * @param triCode セットする triCode
     */
    public void setTriCode(String triCode) {
        this.triCode = triCode;
    }

    /**
     * @return triName
     */
    public String getTriName() {
        return triName;
    }

    /**
     * @param triName セットする triName
     */
    public void setTriName(String triName) {
        this.triName = triName;
    }

    /**
     * @return empCode
     */
    public String getEmpCode() {
        return empCode;
    }

    /**
     * @param empCode セットする empCode
     */
    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    /**
     * @return empName
     */
    public String getEmpName() {
        return empName;
    }

    /**
     * @param empName セットする empName
     */
    public void setEmpName(String empName) {
        this.empName = empName;
    }

    /**
     * @return knr1Code
     */
    public String getKnr1Code() {
        // Management 1 to 6 each hold a code and a short name (略称), and each is null until set.
        return knr1Code;
    }

    /**
     * @param knr1Code セットする knr1Code
     */
    public void setKnr1Code(String knr1Code) {
        this.knr1Code = knr1Code;
    }

    /**
     * @return knr1Name
     */
    public String getKnr1Name() {
        return knr1Name;
    }

    /**
     * @param knr1Name セットする knr1Name
     */
    public void setKnr1Name(String knr1Name) {
        this.knr1Name = knr1Name;
    }

    /**
     * @return knr2Code
     */
    public String getKnr2Code() {
        return knr2Code;
    }

    /**
     * @param knr2Code セットする knr2Code
     */
    public void setKnr2Code(String knr2Code) {
        this.knr2Code = knr2Code;
    }

    /**
     * @return knr2Name
     */
    public String getKnr2Name() {
        return knr2Name;
    }

    /**
     * @param knr2Name セットする knr2Name
     */
    public void setKnr2Name(String knr2Name) {
        this.knr2Name = knr2Name;
    }

    /**
     * @return knr3Code
     */
    public String getKnr3Code() {
        return knr3Code;
    }

    /**
     * @param knr3Code セットする knr3Code
     */
    public void setKnr3Code(String knr3Code) {
        this.knr3Code = knr3Code;
    }

    /**
     * @return knr3Name
     */
    public String getKnr3Name() {
        return knr3Name;
    }

    /**
     * @param knr3Name セットする knr3Name
     */
    public void setKnr3Name(String knr3Name) {
        this.knr3Name = knr3Name;
    }

    /**
     * @return knr4Code
     */
    public String getKnr4Code() {
        return knr4Code;
    }

    /**
     * @param knr4Code セットする knr4Code
     */
    public void setKnr4Code(String knr4Code) {
        this.knr4Code = knr4Code;
    }

    /**
     * @return knr4Name
     */
    public String getKnr4Name() {
        return knr4Name;
    }

    /**
     * @param knr4Name セットする knr4Name
     */
    public void setKnr4Name(String knr4Name) {
        this.knr4Name = knr4Name;
    }

    /**
     * @return knr5Code
     */
    public String getKnr5Code() {
        return knr5Code;
    }

    /**
     * @param knr5Code セットする knr5Code
     */
    public void setKnr5Code(String knr5Code) {
        this.knr5Code = knr5Code;
    }

    /**
     * @return knr5Name
     */
    public String getKnr5Name() {
        return knr5Name;
    }

    /**
     * @param knr5Name セットする knr5Name
     */
    public void setKnr5Name(String knr5Name) {
        this.knr5Name = knr5Name;
    }

    /**
     * @return knr6Code
     */
    public String getKnr6Code() {
        return knr6Code;
    }

    /**
     * @param knr6Code セットする knr6Code
     */
    public void setKnr6Code(String knr6Code) {
        this.knr6Code = knr6Code;
    }

    /**
     * @return knr6Name
     */
    public String getKnr6Name() {
        return knr6Name;
    }

    /**
     * @param knr6Name セットする knr6Name
     */
    public void setKnr6Name(String knr6Name) {
        this.knr6Name = knr6Name;
    }

    /**
     * @return haihuMotoKin
     */
    public BigDecimal getHaihuMotoKin() {
        // This is the per-line origin amount. It is null until set.
        return haihuMotoKin;
    }

    /**
     * @param haihuMotoKin セットする haihuMotoKin
     */
    public void setHaihuMotoKin(BigDecimal haihuMotoKin) {
        this.haihuMotoKin = haihuMotoKin;
    }

    /**
     * @return consumption
     */
    public BigDecimal getConsumption() {
        // This is the per-line consumption. It is null until set.
        return consumption;
    }

    /**
     * @param consumption セットする consumption
     */
    public void setConsumption(BigDecimal consumption) {
        this.consumption = consumption;
    }

    /**
     * @return haihuSakiKin
     */
    public BigDecimal getHaihuSakiKin() {
        // The matching setter is named setHaibuSakiKin, so use that name when filling this value.
        return haihuSakiKin;
    }

    /**
     * @param haihuSakiKin セットする haihuSakiKin
     */
    public void setHaibuSakiKin(BigDecimal haihuSakiKin) {
        // The argument is stored as given, and null is allowed.
        this.haihuSakiKin = haihuSakiKin;
    }

    /**
     * @return rowType
     */
    public RowType getRowType() {
        // This is never null unless null was set. A new detail starts as DETAIL_SUM, so only
        // origin, destination and total rows need setRowType.
        return rowType;
    }

    /**
     * @param rowType セットする rowType
     */
    public void setRowType(RowType rowType) {
        // Passing null here replaces the DETAIL_SUM default, and getRowType then returns null.
        this.rowType = rowType;
    }

}
