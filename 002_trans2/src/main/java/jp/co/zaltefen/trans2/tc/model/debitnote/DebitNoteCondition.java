package jp.co.zaltefen.trans2.tc.model.debitnote;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;

/**
 * 債務承認条件クラス
 */
public class DebitNoteCondition extends TransferBase {

    /** 会社コード */
    protected String kaiCode = null;

    /** 船コード */
    protected String vesselCode = null;

    /** 取引先コード */
    protected String triCode = null;

    /** 勘定科目コード */
    protected String kmkCode = null;

    /** 補助コード */
    protected String hmkCode = null;

    /** 処理日付（FROM） */
    protected Date denDateFrom;

    /** 処理日付（TO） */
    protected Date denDateTo;

    /** 未消込 */
    protected boolean miKesikomi = false;

    /** 消込済 */
    protected boolean kesikomiZumi = false;

    /** 債務照会番号 */
    protected String dnRefNo = null;

    /** TC管理マスタ */
    protected TCControl tcCtrl = null;

    /**
     * @param kaiCode 会社コードをセットします。
     */
    public void setKaiCode(String kaiCode) {
        // Codes default to null and are stored as given, with no trimming or empty-string check.
        this.kaiCode = kaiCode;
    }

    /**
     * @return 会社コード
     */
    public String getKaiCode() {
        return this.kaiCode;
    }

    /**
     * @param tcCtrl TC申請管理マスタを設定します。
     */
    public void setTcCtrl(TCControl tcCtrl) {
        // The control master is kept as the same object and stays null until set.
        this.tcCtrl = tcCtrl;
    }

    /**
     * @return TC申請管理マスタを取得します。
     */
    public TCControl getTcCtrl() {
        return tcCtrl;
    }

    /**
     * @param vesselCode 船コードをセットします。
     */
    public void setVesselCode(String vesselCode) {
        this.vesselCode = vesselCode;
    }

    /**
     * @return 船コード
     */
    public String getVesselCode() {
        return this.vesselCode;
    }

    /**
     * @return 取引先コード
     */
    public String getTriCode() {
        return triCode;
    }

    /**
     * @param triCode 取引先コード
     */
    public void setTriCode(String triCode) {
        this.triCode = triCode;
    }

    /**
     * @return 勘定科目コード
     */
    public String getKmkCode() {
        return kmkCode;
    }

    /**
     * @param kmkCode 勘定科目コード
     */
    public void setKmkCode(String kmkCode) {
        this.kmkCode = kmkCode;
    }

    /**
     * @return 補助科目コード
     */
    public String getHmkCode() {
        return hmkCode;
    }

    /**
     * @param hmkCode 補助科目コード
     */
    public void setHmkCode(String hmkCode) {
        this.hmkCode = hmkCode;
    }

    /**
     * @return 処理日付（FROM）
     */
    public Date getDenDateFrom() {
        return denDateFrom;
    }

    /**
     * @param denDateFrom 処理日付（FROM）
     */
    public void setDenDateFrom(Date denDateFrom) {
        // The Date object is kept as given, not copied, so later changes to it by the caller alter
        // this condition; nothing here checks that FROM is not after TO.
        this.denDateFrom = denDateFrom;
    }

    /**
     * @return 処理日付（TO）
     */
    public Date getDenDateTo() {
        return denDateTo;
    }

    /**
     * @param denDateTo 処理日付（TO）
     */
    public void setDenDateTo(Date denDateTo) {
        // Either bound may be left null; this class puts no limit on the range.
        this.denDateTo = denDateTo;
    }

    /**
     * @return 未消込
     */
    public boolean isMiKesikomi() {
        return miKesikomi;
    }

    /**
     * @param miKesikomi 未消込
     */
    public void setMiKesikomi(boolean miKesikomi) {
        // Independent of the 消込済 flag: both may be true or both false, and this class rejects
        // neither combination.
        this.miKesikomi = miKesikomi;
    }

    /**
     * @return 消込済
     */
    public boolean isKesikomiZumi() {
        return kesikomiZumi;
    }

    /**
     * @param kesikomiZumi 消込済
     */
    public void setKesikomiZumi(boolean kesikomiZumi) {
        this.kesikomiZumi = kesikomiZumi;
    }

    /**
     * @return 債務照会番号
     */
    public String getDnRefNo() {
        return dnRefNo;
    }

    /**
     * @param dnRefNo 債務照会番号
     */
    public void setDnRefNo(String dnRefNo) {
        this.dnRefNo = dnRefNo;
    }
}
