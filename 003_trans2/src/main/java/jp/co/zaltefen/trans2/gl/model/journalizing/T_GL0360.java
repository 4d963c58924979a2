/*
 * Holds one row of the T_GL0360 work table as a flat bean on top of TransferBase. The fields fall
 * into a gRP_/sER_/oPT_/sEJ_ condition group, a sWK_ journal-line group, a hEAD_SWK_ slip-header
 * group, and a set of master flags and digit counts. The accessors store and return values
 * unchanged, with no validation, trimming or conversion. String fields start as "", except
 * sEJ_SER_DATA, which starts null; Date fields start null and int fields start at 0.
 * toObjectArrayForExcel reads the line, header and clearing fields directly and flattens them, in
 * one fixed order, into a new 137-entry list of strings, turning Dates into text through DateUtil.
 * The condition group, master flags and digit counts never reach that list.
 */
package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * クラス：T_GL0360 ワークテーブル
 */
public class T_GL0360 extends TransferBase {

    /** グループコード */
    protected String gRP_CODE = "";

    /** グループテーブル名 */
    protected String gRP_TBL_NAME = "";

    /** グループ名称 */
    protected String gRP_NAME = "";

    /** 選択肢コード */
    protected String sER_CODE = "";

    /** 選択肢カラム名 */
    protected String sER_COL_NAME = "";

    /** 選択肢名称 */
    protected String sER_NAME = "";

    /** 入力/選択区分 */
    protected String sER_KBN_FLG = "";

    /** 区分 */
    protected String oPT_KBN = "";

    /** 区分名称 */
    protected String oPT_KBN_NAME = "";

    /** データ属性 */
    protected String dATA_TYPE = "";

    /** 抽出項目コード */
    protected String sEJ_CODE = "";

    /** 連番 */
    protected int sEJ_SEQ;

    /** 項目名 */
    protected String sEJ_NAME = "";

    /** 左記号 */
    protected int sEJ_LEFT_SIGN;

    /** グループコード */
    protected String sEJ_GRP_CODE = "";

    /** 選択肢コード */
    protected String sEJ_SER_CODE = "";

    /** 演算区分 */
    protected int sEJ_SIGN_KBN;

    /** 項目データ入力 */
    protected String sEJ_DATA = "";

    /** 項目データ選択 */
    protected String sEJ_SER_DATA;

    /** 右記号 */
    protected int sEJ_RIGHT_SIGN;

    /** 次項目付加 */
    protected int sEJ_END;

    /** 登録日 */
    protected Date iNP_DATE;

    /** 登録者 */
    protected String uSR_ID = "";

    /** 会社コード */
    protected String sWK_KAI_CODE = "";

    /** 伝票日付 */
    protected Date sWK_DEN_DATE;

    /** 伝票番号 */
    protected String sWK_DEN_NO = "";

    /** 行番号 */
    protected String sWK_GYO_NO = "";

    /** 対象年度 */
    protected String sWK_NENDO = "";

    /** 対象月度 */
    protected String sWK_TUKIDO = "";

    /**  貸借区分 */
    protected String sWK_DC_KBN = "";

    /** 科目コード */
    protected String sWK_KMK_CODE = "";

    /** 科目名称 */
    protected String sWK_KMK_NAME = "";

    /** 補助科目コード */
    protected String sWK_HKM_CODE = "";

    /** 補助科目名称 */
    protected String sWK_HKM_NAME = "";

    /** 内訳コード */
    protected String sWK_UKM_CODE = "";

    /** 内訳名称 */
    protected String sWK_UKM_NAME = "";

    /** 部門コード */
    protected String sWK_DEP_CODE = "";

    /** 部門名称 */
    protected String sWK_DEP_NAME = "";

    /** 消費税区分 */
    protected String sWK_ZEI_KBN = "";

    /** 通貨コード */
    protected String sWK_CUR_CODE = "";

    /** 通貨換算レート */
    protected String sWK_CUR_RATE = "";

    /** 借方発生外貨 */
    protected String sWK_DR_IN_KIN = "";

    /** 貸方発生外貨 */
    protected String sWK_CR_IN_KIN = "";

    /** 相殺外貨 */
    protected String sWK_OC_IN_KIN = "";

    /** 借方発生外貨消費税 */
    protected String sWK_DR_IN_ZEI_KIN = "";

    /** 貸方発生外貨消費税 */
    protected String sWK_CR_IN_ZEI_KIN = "";

    /** 相殺外貨消費税 */
    protected String sWK_OC_IN_ZEI_KIN = "";

    /** 借方発生円貨 */
    protected String sWK_DR_KIN = "";

    /** 貸方発生円貨 */
    protected String sWK_CR_KIN = "";

    /** 相殺円貨 */
    protected String sWK_OC_KIN = "";

    /** 税コード */
    protected String sWK_ZEI_CODE = "";

    /** 税名称 */
    protected String sWK_ZEI_NAME = "";

    /** 税率 */
    protected String sWK_ZEI_RATE = "";

    /** 行摘要コード */
    protected String sWK_GYO_TEK_CODE = "";

    /** 行摘要 */
    protected String sWK_GYO_TEK = "";

    /** 取引先コード */
    protected String sWK_TRI_CODE = "";

    /** 取引先名称 */
    protected String sWK_TRI_NAME = "";

    /** 社員コード */
    protected String sWK_EMP_CODE = "";

    /** 社員名称 */
    protected String sWK_EMP_NAME_S = "";

    /** 工程１コード */
    protected String sWK_KNR_CODE_1 = "";

    /** 工程１名称 */
    protected String sWK_KNR_NAME_1 = "";

    /** 工程２コード */
    protected String sWK_KNR_CODE_2 = "";

    /** 工程２名称 */
    protected String sWK_KNR_NAME_2 = "";

    /** 工程３コード */
    protected String sWK_KNR_CODE_3 = "";

    /** 工程３名称 */
    protected String sWK_KNR_NAME_3 = "";

    /** 工程４コード */
    protected String sWK_KNR_CODE_4 = "";

    /** 工程４名称 */
    protected String sWK_KNR_NAME_4 = "";

    /** 工程５コード */
    protected String sWK_KNR_CODE_5 = "";

    /** 工程５名称 */
    protected String sWK_KNR_NAME_5 = "";

    /** 工程６コード */
    protected String sWK_KNR_CODE_6 = "";

    /** 工程６名称 */
    protected String sWK_KNR_NAME_6 = "";

    /** 発生日 */
    protected Date sWK_HAS_DATE;

    /** 管理項目１ */
    protected String sWK_HM_1 = "";

    /** 管理項目２ */
    protected String sWK_HM_2 = "";

    /** 管理項目３ */
    protected String sWK_HM_3 = "";

    /** 自動仕訳区分 */
    protected String sWK_AUTO_KBN = "";

    /** 伝票ヘッダデータ区分 */
    protected String hEAD_SWK_DATA_KBN = "";

    /** 伝票ヘッダ更新区分 */
    protected String hEAD_SWK_UPD_KBN = "";

    /** 伝票ヘッダ決算区分 */
    protected String hEAD_SWK_KSN_KBN = "";

    /** 自動仕訳科目コード */
    protected String sWK_AT_KMK_CODE = "";

    /** 自動仕訳科目名称 */
    protected String sWK_AT_KMK_NAME = "";

    /** 自動仕訳補助コード */
    protected String sWK_AT_HKM_CODE = "";

    /** 自動仕訳補助名称 */
    protected String sWK_AT_HKM_NAME = "";

    /** 自動仕訳内訳コード */
    protected String sWK_AT_UKM_CODE = "";

    /** 自動仕訳内訳名称 */
    protected String sWK_AT_UKM_NAME = "";

    /** 自動仕訳部門コード */
    protected String sWK_AT_DEP_CODE = "";

    /** 自動仕訳部門名称 */
    protected String sWK_AT_DEP_NAME = "";

    /** 消込区分 */
    protected String sWK_KESI_KBN = "";

    /** 登録日 */
    protected Date sWK_INP_DATE;

    /** 更新日 */
    protected Date sWK_UPD_DATE;

    /** プログラムＩＤ */
    protected String sWK_PRG_ID = "";

    /** ユーザーＩＤ */
    protected String sWK_USR_ID = "";

    /** 整理番号 */
    protected String sWK_SEI_NO = "";

    /** 消費税借方金額 */
    protected String sWK_DR_ZEI_KIN = "";

    /** 消費税貸方金額 */
    protected String sWK_CR_ZEI_KIN = "";

    /** 消費税相殺金額 */
    protected String sWK_OC_ZEI_KIN = "";

    /** 伝票ヘッダ科目コード */
    protected String hEAD_SWK_KMK_CODE = "";

    /** 伝票ヘッダ科目名称 */
    protected String hEAD_SWK_KMK_NAME = "";

    /** 伝票ヘッダ補助コード */
    protected String hEAD_SWK_HKM_CODE = "";

    /** 伝票ヘッダ補助名称 */
    protected String hEAD_SWK_HKM_NAME = "";

    /** 伝票ヘッダ内訳コード */
    protected String hEAD_SWK_UKM_CODE = "";

    /** 伝票ヘッダ内訳名称 */
    protected String hEAD_SWK_UKM_NAME = "";

    /** 伝票ヘッダ部門コード */
    protected String hEAD_SWK_DEP_CODE = "";

    /** 伝票ヘッダ部門名称フル */
    protected String hEAD_SWK_DEP_NAME = "";

    /** 伝票ヘッダ取引先コード */
    protected String hEAD_SWK_TRI_CODE = "";

    /** 伝票ヘッダ取引先名称 */
    protected String hEAD_SWK_TRI_NAME = "";

    /** 伝票ヘッダ取引先呼称 */
    protected String hEAD_SWK_TJK_CODE = "";

    /** 伝票ヘッダ社員コード */
    protected String hEAD_SWK_EMP_CODE = "";

    /** 伝票ヘッダ社員名称 */
    protected String hEAD_SWK_EMP_NAME = "";

    /** 伝票ヘッダ通貨コード */
    protected String hEAD_SWK_CUR_CODE = "";

    /** 伝票ヘッダ通貨換算レート */
    protected String hEAD_SWK_CUR_RATE = "";

    /** 伝票ヘッダ支払外貨 */
    protected String hEAD_SWK_IN_SIHA_KIN = "";

    /** 伝票ヘッダ支払円貨 */
    protected String hEAD_SWK_SIHA_KIN = "";

    /** 伝票ヘッダ摘要コード */
    protected String hEAD_SWK_TEK_CODE = "";

    /** 伝票ヘッダ摘要 */
    protected String hEAD_SWK_TEK = "";

    /** 伝票ヘッダ修正元伝票番号 */
    protected String hEAD_SWK_BEFORE_DEN_NO = "";

    /** 伝票ヘッダ証憑社員コード */
    protected String hEAD_SWK_SYO_EMP_CODE = "";

    /** 伝票ヘッダ証憑日 */
    protected Date hEAD_SWK_SYO_DATE;

    /** 伝票ヘッダ依頼社員コード */
    protected String hEAD_SWK_IRAI_EMP_CODE = "";

    /** 伝票ヘッダ依頼部門コード */
    protected String hEAD_SWK_IRAI_DEP_CODE = "";

    /** 伝票ヘッダ依頼日 */
    protected Date hEAD_SWK_IRAI_DATE;

    /** 伝票ヘッダ支払区分 */
    protected String hEAD_SWK_SHR_KBN = "";

    /** 伝票ヘッダシステム区分 */
    protected String hEAD_SWK_SYS_KBN = "";

    /** 伝票ヘッダ伝票種別名称 */
    protected String hEAD_SWK_DEN_SYU_NAME = "";

    /** 伝票ヘッダ更新回数 */
    protected String hEAD_SWK_UPD_CNT = "";

    /** 伝票ヘッダ支払条件区分 */
    protected String hEAD_SWK_SIHA_KBN = "";

    /** 伝票ヘッダ支払期日 */
    protected Date hEAD_SWK_SIHA_DATE;

    /** 伝票ヘッダ方法コード */
    protected String hEAD_SWK_HOH_CODE = "";

    /** 伝票ヘッダ方法名称 */
    protected String hEAD_SWK_HOH_HOH_NAME = "";

    /** 伝票ヘッダ保留区分 */
    protected String hEAD_SWK_HORYU_KBN = "";

    /** 伝票ヘッダ仮払まわし部門コード */
    protected String hEAD_SWK_KARI_DEP_CODE = "";

    /** 伝票ヘッダ仮払まわし通貨コード */
    protected String hEAD_SWK_KARI_CUR_CODE = "";

    /** 伝票ヘッダ仮払まわし通貨換算レート */
    protected String hEAD_SWK_KARI_CUR_RATE = "";

    /** 伝票ヘッダ仮払まわし外貨 */
    protected String hEAD_SWK_IN_KARI_KIN = "";

    /** 伝票ヘッダ仮払まわし円貨 */
    protected String hEAD_SWK_KARI_KIN = "";

    /** 伝票ヘッダ経費まわし外貨 */
    protected String hEAD_SWK_IN_KEIHI_KIN = "";

    /** 伝票ヘッダ経費まわし円貨 */
    protected String hEAD_SWK_KEIHI_KIN = "";

    /** 伝票ヘッダ仮払側消込伝票番号 */
    protected String hEAD_SWK_KARI_DR_DEN_NO = "";

    /** 伝票ヘッダ経費側消込伝票番号 */
    protected String hEAD_SWK_KARI_CR_DEN_NO = "";

    /** 伝票ヘッダ決済区分 */
    protected String hEAD_SWK_KESAI_KBN = "";

    /** 伝票ヘッダ計上日 */
    protected Date hEAD_SWK_SSY_DATE;

    /** 伝票ヘッダ請求書番号 */
    protected String hEAD_SWK_UTK_NO = "";

    /** 伝票ヘッダ銀行コード */
    protected String hEAD_SWK_CBK_CODE = "";

    /** 伝票ヘッダ請求区分 */
    protected String hEAD_SWK_SEI_KBN = "";

    /** 伝票ヘッダ入金予定日 */
    protected Date hEAD_SWK_AR_DATE;

    /** 科目貸借区分 */
    protected String kMK_DC_KBN = "";

    /** 内訳有無区分 */
    protected String cMP_UKM_KBN = "";

    /** 工程区分１ */
    protected String kNR_KBN_1 = "";

    /** 工程区分２ */
    protected String kNR_KBN_2 = "";

    /** 工程区分３ */
    protected String kNR_KBN_3 = "";

    /** 工程区分４ */
    protected String kNR_KBN_4 = "";

    /** 工程区分５ */
    protected String kNR_KBN_5 = "";

    /** 工程区分６ */
    protected String kNR_KBN_6 = "";

    /** 画面マスタ管理項目区分１ */
    protected String cMP_HM_KBN_1 = "";

