package jp.co.zaltefen.trans2.ap.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 買掛年齢表に関するDAO
 */
public interface APBalanceAgingDao {

    /**
     * 対象会社の買掛年齢表を取得する
     * 
     * @param condition
     * @return 買掛年齢表
     * @throws TException
     */
    public APBalanceAgingBook get(APBalanceAgingCondition condition) throws TException;

}
