/*
 * Holds one row of the accrual transition report. A row carries its level, the code and name at
 * each of three hierarchy levels, currency code and decimal digits, an opening balance, and twelve
 * monthly amounts. The constructor fills the amount array with zeros so every slot starts
 * non-null, and the half-year and quarter methods read or sum fixed index ranges of that array in
 * index order. They need an array of at least twelve elements. None of the sums include
 * preBalance, and isFirstHalf is only stored and returned.
 */
package jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 合計試算表データ（拡張DTO）
 */
public class PcAccrualTransitDetail extends LedgerSheetDetail {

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
    public PcAccrualTransitDetail() {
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
            // Starting every slot at ZERO rather than null lets the sum methods add all twelve
            // months of a new row. getQuoterSumAmountAt can only return null after setAmount
            // supplies an array with null entries.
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
        // The opening balance is kept apart from the monthly amounts, and none of the sum methods
        // below add it.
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
        // Replaces the array as given, without copying. The index-based methods below expect at
        // least twelve elements, and null elements here bypass the constructor's zero filling.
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
        // Only stored: none of the amount methods in this class read this flag.
        this.isFirstHalf = isFirstHalf;
    }

    /**
     * 前期金額
     *
     * @return 前期金額
     */
    public BigDecimal getFirstHalfAmount() {
        // Returns the single value at index 5, the sixth month, not a six-month sum. A null there
        // is returned as is.
        return amount[5];
    }

    /**
     * 後期金額
     *
     * @return 後期金額
     */
    public BigDecimal getSecondHalfAmount() {
        // Returns the value at index 11, the last of the twelve slots.
        return amount[11];
    }

    /**
     * 当期前半金額
     *
     * @return 当期前半金額
     */
    public BigDecimal getFirstHalfSumAmount() {
        // Starting from ZERO means an all-zero row yields ZERO, never null.
        BigDecimal rt = BigDecimal.ZERO;

        // Adds indices 0 through 5. With 10 in every month this gives 60.
        for (int month = 0; month < 6; month++) {
            rt = rt.add(DecimalUtil.avoidNull(amount[month]));
        }

        return rt;

    }

    /**
     * 当期後半金額
     *
     * @return 当期後半金額
     */
    public BigDecimal getSecondHalfSumAmount() {
        BigDecimal rt = BigDecimal.ZERO;

        // Adds indices 6 through 11. The split at 6 matches the first-half loop, so the two halves
        // never overlap or skip a month.
        for (int month = 6; month < 12; month++) {
            rt = rt.add(DecimalUtil.avoidNull(amount[month]));
        }

        return rt;

    }

    /**
     * 当期集計金額
     *
     * @return 当期集計金額
     */
    public BigDecimal getSumAmount() {
        // Equals the sum of all twelve slots: twelve months of 10 give 60 + 60 = 120. preBalance
        // is not included.
        return getFirstHalfSumAmount().add(getSecondHalfSumAmount());
    }

    /**
     * 指定クオーターの月末金額
     *
     * @param quoter quoter
     * @return 指定クオーターの月末金額
     */
    public BigDecimal getQuoterAmountAt(int quoter) {
        // Maps a quarter to its last month: quarter 1 gives month 3 and index 2, and quarter 4
        // gives month 12 and index 11. Values outside 1 to 4 index outside the array and throw
        // ArrayIndexOutOfBoundsException.
        int month = quoter * 3;
        return amount[month - 1];
    }

    /**
     * 指定クオーターの集計金額
     *
     * @param quoter quoter
     * @return 指定クオーターの集計金額
     */
    public BigDecimal getQuoterSumAmountAt(int quoter) {
        // For quarter 2, month is 6 and the slots read are indices 3, 4 and 5.
        int month = quoter * 3;

        // Returns null only when all three months are null, so a quarter without data stays
        // distinct from one that sums to zero. With the constructor's zero-filled array this
        // branch is not taken.
        if (amount[month - 3] == null && amount[month - 2] == null && amount[month - 1] == null) {
            return null;
        }

        // Reached when at least one of the three months is non-null.
        BigDecimal rt = DecimalUtil.avoidNull(amount[month - 3])
                .add(DecimalUtil.avoidNull(amount[month - 2]))
                .add(DecimalUtil.avoidNull(amount[month - 1]));

        return rt;
    }

    /**
     * 指定終クオーターの集計金額
     *
     * @param quoter quoter
     * @return 指定終クオーターの集計金額
     */
    public BigDecimal getToQuoterSumAmountAt(int quoter) {
        BigDecimal rt = BigDecimal.ZERO;

        // Sums from index 0 to the end of the given quarter. Quarter 2 covers indices 0 to 5, the
        // same range as getFirstHalfSumAmount, and quarter 4 covers all twelve. A quarter of 0 or
        // below skips the loop and returns zero, and a quarter above 4 throws
        // ArrayIndexOutOfBoundsException.
        for (int month = 0; month < quoter * 3; month++) {
            rt = rt.add(DecimalUtil.avoidNull(amount[month]));
        }

        return rt;

    }

}
