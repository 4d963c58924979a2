/*
 * Holds monthly sale and purchase figures for a consumption-tax ledger and derives report rows
 * from them. Each TaxDetail carries twelve fiscal-month amounts and tax amounts. The InTaxSum
 * methods turn each detail into month-by-month running totals. The Sum, BalanceSum, ratio and tax
 * methods add details up per month, from either the raw figures or the running ones. Every derived
 * method builds fresh TaxDetail objects and leaves the two lists untouched, so the methods can be
 * called in any order.
 */
package jp.co.zaltefen.trans2.gl.model.taxLedger;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.TransUtil;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * 消費税仕訳帳 モデルクラス
 */
public class TaxAccountLedger implements Serializable {

    /**
     * 売上 消費税明細
     */
    protected List<TaxDetail> saleList = null;

    /**
     * 仕入
     */
    protected List<TaxDetail> purchaseList = null;

    /** 割合計算用 */
    static BigDecimal hundred = new BigDecimal("100");

    /** 税率計算用 */
    static BigDecimal six = new BigDecimal("0.006");

    /**
     * コンストラクタ
     */
    public TaxAccountLedger() {
        // Both lists start empty; the setters may replace them with null, which every summing
        // method treats like an empty list.
        saleList = new ArrayList<TaxDetail>();
        purchaseList = new ArrayList<TaxDetail>();
    }

    /**
     * 消費税明細
     */
    public class TaxDetail {

        /**
         * 売上/仕入区分
         */
        protected int saleOrPurchase = -1;

        /**
         * 消費税マスタ
         */
        protected ConsumptionTax tax = null;

        /**
         * 税経区分
         */
        protected TransUtil.ZeiKeiKbn zeiKeiKbn = null;

        /**
         * 計上月と発生月の差額 配列 begin 1 - 12 end
         */
        protected BigDecimal[] amount = new BigDecimal[13];

        /**
         * 消費税用計上月と発生月の差額 配列 begin 1 - 12 end
         */
        protected BigDecimal[] taxAmount = new BigDecimal[13];

        /**
         * コンストラクタ
         */
        public TaxDetail() {
            // Fills indices 0 to 11, which the At accessors map to fiscal months 1 to 12; the
            // thirteenth slot stays null, and only a month of 13 reaches it.
            for (int i = 0; i < 12; i++) {
                amount[i] = BigDecimal.ZERO;
                taxAmount[i] = BigDecimal.ZERO;
            }
        }

        /**
         * @return 売上/仕入区分 売上の場合は0, 仕入の場合は1
         */
        public int getSaleOrPurchase() {
            return saleOrPurchase;
        }

        /**
         * @param saleOrPurchase 売上/仕入区分 売上の場合は0, 仕入の場合は1
         */
        public void setSaleOrPurchase(int saleOrPurchase) {
            this.saleOrPurchase = saleOrPurchase;
        }

        /**
         * @return tax
         */
        public ConsumptionTax getTax() {
            return tax;
        }

        /**
         * @param tax tax
         */
        public void setTax(ConsumptionTax tax) {
            this.tax = tax;
        }

        /**
         * @return amount
         */
        public BigDecimal[] getAmount() {
            // Returns the live array, not a copy, so writes into it change this detail.
            return amount;
        }

        /**
         * @param fiscalMonth
         * @return amount
         */
        public BigDecimal getAmountAt(int fiscalMonth) {
            // Months run from 1 and are shifted to a zero-based index; a month of 0 or below, or
            // of 14 and above, throws ArrayIndexOutOfBoundsException.
            return amount[fiscalMonth - 1];
        }

        /**
         * @param amount amount
         */
        public void setAmount(BigDecimal[] amount) {
            // Stores the given array itself, so later changes by the caller show through; the
            // summing methods read months 1 to 12, so the array needs at least twelve entries.
            this.amount = amount;
        }

        /**
         * @param fiscalMonth
         * @param amount amount
         */
        public void setAmountAt(BigDecimal amount, int fiscalMonth) {
            this.amount[fiscalMonth - 1] = amount;
        }

        /**
         * @return taxAmount
         */
        public BigDecimal[] getTaxAmount() {
            return taxAmount;
        }

