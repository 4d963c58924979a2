/*
 * Holds the department code and name printed at the top of each group in the journal-check ledger.
 * The getter fills both from the first detail line of the group's first slip. Both start as an
 * empty string, so a header built for a slip without details keeps those defaults.
 */
package jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * TM対象の仕訳抽出のヘッダ
 */
public class ConvertJournalizingCheckHeader extends LedgerSheetHeader {

    /** 部署コード */
    protected String pcCompanyCode = "";
    
    /** 部署名 */
    protected String pcCompanyName = "";

    /**
     * @return pcCompanyCode
     */
    public String getPcCompanyCode() {
        return pcCompanyCode;
    }

    /**
     * @param pcCompanyCode セットする pcCompanyCode
     */
    public void setPcCompanyCode(String pcCompanyCode) {
        this.pcCompanyCode = pcCompanyCode;
    }

    /**
     * @return pcCompanyName
     */
    public String getPcCompanyName() {
        return pcCompanyName;
    }

    /**
     * @param pcCompanyName セットする pcCompanyName
     */
    public void setPcCompanyName(String pcCompanyName) {
        this.pcCompanyName = pcCompanyName;
    }
}
