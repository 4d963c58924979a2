package jp.co.zaltefen.trans2.tc.model.period;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 期間分割表明細
 */
public class SplitPeriodTableDetail extends LedgerSheetDetail {

    /** 行種別 */
    protected RowType rowType = null;

    /** 船舶 */
    protected String vessel = null;

    /** 用船者 */
    protected String charterer = null;

    /** 通貨 */
    protected String curCode = null;

    /** レート */
    protected BigDecimal rate = null;

    /** 傭船料 */
    protected BigDecimal amount = null;

    /** 消費税 */
    protected BigDecimal tax = null;

    /** From To */
    protected Date fromTo = null;

    /** From To (日本時間) */
    protected Date fromToJst = null;

    /** From To (変更前) */
    protected Date otherFromToJst = null;

    /** 同時 */
    protected String sameTime = null;

    /** 傭船料(変更前) */
    protected BigDecimal otherAmount = null;

    /** 消費税(変更前) */
    protected BigDecimal otherTax = null;

    /** 差額 */
    protected BigDecimal sum = null;

    /** 小数点 */
    protected int rateDecKeta = 0;

    /** 小数点 */
    protected int amountDecKeta = 0;

    /** 小数点 */
    protected int taxDecKeta = 0;

    /** 小数点 */
    protected int otherAmountDecKeta = 0;

    /** 小数点 */
    protected int otherTaxDecKeta = 0;

    /** 小数点 */
    protected int sumDecKeta = 0;

    /**
     * 行種別設定
     */
    public enum RowType {
        /** From */
        FROM(0),
        /** To */
        TO(1),
        /** 小計 From */
        SUMFROM(2),
        /** 合計 To */
        SUMTO(3);

        /** int値 */
        public int value;

        /**
         * コンストラクタ
         * 
         * @param value int値設定
         */
        private RowType(int value) {
            // The int values are given explicitly, so they stay 0 to 3 even if constants are
            // reordered; compare on value, not ordinal.
            this.value = value;
        }
    }

    /**
     * 行種別設定を取得します。
     * 
     * @return 行種別
     */
    public RowType getRowType() {
        return rowType;
    }

    /**
     * 行種別設定を設定します。
     * 
     * @param rowType 行種別
     */
    public void setRowType(RowType rowType) {
        // rowType is null until set; there is no default row type.
        this.rowType = rowType;
    }

    /**
     * 船舶を取得します。
     * 
     * @return vessel 船舶
     */
    public String getVessel() {
        return vessel;
    }

    /**
     * 船舶を設定します。
     * 
     * @param vessel 船舶
     */
    public void setVessel(String vessel) {
        this.vessel = vessel;
    }

    /**
     * 用船者を取得します。
     * 
     * @return charterer 用船者
     */
    public String getCharterer() {
        return charterer;
    }

    /**
     * 用船者を設定します。
     * 
     * @param charterer 用船者
     */
    public void setCharterer(String charterer) {
        this.charterer = charterer;
    }

    /**
     * 通貨を取得します。
     * 
     * @return curCode 通貨
     */
    public String getCurCode() {
        return curCode;
    }

    /**
     * 通貨を設定します。
     * 
     * @param curCode 通貨
     */
    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    /**
     * レートを取得します。
     * 
     * @return rate レート
     */
    public BigDecimal getRate() {
        return rate;
    }

    /**
     * レートを設定します。
     * 
     * @param rate レート
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    /**
     * 傭船料を取得します。
     * 
     * @return amount 傭船料
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * 傭船料を設定します。
     * 
     * @param amount 傭船料
     */
    public void setAmount(BigDecimal amount) {
        // Stored as given; no rounding to amountDecKeta happens here, the scale is kept as a
        // separate field.
        this.amount = amount;
    }

    /**
     * 消費税を取得します。
     * 
     * @return tax 消費税
     */
    public BigDecimal getTax() {
        return tax;
    }

    /**
     * 消費税を設定します。
     * 
     * @param tax 消費税
     */
    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    /**
     * From Toを取得します。
     * 
     * @return fromTo From To
     */
    public Date getFromTo() {
        return fromTo;
    }

    /**
     * From Toを設定します。
     * 
     * @param fromTo From To
     */
    public void setFromTo(Date fromTo) {
        // fromTo, fromToJst and otherFromToJst are independent fields; setting one never updates
        // the others, so any time zone conversion is up to the caller.
        this.fromTo = fromTo;
    }

    /**
     * From Toを取得します。
     * 
     * @return fromToJst From To(日本時間)
     */
    public Date getFromToJst() {
        return fromToJst;
    }

    /**
     * From Toを設定します。
     * 
     * @param fromToJst From To(日本時間)
     */
    public void setFromToJst(Date fromToJst) {
        this.fromToJst = fromToJst;
    }