        /**
         * @param fiscalMonth
         * @return taxAmount
         */
        public BigDecimal getTaxAmountAt(int fiscalMonth) {
            return taxAmount[fiscalMonth - 1];
        }

        /**
         * @param taxAmount taxAmount
         */
        public void setTaxAmount(BigDecimal[] taxAmount) {
            this.taxAmount = taxAmount;
        }

        /**
         * @param fiscalMonth
         * @param amount amount
         */
        public void setTaxAmountAt(BigDecimal amount, int fiscalMonth) {
            // Every At setter takes the value first and the month second.
            this.taxAmount[fiscalMonth - 1] = amount;
        }

        /**
         * @return zeiKeiKbn
         */
        public TransUtil.ZeiKeiKbn getZeiKeiKbn() {
            return zeiKeiKbn;
        }

        /**
         * @param zeiKeiKbn zeiKeiKbn
         */
        public void setZeiKeiKbn(TransUtil.ZeiKeiKbn zeiKeiKbn) {
            this.zeiKeiKbn = zeiKeiKbn;
        }

        /**
         * @return true : 売上分の税込計算
         */
        public boolean isUriPerNumerator() {

            // True only for the two sale kinds UriKazei and UriMenzei; null or any other kind
            // gives false, which leaves such details out of the ratio numerators.
            if (TransUtil.ZeiKeiKbn.UriKazei != zeiKeiKbn && TransUtil.ZeiKeiKbn.UriMenzei != zeiKeiKbn) {
                return false;
            }

            return true;
        }
    }

    /**
     * @return purchaseList
     */
    public List<TaxDetail> getPurchaseList() {
        return purchaseList;
    }

    /**
     * @param purchaseList purchaseList
     */
    public void setPurchaseList(List<TaxDetail> purchaseList) {
        this.purchaseList = purchaseList;
    }

    /**
     * @return saleList
     */
    public List<TaxDetail> getSaleList() {
        return saleList;
    }

    /**
     * @param saleList saleList
     */
    public void setSaleList(List<TaxDetail> saleList) {
        this.saleList = saleList;
    }

    /**
     * @return List<TaxDetail>
     */
    public List<TaxDetail> getSaleInTaxSum() {

        // 戻り値
        List<TaxDetail> sum = new ArrayList<TaxDetail>();

        if (saleList == null || saleList.isEmpty()) {
            return sum;
        }

        for (TaxDetail taxDetail : saleList) {

            // TaxDetail is an inner class, so this instance is tied to the current ledger; only
            // tax and zeiKeiKbn are copied, and saleOrPurchase stays -1.
            TaxDetail add = new TaxDetail();

            add.setTax(taxDetail.getTax());
            add.setZeiKeiKbn(taxDetail.getZeiKeiKbn());

            // 計上月
            add.setAmountAt(taxDetail.getAmountAt(1), 1);

            // 消費税対象額
            add.setTaxAmountAt(taxDetail.getTaxAmountAt(1), 1);

            // Turns the detail into running totals, where each month adds the previous running
            // value: monthly amounts 10, 20, 30 become 10, 30, 60. Every month entry must be
            // non-null, because BigDecimal.add throws NullPointerException on null.
            for (int i = 1; i <= 11; i++) {
                add.setAmountAt(add.getAmountAt(i).add(taxDetail.getAmountAt(i + 1)), i + 1);
                add.setTaxAmountAt(add.getTaxAmountAt(i).add(taxDetail.getTaxAmountAt(i + 1)), i + 1);
            }

            // 合計
            sum.add(add);
        }

        // One result per source detail, in the same order; an empty or null list yields an empty
        // list, not null.
        return sum;
    }

