/*
 * Check-list book whose setSubTitle writes one subtitle into the header of every sheet it holds.
 */
package jp.co.zaltefen.trans2.lm.model.journal;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListBook;

/**
 * LMŒ»‹à‘€ì“`•[ˆê——pBook
 */
public class LMJournalCheckBook extends JournalizingCheckListBook {

    /**
     * ’ŠoğŒ‚ğƒZƒbƒg
     * 
     * @param subTitle
     */
    public void setSubTitle(String subTitle) {
        // Every sheet header must be an LMJounalCheckHeader, or this cast throws
        // ClassCastException.
        for (LedgerSheet s : sheet) {
            ((LMJounalCheckHeader) s.getHeader()).setSubTitle(subTitle);
        }
    }
}
