package jp.co.zaltefen.trans2.fa.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * One row of annual depreciation data. Every reference field starts as null and every int field as
 * 0, so a row that was never filled reads as a detail row with empty codes and no amounts.
 */
public class FaAnnualDepreciation extends TransferBase {

    /** 明細行 * */
    public static final int ROW_TYPE_DETAIL = 0;

    /** 管理1計 * */
    public static final int ROW_TYPE_KNR1_SUM = 1;

    /** 管理2計 * */
    public static final int ROW_TYPE_KNR2_SUM = 2;

    /** 管理3計 * */
    public static final int ROW_TYPE_KNR3_SUM = 3;

    /** **** プロパティ宣言 ***** */
    /** KAI_CODE カラム名 */
    protected String kAI_CODE = null;

    /** BOOK_NO カラム名 */
    protected int bOOK_NO = 0;

    /** BOOK_NAME カラム名 */
    protected String bOOK_NAME = null;

    /** KNR_CODE_1 カラム名 */
    protected String kNR_CODE_1 = null;

    /** KNR_NAME_1 カラム名 */
    protected String kNR_NAME_1 = null;

    /** KNR_CODE_2 カラム名 */
    protected String kNR_CODE_2 = null;

    /** KNR_NAME_2 カラム名 */
    protected String kNR_NAME_2 = null;

    /** KNR_CODE_3 カラム名 */
    protected String kNR_CODE_3 = null;

    /** KNR_NAME_3 カラム名 */
    protected String kNR_NAME_3 = null;

    /** ASSET_NO カラム名 */
    protected String aSSET_NO = null;

    /** ASSET_SUB_NO カラム名 */
    protected String aSSET_SUB_NO = null;

    /** ASSET_NAME カラム名 */
    protected String aSSET_NAME = null;

    /** ASSETKIND_CODE カラム名 */
    protected String aSSETKIND_CODE = null;

    /** ASSETKIND_NAME カラム名 */
    protected String aSSETKIND_NAME = null;

    /** SYUTOKU_DATE カラム名 */
    protected Date sYUTOKU_DATE = null;

    /** TRANSACT_DATE カラム名 */
    protected Date tRANSACT_DATE = null;

    /** TRANSACT_KBN カラム名 */
    protected int tRANSACT_KBN;

    /** DEPR_METHOD カラム名 */
    protected int dEPR_METHOD;

    /** ESTIMATED_LIFE カラム名 */
    protected BigDecimal eSTIMATED_LIFE;

    /** CHANGE_ESTIMATED_LIFE カラム名 */
    protected BigDecimal cHANGE_ESTIMATED_LIFE;

    /** DEPR_RATE カラム名 */
    protected BigDecimal dEPR_RATE = null;

    /** DEPR_COST_1 カラム名 */
    protected BigDecimal dEPR_COST_1 = null;

    /** DEPR_COST_2 カラム名 */
    protected BigDecimal dEPR_COST_2 = null;

    /** DEPR_COST_3 カラム名 */
    protected BigDecimal dEPR_COST_3 = null;

    /** DEPR_COST_4 カラム名 */
    protected BigDecimal dEPR_COST_4 = null;

    /** DEPR_COST_5 カラム名 */
    protected BigDecimal dEPR_COST_5 = null;

    /** DEPR_COST_6 カラム名 */
    protected BigDecimal dEPR_COST_6 = null;

    /** DEPR_COST_7 カラム名 */
    protected BigDecimal dEPR_COST_7 = null;

    /** DEPR_COST_8 カラム名 */
    protected BigDecimal dEPR_COST_8 = null;

    /** DEPR_COST_9 カラム名 */
    protected BigDecimal dEPR_COST_9 = null;

    /** DEPR_COST_10 カラム名 */
    protected BigDecimal dEPR_COST_10 = null;

    /** DEPR_COST_11 カラム名 */
    protected BigDecimal dEPR_COST_11 = null;

    /** DEPR_COST_12 カラム名 */
    protected BigDecimal dEPR_COST_12 = null;

    /** YEAR_DEPR_COST カラム名 */
    protected BigDecimal yEAR_DEPR_COST = null;

    /** END_BOKA_COST カラム名 */
    protected BigDecimal eND_BOKA_COST = null;

    /** DEP_CODE カラム名 */
    protected String dEP_CODE = null;

