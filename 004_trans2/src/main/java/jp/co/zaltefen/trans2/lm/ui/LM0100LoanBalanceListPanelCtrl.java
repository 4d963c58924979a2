/*
 * Drives the loan balance list screen. start builds the panel, wires the preview and Excel
 * buttons, defaults the date, shows the panel and puts focus on the date field. Both buttons lead
 * into process with a ProcessType. process validates the input, asks for confirmation, builds a
 * LoanBalanceListCondition from the panel controls, then requests either a spreadsheet or a report
 * from LoanBalanceListManager. The returned bytes open in a TPrinter preview under a name made
 * from word C02713 plus .xls or .pdf. A null or empty result shows message I00022 instead, and
 * exceptions in start and process go to errorHandler.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListCondition;
import jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListManager;

/**
 * 借入金残高表
 */
public class LM0100LoanBalanceListPanelCtrl extends LMController {

	/** 状態 */
	protected enum ProcessType {
		/** プレビュー */
		preview,
		/** Excel */
		excel
	}

	/** View */
	protected LM0100LoanBalanceListPanel mainView = null;

	/**
	 * 開始
	 */
	public void start() {
		try {
			// The view must exist before initMainView runs, because that method writes the default
			// date into the view's date control.
			createMainView();
			initMainView();
			mainView.setVisible(true);
			mainView.ctrlDate.requestTextFocus();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * パネル取得
	 * 
	 * @return View
	 */
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * Viewの作成
	 */
	protected void createMainView() {
		mainView = new LM0100LoanBalanceListPanel();
		addMainViewEvent();
	}

	/**
	 * 各コンポーネントへのイベント追加
	 */
	protected void addMainViewEvent() {

		// ボタン（プレビュー）
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor is set before the work and reset afterwards. The reset is still
				// reached when a request fails, because process catches its own exceptions.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// ボタン(Excel)
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * Viewの初期化
	 */
	protected void initMainView() {
		// 日付(現在の会計期の末日)
		mainView.ctrlDate.setLastDateOfCurrentPeriodOfSettlement();
	}

	/**
	 * プレビューボタン
	 */
	protected void btnPreview_Click() {
		process(ProcessType.preview);
	}

	/**
	 * Excelボタン
	 */
	protected void btnExcel_Click() {
		process(ProcessType.excel);
	}

	/**
	 * プレビュー処理
	 * 
	 * @param type
	 */
	protected void process(ProcessType type) {
		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 条件Entity
			LoanBalanceListCondition condition = getCondition();

			// Excelの場合、Excelを取得
			if (ProcessType.excel == type) {

				byte[] data = (byte[]) request(LoanBalanceListManager.class, "getExcel", condition);

				// データ対象なし
				if (data == null || data.length == 0) {
					// Both a null array and a zero-length array count as no matching data. The PDF
					// path repeats the same test.
					showMessage(mainView, "I00022");
					return;
				}

				TPrinter printer = new TPrinter();
				printer.preview(data, getWord("C02713") + ".xls");

				return;
			}

			// PDFを取得
			byte[] data = (byte[]) request(LoanBalanceListManager.class, "getReport", condition);

			// データ対象なし
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			// プレビュー
			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C02713") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:正常
	 * @throws Exception
	 */
	protected boolean isInputCorrect() throws Exception {
		// 日付が未入力なら、エラーメッセージ表示
		if (mainView.ctrlDate.isEmpty()) {
			// Each failed check shows its own message, moves focus to the offending control and
			// returns false, so only the first failing rule is reported.
			showMessage(mainView, "I00037", "C00606");
			// 日付にフォーカス
			mainView.ctrlDate.requestFocus();

			return false;
		}

		// 借入金番号FromとToの大小
		if (!mainView.ctrlLoanNoRange.isSmallerThen()) {
			super.showMessage(mainView, "I00182", "C01895", "C01895");
			mainView.ctrlLoanNoRange.ctrlLoanNoFrom.requestTextFocus();

			return false;
		}

		// 管理区分
		// 管理区分が最上位の階層から選択していなかったらエラーメッセージ表示
		if (!mainView.ctrlManagementSelectMultiUnit.isEnteredAtTheTop()) {
			showMessage(mainView, "I00180");
			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(0).cbo
				.requestFocus();

			return false;
		}

		// 同一管理区分チェック
		int errorIndex = mainView.ctrlManagementSelectMultiUnit.getSameManagementAngleIndex();
		// A negative index means no management angle is selected twice. An index of 0 or more
		// picks the unit whose combo box receives focus.
		if (errorIndex >= 0) {
			showMessage(mainView, "I00181");
			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits
				.get(errorIndex).cbo.requestFocus();

			return false;
		}

		// 管理区分From/Toの大小チェック
		errorIndex = mainView.ctrlManagementSelectMultiUnit.isSmallerFrom();
		// A negative result again means every range is in order. Otherwise the index selects the
		// unit whose angle name fills both message arguments and whose From field gets focus.
		if (errorIndex >= 0) {
			String message = getWord(LoanManagementAngle.getName(
				mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits
					.get(errorIndex).getManagementAngle(), getCompany()));
			showMessage(mainView, "I00196", message, message);
			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits
				.get(errorIndex).getReferenceRangeUnit().getReferenceRange().getFieldFrom()
				.requestTextFocus();

			return false;
		}

		return true;
	}

	/**
	 * 条件Entity取得
	 * 
	 * @return LoanBalanceListCondition
	 */
	protected LoanBalanceListCondition getCondition() {
		// Company, date, loan number range, management angle conditions, simulation division and a
		// settlement-rate flag are copied from the controls as they stand at the click. The flag
		// is taken from isSelected(1) on the exchange-rate panel.
		LoanBalanceListCondition condition = new LoanBalanceListCondition();
		condition.setCompany(getCompany());
		// 日付
		condition.setDate(mainView.ctrlDate.getValue());
		// 借入金番号From
		condition.setLoanNoFrom(mainView.ctrlLoanNoRange.getValueFrom());
		// 借入金番号To
		condition.setLoanNoTo(mainView.ctrlLoanNoRange.getValueTo());
		// 管理区分検索条件
		condition.setManagementAngleSearchConditions(mainView.ctrlManagementSelectMultiUnit.getManagementAngleSearchConditions());
		// シミュレーション区分
		condition.setSimulationDivision(mainView.ctrlSimulationDivision
			.getSimulationDivision());
		// 決済レート
		condition.setSettlementRate(mainView.pnlExchangeRate.isSelected(1));

		return condition;
	}

}
