package jp.co.zaltefen.trans2.lm.logic.loan;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.CreateType;

/**
 * LoanInfoパラメータ
 */
public class LoanParam extends TransferBase {

    /**
     * tablespace
     */
    protected String tablespace = "";

    /**
     * 会社コード
     */
    protected String kAI_CODE = "";

    /**
     * 借入番号（From）
     */
    protected String lMH_KARI_NO_STR = "";

    /**
     * 借入番号（To）
     */
    protected String lMH_KARI_NO_END = "";

    /**
     * 資本区分
     */
    protected Integer lMH_CAPITAL_KBN;

    /**
     * 取引先（From）
     */
    protected String lMH_TRI_CODE_STR = "";

    /**
     * 取引先（To）
     */
    protected String lMH_TRI_CODE_END = "";

    /**
     * 借入日（From）
     */
    protected Date lMH_KARI_DATE_STR;

    /**
     * 借入日（To）
     */
    protected Date lMH_KARI_DATE_END;

    /**
     * 借入用途コード（From）
     */
    protected String lMH_USE_CODE_STR = "";

    /**
     * 借入用途コード（To）
     */
    protected String lMH_USE_CODE_END = "";

    /**
     * 管理1
     */
    protected String management1Code = "";

    /**
     * 借入用途管理1（From）
     */
    protected String lMH_KNR_CODE_1_STR = "";

    /**
     * 借入用途管理1（To）
     */
    protected String lMH_KNR_CODE_1_END = "";

    /**
     * 管理2
     */
    protected String management2Code = "";

    /**
     * 借入用途管理2（From）
     */
    protected String lMH_KNR_CODE_2_STR = "";

    /**
     * 借入用途管理2（To）
     */
    protected String lMH_KNR_CODE_2_END = "";

    /**
     * 管理3
     */
    protected String management3Code = "";

    /**
     * 借入用途管理3（From）
     */
    protected String lMH_KNR_CODE_3_STR = "";

    /**
     * 借入用途管理3（To）
     */
    protected String lMH_KNR_CODE_3_END = "";

    /**
     * 管理4
     */
    protected String management4Code = "";

    /**
     * 借入用途管理4（From）
     */
    protected String lMH_KNR_CODE_4_STR = "";

    /**
     * 借入用途管理4（To）
     */
    protected String lMH_KNR_CODE_4_END = "";

    /**
     * 管理5
     */
    protected String management5Code = "";

    /**
     * 借入用途管理5（From）
     */
    protected String lMH_KNR_CODE_5_STR = "";

    /**
     * 借入用途管理5（To）
     */
    protected String lMH_KNR_CODE_5_END = "";

    /**
     * 管理6
     */
    protected String management6Code = "";

    /**
     * 借入用途管理6（From）
     */
    protected String lMH_KNR_CODE_6_STR = "";

    /**
     * 借入用途管理6（To）
     */
    protected String lMH_KNR_CODE_6_END = "";

    /** 当座 */
    protected int lMH_USE_KBN = -1;

    /** 期日資本区分 */
    protected int termKbn;

    /** 並び順1フィールドID */
    protected String sort1 = "";

    /** 並び順2フィールドID */
    protected String sort2 = "";

    /** 並び順3フィールドID */
    protected String sort3 = "";

    /** シミュレーション */
    protected boolean hasSimulation = false;

    /** 借入番号 */
    protected String lMD_KARI_NO = "";

    /** 明細連番 */
    protected int lMD_SEQ_NO = -1;

    /**  明細資本区分 */
    protected Integer lMD_CAPITAL_KBN;

    /**  計上区分 */
    protected Integer lMD_INT_KBN;

    /**  銀行支払区分 */
    protected Integer lMD_OUT_KBN;

    /**  利息区分 */
    protected Integer lMD_INTEREST_KBN;

    /** 支払日（From） */
    protected Date lMD_SIHA_DATE_STR;

    /** 支払日（To） */
    protected Date lMD_SIHA_DATE_END;

    /** 銀行処理日（From） */
    protected Date lMD_BNK_DATE_STR;

    /** 銀行処理日（To） */
    protected Date lMD_BNK_DATE_END;

