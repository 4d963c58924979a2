/*
 * Holds one loan header as a mutable bean: protected fields with plain getter/setter pairs
 * covering identifiers, counterparty and management codes, amounts and exchange rates, interest
 * and principal repayment settings, audit columns, and name/short-name pairs that sit beside the
 * codes. Reference fields start as null and the two int fields start at 0, so a fresh instance
 * reports nothing set until a caller fills it. Only three methods do more than read or store one
 * field: isCreatedLoanSlip combines a boolean flag with the slip number, getLoanInputAmount adds
 * two amounts with null counted as zero, and clone returns a copy through super.clone(). No method
 * checks one field against another, so consistency between codes and names, or between dates,
 * rests with callers.
 */
package jp.co.zaltefen.trans2.lm.model.loan;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.BalloonType;
import jp.co.zaltefen.trans2.lm.define.loan.BankHolidayType;
import jp.co.zaltefen.trans2.lm.define.loan.BaseDays;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.define.loan.DeleteFlag;
import jp.co.zaltefen.trans2.lm.define.loan.FractionType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestCalcType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestRateCondition;
import jp.co.zaltefen.trans2.lm.define.loan.InterestRateType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestUnitType;
import jp.co.zaltefen.trans2.lm.define.loan.LongShortType;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentType;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentUnitType;
import jp.co.zaltefen.trans2.lm.define.loan.RolloverType;
import jp.co.zaltefen.trans2.lm.define.loan.SecurityType;
import jp.co.zaltefen.trans2.lm.define.loan.SimulationType;
import jp.co.zaltefen.trans2.lm.define.loan.SwapType;
import jp.co.zaltefen.trans2.lm.define.loan.UnifyType;

/**
 * 借入ヘッダ情報
 */
public class LoanHeader extends TransferBase implements Cloneable {

    /**
     * Cloneメソッドのオーバーライド
     * 
     * @see java.lang.Object#clone()
     */
    @Override
    public LoanHeader clone() {

        // Implementing Cloneable lets the inherited copy step succeed for this class, but the try
        // is still needed: super.clone() declares the checked CloneNotSupportedException, and the
        // compiler demands that it be caught or declared.
        try {
            // The cast holds because the copy has this object's runtime class. Nothing after this
            // line replaces any field, so when super.clone() ends in Object.clone the copy is
            // shallow. String and BigDecimal fields are shared harmlessly because those types are
            // immutable, but each Date field is the same instance in both objects. Calling setTime
            // on a date from the copy changes the original too, so give the copy a new Date
            // through its setter instead.
            LoanHeader clone = (LoanHeader) super.clone();

            // No field is reset here, so the copy keeps createdLoanSlip and lMH_DEN_NO and gives
            // the same isCreatedLoanSlip answer as the original. A caller wanting a copy that
            // counts as not yet slipped must clear both.
            return clone;

        } catch (CloneNotSupportedException ex) {
            // Wrapping the checked exception in TRuntimeException lets this override be public,
            // return LoanHeader and declare no throws clause, so callers can write header.clone()
            // without a try block.
            throw new TRuntimeException(ex);
        }
    }

    /** 伝票作成済みか */
    protected boolean createdLoanSlip = false;

    /**
     * 伝票作成済み設定
     * 
     * @param createdLoanSlip boolean
     */
    public void setCreatedLoanSlip(boolean createdLoanSlip) {
        // Only the flag changes here; a slip number already held in lMH_DEN_NO stays, so passing
        // false does not by itself make isCreatedLoanSlip return false.
        this.createdLoanSlip = createdLoanSlip;
    }

    /**
     * 伝票作成済み
     * 
     * @return boolean
     */
    public boolean isCreatedLoanSlip() {
        // The result is the OR of two sources: the explicit flag and the presence of a slip
        // number. Traced: flag false, and Util.isNullOrEmpty returning true for lMH_DEN_NO, enters
        // this branch. Flag true skips it whatever the number holds, and flag false with a number
        // the utility rejects as empty also skips it. The flag is tested first, so when it is true
        // the slip number is not read at all.
        if (!createdLoanSlip && Util.isNullOrEmpty(getLMH_DEN_NO())) {
            // Reached only when neither source shows a slip: the flag is false and
            // Util.isNullOrEmpty returned true for the slip number.
            return false;
        }
        // Reached when either source shows a slip. One example is a header loaded with a slip
        // number but never given setCreatedLoanSlip(true); another is one flagged true before any
        // slip number has been assigned.
        return true;
    }

    /** 会社コード */
    protected String companyCode = null;

    /** 借入伝票番号 */
    protected String lMH_KARI_NO = null;

    /** 元本／利息区分 */
    protected CapitalType lMH_CAPITAL_KBN = null;

    /** スワップ区分 */
    protected SwapType lMH_SWAP_KBN = null;

    /** 預入借入番号 */
    protected String lMH_KNR_NO = null;

    /** 元借入伝票番号 */
    protected String lMH_MOTO_NO = null;

    /** ロールオーバー区分 */
    protected RolloverType lMH_ROLL_KBN = null;

    /** ヘッダ摘要 */
    protected String lMH_TEK = null;

    /** 取引先コード */
    protected String lMH_TRI_CODE = null;

    /** 借入用途コード */
    protected String lMH_USE_CODE = null;

    /** 管理コード1 */
    protected String lMH_KNR_CODE_1 = null;

    /** 管理コード2 */
    protected String lMH_KNR_CODE_2 = null;

    /** 管理コード3 */
    protected String lMH_KNR_CODE_3 = null;

    /** 管理コード4 */
    protected String lMH_KNR_CODE_4 = null;

    /** 管理コード5 */
    protected String lMH_KNR_CODE_5 = null;

    /** 管理コード6 */
    protected String lMH_KNR_CODE_6 = null;

    /** 金額 */
    protected BigDecimal lMH_KIN = null;

    /** 入金金額 */
    protected BigDecimal lMH_IN_KIN = null;

    /** 通貨コード */
    protected String lMH_CUR_CODE = null;

