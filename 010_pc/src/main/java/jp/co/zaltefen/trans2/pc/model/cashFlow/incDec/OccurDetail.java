package jp.co.zaltefen.trans2.pc.model.cashFlow.incDec;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;

/**
 * 発生明細
 */
public class OccurDetail extends TransferBase implements Cloneable {

    /**
     * Keep fixed while serialized instances must stay readable. A changed value makes
     * deserializing older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 3350910412652223563L;

    /**
     * Shallow copy. String, BigDecimal and enum fields are immutable, so sharing them is harmless.
     * slipDate and cashSlipDate, however, point to the same Date objects as the original, so
     * calling setTime on one changes both. Replacing a Date through a setter affects only the
     * copy.
     */
    @Override
    public OccurDetail clone() {
        try {
            return (OccurDetail) super.clone();
        } catch (CloneNotSupportedException ex) {
            // Wrapped as unchecked so callers need no checked handling. The class implements
            // Cloneable, so Object.clone itself does not raise this.
            throw new TRuntimeException(ex);
        }
    }

    /** 伝票日付 */
    protected Date slipDate = null;

    /** 伝票番号 */
    protected String slipNo = null;

    /** 行番号 */
    protected Integer rowNo = null;

    /** 金額摘要 */
    protected String remark = null;

    /** 貸方金額 */
    protected BigDecimal credit = null;

    /** 借方金額 */
    protected BigDecimal debit = null;

    /** 増加金額 */
    protected BigDecimal increase = null;

    /** 減少金額 */
    protected BigDecimal decrease = null;

    /** 伝票No．(総一で使用) */
    protected String zgnCode = null;

    /** (自由摘要)(総一で使用) */
    protected String zgnJiyu = null;

    /** 会社コード */
    protected String companyCode = null;

    /** 群コード */
    protected String cashflowCode = null;

    /** 群名称 */
    protected String cashflowName = null;

    /** 科目コード */
    protected String itemCode = null;

    /** 科目名称 */
    protected String itemName = null;

    /** 補助科目コード */
    protected String subItemCode = null;

    /** 補助科目名称 */
    protected String subItemName = null;

    /** 内訳科目コード */
    protected String detailItemCode = null;

    /** 内訳科目名称 */
    protected String detailItemName = null;

    /** 基準日付(外貨伝票以外は、伝票日付) */
    protected Date cashSlipDate = null;

    /** 基準番号(外貨伝票以外は、伝票番号) */
    protected String cashSlipNo = null;

    /** 部門コード */
    protected String departmentCode = null;

    /** 取引先コード */
    protected String customerCode = null;

    /** 社員コード */
    protected String employeeCode = null;

    /** 管理1コード */
    protected String management1Code = null;

    /** 管理2コード */
    protected String management2Code = null;

    /** 管理3コード */
    protected String management3Code = null;

    /** 管理4コード */
    protected String management4Code = null;

    /** 管理5コード */
    protected String management5Code = null;

    /** 管理6コード */
    protected String management6Code = null;

    /** 通貨コード */
    protected String currencyCode = null;

    /** 貸借区分 */
    protected Dc dc = null;

    /** 基準金額 */
    protected BigDecimal keyAmount = null;

    /** 外貨基準金額 */
    protected BigDecimal foreignAmount = null;

    /** 伝票種別コード */
    protected String slipTypeCode = null;

    /** 帳簿名 */
    protected AccountBook accountBook = null;

    /** 通貨種別 */
    protected CurrencyType currencyType = null;

    /** 未承認/承認済み/未起票 */
    protected SlipState updateState = null;

    /**
     * @return credit
     */
    public BigDecimal getCredit() {
        // Amounts start null and no setter substitutes zero, so callers must check for null before
        // arithmetic. Credit, debit, increase and decrease are kept independently, and nothing
        // here derives one from another.
        return credit;
    }

    /**
     * @param credit 設定する credit
     */
    public void setCredit(BigDecimal credit) {
        this.credit = credit;
    }

    /**
     * @return debit
     */
    public BigDecimal getDebit() {
        return debit;
    }

    /**
     * @param debit 設定する debit
     */
    public void setDebit(BigDecimal debit) {
        this.debit = debit;
    }

    /**
     * @return decrease
     */
    public BigDecimal getDecrease() {
        return decrease;
    }

    /**
     * @param decrease 設定する decrease
     */
    public void setDecrease(BigDecimal decrease) {
        this.decrease = decrease;
    }

