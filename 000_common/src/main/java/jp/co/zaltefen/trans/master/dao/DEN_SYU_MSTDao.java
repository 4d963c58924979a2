package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;

/**
 * DEN_SYU_MST Dao
 */
public interface DEN_SYU_MSTDao {

	/** Beanクラス */
	Class BEAN = DEN_SYU_MST.class;

	/** getDataKbnDenSyu の引数 */
	String getDataKbnDenSyu_ARGS = "kaiCode, sysKbn, dataKbn";
	/** getDataKbnDenSyu のSQL */
	String getDataKbnDenSyu_SQL = "SELECT DEN_SYU_CODE FROM DEN_SYU_MST WHERE KAI_CODE = ? AND SYS_KBN = ? AND DATA_KBN = ? ORDER BY DEN_SYU_CODE";

	/**
	 * getDataKbnDenSyu
	 * 
	 * @param kaiCode
	 * @param sysKbn
	 * @param dataKbn
	 * @return the value
	 */
	String getDataKbnDenSyu(String kaiCode, String sysKbn, String dataKbn);

	/** getDEN_SYU_MSTByKaicodeDensyucode の引数 */
	String getDEN_SYU_MSTByKaicodeDensyucode_ARGS = "kaiCode, denSyuCode";
	/** getDEN_SYU_MSTByKaicodeDensyucode の条件 */
	String getDEN_SYU_MSTByKaicodeDensyucode_QUERY = "KAI_CODE = ? AND DEN_SYU_CODE = ?";

	/**
	 * getDEN_SYU_MSTByKaicodeDensyucode
	 * 
	 * @param kaiCode
	 * @param denSyuCode
	 * @return the row, null when none
	 */
	DEN_SYU_MST getDEN_SYU_MSTByKaicodeDensyucode(String kaiCode, String denSyuCode);
}