    /** レート */
    protected BigDecimal lMH_CUR_RATE = null;

    /** 社内レート */
    protected BigDecimal lMH_CUR_RATE_S = null;

    /** 借入日 */
    protected Date lMH_KARI_DATE = null;

    /** バルーン区分 */
    protected BalloonType lMH_BLN_KBN = null;

    /** 銀行休日区分 */
    protected BankHolidayType lMH_BNK_KBN = null;

    /** 金利 */
    protected BigDecimal lMH_RATE = null;

    /** 金利改定区分 */
    protected InterestRateType lMH_INTEREST_RATE_KBN = null;

    /** 金利計算方法区分 */
    protected InterestCalcType lMH_CALC_KBN = null;

    /** ベースデイ */
    protected BaseDays lMH_BASE_DAY = null;

    /** 端数区分 */
    protected FractionType lMH_FRACTION = null;

    /** 金利条件 */
    protected InterestRateCondition lMH_INT_CON = null;

    /** 元本返済口座 */
    protected String lMH_KOZA_CODE = null;

    /** 元本返済部門 */
    protected String lMH_BMN_CODE = null;

    /** 元本返済方法 */
    protected RepaymentType lMH_HEN_HOH = null;

    /** 元本返済単位区分 */
    protected RepaymentUnitType lMH_HEN_KBN = null;

    /** 元本返済サイクル */
    protected BigDecimal lMH_CYCLE = null;

    /** 元本返済開始日 */
    protected Date lMH_STR_DATE = null;

    /** 元本返済終了日 */
    protected Date lMH_END_DATE = null;

    /** 元本返済金額１ */
    protected BigDecimal lMH_HEN_KIN_1 = null;

    /** 元本返済金額２ */
    protected BigDecimal lMH_HEN_KIN_2 = null;

    /** 元本返済金額９ */
    protected BigDecimal lMH_HEN_KIN_9 = null;

    /** 利息預入配分単位区分 */
    protected InterestUnitType lMH_INTEREST_UNIT_KBN = null;

    /** 利息預入配分サイクル */
    protected BigDecimal lMH_INTEREST_CYCLE = null;

    /** 利息預入配分開始日 */
    protected Date lMH_INTEREST_STR_DATE = null;

    /** 利息預入配分終了日 */
    protected Date lMH_INTEREST_END_DATE = null;

    /** 利息預入配分部門 */
    protected String lMH_INTEREST_BMN_CODE = null;

    /** 利息預入配分部門 名称 */
    protected String interestDepartmentName = null;

    /** 利息預入配分部門 略称 */
    protected String interestDepartmentNameS = null;

    /** 排他ユーザID */
    protected String lMH_EXCLUSIVE_USR_ID = null;

    /** 排他プログラム */
    protected String lMH_EXCLUSIVE_PRG_ID = null;

    /** 伝票日付 */
    protected Date lMH_DEN_DATE = null;

    /** 伝票番号 */
    protected String lMH_DEN_NO = null;

    /** 削除フラグ */
    protected DeleteFlag lMH_DEL_FLG = null;

    /** ロングショート区分 */
    protected LongShortType lONG_SHORT_KBN = null;

    /** 指標区分 */
    protected Integer lM_KEY_RATE_KBN = null;

    /** 担保フラグ */
    protected SecurityType lM_TANPO_KBN = null;

    /** シミュレーション区分 */
    protected SimulationType sIMULATION_KBN = null;

    /** 約定区分 */
    protected ContractType cONTRACT_KBN = null;

    /** 当初借換金額 */
    protected BigDecimal lMH_ORI_IN_KIN = null;

    /** 上乗せ金利 */
    protected BigDecimal lMH_SPRD_RATE = null;

    /** 一本化区分 */
    protected UnifyType lMH_IPK_KBN = null;

    /** 元本返済回次 */
    protected Date lMH_HEN_TERM_DATE = null;

    /** 利息預入回次 */
    protected Date lMH_INT_TERM_DATE = null;

    /** 元借入番号(一本化時のみ) */
    protected String lMH_IPK_KARI_NO = null;

    /** メモ */
    protected String lMH_MEMO = null;

    /** 登録日時 */
    protected Date iNP_DATE = null;

    /** 更新日時 */
    protected Date uPD_DATE = null;

    /** プログラム名 */
    protected String pRG_ID = null;

    /** ユーザID */
    protected String uSR_ID = null;

    /** 取引先名称 */
    protected String customerName = null;

    /** 取引先略称 */
    protected String customerNameS = null;

    /** 借入用途名称 */
    protected String purposeName = null;

    /** 借入用途略称 */
    protected String purposeNameS = null;

    /** 部門名称 */
    protected String departmentName = null;

    /** 部門略称 */
    protected String departmentNameS = null;

    /** 管理コード１名称 */
    protected String management1Name = null;

    /** 管理コード１略称 */
    protected String management1NameS = null;

    /** 管理コード２名称 */
    protected String management2Name = null;

    /** 管理コード２略称 */
    protected String management2NameS = null;

    /** 管理コード３名称 */
    protected String management3Name = null;

    /** 管理コード３略称 */
    protected String management3NameS = null;

    /** 管理コード４名称 */
    protected String management4Name = null;

    /** 管理コード４略称 */
    protected String management4NameS = null;

    /** 管理コード５名称 */
    protected String management5Name = null;

    /** 管理コード５略称 */
    protected String management5NameS = null;

    /** 管理コード６名称 */
    protected String management6Name = null;

    /** 管理コード６略称 */
    protected String management6NameS = null;

    /** 小数点 */
    protected int decimalPoint = 0;

    /** 入力残高 */
    protected BigDecimal loanInputBalance = null;

    /** キー残高 */
    protected BigDecimal loanKeyBalance = null;

    /** 金利表示桁数 */
    protected int ratePow = 0;

    /**
     * @return companyCode
     */
    public String getCompanyCode() {
        // Returned exactly as stored, null until setCompanyCode is called; no other method in this
        // class reads it.
        return this.companyCode;
    }

