package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.SZEI_MST;

/**
 * SZEI_MST Dao
 */
public interface SZEI_MSTDao {

	/** Beanクラス */
	Class BEAN = SZEI_MST.class;
}
