package jp.co.zaltefen.trans2.fa.model.asset.kind;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 資産種類帳簿情報
 */
public class FaAssetKindBookMst extends TransferBase {

    /** テーブル名 */
    public static final String TABLE = "FA_ASSKIND_BOOK_MST";

    /** 会社コード */
    protected String KAI_CODE;

    /** 資産種別コード */
    protected String ASSETKIND_CODE;

    /** 帳簿番号 */
    protected int BOOK_NO;

    /** 帳簿名称 */
    protected String BOOK_NAME;

    /** 償却計算方法 */
    protected int DEPR_METHOD;

    /** 使用区分 */
    protected int USE_KBN = 1;

    /** 登録日時 */
    protected Date INP_DATE;

    /** 更新日時 */
    protected Date UPD_DATE;

    /** 更新プログラム */
    protected String PRG_ID;

    /** 更新者 */
    protected String USR_ID;

    /** 状況使用区分 */
    protected int JOKYO_USE_KBN = 1;

    /** 圧縮記帳額使用区分 */
    protected int ASSYUKU_USE_KBN = 1;

    /** 減損計上額使用区分 */
    protected int GENSON_USE_KBN = 1;

    /**
     * 会社コードを取得します。
     *
     * @return 会社コード
     */
    public String getKAI_CODE() {
        return KAI_CODE;
    }

    /**
     * 会社コードを設定します。
     *
     * @param kai_code 会社コード
     */
    public void setKAI_CODE(String kai_code) {
        KAI_CODE = kai_code;
    }

    /**
     * 帳簿番号を取得します。
     *
     * @return 帳簿番号
     */
    public int getBOOK_NO() {
        return BOOK_NO;
    }

    /**
     * 帳簿番号を設定します。
     *
     * @param book_no 帳簿番号
     */
    public void setBOOK_NO(int book_no) {
        BOOK_NO = book_no;
    }

    /**
     * 資産種別コードを取得します。
     *
     * @return 資産種別コード
     */
    public String getASSETKIND_CODE() {
        return ASSETKIND_CODE;
    }

    /**
     * 資産種別コードを設定します。
     *
     * @param assetkind_code 資産種別コード
     */
    public void setASSETKIND_CODE(String assetkind_code) {
        ASSETKIND_CODE = assetkind_code;
    }

    /**
     * 償却計算方法を取得します。
     *
     * @return 償却計算方法
     */
    public int getDEPR_METHOD() {
        return DEPR_METHOD;
    }

    /**
     * 償却計算方法を設定します。
     *
     * @param depr_method 償却計算方法
     */
    public void setDEPR_METHOD(int depr_method) {
        DEPR_METHOD = depr_method;
    }

    /**
     * 登録日時を取得します。
     *
     * @return 登録日時
     */
    public Date getINP_DATE() {
        return INP_DATE;
    }

    /**
     * 登録日時を設定します。
     *
     * @param inp_date 登録日時
     */
    public void setINP_DATE(Date inp_date) {
        INP_DATE = inp_date;
    }

    /**
     * 更新プログラムを取得します。
     *
     * @return 更新プログラム
     */
    public String getPRG_ID() {
        return PRG_ID;
    }

    /**
     * 更新プログラムを設定します。
     *
     * @param prg_id 更新プログラム
     */
    public void setPRG_ID(String prg_id) {
        PRG_ID = prg_id;
    }

    /**
     * 更新日時を取得します。
     *
     * @return 更新日時
     */
    public Date getUPD_DATE() {
        return UPD_DATE;
    }

    /**
     * 更新日時を設定します。
     *
     * @param upd_date 更新日時
     */
    public void setUPD_DATE(Date upd_date) {
        UPD_DATE = upd_date;
    }

    /**
     * 更新者を取得します。
     *
     * @return 更新者
     */
    public String getUSR_ID() {
        return USR_ID;
    }

    /**
     * 更新者を設定します。
     *
     * @param usr_id 更新者
     */
    public void setUSR_ID(String usr_id) {
        USR_ID = usr_id;
    }

    /**
     * 帳簿名称を取得します。
     *
     * @return 帳簿名称
     */
    public String getBOOK_NAME() {
        return BOOK_NAME;
    }

    /**
     * 帳簿名称を設定します。
     *
     * @param book_name 帳簿名称
     */
    public void setBOOK_NAME(String book_name) {
        BOOK_NAME = book_name;
    }

    /**
     * 使用区分を取得します。
     *
     * @return 使用区分
     */
    public int getUSE_KBN() {
        return USE_KBN;
    }