    /** 期日 */
    protected Date termDate;

    /**  明細終了日 */
    protected Date lMD_END_DATE;

    /**  明細開始日 */
    protected Date lMD_STR_DATE;

    /** 出力区分 */
    protected Integer outputKbn;

    /** 委託元部門 */
    protected String departmentCode = null;

    /** 被委託部門 */
    protected String interestDepartmentCode = null;

    /** 社内外区分 */
    protected ContractType contractType = null;

    /** 登録区分 */
    protected CreateType loanCreateType = null;

    /** 返済登録区分 */
    protected CreateType repaymentCreateType = null;

    /** 貸借統一番号 */
    protected String unifyLoanNo = null;

    /** 返済伝票番号 */
    protected String repaymentSlipNo = null;

    /** 消し込み対象 */
    protected boolean delete = false;

    /**
     * 会社コードを取得する。
     * 
     * @return 会社コード
     */
    public String getKAI_CODE() {
        // The field starts as "", but this setter stores null as given, so after setKAI_CODE(null)
        // this returns null.
        return kAI_CODE;
    }

    /**
     * 会社コードをセットする
     * 
     * @param kai_code 会社コード
     */
    public void setKAI_CODE(String kai_code) {
        kAI_CODE = kai_code;
    }

    /**
     * 資本区分を取得する。
     * 
     * @return 資本区分
     */
    public Integer getLMH_CAPITAL_KBN() {
        // Null until set. This differs from the String range fields, which start as "", so a
        // caller must check both forms.
        return lMH_CAPITAL_KBN;
    }

    /**
     * 資本区分をセットする
     * 
     * @param lmh_capital_kbn 資本区分
     */
    public void setLMH_CAPITAL_KBN(Integer lmh_capital_kbn) {
        lMH_CAPITAL_KBN = lmh_capital_kbn;
    }

    /**
     * 借入日（TO）を取得する。
     * 
     * @return 借入日（TO）
     */
    public Date getLMH_KARI_DATE_END() {
        // Returns the stored Date object itself, so changing it also changes this parameter.
        return lMH_KARI_DATE_END;
    }

    /**
     * 借入日（TO）をセットする
     * 
     * @param lmh_kari_date_end 借入日（TO）
     */
    public void setLMH_KARI_DATE_END(Date lmh_kari_date_end) {
        // Stores the caller's Date object without copying, so later changes to that object show up
        // here.
        lMH_KARI_DATE_END = lmh_kari_date_end;
    }

    /**
     * 借入日（FROM）を取得する。
     * 
     * @return 借入日（FROM）
     */
    public Date getLMH_KARI_DATE_STR() {
        // Returns the stored Date itself, the same as the TO value.
        return lMH_KARI_DATE_STR;
    }

    /**
     * 借入日（FROM）をセットする
     * 
     * @param lmh_kari_date_str 借入日（FROM）
     */
    public void setLMH_KARI_DATE_STR(Date lmh_kari_date_str) {
        lMH_KARI_DATE_STR = lmh_kari_date_str;
    }

    /**
     * 借入番号（TO）を取得する。
     * 
     * @return 借入番号（TO）
     */
    public String getLMH_KARI_NO_END() {
        // FROM and TO are stored separately, and nothing in this class keeps FROM at or below TO.
        return lMH_KARI_NO_END;
    }

    /**
     * 借入番号（TO）をセットする
     * 
     * @param lmh_kari_no_end 借入番号（TO）
     */
    public void setLMH_KARI_NO_END(String lmh_kari_no_end) {
        lMH_KARI_NO_END = lmh_kari_no_end;
    }

    /**
     * 借入番号（FROM）を取得する。
     * 
     * @return 借入番号（FROM）
     */
    public String getLMH_KARI_NO_STR() {
        // Starts as "", like every header range bound of type String.
        return lMH_KARI_NO_STR;
    }

    /**
     * 借入番号（FROM）をセットする
     * 
     * @param lmh_kari_no_str 借入番号（FROM）
     */
    public void setLMH_KARI_NO_STR(String lmh_kari_no_str) {
        lMH_KARI_NO_STR = lmh_kari_no_str;
    }

