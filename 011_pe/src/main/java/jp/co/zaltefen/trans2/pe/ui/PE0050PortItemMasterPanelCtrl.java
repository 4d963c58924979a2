/*
 * Drives the port item master screen. start builds the panel and wires its buttons, and search
 * fills the table from the server. New, modify and copy each open a freshly created modal dialog
 * whose settle button writes back through PEItemManager. Server calls go through request with a
 * manager class and a method name. Each table row carries its PEItem in the last column, which
 * modify, copy and delete use to re-fetch the current record. initEditView sets the mode field and
 * btnSettle_Click reads it, so settle acts on the mode chosen when the dialog was opened.
 */
package jp.co.zaltefen.trans2.pe.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.pe.model.item.PEItem;
import jp.co.zaltefen.trans2.pe.model.item.PEItemManager;
import jp.co.zaltefen.trans2.pe.model.item.PEItemSearchCondition;

/**
 * ポートマスタ
 */
public class PE0050PortItemMasterPanelCtrl extends TController {

	/**
	 * 編集モード
	 */
	protected enum Mode {
		/** 新規 */
		NEW,
		/** 修正 */
		MODIFY,
		/** 複写 */
		COPY
	}

	/** メイン画面 */
	protected PE0050PortItemMasterPanel mainView = null;

	/** ヘッダ部ボタン押下時の画面 */
	protected PE0050PortItemMasterDialog editView = null;
	
