package jp.co.zaltefen.trans2.gl.model.ledger;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.SlipState;

/**
 * 総勘定元帳明細行
 */
public class GeneralLedgerDetail extends LedgerSheetDetail {

    /** 行種別 */
    public enum RowType {

        /** 繰越(基軸通貨換算) */
        KeyCurrencyPreBalance,

        /** 繰越(通貨毎) */
        ByCurrencyPreBalance,

        /** 明細 */
        Detail,

        /** 月計 */
        MonthlyOccurSum,

        /** 累計 */
        OccurSum,

        /** 次繰(通貨毎) */
        ByCurrencyBalance,

        /** 次繰(基軸通貨換算) */
        KeyCurrencyBalance
    };

    /** 伝票日付 */
    protected Date slipDate = null;

    /** 伝票番号 */
    protected String slipNo = null;

    /** 部門コード */
    protected String departmentCode = null;

    /** 部門名 */
    protected String departmentName = null;

    /** 相手科目コード */
    protected String otherItemCode = null;

    /** 相手科目名 */
    protected String otherItemName = null;

    /** 取引先コード */
    protected String customerCode = null;

    /** 取引先名 */
    protected String customerName = null;

    /** 通貨コード */
    protected String currencyCode = null;

    /** 通貨コードの小数点桁数 */
    protected int decimalPoint = 0;

    /** 借方金額[基軸通貨] */
    protected BigDecimal debitAmount = null;

    /** 貸方金額[基軸通貨] */
    protected BigDecimal creditAmount = null;

    /** 残高[基軸通貨] */
    protected BigDecimal balance = null;

    /** 借方金額[通貨] */
    protected BigDecimal debitForeignAmount = null;

    /** 貸方金額[通貨] */
    protected BigDecimal creditForeignAmount = null;

    /** 残高[通貨] */
    protected BigDecimal foreignBalance = null;

    /** 定型摘要コード */
    protected String remarkCode = null;

    /** 摘要文 */
    protected String remark = null;

    /** 証憑番号 */
    protected String voucherNo = null;

    /** 伝票種別コード */
    protected String slipTypeCode = null;

    /** 伝票種別名 */
    protected String slipTypeName = null;

    /** 伝票状態 */
    protected SlipState slipState = null;

    /** 換算レート */
    protected BigDecimal rate = null;

    /** 発生日 */
    protected Date occurDate = null;

    /** 消費税コード */
    protected String taxCode = null;

    /** 消費税名 */
    protected String taxName = null;

    /** 消費税額[通貨] */
    protected BigDecimal taxForeignAmount = null;

    /** 消費税額[基軸通貨] */
    protected BigDecimal taxAmount = null;

    /** 社員コード */
    protected String employeeCode = null;

    /** 社員名 */
    protected String employeeName = null;

    /** 管理１コード */
    protected String management1Code = null;

    /** 管理１名 */
    protected String management1Name = null;

    /** 管理２コード */
    protected String management2Code = null;

    /** 管理２名 */
    protected String management2Name = null;

    /** 管理３コード */
    protected String management3Code = null;

    /** 管理３名 */
    protected String management3Name = null;

    /** 管理４コード */
    protected String management4Code = null;

    /** 管理４名 */
    protected String management4Name = null;

    /** 管理５コード */
    protected String management5Code = null;

    /** 管理５名 */
    protected String management5Name = null;

    /** 管理６コード */
    protected String management6Code = null;

    /** 管理６名 */
    protected String management6Name = null;

    /** 非会計項目１ */
    protected String nonAccounting1 = null;

    /** 非会計項目２ */
    protected String nonAccounting2 = null;

    /** 非会計項目３ */
    protected String nonAccounting3 = null;

    /** 確定区分 */
    protected int settlementStage = 0;

    /** 行種別 */
    protected RowType rowType = null;

    /** 消込元フラグ */
    protected boolean bsEraseOriginal = false;

    /** 消込先フラグ */
    protected boolean bsEraseOppt = false;

    /** 消込元の伝票番号 */
    protected String bsEraseSlipNo = null;

    /** 消込元の行番号 */
    protected String bsEraseRowNo = null;