    /**
     * 管理1を取得する。
     * 
     * @return 管理1
     */
    public String getManagementCode1() {
        // The getter and setter name the property managementCode1 while the field is
        // management1Code. JavaBeans introspection uses the method names.
        return this.management1Code;
    }

    /**
     * 管理1をセットする
     * 
     * @param management1Code 管理1
     */
    public void setManagementCode1(String management1Code) {
        this.management1Code = management1Code;
    }

    /**
     * 借入用途管理1（TO）を取得する。
     * 
     * @return 借入用途管理1（TO）
     */
    public String getLMH_KNR_CODE_1_END() {
        // Starts as "". Setting null here is not turned into "".
        return lMH_KNR_CODE_1_END;
    }

    /**
     * 借入用途管理1（TO）をセットする
     * 
     * @param lmh_knr_code_1_end 借入用途管理1（TO）
     */
    public void setLMH_KNR_CODE_1_END(String lmh_knr_code_1_end) {
        lMH_KNR_CODE_1_END = lmh_knr_code_1_end;
    }

    /**
     * 借入用途管理1（FROM）を取得する。
     * 
     * @return 借入用途管理1（FROM）
     */
    public String getLMH_KNR_CODE_1_STR() {
        return lMH_KNR_CODE_1_STR;
    }

    /**
     * 借入用途管理1（FROM）をセットする
     * 
     * @param lmh_knr_code_1_str 借入用途管理1（FROM）
     */
    public void setLMH_KNR_CODE_1_STR(String lmh_knr_code_1_str) {
        lMH_KNR_CODE_1_STR = lmh_knr_code_1_str;
    }

    /**
     * 管理2を取得する。
     * 
     * @return 管理2
     */
    public String getManagementCode2() {
        // Same naming as managementCode1: property managementCode2, field management2Code.
        return this.management2Code;
    }

    /**
     * 管理2をセットする
     * 
     * @param management2Code 管理2
     */
    public void setManagementCode2(String management2Code) {
        this.management2Code = management2Code;
    }

    /**
     * 借入用途管理2（TO）を取得する。
     * 
     * @return 借入用途管理2（TO）
     */
    public String getLMH_KNR_CODE_2_END() {
        return lMH_KNR_CODE_2_END;
    }

    /**
     * 借入用途管理2（TO）をセットする
     * 
     * @param lmh_knr_code_2_end 借入用途管理2（TO）
     */
    public void setLMH_KNR_CODE_2_END(String lmh_knr_code_2_end) {
        lMH_KNR_CODE_2_END = lmh_knr_code_2_end;
    }

    /**
     * 借入用途管理2（FROM）を取得する。
     * 
     * @return 借入用途管理2（FROM）
     */
    public String getLMH_KNR_CODE_2_STR() {
        return lMH_KNR_CODE_2_STR;
    }

    /**
     * 借入用途管理2（FROM）をセットする
     * 
     * @param lmh_knr_code_2_str 借入用途管理2（FROM）
     */
    public void setLMH_KNR_CODE_2_STR(String lmh_knr_code_2_str) {
        lMH_KNR_CODE_2_STR = lmh_knr_code_2_str;
    }

    /**
     * 管理3を取得する。
     * 
     * @return 管理3
     */
    public String getManagementCode3() {
        // Property managementCode3, field management3Code.
        return this.management3Code;
    }

    /**
     * 管理3をセットする
     * 
     * @param management3Code 管理3
     */
    public void setManagementCode3(String management3Code) {
        this.management3Code = management3Code;
    }

    /**
     * 借入用途管理3（TO）を取得する。
     * 
     * @return 借入用途管理3（TO）
     */
    public String getLMH_KNR_CODE_3_END() {
        return lMH_KNR_CODE_3_END;
    }

    /**
     * 借入用途管理3（TO）をセットする
     * 
     * @param lmh_knr_code_3_end 借入用途管理3（TO）
     */
    public void setLMH_KNR_CODE_3_END(String lmh_knr_code_3_end) {
        lMH_KNR_CODE_3_END = lmh_knr_code_3_end;
    }

