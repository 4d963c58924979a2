package jp.co.zaltefen.trans2.fa.model.management;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans2.fa.model.util.FaManagementAngle;

/**
 * 管理角度検索条件 (管理角度とコード範囲)
 */
public class FaManagementAngleSearchCondition extends TransferBase {

	/** 管理角度 */
	protected FaManagementAngle angle = FaManagementAngle.NONE;

	/** コード From */
	protected String codeFrom;

	/** コード To */
	protected String codeTo;

	/**
	 * @return 管理角度
	 */
	public FaManagementAngle getAngle() {
		return angle;
	}

	/**
	 * @param angle 管理角度
	 */
	public void setAngle(FaManagementAngle angle) {
		this.angle = angle;
	}

	/**
	 * @return コード From
	 */
	public String getCodeFrom() {
		return codeFrom;
	}

	/**
	 * @param codeFrom コード From
	 */
	public void setCodeFrom(String codeFrom) {
		this.codeFrom = codeFrom;
	}

	/**
	 * @return コード To
	 */
	public String getCodeTo() {
		return codeTo;
	}

	/**
	 * @param codeTo コード To
	 */
	public void setCodeTo(String codeTo) {
		this.codeTo = codeTo;
	}
}
