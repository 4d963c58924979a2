/*
 * Adds a slip date key, kept as a String, to the ledger sheet header.
 */
package jp.co.zaltefen.trans2.bm.model.stockexchanging;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 担当別在庫集計表パラメータbean
 */
public class StockExchangingHeader extends LedgerSheetHeader {

	/** 伝票日付（キー用） */
	protected String keyDenDate;
	
    /**
     * @return denDate
     */
    public String getDenDate() {
        // The accessors say denDate but read and write keyDenDate.
        return keyDenDate;
    }

    /**
     * @param denDate
     */
    public void setDenDate(String denDate) {
        this.keyDenDate = denDate;
    }
}
