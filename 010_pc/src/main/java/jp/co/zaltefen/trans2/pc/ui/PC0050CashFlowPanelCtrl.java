/*
 * Drives the cash flow statement screen: start creates the panel, attaches the button listeners,
 * then fills the date range with the current period before showing it. Preview and Excel clicks
 * share one path: validate the inputs, build a PcCashFlowGetterCondition from the panel's
 * controls, and call getReport or getExcel through request on the class from
 * getCashFlowGetterClass. The returned bytes go to TPrinter.preview as a .pdf or .xls file. A null
 * or empty result shows message I00022 instead, and exceptions go to errorHandler.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowManager;

/**
 * キャッシュフロー計算書
 */
public class PC0050CashFlowPanelCtrl extends TController {

	/**
	 * Null until createMainView runs; getPanel returns it as is, so it returns null before start.
	 */
	protected PC0050CashFlowPanel mainView = null;

	public void start() {
		try {
			// Order matters: initMainView and setVisible read mainView, which createMainView
			// assigns.
			createMainView();
			initMainView();
			mainView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	protected void createMainView() {
		mainView = new PC0050CashFlowPanel();
		addMainViewEvent();
	}

	protected void addMainViewEvent() {
		mainView.btnPerview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor stays up while the click handler runs on the event thread and is
				// reset when the handler returns.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPerview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});

		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});
	}

	protected void initMainView() {
		// Defaults the range to the first and last dates of the current period.
		mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
		mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();
	}

	protected void btnPerview_Click() {
		try {

			// Stops before any server request when a check fails; isInputCorrect has already shown
			// the message and moved focus.
			if (!isInputCorrect()) {
				return;
			}

			PcCashFlowGetterCondition condition = getMainOutputCondition();

			// The server method is named by a string, so it must match a method on the getter
			// class that takes the condition; the result is cast to byte[].
			byte[] data = (byte[]) request(getCashFlowGetterClass(), "getReport", new Object[] { condition });

			// Both null and zero-length results count as no data.
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");// データが存在しません。
				return;
			}

			TPrinter printer = new TPrinter();
			// The file name is the localized word for C02539 plus .pdf; the Excel path uses the
			// same word with .xls.
			printer.preview(data, getWord("C02539") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	protected void btnExcel_Click() {
		try {

			if (!isInputCorrect()) {
				return;
			}

			PcCashFlowGetterCondition condition = getMainOutputCondition();

			byte[] data = (byte[]) request(getCashFlowGetterClass(), "getExcel", new Object[] { condition });

			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");// データが存在しません。
				return;
			}

			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C02539") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 必須入力チェック
	 * 
	 * @return true:正常
	 * @throws Exception
	 */
	protected boolean isInputCorrect() throws Exception {

		// Checks run in order and stop at the first failure: blank From, blank To, From not before
		// To according to isSmallerFrom, then a range that crosses a fiscal year.
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
			// 計算期間のFromは必須項目です。
			showMessage(mainView, "I00037", new Object[] { "C10859" });
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
			// 計算期間のToは必須項目です。
			showMessage(mainView, "I00037", new Object[] { "C10860" });
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}

		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			// 計算期間（To）は計算期間（From）より小さくすることはできません。
			showMessage(mainView, "I00090", new Object[] { "C10859", "C10860" });
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			// {0}が跨る決算期になっています
			showMessage(mainView, "I00162", new Object[] { "C00606" });
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 抽出条件の取得
	 * 
	 * @return 出力条件
	 */
	protected PcCashFlowGetterCondition getMainOutputCondition() {

		// Company comes from the controller, the dates from the range control after DateUtil
		// adjustment, and the organization, book and currency from their selectors.
		PcCashFlowGetterCondition condition = new PcCashFlowGetterCondition();

		condition.setCompany(getCompany());
		condition.setDateFrom(DateUtil.getFirstDate(mainView.ctrlSlipDateRange.dateFrom.getValue()));
		condition.setDateTo(DateUtil.getLastDate(mainView.ctrlSlipDateRange.dateTo.getValue()));
		condition.setPcCompanyOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getPcCompanyOutputCondition());
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

		return condition;
	}

	/**
	 * @return Getterインターフェイスクラスを返す
	 */
	protected Class getCashFlowGetterClass() {
		// Both click handlers call this, so a subclass can send the requests to another class by
		// overriding it.
		return PcCashFlowManager.class;
	}
}
