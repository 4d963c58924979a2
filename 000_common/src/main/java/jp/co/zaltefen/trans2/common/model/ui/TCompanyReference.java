/*
 * Reference field for companies. The constructors forward to TMasterReference, and
 * createController binds a TCompanyReferenceController to this field.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanySearchCondition;

/**
 * Reference to the Company master.
 */
public class TCompanyReference extends TMasterReference<Company, CompanySearchCondition, TCompanyReferenceController> {

	public TCompanyReference() {
		super();
	}

	public TCompanyReference(TYPE type) {
		super(type);
	}

	public TCompanyReference(String title) {
		super(title);
	}

	public TCompanyReference(TYPE type, String title) {
		super(type, title);
	}

	@Override
	protected TCompanyReferenceController createController() {
		// Each call makes a new controller, with this field as its owner.
		return new TCompanyReferenceController(this);
	}
}
