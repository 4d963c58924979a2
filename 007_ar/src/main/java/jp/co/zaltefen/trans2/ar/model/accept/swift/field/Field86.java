package jp.co.zaltefen.trans2.ar.model.accept.swift.field;

/**
 * Field 86: information to account owner (6*65x), one component per line.
 */
public class Field86 extends Field {

	/**
	 * @param value tag value
	 */
	public Field86(String value) {
		for (String line : value.split("\n")) {
			components.add(line);
		}
	}
}
