/*
 * A mutable record of account-level values: codes and names as strings defaulting to "", division
 * and order flags as ints defaulting to 0, and a previous and current balance plus twelve numbered
 * accumulated totals as BigDecimal defaulting to zero. It extends TransferBase, and every field is
 * protected, so subclasses can read and write the fields directly without going through the
 * accessors. The accessors are plain pass-throughs: no validation, copying or derived values, so
 * what a setter is given is exactly what the matching getter later returns.
 */
package jp.co.zaltefen.trans2.tj.model;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 連結用 WORKテーブル作成のためのベースクラス
 */
public class TjWork extends TransferBase {

    /** 会社コード */
    protected String TjCompanyCode = "";

    /** 勘定科目コード */
    protected String TjAccountCode = "";

    /** 勘定科目名称 */
    protected String TjAccountName = "";

    /** 補助科目コード */
    protected String TjSubAccountCode = "";

    /** 補助科目名称 */
    protected String TjSubAccountName = "";

    /** プレフィックス名 */
    protected String TjPrefixName = "";

    /** 要素名 */
    protected String TjElementName = "";

    /** 集計区分 */
    protected int TjSumDiv = 0;

    /** 集計順番 */
    protected int TjSort = 0;

    /** 集計先科目 */
    protected String TjAddUptoAccount = "";

    /** 科目区分 */
    protected String TjAccountType = "";

    /** 表示区分 */
    protected int TjViewDivision = 0;

    /** 貸借区分 */
    protected int TjDrandCrDiv = 0;

    /** 前月残高 */
    protected BigDecimal TjPreviousMonBal = BigDecimal.ZERO;

    /** 当月残高 */
    protected BigDecimal TjCurrentMonBal = BigDecimal.ZERO;

    /** 年間累計額1 */
    protected BigDecimal TjAccumulatedTotal1 = BigDecimal.ZERO;

    /** 年間累計額2 */
    protected BigDecimal TjAccumulatedTotal2 = BigDecimal.ZERO;

    /** 年間累計額3 */
    protected BigDecimal TjAccumulatedTotal3 = BigDecimal.ZERO;

    /** 年間累計額4 */
    protected BigDecimal TjAccumulatedTotal4 = BigDecimal.ZERO;

    /** 年間累計額5 */
    protected BigDecimal TjAccumulatedTotal5 = BigDecimal.ZERO;

    /** 年間累計額6 */
    protected BigDecimal TjAccumulatedTotal6 = BigDecimal.ZERO;

    /** 年間累計額7 */
    protected BigDecimal TjAccumulatedTotal7 = BigDecimal.ZERO;

    /** 年間累計額8 */
    protected BigDecimal TjAccumulatedTotal8 = BigDecimal.ZERO;

    /** 年間累計額9 */
    protected BigDecimal TjAccumulatedTotal9 = BigDecimal.ZERO;

    /** 年間累計額10 */
    protected BigDecimal TjAccumulatedTotal10 = BigDecimal.ZERO;

    /** 年間累計額11 */
    protected BigDecimal TjAccumulatedTotal11 = BigDecimal.ZERO;

    /** 年間累計額12 */
    protected BigDecimal TjAccumulatedTotal12 = BigDecimal.ZERO;

    /** 勘定科目明細区分 */
    protected int TjDetailDivision = 0;

    /**
     * Does nothing beyond the field initialisers, so a new instance reads as "" for every text
     * field, 0 for every flag and BigDecimal.ZERO for every amount, never null, until a setter
     * changes it.
     */
    public TjWork() {

    }

    /**
     * Returns the stored reference: "" on a fresh instance, or null if null was last passed to the
     * setter.
     */
    public String getTjCompanyCode() {
        return TjCompanyCode;
    }

    /**
     * Stores the argument as given, with no trimming, length or null check, so an empty or null
     * company code is kept and replaces the "" default.
     */
    public void setTjCompanyCode(String TjCompanyCode) {
        this.TjCompanyCode = TjCompanyCode;
    }

