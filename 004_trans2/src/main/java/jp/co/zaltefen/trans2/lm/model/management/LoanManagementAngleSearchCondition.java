package jp.co.zaltefen.trans2.lm.model.management;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;

/**
 * 借入・投資の切り口 (管理角度) とそのコード範囲・任意指定コード
 */
public class LoanManagementAngleSearchCondition extends TransferBase {

	/** 切り口 */
	protected LoanManagementAngle managementAngle = LoanManagementAngle.NONE;

	/** コード From */
	protected String codeFrom;

	/** コード To */
	protected String codeTo;

	/** 任意指定コード */
	protected List<String> optionalCodes = new ArrayList<String>();

	/** @return 切り口 */
	public LoanManagementAngle getManagementAngle() {
		return managementAngle;
	}

	/** @param managementAngle 切り口 */
	public void setManagementAngle(LoanManagementAngle managementAngle) {
		this.managementAngle = managementAngle;
	}

	/** @return コード From */
	public String getCodeFrom() {
		return codeFrom;
	}

	/** @param codeFrom コード From */
	public void setCodeFrom(String codeFrom) {
		this.codeFrom = codeFrom;
	}

	/** @return コード To */
	public String getCodeTo() {
		return codeTo;
	}

	/** @param codeTo コード To */
	public void setCodeTo(String codeTo) {
		this.codeTo = codeTo;
	}

	/** @return 任意指定コード */
	public List<String> getOptionalCodes() {
		return optionalCodes;
	}

	/** @param optionalCodes 任意指定コード */
	public void setOptionalCodes(List<String> optionalCodes) {
		this.optionalCodes = optionalCodes;
	}
}