    /** DEP_NAME カラム名 */
    protected String dEP_NAME = null;

    /** KOS_KMK_CODE カラム名 */
    protected String kOS_KMK_CODE = null;

    /** KOS_KMK_NAME カラム名 */
    protected String kOS_KMK_NAME = null;

    /** CONS_CODE カラム名 */
    protected String cONS_CODE = null;

    /** CONS_NAME カラム名 */
    protected String cONS_NAME = null;

    /** DET_CODE カラム名 */
    protected String dET_CODE = null;

    /** DET_NAME カラム名 */
    protected String dET_NAME = null;

    /** ASSET_GRP_CODE カラム名 */
    protected String aSSET_GRP_CODE = null;

    /** ASSET_GRP_NAME カラム名 */
    protected String aSSET_GRP_NAME = null;

    /** KNR_CODE_D_1 カラム名 */
    protected String kNR_CODE_D_1 = null;

    /** KNR_NAME_D_1 カラム名 */
    protected String kNR_NAME_D_1 = null;

    /** KNR_CODE_D_2 カラム名 */
    protected String kNR_CODE_D_2 = null;

    /** KNR_NAME_D_2 カラム名 */
    protected String kNR_NAME_D_2 = null;

    /** KNR_CODE_D_3 カラム名 */
    protected String kNR_CODE_D_3 = null;

    /** KNR_NAME_D_3 カラム名 */
    protected String kNR_NAME_D_3 = null;

    /**
     * (行タイプ)
     */
    protected int rOW_TYPE;

    /**
     * @return ASSET_NAME.
     */
    public String getASSET_NAME() {
        return aSSET_NAME;
    }

    /**
     * @param asset_name ASSET_NAMEを設定します。
     */
    public void setASSET_NAME(String asset_name) {
        this.aSSET_NAME = asset_name;
    }

    /**
     * @return ASSET_NO.
     */
    public String getASSET_NO() {
        return aSSET_NO;
    }

    /**
     * @param asset_no ASSET_NOを設定します。
     */
    public void setASSET_NO(String asset_no) {
        this.aSSET_NO = asset_no;
    }

    /**
     * @return ASSET_SUB_NO.
     */
    public String getASSET_SUB_NO() {
        return aSSET_SUB_NO;
    }

    /**
     * @param asset_sub_no ASSET_SUB_NOを設定します。
     */
    public void setASSET_SUB_NO(String asset_sub_no) {
        this.aSSET_SUB_NO = asset_sub_no;
    }

    /**
     * @return DEPR_METHOD
     */
    public int getDEPR_METHOD() {
        // Reads 0 when never set. No method constants are defined in this class, so 0 is just the
        // int default.
        return dEPR_METHOD;
    }

    /**
     * @param depr_method DEPR_METHOD を設定します
     */
    public void setDEPR_METHOD(int depr_method) {
        this.dEPR_METHOD = depr_method;
    }

    /**
     * @return DEPR_RATE
     */
    public BigDecimal getDEPR_RATE() {
        // Null when never set.
        return dEPR_RATE;
    }

    /**
     * @param depr_rate DEPR_RATE を設定します
     */
    public void setDEPR_RATE(BigDecimal depr_rate) {
        this.dEPR_RATE = depr_rate;
    }

    /**
     * @return ESTIMATED_LIFE
     */
    public BigDecimal getESTIMATED_LIFE() {
        // Null when never set, since the field has no initial value.
        return eSTIMATED_LIFE;
    }

    /**
     * @param estimated_life ESTIMATED_LIFE を設定します
     */
    public void setESTIMATED_LIFE(BigDecimal estimated_life) {
        this.eSTIMATED_LIFE = estimated_life;
    }

    /**
     * @return SYUTOKU_DATE
     */
    public Date getSYUTOKU_DATE() {
        // Returns the stored Date object itself, so changing it through this reference also
        // changes this row.
        return sYUTOKU_DATE;
    }

    /**
     * @param syutoku_date SYUTOKU_DATE を設定します
     */
    public void setSYUTOKU_DATE(Date syutoku_date) {
        // Keeps the caller's Date object as is, so later changes the caller makes to it show up in
        // this row.
        this.sYUTOKU_DATE = syutoku_date;
    }

