package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.TEK_MST;

/**
 * TEK_MST Dao
 */
public interface TEK_MSTDao {

	/** Beanクラス */
	Class BEAN = TEK_MST.class;

	/** getTEK_MSTData の引数 */
	String getTEK_MSTData_ARGS = "kaiCode, tekKbn, tekCode, dataKbn";
	/** getTEK_MSTData の条件 */
	String getTEK_MSTData_QUERY = "KAI_CODE = ? AND TEK_KBN = ? AND TEK_CODE = ? AND DATA_KBN = ?";

	/**
	 * getTEK_MSTData
	 * 
	 * @param kaiCode
	 * @param tekKbn
	 * @param tekCode
	 * @param dataKbn
	 * @return the row, null when none
	 */
	TEK_MST getTEK_MSTData(String kaiCode, int tekKbn, String tekCode, String dataKbn);
}
