/*
 * Drives the balance-transition screen: it builds the panel, shows the company or department
 * organization control, wires the preview and Excel buttons, and sets initial values, including
 * restoring the saved management settings. Each button validates the input, asks for confirmation,
 * collects the screen values into a BalanceTransitGetterCondition, and requests a server method
 * chosen by the amount-basis radio buttons. It then opens the returned bytes as a PDF or XLS. The
 * panel is held in mainView, which start must set before any other method uses it.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl;
import jp.co.zaltefen.trans2.common.model.ui.TManagementSelectUnit;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceTransitManager;

/**
 * GL0340BalanceTransit
 */
public class GL0340BalanceTransitPanelCtrl extends TController implements IManagementCtrl {

	/** 画面 */
	protected GL0340BalanceTransitPanel mainView = null;

	/**
	 * 起動処理
	 */
	@Override
	public void start() {
		// The panel must exist before initMainView fills it in, and it is shown only after
		// initialization; any exception in these steps goes to errorHandler and the panel stays
		// hidden.
		try {
			createMainView();
			initMainView();
			mainView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	@Override
	public TPanelBusiness getPanel() {
		// Returns null until start has created the panel.
		return mainView;
	}

	/**
	 * 画面作成
	 */
	protected void createMainView() {
		// Overrides the panel's default visibility: whichever organization control
		// isUseCompanyOrganizationUnit selects is shown and the other is hidden.
		mainView = new GL0340BalanceTransitPanel();

		// 会社・部門切り替え
		if (isUseCompanyOrganizationUnit()) {
			mainView.ctrlCompanyOrganizationUnit.setVisible(true);
			mainView.ctrlDepartmentOrganizationUnit.setVisible(false);
		} else {
			mainView.ctrlCompanyOrganizationUnit.setVisible(false);
			mainView.ctrlDepartmentOrganizationUnit.setVisible(true);
		}
		// Listeners are attached only after the panel is constructed, because they reference its
		// buttons.
		addMainViewEvent();
	}

	/**
	 * @return true:会社組織を使用
	 */
	public boolean isUseCompanyOrganizationUnit() {
		// Returns false, so the department control is used. Because it is public and not final, a
		// subclass may return true; getCondition checks the same method, so the visible control
		// and the condition source stay in step.
		return false;
	}

	/**
	 * イベント追加
	 */
	protected void addMainViewEvent() {
		mainView.btnPreview.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The wait cursor covers the whole click. btnPreview_Click catches its own
				// exceptions, so the line that resets the cursor is still reached after an error
				// it handles.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		mainView.btnExcel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Same cursor handling as preview, around the Excel action.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 画面構成部品初期化
	 */
	protected void initMainView() {
		// 対象年月
		mainView.ctrlObjectDate.setLastDateOfCurrentPeriod();

		// 決算期
		mainView.cmbTermDivision.setSelectedItemValue(SettlementTerm.MONTH);

		// 通貨別指定
		mainView.ctrlCurrencySelector.rdoFalse.doClick();

		// 基本体系を設定
		mainView.ctrlItemOrganizationReference.setBaseItemOrganization();

		// 管理指定の保存キー設定
		mainView.ctrlManagementSelectMultiUnit.setSaveKey(getManagementSaveKey());
		// ユーザ設定値のリストア
		restoreManagementSetting();

	}

	/**
	 * 管理指定保存キー
	 */
	public String getManagementSaveKey() {
		// The save key is the program code, so management settings are stored and restored per
		// program.
		return getProgramCode();
	}

	/**
	 * Delegates to the management control, which uses the key set in initMainView; that key must
	 * be set before this call.
	 */
	public void restoreManagementSetting() {
		mainView.ctrlManagementSelectMultiUnit.restoreManagementSetting();
	}

	/**
	 * Delegates saving to the management control under the same key used for restoring.
	 */
	public void saveManagementSetting() {
		mainView.ctrlManagementSelectMultiUnit.saveManagementSetting();
	}

	/**
	 * Previewボタンを押下
	 */
	protected void btnPreview_Click() {
		try {

			// Validation shows its own message and moves focus to the bad field, so this method
			// just stops.
			if (!isInputCorrect()) {
				// 入力エラー
				return;
			}

			// 実行確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件
			BalanceTransitGetterCondition condition = getCondition();

			// The two radio buttons are exclusive, so the balance method is used unless the
			// occurrence-amount option is selected.
			String methodName = "getBalanceTransitReport";
			if (mainView.rdoGenerationAmount.isSelected()) {
				methodName = "getOccurTransitReport";
			}

			// データ取得
			byte[] data = (byte[]) request(getBalanceTransitClass(), methodName, new Object[] { condition });

			// An empty byte array is treated the same as null: an information message is shown and
			// nothing is previewed.
			if (data == null || data.length == 0) {
				// データ無し
				showMessage(mainView, "I00022");
				return;
			}

			// プレビュー画面表示
			TPrinter printer = new TPrinter();
			// The file name follows the same radio choice as the requested method, so the name
			// matches the report type.
			if (mainView.rdoBlance.isSelected()) {
				printer.preview(data, getWord("C10916") + ".pdf");
			} else {
				printer.preview(data, getWord("C10959") + ".pdf");
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excelボタンを押下
	 */
	protected void btnExcel_Click() {
		try {

			if (!isInputCorrect()) {
				// 入力エラー
				return;
			}

			// 実行確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件
			BalanceTransitGetterCondition condition = getCondition();

			// Mirrors the preview flow, but requests the Excel variants of the two server methods
			// and names the file .xls.
			String methodName = "getBalanceTransitExcel";
			if (mainView.rdoGenerationAmount.isSelected()) {
				methodName = "getOccurTransitExcel";
			}

			// データ取得
			byte[] data = (byte[]) request(getBalanceTransitClass(), methodName, new Object[] { condition });

			if (data == null || data.length == 0) {
				// データ無し
				showMessage(mainView, "I00022");
				return;
			}

			// Excel画面表示
			TPrinter printer = new TPrinter();
			if (mainView.rdoBlance.isSelected()) {
				printer.preview(data, getWord("C10916") + ".xls");

			} else {
				printer.preview(data, getWord("C10959") + ".xls");

			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * クライアントクラス取得
	 *
	 * @return 残高推移取得クラス
	 */
	protected Class getBalanceTransitClass() {
		// The request target class; a subclass can override this to send the same method names to
		// another class.
		return BalanceTransitManager.class;
	}

	/**
	 * 入力チェック
	 *
	 * @return 入力が正しければtrue
	 * @throws Exception
	 */
	protected boolean isInputCorrect() throws Exception {

		// 対象日付
		if (Util.isNullOrEmpty(mainView.ctrlObjectDate.getValue())) {
			// Checks run in screen order and stop at the first failure, each showing a message and
			// focusing the offending field.
			showMessage(mainView, "I00037", "C00606");
			mainView.ctrlObjectDate.requestTextFocus();
			return false;
		}

		// 品目体系
		if (Util.isNullOrEmpty(mainView.ctrlItemOrganizationReference.getCode())) {
			showMessage(mainView, "I00037", "C00609");
			mainView.ctrlItemOrganizationReference.requestTextFocus();
			return false;
		}

		// 管理条件
		if (!mainView.ctrlManagementSelectMultiUnit.isEnteredAtTheTop()) {
			// When the top management row is not filled in, focus goes to the first row's combo at
			// index 0.
			showMessage(mainView, "I00180");
			((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(0)).cbo.requestFocus();

			return false;
		}

		// A duplicated management angle is reported as the index of the offending row; a negative
		// value means no duplicate, and that index selects the row whose combo gets focus.
		int errorIndex = mainView.ctrlManagementSelectMultiUnit.getSameManagementAngleIndex();
		if (errorIndex >= 0) {
			showMessage(mainView, "I00181");
			((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex)).cbo.requestFocus();
			return false;
		}

		// Despite the name, this returns an index: 0 or more marks the row with a range error, and
		// negative means none. The row's angle name is filled into both message parameters, and
		// focus goes to that row's from-field.
		errorIndex = mainView.ctrlManagementSelectMultiUnit.isSmallerFrom();
		if (errorIndex >= 0) {
			String message = ManagementAngle.getName(
				((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex)).getManagementAngle(),
				getCompany());
			showMessage(mainView, "I00196", message, message);
			((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex))
				.getReferenceRangeUnit()
				.getReferenceRange()
				.getFieldFrom()
				.requestTextFocus();
			return false;
		}

		// 決算段階
		if (!mainView.ctrlSettlementStageSelector.isCorrect()) {
			// Settlement-stage errors focus the level field inside the selector.
			showMessage(mainView, "I00037", "C00718");
			mainView.ctrlSettlementStageSelector.nmSettlementLevel.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 検索条件を設定
	 *
	 * @return 検索条件
	 */
	protected BalanceTransitGetterCondition getCondition() {

		// Copies each screen value into a new condition. It assumes isInputCorrect has already
		// passed, so the date, item organization and management rows are filled in.
		BalanceTransitGetterCondition condition = new BalanceTransitGetterCondition();

		// 会社
		condition.setCompany(getCompany());

		// ユーザー
		condition.setUser(getUser());

		// 対象年月
		condition.setSlipDate(mainView.ctrlObjectDate.getValue());

		// 決算期
		condition.setSettlementTerm(mainView.cmbTermDivision.getSelectedSettlementTerm());

		// Uses the same flag as createMainView, so the output condition is read from the visible
		// organization control.
		if (isUseCompanyOrganizationUnit()) {
			// 部門：会社
			condition.setOutputCondition(mainView.ctrlCompanyOrganizationUnit.getCompanyOutputCondition());
		} else {
			// 部門：部門
			condition.setOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());
		}

		// 品目体系
		condition.setItemOrganization(mainView.ctrlItemOrganizationReference.getEntity());

		// 品目階層
		condition.setItemLevel(mainView.ctrlItemLevelChooser.getItemLevel());

		// 管理条件
		condition.setManagementAngleSearchConditions(mainView.ctrlManagementSelectMultiUnit
			.getManagementAngleSearchConditions());

		// 伝票状態
		condition.setEntry(mainView.ctrlSlipStateSelector.isEntry());
		// Entry and approval are passed as two separate flags taken from the slip-state selector.
		condition.setApprove(mainView.ctrlSlipStateSelector.isApprove());

		// 決算段階
		condition.setSettlementStage(mainView.ctrlSettlementStageSelector.getSettlementStage());

		// 通貨別
		condition.setByCurrency(mainView.ctrlCurrencySelector.rdoTrue.isSelected());

		// 通貨
		condition.setCurrency(mainView.ctrlCurrencySelector.currencyReference.getEntity());

		// コース
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());

		// 通貨種別
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

		// The currency entity is set even when currency-specific output is off, leaving it to the
		// receiver to use or ignore it according to byCurrency.
		return condition;
	}

}
