package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindSearchCondition;

/**
 * 資産種別マスターDao
 */
public interface FaAssetKindMstDao {

    /** Bean名 */
    @SuppressWarnings("rawtypes")
    Class BEAN = FaAssetKindMst.class;

    /** 引数 */
    String getData_ARGS = "condition";

    /**
     * 資産種別より資産種別情報を取得する
     * 
     * @param condition
     * 
     * @return List
     */
    List<FaAssetKindMst> getData(FaAssetKindSearchCondition condition);

    /** 引数 */
    String deleteAssetKindData_ARGS = "bean";

    /**
     * 資産種別マスタ情報削除
     * 
     * @param bean
     */
    void deleteAssetKindData(FaAssetKindMst bean);

    /** 引数 */
    String insertData_ARGS = "bean";

    /**
     * 資産種別マスタ情報追加
     * 
     * @param bean
     */
    void insertData(FaAssetKindMst bean);

    /** 引数 */
    String updateData_ARGS = "bean";

    /**
     * 資産種別マスタ情報更新
     * 
     * @param bean
     */
    void updateData(FaAssetKindMst bean);

}