    public String getTjAccountCode() {
        return TjAccountCode;
    }

    public void setTjAccountCode(String TjAccountCode) {
        this.TjAccountCode = TjAccountCode;
    }

    public String getTjAccountName() {
        return TjAccountName;
    }

    public void setTjAccountName(String TjAccountName) {
        this.TjAccountName = TjAccountName;
    }

    public String getTjSubAccountCode() {
        return TjSubAccountCode;
    }

    public void setTjSubAccountCode(String TjSubAccountCode) {
        this.TjSubAccountCode = TjSubAccountCode;
    }

    public String getTjSubAccountName() {
        return TjSubAccountName;
    }

    public void setTjSubAccountName(String TjSubAccountName) {
        this.TjSubAccountName = TjSubAccountName;
    }

    public String getTjPrefixName() {
        return TjPrefixName;
    }

    public void setTjPrefixName(String TjPrefixName) {
        this.TjPrefixName = TjPrefixName;
    }

    public String getTjElementName() {
        return TjElementName;
    }

    public void setTjElementName(String TjElementName) {
        this.TjElementName = TjElementName;
    }

    /**
     * Being a primitive int, this cannot be null; the default 0 cannot be told apart from an
     * explicit 0 set by a caller.
     */
    public int getTjSumDiv() {
        return TjSumDiv;
    }

    /**
     * Accepts any int, including negatives, because no range is enforced here.
     */
    public void setTjSumDiv(int TjSumDiv) {
        this.TjSumDiv = TjSumDiv;
    }

    public int getTjSort() {
        return TjSort;
    }

    public void setTjSort(int TjSort) {
        this.TjSort = TjSort;
    }

    /**
     * Returns whatever account code was last stored, with no check that it matches any other code
     * held in this object.
     */
    public String getTjAddUptoAccount() {
        return TjAddUptoAccount;
    }

    public void setTjAddUptoAccount(String TjAddUptoAccount) {
        this.TjAddUptoAccount = TjAddUptoAccount;
    }

    public String getTjAccountType() {
        return TjAccountType;
    }

    public void setTjAccountType(String TjAccountType) {
        this.TjAccountType = TjAccountType;
    }

    public int getTjViewDivision() {
        return TjViewDivision;
    }

    public void setTjViewDivision(int TjViewDivision) {
        this.TjViewDivision = TjViewDivision;
    }

    /**
     * Returns the raw int flag; no constant set or enum limits its values.
     */
    public int getTjDrandCrDiv() {
        return TjDrandCrDiv;
    }

    public void setTjDrandCrDiv(int TjDrandCrDiv) {
        this.TjDrandCrDiv = TjDrandCrDiv;
    }

    /**
     * BigDecimal is immutable, so a caller holding the returned value cannot change this object's
     * amount; only the setter can replace it.
     */
    public BigDecimal getTjPreviousMonBal() {
        return TjPreviousMonBal;
    }

    /**
     * A null argument is stored as null and replaces the BigDecimal.ZERO default, so later readers
     * get null instead of zero.
     */
    public void setTjPreviousMonBal(BigDecimal TjPreviousMonBal) {
        this.TjPreviousMonBal = TjPreviousMonBal;
    }

    public BigDecimal getTjCurrentMonBal() {
        return TjCurrentMonBal;
    }

    /**
     * Like the previous-month setter, this keeps the value's scale as passed, so 100 and 100.00
     * are stored as different BigDecimal values.
     */
    public void setTjCurrentMonBal(BigDecimal TjCurrentMonBal) {
        this.TjCurrentMonBal = TjCurrentMonBal;
    }

    /**
     * First of twelve separate accumulated-total fields; there is no indexed accessor, so code
     * choosing a slot by number must call the matching numbered method.
     */
    public BigDecimal getTjAccumulatedTotal1() {
        return TjAccumulatedTotal1;
    }

