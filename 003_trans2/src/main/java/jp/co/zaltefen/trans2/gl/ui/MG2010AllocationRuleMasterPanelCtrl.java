/*
 * Drives the allocation rule master screen: a main panel that searches rules by a code range,
 * lists them, and offers new, modify, copy, delete and Excel export, plus an edit dialog whose
 * source and target grids and sorting settings are filled through three further dialogs. Every
 * server call goes through request with the class from getModelClass and an operation name
 * (getList, get, entry, delete, getExcel). The edit dialog and its sub-dialogs share the editBean,
 * mode and mode_sub fields, so each opening handler sets the mode before building and initialising
 * its view. start builds the main panel once, while each dialog is rebuilt with fresh listeners on
 * every opening.
 */
package jp.co.zaltefen.trans2.gl.ui;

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
import jp.co.zaltefen.trans2.gl.define.AllocationMethodType;
import jp.co.zaltefen.trans2.gl.define.AllocationTermType;
import jp.co.zaltefen.trans2.gl.define.MakeJournalType;
import jp.co.zaltefen.trans2.gl.define.RangeColumnType;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRule;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleData;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleManager;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleSearchCondition;

/**
 * 資源配賦ルール画面
 */
public class MG2010AllocationRuleMasterPanelCtrl extends TController {

	/** メイン画面 */
	protected MG2010AllocationRuleMasterPanel mainView;

	/** 編集画面 */
	protected MG2010AllocationRuleMasterDialog editView = null;

	/** ソーティング画面 */
	protected MG2010AllocationRuleSortingDialog sortingView = null;

	/** 配賦元画面 */
	protected MG2010AllocationRuleFromDialog fromView = null;

	/** 配賦先画面 */
	protected MG2010AllocationRuleToDialog toView = null;

	/** 資源配賦ルールオブジェクト */
	protected AllocationRuleData editBean = null;

	/** 画面モードID */
	protected Mode mode = null;

	/** 画面モードID 2 */
	protected Mode mode_sub = null;

	/**
	 * 処理モード: 共通
	 */
	protected static enum Mode {
		/** 新規 */
		NEW,

		/** 編集 */
		MODIFY,

		/** コピー */
		COPY,

		/** ソーティング */
		SORTING,

		/** 配賦元・配賦先 新規 */
		EDITNEW,

		/** 配賦元・配賦先 編集 */
		EDITMODIFY,

		/** 配賦元・配賦先 コピー */
		EDITCOPY,
	}

