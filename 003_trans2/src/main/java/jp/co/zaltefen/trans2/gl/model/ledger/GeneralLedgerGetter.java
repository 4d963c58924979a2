package jp.co.zaltefen.trans2.gl.model.ledger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 総勘定元帳取得
 */
public interface GeneralLedgerGetter {

    /**
     * 総勘定元帳を取得する．
     * 
     * @param condition 条件
     * @return 総勘定元帳
     * @throws TException
     */
    public GeneralLedgerBook get(GeneralLedgerGetterCondition condition) throws TException;
}
