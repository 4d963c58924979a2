package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * BS残高エージングDAO
 */
public interface BSBalanceAgingDao {

  /**
   * 取得
   * @param condition
   * @return 結果データ
   * @throws TException
   */
  public BSBalanceAgingBook get(BSBalanceAgingCondition condition) throws TException;

}
