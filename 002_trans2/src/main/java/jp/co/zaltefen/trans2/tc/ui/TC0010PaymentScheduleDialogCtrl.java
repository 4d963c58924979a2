/*
 * Runs a dialog that searches invoice schedule detail rows and turns the rows the user picks into
 * a contract for the caller. The constructor builds and wires the dialog, then the caller sets the
 * vessel, charterer, contract type, currency, slip number and exclusion list before calling
 * show(). A search builds a condition from the dialog inputs, asks TCContractManager for matching
 * rows and adds each row to the table unless its composite key matches an excluded row. Settling
 * checks that every selected row shares one contract identity, asks for confirmation and sends the
 * selected beans to the manager. It then stores the returned contract, sets option to 1 and closes
 * the dialog.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableColumnModel;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.ui.TTableController;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.tc.define.TcInvScheduleColumns;
import jp.co.zaltefen.trans2.tc.define.TccScheduleColumns;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.contract.TCContractManager;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TcContract;
import jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition;

/**
 * インボイス用ヘッダースケジュール制御クラス
 */
public class TC0010PaymentScheduleDialogCtrl extends TTableController {

	/** 選択項目 */
	protected int option = 0;

	/** Dialog */
	protected TC0010PaymentScheduleDialog dialog = null;

	/** 契約(返り値) */
	protected TcContract contract = null;

	/** 通貨 */
	protected Currency currency = null;

	/** 契約区分 */
	protected VesselFeeType contractType = null;

	/** 船 */
	protected Vessel vessel = null;

	/** 傭船者 */
	protected Customer customer = null;

	/** スリップ番号 */
	protected String tcvSlipNo = null;

	/** 既に登録されている項目を除くリスト */
	protected List<TC_CTRT_SCHEDULE_DTL> nowEraseList = new ArrayList<TC_CTRT_SCHEDULE_DTL>();

	/**
	 * コンストラクタ
	 * @param company
	 * @param parentFrame
	 * @param modal
	 */
	public TC0010PaymentScheduleDialogCtrl(Company company, Frame parentFrame, boolean modal) {
		// All setup is delegated so the dialog, its fixed inputs and its button listeners exist
		// before any setter or show() is called.
		createDialog(company, parentFrame, modal);
	}

	/**
	 * 初期化
	 * @param company 会社
	 * @param parentFrame 親画面
	 * @param modal モーダルダイアログで表示する場合はtrue
	 */
	public void createDialog(Company company, Frame parentFrame, boolean modal) {
		// 会社
		this.tcCompany = company;

		// ダイアログ生成
		this.dialog = new TC0010PaymentScheduleDialog(company, parentFrame, modal);

		// 会社船
		dialog.ctrlCompanyVessel.setCompanyEntity(company);
		// The company comes from the constructor argument and the user cannot change it here.
		dialog.ctrlCompanyVessel.ctrlCompany.setEditable(false);

		// 傭船契約区分
		dialog.ctrlContractType.setEnabled(false);

		// 受渡
		dialog.ctrlDelivery.clear();

		// 支払期日
		dialog.ctrlDueDate.clear();

		// 通貨
		dialog.ctrlCurrency.addTextValueItem("", "-");
		// Besides the leading entry with an empty value, only these two currency codes can be
		// chosen.
		dialog.ctrlCurrency.addTextValueItem(usdCurrency.getCode(), usdCurrency.getCode());
		dialog.ctrlCurrency.addTextValueItem(keyCurrency.getCode(), keyCurrency.getCode());

		// 表示時の画面位置を画面中央に
		dialog.setLocationRelativeTo(null);

		// 画面イベント追加
		addEvent();
	}

	/**
	 * 画面からの入力情報でリストを取得
	 * @return 検索後のリスト
	 * @throws TException 例外
	 */
	protected List<TC_CTRT_SCHEDULE_DTL> getScheduleList() throws TException {
		// The condition reflects the dialog inputs at the moment of the click, plus the slip
		// number given through setSlipNo.
		TcContractSearchCondition condition = getSearchCondition();

		// 「契約」のインボイス用スケジュール取得メソッドのコール
		List<TC_CTRT_SCHEDULE_DTL> list = (List<TC_CTRT_SCHEDULE_DTL>) request(
			getModelClass(),
			"getInvoiceScheduleList",
			new Object[] { condition });

		// A null or empty answer becomes a new empty list, so callers get a list back.
		if (list != null && !list.isEmpty()) {
			return list;
		}

		return new ArrayList<TC_CTRT_SCHEDULE_DTL>();
	}