    /** 画面マスタ管理項目区分２ */
    protected String cMP_HM_KBN_2 = "";

    /** 画面マスタ管理項目区分３ */
    protected String cMP_HM_KBN_3 = "";

    /** 通貨マスタ使用区分 */
    protected String sWK_CUR_MST = "";

    /** 画面マスタ使用区分 */
    protected String cMP_CUR_MST = "";

    /** 外貨小数点以下桁数 */
    protected int hDR_IN_DEC_KETA = 0;

    /** 仮払まわし外貨小数点以下桁数 */
    protected int hDR_KARI_DEC_KETA = 0;

    /** 消込日付 */
    protected Date sWK_KESI_DATE;

    /** 消込伝票番号 */
    protected String sWK_KESI_DEN_NO = "";

    /** 相殺伝票日付 */
    protected Date sWK_SOUSAI_DATE;

    /** 相殺伝票番号 */
    protected String sWK_SOUSAI_DEN_NO = "";

    /** 伝票種別コード */
    protected String dEN_SYU_CODE = "";

    /** 文書番号 */
    protected String sWK_BOOK_NO = "";

    /** 振替区分 */
    protected String sWK_ADJ_KBN = "";

    /** 相殺行番号 */
    protected String sWK_SOUSAI_GYO_NO = "";

    /** 予定伝票番号 */
    protected String sWK_EST_DEN_NO = "";

    /** 実績伝票番号 */
    protected String sWK_STL_DEN_NO = "";

    /** 元伝票番号 */
    protected String sWK_MAE_DEN_NO = "";

    /** 元行番号 */
    protected String sWK_MAE_GYO_NO = "";

    /** 伝票単位決済区分 */
    protected String sWK_APAR_KESI_KBN = "";

    /** 手形・電子記録債権番号 */
    protected String sWK_APAR_DEN_NO = "";

    /** 手形・電子記録債権行番号 */
    protected String sWK_APAR_GYO_NO = "";

    /**
     * @return SWK_CR_ZEI_KIN
     */
    public String getSWK_CR_ZEI_KIN() {
        // Returns "" until the setter runs; the export writes this same field at column 71 of
        // toObjectArrayForExcel.
        return sWK_CR_ZEI_KIN;
    }

    /**
     * @param swk_cr_zei_kin SET SWK_CR_ZEI_KIN
     */
    public void setSWK_CR_ZEI_KIN(String swk_cr_zei_kin) {
        // The amount is kept as text and stored exactly as passed; a null argument replaces the ""
        // default and then reaches the export as a null element.
        sWK_CR_ZEI_KIN = swk_cr_zei_kin;
    }

    /**
     * @return SWK_DR_ZEI_KIN
     */
    public String getSWK_DR_ZEI_KIN() {
        // Debit-side tax amount, exported at column 70, just ahead of the credit value at 71.
        return sWK_DR_ZEI_KIN;
    }

    /**
     * @param swk_dr_zei_kin SET SWK_DR_ZEI_KIN
     */
    public void setSWK_DR_ZEI_KIN(String swk_dr_zei_kin) {
        // Any string is accepted, numeric or not; this class never parses it.
        sWK_DR_ZEI_KIN = swk_dr_zei_kin;
    }

    /**
     * @return SWK_OC_ZEI_KIN
     */
    public String getSWK_OC_ZEI_KIN() {
        // Offset tax amount, exported at column 72, the last of the three tax amounts that sit
        // after sWK_SEI_NO rather than beside the amount columns 18 to 26.
        return sWK_OC_ZEI_KIN;
    }

    /**
     * @param swk_oc_zei_kin SET SWK_OC_ZEI_KIN
     */
    public void setSWK_OC_ZEI_KIN(String swk_oc_zei_kin) {
        // Assigned without formatting, so the exact string set here is what the export writes.
        sWK_OC_ZEI_KIN = swk_oc_zei_kin;
    }

    /**
     * @param gRP_CODE gRP_CODE
     */
    public void setGRP_CODE(String gRP_CODE) {
        // This field and the rest of the gRP_, sER_, oPT_, dATA_TYPE and sEJ_ group are never read
        // by toObjectArrayForExcel, so values set here go no further than their getters.
        this.gRP_CODE = gRP_CODE;
    }

    /**
     * @param gRP_TBL_NAME gRP_TBL_NAME
     */
    public void setGRP_TBL_NAME(String gRP_TBL_NAME) {
        // Stored unchanged; nothing ties the table name to gRP_CODE.
        this.gRP_TBL_NAME = gRP_TBL_NAME;
    }

    /**
     * @param gRP_NAME gRP_NAME
     */
    public void setGRP_NAME(String gRP_NAME) {
        // A null argument replaces the "" default, and getGRP_NAME then returns null.
        this.gRP_NAME = gRP_NAME;
    }

    /**
     * @param sER_CODE sER_CODE
     */
    public void setSER_CODE(String sER_CODE) {
        // sER_CODE and sEJ_SER_CODE are separate fields; setting one leaves the other as it was.
        this.sER_CODE = sER_CODE;
    }

    /**
     * @param sER_COL_NAME sER_COL_NAME
     */
    public void setSER_COL_NAME(String sER_COL_NAME) {
        // Kept as given; no method here reads it apart from its getter.
        this.sER_COL_NAME = sER_COL_NAME;
    }

    /**
     * @param sER_NAME sER_NAME
     */
    public void setSER_NAME(String sER_NAME) {
        this.sER_NAME = sER_NAME;
    }

    /**
     * @param sER_KBN_FLG sER_KBN_FLG
     */
    public void setSER_KBN_FLG(String sER_KBN_FLG) {
        // Held as a String, so no value range is enforced despite the flag-like name.
        this.sER_KBN_FLG = sER_KBN_FLG;
    }

    /**
     * @param oPT_KBN oPT_KBN
     */
    public void setOPT_KBN(String oPT_KBN) {
        // oPT_KBN and oPT_KBN_NAME are set independently, so nothing keeps the name in step with
        // the code.
        this.oPT_KBN = oPT_KBN;
    }

    /**
     * @param oPT_KBN_NAME oPT_KBN_NAME
     */
    public void setOPT_KBN_NAME(String oPT_KBN_NAME) {
        this.oPT_KBN_NAME = oPT_KBN_NAME;
    }

    /**
     * @param dATA_TYPE dATA_TYPE
     */
    public void setDATA_TYPE(String dATA_TYPE) {
        // Free text to this class; no code here branches on its value.
        this.dATA_TYPE = dATA_TYPE;
    }

    /**
     * @param sEJ_CODE sEJ_CODE
     */
    public void setSEJ_CODE(String sEJ_CODE) {
        // Stored unchanged; sEJ_SEQ is a separate int and is not derived from this code.
        this.sEJ_CODE = sEJ_CODE;
    }

    /**
     * @param sEJ_SEQ sEJ_SEQ
     */
    public void setSEJ_SEQ(int sEJ_SEQ) {
        // int field, so it reads 0 until set, and an unset value cannot be told apart from an
        // explicit 0.
        this.sEJ_SEQ = sEJ_SEQ;
    }

    /**
     * @param sEJ_NAME sEJ_NAME
     */
    public void setSEJ_NAME(String sEJ_NAME) {
        // Plain assignment; a null argument replaces the "" default.
        this.sEJ_NAME = sEJ_NAME;
    }

    /**
     * @param sEJ_LEFT_SIGN sEJ_LEFT_SIGN
     */
    public void setSEJ_LEFT_SIGN(int sEJ_LEFT_SIGN) {
        // The sign fields are plain ints with no range check; any int, negative included, is kept.
        this.sEJ_LEFT_SIGN = sEJ_LEFT_SIGN;
    }

    /**
     * @param sEJ_GRP_CODE sEJ_GRP_CODE
     */
    public void setSEJ_GRP_CODE(String sEJ_GRP_CODE) {
        // Independent of gRP_CODE; no copying between the two happens here.
        this.sEJ_GRP_CODE = sEJ_GRP_CODE;
    }

    /**
     * @param sEJ_SER_CODE sEJ_SER_CODE
     */
    public void setSEJ_SER_CODE(String sEJ_SER_CODE) {
        // Independent of sER_CODE, in the same way sEJ_GRP_CODE is independent of gRP_CODE.
        this.sEJ_SER_CODE = sEJ_SER_CODE;
    }

    /**
     * @param sEJ_SIGN_KBN sEJ_SIGN_KBN
     */
    public void setSEJ_SIGN_KBN(int sEJ_SIGN_KBN) {
        // int with default 0, stored without a range check, like the two sign fields.
        this.sEJ_SIGN_KBN = sEJ_SIGN_KBN;
    }

    /**
     * @param sEJ_DATA sEJ_DATA
     */
    public void setSEJ_DATA(String sEJ_DATA) {
        // sEJ_DATA starts as "" while sEJ_SER_DATA starts as null, so the two differ when neither
        // has been set.
        this.sEJ_DATA = sEJ_DATA;
    }

    /**
     * @param sEJ_SER_DATA sEJ_SER_DATA
     */
    public void setSEJ_SER_DATA(String sEJ_SER_DATA) {
        // sEJ_SER_DATA is the only String field without an initializer, so getSEJ_SER_DATA returns
        // null, not "", until this runs.
        this.sEJ_SER_DATA = sEJ_SER_DATA;
    }

    /**
     * @param sEJ_RIGHT_SIGN sEJ_RIGHT_SIGN
     */
    public void setSEJ_RIGHT_SIGN(int sEJ_RIGHT_SIGN) {
        // Same handling as the left sign: any int value is stored.
        this.sEJ_RIGHT_SIGN = sEJ_RIGHT_SIGN;
    }

    /**
     * @param sEJ_END sEJ_END
     */
    public void setSEJ_END(int sEJ_END) {
        // Reads 0 when never set.
        this.sEJ_END = sEJ_END;
    }

    /**
     * @param iNP_DATE iNP_DATE
     */
    public void setINP_DATE(Date iNP_DATE) {
        // iNP_DATE is separate from sWK_INP_DATE and, unlike it, is not part of the export.
        this.iNP_DATE = iNP_DATE;
    }

    /**
     * @param uSR_ID uSR_ID
     */
    public void setUSR_ID(String uSR_ID) {
        // uSR_ID is separate from sWK_USR_ID; only sWK_USR_ID appears in the export, at column 68.
        this.uSR_ID = uSR_ID;
    }

    /**
     * @param sWK_KAI_CODE sWK_KAI_CODE
     */
    public void setSWK_KAI_CODE(String sWK_KAI_CODE) {
        // Exported first, at column 0, so it leads each row that toObjectArrayForExcel builds.
        this.sWK_KAI_CODE = sWK_KAI_CODE;
    }

    /**
     * @param sWK_DEN_DATE sWK_DEN_DATE
     */
    public void setSWK_DEN_DATE(Date sWK_DEN_DATE) {
        // The Date reference itself is kept, not a copy, so later changes to the caller's Date
        // object show through here and in the export's column 1.
        this.sWK_DEN_DATE = sWK_DEN_DATE;
    }

    /**
     * @param sWK_DEN_NO sWK_DEN_NO
     */
    public void setSWK_DEN_NO(String sWK_DEN_NO) {
        // Exported at column 2, right after the formatted slip date.
        this.sWK_DEN_NO = sWK_DEN_NO;
    }

    /**
     * @param sWK_GYO_NO sWK_GYO_NO
     */
    public void setSWK_GYO_NO(String sWK_GYO_NO) {
        // Kept as a String and never parsed by this class; exported at column 3.
        this.sWK_GYO_NO = sWK_GYO_NO;
    }

    /**
     * @param sWK_NENDO sWK_NENDO
     */
    public void setSWK_NENDO(String sWK_NENDO) {
        // Stored as text with no format check; exported at column 4.
        this.sWK_NENDO = sWK_NENDO;
    }

    /**
     * @param sWK_TUKIDO sWK_TUKIDO
     */
    public void setSWK_TUKIDO(String sWK_TUKIDO) {
        // Stored as text with no format check; exported at column 5.
        this.sWK_TUKIDO = sWK_TUKIDO;
    }

    /**
     * @param sWK_DC_KBN sWK_DC_KBN
     */
    public void setSWK_DC_KBN(String sWK_DC_KBN) {
        // sWK_DC_KBN is exported at column 6; the separate kMK_DC_KBN field is never exported.
        this.sWK_DC_KBN = sWK_DC_KBN;
    }

    /**
     * @param sWK_KMK_CODE sWK_KMK_CODE
     */
    public void setSWK_KMK_CODE(String sWK_KMK_CODE) {
        // Code and name are set by separate calls, so nothing keeps sWK_KMK_NAME matching this
        // code.
        this.sWK_KMK_CODE = sWK_KMK_CODE;
    }

    /**
     * @param sWK_KMK_NAME sWK_KMK_NAME
     */
    public void setSWK_KMK_NAME(String sWK_KMK_NAME) {
        this.sWK_KMK_NAME = sWK_KMK_NAME;
    }

    /**
     * @param sWK_HKM_CODE sWK_HKM_CODE
     */
    public void setSWK_HKM_CODE(String sWK_HKM_CODE) {
        // Sub-code and its name (sWK_HKM_NAME) are stored independently of each other and of
        // sWK_KMK_CODE.
        this.sWK_HKM_CODE = sWK_HKM_CODE;
    }

    /**
     * @param sWK_HKM_NAME sWK_HKM_NAME
     */
    public void setSWK_HKM_NAME(String sWK_HKM_NAME) {
        this.sWK_HKM_NAME = sWK_HKM_NAME;
    }

    /**
     * @param sWK_UKM_CODE sWK_UKM_CODE
     */
    public void setSWK_UKM_CODE(String sWK_UKM_CODE) {
        // Stored unchanged; cMP_UKM_KBN, which is not exported, is not consulted here.
        this.sWK_UKM_CODE = sWK_UKM_CODE;
    }

    /**
     * @param sWK_UKM_NAME sWK_UKM_NAME
     */
    public void setSWK_UKM_NAME(String sWK_UKM_NAME) {
        this.sWK_UKM_NAME = sWK_UKM_NAME;
    }

    /**
     * @param sWK_DEP_CODE sWK_DEP_CODE
     */
    public void setSWK_DEP_CODE(String sWK_DEP_CODE) {
        // The department code is not checked against sWK_DEP_NAME or the header's
        // hEAD_SWK_DEP_CODE.
        this.sWK_DEP_CODE = sWK_DEP_CODE;
    }

    /**
     * @param sWK_DEP_NAME sWK_DEP_NAME
     */
    public void setSWK_DEP_NAME(String sWK_DEP_NAME) {
        this.sWK_DEP_NAME = sWK_DEP_NAME;
    }

