package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.CMP_MST;

/**
 * CMP_MST Dao
 */
public interface CMP_MSTDao {

	/** Beanクラス */
	Class BEAN = CMP_MST.class;

	/** getCMP_MST_ByKaicode の引数 */
	String getCMP_MST_ByKaicode_ARGS = "kaiCode";
	/** getCMP_MST_ByKaicode の条件 */
	String getCMP_MST_ByKaicode_QUERY = "KAI_CODE = ?";

	/**
	 * getCMP_MST_ByKaicode
	 * 
	 * @param kaiCode
	 * @return the row, null when none
	 */
	CMP_MST getCMP_MST_ByKaicode(String kaiCode);
}
