package jp.co.zaltefen.trans2.model.calendar;

import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Bank business days of a company (AP_CAL_MST).
 */
public interface CalendarManager {

	/**
	 * @param condition 会社 (なければログイン会社), 期間
	 * @return 期間の日付 (DateUtil.toYMDString) → 銀行営業日か
	 * @throws TException
	 */
	Map<String, Boolean> get(CalendarSearchCondition condition) throws TException;
}
