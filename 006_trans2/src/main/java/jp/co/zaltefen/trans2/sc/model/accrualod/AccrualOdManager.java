package jp.co.zaltefen.trans2.sc.model.accrualod;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 自動未払費用計上OD利用承認
 */
public interface AccrualOdManager {

	/**
	 * 検索
	 * @param condition
	 * @return リスト
	 * @throws TException
	 */
	List<SC_ACCRUAL_OD> search(AccrualOdCondition condition) throws TException;

	/**
	 * 伝票のプレビュー帳票を作成
	 * @param entryBean
	 * @return 帳票
	 * @throws TException
	 */
	byte[] prev(SC_ACCRUAL_OD entryBean) throws TException;

	/**
	 * 伝票を登録し帳票を作成
	 * @param entryBean 条件
	 * @return 帳票
	 * @throws TException
	 */
	byte[] entry(SC_ACCRUAL_OD entryBean) throws TException;

	/**
	 * 削除
	 * 
	 * @param acr リスト
	 * @throws TException
	 */
	void delete(SC_ACCRUAL_OD acr) throws TException;

	/**
	 * 入力・否認以外の状態の伝票があるか確認
	 * 
	 * @param bean
	 * @return boolean
	 * @throws TException
	 */
	boolean check(SC_ACCRUAL_OD bean) throws TException;
}
