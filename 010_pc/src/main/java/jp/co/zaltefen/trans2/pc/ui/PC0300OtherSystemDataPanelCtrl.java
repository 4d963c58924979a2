/*
 * Drives the screen that imports data from another system: it builds the panel, wires six buttons
 * to handlers, and sends every data operation to OtherSystemDataServiceManager through request,
 * naming the service method as a string. Each handler builds an OtherSystemDataCondition, starting
 * from the login company and user and adding either the fiscal year or the checked table rows. It
 * calls the service and then runs reflesh, which reloads the import list and the error list. The
 * Delete, Execute and Excel buttons start disabled on each refresh and are turned back on only
 * when their list has rows, so their state always follows the last reload.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;

import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.common.gui.TFileChooser;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.ExtensionType;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;
import jp.co.zaltefen.trans2.pc.model.othersystem.ImportData;
import jp.co.zaltefen.trans2.pc.model.othersystem.OtherSystemDataCondition;
import jp.co.zaltefen.trans2.pc.model.othersystem.OtherSystemDataServiceManager;
import jp.co.zaltefen.trans2.pc.model.othersystem.PC_ERR_DAT;

/**
 * 他システムのデータ取込
 */
public class PC0300OtherSystemDataPanelCtrl extends TController {

	/** 画面 */
	protected PC0300OtherSystemDataPanel panel;

