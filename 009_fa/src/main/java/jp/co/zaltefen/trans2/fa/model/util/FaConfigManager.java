package jp.co.zaltefen.trans2.fa.model.util;

/**
 * 固定資産の設定値(fa.properties)からの設定値を取得するためのinterface
 */
public interface FaConfigManager {

	/**
	 * 固定資産の設定値(fa.properties)に従った設定値を保持しているFaConfigを返す
	 * @return FaConfig
	 */
	public FaConfig getFaConfig();
}
