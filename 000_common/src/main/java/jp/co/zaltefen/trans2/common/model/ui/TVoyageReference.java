/*
 * Binds the master reference to Voyage entities, with pass-through constructors and a
 * TVoyageReferenceController. setCompanyCode overwrites the company code in that controller's
 * condition, which replaces the login company set when the condition was created.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.voyage.Voyage;
import jp.co.zaltefen.trans2.model.voyage.VoyageSearchCondition;

/**
 * Reference to the Voyage master.
 */
public class TVoyageReference extends TMasterReference<Voyage, VoyageSearchCondition, TVoyageReferenceController> {

	public TVoyageReference() {
		super();
	}

	public TVoyageReference(TYPE type) {
		super(type);
	}

	public TVoyageReference(String title) {
		super(title);
	}

	public TVoyageReference(TYPE type, String title) {
		super(type, title);
	}

	@Override
	protected TVoyageReferenceController createController() {
		return new TVoyageReferenceController(this);
	}

	/**
	 * @param companyCode company whose rows are searched
	 */
	public void setCompanyCode(String companyCode) {
		controller.getCondition().setCompanyCode(companyCode);
	}
}
