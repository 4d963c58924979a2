package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.List;

/**
 * T_GL0360 dao
 */
public interface T_GL0360Dao {

    /** Beanクラス */
    Class BEAN = T_GL0360.class;

    /** T_GL0360 一覧取得の引数 */
    String getDataList_ARGS = "kaiCode, userCode";

    /**
     * T_GL0360 一覧取得
     * 
     * @param kaiCode
     * @param userId
     * @return getDataList
     */
    public List getDataList(String kaiCode, String userId);

}
