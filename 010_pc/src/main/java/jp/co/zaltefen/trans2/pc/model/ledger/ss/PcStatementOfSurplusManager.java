package jp.co.zaltefen.trans2.pc.model.ledger.ss;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 剰余金計算書マネージャ
 */
public interface PcStatementOfSurplusManager {

    /**
     * 剰余金計算書取得
     * 
     * @param condition 条件
     * @return 剰余金計算書Book
     * @throws TException
     */
    public PcStatementOfSurplusBook get(PcStatementOfSurplusGetterCondition condition) throws TException;

    /**
     * 剰余金計算書帳票取得
     * 
     * @param condition 剰余金計算書条件
     * @return 剰余金計算書帳票byte配列
     * @throws TException
     */
    public byte[] getReport(PcStatementOfSurplusGetterCondition condition) throws TException;

    /**
     * 剰余金計算書Excel
     * 
     * @param condition 剰余金計算書条件
     * @return 剰余金計算書 Excel
     * @throws TException
     */
    public byte[] getExcel(PcStatementOfSurplusGetterCondition condition) throws TException;
}
