/*
 * Binds the generic master reference to Management4 entities and search conditions. The four
 * constructors only pass type and title upward, and createController supplies the matching
 * controller.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management4;
import jp.co.zaltefen.trans2.model.management.Management4SearchCondition;

/**
 * Reference to the Management4 master.
 */
public class TManagement4Reference extends TMasterReference<Management4, Management4SearchCondition, TManagement4ReferenceController> {

	public TManagement4Reference() {
		super();
	}

	public TManagement4Reference(TYPE type) {
		super(type);
	}

	public TManagement4Reference(String title) {
		super(title);
	}

	public TManagement4Reference(TYPE type, String title) {
		super(type, title);
	}

	/**
	 * Hands this field to the new controller, so the controller is tied to the reference that
	 * created it.
	 */
	@Override
	protected TManagement4ReferenceController createController() {
		return new TManagement4ReferenceController(this);
	}
}
