package jp.co.zaltefen.trans2.ar.model.accept.swift.field;

/**
 * Field 25: Account identification (35x).
 */
public class Field25 extends Field {

	/**
	 * @param value tag value
	 */
	public Field25(String value) {
		components.add(value);
	}
}