    /**
     * @param companyCode
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return lMH_KARI_NO
     */
    public String getLMH_KARI_NO() {
        // Returned as stored; nothing here generates this number or ties it to lMH_DEN_NO, which
        // is the field isCreatedLoanSlip actually examines.
        return this.lMH_KARI_NO;
    }

    /**
     * @param lMH_KARI_NO
     */
    public void setLMH_KARI_NO(String lMH_KARI_NO) {
        this.lMH_KARI_NO = lMH_KARI_NO;
    }

    /**
     * @return lMH_CAPITAL_KBN
     */
    public CapitalType getLMH_CAPITAL_KBN() {
        // Typed as CapitalType rather than a raw code, so only that enum's constants or null can
        // be held. Null is the starting value, and a switch on a null enum throws
        // NullPointerException, so callers must test for null first.
        return this.lMH_CAPITAL_KBN;
    }

    /**
     * @param lMH_CAPITAL_KBN
     */
    public void setLMH_CAPITAL_KBN(CapitalType lMH_CAPITAL_KBN) {
        this.lMH_CAPITAL_KBN = lMH_CAPITAL_KBN;
    }

    /**
     * @return lMH_SWAP_KBN
     */
    public SwapType getLMH_SWAP_KBN() {
        return this.lMH_SWAP_KBN;
    }

    /**
     * @param lMH_SWAP_KBN
     */
    public void setLMH_SWAP_KBN(SwapType lMH_SWAP_KBN) {
        this.lMH_SWAP_KBN = lMH_SWAP_KBN;
    }

    /**
     * @return lMH_KNR_NO
     */
    public String getLMH_KNR_NO() {
        // Stored independently of lMH_MOTO_NO and lMH_IPK_KARI_NO; no method here links these
        // numbers to each other.
        return this.lMH_KNR_NO;
    }

    /**
     * @param lMH_KNR_NO
     */
    public void setLMH_KNR_NO(String lMH_KNR_NO) {
        this.lMH_KNR_NO = lMH_KNR_NO;
    }

    /**
     * @return lMH_MOTO_NO
     */
    public String getLMH_MOTO_NO() {
        return this.lMH_MOTO_NO;
    }

    /**
     * @param lMH_MOTO_NO
     */
    public void setLMH_MOTO_NO(String lMH_MOTO_NO) {
        this.lMH_MOTO_NO = lMH_MOTO_NO;
    }

    /**
     * @return lMH_ROLL_KBN
     */
    public RolloverType getLMH_ROLL_KBN() {
        // A nullable enum like the other classification fields; setting it changes no other field,
        // including lMH_MOTO_NO.
        return this.lMH_ROLL_KBN;
    }

    /**
     * @param lMH_ROLL_KBN
     */
    public void setLMH_ROLL_KBN(RolloverType lMH_ROLL_KBN) {
        this.lMH_ROLL_KBN = lMH_ROLL_KBN;
    }

    /**
     * @return lMH_TEK
     */
    public String getLMH_TEK() {
        return this.lMH_TEK;
    }

    /**
     * @param lMH_TEK
     */
    public void setLMH_TEK(String lMH_TEK) {
        this.lMH_TEK = lMH_TEK;
    }

    /**
     * @return lMH_TRI_CODE
     */
    public String getLMH_TRI_CODE() {
        return this.lMH_TRI_CODE;
    }

    /**
     * @param lMH_TRI_CODE
     */
    public void setLMH_TRI_CODE(String lMH_TRI_CODE) {
        this.lMH_TRI_CODE = lMH_TRI_CODE;
    }

    /**
     * @return lMH_USE_CODE
     */
    public String getLMH_USE_CODE() {
        return this.lMH_USE_CODE;
    }

    /**
     * @param lMH_USE_CODE
     */
    public void setLMH_USE_CODE(String lMH_USE_CODE) {
        this.lMH_USE_CODE = lMH_USE_CODE;
    }

    /**
     * @return lMH_KNR_CODE_1
     */
    public String getLMH_KNR_CODE_1() {
        // Each of the six management codes has its own field and matching name and short-name
        // fields further down. Setting a code does not fill or clear management1Name or
        // management1NameS, so a caller that changes the code must refresh those itself.
        return this.lMH_KNR_CODE_1;
    }

    /**
     * @param lMH_KNR_CODE_1
     */
    public void setLMH_KNR_CODE_1(String lMH_KNR_CODE_1) {
        this.lMH_KNR_CODE_1 = lMH_KNR_CODE_1;
    }

    /**
     * @return lMH_KNR_CODE_2
     */
    public String getLMH_KNR_CODE_2() {
        return this.lMH_KNR_CODE_2;
    }

    /**
     * @param lMH_KNR_CODE_2
     */
    public void setLMH_KNR_CODE_2(String lMH_KNR_CODE_2) {
        this.lMH_KNR_CODE_2 = lMH_KNR_CODE_2;
    }

    /**
     * @return lMH_KNR_CODE_3
     */
    public String getLMH_KNR_CODE_3() {
        return this.lMH_KNR_CODE_3;
    }

    /**
     * @param lMH_KNR_CODE_3
     */
    public void setLMH_KNR_CODE_3(String lMH_KNR_CODE_3) {
        this.lMH_KNR_CODE_3 = lMH_KNR_CODE_3;
    }

    /**
     * @return lMH_KNR_CODE_4
     */
    public String getLMH_KNR_CODE_4() {
        return this.lMH_KNR_CODE_4;
    }

    /**
     * @param lMH_KNR_CODE_4
     */
    public void setLMH_KNR_CODE_4(String lMH_KNR_CODE_4) {
        this.lMH_KNR_CODE_4 = lMH_KNR_CODE_4;
    }

    /**
     * @return lMH_KNR_CODE_5
     */
    public String getLMH_KNR_CODE_5() {
        return this.lMH_KNR_CODE_5;
    }

    /**
     * @param lMH_KNR_CODE_5
     */
    public void setLMH_KNR_CODE_5(String lMH_KNR_CODE_5) {
        this.lMH_KNR_CODE_5 = lMH_KNR_CODE_5;
    }

