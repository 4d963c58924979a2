package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.AP_CAL_MST;

/**
 * AP_CAL_MST Dao
 */
public interface AP_CAL_MSTDao {

	/** Beanクラス */
	Class BEAN = AP_CAL_MST.class;
}
