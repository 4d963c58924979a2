package jp.co.zaltefen.trans2.common.viewer;

import jp.co.zaltefen.trans.common.gui.TLabelField;

/**
 * A read-only label and field showing a condition in a viewer's header.
 */
public class TViewerField extends TLabelField {

	private static final long serialVersionUID = 1L;

	public TViewerField() {
		super();
		setEditable(false);
	}
}
