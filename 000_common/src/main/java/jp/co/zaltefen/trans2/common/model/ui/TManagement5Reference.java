/*
 * Binds the generic master reference to Management5 entities and search conditions. The four
 * constructors only pass type and title upward, and createController supplies the matching
 * controller.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management5;
import jp.co.zaltefen.trans2.model.management.Management5SearchCondition;

/**
 * Reference to the Management5 master.
 */
public class TManagement5Reference extends TMasterReference<Management5, Management5SearchCondition, TManagement5ReferenceController> {

	public TManagement5Reference() {
		super();
	}

	public TManagement5Reference(TYPE type) {
		super(type);
	}

	public TManagement5Reference(String title) {
		super(title);
	}

	public TManagement5Reference(TYPE type, String title) {
		super(type, title);
	}

	/**
	 * Hands this field to the new controller, so the controller is tied to the reference that
	 * created it.
	 */
	@Override
	protected TManagement5ReferenceController createController() {
		return new TManagement5ReferenceController(this);
	}
}
