package jp.co.zaltefen.trans2.ar.model.deposit;

import java.util.Date;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.model.payment.BankAccount;

/**
 * 消込結果のヘッダー部分をMapする ＜br＞
 */
public class ErasingResultHeader extends LedgerSheetHeader {

    /** 受付番号 */
    protected String acceptNo = null;

    /** 自社口座情報 */
    protected BankAccount bankAccount = null;

    /** 受付日 */
    protected Date takeInDate = null;

    /**
     * @return takeInDate
     */
    public Date getTakeInDate() {
        // All three fields start as null. getHeader fills them from the first row of each accept
        // number and bank account group.
        return takeInDate;
    }

    /**
     * @param takeInDate 設定する takeInDate
     */
    public void setTakeInDate(Date takeInDate) {
        this.takeInDate = takeInDate;
    }

    /**
     * @return bankAccount
     */
    public BankAccount getBankAccount() {
        return bankAccount;
    }

    /**
     * @param bankAccount 設定する bankAccount
     */
    public void setBankAccount(BankAccount bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * @return acceptNo
     */
    public String getAcceptNo() {
        // The accept number and bank account code together decide where a new header starts in the
        // report.
        return acceptNo;
    }

    /**
     * @param acceptNo 設定する acceptNo
     */
    public void setAcceptNo(String acceptNo) {
        this.acceptNo = acceptNo;
    }
}
