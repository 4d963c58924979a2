/*
 * Drives a payment screen that turns one selected row of a TPaymentControlTable into transfer data
 * files on the client. start builds the panel and wires the search, execute and folder listeners.
 * It then chooses the output folder: either a fixed path from the payment policy, shown read-only,
 * or a chooser whose last value is kept in the temporary directory. doExecute checks the folder
 * and the selection, asks the server to validate, and confirms any re-creation. If the server
 * returns error rows it prints them; otherwise it downloads each generated file into dirPath and
 * refreshes the table. dirPath is shared state: doExecute sets it, and inputCheck and makeFile
 * then rely on it.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import jp.co.zaltefen.trans.common.bizui.FolderSelectListener;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.entity.AP_CTL;
import jp.co.zaltefen.trans2.ap.entity.T_CAP0150;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.model.payment.PaymentPolicy;
import jp.co.zaltefen.trans2.model.payment.PaymentPolicyManager;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * AP0151 振込データ作成
 */
public class AP0151ExternalPayFBDataMakePanelCtrl extends TController implements TExclusive {

	/** フォーム */
	protected AP0151ExternalPayFBDataMakePanel mainView;

	/** サーバー側クラス名 */
	protected static final String TARGET_SERVLET = "AP0152ExternalPayFBDataMakeServlet";

	/** フォルダパス */
	protected String dirPath;

