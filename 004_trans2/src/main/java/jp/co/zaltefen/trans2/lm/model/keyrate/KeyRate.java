package jp.co.zaltefen.trans2.lm.model.keyrate;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * –Œ×‚”Œ‹àŒÀ—˜—¦ƒ}ƒX[ƒ^
 */
public class KeyRate extends TransferBase {

    /** ƒVƒXƒeƒ€‰ïĞƒR[ƒh */
    protected String companyCode;

    /** –Œ×‚”Œ‹àŒÀ—˜—¦Ší•Ê */
    protected int lmKeyRateKbn;

    /** –Œ×‚”Œ‹àŒÀ—˜—¦–¼ */
    protected String lmKeyRateName;

    /**
     * @return KAI_CODE
     */
    public String getCompanyCode() {
        return companyCode;
    }

    /**
     * @param companyCode Œp¿ÒƒR[ƒh KAI_CODE ‚É“üê‚·‚é
     */
    public void setCompanyCode(String companyCode) {
        // KeyRateManagerImpl fills this from the KAI_CODE column.
        this.companyCode = companyCode;
    }

    /**
     * @return lmKeyRateKbn
     */
    public int getLmKeyRateKbn() {
        // KeyRateManagerImpl.get returns rates in ascending order of this value, which is read
        // from LM_KEY_RATE_KBN.
        return lmKeyRateKbn;
    }

    /**
     * @param lmKeyRateKbn lmKeyRateKbn ‚ğİ’è‚·‚é
     */
    public void setLmKeyRateKbn(int lmKeyRateKbn) {
        this.lmKeyRateKbn = lmKeyRateKbn;
    }

    /**
     * @return lmKeyRateName
     */
    public String getLmKeyRateName() {
        return lmKeyRateName;
    }

    /**
     * @param lmKeyRateName lmKeyRateName ‚ğİ’è‚·‚é
     */
    public void setLmKeyRateName(String lmKeyRateName) {
        this.lmKeyRateName = lmKeyRateName;
    }

}
