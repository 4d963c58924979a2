/*
 * Runs the internal price maintenance screen: it builds the main panel, wires its buttons, and
 * opens an edit dialog for new, modify and copy. The dialog's confirm button writes through the
 * model. Every server call goes through request() with the class from getModelClass() and a method
 * name: get, entry, modify, delete or getExcel. The mode field is set by initEditView before the
 * dialog is shown, and isInputCorrect and btnSettle_Click read it later to choose between an
 * insert with a duplicate check and an update. Modify, copy and delete reload the selected record
 * from the server by its key columns instead of using the table cells as data.
 */
package jp.co.zaltefen.trans2.bm.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.define.OilPaymentCurType;
import jp.co.zaltefen.trans2.bm.model.internalprice.InternalPrice;
import jp.co.zaltefen.trans2.bm.model.internalprice.InternalPriceManager;
import jp.co.zaltefen.trans2.bm.model.internalprice.InternalPriceSearchCondition;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;

/**
 * Keeps one main panel for its whole life. editView is replaced by a newly built dialog on every
 * new, modify or copy, so the listeners from addEditViewEvent belong to that dialog only.
 */
public class BM0120InternalPricePanelCtrl extends TController {

	/** メイン画面 */
	protected BM0120InternalPricePanel mainView = null;

	/** 登録画面 */
	protected BM0120InternalPriceDialog editView = null;

	/** 登録画面から登録ボタンが押されたとき、判定用 */
	protected Mode mode = null;

