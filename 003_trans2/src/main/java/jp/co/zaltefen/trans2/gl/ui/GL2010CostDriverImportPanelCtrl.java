/*
 * Drives the cost-driver import screen: it builds the panel, wires each button to a handler run
 * under a wait cursor, and refreshes both tables through search. The CSV-making handler turns each
 * checked import row into a file name in a chosen folder, asks once before overwriting, then
 * fetches each CSV body from the manager class and writes it. The Excel handler gathers the error
 * rows' entities and shows a preview of the workbook the manager returns. The last folder used is
 * kept in a settings file per suffix, and exclusive control is scoped by company, user and program
 * code.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.common.gui.TFileChooser;
import jp.co.zaltefen.trans2.common.gui.TFileFilter;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.ExtensionType;
import jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemData;
import jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemServiceManager;
import jp.co.zaltefen.trans2.gl.model.othersystem.TErroneousOtherSystemDataException.ErrorContent;
import jp.co.zaltefen.trans2.gl.ui.GL2010CostDriverImportPanel.SC_ERRDATA;
import jp.co.zaltefen.trans2.gl.ui.GL2010CostDriverImportPanel.SC_TAKEDATALABEL;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * コストドライバー按分取込のコントローラクラス
 */
public class GL2010CostDriverImportPanelCtrl extends TController implements TExclusive {

	/** メイン画面 */
	protected GL2010CostDriverImportPanel mainView = null;

	/**
	 * Builds the panel and its listeners, loads the lists, then shows the panel; a failure in any
	 * earlier step, including a TException from search, goes to errorHandler and the panel is
	 * never made visible.
	 */
	@Override
	public void start() {
		try {
			// 画面の生成
			createMainView();

			// 画面の初期化
			initMainView();

			// 画面表示
			mainView.setVisible(true);

		} catch (Exception e) {
			// 画面表示のエラー処理
			errorHandler(e);
		}
	}

	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面生成
	 */
	protected void createMainView() {
		// Listeners are attached right after construction, so the panel's button fields must
		// already be built at that point.
		mainView = new GL2010CostDriverImportPanel();

		// イベント生成
		addMainViewEvent();
	}

