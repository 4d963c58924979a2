/*
 * Runs the cost driver master screen: a list panel searched by a code range, and a detail dialog
 * used to create, edit or copy one cost driver. Every server call goes through request with
 * CostDriverManager as the model class and an operation name: get, entry, modify, delete or
 * getExcel. The dialog is rebuilt on each New, Modify or Copy click. The mode field set by
 * initEditView tells btnSettle_Click and isInputRight which case they serve. List rows come from
 * getRowData, while Modify, Copy and Delete fetch the selected record again from the server by its
 * code.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.gl.define.CostDriverTableType;
import jp.co.zaltefen.trans2.gl.define.CostDriverType;
import jp.co.zaltefen.trans2.gl.define.ItemBalanceType;
import jp.co.zaltefen.trans2.gl.define.ItemDepartmentType;
import jp.co.zaltefen.trans2.gl.define.ItemSortingType;
import jp.co.zaltefen.trans2.gl.model.costdriver.CostDriver;
import jp.co.zaltefen.trans2.gl.model.costdriver.CostDriverManager;
import jp.co.zaltefen.trans2.gl.model.costdriver.CostDriverSearchCondition;

/**
 * コストドライバマスタ画面（GL)
 */
public class MG2020CostDriverMasterPanelCtrl extends TController {

	/** メイン画面 */
	protected MG2020CostDriverMasterPanel mainView;

	/** 詳細画面 */
	protected MG2020CostDriverMasterDialog editView = null;

	/** 画面状態 */
	protected Mode mode = null;

	/**
	 * モード
	 */
	protected enum Mode {

		/** 新規 */
		NEW,
		/** 修正 */
		MODIFY,
		/** コピー */
		COPY
	}

