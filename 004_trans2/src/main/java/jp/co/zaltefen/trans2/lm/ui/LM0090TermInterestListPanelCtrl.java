/*
 * Drives the term-interest list screen. start builds the panel, wires the preview and Excel
 * buttons, presets the year-month, then shows the screen. Both buttons lead to process, which
 * validates the inputs, asks for confirmation, copies the screen into a
 * TermInterestsGetterCondition and requests either "getReport" (PDF) or "getExcel" from the class
 * returned by getModelClass. The returned bytes are opened through TPrinter under a name built
 * from the selected division. mainView is shared by every method and is null until createMainView
 * runs.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.termInts.TermInterestsGetterCondition;
import jp.co.zaltefen.trans2.lm.model.termInts.TermInterestsManager;

/**
 * 期間利息一覧
 */
public class LM0090TermInterestListPanelCtrl extends TController {

	/** 処理種別 */
	protected static enum ProcessType {
		/** プレビュー */
		preview,
		/** Excel */
		excel
	}

	/** メイン画面 */
	protected LM0090TermInterestListPanel mainView = null;

	@Override
	public void start() {
		try {
			// Must come before initMainView, which writes into the panel this creates.
			createMainView();

			initMainView();

			mainView.setVisible(true);
			mainView.ctrlObjectYM.requestTextFocus();

		} catch (Exception e) {
			// An exception while building or initialising goes to errorHandler, and the screen is
			// then not made visible.
			errorHandler(e);
		}
	}

	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面生成
	 */
	protected void createMainView() {
		mainView = new LM0090TermInterestListPanel(getCompany());

		addMainViewEvent();
	}

