package jp.co.zaltefen.trans2.ap.model.foreign;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 「外貨送金依頼書」伝票データクラス
 */
public class AbroadRemittanceReqHeader extends LedgerSheetHeader {

    /** タイトル */
    protected String title = "";

    /** 受付番号 */
    protected String acceptanceNo = "";

    /** 振込銀行コード */
    protected String drawingBankCode = "";

    /** 銀行名 */
    protected String drawingBankName = "";

    /** 振込支店コード */
    protected String drawingBranchCode = "";

    /** 支店名 */
    protected String drawingBranchName = "";


    /**
     * @return title
     */
    public String getTitle() {
        // getHeader fills this with the word for code C10739 rather than a fixed string.
        return title;
    }

    /**
     * @param title 設定する title
     */
    public void setTitle(String title) {
        // getHeader passes bean values to these setters without avoidNull, so unlike most detail
        // fields, header fields may end up null.
        this.title = title;
    }

    /**
     * @return acceptanceNo
     */
    public String getAcceptanceNo() {
        return acceptanceNo;
    }

    /**
     * @param acceptanceNo 設定する acceptanceNo
     */
    public void setAcceptanceNo(String acceptanceNo) {
        this.acceptanceNo = acceptanceNo;
    }

    /**
     * @return drawingBankCode
     */
    public String getDrawingBankCode() {
        return drawingBankCode;
    }

    /**
     * @param drawingBankCode 設定する drawingBankCode
     */
    public void setDrawingBankCode(String drawingBankCode) {
        this.drawingBankCode = drawingBankCode;
    }

    /**
     * @return drawingBankName
     */
    public String getDrawingBankName() {
        return drawingBankName;
    }

    /**
     * @param drawingBankName 設定する drawingBankName
     */
    public void setDrawingBankName(String drawingBankName) {
        this.drawingBankName = drawingBankName;
    }

    /**
     * @return drawingBranchCode
     */
    public String getDrawingBranchCode() {
        // Comes from the same bean value as the detail's replacedMoneyWithdrawingBranchCode, so
        // the two match for a header and detail built from one request.
        return drawingBranchCode;
    }

    /**
     * @param drawingBranchCode 設定する drawingBranchCode
     */
    public void setDrawingBranchCode(String drawingBranchCode) {
        this.drawingBranchCode = drawingBranchCode;
    }

    /**
     * @return drawingBranchName
     */
    public String getDrawingBranchName() {
        return drawingBranchName;
    }

    /**
     * @param drawingBranchName 設定する drawingBranchName
     */
    public void setDrawingBranchName(String drawingBranchName) {
        this.drawingBranchName = drawingBranchName;
    }

}