    /**
     * @return TRANSACT_DATE
     */
    public Date getTRANSACT_DATE() {
        // Returns the stored Date object itself, so changing it through this reference also
        // changes this row.
        return tRANSACT_DATE;
    }

    /**
     * @param transact_date TRANSACT_DATE を設定します
     */
    public void setTRANSACT_DATE(Date transact_date) {
        // Keeps the caller's Date object as is, so later changes the caller makes to it show up in
        // this row.
        this.tRANSACT_DATE = transact_date;
    }

    /**
     * @return TRANSACT_KBN
     */
    public int getTRANSACT_KBN() {
        // Reads 0 when never set. No constants for this value are defined in this class.
        return tRANSACT_KBN;
    }

    /**
     * @param transact_kbn TRANSACT_KBN を設定します
     */
    public void setTRANSACT_KBN(int transact_kbn) {
        this.tRANSACT_KBN = transact_kbn;
    }

    /**
     * @return KNR_CODE_1
     */
    public String getKNR_CODE_1() {
        return kNR_CODE_1;
    }

    /**
     * @param knr_code_1 KNR_CODE_1 を設定します
     */
    public void setKNR_CODE_1(String knr_code_1) {
        this.kNR_CODE_1 = knr_code_1;
    }

    /**
     * @return KNR_CODE_2
     */
    public String getKNR_CODE_2() {
        return kNR_CODE_2;
    }

    /**
     * @param knr_code_2 KNR_CODE_2 を設定します
     */
    public void setKNR_CODE_2(String knr_code_2) {
        this.kNR_CODE_2 = knr_code_2;
    }

    /**
     * @return KNR_CODE_3
     */
    public String getKNR_CODE_3() {
        return kNR_CODE_3;
    }

    /**
     * @param knr_code_3 KNR_CODE_3 を設定します
     */
    public void setKNR_CODE_3(String knr_code_3) {
        this.kNR_CODE_3 = knr_code_3;
    }

    /**
     * @return KNR_NAME_1
     */
    public String getKNR_NAME_1() {
        return kNR_NAME_1;
    }

    /**
     * @param knr_name_1 KNR_NAME_1 を設定します
     */
    public void setKNR_NAME_1(String knr_name_1) {
        this.kNR_NAME_1 = knr_name_1;
    }

    /**
     * @return KNR_NAME_2
     */
    public String getKNR_NAME_2() {
        return kNR_NAME_2;
    }

    /**
     * @param knr_name_2 KNR_NAME_2 を設定します
     */
    public void setKNR_NAME_2(String knr_name_2) {
        this.kNR_NAME_2 = knr_name_2;
    }

    /**
     * @return KNR_NAME_3
     */
    public String getKNR_NAME_3() {
        return kNR_NAME_3;
    }

    /**
     * @param knr_name_3 KNR_NAME_3 を設定します
     */
    public void setKNR_NAME_3(String knr_name_3) {
        this.kNR_NAME_3 = knr_name_3;
    }

    /**
     * @return ASSETKIND_CODE
     */
    public String getASSETKIND_CODE() {
        return aSSETKIND_CODE;
    }

    /**
     * @param assetkind_code ASSETKIND_CODE を設定します
     */
    public void setASSETKIND_CODE(String assetkind_code) {
        this.aSSETKIND_CODE = assetkind_code;
    }

    /**
     * @return ASSETKIND_NAME
     */
    public String getASSETKIND_NAME() {
        return aSSETKIND_NAME;
    }

    /**
     * @param assetkind_name ASSETKIND_NAME を設定します
     */
    public void setASSETKIND_NAME(String assetkind_name) {
        this.aSSETKIND_NAME = assetkind_name;
    }

    /**
     * @return ROW_TYPE
     */
    public int getROW_TYPE() {
        // An unset row type reads as 0, which equals ROW_TYPE_DETAIL, so a new instance counts as
        // a detail row until it is changed.
        return rOW_TYPE;
    }

    /**
     * @param row_type ROW_TYPE を設定します
     */
    public void setROW_TYPE(int row_type) {
        // Any int is stored as given. Only 0 to 3 match the ROW_TYPE_ constants above; other
        // values fit none of them.
        this.rOW_TYPE = row_type;
    }

    /**
     * @return BOOK_NAME.
     */
    public String getBOOK_NAME() {
        return bOOK_NAME;
    }

