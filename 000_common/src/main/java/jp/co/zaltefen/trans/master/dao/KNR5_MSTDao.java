package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KnrMstParam;

/**
 * KNR5_MST Dao
 */
public interface KNR5_MSTDao {

	/** Beanクラス */
	Class BEAN = KNR5_MST.class;

	/** getKNR5_MSTByKaicodeKnrcode5 の引数 */
	String getKNR5_MSTByKaicodeKnrcode5_ARGS = "kaiCode, knrCode";
	/** getKNR5_MSTByKaicodeKnrcode5 の条件 */
	String getKNR5_MSTByKaicodeKnrcode5_QUERY = "KAI_CODE = ? AND KNR_CODE_5 = ?";

	/**
	 * getKNR5_MSTByKaicodeKnrcode5
	 * 
	 * @param kaiCode
	 * @param knrCode
	 * @return the row, null when none
	 */
	KNR5_MST getKNR5_MSTByKaicodeKnrcode5(String kaiCode, String knrCode);

	/** getData の引数 */
	String getData_ARGS = "param";
	/** getData の条件 */
	String getData_QUERY = "KAI_CODE = /*param.kaiCode*/ AND KNR_CODE_5 = /*param.knrCode*/";

	/**
	 * getData
	 * 
	 * @param param company and management code
	 * @return rows
	 */
	List<KNR5_MST> getData(KnrMstParam param);
}
