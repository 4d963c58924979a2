/*
 * Controls the vessel by oil type fuel inventory report screen. start builds the panel and loads
 * the company's fuel control record. It then defaults the date range to three months ending at the
 * first month, at or before the record's slip date, that fp.isSettlementMonth accepts as a quarter
 * settlement month. Preview and Excel clicks check the range against quarter settlement months and
 * the fiscal year, ask for confirmation, build a VesselFuelCondition, request bytes from
 * VesselFuelManager and pass them to TPrinter as .pdf or .xls. The fiscal period fp is read at
 * construction and shared by the default-date logic and the validation.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlManager;
import jp.co.zaltefen.trans2.bm.model.vesselfuel.VesselFuelCondition;
import jp.co.zaltefen.trans2.bm.model.vesselfuel.VesselFuelManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;

/**
 * 船舶別油種別燃料棚卸集計表画面の制御
 */
public class BM0060VesselFuelInventoryTablePanelCtrl extends TController {

	/** メインパネル */
	protected BM0060VesselFuelInventoryTablePanel mainView;

	/** 会計期間情報 */
	protected FiscalPeriod fp = getCompany().getFiscalPeriod();

	/** 燃料管理Model */
	protected BMFuelControl bm = null;

	/**
	 * 初期化
	 */
	public void start() {
		try {

			createMainView();
			// initBMControl must fill bm before initMainView reads its slip date.
			initBMControl();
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
		return mainView;
	}

	/**
	 * パネル作成
	 */
	protected void createMainView() {
		mainView = new BM0060VesselFuelInventoryTablePanel();
		addMainViewEvent();
	}

	/**
	 * 初期表示用データ設定
	 */
	protected void initMainView() {
		Date dt = bm.getSlipDate();
		// ただし、第1、2、3、4四半期のみ処理可能とする。
		SettlementTerm st = fp.getSettlementTerm(); // 決算月間隔退避
		// Steps back one month at a time until isSettlementMonth, asked with QUARTER and the
		// period's start month, accepts dt; the month it stops on becomes the To end of the range.
		while (!fp.isSettlementMonth(dt, SettlementTerm.QUARTER, fp.getMonthBeginningOfPeriod())) {
			// 四半期決算月でなければ前月にスライド
			dt = DateUtil.addMonth(dt, -1);
		}
		// Writes back the term saved before the loop, so fp ends initialization holding the same
		// settlement term it started with.
		fp.setSettlementTerm(st); // 決算月間隔再設定

		// 四半期決算月から遡って3ヶ月分を伝票日付の期間に設定する
		mainView.ctrlSlipDateRange.getDateFrom().setValue(DateUtil.addMonth(dt, -2));
		mainView.ctrlSlipDateRange.getDateTo().setValue(dt);
	}

	/**
	 * 燃料管理情報取得
	 */
	protected void initBMControl() {
		try {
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
				// The click handlers catch their own exceptions, so the default cursor comes back
				// after errors as well.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excel作成
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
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

			VesselFuelCondition condition = getCondition();
			// The condition is built before the confirmation here. Preview uses a row limit of 13
			// and Excel uses 0.
			condition.setMaxRowCount(13);

			if (!this.showConfirmMessage(mainView, "Q00011")) {
				// 確認メッセージ
				return;
			}

			// Uses getModelClass, while the Excel path names VesselFuelManager directly.
			byte[] data = (byte[]) request(getModelClass(), "getReport", condition);
			// A null or empty result shows a message and returns focus to the From date.
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");// データなし
				mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
				return;
			}

			TPrinter printer = new TPrinter();
			// The file name is getWord("CBM0080") plus .pdf; Excel uses the same base with .xls.
			printer.preview(data, getWord("CBM0080") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * （ＥＸＣＥＬ）ボタン押下
	 */
	protected void btnExcel_Click() {

		try {
			if (!isInputCorrect()) {// 入力値チェック
				return;
			}

			VesselFuelCondition condition = getCondition();
			condition.setMaxRowCount(0);
			if (!this.showConfirmMessage(mainView, "Q00011")) {
				// 確認メッセージ
				return;
			}

			byte[] data = (byte[]) request(VesselFuelManager.class, "getExcel", condition);
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");// データなし
				mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
				return;
			}

			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("CBM0080") + ".xls");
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
		return VesselFuelManager.class;
	}

	/**
	 * 入力チェック
	 * 
	 * @return 判定結果
	 */
	protected boolean isInputCorrect() {
		

		// 期間指定
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
			// Both ends must be present before the order, quarter and fiscal-year checks run,
			// since those checks read both values.
			showMessage(mainView, "I00037", "CBM0130");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
			showMessage(mainView, "I00037", "CBM0131");
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}

		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			// isSmallerFrom on the range rejects a From date later than To.
			showMessage(mainView, "I00090", "CBM0130", "CBM0131");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// From is tested against quarter settlement months counted from two months before the
		// period start, and To against those counted from the start itself. This mirrors the span
		// of To minus two months that initMainView sets.
		int beginMonth = fp.getMonthBeginningOfPeriod(); // 期首月
		// 処理日が期首月から3、6、9、12月目までならば処理可
		// 期首月からさかのぼって2ヶ月前の場合
		boolean isPeriodFrom = fp.isSettlementMonth(mainView.ctrlSlipDateRange.dateFrom.getValue(),
			SettlementTerm.QUARTER, beginMonth - 2);
		if (!isPeriodFrom) {
			showMessage(mainView, "I00494");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}
		// 処理日が期首月から3、6、9、12月目までならば処理可
		// 期首月の場合
		boolean isPeriodTo = fp.isSettlementMonth(mainView.ctrlSlipDateRange.dateTo.getValue(),
			SettlementTerm.QUARTER, beginMonth);
		if (!isPeriodTo) {
			showMessage(mainView, "I00495");
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}

		// 会計年度をまたぐ場合
		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			// A range that crosses fiscal years is rejected even when both ends pass the quarter
			// checks.
			showMessage(mainView, "I00162", "C01255");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 船舶Fromのコードが大きい場合
		if (!mainView.ctrlVesselReferenceRangeUnit.isSmallerFrom()) {
			// The vessel and oil type units each need From not above To; the first failure focuses
			// its From field.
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
	 * 入力条件
	 * 
	 * @return コンディション
	 */
	protected VesselFuelCondition getCondition() {

		VesselFuelCondition condition = new VesselFuelCondition();

		// 会社
		condition.setCompany(getCompany());

		// Both ends widen to whole months: From moves to its month's first day and To to its
		// month's last day, so a range picked mid-month still covers its full quarter months.
		condition.setDateFrom(DateUtil.getFirstDate(mainView.ctrlSlipDateRange.dateFrom.getValue()));
		condition.setDateTo(DateUtil.getLastDate(mainView.ctrlSlipDateRange.dateTo.getValue()));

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

		return condition;
	}
}