    /**
     * @param book_name 帳簿名を設定します。
     */
    public void setBOOK_NAME(String book_name) {
        this.bOOK_NAME = book_name;
    }

    /**
     * @return bOOK_NO を戻します。
     */
    public int getBOOK_NO() {
        // Reads 0 when never set, because the field starts at 0.
        return bOOK_NO;
    }

    /**
     * @param book_no 帳簿番号を設定します。
     */
    public void setBOOK_NO(int book_no) {
        // No range check; any int, including 0 or a negative value, is stored.
        this.bOOK_NO = book_no;
    }

    /**
     * @return aSSET_GRP_CODE を戻します。
     */
    public String getASSET_GRP_CODE() {
        return aSSET_GRP_CODE;
    }

    /**
     * @param asset_grp_code 資産グループコードを設定します。
     */
    public void setASSET_GRP_CODE(String asset_grp_code) {
        this.aSSET_GRP_CODE = asset_grp_code;
    }

    /**
     * @return aSSET_GRP_NAME を戻します。
     */
    public String getASSET_GRP_NAME() {
        return aSSET_GRP_NAME;
    }

    /**
     * @param asset_grp_name 資産グループ名を設定します。
     */
    public void setASSET_GRP_NAME(String asset_grp_name) {
        this.aSSET_GRP_NAME = asset_grp_name;
    }

    /**
     * @return cONS_CODE を戻します。
     */
    public String getCONS_CODE() {
        return cONS_CODE;
    }

    /**
     * @param cons_code 連結コードを設定します。
     */
    public void setCONS_CODE(String cons_code) {
        this.cONS_CODE = cons_code;
    }

    /**
     * @return cONS_NAME を戻します。
     */
    public String getCONS_NAME() {
        return cONS_NAME;
    }

    /**
     * @param cons_name 連結コード名称を設定します。
     */
    public void setCONS_NAME(String cons_name) {
        this.cONS_NAME = cons_name;
    }

    /**
     * @return dET_CODE を戻します。
     */
    public String getDET_CODE() {
        return dET_CODE;
    }

    /**
     * @param det_code 内訳コードを設定します。
     */
    public void setDET_CODE(String det_code) {
        this.dET_CODE = det_code;
    }

    /**
     * @return dET_NAME を戻します。
     */
    public String getDET_NAME() {
        return dET_NAME;
    }

    /**
     * @param det_name 内訳名を設定します。
     */
    public void setDET_NAME(String det_name) {
        this.dET_NAME = det_name;
    }

    /**
     * @return kNR_CODE_D_1 を戻します。
     */
    public String getKNR_CODE_D_1() {
        return kNR_CODE_D_1;
    }

    /**
     * @param knr_code_d_1 kNR_CODE_D_1 を設定します。
     */
    public void setKNR_CODE_D_1(String knr_code_d_1) {
        this.kNR_CODE_D_1 = knr_code_d_1;
    }

    /**
     * @return kNR_CODE_D_2 を戻します。
     */
    public String getKNR_CODE_D_2() {
        return kNR_CODE_D_2;
    }

    /**
     * @param knr_code_d_2 kNR_CODE_D_2 を設定します。
     */
    public void setKNR_CODE_D_2(String knr_code_d_2) {
        this.kNR_CODE_D_2 = knr_code_d_2;
    }

    /**
     * @return kNR_CODE_D_3 を戻します。
     */
    public String getKNR_CODE_D_3() {
        return kNR_CODE_D_3;
    }

    /**
     * @param knr_code_d_3 kNR_CODE_D_3 を設定します。
     */
    public void setKNR_CODE_D_3(String knr_code_d_3) {
        this.kNR_CODE_D_3 = knr_code_d_3;
    }

    /**
     * @return kNR_NAME_D_1 を戻します。
     */
    public String getKNR_NAME_D_1() {
        return kNR_NAME_D_1;
    }

    /**
     * @param knr_name_d_1 kNR_NAME_D_1 を設定します。
     */
    public void setKNR_NAME_D_1(String knr_name_d_1) {
        this.kNR_NAME_D_1 = knr_name_d_1;
    }

    /**
     * @return kNR_NAME_D_2 を戻します。
     */
    public String getKNR_NAME_D_2() {
        return kNR_NAME_D_2;
    }

    /**
     * @param knr_name_d_2 kNR_NAME_D_2 を設定します。
     */
    public void setKNR_NAME_D_2(String knr_name_d_2) {
        this.kNR_NAME_D_2 = knr_name_d_2;
    }

