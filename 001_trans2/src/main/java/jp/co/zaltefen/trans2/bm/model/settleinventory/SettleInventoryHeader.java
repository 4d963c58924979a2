/*
 * Ledger sheet header bean that adds the entry date, held as a YYYYMMDD string.
 */
package jp.co.zaltefen.trans2.bm.model.settleinventory;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 重油決済書ヘッダービーン
 */
public class SettleInventoryHeader extends LedgerSheetHeader {

    /** 入力日付(YYYYMMDD) */
    protected String keyDenDate;

    /**
     * @return 入力日付(YYYYMMDD)
     */
    public String getDenDate() {
        // The field keyDenDate is exposed as the property denDate, so property access by that name
        // reads and writes this field.
        return keyDenDate;
    }

    /**
     * @param keyDenDate 入力日付(YYYYMMDD)
     */
    public void setDenDate(String keyDenDate) {
        this.keyDenDate = keyDenDate;
    }

}
