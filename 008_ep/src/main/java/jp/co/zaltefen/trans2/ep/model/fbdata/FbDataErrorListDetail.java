package jp.co.zaltefen.trans2.ep.model.fbdata;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * FBデーターエラーリスト
 */
public class FbDataErrorListDetail extends LedgerSheetDetail {

    /** 社員コード */
    protected String employeeCode;

    /** 社員名 */
    protected String employeeName;

    /** 振込元銀行口座コード */
    protected String furiCbkCode;

    /** 振込先銀行コード */
    protected String empFuriBnkCode;

    /** 振込先支店コード */
    protected String empFuriStnCode;

    /** 口座種別 */
    protected String empKozaKbn;

    /** 口座番号 */
    protected String empYknNo;

    /** 口座カナ */
    protected String empYknKana;

    /** 振込金額 */
    protected String furiKin;

    /**
     * @return 社員コード
     */
    public String getEmployeeCode() {
        // When FbDataErrorListToBookConverterImpl fills this detail, each field holds the error
        // data's own text, or "OK" where that text was null or empty.
        return employeeCode;
    }

    /**
     * @param employeeCode 設定する 社員コード
     */
    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    /**
     * @return 社員名
     */
    public String getEmployeeName() {
        return employeeName;
    }

    /**
     * @param employeeName 設定する 社員名
     */
    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * @return 振込元銀行口座コード
     */
    public String getFuriCbkCode() {
        // All fields start null, so a detail built without the converter holds null rather than
        // "OK" for unset items.
        return furiCbkCode;
    }

    /**
     * @param furiCbkCode 設定する 振込元銀行口座コード
     */
    public void setFuriCbkCode(String furiCbkCode) {
        this.furiCbkCode = furiCbkCode;
    }

    /**
     * @return 振込先銀行コード
     */
    public String getEmpFuriBnkCode() {
        return empFuriBnkCode;
    }

    /**
     * @param empFuriBnkCode 設定する 振込先銀行コード
     */
    public void setEmpFuriBnkCode(String empFuriBnkCode) {
        this.empFuriBnkCode = empFuriBnkCode;
    }

    /**
     * @return 振込先支店コード
     */
    public String getEmpFuriStnCode() {
        return empFuriStnCode;
    }

    /**
     * @param empFuriStnCode 設定する 振込先支店コード
     */
    public void setEmpFuriStnCode(String empFuriStnCode) {
        this.empFuriStnCode = empFuriStnCode;
    }

    /**
     * @return 口座種別
     */
    public String getEmpKozaKbn() {
        return empKozaKbn;
    }

    /**
     * @param empKozaKbn 設定する 口座種別
     */
    public void setEmpKozaKbn(String empKozaKbn) {
        this.empKozaKbn = empKozaKbn;
    }

    /**
     * @return 口座番号
     */
    public String getEmpYknNo() {
        return empYknNo;
    }

    /**
     * @param empYknNo 設定する 口座番号
     */
    public void setEmpYknNo(String empYknNo) {
        this.empYknNo = empYknNo;
    }

    /**
     * @return 口座カナ
     */
    public String getEmpYknKana() {
        return empYknKana;
    }

    /**
     * @param empYknKana 設定する 口座カナ
     */
    public void setEmpYknKana(String empYknKana) {
        this.empYknKana = empYknKana;
    }

    /**
     * @return 振込金額
     */
    public String getFuriKin() {
        // The amount is kept as a String, not a number, because the converter may store "OK" in it
        // instead of a figure.
        return furiKin;
    }

    /**
     * @param furiKin 設定する 振込金額
     */
    public void setFuriKin(String furiKin) {
        this.furiKin = furiKin;
    }
}
