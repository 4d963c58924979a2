/*
 * A transfer bean that carries two dates for the allocation calculation. Both fields start null,
 * and the class itself sets no defaults and checks nothing.
 */
package jp.co.zaltefen.trans2.gl.model.voyage.calc;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 配賦:初期化クラス
 */
public class VoyageInit extends TransferBase {

    /** 前回計上日 */
    protected Date lastOperateDay = null;

    /** 前回締日 */
    protected Date lastClosingDay = null;

    /**
     * @return lastOperateDay
     */
    public Date getLastOperateDay() {
        // This returns the stored Date object itself, not a copy, so a caller who changes it also
        // changes this bean's value.
        return lastOperateDay;
    }

    /**
     * @param lastOperateDay lastOperateDay
     */
    public void setLastOperateDay(Date lastOperateDay) {
        this.lastOperateDay = lastOperateDay;
    }

    /**
     * @return lastClosingDay
     */
    public Date getLastClosingDay() {
        return lastClosingDay;
    }

    /**
     * @param lastClosingDay lastClosingDay
     */
    public void setLastClosingDay(Date lastClosingDay) {
        this.lastClosingDay = lastClosingDay;
    }

}
