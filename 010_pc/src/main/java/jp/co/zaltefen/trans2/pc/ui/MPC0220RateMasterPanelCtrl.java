/*
 * Runs a rate master screen: a search panel lists rate records in a table, and a dialog is used to
 * create, modify or copy one record, with each server call going through request(getModelClass(),
 * name, args) using "get", "entry", "modify", "delete" or "getExcel". The main panel is built
 * once, while a new dialog is built and wired on every New, Modify or Copy click. Shared state
 * ties the flow together: initEditView stores the edit mode, and btnSettle_Click and
 * isInputCorrect later read it to choose between entry and modify and to decide whether to run the
 * duplicate check. Each table row carries its PcRate object in a hidden last column, and
 * getSelectedRate uses that object's key fields to fetch a fresh copy from the server before
 * modify, copy or delete.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.format.RateFormat;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.define.RateType;
import jp.co.zaltefen.trans2.pc.model.rate.PcRate;
import jp.co.zaltefen.trans2.pc.model.rate.PcRateManager;
import jp.co.zaltefen.trans2.pc.model.rate.PcRateSearchCondition;

/**
 * 連結換算レート設定のコントローラ。
 */
public class MPC0220RateMasterPanelCtrl extends TController {

	/**
	 * 編集モード
	 */
	protected enum Mode {
		/**
		 * Selects the dialog title, which key fields are locked, whether saving calls "entry" or
		 * "modify", and whether the duplicate-key check runs.
		 */
		NEW, MODIFY, COPY
	}

	/**
	 * Created once by createMainView; Modify, Copy and Delete are enabled only while the table
	 * holds rows.
	 */
	protected MPC0220RateMasterPanel mainView = null;

	/**
	 * Replaced on every New, Modify or Copy click, so listeners attach to each new instance and
	 * the old one is only hidden.
	 */
	protected MPC0220RateMasterDialog editView = null;

	/**
	 * Stays null until the first initEditView call, which sets it before the dialog is shown.
	 */
	protected Mode mode = null;

