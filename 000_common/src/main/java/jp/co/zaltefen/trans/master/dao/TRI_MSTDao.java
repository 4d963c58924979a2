package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.TRI_MST;

/**
 * TRI_MST Dao
 */
public interface TRI_MSTDao {

	/** Beanクラス */
	Class BEAN = TRI_MST.class;

	/** getTRI_MSTByKaicodeTricode の引数 */
	String getTRI_MSTByKaicodeTricode_ARGS = "kaiCode, triCode";
	/** getTRI_MSTByKaicodeTricode の条件 */
	String getTRI_MSTByKaicodeTricode_QUERY = "KAI_CODE = ? AND TRI_CODE = ?";

	/**
	 * getTRI_MSTByKaicodeTricode
	 * 
	 * @param kaiCode
	 * @param triCode
	 * @return the row, null when none
	 */
	TRI_MST getTRI_MSTByKaicodeTricode(String kaiCode, String triCode);

	/** conditionTokuiSearch の引数 */
	String conditionTokuiSearch_ARGS = "kaiCode, triCode";
	/** conditionTokuiSearch の条件 */
	String conditionTokuiSearch_QUERY = "KAI_CODE = ? AND TRI_CODE = ? AND TOKUI_KBN = 1";

	/**
	 * conditionTokuiSearch
	 * 
	 * @param kaiCode
	 * @param triCode
	 * @return the row, null when none
	 */
	TRI_MST conditionTokuiSearch(String kaiCode, String triCode);

	/** conditionSiireSearch の引数 */
	String conditionSiireSearch_ARGS = "kaiCode, triCode";
	/** conditionSiireSearch の条件 */
	String conditionSiireSearch_QUERY = "KAI_CODE = ? AND TRI_CODE = ? AND SIIRE_KBN = 1";

	/**
	 * conditionSiireSearch
	 * 
	 * @param kaiCode
	 * @param triCode
	 * @return the row, null when none
	 */
	TRI_MST conditionSiireSearch(String kaiCode, String triCode);

	/** conditionToOrSiiSearch の引数 */
	String conditionToOrSiiSearch_ARGS = "kaiCode, triCode";
	/** conditionToOrSiiSearch の条件 */
	String conditionToOrSiiSearch_QUERY = "KAI_CODE = ? AND TRI_CODE = ? AND (TOKUI_KBN = 1 OR SIIRE_KBN = 1)";

	/**
	 * conditionToOrSiiSearch
	 * 
	 * @param kaiCode
	 * @param triCode
	 * @return the row, null when none
	 */
	TRI_MST conditionToOrSiiSearch(String kaiCode, String triCode);
}
