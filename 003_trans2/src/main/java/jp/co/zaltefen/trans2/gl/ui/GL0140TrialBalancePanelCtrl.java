/*
 * Drives the trial balance output screen. It builds the panel, chooses whether the company or the
 * department organization unit is shown, wires the search, preview and Excel buttons, and fills in
 * default inputs before showing the panel. Every button follows the same path: isInputCorrect
 * validates the inputs in a fixed order, getCondition copies the widget values into a
 * TrialBalanceGetterCondition, and request sends that condition to the class from
 * getTrialBalanceManagerClass under the method get, getReport or getExcel. Search shows the
 * returned book in a viewer, while preview and Excel pass the returned bytes to a printer preview.
 * The protected hooks let subclasses swap the manager class, the layout and the organization mode.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.ui.ConfermMessageListDialog;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.trialBalance.TrialBalanceBook;
import jp.co.zaltefen.trans2.gl.model.trialBalance.TrialBalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.trialBalance.TrialBalanceManager;
import jp.co.zaltefen.trans2.gl.viewer.TrialBalanceViewerLayout;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.department.DepartmentManager;

/**
 * 残高試算表出力画面のコントローラ
 */
public class GL0140TrialBalancePanelCtrl extends TController implements IManagementCtrl {

	/** メイン画面のコンポーネント */
	protected GL0140TrialBalancePanel mainView = null;

