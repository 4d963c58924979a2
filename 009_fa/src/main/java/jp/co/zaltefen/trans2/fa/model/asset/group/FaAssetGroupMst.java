/*
 * Carries one row of the FA_ASSET_GRP_MST table between the DAO, the manager and the Excel export
 * as a plain set of fields with getters and setters and no logic of its own. Company code and
 * group code identify a row, since the manager looks records up by these two. Every field starts
 * as null until set.
 */
package jp.co.zaltefen.trans2.fa.model.asset.group;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Each getter returns the field as stored and each setter stores its argument unchanged, so the
 * bean does no validation or defaulting.
 */
public class FaAssetGroupMst extends TransferBase {

    /** テーブル文字列 */
    public static final String TABLE = "FA_ASSET_GRP_MST";

    /**
     * Company code; together with the group code it forms the key used by the manager's
     * single-record lookup and by its choice between insert and update.
     */
    protected String kAI_CODE        = null;
    protected String aSSET_GRP_CODE  = null;
    protected String aSSET_GRP_NAME  = null;
    protected String aSSET_GRP_NAME_S = null;
    protected String aSSET_GRP_NAME_K = null;
    /**
     * Set by the manager to the current date only when the entry call inserts a new row.
     */
    protected java.util.Date iNP_DATE        = null;
    /**
     * Set by the manager to the current date only when the entry call updates an existing row.
     */
    protected java.util.Date uPD_DATE        = null;
    /**
     * The manager's entry method leaves program and user ids as the caller set them.
     */
    protected String pRG_ID          = null;
    protected String uSR_ID          = null;
    /**
     * Start and end dates are held as given; nothing in this class checks that the start falls
     * before the end.
     */
    protected java.util.Date sTR_DATE        = null;
    protected java.util.Date eND_DATE        = null;

    /**
     * @return aSSET_GRP_CODE
     */
    public String getASSET_GRP_CODE() {
        return aSSET_GRP_CODE;
    }

    /**
     * @param asset_grp_code アセットグループコード
     */
    public void setASSET_GRP_CODE(String asset_grp_code) {
        aSSET_GRP_CODE = asset_grp_code;
    }

    /**
     * @return aSSET_GRP_NAME_K
     */
    public String getASSET_GRP_NAME_K() {
        return aSSET_GRP_NAME_K;
    }

    /**
     * @param asset_grp_name_k asset_grp_name_k
     */
    public void setASSET_GRP_NAME_K(String asset_grp_name_k) {
        aSSET_GRP_NAME_K = asset_grp_name_k;
    }

    /**
     * @return aSSET_GRP_NAME_S
     */
    public String getASSET_GRP_NAME_S() {
        return aSSET_GRP_NAME_S;
    }

    /**
     * @param asset_grp_name_s asset_grp_name_s
     */
    public void setASSET_GRP_NAME_S(String asset_grp_name_s) {
        aSSET_GRP_NAME_S = asset_grp_name_s;
    }

    /**
     * @return kAI_CODE
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * @param kai_code 会社コード
     */
    public void setKAI_CODE(String kai_code) {
        kAI_CODE = kai_code;
    }

    /**
     * @return sTR_DATE
     */
    public java.util.Date getSTR_DATE() {
        return sTR_DATE;
    }

    /**
     * @param str_date str_date
     */
    public void setSTR_DATE(java.util.Date str_date) {
        sTR_DATE = str_date;
    }

    /**
     * @return eND_DATE
     */
    public java.util.Date getEND_DATE() {
        return eND_DATE;
    }

    /**
     * @param end_date end_date
     */
    public void setEND_DATE(java.util.Date end_date) {
        eND_DATE = end_date;
    }

    /**
     * @return aSSET_GRP_NAME
     */
    public String getASSET_GRP_NAME() {
        return aSSET_GRP_NAME;
    }

    /**
     * @param asset_grp_name asset_grp_name
     */
    public void setASSET_GRP_NAME(String asset_grp_name) {
        aSSET_GRP_NAME = asset_grp_name;
    }

    /**
     * @return iNP_DATE iNP_DATE
     */
    public java.util.Date getINP_DATE() {
        return iNP_DATE;
    }

    /**
     * @param inp_date inp_date
     */
    public void setINP_DATE(java.util.Date inp_date) {
        iNP_DATE = inp_date;
    }

    /**
     * @return pRG_ID
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * @param prg_id prg_id
     */
    public void setPRG_ID(String prg_id) {
        pRG_ID = prg_id;
    }

    /**
     * @return uPD_DATE
     */
    public java.util.Date getUPD_DATE() {
        return uPD_DATE;
    }

    /**
     * @param upd_date upd_date
     */
    public void setUPD_DATE(java.util.Date upd_date) {
        uPD_DATE = upd_date;
    }

    /**
     * @return 更新ユーザID upd_user
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * @param usr_id 更新ユーザID upd_user
     */
    public void setUSR_ID(String usr_id) {
        uSR_ID = usr_id;
    }

}
