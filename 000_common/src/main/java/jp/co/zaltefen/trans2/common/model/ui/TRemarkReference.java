package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.remark.Remark;
import jp.co.zaltefen.trans2.model.remark.RemarkSearchCondition;
import jp.co.zaltefen.trans2.common.gui.TReference;

/**
 * Reference to the Remark master.
 */
public class TRemarkReference extends TReference {

	/** controller */
	protected TRemarkReferenceController controller;

	public TRemarkReference() {
		super();
		controller = createController();
	}

	public TRemarkReference(TYPE type) {
		super(type);
		controller = createController();
	}

	public TRemarkReference(String title) {
		super(title);
		controller = createController();
	}

	public TRemarkReference(TYPE type, String title) {
		super(type, title);
		controller = createController();
	}

	/**
	 * @param nameEditable true: the name may be typed
	 */
	public TRemarkReference(boolean nameEditable) {
		this();
		name.setEditable(nameEditable);
		name.setFocusable(nameEditable);
	}

	protected TRemarkReferenceController createController() {
		return new TRemarkReferenceController(this);
	}

	@Override
	public TRemarkReferenceController getController() {
		return controller;
	}

	/**
	 * @return search condition
	 */
	public RemarkSearchCondition getSearchCondition() {
		return controller.getCondition();
	}

	/**
	 * @return chosen entity
	 */
	public Remark getEntity() {
		return controller.getEntity();
	}

	/**
	 * @param bean entity to show; null clears the field
	 */
	public void setEntity(Remark bean) {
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
