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

	/** Shows a code and its name side by side. */
	public void setValue(String code, String name) {
		String c = code == null ? "" : code.trim();
		String n = name == null ? "" : name.trim();
		setValue(c.length() == 0 ? n : n.length() == 0 ? c : c + " " + n);
	}
}
