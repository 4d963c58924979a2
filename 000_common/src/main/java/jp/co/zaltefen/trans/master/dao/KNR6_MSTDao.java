package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.KNR6_MST;

/**
 * KNR6_MST Dao
 */
public interface KNR6_MSTDao {

	/** Beanクラス */
	Class BEAN = KNR6_MST.class;
}
