/*
 * Backs a reference field for securities categories. createSearchCondition fixes the login company
 * once. Each search clones that shared condition, adds the typed code and the like patterns to the
 * copy, and asks SecuritiesCategoryManager.get for the list.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.model.ui.TMasterReferenceController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategoryManager;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategorySearchCondition;

/**
 * 有価証券種類参照-Controller: searches SecuritiesCategoryManager for the login company.
 */
public class TVsCategoryReferenceController extends TMasterReferenceController<SecuritiesCategory, SecuritiesCategorySearchCondition> {

	/**
	 * @param field TReference
	 */
	public TVsCategoryReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected SecuritiesCategorySearchCondition createSearchCondition() {
		SecuritiesCategorySearchCondition c = new SecuritiesCategorySearchCondition();
		c.setCompanyCode(TLoginInfo.getCompany().getCode());
		return c;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<SecuritiesCategory> search(String code, String codeLike, String namesLike, String namekLike)
		throws TException {
		// The range partner narrows the shared condition; an exact code ignores that range.
		SecuritiesCategorySearchCondition c = condition.clone();
		c.setCode(code);
		// The range is cleared only on the clone, so the shared condition keeps it for later
		// searches.
		if (code != null) {
			c.setCodeFrom(null);
			c.setCodeTo(null);
		}
		c.setCodeLike(codeLike);
		c.setNamesLike(namesLike);
		c.setNamekLike(namekLike);
		return (List<SecuritiesCategory>) request(SecuritiesCategoryManager.class, "get", c);
	}

	@Override
	protected String getCaptionWord() {
		return "証券種類";
	}

	@Override
	public Object getUnspecifiedEntity() {
		// Carries only the field's code and displayed name; every other attribute stays at its
		// default.
		SecuritiesCategory bean = new SecuritiesCategory();
		bean.setCode(field.getCode());
		bean.setNames(field.name.getText());
		return bean;
	}
}
