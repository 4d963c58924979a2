/*
 * Runs a screen that brings in data from other systems, sending each step to the server manager
 * class that getManagerClass returns. search fills the take-data table with one row per data set
 * and keeps each entity in the last column, which the delete, CSV-export and accept handlers read
 * back for checked rows. Errors from a CSV import or an accept go into the error table as
 * ErrorContent rows, and the error-export handler reads them back. setMainButtonEnabled is called
 * after each table is cleared or filled, so buttons follow whether the tables have rows. Last-used
 * folders are stored with FileUtil under the settings directory, keyed by getFolderKeyName plus a
 * suffix.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.config.ClientConfig;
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
import jp.co.zaltefen.trans2.gl.model.othersystem.TErroneousOtherSystemDataException;
import jp.co.zaltefen.trans2.gl.model.othersystem.TErroneousOtherSystemDataException.ErrorContent;
import jp.co.zaltefen.trans2.gl.ui.GL0320AnotherSystemDataReceiptPanel.SC_ERRDATA;
import jp.co.zaltefen.trans2.gl.ui.GL0320AnotherSystemDataReceiptPanel.SC_TAKEDATALABEL;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 他システムデータ取込のコントローラ
 * 
 */
public class GL0320AnotherSystemDataReceiptPanelCtrl extends TController implements TExclusive {

	/** リソースよりエラー一覧をテキスト出力するかフラグを設定 */
	protected static boolean isOutputCsv = ClientConfig.isFlagOn("trans.GL0320.error.list.output.text");

	/** View */
	protected GL0320AnotherSystemDataReceiptPanel mainView = null;

	/**
	 * 実行
	 */
	public void start() {

		// createMainView must run before initMainView, because search works on the mainView
		// tables; if either fails, errorHandler reports it and the view is not made visible.
		try {
			createMainView();
			initMainView();
			mainView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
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
	 * ビューの作成
	 */
	protected void createMainView() {
		mainView = new GL0320AnotherSystemDataReceiptPanel();
		// Listeners are attached as soon as the view is built, so every button is wired before the
		// panel is shown.
		addMainViewEvent();
	}

	/**
	 * 画面イベントの追加
	 */
	protected void addMainViewEvent() {

		// CSV取込ボタン
		mainView.btnCSVTake.addActionListener(new ActionListener() {

			// Each click handler catches Exception itself, so the default cursor is restored here
			// even when the handler fails.
			public void actionPerformed(ActionEvent evt) {

				// サーバー処理中の為、待機状態
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// CSV取込
				btnCSVTake_Click();

				// 待機解除
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});

		// CSV作成ボタン
		mainView.btnCSVMaking.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				// サーバー処理中の為、待機状態
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// CSV作成
				btnCSVMaking_Click();

				// 待機解除
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});

		// 削除ボタン
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				// サーバー処理中の為、待機状態
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 削除
				btnDelete_Click();

				// 待機解除
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});

		// 実行ボタン
		mainView.btnExecution.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				// サーバー処理中の為、待機状態
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 実行
				btnExecution_Click();