	/** このクラスで用いるMode */
	protected static enum Mode {
		/** 登録モード */
		NEW,
		/** 修正モード */
		MODIFY,
		/** コピーモード */
		COPY
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	public void start() {
		// createMainView must run before initMainView, because initMainView disables buttons on
		// the panel that createMainView builds.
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
	public TPanelBusiness getPanel() {
		// Returns null until start has created the panel.
		return mainView;
	}

	/**
	 * mainViewの作成
	 */
	protected void createMainView() {
		mainView = new BM0120InternalPricePanel();
		// Listeners are attached as soon as the panel exists, so every button is live once start
		// shows it.
		addMainViewEvent();
	}

	/**
	 * 初期化
	 */
	protected void initMainView() {
		// 最初はボタンを無効にする
		setMainButtonEnabled(false);
	}

	/**
	 * @param bln
	 */
	protected void setMainButtonEnabled(boolean bln) {
		// Only the buttons that act on a selected row are switched here; new, search and Excel
		// stay enabled throughout.
		mainView.btnModify.setEnabled(bln);
		mainView.btnCopy.setEnabled(bln);
		mainView.btnDelete.setEnabled(bln);
	}

	/**
	 * メイン画面のボタンイベント設定
	 */
	protected void addMainViewEvent() {
		// Each listener wraps its handler in a wait cursor. The handlers send their exceptions to
		// errorHandler themselves, so the default cursor is set back after a reported failure as
		// well.
		mainView.btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnNew_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		mainView.btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnModify_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		mainView.btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCopy_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDelete_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 登録ボタンイベント
	 */
	protected void btnNew_Click() {

		try {
			createEditView();
			// NEW passes a null bean; the NEW branch of initEditView never reads it.
			initEditView(Mode.NEW, null);
			// Passing null to setLocationRelativeTo centers the dialog on the screen.
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 検索ボタンイベント
	 */
	protected void btnSearch_Click() {
		try {
			InternalPriceSearchCondition condition = getSearchCondition();

			// 船コード
			if (!Util.isSmallerThen(condition.getVesselCodeFrom(), condition.getVesselCodeTo())) {
				showMessage(mainView, "I00152", new Object[] { "CBM0014" });
				mainView.ctrlOwnerVessel.requestFocus();
				return;
			}

			// オイル分類コード
			if (!Util.isSmallerThen(condition.getOilCodeFrom(), condition.getOilCodeTo())) {
				showMessage(mainView, "I00152", new Object[] { "CBM0016" });
				mainView.ctrlOilType.requestFocus();
				return;
			}

			// At least one currency box must be checked. The same three checks are repeated in
			// btnExcel_Click, so any change here should be mirrored there.
			if (!mainView.chkJpy.isSelected() && !mainView.chkUsd.isSelected()) {
				showMessage(mainView, "I00096", new Object[] { "C00665" });
				mainView.chkJpy.requestFocus();
				return;
			}

			// The table is cleared and the row buttons disabled before querying. An empty result
			// or a failure therefore leaves an empty table with modify, copy and delete off.
			mainView.tbList.removeRow();

			// 最初はボタンを無効にする
			setMainButtonEnabled(false);

			// 検索
			List<InternalPrice> list = getList(condition);

			if (list == null || list.isEmpty()) {
				// 対象データなし
				showMessage(mainView, "I00022");
				return;
			}

			// Rows are added in the order the server returned them, each built by getRowData.
			for (InternalPrice emp : list) {
				// テーブルにList<Object>を追加
				mainView.tbList.addRow(getRowData(emp));
			}

			// 検索結果があればボタンを有効にする
			setMainButtonEnabled(true);

			// 選択状態にする
			mainView.tbList.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 修正ボタンイベント
	 */
	protected void btnModify_Click() {
		try {
			// Stops with a message when no row is selected.
			if (!checkMainView()) {
				return;
			}

			// getSelected throws TException if the record is no longer on the server; the catch
			// reports it and the dialog is never opened.
			InternalPrice bean = getSelected();
			createEditView();
			initEditView(Mode.MODIFY, bean);
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 複写ボタンイベント
	 */
	protected void btnCopy_Click() {

		try {
			if (!checkMainView()) {
				return;
			}

			InternalPrice bean = getSelected();
			createEditView();
			// Copy pre-fills the dialog from the selected record but leaves the key fields
			// editable. isInputCorrect rejects the entry if the key is left unchanged and so
			// already exists.
			initEditView(Mode.COPY, bean);
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 削除ボタンイベント
	 */
	protected void btnDelete_Click() {

		try {
			if (!checkMainView()) {
				return;
			}

			// FocusButton.NO is passed with the confirmation; a false answer aborts before
			// anything is read or deleted.
			if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
				return;
			}

			InternalPrice bean = getSelected();
			// Deletes the record re-fetched by getSelected. The table row is removed only after
			// the delete request returns, so a failed delete leaves the row in place.
			doDelete(bean);
			mainView.tbList.removeSelectedRow();

			// 全件消えたら、ボタンを無効化
			if (mainView.tbList.getRowCount() == 0) {
				setMainButtonEnabled(false);
			}

			showMessage(mainView, "I00013");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * チェック(画面)
	 * @return true:OK
	 */
	protected boolean checkMainView() {

		// A value of -1 means no row is selected. The message here is shown without the panel as
		// parent, unlike the other checks.
		if (mainView.tbList.getSelectedRow() == -1) {
			showMessage("I00043");
			return false;
		}

		return true;
	}

	/**
	 * Excel作成ボタンイベント
	 */
	protected void btnExcel_Click() {
		try {

			// The workbook is built from the current criteria on screen, not from the table, so it
			// can differ from the last search result.
			InternalPriceSearchCondition condition = getSearchCondition();

			// 船コード
			if (!Util.isSmallerThen(condition.getVesselCodeFrom(), condition.getVesselCodeTo())) {
				showMessage(mainView, "I00152", new Object[] { "CBM0014" });
				mainView.ctrlOwnerVessel.requestFocus();
				return;
			}

			// オイル分類コード
			if (!Util.isSmallerThen(condition.getOilCodeFrom(), condition.getOilCodeTo())) {
				showMessage(mainView, "I00152", new Object[] { "CBM0016" });
				mainView.ctrlOilType.requestFocus();
				return;
			}

			if (!mainView.chkJpy.isSelected() && !mainView.chkUsd.isSelected()) {
				showMessage(mainView, "I00096", new Object[] { "C00665" });
				mainView.chkJpy.requestFocus();
				return;
			}

			// Excel作成しますか？
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// The server returns the workbook as bytes; null or empty data is treated as no
			// matching records.
			byte[] data = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });

			if (Util.isNullOrEmpty(data)) {
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			// The file name is the word looked up for CBM0035 with ".xls" appended.
			printer.preview(data, getWord("CBM0035") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * editViewの作成
	 */
	protected void createEditView() {
		// A new dialog is created for each edit, owned by the main panel's parent frame; the
		// previous instance is simply replaced.
		editView = new BM0120InternalPriceDialog(mainView.getParentFrame(), true);
		addEditViewEvent();
	}

	/**
	 * 入力画面のボタンイベント設定
	 */
	protected void addEditViewEvent() {
		editView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		editView.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClose_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Switching the currency radio buttons re-applies the decimal places for the price field.
		editView.pnlCurrency.getRadioButton(OilPaymentCurType.JPY).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				changedDecimalPoint();
			}
		});
		editView.pnlCurrency.getRadioButton(OilPaymentCurType.USD).addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				changedDecimalPoint();
			}
		});
	}

	/**
	 * 入力画面・確定ボタンイベント
	 */
	protected void btnSettle_Click() {

		try {

			// In NEW and COPY mode this also queries the server for an existing record with the
			// same key.
			if (!isInputCorrect()) {
				return;
			}

			// The same bean is sent to the server and shown in the table, so the row reflects what
			// was typed, not values recalculated by the server.
			InternalPrice bean = getInputtedInternalPrice();

			switch (mode) {

				case NEW:
				case COPY:
					// NEW and COPY both insert and append the row at the end. The row buttons are
					// enabled because the table now has at least one row, even if no search was
					// run.
					request(getModelClass(), "entry", new Object[] { bean });

					mainView.tbList.addRow(getRowData(bean));

					setMainButtonEnabled(true);
					break;

				case MODIFY:
					// The update replaces whichever table row is selected at this point.
					request(getModelClass(), "modify", new Object[] { bean });

					mainView.tbList.modifySelectedRow(getRowData(bean));
					break;
			}

			// Reached only on success; after an exception the dialog stays open so the input can
			// be corrected.
			btnClose_Click();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 閉じるボタンイベント
	 */
	protected void btnClose_Click() {
		// Only hides the dialog; the next new, modify or copy builds another one.
		editView.setVisible(false);
	}

	/**
	 * モード別にeditViewの初期化を行う
	 * @param editMode
	 * @param bean
	 */
	protected void initEditView(Mode editMode, InternalPrice bean) {

		// Stored first, because isInputCorrect and btnSettle_Click decide their path from this
		// field after the dialog closes its confirm step.
		mode = editMode;

		switch (editMode) {

			case NEW:
				editView.setTitle(getWord("C01698"));
				editView.ctrlVessel.requestTextFocus();
				break;

			case MODIFY:
				// MODIFY has no break and falls through into COPY so both share the filling code
				// below, which sets the decimal places again.
				editView.numInternalPrice.setDecimalPoint(bean.getDecKeta());

			case COPY:
				// 修正・複写とも、選択された行のデータを画面に設定する
				if (Mode.MODIFY == editMode) {
					// 修正のとき
					editView.setTitle(getWord("C00977"));

					// In modify mode vessel, oil type, currency and start date are locked. These
					// four are the fields getSelected and the duplicate check use to find a
					// record.
					editView.ctrlVessel.setEditable(false);

					editView.ctrlOilKbn.setEditable(false);

					editView.pnlCurrency.setEnabled(false);

					editView.ctrlStrYMD.setEditable(false);

				} else {
					// 複写のとき
					editView.setTitle(getWord("C01738"));

					// In copy mode the key fields are set editable explicitly so a new key can be
					// entered.
					editView.ctrlVessel.setEditable(true);

					editView.ctrlOilKbn.setEditable(true);

					editView.pnlCurrency.setEnabled(true);

					editView.ctrlStrYMD.setEditable(true);
				}

				// 船
				editView.ctrlVessel.code.setValue(bean.getVesselCode());
				editView.ctrlVessel.name.setValue(bean.getVesselNames());

				// 油種
				editView.ctrlOilKbn.code.setValue(bean.getOilCode());
				editView.ctrlOilKbn.name.setValue(bean.getOilNames());

				// 通貨
				editView.pnlCurrency.setSelectON(OilPaymentCurType.get(bean.getCurCode()));

				// 適用開始日
				editView.ctrlStrYMD.setValue(bean.getStrYMD());

				// 単価
				editView.numInternalPrice.setDecimalPoint(bean.getDecKeta());
				// The decimal places are set before the number so the value is shown with the
				// record's precision.
				editView.numInternalPrice.setNumber(bean.getInternalPrice());

				break;

		}

	}

	/**
	 * 入力された内部価格情報を{@link InternalPrice}に詰めて返す
	 * @return InternalPrice
	 */
	protected InternalPrice getInputtedInternalPrice() {
		// Builds a new bean purely from the dialog fields; nothing is carried over from the record
		// that was modified or copied.
		InternalPrice bean = new InternalPrice();

		// 船
		bean.setVesselCode(editView.ctrlVessel.getCode());
		bean.setVesselNames(editView.ctrlVessel.getNames());

		// 油種
		bean.setOilCode(editView.ctrlOilKbn.getCode());
		bean.setOilNames(editView.ctrlOilKbn.getNames());

		// 通貨
		bean.setCurCode(((OilPaymentCurType) editView.pnlCurrency.getSelected()).getName());

		// 適用開始日
		bean.setStrYMD(editView.ctrlStrYMD.getValue());

		// 単価
		bean.setInternalPrice(editView.numInternalPrice.getBigDecimal());

		// The JPY company setting is the default and is replaced when the selected currency's name
		// is "USD". For example, with a JPY setting of 0 and a USD setting of 2, choosing USD
		// stores 2.
		int digit = getCompany().getJPY().getDecimalPoint(); // 会社設定

		if (((OilPaymentCurType) editView.pnlCurrency.getSelected()).getName().equals("USD")) {
			digit = getCompany().getUSD().getDecimalPoint();
		}

		bean.setDecKeta(digit);

		return bean;
	}

	/**
	 * 画面の条件をもとに、{@link InternalPriceSearchCondition}に詰めて返す
	 * @return InternalPriceSearchCondition
	 */
	protected InternalPriceSearchCondition getSearchCondition() {
		// Both currency flags are copied as they are; btnSearch_Click and btnExcel_Click reject
		// the case where both are off.
		InternalPriceSearchCondition condition = new InternalPriceSearchCondition();
		condition.setVesselCodeFrom(mainView.ctrlOwnerVessel.ctrlVesselReferenceFrom.getCode());
		condition.setVesselCodeTo(mainView.ctrlOwnerVessel.ctrlVesselReferenceTo.getCode());
		condition.setOilCodeFrom(mainView.ctrlOilType.getCodeFrom());
		condition.setOilCodeTo(mainView.ctrlOilType.getCodeTo());
		condition.setJpy(mainView.chkJpy.isSelected());
		condition.setUsd(mainView.chkUsd.isSelected());

		return condition;
	}

	/**
	 * InternalPriceから{@link List<Object>}を作成して返す
	 * @param bean
	 * @return List<Object>
	 */
	protected List<Object> getRowData(InternalPrice bean) {
		// The order of entries must match the table's columns. The price is formatted to decKeta
		// places, and the raw decKeta value follows it as the eighth entry.
		List<Object> list = new ArrayList<Object>();
		list.add(bean.getVesselCode());
		list.add(bean.getVesselNames());
		list.add(bean.getOilCode());
		list.add(bean.getOilNames());
		list.add(bean.getCurCode());
		list.add(DateUtil.toYMDString(bean.getStrYMD()));
		list.add(NumberFormatUtil.formatNumber(bean.getInternalPrice(), bean.getDecKeta()));
		list.add(bean.getDecKeta());
		return list;
	}

	/**
	 * 選択されたデータを返す
	 * @return InternalPrice
	 * @throws Exception
	 */
	protected InternalPrice getSelected() throws Exception {

		// キーからデータ取得
		InternalPriceSearchCondition condition = new InternalPriceSearchCondition();

		// Setting from and to to the same code narrows the range query to that one vessel and that
		// one oil type.
		condition.setVesselCodeFrom((String) mainView.tbList.getSelectedRowValueAt(BM0120InternalPricePanel.SC.VESSEL_CODE));
		condition.setVesselCodeTo((String) mainView.tbList.getSelectedRowValueAt(BM0120InternalPricePanel.SC.VESSEL_CODE));
		condition.setOilCodeFrom((String) mainView.tbList.getSelectedRowValueAt(BM0120InternalPricePanel.SC.OIL_KBN_CODE));
		condition.setOilCodeTo((String) mainView.tbList.getSelectedRowValueAt(BM0120InternalPricePanel.SC.OIL_KBN_CODE));

		String curCode = (String) mainView.tbList.getSelectedRowValueAt(BM0120InternalPricePanel.SC.CUR_CODE);
		// The row's currency code is compared with the company's JPY and USD codes. A code
		// matching neither leaves both flags false.
		condition.setJpy(curCode.equals(getCompany().getJPY().getCode()));
		condition.setUsd(curCode.equals(getCompany().getUSD().getCode()));
		// The start date is the string getRowData wrote with DateUtil.toYMDString, the same form
		// isInputCorrect passes for its duplicate check.
		condition.setStrYMD((String) mainView.tbList.getSelectedRowValueAt(BM0120InternalPricePanel.SC.STR_DATE));

		List<InternalPrice> list = getList(condition);

		if (list == null || list.isEmpty()) {
			// Callers catch this and show it through errorHandler.
			throw new TException(getMessage("I00193")); // 既に削除されています。
		}

		// Only the first match is used if the key query returns more than one.
		return list.get(0);
	}

	/**
	 * 内部価格情報を取得する
	 * @param condition
	 * @return List<InternalPrice>
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected List<InternalPrice> getList(InternalPriceSearchCondition condition) throws Exception {
		// The list is returned unchecked and may be null; every caller tests for null as well as
		// empty.
		List<InternalPrice> list = (List<InternalPrice>) request(getModelClass(), "get", new Object[] { condition });

		return list;
	}

	/**
	 * 削除する
	 * @param bean
	 * @throws Exception
	 */
	protected void doDelete(InternalPrice bean) throws Exception {
		request(getModelClass(), "delete", new Object[] { bean });
	}

	/**
	 * @return InternalPriceManager
	 */
	protected Class getModelClass() {
		// The single place that names the model; every request() in this controller targets it.
		return InternalPriceManager.class;
	}

	/**
	 * 登録時、入力チェック
	 * @return boolean
	 * @throws Exception
	 */
	protected boolean isInputCorrect() throws Exception {

		// Required fields are checked in the order vessel, oil type, start date and price. The
		// first missing one gets message I00037 and focus.
		if (Util.isNullOrEmpty(editView.ctrlVessel.getCode())) {
			showMessage(editView, "I00037", new Object[] { "CBM0014" }); // ？は必須入力項目です
			editView.ctrlVessel.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(editView.ctrlOilKbn.getCode())) {
			showMessage(editView, "I00037", new Object[] { "CBM0016" }); // ？は必須入力項目です
			editView.ctrlOilKbn.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(editView.ctrlStrYMD.getValue())) {
			showMessage(editView, "I00037", new Object[] { "CBM0148" }); // ？は必須入力項目です
			editView.ctrlStrYMD.requestTextFocus();
			return false;
		}

		if (Util.isNullOrEmpty(editView.numInternalPrice.getValue())) {
			showMessage(editView, "I00037", new Object[] { "CBM0010" }); // ？は必須入力項目です
			editView.numInternalPrice.requestTextFocus();
			return false;
		}

		// The duplicate check runs only for NEW and COPY, since MODIFY locks the key fields.
		if (Mode.NEW == mode || Mode.COPY == mode) {
			// 登録・複写モード時
			InternalPriceSearchCondition condition = new InternalPriceSearchCondition();
			condition.setVesselCodeFrom(editView.ctrlVessel.getCode());
			condition.setVesselCodeTo(editView.ctrlVessel.getCode());
			condition.setOilCodeFrom(editView.ctrlOilKbn.getCode());
			condition.setOilCodeTo(editView.ctrlOilKbn.getCode());
			condition.setJpy(editView.pnlCurrency.getSelected() == OilPaymentCurType.JPY);
			condition.setUsd(editView.pnlCurrency.getSelected() == OilPaymentCurType.USD);
			condition.setStrYMD(DateUtil.toYMDString(editView.ctrlStrYMD.getValue()));

			List<InternalPrice> list = getList(condition);

			// Any existing record with the same key rejects the entry.
			if (!(list == null || list.isEmpty())) {
				showMessage(editView, "I00148", new Object[] { "CBM0010" }); // ？は既に登録されています。
				editView.ctrlVessel.requestTextFocus();
				return false;
			}
		}

		return true;
	}

	/**
	 * ラジオボタン選択時に通貨に合わせたDecimalPointへ切り替える
	 */
	private void changedDecimalPoint() {
		// Repeats the digit choice in getInputtedInternalPrice; the two must stay in step or the
		// shown precision will differ from the stored decKeta.
		int digit = getCompany().getJPY().getDecimalPoint(); // 会社設定

		if (((OilPaymentCurType) editView.pnlCurrency.getSelected()).getName().equals("USD")) {
			digit = getCompany().getUSD().getDecimalPoint();
		}

		editView.numInternalPrice.setDecimalPoint(digit);
	}

}
