package jp.co.zaltefen.trans2.gl.model.taxLedger;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 消費税仕訳帳 出力情報取得条件
 */
public class TaxAccountLedgerGetterCondition extends TransferBase {

    /**
     * 会社
     */
    protected Company company = null;

    /**
     * 対象年月 FROM
     */
    protected Date dateFrom = null;

    /**
     * 対象年月 TO
     */
    protected Date dateTo = null;

    /**
     * true:登録
     */
    protected boolean entry = false;

    /**
     * true:承認
     */
    protected boolean approve = false;

    /**
     * 帳簿
     */
    protected AccountBook accountBook = null;

    /**
     * 通貨区分
     */
    protected CurrencyType currencyType = null;

    /**
     * 1ページに表示する行数
     */
    protected int pageRowNo = 30;

    /**
     * 該当する取引がない場合は表示しない
     */
    protected boolean removeNoDataTerm = true;

    /**
     * 通貨名
     */
    protected String curName = "";

    /**
     * 通貨名取得
     * 
     * @return 通貨名
     */
    public String getCurName() {
        // Starts as an empty string rather than null, but the setter accepts null.
        return curName;
    }

    /**
     * 通貨名設定
     * 
     * @param curName  通貨名
     */
    public void setCurName(String curName) {
        this.curName = curName;
    }

    /**
     * 該当取引なしは表示しないフラグ
     * 
     * @return removeNoDataTerm
     */
    public boolean isRemoveNoDataTerm() {
        // Defaults to true, so periods without any transactions are left out unless this is turned
        // off.
        return removeNoDataTerm;
    }

    /**
     * 該当取引なしは表示しないフラグ設定
     * 
     * @param removeNoDataTerm
     */
    public void setRemoveNoDataTerm(boolean removeNoDataTerm) {
        this.removeNoDataTerm = removeNoDataTerm;
    }

    /**
     * @return 帳簿
     */
    public AccountBook getAccountBook() {
        // Starts null, as do company and currencyType; nothing here supplies a default.
        return accountBook;
    }

    /**
     * @param accountBook 帳簿
     */
    public void setAccountBook(AccountBook accountBook) {
        this.accountBook = accountBook;
    }

    /**
     * @return 承認
     */
    public boolean isApprove() {
        return approve;
    }

    /**
     * @param approve 承認
     */
    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    /**
     * @return 会社
     */
    public Company getCompany() {
        return company;
    }

    /**
     * @param company 会社
     */
    public void setCompany(Company company) {
        this.company = company;
    }

    /**
     * @return currencyType
     */
    public CurrencyType getCurrencyType() {
        return currencyType;
    }

    /**
     * @param currencyType currencyType
     */
    public void setCurrencyType(CurrencyType currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * @return dateFrom
     */
    public Date getDateFrom() {
        // Both dates start null, and nothing here checks that dateFrom is not after dateTo.
        return dateFrom;
    }

    /**
     * @param dateFrom dateFrom
     */
    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    /**
     * @return dateTo
     */
    public Date getDateTo() {
        return dateTo;
    }

    /**
     * @param dateTo dateTo
     */
    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    /**
     * @return true:登録
     */
    public boolean isEntry() {
        return entry;
    }

    /**
     * @param entry true:登録
     */
    public void setEntry(boolean entry) {
        this.entry = entry;
    }

    /**
     * @return 1ページに表示する行数
     */
    public int getPageRowNo() {
        // Defaults to 30 rows; the setter does not reject zero or negative values.
        return pageRowNo;
    }

    /**
     * @param pageRowNo 1ページに表示する行数
     */
    public void setPageRowNo(int pageRowNo) {
        this.pageRowNo = pageRowNo;
    }

}
