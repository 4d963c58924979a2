package jp.co.zaltefen.trans2.tc.model.ledger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 台帳付加情報追加画面（TC0020）
 */
public interface LedgerOutPutManager {

    /**
     * 台帳付加情報追加画面（TC0020）Book取得
     * 
     * @param condition 条件
     * @return 台帳付加情報追加画面（TC0020） Book
     * @throws TException
     */
    public LedgerOutPutBook get(LedgerOutPutGetterCondition condition) throws TException;

    /**
     * 条件に該当するLedgerBookをExcelに変換しバイト配列で返す
     * 
     * @param condition 条件
     * @return byte[]
     * @throws TException
     */
    public byte[] getExcel(LedgerOutPutGetterCondition condition) throws TException;

}
