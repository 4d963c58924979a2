package jp.co.zaltefen.trans2.gl.model.slip;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.model.slip.SlipBookHeader;

/**
 * 集中決済/集中調達 伝票ブックヘッダ部
 */
public class OutputCashFlowSlipBookHeader extends SlipBookHeader {

    /** レート */
    protected BigDecimal rate;

    /** 通貨コード */
    protected String currencyCode;

    /** 小数点以下桁数 */
    protected int decimalPoint = 0;

    /** 外貨金額 */
    protected BigDecimal foreignAmount;

    /** KEY金額 */
    protected BigDecimal keyAmount;

    /**
     * @return rate
     */
    public BigDecimal getRate() {
        // The five extra values are filled from the slip header by
        // OutputCashFlowSlipToBookConverter. If the header is built any other way, they stay null,
        // and decimalPoint stays 0.
        return rate;
    }

    /**
     * @param rate 設定する rate
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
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
     * @return decimalPoint
     */
    public int getDecimalPoint() {
        // Returns 0 until set.
        return decimalPoint;
    }

    /**
     * @param decimalPoint 設定する decimalPoint
     */
    public void setDecimalPoint(int decimalPoint) {
        this.decimalPoint = decimalPoint;
    }

    /**
     * @return foreignAmount
     */
    public BigDecimal getForeignAmount() {
        // Taken from SWK_IN_KIN, while keyAmount comes from SWK_KIN.
        return foreignAmount;
    }

    /**
     * @param foreignAmount 設定する foreignAmount
     */
    public void setForeignAmount(BigDecimal foreignAmount) {
        this.foreignAmount = foreignAmount;
    }

    /**
     * @return keyAmount
     */
    public BigDecimal getKeyAmount() {
        return keyAmount;
    }

    /**
     * @param keyAmount 設定する keyAmount
     */
    public void setKeyAmount(BigDecimal keyAmount) {
        this.keyAmount = keyAmount;
    }

}
