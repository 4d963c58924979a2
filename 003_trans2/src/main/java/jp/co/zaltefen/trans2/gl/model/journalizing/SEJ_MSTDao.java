package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.List;

/**
 * SEJ_MST Dao
 */
public interface SEJ_MSTDao {

    /** Beanクラス */
    Class BEAN = SEJ_MST.class;

    /**
     * SEJ_MST 検索の引数
     */
    String getSejMst_ARGS = "sejCode, sejName";

    /** SEJ_MST 一覧取得の引数 */
    String getSejMstList_ARGS = "sejCode";

    /**
     * SEJ_MST 削除 <br>
     * <br>
     * 自動仕訳情報削除
     */
    String deleteSEJ_SQL = "DELETE FROM SEJ_MST WHERE SEJ_CODE = ?";

    /**
     * SEJ_MST 検索
     * 
     * @param sejcode
     * @param sej
     * @return getSejMst
     */
    public List getSejMst(String sejcode, String sej);

    /**
     * SEJ_MST 一覧取得
     * 
     * @param sejcode
     * @return getSejMstList
     */
    public List getSejMstList(String sejcode);

    /**
     * SEJ_MST 登録<br>
     * <br>
     * 自動仕訳情報登録
     * 
     * @param dt
     */
    public void insertSEJ(SEJ_MST dt);

    /**
     * SEJ_MST 削除 <br>
     * <br>
     * 自動仕訳情報削除
     * 
     * @param sejcode
     */
    public void deleteSEJ(String sejcode);

}
