package jp.co.zaltefen.trans2.tj.model.balance;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 自己資本変動計算書取得
 */
public interface ChangesInNetAssetsStatementGetter {

    /**
     * 自己資本変動計算書取得
     * 
     * @param condition 検索条件
     * @return List ChangesInNetAssetsStatement
     * @throws TException
     */
    public List<ChangesInNetAssetsStatement> get(ChangesInNetAssetsStatementGetterCondition condition)
            throws TException;
}
