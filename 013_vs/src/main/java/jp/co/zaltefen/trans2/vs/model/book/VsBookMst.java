package jp.co.zaltefen.trans2.vs.model.book;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.vs.difine.AccountLinkDivision;

/**
 * VSシステム帳簿マスタ
 */
public class VsBookMst extends TransferBase {

    /** 会社コード */
    protected String KAI_CODE;

    /** 帳簿番号 */
    protected int BOOK_NO;

    /** 帳簿名 */
    protected String BOOK_NAME;

    /** 帳簿仕訳連携 */
    protected AccountLinkDivision ACC_LINK_KBN;

    /**
     * @return ACC_LINK_KBN
     */
    public AccountLinkDivision getACC_LINK_KBN() {
        return ACC_LINK_KBN;
    }

    /**
     * @param ACC_LINK_KBN セットする ACC_LINK_KBN
     */
    public void setACC_LINK_KBN(AccountLinkDivision ACC_LINK_KBN) {
        this.ACC_LINK_KBN = ACC_LINK_KBN;
    }

    /**
     * @return BOOK_NAME
     */
    public String getBOOK_NAME() {
        return BOOK_NAME;
    }

    /**
     * @param BOOK_NAME セットする BOOK_NAME
     */
    public void setBOOK_NAME(String BOOK_NAME) {
        this.BOOK_NAME = BOOK_NAME;
    }

    /**
     * @return BOOK_NO
     */
    public int getBOOK_NO() {
        // BOOK_NO is a primitive int, so an unset book number reads as 0, not null. The field
        // names mirror the VS_BOOK_MST columns read by VsBookMstManagerImpl.
        return BOOK_NO;
    }

    /**
     * @param BOOK_NO セットする BOOK_NO
     */
    public void setBOOK_NO(int BOOK_NO) {
        this.BOOK_NO = BOOK_NO;
    }

    /**
     * @return KAI_CODE
     */
    public String getKAI_CODE() {
        return KAI_CODE;
    }

    /**
     * @param KAI_CODE セットする KAI_CODE
     */
    public void setKAI_CODE(String KAI_CODE) {
        this.KAI_CODE = KAI_CODE;
    }
}
