package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.AP_MKT_MST;

/**
 * AP_MKT_MST Dao
 */
public interface AP_MKT_MSTDao {

	/** Beanクラス */
	Class BEAN = AP_MKT_MST.class;
}
