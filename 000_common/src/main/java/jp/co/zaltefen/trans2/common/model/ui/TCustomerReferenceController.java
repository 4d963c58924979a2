/*
 * Supplies the Customer-specific steps of the master reference controller: a new
 * CustomerSearchCondition is passed through forLoginCompany, searches go to CustomerManager
 * through searchMaster with the code and name filters unchanged, and the caption word and the
 * unspecified entity are also fixed here for Customer.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerManager;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TCustomerReference: searches CustomerManager for the login company.
 */
public class TCustomerReferenceController extends TMasterReferenceController<Customer, CustomerSearchCondition> {

	public TCustomerReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected CustomerSearchCondition createSearchCondition() {
		return forLoginCompany(new CustomerSearchCondition());
	}

	@Override
	protected List<Customer> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		return searchMaster(CustomerManager.class, code, codeLike, namesLike, namekLike);
	}

	/**
	 * Returns a word id rather than caption text.
	 */
	@Override
	protected String getCaptionWord() {
		return "C01690";
	}

	/**
	 * Each call passes a newly built Customer to unspecified.
	 */
	@Override
	public Object getUnspecifiedEntity() {
		return unspecified(new Customer());
	}
}
