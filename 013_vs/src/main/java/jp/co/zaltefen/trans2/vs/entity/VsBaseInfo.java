/*
 * Holds the attributes a security's books share, and converts them to and from VsBaseDtl.
 * getBaseDtl and setBaseDtlInfo map the same thirteen values in opposite directions, with vsID
 * paired to VsBaseDtl's code and tradeCurrency to its currency. The setters store whatever
 * references they are given, so a category, customer, department or currency object may be shared
 * with the VsBaseDtl it came from. VsBook reads the category and trade currency held here for its
 * tax settings and currency conversion.
 */
package jp.co.zaltefen.trans2.vs.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.vs.difine.TermDivision;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory;
import jp.co.zaltefen.trans2.vs.model.securities.VsBaseDtl;

public class VsBaseInfo extends TransferBase {

    /**
     * Plain string; no format or emptiness check is made on it here.
     */
    protected String companyCode;

    /**
     * Exchanged with VsBaseDtl under the name code, not vsID.
     */
    protected String vsID;

    protected String name;

    /**
     * Starts as a fresh category so the per-book tax lookups in VsBook have an object to call even
     * before setBaseDtlInfo runs.
     */
    protected SecuritiesCategory securitiesKind = new SecuritiesCategory();


    /**
     * Brokerage company held as a Customer; starts as an empty instance, not null.
     */
    protected Customer brokerageCompany = new Customer();

    protected Department department = new Department();

    /**
     * Starts as an empty Currency; VsBook takes its rate power when reconverting unsettled trades.
     */
    protected Currency tradeCurrency = new Currency();

    /**
     * Unlike the object fields above, it has no default and stays null until set.
     */
    protected TermDivision termDivision;

    /**
     * Null until set; nothing here checks it against trade dates.
     */
    protected Date redemptionDate;

    protected String remarks_1;

    protected String remarks_2;

    protected String remarks_3;

    protected String remarks_4;


    /**
     * Builds a new VsBaseDtl on each call and fills it from the getters, so the object fields end
     * up referring to the same instances this object holds.
     */
    public VsBaseDtl getBaseDtl() {
        VsBaseDtl baseDtl = new VsBaseDtl();
        baseDtl.setCompanyCode(this.getCompanyCode());
        baseDtl.setCode(this.getVsID());
        baseDtl.setName(this.getName());
        baseDtl.setSecuritiesKind(this.getSecuritiesKind());
        baseDtl.setBrokerageCompany(this.getBrokerageCompany());
        baseDtl.setDepartment(this.getDepartment());
        baseDtl.setCurrency(this.getTradeCurrency());
        baseDtl.setTermDivision(this.getTermDivision());
        baseDtl.setRedemptionDate(this.getRedemptionDate());
        baseDtl.setRemarks_1(this.getRemarks_1());
        baseDtl.setRemarks_2(this.getRemarks_2());
        baseDtl.setRemarks_3(this.getRemarks_3());
        baseDtl.setRemarks_4(this.getRemarks_4());

        return baseDtl;
    }

    /**
     * Overwrites all thirteen values, including with null when the source has none; the defaults
     * given at field declaration are then lost.
     */
    public void setBaseDtlInfo(VsBaseDtl baseDtlParm) {
        this.setCompanyCode(baseDtlParm.getCompanyCode());
        this.setVsID(baseDtlParm.getCode());
        this.setName(baseDtlParm.getName());
        this.setSecuritiesKind(baseDtlParm.getSecuritiesKind());
        this.setBrokerageCompany(baseDtlParm.getBrokerageCompany());
        this.setDepartment(baseDtlParm.getDepartment());
        this.setTradeCurrency(baseDtlParm.getCurrency());
        this.setTermDivision(baseDtlParm.getTermDivision());
        this.setRedemptionDate(baseDtlParm.getRedemptionDate());
        this.setRemarks_1(baseDtlParm.getRemarks_1());
        this.setRemarks_2(baseDtlParm.getRemarks_2());
        this.setRemarks_3(baseDtlParm.getRemarks_3());
        this.setRemarks_4(baseDtlParm.getRemarks_4());
    }

    /**
     * First of four free-text remark slots, each copied one to one with VsBaseDtl's remarks of the
     * same number.
     */
    public String getRemarks_1() {
        return remarks_1;
    }

    /**
     * @param remarks パラメータ remarks
     */
    public void setRemarks_1(String remarks) {
        // Assigns as given; no trimming or length check.
        remarks_1 = remarks;
    }

