/*
 * Handles the drill-down button of the payment check list detail layout: on a press it reads the
 * upper detail record stored in the selected table row and opens the slip with that record's slip
 * number. The constructor needs the viewer's controller to already return this layout with its
 * button created, since it registers the listener immediately.
 */
package jp.co.zaltefen.trans2.ap.viewer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListDetail;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;

/**
 * 支払チェックリスト（Detail）参照ビューのコントローラ
 */
public class PaymentCheckListDetailViewerLayoutController extends TController {

	/** 上位となる参照ビュー */
	protected TFrameViewer viewer;

	/**
	 * コンストラクタ
	 * 
	 * @param viewer
	 */
	public PaymentCheckListDetailViewerLayoutController(TFrameViewer viewer) {
		this.viewer = viewer;

		init();
	}

	/**
	 * 初期化
	 */
	protected void init() {
		addEvent();
	}

	/**
	 * レイアウトの取得
	 * 
	 * @return PaymentCheckListDetailViewerLayout
	 */
	protected PaymentCheckListDetailViewerLayout getLayout() {
		// The layout is looked up through the viewer's controller on each call, and the cast fails
		// if that controller holds a different layout type.
		return (PaymentCheckListDetailViewerLayout) viewer.controller.getLayout();
	}

	/**
	 * リスナー初期化
	 */
	protected void addEvent() {
		getLayout().btnDrillDown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// btnDrillDown_Click catches every Exception itself, so the cursor is reset to
				// default after those failures as well.
				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDrillDown_Click();
				viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * ドリルダウンボタンアクション
	 */
	protected void btnDrillDown_Click() {
		try {

			@SuppressWarnings("rawtypes")
			Enum col = PaymentCheckListDetailViewerLayout.SC.upperBean;
			// upperBean is null for total rows, so selecting one returns without opening anything.
			Object obj = getLayout().tbl.getSelectedRowValueAt(col);

			if (obj == null || !(obj instanceof PaymentCheckListDetail)) {
				return;
			}

			String slipNo = ((PaymentCheckListDetail) obj).getDenNo();
			// An upper record without a slip number also ends the action quietly.
			if (Util.isNullOrEmpty(slipNo)) {
				return;
			}

			// 選択行の伝票番号でドリルダウン表示
			TDrillDown d = new TDrillDown();
			d.show(getCompanyCode(), slipNo);

		} catch (Exception e) {
			// Any exception from reading the row or showing the slip goes to the inherited
			// errorHandler instead of propagating to the event thread.
			errorHandler(e);
		}
	}

}
