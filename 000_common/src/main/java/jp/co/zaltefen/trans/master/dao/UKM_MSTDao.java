package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.common.bizui.AccountItemInputParameter;
import jp.co.zaltefen.trans.master.entity.UKM_MST;

/**
 * UKM_MST Dao
 */
public interface UKM_MSTDao {

	/** Beanクラス */
	Class BEAN = UKM_MST.class;

	/** getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode の引数 */
	String getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode_ARGS = "kaiCode, kmkCode, hkmCode, ukmCode";
	/** getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode の条件 */
	String getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode_QUERY = "KAI_CODE = ? AND KMK_CODE = ? AND HKM_CODE = ? AND UKM_CODE = ?";

	/**
	 * getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode
	 * 
	 * @param kaiCode
	 * @param kmkCode
	 * @param hkmCode
	 * @param ukmCode
	 * @return the row, null when none
	 */
	UKM_MST getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode(String kaiCode, String kmkCode, String hkmCode, String ukmCode);

	/** findByParameter の引数 */
	String findByParameter_ARGS = "param";
	/** findByParameter の条件 */
	String findByParameter_QUERY = "KAI_CODE = /*param.companyCode*/ AND KMK_CODE = /*param.itemCode*/ AND HKM_CODE = /*param.subItemCode*/ AND UKM_CODE = /*param.breakDownItemCode*/";

	/**
	 * findByParameter
	 * 
	 * @param param
	 * @return the row, null when none
	 */
	UKM_MST findByParameter(AccountItemInputParameter param);
}
