package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.EMP_MST;

/**
 * EMP_MST Dao
 */
public interface EMP_MSTDao {

	/** Beanクラス */
	Class BEAN = EMP_MST.class;

	/** getEMP_MSTByKaicodeEmpcode の引数 */
	String getEMP_MSTByKaicodeEmpcode_ARGS = "kaiCode, empCode";
	/** getEMP_MSTByKaicodeEmpcode の条件 */
	String getEMP_MSTByKaicodeEmpcode_QUERY = "KAI_CODE = ? AND EMP_CODE = ?";

	/**
	 * getEMP_MSTByKaicodeEmpcode
	 * 
	 * @param kaiCode
	 * @param empCode
	 * @return the row, null when none
	 */
	EMP_MST getEMP_MSTByKaicodeEmpcode(String kaiCode, String empCode);
}
