/*
 * Controls the bill type master screen. start builds the main panel and wires its buttons, and
 * search fills a table from the model's get request. New, modify and copy each build a fresh
 * dialog, and its settle button validates the input, saves it through entryMaster and then updates
 * the table in place. The fields mode and editBean carry state from initEditView to the settle
 * handler, so initEditView must run before the dialog is shown. Delete and spreadsheet output also
 * go through request against the class from getModelClass.
 */
package jp.co.zaltefen.trans2.ar.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.bill.BillType;
import jp.co.zaltefen.trans2.model.bill.BillTypeManager;
import jp.co.zaltefen.trans2.model.bill.BillTypeSearchCondition;

/**
 * 請求書形式マスタ制御クラス
 */
public class MR0020BillTypeMasterPanelCtrl extends TController {

	/**
	 * Main panel holding the search range, the result table and the buttons; it is created once in
	 * start and read by the handlers.
	 */
	protected MR0020BillTypeMasterPanel mainView;
	/**
	 * Replaced by a new dialog on each new, modify or copy click, so the listeners added in
	 * addEditViewEvent belong to that one instance.
	 */
	protected MR0020BillTypeMasterDialog editView;
	/**
	 * Record being edited: null for new and copy so that reflectEditBean builds a fresh BillType,
	 * the fetched record for modify, and after a save the object returned by entryMaster.
	 */
	protected BillType editBean = null;
	protected enum Mode {
		/** 新規 */
		NEW,
		/** 修正 */
		MODIFY,
		/** コピー */
		COPY
	}
	/**
	 * Set by initEditView and read by isInputRight and btnEditView_Settle_Click to choose the
	 * duplicate check and whether to add or replace a table row.
	 */
	protected Mode mode = null;

	public MR0020BillTypeMasterPanelCtrl() {
	}

	@Override
	public void start() {
		// Any failure while building the view goes to errorHandler instead of leaving start.
		try {
			createMainView();
			initMainView();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * main画面生成
	 */
	protected void createMainView() {
		mainView = new MR0020BillTypeMasterPanel();
		addMainViewEvent();
	}

	/**
	 * イベントの追加
	 */
	protected void addMainViewEvent() {
		// 新規
		mainView.btnNew.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				btnNew_Click();
			}
		});

