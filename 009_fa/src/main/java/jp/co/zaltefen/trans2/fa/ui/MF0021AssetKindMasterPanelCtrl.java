/*
 * Runs the asset-kind master screen: a search list on the main panel, plus one dialog that serves
 * new, modify and copy. Search turns the code range into a condition and asks
 * FaAssetKindInfoManager through request. The results become row vectors, positioned by the
 * panel's SC columns, and are set as the table's data source. Edit and copy reload the current
 * row's record by code with book and item details, while new builds a default bean; each then
 * binds that bean into a newly created dialog and stores the mode. Execute validates the dialog,
 * gathers it back into a bean, saves it, hides the dialog and reruns the search, so the dialog
 * field must be set by getDialog before any dialog method runs.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dimension;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindBookMst;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindInfoManager;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindSearchCondition;
import jp.co.zaltefen.trans2.fa.model.ui.TFaDeprMethodComboBox;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * 資産種類マスタクラス
 */
public class MF0021AssetKindMasterPanelCtrl extends FACtrl {

	/** パネル */
	protected MF0021AssetKindMasterPanel panel = getPanel(this);

	/** ポップアップ画面 */
	protected MF0021AssetKindMasterDialog dialog;

	/** モード */
	protected Mode mode;

	/** モード種類 */
	protected enum Mode {
		/** 新規 */
		NEW, /** 変更 */
		/**
		 * Only NEW and COPY trigger the duplicate-code lookup in isInputRightWhenExecute, and
		 * MODIFY is the one mode that makes the code field read-only.
		 */
		MODIFY, /** コピー */
		COPY,
	};

	/**
	 * コンストラクタ
	 */
	public MF0021AssetKindMasterPanelCtrl() {
		// The panel field already exists here because field initializers run before the
		// constructor body, so the edit, copy and delete buttons start disabled until a search
		// fills the list.
		initializeMainPanel();
	}

	@Override
	public TPanelBusiness getPanel() {
		// Returns the panel built by the field initializer through the overridable getPanel(ctrl)
		// factory.
		return panel;
	}

	/**
	 * メインパネルの初期化
	 */
	public void initializeMainPanel() {

		try {
			// 編集ボタン、コピーボタン、削除ボタンをdisableにする。
			setMainButtonEnabled(false);
		} catch (Exception e) {
			// Both paths leave the three row buttons disabled; the catch only adds error reporting
			// on top.
			setMainButtonEnabled(false);
			errorHandler(panel, e);
		}
	}

	// ==============================================================================
	// main　button pushed event
	// ==============================================================================
	/**
	 * 新規ボタン押下
	 */
	public void btnNew_Click() {

		// 新、更、複を兼用しているダイアログを取得する。
		dialog = getDialog(panel.getParentFrame());

		// 資産種類マスタ詳細にデフォルト値（initial value）を取得する。
		FaAssetKindMst bean = getInitialFaAssetKindMstValue();

		// 新、更、複を兼用しているダイアログを初期化する。
		// （画面のコンポネントを初期値または取得した資産種類マスタ詳細の値にbindする。）
		initializeEditPanel(bean, Mode.NEW);

		// A new dialog object is created on every press, so nothing typed in an earlier dialog
		// carries over; dialog had to be assigned before getInitialFaAssetKindMstValue, because
		// that method reads the dialog's date fields.
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}

	/**
	 * 検索ボタン押下
	 */
	public void btnSearch_Click() {

		// The range check runs first; after it passes, the list is cleared and the buttons
		// disabled before the request, so an empty result or an exception leaves an empty list
		// with the buttons off.
		try {
			// 入力チェック
			if (!isInputRightWhenSearch()) {
				// A bad range returns before anything is cleared, leaving the previous list and
				// button state untouched.
				return;
			}

			// 編集ボタン、コピーボタン、削除ボタンをdisableにする。
			setMainButtonEnabled(false);

			// 一覧をクリアする。
			setDataList(new Vector<Vector>());

			// 検索条件を取得する。
			FaAssetKindSearchCondition condition = getSearchCondition();

			// 検索結果を取得する。
			List<FaAssetKindMst> list = getAssetKindMst(condition);

			// 取得結果が無い場合、エラーメッセージを表示する。
			if (list == null || list.size() == 0) {
				// Null and empty results are treated alike; the list was already cleared above and
				// the buttons stay disabled.
				super.showMessage(panel, "I00022");
				return;
			}

			// 一覧に表示するデータ（VectorData）に変換する。
			Vector<Vector> data = getConvertedToVectorData(list);

			// 一覧に表示する。
			setDataList(data);

			// 検索一覧の一行目をアクティブにする
			panel.ssAssetKind.setRowSelection(0, 0);
			// Selecting row 0 makes getCurrentRow point at the first result, which edit, copy and
			// delete read when the user has not clicked another row.
			panel.ssAssetKind.setCurrentCell(0, 0);

			// 編集ボタン、コピーボタン、削除ボタンをenableにする。
			setMainButtonEnabled(true);

		} catch (Exception e) {
			// 編集ボタン、コピーボタン、削除ボタンをdisableにする。
			setMainButtonEnabled(false);
			// Any failure from the request or the table calls lands here with the buttons
			// disabled.
			errorHandler(panel, e);
		}
	}

	/**
	 * 編集ボタン押下
	 */
	public void btnEdit_Click() {
		// Edit does not build the bean from the list cells: those hold only display strings from a
		// search that excluded item info, so getSelectedValue reloads the full record by code.
		try {
			// 選択された資産種類マスタ詳細を取得する。
			FaAssetKindMst bean = getSelectedValue();

			// 選択された値は無い場合
			if (Util.isNullOrEmpty(bean)) {
				// Shown when the code of the current row no longer matches any record on reload.
				super.showMessage(panel, "I00038");
				return;
			}

			// 新、更、複を兼用しているダイアログを取得する。
			dialog = getDialog(panel.getParentFrame());

			// 新、更、複を兼用しているダイアログを初期化する。
			// （画面のコンポネントを取得した資産種類マスタ詳細の値にbindする。）
			initializeEditPanel(bean, Mode.MODIFY);

			// The dialog is shown only after every control has been bound and the mode stored.
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(e);
		}
	}

