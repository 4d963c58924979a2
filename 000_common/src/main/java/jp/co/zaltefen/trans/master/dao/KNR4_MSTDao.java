package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KnrMstParam;

/**
 * KNR4_MST Dao
 */
public interface KNR4_MSTDao {

	/** Beanクラス */
	Class BEAN = KNR4_MST.class;

	/** getKNR4_MSTByKaicodeKnrcode4 の引数 */
	String getKNR4_MSTByKaicodeKnrcode4_ARGS = "kaiCode, knrCode";
	/** getKNR4_MSTByKaicodeKnrcode4 の条件 */
	String getKNR4_MSTByKaicodeKnrcode4_QUERY = "KAI_CODE = ? AND KNR_CODE_4 = ?";

	/**
	 * getKNR4_MSTByKaicodeKnrcode4
	 * 
	 * @param kaiCode
	 * @param knrCode
	 * @return the row, null when none
	 */
	KNR4_MST getKNR4_MSTByKaicodeKnrcode4(String kaiCode, String knrCode);

	/** getData の引数 */
	String getData_ARGS = "param";
	/** getData の条件 */
	String getData_QUERY = "KAI_CODE = /*param.kaiCode*/ AND KNR_CODE_4 = /*param.knrCode*/";

	/**
	 * getData
	 * 
	 * @param param company and management code
	 * @return rows
	 */
	List<KNR4_MST> getData(KnrMstParam param);
}
