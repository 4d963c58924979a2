package jp.co.zaltefen.trans2.ar.model.accept.swift.field;

/**
 * Field 20: Transaction reference number (16x).
 */
public class Field20 extends Field {

	/**
	 * @param value tag value
	 */
	public Field20(String value) {
		components.add(value);
	}
}
