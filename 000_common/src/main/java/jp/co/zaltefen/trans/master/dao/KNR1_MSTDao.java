package jp.co.zaltefen.trans.master.dao;

import jp.co.zaltefen.trans.master.entity.KNR1_MST;

/**
 * KNR1_MST Dao
 */
public interface KNR1_MSTDao {

	/** Beanクラス */
	Class BEAN = KNR1_MST.class;
}
