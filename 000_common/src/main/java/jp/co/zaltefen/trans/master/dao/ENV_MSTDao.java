package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.ENV_MST;

/**
 * ENV_MST Dao
 */
public interface ENV_MSTDao {

	/** Beanクラス */
	Class BEAN = ENV_MST.class;

	/** getENV_MSTByKaicode の引数 */
	String getENV_MSTByKaicode_ARGS = "kaiCode";
	/** getENV_MSTByKaicode の条件 */
	String getENV_MSTByKaicode_QUERY = "KAI_CODE = ?";

	/**
	 * getENV_MSTByKaicode
	 * 
	 * @param kaiCode
	 * @return the row, null when none
	 */
	ENV_MST getENV_MSTByKaicode(String kaiCode);
}
