/*
 * Controls the deleted-slip list screen. Calling start builds the panel, wires both buttons, fills
 * both dates with today and shows the panel. Preview and Excel follow the same path: validate the
 * date range, ask for confirmation, build a condition from the company and screen values, request
 * a byte array from SlipManager and open it in the previewer. They differ only in the server
 * method called and the file extension used. An empty or null result shows a no-data message
 * instead of opening anything.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.slip.DeleteSlipListCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 消去伝票リストコントローラー
 */
public class GL6050DeleteSlipListPanelCtrl extends TController {

	/** メイン画面 */
	protected GL6050DeleteSlipListPanel mainView = null;

	/**
	 * 開始
	 */
	public void start() {
		try {
			// Creating the view also registers the button listeners, so it must run before the
			// view is initialised and shown.
			createMainView();

			initMainView();

			mainView.setVisible(true);
		} catch (Exception e) {
			// Any failure during start-up goes to the error handler, and the panel is not shown.
			errorHandler(e);
		}
	}

	/**
	 * メインホームパネルを取得します。 TPanelCtrlが複数使用される場合に有効になります。
	 * 
	 * @return TPanelBusiness
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * パネル作成
	 */
	protected void createMainView() {

		mainView = new GL6050DeleteSlipListPanel();

		addMainViewEvent();
	}

	/**
	 * 画面イベントを定義します。
	 */
	protected void addMainViewEvent() {
		// プレビュー
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Both click handlers catch their own exceptions, so the default cursor comes back
				// after validation failures, cancellation, empty results and handled errors alike.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPreview_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excel
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 各項目の初期化を行います。
	 */
	protected void initMainView() {
		// Both ends default to today, so the range is valid until the user changes it.
		mainView.ctrlSlipDateRange.setValue(Util.getCurrentDate(), Util.getCurrentDate());
	}

	/**
	 * メインパネルからRequest(SERVER)
	 */
	protected void btnPreview_Click() {

		try {
			if (!isInputCorrect()) {
				return;
			}

			// Declining the confirmation returns silently, with no message.
			if (!showConfirmMessage(mainView.getParentFrame(), "Q00011")) {
				// Q00011 処理を実行します。よろしいですか？
				return;
			}

			DeleteSlipListCondition condition = getCondition();

			byte[] data = (byte[]) request(getModelClass(), "getDeletedSlipListReport", condition);

			// データなし
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");

				return;
			}

			// 印刷
			TPrinter printer = new TPrinter();
			// The output file name is the localized report title with a .pdf extension.
			printer.preview(data, getWord("C01610") + ".pdf");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excel出力ボタン
	 */
	protected void btnExcel_Click() {

		try {
			if (!isInputCorrect()) {
				return;
			}

			if (!showConfirmMessage(mainView.getParentFrame(), "Q00011")) {
				// Q00011 処理を実行します。よろしいですか？
				return;
			}

			DeleteSlipListCondition condition = getCondition();

			// Same flow as the preview, but the server is asked for spreadsheet bytes and the name
			// ends in .xls.
			byte[] data = (byte[]) request(getModelClass(), "getDeletedSlipListExcel", condition);

			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");

				return;
			}

			// 印刷
			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C01610") + ".xls");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @return モデルのクラスを返します
	 */
	protected Class getModelClass() {
		return SlipManager.class;
	}

	/**
	 * 検索条件を取得
	 * 
	 * @return 検索条件
	 */
	protected DeleteSlipListCondition getCondition() {
		DeleteSlipListCondition condition = new DeleteSlipListCondition();

		condition.setCompany(getCompany());
		condition.setSlipDateFrom(mainView.ctrlSlipDateRange.getValueFrom());
		condition.setSlipDateTo(mainView.ctrlSlipDateRange.getValueTo());
		// User information is included only when the first radio option is selected.
		condition.setShowUserInfo(mainView.ctrlType.isSelected(0));

		return condition;
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:OK
	 * @throws Exception
	 */
	protected boolean isInputCorrect() throws Exception {
		// The checks run in order: start date present, end date present, then start no later than
		// end; the first failure shows its message, moves focus and returns false.
		if (mainView.ctrlSlipDateRange.dateFrom.getValue() == null) {
			// 伝票日付からが入力されていません。
			showMessage(mainView, "I00037", "C11041"); // 伝票日付(自)に日付を入力して下さい。
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		if (mainView.ctrlSlipDateRange.dateTo.getValue() == null) {
			// 伝票日付までが入力されていません。
			showMessage(mainView, "I00037", "C11042"); // 伝票日付(至)に日付を入力して下さい。
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}

		// Only runs once both dates are known to be present.
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			// 日付の大小入力エラーです。
			showMessage(mainView, "I00090", "C11041", "C11042");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		return true;
	}
}
