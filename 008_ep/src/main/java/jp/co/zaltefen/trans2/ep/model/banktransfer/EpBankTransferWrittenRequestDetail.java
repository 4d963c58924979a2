package jp.co.zaltefen.trans2.ep.model.banktransfer;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.DepositKind;

/**
 * 依頼票の明細
 */
public class EpBankTransferWrittenRequestDetail extends LedgerSheetDetail {

    /**
     * 行タイプ
     */
    public enum ROW_TYPE {

        /** 明細行 */
        DETAIL,

        /** 小計行 */
        SUM,

        /** 総計行 */
        ALLSUM
    }

    /** NO */
    protected int no = 0;

    /** 社員コード */
    protected String employeeCode = null;

    /** 社員名 */
    protected String employeeName = null;

    /** 支払金融機関コード */
    protected String paymentBankCode = null;

    /** 支払金融機関カナ名 */
    protected String paymentBankKanaName = null;

    /** 支払支店コード */
    protected String paymentSubBankCode = null;

    /** 支払支店カナ名 */
    protected String paymentSubBankKanaName = null;

    /** 預金種目 */
    protected DepositKind depositType = null;

    /** 口座番号 */
    protected String accountNo = null;

    /** 口座名義 */
    protected String accountHolder = null;

    /** 支払額 */
    protected BigDecimal paymentMoney = null;
    
    /** 小数点以下桁数 */
    protected int decimalPoint = 0;

    /** 行タイプ */
    protected ROW_TYPE rowType = null;

    /**
     * @return 小数点以下桁数を戻します。
     */
    public int getDecimalPoint() {
        // Stays 0 unless a caller sets it; getDetail and the sum-row factories never do.
        return decimalPoint;
    }

    /**
     * @param decimalPoint 小数点以下桁数を設定します。
     */
    public void setDecimalPoint(int decimalPoint) {
        this.decimalPoint = decimalPoint;
    }

    /**
     * @return rowType 戻す rowType
     */
    public ROW_TYPE getRowType() {
        // DETAIL rows hold one employee's summed payment. SUM and ALLSUM rows carry only
        // paymentMoney and this type, with every other field left null or 0. So check this before
        // reading employee fields.
        return rowType;
    }

    /**
     * @param rowType セット rowType
     */
    public void setRowType(ROW_TYPE rowType) {
        this.rowType = rowType;
    }

    /**
     * @return no 戻す no
     */
    public int getNo() {
        // 1-based position within one header's run of details, restarting at 1 with each new
        // header. Sum and total rows keep 0.
        return no;
    }

    /**
     * @param no セット no
     */
    public void setNo(int no) {
        this.no = no;
    }

    /**
     * @return employeeCode 戻す employeeCode
     */
    public String getEmployeeCode() {
        return employeeCode;
    }

    /**
     * @param employeeCode セット employeeCode
     */
    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    /**
     * @return employeeName 戻す employeeName
     */
    public String getEmployeeName() {
        return employeeName;
    }

    /**
     * @param employeeName セット employeeName
     */
    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * @return paymentBankCode 戻す paymentBankCode
     */
    public String getPaymentBankCode() {
        return paymentBankCode;
    }

    /**
     * @param paymentBankCode セット paymentBankCode
     */
    public void setPaymentBankCode(String paymentBankCode) {
        this.paymentBankCode = paymentBankCode;
    }

    /**
     * @return paymentBankKanaName 戻す paymentBankKanaName
     */
    public String getPaymentBankKanaName() {
        return paymentBankKanaName;
    }

    /**
     * @param paymentBankKanaName セット paymentBankKanaName
     */
    public void setPaymentBankKanaName(String paymentBankKanaName) {
        this.paymentBankKanaName = paymentBankKanaName;
    }

    /**
     * @return paymentSubBankCode 戻す paymentSubBankCode
     */
    public String getPaymentSubBankCode() {
        return paymentSubBankCode;
    }

    /**
     * @param paymentSubBankCode セット paymentSubBankCode
     */
    public void setPaymentSubBankCode(String paymentSubBankCode) {
        this.paymentSubBankCode = paymentSubBankCode;
    }

    /**
     * @return paymentSubBankKanaName 戻す paymentSubBankKanaName
     */
    public String getPaymentSubBankKanaName() {
        return paymentSubBankKanaName;
    }

    /**
     * @param paymentSubBankKanaName セット paymentSubBankKanaName
     */
    public void setPaymentSubBankKanaName(String paymentSubBankKanaName) {
        this.paymentSubBankKanaName = paymentSubBankKanaName;
    }

    /**
     * @return depositType 戻す depositType
     */
    public DepositKind getDepositType() {
        // Built from an int column. ResultSet.getInt turns a SQL NULL into 0 before the
        // conversion.
        return depositType;
    }

    /**
     * @param depositType セット depositType
     */
    public void setDepositType(DepositKind depositType) {
        this.depositType = depositType;
    }

    /**
     * @return accountNo 戻す accountNo
     */
    public String getAccountNo() {
        return accountNo;
    }

    /**
     * @param accountNo セット accountNo
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /**
     * @return accountHolder 戻す accountHolder
     */
    public String getAccountHolder() {
        return accountHolder;
    }

    /**
     * @param accountHolder セット accountHolder
     */
    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    /**
     * @return paymentMoney 戻す paymentMoney
     */
    public BigDecimal getPaymentMoney() {
        // May be null on detail rows when the summed column is NULL, and totals then count it as
        // zero. Sum and total rows start at BigDecimal.ZERO and are never null.
        return paymentMoney;
    }

    /**
     * @param paymentMoney セット paymentMoney
     */
    public void setPaymentMoney(BigDecimal paymentMoney) {
        this.paymentMoney = paymentMoney;
    }
}