	/**
	 * 1行生成
	 * @param bean 傭船契約マスタ
	 * @return 1行
	 */
	protected List<Object> createRow(TC_CTRT_SCHEDULE_DTL bean) {

		// Picks the currency whose decimal places format every amount column: the key currency
		// when the row's code equals its code, otherwise USD for any other code, null included.
		Currency cur = (Util.equals(bean.getCurrencyCode(), keyCurrency.getCode())) ? keyCurrency : usdCurrency;

		List<Object> list = new ArrayList<Object>();
		// The first cell holds the entity object, which checkSettle and reflect read back through
		// TccScheduleColumns.BEAN, so the order of cells here must follow the table's column
		// order.
		list.add(bean.clone());
		list.add(bean.getTRI_NAME()); // 傭船者
		list.add(bean.getVSL_NAME()); // 船名
		list.add(bean.getCOUNT_NO()); // 回数
		list.add(RYMD(bean.getDUE_DATE())); // 支払期限
		list.add(RYMDHM(bean.getSTR_DATE())); // 開始日時
		list.add(RYMDHM(bean.getEND_DATE())); // 終了日時
		list.add(RDec(bean.getDAYS(), DAYS_DIGITS)); // 日数
		list.add(bean.getCurrencyCode()); // 通貨コード
		list.add(RDec(bean.getHIRE_RATE(), cur.getDecimalPoint())); // 傭船料レート
		list.add(RDec(bean.getHIRE(), cur.getDecimalPoint())); // 傭船料
		list.add(RDec(bean.getADD_COMM(), cur.getDecimalPoint())); // ADD COMM
		list.add(RDec(bean.getCVE(), cur.getDecimalPoint())); // CVE
		list.add(RDec(bean.getBROKERAGE(), cur.getDecimalPoint())); // ブローカレージ
		list.add(RDec(bean.getBBC_HIRE(), cur.getDecimalPoint())); // BBC HIRE
		list.add(RDec(bean.getSM_FEE(), cur.getDecimalPoint())); // SM FEE
		list.add(bean.getRMK()); // 備考
		return list;
	}

	/**
	 * 画面からの入力情報でBeanを生成(スケジュールデータ取得用）
	 * @return Bean
	 */
	protected TcContractSearchCondition getSearchCondition() {
		TcContractSearchCondition condition = new TcContractSearchCondition();
		condition.setKaiCode(getCompanyCode());
		condition.setCompanyCode(dialog.ctrlCompanyVessel.getCompanyCode());
		condition.setVesselCode(dialog.ctrlCompanyVessel.getVesselCode());
		condition.setCustomerCode(dialog.ctrlCharterer.getCode());
		// Relies on a VesselFeeType being selected, as setContractType arranges; with no
		// selection, reading value fails with a NullPointerException.
		condition.setContractType(((VesselFeeType) dialog.ctrlContractType.getSelected()).value);
		condition.setDeliveryDateFrom(dialog.ctrlDelivery.getValueFrom());
		condition.setDeliveryDateTo(dialog.ctrlDelivery.getValueTo());
		condition.setDueDate(dialog.ctrlDueDate.getValue());
		condition.setCurCode(Util.avoidNull(dialog.ctrlCurrency.getSelectedItemValue()));
		// Stays null unless setSlipNo was called.
		condition.setScheduleDenNo(tcvSlipNo);
		return condition;
	}