	/**
	 * プログラム開始
	 */
	public void start() {

		// The steps run in this order because initMainView reads widgets that createMainView
		// builds; any exception from creation, setup or display goes to errorHandler, and the
		// screen is then not made visible.
		try {
			// 画面の生成
			createMainView();

			// 画面の初期化
			initMainView();

			// 画面を表示する
			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until start has run createMainView.
		return mainView;
	}

	/**
	 * 画面の作成
	 */
	protected void createMainView() {

		// The panel must exist first because the visibility switch below and addMainViewEvent both
		// reach into its fields.
		mainView = new GL0140TrialBalancePanel();

		// T2共通会社
		if (isUseCompanyOrganizationUnit()) {
			// Only one organization unit is shown; isInputCorrect and getCondition branch on the
			// same flag, so they read the unit the user sees.
			mainView.ctrlCompanyOrganizationUnit.setVisible(true);
			mainView.ctrlDepartmentOrganizationUnit.setVisible(false);
		} else {
			mainView.ctrlCompanyOrganizationUnit.setVisible(false);
			mainView.ctrlDepartmentOrganizationUnit.setVisible(true);
		}

		addMainViewEvent();
	}

	/**
	 * 会社用
	 * 
	 * @return true：会社
	 */
	public boolean isUseCompanyOrganizationUnit() {
		// Returns false here, so this screen works by department; a subclass returning true
		// switches visibility, the output condition and the existence check over to the company
		// unit.
		return false;
	}

	/**
	 * 画面のイベントを追加する
	 */
	protected void addMainViewEvent() {

		// 検索ボタン押下
		mainView.btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The wait cursor brackets the call; btnSearch_Click catches Exception itself, so
				// control normally comes back and the default cursor is restored, as in the
				// preview and Excel listeners below.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// プレビューボタン押下
		mainView.btnPreview.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excelボタン押下
		mainView.btnExcel.addActionListener(new ActionListener() {

			@Override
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

		// 伝票日付範囲は当期の初日から末日までを自動設定
		mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
		mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();

		// 通貨選択可変は「しない」を設定
		mainView.ctrlCurrencySelector.rdoFalse.doClick();

		// アイテム体系初期化
		mainView.ctrlItemOrganizationReference.setBaseItemOrganization();

		// 管理選択複数に保存キー設定
		mainView.ctrlManagementSelectMultiUnit.setSaveKey(getManagementSaveKey());

		// 以前の設定復元
		restoreManagementSetting();
	}

	/**
	 * 管理項目選択部品の保存キーを取得します。
	 * 
	 * @see jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl#getManagementSaveKey()
	 */
	public String getManagementSaveKey() {
		// The program code is the key, so screens with different program codes store their
		// management selections under different keys.
		return getProgramCode();
	}

	/**
	 * 前回選択した条件をセット
	 * 
	 * @see jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl#restoreManagementSetting()
	 */
	public void restoreManagementSetting() {
		// Delegates to the multi management select unit, whose save key initMainView sets just
		// before calling this.
		mainView.ctrlManagementSelectMultiUnit.restoreManagementSetting();
	}

	/**
	 * 現在選択している条件を保存
	 * 
	 * @see jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl#saveManagementSetting()
	 */
	public void saveManagementSetting() {
		mainView.ctrlManagementSelectMultiUnit.saveManagementSetting();
	}

	/**
	 * 検索ボタン押下
	 */
	protected void btnSearch_Click() {

		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// Condition取得
			TrialBalanceGetterCondition condition = getCondition();
			// Search and Excel pass row number 0, while preview passes 32.
			condition.setPageRowNo(0);

			// Manager設定
			Object remoteObject = request(getTrialBalanceManagerClass(), "get", condition);

			// 処理実行
			TrialBalanceBook book = (TrialBalanceBook) remoteObject;
			// A null reply and an empty book are treated alike: message I00022 is shown and no
			// viewer opens.
			if (book == null || book.isEmpty()) {
				showMessage(mainView, "I00022");
				return;
			}

			// タイトル翻訳
			book.setTitle(getWord(book.getTitle()));

			// getViewerLayout returns a fresh layout on each call, and that layout receives the
			// same condition that was sent to the server.
			TrialBalanceViewerLayout layout = getViewerLayout();
			layout.setCondition(condition);

			// 処理結果表示
			TViewer viewer = TViewerFactory.getViewer();
			viewer.show(book, layout);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * プレビューボタン押下
	 */
	protected void btnPreview_Click() {

		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				// Unlike search, preview asks for confirmation after validation and stops if the
				// user declines.
				return;
			}

			// Condition取得
			TrialBalanceGetterCondition condition = getCondition();
			condition.setPageRowNo(32);

			// Manager設定
			Object remoteObject = request(getTrialBalanceManagerClass(), "getReport", condition);

			// 処理実行
			byte[] data = (byte[]) remoteObject;

			// The report comes back as raw bytes; a null or zero-length result means no data and
			// gets the same I00022 message as search.
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			// レポートプレビュー
			TPrinter printer = new TPrinter();
			// The file name is the translated word for C01906 plus .pdf; the Excel handler uses
			// the same word with .xls.
			printer.preview(data, getWord("C01906") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * レイアウトの取得
	 * 
	 * @return layout
	 */
	protected TrialBalanceViewerLayout getViewerLayout() {
		// Overridable hook; because a new instance is made per call, one search's condition is
		// never left on another search's layout.
		return new TrialBalanceViewerLayout();
	}

	/**
	 * Excelボタン押下
	 */
	protected void btnExcel_Click() {

		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// Condition取得
			TrialBalanceGetterCondition condition = getCondition();
			condition.setPageRowNo(0);

			// Manager設定
			Object remoteObject = request(getTrialBalanceManagerClass(), "getExcel", condition);

			// 処理実行
			byte[] data = (byte[]) remoteObject;
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			// レポートプレビュー
			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C01906") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 残高試算表出力マネージャーのクラス取得用
	 * 
	 * @return 残高試算表出力マネージャーのクラス
	 */
	protected Class getTrialBalanceManagerClass() {
		// Subclasses may return another manager class; all three handlers look the class up here,
		// so it must answer get, getReport and getExcel.
		return TrialBalanceManager.class;
	}

	/**
	 * 入力チェックを行います。
	 * 
	 * @return true:OK
	 * @throws TException
	 */
	protected boolean isInputCorrect() throws TException {

		// 伝票日付(開始)
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
			// Each check shows a message, moves focus to the offending field and returns false at
			// the first failure. The checks run in this order: from date, to date, date order,
			// fiscal year, item organization, first management row, duplicate rows, management
			// ranges, settlement stage, and finally the existence confirmation.
			showMessage(mainView, "I00037", "C10859");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 伝票日付(終了)
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
			showMessage(mainView, "I00037", "C10860");
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}

		// 伝票日付大小チェック
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			showMessage(mainView, "I00090", "C10859", "C10860");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 会計期間範囲内チェック
		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			showMessage(mainView, "I00162", "C00606");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// アイテム体系
		if (Util.isNullOrEmpty(mainView.ctrlItemOrganizationReference.getCode())) {
			showMessage(mainView, "I00037", "C00609");
			mainView.ctrlItemOrganizationReference.requestTextFocus();
			return false;
		}

		// 管理複数
		// 先頭管理が入力されているかチェック
		if (!mainView.ctrlManagementSelectMultiUnit.isEnteredAtTheTop()) {
			showMessage(mainView, "I00180");
			// Focus goes to the first row's combo box, since this check concerns the top row.
			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(0).cbo.requestFocus();
			return false;
		}

		// 同じが重複していないかチェックします。
		// ブランクは除く
		int index = mainView.ctrlManagementSelectMultiUnit.getSameManagementAngleIndex();
		// A non-negative result is the index of the row to focus; a negative value means no
		// duplicates were found.
		if (index >= 0) {
			showMessage(mainView, "I00181");
			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(index).cbo.requestFocus();
			return false;
		}

		// 管理複数の開始・終了の大小チェック
		index = mainView.ctrlManagementSelectMultiUnit.isSmallerFrom();
		// Here isSmallerFrom returns a row index rather than a boolean: a non-negative value marks
		// the row that failed its from/to order check, and that row's management name fills both
		// message parameters.
		if (index >= 0) {
			String name = ManagementAngle.getName(
				mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(index).getManagementAngle(),
				getCompany());
			showMessage(mainView, "I00196", name, name);
			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(index)
				.getReferenceRangeUnit()
				.getReferenceRange()
				.getFieldFrom()
				.requestTextFocus();
			return false;
		}

		// 決算段階
		if (!mainView.ctrlSettlementStageSelector.isCorrect()) {
			showMessage(mainView, "I00037", "C00718");
			mainView.ctrlSettlementStageSelector.nmSettlementLevel.requestFocus();
			return false;
		}

		// Only the unit matching isUseCompanyOrganizationUnit is checked; a null or empty list
		// skips the dialog, and any answer other than OK_OPTION rejects the input.
		if (isUseCompanyOrganizationUnit()) {

			// 存在しない会社の対象
			List<String> errorCompanyList = getNotExistCompanyList();
			// 確認メッセージ(対象会社が存在しない場合、存在しないデータが対象になります。よろしいですか?)
			if (errorCompanyList != null && !errorCompanyList.isEmpty()) {
				if (ConfermMessageListDialog.OK_OPTION != showConfermList(mainView, "Q00098", errorCompanyList)) {
					return false;
				}
			}

		} else {

			// 存在しない部門の対象
			List<String> errorDepList = getNotExistDepartmentList();
			// 確認メッセージ(対象部門が存在しない場合、存在しないデータが対象になります。よろしいですか?)
			if (errorDepList != null && !errorDepList.isEmpty()) {
				if (ConfermMessageListDialog.OK_OPTION != showConfermList(mainView, "Q00087", errorDepList)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * 検索条件の取得
	 * 
	 * @return condition
	 */
	protected TrialBalanceGetterCondition getCondition() {

		// A new condition is built on each call, so each button sends the inputs as they stand at
		// click time; the callers then set the page row number.
		TrialBalanceGetterCondition condition = new TrialBalanceGetterCondition();
		condition.setCompany(getCompany());

		condition.setDateFrom(mainView.ctrlSlipDateRange.dateFrom.getValue());
		condition.setDateTo(mainView.ctrlSlipDateRange.dateTo.getValue());

		if (isUseCompanyOrganizationUnit()) {
			condition.setOutputCondition(mainView.ctrlCompanyOrganizationUnit.getCompanyOutputCondition());
		} else {
			condition.setOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());
		}

		// アイテム体系
		condition.setItemOrganization(mainView.ctrlItemOrganizationReference.getEntity());

		// アイテムレベル
		condition.setItemLevel(mainView.ctrlItemLevelChooser.getItemLevel());

		// 管理複数
		condition.setManagementAngleSearchConditions(mainView.ctrlManagementSelectMultiUnit
			.getManagementAngleSearchConditions());

		// 伝票状態の取得
		condition.setEntry(mainView.ctrlSlipStateSelector.isEntry());
		condition.setApprove(mainView.ctrlSlipStateSelector.isApprove());

		// 決算段階
		condition.setSettlementStage(mainView.ctrlSettlementStageSelector.getSettlementStage());

		// 通貨別
		condition.setByCurrency(mainView.ctrlCurrencySelector.rdoTrue.isSelected());
		// The currency entity is set even when the by-currency option is off; the byCurrency flag
		// above carries that choice.
		condition.setCurrency(mainView.ctrlCurrencySelector.currencyReference.getEntity());

		// 帳簿
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

		return condition;
	}

	/**
	 * 部門マネージャより、出力対象のうち存在しない部門コードの一覧を取得
	 * 
	 * @return 存在しない部門コードのList
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected List<String> getNotExistDepartmentList() throws TException {
		// Sends the company code and the department output condition to DepartmentManager
		// remotely. The unchecked cast expects a list of codes back, and isInputCorrect treats a
		// null result as nothing missing.
		List<String> errorDepList =
				(List<String>) request(DepartmentManager.class, "getNotExistDepartmentList", new Object[] {
						getCompanyCode(), mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition() });
		return errorDepList;
	}

	/**
	 * @return 存在しない会社コードのList
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected List<String> getNotExistCompanyList() throws TException {
		// Company counterpart of getNotExistDepartmentList, which sends the company output
		// condition to CompanyManager.
		List<String> errorCompanyList =
				(List<String>) request(CompanyManager.class, "getNotExistCompanyList", new Object[] {
						getCompanyCode(), mainView.ctrlCompanyOrganizationUnit.getCompanyOutputCondition() });
		return errorCompanyList;
	}

}
