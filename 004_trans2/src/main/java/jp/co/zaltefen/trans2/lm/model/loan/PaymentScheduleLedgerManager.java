package jp.co.zaltefen.trans2.lm.model.loan;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 支払予定表Manager
 */
public interface PaymentScheduleLedgerManager {

    /**
     * 
     * @param param 明細検索情報
     * @return 支払予定表
     * @throws TException
     */
    public PaymentScheduleLedgerBook get(PaymentScheduleLedgerCondition param) throws TException;

    /**
     * pdf集計表取得
     * @param condition 検索条件
     * @return 帳票
     * @throws TException
     */
    byte[] getReport(PaymentScheduleLedgerCondition condition) throws TException;

    /**
     * excel集計表取得
     * @param condition 検索条件
     * @return 帳票
     * @throws TException
     */
    public byte[] getExcel(PaymentScheduleLedgerCondition condition) throws TException;
}
