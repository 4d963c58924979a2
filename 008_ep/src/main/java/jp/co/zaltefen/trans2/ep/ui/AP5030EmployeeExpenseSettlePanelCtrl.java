/*
 * Drives the employee expense settlement screen: it wires the search, preview and Excel buttons,
 * checks the entered conditions and builds an EmployeeExpenseSettleSearchCondition from the panel.
 * That condition is sent through request to the EmployeeExpenseSettleManager class. Search shows
 * the returned EmployeeExpenseSettleSlipBook in a TViewer using an EmployeeExpenseSettleViewer
 * layout, while preview and Excel fetch a byte array through getPdf or getExcel and open it with
 * TPrinter. All three handlers run inputCheck first, and preview and Excel then ask for
 * confirmation; mainView, created once in start, is the state they share.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.ep.model.employee.expense.EmployeeExpenseSettleManager;
import jp.co.zaltefen.trans2.ep.model.employee.expense.EmployeeExpenseSettleSearchCondition;
import jp.co.zaltefen.trans2.ep.model.employee.expense.EmployeeExpenseSettleSlipBook;
import jp.co.zaltefen.trans2.ep.viewer.EmployeeExpenseSettleViewer;

/**
 * 精算待従業員立替一覧の画面ロジック
 */
public class AP5030EmployeeExpenseSettlePanelCtrl extends TController {