    /**
     * @return lMH_KNR_CODE_6
     */
    public String getLMH_KNR_CODE_6() {
        return this.lMH_KNR_CODE_6;
    }

    /**
     * @param lMH_KNR_CODE_6
     */
    public void setLMH_KNR_CODE_6(String lMH_KNR_CODE_6) {
        this.lMH_KNR_CODE_6 = lMH_KNR_CODE_6;
    }

    /**
     * @return lMH_KIN
     */
    public BigDecimal getLMH_KIN() {
        // Returned unscaled and unrounded. decimalPoint is stored separately and no method in this
        // class applies it, so any rounding to a digit count happens outside.
        return this.lMH_KIN;
    }

    /**
     * @param lMH_KIN
     */
    public void setLMH_KIN(BigDecimal lMH_KIN) {
        this.lMH_KIN = lMH_KIN;
    }

    /**
     * @return lMH_IN_KIN
     */
    public BigDecimal getLMH_IN_KIN() {
        return this.lMH_IN_KIN;
    }

    /**
     * @param lMH_IN_KIN
     */
    public void setLMH_IN_KIN(BigDecimal lMH_IN_KIN) {
        // This value is one of the two addends of getLoanInputAmount. Storing null is allowed, and
        // that method then counts it as zero.
        this.lMH_IN_KIN = lMH_IN_KIN;
    }

    /**
     * @return lMH_CUR_CODE
     */
    public String getLMH_CUR_CODE() {
        return this.lMH_CUR_CODE;
    }

    /**
     * @param lMH_CUR_CODE
     */
    public void setLMH_CUR_CODE(String lMH_CUR_CODE) {
        this.lMH_CUR_CODE = lMH_CUR_CODE;
    }

    /**
     * @return lMH_CUR_RATE
     */
    public BigDecimal getLMH_CUR_RATE() {
        return this.lMH_CUR_RATE;
    }

    /**
     * @param lMH_CUR_RATE
     */
    public void setLMH_CUR_RATE(BigDecimal lMH_CUR_RATE) {
        // Both rates are stored as given, with no link to each other or to lMH_CUR_CODE;
        // converting lMH_KIN with either rate is left to callers.
        this.lMH_CUR_RATE = lMH_CUR_RATE;
    }

    /**
     * @return lMH_CUR_RATE_S
     */
    public BigDecimal getLMH_CUR_RATE_S() {
        return this.lMH_CUR_RATE_S;
    }

    /**
     * @param lMH_CUR_RATE_S
     */
    public void setLMH_CUR_RATE_S(BigDecimal lMH_CUR_RATE_S) {
        this.lMH_CUR_RATE_S = lMH_CUR_RATE_S;
    }

    /**
     * @return lMH_KARI_DATE
     */
    public Date getLMH_KARI_DATE() {
        // Returns the stored Date itself, not a copy, so a caller that mutates the returned object
        // also changes this header and any shallow clone sharing it.
        return this.lMH_KARI_DATE;
    }

    /**
     * @param lMH_KARI_DATE
     */
    public void setLMH_KARI_DATE(Date lMH_KARI_DATE) {
        // Keeps the caller's Date reference, so later changes the caller makes to that object show
        // up here.
        this.lMH_KARI_DATE = lMH_KARI_DATE;
    }

    /**
     * @return lMH_BLN_KBN
     */
    public BalloonType getLMH_BLN_KBN() {
        return this.lMH_BLN_KBN;
    }

    /**
     * @param lMH_BLN_KBN
     */
    public void setLMH_BLN_KBN(BalloonType lMH_BLN_KBN) {
        this.lMH_BLN_KBN = lMH_BLN_KBN;
    }

    /**
     * @return lMH_BNK_KBN
     */
    public BankHolidayType getLMH_BNK_KBN() {
        return this.lMH_BNK_KBN;
    }

    /**
     * @param lMH_BNK_KBN
     */
    public void setLMH_BNK_KBN(BankHolidayType lMH_BNK_KBN) {
        this.lMH_BNK_KBN = lMH_BNK_KBN;
    }

    /**
     * @return lMH_RATE
     */
    public BigDecimal getLMH_RATE() {
        // The base rate is kept apart from lMH_SPRD_RATE; no method in this class adds the two,
        // and ratePow is not applied to this value here.
        return this.lMH_RATE;
    }

    /**
     * @param lMH_RATE
     */
    public void setLMH_RATE(BigDecimal lMH_RATE) {
        this.lMH_RATE = lMH_RATE;
    }

    /**
     * @return 金利改定区分
     */
    public InterestRateType getLMH_INTEREST_RATE_KBN() {
        return lMH_INTEREST_RATE_KBN;
    }

    /**
     * @param rateKBN
     */
    public void setLMH_INTEREST_RATE_KBN(InterestRateType rateKBN) {
        // The parameter name differs from the field's, but this is the same plain store used by
        // the other setters.
        lMH_INTEREST_RATE_KBN = rateKBN;
    }

    /**
     * @return lMH_CALC_KBN
     */
    public InterestCalcType getLMH_CALC_KBN() {
        return this.lMH_CALC_KBN;
    }

    /**
     * @param lMH_CALC_KBN
     */
    public void setLMH_CALC_KBN(InterestCalcType lMH_CALC_KBN) {
        this.lMH_CALC_KBN = lMH_CALC_KBN;
    }

    /**
     * @return lMH_BASE_DAY
     */
    public BaseDays getLMH_BASE_DAY() {
        return this.lMH_BASE_DAY;
    }

    /**
     * @param lMH_BASE_DAY
     */
    public void setLMH_BASE_DAY(BaseDays lMH_BASE_DAY) {
        this.lMH_BASE_DAY = lMH_BASE_DAY;
    }

    /**
     * @return lMH_FRACTION
     */
    public FractionType getLMH_FRACTION() {
        return this.lMH_FRACTION;
    }

