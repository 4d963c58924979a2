package jp.co.zaltefen.trans2.sc.model.accrualod;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 自動未払費用計上OD利用承認
 */
public interface AccrualOdDao {

	/**
	 * 検索
	 * @param condition
	 * @return リスト
	 * @throws TException
	 */
	List<SC_ACCRUAL_OD> search(AccrualOdCondition condition) throws TException;

	/**
	 * 伝票を作成
	 * 
	 * @param entryBean
	 * @return 伝票
	 * @throws TException
	 */
	Slip createSlips(List<SC_ACCRUAL_OD> entryBean) throws TException;

	/**
	 * 伝票生成Key登録
	 * 
	 * @param acr
	 * @throws TException
	 */
	void entry(SC_ACCRUAL_OD acr) throws TException;

	/**
	 * 行削除
	 * 
	 * @param acr
	 * @throws TException
	 */
	void delete(SC_ACCRUAL_OD acr) throws TException;
}