	/**
	 * イベント処理
	 */
	protected void addMainViewEvent() {
		// The wait cursor brackets the work. process traps its own exceptions, so the default
		// cursor is restored even after errorHandler has reported a failure.
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnPreview_Click();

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

	/**
	 * 画面より条件設定
	 * 
	 * @return 条件
	 */
	protected TermInterestsGetterCondition getCondition() {
		// Reads every input without validating it. process calls this only after isInputCorrect
		// has passed.
		TermInterestsGetterCondition condition = new TermInterestsGetterCondition();

		condition.setCompany(getCompany());
		// 対象年月
		condition.setObjectYM(mainView.ctrlObjectYM.getValue());

		// Monthly maps to Month and quarterly maps to Quater. Anything else, including the default
		// yearly button, maps to Year.
		if (mainView.rdoMonthlyDivision.isSelected()) {
			condition.setOutputType(TermInterestsGetterCondition.TermOutputType.Month);
		} else if (mainView.rdoQuarterDivision.isSelected()) {
			condition.setOutputType(TermInterestsGetterCondition.TermOutputType.Quater);
		} else {
			condition.setOutputType(TermInterestsGetterCondition.TermOutputType.Year);
		}

		condition.setStartBorrowNo(mainView.ctrlBeginLoanReference.getValue());
		condition.setEndBorrowNo(mainView.ctrlEndLoanReference.getValue());
		condition.setManagementAngleSearchConditions(mainView.ctrlManagementSelectMultiUnit
			.getManagementAngleSearchConditions());
		condition.setOutputSum(mainView.chkOutputSum.isSelected());

		// Stores true only when the key currency is selected, otherwise false.
		if (mainView.pnlCurrency.isKeyCurrencySelected()) {
			condition.setOutputKeyCurrency(true);

		} else {
			condition.setOutputKeyCurrency(false);
		}

		return condition;
	}

	/**
	 * 画面初期化
	 */
	protected void initMainView() {
		mainView.ctrlObjectYM.setFirstDateOfCurrentPeriod();
	}

	/**
	 * 表示ボタン押下
	 */
	protected void btnPreview_Click() {
		process(ProcessType.preview);
	}

	/**
	 * Excelボタン押下
	 */
	protected void btnExcel_Click() {
		process(ProcessType.excel);
	}

	/**
	 * 表示処理
	 * 
	 * @param type 表示ボタンまたはExcelボタンか
	 */
	protected void process(ProcessType type) {
		try {

			// Steps run in order: validate, confirm with message Q00011, build the condition, then
			// request. A failed check or a declined confirmation ends the method with no request
			// sent.
			if (!isInputCorrect()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			TermInterestsGetterCondition condition = getCondition();

			// The Excel branch returns on its own, so the PDF path below runs only for preview.
			if (ProcessType.excel == type) {
				// Excelボタン
				byte[] data = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });
				// A null or zero-length result both mean there is nothing to output. Message
				// I00022 is shown and no file is opened.
				if (data == null || data.length == 0) {
					showMessage(mainView, "I00022");

				} else {
					// File name example: for monthly output it is the word for C11314, then the
					// word for C02833 in full-width parentheses, then ".xls". These division word
					// IDs are the same ones the panel uses as radio labels.
					TPrinter printer = new TPrinter();
					if (mainView.rdoMonthlyDivision.isSelected()) {
						// 月次別
						printer.preview(data, getWord("C11314") + "（" + getWord("C02833") + "）.xls");
					} else if (mainView.rdoQuarterDivision.isSelected()) {
						// 四半期別
						printer.preview(data, getWord("C11314") + "（" + getWord("C11315") + "）.xls");
					} else {
						// 年度別
						printer.preview(data, getWord("C11314") + "（" + getWord("C02832") + "）.xls");
					}
				}

				return;

			}

			// The same condition goes to "getReport", and the name ends in ".pdf" instead.
			byte[] data = (byte[]) request(getModelClass(), "getReport", new Object[] { condition });
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();

			String title;

			if (mainView.rdoMonthlyDivision.isSelected()) {
				// 月次別
				title = getWord("C11314") + "（" + getWord("C02833") + "）.pdf";
			} else if (mainView.rdoQuarterDivision.isSelected()) {
				// 四半期別
				title = getWord("C11314") + "（" + getWord("C11315") + "）.pdf";
			} else {
				// 年度別
				title = getWord("C11314") + "（" + getWord("C02832") + "）.pdf";
			}

			printer.preview(data, title);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 使用clientModelを返す
	 * 
	 * @return ClientManager
	 */
	protected Class getModelClass() {
		// The class that request dispatches "getReport" and "getExcel" to. A subclass can override
		// this to use a different manager.
		return TermInterestsManager.class;
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:エラー無し
	 */
	protected boolean isInputCorrect() {

		// The checks run in a fixed order, and only the first failure is reported. It shows a
		// message, moves focus to the offending field and returns false.
		if (mainView.ctrlObjectYM.isEmpty()) {
			showMessage(mainView, "I00037", "C10305");
			mainView.ctrlObjectYM.requestFocus();
			return false;
		}

		// The begin and end loan numbers must pass Util.isSmallerThen. The begin field's label ID
		// is passed twice as the message arguments.
		if (!Util.isSmallerThen(mainView.ctrlBeginLoanReference.getValue(), mainView.ctrlEndLoanReference.getValue())) {
			super.showMessage(mainView, "I00182", "C01895", "C01895");
			mainView.ctrlBeginLoanReference.requestTextFocus();
			return false;
		}

		if (!mainView.ctrlManagementSelectMultiUnit.isEnteredAtTheTop()) {
			// 先頭の切り口が未入力
			showMessage(mainView, "I00180");
			// Index 0 is the top management-angle unit, and focus goes to its combo box.
			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(0).cbo.requestFocus();
			return false;
		}

		// A negative value means there are no repeats. Otherwise it is the index of the unit whose
		// angle repeats an earlier one.
		int errorIndex = mainView.ctrlManagementSelectMultiUnit.getSameManagementAngleIndex();
		if (errorIndex >= 0) {
			// 同じ切り口が指定されている
			showMessage(mainView, "I00181");
			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex).cbo.requestFocus();
			return false;
		}

		// A non-negative value is the index of a unit whose range has its from and to values
		// reversed.
		errorIndex = mainView.ctrlManagementSelectMultiUnit.isSmallerFrom();
		if (errorIndex >= 0) {
			// 切り口の開始・終了の大小が逆
			String message = getWord(LoanManagementAngle.getName(
				mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex)
					.getManagementAngle(), getCompany()));
			// The angle's display name fills both message placeholders, and focus goes to that
			// unit's From field.
			showMessage(mainView, "I00196", message, message);
			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex)
				.getReferenceRangeUnit().getReferenceRange().getFieldFrom().requestTextFocus();
			return false;
		}

		return true;
	}

}