    /**
     * @param lMH_FRACTION
     */
    public void setLMH_FRACTION(FractionType lMH_FRACTION) {
        this.lMH_FRACTION = lMH_FRACTION;
    }

    /**
     * @return lMH_INT_CON
     */
    public InterestRateCondition getLMH_INT_CON() {
        return this.lMH_INT_CON;
    }

    /**
     * @param lMH_INT_CON
     */
    public void setLMH_INT_CON(InterestRateCondition lMH_INT_CON) {
        this.lMH_INT_CON = lMH_INT_CON;
    }

    /**
     * @return lMH_KOZA_CODE
     */
    public String getLMH_KOZA_CODE() {
        return this.lMH_KOZA_CODE;
    }

    /**
     * @param lMH_KOZA_CODE
     */
    public void setLMH_KOZA_CODE(String lMH_KOZA_CODE) {
        this.lMH_KOZA_CODE = lMH_KOZA_CODE;
    }

    /**
     * @return lMH_BMN_CODE
     */
    public String getLMH_BMN_CODE() {
        return this.lMH_BMN_CODE;
    }

    /**
     * @param lMH_BMN_CODE
     */
    public void setLMH_BMN_CODE(String lMH_BMN_CODE) {
        this.lMH_BMN_CODE = lMH_BMN_CODE;
    }

    /**
     * @return lMH_HEN_HOH
     */
    public RepaymentType getLMH_HEN_HOH() {
        return this.lMH_HEN_HOH;
    }

    /**
     * @param lMH_HEN_HOH
     */
    public void setLMH_HEN_HOH(RepaymentType lMH_HEN_HOH) {
        this.lMH_HEN_HOH = lMH_HEN_HOH;
    }

    /**
     * @return lMH_HEN_KBN
     */
    public RepaymentUnitType getLMH_HEN_KBN() {
        return this.lMH_HEN_KBN;
    }

    /**
     * @param lMH_HEN_KBN
     */
    public void setLMH_HEN_KBN(RepaymentUnitType lMH_HEN_KBN) {
        this.lMH_HEN_KBN = lMH_HEN_KBN;
    }

    /**
     * @return lMH_CYCLE
     */
    public BigDecimal getLMH_CYCLE() {
        // Held as BigDecimal. A caller needing an int must check for null first, and
        // BigDecimal.intValue discards any fraction, so 2.5 would become 2.
        return this.lMH_CYCLE;
    }

    /**
     * @param lMH_CYCLE
     */
    public void setLMH_CYCLE(BigDecimal lMH_CYCLE) {
        this.lMH_CYCLE = lMH_CYCLE;
    }

    /**
     * @return lMH_STR_DATE
     */
    public Date getLMH_STR_DATE() {
        return this.lMH_STR_DATE;
    }

    /**
     * @param lMH_STR_DATE
     */
    public void setLMH_STR_DATE(Date lMH_STR_DATE) {
        // No setter checks that lMH_END_DATE falls after lMH_STR_DATE; the two dates are stored
        // independently, null included.
        this.lMH_STR_DATE = lMH_STR_DATE;
    }

    /**
     * @return lMH_END_DATE
     */
    public Date getLMH_END_DATE() {
        return this.lMH_END_DATE;
    }

    /**
     * @param lMH_END_DATE
     */
    public void setLMH_END_DATE(Date lMH_END_DATE) {
        this.lMH_END_DATE = lMH_END_DATE;
    }

    /**
     * @return lMH_HEN_KIN_1
     */
    public BigDecimal getLMH_HEN_KIN_1() {
        // The three repayment amounts are separate fields; this class neither sums them nor
        // compares them with lMH_KIN.
        return this.lMH_HEN_KIN_1;
    }

    /**
     * @param lMH_HEN_KIN_1
     */
    public void setLMH_HEN_KIN_1(BigDecimal lMH_HEN_KIN_1) {
        this.lMH_HEN_KIN_1 = lMH_HEN_KIN_1;
    }

    /**
     * @return lMH_HEN_KIN_2
     */
    public BigDecimal getLMH_HEN_KIN_2() {
        return this.lMH_HEN_KIN_2;
    }

    /**
     * @param lMH_HEN_KIN_2
     */
    public void setLMH_HEN_KIN_2(BigDecimal lMH_HEN_KIN_2) {
        this.lMH_HEN_KIN_2 = lMH_HEN_KIN_2;
    }

    /**
     * @return lMH_HEN_KIN_9
     */
    public BigDecimal getLMH_HEN_KIN_9() {
        return this.lMH_HEN_KIN_9;
    }

    /**
     * @param lMH_HEN_KIN_9
     */
    public void setLMH_HEN_KIN_9(BigDecimal lMH_HEN_KIN_9) {
        this.lMH_HEN_KIN_9 = lMH_HEN_KIN_9;
    }

    /**
     * @return lMH_INTEREST_UNIT_KBN
     */
    public InterestUnitType getLMH_INTEREST_UNIT_KBN() {
        return this.lMH_INTEREST_UNIT_KBN;
    }

    /**
     * @param lMH_INTEREST_UNIT_KBN
     */
    public void setLMH_INTEREST_UNIT_KBN(InterestUnitType lMH_INTEREST_UNIT_KBN) {
        this.lMH_INTEREST_UNIT_KBN = lMH_INTEREST_UNIT_KBN;
    }

    /**
     * @return lMH_INTEREST_CYCLE
     */
    public BigDecimal getLMH_INTEREST_CYCLE() {
        // The same BigDecimal handling as lMH_CYCLE applies: test for null before converting, and
        // expect intValue to truncate a fractional value.
        return this.lMH_INTEREST_CYCLE;
    }

    /**
     * @param lMH_INTEREST_CYCLE
     */
    public void setLMH_INTEREST_CYCLE(BigDecimal lMH_INTEREST_CYCLE) {
        this.lMH_INTEREST_CYCLE = lMH_INTEREST_CYCLE;
    }

    /**
     * @return lMH_INTEREST_STR_DATE
     */
    public Date getLMH_INTEREST_STR_DATE() {
        return this.lMH_INTEREST_STR_DATE;
    }

