package jp.co.zaltefen.trans2.tj.model.balance;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.tj.model.build.ItemizedStatementBuildCondition;

/**
 * 連結項目別損益計算書取得
 */
public interface ItemizedStatementGetter {

    /**
     * 連結項目別損益計算書取得
     * 
     * @param condition 検索条件
     * @return list 連結項目別損益計算書のリスト
     * @throws TException
     */
    public List<ItemizedStatement> get(ItemizedStatementBuildCondition condition) throws TException;
}
