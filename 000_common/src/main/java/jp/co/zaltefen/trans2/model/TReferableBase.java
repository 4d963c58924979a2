package jp.co.zaltefen.trans2.model;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Base of the master rows that a reference field shows: code, name, short name and search name.
 */
public class TReferableBase extends TransferBase implements TReferable {

	private static final long serialVersionUID = 1L;

	/** code */
	protected String code;

	/** name */
	protected String name;

	/** names */
	protected String names;

	/** namek */
	protected String namek;

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return name */
	public String getName() {
		return name;
	}

	/** @param name name */
	public void setName(String name) {
		this.name = name;
	}

	/** @return names */
	public String getNames() {
		return names;
	}

	/** @param names names */
	public void setNames(String names) {
		this.names = names;
	}

	/** @return namek */
	public String getNamek() {
		return namek;
	}

	/** @param namek namek */
	public void setNamek(String namek) {
		this.namek = namek;
	}
}