	/**
	 * 開始
	 */
	public void start() {

		try {
			// The panel must exist and have its listeners before initMainView fills it, so
			// creation comes first.
			createMainView();
			initMainView();
			panel.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * パネル作成
	 */
	protected void createMainView() {
		panel = new PC0300OtherSystemDataPanel();
		addMainViewEvent();
	}

	/**
	 * パネルイベント登録
	 */
	protected void addMainViewEvent() {

		// CSV取込ボタン
		panel.btnImportCsv.addActionListener(new ActionListener() {

			// Each handler catches its own exceptions, so the default cursor is put back after it
			// returns.
			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doImportCsv();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// CSV出力ボタン
		panel.btnExportCsv.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doExportCsv();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 残高取込ボタン
		panel.btnImportBalance.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doImportBalance();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除ボタン
		panel.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doDelete();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 実行ボタン
		panel.btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doExecute();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excel出力ボタン
		panel.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				doExcelOutput();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * パネル初期化
	 */
	protected void initMainView() {
		try {

			// Loads both lists before the fiscal year is set; the lists are fetched with the base
			// condition only, not the fiscal year.
			reflesh();

			panel.dtFiscalyear.setValue(getCompany().getFiscalPeriod().getDateBeginningOfPeriod());

		} catch (Exception e) {
			errorHandler(panel, e, "E00010");
		}
	}

	/**
	 * 表示更新
	 */
	protected void reflesh() {

		// These stay disabled unless setImportList or setErrDataList finds rows and turns them
		// back on.
		panel.btnExcel.setEnabled(false);
		panel.btnDelete.setEnabled(false);
		panel.btnExecute.setEnabled(false);
		setImportList();
		setErrDataList();

		panel.dtFiscalyear.requestFocus();
	}

	/**
	 * CSV取込ボタン押下処理<br>
	 * ファイルを選択してHEAD部を登録
	 */
	protected void doImportCsv() {

		try {
			// Offers CSV and text files; cancelling or closing the chooser returns without calling
			// the service.
			TFileChooser fc = new TFileChooser(getWord("C11351"), new ExtensionType[] { ExtensionType.CSV, ExtensionType.TEXT });
			if (TFileChooser.FileStatus.Selected != fc.show(panel)) {
				return;
			}

			OtherSystemDataCondition condition = getBaseCondition();
			File file = fc.getSelectedTFile().getFile();

			// サービス実行
			@SuppressWarnings("unchecked")
			Map<String, String> msgMap = (Map<String, String>) request(getModelClass(), "importCsv", condition, file);
			// An "errTxt" entry that is missing or empty counts as success, and any other text
			// leads to warning W00200.
			String msg = Util.avoidNull(msgMap.get("errTxt"));
			// Refreshes before the message so the new header rows and errors are already shown
			// behind it.
			reflesh();

			if (!"".equals(msg)) {
				super.showMessage(panel, "W00200");
			} else {
				super.showMessage(panel, "I00013");
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * CSV出力ボタン押下処理<br>
	 * 選択された年度、日付、部門に当てはまるCSVデータを出力する
	 */
	protected void doExportCsv() {

		try {

			List<OtherSystemDataCondition> list = getSelectedData();
			// CSV export needs exactly one checked row: no rows or more than one each stop with a
			// message.
			if (list.size() == 0) {
				showMessage(panel, "I00003", "C10682");
				return;
			}
			if (1 < list.size()) {
				showMessage(panel, "I00044");
				return;
			}

			// 保存先パスを選択
			TFileChooser fc = new TFileChooser();
			// The user picks a folder, not a file; the file name is built from the selected row.
			fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
			if (fc.showSaveDialog(panel) != JFileChooser.APPROVE_OPTION) {
				return;
			}

			TFile file = fc.getSelectedTFile();
			// mkdir creates the chosen folder if it is not there yet and does nothing if it
			// already exists.
			file.getFile().mkdir();
			String path = file.getFile().getAbsolutePath() + File.separator;

			// ファイルが存在する場合は上書き確認を表示
			OtherSystemDataCondition condition = list.get(0);
			boolean isExists = false;
			String filename = getCsvFileName(path, condition);
			// The user is asked before an existing file is overwritten; declining ends the export
			// without writing.
			if (ResourceUtil.isFilePathExists(filename)) {
				isExists = true;
			}
			if (isExists && !showConfirmMessage("Q00015")) {
				return;
			}

			byte[] csvData = (byte[]) request(getModelClass(), "getCsvReport", condition);

			try {
				ResourceUtil.writeBinary(filename, csvData);
				showMessage("I00013");
			} catch (FileNotFoundException ex) {
				// A FileNotFoundException while writing, such as an unwritable path, shows I00236
				// instead of the general error handler.
				showMessage("I00236");
				return;
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @param path
	 * @param condition
	 * @return CSVファイル名
	 */
	protected String getCsvFileName(String path, OtherSystemDataCondition condition) {
		// Builds path + program code + "-" + department code + "-" + fiscal year + "-" + accept
		// date + ".csv", where path already ends with a separator.
		StringBuilder filename = new StringBuilder(path);
		filename.append(getProgramCode());
		filename.append("-");
		filename.append(condition.getPcDepartmentCode());
		filename.append("-");
		filename.append(condition.getFiscalyear());
		filename.append("-");
		filename.append(DateUtil.toYMDPlainString(condition.getAcceptDate()));
		filename.append(".csv");
		return filename.toString();
	}

	/**
	 * 残高取込ボタン押下処理<br>
	 * Parameterをそろえて、サービスを実行し、残高のデータを取り込み
	 */
	protected void doImportBalance() {

		try {

			// A fiscal-year date is required because only its year is sent to the service.
			if (Util.isNullOrEmpty(panel.dtFiscalyear.getValue())) {
				super.showMessage(panel, "I00002", "C10305");
				panel.dtFiscalyear.requestTextFocus();
				return;
			}

			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			// 残高取込
			OtherSystemDataCondition condition = getBaseCondition();
			condition.setFiscalyear(DateUtil.getYear(panel.dtFiscalyear.getValue()));
			condition.setEntry(panel.slipStateSelector.isEntry());
			condition.setApprove(panel.slipStateSelector.isApprove());

			// サービス実行
			String sqlMsg = Util.avoidNull(request(getModelClass(), "importBalance", condition));

			if (!"".equals(sqlMsg)) {

				// On a service message the screen is not refreshed, and the lists stay as they
				// were.
				super.showMessage(panel, sqlMsg);
				return;
			}

			reflesh();

			showMessage(panel, "I00013");

		} catch (Exception e) {

			errorHandler(panel, e);
		}
	}

	/**
	 * 削除ボタン押下処理<br>
	 * 選択された行のデータを削除
	 */
	protected void doDelete() {

		try {

			List<OtherSystemDataCondition> list = getSelectedData();

			if (list.size() == 0) {
				showMessage(panel, "I00003", "C02620");
				return;
			}

			// Delete accepts one or more rows; the confirmation opens with focus on No.
			if (!showConfirmMessage(panel, FocusButton.NO, "Q00007")) {
				return;
			}

			// 削除
			request(getModelClass(), "delete", list);

			reflesh();

			showMessage(panel, "I00013");

		} catch (Exception e) {

			errorHandler(panel, e);
		}
	}

	/**
	 * 実行ボタン押下処理<br>
	 * 選択された行の詳細データを取り込み
	 */
	protected void doExecute() {

		try {

			List<OtherSystemDataCondition> list = getSelectedData();

			if (list.size() == 0) {
				showMessage(panel, "I00003", "C02629");
				return;
			}

			// Detail import, like CSV export, runs for exactly one checked row.
			if (1 < list.size()) {
				showMessage(panel, "I00044");
				return;
			}

			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			OtherSystemDataCondition condition = list.get(0);

			// 詳細
			Boolean isErrMessage = (Boolean) request(getModelClass(), "importDetail", condition);

			reflesh();
			// Only an explicit false shows warning W00200; true or null is reported as normal
			// completion.
			if (isErrMessage != null && !isErrMessage) {
				showMessage(panel, "W00200");
			} else {
				showMessage(panel, "I00013");
			}

		} catch (Exception e) {

			errorHandler(panel, e);
		}
	}

	/**
	 * Excel帳票出力
	 */
	protected void doExcelOutput() {
		try {

			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			// Uses only the base condition, so the checked rows and fiscal year do not affect the
			// Excel data.
			byte[] data = (byte[]) request(getModelClass(), "getExcel", getBaseCondition());

			// A null or empty result means there is no data: I00022 is shown and no preview opens.
			if (data == null || data.length == 0) {
				showMessage(panel, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C02018") + ".xls");

			reflesh();

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * チェックした行を取得
	 * 
	 * @return チェックした行
	 */
	protected List<OtherSystemDataCondition> getSelectedData() {

		// Rows that are not checked are skipped, so an empty list means no row was checked, and
		// callers test for that.
		List<OtherSystemDataCondition> list = new ArrayList<OtherSystemDataCondition>();

		for (int i = 0; i < panel.tblImportList.getRowCount(); i++) {
			Boolean isChecked = (Boolean) panel.tblImportList.getValueAt(i, PC0300OtherSystemDataPanel.SC_IN.CHECK);

			if (isChecked) {
				ImportData bean = (ImportData) panel.tblImportList.getValueAt(i, PC0300OtherSystemDataPanel.SC_IN.BEAN);

				OtherSystemDataCondition condition = getBaseCondition();
				// The department code is taken from the bean's company code as the code is
				// written; fiscal year and accept date come from the same bean.
				condition.setPcDepartmentCode(bean.getCompanyCode());
				condition.setFiscalyear(bean.getFiscalyear());
				condition.setAcceptDate(bean.getAcceptDate());
				// Slip-state flags and the cash-flow delete checkbox are read from the panel at
				// call time, so each row gets the same values.
				condition.setEntry(panel.slipStateSelector.isEntry());
				condition.setApprove(panel.slipStateSelector.isApprove());
				condition.setDeleteCashFlowData(panel.chkCashFlowDelete.isSelected());

				list.add(condition);
			}
		}

		return list;
	}

	/**
	 * @return 基本条件
	 */
	protected OtherSystemDataCondition getBaseCondition() {
		// Every request starts from this condition, which carries only the login company and user.
		OtherSystemDataCondition condition = new OtherSystemDataCondition();
		condition.setLoginCompany(getCompany());
		condition.setUser(getUser());
		return condition;
	}

	/**
	 * 取込一覧
	 */
	protected void setImportList() {

		try {
			// Clears the table first so a reload never shows rows twice.
			panel.tblImportList.removeRow();

			// 一覧取得
			@SuppressWarnings("unchecked")
			List<ImportData> list = (List<ImportData>) request(getModelClass(), "get", getBaseCondition());

			// 取込一覧欄
			if (list == null || list.size() == 0) {
				return;
			}
			for (ImportData bean : list) {
				panel.tblImportList.addRow(toRowData(bean));

			}
			// Reached only when at least one row was added, so Delete and Execute are enabled only
			// when there is something to act on.
			panel.btnDelete.setEnabled(true);
			panel.btnExecute.setEnabled(true);

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * @param bean
	 * @return 行
	 */
	protected List<Object> toRowData(ImportData bean) {

		// The column order must match the table: check box (starts unchecked), department name,
		// fiscal year, accept date, formatted row count, then the bean itself, which
		// getSelectedData reads back from the BEAN column.
		List<Object> list = new ArrayList<Object>();
		list.add(false);
		list.add(bean.getDepartmentName());
		list.add(bean.getFiscalyear());
		list.add(DateUtil.toYMDString(bean.getAcceptDate()));
		list.add(NumberFormatUtil.formatNumber(bean.getRowCount()));
		list.add(bean);

		return list;
	}

	/**
	 * エラー一覧
	 */
	protected void setErrDataList() {

		try {
			panel.tblErrList.removeRow();

			// 一覧取得
			@SuppressWarnings("unchecked")
			List<PC_ERR_DAT> list = (List<PC_ERR_DAT>) request(getModelClass(), "getErrData", getBaseCondition());

			// エラー一覧欄
			if (list == null || list.size() == 0) {
				return;
			}
			for (PC_ERR_DAT bean : list) {
				panel.tblErrList.addRow(toRowData(bean));
			}

			// Excel output is enabled only when the error list has rows.
			panel.btnExcel.setEnabled(true);

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * @param bean
	 * @return 行
	 */
	protected List<Object> toRowData(PC_ERR_DAT bean) {

		List<Object> list = new ArrayList<Object>();
		list.add(bean.getDEP_NAME_S());
		list.add(DateUtil.toYMDString(bean.getUKE_DATE()));
		list.add(bean.getDEN_NO());
		list.add(bean.getSEQ());
		// setErrMsg is called before reading the main message, word list and additional message
		// that make up the displayed error text.
		bean.setErrMsg();
		list.add(getMessage(bean.getMainMsg(), bean.getWordList()) + bean.getAddMsg());
		list.add(bean);
		return list;
	}

	/**
	 * @return モデルクラス
	 */
	protected Class getModelClass() {
		// Every request in this controller goes to this service class.
		return OtherSystemDataServiceManager.class;
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public PC0300OtherSystemDataPanel getPanel() {
		return panel;
	}

	/**
	 * @return 排他制御方法
	 */
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// Exclusive control is scoped to the company, user and program code.
		return new TProgramExclusiveControlMethod(getCompanyCode(), getUserCode(), getProgramCode());
	}
}
