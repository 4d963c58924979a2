/*
 * An application exception for the stock summary that passes a message id and its parameters to
 * TException and can also carry a slip header for error display.
 */
package jp.co.zaltefen.trans2.bm.model.stockexchanging;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;

/**
 * 担当別在庫集計クラス例外
 */
public class StockExchangingException extends TException {

    /** エラー表示用ヘッダ */
    protected SWK_HDR header = null;

    /**
     * @param messageId
     * @param params
     */
    public StockExchangingException(String messageId, Object... params) {
        super(messageId, params);
    }

    /**
     * @return header
     */
    public SWK_HDR getHeader() {
        // Null unless setHeader was called.
        return header;
    }

    /**
     * @param header
     */
    public void setHeader(SWK_HDR header) {
        this.header = header;
    }
}
