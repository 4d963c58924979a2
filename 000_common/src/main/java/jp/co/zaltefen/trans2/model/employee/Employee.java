package jp.co.zaltefen.trans2.model.employee;

import jp.co.zaltefen.trans2.model.TMasterBase;

/**
 * Employee master row (EMP_MST).
 */
public class Employee extends TMasterBase {

	/** cbkCode */
	protected String cbkCode;

	/** @return cbkCode */
	public String getCbkCode() {
		return cbkCode;
	}

	/** @param cbkCode cbkCode */
	public void setCbkCode(String cbkCode) {
		this.cbkCode = cbkCode;
	}

}
