/*
 * Drives the profit and loss statement screen: `start` builds the panel, wires its three buttons
 * and fills in default inputs. Each button handler runs the same steps. It validates with
 * `isInputCorrect`, builds a query with `getCondition`, and sends it to the class from
 * `getModelClass` through `request` under the method name "get", "getReport" or "getExcel". It
 * then shows the result in a viewer or hands the returned bytes to `TPrinter` as a PDF or XLS
 * file. `isUseCompanyOrganizationUnit` is the one switch that decides which organization selector
 * is shown, read and checked. The protected methods are hooks that subclasses can override.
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
import jp.co.zaltefen.trans2.common.model.ui.TManagementSelectUnit;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementBook;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementGetterCondition;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementManager;
import jp.co.zaltefen.trans2.gl.viewer.ProfitAndLossStatementViewerLayout;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.department.DepartmentManager;

/**
 * 損益計算書
 */
public class GL0150ProfitAndLossStatementPanelCtrl extends TController implements IManagementCtrl {

	/** パネル */
	protected GL0150ProfitAndLossStatementPanel mainView = null;
	
	/**
	 * 開始
	 */
	public void start() {

		// `createMainView` must run first, because `initMainView` and every handler dereference
		// `mainView`, which stays null until then. An exception during setup goes to
		// `errorHandler`, and the panel is not made visible.
		try {
			// 画面表示
			createMainView();
			
			initMainView();

			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	public TPanelBusiness getPanel() {
		// Returns null if `start` has not yet run.
		return mainView;
	}
	
	/**
	 * 画面の作成
	 */
	protected void createMainView() {
		// Each call replaces the panel, and the listeners below are attached only to this new
		// instance.
		mainView = new GL0150ProfitAndLossStatementPanel();

		// 組織選択を会社にするか
		if (isUseCompanyOrganizationUnit()) {
			// Only one organization selector is visible. The same flag decides which selector
			// `getCondition` reads and which master check `isInputCorrect` runs, so these three
			// places stay in agreement only through this method.
			mainView.ctrlCompanyOrganizationUnit.setVisible(true);
			mainView.ctrlDepartmentOrganizationUnit.setVisible(false);
		} else {
			mainView.ctrlCompanyOrganizationUnit.setVisible(false);
			mainView.ctrlDepartmentOrganizationUnit.setVisible(true);
		}
		
		// イベントの追加
		addMainViewEvent();
	}
	
	/**
	 * デフォルトは false
	 * @return true:会社選択可能
	 */
	public boolean isUseCompanyOrganizationUnit() {
		// Always false here, so the department selector is used. A subclass returns true to switch
		// the screen to company selection.
		return false;
	}
	
	/**
	 * イベントの追加
	 */
	protected void addMainViewEvent() {
		// 照会
		mainView.btnSearch.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The wait cursor wraps the handler. Each handler catches `Exception` itself, so
				// the default cursor comes back after both normal returns and handled failures.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		
		// プレビュー
		mainView.btnPreview.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		
		// Excelボタン
		mainView.btnExcel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}
	
	/**
	 * 画面を初期化します。
	 */
	protected void initMainView() {
		// Defaults the slip date range to the first and last day of the current period.
		mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
		mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();
		// Clicking the false option starts the screen in non-by-currency mode, so `getCondition`
		// sends `setByCurrency(false)` until the user changes it.
		mainView.ctrlCurrencySelector.rdoFalse.doClick();
		mainView.ctrlItemOrganizationReference.setBaseItemOrganization();
		// The save key must be set before the restore below, so that settings are read back under
		// this screen's key.
		mainView.ctrlManagementSelectMultiUnit.setSaveKey(getManagementSaveKey());
		restoreManagementSetting();
	}
	
	/**
	 * 管理コンポーネントが設定を保存するキー値
	 * @return 保存キー値
	 */
	public String getManagementSaveKey() {
		// Uses the program code, so each screen keeps its own saved management settings.
		return getProgramCode();
	}
	
	/**
	 * 管理コンポーネントの設定復元
	 */
	public void restoreManagementSetting() {
		mainView.ctrlManagementSelectMultiUnit.restoreManagementSetting();
	}
	
	/**
	 * 管理コンポーネントの設定保存
	 */
	public void saveManagementSetting() {
		// Writes under the key set in `initMainView`.
		mainView.ctrlManagementSelectMultiUnit.saveManagementSetting();
	}
	
	/**
	 * 照会
	 */
	protected void btnSearch_Click() {
		try {
			// On failure, the validator has already shown a message and moved focus, so the
			// handler just stops without any server request.
			if (!isInputCorrect()) {
				return;
			}
			
			ProfitAndLossStatementGetterCondition condition = getCondition();
			// Screen display and Excel use a page row count of 0, while the PDF path uses 32.
			condition.setPageRowNo(0); // 固定ページ行数
			
			// データ取得
			ProfitAndLossStatementBook book = (ProfitAndLossStatementBook) request(getModelClass(), "get", new Object[] { condition });
			
			// A null or empty book shows information message I00022 instead of opening the viewer.
			if (book == null || book.isEmpty()) {
				showMessage(mainView, "I00022");
				return;
			}
			
			// The title is passed through `getWord` before display so it appears as a translated
			// word.
			book.setTitle(getWord(book.getTitle()));
			
			// 画面表示
			ProfitAndLossStatementViewerLayout layout = getViewerLayout();
			// The layout receives the same condition that produced the book, so the viewer can
			// show the query settings.
			layout.setCondition(condition);
			
			TViewer viewer = TViewerFactory.getViewer(); // Viewer取得
			viewer.show(book, layout); // 表示
			
		} catch (Exception e) {
			errorHandler(e);
		}
	}
	
	/**
	 * PDFプレビュー
	 */
	protected void btnPreview_Click() {
		try {
			if (!isInputCorrect()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}
			
			ProfitAndLossStatementGetterCondition condition = getCondition();
			// The report is paged at 32 rows.
			condition.setPageRowNo(32);
			
			// データ取得
			byte[] data = (byte[]) request(getModelClass(), "getReport", new Object[] { condition });
			
			// An empty byte array is treated the same as no data.
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}
			
			// プレビュー表示
			TPrinter printer = new TPrinter();
			// The file name is the word for C00339 plus ".pdf"; the Excel path reuses the same
			// word with ".xls".
			printer.preview(data, getWord("C00339") + ".pdf");
			
		} catch (Exception e) {
			errorHandler(e);
		}
	}
	
	/**
	 * @return 画面表示レイアウト
	 */
	protected ProfitAndLossStatementViewerLayout getViewerLayout() {
		return new ProfitAndLossStatementViewerLayout();
	}
	
	/**
	 * Excel出力
	 */
	protected void btnExcel_Click() {
		try {
			if (!isInputCorrect()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}
			
			ProfitAndLossStatementGetterCondition condition = getCondition();
			condition.setPageRowNo(0); // 固定ページ行数
			
			// データ取得
			byte[] data = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });
			
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}
			
