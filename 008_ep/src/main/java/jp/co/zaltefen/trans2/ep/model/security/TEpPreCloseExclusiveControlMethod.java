/*
 * Adapts the pre-close lock to the TExclusiveControlMethod contract. It keeps the company, user
 * and program codes given at construction and forwards them through the inherited request call to
 * EpExclusiveManager, naming excludePreClose or cancelExcludePreClose by string.
 */
package jp.co.zaltefen.trans2.ep.model.security;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

/**
 * 事前チェック排他処理
 */
public class TEpPreCloseExclusiveControlMethod extends TController implements TExclusiveControlMethod {
	
	/** 会社コード */
	protected String companyCode = null;
	
	/** プログラムコード */
	protected String programCode = null;
	
	/** ユーザコード */
	protected String userCode = null;

	/**
	 * 排他構造体のインスタンス生成
	 * 
	 * @param companyCode
	 * @param userCode
	 * @param programCode
	 */
	public TEpPreCloseExclusiveControlMethod(String companyCode, String userCode, String programCode) {
		this.companyCode = companyCode;
		this.userCode = userCode;
		this.programCode = programCode;
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod#exclude()
	 */
	public void exclude() throws TException {
		// The method name and the argument order (company, user, program) must match
		// EpExclusiveManager's signature, since they are resolved by name at call time.
		request(EpExclusiveManager.class, "excludePreClose", new Object[] { companyCode, userCode, programCode });
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod#cancelExclude()
	 */
	public void cancelExclude() throws TException {
		request(EpExclusiveManager.class, "cancelExcludePreClose", new Object[] { companyCode, userCode, programCode });
	}
}
