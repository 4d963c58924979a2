/*
 * Drives the ship-cost order entry screen: a main list panel for searching, exporting, importing
 * and deleting orders, an edit dialog for one order header and its detail rows, and a detail
 * dialog for a single row. Button listeners set mode_main (main list actions) or mode_sub (edit
 * and detail actions) before calling helpers, and getSearchCondition, initEditView, setEnable,
 * initDetailView and checkInput all branch on those fields, so the mode must be assigned first.
 * Data moves from table rows and input controls into ShipCostOrder objects, which are sent to
 * OrderManager through request. Results come back into table rows through setMainRow_Search,
 * getRowList, getRow and getEditRow. The shared flags stl and stlFlg record whether the chosen
 * order has settlement or slip numbers, and they lock related controls. Modify locks the order on
 * the server and releases it with unlockAll.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.ui.ConfermMessageListDialog;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.SystemUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.exception.TWarningException;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.common.gui.TFileChooser;
import jp.co.zaltefen.trans2.common.gui.TFileChooser.FileStatus;
import jp.co.zaltefen.trans2.common.gui.TFileFilter;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.ExtensionType;
import jp.co.zaltefen.trans2.model.Message;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.sc.define.AttachFileType;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.ShipCostType;
import jp.co.zaltefen.trans2.sc.model.attach.SC_ATTACH;
import jp.co.zaltefen.trans2.sc.model.order.OrderDataConverter;
import jp.co.zaltefen.trans2.sc.model.order.OrderManager;
import jp.co.zaltefen.trans2.sc.model.order.SC_SHIP_COST_DTL;
import jp.co.zaltefen.trans2.sc.model.order.SC_SHIP_COST_HDR;
import jp.co.zaltefen.trans2.sc.model.order.ShipCostOrder;
import jp.co.zaltefen.trans2.sc.model.order.TErroneousOrderException;
import jp.co.zaltefen.trans2.sc.model.order.TErroneousOrderException.ErrorContent;
import jp.co.zaltefen.trans2.sc.ui.SC0010OrderEntryEditDialog.SC_ORDER_MOD;
import jp.co.zaltefen.trans2.sc.ui.SC0010OrderEntryPanel.SC_ORDER_MAIN;

/**
 * 発注・入力画面コントローラー
 */
public class SC0010OrderEntryPanelCtrl extends TController implements TExclusive, TExclusiveControlMethod {

	/** Main */
	protected SC0010OrderEntryPanel mainView = null;

	/** Edit */
	protected SC0010OrderEntryEditDialog editView = null;

	/** Detail */
	protected SC0010OrderEntryDetailDialog detailView = null;

	/** 請求チェックフラグ **/
	protected boolean stlFlg = false;

	/** JPY */
	protected Currency jpy = getCompany().getJPY();

	/** USD */
	protected Currency dol = getCompany().getUSD();

	/** 会計帳簿通貨 */
	protected Currency keyCurrency = getCompany().getAccountConfig().getKeyCurrency();

	/** 請求後フラグ */
	protected boolean stl = false;

	/** 発注明細編集用のBean */
	protected SC_SHIP_COST_DTL editBean = null;

	/** 添付ファイルを利用するか */
	public static boolean isScUseAttachment = ClientConfig.isFlagOn("trans.shipcost.use.attachment");

	/** 部門のデフォルト値をブランクとする */
	public static boolean departmentDefaultBlank = ClientConfig.isFlagOn("trans.slip.department.default.blank");

	/**
	 * 船用品種別→TTextValue
	 * 
	 * @param shipitemtype 船用品種別
	 * @return TTextValue
	 */
	public TComboBox.TTextValue getShipCostTypeTextValue(ShipCostType shipitemtype) {
		// Wraps the ship cost type in a combo entry. Its label is the word looked up from the
		// type's name, and its value is the type itself.
		return new TComboBox.TTextValue(getWord(shipitemtype.getName()), shipitemtype);
	}

	// モード(分類)
	protected enum Mode {
		/** 新規作成 */
		NEW,
		/** 変更 */
		MODIFY,
		/** 複写 */
		COPY,
		/** 削除 */
		DEL,
		/** EDIT_確定 */
		EDIT_SETTLE,
		/** 行_追加 */
		DTL_ADD,
		/** 行_修正 */
		DTL_MOD,
		/** 行_複写*/
		DTL_COPY,
		/** 行_削除 */
		DTL_DEL,
		/** 行_確定 */
		DTL_SETTLE,
	}

	/** モード(MainView) */
	protected Mode mode_main = null;

