/*
 * Carries the header values of one payment schedule ledger sheet on top of LedgerSheetHeader.
 * These cover loan and currency identification, counterparty, department and bank account, the
 * loan amount and last payment date, payment and interest settings, six management code and name
 * pairs, a remark, and contract and rate details. Each value lives in a protected field with a
 * plain getter and setter, and no setter checks, converts or copies its argument. No method reads
 * one field to derive another. Object fields start as null and the three int fields start at 0, so
 * a getter called before its setter returns that starting value, and the accessors can be called
 * in any order.
 */
package jp.co.zaltefen.trans2.lm.model.loan;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.lm.define.BaseDays;
import jp.co.zaltefen.trans2.lm.define.CapitalType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.FractionType;
import jp.co.zaltefen.trans2.lm.define.InterestCalculationType;
import jp.co.zaltefen.trans2.lm.define.InterestCondition;
import jp.co.zaltefen.trans2.lm.define.InterestRateType;
import jp.co.zaltefen.trans2.lm.define.InterestUnit;
import jp.co.zaltefen.trans2.lm.define.PaymentMethod;
import jp.co.zaltefen.trans2.lm.define.PaymentUnit;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;
import jp.co.zaltefen.trans2.lm.define.UseGroup;

/**
 * Adds only fields and accessors to LedgerSheetHeader; because the fields are protected,
 * subclasses and classes in the same package can assign them directly and skip the setters.
 */
public class PaymentScheduleLedgerHeader extends LedgerSheetHeader {

    // 【ヘッダ】借入番号
    protected String loanNo = null;

    /**
     * Held apart from loanNo and never compared with it here; it stays null unless setPreLoanNo is
     * called or a subclass assigns it.
     */
    protected String preLoanNo = null;

    // 【ヘッダ】通貨コード
    protected String currencyCode = null;

    // 【ヘッダ】通貨小数点桁数
    protected int decimalPoint = 0;

    // 【ヘッダ】経理管理番号
    protected String managementNo = null;

    // 【ヘッダ】取引先コード
    protected String customerCode = null;

    // 【ヘッダ】取引先
    protected String customerName = null;

    // 【ヘッダ】部門コード
    protected String departmentCode = null;

    // 【ヘッダ】部門名称
    protected String departmentName = null;

    // 【ヘッダ】借入実行グループ
    protected UseGroup useGroup = null;

    // 【ヘッダ】借入実行コード
    protected String useCode = null;

    // 【ヘッダ】借入実行名称
    protected String useName = null;

    // 【ヘッダ】口座コード
    protected String bankAccountCode = null;

    // 【ヘッダ】口座
    protected String bankAccountName = null;

    // 【ヘッダ】借入金額
    protected BigDecimal loanAmount = null;

    // 【ヘッダ】最終支払日
    protected Date lastPaymentDate = null;

    // 【ヘッダ】支払方法
    protected PaymentMethod paymentMethod = null;

    // 【ヘッダ】支払単位
    protected PaymentUnit paymentUnit = null;
    // 【ヘッダ】支払周期
    protected int paymentCycle = 0;
    // 【ヘッダ】金利区分
    protected InterestRateType interestRateType = null;

    // 【ヘッダ】金利計算方法
    protected InterestCalculationType interestCalculationType = null;

    // 【ヘッダ】基準日数コード
    protected BaseDays baseDays = null;

    // 【ヘッダ】端数処理方法
    protected FractionType fractionType = null;

    // 【ヘッダ】金利条件
    protected InterestCondition interestCondition = null;

    // 【ヘッダ】金利単位
    protected InterestUnit interestUnit = null;

    // 【ヘッダ】金利周期
    protected int interestCycle = 0;

    // 【ヘッダ】金利部門コード
    protected String interestDepartmentCode = null;

    // 【ヘッダ】金利部門名称
    protected String interestDepartmentName = null;

    // 【ヘッダ】資本区分
    protected CapitalType capitalType = null;

    /**
     * 各管理コード
     */
    protected String management1Code = null;

    /**
     * Name half of the first management pair; each managementNCode has a matching managementNName
     * for N from 1 to 6, and the two are stored independently, so a code can be set while its name
     * is still null.
     */
    protected String management1Name = null;

    protected String management2Code = null;

    protected String management2Name = null;

    /**
     * Third pair; like the others it is kept only as text, with no lookup that fills the name from
     * the code.
     */
    protected String management3Code = null;

    protected String management3Name = null;

    protected String management4Code = null;

    protected String management4Name = null;

    /**
     * Fifth pair; the six pairs share no array or loop, so each pair needs its own field
     * declarations and four accessors.
     */
    protected String management5Code = null;

    protected String management5Name = null;

    protected String management6Code = null;

    /**
     * Last management name; nothing in this class clears the management fields together, so an
     * instance keeps whatever values were set before.
     */
    protected String management6Name = null;