    /**
     * @param lMH_INTEREST_STR_DATE
     */
    public void setLMH_INTEREST_STR_DATE(Date lMH_INTEREST_STR_DATE) {
        this.lMH_INTEREST_STR_DATE = lMH_INTEREST_STR_DATE;
    }

    /**
     * @return lMH_INTEREST_END_DATE
     */
    public Date getLMH_INTEREST_END_DATE() {
        return this.lMH_INTEREST_END_DATE;
    }

    /**
     * @param lMH_INTEREST_END_DATE
     */
    public void setLMH_INTEREST_END_DATE(Date lMH_INTEREST_END_DATE) {
        // As with the principal dates, no ordering between the interest start and end dates is
        // enforced here.
        this.lMH_INTEREST_END_DATE = lMH_INTEREST_END_DATE;
    }

    /**
     * @return lMH_INTEREST_BMN_CODE
     */
    public String getLMH_INTEREST_BMN_CODE() {
        return this.lMH_INTEREST_BMN_CODE;
    }

    /**
     * @param lMH_INTEREST_BMN_CODE
     */
    public void setLMH_INTEREST_BMN_CODE(String lMH_INTEREST_BMN_CODE) {
        // Changing this code leaves interestDepartmentName and interestDepartmentNameS untouched,
        // so they can still describe a previous code until a caller reloads them.
        this.lMH_INTEREST_BMN_CODE = lMH_INTEREST_BMN_CODE;
    }

    /**
     * @return 利息預入配分部門 名称
     */
    public String getInterestDepartmentName() {
        return interestDepartmentName;
    }

    /**
     * @param interestDepartmentName
     */
    public void setInterestDepartmentName(String interestDepartmentName) {
        this.interestDepartmentName = interestDepartmentName;
    }

    /**
     * @return 利息預入配分部門 略称
     */
    public String getInterestDepartmentNameS() {
        return interestDepartmentNameS;
    }

    /**
     * @param interestDepartmentNameS
     */
    public void setInterestDepartmentNameS(String interestDepartmentNameS) {
        this.interestDepartmentNameS = interestDepartmentNameS;
    }

    /**
     * @return lMH_EXCLUSIVE_USR_ID
     */
    public String getLMH_EXCLUSIVE_USR_ID() {
        return this.lMH_EXCLUSIVE_USR_ID;
    }

    /**
     * @param lMH_EXCLUSIVE_USR_ID
     */
    public void setLMH_EXCLUSIVE_USR_ID(String lMH_EXCLUSIVE_USR_ID) {
        // Stored as plain values; no method here compares them with uSR_ID or pRG_ID or acts on
        // them in any other way.
        this.lMH_EXCLUSIVE_USR_ID = lMH_EXCLUSIVE_USR_ID;
    }

    /**
     * @return lMH_EXCLUSIVE_PRG_ID
     */
    public String getLMH_EXCLUSIVE_PRG_ID() {
        return this.lMH_EXCLUSIVE_PRG_ID;
    }

    /**
     * @param lMH_EXCLUSIVE_PRG_ID
     */
    public void setLMH_EXCLUSIVE_PRG_ID(String lMH_EXCLUSIVE_PRG_ID) {
        this.lMH_EXCLUSIVE_PRG_ID = lMH_EXCLUSIVE_PRG_ID;
    }

    /**
     * @return lMH_DEN_DATE
     */
    public Date getLMH_DEN_DATE() {
        return this.lMH_DEN_DATE;
    }

    /**
     * @param lMH_DEN_DATE
     */
    public void setLMH_DEN_DATE(Date lMH_DEN_DATE) {
        this.lMH_DEN_DATE = lMH_DEN_DATE;
    }

    /**
     * @return lMH_DEN_NO
     */
    public String getLMH_DEN_NO() {
        // Besides being a plain value, this number is read by isCreatedLoanSlip, so a value that
        // Util.isNullOrEmpty does not reject makes that method return true even while the flag is
        // false.
        return this.lMH_DEN_NO;
    }

    /**
     * @param lMH_DEN_NO
     */
    public void setLMH_DEN_NO(String lMH_DEN_NO) {
        // Setting a value that Util.isNullOrEmpty treats as empty makes isCreatedLoanSlip return
        // false only if createdLoanSlip is also false.
        this.lMH_DEN_NO = lMH_DEN_NO;
    }

    /**
     * @return lMH_DEL_FLG
     */
    public DeleteFlag getLMH_DEL_FLG() {
        return this.lMH_DEL_FLG;
    }

    /**
     * @param lMH_DEL_FLG
     */
    public void setLMH_DEL_FLG(DeleteFlag lMH_DEL_FLG) {
        // Only stores the flag; every other field keeps its data, and no method here treats a
        // flagged header differently.
        this.lMH_DEL_FLG = lMH_DEL_FLG;
    }

    /**
     * @return lONG_SHORT_KBN
     */
    public LongShortType getLONG_SHORT_KBN() {
        // A nullable enum with no default constant assigned, so code reading it must allow for
        // null.
        return this.lONG_SHORT_KBN;
    }

    /**
     * @param lONG_SHORT_KBN
     */
    public void setLONG_SHORT_KBN(LongShortType lONG_SHORT_KBN) {
        this.lONG_SHORT_KBN = lONG_SHORT_KBN;
    }

    /**
     * @return lM_KEY_RATE_KBN
     */
    public Integer getLM_KEY_RATE_KBN() {
        // Unlike the neighbouring classification fields this one is an Integer, not an enum, so
        // any int or null can be stored. Assigning the result to an int unboxes it, which throws
        // NullPointerException while the field is still null.
        return this.lM_KEY_RATE_KBN;
    }

    /**
     * @param lM_KEY_RATE_KBN
     */
    public void setLM_KEY_RATE_KBN(Integer lM_KEY_RATE_KBN) {
        this.lM_KEY_RATE_KBN = lM_KEY_RATE_KBN;
    }