	/** メイン画面 */
	protected AP5030EmployeeExpenseSettlePanel mainView = null;

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	@Override
	public void start() {
		// The order matters: initMainView reads mainView, which createMainView assigns.
		try {
			// コンポーネント生成
			createMainView();

			// 初期化処理
			initMainView();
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
	 * メイン画面の生成
	 */
	protected void createMainView() {
		mainView = new AP5030EmployeeExpenseSettlePanel();
	}

	/**
	 * メイン画面の初期化
	 */
	protected void initMainView() {

		// イベント追加
		addMainViewEvent();

		// The employee condition starts out as the logged-in user's own employee code and name.
		mainView.ctrlEmplComp.code.setValue(getUser().getEmployee().getCode());
		mainView.ctrlEmplComp.name.setValue(getUser().getEmployee().getNames());

		// Because this box is ticked by default, the payment-status check in inputCheck passes
		// until the user clears all three boxes.
		mainView.chkNotProcessing.setSelected(true);

		// 支払条件は「従業員に対する支払」のみ。かつ「発生経理」以外の支払種別を表示
		mainView.ctrlPaymentMethod.getSearchCondition().setUseEmployeePayment(true);
		mainView.ctrlPaymentMethod.getSearchCondition().setUseExPayment(false);
		mainView.ctrlPaymentMethod.setErrPaymentKinds(new PaymentKind[] { PaymentKind.EMP_PAY_CASH });
		mainView.ctrlPaymentMethod.getSearchCondition().addNotPaymentKind(PaymentKind.EMP_PAY_ACCRUED);

		mainView.setVisible(true);
	}

	/**
	 * イベントを追加する
	 */
	protected void addMainViewEvent() {

		// 検索ボタン
		mainView.btnSearch.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				// Each click handler catches Exception internally, so the cursor is set back to
				// default after a failure as well.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// プレビューボタン
		mainView.btnPreview.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excelボタン
		mainView.btnExcel.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 検索ボタン押下
	 */
	protected void btnSearch_Click() {
		try {
			// 必須入力チェック
			if (!inputCheck()) {
				return;
			}

			// 検索条件を設定します
			EmployeeExpenseSettleSearchCondition condition = getCondition();

			// 検索結果取得
			EmployeeExpenseSettleSlipBook book = (EmployeeExpenseSettleSlipBook) request(getManager(), "getData", condition);

			// A null or empty book shows I00022, and no viewer opens.
			if (Util.isNullOrEmpty(book)) {
				showMessage(mainView, "I00022");
				return;
			}

			// The title stored in the book is treated as a word ID and replaced by the word looked
			// up for it before display.
			book.setTitle(getWord(book.getTitle()));

			// データがある場合はViewer表示
			EmployeeExpenseSettleViewer layout = getViewerLayout();
			// The layout is a new EmployeeExpenseSettleViewer from getViewerLayout, which a
			// subclass can override to change how the book is shown.
			TViewer viewer = TViewerFactory.getViewer();

			viewer.show(book, layout);

		} catch (Exception e) {
			// エラー通知
			errorHandler(e);
		}
	}

	/**
	 * プレビューボタン押下
	 */
	protected void btnPreview_Click() {
		try {
			// 必須入力チェック
			if (!inputCheck()) {
				return;
			}

			// Validation runs before the confirmation, so the user is never asked to confirm a
			// request that inputCheck would reject.
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件を設定します
			EmployeeExpenseSettleSearchCondition condition = getCondition();

			// 検索結果取得
			byte[] data = (byte[]) request(getManager(), "getPdf", condition);

			if (Util.isNullOrEmpty(data)) {
				showMessage(mainView, "I00022");
				return;
			}

			// プレビューを表示します
			TPrinter printer = new TPrinter();
			// The output file name is the word for C04257 plus .pdf; the Excel handler uses the
			// same word with .xls.
			printer.preview(data, getWord("C04257") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excelボタン押下
	 */
	protected void btnExcel_Click() {
		try {
			// 必須入力チェック
			if (!inputCheck()) {
				return;
			}

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件を設定します
			EmployeeExpenseSettleSearchCondition condition = getCondition();

			// 検索結果を取得します
			byte[] data = (byte[]) request(getManager(), "getExcel", condition);

			if (Util.isNullOrEmpty(data)) {
				showMessage(mainView, "I00022");
				return;
			}

			// プレビューを表示します
			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C04257") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 画面からデータの取得
	 * 
	 * @return データ
	 */
	protected EmployeeExpenseSettleSearchCondition getCondition() {

		EmployeeExpenseSettleSearchCondition condition = new EmployeeExpenseSettleSearchCondition();
		condition.setCompany(getCompany());
		condition.setTargetDateFrom(mainView.ctrlPaymentDay.getValueFrom());
		condition.setTargetDateTo(mainView.ctrlPaymentDay.getValueTo());
		condition.setDepartmentOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());
		condition.setEmployeeCode(mainView.ctrlEmplComp.getCode());
		condition.setPaymentMethodCode(mainView.ctrlPaymentMethod.getCode());
		// The three status checkboxes map one to one onto the usual, accept and finishing-payment
		// flags; inputCheck ensures at least one of them is true.
		condition.setUsual(mainView.chkNotProcessing.isSelected());
		condition.setAccept(mainView.chkPaymentSettle.isSelected());
		condition.setFinishingpayment(mainView.chkPaid.isSelected());
		condition.setEntry(mainView.ctrlSlipStateSelector.isEntry());
		condition.setApprove(mainView.ctrlSlipStateSelector.isApprove());
		// True only when the employee-code order is selected; the payment-date order, or no
		// selection, gives false.
		condition.setSortEmp(mainView.ctrlSortSelector.getSelected() == AP5030EmployeeExpenseSettlePanel.DETAIL_SORT.EmpCode);

		return condition;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getManager()
	 */
	@Override
	protected Class getManager() {
		return EmployeeExpenseSettleManager.class;
	}

	/**
	 * Viewer用画面の取得
	 * 
	 * @return Viewer用画面
	 */
	protected EmployeeExpenseSettleViewer getViewerLayout() {
		return new EmployeeExpenseSettleViewer();
	}

	/**
	 * @return true:必須チェックOK
	 */
	protected boolean inputCheck() {

		// 支払日のチェック -------------------------
		// 未入力チェック
		if (Util.isNullOrEmpty(mainView.ctrlPaymentDay.dateFrom.getValue())) {
			// Each failed check shows its message, moves focus to the field at fault and returns,
			// so a click produces at most one message.
			showMessage(mainView, "I00037", "C01098"); // 支払日
			mainView.ctrlPaymentDay.dateFrom.requestFocus();
			return false;
		}

		if (Util.isNullOrEmpty(mainView.ctrlPaymentDay.dateTo.getValue())) {
			showMessage(mainView, "I00037", "C01098"); // 支払日
			mainView.ctrlPaymentDay.dateTo.requestFocus();
			return false;
		}

		// 大小チェック
		if (!Util.isSmallerThenByYMD(mainView.ctrlPaymentDay.dateFrom.getValue(), mainView.ctrlPaymentDay.dateTo.getValue())) {
			showMessage(mainView, "I00067");
			mainView.ctrlPaymentDay.requestFocus();
			return false;
		}

		// 支払状況チェック -------------------------
		// 未処理
		// ○支払処理済(Excel作成）（○支払済） 　○精算
		if (!mainView.chkNotProcessing.isSelected() && !mainView.chkPaymentSettle.isSelected() && !mainView.chkPaid.isSelected()) {
			super.showMessage(mainView.getParentFrame(), "I00020", "C10214");
			mainView.chkNotProcessing.requestFocus();
			return false;
		}

		return true;
	}
}
