/*
 * Holds one row of the balance transition report. A row carries its level, the code and name at
 * each of three hierarchy levels, currency code and decimal digits, an opening balance, and twelve
 * monthly amounts. The constructor fills the amount array with zeros so every slot starts
 * non-null. Unlike the accrual detail, this class has no sum methods: it only reads single slots
 * for the half-year and quarter-end values, at fixed indices that need an array of at least twelve
 * elements. isFirstHalf is only stored and returned.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 日委勘定月推移表データ（拡張DTO）
 */
public class PcBalanceTransitDetail extends LedgerSheetDetail {

    /**
     * 標準財務諸表の行レベル
     */
    public enum RowType {

        /** 項 */
        Item,

        /** 目.節 */
        SubItem,

        /** 細目 */
        DetailItem,
    }

    /** 標準財務諸表の行レベル */
    protected RowType rowType = null;

    /** 標準財務諸表報体系列 */
    protected String pcItemCode = null;

    /** 標準財務諸表報体系列名称 */
    protected String pcItemName = null;

    /** 標準財務諸表報科目名 */
    protected String pcSubItemCode = null;

    /** 標準財務諸表報科目名称 */
    protected String pcSubItemName = null;

    /** 標準財務諸表細目コード */
    protected String pcDetailItemCode = null;

    /** 標準財務諸表細目名称 */
    protected String pcDetailItemName = null;

    /** 通貨コード */
    protected String currencyCode = null;

    /** 小数点以下桁数 */
    protected int decimalPoint = 0;

    /** 前残高 */
    protected BigDecimal preBalance = BigDecimal.ZERO;

    /** 金額配列（12ヶ月分） */
    protected BigDecimal[] amount;

    /** 前期かどうか */
    protected boolean isFirstHalf = false;

    /**
     * コンストラクタ<br>
     */
    public PcBalanceTransitDetail() {
        // 金額配列
        initAmount();
    }

    /**
     * 金額配列初期化（"0"で埋める）<br>
     */
    protected void initAmount() {
        // 金額配列（12ヶ月分）を初期化（"0"で埋める）
        amount = new BigDecimal[12];

        // 12ヶ月分の初期化
        for (int monthCount = 0; monthCount < 12; monthCount++) {
            // Starting each slot at ZERO means the single-slot reads below return ZERO, not null,
            // for a row whose amounts were never set.
            amount[monthCount] = BigDecimal.ZERO; // "0"で埋める
        }
    }

    /**
     * @return rowType
     */
    public RowType getRowType() {
        return rowType;
    }

    /**
     * @param rowType set
     */
    public void setRowType(RowType rowType) {
        this.rowType = rowType;
    }

    /**
     * @return pcItemCode
     */
    public String getPcItemCode() {
        return pcItemCode;
    }

    /**
     * @param pcItemCode set
     */
    public void setPcItemCode(String pcItemCode) {
        this.pcItemCode = pcItemCode;
    }

    /**
     * @return pcItemName
     */
    public String getPcItemName() {
        return pcItemName;
    }

    /**
     * @param pcItemName set
     */
    public void setPcItemName(String pcItemName) {
        this.pcItemName = pcItemName;
    }

    /**
     * @return pcSubItemCode
     */
    public String getPcSubItemCode() {
        return pcSubItemCode;
    }

    /**
     * @param pcSubItemCode set
     */
    public void setPcSubItemCode(String pcSubItemCode) {
        this.pcSubItemCode = pcSubItemCode;
    }

    /**
     * @return pcSubItemName
     */
    public String getPcSubItemName() {
        return pcSubItemName;
    }

    /**
     * @param pcSubItemName set
     */
    public void setPcSubItemName(String pcSubItemName) {
        this.pcSubItemName = pcSubItemName;
    }

    /**
     * @return pcDetailItemCode
     */
    public String getPcDetailItemCode() {
        return pcDetailItemCode;
    }

    /**
     * @param pcDetailItemCode set
     */
    public void setPcDetailItemCode(String pcDetailItemCode) {
        this.pcDetailItemCode = pcDetailItemCode;
    }

    /**
     * @return pcDetailItemName
     */
    public String getPcDetailItemName() {
        return pcDetailItemName;
    }

    /**
     * @param pcDetailItemName set
     */
    public void setPcDetailItemName(String pcDetailItemName) {
        this.pcDetailItemName = pcDetailItemName;
    }

    /**
     * @return preBalance
     */
    public BigDecimal getPreBalance() {
        return preBalance;
    }

    /**
     * @param preBalance set
     */
    public void setPreBalance(BigDecimal preBalance) {
        // The opening balance is separate from the twelve slots, and none of the reads below
        // include it.
        this.preBalance = preBalance;
    }

    /**
     * @return currencyCode
     */
    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * @param currencyCode set
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * @return decimalPoint
     */
    public int getDecimalPoint() {
        return decimalPoint;
    }

    /**
     * @param decimalPoint set
     */
    public void setDecimalPoint(int decimalPoint) {
        this.decimalPoint = decimalPoint;
    }

    /**
     * @return amount
     */
    public BigDecimal[] getAmount() {
        // Returns the live array, not a copy, so writes through it change this row's amounts
        // directly.
        return amount;
    }

    /**
     * @param amount set
     */
    public void setAmount(BigDecimal[] amount) {
        // Replaces the array as given, without copying. An array shorter than twelve makes
        // getSecondHalfAmount and the quarter read throw ArrayIndexOutOfBoundsException, and null
        // elements are returned as null.
        this.amount = amount;
    }

    /**
     * @return isFirstHalf
     */
    public boolean isFirstHalf() {
        return isFirstHalf;
    }

    /**
     * @param isFirstHalf set
     */
    public void setFirstHalf(boolean isFirstHalf) {
        // Only stored: no method in this class reads the flag.
        this.isFirstHalf = isFirstHalf;
    }

    /**
     * 前期金額
     *
     * @return 前期金額
     */
    public BigDecimal getFirstHalfAmount() {
        // Returns the value at index 5, the sixth slot, on its own rather than added to the
        // earlier months.
        return amount[5];
    }

    /**
     * 後期金額
     *
     * @return 後期金額
     */
    public BigDecimal getSecondHalfAmount() {
        // Returns the value at index 11, the twelfth and last slot.
        return amount[11];
    }

    /**
     * 指定クオーターの月末金額
     *
     * @param quoter quoter
     * @return 指定クオーターの月末金額
     */
    public BigDecimal getQuoterAmountAt(int quoter) {
        // Maps a quarter to its last month: quarter 1 reads index 2, quarter 2 index 5, quarter 3
        // index 8 and quarter 4 index 11. Quarters 2 and 4 therefore return the same values as
        // getFirstHalfAmount and getSecondHalfAmount. Values outside 1 to 4 throw
        // ArrayIndexOutOfBoundsException.
        int month = quoter * 3;
        return amount[month - 1];
    }

}
