package jp.co.zaltefen.trans2.ar.model.ui;

import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * 受付番号参照のダイアログ: a list of the deposit data (the bean in the hidden first column, the
 * acceptance number beside it), searched by the acceptance number typed under it.
 */
public class TCashInAcceptNoReferenceDialog extends TReferenceDialog {

	/** 列の種類 */
	public enum SC {
		/** Bean */
		bean,
		/** 受付番号 */
		acceptNo
	}

	/**
	 * @param controller controller of the reference
	 */
	public TCashInAcceptNoReferenceDialog(TReferenceController controller) {
		super(controller);
	}

	@Override
	protected void initComponents() {
		super.initComponents();

		tbl = new TTable();
		tbl.getTableHeader().setReorderingAllowed(false);
		tbl.setTableKeyName(controller.getTableKeyName());
		tbl.addColumn(SC.bean, "", -1);
		tbl.addColumn(SC.acceptNo, controller.getCodeCaption(), controller.getCodeColumnSize());
	}

	@Override
	protected void allocateComponents() {
		super.allocateComponents();

		// only the acceptance number is searched
		names.setVisible(false);
		namek.setVisible(false);
	}
}
