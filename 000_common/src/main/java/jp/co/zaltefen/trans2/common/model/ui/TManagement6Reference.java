/*
 * Binds the generic master reference to Management6 entities and search conditions. The four
 * constructors only pass type and title upward, and createController supplies the matching
 * controller.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management6;
import jp.co.zaltefen.trans2.model.management.Management6SearchCondition;

/**
 * Reference to the Management6 master.
 */
public class TManagement6Reference extends TMasterReference<Management6, Management6SearchCondition, TManagement6ReferenceController> {

	public TManagement6Reference() {
		super();
	}

	public TManagement6Reference(TYPE type) {
		super(type);
	}

	public TManagement6Reference(String title) {
		super(title);
	}

	public TManagement6Reference(TYPE type, String title) {
		super(type, title);
	}

	/**
	 * Hands this field to the new controller, so the controller is tied to the reference that
	 * created it.
	 */
	@Override
	protected TManagement6ReferenceController createController() {
		return new TManagement6ReferenceController(this);
	}
}
