package jp.co.zaltefen.trans2.gl.model.cashflow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;

/**
 * 資金収支管理表の出力データ(明細)
 */
public class CashFlowAccountsDetail extends LedgerSheetDetail {

    /**
     * 増減項目ボックス情報
     */
    public class IncDecAmount extends TransferBase {

        /**
         * コンストラクター
         * 
         * @param incDec 増減項目
         * @param amount 金額
         */
        public IncDecAmount(IncDecReasonMst incDec, BigDecimal amount) {
            // Both values are kept as passed, null included. This is an inner class, so every
            // instance also holds its enclosing detail.
            this.incDec = incDec;
            this.amount = amount;
        }

        /** 増減項目ボックス情報 */
        protected IncDecReasonMst incDec = null;

        /** 金額 */
        protected BigDecimal amount = null;

        /**
         * @return amount
         */
        public BigDecimal getAmount() {
            return amount;
        }

        /**
         * @param amount 設定する amount
         */
        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        /**
         * @return incDec
         */
        public IncDecReasonMst getIncDec() {
            return incDec;
        }

        /**
         * @param incDec 設定する incDec
         */
        public void setIncDec(IncDecReasonMst incDec) {
            this.incDec = incDec;
        }

    }

    /** 残高 */
    protected BigDecimal balance = null;

    /** 増減額 */
    protected BigDecimal incDec = null;

    /** 増減項目ボックス情報 */
    protected List<IncDecAmount> incDecList = new ArrayList<IncDecAmount>();

    /** 科目コード */
    protected String itemCode = null;

    /** 科目名称 */
    protected String itemName = null;

    /** 通貨コード */
    protected String currencyCode = null;

    /** 小数点桁数 */
    protected int decimalPoint = 0;

    /** 前月末残高 */
    protected BigDecimal preBalance = null;

    /**
     * @return balance
     */
    public BigDecimal getBalance() {
        return balance;
    }

    /**
     * @param balance 設定する balance
     */
    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    /**
     * @return incDec
     */
    public BigDecimal getIncDec() {
        return incDec;
    }

    /**
     * @param incDec 設定する incDec
     */
    public void setIncDec(BigDecimal incDec) {
        this.incDec = incDec;
    }

    /**
     * @return incDecList
     */
    public List<IncDecAmount> getIncDecList() {
        // Returns the stored list itself, so changes made by the caller change this detail's
        // entries.
        return incDecList;
    }

    /**
     * @param incDecList 設定する incDecList
     */
    public void setIncDecList(List<IncDecAmount> incDecList) {
        // Keeps the caller's list, not a copy. Null is accepted: setIncDecAmountAt then does
        // nothing, but addIncDecAmount throws NullPointerException.
        this.incDecList = incDecList;
    }

    /**
     * @return itemCode
     */
    public String getItemCode() {
        return itemCode;
    }

    /**
     * @param itemCode 設定する itemCode
     */
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * @return itemName
     */
    public String getItemName() {
        return itemName;
    }

    /**
     * @param itemName 設定する itemName
     */
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * @return preBalance
     */
    public BigDecimal getPreBalance() {
        return preBalance;
    }

    /**
     * @param preBalance 設定する preBalance
     */
    public void setPreBalance(BigDecimal preBalance) {
        this.preBalance = preBalance;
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
        return decimalPoint;
    }

    /**
     * @param decimalPoint 設定する decimalPoint
     */
    public void setDecimalPoint(int decimalPoint) {
        this.decimalPoint = decimalPoint;
    }

    /**
     * 指定した増減項目ボックス情報に金額をセットする
     * 
     * @param incDecCode 増減項目ボックスコード
     * @param amount 更新した金額
     */
    protected void setIncDecAmountAt(String incDecCode, BigDecimal amount) {
        // A list set to null is treated as having no entries, so the amount is silently dropped.
        if (incDecList == null) {
            return;
        }

        // Every entry whose code matches is updated, not just the first. If no code matches,
        // nothing is added. A null incDecCode, or an entry with no IncDecReasonMst, throws
        // NullPointerException.
        for (IncDecAmount incDec : incDecList) {
            if (incDecCode.equals(incDec.getIncDec().getCode())) {
                incDec.setAmount(amount);
            }
        }
    }

    /**
     * 増減項目ボックス情報を追加する
     * 
     * @param incDec 対象の増減項目
     * @param amount 対象の金額
     */
    protected void addIncDecAmount(IncDecReasonMst incDec, BigDecimal amount) {
        // The code is not checked against existing entries, so duplicates can be added.
        // setIncDecAmountAt would then update all of them.
        incDecList.add(new IncDecAmount(incDec, amount));
    }

}
