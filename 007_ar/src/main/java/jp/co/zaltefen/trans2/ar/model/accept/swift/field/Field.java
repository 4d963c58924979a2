package jp.co.zaltefen.trans2.ar.model.accept.swift.field;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A field (tag value) of a SWIFT message split into its components, numbered from 1.
 */
public abstract class Field {

	/** Balance format 1!a6!n3!a15d: D/C mark, date YYMMDD, currency, amount */
	protected static final Pattern BALANCE = Pattern.compile("^([A-Z])(\\d{6})([A-Z]{3})([\\d,]*)$");

	/** Components */
	protected List<String> components = new ArrayList<String>();

	/**
	 * @param n number from 1
	 * @return the component, or null when absent
	 */
	public String getComponent(int n) {
		return n <= components.size() ? components.get(n - 1) : null;
	}

	public String getComponent1() {
		return getComponent(1);
	}

	public String getComponent2() {
		return getComponent(2);
	}

	public String getComponent3() {
		return getComponent(3);
	}

	public String getComponent4() {
		return getComponent(4);
	}

	public String getComponent5() {
		return getComponent(5);
	}

	/**
	 * Splits a balance value (1!a6!n3!a15d); a value out of that format is kept whole as component
	 * 1.
	 */
	protected void parseBalance(String value) {
		Matcher m = BALANCE.matcher(value.trim());
		if (m.matches()) {
			for (int i = 1; i <= 4; i++) {
				components.add(m.group(i));
			}
		} else {
			components.add(value);
		}
	}
}
