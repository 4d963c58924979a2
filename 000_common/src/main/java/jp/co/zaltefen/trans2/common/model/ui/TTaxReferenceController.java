/*
 * Supplies the ConsumptionTax pieces of the reference controller. Unlike controllers that call
 * searchMaster, search copies the four strings into the condition field itself and sends the
 * request to ConsumptionTaxManager through getList.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TTaxReference: searches ConsumptionTaxManager for the login company.
 */
public class TTaxReferenceController extends TMasterReferenceController<ConsumptionTax, ConsumptionTaxSearchCondition> {

	public TTaxReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected ConsumptionTaxSearchCondition createSearchCondition() {
		return forLoginCompany(new ConsumptionTaxSearchCondition());
	}

	@Override
	protected List<ConsumptionTax> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		// The strings are written into the shared condition field, so they stay set after this
		// search and also apply to any later getList call made with that condition.
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return getList(condition);
	}

	/**
	 * @param condition_ condition
	 * @return taxes of the condition, or null after an error
	 */
	@SuppressWarnings("unchecked")
	protected List<ConsumptionTax> getList(ConsumptionTaxSearchCondition condition_) {
		try {
			return (List<ConsumptionTax>) request(ConsumptionTaxManager.class, "get", condition_);
		} catch (Exception e) {
			// A failed request is passed to errorHandler and null is returned instead of an
			// exception, so callers of search must allow a null list.
			errorHandler(e);
			return null;
		}
	}

	@Override
	protected String getCaptionWord() {
		return "C11327";
	}

	@Override
	public Object getUnspecifiedEntity() {
		return unspecified(new ConsumptionTax());
	}
}
