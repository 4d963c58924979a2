/*
 * Holds the viewer, the ledger condition and the layout for the customer balance list; the
 * constructor only stores these and registers no events.
 */
package jp.co.zaltefen.trans2.gl.viewer;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerCondition;

/**
 * 売掛残高一覧
 */
public class CustomersLedgerSumViewerLayoutController extends TController {

	/** 画面 */
	protected TFrameViewer viewer;

	/** レイアウト */
	protected CustomersLedgerSumViewerLayout layout;

	/** 取引先元帳条件 */
	protected CustomersLedgerCondition accountCondition;

	/**
	 * コンストラクタ
	 * 
	 * @param viewer
	 * @param accountCondition
	 */
	public CustomersLedgerSumViewerLayoutController(TFrameViewer viewer, CustomersLedgerCondition accountCondition) {
		this.viewer = viewer;
		this.accountCondition = accountCondition;

		// Fetches the layout from the viewer's own controller, which must already return a
		// CustomersLedgerSumViewerLayout or this cast fails.
		this.layout = (CustomersLedgerSumViewerLayout) viewer.controller.getLayout();
	}

	/**
	 * Viewerレイアウト作成
	 * 
	 * @return viewerlayout
	 */
	protected CustomersLedgerSumViewerLayout getViewerLayout() {
		// Returns a new layout on which init has not yet been called.
		return new CustomersLedgerSumViewerLayout();
	}
}
