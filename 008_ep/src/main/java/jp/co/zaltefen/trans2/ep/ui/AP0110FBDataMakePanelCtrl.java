/*
 * Controller for a screen that lists the current company's payments that have no automatic payment
 * slip yet, lets the user check exactly one, and builds FB data for it. The output folder comes
 * either from the payment policy, shown read-only with the chooser hidden, or from a folder the
 * user picks, which is stored in a file in the temporary directory and reloaded on the next start.
 * The field dirPath carries the resolved folder from btnExecution_Click into actionInputCheck and
 * makeFBFile, so those calls depend on that order. After a run, the server's result is either
 * previewed as a PDF or written as one .txt file per entry, and then the list is fetched again.
 */
package jp.co.zaltefen.trans2.ep.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.bizui.FolderSelectListener;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.ep.model.payment.EpPaymentFbDataMake;
import jp.co.zaltefen.trans2.ep.model.payment.EpPaymentManager;
import jp.co.zaltefen.trans2.ep.model.payment.Payment;
import jp.co.zaltefen.trans2.ep.model.payment.PaymentDataSearchCondition;
import jp.co.zaltefen.trans2.ep.model.ui.TEmployeeStatementWillTransferTable;
import jp.co.zaltefen.trans2.model.payment.PaymentPolicy;
import jp.co.zaltefen.trans2.model.payment.PaymentPolicyManager;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 社員送金FBデータ作成のコントローラクラス
 */
public class AP0110FBDataMakePanelCtrl extends TController implements TExclusive {

	/** 画面クラス */
	protected AP0110FBDataMakePanel mainView;

	/** ディレクトリパス */
	protected String dirPath;

	/**
	 * プログラム初期化
	 */
	public void start() {
		// mainView must exist before getFolderPass, which sets its folder widgets. The list is
		// fetched only after the panel is shown. Any exception goes to errorHandler, and the
		// remaining steps are skipped.
		try {
			
			// 画面作成
			createMainView();
			
			// フォルダパス取得
			getFolderPass();

			// 画面初期化
			initMainView();

			// 画面表示
			mainView.setVisible(true);
			
			// データ一覧を検索
			listSearch();

		} catch (Exception e) {
			errorHandler(e);
		}

	}
	
	/**
	 * TRANS2環境システム情報の設定のフォルダパスを取得
	 * 
	 * @return PaymentPolicy
	 * @throws Exception
	 */
	protected PaymentPolicy getFolderPass() throws Exception {
		// Asks PaymentPolicyManager through the generic request call, naming the server method
		// "getFolderPass".
		PaymentPolicy paymentPolicy = request(getPaymentPolicyModelClass(), "getFolderPass");
		
		// A blank policy path falls back to the remembered folder. Otherwise the policy path is
		// fixed: the chooser is hidden and the label is made read-only.
		if (Util.isNullOrEmpty(paymentPolicy.getEmployeeFbOutputPath())) {
			setPass();
			
		} else {
			mainView.folderSettingButton.setVisible(false);
			mainView.folderSettingLabel.getField().setEditable(false);
			mainView.folderSettingLabel.getField().setValue(paymentPolicy.getEmployeeFbOutputPath());
		}
		
		// start ignores this return value; btnExecution_Click fetches the policy again on its own.
		return paymentPolicy;
	}

