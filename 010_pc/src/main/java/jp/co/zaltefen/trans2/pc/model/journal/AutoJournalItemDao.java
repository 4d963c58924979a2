package jp.co.zaltefen.trans2.pc.model.journal;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 自動伝票テーブル
 */
public interface AutoJournalItemDao {

	/**
	 * 一覧取得
	 * 
	 * @param condition
	 * @return 自動伝票一覧
	 * @throws TException
	 */
	public List<AutoJournalItem> get(AutoJournalItemSearchCondition condition) throws TException;

	/**
	 * 登録
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void entry(AutoJournalItem bean) throws TException;
}