    /**
     * @param sWK_ZEI_KBN sWK_ZEI_KBN
     */
    public void setSWK_ZEI_KBN(String sWK_ZEI_KBN) {
        // Kept as text; the tax-code and rate fields are independent of it.
        this.sWK_ZEI_KBN = sWK_ZEI_KBN;
    }

    /**
     * @param sWK_CUR_CODE sWK_CUR_CODE
     */
    public void setSWK_CUR_CODE(String sWK_CUR_CODE) {
        // The line's currency code, stored apart from hEAD_SWK_CUR_CODE; the two are never
        // compared here.
        this.sWK_CUR_CODE = sWK_CUR_CODE;
    }

    /**
     * @param sWK_CUR_RATE sWK_CUR_RATE
     */
    public void setSWK_CUR_RATE(String sWK_CUR_RATE) {
        // The rate is a String, so no arithmetic happens in this class; it reaches the export at
        // column 17 as given.
        this.sWK_CUR_RATE = sWK_CUR_RATE;
    }

    /**
     * @param sWK_DR_IN_KIN sWK_DR_IN_KIN
     */
    public void setSWK_DR_IN_KIN(String sWK_DR_IN_KIN) {
        // Amount kept as text; no rounding to hDR_IN_DEC_KETA places happens here or in the
        // export.
        this.sWK_DR_IN_KIN = sWK_DR_IN_KIN;
    }

    /**
     * @param sWK_CR_IN_KIN sWK_CR_IN_KIN
     */
    public void setSWK_CR_IN_KIN(String sWK_CR_IN_KIN) {
        // Stored as passed; with the debit value, it occupies consecutive export columns 18 and
        // 19.
        this.sWK_CR_IN_KIN = sWK_CR_IN_KIN;
    }

    /**
     * @param sWK_OC_IN_KIN sWK_OC_IN_KIN
     */
    public void setSWK_OC_IN_KIN(String sWK_OC_IN_KIN) {
        // Stored as passed, exported at column 20.
        this.sWK_OC_IN_KIN = sWK_OC_IN_KIN;
    }

    /**
     * @param sWK_DR_IN_ZEI_KIN sWK_DR_IN_ZEI_KIN
     */
    public void setSWK_DR_IN_ZEI_KIN(String sWK_DR_IN_ZEI_KIN) {
        // The three foreign-currency tax amounts fill export columns 21 to 23.
        this.sWK_DR_IN_ZEI_KIN = sWK_DR_IN_ZEI_KIN;
    }

    /**
     * @param sWK_CR_IN_ZEI_KIN sWK_CR_IN_ZEI_KIN
     */
    public void setSWK_CR_IN_ZEI_KIN(String sWK_CR_IN_ZEI_KIN) {
        this.sWK_CR_IN_ZEI_KIN = sWK_CR_IN_ZEI_KIN;
    }

    /**
     * @param sWK_OC_IN_ZEI_KIN sWK_OC_IN_ZEI_KIN
     */
    public void setSWK_OC_IN_ZEI_KIN(String sWK_OC_IN_ZEI_KIN) {
        this.sWK_OC_IN_ZEI_KIN = sWK_OC_IN_ZEI_KIN;
    }

    /**
     * @param sWK_DR_KIN sWK_DR_KIN
     */
    public void setSWK_DR_KIN(String sWK_DR_KIN) {
        // The yen-side amounts go to columns 24 to 26, after the foreign-currency block.
        this.sWK_DR_KIN = sWK_DR_KIN;
    }

    /**
     * @param sWK_CR_KIN sWK_CR_KIN
     */
    public void setSWK_CR_KIN(String sWK_CR_KIN) {
        this.sWK_CR_KIN = sWK_CR_KIN;
    }

    /**
     * @param sWK_OC_KIN sWK_OC_KIN
     */
    public void setSWK_OC_KIN(String sWK_OC_KIN) {
        this.sWK_OC_KIN = sWK_OC_KIN;
    }

    /**
     * @param sWK_ZEI_CODE sWK_ZEI_CODE
     */
    public void setSWK_ZEI_CODE(String sWK_ZEI_CODE) {
        // Code, name and rate of the tax are three independent setters; nothing here derives one
        // from another.
        this.sWK_ZEI_CODE = sWK_ZEI_CODE;
    }

    /**
     * @param sWK_ZEI_NAME sWK_ZEI_NAME
     */
    public void setSWK_ZEI_NAME(String sWK_ZEI_NAME) {
        this.sWK_ZEI_NAME = sWK_ZEI_NAME;
    }

    /**
     * @param sWK_ZEI_RATE sWK_ZEI_RATE
     */
    public void setSWK_ZEI_RATE(String sWK_ZEI_RATE) {
        // The rate is a String and is never parsed here; it is exported at column 29.
        this.sWK_ZEI_RATE = sWK_ZEI_RATE;
    }

    /**
     * @param sWK_GYO_TEK_CODE sWK_GYO_TEK_CODE
     */
    public void setSWK_GYO_TEK_CODE(String sWK_GYO_TEK_CODE) {
        // Code and text of the line description are stored separately, with no lookup between
        // them.
        this.sWK_GYO_TEK_CODE = sWK_GYO_TEK_CODE;
    }

    /**
     * @param sWK_GYO_TEK sWK_GYO_TEK
     */
    public void setSWK_GYO_TEK(String sWK_GYO_TEK) {
        this.sWK_GYO_TEK = sWK_GYO_TEK;
    }

    /**
     * @param sWK_TRI_CODE sWK_TRI_CODE
     */
    public void setSWK_TRI_CODE(String sWK_TRI_CODE) {
        // Stored unchanged; hEAD_SWK_TRI_CODE is a separate field.
        this.sWK_TRI_CODE = sWK_TRI_CODE;
    }

    /**
     * @param sWK_TRI_NAME sWK_TRI_NAME
     */
    public void setSWK_TRI_NAME(String sWK_TRI_NAME) {
        this.sWK_TRI_NAME = sWK_TRI_NAME;
    }

    /**
     * @param sWK_EMP_CODE sWK_EMP_CODE
     */
    public void setSWK_EMP_CODE(String sWK_EMP_CODE) {
        // Stored unchanged; the employee name field carries an _S suffix (sWK_EMP_NAME_S) and is
        // set separately.
        this.sWK_EMP_CODE = sWK_EMP_CODE;
    }

    /**
     * @param sWK_EMP_NAME_S sWK_EMP_NAME_S
     */
    public void setSWK_EMP_NAME_S(String sWK_EMP_NAME_S) {
        this.sWK_EMP_NAME_S = sWK_EMP_NAME_S;
    }

    /**
     * @param sWK_KNR_CODE_1 sWK_KNR_CODE_1
     */
    public void setSWK_KNR_CODE_1(String sWK_KNR_CODE_1) {
        // The six sWK_KNR_CODE_n / NAME_n pairs are independent slots; filling slot 1 has no
        // effect on the others.
        this.sWK_KNR_CODE_1 = sWK_KNR_CODE_1;
    }

    /**
     * @param sWK_KNR_NAME_1 sWK_KNR_NAME_1
     */
    public void setSWK_KNR_NAME_1(String sWK_KNR_NAME_1) {
        this.sWK_KNR_NAME_1 = sWK_KNR_NAME_1;
    }

    /**
     * @param sWK_KNR_CODE_2 sWK_KNR_CODE_2
     */
    public void setSWK_KNR_CODE_2(String sWK_KNR_CODE_2) {
        // Slot 2 code; like every slot, it starts as "".
        this.sWK_KNR_CODE_2 = sWK_KNR_CODE_2;
    }

    /**
     * @param sWK_KNR_NAME_2 sWK_KNR_NAME_2
     */
    public void setSWK_KNR_NAME_2(String sWK_KNR_NAME_2) {
        this.sWK_KNR_NAME_2 = sWK_KNR_NAME_2;
    }

    /**
     * @param sWK_KNR_CODE_3 sWK_KNR_CODE_3
     */
    public void setSWK_KNR_CODE_3(String sWK_KNR_CODE_3) {
        // Slot 3 code, stored without validation.
        this.sWK_KNR_CODE_3 = sWK_KNR_CODE_3;
    }

    /**
     * @param sWK_KNR_NAME_3 sWK_KNR_NAME_3
     */
    public void setSWK_KNR_NAME_3(String sWK_KNR_NAME_3) {
        this.sWK_KNR_NAME_3 = sWK_KNR_NAME_3;
    }

    /**
     * @param sWK_KNR_CODE_4 sWK_KNR_CODE_4
     */
    public void setSWK_KNR_CODE_4(String sWK_KNR_CODE_4) {
        // Slot 4 code, stored without validation.
        this.sWK_KNR_CODE_4 = sWK_KNR_CODE_4;
    }

    /**
     * @param sWK_KNR_NAME_4 sWK_KNR_NAME_4
     */
    public void setSWK_KNR_NAME_4(String sWK_KNR_NAME_4) {
        this.sWK_KNR_NAME_4 = sWK_KNR_NAME_4;
    }

    /**
     * @param sWK_KNR_CODE_5 sWK_KNR_CODE_5
     */
    public void setSWK_KNR_CODE_5(String sWK_KNR_CODE_5) {
        // Slot 5 code, stored without validation.
        this.sWK_KNR_CODE_5 = sWK_KNR_CODE_5;
    }

    /**
     * @param sWK_KNR_NAME_5 sWK_KNR_NAME_5
     */
    public void setSWK_KNR_NAME_5(String sWK_KNR_NAME_5) {
        this.sWK_KNR_NAME_5 = sWK_KNR_NAME_5;
    }

    /**
     * @param sWK_KNR_CODE_6 sWK_KNR_CODE_6
     */
    public void setSWK_KNR_CODE_6(String sWK_KNR_CODE_6) {
        // Slot 6 code, the last of the sWK_KNR_CODE_n fields; no seventh slot exists.
        this.sWK_KNR_CODE_6 = sWK_KNR_CODE_6;
    }

    /**
     * @param sWK_KNR_NAME_6 sWK_KNR_NAME_6
     */
    public void setSWK_KNR_NAME_6(String sWK_KNR_NAME_6) {
        this.sWK_KNR_NAME_6 = sWK_KNR_NAME_6;
    }

    /**
     * @param sWK_HAS_DATE sWK_HAS_DATE
     */
    public void setSWK_HAS_DATE(Date sWK_HAS_DATE) {
        // A null Date is allowed and is the default; the export passes whatever is held here to
        // DateUtil.toYMDString for column 48.
        this.sWK_HAS_DATE = sWK_HAS_DATE;
    }

    /**
     * @param sWK_HM_1 sWK_HM_1
     */
    public void setSWK_HM_1(String sWK_HM_1) {
        // The three sWK_HM_n values are plain text slots, exported at columns 49 to 51; the
        // cMP_HM_KBN_n flags are not applied to them.
        this.sWK_HM_1 = sWK_HM_1;
    }

    /**
     * @param sWK_HM_2 sWK_HM_2
     */
    public void setSWK_HM_2(String sWK_HM_2) {
        this.sWK_HM_2 = sWK_HM_2;
    }

    /**
     * @param sWK_HM_3 sWK_HM_3
     */
    public void setSWK_HM_3(String sWK_HM_3) {
        this.sWK_HM_3 = sWK_HM_3;
    }

    /**
     * @param sWK_AUTO_KBN sWK_AUTO_KBN
     */
    public void setSWK_AUTO_KBN(String sWK_AUTO_KBN) {
        // Stored unchanged and exported at column 52.
        this.sWK_AUTO_KBN = sWK_AUTO_KBN;
    }

    /**
     * @param hEAD_SWK_DATA_KBN hEAD_SWK_DATA_KBN
     */
    public void setHEAD_SWK_DATA_KBN(String hEAD_SWK_DATA_KBN) {
        // This header flag is exported at column 53, mid-row, rather than within the header block
        // starting at 73.
        this.hEAD_SWK_DATA_KBN = hEAD_SWK_DATA_KBN;
    }

    /**
     * @param hEAD_SWK_UPD_KBN hEAD_SWK_UPD_KBN
     */
    public void setHEAD_SWK_UPD_KBN(String hEAD_SWK_UPD_KBN) {
        this.hEAD_SWK_UPD_KBN = hEAD_SWK_UPD_KBN;
    }

    /**
     * @param hEAD_SWK_KSN_KBN hEAD_SWK_KSN_KBN
     */
    public void setHEAD_SWK_KSN_KBN(String hEAD_SWK_KSN_KBN) {
        this.hEAD_SWK_KSN_KBN = hEAD_SWK_KSN_KBN;
    }

    /**
     * @param sWK_AT_KMK_CODE sWK_AT_KMK_CODE
     */
    public void setSWK_AT_KMK_CODE(String sWK_AT_KMK_CODE) {
        // The sWK_AT_ code/name pairs are stored apart from the plain sWK_ account fields; nothing
        // copies between them.
        this.sWK_AT_KMK_CODE = sWK_AT_KMK_CODE;
    }

    /**
     * @param sWK_AT_KMK_NAME sWK_AT_KMK_NAME
     */
    public void setSWK_AT_KMK_NAME(String sWK_AT_KMK_NAME) {
        this.sWK_AT_KMK_NAME = sWK_AT_KMK_NAME;
    }

    /**
     * @param sWK_AT_HKM_CODE sWK_AT_HKM_CODE
     */
    public void setSWK_AT_HKM_CODE(String sWK_AT_HKM_CODE) {
        this.sWK_AT_HKM_CODE = sWK_AT_HKM_CODE;
    }

    /**
     * @param sWK_AT_HKM_NAME sWK_AT_HKM_NAME
     */
    public void setSWK_AT_HKM_NAME(String sWK_AT_HKM_NAME) {
        this.sWK_AT_HKM_NAME = sWK_AT_HKM_NAME;
    }

    /**
     * @param sWK_AT_UKM_CODE sWK_AT_UKM_CODE
     */
    public void setSWK_AT_UKM_CODE(String sWK_AT_UKM_CODE) {
        this.sWK_AT_UKM_CODE = sWK_AT_UKM_CODE;
    }

    /**
     * @param sWK_AT_UKM_NAME sWK_AT_UKM_NAME
     */
    public void setSWK_AT_UKM_NAME(String sWK_AT_UKM_NAME) {
        this.sWK_AT_UKM_NAME = sWK_AT_UKM_NAME;
    }

    /**
     * @param sWK_AT_DEP_CODE sWK_AT_DEP_CODE
     */
    public void setSWK_AT_DEP_CODE(String sWK_AT_DEP_CODE) {
        // Department code of the sWK_AT_ set; its name is set through setSWK_AT_DEP_NAME.
        this.sWK_AT_DEP_CODE = sWK_AT_DEP_CODE;
    }

