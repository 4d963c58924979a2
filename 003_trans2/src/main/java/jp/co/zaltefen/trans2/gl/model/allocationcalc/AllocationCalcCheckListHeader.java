/*
 * Extends the ledger sheet header with the allocation year-month date and the level of the
 * allocation results. sihaDate starts null and haihuLevel starts at -1.
 */
package jp.co.zaltefen.trans2.gl.model.allocationcalc;

import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 配賦計算リストのヘッダ部
 */
public class AllocationCalcCheckListHeader extends LedgerSheetHeader {

    /** 配賦年月 */
    protected Date sihaDate;

    /** 配賦実行結果の階層 */
    protected int haihuLevel = -1;

    /**
     * @return sihaDate
     */
    public Date getSihaDate() {
        return sihaDate;
    }

    /**
     * @param sihaDate セットする sihaDate
     */
    public void setSihaDate(Date sihaDate) {
        this.sihaDate = sihaDate;
    }

    /**
     * @return haihuLevel
     */
    public int getHaihuLevel() {
        return haihuLevel;
    }

    /**
     * @param haihuLevel セットする haihuLevel
     */
    public void setHaihuLevel(int haihuLevel) {
        // Since -1 is the initial value, an unset level cannot be told apart from one explicitly
        // set to -1.
        this.haihuLevel = haihuLevel;
    }

}
