package jp.co.zaltefen.trans2.pc.model.item;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Item organizations of the consolidation items.
 */
public interface PcItemOrganizationManager {

	/**
	 * @param companyCode company code
	 * @return the organizations of the company, by code
	 * @throws TException
	 */
	public List<PcItemOrganization> get(String companyCode) throws TException;

	/**
	 * @param companyCode company code
	 * @return the base organization (the first by code), or null when the company has none
	 * @throws TException
	 */
	public PcItemOrganization getBaseItemOrganization(String companyCode) throws TException;
}
