package jp.co.zaltefen.trans2.gl.model.allocation;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 配賦計算の条件クラス
 */
public class AllocationCalculateCondition extends TransferBase {

    /** 会社コード */
    protected String companyCode = null;

    /** 伝票日付 */
    protected Date slipDate = null;

    /** 年度 */
    protected int fiscalYear = -1;

    /** 月 */
    protected int fiscalMonth = -1;

    /** 実行階層 */
    protected int level = -1;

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
        this.companyCode = companyCode;
    }

    /**
     * @return the slipDate
     */
    public Date getSlipDate() {
        return slipDate;
    }

    /**
     * @param slipDate the slipDate to set
     */
    public void setSlipDate(Date slipDate) {
        this.slipDate = slipDate;
    }

    /**
     * @return the fiscalYear
     */
    public int getFiscalYear() {
        // Year, month and level all default to -1 until a caller sets them, and nothing here
        // checks their range.
        return fiscalYear;
    }

    /**
     * @param fiscalYear the fiscalYear to set
     */
    public void setFiscalYear(int fiscalYear) {
        this.fiscalYear = fiscalYear;
    }

    /**
     * @return the fiscalMonth
     */
    public int getFiscalMonth() {
        return fiscalMonth;
    }

    /**
     * @param fiscalMonth the fiscalMonth to set
     */
    public void setFiscalMonth(int fiscalMonth) {
        this.fiscalMonth = fiscalMonth;
    }

    /**
     * @return the level
     */
    public int getLevel() {
        // The execution level is -1 until set.
        return level;
    }

    /**
     * @param level the level to set
     */
    public void setLevel(int level) {
        this.level = level;
    }

}