    /**
     * @return List<TaxDetail>
     */
    public List<TaxDetail> getPurchaseInTaxSum() {

        // 戻り値
        List<TaxDetail> sum = new ArrayList<TaxDetail>();

        if (purchaseList == null || purchaseList.isEmpty()) {
            return sum;
        }

        // Same running-total copy as getSaleInTaxSum, applied to the purchase details.
        for (TaxDetail taxDetail : purchaseList) {

            TaxDetail add = new TaxDetail();
            add.setTax(taxDetail.getTax());
            add.setZeiKeiKbn(taxDetail.getZeiKeiKbn());

            // 計上月
            add.setAmountAt(taxDetail.getAmountAt(1), 1);

            // 消費税対象額
            add.setTaxAmountAt(taxDetail.getTaxAmountAt(1), 1);


            for (int i = 1; i <= 11; i++) {
                add.setAmountAt(add.getAmountAt(i).add(taxDetail.getAmountAt(i + 1)), i + 1);
                add.setTaxAmountAt(add.getTaxAmountAt(i).add(taxDetail.getTaxAmountAt(i + 1)), i + 1);
            }

            // 合計
            sum.add(add);
        }

        return sum;
    }

    /**
     * 売上合計を計算
     * 
     * @return 売上合計
     */
    public TaxDetail getSaleSum() {

        // 戻り値
        TaxDetail sum = new TaxDetail();
        for (int i = 1; i <= 12; i++) {
            sum.setAmountAt(BigDecimal.ZERO, i);
            sum.setTaxAmountAt(BigDecimal.ZERO, i);
        }

        // With no details the result is twelve zero months, never null.
        if (saleList == null || saleList.isEmpty()) {
            return sum;
        }

        for (TaxDetail taxDetail : saleList) {
            for (int i = 1; i <= 12; i++) {
                // Each entry passes through DecimalUtil.avoidNull before it is added;
                // getPurchaseSum adds its entries without this step.
                sum.setAmountAt(sum.getAmountAt(i).add(DecimalUtil.avoidNull(taxDetail.getAmountAt(i))), i);
                sum.setTaxAmountAt(sum.getTaxAmountAt(i).add(DecimalUtil.avoidNull(taxDetail.getTaxAmountAt(i))), i);
            }
        }

        return sum;
    }

    /**
     * 仕入合計を計算
     * 
     * @return 仕入合計
     */
    public TaxDetail getPurchaseSum() {

        // 戻り値
        TaxDetail sum = new TaxDetail();
        for (int i = 1; i <= 12; i++) {
            sum.setAmountAt(BigDecimal.ZERO, i);
            sum.setTaxAmountAt(BigDecimal.ZERO, i);
        }

        if (purchaseList == null || purchaseList.isEmpty()) {
            return sum;
        }

        for (TaxDetail taxDetail : purchaseList) {

            for (int i = 1; i <= 12; i++) {
                sum.setAmountAt(sum.getAmountAt(i).add(taxDetail.getAmountAt(i)), i);
                sum.setTaxAmountAt(sum.getTaxAmountAt(i).add(taxDetail.getTaxAmountAt(i)), i);
            }
        }

        return sum;
    }

    /**
     * @return TaxDetail
     */
    public TaxDetail getSaleBalanceSum() {

        // 合計
        TaxDetail sum = new TaxDetail();
        for (int i = 1; i <= 12; i++) {
            sum.setAmountAt(BigDecimal.ZERO, i);
            sum.setTaxAmountAt(BigDecimal.ZERO, i);
        }

        // Adds up the running totals of all details, so month k holds the total of months 1 to k
        // over all sale details: two details with months 10, 20 and 5, 5 give 15 and 40.
        List<TaxDetail> saleBalanceList = getSaleInTaxSum();
        if (saleBalanceList == null || saleBalanceList.isEmpty()) {
            return sum;
        }

        // 各明細
        for (TaxDetail saleBalance : saleBalanceList) {

            for (int i = 1; i <= 12; i++) {
                sum.setAmountAt(sum.getAmountAt(i).add(saleBalance.getAmountAt(i)), i);
                sum.setTaxAmountAt(sum.getTaxAmountAt(i).add(saleBalance.getTaxAmountAt(i)), i);
            }
        }

        return sum;
    }

