package jp.co.zaltefen.trans2.gl.model.allocationrule;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.gl.define.RangeColumnType;

/**
 * Allocation rule
 */
public class AllocationRule extends TransferBase {

	/** Range column type */
	protected RangeColumnType type = null;

	/** Start code */
	protected String startCode = null;

	/** Start name */
	protected String startName = null;

	/** End code */
	protected String endCode = null;

	/** End name */
	protected String endName = null;

	/** Fixed percentage */
	protected int fixedPer;

	/**
	 * @return type
	 */
	public RangeColumnType getType() {
		return type;
	}

	/**
	 * @param type
	 */
	public void setType(RangeColumnType type) {
		// A null type is accepted, which is also the initial value.
		this.type = type;
	}

	/**
	 * @return startCode
	 */
	public String getStartCode() {
		return startCode;
	}

	/**
	 * @param startCodeFrom
	 */
	public void setStartCode(String startCodeFrom) {
		// The value is stored as given, with no check against endCode, so a null or reversed range
		// is kept.
		this.startCode = startCodeFrom;
	}

	/**
	 * @return startName
	 */
	public String getStartName() {
		return startName;
	}

	/**
	 * @param startNameFrom
	 */
	public void setStartName(String startNameFrom) {
		this.startName = startNameFrom;
	}

	/**
	 * @return endCode
	 */
	public String getEndCode() {
		return endCode;
	}

	/**
	 * @param endCodeFrom
	 */
	public void setEndCode(String endCodeFrom) {
		this.endCode = endCodeFrom;
	}

	/**
	 * @return endName
	 */
	public String getEndName() {
		return endName;
	}

	/**
	 * @param endNameFrom
	 */
	public void setEndName(String endNameFrom) {
		this.endName = endNameFrom;
	}

	/**
	 * @return fixedPer
	 */
	public int getFixedPer() {
		return fixedPer;
	}

	/**
	 * @param fixedPer
	 */
	public void setFixedPer(int fixedPer) {
		// Any int is stored, including negatives or values over 100, with no range check; until
		// this is called the value is 0.
		this.fixedPer = fixedPer;
	}
}