    /**
     * @param sWK_AT_DEP_NAME sWK_AT_DEP_NAME
     */
    public void setSWK_AT_DEP_NAME(String sWK_AT_DEP_NAME) {
        this.sWK_AT_DEP_NAME = sWK_AT_DEP_NAME;
    }

    /**
     * @param sWK_KESI_KBN sWK_KESI_KBN
     */
    public void setSWK_KESI_KBN(String sWK_KESI_KBN) {
        // Stored unchanged and exported at column 64, just before the two timestamp columns.
        this.sWK_KESI_KBN = sWK_KESI_KBN;
    }

    /**
     * @param sWK_INP_DATE sWK_INP_DATE
     */
    public void setSWK_INP_DATE(Date sWK_INP_DATE) {
        // sWK_INP_DATE and sWK_UPD_DATE are the two fields the export formats with toYMDHMSString.
        this.sWK_INP_DATE = sWK_INP_DATE;
    }

    /**
     * @param sWK_UPD_DATE sWK_UPD_DATE
     */
    public void setSWK_UPD_DATE(Date sWK_UPD_DATE) {
        this.sWK_UPD_DATE = sWK_UPD_DATE;
    }

    /**
     * @param sWK_PRG_ID sWK_PRG_ID
     */
    public void setSWK_PRG_ID(String sWK_PRG_ID) {
        // Stored as text and exported at column 67.
        this.sWK_PRG_ID = sWK_PRG_ID;
    }

    /**
     * @param sWK_USR_ID sWK_USR_ID
     */
    public void setSWK_USR_ID(String sWK_USR_ID) {
        this.sWK_USR_ID = sWK_USR_ID;
    }

    /**
     * @param sWK_SEI_NO sWK_SEI_NO
     */
    public void setSWK_SEI_NO(String sWK_SEI_NO) {
        // Exported at column 69, immediately before the three tax amounts sWK_DR_ZEI_KIN,
        // sWK_CR_ZEI_KIN and sWK_OC_ZEI_KIN.
        this.sWK_SEI_NO = sWK_SEI_NO;
    }

    /**
     * @param hEAD_SWK_KMK_CODE hEAD_SWK_KMK_CODE
     */
    public void setHEAD_SWK_KMK_CODE(String hEAD_SWK_KMK_CODE) {
        // Header values are stored independently of the line's sWK_ values; setting one side
        // leaves the other unchanged.
        this.hEAD_SWK_KMK_CODE = hEAD_SWK_KMK_CODE;
    }

    /**
     * @param hEAD_SWK_KMK_NAME hEAD_SWK_KMK_NAME
     */
    public void setHEAD_SWK_KMK_NAME(String hEAD_SWK_KMK_NAME) {
        this.hEAD_SWK_KMK_NAME = hEAD_SWK_KMK_NAME;
    }

    /**
     * @param hEAD_SWK_HKM_CODE hEAD_SWK_HKM_CODE
     */
    public void setHEAD_SWK_HKM_CODE(String hEAD_SWK_HKM_CODE) {
        this.hEAD_SWK_HKM_CODE = hEAD_SWK_HKM_CODE;
    }

    /**
     * @param hEAD_SWK_HKM_NAME hEAD_SWK_HKM_NAME
     */
    public void setHEAD_SWK_HKM_NAME(String hEAD_SWK_HKM_NAME) {
        this.hEAD_SWK_HKM_NAME = hEAD_SWK_HKM_NAME;
    }

    /**
     * @param hEAD_SWK_UKM_CODE hEAD_SWK_UKM_CODE
     */
    public void setHEAD_SWK_UKM_CODE(String hEAD_SWK_UKM_CODE) {
        this.hEAD_SWK_UKM_CODE = hEAD_SWK_UKM_CODE;
    }

    /**
     * @param hEAD_SWK_UKM_NAME hEAD_SWK_UKM_NAME
     */
    public void setHEAD_SWK_UKM_NAME(String hEAD_SWK_UKM_NAME) {
        this.hEAD_SWK_UKM_NAME = hEAD_SWK_UKM_NAME;
    }

    /**
     * @param hEAD_SWK_DEP_CODE hEAD_SWK_DEP_CODE
     */
    public void setHEAD_SWK_DEP_CODE(String hEAD_SWK_DEP_CODE) {
        // The header department code and name are separate fields, both exported, at columns 79
        // and 80.
        this.hEAD_SWK_DEP_CODE = hEAD_SWK_DEP_CODE;
    }

    /**
     * @param hEAD_SWK_DEP_NAME hEAD_SWK_DEP_NAME
     */
    public void setHEAD_SWK_DEP_NAME(String hEAD_SWK_DEP_NAME) {
        this.hEAD_SWK_DEP_NAME = hEAD_SWK_DEP_NAME;
    }

    /**
     * @param hEAD_SWK_TRI_CODE hEAD_SWK_TRI_CODE
     */
    public void setHEAD_SWK_TRI_CODE(String hEAD_SWK_TRI_CODE) {
        this.hEAD_SWK_TRI_CODE = hEAD_SWK_TRI_CODE;
    }

    /**
     * @param hEAD_SWK_TRI_NAME hEAD_SWK_TRI_NAME
     */
    public void setHEAD_SWK_TRI_NAME(String hEAD_SWK_TRI_NAME) {
        this.hEAD_SWK_TRI_NAME = hEAD_SWK_TRI_NAME;
    }

    /**
     * @param hEAD_SWK_TJK_CODE hEAD_SWK_TJK_CODE
     */
    public void setHEAD_SWK_TJK_CODE(String hEAD_SWK_TJK_CODE) {
        // Stored unchanged; exported at column 83, between the header supplier name and the header
        // employee code.
        this.hEAD_SWK_TJK_CODE = hEAD_SWK_TJK_CODE;
    }

    /**
     * @param hEAD_SWK_EMP_CODE hEAD_SWK_EMP_CODE
     */
    public void setHEAD_SWK_EMP_CODE(String hEAD_SWK_EMP_CODE) {
        this.hEAD_SWK_EMP_CODE = hEAD_SWK_EMP_CODE;
    }

    /**
     * @param hEAD_SWK_EMP_NAME hEAD_SWK_EMP_NAME
     */
    public void setHEAD_SWK_EMP_NAME(String hEAD_SWK_EMP_NAME) {
        this.hEAD_SWK_EMP_NAME = hEAD_SWK_EMP_NAME;
    }

    /**
     * @param hEAD_SWK_CUR_CODE hEAD_SWK_CUR_CODE
     */
    public void setHEAD_SWK_CUR_CODE(String hEAD_SWK_CUR_CODE) {
        // The header currency code is never compared with sWK_CUR_CODE.
        this.hEAD_SWK_CUR_CODE = hEAD_SWK_CUR_CODE;
    }

    /**
     * @param hEAD_SWK_CUR_RATE hEAD_SWK_CUR_RATE
     */
    public void setHEAD_SWK_CUR_RATE(String hEAD_SWK_CUR_RATE) {
        this.hEAD_SWK_CUR_RATE = hEAD_SWK_CUR_RATE;
    }

    /**
     * @param hEAD_SWK_IN_SIHA_KIN hEAD_SWK_IN_SIHA_KIN
     */
    public void setHEAD_SWK_IN_SIHA_KIN(String hEAD_SWK_IN_SIHA_KIN) {
        // Header payment amounts are text, so no rounding with hDR_IN_DEC_KETA occurs here.
        this.hEAD_SWK_IN_SIHA_KIN = hEAD_SWK_IN_SIHA_KIN;
    }

    /**
     * @param hEAD_SWK_SIHA_KIN hEAD_SWK_SIHA_KIN
     */
    public void setHEAD_SWK_SIHA_KIN(String hEAD_SWK_SIHA_KIN) {
        this.hEAD_SWK_SIHA_KIN = hEAD_SWK_SIHA_KIN;
    }

    /**
     * @param hEAD_SWK_TEK_CODE hEAD_SWK_TEK_CODE
     */
    public void setHEAD_SWK_TEK_CODE(String hEAD_SWK_TEK_CODE) {
        this.hEAD_SWK_TEK_CODE = hEAD_SWK_TEK_CODE;
    }

    /**
     * @param hEAD_SWK_TEK hEAD_SWK_TEK
     */
    public void setHEAD_SWK_TEK(String hEAD_SWK_TEK) {
        this.hEAD_SWK_TEK = hEAD_SWK_TEK;
    }

    /**
     * @param hEAD_SWK_BEFORE_DEN_NO hEAD_SWK_BEFORE_DEN_NO
     */
    public void setHEAD_SWK_BEFORE_DEN_NO(String hEAD_SWK_BEFORE_DEN_NO) {
        // A slip number held as text, exported at column 92.
        this.hEAD_SWK_BEFORE_DEN_NO = hEAD_SWK_BEFORE_DEN_NO;
    }

    /**
     * @param hEAD_SWK_SYO_EMP_CODE hEAD_SWK_SYO_EMP_CODE
     */
    public void setHEAD_SWK_SYO_EMP_CODE(String hEAD_SWK_SYO_EMP_CODE) {
        this.hEAD_SWK_SYO_EMP_CODE = hEAD_SWK_SYO_EMP_CODE;
    }

    /**
     * @param hEAD_SWK_SYO_DATE hEAD_SWK_SYO_DATE
     */
    public void setHEAD_SWK_SYO_DATE(Date hEAD_SWK_SYO_DATE) {
        // Default null; whatever is held here reaches DateUtil.toYMDString as export column 94.
        this.hEAD_SWK_SYO_DATE = hEAD_SWK_SYO_DATE;
    }

    /**
     * @param hEAD_SWK_IRAI_EMP_CODE hEAD_SWK_IRAI_EMP_CODE
     */
    public void setHEAD_SWK_IRAI_EMP_CODE(String hEAD_SWK_IRAI_EMP_CODE) {
        this.hEAD_SWK_IRAI_EMP_CODE = hEAD_SWK_IRAI_EMP_CODE;
    }

    /**
     * @param hEAD_SWK_IRAI_DEP_CODE hEAD_SWK_IRAI_DEP_CODE
     */
    public void setHEAD_SWK_IRAI_DEP_CODE(String hEAD_SWK_IRAI_DEP_CODE) {
        this.hEAD_SWK_IRAI_DEP_CODE = hEAD_SWK_IRAI_DEP_CODE;
    }

    /**
     * @param hEAD_SWK_IRAI_DATE hEAD_SWK_IRAI_DATE
     */
    public void setHEAD_SWK_IRAI_DATE(Date hEAD_SWK_IRAI_DATE) {
        // Default null, formatted for export column 97.
        this.hEAD_SWK_IRAI_DATE = hEAD_SWK_IRAI_DATE;
    }

    /**
     * @param hEAD_SWK_SHR_KBN hEAD_SWK_SHR_KBN
     */
    public void setHEAD_SWK_SHR_KBN(String hEAD_SWK_SHR_KBN) {
        this.hEAD_SWK_SHR_KBN = hEAD_SWK_SHR_KBN;
    }

    /**
     * @param hEAD_SWK_SYS_KBN hEAD_SWK_SYS_KBN
     */
    public void setHEAD_SWK_SYS_KBN(String hEAD_SWK_SYS_KBN) {
        this.hEAD_SWK_SYS_KBN = hEAD_SWK_SYS_KBN;
    }

    /**
     * @param hEAD_SWK_DEN_SYU_NAME hEAD_SWK_DEN_SYU_NAME
     */
    public void setHEAD_SWK_DEN_SYU_NAME(String hEAD_SWK_DEN_SYU_NAME) {
        this.hEAD_SWK_DEN_SYU_NAME = hEAD_SWK_DEN_SYU_NAME;
    }

    /**
     * @param hEAD_SWK_UPD_CNT hEAD_SWK_UPD_CNT
     */
    public void setHEAD_SWK_UPD_CNT(String hEAD_SWK_UPD_CNT) {
        // The update count is held as a String, so nothing here increments it; callers must set
        // the new value.
        this.hEAD_SWK_UPD_CNT = hEAD_SWK_UPD_CNT;
    }

    /**
     * @param hEAD_SWK_SIHA_KBN hEAD_SWK_SIHA_KBN
     */
    public void setHEAD_SWK_SIHA_KBN(String hEAD_SWK_SIHA_KBN) {
        this.hEAD_SWK_SIHA_KBN = hEAD_SWK_SIHA_KBN;
    }

    /**
     * @param hEAD_SWK_SIHA_DATE hEAD_SWK_SIHA_DATE
     */
    public void setHEAD_SWK_SIHA_DATE(Date hEAD_SWK_SIHA_DATE) {
        // Default null, formatted for export column 103.
        this.hEAD_SWK_SIHA_DATE = hEAD_SWK_SIHA_DATE;
    }

    /**
     * @param hEAD_SWK_HOH_CODE hEAD_SWK_HOH_CODE
     */
    public void setHEAD_SWK_HOH_CODE(String hEAD_SWK_HOH_CODE) {
        this.hEAD_SWK_HOH_CODE = hEAD_SWK_HOH_CODE;
    }

    /**
     * @param hEAD_SWK_HOH_HOH_NAME hEAD_SWK_HOH_HOH_NAME
     */
    public void setHEAD_SWK_HOH_HOH_NAME(String hEAD_SWK_HOH_HOH_NAME) {
        // The doubled HOH in the name is kept as is; getHEAD_SWK_HOH_HOH_NAME is its only reader.
        this.hEAD_SWK_HOH_HOH_NAME = hEAD_SWK_HOH_HOH_NAME;
    }

    /**
     * @param hEAD_SWK_HORYU_KBN hEAD_SWK_HORYU_KBN
     */
    public void setHEAD_SWK_HORYU_KBN(String hEAD_SWK_HORYU_KBN) {
        this.hEAD_SWK_HORYU_KBN = hEAD_SWK_HORYU_KBN;
    }

    /**
     * @param hEAD_SWK_KARI_DEP_CODE hEAD_SWK_KARI_DEP_CODE
     */
    public void setHEAD_SWK_KARI_DEP_CODE(String hEAD_SWK_KARI_DEP_CODE) {
        this.hEAD_SWK_KARI_DEP_CODE = hEAD_SWK_KARI_DEP_CODE;
    }

    /**
     * @param hEAD_SWK_KARI_CUR_CODE hEAD_SWK_KARI_CUR_CODE
     */
    public void setHEAD_SWK_KARI_CUR_CODE(String hEAD_SWK_KARI_CUR_CODE) {
        this.hEAD_SWK_KARI_CUR_CODE = hEAD_SWK_KARI_CUR_CODE;
    }

    /**
     * @param hEAD_SWK_KARI_CUR_RATE hEAD_SWK_KARI_CUR_RATE
     */
    public void setHEAD_SWK_KARI_CUR_RATE(String hEAD_SWK_KARI_CUR_RATE) {
        // The rate is text, with the digit count for these amounts held separately in
        // hDR_KARI_DEC_KETA and not applied here.
        this.hEAD_SWK_KARI_CUR_RATE = hEAD_SWK_KARI_CUR_RATE;
    }