	/** ヘッダ部ボタン押下時 */
	protected Mode mode = null;

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	public void start() {
		// Building and wiring must come before initMainView, which disables modify, copy and
		// delete until a search returns rows.
		try {
			createMainView();
			initMainView();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * MainViewの作成.
	 */
	protected void createMainView() {
		mainView = new PE0050PortItemMasterPanel(getCompany());
		
		addMainViewEvent();
	}

	/**
	 * MainViewのイベントを設定します。
	 */
	protected void addMainViewEvent() {

		// 「新規」ボタン押下時
		mainView.btnNew.addActionListener(new ActionListener() {

			// Each handler called from these listeners catches its own exceptions, so the default
			// cursor is always restored after the wait cursor.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnNew_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「検索」ボタン押下時
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「修正」ボタン押下時
		mainView.btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnModify_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「複写」ボタン押下時
		mainView.btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCopy_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「削除」ボタン押下時
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDelete_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「Excel」ボタン押下時
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 一覧の初期化.
	 */
	protected void initMainView() {
		setMainButtonEnabled(false);
	}

	/**
	 * 「新規」ボタン押下時処理.
	 */
	protected void btnNew_Click() {

		try {

			// 編集画面の作成
			createEditView();
			// 編集画面を画面の中央に表示させる
			initEditView(PE0050PortItemMasterPanelCtrl.Mode.NEW, null);

			// Passing null centers the dialog on the screen.
			editView.setLocationRelativeTo(null);

			editView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 「検索」ボタン押下時処理.
	 */
	protected void btnSearch_Click() {

		try {

			// If the check on the detail code range fails, the search stops with message I00068
			// and focus returns to the from field, leaving the current table untouched.
			if (!Util.isSmallerThen(mainView.ctrlSearch.detailItemRange
				.getCodeFrom(), mainView.ctrlSearch.detailItemRange.getCodeTo())) {

				showMessage(mainView, "I00068");
				mainView.ctrlSearch.detailItemRange.getFieldFrom().requestFocus();
				return;
			}

			// Clearing the rows and disabling the buttons first means an empty or failed search
			// leaves nothing selectable.
			mainView.tbl.removeRow();

			setMainButtonEnabled(false);

			// 検索条件
			PEItemSearchCondition condition = getSearchCondition();

			List<PEItem> list = getItem(condition);

			if (list == null || list.isEmpty()) {

				// 該当データは存在しません。
				showMessage("I00022");
				return;
			}

			for (PEItem bean : list) {
				mainView.tbl.addRow(getRowData(bean));
			}

			setMainButtonEnabled(true);

			// This line is reached only when at least one row was added, so selecting row 0 is
			// valid.
			mainView.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 「修正」ボタン押下時処理.
	 */
	protected void btnModify_Click() {

		try {

			if (!checkMainView()) {
				return;
			}

			// The selected record is re-read from the server. If it no longer exists, TException
			// I00193 goes to errorHandler and no dialog opens.
			PEItem bean = getSelectedItem();

			createEditView();
			initEditView(PE0050PortItemMasterPanelCtrl.Mode.MODIFY, bean);

			editView.setLocationRelativeTo(null);

			editView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 「複写」ボタン押下時処理.
	 */
	protected void btnCopy_Click() {

		try {
			
			if (!checkMainView()) {
				return;
			}

			PEItem bean = getSelectedItem();

			createEditView();
			// Copy loads the same record as modify but without setEditMode, and settle then treats
			// the result as a new entry.
			initEditView(PE0050PortItemMasterPanelCtrl.Mode.COPY, bean);

			editView.setLocationRelativeTo(null);

			editView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 「削除」ボタン押下時処理.
	 */
	protected void btnDelete_Click() {

		try {
			
			if (!checkMainView()) {
				return;
			}

			// The confirmation puts focus on No by default; declining leaves both the server and
			// the table unchanged.
			if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
				return;
			}

			PEItem bean = getSelectedItem();

			// 削除処理
			request(getModelClass(), "delete",
				new Object[] { bean });

			// The row is removed only after the server delete returns. Once the last row is gone,
			// modify, copy and delete are disabled.
			mainView.tbl.removeSelectedRow();

			showMessage(mainView, "I00013");

			if (mainView.tbl.getRowCount() == 0) {
				setMainButtonEnabled(false);
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 一覧チェック.
	 * 
	 * @return true:正常
	 */
	protected boolean checkMainView() {

		// 選択行が取れているか
		if (mainView.tbl.getSelectedRow() == -1) {
			// 選択されていません。
			showMessage("I00043");
			return false;
		}

		return true;
	}

	/**
	 * 「Excel」ボタン押下時処理.
	 */
	protected void btnExcel_Click() {

		try {
			// After confirmation, the workbook bytes are fetched with the same condition the
			// search uses. Null or empty data shows I00022; otherwise a preview opens, named with
			// the CPE0038 word plus .xls.
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件
			PEItemSearchCondition condition = getSearchCondition();

			byte[] data = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });

			if (data == null || data.length == 0) {
				// 該当データは存在しません。
				showMessage("I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("CPE0038") + ".xls");

		} catch (Exception e) {
			// 実行に失敗しました。
			e.printStackTrace();
		}
	}

	/**
	 * ダイアログの作成.
	 */
	protected void createEditView() {
		// A new dialog with new listeners is created on each open, so no field values carry over
		// from a previous edit.
		editView = new PE0050PortItemMasterDialog(getCompany(), mainView
			.getParentFrame(), true);

		addEditViewEvent();
	}

	/**
	 * ダイアログのイベント設定を行います。
	 */
	protected void addEditViewEvent() {

		// 「決定」ボタン押下時
		editView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 「閉じる」ボタン押下時
		editView.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClose_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 編集画面の初期処理.
	 * 
	 * @param editMode
	 * @param bean
	 * @throws TException
	 */
	protected void initEditView(Mode editMode, PEItem bean) throws TException {
		
		this.mode = editMode;
		
		if (Mode.NEW == mode) {
			editView.setTitle(getWord("C01698")); // 新規
		}else if( Mode.MODIFY == mode || Mode.COPY == mode){
			if(Mode.MODIFY == mode){
				editView.setTitle(getWord("C00977")); // 修正
				editView.setEditMode();
			}else{
				editView.setTitle(getWord("C01738")); // 複写
			}
			// For MODIFY and COPY the bean must be non-null, because its four key fields select
			// the Item to load; NEW leaves the item group empty.
			Item beanItem = (Item) request(ItemManager.class,
					"getItem",new Object[]{bean.getCompanyCode(),bean.getCode(),bean.getSubItemCode(),bean.getDetailItemCode()});
			if(beanItem == null){
				// A missing master throws I00193, which the calling click handler passes to
				// errorHandler before the dialog is made visible.
				throw new TException("I00193"); // マスタが存在しません。
			}			
			editView.ctrlPortItem.setEntity(beanItem);
		} 
	}

	/**
	 * 編集画面の「決定」ボタン押下時処理.
	 */
	protected void btnSettle_Click() {

		try {
			
			// A failed input check returns early and leaves the dialog open for correction.
			if (!isDialogInputCheck()) {
				return;
			}
			
			PEItem bean = getInputedItem();
			
			// isExist returns true when the key combination is unused, so both branches stop with
			// message I00084 if the key is already present.
			if (Mode.NEW == mode || Mode.COPY == mode) {

				if (!isExist(bean)) {
					return;
				}

				// 登録
				request(getModelClass(), "entry", new Object[] { bean });

				// Enabling the buttons also covers the case where the table was empty before this
				// entry.
				mainView.tbl.addRow(getRowData(bean));

				setMainButtonEnabled(true);

				// 選択
				mainView.tbl.setRowSelection(0);

			} else if (Mode.MODIFY == mode) {

				// 変更の場合

				if (!isExist(bean)) {
					return;
				}
				
				// 元データを取得
				PEItem old = (PEItem) mainView.tbl.getSelectedRowValueAt(PE0050PortItemMasterPanel.SC.bean);

				// 更新処理
				request(getModelClass(), "modify", new Object[] { bean, old });

				mainView.tbl.modifySelectedRow(getRowData(bean));
			}

			// Closing happens only on success; an exception skips this call, so the dialog stays
			// open after errorHandler.
			btnClose_Click();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 編集画面の「閉じる」ボタン押下時処理.
	 */
	protected void btnClose_Click() {
		editView.setVisible(false);
	}

	/**
	 * Manager(Server)クラスを返します。
	 * 
	 * @return Modelクラス
	 */
	protected Class getModelClass() {
		return PEItemManager.class;
	}

	/**
	 * ダイアログの入力を元にBeanを作成.
	 * 
	 * @return 入力値
	 */
	protected PEItem getInputedItem() {
		
		PEItem bean = new PEItem();
		
		bean.setCompanyCode(super.getCompanyCode());
		// Each code and name comes from one of the three references in the dialog's item group,
		// while the company code comes from the controller.
		bean.setCode(editView.ctrlPortItem.ctrlItemReference.getCode());
		bean.setNames(editView.ctrlPortItem.ctrlItemReference.getNames());
		bean.setSubItemCode(editView.ctrlPortItem.ctrlSubItemReference.getCode());
		bean.setSubItemNames(editView.ctrlPortItem.ctrlSubItemReference.getNames());
		bean.setDetailItemCode(editView.ctrlPortItem.ctrlDetailItemReference.getCode());
		bean.setDetailItemNames(editView.ctrlPortItem.ctrlDetailItemReference.getNames());
		return bean;
	}

	/**
	 * BeanからRowデータ作成
	 * 
	 * @param bean
	 * @return Rowデータ
	 */
	protected List<Object> getRowData(PEItem bean) {

		// The seven values follow the SC column order with the bean last, for the SC.bean column;
		// reordering either side breaks reads by SC.bean.
		List<Object> list = new ArrayList<Object>();

		list.add(bean.getCode());
		list.add(bean.getNames());
		list.add(bean.getSubItemCode());
		list.add(bean.getSubNames());
		list.add(bean.getDetailItemCode());
		list.add(bean.getDetailNames());

		list.add(bean);

		return list;
	}

	/**
	 * ボタンの有効無効を設定.
	 * 
	 * @param mainEnabled 有効／無効
	 */
	protected void setMainButtonEnabled(boolean mainEnabled) {

		// The new, search and Excel buttons stay enabled whatever the table holds.
		mainView.btnModify.setEnabled(mainEnabled);
		mainView.btnCopy.setEnabled(mainEnabled);
		mainView.btnDelete.setEnabled(mainEnabled);
	}

	/**
	 * 一覧の取得
	 * 
	 * @param condition
	 * @return List
	 * @throws Exception
	 */
	protected List<PEItem> getItem(PEItemSearchCondition condition) throws Exception {

		List<PEItem> list = (List<PEItem>) request(getModelClass(), "get",
			new Object[] { condition });

		return list;
	}

	/**
	 * 検索条件を取得する
	 * 
	 * @return 条件
	 */
	protected PEItemSearchCondition getSearchCondition() {

		PEItemSearchCondition condition = new PEItemSearchCondition();

		// Item and sub-item are single codes, while detail items are given as a from–to range.
		condition.setCompanyCode(getCompanyCode());
		condition.setCode(mainView.ctrlSearch.itemReference.getCode());
		condition.setSubItemCode(mainView.ctrlSearch.subItemReference.getCode());
		condition.setDetailItemCodeFrom(mainView.ctrlSearch.detailItemRange.getCodeFrom());
		condition.setDetailItemCodeTo(mainView.ctrlSearch.detailItemRange.getCodeTo());

		return condition;
	}

	/**
	 * Insert処理.
	 * 
	 * @param bean 港マスタ
	 * @throws TException
	 */
	protected void insert(PEItem bean) throws TException {
		request(getModelClass(), "insert", new Object[] { bean });
	}

	/**
	 * 選択されている行のデータを取得
	 * 
	 * @throws Exception
	 */
	protected PEItem getSelectedItem() throws Exception {

		// A selected row is required; callers ensure one through checkMainView first.
		PEItem bean = (PEItem) mainView.tbl.getSelectedRowValueAt(PE0050PortItemMasterPanel.SC.bean);

		// The returned object is the server's record for the same four key fields, not the bean
		// stored in the table.
		PEItem beanItem = (PEItem) request(PEItemManager.class, "getItem",new Object[]{
			bean.getCompanyCode(),bean.getCode(),bean.getSubItemCode(),bean.getDetailItemCode()});
				
		if(beanItem == null){
			throw new TException("I00193"); // マスタが存在しません。
		}
		
		return beanItem;
	}

	/**
	 * ダイアログの入力チェック
	 * 
	 * @return true:正常
	 */
	protected boolean isDialogInputCheck() {
		
		// The item code is always required. The sub-item code is checked only when its code field
		// is editable, and the detail code only when its reference is also visible. Message I00037
		// names the missing field by its account config caption.
		if (Util.isNullOrEmpty(editView.ctrlPortItem.ctrlItemReference.getCode())) {
			showMessage(editView, "I00037" ,getWord(getCompany().getAccountConfig().getItemName()));
			editView.ctrlPortItem.ctrlItemReference.requestTextFocus();
			return false;
		}

		if (editView.ctrlPortItem.ctrlSubItemReference.code.isEditable() &&
			Util.isNullOrEmpty(editView.ctrlPortItem.ctrlSubItemReference.getCode())) {
			showMessage(editView, "I00037" ,getWord(getCompany().getAccountConfig().getSubItemName()));
			editView.ctrlPortItem.ctrlSubItemReference.requestTextFocus();
			return false;
		}

		if (editView.ctrlPortItem.ctrlDetailItemReference.isVisible() &&
			editView.ctrlPortItem.ctrlDetailItemReference.code.isEditable() &&
			Util.isNullOrEmpty(editView.ctrlPortItem.ctrlDetailItemReference.getCode())) {
			showMessage(editView, "I00037" ,getWord(getCompany().getAccountConfig().getDetailItemName()));
			editView.ctrlPortItem.ctrlDetailItemReference.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * データ存在チェック
	 * 
	 * @param bean 品目,補助,内訳
	 * @return true:データ未存在
	 */
	protected boolean isExist(PEItem bean) {
		try {
			// Returns true when the server reports no such key, so the caller may proceed; a
			// failed request is reported and also returns true.
			boolean isExist = (Boolean) request(getModelClass(), "isExist", new Object[] {
				getCompanyCode(), bean.getCode(), bean.getSubItemCode(), bean.getDetailItemCode() });

			if (!isExist) {
				return true;
			}

			showMessage(editView, "I00084");
			return false;
		} catch (Exception e) {
			errorHandler(e);
			// 通信エラー
			return true;
		}
	}
}
