package jp.co.zaltefen.trans2.ar.model.accept.swift.field;

/**
 * Field 64: Closing available balance (1!a6!n3!a15d).
 */
public class Field64 extends Field {

	/**
	 * @param value tag value
	 */
	public Field64(String value) {
		parseBalance(value);
	}
}
