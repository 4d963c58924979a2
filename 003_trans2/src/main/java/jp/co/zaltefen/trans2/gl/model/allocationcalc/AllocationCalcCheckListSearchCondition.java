package jp.co.zaltefen.trans2.gl.model.allocationcalc;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleData;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 配賦計算リスト検索条件
 */
public class AllocationCalcCheckListSearchCondition extends TransferBase {

    /** 会社 */
    protected Company company = null;

    /** 伝票日付 */
    protected Date slipDate = null;

    /** 配賦年度 */
    protected int year = 0;

    /** 配賦月 */
    protected int month = 0;

    /**
     * 配賦実行結果の階層の開始
     */
    protected int numAllocationLavelStart = -1;

    /**
     * 配賦実行結果の階層の終了
     */
    protected int numAllocationLavelEnd = -1;

    /** 配賦資源From */
    protected AllocationRuleData resourceFrom = null;

    /** 配賦資源To */
    protected AllocationRuleData resourceTo = null;

    /** 配賦資源 */
    protected List<String> reSource = null;

    /** 1ページ当りの明細行数 */
    protected int pageRowNo = 13;

    /**
     * @return company
     */
    public Company getCompany() {
        // The company is null until set.
        return company;
    }

    /**
     * @param company セットする company
     */
    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * @return slipDate
     */
    public Date getSlipDate() {
        return slipDate;
    }

    /**
     * @param slipDate セットする slipDate
     */
    public void setSlipDate(Date slipDate) {
        this.slipDate = slipDate;
    }

    /**
     * @return year
     */
    public int getYear() {
        // Year and month default to 0, while the level bounds default to -1.
        return year;
    }

    /**
     * @param year セットする year
     */
    public void setYear(int year) {
        this.year = year;
    }

    /**
     * @return month
     */
    public int getMonth() {
        return month;
    }

    /**
     * @param month セットする month
     */
    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * @return numAllocationLavelStart
     */
    public int getNumAllocationLavelStart() {
        // The start level is -1 until set. Nothing here checks that it is not above
        // numAllocationLavelEnd.
        return numAllocationLavelStart;
    }

    /**
     * @param numAllocationLavelStart
     */
    public void setNumAllocationLavelStart(int numAllocationLavelStart) {
        this.numAllocationLavelStart = numAllocationLavelStart;
    }

    /**
     * @return numAllocationLavelEnd
     */
    public int getNumAllocationLavelEnd() {
        return numAllocationLavelEnd;
    }

    /**
     * @param numAllocationLavelEnd
     */
    public void setNumAllocationLavelEnd(int numAllocationLavelEnd) {
        this.numAllocationLavelEnd = numAllocationLavelEnd;
    }

    /**
     * @return resourceFrom
     */
    public AllocationRuleData getResourceFrom() {
        // resourceFrom and resourceTo are both null until set.
        return resourceFrom;
    }

    /**
     * @param resourceFrom セットする resourceFrom
     */
    public void setResourceFrom(AllocationRuleData resourceFrom) {
        this.resourceFrom = resourceFrom;
    }

    /**
     * @return resourceTo
     */
    public AllocationRuleData getResourceTo() {
        return resourceTo;
    }

    /**
     * @param resourceTo セットする resourceTo
     */
    public void setResourceTo(AllocationRuleData resourceTo) {
        this.resourceTo = resourceTo;
    }

    /**
     * @return reSource
     */
    public List<String> getReSource() {
        return reSource;
    }

    /**
     * @param reSource セットする reSource
     */
    public void setReSource(List<String> reSource) {
        // The setter stores the caller's list itself, not a copy, so later changes to that list
        // show through getReSource.
        this.reSource = reSource;
    }

    /**
     * @return pageRowNo
     */
    public int getPageRowNo() {
        // The page holds 13 detail lines when this is not set. Nothing here rejects zero or
        // negative values.
        return pageRowNo;
    }

    /**
     * @param pageRowNo セットする pageRowNo
     */
    public void setPageRowNo(int pageRowNo) {
        this.pageRowNo = pageRowNo;
    }

}
