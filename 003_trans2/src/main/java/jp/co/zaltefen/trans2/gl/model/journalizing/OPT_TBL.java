package jp.co.zaltefen.trans2.gl.model.journalizing;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * A choice of a search option (OPT_TBL row): code and name.
 */
public class OPT_TBL extends TransferBase {

	/** Table name */
	public static final String TABLE = "OPT_TBL";

	/** code */
	protected String code;

	/** name */
	protected String name;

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
}
