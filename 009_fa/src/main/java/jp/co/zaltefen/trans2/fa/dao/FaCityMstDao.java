package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.city.FaCityMst;
import jp.co.zaltefen.trans2.fa.model.city.FaCitySearchConditon;

/**
 * 市コードマスターDao
 */
public interface FaCityMstDao {

    /** Bean名 */
    @SuppressWarnings("rawtypes")
    Class BEAN = FaCityMst.class;

    /** 引数 */
    String getData_ARGS = "condition";

    /**
     * 市コードより市コード情報を取得する
     * 
     * @param condition
     * @return List
     */
    List<FaCityMst> getData(FaCitySearchConditon condition);

    /** 引数 */
    String deleteData_ARGS = "bean";

    /**
     * 市コードマスタ情報削除
     * 
     * @param bean
     */
    void deleteData(FaCityMst bean);

    /** 引数 */
    String insertData_ARGS = "bean";

    /**
     * 市コードマスタ情報追加
     * 
     * @param bean
     */
    void insertData(FaCityMst bean);

    /** 引数 */
    String updateData_ARGS = "bean";

    /**
     * 市コードマスタ情報更新
     * 
     * @param bean
     */
    void updateData(FaCityMst bean);

}
