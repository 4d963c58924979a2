package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 仕訳帳集計のDBからデータを検索する為のインターフェース。
 */
public interface JournalizingSearchGetter {

	/**
	 * グループ毎の検索項目の取得
	 * @param kaiCode
	 * @param userCode
	 * @param dao 
	 * @return List
	 */
	public List<Object> getSejColTblData(String kaiCode, String userCode, SEJ_COL_TBLDao dao);

	/**
	 * 仕訳帳集計列テーブルへの挿入を実行する。
	 * @param listArray 
	 * @param keyList 
	 * @param dao 
	 */
	public void insertSejColTblData(String[] listArray, Map<String, String> keyList, SEJ_COL_TBLDao dao);

	/**
	 * グループデータを取得する。
	 * @param dao 
	 * @return List
	 */
	public List<JournalizingSearch> getGrpData(GRP_TBLDao dao);

	/**
	 * サービスデータを取得する。
	 * @param serCode
	 * @param dao 
	 * @return List
	 */
	public List getSerData(String serCode, SER_TBLDao dao);

	/**
	 * マスターデータを取得する。
	 * @param kaiCode
	 * @param tableName
	 * @param codeColumn
	 * @param nameColumn
	 * @return List
	 * @throws TException 
	 */
	public List getMasterData(String kaiCode, String tableName, String codeColumn, String nameColumn) throws TException;

	/**
	 * オプションデータを取得する。
	 * @param grpCode
	 * @param serCode
	 * @param dao 
	 * @return List
	 */
	public List getOptionData(String grpCode, String serCode, OPT_TBLDao dao);

	/**
	 * SEJコード一覧を取得する
	 * @param kaiCode
	 * @param code 
	 * @param dao 
	 * @return List
	 */
	public List getSejMst(String kaiCode, String code, SEJ_MSTDao dao);

	/**
	 * SEJコード一覧表を取得する
	 * @param code 
	 * @param dao 
	 * @return List
	 */
	public List getSejMstList(String code, SEJ_MSTDao dao);

	/**
	 * 実行登録用のSEJコードとデータの挿入を実行する。
	 * @param kaiCode
	 * @param sejMstList 
	 * @param dao 
	 * @throws TException 
	 */
	public void insertSEJ(String kaiCode, List<SEJ_MST> sejMstList, SEJ_MSTDao dao) throws TException;

	/**
	 * 実行登録用のSEJコードを更新する。
	 * @param kaiCode
	 * @param sejMstList 
	 * @param dao 
	 * @param colTblDao 
	 */
	public void updateSEJ(String kaiCode, List<SEJ_MST> sejMstList, SEJ_MSTDao dao, SEJ_COL_TBLDao colTblDao);

	/**
	 * 実行登録用のSEJコードを削除する。
	 * @param kaiCode
	 * @param dao 
	 * @param colTblDao 
	 */
	public void deleteSEJ(String kaiCode, SEJ_MSTDao dao, SEJ_COL_TBLDao colTblDao);

	/**
	 * グループ一覧、項目一覧取得
	 * @param kaiCode
	 * @param code
	 * @return List
	 * @throws TException
	 */
	public List getDataList(String kaiCode, String code) throws TException;

	/**
	 * 仕訳帳集計のコレクションデータを生成する
	 * @param condition
	 * @return List
	 * @throws TException
	 */
	public List makeData(JournalizingSearchGetterCondition condition) throws TException;

}
