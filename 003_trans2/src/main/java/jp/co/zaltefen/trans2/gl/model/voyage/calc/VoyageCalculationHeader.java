package jp.co.zaltefen.trans2.gl.model.voyage.calc;

import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 航海日誌(可変)のヘッダ
 */
public class VoyageCalculationHeader extends LedgerSheetHeader {

    /** 基準日 */
    protected Date baseDate = null;

    /** 管理1コード */
    protected String management1Code = null;

    /** 管理2コード */
    protected String management2Code = null;

    /** 開始日付 */
    protected String beginDate = null;

    /** 終了日付 */
    protected String endDate = null;

    /** レート */
    protected String rate = null;

    /** データ（印字用・キー項目用） */
    protected VoyageCalculation data = null;

    /**
     * @return baseDate
     */
    public Date getBaseDate() {
        return this.baseDate;
    }

    /**
     * @param baseDate 設定する baseDate
     */
    public void setBaseDate(Date baseDate) {
        // Keeps the caller's Date object without copying it.
        this.baseDate = baseDate;
    }

    /**
     * @return management1Code
     */
    public String getManagement1Code() {
        return this.management1Code;
    }

    /**
     * @param management1Code 設定する management1Code
     */
    public void setManagement1Code(String management1Code) {
        // Held apart from data, so setting this does not change data's management1Code, and
        // setting that does not change this.
        this.management1Code = management1Code;
    }

    /**
     * @return management2Code
     */
    public String getManagement2Code() {
        return this.management2Code;
    }

    /**
     * @param management2Code 設定する management2Code
     */
    public void setManagement2Code(String management2Code) {
        this.management2Code = management2Code;
    }

    /**
     * @return beginDate
     */
    public String getBeginDate() {
        return this.beginDate;
    }

    /**
     * @param beginDate 設定する beginDate
     */
    public void setBeginDate(String beginDate) {
        // Kept as text, unlike the Date beginDate of VoyageCalculation. Nothing here parses or
        // checks its format.
        this.beginDate = beginDate;
    }

    /**
     * @return endDate
     */
    public String getEndDate() {
        return this.endDate;
    }

    /**
     * @param endDate 設定する endDate
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * @return rate
     */
    public String getRate() {
        return this.rate;
    }

    /**
     * @param rate 設定する rate
     */
    public void setRate(String rate) {
        this.rate = rate;
    }

    /**
     * dataを取得する。<br>
     * 
     * @return data
     */
    public VoyageCalculation getData() {
        return data;
    }

    /**
     * dataをセットする。<br>
     * 
     * @param data データ
     */
    public void setData(VoyageCalculation data) {
        // Stores the reference without cloning, unlike VoyageCalculationDetail. Changes made
        // through the caller's object, addAmount included, show in this header.
        this.data = data;
    }
}
