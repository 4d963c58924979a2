/*
 * Supplies the company specifics to TMasterReferenceController: a search condition, the master
 * search through CompanyManager, the caption word and an unspecified entry built from an empty
 * Company.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.company.CompanySearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Controller of TCompanyReference: searches CompanyManager (every company).
 */
public class TCompanyReferenceController extends TMasterReferenceController<Company, CompanySearchCondition> {

	public TCompanyReferenceController(TReference field) {
		super(field);
	}

	@Override
	protected CompanySearchCondition createSearchCondition() {
		// The condition is returned as constructed, without the forLoginCompany step that the
		// bank-account controller applies.
		return new CompanySearchCondition();
	}

	@Override
	protected List<Company> search(String code, String codeLike, String namesLike, String namekLike) throws TException {
		return searchMaster(CompanyManager.class, code, codeLike, namesLike, namekLike);
	}

	@Override
	protected String getCaptionWord() {
		return "C00053";
	}

	@Override
	public Object getUnspecifiedEntity() {
		// A fresh Company is passed to unspecified on each call.
		return unspecified(new Company());
	}
}
