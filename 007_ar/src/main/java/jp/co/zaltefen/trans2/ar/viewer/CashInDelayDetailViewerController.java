/*
 * Handles the drill-down button on the cash-in status list screen. The constructor takes the
 * layout from the viewer's controller and registers a listener that, under a wait cursor, opens
 * the slip for the selected row. Only rows of the four detail and cash-in types that have a slip
 * number open anything; other rows return silently, and errors go to errorHandler.
 */
package jp.co.zaltefen.trans2.ar.viewer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailDetail.RowType;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;

/**
 * 入金消込状況一覧表 Controller
 */
public class CashInDelayDetailViewerController extends TController {
	/** View */
	protected TFrameViewer viewer;

	/** Layout */
	protected CashInDelayDetailViewerLayout layout;

	/**
	 * コンストラクタ
	 * @param viewer
	 */
	public CashInDelayDetailViewerController(TFrameViewer viewer) {
		this.viewer = viewer;
		this.layout = (CashInDelayDetailViewerLayout) viewer.controller.getLayout();

		this.init();
	}

	/**
	 * 初期化
	 */
	protected void init() {
		this.addEvent();
	}

	/**
	 * イベント追加
	 */
	protected void addEvent() {
		layout.btnDrillDown.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDrillDown_Click();
				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * ドリルダウンボタン
	 */
	protected void btnDrillDown_Click() {

		try {
			// The row kind comes from the hidden rowType column, so subtotal rows and any other
			// types are ignored.
			RowType rowType = (RowType) layout.tbl.getSelectedRowValueAt(CashInDelayDetailViewerLayout.SC.rowType);

			if (RowType.detailUpper != rowType
				&& RowType.detailLower != rowType
				&& RowType.cashInUpper != rowType
				&& RowType.cashInLower != rowType) {
				return;
			}

			// The slip number comes from slipNo first and falls back to cashInSlipNo, so a cash-in
			// line opens its cash-in slip; if both are empty, nothing opens.
			String slipNo = (String) layout.tbl.getSelectedRowValueAt(CashInDelayDetailViewerLayout.SC.slipNo);

			if (Util.isNullOrEmpty(slipNo)) {
				slipNo = (String) layout.tbl.getSelectedRowValueAt(CashInDelayDetailViewerLayout.SC.cashInSlipNo);
			}

			if (Util.isNullOrEmpty(slipNo)) {
				return;
			}

			// ドリルダウン
			TDrillDown d = new TDrillDown();
			d.show(getCompanyCode(), slipNo);

		} catch (Exception e) {
			errorHandler(e);
		}
	}
}
