/*
 * Drives the monthly expense transfer detail list screen. start builds the panel, loads the
 * company's fuel control record to default the slip date, then shows the panel. Preview and Excel
 * clicks follow the same path: input check, confirmation, a MonthlyExpenseCondition read from the
 * panel, a byte request to MonthlyExpenseManager, and a hand-off of the bytes to TPrinter as a
 * .pdf or .xls file. The condition always spans the whole calendar month of the single slip date
 * entered. It also carries department, vessel and oil type From/To codes with their optional code
 * lists.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlManager;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseCondition;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;

/**
 * 船舶燃料部門別月次経費振替集計−明細リスト
 */
public class BM0050MonthlyExpenseTransferDetailListPanelCtrl extends TController {

	/** メインパネル */
	protected BM0050MonthlyExpenseTransferDetailListPanel mainView;

	/** 会計期間情報 */
	protected FiscalPeriod fp = getCompany().getFiscalPeriod();

	/** 燃料管理Model */
	protected BMFuelControl bm = null;

	/**
	 * 初期化
	 */
	public void start() {
		try {
			// The panel must exist before initMainView writes into it, and initBMControl must fill
			// bm first because initMainView reads the default slip date from it.
			createMainView();
			initBMControl();
			initMainView();
			mainView.setVisible(true);
		} catch (Exception e) {
			// Any exception thrown during setup lands here, so setVisible is skipped when an
			// earlier step fails.
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * パネル作成
	 */
	protected void createMainView() {
		mainView = new BM0050MonthlyExpenseTransferDetailListPanel();
		// Listeners are attached right after construction, so the buttons already respond when
		// start makes the panel visible.
		addMainViewEvent();
	}

	/**
	 * 初期表示用データ設定
	 */
	protected void initMainView() {
		// The default slip date comes from the fuel control record that initBMControl loaded.
		Date dt = bm.getSlipDate();
		mainView.ctrlSlipDate.setValue(dt);
	}

	/**
	 * 燃料管理情報取得
	 */
	protected void initBMControl() {
		try {
			// Fetches the fuel control record keyed by the company code; a TException is reported
			// here and does not reach start.
			bm = (BMFuelControl) request(BMFuelControlManager.class, "get", getCompany().getCode());

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * イベント設定
	 */
	protected void addMainViewEvent() {
		// 印刷
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor covers the whole synchronous request. btnPreview_Click catches
				// its own exceptions, so the default cursor is restored after failures too.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excel作成
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Same cursor handling as preview, wrapped around the Excel path.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * プレビューボタン押下
	 */
	protected void btnPreview_Click() {

		try {
			if (!isInputCorrect()) {
				return;
			}

			// The confirmation is asked only after validation passes; declining ends the click
			// without any request.
			if (!this.showConfirmMessage(mainView, "Q00011")) {
				// 確認メッセージ
				return;
			}

			MonthlyExpenseCondition condition = getCondition();
			// Preview sends a row limit of 40 and Excel sends 0; the limit reaches the server
			// inside the condition.
			condition.setMaxRowCount(40);
			// Goes through getModelClass, so a subclass that overrides it changes only the preview
			// target, since the Excel path names MonthlyExpenseManager directly.
			byte[] data = (byte[]) request(getModelClass(), "getReport", condition);
			// A null or empty result means nothing to show: a message appears and focus returns to
			// the slip date.
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				mainView.ctrlSlipDate.requestTextFocus();
				return;
			}

			TPrinter printer = new TPrinter();
			// The file name is getWord("CBM0208") plus .pdf, the same base name the Excel path
			// uses with .xls.
			printer.preview(data, getWord("CBM0208") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * （ＥＸＣＥＬ）ボタン押下
	 */
	protected void btnExcel_Click() {

		try {
			if (!isInputCorrect()) {
				return;
			}

			if (!this.showConfirmMessage(mainView, "Q00011")) {
				// 確認メッセージ
				return;
			}

			MonthlyExpenseCondition condition = getCondition();
			condition.setMaxRowCount(0);
			byte[] data = (byte[]) request(MonthlyExpenseManager.class, "getExcel", condition);
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				mainView.ctrlSlipDate.requestTextFocus();
				return;
			}

			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("CBM0208") + ".xls");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * モデルクラスを返す
	 * 
	 * @return モデルクラス
	 */
	protected Class getModelClass() {
		// Only the preview path calls this.
		return MonthlyExpenseManager.class;
	}

	/**
	 * 入力チェック
	 * 
	 * @return 判定結果
	 */
	protected boolean isInputCorrect() {

		// 伝票日付
		if (mainView.ctrlSlipDate.getValue() == null) {
			// Checks run in a fixed order: the slip date must be present, then the department,
			// vessel and oil type units must each have From not above To. The first failure shows
			// its message, moves focus to the field at fault and returns false.
			showMessage(mainView, "I00037", "C00606");
			mainView.ctrlSlipDate.requestTextFocus();
			return false;
		}

		// 部門Fromのコードが大きい場合
		if (!mainView.ctrlDepartmentReferenceRangeUnit.isSmallerFrom()) {
			showMessage(mainView, "I00196", "C00467", "C00467");
			mainView.ctrlDepartmentReferenceRangeUnit.ctrlReferenceRange.ctrlDepartmentReferenceFrom.requestTextFocus();
			return false;
		}

		// 船舶Fromのコードが大きい場合
		if (!mainView.ctrlVesselReferenceRangeUnit.isSmallerFrom()) {
			showMessage(mainView, "I00196", "C00466", "C00466");
			mainView.ctrlVesselReferenceRangeUnit.ctrlReferenceRange.ctrlVesselReferenceFrom.requestTextFocus();
			return false;
		}
		
		// 油種Fromのコードが大きい場合
		if (!mainView.ctrlOilTypeReferenceRangeUnit.isSmallerFrom()) {
			showMessage(mainView, "I00196", "CBM0017", "CBM0017");
			mainView.ctrlOilTypeReferenceRangeUnit.ctrlReferenceRange.ctrlOilTypeReferenceFrom.requestTextFocus();
			return false;
		}

		return true;
	}
	
	/**
	 * 入力条件を設定して返す。
	 * 
	 * @return 月次経費振替集計Condition
	 */
	protected MonthlyExpenseCondition getCondition() {

		// A fresh condition is built on each click, so nothing carries over between clicks. From
		// and To are the first and last day of the month holding the entered date, so any day
		// picked in a month selects that whole month. The date is non-null here because
		// isInputCorrect has already run.
		MonthlyExpenseCondition condition = new MonthlyExpenseCondition();

		// 会社
		condition.setCompany(getCompany());

		// 伝票日付From（月初1日）
		condition.setSlipDateFrom(DateUtil.getFirstDate(mainView.ctrlSlipDate.getValue()));

		// 伝票日付To（月末日付）
		condition.setSlipDateTo(DateUtil.getLastDate(mainView.ctrlSlipDate.getValue()));
		
		// 部門From
		condition.setDepartmentFrom(mainView.ctrlDepartmentReferenceRangeUnit.getReferenceRange().getFieldFrom()
			.getCode());

		// 部門To
		condition.setDepartmentTo(mainView.ctrlDepartmentReferenceRangeUnit.getReferenceRange().getFieldTo().getCode());

		// 部門可変抽出条件
		condition.setOptionalDepartment(mainView.ctrlDepartmentReferenceRangeUnit.getOptionalSelector().getCodeList());
		
		// 船舶From
		condition.setVesselFrom(mainView.ctrlVesselReferenceRangeUnit.getReferenceRange().getFieldFrom().getCode());

		// 船舶To
		condition.setVesselTo(mainView.ctrlVesselReferenceRangeUnit.getReferenceRange().getFieldTo().getCode());

		// 船舶可変抽出条件
		condition.setOptionalVessel(mainView.ctrlVesselReferenceRangeUnit.getOptionalSelector().getCodeList());

		// 油種From
		condition.setOilTypeFrom(mainView.ctrlOilTypeReferenceRangeUnit.getReferenceRange().getFieldFrom().getCode());

		// 油種To
		condition.setOilTypeTo(mainView.ctrlOilTypeReferenceRangeUnit.getReferenceRange().getFieldTo().getCode());

		// 油種可変抽出条件
		condition.setOptionalOilType(mainView.ctrlOilTypeReferenceRangeUnit.getOptionalSelector().getCodeList());

		// Each of the three range units adds its From code, its To code and its optional code
		// list, all read the same way.
		return condition;
	}

}
