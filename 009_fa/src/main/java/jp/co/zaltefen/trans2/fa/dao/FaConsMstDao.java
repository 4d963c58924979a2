package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionMasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.construction.FaConstructionMst;

/**
 * 工事マスタのDAO
 */
public interface FaConsMstDao {

    /** Bean名 */
    @SuppressWarnings("rawtypes")
    Class BEAN = FaConstructionMst.class;

    /** 引数 */
    String getData_ARGS = "condition";

    /**
     * 工事マスタより工事コード情報を取得する
     * 
     * @param condition
     * 
     * @return List
     */
    List<FaConstructionMst> getData(FaConstructionMasterSearchCondition condition);

    /** 引数 */
    String deleteData_ARGS = "bean";

    /**
     * 工事マスタ情報削除
     * 
     * @param bean
     */
    void deleteData(FaConstructionMst bean);

    /** 引数 */
    String insertData_ARGS = "bean";

    /**
     * 工事マスタ情報追加
     * 
     * @param bean
     */
    void insertData(FaConstructionMst bean);

    /** 引数 */
    String updateData_ARGS = "bean";

    /**
     * 工事マスタ情報更新
     * 
     * @param bean
     */
    void updateData(FaConstructionMst bean);

}
