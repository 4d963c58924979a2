/*
 * Binds the generic master reference to Management3 and Management3SearchCondition; each
 * constructor passes its type and title on to the superclass, and createController pairs the field
 * with a TManagement3ReferenceController bound to it.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management3;
import jp.co.zaltefen.trans2.model.management.Management3SearchCondition;

/**
 * Reference to the Management3 master.
 */
public class TManagement3Reference extends TMasterReference<Management3, Management3SearchCondition, TManagement3ReferenceController> {

	public TManagement3Reference() {
		super();
	}

	public TManagement3Reference(TYPE type) {
		super(type);
	}

	public TManagement3Reference(String title) {
		super(title);
	}

	public TManagement3Reference(TYPE type, String title) {
		super(type, title);
	}

	@Override
	protected TManagement3ReferenceController createController() {
		return new TManagement3ReferenceController(this);
	}
}
