package jp.co.zaltefen.trans2.model.department;

import jp.co.zaltefen.trans2.model.TMasterBase;

/**
 * Department master row (BMN_MST).
 */
public class Department extends TMasterBase {

	/** sumType */
	protected int sumType;

	/** @return sumType */
	public int getSumType() {
		return sumType;
	}

	/** @param sumType sumType */
	public void setSumType(int sumType) {
		this.sumType = sumType;
	}

}