    /**
     * @return TaxDetail
     */
    public TaxDetail getPurchaseBalanceSum() {

        // 合計
        TaxDetail sum = new TaxDetail();
        for (int i = 1; i <= 12; i++) {
            sum.setAmountAt(BigDecimal.ZERO, i);
            sum.setTaxAmountAt(BigDecimal.ZERO, i);
        }

        // Same cumulative sum for purchases, built from getPurchaseInTaxSum.
        List<TaxDetail> purchaseLst = getPurchaseInTaxSum();
        if (purchaseLst == null || purchaseLst.isEmpty()) {
            return sum;
        }

        // 各明細
        for (TaxDetail purchase : purchaseLst) {

            for (int i = 1; i <= 12; i++) {
                sum.setAmountAt(sum.getAmountAt(i).add(purchase.getAmountAt(i)), i);
                sum.setTaxAmountAt(sum.getTaxAmountAt(i).add(purchase.getTaxAmountAt(i)), i);
            }
        }

        return sum;
    }

    /**
     * @return TaxDetail
     */
    public TaxDetail getTaxBalance() {

        // 合計
        TaxDetail taxBalance = new TaxDetail();

        // 初期化
        for (int i = 1; i <= 12; i++) {
            taxBalance.setAmountAt(BigDecimal.ZERO, i);
        }

        // Both inputs are cumulative through each month, because they are built from the
        // running-total lists.
        TaxDetail saleBalance = getSaleBalanceSum();
        TaxDetail purchaseBalance = getPurchaseBalanceSum();

        for (int i = 1; i <= 12; i++) {
            // The difference is stored in the amount array, while taxAmount keeps the
            // constructor's zeros: running sale tax 50 against running purchase tax 30 gives 20.
            taxBalance.setAmountAt(saleBalance.getTaxAmountAt(i).subtract(purchaseBalance.getTaxAmountAt(i)), i);
        }

        return taxBalance;
    }

    /**
     * @return 売上の税込計算
     */
    public TaxDetail getSalePerNumerator() {

        // 戻り値
        TaxDetail sum = new TaxDetail();
        for (int i = 1; i <= 12; i++) {
            sum.setAmountAt(BigDecimal.ZERO, i);
            sum.setTaxAmountAt(BigDecimal.ZERO, i);
        }

        if (saleList == null || saleList.isEmpty()) {
            return sum;
        }

        for (TaxDetail taxDetail : saleList) {
            // Only UriKazei and UriMenzei details count toward the numerator, while the
            // denominator from getSaleSum takes all sale details.
            if (!taxDetail.isUriPerNumerator()) {
                continue;
            }

            for (int i = 1; i <= 12; i++) {
                sum.setAmountAt(sum.getAmountAt(i).add(taxDetail.getAmountAt(i)), i);
                sum.setTaxAmountAt(sum.getTaxAmountAt(i).add(taxDetail.getTaxAmountAt(i)), i);
            }
        }

        return sum;
    }

    /**
     * @return 税込計算売上
     */
    public TaxDetail getSalePer() {

        // 割合
        TaxDetail salePer = new TaxDetail();

        // Both the total and the numerator are per-month figures, not running totals.
        TaxDetail saleSum = getSaleSum();
        TaxDetail saleNumeratorSum = getSalePerNumerator();

        for (int i = 1; i <= 12; i++) {

            BigDecimal salePerAmount = saleSum.getAmountAt(i);

            // A zero monthly total is kept as the result, which avoids dividing by zero.
            if (salePerAmount != null && !DecimalUtil.isZero(salePerAmount)) {
                // Gives a percentage with three decimals, rounded HALF_UP: a numerator of 1 out of
                // 3 gives 100 / 3 = 33.333, and 30 out of 120 gives 25.000.
                salePerAmount = saleNumeratorSum.getAmountAt(i).multiply(hundred).divide(salePerAmount, 3,
                    RoundingMode.HALF_UP);
            }

            salePer.setAmountAt(salePerAmount, i);
        }

        return salePer;
    }

