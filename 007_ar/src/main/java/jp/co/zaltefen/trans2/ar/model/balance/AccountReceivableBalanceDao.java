package jp.co.zaltefen.trans2.ar.model.balance;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDataDetail;

/**
 * 売掛金残高：Dao
 * 
 */
public interface AccountReceivableBalanceDao {

	/**
	 * 指定条件から売掛金残高を検索(得意先単位)
	 * 
	 * @param condition 条件
	 * @return 内訳情報
	 * @throws TException
	 */
	public List<? extends AccountReceivableBalance> get(AccountReceivableBalanceGetterCondition condition)
		throws TException;

	/**
	 * 残の伝票番号情報を元に自動消込をする
	 * 
	 * @param dataList
	 * @throws TException
	 */
	public void matchCashInData(List<? extends DepositDataDetail> dataList) throws TException;

	/**
	 * 指定条件から売掛金残高を消し込みする
	 * 
	 * @param dataList
	 * @throws TException
	 */
	public void reconcileAccountReceivableBalance(DepositDataDetail dataList) throws TException;
}
