package jp.co.zaltefen.trans2.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Release of the slip locks of a program and user, through the slip manager.
 */
public class SlipExclusiveManagerImpl extends TModel implements SlipExclusiveManager {

	public void unLockAll(List<String> slipTypes) throws TException {
		SlipManager sm = getComponent(SlipManager.class);
		for (String type : slipTypes) {
			sm.unlockAll(type);
		}
	}
}
