package jp.co.zaltefen.trans2.ar.model.deposit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 入金消込伝票発行処理ステータスを登録・更新する。<br>
 */
public interface DepositStatusDao {
	
	/**
	 * 入金データ取り込みのステータスを登録する（insert）。<br>
	 * 
	 * @param status ステータス
	 * @throws TException
	 */
	public void entry(DepositStatus status) throws TException;
	
	/**
	 * 伝票発行済みとしてステータスを更新する（Upd）。<br>
	 * 
	 * @param data 入金データリスト
	 * @throws TException
	 */
	public void setIssuedSlip(List<? extends DepositData> data) throws TException;
}
