/*
 * Runs a ship-item master maintenance screen. It builds the main panel, searches ship items by a
 * code range and fills its table, and opens an edit dialog to add, modify or copy a record. It
 * also deletes the selected record and exports the current search as an Excel workbook. All data
 * access goes through request() against the class from getModelClass(), except the item lookups in
 * initEditView, which call ItemManager. Three fields hold shared state: mainView, editView and
 * mode. initEditView sets mode before the dialog is shown, and btnSettle_Click and isInputRight
 * read it later, so a dialog must always be opened through createEditView followed by
 * initEditView.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.sc.define.AgreementType;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItem;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemManager;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemSearchCondition;
import jp.co.zaltefen.trans2.sc.model.ui.TShipItemGroupReference;

/**
 * 出荷品目マスターのメインパネルコントローラー
 * 
 */
public class SC0070ShipItemMasterPanelCtrl extends TController {

	/**
	 * ダイアログモード
	 */
	protected enum Mode {
		/** 追加 */
		NEW,
		/** 修正 */
		MODIFY,
		/** 複写 */
		COPY;
	}

	/** メインVIEW */
	protected SC0070ShipItemMasterPanel mainView = null;

	/** 編集VIEW */
	protected SC0070ShipItemMasterDialog editView = null;

	/** モード */
	protected Mode mode = null;
	
