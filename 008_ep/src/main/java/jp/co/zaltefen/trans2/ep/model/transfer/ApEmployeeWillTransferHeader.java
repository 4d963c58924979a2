package jp.co.zaltefen.trans2.ep.model.transfer;

import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 社員立替払一覧伝票ヘッダー
 */
public class ApEmployeeWillTransferHeader extends LedgerSheetHeader {

    /** 受付No */
    protected String acceptNo = null;

    /** 支払日 */
    protected Date paymentDay = null;

    /**
     * 受付Noを取得
     * 
     * @return acceptNo 受付No
     */
    public String getAcceptNo() {
        // Taken from the first row of each payment date or accept number group.
        return acceptNo;
    }

    /**
     * 受付Noをセット
     * 
     * @param acceptNo 受付No
     */
    public void setAcceptNo(String acceptNo) {
        this.acceptNo = acceptNo;
    }

    /**
     * 支払日を取得
     * 
     * @return paymentDay 支払日
     */
    public Date getPaymentDay() {
        // Read with getDate from the payment date column of the group's first row.
        return paymentDay;
    }

    /**
     * 支払日をセット
     * 
     * @param paymentDay 支払日
     */
    public void setPaymentDay(Date paymentDay) {
        this.paymentDay = paymentDay;
    }
}
