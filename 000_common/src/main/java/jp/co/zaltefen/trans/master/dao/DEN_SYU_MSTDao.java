package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;

/**
 * DEN_SYU_MST Dao
 */
public interface DEN_SYU_MSTDao {

	/** Beanクラス */
	Class BEAN = DEN_SYU_MST.class;
}
