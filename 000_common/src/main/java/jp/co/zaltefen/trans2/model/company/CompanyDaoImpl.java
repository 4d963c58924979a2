/*
 * Delegates a single-company lookup by code to the CompanyManager component from getComponent,
 * returning its result unchanged.
 */
package jp.co.zaltefen.trans2.model.company;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * Reads one company through CompanyManager.
 */
public class CompanyDaoImpl extends TModel implements CompanyDao {

	public Company get(String code) throws TException {
		return getComponent(CompanyManager.class).get(code);
	}
}
