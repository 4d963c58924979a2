/*
 * Drives TC0010BunkerDialog: it lets a user search bunker detail rows of charter contracts, tick
 * rows and settle them. The caller prepares the controller through the setters, which fix the
 * contract type, vessel, customer, currency, slip number and rows already in use, and then calls
 * show. Search sends a condition built from the inputs to the server, drops rows whose key matches
 * the in-use list and fills the table. Ticking a row ticks its siblings of the same contract and
 * division. Settle checks that all ticked rows belong to one contract, asks the server to lock,
 * stores the selection and sets option to 1 before closing.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TComboBox.TTextValue;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.ui.TTableController;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.tc.define.TCDeliveryDivision;
import jp.co.zaltefen.trans2.tc.define.TcInvBunkerDialogColumns;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.contract.TCContractManager;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BUNKER;
import jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItem;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItemCondition;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager;

/**
 * TC(用船契約を参照するWORKPOPUP)<br>
 */
public class TC0010BunkerDialogCtrl extends TTableController {

	/**
	 * オプション<br>
	 * 0：閉じるボタン<br>
	 * 1：計上ボタン
	 */
	protected int option = 0;

	/** TC契約参照ダイアログ **/
	protected TC0010BunkerDialog dialog = null;

	/** 選択された明細 */
	protected List<TC_CTRT_BUNKER> selectedList = null;

	/** 通貨 */
	protected Currency currency = null;

	/** 用船区分 */
	protected VesselFeeType contractType = null;

	/** 本船情報 */
	protected Vessel vessel = null;

	/** 取引先情報 */
	protected Customer customer = null;

	/** TCV伝票番号 */
	protected String tcvSlipNo = null;

	/** 伝票で使用中の明細リスト */
	protected List<TC_CTRT_BUNKER> nowEraseList = new ArrayList<TC_CTRT_BUNKER>();

	/** コード:TCItem */
	protected Map<String, TCItem> tcitemMap = new HashMap<String, TCItem>();

	/**
	 * コンストラクタ
	 * 
	 * @param company company
	 * @param frame frame
	 * @param mordal mordal
	 */
	public TC0010BunkerDialogCtrl(Company company, Frame frame, boolean mordal) {
		createDialog(company, frame, mordal);
	}

	/**
	 * Dialog生成
	 * 
	 * @param company company
	 * @param frame frame
	 * @param mordal mordal
	 */
	public void createDialog(Company company, Frame frame, boolean mordal) {
		// The company is stored before the dialog is built, so lookups made during construction
		// and later requests can use it.
		this.tcCompany = company;

		// 生成
		dialog = new TC0010BunkerDialog(company, frame, mordal);

		// 会社/本船
		dialog.ctrlCompanyVessel.setCompanyEntity(company);
		// Only the company half is locked here; the vessel becomes read-only only when setVessel
		// receives a vessel with a code.
		dialog.ctrlCompanyVessel.ctrlCompany.setEditable(false);

		// 契約区分
		dialog.ctrlContractType.setEnabled(false);

		// 期間
		dialog.ctrlDelivery.clear();

		// Windowを中央表示
		dialog.setLocationRelativeTo(null);

		// Eventの実装
		addEvent();
	}

	/**
	 * 明細リスト取得
	 * 
	 * @throws TException
	 */
	protected List<TC_CTRT_BUNKER> getList() throws TException {

		// Serverとの通信処理・リクエスト
		TcContractSearchCondition condition = getSearchCondition();
		// The slip number travels with the condition so that the server can take the current slip
		// into account.
		List<TC_CTRT_BUNKER> list = (List<TC_CTRT_BUNKER>) request(getModelClass(), "getInvoiceBunkerList", condition,
			tcvSlipNo);

		// サーバからの返却値をチェック
		if (list == null || list.isEmpty()) {
			// An empty server result is turned into null, so callers test only for null or empty.
			return null;
		}

		return list;
	}

