package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.BNK_MST;

/**
 * BNK_MST Dao
 */
public interface BNK_MSTDao {

	/** Beanクラス */
	Class BEAN = BNK_MST.class;
}
