/*
 * Holds one detail line of the TC0020 ledger output: company, account, vessel, period, rate and
 * debit/credit amounts, voucher data, and title-row extras such as currency code, decimal places
 * and hire-adjustment figures. ROW_TYPE maps numeric item codes to constants, and every positive
 * code has a matching _CVE constant with the negated code. ROW_TYPE_INDEX holds only the positive
 * codes. Both get(int) methods scan their constants in order and return null for a code they do
 * not know.
 */
package jp.co.zaltefen.trans2.tc.model.ledger;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.tc.define.CommCveType;

/**
 * 台帳付加情報追加明細画面（TC0020）Detailオブジェクト
 */
public class LedgerOutPutDetail extends LedgerSheetDetail {

    /**
     * 項目コード
     * 
     */
    public enum ROW_TYPE {

        /**
         * The codes are not contiguous (1 to 7, 33, 11 to 16, 21 to 25, 100), and declaration
         * order is not numeric order: COMMISSION_OFF(33) comes right after COMMISSION(3).
         */
        HIRE(1), //
        HIRE_ADJUSTMENT(2), //
        COMMISSION(3), //
        COMMISSION_OFF(33), //
        OTHERS_FLOR(4), //
        OFF_HIRE(5), //
        BROKERAGE(6), //
        TOTAL(7), //
        OTHERS_11(11), //
        OTHERS_12(12), //
        OTHERS_13(13), //
        OTHERS_14(14), //
        OTHERS_15(15), //
        OTHERS_16(16), //
        OTHERS_21(21), //
        OTHERS_22(22), //
        OTHERS_23(23), //
        OTHERS_24(24), //
        OTHERS_25(25), //
        OTHERS_100(100), //

        /**
         * Each constant here negates the code of its positive counterpart, so get(-3) returns
         * COMMISSION_CVE and get(3) returns COMMISSION.
         */
        HIRE_CVE(-1), //
        HIRE_ADJUSTMEN_CVE(-2), //
        COMMISSION_CVE(-3), //
        COMMISSION_OFF_CVE(-33), //
        OTHERS_FLOR_CVE(-4), //
        OFF_HIRE_CVE(-5), //
        BROKERAGE_CVE(-6), //
        TOTAL_CVE(-7), //
        OTHERS_11_CVE(-11), //
        OTHERS_12_CVE(-12), //
        OTHERS_13_CVE(-13), //
        OTHERS_14_CVE(-14), //
        OTHERS_15_CVE(-15), //
        OTHERS_16_CVE(-16), //
        OTHERS_21_CVE(-21), //
        OTHERS_22_CVE(-22), //
        OTHERS_23_CVE(-23), //
        OTHERS_24_CVE(-24), //
        OTHERS_25_CVE(-25), //
        OTHERS_100_CVE(-100) //

        ;

        /**
         * Public and not final; get(int) compares against this field directly.
         */
        public int value;

        private ROW_TYPE(int value) {
            this.value = value;
        }

        /**
         * Linear scan over values(); because the codes are distinct, at most one constant matches.
         * For example, get(33) returns COMMISSION_OFF.
         */
        public static ROW_TYPE get(int key) {
            for (ROW_TYPE element : ROW_TYPE.values()) {
                if (element.value == key) {
                    return element;
                }
            }

            // Reached for any unlisted code, such as 8 or 0, so callers must handle null.
            return null;

        }
    }

    /**
     * 項目コード
     * 
     */
    public enum ROW_TYPE_INDEX {

        /**
         * Same positive codes as ROW_TYPE, with no _CVE entries, so a negative code has no match
         * here.
         */
        HIRE(1), //
        HIRE_ADJUSTMENT(2), //
        COMMISSION(3), //
        COMMISSION_OFF(33), //
        OTHERS_FLOR(4), //
        OFF_HIRE(5), //
        BROKERAGE(6), //
        TOTAL(7), //
        OTHERS_11(11), //
        OTHERS_12(12), //
        OTHERS_13(13), //
        OTHERS_14(14), //
        OTHERS_15(15), //
        OTHERS_16(16), //
        OTHERS_21(21), //
        OTHERS_22(22), //
        OTHERS_23(23), //
        OTHERS_24(24), //
        OTHERS_25(25), //
        OTHERS_100(100), //

        ;

        public int value;

        private ROW_TYPE_INDEX(int value) {
            this.value = value;
        }

        /**
         * Same scan as ROW_TYPE.get; get(-1) finds nothing and returns null.
         */
        public static ROW_TYPE_INDEX get(int key) {
            for (ROW_TYPE_INDEX element : ROW_TYPE_INDEX.values()) {
                if (element.value == key) {
                    return element;
                }
            }

            return null;

        }
    }

    /** 会社 */
    protected String company;

    /** 勘定コード */
    protected String charCode;

    /** 船 */
    protected String vessel;

    /** 項目コード */
    protected ROW_TYPE rowType;

