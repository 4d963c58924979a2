package jp.co.zaltefen.trans2.ar.model.accept.swift.field;

/**
 * Field 60F: Opening balance (1!a6!n3!a15d).
 */
public class Field60F extends Field {

	/**
	 * @param value tag value
	 */
	public Field60F(String value) {
		parseBalance(value);
	}
}
