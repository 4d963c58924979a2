package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.CMP_MST;

/**
 * CMP_MST Dao
 */
public interface CMP_MSTDao {

	/** Beanクラス */
	Class BEAN = CMP_MST.class;
}