	/**
	 * コピーボタン押下
	 */
	public void btnCopy_Click() {

		// Copy loads the same full record as edit and differs only in mode; because COPY keeps the
		// duplicate-code check active, saving fails until the user types a code not yet on file.
		try {
			// 選択された資産種類マスタ詳細を取得する。
			FaAssetKindMst bean = getSelectedValue();

			// 選択された値は無い場合
			if (Util.isNullOrEmpty(bean)) {
				// Same message as edit when the reload by code finds nothing.
				super.showMessage(panel, "I00038");
				return;
			}

			// 新、更、複を兼用しているダイアログを取得する。
			dialog = getDialog(panel.getParentFrame());

			// 新、更、複を兼用しているダイアログを初期化する。
			// （画面のコンポネントを取得した資産種類マスタ詳細の値にbindする。）
			initializeEditPanel(bean, Mode.COPY);

			// The dialog title is the C01738 word set in initializeEditPanel.
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);

		} catch (Exception e) {
			// 編集ボタン、コピーボタン、削除ボタンをdisableにする。
			setMainButtonEnabled(false);
			errorHandler(panel, e);
		}
	}

	/**
	 * 削除ボタン押下
	 */
	public void btnDelete_Click() {

		// The delete confirmation is called with FocusButton.NO; declining returns with nothing
		// changed.
		try {
			// 削除確認メッセージ
			if (!showConfirmMessage(panel, FocusButton.NO, "Q00011")) {
				return;
			}

			// 資産種類マスタクラス
			FaAssetKindMst bean = createBean();

			// The bean sent to delete carries only the company code and the asset-kind code read
			// from the current row's code cell.
			TableDataModel modelDetails = panel.ssAssetKind.getDataSource();

			// コード
			String assetKindCode = (String) modelDetails.getTableDataItem(panel.ssAssetKind.getCurrentRow(),
				MF0021AssetKindMasterPanel.SC.assetKindCode.ordinal());

			// Uses getCompanyCode here, while search and save use getLoginUserCompanyCode.
			bean.setKAI_CODE(getCompanyCode());
			bean.setASSETKIND_CODE(assetKindCode);

			// 選択された資産種類コードの資産種類マスタを削除する。
			deleteAssetKind(bean);

			// Reached only when deleteAssetKind returned without throwing.
			showMessage(panel.getParentFrame(), "I00013");

			// Rerunning the search refreshes the list with the current range and sets the row
			// buttons according to what is left; with nothing left, the buttons stay disabled.
			btnSearch_Click();

		} catch (Exception e) {
			// 編集ボタン、コピーボタン、削除ボタンをdisableにする。
			setMainButtonEnabled(false);
			// On failure the list is kept as it was, but the row buttons are disabled.
			errorHandler(panel, e);
		}
	}

	/**
	 * 一覧出力ボタン押下
	 */
	public void btnListOutput_Click() {

		// List output reuses the search range check and getSearchCondition, so the spreadsheet
		// covers the same codes a search with the same range would list.
		try {
			// 入力チェック
			if (!isInputRightWhenSearch()) {
				return;
			}

			// 出力確認メッセージ
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// 帳票ファイル取得
			byte[] data = (byte[]) request(FaAssetKindInfoManager.class, "doExcel", getSearchCondition());

			// A null or empty byte array means there is nothing to output, and the same message as
			// an empty search is shown.
			if (data == null || data.length == 0) {
				showMessage(panel, "I00022");
				return;
			}
			// プレビュー用に、資産種類マスタEntityを出力
			TPrinter printer = new TPrinter();
			// The preview file name is the word looked up for C02222 followed by the .xls
			// extension.
			printer.preview(data, getWord("C02222") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}

	}

	// ==============================================================================
	// common method
	// ==============================================================================
	/**
	 * 編集ボタン、コピーボタン、削除ボタンのenabledを編集する。
	 * 
	 * @param bln true ：enabled false：disabled
	 */
	protected void setMainButtonEnabled(boolean bln) {
		// 編集ボタン
		panel.btnEdit.setEnabled(bln);

		// コピー
		panel.btnCopy.setEnabled(bln);

		// 削除
		panel.btnDelete.setEnabled(bln);
	}

	/**
	 * 検索ボタン押下時の入力のチェックを行う。
	 * 
	 * @return boolean true：チェック通過 false：チェックエラー
	 */
	protected boolean isInputRightWhenSearch() {

		// コード範囲から
		if (!panel.assetKindRangeField.isSmallerFrom()) {

			// コード 頭に、フォーカスをあてる。
			panel.assetKindRangeField.getFieldFrom().requestFocus();
			// Fails when isSmallerFrom reports false; focus moves to the From field, and the
			// message gets the word key C01103 as its argument.
			super.showMessage(panel, "I00068", new Object[] { "C01103" });

			return false;
		}
		// Only the code range is checked before a search; empty bounds are passed on as they are.
		return true;
	}

	/**
	 * 検索条件を取得する。
	 * 
	 * @return FaAssetKindSearchCondition 検索条件
	 */
	protected FaAssetKindSearchCondition getSearchCondition() {

		// Book data is not requested and item info is switched off, whereas getSelectedValue asks
		// for both when loading one record.
		FaAssetKindSearchCondition condition = new FaAssetKindSearchCondition();

		// コード範囲から
		condition.setKaiCode(getLoginUserCompanyCode());
		condition.setCodeFrom(panel.assetKindRangeField.getCodeFrom());
		condition.setCodeTo(panel.assetKindRangeField.getCodeTo());
		// 品目情報を含まない
		condition.setIncludeItemInfo(false);
		// The same condition object shape is sent for both search and spreadsheet output.
		return condition;
	}

	/**
	 * 検索結果を取得する。
	 * 
	 * @param condition 検索条件
	 * @return List<FaAssetKindMst> 検索結果一覧
	 * @throws Exception
	 */
	protected List<FaAssetKindMst> getAssetKindMst(FaAssetKindSearchCondition condition) throws Exception {
		// The generic request result is cast unchecked; a null return is passed through, and every
		// caller in this class tests for both null and empty.
		List<FaAssetKindMst> list = (List<FaAssetKindMst>) request(FaAssetKindInfoManager.class, "getFaAssetKindInfo",
			condition);
		return list;
	}

	/**
	 * 検索結果一覧をVectorData List に変換する。
	 * 
	 * @param list 検索結果一覧
	 * @return Vector<Vector> vectorListData
	 */
	protected Vector<Vector> getConvertedToVectorData(List<FaAssetKindMst> list) {

		// 変換后の一覧
		Vector<Vector> cells = new Vector<Vector>();

		// Vector.add(index, value) accepts an index no greater than the current size, so the adds
		// below must follow the SC enum order exactly; adding a column means adding its enum
		// constant and its add call in the same position.
		for (int row = 0; row < list.size(); row++) {
			// 資産種類マスタ
			FaAssetKindMst bean = list.get(row);
			Vector<String> rowData = new Vector<String>();

			// 資産種類コード
			rowData.add(MF0021AssetKindMasterPanel.SC.assetKindCode.ordinal(), bean.getASSETKIND_CODE());
			// 資産種類名
			rowData.add(MF0021AssetKindMasterPanel.SC.assetKindName.ordinal(), bean.getASSETKIND_NAME());
			// 資産種類略称名
			rowData.add(MF0021AssetKindMasterPanel.SC.assetKindNameS.ordinal(), bean.getASSETKIND_NAME_S());
			// 資産種類 検索用名称
			rowData.add(MF0021AssetKindMasterPanel.SC.assetKindNameK.ordinal(), bean.getASSETKIND_NAME_K());
			// 品目名称1
			rowData.add(MF0021AssetKindMasterPanel.SC.item1Name.ordinal(), bean.getITEM1_NAME());
			// 品目1区分に必要
			rowData.add(MF0021AssetKindMasterPanel.SC.item1NeedDivision.ordinal(),
				getWord(bean.getITEM1_KBN_CHAR()));
			// 品目名称2
			rowData.add(MF0021AssetKindMasterPanel.SC.item2Name.ordinal(), bean.getITEM2_NAME());
			// 品目2区分に必要
			rowData.add(MF0021AssetKindMasterPanel.SC.item2NeedDivision.ordinal(),
				getWord(bean.getITEM2_KBN_CHAR()));
			// 品目名称3
			rowData.add(MF0021AssetKindMasterPanel.SC.item3Name.ordinal(), bean.getITEM3_NAME());
			// 品目3区分に必要
			rowData.add(MF0021AssetKindMasterPanel.SC.item3NeedDivision.ordinal(),
				getWord(bean.getITEM3_KBN_CHAR()));
			// 品目名称4
			rowData.add(MF0021AssetKindMasterPanel.SC.item4Name.ordinal(), bean.getITEM4_NAME());
			// 品目4区分に必要
			rowData.add(MF0021AssetKindMasterPanel.SC.item4NeedDivision.ordinal(),
				getWord(bean.getITEM4_KBN_CHAR()));
			// 資産区分
			rowData.add(MF0021AssetKindMasterPanel.SC.assetKind.ordinal(), getWord(bean.getASSETTYPE_CHAR()));
			// 償却資産申告区分
			rowData.add(MF0021AssetKindMasterPanel.SC.extingAssetDivision.ordinal(), getWord(bean.getSINKOKUKBN_CHAR()));
			// 減価償却資産区分
			rowData.add(MF0021AssetKindMasterPanel.SC.extingAssetKind.ordinal(), getWord(bean.getDEPR_KIND_CHAR()));
			// 数量区分
			rowData.add(MF0021AssetKindMasterPanel.SC.amountDivision.ordinal(), getWord(bean.getSUU_CHK_CHAR()));
			// 単位名称
			rowData.add(MF0021AssetKindMasterPanel.SC.amountUnit.ordinal(), bean.getUNIT_NAME());
			// 形態区分
			rowData.add(MF0021AssetKindMasterPanel.SC.tgibleIntgibleDivision.ordinal(), getWord(bean.getKEITAI_CHAR()));
			// 有効期間（開始日）
			rowData.add(MF0021AssetKindMasterPanel.SC.dateFrom.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));
			// 有効期間（終了日）
			rowData.add(MF0021AssetKindMasterPanel.SC.dateTo.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));

			// row always equals the current size of cells, so this add appends.
			cells.add(row, rowData);

		}

		// Flags and kinds are stored as words looked up from their character codes, and dates as
		// year-month-day strings, so the list holds display text only.
		return cells;
	}

	/**
	 * 検索（又は更新）された結果を一覧に表示する。
	 * 
	 * @param cells 表明細
	 */
	protected void setDataList(Vector<Vector> cells) {

		// The column count comes from the SC enum length and the row count from cells, so an empty
		// vector produces an empty table.
		JCVectorDataSource ds = new JCVectorDataSource();
		// 表示項目の数
		ds.setNumColumns(MF0021AssetKindMasterPanel.SC.values().length);
		// 行数
		ds.setNumRows(cells.size());

		// 表示内容
		ds.setCells(cells);

		// 一覧に表示する。
		panel.ssAssetKind.setDataSource(ds);

	}

	/**
	 * 検索一覧で選択された資産種類マスタを取得する。
	 * 
	 * @return FaAssetKindMst
	 * @throws Exception
	 */
	protected FaAssetKindMst getSelectedValue() throws Exception {
		// Reads the code cell of the current row, then reloads that record from the server rather
		// than trusting the list contents.
		TableDataModel modelDetails = panel.ssAssetKind.getDataSource();

		// コード
		String assetKindCode = (String) modelDetails.getTableDataItem(

			panel.ssAssetKind.getCurrentRow(),

			MF0021AssetKindMasterPanel.SC.assetKindCode.ordinal());

		// The code is used as both bounds of the range so the lookup targets that single code; the
		// first element of the result is returned.
		FaAssetKindSearchCondition condition = new FaAssetKindSearchCondition();

		condition.setKaiCode(getCompanyCode());
		// コード範囲から
		condition.setCodeFrom(assetKindCode);
		condition.setCodeTo(assetKindCode);
		// 帳簿情報を含む
		condition.setIncludeBook(true);
		// 品目情報を含む
		condition.setIncludeItemInfo(true);

		List<FaAssetKindMst> list = getAssetKindMst(condition);

		if (list == null || list.size() == 0) {

			// Null tells the edit and copy handlers to show their not-found message.
			return null;
		} else {

			return list.get(0);
		}
	}

	/**
	 * 指定の会社コードと資産種類コードにより検索資産種類マスタを取得する。無ければnullを返す。
	 * 
	 * @param kaiCode 会社コード
	 * @param AssetKindCode 資産種類コード
	 * @return 資産種類マスタ
	 * @throws Exception
	 */
	protected FaAssetKindMst getAssetKindMst(String kaiCode, String AssetKindCode) throws Exception {
		// Same single-code lookup but with book info only and item info left at the condition's
		// default; it serves the duplicate check, where only the existence of a record matters.
		FaAssetKindSearchCondition condition = new FaAssetKindSearchCondition();

		condition.setKaiCode(kaiCode);

		// コード範囲から
		condition.setCodeFrom(AssetKindCode);
		condition.setCodeTo(AssetKindCode);
		// 帳簿情報を含む
		condition.setIncludeBook(true);

		List<FaAssetKindMst> list = getAssetKindMst(condition);

		if (list == null || list.size() == 0) {

			// Null means the code is free for NEW or COPY.
			return null;
		} else {

			return list.get(0);
		}
	}

	/**
	 * 指定の資産種類を削除する。
	 * 
	 * @param bean 資産種類マスタ
	 * @throws Exception
	 */
	protected void deleteAssetKind(FaAssetKindMst bean) throws Exception {
		// The request result is ignored; failure reaches the caller only as an exception.
		request(FaAssetKindInfoManager.class, "deleteFaAssetKindInfo", bean);
	}

	// ==============================================================================
	// EDIT dialog method
	// ==============================================================================
	/**
	 * 資産種類マスタ詳細にデフォルト値（initial value）をセットする。
	 * 
	 * @return 資産種類マスタ
	 */
	protected FaAssetKindMst getInitialFaAssetKindMstValue() {
		// Reads the calendar bounds from dialog.dtBeginDate and dialog.dtEndDate, so dialog must
		// already be assigned when this runs, as btnNew_Click does.
		FaAssetKindMst bean = createBean();

		// 資産区分：有形固定資産
		bean.setASSETTYPE(1);

		// 減価償却資産区分
		bean.setDEPR_KIND(1);

		// 償却資産：申告する
		bean.setSINKOKUKBN(1);

		// 数量：必要
		bean.setSUU_CHK(1);
		// 形態：有形固定資産
		bean.setKEITAI(1);
		// 有効期間（開始日）のデフォルト値：カレンダーの最小日付
		bean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate());
		// 有効期間（終了日）のデフォルト値：カレンダーの最大日付
		bean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());

		// 有効帳簿リスト
		bean.setAssetKindBookList(getAssetKindBook(super.getLoginUserCompanyCode()));

		// Asset type 1 chosen here makes initializeEditPanel select rdoExtingCAsset, leaving the
		// depreciation-method combos enabled for a new record.
		return bean;
	}

	/**
	 * 有効帳簿を取得する。
	 * 
	 * @param kaiCode 会社コード
	 * @return 有効帳簿リスト
	 */
	protected List<FaAssetKindBookMst> getAssetKindBook(String kaiCode) {
		// Loads the company's ledger books so a new record starts with one grid row per book.
		try {
			List<FaAssetKindBookMst> list = (List<FaAssetKindBookMst>) request(FaAssetKindInfoManager.class,
				"getAssetKindBook", kaiCode);
			return list;
		} catch (Exception e) {
			// On failure the error is reported and null is returned, and
			// getInitialFaAssetKindMstValue stores that null as the book list.
			errorHandler(panel, e);
			return null;
		}

	}

	/**
	 * パネルを初期化する。 コンポネントを初期値のbindする。
	 * 
	 * @param bean 資産種類マスタ
	 * @param editMode 新、更、複のモード指定
	 */
	protected void initializeEditPanel(FaAssetKindMst bean, Mode editMode) {
		// The mode is kept in a field because isInputRightWhenExecute runs later, on the execute
		// press. The book grid is built before the asset-type radio is set, since
		// rdoExtingNotAsset_Click disables combos it reads from that grid; a KEITAI other than 1,
		// 2 or 3 selects no form radio.
		mode = editMode;

		// ：資産種類コード
		dialog.ctrlAssetKindCode.setValue(bean.getASSETKIND_CODE());

		// 資産種類名
		dialog.ctrlAssetKindName.setValue(bean.getASSETKIND_NAME());

		// 資産種類略称名
		dialog.ctrlAssetKindAbbreviationName.setValue(bean.getASSETKIND_NAME_S());

		// 資産種類 検索用名称
		dialog.ctrlAssetKindNameNameForSearch.setValue(bean.getASSETKIND_NAME_K());

		// 品目名称1
		dialog.ctrlItem1Name.setValue(bean.getITEM1_NAME());

		// 品目1区分に必要
		dialog.ctrlItem1NeedDivision.setSelected(bean.isItem1Use());

		// 品目名称2
		dialog.ctrlItem2Name.setValue(bean.getITEM2_NAME());

		// 品目2区分に必要
		dialog.ctrlItem2NeedDivision.setSelected(bean.isItem2Use());

		// 品目名称3
		dialog.ctrlItem3Name.setValue(bean.getITEM3_NAME());

		// 品目3区分に必要
		dialog.ctrlItem3NeedDivision.setSelected(bean.isItem3Use());

		// 品目名称4
		dialog.ctrlItem4Name.setValue(bean.getITEM4_NAME());

		// 品目4区分に必要
		dialog.ctrlItem4NeedDivision.setSelected(bean.isItem4Use());

		// 有効帳簿
		setDeprMethodByBook(bean.getAssetKindBookList());

		// 資産区分
		if (bean.getASSETTYPE() == 1) {
			// extingAssetKind-有形固定資産
			dialog.rdoExtingCAsset.setSelected(true);
		} else {
			// extingAssetKind-無形固定資産、リース資産
			dialog.rdoExtingNotAsset.setSelected(true);

			// 減価償却方法コンボボックスを利用不可にする
			rdoExtingNotAsset_Click();
		}

		// ：償却資産申告区分
		if (bean.isSinkokuUse()) {
			// 申告する
			dialog.rdoDeclare.setSelected(true);
		} else {

			// 申告しない
			dialog.rdoNotDeclare.setSelected(true);
		}

		// 減価償却資産区分
		dialog.cboAssetKind.setSelectedAssetKind(bean.getDEPR_KIND());

		// 数量区分
		if (bean.isSuuUse()) {

			// 必要
			dialog.rdoRequiredQuantity.setSelected(true);
		} else {
			// 不要
			dialog.rdoQuantityUnnecessary.setSelected(true);
		}

		// 単位内容
		dialog.ctrlUnit.setValue(bean.getUNIT_NAME());

		// 形態区分
		if (bean.getKEITAI() == 1) {
			// 有形固定資産
			dialog.rdoTgibleAssets.setSelected(true);
		} else if (bean.getKEITAI() == 2) {
			// 無形固定資産
			dialog.rdoNTgibleAssets.setSelected(true);
		} else if (bean.getKEITAI() == 3) {

			// その他の資産
			dialog.rdoEtc.setSelected(true);
		}

		// 有効期間（開始日）
		dialog.dtBeginDate.setValue(bean.getSTR_DATE());

		// 有効期間（終了日）
		dialog.dtEndDate.setValue(bean.getEND_DATE());

		// 管理科目（固定資産）

		dialog.ctrlFixedAssetAccount.setEntity(bean.getKOS_ITEM());
		// Each account selector gets its stored item first, then its search condition is set to
		// exclude summary items; the same pair of calls repeats for every account field below.
		dialog.ctrlFixedAssetAccount.getItemSearchCondition().setSumItem(false);

		// 管理科目（仮払金）
		dialog.ctrlTemporaryPaymentAccount.setEntity(bean.getKARI_ITEM());
		dialog.ctrlTemporaryPaymentAccount.getItemSearchCondition().setSumItem(false);

		// 管理科目（売上）
		dialog.ctrlTentativeSale.setEntity(bean.getBAI_ITEM());
		dialog.ctrlTentativeSale.getItemSearchCondition().setSumItem(false);

		// 管理科目（売却益）
		dialog.ctrlGainOnSale.setEntity(bean.getBAI_EKI_ITEM());
		dialog.ctrlGainOnSale.getItemSearchCondition().setSumItem(false);

		// 管理科目（売却損）
		dialog.ctrlLossOnSale.setEntity(bean.getBAI_SON_ITEM());
		dialog.ctrlLossOnSale.getItemSearchCondition().setSumItem(false);

		// 管理科目（除却損）
		dialog.ctrlLossOnRetirement.setEntity(bean.getJYO_ITEM());
		dialog.ctrlLossOnRetirement.getItemSearchCondition().setSumItem(false);

		// 管理科目（累計償却額）

		dialog.ctrlAccumulatedDepreciation.setEntity(bean.getSYOU_ITEM());
		dialog.ctrlAccumulatedDepreciation.getItemSearchCondition().setSumItem(false);

		// 管理科目（減価償却費）
		dialog.ctrlDepreciation.setEntity(bean.getGENKA_ITEM());
		dialog.ctrlDepreciation.getItemSearchCondition().setSumItem(false);

		// 管理科目（減損損失）

		dialog.ctrlImpairment.setEntity(bean.getGENSON_ITEM());
		dialog.ctrlImpairment.getItemSearchCondition().setSumItem(false);

		// 管理科目（第三者譲渡減損損失）
		dialog.ctrlImpairmentOpponent.setEntity(bean.getGENSON_AIT_ITEM());
		dialog.ctrlImpairmentOpponent.getItemSearchCondition().setSumItem(false);

		// 管理科目（資産除却債務）
		dialog.ctrlAssetRetirementObligations.setEntity(bean.getJOKYO_ITEM());
		dialog.ctrlAssetRetirementObligations.getItemSearchCondition().setSumItem(false);

		// 管理科目（資産除却債務対応固定資産）

		dialog.ctrlAssetRetirementAiteFa.setEntity(bean.getJOKYO_KOS_ITEM());
		dialog.ctrlAssetRetirementAiteFa.getItemSearchCondition().setSumItem(false);

		// 管理科目（累計償却戻）
		dialog.ctrlAccumulatedDepricRetirement.setEntity(bean.getSUM_JOKYO_ITEM());
		dialog.ctrlAccumulatedDepricRetirement.getItemSearchCondition().setSumItem(false);

		// 管理科目（利息費用）
		dialog.ctrlInterest.setEntity(bean.getRISOKU_ITEM());
		dialog.ctrlInterest.getItemSearchCondition().setSumItem(false);

		// 管理科目（特殊損失）
		dialog.ctrlSpLoss.setEntity(bean.getSP_LOSS_ITEM());
		dialog.ctrlSpLoss.getItemSearchCondition().setSumItem(false);

		// 管理科目（償却資産除却債務）

		dialog.ctrlDepricAssetRetirementObligations.setEntity(bean.getDEP_JOKYO_ITEM());
		dialog.ctrlDepricAssetRetirementObligations.getItemSearchCondition().setSumItem(false);

		// 管理科目（査額）
		dialog.ctrlSagaku.setEntity(bean.getSAGAKU_ITEM());
		dialog.ctrlSagaku.getItemSearchCondition().setSumItem(false);

		// 管理科目（実価額）
		dialog.ctrlRealCost.setEntity(bean.getREAL_ITEM());
		dialog.ctrlRealCost.getItemSearchCondition().setSumItem(false);

		// 管理科目（圧縮積立金）
		dialog.ctrlAssyukuResv.setEntity(bean.getASSYUKU_RESV_ITEM());
		dialog.ctrlAssyukuResv.getItemSearchCondition().setSumItem(false);

		// 管理科目（圧縮積立金（相手科目））
		dialog.ctrlAssyukuResvAite.setEntity(bean.getASSYUKU_RESV_AITE_ITEM());
		dialog.ctrlAssyukuResvAite.getItemSearchCondition().setSumItem(false);

		// 管理科目（圧縮損）
		dialog.ctrlAssyukuLoss.setEntity(bean.getASSYUKU_LOSS_ITEM());
		dialog.ctrlAssyukuLoss.getItemSearchCondition().setSumItem(false);

		// 管理科目（圧縮積立戻）
		dialog.ctrlBreakAssyukuResv.setEntity(bean.getBREAK_ASSYUKU_RESV_ITEM());
		dialog.ctrlBreakAssyukuResv.getItemSearchCondition().setSumItem(false);

		// NEW makes the code editable and MODIFY locks it; COPY sets no editability and leaves the
		// field as the newly built dialog created it.
		if (Mode.NEW == editMode) {
			// Each mode shows its own title word: C01698 for new, C00977 for modify and C01738 for
			// copy.
			dialog.setTitle(getWord("C01698"));
			dialog.ctrlAssetKindCode.setEditable(true);
		}
		if (Mode.MODIFY == editMode) {
			dialog.setTitle(getWord("C00977"));

			// 資産種類コードの変更は不可にする。
			dialog.ctrlAssetKindCode.setEditable(false);
		}
		if (Mode.COPY == editMode) {
			dialog.setTitle(getWord("C01738"));
		}

	}

	/**
	 * 有効帳簿を一覧に入れる形で、VectorData List に変換する。
	 * 
	 * @param list 有効帳簿
	 * @return 表明細
	 */
	protected Vector<Vector> getConvertedToVectorDataAssetKindBook(List<FaAssetKindBookMst> list) {

		// 変更後の有効帳簿
		Vector<Vector> cells = new Vector<Vector>();

		// Builds one row per book, in list order, with all values stored as strings; the adds
		// follow the dialog's SC enum order for the same reason as in getConvertedToVectorData.
		for (int row = 0; row < list.size(); row++) {
			// 資産種類科目マスタ
			FaAssetKindBookMst bean = list.get(row);

			Vector<String> rowData = new Vector<String>();
			// 台帳NO
			rowData.add(MF0021AssetKindMasterDialog.SC.ledgerNo.ordinal(), Integer.toString(bean.getBOOK_NO()));
			// 台帳名
			rowData.add(MF0021AssetKindMasterDialog.SC.ledgerName.ordinal(), bean.getBOOK_NAME());
			// 減価償却方法
			rowData.add(MF0021AssetKindMasterDialog.SC.deprMethod.ordinal(), Integer.toString(bean.getDEPR_METHOD()));
			// 使用区分
			rowData.add(MF0021AssetKindMasterDialog.SC.use.ordinal(), Integer.toString(bean.getUSE_KBN()));

			// row equals the current size, so this appends.
			cells.add(row, rowData);
		}

		return cells;
	}

	/**
	 * 有効帳簿を編集する。
	 * 
	 * @param assetKindBookList 有効帳簿
	 */
	protected void setDeprMethodByBook(List<FaAssetKindBookMst> assetKindBookList) {

		// Expects a non-null list; the grid gets exactly one row per book entry.
		Vector<Vector> cells = getConvertedToVectorDataAssetKindBook(assetKindBookList);

		for (int i = 0; i < cells.size(); i++) {
			// Each row gets its own combo over the deprMethod cell; getParamater and
			// setDeprMethodComboBoxEnabled read these components back, not the cell strings.
			TFaDeprMethodComboBox cbo = new TFaDeprMethodComboBox();
			cbo.setOpaque(false);
			// 減価償却方法コンボボックス
			dialog.ssDeprMethod.setComponent(i, MF0021AssetKindMasterDialog.SC.deprMethod.ordinal(), cbo);
			// The combo is filled from the book's stored method right after it is placed in the
			// grid.
			cbo.setSelectedDeprMethod(assetKindBookList.get(i).getDEPR_METHOD());

			// The checkbox is given the row index i and carries the book's use flag.
			TCheckBox chkUse = new TCheckBox(i);
			chkUse.setOpaque(false);
			// 使用区分チェックボックス
			dialog.ssDeprMethod.setComponent(i, MF0021AssetKindMasterDialog.SC.use.ordinal(), chkUse);
			chkUse.setSelected(assetKindBookList.get(i).isUse());
		}
		// The data source is built after the components are placed, with the column count taken
		// from the dialog's SC enum.
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(MF0021AssetKindMasterDialog.SC.values().length);
		// 行数
		ds.setNumRows(cells.size());
		// 有効帳簿
		ds.setCells(cells);

		// 一覧に表示する。
		dialog.ssDeprMethod.setDataSource(ds);

		// 台帳エリア画面のサイズを動的変更する。
		int h = cells.size();
		// Height is 70 plus 30 per book row: three books give 70 + 90 = 160 and five give 220. The
		// width stays 420 and the maximum size is fixed at 420 by 220.
		dialog.pnlLedger.setMaximumSize(new Dimension(420, 220));
		dialog.pnlLedger.setMinimumSize(new Dimension(420, 70 + 30 * h));
		dialog.pnlLedger.setPreferredSize(new Dimension(420, 70 + 30 * h));
	}

	/**
	 * 実行ボタン押下
	 */
	public void btnExecute_Click() {

		// Order matters here: validation, confirmation, save, message, then closing the dialog
		// before the search reruns on the main panel.
		try {
			// 入力チェック
			if (!isInputRightWhenExecute()) {
				return;
			}

			// Declining leaves the dialog open with the user's input intact.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// The saved bean is built entirely from the dialog controls, not from the bean that
			// was bound, so every stored field must have a control read in getParamater.
			FaAssetKindMst bean = getParamater();
			// The same entry request is used for new, modify and copy; the mode does not change
			// what is sent.
			request(FaAssetKindInfoManager.class, "entryFaAssetKindInfo", bean);

			// Reached only when the entry request returned without throwing.
			showMessage(panel.getParentFrame(), "I00013");

			// 画面を閉じる。
			btnClose_Click();
			// 画面を閉じた後、メイン画面で検索処理を行う。
			btnSearch_Click();

		} catch (Exception e) {
			// On failure the dialog stays open, so the user can correct the input and retry.
			errorHandler(panel, e);
		}

	}

	/**
	 * 閉じるボタン押下
	 */
	public void btnClose_Click() {
		// Only hides the dialog; the object stays in the dialog field until the next new, edit or
		// copy press replaces it.
		dialog.setVisible(false);
	}

	/**
	 * 償却資産（固定資産）
	 */
	public void rdoExtingCAsset_Click() {
		// 帳簿選択を可能にする。
		setDeprMethodComboBoxEnabled(true);

	}

	/**
	 * 償却資産（無形固定資産、リース資産）
	 */
	public void rdoExtingNotAsset_Click() {
		// 帳簿選択を利用不可にして、減価償却方法を「なし」で固定。
		setDeprMethodComboBoxEnabled(false);

	}

	/**
	 * 帳簿選択を可能にする。
	 * 
	 * @param bln true：可能 false：不可
	 */
	protected void setDeprMethodComboBoxEnabled(boolean bln) {
		// Loops over the grid's data source rows and casts each deprMethod component, so it must
		// run after setDeprMethodByBook has placed a combo in every row.
		TableDataModel model = dialog.ssDeprMethod.getDataSource();
		for (int i = 0; i < model.getNumRows(); i++) {
			TFaDeprMethodComboBox cbo = (TFaDeprMethodComboBox) dialog.ssDeprMethod.getComponent(i,
				MF0021AssetKindMasterDialog.SC.deprMethod.ordinal());
			// コンポーネントの利用可否を設定する。
			cbo.setEnabled(bln);
			// bln=falseの場合
			if (!bln) {
				// 減価償却方法を「なし」で固定。
				cbo.setSelectedDeprMethod(0);
			}

		}
	}

	/**
	 * 実行ボタン押下時の入力のチェックを行う。
	 * 
	 * @return boolean true：チェック通過 false：チェックエラー
	 * @throws Exception
	 */
	protected boolean isInputRightWhenExecute() throws Exception {
		// コード頭に、必須入力チェック
		if (Util.isNullOrEmpty(dialog.ctrlAssetKindCode.getValue())) {
			// The asset-kind code is required; the message gets the field's label, and the first
			// tab is selected so the focused field is visible.
			showMessage(dialog, "I00002", new Object[] { dialog.ctrlAssetKindCode.getLabelText() });
			// 基本情報フォルダ
			dialog.tbpnlBase.setSelectedIndex(0);
			// 資産種類コード フォーカスを当てる
			dialog.ctrlAssetKindCode.requestTextFocus();
			return false;
		}
		// 新規と複写の時に
		if (Mode.NEW == mode || Mode.COPY == mode) {
			// For NEW and COPY, any record already found under the typed code for the login user's
			// company means the code is taken, and saving is refused.
			FaAssetKindMst bean = getAssetKindMst(getLoginUserCompanyCode(), dialog.ctrlAssetKindCode.getValue());

			if (!Util.isNullOrEmpty(bean)) {
				// MODIFY never reaches this check, because its code field is locked to the record
				// being updated.
				showMessage(dialog, "W00005", new Object[] { dialog.ctrlAssetKindCode.getLabelText() });

				// 基本情報フォルダ
				dialog.tbpnlBase.setSelectedIndex(0);
				// 資産種類コード フォーカスを当てる
				dialog.ctrlAssetKindCode.requestTextFocus();
				return false;
			}
		}

		// 資産種類名 必須入力チェック
		if (Util.isNullOrEmpty(dialog.ctrlAssetKindName.getValue())) {

			// Name, short name and search name are always required, checked in this order, and
			// only the first failure is reported.
			showMessage(dialog, "I00002", new Object[] { dialog.ctrlAssetKindName.getLabelText() });

			// 基本情報フォルダ
			dialog.tbpnlBase.setSelectedIndex(0);
			// 資産種類名 フォーカスを当てる
			dialog.ctrlAssetKindName.requestTextFocus();
			return false;
		}

		// 資産種類略称名 必須入力チェック
		if (Util.isNullOrEmpty(dialog.ctrlAssetKindAbbreviationName.getValue())) {

			showMessage(dialog, "I00002", new Object[] { dialog.ctrlAssetKindAbbreviationName.getLabelText() });

			// 基本情報フォルダ
			dialog.tbpnlBase.setSelectedIndex(0);
			// 資産種類略称名 フォーカスを当てる
			dialog.ctrlAssetKindAbbreviationName.requestTextFocus();
			return false;
		}

		// 資産種類 検索名称 必須入力チェック
		if (Util.isNullOrEmpty(dialog.ctrlAssetKindNameNameForSearch.getValue())) {

			showMessage(dialog, "I00002", new Object[] { dialog.ctrlAssetKindNameNameForSearch.getLabelText() });

			// 基本情報フォルダ
			dialog.tbpnlBase.setSelectedIndex(0);
			// 資産種類 検索名称 フォーカスを当てる
			dialog.ctrlAssetKindNameNameForSearch.requestTextFocus();
			return false;
		}

		// 品目名 必須入力チェック
		// 品目名称1＝品目1区分に必要
		if (dialog.ctrlItem1NeedDivision.isSelected() && Util.isNullOrEmpty(dialog.ctrlItem1Name.getValue())) {

			// Each item name is required only when its need checkbox is ticked; an unticked item
			// may keep an empty name.
			showMessage(dialog, "I00002", new Object[] { dialog.ctrlItem1Name.getLabelText() });

			// 基本情報フォルダ
			dialog.tbpnlBase.setSelectedIndex(0);
			// 品目名称1 フォーカスを当てる
			dialog.ctrlItem1Name.requestTextFocus();
			return false;
		}
		// 品目名称2＝品目2区分に必要
		if (dialog.ctrlItem2NeedDivision.isSelected() && Util.isNullOrEmpty(dialog.ctrlItem2Name.getValue())) {

			showMessage(dialog, "I00002", new Object[] { dialog.ctrlItem2Name.getLabelText() });

			// 基本情報フォルダ
			dialog.tbpnlBase.setSelectedIndex(0);
			// 品目名称2 フォーカスを当てる
			dialog.ctrlItem2Name.requestTextFocus();
			return false;
		}
		// 品目名称3＝品目3区分に必要
		if (dialog.ctrlItem3NeedDivision.isSelected() && Util.isNullOrEmpty(dialog.ctrlItem3Name.getValue())) {

			showMessage(dialog, "I00002", new Object[] { dialog.ctrlItem3Name.getLabelText() });

			// 基本情報フォルダ
			dialog.tbpnlBase.setSelectedIndex(0);
			// 品目名称3 フォーカスを当てる
			dialog.ctrlItem3Name.requestTextFocus();
			return false;
		}
		// 品目名称4＝品目4区分に必要
		if (dialog.ctrlItem4NeedDivision.isSelected() && Util.isNullOrEmpty(dialog.ctrlItem4Name.getValue())) {

			showMessage(dialog, "I00002", new Object[] { dialog.ctrlItem4Name.getLabelText() });

			// 基本情報フォルダ
			dialog.tbpnlBase.setSelectedIndex(0);
			// 品目名称4 フォーカスを当てる
			dialog.ctrlItem4Name.requestTextFocus();
			return false;
		}
		// 資産管理の単位==「必要」の時、必須入力をチェックする。
		if (dialog.rdoRequiredQuantity.isSelected() && Util.isNullOrEmpty(dialog.ctrlUnit.getValue())) {
			// The unit is required only when quantity management is set to required.
			showMessage(dialog, "I00002", new Object[] { dialog.ctrlUnit.getLabelText() });
			// 基本情報フォルダ
			dialog.tbpnlBase.setSelectedIndex(0);
			// 単位 フォーカスを当てる
			dialog.ctrlUnit.requestTextFocus();
			return false;
		}

		// 有効期間(開始日)必須入力チェック
		if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
			// Both dates are checked for presence before they are compared, so isSmallerThenByYMD
			// never receives an empty date from here.
			showMessage(dialog, "I00002", new Object[] { dialog.dtBeginDate.getLabelText() });
			// 基本情報フォルダ
			dialog.tbpnlBase.setSelectedIndex(0);
			// 有効期間(開始日) フォーカスを当てる
			dialog.dtBeginDate.requestFocus();
			return false;
		}
		// 有効期間(終了日)必須入力チェック
		if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
			showMessage(dialog, "I00002", new Object[] { dialog.dtEndDate.getLabelText() });
			// 基本情報フォルダ
			dialog.tbpnlBase.setSelectedIndex(0);
			// 有効期間(終了日) フォーカスを当てる
			dialog.dtEndDate.requestFocus();
			return false;
		}

		// 開始日 < 終了日
		if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {

			// 終了日は開始日より以前の日付にすることは出来ません。
			showMessage(dialog, "I00067");
			// 基本情報フォルダ
			dialog.tbpnlBase.setSelectedIndex(0);
			// 有効期間(開始日) フォーカスを当てる
			dialog.dtBeginDate.requestFocus();
			// Reached when isSmallerThenByYMD rejects the begin and end pair by year, month and
			// day; focus goes to the begin date.
			return false;
		}
		// チェック通過
		return true;
	}

	/**
	 * パネルで入力された値をBeanにセットする。
	 * 
	 * @return 資産種類マスタ
	 */
	protected FaAssetKindMst getParamater() {
		// Starts from a new bean, so nothing from the bound record is kept unless a control holds
		// it; the company code always comes from the login user.
		FaAssetKindMst bean = createBean();
		// 会社コード
		bean.setKAI_CODE(getLoginUserCompanyCode());
		// 資産種類コード
		bean.setASSETKIND_CODE(dialog.ctrlAssetKindCode.getValue());
		// 資産種類名
		bean.setASSETKIND_NAME(dialog.ctrlAssetKindName.getValue());
		// 資産種類略称名
		bean.setASSETKIND_NAME_S(dialog.ctrlAssetKindAbbreviationName.getValue());
		// 資産種類検索用 略称名
		bean.setASSETKIND_NAME_K(dialog.ctrlAssetKindNameNameForSearch.getValue());
		// 品目名称１
		bean.setITEM1_NAME(dialog.ctrlItem1Name.getValue());
		// 品目名称1需要区分
		bean.setITEM1_KBN_BLN(dialog.ctrlItem1NeedDivision.isSelected());
		// 品目名称２
		bean.setITEM2_NAME(dialog.ctrlItem2Name.getValue());
		// 品目名称２需要区分
		bean.setITEM2_KBN_BLN(dialog.ctrlItem2NeedDivision.isSelected());
		// 品目名称３
		bean.setITEM3_NAME(dialog.ctrlItem3Name.getValue());
		// 品目名称３需要区分
		bean.setITEM3_KBN_BLN(dialog.ctrlItem3NeedDivision.isSelected());
		// 品目名称４
		bean.setITEM4_NAME(dialog.ctrlItem4Name.getValue());
		// 品目名称４需要区分
		bean.setITEM4_KBN_BLN(dialog.ctrlItem4NeedDivision.isSelected());
		// 資産区分
		if (dialog.rdoExtingCAsset.isSelected()) {
			// Selecting the first asset-type radio stores 1.
			bean.setASSETTYPE(1);
		} else {
			// Any other selection stores 2, so a record loaded with a type other than 1 or 2 is
			// saved back as 2.
			bean.setASSETTYPE(2);
		}
		// 有効帳簿
		TableDataModel model = dialog.ssDeprMethod.getDataSource();
		List<FaAssetKindBookMst> bookMst = new ArrayList<FaAssetKindBookMst>();
		// One book entry is built per grid row, reading the combo and checkbox components and
		// parsing the ledger number from the cell text.
		for (int i = 0; i < model.getNumRows(); i++) {
			TFaDeprMethodComboBox cbo = (TFaDeprMethodComboBox) dialog.ssDeprMethod.getComponent(i,
				MF0021AssetKindMasterDialog.SC.deprMethod.ordinal());
			TCheckBox chkUse = (TCheckBox) dialog.ssDeprMethod.getComponent(i,
				MF0021AssetKindMasterDialog.SC.use.ordinal());
			// Each book gets the company and the asset-kind code currently typed in the dialog, so
			// a copied record's books follow the new code.
			FaAssetKindBookMst book = createBook();

			// 会社コード
			book.setKAI_CODE(getLoginUserCompanyCode());
			// 資産種類コード
			book.setASSETKIND_CODE(dialog.ctrlAssetKindCode.getValue());
			// 台帳
			book.setBOOK_NO(Integer.parseInt((String) model.getTableDataItem(i,
				MF0021AssetKindMasterDialog.SC.ledgerNo.ordinal())));
			// 減価償却
			book.setDEPR_METHOD(cbo.getSelectedDeprMethod());
			// 使用区分
			book.setUse(chkUse.isSelected());
			// Books are added in grid row order, which is the order the books were bound.
			bookMst.add(book);
		}
		// 有効帳簿
		bean.setAssetKindBookList(bookMst);

		// 償却資産申告区分
		bean.setSINKOKUKBN_BLN(dialog.rdoDeclare.isSelected());
		// 減価償却資産区分
		bean.setDEPR_KIND(dialog.cboAssetKind.getSelectedAssetKind());
		// 数量区分
		bean.setSUU_CHK_BLN(dialog.rdoRequiredQuantity.isSelected());
		// 単位名称
		bean.setUNIT_NAME(dialog.ctrlUnit.getValue());
		// 形態区分
		if (dialog.rdoTgibleAssets.isSelected()) {
			// 有形固定資産
			bean.setKEITAI(1);
		} else if (dialog.rdoNTgibleAssets.isSelected()) {
			// 無形固定資産
			bean.setKEITAI(2);
		} else {
			// その他の資産
			bean.setKEITAI(3);
		}
		// 有効期間（開始日）
		bean.setSTR_DATE(dialog.dtBeginDate.getValue());
		// 有効期間（終了日）
		bean.setEND_DATE(dialog.dtEndDate.getValue());
		// 管理科目（固定資産）
		bean.setKOS_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlFixedAssetAccount.getEntity()).getCode());
		// Code, sub-item code and detail item code all come from the same selector entity; an
		// empty selector yields a fresh Item, so these getters are never called on null.
		bean.setKOS_HKM_CODE(getItemEntityAvoidNull(dialog.ctrlFixedAssetAccount.getEntity()).getSubItemCode());
		bean.setKOS_UKM_CODE(getItemEntityAvoidNull(dialog.ctrlFixedAssetAccount.getEntity()).getDetailItemCode());
		// 管理科目（仮払金）
		bean.setKARI_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlTemporaryPaymentAccount.getEntity()).getCode());
		// Every account field below repeats this three-code pattern with its own selector.
		bean.setKARI_HKM_CODE(getItemEntityAvoidNull(dialog.ctrlTemporaryPaymentAccount.getEntity()).getSubItemCode());
		bean.setKARI_UKM_CODE(
			getItemEntityAvoidNull(dialog.ctrlTemporaryPaymentAccount.getEntity()).getDetailItemCode());
		// 管理科目（売上）
		bean.setBAI_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlTentativeSale.getEntity()).getCode());
		bean.setBAI_HKM_CODE(getItemEntityAvoidNull(dialog.ctrlTentativeSale.getEntity()).getSubItemCode());
		bean.setBAI_UKM_CODE(getItemEntityAvoidNull(dialog.ctrlTentativeSale.getEntity()).getDetailItemCode());
		// 管理科目（売却益）
		bean.setBAI_EKI_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlGainOnSale.getEntity()).getCode());
		bean.setBAI_EKI_HKM_CODE(getItemEntityAvoidNull(dialog.ctrlGainOnSale.getEntity()).getSubItemCode());
		bean.setBAI_EKI_UKM_CODE(getItemEntityAvoidNull(dialog.ctrlGainOnSale.getEntity()).getDetailItemCode());
		// 管理科目（売却損）
		bean.setBAI_SON_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlLossOnSale.getEntity()).getCode());
		bean.setBAI_SON_HKM_CODE(getItemEntityAvoidNull(dialog.ctrlLossOnSale.getEntity()).getSubItemCode());
		bean.setBAI_SON_UKM_CODE(getItemEntityAvoidNull(dialog.ctrlLossOnSale.getEntity()).getDetailItemCode());
		// 管理科目（除却損）
		bean.setJYO_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlLossOnRetirement.getEntity()).getCode());
		bean.setJYO_HKM_CODE(getItemEntityAvoidNull(dialog.ctrlLossOnRetirement.getEntity()).getSubItemCode());
		bean.setJYO_UKM_CODE(getItemEntityAvoidNull(dialog.ctrlLossOnRetirement.getEntity()).getDetailItemCode());
		// 管理科目（累計償却額）
		bean.setSYOU_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlAccumulatedDepreciation.getEntity()).getCode());
		bean.setSYOU_HKM_CODE(getItemEntityAvoidNull(dialog.ctrlAccumulatedDepreciation.getEntity()).getSubItemCode());
		bean.setSYOU_UKM_CODE(
			getItemEntityAvoidNull(dialog.ctrlAccumulatedDepreciation.getEntity()).getDetailItemCode());
		// 管理科目（減価償却費）
		bean.setGENKA_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlDepreciation.getEntity()).getCode());
		bean.setGENKA_HKM_CODE(getItemEntityAvoidNull(dialog.ctrlDepreciation.getEntity()).getSubItemCode());
		bean.setGENKA_UKM_CODE(getItemEntityAvoidNull(dialog.ctrlDepreciation.getEntity()).getDetailItemCode());
		// 管理科目（減損損失）
		bean.setGENSON_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlImpairment.getEntity()).getCode());
		bean.setGENSON_HKM_CODE(getItemEntityAvoidNull(dialog.ctrlImpairment.getEntity()).getSubItemCode());
		bean.setGENSON_UKM_CODE(getItemEntityAvoidNull(dialog.ctrlImpairment.getEntity()).getDetailItemCode());
		// 管理科目（第三者譲渡減損損失）
		bean.setGENSON_AIT_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlImpairmentOpponent.getEntity()).getCode());
		bean.setGENSON_AIT_HKM_CODE(getItemEntityAvoidNull(dialog.ctrlImpairmentOpponent.getEntity()).getSubItemCode());
		bean.setGENSON_AIT_UKM_CODE(
			getItemEntityAvoidNull(dialog.ctrlImpairmentOpponent.getEntity()).getDetailItemCode());
		// 管理科目（資産除却債務）
		bean.setJOKYO_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlAssetRetirementObligations.getEntity()).getCode());
		bean.setJOKYO_HKM_CODE(getItemEntityAvoidNull(dialog.ctrlAssetRetirementObligations.getEntity())
			.getSubItemCode());
		bean.setJOKYO_UKM_CODE(getItemEntityAvoidNull(dialog.ctrlAssetRetirementObligations.getEntity())
			.getDetailItemCode());
		// 管理科目（資産除却債務対応固定資産）
		bean.setJOKYO_KOS_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlAssetRetirementAiteFa.getEntity()).getCode());
		bean.setJOKYO_KOS_HKM_CODE(
			getItemEntityAvoidNull(dialog.ctrlAssetRetirementAiteFa.getEntity()).getSubItemCode());
		bean.setJOKYO_KOS_UKM_CODE(
			getItemEntityAvoidNull(dialog.ctrlAssetRetirementAiteFa.getEntity()).getDetailItemCode());
		// 管理科目（利息費用）
		bean.setRISOKU_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlInterest.getEntity()).getCode());
		bean.setRISOKU_HKM_CODE(getItemEntityAvoidNull(dialog.ctrlInterest.getEntity()).getSubItemCode());
		bean.setRISOKU_UKM_CODE(getItemEntityAvoidNull(dialog.ctrlInterest.getEntity()).getDetailItemCode());
		// 管理科目（特殊損失）
		bean.setSP_LOSS_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlSpLoss.getEntity()).getCode());
		bean.setSP_LOSS_HKM_CODE(getItemEntityAvoidNull(dialog.ctrlSpLoss.getEntity()).getSubItemCode());
		bean.setSP_LOSS_UKM_CODE(getItemEntityAvoidNull(dialog.ctrlSpLoss.getEntity()).getDetailItemCode());
		// 管理科目（償却資産除却債務）
		bean.setDEP_JOKYO_KMK_CODE(
			getItemEntityAvoidNull(dialog.ctrlDepricAssetRetirementObligations.getEntity()).getCode());
		bean.setDEP_JOKYO_HKM_CODE(
			getItemEntityAvoidNull(dialog.ctrlDepricAssetRetirementObligations.getEntity()).getSubItemCode());
		bean.setDEP_JOKYO_UKM_CODE(
			getItemEntityAvoidNull(dialog.ctrlDepricAssetRetirementObligations.getEntity()).getDetailItemCode());
		// 管理科目（累計償却戻）
		bean.setSUM_JOKYO_KMK_CODE(
			getItemEntityAvoidNull(dialog.ctrlAccumulatedDepricRetirement.getEntity()).getCode());
		bean.setSUM_JOKYO_HKM_CODE(
			getItemEntityAvoidNull(dialog.ctrlAccumulatedDepricRetirement.getEntity()).getSubItemCode());
		bean.setSUM_JOKYO_UKM_CODE(
			getItemEntityAvoidNull(dialog.ctrlAccumulatedDepricRetirement.getEntity()).getDetailItemCode());
		// 管理科目（査額）
		bean.setSAGAKU_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlSagaku.getEntity()).getCode());
		bean.setSAGAKU_HKM_CODE(getItemEntityAvoidNull(dialog.ctrlSagaku.getEntity()).getSubItemCode());
		bean.setSAGAKU_UKM_CODE(getItemEntityAvoidNull(dialog.ctrlSagaku.getEntity()).getDetailItemCode());
		// 管理科目（実価額）
		bean.setREAL_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlRealCost.getEntity()).getCode());
		bean.setREAL_HKM_CODE(getItemEntityAvoidNull(dialog.ctrlRealCost.getEntity()).getSubItemCode());
		bean.setREAL_UKM_CODE(getItemEntityAvoidNull(dialog.ctrlRealCost.getEntity()).getDetailItemCode());
		// 管理科目（圧縮積立金）
		bean.setASSYUKU_RESV_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlAssyukuResv.getEntity()).getCode());
		bean.setASSYUKU_RESV_HKM_CODE(getItemEntityAvoidNull(dialog.ctrlAssyukuResv.getEntity()).getSubItemCode());
		bean.setASSYUKU_RESV_UKM_CODE(
			getItemEntityAvoidNull(dialog.ctrlAssyukuResv.getEntity()).getDetailItemCode());
		// 管理科目（圧縮積立金（相手科目））
		bean.setASSYUKU_RESV_AITE_KMK_CODE(
			getItemEntityAvoidNull(dialog.ctrlAssyukuResvAite.getEntity()).getCode());
		bean.setASSYUKU_RESV_AITE_HKM_CODE(
			getItemEntityAvoidNull(dialog.ctrlAssyukuResvAite.getEntity()).getSubItemCode());
		bean.setASSYUKU_RESV_AITE_UKM_CODE(
			getItemEntityAvoidNull(dialog.ctrlAssyukuResvAite.getEntity()).getDetailItemCode());
		// 管理科目（圧縮損）
		bean.setASSYUKU_LOSS_KMK_CODE(getItemEntityAvoidNull(dialog.ctrlAssyukuLoss.getEntity()).getCode());
		bean.setASSYUKU_LOSS_HKM_CODE(
			getItemEntityAvoidNull(dialog.ctrlAssyukuLoss.getEntity()).getSubItemCode());
		bean.setASSYUKU_LOSS_UKM_CODE(
			getItemEntityAvoidNull(dialog.ctrlAssyukuLoss.getEntity()).getDetailItemCode());
		// 管理科目（圧縮積立戻）
		bean.setBREAK_ASSYUKU_RESV_KMK_CODE(
			getItemEntityAvoidNull(dialog.ctrlBreakAssyukuResv.getEntity()).getCode());
		bean.setBREAK_ASSYUKU_RESV_HKM_CODE(
			getItemEntityAvoidNull(dialog.ctrlBreakAssyukuResv.getEntity()).getSubItemCode());
		bean.setBREAK_ASSYUKU_RESV_UKM_CODE(
			getItemEntityAvoidNull(dialog.ctrlBreakAssyukuResv.getEntity()).getDetailItemCode());

		// The login user's ID is set last and sent with the entry request.
		bean.setUSR_ID(getLoginUserID());

		return bean;
	}

	/**
	 * @return FaAssetKindBookMst
	 */
	protected FaAssetKindBookMst createBook() {
		// Overridable factory for book beans, used when gathering the grid.
		return new FaAssetKindBookMst();
	}

	/**
	 * @return FaAssetKindMst
	 */
	protected FaAssetKindMst createBean() {
		// Overridable factory used by new, delete and save to create the master bean.
		return new FaAssetKindMst();
	}

	/**
	 * @param ctrl MF0021AssetKindMasterPanelCtrl
	 * @return MF0021AssetKindMasterPanel
	 */
	protected MF0021AssetKindMasterPanel getPanel(MF0021AssetKindMasterPanelCtrl ctrl) {
		// Called from the field initializer during construction, with this controller passed to
		// the panel.
		return new MF0021AssetKindMasterPanel(ctrl);
	}

	/**
	 * @param parent Frame
	 * @return MF0021AssetKindMasterDialog
	 */
	protected MF0021AssetKindMasterDialog getDialog(Frame parent) {
		// Passes the parent frame, true and this controller to the dialog's constructor, and
		// returns a new object each call.
		return new MF0021AssetKindMasterDialog(parent, true, this);
	}

	/**
	 * @param item Item
	 * @return Item 空を回避する
	 */
	protected Item getItemEntityAvoidNull(Item item) {
		if (item == null) {
			// A null selection is replaced by a new Item, so the code getters in getParamater
			// return whatever a fresh Item holds instead of failing.
			item = new Item();
		}
		return item;
	}

}