    /**
     * 摘要
     */
    protected String remark = null;

    /** シミュレーション区分 */
    protected SimulationDivision simulationKbn = null;

    // 契約区分
    protected ContractType contractType = null;

    /**
     * 【ヘッダー】スプレッド(ppm)
     */
    protected BigDecimal SpreadRate;

    /**
     * 【ヘッダー】レート名称
     */
    protected String RateName;

    /**
     * 【ヘッダー】元契約期限
     */
    protected Date IntTermDate = null;

    /**
     * 【ヘッダー】目前期限
     */
    protected Date henTermDate = null;

    /**
     * 
     * @return baseDays
     */
    public BaseDays getBaseDays() {
        // Returns null until setBaseDays runs; no default BaseDays constant is chosen here.
        return baseDays;
    }

    /**
     * @param baseDays baseDays を設定
     */
    public void setBaseDays(BaseDays baseDays) {
        // Accepts null, which puts the field back to its starting state.
        this.baseDays = baseDays;
    }

    /**
     * @return capitalType
     */
    public CapitalType getCapitalType() {
        return capitalType;
    }

    /**
     * @param capitalType capitalType を設定
     */
    public void setCapitalType(CapitalType capitalType) {
        this.capitalType = capitalType;
    }

    /**
     * @return currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @param currencyCode currencyCode を設定
     */
    public void setCurrencyCode(String currencyCode) {
        // Stores the code exactly as given; no trimming, case change or format check happens here.
        this.currencyCode = currencyCode;
    }

    /**
     * @return customerCode
     */
    public String getCustomerCode() {
        return customerCode;
    }

    /**
     * @param customerCode customerCode を設定
     */
    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    /**
     * @return customerName
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * @param customerName customerName を設定
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * @return decimalPointを戻します。
     */
    public int getDecimalPoint() {
        // Returns 0 both when the currency has no decimal places and when setDecimalPoint was
        // never called, since 0 is the field's starting value.
        return decimalPoint;
    }

    /**
     * @param decimalPoint decimalPointを設定します。
     */
    public void setDecimalPoint(int decimalPoint) {
        // No range check, so a negative or very large digit count is stored as is.
        this.decimalPoint = decimalPoint;
    }

    /**
     * @return fractionType
     */
    public FractionType getFractionType() {
        return fractionType;
    }

    /**
     * @param fractionType fractionType を設定
     */
    public void setFractionType(FractionType fractionType) {
        // Only stores the FractionType; no rounding is applied to loanAmount or any other field
        // here.
        this.fractionType = fractionType;
    }

    /**
     * @return interestCalculationType
     */
    public InterestCalculationType getInterestCalculationType() {
        return interestCalculationType;
    }

    /**
     * @param interestCalculationType interestCalculationType を設定
     */
    public void setInterestCalculationType(InterestCalculationType interestCalculationType) {
        this.interestCalculationType = interestCalculationType;
    }

    /**
     * @return interestCondition
     */
    public InterestCondition getInterestCondition() {
        return interestCondition;
    }

    /**
     * @param interestCondition interestCondition を設定
     */
    public void setInterestCondition(InterestCondition interestCondition) {
        this.interestCondition = interestCondition;
    }

    /**
     * @return interestRateType
     */
    public InterestRateType getInterestRateType() {
        return interestRateType;
    }

    /**
     * @param interestRateType interestRateType を設定
     */
    public void setInterestRateType(InterestRateType interestRateType) {
        // Stores the InterestRateType alone; it is not checked against interestCalculationType or
        // interestCondition, which are set by their own setters.
        this.interestRateType = interestRateType;
    }

    /**
     * @return lastPaymentDate
     */
    public Date getLastPaymentDate() {
        // Returns the stored Date instance itself, so a caller that changes it also changes this
        // header's last payment date.
        return lastPaymentDate;
    }

    /**
     * @param lastPaymentDate lastPaymentDate を設定
     */
    public void setLastPaymentDate(Date lastPaymentDate) {
        // Keeps the caller's Date reference, so later changes made through that reference show up
        // here.
        this.lastPaymentDate = lastPaymentDate;
    }

    /**
     * @return loanAmount
     */
    public BigDecimal getLoanAmount() {
        // Returns null rather than zero when no amount was set, so callers doing arithmetic must
        // check for null first.
        return loanAmount;
    }

    /**
     * @param loanAmount loanAmount を設定
     */
    public void setLoanAmount(BigDecimal loanAmount) {
        // Stores the BigDecimal with its scale unchanged; decimalPoint is not applied here.
        this.loanAmount = loanAmount;
    }

    /**
     * @return loanNo
     */
    public String getLoanNo() {
        return loanNo;
    }

