package jp.co.zaltefen.trans2.fa.report;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * ヘッダー情報クラス
 */
public class FA0120DepreciationScheduleReportHeader extends LedgerSheetHeader {

    /** タイトル */
    protected String title;

    /** 会社名 */
    protected String kaiName;

    /** 伝票日付範囲 */
    protected String denDate;

    /** 通貨コード */
    protected String keyCurrency;

    /** 出力単位名 */
    protected String ouputUnit;
    
    /** 帳簿番号 */
    protected String bookNo;

    /** 管理軸１項目名 */
    protected String knr1Caption;

    /** 管理軸２項目名 */
    protected String knr2Caption;

    /** 管理軸３項目名 */
    protected String knr3Caption;

    /** 管理軸１コード */
    protected String knr1Code;

    /** 管理軸１名称 */
    protected String knr1Name;

    /** 管理軸２コード */
    protected String knr2Code;

    /** 管理軸２名称 */
    protected String knr2Name;

    /** 管理軸３コード */
    protected String knr3Code;

    /** 管理軸３名称 */
    protected String knr3Name;

    /** 年度 */
    protected int nendo = 0;

    /**
     * コンストラクタ
     */
    public FA0120DepreciationScheduleReportHeader() {
    }

    /**
     * <p>
     * bookNoを取得します。
     * </p>
     * 
     * @return bookNo bookNo
     */
    public String getBookNo() {
        return bookNo;
    }

    /**
     * <p>
     * bookNoを設定します。
     * </p>
     * 
     * @param bookNo bookNo
     */
    public void setBookNo(String bookNo) {
        // getHeader passes the book number and book name joined by one space, so book 5 with a
        // null name is stored as "5 ".
        this.bookNo = bookNo;
    }
    
    /**
     * @return denDate
     */
    public String getDenDate() {
        return denDate;
    }

    /**
     * @param denDate denDate を設定
     */
    public void setDenDate(String denDate) {
        // Despite the range wording, getHeader sets only the year-month of the search start date
        // here.
        this.denDate = denDate;
    }

    /**
     * @return kaiName
     */
    public String getKaiName() {
        return kaiName;
    }

    /**
     * @param kaiName kaiName を設定
     */
    public void setKaiName(String kaiName) {
        this.kaiName = kaiName;
    }

    /**
     * @return keyCurrency
     */
    public String getKeyCurrency() {
        return keyCurrency;
    }

    /**
     * @param keyCurrency keyCurrency を設定
     */
    public void setKeyCurrency(String keyCurrency) {
        // Holds the functional currency code, not the key currency, when the search asks for a
        // currency type other than KEY.
        this.keyCurrency = keyCurrency;
    }

    /**
     * @return knr1Caption
     */
    public String getKnr1Caption() {
        return knr1Caption;
    }

    /**
     * @param knr1Caption knr1Caption を設定
     */
    public void setKnr1Caption(String knr1Caption) {
        // The knr1 caption, code and name stay null when axis 1 is NONE in the search condition;
        // axes 2 and 3 follow the same rule.
        this.knr1Caption = knr1Caption;
    }

    /**
     * @return knr1Code
     */
    public String getKnr1Code() {
        return knr1Code;
    }

    /**
     * @param knr1Code knr1Code を設定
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
     * @param knr1Name knr1Name を設定
     */
    public void setKnr1Name(String knr1Name) {
        this.knr1Name = knr1Name;
    }

    /**
     * @return knr2Caption
     */
    public String getKnr2Caption() {
        return knr2Caption;
    }

    /**
     * @param knr2Caption knr2Caption を設定
     */
    public void setKnr2Caption(String knr2Caption) {
        this.knr2Caption = knr2Caption;
    }

    /**
     * @return knr2Code
     */
    public String getKnr2Code() {
        return knr2Code;
    }

    /**
     * @param knr2Code knr2Code を設定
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
     * @param knr2Name knr2Name を設定
     */
    public void setKnr2Name(String knr2Name) {
        this.knr2Name = knr2Name;
    }

    /**
     * @return knr3Caption
     */
    public String getKnr3Caption() {
        return knr3Caption;
    }

    /**
     * @param knr3Caption knr3Caption を設定
     */
    public void setKnr3Caption(String knr3Caption) {
        this.knr3Caption = knr3Caption;
    }

    /**
     * @return knr3Code
     */
    public String getKnr3Code() {
        return knr3Code;
    }

    /**
     * @param knr3Code knr3Code を設定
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
     * @param knr3Name knr3Name を設定
     */
    public void setKnr3Name(String knr3Name) {
        this.knr3Name = knr3Name;
    }

    /**
     * @return ouputUnit
     */
    public String getOuputUnit() {
        return ouputUnit;
    }

    /**
     * @param ouputUnit ouputUnit を設定
     */
    public void setOuputUnit(String ouputUnit) {
        // Holds the word looked up from the search's output type character, already in the report
        // language.
        this.ouputUnit = ouputUnit;
    }

    /**
     * @return title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title 設定する title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * <p>
     * nendoを取得します。
     * </p>
     * 
     * @return nendo nendo
     */
    public int getNendo() {
        return nendo;
    }

    /**
     * <p>
     * nendoを設定します。
     * </p>
     * 
     * @param nendo nendo
     */
    public void setNendo(int nendo) {
        // Stays 0 until set; getHeader always sets the fiscal year derived from the search start
        // date and company code.
        this.nendo = nendo;
    }
}
