package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/**
 * Controller of TCurrencyReference: searches CurrencyManager for the login company.
 */
public class TCurrencyReferenceController extends TMasterReferenceController<Currency, CurrencySearchCondition> {

	public TCurrencyReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected CurrencySearchCondition createSearchCondition() {
		CurrencySearchCondition c = new CurrencySearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Currency> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		condition.setCode(code);
		condition.setCodeLike(codeLike);
		condition.setNamesLike(namesLike);
		condition.setNamekLike(namekLike);
		return (List<Currency>) request(CurrencyManager.class, "get", condition);
	}

	@Override
	protected String getCaptionWord() {
		return "C10218";
	}

	@Override
	public Object getUnspecifiedEntity() {
		Currency bean = new Currency();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
