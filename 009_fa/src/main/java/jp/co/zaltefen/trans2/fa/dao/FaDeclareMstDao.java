package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareMst;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareSearchCondition;

/**
 * 申告コードマスターDao
 */
public interface FaDeclareMstDao {

    /** Bean名 */
    @SuppressWarnings("rawtypes")
    Class BEAN = FaDeclareMst.class;

    /** 引数 */
    String getData_ARGS = "condition";

    /**
     * 申告コードより申告コード情報を取得する
     * 
     * @param condition
     * @return List
     */
    List<FaDeclareMst> getData(FaDeclareSearchCondition condition);

    /** 引数 */
    String deleteData_ARGS = "bean";

    /**
     * 申告コードマスタ情報削除
     * 
     * @param bean
     */
    void deleteData(FaDeclareMst bean);

    /** 引数 */
    String insertData_ARGS = "bean";

    /**
     * 申告コードマスタ挿入
     * 
     * @param bean
     */
    void insertData(FaDeclareMst bean);

    /** 引数 */
    String updateData_ARGS = "bean";

    /**
     * 申告コードマスタ更新
     * 
     * @param bean
     */
    void updateData(FaDeclareMst bean);

}