	/**
	 * createMainView must run before initMainView, because the init step touches mainView's
	 * buttons and fields. Any exception from either step goes to errorHandler instead of
	 * propagating.
	 */
	public void start() {
		try {
			// 画面表示
			createMainView();

			// 画面初期値設定
			initMainView();

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/*
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until start() has created the panel.
		return mainView;
	}

	/**
	 * 画面表示
	 */
	protected void createMainView() {
		// Each call replaces the panel, and addMainViewEvent then attaches listeners to this new
		// instance only.
		mainView = new SC0070ShipItemMasterPanel(getCompany());

		addMainViewEvent();
	}

	/**
	 * イベント追加
	 */
	protected void addMainViewEvent() {

		// 新規ボタン押下
		mainView.btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Every main-panel listener follows the same pattern: wait cursor, handler,
				// default cursor. Each handler catches Exception itself, so an ordinary failure
				// still reaches the cursor reset.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnNew_Click();
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// 検索ボタン押下
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// 修正ボタン押下
		mainView.btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnModify_Click();
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// 複写ボタン押下
		mainView.btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCopy_Click();
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// 取消ボタン押下
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDelete_Click();
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// EXCEL出力ボタン押下
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getDefaultCursor());
			}
		});
	}

	/**
	 * グループ参照に会社コードを設定
	 * 
	 * @param item
	 */
	protected void setSearchCompanyCode(TShipItemGroupReference item) {
		// Called from both the group reference button and the group code focus events, so group
		// lookups are scoped to the current company.
		item.setCompanyCode(getCompanyCode());
	}

	/**
	 * 画面初期値設定
	 */
	protected void initMainView() {
		// ボタンのEnabled設定
		setMainButtonEnabled(false);

		// フォーカス
		mainView.ctrlShipItem.requestFocus();
	}

	/**
	 * 新規ボタン押下
	 */
	protected void btnNew_Click() {
		// A fresh dialog is built on every click. Passing null as the bean is fine here because
		// the NEW branch of initEditView never reads it.
		try {

			// 編集画面表示
			createEditView();

			// 編集画面初期表示
			initEditView(Mode.NEW, null);

			editView.setLocationRelativeTo(null);

			editView.setVisible(true);

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 検索ボタン押下時
	 */
	protected void btnSearch_Click() {
		try {

			// When the from/to range check fails, the message is shown, focus moves to the "from"
			// code and the table is left as it was.
			if (!mainView.ctrlShipItem.isSmallerFrom()) {
				showMessage(editView, "I00196", getWord("CSC030"), getWord("CSC030"));
				mainView.ctrlShipItem.getFieldFrom().code.requestFocus();
				return;
			}

			// Rows are cleared and modify/copy/delete are disabled before querying. If the search
			// throws or returns nothing, no stale row stays selectable.
			mainView.tbl.removeRow();

			setMainButtonEnabled(false);

			// 検索条件取得
			ShipItemSearchCondition condition = getSearchCondition();

			// 検索
			List<ShipItem> list = getShipItem(condition);

			// データがある場合
			if (list != null && !list.isEmpty()) {
				// Each item becomes one row through convertToArray, in the order the list came
				// back.
				for (ShipItem item : list) {
					List<Object> rowData = convertToArray(item);
					mainView.tbl.addRow(rowData);
				}

				// Selecting the first row right away gives checkMainView a selection, so modify,
				// copy and delete work without an extra click.
				setMainButtonEnabled(true);
				// 最初の行を選択しておく
				mainView.tbl.setRowSelectionInterval(0, 0);

				// データが無い場合
			} else {
				// This covers both a null and an empty result; the row buttons stay disabled from
				// the earlier call.
				showMessage(mainView, "I00022");

				mainView.ctrlShipItem.requestFocus();
			}

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * ShipItemをテーブルの行データに変換
	 * 
	 * @param item
	 * @return 行データ
	 */
	protected List<Object> convertToArray(ShipItem item) {
		// Builds 24 values whose position must match the panel's table columns: code, two names,
		// then code/name pairs for the ship, launch and sell item levels, the group, and finally
		// the localized agreement type name. The last entry calls getAgreementType().getName(), so
		// the item must carry a non-null agreement type.
		List<Object> list = new ArrayList<Object>();
		list.add(item.getCode());
		list.add(item.getName());
		list.add(item.getNames());
		list.add(item.getShipKmkCode());
		list.add(item.getShipKmkName());
		list.add(item.getShipHkmCode());
		list.add(item.getShipHkmName());
		list.add(item.getShipUkmCode());
		list.add(item.getShipUkmName());
		list.add(item.getLaunchOPKmkCode());
		list.add(item.getLaunchOPKmkName());
		list.add(item.getLaunchOPHkmCode());
		list.add(item.getLaunchOPHkmName());
		list.add(item.getLaunchOPUkmCode());
		list.add(item.getLaunchOPUkmName());
		list.add(item.getSellKmkCode());
		list.add(item.getSellKmkName());
		list.add(item.getSellHkmCode());
		list.add(item.getSellHkmName());
		list.add(item.getSellUkmCode());
		list.add(item.getSellUkmName());
		list.add(item.getGrpCode());
		list.add(item.getGrpName());
		list.add(getWord(item.getAgreementType().getName()));
		return list;
	}

	/**
	 * 修正ボタン押下
	 */
	protected void btnModify_Click() {
		// Instead of using the table cells, the selected record is reloaded from the server by its
		// code, so the dialog shows current stored values. If the record has vanished,
		// getSelectedItem throws TException I00193.
		try {

			// 選択行チェック
			if (!checkMainView()) {
				return;
			}

			// 選択行データ取得
			ShipItem item = getSelectedItem();

			// 編集画面表示
			createEditView();

			// 編集画面初期表示
			initEditView(Mode.MODIFY, item);

			editView.setLocationRelativeTo(null);

			editView.setVisible(true);

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 複写ボタン押下
	 */
	protected void btnCopy_Click() {
		// Works the same as modify, but in COPY mode the code field stays editable and
		// isInputRight runs the duplicate-code check on the new code.
		try {

			// 選択行チェック
			if (!checkMainView()) {
				return;
			}

			// 選択行データ取得
			ShipItem item = getSelectedItem();

			// 編集画面表示
			createEditView();

			// 編集画面初期表示
			initEditView(Mode.COPY, item);

			editView.setLocationRelativeTo(null);

			editView.setVisible(true);

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 取消ボタン押下
	 */
	protected void btnDelete_Click() {
		try {

			// 選択行チェック
			if (!checkMainView()) {
				return;
			}

			// The confirmation defaults focus to No, and declining returns with nothing deleted.
			if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
				return;
			}

			// The delete is keyed only by company code and the code in the selected row's code
			// column.
			ShipItemSearchCondition condition = new ShipItemSearchCondition();
			condition.setCompanyCode(getCompanyCode());
			condition.setCode((String) mainView.tbl.getSelectedRowValueAt(SC0070ShipItemMasterPanel.SC.code));
			// 削除を実行
			delete(condition);

			// テーブルから削除
			mainView.tbl.removeSelectedRow();

			// 完了メッセージ
			showMessage(mainView, "I00013");

			// 取消しされた場合、選択行データが存在しないため
			if (mainView.tbl.getRowCount() == 0) {
				// Buttons are disabled only when the table is empty. Otherwise they stay enabled,
				// and checkMainView catches the case where no row is selected.
				setMainButtonEnabled(false);
			}

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 選択チェック
	 * 
	 * @return true:正常
	 */
	protected boolean checkMainView() {
		// 選択行のインデックス取得
		if (mainView.tbl.getSelectedRow() == -1) {
			// getSelectedRow() returns -1 when no row is selected, which makes this check fail and
			// blocks modify, copy and delete.
			showMessage("I00043");
			return false;
		}
		return true;
	}

	/**
	 * EXCELボタン押下時
	 */
	protected void btnExcel_Click() {
		try {

			// Declining the confirmation cancels the export.
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件取得
			ShipItemSearchCondition condition = getSearchCondition();

			// The export uses the current range fields rather than the table rows, so it reflects
			// what a new search would return. The server returns the workbook as bytes.
			byte[] result = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });

			// Null or zero-length bytes are treated as "no data", and the screen is reset the same
			// way as an empty search.
			if (result == null || result.length == 0) {

				showMessage(mainView, "I00022");

				mainView.ctrlShipItem.requestFocus();

				mainView.tbl.removeRow();

				setMainButtonEnabled(false);
				return;
			}

			TPrinter printer = new TPrinter();
			// The preview file name is the localized word plus ".xls".
			printer.preview(result, getWord("CSC160") + ".xls");

		} catch (Exception ex) {
			errorHandler(ex);
		}
	}

	/**
	 * 画面表示
	 */
	protected void createEditView() {
		// A new dialog is created for every open, so listeners and field values from a previous
		// dialog are never reused. Its parent is mainView's frame.
		editView = new SC0070ShipItemMasterDialog(getCompany(), mainView.getParentFrame(), true);

		// イベント追加
		addEditViewEvent();
	}

	/**
	 * イベント追加
	 */
	protected void addEditViewEvent() {

		// 決定ボタン押下
		editView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Same cursor-wrapping pattern as the main panel buttons.
				btnSettle_Click();
				editView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// 閉じるボタン押下
		editView.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClose_Click();
				editView.setCursor(Cursor.getDefaultCursor());
			}
		});

		// グループコード参照を押下時、会社コードを設定する
		editView.ctrlItemGrp.btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Fires on the group reference button so the lookup it opens filters by company.
				setSearchCompanyCode(editView.ctrlItemGrp);
			}
		});

		// グループコードのFocusリスナーを追加
		editView.ctrlItemGrp.code.addFocusListener(new FocusListener() {
			// Setting the company code on both focus gain and focus loss means a code typed
			// straight into the field is also resolved within the current company.
			public void focusGained(FocusEvent e) {
				// 会社コードを設定する
				setSearchCompanyCode(editView.ctrlItemGrp);
			}

			@Override
			public void focusLost(FocusEvent e) {
				// 会社コードを設定する
				setSearchCompanyCode(editView.ctrlItemGrp);
			}
		});
	}

	/**
	 * 編集画面初期表示
	 * 
	 * @param newMode
	 * @param bean 
	 * @throws TException
	 */
	protected void initEditView(Mode newMode, ShipItem bean) throws TException {
		// モード
		this.mode = newMode;

		// NEW only sets a title and leaves the fields at their defaults. MODIFY locks the code and
		// group and switches the dialog to edit mode. COPY keeps every field editable but prefills
		// them from the bean, which must therefore be non-null in both of those modes.
		if (Mode.NEW == mode) {
			// タイトル
			editView.setTitle(getWord("C01698"));
		} else if (Mode.MODIFY == mode || Mode.COPY == mode) {

			if (Mode.MODIFY == mode) {

				editView.setTitle(getWord("C00977"));
				editView.ctrlCode.setEditable(false);
				editView.ctrlItemGrp.setEditable(false);
				editView.setEditMode();
			} else {
				// タイトル
				editView.setTitle(getWord("C01738"));
			}
			// 選択したデータ
			Item shipItem = (Item) request(ItemManager.class, "getItem",
					new Object[] { getCompanyCode(), bean.getShipKmkCode(), bean.getShipHkmCode(),
							bean.getShipUkmCode() });
			// Each of the three item controls is filled by a separate getItem request, using the
			// company code and that control's three code parts from the bean.
			Item launchOPItem = (Item) request(ItemManager.class, "getItem",
					new Object[] { getCompanyCode(), bean.getLaunchOPKmkCode(), bean.getLaunchOPHkmCode(),
							bean.getLaunchOPUkmCode() });
			Item sellItem = (Item) request(ItemManager.class, "getItem", new Object[] { getCompanyCode(),
					bean.getSellKmkCode(), bean.getSellHkmCode(), bean.getSellUkmCode() });

			editView.ctrlCode.setValue(bean.getCode());
			editView.ctrlName.setValue(bean.getName());
			editView.ctrlNames.setValue(bean.getNames());
			editView.ctrlShipItem.setEntity(shipItem);
			editView.ctrlLaunchOPItem.setEntity(launchOPItem);
			editView.ctrlSellItem.setEntity(sellItem);
			editView.ctrlItemGrp.code.setValue(bean.getGrpCode());
			// Only the group code is set, and refleshEntity then reloads the group's entity from
			// that code.
			editView.ctrlItemGrp.refleshEntity();
			editView.cmbAgreement.setSelectedItemValue(bean.getAgreementType());
		}
	}

	/**
	 * 決定ボタン押下時
	 */
	protected void btnSettle_Click() {
		try {

			// 入力チェック
			if (!isInputRight()) {
				return;
			}

			// 入力データ
			ShipItem item = getInputedCompany();

			// NEW and COPY send "entry", close the dialog and append a row built from the input,
			// not from a reload. MODIFY sends "modify" and overwrites the selected row. The
			// request comes first in both cases, so a failure goes to errorHandler and leaves the
			// dialog open with its input intact.
			if (Mode.NEW == mode || Mode.COPY == mode) {
				// 追加
				request(getModelClass(), "entry", new Object[] { item });

				// 編集画面を閉じる
				btnClose_Click();

				// テーブルに行を追加
				mainView.tbl.addRow(convertToArray(item));

				// Needed when the table was empty before the add, because the row buttons were
				// disabled then.
				setMainButtonEnabled(true);

			} else if (Mode.MODIFY == mode) {
				// 修正
				request(getModelClass(), "modify", new Object[] { item });

				// テーブルに選択行を修正
				mainView.tbl.modifySelectedRow(convertToArray(item));

				// 編集画面を閉じる
				btnClose_Click();
			}
		} catch (Exception ex) {
			// Server errors from entry or modify end up here, and the dialog stays visible.
			errorHandler(ex);
		}
	}

	/**
	 * 閉じるボタン押下時
	 */
	protected void btnClose_Click() {
		// Only hides the dialog. The next open builds a new one through createEditView.
		editView.setVisible(false);
	}

	/**
	 * 検索条件作成
	 * 
	 * @return 検索条件
	 */
	protected ShipItemSearchCondition getSearchCondition() {
		// Company code plus the from and to values of the range control, passed as given, even
		// when blank.
		ShipItemSearchCondition condition = new ShipItemSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setCodeFrom(mainView.ctrlShipItem.getCodeFrom());
		condition.setCodeTo(mainView.ctrlShipItem.getCodeTo());
		return condition;
	}

	/**
	 * @return ManagerのClass
	 */
	protected Class getModelClass() {
		// Overridable hook; search, delete, export, entry, modify and the duplicate check all
		// target this class.
		return ShipItemManager.class;
	}

	/**
	 * Modelクラスへ登録する情報を取得
	 * 
	 * @return 出荷品目情報
	 */
	protected ShipItem getInputedCompany() {
		// Collects every dialog field into a new ShipItem. For each item level, both the code and
		// the display name are read from the reference controls, matching the columns
		// convertToArray writes back to the table.
		ShipItem item = new ShipItem();
		item.setCompanyCode(getCompanyCode());
		item.setCode(editView.ctrlCode.getValue());
		item.setName(editView.ctrlName.getValue());
		item.setNames(editView.ctrlNames.getValue());
		item.setShipKmkCode(editView.ctrlShipItem.ctrlItemReference.getCode());
		item.setShipKmkName(editView.ctrlShipItem.ctrlItemReference.getNames());
		item.setShipHkmCode(editView.ctrlShipItem.ctrlSubItemReference.getCode());
		item.setShipHkmName(editView.ctrlShipItem.ctrlSubItemReference.getNames());
		item.setShipUkmCode(editView.ctrlShipItem.ctrlDetailItemReference.getCode());
		item.setShipUkmName(editView.ctrlShipItem.ctrlDetailItemReference.getNames());
		item.setLaunchOPKmkCode(editView.ctrlLaunchOPItem.ctrlItemReference.getCode());
		item.setLaunchOPKmkName(editView.ctrlLaunchOPItem.ctrlItemReference.getNames());
		item.setLaunchOPHkmCode(editView.ctrlLaunchOPItem.ctrlSubItemReference.getCode());
		item.setLaunchOPHkmName(editView.ctrlLaunchOPItem.ctrlSubItemReference.getNames());
		item.setLaunchOPUkmCode(editView.ctrlLaunchOPItem.ctrlDetailItemReference.getCode());
		item.setLaunchOPUkmName(editView.ctrlLaunchOPItem.ctrlDetailItemReference.getNames());
		item.setSellKmkCode(editView.ctrlSellItem.ctrlItemReference.getCode());
		item.setSellKmkName(editView.ctrlSellItem.ctrlItemReference.getNames());
		item.setSellHkmCode(editView.ctrlSellItem.ctrlSubItemReference.getCode());
		item.setSellHkmName(editView.ctrlSellItem.ctrlSubItemReference.getNames());
		item.setSellUkmCode(editView.ctrlSellItem.ctrlDetailItemReference.getCode());
		item.setSellUkmName(editView.ctrlSellItem.ctrlDetailItemReference.getNames());
		item.setGrpCode(editView.ctrlItemGrp.getCode());
		item.setGrpName(editView.ctrlItemGrp.getNames());
		item.setAgreementType((AgreementType) editView.cmbAgreement.getSelectedItemValue());
		return item;
	}

	/**
	 * ボタンのEnabled設定
	 * 
	 * @param bln
	 */
	protected void setMainButtonEnabled(boolean bln) {
		// Only the row-dependent buttons are toggled; new, search and Excel stay enabled.
		mainView.btnModify.setEnabled(bln);
		mainView.btnCopy.setEnabled(bln);
		mainView.btnDelete.setEnabled(bln);
	}

	/**
	 * 出荷品目のデータを取得します。
	 * 
	 * @param searchCondition
	 * @return 取得結果
	 * @throws Exception
	 */
	protected List<ShipItem> getShipItem(ShipItemSearchCondition searchCondition) throws Exception {
		// Modelのクラス
		Class cls = getModelClass();

		// The result is cast unchecked and may be null. Callers test for null and empty
		// themselves.
		List<ShipItem> list = (List<ShipItem>) request(cls, "get", new Object[] { searchCondition });
		return list;
	}

	/**
	 * テーブルから選択行のデータを取得
	 * 
	 * @return ShipItem
	 * @throws Exception
	 */
	protected ShipItem getSelectedItem() throws Exception {
		// Looks up the record by the selected row's code and takes the first element of the
		// result.
		ShipItemSearchCondition condition = new ShipItemSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setCode((String) mainView.tbl.getSelectedRowValueAt(SC0070ShipItemMasterPanel.SC.code));
		// 選択行のデータを取得
		List<ShipItem> list = getShipItem(condition);
		// データない場合エラ－
		if (list == null || list.isEmpty()) {
			// This is thrown when the selected row's code no longer matches any stored record.
			throw new TException("I00193");
		}

		return list.get(0);
	}

	/**
	 * データを削除します。
	 * 
	 * @param item 削除条件
	 * @throws Exception
	 */
	protected void delete(ShipItemSearchCondition item) throws Exception {
		// Modelのクラス
		Class cls = getModelClass();
		// The condition carries only company and code, so every record matching that code is
		// targeted.
		request(cls, "delete", new Object[] { item });
	}

	/**
	 * 入力値をチェックします。
	 * 
	 * @return true:正常
	 * @throws TException
	 */
	protected boolean isInputRight() throws TException {
		// コードのチェック
		if (Util.isNullOrEmpty(editView.ctrlCode.getValue())) {
			// {0}は入力されていません。({0} have not been input.)
			showMessage(editView, "I00037", getWord("CSC099"));
			// Checks run in a fixed order: code, name, short name, group, then ship, launch and
			// sell items. The first failure shows I00037 with the field's word, moves focus to
			// that field and returns false.
			editView.ctrlCode.requestTextFocus();
			return false;
		}

		// 名称のチェック
		if (Util.isNullOrEmpty(editView.ctrlName.getValue())) {
			// {0}は入力されていません。({0} have not been input.)
			showMessage(editView, "I00037", getWord("CSC100"));
			editView.ctrlName.requestTextFocus();
			return false;
		}

		// 名称のチェック
		if (Util.isNullOrEmpty(editView.ctrlNames.getValue())) {
			// {0}は入力されていません。({0} have not been input.)
			showMessage(editView, "I00037", getWord("CSC101"));
			editView.ctrlNames.requestTextFocus();
			return false;
		}

		// グループコードのチェック
		if (Util.isNullOrEmpty(editView.ctrlItemGrp.code.getValue())) {
			// {0}は入力されていません。({0} have not been input.)
			showMessage(editView, "I00037", getWord("CSC159"));
			editView.ctrlItemGrp.requestTextFocus();
			return false;

		}

		// 出荷科目のチェック
		if (Util.isNullOrEmpty(editView.ctrlShipItem.ctrlItemReference.code.getValue())) {
			// {0}は入力されていません。
			showMessage(editView, "I00037", getWord("CSC102"));
			// The top-level item is always required. The sub level is required only while
			// editable, and the detail level only while visible and editable.
			editView.ctrlShipItem.ctrlItemReference.requestTextFocus();
			return false;
		}

		// 出荷補助のチェック
		if (editView.ctrlShipItem.ctrlSubItemReference.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlShipItem.ctrlSubItemReference.code.getValue())) {
			// {0}は入力されていません。
			showMessage(editView, "I00037", getWord("CSC104"));
			editView.ctrlShipItem.ctrlSubItemReference.requestTextFocus();
			return false;
		}

		// 出荷内訳のチェック
		if (editView.ctrlShipItem.ctrlDetailItemReference.isVisible()) {
			if (editView.ctrlShipItem.ctrlDetailItemReference.code.isEditable()) {
				if (Util.isNullOrEmpty(editView.ctrlShipItem.ctrlDetailItemReference.code.getValue())) {
					// {0}は入力されていません。
					showMessage(editView, "I00037", getWord("CSC106"));
					editView.ctrlShipItem.ctrlDetailItemReference.requestTextFocus();
					return false;
				}
			}
		}

		// 積込科目チェック
		if (Util.isNullOrEmpty(editView.ctrlLaunchOPItem.ctrlItemReference.code.getValue())) {
			// {0}は入力されていません。
			showMessage(editView, "I00037", getWord("CSC108"));
			editView.ctrlLaunchOPItem.ctrlItemReference.requestTextFocus();
			return false;
		}

		// 積込補助チェック
		if (editView.ctrlLaunchOPItem.ctrlSubItemReference.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlLaunchOPItem.ctrlSubItemReference.code.getValue())) {
			// {0}は入力されていません。
			showMessage(editView, "I00037", getWord("CSC110"));
			editView.ctrlLaunchOPItem.ctrlSubItemReference.requestTextFocus();
			return false;
		}

		// 積込内訳チェック
		if (editView.ctrlLaunchOPItem.ctrlDetailItemReference.isVisible()) {
			if (editView.ctrlLaunchOPItem.ctrlDetailItemReference.code.isEditable()) {
				if (Util.isNullOrEmpty(editView.ctrlLaunchOPItem.ctrlDetailItemReference.code.getValue())) {
					// {0}は入力されていません。
					showMessage(editView, "I00037", getWord("CSC112"));
					editView.ctrlLaunchOPItem.ctrlDetailItemReference.requestTextFocus();
					return false;
				}
			}
		}

		// 仕入科目チェック
		if (Util.isNullOrEmpty(editView.ctrlSellItem.ctrlItemReference.code.getValue())) {
			// {0}は入力されていません。
			showMessage(editView, "I00037", getWord("CSC114"));
			editView.ctrlSellItem.ctrlItemReference.requestTextFocus();
			return false;
		}

		// 仕入補助チェック
		if (editView.ctrlSellItem.ctrlSubItemReference.isEditable()
				&& Util.isNullOrEmpty(editView.ctrlSellItem.ctrlSubItemReference.code.getValue())) {
			// {0}は入力されていません。
			showMessage(editView, "I00037", getWord("CSC1162"));
			editView.ctrlSellItem.ctrlSubItemReference.requestTextFocus();
			return false;
		}

		// 仕入内訳チェック
		if (editView.ctrlSellItem.ctrlDetailItemReference.isVisible()) {
			if (editView.ctrlSellItem.ctrlDetailItemReference.code.isEditable()) {
				if (Util.isNullOrEmpty(editView.ctrlSellItem.ctrlDetailItemReference.code.getValue())) {
					// {0}は入力されていません。
					showMessage(editView, "I00037", getWord("CSC118"));
					editView.ctrlSellItem.ctrlDetailItemReference.requestTextFocus();
					return false;
				}
			}
		}

		// The group code read here comes from getCode() on the group reference, while the
		// emptiness check above read its code field.
		String itemCode = editView.ctrlCode.getValue();
		String groupCode = editView.ctrlItemGrp.getCode();

		// コードはグループコードで始まる必要がある
		if (itemCode.length() < groupCode.length()
				|| !StringUtil.leftBX(itemCode, groupCode.length()).equals(groupCode)) {
			// The shorter-length test runs first, so a code shorter than the group code fails
			// before any prefix comparison. For example, group AB with code A fails on length
			// alone.
			showMessage(editView, "I00568");
			editView.ctrlCode.requestTextFocus();
			return false;
		}

		// 新規・複写時のコード重複チェック
		if (Mode.NEW == mode || Mode.COPY == mode) {
			// The duplicate check applies only to NEW and COPY, because MODIFY has the code field
			// locked. The code counts as taken when the lookup returns an item with a non-empty
			// code.
			ShipItem code = getItemCode();
			if (!Util.isNullOrEmpty(code.getCode())) {
				showMessage(editView, "I00148", getWord("CSC099"));
				editView.ctrlCode.requestTextFocus();
				return false;
			}
		}

		return true;
	}

	/**
	 * 入力されたコードの出荷品目を取得します。
	 * 
	 * @return 出荷品目
	 * @throws TException
	 */
	protected ShipItem getItemCode() throws TException {
		ShipItemSearchCondition condition = new ShipItemSearchCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setCode(editView.ctrlCode.getValue());
		// Searches by company and the code typed in the dialog through the model class's "getCode"
		// method.
		ShipItem code = (ShipItem) request(getModelClass(), "getCode", new Object[] { condition });
		return code;
	}

}
