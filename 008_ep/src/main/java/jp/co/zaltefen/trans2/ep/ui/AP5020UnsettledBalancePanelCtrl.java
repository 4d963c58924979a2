/*
 * Builds the unsettled-balance output screen and turns its two buttons into report requests. start
 * creates the panel, then wires the listeners and shows it. Each button handler asks for
 * confirmation and copies the panel's current inputs into an UnsettledBalanceSearchCondition. It
 * sends that condition through request to the UnsettledBalanceManager class under the method name
 * getPdf or getExcel, then hands the returned bytes to TPrinter for preview. mainView is the only
 * state; it is set once in createMainView and read by every handler.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.ep.model.unsettled.balance.UnsettledBalanceManager;
import jp.co.zaltefen.trans2.ep.model.unsettled.balance.UnsettledBalanceSearchCondition;

/**
 * 未精算残高のパネルコントローラ
 */
public class AP5020UnsettledBalancePanelCtrl extends TController {

	/** メイン画面 */
	protected AP5020UnsettledBalancePanel mainView = null;

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	public void start() {
		// createMainView must run before initMainView, because initialization reads the mainView
		// field that the first call assigns. Any exception from either step goes to errorHandler
		// instead of escaping start.
		try {
			// コンポーネント生成
			createMainView();

			// 初期化処理
			initMainView();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until start has run createMainView.
		return mainView;
	}

	/**
	 * メイン画面の生成
	 */
	protected void createMainView() {
		mainView = new AP5020UnsettledBalancePanel();
	}

	/**
	 * メイン画面の初期化
	 */
	protected void initMainView() {

		// イベント追加
		addMainViewEvent();

		mainView.setVisible(true);
	}

	/**
	 * イベントを追加する
	 */
	protected void addMainViewEvent() {

		// プレビューボタン
		mainView.btnPreview.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// btnPreview_Click catches Exception itself, so the default cursor below is
				// restored even after a failed request.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excelボタン
		mainView.btnExcel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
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

			// Nothing is fetched if the user declines the confirmation.
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件を設定します
			UnsettledBalanceSearchCondition condition = getCondition();

			// 検索結果取得
			byte[] data = (byte[]) request(getManager(), "getPdf", condition);

			// A null or empty byte array means there is nothing to show, so message I00022 appears
			// and no preview opens.
			if (Util.isNullOrEmpty(data)) {
				showMessage(mainView, "I00022");
				return;
			}

			// プレビューを表示します
			TPrinter printer = new TPrinter();
			// The file name is the word looked up for C04245 plus .pdf; the Excel handler uses the
			// same word with .xls.
			printer.preview(data, getWord("C04245") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excelボタン押下
	 */
	protected void btnExcel_Click() {
		try {

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件を設定します
			UnsettledBalanceSearchCondition condition = getCondition();

			// 検索結果取得
			byte[] data = (byte[]) request(getManager(), "getExcel", condition);

			if (Util.isNullOrEmpty(data)) {
				showMessage(mainView, "I00022");
				return;
			}

			// プレビューを表示します
			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C04245") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 画面からデータの取得
	 * 
	 * @return データ
	 */
	protected UnsettledBalanceSearchCondition getCondition() {

		UnsettledBalanceSearchCondition condition = new UnsettledBalanceSearchCondition();
		condition.setCompany(getCompany());
		// The condition carries the panel values as they are at click time. No checks are made
		// here, so empty fields are passed on as they are.
		condition.setTargetDate(mainView.ctrlTargetDate.getValue());
		condition.setDepartmentCode(mainView.ctrlDeptComp.getCode());
		condition.setEmployeeCode(mainView.ctrlEmplComp.getCode());
		condition.setExpenseDate(mainView.ctrlExpDate.getValue());

		return condition;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getManager()
	 */
	@Override
	protected Class getManager() {
		return UnsettledBalanceManager.class;
	}
}
