package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.common.bizui.AccountItemInputParameter;
import jp.co.zaltefen.trans.master.entity.HKM_MST;

/**
 * HKM_MST Dao
 */
public interface HKM_MSTDao {

	/** Beanクラス */
	Class BEAN = HKM_MST.class;

	/** getHKM_MSTByKaicodeKmkcodeHkmcode の引数 */
	String getHKM_MSTByKaicodeKmkcodeHkmcode_ARGS = "kaiCode, kmkCode, hkmCode";
	/** getHKM_MSTByKaicodeKmkcodeHkmcode の条件 */
	String getHKM_MSTByKaicodeKmkcodeHkmcode_QUERY = "KAI_CODE = ? AND KMK_CODE = ? AND HKM_CODE = ?";

	/**
	 * getHKM_MSTByKaicodeKmkcodeHkmcode
	 * 
	 * @param kaiCode
	 * @param kmkCode
	 * @param hkmCode
	 * @return the row, null when none
	 */
	HKM_MST getHKM_MSTByKaicodeKmkcodeHkmcode(String kaiCode, String kmkCode, String hkmCode);

	/** findByParameter の引数 */
	String findByParameter_ARGS = "param";
	/** findByParameter の条件 */
	String findByParameter_QUERY = "KAI_CODE = /*param.companyCode*/ AND KMK_CODE = /*param.itemCode*/ AND HKM_CODE = /*param.subItemCode*/";

	/**
	 * findByParameter
	 * 
	 * @param param
	 * @return the row, null when none
	 */
	HKM_MST findByParameter(AccountItemInputParameter param);
}
