/*
 * Controls the deposit detail listing screen, which produces a report or an Excel file from search
 * inputs. start creates the panel, wires the two buttons, clears the date ranges, ticks all
 * data-type boxes and shows the panel. Both buttons follow the same path: validate the inputs, ask
 * for confirmation, build a DepositDetailDataSearchCondition, and request bytes from
 * DepositServiceManager. The bytes are then opened through TPrinter under a name made from
 * getPrintName. The two paths differ only in the service method and the file extension.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositDetailDataSearchCondition;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositServiceManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;

/**
 * 入金明細データ確認アプリ Control画面
 * 
 */
public class AR0090CashInDataListPanelCtrl extends TController {

	/** メイン画面 */
	protected AR0090CashInDataListPanel mainView;

	/**
	 * 実行開始
	 * 
	 */
	public void start() {

		try {

			// 初期化
			createMainView();

			// イベント
			addMainViewEvent();
			initMainView();

			// 表示
			mainView.setVisible(true);

		} catch (Exception e) {
			// エラー処理
			errorHandler(e);
		}
	}

	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面の作成
	 */
	protected void createMainView() {
		mainView = new AR0090CashInDataListPanel();
	}

	/**
	 * 各種値を設定する
	 */
	protected void initMainView() {
		// 取込年月日
		mainView.ctrlTakeInDateRange.clear();
		// 入金日
		mainView.ctrlSlipDateRange.clear();
		// データ種別は初期値ですべて選択
		mainView.chkNotErased.setSelected(true);
		// All three boxes start ticked, so the first run covers every data type. isInputCorrect
		// rejects a run with none ticked.
		mainView.chkErased.setSelected(true);
		mainView.chkExcepted.setSelected(true);
	}

	/**
	 * 各パーツにイベントを追加します
	 */
	protected void addMainViewEvent() {

		// プレビュー
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// btnPreview_Click catches every Exception itself, so the cursor is put back to
				// default even when the request fails.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excelボタン
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 印刷名を返す
	 * 
	 * @return 印刷名
	 */
	protected String getPrintName() {
		// The word for this ID is the base file name for both outputs, for example the word plus
		// ".pdf" for the preview.
		return getWord("C11288");
	}

	/**
	 * プレビューボタン
	 */
	protected void btnPreview_Click() {

		try {

			if (!isInputCorrect()) {
				return;
			}

			// If the user declines the confirmation, nothing is requested from the service.
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件作成
			DepositDetailDataSearchCondition condition = getCondition();

			// 帳票データ取得
			byte[] data = (byte[]) request(DepositServiceManager.class, "getDepositDetailReport", condition);

			// Null and zero-length data both mean the search found nothing, so no file is opened.
			if ((data == null) || (data.length == 0)) {
				// 検索データが0件でした。
				showMessage(mainView, "I00022");
				return;
			}

			// プレビュー
			TPrinter printer = new TPrinter();
			// The extension passed in the name tells what kind of file the bytes are, here a PDF
			// report.
			printer.preview(data, getPrintName() + ".pdf");

		} catch (Exception e) {
			// エラー処理
			errorHandler(e);
		}
	}

	/**
	 * Excelボタン
	 */
	protected void btnExcel_Click() {

		try {

			if (!isInputCorrect()) {
				return;
			}

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件作成
			DepositDetailDataSearchCondition condition = getCondition();

			// 帳票データ取得
			byte[] data = (byte[]) request(DepositServiceManager.class, "getDepositDetailExcel", condition);

			if ((data == null) || (data.length == 0)) {
				// 検索データが0件でした。
				showMessage(mainView, "I00022");
				return;
			}

			// プレビュー
			TPrinter printer = new TPrinter();
			// The same preview call is reused for the Excel bytes. Only the service method and the
			// ".xls" suffix differ from the PDF path.
			printer.preview(data, getPrintName() + ".xls");

		} catch (Exception e) {
			// エラー処理
			errorHandler(e);
		}
	}

	/**
	 * 画面入力チェック
	 * 
	 * @return true:成功
	 * @throws Exception
	 */
	protected boolean isInputCorrect() throws Exception {

		// 取込年月日大小チェック
		if (!mainView.ctrlTakeInDateRange.isSmallerFrom()) {
			showMessage(mainView, "I00090", new Object[] { "C10164", "C10165" });
			mainView.ctrlTakeInDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 入金日大小チェック
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			showMessage(mainView, "I00090", new Object[] { "C10147", "C10148" });
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// データ種別
		if (!mainView.chkNotErased.isSelected() && !mainView.chkErased.isSelected()
			&& !mainView.chkExcepted.isSelected()) {
			// 選択してください。
			showMessage(mainView, "I00096", new Object[] { "C01173" });
			// When no data type is ticked, focus goes to the first checkbox so the user can tick
			// one.
			mainView.chkNotErased.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 検索条件作成
	 * 
	 * @return 検索条件
	 */
	protected DepositDetailDataSearchCondition getCondition() {

		// Each checkbox maps directly to its own flag, so any combination of the three types can
		// be requested. At least one is guaranteed by isInputCorrect.
		DepositDetailDataSearchCondition condition = new DepositDetailDataSearchCondition();

		// 会社
		condition.setCompany(getCompany());
		// 受付番号
		condition.setAcceptNumber(mainView.ctrlCashInAcceptNoReference.getCode());
		// 取込年月日From
		condition.setTakeInDateFrom(mainView.ctrlTakeInDateRange.getValueFrom());
		// 取込年月日To
		condition.setTakeInDateTo(mainView.ctrlTakeInDateRange.getValueTo());
		// 入金日From
		condition.setCashDateFrom(mainView.ctrlSlipDateRange.getValueFrom());
		// 入金日To
		condition.setCashDateTo(mainView.ctrlSlipDateRange.getValueTo());
		// 銀行口座
		condition.setBankAccountCode(mainView.ctrlBankAccountReference.getCode());
		// 未消込フラグ
		condition.setNotErased(mainView.chkNotErased.isSelected());
		// 消込フラグ
		condition.setErased(mainView.chkErased.isSelected());
		// 除外フラグ
		condition.setExcepted(mainView.chkExcepted.isSelected());

		return condition;
	}
}
