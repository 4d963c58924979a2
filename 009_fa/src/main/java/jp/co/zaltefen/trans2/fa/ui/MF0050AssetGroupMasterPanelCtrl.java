/*
 * Handles the asset group master screen. The panel's new, search, edit, copy, delete and Excel
 * buttons, and the dialog's execute and close buttons, each call one of the public *_Click methods
 * here. A search sends the login company and the panel's code range to the server, then loads the
 * results into the panel's table as string rows whose column order follows the SC enum. Edit, copy
 * and delete fetch the selected row again from the server by its code. The dialog and mode fields
 * are shared state: each new, edit or copy click creates a fresh dialog, fills it and records the
 * mode, and execute validation later reads that mode.
 */
package jp.co.zaltefen.trans2.fa.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupInfoManager;
import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupMst;
import jp.co.zaltefen.trans2.fa.model.asset.group.FaAssetGroupSearchCondition;
import jp.co.zaltefen.trans2.fa.ui.MF0050AssetGroupMasterPanel.SC;

/**
 * 資産グループマスタパネルコントロール
 */
public class MF0050AssetGroupMasterPanelCtrl extends FACtrl {

	/** パネル */
	protected MF0050AssetGroupMasterPanel panel;

	/** ダイアログ */
	protected MF0050AssetGroupMasterDialog dialog;

	/** 新規・修正・複写モード */
	protected Mode mode;

	/** モード */
	protected enum Mode {
		/** 新規 */
		NEW,
		/** 修正 */
		MODIFY,
		/** 複写 */
		COPY
	}

	/**
	 * 起動
	 */
	public void start() {
		// start must run before any handler, because every other method uses panel.
		panel = createPanel();

		initializeMainPanel();
	}

