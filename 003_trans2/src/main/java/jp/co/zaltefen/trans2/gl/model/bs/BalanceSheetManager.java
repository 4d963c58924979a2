/*
 * Contract for fetching a balance sheet book and rendering it as report or spreadsheet bytes.
 */
package jp.co.zaltefen.trans2.gl.model.bs;

import jp.co.zaltefen.trans.common.except.TException;

public interface BalanceSheetManager {

    public BalanceSheetBook get(BalanceSheetGetterCondition condition) throws TException;

    public byte[] getReport(BalanceSheetGetterCondition condition) throws TException;

    public byte[] getExcel(BalanceSheetGetterCondition condition) throws TException;
}
