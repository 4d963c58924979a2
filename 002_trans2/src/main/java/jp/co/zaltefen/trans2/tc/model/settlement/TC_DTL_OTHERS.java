/*
 * Holds one detail row of a settlement-difference slip as a mutable bean. It carries account,
 * item, partner, vessel and management codes, debit and credit amounts with tax in both
 * transaction and local currency, period fields, and a link to the slip line the difference
 * targets. KESI_DEN_SYU selects the target kind from the KESI_TYPE constants, and the five
 * is-methods at the end test only that field. Setting an AR_ZAN or AP_ZAN copies that balance's
 * slip key into the KES_* fields, and setting an off-hire bean copies its key into the R_* fields;
 * until those setters run, the copied fields keep their initial values. Most int fields start at
 * -1, KESI_DEN_SYU starts at NORMAL, and object fields start at null.
 */
package jp.co.zaltefen.trans2.tc.model.settlement;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.balance.AP_ZAN;
import jp.co.zaltefen.trans2.model.balance.AR_ZAN;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;

/**
 * 決算差額伝票(その他)
 */
public class TC_DTL_OTHERS extends TransferBase implements Cloneable {

    /**
     * 決算差額伝票明細 差額の対象タイプ
     */
    public static final class KESI_TYPE {

        /**
         * 通常
         */
        public static final int NORMAL = 0;

        /**
         * 入金
         */
        public static final int AR = 1;

        /**
         * 支払
         */
        public static final int AP = 2;

        /**
         * 仕訳
         */
        public static final int BS = 3;

        /**
         * オフハイヤー
         */
        public static final int OFFHIRE = 4;
    }

    /** 会社コード */
    protected String KAI_CODE = null;

    /** 伝票日付 */
    protected Date VOUCHER_DATE = null;

    /** 伝票番号 */
    protected String VOUCHER_NO = null;

    /** 明細行番号 */
    protected int DTL_NO = -1;

    /** 決算差額入力の会社コード */
    protected String K_KAI_CODE = null;

    /** 品目コード */
    protected String ITEM_CODE = null;

    /** 品目名称 */
    protected String ITEM_NAME = null;

    /** 勘定科目コード */
    protected String KMK_CODE = null;

    /** 補助科目コード */
    protected String HKM_CODE = null;

    /** 内訳科目コード */
    protected String UKM_CODE = null;

    /** 勘定科目名称 */
    protected String KMK_NAME = null;

    /** 補助科目名称 */
    protected String HKM_NAME = null;

    /** 内訳科目名称 */
    protected String UKM_NAME = null;

    /** 取引先 */
    protected String REGISTER_OUT_CODE = null;

    /** 摘要 */
    protected String REMARKS = null;

    /** 借方金額 */
    protected BigDecimal OTHERS_DR = null;

    /** 貸方金額 */
    protected BigDecimal OTHERS_CR = null;

    /** 税区分、消費税コード */
    protected String TAX_CODE = null;

    /** 税区分、消費税名称 */
    protected String TAX_NAME = null;

    /** 消費税計算方法 */
    protected int TAX_CALC_KBN = -1;

    /** 借方消費税 */
    protected BigDecimal OTHERS_DR_TAX = null;

    /** 貸方消費税 */
    protected BigDecimal OTHERS_CR_TAX = null;

    /** 為替レート */
    protected BigDecimal OTHERS_EX_RATE = null;

    /** 借方金額(邦貨） */
    protected BigDecimal OTHERS_DR_J = null;

    /** 貸方金額(邦貨) */
    protected BigDecimal OTHERS_CR_J = null;

    /** 借方消費税(邦貨) */
    protected BigDecimal OTHERS_DR_TAX_J = null;

    /** 貸方消費税(邦貨) */
    protected BigDecimal OTHERS_CR_TAX_J = null;

    /** 管理コード１ */
    protected String KNR_CODE_1 = null;

    /** 管理コード２ */
    protected String KNR_CODE_2 = null;

    /** 管理コード３ */
    protected String KNR_CODE_3 = null;

    /** 管理コード４ */
    protected String KNR_CODE_4 = null;

    /** 管理コード５ */
    protected String KNR_CODE_5 = null;

    /** 管理コード６ */
    protected String KNR_CODE_6 = null;

    /** 発注番号１ */
    protected String HM_1 = null;

    /** 発注番号２ */
    protected String HM_2 = null;

    /** 発注番号３ */
    protected String HM_3 = null;

    /** 決算差額伝票明細 差額の対象伝票会社 */
    protected String KES_KAI_CODE = null;

    /** 決算差額伝票明細 差額の対象伝票日付 */
    protected Date KES_VOUCHER_DATE = null;

