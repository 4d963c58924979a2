package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;

/**
 * AP_CBK_MST Dao
 */
public interface AP_CBK_MSTDao {

	/** Beanクラス */
	Class BEAN = AP_CBK_MST.class;

	/** getAP_CBK_MSTByKaicodecbkcbkcode の引数 */
	String getAP_CBK_MSTByKaicodecbkcbkcode_ARGS = "kaiCode, cbkCode";
	/** getAP_CBK_MSTByKaicodecbkcbkcode の条件 */
	String getAP_CBK_MSTByKaicodecbkcbkcode_QUERY = "KAI_CODE = ? AND CBK_CBK_CODE = ?";

	/**
	 * getAP_CBK_MSTByKaicodecbkcbkcode
	 * 
	 * @param kaiCode
	 * @param cbkCode
	 * @return the row, null when none
	 */
	AP_CBK_MST getAP_CBK_MSTByKaicodecbkcbkcode(String kaiCode, String cbkCode);
}
