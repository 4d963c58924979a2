/*
 * Controls a payment screen that writes transfer data files for one selected TPaymentControlTable
 * row into a folder read from client configuration. start builds the panel, wires the search and
 * execute listeners, sets the button state and loads dirPath from the property
 * trans.AP0150.output.dir. doExecute checks the folder and the selection, sends an execute request
 * and confirms any re-creation. It prints any returned errors; otherwise it fetches the file list,
 * downloads each file into dirPath and refreshes the table. There is no folder chooser: dirPath is
 * set only once, at start.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.entity.AP_CTL;
import jp.co.zaltefen.trans2.ap.entity.T_CAP0150;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * AP0152 振込データ作成
 */
public class AP0152ExternalPayFBDataMakePanelCtrl extends TController implements TExclusive {

	/** フォーム */
	protected AP0152ExternalPayFBDataMakePanel panel;

	/** サーバー側クラス名 */
	protected static final String TARGET_SERVLET = "AP0152ExternalPayFBDataMakeServlet";

	/** フォルダパス */
	protected String dirPath;

	/**
	 * 初期設定
	 */
	public void start() {

		// Any exception while building the panel or reading the configuration goes to
		// errorHandler.
		try {
			// 画面作成
			createMainView();

			// ボタン制御
			initMainView();

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 画面作成
	 */
	protected void createMainView() {
		// 画面作成
		panel = new AP0152ExternalPayFBDataMakePanel(this);

		// イベント
		addMainViewEvent();
	}

	/**
	 * ボタン制御
	 */
	protected void initMainView() {
		// ボタン制御
		btn();

		// 出力フォルダを設定から取得
		dirPath = ClientConfig.getProperty("trans.AP0150.output.dir");
	}

	/**
	 * 初期化処理
	 */
	protected void init() {
		// Runs after a search: an empty table shows I00051 and disables execution, while btn does
		// the same silently at start.
		if (panel.ssJournal.getRowCount() < 1) {
			super.showMessage(panel, "I00051");
			lockBtn(false);
		} else {
			lockBtn(true);
		}
	}

	/**
	 * ボタン処理制御
	 */
	protected void btn() {
		if (panel.ssJournal.getRowCount() < 1) {
			lockBtn(false);
		} else {
			lockBtn(true);
		}
	}

	/**
	 * イベント
	 */
	protected void addMainViewEvent() {

		// 一覧表示
		panel.btnSearch.addActionListener(new ActionListener() {

			// The wait cursor covers doSearch and is reset once it returns.
			public void actionPerformed(ActionEvent e) {
				panel.btnSearch.requestFocus();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doSearch();

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// 実行
		panel.btnExecution.addActionListener(new ActionListener() {

			// doExecute catches its own exceptions, so this cursor reset also runs after a failed
			// run.
			public void actionPerformed(ActionEvent e) {
				panel.btnExecution.requestFocus();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doExecute();

				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 仕訳一覧、ボタン検索処理
	 */
	protected void doSearch() {
		// 一覧を更新
		panel.ssJournal.refresh();
		init();
	}

	/**
	 * ボタン実行処理
	 */
	protected void doExecute() {

		try {

			// Returns when lockBtn has disabled execution.
			if (!panel.btnExecution.isEnabled()) {
				return;
			}

			// 入力チェック
			if (!inputCheck()) {
				return;
			}

			// 処理実行
			if (!showConfirmMessage(panel, "Q00011")) {

				return;
			}

			// 選択レコードの「仕訳伝票番号」を取得
			List<AP_CTL> listApCtl = panel.ssJournal.getApCtlList();

			// パラメータを設定
			addSendValues("flag", "execute");
			addSendValues("UsrID", getLoginUserID());
			// inputCheck has passed isSelected and isSelectedOne; the first entry's CNT_UTK_NO and
			// date, formatted via DateUtil.toYMDString, identify the row for the server.
			addSendValues("UtkNo", listApCtl.get(0).getCNT_UTK_NO());
			addSendValues("FuriDate", DateUtil.toYMDString(listApCtl.get(0).getCNT_FURI_DATE()));

			// エラーチェック
			if (!request(TARGET_SERVLET)) {
				// A failed request is reported and stops the run before any confirmation.
				errorHandler(panel);
				return;
			}

			// 振込データ作成(再作成)確認
			if (!remakeConfirm()) {
				return;
			}

			// エラーがある場合PDFを表示する
			List<T_CAP0150> errList = (List<T_CAP0150>) getResultObject();

			// The execute request's result is read as T_CAP0150 error rows after the remake
			// questions; any row sends the list to printErrList, and no file is written.
			if (errList.size() > 0) {
				printErrList(errList);
				return;
			}

			// FBデータ作成
			makeFile();

			// 一覧を更新
			panel.ssJournal.refresh();

			// Execution is disabled without a message when the refreshed table is empty.
			if (panel.ssJournal.getRowCount() == 0) {
				lockBtn(false);
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}

	}

	/**
	 * FBデータエラーを印刷
	 * 
	 * @param errList
	 */
	protected void printErrList(List<T_CAP0150> errList) {

		// パラメータ設定
		addSendValues("flag", "Print");
		// Uses the same servlet with flag Print; the error rows travel as an object and the report
		// is downloaded.
		addSendValues("PrgID", getProgramCode());
		addSendValues("UsrID", getLoginUserID());
		addSendObject("errList", errList);

		// 帳票のダウンロード
		download(panel, TARGET_SERVLET);
	}

	/**
	 * 振込データテキストファイル作成
	 * 
	 * @throws IOException
	 */
	protected void makeFile() throws IOException {

		// 選択レコードの「仕訳伝票番号」を取得
		List<AP_CTL> listApCtl = panel.ssJournal.getApCtlList();

		// FBデータファイル作成
		addSendValues("flag", "FileList");
		addSendValues("UtkNo", listApCtl.get(0).getCNT_UTK_NO());
		addSendValues("FuriDate", DateUtil.toYMDString(listApCtl.get(0).getCNT_FURI_DATE()));
		addSendValues("UsrID", getLoginUserID());

		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
			return;
		}

		@SuppressWarnings("unchecked")
		List<String[]> list = (List<String[]>) getResultObject();

		// Each String[] holds the file name at index 0 and the content at index 1, and each is
		// sent back with flag Download and saved into dirPath. A failed save ends the loop before
		// later files.
		if (list != null && list.size() > 0) {

			for (String[] strFbData : list) {
				// サーバーからファイル取得
				addSendValues("flag", "Download");
				addSendValues("fileName", strFbData[0]);
				addSendValues("fileContent", strFbData[1]);

				// ダウンロード
				if (!super.downloadFileCreateOnly(panel, TARGET_SERVLET, new HashMap<>(), dirPath)) {
					errorHandler(panel);
					return;
				}
			}

			showMessage(panel, "I00023");
		} else {
			// The completion message I00023 appears even when the server lists no files.
			showMessage(panel, "I00023");
		}

	}

	/**
	 * 振込データ（再）作成確認
	 * 
	 * @return true:他部門の振込データを行う。
	 */
	protected boolean remakeConfirm() {

		List<AP_CTL> listApCtl = panel.ssJournal.getApCtlList();

		for (AP_CTL bean : listApCtl) {
			// Only rows with a CNT_STR_FB_DATE prompt Q00023, naming their CNT_UTK_NO. One No
			// returns false, and an empty list returns true.
			if (Util.isNullOrEmpty(bean.getCNT_STR_FB_DATE())) {
				continue;
			}

			if (!showConfirmMessage(panel, "Q00023", bean.getCNT_UTK_NO())) {
				return false;
			}

		}
		return true;
	}

	/**
	 * 「実行」非活性化、仕訳明細表・仕訳一覧
	 * 
	 * @param isLocked
	 */
	void lockBtn(boolean isLocked) {
		// true enables the execute button and the table; false disables both.
		panel.btnExecution.setEnabled(isLocked);
		panel.ssJournal.setEnabled(isLocked);
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:OK
	 */
	boolean inputCheck() {

		// If ResourceUtil.isFilePathExists rejects the configured folder, the check fails with
		// I00057 before the selection checks run. The table checks receive the panel and return
		// false here without a message of their own.
		if (!ResourceUtil.isFilePathExists(dirPath)) {
			showMessage(panel, "I00057");
			return false;
		}

		if (!panel.ssJournal.isSelected(panel)) {
			return false;
		}

		if (!panel.ssJournal.isSelectedOne(panel)) {
			return false;
		}

		return true;
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// 排他
		return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
	}

}
