/*
 * Contract for fetching a management item balance book and rendering it as report bytes or
 * spreadsheet bytes.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.except.TException;

public interface ManagementItemBalanceManager {

    public ManagementItemBalanceBook get(ManagementItemBalanceGetterCondition condition) throws TException;

    public byte[] getReport(ManagementItemBalanceGetterCondition condition) throws TException;

    public byte[] getExcel(ManagementItemBalanceGetterCondition condition) throws TException;
}
