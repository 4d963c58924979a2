package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Work table names of the balance getters: one process serves one request at a time, so the
 * balance work table is T_BALANCE_WORK and a temporary table is the table named by the caller.
 */
public class BalanceGetterSettingImpl implements BalanceGetterSetting {

	public String getBalanceWorkTableName(TransferBase bean) {
		return "T_BALANCE_WORK";
	}

	public String getTemporaryWorkTableName(TransferBase bean, String sessionID) {
		return sessionID;
	}
}
