package jp.co.zaltefen.trans2.model.slip;

import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * What a pattern slip screen releases when it closes: the pattern slip locks of its slip types.
 */
public class SlipPatternExclusiveControlMethod extends SlipExclusiveControlMethod {

	public SlipPatternExclusiveControlMethod(TClientProgramInfo programInfo, String[] slipTypes) {
		super(programInfo, slipTypes);
	}

	@Override
	protected void release() throws TException {
		for (String type : slipTypes) {
			if (type != null) {
				getSlipManager().unlockPatternAll(type);
			}
		}
	}
}
