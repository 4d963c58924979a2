package jp.co.zaltefen.trans2.fa.model.management;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 管理分類3マスタ情報Bean
 */
public class FaKnr3Mst extends TransferBase {

    /** Serial Version UID */
    protected static final long serialVersionUID = -8666141103748623252L;

    /** 会社コード */
    protected String KAI_CODE = null;

    /** 管理分類コード */
    protected String KNR_CODE_3 = null;

    /** 管理分類コード名(正式名称) */
    protected String KNR_NAME_3 = null;

    /** 管理分類コード名(略称) */
    protected String KNR_NAME_S_3 = null;

    /** 管理分類コード名(カナ) */
    protected String KNR_NAME_K_3 = null;

    /** 登録日付 */
    protected Date INP_DATE = null;;

    /** 更新日付 */
    protected Date UPD_DATE = null;

    /** プログラム名 */
    protected String PRG_ID = null;

    /** ログインユーザコード */
    protected String USR_ID = null;

    /** 開始日 */
    protected Date STR_DATE = null;

    /** 終了日 */
    protected Date END_DATE = null;

    /**
     * 終了日を返す。
     * 
     * @return 終了日
     */
    public Date getEND_DATE() {
        // The stored Date object is returned directly, so caller changes show in this bean.
        return END_DATE;
    }

    /**
     * 終了日をセットする。
     * 
     * @param END_DATE 終了日
     */
    public void setEND_DATE(Date END_DATE) {
        // Keeps the caller's Date object, not a copy.
        this.END_DATE = END_DATE;
    }

    /**
     * 登録日付を返す。
     * 
     * @return 登録日付
     */
    public Date getINP_DATE() {
        return INP_DATE;
    }

    /**
     * 登録日付をセットする。
     * 
     * @param INP_DATE 登録日付
     */
    public void setINP_DATE(Date INP_DATE) {
        // On insert, entryFaKnr3Info overwrites this with the current date.
        this.INP_DATE = INP_DATE;
    }

    /**
     * 会社コードを返す。
     * 
     * @return 会社コード
     */
    public String getKAI_CODE() {
        // With KNR_CODE_3 this is the key entryFaKnr3Info uses to pick insert or update.
        return KAI_CODE;
    }

    /**
     * 会社コードをセットする。
     * 
     * @param KAI_CODE 会社コード
     */
    public void setKAI_CODE(String KAI_CODE) {
        this.KAI_CODE = KAI_CODE;
    }

    /**
     * プログラム名を返す。
     * 
     * @return プログラム名
     */
    public String getPRG_ID() {
        return PRG_ID;
    }

    /**
     * プログラム名をセットする。
     * 
     * @param PRG_ID プログラム名
     */
    public void setPRG_ID(String PRG_ID) {
        this.PRG_ID = PRG_ID;
    }

    /**
     * 開始日を返す。
     * 
     * @return 開始日
     */
    public Date getSTR_DATE() {
        // The stored Date object is returned directly, not a copy.
        return STR_DATE;
    }

    /**
     * 開始日をセットする。
     * 
     * @param STR_DATE 開始日
     */
    public void setSTR_DATE(Date STR_DATE) {
        this.STR_DATE = STR_DATE;
    }

    /**
     * 更新日付を返す。
     * 
     * @return 更新日付
     */
    public Date getUPD_DATE() {
        return UPD_DATE;
    }

    /**
     * 更新日付をセットする。
     * 
     * @param UPD_DATE 更新日付
     */
    public void setUPD_DATE(Date UPD_DATE) {
        // On update, entryFaKnr3Info overwrites this with the current date.
        this.UPD_DATE = UPD_DATE;
    }

    /**
     * ログインユーザコードを返す。
     * 
     * @return ログインユーザコード
     */
    public String getUSR_ID() {
        return USR_ID;
    }

    /**
     * ログインユーザコードをセットする。
     * 
     * @param USR_ID ログインユーザコード
     */
    public void setUSR_ID(String USR_ID) {
        this.USR_ID = USR_ID;
    }

    /**
     * 管理分類コードを返します。
     * 
     * @return 管理分類コード
     */
    public String getKNR_CODE_3() {
        // Used as both bounds of the single-record range lookup. Null leaves both bounds null.
        return KNR_CODE_3;
    }

    /**
     * 管理分類コードをセットします。
     * 
     * @param knr_code_3 管理分類コード
     */
    public void setKNR_CODE_3(String knr_code_3) {
        KNR_CODE_3 = knr_code_3;
    }

    /**
     * 管理分類名(正式名称)を返します。
     * 
     * @return 管理分類名(正式名称)
     */
    public String getKNR_NAME_3() {
        return KNR_NAME_3;
    }

    /**
     * 管理分類名(正式名称)をセットします。
     * 
     * @param knr_name_3 管理分類名(正式名称)
     */
    public void setKNR_NAME_3(String knr_name_3) {
        KNR_NAME_3 = knr_name_3;
    }

    /**
     * 管理分類名(カナ)を返します。
     * 
     * @return 管理分類名(カナ)
     */
    public String getKNR_NAME_K_3() {
        return KNR_NAME_K_3;
    }

    /**
     * 管理分類名(カナ)をセットします。
     * 
     * @param knr_name_k_3 管理分類名(カナ)
     */
    public void setKNR_NAME_K_3(String knr_name_k_3) {
        KNR_NAME_K_3 = knr_name_k_3;
    }

    /**
     * 管理分類名(略称)を返します。
     * 
     * @return 管理分類名(略称)
     */
    public String getKNR_NAME_S_3() {
        return KNR_NAME_S_3;
    }

    /**
     * 管理分類名(略称)をセットします。
     * 
     * @param knr_name_s_3 管理分類名(略称)
     */
    public void setKNR_NAME_S_3(String knr_name_s_3) {
        KNR_NAME_S_3 = knr_name_s_3;
    }

}
