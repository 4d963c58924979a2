/*
 * Drives the management item balance screen. start builds the panel, wires its buttons and fills
 * in the default dates, currency, item organization and saved management settings. It then shows
 * the panel with focus on the start date. Each button handler runs isInputCorrect, builds a
 * ManagementItemBalanceGetterCondition with getCondition, and sends it through request to the
 * class from getManagementItemBalanceClass, calling get, getReport or getExcel. Search results
 * open in a viewer, and the report and Excel byte arrays go to TPrinter.preview. Protected hooks
 * let a subclass change the organization unit, the viewer layout or the remote class.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.viewer.TViewer;
import jp.co.zaltefen.trans2.common.viewer.TViewerFactory;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceBook;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.ManagementItemBalanceManager;
import jp.co.zaltefen.trans2.gl.viewer.ManagementItemBalanceViewerLayout;

/**
 * 管理項目残高表画面コントロール
 */
public class GL0280ManagementItemBalancePanelCtrl extends TController implements IManagementCtrl {

	/** 画面 */
	protected GL0280ManagementItemBalancePanel mainView = null;

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	@Override
	public void start() {
		// An exception from creating, initializing or showing the panel goes to errorHandler
		// instead of leaving start.
		try {
			// 画面生成
			createMainView();
			// 画面初期化
			initMainView();
			// 画面表示
			mainView.setVisible(true);
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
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
	 * 画面生成
	 */
	protected void createMainView() {
		mainView = new GL0280ManagementItemBalancePanel();
		// getCondition makes the same check to choose which unit's output condition to send, so
		// the visible unit matches the one sent in the request.
		if (isUseCompanyOrganizationUnit()) {
			mainView.ctrlCompanyOrganizationUnit.setVisible(true);
			mainView.ctrlDepartmentOrganizationUnit.setVisible(false);
		} else {
			mainView.ctrlCompanyOrganizationUnit.setVisible(false);
			mainView.ctrlDepartmentOrganizationUnit.setVisible(true);
		}
		// イベント登録
		addMainViewEvent();
	}

	/**
	 * @return false 連結決算では、true :連結会社範囲を使用
	 */
	public boolean isUseCompanyOrganizationUnit() {
		// Returns a fixed false here, so the department unit is used. A subclass returning true
		// switches both the visible unit and the condition source to the company range.
		return false;
	}

	/**
	 * イベント登録
	 */
	protected void addMainViewEvent() {

		// 検索
		mainView.btnSearch.addActionListener(new ActionListener() {

			// The wait cursor is set before the handler runs and reset after it. The handlers
			// catch Exception and pass it to errorHandler, so the reset is also reached after the
			// failures they catch.
			public void actionPerformed(ActionEvent e) {
				// ウエイトカーソル
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// 検索処理
				btnSearch_Click();
				// ウエイトカーソル解除
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// プレビュー
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// ウエイトカーソル
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// プレビュー処理
				btnPreview_Click();
				// ウエイトカーソル解除
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excel
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// ウエイトカーソル
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Excel処理
				btnExcel_Click();
				// ウエイトカーソル解除
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 画面初期化<br>
	 * 開始日・終了日：当期間の初日・末日
	 */
	protected void initMainView() {

		// 開始日・終了日：当期間の初日・末日
		mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
		// Defaults to the first and last dates of the current period; isInputCorrect later rejects
		// ranges that isOverFiscalYear flags.
		mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();

		// 内外貨：False（基軸通貨）
		mainView.ctrlCurrencySelector.rdoFalse.doClick();

		// 科目Unit
		mainView.ctrlItemUnit.ctrlItemOrganization.setBaseItemOrganization();

		// 管理Unit初期化
		mainView.ctrlManagementSelectMultiUnit.setSaveKey(getManagementSaveKey());
		// Runs after setSaveKey, so the unit already holds the program-code key from
		// getManagementSaveKey when it restores.
		restoreManagementSetting();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl#getManagementSaveKey()
	 */
	public String getManagementSaveKey() {
		return getProgramCode();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl#restoreManagementSetting()
	 */
	public void restoreManagementSetting() {
		mainView.ctrlManagementSelectMultiUnit.restoreManagementSetting();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.model.ui.IManagementCtrl#saveManagementSetting()
	 */
	public void saveManagementSetting() {
		mainView.ctrlManagementSelectMultiUnit.saveManagementSetting();
	}

	/**
	 * 検索処理
	 */
	protected void btnSearch_Click() {
		try {
			// On failure, isInputCorrect has already shown the message and moved focus, so the
			// handler only returns.
			if (!isInputCorrect()) {
				return;
			}

			ManagementItemBalanceGetterCondition condition = getCondition();
			// ページングは不要
			condition.setPageRowNo(0);
			// サーバ処理
			ManagementItemBalanceBook book = (ManagementItemBalanceBook) request(getManagementItemBalanceClass(),
				"get", new Object[] { condition });
			// A null reply and an empty book are treated alike: message I00022 is shown and no
			// viewer opens.
			if (book == null || book.isEmpty()) {
				showMessage(mainView, "I00022");
				return;
			}

			// The title is passed through getWord, so the viewer shows the translated text.
			book.setTitle(getWord(book.getTitle()));
			ManagementItemBalanceViewerLayout layout = getViewerLayout();
			// The layout receives the same condition object that was sent to the server.
			layout.setCondition(condition);
			// 画面表示
			TViewer viewer = TViewerFactory.getViewer();
			viewer.show(book, layout);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 管理項目残高表表示情報を取得
	 * 
	 * @return viewInfo
	 */
	protected ManagementItemBalanceViewerLayout getViewerLayout() {
		return new ManagementItemBalanceViewerLayout();
	}

	/**
	 * プレビュー処理
	 */
	protected void btnPreview_Click() {
		try {
			if (!isInputCorrect()) {
				return;
			}

			// 印刷確認
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			ManagementItemBalanceGetterCondition condition = getCondition();
			// サーバ処理
			byte[] data = (byte[]) request(getManagementItemBalanceClass(), "getReport", new Object[] { condition });
			// getReport returns the report as bytes; a null or zero-length array means no matching
			// data.
			if (data == null || data.length == 0) {
				// データなし
				showMessage(mainView, "I00022"); // 該当データはありません
				return;
			}

			TPrinter printer = new TPrinter();
			// The file name is the word for C02020 plus .pdf; the Excel handler uses the same word
			// with .xls.
			printer.preview(data, getWord("C02020") + ".pdf");

		} catch (Exception e) {
			// エラー処理
			errorHandler(e);
		}
	}

	/**
	 * Excel処理
	 */
	protected void btnExcel_Click() {
		try {
			if (!isInputCorrect()) {
				return;
			}

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			ManagementItemBalanceGetterCondition condition = getCondition();
			// ページング不要
			condition.setPageRowNo(0);
			// サーバ処理
			byte[] data = (byte[]) request(getManagementItemBalanceClass(), "getExcel", new Object[] { condition });
			if (data == null || data.length == 0) {
				// データなし
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C02020") + ".xls");
		} catch (Exception e) {
			// エラー処理
			errorHandler(e);
		}
	}

	/**
	 * 管理項目残高表取得用クラスを返す
	 * 
	 * @return remoteService
	 */
	protected Class getManagementItemBalanceClass() {
		// A subclass can override this to send the same condition to a different remote class.
		return ManagementItemBalanceManager.class;
	}

	/**
	 * 選択していない情報に対し、メッセージを表示し処理を止めるフラグを返す
	 * 
	 * @return boolean
	 */
	protected boolean isInputCorrect() {

		// 開始日・終了日
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
			// {0}を入力して下さい
			showMessage(mainView, "I00037", "C10859");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			// Every check follows one pattern: show a message, focus the offending field and
			// return false. So only the first failure, in this order, is reported.
			return false;
		}
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
			// {0}を入力して下さい
			showMessage(mainView, "I00037", "C10860");
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}
		// isSmallerFrom is false when the From date is after the To date; the message names both
		// date words.
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			// {0}の上限値は{1}の下限値以上の値を、 入力してください。
			showMessage(mainView, "I00090", "C10859", "C10860");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}
		// Even a correctly ordered range is rejected when isOverFiscalYear reports it outside the
		// current fiscal year.
		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			// {0}は当期の範囲を入力して下さい。
			showMessage(mainView, "I00162", "C00606");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 科目
		if (Util.isNullOrEmpty(mainView.ctrlItemUnit.ctrlItemOrganization.getCode())) {
			// {0}を入力して下さい。
			showMessage(mainView, "I00037", "C00609");
			mainView.ctrlItemUnit.ctrlItemOrganization.requestTextFocus();
			return false;
		}
		if (!mainView.ctrlItemUnit.ctrlItemRange.isSmallerFrom()) {
			// 科目範囲の大小チェック
			String itemWord = getCompany().getAccountConfig().getItemName();
			// Both placeholders of I00196 get the company's configured item name.
			showMessage(mainView, "I00196", itemWord, itemWord);
			mainView.ctrlItemUnit.ctrlItemRange.ctrlItemGroupRange.ctrlItemGroupFrom.ctrlItemReference.requestFocus();
			return false;
		}

		// 管理Unit
		if (!mainView.ctrlManagementSelectMultiUnit.isEnteredAtTheTop()) {
			// 最上位に入力が無い場合は処理を続行できません。
			showMessage(mainView, "I00180");
			// Focus goes to the combo box of the first unit in ctrlManagementSelectMultiUnit.
			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(0).cbo.requestFocus();
			return false;
		}
		int sameManagementAngleIndex = mainView.ctrlManagementSelectMultiUnit.getSameManagementAngleIndex();
		// A non-negative value is the index of a unit that repeats a management angle, and focus
		// moves to that unit's combo box; a negative value passes.
		if (sameManagementAngleIndex >= 0) {
			// 同じ管理軸での絞り込みは出来ません。
			showMessage(mainView, "I00181");
			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(sameManagementAngleIndex).cbo.requestFocus();
			return false;
		}
		// This isSmallerFrom returns an int index, not a boolean; a negative value means every
		// range passed. For example, if it returns 1, the second unit's angle name fills both
		// placeholders of I00196 and focus moves to that unit's From field.
		int errorIndex = mainView.ctrlManagementSelectMultiUnit.isSmallerFrom();
		if (errorIndex >= 0) {
			// 管理範囲の大小チェック
			String word = ManagementAngle.getName(
				mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex).getManagementAngle(),
				getCompany());
			showMessage(mainView, "I00196", word, word);
			mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(errorIndex)
				.getReferenceRangeUnit()
				.getReferenceRange()
				.getFieldFrom()
				.requestTextFocus();
			return false;
		}

		// 決算段階
		if (!mainView.ctrlSettlementStageSelector.isCorrect()) {
			// {0}を入力して下さい。
			showMessage(mainView, "I00037", "C00718");
			mainView.ctrlSettlementStageSelector.nmSettlementLevel.requestFocus();
			return false;
		}

		// Reached only when all the checks above have passed.
		return true;
	}

	/**
	 * 画面から入力された条件の取得
	 * 
	 * @return condition
	 */
	protected ManagementItemBalanceGetterCondition getCondition() {

		ManagementItemBalanceGetterCondition condition = new ManagementItemBalanceGetterCondition();
		condition.setCompany(getCompany()); // 会社
		// The dates are the same field values that isInputCorrect checked for emptiness and order.
		condition.setDateFrom(mainView.ctrlSlipDateRange.dateFrom.getValue()); // 伝票日付(From)
		condition.setDateTo(mainView.ctrlSlipDateRange.dateTo.getValue()); // 伝票日付(To)

		if (isUseCompanyOrganizationUnit()) {
			// 連結会社範囲
			condition.setOutputCondition(mainView.ctrlCompanyOrganizationUnit.getCompanyOutputCondition());
		} else {
			// 部門範囲
			condition.setOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());
		}

		// 科目
		condition.setItemLevel(mainView.ctrlItemUnit.ctrlItemLevelChooser.getItemLevel());
		condition.setItemOrganization(mainView.ctrlItemUnit.ctrlItemOrganization.getEntity());
		condition.setItemFrom(mainView.ctrlItemUnit.ctrlItemRange.ctrlItemGroupRange.ctrlItemGroupFrom.getEntity());
		condition.setItemTo(mainView.ctrlItemUnit.ctrlItemRange.ctrlItemGroupRange.ctrlItemGroupTo.getEntity());
		condition.setOptionalItems(mainView.ctrlItemUnit.ctrlItemRange.ctrlItemGroupOptionalSelector.getEntities());

		// 管理
		condition.setManagementAngleSearchConditions(mainView.ctrlManagementSelectMultiUnit.getManagementAngleSearchConditions());

		// 伝票状態
		condition.setEntry(mainView.ctrlSlipStateSelector.isEntry());
		condition.setApprove(mainView.ctrlSlipStateSelector.isApprove());

		// 決算仕訳
		condition.setSettlementStage(mainView.ctrlSettlementStageSelector.getSettlementStage());

		// 内外貨
		condition.setByCurrency(mainView.ctrlCurrencySelector.rdoTrue.isSelected());
		condition.setCurrency(mainView.ctrlCurrencySelector.currencyReference.getEntity());

		// 会計帳簿
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook()); // 会計帳簿

		// 通貨種別
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType()); // 通貨種別

		return condition;
	}
}
