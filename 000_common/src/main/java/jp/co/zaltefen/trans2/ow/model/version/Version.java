package jp.co.zaltefen.trans2.ow.model.version;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Budget version (OW_VERSION_MST).
 */
public class Version extends TransferBase {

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
