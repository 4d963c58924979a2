/*
 * Binds the generic master reference to Management1 and Management1SearchCondition; each
 * constructor passes its type and title on to the superclass, and createController pairs the field
 * with a TManagement1ReferenceController bound to it.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management1;
import jp.co.zaltefen.trans2.model.management.Management1SearchCondition;

/**
 * Reference to the Management1 master.
 */
public class TManagement1Reference extends TMasterReference<Management1, Management1SearchCondition, TManagement1ReferenceController> {

	public TManagement1Reference() {
		super();
	}

	public TManagement1Reference(TYPE type) {
		super(type);
	}

	public TManagement1Reference(String title) {
		super(title);
	}

	public TManagement1Reference(TYPE type, String title) {
		super(type, title);
	}

	@Override
	protected TManagement1ReferenceController createController() {
		return new TManagement1ReferenceController(this);
	}
}
