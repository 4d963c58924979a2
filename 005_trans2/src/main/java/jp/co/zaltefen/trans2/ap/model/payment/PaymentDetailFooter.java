/*
 * Footer section of the payment data report, holding one save text that starts as an empty string,
 * not null.
 */
package jp.co.zaltefen.trans2.ap.model.payment;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetFooter;

/**
 * 支払データ帳票 フッター部クラス
 */
public class PaymentDetailFooter extends LedgerSheetFooter {

    /** 保存 */
    protected String save = "";

    /**
     * @return save
     */
    public String getSave() {
        return save;
    }

    /**
     * @param save 保存
     */
    public void setSave(String save) {
        this.save = save;
    }
}