	/**
	 * メイン処理
	 */
	public void start() {
		// Builds the panel and its listeners first, then disables the row buttons, because the
		// list is empty until the first search; any failure goes to errorHandler.
		try {
			createMainView();

			initMainView();
		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * パネルTrans固有のアクセサ
	 * 
	 * @return baseAPanel プロダクト共通・基本枠
	 */
	public TPanelBusiness getPanel() {
		// Returns null until start has run createMainView.
		return mainView;
	}

	/**
	 * メイン画面作成
	 */
	protected void createMainView() {
		// The company from getCompany is passed into the panel, and the listeners are attached
		// right after, so every button works as soon as the panel exists.
		mainView = new MG2010AllocationRuleMasterPanel(getCompany());
		addMainViewEvent();
	}

	/**
	 * メイン画面イベント追加
	 */
	protected void addMainViewEvent() {
		// 新規
		mainView.btnNew.addActionListener(new ActionListener() {

			// Each main button handler shows the wait cursor on the panel around its click method
			// and restores the default cursor when it returns; the click methods catch Exception
			// themselves, so the reset line is reached after a failure too.
			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnNew_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 検索
		mainView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 編集
		mainView.btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnModify_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// コピー
		mainView.btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCopy_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDelete_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		
		// Excel
		mainView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

	}

	/**
	 * メイン画面初期化
	 */
	protected void initMainView() {

		// Modify, copy and delete need a selected row, so they start disabled; the other buttons
		// keep the state the panel gave them.
		setMainButtonEnabled(false);
	}

	/**
	 * 新規ボタン押下の動作
	 */
	protected void btnNew_Click() {
		try {
			// A fresh dialog with fresh listeners is built for each click, replacing any earlier
			// editView; NEW mode leaves the source and target row buttons disabled because both
			// grids start empty.
			createEditView();

			initEditView(Mode.NEW, null);

			// 画面表示
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);

		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 検索ボタン押下の動作
	 */
	protected void btnSearch_Click() {
		try {
			// check
			if (!mainView.ctrlAllocationRuleRange.isSmallerFrom()) {
				showMessage(editView, "I00068");
				mainView.ctrlAllocationRuleRange.getFieldFrom().code.requestFocus(); // 資源配賦ルールFrom
				return;
			}

			// The table is cleared and the row buttons disabled before the query, so an empty or
			// failed search leaves an empty list with modify, copy and delete off.
			mainView.tbl.removeRow();
			setMainButtonEnabled(false);

			// 条件作成
			AllocationRuleSearchCondition condition = getSearchCondition();

			// 検索
			List<AllocationRuleData> list = getAllocationRuleList(condition);

			// 0件の場合
			if (list == null || list.isEmpty()) {
				showMessage(mainView, "I00022");
				return;
			}

			// Rows are added in the order getList returns them; each row carries its bean as the
			// last column, as built by getRowData.
			for (AllocationRuleData allocationRule : list) {
				mainView.tbl.addRow(getRowData(allocationRule));
			}

			setMainButtonEnabled(true);

			// Selects the first row so modify, copy and delete have a target at once; the list is
			// known to be non-empty here.
			mainView.tbl.setRowSelectionInterval(0, 0);

		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 編集ボタン押下の動作
	 */
	protected void btnModify_Click() {
		try {
			// checkMainView only confirms a row is selected; the bean itself is then reloaded from
			// the server by the selected row's code rather than taken from the table.
			if (!checkMainView()) {
				return;
			}

			// 選択行のBeanを取得
			AllocationRuleData allocationRule = getSelectedAllocationRule();

			// A null result means the server returned no rule for that code, so nothing is opened.
			if (allocationRule == null) {
				showMessage("I00022");
				return;
			}

			createEditView();
			initEditView(Mode.MODIFY, allocationRule);

			// The row buttons are switched on here after initEditView has turned them off, since a
			// loaded rule can bring source and target rows with it.
			setEditFromButtonEnabled(true);

			setEditToButtonEnabled(true);

			// 画面表示
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);
		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * コピーボタン押下の動作
	 */
	protected void btnCopy_Click() {
		try {
			if (!checkMainView()) {
				return;
			}

			// 選択行のBeanを取得
			AllocationRuleData allocationRule = getSelectedAllocationRule();

			if (allocationRule == null) {
				showMessage("I00022");
				return;
			}

			createEditView();
			// COPY loads the same rule as MODIFY but keeps the code field editable, and
			// isInputRight then rejects a code that already exists, so the copy must be saved
			// under a new code.
			initEditView(Mode.COPY, allocationRule);

			setEditFromButtonEnabled(true);

			setEditToButtonEnabled(true);

			// 画面表示
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);
		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 削除ボタン押下の動作
	 */
	protected void btnDelete_Click() {
		try {
			if (!checkMainView()) {
				return;
			}

			// 削除確認のメッセージ表示
			if (!showConfirmMessage(FocusButton.NO, "Q00007")) {
				return;
			}

			// 選択中データの値Beanの取得
			AllocationRuleData allocationRule = getSelectedAllocationRule();

			if (allocationRule == null) {
				showMessage("I00022");
				return;
			}

			// Deletion sends the freshly loaded bean; the table row is removed only after the
			// request returns, so a failure that throws leaves the row in place.
			deleteAllocationRule(allocationRule);

			mainView.tbl.removeSelectedRow();

			// Once the last row is gone, modify, copy and delete are turned off again.
			if (mainView.tbl.getRowCount() == 0) {
				setMainButtonEnabled(false);
			}

		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * メイン画面チェック
	 * 
	 * @return boolean true/処理を継続する
	 */
	protected boolean checkMainView() {

		// getSelectedRow returns -1 when no row is selected, which is the only case this check
		// rejects.
		int selectedRow = mainView.tbl.getSelectedRow();

		// 選択したデータが存在しない場合
		if (selectedRow == -1) {
			showMessage("I00043");// 対象が選択されていません。
			return false;
		}

		return true;
	}

	/**
	 * 配賦元画面チェック
	 * 
	 * @return boolean true/処理を継続する
	 */
	protected boolean checkEditFromView() {

		// Same check as checkMainView, applied to the source grid of the edit dialog;
		// checkEditToView below does the same for the target grid.
		int row = editView.ssFrom.getSelectedRow();

		if (row == -1) {
			showMessage("I00043");// 対象が選択されていません。
			return false;
		}

		return true;
	}

	/**
	 * 配賦先画面チェック
	 * 
	 * @return boolean true/処理を継続する
	 */
	protected boolean checkEditToView() {

		int row = editView.ssTo.getSelectedRow();

		if (row == -1) {
			showMessage("I00043");// 対象が選択されていません。
			return false;
		}

		return true;
	}
	
	/**
	 * Excelボタン押下の動作
	 */
	protected void btnExcel_Click() {
		try {
			// メッセージ表示
			if (!showConfirmMessage(mainView, "Q00011")) {
				return;
			}

			// 検索条件
			AllocationRuleSearchCondition condition = getSearchCondition();

			// Excelデータ取得
			byte[] data = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });

			// The server returns the workbook as bytes; null or zero length is treated as no
			// matching rule.
			if (data == null || data.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			// Excel出力
			TPrinter printer = new TPrinter();
			// TPrinter.preview receives the bytes with a file name made of a translated word plus
			// .xls.
			printer.preview(data, getWord("C11696") + ".xls");
		}
		catch (Exception e) {
			// Failures here are printed with printStackTrace instead of going through
			// errorHandler.
			e.printStackTrace();
		}
	}

	/**
	 * 編集画面作成
	 */
	protected void createEditView() {
		// The dialog gets the main panel's parent frame as owner; every call replaces editView, so
		// an earlier dialog is no longer referenced.
		editView = new MG2010AllocationRuleMasterDialog(getCompany(), mainView.getParentFrame(), true);
		addEditViewEvent();
	}

	/**
	 * 編集画面イベント追加
	 */
	protected void addEditViewEvent() {
		// 確定
		editView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じる
		editView.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClose_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// ソーティング設定
		editView.btnSortingSet.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSortingSet_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 配賦元 新規
		editView.btnRowAddFrom.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnFromNew_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 配賦元 編集
		editView.btnRowModifyFrom.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnFromModify_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 配賦元 コピー
		editView.btnRowCopyFrom.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnFromCopy_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 配賦元 削除
		editView.btnRowDeleteFrom.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnFromDelete_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 配賦先 新規
		editView.btnRowAddTo.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnToNew_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 配賦先 編集
		editView.btnRowModifyTo.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnToModify_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 配賦先 コピー
		editView.btnRowCopyTo.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnToCopy_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 配賦先 削除
		editView.btnRowDeleteTo.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnToDelete_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 均等ボタン
		editView.rdoEqual.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// These radio listeners act only when their button ends up selected; together they
				// decide whether the cost driver reference can be edited, which only the
				// proportion method uses.
				if (editView.rdoEqual.isSelected()) {
					btnEqual_Click();
				}
			}
		});

		// 固定ボタン
		editView.rdoFixed.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (editView.rdoFixed.isSelected()) {
					btnFixed_Click();
				}
			}
		});

		// 率ボタン
		editView.rdoProportion.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				if (editView.rdoProportion.isSelected()) {
					btnProportion_Click();
				}
			}
		});
	}

	/**
	 * 均等ボタン押下
	 */
	protected void btnEqual_Click() {
		editView.ctrlCostDriverReference.setEditable(false);
	}

	/**
	 * 固定ボタン押下
	 */
	protected void btnFixed_Click() {
		editView.ctrlCostDriverReference.setEditable(false);
	}

	/**
	 * 率ボタン押下
	 */
	protected void btnProportion_Click() {
		editView.ctrlCostDriverReference.setEditable(true);
	}

	/**
	 * 編集画面初期化
	 * 
	 * @param mode_
	 * @param bean
	 */
	protected void initEditView(Mode mode_, AllocationRuleData bean) {
		// mode is stored first because btnSettle_Click and isInputRight read it later to choose
		// between adding a row and replacing the selected one, and whether to run the duplicate
		// code check.
		mode = mode_;

		// ボタン制御
		setEditFromButtonEnabled(false);

		setEditToButtonEnabled(false);

		// 原価ドライバ
		editView.ctrlCostDriverReference.setEditable(false);

		// Both row-button groups and the cost driver field start disabled here; the PROPORTION
		// branch below turns the field back on when the loaded rule uses that method.
		switch (this.mode) {
			case NEW: {
				// NEW starts from a new AllocationRuleData that the sorting dialog and
				// btnSettle_Click fill in later.
				editView.setTitle(getWord("C01698"));// 新規

				// 資源配賦ルール
				editBean = createAllocationRuleData();

				break;
			}
			case MODIFY:
			case COPY: {

				// MODIFY and COPY share the loading code; only MODIFY locks the code field and
				// calls setEditMode, because the code identifies the stored rule being replaced.
				if (Mode.MODIFY == mode_) {
					editView.setTitle(getWord("C00977"));// 編集

					// 番号フィールドの編集を不可に変更
					editView.ctrlResourceCode.setEditable(false);
					editView.setEditMode();
				}
				else {
					editView.setTitle(getWord("C01738"));// 複写
				}

				// 表示
				editView.ctrlResourceCode.setValue(bean.getCode());

				editView.ctrlResourceName.setValue(bean.getName());

				editView.ctrlAllocationStage.setValue(bean.getStage());

				// 精算周期
				editView.cmbSettlementPer.setSelectedItemValue(bean.getSettlementPer());

				// One radio is selected from the stored method; the cost driver code and name are
				// loaded only for PROPORTION, and the field is made editable directly here.
				if (AllocationMethodType.EQUAL == bean.getMethod()) {
					editView.rdoEqual.setSelected(true);
				}
				else if (AllocationMethodType.FIXED == bean.getMethod()) {
					editView.rdoFixed.setSelected(true);
				}
				else if (AllocationMethodType.PROPORTION == bean.getMethod()) {
					editView.rdoProportion.setSelected(true);
					// 原価ドライバのフィールドを制御
					editView.ctrlCostDriverReference.setEditable(true);
					editView.ctrlCostDriverReference.setCode(bean.getCostDriverCode());// 原価ドライバ
					editView.ctrlCostDriverReference.setNames(bean.getCostDriverName());
				}

				// 配賦元
				List<AllocationRule> listFrom = bean.getFromList();

				// Each source and target row keeps its AllocationRule as the hidden last column,
				// which initFromView, initToView and reflectInputedAllocationRule read back.
				for (AllocationRule from : listFrom) {
					editView.ssFrom.addRow(getRowFrom(from));
				}

				// 配賦先
				List<AllocationRule> listTo = bean.getToList();

				for (AllocationRule to : listTo) {
					editView.ssTo.addRow(getRowTo(to));
				}

				// 共有Beanオブジェクト
				editBean = bean;

				// From here editBean is the loaded bean itself, so the sorting dialog and
				// btnSettle_Click write straight into it.
				break;
			}
		}
	}

	/**
	 * 編集画面．確定ボタンの動作
	 */
	protected void btnSettle_Click() {

		// Order matters: validation first, then the dialog values are copied into editBean, then
		// one entry request saves it, and only after it returns is the main table updated and the
		// dialog hidden; a thrown failure keeps the dialog open.
		try {
			// 入力チェック
			if (!isInputRight()) {
				return;
			}

			// 入力したデータを共有Beanに反映
			reflectInputedAllocationRule();

			// エントリー
			if (Mode.NEW == mode || Mode.COPY == mode) {

				// NEW and COPY both send entry and append a row built from editBean, then enable
				// the row buttons in case the table was empty before.
				request(getModelClass(), "entry", new Object[] { editBean });

				mainView.tbl.addRow(getRowData(editBean));
				
				setMainButtonEnabled(true);

			}
			// 編集
			else if (Mode.MODIFY == mode) {

				// MODIFY uses the same entry operation but replaces the selected table row instead
				// of adding one.
				request(getModelClass(), "entry", new Object[] { editBean });

				mainView.tbl.modifySelectedRow(getRowData(editBean));
			}

			// 画面を閉じる
			btnClose_Click();

		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 編集画面．閉じるボタンの動作
	 */
	protected void btnClose_Click() {

		// Only hides the dialog; the next new, modify or copy click builds a new one.
		editView.setVisible(false);
	}

	/**
	 * ソーティング設定ボタン押下の処理 （資源配賦ルール編集画面）
	 */
	protected void btnSortingSet_Click() {

		try {
			// The sorting dialog reads from and writes to editBean, so it shows the rule's stored
			// values or those set by an earlier settle in this edit session.
			createSortingView();

			initSortingView();

			// 画面を表示
			sortingView.setLocationRelativeTo(null);
			sortingView.setVisible(true);

		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * ソーティング設定画面作成
	 */
	protected void createSortingView() {
		// The sorting dialog takes the edit dialog's parent frame as owner; each opening rebuilds
		// it and its listeners.
		sortingView = new MG2010AllocationRuleSortingDialog(getCompany(), editView.getParentFrame(),
			true);

		addSortingViewEvent();
	}

	/**
	 * ソーティング設定画面イベント追加
	 */
	protected void addSortingViewEvent() {
		// 確定
		sortingView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				sortingView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSortingSettle_Click();
				sortingView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じる
		sortingView.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				sortingView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSortingClose_Click();
				sortingView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * ソーティング設定画面初期化
	 */
	protected void initSortingView() {
		// Before the stored codes are shown, the remark reference is limited to slip remarks, not
		// row remarks, and to a fixed data type value.
		sortingView.setTitle(getWord("C11744"));// ソーティング設定

		// 伝票摘要の設定
		sortingView.ctrlRemark.getSearchCondition().setSlipRemark(true);

		// 明細摘要の設定
		sortingView.ctrlRemark.getSearchCondition().setSlipRowRemark(false);

		// 摘要参照の検索データ区分
		sortingView.ctrlRemark.getSearchCondition().setDataType("40");

		sortingView.ctrlRemark.setCode(editBean.getRemarkCode());// 摘要コード
		sortingView.ctrlRemark.setNames(editBean.getRemarkName());// 摘要名称

		sortingView.ctrlItem.ctrlItemReference.setCode(editBean.getItemCode());// 項目コード
		sortingView.ctrlItem.ctrlItemReference.setNames(editBean.getItemName());// 項目名称

		sortingView.ctrlItem.ctrlSubItemReference.setCode(editBean.getSubItemCode());// 補助科目コード
		sortingView.ctrlItem.ctrlSubItemReference.setNames(editBean.getSubItemName());// 補助科目名称

		sortingView.ctrlItem.ctrlDetailItemReference.setCode(editBean.getDetailItemCode());// 内訳科目コード
		sortingView.ctrlItem.ctrlDetailItemReference.setNames(editBean.getDetailItemName());// 内訳科目名称

		// 起票処理
		sortingView.ctrlMakeJournal.setSelectON(editBean.getMakeSorting());

		// 設定済みのコードに応じて科目を編集可にする
		if (!Util.isNullOrEmpty(editBean)) {
			sortingView.ctrlItem.ctrlItemReference.setEditable(true);

			if (!Util.isNullOrEmpty(editBean.getSubItemCode())) {
				sortingView.ctrlItem.ctrlSubItemReference.setEditable(true);
			}

			if (!Util.isNullOrEmpty(editBean.getDetailItemCode())) {
				sortingView.ctrlItem.ctrlDetailItemReference.setEditable(true);
			}
		}
	}

	/**
	 * ソーティング設定画面.確定ボタンの動作
	 */
	protected void btnSortingSettle_Click() {

		// Values reach editBean only after isInputRightSorting passes; closing without settling
		// leaves editBean unchanged.
		try {
			// 入力チェック
			if (!isInputRightSorting()) {
				return;
			}

			reflectSorting();

			// 画面を閉じる
			btnSortingClose_Click();
		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * ソーティング設定画面.閉じるボタンの動作
	 */
	protected void btnSortingClose_Click() {
		// 画面を閉じる
		sortingView.setVisible(false);
	}

	/**
	 * 配賦元登録ボタン押下 （資源配賦ルール編集画面）
	 */
	protected void btnFromNew_Click() {

		try {
			// mode_sub is set before the dialog is built because initFromView and
			// btnFromSettle_Click read it to decide whether to load and replace the selected row
			// or add a new one.
			mode_sub = Mode.EDITNEW;

			createFromView();

			initFromView();

			// 画面を表示
			fromView.setLocationRelativeTo(null);
			fromView.setVisible(true);

		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 配賦元画面作成
	 */
	protected void createFromView() {
		// Built fresh on each opening with the edit dialog's parent frame, so no input carries
		// over from a previous source entry.
		fromView = new MG2010AllocationRuleFromDialog(getCompany(),
			editView.getParentFrame(), true);

		addFromViewEvent();
	}

	/**
	 * 配賦元画面イベント追加
	 */
	protected void addFromViewEvent() {
		// 確定
		fromView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				fromView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnFromSettle_Click();
				fromView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じる
		fromView.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				fromView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnFromClose_Click();
				fromView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 配賦元画面初期化
	 */
	protected void initFromView() {
		fromView.setTitle(getWord("C11745"));// 配賦元設定

		// Only EDITMODIFY and EDITCOPY load the selected grid row's bean; EDITNEW leaves the
		// fields as the dialog creates them.
		if (mode_sub.equals(Mode.EDITMODIFY) || mode_sub.equals(Mode.EDITCOPY)) {
			// 選択行取得
			AllocationRule bean = (AllocationRule) editView.ssFrom
				.getSelectedRowValueAt(MG2010AllocationRuleMasterDialog.ALLOCATION_FROM_SC.bean);

			fromView.ctrlItem.cmb.setSelectedItemValue(bean.getType());// 配賦元タイプ
			fromView.ctrlItem.getReferenceRange().setCodeFrom(bean.getStartCode());// 配賦元
			fromView.ctrlItem.getReferenceRange().getFieldFrom().setNames(bean.getStartName());// 配賦元名称
			fromView.ctrlItem.getReferenceRange().setCodeTo(bean.getEndCode());// 配賦元
			fromView.ctrlItem.getReferenceRange().getFieldTo().setNames(bean.getEndName());// 配賦元名称

		}
	}

	/**
	 * 配賦元画面.確定ボタンの動作
	 */
	protected void btnFromSettle_Click() {

		try {
			// 入力チェック
			if (!isInputRightFrom()) {
				return;
			}

			// 共有Beanに反映
			AllocationRule bean = getInputedFrom();

			// EDITNEW and EDITCOPY append a row and enable the source row buttons; EDITMODIFY
			// overwrites the selected row, replacing its hidden bean with the newly built one.
			if (Mode.EDITNEW == mode_sub || Mode.EDITCOPY == mode_sub) {

				editView.ssFrom.addRow(getRowFrom(bean));

				// 編集ボタンを使用可能にする
				setEditFromButtonEnabled(true);

			}
			else if (Mode.EDITMODIFY == mode_sub) {

				editView.ssFrom.modifySelectedRow(getRowFrom(bean));
			}

			// 画面を閉じる
			btnFromClose_Click();

		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 配賦元画面.閉じるボタンの動作
	 */
	protected void btnFromClose_Click() {
		// 画面を閉じる
		fromView.setVisible(false);
	}

	/**
	 * 配賦元 編集ボタン押下の処理 （資源配賦ルール編集画面）
	 */
	protected void btnFromModify_Click() {
		try {
			// mode_sub is changed before the selection check, so a rejected click still leaves it
			// as EDITMODIFY; every opening path sets it again before the dialog reads it.
			mode_sub = Mode.EDITMODIFY;

			if (!checkEditFromView()) {
				return;
			}

			createFromView();

			initFromView();

			// 画面を表示
			fromView.setLocationRelativeTo(null);
			fromView.setVisible(true);

		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 配賦元 コピーボタン押下の処理 （資源配賦ルール編集画面）
	 */
	protected void btnFromCopy_Click() {
		try {
			mode_sub = Mode.EDITCOPY;

			if (!checkEditFromView()) {
				return;
			}

			createFromView();

			initFromView();

			// 画面を表示
			fromView.setLocationRelativeTo(null);
			fromView.setVisible(true);
			fromView.ctrlItem.setVisible(true);

		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 配賦元 削除ボタン押下の処理 （資源配賦ルール編集画面）
	 */
	protected void btnFromDelete_Click() {
		try {
			// check
			if (!checkEditFromView()) {
				return;
			}

			// The row index is read before removal so the next selection can be chosen relative to
			// it.
			int selectedRow = editView.ssFrom.getSelectedRow();

			editView.ssFrom.removeRow(selectedRow);

			// Selection after removal, e.g. with five rows: deleting index 1 leaves four, 1 < 3,
			// so index 1 is selected; deleting index 4 leaves four, 4 < 3 fails, so index 3 is
			// selected; deleting the only row leaves none and disables the row buttons.
			if (selectedRow < editView.ssFrom.getRowCount() - 1) {
				editView.ssFrom.setRowSelection(selectedRow);

			}
			else if (editView.ssFrom.getRowCount() > 0) {
				editView.ssFrom.setRowSelection((selectedRow == 0) ? 0 : selectedRow - 1);

			}
			else if (editView.ssFrom.getRowCount() == 0) {
				setEditFromButtonEnabled(false);
			}
		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 配賦先登録ボタン押下 （資源配賦ルール編集画面）
	 */
	protected void btnToNew_Click() {

		try {
			// Target entries follow the same mode_sub flow as the source dialog, with initToView
			// adjusting the fields to the chosen method.
			mode_sub = Mode.EDITNEW;

			createToView();

			initToView();

			// 画面を表示
			toView.setLocationRelativeTo(null);
			toView.setVisible(true);

		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 配賦先画面作成
	 */
	protected void createToView() {
		toView = new MG2010AllocationRuleToDialog(getCompany(), editView.getParentFrame(), true);

		addToViewEvent();
	}

	/**
	 * 配賦先画面イベント追加
	 */
	protected void addToViewEvent() {
		// 確定
		toView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				toView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnToSettle_Click();
				toView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じる
		toView.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				toView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnToClose_Click();
				toView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 配賦先画面初期化
	 */
	protected void initToView() {
		toView.setTitle(getWord("C11746"));// 配賦先設定

		// 均等・固定の場合、タイプは「部門」固定で設定する、そのタイプから取得する場合、コードToは無視とする
		if (editView.rdoEqual.isSelected() || editView.rdoFixed.isSelected()) {
			// For equal and fixed methods the type is set to DEPARTMENT and both the combo and the
			// To field are locked, so a target is a single code that getInputedTo copies into the
			// range end.
			toView.ctrlItem.cmb.setSelectedItemValue(RangeColumnType.DEPARTMENT);
			toView.ctrlItem.cmb.setComboEnabled(false);
			toView.ctrlItem.getReferenceRange().getFieldTo().setEditable(false);
		}

		// 「固定」以外の場合、％単位は非表示とする
		if (!editView.rdoFixed.isSelected()) {
			// The fixed percent label, field and unit stay visible only for the fixed method.
			toView.lblFixed.setVisible(false);
			toView.ctrlFixedPercent.setVisible(false);
			toView.lblPercent.setVisible(false);
		}

		// On modify or copy the selected target row is loaded, including its percent; this runs
		// after the method-based setup, so the loaded type also goes into the locked combo.
		if (mode_sub.equals(Mode.EDITMODIFY) || mode_sub.equals(Mode.EDITCOPY)) {
			// 選択行取得
			AllocationRule bean = (AllocationRule) editView.ssTo
				.getSelectedRowValueAt(MG2010AllocationRuleMasterDialog.ALLOCATION_TO_SC.bean);

			toView.ctrlItem.cmb.setSelectedItemValue(bean.getType());// 配賦先タイプ
			toView.ctrlItem.getReferenceRange().setCodeFrom(bean.getStartCode());// 配賦先
			toView.ctrlItem.getReferenceRange().getFieldFrom().setNames(bean.getStartName());// 配賦先名称
			toView.ctrlItem.getReferenceRange().setCodeTo(bean.getEndCode());// 配賦先
			toView.ctrlItem.getReferenceRange().getFieldTo().setNames(bean.getEndName());// 配賦先名称
			toView.ctrlFixedPercent.setNumber(bean.getFixedPer());// %単位
		}

		// 均等・固定の場合、コードToはクリアする
		if (editView.rdoEqual.isSelected() || editView.rdoFixed.isSelected()) {
			// The To code and name are cleared after loading, so for equal and fixed methods a
			// stored range end is not shown.
			toView.ctrlItem.getReferenceRange().getFieldTo().setCode(null);
			toView.ctrlItem.getReferenceRange().getFieldTo().setNames(null);
		}
	}

	/**
	 * 配賦先画面.確定ボタンの動作
	 */
	protected void btnToSettle_Click() {

		try {
			// 入力チェック
			if (!isInputRightTo()) {
				return;
			}

			// 共有Beanに反映
			AllocationRule bean = getInputedTo();

			// Mirrors btnFromSettle_Click for the target grid and its row buttons.
			if (Mode.EDITNEW == mode_sub || Mode.EDITCOPY == mode_sub) {

				editView.ssTo.addRow(getRowTo(bean));

				// 編集ボタンを使用可能にする
				setEditToButtonEnabled(true);

			}
			else if (Mode.EDITMODIFY == mode_sub) {

				editView.ssTo.modifySelectedRow(getRowTo(bean));
			}

			// 画面を閉じる
			btnToClose_Click();

		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 配賦先画面.閉じるボタンの動作
	 */
	protected void btnToClose_Click() {
		// 画面を閉じる
		toView.setVisible(false);
	}

	/**
	 * 配賦先 編集ボタン押下の処理 （資源配賦ルール編集画面）
	 */
	protected void btnToModify_Click() {

		try {
			mode_sub = Mode.EDITMODIFY;

			if (!checkEditToView()) {
				return;
			}

			createToView();

			initToView();

			// 画面を表示
			toView.setLocationRelativeTo(null);
			toView.setVisible(true);
			toView.ctrlItem.setVisible(true);

		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 配賦先 コピーボタン押下の処理 （資源配賦ルール編集画面）
	 */
	protected void btnToCopy_Click() {
		try {
			mode_sub = Mode.EDITCOPY;

			if (!checkEditToView()) {
				return;
			}

			createToView();

			initToView();

			// 画面を表示
			toView.setLocationRelativeTo(null);
			toView.setVisible(true);

		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 配賦先 削除ボタン押下の処理 （資源配賦ルール編集画面）
	 */
	protected void btnToDelete_Click() {

		try {
			// check
			if (!checkEditToView()) {
				return;
			}

			int selectedRow = editView.ssTo.getSelectedRow();

			editView.ssTo.removeRow(selectedRow);

			// Same reselection rule as btnFromDelete_Click, applied to the target grid.
			if (selectedRow < editView.ssTo.getRowCount() - 1) {
				editView.ssTo.setRowSelection(selectedRow);

			}
			else if (editView.ssTo.getRowCount() > 0) {
				editView.ssTo.setRowSelection((selectedRow == 0) ? 0 : selectedRow - 1);

			}
			else if (editView.ssTo.getRowCount() == 0) {
				setEditToButtonEnabled(false);
			}
		}
		catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * サーバーコネクタクラスgetter
	 * 
	 * @return Class
	 */
	protected Class getModelClass() {
		// Every request in this controller names an operation on AllocationRuleManager through
		// this method, so an override changes the target of all of them.
		return AllocationRuleManager.class;
	}

	/**
	 * 入力したデータを共有Beanに反映
	 */
	protected void reflectInputedAllocationRule() {

		// The source and target lists are rebuilt from the grids on each settle and replace the
		// bean's lists, so rows deleted in the dialog are gone from the saved rule.
		List<AllocationRule> listFrom = new ArrayList<AllocationRule>();// 配賦元
		List<AllocationRule> listTo = new ArrayList<AllocationRule>();// 配賦先

		if (editBean == null) {
			editBean.setInpDate(Util.getCurrentDate());
		}

		// Company code, rule code, name, stage and settlement period are copied from the dialog,
		// with the stage read as an int.
		editBean.setCompanyCode(getCompany().getCode());// 会社コード

		editBean.setCode(editView.ctrlResourceCode.getValue());//資源配賦ルールコード

		editBean.setName(editView.ctrlResourceName.getValue());// 資源配賦ルール名称

		editBean.setStage(editView.ctrlAllocationStage.getInt());// 資源配賦ステージ

		editBean.setSettlementPer((AllocationTermType) editView.cmbSettlementPer.getSelectedItemValue());// 精算周期

		// Only PROPORTION writes the cost driver; for equal or fixed any cost driver values
		// already on the bean are left as they were, and getRowData shows blanks for them.
		if (editView.rdoEqual.isSelected()) {
			editBean.setMethod(AllocationMethodType.EQUAL);

		}
		else if (editView.rdoFixed.isSelected()) {
			editBean.setMethod(AllocationMethodType.FIXED);

		}
		else if (editView.rdoProportion.isSelected()) {
			editBean.setMethod(AllocationMethodType.PROPORTION);
			editBean.setCostDriverCode(editView.ctrlCostDriverReference.getCode());//原価ドライバ
			editBean.setCostDriverName(editView.ctrlCostDriverReference.getNames());//原価ドライバ名称
		}

		// 配賦元
		for (int i = 0; i < editView.ssFrom.getRowCount(); i++) {

			// Each grid row's hidden bean column yields the AllocationRule stored when the row was
			// added.
			AllocationRule from = (AllocationRule) editView.ssFrom
				.getRowValueAt(i, MG2010AllocationRuleMasterDialog.ALLOCATION_FROM_SC.bean);

			listFrom.add(from);
		}

		editBean.setFromList(listFrom);

		// 配賦先
		for (int i = 0; i < editView.ssTo.getRowCount(); i++) {

			AllocationRule to = (AllocationRule) editView.ssTo
				.getRowValueAt(i, MG2010AllocationRuleMasterDialog.ALLOCATION_TO_SC.bean);

			listTo.add(to);
		}

		editBean.setToList(listTo);
	}

	/**
	 * ソーティング設定画面の選択データを共有Beanに反映
	 * 
	 */
	protected void reflectSorting() {

		// Writes every sorting field into editBean, including empty sub-item and detail codes, so
		// settling can clear values set before.
		editBean.setRemarkCode(sortingView.ctrlRemark.getCode());// 摘要コード
		editBean.setRemarkName(sortingView.ctrlRemark.getNames());// 摘要名称

		editBean.setItemCode(sortingView.ctrlItem.ctrlItemReference.getCode());// 項目コード
		editBean.setItemName(sortingView.ctrlItem.ctrlItemReference.getNames());// 項目名称

		editBean.setSubItemCode(sortingView.ctrlItem.ctrlSubItemReference.getCode());// 補助科目コード
		editBean.setSubItemName(sortingView.ctrlItem.ctrlSubItemReference.getNames());// 補助科目名称

		editBean.setDetailItemCode(sortingView.ctrlItem.ctrlDetailItemReference.getCode());// 内訳科目コード
		editBean.setDetailItemName(sortingView.ctrlItem.ctrlDetailItemReference.getNames());// 内訳科目名称

		editBean.setMakeSorting((MakeJournalType) sortingView.ctrlMakeJournal.getSelected());// 起票処理
	}

	/**
	 * 配賦元画面の入力データを共有Beanに反映
	 * 
	 * @return AllocationRule 配賦元Bean
	 */
	protected AllocationRule getInputedFrom() {

		// A new AllocationRule is built on each call, so editing a row swaps its bean instead of
		// changing the old object.
		AllocationRule bean = createAllocationRule();

		bean.setType((RangeColumnType) fromView.ctrlItem.cmb.getSelectedItemValue());//タイプ
		bean.setStartCode(fromView.ctrlItem.getReferenceRange().getCodeFrom());// 配賦元
		bean.setStartName(fromView.ctrlItem.getReferenceRange().getFieldFrom().getNames());// 配賦元名称
		bean.setEndCode(fromView.ctrlItem.getReferenceRange().getCodeTo());// 配賦元
		bean.setEndName(fromView.ctrlItem.getReferenceRange().getFieldTo().getNames());// 配賦元名称

		return bean;
	}

	/**
	 * Beanから一覧表の行データを取得(配賦元）
	 * 
	 * @param from (配賦元)
	 * @return Beanに対応する行データ
	 */
	protected List<Object> getRowFrom(AllocationRule from) {

		// The capacity comes from the dialog's column enum; the add order must match that enum,
		// with the bean last at ALLOCATION_FROM_SC.bean.
		List<Object> list = new ArrayList<Object>(
			MG2010AllocationRuleMasterDialog.ALLOCATION_FROM_SC.values().length);

		// The type column shows the translated word for the type's name.
		list.add(getWord(from.getType().getName()));// タイプ
		list.add(from.getStartCode());// 配賦元
		list.add(from.getStartName());// 配賦元名称
		list.add(from.getEndCode());// 配賦元
		list.add(from.getEndName());// 配賦元名称

		list.add(from);// bean

		return list;
	}

	/**
	 * Beanから一覧表の行データを取得(配賦先）
	 * 
	 * @param to (配賦先）
	 * @return Beanに対応する行データ
	 */
	protected List<Object> getRowTo(AllocationRule to) {

		List<Object> list = new ArrayList<Object>(
			MG2010AllocationRuleMasterDialog.ALLOCATION_TO_SC.values().length);

		// Same layout as getRowFrom plus the percent column before the bean, matching
		// ALLOCATION_TO_SC.
		list.add(getWord(to.getType().getName()));// 配賦先タイプ
		list.add(to.getStartCode());// 配賦先
		list.add(to.getStartName());// 配賦先名称
		list.add(to.getEndCode());// 配賦先
		list.add(to.getEndName());// 配賦先名称
		list.add(to.getFixedPer());// %単位
		list.add(to);// bean

		return list;
	}

	/**
	 * 配賦先画面の入力データを共有Beanに反映
	 * 
	 * @return AllocationRule 配賦先Bean
	 */
	protected AllocationRule getInputedTo() {

		AllocationRule bean = createAllocationRule();

		bean.setType((RangeColumnType) toView.ctrlItem.cmb.getSelectedItemValue());//タイプ
		bean.setStartCode(toView.ctrlItem.getReferenceRange().getCodeFrom());// 配賦先
		bean.setStartName(toView.ctrlItem.getReferenceRange().getFieldFrom().getNames());// 配賦先名称

		// 均等・固定の場合、コードToはコードFromと同様
		if (editView.rdoEqual.isSelected() || editView.rdoFixed.isSelected()) {
			// For equal and fixed methods the end code and name repeat the start, e.g. a From code
			// 100 gives the range 100 to 100.
			bean.setEndCode(toView.ctrlItem.getReferenceRange().getCodeFrom());// 配賦先
			bean.setEndName(toView.ctrlItem.getReferenceRange().getFieldFrom().getNames());// 配賦先名称

		}
		else {
			bean.setEndCode(toView.ctrlItem.getReferenceRange().getCodeTo());// 配賦先
			bean.setEndName(toView.ctrlItem.getReferenceRange().getFieldTo().getNames());// 配賦先名称

		}

		// The percent is read even when its field is hidden; isInputRightTo requires it only for
		// the fixed method.
		bean.setFixedPer(toView.ctrlFixedPercent.getInt());// %単位

		return bean;
	}

	/**
	 * VOクラス作成
	 * 
	 * @return AllocationRule
	 */
	protected AllocationRule createAllocationRule() {

		// This and the two create methods below are the only places these objects are built, so a
		// subclass can supply its own types.
		return new AllocationRule();
	}

	/**
	 * 検索条件を取得する
	 */
	protected AllocationRuleSearchCondition createSearchCondition() {

		return new AllocationRuleSearchCondition();
	}

	/**
	 * VOクラス作成
	 * 
	 */
	protected AllocationRuleData createAllocationRuleData() {

		return new AllocationRuleData();
	}

	/**
	 * Beanから一覧表の行データを取得(資源配賦ルールメイン）
	 * 
	 * @param bean Beanに対応
	 * @return Beanに対応する行データ
	 */
	protected List<Object> getRowData(AllocationRuleData bean) {

		// The column order must match the main table's SC enum, whose code column
		// getSelectedAllocationRule reads; the bean goes last.
		List<Object> list = new ArrayList<Object>();

		list.add(bean.getCode());// 資源配賦ルール番号

		list.add(bean.getName());// 資源配賦ルール名称

		list.add(bean.getStage());// 資源配賦ステージ

		list.add(getWord(bean.getSettlementPer().getName()));// 精算周期

		list.add(bean.getRemarkCode());// 摘要コード

		list.add(bean.getRemarkName());// 摘要名称

		list.add(bean.getItemCode());// 項目コード

		list.add(bean.getItemName());// 項目名称

		list.add(bean.getSubItemCode());// 補助科目コード

		list.add(bean.getSubItemName());// 補助科目名称

		list.add(bean.getDetailItemCode());// 内訳科目コード

		list.add(bean.getDetailItemName());// 内訳科目名称

		list.add(getWord(bean.getMakeSorting().getName()));// 起票処理

		list.add(getWord(bean.getMethod().getName()));// 計算方法

		// Cost driver columns are filled only for PROPORTION; other methods get empty strings even
		// if the bean still holds cost driver values.
		if (bean.getMethod() == AllocationMethodType.PROPORTION) {
			list.add(bean.getCostDriverCode());// 原価ドライバ

			list.add(bean.getCostDriverName());// 原価ドライバ名称
		}
		else {
			list.add("");// 原価ドライバ

			list.add("");// 原価ドライバ名称
		}

		list.add(bean.getInpDate());// 入力日

		list.add(bean);// bean

		return list;
	}

	/**
	 * メイン画面ボタン制御
	 * 
	 * @param mainEnabled ボタンの表示制御フラグ
	 */
	protected void setMainButtonEnabled(boolean mainEnabled) {
		// Only the buttons that need a selected row change; search, new and Excel are left alone.
		mainView.btnModify.setEnabled(mainEnabled);
		mainView.btnCopy.setEnabled(mainEnabled);
		mainView.btnDelete.setEnabled(mainEnabled);
	}

	/**
	 * 編集画面(配賦元）ボタン制御
	 * 
	 * @param editFromEnabled ボタンの表示制御フラグ
	 */
	protected void setEditFromButtonEnabled(boolean editFromEnabled) {
		editView.btnRowModifyFrom.setEnabled(editFromEnabled);
		editView.btnRowCopyFrom.setEnabled(editFromEnabled);
		editView.btnRowDeleteFrom.setEnabled(editFromEnabled);
	}

	/**
	 * 編集画面(配賦先）ボタン制御
	 * 
	 * @param editToEnabled ボタンの表示制御フラグ
	 */
	protected void setEditToButtonEnabled(boolean editToEnabled) {
		editView.btnRowModifyTo.setEnabled(editToEnabled);
		editView.btnRowCopyTo.setEnabled(editToEnabled);
		editView.btnRowDeleteTo.setEnabled(editToEnabled);
	}

	// 処理系へ引数として渡すデータの作成処理

	/**
	 * 資源配賦ルールを取得する
	 * 
	 * @param condition 検索条件サーバ側に送る
	 * @return 資源配賦ルールのリスト
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected List<AllocationRuleData> getAllocationRuleList(AllocationRuleSearchCondition condition)
		throws Exception {
		// The server's list is cast unchecked and returned as is; both callers treat null like an
		// empty list.
		List<AllocationRuleData> list = (List<AllocationRuleData>) request(getModelClass(),
			"getList", new Object[] { condition });

		return list;
	}

	/**
	 * 資源配賦ルール情報を取得する
	 * 
	 * @param condition 検索条件サーバ側に送る
	 * @return 資源配賦ルール
	 * @throws TException
	 */
	protected AllocationRuleData getAllocationRule(AllocationRuleSearchCondition condition)
		throws TException {

		// Returns one rule or null; the callers show message I00022 on null.
		AllocationRuleData data = (AllocationRuleData) request(getModelClass(), "get",
			new Object[] { condition });

		return data;

	}

	/**
	 * 条件画面より、検索条件を取得
	 * 
	 * @return AllocationRuleSearchCondition
	 */
	protected AllocationRuleSearchCondition getSearchCondition() {
		// Company code plus the range From and To codes from the main panel; btnSearch_Click and
		// btnExcel_Click both build their query here.
		AllocationRuleSearchCondition condition = createSearchCondition();

		// 会社コード
		condition.setCompanyCode(getCompanyCode());

		// 資源配賦ルールコード
		condition.setCodeFrom(mainView.ctrlAllocationRuleRange.getCodeFrom());

		condition.setCodeTo(mainView.ctrlAllocationRuleRange.getCodeTo());

		return condition;
	}

	/**
	 * 画面で選択された資源配賦ルールのBeanを返す。
	 * 
	 * @return 選択された資源配賦ルールのBean
	 * @throws TException
	 */
	protected AllocationRuleData getSelectedAllocationRule() throws TException {
		AllocationRuleSearchCondition condition = createSearchCondition();

		// Looks up by the exact code in the selected row's code column, so the result reflects the
		// server's data rather than the table's copy.
		condition.setCompanyCode(getCompany().getCode());

		// 選択行取得
		condition.setCode((String) mainView.tbl
			.getSelectedRowValueAt(MG2010AllocationRuleMasterPanel.SC.code));

		// 選択行の資源配賦ルールBeanオブジェクトを取得
		AllocationRuleData data = getAllocationRule(condition);

		return data;
	}

	/**
	 * 資源配賦ルールを削除する
	 * 
	 * @param allocationRule
	 * 
	 * @throws TException
	 */
	protected void deleteAllocationRule(AllocationRuleData allocationRule) throws TException {

		// The whole bean is sent with the delete operation.
		request(getModelClass(), "delete", new Object[] { allocationRule });

	}

	/**
	 * 入力チェック
	 * 
	 * @return boolean true/処理を継続する
	 * @throws Exception
	 */
	protected boolean isInputRight() throws Exception {

		// 資源配賦ルール番号
		if (Util.isNullOrEmpty(editView.ctrlResourceCode.getValue())) {
			// Checks run in screen order and stop at the first gap, showing I00037 with the
			// field's word and moving focus to that field.
			showMessage(editView, "I00037", "C11623");
			editView.ctrlResourceCode.requestTextFocus();
			return false;
		}

		// 資源配賦ルール名称
		if (Util.isNullOrEmpty(editView.ctrlResourceName.getValue())) {
			showMessage(editView, "I00037", "C11697");
			editView.ctrlResourceName.requestTextFocus();
			return false;
		}

		// 配賦ステージ
		if (Util.isNullOrEmpty(editView.ctrlAllocationStage.getValue())) {
			showMessage(editView, "I00037", "C11621");
			editView.ctrlAllocationStage.requestFocus();
			return false;
		}

		// 配賦元
		if (editView.ssFrom.getRowCount() == 0) {
			showMessage(editView, "I00037", "C11747");
			editView.btnRowAddFrom.requestFocus();
			return false;
		}

		// 精算周期
		if (Util.isNullOrEmpty(editView.cmbSettlementPer.getSelectedItemValue())) {
			showMessage(editView, "I00037", "C11698");
			editView.cmbSettlementPer.requestTextFocus();
			return false;
		}

		// 摘要コード
		if (Util.isNullOrEmpty(editBean.getRemarkCode())) {
			// The remark code comes from editBean, not a dialog field, so it must have been set in
			// the sorting dialog or loaded with the rule; focus goes to the sorting button.
			showMessage(editView, "I00037", "C11748");
			editView.btnSortingSet.requestFocus();
			return false;
		}

		// 配賦方法：率を選択して原価ドライバが設定してない場合、エラーメッセージを表示する
		if (editView.rdoProportion.isSelected()
			&& Util.isNullOrEmpty(editView.ctrlCostDriverReference.getCode())) {
			showMessage(editView, "I00037", "C11683");
			editView.ctrlCostDriverReference.btn.requestFocus();
			return false;
		}

		// 配賦先
		if (editView.ssTo.getRowCount() == 0) {
			showMessage(editView, "I00037", "C11749");
			editView.btnRowAddTo.requestFocus();
			return false;
		}

		// 資源配賦ルール番号の存在チェック（新規または複写登録の場合のみ）
		if (Mode.NEW == mode || Mode.COPY == mode) {
			// 条件作成
			AllocationRuleSearchCondition condition = createSearchCondition();

			// Duplicate check for NEW and COPY only: getList with this company and the exact code,
			// and any hit stops the save with I00148.
			condition.setCompanyCode(getCompany().getCode());

			condition.setCode(editView.ctrlResourceCode.getValue());

			List<AllocationRuleData> list = getAllocationRuleList(condition);

			if (list != null && !list.isEmpty()) {
				showMessage(editView, "I00148", "C11623");// 資源配賦ルール番号
				editView.ctrlResourceCode.requestTextFocus();
				return false;
			}
		}

		return true;

	}

	/**
	 * ソーティング設定画面の入力チェック
	 * 
	 * @return boolean true/処理を継続する
	 */
	protected boolean isInputRightSorting() {

		// 摘要コード
		if (Util.isNullOrEmpty(sortingView.ctrlRemark.getCode())) {
			// Focus goes to the edit dialog's sorting button here, while the other checks focus
			// fields in the sorting dialog.
			showMessage(sortingView, "I00037", "C00564");
			editView.btnSortingSet.requestFocus();
			return false;
		}

		// 項目コード
		if (Util.isNullOrEmpty(sortingView.ctrlItem.ctrlItemReference.getCode())) {
			showMessage(sortingView, "I00037", "C00572");
			sortingView.ctrlItem.ctrlItemReference.requestTextFocus();
			return false;
		}

		// 補助科目コード
		if (sortingView.ctrlItem.ctrlSubItemReference.code.isEditable()
			&& Util.isNullOrEmpty(sortingView.ctrlItem.ctrlSubItemReference.getCode())) {
			// The sub-item code is required only while its field is editable, and the detail code
			// only while its field is both visible and editable.
			showMessage(sortingView, "I00037", "C00602");
			sortingView.ctrlItem.ctrlSubItemReference.requestTextFocus();
			return false;
		}

		// 内訳科目コード
		if (sortingView.ctrlItem.ctrlDetailItemReference.isVisible()
			&& sortingView.ctrlItem.ctrlDetailItemReference.code.isEditable()
			&& Util.isNullOrEmpty(sortingView.ctrlItem.ctrlDetailItemReference.getCode())) {

			showMessage(sortingView, "I00037", "C00603");
			sortingView.ctrlItem.ctrlDetailItemReference.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 配賦元画面の入力チェック
	 * 
	 * @return boolean true/処理を継続する
	 */
	protected boolean isInputRightFrom() {

		// 配賦元タイプ
		if (Util.isNullOrEmpty(fromView.ctrlItem.cmb.getSelectedItemValue())) {
			showMessage(fromView, "I00037", "C11750");
			fromView.ctrlItem.cmb.requestFocus();
			return false;
		}

		// 配賦元
		if (Util.isNullOrEmpty(fromView.ctrlItem.getReferenceRange().getFieldFrom().getCode())) {
			// Both the From and To codes of a source range are required, whatever the method.
			showMessage(fromView, "I00037", "C11735");
			fromView.ctrlItem.getReferenceRange().getFieldFrom().btn.requestFocus();
			return false;
		}

		// 配賦元
		if (Util.isNullOrEmpty(fromView.ctrlItem.getReferenceRange().getFieldTo().getCode())) {
			showMessage(fromView, "I00037", "C11737");
			fromView.ctrlItem.getReferenceRange().getFieldTo().btn.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 配賦先画面の入力チェック
	 * 
	 * @return boolean true/処理を継続する
	 */
	protected boolean isInputRightTo() {

		// 配賦先タイプ
		if (Util.isNullOrEmpty(toView.ctrlItem.cmb.getSelectedItemValue())) {
			showMessage(toView, "I00037", "C11750");
			toView.ctrlItem.cmb.requestFocus();
			return false;
		}

		// 配賦先 From
		if (Util.isNullOrEmpty(toView.ctrlItem.getReferenceRange().getCodeFrom())) {
			showMessage(toView, "I00037", "C11735");
			toView.ctrlItem.getReferenceRange().getFieldFrom().btn.requestFocus();
			return false;
		}

		// 配賦先 To
		if (editView.rdoProportion.isSelected()
			&& Util.isNullOrEmpty(toView.ctrlItem.getReferenceRange().getCodeTo())) {
			// The To code is required only for PROPORTION; for equal and fixed getInputedTo takes
			// it from the From code.
			showMessage(toView, "I00037", "C11737");
			toView.ctrlItem.getReferenceRange().getFieldTo().btn.requestFocus();
			return false;
		}

		// %単位
		if (editView.rdoFixed.isSelected() && Util.isNullOrEmpty(toView.ctrlFixedPercent.getValue())) {
			// The percent is required only for the fixed method, the one case where initToView
			// shows its field.
			showMessage(toView, "I00037", "C11685");
			toView.ctrlFixedPercent.requestFocus();
			return false;
		}

		return true;
	}
}
