package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * SEJ_MST
 */
public class SEJ_MST extends TransferBase {

    /** 自動仕訳コード */
    protected String sEJ_CODE = "";

    /** SEQ */
    protected int sEJ_SEQ;

    /** 自動仕訳名称 */
    protected String sEJ_NAME = "";

    /** 左記号 */
    protected int sEJ_LEFT_SIGN;

    /** コードグループ */
    protected String sEJ_GRP_CODE = "";

    /** 自動仕訳連番 */
    protected String sEJ_SER_CODE = "";

    /** 記号区分 */
    protected int sEJ_SIGN_KBN;

    /** 自動仕訳データ */
    protected String sEJ_DATA = "";

    /** 連番データ */
    protected String sEJ_SER_DATA;

    /** 右記号 */
    protected int sEJ_RIGHT_SIGN;

    /** 終了記号 */
    protected int sEJ_END;

    /** 入力日付 */
    protected Date iNP_DATE;

    /** ユーザコード */
    protected String uSR_ID = "";

    /** グループ名称 */
    protected String gRP_NAME = "";

    /** 自動仕訳連番名称 */
    protected String sER_NAME = "";

    /** 自動仕訳連番区分 */
    protected String sER_KBN_FLG = "";

    /** 自動仕訳連番カラム名 */
    protected String sER_COL_NAME = "";

    /**
     * @param sEJ_CODE
     */
    public void setSEJ_CODE(String sEJ_CODE) {
        // deleteSEJ removes every SEJ_MST row with this code, whatever its SEJ_SEQ, so all rows
        // sharing a code are deleted together.
        this.sEJ_CODE = sEJ_CODE;
    }

    /**
     * @param sEJ_SEQ
     */
    public void setSEJ_SEQ(int sEJ_SEQ) {
        // Defaults to 0 when never set. The other int fields also default to 0.
        this.sEJ_SEQ = sEJ_SEQ;
    }

    /**
     * @param sEJ_NAME
     */
    public void setSEJ_NAME(String sEJ_NAME) {
        // The setters store null as given, so a null overwrites the empty-string default.
        this.sEJ_NAME = sEJ_NAME;
    }

    /**
     * @param sEJ_LEFT_SIGN
     */
    public void setSEJ_LEFT_SIGN(int sEJ_LEFT_SIGN) {
        this.sEJ_LEFT_SIGN = sEJ_LEFT_SIGN;
    }

    /**
     * @param sEJ_GRP_CODE
     */
    public void setSEJ_GRP_CODE(String sEJ_GRP_CODE) {
        this.sEJ_GRP_CODE = sEJ_GRP_CODE;
    }

    /**
     * @param sEJ_SER_CODE
     */
    public void setSEJ_SER_CODE(String sEJ_SER_CODE) {
        this.sEJ_SER_CODE = sEJ_SER_CODE;
    }

    /**
     * @param sEJ_SIGN_KBN
     */
    public void setSEJ_SIGN_KBN(int sEJ_SIGN_KBN) {
        this.sEJ_SIGN_KBN = sEJ_SIGN_KBN;
    }

    /**
     * @param sEJ_DATA
     */
    public void setSEJ_DATA(String sEJ_DATA) {
        this.sEJ_DATA = sEJ_DATA;
    }

    /**
     * @param sEJ_SER_DATA
     */
    public void setSEJ_SER_DATA(String sEJ_SER_DATA) {
        // Unlike the other String fields, this one has no empty-string default, so it stays null
        // until set.
        this.sEJ_SER_DATA = sEJ_SER_DATA;
    }

    /**
     * @param sEJ_RIGHT_SIGN
     */
    public void setSEJ_RIGHT_SIGN(int sEJ_RIGHT_SIGN) {
        this.sEJ_RIGHT_SIGN = sEJ_RIGHT_SIGN;
    }

    /**
     * @param sEJ_END
     */
    public void setSEJ_END(int sEJ_END) {
        this.sEJ_END = sEJ_END;
    }

