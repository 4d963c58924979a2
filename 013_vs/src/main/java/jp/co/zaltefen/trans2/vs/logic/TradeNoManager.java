package jp.co.zaltefen.trans2.vs.logic;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 有価証券取引NOの採番、生成等を行う
 */
public interface TradeNoManager {

	/**
	 * 有価証券取引NOの取得
	 * @param kaiCode 会社コード
	 * @param nendo 年度
	 * @return 取引No.
	 * @throws TException
	 */
	public String getTradeNo(String kaiCode, int nendo) throws TException;
}