    /**
     * @param hEAD_SWK_IN_KARI_KIN hEAD_SWK_IN_KARI_KIN
     */
    public void setHEAD_SWK_IN_KARI_KIN(String hEAD_SWK_IN_KARI_KIN) {
        // The foreign-currency and yen values of this amount are independent fields, exported at
        // columns 110 and 111.
        this.hEAD_SWK_IN_KARI_KIN = hEAD_SWK_IN_KARI_KIN;
    }

    /**
     * @param hEAD_SWK_KARI_KIN hEAD_SWK_KARI_KIN
     */
    public void setHEAD_SWK_KARI_KIN(String hEAD_SWK_KARI_KIN) {
        this.hEAD_SWK_KARI_KIN = hEAD_SWK_KARI_KIN;
    }

    /**
     * @param hEAD_SWK_IN_KEIHI_KIN hEAD_SWK_IN_KEIHI_KIN
     */
    public void setHEAD_SWK_IN_KEIHI_KIN(String hEAD_SWK_IN_KEIHI_KIN) {
        this.hEAD_SWK_IN_KEIHI_KIN = hEAD_SWK_IN_KEIHI_KIN;
    }

    /**
     * @param hEAD_SWK_KEIHI_KIN hEAD_SWK_KEIHI_KIN
     */
    public void setHEAD_SWK_KEIHI_KIN(String hEAD_SWK_KEIHI_KIN) {
        this.hEAD_SWK_KEIHI_KIN = hEAD_SWK_KEIHI_KIN;
    }

    /**
     * @param hEAD_SWK_KARI_DR_DEN_NO hEAD_SWK_KARI_DR_DEN_NO
     */
    public void setHEAD_SWK_KARI_DR_DEN_NO(String hEAD_SWK_KARI_DR_DEN_NO) {
        // The two slip numbers for this block are exported as a consecutive pair, at columns 114
        // and 115.
        this.hEAD_SWK_KARI_DR_DEN_NO = hEAD_SWK_KARI_DR_DEN_NO;
    }

    /**
     * @param hEAD_SWK_KARI_CR_DEN_NO hEAD_SWK_KARI_CR_DEN_NO
     */
    public void setHEAD_SWK_KARI_CR_DEN_NO(String hEAD_SWK_KARI_CR_DEN_NO) {
        this.hEAD_SWK_KARI_CR_DEN_NO = hEAD_SWK_KARI_CR_DEN_NO;
    }

    /**
     * @param hEAD_SWK_KESAI_KBN hEAD_SWK_KESAI_KBN
     */
    public void setHEAD_SWK_KESAI_KBN(String hEAD_SWK_KESAI_KBN) {
        this.hEAD_SWK_KESAI_KBN = hEAD_SWK_KESAI_KBN;
    }

    /**
     * @param hEAD_SWK_SSY_DATE hEAD_SWK_SSY_DATE
     */
    public void setHEAD_SWK_SSY_DATE(Date hEAD_SWK_SSY_DATE) {
        // Default null, formatted for export column 117.
        this.hEAD_SWK_SSY_DATE = hEAD_SWK_SSY_DATE;
    }

    /**
     * @param hEAD_SWK_UTK_NO hEAD_SWK_UTK_NO
     */
    public void setHEAD_SWK_UTK_NO(String hEAD_SWK_UTK_NO) {
        this.hEAD_SWK_UTK_NO = hEAD_SWK_UTK_NO;
    }

    /**
     * @param hEAD_SWK_CBK_CODE hEAD_SWK_CBK_CODE
     */
    public void setHEAD_SWK_CBK_CODE(String hEAD_SWK_CBK_CODE) {
        this.hEAD_SWK_CBK_CODE = hEAD_SWK_CBK_CODE;
    }

    /**
     * @param hEAD_SWK_SEI_KBN hEAD_SWK_SEI_KBN
     */
    public void setHEAD_SWK_SEI_KBN(String hEAD_SWK_SEI_KBN) {
        this.hEAD_SWK_SEI_KBN = hEAD_SWK_SEI_KBN;
    }

    /**
     * @param hEAD_SWK_AR_DATE hEAD_SWK_AR_DATE
     */
    public void setHEAD_SWK_AR_DATE(Date hEAD_SWK_AR_DATE) {
        // Default null; this is the last header date, at export column 121.
        this.hEAD_SWK_AR_DATE = hEAD_SWK_AR_DATE;
    }

    /**
     * @param kMK_DC_KBN kMK_DC_KBN
     */
    public void setKMK_DC_KBN(String kMK_DC_KBN) {
        // None of the setters from here down to setCMP_CUR_MST feed toObjectArrayForExcel.
        this.kMK_DC_KBN = kMK_DC_KBN;
    }

    /**
     * @param cMP_UKM_KBN cMP_UKM_KBN
     */
    public void setCMP_UKM_KBN(String cMP_UKM_KBN) {
        // Stored unchanged and never exported.
        this.cMP_UKM_KBN = cMP_UKM_KBN;
    }

    /**
     * @param kNR_KBN_1 kNR_KBN_1
     */
    public void setKNR_KBN_1(String kNR_KBN_1) {
        // The six kNR_KBN_n flags are never read by the export, so the sWK_KNR slots are written
        // out whatever these flags hold.
        this.kNR_KBN_1 = kNR_KBN_1;
    }

    /**
     * @param kNR_KBN_2 kNR_KBN_2
     */
    public void setKNR_KBN_2(String kNR_KBN_2) {
        this.kNR_KBN_2 = kNR_KBN_2;
    }

    /**
     * @param kNR_KBN_3 kNR_KBN_3
     */
    public void setKNR_KBN_3(String kNR_KBN_3) {
        this.kNR_KBN_3 = kNR_KBN_3;
    }

    /**
     * @param kNR_KBN_4 kNR_KBN_4
     */
    public void setKNR_KBN_4(String kNR_KBN_4) {
        this.kNR_KBN_4 = kNR_KBN_4;
    }

    /**
     * @param kNR_KBN_5 kNR_KBN_5
     */
    public void setKNR_KBN_5(String kNR_KBN_5) {
        this.kNR_KBN_5 = kNR_KBN_5;
    }

    /**
     * @param kNR_KBN_6 kNR_KBN_6
     */
    public void setKNR_KBN_6(String kNR_KBN_6) {
        this.kNR_KBN_6 = kNR_KBN_6;
    }

    /**
     * @param cMP_HM_KBN_1 cMP_HM_KBN_1
     */
    public void setCMP_HM_KBN_1(String cMP_HM_KBN_1) {
        // The three cMP_HM_KBN_n flags are not applied to sWK_HM_n by any method here.
        this.cMP_HM_KBN_1 = cMP_HM_KBN_1;
    }

    /**
     * @param cMP_HM_KBN_2 cMP_HM_KBN_2
     */
    public void setCMP_HM_KBN_2(String cMP_HM_KBN_2) {
        this.cMP_HM_KBN_2 = cMP_HM_KBN_2;
    }

    /**
     * @param cMP_HM_KBN_3 cMP_HM_KBN_3
     */
    public void setCMP_HM_KBN_3(String cMP_HM_KBN_3) {
        this.cMP_HM_KBN_3 = cMP_HM_KBN_3;
    }

    /**
     * @param sWK_CUR_MST sWK_CUR_MST
     */
    public void setSWK_CUR_MST(String sWK_CUR_MST) {
        // sWK_CUR_MST and cMP_CUR_MST are independent fields, and neither is exported.
        this.sWK_CUR_MST = sWK_CUR_MST;
    }

    /**
     * @param cMP_CUR_MST cMP_CUR_MST
     */
    public void setCMP_CUR_MST(String cMP_CUR_MST) {
        this.cMP_CUR_MST = cMP_CUR_MST;
    }

    /**
     * @return gRP_CODE gRP_CODE
     */
    public String getGRP_CODE() {
        // Returns "" until setGRP_CODE runs; the export does not read this field.
        return gRP_CODE;
    }

    /**
     * @return gRP_TBL_NAME gRP_TBL_NAME
     */
    public String getGRP_TBL_NAME() {
        return gRP_TBL_NAME;
    }

    /**
     * @return gRP_NAME gRP_NAME
     */
    public String getGRP_NAME() {
        return gRP_NAME;
    }

    /**
     * @return sER_CODE sER_CODE
     */
    public String getSER_CODE() {
        return sER_CODE;
    }

    /**
     * @return sER_COL_NAME sER_COL_NAME
     */
    public String getSER_COL_NAME() {
        return sER_COL_NAME;
    }

    /**
     * @return sER_NAME sER_NAME
     */
    public String getSER_NAME() {
        return sER_NAME;
    }

    /**
     * @return sER_KBN_FLG sER_KBN_FLG
     */
    public String getSER_KBN_FLG() {
        return sER_KBN_FLG;
    }

    /**
     * @return oPT_KBN oPT_KBN
     */
    public String getOPT_KBN() {
        return oPT_KBN;
    }

    /**
     * @return oPT_KBN_NAME oPT_KBN_NAME
     */
    public String getOPT_KBN_NAME() {
        return oPT_KBN_NAME;
    }

    /**
     * @return dATA_TYPE dATA_TYPE
     */
    public String getDATA_TYPE() {
        return dATA_TYPE;
    }

    /**
     * @return sEJ_CODE sEJ_CODE
     */
    public String getSEJ_CODE() {
        // Returns "" until set; sEJ_ fields stay outside the export.
        return sEJ_CODE;
    }

    /**
     * @return sEJ_SEQ sEJ_SEQ
     */
    public int getSEJ_SEQ() {
        // Returns 0 when sEJ_SEQ was never set.
        return sEJ_SEQ;
    }

    /**
     * @return sEJ_NAME sEJ_NAME
     */
    public String getSEJ_NAME() {
        return sEJ_NAME;
    }

    /**
     * @return sEJ_LEFT_SIGN sEJ_LEFT_SIGN
     */
    public int getSEJ_LEFT_SIGN() {
        // Returns 0 when unset, with no separate "not set" state.
        return sEJ_LEFT_SIGN;
    }

    /**
     * @return sEJ_GRP_CODE sEJ_GRP_CODE
     */
    public String getSEJ_GRP_CODE() {
        return sEJ_GRP_CODE;
    }

    /**
     * @return sEJ_SER_CODE sEJ_SER_CODE
     */
    public String getSEJ_SER_CODE() {
        return sEJ_SER_CODE;
    }

    /**
     * @return sEJ_SIGN_KBN sEJ_SIGN_KBN
     */
    public int getSEJ_SIGN_KBN() {
        return sEJ_SIGN_KBN;
    }

    /**
     * @return sEJ_DATA sEJ_DATA
     */
    public String getSEJ_DATA() {
        return sEJ_DATA;
    }

    /**
     * @return sEJ_SER_DATA sEJ_SER_DATA
     */
    public String getSEJ_SER_DATA() {
        // Returns null, not "", until setSEJ_SER_DATA runs, so callers comparing with equals
        // should call it on the other value.
        return sEJ_SER_DATA;
    }

    /**
     * @return sEJ_RIGHT_SIGN sEJ_RIGHT_SIGN
     */
    public int getSEJ_RIGHT_SIGN() {
        return sEJ_RIGHT_SIGN;
    }

    /**
     * @return sEJ_END sEJ_END
     */
    public int getSEJ_END() {
        // Returns 0 when unset.
        return sEJ_END;
    }

    /**
     * @return iNP_DATE iNP_DATE
     */
    public Date getINP_DATE() {
        // Returns null until set; not exported.
        return iNP_DATE;
    }

    /**
     * @return uSR_ID uSR_ID
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * @return sWK_KAI_CODE sWK_KAI_CODE
     */
    public String getSWK_KAI_CODE() {
        // Same value as export column 0.
        return sWK_KAI_CODE;
    }

    /**
     * @return sWK_DEN_DATE sWK_DEN_DATE
     */
    public Date getSWK_DEN_DATE() {
        // May return null; export column 1 holds the formatted form.
        return sWK_DEN_DATE;
    }

    /**
     * @return sWK_DEN_NO sWK_DEN_NO
     */
    public String getSWK_DEN_NO() {
        // Same value as export column 2.
        return sWK_DEN_NO;
    }

    /**
     * @return sWK_GYO_NO sWK_GYO_NO
     */
    public String getSWK_GYO_NO() {
        // Same value as export column 3.
        return sWK_GYO_NO;
    }

    /**
     * @return sWK_NENDO sWK_NENDO
     */
    public String getSWK_NENDO() {
        // Same value as export column 4.
        return sWK_NENDO;
    }

    /**
     * @return sWK_TUKIDO sWK_TUKIDO
     */
    public String getSWK_TUKIDO() {
        // Same value as export column 5.
        return sWK_TUKIDO;
    }

    /**
     * @return sWK_DC_KBN sWK_DC_KBN
     */
    public String getSWK_DC_KBN() {
        // Same value as export column 6.
        return sWK_DC_KBN;
    }

    /**
     * @return sWK_KMK_CODE sWK_KMK_CODE
     */
    public String getSWK_KMK_CODE() {
        // Same value as export column 7.
        return sWK_KMK_CODE;
    }

    /**
     * @return sWK_KMK_NAME sWK_KMK_NAME
     */
    public String getSWK_KMK_NAME() {
        // Same value as export column 8.
        return sWK_KMK_NAME;
    }

    /**
     * @return sWK_HKM_CODE sWK_HKM_CODE
     */
    public String getSWK_HKM_CODE() {
        // Same value as export column 9.
        return sWK_HKM_CODE;
    }

    /**
     * @return sWK_HKM_NAME sWK_HKM_NAME
     */
    public String getSWK_HKM_NAME() {
        // Same value as export column 10.
        return sWK_HKM_NAME;
    }

    /**
     * @return sWK_UKM_CODE sWK_UKM_CODE
     */
    public String getSWK_UKM_CODE() {
        // Same value as export column 11.
        return sWK_UKM_CODE;
    }

    /**
     * @return sWK_UKM_NAME sWK_UKM_NAME
     */
    public String getSWK_UKM_NAME() {
        // Same value as export column 12.
        return sWK_UKM_NAME;
    }

    /**
     * @return sWK_DEP_CODE sWK_DEP_CODE
     */
    public String getSWK_DEP_CODE() {
        // Same value as export column 13.
        return sWK_DEP_CODE;
    }

    /**
     * @return sWK_DEP_NAME sWK_DEP_NAME
     */
    public String getSWK_DEP_NAME() {
        // Same value as export column 14.
        return sWK_DEP_NAME;
    }

    /**
     * @return sWK_ZEI_KBN sWK_ZEI_KBN
     */
    public String getSWK_ZEI_KBN() {
        // Same value as export column 15.
        return sWK_ZEI_KBN;
    }

