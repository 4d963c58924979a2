/*
 * Carries one payment control record as a transfer object: a company code and acceptance number, a
 * business ID, several processing dates, and two detail lists. Two derived getters read only the
 * first external payment detail, to return a kana name and an account number, and return an empty
 * string when that list is empty.
 */
package jp.co.zaltefen.trans2.ap.model.payment;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.ap.define.PaymentBusinessID;

/**
 * 決済管理
 */
public class PaymentControl extends TransferBase {

    /** 会社コード */
    protected String companyCode;

    /** 受付番号 */
    protected String acceptNo;

    /** 業務ID */
    protected PaymentBusinessID businessID;

    /** 支払日 */
    protected Date paymentDate;

    /** 振替日 */
    protected Date transferDate;

    /** FB処理日 */
    protected Date fbDate;

    /** FB処理日（ＧＳ用） */
    protected Date gsFbDate;

    /** 仕訳起票日 */
    protected Date journalIssuerDate;

    /** 貿易外送金明細 */
    protected List<ExternalPaymentDetail> externalPaymentDetails;

    /** 決済明細 */
    protected List<PaymentDetail> paymentDetails;

    /**
     * @return 会社コード
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode 会社コード
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    /**
     * @return 受付番号
     */
    public String getAcceptNo() {
        return acceptNo;
    }

    /**
     * @param acceptNo 受付番号
     */
    public void setAcceptNo(String acceptNo) {
        this.acceptNo = acceptNo;
    }

    /**
     * @return 業務ID
     */
    public PaymentBusinessID getBusinessID() {
        return businessID;
    }

    /**
     * @param paymentBusinessID 業務ID
     */
    public void setBusinessID(PaymentBusinessID paymentBusinessID) {
        // The parameter name differs from the field; the value is stored as given.
        this.businessID = paymentBusinessID;
    }

    /**
     * @return 支払日
     */
    public Date getPaymentDate() {
        return paymentDate;
    }

    /**
     * @param paymentDateNow 支払日
     */
    public void setPaymentDate(Date paymentDateNow) {
        this.paymentDate = paymentDateNow;
    }

    /**
     * @return 振替日
     */
    public Date getTransferDate() {
        return transferDate;
    }

    /**
     * @param transferDate 振替日
     */
    public void setTransferDate(Date transferDate) {
        this.transferDate = transferDate;
    }

    /**
     * @return FB処理日
     */
    public Date getFbDate() {
        return fbDate;
    }

    /**
     * @param fbProcessDate FB処理日
     */
    public void setFbDate(Date fbProcessDate) {
        // FB processing date and its GS variant are independent fields, each set through its own
        // setter.
        this.fbDate = fbProcessDate;
    }

    /**
     * @return FB処理日（ＧＳ用）
     */
    public Date getGsFbDate() {
        return gsFbDate;
    }

    /**
     * @param gsFbDate FB処理日（ＧＳ用）
     */
    public void setGsFbDate(Date gsFbDate) {
        this.gsFbDate = gsFbDate;
    }

    /**
     * @param date 日付
     */
    public void setJournalIssuerDate(Date date) {
        // The journal date is stored without any link to the payment, transfer or FB dates.
        this.journalIssuerDate = date;
    }

    /**
     * @return 日付
     */
    public Date getJournalIssuerDate() {
        return journalIssuerDate;
    }

    /**
     * @return 貿易外送金明細
     */
    public List<ExternalPaymentDetail> getExternalPaymentDetails() {
        return externalPaymentDetails;
    }

    /**
     * @param details 貿易外送金明細
     */
    public void setExternalPaymentDetails(List<ExternalPaymentDetail> details) {
        // Stores the caller's list reference without copying. Later changes to that list are
        // visible to getDrawBankKanaName and getDrawBankAccountCode.
        this.externalPaymentDetails = details;
    }

    /**
     * @return 決済明細
     */
    public List<PaymentDetail> getPaymentDetails() {
        return paymentDetails;
    }

    /**
     * @param paymentDetails 決済明細
     */
    public void setPaymentDetails(List<PaymentDetail> paymentDetails) {
        // Also stored by reference. Neither derived getter below reads this list.
        this.paymentDetails = paymentDetails;
    }

    /**
     * 振込依頼書用カナ名称（ＣＢＫ用）
     * 
     * @return 先頭の貿易外送金明細のカナ名称。明細が無い場合は空文字
     */
    public String getDrawBankKanaName() {
        // The list must be set before this call. The field starts out null, and calling isEmpty on
        // null throws NullPointerException; only an empty list yields "".
        if (externalPaymentDetails.isEmpty()) {
            return "";
        }
        // Only element 0 is consulted. With details [A, B] the result is A's paymentBankMemo,
        // which is null if A's memo was never set.
        return externalPaymentDetails.get(0).getPaymentBankMemo(); // 職員カナ名
    }

    /**
     * 振込依頼書口座番号（ＣＢＫ用）
     * 
     * @return 先頭の貿易外送金明細の口座番号。明細が無い場合は空文字
     */
    public String getDrawBankAccountCode() {
        // Has the same precondition as getDrawBankKanaName: the list must be non-null, and an
        // empty list returns "".
        if (externalPaymentDetails.isEmpty()) {
            return "";
        }
        // Returns the first detail's drawBankAccountNumber, the same value that detail exposes
        // through getCBK_YKN_NO.
        return externalPaymentDetails.get(0).getDrawBankAccountNumber();
    }

}
