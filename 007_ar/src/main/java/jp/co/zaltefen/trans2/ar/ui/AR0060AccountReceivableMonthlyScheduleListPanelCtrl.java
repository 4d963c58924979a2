/*
 * Drives the monthly collection schedule screen. start builds the panel, hooks up the preview and
 * Excel buttons, and sets today's date. Each button checks the date, asks for confirmation, and
 * builds a condition whose slip date is moved to the month end. It then requests getReport or
 * getExcel from AccountReceivableBalanceManager and passes the bytes to TPrinter with a ".pdf" or
 * ".xls" name. The mainView field, set in createMainView, is shared by every method.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceManager;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableMonthlyScheduleGetterCondition;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;

/**
 * 回収予定管理表コントロールクラス
 */
public class AR0060AccountReceivableMonthlyScheduleListPanelCtrl extends TController {

	/** フォーム */
	protected AR0060AccountReceivableMonthlyScheduleListPanel mainView;

	/**
	 * 起動
	 */
	public void start() {
		try {
			// 画面初期化
			createMainView();

			// Must follow createMainView, because it dereferences mainView, which is null until
			// then.
			initMainView();

			mainView.setVisible(true);

			mainView.dtSlipDate.requestTextFocus();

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
	 * メイン画面作成
	 */
	protected void createMainView() {
		// 画面の生成
		mainView = new AR0060AccountReceivableMonthlyScheduleListPanel();

		// イベント付与
		addMainViewEvent();
	}

	/**
	 * イベント付与
	 */
	protected void addMainViewEvent() {

		// プレビューボタンイベント追加
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// btnPreview_Click catches Exception itself, so the default cursor is restored
				// even when the preview fails.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnPreview_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excelボタンイベント追加
		mainView.btnExcel.addActionListener(new ActionListener() {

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
		// The date is the only default this screen sets.
		mainView.dtSlipDate.setValue(Util.getCurrentYMDDate());
	}

	/**
	 * プレビュー実行
	 */
	protected void btnPreview_Click() {
		try {

			// 画面内容チェック
			if (!isInputCorrect()) {
				return;
			}

			// 確認ダイアログ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 条件設定
			AccountReceivableMonthlyScheduleGetterCondition condition = getCondition();

			// サーバー処理呼び出し
			byte[] data = (byte[]) request(AccountReceivableBalanceManager.class, "getReport", new Object[] { condition });
			// A null or empty result shows "I00022" and opens no file.
			if (data == null || data.length == 0) {
				// 対象データが存在しません。
				showMessage(mainView, "I00022");
				return;
			}

			// プレビュー処理
			TPrinter printer = new TPrinter();
			printer.preview(data, getLedgerName() + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excel実行
	 */
	protected void btnExcel_Click() {
		try {

			// 画面内容チェック
			if (!isInputCorrect()) {
				return;
			}

			// 確認ダイアログ
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 条件設定
			AccountReceivableMonthlyScheduleGetterCondition condition = getCondition();

			// サーバー処理呼び出し
			// Excel用サーバーメソッド実行
			byte[] data = (byte[]) request(AccountReceivableBalanceManager.class, "getExcel", new Object[] { condition });
			if (data == null || data.length == 0) {
				// 対象データが存在しません。
				showMessage(mainView, "I00022");
				return;
			}

			// Excel出力処理
			TPrinter printer = new TPrinter();
			// The Excel output goes through the same preview call as the PDF, under the name
			// getWord("C02509") + ".xls".
			printer.preview(data, getLedgerName() + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 帳票名を取得
	 * 
	 * @return 帳票名
	 */
	protected String getLedgerName() {
		// 回収予定管理表
		return getWord("C02509");
	}

	/**
	 * 画面内容チェック
	 * 
	 * @return boolean true：正常、false：異常
	 */
	protected boolean isInputCorrect() {

		// 伝票日付が未入力の場合
		if (mainView.dtSlipDate.getValue() == null) {
			// {0}を入力してください。
			showMessage(mainView, "I00037", "C10028");// 出力日付
			// Returns focus to the date field so the missing value can be entered directly.
			mainView.dtSlipDate.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 条件設定
	 * 
	 * @return 条件設定
	 */
	protected AccountReceivableMonthlyScheduleGetterCondition getCondition() {

		// 条件クラス
		AccountReceivableMonthlyScheduleGetterCondition condition = new AccountReceivableMonthlyScheduleGetterCondition();

		// Only the company, month-end date, department condition and the two slip-state flags are
		// set here.
		condition.setCompany(getCompany());

		// 伝票日付（月末日）
		condition.setSlipDate(DateUtil.getLastDate(mainView.dtSlipDate.getValue()));

		// 部門抽出条件
		condition.setDepartmentOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());

		// 未計上フラグ
		condition.setEntry(mainView.ctrlSlipStateSelector.isEntry());

		// 計上済フラグ
		condition.setApprove(mainView.ctrlSlipStateSelector.isApprove());

		// Whatever day was entered, the slip date sent is the month end computed by
		// DateUtil.getLastDate.
		return condition;

	}

}
