/*
 * Maintains declaration master records for the login user's company. A code-range search fills the
 * main table, and each Edit, Copy and Delete click re-reads the selected row's record by its code.
 * A freshly created detail dialog is filled for new entry, edit or copy, and is sent back as an
 * entry or modify request. The shared state is the panel, the dialog (replaced on every open) and
 * mode (set by initializeEditPanel and read by the validation and execute steps). A dialog must
 * exist before the defaults are built or fields are filled, and each successful write ends by
 * re-running the search.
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
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareManager;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareMst;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareSearchCondition;
import jp.co.zaltefen.trans2.fa.ui.MF0070FaDeclareMasterPanel.SC;

/**
 * 申告マスタ(MF0070)
 */
public class MF0070FaDeclareMasterPanelCtrl extends FACtrl {

	/** メインパネル */
	protected MF0070FaDeclareMasterPanel panel = createPanel();

	/** 詳細画面 */
	protected MF0070FaDeclareMasterDialog dialog;

	/** 詳細画面モード */
	protected Mode mode;

	/**
	 * 詳細画面モード
	 */
	protected static enum Mode {

		/** 新規 */
		NEW,
		/** 修正 */
		MODIFY,
		/** コピー */
		COPY
	}

	/**
	 * コンストラクタ
	 */
	public MF0070FaDeclareMasterPanelCtrl() {
		// Edit, Copy and Delete stay disabled until a search returns rows, so they cannot act on
		// an empty table; panel is already set here because field initializers run before the
		// constructor body.
		initializeMainPanel();
	}

	/**
	 * Overridable factory called from the panel field initializer, so an override runs before the
	 * constructor body and before its own subclass's fields are initialized.
	 */
	protected MF0070FaDeclareMasterPanel createPanel() {
		return new MF0070FaDeclareMasterPanel(this);
	}

	/**
	 * パネル取得
	 * 
	 * @return パネル
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * メイン画面表示時
	 */
	public void initializeMainPanel() {

		// Both branches disable the buttons; the catch also reports the error through
		// errorHandler.
		try {
			setMainButtonEnabled(false);
		} catch (Exception e) {
			setMainButtonEnabled(false);
			errorHandler(panel, e);
		}
	}

	/**
	 * 「新規」ボタンクリック
	 */
	public void btnNew_Click() {

		// The dialog must be created first because getInitialFaDeclareMstValue reads the calendar
		// limits from its date fields.
		dialog = createDialog();

		FaDeclareMst bean = getInitialFaDeclareMstValue();

		// Beanから各項目に値をセットします
		initializeEditPanel(bean, Mode.NEW);

		// 画面共通設定
		dialog.setLocationRelativeTo(null);
		// 画面を表示
		dialog.setVisible(true);

	}

	/**
	 * A new dialog is built on every open, so widget state left over from a previous edit never
	 * carries into the next one.
	 */
	protected MF0070FaDeclareMasterDialog createDialog() {
		return new MF0070FaDeclareMasterDialog(panel.getParentFrame(), true, this);
	}

	/**
	 * 「検索」ボタンクリック
	 */
	public void btnSearch_Click() {

		// The table is cleared and the buttons are disabled before the query runs, so an empty
		// result or a failure leaves an empty table with the buttons off.
		try {
			// 画面入力の条件をチェックします
			if (!isInputRightWhenSearch()) {
				return;
			}

			// ボタンの制御
			setMainButtonEnabled(false);

			// 一覧をクリア
			setDataList(new Vector<Vector>());

			// DBマスターから検索します
			List<FaDeclareMst> list = getDeclareMst(getSearchCondition());

			// DBマスターから取得データがない場合、エラーを出力します
			if (list == null || list.size() == 0) {
				// The early return leaves the cleared table and disabled buttons in place, which
				// keeps Edit, Copy and Delete from reading a row that is not there.
				super.showMessage(panel, "I00022");
				return;
			}

			// Vector型の一覧を取得します
			Vector<Vector> btmlist = getConvertedToVectorData(list);
			// 表示の一覧にセットします
			setDataList(btmlist);

			// 1行目選択
			panel.ssDec.setRowSelection(0, 0);
			// Selecting cell 0,0 gives getSelectedValue a current row even if the user clicks Edit
			// without choosing one.
			panel.ssDec.setCurrentCell(0, 0);

			// ボタンの制御
			setMainButtonEnabled(true);

		} catch (Exception e) {
			// Any failure in validation, the query or the table fill disables the buttons and
			// hands the exception to errorHandler.
			setMainButtonEnabled(false);
			errorHandler(panel, e);
		}
	}

