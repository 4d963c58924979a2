package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.ENV_MST;

/**
 * ENV_MST Dao
 */
public interface ENV_MSTDao {

	/** Beanクラス */
	Class BEAN = ENV_MST.class;
}
