package jp.co.zaltefen.trans2.tc.model.settlement;

import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetFooter;

/**
 * 清算書 フッダ 管理的なエンティティ
 */
public class StatementOfAccountFooter extends LedgerSheetFooter implements Cloneable {
    /**
     * 通貨コード
     */
    protected String currencyCode = null;

    /**
     * 小数点桁数
     */
    protected int digits = -1;

    /**
     * 銀行名
     */
    protected String bankName = null;

    /**
     * 支店名
     */
    protected String sitenName = null;

    /**
     * 支店名住所
     */
    protected String bankSitenAdress = null;

    /**
     * Swift Code
     */
    protected String swiftCode = null;

    /**
     * Account NO
     */
    protected String bankAccountNo = null;

    /**
     * 支払期限
     */
    protected Date dueDate = null;

    /**
     * @return bankName 銀行名
     */
    public String getBankName() {
        // Every String field starts as null and stays null until its setter is called; no getter
        // here substitutes a default.
        return bankName;
    }

    /**
     * @param bankName
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * @return sitenName 支店名
     */
    public String getSitenName() {
        return sitenName;
    }

    /**
     * @param sitenName
     */
    public void setSitenName(String sitenName) {
        this.sitenName = sitenName;
    }

    /**
     * @return bankSitenAdress 支店名住所
     */
    public String getBankSitenAdress() {
        return bankSitenAdress;
    }

    /**
     * @param bankSitenAdress
     */
    public void setBankSitenAdress(String bankSitenAdress) {
        this.bankSitenAdress = bankSitenAdress;
    }

    /**
     * @return swiftCode Swift Code
     */
    public String getSwiftCode() {
        return swiftCode;
    }

    /**
     * @param swiftCode
     */
    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

    /**
     * @return bankAccountNo AccountNO
     */
    public String getBankAccountNo() {
        return bankAccountNo;
    }

    /**
     * @param bankAccountNo
     */
    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    /**
     * @return dueDate
     */
    public Date getDueDate() {
        return dueDate;
    }

    /**
     * @param dueDate
     */
    public void setDueDate(Date dueDate) {
        // Keeps the caller's Date instance as is, so later changes to that Date also show up
        // through getDueDate.
        this.dueDate = dueDate;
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
     * @return digits
     */
    public int getDigits() {
        // Returns -1 until setDigits is called, so callers can tell an unset digit count apart
        // from a real count of 0.
        return digits;
    }

    /**
     * @param digits
     */
    public void setDigits(int digits) {
        this.digits = digits;
    }

}
