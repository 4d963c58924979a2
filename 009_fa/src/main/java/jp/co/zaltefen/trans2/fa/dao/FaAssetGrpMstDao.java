package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupMst;
import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupSearchCondition;

/**
 * 資産グループマスターDao
 */
public interface FaAssetGrpMstDao {

    /** Bean名 */
    @SuppressWarnings("rawtypes")
    Class BEAN = FaAssetGroupMst.class;

    /** 引数 */
    String getData_ARGS = "condition";

    /**
     * 資産グループより資産グループ情報を取得する
     * 
     * @param condition
     * 
     * @return List
     */
    List<FaAssetGroupMst> getData(FaAssetGroupSearchCondition condition);

    /** 引数 */
    String deleteData_ARGS = "bean";

    /**
     * 資産グループマスタ情報削除
     * 
     * @param bean
     */
    void deleteData(FaAssetGroupMst bean);

    /** 引数 */
    String insertData_ARGS = "bean";

    /**
     * 資産グループマスタ情報追加
     * 
     * @param bean
     */
    void insertData(FaAssetGroupMst bean);

    /** 引数 */
    String updateData_ARGS = "bean";

    /**
     * 資産グループマスタ情報更新
     * 
     * @param bean
     */
    void updateData(FaAssetGroupMst bean);

}
