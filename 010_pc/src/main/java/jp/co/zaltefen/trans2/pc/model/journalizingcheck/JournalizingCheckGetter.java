package jp.co.zaltefen.trans2.pc.model.journalizingcheck;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * (Journalizing Check) 汎用帳簿の取得
 */
public interface JournalizingCheckGetter {

	/**
	 * Journalizing Check発票データを取得する。
	 * 
	 * @param conditions 条件
	 * @return Journalizing Check発票データ
	 * @throws TException 時スローされる例外
	 */
	public JournalizingCheckBook get(JournalizingCheckGetterCondition conditions) throws TException;
}