    /**
     * 借入用途管理3（FROM）を取得する。
     * 
     * @return 借入用途管理3（FROM）
     */
    public String getLMH_KNR_CODE_3_STR() {
        return lMH_KNR_CODE_3_STR;
    }

    /**
     * 借入用途管理3（FROM）をセットする
     * 
     * @param lmh_knr_code_3_str 借入用途管理3（FROM）
     */
    public void setLMH_KNR_CODE_3_STR(String lmh_knr_code_3_str) {
        lMH_KNR_CODE_3_STR = lmh_knr_code_3_str;
    }

    /**
     * 管理4を取得する。
     * 
     * @return 管理4
     */
    public String getManagementCode4() {
        // Property managementCode4, field management4Code.
        return this.management4Code;
    }

    /**
     * 管理4をセットする
     * 
     * @param management4Code 管理4
     */
    public void setManagementCode4(String management4Code) {
        this.management4Code = management4Code;
    }

    /**
     * 借入用途管理4（TO）を取得する。
     * 
     * @return 借入用途管理4（TO）
     */
    public String getLMH_KNR_CODE_4_END() {
        return lMH_KNR_CODE_4_END;
    }

    /**
     * 借入用途管理4（TO）をセットする
     * 
     * @param lmh_knr_code_4_end 借入用途管理4（TO）
     */
    public void setLMH_KNR_CODE_4_END(String lmh_knr_code_4_end) {
        lMH_KNR_CODE_4_END = lmh_knr_code_4_end;
    }

    /**
     * 借入用途管理4（FROM）を取得する。
     * 
     * @return 借入用途管理4（FROM）
     */
    public String getLMH_KNR_CODE_4_STR() {
        return lMH_KNR_CODE_4_STR;
    }

    /**
     * 借入用途管理4（FROM）をセットする
     * 
     * @param lmh_knr_code_4_str 借入用途管理4（FROM）
     */
    public void setLMH_KNR_CODE_4_STR(String lmh_knr_code_4_str) {
        lMH_KNR_CODE_4_STR = lmh_knr_code_4_str;
    }

    /**
     * 管理5を取得する。
     * 
     * @return 管理5
     */
    public String getManagementCode5() {
        // Property managementCode5, field management5Code.
        return this.management5Code;
    }

    /**
     * 管理5をセットする
     * 
     * @param management5Code 管理5
     */
    public void setManagementCode5(String management5Code) {
        this.management5Code = management5Code;
    }

    /**
     * 借入用途管理5（TO）を取得する。
     * 
     * @return 借入用途管理5（TO）
     */
    public String getLMH_KNR_CODE_5_END() {
        return lMH_KNR_CODE_5_END;
    }

    /**
     * 借入用途管理5（TO）をセットする
     * 
     * @param lmh_knr_code_5_end 借入用途管理5（TO）
     */
    public void setLMH_KNR_CODE_5_END(String lmh_knr_code_5_end) {
        lMH_KNR_CODE_5_END = lmh_knr_code_5_end;
    }

    /**
     * 借入用途管理5（FROM）を取得する。
     * 
     * @return 借入用途管理5（FROM）
     */
    public String getLMH_KNR_CODE_5_STR() {
        return lMH_KNR_CODE_5_STR;
    }

    /**
     * 借入用途管理5（FROM）をセットする
     * 
     * @param lmh_knr_code_5_str 借入用途管理5（FROM）
     */
    public void setLMH_KNR_CODE_5_STR(String lmh_knr_code_5_str) {
        lMH_KNR_CODE_5_STR = lmh_knr_code_5_str;
    }

    /**
     * 管理6を取得する。
     * 
     * @return 管理6
     */
    public String getManagementCode6() {
        // Property managementCode6, field management6Code.
        return this.management6Code;
    }

    /**
     * 管理6をセットする
     * 
     * @param management6Code 管理6
     */
    public void setManagementCode6(String management6Code) {
        this.management6Code = management6Code;
    }

    /**
     * 借入用途管理6（TO）を取得する。
     * 
     * @return 借入用途管理6（TO）
     */
    public String getLMH_KNR_CODE_6_END() {
        return lMH_KNR_CODE_6_END;
    }

