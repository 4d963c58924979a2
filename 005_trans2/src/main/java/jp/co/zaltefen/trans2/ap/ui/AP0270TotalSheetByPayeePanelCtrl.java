/*
 * Runs the payee total sheet screen around a payment control table. At start it configures the
 * table's query parameters and enables preview and Excel only when the table already has rows.
 * Search refreshes the table, repeats that button check and shows a message when the table is
 * empty. Preview and Excel need a row selection and a confirmation, then send the company and the
 * table's slip-number list to TotalSheetByPayeeManager and open the returned bytes under a .pdf or
 * .xls name.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans2.ap.model.bypayee.TotalSheetByPayeeManager;
import jp.co.zaltefen.trans2.ap.model.bypayee.TotalSheetByPayeeSearchCondition;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;

/**
 * 支払先別集計表コントローラ
 */
public class AP0270TotalSheetByPayeePanelCtrl extends TController {

	/** メイン画面 */
	protected AP0270TotalSheetByPayeePanel mainView;

	/**
	 * 画面起動
	 */
	public void start() {

		// initView runs last because it reads the row count of the table configured just before
		// it.
		try {
			// 画面生成
			createMainView();
			// 画面初期化
			initMainView();
			// ボタン制御
			initView();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * パネルを返す
	 */
	public TPanelBusiness getPanel() {

		return mainView;
	}

	/**
	 * パネルの生成
	 */
	protected void createMainView() {

		mainView = new AP0270TotalSheetByPayeePanel();

		addMainViewEvent();
	}

	/**
	 * ボタンイベントを登録する
	 */
	protected void addMainViewEvent() {

		// 抽出ボタン
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// 砂時計
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// btnSearch_Click catches its own exceptions, so the cursor reset below runs after
				// normal completion and after a handled failure.
				btnSearch_Click();

				// Defaultに
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});

		// プレビュボタン
		mainView.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// 砂時計
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnPreview_Click();

				// Defaultに
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excelボタン
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// 砂時計
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnExcel_Click();

				// Defaultに
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 抽出
	 */
	protected void btnSearch_Click() {

		try {

			// The refresh must come before init, because init sets the button state from the row
			// count after reloading.
			mainView.ssJournal.refresh();
			
			init();

		} catch (Exception e) {

			errorHandler(mainView, e);
		}
	}

	/**
	 * プレビュー表示
	 */
	protected void btnPreview_Click() {

		try {

			// チェック
			if (!isSelected()) {

				// A false result from the table's selection check ends the action before any
				// confirmation.
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {

				return;
			}

			// The condition is built only after confirmation, from the table's slip-number list at
			// that moment.
			TotalSheetByPayeeSearchCondition condition = getCondition();

			// 帳票出力
			byte[] reportData = (byte[]) request(getTotalSheetByPayeeManagerClass(), "getReport", condition);

			if (reportData == null || reportData.length == 0) {

				// Null or empty report bytes show I00022 and open nothing.
				showMessage(mainView, "I00022");

				return;
			}

			TPrinter printer = new TPrinter();
			// The file name is word C11614 plus .pdf.
			printer.preview(reportData, getWord("C11614") + ".pdf");

		} catch (Exception e) {

			errorHandler(e);

		}

	}

	/**
	 * Excel出力
	 */
	protected void btnExcel_Click() {

		try {

			// チェック
			if (!isSelected()) {

				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(mainView, "Q00011")) {

				return;
			}

			TotalSheetByPayeeSearchCondition condition = getCondition();

			// 帳票出力
			byte[] reportData = (byte[]) request(getTotalSheetByPayeeManagerClass(), "getExcel", condition);

			if (reportData == null || reportData.length == 0) {

				showMessage(mainView, "I00022");

				return;
			}

			TPrinter printer = new TPrinter();
			// Same as preview except for the getExcel request and the .xls name.
			printer.preview(reportData, getWord("C11614") + ".xls");

		} catch (Exception e) {

			errorHandler(e);

		}
	}

	/**
	 * 画面初期化
	 */
	protected void initMainView() {

		// 支払先別集計表プレビュー用検索パラメータ
		ApCtlParameter parameter = new ApCtlParameter();
		// テーブル区分
		parameter.setTableDateDiv(1);
		// AP0280PaymentDetailPanel.initComponents builds the same settings, but takes the company
		// code from TLoginInfo instead.
		parameter.setKaiCode(getCompanyCode());
		parameter.setLikeSihaID("G");
		// ソート条件
		// １．支払日
		parameter.addSort("CNT_CUR_SIHA_DATE");
		// ２．伝票番号
		parameter.addSort("CNT_UTK_NO");

		// パラメータセット
		mainView.ssJournal.setApCtlParameter(parameter);
	}

	/**
	 * 画面情報取得、ボタン制御
	 */
	protected void init() {
		
		// One or more rows counts as data; for example, 0 rows disables preview and Excel and
		// shows I00051.
		boolean isDataExists = mainView.ssJournal.getRowCount() >= 1;
		
		// データがない場合
		if (!isDataExists) {

			super.showMessage(mainView, "I00051");
		}

		// ボタン制御
		mainView.btnPreview.setEnabled(isDataExists); // プレビューボタン
		mainView.btnExcel.setEnabled(isDataExists); // Excelボタン
	}
	
	/**
	 * 初回起動時のボタン制御
	 */
	protected void initView(){
		
		// Same button rule as init but without the message, so an empty table at startup shows
		// nothing.
		boolean isDataExists = mainView.ssJournal.getRowCount() >= 1;
		
		// ボタン制御
		mainView.btnPreview.setEnabled(isDataExists); // プレビューボタン
		mainView.btnExcel.setEnabled(isDataExists); // Excelボタン
	}
	
	/**
	 * @return TotalSheetByPayeeManager
	 */
	protected Class getTotalSheetByPayeeManagerClass() {

		return TotalSheetByPayeeManager.class;
	}

	/**
	 * 選択チェック
	 * 
	 * @return true:選択済み、false:未選択
	 */
	boolean isSelected() {
		
		if (!mainView.ssJournal.isSelected(mainView)) {
			
			return false;
		}
		
		return true;
	}
	/**
	 * @return TotalSheetByPayeeSearchCondition
	 */
	protected TotalSheetByPayeeSearchCondition getCondition() {

		// 支払先別集計表検索条件
		TotalSheetByPayeeSearchCondition condition = new TotalSheetByPayeeSearchCondition();
		// Only the company and the slip-number list reach the manager; the table parameters set in
		// initMainView are not part of this condition.
		condition.setCompany(getCompany());
		condition.setUtkCodeList(mainView.ssJournal.getUtkCodeList()); // 伝票番号リスト

		return condition;
	}
	
}
