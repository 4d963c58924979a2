/*
 * Holds the mutable criteria for a balance sheet query, which BalanceSheetManagerImpl passes to
 * the BalanceSheetGetter. It carries the company and date range, the item organization and level,
 * management angle filters, posting-state flags, currency options and a row count. It has no item
 * range, optional item list or outputByAitekmk flag. Department output and basic output share one
 * field, so setting either replaces the other.
 */
package jp.co.zaltefen.trans2.gl.model.bs;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.model.BasicOutputCondition;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.model.item.ItemOrganization;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

public class BalanceSheetGetterCondition extends TransferBase {

    protected Company company = null;

    /**
     * Both dates are stored unchecked: either may be null and nothing here enforces their order.
     */
    protected Date dateFrom = null;

    protected Date dateTo = null;

    /**
     * One shared slot backs both setOutputCondition and setDepartmentOutputCondition; the last
     * call wins for both getters.
     */
    protected BasicOutputCondition outputCondition = null;

    protected ItemOrganization itemOrganization = null;

    /**
     * Starts at ItemLevel.ITEM, so an unset level still reaches the getter.
     */
    protected ItemLevel itemLevel = ItemLevel.ITEM;

    /**
     * The list is kept by reference, so later changes by the caller show through.
     */
    protected List<ManagementAngleSearchCondition> managementAngleSearchConditions = null;

    protected boolean entry = false;

    protected boolean approve = false;

    /**
     * Defaults to 0 and accepts any int; no range is enforced.
     */
    protected int settlementStage = 0;

    protected Currency currency = null;

    protected boolean byCurrency = false;

    protected AccountBook accountBook = null;

    protected CurrencyType currencyType = null;

    /**
     * Defaults to 32 and accepts any int without a bounds check.
     */
    protected int pageRowNo = 32;

    public AccountBook getAccountBook() {
        return accountBook;
    }

    public void setAccountBook(AccountBook accountBook) {
        this.accountBook = accountBook;
    }

    public boolean isApprove() {
        return approve;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public boolean isByCurrency() {
        return byCurrency;
    }

    public void setByCurrency(boolean byCurrency) {
        this.byCurrency = byCurrency;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public CurrencyType getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(CurrencyType currencyType) {
        this.currencyType = currencyType;
    }

    public Date getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
    }

    public Date getDateTo() {
        return dateTo;
    }

    public void setDateTo(Date dateTo) {
        this.dateTo = dateTo;
    }

    public DepartmentOutputCondition getDepartmentOutputCondition() {
        // Returns the slot only when it holds a DepartmentOutputCondition. After
        // setOutputCondition with a plain BasicOutputCondition, this returns null while
        // getOutputCondition still returns the object.
        if (outputCondition != null && outputCondition instanceof DepartmentOutputCondition) {
            return (DepartmentOutputCondition) outputCondition;
        }
        return null;
    }

    public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
        // Replaces whatever setOutputCondition stored; null clears the slot for both getters.
        this.outputCondition = departmentOutputCondition;
    }

    public BasicOutputCondition getOutputCondition() {
        return outputCondition;
    }

    public void setOutputCondition(BasicOutputCondition outputCondition) {
        this.outputCondition = outputCondition;
    }

    public boolean isEntry() {
        return entry;
    }

    public void setEntry(boolean entry) {
        this.entry = entry;
    }

    public ItemLevel getItemLevel() {
        return itemLevel;
    }

    public void setItemLevel(ItemLevel itemLevel) {
        this.itemLevel = itemLevel;
    }

    public ItemOrganization getItemOrganization() {
        return itemOrganization;
    }

    public void setItemOrganization(ItemOrganization itemOrganization) {
        this.itemOrganization = itemOrganization;
    }

    public List<ManagementAngleSearchCondition> getManagementAngleSearchConditions() {
        return managementAngleSearchConditions;
    }

    public void setManagementAngleSearchConditions(
            List<ManagementAngleSearchCondition> managementAngleSearchConditions) {
        this.managementAngleSearchConditions = managementAngleSearchConditions;
    }

    public int getPageRowNo() {
        return pageRowNo;
    }

    public void setPageRowNo(int pageRowNo) {
        this.pageRowNo = pageRowNo;
    }

    public int getSettlementStage() {
        return settlementStage;
    }

    public void setSettlementStage(int settlementStage) {
        this.settlementStage = settlementStage;
    }

}
