package jp.co.zaltefen.trans2.ar.model.accept.swift.field;

/**
 * Field 62F: Closing balance (1!a6!n3!a15d).
 */
public class Field62F extends Field {

	/**
	 * @param value tag value
	 */
	public Field62F(String value) {
		parseBalance(value);
	}
}