    /**
     * 借入用途管理6（TO）をセットする
     * 
     * @param lmh_knr_code_6_end 借入用途管理6（TO）
     */
    public void setLMH_KNR_CODE_6_END(String lmh_knr_code_6_end) {
        lMH_KNR_CODE_6_END = lmh_knr_code_6_end;
    }

    /**
     * 借入用途管理6（FROM）を取得する。
     * 
     * @return 借入用途管理6（FROM）
     */
    public String getLMH_KNR_CODE_6_STR() {
        return lMH_KNR_CODE_6_STR;
    }

    /**
     * 借入用途管理6（FROM）をセットする
     * 
     * @param lmh_knr_code_6_str 借入用途管理6（FROM）
     */
    public void setLMH_KNR_CODE_6_STR(String lmh_knr_code_6_str) {
        lMH_KNR_CODE_6_STR = lmh_knr_code_6_str;
    }

    /**
     * 取引先（TO）を取得する。
     * 
     * @return 取引先（TO）
     */
    public String getLMH_TRI_CODE_END() {
        // FROM and TO are independent, and no ordering between them is enforced here.
        return lMH_TRI_CODE_END;
    }

    /**
     * 取引先（TO）をセットする
     * 
     * @param lmh_tri_code_end 取引先（TO）
     */
    public void setLMH_TRI_CODE_END(String lmh_tri_code_end) {
        lMH_TRI_CODE_END = lmh_tri_code_end;
    }

    /**
     * 取引先（FROM）を取得する。
     * 
     * @return 取引先（FROM）
     */
    public String getLMH_TRI_CODE_STR() {
        return lMH_TRI_CODE_STR;
    }

    /**
     * 取引先（FROM）をセットする
     * 
     * @param lmh_tri_code_str 取引先（FROM）
     */
    public void setLMH_TRI_CODE_STR(String lmh_tri_code_str) {
        lMH_TRI_CODE_STR = lmh_tri_code_str;
    }

    /**
     * 借入用途コード（TO）を取得する。
     * 
     * @return 借入用途コード（TO）
     */
    public String getLMH_USE_CODE_END() {
        // Starts as "". The setter keeps null as given.
        return lMH_USE_CODE_END;
    }

    /**
     * 借入用途コード（TO）をセットする
     * 
     * @param lmh_use_code_end 借入用途コード（TO）
     */
    public void setLMH_USE_CODE_END(String lmh_use_code_end) {
        lMH_USE_CODE_END = lmh_use_code_end;
    }

    /**
     * 借入用途コード（FROM）を取得する。
     * 
     * @return 借入用途コード（FROM）
     */
    public String getLMH_USE_CODE_STR() {
        return lMH_USE_CODE_STR;
    }

    /**
     * 借入用途コード（FROM）をセットする
     * 
     * @param lmh_use_code_str 借入用途コード（FROM）
     */
    public void setLMH_USE_CODE_STR(String lmh_use_code_str) {
        lMH_USE_CODE_STR = lmh_use_code_str;
    }

    /**
     * 並び順1フィールドIDを取得する。
     * 
     * @return 並び順1フィールドID
     */
    public String getSort1() {
        return sort1;
    }

    /**
     * 並び順1フィールドIDをセットする
     * 
     * @param sort1 並び順1フィールドID
     */
    public void setSort1(String sort1) {
        // Null is turned into "" here, so getSort1 never returns null. The other String setters in
        // this class do not do this.
        if (sort1 == null) {
            sort1 = "";
        }

        this.sort1 = sort1;
    }

    /**
     * 並び順2フィールドIDを取得する。
     * 
     * @return 並び順2フィールドID
     */
    public String getSort2() {
        return sort2;
    }

    /**
     * 並び順2フィールドIDをセットする
     * 
     * @param sort2 並び順2フィールドID
     */
    public void setSort2(String sort2) {
        // Null becomes "", the same as for sort1, so getSort2 never returns null.
        if (sort2 == null) {
            sort2 = "";
        }

        this.sort2 = sort2;
    }

    /**
     * 並び順3フィールドIDを取得する。
     * 
     * @return 並び順3フィールドID
     */
    public String getSort3() {
        return sort3;
    }

