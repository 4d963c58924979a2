package jp.co.zaltefen.trans2.bm.model.stockexchanging;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * AnGl̃L[\`쐬@\iCjB
 */
public interface StockExchangingSlipManager {

	/**
	 * L[\זیLGgB
	 * 
	 * @param condition ۊǏ
	 * @return L[\`R[hn
	 * @throws TException
	 */
	public List<String> entry(StockExchangingCondition condition) throws TException;

}
