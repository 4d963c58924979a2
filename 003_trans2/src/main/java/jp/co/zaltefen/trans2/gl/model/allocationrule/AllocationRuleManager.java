package jp.co.zaltefen.trans2.gl.model.allocationrule;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Allocation rule manager interface
 */
public interface AllocationRuleManager {

	/**
	 * Returns the allocation rule matching the condition
	 * 
	 * @param condition
	 * @return allocation rule
	 * @throws TException
	 */
	public AllocationRuleData get(AllocationRuleSearchCondition condition) throws TException;

	/**
	 * Returns the list of allocation rules matching the condition
	 * 
	 * @param condition
	 * @return allocation rules
	 * @throws TException
	 */
	public List<AllocationRuleData> getList(AllocationRuleSearchCondition condition) throws TException;

	/**
	 * Registers an allocation rule (Entry&Update)
	 * 
	 * @param allocationRuleData
	 * @throws TException
	 */
	public void entry(AllocationRuleData allocationRuleData) throws TException;

	/**
	 * Deletes an allocation rule
	 * 
	 * @param allocationRuleData
	 * @throws TException
	 */
	public void delete(AllocationRuleData allocationRuleData) throws TException;

	/**
	 * Returns the Excel output
	 * 
	 * @param condition
	 * @return Excel data
	 * @throws TException
	 */
	public byte[] getExcel(AllocationRuleSearchCondition condition) throws TException;

}