	/**
	 * 実行
	 */
	public void start() {
		// createMainView must run first, because initMainView works on the buttons of the panel it
		// builds; any exception is passed to errorHandler.
		try {
			// 画面作成
			createMainView();

			// 画面初期化
			initMainView();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * パネルを取得する
	 */
	@Override
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面作成
	 */
	protected void createMainView() {
		// The panel is built for the current company, and its listeners are attached right away,
		// so each new panel gets exactly one set.
		mainView = new MG2020CostDriverMasterPanel(getCompany());

		// イベント
		addMainViewEvent();
	}

	/**
	 * 画面イベント追加
	 */
	protected void addMainViewEvent() {

		// 新規ボタンイベント処理
		mainView.btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Each handler called by these six listeners catches its own exceptions, so the
				// cursor is always reset to the default on the next line.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				MG2020CostDriverMasterPanelCtrl.this.btnNew_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 検索ボタンイベント処理
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				MG2020CostDriverMasterPanelCtrl.this.btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 修正ボタンイベント処理
		mainView.btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				MG2020CostDriverMasterPanelCtrl.this.btnModify_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// コピーボタンイベント処理
		mainView.btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				MG2020CostDriverMasterPanelCtrl.this.btnCopy_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除ボタンイベント処理
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				MG2020CostDriverMasterPanelCtrl.this.btnDelete_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Excelボタンイベント処理
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				MG2020CostDriverMasterPanelCtrl.this.btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 表選択時の表示コントロールの制御
	 */
	protected void changedTable() {
		try {

			// Runs only from the table combo's item listener, on a SELECTED event. For each known
			// table type, the item combo is emptied before it is refilled, so no option from the
			// previously chosen table remains.
			Object obj = editView.cmbTable.getComboBox().getSelectedItemValue();

			// 表選択が未選択の場合、項目の選択もクリアとする
			if (Util.isNullOrEmpty(obj)) {
				// The blank entry carries a null value; isInputRight treats null as "no item
				// chosen".
				editView.cmbItem.getComboBox().removeAllItems();
				editView.cmbItem.addTextValueItem("", null);

				return;
			}

			// This is the same value as obj, cast to the enum. The branches compare it by identity
			// against the four constants, so any other value leaves the item combo untouched.
			CostDriverTableType selected = (CostDriverTableType) editView.cmbTable.getComboBox().getSelectedItemValue();

			// 科目残高の場合
			if (CostDriverTableType.BALANCE == selected) {
				// 項目コンボ制御
				editView.cmbItem.getComboBox().removeAllItems();
				editView.cmbItem.addTextValueItem("", null);
				editView.cmbItem.addTextValueItem(ItemBalanceType.BALANCE, getWord(ItemBalanceType.BALANCE.getName()));
				editView.cmbItem.addTextValueItem(ItemBalanceType.ACCRUAL, getWord(ItemBalanceType.ACCRUAL.getName()));

				// 予算実績比較表の場合
			} else if (CostDriverTableType.ESTIMATE == selected) {
				// 項目コンボ制御
				editView.cmbItem.getComboBox().removeAllItems();
				// Unlike the other branches, no blank entry is added here. The combo's own
				// controller fills the list, and for this table the value is read back later
				// through getSelectedCode.
				editView.cmbItem.getController().initBgList();

				// 仕分けコードの場合
			} else if (CostDriverTableType.SORTING == selected) {
				// 項目コンボ制御
				editView.cmbItem.getComboBox().removeAllItems();
				editView.cmbItem.addTextValueItem("", null);
				editView.cmbItem.addTextValueItem(ItemSortingType.SORTING, getWord(ItemSortingType.SORTING.getName()));

				// 部門別の場合
			} else if (CostDriverTableType.DEPARTMENT == selected) {
				// 項目コンボ制御
				editView.cmbItem.getComboBox().removeAllItems();
				editView.cmbItem.addTextValueItem("", null);
				// Department tables offer a blank entry plus three item choices, each label looked
				// up as a word by the enum's name.
				editView.cmbItem.addTextValueItem(ItemDepartmentType.NUMBER1, getWord(ItemDepartmentType.NUMBER1
					.getName()));
				editView.cmbItem.addTextValueItem(ItemDepartmentType.NUMBER2, getWord(ItemDepartmentType.NUMBER2
					.getName()));
				editView.cmbItem.addTextValueItem(ItemDepartmentType.FLOOR, getWord(ItemDepartmentType.FLOOR.getName()));
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 画面初期化
	 */
	protected void initMainView() {
		// 一覧のボタン制御
		setMainButtonEnabled(false);
	}

	/**
	 * 新規ボタン処理
	 */
	protected void btnNew_Click() {
		try {

			// 詳細画面作成＆初期化
			createEditView();
			// A null bean is acceptable only for NEW, because the NEW case of initEditView never
			// reads it.
			initEditView(Mode.NEW, null);

			// 詳細モーダル画面表示
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 検索ボタン処理
	 */
	protected void btnSearch_Click() {
		try {

			// The range must have From not greater than To. Otherwise message I00068 is shown,
			// focus goes to the From code, and the current list is left as it is.
			if (!mainView.ctrlCostDriverRange.isSmallerFrom()) {
				showMessage(editView, "I00068");
				mainView.ctrlCostDriverRange.getFieldFrom().code.requestFocus();
				return;
			}

			// 一覧クリア
			mainView.tbl.removeRow();
			// ボタン制御
			setMainButtonEnabled(false);

			// 検索条件取得
			CostDriverSearchCondition condition = getSearchCondition();

			// 検索実行
			List<CostDriver> list = getCostDriver(condition);

			// The list was already cleared and the row buttons disabled above, so an empty result
			// leaves an empty list with the buttons off.
			if (list == null || list.isEmpty()) {
				// 対象データがない場合はメッセージを表示
				showMessage(mainView, "I00022");
				return;
			}

			// 一覧にデータ表示
			for (CostDriver costDriver : list) {
				// Rows are added in the order the server returns them. The list is known to be
				// non-empty here, so selecting row 0 afterwards is valid.
				mainView.tbl.addRow(getRowData(costDriver));
			}

			// ボタン制御
			setMainButtonEnabled(true);

			// 先頭行を選択
			mainView.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 修正ボタン処理
	 */
	protected void btnModify_Click() {
		try {

			// 選択チェック
			if (!checkMainView()) {
				return;
			}

			// 選択行のコストドライバを取得
			CostDriver costDriver = getSelectedCostDriver();

			// 詳細画面作成＆初期化
			createEditView();
			// The bean passed in is the record fetched from the server, not the values shown in
			// the table row.
			initEditView(Mode.MODIFY, costDriver);

			// 詳細モーダル画面表示
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * コピー処理
	 */
	protected void btnCopy_Click() {
		try {

			// 選択チェック
			if (!checkMainView()) {
				return;
			}

			// 選択行のコストドライバを取得
			CostDriver costDriver = getSelectedCostDriver();

			// 詳細画面作成＆初期化
			createEditView();
			// Copy loads the same record as Modify, but its code stays editable. If the code is
			// left unchanged, the duplicate check in isInputRight rejects it.
			initEditView(Mode.COPY, costDriver);

			// 詳細モーダル画面表示
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 削除ボタン処理
	 */
	protected void btnDelete_Click() {
		try {

			// 選択チェック
			if (!checkMainView()) {
				return;
			}

			// 選択行のコストドライバを取得
			CostDriver costDriver = getSelectedCostDriver();

			// 確認メッセージ表示(No固定)
			if (!showConfirmMessage(FocusButton.NO, "Q00007")) {
				// The confirmation puts focus on No, and declining leaves both the record and the
				// list untouched. After the delete, only the selected row is removed locally with
				// no new search, and the row buttons are disabled once the list is empty.
				return;
			}

			// 削除実行
			deleteCostDriver(costDriver);

			// 一覧から行削除
			mainView.tbl.removeSelectedRow();

			// 一覧に行がなくなった場合
			if (mainView.tbl.getRowCount() == 0) {
				// 一覧のボタン制御
				setMainButtonEnabled(false);
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 選択チェック
	 * 
	 * @return true:行選択済
	 */
	protected boolean checkMainView() {
		// 一覧未選択
		if (mainView.tbl.getSelectedRow() == -1) {
			// -1 is the table's value when no row is selected; the message I00043 is shown without
			// naming a parent window.
			showMessage("I00043");
			return false;
		}

		return true;
	}

	/**
	 * Excelボタン処理
	 */
	protected void btnExcel_Click() {
		try {
			// Excel uses the current range fields directly, without the From/To order check that
			// Search performs.
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件取得
			CostDriverSearchCondition condition = getSearchCondition();

			// 帳票出力情報
			byte[] data = (byte[]) request(getModelClass(), "getExcel", condition);

			// A null or zero-length byte array is treated as "no data" and gives the same I00022
			// message as an empty search.
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			// 帳票プレビュー処理
			TPrinter printer = new TPrinter();
			// The file name shown in the preview is the word C11700 followed by ".xls".
			printer.preview(data, getWord("C11700") + ".xls");

		} catch (Exception e) {
			// Unlike the other handlers, a failure here is only printed to standard error and is
			// not passed to errorHandler, so no message dialog appears.
			e.printStackTrace();
		}
	}

	/**
	 * 「表」選択処理
	 */
	protected void btnTable_Click() {

		// 選択クリア
		if (editView.cmbTable.getComboBox().getSelectedItem() == null) {
			// This acts only when no table is selected; if a table is already chosen, nothing
			// changes. It selects the first table entry, enables both combos, and clears and
			// disables all nine import checkboxes.
			editView.cmbTable.setComboEnabled(true);
			editView.cmbTable.setSelectedIndex(0);
			editView.cmbItem.setComboEnabled(true);
			// 取り込みの項目クリア
			editView.chkDepartmentFlg.setSelected(false);
			editView.chkDepartmentFlg.setEnabled(false);
			editView.chkCustomerFlg.setSelected(false);
			editView.chkCustomerFlg.setEnabled(false);
			editView.chkEmployeeFlg.setSelected(false);
			editView.chkEmployeeFlg.setEnabled(false);
			editView.chkKnrFlg1.setSelected(false);
			editView.chkKnrFlg1.setEnabled(false);
			editView.chkKnrFlg2.setSelected(false);
			editView.chkKnrFlg2.setEnabled(false);
			editView.chkKnrFlg3.setSelected(false);
			editView.chkKnrFlg3.setEnabled(false);
			editView.chkKnrFlg4.setSelected(false);
			editView.chkKnrFlg4.setEnabled(false);
			editView.chkKnrFlg5.setSelected(false);
			editView.chkKnrFlg5.setEnabled(false);
			editView.chkKnrFlg6.setSelected(false);
			editView.chkKnrFlg6.setEnabled(false);
			return;
		}
	}

	/**
	 * 「取込」選択処理
	 */
	protected void btnImport_Click() {
		// 取込選択時は表と項目の選択を無効にする
		editView.cmbTable.setComboEnabled(false);
		// Import mode selects the first table entry and locks both combos, so the table and item
		// cannot be edited while importing.
		editView.cmbTable.setSelectedIndex(0);
		editView.cmbItem.setComboEnabled(false);
		// 取り込みの制御
		editView.chkDepartmentFlg.setSelected(false);
		// All nine checkboxes become editable but start unchecked, so isInputRight makes the user
		// tick at least one.
		editView.chkDepartmentFlg.setEnabled(true);
		editView.chkCustomerFlg.setSelected(false);
		editView.chkCustomerFlg.setEnabled(true);
		editView.chkEmployeeFlg.setSelected(false);
		editView.chkEmployeeFlg.setEnabled(true);
		editView.chkKnrFlg1.setSelected(false);
		editView.chkKnrFlg1.setEnabled(true);
		editView.chkKnrFlg2.setSelected(false);
		editView.chkKnrFlg2.setEnabled(true);
		editView.chkKnrFlg3.setSelected(false);
		editView.chkKnrFlg3.setEnabled(true);
		editView.chkKnrFlg4.setSelected(false);
		editView.chkKnrFlg4.setEnabled(true);
		editView.chkKnrFlg5.setSelected(false);
		editView.chkKnrFlg5.setEnabled(true);
		editView.chkKnrFlg6.setSelected(false);
		editView.chkKnrFlg6.setEnabled(true);
	}

	/**
	 * 詳細画面作成
	 */
	protected void createEditView() {
		// A new dialog replaces editView on each call, and the listeners below are attached to
		// that new instance only. The main panel's parent frame is passed as the owner.
		editView = new MG2020CostDriverMasterDialog(getCompany(), mainView.getParentFrame(), true);

		// 詳細画面イベント追加
		addEditViewEvent();
	}

	/**
	 * 詳細画面イベント追加
	 */
	protected void addEditViewEvent() {

		// 確定ボタンイベント処理
		editView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Same cursor pattern as the main panel; btnSettle_Click catches its own
				// exceptions, so the reset always runs.
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				MG2020CostDriverMasterPanelCtrl.this.btnSettle_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じるボタンイベント処理
		editView.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				MG2020CostDriverMasterPanelCtrl.this.btnClose_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「表」ボタンイベント処理
		editView.rdoTable.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The radio listeners check isSelected, so each handler runs only for the button
				// that is now selected.
				if (editView.rdoTable.isSelected()) {
					MG2020CostDriverMasterPanelCtrl.this.btnTable_Click();
				}
			}
		});

		// 「取込」ボタンイベント処理
		editView.rdoImport.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (editView.rdoImport.isSelected()) {
					MG2020CostDriverMasterPanelCtrl.this.btnImport_Click();
				}
			}
		});

		// 表種類選択イベント
		editView.cmbTable.getComboBox().addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent evt) {
				// Only SELECTED events are handled, so the DESELECTED event for the previous item
				// does not cause a second call to changedTable.
				if (ItemEvent.SELECTED == evt.getStateChange()) {
					changedTable();
				}
			}
		});
	}

	/**
	 * 詳細画面初期化
	 * 
	 * @param targetMode 表示モード
	 * @param bean (null:新規、あり：修正/複写)
	 */
	protected void initEditView(Mode targetMode, CostDriver bean) {

		// 画面状態設定
		this.mode = targetMode;

		// mode is stored before the switch, because btnSettle_Click and isInputRight read it after
		// the dialog closes or is confirmed.
		switch (mode) {

			// NEW leaves the code editable and puts the checkboxes in the same cleared, disabled
			// state that btnTable_Click produces.
			case NEW:
				// 新規の場合

				// ヘッダ
				editView.setTitle(getWord("C01698"));
				// 取込の項目初期化
				// 取り込みの項目クリア
				editView.chkDepartmentFlg.setSelected(false);
				editView.chkDepartmentFlg.setEnabled(false);
				editView.chkCustomerFlg.setSelected(false);
				editView.chkCustomerFlg.setEnabled(false);
				editView.chkEmployeeFlg.setSelected(false);
				editView.chkEmployeeFlg.setEnabled(false);
				editView.chkKnrFlg1.setSelected(false);
				editView.chkKnrFlg1.setEnabled(false);
				editView.chkKnrFlg2.setSelected(false);
				editView.chkKnrFlg2.setEnabled(false);
				editView.chkKnrFlg3.setSelected(false);
				editView.chkKnrFlg3.setEnabled(false);
				editView.chkKnrFlg4.setSelected(false);
				editView.chkKnrFlg4.setEnabled(false);
				editView.chkKnrFlg5.setSelected(false);
				editView.chkKnrFlg5.setEnabled(false);
				editView.chkKnrFlg6.setSelected(false);
				editView.chkKnrFlg6.setEnabled(false);

				break;

			case MODIFY:
				// 修正の場合

				// ヘッダ
				editView.setTitle(getWord("C00977"));
				// コードは編集不可
				editView.ctrlCostDriverCode.setEditable(false);
				// There is no break here on purpose: MODIFY falls through into COPY to share the
				// field loading. The code field is locked, so the update keeps the same key.
				editView.setEditMode();

			// From here on, bean must be non-null; a null bean would fail at the first
			// getCostDriverType call.
			case COPY:
				// 複写の場合

				if (Mode.MODIFY == targetMode) {

					// 修正の場合はヘッダ設定済みなのでスキップ

				} else {
					// ヘッダ
					editView.setTitle(getWord("C01738"));
				}

				// コンボボタン&項目種類制御
				if ((CostDriverType.TABLE == bean.getCostDriverType())) {
					// The enabling handler is called directly, before any values are loaded,
					// because btnImport_Click clears every checkbox and would wipe values set
					// earlier.
					btnTable_Click();
				} else {
					btnImport_Click();
				}

				// コード
				editView.ctrlCostDriverCode.setValue(bean.getCode());
				// 名称
				editView.ctrlCostDriverName.setValue(bean.getName());
				// 略名
				editView.ctrlCostDriverNames.setValue(bean.getNames());
				// カナ名
				editView.ctrlCostDriverNamek.setValue(bean.getNamek());

				// コストドライバタイプ
				if (CostDriverType.TABLE == bean.getCostDriverType()) {
					// The radio state is set after the handler above has already fixed which
					// controls are enabled.
					editView.rdoTable.setSelected(true);
				} else {
					editView.rdoImport.setSelected(true);
				}

				// 「表」の場合は各項目をそれぞれ選択する
				if (CostDriverType.TABLE == bean.getCostDriverType()) {
					// The item combo is filled only by changedTable, through the table combo's
					// item listener, so the table must be selected before the item. For example, a
					// DEPARTMENT bean first gives a blank entry plus NUMBER1, NUMBER2 and FLOOR,
					// and then getCostDriverItemDepartment is selected among them.
					editView.cmbTable.setSelectedItemValue(bean.getCostDriverTable());

					// 科目残高の場合は項目残高のコンボボックスの値を選択する
					if (bean.getCostDriverTable() == CostDriverTableType.BALANCE) {
						editView.cmbItem.setSelectedItemValue(bean.getCostDriverItemBalance());
						// 予算実績比較表の場合は予算コードを選択する
					} else if (bean.getCostDriverTable() == CostDriverTableType.ESTIMATE) {
						// Estimate items are matched by the stored estimate code, which
						// corresponds to the list filled by initBgList.
						editView.cmbItem.setSelectedItemValue(bean.getCostDriverItemEstimateCode());
						// 仕訳コードの場合は仕訳コードのコンボボックスの値を選択する
					} else if (bean.getCostDriverTable() == CostDriverTableType.SORTING) {
						editView.cmbItem.setSelectedItemValue(bean.getCostDriverItemSorting());
						// 部門別の場合は部門勘定項目のコンボボックスの値を選択する
					} else if (bean.getCostDriverTable() == CostDriverTableType.DEPARTMENT) {
						editView.cmbItem.setSelectedItemValue(bean.getCostDriverItemDepartment());
					}

					// 「取込」の場合
				} else {
					// 取り込みの各チェックボックスを設定する
					editView.chkDepartmentFlg.setSelected(bean.isUseDepartment());
					// btnImport_Click has already enabled these checkboxes, so the loaded flags
					// stay editable.
					editView.chkCustomerFlg.setSelected(bean.isUseCustomer());
					editView.chkEmployeeFlg.setSelected(bean.isUseEmployee());
					editView.chkKnrFlg1.setSelected(bean.isUseManagement1());
					editView.chkKnrFlg2.setSelected(bean.isUseManagement2());
					editView.chkKnrFlg3.setSelected(bean.isUseManagement3());
					editView.chkKnrFlg4.setSelected(bean.isUseManagement4());
					editView.chkKnrFlg5.setSelected(bean.isUseManagement5());
					editView.chkKnrFlg6.setSelected(bean.isUseManagement6());
				}
				break;
		}
	}

	/**
	 * 詳細画面確定ボタン処理
	 */
	protected void btnSettle_Click() {
		try {

			// 入力チェック
			if (!isInputRight()) {
				// A failed check keeps the dialog open with focus on the field that failed. NEW
				// and COPY append the new row at the end of the list and enable the row buttons.
				// MODIFY rewrites the currently selected row in place.
				return;
			}

			// 入力されたコストドライバを取得
			CostDriver costDriver = getInputedCostDriver();

			// 新規モード、複写モードの場合
			if (Mode.NEW == mode || Mode.COPY == mode) {

				// 新規登録実行
				request(getModelClass(), "entry", costDriver);

				// 一覧に追加
				mainView.tbl.addRow(getRowData(costDriver));

				// 一覧のボタン制御
				setMainButtonEnabled(true);

				// 修正モードの場合
			} else if (Mode.MODIFY == mode) {

				// 修正登録実行
				request(getModelClass(), "modify", costDriver);

				// 選択行のデータを更新
				mainView.tbl.modifySelectedRow(getRowData(costDriver));
			}

			// 詳細モーダル画面を閉じる
			btnClose_Click();

		} catch (Exception e) {
			// On failure, btnClose_Click is not reached, so the dialog stays open with the user's
			// input intact.
			errorHandler(e);
		}
	}

	/**
	 * 詳細画面閉じるボタン処理
	 */
	protected void btnClose_Click() {
		// 詳細モーダル画面を閉じる
		editView.setVisible(false);
	}

	/**
	 * 使用するモデルクラスの取得
	 * 
	 * @return モデルクラス
	 */
	protected Class getModelClass() {
		// Every request made by this controller takes its target class from here.
		return CostDriverManager.class;
	}

	/**
	 * 入力されたコストドライバを取得
	 * 
	 * @return CostDriver
	 */
	protected CostDriver getInputedCostDriver() {
		// The bean comes from the createCostDriver factory and is stamped with the current
		// company's code.
		CostDriver costDriver = createCostDriver();

		costDriver.setCompanyCode(getCompany().getCode());
		// コード
		costDriver.setCode(editView.ctrlCostDriverCode.getValue());
		// 名称
		costDriver.setName(editView.ctrlCostDriverName.getValue());
		// 略名
		costDriver.setNames(editView.ctrlCostDriverNames.getValue());
		// カナ名
		costDriver.setNamek(editView.ctrlCostDriverNamek.getValue());
		// コストドライバタイプ
		if (editView.rdoTable.isSelected()) {
			// The type follows the Table radio; if it is not selected, the type is IMPORT.
			costDriver.setCostDriverType(CostDriverType.TABLE);
		} else {
			costDriver.setCostDriverType(CostDriverType.IMPORT);
		}

		// 「表」選択の場合
		if (costDriver.getCostDriverType() == CostDriverType.TABLE) {
			// 表区分
			costDriver.setCostDriverTable((CostDriverTableType) editView.cmbTable.getSelectedItemValue());
			// 科目残高の場合
			if (costDriver.getCostDriverTable() == CostDriverTableType.BALANCE) {
				// 科目残高項目区分
				costDriver.setCostDriverItemBalance((ItemBalanceType) editView.cmbItem.getSelectedItemValue());

				// 予算実績比較表の場合
			} else if (costDriver.getCostDriverTable() == CostDriverTableType.ESTIMATE) {
				// 予算コード
				costDriver.setCostDriverItemEstimateCode(editView.cmbItem.getSelectedCode());
				// 予算コード名称
				costDriver.setCostDriverItemEstimateName((String) editView.cmbItem.getComboBox().getSelectedItem());

				// 仕訳コードの場合
			} else if (costDriver.getCostDriverTable() == CostDriverTableType.SORTING) {
				// 仕訳コード
				costDriver.setCostDriverItemSorting((ItemSortingType) editView.cmbItem.getSelectedItemValue());

				// 部門別の場合
			} else if (costDriver.getCostDriverTable() == CostDriverTableType.DEPARTMENT) {
				// 部門勘定項目区分
				costDriver.setCostDriverItemDepartment((ItemDepartmentType) editView.cmbItem.getSelectedItemValue());
			}
		} else {
			// 取り込みの各チェックボックスを設定する
			costDriver.setUseDepartment(editView.chkDepartmentFlg.isSelected());
			// Only the fields of the chosen type are set; the other type's fields keep whatever a
			// new CostDriver holds.
			costDriver.setUseCustomer(editView.chkCustomerFlg.isSelected());
			costDriver.setUseEmployee(editView.chkEmployeeFlg.isSelected());
			costDriver.setUseManagement1(editView.chkKnrFlg1.isSelected());
			costDriver.setUseManagement2(editView.chkKnrFlg2.isSelected());
			costDriver.setUseManagement3(editView.chkKnrFlg3.isSelected());
			costDriver.setUseManagement4(editView.chkKnrFlg4.isSelected());
			costDriver.setUseManagement5(editView.chkKnrFlg5.isSelected());
			costDriver.setUseManagement6(editView.chkKnrFlg6.isSelected());
		}

		return costDriver;
	}

	/**
	 * CostDriverSearchConditionを取得
	 * 
	 * @return CostDriverSearchCondition
	 */
	protected CostDriverSearchCondition createCostDriverSearchCondition() {
		return new CostDriverSearchCondition();
	}

	/**
	 * costDriverを取得
	 * 
	 * @return costDriver
	 */
	protected CostDriver createCostDriver() {
		return new CostDriver();
	}

	/**
	 * 一覧表示のデータを作成
	 * 
	 * @param costDriver
	 * @return 一覧表示データ
	 */
	protected List<Object> getRowData(CostDriver costDriver) {
		// Each row has 16 values: code, name, short name, kana name, type, table, item, and nine
		// flag columns. The columns that do not apply are filled with empty strings, so both
		// branches produce the same width.
		List<Object> list = new ArrayList<Object>();

		list.add(costDriver.getCode());
		list.add(costDriver.getName());
		list.add(costDriver.getNames());
		list.add(costDriver.getNamek());
		// コストドライバタイプ
		list.add(getWord(costDriver.getCostDriverType().getName()));

		// 「表」の場合
		if (costDriver.getCostDriverType() == CostDriverType.TABLE) {
			// リストボックス
			list.add(getWord(costDriver.getCostDriverTable().getName()));
			// リストボックス(項目)
			list.add(getWord(costDriver.getCostDriverTableName()));
			// A Table row has no import flags, so nine blanks fill the flag columns.
			list.add("");
			list.add("");
			list.add("");
			list.add("");
			list.add("");
			list.add("");
			list.add("");
			list.add("");
			list.add("");

			// 「取込」の場合
		} else {
			// An Import row has no table or item, so two blanks come before the nine flag words.
			list.add("");
			list.add("");
			list.add(getFlagWord(costDriver.isUseDepartment()));
			list.add(getFlagWord(costDriver.isUseCustomer()));
			list.add(getFlagWord(costDriver.isUseEmployee()));
			list.add(getFlagWord(costDriver.isUseManagement1()));
			list.add(getFlagWord(costDriver.isUseManagement2()));
			list.add(getFlagWord(costDriver.isUseManagement3()));
			list.add(getFlagWord(costDriver.isUseManagement4()));
			list.add(getFlagWord(costDriver.isUseManagement5()));
			list.add(getFlagWord(costDriver.isUseManagement6()));
		}

		return list;
	}

	/**
	 * 真偽の単語取得
	 * 
	 * @param flag
	 * @return 単語(Yes/No)
	 */
	public String getFlagWord(boolean flag) {
		// true is shown as the word C02371 and false as the word C01279.
		if (flag) {
			return getWord("C02371");
		}

		return getWord("C01279");
	}

	/**
	 * 一覧のボタンを有効化/無効化
	 * 
	 * @param mainEnabled
	 */
	protected void setMainButtonEnabled(boolean mainEnabled) {
		// Only Modify, Copy and Delete need a selected row; New, Search and Excel are never
		// disabled here.
		mainView.btnModify.setEnabled(mainEnabled);
		mainView.btnCopy.setEnabled(mainEnabled);
		mainView.btnDelete.setEnabled(mainEnabled);
	}

	/**
	 * コストドライバ検索実行
	 * 
	 * @param condition
	 * @return コストドライバリスト
	 * @throws Exception
	 */
	protected List<CostDriver> getCostDriver(CostDriverSearchCondition condition) throws Exception {
		// 検索
		@SuppressWarnings("unchecked")
		List<CostDriver> list = (List<CostDriver>) request(getModelClass(), "get", condition);

		// The server result is cast without checking; callers treat both null and an empty list as
		// "not found".
		return list;
	}

	/**
	 * 検索条件を返す
	 * 
	 * @return CostDriverSearchCondition 取得条件情報
	 */
	protected CostDriverSearchCondition getSearchCondition() {
		CostDriverSearchCondition condition = createCostDriverSearchCondition();

		// The From and To codes are passed as they are read from the range control.
		condition.setCompanyCode(getCompanyCode());
		// コードFrom
		condition.setCodeFrom(mainView.ctrlCostDriverRange.getCodeFrom());
		// コードTo
		condition.setCodeTo(mainView.ctrlCostDriverRange.getCodeTo());

		return condition;
	}

	/**
	 * 選択行のコストドライバを取得
	 * 
	 * @return 選択行のコストドライバ情報
	 * @throws Exception
	 */
	protected CostDriver getSelectedCostDriver() throws Exception {

		CostDriverSearchCondition condition = createCostDriverSearchCondition();

		condition.setCompanyCode(getCompany().getCode());
		// The code is read from the selected row's code column, and the record is fetched again so
		// that the dialog and delete work with the server's current data.
		condition.setCode((String) mainView.tbl.getSelectedRowValueAt(MG2020CostDriverMasterPanel.SC.code));

		List<CostDriver> list = getCostDriver(condition);

		// If the server no longer returns a record for this code, TException I00193 is thrown and
		// reported by the caller's errorHandler.
		if (list == null || list.isEmpty()) {
			// 対象データが存在しません
			throw new TException("I00193");
		}

		// Only the first match is used.
		return list.get(0);
	}

	/**
	 * コストドライバを削除する
	 * 
	 * @param costDriver
	 * @throws TException
	 */
	protected void deleteCostDriver(CostDriver costDriver) throws TException {
		request(getModelClass(), "delete", costDriver);
	}

	/**
	 * 詳細画面入力チェック
	 * 
	 * @return true:OK
	 * @throws Exception
	 */
	protected boolean isInputRight() throws Exception {

		// コードチェック
		if (Util.isNullOrEmpty(editView.ctrlCostDriverCode.getValue())) {
			// 「{0}」を入力してください
			showMessage(editView, "I00037", new Object[] { "C11683" });
			// Checks run in a fixed order. The first failure shows a message with the field's
			// word, moves focus to that field and returns false.
			editView.ctrlCostDriverCode.requestTextFocus();
			return false;
		}

		// 「新規」「コピー」の場合はコードの重複チェックを行う
		if (Mode.NEW == mode || Mode.COPY == mode) {

			// 検索条件生成
			CostDriverSearchCondition condition = createCostDriverSearchCondition();

			// The duplicate check searches for the exact code, and any hit rejects the input.
			// MODIFY skips this check because its code field is locked.
			condition.setCompanyCode(getCompany().getCode());
			condition.setCode(editView.ctrlCostDriverCode.getValue());

			// 検索実行
			List<CostDriver> list = getCostDriver(condition);

			if (!(list == null || list.isEmpty())) {
				// すでに登録されています
				showMessage(editView, "I00148", new Object[] { "C11683" });
				editView.ctrlCostDriverCode.requestTextFocus();
				return false;
			}
		}

		// 名称
		if (Util.isNullOrEmpty(editView.ctrlCostDriverName.getValue())) {
			// 「{0}」を入力してください
			showMessage(editView, "I00037", new Object[] { "C11701" });
			editView.ctrlCostDriverName.requestTextFocus();
			return false;
		}

		// 略名
		if (Util.isNullOrEmpty(editView.ctrlCostDriverNames.getValue())) {
			// 「{0}」を入力してください
			showMessage(editView, "I00037", new Object[] { "C11702" });
			editView.ctrlCostDriverNames.requestTextFocus();
			return false;
		}

		// カナ名
		if (Util.isNullOrEmpty(editView.ctrlCostDriverNamek.getValue())) {
			// 「{0}」を入力してください
			showMessage(editView, "I00037", new Object[] { "C11703" });
			editView.ctrlCostDriverNamek.requestTextFocus();
			return false;
		}

		// 「表」選択の場合は選択漏れがないかチェックする
		if (editView.rdoTable.isSelected()) {
			// 表
			if (Util.isNullOrEmpty(editView.cmbTable.getSelectedItemValue())) {
				// In Table mode, both the table and the item are required; the blank item entry
				// carries null, so it counts as not chosen.
				showMessage(editView, "I00037", new Object[] { "C11692" });
				editView.cmbTable.requestTextFocus();
				return false;
			}
			// 項目
			if (Util.isNullOrEmpty(editView.cmbItem.getSelectedItemValue())) {
				showMessage(editView, "I00037", new Object[] { "C11753" });
				editView.cmbItem.requestTextFocus();
				return false;
			}
		}

		// 「取込」選択の場合はチェックボックスのチェック漏れがないかチェックする
		if (editView.rdoImport.isSelected()) {
			// In Import mode, at least one of the nine checkboxes must be ticked.
			if (!editView.chkDepartmentFlg.isSelected() && !editView.chkCustomerFlg.isSelected()
				&& !editView.chkEmployeeFlg.isSelected() && !editView.chkKnrFlg1.isSelected()
				&& !editView.chkKnrFlg2.isSelected() && !editView.chkKnrFlg3.isSelected()
				&& !editView.chkKnrFlg4.isSelected() && !editView.chkKnrFlg5.isSelected()
				&& !editView.chkKnrFlg6.isSelected()) {
				// いずれかの値を選択してください。
				showMessage(editView, "I00037", new Object[] { "C11754" });
				editView.chkDepartmentFlg.requestFocus();
				return false;
			}
		}
		return true;
	}
}
