package jp.co.zaltefen.trans2.pc.model.journal;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.pc.difine.AutoJournalItemAccount;

/**
 * 自動伝票情報
 */
public interface AutoJournalItemManager {

	/**
	 * 一覧取得
	 * 
	 * @param condition
	 * @return 自動伝票一覧
	 * @throws TException
	 */
	public List<AutoJournalItem> get(AutoJournalItemSearchCondition condition) throws TException;

	/**
	 * 会社の自動伝票情報一覧取得
	 * 
	 * @param companyCode 会社コード
	 * @return 自動伝票一覧
	 * @throws TException
	 */
	public List<AutoJournalItem> get(String companyCode) throws TException;

	/**
	 * 自動伝票情報取得
	 * 
	 * @param companyCode 会社コード
	 * @param itemType 自動伝票科目カウンタ
	 * @return 自動伝票情報
	 * @throws TException
	 */
	public AutoJournalItem get(String companyCode, AutoJournalItemAccount itemType) throws TException;

	/**
	 * 登録
	 * 
	 * @param bean
	 * @throws TException
	 */
	public void entry(AutoJournalItem bean) throws TException;

}
