package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KnrMstParam;

/**
 * KNR2_MST Dao
 */
public interface KNR2_MSTDao {

	/** Beanクラス */
	Class BEAN = KNR2_MST.class;

	/** getKNR2_MSTByKaicodeKnrcode2 の引数 */
	String getKNR2_MSTByKaicodeKnrcode2_ARGS = "kaiCode, knrCode";
	/** getKNR2_MSTByKaicodeKnrcode2 の条件 */
	String getKNR2_MSTByKaicodeKnrcode2_QUERY = "KAI_CODE = ? AND KNR_CODE_2 = ?";

	/**
	 * getKNR2_MSTByKaicodeKnrcode2
	 * 
	 * @param kaiCode
	 * @param knrCode
	 * @return the row, null when none
	 */
	KNR2_MST getKNR2_MSTByKaicodeKnrcode2(String kaiCode, String knrCode);

	/** getData の引数 */
	String getData_ARGS = "param";
	/** getData の条件 */
	String getData_QUERY = "KAI_CODE = /*param.kaiCode*/ AND KNR_CODE_2 = /*param.knrCode*/";

	/**
	 * getData
	 * 
	 * @param param company and management code
	 * @return rows
	 */
	List<KNR2_MST> getData(KnrMstParam param);
}