	/**
	 * 行作成
	 * 
	 * @param bean
	 * @return row
	 * @throws TException
	 */
	protected List<Object> createRow(TC_CTRT_BUNKER bean) throws TException {
		// The cell order matches the column order of the dialog. currency must be set through
		// setCurrency before a row is built, because price and amount read its decimal point.
		List<Object> list = new ArrayList<Object>();
		list.add(bean.clone());

		// チェック
		list.add(false);

		// 区分
		list.add(getWord(TCDeliveryDivision.getName(bean.getDIVISION())));

		// 日付
		if (TCDeliveryDivision.BOD.value == bean.getDIVISION()) {
			// BOD rows show the delivery date, and every other division shows the redelivery date.
			list.add(RYMDHM(bean.getDELIVERY_DATE()));
		} else {
			list.add(RYMDHM(bean.getREDELIVERY_DATE()));
		}

		// 種類
		list.add(convertTcItemCombo(bean.getBUNKER_TYPE()));

		// 単価
		list.add(RDec(bean.getPRICE(), currency.getDecimalPoint()));

		// 数量
		list.add(RDec(bean.getQUANTITY(), QTY_DIGITS));

		// 金額
		list.add(RDec(bean.getAMOUNT(), currency.getDecimalPoint()));

		return list;
	}

	/**
	 * TCアイテムからComboBoxの値作成
	 * 
	 * @param itemCode
	 * @return TTextValue
	 * @throws TException
	 */
	protected TTextValue convertTcItemCombo(String itemCode) throws TException {

		// An empty code gives an empty combo value and causes no server call.
		if (Util.isNullOrEmpty(itemCode)) {
			return new TTextValue("", ""); // 空行
		}

		// マップにあれば、生成済を取得
		TCItem tcitem = null;
		if (tcitemMap.containsKey(itemCode)) {
			tcitem = tcitemMap.get(itemCode);
		}

		// 空、生成
		if (tcitem == null) {
			// This is a server round trip, made only for codes not yet cached in tcitemMap.
			tcitem = getTcItem(itemCode);
		}

		// 存在チェック
		if (tcitem == null || Util.isNullOrEmpty(tcitem.getTCItemCode())) {
			// A missing item is not cached, so the same code is requested again on its next
			// occurrence.
			return new TTextValue("", ""); // 空行
		}

		// マップに設定
		tcitemMap.put(itemCode, tcitem);

		// For example, a code first seen on row 1 is fetched once, and rows 2 and later reuse the
		// cached item.
		return new TTextValue(tcitem.getTCItemNames(), itemCode);
	}

	/**
	 * TCアイテム取得
	 * 
	 * @param itemCode
	 * @return TCアイテム
	 * @throws TException
	 */
	protected TCItem getTcItem(String itemCode) throws TException {
		// Serverとの通信処理・リクエスト
		TCItemCondition condition = new TCItemCondition();

		// The item is looked up under the logged-in company's code.
		condition.setCompanyCode(getCompanyCode());
		condition.setTCItemCode(itemCode);

		return (TCItem) request(TCItemManager.class, "getWithoutJoin", condition);
	}

	/**
	 * 条件
	 * 
	 * @return TcContractSearchCondition
	 */
	protected TcContractSearchCondition getSearchCondition() {

		// The logged-in company code goes into the kai code, while the company chosen in the
		// control goes into the company code.
		TcContractSearchCondition condition = new TcContractSearchCondition();

		condition.setKaiCode(getCompanyCode());

		// 会社/本船
		condition.setCompanyCode(dialog.ctrlCompanyVessel.getCompanyCode());
		condition.setVesselCode(dialog.ctrlCompanyVessel.getVesselCode());

		// 取引先
		condition.setCustomerCode(dialog.ctrlCharterer.getCode());

		// 用船契約区分
		condition.setContractType(dialog.ctrlContractType.getSelectedItemValue().value);

		// 期間
		if (!Util.isNullOrEmpty(dialog.ctrlDelivery.getValueFrom())) {
			// An empty from-date leaves the lower bound unset.
			condition.setDeliveryDateFrom(dialog.ctrlDelivery.getValueFrom());
		}
		if (!Util.isNullOrEmpty(dialog.ctrlDelivery.getValueTo())) {
			Date date = dialog.ctrlDelivery.getValueTo();
			int year = DateUtil.getYear(date);
			int month = DateUtil.getMonth(date);
			int days = DateUtil.getDay(date);
			// The to-date is moved to 23:59:59 of the same day, so records delivered at any time
			// on the last day still match.
			condition.setDeliveryDateTo(DateUtil.getDate(year, month, days, 23, 59, 59));
		}

		return condition;
	}

