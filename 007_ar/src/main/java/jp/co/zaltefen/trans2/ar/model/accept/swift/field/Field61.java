package jp.co.zaltefen.trans2.ar.model.accept.swift.field;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Field 61: statement line 6!n[4!n]2a[1!a]15d1!a3!c16x[//16x][34x]. Components: 1 value date
 * (YYMMDD), 2 entry date (MMDD), 3 debit/credit mark, 4 funds code, 5 amount, 6 transaction type,
 * 7 identification code, 8 reference for the account owner, 9 reference of the servicing
 * institution, 10 supplementary details.
 */
public class Field61 extends Field {

	/** Statement line */
	protected static final Pattern LINE = Pattern.compile(
		"^(\\d{6})(\\d{4})?(RC|RD|C|D)([A-Z])?([\\d,]+)([A-Z])(.{3})([^/\\n]*)(?://([^\\n]*))?(?:\\n(.*))?$",
		Pattern.DOTALL);

	/**
	 * @param value tag value
	 */
	public Field61(String value) {
		Matcher m = LINE.matcher(value);
		if (m.matches()) {
			for (int i = 1; i <= 10; i++) {
				components.add(m.group(i));
			}
		} else {
			components.add(value);
		}
	}
}
