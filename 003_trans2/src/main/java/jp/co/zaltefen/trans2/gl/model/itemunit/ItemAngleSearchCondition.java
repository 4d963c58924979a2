package jp.co.zaltefen.trans2.gl.model.itemunit;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.gl.define.RangeColumnType;

/**
 * Item angle search condition.
 */
public class ItemAngleSearchCondition extends TransferBase {

	/** codeFrom */
	protected String codeFrom;

	/** codeTo */
	protected String codeTo;

	/** itemAngle */
	protected RangeColumnType itemAngle;

	/** @return codeFrom */
	public String getCodeFrom() {
		return codeFrom;
	}

	/** @param codeFrom codeFrom */
	public void setCodeFrom(String codeFrom) {
		this.codeFrom = codeFrom;
	}

	/** @return codeTo */
	public String getCodeTo() {
		return codeTo;
	}

	/** @param codeTo codeTo */
	public void setCodeTo(String codeTo) {
		this.codeTo = codeTo;
	}

	/** @return itemAngle */
	public RangeColumnType getItemAngle() {
		return itemAngle;
	}

	/** @param itemAngle itemAngle */
	public void setItemAngle(RangeColumnType itemAngle) {
		this.itemAngle = itemAngle;
	}
}
