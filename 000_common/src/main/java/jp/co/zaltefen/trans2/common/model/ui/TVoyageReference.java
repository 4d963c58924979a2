package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.voyage.Voyage;
import jp.co.zaltefen.trans2.model.voyage.VoyageSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Voyage master.
 */
public class TVoyageReference extends TReference {

	/** controller */
	protected TVoyageReferenceController controller;

	public TVoyageReference() {
		super();
		controller = createController();
	}

	public TVoyageReference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TVoyageReference(String title) {
		super(title);
		controller = createController();
	}

	public TVoyageReference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	protected TVoyageReferenceController createController() {
		return new TVoyageReferenceController(this);
	}

	@Override
	public TVoyageReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public VoyageSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public Voyage getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(Voyage bean) {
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

	/**
	 * @param companyCode company whose rows are searched
	 */
	public void setCompanyCode(String companyCode) {
		controller.getCondition().setCompanyCode(companyCode);
	}
}