	/**
	 * 使用中明細チェック
	 * 
	 * @param bean
	 * @return true:使用中
	 */
	protected boolean isSkip(TC_CTRT_BUNKER bean) {

		// With no in-use rows, nothing is skipped.
		if (nowEraseList == null || nowEraseList.isEmpty()) {
			return false;
		}

		for (TC_CTRT_BUNKER eraseDtl : nowEraseList) {

			// Rows match on the composite key from getKey, which also includes the division.
			if (Util.equals(getKey(eraseDtl), getKey(bean))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Event作成
	 */
	protected void addEvent() {
		// 検索ボタンイベント
		dialog.btnSearch.addActionListener(new ActionListener() {

			// Each handler sets a wait cursor, runs the action and restores the cursor; the search
			// and settle actions catch their own exceptions, so the cursor is reset after them.
			public void actionPerformed(ActionEvent e) {
				// マウスカーソルの変更
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				btnSearch_Click();

				dialog.setCursor(Cursor.getDefaultCursor());
			}
		});

		// 確定ボタンイベント
		dialog.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				dialog.setCursor(Cursor.getDefaultCursor());
			}
		});

		// 閉じるボタンイベント
		dialog.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// 閉じる
				btnClose_Click();
				dialog.setCursor(Cursor.getDefaultCursor());
			}
		});

		// テーブルイベント
		dialog.tbl.setAdapter(new TTableAdapter() {

			public void changedValueAt(Object before, Object after, int row, int column) {

				TcInvBunkerDialogColumns col = null;
				// The view index is converted because a user may reorder columns. The model index
				// then equals the constant's ordinal only if the dialog added the columns in
				// declaration order.
				int modelIndex = dialog.tbl.table.convertColumnIndexToModel(column);
				for (TcInvBunkerDialogColumns one : TcInvBunkerDialogColumns.values()) {
					if (one.ordinal() == modelIndex) {
						col = one;
						break;
					}
				}

				// col stays null when no constant matches, and changedTable then ignores the edit.
				changedTable(before, after, row, col);
			}
		});
	}

	/**
	 * チェック変更時、同一明細のチェックを連動させる
	 * 
	 * @param before
	 * @param after
	 * @param row
	 * @param col
	 */
	protected void changedTable(Object before, Object after, int row, TcInvBunkerDialogColumns col) {
		// チェック以外は変化させない
		if (TcInvBunkerDialogColumns.CHECK != col) {
			// Only the check column propagates; edits to other columns are ignored here.
			return;
		}

		// 値が同じなら処理無し
		if (equals(Util.avoidNull(before), Util.avoidNull(after))) {
			// This guard also ends the work when a row is set to the value it already holds.
			return;
		}

		// 変更された明細
		TC_CTRT_BUNKER bean = (TC_CTRT_BUNKER) getObjectAt(row, TcInvBunkerDialogColumns.BEAN);

		// 対象
		String kaiCode = bean.getKAI_CODE();
		String cmpCode = bean.getCMP_CODE();
		String vslCode = bean.getVSL_CODE();
		String triCode = bean.getTRI_CODE();
		String cntNo = bean.getCNT_NO();
		int cntType = bean.getCNT_TYPE();
		int division = bean.getDIVISION();

		// The new value is read as a boolean, with null treated through avoidNull.
		boolean change = BooleanUtil.toBoolean(Util.avoidNull(after));

		for (int jj = 0; jj < getTable().getRowCount(); jj++) {
			// 同じ行は処理しない
			if (jj == row) {
				continue;
			}

			// 処理対象
			TC_CTRT_BUNKER dtl = (TC_CTRT_BUNKER) getObjectAt(jj, TcInvBunkerDialogColumns.BEAN);
			// Rows count as the same detail only when all seven fields match. For example, two
			// rows of contract N with divisions BOD and another division are not linked.
			if (!equals(kaiCode, dtl.getKAI_CODE()) || //
				!equals(cmpCode, dtl.getCMP_CODE()) || //
				!equals(vslCode, dtl.getVSL_CODE()) || //
				!equals(triCode, dtl.getTRI_CODE()) || //
				!equals(cntNo, dtl.getCNT_NO()) || //
				cntType != dtl.getCNT_TYPE() || //
				division != dtl.getDIVISION()) {
				continue;
			}

			// Every matching row gets the same tick as the edited row.
			getTable().setRowValueAt(change, jj, TcInvBunkerDialogColumns.CHECK);
		}
	}

	/**
	 * 検索ボタン押下時
	 */
	protected void btnSearch_Click() {

		try {
			// 一覧をクリアする
			dialog.tbl.removeRow();
			// Settle stays disabled until a search leaves at least one row.
			dialog.btnSettle.setEnabled(false);

			// 検索
			List<TC_CTRT_BUNKER> list = getList();

			// データチェック
			if (list == null || list.isEmpty()) {
				// 指定した条件に対応するデータが存在しません
				showMessage(dialog, "I00022");
				return;
			}

			// テーブルに表示
			for (TC_CTRT_BUNKER bean : list) {

				// Rows already used elsewhere in the current edit are hidden, so they cannot be
				// selected twice.
				if (isSkip(bean)) {
					continue;
				}

				dialog.tbl.addRow(createRow(bean));
			}

			// データチェック
			if (getTable().getRowCount() == 0) {
				// 指定した条件に対応するデータが存在しません
				showMessage(dialog, "I00022");
				return;
			}

			// 最初の行を選択する
			getTable().setRowSelection(0);
			// This is reached only when at least one row is shown, after the first row has been
			// selected.
			dialog.btnSettle.setEnabled(true);

		} catch (Exception e) {
			errorHandler(e);

		}
	}

	/**
	 * 計上ボタンアクション
	 */
	protected void btnSettle_Click() {

		try {

			// 計上チェック
			if (!checkSettle()) {
				// On a failed check the dialog stays open, and the check has already shown its
				// message.
				return;
			}

			// 確定しますか?
			if (!showConfirmMessage(dialog, "Q00004")) {
				// If the user declines, the dialog stays open and focus returns to the settle
				// button.
				dialog.btnSettle.requestFocus();
				return;
			}

			// The checked rows are collected again instead of being reused from checkSettle.
			List<TC_CTRT_BUNKER> refList = reflect();
			// selectedList is set before the lock request, so it can be non-null even when the
			// lock fails and option is reset to 0. Callers should test the returned option.
			selectedList = refList;

			// ロック
			request(getModelClass(), "lockBunker", refList.get(0));

			// オプションの設定
			option = 1;

			// 画面を閉じる
			btnClose_Click();

		} catch (Exception e) {
			// プログラムエラーが発生しました
			errorHandler(e);

			// オプションの設定
			option = 0;

			// 画面を閉じる
			btnClose_Click();
		}
	}

	/**
	 * 計上チェック
	 * 
	 * @return true:OK
	 */
	protected boolean checkSettle() {

		// リフレクト
		List<TC_CTRT_BUNKER> list = reflect();

		// データ存在チェック
		if (list == null || list.isEmpty()) {
			// データが存在していません。
			showMessage("I00043");
			getTable().requestFocus();
			return false;
		}

		// TC契約の一式チェック
		boolean isError = false;

		// 対象
		String kaiCode = list.get(0).getKAI_CODE();
		// The six contract fields of the first checked row are the reference for all the others.
		// The division is not compared, so rows of several divisions of one contract may be
		// settled together.
		String cmpCode = list.get(0).getCMP_CODE();
		String vslCode = list.get(0).getVSL_CODE();
		String triCode = list.get(0).getTRI_CODE();
		String cntNo = list.get(0).getCNT_NO();
		int cntType = list.get(0).getCNT_TYPE();

		for (TC_CTRT_BUNKER bean : list) {
			// 処理対象
			if (!equals(kaiCode, bean.getKAI_CODE()) || //
				!equals(cmpCode, bean.getCMP_CODE()) || //
				!equals(vslCode, bean.getVSL_CODE()) || //
				!equals(triCode, bean.getTRI_CODE()) || //
				!equals(cntNo, bean.getCNT_NO()) || //
				cntType != bean.getCNT_TYPE()) {
				// One differing row is enough to reject the whole selection.
				isError = true;
				break;
			}
		}

		if (isError) {
			// 同一のTC契約を指定してください。
			showMessage("同一のTC契約を指定してください。");
			getTable().requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 選択された明細のゲッター
	 * 
	 * @return 選択された明細
	 */
	public List<TC_CTRT_BUNKER> getSelectedList() {
		// This returns null until a settle has gone as far as collecting the checked rows.
		return selectedList;
	}

	/**
	 * チェックされた明細を取得
	 * 
	 * @return TC_CTRT_BUNKERリスト
	 */
	protected List<TC_CTRT_BUNKER> reflect() {

		// Rows are returned in table order, so element 0 is the topmost checked row; the lock
		// request and checkSettle both rely on it.
		List<TC_CTRT_BUNKER> list = new ArrayList<TC_CTRT_BUNKER>();
		for (int row = 0; row < getTable().getRowCount(); row++) {

			// 選択していないもの
			if (!getBooleanAt(row, TcInvBunkerDialogColumns.CHECK)) {
				continue;
			}

			list.add((TC_CTRT_BUNKER) getObjectAt(row, TcInvBunkerDialogColumns.BEAN));
		}

		return list;
	}

	/**
	 * 閉じるボタン押下時のイベント
	 */
	protected void btnClose_Click() {
		// For a modal dialog, hiding it returns control to the caller waiting in show.
		dialog.setVisible(false);
		dialog.dispose();
	}

	/**
	 * 編集中データ対応
	 * 
	 * @param eraseList
	 */
	public void setNowEraseList(List<TC_CTRT_BUNKER> eraseList) {
		// The list is kept by reference, and a null list makes isSkip skip nothing.
		nowEraseList = eraseList;
	}

	/**
	 * 明細のキー作成
	 * 
	 * @param dtl 明細
	 * @return キー
	 */
	protected String getKey(TC_CTRT_BUNKER dtl) {
		// The fields are joined with "<>". For example, kai code A, type 1, contract C1, company
		// X, vessel V, customer T and division 2 give "A<>1<>C1<>X<>V<>T<>2". A null string field
		// appears as "null".
		StringBuilder key = new StringBuilder();
		key.append(dtl.getKAI_CODE());
		key.append("<>");
		key.append(dtl.getCNT_TYPE());
		key.append("<>");
		key.append(dtl.getCNT_NO());
		key.append("<>");
		key.append(dtl.getCMP_CODE());
		key.append("<>");
		key.append(dtl.getVSL_CODE());
		key.append("<>");
		key.append(dtl.getTRI_CODE());
		key.append("<>");
		key.append(dtl.getDIVISION());

		return key.toString();
	}

	/**
	 * 用船区分設定
	 * 
	 * @param type 用船区分
	 */
	protected void setContractType(VesselFeeType type) {
		this.contractType = type;
		// The combo was disabled in createDialog, so the type can be chosen only through this
		// call.
		dialog.ctrlContractType.setSelectedItemValue(type);
		// The charterer button label follows the contract type, showing the type's customer name.
		dialog.ctrlCharterer.btn.setText(getWord(type.getCustomerName()));
	}

	/**
	 * 本船設定
	 * 
	 * @param vessel 本船
	 */
	protected void setVessel(Vessel vessel) {
		this.vessel = vessel;
		dialog.ctrlCompanyVessel.setVesselEntity(vessel);

		// 変更不可とする
		if (vessel != null && !Util.isNullOrEmpty(vessel.getCode())) {
			// The vessel field is locked only when the vessel has a non-empty code, so a null or
			// code-less vessel leaves it editable.
			dialog.ctrlCompanyVessel.ctrlVessel.setEditable(false);
		}
	}

	/**
	 * 取引先設定
	 * 
	 * @param customer 取引先
	 */
	protected void setCustomer(Customer customer) {
		this.customer = customer;
		dialog.ctrlCharterer.setEntity(customer);

		// 変更不可とする
		if (customer != null && !Util.isNullOrEmpty(customer.getCode())) {
			// The charterer field is locked under the same rule as the vessel field.
			dialog.ctrlCharterer.setEditable(false);
		}
	}

	/**
	 * 通貨情報設定
	 * 
	 * @param cur 通貨
	 */
	protected void setCurrency(Currency cur) {
		this.currency = cur;
	}

	/**
	 * TCV伝票番号を設定
	 * 
	 * @param slipNo tcv伝票番号
	 */
	protected void setSlipNo(String slipNo) {
		this.tcvSlipNo = slipNo;
	}

	/**
	 * @return Model名
	 */
	protected Class getModelClass() {
		// All contract requests, namely the list and the lock, are sent to this class.
		return TCContractManager.class;
	}

	/**
	 * ダイアログを表示<br>
	 * 
	 * @return 0：閉じるボタン、1：計上ボタン
	 */
	public int show() {
		// For a modal dialog this blocks until a handler closes it, so the returned option
		// reflects the button that closed it. A non-modal dialog returns at once with the current
		// value.
		dialog.setVisible(true);

		return this.option;
	}

	@Override
	public TTable getTable() {
		// The table-controller helpers, such as getObjectAt and getBooleanAt, work on the dialog's
		// table through this override.
		return dialog.tbl;
	}
}