	/** モード(EditView及びDetailView) */
	protected Mode mode_sub = null;

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#start()
	 */
	@Override
	public void start() {
		// The main view is built and shown with modify, copy and delete disabled; btnSearch_Click
		// or btnImport_Click enables them once the list has rows.
		try {
			// 画面生成
			createMainView();
			// ボタンエネーブル設定
			setMainButtonEnabled(false);
			// 表示
			mainView.setVisible(true);

			// The key currency is read again here. When its code matches neither the company's JPY
			// nor its USD code, message I00555 is shown and new, search, export and import stay
			// disabled. The row builders in this class only choose between JPY and USD decimal
			// places.
			String keyCurrencyCode = getCompany().getAccountConfig().getKeyCurrency().getCode();
			if ((!keyCurrencyCode.equals(jpy.getCode())) && !keyCurrencyCode.equals(dol.getCode())) {
				// 会計通貨がJPY/USD以外の場合
				showMessage("I00555");
				mainView.btnNew.setEnabled(false);
				mainView.btnSearch.setEnabled(false);
				mainView.btnExport.setEnabled(false);
				mainView.btnImport.setEnabled(false);
			}
		} catch (Exception e) {
			// Any exception from view creation or the currency lookup goes to errorHandler, so
			// start itself does not throw.
			errorHandler(e);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		// Returns null until start has run createMainView.
		return mainView;
	}

	/**
	 * 発注書一覧画面を作成する
	 */
	protected void createMainView() {
		// A fresh panel is built on each call. The owner company control is fixed to the login
		// company, and setOwnerCompany_MainView pushes its code into the vessel, item group,
		// vendor and department lookups before any event is attached.
		mainView = new SC0010OrderEntryPanel();

		// 会社(オーナー)は編集不可、ログイン会社を設定
		mainView.ctrlOwnerVessel.ctrlCompany.setEditable(false);
		mainView.ctrlOwnerVessel.setCompanyEntity(getCompany());

		setOwnerCompany_MainView(getCompany());

		// 仕入先
		mainView.ctrlCustomer.getSearchCondition().setType(CustomerType.VENDOR);

		// The lookups on the list panel are given today's date as their validity date; the date is
		// read once, when the panel is created.
		setMainValidTerm();

		// イベント生成
		addMainViewEvent();
	}

	/**
	 * 発注書登録・編集画面を作成する
	 */
	protected void createEditView() {
		// A new edit dialog is created on every new, modify or copy, so its listeners are attached
		// to that instance and its controls start empty.
		editView = new SC0010OrderEntryEditDialog(mainView.getParentFrame(), true);

		// イベント登録
		addEditViewEvent();

		// 添付ファイル不使用時はボタンを消す
		if (!isScUseAttachment) {
			// With the attachment flag off, both attach buttons are hidden, and
			// btnEditSettle_Click also skips gathering attachments.
			editView.btnOdAttach.setVisible(false);
			editView.btnRfAttach.setVisible(false);
		}

	}

	/**
	 * 発注明細画面を作成する
	 */
	protected void createDetailView() {
		// createDetailView already calls initDetailView, so mode_sub must be set before this
		// method runs. The row click handlers then call initDetailView a second time.
		detailView = new SC0010OrderEntryDetailDialog(mainView.getParentFrame(), true);

		initDetailView();

		// イベント登録
		addDetailViewEvent();
	}

	/**
	 * mainViewイベント
	 */
	protected void addMainViewEvent() {

		// 新規
		mainView.btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// Each main button handler shows the wait cursor around its click method. The
				// click methods catch their own exceptions, so in the normal path the default
				// cursor is restored afterwards.
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「新規」ボタン押下
				btnNew_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 検索
		mainView.btnSearch.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「検索」ボタン押下
				btnSearch_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 変更
		mainView.btnModify.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「変更」ボタン押下
				btnModify_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 複写
		mainView.btnCopy.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「複写」ボタン押下
				btnCopy_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除
		mainView.btnDelete.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「削除」ボタン押下
				btnDelete_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 出力
		mainView.btnExport.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「出力」ボタン押下
				btnExport_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 取込
		mainView.btnImport.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「取込」ボタン押下
				btnImport_Click();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 会社コードコントローラー
		mainView.ctrlOwnerVessel.ctrlCompany.addCallBackListener(new TCallBackListener() {

			// The callback exits when the company lookup reports no update. Otherwise the new
			// company's code is propagated to the dependent lookups on the list panel.
			public void after(boolean isUpdate) {
				// 会社エラーチェック
				if (!isUpdate) {
					return;
				}

				// 関連項目
				setOwnerCompany_MainView(mainView.ctrlOwnerVessel.ctrlCompany.getEntity());
			}
		});

	}

	/**
	 * 編集イベント
	 */
	protected void addEditViewEvent() {

		// 確定
		editView.btnSettle.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「確定」ボタン押下
				btnEditSettle_Click();

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じる
		editView.btnClose.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「閉じる」ボタン押下
				btnClose_Click(Mode.EDIT_SETTLE);

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 会社
		editView.ctrlOwnerVessel.ctrlCompany.addCallBackListener(new TCallBackListener() {

			public void after(boolean isUpdate) {
				// 会社エラーチェック
				if (!isUpdate) {
					return;
				}

				// 関連項目
				setOwnerCompany_EditView(editView.ctrlOwnerVessel.ctrlCompany.getEntity());

			}
		});

		// 行_追加
		editView.btnRowAdd.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「行_追加」ボタン押下
				btnSSAdd_Click();

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 行_修正
		editView.btnRowMod.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「行_修正」ボタン押下
				btnSSMod_Click();

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 行_複写
		editView.btnRowCopy.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「行_複写」ボタン押下
				btnSSCopy_Click();

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 行_削除
		editView.btnRowDel.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「行_削除」ボタン押下
				btnSSDel_Click();

				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 明細選択時のボタン制御
		editView.ss.setAdapter(new TTableAdapter() {

			// isCellEditable serves as a per-row hook. Whenever the table asks whether a cell of a
			// row can be edited, the row modify and delete buttons are disabled if that row has a
			// slip number and enabled otherwise. Every cell is still reported as editable.
			@Override
			public boolean isCellEditable(int row, int column) {

				// 伝票発行済の場合行_修正、行_削除ボタンを無効化
				if (!Util.isNullOrEmpty(editView.ss.getRowValueAt(row, SC_ORDER_MOD.SLIP_NO))) {
					editView.btnRowMod.setEnabled(false);
					editView.btnRowDel.setEnabled(false);
				} else {
					editView.btnRowMod.setEnabled(true);
					editView.btnRowDel.setEnabled(true);
				}

				return true;
			}
		});

		// 通貨
		editView.ctrlCur.addCallBackListener(new TCallBackListener() {

			// A currency callback with no update is ignored. Otherwise changedCurerncy rechecks
			// the rate and reformats every row's amounts.
			public void after(boolean isUpdate) {
				// 通貨エラーチェック
				if (!isUpdate) {
					return;
				}

				// 関連項目変更
				changedCurerncy();
			}
		});

	}

	/**
	 * 関連項目変更
	 */
	protected void changedCurerncy() {

		// 明細
		String AmtSt = null;
		BigDecimal AmtBg = BigDecimal.ZERO;

		// 通貨コードが存在しない場合、処理を終了する
		Currency currency = editView.ctrlCur.getEntity();
		// An empty currency entity or code ends the method, leaving all amounts untouched.
		if (Util.isNullOrEmpty(currency) || Util.isNullOrEmpty(currency.getCode())) {
			return;
		}

		// 通貨レート
		BigDecimal curRate = getCurrencyRate(currency.getCode());

		// 通貨エラーチェック
		if (Util.isNullOrEmpty(curRate) && !keyCurrency.getCode().equals(currency.getCode())) {
			// 通貨レートが存在しない場合
			showMessage(editView, "I00556");
			// If no rate is found for today and the currency is not the account key currency,
			// I00556 is shown and the code is cleared. The key currency needs no rate, so it
			// passes even when the rate is null.
			editView.ctrlCur.code.clear();
			return;
		}

		// Decimal places come from the newly chosen currency entity, not from the fixed JPY and
		// USD fields used by the row builders.
		int decimalpoint = editView.ctrlCur.getEntity().getDecimalPoint();

		// Each row's estimate and actual amount strings are parsed and reformatted to those
		// places. For example, switching to a currency with 2 decimal places rewrites both amount
		// cells of every row with 2 places.
		for (int i = 0; i < (editView.ss.getRowCount()); i++) {

			// 発注書金額
			AmtSt = (String) editView.ss.getRowValueAt(i, SC_ORDER_MOD.EST_AMOUNT);
			AmtBg = DecimalUtil.toBigDecimal(AmtSt);
			AmtSt = NumberFormatUtil.formatNumber(AmtBg, decimalpoint);
			editView.ss.setRowValueAt(AmtSt, i, SC_ORDER_MOD.EST_AMOUNT);

			// 発注書金額/実績
			AmtSt = (String) editView.ss.getRowValueAt(i, SC_ORDER_MOD.ACT_AMOUNT);
			AmtBg = DecimalUtil.toBigDecimal(AmtSt);
			AmtSt = NumberFormatUtil.formatNumber(AmtBg, decimalpoint);
			editView.ss.setRowValueAt(AmtSt, i, SC_ORDER_MOD.ACT_AMOUNT);

		}
	}

	/**
	 * 通貨レート取得
	 * 
	 * @param curCode 通貨コード
	 * @return 通貨レート
	 */
	protected BigDecimal getCurrencyRate(String curCode) {
		// Asks RateManager on the server for the rate of curCode on today's date. A TException
		// yields null, which callers treat the same as a missing rate.
		try {
			return (BigDecimal) request(RateManager.class, "getRate", curCode, Util.getCurrentDate());
		} catch (TException e) {
			return null;
		}
	}

	/**
	 * 追加画面イベント(確定、キャンセル）
	 */
	protected void addDetailViewEvent() {

		// 行_確定
		detailView.btnSettle.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {

				detailView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「行_確定」ボタン押下
				btnDetailSettle_Click();

				detailView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じる
		detailView.btnClose.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {

				detailView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// 「キャンセル」ボタン押下
				btnClose_Click(Mode.DTL_ADD);

				detailView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});
	}

	/**
	 * 「新規」ボタン押下
	 */
	protected void btnNew_Click() {
		// mode_main is set to NEW before createEditView and initEditView. initEditView switches on
		// it and returns early for NEW, where the order argument is null.
		try {
			// モード
			mode_main = Mode.NEW;

			// 編集画面表示
			createEditView();

			// 画面初期化
			initEditView(null);

			// In NEW mode setEnable opens currency, vessel, vendor, item group and department for
			// input.
			setEnable();

			editView.setLocationRelativeTo(null);

			editView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 「検索」ボタン押下
	 */
	protected void btnSearch_Click() {
		// NEW makes getSearchCondition read the filter controls rather than a selected row.
		try {
			// モード
			mode_main = Mode.NEW;

			// 入力した検索条件取得・チェック
			ShipCostOrder condition = getSearchCondition();

			// 条件チェック
			if (!checkSearch(condition)) {
				return;
			}

			// 表示画面初期化
			mainView.ss.removeRow();

			// ボタンエネーブル設定
			setMainButtonEnabled(false);

			// 発注書ヘッダ明細情報リスト
			List<ShipCostOrder> list = getOrderList(condition);
			// 0件の場合、メッセージを表示して、処理終了
			if (list == null || list.isEmpty()) {
				// I00022=0件の照会結果があります。\n指定された条件に対して、一致するデータが存在しません。
				showMessage("I00022");
				// An empty or null result shows I00022. The list stays cleared, and modify, copy
				// and delete stay disabled.
				return;
			}
			// Each returned order becomes one list row through setMainRow_Search. Buttons are
			// enabled and the first row is selected only after all rows are added.
			for (ShipCostOrder oder : list) {
				// 画面に明細を追加
				mainView.ss.addRow(setMainRow_Search(oder));
			}

			// ボタンエネーブル設定
			setMainButtonEnabled(true);

			// 検索結果が存在する場合、先頭行を選択する
			if (mainView.ss.getRowCount() > 0) {
				mainView.ss.setRowSelection(0);
			}

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 「変更」ボタン押下
	 */
	protected void btnModify_Click() {
		// MODIFY makes checkInput_main require exactly one selected row and set stl from that
		// row's settlement number. It also makes getSearchCondition read that row's bean, order
		// number and input date.
		try {
			// 処理モード
			mode_main = Mode.MODIFY;

			// 入力チェック
			if (!checkInput_main()) {
				return;
			}

			// 画面入力情報取得
			ShipCostOrder condition = getSearchCondition();

			// 発注書ヘッダと明細情報取得
			ShipCostOrder order = getOrder(condition);
			// A null result from the server "get" call shows I00193, and no lock is taken.
			if (order == null) {
				// 対象データが取得できない場合
				showMessage("I00193");
				return;
			}

			// The lock request reuses the owner and order number list fields that the DEL
			// condition fills for several rows, here with one entry each.
			List<String> ownerCompanyList = new ArrayList<String>();
			List<String> orderNoList = new ArrayList<String>();
			ownerCompanyList.add(condition.getOwnercode());
			orderNoList.add(condition.getOrderno());
			condition.setOwnerCompanyList(ownerCompanyList);
			condition.setOrderNoList(orderNoList);
			request(getModelClass(), "lock", condition);

			// ダイアログ表示
			createEditView();

			// 画面初期化
			initEditView(order);

			// setEnable runs checkStlData, which reads the rows that initEditView has just loaded,
			// so it must come after initEditView.
			setEnable();

			// 請求後の場合
			if (stl) {
				// When the selected order already has a settlement number, the settle button is
				// disabled. The order can then be viewed but not saved.
				editView.btnSettle.setEnabled(false);
			}

			editView.setLocationRelativeTo(null);

			editView.setVisible(true);

			// unlockAll runs once setVisible returns. cancelExclude also calls unlockAll on the
			// exclusive control path.
			request(getModelClass(), "unlockAll");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 「複写」ボタン押下
	 */
	protected void btnCopy_Click() {
		// COPY reads the selected order the same way MODIFY does but takes no lock. setEnable
		// leaves the order number editable for the new order.
		try {
			// 処理モード
			mode_main = Mode.COPY;

			// 入力チェック
			if (!checkInput_main()) {
				return;
			}

			// 画面入力情報取得
			ShipCostOrder condition = getSearchCondition();

			// 発注書ヘッダと明細情報取得
			ShipCostOrder order = getOrder(condition);
			if (order == null) {
				// 対象データが取得できない場合
				showMessage("I00193");
				return;
			}

			// ダイアログ表示
			createEditView();

			// 画面初期化
			initEditView(order);

			setEnable();

			// The source order's attachments are dropped. In COPY mode initEditView does not load
			// them into the attach buttons either.
			order.setAttachments(null);
			if (mode_main.equals(Mode.COPY)) {
				// Bill date, bill number and slip number are blanked on each copied row.
				// getInputedOrderEdit only saves rows without a slip number, so without this step
				// copied issued rows would be skipped, and the row adapter would keep modify and
				// delete disabled for them.
				int i = editView.ss.getRowCount();
				for (int j = 0; j < i; j++) {
					editView.ss.setRowValueAt(null, j, SC_ORDER_MOD.BILL_DATE);
					editView.ss.setRowValueAt(null, j, SC_ORDER_MOD.BILL_NO);
					editView.ss.setRowValueAt(null, j, SC_ORDER_MOD.SLIP_NO);
				}
			}

			editView.setLocationRelativeTo(null);

			editView.setVisible(true);

			// chkRowCnt runs after the dialog returns and sets the item group lock from the rows
			// that remain.
			chkRowCnt();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 「削除」ボタン押下
	 */
	protected void btnDelete_Click() {
		// DEL makes checkInput_main check every selected row for server slip counts and settlement
		// numbers before the confirmation, whose default focus is No.
		try {
			// 処理モード
			mode_main = Mode.DEL;

			// 入力チェック
			if (!checkInput_main()) {
				return;
			}

			// 確認
			// Q00007=\n削除を実行してよろしいですか。
			if (!showConfirmMessage(mainView, FocusButton.NO, "Q00007")) {
				return;
			}
			// 画面入力情報取得
			ShipCostOrder condition = getSearchCondition();

			// 発注書ヘッダと明細情報を削除
			request(getModelClass(), "delete", condition);

			// After the delete, mode_main returns to NEW so getSearchCondition rebuilds the filter
			// from the panel for the refresh. The list is then refilled, and the buttons are
			// enabled only if rows remain.
			mode_main = Mode.NEW;

			// 画面条件で発注書ヘッダ明細情報を取得する
			List<ShipCostOrder> list = getOrderList(getSearchCondition());

			// 画面明細情報を削除
			mainView.ss.removeRow();

			for (ShipCostOrder oder : list) {
				// 一覧表示に明細を追加
				mainView.ss.addRow(setMainRow_Search(oder));
			}

			// 表示画面の選択行をリセットする
			if (mainView.ss.getRowCount() == 0) {
				setMainButtonEnabled(false);
			} else {
				setMainButtonEnabled(true);
				mainView.ss.setRowSelection(0);
			}
			// I00013=実行しました。
			showMessage(mainView, "I00013");
		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 「出力」ボタン押下
	 */
	protected void btnExport_Click() {
		// checkExport requires owner, vessel and ship cost type, then runs the ordinary search
		// checks.
		try {
			// モード
			mode_main = Mode.NEW;

			// 入力した検索条件取得
			ShipCostOrder condition = getSearchCondition();

			// 条件チェック
			if (!checkExport(condition)) {
				return;
			}

			// バイト配列
			byte[] data = (byte[]) request(getModelClass(), "Exp", condition);

			// データを取得できない場合、メッセージを表示して、処理終了
			if (data == null || data.length == 0) {
				// I00022=0件の照会結果があります。\n指定された条件に対して、一致するデータが存在しません。
				showMessage(mainView, "I00022");
				// When no data comes back, the list is cleared as well as I00022 being shown.
				mainView.ss.removeRow();
				return;
			}

			// The bytes returned by the server "Exp" call are previewed under a file name made of
			// word CSC137 plus ".xls".
			TPrinter printer = new TPrinter();

			// プレビューの起動
			printer.preview(data, getWord("CSC137") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 「取込」ボタン押下
	 */
	protected void btnImport_Click() {

		try {
			TFileChooser fc = new TFileChooser();

			// 前回開いていたフォルダを開く
			File dir = getPreviousFolder(".chooser");
			// The folder used last time is restored from an object stored in the temporary
			// directory, named with the program code plus ".chooser".
			if (dir != null) {
				fc.setCurrentDirectory(dir);
			}

			// ファイルフィルタ
			TFileFilter filter = new TFileFilter(getWord("C11432"), new ExtensionType[] { ExtensionType.XLS,
					ExtensionType.XLSX });

			fc.setFileFilter(filter);

			fc.setFileFilter(filter);

			FileStatus status = fc.show(mainView);

			// Any status other than Selected, such as a cancel, ends the import without a message.
			if (FileStatus.Selected != status) {
				return;
			}

			TFile file = fc.getSelectedTFile();
			// The file is tagged with the key from getFileRecordKey before it is sent.
			file.setKey(getFileRecordKey());

			// The chosen folder is saved before conversion, so it is remembered even when the file
			// then fails to convert.
			saveFolder(fc.getCurrentDirectory(), ".chooser");

			try {
				// The converter class is called through request to turn the workbook into one
				// ShipCostOrder. A TErroneousOrderException from this call or from Imp is shown by
				// showConvertError and skips the success message.
				ShipCostOrder order = (ShipCostOrder) request(getConverter(), "toOrderData", file.getFile());

				// データチェック
				if (!checkExcelData(order)) {
					// checkExcelData returns false when the user declines either confirmation, and
					// the import ends with nothing registered.
					return;
				}

				// excelデータごとに発注書作成
				@SuppressWarnings("unchecked")
				List<ShipCostOrder> list = (List) request(getModelClass(), "Imp", order);

				// 表示画面を初期化
				mainView.ss.removeRow();

				// The list shows only the orders returned by Imp, replacing any earlier search
				// results.
				for (ShipCostOrder oder : list) {
					// 一覧表示に明細を追加
					mainView.ss.addRow(setMainRow_Search(oder));
				}

				// ボタンエネーブル設定
				setMainButtonEnabled(true);

				// 表示画面の選択行をリセットする
				if (mainView.ss.getRowCount() > 0) {
					mainView.ss.setRowSelection(0);
				}
			} catch (TErroneousOrderException ex) {
				showConvertError(ex);
				return;
			}

			// I00013=実行しました。
			showMessage(mainView, "I00013");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 「確定」ボタン押下
	 */
	protected void btnEditSettle_Click() {
		// EDIT_SETTLE selects the header and row checks in checkInput. These include a rate for
		// the currency unless it is the key currency and, for MD, a due date on every row.
		try {
			// 処理モード
			mode_sub = Mode.EDIT_SETTLE;

			// 入力チェック
			if (!checkInput()) {
				return;
			}

			// Q00004 確定処理を行いますが、よろしいですか。
			if (!showConfirmMessage(mainView, "Q00004")) {
				return;
			}

			// The order is built from the dialog before the server method is chosen. Rows that
			// carry a slip number are not included in it.
			ShipCostOrder order = getInputedOrderEdit();

			// 呼び出しメソッド指定
			String method = null;

			// NEW and COPY insert with "entry", but only after the server reports no existing
			// order with this number. MODIFY updates with "modify".
			if ((mode_main.equals(Mode.NEW)) || (mode_main.equals(Mode.COPY))) {
				// 番号重複をチェックする
				if (!checkOrderNo(order)) {
					return;
				}
				method = "entry";

			} else if (mode_main.equals(Mode.MODIFY)) {
				method = "modify";
			}

			// 添付ファイル
			if (isScUseAttachment) {
				// Order attachments and reference attachments are merged into one list.
				// initEditView later splits them back by FILE_FLG.
				List<SC_ATTACH> addlist = new ArrayList<SC_ATTACH>();
				// 注文書添付
				for (SC_ATTACH mergelist : editView.btnOdAttach.getAttachments()) {
					addlist.add(mergelist);
				}

				// 参考書添付
				for (SC_ATTACH mergelist : editView.btnRfAttach.getAttachments()) {
					addlist.add(mergelist);
				}
				order.setAttachments(addlist);
			}

			// 登録
			try {
				// A TWarningException lets the user decide. No ends without saving and leaves the
				// dialog open; Yes resends the same call with the delivery date check turned off.
				request(getModelClass(), method, order);

			} catch (TWarningException we) {
				if (!showConfirmMessage(FocusButton.NO, we.getMessageID(), we.getMessageArgs())) {
					return;
				} else {
					order.setExcludeDeliveryDateCheck(true);
					request(getModelClass(), method, order);
				}
			}

			// 明細画面表示内容設定
			setMainRow_Settle(order);

			// The main list is refreshed from the saved order before the dialog is hidden.
			btnClose_Click(Mode.EDIT_SETTLE);

			// I00013=実行しました。
			showMessage(mainView, "I00013");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 「行_追加」ボタン押下
	 */
	protected void btnSSAdd_Click() {
		// DTL_ADD requires owner, item group and currency on the edit dialog before the detail
		// dialog opens, because the new row takes its item group and currency from there.
		try {
			// 処理モード
			mode_sub = Mode.DTL_ADD;

			// 入力チェック
			if (!checkInput()) {
				return;
			}

			// ダイアログ表示
			createDetailView();

			initDetailView();

			detailView.setLocationRelativeTo(null);

			// Totals are recomputed once the detail dialog's setVisible returns, which covers rows
			// added by its settle button.
			detailView.setVisible(true);

			// 合計金額を計算
			summary();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 「行_修正」ボタン押下
	 */
	protected void btnSSMod_Click() {
		// DTL_MOD requires a selected row before the detail dialog opens.
		try {
			// 処理モード
			mode_sub = Mode.DTL_MOD;

			// 入力チェック
			if (!checkInput()) {
				return;
			}

			// editBean is cleared so that initDetailView only sets it from the selected row's
			// bean. Rows added in this dialog hold no bean, so editBean stays null and getEditRow
			// then appends none.
			editBean = null;

			// ダイアログ表示
			createDetailView();

			// 行_修正画面内容表示
			initDetailView();

			detailView.setLocationRelativeTo(null);

			detailView.setVisible(true);

			// 合計金額を計算
			summary();

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 「行_複写」ボタン押下
	 */
	protected void btnSSCopy_Click() {
		// DTL_COPY also loads the selected row into the detail dialog. btnDetailSettle_Click
		// appends the result as a new row, which carries neither an input date nor a bean.
		try {
			// 処理モード
			mode_sub = Mode.DTL_COPY;

			// 入力チェック
			if (!checkInput()) {
				return;
			}

			// ダイアログ表示
			createDetailView();

			// 行_複写画面内容表示
			initDetailView();

			detailView.setLocationRelativeTo(null);

			detailView.setVisible(true);

			// 合計金額を計算
			summary();

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 「行_削除」ボタン押下
	 */
	protected void btnSSDel_Click() {
		try {
			// 処理モード
			mode_sub = Mode.DTL_DEL;

			// 入力チェック
			if (!checkInput()) {
				// DTL_DEL requires a selected row. Only the table changes here; nothing reaches
				// the server until the order is settled.
				return;
			}

			// 選択行Index
			int selectedRow = editView.ss.getSelectedRow();

			// 選択行データ削除
			editView.ss.removeRow(selectedRow);

			// Choosing the selection after removal. With 5 rows, removing row 1 leaves 4 rows, and
			// 1 < 3 keeps row 1 selected. Removing row 4 or row 3 gives 4 or 3, neither below 3,
			// so the row before it is selected. Removing the only row leaves nothing selected.
			if (selectedRow < editView.ss.getRowCount() - 1) {
				editView.ss.setRowSelection(selectedRow);
			} else if (editView.ss.getRowCount() > 0) {
				editView.ss.setRowSelection((selectedRow == 0) ? 0 : selectedRow - 1);
			}

			// chkRowCnt unlocks the item group once the last row is gone.
			chkRowCnt();

			// 合計金額を計算
			summary();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 「行_確定」ボタン押下
	 */
	protected void btnDetailSettle_Click() {
		try {
			// 処理モード
			mode_sub = Mode.DTL_SETTLE;

			boolean flg = true;
			// ヘッダ項目チェック
			if (!checkInput()) {
				return;
			}

			// 「行_追加」「行_複写」場合
			if (detailView.getTitle().equals("Add") || detailView.getTitle().equals("Copy")) {
				flg = true;
				// The detail dialog title set by initDetailView decides the path. "Add" and "Copy"
				// append a row built with flg true, which has no input date and no bean.
				editView.ss.addRow(getEditRow(getInputedOrder(), flg));
				// 「行_修正」場合
			} else if (detailView.getTitle().equals("Modify")) {
				// For "Modify", flg false makes getEditRow carry over the old row's input date and
				// editBean.
				flg = false;

				// 選択行Index
				int i = editView.ss.getSelectedRow();

				// 表示画面の編集項目を更新
				List<Object> list = getEditRow(getInputedOrder(), flg);

				// 画面行更新
				editView.ss.insertRow(i, list);
				// The new row is inserted at the selected index, pushing the old row to i + 1, and
				// the old row is then removed. The row is thus replaced in place.
				editView.ss.removeRow(i + 1);
			}

			btnClose_Click(Mode.DTL_ADD);

			chkRowCnt();

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	/**
	 * 画面を初期化する
	 * 
	 * @param order ヘッダ取得対象の発注書
	 */
	protected void initEditView(ShipCostOrder order) {
		// 会社コード
		editView.ctrlOwnerVessel.ctrlCompany.setEntity(getCompany());

		// 関連項目
		setOwnerCompany_EditView(getCompany());

		// The owner is always the login company and cannot be changed. Lookups are scoped to its
		// code and given today's validity date.
		editView.ctrlOwnerVessel.ctrlCompany.setEditable(false);

		// 仕入先
		editView.ctrlCustomer.getSearchCondition().setType(CustomerType.VENDOR);

		setEditValidTerm();

		// NEW sets the title and fills the department with the user's department unless the
		// blank-default flag is on. It then shows zero totals and returns before order, which is
		// null here, is used.
		switch (mode_main) {
			case NEW:
				editView.setTitle(getWord(("C01698")));
				if (!departmentDefaultBlank) editView.ctrlDepartment.setEntity(getUser().getDepartment());

				// sum
				summary();

				// 新規の場合、発注書の設定は不要
				return;
			case MODIFY:
				editView.setTitle(getWord(("C00977")));
				editView.setEditMode();
				// MODIFY keeps the order number. With attachments enabled, attachments whose
				// FILE_FLG equals ORDER_NO's value go to the order attach button and those equal
				// to REF_NO's value go to the reference button; any other flag is left out.
				editView.ctrlOrderNo.setValue(order.getHeader().getOrderno());

				// RF/注文書番号
				if (isScUseAttachment) {

					List<SC_ATTACH> odrlist = new ArrayList<SC_ATTACH>();
					List<SC_ATTACH> reflist = new ArrayList<SC_ATTACH>();

					for (SC_ATTACH attach : order.getAttachments()) {
						if (attach.getFILE_FLG() == AttachFileType.ORDER_NO.value) {
							odrlist.add(attach);
						} else if (attach.getFILE_FLG() == AttachFileType.REF_NO.value) {
							reflist.add(attach);
						}
					}

					editView.btnOdAttach.setAttachments(odrlist);
					editView.btnRfAttach.setAttachments(reflist);
				}

				break;
			case COPY:
				editView.setTitle(getWord("C01738"));
				editView.setEditMode();
				// COPY clears the order number so that a new one must be typed. checkOrderNo tests
				// that number on settle.
				editView.ctrlOrderNo.clear();
				break;
			default:
				break;
		}

		// The type radio is chosen by comparing the header type with the OD, MD and OM codes. Any
		// other value selects none of the three.
		if (ODType.OD.code.equals(order.getHeader().getType())) {
			editView.rdoOD.setSelected(true);
		} else if (ODType.MD.code.equals(order.getHeader().getType())) {
			editView.rdoMD.setSelected(true);
		} else if (ODType.OM.code.equals(order.getHeader().getType())) {
			editView.rdoOM.setSelected(true);
		}

		editView.ctrlRefNo.setValue(order.getHeader().getRefno());
		editView.ctrlOrderDate.setValue(order.getHeader().getOrderdate());
		editView.ctrlOwnerVessel.ctrlCompany.setCode(order.getHeader().getOwnercode());
		editView.ctrlOwnerVessel.ctrlCompany.setNames(order.getHeader().getOwnernames());
		editView.ctrlOwnerVessel.ctrlVessel.setCode(order.getHeader().getVesselcode());
		editView.ctrlOwnerVessel.ctrlVessel.setNames(order.getHeader().getVesselnames());
		editView.ctrlCustomer.setCode(order.getHeader().getCustomercode());
		editView.ctrlCustomer.setNames(order.getHeader().getCustomernames());
		editView.ctrlItemGrp.setCode(order.getHeader().getItemgrpcode());
		editView.ctrlItemGrp.setNames(order.getHeader().getItemgrpnames());
		editView.ctrlContractOrder.setValue(order.getHeader().getContractorder());
		editView.ctrlDepartment.setCode(order.getHeader().getDepCode());
		editView.ctrlDepartment.setNames(order.getHeader().getDepNames());
		editView.cmbScKbn.setSelectedItemValue(ShipCostType.get(order.getHeader().getShipcosttypecode()));
		editView.ctrlCur.setCode(order.getHeader().getCurcode());
		editView.ctrlCur.setNames(order.getHeader().getCurnames());

		// 明細情報
		List<SC_SHIP_COST_DTL> list = order.getScshipcostdtl();
		// Each stored detail becomes a row through getRow, which also sets stlFlg when the row has
		// a slip number. Totals are computed after all rows are in.
		for (SC_SHIP_COST_DTL dtl : list) {
			editView.ss.addRow(getRow(dtl));
		}

		// sum
		summary();

	}

	/**
	 * 編集画面の検索条件に有効期間を設定する
	 */
	protected void setEditValidTerm() {
		// One reading of today's date serves as the validity date for the owner, vessel, vendor
		// and department lookups of the edit dialog.
		Date validDate = Util.getCurrentDate();

		editView.ctrlOwnerVessel.ctrlCompany.getSearchCondition().setValidTerm(validDate);
		editView.ctrlOwnerVessel.ctrlVessel.getSearchCondition().setValidTerm(validDate);
		editView.ctrlCustomer.getSearchCondition().setValidTerm(validDate);
		editView.ctrlDepartment.getSearchCondition().setValidTerm(validDate);
	}

	/**
	 * 一覧画面の検索条件に有効期間を設定する
	 */
	protected void setMainValidTerm() {
		// The list panel gets the same treatment, with the date read when createMainView runs.
		Date validDate = Util.getCurrentDate();

		mainView.ctrlOwnerVessel.ctrlCompany.getSearchCondition().setValidTerm(validDate);
		mainView.ctrlOwnerVessel.ctrlVessel.getSearchCondition().setValidTerm(validDate);
		mainView.ctrlCustomer.getSearchCondition().setValidTerm(validDate);
		mainView.ctrlDepartment.getSearchCondition().setValidTerm(validDate);
	}

	/**
	 * モードに応じて編集画面の項目の有効状態を設定する
	 */
	protected void setEnable() {

		// NEW opens every lookup. MODIFY makes the order number read-only, locks the item group
		// and lets checkStlData decide type, ship cost type and currency. COPY opens the order
		// number and locks the item group. Vendor and department are only set in NEW, so in the
		// other modes they keep the state the new dialog started with.
		if (mode_main.equals(Mode.NEW)) {
			enableCur(true);
			enableVsl(true);// 船舶
			enableCust(true);// 仕入先
			enableItemGrp(true);// 品種区分
			enableDepartment(true);// 部門
		} else if (mode_main.equals(Mode.MODIFY)) {
			editView.ctrlOrderNo.setEditable(false);
			enableVsl(true);// 船舶
			enableItemGrp(false);// 品種区分
			checkStlData();
		} else if (mode_main.equals(Mode.COPY)) {
			editView.ctrlOrderNo.setEditable(true);
			enableVsl(true);
			enableItemGrp(false);// 品種区分
		}
	}

	/**
	 * 行_修正画面内容表示
	 */
	protected void initDetailView() {
		// 初期化
		if (editView.ctrlCur.getCode().equals("JPY")) {
			// Both amount inputs get setMaxLength(13, 0) when the edit currency code is "JPY", and
			// (15, 2) for any other currency.
			detailView.ctrlEstAmt.setMaxLength(13, 0);
			detailView.ctrlActAmt.setMaxLength(13, 0);

		} else {
			detailView.ctrlEstAmt.setMaxLength(15, 2);
			detailView.ctrlActAmt.setMaxLength(15, 2);

		}

		// For DTL_ADD only the item group and currency are copied from the edit dialog, and the
		// title becomes "Add".
		if (mode_sub.equals(Mode.DTL_ADD)) {
			// 品種区分
			detailView.ctrlItemGrp.code.setValue(editView.ctrlItemGrp.code.getText());
			detailView.ctrlItemGrp.name.setValue(editView.ctrlItemGrp.name.getText());
			detailView.ctrlCur.setValue(editView.ctrlCur.code.getText());
			detailView.setTitle("Add");
		} else if ((mode_sub.equals(Mode.DTL_MOD)) || (mode_sub.equals(Mode.DTL_COPY))) {
			// 選択行Index
			int i = editView.ss.getSelectedRow();

			// 見積金額
			BigDecimal est = BigDecimal.ZERO;
			// 実績金額
			BigDecimal act = BigDecimal.ZERO;
			// 入荷日
			Date del = null;
			// 入荷日変更
			Date due = null;
			// 選択行の値取得
			del = DateUtil.toDateNE(editView.ss.getRowValueAt(i, SC_ORDER_MOD.DELIVERY_DATE));
			// For DTL_MOD and DTL_COPY the selected row's dates and amounts are parsed back from
			// their display strings before they fill the detail controls.
			due = DateUtil.toDateNE(editView.ss.getRowValueAt(i, SC_ORDER_MOD.DUE_DATE));
			est = DecimalUtil.toBigDecimal(editView.ss.getRowValueAt(i, SC_ORDER_MOD.EST_AMOUNT));
			act = DecimalUtil.toBigDecimal(editView.ss.getRowValueAt(i, SC_ORDER_MOD.ACT_AMOUNT));

			detailView.ctrlItemGrp.code.setValue(editView.ctrlItemGrp.code.getText());
			detailView.ctrlItemGrp.name.setValue(editView.ctrlItemGrp.name.getText());
			detailView.ctrlItem.code.setValue(editView.ss.getRowValueAt(i, SC_ORDER_MOD.ITEM_CODE));
			detailView.ctrlItem.name.setValue(editView.ss.getRowValueAt(i, SC_ORDER_MOD.ITEM_NAME));
			detailView.ctrlCur.setValue(editView.ctrlCur.getCode());
			detailView.ctrlEstAmt.setValue(est.toString());
			detailView.ctrlActAmt.setValue(act.toString());
			detailView.ctrlDeliveryDate.setValue(del);
			detailView.ctrlDueDate.setValue(due);
			detailView.ctrlPort.setValue((String) editView.ss.getRowValueAt(i, SC_ORDER_MOD.PORT));
			detailView.ctrlRemark.setValue((String) editView.ss.getRowValueAt(i, SC_ORDER_MOD.REMARK));

			// obj data（検索情報)
			Object obj = editView.ss.getRowValueAt(i, SC_ORDER_MOD.bean);
			// editBean is set only when the row holds a SC_SHIP_COST_DTL, which getRow stores.
			// Rows appended by getEditRow with flg true hold none, so editBean keeps its previous
			// value.
			if (obj != null && obj instanceof SC_SHIP_COST_DTL) {
				editBean = (SC_SHIP_COST_DTL) obj;
			}
			// タイトルを変更
			if (mode_sub.equals(Mode.DTL_MOD)) {
				// These titles are the exact strings that btnDetailSettle_Click compares to choose
				// between append and replace.
				detailView.setTitle("Modify");
			} else {
				detailView.setTitle("Copy");
			}
		}
		// 部品コントロールの条件設定
		setOwnerCompany_DetailView(getCompany());

		// The item lookup is limited to the edit dialog's item group. chkRowCnt locks that group
		// while any row exists.
		detailView.ctrlItem.getSearchCondition().setGrpCode(editView.ctrlItemGrp.getCode());

	}

	/**
	 * 入力情報を基づいて、検索条件を生成
	 * 
	 * @return 検索条件
	 */
	protected ShipCostOrder getSearchCondition() {
		ShipCostOrder condition = new ShipCostOrder();

		// 選択行
		int i = mainView.ss.getSelectedRow();
		// NEW copies every filter control into the condition, including the ship cost type code
		// and the group code range.
		switch (mode_main) {
			case NEW:
				condition.setOwnercode(mainView.ctrlOwnerVessel.getCompanyCode());
				condition.setVesselcode(mainView.ctrlOwnerVessel.getVesselCode());
				condition.setCustomercode(mainView.ctrlCustomer.getCode());
				condition.setOrderdatefrom(mainView.ctrlOrderDate.getValueFrom());
				condition.setOrderdateto(mainView.ctrlOrderDate.getValueTo());
				condition.setDuedatefrom(mainView.ctrlDueDate.getValueFrom());
				condition.setDuedateto(mainView.ctrlDueDate.getValueTo());
				condition.setSckbn(ShipCostType.getcode((ShipCostType) mainView.cmbScKbn.getSelectedItemValue()));
				condition.setDepCode(mainView.ctrlDepartment.getCode());
				condition.setOrderdatefrom(mainView.ctrlOrderDate.getValueFrom());
				condition.setOrderdateto(mainView.ctrlOrderDate.getValueTo());
				condition.setGrpcodefrom(mainView.ctrlGrp.getCodeFrom());
				condition.setGrpcodeto(mainView.ctrlGrp.getCodeTo());

				// The OD, MD and OM radios and the created and not-created radios are passed as
				// flags. checkSearch requires that created or not-created is chosen.
				condition.setOd(mainView.rdoOD.isSelected());
				condition.setMd(mainView.rdoMD.isSelected());
				condition.setOm(mainView.rdoOM.isSelected());
				condition.setNotCreated(mainView.rdoNotCreated.isSelected());
				condition.setCreated(mainView.rdoCreated.isSelected());

				break;
			case MODIFY:
				// MODIFY and COPY use the single selected row and its stored ShipCostOrder bean.
				// Only MODIFY also passes the row's input date.
				condition.setOrder((ShipCostOrder) mainView.ss.getRowValueAt(i, SC_ORDER_MAIN.bean));
				condition.setOwnercode((condition.getOrder()).getOwnercode());
				condition.setOrderno((String) mainView.ss.getRowValueAt(i, SC_ORDER_MAIN.ORDER_NO));
				condition.setInpdate((Date) mainView.ss.getRowValueAt(i, SC_ORDER_MAIN.INP_DATE));
				break;
			case COPY:
				condition.setOrder((ShipCostOrder) mainView.ss.getRowValueAt(i, SC_ORDER_MAIN.bean));
				condition.setOwnercode((condition.getOrder()).getOwnercode());
				condition.setOrderno((String) mainView.ss.getRowValueAt(i, SC_ORDER_MAIN.ORDER_NO));
				break;
			case DEL:
				// 検索条件リスト
				List<String> ownerCompanyList = new ArrayList<String>();
				List<String> orderNoList = new ArrayList<String>();
				// DEL gathers owner code and order number from every selected row into two
				// parallel lists, one entry per row in selection order.
				for (int row : mainView.ss.getSelectedRows()) {
					ShipCostOrder order = (ShipCostOrder) mainView.ss.getRowValueAt(row, SC_ORDER_MAIN.bean);
					ownerCompanyList.add(order.getOwnercode());
					orderNoList.add(order.getOrderno());
				}
				condition.setOwnerCompanyList(ownerCompanyList);
				condition.setOrderNoList(orderNoList);
				break;
			default:
				break;
		}

		return condition;
	}

	/**
	 * 画面入力情報より、発注書を生成
	 * 
	 * @return ShipCostOrder
	 */
	protected ShipCostOrder getInputedOrderEdit() {
		ShipCostOrder order = new ShipCostOrder();

		List<SC_SHIP_COST_DTL> dtlOrderList = new ArrayList<SC_SHIP_COST_DTL>();
		// The order's own header object is filled and then set back on the order.
		SC_SHIP_COST_HDR header = order.getHeader();

		// 条件
		order.setOwnercode(editView.ctrlOwnerVessel.ctrlCompany.getCode());
		order.setOrderno(editView.ctrlOrderNo.getValue());

		// ヘッダ
		header.setOdtype(editView.rdoOD.isSelected());
		header.setMdtype(editView.rdoMD.isSelected());
		header.setOmtype(editView.rdoOM.isSelected());
		header.setOrderno(editView.ctrlOrderNo.getValue());
		header.setRefno(editView.ctrlRefNo.getValue());
		header.setOrderdate(editView.ctrlOrderDate.getValue());
		header.setOwnercode(editView.ctrlOwnerVessel.ctrlCompany.getCode());
		header.setOwnernames(editView.ctrlOwnerVessel.ctrlCompany.getNames());
		header.setVesselcode(editView.ctrlOwnerVessel.ctrlVessel.getCode());
		header.setVesselnames(editView.ctrlOwnerVessel.ctrlVessel.getNames());
		header.setCustomercode(editView.ctrlCustomer.getCode());
		header.setCustomernames(editView.ctrlCustomer.getNames());
		header.setItemgrpcode(editView.ctrlItemGrp.getCode());
		header.setItemgrpnames(editView.ctrlItemGrp.getNames());
		header.setContractorder(editView.ctrlContractOrder.getValue());
		header.setShipcosttypecode(ShipCostType.getcode(((ShipCostType) editView.cmbScKbn.getSelectedItemValue())));
		header.setDepCode(editView.ctrlDepartment.getCode());
		header.setCurcode(editView.ctrlCur.getCode());
		header.setOwncodeBf(editView.ctrlOwnerVessel.ctrlCompany.getCode());

		order.setHeader(header);

		TTable ss = editView.ss;

		// 明細
		int rowCnt = 1;
		// rowCnt counts from 1 and jumps to the stored seqno at each issued row. With rows A (no
		// slip), B (issued, seqno 5) and C (no slip), A gets 1, rowCnt becomes 5 at B and 6 after
		// the increment, so C gets 6.
		for (int i = 0; i < ss.getRowCount(); i++) {
			// Only rows without a slip number become details. Issued rows are left out of the
			// order sent to the server.
			if (Util.isNullOrEmpty(editView.ss.getRowValueAt(i, SC_ORDER_MOD.SLIP_NO))) {
				// 発注書明細
				SC_SHIP_COST_DTL detail = new SC_SHIP_COST_DTL();

				detail.setOwncode(editView.ctrlOwnerVessel.ctrlCompany.getCode());
				detail.setOrderno(editView.ctrlOrderNo.getValue());
				detail.setSeqno(rowCnt);
				detail.setItemcode(Util.avoidNull(ss.getRowValueAt(i, SC_ORDER_MOD.ITEM_CODE)));
				detail.setEstamt(DecimalUtil.toBigDecimal(ss.getRowValueAt(i, SC_ORDER_MOD.EST_AMOUNT)));
				detail.setActamt(DecimalUtil.toBigDecimal(ss.getRowValueAt(i, SC_ORDER_MOD.ACT_AMOUNT)));
				detail.setDeldate(DateUtil.toDateNE(ss.getRowValueAt(i, SC_ORDER_MOD.DELIVERY_DATE)));
				detail.setDuedate(DateUtil.toDateNE(ss.getRowValueAt(i, SC_ORDER_MOD.DUE_DATE)));
				detail.setPort(Util.avoidNull(ss.getRowValueAt(i, SC_ORDER_MOD.PORT)));
				detail.setOrderdtl(Util.avoidNull(ss.getRowValueAt(i, SC_ORDER_MOD.REMARK)));
				detail.setInpdate((Date) ss.getRowValueAt(i, SC_ORDER_MOD.INP_DATE));

				// obj data（検索情報)
				Object obj = ss.getRowValueAt(i, SC_ORDER_MOD.bean);

				// Actual due date and status are not shown in the table, so they are carried over
				// from the row's stored bean. Rows added in the dialog have no bean and leave both
				// unset.
				if (obj != null && obj instanceof SC_SHIP_COST_DTL) {
					SC_SHIP_COST_DTL bean = (SC_SHIP_COST_DTL) obj;
					detail.setActduedate(bean.getActduedate());
					detail.setStskbn(bean.getStskbn());
				}

				dtlOrderList.add(detail);

			} else {
				// 伝票発行済の明細は、その行番号を引き継ぐ
				SC_SHIP_COST_DTL bean = (SC_SHIP_COST_DTL) ss.getRowValueAt(i, SC_ORDER_MOD.bean);

				if (bean != null) {
					rowCnt = bean.getSeqno();
				}
			}

			rowCnt++;
		}
		order.setOrderdtllist(dtlOrderList);

		return order;
	}

	/**
	 * 合計金額を計算して、表示する
	 */
	protected void summary() {

		// 桁数初期化
		if (editView.ctrlCur.getCode().equals("JPY")) {
			// Total fields are sized (20, 0) for "JPY" and (20, 2) for any other currency code.
			editView.ctrlEstAmtTotal.setMaxLength(20, 0);
			editView.ctrlActAmtTotal.setMaxLength(20, 0);
		} else {
			editView.ctrlEstAmtTotal.setMaxLength(20, 2);
			editView.ctrlActAmtTotal.setMaxLength(20, 2);
		}

		// With no rows, both totals are set to 0 and no row is read.
		if (editView.ss.getRowCount() == 0) {
			editView.ctrlEstAmtTotal.setNumber(0);
			editView.ctrlActAmtTotal.setNumber(0);
			return;
		}

		BigDecimal estAmt = BigDecimal.ZERO;
		BigDecimal actAmt = BigDecimal.ZERO;

		for (int i = 0; i < editView.ss.getRowCount(); i++) {
			// Each row's estimate and actual strings are converted and summed. For example, rows
			// holding 1000 and 2500 give a total of 3500.
			estAmt = estAmt.add(DecimalUtil.toBigDecimalNVL(editView.ss.getRowValueAt(i, SC_ORDER_MOD.EST_AMOUNT)));
			actAmt = actAmt.add(DecimalUtil.toBigDecimalNVL(editView.ss.getRowValueAt(i, SC_ORDER_MOD.ACT_AMOUNT)));
		}
		editView.ctrlEstAmtTotal.setNumber(estAmt);
		editView.ctrlActAmtTotal.setNumber(actAmt);
	}

	/**
	 * 発注書番号をチェックする
	 * 
	 * @param order ヘッダ取得対象の発注書
	 * @return true:Additional/false:Duplicated
	 * @throws Exception サーバーエラー発生の場合
	 */
	protected boolean checkOrderNo(ShipCostOrder order) throws Exception {
		// 重複データをチェックする
		ShipCostOrder list_chk = (ShipCostOrder) request(getModelClass(), "getEntryCheck", order);

		// 重複データ存在の場合
		if (!Util.isNullOrEmpty(list_chk)) {
			// The server "getEntryCheck" call returns an existing order when the number is already
			// used. A non-empty result shows I00541 and returns false.
			super.showMessage(mainView, "I00541");
			// focus
			mainView.ss.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 画面検索情報の発注書ヘッダ明細情報リストを取得
	 * 
	 * @param condition ヘッダ取得対象の発注書
	 * @return 発注書ヘッダ明細情報(null:失敗/list.size=0:0件)
	 * @throws Exception サーバーエラー発生の場合
	 */
	protected List<ShipCostOrder> getOrderList(ShipCostOrder condition) throws Exception {
		// 検索明細
		@SuppressWarnings("unchecked")
		List<ShipCostOrder> list = (List) request(getModelClass(), "getlist", condition);

		// The server "getlist" result is returned unchanged, null included.
		return list;
	}

	/**
	 * 発注書、明細情報を取得する
	 * 
	 * @param condition ヘッダ取得対象の発注書
	 * @return 発注書ヘッダ明細情報(null:失敗)
	 * @throws Exception サーバーエラー発生の場合
	 */
	protected ShipCostOrder getOrder(ShipCostOrder condition) throws Exception {
		// 発注書ヘッダと明細を取得する
		ShipCostOrder order = (ShipCostOrder) request(getModelClass(), "get", condition);

		return order;
	}

	/**
	 * 明細画面の入力内容から発注書を生成
	 * 
	 * @return 発注書
	 */
	protected ShipCostOrder getInputedOrder() {
		// Copies the detail dialog's inputs into a ShipCostOrder that only carries them into
		// getEditRow; no header fields are set.
		ShipCostOrder shipcostorder = new ShipCostOrder();
		// 行追加

		shipcostorder.setItemcode(detailView.ctrlItem.code.getText());// 品目コード
		shipcostorder.setItemname(detailView.ctrlItem.name.getText());// 品目名称
		shipcostorder.setEstamt(detailView.ctrlEstAmt.getBigDecimal());// 発注金額/見積
		shipcostorder.setActamt(detailView.ctrlActAmt.getBigDecimal());// ／実績
		shipcostorder.setDeldate(detailView.ctrlDeliveryDate.getValue());// 入荷日
		shipcostorder.setDuedate(detailView.ctrlDueDate.getValue());// 入荷日変更
		shipcostorder.setPort(detailView.ctrlPort.getValue());// 港
		shipcostorder.setOrderdtl(detailView.ctrlRemark.getValue());// 品目備考

		return shipcostorder;
	}

	/**
	 * 発注書検索情報から、一覧表行を作成する
	 * 
	 * @param order 発注書
	 * @return 行情報
	 */
	protected List<Object> setMainRow_Search(ShipCostOrder order) {
		// The currency code "JPY" selects JPY decimal places, and every other code, not only USD,
		// uses USD decimal places. The bill number and slip number cells are blank strings. The
		// row ends with the input date, the order itself and its settlement slip number.
		List<Object> list = new ArrayList<Object>(SC_ORDER_MOD.values().length);

		// jpy or USD
		if (order.getCurCode().equals("JPY")) {

			list.add(order.getOrderno());
			list.add(order.getOwnernames());
			list.add(order.getVesselnames());
			list.add(order.getCustomernames());
			list.add(order.getContractorder());
			list.add(DateUtil.toYMDString(order.getOrderdate()));
			list.add(order.getItemname());
			list.add(order.getCurCode());
			list.add(NumberFormatUtil.formatNumber(order.getEstamt(), jpy.getDecimalPoint()));
			list.add(NumberFormatUtil.formatNumber(order.getActamt(), jpy.getDecimalPoint()));
			list.add("");// 所有者請求書NO
			list.add("");// SLIP伝票NO
			list.add(order.getInpdate());
			list.add(order);
			list.add(order.getStlSlipNo());
		} else {

			list.add(order.getOrderno());
			list.add(order.getOwnernames());
			list.add(order.getVesselnames());
			list.add(order.getCustomernames());
			list.add(order.getContractorder());
			list.add(DateUtil.toYMDString(order.getOrderdate()));
			list.add(order.getItemname());
			list.add(order.getCurCode());
			list.add(NumberFormatUtil.formatNumber(order.getEstamt(), dol.getDecimalPoint()));
			list.add(NumberFormatUtil.formatNumber(order.getActamt(), dol.getDecimalPoint()));
			list.add("");// 所有者請求書NO
			list.add("");// SLIP伝票NO
			list.add(order.getInpdate());
			list.add(order);
			list.add(order.getStlSlipNo());
		}

		return list;
	}

	/**
	 * 画面行データーを設定する
	 * 
	 * @param order 発注書
	 */
	protected void setMainRow_Settle(ShipCostOrder order) {
		List<SC_SHIP_COST_DTL> list = new ArrayList<SC_SHIP_COST_DTL>();

		// 明細リスト取得
		list = order.getOrderdtllist();

		// 表示画面の該当発注書行を削除する
		for (int i = mainView.ss.getRowCount() - 1; i >= 0; i--) {
			// Rows are scanned from the end, so removing one does not shift rows not yet checked.
			// Every row whose order number matches the saved header is removed.
			if (order.getHeader().getOrderno().equals(
					mainView.ss.getRowValueAt(i, SC_ORDER_MAIN.ORDER_NO))) {
				mainView.ss.removeRow(i);
			}
		}

		// 表示画面に明細を追加
		for (SC_SHIP_COST_DTL dtl : list) {
			// One list row is added per saved detail, so an order with three unissued details
			// shows three rows. Issued details are not in the saved list and do not appear.
			mainView.ss.addRow(getRowList(dtl, order));
		}

		// ボタンエネーブル設定
		setMainButtonEnabled(true);

		// 行が存在する場合、最終行を選択する
		if (mainView.ss.getRowCount() > 0) {
			// The last row, the most recently added one, is selected.
			mainView.ss.setRowSelection(mainView.ss.getRowCount() - 1);
		}
	}

	/**
	 * 発注書データから、一覧表行を作成する
	 * 
	 * @param dtl 発注書明細
	 * @param order 発注書
	 * @return 行情報
	 */
	protected List<Object> getRowList(SC_SHIP_COST_DTL dtl, ShipCostOrder order) {
		// 行情報
		List<Object> list = new ArrayList<Object>(SC_ORDER_MOD.values().length);

		// jpy or USD
		if (order.getHeader().getCurcode().equals("JPY")) {

			// Built from the header together with the detail's amounts. Unlike setMainRow_Search,
			// the row holds item group names where the search row holds the item name, and no
			// settlement slip number is appended.
			list.add(order.getHeader().getOrderno());
			list.add(order.getHeader().getOwnernames());
			list.add(order.getHeader().getVesselnames());
			list.add(order.getHeader().getCustomernames());
			list.add(order.getHeader().getContractorder());
			list.add(DateUtil.toYMDString(order.getHeader().getOrderdate()));
			list.add(order.getHeader().getItemgrpnames());
			list.add(order.getHeader().getCurcode());
			list.add(NumberFormatUtil.formatNumber(dtl.getEstamt(), jpy.getDecimalPoint()));
			list.add(NumberFormatUtil.formatNumber(dtl.getActamt(), jpy.getDecimalPoint()));
			list.add("");// 所有者請求書NO
			list.add("");// SLIP伝票NO
			list.add(order.getInpdate());// 入力日
			list.add(order);

		} else {

			list.add(order.getHeader().getOrderno());
			list.add(order.getHeader().getOwnernames());
			list.add(order.getHeader().getVesselnames());
			list.add(order.getHeader().getCustomernames());
			list.add(order.getHeader().getContractorder());
			list.add(DateUtil.toYMDString(order.getHeader().getOrderdate()));
			list.add(order.getHeader().getItemgrpnames());
			list.add(order.getHeader().getCurcode());
			list.add(NumberFormatUtil.formatNumber(dtl.getEstamt(), dol.getDecimalPoint()));
			list.add(NumberFormatUtil.formatNumber(dtl.getActamt(), dol.getDecimalPoint()));
			list.add("");// 所有者請求書NO
			list.add("");// SLIP伝票NO
			list.add(order.getInpdate());// 入力日

			list.add(order);
		}

		return list;
	}

	/**
	 * 画面上のデータより、発注書明細画面一覧表行を生成する
	 * 
	 * @param shipcostorder 明細画面の入力内容
	 * @param flg true:追加/false:修正
	 * @return 発注書明細
	 */
	protected List<Object> getEditRow(ShipCostOrder shipcostorder, boolean flg) {
		List<Object> list = new ArrayList<Object>(SC_ORDER_MOD.values().length);

		// flg true (add or copy) gives item code, name, two amounts, two dates, port, three blank
		// bill and slip cells and the remark. It has no input date or bean.
		if (flg) {
			// jpy or USD
			if (editView.ctrlCur.getCode().equals("JPY")) {

				list.add(shipcostorder.getItemcode());// 品目コード
				list.add(shipcostorder.getItemname());// 品目名称
				// 見積金額
				list.add(NumberFormatUtil.formatNumber(shipcostorder.getEstamt(), jpy.getDecimalPoint()));
				// 実績金額
				list.add(NumberFormatUtil.formatNumber(shipcostorder.getActamt(), jpy.getDecimalPoint()));
				// 入荷日
				list.add(DateUtil.toYMDString(shipcostorder.getDeldate()));
				// 入荷日変更
				list.add(DateUtil.toYMDString(shipcostorder.getDuedate()));
				// 港
				list.add(shipcostorder.getPort());
				// 請求日
				list.add("");
				// 所有者請求書NO
				list.add("");
				// SLIP伝票NO
				list.add("");
				list.add(shipcostorder.getOrderdtl());// 備考

			} else {
				list.add(shipcostorder.getItemcode());// 品目コード
				list.add(shipcostorder.getItemname());// 品目名称
				// 見積金額
				list.add(NumberFormatUtil.formatNumber(shipcostorder.getEstamt(), dol.getDecimalPoint()));
				// 実績金額
				list.add(NumberFormatUtil.formatNumber(shipcostorder.getActamt(), dol.getDecimalPoint()));
				// 入荷日
				list.add(DateUtil.toYMDString(shipcostorder.getDeldate()));
				// 入荷日変更
				list.add(DateUtil.toYMDString(shipcostorder.getDuedate()));
				// 港
				list.add(shipcostorder.getPort());
				// 請求日
				list.add("");
				// 所有者請求書NO
				list.add("");
				// SLIP伝票NO
				list.add("");
				list.add(shipcostorder.getOrderdtl());// 品目備考

			}
		}

		else {
			// 選択行Index
			int i = editView.ss.getSelectedRow();
			// flg false uses the same cells, then adds the selected row's input date and editBean
			// when that is set. Both branches take JPY decimal places for "JPY" and USD places for
			// every other code.
			int decimalPoint = 0;
			// 通貨
			if (editView.ctrlCur.getCode().equals("JPY")) {
				decimalPoint = jpy.getDecimalPoint();
			} else {
				decimalPoint = dol.getDecimalPoint();
			}

			list.add(shipcostorder.getItemcode());// 品目コード
			list.add(shipcostorder.getItemname());// 品目名称
			// 見積金額
			list.add(NumberFormatUtil.formatNumber(shipcostorder.getEstamt(), decimalPoint));

			// 実績金額
			list.add(NumberFormatUtil.formatNumber(shipcostorder.getActamt(), decimalPoint));

			// 入荷日
			list.add(DateUtil.toYMDString(shipcostorder.getDeldate()));
			// 入荷日変更
			list.add(DateUtil.toYMDString(shipcostorder.getDuedate()));
			// 港
			list.add(shipcostorder.getPort());
			// 請求日
			list.add("");
			// 所有者請求書NO
			list.add("");
			// SLIP伝票NO
			list.add("");
			list.add(shipcostorder.getOrderdtl());// 備考
			list.add(editView.ss.getRowValueAt(i, SC_ORDER_MOD.INP_DATE));// 入力日
			// obj data
			if (editBean != null) {
				list.add(editBean);// インスタンス
			}
		}
		return list;

	}

	/**
	 * 発注書明細検索情報から、一覧表行を作成する
	 * 
	 * @param dtl 発注書明細
	 * @return 行情報
	 */
	protected List<Object> getRow(SC_SHIP_COST_DTL dtl) {
		// Rows from stored details keep bill date, bill number and slip number, unlike rows from
		// getEditRow. They end with the input date and the detail bean, which getInputedOrderEdit
		// and initDetailView read back.
		List<Object> list = new ArrayList<Object>(SC_ORDER_MOD.values().length);

		// USD OR JPY
		if (dtl.getCur().equals("JPY")) {
			// 品目コード
			list.add(dtl.getItemcode());
			// 品目名称
			list.add(dtl.getItemname());
			// 見積金額
			list.add(NumberFormatUtil.formatNumber(dtl.getEstamt(), jpy.getDecimalPoint()));

			// 実績金額
			list.add(NumberFormatUtil.formatNumber(dtl.getActamt(), jpy.getDecimalPoint()));

			// 入荷日
			list.add(DateUtil.toYMDString(dtl.getDeldate()));

			list.add(DateUtil.toYMDString(dtl.getDuedate()));// 入荷日変更
			// 港
			list.add(dtl.getPort());
			// 請求日
			list.add(DateUtil.toYMDString(dtl.getBilldate()));
			// 所有者請求書NO
			list.add(dtl.getBillno());
			// SLIP伝票NO
			list.add(dtl.getSlipno());
			// 備考
			list.add(dtl.getOrderdtl());
			// 入力日
			list.add(dtl.getInpdate());
			// obj
			list.add(dtl);

		} else {
			// 品目コード
			list.add(dtl.getItemcode());
			// 品目名称
			list.add(dtl.getItemname());
			// 見積金額
			list.add(NumberFormatUtil.formatNumber(dtl.getEstamt(), dol.getDecimalPoint()));
			// 実績金額
			list.add(NumberFormatUtil.formatNumber(dtl.getActamt(), dol.getDecimalPoint()));
			// 入荷日
			list.add(DateUtil.toYMDString(dtl.getDeldate()));
			// 入荷日変更
			list.add(DateUtil.toYMDString(dtl.getDuedate()));
			// 港
			list.add(dtl.getPort());
			// 請求日
			list.add(DateUtil.toYMDString(dtl.getBilldate()));
			list.add(dtl.getBillno());// 所有者請求書NO
			// SLIP伝票NO
			list.add(dtl.getSlipno());
			// 備考
			list.add(dtl.getOrderdtl());
			// 入力日
			list.add(dtl.getInpdate());
			// obj
			list.add(dtl);
		}

		// stlFlg is only ever set to true here, never cleared. checkStlData recomputes it from the
		// table.
		if (!Util.isNullOrEmpty(dtl.getSlipno())) {
			stlFlg = true;
		}

		return list;
	}

	/**
	 * 検索条件チェック
	 * 
	 * @param condition 入力検索条件
	 * @return true:チェックOK
	 */
	protected boolean checkSearch(ShipCostOrder condition) {
		// 品種区分
		if (!Util.isSmallerThen(condition.getGrpcodefrom(), condition.getGrpcodeto())) {
			// 範囲の大小エラー
			showMessage(mainView, "I00068");
			// A group code range that fails Util.isSmallerThen shows I00068 and moves focus to the
			// from code.
			mainView.ctrlGrp.ctrlShipItemGroupReferenceFrom.code.requestFocus();
			return false;
		}

		// 発注日
		if (!Util.isNullOrEmpty(condition.getOrderdatefrom()) && !Util.isNullOrEmpty(condition.getOrderdateto())) {
			// Date ranges are compared by year, month and day, and only when both ends are given.
			// An open-ended range passes.
			if (!Util.isSmallerThenByYMD(condition.getOrderdatefrom(), condition.getOrderdateto())) {
				// 範囲の大小エラー
				showMessage(mainView, "I00067");
				mainView.ctrlOrderDate.dateFrom.requestFocus();
				return false;
			}
		}

		// 期日
		if (!Util.isNullOrEmpty(condition.getDuedatefrom()) && !Util.isNullOrEmpty(condition.getDuedateto())) {
			if (!Util.isSmallerThenByYMD(condition.getDuedatefrom(), condition.getDuedateto())) {
				// 範囲の大小エラー
				showMessage(mainView, "I00067");
				mainView.ctrlDueDate.dateFrom.requestFocus();
				return false;
			}
		}

		// 請求伝票
		if (!condition.isCreated() && !condition.isNotCreated()) {
			// I00041=~は選択してください。
			showMessage(mainView, "I00041", new Object[] { "CSC011" });
			// At least one of created or not-created must be chosen. The message argument is the
			// word code CSC011.
			mainView.rdoNotCreated.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 出力条件チェック
	 * 
	 * @param condition 入力検索条件
	 * @return true:チェックOK
	 */
	protected boolean checkExport(ShipCostOrder condition) {
		// 所有者
		if (Util.isNullOrEmpty(condition.getOwnercode())) {
			// I00037=~を入力してください。
			showMessage(mainView, "I00037", new Object[] { mainView.ctrlOwnerVessel.ctrlCompany.btn.getText() });
			// The owner and vessel messages use the lookup buttons' own labels as their argument.
			mainView.ctrlOwnerVessel.ctrlCompany.code.requestFocus();
			return false;
		}

		// 船舶
		if (Util.isNullOrEmpty(condition.getVesselcode())) {
			// I00037=~を入力してください。
			showMessage(mainView, "I00037", new Object[] { mainView.ctrlOwnerVessel.ctrlVessel.btn.getText() });
			mainView.ctrlOwnerVessel.ctrlVessel.code.requestFocus();
			return false;
		}

		// 船用品種別
		if (condition.getSckbn() == null) {
			// I00041=~は選択してください。
			showMessage(mainView, "I00041", new Object[] { "CSC002" });
			mainView.cmbScKbn.getComboBox().requestFocus();
			return false;
		}

		// その他の検索条件チェック
		if (!checkSearch(condition)) {
			// The general search checks run last, after the export-only requirements.
			return false;
		}

		return true;
	}

	/**
	 * 一覧画面の業務処理前チェック
	 * 
	 * @return true:実行可能
	 */
	public boolean checkInput_main() {

		// モード[「変更」、「複写」]の場合、選択データがあるか調べる
		if ((mode_main.equals(Mode.MODIFY)) || (mode_main.equals(Mode.COPY))) {

			// MODIFY and COPY need exactly one selected row. None shows I00041 and several show
			// I00044.
			if (mainView.ss.getSelectedRows().length == 0) {
				super.showMessage(mainView, "I00041", new Object[] { "C00516" });
				return false;
			}

			// 複数行選択不可
			if (mainView.ss.getSelectedRows().length != 1) {
				showMessage(mainView, "I00044");
				return false;
			}

			// 請求Noがあるか調べる
			stl = false;
			// stl is reset and then set to true when the selected row has a settlement number.
			// btnModify_Click disables settle based on it.
			String stlNo = (String) mainView.ss.getRowValueAt(mainView.ss.getSelectedRow(),
					SC0010OrderEntryPanel.SC_ORDER_MAIN.SETTLE_NO);

			if (!Util.isNullOrEmpty(stlNo)) {
				// 請求変数セット
				stl = true;
			}
		}

		// 複写時の選択チェック
		if (mode_main.equals(Mode.COPY)) {
			if (mainView.ss.getSelectedRow() == -1) {
				super.showMessage(mainView, "I00041", new Object[] { "C00516" });
				return false;
			}
		}

		if (mode_main.equals(Mode.DEL)) {
			// 「削除」押下
			if (mainView.ss.getSelectedRows().length == 0) {
				super.showMessage(mainView, "I00041", new Object[] { "C00516" });
				return false;
			}

			// 選択データ
			for (int row : mainView.ss.getSelectedRows()) {
				// PK準備する
				ShipCostOrder order = (ShipCostOrder) mainView.ss.getRowValueAt(row, SC_ORDER_MAIN.bean);
				String ownCode = order.getOwnercode();
				String orderNo = order.getOrderno();

				// 伝票発行チェック
				try {
					// For DEL, each selected row is checked in selection order. The first row with
					// server-counted slips (I00542) or a settlement number (I00543) stops the
					// delete. A server error goes to errorHandler and also stops it.
					if (getDenNoCnt(ownCode, orderNo) > 0) {
						showMessage(mainView, "I00542");
						return false;
					}
				} catch (Exception e) {
					errorHandler(e);
					return false;
				}

				// 請求チェック
				String stlNo = (String) mainView.ss.getRowValueAt(row,
						SC0010OrderEntryPanel.SC_ORDER_MAIN.SETTLE_NO);
				if (!Util.isNullOrEmpty(stlNo)) {
					showMessage(mainView, "I00543");
					return false;
				}

			}
		}

		return true;
	}

	/**
	 * 伝票データ件数取得
	 * 
	 * @param ownCode 所有者コード
	 * @param orderNo 発注書番号
	 * @return 件数
	 * @throws Exception サーバーエラー発生の場合
	 */
	protected int getDenNoCnt(String ownCode, String orderNo) throws Exception {
		// The server count is cast to Integer and unboxed on return.
		return (Integer) request(getModelClass(), "getDenNoCnt", ownCode, orderNo);
	}

	/**
	 * 編集・明細画面の業務処理前チェック
	 * 
	 * @return true:実行可能
	 */
	public boolean checkInput() {
		// 編集画面
		if (mode_sub.equals(Mode.EDIT_SETTLE)) {
			// 発注書No
			if (Util.isNullOrEmpty(editView.ctrlOrderNo.getValue())) {
				// I00037=~を入力してください。
				super.showMessage(editView, "I00037", new Object[] { "CSC014" });
				// Header checks run in screen order and stop at the first empty field, which then
				// receives focus.
				editView.ctrlOrderNo.requestFocus();
				return false;
			}

			// 所有者
			if (Util.isNullOrEmpty(editView.ctrlOwnerVessel.ctrlCompany.getCode())) {
				// I00037=~を入力してください。
				super.showMessage(editView, "I00037", new Object[] { "C00596" });
				editView.ctrlOwnerVessel.ctrlCompany.code.requestFocus();
				return false;
			}

			// 船舶
			if (Util.isNullOrEmpty(editView.ctrlOwnerVessel.ctrlVessel.getCode())) {
				// I00037=~を入力してください。
				super.showMessage(editView, "I00037", new Object[] { "C11758" });
				editView.ctrlOwnerVessel.ctrlVessel.code.requestFocus();
				return false;
			}

			// 仕入先
			if (Util.isNullOrEmpty(editView.ctrlCustomer.getCode())) {
				// I00037=~を入力してください。
				super.showMessage(editView, "I00037", new Object[] { "C10309" });
				editView.ctrlCustomer.code.requestFocus();
				return false;
			}

			// 品種区分
			if (Util.isNullOrEmpty(editView.ctrlItemGrp.getCode())) {
				// I00037=~を入力してください。
				super.showMessage(editView, "I00037", new Object[] { "CSC138" });
				editView.ctrlItemGrp.code.requestFocus();
				return false;
			}

			// 船用品種
			if (editView.cmbScKbn.getSelectedItemValue().equals(ShipCostType.BLANK)) {
				// I00041=~は選択してください。
				super.showMessage(editView, "I00041", new Object[] { "CSC002" });
				editView.cmbScKbn.requestFocus();
				return false;
			}

			// 部門コード
			if (Util.isNullOrEmpty(editView.ctrlDepartment.getCode())) {
				// I00037=~を入力してください。
				super.showMessage(editView, "I00037", new Object[] { "C10628" });
				editView.ctrlDepartment.code.requestFocus();
				return false;
			}

			// 通貨コード
			if (Util.isNullOrEmpty(editView.ctrlCur.getCode())) {
				// I00037=~を入力してください。
				super.showMessage(editView, "I00037", new Object[] { "C00665" });
				editView.ctrlCur.code.requestFocus();
				return false;
			}

			// 通貨レート
			BigDecimal curRate = getCurrencyRate(editView.ctrlCur.getCode());

			// Same rate rule as changedCurerncy: a missing rate is accepted only for the account
			// key currency.
			if (Util.isNullOrEmpty(curRate) && !keyCurrency.getCode().equals(editView.ctrlCur.getCode())) {
				// 通貨レートが存在しない場合
				showMessage(editView, "I00556");
				editView.ctrlCur.code.requestFocus();
				return false;
			}

			// 行数情報
			if (editView.ss.getRowCount() == 0) {
				// I00037=~を入力してください。
				super.showMessage(editView, "I00037", new Object[] { "C00516" });
				editView.btnRowAdd.requestFocus();
				return false;
			}

			// 分類
			if (editView.rdoMD.isSelected()) {
				// For MD orders every row must have a due date. Focus goes to the first row
				// missing one.
				for (int row = 0; row <= editView.ss.getRowCount() - 1; row++) {

					// 分類別
					if (Util.isNullOrEmpty(editView.ss.getRowValueAt(row, SC_ORDER_MOD.DUE_DATE))) {
						// I00037=~を入力してください。
						super.showMessage(editView, "I00037", new Object[] { "C01100" });
						editView.ss.requestFocus(row, SC_ORDER_MOD.DUE_DATE);
						return false;
					}
				}
			}
		}
		// 編集画面行_追加
		if (mode_sub.equals(Mode.DTL_ADD)) {

			// 所有者
			if (Util.isNullOrEmpty(editView.ctrlOwnerVessel.ctrlCompany.code.getValue())) {
				// I00037=~を入力してください。
				super.showMessage(mainView, "I00037", new Object[] { "C00596" });
				// The DTL_ADD and row-selection messages are shown with mainView as their parent.
				editView.ctrlOwnerVessel.ctrlCompany.code.requestFocus();
				return false;
			}

			// 品種区分
			if (Util.isNullOrEmpty(editView.ctrlItemGrp.code.getValue())) {
				// I00037=~を入力してください。
				super.showMessage(mainView, "I00037", new Object[] { "CSC138" });
				editView.ctrlItemGrp.code.requestFocus();
				return false;
			}

			// 通貨
			if (Util.isNullOrEmpty(editView.ctrlCur.code.getValue())) {
				// I00041=~は選択してください。
				super.showMessage(mainView, "I00041", new Object[] { "C00665" });
				editView.ctrlCur.code.requestFocus();
				return false;
			}
		}

		// 編集画面行_修正・複写・削除
		if (mode_sub.equals(Mode.DTL_MOD) || mode_sub.equals(Mode.DTL_COPY) || mode_sub.equals(Mode.DTL_DEL)) {
			// Modifying, copying and deleting rows need a selected row; getSelectedRow below 0
			// means no row is selected.
			if (editView.ss.getSelectedRow() < 0) {
				// I00041=~は選択してください。
				super.showMessage(mainView, "I00041", new Object[] { "C00516" });
				editView.ss.requestFocus();
				return false;
			}
		}

		// 明細情報編集
		if (mode_sub.equals(Mode.DTL_SETTLE)) {
			// 品目コード
			if (Util.isNullOrEmpty(detailView.ctrlItem.getCode())) {
				// I00041=~は選択してください。
				super.showMessage(detailView, "I00041", new Object[] { "CSC139" });
				// DTL_SETTLE checks the detail dialog. An item code is required and, when the edit
				// dialog has MD selected, so is a due date.
				detailView.ctrlItem.code.requestFocus();
				return false;
			}

			// 分類別
			if (editView.rdoMD.isSelected()) {
				if (Util.isNullOrEmpty(detailView.ctrlDueDate.getValue())) {

					// I00037=~を入力してください。
					super.showMessage(detailView, "I00037", new Object[] { "C01100" });
					detailView.ctrlDueDate.requestFocus();
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * 「変更」「複写」「削除」ボタン有効設定
	 * 
	 * @param bln true:有効
	 */
	protected void setMainButtonEnabled(boolean bln) {
		// Toggles only modify, copy and delete. New, search, export and import are set only in
		// start.
		mainView.btnModify.setEnabled(bln);
		mainView.btnCopy.setEnabled(bln);

		mainView.btnDelete.setEnabled(bln);
	}

	/**
	 * 発注書登録画面ロジック
	 * 
	 * @return modelClass
	 */
	protected Class getModelClass() {
		// Every server request of this controller goes to OrderManager, so a subclass can redirect
		// them all by overriding getModelClass.
		return OrderManager.class;
	}

	/**
	 * 解析機クラスを返す
	 * 
	 * @return 解析機クラス
	 */
	protected Class getConverter() {
		// The converter class receives the import file through request in btnImport_Click.
		return OrderDataConverter.class;
	}

	/**
	 * 「閉じる」押下(どこの閉じるボタンあるか)
	 * 
	 * @param mode 機能区分
	 */
	protected void btnClose_Click(Mode mode) {
		// 確定・閉じる
		if (mode.equals(Mode.EDIT_SETTLE)) {
			// EDIT_SETTLE hides the edit dialog. Every other mode hides the detail dialog.
			editView.setVisible(false);
		}
		// 行_追加閉じる
		else {
			detailView.setVisible(false);
		}
	}

	/**
	 * 前回開いたフォルダをレコードから取得<br>
	 * type=後付けしたい拡張子文字列
	 * 
	 * @param type 拡張子
	 * @return 前回開いたフォルダ
	 */
	protected File getPreviousFolder(String type) {

		// The stored object is read from the temporary directory under the program code plus type,
		// then cast to File.
		String path = SystemUtil.getTemporaryDir();

		File dir = (File) FileUtil.getObject(path + File.separator + getFolderKeyName() + type);
		return dir;
	}

	/**
	 * 選択したフォルダを保存する<br>
	 * type=後付けしたい拡張子文字列
	 * 
	 * @param dir フォルダ
	 * @param type 拡張子
	 */
	protected void saveFolder(File dir, String type) {

		String path = SystemUtil.getTemporaryDir();

		// Uses the same path as getPreviousFolder, so both calls must pass the same type, here
		// ".chooser".
		FileUtil.saveObject(dir, path + File.separator + getFolderKeyName() + type);
	}

	/**
	 * ファイルレコードキー名
	 * 
	 * @return キー名
	 */
	protected String getFileRecordKey() {
		// Returns the key, SC0010, that btnImport_Click attaches to the chosen file.
		return "SC0010";
	}

	/**
	 * EXCELデータチェック
	 * 
	 * @param order 取込データ
	 * @return true:実行
	 */
	protected boolean checkExcelData(ShipCostOrder order) {

		// 明細行の存在のチェック
		if (!order.getActDtlList().isEmpty()) {
			// 既存明細の再登録確認
			if (!showConfirmMessage(mainView, "I00544")) return false;
		}

		// When the workbook includes existing details, getActDtlList is non-empty and I00544 asks
		// for confirmation first.
		List<ShipCostOrder> order_chk = order.getActDtlList();
		List<Message> list = new ArrayList<Message>();
		Message msg = null;
		int seq = 0;
		String oderNo = null;
		String seqNo = null;
		for (ShipCostOrder chk : order_chk) {
			// 発注書の伝票Noの存在のチェック
			if (!Util.isNullOrEmpty(chk.getSlipNo())) {// 伝票No
				// Each detail with a slip number adds a message "orderNo/seq"; for example, order
				// number X1 with seq 3 gives "X1/3".
				oderNo = chk.getOrderno();
				seq = chk.getSeq();
				seqNo = String.valueOf(seq);
				// 発注書番号/行No
				msg = new Message(oderNo + "/" + seqNo);
				list.add(msg);
				oderNo = null;
				seqNo = null;
			}
		}

		// 伝票発行済み明細がある場合、確認
		if (list.size() > 0) {
			// When any such detail exists, the list dialog I00554 is shown, and only its OK option
			// continues the import.
			if (ConfermMessageListDialog.OK_OPTION == showConfermMessageList("I00554", list)) {
				return true;
			}
			return false;
		}

		return true;
	}

	/**
	 * 今のプログラムコード
	 * 
	 * @return 名称
	 */
	protected String getFolderKeyName() {
		// The folder key is the program code, so each program keeps its own remembered folder.
		return getProgramCode();
	}

	/**
	 * 取込エラーを表示する
	 * 
	 * @param ex 取込エラー
	 */
	protected void showConvertError(TErroneousOrderException ex) {
		List<Message> list = new ArrayList<Message>();
		Message msg = null;

		for (ErrorContent ec : ex.getErrorList()) {
			switch (ec.getError()) {

				// A FILE error shows I00389 on its own and returns, discarding any messages
				// already collected.
				case FILE:
					// ファイルエラー
					showMessage("I00389");
					return;

				case TYPE:
					// データタイプエラー
					msg = new Message("I00547", ec.getRowNo() + 1, ec.getColNo() + 1);
					list.add(msg);
					break;

				case NO_MUST_DATA:
					// 必須データなし
					msg = new Message("I00545", ec.getRowNo() + 1, ec.getColNo() + 1);
					list.add(msg);
					break;
				case NO_MASTER_DATA:
					// マスタデータなし
					msg = new Message("I00546", ec.getRowNo() + 1, ec.getColNo() + 1);
					list.add(msg);
					break;

				case AMOUNT:
					// 金額エラー
					msg = new Message("I00548", ec.getRowNo() + 1, ec.getColNo() + 1, ec.getColNo() + 2);
					list.add(msg);
					break;

				case LIMIT:
					// 制限エラー
					msg = new Message("I00550", ec.getRowNo() + 1, ec.getColNo() + 1, ec.getColNo() + 2);
					list.add(msg);
					break;

				case REDUNDANT:
					// 重複エラー
					msg = new Message("I00551", ec.getRowNo() + 1, ec.getColNo() + 1, ec.getColNo() + 2);
					list.add(msg);
					break;

				case NO_DTL:
					// 明細なし
					msg = new Message("I00552");
					list.add(msg);
					break;

				case CURRENCY:
					// 通貨エラー
					msg = new Message("I00549", ec.getRowNo() + 1, ec.getColNo() + 1);
					list.add(msg);
					break;

				case SHEET_NAME:
					// シート名エラー
					msg = new Message("I00553", ec.getSheetName());
					list.add(msg);
					break;

				case NO_CUR_RATE:
					// 通貨レートなし
					msg = new Message("I00615", ec.getRowNo() + 1, ec.getColNo() + 1, ec.getColNo() + 2);
					list.add(msg);
					break;

				default:
					break;
			}

		}

		// All collected messages are shown together in one list. Error kinds not listed add
		// nothing.
		if (!list.isEmpty()) {
			showMessageList(list);
		}
	}

	/**
	 * 明細行の有無により品種区分の有効状態を設定する
	 */
	protected void chkRowCnt() {
		// The item group is locked while rows exist, because item lookups in the detail dialog are
		// limited to that group.
		if (editView.ss.getRowCount() > 0) {
			// 品種区分
			enableItemGrp(false);

		} else {

			// 品種区分
			enableItemGrp(true);
		}
	}

	/**
	 * 船舶
	 * 
	 * @param bln true:活性化
	 */
	protected void enableVsl(boolean bln) {
		// Each enable helper toggles both the lookup button and whether the code field can be
		// edited.
		editView.ctrlOwnerVessel.ctrlVessel.btn.setEnabled(bln);
		editView.ctrlOwnerVessel.ctrlVessel.code.setEditable(bln);
	}

	/**
	 * 仕入先
	 * 
	 * @param bln true:活性化
	 */
	protected void enableCust(boolean bln) {
		editView.ctrlCustomer.btn.setEnabled(bln);
		editView.ctrlCustomer.code.setEditable(bln);
	}

	/**
	 * 部門
	 * 
	 * @param bln true:活性化
	 */
	protected void enableDepartment(boolean bln) {
		editView.ctrlDepartment.btn.setEnabled(bln);
		editView.ctrlDepartment.code.setEditable(bln);
	}

	/**
	 * 品種区分
	 * 
	 * @param bln true:活性化
	 */
	protected void enableItemGrp(boolean bln) {
		editView.ctrlItemGrp.btn.setEnabled(bln);
		editView.ctrlItemGrp.code.setEditable(bln);
	}

	/**
	 * 通貨
	 * 
	 * @param bln true:活性化
	 */
	protected void enableCur(boolean bln) {
		editView.ctrlCur.btn.setEnabled(bln);
		editView.ctrlCur.code.setEditable(bln);
	}

	/**
	 * 請求チェック
	 */
	protected void checkStlData() {

		// 伝票発行済の明細があるか調べる
		for (int i = 0; i < editView.ss.getRowCount(); i++) {
			// stlFlg ends true if any row has a slip number, and false otherwise. With zero rows
			// the loop does not run and the earlier value stays.
			if (!Util.isNullOrEmpty(editView.ss.getRowValueAt(i, SC_ORDER_MOD.SLIP_NO))) {
				stlFlg = true;
				break;
			} else {
				stlFlg = false;
			}
		}
		if (stlFlg) {

			// 分類
			editView.rdoOD.setEnabled(false);// OD
			// When issued rows exist, type, ship cost type and currency are locked; otherwise they
			// are opened.
			editView.rdoMD.setEnabled(false);// MD
			editView.rdoOM.setEnabled(false);// OM

			// 船用品種
			editView.cmbScKbn.setEnabled(false);

			// 通貨
			enableCur(false);

		} else {

			// 分類
			editView.rdoOD.setEnabled(true);// OD
			editView.rdoMD.setEnabled(true);// MD
			editView.rdoOM.setEnabled(true);// OM

			// 船用品種
			editView.cmbScKbn.setEnabled(true);

			// 通貨
			enableCur(true);
		}
	}

	/**
	 * 発注書一覧の会社の変更事象
	 * 
	 * @param company 選択された会社
	 */
	protected void setOwnerCompany_MainView(Company company) {

		// The company code scopes the vessel, item group range, vendor and department lookups on
		// the list panel.
		String companyCode = company.getCode();

		// 船舶
		mainView.ctrlOwnerVessel.ctrlVessel.setCompanyCode(companyCode);

		// 品種区分
		mainView.ctrlGrp.ctrlShipItemGroupReferenceFrom.setCompanyCode(companyCode);
		mainView.ctrlGrp.ctrlShipItemGroupReferenceTo.setCompanyCode(companyCode);

		// 仕入先
		mainView.ctrlCustomer.getSearchCondition().setCompanyCode(companyCode);

		// 部門
		mainView.ctrlDepartment.getSearchCondition().setCompanyCode(companyCode);
	}

	/**
	 * 登録・編集画面の会社の変更事象
	 * 
	 * @param company 選択された会社
	 */
	protected void setOwnerCompany_EditView(Company company) {

		// The same scoping applies to the edit dialog's vessel, vendor, item group and department
		// lookups.
		String companyCode = company.getCode();

		// 船舶
		editView.ctrlOwnerVessel.ctrlVessel.setCompanyCode(companyCode);

		// 仕入先
		editView.ctrlCustomer.getSearchCondition().setCompanyCode(companyCode);

		// 品種区分
		editView.ctrlItemGrp.setCompanyCode(companyCode);

		// 部門
		editView.ctrlDepartment.getSearchCondition().setCompanyCode(companyCode);
	}

	/**
	 * 行_追加の画面会社の変更事象
	 * 
	 * @param company 選択された会社
	 */
	protected void setOwnerCompany_DetailView(Company company) {

		// In the detail dialog, only the item group and item lookups are scoped to the company.
		String companyCode = company.getCode();
		// 品種区分、品目
		detailView.ctrlItemGrp.setCompanyCode(companyCode);
		detailView.ctrlItem.setCompanyCode(companyCode);
	}

	/**
	 * 全ロック解除
	 * 
	 * @throws TException
	 */
	protected void unlockAll() throws TException {
		// Asks the server to release every lock held, including the lock taken in btnModify_Click.
		request(getModelClass(), "unlockAll");
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.security.TExclusive#exclude()
	 */
	@Override
	public void exclude() {
		// 処理なし
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.security.TExclusive#cancelExclude()
	 */
	@Override
	public void cancelExclude() throws TException {
		// 現在ロックしているデータを解除する
		unlockAll();

	}

	/**
	 * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
	 */
	@Override
	public TExclusiveControlMethod getExclusiveControlMethod() {
		// Returns this controller, so exclusive control uses its exclude and cancelExclude.
		return this;
	}
}
