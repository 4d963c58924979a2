/*
 * Drives the individual account transfer screen by listing payments for the current company and
 * producing a PDF or Excel request document for the rows the user ticks. start builds the panel
 * and its listeners, and initMainView disables the output buttons and runs a search before the
 * panel is shown. Search clears the table, fetches payments from EpPaymentManager, fills rows and
 * enables Preview and Excel only when results arrive. Preview and Excel check for ticked rows,
 * confirm, then send the ticked accept numbers, company and the code held by ctrlEmp to
 * EpIndividualAccountRequestManager and show the returned bytes through TPrinter.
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
import jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestGetterCondition;
import jp.co.zaltefen.trans2.ep.model.individual.EpIndividualAccountRequestManager;
import jp.co.zaltefen.trans2.ep.model.payment.EpPaymentManager;
import jp.co.zaltefen.trans2.ep.model.payment.Payment;
import jp.co.zaltefen.trans2.ep.model.payment.PaymentDataSearchCondition;

public class AP0200IndividualAccountTrsferPanelCtrl extends TController {

	/**
	 * mainView
	 */
	protected AP0200IndividualAccountTrsferPanel mainView = null;

	/**
	 * 開始処理
	 */
	public void start() {
		try {
			createMainView();
			initMainView();
			// The panel becomes visible only after initMainView has already searched, so the table
			// is filled, or the empty-result message shown, before the screen appears.
			mainView.setVisible(true);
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
		// Exceptions from building the panel reach start, which reports them through errorHandler.
		mainView = new AP0200IndividualAccountTrsferPanel();
		addMainViewEvent();
	}

	/**
	 * イベント登録
	 */
	protected void addMainViewEvent() {

		// 検索
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Each click handler catches Exception itself, so the default cursor is restored
				// after a failure as well.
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
	 * 初期化
	 */
	protected void initMainView() {
		setMainButtonEnabled(false);
		btnSearch_Click();
	}

	/**
	 * 検索ボタン押下処理
	 */
	protected void btnSearch_Click() {
		try {

			// Rows are cleared and both output buttons disabled before the query, so an exception
			// or empty result leaves nothing to print.
			mainView.ctrlEmployee.removeRow();
			mainView.btnPreview.setEnabled(false);
			mainView.btnExcel.setEnabled(false);

			// 抽出条件
			PaymentDataSearchCondition condition = getSearchCondition();

			List<Payment> list = getApCrlEp(condition);

			// Returning here keeps the buttons disabled and skips the first-row selection below,
			// which needs at least one row.
			if (list == null || list.isEmpty()) {
				showMessage(mainView.getParentFrame(), "I00022");
				return;
			}

			for (Payment payment : list) {
				mainView.ctrlEmployee.addRow(getRowData(payment));
			}

			// Buttons are enabled only after every row is added; the first row is then selected,
			// and the early return above guarantees it exists.
			mainView.btnPreview.setEnabled(true);
			mainView.btnExcel.setEnabled(true);

			// 1行目を選択する。
			mainView.ctrlEmployee.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * プレビューボタン押下
	 */
	protected void btnPreview_Click() {
		try {
			// isInputCorrect shows I00043 and returns false when no row is ticked, so the
			// confirmation and server call are skipped.
			if (!isInputCorrect()) {
				return;
			}

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			EpIndividualAccountRequestGetterCondition condition = getEpCondition();

			// getReport on the individual account request manager is called through request with
			// the condition; a null or zero-length byte array is answered with I00022 instead of a
			// preview.
			byte[] bytes = (byte[]) request(getEpClass(), "getReport", new Object[] { condition });

			if (bytes == null || bytes.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();

			// The preview is named from the localized word C11825; the Excel handler uses the same
			// name with .xls.
			printer.preview(bytes, getWord("C11825") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excelボタン押下
	 */
	protected void btnExcel_Click() {
		try {
			if (!isInputCorrect()) {
				return;
			}

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			EpIndividualAccountRequestGetterCondition condition = getEpCondition();

			// Same checks and confirmation as the preview, but getExcel is requested and the bytes
			// are opened as an .xls file.
			byte[] bytes = (byte[]) request(getEpClass(), "getExcel", new Object[] { condition });

			if (bytes == null || bytes.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			printer.preview(bytes, getWord("C11825") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 支払情報抽出条件作成
	 * @return 支払情報抽出条件
	 */
	protected PaymentDataSearchCondition getSearchCondition() {

		PaymentDataSearchCondition condition = new PaymentDataSearchCondition();
		// Company and a false makedPaymentAutoSlip flag are the conditions sent to getApCtl.
		condition.setCompany(getCompany());
		condition.setSlipNo(condition.getSlipNo());
		condition.setMakedPaymentAutoSlip(false);

		return condition;
	}

	/**
	 * 支払情報を取得
	 * @param condition
	 * @return 支払情報リスト
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected List<Payment> getApCrlEp(PaymentDataSearchCondition condition) throws Exception {
		List<Payment> list = (List<Payment>) request(getModelClass(), "getApCtl", new Object[] { condition });
		return list;
	}

	/**
	 * @return モデルを継承したクラス
	 */
	@SuppressWarnings("unchecked")
	protected Class getModelClass() {
		// Manager class passed to request for the payment lookup; being protected, a subclass can
		// redirect it.
		return EpPaymentManager.class;
	}

	/**
	 * @return モデルを継承したクラス
	 */
	@SuppressWarnings("unchecked")
	protected Class getEpClass() {
		return EpIndividualAccountRequestManager.class;
	}

	/**
	 * リストを作成します
	 * @param payment 支払データ
	 * @return 行データ
	 */
	protected List<Object> getRowData(Payment payment) {

		List<Object> list = new ArrayList<Object>();

		// Cell order is checkbox, accept number, transfer date as a year-month-day string;
		// getEpCondition reads the first two back by the CHK_BOX and ACCEPT_NO constants.
		list.add(false); // チェックボックス
		list.add(payment.getAcceptNo()); // 受付No.
		list.add(DateUtil.toYMDString(payment.getTransferDate())); // 振込日

		return list;
	}

	/**
	 * 個別口座依頼書情報抽出条件作成
	 * @return 個別口座依頼書情報抽出条件
	 */
	protected EpIndividualAccountRequestGetterCondition getEpCondition() {

		// The condition carries the ticked accept numbers, in table order, as the uke code list,
		// plus the company and the code currently held by ctrlEmp.
		EpIndividualAccountRequestGetterCondition condition = new EpIndividualAccountRequestGetterCondition();
		List<String> list = new ArrayList<String>();

		// チェックボックス条件
		for (int i = 0; i < mainView.ctrlEmployee.getRowCount(); i++) {

			// The checkbox cell is cast to Boolean and unboxed, relying on getRowData having put a
			// Boolean in the column keyed by CHK_BOX.
			boolean bln = (Boolean) mainView.ctrlEmployee.getRowValueAt(i,
																		AP0210EmployeePaymentBankTransferWrittenRequestPanel.SC.CHK_BOX);

			if (!bln) {
				continue;
			}

			String acceptNo = (String) mainView.ctrlEmployee.getRowValueAt(i,
																		   AP0210EmployeePaymentBankTransferWrittenRequestPanel.SC.ACCEPT_NO);
			list.add(acceptNo);
		}

		// 受付No.
		condition.setUkeCodeList(list);
		// 会社コード
		condition.setCompany(getCompany());
		// 社員コード
		condition.setEmpcode(mainView.ctrlEmp.getCode());

		return condition;
	}

	/**
	 * @param bln
	 */
	protected void setMainButtonEnabled(boolean bln) {
		mainView.btnPreview.setEnabled(bln);
		mainView.btnExcel.setEnabled(bln);
	}

	/**
	 * 行選択チェック
	 * @return true:選択がある。false:選択が無い
	 */
	protected boolean isInputCorrect() {
		// Both output handlers stop when this returns false, so the confirmation dialog only
		// appears once a row is ticked.
		if (mainView.ctrlEmployee.getCheckedRowCount(AP0210EmployeePaymentBankTransferWrittenRequestPanel.SC.CHK_BOX) == 0) {
			showMessage(mainView, "I00043"); // 選択対象がありません。
			return false;
		}
		return true;
	}
}
