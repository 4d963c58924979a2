/*
 * Drives the daily payment-change notice screen. start builds the panel, wires its listeners, sets
 * the target month to the first date of the current period and selects the quarterly form. The
 * preview and Excel buttons both go through process. It validates input, asks for confirmation and
 * turns the panel's controls into a PaymentChangeGetterCondition. It then requests PDF or Excel
 * bytes from PaymentChangeManager by method name and hands them to TPrinter. Radio handlers enable
 * the half-year buttons only for the monthly form, and contract-type changes are pushed into the
 * management selector. mainView is the only shared state and is null until start runs.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeGetterCondition;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeGetterCondition.OutputType;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeManager;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanManagementSelectMultiUnit;

/**
 * 支払変更通知書(日次)コントローラ
 */
public class LM0060PaymentChangeListPanelCtrl extends LMController {

	/**
	 * 帳票出力タイプ
	 */
	protected enum ProcessType {
		/** プレビュー */
		preview,
		/** Excel出力 */
		excel
	}

	/** UI */
	protected LM0060PaymentChangeListPanel mainView = null;

	/**
	 * 開始処理
	 */
	public void start() {
		// The panel must exist with its listeners before defaults are set, and focus is requested
		// only after it is shown. Any failure goes to errorHandler.
		try {
			// MainPanel生成
			createmainView();

			// MainPanel初期化
			initmainView();

			// 表示
			mainView.setVisible(true);

			// フォーカス設定
			mainView.rdoQuarterDivision.setSelected(true);
			// Quarter is now the selected output form, replacing the panel's age default in the
			// same group. Focus then starts in the target-month text.
			mainView.ctrlObjectYM.requestTextFocus();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * パネル取得
	 * 
	 * @return パネル
	 */
	public TPanelBusiness getPanel() {
		// Null until start has created the panel.
		return mainView;
	}

	/**
	 * mainViewの作成
	 */
	protected void createmainView() {
		// Listeners are attached right after construction, so every handler can rely on mainView
		// being set.
		mainView = new LM0060PaymentChangeListPanel(getCompany());

		addmainViewEvent();
	}

	/**
	 * mainViewのイベント追加
	 */
	protected void addmainViewEvent() {

		// クリック
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor is reset after the call returns. process catches its own
				// exceptions, so the reset is also reached after an error.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// クリック
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// クリック
		mainView.rdoMonthlyDivision.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The clicked radio takes focus before the handler updates the half-year buttons.
				mainView.rdoMonthlyDivision.grabFocus();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				rdoMonthlyDivision_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// クリック
		mainView.rdoAgeDivision.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				mainView.rdoAgeDivision.grabFocus();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				rdoAgeDivision_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// クリック
		mainView.rdoQuarterDivision.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				mainView.rdoQuarterDivision.grabFocus();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				rdoQuarterDivision_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 契約種別セレクターイベント
		mainView.ctrlContractTypeSelector.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// Only SELECTED events pass, so deselection events never trigger the update.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					changedContractType();
				}
			}
		});

	}

	/**
	 * 条件取得
	 * 
	 * @return 検索条件
	 * @throws TException
	 */
	protected PaymentChangeGetterCondition getCondition() throws TException {

		// Every value is read from the current state of a panel control, so the condition reflects
		// the screen at the moment of the click.
		PaymentChangeGetterCondition condition = new PaymentChangeGetterCondition();

		// 会社
		condition.setCompany(getCompany());
		
		// 対象年月
		condition.setObjectYM(mainView.ctrlObjectYM.getValue());
		
		// 予想出力形態、会計期間
		if (mainView.rdoMonthlyDivision.isSelected()) {
			// The half choice matters only for the monthly form: first half gives PreviousPeriod
			// and second half gives NextPeriod. Quarter gives Quarter, and any other case, the age
			// form, gives Year.
			if (mainView.rdoFirstHalfYear.isSelected()) {
				condition.setOutputType(OutputType.PreviousPeriod);
			} else {
				condition.setOutputType(OutputType.NextPeriod);
			}
		} else if (mainView.rdoQuarterDivision.isSelected()) {
			condition.setOutputType(OutputType.Quarter);
		} else {
			condition.setOutputType(OutputType.Year);
		}
		
		// 借入番号
		condition.setStartBorrowNo(mainView.ctrlLoanNoRange.getValueFrom());
		condition.setEndBorrowNo(mainView.ctrlLoanNoRange.getValueTo());
		
		// 管理#
		condition.setManagementAngleSearchConditions(mainView.ctrlManagementSelectMultiUnit.getManagementAngleSearchConditions());

		// 残高合算出力
		condition.setOutputSum(mainView.chkOutputSum.isSelected());

		// シミュレーション区分
		condition.setSimulationDivision(mainView.ctrlDivisionSelector.getSimulationDivision());

		// 契約種別
		condition.setContractType(mainView.ctrlContractTypeSelector.getContractType());
		
		// 基軸通貨出力
		condition.setOutputKeyCurrency(mainView.ctrlCurrencySelector.isKeyCurrencySelected());
		
		// LM制御情報
		condition.setLmCtl(getLmControl(getCompanyCode()));

		return condition;
	}

	/**
	 * 契約種別文字列の取得
	 * 
	 * @param condition
	 * @return String
	 */
	protected String getContractTypeStr(PaymentChangeGetterCondition condition) {
		ContractType contractType = condition.getContractType();
		// Any contract type other than LOAN, null included, yields the CLM0089 word.
		String returnStr = "";

		// 契約種別
		if (contractType == ContractType.LOAN) {
			returnStr = getWord("CLM0088");
		} else {
			returnStr = getWord("CLM0089");
		}
		return returnStr;
	}

	/**
	 * MainPanel初期化
	 */
	protected void initmainView() {
		// Sets the default target month. This depends on createmainView having already set
		// mainView.
		mainView.ctrlObjectYM.setFirstDateOfCurrentPeriod();
	}

	/**
	 * プレビュー
	 */
	protected void btnPreview_Click() {
		process(ProcessType.preview);
	}

	/**
	 * Excel出力
	 */
	protected void btnExcel_Click() {
		process(ProcessType.excel);
	}

	/**
	 * 帳票出力
	 * 
	 * @param type タイプ（Excel、プレビュー）
	 */
	protected void process(ProcessType type) {
		
		try {
			// A failed validation or a declined confirmation ends here without further messages,
			// since the check and the dialog already informed the user.
			if (!isInputCorrect()) {
				return;
			}

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			PaymentChangeGetterCondition condition;
			condition = getCondition();

			byte[] data;
			String title;
			// The title is the report word followed by the contract-type word. With CLM0085 and an
			// extension appended it becomes the output file name, ending in ".xls" or ".pdf".
			title = getWord("CLM0084") + getContractTypeStr(condition);

			if (ProcessType.excel == type) {
				// Excel出力
				data = (byte[]) request(getModelClass(), "getExcel", condition);
				
				// The model method is invoked by name ("getExcel" here, "getReport" below) on the
				// class from getModelClass. A null or empty result means no data: I00022 is shown
				// and nothing is opened.
				if (data == null || data.length == 0) {
					showMessage(mainView, "I00022");
					return;
				}

				TPrinter printer = new TPrinter();
				// The Excel bytes go through the same preview call as the report; only the file
				// extension differs.
				printer.preview(data, title + getWord("CLM0085") + ".xls");

			} else {
				// 帳票出力
				data = (byte[]) request(getModelClass(), "getReport", condition);
				
				if (data == null || data.length == 0) {
					showMessage(mainView, "I00022");
					return;
				}

				TPrinter printer = new TPrinter();
				printer.preview(data, title + getWord("CLM0085") + ".pdf");
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 月次比較ラジオボタン押下時
	 */
	protected void rdoMonthlyDivision_Click() {

		try {
			// Enables both halves and resets the choice to the first half, so switching to monthly
			// always starts from PreviousPeriod.
			if (mainView.rdoMonthlyDivision.isSelected()) {

				// 使用可にする
				mainView.rdoFirstHalfYear.setEnabled(true);
				mainView.rdoFirstHalfYear.setSelected(true);
				mainView.rdoSecondHalfYear.setEnabled(true);
				mainView.rdoSecondHalfYear.setSelected(false);
				mainView.rdoQuarterDivision.setSelected(false);
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 四半期ラジオボタン押下時
	 */
	protected void rdoQuarterDivision_Click() {

		try {
			if (mainView.rdoQuarterDivision.isSelected()) {

				// 使用不可にする
				mainView.rdoFirstHalfYear.setSelected(true);
				// The first half is forced before the halves are disabled, keeping the hidden
				// half-year state at its default. getCondition ignores it for the quarterly form.
				mainView.rdoFirstHalfYear.setEnabled(false);
				mainView.rdoSecondHalfYear.setEnabled(false);
				mainView.rdoMonthlyDivision.setSelected(false);
				mainView.rdoAgeDivision.setSelected(false);
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 経年別ラジオボタン押下時
	 */
	protected void rdoAgeDivision_Click() {

		try {
			if (mainView.rdoAgeDivision.isSelected()) {

				// 使用不可にする
				mainView.rdoFirstHalfYear.setSelected(true);
				// Same reset as the quarterly handler, so leaving the monthly form always returns
				// the halves to first half and disabled.
				mainView.rdoFirstHalfYear.setEnabled(false);
				mainView.rdoSecondHalfYear.setEnabled(false);
				mainView.rdoQuarterDivision.setSelected(false);
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * モデルクラス取得
	 * 
	 * @return モデルクラス
	 */
	protected Class getModelClass() {
		// process names this class when requesting getExcel and getReport.
		return PaymentChangeManager.class;
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:入力チェックOK、false:入力チェックNG
	 */
	protected boolean isInputCorrect() {

		// 対象年月
		if (mainView.ctrlObjectYM.isEmpty()) {
			// Checks stop at the first failure, each one showing its message and moving focus to
			// the offending field. true is returned only when all of them pass.
			showMessage(mainView, "I00037", "C10305");
			mainView.ctrlObjectYM.requestFocus();
			return false;
		}

		// 借入番号（自）～（至）
		if (!mainView.ctrlLoanNoRange.isSmallerThen()) {
			// Fails when the loan number range check reports the from/to order as wrong. Focus
			// then goes to the 'from' field.
			super.showMessage(mainView, "I00182", "C01895", "C01895");
			mainView.ctrlLoanNoRange.ctrlLoanNoFrom.requestTextFocus();
			return false;
		}

		// 管理#指定（自）～（至）
		// 未選択のパターン
		if (!mainView.ctrlManagementSelectMultiUnit.isEnteredAtTheTop()) {
			showMessage(mainView, "I00180");
			// The top selection unit must be filled. On failure, focus goes to its combo box at
			// index 0.
			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(0).cbo.requestFocus();
			return false;
		}

		// 同じ選択肢があるか判定
		int errorIndex = mainView.ctrlManagementSelectMultiUnit.getSameManagementAngleIndex();
		// A negative index means no duplicate was found. Otherwise it points at the unit to focus.
		if (errorIndex >= 0) {
			showMessage(mainView, "I00181");
			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex).cbo.requestFocus();
			return false;
		}

		// 範囲の大小関係を判定
		errorIndex = mainView.ctrlManagementSelectMultiUnit.isSmallerFrom();
		// isSmallerFrom also returns an index, with a negative value meaning every management
		// range is in order.
		if (errorIndex >= 0) {

			// 管理#名称
			String message = getWord(LoanManagementAngle.getName(mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex).getManagementAngle(),
				getCompany()));
			
			// The management angle's name is looked up for the failing unit and passed as both
			// message arguments.
			showMessage(mainView, "I00196", message, message);
			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex).getReferenceRangeUnit().getReferenceRange().getFieldFrom().requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 契約種別変更時イベント
	 */
	protected void changedContractType() {

		// 契約種別
		TLoanManagementSelectMultiUnit ctrlMCSManagementSelectMultiUnit = mainView.ctrlManagementSelectMultiUnit;
		// Keeps the management selector in step with the chosen contract type.
		ctrlMCSManagementSelectMultiUnit.setContractType(mainView.ctrlContractTypeSelector.getContractType());
	}

}