    /** 決算差額伝票明細 差額の対象伝票番号 */
    protected String KES_VOUCHER_NO = null;

    /** 決算差額伝票明細 差額の対象伝票行 */
    protected int KES_DTL_NO = -1;

    /** 決算年度 */
    protected int OTHERS_KURI_NENDO = -1;

    /** 決算月度 */
    protected int OTHERS_KURI_TUKIDO = -1;

    /** 入力日付 */
    protected Date INP_DATE = null;

    /** 更新日付 */
    protected Date UPD_DATE = null;

    /** プログラムID */
    protected String PRG_ID = null;

    /** ユーザID */
    protected String USR_ID = null;

    /** 取引区分 */
    protected String TRI_CODE = null;

    /** 取引名称 */
    protected String TRI_NAME = null;

    /** 船コード */
    protected String VESSEL_CODE = null;

    /** 船名称 */
    protected String VESSEL_NAME = null;

    /** 決算差額伝票明細 差額の対象伝票番号(入金、仕訳、未実施) */
    protected String KESI_DEN_NO = null;

    /** 決算差額伝票明細 差額の対象伝票行(入金、仕訳予備、未実施) */
    protected int KESI_GYO_NO = -1;

    /** 決算差額伝票明細タイプ(0:通常、1:入金、2:支払、3:仕訳、4:オフハイヤー) */
    protected int KESI_DEN_SYU = KESI_TYPE.NORMAL;

    /** 契約スケジュール情報 */
    protected TC_CTRT_SCHEDULE_DTL SCHEDULE = null;

    /** 行単位のKEY */
    protected int KEY = -1;

    /** AR_ZAN */
    protected AR_ZAN arZan;

    /** AP_ZAN */
    protected AP_ZAN apZan;

    /** 仕訳明細 */
    protected SWK_DTL bsDetail = null;

    /** 入力方法 true:摘要のみ */
    protected boolean remarkOnly = false;

    /** ＲＥＶＥＲＳＥ明細行番号 */
    protected int ORG_DTL_NO = -1;

    /* ================= オフハイヤー伝票関連情報 =========================== */

    /** オフハイヤー伝票明細 差額の対象伝票会社 */
    protected String R_KAI_CODE = null;

    /** オフハイヤー伝票明細 差額の対象伝票番号 */
    protected String R_VOUCHER_NO = null;

    /** オフハイヤー伝票明細 差額の対象伝票日付 */
    protected Date R_VOUCHER_DATE = null;

    /** 決算差額伝票明細 差額の対象伝票シーケンス */
    protected int R_OTHER_SEQ = -1;

    /** オフハイヤーその他情報 */
    protected TC_OFF_HIRE_OTHERS offHireOtherBean = null;

    /**
     * @see java.lang.Object#clone()
     */
    @Override
    public TC_DTL_OTHERS clone() {
        // Delegates to the superclass clone and only narrows the return type. No field is
        // reassigned after the copy, so reference fields such as the dates, amounts, SCHEDULE,
        // arZan, apZan, bsDetail and offHireOtherBean hold whatever the superclass copy gives
        // them.
        try {
            return (TC_DTL_OTHERS) super.clone();
        } catch (CloneNotSupportedException ex) {
            // CloneNotSupportedException is checked, so it is wrapped in the unchecked
            // TRuntimeException. This lets the override drop the throws clause, and callers see a
            // runtime failure instead of a checked one.
            throw new TRuntimeException(ex);
        }
    }

    /**
     * 出力用
     */
    @Override
    public String toString() {
        // Builds a short identifying label from only the company, slip number, detail number and
        // row key; amounts and codes are left out. With KAI_CODE "C1", VOUCHER_NO null, DTL_NO -1
        // and KEY 5, the result is "cmp=C1/slipNo=null/dtlID=-1/key=5", because StringBuilder
        // appends a null String as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("cmp=").append(KAI_CODE);
        sb.append("/slipNo=").append(VOUCHER_NO);
        sb.append("/dtlID=").append(DTL_NO);
        // KEY starts at -1, so a row whose key was never set prints "key=-1".
        sb.append("/key=").append(KEY);

        return sb.toString();
    }

    /**
     * @return KAI_CODE
     */
    public String getKAI_CODE() {
        // This is one of four separate company fields, along with K_KAI_CODE, KES_KAI_CODE and
        // R_KAI_CODE. Only the last two are also written by other setters in this class; this one
        // changes only through setKAI_CODE.
        return KAI_CODE;
    }

    /**
     * @param KAI_CODE
     */
    public void setKAI_CODE(String KAI_CODE) {
        this.KAI_CODE = KAI_CODE;
    }

