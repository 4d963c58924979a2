/*
 * Handles the viewer's drill-down button: a click reads the slip number from the selected row of
 * the layout's table and opens a TDrillDown for it under the code from getCompanyCode(), with a
 * wait cursor shown meanwhile. The layout must already have created its button before
 * construction, because the listener is registered at once.
 */
package jp.co.zaltefen.trans2.gl.viewer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;

public class CashBooksViewerController extends TController {

	protected TFrameViewer viewer;

	protected CashBooksViewerLayout layout;

	public CashBooksViewerController(TFrameViewer viewer) {
		this.viewer = viewer;
		this.layout = (CashBooksViewerLayout) viewer.controller.getLayout();
		init();
	}

	protected void init() {
		addEvent();
	}

	protected void addEvent() {

		layout.btnDrillDown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDrillDown_Click();
				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	protected void btnDrillDown_Click() {

		try {

			String slipNo = (String) layout.tbl.getSelectedRowValueAt(CashBooksViewerLayout.SC.slipNo);

			// A null or empty slip number ends the click quietly, and other failures go to
			// errorHandler.
			if (Util.isNullOrEmpty(slipNo)) {
				return;
			}

			TDrillDown d = new TDrillDown();
			d.show(getCompanyCode(), slipNo);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

}
