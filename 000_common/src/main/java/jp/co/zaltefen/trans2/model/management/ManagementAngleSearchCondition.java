package jp.co.zaltefen.trans2.model.management;

import java.util.List;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.define.ManagementAngle;

/**
 * Management angle and its code range of an output.
 */
public class ManagementAngleSearchCondition extends TransferBase {

	/** managementAngle (a blank condition is no management angle) */
	protected ManagementAngle managementAngle = ManagementAngle.NONE;

	/** codeFrom */
	protected String codeFrom;

	/** codeTo */
	protected String codeTo;

	/** optionalCodes */
	protected List<String> optionalCodes = new java.util.ArrayList<String>();

	/** @return managementAngle */
	public ManagementAngle getManagementAngle() {
		return managementAngle;
	}

	/** @param managementAngle managementAngle */
	public void setManagementAngle(ManagementAngle managementAngle) {
		this.managementAngle = managementAngle;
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

	/** @return 複製 (任意コードのリストは別) */
	@Override
	public ManagementAngleSearchCondition clone() {
		try {
			ManagementAngleSearchCondition c = (ManagementAngleSearchCondition) super.clone();
			c.optionalCodes = new java.util.ArrayList<String>(optionalCodes);
			return c;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}
}