    /**
     * @param iNP_DATE
     */
    public void setINP_DATE(Date iNP_DATE) {
        // The Date is stored by reference, so later changes to the caller's instance show up here.
        this.iNP_DATE = iNP_DATE;
    }

    /**
     * @param uSR_ID
     */
    public void setUSR_ID(String uSR_ID) {
        this.uSR_ID = uSR_ID;
    }

    /**
     * @return SEJ_CODE 自動仕訳コード
     */
    public String getSEJ_CODE() {
        return sEJ_CODE;
    }

    /**
     * @return SEJ_SEQ
     */
    public int getSEJ_SEQ() {
        return sEJ_SEQ;
    }

    /**
     * @return SEJ_NAME 自動仕訳名称
     */
    public String getSEJ_NAME() {
        return sEJ_NAME;
    }

    /**
     * @return SEJ_LEFT_SIGN 左記号
     */
    public int getSEJ_LEFT_SIGN() {
        return sEJ_LEFT_SIGN;
    }

    /**
     * @return SEJ_GRP_CODE コードグループ
     */
    public String getSEJ_GRP_CODE() {
        return sEJ_GRP_CODE;
    }

    /**
     * @return SEJ_SER_CODE 自動仕訳連番
     */
    public String getSEJ_SER_CODE() {
        return sEJ_SER_CODE;
    }

    /**
     * @return SEJ_SIGN_KBN 記号区分
     */
    public int getSEJ_SIGN_KBN() {
        return sEJ_SIGN_KBN;
    }

    /**
     * @return SEJ_DATA 自動仕訳データ
     */
    public String getSEJ_DATA() {
        return sEJ_DATA;
    }

    /**
     * @return SEJ_SER_DATA 連番データ
     */
    public String getSEJ_SER_DATA() {
        // May return null when the setter was never called, while the other String getters return
        // "" in that case.
        return sEJ_SER_DATA;
    }

    /**
     * @return SEJ_RIGHT_SIGN 右記号
     */
    public int getSEJ_RIGHT_SIGN() {
        return sEJ_RIGHT_SIGN;
    }

    /**
     * @return SEJ_END 終了記号
     */
    public int getSEJ_END() {
        return sEJ_END;
    }

    /**
     * @return INP_DATE 入力日付
     */
    public Date getINP_DATE() {
        return iNP_DATE;
    }

    /**
     * @return USR_ID ユーザコード
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * @return GRP_NAME グループ名称
     */
    public String getGRP_NAME() {
        return gRP_NAME;
    }

    /**
     * @param gRP_NAME
     */
    public void setGRP_NAME(String gRP_NAME) {
        this.gRP_NAME = gRP_NAME;
    }

    /**
     * @return SER_NAME 自動仕訳連番名称
     */
    public String getSER_NAME() {
        return sER_NAME;
    }

    /**
     * @param sER_NAME
     */
    public void setSER_NAME(String sER_NAME) {
        this.sER_NAME = sER_NAME;
    }

    /**
     * @return SER_KBN_FLG 自動仕訳連番区分
     */
    public String getSER_KBN_FLG() {
        // Held as a String here, while SER_TBL keeps its flag as an int compared with FLAG_OPTION
        // (1) and FLAG_MASTER (2). Matching the two needs a conversion.
        return sER_KBN_FLG;
    }

    /**
     * @param sER_KBN_FLG
     */
    public void setSER_KBN_FLG(String sER_KBN_FLG) {
        this.sER_KBN_FLG = sER_KBN_FLG;
    }

    /**
     * @return SER_COL_NAME 自動仕訳連番カラム名
     */
    public String getSER_COL_NAME() {
        return sER_COL_NAME;
    }

    /**
     * @param sER_COL_NAME
     */
    public void setSER_COL_NAME(String sER_COL_NAME) {
        this.sER_COL_NAME = sER_COL_NAME;
    }

}
