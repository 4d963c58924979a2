/*
 * Drives the stock list screen in the same way as the fuel consumption controller, with two
 * differences. It takes a single slip date naming the period's last month instead of a From–To
 * range, and it adds a department range to the vessel and oil type ranges. start creates and wires
 * the panel, loads BMFuelControl, seeds the date and shows the panel. Both buttons validate,
 * confirm, build a StockExchangingCondition and request bytes, which are previewed as PDF or
 * Excel.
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
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingCondition;
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;

/**
 * 燃料在庫受払一覧表画面
 */
public class BM0080StockExchangingListPanelCtrl extends TController {

	/** 画面 */
	protected BM0080StockExchangingListPanel mainView;

	/** 定義体 */
	protected FiscalPeriod fp = getCompany().getFiscalPeriod();

	/** BM会計設定 */
	protected BMFuelControl bm = null;

	/**
	 * @see jp.co.zaltefen.trans.common.gui.ClientBase#start()
	 */
	public void start() {

		try {
			createMainView();

			// initMainView reads bm, so this order matters. A failed lookup leaves bm null, and
			// the exception that initMainView then raises reaches errorHandler before the panel is
			// shown.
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
		mainView = new BM0080StockExchangingListPanel();
		addMainViewEvent();
	}

	/**
	 * 初期化
	 */
	protected void initMainView() {

		// The loop steps the BM slip date back one month at a time until fp accepts it as a
		// quarter settlement month from the period's first month. The saved settlement term is
		// restored afterwards, and the date found becomes the default. isInputCorrect applies the
		// same test to whatever date is entered.
		Date dt = bm.getSlipDate();

		// 着地時点の仕切区分
		SettlementTerm st = fp.getSettlementTerm();

		// 初期値セットの場合は常に期初を基準とする
		for (; !fp.isSettlementMonth(dt, SettlementTerm.QUARTER, fp.getMonthBeginningOfPeriod()); dt = DateUtil
			.addMonth(dt, -1)); // 当年期の期初
		fp.setSettlementTerm(st);

		mainView.ctrlSlipDate.setValue(dt);

	}

	/**
	 * BM会計設定
	 */
	protected void initBMControl() {
		try {
			bm = (BMFuelControl) request(BMFuelControlManager.class, "get", getCompany().getCode());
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
			StockExchangingCondition condition = getCondition();

			// The row limit is set after getCondition, so both paths share one condition builder.
			// They differ only here, in the method called and in the file extension.
			condition.setMaxRowCount(40);
			byte[] data = (byte[]) request(getModelClass(), "getReport", condition);

			// データの有無
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				mainView.ctrlSlipDate.requestTextFocus();
				return;
			}

			// 印刷処理
			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("CBM0074") + ".pdf");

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
			StockExchangingCondition condition = getCondition();

			condition.setMaxRowCount(0);
			// This path names StockExchangingManager directly, so overriding getModelClass changes
			// only the preview request.
			byte[] data = (byte[]) request(StockExchangingManager.class, "getExcel", condition);

			// データの有無
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				mainView.ctrlSlipDate.requestTextFocus();
				return;
			}

			// 印刷処理
			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("CBM0074") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 実行クラス取得
	 *
	 * @return StockExchangingManager
	 */
	protected Class getModelClass() {
		return StockExchangingManager.class;
	}

	/**
	 * 入力チェック.
	 *
	 * @return true:入力内容OK
	 */
	protected boolean isInputCorrect() {

		// Only a null date is rejected here; the date must then pass the settlement-month check
		// with beginMonth, the same test initMainView uses when it picks the default.
		if (mainView.ctrlSlipDate.getValue() == null) {
			// 伝票日付の未入力チェック
			showMessage(mainView, "I00037", "C00606");
			mainView.ctrlSlipDate.requestTextFocus();
			return false;
		}

		int beginMonth = fp.getMonthBeginningOfPeriod(); // 当期期初月

		/** 伝票日付 の期セットチェック （期の最後の月以外ならエラー メッセージ表示） */
		boolean isPeriod = fp.isSettlementMonth(mainView.ctrlSlipDate.getValue(),
			SettlementTerm.QUARTER, beginMonth);
		if (!isPeriod) {
			// 実行期の最後の月を指定してください。
			showMessage(mainView, "I00496");
			mainView.ctrlSlipDate.requestTextFocus();
			return false;
		}

		// The department, vessel and oil type ranges are checked in that order. The first reversed
		// one shows I00196 with its word and focuses its From field.
		if (!mainView.ctrlDepartmentReferenceRangeUnit.isSmallerFrom()) {
			// 原価部門(自)\原価部門(至)が逆転しています。
			showMessage(mainView, "I00196", "C00467", "C00467");
			mainView.ctrlDepartmentReferenceRangeUnit.ctrlReferenceRange.ctrlDepartmentReferenceFrom.requestTextFocus();
			return false;
		}

		if (!mainView.ctrlVesselReferenceRangeUnit.isSmallerFrom()) {
			// {4}({5})\{6}({7})が逆転しています。
			showMessage(mainView, "I00196", "C00466", "C00466");
			mainView.ctrlVesselReferenceRangeUnit.ctrlReferenceRange.ctrlVesselReferenceFrom.requestTextFocus();
			return false;
		}

		if (!mainView.ctrlOilTypeReferenceRangeUnit.isSmallerFrom()) {
			// {4}({5})\{6}({7})が逆転しています。
			showMessage(mainView, "I00196", "CBM0017", "CBM0017");
			mainView.ctrlOilTypeReferenceRangeUnit.ctrlReferenceRange.ctrlOilTypeReferenceFrom.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 画面から条件を取得する.
	 *
	 * @return 条件Bean
	 */
	protected StockExchangingCondition getCondition() {

		// No From date is sent. The condition carries the company, the entered date passed through
		// DateUtil.getLastDate as slip date To, and From, To and optional code lists for each
		// range.
		StockExchangingCondition condition = new StockExchangingCondition();
		// 会社情報
		condition.setCompany(getCompany());

		// 伝票日付TO
		condition.setSlipDateTo(DateUtil.getLastDate(mainView.ctrlSlipDate.getValue()));
		// 部門コードFrom,To,任意選択
		condition.setDepartmentFrom(mainView.ctrlDepartmentReferenceRangeUnit.getReferenceRange().getFieldFrom()
			.getCode());
		condition.setDepartmentTo(mainView.ctrlDepartmentReferenceRangeUnit.getReferenceRange().getFieldTo()
			.getCode());
		condition.setOptionalDepartment(mainView.ctrlDepartmentReferenceRangeUnit.getOptionalSelector().getCodeList());
		// 船舶コードFrom,To,任意選択
		condition.setVesselFrom(mainView.ctrlVesselReferenceRangeUnit.getReferenceRange().getFieldFrom().getCode());
		condition.setVesselTo(mainView.ctrlVesselReferenceRangeUnit.getReferenceRange().getFieldTo().getCode());
		condition.setOptionalVessel(mainView.ctrlVesselReferenceRangeUnit.getOptionalSelector().getCodeList());

		// 油種コードFrom,To,任意選択
		condition.setOilTypeFrom(mainView.ctrlOilTypeReferenceRangeUnit.getReferenceRange().getFieldFrom().getCode());
		condition.setOilTypeTo(mainView.ctrlOilTypeReferenceRangeUnit.getReferenceRange().getFieldTo().getCode());
		condition.setOptionalOilType(mainView.ctrlOilTypeReferenceRangeUnit.getOptionalSelector().getCodeList());

		return condition;
	}

}
