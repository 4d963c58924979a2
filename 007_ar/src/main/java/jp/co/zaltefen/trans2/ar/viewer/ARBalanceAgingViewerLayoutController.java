/*
 * Handles the drill-down button of the AR aging viewer. On a click it checks that the selected row
 * is a detail row, and it builds a new condition from the viewer's one, narrowed to the selected
 * customer code. It then requests a book from ARBalanceAgingManager and, if data exists, opens the
 * selected slip. It shares the layout's table and button, so it can only be built after the
 * layout's components exist.
 */
package jp.co.zaltefen.trans2.ar.viewer;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingBook;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingCondition;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingCondition.BookType;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingDetail.RowType;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingManager;
import jp.co.zaltefen.trans2.ar.viewer.ARBalanceAgingViewerLayout.SC;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;

/**
 * AR残高年齢表ビューアレイアウトコントローラ
 */
public class ARBalanceAgingViewerLayoutController extends TController {

	/** ビューア */
	protected TFrameViewer viewer;

	/** レイアウト */
	protected ARBalanceAgingViewerLayout layout;

	/** 条件 */
	protected ARBalanceAgingCondition accountCondition;

	/**
	 * コンストラクタ
	 * 
	 * @param viewer
	 * @param condition
	 */
	public ARBalanceAgingViewerLayoutController(TFrameViewer viewer, ARBalanceAgingCondition condition) {
		this.viewer = viewer;
		this.accountCondition = condition;
		// The layout is taken from the viewer's controller rather than passed in, and the cast
		// expects it to be an ARBalanceAgingViewerLayout.
		this.layout = (ARBalanceAgingViewerLayout) viewer.controller.getLayout();
		init();
	}

	/**
	 * 初期化
	 */
	protected void init() {
		addEvent();
	}

	/**
	 * イベント登録
	 */
	protected void addEvent() {

		// ドリルダウン
		if (accountCondition.getBookType() == BookType.DETAIL) {
			// The listener is added only for the detail book, which matches the layout showing the
			// button only then.
			layout.btnDrillDown.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// btnDrillDown_Click catches its own exceptions, so the default cursor below
					// is restored even when the drill-down fails.
					viewer.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					btnDrillDown_Click();
					viewer.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			});
		}

	}

	/**
	 * ドリルダウンボタン
	 */
	protected void btnDrillDown_Click() {

		try {

			// Any value other than RowType.DETAIL, such as a summary row, ends the click without
			// doing anything.
			RowType rowType = (RowType) layout.tbl.getSelectedRowValueAt(SC.ROW_TYPE);

			if (RowType.DETAIL != rowType) {
				return;
			}
			ARBalanceAgingCondition condition = getCondition();

			// The built condition is sent to the manager's get method, and the returned book is
			// checked for data before the slip opens.
			ARBalanceAgingBook book = (ARBalanceAgingBook) request(ARBalanceAgingManager.class, "get", new Object[] { condition });

			// データ無しのチェック
			if (book == null || book.isEmpty()) {
				showMessage(viewer, "I00022"); // データが無いです。
				return;
			}

			// 選択値取得
			String slipNo = (String) layout.tbl.getSelectedRowValueAt(SC.DEN_NO);

			// A row with no slip number opens nothing.
			if (Util.isNullOrEmpty(slipNo)) {
				return;
			}

			// 伝票参照
			TDrillDown d = new TDrillDown();
			d.show(getCompanyCode(), slipNo);

			book.setTitle(getWord(book.getTitle()));

		} catch (Exception e) {
			// Every exception in the drill-down goes to errorHandler and does not propagate to the
			// listener.
			errorHandler(e);
		}
	}

	/**
	 * @return AR残高年齢表GUI
	 */
	protected ARBalanceAgingViewerLayout getViewerLayout() {
		return new ARBalanceAgingViewerLayout();
	}

	/**
	 * @return 条件
	 */
	protected ARBalanceAgingCondition getCondition() {

		// Company, slip date, entry and approve flags and the department condition are copied from
		// the viewer's condition into a new one.
		ARBalanceAgingCondition condition = new ARBalanceAgingCondition();
		condition.setCompany(accountCondition.getCompany());
		condition.setSlipDate(accountCondition.getSlipDate());
		condition.setEntry(accountCondition.isEntry());
		condition.setApprove(accountCondition.isApprove());
		condition.setDepartmentOutputCondition(accountCondition.getDepartmentOutputCondition());

		// 選択された行の取引先コード
		String code = (String) layout.tbl.getSelectedRowValueAt(SC.CUSTOMER_CODE);

		// The customer code of the selected row is stored as sihaCode.
		condition.setSihaCode(code);

		condition.setMaxRowCount(0);

		return condition;
	}
}
