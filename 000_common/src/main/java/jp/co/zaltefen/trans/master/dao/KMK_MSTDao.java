package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.common.bizui.AccountItemInputParameter;
import jp.co.zaltefen.trans.master.entity.KMK_MST;

/**
 * KMK_MST Dao
 */
public interface KMK_MSTDao {

	/** Beanクラス */
	Class BEAN = KMK_MST.class;

	/** getKMK_MSTByKaicodeKmkcode の引数 */
	String getKMK_MSTByKaicodeKmkcode_ARGS = "kaiCode, kmkCode";
	/** getKMK_MSTByKaicodeKmkcode の条件 */
	String getKMK_MSTByKaicodeKmkcode_QUERY = "KAI_CODE = ? AND KMK_CODE = ?";

	/**
	 * getKMK_MSTByKaicodeKmkcode
	 * 
	 * @param kaiCode
	 * @param kmkCode
	 * @return the row, null when none
	 */
	KMK_MST getKMK_MSTByKaicodeKmkcode(String kaiCode, String kmkCode);

	/** findByParameter の引数 */
	String findByParameter_ARGS = "param";
	/** findByParameter の条件 */
	String findByParameter_QUERY = "KAI_CODE = /*param.companyCode*/ AND KMK_CODE = /*param.itemCode*/";

	/**
	 * findByParameter
	 * 
	 * @param param
	 * @return the row, null when none
	 */
	KMK_MST findByParameter(AccountItemInputParameter param);
}
