/*
 * Runs a report screen. start builds the panel, presets its date range and item organization,
 * shows it, and queues the wiring of the preview and Excel buttons. Both buttons follow one path:
 * check the inputs, ask for confirmation, copy the company, the consolidation config and every
 * filter control into a PcBalanceSheetGetterCondition, send it to PcBalanceSheetManager through
 * the inherited request call, and hand the returned bytes to TPrinter under a name built by
 * getTitle. The only state the methods share is mainView, so createMainView must run before any
 * other method.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.bs.PcBalanceSheetManager;

/**
 * 連結BS実行画面コントローラ
 */
public class PC0010ConsolidatedBalanceSheetPanelCtrl extends PCController {

	/** メイン画面 */
	protected PC0010ConsolidatedBalanceSheetPanel mainView = null;

	/**
	 * 画面を起動する
	 */
	public void start() {
		// The steps must run in this order because initMainView and setVisible both read mainView,
		// which createMainView assigns. An Exception from any step goes to errorHandler and skips
		// the later steps.
		try {
			// 画面生成
			createMainView();

			// 画面初期化
			initMainView();

			// メイン画面表示
			mainView.setVisible(true);

		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}

	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面を生成する
	 */
	protected void createMainView() {

		// メイン画面の表示
		mainView = new PC0010ConsolidatedBalanceSheetPanel();

		// Listener wiring is queued on the AWT event thread instead of done here. The buttons
		// therefore get their listeners only when the queue reaches this task, not during
		// createMainView.
		EventQueue.invokeLater(new Runnable() {

			@Override
			public void run() {
				// メイン画面イベントの追加
				addMainViewEvent();

			}
		});
	}

	/**
	 * 画面を初期化する
	 */
	protected void initMainView() {
		try {
			// 開始・終了起票日コントロールの設定
			mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
			// Both ends start at the current period's first and last dates, so a report can be run
			// without typing any dates.
			mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();

			// 管理組織体系参照コントロールの設定
			mainView.ctrlItemOrganizationReference.setBaseItemOrganization();

		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}

	/**
	 * イベントの追加
	 */
	protected void addMainViewEvent() {

		// プレビュー
		mainView.btnPreview.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The click runs on the event thread, so the wait cursor covers the whole
				// synchronous request. btnPreview_Click catches Exception itself, so the default
				// cursor is restored after a failed request too.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnPreview_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// EXCEL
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
	 * プレビューボタンを押した処理
	 */
	protected void btnPreview_Click() {

		try {
			// 入力値チェック
			if (!isInputCorrect()) {
				return;
			}

			// 確認メッセージ表示
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 出力データ
			byte[] data = null;

			PcBalanceSheetGetterCondition condition = createCondition();

			// The server method is named by class and string. The result is cast to byte[], so a
			// result of any other type fails the cast and ends in errorHandler.
			data = (byte[]) request(PcBalanceSheetManager.class, "getReport", condition);

			// A null result and a zero-length result are treated the same: the user gets an
			// information message and no file is opened.
			if (data == null || data.length == 0) {
				// データがありません。
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();

			// The bytes are shown as a PDF whose name is the title word plus ".pdf".
			printer.preview(data, getTitle() + ".pdf");

		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}

	/**
	 * Excelボタンを押した処理
	 */
	protected void btnExcel_Click() {

		try {
			// 入力値チェック
			if (!isInputCorrect()) {
				return;
			}

			// 確認メッセージ表示
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 出力データ
			byte[] data = null;

			PcBalanceSheetGetterCondition condition = createCondition();

			// This follows the same flow as preview, except that the manager's getExcel is called.
			// Its bytes go to the same preview call under an ".xls" name.
			data = (byte[]) request(PcBalanceSheetManager.class, "getExcel", condition);

			if (data == null || data.length == 0) {
				// データがありません。
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();

			printer.preview(data, getTitle() + ".xls");
		} catch (Exception e) {
			errorHandler(mainView, e);
		}
	}

	/**
	 * 入力値が正しいか判断する
	 *
	 * @return 正しい場合、true
	 */
	protected boolean isInputCorrect() {

		// 必須入力項目（起票日(自)）
		if (mainView.ctrlSlipDateRange.dateFrom.getValue() == null) {
			// {0}を入力して下さい。
			super.showMessage(mainView, "W00034", "C10398");
			// The checks stop at the first failure: they show one warning, move focus to that
			// control and return false. The order is start date, end date, start not after end,
			// same fiscal year, then organization code.
			mainView.ctrlSlipDateRange.dateFrom.requestFocus();
			return false;
		}

		// 必須入力項目（起票日(至)）
		if (mainView.ctrlSlipDateRange.dateTo.getValue() == null) {
			// {0}を入力して下さい。
			super.showMessage(mainView, "W00034", "C10399");
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}

		// 起票日INチェック
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			// {0}(自)が{0}(至)よりも後になっています。
			super.showMessage(mainView, "W00035", "C00606");
			mainView.ctrlSlipDateRange.dateFrom.requestFocus();
			return false;
		}

		// 年度挟み込みチェック
		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			// 開始日と終了日の年度が一致しません。
			showMessage(mainView, "W00082");
			mainView.ctrlSlipDateRange.dateFrom.requestFocus();
			return false;
		}

		// 組織体系コード（必須）
		if (Util.isNullOrEmpty(mainView.ctrlItemOrganizationReference.getCode())) {
			// Util.isNullOrEmpty rejects both a null and an empty code, so an organization must be
			// chosen before any request is sent.
			showMessage(mainView, "I00037", "C00609");
			mainView.ctrlItemOrganizationReference.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 条件Entityを生成
	 *
	 * @return 条件を設定したEntity
	 */
	protected PcBalanceSheetGetterCondition createCondition() {

		// This is reached only after isInputCorrect has passed, so both dates read below are
		// non-null. Each getValue result is cast to Date, and pcAccountConfig is state inherited
		// from the controller.
		PcBalanceSheetGetterCondition condition = new PcBalanceSheetGetterCondition();
		// 会社情報
		condition.setCompany(getCompany());
		// 連結情報
		condition.setPcAccountConfig(pcAccountConfig);
		// 開始日
		Date strStrDate = (Date) mainView.ctrlSlipDateRange.getDateFrom().getValue();
		condition.setDateFrom(strStrDate);
		// 終了日
		Date strEndDate = (Date) mainView.ctrlSlipDateRange.getDateTo().getValue();
		condition.setDateTo(strEndDate);
		// 連結会社組織単位
		condition.setPcCompanyOutputCondition(mainView.ctrlPcCompanyOrganizationUnit.getPcCompanyOutputCondition());
		// 内訳項目組織体系
		condition.setPcItemOrganization(mainView.ctrlItemOrganizationReference.getEntity());
		// 項目レベル
		condition.setItemLevel(mainView.ctrlItemLevelChooser.getItemLevel());
		// 連結調整仕訳
		condition.setConSwk(mainView.ctrlAdjustJournalSelector.isSelectedInclude());
		// 帳簿
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
		// 通貨
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

		return condition;
	}

	/**
	 * 出力ファイルのタイトル
	 *
	 * @return 文字列
	 */
	protected String getTitle() {
		// The word is looked up by its id, and the same text is the base of both the PDF and the
		// Excel file names.
		String title = getWord("C00559");
		return title;
	}

}