	/**
	 * 前回選択したフォルダを設定
	 */
	protected void setPass() {
		// In this mode the folder comes only from the chooser button, so the read-only label is
		// hidden.
		mainView.folderSettingLabel.setVisible(false);

		File dir = getPreviousFolder(".chooser");

		// With no stored folder, both the chooser value and dirPath are cleared, so
		// actionInputCheck will later report that no folder was selected.
		if (dir != null) {
			mainView.folderSettingButton.getField().setValue(dir);
			dirPath = dir.getAbsolutePath();
		} else {
			mainView.folderSettingButton.getField().setValue(null);
			dirPath = null;
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面作成
	 */
	protected void createMainView() {
		// The panel receives this controller, and listeners are attached right away so the buttons
		// work as soon as the panel is shown.
		mainView = new AP0110FBDataMakePanel(this);
		addMainViewEvent();
	}

	/**
	 * イベント作成
	 */
	protected void addMainViewEvent() {

		// 検索押下時
		mainView.btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Both click handlers catch Exception themselves, so the cursor is reset to
				// default even when the search or run fails.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		
		// 実行押下時
		mainView.btnExecution.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExecution_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		
		mainView.folderSettingButton.setFolderSelectListener(new FolderSelectListener() {

			public void folderSelected(int status) {
				// Every selection is saved at once, whatever status is passed, so the next start
				// offers the same folder.
				saveFolder(mainView.folderSettingButton.getSelectedFile(), ".chooser");
			}
		});

	}

	/**
	 * 検索処理
	 */
	protected void btnSearch_Click() {

		try {
			// This runs the same steps as listSearch, but it also shows a message when nothing is
			// found. The table is cleared and execution disabled first, so an empty result leaves
			// no stale rows that could be executed.
			initMainView();

			PaymentDataSearchCondition condition = getSearchCondition();

			List<Payment> list = getPayment(condition);

			if (list != null && !list.isEmpty()) {
				// Execution is enabled only when at least one row is listed.
				mainView.btnExecution.setEnabled(true);

				for (Payment payment : list) {
					mainView.ctrlEmployee.addRow(getRowData(payment));
				}

			} else {
				// 該当データがありません。
				showMessage(mainView.getParentFrame(), "I00022");
				return;
			}

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 画面初期化
	 */
	protected void initMainView() {
		mainView.ctrlEmployee.removeRow();

		mainView.btnExecution.setEnabled(false);
	}

	/**
	 * 検索条件取得
	 * 
	 * @return 検索条件
	 */
	protected PaymentDataSearchCondition getSearchCondition() {

		PaymentDataSearchCondition condition = new PaymentDataSearchCondition();

		// 会社
		condition.setCompany(getCompany());

		// 支払自動伝票作成済みは除外
		condition.setMakedPaymentAutoSlip(false);

		return condition;
	}

	/**
	 * 一覧の行内容列表を返す
	 * 
	 * @param paymentData 仕訳
	 * @return 一覧列表
	 */
	protected List<Object> getRowData(Payment paymentData) {
		// Row layout: an unchecked check box, the accept number, the transfer date as a Y/M/D
		// string, and the Payment itself in the last column. btnExecution_Click reads that entity
		// back through SC.ENTITY, so the column order must match the table.
		List<Object> rowData = new ArrayList<Object>();
		rowData.add(false);
		rowData.add(paymentData.getAcceptNo());
		rowData.add(DateUtil.toYMDString(paymentData.getTransferDate()));

		rowData.add(paymentData);

		return rowData;
	}

	/**
	 * 社員送金ＦＢ作成データ制御情報
	 * 
	 * @param condition 検索条件
	 * @return 社員送金ＦＢ作成データ制御情報
	 * @throws Exception
	 */
	protected List<Payment> getPayment(PaymentDataSearchCondition condition) throws Exception {

		// The response is cast without a check, so the server method must return a list of
		// Payment.
		List<Payment> list = (List<Payment>) request(getModelClass(), "getApCtl", condition);

		return list;
	}

	/**
	 * 実行ボタン
	 */
	protected void btnExecution_Click() {
		
		try {
			// The policy is read again here, so the folder source follows the current policy, not
			// the one seen at start. checkDirPath is the displayed text, used only for the empty
			// check; dirPath is the value used for writing.
			PaymentPolicy paymentPolicy = request(getPaymentPolicyModelClass(), "getFolderPass");
			String checkDirPath = null;
			
			if (!Util.isNullOrEmpty(paymentPolicy.getEmployeeFbOutputPath())) {
				checkDirPath = mainView.folderSettingLabel.getField().getText();
				// The trailing separator lets makeFBFile append file names directly. A folder
				// value C:\fb becomes C:\fb\, and a file named A is written to C:\fb\A.txt.
				dirPath = mainView.folderSettingLabel.getField().getValue() + File.separator;

			} else {
				checkDirPath = mainView.folderSettingButton.getField().getText();
				dirPath = mainView.folderSettingButton.getField().getValue() + File.separator;
			}

			// Validation runs before either confirmation, so invalid input never reaches the
			// confirm dialog.
			if (!actionInputCheck(checkDirPath)) {
				return;
			}

			// 実行してもよろしいでしょうか？
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// actionInputCheck has ensured exactly one checked row, so the first checked index is
			// that row.
			Payment payment = (Payment) mainView.ctrlEmployee.getRowValueAt(mainView.ctrlEmployee
				.getFirstCheckedRowIndex(TEmployeeStatementWillTransferTable.SC.CHK_BOX),
				TEmployeeStatementWillTransferTable.SC.ENTITY);

			// 会社情報の設定
			payment.setCompanyCode(getCompanyCode());

			// FBファイル再作成確認
			if (!remakeConfirm(payment)) {
				return;
			}

			// FBデータ作成
			makeFBFile(payment);

			// The chooser's selection is stored even when the policy path was used.
			saveFolder(mainView.folderSettingButton.getSelectedFile(), ".chooser");

			// 画面初期化
			initMainView();

			// データ一覧を検索
			listSearch();

		} catch (Exception e) {

			// A failure here leaves the table as it was, because the reload is skipped.
			errorHandler(e);
		}
	}

	/**
	 * FBデータの再作成の場合は確認を行う
	 * 
	 * @param payment 伝票データ
	 * @return 処理実行可否
	 */
	protected boolean remakeConfirm(Payment payment) {

		// FBデータが既に作成済みであれば
		if (!Util.isNullOrEmpty(payment.getFbDate())) {
			// 確認メッセージ\ n再作成しますか？
			if (!showConfirmMessage(mainView, "Q00023", payment.getAcceptNo())) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * データ一覧を検索
	 */
	protected void listSearch() {

		// This is the silent variant, used at start and after a run: an empty result just leaves
		// the table empty with execution disabled.
		try {
			initMainView();

			PaymentDataSearchCondition condition = getSearchCondition();

			List<Payment> list = getPayment(condition);

			if (list != null && !list.isEmpty()) {
				mainView.btnExecution.setEnabled(true);

				for (Payment payment : list) {
					mainView.ctrlEmployee.addRow(getRowData(payment));
				}

			} else {
				return;
			}

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * FBファイル作成
	 * 
	 * @param payment 伝票データ
	 * @throws Exception
	 */
	protected void makeFBFile(Payment payment) throws Exception {
		EpPaymentFbDataMake makeData = request(getModelClass(), "makeEpPaymentFbFile", payment);

		// A null or empty result ends the run without a preview, files or a message.
		if (Util.isNullOrEmpty(makeData))
			return;

		// Non-empty report data takes priority: it is previewed as a PDF named from word C04264,
		// and no files are written.
		if (!(makeData.getReportData() == null) && !(makeData.getReportData().length == 0)) {
			// プレビュー
			TPrinter printer = new TPrinter();
			printer.preview(makeData.getReportData(), getWord("C04264") + ".pdf");

		} else {

			// ファイルを作成
			for (int i = 0; i < makeData.getFbDataFileName().size(); i++) {
				// File names and file contents are parallel lists read by the same index i. The
				// loop is bounded by the name list, so the content list must be at least as long.
				String filepath = dirPath + makeData.getFbDataFileName().get(i) + ".txt";
				byte[] data = makeData.getFbDataFile().get(i);
				ResourceUtil.writeBinary(filepath, data);
			}

			// FBファイル作成致しました。
			showMessage(mainView.getParentFrame(), "I00023");
		}
	}

	/**
	 * 入力チェック
	 * 
	 * @param checkDirPath 画面の選択されたパス
	 * @return true:ＯＫ/false:ＮＧ
	 */
	protected boolean actionInputCheck(String checkDirPath) {

		// フォルダを選択してください。
		if (Util.isNullOrEmpty(checkDirPath)) {
			showMessage(mainView.getParentFrame(), "I00532");
			return false;
		}

		// 入力されたディレクトリが存在しない場合はエラーを返す
		if (!ResourceUtil.isFilePathExists(dirPath)) {
			showMessage(mainView.getParentFrame(), "I00325");
			return false;
		}

		if (mainView.ctrlEmployee.getCheckedRowCount(TEmployeeStatementWillTransferTable.SC.CHK_BOX) == 0) {
			// 選択されていません。
			showMessage(mainView.getParentFrame(), "I00043");
			return false;
		} else if (mainView.ctrlEmployee.getCheckedRowCount(TEmployeeStatementWillTransferTable.SC.CHK_BOX) > 1) {
			// 一つだけ選択してください。
			showMessage(mainView.getParentFrame(), "I00044");
			return false;
		}

		return true;
	}

	/**
	 * モデルクラスを返す
	 * 
	 * @return モデルクラス
	 */
	protected Class getModelClass() {
		return EpPaymentManager.class;
	}
	
	/**
	 * 支払方針のモデルクラスを返す
	 * 
	 * @return モデルクラス
	 */
	protected Class getPaymentPolicyModelClass() {
		return PaymentPolicyManager.class;
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// Exclusive control is keyed by company, user and program code.
		return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
	}
	
	/**
	 * フォルダ保存用のキー名を取得
	 * 
	 * @return key key名
	 */
	protected String getFolderKeyName() {

		// The key is fixed, so the stored folder file is named "AP110" plus the extension, for
		// example "AP110.chooser".
		String key = "AP110";

		return key;
	}
	
	/**
	 * 選択されたフォルダを取得
	 * 
	 * @param extension 保存ファイルの拡張子
	 * @return File フォルダ
	 */
	protected File getPreviousFolder(String extension) {

		// The path is built the same way as in saveFolder, so this reads exactly what saveFolder
		// wrote.
		String dirName = SystemUtil.getTemporaryDir();
		String path = dirName + File.separator + getFolderKeyName() + extension;

		File dir = (File) FileUtil.getObject(path);
		return dir;
	}
	
	/**
	 * 選択されたフォルダを一時的に保存
	 * 
	 * @param dir フォルダ
	 * @param extension 保存ファイルの拡張子
	 */
	protected void saveFolder(File dir, String extension) {

		String dirName = SystemUtil.getTemporaryDir();

		String path = dirName + File.separator + getFolderKeyName() + extension;

		// The File is stored as a serialized object at the same temporary-directory path that
		// getPreviousFolder reads.
		FileUtil.saveObject(dir, path);
	}

}
