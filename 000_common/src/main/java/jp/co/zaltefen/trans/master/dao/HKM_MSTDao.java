package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.HKM_MST;

/**
 * HKM_MST Dao
 */
public interface HKM_MSTDao {

	/** Beanクラス */
	Class BEAN = HKM_MST.class;
}