    /**
     * @return 売上の税込計算
     */
    public TaxDetail getSalePerBalanceNumerator() {

        // 戻り値
        TaxDetail sum = new TaxDetail();
        for (int i = 1; i <= 12; i++) {
            sum.setAmountAt(BigDecimal.ZERO, i);
            sum.setTaxAmountAt(BigDecimal.ZERO, i);
        }

        // Same filter as getSalePerNumerator, but over the running totals, which gives cumulative
        // numerators per month.
        List<TaxDetail> saleBalanceList = getSaleInTaxSum();
        if (saleBalanceList == null || saleBalanceList.isEmpty()) {
            return sum;
        }

        for (TaxDetail taxDetail : saleBalanceList) {
            if (!taxDetail.isUriPerNumerator()) {
                continue;
            }

            for (int i = 1; i <= 12; i++) {
                sum.setAmountAt(sum.getAmountAt(i).add(taxDetail.getAmountAt(i)), i);
                sum.setTaxAmountAt(sum.getTaxAmountAt(i).add(taxDetail.getTaxAmountAt(i)), i);
            }
        }

        return sum;
    }

    /**
     * @return 税込計算売上
     */
    public TaxDetail getUriRuikeiPer() {

        // 割合
        TaxDetail salePer = new TaxDetail();

        // Cumulative counterpart of getSalePer: numerator and total are both running sums, so
        // month 3 compares months 1 to 3 of each, and 40 out of 160 gives 25.000.
        TaxDetail saleSum = getSaleBalanceSum();
        TaxDetail saleNumeratorSum = getSalePerBalanceNumerator();

        for (int i = 1; i <= 12; i++) {

            BigDecimal salePerAmount = saleSum.getAmountAt(i);

            if (salePerAmount != null && !DecimalUtil.isZero(salePerAmount)) {
                salePerAmount = saleNumeratorSum.getAmountAt(i).multiply(hundred).divide(salePerAmount, 3,
                    RoundingMode.HALF_UP);
            }

            salePer.setAmountAt(salePerAmount, i);
        }

        return salePer;
    }

    /**
     * @return 税金を計算 売上
     */
    public TaxDetail getSalePerBalanceTax() {

        // 戻り値
        TaxDetail sum = new TaxDetail();
        for (int i = 1; i <= 12; i++) {
            sum.setAmountAt(BigDecimal.ZERO, i);
            sum.setTaxAmountAt(BigDecimal.ZERO, i);
        }

        // Works on the running totals, so each month carries the taxable sales accumulated through
        // that month.
        List<TaxDetail> saleBalanceList = getSaleInTaxSum();
        if (saleBalanceList == null || saleBalanceList.isEmpty()) {
            return sum;
        }

        for (TaxDetail taxDetail : saleBalanceList) {
            // Keeps only UriKazei details, unlike the ratio numerators, which also take UriMenzei.
            if (TransUtil.ZeiKeiKbn.UriKazei != taxDetail.getZeiKeiKbn()) {
                continue;
            }

            for (int i = 1; i <= 12; i++) {
                sum.setAmountAt(sum.getAmountAt(i).add(taxDetail.getAmountAt(i)), i);
                sum.setTaxAmountAt(sum.getTaxAmountAt(i).add(taxDetail.getTaxAmountAt(i)), i);
            }
        }

        return sum;
    }

    /**
     * @return 税金を計算 売上
     */
    public TaxDetail getTaxAmount() {

        // getSalePerBalanceTax returns a fresh object, so overwriting its amounts in place changes
        // nothing else; its taxAmount array keeps the running tax sums.
        TaxDetail saleSum = getSalePerBalanceTax();

        for (int i = 1; i <= 12; i++) {

            BigDecimal taxAmount = saleSum.getAmountAt(i);

            if (taxAmount != null && !DecimalUtil.isZero(taxAmount)) {
                // Multiplies the cumulative taxable amount by getTaxRate and passes the product to
                // DecimalUtil.roundNum with 0: for 1000 that is 1000 × 0.006 = 6.000. Months with
                // a zero amount skip the multiply and stay zero.
                taxAmount = DecimalUtil.roundNum(taxAmount.multiply(getTaxRate()), 0);
            }

            saleSum.setAmountAt(taxAmount, i);
        }

        return saleSum;
    }

    /**
     * @return 消費税率
     */
    public BigDecimal getTaxRate() {
        // Returns the static six value shared by all instances; BigDecimal is immutable, so
        // callers cannot change it through this reference.
        return six;
    }

}
