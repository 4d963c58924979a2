/*
 * Drives the overseas-remittance request screen. It creates the view, wires its buttons, and keeps
 * preview and Excel enabled only while the list has rows. Search refreshes the list and re-runs
 * that enable check. Preview and Excel each require a selection and a confirmation, then send the
 * selected slip numbers and payment dates to the model by method name and open the returned bytes
 * as a PDF or XLS file. Every one of these actions reads the panel field, which start sets up
 * first.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqCondition;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadRemittanceReqManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;

/**
 * AP0430のControllerクラス
 */
public class AP0430AbroadRemittanceReqPanelCtrl extends TController {

	/** Viewクラス */
	protected AP0430AbroadRemittanceReqPanel panel;

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	public void start() {
		// The view must be created before doInit, because doInit reads the panel's list and
		// buttons. Any exception ends in errorHandler.
		try {

			// メイン画面作成
			createMainView();
			// 画面初期化処理
			doInit();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * メイン画面作成
	 * 
	 */
	protected void createMainView() {

		// メイン画面作成
		panel = new AP0430AbroadRemittanceReqPanel(this);
		// メイン画面イベント追加
		addMainViewEvent();
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 画面初期化処理
	 */
	protected void doInit() {

		// If the list is empty, the user is told there is no data and the output buttons are
		// disabled. Otherwise both buttons are re-enabled. This runs after every search as well as
		// at startup.
		if (panel.ssJournal.getRowCount() < 1) {
			showMessage(panel, "I00051");
			// 処理対象のデータがありません。 OR 検索条件を変更してください。
			panel.btnPreview.setEnabled(false);
			panel.btnExcel.setEnabled(false);

		} else {
			panel.btnPreview.setEnabled(true);
			panel.btnExcel.setEnabled(true);
		}
	}

	/**
	 * メイン画面イベント追加
	 */
	protected void addMainViewEvent() {

		// 検索ボタン
		panel.btnSearch.addActionListener(new ActionListener() {

			/**
			 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
			 */
			public void actionPerformed(ActionEvent e) {

				// The wait cursor is shown only for the duration of the call in between.
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doSearch();

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});

		// プレビューボタン
		panel.btnPreview.addActionListener(new ActionListener() {

			/**
			 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
			 */
			public void actionPerformed(ActionEvent e) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doPreview();

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});

		// EXECLボタン
		panel.btnExcel.addActionListener(new ActionListener() {

			/**
			 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
			 */
			public void actionPerformed(ActionEvent e) {

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doExcel();

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});
	}

	/**
	 * 検索 処理
	 */
	protected void doSearch() {
		// 再検索
		panel.ssJournal.refresh();
		// 画面初期化処理
		doInit();
	}

	/**
	 * プレビュー ボタンが押下された時
	 */
	void doPreview() {

		try {
			// A false result from the list's selection check stops the action. Any message about
			// the selection comes from that check.
			if (!isSelected()) {
				return;
			}

			// 確認メッセージを表示
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}
			// 検索条件を編集
			AbroadRemittanceReqCondition condition = getSearchCondition();
			// データ取得
			byte[] data = (byte[]) request(getModelClass(), "getReport", new Object[] { condition });
			// A null or empty result is treated as no data.
			if (data == null || data.length == 0) {
				showMessage(panel, "I00051");
				// 処理対象のデータがありません。 OR 検索条件を変更してください。
				return;
			}
			// 印刷
			TPrinter printer = new TPrinter();
			// The file name is the localized word for the user's language plus .pdf.
			printer.preview(data, MessageUtil.getWord(getUser().getLanguage(), "C02574") + ".pdf");

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * EXECL ボタン押下の時
	 */
	void doExcel() {

		try {
			if (!isSelected()) {
				return;
			}

			// 確認メッセージを表示
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}
			// 検索条件を編集
			AbroadRemittanceReqCondition condition = getSearchCondition();
			// データ取得
			byte[] data = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });
			if (data == null || data.length == 0) {
				showMessage(panel, "I00051");
				return;
			}
			// 印刷
			TPrinter printer = new TPrinter();
			// Opens the result through the same preview call, with the same base name but an .xls
			// extension.
			printer.preview(data, MessageUtil.getWord(getUser().getLanguage(), "C02574") + ".xls");

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 選択チェック<br>
	 * true:正常,false:異常
	 * 
	 * @return true:正常,false:異常
	 */
	boolean isSelected() {
		// The panel is passed so that the list can show its message on it.
		return panel.ssJournal.isSelected(panel);
	}

	/**
	 * 検索条件を編集
	 * 
	 * @return 検索条件
	 */
	protected AbroadRemittanceReqCondition getSearchCondition() {
		// 検索条件
		AbroadRemittanceReqCondition condition = new AbroadRemittanceReqCondition();
		// 「一覧」伝票番号
		condition.setUkeCodeList(panel.ssJournal.getUtkCodeList());
		// 「一覧」支払日
		condition.setPayDateList(panel.ssJournal.getDenDateList());

		return condition;
	}

	/**
	 * @return modelクラス
	 */
	protected Class getModelClass() {
		return AbroadRemittanceReqManager.class;
	}
}