    /**
     * From Toを取得します。
     * 
     * @return otherFromToJst From To(変更前)
     */
    public Date getOtherFromToJst() {
        return otherFromToJst;
    }

    /**
     * From Toを設定します。
     * 
     * @param otherFromToJst From To(変更前)
     */
    public void setOtherFromToJst(Date otherFromToJst) {
        this.otherFromToJst = otherFromToJst;
    }

    /**
     * 同時を取得します。
     * 
     * @return sameTime 同時
     */
    public String getSameTime() {
        return sameTime;
    }

    /**
     * 同時を設定します。
     * 
     * @param sameTime 同時
     */
    public void setSameTime(String sameTime) {
        // sameTime is a free string; this class enforces no set of values for it.
        this.sameTime = sameTime;
    }

    /**
     * 傭船料(変更前)を取得します。
     * 
     * @return otherAmount 傭船料(変更前)
     */
    public BigDecimal getOtherAmount() {
        return otherAmount;
    }

    /**
     * 傭船料(変更前)を設定します。
     * 
     * @param otherAmount 傭船料(変更前)
     */
    public void setOtherAmount(BigDecimal otherAmount) {
        this.otherAmount = otherAmount;
    }

    /**
     * 消費税(変更前)を取得します。
     * 
     * @return otherTax 消費税(変更前)
     */
    public BigDecimal getOtherTax() {
        return otherTax;
    }

    /**
     * 消費税(変更前)を設定します。
     * 
     * @param otherTax 消費税(変更前)
     */
    public void setOtherTax(BigDecimal otherTax) {
        this.otherTax = otherTax;
    }

    /**
     * 差額を取得します。
     * 
     * @return sum 差額
     */
    public BigDecimal getSum() {
        return sum;
    }

    /**
     * 差額を設定します。
     * 
     * @param sum 差額
     */
    public void setSum(BigDecimal sum) {
        // sum is not computed from amount and otherAmount in this class; it holds only what the
        // caller sets and is null until then.
        this.sum = sum;
    }

    /**
     * レートの小数点設定を取得します。
     * 
     * @return rateDecKeta
     */
    public int getRatetDecKeta() {
        // The getter is named getRatetDecKeta while the setter is setRateDecKeta, so code that
        // pairs getters and setters by name will not match this pair.
        return rateDecKeta;
    }

    /**
     * レートの小数点設定を設定します。
     * 
     * @param rateDecKeta
     */
    public void setRateDecKeta(int rateDecKeta) {
        // Every decimal-place setting starts at 0 and is independent; setting one, such as
        // amountDecKeta, does not change otherAmountDecKeta or sumDecKeta.
        this.rateDecKeta = rateDecKeta;
    }

    /**
     * 傭船料の小数点設定を取得します。
     * 
     * @return amountDecKeta
     */
    public int getAmountDecKeta() {
        return amountDecKeta;
    }

    /**
     * 傭船料の小数点設定を設定します。
     * 
     * @param amountDecKeta
     */
    public void setAmountDecKeta(int amountDecKeta) {
        this.amountDecKeta = amountDecKeta;
    }

    /**
     * 消費税の小数点設定を取得します。
     * 
     * @return taxDecKeta
     */
    public int getTaxDecKeta() {
        return taxDecKeta;
    }

    /**
     * 消費税の小数点設定を設定します。
     * 
     * @param taxDecKeta
     */
    public void setTaxDecKeta(int taxDecKeta) {
        this.taxDecKeta = taxDecKeta;
    }

    /**
     * 傭船料(変更前)の小数点設定を取得します。
     * 
     * @return otherAmountDecKeta
     */
    public int getOtherAmountDecKeta() {
        return otherAmountDecKeta;
    }

    /**
     * 傭船料(変更前)の小数点設定を設定します。
     * 
     * @param otherAmountDecKeta
     */
    public void setOtherAmountDecKeta(int otherAmountDecKeta) {
        this.otherAmountDecKeta = otherAmountDecKeta;
    }

    /**
     * 消費税(変更前)の小数点設定を取得します。
     * 
     * @return otherTaxDecKeta
     */
    public int getOtherTaxDecKeta() {
        return otherTaxDecKeta;
    }

    /**
     * 消費税(変更前)の小数点設定を設定します。
     * 
     * @param otherTaxDecKeta
     */
    public void setOtherTaxDecKeta(int otherTaxDecKeta) {
        this.otherTaxDecKeta = otherTaxDecKeta;
    }

    /**
     * 差額の小数点設定を取得します。
     * 
     * @return sumDecKeta
     */
    public int getSumDecKeta() {
        return sumDecKeta;
    }

    /**
     * 差額の小数点設定を設定します。
     * 
     * @param sumDecKeta
     */
    public void setSumDecKeta(int sumDecKeta) {
        this.sumDecKeta = sumDecKeta;
    }

}