    /**
     * @return increase
     */
    public BigDecimal getIncrease() {
        return increase;
    }

    /**
     * @param increase 設定する increase
     */
    public void setIncrease(BigDecimal increase) {
        this.increase = increase;
    }

    /**
     * @return rowNo
     */
    public Integer getRowNo() {
        // Boxed and null until set, so unboxing to int on an unset detail throws
        // NullPointerException.
        return rowNo;
    }

    /**
     * @param rowNo 設定する rowNo
     */
    public void setRowNo(Integer rowNo) {
        this.rowNo = rowNo;
    }

    /**
     * @return slipDate
     */
    public Date getSlipDate() {
        // Returns the stored Date itself, not a copy, so a caller that mutates it changes this
        // detail.
        return slipDate;
    }

    /**
     * @param slipDate 設定する slipDate
     */
    public void setSlipDate(Date slipDate) {
        // Keeps the caller's Date reference, so later changes to that object show through here.
        this.slipDate = slipDate;
    }

    /**
     * @return slipNo
     */
    public String getSlipNo() {
        return slipNo;
    }

    /**
     * @param slipNo 設定する slipNo
     */
    public void setSlipNo(String slipNo) {
        this.slipNo = slipNo;
    }

    /**
     * @return zgnCode
     */
    public String getZgnCode() {
        return zgnCode;
    }

    /**
     * @param zgnCode 設定する zgnCode
     */
    public void setZgnCode(String zgnCode) {
        this.zgnCode = zgnCode;
    }

    /**
     * @return zgnJiyu
     */
    public String getZgnJiyu() {
        return zgnJiyu;
    }

    /**
     * @param zgnJiyu 設定する zgnJiyu
     */
    public void setZgnJiyu(String zgnJiyu) {
        this.zgnJiyu = zgnJiyu;
    }

    /**
     * @return remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * @param remark 設定する remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode 設定する companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return cashflowCode
     */
    public String getCashflowCode() {
        return cashflowCode;
    }

    /**
     * @param cashflowCode 設定する cashflowCode
     */
    public void setCashflowCode(String cashflowCode) {
        this.cashflowCode = cashflowCode;
    }

    /**
     * @return cashflowName
     */
    public String getCashflowName() {
        return cashflowName;
    }

    /**
     * @param cashflowName 設定する cashflowName
     */
    public void setCashflowName(String cashflowName) {
        this.cashflowName = cashflowName;
    }

    /**
     * @return itemCode
     */
    public String getItemCode() {
        return itemCode;
    }

    /**
     * @param itemCode 設定する itemCode
     */
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * @return itemName
     */
    public String getItemName() {
        return itemName;
    }

    /**
     * @param itemName 設定する itemName
     */
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * @return subItemCode
     */
    public String getSubItemCode() {
        return subItemCode;
    }

    /**
     * @param subItemCode 設定する subItemCode
     */
    public void setSubItemCode(String subItemCode) {
        this.subItemCode = subItemCode;
    }

    /**
     * @return subItemName
     */
    public String getSubItemName() {
        return subItemName;
    }

    /**
     * @param subItemName 設定する subItemName
     */
    public void setSubItemName(String subItemName) {
        this.subItemName = subItemName;
    }

    /**
     * @return detailItemCode
     */
    public String getDetailItemCode() {
        return detailItemCode;
    }

    /**
     * @param detailItemCode 設定する detailItemCode
     */
    public void setDetailItemCode(String detailItemCode) {
        this.detailItemCode = detailItemCode;
    }

    /**
     * @return detailItemName
     */
    public String getDetailItemName() {
        return detailItemName;
    }

    /**
     * @param detailItemName 設定する detailItemName
     */
    public void setDetailItemName(String detailItemName) {
        this.detailItemName = detailItemName;
    }

    /**
     * @return cashSlipDate
     */
    public Date getCashSlipDate() {
        // Returned by reference, like slipDate.
        return cashSlipDate;
    }

    /**
     * @param cashSlipDate 設定する cashSlipDate
     */
    public void setCashSlipDate(Date cashSlipDate) {
        // Nothing here copies slipDate into this field for non-foreign-currency slips. The caller
        // must set it explicitly, or it stays null.
        this.cashSlipDate = cashSlipDate;
    }

    /**
     * @return cashSlipNo
     */
    public String getCashSlipNo() {
        return cashSlipNo;
    }

