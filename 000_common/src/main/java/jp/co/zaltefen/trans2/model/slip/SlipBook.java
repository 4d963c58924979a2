package jp.co.zaltefen.trans2.model.slip;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * The printed form of slips: one sheet per slip, its header (SlipBookHeader) holding the lines,
 * and the company of the slips (its settings give the key currency of the layouts).
 */
public class SlipBook extends LedgerBook {

	/** Company of the slips */
	protected Company company;

	public Company getCompany() {
		return company;
	}

	public void setCompany(Company company) {
		this.company = company;
	}
}