    /** AP/AR消込区分 */
    protected int sWK_APAR_KESI_KBN = 0;

    /** AP/AR消込元伝票番号 */
    protected String sWK_APAR_DEN_NO = null;

    /** AP/AR消込元行番号 */
    protected Integer sWK_APAR_GYO_NO = null;

    /**
     * 伝票日付の取得
     * 
     * @return 伝票日付
     */
    public Date getSlipDate() {
        // Returns the stored Date itself. Date is mutable, so modifying the result changes this
        // row.
        return slipDate;
    }

    /**
     * 伝票日付の設定
     * 
     * @param slipDate 伝票日付
     */
    public void setSlipDate(Date slipDate) {
        // The caller's Date instance is kept, not copied, so changing it later changes this row's
        // slip date.
        this.slipDate = slipDate;
    }

    /**
     * 伝票番号の取得
     * 
     * @return 伝票番号
     */
    public String getSlipNo() {
        // Every field except decimalPoint, settlementStage, the two erase flags and the AP/AR
        // erase category starts null. Getters return null until the field is set.
        return slipNo;
    }

    /**
     * 伝票番号の設定
     * 
     * @param slipNo 伝票番号
     */
    public void setSlipNo(String slipNo) {
        this.slipNo = slipNo;
    }

    /**
     * 部門コードの取得
     * 
     * @return 部門コード
     */
    public String getDepartmentCode() {
        return departmentCode;
    }

    /**
     * 部門コードの設定
     * 
     * @param departmentCode 部門コード
     */
    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    /**
     * 部門名の取得
     * 
     * @return 部門名
     */
    public String getDepartmentName() {
        return departmentName;
    }

    /**
     * 部門名の設定
     * 
     * @param departmentName 部門名
     */
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    /**
     * 相手科目コードの取得
     * 
     * @return 相手科目コード
     */
    public String getOtherItemCode() {
        // The code and the name are separate fields. Nothing here keeps the name matching the
        // code.
        return otherItemCode;
    }

    /**
     * 相手科目コードの設定
     * 
     * @param otherItemCode 相手科目コード
     */
    public void setOtherItemCode(String otherItemCode) {
        this.otherItemCode = otherItemCode;
    }

    /**
     * 相手科目名の取得
     * 
     * @return 相手科目名
     */
    public String getOtherItemName() {
        return otherItemName;
    }

    /**
     * 相手科目名の設定
     * 
     * @param otherItemName 相手科目名
     */
    public void setOtherItemName(String otherItemName) {
        this.otherItemName = otherItemName;
    }

    /**
     * 取引先コードの取得
     * 
     * @return 取引先コード
     */
    public String getCustomerCode() {
        // The customer code and name are set independently, like the other code/name pairs.
        return customerCode;
    }

    /**
     * 取引先コードの設定
     * 
     * @param customerCode 取引先コード
     */
    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    /**
     * 取引先名の取得
     * 
     * @return 取引先名
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * 取引先名の設定
     * 
     * @param customerName 取引先名
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * 通貨コードの取得
     * 
     * @return 通貨コード
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * 通貨コードの設定
     * 
     * @param currencyCode 通貨コード
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * 通貨コードの小数点桁数の取得
     * 
     * @return 通貨コードの小数点桁数
     */
    public int getDecimalPoint() {
        // Defaults to 0 when never set. The setter stores any int, negative included, without
        // checking.
        return decimalPoint;
    }

    /**
     * 通貨コードの小数点桁数の設定
     * 
     * @param decimalPoint 通貨コードの小数点桁数
     */
    public void setDecimalPoint(int decimalPoint) {
        this.decimalPoint = decimalPoint;
    }

    /**
     * 借方金額[基軸通貨]の取得
     * 
     * @return 借方金額
     */
    public BigDecimal getDebitAmount() {
        // Null until set rather than zero, so totals built from these rows must handle null before
        // adding.
        return debitAmount;
    }

    /**
     * 借方金額[基軸通貨]の設定
     * 
     * @param debitAmount 借方金額
     */
    public void setDebitAmount(BigDecimal debitAmount) {
        // BigDecimal is immutable, so keeping the caller's instance means later arithmetic cannot
        // alter this row.
        this.debitAmount = debitAmount;
    }

