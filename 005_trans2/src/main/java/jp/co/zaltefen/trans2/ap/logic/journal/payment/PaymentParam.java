package jp.co.zaltefen.trans2.ap.logic.journal.payment;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * パラメータ
 */
public class PaymentParam extends TransferBase {

    /** 戻り値:成功 */
    public static final int SUCCESS = 0;

    /** 戻り値:失敗 */
    public static final int FAILURE = 1;

    /** トランス用　NULL */
    public static final int VALUE_NULL = 1;

    /** トランス用 NULL以外 */
    public static final int VALUE_NOT_NULL = 2;

    /** 会社コード */
    protected String kaiCode;

    /** プログラムID */
    protected String prgCode;

    /** 請求書番号 */
    protected String ukeNo;

    /** ユーザコード */
    protected String usrCode;

    /** 部門コード (実際は部門グループコード) */
    protected String deptCode;

    /** 銀行 */
    protected int fbDateDiv = 0;

    /** GS銀行 */
    protected int gsFbDateDiv = 0;

    /** GS銀行の場合の動き先 */
    protected int autDateDiv = 0;

    /* 支払ｉｄ */
    protected String likeSihaID;

    /* 社員コード */
    protected String empCode;

    /* 基軸通貨 */
    protected String baseCurCode;

    /* 品目コード */
    protected String hohCode;

    /* 口座コード */
    protected String cbkCode;

    /* 支払日 */
    protected String sihaDate;

    /* 支払種別 */
    protected String sihaKbn;

    /* 支払時状態区分 */
    protected String updateKbn;

    /* 支払状態 */
    protected String paymentStatus;

    /* TRI取引先コード（修正前） */
    protected String triCode;

    /**
     * @return 言語コード
     */
    public String getLangCode() {
        return langCode;
    }

    /**
     * @param langCode 設定する 言語コード
     */
    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    /* 言語コード */
    protected String langCode;

    /**
     * @return 基軸通貨
     */
    public String getBaseCurCode() {
        return baseCurCode;
    }

    /**
     * @param baseCurCode 設定する 基軸通貨
     */
    public void setBaseCurCode(String baseCurCode) {
        this.baseCurCode = baseCurCode;
    }

    /**
     * @return 部門コード (実際は部門グループコード)
     */
    public String getDeptCode() {
        return deptCode;
    }

    /**
     * @param deptCode 設定する 部門コード (実際は部門グループコード)
     */
    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    /**
     * @return 会社コード
     */
    public String getKaiCode() {
        return kaiCode;
    }

    /**
     * @param kaiCode 設定する 会社コード
     */
    public void setKaiCode(String kaiCode) {
        // Used together with ukeNo to find the AP_CTL row when locking.
        this.kaiCode = kaiCode;
    }

    /**
     * @return プログラムID
     */
    public String getPrgCode() {
        return prgCode;
    }

    /**
     * @param prgCode 設定する プログラムID
     */
    public void setPrgCode(String prgCode) {
        this.prgCode = prgCode;
    }

    /**
     * @return 請求書番号
     */
    public String getUkeNo() {
        return ukeNo;
    }

    /**
     * @param ukeNo 設定する 請求書番号
     */
    public void setUkeNo(String ukeNo) {
        // lockHaita passes this value to new BigDecimal, so it must hold a plain numeric string.
        // Null or non-numeric text fails there before any lookup.
        this.ukeNo = ukeNo;
    }

    /**
     * @return ユーザコード
     */
    public String getUsrCode() {
        return usrCode;
    }

    /**
     * @param usrCode 設定する ユーザコード
     */
    public void setUsrCode(String usrCode) {
        this.usrCode = usrCode;
    }

    /**
     * @return GS銀行の場合の動き先
     */
    public int getAutDateDiv() {
        return autDateDiv;
    }

    /**
     * @param autDateDiv 設定する GS銀行の場合の動き先
     */
    public void setAutDateDiv(int autDateDiv) {
        this.autDateDiv = autDateDiv;
    }

