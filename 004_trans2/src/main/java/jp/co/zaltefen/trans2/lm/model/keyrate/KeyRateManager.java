package jp.co.zaltefen.trans2.lm.model.keyrate;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * –Œ×‚”Œ‹àŒÀ—˜—¦ƒ}ƒX[ƒ^ƒCƒ“ƒ^[ƒtƒF[ƒX
 */
public interface KeyRateManager {

    /**
     * “Áè‰ïĞ‚É•R‚­—˜—¦Ží•Êˆê——
     * 
     * @param companyCode ‰ïĞƒR[ƒh
     * @return –Œ×‚”Œ‹àŒÀ—˜—¦ƒ}ƒX[ƒ^ƒŠƒXƒg
     * @throws TException
     */
    public List<KeyRate> get(String companyCode) throws TException;

}
