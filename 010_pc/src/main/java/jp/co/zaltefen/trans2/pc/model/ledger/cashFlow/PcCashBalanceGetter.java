package jp.co.zaltefen.trans2.pc.model.ledger.cashFlow;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;

/**
 * 資金繰：現預金残高インタフェース
 */
public interface PcCashBalanceGetter {

	/**
	 * 残高情報を取得
	 * 
	 * @param conditon 条件
	 * @return 残高
	 * @throws TException
	 */
	public BigDecimal[] getCashBalance(BalanceGetterCondition conditon) throws TException;

}
