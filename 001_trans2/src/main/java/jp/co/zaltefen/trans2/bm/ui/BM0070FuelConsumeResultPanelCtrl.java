/*
 * Drives the fuel consumption summary screen. start builds the panel and wires its two buttons,
 * loads the company's BMFuelControl, seeds the slip date range from that setting's slip date and
 * then shows the panel. The preview and Excel buttons both validate the input, ask for
 * confirmation, build a FuelConsumeSearchCondition from the date, vessel and oil type ranges, and
 * request report bytes from the model class. The two paths differ only in the model method called
 * and the file extension. The FiscalPeriod held in fp is shared by initialization and validation.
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
import jp.co.zaltefen.trans2.bm.model.fuelconsume.FuelConsumeManager;
import jp.co.zaltefen.trans2.bm.model.fuelconsume.FuelConsumeSearchCondition;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;

/**
 * 燃料消費集計表画面
 */
public class BM0070FuelConsumeResultPanelCtrl extends TController {

	/** 画面 */
	protected BM0070FuelConsumeResultPanel mainView;

	/** 定義体 */
	protected FiscalPeriod fp = getCompany().getFiscalPeriod();

	/** BM会計設定 */
	protected BMFuelControl bmCtrl = null;

	/**
	 * @see jp.co.zaltefen.trans.common.gui.ClientBase#start()
	 */
	public void start() {

		try {
			createMainView();

			// initMainView reads bmCtrl, so this call must come first. If the lookup fails, bmCtrl
			// stays null, the call in initMainView throws, and the catch below hands that to
			// errorHandler, so the panel is never shown.
			initBMControl();
			initMainView();

			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @return body
	 */
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面作成
	 */
	protected void createMainView() {
		mainView = new BM0070FuelConsumeResultPanel();
		addMainViewEvent();
	}

	/**
	 * 初期化
	 */
	protected void initMainView() {

		// Starting from the BM slip date, the loop below steps back one month at a time until fp
		// accepts the date as a quarter settlement month counted from the period's first month.
		Date dt = bmCtrl.getSlipDate();

		// 着地時点の仕切区分
		SettlementTerm st = fp.getSettlementTerm();

		// 初期値セットの場合は常に期初を基準とする
		for (; !fp.isSettlementMonth(dt, SettlementTerm.QUARTER, fp.getMonthBeginningOfPeriod()); dt = DateUtil
			.addMonth(dt, -1)); // 当年期の期初
		// Puts back the settlement term read before the loop, so the shared FiscalPeriod keeps the
		// term it had on entry.
		fp.setSettlementTerm(st);

		// From defaults to two months before the month the loop stopped at, and To to that month;
		// a June stop gives April to June. This two-month gap mirrors the beginMonth - 2 and
		// beginMonth checks in isInputCorrect.
		mainView.ctrlSlipDateRange.getDateFrom().setValue(DateUtil.addMonth(dt,-2));
		mainView.ctrlSlipDateRange.getDateTo().setValue(dt);

	}

	/**
	 * BM会計設定
	 */
	protected void initBMControl() {
		try {
			// A TException is passed to errorHandler and leaves bmCtrl null.
			bmCtrl = (BMFuelControl) request(BMFuelControlManager.class, "get", getCompany().getCode());
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 画面イベントを追加する.
	 */
	protected void addMainViewEvent() {

		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The click methods catch their own exceptions, so the reset to the default cursor
				// still runs after a handled failure.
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
	 * 帳票出力を実行する.
	 */
	protected void btnPreview_Click() {
		try {

			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 実行確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 条件取得
			FuelConsumeSearchCondition condition = getCondition();
			// The model is whatever getModelClass returns, so a subclass can swap it. getReport
			// returns the rendered report as bytes.
			byte[] data = (byte[]) request(getModelClass(), "getReport", condition);

			// データの有無
			if (data == null || data.length == 0) {
				// A null or empty result means nothing matched: message I00022 is shown and focus
				// goes back to the From date.
				showMessage(mainView, "I00022");
				mainView.ctrlSlipDateRange.dateFrom.getCalendar().requestFocus();
				return;
			}

			// 印刷処理
			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("CBM0011") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excel出力を実行する.
	 */
	protected void btnExcel_Click() {

		try {

			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 実行確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 条件取得
			FuelConsumeSearchCondition condition = getCondition();
			// Same sequence as the preview, except that getExcel is requested and the file is
			// named with .xls.
			byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

			// データの有無
			if (data == null || data.length == 0) {
				mainView.ctrlSlipDateRange.dateFrom.getCalendar().requestFocus();
				showMessage(mainView, "I00022");
				return;
			}

			// 印刷処理
			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("CBM0011") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 実行クラス取得
	 *
	 * @return FuelConsumeManager
	 */
	protected Class getModelClass() {
		return FuelConsumeManager.class;
	}

	/**
	 * 入力チェック.
	 *
	 * @return true:入力内容OK
	 */
	protected boolean isInputCorrect() {

		// The checks run in a fixed order, and the first failure shows its message, focuses the
		// field and returns false. The order is: From empty, To empty, the dates reversed, the
		// span over a year, From or To failing its settlement-month check, then reversed vessel or
		// oil type ranges.
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
			// 伝票日付From を入力してください。
			showMessage(mainView, "I00037", "CBM0130");
			mainView.ctrlSlipDateRange.dateFrom.getCalendar().requestFocus();
			return false;
		}
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
			// 伝票日付To を入力してください。
			showMessage(mainView, "I00037", "CBM0131");
			mainView.ctrlSlipDateRange.dateTo.getCalendar().requestFocus();
			return false;
		}
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			// 発生日（自）\発生日（至）が逆転しています。
			showMessage(mainView, "I00090", "CBM0130", "CBM0131");
			mainView.ctrlSlipDateRange.dateFrom.getCalendar().requestFocus();
			return false;
		}
		/** 伝票日付の期間チェック （自－至が1年を超えないこと） */
		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			// 期間が1年を超えています。
			showMessage(mainView, "I00162", "C00606");
			mainView.ctrlSlipDateRange.dateFrom.getCalendar().requestFocus();
			return false;
		}
		// With a period starting in month 4, From is tested with 2 and To with 4.
		int beginMonth = fp.getMonthBeginningOfPeriod(); // 当期期初月

		/** 伝票日付From の期セットチェック （自が期の最初の月以外ならエラー メッセージ表示） */
		boolean isPeriodFrom = fp.isSettlementMonth(mainView.ctrlSlipDateRange.dateFrom.getValue(),
			SettlementTerm.QUARTER, beginMonth - 2);
		if (!isPeriodFrom) {
			// 実行期の最初の月を指定してください。
			showMessage(mainView, "I00494");
			mainView.ctrlSlipDateRange.dateFrom.getCalendar().requestFocus();
			return false;
		}
		/** 伝票日付To の期セットチェック （至が期の最後の月以外ならエラー メッセージ表示） */
		boolean isPeriodTo = fp.isSettlementMonth(mainView.ctrlSlipDateRange.dateTo.getValue(),
			SettlementTerm.QUARTER, beginMonth);
		if (!isPeriodTo) {
			// 実行期の最後の月を指定してください。
			showMessage(mainView, "I00495");
			mainView.ctrlSlipDateRange.dateTo.getCalendar().requestFocus();
			return false;
		}

		if (!mainView.ctrlVesselReferenceRangeUnit.isSmallerFrom()) {
			// {4}({5})\{6}({7})が逆転しています。
			showMessage(mainView, "I00196", "C00466", "C00466");
			mainView.ctrlVesselReferenceRangeUnit.getReferenceRange().ctrlVesselReferenceFrom.code.requestFocus();
			return false;
		}

		if (!mainView.ctrlOilTypeReferenceRangeUnit.isSmallerFrom()) {
			// {4}({5})\{6}({7})が逆転しています。
			showMessage(mainView, "I00196", "CBM0017", "CBM0017");
			mainView.ctrlOilTypeReferenceRangeUnit.getReferenceRange().ctrlOilTypeReferenceFrom.code.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 画面から条件を取得する.
	 *
	 * @return 条件Bean
	 */
	protected FuelConsumeSearchCondition getCondition() {

		// A fresh condition is built on each click. To passes through DateUtil.getLastDate, while
		// From is sent as entered. Each range contributes its From code, its To code and its
		// optional-selector code list.
		FuelConsumeSearchCondition condition = new FuelConsumeSearchCondition();
		// 会社コード
		condition.setCompanyCode(getCompany().getCode());
		// 会社情報
		condition.setCompany(getCompany());

		// 伝票日付From
		condition.setSlipDateFrom(mainView.ctrlSlipDateRange.dateFrom.getValue());
		// 伝票日付To
		condition.setSlipDateTo(DateUtil.getLastDate(mainView.ctrlSlipDateRange.dateTo.getValue()));

		// 船舶コードFrom
		condition.setVesselFrom(mainView.ctrlVesselReferenceRangeUnit.getReferenceRange().getFieldFrom().getCode());
		// 船舶コードTo
		condition.setVesselTo(mainView.ctrlVesselReferenceRangeUnit.getReferenceRange().getFieldTo().getCode());
		// 船舶コード任意選択
		condition.setOptionalVessel(mainView.ctrlVesselReferenceRangeUnit.getOptionalSelector().getCodeList());

		// 油種コードFrom
		condition
			.setOilTypeFrom(mainView.ctrlOilTypeReferenceRangeUnit.getReferenceRange().getFieldFrom().getCode());
		// 油種コードTo
		condition.setOilTypeTo(mainView.ctrlOilTypeReferenceRangeUnit.getReferenceRange().getFieldTo().getCode());
		// 油種コード任意選択
		condition.setOptionalOilType(mainView.ctrlOilTypeReferenceRangeUnit.getOptionalSelector().getCodeList());

		return condition;
	}

}
