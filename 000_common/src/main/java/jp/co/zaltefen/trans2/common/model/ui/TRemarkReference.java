/*
 * Reference field to the Remark master, whose controller is a TRemarkReferenceController; one
 * constructor can also make the name part typable.
 */
package jp.co.zaltefen.trans2.common.model.ui;

import jp.co.zaltefen.trans2.model.remark.Remark;
import jp.co.zaltefen.trans2.model.remark.RemarkSearchCondition;

/**
 * Reference to the Remark master.
 */
public class TRemarkReference extends TMasterReference<Remark, RemarkSearchCondition, TRemarkReferenceController> {

	public TRemarkReference() {
		super();
	}

	public TRemarkReference(TYPE type) {
		super(type);
	}

	public TRemarkReference(String title) {
		super(title);
	}

	public TRemarkReference(TYPE type, String title) {
		super(type, title);
	}

	/**
	 * @param nameEditable true: the name may be typed
	 */
	public TRemarkReference(boolean nameEditable) {
		// this() builds the field and its controller first, so name exists here; editable and
		// focusable are set together, so tabbing reaches the name only when it can be typed.
		this();
		name.setEditable(nameEditable);
		name.setFocusable(nameEditable);
	}

	@Override
	protected TRemarkReferenceController createController() {
		return new TRemarkReferenceController(this);
	}
}
