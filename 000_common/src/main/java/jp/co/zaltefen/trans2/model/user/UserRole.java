package jp.co.zaltefen.trans2.model.user;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * ユーザーロール (ROLE_CODE).
 */
public class UserRole extends TransferBase {

	/** ロールコード */
	protected String code;

	/** @return ロールコード */
	public String getCode() {
		return code;
	}

	/** @param code ロールコード */
	public void setCode(String code) {
		this.code = code;
	}
}
