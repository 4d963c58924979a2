package jp.co.zaltefen.trans2.common.gui;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.math.BigDecimal;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helpers for pasting clipboard text (lines of tab separated cells) into tables.
 */
public class LMPasteUtil {

	/**
	 * @return the text on the clipboard ("" when none)
	 */
	public static String getClipboardText() {
		try {
			Object o = Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
			return o == null ? "" : o.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * @param text text
	 * @param separator separator ("\n" splits lines, "\r" dropped)
	 * @return the parts
	 */
	public static String[] getArray(String text, String separator) {
		return text.replace("\r", "").split(java.util.regex.Pattern.quote(separator), -1);
	}

	/**
	 * @param text a number, with grouping or not
	 * @return the number (null when none)
	 */
	public static BigDecimal getNumber(String text) {
		String s = text.replace(",", "").trim();
		try {
			return s.length() == 0 ? null : new BigDecimal(s);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * @param text a date: yyyy/MM/dd, yyyy-MM-dd, yyyyMMdd or yyyy/M/d
	 * @return the date (null when none)
	 */
	public static Date getDate(String text) {
		String s = text.trim();
		for (String p : new String[] { "yyyy/MM/dd", "yyyy-MM-dd", "yyyyMMdd", "yyyy/M/d" }) {
			SimpleDateFormat f = new SimpleDateFormat(p);
			f.setLenient(false);
			ParsePosition pos = new ParsePosition(0);
			Date d = f.parse(s, pos);
			if (d != null && pos.getIndex() == s.length()) {
				return d;
			}
		}
		return null;
	}
}