    /**
     * @return VOUCHER_DATE
     */
    public Date getVOUCHER_DATE() {
        return VOUCHER_DATE;
    }

    /**
     * @param VOUCHER_DATE
     */
    public void setVOUCHER_DATE(Date VOUCHER_DATE) {
        // Stores the caller's Date reference without copying it, so later in-place changes to that
        // Date object show through this bean. The same holds for every Date setter here.
        this.VOUCHER_DATE = VOUCHER_DATE;
    }

    /**
     * @return VOUCHER_NO
     */
    public String getVOUCHER_NO() {
        return VOUCHER_NO;
    }

    /**
     * @param VOUCHER_NO
     */
    public void setVOUCHER_NO(String VOUCHER_NO) {
        this.VOUCHER_NO = VOUCHER_NO;
    }

    /**
     * @return DTL_NO
     */
    public int getDTL_NO() {
        // -1 is the initial value, so a result of -1 means the detail number has not been set yet.
        return DTL_NO;
    }

    /**
     * @param DTL_NO
     */
    public void setDTL_NO(int DTL_NO) {
        this.DTL_NO = DTL_NO;
    }

    /**
     * @return K_KAI_CODE
     */
    public String getK_KAI_CODE() {
        return K_KAI_CODE;
    }

    /**
     * @param K_KAI_CODE
     */
    public void setK_KAI_CODE(String K_KAI_CODE) {
        // Kept apart from KAI_CODE and from the target company KES_KAI_CODE; no method here copies
        // one into another.
        this.K_KAI_CODE = K_KAI_CODE;
    }

    /**
     * @return ITEM_CODE
     */
    public String getITEM_CODE() {
        return ITEM_CODE;
    }

    /**
     * @param ITEM_CODE
     */
    public void setITEM_CODE(String ITEM_CODE) {
        this.ITEM_CODE = ITEM_CODE;
    }

    /**
     * @return ITEM_NAME
     */
    public String getITEM_NAME() {
        return ITEM_NAME;
    }

    /**
     * @param ITEM_NAME
     */
    public void setITEM_NAME(String ITEM_NAME) {
        this.ITEM_NAME = ITEM_NAME;
    }

    /**
     * @return KMK_CODE
     */
    public String getKMK_CODE() {
        return KMK_CODE;
    }

    /**
     * @param KMK_CODE
     */
    public void setKMK_CODE(String KMK_CODE) {
        this.KMK_CODE = KMK_CODE;
    }

    /**
     * @return HKM_CODE
     */
    public String getHKM_CODE() {
        return HKM_CODE;
    }

    /**
     * @param HKM_CODE
     */
    public void setHKM_CODE(String HKM_CODE) {
        this.HKM_CODE = HKM_CODE;
    }

    /**
     * @return UKM_CODE
     */
    public String getUKM_CODE() {
        return UKM_CODE;
    }

    /**
     * @param UKM_CODE
     */
    public void setUKM_CODE(String UKM_CODE) {
        this.UKM_CODE = UKM_CODE;
    }

    /**
     * @return KMK_NAME
     */
    public String getKMK_NAME() {
        return KMK_NAME;
    }

    /**
     * @param KMK_NAME
     */
    public void setKMK_NAME(String KMK_NAME) {
        this.KMK_NAME = KMK_NAME;
    }

    /**
     * @return HKM_NAME
     */
    public String getHKM_NAME() {
        return HKM_NAME;
    }

    /**
     * @param HKM_NAME
     */
    public void setHKM_NAME(String HKM_NAME) {
        this.HKM_NAME = HKM_NAME;
    }

    /**
     * @return UKM_NAME
     */
    public String getUKM_NAME() {
        return UKM_NAME;
    }

    /**
     * @param UKM_NAME
     */
    public void setUKM_NAME(String UKM_NAME) {
        this.UKM_NAME = UKM_NAME;
    }

    /**
     * @return REGISTER_OUT_CODE
     */
    public String getREGISTER_OUT_CODE() {
        return REGISTER_OUT_CODE;
    }

    /**
     * @param REGISTER_OUT_CODE
     */
    public void setREGISTER_OUT_CODE(String REGISTER_OUT_CODE) {
        this.REGISTER_OUT_CODE = REGISTER_OUT_CODE;
    }

    /**
     * @return REMARKS
     */
    public String getREMARKS() {
        return REMARKS;
    }

    /**
     * @param REMARKS
     */
    public void setREMARKS(String REMARKS) {
        this.REMARKS = REMARKS;
    }

