package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.UKM_MST;

/**
 * UKM_MST Dao
 */
public interface UKM_MSTDao {

	/** Beanクラス */
	Class BEAN = UKM_MST.class;
}
