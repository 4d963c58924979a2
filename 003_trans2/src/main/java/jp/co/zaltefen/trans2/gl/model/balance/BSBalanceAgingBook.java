/*
 * Ledger book for BS balance aging results that carries the BSBalanceAgingCondition behind them,
 * so readers see the settings with the data.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;

/**
 * BS残高エージング Book
 */
public class BSBalanceAgingBook extends LedgerBook {

  /** 条件 */
  protected BSBalanceAgingCondition condition = null;

  /**
   * @return condition
   */
  public BSBalanceAgingCondition getCondition() {
    return condition;
  }

  /**
   * @param condition セットする condition
   */
  public void setCondition(BSBalanceAgingCondition condition) {
    this.condition = condition;
  }

}
