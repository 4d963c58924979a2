package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanySearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Company master.
 */
public class TCompanyReference extends TReference {

	/** controller */
	protected TCompanyReferenceController controller;

	public TCompanyReference() {
		super();
		controller = createController();
	}

	public TCompanyReference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TCompanyReference(String title) {
		super(title);
		controller = createController();
	}

	public TCompanyReference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TCompanyReferenceController createController() {
		return new TCompanyReferenceController(this);
	}

	@Override
	public TCompanyReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public CompanySearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public Company getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(Company bean) {
		controller.setEntity(bean);
	}

	/** Looks the code up again. */
	public void refleshEntity() {
		controller.refleshEntity();
	}

	/** Looks the code up again and shows the found row. */
	public void refleshAndShowEntity() {
		controller.refleshEntity();
	}
}
