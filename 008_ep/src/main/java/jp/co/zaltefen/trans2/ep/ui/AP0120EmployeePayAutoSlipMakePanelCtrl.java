/*
 * Controller for a screen that lists the current company's payments that can get an automatic
 * payment slip, lets the user check exactly one, and asks the server to create the slip. The check
 * box on the screen decides whether the server returns print data, which is previewed as a PDF.
 * After a run the table is cleared and refilled, so rows that were just processed drop out if the
 * server no longer returns them.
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
import jp.co.zaltefen.trans2.ep.model.ui.TEmployeePaymentTable;
import jp.co.zaltefen.trans2.ep.model.ui.TEmployeeStatementWillTransferTable;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 社員支払自動伝票作成画面のコントローラクラス
 */
public class AP0120EmployeePayAutoSlipMakePanelCtrl extends TController implements TExclusive {

	/** 画面インスタンス */
	protected AP0120EmployeePayAutoSlipMakePanel mainView;

	/**
	 * プログラム初期化
	 */
	public void start() {
		// Panel creation must come before initMainView, which clears its table. Any exception goes
		// to errorHandler, and the remaining steps are skipped.
		try {
			
			// 画面作成
			createMainView();

			// 画面初期化
			initMainView();

			// 画面表示
			mainView.setVisible(true);
			
			// データ一覧を検索
			listSearch();
			
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面作成
	 */
	protected void createMainView() {
		mainView = new AP0120EmployeePayAutoSlipMakePanel(this);
		addMainViewEvent();
	}

	/**
	 * イベント作成
	 */
	protected void addMainViewEvent() {

		// 検索押下時
		mainView.btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Both handlers catch Exception themselves, so the cursor reset after them always
				// runs for those failures.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 実行押下時
		mainView.btnExecution.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExecution_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});	
		
	}
	
	/**
	 * 検索処理
	 */
	protected void btnSearch_Click() {

		try {
			// This is the same as listSearch except that it shows a message on an empty result.
			// Clearing first means a failed or empty search leaves nothing that can be executed.
			initMainView();

			PaymentDataSearchCondition condition = getSearchCondition();

			List<Payment> list = getPayment(condition);

			if (list != null && !list.isEmpty()) {
				mainView.btnExecution.setEnabled(true);

				for (Payment payment : list) {
					mainView.ctrlEmployeePayment.addRow(getRowData(payment));
				}

			} else {
				// 該当データがありません。
				showMessage(mainView.getParentFrame(), "I00022");
				return;
			}
			
		} catch (Exception e){
			errorHandler(e);
		}

	}

	/**
	 * 画面初期化
	 */
	protected void initMainView() {
		mainView.ctrlEmployeePayment.removeRow();

		mainView.btnExecution.setEnabled(false);
	}
	
	/**
	 * 検索条件取得
	 * 
	 * @return 検索条件
	 */
	protected PaymentDataSearchCondition getSearchCondition() {

		// The only filter set here is the company; which payments qualify is decided by the server
		// method.
		PaymentDataSearchCondition condition = new PaymentDataSearchCondition();
		
		// 会社
		condition.setCompany(getCompany());
		
		return condition;
	}
	
	/**
	 * 一覧の行内容列表を返す
	 * 
	 * @param paymentData
	 * @return 一覧列表
	 */
	protected List<Object> getRowData(Payment paymentData) {
		// Row layout: an unchecked check box, the accept number, the current payment date as
		// Y/M/D, and the Payment entity last, which btnExecution_Click reads back.
		List<Object> rowData = new ArrayList<Object>();
		rowData.add(false);
		rowData.add(paymentData.getAcceptNo());
		rowData.add(DateUtil.toYMDString(paymentData.getPaymentDateNow()));

		rowData.add(paymentData);

		return rowData;
	}
	
	/**
	 * 仕訳情報
	 * 
	 * @param condition 検索条件
	 * @return 仕訳情報
	 * @throws Exception
	 */
	protected List<Payment> getPayment(PaymentDataSearchCondition condition) throws Exception {

		// The result is cast without a check, so the server method must return a list of Payment.
		List<Payment> list = (List<Payment>) request(getModelClass(), "getDataForPaymentSlip", condition);

		return list;
	}
	
	/**
	 * 実行処理
	 */
	protected void btnExecution_Click() {

		try {

			// 入力チェック
			if (!actionInputCheck()) {
				return;
			}

			// 実行してもよろしいでしょうか？
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			Payment payment = (Payment) mainView.ctrlEmployeePayment.getRowValueAt(mainView.ctrlEmployeePayment
				.getFirstCheckedRowIndex(TEmployeeStatementWillTransferTable.SC.CHK_BOX),
				TEmployeeStatementWillTransferTable.SC.ENTITY);
			
			// 会社情報の設定
			payment.setCompanyCode(getCompanyCode());
			// 伝票作成
			makeSlip(payment);

			// 画面初期化
			initMainView();

			// データ一覧を検索
			listSearch();

		} catch (Exception e) {

			errorHandler(e);
		}
	}
	
	/**
	 * データ一覧を検索
	 */
	protected void listSearch() {

		try {
			initMainView();
			
			PaymentDataSearchCondition condition = getSearchCondition();

			List<Payment> list = getPayment(condition);

			if (list != null && !list.isEmpty()) {
				mainView.btnExecution.setEnabled(true);

				for (Payment payment : list) {
					mainView.ctrlEmployeePayment.addRow(getRowData(payment));
				}

			} else {
				return;
			}

		} catch (Exception e) {
			errorHandler(e);
		}

	}
	
	/**
	 * 伝票作成
	 * 
	 * @param payment 伝票データ
	 * @throws Exception
	 */
	protected void makeSlip(Payment payment) throws Exception {
		// The check box is a stop flag, so printing is requested when it is clear. The flag goes
		// to the server together with the payment.
		boolean isPrint = !mainView.ctrlPrintStop.isSelected();

		byte[] data = (byte[]) request(getModelClass(), "makeAutoSlip", payment, isPrint);

		// いったんプレビュー
		if (isPrint && data.length > 0) {
			TPrinter printer = new TPrinter();
			printer.preview(data, getPrintName() + ".pdf");
		}

		// 作成されました。
		showMessage(mainView.getParentFrame(), "I00013");
	}
	
	/**
	 * 印字ファイルの名前を取得
	 * 
	 * @return 印字ファイルの名前
	 */
	protected String getPrintName() {
		// The PDF file name comes from word C11836 plus ".pdf".
		return getWord("C11836");
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:ＯＫ/false:ＮＧ
	 */
	protected boolean actionInputCheck() {
		
		// No checked row and several checked rows each stop the run with their own message.
		if (mainView.ctrlEmployeePayment.getCheckedRowCount(TEmployeePaymentTable.SC.CHK_BOX) == 0) {
			// 選択されていません。
			showMessage(mainView.getParentFrame(), "I00043");
			return false;
		} else if (mainView.ctrlEmployeePayment.getCheckedRowCount(TEmployeePaymentTable.SC.CHK_BOX) > 1) {
			// 一つだけ選択してください。
			showMessage(mainView.getParentFrame(), "I00044");
			return false;
		}

		return true;
	}

	/**
	 * @return モデルクラス
	 */
	protected Class getModelClass() {
		// Both server calls in this controller go to EpPaymentManager.
		return EpPaymentManager.class;
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// Exclusive control is keyed by company, user and program code.
		return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
	}

}