	/**
	 * 初期化処理を行います。
	 */
	public void start() {
		// createMainView must run first because it also attaches the button listeners that
		// initMainView and the table rely on.
		try {
			// メイン画面の生成
			createMainView();

			// メイン画面の初期化処理
			initMainView();

			// メイン画面を表示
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
	 * メイン画面クラスを生成
	 */
	protected void createMainView() {
		mainView = new MPC0220RateMasterPanel();
		addMainViewEvent();
	}

	/**
	 * イベント定義
	 */
	protected void addMainViewEvent() {
		
		// Every listener wraps its handler in a wait cursor; each handler catches Exception
		// itself, so the default cursor is restored after exceptions as well.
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
	 * 初期化処理
	 */
	protected void initMainView() {

		// Modify, Copy and Delete stay disabled until a search puts rows in the table.
		setMainButtonEnabled(false);

		// レート区分の初期化
		mainView.chkCompanyRate.setSelected(true);
		mainView.chkSettlementRate.setSelected(true);
		mainView.chkFuncCompanyRate.setSelected(true);
		mainView.chkFuncSettlementRate.setSelected(true);

		// 適用期間
		mainView.dateFrom.setValue(null);
		mainView.dateTo.setValue(null);
	}

	/**
	 * 新規ボタンがクリックされた時の処理。
	 */
	protected void btnNew_Click() {
		try {
			// 編集画面の生成
			createEditView();

			// 編集画面の初期化処理
			initEditView(Mode.NEW, null);

			// 編集画面のデフォルト操作
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 検索ボタンがクリックされた時の処理。
	 */
	protected void btnSearch_Click() {
		try {
			// テーブルクリア
			mainView.tbl.removeRow();
			setMainButtonEnabled(false);

			// 入力条件チェック
			if (!isInputCorrectWhenSearch()) {
				return;
			}

			// 検索条件の取得
			PcRateSearchCondition condition = getSearchCondition();

			// 設定対象の換算レート一覧の取得
			List<PcRate> list = getList(condition);

			// 検索結果が無い場合
			if (list == null || list.isEmpty()) {
				// Returning here keeps the row buttons disabled because the table is empty.
				showMessage(mainView.getParentFrame(), "I00022");
				return;
			}

			// 検索結果があった場合の処理
			for (PcRate rate : list) {
				mainView.tbl.addRow(getRowData(rate));
			}

			// ボタン制御
			setMainButtonEnabled(true);
			// Selecting the first row gives Modify, Copy and Delete a target right away.
			mainView.tbl.setRowSelectionInterval(0, 0);

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 修正ボタンがクリックされた時の処理。
	 */
	protected void btnModify_Click() {
		try {
			// 選択チェック
			if (!checkMainView()) {
				return;
			}

			// 選択中の設定、再検索して最新の状態にする
			PcRate rate = getSelectedRate();

			// 編集画面の生成
			createEditView();

			// 編集画面の初期化処理
			initEditView(Mode.MODIFY, rate);

			// 編集画面のデフォルト操作
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 複写ボタンがクリックされた時の処理。
	 */
	protected void btnCopy_Click() {
		try {
			// 選択チェック
			if (!checkMainView()) {
				return;
			}

			// 選択中の設定を取得
			PcRate rate = getSelectedRate();

			// 編集画面の生成
			createEditView();

			// 編集画面の初期化処理
			initEditView(Mode.COPY, rate);

			// 編集画面のデフォルト操作
			editView.setLocationRelativeTo(null);
			editView.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 削除ボタンがクリックされた時の処理。
	 */
	protected void btnDelete_Click() {
		try {
			// 選択チェック
			if (!checkMainView()) {
				return;
			}

			// 削除の確認メッセージ
			if (!showConfirmMessage(mainView.getParentFrame(), "Q00007")) {
				return;
			}

			// 選択中の設定、再検索して最新の状態にする
			PcRate rate = getSelectedRate();

			// 削除処理
			doDelete(rate);
			// The row is removed only after the delete request returns without throwing.
			mainView.tbl.removeSelectedRow();

			// When the last row is deleted, the row buttons are disabled to match the empty table.
			if (mainView.tbl.getRowCount() == 0) {
				setMainButtonEnabled(false);
			}

			// 削除完了
			showMessage(mainView.getParentFrame(), "I00013");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Excelボタンがクリックされた時の処理。
	 */
	protected void btnExcel_Click() {
		try {
			// Excel出力の確認メッセージ
			if (!showConfirmMessage(mainView.getParentFrame(), "Q00011")) {
				return;
			}

			// 検索条件オブジェクトの取得
			PcRateSearchCondition condition = getSearchCondition();

			// The export uses the condition built from the current panel fields. A null or empty
			// byte array is treated as having no data.
			byte[] bytes = (byte[]) request(getModelClass(), "getExcel", new Object[] { condition });
			if (bytes == null || bytes.length == 0) {
				showMessage(mainView, "I00022");
				return;
			}

			// 帳票ダウンロード
			TPrinter printer = new TPrinter();
			// The preview file name is the localized word C11158 followed by ".xls".
			printer.preview(bytes, getWord("C11158") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 編集画面クラスを生成
	 */
	protected void createEditView() {
		// A fresh dialog is built each time, so the field state left from an earlier edit is not
		// carried over.
		editView = new MPC0220RateMasterDialog(getCompany(), mainView.getParentFrame(), true);
		addEditViewEvent();
	}

	/**
	 * 編集画面イベント定義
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
	}

	/**
	 * 編集画面の初期化処理
	 * 
	 * @param editMode 編集モード(新規/修正/複写)
	 * @param rate 当該一覧表明細
	 */
	protected void initEditView(Mode editMode, PcRate rate) {

		// モード保持
		this.mode = editMode;

		// In NEW mode the rate argument is null and is never read, while the other branches
		// dereference it.
		if (Mode.NEW == editMode) {
			// ------------------------------------------------------------------
			// 新規の場合
			// ------------------------------------------------------------------
			editView.setTitle(getWord("C01698"));

		} else if (Mode.MODIFY == editMode || Mode.COPY == editMode) {
			// ------------------------------------------------------------------
			// 修正または複写の場合
			// ------------------------------------------------------------------
			if (Mode.MODIFY == editMode) {
				// 修正の場合
				editView.setTitle(getWord("C00977"));

				// レート区分、通貨、適用開始日は修正不可
				editView.cboRateType.setEnabled(false);
				// Rate type, currency and begin date, together with the company code, form the key
				// that getSelectedRate and the duplicate check search on. Locking them in MODIFY
				// keeps the "modify" request aimed at the same record.
				editView.ctrlCurrency.setEditable(false);
				editView.dtBeginDate.setEditable(false);

				// 修正モードへ
				editView.setEditMode();

			} else {
				// 複写の場合
				editView.setTitle(getWord("C01738"));
			}

			// レート区分
			if (rate.getRateType() == RateType.COMPANY) {
				// The index order 0 to 3 must match the mapping in getSelectedRateType. A rate
				// type outside these four leaves the combo box selection unchanged.
				editView.cboRateType.setSelectedIndex(0);
			} else if (rate.getRateType() == RateType.SETTLEMENT) {
				editView.cboRateType.setSelectedIndex(1);
			} else if (rate.getRateType() == RateType.FNC_COMPANY) {
				editView.cboRateType.setSelectedIndex(2);
			} else if (rate.getRateType() == RateType.FNC_SETTLEMENT) {
				editView.cboRateType.setSelectedIndex(3);
			}

			// 通貨
			editView.ctrlCurrency.setEntity(rate.getCurrency());
			// 適用開始日
			editView.dtBeginDate.setValue(rate.getTermFrom());
			// レート
			editView.ctrlRate.setNumber(rate.getCurrencyRate());
		}
	}

	/**
	 * 保存ボタンがクリックされた時の処理。
	 */
	protected void btnSettle_Click() {
		try {
			// 入力チェック
			if (!isInputCorrect()) {
				return;
			}

			// 入力された内容で、換算レートオブジェクトを組み立てる。
			PcRate rate = getInputtedRate();

			// The new row is built from the entered values, not reread from the server.
			if (Mode.NEW == mode || Mode.COPY == mode) {
				// 新規/複写の場合
				// 設定を登録して、テーブルへ追加
				request(getModelClass(), "entry", new Object[] { rate });
				mainView.tbl.addRow(getRowData(rate));
				setMainButtonEnabled(true);

			} else if (Mode.MODIFY == mode) {
				// 修正の場合、
				// 設定を修正して、選択中のテーブル行を更新
				request(getModelClass(), "modify", new Object[] { rate });
				// This replaces whichever table row is currently selected, which is the row that
				// getSelectedRate used when the dialog opened.
				mainView.tbl.modifySelectedRow(getRowData(rate));
			}

			// 画面を閉じる
			btnClose_Click();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 画面の入力内容で換算レートオブジェクトを組み立てる。<br>
	 * 会社コード→レート区分→通貨→適用開始日→レート
	 * 
	 * @return 組み立てたインスタンス
	 */
	private PcRate getInputtedRate() {
		// The company code comes from the controller's login context, not from a dialog field.
		PcRate rate = new PcRate();
		rate.setCompanyCode(getCompanyCode());
		rate.setRateType(getSelectedRateType());
		rate.setCurrency(editView.ctrlCurrency.getEntity());
		rate.setTermFrom(editView.dtBeginDate.getValue());
		rate.setCurrencyRate(editView.ctrlRate.getBigDecimal());

		return rate;
	}

	/**
	 * 編集画面を閉じる
	 */
	protected void btnClose_Click() {
		// 画面を閉じる
		editView.setVisible(false);
	}

	/**
	 * @return 検索条件
	 */
	protected PcRateSearchCondition getSearchCondition() {

		// This one condition builder serves both the list search and the Excel export.
		PcRateSearchCondition condition = new PcRateSearchCondition();

		// 会社コード
		condition.setCompanyCode(getCompanyCode());
		// 通貨
		condition.setCurrencyCodeFrom(mainView.ctrlCurrencyReferenceRange.getCodeFrom());
		condition.setCurrencyCodeTo(mainView.ctrlCurrencyReferenceRange.getCodeTo());
		// 連結レート
		condition.setCompanyRate(mainView.chkCompanyRate.isSelected());
		// 連結決算レート
		condition.setSettlementRate(mainView.chkSettlementRate.isSelected());
		// 連結機能通貨レート
		condition.setFuncCompanyRate(mainView.chkFuncCompanyRate.isSelected());
		// 決算機能通貨レート
		condition.setFuncSettlementRate(mainView.chkFuncSettlementRate.isSelected());
		// 適用期間（開始）
		condition.setDateFrom(mainView.dateFrom.getValue());
		// 適用期間（終了）
		condition.setDateTo(mainView.dateTo.getValue());

		return condition;
	}

	/**
	 * 呼び出すサーバーマネージャーの取得
	 * 
	 * @return PcRateManagerクラス
	 */
	protected Class getModelClass() {
		// Every server request goes through this method, so a subclass can override it to target a
		// different manager class.
		return PcRateManager.class;
	}

	/**
	 * テーブルに追加するデータリストを取得する。
	 * 
	 * @param rate 換算レートオブジェクト
	 * @return List<Object> 必要項目のデータリスト
	 */
	protected List<Object> getRowData(PcRate rate) {
		// 各行のデータを生成
		List<Object> list = new ArrayList<Object>();
		// レート区分
		list.add(getWord(RateType.getName(rate.getRateType())));
		// 通貨
		list.add(rate.getCurrency().getCode());
		// 適用開始日
		list.add(DateUtil.toYMDString(rate.getTermFrom()));
		// レート
		list.add(NumberFormatUtil.formatNumber(rate.getCurrencyRate(), RateFormat.getRateDecimalPoint()));
		// 換算レートオブジェクト
		list.add(rate);

		// The row holds four display columns followed by the PcRate itself, which getSelectedRate
		// reads back through the SC.entity column.
		return list;
	}

	/**
	 * メイン画面のボタンの有効/無効を設定する。
	 * 
	 * @param bln
	 */
	protected void setMainButtonEnabled(boolean bln) {
		// Only the row-dependent buttons are toggled, and New and Excel stay enabled.
		mainView.btnModify.setEnabled(bln);
		mainView.btnCopy.setEnabled(bln);
		mainView.btnDelete.setEnabled(bln);
	}

	/**
	 * 換算レートの一覧を取得する。
	 * 
	 * @param condition 検索条件
	 * @return List<PcRate> 換算レートの一覧
	 * @throws Exception
	 */
	@SuppressWarnings("unchecked")
	protected List<PcRate> getList(PcRateSearchCondition condition) throws Exception {
		// The cast assumes that the "get" operation returns a list of PcRate.
		List<PcRate> list = (List<PcRate>) request(getModelClass(), "get", new Object[] { condition });
		return list;
	}

	/**
	 * テーブルで選択した行の換算レートオブジェクトを返す。<br>
	 * 選択した明細行の条件でサーバを再検索し、最新の換算レートを返す。
	 * 
	 * @return PcRate 選択明細行の換算レートオブジェクト
	 * @throws Exception
	 */
	protected PcRate getSelectedRate() throws Exception {

		// The hidden entity object from the row supplies only the key for a fresh lookup.
		PcRate searchRate = (PcRate) mainView.tbl.getSelectedRowValueAt(MPC0220RateMasterPanel.SC.entity);

		PcRateSearchCondition condition = new PcRateSearchCondition();
		condition.setRateType(searchRate.getRateType());
		condition.setCompanyCode(searchRate.getCompanyCode());
		condition.setCurrencyCode(searchRate.getCurrency().getCode());
		condition.setTermFrom(searchRate.getTermFrom());

		// 当該明細の最新状態の取得
		List<PcRate> list = getList(condition);

		if (list == null || list.isEmpty()) {
			throw new TException(getMessage("I00193"));
		}

		// Only the first match is used, since the four key fields are expected to identify a
		// single record.
		return list.get(0);
	}

	/**
	 * 削除処理
	 * 
	 * @param rate 対象の換算レートオブジェクト
	 * @throws Exception
	 */
	protected void doDelete(PcRate rate) throws Exception {
		request(getModelClass(), "delete", new Object[] { rate });
	}

	/**
	 * 入力チェック(検索)
	 * 
	 * @return true:OK
	 */
	protected boolean isInputCorrectWhenSearch() {

		// 通貨コード（自）＞（至）
		if (!Util.isSmallerThen(mainView.ctrlCurrencyReferenceRange.getCodeFrom(), mainView.ctrlCurrencyReferenceRange
			.getCodeTo())) {
			// This branch runs when Util.isSmallerThen rejects the from/to currency codes, and
			// focus moves to the "from" field.
			showMessage(editView, "I00068");
			mainView.ctrlCurrencyReferenceRange.getFieldFrom().requestFocus();

			return false;
		}

		// チェックボックス（少なくとも１個選択されている）
		if (!mainView.chkCompanyRate.isSelected() && !mainView.chkSettlementRate.isSelected()
			&& !mainView.chkFuncCompanyRate.isSelected() && !mainView.chkFuncSettlementRate.isSelected()) {
			// At least one of the four rate-type boxes must be ticked before a search can run.
			showMessage(editView, "I00096", "C00883");

			mainView.chkCompanyRate.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:OK
	 * @throws Exception
	 */
	protected boolean isInputCorrect() throws Exception {
		// 通貨(必須入力)
		if (Util.isNullOrEmpty(editView.ctrlCurrency.getEntity())) {
			// The required fields are checked in the order currency, begin date, then rate. The
			// first empty one shows its message, takes focus and stops the check.
			showMessage(editView, "I00037", "C00371");
			editView.ctrlCurrency.requestTextFocus();

			return false;
		}

		// 適用開始日(必須入力)
		if (Util.isNullOrEmpty(editView.dtBeginDate.getValue())) {
			showMessage(editView, "I00037", "C03741");
			editView.dtBeginDate.requestTextFocus();

			return false;
		}

		// レート(必須入力)
		if (Util.isNullOrEmpty(editView.ctrlRate.getValue())) {
			showMessage(editView, "I00037", "C00556");
			editView.ctrlRate.requestTextFocus();

			return false;
		}

		// 新規/複写の場合、一意キーの重複をチェック。
		if (Mode.NEW == mode || Mode.COPY == mode) {
			// 画面から条件を取得
			PcRateSearchCondition condition = new PcRateSearchCondition();
			// The duplicate check uses the same key as getSelectedRate. MODIFY skips it because
			// its key fields are locked and the record already exists.
			condition.setCompanyCode(getCompanyCode());
			condition.setRateType(getSelectedRateType());
			condition.setCurrencyCode(editView.ctrlCurrency.getCode());
			condition.setTermFrom(editView.dtBeginDate.getValue());

			// 検索処理
			List<PcRate> list = getList(condition);

			// エンティティが存在する場合、エラーメッセージを表示
			if (list != null && !list.isEmpty()) {
				showMessage(editView, "I00262");

				// レート区分にフォーカス
				editView.cboRateType.requestTextFocus();
				// 処理を終了
				return false;
			}
		}

		return true;
	}

	/**
	 * レート区分を返す。 レート区分コンボボックスの選択値をもとにする。
	 * 
	 * @return 区分
	 */
	protected RateType getSelectedRateType() {

		// レート区分コンボボックスの選択行のIndex
		int selectedIndex = editView.cboRateType.getSelectedIndex();

		// Mirrors the index order set in initEditView. Any other index, such as -1 when nothing is
		// selected, returns null.
		if (selectedIndex == 0) {
			// 連結レート
			return RateType.COMPANY;
		} else if (selectedIndex == 1) {
			// 連結決算レート
			return RateType.SETTLEMENT;
		} else if (selectedIndex == 2) {
			// 連結機能通貨レート
			return RateType.FNC_COMPANY;
		} else if (selectedIndex == 3) {
			// 決算機能通貨レート
			return RateType.FNC_SETTLEMENT;
		}

		return null;
	}

	/**
	 * 一覧のチェック
	 * 
	 * @return true:OK
	 */
	protected boolean checkMainView() {
		// A value of -1 means that no table row is selected.
		if (mainView.tbl.getSelectedRow() == -1) {
			showMessage("I00043");
			return false;
		}

		return true;
	}
}
