/*
 * Connects the general ledger viewer's drill-down button to opening the selected slip. The
 * constructor takes the layout from the viewer's controller before init registers the listener,
 * since the listener is attached to that layout's button.
 */
package jp.co.zaltefen.trans2.gl.viewer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;

/**
 * 総勘定元帳(Viewer用)のコントローラ
 */
public class GeneralLedgerViewerController extends TController {

	protected TFrameViewer viewer;

	protected GeneralLedgerViewerLayout layout;

	/**
	 * @param viewer
	 */
	public GeneralLedgerViewerController(TFrameViewer viewer) {
		this.viewer = viewer;

		layout = (GeneralLedgerViewerLayout) viewer.controller.getLayout();

		init();
	}

	/**
	 * 初期化。
	 */
	protected void init() {

		addEvent();
	}

	/**
	 * イベントの追加。
	 */
	protected void addEvent() {

		// 伝票参照ボタン
		layout.btnDrillDown.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The wait cursor is shown during the lookup; because btnDrillDown_Click catches
				// its own exceptions, the default cursor is restored once it returns.
				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnDrillDown_Click();

				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 伝票参照ボタン押下
	 */
	protected void btnDrillDown_Click() {

		try {

			// Reads the slip number from the selected row; when it is null or empty, the method
			// returns without opening anything.
			String slipNo = (String) layout.tbl.getSelectedRowValueAt(GeneralLedgerViewerLayout.SC.slipNo);
			if (Util.isNullOrEmpty(slipNo)) {
				return;
			}

			TDrillDown d = new TDrillDown();
			d.show(getCompanyCode(), slipNo);

		} catch (Exception e) {
			// Any exception from reading the row or showing the slip is passed to errorHandler
			// instead of escaping the listener.
			errorHandler(e);
		}
	}

}
