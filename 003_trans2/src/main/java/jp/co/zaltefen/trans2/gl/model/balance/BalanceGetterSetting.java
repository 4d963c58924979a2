/*
 * Supplies the balance work table name and a per-session temporary work table name from a
 * TransferBase bean.
 */
package jp.co.zaltefen.trans2.gl.model.balance;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 残高取得用ワークテーブル名の設定
 */
public interface BalanceGetterSetting {

	public String getBalanceWorkTableName(TransferBase bean);

	public String getTemporaryWorkTableName(TransferBase bean, String sessionID);

}
