package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.KNR3_MST;

/**
 * KNR3_MST Dao
 */
public interface KNR3_MSTDao {

	/** Beanクラス */
	Class BEAN = KNR3_MST.class;
}