    /**
     * @param loanNo loanNo を設定
     */
    public void setLoanNo(String loanNo) {
        // No null or blank check; the loan number is stored exactly as passed.
        this.loanNo = loanNo;
    }

    /**
     * Like the other management accessors, returns the field directly with no fallback when it is
     * null.
     */
    public String getManagement1Code() {
        return management1Code;
    }

    public void setManagement1Code(String management1Code) {
        // Setting the code does not touch management1Name, so set both when the pair changes.
        this.management1Code = management1Code;
    }

    public String getManagement1Name() {
        return management1Name;
    }

    public void setManagement1Name(String management1Name) {
        this.management1Name = management1Name;
    }

    public String getManagement2Code() {
        return management2Code;
    }

    public void setManagement2Code(String management2Code) {
        this.management2Code = management2Code;
    }

    public String getManagement2Name() {
        return management2Name;
    }

    public void setManagement2Name(String management2Name) {
        this.management2Name = management2Name;
    }

    public String getManagement3Code() {
        return management3Code;
    }

    public void setManagement3Code(String management3Code) {
        this.management3Code = management3Code;
    }

    public String getManagement3Name() {
        return management3Name;
    }

    public void setManagement3Name(String management3Name) {
        this.management3Name = management3Name;
    }

    public String getManagement4Code() {
        return management4Code;
    }

    public void setManagement4Code(String management4Code) {
        this.management4Code = management4Code;
    }

    public String getManagement4Name() {
        return management4Name;
    }

    public void setManagement4Name(String management4Name) {
        this.management4Name = management4Name;
    }

    public String getManagement5Code() {
        return management5Code;
    }

    public void setManagement5Code(String management5Code) {
        this.management5Code = management5Code;
    }

    public String getManagement5Name() {
        return management5Name;
    }

    public void setManagement5Name(String management5Name) {
        this.management5Name = management5Name;
    }

    public String getManagement6Code() {
        return management6Code;
    }

    public void setManagement6Code(String management6Code) {
        this.management6Code = management6Code;
    }

    public String getManagement6Name() {
        return management6Name;
    }

    public void setManagement6Name(String management6Name) {
        this.management6Name = management6Name;
    }

    /**
     * @return managementNo
     */
    public String getManagementNo() {
        return managementNo;
    }

    /**
     * @param managementNo managementNo を設定
     */
    public void setManagementNo(String managementNo) {
        this.managementNo = managementNo;
    }

    /**
     * @return paymentCycle
     */
    public int getPaymentCycle() {
        // Returns 0 before setPaymentCycle is called, which cannot be told apart from an explicit
        // cycle of 0.
        return paymentCycle;
    }

    /**
     * @param paymentCycle paymentCycle を設定
     */
    public void setPaymentCycle(int paymentCycle) {
        // No check that the cycle is positive or matches paymentUnit; any int is kept.
        this.paymentCycle = paymentCycle;
    }