    /**
     * @return sWK_CUR_CODE sWK_CUR_CODE
     */
    public String getSWK_CUR_CODE() {
        // Same value as export column 16.
        return sWK_CUR_CODE;
    }

    /**
     * @return sWK_CUR_RATE sWK_CUR_RATE
     */
    public String getSWK_CUR_RATE() {
        // Same value as export column 17.
        return sWK_CUR_RATE;
    }

    /**
     * @return sWK_DR_IN_KIN sWK_DR_IN_KIN
     */
    public String getSWK_DR_IN_KIN() {
        // Same value as export column 18.
        return sWK_DR_IN_KIN;
    }

    /**
     * @return sWK_CR_IN_KIN sWK_CR_IN_KIN
     */
    public String getSWK_CR_IN_KIN() {
        // Same value as export column 19.
        return sWK_CR_IN_KIN;
    }

    /**
     * @return sWK_OC_IN_KIN sWK_OC_IN_KIN
     */
    public String getSWK_OC_IN_KIN() {
        // Same value as export column 20.
        return sWK_OC_IN_KIN;
    }

    /**
     * @return sWK_DR_IN_ZEI_KIN sWK_DR_IN_ZEI_KIN
     */
    public String getSWK_DR_IN_ZEI_KIN() {
        // Same value as export column 21.
        return sWK_DR_IN_ZEI_KIN;
    }

    /**
     * @return sWK_CR_IN_ZEI_KIN sWK_CR_IN_ZEI_KIN
     */
    public String getSWK_CR_IN_ZEI_KIN() {
        // Same value as export column 22.
        return sWK_CR_IN_ZEI_KIN;
    }

    /**
     * @return sWK_OC_IN_ZEI_KIN sWK_OC_IN_ZEI_KIN
     */
    public String getSWK_OC_IN_ZEI_KIN() {
        // Same value as export column 23.
        return sWK_OC_IN_ZEI_KIN;
    }

    /**
     * @return sWK_DR_KIN sWK_DR_KIN
     */
    public String getSWK_DR_KIN() {
        // Same value as export column 24.
        return sWK_DR_KIN;
    }

    /**
     * @return sWK_CR_KIN sWK_CR_KIN
     */
    public String getSWK_CR_KIN() {
        // Same value as export column 25.
        return sWK_CR_KIN;
    }

    /**
     * @return sWK_OC_KIN sWK_OC_KIN
     */
    public String getSWK_OC_KIN() {
        // Same value as export column 26.
        return sWK_OC_KIN;
    }

    /**
     * @return sWK_ZEI_CODE sWK_ZEI_CODE
     */
    public String getSWK_ZEI_CODE() {
        // Same value as export column 27.
        return sWK_ZEI_CODE;
    }

    /**
     * @return sWK_ZEI_NAME sWK_ZEI_NAME
     */
    public String getSWK_ZEI_NAME() {
        // Same value as export column 28.
        return sWK_ZEI_NAME;
    }

    /**
     * @return sWK_ZEI_RATE sWK_ZEI_RATE
     */
    public String getSWK_ZEI_RATE() {
        // Same value as export column 29.
        return sWK_ZEI_RATE;
    }

    /**
     * @return sWK_GYO_TEK_CODE sWK_GYO_TEK_CODE
     */
    public String getSWK_GYO_TEK_CODE() {
        // Same value as export column 30.
        return sWK_GYO_TEK_CODE;
    }

    /**
     * @return sWK_GYO_TEK sWK_GYO_TEK
     */
    public String getSWK_GYO_TEK() {
        // Same value as export column 31.
        return sWK_GYO_TEK;
    }

    /**
     * @return sWK_TRI_CODE sWK_TRI_CODE
     */
    public String getSWK_TRI_CODE() {
        // Same value as export column 32.
        return sWK_TRI_CODE;
    }

    /**
     * @return sWK_TRI_NAME sWK_TRI_NAME
     */
    public String getSWK_TRI_NAME() {
        // Same value as export column 33.
        return sWK_TRI_NAME;
    }

    /**
     * @return sWK_EMP_CODE sWK_EMP_CODE
     */
    public String getSWK_EMP_CODE() {
        // Same value as export column 34.
        return sWK_EMP_CODE;
    }

    /**
     * @return sWK_EMP_NAME_S sWK_EMP_NAME_S
     */
    public String getSWK_EMP_NAME_S() {
        // Same value as export column 35.
        return sWK_EMP_NAME_S;
    }

    /**
     * @return sWK_KNR_CODE_1 sWK_KNR_CODE_1
     */
    public String getSWK_KNR_CODE_1() {
        // Slot n code is at export column 34 + 2n, so slot 1 is at column 36 and slot 6 at column
        // 46.
        return sWK_KNR_CODE_1;
    }

    /**
     * @return sWK_KNR_NAME_1 sWK_KNR_NAME_1
     */
    public String getSWK_KNR_NAME_1() {
        // Slot n name is at export column 35 + 2n, so slot 1 is at column 37.
        return sWK_KNR_NAME_1;
    }

    /**
     * @return sWK_KNR_CODE_2 sWK_KNR_CODE_2
     */
    public String getSWK_KNR_CODE_2() {
        return sWK_KNR_CODE_2;
    }

    /**
     * @return sWK_KNR_NAME_2 sWK_KNR_NAME_2
     */
    public String getSWK_KNR_NAME_2() {
        return sWK_KNR_NAME_2;
    }

    /**
     * @return sWK_KNR_CODE_3 sWK_KNR_CODE_3
     */
    public String getSWK_KNR_CODE_3() {
        return sWK_KNR_CODE_3;
    }

    /**
     * @return sWK_KNR_NAME_3 sWK_KNR_NAME_3
     */
    public String getSWK_KNR_NAME_3() {
        return sWK_KNR_NAME_3;
    }

    /**
     * @return sWK_KNR_CODE_4 sWK_KNR_CODE_4
     */
    public String getSWK_KNR_CODE_4() {
        return sWK_KNR_CODE_4;
    }

    /**
     * @return sWK_KNR_NAME_4 sWK_KNR_NAME_4
     */
    public String getSWK_KNR_NAME_4() {
        return sWK_KNR_NAME_4;
    }

    /**
     * @return sWK_KNR_CODE_5 sWK_KNR_CODE_5
     */
    public String getSWK_KNR_CODE_5() {
        return sWK_KNR_CODE_5;
    }

    /**
     * @return sWK_KNR_NAME_5 sWK_KNR_NAME_5
     */
    public String getSWK_KNR_NAME_5() {
        return sWK_KNR_NAME_5;
    }

    /**
     * @return sWK_KNR_CODE_6 sWK_KNR_CODE_6
     */
    public String getSWK_KNR_CODE_6() {
        // By the 34 + 2n rule, slot 6 code is at export column 46.
        return sWK_KNR_CODE_6;
    }

    /**
     * @return sWK_KNR_NAME_6 sWK_KNR_NAME_6
     */
    public String getSWK_KNR_NAME_6() {
        // Slot 6 name, at export column 47.
        return sWK_KNR_NAME_6;
    }

    /**
     * @return sWK_HAS_DATE sWK_HAS_DATE
     */
    public Date getSWK_HAS_DATE() {
        // May return null; export column 48 holds the formatted form.
        return sWK_HAS_DATE;
    }

    /**
     * @return sWK_HM_1 sWK_HM_1
     */
    public String getSWK_HM_1() {
        // Same value as export column 49.
        return sWK_HM_1;
    }

    /**
     * @return sWK_HM_2 sWK_HM_2
     */
    public String getSWK_HM_2() {
        return sWK_HM_2;
    }

    /**
     * @return sWK_HM_3 sWK_HM_3
     */
    public String getSWK_HM_3() {
        // Same value as export column 51.
        return sWK_HM_3;
    }

    /**
     * @return sWK_AUTO_KBN sWK_AUTO_KBN
     */
    public String getSWK_AUTO_KBN() {
        // Same value as export column 52.
        return sWK_AUTO_KBN;
    }

    /**
     * @return hEAD_SWK_DATA_KBN hEAD_SWK_DATA_KBN
     */
    public String getHEAD_SWK_DATA_KBN() {
        // Same value as export column 53.
        return hEAD_SWK_DATA_KBN;
    }

    /**
     * @return hEAD_SWK_UPD_KBN hEAD_SWK_UPD_KBN
     */
    public String getHEAD_SWK_UPD_KBN() {
        return hEAD_SWK_UPD_KBN;
    }

    /**
     * @return hEAD_SWK_KSN_KBN hEAD_SWK_KSN_KBN
     */
    public String getHEAD_SWK_KSN_KBN() {
        // Same value as export column 55.
        return hEAD_SWK_KSN_KBN;
    }

    /**
     * @return sWK_AT_KMK_CODE sWK_AT_KMK_CODE
     */
    public String getSWK_AT_KMK_CODE() {
        // The sWK_AT_ pairs occupy export columns 56 to 63, code before name.
        return sWK_AT_KMK_CODE;
    }

    /**
     * @return sWK_AT_KMK_NAME sWK_AT_KMK_NAME
     */
    public String getSWK_AT_KMK_NAME() {
        return sWK_AT_KMK_NAME;
    }

    /**
     * @return sWK_AT_HKM_CODE sWK_AT_HKM_CODE
     */
    public String getSWK_AT_HKM_CODE() {
        return sWK_AT_HKM_CODE;
    }

    /**
     * @return sWK_AT_HKM_NAME sWK_AT_HKM_NAME
     */
    public String getSWK_AT_HKM_NAME() {
        return sWK_AT_HKM_NAME;
    }

    /**
     * @return sWK_AT_UKM_CODE sWK_AT_UKM_CODE
     */
    public String getSWK_AT_UKM_CODE() {
        return sWK_AT_UKM_CODE;
    }

    /**
     * @return sWK_AT_UKM_NAME sWK_AT_UKM_NAME
     */
    public String getSWK_AT_UKM_NAME() {
        return sWK_AT_UKM_NAME;
    }

    /**
     * @return sWK_AT_DEP_CODE sWK_AT_DEP_CODE
     */
    public String getSWK_AT_DEP_CODE() {
        return sWK_AT_DEP_CODE;
    }

    /**
     * @return sWK_AT_DEP_NAME sWK_AT_DEP_NAME
     */
    public String getSWK_AT_DEP_NAME() {
        // Same value as export column 63, the last of the sWK_AT_ pairs.
        return sWK_AT_DEP_NAME;
    }

    /**
     * @return sWK_KESI_KBN sWK_KESI_KBN
     */
    public String getSWK_KESI_KBN() {
        // Same value as export column 64.
        return sWK_KESI_KBN;
    }

    /**
     * @return sWK_INP_DATE sWK_INP_DATE
     */
    public Date getSWK_INP_DATE() {
        // May return null; export column 65 holds it with time of day via toYMDHMSString.
        return sWK_INP_DATE;
    }

    /**
     * @return sWK_UPD_DATE sWK_UPD_DATE
     */
    public Date getSWK_UPD_DATE() {
        // May return null; export column 66, formatted like column 65.
        return sWK_UPD_DATE;
    }

    /**
     * @return sWK_PRG_ID sWK_PRG_ID
     */
    public String getSWK_PRG_ID() {
        // Same value as export column 67.
        return sWK_PRG_ID;
    }

    /**
     * @return sWK_USR_ID sWK_USR_ID
     */
    public String getSWK_USR_ID() {
        // Same value as export column 68.
        return sWK_USR_ID;
    }

    /**
     * @return sWK_SEI_NO sWK_SEI_NO
     */
    public String getSWK_SEI_NO() {
        // Same value as export column 69.
        return sWK_SEI_NO;
    }

    /**
     * @return hEAD_SWK_KMK_CODE hEAD_SWK_KMK_CODE
     */
    public String getHEAD_SWK_KMK_CODE() {
        // Header block export columns start here, at 73.
        return hEAD_SWK_KMK_CODE;
    }

    /**
     * @return hEAD_SWK_KMK_NAME hEAD_SWK_KMK_NAME
     */
    public String getHEAD_SWK_KMK_NAME() {
        return hEAD_SWK_KMK_NAME;
    }

    /**
     * @return hEAD_SWK_HKM_CODE hEAD_SWK_HKM_CODE
     */
    public String getHEAD_SWK_HKM_CODE() {
        return hEAD_SWK_HKM_CODE;
    }

    /**
     * @return hEAD_SWK_HKM_NAME hEAD_SWK_HKM_NAME
     */
    public String getHEAD_SWK_HKM_NAME() {
        return hEAD_SWK_HKM_NAME;
    }

    /**
     * @return hEAD_SWK_UKM_CODE hEAD_SWK_UKM_CODE
     */
    public String getHEAD_SWK_UKM_CODE() {
        return hEAD_SWK_UKM_CODE;
    }

    /**
     * @return hEAD_SWK_UKM_NAME hEAD_SWK_UKM_NAME
     */
    public String getHEAD_SWK_UKM_NAME() {
        return hEAD_SWK_UKM_NAME;
    }

    /**
     * @return hEAD_SWK_DEP_CODE hEAD_SWK_DEP_CODE
     */
    public String getHEAD_SWK_DEP_CODE() {
        // Same value as export column 79.
        return hEAD_SWK_DEP_CODE;
    }

    /**
     * @return hEAD_SWK_DEP_NAME hEAD_SWK_DEP_NAME
     */
    public String getHEAD_SWK_DEP_NAME() {
        return hEAD_SWK_DEP_NAME;
    }

    /**
     * @return hEAD_SWK_TRI_CODE hEAD_SWK_TRI_CODE
     */
    public String getHEAD_SWK_TRI_CODE() {
        // Same value as export column 81.
        return hEAD_SWK_TRI_CODE;
    }

    /**
     * @return hEAD_SWK_TRI_NAME hEAD_SWK_TRI_NAME
     */
    public String getHEAD_SWK_TRI_NAME() {
        return hEAD_SWK_TRI_NAME;
    }

    /**
     * @return hEAD_SWK_TJK_CODE hEAD_SWK_TJK_CODE
     */
    public String getHEAD_SWK_TJK_CODE() {
        // Same value as export column 83.
        return hEAD_SWK_TJK_CODE;
    }

    /**
     * @return hEAD_SWK_EMP_CODE hEAD_SWK_EMP_CODE
     */
    public String getHEAD_SWK_EMP_CODE() {
        return hEAD_SWK_EMP_CODE;
    }

    /**
     * @return hEAD_SWK_EMP_NAME hEAD_SWK_EMP_NAME
     */
    public String getHEAD_SWK_EMP_NAME() {
        return hEAD_SWK_EMP_NAME;
    }