    /**
     * @return OTHERS_DR
     */
    public BigDecimal getOTHERS_DR() {
        // May return null, because the amount fields start as null and the setters accept null.
        // Callers doing arithmetic on the amount fields need to check for null first.
        return OTHERS_DR;
    }

    /**
     * @param OTHERS_DR
     */
    public void setOTHERS_DR(BigDecimal OTHERS_DR) {
        this.OTHERS_DR = OTHERS_DR;
    }

    /**
     * @return OTHERS_CR
     */
    public BigDecimal getOTHERS_CR() {
        return OTHERS_CR;
    }

    /**
     * @param OTHERS_CR
     */
    public void setOTHERS_CR(BigDecimal OTHERS_CR) {
        this.OTHERS_CR = OTHERS_CR;
    }

    /**
     * @return TAX_CODE
     */
    public String getTAX_CODE() {
        return TAX_CODE;
    }

    /**
     * @param TAX_CODE
     */
    public void setTAX_CODE(String TAX_CODE) {
        this.TAX_CODE = TAX_CODE;
    }

    /**
     * @return TAX_NAME
     */
    public String getTAX_NAME() {
        return TAX_NAME;
    }

    /**
     * @param TAX_NAME
     */
    public void setTAX_NAME(String TAX_NAME) {
        this.TAX_NAME = TAX_NAME;
    }

    /**
     * @return TAX_CALC_KBN
     */
    public int getTAX_CALC_KBN() {
        return TAX_CALC_KBN;
    }

    /**
     * @param TAX_CALC_KBN
     */
    public void setTAX_CALC_KBN(int TAX_CALC_KBN) {
        // Stores any int without checking it against known calculation kinds; -1 is the initial
        // unset value.
        this.TAX_CALC_KBN = TAX_CALC_KBN;
    }

    /**
     * @return OTHERS_DR_TAX
     */
    public BigDecimal getOTHERS_DR_TAX() {
        return OTHERS_DR_TAX;
    }

    /**
     * @param OTHERS_DR_TAX
     */
    public void setOTHERS_DR_TAX(BigDecimal OTHERS_DR_TAX) {
        this.OTHERS_DR_TAX = OTHERS_DR_TAX;
    }

    /**
     * @return OTHERS_CR_TAX
     */
    public BigDecimal getOTHERS_CR_TAX() {
        return OTHERS_CR_TAX;
    }

    /**
     * @param OTHERS_CR_TAX
     */
    public void setOTHERS_CR_TAX(BigDecimal OTHERS_CR_TAX) {
        this.OTHERS_CR_TAX = OTHERS_CR_TAX;
    }

    /**
     * @return OTHERS_EX_RATE
     */
    public BigDecimal getOTHERS_EX_RATE() {
        return OTHERS_EX_RATE;
    }

    /**
     * @param OTHERS_EX_RATE
     */
    public void setOTHERS_EX_RATE(BigDecimal OTHERS_EX_RATE) {
        // The rate is stored on its own. Nothing here derives OTHERS_DR_J or OTHERS_CR_J from it,
        // so the local-currency amounts must be set separately.
        this.OTHERS_EX_RATE = OTHERS_EX_RATE;
    }

    /**
     * @return OTHERS_DR_J
     */
    public BigDecimal getOTHERS_DR_J() {
        return OTHERS_DR_J;
    }

    /**
     * @param OTHERS_DR_J
     */
    public void setOTHERS_DR_J(BigDecimal OTHERS_DR_J) {
        this.OTHERS_DR_J = OTHERS_DR_J;
    }

    /**
     * @return OTHERS_CR_J
     */
    public BigDecimal getOTHERS_CR_J() {
        return OTHERS_CR_J;
    }

    /**
     * @param OTHERS_CR_J
     */
    public void setOTHERS_CR_J(BigDecimal OTHERS_CR_J) {
        this.OTHERS_CR_J = OTHERS_CR_J;
    }

    /**
     * @return OTHERS_DR_TAX_J
     */
    public BigDecimal getOTHERS_DR_TAX_J() {
        return OTHERS_DR_TAX_J;
    }

    /**
     * @param OTHERS_DR_TAX_J
     */
    public void setOTHERS_DR_TAX_J(BigDecimal OTHERS_DR_TAX_J) {
        this.OTHERS_DR_TAX_J = OTHERS_DR_TAX_J;
    }

    /**
     * @return OTHERS_CR_TAX_J
     */
    public BigDecimal getOTHERS_CR_TAX_J() {
        return OTHERS_CR_TAX_J;
    }

    /**
     * @param OTHERS_CR_TAX_J
     */
    public void setOTHERS_CR_TAX_J(BigDecimal OTHERS_CR_TAX_J) {
        this.OTHERS_CR_TAX_J = OTHERS_CR_TAX_J;
    }