    /**
     * @return lM_TANPO_KBN
     */
    public SecurityType getLM_TANPO_KBN() {
        // Also starts as null; the same null check before a switch applies here as to the other
        // enum fields.
        return this.lM_TANPO_KBN;
    }

    /**
     * @param lM_TANPO_KBN
     */
    public void setLM_TANPO_KBN(SecurityType lM_TANPO_KBN) {
        this.lM_TANPO_KBN = lM_TANPO_KBN;
    }

    /**
     * @return sIMULATION_KBN
     */
    public SimulationType getSIMULATION_KBN() {
        return this.sIMULATION_KBN;
    }

    /**
     * @param sIMULATION_KBN
     */
    public void setSIMULATION_KBN(SimulationType sIMULATION_KBN) {
        this.sIMULATION_KBN = sIMULATION_KBN;
    }

    /**
     * @return cONTRACT_KBN
     */
    public ContractType getCONTRACT_KBN() {
        return this.cONTRACT_KBN;
    }

    /**
     * @param cONTRACT_KBN
     */
    public void setCONTRACT_KBN(ContractType cONTRACT_KBN) {
        this.cONTRACT_KBN = cONTRACT_KBN;
    }

    /**
     * @return 当初借換金額
     */
    public BigDecimal getLMH_ORI_IN_KIN() {
        // The second addend of getLoanInputAmount; reading it directly still yields null when
        // unset, unlike that method.
        return lMH_ORI_IN_KIN;
    }

    /**
     * @param oriInKin 当初借換金額
     */
    public void setLMH_ORI_IN_KIN(BigDecimal oriInKin) {
        // Leaving this null makes getLoanInputAmount return the lMH_IN_KIN amount alone, for
        // example 500 plus nothing gives 500.
        lMH_ORI_IN_KIN = oriInKin;
    }

    /**
     * @return 上乗せ金利
     */
    public BigDecimal getLMH_SPRD_RATE() {
        // The spread is stored apart from lMH_RATE, and no method here produces a combined rate.
        // Callers that need one add the two themselves and must handle either being null.
        return lMH_SPRD_RATE;
    }

    /**
     * @param rate 上乗せ金利
     */
    public void setLMH_SPRD_RATE(BigDecimal rate) {
        lMH_SPRD_RATE = rate;
    }

    /**
     * @return 一本化区分
     */
    public UnifyType getLMH_IPK_KBN() {
        return lMH_IPK_KBN;
    }

    /**
     * @param ipkKbn
     */
    public void setLMH_IPK_KBN(UnifyType ipkKbn) {
        // No check ties this setting to lMH_IPK_KARI_NO; either can be set without the other.
        lMH_IPK_KBN = ipkKbn;
    }

    /**
     * @return 元本返済回次
     */
    public Date getLMH_HEN_TERM_DATE() {
        return lMH_HEN_TERM_DATE;
    }

    /**
     * @param henTermDate
     */
    public void setLMH_HEN_TERM_DATE(Date henTermDate) {
        // The value is a Date and the caller's reference is kept, as with the other date setters,
        // so a shallow clone shares it.
        lMH_HEN_TERM_DATE = henTermDate;
    }

    /**
     * @return 元借入番号(一本化時のみ)
     */
    public String getLMH_IPK_KARI_NO() {
        return lMH_IPK_KARI_NO;
    }

    /**
     * @param no
     */
    public void setLMH_IPK_KARI_NO(String no) {
        lMH_IPK_KARI_NO = no;
    }

    /**
     * @return lMH_MEMO
     */
    public String getLMH_MEMO() {
        return this.lMH_MEMO;
    }

    /**
     * @param lMH_MEMO
     */
    public void setLMH_MEMO(String lMH_MEMO) {
        this.lMH_MEMO = lMH_MEMO;
    }

    /**
     * @return iNP_DATE
     */
    public Date getINP_DATE() {
        return this.iNP_DATE;
    }

    /**
     * @param iNP_DATE
     */
    public void setINP_DATE(Date iNP_DATE) {
        // Neither timestamp is filled automatically; iNP_DATE and uPD_DATE hold whatever the
        // caller assigns and stay null otherwise.
        this.iNP_DATE = iNP_DATE;
    }

    /**
     * @return uPD_DATE
     */
    public Date getUPD_DATE() {
        return this.uPD_DATE;
    }

    /**
     * @param uPD_DATE
     */
    public void setUPD_DATE(Date uPD_DATE) {
        this.uPD_DATE = uPD_DATE;
    }

    /**
     * @return pRG_ID
     */
    public String getPRG_ID() {
        return this.pRG_ID;
    }

    /**
     * @param pRG_ID
     */
    public void setPRG_ID(String pRG_ID) {
        this.pRG_ID = pRG_ID;
    }

    /**
     * @return uSR_ID
     */
    public String getUSR_ID() {
        return this.uSR_ID;
    }

    /**
     * @param uSR_ID
     */
    public void setUSR_ID(String uSR_ID) {
        this.uSR_ID = uSR_ID;
    }

    /**
     * @return 取引先名称
     */
    public String getCustomerName() {
        return this.customerName;
    }

    /**
     * @param customerName
     */
    public void setCustomerName(String customerName) {
        // The name fields are not derived from lMH_TRI_CODE; they stay null until a caller sets
        // them and do not follow later code changes.
        this.customerName = customerName;
    }

    /**
     * @return 取引先略称
     */
    public String getCustomerNameS() {
        return this.customerNameS;
    }

    /**
     * @param customerNameS
     */
    public void setCustomerNameS(String customerNameS) {
        this.customerNameS = customerNameS;
    }

    /**
     * @return 借入用途名称
     */
    public String getPurposeName() {
        return this.purposeName;
    }

    /**
     * @param purposeName
     */
    public void setPurposeName(String purposeName) {
        this.purposeName = purposeName;
    }

    /**
     * @return 借入用途略称
     */
    public String getPurposeNameS() {
        return this.purposeNameS;
    }

    /**
     * @param purposeNameS
     */
    public void setPurposeNameS(String purposeNameS) {
        this.purposeNameS = purposeNameS;
    }