    /**
     * @param cashSlipNo 設定する cashSlipNo
     */
    public void setCashSlipNo(String cashSlipNo) {
        // Likewise not filled from slipNo; set it separately.
        this.cashSlipNo = cashSlipNo;
    }

    /**
     * @return departmentCode
     */
    public String getDepartmentCode() {
        return departmentCode;
    }

    /**
     * @param departmentCode 設定する departmentCode
     */
    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    /**
     * @return customerCode
     */
    public String getCustomerCode() {
        return customerCode;
    }

    /**
     * @param customerCode 設定する customerCode
     */
    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    /**
     * @return employeeCode
     */
    public String getEmployeeCode() {
        return employeeCode;
    }

    /**
     * @param employeeCode 設定する employeeCode
     */
    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    /**
     * @return management1Code
     */
    public String getManagement1Code() {
        // Each of the six management codes is a separate field with its own accessor, and there is
        // no indexed access.
        return management1Code;
    }

    /**
     * @param management1Code 設定する management1Code
     */
    public void setManagement1Code(String management1Code) {
        this.management1Code = management1Code;
    }

    /**
     * @return management2Code
     */
    public String getManagement2Code() {
        return management2Code;
    }

    /**
     * @param management2Code 設定する management2Code
     */
    public void setManagement2Code(String management2Code) {
        this.management2Code = management2Code;
    }

    /**
     * @return management3Code
     */
    public String getManagement3Code() {
        return management3Code;
    }

    /**
     * @param management3Code 設定する management3Code
     */
    public void setManagement3Code(String management3Code) {
        this.management3Code = management3Code;
    }

    /**
     * @return management4Code
     */
    public String getManagement4Code() {
        return management4Code;
    }

    /**
     * @param management4Code 設定する management4Code
     */
    public void setManagement4Code(String management4Code) {
        this.management4Code = management4Code;
    }

    /**
     * @return management5Code
     */
    public String getManagement5Code() {
        return management5Code;
    }

    /**
     * @param management5Code 設定する management5Code
     */
    public void setManagement5Code(String management5Code) {
        this.management5Code = management5Code;
    }

    /**
     * @return management6Code
     */
    public String getManagement6Code() {
        return management6Code;
    }

    /**
     * @param management6Code 設定する management6Code
     */
    public void setManagement6Code(String management6Code) {
        this.management6Code = management6Code;
    }

    /**
     * @return currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @param currencyCode 設定する currencyCode
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * @return dc
     */
    public Dc getDc() {
        // The Dc, AccountBook, CurrencyType and SlipState fields are null until set, and a switch
        // on a null enum throws NullPointerException.
        return dc;
    }

    /**
     * @param dc 設定する dc
     */
    public void setDc(Dc dc) {
        this.dc = dc;
    }

    /**
     * @return keyAmount
     */
    public BigDecimal getKeyAmount() {
        // keyAmount and foreignAmount are independent. No conversion between them, and no check
        // against currencyCode, happens here.
        return keyAmount;
    }

    /**
     * @param keyAmount 設定する keyAmount
     */
    public void setKeyAmount(BigDecimal keyAmount) {
        this.keyAmount = keyAmount;
    }

    /**
     * @return foreignAmount
     */
    public BigDecimal getForeignAmount() {
        return foreignAmount;
    }

    /**
     * @param foreignAmount 設定する foreignAmount
     */
    public void setForeignAmount(BigDecimal foreignAmount) {
        this.foreignAmount = foreignAmount;
    }

    /**
     * @return slipTypeCode
     */
    public String getSlipTypeCode() {
        return slipTypeCode;
    }

    /**
     * @param slipTypeCode 設定する slipTypeCode
     */
    public void setSlipTypeCode(String slipTypeCode) {
        this.slipTypeCode = slipTypeCode;
    }

    /**
     * @return currencyType
     */
    public CurrencyType getCurrencyType() {
        return currencyType;
    }

    /**
     * @param currencyType 設定する currencyType
     */
    public void setCurrencyType(CurrencyType currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * @return accountBook
     */
    public AccountBook getAccountBook() {
        return accountBook;
    }

    /**
     * @param accountBook 設定する accountBook
     */
    public void setAccountBook(AccountBook accountBook) {
        this.accountBook = accountBook;
    }

    /**
     * @return updateState
     */
    public SlipState getUpdateState() {
        return updateState;
    }

    /**
     * @param updateState 設定する updateState
     */
    public void setUpdateState(SlipState updateState) {
        this.updateState = updateState;
    }

}
