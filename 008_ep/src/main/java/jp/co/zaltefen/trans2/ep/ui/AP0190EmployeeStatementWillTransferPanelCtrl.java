/*
 * Drives the employee statement will-transfer screen by listing payment records for the current
 * company and turning the rows the user ticks into PDF or Excel output. start builds the panel and
 * its button listeners, shows it, and runs a search at once. Each search clears the table and
 * disables Preview and Excel, enabling them again only when payments come back. Preview and Excel
 * follow the same path: require a ticked row, confirm, send the ticked accept numbers to
 * ApEmployeeWillTransferManager, then hand the returned bytes to TPrinter.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.ep.model.payment.EpPaymentManager;
import jp.co.zaltefen.trans2.ep.model.payment.Payment;
import jp.co.zaltefen.trans2.ep.model.payment.PaymentDataSearchCondition;
import jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferGetterCondition;
import jp.co.zaltefen.trans2.ep.model.transfer.ApEmployeeWillTransferManager;

public class AP0190EmployeeStatementWillTransferPanelCtrl extends TController {

	/**
	 * mainView
	 */
	protected AP0190EmployeeStatementWillTransferPanel mainView = null;

	/**
	 * 開始処理
	 */
	public void start() {
		try {
			createMainView();
			initMainView();
			mainView.setVisible(true);
			// Searching right after showing the panel fills the table without the user pressing
			// Search.
			btnSearch_Click();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * パネル取得
	 */
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面表示
	 */
	protected void createMainView() {

		try {
			mainView = new AP0190EmployeeStatementWillTransferPanel();
			addMainViewEvent();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * イベント登録
	 */
	protected void addMainViewEvent() {

		// 検索
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Because each click handler catches Exception itself and reports it through
				// errorHandler, the default cursor is restored even when the handler fails.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		/* プレビューボタン */
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		/* EXCELボタン */
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 検索ボタン処理
	 */
	protected void btnSearch_Click() {

		try {
			// Clearing rows and disabling the output buttons before the query means a failed or
			// empty search leaves an empty table with Preview and Excel off.
			initMainView();

			PaymentDataSearchCondition condition = getSearchCondition();

			List<Payment> apCtls = getPayment(condition);

			// An empty or null result shows I00022 and returns with the buttons still disabled
			// from initMainView, so output can only be requested over a listed result.
			if (apCtls == null || apCtls.isEmpty()) {
				showMessage(mainView.getParentFrame(), "I00022");
				return;
			} else {
				setMainButtonEnabled(true);
			}

			for (Payment payment : apCtls) {
				mainView.ctrlEmployee.addRow(getRowData(payment));
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * プレビューボタン処理
	 */
	protected void btnPreview_Click() {

		try {
			// 選択が無い場合はエラーメッセージを表示して、処理を中断
			if (mainView.ctrlEmployee.getCheckedRowCount(AP0210EmployeePaymentBankTransferWrittenRequestPanel.SC.CHK_BOX) == 0) {
				showMessage(mainView.getParentFrame(), "I00043"); // 選択対象がありません。
				return;
			}

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			ApEmployeeWillTransferGetterCondition condition = getTransferCondition();
			// getReport on the transfer manager is called through request with the condition as
			// its only argument, and the result is cast to a byte array.
			byte[] bytes = (byte[]) request(getTransferClass(), "getReport", new Object[] { condition });

			// A null or zero-length result means there is nothing to print, so I00022 is shown
			// instead of opening an empty preview.
			if (bytes == null || bytes.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			printer.preview(bytes, getWord("C11819") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Same flow as btnPreview_Click, but it requests getExcel and opens the bytes under the
	 * localized word C11819 with an .xls extension.
	 */
	protected void btnExcel_Click() {

		try {
			// 選択が無い場合はエラーメッセージを表示して、処理を中断
			if (mainView.ctrlEmployee.getCheckedRowCount(AP0210EmployeePaymentBankTransferWrittenRequestPanel.SC.CHK_BOX) == 0) {
				showMessage(mainView.getParentFrame(), "I00043"); // 選択対象がありません。
				return;
			}

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			ApEmployeeWillTransferGetterCondition condition = getTransferCondition();
			byte[] bytes = (byte[]) request(getTransferClass(), "getExcel", new Object[] { condition });

			if (bytes == null || bytes.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			printer.preview(bytes, getWord("C11819") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 支払明細取得
	 * @param condition
	 * @return 支払明細
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected List<Payment> getPayment(PaymentDataSearchCondition condition) throws Exception {
		List<Payment> list = (List<Payment>) request(getModelClass(), "getApCtl", new Object[] { condition });
		return list;
	}

	/**
	 * 抽出条件作成
	 * @return 抽出条件
	 * @throws Exception
	 */
	protected PaymentDataSearchCondition getSearchCondition() throws Exception {

		PaymentDataSearchCondition condition = new PaymentDataSearchCondition();
		// The company is the only search condition, so every payment getApCtl returns for it is
		// listed.
		condition.setCompany(getCompany());

		return condition;
	}

	/**
	 * 抽出条件作成
	 * @return 抽出条件
	 * @throws Exception
	 */
	protected ApEmployeeWillTransferGetterCondition getTransferCondition() throws Exception {

		ApEmployeeWillTransferGetterCondition condition = new ApEmployeeWillTransferGetterCondition();

		List<String> acceptNoList = new ArrayList<String>();
		// チェックボックス条件
		for (int i = 0; i < mainView.ctrlEmployee.getRowCount(); i++) {

			// The checkbox cell is cast to Boolean, so the column keyed by CHK_BOX must hold the
			// Boolean that getRowData adds; only ticked rows add their accept number.
			Boolean bln = (Boolean) mainView.ctrlEmployee.getValueAt(i,
																	 AP0210EmployeePaymentBankTransferWrittenRequestPanel.SC.CHK_BOX);

			if (!bln) {
				continue;
			}

			String acceptNo = (String) mainView.ctrlEmployee.getValueAt(i,
																		AP0210EmployeePaymentBankTransferWrittenRequestPanel.SC.ACCEPT_NO);
			acceptNoList.add(acceptNo);
		}
		condition.setAcceptNoList(acceptNoList);

		condition.setCompany(getCompany());

		return condition;
	}

	/**
	 * リストを作成します
	 * @param payment 支払データ
	 * @return 行データ
	 */
	protected List<Object> getRowData(Payment payment) {

		List<Object> rowDate = new ArrayList<Object>();

		// Cell order is checkbox, accept number, then transfer date as a year-month-day string;
		// getTransferCondition reads cells back by the CHK_BOX and ACCEPT_NO constants, so those
		// must match this order.
		rowDate.add(false); // 選択
		rowDate.add(payment.getAcceptNo()); // 受付No.
		rowDate.add(DateUtil.toYMDString(payment.getTransferDate())); // 振込日

		return rowDate;
	}

	/**
	 * 初期化
	 */
	protected void initMainView() {

		// Run on every search, so stale rows never mix with new results and output stays off until
		// the search succeeds.
		mainView.ctrlEmployee.removeRow();
		setMainButtonEnabled(false);
	}

	/**
	 * @param bln
	 */
	protected void setMainButtonEnabled(boolean bln) {
		mainView.btnPreview.setEnabled(bln);
		mainView.btnExcel.setEnabled(bln);
	}

	/**
	 * @return モデルを継承したクラス
	 */
	@SuppressWarnings("unchecked")
	protected Class getModelClass() {
		// Manager class passed to request for the payment lookup; being protected, a subclass can
		// point the search at another manager.
		return EpPaymentManager.class;
	}

	/**
	 * @return モデルを継承したクラス
	 */
	@SuppressWarnings("unchecked")
	protected Class getTransferClass() {
		return ApEmployeeWillTransferManager.class;
	}
}
