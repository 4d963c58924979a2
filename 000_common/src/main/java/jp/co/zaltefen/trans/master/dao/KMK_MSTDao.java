package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.KMK_MST;

/**
 * KMK_MST Dao
 */
public interface KMK_MSTDao {

	/** Beanクラス */
	Class BEAN = KMK_MST.class;
}