    /**
     * 並び順3フィールドIDをセットする
     * 
     * @param sort3 並び順3フィールドID
     */
    public void setSort3(String sort3) {
        // Null becomes "", the same as for sort1, so getSort3 never returns null.
        if (sort3 == null) {
            sort3 = "";
        }
        this.sort3 = sort3;
    }

    /**
     * @return lMD_BNK_DATE_END
     */
    public Date getLMD_BNK_DATE_END() {
        // Returns the stored Date object itself, not a copy.
        return this.lMD_BNK_DATE_END;
    }

    /**
     * @param lmd_bnk_date_end lMD_BNK_DATE_END
     */
    public void setLMD_BNK_DATE_END(Date lmd_bnk_date_end) {
        // Keeps the caller's Date object, so later changes to it affect this range.
        this.lMD_BNK_DATE_END = lmd_bnk_date_end;
    }

    /**
     * @return lMD_BNK_DATE_STR
     */
    public Date getLMD_BNK_DATE_STR() {
        return this.lMD_BNK_DATE_STR;
    }

    /**
     * @param lmd_bnk_date_str lMD_BNK_DATE_STR
     */
    public void setLMD_BNK_DATE_STR(Date lmd_bnk_date_str) {
        this.lMD_BNK_DATE_STR = lmd_bnk_date_str;
    }

    /**
     * 明細資本区分取得
     * 
     * @return 明細資本区分
     */
    public Integer getLMD_CAPITAL_KBN() {
        // Null until set. This is separate from the header capital class getLMH_CAPITAL_KBN.
        return this.lMD_CAPITAL_KBN;
    }

    /**
     * 明細資本区分セット
     * 
     * @param lmd_capital_kbn 明細資本区分
     */
    public void setLMD_CAPITAL_KBN(Integer lmd_capital_kbn) {
        this.lMD_CAPITAL_KBN = lmd_capital_kbn;
    }

    /**
     * 計上区分取得
     * 
     * @return 計上区分
     */
    public Integer getLMD_INT_KBN() {
        // Null until set, because the field is an Integer rather than an int.
        return this.lMD_INT_KBN;
    }

    /**
     * 計上区分セット
     * 
     * @param lmd_int_kbn 計上区分
     */
    public void setLMD_INT_KBN(Integer lmd_int_kbn) {
        this.lMD_INT_KBN = lmd_int_kbn;
    }

    /**
     * 利息区分取得
     * 
     * @return 利息区分
     */
    public Integer getLMD_INTEREST_KBN() {
        // Null until set.
        return this.lMD_INTEREST_KBN;
    }

    /**
     * 利息区分セット
     * 
     * @param lmd_interest_kbn 利息区分
     */
    public void setLMD_INTEREST_KBN(Integer lmd_interest_kbn) {
        this.lMD_INTEREST_KBN = lmd_interest_kbn;
    }

    /**
     * @return lMD_KARI_NO
     */
    public String getLMD_KARI_NO() {
        // Starts as "". This single value differs from the header loan-number FROM/TO pair.
        return this.lMD_KARI_NO;
    }

    /**
     * @param lmd_kari_no lMD_KARI_NO
     */
    public void setLMD_KARI_NO(String lmd_kari_no) {
        this.lMD_KARI_NO = lmd_kari_no;
    }

    /**
     * @return lMD_OUT_KBN
     */
    public Integer getLMD_OUT_KBN() {
        // Null until set.
        return this.lMD_OUT_KBN;
    }

    /**
     * @param lmd_out_kbn lMD_OUT_KBN
     */
    public void setLMD_OUT_KBN(Integer lmd_out_kbn) {
        this.lMD_OUT_KBN = lmd_out_kbn;
    }

    /**
     * @return lMD_SIHA_DATE_END
     */
    public Date getLMD_SIHA_DATE_END() {
        // Returns the stored Date itself, so changing it changes this parameter.
        return this.lMD_SIHA_DATE_END;
    }

    /**
     * @param lmd_siha_date_end lMD_SIHA_DATE_END
     */
    public void setLMD_SIHA_DATE_END(Date lmd_siha_date_end) {
        this.lMD_SIHA_DATE_END = lmd_siha_date_end;
    }

