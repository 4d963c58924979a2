package jp.co.zaltefen.trans2.pc.model.ws;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * ワークシート一覧 Manager インターフェース
 */
public interface WorksheetManager {

	/**
	 * 検索処理
	 * 
	 * @param cond 条件
	 * @return ワークシート一覧
	 * @throws TException
	 */
	public List<Worksheet> get(WorksheetCondition cond) throws TException;

	/**
	 * ワークシート一覧を登録
	 * 
	 * @param cond
	 * @param list
	 * @throws TException
	 */
	public void entry(WorksheetCondition cond, List<Worksheet> list) throws TException;

	/**
	 * ワークシート一覧を登録
	 * 
	 * @param cond
	 * @param list
	 * @throws TException
	 */
	public void entryWorksheet(WorksheetCondition cond, List<Worksheet> list) throws TException;

	/**
	 * ワークシートをExcel出力
	 * 
	 * @param cond
	 * @return ワークシートをExcelの byte
	 * @throws TException
	 */
	public byte[] getExcel(WorksheetCondition cond) throws TException;

}