    /**
     * @return 部門名称
     */
    public String getDepartmentName() {
        return this.departmentName;
    }

    /**
     * @param departmentName
     */
    public void setDepartmentName(String departmentName) {
        // Stored apart from both lMH_BMN_CODE and lMH_INTEREST_BMN_CODE; which department it
        // describes is decided by the caller that fills it.
        this.departmentName = departmentName;
    }

    /**
     * @return 部門略称
     */
    public String getDepartmentNameS() {
        return this.departmentNameS;
    }

    /**
     * @param departmentNameS
     */
    public void setDepartmentNameS(String departmentNameS) {
        this.departmentNameS = departmentNameS;
    }

    /**
     * @return 管理コード１名称
     */
    public String getManagement1Name() {
        return this.management1Name;
    }

    /**
     * @param management1Name
     */
    public void setManagement1Name(String management1Name) {
        this.management1Name = management1Name;
    }

    /**
     * @return 管理コード１略称
     */
    public String getManagement1NameS() {
        return this.management1NameS;
    }

    /**
     * @param management1NameS
     */
    public void setManagement1NameS(String management1NameS) {
        this.management1NameS = management1NameS;
    }

    /**
     * @return 管理コード２名称
     */
    public String getManagement2Name() {
        return this.management2Name;
    }

    /**
     * @param management2Name
     */
    public void setManagement2Name(String management2Name) {
        this.management2Name = management2Name;
    }

    /**
     * @return 管理コード２略称
     */
    public String getManagement2NameS() {
        return this.management2NameS;
    }

    /**
     * @param management2NameS
     */
    public void setManagement2NameS(String management2NameS) {
        this.management2NameS = management2NameS;
    }

    /**
     * @return 管理コード３名称
     */
    public String getManagement3Name() {
        return this.management3Name;
    }

    /**
     * @param management3Name
     */
    public void setManagement3Name(String management3Name) {
        this.management3Name = management3Name;
    }

    /**
     * @return 管理コード３略称
     */
    public String getManagement3NameS() {
        return this.management3NameS;
    }

    /**
     * @param management3NameS
     */
    public void setManagement3NameS(String management3NameS) {
        this.management3NameS = management3NameS;
    }

    /**
     * @return 管理コード４名称
     */
    public String getManagement4Name() {
        return this.management4Name;
    }

    /**
     * @param management4Name
     */
    public void setManagement4Name(String management4Name) {
        this.management4Name = management4Name;
    }

    /**
     * @return 管理コード４略称
     */
    public String getManagement4NameS() {
        return this.management4NameS;
    }

    /**
     * @param management4NameS
     */
    public void setManagement4NameS(String management4NameS) {
        this.management4NameS = management4NameS;
    }

    /**
     * @return 管理コード５名称
     */
    public String getManagement5Name() {
        return this.management5Name;
    }

    /**
     * @param management5Name
     */
    public void setManagement5Name(String management5Name) {
        this.management5Name = management5Name;
    }

    /**
     * @return 管理コード５略称
     */
    public String getManagement5NameS() {
        return this.management5NameS;
    }

    /**
     * @param management5NameS
     */
    public void setManagement5NameS(String management5NameS) {
        this.management5NameS = management5NameS;
    }

    /**
     * @return 管理コード６名称
     */
    public String getManagement6Name() {
        return this.management6Name;
    }

    /**
     * @param management6Name
     */
    public void setManagement6Name(String management6Name) {
        this.management6Name = management6Name;
    }

    /**
     * @return 管理コード６略称
     */
    public String getManagement6NameS() {
        return this.management6NameS;
    }

    /**
     * @param management6NameS
     */
    public void setManagement6NameS(String management6NameS) {
        this.management6NameS = management6NameS;
    }

    /**
     * @return decimalPoint
     */
    public int getDecimalPoint() {
        // A primitive int, so it is never null and reads 0 until set; this class does not use it
        // to round lMH_KIN or the result of getLoanInputAmount.
        return decimalPoint;
    }

    /**
     * @param decimalPoint
     */
    public void setDecimalPoint(int decimalPoint) {
        // Accepts any int, negative included; no range check is made here.
        this.decimalPoint = decimalPoint;
    }

    /**
     * @return loanInputBalance
     */
    public BigDecimal getLoanInputBalance() {
        return loanInputBalance;
    }

    /**
     * @param loanInputBalance
     */
    public void setLoanInputBalance(BigDecimal loanInputBalance) {
        // Stored as given; this class never recomputes either balance from lMH_KIN, lMH_IN_KIN or
        // the repayment amounts.
        this.loanInputBalance = loanInputBalance;
    }

    /**
     * @return loanKeyBalance
     */
    public BigDecimal getLoanKeyBalance() {
        return loanKeyBalance;
    }

    /**
     * @param loanKeyBalance
     */
    public void setLoanKeyBalance(BigDecimal loanKeyBalance) {
        this.loanKeyBalance = loanKeyBalance;
    }

    /**
     * @return ratePow
     */
    public int getRatePow() {
        // A primitive int defaulting to 0; no method here formats lMH_RATE or lMH_SPRD_RATE with
        // it.
        return ratePow;
    }

    /**
     * @param ratePow
     */
    public void setRatePow(int ratePow) {
        this.ratePow = ratePow;
    }

    /**
     * @return 借入金額 (入金金額＋当初借換金額、null は0扱い)
     */
    public BigDecimal getLoanInputAmount() {
        // DecimalUtil.avoidNull wraps each operand before the add, so the sum can be formed even
        // when a field is unset. Example: lMH_IN_KIN 100.5 and lMH_ORI_IN_KIN 20 give 120.5.
        // BigDecimal.add keeps the larger scale of its operands, so 100 plus 20.00 gives 120.00.
        // Neither field is changed, decimalPoint is not applied, and the sum is computed afresh on
        // each call.
        return DecimalUtil.avoidNull(lMH_IN_KIN).add(DecimalUtil.avoidNull(lMH_ORI_IN_KIN));
    }
}
