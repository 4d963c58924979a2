/*
 * Declares the service operations on slips: reading headers, whole slips, deleted-history headers
 * and pattern slips by a SlipCondition; checking, numbering, building and storing slips; deleting
 * them; locking them for editing; reading auto-journal accounts; printing; and moving slips
 * between approval states. Most methods declare TException. In SlipManagerImpl,
 * getSlip(condition), getPatternHeader and the delete overloads that declare nothing wrap failures
 * in an unchecked TRuntimeException.
 */
package jp.co.zaltefen.trans2.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.model.Message;

/**
 * The slips of all systems (GL, AP, AR and the slips the parts build): read, check, number, build,
 * store, lock, delete, approve and print.
 */
public interface SlipManager {

	/**
	 * Resolves the logic through SlipLogicFactory, which throws an unchecked exception for an
	 * unknown type.
	 */
	SlipLogic getSlipLogic(String slipType);

	List<SWK_HDR> getHeader(SlipCondition condition) throws TException;

	byte[] getHeaderExcel(SlipCondition condition) throws TException;

	/**
	 * SlipManagerImpl returns null, not an empty list, when no header matches, so callers must
	 * test for null.
	 */
	List<Slip> getSlip(SlipCondition condition);

	Slip getSlip(SWK_HDR hdr, SlipCondition condition) throws TException;

	List<Slip> getHistorySlip(SlipCondition condition) throws TException;

	List<SWK_HDR> getPatternHeader(SlipCondition condition);

	Slip getPatternSlip(SWK_HDR hdr) throws TException;

	List<Slip> getPatternSlip(SlipCondition condition) throws TException;

	List<Message> checkSlipError(Slip slip) throws TException;

	void setSlipNo(Slip slip) throws TException;

	List<Slip> buildSlip(Slip slip) throws TException;

	void entry(Slip slip) throws TException;

	List<Slip> buildAndEntry(Slip slip) throws TException;

	void buildAndEntryPattern(Slip slip) throws TException;

	Slip setupDetails(Slip slip) throws TException;

	/** Gives a slip (read back, or a deal) the masters of its codes. */
	void setupMasters(Slip slip) throws TException;

	void delete(Slip slip);

	/**
	 * history copies the headers to the deleted-header table first; clearLinks reopens the lines
	 * of other slips that this slip erased or offset.
	 */
	void delete(Slip slip, boolean history, boolean clearLinks) throws TException;

	/**
	 * The overloads by number work on the login company and default to history on and clearLinks
	 * off, while delete(Slip) turns both on.
	 */
	void delete(String slipNo, String slipType);

	void delete(String slipNo, String slipType, boolean history);

	void delete(String slipNo, String slipType, boolean history, boolean clearLinks);

	void deletePattern(Slip slip) throws TException;

	void entryDelHistory(Slip slip) throws TException;

	void deleteDelHistory(Slip slip) throws TException;

	byte[] getDeletedSlipListReport(DeleteSlipListCondition condition) throws TException;

	byte[] getDeletedSlipListExcel(DeleteSlipListCondition condition) throws TException;

	void lock(Slip slip) throws TException;

	void unlock(Slip slip) throws TException;

	void unlockAll(String slipType) throws TException;

	void lockPattern(Slip slip) throws TException;

	void unlockPattern(Slip slip) throws TException;

	void unlockPatternAll(String slipType) throws TException;

	AutoJornalAccount getAutoJornalAccount(String companyCode, AutoJornalAccountType type) throws TException;

	List<AutoJornalAccount> getAutoJornalAccounts(String companyCode, AutoJornalAccountType[] types)
			throws TException;

	byte[] getReport(List<Slip> slips) throws TException;

	byte[] getReport(String companyCode, List<String> slipNos) throws TException;

	byte[] getReportBySlipNos(List<String> slipNos) throws TException;

	SlipBooks getSlipBooks(String companyCode, String slipNo) throws TException;

	/**
	 * Each approval call records the previous state, sets the new one and stamps or clears the
	 * approver before the type's approval logic stores the slip; both cancel calls go back to the
	 * entry state.
	 */
	List<SlipDen> approveSlip(List<SlipDen> list) throws TException;

	List<SlipDen> approveSlipForFieldState(List<SlipDen> list) throws TException;

	List<SlipDen> denySlip(List<SlipDen> list) throws TException;

	List<SlipDen> denySlipForFieldState(List<SlipDen> list) throws TException;

	List<SlipDen> cancelApproveSlip(List<SlipDen> list) throws TException;

	List<SlipDen> cancelApproveSlipForFieldState(List<SlipDen> list) throws TException;
}
