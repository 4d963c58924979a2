package jp.co.zaltefen.trans2.fa.model.close;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 電計締条件Bean
 */
public class FACloseCondition extends TransferBase {

    /** 会社コード */
    protected String kaiCode = null;

    /** 伝票日付 */
    protected Date denDate = null;

    /**
     * 伝票日付取得
     * 
     * @return Date
     */
    public Date getDenDate() {
        // Returns the stored reference, so changes to this Date are seen by everyone holding it.
        return denDate;
    }

    /**
     * 伝票日付設定
     * 
     * @param denDate 伝票日付
     */
    public void setDenDate(Date denDate) {
        // Keeps the caller's Date object without copying it.
        this.denDate = denDate;
    }

    /**
     * 会社コード取得
     * 
     * @return String
     */
    public String getKaiCode() {
        return kaiCode;
    }

    /**
     * 会社コード設定
     * 
     * @param kaiCode 会社コード
     */
    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }
}
