/*
 * Serves a consolidation customer reference field. createSearchCondition starts the condition with
 * the login company's code. Each search writes the typed code, code pattern and name patterns into
 * that condition and requests PcCustomerManager's get with it. An entry with no match becomes a
 * bare customer built from the field's text.
 */
package jp.co.zaltefen.trans2.pc.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.model.ui.TMasterReferenceController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.pc.model.customer.PcCustomer;
import jp.co.zaltefen.trans2.pc.model.customer.PcCustomerManager;
import jp.co.zaltefen.trans2.pc.model.customer.PcCustomerSearchCondition;

/**
 * Controller of TPcCustomerReference: searches the consolidation customers of the login company.
 */
public class TPcCustomerReferenceController extends TMasterReferenceController<PcCustomer, PcCustomerSearchCondition> {

	/**
	 * @param field the field
	 */
	public TPcCustomerReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected PcCustomerSearchCondition createSearchCondition() {
		PcCustomerSearchCondition c = new PcCustomerSearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<PcCustomer> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		// The condition is shared between searches, so these four setters overwrite the previous
		// search's values. Other fields, such as the company code set in createSearchCondition,
		// keep their values.
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<PcCustomer>) request(PcCustomerManager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return "C10338";
	}

	@Override
	public Object getUnspecifiedEntity() {
		// Stands for a code with no matching master: only the code and the short name are filled,
		// both taken from the field.
		PcCustomer bean = new PcCustomer();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
