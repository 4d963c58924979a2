/*
 * Loads BS balance aging data through the BSBalanceAgingDao component and renders it as a PDF
 * report or Excel workbook in the user's language; both renderers call get first.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.excel.BSBalanceAgingExcel;
import jp.co.zaltefen.trans2.gl.report.BSBalanceAgingLayout;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * BS残高エージング Manager
 */
public class BSBalanceAgingManagerImpl extends TModel implements BSBalanceAgingManager {

  /**
   * Returns whatever the DAO returns, including null or an empty book, without checks.
   */
  @Override
  public BSBalanceAgingBook get(BSBalanceAgingCondition condition) throws TException {

    BSBalanceAgingDao dao = (BSBalanceAgingDao) getComponent(BSBalanceAgingDao.class);

    BSBalanceAgingBook book = dao.get(condition);

    return book;
  }

  @Override
  public byte[] getReport(BSBalanceAgingCondition condition) throws TException {

    BSBalanceAgingBook book = get(condition);

    // A null or empty book returns null, so callers must handle a missing document; getExcel
    // applies the same check.
    if (book == null || book.isEmpty()) {
      return null;
    }

    BSBalanceAgingLayout layout = new BSBalanceAgingLayout(getUser().getLanguage());

    return layout.getReport(book);
  }

  @Override
  public byte[] getExcel(BSBalanceAgingCondition condition) throws TException {

    BSBalanceAgingBook book = get(condition);

    if (book == null || book.isEmpty()) {
      return null;
    }

    BSBalanceAgingExcel layout = new BSBalanceAgingExcel(getUser().getLanguage());

    return layout.getExcel(book);
  }

}
