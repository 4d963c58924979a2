package jp.co.zaltefen.trans2.ar.model.slip;

import java.util.List;

public interface AR_KAI_DATDao {

	/**
	 * Exposes the row type this DAO handles as a class constant.
	 */
	public static final Class BEAN = AR_KAI_DAT.class;

	/**
	 * 条件による消込データを取得する
	 * @param param
	 * @return 債権掲示データ情報List
	 */
	public List<AR_KAI_DAT> findByCondition(CollectDataCondition param);

	/**
	 * 消込伝票情報を更新する
	 * @param kaiDat
	 */
	public void update(AR_KAI_DAT kaiDat);

}
