package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KnrMstParam;

/**
 * KNR3_MST Dao
 */
public interface KNR3_MSTDao {

	/** Beanクラス */
	Class BEAN = KNR3_MST.class;

	/** getKNR3_MSTByKaicodeKnrcode3 の引数 */
	String getKNR3_MSTByKaicodeKnrcode3_ARGS = "kaiCode, knrCode";
	/** getKNR3_MSTByKaicodeKnrcode3 の条件 */
	String getKNR3_MSTByKaicodeKnrcode3_QUERY = "KAI_CODE = ? AND KNR_CODE_3 = ?";

	/**
	 * getKNR3_MSTByKaicodeKnrcode3
	 * 
	 * @param kaiCode
	 * @param knrCode
	 * @return the row, null when none
	 */
	KNR3_MST getKNR3_MSTByKaicodeKnrcode3(String kaiCode, String knrCode);

	/** getData の引数 */
	String getData_ARGS = "param";
	/** getData の条件 */
	String getData_QUERY = "KAI_CODE = /*param.kaiCode*/ AND KNR_CODE_3 = /*param.knrCode*/";

	/**
	 * getData
	 * 
	 * @param param company and management code
	 * @return rows
	 */
	List<KNR3_MST> getData(KnrMstParam param);
}
