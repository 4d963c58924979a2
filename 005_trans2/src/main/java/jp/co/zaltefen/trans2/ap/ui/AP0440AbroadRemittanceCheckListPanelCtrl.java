/*
 * Drives the overseas-remittance check-list screen. start only builds the view and attaches the
 * button listeners, and the screen does no initial data check. Preview and Excel share one flow:
 * validate the date range, confirm, build a condition from the company code and the two dates,
 * request bytes from the model by method name, and open them as a PDF or XLS. Errors inside either
 * flow go to errorHandler.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceCheckListCondition;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceCheckListManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;

/**
 * AP0440AbroadRemittanceCheckListPanelのコントローラ
 */
public class AP0440AbroadRemittanceCheckListPanelCtrl extends TController {

	// メインビュー
	protected AP0440AbroadRemittanceCheckListPanel mainView;

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	public void start() {
		// Only the view is created here. The buttons start in whatever enabled state the view
		// gives them.
		try {
			// メイン画面作成
			createMainView();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * メイン画面作成
	 */
	protected void createMainView() {
		// ビュー
		mainView = new AP0440AbroadRemittanceCheckListPanel();
		// メイン画面イベント追加
		addMainViewEvent();
	}

	/**
	 * メイン画面イベント追加
	 */
	protected void addMainViewEvent() {

		// プレビューボタン
		mainView.btnPreview.addActionListener(new ActionListener() {

			/**
			 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
			 */
			public void actionPerformed(ActionEvent e) {

				// 処理中
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// 印刷のメソッド呼び出し
				doPreview();
				// 通常
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});

		// EXCELボタン
		mainView.btnExcel.addActionListener(new ActionListener() {

			/**
			 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
			 */
			public void actionPerformed(ActionEvent e) {

				// 処理中
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doExcel();
				// 通常
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * チェック処理
	 * 
	 * @return true:正常
	 */
	boolean checkFun() {

		// 支払日（期間）開始
		if (mainView.ctrlPaymentDateRange.dateFrom.isEmpty()) {
			// 未入力です
			showMessage(mainView.getParentFrame(), "W00034", "C10402");
			mainView.ctrlPaymentDateRange.dateFrom.requestFocus();
			return false;
		}
		// 支払日（期間）終了
		if (mainView.ctrlPaymentDateRange.dateTo.isEmpty()) {
			// 未入力です
			showMessage(mainView.getParentFrame(), "W00034", "C10403");
			mainView.ctrlPaymentDateRange.dateTo.requestFocus();
			return false;
		}
		// 支払日（期間）
		if (!mainView.ctrlPaymentDateRange.isSmallerFrom()) {
			// 開始日は ？？？ より大きくできません。
			showMessage(mainView.getParentFrame(), "W00035", "C01098");
			mainView.ctrlPaymentDateRange.dateFrom.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * プレビュー 処理
	 */
	void doPreview() {

		try {

			// チェック
			if (!checkFun()) {
				return;
			}
			// 確認メッセージを表示
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}
			// 検索条件を編集
			AbroadRemittanceCheckListCondition condition = getSearchCondition();
			// データ取得
			byte[] data = (byte[]) request(getModelClass(), "getReport", new Object[] { condition });
			// A null or empty result is treated as no data.
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00051");
				// 処理対象のデータがありません。 OR 検索条件を変更してください。
				return;
			}
			// 印刷
			TPrinter printer = new TPrinter();
			// 外貨送金チェックリスト
			printer.preview(data, MessageUtil.getWord(getUser().getLanguage(), "C02626") + ".pdf");

		} catch (Exception e) {
			// Here errorHandler gets only the exception, without the view.
			errorHandler(e);
		}
	}

	/**
	 * EXCEL 処理
	 */
	void doExcel() {
		try {
			// チェック
			if (!checkFun()) {
				return;
			}

			// 確認メッセージを表示
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}
			// 検索条件を編集
			AbroadRemittanceCheckListCondition condition = getSearchCondition();
			// データ取得
			byte[] data = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00051");
				return;
			}
			// 印刷
			TPrinter printer = new TPrinter();
			// 外貨送金チェックリスト
			printer.preview(data, MessageUtil.getWord(getUser().getLanguage(), "C02626") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 検索条件を編集
	 * 
	 * @return 検索条件
	 */
	protected AbroadRemittanceCheckListCondition getSearchCondition() {
		// 検索条件
		AbroadRemittanceCheckListCondition condition = new AbroadRemittanceCheckListCondition();
		// 検索条件>会社コード
		condition.setCompanyCode(getCompanyCode());
		// 検索条件>支払日(FROM)
		condition.setSihaDateFrom(mainView.ctrlPaymentDateRange.getValueFrom());
		// 検索条件>支払日(TO)
		condition.setSihaDateTo(mainView.ctrlPaymentDateRange.getValueTo());

		return condition;
	}

	/**
	 * @return modelクラス
	 */
	protected Class getModelClass() {
		// The model named here receives both the getReport and getExcel requests.
		return AbroadRemittanceCheckListManager.class;
	}

}
