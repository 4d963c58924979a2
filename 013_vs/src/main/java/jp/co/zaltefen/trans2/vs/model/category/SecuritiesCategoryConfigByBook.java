/*
 * Carries the per-book settings of one security kind: company code, kind code, book number, ledger
 * name, valuation type, tax effect type and tax rate. SecuritiesCategoryDaoImpl.mapping builds one
 * of these for each book row of a kind and stores it in that kind's book configuration keyed by
 * book number. SecuritiesCategoryConfigByBookDaoImpl writes the same values back to
 * VS_KIND_BOOK_MST.
 */
package jp.co.zaltefen.trans2.vs.model.category;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.vs.difine.MarketValueAccountingDivision;
import jp.co.zaltefen.trans2.vs.difine.TaxEffect;

/**
 * 証券種類設定
 */
public class SecuritiesCategoryConfigByBook extends TransferBase {

    /** 会社コード */
    protected String companyCode = "";

    /** 証券種類コード */
    protected String code = "";

    /** 帳簿番号 */
    protected int bookNo;

    /** 台帳名 */
    protected String ledgerName;

    /** 評価損益区分 */
    protected MarketValueAccountingDivision valuatedType;

    /** 課税分配金（支払利息）のB/S計上区分 */
    protected TaxEffect taxEffect;

    /** 課税分配金（支払利息）の負債率（％） */
    protected BigDecimal taxRate = BigDecimal.ZERO;

    /**
     * コンストラクタ
     *
     */
    public SecuritiesCategoryConfigByBook(SecuritiesCategory category, int bookNo) {
        // The category must not be null. Its company code and kind code are copied at
        // construction, so renaming the category later does not change this object.
        this.companyCode = category.getCompanyCode();
        this.code = category.getCode();
        this.bookNo = bookNo;
    }

    /**
     * @return 課税分配金（支払利息）のB/S計上区分
     */
    public TaxEffect getTaxEffect() {
        // Null until set; the DAO's entry and modify read its value directly, so it must be set
        // before either is called.
        return taxEffect;
    }

    /**
     * @param taxEffect 課税分配金（支払利息）のB/S計上区分
     */
    public void setTaxEffect(TaxEffect taxEffect) {
        this.taxEffect = taxEffect;
    }

    /**
     * @return 課税分配金（支払利息）の負債率（％）
     */
    public BigDecimal getTaxRate() {
        // Defaults to ZERO, but mapping overwrites it with getBigDecimal, which gives null when
        // the joined column is NULL.
        return taxRate;
    }

    /**
     * @param taxRate 課税分配金（支払利息）の負債率（％）
     */
    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * @return 評価損益区分
     */
    public MarketValueAccountingDivision getValuatedType() {
        // Null until set; entry and modify dereference it just like taxEffect.
        return valuatedType;
    }

    /**
     * @param valuatedType 評価損益区分
     */
    public void setValuatedType(MarketValueAccountingDivision valuatedType) {
        this.valuatedType = valuatedType;
    }

    /**
     * @return bookNo
     */
    public int getBookNo() {
        return bookNo;
    }

    /**
     * @param bookNo セットする bookNo
     */
    public void setBookNo(int bookNo) {
        this.bookNo = bookNo;
    }

    /**
     * @return code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code セットする code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode セットする companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @param ledgerName セットする ledgerName
     */
    public void setLedgerName(String ledgerName) {
        // The ledger name is filled from BOOK_NAME when reading but is never written by the config
        // DAO.
        this.ledgerName = ledgerName;
    }

    /**
     * @return ledgerName
     */
    public String getLedgerName() {
        return ledgerName;
    }
}
