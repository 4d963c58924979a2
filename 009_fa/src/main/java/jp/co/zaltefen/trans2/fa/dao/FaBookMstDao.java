package jp.co.zaltefen.trans2.fa.dao;

import java.util.List;

import jp.co.zaltefen.trans2.fa.entity.FaBookMst;

/**
 * 台帳マスタDao
 */
public interface FaBookMstDao {

    /** Bean名 */
    @SuppressWarnings("rawtypes")
    Class BEAN = FaBookMst.class;

    /** 引数 */
    String getDataByKaiCode_ARGS = "kaiCode";

    /**
     * 台帳マスタの取得
     * 
     * @param kaiCode
     * @return 台帳マスタリスト
     */
    List<FaBookMst> getDataByKaiCode(String kaiCode);

}