    /**
     * @return kNR_NAME_D_3 を戻します。
     */
    public String getKNR_NAME_D_3() {
        return kNR_NAME_D_3;
    }

    /**
     * @param knr_name_d_3 kNR_NAME_D_3 を設定します。
     */
    public void setKNR_NAME_D_3(String knr_name_d_3) {
        this.kNR_NAME_D_3 = knr_name_d_3;
    }

    /**
     * @return kOS_KMK_CODE を戻します。
     */
    public String getKOS_KMK_CODE() {
        return kOS_KMK_CODE;
    }

    /**
     * @param kos_kmk_code kOS_KMK_CODE を設定します。
     */
    public void setKOS_KMK_CODE(String kos_kmk_code) {
        this.kOS_KMK_CODE = kos_kmk_code;
    }

    /**
     * @return kOS_KMK_NAME を戻します。
     */
    public String getKOS_KMK_NAME() {
        return kOS_KMK_NAME;
    }

    /**
     * @param kos_kmk_name kOS_KMK_NAME を設定します。
     */
    public void setKOS_KMK_NAME(String kos_kmk_name) {
        this.kOS_KMK_NAME = kos_kmk_name;
    }

    /**
     * @return dEP_CODE を戻します。
     */
    public String getDEP_CODE() {
        return dEP_CODE;
    }

    /**
     * @param dep_code dEP_CODE を設定します。
     */
    public void setDEP_CODE(String dep_code) {
        this.dEP_CODE = dep_code;
    }

    /**
     * @return dEP_NAME を戻します。
     */
    public String getDEP_NAME() {
        return dEP_NAME;
    }

    /**
     * @param dep_name dEP_NAME を設定します。
     */
    public void setDEP_NAME(String dep_name) {
        this.dEP_NAME = dep_name;
    }

    /**
     * @return kAI_CODE を戻します。
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * @param kai_code kAI_CODE を設定します。
     */
    public void setKAI_CODE(String kai_code) {
        this.kAI_CODE = kai_code;
    }

    /**
     * @return dEPR_COST_1 を戻します。
     */
    public BigDecimal getDEPR_COST_1() {
        // Null until set. Each of the twelve DEPR_COST_ slots is a separate field, so code that
        // adds them up must handle null slots itself.
        return dEPR_COST_1;
    }

    /**
     * @param depr_cost_1 dEPR_COST_1 を設定します。
     */
    public void setDEPR_COST_1(BigDecimal depr_cost_1) {
        this.dEPR_COST_1 = depr_cost_1;
    }

    /**
     * @return dEPR_COST_10 を戻します。
     */
    public BigDecimal getDEPR_COST_10() {
        return dEPR_COST_10;
    }

    /**
     * @param depr_cost_10 dEPR_COST_10 を設定します。
     */
    public void setDEPR_COST_10(BigDecimal depr_cost_10) {
        this.dEPR_COST_10 = depr_cost_10;
    }

    /**
     * @return dEPR_COST_11 を戻します。
     */
    public BigDecimal getDEPR_COST_11() {
        return dEPR_COST_11;
    }

    /**
     * @param depr_cost_11 dEPR_COST_11 を設定します。
     */
    public void setDEPR_COST_11(BigDecimal depr_cost_11) {
        this.dEPR_COST_11 = depr_cost_11;
    }

    /**
     * @return dEPR_COST_12 を戻します。
     */
    public BigDecimal getDEPR_COST_12() {
        return dEPR_COST_12;
    }

    /**
     * @param depr_cost_12 dEPR_COST_12 を設定します。
     */
    public void setDEPR_COST_12(BigDecimal depr_cost_12) {
        this.dEPR_COST_12 = depr_cost_12;
    }

    /**
     * @return dEPR_COST_2 を戻します。
     */
    public BigDecimal getDEPR_COST_2() {
        return dEPR_COST_2;
    }

    /**
     * @param depr_cost_2 dEPR_COST_2 を設定します。
     */
    public void setDEPR_COST_2(BigDecimal depr_cost_2) {
        this.dEPR_COST_2 = depr_cost_2;
    }

    /**
     * @return dEPR_COST_3 を戻します。
     */
    public BigDecimal getDEPR_COST_3() {
        return dEPR_COST_3;
    }