    /**
     * @return KNR_CODE_1
     */
    public String getKNR_CODE_1() {
        // The six management codes are independent plain fields; none is filled or checked by
        // another method in this class.
        return KNR_CODE_1;
    }

    /**
     * @param KNR_CODE_1
     */
    public void setKNR_CODE_1(String KNR_CODE_1) {
        this.KNR_CODE_1 = KNR_CODE_1;
    }

    /**
     * @return KNR_CODE_2
     */
    public String getKNR_CODE_2() {
        return KNR_CODE_2;
    }

    /**
     * @param KNR_CODE_2
     */
    public void setKNR_CODE_2(String KNR_CODE_2) {
        this.KNR_CODE_2 = KNR_CODE_2;
    }

    /**
     * @return KNR_CODE_3
     */
    public String getKNR_CODE_3() {
        return KNR_CODE_3;
    }

    /**
     * @param KNR_CODE_3
     */
    public void setKNR_CODE_3(String KNR_CODE_3) {
        this.KNR_CODE_3 = KNR_CODE_3;
    }

    /**
     * @return KNR_CODE_4
     */
    public String getKNR_CODE_4() {
        return KNR_CODE_4;
    }

    /**
     * @param KNR_CODE_4
     */
    public void setKNR_CODE_4(String KNR_CODE_4) {
        this.KNR_CODE_4 = KNR_CODE_4;
    }

    /**
     * @return KNR_CODE_5
     */
    public String getKNR_CODE_5() {
        return KNR_CODE_5;
    }

    /**
     * @param KNR_CODE_5
     */
    public void setKNR_CODE_5(String KNR_CODE_5) {
        this.KNR_CODE_5 = KNR_CODE_5;
    }

    /**
     * @return KNR_CODE_6
     */
    public String getKNR_CODE_6() {
        return KNR_CODE_6;
    }

    /**
     * @param KNR_CODE_6
     */
    public void setKNR_CODE_6(String KNR_CODE_6) {
        this.KNR_CODE_6 = KNR_CODE_6;
    }

    /**
     * @return HM_1
     */
    public String getHM_1() {
        return HM_1;
    }

    /**
     * @param HM_1
     */
    public void setHM_1(String HM_1) {
        this.HM_1 = HM_1;
    }

    /**
     * @return HM_2
     */
    public String getHM_2() {
        return HM_2;
    }

    /**
     * @param HM_2
     */
    public void setHM_2(String HM_2) {
        this.HM_2 = HM_2;
    }

    /**
     * @return HM_3
     */
    public String getHM_3() {
        return HM_3;
    }

    /**
     * @param HM_3
     */
    public void setHM_3(String HM_3) {
        this.HM_3 = HM_3;
    }

    /**
     * @return KES_KAI_CODE
     */
    public String getKES_KAI_CODE() {
        return KES_KAI_CODE;
    }

    /**
     * @param KES_KAI_CODE
     */
    public void setKES_KAI_CODE(String KES_KAI_CODE) {
        // Also written by setApZan and setArZan. A direct call made after them wins, while a value
        // set before them is replaced when either of them runs.
        this.KES_KAI_CODE = KES_KAI_CODE;
    }

    /**
     * @return KES_VOUCHER_DATE
     */
    public Date getKES_VOUCHER_DATE() {
        return KES_VOUCHER_DATE;
    }

    /**
     * @param KES_VOUCHER_DATE
     */
    public void setKES_VOUCHER_DATE(Date KES_VOUCHER_DATE) {
        this.KES_VOUCHER_DATE = KES_VOUCHER_DATE;
    }

    /**
     * @return KES_VOUCHER_NO
     */
    public String getKES_VOUCHER_NO() {
        return KES_VOUCHER_NO;
    }

    /**
     * @param KES_VOUCHER_NO
     */
    public void setKES_VOUCHER_NO(String KES_VOUCHER_NO) {
        this.KES_VOUCHER_NO = KES_VOUCHER_NO;
    }

    /**
     * @return KES_DTL_NO
     */
    public int getKES_DTL_NO() {
        return KES_DTL_NO;
    }

    /**
     * @param KES_DTL_NO
     */
    public void setKES_DTL_NO(int KES_DTL_NO) {
        // -1 is both the initial value and what setApZan and setArZan write when given null, so it
        // marks a row with no target line.
        this.KES_DTL_NO = KES_DTL_NO;
    }

    /**
     * @return OTHERS_KURI_NENDO
     */
    public int getOTHERS_KURI_NENDO() {
        return OTHERS_KURI_NENDO;
    }

