/*
 * Controller for a ship budget list screen. It builds the panel, wires its buttons, and turns the
 * budget year, manager company, company and vessel inputs into a ShipBudgetSearchCondition sent to
 * the manager through request. Search and refresh clear the table, fetch list rows with
 * getShipBudgetHeader, and add one row per result with a value for each SHIP_SPREAD column. New,
 * edit and copy open an edit dialog and refresh the table when its show returns true; delete
 * refreshes after the server call. Delete, edit and copy are enabled only while the table has
 * rows.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.ow.model.shipbuild.OW_SHIPBUILD_HDR;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudget;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudgetListViewObject;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudgetManager;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudgetManagerImpl;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudgetSearchCondition;
import jp.co.zaltefen.trans2.sc.ui.SC0090ShipBudgetInformationRegistrationPanel.SHIP_SPREAD;

/**
 * Implements both exclusion interfaces itself, so getExclusiveControlMethod hands back this
 * controller and cancelExclude is served by unlockAll.
 */
public class SC0090ShipBudgetInformationRegistrationPanelCtrl extends TController implements TExclusive,
	TExclusiveControlMethod {

	/**
	 * Null until createMainView runs at the start of start; the button handlers and table helpers
	 * all dereference it.
	 */
	protected SC0090ShipBudgetInformationRegistrationPanel mainView;

	/**
	 * Fraction digit count that formatDecimal passes to NumberFormatUtil for the capacity column.
	 */
	protected static final int DIGIT_CAPACITY = 0;

	/**
	 * JPY and USD are the key currencies for which start leaves the screen usable; any other key
	 * currency code disables new, search and list output.
	 */
	public static final String JPY = "JPY";

	public static final String USD = "USD";

	/**
	 * 初期化処理
	 */
	public void start() {

		try {
			createMainView();

			initMainView();

			addMainViewEvent();

			// Delete, edit and copy stay off until a search or refresh puts at least one row in
			// the table.
			setButtonEnabled(false);

			mainView.setVisible(true);

			String keyCurrency = getCompany().getAccountConfig().getKeyCurrency().getCode();

			// For JPY or USD the method returns here with the view already shown; otherwise it
			// continues to the message and the disabling below.
			if (keyCurrency.equals(JPY) || keyCurrency.equals(USD)) {
				return;
			}

			// メッセージ表示
			showMessage("I00555");

			// 入力不能に設定
			mainView.btnNew.setEnabled(false);
			mainView.btnSeach.setEnabled(false);
			mainView.btnListOutput.setEnabled(false);

		} catch (Exception e) {
			// Any exception during setup is passed to errorHandler rather than thrown to the
			// caller.
			errorHandler(e);
		}
	}

	/**
	 * 画面初期設定
	 */
	protected void initMainView() {

		Object bean = new Object();

		try {
			if (bean instanceof OW_SHIPBUILD_HDR) {
				mainView.ctrlCompanyVessel.ctrlVessel.setShipBuildEntry(true);
			}
		} catch (Exception e) {
			mainView.ctrlCompanyVessel.ctrlVessel.setShipBuildEntry(false);
		}

		// 会社コード入力不可
		mainView.ctrlCompanyVessel.ctrlCompany.setEditable(false);

		// 会社
		mainView.ctrlCompanyVessel.setCompanyEntity(getCompany());

		// 本日を船の有効期限のデフォルト値に設定します
		mainView.ctrlCompanyVessel.ctrlVessel.getSearchCondition().setValidTerm(Util.getCurrentDate());

		// 年度を未設定にする
		mainView.ctrlBudgetYear.setValue(null);
	}

	/**
	 * 画面にイベントを追加する。
	 */
	protected void addMainViewEvent() {

		// 新規ボタンの動作を追加
		mainView.btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// btnNew catches every Exception itself, so the default cursor below is restored
				// even when it fails.
				btnNew();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 検索ボタンの動作を追加
		mainView.btnSeach.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSearch();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 変更ボタンの動作を追加
		mainView.btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnModify();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// コピーボタンの動作を追加
		mainView.btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnCopy();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除ボタンの動作を追加
		mainView.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnDelete();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// リスト出力ボタンの動作を追加
		mainView.btnListOutput.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnOutptExcel();

				mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return mainView;
	}

	/**
	 * 画面の生成
	 */
	protected void createMainView() {
		// 画面クラス生成
		mainView = new SC0090ShipBudgetInformationRegistrationPanel(getCompany());
	}

	/**
	 * 編集画面生成
	 * 
	 * @return コントローラー
	 * @throws TException
	 */
	protected SC0090EditDisplayDialogCtrl createEditDialog() throws TException {
		// Each call builds a new dialog controller with this screen's program info. Its
		// company/vessel control is given this screen's company and made read-only.
		SC0090EditDisplayDialogCtrl ctrl = new SC0090EditDisplayDialogCtrl(mainView);
		ctrl.setProgramInfo(getProgramInfo());

		// 船マスタ検索条件会社設定
		ctrl.dialog.ctrlCompanyVessel.setCompanyEntity(getCompany());
		ctrl.dialog.ctrlCompanyVessel.ctrlCompany.setEditable(false);

		return ctrl;
	}

	/**
	 * 画面(Dialog)の必須項目チェック
	 * 
	 * @return true:OK
	 */
	protected boolean checkInputDialog() {
		// Only the budget year is mandatory. Both search and list output stop here when it is
		// empty, and focus moves to the year field.
		if (Util.isNullOrEmpty(mainView.ctrlBudgetYear.getValue())) {
			// 予算年は必須入力項目です。
			showMessage(mainView, "I00037", mainView.ctrlBudgetYear.getLabelText());
			mainView.ctrlBudgetYear.requestTextFocus();

			return false;
		}
		return true;
	}

	/**
	 * 選択中の行データを取得
	 * 
	 * @param isDoExclude true:排他
	 * @return 選択中の行データ
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected List<ShipBudget> getSelectedRowList(boolean isDoExclude) throws TException {

		// 選択中の行のデータを取得
		int row = mainView.tbl.getSelectedRow();
		// Uses the selected row index as returned and reads the row object stored in the bean
		// column, so a row must be selected.
		ShipBudgetListViewObject model = (ShipBudgetListViewObject) mainView.tbl.getRowValueAt(row,
			SHIP_SPREAD.bean);

		// 検索条件を作成
		ShipBudgetSearchCondition condition = new ShipBudgetSearchCondition();

		// The four key fields of the list row (owner company, vessel, estimate year, manager
		// company) identify the budget whose full records are fetched with getShipBudget.
		condition.setCompanyCode(model.getOwnerCompanyCode());
		condition.setVesselCode(model.getVesselCode());
		condition.setEstYear(model.getEstYear());
		condition.setManagerCompanyCode(model.getManagerCompanyCode());
		// The exclusion request is passed on with the condition: true from btnModify and false
		// from btnCopy.
		condition.setDoExclude(isDoExclude);

		return (List<ShipBudget>) request(getManager(), "getShipBudget", new Object[] { condition });
	}

	/**
	 * 削除ボタン処理
	 * 
	 */
	protected void btnDelete() {
		try {
			// Nothing is deleted unless the user confirms Q00007.
			if (!showConfirmMessage(mainView.getParentFrame(), "Q00007")) {
				return;
			}

			ShipBudgetListViewObject model = (ShipBudgetListViewObject) mainView.tbl
				.getSelectedRowValueAt(SHIP_SPREAD.bean);

			// Arguments go in the order owner company, vessel, manager company, estimate year.
			// This differs from the order the same keys are set in getSelectedRowList.
			request(getManager(), "delete", new Object[] {

				model.getOwnerCompanyCode(), model.getVesselCode(), model.getManagerCompanyCode(), model.getEstYear() });

			// detail一覧を再表示
			refleshDetail();

		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * コピーボタン処理
	 * 
	 */
	protected void btnCopy() {
		try {
			// 編集画面
			SC0090EditDisplayDialogCtrl edit = createEditDialog();

			// A copy source is read with false, so no exclusion is requested for it.
			List<ShipBudget> list = getSelectedRowList(false);

			edit.dialog.setTitle(getWord("C01738"));// 船舶予算情報コピー
			edit.mode = SC0090EditDisplayDialogCtrl.Mode.Copy;
			// The second argument is false here and true in btnModify.
			edit.initEditView(list, false);

			// When show returns false the table is not refreshed.
			if (!edit.show()) {
				return;
			}

			// detail一覧を再表示
			refleshDetail();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 変更ボタン処理
	 * 
	 */
	protected void btnModify() {
		try {
			// 編集画面
			SC0090EditDisplayDialogCtrl edit = createEditDialog();

			// Unlike copy, edit requests exclusion for the records it loads.
			List<ShipBudget> list = getSelectedRowList(true);
			edit.dialog.setTitle(getWord("C00977"));// 船舶情報変更

			edit.mode = SC0090EditDisplayDialogCtrl.Mode.Edit;
			// 選択中の行のデータを編集画面に設定
			edit.initEditView(list, true);

			if (!edit.show()) {
				return;
			}

			// detail一覧を再表示
			refleshDetail();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * @return ShipBudgetManager
	 */
	protected Class getManager() {
		// Subclasses can override this to send the search, detail, delete and Excel requests to
		// another manager type.
		return ShipBudgetManager.class;
	}

	/**
	 * 検索処理
	 * 
	 */
	protected void btnSearch() {

		try {
			// 必須項目チェック
			if (!checkInputDialog()) {
				return;
			}

			// 行削除
			mainView.tbl.removeRow();

			// 検索
			ShipBudgetSearchCondition condition = createSearchCondition();
			List<ShipBudgetListViewObject> list = getDetailSprd(condition);

			// 0件の場合
			if (list == null || list.isEmpty()) {

				// 0件のメッセージ表示
				showMessage(mainView, "I00022");

				// ボタンの制御
				setButtonEnabled(false);
				return;
			}

			// テーブル設定
			setDataToTable(list);

			// ボタン制御
			setButtonEnabled(mainView.tbl.getRowCount() != 0);

			// 最初の行にフォーカスを設定
			mainView.tbl.requestFocus(0, 0);

		} catch (Exception e) {
			// The finally block restores the default cursor on every path, including the
			// required-field and zero-result returns.
			errorHandler(e);
		} finally {
			// カーソル変更
			mainView.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * 再表示用
	 * 
	 * @throws TException
	 */
	protected void refleshDetail() throws TException {
		// 行削除
		mainView.tbl.removeRow();

		// 関数呼び出し
		ShipBudgetSearchCondition condition = createSearchCondition();
		// Unlike btnSearch, this path neither checks the budget year nor shows the zero-result
		// message. It reuses whatever the inputs hold after a save or delete.
		List<ShipBudgetListViewObject> list = getDetailSprd(condition);

		// detail一覧にデータを設定
		setDataToTable(list);

		// ボタンの制御
		boolean hasRow = mainView.tbl.getRowCount() != 0;
		setButtonEnabled(hasRow);

		// 先頭の行をフォーカス
		if (hasRow) {
			// Selects row 0 so that a following edit, copy or delete reads a selected row.
			mainView.tbl.setRowSelectionInterval(0, 0);
		}
	}

	/**
	 * 検索処理
	 * 
	 * @param condition 検索条件
	 * @return detail一覧を取得して返す
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected List<ShipBudgetListViewObject> getDetailSprd(ShipBudgetSearchCondition condition) throws TException {
		// Returns the list rows shown in the table, whereas getShipBudget in getSelectedRowList
		// fetches full ShipBudget records for one key.
		return (List<ShipBudgetListViewObject>) request(getManager(), "getShipBudgetHeader", new Object[] { condition });
	}

	/**
	 * Excel出力処理
	 * 
	 */
	protected void btnOutptExcel() {

		try {
			// The budget year is required here too, and the user must confirm Q00011 before the
			// Excel request is sent.
			if (!checkInputDialog()) {
				return;
			}

			if (!showConfirmMessage(mainView.getParentFrame(), "Q00011")) {
				return;
			}

			// ボタン制御
			setButtonEnabled(mainView.tbl.getRowCount() != 0);

			// 画面から検索条件オブジェクトを生成し
			ShipBudgetSearchCondition condition = createSearchCondition();

			// Manager呼び出して
			byte[] data = (byte[]) request(getManager(), "getExcel", new Object[] { condition });

			// A null or zero-length byte array counts as no data and is reported with the same
			// I00022 message as an empty search.
			if (data == null || data.length == 0) {
				// 見つかりませんでした。
				showMessage(mainView, "I00022");
				return;
			}

			// 帳票化
			printOutExcel(data, getWord("C01467"));

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * (detail)のテーブルにデータを設定
	 * 
	 * @param list 一覧
	 */
	protected void setDataToTable(List<ShipBudgetListViewObject> list) {

		// データセット用ループ
		for (ShipBudgetListViewObject bean : list) {
			// Values are added in SHIP_SPREAD declaration order, one per column. The bean column
			// holds the list object itself, which getSelectedRowList and btnDelete later read
			// back.
			List<Object> rowData = new ArrayList<Object>();

			for (SHIP_SPREAD col : SHIP_SPREAD.values()) {
				rowData.add(getDetail(col, bean));
			}

			mainView.tbl.addRow(rowData);
		}
	}

	/**
	 * (detail)table項目
	 * 
	 * @param col 列
	 * @param bean 行データ
	 * @return 値
	 */
	protected Object getDetail(SHIP_SPREAD col, ShipBudgetListViewObject bean) {
		// Maps one column to its display value. Capacity and dates are formatted to strings here,
		// so the table holds display text rather than raw numbers for those columns.
		switch (col) {
			case bean:
				return bean;
			case VESSEL_CODE:
				return bean.getVesselCode();
			case VESSEL_NAME:
				return bean.getVesselNames();
			case TYPE:
				return bean.getShipTypeName();
			case CAPACITY:
				return formatDecimal(bean.getCapcity());
			case OWNER_COMPANY_CODE:
				return bean.getOwnerCompanyCode();
			case OWNER_COMPANY_NAME:
				return bean.getOwnerCompanyNames();
			case BUILT_DATE:
				return DateUtil.toYMDString(bean.getBuiltDate());
			// Age is computed from the build date against today's date each time the table is
			// filled, so the shown value follows the current date. A row with no build date shows
			// an empty string.
			case AGE:
				String strAge = "";
				// 製造日の入力があれば、画面表示時に計算して表示する
				if (!Util.isNullOrEmpty(bean.getBuiltDate())) {
					Date currentDate = Util.getCurrentDate();
					int age = bean.getAge(currentDate);
					strAge = String.valueOf(age);
				}
				return strAge;
			case MANAGER_COMPANY_CODE:
				return bean.getManagerCompanyCode();
			case MANAGER_COMPANY_NAME:
				return bean.getManagerCompanyNames();
			case SHIP_FLAG:
				return bean.getShipFlag();
			case CREW_INFO:
				return bean.getCrewInfo();
			case PI_CUST:
				return bean.getPiCustomerCode();
			case PI_NAME:
				return bean.getPiNames();
			case HM_CUST:
				return bean.getHmCust();
			case HM_NAME:
				return bean.getHmNames();
			case REMARKS:
				return bean.getRemarks();
			case UPD_DATE:
				return DateUtil.toYMDString(bean.getUpdDate());
			default:
				break;
		}
		// Any column without its own case yields an empty string.
		return "";
	}

	/**
	 * 「,」付きで返す（小数点無）
	 * 
	 * @param value 数字
	 * @return 「,」付きの文字列
	 */
	protected String formatDecimal(BigDecimal value) {
		// Always formats with DIGIT_CAPACITY fraction digits, independent of the company's
		// currency settings.
		int digits = DIGIT_CAPACITY;
		return NumberFormatUtil.formatNumber(value, digits);
	}

	/**
	 * 「,」付きで返す（JPYの小数点数）
	 * 
	 * @param value 数字
	 * @return 「,」付きの文字列
	 */
	protected String formatDecimalJPY(BigDecimal value) {
		// The fraction digit count comes from the company's JPY currency setting instead of the
		// fixed DIGIT_CAPACITY.
		int digits = getCompany().getJPY().getDecimalPoint();
		return NumberFormatUtil.formatNumber(value, digits);
	}

	/**
	 * 検索条件を作成
	 * 
	 * @return 検索条件
	 */
	protected ShipBudgetSearchCondition createSearchCondition() {

		ShipBudgetSearchCondition condition = new ShipBudgetSearchCondition();

		// Without a budget year the estimate year is left unset. Otherwise only the year part of
		// the entered date is used.
		if (!Util.isNullOrEmpty(mainView.ctrlBudgetYear.getValue())) {
			condition.setEstYear(DateUtil.getYear(mainView.ctrlBudgetYear.getValue()));
		}

		// Manager company, company and vessel codes are copied as the controls return them, empty
		// or not.
		condition.setManagerCompanyCode(mainView.ctrlManagerCompany.getCode());

		condition.setCompanyCode(mainView.ctrlCompanyVessel.getCompanyCode());
		condition.setVesselCode(mainView.ctrlCompanyVessel.getVesselCode());

		return condition;
	}

	/**
	 * ボタン制御
	 * 
	 * @param enabled true:削除、編集、コピーボタンを有効にする
	 */
	protected void setButtonEnabled(boolean enabled) {

		// 削除、編集、コピーボタンの制御
		mainView.btnDelete.setEnabled(enabled);
		// New, search and list output are not changed here, so the key-currency restriction
		// applied in start stays in place.
		mainView.btnEdit.setEnabled(enabled);
		mainView.btnCopy.setEnabled(enabled);
	}

	/**
	 * 新規ボタン処理
	 * 
	 */
	protected void btnNew() {
		try {
			// No existing records are loaded into the dialog before show, unlike edit and copy,
			// which call initEditView first.
			SC0090EditDisplayDialogCtrl editCtrl = createEditDialog();
			editCtrl.dialog.setTitle(getWord("C01698"));// 船舶予算情報登録
			editCtrl.mode = SC0090EditDisplayDialogCtrl.Mode.Entry;

			if (!editCtrl.show()) {
				return;
			}

			// detail一覧を再表示
			refleshDetail();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * Sends unlockAll to the manager; it is reached through cancelExclude.
	 */
	protected void unlockAll() throws TException {
		request(ShipBudgetManagerImpl.class, "unlockAll");
	}

	/**
	 * Nothing is done here; exclusion is requested through the search condition built in
	 * getSelectedRowList.
	 */
	@Override
	public void exclude() {

		// 不要
	}

	@Override
	public void cancelExclude() throws TException {
		// Cancelling exclusion is delegated to unlockAll.
		unlockAll();
	}

	@Override
	public TExclusiveControlMethod getExclusiveControlMethod() {
		return this;
	}

}