    /**
     * @param depr_cost_3 dEPR_COST_3 を設定します。
     */
    public void setDEPR_COST_3(BigDecimal depr_cost_3) {
        this.dEPR_COST_3 = depr_cost_3;
    }

    /**
     * @return dEPR_COST_4 を戻します。
     */
    public BigDecimal getDEPR_COST_4() {
        return dEPR_COST_4;
    }

    /**
     * @param depr_cost_4 dEPR_COST_4 を設定します。
     */
    public void setDEPR_COST_4(BigDecimal depr_cost_4) {
        this.dEPR_COST_4 = depr_cost_4;
    }

    /**
     * @return dEPR_COST_5 を戻します。
     */
    public BigDecimal getDEPR_COST_5() {
        return dEPR_COST_5;
    }

    /**
     * @param depr_cost_5 dEPR_COST_5 を設定します。
     */
    public void setDEPR_COST_5(BigDecimal depr_cost_5) {
        this.dEPR_COST_5 = depr_cost_5;
    }

    /**
     * @return dEPR_COST_6 を戻します。
     */
    public BigDecimal getDEPR_COST_6() {
        return dEPR_COST_6;
    }

    /**
     * @param depr_cost_6 dEPR_COST_6 を設定します。
     */
    public void setDEPR_COST_6(BigDecimal depr_cost_6) {
        this.dEPR_COST_6 = depr_cost_6;
    }

    /**
     * @return dEPR_COST_7 を戻します。
     */
    public BigDecimal getDEPR_COST_7() {
        return dEPR_COST_7;
    }

    /**
     * @param depr_cost_7 dEPR_COST_7 を設定します。
     */
    public void setDEPR_COST_7(BigDecimal depr_cost_7) {
        this.dEPR_COST_7 = depr_cost_7;
    }

    /**
     * @return dEPR_COST_8 を戻します。
     */
    public BigDecimal getDEPR_COST_8() {
        return dEPR_COST_8;
    }

    /**
     * @param depr_cost_8 dEPR_COST_8 を設定します。
     */
    public void setDEPR_COST_8(BigDecimal depr_cost_8) {
        this.dEPR_COST_8 = depr_cost_8;
    }

    /**
     * @return dEPR_COST_9 を戻します。
     */
    public BigDecimal getDEPR_COST_9() {
        return dEPR_COST_9;
    }

    /**
     * @param depr_cost_9 dEPR_COST_9 を設定します。
     */
    public void setDEPR_COST_9(BigDecimal depr_cost_9) {
        this.dEPR_COST_9 = depr_cost_9;
    }

    /**
     * @return eND_BOKA_COST を戻します。
     */
    public BigDecimal getEND_BOKA_COST() {
        return eND_BOKA_COST;
    }

    /**
     * @param end_boka_cost eND_BOKA_COST を設定します。
     */
    public void setEND_BOKA_COST(BigDecimal end_boka_cost) {
        // No link to YEAR_DEPR_COST or the monthly slots is kept here; each value is whatever was
        // last set.
        this.eND_BOKA_COST = end_boka_cost;
    }

    /**
     * @return yEAR_DEPR_COST を戻します。
     */
    public BigDecimal getYEAR_DEPR_COST() {
        // Stored on its own and never computed from DEPR_COST_1 to DEPR_COST_12 in this class, so
        // setting the monthly slots leaves this total unchanged.
        return yEAR_DEPR_COST;
    }

    /**
     * @param year_depr_cost yEAR_DEPR_COST を設定します。
     */
    public void setYEAR_DEPR_COST(BigDecimal year_depr_cost) {
        this.yEAR_DEPR_COST = year_depr_cost;
    }

    /**
     * @return cHANGE_ESTIMATED_LIFE を戻します。
     */
    public BigDecimal getCHANGE_ESTIMATED_LIFE() {
        // Null when never set. Held apart from ESTIMATED_LIFE; setting one leaves the other
        // unchanged.
        return cHANGE_ESTIMATED_LIFE;
    }

    /**
     * @param change_estimated_life cHANGE_ESTIMATED_LIFE を設定します。
     */
    public void setCHANGE_ESTIMATED_LIFE(BigDecimal change_estimated_life) {
        this.cHANGE_ESTIMATED_LIFE = change_estimated_life;
    }

}
