/*
 * Drives the tax ledger output screen: it reads the conditions chosen in GL0180TaxLedgerPanel's
 * controls and turns them into a PDF preview or a spreadsheet file. start builds the panel, wires
 * its two buttons, presets the date range and shows it; after that, all work runs from the button
 * listeners. Each button handler validates with isInputCorrect, asks for confirmation, packs the
 * controls into a TaxLedgerGetterCondition via getCondition, sends it through request to the class
 * from getTaxLedgerManagerClass, and hands the returned bytes to TPrinter. The mainView field is
 * set in createMainView and read by the other methods, so it must exist before they run.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxLedgerGetterCondition;
import jp.co.zaltefen.trans2.gl.model.taxLedger.TaxLedgerManager;

/**
 * 消費税台帳出力
 */
public class GL0180TaxLedgerPanelCtrl extends TController {

	/** メイン画面 */
	protected GL0180TaxLedgerPanel mainView;

	/**
	 * 画面の表示
	 */
	public void start() {
		// createMainView must come first, because initMainView and setVisible both dereference
		// mainView, which stays null until it is assigned; any exception from the three steps goes
		// to errorHandler instead of propagating.
		try {
			// 画面初期化
			createMainView();
			initMainView();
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
	 * 画面クラスインスタンスの作成
	 */
	protected void createMainView() {
		// Listeners are attached as soon as the panel object exists, before initMainView presets
		// the dates.
		mainView = new GL0180TaxLedgerPanel();

		// イベント追加
		addMainViewEvent();
	}

	/**
	 * 画面表示時の初期設定
	 */
	protected void initMainView() {
		// 当期の1日〜最終日
		mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
		mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();
	}

	// イベント定義
	// =======================================================================

	/**
	 * イベント追加
	 */
	protected void addMainViewEvent() {
		// プレビューボタンを押したとき
		mainView.btnPreview.addActionListener(new ActionListener() {

			// The wait cursor is reset after the handler returns; btnPreview_Click catches
			// Exception itself, so the reset runs after failed validation, a declined confirmation
			// or a handled error alike.
			public void actionPerformed(ActionEvent e) {
				// ポインタを待機状態に
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// プレビュー処理
				btnPreview_Click();

				// ポインタを元に戻す
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excelを押したとき
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// ポインタを待機状態に
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// エクセル出力処理
				btnExcel_Click();

				// ポインタを元に戻す
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * プレビュボタン
	 * 
	 */
	protected void btnPreview_Click() {
		// Each guard returns without a server call; a failed validation has already shown its own
		// message and moved the focus.
		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 確認メッセージを表示
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 選択条件取得
			TaxLedgerGetterCondition condition = getCondition();

			// request invokes the manager's getReport with the condition, and the result is cast
			// to byte[]; any other return type throws ClassCastException, which is caught below
			// and goes to errorHandler.
			byte[] data = (byte[]) request(getTaxLedgerManagerClass(), "getReport", condition);

			// A null result and a zero-length result are both treated as nothing to output, so the
			// user gets the message instead of an empty preview.
			if (data == null || data.length == 0) {
				// メッセージ表示
				showMessage(mainView, "I00022");
				return;
			}

			// 印刷プレビュー
			TPrinter printer = new TPrinter();
			// The file name is the word looked up by getWord plus a .pdf suffix; the bytes go to
			// preview as returned.
			printer.preview(data, getWord("C10949") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excelボタンを押したとき
	 * 
	 */
	protected void btnExcel_Click() {
		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 確認メッセージを表示
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 選択条件取得
			TaxLedgerGetterCondition condition = getCondition();

			// This is the same flow as the preview button, except that the manager method is
			// getExcel and the file name ends in .xls.
			byte[] data = (byte[]) request(getTaxLedgerManagerClass(), "getExcel", condition);

			if (data == null || data.length == 0) {
				// メッセージ表示
				showMessage(mainView, "I00022");
				return;
			}
			// 印刷プレビュー
			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C10949") + ".xls");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @return 消費税台帳出力のマネージャ
	 */
	protected Class getTaxLedgerManagerClass() {
		// A subclass can override this to return another manager class, and both button handlers
		// will then send their requests there.
		return TaxLedgerManager.class;
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:OK
	 */
	protected boolean isInputCorrect() {

		// 計上日付（From）のチェック
		if (mainView.ctrlSlipDateRange.dateFrom.getValue() == null) {
			// Checks run in a fixed order and stop at the first failure, each showing a message,
			// focusing the offending field and returning false; so isSmallerFrom is only reached
			// once both dates are non-null.
			showMessage(mainView, "I00037", "C10859");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 計上日付（To）のチェック
		if (mainView.ctrlSlipDateRange.dateTo.getValue() == null) {
			showMessage(mainView, "I00037", "C10860");
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}

		// Fromがより小さいこと
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			showMessage(mainView, "I00090", "C10859", "C10860");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 伝票段階のテキストボックスにコードが入っているかをチェック
		if (!mainView.ctrlSettlementStageSelector.isCorrect()) {
			showMessage(mainView, "I00037", "C00718");
			mainView.ctrlSettlementStageSelector.nmSettlementLevel.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 選択条件を取得
	 * 
	 * @return 選択条件
	 */
	protected TaxLedgerGetterCondition getCondition() {
		// A new condition is built on each call from the controls' current values, so edits made
		// after the screen opened are included.
		TaxLedgerGetterCondition condition = new TaxLedgerGetterCondition();
		// 会社情報
		condition.setCompany(getCompany());
		// 計上日付
		condition.setDateFrom(DateUtil.getFirstDate(mainView.ctrlSlipDateRange.dateFrom.getValue()));
		// The From value passes through DateUtil.getFirstDate and the To value through
		// DateUtil.getLastDate before being stored, rather than being used raw.
		condition.setDateTo(DateUtil.getLastDate(mainView.ctrlSlipDateRange.dateTo.getValue()));
		// 組織
		condition.setDepartmentOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());
		// 消費税
		// 消費税範囲From
		condition.setTaxFrom(mainView.ctrlTaxReferenceRangeUnit.getEntityFrom());
		// 消費税範囲To
		condition.setTaxTo(mainView.ctrlTaxReferenceRangeUnit.getEntityTo());
		// 任意項目
		condition.setOptionalTax(mainView.ctrlTaxReferenceRangeUnit.getOptionalSelector().getCodeList());
		// 明細項目階層
		condition.setItemLevel(mainView.ctrlItemLevelChooser.getItemLevel());
		// 伝票状態
		condition.setEntry(mainView.ctrlSlipStateSelector.isEntry());
		condition.setApprove(mainView.ctrlSlipStateSelector.isApprove());

		// 伝票段階
		condition.setSettlementStage(mainView.ctrlSettlementStageSelector.getSettlementStage());

		// 帳簿選択
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
		// 金額通貨区分
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());
		return condition;
	}
}
