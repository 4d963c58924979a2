/*
 * Builds a day-by-day map of a period that marks which days are bank business days for a company.
 * The company is the condition's or, when that is null, the login company. Its bank holidays in
 * the period are read from AP_CAL_MST into a set of day strings, then each day from start to end
 * is checked against the weekend and that set. Keys use DateUtil.toYMDString, and the
 * LinkedHashMap keeps them in date order.
 */
package jp.co.zaltefen.trans2.model.calendar;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.MasterReader;

/**
 * Bank business days: every day of the period except Saturdays, Sundays and the bank holidays
 * (CAL_BNK_KBN '1') of AP_CAL_MST.
 */
public class CalendarManagerImpl extends TModel implements CalendarManager {

	public Map<String, Boolean> get(CalendarSearchCondition condition) throws TException {
		Map<String, Boolean> map = new LinkedHashMap<String, Boolean>();
		// A missing bound gives an empty map; a start after the end also gives one, because the
		// loop below never runs.
		if (condition.getDateFrom() == null || condition.getDateTo() == null) {
			return map;
		}
		// Both bounds are cut to the day so the query's date parameters and the loop's one-day
		// steps share the same boundaries.
		Date from = DateUtil.truncate(condition.getDateFrom());
		Date to = DateUtil.truncate(condition.getDateTo());
		List<Object> params = new ArrayList<Object>();
		params.add(condition.getCompanyCode() != null ? condition.getCompanyCode() : getCompanyCode());
		params.add(new java.sql.Date(from.getTime()));
		params.add(new java.sql.Date(to.getTime()));
		// Holidays are kept as the same YMD strings the loop builds, so lookup is a plain string
		// match.
		Set<String> holidays = new HashSet<String>(MasterReader.select("SELECT CAL_DATE FROM AP_CAL_MST WHERE KAI_CODE = ?"
			+ " AND CAL_DATE >= ? AND CAL_DATE <= ? AND CAL_BNK_KBN = '1'", params, new MasterReader.RowMapper<String>() {
			public String map(ResultSet rs) throws SQLException {
				return DateUtil.toYMDString(rs.getDate(1));
			}
		}));
		Calendar cal = Calendar.getInstance();
		// The end day is included: Monday to Wednesday gives three entries.
		for (cal.setTime(from); !cal.getTime().after(to); cal.add(Calendar.DATE, 1)) {
			int dow = cal.get(Calendar.DAY_OF_WEEK);
			String key = DateUtil.toYMDString(cal.getTime());
			map.put(key, Boolean.valueOf(dow != Calendar.SATURDAY && dow != Calendar.SUNDAY && !holidays.contains(key)));
		}
		return map;
	}
}
