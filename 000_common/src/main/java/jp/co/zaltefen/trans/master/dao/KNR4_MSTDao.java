package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.KNR4_MST;

/**
 * KNR4_MST Dao
 */
public interface KNR4_MSTDao {

	/** Beanクラス */
	Class BEAN = KNR4_MST.class;
}
