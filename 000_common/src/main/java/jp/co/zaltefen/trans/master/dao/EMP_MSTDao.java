package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.EMP_MST;

/**
 * EMP_MST Dao
 */
public interface EMP_MSTDao {

	/** Beanクラス */
	Class BEAN = EMP_MST.class;
}
