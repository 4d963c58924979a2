package jp.co.zaltefen.trans2.gl.model.taxLedger;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 消費税仕訳帳 出力情報取得
 */
public interface TaxAccountLedgerGetter {

    /**
     * 消費税仕訳帳 出力データ取得
     * 
     * @param condition 取得条件
     * @return 消費税仕訳帳
     * @throws TException
     */
    public TaxAccountLedgerBook get(TaxAccountLedgerGetterCondition condition) throws TException;

}