				// 待機解除
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});

		// ExcelExportボタン
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				// サーバー処理中の為、待機状態
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// Excel出力
				btnExcel_Click();

				// 待機解除
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});

	}

	/**
	 * 画面初期化Mainメソッド
	 * 
	 * @throws TException
	 */
	protected void initMainView() throws TException {
		// The initial screen content comes from the same search that reloads the table after
		// import, delete and accept.
		search();
	}

	/**
	 * 検索
	 * 
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected void search() throws TException {
		// 取込データリストをクリア
		mainView.ssTakeDataList.removeRow();
		// Both tables are cleared so no rows from the last run stay behind; the next call then
		// disables the buttons until rows come back.
		mainView.ssErrorDataList.removeRow();

		//ボタンの活性制御
		setMainButtonEnabled();

		// 取込データを取得
		List<OtherSystemData> list = (List<OtherSystemData>) request(getManagerClass(), "get", getCompanyCode());

		// With no data, both tables stay empty and the buttons stay disabled by the call above.
		if (list == null || list.isEmpty()) {
			return;
		}

		for (OtherSystemData data : list) {

			// The column order must match SC_TAKEDATALABEL; the check box starts unchecked, and
			// the entity in the last column is what the other handlers read through
			// SC_TAKEDATALABEL.entity.
			List<Object> objList = new ArrayList<Object>();
			objList.add(false); // SC_TAKEDATALABEL.check
			objList.add(data.getSystemTypeName()); // アプリケーション - SC_TAKEDATALABEL.SystemType
			objList.add(data.getSlipTypeNames()); // データ種類 - SC_TAKEDATALABEL.sliptype
			objList.add(data.getSlipNo()); // 伝票番号 - SC_TAKEDATALABEL.slipno
			objList.add(DateUtil.toYMDString(data.getAcceptDate())); // 取込日 - SC_TAKEDATALABEL.date
			objList.add(data.getRecordCount()); // 取込レコード数 - SC_TAKEDATALABEL.recordcount
			objList.add(data); // Entity - SC_TAKEDATALABEL.entity

			mainView.ssTakeDataList.addRow(objList);
		}

		//ボタンの活性制御
		setMainButtonEnabled();
	}

	/**
	 * CSV取込
	 */
	protected void btnCSVTake_Click() {
		try {

			// ファイル選択
			TFileChooser fc = new TFileChooser();

			// The import chooser remembers its folder under the ".chooser" suffix; null means none
			// is saved yet, and the chooser keeps its default.
			File dir = getPreviousFolder(".chooser");
			if (dir != null) {
				fc.setCurrentDirectory(dir);
			}

			// フィルタ
			TFileFilter filter = new TFileFilter(getWord("C02770"), // CSVテキストファイル
					new ExtensionType[] { ExtensionType.CSV, ExtensionType.TEXT });

			fc.setFileFilter(filter);

			TFileChooser.FileStatus rtn = fc.show(mainView);

			// ファイルを選択しなかった場合、処理終了
			if (TFileChooser.FileStatus.Selected != rtn) {
				return;
			}

			TFile file = fc.getSelectedTFile();
			// The record key comes from getFileRecordKey.
			file.setKey(getFileRecordKey());

			// The folder is saved only after the user confirms a file.
			saveFolder(fc.getCurrentDirectory(), ".chooser");

			// エラーリストをクリア
			mainView.ssErrorDataList.removeRow();
			// ボタンの活性制御
			setMainButtonEnabled();

			// csv取込
			try {
				// On TErroneousOtherSystemDataException the errors are listed with null data, so
				// each row takes its system and data type from the ErrorContent; the take-data
				// table is not reloaded.
				request(getManagerClass(), "importCSV", file.getFile());
			} catch (TErroneousOtherSystemDataException e) {
				// エラー時はエラーリストを表示
				setErrorContents(null, e.getSortedErrorList());
				setMainButtonEnabled();
				return;
			}

			// Only a successful import shows the message and then reloads the take-data table.
			showMessage(mainView, "I00013");

			// 自動で検索
			search();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * CSV作成
	 */
	protected void btnCSVMaking_Click() {
		int selectedRowCount = 0;
		try {
			selectedRowCount = mainView.ssTakeDataList.getCheckedRowCount(SC_TAKEDATALABEL.check);

			// 選択件数が0件の場合
			if (selectedRowCount == 0) {
				// 取込する行を選択してください。
				showMessage(mainView, "I00043");
				return;
			}

			// ファイル選択
			TFileChooser fc = new TFileChooser();

			// CSV output keeps its own folder under the ".csv" suffix, apart from the import
			// chooser.
			File dir = getPreviousFolder(".csv");
			if (dir != null) {
				fc.setCurrentDirectory(dir);
			}
			fc.setFileSelectionMode(TFileChooser.DIRECTORIES_ONLY);

			// 保存ダイアログを表示
			if (fc.showSaveDialog(mainView) != TFileChooser.APPROVE_OPTION) {
				return;
			}

			TFile file = fc.getSelectedTFile();
			// mkdir creates the chosen directory if it is missing, one level only; its result is
			// not checked.
			file.getFile().mkdir();

			// The trailing separator lets getCsvFileName append the file name directly.
			String path = file.getFile().getAbsolutePath() + File.separator;

			saveFolder(new File(path), ".csv");

			// CSVファイルを作成するデータ
			Map<String, OtherSystemData> mapCsv = new HashMap<String, OtherSystemData>();
			boolean isExists = false;

			TTable tbl = mainView.ssTakeDataList;

			// The map is keyed by full file name, so two checked rows that give the same name
			// produce one file, from the later row.
			for (int i = 0; i < tbl.getRowCount(); i++) {

				boolean check = (Boolean) (tbl.getModelValueAt(i, SC_TAKEDATALABEL.check));

				if (check) {
					// データを取得
					OtherSystemData data = (OtherSystemData) tbl.getModelValueAt(i, SC_TAKEDATALABEL.entity);

					String filename = getCsvFileName(path, data);

					mapCsv.put(filename, data);

					// Any one existing target sets the flag, and a single overwrite confirmation
					// then covers all the files.
					if (ResourceUtil.isFilePathExists(filename)) {
						isExists = true;
					}

				}
			}

			if (isExists) {
				// 上書きの確認
				if (!showConfirmMessage("Q00015")) {
					return;
				}
			}

			for (String filename : mapCsv.keySet()) {
				// Each file's bytes are fetched from the server one request at a time, in map
				// order.
				byte[] csvData = (byte[]) request(getManagerClass(), "getOtherSystemCsv", mapCsv.get(filename));

				try {
					ResourceUtil.writeBinary(filename, csvData);
				} catch (FileNotFoundException ex) {
					// ファイルに書き込めません
					showMessage("I00236");
					// A failed write stops the loop, but files written before it stay on disk.
					return;
				}
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * CSVファイル名を組み立て
	 * 
	 * @param path フォルダパス
	 * @param data 他システムデータ
	 * @return CSVファイル名
	 */
	protected String getCsvFileName(String path, OtherSystemData data) {

		// The name is program code, system type code, slip type code, the slip number if there is
		// one, and the accept date as yyyyMMdd, joined by hyphens. For example, path "out/",
		// program P, system S1, type 01 and slip 123 give "out/P-S1-01-123-<yyyyMMdd>.csv"; with
		// no slip number it is "out/P-S1-01-<yyyyMMdd>.csv".
		StringBuilder filename = new StringBuilder(path);
		// プログラムID-他システムコード-データタイプ-（伝票番号-)取込年月日("yyyyMMdd").csv
		filename.append(getProgramCode());
		filename.append("-");
		filename.append(data.getSystemTypeCode());
		filename.append("-");
		filename.append(data.getSlipTypeCode());

		// 伝票番号がNull、空文字の場合挟まない
		if (!Util.isNullOrEmpty(data.getSlipNo())) {
			filename.append("-");
			filename.append(data.getSlipNo());
		}

		filename.append("-");
		filename.append(DateUtil.toYMDPlainString(data.getAcceptDate()));
		filename.append(".csv");

		return filename.toString();
	}

	/**
	 * 削除
	 */
	protected void btnDelete_Click() {
		int selectedRowCount = 0;
		try {

			selectedRowCount = mainView.ssTakeDataList.getCheckedRowCount(SC_TAKEDATALABEL.check);

			// 選択件数が0件の場合
			if (selectedRowCount == 0) {
				// 取込する行を選択してください。
				showMessage(mainView, "I00043");
				return;
			}

			// 削除してよろしいでしょうか？
			if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
				return;
			}

			// エラーリストをクリア
			mainView.ssErrorDataList.removeRow();
			// ボタンの活性制御
			setMainButtonEnabled();

			// All checked entities are collected and sent in one delete request.
			List<OtherSystemData> list = new ArrayList<OtherSystemData>();

			TTable tbl = mainView.ssTakeDataList;

			for (int i = 0; i < tbl.getRowCount(); i++) {

				boolean check = (Boolean) (tbl.getModelValueAt(i, SC_TAKEDATALABEL.check));

				if (check) {
					// データを取得
					list.add((OtherSystemData) tbl.getModelValueAt(i, SC_TAKEDATALABEL.entity));
				}
			}

			request(getManagerClass(), "delete", list);

			showMessage(mainView, "I00013");
			// 自動で検索
			search();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 実行
	 */
	protected void btnExecution_Click() {
		try {

			// isInputCorrect makes sure exactly one row is checked, so the loop below always finds
			// data.
			if (!isInputCorrect()) {
				return;
			}

			// データを取込みますか？
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// エラーリストをクリア
			mainView.ssErrorDataList.removeRow();
			// ボタンの活性制御
			setMainButtonEnabled();
			// The error table's row column width is set before any error rows can be added.
			mainView.ssErrorDataList.setRowColumnWidth(60);

			OtherSystemData data = null;

			TTable tbl = mainView.ssTakeDataList;

			for (int i = 0; i < tbl.getRowCount(); i++) {

				boolean check = (Boolean) (tbl.getModelValueAt(i, SC_TAKEDATALABEL.check));

				if (check) {
					// チェックがONになっているデータを取得
					data = (OtherSystemData) tbl.getModelValueAt(i, SC_TAKEDATALABEL.entity);
					// Only the first checked row is taken, which is the single one that passed the
					// check.
					break;
				}
			}

			// サーバー処理
			try {
				request(getManagerClass(), "acceptData", data);
			} catch (TErroneousOtherSystemDataException e) {
				// Unlike the CSV import, errors here are labelled with the selected data's system
				// type and slip type names.
				setErrorContents(data, e.getSortedErrorList());
				setMainButtonEnabled();
				return;
			}

			// The success message here opens on the parent frame, not on mainView.
			showMessage(mainView.getParentFrame(), "I00013");
			// 自動で検索
			search();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * エラーリストをExcel出力
	 */
	protected void btnExcel_Click() {
		try {
			// 実行してよろしいでしょうか？
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// The export uses whatever the error table holds now, from the last import or accept.
			List<ErrorContent> list = getErrorContent();

			// isOutputCsv comes from the client config flag and is read once when the class loads.
			if (isOutputCsv) {
				/*
				 * エラー一覧 (タブ区切り)
				 * C00980 C00917 C00605 C01588 C01589
				 */
				StringBuilder sb = new StringBuilder();

				sb.append(getWord("C00980"));
				sb.append("\t");
				sb.append(getWord("C00917"));
				sb.append("\t");
				sb.append(getWord("C00605"));
				sb.append("\t");
				sb.append(getWord("C01588"));
				sb.append("\t");
				sb.append(getWord("C01589"));
				sb.append("\r\n");
				for (ErrorContent ec : list) {
					sb.append(ec.getSystemTypeName());
					sb.append("\t");
					sb.append(ec.getDataType());
					sb.append("\t");
					sb.append(ec.getSlipNo());
					sb.append("\t");
					sb.append(ec.getRowNo());
					sb.append("\t");
					sb.append(ec.getError());
					sb.append("\r\n");
				}

				TPrinter printer = new TPrinter();
				// The text is turned into bytes with the platform default charset.
				printer.preview(sb.toString().getBytes(), getWord("C11197") + ".txt");

				// 以下フィルターあり
				sb = new StringBuilder();

				/*
				 * エラー内容ごとに最初の1件のみ出力 (タブ区切り)
				 * C00605 C01588 C01589
				 */
				sb.append("1st_" + getWord("C00605"));
				sb.append("\t");
				sb.append("1st_" + getWord("C01588"));
				sb.append("\t");
				sb.append(getWord("C01589"));
				sb.append("\r\n");

				// Only the first ErrorContent for each distinct error text is kept, in table
				// order. For example, errors A, B, A leave two rows: the first A and the B.
				List<String> chkList = new ArrayList<String>();
				List<ErrorContent> filterList = new ArrayList<ErrorContent>();
				for (ErrorContent ec : list) {
					if (!chkList.contains(ec.getError())) {
						filterList.add(ec);
						chkList.add(ec.getError());
					}
				}

				// The kept rows are then sorted by error text, so the filtered file lists each
				// kind of error once, in alphabetical order.
				Collections.sort(filterList, new Comparator<ErrorContent>() {

					public int compare(ErrorContent o1, ErrorContent o2) {
						return o1.getError().compareTo(o2.getError());
					}
				});

				for (ErrorContent ec : filterList) {
					sb.append(ec.getSlipNo());
					sb.append("\t");
					sb.append(ec.getRowNo());
					sb.append("\t");
					sb.append(ec.getError());
					sb.append("\r\n");
				}

				printer = new TPrinter();
				printer.preview(sb.toString().getBytes(), getWord("C11197") + "_filter.txt");

				// In text mode the method ends after the two previews, and the server is never
				// called.
				return;
			} else {
				// The server builds the spreadsheet from the same list; a null or empty result
				// shows the no-data message instead of a preview.
				byte[] data = (byte[]) request(getManagerClass(), "getErrorListExcel", list);

				if (data == null || data.length == 0) {
					// 出力対象データが存在しません。
					showMessage(mainView, "I00022");
					return;
				}

				TPrinter printer = new TPrinter();
				printer.preview(data, getWord("C11197") + ".xls");
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:正常
	 */
	protected boolean isInputCorrect() {
		// Returns false after showing a message when no row or more than one row is checked;
		// execute needs exactly one.
		int selectedRowCount = mainView.ssTakeDataList.getCheckedRowCount(SC_TAKEDATALABEL.check);
		// 選択件数が0件の場合
		if (selectedRowCount == 0) {
			// 取込する行を選択してください。
			showMessage(mainView, "I00043");
			return false;
		}

		// 選択件数が2件以上の場合
		if (selectedRowCount > 1) {
			// 一つのデータのみ選択してください。
			showMessage(mainView, "I00237");
			return false;
		}

		return true;
	}

	/**
	 * ファイルを識別するキーを返す
	 * 
	 * @return キー
	 */
	protected String getFileRecordKey() {
		// The same literal is also returned by getFolderKeyName, but the two are separate
		// overridable hooks.
		return "GL0320";
	}

	/**
	 * 排他制御に利用するオブジェクトを返す.
	 * 
	 * @return 排他制御オブジェクト
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// The exclusive-control scope is this company, user and program.
		return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
	}

	/**
	 * サーバーの CLASS
	 * 
	 * @return サーバーの CLASS
	 */
	protected Class getManagerClass() {
		// Every server request in this controller goes through this class, so a subclass can
		// override it to send them elsewhere.
		return OtherSystemServiceManager.class;
	}

	/**
	 * エラー内容セット
	 * 
	 * @param data 選択した他システムデータ
	 * @param list エラー内容リスト
	 */
	protected void setErrorContents(OtherSystemData data, List<ErrorContent> list) {

		// The column order must match SC_ERRDATA; the last column holds the ErrorContent that
		// getErrorContent reads back.
		for (ErrorContent content : list) {

			List<Object> objList = new ArrayList<Object>();
			// A null data means the errors came from a CSV import, where each error carries its
			// own system and data type.
			if (data == null) {
				objList.add(content.getSystemTypeName()); // アプリケーション
				objList.add(content.getDataType()); // データ種類
			} else {
				objList.add(data.getSystemTypeName()); // アプリケーション - SC_TAKEDATALABEL.SystemType
				objList.add(data.getSlipTypeNames()); // データ種類 - SC_TAKEDATALABEL.sliptype
			}
			objList.add(content.getSlipNo()); // 伝票番号
			objList.add(content.getRowNo()); // 行番号
			objList.add(content.getError()); // エラー内容
			objList.add(content); // エンティティ

			mainView.ssErrorDataList.addRow(objList);
		}
	}

	/**
	 * エラーリストの全データを取得する
	 * 
	 * @return エラーリストのデータ
	 */
	protected List<ErrorContent> getErrorContent() {
		List<ErrorContent> list = new ArrayList<ErrorContent>();

		// Rows are read in table order, and the text export's first-per-error filter relies on
		// that order.
		for (int i = 0; i < mainView.ssErrorDataList.getRowCount(); i++) {
			// データを取得
			list.add((ErrorContent) mainView.ssErrorDataList.getRowValueAt(i, SC_ERRDATA.entity));
		}

		return list;
	}

	/**
	 * 画面下部ボタン押下制御.
	 */
	protected void setMainButtonEnabled() {

		// 取込データがある場合のみ下のボタンを利用可にする
		boolean enable = mainView.ssTakeDataList.getRowCount() != 0;

		// These three buttons act on the take-data rows, so they are enabled only when that table
		// has rows.
		mainView.btnCSVMaking.setEnabled(enable);
		mainView.btnDelete.setEnabled(enable);
		mainView.btnExecution.setEnabled(enable);

		enable = mainView.ssErrorDataList.getRowCount() != 0;

		// Export is enabled only when there are error rows to export.
		mainView.btnExcel.setEnabled(enable);
	}

	/**
	 * 前回のフォルダのプロパティ格納キー名取得
	 * 
	 * @return キー名
	 */
	protected String getFolderKeyName() {
		return "GL0320";
	}

	/**
	 * 前回保存したフォルダの取得
	 * 
	 * @param type プロパティキー
	 * @return フォルダ
	 */
	protected File getPreviousFolder(String type) {

		String path = SystemUtil.getAisSettingDir();
		// The stored object is cast to File; the key is the settings directory plus
		// getFolderKeyName plus the suffix, for example "GL0320.chooser".
		File dir = (File) FileUtil.getObject(path + File.separator + getFolderKeyName() + type);

		return dir;
	}

	/**
	 * フォルダの保存
	 * 
	 * @param dir フォルダ
	 * @param type プロパティキー
	 */
	protected void saveFolder(File dir, String type) {

		String path = SystemUtil.getAisSettingDir();

		// saveObject writes the File to the same path that getPreviousFolder reads.
		FileUtil.saveObject(dir, path + File.separator + getFolderKeyName() + type);
	}
}
