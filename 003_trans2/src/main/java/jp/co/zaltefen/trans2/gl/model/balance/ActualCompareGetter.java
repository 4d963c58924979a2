package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 実績比較Interface
 */
public interface ActualCompareGetter {

  /**
   * 実績比較データを取得します。
   * @param condition  条件クラス
   * @return BalanceCompareBook
   * @throws TException
   */
  public BalanceCompareBook get(BalanceCompareGetterCondition condition) throws TException;
}
