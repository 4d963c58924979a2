package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.CUR_MST;

/**
 * CUR_MST Dao
 */
public interface CUR_MSTDao {

	/** Beanクラス */
	Class BEAN = CUR_MST.class;

	/** getCUR_MST の引数 */
	String getCUR_MST_ARGS = "kaiCode, curCode";
	/** getCUR_MST の条件 */
	String getCUR_MST_QUERY = "KAI_CODE = ? AND CUR_CODE = ?";

	/**
	 * getCUR_MST
	 * 
	 * @param kaiCode
	 * @param curCode
	 * @return the row, null when none
	 */
	CUR_MST getCUR_MST(String kaiCode, String curCode);
}
