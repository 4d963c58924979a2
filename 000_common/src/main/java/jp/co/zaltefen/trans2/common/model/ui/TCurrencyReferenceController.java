/*
 * Supplies the Currency-specific steps of the master reference controller: a new
 * CurrencySearchCondition is passed through forLoginCompany, searches go to CurrencyManager
 * through searchMaster with the code and name filters unchanged, and the caption word and the
 * unspecified entity are also fixed here for Currency.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TCurrencyReference: searches CurrencyManager for the login company.
 */
public class TCurrencyReferenceController extends TMasterReferenceController<Currency, CurrencySearchCondition> {

	public TCurrencyReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected CurrencySearchCondition createSearchCondition() {
		return forLoginCompany(new CurrencySearchCondition());
	}

	@Override
	protected List<Currency> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		return searchMaster(CurrencyManager.class, code, codeLike, namesLike, namekLike);
	}

	/**
	 * Returns a word id rather than caption text.
	 */
	@Override
	protected String getCaptionWord() {
		return "C10218";
	}

	/**
	 * Each call passes a newly built Currency to unspecified.
	 */
	@Override
	public Object getUnspecifiedEntity() {
		return unspecified(new Currency());
	}
}
