/*
 * Wires the drill-down button of the settlement viewer. A click reads the slip number from the
 * selected table row and, if one is present, opens a drill-down for it under the current company
 * code.
 */
package jp.co.zaltefen.trans2.ep.viewer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;

/**
 * [社員経費精算用ビューアコントローラー]
 */
public class EmployeeExpenseSettleViewerCtrl extends TController {

	/** ViewerFrame */
	protected TFrameViewer viewer;

	/** レイアウト */
	protected EmployeeExpenseSettleViewer layout;

	/**
	 * コンストラクター
	 * 
	 * @param viewer
	 */
	public EmployeeExpenseSettleViewerCtrl(TFrameViewer viewer) {
		this.viewer = viewer;
		// The frame's controller must already hold this layout, otherwise the cast or the listener
		// setup fails.
		layout = (EmployeeExpenseSettleViewer) viewer.controller.getLayout();
		init();
	}

	/**
	 * 初期化
	 */
	protected void init() {
		addEvent();
	}

	/**
	 * イベント
	 */
	protected void addEvent() {
		// ドリルダウン押下
		layout.btnDrillDown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// btnDrillDown_Click catches its own exceptions, so the cursor reset below is
				// normally reached.
				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnDrillDown_Click();

				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});
	}

	/**
	 * ドリルダウン押下
	 */
	protected void btnDrillDown_Click() {

		try {
			// 選択行の伝票番号取得
			String slipNo = (String) layout.tblList.getSelectedRowValueAt(EmployeeExpenseSettleViewer.SC.SWK_DEN_NO);

			// データなければ処理しない
			if (Util.isNullOrEmpty(slipNo)) {
				// With no selected row or an empty slip number, nothing opens.
				return;
			}

			TDrillDown d = new TDrillDown();
			d.show(getCompanyCode(), slipNo);

		} catch (Exception e) {
			// Failures from reading the row or opening the drill-down go to the shared error
			// handler instead of the event thread.
			errorHandler(e);
		}
	}
}