	/**
	 * 初期設定
	 */
	public void start() {

		// getFolderPath must come after createMainView because it changes the panel's folder
		// widgets; an exception from any step goes to errorHandler.
		try {
			// 画面作成
			createMainView();

			// フォルダ取得
			getFolderPath();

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
		mainView = new AP0151ExternalPayFBDataMakePanel(this);

		// イベント
		addMainViewEvent();
	}

	/**
	 * ボタン制御
	 */
	protected void initMainView() {
		// ボタン制御
		btn();
	}

	/**
	 * 初期化処理
	 */
	protected void init() {
		// Runs after a search: unlike btn, an empty table here also shows message I00051 before
		// execution is disabled.
		if (mainView.ssJournal.getRowCount() < 1) {
			super.showMessage(mainView, "I00051");
			lockBtn(false);
		} else {
			lockBtn(true);
		}
	}

	/**
	 * ボタン処理制御
	 */
	protected void btn() {
		// Runs silently at start, so an empty table leaves execution disabled without a message.
		if (mainView.ssJournal.getRowCount() < 1) {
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
		mainView.btnSearch.addActionListener(new ActionListener() {

			// Focus and the wait cursor are set before doSearch and restored after it, all on the
			// event thread.
			public void actionPerformed(ActionEvent e) {
				mainView.btnSearch.requestFocus();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doSearch();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// 実行
		mainView.btnExecution.addActionListener(new ActionListener() {

			// doExecute catches its own exceptions, so the default cursor comes back even when a
			// run fails with an exception.
			public void actionPerformed(ActionEvent e) {
				mainView.btnExecution.requestFocus();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				doExecute();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// フォルダ実装
		mainView.folderSettingButton.setFolderSelectListener(new FolderSelectListener() {

			// Each selection is stored at once, whatever status is passed, so the next start can
			// restore it through setPath.
			public void folderSelected(int status) {
				saveFolder(mainView.folderSettingButton.getSelectedFile(), ".chooser");
			}
		});

	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 仕訳一覧、ボタン検索処理
	 */
	protected void doSearch() {
		// 一覧を更新
		mainView.ssJournal.refresh();
		init();
	}

	/**
	 * ボタン実行処理
	 */
	protected void doExecute() {

		try {

			// Stops here when lockBtn has disabled execution, for example after the table became
			// empty.
			if (!mainView.btnExecution.isEnabled()) {
				return;
			}

			// The policy is fetched again here, so the folder source chosen below follows the
			// policy's current FB output path.
			PaymentPolicy paymentPolicy = (PaymentPolicy) request(getPaymentPolicyModelClass(), "getFolderPass");

			String checkDirPath = null;
			// With a policy path, the read-only label holds the folder; otherwise the chooser
			// field does. A trailing separator is appended, e.g. "C:\fb" becomes "C:\fb\".
			if (!Util.isNullOrEmpty(paymentPolicy.getFbOutputPath())) {
				checkDirPath = mainView.folderSettingLabel.getField().getText();
				// inputCheck tests dirPath, not the displayed text, for existence, and makeFile
				// writes into it.
				dirPath = mainView.folderSettingLabel.getField().getValue() + File.separator;
			} else {
				checkDirPath = mainView.folderSettingButton.getField().getText();
				dirPath = mainView.folderSettingButton.getField().getValue() + File.separator;
			}

			// 入力チェック
			if (!inputCheck(checkDirPath)) {
				return;
			}

			// 処理実行
			if (!showConfirmMessage(mainView, "Q00011")) {

				return;
			}

			// 選択レコードの「仕訳伝票番号」を取得
			List<AP_CTL> listApCtl = mainView.ssJournal.getApCtlList();

			// パラメータを設定
			addSendValues("flag", "execute");
			// inputCheck has already passed isSelected and isSelectedOne; the first entry of
			// getApCtlList supplies CNT_UTK_NO and the date, formatted by DateUtil.toYMDString.
			addSendValues("UsrID", getLoginUserID());
			addSendValues("UtkNo", listApCtl.get(0).getCNT_UTK_NO());
			addSendValues("FuriDate", DateUtil.toYMDString(listApCtl.get(0).getCNT_FURI_DATE()));

			// エラーチェック
			if (!request(TARGET_SERVLET)) {
				// When the validation request fails, the error is reported and nothing is written.
				errorHandler(mainView);
				return;
			}

			// 振込データ作成(再作成)確認
			if (!remakeConfirm()) {
				return;
			}

			// エラーがある場合PDFを表示する
			List<T_CAP0150> errList = (List<T_CAP0150>) getResultObject();

			// The execute request's result is read as a list of T_CAP0150 rows after the remake
			// questions; any row sends the list to printErrList, and no file is made.
			if (errList.size() > 0) {
				printErrList(errList);
				return;
			}

			// FBデータ作成
			makeFile();

			// Only in chooser mode is the folder saved again, and only after the files are
			// written.
			if (Util.isNullOrEmpty(paymentPolicy.getFbOutputPath())) {
				// ファル「選択」ダイアログのパスを保存しておく
				saveFolder(mainView.folderSettingButton.getSelectedFile(), ".chooser");
			}

			// 一覧を更新
			mainView.ssJournal.refresh();

			// The refreshed table may now be empty; execution is then disabled without the I00051
			// message.
			if (mainView.ssJournal.getRowCount() == 0) {
				lockBtn(false);
			}

		} catch (Exception e) {
			errorHandler(mainView, e);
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
		// The flag switches the same servlet to report output; the error rows are sent as an
		// object rather than as string values.
		addSendValues("PrgID", getProgramCode());
		addSendValues("UsrID", getLoginUserID());
		addSendObject("errList", errList);

		// 帳票のダウンロード
		download(mainView, TARGET_SERVLET);
	}

	/**
	 * 振込データテキストファイル作成
	 * 
	 * @throws IOException
	 */
	protected void makeFile() throws IOException {

		// 選択レコードの「仕訳伝票番号」を取得
		List<AP_CTL> listApCtl = mainView.ssJournal.getApCtlList();

		// FBデータファイル作成
		addSendValues("flag", "FileList");
		// Sends the same first-entry values as the execute request, so the server lists the files
		// for that row.
		addSendValues("UtkNo", listApCtl.get(0).getCNT_UTK_NO());
		addSendValues("FuriDate", DateUtil.toYMDString(listApCtl.get(0).getCNT_FURI_DATE()));
		addSendValues("UsrID", getLoginUserID());

		if (!request(TARGET_SERVLET)) {
			errorHandler(mainView);
			return;
		}

		@SuppressWarnings("unchecked")
		List<String[]> list = (List<String[]>) getResultObject();

		// Each element is a pair: index 0 holds the file name and index 1 its content, and each
		// pair is sent back with flag Download and written into dirPath.
		if (list != null && list.size() > 0) {

			for (String[] strFbData : list) {
				// サーバーからファイル取得
				addSendValues("flag", "Download");
				addSendValues("fileName", strFbData[0]);
				addSendValues("fileContent", strFbData[1]);

				// ダウンロード
				if (!super.downloadFileCreateOnly(mainView, TARGET_SERVLET, new HashMap<>(), dirPath)) {
					// A failed download ends the loop, so later files in the list are not written
					// and no completion message appears.
					errorHandler(mainView);
					return;
				}
			}

			// I00023 is shown both after files are written and when the list is null or empty.
			showMessage(mainView, "I00023");
		} else {
			showMessage(mainView, "I00023");
		}

	}

	/**
	 * 振込データ（再）作成確認
	 * 
	 * @return true:他部門の振込データを行う。
	 */
	protected boolean remakeConfirm() {

		List<AP_CTL> listApCtl = mainView.ssJournal.getApCtlList();

		for (AP_CTL bean : listApCtl) {
			// Rows with no CNT_STR_FB_DATE raise no question; each dated row gets Q00023 with its
			// CNT_UTK_NO. With row A undated and row B dated, only B is asked about, and a No for
			// B returns false.
			if (Util.isNullOrEmpty(bean.getCNT_STR_FB_DATE())) {
				continue;
			}

			if (!showConfirmMessage(mainView, "Q00023", bean.getCNT_UTK_NO())) {
				return false;
			}
		}
		// An empty list, or one with no dated rows, confirms without asking anything.
		return true;
	}

	/**
	 * 「実行」非活性化、仕訳明細表・仕訳一覧
	 * 
	 * @param isLocked
	 */
	protected void lockBtn(boolean isLocked) {
		// true enables both the execute button and the table; false disables both.
		mainView.btnExecution.setEnabled(isLocked);
		mainView.ssJournal.setEnabled(isLocked);
	}

	/**
	 * 入力チェック
	 * 
	 * @param checkDirPath 出力フォルダ
	 * @return true:OK
	 */
	protected boolean inputCheck(String checkDirPath) {

		// The checks run in this order: folder text present (else I00116 with C02912), dirPath
		// existing (else I00325), then the table selection checks, which receive the panel. The
		// first failure returns false.
		if (Util.isNullOrEmpty(checkDirPath)) {
			showMessage(mainView, "I00116", "C02912");
			return false;
		}

		if (!ResourceUtil.isFilePathExists(dirPath)) {
			showMessage(mainView, "I00325");
			return false;
		}

		if (!mainView.ssJournal.isSelected(mainView)) {
			return false;
		}

		if (!mainView.ssJournal.isSelectedOne(mainView)) {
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

	/**
	 * 支払方針より、出力パスを取得
	 * 
	 * @return
	 * @throws Exception
	 */
	protected PaymentPolicy getFolderPath() throws Exception {

		// When the policy has an FB output path, that path fixes the folder: the chooser is hidden
		// and the label shows the path read-only. With no path, setPath restores the chooser
		// instead.
		PaymentPolicy paymentPolicy = (PaymentPolicy) request(getPaymentPolicyModelClass(), "getFolderPass");

		if (Util.isNullOrEmpty(paymentPolicy.getFbOutputPath())) {
			setPath();
		} else {
			mainView.folderSettingButton.setVisible(false);
			mainView.folderSettingLabel.getField().setEditable(false);
			mainView.folderSettingLabel.getField().setValue(paymentPolicy.getFbOutputPath());
		}

		return paymentPolicy;
	}

	/**
	 * ModelClass
	 * 
	 * @return
	 */
	protected Class getPaymentPolicyModelClass() {
		// Overriding this points the getFolderPass request at another model class.
		return PaymentPolicyManager.class;
	}

	/**
	 * Pathの設定
	 */
	protected void setPath() {
		// 出力ファイルパスのラベル非表示とする
		mainView.folderSettingLabel.setVisible(false);

		// 「選択」ボタンのパスを保持する
		File dir = getPreviousFolder(".chooser");

		// A saved folder fills the chooser and dirPath; with none, both are cleared, and
		// inputCheck then fails on the empty text until a folder is picked.
		if (dir != null) {
			mainView.folderSettingButton.getField().setValue(dir);
			dirPath = dir.getAbsolutePath();

		} else {
			mainView.folderSettingButton.getField().setValue(null);
			dirPath = null;
		}

	}

	/**
	 * Folder情報を保存するKey
	 * 
	 * @return String
	 */
	protected String getFolderKeyName() {
		// Keying on the program code keeps each program's saved folder separate.
		return getProgramCode();
	}

	/**
	 * 前回フォルダを取得
	 * 
	 * @param type
	 * @return 前回フォルダ
	 */
	protected File getPreviousFolder(String type) {
		String path = SystemUtil.getTemporaryDir();
		// Reads the object that saveFolder wrote in the temporary directory under the key name
		// plus type, for example the suffix .chooser, and casts it to File.
		File dir = (File) FileUtil.getObject(path + File.separator + getFolderKeyName() + type);
		return dir;
	}

	/**
	 * フォルダを保存する
	 * 
	 * @param dir
	 * @param type
	 */
	protected void saveFolder(File dir, String type) {
		String path = SystemUtil.getTemporaryDir();
		// Writes to the same path that getPreviousFolder reads, so both must use the same key and
		// type.
		FileUtil.saveObject(dir, path + File.separator + getFolderKeyName() + type);
	}

}
