/*
 * Service contract for Worksheet lines: lock by slip number, unlock with no argument, get by
 * condition, entry of a list under a journal condition, and getExcel to turn a WorkSheetBook into
 * bytes.
 */
package jp.co.zaltefen.trans2.pc.model.journal;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.pc.model.slip.SlipNoCondition;

public interface WorksheetManager {

	public boolean lock(SlipNoCondition pCondition) throws TException;

	public boolean unlock() throws TException;

	public List<Worksheet> get(WorksheetGetterCondition pCondition) throws TException;

	public void entry(PcJournalCondition pCondition, List<Worksheet> pWorksheetList) throws TException;

	public byte[] getExcel(WorkSheetBook pBook) throws TException;

}
