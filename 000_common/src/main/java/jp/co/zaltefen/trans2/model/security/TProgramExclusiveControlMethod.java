package jp.co.zaltefen.trans2.model.security;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.client.TController;

/**
 * Program lock: one user at a time per company and process (BAT_CTL through ProgramExclusiveManager).
 */
public class TProgramExclusiveControlMethod extends TController implements TExclusiveControlMethod {

	/** 会社コード */
	protected String companyCode;

	/** ユーザコード */
	protected String userCode;

	/** プログラムコード */
	protected String programCode;

	/** 排他キー (既定はプログラムコード) */
	protected String processID;

	/**
	 * @param companyCode 会社コード
	 * @param userCode ユーザコード
	 * @param programCode プログラムコード
	 */
	public TProgramExclusiveControlMethod(String companyCode, String userCode, String programCode) {
		this(companyCode, userCode, programCode, programCode);
	}

	/**
	 * @param companyCode 会社コード
	 * @param userCode ユーザコード
	 * @param programCode プログラムコード
	 * @param processID 排他キー
	 */
	public TProgramExclusiveControlMethod(String companyCode, String userCode, String programCode, String processID) {
		this.companyCode = companyCode;
		this.userCode = userCode;
		this.programCode = programCode;
		this.processID = processID;
	}

	public void exclude() throws TException {
		request(ProgramExclusiveManager.class, "exclude", new Object[] { companyCode, userCode, processID });
	}

	public void cancelExclude() throws TException {
		request(ProgramExclusiveManager.class, "cancelExclude", new Object[] { companyCode, userCode, processID });
	}
}
