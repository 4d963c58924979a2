package jp.co.zaltefen.trans2.ep.model.unsettled.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 未清算残高一覧表DAOクラス
 */
public interface UnsettledBalanceDao {

    /**
     * 未清算残高一覧表のデータを取得する．
     * 
     * @param condition 取得条件
     * @return 未清算残高一覧表
     * @throws TException
     */
    UnsettledBalanceSlipBook getData(UnsettledBalanceSearchCondition condition) throws TException;
    
}
