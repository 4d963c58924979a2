package jp.co.zaltefen.trans2.pc.model.balance;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * PC繰越データ Managerクラス
 */
public interface BalanceManager {

    /**
     * 指定条件の繰越データリスト(ワークシート用)を取得する
     * 
     * @param condition 条件
     * @return pcBalanceList
     * @throws TException
     */
    public List<Balance> get(BalanceSearchCondition condition) throws TException;
}
