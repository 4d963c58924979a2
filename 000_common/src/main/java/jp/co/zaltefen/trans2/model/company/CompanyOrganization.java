package jp.co.zaltefen.trans2.model.company;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * A company organization row.
 */
public class CompanyOrganization extends TransferBase {

	/** code */
	protected String code;

	/** level0 */
	protected String level0;

	/** @return code */
	public String getCode() {
		return code;
	}

	/** @param code code */
	public void setCode(String code) {
		this.code = code;
	}

	/** @return level0 */
	public String getLevel0() {
		return level0;
	}

	/** @param level0 level0 */
	public void setLevel0(String level0) {
		this.level0 = level0;
	}

}
