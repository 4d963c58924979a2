package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.customer.CustomerManager;
import jp.co.zaltefen.trans2.model.customer.CustomerSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * Controller of TCustomerReference: searches CustomerManager for the login company.
 */
public class TCustomerReferenceController extends TMasterReferenceController<Customer, CustomerSearchCondition> {

	public TCustomerReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected CustomerSearchCondition createSearchCondition() {
		CustomerSearchCondition c = new CustomerSearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Customer> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<Customer>) request(CustomerManager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return "C01690";
	}

	@Override
	public Object getUnspecifiedEntity() {
		Customer bean = new Customer();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