    /**
     * @return lMD_SIHA_DATE_STR
     */
    public Date getLMD_SIHA_DATE_STR() {
        // Returns the stored Date itself.
        return this.lMD_SIHA_DATE_STR;
    }

    /**
     * @param lmd_siha_date_str lMD_SIHA_DATE_STR
     */
    public void setLMD_SIHA_DATE_STR(Date lmd_siha_date_str) {
        this.lMD_SIHA_DATE_STR = lmd_siha_date_str;
    }

    /**
     * 期日の取得
     * 
     * @return termDate 期日
     */
    public Date getTermDate() {
        // Null until set. The returned Date is the stored object.
        return this.termDate;
    }

    /**
     * 期日の設定
     * 
     * @param termDate 期日
     */
    public void setTermDate(Date termDate) {
        this.termDate = termDate;
    }

    /**
     * 当座指定区分を取得する。<br>
     * 
     * @return lMH_USE_KBN
     */
    public int getLMH_USE_KBN() {
        // Starts at -1, not 0, so an unset value differs from 0 and from any non-negative code.
        return lMH_USE_KBN;
    }

    /**
     * 当座指定区分を設定する。<br>
     * 
     * @param lMH_USE_KBN lMH_USE_KBN
     */
    public void setLMH_USE_KBN(int lMH_USE_KBN) {
        this.lMH_USE_KBN = lMH_USE_KBN;
    }

    /**
     * 期日資本区分を取得する。<br>
     * 
     * @return 期日資本区分
     */
    public int getTermKbn() {
        // Primitive int, so it starts at 0 and cannot be null like the Integer fields.
        return termKbn;
    }

    /**
     * 期日資本区分を設定する。<br>
     * 
     * @param termKbn 期日資本区分
     */
    public void setTermKbn(int termKbn) {
        this.termKbn = termKbn;
    }

    /**
     * 明細終了日の取得
     * 
     * @return lMD_END_DATE 明細終了日
     */
    public Date getLMD_END_DATE() {
        // Null until set. The returned Date is the stored object.
        return this.lMD_END_DATE;
    }

    /**
     * 明細終了日の設定
     * 
     * @param lmd_end_date 明細終了日
     */
    public void setLMD_END_DATE(Date lmd_end_date) {
        this.lMD_END_DATE = lmd_end_date;
    }

    /**
     * 明細開始日の取得
     * 
     * @return lMD_STR_DATE 明細開始日
     */
    public Date getLMD_STR_DATE() {
        // Null until set. Nothing here keeps it at or before getLMD_END_DATE.
        return this.lMD_STR_DATE;
    }

    /**
     * 明細開始日の設定
     * 
     * @param lmd_str_date 明細開始日
     */
    public void setLMD_STR_DATE(Date lmd_str_date) {
        this.lMD_STR_DATE = lmd_str_date;
    }

    /**
     * 委託元部門取得
     * 
     * @return 委託元部門
     */
    public String getDepartmentCode() {
        // Starts as null, not "", unlike the code range fields.
        return departmentCode;
    }

    /**
     * 委託元部門セット
     * 
     * @param departmentCode 委託元部門
     */
    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    /**
     * 被委託部門取得
     * 
     * @return 被委託部門
     */
    public String getInterestDepartmentCode() {
        // Starts as null, not "".
        return interestDepartmentCode;
    }

    /**
     * 被委託部門セット
     * 
     * @param interestDepartmentCode 被委託部門
     */
    public void setInterestDepartmentCode(String interestDepartmentCode) {
        this.interestDepartmentCode = interestDepartmentCode;
    }

    /**
     * 社内外区分取得
     * 
     * @return 社内外区分
     */
    public ContractType getContractType() {
        // Null until set.
        return this.contractType;
    }

    /**
     * 社内外区分セット
     * 
     * @param contractType 社内外区分
     */
    public void setContractType(ContractType contractType) {
        this.contractType = contractType;
    }

    /**
     * 借入登録区分を取得する。
     * 
     * @return 借入登録区分
     */
    public CreateType getLoanCreateType() {
        // Null until set.
        return loanCreateType;
    }

