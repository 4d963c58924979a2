/*
 * Carries the header values of the interest detail list on top of the shared ledger header: the
 * base date, the data type the calculation targets, the display currency code and the interest
 * rate type. Each field is a plain holder read and written through its own getter and setter with
 * no checks, and every field starts null.
 */
package jp.co.zaltefen.trans2.lm.model.payints;

import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.lm.define.InterestDataType;
import jp.co.zaltefen.trans2.lm.define.InterestRateType;

/**
 * 支払利息明細表(借入金の利子費用)のヘッダ情報クラス
 */
public class PayIntsDtlHeader extends LedgerSheetHeader {

    /** 基準日 */
    protected Date yMD = null;

    /** 計算対象データ */
    protected InterestDataType interestDataType = null;

    /** 表示通貨コード */
    protected String currencyCode = null;

    /** 利率タイプ */
    protected InterestRateType interestRateType;

    /**
     * 計算対象データ種別取得
     *
     * @return interestDataType 計算対象データ種別
     */
    public InterestDataType getInterestDataType() {
        return interestDataType;
    }

    /**
     * 計算対象データ種別設定
     *
     * @param interestDataType 計算対象データ種別
     */
    public void setInterestDataType(InterestDataType interestDataType) {
        this.interestDataType = interestDataType;
    }

    /**
     * 表示通貨コード
     * 
     * @return currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * 表示通貨コード
     * 
     * @param currencyCode
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * @return 基準日を戻します。
     */
    public Date getYMD() {
        // The stored Date object itself is returned, so changing it through the result changes
        // this header too.
        return this.yMD;
    }

    /**
     * @param ymd 基準日を設定します。
     */
    public void setYMD(Date ymd) {
        // The given Date is kept by reference, not copied.
        this.yMD = ymd;
    }

    /**
     * 利率タイプ取得
     *
     * @return 利率タイプ
     */
    public InterestRateType getInterestRateType() {
        return interestRateType;
    }

    /**
     * 利率タイプ設定
     *
     * @param interestRateType 利率タイプ
     */
    public void setInterestRateType(InterestRateType interestRateType) {
        this.interestRateType = interestRateType;
    }

}
