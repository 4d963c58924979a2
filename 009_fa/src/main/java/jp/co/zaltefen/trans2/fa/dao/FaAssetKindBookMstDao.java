package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindBookMst;

/**
 * 資産種別帳簿マスターDao
 */
public interface FaAssetKindBookMstDao {

    /** Bean名 */
    @SuppressWarnings("rawtypes")
    Class BEAN = FaAssetKindBookMst.class;

    /** 引数 */
    String getAssetKindBookData_ARGS = "kaiCode,assetKindCode";

    /**
     * 資産種別帳簿情報を取得
     * 
     * @param kaiCode
     * @param assetKindCode
     * 
     * @return List
     */
    List<FaAssetKindBookMst> getAssetKindBookData(String kaiCode, String assetKindCode);

    /** 引数 */
    String insertData_ARGS = "bean";

    /**
     * 資産種別帳簿マスタ情報追加
     * 
     * @param bean
     */
    void insertData(FaAssetKindBookMst bean);

    /** 引数 */
    String updateData_ARGS = "bean";

    /**
     * 資産種別帳簿マスタ情報更新
     * 
     * @param bean
     */
    void updateData(FaAssetKindBookMst bean);

    /** 引数 */
    String deleteData_ARGS = "kaiCode,assetKindCode";

    /**
     * 資産種別帳簿マスタ情報削除
     * 
     * @param kaiCode
     * @param assetKindCode
     * 
     */
    void deleteData(String kaiCode, String assetKindCode);

}
