package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KnrMstParam;

/**
 * KNR1_MST Dao
 */
public interface KNR1_MSTDao {

	/** Beanクラス */
	Class BEAN = KNR1_MST.class;

	/** getKNR1_MSTByKaicodeKnrcode1 の引数 */
	String getKNR1_MSTByKaicodeKnrcode1_ARGS = "kaiCode, knrCode";
	/** getKNR1_MSTByKaicodeKnrcode1 の条件 */
	String getKNR1_MSTByKaicodeKnrcode1_QUERY = "KAI_CODE = ? AND KNR_CODE_1 = ?";

	/**
	 * getKNR1_MSTByKaicodeKnrcode1
	 * 
	 * @param kaiCode
	 * @param knrCode
	 * @return the row, null when none
	 */
	KNR1_MST getKNR1_MSTByKaicodeKnrcode1(String kaiCode, String knrCode);

	/** getData の引数 */
	String getData_ARGS = "param";
	/** getData の条件 */
	String getData_QUERY = "KAI_CODE = /*param.kaiCode*/ AND KNR_CODE_1 = /*param.knrCode*/";

	/**
	 * getData
	 * 
	 * @param param company and management code
	 * @return rows
	 */
	List<KNR1_MST> getData(KnrMstParam param);
}