    /**
     * @return paymentMethod
     */
    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * @param paymentMethod paymentMethod を設定
     */
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        // Stored without reference to paymentUnit or paymentCycle; the three are independent
        // fields.
        this.paymentMethod = paymentMethod;
    }

    /**
     * @return paymentUnit
     */
    public PaymentUnit getPaymentUnit() {
        return paymentUnit;
    }

    /**
     * @param paymentUnit paymentUnit を設定
     */
    public void setPaymentUnit(PaymentUnit paymentUnit) {
        this.paymentUnit = paymentUnit;
    }

    public String getPreLoanNo() {
        return preLoanNo;
    }

    /**
     * Does not change loanNo; the two numbers are set and read separately.
     */
    public void setPreLoanNo(String preLoanNo) {
        this.preLoanNo = preLoanNo;
    }

    public String getUseCode() {
        return useCode;
    }

    public void setUseCode(String useCode) {
        this.useCode = useCode;
    }

    /**
     * @return useGroup
     */
    public UseGroup getUseGroup() {
        return useGroup;
    }

    /**
     * @param useGroup useGroup を設定
     */
    public void setUseGroup(UseGroup useGroup) {
        // Stores the UseGroup only; useCode and useName are not cleared or updated when the group
        // changes.
        this.useGroup = useGroup;
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    /**
     * @return bankAccountCode
     */
    public String getBankAccountCode() {
        return bankAccountCode;
    }

    /**
     * @param bankAccountCode bankAccountCode を設定
     */
    public void setBankAccountCode(String bankAccountCode) {
        // Only the code changes, and bankAccountName keeps its old value until setBankAccountName
        // is called.
        this.bankAccountCode = bankAccountCode;
    }

    /**
     * @return bankAccountName
     */
    public String getBankAccountName() {
        return bankAccountName;
    }

    /**
     * @param bankAccountName bankAccountName を設定
     */
    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    /**
     * @return departmentCode
     */
    public String getDepartmentCode() {
        return departmentCode;
    }

    /**
     * @param departmentCode departmentCode を設定
     */
    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    /**
     * @return departmentName
     */
    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * @param departmentName departmentName を設定
     */
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * @return remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * @param remark remark を設定
     */
    public void setRemark(String remark) {
        // Any String, including null or an empty one, is stored without change.
        this.remark = remark;
    }

    /**
     * @return interestCycle
     */
    public int getInterestCycle() {
        // Starts at 0 like paymentCycle, but the two cycles are separate fields.
        return interestCycle;
    }

    /**
     * @param interestCycle interestCycle を設定
     */
    public void setInterestCycle(int interestCycle) {
        // No check against interestUnit; any int is accepted.
        this.interestCycle = interestCycle;
    }

    /**
     * @return interestDepartmentCode
     */
    public String getInterestDepartmentCode() {
        return interestDepartmentCode;
    }

    /**
     * @param interestDepartmentCode interestDepartmentCode を設定
     */
    public void setInterestDepartmentCode(String interestDepartmentCode) {
        this.interestDepartmentCode = interestDepartmentCode;
    }

    /**
     * @return interestDepartmentName
     */
    public String getInterestDepartmentName() {
        return interestDepartmentName;
    }

    /**
     * @param interestDepartmentName interestDepartmentName を設定
     */
    public void setInterestDepartmentName(String interestDepartmentName) {
        this.interestDepartmentName = interestDepartmentName;
    }

    /**
     * @return interestUnit
     */
    public InterestUnit getInterestUnit() {
        return interestUnit;
    }

    /**
     * @param interestUnit interestUnit を設定
     */
    public void setInterestUnit(InterestUnit interestUnit) {
        this.interestUnit = interestUnit;
    }

    /**
     * @return simulationKbn
     */
    public SimulationDivision getSimulationKbn() {
        // Returns null until setSimulationKbn is called.
        return simulationKbn;
    }

    /**
     * @param simulationKbn simulationKbn を設定
     */
    public void setSimulationKbn(SimulationDivision simulationKbn) {
        // Stores the SimulationDivision as given; nothing here changes other fields based on it.
        this.simulationKbn = simulationKbn;
    }

    /**
     * @return 契約区分
     */
    public ContractType getContractType() {
        return this.contractType;
    }

    /**
     * @param contractType 契約区分
     */
    public void setContractType(ContractType contractType) {
        // Null is accepted, matching the field's starting value.
        this.contractType = contractType;
    }

    /**
     * @return SpreadRate スプレッド(ppm)
     */
    public BigDecimal getSpreadRate() {
        // Returns the value as stored; no conversion from the ppm unit named in the field comment
        // to a rate or percentage happens here.
        return SpreadRate;
    }

    /**
     * @param spreadRate スプレッド(ppm)
     */
    public void setSpreadRate(BigDecimal spreadRate) {
        // The parameter is spreadRate and the field is SpreadRate; Java names are case sensitive,
        // so this assigns the field without needing this.
        SpreadRate = spreadRate;
    }

    /**
     * @return RateName レート名称
     */
    public String getRateName() {
        return RateName;
    }

    /**
     * @param rateName レート名称
     */
    public void setRateName(String rateName) {
        // Same pattern as setSpreadRate: rateName differs from the field RateName only in case, so
        // the plain assignment reaches the field.
        RateName = rateName;
    }

    /**
     * @return IntTermDate
     */
    public Date getIntTermDate() {
        // Returns the stored Date instance, so changes a caller makes to it affect this header.
        return IntTermDate;
    }

    /**
     * @param IntTermDate IntTermDate を設定
     */
    public void setIntTermDate(Date IntTermDate) {
        // The parameter has the same name as the field, so this. is required; without it the
        // parameter would be assigned to itself and the field would stay null.
        this.IntTermDate = IntTermDate;
    }

    /**
     * @return henTermDate
     */
    public Date getHenTermDate() {
        // Returns null until setHenTermDate is called; it is not derived from IntTermDate or
        // lastPaymentDate.
        return henTermDate;
    }

    /**
     * @param henTermDate henTermDate を設定
     */
    public void setHenTermDate(Date henTermDate) {
        // Keeps the caller's Date reference, like the other date setters.
        this.henTermDate = henTermDate;
    }

    /**
     * 【ヘッダー】一括契約番号
     */
    protected String ipkLoanNo = null;

    /**
     * ipkLoanNo is declared below the other accessors, yet its null initializer still runs during
     * construction along with every other field initializer.
     */
    public String getIpkLoanNo() {
        return ipkLoanNo;
    }

    /**
     * @param ipkLoanNo ipkLoanNo を設定
     */
    public void setIpkLoanNo(String ipkLoanNo) {
        // Stores the number as given; it is not compared with loanNo or preLoanNo.
        this.ipkLoanNo = ipkLoanNo;
    }
}
