package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBaseDtl;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;

/**
 * 固定資産ベースDAO
 */
public interface FaBaseDtlDao {

    /** Bean名 */
    @SuppressWarnings("rawtypes")
    Class BEAN = FaBaseDtl.class;

    /** 引数 */
    String getData_ARGS = "condition";

    /**
     * データを取得(資産マスタ更新用)
     * 
     * @param condition
     * @return List
     */
    List<FaBaseDtl> getData(FaSearchConditon condition);

    /** 引数 */
    String insertData_ARGS = "bean";

    /**
     * 
     * 明細情報追加
     * 
     * @param bean
     * @throws jp.co.zaltefen.trans.common.except.TException
     */
    void insertData(FaBaseDtl bean) throws TException;

    /** 引数 */
    String updateData_ARGS = "bean";

    /**
     * 明細情報更新
     * 
     * @param bean
     * @return 更新行数
     * @throws jp.co.zaltefen.trans.common.except.TException
     */
    int updateData(FaBaseDtl bean) throws TException;

    /** 引数 */
    String getMaxAssetNo_ARGS = "kaiCode,assetNo";

    /**
     * 
     * MAX資産番号取得
     * 
     * @param kaiCode
     * @param assetNo
     * @return FaBaseDtl
     */
    FaBaseDtl getMaxAssetNo(String kaiCode, String assetNo);

}
