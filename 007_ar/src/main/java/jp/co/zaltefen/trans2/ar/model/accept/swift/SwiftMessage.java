package jp.co.zaltefen.trans2.ar.model.accept.swift;

import java.util.ArrayList;
import java.util.List;

/**
 * A SWIFT message as read from FIN text: the tags of its text block (block 4) in their order.
 */
public class SwiftMessage {

	/** Tag names (e.g. "61", "60F") */
	protected List<String> names = new ArrayList<String>();

	/** Tag values, lines joined by "\n" */
	protected List<String> values = new ArrayList<String>();

	/**
	 * @param name tag name
	 * @param value tag value
	 */
	public void addTag(String name, String value) {
		names.add(name);
		values.add(value);
	}

	/**
	 * @param name tag name
	 * @return the value of the first tag of that name, or null
	 */
	public String getTagValue(String name) {
		int i = names.indexOf(name);
		return i < 0 ? null : values.get(i);
	}

	/**
	 * @param name tag name
	 * @return the values of every tag of that name, in order
	 */
	public List<String> getTagValues(String name) {
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < names.size(); i++) {
			if (names.get(i).equals(name)) {
				list.add(values.get(i));
			}
		}
		return list;
	}
}
