package jp.co.zaltefen.trans2.gl.model.slip;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.model.slip.SlipBookHeader;

/**
 * キャッシュフロー用帳簿ヘッダーデータクラス （通貨、通貨小数桁、外貨合計、レート を追加した）
 */
public class InputCashFlowSlipBookHeader extends SlipBookHeader {

    /** 通貨 */
    protected String currencyCode;

    /** 通貨小数桁 */
    protected int decimalPoint = 0;

    /** 外貨合計 */
    protected BigDecimal foreignAmount;

    /** レート */
    protected BigDecimal rate;

    /** 金額 */
    protected BigDecimal keyAmount;

    /**
     * レートの取得
     * @return rate レート
     */
    public BigDecimal getRate() {
        // Filled from SWK_CUR_RATE by the converter; null until set.
        return rate;
    }

    /**
     * レートの設定
     * @param rate レート
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    /**
     * 通貨コードの取得
     * @return currencyCode 通貨コード
     */
    public String getCurrencyCode() {
        // Filled from SWK_CUR_CODE by the converter; null until set.
        return currencyCode;
    }

    /**
     * 通貨コードの設定
     * @param currencyCode 通貨コード
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * 通貨小数桁の取得
     * @return decimalPoint 通貨小数桁
     */
    public int getDecimalPoint() {
        // Returns 0 when never set.
        return decimalPoint;
    }

    /**
     * 通貨小数桁の設定
     * @param decimalPoint 通貨小数桁
     */
    public void setDecimalPoint(int decimalPoint) {
        this.decimalPoint = decimalPoint;
    }

    /**
     * 外貨合計の取得
     * @return foreignAmount 外貨合計
     */
    public BigDecimal getForeignAmount() {
        // Filled from SWK_IN_KIN by the converter; null until set.
        return foreignAmount;
    }

    /**
     * 外貨合計の設定
     * @param foreignAmount 外貨合計
     */
    public void setForeignAmount(BigDecimal foreignAmount) {
        this.foreignAmount = foreignAmount;
    }

    /**
     * 金額の取得
     * @return keyAmount 金額
     */
    public BigDecimal getKeyAmount() {
        // Filled from SWK_KIN by the converter; null until set.
        return keyAmount;
    }

    /**
     * 金額の設定
     * @param keyAmount 金額
     */
    public void setKeyAmount(BigDecimal keyAmount) {
        this.keyAmount = keyAmount;
    }
}
