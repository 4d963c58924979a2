package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.BMN_MST;

/**
 * BMN_MST Dao
 */
public interface BMN_MSTDao {

	/** Beanクラス */
	Class BEAN = BMN_MST.class;

	/** getBMN_MSTByKaicodeDepcode の引数 */
	String getBMN_MSTByKaicodeDepcode_ARGS = "kaiCode, depCode";
	/** getBMN_MSTByKaicodeDepcode の条件 */
	String getBMN_MSTByKaicodeDepcode_QUERY = "KAI_CODE = ? AND DEP_CODE = ?";

	/**
	 * getBMN_MSTByKaicodeDepcode
	 * 
	 * @param kaiCode
	 * @param depCode
	 * @return the row, null when none
	 */
	BMN_MST getBMN_MSTByKaicodeDepcode(String kaiCode, String depCode);

	/** getBmnMstDataByKaiCodeDepCode の引数 */
	String getBmnMstDataByKaiCodeDepCode_ARGS = "kaiCode, depCode";
	/** getBmnMstDataByKaiCodeDepCode の条件 */
	String getBmnMstDataByKaiCodeDepCode_QUERY = "KAI_CODE = ? AND DEP_CODE = ?";

	/**
	 * getBmnMstDataByKaiCodeDepCode
	 * 
	 * @param kaiCode
	 * @param depCode
	 * @return the row, null when none
	 */
	BMN_MST getBmnMstDataByKaiCodeDepCode(String kaiCode, String depCode);
}