    /**
     * Replaces only slot 1; the other eleven totals and both balances are left untouched.
     */
    public void setTjAccumulatedTotal1(BigDecimal TjAccumulatedTotal1) {
        this.TjAccumulatedTotal1 = TjAccumulatedTotal1;
    }

    public BigDecimal getTjAccumulatedTotal2() {
        return TjAccumulatedTotal2;
    }

    public void setTjAccumulatedTotal2(BigDecimal TjAccumulatedTotal2) {
        this.TjAccumulatedTotal2 = TjAccumulatedTotal2;
    }

    public BigDecimal getTjAccumulatedTotal3() {
        return TjAccumulatedTotal3;
    }

    public void setTjAccumulatedTotal3(BigDecimal TjAccumulatedTotal3) {
        this.TjAccumulatedTotal3 = TjAccumulatedTotal3;
    }

    public BigDecimal getTjAccumulatedTotal4() {
        return TjAccumulatedTotal4;
    }

    public void setTjAccumulatedTotal4(BigDecimal TjAccumulatedTotal4) {
        this.TjAccumulatedTotal4 = TjAccumulatedTotal4;
    }

    public BigDecimal getTjAccumulatedTotal5() {
        return TjAccumulatedTotal5;
    }

    public void setTjAccumulatedTotal5(BigDecimal TjAccumulatedTotal5) {
        this.TjAccumulatedTotal5 = TjAccumulatedTotal5;
    }

    public BigDecimal getTjAccumulatedTotal6() {
        return TjAccumulatedTotal6;
    }

    public void setTjAccumulatedTotal6(BigDecimal TjAccumulatedTotal6) {
        this.TjAccumulatedTotal6 = TjAccumulatedTotal6;
    }

    public BigDecimal getTjAccumulatedTotal7() {
        return TjAccumulatedTotal7;
    }

    public void setTjAccumulatedTotal7(BigDecimal TjAccumulatedTotal7) {
        this.TjAccumulatedTotal7 = TjAccumulatedTotal7;
    }

    public BigDecimal getTjAccumulatedTotal8() {
        return TjAccumulatedTotal8;
    }

    public void setTjAccumulatedTotal8(BigDecimal TjAccumulatedTotal8) {
        this.TjAccumulatedTotal8 = TjAccumulatedTotal8;
    }

    public BigDecimal getTjAccumulatedTotal9() {
        return TjAccumulatedTotal9;
    }

    public void setTjAccumulatedTotal9(BigDecimal TjAccumulatedTotal9) {
        this.TjAccumulatedTotal9 = TjAccumulatedTotal9;
    }

    public BigDecimal getTjAccumulatedTotal10() {
        return TjAccumulatedTotal10;
    }

    public void setTjAccumulatedTotal10(BigDecimal TjAccumulatedTotal10) {
        this.TjAccumulatedTotal10 = TjAccumulatedTotal10;
    }

    public BigDecimal getTjAccumulatedTotal11() {
        return TjAccumulatedTotal11;
    }

    public void setTjAccumulatedTotal11(BigDecimal TjAccumulatedTotal11) {
        this.TjAccumulatedTotal11 = TjAccumulatedTotal11;
    }

    public BigDecimal getTjAccumulatedTotal12() {
        return TjAccumulatedTotal12;
    }

    /**
     * Last of the twelve numbered slots; a thirteenth slot has no field or accessor.
     */
    public void setTjAccumulatedTotal12(BigDecimal TjAccumulatedTotal12) {
        this.TjAccumulatedTotal12 = TjAccumulatedTotal12;
    }

    public int getTjDetailDivision() {
        return TjDetailDivision;
    }

    /**
     * Stored as given; like the other int flags, no range is checked.
     */
    public void setTjDetailDivision(int TjDetailDivision) {
        this.TjDetailDivision = TjDetailDivision;
    }

}
