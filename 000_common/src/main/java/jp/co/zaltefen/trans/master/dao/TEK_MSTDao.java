package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.TEK_MST;

/**
 * TEK_MST Dao
 */
public interface TEK_MSTDao {

	/** Beanクラス */
	Class BEAN = TEK_MST.class;
}
