package jp.co.zaltefen.trans2.ar.model.deposit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 入金データのステータスを管理する。<br>
 */
public interface DepositStatusManager {
	
	/**
	 * 入金データを取り込み済みとして記録する。<br>
	 *  
	 * @param depositData 入金データリスト
	 * @return 入金データリスト
	 * @throws TException
	 */
	public List<? extends DepositData> setTakenIn(List<? extends DepositData> depositData) throws TException;
	
	/**
	 * 伝票発行済みとしてステータスを更新する（Upd）。<br>
	 * 
	 * @param data 入金データリスト
	 * @throws TException
	 */
	public void setIssuedSlip(List<? extends DepositData> data) throws TException;
	
}
