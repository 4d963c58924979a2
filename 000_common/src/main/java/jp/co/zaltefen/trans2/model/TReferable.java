package jp.co.zaltefen.trans2.model;

/**
 * An entity that a reference field can show: its code and names.
 */
public interface TReferable {

	/** @return code */
	String getCode();

	/** @return short name */
	String getNames();

	/** @return name; an entity without a name of its own shows its short name */
	default String getName() {
		return getNames();
	}

	/** @return search name; an entity without one shows its short name */
	default String getNamek() {
		return getNames();
	}
}