    /**
     * @param OTHERS_KURI_NENDO
     */
    public void setOTHERS_KURI_NENDO(int OTHERS_KURI_NENDO) {
        // Starts at -1 and has no range check, the same as OTHERS_KURI_TUKIDO.
        this.OTHERS_KURI_NENDO = OTHERS_KURI_NENDO;
    }

    /**
     * @return OTHERS_KURI_TUKIDO
     */
    public int getOTHERS_KURI_TUKIDO() {
        return OTHERS_KURI_TUKIDO;
    }

    /**
     * @param OTHERS_KURI_TUKIDO
     */
    public void setOTHERS_KURI_TUKIDO(int OTHERS_KURI_TUKIDO) {
        this.OTHERS_KURI_TUKIDO = OTHERS_KURI_TUKIDO;
    }

    /**
     * @return INP_DATE
     */
    public Date getINP_DATE() {
        return INP_DATE;
    }

    /**
     * @param INP_DATE
     */
    public void setINP_DATE(Date INP_DATE) {
        this.INP_DATE = INP_DATE;
    }

    /**
     * @return UPD_DATE
     */
    public Date getUPD_DATE() {
        return UPD_DATE;
    }

    /**
     * @param UPD_DATE
     */
    public void setUPD_DATE(Date UPD_DATE) {
        this.UPD_DATE = UPD_DATE;
    }

    /**
     * @return PRG_ID
     */
    public String getPRG_ID() {
        return PRG_ID;
    }

    /**
     * @param PRG_ID
     */
    public void setPRG_ID(String PRG_ID) {
        this.PRG_ID = PRG_ID;
    }

    /**
     * @return USR_ID
     */
    public String getUSR_ID() {
        return USR_ID;
    }

    /**
     * @param USR_ID
     */
    public void setUSR_ID(String USR_ID) {
        this.USR_ID = USR_ID;
    }

    /**
     * @return TRI_CODE
     */
    public String getTRI_CODE() {
        return TRI_CODE;
    }

    /**
     * @param TRI_CODE
     */
    public void setTRI_CODE(String TRI_CODE) {
        this.TRI_CODE = TRI_CODE;
    }

    /**
     * @return TRI_NAME
     */
    public String getTRI_NAME() {
        return TRI_NAME;
    }

    /**
     * @param TRI_NAME
     */
    public void setTRI_NAME(String TRI_NAME) {
        this.TRI_NAME = TRI_NAME;
    }

    /**
     * @return VESSEL_CODE
     */
    public String getVESSEL_CODE() {
        return VESSEL_CODE;
    }

    /**
     * @param VESSEL_CODE
     */
    public void setVESSEL_CODE(String VESSEL_CODE) {
        this.VESSEL_CODE = VESSEL_CODE;
    }

    /**
     * @return VESSEL_NAME
     */
    public String getVESSEL_NAME() {
        return VESSEL_NAME;
    }

    /**
     * @param VESSEL_NAME
     */
    public void setVESSEL_NAME(String VESSEL_NAME) {
        this.VESSEL_NAME = VESSEL_NAME;
    }

    /**
     * @return KESI_DEN_NO
     */
    public String getKESI_DEN_NO() {
        return KESI_DEN_NO;
    }

    /**
     * @param KESI_DEN_NO
     */
    public void setKESI_DEN_NO(String KESI_DEN_NO) {
        this.KESI_DEN_NO = KESI_DEN_NO;
    }

    /**
     * @return KESI_GYO_NO
     */
    public int getKESI_GYO_NO() {
        return KESI_GYO_NO;
    }

    /**
     * @param KESI_GYO_NO
     */
    public void setKESI_GYO_NO(int KESI_GYO_NO) {
        this.KESI_GYO_NO = KESI_GYO_NO;
    }

    /**
     * @return KESI_DEN_SYU
     */
    public int getKESI_DEN_SYU() {
        // All five is-methods read the type through this getter rather than the field, so a
        // subclass overriding it changes every check.
        return KESI_DEN_SYU;
    }

    /**
     * @param KESI_DEN_SYU
     */
    public void setKESI_DEN_SYU(int KESI_DEN_SYU) {
        // Accepts any int, but only 0 to 4 match a KESI_TYPE constant. Any other value, for
        // example 7, makes all five is-methods return false.
        this.KESI_DEN_SYU = KESI_DEN_SYU;
    }

    /**
     * @return SCHEDULE
     */
    public TC_CTRT_SCHEDULE_DTL getSCHEDULE() {
        // Returns the stored schedule reference; no method here fills it from other fields.
        return SCHEDULE;
    }

