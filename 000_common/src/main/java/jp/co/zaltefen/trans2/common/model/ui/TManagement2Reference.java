/*
 * Binds the generic master reference to Management2 and Management2SearchCondition; each
 * constructor passes its type and title on to the superclass, and createController pairs the field
 * with a TManagement2ReferenceController bound to it.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.management.Management2;
import jp.co.zaltefen.trans2.model.management.Management2SearchCondition;

/**
 * Reference to the Management2 master.
 */
public class TManagement2Reference extends TMasterReference<Management2, Management2SearchCondition, TManagement2ReferenceController> {

	public TManagement2Reference() {
		super();
	}

	public TManagement2Reference(TYPE type) {
		super(type);
	}

	public TManagement2Reference(String title) {
		super(title);
	}

	public TManagement2Reference(TYPE type, String title) {
		super(type, title);
	}

	@Override
	protected TManagement2ReferenceController createController() {
		return new TManagement2ReferenceController(this);
	}
}
