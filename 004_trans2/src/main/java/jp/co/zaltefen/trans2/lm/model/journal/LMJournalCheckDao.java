package jp.co.zaltefen.trans2.lm.model.journal;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Œ»‹à‘€ì“`•[ˆê——
 */
public interface LMJournalCheckDao {

    /**
     * ƒŠƒXƒg‚É“`•[‚ğ•\¦’PˆÊ‚Å•ªŠ„
     * 
     * @param slips
     * @return BOOK
     * @throws TException
     */
    public LMJournalCheckBook get(List<Slip> slips) throws TException;

}
