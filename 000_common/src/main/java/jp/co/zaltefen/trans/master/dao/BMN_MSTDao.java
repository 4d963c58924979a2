package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.BMN_MST;

/**
 * BMN_MST Dao
 */
public interface BMN_MSTDao {

	/** Beanクラス */
	Class BEAN = BMN_MST.class;
}
