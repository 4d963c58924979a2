package jp.co.zaltefen.trans2.model.program;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * System division master (SYS_MST).
 */
public interface SystemDivisionManager {

	/**
	 * @param companyCode 会社コード
	 * @param code システム区分
	 * @return システム区分 (なければnull)
	 * @throws TException
	 */
	SystemDivision get(String companyCode, String code) throws TException;
}