    /**
     * @param SCHEDULE
     */
    public void setSCHEDULE(TC_CTRT_SCHEDULE_DTL SCHEDULE) {
        this.SCHEDULE = SCHEDULE;
    }

    /**
     * @return KEY
     */
    public int getKEY() {
        // Row key, also printed by toString; it is -1 until set.
        return KEY;
    }

    /**
     * @param KEY
     */
    public void setKEY(int KEY) {
        this.KEY = KEY;
    }

    /**
     * @return apZan
     */
    public AP_ZAN getApZan() {
        // The KES_* fields are copies taken when setApZan ran. Reassigning fields inside the
        // returned AP_ZAN later does not update them.
        return apZan;
    }

    /**
     * @param apZan
     */
    public void setApZan(AP_ZAN apZan) {
        // The reference is stored first; the branch below reads the same object to fill the target
        // key.
        this.apZan = apZan;
        // A non-null balance copies its company, slip date, slip number and line number into the
        // KES_* target fields. It goes through their setters and replaces whatever setArZan or a
        // direct call left there.
        if (this.apZan != null) {
            setKES_KAI_CODE(this.apZan.getKAI_CODE());
            setKES_VOUCHER_DATE(this.apZan.getZAN_DEN_DATE());
            setKES_VOUCHER_NO(this.apZan.getZAN_DEN_NO());
            setKES_DTL_NO(this.apZan.getZAN_GYO_NO());
        } else {
            // Null resets the target key to its initial values, null and -1, which detaches the
            // row from any target line. The arZan reference is not touched.
            setKES_KAI_CODE(null);
            setKES_VOUCHER_DATE(null);
            setKES_VOUCHER_NO(null);
            setKES_DTL_NO(-1);
        }
    }

    /**
     * @return arZan
     */
    public AR_ZAN getArZan() {
        return arZan;
    }

    /**
     * @param arZan
     */
    public void setArZan(AR_ZAN arZan) {
        // Writes the same four KES_* fields as setApZan, so whichever of the two setters runs last
        // decides the target key.
        this.arZan = arZan;
        if (this.arZan != null) {
            // AR_ZAN supplies its ZAN_SEI_DEN_DATE, ZAN_SEI_DEN_NO and ZAN_SEI_GYO_NO values here.
            // setApZan instead uses the ZAN_DEN_* getters of AP_ZAN.
            setKES_KAI_CODE(this.arZan.getKAI_CODE());
            setKES_VOUCHER_DATE(this.arZan.getZAN_SEI_DEN_DATE());
            setKES_VOUCHER_NO(this.arZan.getZAN_SEI_DEN_NO());
            setKES_DTL_NO(this.arZan.getZAN_SEI_GYO_NO());
        } else {
            // Null clears the target key to null and -1, as setApZan does; apZan is left as it
            // was.
            setKES_KAI_CODE(null);
            setKES_VOUCHER_DATE(null);
            setKES_VOUCHER_NO(null);
            setKES_DTL_NO(-1);
        }
    }

    /**
     * @return bsDetail
     */
    public SWK_DTL getBsDetail() {
        // Returns the stored journal detail; no other field is derived from it.
        return bsDetail;
    }

    /**
     * @param bsDetail
     */
    public void setBsDetail(SWK_DTL bsDetail) {
        // Only stores the journal detail. Unlike setApZan and setArZan, it does not touch the
        // KES_* fields or KESI_GYO_NO, so those must be set separately for a journal target.
        this.bsDetail = bsDetail;
    }

    /**
     * @return remarkOnly
     */
    public boolean isRemarkOnly() {
        // Defaults to false; no other method in this class reads or sets it.
        return remarkOnly;
    }

    /**
     * @param remarkOnly
     */
    public void setRemarkOnly(boolean remarkOnly) {
        this.remarkOnly = remarkOnly;
    }

    /**
     * @return ORG_DTL_NO
     */
    public int getORG_DTL_NO() {
        return ORG_DTL_NO;
    }

    /**
     * @param ORG_DTL_NO
     */
    public void setORG_DTL_NO(int ORG_DTL_NO) {
        // -1 until set; nothing here derives it from DTL_NO.
        this.ORG_DTL_NO = ORG_DTL_NO;
    }

    /**
     * @return R_KAI_CODE
     */
    public String getR_KAI_CODE() {
        // Filled either directly or by setOffHireOtherBean from the bean's company code.
        return R_KAI_CODE;
    }

    /**
     * @param R_KAI_CODE
     */
    public void setR_KAI_CODE(String R_KAI_CODE) {
        this.R_KAI_CODE = R_KAI_CODE;
    }

    /**
     * @return R_VOUCHER_NO
     */
    public String getR_VOUCHER_NO() {
        return R_VOUCHER_NO;
    }