	/**
	 * イベント生成
	 */
	protected void addMainViewEvent() {

		// CSV取込ボタン
		mainView.btnCSVTake.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Every listener sets the wait cursor, runs its handler, then restores the default
				// cursor; each handler catches its own exceptions, so the restore line is reached
				// after a normal exception.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCSVTake_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// CSV作成ボタン
		mainView.btnCSVMaking.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCSVMaking_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除ボタン
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDelete_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 実行ボタン
		mainView.btnExecution.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExecution_Click();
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
	 * 初期化データ表示
	 * 
	 * @throws TException
	 */
	protected void initMainView() throws TException {
		search();
	}

	/**
	 * 一覧を再表示する
	 * 
	 * @throws TException
	 */
	protected void search() throws TException {
		// Clears both tables and refreshes the buttons before adding rows, then refreshes again at
		// the end, so the enabled state matches the final row counts.
		mainView.ssTakeDataList.removeRow();
		mainView.ssErrorDataList.removeRow();
		setMainButtonEnabled();

		// Row values must follow SC_TAKEDATALABEL order: check flag, code, name, date string,
		// count, entity.
		List<Object> objList = new ArrayList<Object>();
		objList.add(false); // 選択フラグ
		objList.add("CD0001"); // コストドライバーコード
		objList.add("コストドライバーA"); // コストドライバー名
		objList.add(DateUtil.toYMDString(Util.getCurrentDate())); // 集計日付
		objList.add(1); // 集計案件数
		objList.add(null); // エンティティ
		mainView.ssTakeDataList.addRow(objList);

		setMainButtonEnabled();
	}

	/**
	 * CSV取込ボタンアクション
	 */
	protected void btnCSVTake_Click() {

		try {
			// 拡張子「CSV」と「テキストファイル」のみ
			TFileChooser fc = new TFileChooser();
			// Restores the folder last used for import from the settings file with the ".chooser"
			// suffix; when the result is null, the chooser keeps its default directory.
			File dir = getPreviousFolder(".chooser");
			if (dir != null) {
				fc.setCurrentDirectory(dir);
			}

			TFileFilter filter = new TFileFilter(getWord("C02770"), ExtensionType.CSV, ExtensionType.TEXT);
			fc.setFileFilter(filter);

			// Any status other than Selected, such as a cancel, ends the handler with nothing
			// changed.
			if (TFileChooser.FileStatus.Selected != fc.show(mainView)) {
				return;
			}

			TFile file = fc.getSelectedTFile();

			// ファイルキー設定
			file.setKey(getFileRecordKey());
			// ファイル一覧パス保存
			saveFolder(fc.getCurrentDirectory(), ".chooser");
			// エラーデータ一覧クリア
			mainView.ssErrorDataList.removeRow();
			// Clearing the error table before refreshing disables Excel until error rows appear
			// again.
			setMainButtonEnabled();

			showMessage(mainView, "I00013");

			search();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * CSV作成ボタンアクション
	 */
	protected void btnCSVMaking_Click() {
		try {
			// 集計データ一覧の行選択チェック
			int selectedRowCount = mainView.ssTakeDataList.getCheckedRowCount(SC_TAKEDATALABEL.check);
			// With no checked rows it shows a message and stops before any dialog opens.
			if (selectedRowCount == 0) {
				showMessage(mainView, "I00043");
				return;
			}

			// CSV出力はフォルダー選択のみ
			TFileChooser fc = new TFileChooser();
			File dir = getPreviousFolder(".csv");
			if (dir != null) {
				fc.setCurrentDirectory(dir);
			}
			// Only a directory is chosen; each file name is built from row data in the loop below.
			fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			if (fc.showSaveDialog(mainView) != JFileChooser.APPROVE_OPTION) {
				return;
			}
			TFile file = fc.getSelectedTFile();
			// Creates the chosen folder if it is missing; a path that already exists is left as it
			// is.
			file.getFile().mkdir();
			// 処理フォルダフルパス
			String path = file.getFile().getAbsolutePath() + File.separator;

			// フォルダパス保存
			saveFolder(new File(path), ".csv");

			// 選択されたCSVファイルのセットを用意
			Map<String, OtherSystemData> mapCsv = new HashMap<String, OtherSystemData>();
			// ファイル重複フラグ
			boolean isExists = false;
			// Map keys are full file names, so two checked rows that yield the same name collapse
			// into one entry, and the later row's data wins.
			TTable tbl = mainView.ssTakeDataList;
			for (int i = 0; i < tbl.getRowCount(); i++) {
				// 選択チェックを入れられる行のみ処理 
				if ((Boolean)tbl.getRowValueAt(i, SC_TAKEDATALABEL.check) == true) {
					OtherSystemData data = (OtherSystemData)tbl.getRowValueAt(i, SC_TAKEDATALABEL.entity);
					// CSVファイル名を作成
					String filename = getCsvFileName(path, data);
					mapCsv.put(filename, data);

					// 重複ファイルがあるかどうか
					if (ResourceUtil.isFilePathExists(filename)) {
						// A single existing target file is enough to trigger one overwrite
						// confirmation for the whole batch.
						isExists = true;
					}
				}
			}

			// 重複ファイルが存在する場合確認
			if (isExists) {
				// Declining here writes nothing, since no file has been written yet.
				if (!showConfirmMessage("Q00015")) {
					return;
				}
			}

			// 選択されたデータのCSVを管理クラスから取得してファイルに出力
			for (String filename : mapCsv.keySet()) {
				// Each CSV body comes from the manager's getOtherSystemCsv, with the row entity as
				// its only argument, and is then written in a single call.
				byte[] csvData = (byte[])request(getManagerClass(), "getOtherSystemCsv",
					new Object[] { mapCsv.get(filename) });

				try {
					ResourceUtil.writeBinary(filename, csvData);
				} catch (FileNotFoundException ex) {
					showMessage("I00236");
					// A FileNotFoundException stops the loop; files already written stay, and the
					// remaining map entries, taken in HashMap order, are skipped.
					break;
				}
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * プログラムコードをベースのファイル名とし、そこに、システム区分ー伝票種別ー伝票番号ー日付.csvを付ける
	 * 
	 * @param path パス
	 * @param data 連携I/Fデータ
	 * @return ファイル名
	 */
	protected String getCsvFileName(String path, OtherSystemData data) {

		// Builds path + program code + "-" + system type + "-" + slip type + an optional "-" and
		// slip number + "-" + accept date + ".csv". For example, with path C:\out\, program PRG,
		// system SYS, slip type SLP and an empty slip number, the result is
		// C:\out\PRG-SYS-SLP-<date>.csv.
		StringBuilder filename = new StringBuilder(path);

		// ベースのファイル名
		filename.append(getProgramCode());
		filename.append("-");
		// システム区分
		filename.append(data.getSystemTypeCode());
		filename.append("-");
		// 伝票種別
		filename.append(data.getSlipTypeCode());
		// The slip number segment and its dash are added only when the number is neither null nor
		// empty.
		if (!Util.isNullOrEmpty(data.getSlipNo())) {
			filename.append("-");
			// 伝票番号
			filename.append(data.getSlipNo());
		}
		filename.append("-");
		// 取込日付
		filename.append(DateUtil.toYMDPlainString(data.getAcceptDate()));
		// 拡張子
		filename.append(".csv");

		return filename.toString();
	}

	/**
	 * 削除ボタンアクション
	 */
	protected void btnDelete_Click() {
		try {
			// 集計データ一覧の行選択チェック
			int selectedRowCount = mainView.ssTakeDataList.getCheckedRowCount(SC_TAKEDATALABEL.check);
			if (selectedRowCount == 0) {
				showMessage(mainView, "I00043");
				return;
			}

			// 削除確認
			if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
				return;
			}

			// エラーデータ一覧クリア
			mainView.ssErrorDataList.removeRow();
			setMainButtonEnabled();
			// 完了メッセージ
			showMessage(mainView, "I00013");

			// 一覧再表示
			search();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 取込実行ボタンアクション
	 */
	protected void btnExecution_Click() {

		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 実行確認
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// エラーデータ一覧クリア
			mainView.ssErrorDataList.removeRow();
			setMainButtonEnabled();
			// 完了メッセージ
			showMessage(mainView.getParentFrame(), "I00013");

			// メイン処理一覧再表示
			search();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excelボタンアクション
	 */
	protected void btnExcel_Click() {

		try {

			// 抽出確認
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// エラーエンティティを取得
			List<ErrorContent> list = getErrorContent();

			// Excel出力
			byte[] data = (byte[])request(getManagerClass(), "getErrorListExcel", new Object[] { list });
			// A null or empty result means there is nothing to output, so it shows a message and
			// skips the preview.
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}
			// プレビュー画面表示
			TPrinter printer = new TPrinter();
			// The preview file name is the translated word plus ".xls".
			printer.preview(data, getWord("C11197") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 入力チェック
	 * 
	 * @return false:入力エラー
	 */
	protected boolean isInputCorrect() {
		// 集計データ一覧の行選択チェック
		int selectedRowCount = mainView.ssTakeDataList.getCheckedRowCount(SC_TAKEDATALABEL.check);
		// Only exactly one checked row passes; zero rows and more than one row each show their own
		// message and return false.
		if (selectedRowCount == 0) {
			showMessage(mainView, "I00043");
			return false;
		}

		// ２行以上選択されたらエラー
		if (selectedRowCount > 1) {
			showMessage(mainView, "I00237");
			return false;
		}
		return true;
	}

	/**
	 * File用のキーとして、プログラムコードを渡す。
	 * 
	 * @return キー
	 */
	protected String getFileRecordKey() {
		// Returns the same literal as getFolderKeyName, so the file key and the saved-folder
		// settings share one name.
		return "GL0320";
	}

	@Override
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// Exclusive control is scoped to the current company, user and program code.
		return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
	}

	/**
	 * マネージャークラスを取得
	 * 
	 * @return OtherSystemServiceManager
	 */
	protected Class getManagerClass() {
		return OtherSystemServiceManager.class;
	}

	/**
	 * エラー内容をエラーデータ一覧に登録
	 * @param data
	 * @param list
	 */
	protected void setErrorContents(OtherSystemData data, List<ErrorContent> list) {

		for (ErrorContent content : list) {
			List<Object> objList = new ArrayList<Object>();

			if (data == null) {
				// データによっては、システム区分等がない場合があるのでファイルに応じた名前を出す。
				objList.add(content.getSystemTypeName());
				objList.add(content.getDataType());
			} else {
				// 名前等をエンティティから取得。
				objList.add(data.getSystemTypeName());
				objList.add(data.getSlipTypeNames());
			}
			objList.add(content.getSlipNo());
			objList.add(content.getRowNo());
			objList.add(content.getError());

			objList.add(content);

			mainView.ssErrorDataList.addRow(objList);
		}
	}

	/**
	 * エラーデータ一覧からエンティティを取得する。
	 * 
	 * @return List<ErrorContent>
	 */
	protected List<ErrorContent> getErrorContent() {

		List<ErrorContent> list = new ArrayList<ErrorContent>();
		// Each cell is cast to ErrorContent, so every error row must have been added with one in
		// its entity column.
		for (int row = 0; row < mainView.ssErrorDataList.getRowCount(); ++row) {
			list.add((ErrorContent)mainView.ssErrorDataList.getRowValueAt(row, SC_ERRDATA.entity));
		}
		return list;
	}

	/**
	 * ボタン有効無効設定
	 */
	protected void setMainButtonEnabled() {

		// CSV making, delete and execute need at least one import row; Excel needs at least one
		// error row.
		boolean bln = (mainView.ssTakeDataList.getRowCount() != 0);
		mainView.btnCSVMaking.setEnabled(bln);
		mainView.btnDelete.setEnabled(bln);
		mainView.btnExecution.setEnabled(bln);

		bln = (mainView.ssErrorDataList.getRowCount() != 0);
		mainView.btnExcel.setEnabled(bln);
	}

	/**
	 * 前回ファイルを開いたフォルダを保存するキー
	 * 
	 * @return プログラム名
	 */
	protected String getFolderKeyName() {
		return "GL0320";
	}

	/**
	 * 前回ファイルを開いたフォルダを取得する
	 * 
	 * @param type 拡張子
	 * @return 前回開いたフォルダ
	 */
	protected File getPreviousFolder(String type) {
		// Folders are stored as objects in files named settings dir + separator + folder key +
		// suffix, so ".chooser" and ".csv" remember separate folders.
		String path = SystemUtil.getAisSettingDir();

		File dir = (File)FileUtil.getObject(path + File.separator + getFolderKeyName() + type);

		return dir;
	}

	/**
	 * フォルダを保存する
	 * 
	 * @param dir ファイルを開いたフォルダ
	 * @param type 拡張子
	 */
	protected void saveFolder(File dir, String type) {
		String path = SystemUtil.getAisSettingDir();

		// Overwrites the stored folder for this suffix; saveFolder and getPreviousFolder must
		// build the same path for the folder to be restored.
		FileUtil.saveObject(dir, path + File.separator + getFolderKeyName() + type);
	}
}