    /**
     * 借入登録区分を設定する。
     * 
     * @param loanCreateType 借入登録区分
     */
    public void setLoanCreateType(CreateType loanCreateType) {
        this.loanCreateType = loanCreateType;
    }

    /**
     * 返済登録区分を取得する。
     * 
     * @return 返済登録区分
     */
    public CreateType getRepaymentCreateType() {
        // Null until set. It is kept apart from loanCreateType.
        return repaymentCreateType;
    }

    /**
     * 返済登録区分を設定する。
     * 
     * @param repaymentCreateType 返済登録区分
     */
    public void setRepaymentCreateType(CreateType repaymentCreateType) {
        this.repaymentCreateType = repaymentCreateType;
    }

    /**
     * 貸借統一番号を取得する。
     * 
     * @return 貸借統一番号
     */
    public String getUnifyLoanNo() {
        // Null until set. lockAll, unlockAll and updateLoanInfo take this number as a separate
        // argument, not from this parameter.
        return unifyLoanNo;
    }

    /**
     * 貸借統一番号を設定する。
     * 
     * @param unifyLoanNo 貸借統一番号
     */
    public void setUnifyLoanNo(String unifyLoanNo) {
        this.unifyLoanNo = unifyLoanNo;
    }

    /**
     * 返済伝票番号を取得する。
     * 
     * @return 返済伝票番号
     */
    public String getRepaymentSlipNo() {
        // Null until set.
        return repaymentSlipNo;
    }

    /**
     * 返済伝票番号を設定する。
     * 
     * @param repaymentSlipNo 返済伝票番号
     */
    public void setRepaymentSlipNo(String repaymentSlipNo) {
        this.repaymentSlipNo = repaymentSlipNo;
    }

    /**
     * 消込対象かを取得する。
     * 
     * @return 消込対象か
     */
    public boolean isDelete() {
        // False until set.
        return delete;
    }

    /**
     * 消込対象かを設定する。
     * 
     * @param delete 消込対象か
     */
    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    /**
     * tablespaceを取得
     * 
     * @return tablespace
     */
    public String getTablespace() {
        // Starts as "" instead of null. The setter does not normalize, so null passed in comes
        // back as null.
        return this.tablespace;
    }

    /**
     * tablespaceを設定
     * 
     * @param tablespace tablespace
     */
    public void setTablespace(String tablespace) {
        this.tablespace = tablespace;
    }

    /**
     * @return outputKbn
     */
    public Integer getOutputKbn() {
        // Null until set because the field is an Integer, while the manager's TARGET_ constants
        // are plain ints.
        return this.outputKbn;
    }

    /**
     * @param outputKbn outputKbn
     */
    public void setOutputKbn(Integer outputKbn) {
        this.outputKbn = outputKbn;
    }

    /**
     * @return lMD_SEQ_NO
     */
    public int getLMD_SEQ_NO() {
        // Starts at -1, so an unset sequence number differs from 0.
        return this.lMD_SEQ_NO;
    }

    /**
     * @param lmd_seq_no lMD_SEQ_NO
     */
    public void setLMD_SEQ_NO(int lmd_seq_no) {
        this.lMD_SEQ_NO = lmd_seq_no;
    }

    /**
     * シミュレーションのありなし
     * 
     * @return true:シミュレーションあり
     */
    public boolean hasSimulation() {
        // The getter is named hasSimulation and the setter setSimulation. JavaBeans introspection
        // does not pair them as one read/write property.
        return this.hasSimulation;
    }

    /**
     * シミュレーションフラグをセットする
     * 
     * @param hasSimulation 有無
     */
    public void setSimulation(boolean hasSimulation) {
        this.hasSimulation = hasSimulation;
    }

    /** BBCのスキップするフラグ */
    protected boolean excludeBBC = false;

    /**
     * BBCのスキップフラグを取得する
     * 
     * @return TRUE:BBCをスキップ
     */
    public boolean isExcludeBBC() {
        // False until set.
        return excludeBBC;
    }

    /**
     * BBCのスキップフラグをセットする
     * 
     * @param excludeBBC 有無
     */
    public void setExcludeBBC(boolean excludeBBC) {
        this.excludeBBC = excludeBBC;
    }
}