    /** Number */
    protected int num;

    /** Period-F */
    protected Date from;

    /** Period-T */
    protected Date to;

    /** Day */
    protected BigDecimal days;

    /** Rate */
    protected BigDecimal rate;

    /** 借方金額 */
    protected BigDecimal dr;

    /** 貸方金額 */
    protected BigDecimal cr;

    /** Remarks */
    protected String remarks;

    /** 基軸通貨基準レート（etc.小数点第2位等） */
    protected int baseTimeType;

    /** 金額(TITLE、勘定名隣り) */
    protected BigDecimal amount;

    /** 伝票日付 */
    protected Date slipDate;

    /** 代理店 */
    protected String broker;

    /** 代理店名 */
    protected String brokerName;

    /** 証憑日付 */
    protected Date voucherDate;

    /** 証憑番号 */
    protected String voucherNo;

    /** 通貨コード(TITLE、勘定名隣り) */
    protected String curCode = "";

    /** 小数点以下桁数(TITLE、勘定名隣り) */
    protected int point = 0;

    /** 項目コードインデックス */
    protected ROW_TYPE_INDEX rowTypeIndex = null;

    /** 通貨チェック携帯 */
    protected CommCveType comcveType = null;

    /** Hire Adjustment開始日(TITLE、勘定名隣り) */
    protected String hireAdjustmentFm = null;

    /** Hire Adjustment DR(TITLE、勘定名隣り) */
    protected BigDecimal hireAdjustmentDr = null;

    /** Hire Adjustment CR(TITLE、勘定名隣り) */
    protected BigDecimal hireAdjustmentCr = null;

    /**
     * @return rowTypeIndex
     */
    public ROW_TYPE_INDEX getRowTypeIndex() {
        // Null until a setter is called, because the field is initialised to null.
        return rowTypeIndex;
    }

    /**
     * @param rowTypeIndex セットする rowTypeIndex
     */
    public void setRowTypeIndex(ROW_TYPE_INDEX rowTypeIndex) {
        this.rowTypeIndex = rowTypeIndex;
    }

    /**
     * @return comcveType
     */
    public CommCveType getComcveType() {
        return comcveType;
    }

    /**
     * @param comcveType セットする comcveType
     */
    public void setComcveType(CommCveType comcveType) {
        this.comcveType = comcveType;
    }

    /**
     * @return hireAdjustmentFm
     */
    public String getHireAdjustmentFm() {
        // The hire-adjustment start is held as a String, not a Date, and defaults to null.
        return hireAdjustmentFm;
    }

    /**
     * @param hireAdjustmentFm セットする hireAdjustmentFm
     */
    public void setHireAdjustmentFm(String hireAdjustmentFm) {
        this.hireAdjustmentFm = hireAdjustmentFm;
    }

    /**
     * @return hireAdjustmentDr
     */
    public BigDecimal getHireAdjustmentDr() {
        // Defaults to null, so callers must test it before doing arithmetic.
        return hireAdjustmentDr;
    }

    /**
     * @param hireAdjustmentDr セットする hireAdjustmentDr
     */
    public void setHireAdjustmentDr(BigDecimal hireAdjustmentDr) {
        this.hireAdjustmentDr = hireAdjustmentDr;
    }

    /**
     * @return hireAdjustmentCr
     */
    public BigDecimal getHireAdjustmentCr() {
        return hireAdjustmentCr;
    }

    /**
     * @param hireAdjustmentCr セットする hireAdjustmentCr
     */
    public void setHireAdjustmentCr(BigDecimal hireAdjustmentCr) {
        this.hireAdjustmentCr = hireAdjustmentCr;
    }

    /**
     * 会社を取得します。
     * 
     * @return company
     */
    public String getCompany() {
        return company;
    }

    /**
     * 会社を設定します。
     * 
     * @param company
     */
    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * 勘定コードを取得します。
     * 
     * @return charCode
     */
    public String getCharCode() {
        return charCode;
    }

    /**
     * 勘定コードを設定します。
     * 
     * @param charCode
     */
    public void setCharCode(String charCode) {
        this.charCode = charCode;
    }

    /**
     * 船を取得します。
     * 
     * @return vessel
     */
    public String getVessel() {
        return vessel;
    }

    /**
     * 船を設定します。
     * 
     * @param vessel
     */
    public void setVessel(String vessel) {
        this.vessel = vessel;
    }

    /**
     * 項目コードを取得します。
     * 
     * @return rowType
     */
    public ROW_TYPE getRowType() {
        // May hold a negative _CVE constant as well as a positive one; null until set.
        return rowType;
    }

    /**
     * 項目コードを設定します。
     * 
     * @param rowType
     */
    public void setRowType(ROW_TYPE rowType) {
        this.rowType = rowType;
    }

    /**
     * Numberを取得します。
     * 
     * @return num
     */
    public int getNum() {
        // A primitive int, so it reads 0 when never set.
        return num;
    }

