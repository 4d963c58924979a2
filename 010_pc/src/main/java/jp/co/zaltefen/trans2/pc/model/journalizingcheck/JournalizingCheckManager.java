package jp.co.zaltefen.trans2.pc.model.journalizingcheck;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;

/**
 * Journalizing Check 帳簿管理ロジック
 */
public interface JournalizingCheckManager {

	/**
	 * (Journalizing Check) 汎用仕訳帳簿データ取得
	 * 
	 * @param condition 条件
	 * @return (Journalizing Check) 汎用仕訳帳簿データ
	 * @throws TException
	 */
	public JournalizingCheckBook get(JournalizingCheckGetterCondition condition) throws TException;

	/**
	 * (Journalizing Check) レポートデータ取得
	 * 
	 * @param conditions 条件
	 * @return バイナリデータ
	 * @throws TException
	 */
	public byte[] getReport(JournalizingCheckGetterCondition conditions) throws TException;

	/**
	 * (Journalizing Check) Excelデータ取得
	 * 
	 * @param conditions 条件
	 * @return バイナリデータ
	 * @throws TException
	 */
	public byte[] getExcel(JournalizingCheckGetterCondition conditions) throws TException;

	/**
	 * 初期データ取得
	 * 
	 * @param condition 条件
	 * @return 明細情報
	 * @throws TException
	 */
	public List<PcCategory> getInitDetail(JournalizingCheckGetterCondition condition) throws TException;
}
