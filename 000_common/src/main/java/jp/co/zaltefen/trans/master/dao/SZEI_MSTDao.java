package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.SZEI_MST;

/**
 * SZEI_MST Dao
 */
public interface SZEI_MSTDao {

	/** Beanクラス */
	Class BEAN = SZEI_MST.class;

	/** getSZEI_MSTByKaicodeSzeicode の引数 */
	String getSZEI_MSTByKaicodeSzeicode_ARGS = "kaiCode, zeiCode";
	/** getSZEI_MSTByKaicodeSzeicode の条件 */
	String getSZEI_MSTByKaicodeSzeicode_QUERY = "KAI_CODE = ? AND ZEI_CODE = ?";

	/**
	 * getSZEI_MSTByKaicodeSzeicode
	 * 
	 * @param kaiCode
	 * @param zeiCode
	 * @return the row, null when none
	 */
	SZEI_MST getSZEI_MSTByKaicodeSzeicode(String kaiCode, String zeiCode);
}
