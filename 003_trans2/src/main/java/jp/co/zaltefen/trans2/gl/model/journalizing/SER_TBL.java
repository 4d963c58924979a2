/*
 * Bean for one row holding a group code, code, column name, name, kind flag, data flag and data
 * name, along with int constants for data types 1 to 6 and for two kinds. isOptionCategory and
 * isMasterCategory compare the kind flag with FLAG_OPTION (1) and FLAG_MASTER (2). Any other
 * value, including the default 0, makes both return false. Unlike the sibling beans, string fields
 * here start as null. SER_TBLDao names this class as its BEAN.
 */
package jp.co.zaltefen.trans2.gl.model.journalizing;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * SER_TBL
 */
public class SER_TBL extends TransferBase {
    /** CHAR */
    public static final int TYPE_CHAR = 1;

    /** Unicode */
    public static final int TYPE_NCHAR = 2;

    /** NUMBER */
    public static final int TYPE_NUMBER = 3;

    /** 金額 */
    public static final int TYPE_MONEY = 4;

    /** 年月日（yyyymmdd） */
    public static final int TYPE_DATE_YMD = 5;

    /** 日時（yyyymmddhhmmss） */
    public static final int TYPE_DATE_YMDHMS = 6;

    /** オプション区分 */
    public static final int FLAG_OPTION = 1;

    /** マスタ区分 */
    public static final int FLAG_MASTER = 2;

    /** グループコード */
    protected String sER_GRP_CODE;

    /** コード */
    protected String sER_CODE;

    /** カラム名 */
    protected String sER_COL_NAME;

    /** 名称 */
    protected String sER_NAME;

    /** 区分フラグ */
    protected int sER_KBN_FLG;

    /** データフラグ */
    protected int sER_DATA_FLG;

    /** データ名称 */
    protected String sER_DATA_NAME;

    /**
     * @return sER_DATA_FLG
     */
    public int getSER_DATA_FLG() {
        // Returned as stored; this class does not map it to any TYPE_ constant.
        return sER_DATA_FLG;
    }

    /**
     * @param data_flg
     */
    public void setSER_DATA_FLG(int data_flg) {
        sER_DATA_FLG = data_flg;
    }

    /**
     * @return sER_CODE
     */
    public String getSER_CODE() {
        return sER_CODE;
    }

    /**
     * @param ser_code
     */
    public void setSER_CODE(String ser_code) {
        sER_CODE = ser_code;
    }

    /**
     * @return sER_COL_NAME
     */
    public String getSER_COL_NAME() {
        return sER_COL_NAME;
    }

    /**
     * @param ser_col_name
     */
    public void setSER_COL_NAME(String ser_col_name) {
        sER_COL_NAME = ser_col_name;
    }

    /**
     * @return sER_DATA_NAME
     */
    public String getSER_DATA_NAME() {
        return sER_DATA_NAME;
    }

    /**
     * @param ser_data_name
     */
    public void setSER_DATA_NAME(String ser_data_name) {
        sER_DATA_NAME = ser_data_name;
    }

    /**
     * @return sER_GRP_CODE
     */
    public String getSER_GRP_CODE() {
        // SER_TBLDao's query selects rows by this group code and sorts them by SER_CODE.
        return sER_GRP_CODE;
    }

    /**
     * @param ser_grp_code
     */
    public void setSER_GRP_CODE(String ser_grp_code) {
        sER_GRP_CODE = ser_grp_code;
    }

    /**
     * @return sER_KBN_FLG
     */
    public int getSER_KBN_FLG() {
        return sER_KBN_FLG;
    }

    /**
     * @param ser_kbn_flg
     */
    public void setSER_KBN_FLG(int ser_kbn_flg) {
        // Any int is accepted without a check; a value such as 3 leaves both category checks
        // false.
        sER_KBN_FLG = ser_kbn_flg;
    }

    /**
     * @return sER_NAME
     */
    public String getSER_NAME() {
        return sER_NAME;
    }

    /**
     * @param ser_name
     */
    public void setSER_NAME(String ser_name) {
        sER_NAME = ser_name;
    }

    /**
     * @return true:オプション区分
     */
    public boolean isOptionCategory() {

        // Example: with the flag set to 1 this returns true and isMasterCategory returns false; a
        // freshly built bean holds 0, so this returns false.
        if (sER_KBN_FLG == FLAG_OPTION) return true;
        else return false;
    }

    /**
     * @return true:マスタ区分
     */
    public boolean isMasterCategory() {

        // Never true at the same time as isOptionCategory, since the flag cannot equal both 1 and
        // 2.
        if (sER_KBN_FLG == FLAG_MASTER) return true;
        else return false;
    }

}
