package jp.co.zaltefen.trans2.pc.model.ledger.ss;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 剰余金計算書
 */
public interface PcStatementOfSurplusGetter {

    /**
     * 剰余金計算書取得
     * 
     * @param condition 条件
     * @return 剰余金計算書Book
     * @throws TException
     */
    public PcStatementOfSurplusBook get(PcStatementOfSurplusGetterCondition condition) throws TException;

}
