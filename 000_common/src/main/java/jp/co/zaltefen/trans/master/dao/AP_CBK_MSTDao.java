package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;

/**
 * AP_CBK_MST Dao
 */
public interface AP_CBK_MSTDao {

	/** Beanクラス */
	Class BEAN = AP_CBK_MST.class;
}
