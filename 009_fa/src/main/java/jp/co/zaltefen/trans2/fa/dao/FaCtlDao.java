package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.control.FaControll;

/**
 * 固定資産管理マスタDao
 */
public interface FaCtlDao {

    /** Bean名 */
    @SuppressWarnings("rawtypes")
    Class BEAN = FaControll.class;

    /** 引数 */
    String getDataByKaiCode_ARGS = "kaiCode";

    /**
     * 固定資産管理マスタの取得
     * 
     * @return 固定資産管理マスタリスト
     */
    List<FaControll> getData();

    /**
     * 固定資産管理マスタの取得
     * 
     * @param kaiCode
     * @return 固定資産管理マスタ
     */
    FaControll getDataByKaiCode(String kaiCode);

    /** 引数 */
    String deleteDataByKaiCode_ARGS = "kaiCode";

    /**
     * 固定資産管理マスタの削除
     * 
     * @param kaiCode
     */
    void deleteDataByKaiCode(String kaiCode);

    /** 引数 */
    String insertData_ARGS = "bean";

    /**
     * 固定資産管理マスタデータの挿入
     * 
     * @param bean
     */
    void insertData(FaControll bean);

    /** 引数 */
    String updateData_ARGS = "bean";

    /**
     * 固定資産管理マスタの更新
     * 
     * @param bean
     */
    void updateData(FaControll bean);
}
