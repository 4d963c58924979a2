package jp.co.zaltefen.trans2.pc.model.ledger.tb;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 部門試算表作成Manager
 */
public interface PcTrialBalanceManager {

    /**
     * 部門試算表イメージ取得
     * 
     * @param condition
     * @return 部門試算表イメージ
     * @throws TException
     */
    public PcTrialBalanceBook get(PcTrialBalanceGetterCondition condition) throws TException;

    /**
     * 帳簿テンプレートによる帳票
     * 
     * @param condition
     * @return 帳票
     * @throws TException
     */
    public byte[] getReport(PcTrialBalanceGetterCondition condition) throws TException;

    /**
     * 帳簿テンプレートによるエクセル
     * 
     * @param condition
     * @return エクセル
     * @throws TException
     */
    public byte[] getExcel(PcTrialBalanceGetterCondition condition) throws TException;
}
