package jp.co.zaltefen.trans2.model.slip;

import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.model.TRequestContext;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;

import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * What a slip screen releases when it closes: the slip locks of its program and user for its slip
 * types.
 */
public class SlipExclusiveControlMethod implements TExclusiveControlMethod {

	/** Program */
	protected TClientProgramInfo programInfo;

	/** Slip types */
	protected String[] slipTypes;

	/**
	 * @param programInfo program
	 * @param slipTypes slip types whose locks are released
	 */
	public SlipExclusiveControlMethod(TClientProgramInfo programInfo, String[] slipTypes) {
		this.programInfo = programInfo;
		this.slipTypes = slipTypes;
	}

	/** @return the manager whose locks are released */
	protected SlipManager getSlipManager() {
		return (SlipManager) SingletonS2ContainerFactory.getContainer().getComponent(SlipManager.class);
	}

	/** Slips are locked one by one when they are read; nothing to take at the start. */
	public void exclude() throws TException {
	}

	/**
	 * Releases the locks (one request of its own).
	 * 
	 * @throws TException
	 */
	public void cancelExclude() throws TException {
		String before = TRequestContext.get().getProgramCode();
		boolean ok = false;
		try {
			if (programInfo != null) {
				TRequestContext.get().setProgramCode(programInfo.getProgramCode());
			}
			release();
			ok = true;
		} finally {
			DBUtil.endRequest(ok);
			TRequestContext.get().setProgramCode(before);
		}
	}

	/** Releases the slip locks */
	protected void release() throws TException {
		for (String type : slipTypes) {
			if (type != null) {
				getSlipManager().unlockAll(type);
			}
		}
	}
}