    /**
     * @return hEAD_SWK_CUR_CODE hEAD_SWK_CUR_CODE
     */
    public String getHEAD_SWK_CUR_CODE() {
        // Same value as export column 86.
        return hEAD_SWK_CUR_CODE;
    }

    /**
     * @return hEAD_SWK_CUR_RATE hEAD_SWK_CUR_RATE
     */
    public String getHEAD_SWK_CUR_RATE() {
        return hEAD_SWK_CUR_RATE;
    }

    /**
     * @return hEAD_SWK_IN_SIHA_KIN hEAD_SWK_IN_SIHA_KIN
     */
    public String getHEAD_SWK_IN_SIHA_KIN() {
        // Same value as export column 88.
        return hEAD_SWK_IN_SIHA_KIN;
    }

    /**
     * @return hEAD_SWK_SIHA_KIN hEAD_SWK_SIHA_KIN
     */
    public String getHEAD_SWK_SIHA_KIN() {
        return hEAD_SWK_SIHA_KIN;
    }

    /**
     * @return hEAD_SWK_TEK_CODE hEAD_SWK_TEK_CODE
     */
    public String getHEAD_SWK_TEK_CODE() {
        return hEAD_SWK_TEK_CODE;
    }

    /**
     * @return hEAD_SWK_TEK hEAD_SWK_TEK
     */
    public String getHEAD_SWK_TEK() {
        return hEAD_SWK_TEK;
    }

    /**
     * @return hEAD_SWK_BEFORE_DEN_NO hEAD_SWK_BEFORE_DEN_NO
     */
    public String getHEAD_SWK_BEFORE_DEN_NO() {
        // Same value as export column 92.
        return hEAD_SWK_BEFORE_DEN_NO;
    }

    /**
     * @return hEAD_SWK_SYO_EMP_CODE hEAD_SWK_SYO_EMP_CODE
     */
    public String getHEAD_SWK_SYO_EMP_CODE() {
        return hEAD_SWK_SYO_EMP_CODE;
    }

    /**
     * @return hEAD_SWK_SYO_DATE hEAD_SWK_SYO_DATE
     */
    public Date getHEAD_SWK_SYO_DATE() {
        // May return null; export column 94 holds the formatted form.
        return hEAD_SWK_SYO_DATE;
    }

    /**
     * @return hEAD_SWK_IRAI_EMP_CODE hEAD_SWK_IRAI_EMP_CODE
     */
    public String getHEAD_SWK_IRAI_EMP_CODE() {
        return hEAD_SWK_IRAI_EMP_CODE;
    }

    /**
     * @return hEAD_SWK_IRAI_DEP_CODE hEAD_SWK_IRAI_DEP_CODE
     */
    public String getHEAD_SWK_IRAI_DEP_CODE() {
        return hEAD_SWK_IRAI_DEP_CODE;
    }

    /**
     * @return hEAD_SWK_IRAI_DATE hEAD_SWK_IRAI_DATE
     */
    public Date getHEAD_SWK_IRAI_DATE() {
        // May return null; export column 97 holds the formatted form.
        return hEAD_SWK_IRAI_DATE;
    }

    /**
     * @return hEAD_SWK_SHR_KBN hEAD_SWK_SHR_KBN
     */
    public String getHEAD_SWK_SHR_KBN() {
        return hEAD_SWK_SHR_KBN;
    }

    /**
     * @return hEAD_SWK_SYS_KBN hEAD_SWK_SYS_KBN
     */
    public String getHEAD_SWK_SYS_KBN() {
        return hEAD_SWK_SYS_KBN;
    }

    /**
     * @return hEAD_SWK_DEN_SYU_NAME hEAD_SWK_DEN_SYU_NAME
     */
    public String getHEAD_SWK_DEN_SYU_NAME() {
        // Same value as export column 100, while dEN_SYU_CODE sits much later, at 126.
        return hEAD_SWK_DEN_SYU_NAME;
    }

    /**
     * @return hEAD_SWK_UPD_CNT hEAD_SWK_UPD_CNT
     */
    public String getHEAD_SWK_UPD_CNT() {
        // Returns the count as text; same value as export column 101.
        return hEAD_SWK_UPD_CNT;
    }

    /**
     * @return hEAD_SWK_SIHA_KBN hEAD_SWK_SIHA_KBN
     */
    public String getHEAD_SWK_SIHA_KBN() {
        return hEAD_SWK_SIHA_KBN;
    }

    /**
     * @return hEAD_SWK_SIHA_DATE hEAD_SWK_SIHA_DATE
     */
    public Date getHEAD_SWK_SIHA_DATE() {
        // May return null; export column 103 holds the formatted form.
        return hEAD_SWK_SIHA_DATE;
    }

    /**
     * @return hEAD_SWK_HOH_CODE hEAD_SWK_HOH_CODE
     */
    public String getHEAD_SWK_HOH_CODE() {
        return hEAD_SWK_HOH_CODE;
    }

    /**
     * @return hEAD_SWK_HOH_HOH_NAME hEAD_SWK_HOH_HOH_NAME
     */
    public String getHEAD_SWK_HOH_HOH_NAME() {
        // Same value as export column 105.
        return hEAD_SWK_HOH_HOH_NAME;
    }

    /**
     * @return hEAD_SWK_HORYU_KBN hEAD_SWK_HORYU_KBN
     */
    public String getHEAD_SWK_HORYU_KBN() {
        return hEAD_SWK_HORYU_KBN;
    }

    /**
     * @return hEAD_SWK_KARI_DEP_CODE hEAD_SWK_KARI_DEP_CODE
     */
    public String getHEAD_SWK_KARI_DEP_CODE() {
        return hEAD_SWK_KARI_DEP_CODE;
    }

    /**
     * @return hEAD_SWK_KARI_CUR_CODE hEAD_SWK_KARI_CUR_CODE
     */
    public String getHEAD_SWK_KARI_CUR_CODE() {
        return hEAD_SWK_KARI_CUR_CODE;
    }

    /**
     * @return hEAD_SWK_KARI_CUR_RATE hEAD_SWK_KARI_CUR_RATE
     */
    public String getHEAD_SWK_KARI_CUR_RATE() {
        // Same value as export column 109.
        return hEAD_SWK_KARI_CUR_RATE;
    }

    /**
     * @return hEAD_SWK_IN_KARI_KIN hEAD_SWK_IN_KARI_KIN
     */
    public String getHEAD_SWK_IN_KARI_KIN() {
        return hEAD_SWK_IN_KARI_KIN;
    }

    /**
     * @return hEAD_SWK_KARI_KIN hEAD_SWK_KARI_KIN
     */
    public String getHEAD_SWK_KARI_KIN() {
        return hEAD_SWK_KARI_KIN;
    }

    /**
     * @return hEAD_SWK_IN_KEIHI_KIN hEAD_SWK_IN_KEIHI_KIN
     */
    public String getHEAD_SWK_IN_KEIHI_KIN() {
        return hEAD_SWK_IN_KEIHI_KIN;
    }

    /**
     * @return hEAD_SWK_KEIHI_KIN hEAD_SWK_KEIHI_KIN
     */
    public String getHEAD_SWK_KEIHI_KIN() {
        // Same value as export column 113.
        return hEAD_SWK_KEIHI_KIN;
    }

    /**
     * @return hEAD_SWK_KARI_DR_DEN_NO hEAD_SWK_KARI_DR_DEN_NO
     */
    public String getHEAD_SWK_KARI_DR_DEN_NO() {
        return hEAD_SWK_KARI_DR_DEN_NO;
    }

    /**
     * @return hEAD_SWK_KARI_CR_DEN_NO hEAD_SWK_KARI_CR_DEN_NO
     */
    public String getHEAD_SWK_KARI_CR_DEN_NO() {
        return hEAD_SWK_KARI_CR_DEN_NO;
    }

    /**
     * @return hEAD_SWK_KESAI_KBN hEAD_SWK_KESAI_KBN
     */
    public String getHEAD_SWK_KESAI_KBN() {
        // Same value as export column 116.
        return hEAD_SWK_KESAI_KBN;
    }

    /**
     * @return hEAD_SWK_SSY_DATE hEAD_SWK_SSY_DATE
     */
    public Date getHEAD_SWK_SSY_DATE() {
        // May return null; export column 117 holds the formatted form.
        return hEAD_SWK_SSY_DATE;
    }

    /**
     * @return hEAD_SWK_UTK_NO hEAD_SWK_UTK_NO
     */
    public String getHEAD_SWK_UTK_NO() {
        return hEAD_SWK_UTK_NO;
    }

    /**
     * @return hEAD_SWK_CBK_CODE hEAD_SWK_CBK_CODE
     */
    public String getHEAD_SWK_CBK_CODE() {
        return hEAD_SWK_CBK_CODE;
    }

    /**
     * @return hEAD_SWK_SEI_KBN hEAD_SWK_SEI_KBN
     */
    public String getHEAD_SWK_SEI_KBN() {
        return hEAD_SWK_SEI_KBN;
    }

    /**
     * @return hEAD_SWK_AR_DATE hEAD_SWK_AR_DATE
     */
    public Date getHEAD_SWK_AR_DATE() {
        // May return null; export column 121 holds the formatted form.
        return hEAD_SWK_AR_DATE;
    }

    /**
     * @return kMK_DC_KBN kMK_DC_KBN
     */
    public String getKMK_DC_KBN() {
        // Returns "" until set; from here to getCMP_CUR_MST, none of these values appear in the
        // export.
        return kMK_DC_KBN;
    }

    /**
     * @return cMP_UKM_KBN cMP_UKM_KBN
     */
    public String getCMP_UKM_KBN() {
        return cMP_UKM_KBN;
    }

    /**
     * @return kNR_KBN_1 kNR_KBN_1
     */
    public String getKNR_KBN_1() {
        return kNR_KBN_1;
    }

    /**
     * @return kNR_KBN_2 kNR_KBN_2
     */
    public String getKNR_KBN_2() {
        return kNR_KBN_2;
    }

    /**
     * @return kNR_KBN_3 kNR_KBN_3
     */
    public String getKNR_KBN_3() {
        return kNR_KBN_3;
    }

    /**
     * @return kNR_KBN_4 kNR_KBN_4
     */
    public String getKNR_KBN_4() {
        return kNR_KBN_4;
    }

    /**
     * @return kNR_KBN_5 kNR_KBN_5
     */
    public String getKNR_KBN_5() {
        return kNR_KBN_5;
    }

    /**
     * @return kNR_KBN_6 kNR_KBN_6
     */
    public String getKNR_KBN_6() {
        return kNR_KBN_6;
    }

    /**
     * @return cMP_HM_KBN_1 cMP_HM_KBN_1
     */
    public String getCMP_HM_KBN_1() {
        return cMP_HM_KBN_1;
    }

    /**
     * @return cMP_HM_KBN_2 cMP_HM_KBN_2
     */
    public String getCMP_HM_KBN_2() {
        return cMP_HM_KBN_2;
    }

    /**
     * @return cMP_HM_KBN_3 cMP_HM_KBN_3
     */
    public String getCMP_HM_KBN_3() {
        return cMP_HM_KBN_3;
    }

    /**
     * @return sWK_CUR_MST sWK_CUR_MST
     */
    public String getSWK_CUR_MST() {
        return sWK_CUR_MST;
    }

    /**
     * @return cMP_CUR_MST cMP_CUR_MST
     */
    public String getCMP_CUR_MST() {
        return cMP_CUR_MST;
    }

    /**
     * @return hDR_IN_DEC_KETA hDR_IN_DEC_KETA
     */
    public int getHDR_IN_DEC_KETA() {
        // Returns 0 when unset; the export and the amount setters never consult this count.
        return hDR_IN_DEC_KETA;
    }

    /**
     * @param hDR_IN_DEC_KETA 本体:外貨小数点以下桁数
     */
    public void setHDR_IN_DEC_KETA(int hDR_IN_DEC_KETA) {
        // Any int is accepted, negative included; no method here uses the value for rounding.
        this.hDR_IN_DEC_KETA = hDR_IN_DEC_KETA;
    }

    /**
     * @return hDR_KARI_DEC_KETA 本体:仮払まわし外貨小数点以下桁数
     */
    public int getHDR_KARI_DEC_KETA() {
        // Returns 0 when unset.
        return hDR_KARI_DEC_KETA;
    }

    /**
     * @param hDR_KARI_DEC_KETA 本体:仮払まわし外貨小数点以下桁数
     */
    public void setHDR_KARI_DEC_KETA(int hDR_KARI_DEC_KETA) {
        // Stored without a range check, like setHDR_IN_DEC_KETA.
        this.hDR_KARI_DEC_KETA = hDR_KARI_DEC_KETA;
    }

    /**
     * @return sWK_KESI_DATE
     */
    public Date getSWK_KESI_DATE() {
        // May return null; export column 122 holds the formatted form.
        return sWK_KESI_DATE;
    }

    /**
     * @param swk_kesi_date SET
     */
    public void setSWK_KESI_DATE(Date swk_kesi_date) {
        // The Date reference is kept as passed; null is allowed and is the default.
        sWK_KESI_DATE = swk_kesi_date;
    }

    /**
     * @return sWK_KESI_DEN_NO
     */
    public String getSWK_KESI_DEN_NO() {
        // Same value as export column 123, next to its date.
        return sWK_KESI_DEN_NO;
    }

    /**
     * @param swk_kesi_den_no SET
     */
    public void setSWK_KESI_DEN_NO(String swk_kesi_den_no) {
        sWK_KESI_DEN_NO = swk_kesi_den_no;
    }

    /**
     * @return sWK_SOUSAI_DATE
     */
    public Date getSWK_SOUSAI_DATE() {
        // May return null; export column 124 holds the formatted form.
        return sWK_SOUSAI_DATE;
    }

    /**
     * @param swk_sousai_date SET
     */
    public void setSWK_SOUSAI_DATE(Date swk_sousai_date) {
        // Null allowed, matching the default.
        sWK_SOUSAI_DATE = swk_sousai_date;
    }

    /**
     * @return sWK_SOUSAI_DEN_NO
     */
    public String getSWK_SOUSAI_DEN_NO() {
        // Same value as export column 125.
        return sWK_SOUSAI_DEN_NO;
    }

    /**
     * @param swk_sousai_den_no SET
     */
    public void setSWK_SOUSAI_DEN_NO(String swk_sousai_den_no) {
        sWK_SOUSAI_DEN_NO = swk_sousai_den_no;
    }

    /**
     * @return dEN_SYU_CODE
     */
    public String getDEN_SYU_CODE() {
        // Same value as export column 126.
        return dEN_SYU_CODE;
    }

    /**
     * @param den_syu_code SET
     */
    public void setDEN_SYU_CODE(String den_syu_code) {
        dEN_SYU_CODE = den_syu_code;
    }

    /**
     * @return sWK_BOOK_NO
     */
    public String getSWK_BOOK_NO() {
        // Same value as export column 127.
        return sWK_BOOK_NO;
    }

