/*
 * Holds one bank-transfer request form as a ledger book. It keeps the extraction condition it was
 * built from, so whatever renders the headers and details added by the getter can read that
 * condition back.
 */
package jp.co.zaltefen.trans2.ep.model.banktransfer;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * 依頼票のBook
 */
public class EpBankTransferWrittenRequestBook extends LedgerBook {

    /** 抽出条件 */
    protected EpBankTransferWrittenRequestGetterCondition condition = null;
    
    /**
     * Constructor
     */
    public EpBankTransferWrittenRequestBook() {
        setTitle("C11824");
    }

    /**
     * @return condition 戻す condition
     */
    public EpBankTransferWrittenRequestGetterCondition getCondition() {
        return condition;
    }

    /**
     * @param condition セット condition
     */
    public void setCondition(EpBankTransferWrittenRequestGetterCondition condition) {
        this.condition = condition;
    }
}
