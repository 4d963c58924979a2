package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.KnrMstParam;

/**
 * KNR6_MST Dao
 */
public interface KNR6_MSTDao {

	/** Beanクラス */
	Class BEAN = KNR6_MST.class;

	/** getKNR6_MSTByKaicodeKnrcode6 の引数 */
	String getKNR6_MSTByKaicodeKnrcode6_ARGS = "kaiCode, knrCode";
	/** getKNR6_MSTByKaicodeKnrcode6 の条件 */
	String getKNR6_MSTByKaicodeKnrcode6_QUERY = "KAI_CODE = ? AND KNR_CODE_6 = ?";

	/**
	 * getKNR6_MSTByKaicodeKnrcode6
	 * 
	 * @param kaiCode
	 * @param knrCode
	 * @return the row, null when none
	 */
	KNR6_MST getKNR6_MSTByKaicodeKnrcode6(String kaiCode, String knrCode);

	/** getData の引数 */
	String getData_ARGS = "param";
	/** getData の条件 */
	String getData_QUERY = "KAI_CODE = /*param.kaiCode*/ AND KNR_CODE_6 = /*param.knrCode*/";

	/**
	 * getData
	 * 
	 * @param param company and management code
	 * @return rows
	 */
	List<KNR6_MST> getData(KnrMstParam param);
}
