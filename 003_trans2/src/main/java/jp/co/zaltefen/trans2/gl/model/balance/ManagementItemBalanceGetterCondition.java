/*
 * Holds the mutable criteria for a management item balance query, which
 * ManagementItemBalanceManagerImpl passes unchanged to the getter that builds the book. It carries
 * the company and date range, the item level and range, the management angle filters, the
 * posting-state flags, the currency options and a row count. Every field is set through a plain
 * setter and read back as stored. Department output and basic output share a single slot, so
 * setting either one replaces the other. The only method that does more than return or store a
 * field is getDepartmentOutputCondition.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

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
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemOrganization;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;

public class ManagementItemBalanceGetterCondition extends TransferBase {

    protected Company company = null;

    /**
     * dateFrom and dateTo are stored as given: nothing here checks that both are set or that
     * dateFrom comes first, so the code reading them must cope with null or reversed dates.
     */
    protected Date dateFrom = null;

    protected Date dateTo = null;

    /**
     * A single slot serves both setOutputCondition and setDepartmentOutputCondition, so whichever
     * setter runs last decides what both getters see.
     */
    protected BasicOutputCondition outputCondition = null;

    /**
     * Starts at ItemLevel.ITEM rather than null, so a caller that never sets a level still passes
     * one on.
     */
    protected ItemLevel itemLevel = ItemLevel.ITEM;

    protected ItemOrganization itemOrganization = null;

    /**
     * itemFrom and itemTo bound an item range, with no ordering or null check here.
     */
    protected Item itemFrom = null;

    protected Item itemTo = null;

    /**
     * The list reference is stored as given, so later changes the caller makes to that list are
     * seen through this condition.
     */
    protected List<Item> optionalItems = null;

    protected List<ManagementAngleSearchCondition> managementAngleSearchConditions = null;

    protected boolean entry = false;

    protected boolean approve = false;

    /**
     * Defaults to 0 and accepts any int; no range is enforced here.
     */
    protected int settlementStage = 0;

    protected Currency currency = null;

    protected boolean byCurrency = false;

    protected AccountBook accountBook = null;

    protected CurrencyType currencyType = null;

    protected boolean outputByAitekmk = false;

    /**
     * Defaults to 32 and accepts any int, including zero or negative values.
     */
    protected int pageRowNo = 32;

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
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
        // Returns the shared slot only when it holds a DepartmentOutputCondition. For example,
        // after setOutputCondition with a plain BasicOutputCondition, this returns null while
        // getOutputCondition returns the object.
        if (outputCondition != null && outputCondition instanceof DepartmentOutputCondition) {
            return (DepartmentOutputCondition) outputCondition;
        }
        return null;
    }

    public void setDepartmentOutputCondition(DepartmentOutputCondition departmentOutputCondition) {
        // Overwrites anything stored by setOutputCondition. Passing null clears the slot for both
        // getters.
        this.outputCondition = departmentOutputCondition;
    }

    public BasicOutputCondition getOutputCondition() {
        return outputCondition;
    }

    public void setOutputCondition(BasicOutputCondition outputCondition) {
        this.outputCondition = outputCondition;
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

    public Item getItemFrom() {
        return itemFrom;
    }

    public void setItemFrom(Item itemFrom) {
        this.itemFrom = itemFrom;
    }

    public Item getItemTo() {
        return itemTo;
    }

    public void setItemTo(Item itemTo) {
        this.itemTo = itemTo;
    }

    public List<Item> getOptionalItems() {
        return optionalItems;
    }

    public void setOptionalItems(List<Item> optionalItems) {
        this.optionalItems = optionalItems;
    }

    public boolean isEntry() {
        return entry;
    }

    public void setEntry(boolean entry) {
        this.entry = entry;
    }

    public boolean isApprove() {
        return approve;
    }

    public void setApprove(boolean approve) {
        this.approve = approve;
    }

    public int getSettlementStage() {
        return settlementStage;
    }

    public void setSettlementStage(int settlementStage) {
        this.settlementStage = settlementStage;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public AccountBook getAccountBook() {
        return accountBook;
    }

    public void setAccountBook(AccountBook accountBook) {
        this.accountBook = accountBook;
    }

    public CurrencyType getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(CurrencyType currencyType) {
        this.currencyType = currencyType;
    }

    public int getPageRowNo() {
        return pageRowNo;
    }

    public void setPageRowNo(int pageRowNo) {
        this.pageRowNo = pageRowNo;
    }

    public List<ManagementAngleSearchCondition> getManagementAngleSearchConditions() {
        return managementAngleSearchConditions;
    }

    public void setManagementAngleSearchConditions(
            List<ManagementAngleSearchCondition> managementAngleSearchConditions) {
        this.managementAngleSearchConditions = managementAngleSearchConditions;
    }

    public boolean isByCurrency() {
        return byCurrency;
    }

    public void setByCurrency(boolean byCurrency) {
        this.byCurrency = byCurrency;
    }

    public boolean isOutputByAitekmk() {
        return outputByAitekmk;
    }

    public void setOutputByAitekmk(boolean outputByAitekmk) {
        this.outputByAitekmk = outputByAitekmk;
    }
}
