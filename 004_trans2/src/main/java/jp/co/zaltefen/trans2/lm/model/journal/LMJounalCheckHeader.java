/*
 * Report header for one group of the journal check list. It adds to the inherited check-list
 * header a slip detail line and a subtitle string, which callers set and read through plain
 * accessors.
 */
package jp.co.zaltefen.trans2.lm.model.journal;

import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListHeader;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * LMŒ»‹à‘€ì“`•[ˆê——i{“XŒû(–¼–)¨—X‰z‹àŒ©—‚—pj
 */
public class LMJounalCheckHeader extends JournalizingCheckListHeader {

    /** •\E–¾×s */
    protected SWK_DTL slipDetail = null;

    /** ƒTƒuƒ^ƒCƒgƒ‹ */
    protected String subTitle;

    /**
     * @return slipDetail
     */
    public SWK_DTL getSlipDetail() {
        return slipDetail;
    }

    /**
     * @param slipDetail slipDetail ‚ğİ’è‚·‚é
     */
    public void setSlipDetail(SWK_DTL slipDetail) {
        // Stores a reference to the given line, not a copy, so later changes to that SWK_DTL show
        // here.
        this.slipDetail = slipDetail;
    }

    /**
     * @return subTitle
     */
    public String getSubTitle() {
        return subTitle;
    }

    /**
     * @param subTitle subTitle ‚ğİ’è‚·‚é
     */
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

}