    /**
     * @return 銀行
     */
    public int getFbDateDiv() {
        // The three int date flags default to 0 and can never be null, so an unset value cannot be
        // told apart from an explicit 0.
        return fbDateDiv;
    }

    /**
     * @param dateDiv 設定する 銀行
     */
    public void setFbDateDiv(int dateDiv) {
        this.fbDateDiv = dateDiv;
    }

    /**
     * @return GS銀行
     */
    public int getGsFbDateDiv() {
        return gsFbDateDiv;
    }

    /**
     * @param gsFbDateDiv 設定する GS銀行
     */
    public void setGsFbDateDiv(int gsFbDateDiv) {
        this.gsFbDateDiv = gsFbDateDiv;
    }

    /**
     * @param likeSihaID
     */
    public void setLikeSihaID(String likeSihaID) {
        // Stores the value as given; the "%" is added only when the value is read.
        this.likeSihaID = likeSihaID;
    }

    /**
     * @return 支払ID(Like検索用)
     */
    public String getLikeSihaID() {
        // "%"付加
        if (!Util.isNullOrEmpty(likeSihaID)) {
            // Appends a trailing wildcard for a prefix match, e.g. "A01" gives "A01%". The suffix
            // is added on every read, so passing the getter's result back into setLikeSihaID gives
            // "A01%%".
            return likeSihaID + "%";
        } else {
            // Null and "" are returned unchanged, so no bare "%" pattern that would match every ID
            // is ever produced.
            return likeSihaID;
        }
    }

    /**
     * @return empCode
     */
    public String getEmpCode() {
        return empCode;
    }

    /**
     * @param empCode セットする empCode
     */
    public void setEmpCode(String empCode) {
        this.empCode = empCode;
    }

    /**
     * @return cbkCode
     */
    public String getCbkCode() {
        return cbkCode;
    }

    /**
     * @param cbkCode セットする cbkCode
     */
    public void setCbkCode(String cbkCode) {
        this.cbkCode = cbkCode;
    }

    /**
     * @return hohCode
     */
    public String getHohCode() {
        return hohCode;
    }

    /**
     * @param hohCode セットする hohCode
     */
    public void setHohCode(String hohCode) {
        this.hohCode = hohCode;
    }

    /**
     * @return sihaDate
     */
    public String getSihaDate() {
        return sihaDate;
    }

    /**
     * @param sihaDate セットする sihaDate
     */
    public void setSihaDate(String sihaDate) {
        this.sihaDate = sihaDate;
    }

    /**
     * @return sihaKbn
     */
    public String getSihaKbn() {
        return sihaKbn;
    }

    /**
     * @param sihaKbn セットする sihaKbn
     */
    public void setSihaKbn(String sihaKbn) {
        this.sihaKbn = sihaKbn;
    }

    /**
     * @return beginDate
     */
    public String getBeginDate() {
        // beginDate and endDate are kept as strings exactly as given. No format check or ordering
        // between them is applied here.
        return beginDate;
    }

    /**
     * @param beginDate セットする beginDate
     */
    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    /**
     * @return endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * @param endDate セットする endDate
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /** 支払時 始年月日 */
    protected String beginDate;

    /** 支払時 終了年月日 */
    protected String endDate;

    /**
     * @return paymentStatus
     */
    public String getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * @param paymentStatus セットする paymentStatus
     */
    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * @return triCode
     */
    public String getTriCode() {
        return triCode;
    }

    /**
     * @param triCode セットする triCode
     */
    public void setTriCode(String triCode) {
        this.triCode = triCode;
    }

    /**
     * @return updateKbn
     */
    public String getUpdateKbn() {
        return updateKbn;
    }

    /**
     * @param updateKbn セットする updateKbn
     */
    public void setUpdateKbn(String updateKbn) {
        this.updateKbn = updateKbn;
    }

}
