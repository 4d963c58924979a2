package jp.co.zaltefen.trans2.common.gui;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * Date field that takes a whole or partial date (yyyy, yyyy/MM or yyyy/MM/dd, with or without
 * separators): the start and end dates are the first and last day it covers.
 */
public class THalfwayDateField extends TTextField {

	/** the accepted formats, the longest first */
	private static final String[] FORMATS = { "yyyy/MM/dd", "yyyyMMdd", "yyyy/MM", "yyyyMM", "yyyy" };

	/**
	 * Empty field.
	 */
	public THalfwayDateField() {
		super();
		setMaxLength(10);
		enableInputMethods(false);
	}

	/** the date read and the calendar field of its precision */
	private Object[] read() {
		String t = getText().trim();
		for (String f : FORMATS) {
			if (f.length() != t.length()) {
				continue;
			}
			SimpleDateFormat sdf = new SimpleDateFormat(f);
			sdf.setLenient(false);
			ParsePosition pos = new ParsePosition(0);
			Date d = sdf.parse(t, pos);
			if (d != null && pos.getIndex() == t.length()) {
				int unit = f.endsWith("dd") ? Calendar.DATE : f.endsWith("MM") ? Calendar.MONTH : Calendar.YEAR;
				return new Object[] { d, Integer.valueOf(unit) };
			}
		}
		return null;
	}

	/**
	 * @return true when the text is a whole or partial date
	 */
	public boolean isDateFormat() {
		return read() != null;
	}

	/**
	 * @return the first day covered (null when no date)
	 */
	public Date getStartDate() {
		Object[] r = read();
		return r == null ? null : (Date) r[0];
	}

	/**
	 * @return the last day covered (null when no date)
	 */
	public Date getEndDate() {
		Object[] r = read();
		if (r == null) {
			return null;
		}
		Calendar c = Calendar.getInstance();
		c.setTime((Date) r[0]);
		c.add(((Integer) r[1]).intValue(), 1);
		c.add(Calendar.DATE, -1);
		return c.getTime();
	}

	/**
	 * @return the first day covered (null when no date)
	 */
	public Date getDate() {
		return getStartDate();
	}
}
