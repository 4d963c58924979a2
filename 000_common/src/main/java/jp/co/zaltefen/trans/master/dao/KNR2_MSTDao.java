package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.KNR2_MST;

/**
 * KNR2_MST Dao
 */
public interface KNR2_MSTDao {

	/** Beanクラス */
	Class BEAN = KNR2_MST.class;
}
