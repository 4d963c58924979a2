package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.List;

/**
 * データベース層用のインターフェース
 */
public interface JournalizingSearchDao {

	/**
	 * 引数のBeanクラス
	 */
	public static final Class BEAN = JournalizingSearch.class;

	/**
	 * グループデータ取得の引数
	 */
	public static final String getGrpData_ARGS = "grpCode";

	/**
	 * SEJコード取得の引数
	 */
	public static final String getSejMst_ARGS = "sejCode, sejName";

	/**
	 * SEJコード一覧取得の引数
	 */
	public static final String getSejMstList_ARGS = "sejCode";

	/**
	 * SEJコード削除のSQL
	 */
	public static final String deleteSEJ_SQL = "DELETE FROM SEJ_MST WHERE SEJ_CODE = ?";

	/**
	 * グループ一覧、項目一覧取得の引数
	 */
	public static final String getDataList_ARGS = "kaiCode, userCode";

	/**
	 * グループデータの取得
	 * @param grpCode
	 * @return List
	 */
	public List getGrpData(String grpCode);

	/**
	 * SEJコード一覧の取得
	 * @param sejCode
	 * @param sejName 
	 * @return List
	 */
	public List getSejMst(String sejCode,String sejName);

	/**
	 * SEJコード一覧の取得
	 * @param sejCode
	 * @return List
	 */
	public List getSejMstList(String sejCode);

	/**
	 * 仕訳帳集計エントリーの設定
	 * @param sql
	 */
	public void insertSEJ(JournalizingSearch sql);

	/**
	 * 仕訳帳集計の削除の実行
	 * @param sql
	 */
	public void deleteSEJ(String sql);

	/**
	 * グループ一覧、項目一覧取得
	 * @param kaiCode
	 * @param userCode
	 * @return List
	 */
	public List getDataList(String kaiCode,String userCode);

}