	/**
	 * パネル生成
	 * @return MF0050AssetGroupMasterPanel
	 */
	protected MF0050AssetGroupMasterPanel createPanel() {
		return new MF0050AssetGroupMasterPanel(this);

	}

	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 初期表示
	 */
	public void initializeMainPanel() {
		// Without faControll, or when asset groups are not in use, every control is disabled and
		// the screen cannot be used. Otherwise only edit, copy and delete start disabled, and they
		// stay so until a search returns rows.
		try {
			if (super.faControll == null) {
				super.showMessage(panel, "I00190");
				setAllEnabled(false);
				return;
			}

			if (!super.faControll.isAssetGroupUse()) {
				setAllEnabled(false);
				super.showMessage(panel, "I00347");
				return;
			}

			setMainButtonEnabled(false);
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, e); // サーバエラー
		}
	}

	/**
	 * 新規ボタン押下
	 */
	public void btnNew_Click() {

		// The dialog must exist before the initial values are read, because
		// getInitialFaAssetGrpMstValue takes its default dates from the dialog's calendars.
		dialog = createDialog();

		// 初期値を設定
		FaAssetGroupMst bean = getInitialFaAssetGrpMstValue();

		initializeEditPanel(bean, Mode.NEW);

		// A null relative component centres the dialog on screen. The dialog is created modal, so
		// setVisible(true) blocks here until it is hidden again.
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}

	/**
	 * ダイアログ生成
	 * @return MF0050AssetGroupMasterDialog
	 */
	protected MF0050AssetGroupMasterDialog createDialog() {
		return new MF0050AssetGroupMasterDialog(panel.getParentFrame(), true, this);
	}

	/**
	 * 検索ボタンアクション
	 */
	public void btnSearch_Click() {

		try {
			// 入力チェック
			if (!isInputRightWhenSearch()) {
				return;
			}

			// The row buttons are disabled and the table cleared before the request. An empty or
			// failed search therefore leaves no stale rows and no enabled edit buttons.
			setMainButtonEnabled(false);

			setDataList(new Vector<Vector>());

			// 対象データを取得
			List<FaAssetGroupMst> list = getAssetGrpMst(getSearchCondition());
			if (list == null || list.size() == 0) {
				super.showMessage(panel, "I00022");
				return;
			}

			setDataList(getConvertedToVectorData(list));

			// Selecting the first row makes getSelectedValue read row 0 if edit, copy or delete is
			// pressed next.
			panel.ssFaAssetGroup.setRowSelection(0, 0); // 先頭行を選択
			panel.ssFaAssetGroup.setCurrentCell(0, 0); // カレントセルを先頭データに合わせる

			setMainButtonEnabled(true);

		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, e); // サーバエラー
		}
	}

	/**
	 * 編集ボタン押下
	 */
	public void btnEdit_Click() {
		try {
			// 選択データを取得
			FaAssetGroupMst bean = getSelectedValue();

			// The record is fetched again from the server, so a row deleted since the search comes
			// back null and shows I00038 instead of opening the dialog.
			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}

			// 画面割振
			dialog = createDialog();
			initializeEditPanel(bean, Mode.MODIFY);
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);

		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, e); // サーバエラー
		}
	}

	/**
	 * 複写ボタン押下
	 */
	public void btnCopy_Click() {

		try {
			// 選択データを取得
			FaAssetGroupMst bean = getSelectedValue();

			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}

			dialog = createDialog();

			// COPY leaves the code as copied. The duplicate check in isInputRightWhenExecute
			// rejects it until the user enters a code that is not yet registered.
			initializeEditPanel(bean, Mode.COPY);

			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, e); // サーバエラー
		}
	}

	/**
	 * 削除ボタン押下
	 */
	public void btnDelete_Click() {
		try {

			// 削除確認
			if (!showConfirmMessage(panel, FocusButton.NO, "Q00011")) {
				// The confirmation is shown with focus on No, and declining ends the handler
				// before anything is fetched.
				return;
			}

			// 選択データを取得
			FaAssetGroupMst delBean = getSelectedValue();

			// The delete request sends the whole bean that was just fetched again, not only the
			// code.
			deleteAssetGrpMst(delBean);

			// 完了メッセージ
			showMessage(panel.getParentFrame(), "I00013");

			// 検索する
			btnSearch_Click();

		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, e); // サーバエラー
		}

	}

	/**
	 * Excel出力ボタン押下
	 */
	public void btnExcel_Click() {

		try {
			// 入力チェック
			if (!isInputRightWhenSearch()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			FaAssetGroupSearchCondition condition = getSearchCondition();

			// Excel処理
			byte[] data = (byte[]) request(FaAssetGroupInfoManager.class, "doExcel", condition);

			// EXCEL処理結果をクライアントのディスクへ展開
			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C10891") + ".xls");

		} catch (Exception e) {
			// Unlike the other handlers, an Excel failure leaves the button states as they were.
			errorHandler(panel, e); // サーバエラー
		}
	}

	/**
	 * ボタン活性制御
	 * @param bln true：活性
	 */
	protected void setMainButtonEnabled(boolean bln) {
		panel.btnEdit.setEnabled(bln);
		panel.btnCopy.setEnabled(bln);
		panel.btnDelete.setEnabled(bln);
	}

	/**
	 * 全ボタン活性制御
	 * @param bln true：活性
	 */
	protected void setAllEnabled(boolean bln) {
		panel.btnNew.setEnabled(bln);
		panel.btnSearch.setEnabled(bln);
		panel.btnEdit.setEnabled(bln);
		panel.btnCopy.setEnabled(bln);
		panel.btnDelete.setEnabled(bln);
		panel.btnExcel.setEnabled(bln);
		// Beyond the six buttons, the code range input is disabled too, so no search condition can
		// be entered.
		panel.assetGroupRangeField.setEnabled(bln);
	}

	/**
	 * 入力チェック<br>
	 * 検索条件が正しく入力されたかチェックする
	 * @return false:エラーの場合、中断
	 */
	protected boolean isInputRightWhenSearch() {
		// 範囲チェック
		if (!panel.assetGroupRangeField.isSmallerFrom()) {
			// When the range field reports that the from code is not smaller, warning W00036 is
			// shown and focus goes back to the from field.
			super.showMessage(panel, "W00036", "C03923");
			panel.assetGroupRangeField.getFieldFrom().requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 検索条件の取得
	 * @return 検索条件
	 */
	protected FaAssetGroupSearchCondition getSearchCondition() {

		FaAssetGroupSearchCondition condition = new FaAssetGroupSearchCondition();

		// Using the login user's company code limits every search to that company's rows.
		condition.setKaiCode(getLoginUserCompanyCode());
		condition.setCodeFrom(panel.assetGroupRangeField.getCodeFrom());
		condition.setCodeTo(panel.assetGroupRangeField.getCodeTo());

		return condition;
	}

	/**
	 * FaAssetGroupMstプロパティListに設定する。
	 * @param condition
	 * @return FaAssetGroupMstプロパティList
	 * @throws Exception
	 */
	protected List<FaAssetGroupMst> getAssetGrpMst(FaAssetGroupSearchCondition condition) throws Exception {

		// リクエスト
		List<FaAssetGroupMst> list = (List) request(FaAssetGroupInfoManager.class, "getFaAssetGroupInfo", condition);

		return list;
	}

	/**
	 * <p>
	 * データの取得.<br>
	 * テーブルに表示するため詰替え
	 * </p>
	 * @param list
	 * @return データのVector
	 */
	protected Vector<Vector> getConvertedToVectorData(List<FaAssetGroupMst> list) {

		Vector<Vector> cells = new Vector<Vector>();

		for (int row = 0; row < list.size(); row++) {

			FaAssetGroupMst bean = list.get(row);

			Vector<String> rowData = new Vector<String>();
			// Vector.add(index, value) needs each index to be at most the current size. These SC
			// ordinals must therefore run 0,1,2 and so on in exactly this order, or the row would
			// shift or throw.
			rowData.add(SC.assetGrpCode.ordinal(), bean.getASSET_GRP_CODE());
			rowData.add(SC.assetGrpName.ordinal(), bean.getASSET_GRP_NAME());
			rowData.add(SC.assetGrpNames.ordinal(), bean.getASSET_GRP_NAME_S());
			rowData.add(SC.assetGrpNamek.ordinal(), bean.getASSET_GRP_NAME_K());
			// Dates are turned into year-month-day strings, so the table holds only strings.
			rowData.add(SC.dateFrom.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));
			rowData.add(SC.dateTo.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));

			cells.add(row, rowData);
		}

		return cells;
	}

	/**
	 * 一覧にデータを設定
	 * @param cells データ
	 */
	protected void setDataList(Vector<Vector> cells) {

		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from the SC enum and the row count from the vector, so an empty
		// vector gives an empty table.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);

		panel.ssFaAssetGroup.setDataSource(ds);
	}

	/**
	 * スプレッドより選択されたPKを取得
	 * @return 選択されたPK
	 * @throws Exception
	 */
	protected FaAssetGroupMst getSelectedValue() throws Exception {

		TableDataModel modelDetails = panel.ssFaAssetGroup.getDataSource();

		// The code is read from the current row's code column. For example, with current row 2 it
		// is the item at (2, SC.assetGrpCode.ordinal()).
		String assetGrpCode = (String) modelDetails.getTableDataItem(panel.ssFaAssetGroup.getCurrentRow(),
			SC.assetGrpCode.ordinal());

		return getAssetGrpMst(getLoginUserCompanyCode(), assetGrpCode);
	}

	/**
	 * パラメータで渡された会社、資産グループコードのデータを取得
	 * @param kaiCode 会社コード
	 * @param assetGrp 資産グループコード
	 * @return　FaAssetGroupMst
	 * @throws Exception
	 */
	protected FaAssetGroupMst getAssetGrpMst(String kaiCode, String assetGrp) throws Exception {

		FaAssetGroupSearchCondition condition = new FaAssetGroupSearchCondition();
		condition.setKaiCode(kaiCode);
		// Setting both ends of the range to the same code asks for that single code. The first
		// result is returned, or null when there is none.
		condition.setCodeFrom(assetGrp);
		condition.setCodeTo(assetGrp);

		// リクエスト
		List<FaAssetGroupMst> list = getAssetGrpMst(condition);

		if (list == null || list.size() == 0) {
			return null;
		}

		return list.get(0);

	}

	/**
	 * 1レコード削除
	 * @param bean
	 * @throws Exception
	 */
	protected void deleteAssetGrpMst(FaAssetGroupMst bean) throws Exception {

		// 削除リクエスト
		request(FaAssetGroupInfoManager.class, "deleteFaAssetGroupInfo", bean);
	}

	/**
	 * 初期値を設定
	 * @return 初期値を持つ資産グループマスタ
	 */
	protected FaAssetGroupMst getInitialFaAssetGrpMstValue() {

		// 初期値を取得
		FaAssetGroupMst bean = new FaAssetGroupMst();

		// A new record defaults to the widest span the calendars allow, from their minimum date to
		// their maximum date.
		bean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate());
		bean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());

		return bean;
	}

	/**
	 * 入力画面を設定
	 * @param bean FaAssetGroupMstBuffer
	 * @param editMode 新規・修正・複写モード
	 */
	protected void initializeEditPanel(FaAssetGroupMst bean, Mode editMode) {

		mode = editMode;

		// All six fields are written from the bean in every mode. For NEW they receive whatever a
		// newly built bean holds, apart from the two default dates.
		dialog.ctrlAssetGrpCode.setValue(bean.getASSET_GRP_CODE());
		dialog.ctrlAssetGrpName.setValue(bean.getASSET_GRP_NAME());
		dialog.ctrlAssetGrpAbbreviationName.setValue(bean.getASSET_GRP_NAME_S());
		dialog.ctrlAssetGrpNameForSearch.setValue(bean.getASSET_GRP_NAME_K());
		dialog.dtBeginDate.setValue(bean.getSTR_DATE());
		dialog.dtEndDate.setValue(bean.getEND_DATE());

		// Only NEW and MODIFY set whether the code is editable. MODIFY locks the code because it
		// is the key of the record being updated.
		if (Mode.NEW == editMode) {
			dialog.setTitle(getWord("C01698"));
			dialog.ctrlAssetGrpCode.setEditable(true);
		}

		if (Mode.MODIFY == editMode) {
			dialog.setTitle(getWord("C00977"));
			dialog.ctrlAssetGrpCode.setEditable(false);
		}

		if (Mode.COPY == editMode) {
			dialog.setTitle(getWord("C01738"));
		}
	}

	/**
	 * 更新ボタン押下
	 */
	public void btnExecute_Click() {

		try {
			// 必須チェック
			if (!isInputRightWhenExecute()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// The same entry request serves all three modes. Company and user come from the login,
			// while the rest comes from the dialog.
			FaAssetGroupMst bean = getParamater();
			// 登録リクエスト
			request(FaAssetGroupInfoManager.class, "entryFaAssetGroupInfo", bean);

			// 登録完了メッセージ
			showMessage(panel.getParentFrame(), "I00013");

			// ダイアログを閉じる
			btnClose_Click();

			// 検索する
			btnSearch_Click();

		} catch (Exception e) {
			errorHandler(panel, e); // サーバエラー
		}
	}

	/**
	 * 閉じるボタン押下
	 */
	public void btnClose_Click() {

		// ダイアログを閉じる
		dialog.setVisible(false);
	}

	/**
	 * 更新ボタン押下時<br>
	 * 必須チェック
	 * @return true：チェックOK
	 * @throws Exception
	 */
	protected boolean isInputRightWhenExecute() throws Exception {

		// 資産グループコード
		if (Util.isNullOrEmpty(dialog.ctrlAssetGrpCode.getValue())) {
			// The checks run in order: code, duplicate (NEW and COPY only), name, short name,
			// search name, start date, end date, and start date against end date. The first
			// failure shows a message, moves focus to that field and returns false.
			showMessage(dialog, "I00002", "C03920");
			dialog.ctrlAssetGrpCode.requestTextFocus();
			return false;
		}

		// 既登録チェック
		if (Mode.NEW == mode || Mode.COPY == mode) {

			// Any existing record with the entered code, in the login company, blocks the save.
			// MODIFY skips this check because its code is locked to the record being edited.
			FaAssetGroupMst bean = getAssetGrpMst(getLoginUserCompanyCode(), dialog.ctrlAssetGrpCode.getValue());

			if (!Util.isNullOrEmpty(bean)) {
				showMessage(dialog, "W00005", dialog.ctrlAssetGrpCode.getLabelText());
				dialog.ctrlAssetGrpCode.requestTextFocus();
				return false;
			}
		}

		// 資産グループ名
		if (Util.isNullOrEmpty(dialog.ctrlAssetGrpName.getValue())) {
			showMessage(dialog, "I00002", "C03943");
			dialog.ctrlAssetGrpName.requestTextFocus();
			return false;
		}

		// 資産グループ名略
		if (Util.isNullOrEmpty(dialog.ctrlAssetGrpAbbreviationName.getValue())) {
			showMessage(dialog, "I00002", "C03921");
			dialog.ctrlAssetGrpAbbreviationName.requestTextFocus();
			return false;
		}

		// 資産グループ名検索用
		if (Util.isNullOrEmpty(dialog.ctrlAssetGrpNameForSearch.getValue())) {
			showMessage(dialog, "I00002", "C03922");
			dialog.ctrlAssetGrpNameForSearch.requestTextFocus();
			return false;
		}

		// 適用開始日
		if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
			showMessage(dialog, "I00002", dialog.dtBeginDate.getLabelText());
			dialog.dtBeginDate.requestFocus();
			return false;
		}

		// 適用終了日
		if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
			showMessage(dialog, "I00002", dialog.dtEndDate.getLabelText());
			dialog.dtEndDate.requestFocus();
			return false;
		}

		// 適用開始日<=適用終了日
		if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
			// If the start date fails the year-month-day comparison with the end date, warning
			// W00035 is shown and focus goes to the start date.
			showMessage(dialog, "W00035", "C00055");
			dialog.dtBeginDate.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * データ取得
	 * @return 入力項目
	 */
	protected FaAssetGroupMst getParamater() {
		// 登録データ
		FaAssetGroupMst bean = new FaAssetGroupMst();

		// The company code and user ID are taken from the login session, not from anything on the
		// dialog.
		bean.setKAI_CODE(getLoginUserCompanyCode());
		bean.setASSET_GRP_CODE(dialog.ctrlAssetGrpCode.getValue());
		bean.setASSET_GRP_NAME(dialog.ctrlAssetGrpName.getValue());
		bean.setASSET_GRP_NAME_S(dialog.ctrlAssetGrpAbbreviationName.getValue());
		bean.setASSET_GRP_NAME_K(dialog.ctrlAssetGrpNameForSearch.getValue());
		bean.setSTR_DATE(dialog.dtBeginDate.getValue());
		bean.setEND_DATE(dialog.dtEndDate.getValue());
		bean.setUSR_ID(getLoginUserID());

		return bean;
	}
}
