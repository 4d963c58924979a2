package jp.co.zaltefen.trans2.tc.model.ledger;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 台帳付加情報追加ヘッド画面（TC0020）Headerオブジェクト
 */
public class LedgerOutPutHeader extends LedgerSheetHeader {

    /** 勘定 */
    protected String charCode;

    /** Calculate */
    protected String calculate;

    /** (勘定体系名) */
    protected String chartName;

    /** 船 */
    protected String vessel;

    /** (船名) */
    protected String vesselName;

    /** 伝票日付-F */
    protected String slipDateFrom;

    /** 伝票日付-T */
    protected String slipDateTo;

    /**
     * 勘定を取得します。
     * 
     * @return charCode
     */
    public String getCharCode() {
        // All fields of this header are Strings and are null until set.
        return charCode;
    }

    /**
     * 勘定を設定します。
     * 
     * @param charCode
     */
    public void setCharCode(String charCode) {
        this.charCode = charCode;
    }

    /**
     * Calculateを取得します。
     * 
     * @return calculate
     */
    public String getCalculate() {
        // calculate is held as a String here, while LedgerOutPutGetterCondition keeps it as an
        // int.
        return calculate;
    }

    /**
     * Calculateを設定します。
     * 
     * @param calculate
     */
    public void setCalculate(String calculate) {
        this.calculate = calculate;
    }

    /**
     * (勘定体系名)を取得します。
     * 
     * @return chartName
     */
    public String getChartName() {
        return chartName;
    }

    /**
     * (勘定体系名)を設定します。
     * 
     * @param chartName
     */
    public void setChartName(String chartName) {
        this.chartName = chartName;
    }

    /**
     * 船を取得します。
     * 
     * @return vessel
     */
    public String getVessel() {
        return vessel;
    }

    /**
     * 船を設定します。
     * 
     * @param vessel
     */
    public void setVessel(String vessel) {
        this.vessel = vessel;
    }

    /**
     * (船名)を取得します。
     * 
     * @return vesselName
     */
    public String getVesselName() {
        return vesselName;
    }

    /**
     * (船名)を設定します。
     * 
     * @param vesselName
     */
    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    /**
     * 伝票日付-Fを取得します。
     * 
     * @return slipDateF
     */
    public String getSlipDateFrom() {
        // The slip date is stored as text, so any date formatting has to happen before it is set.
        return slipDateFrom;
    }

    /**
     * 伝票日付-Fを設定します。
     * 
     * @param slipDateF
     */
    public void setSlipDateFrom(String slipDateF) {
        // The parameter name slipDateF differs from the field name, but both refer to the from
        // date.
        this.slipDateFrom = slipDateF;
    }

    /**
     * 伝票日付-Tを取得します。
     * 
     * @return slipDateT
     */
    public String getSlipDateTo() {
        return slipDateTo;
    }

    /**
     * 伝票日付-Tを設定します。
     * 
     * @param slipDateT
     */
    public void setSlipDateTo(String slipDateT) {
        // The parameter name slipDateT differs from the field name, but both refer to the to date.
        this.slipDateTo = slipDateT;
    }

}