			TPrinter printer = new TPrinter();
			// Excel bytes also go through `preview`, differing only in the file extension.
			printer.preview(data, getWord("C00339") + ".xls");
			
		} catch (Exception e) {
			errorHandler(e);
		}
	}
	
	/**
	 * @return Manager
	 */
	protected Class getModelClass() {
		return ProfitAndLossStatementManager.class;
	}
	
	/**
	 * 入力チェック
	 * @return true:チェックOK
	 * @throws TException 
	 */
	protected boolean isInputCorrect() throws TException {
		// 伝票日付
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
			// Checks run in a fixed order and stop at the first failure. Each failure shows a
			// message, focuses the offending field and returns false.
			showMessage(mainView, "I00037", "C10859");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
			showMessage(mainView, "I00037", "C10860");
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}
		// 大小チェック
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			// `isSmallerFrom` false means the from date lies after the to date; focus goes to the
			// from date.
			showMessage(mainView, "I00090", "C10859", "C10860");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}
		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			// A date range that spans more than one fiscal year is rejected.
			showMessage(mainView, "I00162", "C00606");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}
		// 会計帳簿
		if (Util.isNullOrEmpty(mainView.ctrlItemOrganizationReference.getCode())) {
			showMessage(mainView, "I00037", "C00609");
			mainView.ctrlItemOrganizationReference.requestTextFocus();
			return false;
		}
		
		// 管理項目
		if (!mainView.ctrlManagementSelectMultiUnit.isEnteredAtTheTop()) {
			// The first management unit must be filled in, so focus goes to the combo of the unit
			// at index 0.
			showMessage(mainView, "I00180");
			((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(0)).cbo
				.requestFocus();
			return false;
		}
		
		// A negative index means no two units chose the same management angle. Otherwise focus
		// goes to the unit at the returned index.
		int errorIndex = mainView.ctrlManagementSelectMultiUnit.getSameManagementAngleIndex();
		if (errorIndex >= 0) {
			showMessage(mainView, "I00181");
			((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex)).cbo
				.requestFocus();
			return false;
		}
		
		// Returns the index of a unit whose reference range is reversed, or a negative number.
		// That unit's angle name fills both placeholders of I00196.
		errorIndex = mainView.ctrlManagementSelectMultiUnit.isSmallerFrom();
		if (errorIndex >= 0) {
			String message = ManagementAngle.getName(((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex)).getManagementAngle(), getCompany());
			showMessage(mainView, "I00196", message, message);
			((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex))
				.getReferenceRangeUnit().getReferenceRange().getFieldFrom().requestTextFocus();
			return false;
		}
		
		// 決算段階
		if (!mainView.ctrlSettlementStageSelector.isCorrect()) {
			showMessage(mainView, "I00037", "C00718");
			mainView.ctrlSettlementStageSelector.nmSettlementLevel.requestFocus();
			return false;
		}
		
		// Codes missing from the master produce a confirmation list rather than a hard error. Only
		// OK continues, so the query can still run with unknown codes. A null list is treated like
		// an empty one.
		if (isUseCompanyOrganizationUnit()) {
			// マスタに存在しないコードをチェックします
			List<String> list = getNotExistCompanyList();
			
			if (list != null && !list.isEmpty()) {
				if (ConfermMessageListDialog.OK_OPTION != showConfermList(mainView, "Q00098", list)) {
					return false;
				}
			}
		} else {
			// マスタに存在しないコードをチェックします
			List<String> list = getNotExistDepartmentList();
			
			if (list != null && !list.isEmpty()) {
				if (ConfermMessageListDialog.OK_OPTION != showConfermList(mainView, "Q00087", list)) {
					return false;
				}
			}
		}
		
		// All checks passed, or the user accepted the unknown codes.
		return true;
	}
	
	/**
	 * 検索条件DTOを作成
	 *
	 * @return 検索条件
	 */
	protected ProfitAndLossStatementGetterCondition getCondition() {
		// Builds a fresh condition on every call and reads the controls without validating them,
		// so callers run `isInputCorrect` first.
		ProfitAndLossStatementGetterCondition condition = new ProfitAndLossStatementGetterCondition();
		
		// 会社
		condition.setCompany(getCompany());
		
		// 伝票日付
		condition.setDateFrom(mainView.ctrlSlipDateRange.dateFrom.getValue());
		condition.setDateTo(mainView.ctrlSlipDateRange.dateTo.getValue());
		
		// 組織
		if (isUseCompanyOrganizationUnit()) {
			// The output condition comes from whichever organization selector
			// `isUseCompanyOrganizationUnit` chose.
			condition.setOutputCondition(mainView.ctrlCompanyOrganizationUnit.getCompanyOutputCondition()); // 指定組織
		} else {
			condition.setOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition()); // 指定組織
		}
		
		// 会計帳簿
		condition.setItemOrganization(mainView.ctrlItemOrganizationReference.getEntity());
		
		// 科目明細以上
		condition.setItemLevel(mainView.ctrlItemLevelChooser.getItemLevel());
		
		// 管理項目
		condition.setManagementAngleSearchConditions(mainView.ctrlManagementSelectMultiUnit
			.getManagementAngleSearchConditions());
		
		// 伝票状態
		condition.setEntry(mainView.ctrlSlipStateSelector.isEntry()); // 入力
		condition.setApprove(mainView.ctrlSlipStateSelector.isApprove()); // 承認
		
		// 決算段階
		condition.setSettlementStage(mainView.ctrlSettlementStageSelector.getSettlementStage()); // 決算段階
		
		// 通貨
		condition.setByCurrency(mainView.ctrlCurrencySelector.rdoTrue.isSelected());
		// The currency entity is set whether or not by-currency mode is selected.
		condition.setCurrency(mainView.ctrlCurrencySelector.currencyReference.getEntity());
		
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook()); // 会計帳簿
		// The currency type is read from the currency selector that is wired to the book selector
		// on the panel.
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType()); // 通貨種別
		
		return condition;
	}
	
	/**
	 * マスタに存在しない部門コードをチェックします
	 * 
	 * @return 存在しない部門コードリスト
	 * @throws TException
	 */
	protected List<String> getNotExistDepartmentList() throws TException {
		
		// The server checks the output condition's codes against the master for the current
		// company code. The result may be null, which the caller treats as no missing codes.
		List<String> list = (List<String>) request(DepartmentManager.class, "getNotExistDepartmentList", new Object[] {
			getCompanyCode(), mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition() });
		
		return list;
	}
	
	/**
	 * マスタに存在しない会社コードをチェックします
	 * 
	 * @return 存在しない会社コードリスト
	 * @throws TException
	 */
	protected List<String> getNotExistCompanyList() throws TException {
		
		// Same check as the department version, against the company master, using the company
		// selector's output condition.
		List<String> list = (List<String>) request(CompanyManager.class, "getNotExistCompanyList", new Object[] {
			getCompanyCode(), mainView.ctrlCompanyOrganizationUnit.getCompanyOutputCondition() });
		
		return list;
	}
}
