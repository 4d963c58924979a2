package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * BS残高エージング Manager Interface
 */
public interface BSBalanceAgingManager {

  /**
   * レポート出力
   * @param condition
   * @return データ
   * @throws TException
   */
  public byte[] getReport(BSBalanceAgingCondition condition) throws TException;

  /**
   * Excel出力
   * @param condition
   * @return データ
   * @throws TException
   */
  public byte[] getExcel(BSBalanceAgingCondition condition) throws TException;

  /**
   * 取得
   * @param condition
   * @return データ
   * @throws TException
   */
  public BSBalanceAgingBook get(BSBalanceAgingCondition condition) throws TException;

}
