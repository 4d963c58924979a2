package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.TRI_MST;

/**
 * TRI_MST Dao
 */
public interface TRI_MSTDao {

	/** Beanクラス */
	Class BEAN = TRI_MST.class;
}
