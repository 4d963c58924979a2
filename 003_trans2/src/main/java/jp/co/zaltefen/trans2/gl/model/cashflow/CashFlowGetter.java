package jp.co.zaltefen.trans2.gl.model.cashflow;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 資金計画情報取得・設定のためのインターフェース
 */
public interface CashFlowGetter {

    /**
     * 資金収支管理表データの取得
     * 
     * @param param
     * @return 資金収支管理表
     * @throws TException
     */
    public CashFlowAccountsBook getCashFlowAccounts(CashFlowGetterCondition param) throws TException;

    /**
     * 資金計画表データの取得
     * 
     * @param param
     * @return 資金計画表
     * @throws TException
     */
    public CashFlowLedgerBook getCashFlow(CashFlowGetterCondition param) throws TException;

    /**
     * 残高取得
     * 
     * @param param
     * @param incomeOccurType 収支区分
     * @throws TException
     */
    public void setCashFlow(CashFlowGetterCondition param, String incomeOccurType) throws TException;

    /**
     * 発生データの取得
     * 
     * @param param
     * @return 発生データ
     * @throws TException
     */
    public List<OccurDetail> getOccur(CashFlowGetterCondition param) throws TException;

    /**
     * 科目別残高の取得
     * 
     * @param param
     * @return 資金分析表のデータ
     * @throws TException 
     */
    public CashFlowAccountsBook getBalanceByItem(CashFlowGetterCondition param) throws TException;

    /**
     * 増減金額の取得
     * 
     * @param occurList 取得規定データ
     * @param param
     * @throws TException 
     */
    public void setCashFlowItem(List<OccurDetail> occurList, CashFlowGetterCondition param) throws TException;

}
