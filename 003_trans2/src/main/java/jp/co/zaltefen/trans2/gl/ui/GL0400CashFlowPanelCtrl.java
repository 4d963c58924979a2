/*
 * Runs the cash flow ledger screen. The main panel collects a slip date range, department, book
 * and currency, and sends a built condition to the server manager for a PDF preview, an Excel
 * file, or the accounts detail data. The accounts detail opens an edit dialog with a table. From
 * that dialog a reason edit dialog loads one item's balances and occurrences, and there selected
 * occurrences can be settled with a reason, cleared, or drilled into. Each dialog is built fresh
 * on every open and replaces the shared field that the event handlers read. The detail and reason
 * flows use getCondition, which drops the department filter; preview and Excel keep it.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.model.ui.TDrillDown;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowAccountsBook;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowAccountsDetail;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowAccountsHeader;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowGetterCondition;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowLedgerHeader;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowManager;
import jp.co.zaltefen.trans2.gl.model.cashflow.IncDecReasonMst;
import jp.co.zaltefen.trans2.gl.model.cashflow.OccurDetail;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * キャッシュフロー管理帳 コントローラクラス
 */
public class GL0400CashFlowPanelCtrl extends TController {

	/** メイン画面 */
	protected GL0400CashFlowPanel mainView = null;

	/** 増減理由編集ダイアログ */
	protected GL0400IncAndDecReasonEditDialog reasonEditView = null;

	/** キャッシュフロー詳細ダイアログ */
	protected GL0400CashFlowEditDialog editView = null;

	/** キャッシュフロー詳細の金額部カラム横幅 */
	protected static int AMOUNT_WIDTH = 110;

	/**
	 * コンストラクタ
	 */
	public GL0400CashFlowPanelCtrl() {
	}

	/**
	 * 起動
	 */
	public void start() {

		// Creation must come before initialisation, because initMainView reads controls of the
		// mainView built by createMainView. Any exception goes to errorHandler, and then the panel
		// is not made visible.
		try {
			// 画面生成
			createMainView();

			// 画面初期化
			initMainView();

			// 画面を表示します。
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
		// Returns null until start has created the panel.
		return mainView;
	}

	/**
	 * メイン画面の生成
	 */
	protected void createMainView() {

		// 画面の生成
		mainView = new GL0400CashFlowPanel();

		// イベント登録
		addMainViewEvent();
	}

	/**
	 * メイン画面のイベント登録
	 */
	protected void addMainViewEvent() {

		// Each button listener shows the wait cursor, runs its handler, then restores the default
		// cursor. The handlers catch their own exceptions, so the restore line is still reached on
		// failure.
		mainView.btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnEdit_Click();
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		mainView.btnPerview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnPerview_Click();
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
	 * 画面の初期化を行います。
	 */
	protected void initMainView() {
		// 伝票日付の初期値設定
		mainView.ctrlSlipDateRange.getDateFrom().setFirstDateOfCurrentPeriod();
		// The default range runs from the first date to the last date of the current period, so
		// the first click passes isInputCorrect without any typing.
		mainView.ctrlSlipDateRange.getDateTo().setLastDateOfCurrentPeriod();
	}

	/**
	 * 編集ボタンの処理
	 */
	protected void btnEdit_Click() {

		// Validates the inputs and fetches the accounts book. It opens the detail dialog only when
		// data comes back; an empty result shows message I00022 instead.
		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// Uses getCondition, so the detail view covers every department whatever the main
			// panel selects. Preview and Excel use getMainOutputCondition and keep the selection.
			CashFlowGetterCondition condition = getCondition();
			CashFlowAccountsBook book = (CashFlowAccountsBook) request(getCashFlowGetterClass(),
				"getCashFlowAccounts", new Object[] { condition });

			// Stopping here on a null or empty book also protects createEditView, which reads the
			// first detail of sheet 0 to build its columns.
			if (book == null || book.isEmpty()) {
				// データがありません。
				showMessage(mainView, "I00022");
				return;
			}

			// Builds a new dialog on every click and overwrites editView, which the edit dialog's
			// handlers then use.
			createEditView(book);

			editView.setLocationRelativeTo(null);
			editView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);

		}

	}