    /**
     * 貸方金額[基軸通貨]の取得
     * 
     * @return 貸方金額
     */
    public BigDecimal getCreditAmount() {
        return creditAmount;
    }

    /**
     * 貸方金額[基軸通貨]の設定
     * 
     * @param creditAmount 貸方金額
     */
    public void setCreditAmount(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    /**
     * 残高[基軸通貨]の取得
     * 
     * @return 残高
     */
    public BigDecimal getBalance() {
        // The balance is not computed from the debit and credit amounts. It holds whatever the
        // caller sets.
        return balance;
    }

    /**
     * 残高[基軸通貨]の設定
     * 
     * @param balance 残高
     */
    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    /**
     * 借方金額[通貨]の取得
     * 
     * @return 借方金額
     */
    public BigDecimal getDebitForeignAmount() {
        // The currency amounts and the key-currency amounts are stored independently. This class
        // does not convert one into the other using rate.
        return debitForeignAmount;
    }

    /**
     * 借方金額[通貨]の設定
     * 
     * @param debitForeignAmount 借方金額
     */
    public void setDebitForeignAmount(BigDecimal debitForeignAmount) {
        this.debitForeignAmount = debitForeignAmount;
    }

    /**
     * 貸方金額[通貨]の取得
     * 
     * @return 貸方金額
     */
    public BigDecimal getCreditForeignAmount() {
        return creditForeignAmount;
    }

    /**
     * 貸方金額[通貨]の設定
     * 
     * @param creditForeignAmount 貸方金額
     */
    public void setCreditForeignAmount(BigDecimal creditForeignAmount) {
        this.creditForeignAmount = creditForeignAmount;
    }

    /**
     * 残高[通貨]の取得
     * 
     * @return 残高
     */
    public BigDecimal getForeignBalance() {
        return foreignBalance;
    }

    /**
     * 残高[通貨]の設定
     * 
     * @param foreignBalance 残高
     */
    public void setForeignBalance(BigDecimal foreignBalance) {
        this.foreignBalance = foreignBalance;
    }

    /**
     * 定型摘要コードの取得
     * 
     * @return 定型摘要コード
     */
    public String getRemarkCode() {
        // The remark code and the remark text are separate. Setting a code does not fill in the
        // text.
        return remarkCode;
    }

    /**
     * 定型摘要コードの設定
     * 
     * @param remarkCode 定型摘要コード
     */
    public void setRemarkCode(String remarkCode) {
        this.remarkCode = remarkCode;
    }

    /**
     * 摘要文の取得
     * 
     * @return 摘要文
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 摘要文の設定
     * 
     * @param remark 摘要文
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 証憑番号の取得
     * 
     * @return 証憑番号
     */
    public String getVoucherNo() {
        return voucherNo;
    }

    /**
     * 証憑番号の設定
     * 
     * @param voucherNo 証憑番号
     */
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    /**
     * 伝票種別コードの取得
     * 
     * @return 伝票種別コード
     */
    public String getSlipTypeCode() {
        // The slip type code and name are set independently.
        return slipTypeCode;
    }

    /**
     * 伝票種別コードの設定
     * 
     * @param slipTypeCode 伝票種別コード
     */
    public void setSlipTypeCode(String slipTypeCode) {
        this.slipTypeCode = slipTypeCode;
    }

    /**
     * 伝票種別名の取得
     * 
     * @return 伝票種別名
     */
    public String getSlipTypeName() {
        return slipTypeName;
    }

    /**
     * 伝票種別名の設定
     * 
     * @param slipTypeName 伝票種別名
     */
    public void setSlipTypeName(String slipTypeName) {
        this.slipTypeName = slipTypeName;
    }

    /**
     * 伝票状態の取得
     * 
     * @return 伝票状態
     */
    public SlipState getSlipState() {
        // Null until set, which is distinct from every SlipState value.
        return slipState;
    }

    /**
     * 伝票状態の設定
     * 
     * @param slipState 伝票状態
     */
    public void setSlipState(SlipState slipState) {
        this.slipState = slipState;
    }

    /**
     * 換算レートの取得
     * 
     * @return 換算レート
     */
    public BigDecimal getRate() {
        // Null until set. No amount in this class is derived from it.
        return rate;
    }

    /**
     * 換算レートの設定
     * 
     * @param rate 換算レート
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    /**
     * 発生日の取得
     * 
     * @return 発生日
     */
    public Date getOccurDate() {
        // Stored and returned by reference, as with slipDate.
        return occurDate;
    }

    /**
     * 発生日の設定
     * 
     * @param occurDate 発生日
     */
    public void setOccurDate(Date occurDate) {
        this.occurDate = occurDate;
    }

    /**
     * 消費税コードの取得
     * 
     * @return 消費税コード
     */
    public String getTaxCode() {
        // The tax code and name are set independently.
        return taxCode;
    }

    /**
     * 消費税コードの設定
     * 
     * @param taxCode 消費税コード
     */
    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    /**
     * 消費税名の取得
     * 
     * @return 消費税名
     */
    public String getTaxName() {
        return taxName;
    }

    /**
     * 消費税名の設定
     * 
     * @param taxName 消費税名
     */
    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    /**
     * 消費税額[通貨]の取得
     * 
     * @return 消費税額
     */
    public BigDecimal getTaxForeignAmount() {
        // Tax amounts in the currency and in the key currency are set separately, like the debit
        // and credit pairs.
        return taxForeignAmount;
    }

    /**
     * 消費税額[通貨]の設定
     * 
     * @param taxForeignAmount 消費税額
     */
    public void setTaxForeignAmount(BigDecimal taxForeignAmount) {
        this.taxForeignAmount = taxForeignAmount;
    }

    /**
     * 消費税額[基軸通貨]の取得
     * 
     * @return 消費税額
     */
    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    /**
     * 消費税額[基軸通貨]の設定
     * 
     * @param taxAmount 消費税額
     */
    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * 社員コードの取得
     * 
     * @return 社員コード
     */
    public String getEmployeeCode() {
        // The employee code and name are set independently.
        return employeeCode;
    }

    /**
     * 社員コードの設定
     * 
     * @param employeeCode 社員コード
     */
    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    /**
     * 社員名の取得
     * 
     * @return 社員名
     */
    public String getEmployeeName() {
        return employeeName;
    }

    /**
     * 社員名の設定
     * 
     * @param employeeName 社員名
     */
    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * 管理１コードの取得
     * 
     * @return 管理１コード
     */
    public String getManagement1Code() {
        // Each of the six management codes and its name are independent fields. Nothing here keeps
        // a name matching its code.
        return management1Code;
    }

    /**
     * 管理１コードの設定
     * 
     * @param management1Code 管理１コード
     */
    public void setManagement1Code(String management1Code) {
        this.management1Code = management1Code;
    }

    /**
     * 管理１名の取得
     * 
     * @return 管理１名
     */
    public String getManagement1Name() {
        return management1Name;
    }

    /**
     * 管理１名の設定
     * 
     * @param management1Name 管理１名
     */
    public void setManagement1Name(String management1Name) {
        this.management1Name = management1Name;
    }

    /**
     * 管理２コードの取得
     * 
     * @return 管理２コード
     */
    public String getManagement2Code() {
        return management2Code;
    }

    /**
     * 管理２コードの設定
     * 
     * @param management2Code 管理２コード
     */
    public void setManagement2Code(String management2Code) {
        this.management2Code = management2Code;
    }

    /**
     * 管理２名の取得
     * 
     * @return 管理２名
     */
    public String getManagement2Name() {
        return management2Name;
    }

    /**
     * 管理２名の設定
     * 
     * @param management2Name 管理２名
     */
    public void setManagement2Name(String management2Name) {
        this.management2Name = management2Name;
    }

    /**
     * 管理３コードの取得
     * 
     * @return 管理３コード
     */
    public String getManagement3Code() {
        return management3Code;
    }

    /**
     * 管理３コードの設定
     * 
     * @param management3Code 管理３コード
     */
    public void setManagement3Code(String management3Code) {
        this.management3Code = management3Code;
    }

    /**
     * 管理３名の取得
     * 
     * @return 管理３名
     */
    public String getManagement3Name() {
        return management3Name;
    }

    /**
     * 管理３名の設定
     * 
     * @param management3Name 管理３名
     */
    public void setManagement3Name(String management3Name) {
        this.management3Name = management3Name;
    }

    /**
     * 管理４コードの取得
     * 
     * @return 管理４コード
     */
    public String getManagement4Code() {
        return management4Code;
    }

    /**
     * 管理４コードの設定
     * 
     * @param management4Code 管理４コード
     */
    public void setManagement4Code(String management4Code) {
        this.management4Code = management4Code;
    }

    /**
     * 管理４名の取得
     * 
     * @return 管理４名
     */
    public String getManagement4Name() {
        return management4Name;
    }

    /**
     * 管理４名の設定
     * 
     * @param management4Name 管理４名
     */
    public void setManagement4Name(String management4Name) {
        this.management4Name = management4Name;
    }

    /**
     * 管理５コードの取得
     * 
     * @return 管理５コード
     */
    public String getManagement5Code() {
        return management5Code;
    }

    /**
     * 管理５コードの設定
     * 
     * @param management5Code 管理５コード
     */
    public void setManagement5Code(String management5Code) {
        this.management5Code = management5Code;
    }

    /**
     * 管理５名の取得
     * 
     * @return 管理５名
     */
    public String getManagement5Name() {
        return management5Name;
    }

    /**
     * 管理５名の設定
     * 
     * @param management5Name 管理５名
     */
    public void setManagement5Name(String management5Name) {
        this.management5Name = management5Name;
    }

    /**
     * 管理６コードの取得
     * 
     * @return 管理６コード
     */
    public String getManagement6Code() {
        return management6Code;
    }

    /**
     * 管理６コードの設定
     * 
     * @param management6Code 管理６コード
     */
    public void setManagement6Code(String management6Code) {
        this.management6Code = management6Code;
    }

    /**
     * 管理６名の取得
     * 
     * @return 管理６名
     */
    public String getManagement6Name() {
        return management6Name;
    }

    /**
     * 管理６名の設定
     * 
     * @param management6Name 管理６名
     */
    public void setManagement6Name(String management6Name) {
        this.management6Name = management6Name;
    }

    /**
     * 非会計項目１の取得
     * 
     * @return 非会計項目１
     */
    public String getNonAccounting1() {
        // The three non-accounting items are plain strings with no paired code or name.
        return nonAccounting1;
    }

    /**
     * 非会計項目１の設定
     * 
     * @param nonAccounting1 非会計項目１
     */
    public void setNonAccounting1(String nonAccounting1) {
        this.nonAccounting1 = nonAccounting1;
    }

    /**
     * 非会計項目２の取得
     * 
     * @return 非会計項目２
     */
    public String getNonAccounting2() {
        return nonAccounting2;
    }

    /**
     * 非会計項目２の設定
     * 
     * @param nonAccounting2 非会計項目２
     */
    public void setNonAccounting2(String nonAccounting2) {
        this.nonAccounting2 = nonAccounting2;
    }

    /**
     * 非会計項目３の取得
     * 
     * @return 非会計項目３
     */
    public String getNonAccounting3() {
        return nonAccounting3;
    }

    /**
     * 非会計項目３の設定
     * 
     * @param nonAccounting3 非会計項目３
     */
    public void setNonAccounting3(String nonAccounting3) {
        this.nonAccounting3 = nonAccounting3;
    }

    /**
     * 確定区分の取得
     * 
     * @return 確定区分
     */
    public int getSettlementStage() {
        // Defaults to 0 when never set. Any int is accepted.
        return settlementStage;
    }

    /**
     * 確定区分の設定
     * 
     * @param settlementStage 確定区分
     */
    public void setSettlementStage(int settlementStage) {
        this.settlementStage = settlementStage;
    }

    /**
     * 行種別の取得
     * 
     * @return 行種別
     */
    public RowType getRowType() {
        // Null until set, so a switch on the result throws NullPointerException for an unset row.
        return rowType;
    }

    /**
     * 行種別の設定
     * 
     * @param rowType 行種別
     */
    public void setRowType(RowType rowType) {
        // The RowType constants are declared in row order: carry forward, detail, monthly sum,
        // cumulative sum, next carry. ordinal() and compareTo() follow that order, so reordering
        // the constants changes any ordering built on them.
        this.rowType = rowType;
    }

    /**
     * 消込元フラグを取得
     * 
     * @return 消込元フラグ
     */
    public boolean isBsEraseOriginal() {
        return bsEraseOriginal;
    }

    /**
     * 消込元フラグを設定
     * 
     * @param bsEraseOriginal 消込元フラグ
     */
    public void setBsEraseOriginal(boolean bsEraseOriginal) {
        // The original and opposite erase flags are independent, so both may be true or both
        // false.
        this.bsEraseOriginal = bsEraseOriginal;
    }

    /**
     * 消込先フラグを取得
     * 
     * @return 消込先フラグ
     */
    public boolean isBsEraseOppt() {
        return bsEraseOppt;
    }

    /**
     * 消込先フラグを設定
     * 
     * @param bsEraseOppt 消込先フラグ
     */
    public void setBsEraseOppt(boolean bsEraseOppt) {
        this.bsEraseOppt = bsEraseOppt;
    }

    /**
     * 消込元の伝票番号を取得
     * 
     * @return 消込元の伝票番号
     */
    public String getBsEraseSlipNo() {
        // The erase slip number and row number are set apart from the erase flags. Nothing here
        // clears them when a flag is false.
        return bsEraseSlipNo;
    }

    /**
     * 消込元の伝票番号を設定
     * 
     * @param bsEraseSlipNo 消込元の伝票番号
     */
    public void setBsEraseSlipNo(String bsEraseSlipNo) {
        this.bsEraseSlipNo = bsEraseSlipNo;
    }

    /**
     * 消込元の行番号を取得
     * 
     * @return 消込元の行番号
     */
    public String getBsEraseRowNo() {
        // This row number is a String, while the AP/AR row number is an Integer.
        return bsEraseRowNo;
    }

    /**
     * 消込元の行番号を設定
     * 
     * @param bsEraseRowNo 消込元の行番号
     */
    public void setBsEraseRowNo(String bsEraseRowNo) {
        this.bsEraseRowNo = bsEraseRowNo;
    }

    /**
     * AP/AR消込区分を設定
     * 
     * @param sWK_APAR_KESI_KBN AP/AR消込区分
     */
    public void setSWK_APAR_KESI_KBN(int sWK_APAR_KESI_KBN) {
        // Defaults to 0 when never set. Any int is stored.
        this.sWK_APAR_KESI_KBN = sWK_APAR_KESI_KBN;
    }

    /**
     * AP/AR消込区分の取得
     * 
     * @return AP/AR消込区分
     */
    public int getSWK_APAR_KESI_KBN() {
        return sWK_APAR_KESI_KBN;
    }

    /**
     * AP/AR消込元伝票番号を設定
     * 
     * @param sWK_APAR_DEN_NO AP/AR消込元伝票番号
     */
    public void setSWK_APAR_DEN_NO(String sWK_APAR_DEN_NO) {
        this.sWK_APAR_DEN_NO = sWK_APAR_DEN_NO;
    }

    /**
     * AP/AR消込元伝票番号を取得
     * 
     * @return AP/AR消込元伝票番号
     */
    public String getSWK_APAR_DEN_NO() {
        // Null until set.
        return sWK_APAR_DEN_NO;
    }

    /**
     * AP/AR消込元行番号を設定
     * 
     * @param sWK_APAR_GYO_NO AP/AR消込元行番号
     */
    public void setSWK_APAR_GYO_NO(Integer sWK_APAR_GYO_NO) {
        // Null is allowed. Unboxing a null value to int throws NullPointerException.
        this.sWK_APAR_GYO_NO = sWK_APAR_GYO_NO;
    }

    /**
     * AP/AR消込元行番号を取得
     * 
     * @return AP/AR消込元行番号
     */
    public Integer getSWK_APAR_GYO_NO() {
        // Returns null when never set, so check for null before using the result as an int.
        return sWK_APAR_GYO_NO;
    }

}
