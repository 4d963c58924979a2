package jp.co.zaltefen.trans2.fa.model.city;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 市町村マスターEntity
 */
public class FaCityMst extends TransferBase {

    /** TABLE */
    public static final String TABLE = "FA_CITY_MST";

    /** 市町村コード */
    protected String cITY_CODE = null;

    /** 市町村名称 */
    protected String cITY_NAME = null;

    /** 市町村名称カナ */
    protected String cITY_NAME_K = null;

    /** 画面4.登録日 */
    protected Date INP_DATE = null;

    /** 画面5.更新日 */
    protected Date UPD_DATE = null;

    /** 画面6.プログラムID */
    protected String PRG_ID = null;

    /** 画面7.更新者ユーザID */
    protected String USR_ID = null;

    /** 開始日 */
    protected Date sTR_DATE = null;

    /** 終了日 */
    protected Date eND_DATE = null;

    /**
     * @return cITY_CODE
     */
    public String getCITY_CODE() {
        // CITY_CODE is the key that entryFaCityInfo uses to choose between insert and update.
        return cITY_CODE;
    }

    /**
     * @param city_code セットする cITY_CODE
     */
    public void setCITY_CODE(String city_code) {
        // Property names keep the upper-case column form, for example CITY_CODE, while each field
        // name starts with a lower-case letter.
        cITY_CODE = city_code;
    }

    /**
     * @return cITY_NAME
     */
    public String getCITY_NAME() {
        return cITY_NAME;
    }

    /**
     * @param city_name セットする cITY_NAME
     */
    public void setCITY_NAME(String city_name) {
        cITY_NAME = city_name;
    }

    /**
     * @return cITY_NAME_K
     */
    public String getCITY_NAME_K() {
        return cITY_NAME_K;
    }

    /**
     * @param city_name_k セットする cITY_NAME_K
     */
    public void setCITY_NAME_K(String city_name_k) {
        cITY_NAME_K = city_name_k;
    }

    /**
     * @return iNP_DATE
     */
    public Date getINP_DATE() {
        return INP_DATE;
    }

    /**
     * @param inp_date セットする iNP_DATE
     */
    public void setINP_DATE(Date inp_date) {
        // The manager sets this from the current date only when the row is first inserted.
        INP_DATE = inp_date;
    }

    /**
     * @return uPD_DATE
     */
    public Date getUPD_DATE() {
        return UPD_DATE;
    }

    /**
     * @param upd_date セットする uPD_DATE
     */
    public void setUPD_DATE(Date upd_date) {
        // The manager sets this from the current date only when an existing row is updated.
        UPD_DATE = upd_date;
    }

    /**
     * @return pRG_ID
     */
    public String getPRG_ID() {
        return PRG_ID;
    }

    /**
     * @param prg_id セットする pRG_ID
     */
    public void setPRG_ID(String prg_id) {
        PRG_ID = prg_id;
    }

    /**
     * @return uSR_ID
     */
    public String getUSR_ID() {
        return USR_ID;
    }

    /**
     * @param usr_id セットする uSR_ID
     */
    public void setUSR_ID(String usr_id) {
        USR_ID = usr_id;
    }

    /**
     * @return sTR_DATE
     */
    public Date getSTR_DATE() {
        // Start and end dates are stored as given. The Date object is shared with the caller, not
        // copied.
        return sTR_DATE;
    }

    /**
     * @param str_date セットする sTR_DATE
     */
    public void setSTR_DATE(Date str_date) {
        sTR_DATE = str_date;
    }

    /**
     * @return eND_DATE
     */
    public Date getEND_DATE() {
        return eND_DATE;
    }

    /**
     * @param end_date セットする eND_DATE
     */
    public void setEND_DATE(Date end_date) {
        eND_DATE = end_date;
    }

}
