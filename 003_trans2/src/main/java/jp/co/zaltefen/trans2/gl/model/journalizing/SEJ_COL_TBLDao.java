package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.List;

/**
 * SEJ_COL_TBLDao
 */
public interface SEJ_COL_TBLDao {

    /** Beanクラス */
    Class BEAN = SEJ_COL_TBL.class;

    /** SEJ_COL_TBL 一覧取得の引数 */
    String getSejColTblListBySejCode_ARGS = "sejCode, sumKbn";

    /** 自動仕訳コードに該当する自動仕訳選択コラム 削除（非 0 エラー） */
    String deleteNon0Err_SQL = "DELETE FROM SEJ_COL_TBL WHERE SEJ_CODE = ? " +//
        "AND SEJ_KBN = '00'";

    /** 自動集計仕訳コードに該当する自動仕訳選択コラム 削除（非 0 エラー） */
    String deleteSummaryNon0Err_SQL = "DELETE FROM SEJ_COL_TBL WHERE SEJ_CODE = ? " +//
        "AND SEJ_KBN IN ('10','11','12')";

    /** 自動仕訳コード・自動集計仕訳コードに該当する自動仕訳選択コラム 削除（非 0 エラー） */
    String deleteALLNon0Err_SQL = "DELETE FROM SEJ_COL_TBL WHERE SEJ_CODE = ?";

    /**
     * SEJ_COL_TBL 一覧取得
     * 
     * @param sejCode
     * @param sumKbn
     * @return getSejColTblListBySejCode
     */
    public List<Object> getSejColTblListBySejCode(String sejCode, String sumKbn);

    /**
     * SEJ_COL_TBL 登録
     * 
     * @param dt3
     */
    public void insert(SEJ_COL_TBL dt3);

    /**
     * SEJ_COL_TBL 削除（非 0 エラー）
     * 
     * @param sejCode
     * @return deleteNon0Err
     */
    public int deleteNon0Err(String sejCode);

    /**
     * SEJ_COL_TBL 削除（非 0 エラー）（自動集計仕訳コードだけ）
     * 
     * @param sejCode
     * @return deleteSummaryNon0Err
     */
    public int deleteSummaryNon0Err(String sejCode);

    /**
     * SEJ_COL_TBL 削除（非 0 エラー）（区分を問わず全件）
     * 
     * @param sejCode
     * @return deleteALLNon0Err
     */
    public int deleteALLNon0Err(String sejCode);

}
