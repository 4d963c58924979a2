/*
 * Drives the balance comparison screen. start creates the panel, shows either the company unit or
 * the department unit, wires the two buttons, fills default values and restores saved management
 * selections. The preview and Excel buttons follow the same path: validate the inputs, ask for
 * confirmation, build a condition from the controls, call the manager class by method name, then
 * preview the returned bytes or report that there is no data. isUseCompanyOrganizationUnit and
 * getBalanceCompareClass are overridable hooks. mainView is shared by every method and stays null
 * until createMainView runs.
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
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareGetterCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareManager;

/**
 * 残高比較パネルコントローラ
 */
public class GL0330BalanceComparePanelCtrl extends TController implements IManagementCtrl {

	/** 画面パネル */
	protected GL0330BalanceComparePanel mainView = null;

	/**
	 * 処理開始
	 */
	@Override
	public void start() {

		try {
			// 画面オブジェクト生成
			createMainView();

			// 画面初期化
			initMainView();

			// The panel is shown only after the defaults and restored settings are in place.
			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * パネル取得
	 * 
	 * @return パネル
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null if start has not yet created the panel.
		return mainView;
	}

	/**
	 * 画面パネル生成
	 */
	protected void createMainView() {
		// 画面オブジェクト生成
		mainView = new GL0330BalanceComparePanel();

		// getCondition checks the same flag, so the visible unit is the one read into the search
		// condition.
		if (isUseCompanyOrganizationUnit()) {
			mainView.ctrlCompanyOrganizationUnit.setVisible(true);
			mainView.ctrlDepartmentOrganizationUnit.setVisible(false);
		} else {
			mainView.ctrlCompanyOrganizationUnit.setVisible(false);
			mainView.ctrlDepartmentOrganizationUnit.setVisible(true);
		}

		// 画面イベント設定
		addMainViewEvent();
	}

	/**
	 * 会社組織部品を使うか
	 * 
	 * @return true:有効
	 */
	public boolean isUseCompanyOrganizationUnit() {
		// Fixed at false here, so the department unit is used unless a subclass overrides this.
		return false;
	}

	/**
	 * イベント追加
	 */
	protected void addMainViewEvent() {

		// プレビューボタンを押下時
		mainView.btnPreview.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// btnPreview_Click catches Exception itself, so control normally returns here and
				// the cursor is reset to the default afterward.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnPreview_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});

		// Excelボタンを押下時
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
	 * 画面の初期化
	 */
	protected void initMainView() {
		// 入力日付
		mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
		mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();

		// 通貨別選択
		mainView.ctrlCurrencySelector.rdoFalse.doClick();

		// 科目体系
		mainView.ctrlItemOrganizationReference.setBaseItemOrganization();

		// 管理複数指定
		mainView.ctrlManagementSelectMultiUnit.setSaveKey(getManagementSaveKey());
		restoreManagementSetting();
	}

	/**
	 * 管理指定仕訳部品の保存キー
	 * 
	 * @return 保存キー
	 */
	public String getManagementSaveKey() {
		// Uses the program code, so each program keeps its own saved management selection.
		return getProgramCode();
	}

	/**
	 * 管理指定仕訳部品で以前の選択状態を再現<br>
	 * 必ず、getManagementSaveKey()を設定しておいてください
	 */
	public void restoreManagementSetting() {
		mainView.ctrlManagementSelectMultiUnit.restoreManagementSetting();
	}

	/**
	 * 管理指定仕訳部品の状態を保存<br>
	 * 必ず、getManagementSaveKey()を設定しておいてください
	 */
	public void saveManagementSetting() {
		mainView.ctrlManagementSelectMultiUnit.saveManagementSetting();
	}

	/**
	 * 帳票出力ボタン押下時
	 */
	protected void btnPreview_Click() {
		try {
			// Validation runs first, so the confirmation dialog appears only for input that passes
			// every check.
			if (!isInputCorrect()) {
				return;
			}

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			BalanceCompareGetterCondition condition = getCondition();

			// The manager method is called by name with the condition, and the result is cast to a
			// byte array. A null or empty array is treated as no matching data.
			byte[] data = (byte[]) request(getBalanceCompareClass(), "getReport", condition);

			if (data == null || data.length == 0) {
				// 該当データなし
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C10904") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * Excelボタン押下時
	 */
	protected void btnExcel_Click() {
		try {
			if (!isInputCorrect()) {
				return;
			}

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			BalanceCompareGetterCondition condition = getCondition();
			// Only the Excel path sets the page row number to 0. A fresh condition is built on
			// each click, so this does not carry over to a later preview.
			condition.setPageRowNo(0);

			byte[] data = (byte[]) request(getBalanceCompareClass(), "getExcel", condition);

			if (data == null || data.length == 0) {
				// 該当データなし
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C10904") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * マネージャークラス取得
	 * 
	 * @return マネージャークラス
	 */
	protected Class getBalanceCompareClass() {
		// A subclass can return another manager class, and both output paths will then call it
		// instead.
		return BalanceCompareManager.class;
	}

	/**
	 * 画面入力チェック
	 * 
	 * @return true：正常
	 * @throws Exception
	 */
	protected boolean isInputCorrect() throws Exception {

		// 入力日付を必須入力チェック
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
			// Checks run in a fixed order. The first failure shows a message, moves focus to the
			// offending field and returns false, so later checks do not run.
			showMessage(mainView, "I00037", "C10859");

			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
			showMessage(mainView, "I00037", "C10860");

			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}

		// 入力日付Toより入力日付Fromのほうが大きい場合
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			showMessage(mainView, "I00090", "C10859", "C10860");

			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;

		}

		// 入力日付が会計期間内か判定
		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			showMessage(mainView, "I00162", "C00606");

			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;

		}

		// 科目体系
		if (Util.isNullOrEmpty(mainView.ctrlItemOrganizationReference.getCode())) {
			showMessage(mainView, "I00037", "C00609");

			mainView.ctrlItemOrganizationReference.requestTextFocus();
			return false;
		}

		// TOP指定チェック
		if (!mainView.ctrlManagementSelectMultiUnit.isEnteredAtTheTop()) {
			showMessage(mainView, "I00180");

			((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(0)).cbo
				.requestFocus();
			return false;
		}

		// 同じ管理区分の指定チェック
		int index = mainView.ctrlManagementSelectMultiUnit.getSameManagementAngleIndex();
		// A non-negative index points to a unit whose management angle repeats an earlier one, and
		// focus moves to that unit's combo box. A negative index means there is no duplicate.
		if (index >= 0) {
			showMessage(mainView, "I00181");

			((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(index)).cbo
				.requestFocus();
			return false;
		}

		// 大小チェック
		index = mainView.ctrlManagementSelectMultiUnit.isSmallerFrom();
		if (index >= 0) {
			String name = ManagementAngle.getName(((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits
				.get(index)).getManagementAngle(), getCompany());
			showMessage(mainView, "I00196", name, name);

			((TManagementSelectUnit) mainView.ctrlManagementSelectMultiUnit.ctrlManagementSelectUnits.get(index))
				.getReferenceRangeUnit()
				.getReferenceRange()
				.getFieldFrom()
				.requestTextFocus();

			return false;
		}

		// 決算段階が選択されていない場合
		if (!mainView.ctrlSettlementStageSelector.isCorrect()) {
			showMessage(mainView, "I00037", "C00718");
			mainView.ctrlSettlementStageSelector.nmSettlementLevel.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * データ検索の条件を設定する
	 * 
	 * @return 検索条件
	 */
	protected BalanceCompareGetterCondition getCondition() {

		// A new condition is filled from the current control values on every call, so no state is
		// kept between clicks.
		BalanceCompareGetterCondition condition = new BalanceCompareGetterCondition();

		// 会社
		condition.setCompany(getCompany());

		// 入力日付の期間情報
		condition.setDateFrom(mainView.ctrlSlipDateRange.dateFrom.getValue());
		condition.setDateTo(mainView.ctrlSlipDateRange.dateTo.getValue());

		// 会社・部門
		if (isUseCompanyOrganizationUnit()) {
			condition.setOutputCondition(mainView.ctrlCompanyOrganizationUnit.getCompanyOutputCondition());

		} else {
			condition.setOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());
		}

		// 科目
		condition.setItemOrganization(mainView.ctrlItemOrganizationReference.getEntity());
		condition.setItemLevel(mainView.ctrlItemLevelChooser.getItemLevel());

		// 部門科目以外の管理
		condition.setManagementAngleSearchConditions(mainView.ctrlManagementSelectMultiUnit
			.getManagementAngleSearchConditions());

		// 伝票状態選択
		condition.setEntry(mainView.ctrlSlipStateSelector.isEntry());
		condition.setApprove(mainView.ctrlSlipStateSelector.isApprove());

		// 決算段階
		condition.setSettlementStage(mainView.ctrlSettlementStageSelector.getSettlementStage());

		// 通貨別選択
		condition.setByCurrency(mainView.ctrlCurrencySelector.rdoTrue.isSelected());
		condition.setCurrency(mainView.ctrlCurrencySelector.currencyReference.getEntity());

		// 帳簿種類
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());

		// 会計区分
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

		return condition;
	}
}