    /**
     * 使用区分を取得します。
     *
     * @return 使用区分
     */
    public boolean isUse() {
        // Only the value 1 counts as in use. 0, and any other number stored through setUSE_KBN,
        // reads as false.
        if (1 == USE_KBN) {
            return true;
        }
        return false;
    }

    /**
     * 使用区分を設定します。
     *
     * @param use_kbn 使用区分
     */
    public void setUSE_KBN(int use_kbn) {
        USE_KBN = use_kbn;
    }

    /**
     * 使用区分<br>
     * booleanで設定し、「true=1 false=0」として設定される
     *
     * @param use_kbn booleanによる使用区分設定
     */
    public void setUse(boolean use_kbn) {
        // This setter writes only 1 or 0, while setUSE_KBN stores any int unchecked.
        if (use_kbn) {
            USE_KBN = 1;
        } else {
            USE_KBN = 0;
        }
    }

    /**
     * 圧縮記帳使用区分を返します。
     *
     * @return 圧縮記帳使用区分
     */
    public int getASSYUKU_USE_KBN() {
        return ASSYUKU_USE_KBN;
    }

    /**
     * 圧縮記帳使用区分を設定します。
     *
     * @param assyuku_use_kbn 圧縮記帳使用区分
     */
    public void setASSYUKU_USE_KBN(int assyuku_use_kbn) {
        ASSYUKU_USE_KBN = assyuku_use_kbn;
    }

    /**
     * 圧縮記帳使用区分を返します。
     *
     * @return 圧縮記帳使用区分
     */
    public boolean isAssyukuUse() {
        // Same rule as isUse: only 1 reads as true.
        if (1 == ASSYUKU_USE_KBN) {
            return true;
        }
        return false;
    }

    /**
     * 圧縮記帳使用区分を設定します。
     *
     * @param use_kbn 圧縮記帳使用区分
     */
    public void setAssyukuUse(boolean use_kbn) {
        // Writes only 1 or 0; a new instance already holds 1, so compression entries start out
        // enabled.
        if (use_kbn) {
            ASSYUKU_USE_KBN = 1;
        } else {
            ASSYUKU_USE_KBN = 0;
        }
    }

    /**
     * 状況使用区分を返します。
     *
     * @return 状況使用区分
     */
    public int getJOKYO_USE_KBN() {
        return JOKYO_USE_KBN;
    }

    /**
     * 状況使用区分を設定します。
     *
     * @param jokyo_use_kbn 状況使用区分
     */
    public void setJOKYO_USE_KBN(int jokyo_use_kbn) {
        JOKYO_USE_KBN = jokyo_use_kbn;
    }

    /**
     * 状況使用区分を返します。
     *
     * @return 状況使用区分
     */
    public boolean isJokyoUse() {
        // Only 1 reads as true. New instances default to 1, so status use is on until it is
        // cleared.
        if (1 == JOKYO_USE_KBN) {
            return true;
        }
        return false;
    }

    /**
     * 状況使用区分を設定します。
     *
     * @param use_kbn 状況使用区分
     */
    public void setJokyoUse(boolean use_kbn) {
        // Writes only 1 or 0, keeping the field within the values the boolean getter understands.
        if (use_kbn) {
            JOKYO_USE_KBN = 1;
        } else {
            JOKYO_USE_KBN = 0;
        }
    }

    /**
     * 減損計上使用区分を返します。
     *
     * @return 減損計上使用区分
     */
    public int getGENSON_USE_KBN() {
        return GENSON_USE_KBN;
    }

    /**
     * 減損計上使用区分を設定します。
     *
     * @param gennson_use_kbn 減損計上使用区分
     */
    public void setGENSON_USE_KBN(int gennson_use_kbn) {
        GENSON_USE_KBN = gennson_use_kbn;
    }

    /**
     * 減損計上使用区分を返します。
     *
     * @return 減損計上使用区分
     */
    public boolean isGensonUse() {
        // Only 1 reads as true; the int setter can store other values, which read as false.
        if (1 == GENSON_USE_KBN) {
            return true;
        }
        return false;
    }

    /**
     * 減損計上使用区分を設定します。
     *
     * @param use_kbn 減損計上使用区分
     */
    public void setGensonUse(boolean use_kbn) {
        // Writes only 1 or 0. A new instance already starts at 1, so impairment use is on by
        // default.
        if (use_kbn) {
            GENSON_USE_KBN = 1;
        } else {
            GENSON_USE_KBN = 0;
        }
    }

}
