/*
 * Declares lookup of ReceivingSlipList rows by search condition, and a report returned as bytes
 * built from a journalizing check list condition.
 */
package jp.co.zaltefen.trans2.ar.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;

public interface ReceivingSlipListManager {
	public List<ReceivingSlipList> get(ReceivingSlipListSeachCondition param) throws TException;

	public byte[] getReport(JournalizingCheckListCondition param) throws TException;

}
