package jp.co.zaltefen.trans2.sc.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;

/**
 * 品目グループ参照 search dialog: code, short name and name, searched by code and short name.
 */
public class TShipItemGroupReferenceDialog extends TReferenceDialog {

	/**
	 * @param controller controller of the reference
	 */
	public TShipItemGroupReferenceDialog(TReferenceController controller) {
		super(controller);
	}
}