    /**
     * @param R_VOUCHER_NO
     */
    public void setR_VOUCHER_NO(String R_VOUCHER_NO) {
        this.R_VOUCHER_NO = R_VOUCHER_NO;
    }

    /**
     * @return R_VOUCHER_DATE
     */
    public Date getR_VOUCHER_DATE() {
        return R_VOUCHER_DATE;
    }

    /**
     * @param R_VOUCHER_DATE
     */
    public void setR_VOUCHER_DATE(Date R_VOUCHER_DATE) {
        this.R_VOUCHER_DATE = R_VOUCHER_DATE;
    }

    /**
     * @return R_OTHER_SEQ
     */
    public int getR_OTHER_SEQ() {
        return R_OTHER_SEQ;
    }

    /**
     * @param r_other_seq
     */
    public void setR_OTHER_SEQ(int r_other_seq) {
        // Also filled by setOffHireOtherBean from the bean's DTL_SEQUENCE.
        R_OTHER_SEQ = r_other_seq;
    }

    /**
     * @return offHireOtherBean
     */
    public TC_OFF_HIRE_OTHERS getOffHireOtherBean() {
        // The R_* fields are copies taken when the bean was set, so reassigning values inside the
        // returned bean later does not update them.
        return offHireOtherBean;
    }

    /**
     * @param offHireOtherBean
     */
    public void setOffHireOtherBean(TC_OFF_HIRE_OTHERS offHireOtherBean) {
        // The reference is always replaced, even with null; only the copy of the key below depends
        // on null.
        this.offHireOtherBean = offHireOtherBean;

        // Only a non-null bean copies its key into R_KAI_CODE, R_VOUCHER_DATE, R_VOUCHER_NO and
        // R_OTHER_SEQ. Passing null clears the bean reference but keeps the earlier R_* values,
        // whereas setApZan and setArZan reset their target fields on null.
        if (offHireOtherBean != null) {
            this.R_KAI_CODE = offHireOtherBean.getKAI_CODE();
            this.R_VOUCHER_DATE = offHireOtherBean.getVOUCHER_DATE();
            this.R_VOUCHER_NO = offHireOtherBean.getVOUCHER_NO();
            // The bean's DTL_SEQUENCE becomes R_OTHER_SEQ, the sequence part of the off-hire
            // target key.
            this.R_OTHER_SEQ = offHireOtherBean.getDTL_SEQUENCE();
        }

    }

    /**
     * 決算差額伝票(その他)の決算差額伝票明細タイプが支払かどうかを確認する。
     * 
     * @return true:支払
     */
    public boolean isKesiDenAP() {

        // True only when the type equals AP, which is 2. The check does not look at apZan, so a
        // row with apZan set but its type still NORMAL returns false.
        if (KESI_TYPE.AP == getKESI_DEN_SYU()) {
            return true;
        }

        return false;
    }

    /**
     * 決算差額伝票(その他)の決算差額伝票明細タイプが入金かどうかを確認する。
     * 
     * @return true:入金
     */
    public boolean isKesiDenAR() {

        // True only for AR, which is 1. It is independent of arZan, because setArZan does not
        // change KESI_DEN_SYU.
        if (KESI_TYPE.AR == getKESI_DEN_SYU()) {
            return true;
        }

        return false;
    }

    /**
     * 決算差額伝票(その他)の決算差額伝票明細タイプが仕訳かどうかを確認する。
     * 
     * @return true:仕訳
     */
    public boolean isKesiDenBS() {

        // True only for BS, which is 3. Whether bsDetail is set has no effect on the result.
        if (KESI_TYPE.BS == getKESI_DEN_SYU()) {
            return true;
        }

        return false;
    }

    /**
     * 決算差額伝票(その他)の決算差額伝票明細タイプがオフハイヤーかどうかを確認する。
     * 
     * @return true:オフハイヤー
     */
    public boolean isKesiOffHire() {

        // True only for OFFHIRE, which is 4, whether or not offHireOtherBean has been set.
        if (KESI_TYPE.OFFHIRE == getKESI_DEN_SYU()) {
            return true;
        }

        return false;
    }

    /**
     * 決算差額伝票(その他)は通常(入金や未実施伝票以外)かどうかを確認する。
     * 
     * @return true:通常
     */
    public boolean isKesiNormal() {

        // A new instance returns true here, because KESI_DEN_SYU starts at NORMAL, which is 0. The
        // five checks test distinct constants, so at most one of them is true for any value.
        if (getKESI_DEN_SYU() == KESI_TYPE.NORMAL) {
            return true;
        }

        return false;
    }

}
