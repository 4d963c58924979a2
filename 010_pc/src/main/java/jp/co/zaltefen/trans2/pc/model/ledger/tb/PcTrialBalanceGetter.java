package jp.co.zaltefen.trans2.pc.model.ledger.tb;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 試算表情報取得クラス
 */
public interface PcTrialBalanceGetter {

	/**
	 * 試算表情報取得
	 * 
	 * @param condition 条件
	 * @return 残高試算表
	 * @throws TException
	 */
	PcTrialBalanceBook get(PcTrialBalanceGetterCondition condition) throws TException;

}
