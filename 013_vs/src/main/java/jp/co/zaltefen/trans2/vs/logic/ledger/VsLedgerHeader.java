/*
 * Ledger sheet header that adds a hold-class string, which starts as an empty string rather than
 * null until it is set.
 */
package jp.co.zaltefen.trans2.vs.logic.ledger;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 有価証券台帳ヘッダ
 */
public class VsLedgerHeader extends LedgerSheetHeader {
    /** 保有区分 */
    protected String holdClass = "";

    /**
     * @return 保有区分
     */
    public String getHoldClass() {
        return holdClass;
    }

    /**
     * @param holdClass 保有区分
     */
    public void setHoldClass(String holdClass) {
        this.holdClass = holdClass;
    }

}