    /**
     * Numberを設定します。
     * 
     * @param num
     */
    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Period-Fを取得します。
     * 
     * @return from
     */
    public Date getFrom() {
        // The setters store the Date reference they are given, so later changes to the caller's
        // Date object show up here.
        return from;
    }

    /**
     * Period-Fを設定します。
     * 
     * @param from
     */
    public void setFrom(Date from) {
        this.from = from;
    }

    /**
     * Period-Tを取得します。
     * 
     * @return to
     */
    public Date getTo() {
        return to;
    }

    /**
     * Period-Tを設定します。
     * 
     * @param to
     */
    public void setTo(Date to) {
        this.to = to;
    }

    /**
     * Dayを取得します。
     * 
     * @return days
     */
    public BigDecimal getDays() {
        // Null unless set.
        return days;
    }

    /**
     * Dayを設定します。
     * 
     * @param days
     */
    public void setDays(BigDecimal days) {
        this.days = days;
    }

    /**
     * Rateを取得します。
     * 
     * @return rate
     */
    public BigDecimal getRate() {
        return rate;
    }

    /**
     * Rateを設定します。
     * 
     * @param rate
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    /**
     * 借方金額を取得します。
     * 
     * @return dr
     */
    public BigDecimal getDr() {
        // Debit and credit are kept in separate fields and both default to null.
        return dr;
    }

    /**
     * 借方金額を設定します。
     * 
     * @param dr
     */
    public void setDr(BigDecimal dr) {
        this.dr = dr;
    }

    /**
     * 貸方金額を取得します。
     * 
     * @return cr
     */
    public BigDecimal getCr() {
        return cr;
    }

    /**
     * 貸方金額を設定します。
     * 
     * @param cr
     */
    public void setCr(BigDecimal cr) {
        this.cr = cr;
    }

    /**
     * Remarksを取得します。
     * 
     * @return remarks
     */
    public String getRemarks() {
        return remarks;
    }

    /**
     * Remarksを設定します。
     * 
     * @param remarks
     */
    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * 基軸通貨基準レート（etc.小数点第2位等）を取得します。
     * 
     * @return baseTimeType
     */
    public int getBaseTimeType() {
        // A primitive int that defaults to 0.
        return baseTimeType;
    }

    /**
     * 基軸通貨基準レート（etc.小数点第2位等）を設定します。
     * 
     * @param baseTimeType
     */
    public void setBaseTimeType(int baseTimeType) {
        this.baseTimeType = baseTimeType;
    }

    /**
     * 金額(TITLE、勘定名隣り)を取得します。
     * 
     * @return amount
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * 金額(TITLE、勘定名隣り)を設定します。
     * 
     * @param amount
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * 伝票日付を取得します。
     * 
     * @return slipDate
     */
    public Date getSlipDate() {
        return slipDate;
    }

    /**
     * 伝票日付を設定します。
     * 
     * @param slipDate
     */
    public void setSlipDate(Date slipDate) {
        this.slipDate = slipDate;
    }

    /**
     * 代理店を取得します。
     * 
     * @return broker
     */
    public String getBroker() {
        return broker;
    }

    /**
     * 代理店を設定します。
     * 
     * @param broker
     */
    public void setBroker(String broker) {
        this.broker = broker;
    }

    /**
     * 代理店名を取得します。
     * 
     * @return brokerName
     */
    public String getBrokerName() {
        return brokerName;
    }

    /**
     * 代理店名を設定します。
     * 
     * @param brokerName
     */
    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    /**
     * 証憑日付を取得します。
     * 
     * @return voucherDate
     */
    public Date getVoucherDate() {
        return voucherDate;
    }

    /**
     * 証憑日付を設定します。
     * 
     * @param voucherDate
     */
    public void setVoucherDate(Date voucherDate) {
        this.voucherDate = voucherDate;
    }

    /**
     * 証憑番号を取得します。
     * 
     * @return voucherNo
     */
    public String getVoucherNo() {
        return voucherNo;
    }

    /**
     * 証憑番号を設定します。
     * 
     * @param voucherNo
     */
    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    /**
     * 通貨コード(TITLE、勘定名隣り)を取得します。
     * 
     * @return curCode
     */
    public String getCurCode() {
        // Starts as an empty string rather than null, but setCurCode(null) can still make it null.
        return curCode;
    }

    /**
     * 通貨コード(TITLE、勘定名隣り)を設定します。
     * 
     * @param curCode
     */
    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    /**
     * 小数点以下桁数(TITLE、勘定名隣り)を取得します。
     * 
     * @return point
     */
    public int getPoint() {
        // Defaults to 0 decimal places until set.
        return point;
    }

    /**
     * 小数点以下桁数(TITLE、勘定名隣り)を設定します。
     * 
     * @param point
     */
    public void setPoint(int point) {
        this.point = point;
    }
}
