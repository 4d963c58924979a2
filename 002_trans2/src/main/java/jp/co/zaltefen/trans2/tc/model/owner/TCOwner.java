package jp.co.zaltefen.trans2.tc.model.owner;

import java.sql.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 船主
 */
public class TCOwner extends TransferBase {

    /** 会社コード */
    protected String KAI_CODE = null;

    /** 船主コード */
    protected String OWNER_CODE = null;

    /** 船主会社コード */
    protected String OWNER_KAI_CODE = null;

    /** 船主取引先コード */
    protected String OWNER_TRI_CODE = null;

    /** 有効開始日 */
    protected Date STR_DATE = null;

    /** 有効終了日 */
    protected Date END_DATE = null;

    /**  データ作成日時 */
    protected Date INP_DATE = null;

	/**  データ更新日時 */
    protected Date UPD_DATE = null;

    /** プログラムID */
    protected String PRG_ID = null;

    /** ユーザーID */
    protected String USR_ID = null;

    /**
     * @return KAI_CODE
     */
    public String getKAI_CODE() {
        return KAI_CODE;
    }

    /**
     * @param KAI_CODE セットする KAI_CODE
     */
    public void setKAI_CODE(String KAI_CODE) {
        // Every field starts null and every setter stores its argument as given, including null,
        // so any getter can return null until the owner is filled in.
        this.KAI_CODE = KAI_CODE;
    }

    /**
     * @return OWNER_CODE
     */
    public String getOWNER_CODE() {
        return OWNER_CODE;
    }

    /**
     * @param OWNER_CODE セットする OWNER_CODE
     */
    public void setOWNER_CODE(String OWNER_CODE) {
        this.OWNER_CODE = OWNER_CODE;
    }

    /**
     * @return OWNER_KAI_CODE
     */
    public String getOWNER_KAI_CODE() {
        return OWNER_KAI_CODE;
    }

    /**
     * @param OWNER_KAI_CODE セットする OWNER_KAI_CODE
     */
    public void setOWNER_KAI_CODE(String OWNER_KAI_CODE) {
        this.OWNER_KAI_CODE = OWNER_KAI_CODE;
    }

    /**
     * @return OWNER_TRI_CODE
     */
    public String getOWNER_TRI_CODE() {
        return OWNER_TRI_CODE;
    }

    /**
     * @param OWNER_TRI_CODE セットする OWNER_TRI_CODE
     */
    public void setOWNER_TRI_CODE(String OWNER_TRI_CODE) {
        this.OWNER_TRI_CODE = OWNER_TRI_CODE;
    }

    /**
     * @return STR_DATE
     */
    public Date getSTR_DATE() {
        // This returns the stored java.sql.Date itself, and Date is mutable, so calling setTime on
        // the result changes this owner's start date.
        return STR_DATE;
    }

    /**
     * @param STR_DATE セットする STR_DATE
     */
    public void setSTR_DATE(Date STR_DATE) {
        // Nothing here ties STR_DATE to END_DATE, so a start after the end, or a null on either
        // side, is stored unchanged.
        this.STR_DATE = STR_DATE;
    }

    /**
     * @return END_DATE
     */
    public Date getEND_DATE() {
        return END_DATE;
    }

    /**
     * @param END_DATE セットする END_DATE
     */
    public void setEND_DATE(Date END_DATE) {
        this.END_DATE = END_DATE;
    }

    /**
     * @return INP_DATE
     */
    public Date getINP_DATE() {
        return INP_DATE;
    }

    /**
     * @param INP_DATE セットする INP_DATE
     */
    public void setINP_DATE(Date INP_DATE) {
        this.INP_DATE = INP_DATE;
    }

    /**
     * @return UPD_DATE
     */
    public Date getUPD_DATE() {
        // INP_DATE and UPD_DATE are separate fields: setting one never updates the other, and
        // nothing in this class stamps either of them automatically.
        return UPD_DATE;
    }

    /**
     * @param UPD_DATE セットする UPD_DATE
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
     * @param PRG_ID セットする PRG_ID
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
     * @param USR_ID セットする USR_ID
     */
    public void setUSR_ID(String USR_ID) {
        this.USR_ID = USR_ID;
    }

}