	/**
	 * 既に登録されているデータならtrueを返す
	 * @param bean スケジュール専用Bean
	 * @return true：既にリスト内に存在。false：存在しない
	 */
	protected boolean isSkip(TC_CTRT_SCHEDULE_DTL bean) {

		// With no exclusion list, every fetched row is shown.
		if (nowEraseList == null || nowEraseList.isEmpty()) {
			return false;
		}

		// Linear scan, so the cost grows with fetched rows times excluded rows; a match needs all
		// eight fields of getKey to agree.
		for (TC_CTRT_SCHEDULE_DTL eraseDtl : nowEraseList) {

			if (Util.equals(getKey(eraseDtl), getKey(bean))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * イベント追加
	 */
	protected void addEvent() {

		// 検索(local)
		dialog.btnSearch.addActionListener(new ActionListener() {

			// Each handler catches Exception itself, so the default cursor is restored after
			// ordinary failures.
			public void actionPerformed(ActionEvent e) {
				// 読込中カーソル
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click();
				// 通常カーソル
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});

		// 確定(local)
		dialog.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// 読込中カーソル
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				// 通常カーソル
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じる(local)
		dialog.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// 読込中カーソル
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClose_Click();
				// 通常カーソル
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});
	}

	/**
	 * 検索ボタン押下処理
	 */
	protected void btnSearch_Click() {

		try {
			// Clearing first means an empty or failed search leaves the table empty rather than
			// showing stale rows.
			dialog.tbl.removeRow();
			List<TC_CTRT_SCHEDULE_DTL> list = getScheduleList();
			if (list == null || list.isEmpty()) {
				// The message appears only when the manager returns nothing; if every row is
				// excluded by isSkip, the table stays empty with no message.
				showMessage(dialog, "I00022");
				return;
			}
			for (TC_CTRT_SCHEDULE_DTL bean : list) {
				if (isSkip(bean)) {
					continue;
				}
				dialog.tbl.addRow(createRow(bean));
			}
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 確定ボタン押下
	 */
	protected void btnSettle_Click() {

		try {
			// Order matters: the consistency check runs first, then the confirmation, and only
			// then is the manager called.
			if (!checkSettle()) {
				return;
			}
			if (!showConfirmMessage(dialog, "Q00004")) {
				// Declining the confirmation leaves the selection and the dialog as they were.
				dialog.btnSettle.requestFocus();
				return;
			}
			List<TC_CTRT_SCHEDULE_DTL> refList = reflect();

			// A null result keeps the dialog open and option unchanged, so show() still returns 0
			// if the user then closes it.
			TcContract bean = (TcContract) request(getModelClass(), "getInvoiceList", new Object[] { refList });
			if (bean == null) {
				return;
			}
			contract = bean;
			// show() returns this value, so 1 tells the caller that getTcContract now holds the
			// result.
			option = 1;

			btnClose_Click();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 反映時、同一条件のデータは1度に反映可能とするチェック
	 * @return true:OK false:NG
	 */
	protected boolean checkSettle() {

		// With no rows selected the loop never runs and the check passes, and reflect then returns
		// an empty list.
		int[] selectedRows = getTable().getSelectedRows();

		String kaiCode = null;
		String cmpCode = null;
		String vslCode = null;
		String triCode = null;
		String cntNo = null;
		int cntType = -1;

		for (int row : selectedRows) {

			TC_CTRT_SCHEDULE_DTL bean = (TC_CTRT_SCHEDULE_DTL) getObjectAt(row, TccScheduleColumns.BEAN);

			// On the first row nothing is stored yet, so its values are only recorded for the next
			// row to compare against.
			if (Util.isNullOrEmpty(kaiCode)) {
				// 次でチェック可能とするためのセットを行う

			} else {

				// Each row is compared with the row before it, so all selected rows must match the
				// first on six fields; for example, rows whose contract numbers are A, A and B
				// fail at the third row with W01157.
				if (!equals(kaiCode, bean.getKAI_CODE()) || !equals(cmpCode, bean.getCMP_CODE())
					|| !equals(vslCode, bean.getVSL_CODE()) || !equals(triCode, bean.getTRI_CODE())
					|| !equals(cntNo, bean.getCNT_NO()) || cntType != bean.getCNT_TYPE()) {

					// 同一条件のデータは1度に反映可能とする
					showMessage("W01157");
					return false;
				}

			}

			// Remembers this row as the reference for the next iteration.
			kaiCode = bean.getKAI_CODE();
			cmpCode = bean.getCMP_CODE();
			vslCode = bean.getVSL_CODE();
			triCode = bean.getTRI_CODE();
			cntNo = bean.getCNT_NO();
			cntType = bean.getCNT_TYPE();
		}

		return true;
	}

	/**
	 * 返り値を取得
	 * @return 返り値
	 */
	public TcContract getTcContract() {
		return contract;
	}

	/**
	 * 選択された項目を反映
	 * @return スケジュールリスト
	 */
	protected List<TC_CTRT_SCHEDULE_DTL> reflect() {

		// The beans are collected in the order in which getSelectedRows returns the rows.
		int[] selectedRows = getTable().getSelectedRows();

		List<TC_CTRT_SCHEDULE_DTL> list = new ArrayList<TC_CTRT_SCHEDULE_DTL>();

		for (int row : selectedRows) {
			list.add((TC_CTRT_SCHEDULE_DTL) getObjectAt(row, TccScheduleColumns.BEAN));
		}

		return list;
	}

	/**
	 * 「閉じる」ボタンclick処理
	 */
	protected void btnClose_Click() {
		// Hiding the dialog lets show() return when the dialog is modal; dispose then releases its
		// window resources.
		dialog.setVisible(false);
		dialog.dispose();
	}

	/**
	 * 検索対象外のリストをセットする
	 * @param eraseList 除外リスト
	 */
	public void setNowEraseList(List<TC_CTRT_SCHEDULE_DTL> eraseList) {
		// Stores the given reference; null is allowed, because isSkip treats it as an empty list.
		this.nowEraseList = eraseList;
	}

	/**
	 * 重複チェック用のキーを取得
	 * @param dtl 対象のデータ
	 * @return String 重複チェック用のキー
	 */
	protected String getKey(TC_CTRT_SCHEDULE_DTL dtl) {
		// The key joins eight identity fields with "<>", so two details count as duplicates only
		// when every field's text form matches; a null field appears as the text null.
		StringBuilder sb = new StringBuilder();
		sb.append(dtl.getKAI_CODE());// 会社コード
		sb.append("<>");
		sb.append(dtl.getCNT_TYPE());// 契約タイプ
		sb.append("<>");
		sb.append(dtl.getCNT_NO());// 契約番号
		sb.append("<>");
		sb.append(dtl.getCMP_CODE());// 保有会社コード
		sb.append("<>");
		sb.append(dtl.getVSL_CODE());// 船コード
		sb.append("<>");
		sb.append(dtl.getTRI_CODE());// 傭船者コード
		sb.append("<>");
		sb.append(dtl.getHIRE_SEQ());// 運賃連番
		sb.append("<>");
		sb.append(dtl.getSCHEDULE_NO());// SCHEDULE_NO
		return sb.toString();
	}

	/**
	 * 契約区分をセットする
	 * @param contractType 傭船契約区分
	 */
	protected void setContractType(VesselFeeType contractType) {

		// One localized word labels both the charterer button and the table's charterer column
		// header.
		String name = getWord(contractType.getCustomerName());

		this.contractType = contractType;
		dialog.ctrlContractType.setSelectON(contractType);
		dialog.ctrlCharterer.btn.setText(name);

		DefaultTableColumnModel columnModel = (DefaultTableColumnModel) getTable().table.getColumnModel();
		// Converts the model index to the view index, so the right header is renamed even if the
		// columns are shown in a different order.
		int col = getTable().table.convertColumnIndexToView(TcInvScheduleColumns.CUSTOMER.ordinal());
		columnModel.getColumn(col).setHeaderValue(name);
	}

	/**
	 * 船をセットする
	 * @param vessel 親画面で選択されていた船
	 */
	protected void setVessel(Vessel vessel) {
		this.vessel = vessel;
		dialog.ctrlCompanyVessel.setVesselEntity(vessel);
		// The vessel is locked only when it has a code; a null or code-less vessel is still passed
		// to the control and stays editable.
		if (vessel != null && !Util.isNullOrEmpty(vessel.getCode())) {
			dialog.ctrlCompanyVessel.ctrlVessel.setEditable(false);
		}
	}

	/**
	 * 傭船者をセットする
	 * @param customer 傭船者
	 */
	protected void setCustomer(Customer customer) {
		this.customer = customer;
		dialog.ctrlCharterer.setEntity(customer);
		// Same rule as setVessel: the charterer field is locked only when the customer has a code.
		if (customer != null && !Util.isNullOrEmpty(customer.getCode())) {
			dialog.ctrlCharterer.setEditable(false);
		}
	}

	/**
	 * 通貨をセット
	 * @param currency
	 */
	protected void setCurrency(Currency currency) {
		// Only stored here; show() applies it to the currency control.
		this.currency = currency;
	}

	/**
	 * スリップ番号のセット
	 * @param tcuDenNo スリップ番号
	 */
	protected void setSlipNo(String tcuDenNo) {
		this.tcvSlipNo = tcuDenNo;
	}

	/**
	 * モデルクラスを返す
	 * @return モデルクラス
	 */
	protected Class getModelClass() {
		return TCContractManager.class;
	}

	/**
	 * ダイアログ表示
	 * @return 選択項目
	 */
	public int show() {
		// 通貨
		if (currency != null && !Util.isNullOrEmpty(currency.getCode())) {
			// A preset currency is selected and then locked, so every search uses that currency.
			dialog.ctrlCurrency.setSelectedItemValue(currency.getCode());
			dialog.ctrlCurrency.setEnabled(false);
		}

		// For a modal dialog this call returns only after the dialog is hidden, so option then
		// holds 0 or the 1 set by btnSettle_Click.
		dialog.setVisible(true);
		return option;
	}

	@Override
	public TTable getTable() {
		// checkSettle, reflect and setContractType all reach the table through this method.
		return dialog.tbl;
	}
}
