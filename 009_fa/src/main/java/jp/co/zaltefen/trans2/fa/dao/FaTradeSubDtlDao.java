package jp.co.zaltefen.trans2.fa.dao;

import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;

/**
 * 固定資産取引内訳Dao
 */
public interface FaTradeSubDtlDao {

    /** 扱うエンティティ */
    public Class BEAN = FaTradeSubDtl.class;

    /** 登録条件 */
    public String insertData_ARGS = "bean";

    /**
     * 取引データ内訳登録
     * 
     * @param bean
     */
    public void insertData(FaTradeSubDtl bean);

}
