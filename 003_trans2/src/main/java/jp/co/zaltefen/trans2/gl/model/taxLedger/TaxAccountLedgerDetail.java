package jp.co.zaltefen.trans2.gl.model.taxLedger;

import java.math.BigDecimal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 消費税仕訳帳 モデルクラス
 */
public class TaxAccountLedgerDetail extends LedgerSheetDetail {

    /** 行種別 */
    public enum ROW_TYPE {
        /** 売上 */
        SALE_TITLE,
        /** 仕入 */
        PURCHASE_TITLE,
        /** 明細 */
        DETAIL,
        /** 売上合計 */
        SALE_SUM,
        /** 仕入合計 */
        PURCHASE_SUM,
        /** 売上集計用 */
        URI_PER,
        /** 売上 */
        SALE_TAX_SUM,
        /** 仕入 */
        PURCHASE_TAX_SUM,
        /** 売上合計 */
        SALE_SUM_TITLE,
        /** 仕入合計 */
        PURCHASE_SUM_TITLE,
        /** 消費税差引残高 */
        TAX_BALANCE,
        /** 消費税 */
        TAX_AMOUNT,
    }

    /** 消費税表示区分 */
    public enum ZeiKeiKbn {
        /** 売上課税 */
        UriKazei,
        /** 売上免税 */
        UriMenzei,
        /** 売上非課税 */
        UriHikazei,
        /**  仕入課税 */
        SirKazei,
        /** 仕入非課税 */
        SirHikazei,
    }

    /**
     * 売上/仕入区分
     */
    protected int usKbn = -1;

    /**
     * 税経区分
     */
    protected ZeiKeiKbn zeiKeiKbn = null;

    /**
     * 集計種別(上下段)
     */
    protected ROW_TYPE rowType = null;

    /**
     * 税コード
     */
    protected String taxCode = null;

    /**
     * 税コード名称
     */
    protected String taxName = null;

    /**
     * 計上月と発生月の差額
     */
    protected BigDecimal[] amount = null;

    /**
     * 上段かどうか
     */
    protected boolean firstHalf = false;

    /**
     * コンストラクタ
     */
    public TaxAccountLedgerDetail() {
        // There are only 12 slots, one per fiscal month, all starting at zero. With no 1-based
        // accessor, month 1 is index 0.
        amount = new BigDecimal[12];
        for (int i = 0; i < 12; i++) {
            amount[i] = BigDecimal.ZERO;
        }
    }

    /**
     * @return taxName
     */
    public String getTaxName() {
        return taxName;
    }

    /**
     * @param taxName
     */
    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    /**
     * @return rowType
     */
    public ROW_TYPE getRowType() {
        return rowType;
    }

    /**
     * @param rowType
     */
    public void setRowType(ROW_TYPE rowType) {
        this.rowType = rowType;
    }

    /**
     * @return taxCode
     */
    public String getTaxCode() {
        return taxCode;
    }

    /**
     * @param taxCode
     */
    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    /**
     * @return 売上/仕入区分 売上の場合は0, 仕入の場合は1 空のときは-1
     */
    public int getUsKbn() {
        // Stays at -1 until set, meaning neither sales (0) nor purchase (1).
        return usKbn;
    }

    /**
     * @param usKbn 売上/仕入区分 売上の場合は0, 仕入の場合は1 空のときは-1
     */
    public void setUsKbn(int usKbn) {
        this.usKbn = usKbn;
    }

    /**
     * @return zeiKeiKbn
     */
    public ZeiKeiKbn getZeiKeiKbn() {
        return zeiKeiKbn;
    }

    /**
     * @param zeiKeiKbn zeiKeiKbn
     */
    public void setZeiKeiKbn(ZeiKeiKbn zeiKeiKbn) {
        this.zeiKeiKbn = zeiKeiKbn;
    }

    /**
     * @return true : 売上分の税込計算
     */
    public boolean isUriPerNumerator() {

        // This checks this class's own ZeiKeiKbn, a type separate from TransUtil.ZeiKeiKbn. Only
        // UriKazei and UriMenzei give true; null gives false.
        if (ZeiKeiKbn.UriKazei != zeiKeiKbn && ZeiKeiKbn.UriMenzei != zeiKeiKbn) {
            return false;
        }

        return true;
    }

    /**
     * @return amount
     */
    public BigDecimal[] getAmount() {
        return amount;
    }

    /**
     * @param amount
     */
    public void setAmount(BigDecimal[] amount) {
        // The array is kept as given with no length check, so callers must supply twelve elements
        // for month-by-month use.
        this.amount = amount;
    }

    /**
     * @return 上段かどうか
     */
    public boolean isFirstHalf() {
        return firstHalf;
    }

    /**
     * @param firstHalf 上段かどうか
     */
    public void setFirstHalf(boolean firstHalf) {
        this.firstHalf = firstHalf;
    }

}
