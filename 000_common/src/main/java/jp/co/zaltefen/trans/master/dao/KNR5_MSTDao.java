package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.KNR5_MST;

/**
 * KNR5_MST Dao
 */
public interface KNR5_MSTDao {

	/** Beanクラス */
	Class BEAN = KNR5_MST.class;
}
