package jp.co.zaltefen.trans2.gl.model.journalizing;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 *　査閲表項目選択画面で必要なデータを取得するためのインターフェースクラス
 */
public interface JournalizingSearchManager {

	/**
	 * 初期化のデータを返す。
	 * @param condition
	 * @return List
	 */
	public List responseInitData(JournalizingSearchGetterCondition condition);

	/**
	 * グループデータを返す。
	 * @param condition
	 * @return List
	 */
	public List responseGroupData(JournalizingSearchGetterCondition condition);

	/**
	 * マスター系データを返す。
	 * @param condition
	 * @return List
	 * @throws TException 
	 */
	public List responseMasterData(JournalizingSearchGetterCondition condition) throws TException;

	/**
	 * オプションデータを返す。
	 * @param condition
	 * @return List
	 */
	public List responseOptionData(JournalizingSearchGetterCondition condition);

	/**
	 * SEJコード一覧画面のデータを返す。
	 * @param condition
	 * @return List 
	 */
	public List responseSejMst(JournalizingSearchGetterCondition condition);

	/**
	 * SEJコード一覧表画面のデータを返す。
	 * @param condition
	 * @return List<SEJ_MST> SEJコード一覧
	 */
	public List<SEJ_MST> responseSejMstList(JournalizingSearchGetterCondition condition);

	/**
	 * 査閲表のエントリーをする為のSEJコード情報を登録する。
	 * @param condition
	 * @throws TException 
	 */
	public void entrySEJ(JournalizingSearchGetterCondition condition) throws TException;

	/**
	 * 査閲表のSEJコード情報を削除する。
	 * @param condition
	 */
	public void deleteSEJ(JournalizingSearchGetterCondition condition);

	/**
	 * 査閲表初期化で呼び出すデータ収集をする。
	 * @param condition
	 * @return List
	 * @throws TException 
	 */
	public List searchResultInit(JournalizingSearchGetterCondition condition) throws TException;

	/**
	 * 査閲表のグループデータを返す。
	 * @param condition
	 * @return List 
	 */
	public List getSejColData(JournalizingSearchGetterCondition condition);

	/**
	 * あらかじめ設定された時のグループテーブルへの挿入をする為に
	 * 査閲表のグループ登録データを返す。
	 * @param keyList 
	 */
	public void insertSejColTbl(Map<String, Object> keyList);

	/**
	 * 選択した項目をExcelとして出力する。
	 * @param selectList 
	 * @param currency 
	 * @return byte[] Excelデータ
	 * @throws TException 
	 */
	public byte[] getItemSelectionsExcel(int[] selectList, CurrencyType currency) throws TException;

	/**
	 * 査閲表のデータ収集処理で表示した内容をExcelとして出力する。
	 * @param serHeader 
	 * @param tmpHeader 
	 * @param fixHeader 
	 * @param isCompanyCode 
	 * @param currency 
	 * @return byte[] Excelデータ
	 * @throws TException 
	 */
	public byte[] getSummaryExcel(int[] serHeader, int[] tmpHeader, int[] fixHeader, boolean isCompanyCode,
		CurrencyType currency) throws TException;
}