		// 検索
		mainView.btnSearch.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				btnSearch_Click();
			}
		});

		// 変更
		mainView.btnModify.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				btnModify_Click();
			}
		});

		// コピー
		mainView.btnCopy.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				btnCopy_Click();
			}
		});

		// 削除
		mainView.btnDelete.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				btnDelete_Click();
			}
		});

		// Excel出力
		mainView.btnListOutput.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				btnExcel_Click();
			}
		});
	}

	/**
	 * main画面初期化
	 */
	protected void initMainView() {
		// Modify, copy and delete act on a selected row, so they start disabled until a search
		// fills the table.
		setMainButtonEnabled(false);
	}

	/**
	 * ボタン活性制御
	 * 
	 * @param enabled
	 */
	protected void setMainButtonEnabled(boolean enabled) {
		mainView.btnModify.setEnabled(enabled);
		mainView.btnCopy.setEnabled(enabled);
		mainView.btnDelete.setEnabled(enabled);
	}

	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 新規イベント
	 */
	protected void btnNew_Click() {
		try {
			createEditView();
			// Passing null means setEditDialog returns at once, so only the default dates set for
			// NEW are filled.
			initEditView(Mode.NEW, null);
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 検索
	 */
	protected void btnSearch_Click() {
		try {
			// A failed range check stops here before the table is cleared, so the previous results
			// stay visible.
			if (!checkMainView()) return;

			// 列削除
			mainView.tbl.removeRow();

			// Disabling first means an empty or failed search leaves the buttons off next to an
			// empty table.
			setMainButtonEnabled(false);

			// 検索条件
			BillTypeSearchCondition condition = getSearchCondition();
			List<BillType> billTypeList = getList(condition);

			// Null and empty results both show the same message and leave the table empty.
			if (billTypeList == null || billTypeList.isEmpty()) {
				showMessage(mainView, "I00022");
				return;
			}

			// TABLEデータ追加
			for (BillType bean : billTypeList) {
				mainView.tbl.addRow(getRowData(bean));
			}

			setMainButtonEnabled(true);

			// Selecting the first row gives the re-enabled modify, copy and delete buttons a row
			// to act on.
			mainView.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 変更
	 */
	protected void btnModify_Click() {
		try {
			// The record is re-read from the server by its code instead of being built from the
			// table cells; if it no longer exists, getSelectedRowData throws and errorHandler
			// reports it.
			BillType bean = getSelectedRowData();
			createEditView();
			initEditView(Mode.MODIFY, bean);
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * コピー
	 */
	protected void btnCopy_Click() {
		try {
			BillType bean = getSelectedRowData();
			// editBean is cleared here and again in initEditView, so saving the copy builds a new
			// BillType rather than writing over the source record.
			editBean = null;
			createEditView();
			initEditView(Mode.COPY, bean);
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * メンテナンス画面生成
	 */
	protected void createEditView() {
		// A new dialog is built on every open, so no earlier input carries over between edits.
		editView = new MR0020BillTypeMasterDialog(getCompany(), mainView.getParentFrame(), true);
		addEditViewEvent();
	}

	/**
	 * 削除
	 */
	protected void btnDelete_Click() {
		try {
			// Focus defaults to the No button; declining returns before any server call.
			if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
				return;
			}
			BillType bean = getSelectedRowData();

			// The bean sent to delete is the freshly fetched one, not the table row.
			request(getModelClass(), "delete", new Object[] { bean });

			// Only the local row is removed; no search is run again.
			mainView.tbl.removeSelectedRow();

			// When the last row goes, the row-dependent buttons are disabled again.
			if (mainView.tbl.getRowCount() == 0) {
				setMainButtonEnabled(false);
			}

			showMessage(mainView, "I00013");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excel出力
	 */
	protected void btnExcel_Click() {
		try {
			if (!checkMainView()) return;

			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}
			BillTypeSearchCondition condition = getSearchCondition();
			// The workbook comes back as bytes built from the same condition a search would use,
			// so the output matches the search area.
			byte[] data = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });

			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			// The file name is the localized word for C10235 followed by the .xls extension.
			printer.preview(data, getWord("C10235") + ".xls");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 検索エリアのチェック
	 * 
	 * @return true:OK
	 */
	protected boolean checkMainView() {
		// When the range fails isSmallerFrom, the user is told and focus moves to the From code
		// field.
		if (!mainView.ctrlRange.isSmallerFrom()) {
			showMessage(mainView, "I00068");
			mainView.ctrlRange.getFieldFrom().code.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * イベントの追加
	 */
	protected void addEditViewEvent() {
		// 確定ボタンイベント
		editView.btnSettle.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The wait cursor wraps the settle handler, which catches its own exceptions, so
				// the default cursor is set back afterwards.
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnEditView_Settle_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じるボタンイベント
		editView.btnClose.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnEditView_Close_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 確定
	 */
	protected void btnEditView_Settle_Click() {

		try {
			// A validation failure returns with the dialog still open and the input kept.
			if (!isInputRight()) {
				return;
			}

			// Copies the dialog fields into editBean, creating a new bean when editBean is null.
			reflectEditBean();

			// メンテナンス実行
			editBean = (BillType) request(getModelClass(), "entryMaster", new Object[] { editBean });

			// TABLEデータ更新
			if (Mode.NEW == mode || Mode.COPY == mode) {
				// New and copy add a row built from the bean returned by the server and enable the
				// row buttons, since the table may have been empty before.
				mainView.tbl.addRow(getRowData(editBean));
				setMainButtonEnabled(true);
			} else if (Mode.MODIFY == mode) {
				// Modify replaces the selected row, the one whose code was used to open the
				// dialog.
				mainView.tbl.modifySelectedRow(getRowData(editBean));
			}

			// The dialog is hidden before the completion message so that the message appears over
			// the main panel.
			btnEditView_Close_Click();

			showMessage(mainView, "I00013");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 入力チェック
	 * 
	 * @return 続行true/中断false
	 * @throws Exception
	 */
	protected boolean isInputRight() throws Exception {

		// Checks run in screen order and stop at the first failure, focusing that field; message
		// I00002 receives the word key of the missing item.
		if (Util.isNullOrEmpty(editView.ctrlBillTypeCode.getValue())) {// 必須
			showMessage(editView, "I00002", new Object[] { "C10092" });
			editView.ctrlBillTypeCode.requestFocus();
			return false;
		}

		if (Util.isNullOrEmpty(editView.ctrlBillTypeName.getValue())) {// 必須
			showMessage(editView, "I00002", new Object[] { "C10096" });
			editView.ctrlBillTypeName.requestFocus();
			return false;
		}

		if (Util.isNullOrEmpty(editView.ctrlBillTypeNamek.getValue())) {// 必須
			showMessage(editView, "I00002", new Object[] { "C10095" });
			editView.ctrlBillTypeNamek.requestFocus();
			return false;
		}

		if (Util.isNullOrEmpty(editView.ctrlBillTypeFormat.getValue())) {// 必須
			showMessage(editView, "I00002", new Object[] { "C10097" });
			editView.ctrlBillTypeFormat.requestFocus();
			return false;
		}

		// Null and zero are both rejected, so reflectEditBean never calls intValue on a null
		// count.
		if (DecimalUtil.isNullOrZero(editView.ctrlBillTypeDetailCount.getBigDecimal())) {
			showMessage(editView, "I00002", new Object[] { "C11556" });
			editView.ctrlBillTypeDetailCount.requestFocus();
			return false;
		}

		if (Util.isNullOrEmpty(editView.dtBeginDate.getValue())) {// 必須
			showMessage(editView, "W00034", new Object[] { "C00055" });
			editView.dtBeginDate.getCalendar().requestFocus();
			return false;
		}

		if (Util.isNullOrEmpty(editView.dtEndDate.getValue())) {// 必須
			showMessage(editView, "W00034", new Object[] { "C00261" });
			editView.dtEndDate.getCalendar().requestFocus();
			return false;
		}

		// When isSmallerThenByYMD returns false for begin and end, focus goes to the begin date
		// and I00067 is shown.
		if (!Util.isSmallerThenByYMD(editView.dtBeginDate.getValue(), editView.dtEndDate.getValue())) {
			editView.dtBeginDate.getCalendar().requestFocus();
			showMessage(editView, "I00067");
			return false;
		}

		// Only new and copy look for an existing code, because modify locks the code field in
		// initEditView; any hit for this company and code blocks the save.
		if (Mode.NEW == mode || Mode.COPY == mode) {
			// 重複チェック
			BillTypeSearchCondition condition = new BillTypeSearchCondition();
			condition.setCompanyCode(getCompanyCode());
			condition.setCode(editView.ctrlBillTypeCode.getValue());
			List<BillType> col = getList(condition);
			if (col != null && !col.isEmpty()) {
				showMessage(editView, "I00055", new Object[] { "C10092" });
				editView.ctrlBillTypeCode.requestTextFocus();
				return false;
			}
		}

		return true;
	}

	/**
	 * 編集情報更新
	 */
	protected void reflectEditBean() {
		// In modify mode the fetched bean is updated in place; new and copy start from an empty
		// BillType.
		if (editBean == null) editBean = new BillType();
		editBean.setCompanyCode(getCompanyCode());
		editBean.setCode(editView.ctrlBillTypeCode.getValue()); // コード
		editBean.setName(editView.ctrlBillTypeName.getValue()); // 名称
		editBean.setNamek(editView.ctrlBillTypeNamek.getValue()); // 略称
		editBean.setFormat(editView.ctrlBillTypeFormat.getValue()); // 形式
		// intValue drops any fraction of the entered number; isInputRight has already rejected
		// null and zero.
		editBean.setDetailCount(editView.ctrlBillTypeDetailCount.getBigDecimal().intValue());// 行数
		editBean.setDateFrom(editView.dtBeginDate.getValue());// 開始日
		editBean.setDateTo(editView.dtEndDate.getValue());// 終了日
	}

	/**
	 * 閉じる
	 */
	protected void btnEditView_Close_Click() {
		editView.setVisible(false);
	}

	/**
	 * 編集画面初期化
	 * 
	 * @param editMode
	 * @param bean
	 */
	protected void initEditView(Mode editMode, BillType bean) {

		// Stored here because the settle handler and the input check read it later.
		mode = editMode;
		switch (editMode) {
			case NEW:
				editView.setTitle(getWord("C01698"));
				// New records default to the widest range the calendar control allows.
				editView.dtBeginDate.setValue(editView.dtBeginDate.getCalendar().getMinimumDate());// 開始日
				editView.dtEndDate.setValue(editView.dtEndDate.getCalendar().getMaximumDate());// 終了日
				editBean = null;
				break;
			case MODIFY:
				editView.setTitle(getWord("C00977"));
				// The code is locked on modify because it is the key getSelectedRowData and the
				// server lookup use.
				editView.ctrlBillTypeCode.setEditable(false);
				editView.setEditMode();
				editBean = bean;
				break;
			case COPY:
				editView.setTitle(getWord("C01738"));
				// Copy fills the dialog from the source bean below but keeps editBean null, so the
				// code stays editable and goes through the duplicate check.
				editBean = null;
				break;
			default:
				break;
		}
		// Runs for every mode; for NEW the bean is null and nothing is filled.
		setEditDialog(bean);
	}

	/**
	 * 編集画面にデータを埋める
	 * 
	 * @param bean
	 */
	protected void setEditDialog(BillType bean) {
		if (bean == null) return;
		editView.ctrlBillTypeCode.setValue(bean.getCode()); // コード
		editView.ctrlBillTypeName.setValue(bean.getName()); // 名称
		editView.ctrlBillTypeNamek.setValue(bean.getNamek()); // 略称
		editView.ctrlBillTypeFormat.setValue(bean.getFormat()); // 形式
		editView.ctrlBillTypeDetailCount.setNumber(bean.getDetailCount()); // 行数
		editView.dtBeginDate.setValue(bean.getDateFrom());// 開始日
		editView.dtEndDate.setValue(bean.getDateTo());// 終了日
	}

	/**
	 * 選択行の情報を取得
	 * 
	 * @return 選択行
	 * @throws Exception
	 */
	protected BillType getSelectedRowData() throws Exception {
		BillTypeSearchCondition condition = new BillTypeSearchCondition();
		condition.setCompanyCode(TLoginInfo.getCompany().getCode());
		// The code column of the selected row is the lookup key; the first result is returned, and
		// an empty result throws TException with I00193.
		String code = (String) mainView.tbl.getSelectedRowValueAt(MR0020BillTypeMasterPanel.SC.code);
		condition.setCode(code);
		List<BillType> billTypeList = getList(condition);
		if (billTypeList != null && !billTypeList.isEmpty()) {
			return billTypeList.get(0);
		} else {
			throw new TException("I00193");
		}
	}

	/**
	 * ボタン活性制御
	 * 
	 * @param boo true:活性化
	 */
	void lockBtn(boolean boo) {
		// Switches the row buttons together with the list output button.
		mainView.btnDelete.setEnabled(boo);
		mainView.btnModify.setEnabled(boo);
		mainView.btnCopy.setEnabled(boo);
		mainView.btnListOutput.setEnabled(boo);
	}

	/**
	 * 検索条件返す
	 * 
	 * @return BillTypeSearchCondition 検索条件
	 */
	protected BillTypeSearchCondition getSearchCondition() {
		BillTypeSearchCondition condition = new BillTypeSearchCondition();
		// The company comes from the login info, so searches cover only the logged-in company.
		condition.setCompanyCode(TLoginInfo.getCompany().getCode());
		condition.setCodeFrom(mainView.ctrlRange.getCodeFrom());// コードFROM
		condition.setCodeTo(mainView.ctrlRange.getCodeTo());// コードTO
		// With the checkbox off, the current date is passed as the validity date; with it on, no
		// validity date is set.
		if (!mainView.chkOutputTermEnd.isSelected()) {// 有効期間切れを含まない場合
			condition.setValidTerm(Util.getCurrentDate());// 有効期間指定
		}
		return condition;
	}

	/**
	 * 取得
	 * 
	 * @param condition 検索条件
	 * @return 請求書形式マスタリスト
	 * @throws Exception
	 */
	protected List<BillType> getList(BillTypeSearchCondition condition) throws Exception {
		// request returns Object, so this cast relies on the model's get method returning a list
		// of BillType.
		@SuppressWarnings("unchecked")
		List<BillType> list = (List<BillType>) request(getModelClass(), "get", new Object[] { condition });
		return list;
	}

	/**
	 * @return BillTypeManager
	 */
	protected Class getModelClass() {
		// Every server call in this class goes to this model class, selected by method name.
		return BillTypeManager.class;
	}

	/**
	 * 1列データ返す
	 * 
	 * @param bean 請求書形式マスタ
	 * @return String[]
	 */
	protected String[] getRowData(BillType bean) {
		// Column order must match the main panel's table, including the code column read back by
		// getSelectedRowData; the detail count is turned into a BigDecimal before formatting, and
		// both dates become YMD strings.
		List<String> list = new ArrayList<String>();
		list.add(bean.getCode()); // コード
		list.add(bean.getName()); // 名称
		list.add(bean.getNamek()); // 略称
		list.add(bean.getFormat()); // 形式
		list.add(NumberFormatUtil.formatNumber(DecimalUtil.toBigDecimal(bean.getDetailCount()))); // 明細行数
		list.add(DateUtil.toYMDString(bean.getDateFrom())); // 開始日
		list.add(DateUtil.toYMDString(bean.getDateTo())); // 終了日
		return list.toArray(new String[list.size()]);
	}
}
