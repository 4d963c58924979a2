package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.CUR_MST;

/**
 * CUR_MST Dao
 */
public interface CUR_MSTDao {

	/** Beanクラス */
	Class BEAN = CUR_MST.class;
}