	/**
	 * 「編集」ボタンクリック
	 */
	public void btnEdit_Click() {
		try {
			// 画面の一覧から選んだキーでマスターを取得します
			FaDeclareMst bean = getSelectedValue();

			// The record is fetched again from the manager by its code rather than taken from the
			// table cells, so if it has disappeared since the search, the result is null and
			// message I00038 is shown instead of opening the dialog.
			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}

			// 詳細画面を表示
			dialog = createDialog();

			// Beanから各項目に値をセットします
			initializeEditPanel(bean, Mode.MODIFY);

			// 画面共通設定
			dialog.setLocationRelativeTo(null);
			// 画面を表示
			dialog.setVisible(true);

		} catch (Exception e) {
			// Errors from the lookup or the dialog setup disable the buttons just as a failed
			// search does.
			setMainButtonEnabled(false);
			errorHandler(panel, e);
		}
	}

	/**
	 * 「コピー」ボタンクリック
	 */
	public void btnCopy_Click() {
		try {
			// 画面の一覧から選んだキーでマスターを取得します
			FaDeclareMst bean = getSelectedValue();

			// Copy loads the source record including its code; because execute treats COPY as a
			// new entry, keeping the code unchanged fails the duplicate check in
			// isInputRightWhenExecute.
			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}

			// 詳細画面を表示
			dialog = createDialog();

			// Beanから各項目に値をセットします
			initializeEditPanel(bean, Mode.COPY);

			// 画面共通設定
			dialog.setLocationRelativeTo(null);
			// 画面を表示
			dialog.setVisible(true);

		} catch (Exception e) {
			// Same error handling as Edit: the buttons are disabled and the error is reported.
			setMainButtonEnabled(false);
			errorHandler(panel, e);
		}
	}

	/**
	 * 「削除」ボタンクリック
	 */
	public void btnDelete_Click() {
		// The confirmation comes before the lookup, so the user may confirm and then receive
		// I00038 if the record is already gone, in which case nothing is deleted.
		try {

			// 確認メッセージ
			if (!showConfirmMessage(panel, FocusButton.NO, "Q00011")) {
				return;
			}

			// 削除用
			FaDeclareMst bean = getSelectedValue();

			if (Util.isNullOrEmpty(bean)) {
				super.showMessage(panel, "I00038");
				return;
			}

			// マスタメンテを処理します
			request(FaDeclareManager.class, "delete", bean);
			// 処理完了メッセージ
			showMessage(panel.getParentFrame(), "I00013");
			// 「検索リスト」
			btnSearch_Click();

		} catch (Exception e) {
			// If delete or the refresh search throws, the buttons end disabled.
			setMainButtonEnabled(false);
			errorHandler(panel, e);
		}
	}

	/**
	 * 「EXCEL」ボタンクリック
	 */
	public void btnExcel_Click() {

		// Export uses the same range check and search condition as the table search, so the
		// exported rows match what Search would show for the current range.
		try {
			// 検索入力チェック
			if (!isInputRightWhenSearch()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// 画面入力条件を取得します
			FaDeclareSearchCondition conditon = getSearchCondition();

			// 画面マスタリソースをバイナリコードに変更します
			byte[] data = (byte[]) request(FaDeclareManager.class, "getExcel", conditon);

			// The manager returns the file as a byte array, which TPrinter previews under a name
			// made from word C10892 plus ".xls".
			TPrinter printer = new TPrinter();
			printer.preview(data, getWord("C10892") + ".xls");

		} catch (Exception e) {
			// Unlike the other handlers, this one leaves the button state unchanged on error.
			errorHandler(panel, e);
		}
	}

	/**
	 * ボタンの活性・非活性
	 * 
	 * @param bln true:活性
	 */
	protected void setMainButtonEnabled(boolean bln) {
		// 編集
		panel.btnEdit.setEnabled(bln);
		// コピー
		panel.btnCopy.setEnabled(bln);
		// 削除
		panel.btnDelete.setEnabled(bln);
	}

	/**
	 * 検索入力チェック
	 * 
	 * @return true:チェックOK
	 */
	protected boolean isInputRightWhenSearch() {
		// When the range field reports that From is not smaller, warning W00036 is shown, focus
		// moves to the From field and the search is cancelled.
		if (!panel.decRangeField.isSmallerFrom()) {
			// 市区町村コードのFROM＜TOを指定してください。
			super.showMessage(panel, "W00036", "C03924");
			panel.decRangeField.getFieldFrom().requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 検索条件設定
	 * 
	 * @return 設定したBeanを取得します
	 */
	protected FaDeclareSearchCondition getSearchCondition() {

		// The condition always carries the login user's company code together with the From and To
		// codes currently in the range field.
		FaDeclareSearchCondition condition = new FaDeclareSearchCondition();
		condition.setCompanyCode(getLoginUserCompanyCode());
		condition.setCodeFrom(panel.decRangeField.getCodeFrom());
		condition.setCodeTo(panel.decRangeField.getCodeTo());

		return condition;
	}

	/**
	 * 申告マスターから検索します
	 * 
	 * @param condition
	 * @return 申告マスターListを取得します
	 * @throws Exception
	 */
	protected List<FaDeclareMst> getDeclareMst(FaDeclareSearchCondition condition) throws Exception {

		// Casts the result of the manager's get call to a list; callers test it for both null and
		// empty.
		List<FaDeclareMst> list = (List<FaDeclareMst>) request(FaDeclareManager.class, "get", condition);

		return list;
	}

	/**
	 * 一覧をVector型に変換して返す
	 * 
	 * @param list
	 * @return Vector型の一覧を取得します
	 */
	protected Vector<Vector> getConvertedToVectorData(List<FaDeclareMst> list) {

		// Each row is a Vector<String> built by inserting at SC ordinals. Vector.add(index, value)
		// needs each index to be at most the current size, so these calls must stay in SC's
		// declaration order; setDataList sizes the columns from SC.values().length.
		Vector<Vector> cells = new Vector<Vector>();

		for (int i = 0; i < list.size(); i++) {

			FaDeclareMst bean = list.get(i);

			Vector<String> rowData = new Vector<String>();

			rowData.add(SC.cityCode.ordinal(), bean.getCITY_CODE());// 申告地コード
			rowData.add(SC.cityName.ordinal(), bean.getCITY_NAME());// 申告地名称
			rowData.add(SC.ownName.ordinal(), bean.getOWN_NAME()); // 申告部署名
			rowData.add(SC.ownCode.ordinal(), bean.getOWN_CODE()); // 申告別コード
			rowData.add(SC.ownNames.ordinal(), bean.getOWN_NAME_S());// 申告部署名略称
			rowData.add(SC.assetAdr1.ordinal(), bean.getASSET_ADR1());// 申告時所在地１
			rowData.add(SC.assetAdr2.ordinal(), bean.getASSET_ADR2()); // 申告時所在地２
			rowData.add(SC.assetAdr3.ordinal(), bean.getASSET_ADR3());// 申告時所在地３
			// Coded flags are turned into word keys by the bean and translated with getWord, so
			// the table shows labels rather than the stored numbers.
			rowData.add(SC.borrowAsset.ordinal(), getWord(bean.getBorrowAssetByChar()));// 自社・借用資産
			rowData.add(SC.rentName.ordinal(), bean.getRENT_NAME()); // 地区等名
			rowData.add(SC.possessKbn.ordinal(), getWord(bean.getPossesstByChar())); // 所有区分
			rowData.add(SC.reference1.ordinal(), bean.getREFERENCE1());// 参照１
			rowData.add(SC.reference2.ordinal(), bean.getREFERENCE2()); // 参照２
			rowData.add(SC.reference3.ordinal(), bean.getREFERENCE3());// 参照３
			rowData.add(SC.reference4.ordinal(), bean.getREFERENCE4());// 参照４
			rowData.add(SC.reference5.ordinal(), bean.getREFERENCE5());// 参照５
			rowData.add(SC.reference6.ordinal(), bean.getREFERENCE6()); // 参照６
			rowData.add(SC.reference7.ordinal(), bean.getREFERENCE7());// 参照７
			rowData.add(SC.valueDisp.ordinal(), getWord(bean.getValueDispByChar()));// 簿価表示区分
			rowData.add(SC.taxStanDisp.ordinal(), getWord(bean.getTaxStanDispByChar())); // 評価基準表示区分
			rowData.add(SC.decisiveDisp.ordinal(), getWord(bean.getDecisiveDispByChar()));// 値段表示区分
			// Start and end dates are formatted to year-month-day strings with
			// DateUtil.toYMDString.
			rowData.add(SC.strDate.ordinal(), DateUtil.toYMDString(bean.getSTR_DATE()));// 開始日
			rowData.add(SC.endDate.ordinal(), DateUtil.toYMDString(bean.getEND_DATE()));// 終了日

			// Here i always equals cells.size(), so this insert is an append and the row order
			// follows the list returned by the manager.
			cells.add(i, rowData);
		}

		return cells;
	}

	/**
	 * 一覧をセットします
	 * 
	 * @param cells
	 */
	protected void setDataList(Vector<Vector> cells) {

		// Data
		JCVectorDataSource ds = new JCVectorDataSource();
		// 全部カラム数
		ds.setNumColumns(SC.values().length);
		// 行数
		ds.setNumRows(cells.size());
		// データをセットします
		ds.setCells(cells);
		// 画面の一覧にセットします
		panel.ssDec.setDataSource(ds);

	}

	/**
	 * 一覧の選択行のデータを取得します
	 * 
	 * @return 申告マスター
	 * @throws Exception
	 */
	protected FaDeclareMst getSelectedValue() throws Exception {

		// マスターデータ
		TableDataModel modelDetails = panel.ssDec.getDataSource();

		// キー
		String code = (String) modelDetails.getTableDataItem(panel.ssDec.getCurrentRow(), SC.cityCode.ordinal());

		// マスタを取得します
		return getDeclareMst(getLoginUserCompanyCode(), code);
	}

	/**
	 * 申告マスター
	 * 
	 * @param kaiCode
	 * @param code
	 * @return 申告マスター
	 * @throws Exception
	 */
	protected FaDeclareMst getDeclareMst(String kaiCode, String code) throws Exception {

		// A single code is looked up as a range whose From and To are both that code; both
		// getSelectedValue and the duplicate check in isInputRightWhenExecute use this.
		FaDeclareSearchCondition condition = new FaDeclareSearchCondition();
		// 会社
		condition.setCompanyCode(kaiCode);
		// コード(開始)
		condition.setCodeFrom(code);
		// コード(終了)
		condition.setCodeTo(code);

		List<FaDeclareMst> list = getDeclareMst(condition);

		// When no record matches, null is returned; the callers treat null as not found.
		if (list == null || list.size() == 0) {
			return null;
		}

		// If several records come back, only the first is used.
		return list.get(0);
	}

	/**
	 * 初期データを取得します
	 * 
	 * @return 申告マスター
	 */
	protected FaDeclareMst getInitialFaDeclareMstValue() {
		// 追加用の申告マスター
		FaDeclareMst bean = new FaDeclareMst();
		// 自社・借用資産＝1：自社
		bean.setBORROW_ASSET(1);
		// 所有区分＝0：本社所管
		bean.setPOSSESS_KBN(0);
		// 簿価表示区分＝1：簿価有表示
		bean.setVALUE_DISP(1);
		// 値段表示区分＝1：価格有表示
		bean.setDECISIVE_DISP(1);
		// 評価基準表示区分＝1：評価基準有り
		bean.setTAX_STAN_DISP(1);
		// 開始日＝カレンダーの最小日付
		bean.setSTR_DATE(dialog.dtBeginDate.getCalendar().getMinimumDate());
		// 終了日＝カレンダーの最大日付
		bean.setEND_DATE(dialog.dtEndDate.getCalendar().getMaximumDate());

		// The default dates span the full allowed calendar, from its minimum to its maximum date,
		// so a new record starts out with an unbounded validity period.
		return bean;
	}

	/**
	 * Beanから各項目に値をセットします
	 * 
	 * @param bean Beanデータ
	 * @param modeKbn 新規、修正、コピー
	 */
	protected void initializeEditPanel(FaDeclareMst bean, Mode modeKbn) {

		// The mode stays in the field after the dialog opens; isInputRightWhenExecute and
		// btnExecute_Click read it later to choose the duplicate check and the entry or modify
		// call.
		this.mode = modeKbn;

		// 申告地コード
		dialog.ctrlFaCityReferField.setCode(bean.getCITY_CODE());
		// 申告部署名
		dialog.ctrlDeclareName.setValue(bean.getOWN_NAME());
		// The own code is copied straight into its text control; getParamater reads it back the
		// same way.
		dialog.ctrlOwnCode.setValue(bean.getOWN_CODE());
		// 申告部署名略称
		dialog.ctrlOwnNameS.setValue(bean.getOWN_NAME_S());
		// 申告時所在地１
		dialog.ctrlAdr1.setValue(bean.getASSET_ADR1());
		// 申告時所在地２
		dialog.ctrlAdr2.setValue(bean.getASSET_ADR2());
		// 申告時所在地３
		dialog.ctrlAdr3.setValue(bean.getASSET_ADR3());

		// 自社・借用資産
		if (1 == bean.getBORROW_ASSET()) {
			// 1.自社
			dialog.rdoDebitAssetHave.setSelected(true);
		} else if (bean.getBORROW_ASSET() == 0) {
			// 0.借用資産
			dialog.rdoDebitAssetNoHave.setSelected(true);
		} else {
			// 2 .その他
			dialog.rdoDebitAssetElse.setSelected(true);
		}
		// 名称
		dialog.txtAreaNameEtc.setText(bean.getRENT_NAME());
		// 所有区分
		if (bean.getPOSSESS_KBN() == 0) {
			// 0.本店管轄
			dialog.rdoOwnBelong.setSelected(true);
		} else if (1 == bean.getPOSSESS_KBN()) {
			// 1.所有
			dialog.rdoDebit.setSelected(true);
		} else {
			// 2 .その他
			dialog.rdoOwnKbnElse.setSelected(true);
		}
		// 参照１
		dialog.ctrlRemaks1.setValue(bean.getREFERENCE1());
		// 参照２
		dialog.ctrlRemaks2.setValue(bean.getREFERENCE2());
		// 参照３
		dialog.ctrlRemaks3.setValue(bean.getREFERENCE3());
		// 参照４
		dialog.ctrlRemaks4.setValue(bean.getREFERENCE4());
		// 参照５
		dialog.ctrlRemaks5.setValue(bean.getREFERENCE5());
		// 参照６
		dialog.ctrlRemaks6.setValue(bean.getREFERENCE6());
		// 参照７
		dialog.ctrlRemaks7.setValue(bean.getREFERENCE7());
		// 簿価表示区分
		if (1 == bean.getVALUE_DISP()) {
			// 1.簿価有表示
			dialog.rdoEvlAmtHave.setSelected(true);
		} else if (bean.getVALUE_DISP() == 0) {
			// 0.簿価無表示
			dialog.rdoEvlAmtNoHave.setSelected(true);
		} else {
			// 2.簿価以外の表示
			dialog.rdoEvlAmtNoShow.setSelected(true);
		}
		// 値段表示区分
		if (1 == bean.getDECISIVE_DISP()) {
			// 1.価格有表示
			dialog.rdoPriceHave.setSelected(true);
		} else if (bean.getDECISIVE_DISP() == 0) {
			// 0.価格無表示
			dialog.rdoPriceNoHave.setSelected(true);
		} else {
			// 2.価格以外の表示
			dialog.rdoPriceNoShow.setSelected(true);
		}
		// 評価基準表示区分
		if (1 == bean.getTAX_STAN_DISP()) {
			// 1.評価基準有り
			dialog.rdoTaxAmtHave.setSelected(true);
		} else if (bean.getTAX_STAN_DISP() == 0) {
			// 0.評価基準無し
			dialog.rdoTaxAmtNoHave.setSelected(true);
		} else {
			// 2.評価基準以外の表示
			dialog.rdoTaxAmtNoShow.setSelected(true);
		}

		// 開始日
		dialog.dtBeginDate.setValue(bean.getSTR_DATE());
		// 終了日
		dialog.dtEndDate.setValue(bean.getEND_DATE());

		// タイトル、コントロール制御
		if (Mode.NEW == mode) {// 新規の場合
			// タイトル＝「新規入力」
			dialog.setTitle(getWord("C01698"));
			// 申告地コード－編集可能
			dialog.ctrlFaCityReferField.setEditable(true);
			// 初期フォーカス＝申告地コード
			dialog.ctrlFaCityReferField.requestTextFocus();
		}

		// In modify mode the code cannot be edited, which is why the duplicate check is skipped
		// for MODIFY.
		if (Mode.MODIFY == mode) {// 修正の場合
			// タイトル
			dialog.setTitle(getWord("C00977"));
			// 申告地コード－編集不能
			dialog.ctrlFaCityReferField.setEditable(false);
			// 初期フォーカス＝申告部署名
			dialog.ctrlDeclareName.requestTextFocus();
		}

		// Copy sets only the title and the focus, leaving the code field's editable state as the
		// new dialog had it.
		if (Mode.COPY == mode) {// コピー新規の場合
			// タイトル
			dialog.setTitle(getWord("C01738"));
			// 初期フォーカス＝申告地コード
			dialog.ctrlFaCityReferField.requestTextFocus();
		}
	}

	/**
	 * 実行ボタンクリック
	 */
	public void btnExecute_Click() {

		// Order: validate, confirm, build the bean from the dialog, send the write, report, then
		// close the dialog and refresh the table; any failed check or a declined confirmation
		// returns with the dialog still open.
		try {
			// 画面の入力条件をチェックします
			if (!isInputRightWhenExecute()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// 画面の入力条件を取得します
			FaDeclareMst bean = getParamater();

			// Only MODIFY sends modify; NEW and COPY both send entry, since a copy is saved as a
			// new record.
			if (mode == Mode.MODIFY) {
				// データを修正します
				request(FaDeclareManager.class, "modify", bean);
			} else {
				// データを追加します
				request(FaDeclareManager.class, "entry", bean);
			}

			// 処理完了メッセージ
			showMessage(panel.getParentFrame(), "I00013");

			// 画面を閉じます
			btnClose_Click();
			// 「検索」ボタンをクリックします。
			btnSearch_Click();

		} catch (Exception e) {
			// Errors are reported while the dialog stays open, so the user can correct the input
			// and try again.
			errorHandler(panel, e);
		}
	}

	/**
	 * 「閉じる」ボタンクリック
	 */
	public void btnClose_Click() {
		// The dialog is only hidden; the reference stays until the next createDialog replaces it.
		dialog.setVisible(false);
	}

	/**
	 * 登録条件チェック
	 * 
	 * @return true:良い
	 * @throws Exception
	 */
	protected boolean isInputRightWhenExecute() throws Exception {

		// 申告地コード
		if (Util.isNullOrEmpty(dialog.ctrlFaCityReferField.getCode())) {
			// 申告地コードを入力してください
			showMessage(dialog, "I00002", "C03926");
			dialog.ctrlFaCityReferField.requestTextFocus();
			return false;
		}

		// 新規登録時
		if (Mode.NEW == mode || Mode.COPY == mode) {
			// For NEW and COPY, an existing record with the same code for the login company blocks
			// saving; for example, copying a record without changing its code finds the source
			// record and shows W00005.
			FaDeclareMst bean = getDeclareMst(getLoginUserCompanyCode(), dialog.ctrlFaCityReferField.getCode());
			// 申告地が重複する場合、処理を行いません。
			if (!Util.isNullOrEmpty(bean)) {
				// 申告地コードがすでに使われています
				showMessage(dialog, "W00005", "C03926");
				dialog.ctrlFaCityReferField.requestTextFocus();
				return false;
			}
		}

		// 申告部署名
		if (Util.isNullOrEmpty(dialog.ctrlDeclareName.getValue())) {
			// 申告部署名を入力してください。
			showMessage(dialog, "I00002", "C03927");
			// The department name is required; an empty value shows I00002 and puts focus back in
			// that field.
			dialog.ctrlDeclareName.requestTextFocus();
			return false;
		}

		// 開始日
		if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
			// ＊＊＊＊を入力してください。
			showMessage(dialog, "I00002", dialog.dtBeginDate.getLabelText());
			// Both date fields are required, and each empty one is reported using its own label
			// text.
			dialog.dtBeginDate.requestFocus();
			return false;
		}

		// 終了日
		if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
			// ＊＊＊＊を入力してください。
			showMessage(dialog, "I00002", dialog.dtEndDate.getLabelText());
			dialog.dtEndDate.requestFocus();
			return false;
		}

		// 開始日 ＜ 終了日 なっているかどうか
		if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
			// The dates are compared by year, month and day, and a failed check puts focus on the
			// begin date.
			showMessage(dialog, "W00035");
			dialog.dtBeginDate.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * マスターデータを取得します
	 * 
	 * @return 画面の入力条件
	 */
	protected FaDeclareMst getParamater() {
		// 追加用の申告マスター
		FaDeclareMst bean = new FaDeclareMst();

		// 会社コード
		bean.setKAI_CODE(getLoginUserCompanyCode());
		// 申告地コード
		bean.setCITY_CODE(dialog.ctrlFaCityReferField.getCode());
		// 申告部署名
		bean.setOWN_NAME(dialog.ctrlDeclareName.getValue());
		// A new bean is filled only from dialog widgets plus the login company, so fields not
		// shown in the dialog are not carried over from the loaded record.
		bean.setOWN_CODE(dialog.ctrlOwnCode.getValue());
		// 申告部署名略称
		bean.setOWN_NAME_S(dialog.ctrlOwnNameS.getValue());
		// 申告時所在地１
		bean.setASSET_ADR1(dialog.ctrlAdr1.getValue());
		// 申告時所在地２
		bean.setASSET_ADR2(dialog.ctrlAdr2.getValue());
		// 申告時所在地３
		bean.setASSET_ADR3(dialog.ctrlAdr3.getValue());

		// 自社・借用資産
		if (dialog.rdoDebitAssetHave.isSelected()) {
			// 1.自社
			bean.setBORROW_ASSET(1);
		} else if (dialog.rdoDebitAssetNoHave.isSelected()) {
			// 0.借用資産
			bean.setBORROW_ASSET(0);
		} else {
			// 2.その他
			bean.setBORROW_ASSET(2);
		}
		// 名称
		bean.setRENT_NAME(dialog.txtAreaNameEtc.getText().replace("\n", ""));

		// 所有区分
		if (dialog.rdoOwnBelong.isSelected()) {
			// 0.本店管轄
			bean.setPOSSESS_KBN(0);
		} else if (dialog.rdoDebit.isSelected()) {
			// 1.所有
			bean.setPOSSESS_KBN(1);
		} else {
			// 2.その他
			bean.setPOSSESS_KBN(2);
		}

		// 参照１
		bean.setREFERENCE1(dialog.ctrlRemaks1.getValue());
		// 参照２
		bean.setREFERENCE2(dialog.ctrlRemaks2.getValue());
		// 参照３
		bean.setREFERENCE3(dialog.ctrlRemaks3.getValue());
		// 参照４
		bean.setREFERENCE4(dialog.ctrlRemaks4.getValue());
		// 参照５
		bean.setREFERENCE5(dialog.ctrlRemaks5.getValue());
		// 参照６
		bean.setREFERENCE6(dialog.ctrlRemaks6.getValue());
		// 参照７
		bean.setREFERENCE7(dialog.ctrlRemaks7.getValue());

		// 簿価表示区分
		if (dialog.rdoEvlAmtHave.isSelected()) {
			// 1.簿価有表示
			bean.setVALUE_DISP(1);
		} else if (dialog.rdoEvlAmtNoHave.isSelected()) {
			// 0.簿価無表示
			bean.setVALUE_DISP(0);
		} else {
			// 2.簿価以外の表示
			bean.setVALUE_DISP(2);
		}
		// 値段表示区分
		if (dialog.rdoPriceHave.isSelected()) {
			// 1.価格有表示
			bean.setDECISIVE_DISP(1);
		} else if (dialog.rdoPriceNoHave.isSelected()) {
			// 0.価格無表示
			bean.setDECISIVE_DISP(0);
		} else {
			// 2.価格以外の表示
			bean.setDECISIVE_DISP(2);
		}
		// 評価基準表示区分
		if (dialog.rdoTaxAmtHave.isSelected()) {
			// 1.評価基準有り
			bean.setTAX_STAN_DISP(1);
		} else if (dialog.rdoTaxAmtNoHave.isSelected()) {
			// 0.評価基準無し
			bean.setTAX_STAN_DISP(0);
		} else {
			// 2.評価基準以外の表示
			bean.setTAX_STAN_DISP(2);
		}
		// 開始日
		bean.setSTR_DATE(dialog.dtBeginDate.getValue());
		// 終了日
		bean.setEND_DATE(dialog.dtEndDate.getValue());

		// ユーザーID
		bean.setUSR_ID(getLoginUserID());
		// プログラムID
		bean.setPRG_ID(getProgramCode());

		// The radio groups map back to the same 1/0/2 codes that initializeEditPanel reads, with 2
		// used when neither of the first two options is selected. The rent name has its line
		// breaks removed, and the login user ID and program code are stamped on the bean.
		return bean;
	}
}
