/*
 * Supplies the settlement rate for a transaction currency on an event date, caching each rate in
 * the inherited rateMap by currency and then by day, so repeated lookups skip the rate manager; a
 * missing rate stops processing with a TException.
 */
package jp.co.zaltefen.trans2.lm.model.slip.parts;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 機能通貨取得クラス(利息発生計上用)
 */
public class LmFunctionalSettlementCurrency extends LmFunctionalCurrency {

	@Override
	protected BigDecimal getRate(Date evtDate, String transactionCurrency) throws TException {
		// 日付ごとに計上日レートを格納するマップ
		Map<String, BigDecimal> innerMap = rateMap.get(transactionCurrency);

		// マップに登録を追加
		if (innerMap == null) {
			// The inner map is keyed by the date as a year-month-day string, so all times on one
			// day share one entry.
			innerMap = new TreeMap<String, BigDecimal>();
			rateMap.put(transactionCurrency, innerMap);
		}

		// キャッシュから
		BigDecimal rate = innerMap.get(DateUtil.toYMDString(evtDate));

		// マップになければ
		if (rate == null) {
			// レート取得
			rate = rateManager.getFunctionalSettlementRate(transactionCurrency, evtDate);
			// 無ければエラー
			if (rate == null) {
				// Nothing is cached on failure, so a later call retries the rate manager.
				throw new TException("I00159", getCompanyCode(), transactionCurrency, DateUtil.toYMDString(evtDate));
			}
			// マップに登録
			innerMap.put(DateUtil.toYMDString(evtDate), rate);
		}

		return rate;
	}

}
