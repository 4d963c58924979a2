package jp.co.zaltefen.trans2.ar.model.accept.swift.field;

/**
 * Field 28C: statement number / sequence number (5n[/5n]).
 */
public class Field28C extends Field {

	/**
	 * @param value tag value
	 */
	public Field28C(String value) {
		int i = value.indexOf('/');
		if (i < 0) {
			components.add(value);
		} else {
			components.add(value.substring(0, i));
			components.add(value.substring(i + 1));
		}
	}
}
