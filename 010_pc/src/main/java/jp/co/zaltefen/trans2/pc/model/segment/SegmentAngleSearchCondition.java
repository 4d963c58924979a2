package jp.co.zaltefen.trans2.pc.model.segment;

import java.util.ArrayList;
import java.util.List;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.pc.difine.SegmentAngle;

/**
 * Condition of one segment angle (aggregation axis): the angle and its code range or chosen codes.
 */
public class SegmentAngleSearchCondition extends TransferBase {

	/** segmentAngle */
	protected SegmentAngle segmentAngle = SegmentAngle.NONE;

	/** codeFrom */
	protected String codeFrom;

	/** codeTo */
	protected String codeTo;

	/** optionalCodes */
	protected List<String> optionalCodes = new ArrayList<String>();

	/** @return segmentAngle */
	public SegmentAngle getSegmentAngle() {
		return segmentAngle;
	}

	/** @param segmentAngle segmentAngle */
	public void setSegmentAngle(SegmentAngle segmentAngle) {
		this.segmentAngle = segmentAngle;
	}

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

	/** @return optionalCodes */
	public List<String> getOptionalCodes() {
		return optionalCodes;
	}

	/** @param optionalCodes optionalCodes */
	public void setOptionalCodes(List<String> optionalCodes) {
		this.optionalCodes = optionalCodes;
	}

}
