package jp.co.zaltefen.trans2.model.security;

import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.client.TController;

/**
 * Code locks of a program (HAITA_CTL): the codes are locked one by one while working; start and end
 * release the ones the user still holds.
 */
public class TCodeExclusiveControlMethod extends TController implements TExclusiveControlMethod {

	/**
	 * @param prgInfo プログラム情報
	 */
	public TCodeExclusiveControlMethod(TClientProgramInfo prgInfo) {
		setProgramInfo(prgInfo);
	}

	public void exclude() throws TException {
		request(CodeExclusiveManager.class, "cancelExclude");
	}

	public void cancelExclude() throws TException {
		request(CodeExclusiveManager.class, "cancelExclude");
	}
}