    /**
     * @param swk_book_no SET
     */
    public void setSWK_BOOK_NO(String swk_book_no) {
        sWK_BOOK_NO = swk_book_no;
    }

    /**
     * @return sWK_ADJ_KBN
     */
    public String getSWK_ADJ_KBN() {
        // Same value as export column 128.
        return sWK_ADJ_KBN;
    }

    /**
     * @param swk_adj_kbn SET
     */
    public void setSWK_ADJ_KBN(String swk_adj_kbn) {
        sWK_ADJ_KBN = swk_adj_kbn;
    }

    /**
     * @return sWK_SOUSAI_GYO_NO
     */
    public String getSWK_SOUSAI_GYO_NO() {
        // Same value as export column 129, kept apart from sWK_SOUSAI_DEN_NO at 125.
        return sWK_SOUSAI_GYO_NO;
    }

    /**
     * @param swk_sousai_gyo_no SET
     */
    public void setSWK_SOUSAI_GYO_NO(String swk_sousai_gyo_no) {
        sWK_SOUSAI_GYO_NO = swk_sousai_gyo_no;
    }

    /**
     * @return sWK_EST_DEN_NO
     */
    public String getSWK_EST_DEN_NO() {
        // Same value as export column 130.
        return sWK_EST_DEN_NO;
    }

    /**
     * @param swk_est_den_no SET
     */
    public void setSWK_EST_DEN_NO(String swk_est_den_no) {
        sWK_EST_DEN_NO = swk_est_den_no;
    }

    /**
     * @return sWK_STL_DEN_NO
     */
    public String getSWK_STL_DEN_NO() {
        // Same value as export column 131.
        return sWK_STL_DEN_NO;
    }

    /**
     * @param swk_stl_den_no SET
     */
    public void setSWK_STL_DEN_NO(String swk_stl_den_no) {
        sWK_STL_DEN_NO = swk_stl_den_no;
    }

    /**
     * @return sWK_MAE_DEN_NO
     */
    public String getSWK_MAE_DEN_NO() {
        // Same value as export column 132.
        return sWK_MAE_DEN_NO;
    }

    /**
     * @param swk_mae_den_no SET
     */
    public void setSWK_MAE_DEN_NO(String swk_mae_den_no) {
        sWK_MAE_DEN_NO = swk_mae_den_no;
    }

    /**
     * @return sWK_MAE_GYO_NO
     */
    public String getSWK_MAE_GYO_NO() {
        // Same value as export column 133.
        return sWK_MAE_GYO_NO;
    }

    /**
     * @param swk_mae_gyo_no SET
     */
    public void setSWK_MAE_GYO_NO(String swk_mae_gyo_no) {
        sWK_MAE_GYO_NO = swk_mae_gyo_no;
    }

    /**
     * @return sWK_APAR_KESI_KBN
     */
    public String getSWK_APAR_KESI_KBN() {
        // Same value as export column 134.
        return sWK_APAR_KESI_KBN;
    }

    /**
     * @param swk_apar_kesi_kbn SET
     */
    public void setSWK_APAR_KESI_KBN(String swk_apar_kesi_kbn) {
        sWK_APAR_KESI_KBN = swk_apar_kesi_kbn;
    }

    /**
     * @return sWK_APAR_DEN_NO
     */
    public String getSWK_APAR_DEN_NO() {
        // Same value as export column 135.
        return sWK_APAR_DEN_NO;
    }

    /**
     * @param swk_apar_den_no SET
     */
    public void setSWK_APAR_DEN_NO(String swk_apar_den_no) {
        sWK_APAR_DEN_NO = swk_apar_den_no;
    }

    /**
     * @return sWK_APAR_GYO_NO
     */
    public String getSWK_APAR_GYO_NO() {
        // Same value as export column 136, the last column.
        return sWK_APAR_GYO_NO;
    }

    /**
     * @param swk_apar_gyo_no SET
     */
    public void setSWK_APAR_GYO_NO(String swk_apar_gyo_no) {
        // A null argument makes the export's final element null.
        sWK_APAR_GYO_NO = swk_apar_gyo_no;
    }

    /**
     * ExcelのListを取得
     *
     * @return List
     */
    public List toObjectArrayForExcel() {

        // The position of each add below is the column index, from 0 to 136 for 137 entries, so
        // inserting or moving one line shifts every later column; the return type is raw List, so
        // callers see elements as Object unless they cast.
        List<String> listColum = new ArrayList<>();

        // Fields are read directly rather than through getters, so a subclass overriding a getter
        // does not change what is exported; an unset String gives "" and one set to null gives a
        // null element.
        listColum.add(sWK_KAI_CODE);
        // Dates are the only values converted; each goes through DateUtil, as here for index 1.
        listColum.add(DateUtil.toYMDString(sWK_DEN_DATE));
        listColum.add(sWK_DEN_NO);
        listColum.add(sWK_GYO_NO);
        listColum.add(sWK_NENDO);
        listColum.add(sWK_TUKIDO);
        listColum.add(sWK_DC_KBN);
        // Indices 7 to 14 hold code and name in pairs for the four line-level code groups.
        listColum.add(sWK_KMK_CODE);
        listColum.add(sWK_KMK_NAME);
        listColum.add(sWK_HKM_CODE);
        listColum.add(sWK_HKM_NAME);
        listColum.add(sWK_UKM_CODE);
        listColum.add(sWK_UKM_NAME);
        listColum.add(sWK_DEP_CODE);
        listColum.add(sWK_DEP_NAME);
        // Indices 15 to 17 are the line's tax class, currency code and rate, copied as text.
        listColum.add(sWK_ZEI_KBN);
        listColum.add(sWK_CUR_CODE);
        listColum.add(sWK_CUR_RATE);
        // Indices 18 to 23 hold the foreign-currency amounts and their tax as text; no digit count
        // from hDR_IN_DEC_KETA is applied.
        listColum.add(sWK_DR_IN_KIN);
        listColum.add(sWK_CR_IN_KIN);
        listColum.add(sWK_OC_IN_KIN);
        listColum.add(sWK_DR_IN_ZEI_KIN);
        listColum.add(sWK_CR_IN_ZEI_KIN);
        listColum.add(sWK_OC_IN_ZEI_KIN);
        // Indices 24 to 26 are the yen amounts, again copied without rounding.
        listColum.add(sWK_DR_KIN);
        listColum.add(sWK_CR_KIN);
        listColum.add(sWK_OC_KIN);
        // Tax code, name and rate fill indices 27 to 29.
        listColum.add(sWK_ZEI_CODE);
        listColum.add(sWK_ZEI_NAME);
        listColum.add(sWK_ZEI_RATE);
        listColum.add(sWK_GYO_TEK_CODE);
        listColum.add(sWK_GYO_TEK);
        // Indices 32 to 35 are supplier and employee code/name pairs.
        listColum.add(sWK_TRI_CODE);
        listColum.add(sWK_TRI_NAME);
        listColum.add(sWK_EMP_CODE);
        listColum.add(sWK_EMP_NAME_S);
        // The six KNR slots follow as code/name pairs at indices 36 to 47.
        listColum.add(sWK_KNR_CODE_1);
        listColum.add(sWK_KNR_NAME_1);
        listColum.add(sWK_KNR_CODE_2);
        listColum.add(sWK_KNR_NAME_2);
        listColum.add(sWK_KNR_CODE_3);
        listColum.add(sWK_KNR_NAME_3);
        listColum.add(sWK_KNR_CODE_4);
        listColum.add(sWK_KNR_NAME_4);
        listColum.add(sWK_KNR_CODE_5);
        listColum.add(sWK_KNR_NAME_5);
        listColum.add(sWK_KNR_CODE_6);
        listColum.add(sWK_KNR_NAME_6);
        // Index 48, formatted with toYMDString like the slip date.
        listColum.add(DateUtil.toYMDString(sWK_HAS_DATE));
        // Free-text slots at indices 49 to 51, written whatever the cMP_HM_KBN_n flags say.
        listColum.add(sWK_HM_1);
        listColum.add(sWK_HM_2);
        listColum.add(sWK_HM_3);
        listColum.add(sWK_AUTO_KBN);
        // Three header flags sit mid-row at 53 to 55, ahead of the main header block that starts
        // at 73.
        listColum.add(hEAD_SWK_DATA_KBN);
        listColum.add(hEAD_SWK_UPD_KBN);
        listColum.add(hEAD_SWK_KSN_KBN);
        // The sWK_AT_ code/name pairs fill indices 56 to 63.
        listColum.add(sWK_AT_KMK_CODE);
        listColum.add(sWK_AT_KMK_NAME);
        listColum.add(sWK_AT_HKM_CODE);
        listColum.add(sWK_AT_HKM_NAME);
        listColum.add(sWK_AT_UKM_CODE);
        listColum.add(sWK_AT_UKM_NAME);
        listColum.add(sWK_AT_DEP_CODE);
        listColum.add(sWK_AT_DEP_NAME);
        listColum.add(sWK_KESI_KBN);
        // Indices 65 and 66 are the only columns passed to toYMDHMSString; every other date column
        // uses toYMDString.
        listColum.add(DateUtil.toYMDHMSString(sWK_INP_DATE));
        listColum.add(DateUtil.toYMDHMSString(sWK_UPD_DATE));
        // Indices 67 to 69 are program id, user id and sWK_SEI_NO.
        listColum.add(sWK_PRG_ID);
        listColum.add(sWK_USR_ID);
        listColum.add(sWK_SEI_NO);
        // The three tax amounts land at 70 to 72, away from the amount columns 18 to 26.
        listColum.add(sWK_DR_ZEI_KIN);
        listColum.add(sWK_CR_ZEI_KIN);
        listColum.add(sWK_OC_ZEI_KIN);
        // Header block, indices 73 to 121, starts with four code/name pairs at 73 to 80.
        listColum.add(hEAD_SWK_KMK_CODE);
        listColum.add(hEAD_SWK_KMK_NAME);
        listColum.add(hEAD_SWK_HKM_CODE);
        listColum.add(hEAD_SWK_HKM_NAME);
        listColum.add(hEAD_SWK_UKM_CODE);
        listColum.add(hEAD_SWK_UKM_NAME);
        listColum.add(hEAD_SWK_DEP_CODE);
        listColum.add(hEAD_SWK_DEP_NAME);
        // Supplier code, name and TJK code at 81 to 83, then the employee pair at 84 and 85.
        listColum.add(hEAD_SWK_TRI_CODE);
        listColum.add(hEAD_SWK_TRI_NAME);
        listColum.add(hEAD_SWK_TJK_CODE);
        listColum.add(hEAD_SWK_EMP_CODE);
        listColum.add(hEAD_SWK_EMP_NAME);
        // Header currency, rate and the two payment amounts at 86 to 89.
        listColum.add(hEAD_SWK_CUR_CODE);
        listColum.add(hEAD_SWK_CUR_RATE);
        listColum.add(hEAD_SWK_IN_SIHA_KIN);
        listColum.add(hEAD_SWK_SIHA_KIN);
        listColum.add(hEAD_SWK_TEK_CODE);
        listColum.add(hEAD_SWK_TEK);
        listColum.add(hEAD_SWK_BEFORE_DEN_NO);
        listColum.add(hEAD_SWK_SYO_EMP_CODE);
        // Index 94, between the employee code at 93 and the IRAI codes at 95 and 96.
        listColum.add(DateUtil.toYMDString(hEAD_SWK_SYO_DATE));
        listColum.add(hEAD_SWK_IRAI_EMP_CODE);
        listColum.add(hEAD_SWK_IRAI_DEP_CODE);
        // Index 97; each header date is converted in place, keeping its neighbours' positions.
        listColum.add(DateUtil.toYMDString(hEAD_SWK_IRAI_DATE));
        listColum.add(hEAD_SWK_SHR_KBN);
        listColum.add(hEAD_SWK_SYS_KBN);
        listColum.add(hEAD_SWK_DEN_SYU_NAME);
        // The update count is written as the string it holds, at index 101.
        listColum.add(hEAD_SWK_UPD_CNT);
        listColum.add(hEAD_SWK_SIHA_KBN);
        // Index 103.
        listColum.add(DateUtil.toYMDString(hEAD_SWK_SIHA_DATE));
        listColum.add(hEAD_SWK_HOH_CODE);
        listColum.add(hEAD_SWK_HOH_HOH_NAME);
        listColum.add(hEAD_SWK_HORYU_KBN);
        // The KARI/KEIHI block fills 107 to 115, ending with the two slip numbers.
        listColum.add(hEAD_SWK_KARI_DEP_CODE);
        listColum.add(hEAD_SWK_KARI_CUR_CODE);
        listColum.add(hEAD_SWK_KARI_CUR_RATE);
        listColum.add(hEAD_SWK_IN_KARI_KIN);
        listColum.add(hEAD_SWK_KARI_KIN);
        listColum.add(hEAD_SWK_IN_KEIHI_KIN);
        listColum.add(hEAD_SWK_KEIHI_KIN);
        listColum.add(hEAD_SWK_KARI_DR_DEN_NO);
        listColum.add(hEAD_SWK_KARI_CR_DEN_NO);
        listColum.add(hEAD_SWK_KESAI_KBN);
        // Index 117.
        listColum.add(DateUtil.toYMDString(hEAD_SWK_SSY_DATE));
        listColum.add(hEAD_SWK_UTK_NO);
        listColum.add(hEAD_SWK_CBK_CODE);
        listColum.add(hEAD_SWK_SEI_KBN);
        // Index 121 closes the header block.
        listColum.add(DateUtil.toYMDString(hEAD_SWK_AR_DATE));
        // Clearing date at 122 and offset date at 124, each followed by its slip number.
        listColum.add(DateUtil.toYMDString(sWK_KESI_DATE));
        listColum.add(sWK_KESI_DEN_NO);
        listColum.add(DateUtil.toYMDString(sWK_SOUSAI_DATE));
        listColum.add(sWK_SOUSAI_DEN_NO);
        // Trailing single fields run from 126 to 136 with no further conversion.
        listColum.add(dEN_SYU_CODE);
        listColum.add(sWK_BOOK_NO);
        listColum.add(sWK_ADJ_KBN);
        listColum.add(sWK_SOUSAI_GYO_NO);
        listColum.add(sWK_EST_DEN_NO);
        listColum.add(sWK_STL_DEN_NO);
        listColum.add(sWK_MAE_DEN_NO);
        listColum.add(sWK_MAE_GYO_NO);
        listColum.add(sWK_APAR_KESI_KBN);
        listColum.add(sWK_APAR_DEN_NO);
        listColum.add(sWK_APAR_GYO_NO);
        // A new list is built on each call; changing it leaves the bean's fields untouched.
        return listColum;
    }
}
