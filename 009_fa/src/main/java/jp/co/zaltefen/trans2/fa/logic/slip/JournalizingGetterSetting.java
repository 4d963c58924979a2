package jp.co.zaltefen.trans2.fa.logic.slip;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 検索条件に応じたテンポラリテーブル名を返すためのインターフェース
 */
public interface JournalizingGetterSetting {

	/**
	 * テンポラリテーブル名を取得する
	 * 
	 * @param wk
	 * @param tableName
	 * @return テンポラリテーブル名
	 */
	public String getTemporaryWorkTableName(TransferBase wk, String tableName);
}
