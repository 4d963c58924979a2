/*
 * Adds two flags to the inherited build condition that pick which depreciation schedules, 別表16(1)
 * and 別表16(2), get fetched; both start false, so a new condition asks for neither.
 */
package jp.co.zaltefen.trans2.tj.model.build;

public class DepreciationBuildCondition extends BuildCondition {

	/** 別表16(1) */
	protected boolean attachedTable16_1;

	/** 別表16(2) */
	protected boolean attachedTable16_2;

	/**
	 * @return 別表16(1)
	 */
	public boolean hasAttachedTable16_1() {
		return attachedTable16_1;
	}

	/**
	 * @param betsuhyo16_1 別表16(1)
	 */
	public void setAttachedTable16_1(boolean betsuhyo16_1) {
		this.attachedTable16_1 = betsuhyo16_1;
	}

	/**
	 * @return 別表16(2)
	 */
	public boolean hasAttachedTable16_2() {
		return attachedTable16_2;
	}

	/**
	 * @param betsuhyo16_2 別表16(2)
	 */
	public void setAttachedTable16_2(boolean betsuhyo16_2) {
		this.attachedTable16_2 = betsuhyo16_2;
	}
}
