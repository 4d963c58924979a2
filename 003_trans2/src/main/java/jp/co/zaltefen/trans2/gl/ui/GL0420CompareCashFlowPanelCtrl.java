/*
 * Controls the cash-flow comparison screen. `start` creates the panel, attaches the two button
 * listeners, presets the date range to the first and last dates of the current period, and shows
 * the panel. Preview and Excel output follow the same path: `isInputCorrect`, then
 * `getMainOutputCondition`, then `request` to `CashFlowCompareManager` by method name (`getReport`
 * or `getExcel`). The returned bytes go to `TPrinter.preview`. Only the server method and the file
 * extension differ between the two buttons, and an empty result shows a message instead of output.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareGetterCondition;
import jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareManager;

public class GL0420CompareCashFlowPanelCtrl extends TController {

	/** View */
	protected GL0420CompareCashFlowPanel mainView = null;

	/** 金額の長さ */
	protected static int AMOUNT_WIDTH = 110;

	/**
	 * 画面表示する
	 */
	public void start() {

		// `Exception` is caught, not just `TException`, so any failure while building the screen
		// goes to `errorHandler`.
		try {

			// パネルの生成
			createMainView();

			// 初期化
			initMainView();

			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * パネルを取得する
	 * 
	 * @return パネル
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * パネルの生成
	 */
	protected void createMainView() {
		mainView = new GL0420CompareCashFlowPanel();
		addMainViewEvent();
	}

	/**
	 * 画面イベントの設定
	 */
	protected void addMainViewEvent() {

		// プレビュー
		mainView.btnPerview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor covers the whole report request, and the handler's own catch
				// block lets the reset on the line after the call run.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPerview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// EXCEL出力
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * 画面初期化
	 */
	protected void initMainView() {
		// 日付
		mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
		// Both ends of the range start at the current period's bounds, so output can be requested
		// without typing dates.
		mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();
	}

	/**
	 * プレビューボタンクリック時アクション
	 */
	protected void btnPerview_Click() {

		try {

			if (!isInputCorrect()) {
				return;
			}

			CashFlowCompareGetterCondition condition = getMainOutputCondition();

			// `request` calls `getReport` by name on the manager class and returns the report as
			// raw bytes.
			byte[] data = (byte[]) request(getManagerClass(), "getReport", condition);

			// A null array and a zero-length array both mean there is nothing to output.
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			// The file name is the translated word `C10932` plus `.pdf`. The Excel handler uses
			// the same word with `.xls`.
			printer.preview(data, getWord("C10932") + ".pdf");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * EXCEL出力ボタンクリック時アクション
	 */
	protected void btnExcel_Click() {

		try {

			if (!isInputCorrect()) {
				return;
			}

			CashFlowCompareGetterCondition condition = getMainOutputCondition();

			byte[] data = (byte[]) request(getManagerClass(), "getExcel", condition);

			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			// The Excel bytes go to the same `preview` call as the report, told apart only by the
			// `.xls` name.
			printer.preview(data, getWord("C10932") + ".xls");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:チェックOK false:エラー
	 * @throws Exception
	 */
	protected boolean isInputCorrect() throws Exception {

		// 開始年月 NULLチェック
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
			// The checks run in order: start present, end present, start not after end, and range
			// within one fiscal year. The first failure shows its message, focuses a field and
			// returns false.
			showMessage(mainView, "I00037", "C10859");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 終了年月 NULLチェック
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
			showMessage(mainView, "I00037", "C10860");
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}

		// 開始年月は終了年月より以下であること
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			// Both the order check and the fiscal-year check return focus to the start date, not
			// the end date.
			showMessage(mainView, "I00090", "C10859", "C10860");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 同一年度チェック
		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			showMessage(mainView, "I00162", "C00606");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * メイン出力条件を取得する
	 * 
	 * @return 条件
	 */
	protected CashFlowCompareGetterCondition getMainOutputCondition() {

		CashFlowCompareGetterCondition condition = new CashFlowCompareGetterCondition();

		condition.setCompany(getCompany());
		// The start is normalized with `DateUtil.getFirstDate` and the end with `getLastDate`, so
		// the range sent covers the whole of both entered values.
		condition.setDateFrom(DateUtil.getFirstDate(mainView.ctrlSlipDateRange.dateFrom.getValue()));
		condition.setDateTo(DateUtil.getLastDate(mainView.ctrlSlipDateRange.dateTo.getValue()));
		condition.setDepartmentOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

		return condition;
	}

	/**
	 * 管理クラスのClassを返す
	 * 
	 * @return 管理クラスのClass
	 */
	protected Class getManagerClass() {
		// Subclasses can override this to send both `getReport` and `getExcel` to another manager.
		return CashFlowCompareManager.class;
	}
}
