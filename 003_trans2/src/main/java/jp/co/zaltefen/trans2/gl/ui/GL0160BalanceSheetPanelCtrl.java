/*
 * Runs the balance sheet screen: it builds the panel, wires its Search, Preview and Excel buttons,
 * and sets default input values. Each button handler first runs isInputCorrect, then builds a
 * BalanceSheetGetterCondition from the current control values through getCondition. It then sends
 * a request to the class from getModelClass, using the method name "get", "getReport" or
 * "getExcel". The result is shown in a viewer, or handed to TPrinter as PDF or Excel bytes. All
 * methods share the mainView field, so createMainView must run before any other method touches the
 * panel. The flag from isUseCompanyOrganizationUnit decides, in the same way everywhere it is
 * read, whether the company or the department organization control is used.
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
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetBook;
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetGetterCondition;
import jp.co.zaltefen.trans2.gl.model.bs.BalanceSheetManager;
import jp.co.zaltefen.trans2.gl.viewer.BalanceSheetViewerLayout;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.department.DepartmentManager;

/**
 * 貸借対照表パネル
 */
public class GL0160BalanceSheetPanelCtrl extends TController implements IManagementCtrl {

	/** メインビュー */
	protected GL0160BalanceSheetPanel mainView = null;

	/**
	 * 始動
	 */
	public void start() {
		// createMainView must come first because initMainView and the event listeners dereference
		// mainView; any exception goes to errorHandler and the panel is then not made visible.
		try {
			createMainView();
			initMainView();
			mainView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 表示パネルを返す
	 * 
	 * @return TPanelBusiness
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until createMainView has run.
		return mainView;
	}

	/**
	 * 主パネル生成
	 */
	protected void createMainView() {

		mainView = new GL0160BalanceSheetPanel();

		// Only one of the two organization controls is visible, and it is the same one that
		// getCondition and isInputCorrect read, since all three use this flag.
		if (isUseCompanyOrganizationUnit()) {
			mainView.ctrlCompanyOrganizationUnit.setVisible(true);
			mainView.ctrlDepartmentOrganizationUnit.setVisible(false);
		} else {
			mainView.ctrlCompanyOrganizationUnit.setVisible(false);
			mainView.ctrlDepartmentOrganizationUnit.setVisible(true);
		}

		// Listeners are added only after the panel exists, because they read the mainView field.
		addMainViewEvent();
	}

	/**
	 * 会社多段階層使用の場合true
	 * 
	 * @return true:会社多段階層使用
	 */
	public boolean isUseCompanyOrganizationUnit() {
		// With false, as here, the department control is shown, the department output condition is
		// sent, and the department existence check runs; overriding this switches all three
		// together.
		return false;
	}

	/**
	 * 画面イベント定義
	 */
	protected void addMainViewEvent() {

		// 検索ボタン押下
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The cursor reset below is reached whenever the handler returns, because
				// btnSearch_Click catches every Exception itself.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// プレビューボタン押下
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excelボタン押下
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * Viewを初期化する
	 */
	protected void initMainView() {

		// 伝票日付範囲
		mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
		// Together with the line above, this defaults the slip date range to the whole current
		// period.
		mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();

		// 通貨選択
		mainView.ctrlCurrencySelector.rdoFalse.doClick();

		// 項目体系選択
		mainView.ctrlItemOrganizationReference.setBaseItemOrganization();

		// 管理項目
		mainView.ctrlManagementSelectMultiUnit.setSaveKey(getManagementSaveKey());
		// The save key is set first, so this restore runs with this screen's key.
		restoreManagementSetting();

	}

	@Override
	public String getManagementSaveKey() {
		// Keying by program code keeps each screen's management item setting separate.
		return getProgramCode();
	}

	@Override
	public void restoreManagementSetting() {
		mainView.ctrlManagementSelectMultiUnit.restoreManagementSetting();
	}

	@Override
	public void saveManagementSetting() {
		mainView.ctrlManagementSelectMultiUnit.saveManagementSetting();
	}

	/**
	 * 「検索」ボタンを押下されたときの処理
	 */
	protected void btnSearch_Click() {
		// Search has no confirm dialog, unlike Preview and Excel; a failed check returns quietly
		// because isInputCorrect has already shown its message.
		try {
			// 入力チェックを行う
			if (!isInputCorrect()) {
				return;
			}

			BalanceSheetGetterCondition condition = getCondition();
			// A page row count of 0 is used for on-screen viewing and for Excel, while Preview
			// sends 32.
			condition.setPageRowNo(0);

			// 検索処理
			BalanceSheetBook book = (BalanceSheetBook) request(getModelClass(), "get", condition);

			// 明細無しの場合
			if (book == null || book.isEmpty()) {
				// A null book and an empty book are treated alike: an info message and no viewer.
				showMessage(mainView, "I00022");
				return;
			}

			// 文言
			book.setTitle(getWord(book.getTitle()));

			// Viewer
			BalanceSheetViewerLayout layout = getViewerLayout();
			// The layout receives the same condition object that was sent to the model.
			layout.setCondition(condition);
			TViewer viewer = TViewerFactory.getViewer();
			viewer.show(book, layout);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 「プレビュー」ボタンを押下されたときの処理
	 */
	protected void btnPreview_Click() {
		// The flow is validation, then confirmation, then request; declining the dialog stops
		// before any request is made.
		try {
			// 入力チェックを行う
			if (!isInputCorrect()) {
				return;
			}

			// 確認ダイアログを表示
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			BalanceSheetGetterCondition condition = getCondition();
			condition.setPageRowNo(32); // 「条件.頁の行数」＝「32行」

			// 検索処理
			byte[] data = (byte[]) request(getModelClass(), "getReport", condition);

			// 明細無しの場合
			if (data == null || data.length == 0) {
				// A null or zero-length byte array counts as no detail rows.
				showMessage(mainView, "I00022");
				return;
			}

			// プレビュー
			TPrinter printer = new TPrinter();
			// The file name is the word for C00346 plus ".pdf"; the Excel handler uses the same
			// word with ".xls".
			printer.preview(data, getWord("C00346") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * ViewerのLayoutを取得する
	 * 
	 * @return ViewerLayout
	 */
	protected BalanceSheetViewerLayout getViewerLayout() {
		// A new layout is made for each search; subclasses can return their own.
		return new BalanceSheetViewerLayout();
	}

	/**
	 * 「Excel」ボタンを押下されたときの処理
	 */
	protected void btnExcel_Click() {
		try {
			// 入力チェックを行う
			if (!isInputCorrect()) {
				return;
			}

			// 確認ダイアログを表示
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			BalanceSheetGetterCondition condition = getCondition();
			// Same page row count as Search.
			condition.setPageRowNo(0);

			// 検索処理
			byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

			// 明細無しの場合
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			// Excel
			TPrinter printer = new TPrinter();
			// Excel bytes also go through TPrinter.preview, just under an .xls name.
			printer.preview(data, getWord("C00346") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Modelクラスを返す
	 * 
	 * @return Modelクラス
	 */
	protected Class getModelClass() {
		// Every model request in the three handlers goes to this class.
		return BalanceSheetManager.class;
	}

	/**
	 * 入力のチェック
	 * 
	 * @return true：エラー無し、false：エラー有り
	 * @throws TException
	 */
	protected boolean isInputCorrect() throws TException {
		// 必須入力チェック
		// 伝票日付(自)
		if (!Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
			// OKの場合、何もしない
		} else {
			// Checks run in a fixed order and stop at the first failure, which shows a message,
			// focuses the offending field and returns false. For example, an empty date-from
			// reports only that error, even if later fields are also wrong.
			showMessage(mainView, "I00037", "C10859");

			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}
		// 伝票日付(至)
		if (!Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
			// OKの場合、何もしない
		} else {
			showMessage(mainView, "I00037", "C10860");

			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}

		// 大小チェック
		// 伝票日付
		if (mainView.ctrlSlipDateRange.isSmallerFrom()) {
			// OKの場合、何もしない
		} else {
			showMessage(mainView, "I00090", "C10859", "C10860");

			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}
		// 会計期間チェック
		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			showMessage(mainView, "I00162", "C00606");

			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 項目体系
		if (!Util.isNullOrEmpty(mainView.ctrlItemOrganizationReference.getCode())) {
			// OKの場合、何もしない
		} else {
			showMessage(mainView, "I00037", "C00609");

			mainView.ctrlItemOrganizationReference.requestTextFocus();
			return false;
		}

		// 管理項目の先頭を必須チェック
		if (!mainView.ctrlManagementSelectMultiUnit.isEnteredAtTheTop()) {
			showMessage(mainView, "I00180");
			// Focus goes to the combo box of the first management unit.
			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(0).cbo.requestFocus();
			return false;
		}

		// 管理項目の重複チェック
		int errorIndex = mainView.ctrlManagementSelectMultiUnit.getSameManagementAngleIndex();
		// A negative index means no duplicate; otherwise it is the position of the unit used for
		// focusing.
		if (errorIndex >= 0) {
			showMessage(mainView, "I00181");
			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex).cbo.requestFocus();
			return false;
		}

		// 管理項目の大小チェック
		errorIndex = mainView.ctrlManagementSelectMultiUnit.isSmallerFrom();
		// This isSmallerFrom returns an int index rather than a boolean, and a value of 0 or more
		// is the unit whose range is reversed.
		if (errorIndex >= 0) {
			// 管理項目(自)が管理項目(至)より大きいです。
			String message = ManagementAngle.getName(mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits
				.get(errorIndex).getManagementAngle(), getCompany());
			// The same management item name fills both message placeholders.
			showMessage(mainView, "I00196", message, message);

			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex).getReferenceRangeUnit()
				.getReferenceRange().getFieldFrom().requestTextFocus();
			return false;
		}

		// 決算段階選択
		if (!mainView.ctrlSettlementStageSelector.isCorrect()) {
			showMessage(mainView, "I00037", "C00718");

			mainView.ctrlSettlementStageSelector.nmSettlementLevel.requestFocus();
			return false;
		}

		// 存在しない部門が存在する場合、警告メッセージ
		if (isUseCompanyOrganizationUnit()) {
			// These last checks make server requests; the list is shown to the user, and only an
			// OK answer lets validation continue.
			List<String> list = getNotExistCompanyList();
			if (list != null && !list.isEmpty()) {
				if (ConfermMessageListDialog.OK_OPTION != showConfermList(mainView, "Q00098", list)) {
					return false;
				}
			}
		} else {
			List<String> list = getNotExistDepartmentList();
			if (list != null && !list.isEmpty()) {
				if (ConfermMessageListDialog.OK_OPTION != showConfermList(mainView, "Q00087", list)) {
					return false;
				}
			}
		}

		// Reached only when every check above has passed or been confirmed.
		return true;
	}

	/**
	 * 検索条件を取得する
	 * 
	 * @return BalanceSheetGetterCondition
	 */
	protected BalanceSheetGetterCondition getCondition() {

		// A fresh condition is built on each call, so every button sends the latest control
		// values.
		BalanceSheetGetterCondition condition = new BalanceSheetGetterCondition();
		condition.setCompany(getCompany());
		// 伝票日付(自)
		condition.setDateFrom(mainView.ctrlSlipDateRange.dateFrom.getValue());
		// 伝票日付(至)
		condition.setDateTo(mainView.ctrlSlipDateRange.dateTo.getValue());

		// This uses the same flag as createMainView, so the visible organization control supplies
		// the output condition.
		if (isUseCompanyOrganizationUnit()) {
			// 会社表示条件
			condition.setOutputCondition(mainView.ctrlCompanyOrganizationUnit.getCompanyOutputCondition());
		} else {
			// 部門表示条件
			condition.setOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());
		}

		// 項目体系
		condition.setItemOrganization(mainView.ctrlItemOrganizationReference.getEntity());
		// 項目階層
		condition.setItemLevel(mainView.ctrlItemLevelChooser.getItemLevel());
		// 管理項目
		condition.setManagementAngleSearchConditions(mainView.ctrlManagementSelectMultiUnit
			.getManagementAngleSearchConditions());
		// 伝票状態
		condition.setEntry(mainView.ctrlSlipStateSelector.isEntry());
		condition.setApprove(mainView.ctrlSlipStateSelector.isApprove());
		// 決算状態
		condition.setSettlementStage(mainView.ctrlSettlementStageSelector.getSettlementStage());
		// 通貨選択
		condition.setByCurrency(mainView.ctrlCurrencySelector.rdoTrue.isSelected());
		condition.setCurrency(mainView.ctrlCurrencySelector.currencyReference.getEntity());
		// 帳簿
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());

		// The book currency selector supplies the currency type alongside the book chosen above.
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

		return condition;
	}

	/**
	 * 存在しない部門のリスト
	 * 
	 * @return List
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected List<String> getNotExistDepartmentList() throws TException {
		// The result is cast unchecked to a list of strings; the caller treats null and empty
		// alike as nothing missing.
		List<String> list = (List<String>) request(DepartmentManager.class, "getNotExistDepartmentList",
			getCompanyCode(), mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());
		return list;
	}

	/**
	 * 存在しない会社のリスト
	 * 
	 * @return List
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected List<String> getNotExistCompanyList() throws TException {
		// This is the company-side counterpart of getNotExistDepartmentList, used only when the
		// company organization control is in use.
		List<String> list = (List<String>) request(CompanyManager.class, "getNotExistCompanyList", getCompanyCode(),
			mainView.ctrlCompanyOrganizationUnit.getCompanyOutputCondition());
		return list;
	}

}
