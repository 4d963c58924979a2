/*
 * Wires the ledger table's drill-down button so that it opens the slip behind the selected row.
 * The constructor takes the layout from the viewer's controller and registers the listener, so the
 * button must already exist. PcGeneralLedgerViewerLayout.init creates this object only after
 * placing its components.
 */
package jp.co.zaltefen.trans2.pc.viewer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;

/**
 * 汎用元帳
 */
public class PcGeneralLedgerViewerController extends TController {

	/** ビューア */
	protected TFrameViewer viewer;

	/** 画面制御 */
	protected PcGeneralLedgerViewerLayout layout;

	/**
	 * コンストラクタ
	 * @param viewer
	 */
	public PcGeneralLedgerViewerController(TFrameViewer viewer) {
		this.viewer = viewer;
		layout = (PcGeneralLedgerViewerLayout) viewer.controller.getLayout();
		init();
	}

	/**
	 * 初期化
	 */
	protected void init() {
		addEvent();
	}

	/**
	 * イベント追加
	 */
	protected void addEvent() {
		layout.btnDrillDown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor is set back after the handler returns, and the handler catches
				// the drill-down's own exceptions.
				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDrillDown_Click();
				viewer.setCursor(Cursor.getDefaultCursor());
			}
		});
	}

	/**
	 * ドリルダウン
	 */
	protected void btnDrillDown_Click() {

		// The company code is read from the depCode column, which drawDetail fills with each row's
		// company code. A row without a slip number opens nothing.
		try {
			//会社
			String companyCode = (String) layout.tbl.getSelectedRowValueAt(PcGeneralLedgerViewerLayout.SC.depCode);
			//伝票番号
			String slipNo = (String) layout.tbl.getSelectedRowValueAt(PcGeneralLedgerViewerLayout.SC.slipNo);

			// 伝票番号がなければ終了
			if (Util.isNullOrEmpty(slipNo)) {
				return;// 表示しない
			}

			TDrillDown drillDown = new TDrillDown();
			drillDown.show(companyCode, slipNo);
			
			
		} catch (Exception e) {
			errorHandler(e);
		}
	}
}
