/*
 * Runs the tax account ledger screen. start builds the panel, wires the preview and Excel buttons,
 * and fills the slip date range with one year from the fiscal period start before showing the
 * panel. Both buttons follow one path: check the date range, ask for confirmation, build a
 * condition from the panel's selectors, request a byte array from the manager class, and hand it
 * to TPrinter. When the array is null or empty, a no-data message is shown instead. mainView is
 * set only in createMainView, so that must run before the handlers, the checks or getCondition
 * read it.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxAccountLedgerGetterCondition;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxAccountLedgerManager;

/**
 * 消費税勘定元帳照会のコントローラー
 */
public class GL0350TaxAccountLedgerPanelCtrl extends TController {

	/** 消費税勘定元帳画面 */
	protected GL0350TaxAccountLedgerPanel mainView;

	/**
	 * 起動
	 */
	public void start() {
		// Any exception while building or initialising goes to errorHandler, and setVisible is
		// then skipped, so the panel is not shown.
		try {
			// 消費税勘定元帳画面作成
			createMainView();

			// 消費税勘定元帳画面初期化
			initMainView();

			// 表示
			mainView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 消費税勘定元帳画面作成
	 */
	protected void createMainView() {
		// 消費税勘定元帳画面作成
		mainView = new GL0350TaxAccountLedgerPanel();

		// コンポーネントのイベントを追加する
		addMainViewEvent();
	}

	/**
	 * 消費税勘定元帳画面初期化
	 */
	protected void initMainView() {

		// 期首から1年間を初期値とする
		Date dt = getCompany().getFiscalPeriod().getDateBeginningOfPeriod();
		mainView.ctrlSlipDateRange.dateFrom.setValue(dt);
		// The end date is one year after the period start, moved back one day, so a start of 1
		// April gives 31 March of the next year.
		mainView.ctrlSlipDateRange.dateTo.setValue(DateUtil.addDay(DateUtil.addYear(dt, 1), -1));
	}

	/**
	 * 画面のイベントを設定する
	 */
	protected void addMainViewEvent() {
		// プレビュー押下
		mainView.btnPreview.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// btnPreview_Click catches every Exception itself, so the cursor reset after it is
				// still reached when the report request fails.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excel押下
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
	 * プレビュー押下
	 */
	protected void btnPreview_Click() {
		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// If the user declines here, no condition is built and no server request is made.
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件
			TaxAccountLedgerGetterCondition condition = getCondition();

			// Service取得し、処理の実行
			byte[] data = (byte[]) request(getTaxAccountLedgerManagerClass(), "getReport", condition);

			// データがない場合、メッセージを表示する
			if (data == null || data.length == 0) {
				// A null result and a zero-length result are both treated as no data.
				showMessage(mainView, "I00022");
				return;
			}

			// プレビュー表示
			TPrinter printer = new TPrinter();

			// The preview file name is the localized word for C01176 with a .pdf extension.
			printer.preview(data, getWord("C01176") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excel押下
	 */
	protected void btnExcel_Click() {
		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// This follows the same steps as the preview handler, but it calls getExcel and names
			// the file with .xls.
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件
			TaxAccountLedgerGetterCondition condition = getCondition();

			// Service取得し、処理の実行
			byte[] data = (byte[]) request(getTaxAccountLedgerManagerClass(), "getExcel", condition);

			// データがない場合、メッセージを表示する
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			// プレビュー表示
			TPrinter printer = new TPrinter();

			printer.preview(data, getWord("C01176") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Managerクラスを返す
	 * 
	 * @return Managerクラス
	 */
	protected Class getTaxAccountLedgerManagerClass() {
		// request receives this class as the service to call; a subclass can override this method
		// to target another manager.
		return TaxAccountLedgerManager.class;
	}

	/**
	 * 入力チェック
	 * 
	 * @return 入力チェック結果
	 */
	protected boolean isInputCorrect() {

		// The checks run in order: start missing, end missing, start not before end, then range
		// beyond the fiscal year. The first failure shows its message, focuses a field and returns
		// false. The last two focus dateFrom.
		if (mainView.ctrlSlipDateRange.dateFrom.getValue() == null) {
			showMessage(mainView, "I00037", "C10859");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		if (mainView.ctrlSlipDateRange.dateTo.getValue() == null) {
			showMessage(mainView, "I00037", "C10860");
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}

		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			showMessage(mainView, "I00090", "C10859", "C10860");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			showMessage(mainView, "I00162", "C00606");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 検索条件取得
	 * 
	 * @return 検索条件
	 */
	protected TaxAccountLedgerGetterCondition getCondition() {

		// A new condition is built on each call from the panel's current values, so edits made
		// after a previous request are picked up.
		TaxAccountLedgerGetterCondition condition = new TaxAccountLedgerGetterCondition();

		// 会社
		condition.setCompany(getCompany());

		// 開始
		condition.setDateFrom(DateUtil.getFirstDate(mainView.ctrlSlipDateRange.dateFrom.getValue()));
		// 終了
		condition.setDateTo(DateUtil.getLastDate(mainView.ctrlSlipDateRange.dateTo.getValue()));

		// 入力・承認
		condition.setEntry(mainView.ctrlSlipStateSelector.isEntry());
		condition.setApprove(mainView.ctrlSlipStateSelector.isApprove());

		// 帳簿
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());

		// 表示通貨
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

		return condition;
	}

}
