package jp.co.zaltefen.trans2.tj.model.balance;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 連結貸借対照表取得処理
 */
public interface BalanceSheetGetter {

    /**
     * 連結貸借対照表取得
     * 
     * @param condition 検索条件
     * @return List BalanceSheet
     * @throws TException
     */
    public List<BalanceSheet> get(BalanceSheetGetterCondition condition) throws TException;

}
