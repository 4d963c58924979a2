package jp.co.zaltefen.trans2.ep.model.transfer;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 社員立替払一覧伝票明細
 */
public class ApEmployeeWillTransferDetail extends LedgerSheetDetail {

    /**
     * 行種類
     */
    public enum ROW_TYPE {

        /** 明細上 */
        DETAILUPPER,

        /** 明細下 */
        DETAILLOWER,

        /** 社員合計 */
        EMPLOYEESUM,

        /** 内部受付No小計 */
        ACCEPTNOSUM,

        /** 支払日小計 */
        PAYMENTDAYSUM
    }

    /** NO */
    protected String no = null;

    /** 社員コード */
    protected String employeeCode = null;

    /** 社員名称 */
    protected String employeenName = null;

    /** 支払金額 */
    protected BigDecimal paymentMoney = null;

    /** 依頼部門コード */
    protected String requestDepCode = null;

    /** 部門名 */
    protected String depName = null;

    /** 伝票No */
    protected String slipNo = null;

    /** 伝票日付 */
    protected Date slipDay = null;

    /** 摘要 */
    protected String slipAbstract = null;

    /** 小数点桁数 */
    protected int decimalPoint = 0;

    /** 行種類 */
    protected ROW_TYPE rowType = null;

    /**
     * 部門名を取得
     * 
     * @return depName 部門名
     */
    public String getDepName() {
        // Both the upper and the lower detail row carry the department name.
        return depName;
    }

    /**
     * 部門名をセット
     * 
     * @param depName 部門名
     */
    public void setDepName(String depName) {
        this.depName = depName;
    }

    /**
     * 社員コードを取得
     * 
     * @return employeeCode 社員コード
     */
    public String getEmployeeCode() {
        // Empty on continuation rows of the same group, so the code is shown only once per
        // employee group.
        return employeeCode;
    }

    /**
     * 社員コードをセット
     * 
     * @param employeeCode 社員コード
     */
    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    /**
     * 社員名称を取得
     * 
     * @return employeenName 社員名称
     */
    public String getEmployeenName() {
        // Empty on continuation rows of the same group. The lower row repeats whatever the upper
        // row holds.
        return employeenName;
    }

    /**
     * 社員名称をセット
     * 
     * @param employeenName 社員名称
     */
    public void setEmployeenName(String employeenName) {
        this.employeenName = employeenName;
    }

    /**
     * 支払金額を取得
     * 
     * @return paymentMoney 支払金額
     */
    public BigDecimal getPaymentMoney() {
        // Null for blank spacer rows and possibly for data rows. Sum rows start at zero and
        // accumulate their group's amounts.
        return paymentMoney;
    }

    /**
     * 支払金額をセット
     * 
     * @param paymentMoney 支払金額
     */
    public void setPaymentMoney(BigDecimal paymentMoney) {
        this.paymentMoney = paymentMoney;
    }

    /**
     * 依頼部門コードを取得
     * 
     * @return requestDepCode 依頼部門コード
     */
    public String getRequestDepCode() {
        return requestDepCode;
    }

    /**
     * 依頼部門コードをセット
     * 
     * @param requestDepCode 依頼部門コード
     */
    public void setRequestDepCode(String requestDepCode) {
        this.requestDepCode = requestDepCode;
    }

    /**
     * 摘要を取得
     * 
     * @return slipAbstract 摘要
     */
    public String getSlipAbstract() {
        return slipAbstract;
    }

    /**
     * 摘要をセット
     * 
     * @param slipAbstract 摘要
     */
    public void setSlipAbstract(String slipAbstract) {
        this.slipAbstract = slipAbstract;
    }

    /**
     * 伝票日付を取得
     * 
     * @return slipDay 伝票日付
     */
    public Date getSlipDay() {
        return slipDay;
    }

    /**
     * 伝票日付をセット
     * 
     * @param slipDay 伝票日付
     */
    public void setSlipDay(Date slipDay) {
        this.slipDay = slipDay;
    }

    /**
     * 伝票Noを取得
     * 
     * @return slipNo 伝票No
     */
    public String getSlipNo() {
        return slipNo;
    }

    /**
     * 伝票Noをセット
     * 
     * @param slipNo 伝票No
     */
    public void setSlipNo(String slipNo) {
        this.slipNo = slipNo;
    }

    /**
     * 行種類を取得
     * 
     * @return rowType 行種類
     */
    public ROW_TYPE getRowType() {
        // Blank spacer rows are created without a type, so this is null for them.
        return rowType;
    }

    /**
     * 行種類をセット
     * 
     * @param rowType 行種類
     */
    public void setRowType(ROW_TYPE rowType) {
        this.rowType = rowType;
    }

    /**
     * 小数点桁数を取得
     * 
     * @return decimalPoint 小数点桁数
     */
    public int getDecimalPoint() {
        // Defaults to 0 when it is never set.
        return decimalPoint;
    }

    /**
     * 小数点桁数をセット
     * 
     * @param decimalPoint 小数点桁数
     */
    public void setDecimalPoint(int decimalPoint) {
        this.decimalPoint = decimalPoint;
    }

    /**
     * NOをセット
     * 
     * @param no NO
     */
    public void setNo(String no) {
        // Holds a running number as text, for example "1" or "2", or an empty string on
        // continuation rows of the same group.
        this.no = no;
    }

    /**
     * NOを取得
     * 
     * @return no NO
     */
    public String getNo() {
        return no;
    }

}