	/**
	 * プレビューボタンの処理
	 */
	protected void btnPerview_Click() {

		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// The preview keeps the department selection from the main panel, unlike the detail
			// view.
			CashFlowGetterCondition condition = getMainOutputCondition();
			byte[] data = (byte[]) request(getCashFlowGetterClass(), "getReport", new Object[] { condition });

			// 該当データがない場合警告を表示
			if (data == null || data.length == 0) {
				// データがありません。
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			// The file name is the word for C00113 with a .pdf suffix; the Excel button reuses the
			// same word with .xls.
			printer.preview(data, getWord("C00113") + ".pdf");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excelボタンの処理
	 */
	protected void btnExcel_Click() {

		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			CashFlowGetterCondition condition = getMainOutputCondition();
			// Same flow as the preview, but it calls the server method getExcel.
			byte[] data = (byte[]) request(getCashFlowGetterClass(), "getExcel", new Object[] { condition });

			// 該当データがない場合警告を表示
			if (data == null || data.length == 0) {
				// データがありません。
				showMessage(mainView, "I00022");
				return;
			}

			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C00113") + ".xls");

		} catch (Exception e) {
			errorHandler(e);

		}
	}

	/**
	 * キャッシュフロー詳細画面生成
	 * 
	 * @param book 帳票データ
	 * @throws TException
	 */
	protected void createEditView(CashFlowAccountsBook book) throws TException {

		// 画面の生成
		editView = new GL0400CashFlowEditDialog(getCompany(), mainView.getParentFrame(), true);

		// イベント登録
		addEditViewEvent();

		// 画面初期化
		initEditView(book);
	}

	/**
	 * キャッシュフロー詳細画面のイベント登録
	 */
	protected void addEditViewEvent() {
		// Wires the detail dialog buttons with the same wait cursor pattern used on the main
		// panel.
		editView.btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnReasonEdit_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		editView.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnAccountsExcel_Click();
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		editView.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Close only hides the dialog; editView keeps its reference until the next Edit
				// click replaces it.
				btnClose_Click(editView);
				editView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * キャッシュフロー詳細画面の初期化を行います
	 * 
	 * @param book 帳票データ
	 * @throws TException
	 */
	protected void initEditView(CashFlowAccountsBook book) throws TException {

		// パラメータの設定を行います
		editView.ctrlSlipDateRange.dateFrom.setValue(mainView.ctrlSlipDateRange.dateFrom.getValue());
		// The dates are copied only so the dialog can show them. Queries from this dialog still
		// read the main panel dates through getCondition.
		editView.ctrlSlipDateRange.dateTo.setValue(mainView.ctrlSlipDateRange.dateTo.getValue());

		// Columns are added before rows so that every row built by getAccountsRow lines up with a
		// column.
		setCashFlowAccountsColumn(book);
		setCashFlowAccounts(book);
		
	}

	/**
	 * 増減理由編集ボタン処理
	 */
	protected void btnReasonEdit_Click() {

		try {
			// 画面生成
			createReasonEditView();

			reasonEditView.setLocationRelativeTo(null);
			// The reload below runs once setVisible returns. It rebuilds the detail table from a
			// fresh getCashFlowAccounts request so changes made in the reason dialog show up.
			reasonEditView.setVisible(true);

			CashFlowGetterCondition condition = getCondition();
			// The result is cast only to LedgerBook, the base type that setCashFlowAccounts
			// accepts.
			LedgerBook book = (LedgerBook) request(getCashFlowGetterClass(), "getCashFlowAccounts",
				new Object[] { condition });

			setCashFlowAccounts(book);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * キャッシュフロー詳細画面の一覧のカラムを設定します。
	 * 
	 * @param book 帳票データ
	 * @throws TException
	 */
	protected void setCashFlowAccountsColumn(CashFlowAccountsBook book) throws TException {

		// カラム設定
		editView.tbl.addColumn(getWord("C00346"), 160);
		editView.tbl.addColumn(getWord("C11192"), AMOUNT_WIDTH, SwingConstants.RIGHT);
		editView.tbl.addColumn(getWord("C11193"), AMOUNT_WIDTH, SwingConstants.RIGHT);
		editView.tbl.addColumn(getWord("C10931"), AMOUNT_WIDTH, SwingConstants.RIGHT);

		// The reason columns come from the IncDecAmount list of the first detail on the first
		// sheet. For example, three entries give 4 fixed + 3 = 7 columns. Rows from other details
		// line up only if they carry lists of the same length.
		CashFlowAccountsDetail detail = (CashFlowAccountsDetail) book.getSheetAt(0).getDetail().get(0);

		for (CashFlowAccountsDetail.IncDecAmount mst : detail.getIncDecList()) {
			editView.tbl.addColumn(mst.getIncDec().getReason(), AMOUNT_WIDTH, SwingConstants.RIGHT);
		}
	}

	/**
	 * キャッシュフロー詳細一覧の設定を行います。
	 * 
	 * @param book 帳票データ
	 */
	protected void setCashFlowAccounts(LedgerBook book) {

		// 丁数分ループ
		editView.tbl.removeRow();
		// isFirst makes the blank spacer row and the bracketed title row appear once, before the
		// rows of the first ledger sheet, however many ledger sheets follow.
		boolean isFirst = true;
		for (LedgerSheet bookSheet : book.getSheet()) {
			
			// Each sheet is handled by its header type. A sheet whose header is neither type adds
			// no rows.
			if(bookSheet.getHeader() instanceof CashFlowAccountsHeader){
				
				for (LedgerSheetDetail detailRow : bookSheet.getDetail()) {
					
					CashFlowAccountsDetail detail = (CashFlowAccountsDetail) detailRow;
					editView.tbl.addRow(getAccountsRow(detail));
				}
			}
			if(bookSheet.getHeader() instanceof CashFlowLedgerHeader){
				
				if(isFirst){
					// 見出し表示
					editView.tbl.addRow(new String[]{""});
					// A one cell title row: the word for C00113 wrapped in corner brackets.
					editView.tbl.addRow(new String[]{"【" + getWord("C00113") + "】"});
					isFirst = false;
				}

				for (LedgerSheetDetail detailRow : bookSheet.getDetail()) {
					
					CashFlowLedgerDetail detail = (CashFlowLedgerDetail) detailRow;
					editView.tbl.addRow(getCashFlowRow(detail));
				}
			}
		}
	}

	/**
	 * キャッシュフロー詳細一覧の勘定行を取得します
	 * 
	 * @param dtl 詳細リスト
	 * @return 勘定行
	 */
	protected List<Object> getAccountsRow(CashFlowAccountsDetail dtl) {

		// Cell order matches the columns set by setCashFlowAccountsColumn: name, previous balance,
		// balance, increase or decrease, then one amount per reason. Each amount is formatted with
		// the detail's own decimal point.
		List<Object> row = new ArrayList<Object>();
		
		row.add(dtl.getItemName());
		row.add(NumberFormatUtil.formatNumber(dtl.getPreBalance(), dtl.getDecimalPoint()));
		row.add(NumberFormatUtil.formatNumber(dtl.getBalance(), dtl.getDecimalPoint()));
		row.add(NumberFormatUtil.formatNumber(dtl.getIncDec(), dtl.getDecimalPoint()));

		for (CashFlowAccountsDetail.IncDecAmount ida : dtl.getIncDecList()) {
			row.add(NumberFormatUtil.formatNumber(ida.getAmount(), dtl.getDecimalPoint()));
		}

		return row;
	}

	/**
	 * キャッシュフロー詳細一覧の科目行を取得します
	 * 
	 * @param dtl 詳細リスト
	 * @return 科目行
	 */
	protected List<Object> getCashFlowRow(CashFlowLedgerDetail dtl) {

		// Builds only four cells, so ledger rows leave the reason columns empty. Decimal places
		// come from the detail's currency rather than the detail itself.
		List<Object> row = new ArrayList<Object>();
		
		row.add(dtl.getName());
		row.add(NumberFormatUtil.formatNumber(dtl.getPreBalance(), dtl.getCurrency().getDecimalPoint()));
		row.add(NumberFormatUtil.formatNumber(dtl.getBalance(), dtl.getCurrency().getDecimalPoint()));
		row.add(NumberFormatUtil.formatNumber(dtl.getIncAndDec(), dtl.getCurrency().getDecimalPoint()));

		return row;
	}

	/**
	 * キャッシュフロー詳細画面のExcel出力
	 */
	protected void btnAccountsExcel_Click() {

		try {
			// Uses the department-free condition, matching the data shown in the detail dialog,
			// and shows its no data message on editView.
			CashFlowGetterCondition condition = getCondition();

			byte[] data = (byte[]) request(getCashFlowGetterClass(), "getAccountsExcel", new Object[] { condition });

			if (data == null || data.length == 0) {
				showMessage(editView, "I00022");// データが存在しません
				return;
			}

			TPrinter printer = new TPrinter();
			// The Excel file is named after the word for C10929 with a .xls suffix.
			printer.preview(data, getWord("C10929") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 増減事由編集ダイアログ生成
	 */
	protected void createReasonEditView() {

		// 画面の生成
		reasonEditView = new GL0400IncAndDecReasonEditDialog(getCompany(), mainView.getParentFrame(), true);

		// イベント登録
		addReasonEditViewEvent();

		// 画面初期化
		initReasonEditView();
	}

	/**
	 * 増減事由編集ダイアログのイベント登録
	 */
	protected void addReasonEditViewEvent() {

		reasonEditView.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Passing true makes a manual search show its warnings. Refreshes after a settle
				// or clear pass false instead.
				btnEditSearch_Click(true);
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		reasonEditView.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClose_Click(reasonEditView);
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		reasonEditView.btnDrillDown.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDrillDown_Click();
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		reasonEditView.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		reasonEditView.btnClear.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClear_Click();
				reasonEditView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		reasonEditView.tbl.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent e) {
				// Ignores intermediate events while the selection is still being adjusted, so the
				// totals are recalculated once per finished selection change.
				if (e.getValueIsAdjusting()) {
					return;
				}

				calculateTotal();
			}
		});

		// After a successful item pick, narrows the cash flow reference lookup to that item's
		// code. A null entity removes the narrowing.
		reasonEditView.ctrlTItemGroup.addCallBackListener(new TCallBackListener() {

			public void after(boolean result) {
				if (!result) {
					return;
				}

				if (reasonEditView.ctrlTItemGroup.getEntity() != null) {
					reasonEditView.ctrlCashFlowReference.getSearchCondition().setKmkCode(reasonEditView.ctrlTItemGroup.getEntity().getCode());
				} else {
					reasonEditView.ctrlCashFlowReference.getSearchCondition().setKmkCode(null);
				}
			}
		});

	}

	/**
	 * 増減事由編集ダイアログの初期化を行います。
	 */
	protected void initReasonEditView() {

		// Decimal places follow the currency type: KEY uses the key currency's decimal point and
		// any other type uses the functional currency's. If the key currency has 0 decimals, all
		// six amount fields get makeNumberFormat(0).
		CashFlowGetterCondition condition = getCondition();
		int dec = 0;
		if (condition.getCurrencyType().equals(CurrencyType.KEY)) {
			dec = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
		} else {
			dec = getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint();
		}
		String format = NumberFormatUtil.makeNumberFormat(dec);

		// 各数値項目に小数点以下の設定を行う
		reasonEditView.ctrlPreBalance.setNumericFormat(format);
		reasonEditView.ctrlBalance.setNumericFormat(format);
		reasonEditView.ctrlIncAndDec.setNumericFormat(format);
		reasonEditView.ctrlTotalIncrease.setNumericFormat(format);
		reasonEditView.ctrlTotalDecrease.setNumericFormat(format);
		reasonEditView.ctrlTotalIncAndDec.setNumericFormat(format);

		// パラメータの設定を行います
		reasonEditView.ctrlSlipDateRange.dateFrom.setValue(mainView.ctrlSlipDateRange.dateFrom.getValue());
		// These dates are for display only; the queries take the main panel dates through
		// getCondition.
		reasonEditView.ctrlSlipDateRange.dateTo.setValue(mainView.ctrlSlipDateRange.dateTo.getValue());

		// 初期表示文字設定
		reasonEditView.ctrlCashFlowReference.setEditable(false);
		// Settle, clear, drill-down and reason entry stay disabled until a search loads at least
		// one occurrence row.
		reasonEditView.btnSettle.setEnabled(false);
		reasonEditView.btnClear.setEnabled(false);
		reasonEditView.btnDrillDown.setEnabled(false);
		// The total fields start at zero until calculateTotal runs.
		reasonEditView.ctrlTotalIncrease.getField().setValue(BigDecimal.ZERO);
		reasonEditView.ctrlTotalDecrease.setValue(BigDecimal.ZERO);
		reasonEditView.ctrlTotalIncAndDec.getField().setValue(BigDecimal.ZERO);
	}

	/**
	 * 増減事由編集ダイアログ関連検索ボタン処理
	 * 
	 * @param isShowMsg メッセージを表示するか否か
	 */
	protected void btnEditSearch_Click(boolean isShowMsg) {

		try {

			// 選択されている勘定科目を取得
			Item bean = reasonEditView.ctrlTItemGroup.getEntity();

			// A missing item or empty code shows a message only when isShowMsg is true, but focus
			// always moves back to the item field.
			if (bean == null || Util.isNullOrEmpty(bean.getCode())) {
				if (isShowMsg) {
					// 科目コードを入力して下さい。
					showMessage(reasonEditView, "I00037", "C00572");
				}

				reasonEditView.ctrlTItemGroup.ctrlItemReference.requestTextFocus();
				return;
			}
			// 勘定科目の発生情報を設定

			// 一旦初期化
			reasonEditView.tbl.removeRow();
			// Resetting everything before the requests means a failed or empty search leaves empty
			// fields and disabled buttons, not stale data from the last item.
			reasonEditView.ctrlPreBalance.getField().setValue(null);
			reasonEditView.ctrlBalance.getField().setValue(null);
			reasonEditView.ctrlIncAndDec.getField().setValue(null);
			reasonEditView.ctrlCashFlowReference.clear();
			reasonEditView.ctrlCashFlowReference.setEditable(false);
			reasonEditView.btnSettle.setEnabled(false);
			reasonEditView.btnClear.setEnabled(false);
			reasonEditView.btnDrillDown.setEnabled(false);

			CashFlowGetterCondition condition = getCondition();
			// The item is set on a fresh condition, and the same condition drives both
			// getBalanceByItem and getOccur.
			condition.setItem(bean);

			CashFlowAccountsBook book = (CashFlowAccountsBook) request(getCashFlowGetterClass(), "getBalanceByItem",
				new Object[] { condition });

			// Balances are filled only for a non-empty book. Otherwise they stay null while the
			// occurrences below still load.
			if (book != null && !book.isEmpty()) {
				// 設定
				CashFlowAccountsDetail dtl = (CashFlowAccountsDetail) book.getSheetAt(0).getDetail().get(0);
				reasonEditView.ctrlPreBalance.getField().setValue(dtl.getPreBalance());
				reasonEditView.ctrlBalance.getField().setValue(dtl.getBalance());
				reasonEditView.ctrlIncAndDec.getField().setValue(dtl.getIncDec());
			}

			// 発生の設定

			List<OccurDetail> list = (List<OccurDetail>) request(getCashFlowGetterClass(), "getOccur",
				new Object[] { condition });

			// With no occurrences the method returns before the buttons are enabled, so the state
			// from the reset above remains.
			if (list == null || list.isEmpty()) {
				if (isShowMsg) {
					// データがありません。
					showMessage(reasonEditView, "I00022");
				}

				reasonEditView.ctrlTItemGroup.ctrlItemReference.requestTextFocus();
				return;
			}
			
			// Same currency-type rule for decimals as in initReasonEditView, applied to the
			// formatted cells of each row.
			int dec = 0;
			if (condition.getCurrencyType().equals(CurrencyType.KEY)) {
				dec = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
			} else {
				dec = getCompany().getAccountConfig().getFunctionalCurrency().getDecimalPoint();
			}

			for (OccurDetail data : list) {
				reasonEditView.tbl.addRow(getRow(data,dec));
			}

			// Totals are recalculated from the table's current selection right after the rows are
			// loaded.
			calculateTotal();
			// This is the only place that enables these buttons, reached only when at least one
			// occurrence row was added.
			reasonEditView.btnSettle.setEnabled(true);
			reasonEditView.btnClear.setEnabled(true);
			reasonEditView.btnDrillDown.setEnabled(true);

			// 増減理由の初期化
			reasonEditView.ctrlCashFlowReference.clear();
			reasonEditView.ctrlCashFlowReference.setEditable(true);
			reasonEditView.ctrlCashFlowReference.requestTextFocus();

		} catch (Exception e) {
			errorHandler(e);

		}
	}

	/**
	 * ドリルダウンボタン処理
	 */
	protected void btnDrillDown_Click() {

		try {

			// Drill-down uses only the first entry of the selection list. For example, with two
			// rows selected, the slip number of the first one returned by getSelectedRows is
			// opened.
			List<OccurDetail> list = getSelectedRows();

			if (list.isEmpty()) {
				// 一覧を選択して下さい。
				showMessage(reasonEditView, "I00043");
				reasonEditView.tbl.requestFocus();
				return;
			}

			String slipNo = list.get(0).getSlipNo();

			TDrillDown d = new TDrillDown();
			d.show(getCompanyCode(), slipNo);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 閉じるボタンの処理
	 * 
	 * @param dialog 画面
	 */
	protected void btnClose_Click(TDialog dialog) {

		// Hides the given dialog without disposing it. It serves both the detail dialog and the
		// reason dialog.
		dialog.setVisible(false);
	}

	/**
	 * 清算ボタンの処理
	 */
	protected void btnSettle_Click() {

		try {

			// Checks run in this order: a selection exists, a reason code is entered, then the
			// user confirms Q00011. Each failure returns before any server call.
			List<OccurDetail> list = getSelectedRows();

			if (list.isEmpty()) {
				// 一覧を選択して下さい。
				showMessage(reasonEditView, "I00043");
				reasonEditView.tbl.requestFocus();
				return;
			}

			if (Util.isNullOrEmpty(reasonEditView.ctrlCashFlowReference.getCode())) {
				// 入力されていません。
				showMessage(reasonEditView, "I00002", "C00825");
				reasonEditView.ctrlCashFlowReference.requestTextFocus();
				return;
			}

			if (!showConfirmMessage(reasonEditView, "Q00011")) {
				return;
			}

			CashFlowGetterCondition condition = getCondition();

			// Sends the selected occurrence beans, the chosen reason entity and the currency type
			// to the server's settle method, then re-runs the search quietly to refresh the table.
			request(getCashFlowGetterClass(), "settle",
				new Object[] { list, reasonEditView.ctrlCashFlowReference.getEntity(), condition.getCurrencyType() });

			// 更新しました。
			showMessage(reasonEditView, "I00013");

			// 再表示
			btnEditSearch_Click(false);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 清算解除ボタン処理
	 */
	protected void btnClear_Click() {
		try {

			List<OccurDetail> list = getSelectedRows();

			if (list.isEmpty()) {
				// 一覧を選択して下さい。
				showMessage(reasonEditView, "I00043");
				reasonEditView.tbl.requestFocus();
				return;
			}

			if (!showConfirmMessage(reasonEditView, "Q00011")) {
				return;
			}

			CashFlowGetterCondition condition = getCondition();

			// Clearing goes through the same settle call, passing a newly constructed
			// IncDecReasonMst in place of a chosen reason. For that reason no reason code is
			// required.
			request(getCashFlowGetterClass(), "settle",
				new Object[] { list, new IncDecReasonMst(), condition.getCurrencyType() });

			// 更新しました。
			showMessage(reasonEditView, "I00013");

			// 再表示
			btnEditSearch_Click(false);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 選択した詳細行の取得
	 * 
	 * @return 発生明細リスト
	 */
	protected List<OccurDetail> getSelectedRows() {

		// Turns the selected view row indexes into the OccurDetail beans stored in the SC.BEAN
		// cell. An empty selection gives an empty list, which each caller checks.
		int[] rows = reasonEditView.tbl.getSelectedRows();

		List<OccurDetail> list = new LinkedList<OccurDetail>();
		for (int i = 0; i < rows.length; i++) {
			OccurDetail dtl = (OccurDetail) reasonEditView.tbl.getRowValueAt(rows[i], GL0400IncAndDecReasonEditDialog.SC.BEAN);
			list.add(dtl);
		}

		return list;
	}

	/**
	 * 選択した行の合計金額を計算します。
	 */
	private void calculateTotal() {

		// Sums the increase and decrease of the selected rows and shows their difference. Example:
		// rows with increases 1000 and 500 and decreases 0 and 200 give totals 1500, 200 and 1300.
		BigDecimal inc = BigDecimal.ZERO;
		BigDecimal dec = BigDecimal.ZERO;

		int[] rows = reasonEditView.tbl.getSelectedRows();

		for (int i = 0; i < rows.length; i++) {

			OccurDetail dtl = (OccurDetail) reasonEditView.tbl.getRowValueAt(rows[i], GL0400IncAndDecReasonEditDialog.SC.BEAN);
			inc = inc.add(dtl.getIncrease());
			dec = dec.add(dtl.getDecrease());
		}

		reasonEditView.ctrlTotalIncrease.getField().setValue(inc);
		reasonEditView.ctrlTotalDecrease.setValue(dec);
		reasonEditView.ctrlTotalIncAndDec.getField().setValue(inc.subtract(dec));
	}

	/**
	 * 行を取得します。
	 * 
	 * @param dtl
	 * @param dec
	 * @return 行
	 */
	private List<Object> getRow(OccurDetail dtl, int dec) {

		// Cell order: slip date, remark, debit, credit, ZgnCode, ZgnJiyu, increase, decrease, slip
		// number, row number, then the bean. Amounts use the decimals passed in.
		List<Object> list = new ArrayList<Object>();

		list.add(DateUtil.toYMDString(dtl.getSlipDate()));
		list.add(dtl.getRemark());
		list.add(NumberFormatUtil.formatNumber(dtl.getDebit(), dec));
		list.add(NumberFormatUtil.formatNumber(dtl.getCredit(), dec));
		list.add(dtl.getZgnCode());
		list.add(dtl.getZgnJiyu());
		list.add(NumberFormatUtil.formatNumber(dtl.getIncrease(), dec));
		list.add(NumberFormatUtil.formatNumber(dtl.getDecrease(), dec));
		list.add(dtl.getSlipNo());
		list.add(dtl.getRowNo());
		// The bean itself goes in the last cell, so getSelectedRows and calculateTotal can read it
		// back through SC.BEAN without another request.
		list.add(dtl);

		return list;
	}

	/**
	 * 入力チェックを行います。
	 * 
	 * @return true:OK false:NG
	 * @throws Exception
	 */
	protected boolean isInputCorrect() throws Exception {
		// 伝票日付開始のチェック
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateFrom.getValue())) {
			// 伝票日付開始が入力されていません。
			showMessage(mainView, "I00037", "C10859");
			// Checks stop at the first failure, with a message and focus on the field. The order
			// is: from date present, to date present, the isSmallerFrom range check, then the
			// range not spanning more than one fiscal year.
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 伝票日付終了のチェック
		if (Util.isNullOrEmpty(mainView.ctrlSlipDateRange.dateTo.getValue())) {
			// 伝票日付終了が入力されていません。
			showMessage(mainView, "I00037", "C10860");
			mainView.ctrlSlipDateRange.dateTo.requestTextFocus();
			return false;
		}

		// 伝票日付大小チェック
		if (!mainView.ctrlSlipDateRange.isSmallerFrom()) {
			// 伝票日付開始と伝票日付終了は日付の大小チェックを行って下さい。
			showMessage(mainView, "I00090", "C10859", "C10860");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		// 年度チェック
		if (mainView.ctrlSlipDateRange.isOverFiscalYear()) {
			// 抽出期間には年度は１つまで指定できます。
			showMessage(mainView, "I00162", "C00606");
			mainView.ctrlSlipDateRange.dateFrom.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * クライアント側入力条件を取得します
	 * 
	 * @return 入力条件
	 */
	protected CashFlowGetterCondition getCondition() {

		// Starts from the main condition and then resets the department filter to no superior, no
		// range, subordinates included, level 0 and no optional departments.
		CashFlowGetterCondition condition = getMainOutputCondition();

		// 事業部はノンセレクションにして取得
		condition.getDepartmentOutputCondition().setSuperiorDepartment(null);
		condition.getDepartmentOutputCondition().setDepartmentFrom(null);
		condition.getDepartmentOutputCondition().setDepartmentTo(null);
		condition.getDepartmentOutputCondition().setIncludeUnderDepartment(true);
		condition.getDepartmentOutputCondition().setLevel(0);
		condition.getDepartmentOutputCondition().setOptionalDepartments(null);

		return condition;
	}

	/**
	 * クライアント側入力条件を取得します(メイン画面用)
	 * 
	 * @return 入力条件
	 */
	protected CashFlowGetterCondition getMainOutputCondition() {

		// Every call builds a new condition object, so a caller's changes such as setItem do not
		// leak into later requests.
		CashFlowGetterCondition condition = new CashFlowGetterCondition();
		condition.setCompany(getCompany());// 会社
		// The entered dates are passed through DateUtil.getFirstDate and getLastDate before they
		// reach the server.
		condition.setDateFrom(DateUtil.getFirstDate(mainView.ctrlSlipDateRange.dateFrom.getValue()));
		condition.setDateTo(DateUtil.getLastDate(mainView.ctrlSlipDateRange.dateTo.getValue()));
		condition.setDepartmentOutputCondition(mainView.ctrlDepartmentOrganizationUnit.getDepartmentOutputCondition());
		condition.setAccountBook(mainView.ctrlBookSelector.getAccountBook());
		condition.setCurrencyType(mainView.ctrlBookCurrencySelector.getCurrencyType());

		return condition;
	}

	/**
	 * クライアント側のマネージャクラスを取得します
	 * 
	 * @return サーバ側マネージャクラス
	 */
	protected Class getCashFlowGetterClass() {
		// Every server request in this controller is addressed to the class returned here, so
		// overriding it redirects all of them.
		return CashFlowManager.class;
	}
}
