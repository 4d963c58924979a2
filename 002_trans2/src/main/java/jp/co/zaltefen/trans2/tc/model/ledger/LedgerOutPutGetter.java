package jp.co.zaltefen.trans2.tc.model.ledger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 台帳付加情報追加画面（TC0020）Getter
 */
public interface LedgerOutPutGetter {

    /**
     * 台帳付加情報追加（出力）画面（TC0020）
     * @param condition 条件オブジェクト
     * 
     * @return 台帳付加情報追加（出力）画面（TC0020）のSlipBook
     * @throws TException
     */
    public LedgerOutPutBook get(LedgerOutPutGetterCondition condition) throws TException;

}
