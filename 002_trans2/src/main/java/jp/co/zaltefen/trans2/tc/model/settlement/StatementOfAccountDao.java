package jp.co.zaltefen.trans2.tc.model.settlement;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Builds the statement books from one StatementOfAccountCondition.
 */
public interface StatementOfAccountDao {

    /**
     * ステートメント帳票を取得する
     *
     * @param condition
     * @return List of StatementOfAccountBook
     * @throws TException
     */
    List<StatementOfAccountBook> get(StatementOfAccountCondition condition) throws TException;
}
