package jp.co.zaltefen.trans2.gl.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;

/**
 * Search dialog of the increase/decrease reasons: code and reason, searched by code and name
 * (no search-name field).
 */
public class TIncDecReasonReferenceDialog extends TReferenceDialog {

	/**
	 * @param controller controller of the reference
	 */
	public TIncDecReasonReferenceDialog(TReferenceController controller) {
		super(controller);
		setShow3rdColumn(false);
	}
}