    /**
     * @return remarks_2
     */
    public String getRemarks_2() {
        return remarks_2;
    }

    /**
     * @param remarks パラメータ remarks
     */
    public void setRemarks_2(String remarks) {
        remarks_2 = remarks;
    }

    /**
     * @return remarks_3
     */
    public String getRemarks_3() {
        return remarks_3;
    }

    /**
     * @param remarks パラメータ remarks
     */
    public void setRemarks_3(String remarks) {
        remarks_3 = remarks;
    }

    /**
     * @return remarks_4
     */
    public String getRemarks_4() {
        return remarks_4;
    }

    /**
     * @param remarks パラメータ remarks
     */
    public void setRemarks_4(String remarks) {
        remarks_4 = remarks;
    }

    /**
     * 証券会社を取得します
     *
     * @return brokerageCompany
     */
    public Customer getBrokerageCompany() {
        return brokerageCompany;
    }

    /**
     * 証券会社を設定します
     *
     * @param brokerageCompany パラメータ brokerageCompany
     */
    public void setBrokerageCompany(Customer brokerageCompany) {
        // Replaces the reference outright; books sharing this VsBaseInfo see the change at once.
        this.brokerageCompany = brokerageCompany;
    }

    /**
     * 会社コードを取得します。
     *
     * @return companyCode 会社コード
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * 会社コードを設定します。
     *
     * @param companyCode 会社コード
     */
    public void setCompanyCode(String companyCode) {
        // The value is stored unchanged and is passed on as is by getBaseDtl.
        this.companyCode = companyCode;
    }

    /**
     * 部門を取得します。
     *
     * @return department 部門
     */
    public Department getDepartment() {
        return department;
    }

    /**
     * 部門を設定します。
     *
     * @param department 部門
     */
    public void setDepartment(Department department) {
        // Stored by reference; a null here is also copied out by getBaseDtl.
        this.department = department;
    }

    /**
     * 有価証券名称を取得します。
     *
     * @return name 有価証券名称
     */
    public String getName() {
        return name;
    }

    /**
     * 有価証券名称を設定します。
     *
     * @param name 有価証券名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 償還期限を取得します。
     *
     * @return redemptionDate 償還期限
     */
    public Date getRedemptionDate() {
        return redemptionDate;
    }

    /**
     * 償還期限を設定します。
     *
     * @param redemptionDate 償還期限
     */
    public void setRedemptionDate(Date redemptionDate) {
        // Accepts null, which setBaseDtlInfo passes through when the source has no date.
        this.redemptionDate = redemptionDate;
    }

    /**
     * 有価証券の種類を取得します。
     *
     * @return securitiesKind 有価証券の種類
     */
    public SecuritiesCategory getSecuritiesKind() {
        return securitiesKind;
    }

    /**
     * 有価証券の種類を設定します。
     *
     * @param securitiesKind 有価証券の種類
     */
    public void setSecuritiesKind(SecuritiesCategory securitiesKind) {
        // VsBook asks this category for tax effect, tax rate and valuation type keyed by book
        // number, so replacing it changes those answers for every book sharing this object.
        this.securitiesKind = securitiesKind;
    }

    /**
     * 期間区分を取得します。
     *
     * @return termDivision 期間区分
     */
    public TermDivision getTermDivision() {
        return termDivision;
    }

    /**
     * 期間区分を設定します。
     *
     * @param termDivision 期間区分
     */
    public void setTermDivision(TermDivision termDivision) {
        // Enum-typed value passed through to VsBaseDtl unchanged.
        this.termDivision = termDivision;
    }

    /**
     * 取引通貨を取得します。
     *
     * @return tradeCurrency 取引通貨
     */
    public Currency getTradeCurrency() {
        return tradeCurrency;
    }

    /**
     * 取引通貨を設定します。
     *
     * @param tradeCurrency 取引通貨
     */
    public void setTradeCurrency(Currency tradeCurrency) {
        // If this is null, VsBook's key-currency conversion for unsettled trades yields zero
        // instead of converting.
        this.tradeCurrency = tradeCurrency;
    }

    /**
     * 有価証券IDを取得します。
     *
     * @return vsID 有価証券ID
     */
    public String getVsID() {
        return vsID;
    }

    /**
     * 有価証券IDを設定します。
     *
     * @param vsID 有価証券ID
     */
    public void setVsID(String vsID) {
        // Read back by getBaseDtl and written to VsBaseDtl's code.
        this.vsID = vsID;
    }
}
