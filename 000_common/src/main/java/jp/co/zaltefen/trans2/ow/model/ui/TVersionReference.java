/*
 * A reference field for budget versions whose controller is built with the field.
 */
package jp.co.zaltefen.trans2.ow.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.ow.model.version.Version;

/**
 * Reference to the budget versions (OW_VERSION_MST).
 */
public class TVersionReference extends TReference {

	/** controller */
	protected TVersionReferenceController controller;

	public TVersionReference() {
		super();
		// The controller is given this field as it is created, so getController and getEntity
		// always return this one instance.
		controller = new TVersionReferenceController(this);
	}

	@Override
	public TVersionReferenceController getController() {
		return controller;
	}

	/** @return 選択したバージョン */
	public Version getEntity() {
		return controller.getEntity();
	}
}
