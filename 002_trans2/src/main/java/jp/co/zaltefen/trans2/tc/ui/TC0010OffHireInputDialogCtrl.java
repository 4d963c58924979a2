/*
 * Runs the off-hire settlement screens through TcOffHireManager requests. A list dialog searches,
 * deletes and opens records. An input dialog edits an off-hire header and three tables: OFF HIRE
 * rows split by contract schedule, BUNKER lines and OTHER lines. The list panel is built once in
 * the constructor, but every New, Modify or Copy click builds a fresh input dialog, attaches its
 * listeners and fills it through dispatch according to the mode. Table edits pass through adapters
 * into methods that derive days, currency amounts, base-currency amounts and tax. Modify locks the
 * record when it is opened and the dialog's close path unlocks it; Settle gathers the screen into
 * a bean with reflect and posts it as an entry.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;
import jp.co.zaltefen.trans2.model.ui.TTableController;
import jp.co.zaltefen.trans2.tc.define.ItemControlType;
import jp.co.zaltefen.trans2.tc.define.TCBunkerUnit;
import jp.co.zaltefen.trans2.tc.define.TCCommissionUnit;
import jp.co.zaltefen.trans2.tc.define.TCCveUnit;
import jp.co.zaltefen.trans2.tc.define.TCHireType;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.TcInvOffHireDialogColumns;
import jp.co.zaltefen.trans2.tc.define.TcOffHireBunkerColumns;
import jp.co.zaltefen.trans2.tc.define.TcOffHireLossColumns;
import jp.co.zaltefen.trans2.tc.define.TcOffHireOtherColumns;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.contract.TCContractManager;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HDR;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HIRE;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TcContract;
import jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipCondition;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_OFF_HIRE;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_OFF_HIRE_BUNKER;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_OFF_HIRE_LOSS;
import jp.co.zaltefen.trans2.tc.model.settlement.TC_OFF_HIRE_OTHERS;
import jp.co.zaltefen.trans2.tc.model.settlement.TcOffHireManager;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItem;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItemCondition;
import jp.co.zaltefen.trans2.tc.model.tcitem.TCItemManager;

/**
 * 決済 - オフハイヤー連携 - オフハイヤーダイアログ(Control)
 */
public class TC0010OffHireInputDialogCtrl extends TTableController {

	/** オプション */
	protected int option = 0;

	/** ダイアログ */
	protected TC0010OffHireInputDialog dialog = null;

	/** 一覧 */
	protected TC0010OffHireInputListDialog panel = null;

	/** 更新前データ */
	protected TC_OFF_HIRE oldBean = null;

	/** 新規データ */
	protected TC_OFF_HIRE nowBean = null;

	/** 画面モード(0:修正、1:コピー、2:新規) */
	protected int mode = -1;

	/** 計算マネージャ */
	protected TCalculator calculator = TCalculatorFactory.getCalculator();

	/** 会計設定 */
	protected AccountConfig ac = null;

	/** 消費税マップ */
	protected Map<String, ConsumptionTax> mapTax = null;

	/** 基準為替レート */
	protected BigDecimal baseExRate = null;

	/** TCインボイス済か判断 */
	protected boolean isTcInvoiceDone = false;

	/** 品目マップ */
	protected Map<String, TCItem> tcitemMap = new HashMap<String, TCItem>();

	/**
	 * @param company カンパニー
	 * @param frame フレーム
	 * @param mordal
	 */
	public TC0010OffHireInputDialogCtrl(Company company, Frame frame, boolean mordal) {
		// All list-panel setup happens in the overridable createPanel; the input dialog is not
		// built here but later, once for each New, Modify or Copy click.
		createPanel(company, frame, mordal);
	}

	/**
	 * 一覧画面作成
	 * 
	 * @param company カンパニー
	 * @param frame フレーム
	 * @param mordal
	 */
	protected void createPanel(Company company, Frame frame, boolean mordal) {
		tcCompany = company;
		panel = new TC0010OffHireInputListDialog(company, frame, mordal);
		panel.setLocationRelativeTo(null);

		// The account config is kept in ac because convertToBase reads the exchange fraction and
		// convert type from it on every conversion.
		ac = getCompany().getAccountConfig();

		// 初期化
		panel.ctrlCompanyVessel.setCompanyEntity(getCompany());
		// Charterage-in is preselected, and changeListChartererName then relabels the charterer
		// button and the customer column header to match it. Modify, Copy and Delete stay disabled
		// until a search returns rows.
		panel.ctrlContractType.setSelectON(VesselFeeType.CHARTERAGE_IN);
		changeListChartererName();
		setButtonEnabled(false);
		addListEvent();

		panel.ctrlCompanyVessel.requestFocus();
	}

	/**
	 * 一覧画面イベント
	 */
	protected void addListEvent() {
		// 新規ボタン
		panel.btnNew.addActionListener(new ActionListener() {

			// Each list button wraps its handler in a wait cursor; the handlers that can fail
			// catch their own exceptions, so the default cursor is restored after them.
			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnNew_Click();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 検索ボタン
		panel.btnSearch.addActionListener(new ActionListener() {

			// Passing false means the no-data message is shown when the search finds nothing.
			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSearch_Click(false);
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 修正ボタン
		panel.btnModify.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnModify_Click();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// コピーボタン
		panel.btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCopy_Click();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 削除ボタン
		panel.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnDelete_Click();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じるボタン
		panel.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClose_Click();
				panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 契約タイプイベント
		panel.ctrlContractType.addItemListener(new ItemListener() {

			// A change of contract type only relabels the charterer lookup and the list's customer
			// column; the rows already listed are not searched again.
			public void itemStateChanged(ItemEvent e) {
				changeListChartererName();
			}
		});
	}

	/**
	 * ボタン活性化・非活性化設定
	 * 
	 * @param isEnabled
	 */
	protected void setButtonEnabled(boolean isEnabled) {
		// Only the buttons that need a selected row are toggled; nothing in this class disables
		// New or Search.
		panel.btnModify.setEnabled(isEnabled);
		panel.btnCopy.setEnabled(isEnabled);
		panel.btnDelete.setEnabled(isEnabled);
	}

	/**
	 * チャーター先(荷主先)切り替え
	 */
	protected void changeListChartererName() {

		// A null or empty selection leaves the labels unchanged. Both the charterer button and the
		// CUSTOMER column header take the word for the fee type's customer name, so they always
		// show the same wording.
		VesselFeeType type = (VesselFeeType) panel.ctrlContractType.getSelected();

		if (Util.isNullOrEmpty(type)) {
			return;
		}

		getTable().setEnabled(false);
		panel.ctrlCharterer.btn.setText(getWord(type.getCustomerName()));
		getTable().getColumn(TcInvOffHireDialogColumns.CUSTOMER).setHeaderValue(getWord(type.getCustomerName()));
		getTable().setEnabled(true);
	}

	/**
	 * 新規ボタン処理
	 */
	protected void btnNew_Click() {

		// A new dialog is built first, then dispatch in mode 2 only sets the title, so the blank
		// TC_OFF_HIRE passed to it is never read. Any failure while building or showing the dialog
		// is routed to errorHandler.
		try {
			// 画面作成
			createDialog();

			// 初期表示(新規)
			dispatch(2, createTC_OFF_HIRE());

			// メイン画面表示
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 表示ボタン処理
	 * 
	 * @param isMessageOff
	 */
	protected void btnSearch_Click(boolean isMessageOff) {

		try {
			// Rows and buttons are reset before the request, so a failed or empty search leaves an
			// empty list with Modify, Copy and Delete disabled. The condition carries company,
			// vessel, charterer and fee type from the list panel.
			getTable().removeRow();

			setButtonEnabled(false);
			SettlementSlipCondition condition = getSearchCondition();

			// 一覧取得
			@SuppressWarnings("unchecked")
			List<TC_OFF_HIRE> list = (List<TC_OFF_HIRE>) request(getModelClass(), "getInputList", condition);

			if (list == null || list.isEmpty()) {
				// isMessageOff is true on the re-searches that run after a delete and after a
				// settle, so an empty result there stays silent.
				if (!isMessageOff) {
					showMessage(panel.getParentFrame(), "I00022");
					setButtonEnabled(false);
				}
				return;
			}

			// createListRow puts the bean itself in the first (BEAN) column, where
			// getSelectedCondition and btnDelete_Click read it back.
			for (TC_OFF_HIRE dtl : list) {
				this.getTable().addRow(createListRow(dtl));
			}
			// The buttons are enabled only once at least one row exists, and the first row is then
			// selected so Modify and Copy have a target without a click.
			setButtonEnabled(true);

			// 先頭選択
			this.getTable().setRowSelection(0);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 修正ボタン処理
	 * 
	 */
	@SuppressWarnings("unchecked")
	protected void btnModify_Click() {

		try {
			// A negative selected row means nothing is selected: a message is shown and no dialog
			// opens. getEntity(0) reads the record again from the server and locks it, so the
			// dialog edits the stored state rather than the list row.
			if (getTable().getSelectedRow() < 0) {
				showMessage(panel, "I00041", "C00118");
				return;
			}

			TC_OFF_HIRE bean = getEntity(0);

			// 画面作成
			createDialog();

			// 初期表示(修正)
			dispatch(0, bean);

			// メイン画面表示
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * コピーボタン処理
	 * 
	 */
	@SuppressWarnings("unchecked")
	protected void btnCopy_Click() {

		try {
			// Copy reads the record again with lockMode 1, so no lock is taken and
			// btnInputClose_Click has nothing to unlock in this mode. dispatch(1, ...) fills the
			// header and the bunker and other tables but leaves the OFF HIRE table empty, so those
			// rows must be rebuilt with Display.
			if (getTable().getSelectedRow() < 0) {
				showMessage(panel, "I00041", "C00118");
				return;
			}

			TC_OFF_HIRE bean = getEntity(1);

			// 画面作成&指定データ表示(コピー)
			createDialog();
			dispatch(1, bean);
			dialog.setLocationRelativeTo(null);
			dialog.setVisible(true);
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 削除ボタン処理
	 */
	protected void btnDelete_Click() {

		try {
			// With no selection the click is ignored without a message, unlike Modify and Copy.
			// The confirmation opens with the No button focused.
			if (!getTable().isSelectedRow()) {
				return;
			}

			if (!showConfirmMessage(panel, FocusButton.NO, "Q00007")) {
				return;
			}

			int row = getTable().getSelectedRow();

			// The bean held in the hidden BEAN column is sent as it is. It is the copy loaded by
			// the last search, not a fresh server read as in Modify.
			TC_OFF_HIRE bean = (TC_OFF_HIRE) getObjectAt(getTable(), row, TcInvOffHireDialogColumns.BEAN);

			// 削除
			request(getModelClass(), "delete", bean);

			// 再検索
			btnSearch_Click(true);

			// btnSearch_Click already disabled these buttons before its request, so an empty
			// result keeps them off; this check applies the same rule to the row count.
			if (getTable().getRowCount() <= 0) {
				setButtonEnabled(false);
			}
			showMessage(panel.getParentFrame(), "I00013");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 閉じるボタン処理
	 */
	protected void btnClose_Click() {

		// Only the list panel is hidden and disposed; an input dialog that is still open is not
		// touched here.
		panel.setVisible(false);
		panel.dispose();
	}

	/**
	 * 画面モードに合った画面表示
	 * 
	 * @param newMode 0:修正、1:コピー、2:新規
	 * @param bean
	 * @throws TException
	 */
	protected void dispatch(int newMode, TC_OFF_HIRE bean) throws TException {

		// モード保持
		this.mode = newMode;

		// State left by an earlier dialog is cleared: nowBean is rebuilt later by setOffHire,
		// oldBean is set again only for Modify, and the invoice flag starts false.
		nowBean = null;
		oldBean = null;
		isTcInvoiceDone = false;

		if (mode == 2) {
			// New mode only sets a title; every field keeps the blank state set up by
			// createDialog.
			dialog.setTitle(getWord("C01698"));
		} else if (mode == 0 || mode == 1) {
			// The header is filled first, then the three tables. dispatchHeader and dispatchLoss
			// both read mode, so mode must already be assigned at this point.
			dispatchHeader(bean);
			dispatchLoss(bean.getOffHireLossList());
			dispatchBunker(bean.getOffHireBunkerList());
			dispatchOther(bean.getOffHireOtherList());

			// In Modify a clone of the bean is kept as oldBean. reflect writes the edited screen
			// into this clone, and btnInputClose_Click unlocks with it.
			if (mode == 0) {
				// タイトル設定
				dialog.setTitle(getWord("C00977"));
				// 更新前データ
				oldBean = bean.clone();

				// A non-empty R_VOUCHER_NO sets isTcInvoiceDone and disables Display and Settle.
				// The record can then be viewed in this dialog but not recalculated or saved.
				if (!Util.isNullOrEmpty(bean.getR_VOUCHER_NO())) {
					isTcInvoiceDone = true;
					// 表示・決済ボタンの非活性化
					dialog.btnSearch.setEnabled(false);
					dialog.btnSettle.setEnabled(false);
				}

			} else {
				// タイトル設定
				dialog.setTitle(getWord("C01738"));
			}
		}

		// This call only runs in mode 0, so setEditable always receives false here and locks
		// vessel, charterer, contract type and currency. New and Copy keep those fields editable.
		if (mode == 0) {
			// 修正時は、ヘッダ項目入力不可
			setEditable(mode != 0);
		}
	}

	/**
	 * ヘッダ項目の入力可否
	 * 
	 * @param isEditable
	 */
	protected void setEditable(boolean isEditable) {
		// Only the vessel part of the company/vessel control is toggled; the company part is left
		// as it is. Contract type and currency use setEnabled rather than setEditable.
		dialog.ctrlCompanyVessel.ctrlVessel.setEditable(isEditable);
		dialog.ctrlCharterer.setEditable(isEditable);
		dialog.ctrlContractType.setEnabled(isEditable);
		dialog.ctrlCurrency.setEnabled(isEditable);
	}

	/**
	 * ヘッダ情報の表示
	 * 
	 * @param bean
	 */
	protected void dispatchHeader(TC_OFF_HIRE bean) {
		// The voucher number is shown only in Modify, so in Copy ctrlNo stays empty while every
		// other header field is copied.
		if (mode == 0) {
			dialog.ctrlNo.setValue(bean.getVOUCHER_NO());
		}
		dialog.ctrlCompanyVessel.ctrlCompany.setCode(bean.getCMP_CODE());
		dialog.ctrlCompanyVessel.ctrlCompany.refleshAndShowEntity();
		dialog.ctrlCompanyVessel.ctrlVessel.setCode(bean.getVSL_CODE());
		dialog.ctrlCompanyVessel.ctrlVessel.refleshAndShowEntity();
		dialog.ctrlCharterer.setCode(bean.getCHARTERER_CODE());
		dialog.ctrlCharterer.refleshAndShowEntity();
		dialog.ctrlContractType.setSelectON(VesselFeeType.get(bean.getCNT_TYPE()));
		dialog.ctrlCurrency.setSelectedItemValue(bean.getCUR_CODE());
		dialog.ctrlPlace.setValue(bean.getPLACE());
		dialog.ctrlReason1.setCode(bean.getREASON_CODE());
		dialog.ctrlReason1.setNames(bean.getREASON_1());
		dialog.ctrlReason2.setText(bean.getREASON_2());
		dialog.ctrlReason3.setText(bean.getREASON_3());
		dialog.ctrlReason4.setText(bean.getREASON_4());

		// calcDays(true) fills the D, H and M fields and a day total from the dates, and the next
		// line then overwrites that total with the stored OFF_HIRE_DAYS. The stored total wins
		// when it differs from the date span, and the agreement period follows the same order.
		dialog.ctrlOffHirePeriod.setValue(bean.getOFF_HIRE_FROM(), bean.getOFF_HIRE_TO());
		calcDays(true);
		dialog.ctrlOffHireDays.setNumber(bean.getOFF_HIRE_DAYS());
		dialog.ctrlAgreementPeriod.setValue(bean.getAGREEMENT_FROM(), bean.getAGREEMENT_TO());
		calcDays(false);
		dialog.ctrlAgreementDays.setNumber(bean.getAGREEMENT_DAYS());

	}

	/**
	 * オフハイヤー部分の入力
	 * 
	 * @param list
	 */
	protected void dispatchLoss(List<TC_OFF_HIRE_LOSS> list) {

		// A null or empty list returns before removeRow, so any existing OFF HIRE rows are kept.
		// When the list has rows the table is cleared first, and Copy stops at that point, which
		// leaves the table empty.
		if (list == null || list.isEmpty()) {
			return;
		}
		dialog.tblOffHire.removeRow();

		// コピー時は明細を表示しない
		if (1 == mode) {
			return;
		}

		// createRowLoss reads the currency combo, so dispatchHeader must already have selected the
		// record's currency before these rows are built.
		for (TC_OFF_HIRE_LOSS bean : list) {
			dialog.tblOffHire.addRow(createRowLoss(bean));
		}
	}

	/**
	 * バンカー部分表示
	 * 
	 * @param list
	 * @throws TException
	 */
	protected void dispatchBunker(List<TC_OFF_HIRE_BUNKER> list) throws TException {

		// Unlike dispatchLoss, this clears the table before the empty check, so a record with no
		// bunker lines also loses the blank starter row added by createDialog.
		dialog.tblBunker.removeRow();

		if (list == null || list.isEmpty()) {
			return;
		}
		for (TC_OFF_HIRE_BUNKER bean : list) {
			dialog.tblBunker.addRow(createRowBunker(bean));
		}
	}

	/**
	 * その他部分表示
	 * 
	 * @param list
	 * @throws TException
	 */
	protected void dispatchOther(List<TC_OFF_HIRE_OTHERS> list) throws TException {

		// As with bunkers, the blank starter row from createDialog is removed even when the record
		// has no other lines. Copy keeps these rows, unlike the OFF HIRE rows.
		dialog.tblOther.removeRow();

		if (list == null || list.isEmpty()) {
			return;
		}
		for (TC_OFF_HIRE_OTHERS bean : list) {
			dialog.tblOther.addRow(createRowOther(bean));
		}
	}

	/**
	 * 一覧表示用
	 * 
	 * @param bean
	 * @return 行データ
	 */
	protected List<Object> createListRow(TC_OFF_HIRE bean) {
		// Values must be added in the list table's column order, with the bean first in the BEAN
		// slot. Dates are rendered through RYMD and RYMDHM, and days through RDec with
		// DAYS_DIGITS.
		List<Object> objList = new ArrayList<Object>();

		objList.add(bean);
		objList.add(bean.getVOUCHER_NO());
		objList.add(RYMD(bean.getVOUCHER_DATE()));
		objList.add(bean.getCHARTERER_NAME());
		objList.add(bean.getVSL_NAME());
		objList.add(RYMDHM(bean.getOFF_HIRE_FROM()));
		objList.add(RYMDHM(bean.getOFF_HIRE_TO()));
		objList.add(RDec(bean.getOFF_HIRE_DAYS(), DAYS_DIGITS));
		// The four reason texts are joined with single spaces and nulls become empty strings. For
		// example, reasons A, null, B, null give "A  B " with every separator kept.
		StringBuilder sb = new StringBuilder();
		sb.append(Util.avoidNull(bean.getREASON_1()));
		sb.append(" ");
		sb.append(Util.avoidNull(bean.getREASON_2()));
		sb.append(" ");
		sb.append(Util.avoidNull(bean.getREASON_3()));
		sb.append(" ");
		sb.append(Util.avoidNull(bean.getREASON_4()));
		objList.add(sb.toString());

		return objList;
	}

	/**
	 * ロック処理
	 * 
	 * @param bean
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	public void lock(TC_OFF_HIRE bean) throws TException {
		// Called only from getEntity in Modify; the matching unlock happens in
		// btnInputClose_Click.
		request(getModelClass(), "lock", bean);
	}

	/**
	 * ロック解除
	 * 
	 * @param bean
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected void unlock(TC_OFF_HIRE bean) throws TException {
		// Receives oldBean, the clone of the bean that was locked when the dialog opened.
		request(getModelClass(), "unlock", bean);
	}

	/**
	 * 編集対象データの取得
	 * 
	 * @param lockMode 0:修正時はロックする
	 * @return TC_OFF_HIRE
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected TC_OFF_HIRE getEntity(int lockMode) throws TException {

		// The record is fetched by the company and voucher number of the selected list row, so the
		// dialog works on the server's current copy. A null result raises a TException with a
		// message code instead of opening an empty dialog.
		SettlementSlipCondition condition = getSelectedCondition();
		TC_OFF_HIRE bean = (TC_OFF_HIRE) request(getModelClass(), "get", condition);

		if (bean == null) {
			throw new TException("I00193");
		}

		// The lock is taken only after the fetch succeeds; Copy passes 1 and takes no lock.
		if (lockMode == 0) {
			lock(bean);
		}

		return bean;
	}

	/**
	 * 検索画面の検索条件取得
	 * 
	 * @return SettlementSlipCondition
	 */
	protected SettlementSlipCondition getSearchCondition() {
		// createCondition is the overridable factory for the condition. The codes are passed
		// through exactly as the panel controls return them, and the fee type is passed as the
		// selected enum.
		SettlementSlipCondition condition = createCondition();
		condition.setCompanyCode(panel.ctrlCompanyVessel.getCompanyCode());
		condition.setVesselCode(panel.ctrlCompanyVessel.getVesselCode());
		condition.setChartererCode(panel.ctrlCharterer.getCode());
		condition.setVesselFeeType((VesselFeeType) panel.ctrlContractType.getSelected());
		return condition;
	}

	/**
	 * 選択されたデータを検索するデータ
	 * 
	 * @return {@link SettlementSlipCondition}
	 */
	protected SettlementSlipCondition getSelectedCondition() {

		// Callers check the selection before calling this. The lookup key is the hidden bean's
		// KAI_CODE plus its VOUCHER_NO, not its CMP_CODE.
		int row = getTable().getSelectedRow();

		// 選択された行のDTOを取得
		TC_OFF_HIRE bean = (TC_OFF_HIRE) getObjectAt(row, TcInvOffHireDialogColumns.BEAN);

		SettlementSlipCondition condition = createCondition();
		condition.setCompanyCode(bean.getKAI_CODE());
		condition.setOFF_HIRE_NO(bean.getVOUCHER_NO());

		return condition;
	}

	/**
	 * 入力画面イベント
	 */
	protected void addInputEvent() {
		// 表示
		dialog.btnSearch.addActionListener(new ActionListener() {

			// Display, Settle and Cancel run under a wait cursor; each handler catches its own
			// exceptions, so the cursor is always reset.
			public void actionPerformed(ActionEvent e) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnInputSearch_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 決済
		dialog.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnInputSettle_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 取消
		dialog.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnInputClose_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// 船舶コード
		dialog.ctrlCompanyVessel.ctrlVessel.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				// Rows in the OFF HIRE table were generated for the previous vessel or charterer.
				// They are emptied after either lookup changes, and Display must be run again.
				dialog.tblOffHire.removeRow();
			}
		});
		// 荷主先
		dialog.ctrlCharterer.addCallBackListener(new TCallBackListener() {

			@Override
			public void after() {
				dialog.tblOffHire.removeRow();
			}
		});
		// 契約タイプ
		dialog.ctrlContractType.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// changedContractType reloads the item lists for the new fee type and also empties
				// the OFF HIRE table.
				changedContractType();
			}
		});
		// 通貨
		dialog.ctrlCurrency.getComboBox().addActionListener(new ActionListener() {

			// A currency change rebuilds the column digits and the exchange rates through
			// changedCurrency.
			public void actionPerformed(ActionEvent e) {
				changedCurrency();
			}
		});
		// TOTAL OFF HIRE PERIOD
		dialog.ctrlOffHirePeriod.dateFrom.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent input) {
				// An InputVerifier that returns false keeps focus in the date field, so a period
				// over the two-month limit cannot be left until it is corrected. Both ends of the
				// period share the same check.
				return changedOffHirePeriod(true);
			}
		});
		dialog.ctrlOffHirePeriod.dateTo.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent input) {
				return changedOffHirePeriod(true);
			}
		});
		// TOTAL OFF HIRE D HM
		dialog.ctrlOffHireDay.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent input) {
				// createDialog makes the D, H and M fields read-only, so these verifiers fire when
				// focus leaves them while their values come from calcDays. calcDaysByDHM returns
				// true in every case, so focus can always leave.
				return calcDaysByDHM(true);
			}
		});
		dialog.ctrlOffHireHour.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent input) {
				return calcDaysByDHM(true);
			}
		});
		dialog.ctrlOffHireMinute.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent input) {
				return calcDaysByDHM(true);
			}
		});
		// AGREEMENT PERIOD
		dialog.ctrlAgreementPeriod.dateFrom.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent input) {
				// The agreement fields call the same methods with false, which switches them to
				// the agreement controls.
				return changedOffHirePeriod(false);
			}
		});
		dialog.ctrlAgreementPeriod.dateTo.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent input) {
				return changedOffHirePeriod(false);
			}
		});
		// AGREEMENT D HM
		dialog.ctrlAgreementDay.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent input) {
				return calcDaysByDHM(false);
			}
		});
		dialog.ctrlAgreementHour.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent input) {
				return calcDaysByDHM(false);
			}
		});
		dialog.ctrlAgreementMinute.setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent input) {
				return calcDaysByDHM(false);
			}
		});
		// BUNKER明細追加
		dialog.btnAdd.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The bunker and other add/delete buttons use no wait cursor; they only change
				// local table rows.
				btnBunkerAdd_Click();
			}
		});
		// BUNKER明細削除
		dialog.btnDel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnBunkerDel_Click();
			}
		});
		// OTHER明細追加
		dialog.btnAddOther.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnOtherAdd_Click();
			}
		});
		// OTHER明細削除
		dialog.btnDelOther.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				btnOtherDel_Click();
			}
		});
		// OFF HIREテーブル
		dialog.tblOffHire.setAdapter(new TTableAdapter() {

			public void changedValueAt(Object before, Object after, int row, int column) {
				TcOffHireLossColumns col = null;
				// The view column index is converted to the model index and then matched to an
				// enum constant by ordinal. Each columns enum must therefore list its constants in
				// model column order.
				int modelColumn = dialog.tblOffHire.table.convertColumnIndexToModel(column);
				for (TcOffHireLossColumns one : TcOffHireLossColumns.values()) {
					if (one.ordinal() == modelColumn) {
						col = one;
						break;
					}
				}
				changedTableLoss(row, col);
			}

			// Editability is decided by the enum column alone; the shown implementations ignore
			// the row.
			public boolean isCellEditable(int row, int column) {
				TcOffHireLossColumns col = null;
				int modelColumn = dialog.tblOffHire.table.convertColumnIndexToModel(column);
				for (TcOffHireLossColumns one : TcOffHireLossColumns.values()) {
					if (one.ordinal() == modelColumn) {
						col = one;
						break;
					}
				}
				return isCellOffHireEditable(row, col);
			}
		});
		// BUNKERテーブル
		dialog.tblBunker.setAdapter(new TTableAdapter() {

			public void changedValueAt(Object before, Object after, int row, int column) {
				TcOffHireBunkerColumns col = null;
				int modelColumn = dialog.tblBunker.table.convertColumnIndexToModel(column);
				for (TcOffHireBunkerColumns one : TcOffHireBunkerColumns.values()) {
					if (one.ordinal() == modelColumn) {
						col = one;
						break;
					}
				}
				changedTableBunker(row, col);
			}

			public boolean isCellEditable(int row, int column) {
				TcOffHireBunkerColumns col = null;
				int modelColumn = dialog.tblBunker.table.convertColumnIndexToModel(column);
				for (TcOffHireBunkerColumns one : TcOffHireBunkerColumns.values()) {
					if (one.ordinal() == modelColumn) {
						col = one;
						break;
					}
				}
				return isCellBunkerEditable(row, col);
			}
		});
		// OTHER OFF HIREテーブル
		dialog.tblOther.setAdapter(new TTableAdapter() {

			public void changedValueAt(Object before, Object after, int row, int column) {
				TcOffHireOtherColumns col = null;
				int modelColumn = dialog.tblOther.table.convertColumnIndexToModel(column);
				for (TcOffHireOtherColumns one : TcOffHireOtherColumns.values()) {
					if (one.ordinal() == modelColumn) {
						col = one;
						break;
					}
				}
				changedTableOther(row, col);
			}

			public boolean isCellEditable(int row, int column) {
				TcOffHireOtherColumns col = null;
				int modelColumn = dialog.tblOther.table.convertColumnIndexToModel(column);
				for (TcOffHireOtherColumns one : TcOffHireOtherColumns.values()) {
					if (one.ordinal() == modelColumn) {
						col = one;
						break;
					}
				}
				return isCellOtherEditable(row, col);
			}
		});
	}

	/**
	 * 通貨変更
	 */
	protected void changedCurrency() {

		try {
			// The OFF HIRE rows carry hire rates from contracts in the previous currency, so they
			// are dropped and must be rebuilt with Display. Only the key currency and USD are
			// offered, so any code other than USD's is treated as the key currency.
			dialog.tblOffHire.removeRow();
			String curCode = Util.avoidNull(dialog.ctrlCurrency.getSelectedItemValue());
			// setCurDigits runs before the rate lookup, so the column digits change even when no
			// from date exists yet.
			Currency currency = equals(usdCurrency.getCode(), curCode) ? usdCurrency : keyCurrency;
			setCurDigits(currency);

			// 基準為替レートの取得
			Date baseDate = dialog.ctrlOffHirePeriod.getValueFrom();
			// baseExRate follows the OFF HIRE FROM date. With no date it becomes null, and bunker
			// or other rows added afterwards start without a rate.
			if (Util.isNullOrEmpty(baseDate)) {
				baseExRate = null;
				return;
			}
			baseExRate = (BigDecimal) request(RateManager.class, "getRate", currency, baseDate);
			// A missing rate falls back to ONE. The rate is then written into the EX_RATE column
			// of every row in the three tables.
			baseExRate = (baseExRate == null) ? BigDecimal.ONE : baseExRate;

			// OFF HIREテーブル
			TTable tbl = dialog.tblOffHire;
			if (tbl.getRowCount() > 0) {
				for (int row = 0; row < tbl.getRowCount(); row++) {
					tbl.setRowValueAt(n(baseExRate, RATE_DIGITS), row, TcOffHireLossColumns.EX_RATE);
				}
			}

			// BUNKERテーブル
			tbl = dialog.tblBunker;
			if (tbl.getRowCount() > 0) {
				for (int row = 0; row < tbl.getRowCount(); row++) {
					tbl.setRowValueAt(n(baseExRate, RATE_DIGITS), row, TcOffHireBunkerColumns.EX_RATE);
				}
			}

			// OTHER OFF HIREテーブル
			tbl = dialog.tblOther;
			if (tbl.getRowCount() > 0) {
				for (int row = 0; row < tbl.getRowCount(); row++) {
					tbl.setRowValueAt(n(baseExRate, RATE_DIGITS), row, TcOffHireOtherColumns.EX_RATE);
				}
			}
		} catch (TException ex) {
			errorHandler(ex);
		}
	}

	/**
	 * OFF HIREセルエディター
	 * 
	 * @param row
	 * @param col
	 * @return true:ｴﾃﾞｨﾀｰ編集ＯＫ
	 */
	protected boolean isCellOffHireEditable(int row, TcOffHireLossColumns col) {

		// DAYS is derived from FROM and TO by calcLossDays, and HIRE_RATE comes from the contract
		// schedule, so both are read-only. Every other column can be typed over, including AMOUNT,
		// EX_RATE and the tax columns.
		switch (col) {
			case DAYS:
			case HIRE_RATE:
				return false;
			default:
				break;
		}
		return true;
	}

	/**
	 * BUNKERセルエディター
	 * 
	 * @param row
	 * @param col
	 * @return true:ｴﾃﾞｨﾀｰ編集ＯＫ
	 */
	protected boolean isCellBunkerEditable(int row, TcOffHireBunkerColumns col) {

		// Every bunker cell is editable, including AMOUNT and BASE_AMOUNT, which the recalculation
		// also writes.
		return true;
	}

	/**
	 * OTHERセルエディター
	 * 
	 * @param row
	 * @param col
	 * @return true:ｴﾃﾞｨﾀｰ編集ＯＫ
	 */
	protected boolean isCellOtherEditable(int row, TcOffHireOtherColumns col) {

		// changedTableOther fills TC_ITEM_NAME from the chosen TC_ITEM, so that column is
		// read-only.
		switch (col) {
			case TC_ITEM_NAME:
				return false;
			default:
				break;
		}
		return true;
	}

	/**
	 * 契約タイプ変更
	 */
	protected void changedContractType() {

		// As on the list panel, a null or empty type changes nothing. The charterer button label
		// follows the fee type, and the OFF HIRE rows are dropped because they were built for the
		// previous contract type.
		VesselFeeType type = (VesselFeeType) dialog.ctrlContractType.getSelected();

		if (Util.isNullOrEmpty(type)) {
			return;
		}
		getTable().setEnabled(false);
		dialog.ctrlCharterer.btn.setText(getWord(type.getCustomerName()));
		getTable().setEnabled(true);

		dialog.tblOffHire.removeRow();

		try {
			TComboBox.TTextValue tv;

			// BUNKER項目制御マスタ
			tcitemMap = null;
			// tcitemMap is reset and rebuilt from the items allowed for this fee type. It is the
			// cache that convertTcItemCombo and setTCItemName read, and it is created on the first
			// item found.
			TTable tbl = dialog.tblBunker;
			dialog.ctrlBnkTblBunkerType.removeAllItems();
			TCItemCondition condition = new TCItemCondition();
			condition.setCompanyCode(getCompanyCode());
			// Bunker types are items with control type OFFHIRE_BUNKER for settlement slips and the
			// selected fee type. Each code and name pair becomes a choice in the bunker-type cell
			// editor.
			condition.setItemControlType(ItemControlType.OFFHIRE_BUNKER);
			condition.setTCSlipType(TCSlipType.SETTLEMENT);
			condition.setVesselFeeType(type);
			@SuppressWarnings("unchecked")
			List<TCItem> list = (List<TCItem>) request(TCItemManager.class, "get", condition);

			if (list != null && !list.isEmpty()) {
				for (TCItem one : list) {
					if (tcitemMap == null) {
						tcitemMap = new HashMap<String, TCItem>();
					}
					tcitemMap.put(one.getTCItemCode(), one);
					dialog.ctrlBnkTblBunkerType.addTextValueItem(one.getTCItemCode(), one.getTCItemNames());
				}

				// Existing rows are rendered again so their combo values carry names from the new
				// item list. A code missing from the cache is looked up on the server by
				// convertTcItemCombo, and an unknown code becomes a blank entry.
				for (int row = 0; row < tbl.getRowCount(); row++) {
					String bunkerType = Util.avoidNull(getComboValueAt(tbl, row, TcOffHireBunkerColumns.BUNKER_TYPE));
					tv = convertTcItemCombo(bunkerType);
					tbl.setRowValueAt(tv, row, TcOffHireBunkerColumns.BUNKER_TYPE);
				}
			}

			// その他OFF HIRE項目制御マスタ
			TTable otherTbl = dialog.tblOther;
			dialog.ctrlOthTblTCItem.removeAllItems();
			TCItemCondition otherCondition = new TCItemCondition();
			otherCondition.setCompanyCode(getCompanyCode());
			// Other items use control type OTHERS with the same slip and fee-type filters and
			// share tcitemMap with the bunker items. A code present in both lists keeps the OTHERS
			// entry, because put overwrites the earlier one.
			otherCondition.setItemControlType(ItemControlType.OTHERS);
			otherCondition.setTCSlipType(TCSlipType.SETTLEMENT);
			otherCondition.setVesselFeeType(type);
			@SuppressWarnings("unchecked")
			List<TCItem> otherList = (List<TCItem>) request(TCItemManager.class, "get", otherCondition);

			// With no other items the method ends here and leaves the existing other rows as they
			// were.
			if (otherList == null || otherList.isEmpty()) {
				return;
			}

			for (TCItem one : otherList) {
				if (tcitemMap == null) {
					tcitemMap = new HashMap<String, TCItem>();
				}
				tcitemMap.put(one.getTCItemCode(), one);
				dialog.ctrlOthTblTCItem.addTextValueItem(one.getTCItemCode(), one.getTCItemNames());
			}
			for (int row = 0; row < otherTbl.getRowCount(); row++) {
				String itemCode = Util.avoidNull(getComboValueAt(otherTbl, row, TcOffHireOtherColumns.TC_ITEM));
				tv = convertTcItemCombo(itemCode);
				otherTbl.setRowValueAt(tv, row, TcOffHireOtherColumns.TC_ITEM);
			}
		} catch (TException ex) {
			errorHandler(ex);
		}
	}

	/**
	 * Bunker追加
	 */
	protected void btnBunkerAdd_Click() {
		// A new bunker line takes baseExRate as its rate, which is the rate last fetched by
		// changedCurrency, or null when none was fetched.
		try {
			TC_OFF_HIRE_BUNKER bean = createTC_OFF_HIRE_BUNKER();
			bean.setRATE(baseExRate);
			dialog.tblBunker.addRow(createRowBunker(bean));
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * Bunker削除
	 */
	protected void btnBunkerDel_Click() {
		// Only the selected row is removed; with no selection the click is ignored.
		if (dialog.tblBunker.getSelectedRow() < 0) {
			return;
		}
		int row = dialog.tblBunker.getSelectedRow();
		dialog.tblBunker.removeRow(row);
	}

	/**
	 * Other追加
	 */
	protected void btnOtherAdd_Click() {
		// As with bunkers, a new other line starts with baseExRate as its rate.
		try {
			TC_OFF_HIRE_OTHERS bean = createTC_OFF_HIRE_OTHERS();
			bean.setRATE(baseExRate);
			dialog.tblOther.addRow(createRowOther(bean));
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * Other削除
	 */
	protected void btnOtherDel_Click() {
		if (dialog.tblOther.getSelectedRow() < 0) {
			return;
		}
		int row = dialog.tblOther.getSelectedRow();
		dialog.tblOther.removeRow(row);
	}

	/**
	 * 総オフハイヤ期間/契約期間変更
	 * 
	 * @param isOffHire 総オフハイヤ期間時は、true/契約期間時は、false
	 * @return true:OK/false:NG
	 */
	protected boolean changedOffHirePeriod(boolean isOffHire) {

		// The off-hire period is read by default and the agreement period when isOffHire is false;
		// the rest of the method treats both periods the same way.
		Date from = dialog.ctrlOffHirePeriod.getValueFrom();
		Date to = dialog.ctrlOffHirePeriod.getValueTo();
		if (!isOffHire) {
			from = dialog.ctrlAgreementPeriod.getValueFrom();
			to = dialog.ctrlAgreementPeriod.getValueTo();
		}
		// A half-filled period is accepted and clears the derived D, H, M and day-total fields, so
		// focus may leave the field.
		if (Util.isNullOrEmpty(from) || Util.isNullOrEmpty(to)) {
			if (isOffHire) {
				dialog.ctrlOffHireDay.clear();
				dialog.ctrlOffHireHour.clear();
				dialog.ctrlOffHireMinute.clear();
				dialog.ctrlOffHireDays.clear();
			} else {
				dialog.ctrlAgreementDay.clear();
				dialog.ctrlAgreementHour.clear();
				dialog.ctrlAgreementMinute.clear();
				dialog.ctrlAgreementDays.clear();
			}
			return true;
		}
		// The limit starts from the first day of FROM's month, adds two months, then takes FROM's
		// day, hour and minute. For example, FROM 15 Jan 10:30 gives a limit of 15 Mar 10:30. The
		// days are recalculated only if TO passes isSmallerThen against this limit.
		Date maxTo = DateUtil.addMonth(DateUtil.getFirstDate(from), 2);
		maxTo = DateUtil.getDate(DateUtil.getYear(maxTo), DateUtil.getMonth(maxTo), DateUtil.getDay(from),
			DateUtil.getHour(from), DateUtil.getMinute(from), 0);
		if (isSmallerThen(to, maxTo)) {
			calcDays(isOffHire);
			return true;
		}
		// Returning false makes the InputVerifier hold focus in the date field.
		showMessage(dialog, "OFF HIRE FROM-TOが" + 2 + "カ月を跨っています。");
		return false;
	}

	/**
	 * 総オフハイヤ期間/契約期間内での日数計算
	 * 
	 * @param isOffHire 総オフハイヤ期間時は、true/契約期間時は、false
	 */
	protected void calcDays(boolean isOffHire) {

		// getDayCount gives a fractional day count, which is split here into whole days, hours and
		// minutes for the D, H and M fields. Missing dates leave every field untouched.
		Date fromDate = dialog.ctrlOffHirePeriod.getValueFrom();
		Date toDate = dialog.ctrlOffHirePeriod.getValueTo();
		if (!isOffHire) {
			fromDate = dialog.ctrlAgreementPeriod.getValueFrom();
			toDate = dialog.ctrlAgreementPeriod.getValueTo();
		}
		if (Util.isNullOrEmpty(fromDate) || Util.isNullOrEmpty(toDate)) {
			return;
		}

		// 日数計算
		BigDecimal days = getDayCount(fromDate, toDate);
		// A null or zero count first sets all four fields to zero.
		if (DecimalUtil.isNullOrZero(days)) {
			if (isOffHire) {
				dialog.ctrlOffHireDay.setNumber(BigDecimal.ZERO);
				dialog.ctrlOffHireHour.setNumber(BigDecimal.ZERO);
				dialog.ctrlOffHireMinute.setNumber(BigDecimal.ZERO);
				dialog.ctrlOffHireDays.setNumber(BigDecimal.ZERO);
			} else {
				dialog.ctrlAgreementDay.setNumber(BigDecimal.ZERO);
				dialog.ctrlAgreementHour.setNumber(BigDecimal.ZERO);
				dialog.ctrlAgreementMinute.setNumber(BigDecimal.ZERO);
				dialog.ctrlAgreementDays.setNumber(BigDecimal.ZERO);
			}
		}
		// A count above 999.99999999 is reported, and the method returns before the non-zero path
		// rewrites any field.
		if (days.compareTo(new BigDecimal("999.99999999")) > 0) {
			showMessage(dialog, "日数が規定値を超えています。");
			return;
		}

		if (isOffHire) {
			dialog.ctrlOffHireDays.setNumber(days);
		} else {
			dialog.ctrlAgreementDays.setNumber(days);
		}

		// 日数を時間に変換
		BigDecimal[] sepDays = DecimalUtil.separateDecimal(days);
		// separateDecimal returns the integer and fractional parts. The day fraction times
		// DAY_HOURS gives hours, whose fraction times 60 is rounded to whole minutes. For example,
		// 3.4 days gives D = 3, and 0.4 × DAY_HOURS is split the same way into H and the fraction
		// used for M.
		BigDecimal hours = sepDays[1].multiply(DAY_HOURS);
		BigDecimal[] sepHours = DecimalUtil.separateDecimal(hours);
		BigDecimal minutes = DecimalUtil.roundNum(sepHours[1].multiply(new BigDecimal(60)), 0);
		// Rounding can give exactly 60 minutes; for example, a fractional hour of 0.9999 is 59.994
		// minutes before rounding. That case is carried over as H + 1 and M = 0. Hours are never
		// carried over into days.
		if (minutes.compareTo(new BigDecimal(60)) == 0) {
			minutes = BigDecimal.ZERO;
			sepHours[0] = sepHours[0].add(BigDecimal.ONE);
		}
		if (isOffHire) {
			dialog.ctrlOffHireDay.setNumber(sepDays[0]);
			dialog.ctrlOffHireHour.setNumber(sepHours[0]);
			dialog.ctrlOffHireMinute.setNumber(minutes);
		} else {
			dialog.ctrlAgreementDay.setNumber(sepDays[0]);
			dialog.ctrlAgreementHour.setNumber(sepHours[0]);
			dialog.ctrlAgreementMinute.setNumber(minutes);
		}
	}

	/**
	 * 総オフハイヤ期間/契約期間内での日数計算(D H M)
	 * 
	 * @param isOffHire 総オフハイヤ期間時は、true/契約期間時は、false
	 * @return true/false
	 */
	protected boolean calcDaysByDHM(boolean isOffHire) {

		// This reverses calcDays: total = D + H / DAY_HOURS + M / DAY_MINUTE, with each division
		// taken to 8 decimals. For example, D = 1, H equal to half of DAY_HOURS and M = 0 give
		// 1.5.
		BigDecimal days = dialog.ctrlOffHireDay.getBigDecimal();
		BigDecimal hours = dialog.ctrlOffHireHour.getBigDecimal();
		BigDecimal minutes = dialog.ctrlOffHireMinute.getBigDecimal();

		if (!isOffHire) {
			days = dialog.ctrlAgreementDay.getBigDecimal();
			hours = dialog.ctrlAgreementHour.getBigDecimal();
			minutes = dialog.ctrlAgreementMinute.getBigDecimal();
		}

		// The results are added to days directly and written to the day-total field. The method
		// never rejects input: it returns true after writing the total.
		hours = divide(hours, DAY_HOURS, 8);
		minutes = divide(minutes, DAY_MINUTE, 8);

		// 合計日数
		BigDecimal totalDays = days.add(hours).add(minutes);

		if (isOffHire) {
			dialog.ctrlOffHireDays.setNumber(totalDays);
		} else {
			dialog.ctrlAgreementDays.setNumber(totalDays);
		}

		return true;
	}

	/**
	 * dialog作成
	 */
	public void createDialog() {

		// A new dialog object is built on every New, Modify or Copy, and addInputEvent attaches
		// all listeners to that instance at the end. Attaching them last means the setup below,
		// including changedContractType and the starter rows, runs without firing the dialog's
		// handlers.
		try {
			// ダイアログ作成
			dialog = new TC0010OffHireInputDialog(getCompany(), panel.getParentFrame(), false);
			dialog.setLocationRelativeTo(null);

			// 初期化
			setDigits();
			// Amount columns start with the key currency's digits, which matches the first
			// currency entry added below; changedCurrency adjusts them when USD is picked.
			setCurDigits(keyCurrency);

			dialog.ctrlCompanyVessel.setCompanyEntity(getCompany());
			// The currency combo offers two entries, each using the code as both text and value:
			// the key currency first, then USD.
			dialog.ctrlCurrency.addTextValueItem(this.keyCurrency.getCode(), this.keyCurrency.getCode());
			dialog.ctrlCurrency.addTextValueItem(this.usdCurrency.getCode(), this.usdCurrency.getCode());
			dialog.ctrlNo.setEditable(false);
			dialog.ctrlOffHirePeriod.clear();
			// The D, H, M and day-total fields are display-only; calcDays fills them from the
			// period dates.
			dialog.ctrlOffHireDay.setEditable(false);
			dialog.ctrlOffHireHour.setEditable(false);
			dialog.ctrlOffHireMinute.setEditable(false);
			dialog.ctrlOffHireDays.setEditable(false);
			dialog.ctrlAgreementPeriod.clear();
			dialog.ctrlAgreementDay.setEditable(false);
			dialog.ctrlAgreementHour.setEditable(false);
			dialog.ctrlAgreementMinute.setEditable(false);
			dialog.ctrlAgreementDays.setEditable(false);
			// This loads tcitemMap and the item cell editors before the starter rows are built,
			// because createRowBunker and createRowOther resolve item codes through that map.
			changedContractType();
			// Bunker
			dialog.tblBunker.addRow(createRowBunker(createTC_OFF_HIRE_BUNKER()));
			// その他OFF HIRE
			dialog.tblOther.addRow(createRowOther(createTC_OFF_HIRE_OTHERS()));

			// The listeners are attached only now, after one blank bunker row and one blank other
			// row have been added.
			addInputEvent();
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * 通貨別定数セット
	 * 
	 * @param currency
	 */
	protected void setCurDigits(Currency currency) {

		// 通貨小数点桁数
		int digits = currency.getDecimalPoint();

		// OFF HIREテーブル
		dialog.ctrlLossTblHireRate.setMaxLength(MAX_LENGTH, digits);
		// Foreign-currency columns in all three tables use the chosen currency's decimal places as
		// their editor limit, and existing values are rendered again at that scale. Base-amount
		// columns keep the key currency's digits set in setDigits.
		dialog.ctrlLossTblAmount.setMaxLength(MAX_LENGTH, digits);
		TTable tbl = dialog.tblOffHire;
		if (tbl.getRowCount() > 0) {
			for (int row = 0; row < tbl.getRowCount(); row++) {
				BigDecimal hireRate = this.getBigDecimalNULLAt(tbl, row, TcOffHireLossColumns.HIRE_RATE);
				if (DecimalUtil.isNullOrZero(hireRate)) {
					tbl.setRowValueAt(null, row, TcOffHireLossColumns.HIRE_RATE);
				}
				tbl.setRowValueAt(n(hireRate, digits), row, TcOffHireLossColumns.HIRE_RATE);
				BigDecimal amount = this.getBigDecimalNULLAt(tbl, row, TcOffHireLossColumns.AMOUNT);
				if (DecimalUtil.isNullOrZero(amount)) {
					tbl.setRowValueAt(null, row, TcOffHireLossColumns.AMOUNT);
				}
				tbl.setRowValueAt(n(amount, digits), row, TcOffHireLossColumns.AMOUNT);
			}
		}

		// BUNKERテーブル
		dialog.ctrlBnkTblPrice.setMaxLength(MAX_LENGTH, digits);
		dialog.ctrlBnkTblAmount.setMaxLength(MAX_LENGTH, digits);
		tbl = dialog.tblBunker;
		if (tbl.getRowCount() > 0) {
			for (int row = 0; row < tbl.getRowCount(); row++) {
				BigDecimal price = this.getBigDecimalNULLAt(tbl, row, TcOffHireBunkerColumns.PRICE);
				if (DecimalUtil.isNullOrZero(price)) {
					tbl.setRowValueAt(null, row, TcOffHireBunkerColumns.PRICE);
				}
				tbl.setRowValueAt(n(price, digits), row, TcOffHireBunkerColumns.PRICE);
				BigDecimal amount = this.getBigDecimalNULLAt(tbl, row, TcOffHireBunkerColumns.AMOUNT);
				if (DecimalUtil.isNullOrZero(amount)) {
					tbl.setRowValueAt(null, row, TcOffHireBunkerColumns.AMOUNT);
				}
				tbl.setRowValueAt(n(amount, digits), row, TcOffHireBunkerColumns.AMOUNT);
			}
		}

		// OTHER OFF HIREテーブル
		dialog.ctrlOthTblDr.setMaxLength(MAX_LENGTH, digits);
		dialog.ctrlOthTblCr.setMaxLength(MAX_LENGTH, digits);
		tbl = dialog.tblOther;
		if (tbl.getRowCount() > 0) {
			for (int row = 0; row < tbl.getRowCount(); row++) {
				BigDecimal dr = this.getBigDecimalNULLAt(tbl, row, TcOffHireOtherColumns.DR);
				if (DecimalUtil.isNullOrZero(dr)) {
					tbl.setRowValueAt(null, row, TcOffHireOtherColumns.DR);
				}
				tbl.setRowValueAt(n(dr, digits), row, TcOffHireOtherColumns.DR);
				BigDecimal cr = this.getBigDecimalNULLAt(tbl, row, TcOffHireOtherColumns.CR);
				if (DecimalUtil.isNullOrZero(cr)) {
					tbl.setRowValueAt(null, row, TcOffHireOtherColumns.CR);
				}
				tbl.setRowValueAt(n(cr, digits), row, TcOffHireOtherColumns.CR);
				// Other rows are converted to base again on both sides, because the new rendering
				// scale can change the rounded DR and CR.
				calcOtherBaseAmount(row, TcOffHireOtherColumns.DR);
				calcOtherBaseAmount(row, TcOffHireOtherColumns.CR);
			}
		}
	}

	/**
	 * 定数セット
	 */
	protected void setDigits() {

		// Layout
		dialog.ctrlPlace.setMaxLength(50);
		// Fixed limits: place and reason texts take 50 characters, D, H and M take two digits, and
		// the day totals use MAX_LENGTH with DAYS_DIGITS decimals.
		dialog.ctrlReason1.name.setMaxLength(50);
		dialog.ctrlReason2.setMaxLength(50);
		dialog.ctrlReason3.setMaxLength(50);
		dialog.ctrlReason4.setMaxLength(50);
		dialog.ctrlOffHireDay.setMaxLength(2);
		dialog.ctrlOffHireHour.setMaxLength(2);
		dialog.ctrlOffHireMinute.setMaxLength(2);
		dialog.ctrlOffHireDays.setMaxLength(MAX_LENGTH, DAYS_DIGITS);
		dialog.ctrlAgreementDay.setMaxLength(2);
		dialog.ctrlAgreementHour.setMaxLength(2);
		dialog.ctrlAgreementMinute.setMaxLength(2);
		dialog.ctrlAgreementDays.setMaxLength(MAX_LENGTH, DAYS_DIGITS);

		// OFF HIREテーブル
		dialog.ctrlLossTblDays.setMaxLength(MAX_LENGTH, DAYS_DIGITS);
		// Exchange-rate editors use length 7 with RATE_DIGITS decimals in every table. Base
		// amounts always use the key currency's decimals, whatever currency is chosen.
		dialog.ctrlLossTblExRate.setMaxLength(7, RATE_DIGITS);
		dialog.ctrlLossTblBaseAmount.setMaxLength(MAX_LENGTH, keyCurrency.getDecimalPoint());

		// BUNKERテーブル
		dialog.ctrlBnkTblQuantity.setMaxLength(MAX_LENGTH, QTY_DIGITS);
		dialog.ctrlBnkTblExRate.setMaxLength(7, RATE_DIGITS);
		dialog.ctrlBnkTblBaseAmount.setMaxLength(MAX_LENGTH, keyCurrency.getDecimalPoint());

		// OTHER OFF HIREテーブル
		dialog.ctrlOthTblExRate.setMaxLength(7, RATE_DIGITS);
		dialog.ctrlOthTblDrBase.setMaxLength(MAX_LENGTH, keyCurrency.getDecimalPoint());
		dialog.ctrlOthTblCrBase.setMaxLength(MAX_LENGTH, keyCurrency.getDecimalPoint());
	}

	/**
	 * 契約時スケジュール取得
	 * 
	 * @param from
	 * @return スケジュール情報
	 * @throws TException
	 */
	protected TC_CTRT_SCHEDULE_DTL getContractSchedule(Date from) throws TException {

		// The schedule line is looked up with the dialog's company, vessel, charterer, contract
		// type and currency, the login company as KAI code, and from as the schedule-start
		// condition; the deletion-flag filter is set to false. A null result leads
		// createOffHireLoss to try the hire details instead.
		TcContractSearchCondition condition = new TcContractSearchCondition();
		condition.setKaiCode(getCompanyCode());
		condition.setCompanyCode(dialog.ctrlCompanyVessel.getCompanyCode());
		condition.setVesselCode(dialog.ctrlCompanyVessel.getVesselCode());
		condition.setCustomerCode(dialog.ctrlCharterer.getCode());
		condition.setContractType(((VesselFeeType) dialog.ctrlContractType.getSelected()).value);
		condition.setCurCode(Util.avoidNull(dialog.ctrlCurrency.getSelectedItemValue()));
		condition.setScheduleFrom(from);
		condition.setDelFlgRow(false);
		TC_CTRT_SCHEDULE_DTL bean = (TC_CTRT_SCHEDULE_DTL) request(TCContractManager.class, "getOffHireSchedule",
			condition);
		if (bean == null) {
			return null;
		}
		return bean;
	}

	/**
	 * ヘッダ部取得
	 * 
	 * @param bean
	 * @return ヘッダ情報
	 * @throws TException
	 */
	protected TC_CTRT_HDR getContractHdr(TC_CTRT_SCHEDULE_DTL bean) throws TException {

		// Resolves the contract header for a schedule line; a null result is passed on to the
		// caller.
		TC_CTRT_HDR hdr = (TC_CTRT_HDR) request(TCContractManager.class, "getScheduleContract", bean);
		if (hdr == null) {
			return null;
		}
		return hdr;
	}

	/**
	 * 契約のハイヤー明細からスケジュール取得
	 * 
	 * @param from
	 * @return スケジュール情報
	 * @throws TException
	 */
	protected TC_CTRT_SCHEDULE_DTL getContractHire(Date from) throws TException {

		// This is the fallback when no schedule line exists. The whole contract is fetched with
		// the same keys but no date, and convertToSchedule builds a schedule line from the hire
		// detail that covers from.
		TcContractSearchCondition condition = new TcContractSearchCondition();
		condition.setKaiCode(getCompanyCode());
		condition.setCompanyCode(dialog.ctrlCompanyVessel.getCompanyCode());
		condition.setVesselCode(dialog.ctrlCompanyVessel.getVesselCode());
		condition.setCustomerCode(dialog.ctrlCharterer.getCode());
		condition.setContractType(((VesselFeeType) dialog.ctrlContractType.getSelected()).value);
		condition.setCurCode(Util.avoidNull(dialog.ctrlCurrency.getSelectedItemValue()));

		TcContract bean = (TcContract) request(TCContractManager.class, "get", condition);
		if (bean == null) {
			return null;
		}
		return convertToSchedule(bean, from);
	}

	/**
	 * TcContract => TC_CTRT_SCHEDULE_DTL
	 * 
	 * @param bean
	 * @param fromDate
	 * @return TC_CTRT_SCHEDULE_DTL
	 */
	protected TC_CTRT_SCHEDULE_DTL convertToSchedule(TcContract bean, Date fromDate) {

		// Returns null for a missing contract, header or hire-detail list, and also when no hire
		// detail covers fromDate.
		if (bean == null || bean.getHeader() == null) {
			return null;
		}
		if (bean.getHireDetails() == null || bean.getHireDetails().isEmpty()) {
			return null;
		}
		TC_CTRT_HDR h = bean.getHeader();
		List<TC_CTRT_HIRE> list = bean.getHireDetails();

		// Amounts use USD's digits when the contract currency is the company's USD, and the key
		// currency's digits otherwise.
		Currency currency = Util.equals(getCompany().getUSD().getCode(), h.getCUR_CODE()) ? getCompany().getUSD() //
			: getCompany().getAccountConfig().getKeyCurrency();
		int digits = currency.getDecimalPoint();

		TC_CTRT_SCHEDULE_DTL d = null;
		for (TC_CTRT_HIRE dtl : list) {
			// A hire detail is skipped when it is a revise base, when it starts after fromDate (a
			// start equal to fromDate still counts), or when it ends before fromDate. If several
			// details pass, the last one in the list wins, because d is overwritten on each pass.
			if (dtl.isReviseBase()
				|| (Util.isSmallerThenByYMDHMS(fromDate, dtl.getFROM_DATE()) && !DateUtil.equalsAvoidNull(fromDate,
					dtl.getFROM_DATE()))
				|| Util.isSmallerThenByYMDHMS(dtl.getTO_DATE(), fromDate)) {
				continue;
			}
			Date baseDate = dtl.getFROM_DATE();
			BigDecimal adcomRate = DecimalUtil.avoidNull(h.getCOMM());
			BigDecimal cveRate = DecimalUtil.avoidNull(h.getCVE());
			TCCommissionUnit adcomUnit = TCCommissionUnit.get(h.getCOMM_UNIT());
			TCCveUnit cveUnit = TCCveUnit.get(h.getCVE_UNIT());
			TCHireType hireType = TCHireType.get(h.getHIRE_TYPE());
			// The line starts and falls due on the detail's FROM_DATE, so createOffHireLoss later
			// takes the exchange rate for this slice at that date.
			d = new TC_CTRT_SCHEDULE_DTL();
			d.setKAI_CODE(dtl.getKAI_CODE());
			d.setCMP_CODE(dtl.getCMP_CODE());
			d.setVSL_CODE(dtl.getVSL_CODE());
			d.setTRI_CODE(dtl.getTRI_CODE());
			d.setCNT_TYPE(dtl.getCNT_TYPE());
			d.setCNT_NO(dtl.getCNT_NO());
			d.setHIRE_SEQ(dtl.getHIRE_SEQ());
			d.setHIRE_TYPE(hireType.code);
			d.setDUE_DATE(baseDate);
			d.setSTR_DATE(baseDate);
			d.setEND_DATE(dtl.getTO_DATE());
			d.setDAYS(dtl.getDAYS());
			d.setHIRE_RATE(dtl.getHIRE_RATE());
			d.setBBC_RATE(dtl.getBBC_HIRE());
			d.setSM_RATE(dtl.getSM_FEE());
			// Hire, BBC hire and SM fee are calculated with the header's hire type over the
			// detail's DAYS. The commission is based on the calculated hire, as are the brokerage
			// lines passed to calculateBrokerage.
			d.setHIRE(calcHireAmount(hireType, d.getHIRE_RATE(), d.getDAYS(), baseDate, digits));
			d.setBBC_HIRE(calcHireAmount(hireType, d.getBBC_RATE(), d.getDAYS(), baseDate, digits));
			d.setSM_FEE(calcHireAmount(hireType, d.getSM_RATE(), d.getDAYS(), baseDate, digits));
			d.setADD_COMM(calcAddCommAmount(adcomUnit, adcomRate, d.getHIRE(), d.getDAYS(), digits));
			d.setCVE(calcCveAmount(cveUnit, cveRate, dtl.getDAYS(), baseDate, digits));
			d.setBrokerageDtlList(calcBrokerageList(bean.getBrokerageDetails(), d.getHIRE(), dtl.getDAYS(), digits));
			d.calculateBrokerage();
			d.setHIRE_ITEM(dtl.getHIRE_ITEM_CODE());
			d.setBBC_HIRE_ITEM(dtl.getBBC_HIRE_ITEM_CODE());
			d.setSM_FEE_ITEM(dtl.getSM_FEE_ITEM_CODE());
		}

		return d;
	}

	/**
	 * OFF HIREテーブル行追加
	 * 
	 * @param bean
	 * @return OFF HIREテーブル行データ
	 */
	protected List<Object> createRowLoss(TC_OFF_HIRE_LOSS bean) {

		// The row order must follow TcOffHireLossColumns, starting with a clone of the bean in the
		// BEAN column, which reflect reuses later. Rate and currency amount use the selected
		// currency's decimals, and the base amount uses the key currency's.
		String curCode = Util.avoidNull(dialog.ctrlCurrency.getSelectedItemValue());
		Currency currency = equals(usdCurrency.getCode(), curCode) ? usdCurrency : keyCurrency;
		List<Object> list = new ArrayList<Object>();
		list.add(bean.clone());
		list.add(RYMDHM(bean.getOFF_HIRE_FROM()));
		list.add(RYMDHM(bean.getOFF_HIRE_TO()));
		list.add(RDec(bean.getOFF_HIRE_DAYS(), DAYS_DIGITS));
		list.add(RDec(bean.getOFF_HIRE_RATE(), currency.getDecimalPoint()));
		list.add(RDec(bean.getOFF_HIRE_CUR_AMOUNT(), currency.getDecimalPoint()));
		list.add(RDec(bean.getOFF_HIRE_EX_RATE(), RATE_DIGITS));
		list.add(RDec(bean.getOFF_HIRE_AMOUNT(), keyCurrency.getDecimalPoint()));
		list.add(bean.getTAX_CODE());
		list.add(bean.getTAX_CALC_KBN());
		list.add(bean.getOFF_HIRE_CUR_TAX());
		list.add(bean.getOFF_HIRE_TAX());
		list.add(bean.getOFF_HIRE_REMARKS());

		return list;
	}

	/**
	 * BUNKERテーブル行追加
	 * 
	 * @param bean
	 * @return BUNKERテーブル行データ
	 * @throws TException
	 */
	protected List<Object> createRowBunker(TC_OFF_HIRE_BUNKER bean) throws TException {

		String curCode = Util.avoidNull(dialog.ctrlCurrency.getSelectedItemValue());
		Currency currency = equals(usdCurrency.getCode(), curCode) ? usdCurrency : keyCurrency;
		// A UNIT of -1 is shown as a blank combo value that still carries -1, which reflect reads
		// back unchanged. Any other unit is shown with its translated TCBunkerUnit name.
		TComboBox.TTextValue unit = new TComboBox.TTextValue("", -1);
		if (bean.getUNIT() != -1) {
			unit = new TComboBox.TTextValue(getWord(TCBunkerUnit.getName(bean.getUNIT())), bean.getUNIT());
		}
		List<Object> list = new ArrayList<Object>();

		// A bunker row has no BEAN column: the first cell is the item combo, and reflect builds a
		// new bean from the cells.
		list.add(convertTcItemCombo(bean.getBUNKER_TYPE()));
		list.add(RDec(bean.getPRICE(), currency.getDecimalPoint()));
		list.add(RDec(bean.getQUANTITY(), QTY_DIGITS));
		list.add(unit);
		list.add(RDec(bean.getCUR_AMOUNT(), currency.getDecimalPoint()));
		list.add(RDec(bean.getRATE(), RATE_DIGITS));
		list.add(RDec(bean.getAMOUNT(), keyCurrency.getDecimalPoint()));
		list.add(bean.getTAX_CODE());
		list.add(bean.getTAX_CALC_KBN());
		list.add(bean.getCUR_TAX());
		list.add(bean.getTAX());
		list.add(bean.getREMARKS());

		return list;
	}

	/**
	 * TCITEMコンボボックス変換
	 * 
	 * @param itemCode
	 * @return コンボボックス
	 * @throws TException
	 */
	protected TComboBox.TTextValue convertTcItemCombo(String itemCode) throws TException {

		// An empty code maps to an empty text/value pair, so the combo cell shows nothing.
		if (Util.isNullOrEmpty(itemCode)) {
			return new TComboBox.TTextValue("", "");
		}

		// コンボボックス
		TComboBox.TTextValue tv;
		// 項目マスタ
		TCItem tcitem = null;

		// The cache is checked first, and a miss goes to the server through getTcItem. Only an
		// item found with a non-empty code is cached and returned as a name/code pair; every other
		// case gives a blank pair.
		if (tcitemMap.containsKey(itemCode)) {
			tcitem = tcitemMap.get(itemCode);
		}

		if (tcitem == null) {
			tcitem = getTcItem(itemCode);
		}

		if (tcitem == null || Util.isNullOrEmpty(tcitem.getTCItemCode())) {
			return new TComboBox.TTextValue("", "");
		}

		tcitemMap.put(itemCode, tcitem);
		tv = new TComboBox.TTextValue(tcitem.getTCItemNames(), itemCode);
		return tv;
	}

	/**
	 * OTHER OFF HIREテーブル行追加
	 * 
	 * @param bean
	 * @return OTHER OFF HIREテーブル行データ
	 * @throws TException
	 */
	protected List<Object> createRowOther(TC_OFF_HIRE_OTHERS bean) throws TException {

		String curCode = Util.avoidNull(dialog.ctrlCurrency.getSelectedItemValue());
		Currency currency = equals(usdCurrency.getCode(), curCode) ? usdCurrency : keyCurrency;
		List<Object> list = new ArrayList<Object>();

		// The name column comes from the same code through setTCItemName, which reads only
		// tcitemMap. convertTcItemCombo on the line before has just cached the item if it was
		// found.
		list.add(convertTcItemCombo(bean.getITEM_CODE()));
		list.add(setTCItemName(bean.getITEM_CODE()));
		list.add(RDec(bean.getCUR_DR(), currency.getDecimalPoint()));
		list.add(RDec(bean.getCUR_CR(), currency.getDecimalPoint()));
		list.add(RDec(bean.getRATE(), RATE_DIGITS));
		list.add(RDec(bean.getBASE_DR(), keyCurrency.getDecimalPoint()));
		list.add(RDec(bean.getBASE_CR(), keyCurrency.getDecimalPoint()));

		return list;
	}

	/**
	 * OFF HIREテーブル変更
	 * 
	 * @param row
	 * @param col
	 */
	protected void changedTableLoss(int row, TcOffHireLossColumns col) {

		try {
			// Each edit is followed by one step of recalculation. FROM or TO recompute DAYS, a
			// hire-rate change recomputes amount and tax, and an amount or rate change recomputes
			// the base amount and base tax. Edits to other columns, such as tax code or remarks,
			// trigger nothing.
			switch (col) {
				case FROM:
				case TO:
					calcLossDays(row);
					break;
				case HIRE_RATE:
					calcLossAmount(row);
					break;
				case AMOUNT:
				case EX_RATE:
					calcLossBaseAmount(row);
					break;
			}
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * BUNKERテーブル変更
	 * 
	 * @param row
	 * @param col
	 */
	protected void changedTableBunker(int row, TcOffHireBunkerColumns col) {

		// Price or quantity recompute the currency amount, and amount or rate recompute the base
		// amount. Bunker rows get no tax calculation here.
		switch (col) {
			case PRICE:
			case QUANTITY:
				calcBunkerAmount(row);
				break;
			case AMOUNT:
			case EX_RATE:
				calcBunkerBaseAmount(row);
				break;
		}
	}

	/**
	 * OTHER OFF HIREテーブル変更
	 * 
	 * @param row
	 * @param col
	 */
	protected void changedTableOther(int row, TcOffHireOtherColumns col) {

		// Choosing an item refreshes the read-only name cell. A DR or CR edit converts only that
		// side, while a rate change converts both sides.
		TTable tbl = dialog.tblOther;

		switch (col) {
			case TC_ITEM:
				String itemCode = Util.avoidNull(getComboValueAt(tbl, row, col));
				String name = setTCItemName(itemCode);
				tbl.setRowValueAt(name, row, TcOffHireOtherColumns.TC_ITEM_NAME);
				break;
			case DR:
			case CR:
				calcOtherBaseAmount(row, col);
				break;
			case EX_RATE:
				calcOtherBaseAmount(row, TcOffHireOtherColumns.DR);
				calcOtherBaseAmount(row, TcOffHireOtherColumns.CR);
				break;
		}
	}

	/**
	 * 項目マスタ名称セット
	 * 
	 * @param itemCode
	 * @return String
	 */
	protected String setTCItemName(String itemCode) {

		// Joins the item, sub-item and detail-item short names with "-" and skips empty parts, so
		// A, empty, C gives "A-C". An unknown code, or a map not yet built, gives an empty string.
		if (tcitemMap == null) {
			return "";
		}
		TCItem tcitem = tcitemMap.get(itemCode);

		StringBuilder sb = new StringBuilder();
		if (tcitem != null) {
			sb.append(Util.avoidNull(tcitem.getItemNameS()));
			if (!Util.isNullOrEmpty(tcitem.getSubItemNameS())) {
				sb.append("-");
				sb.append(Util.avoidNull(tcitem.getSubItemNameS()));
			}
			if (!Util.isNullOrEmpty(tcitem.getDetailItemNameS())) {
				sb.append("-");
				sb.append(Util.avoidNull(tcitem.getDetailItemNameS()));
			}
		}
		return Util.avoidNull(sb.toString());
	}

	/**
	 * OFF HIREテーブル日数算出
	 * 
	 * @param row
	 */
	protected void calcLossDays(int row) {

		// DAYS is recomputed from the row's own FROM and TO with the same getDayCount as the
		// header, but without the header's upper-bound check.
		TTable tbl = dialog.tblOffHire;
		Date from = getDateNEAt(tbl, row, TcOffHireLossColumns.FROM);
		Date to = getDateNEAt(tbl, row, TcOffHireLossColumns.TO);

		BigDecimal days = getDayCount(from, to);

		tbl.setRowValueAt(days, row, TcOffHireLossColumns.DAYS);
	}

	/**
	 * OFF HIREテーブル金額算出
	 * 
	 * @param row
	 * @throws TException
	 */
	protected void calcLossAmount(int row) throws TException {

		// Amount = hire rate × days and tax = amount × tax rate, both at the selected currency's
		// decimals. Empty cells count as zero through the NVL getters, and a missing tax code
		// gives a tax rate of zero. For example, a rate of 10000 over 2.5 days gives 25000.
		String curCode = Util.avoidNull(dialog.ctrlCurrency.getSelectedItemValue());
		Currency currency = equals(usdCurrency.getCode(), curCode) ? usdCurrency : keyCurrency;
		int digits = currency.getDecimalPoint();

		TTable tbl = dialog.tblOffHire;
		BigDecimal hireRate = this.getBigDecimalNVLAt(tbl, row, TcOffHireLossColumns.HIRE_RATE);
		BigDecimal days = this.getBigDecimalNVLAt(tbl, row, TcOffHireLossColumns.DAYS);
		BigDecimal amount = multiply(hireRate, days, digits);
		ConsumptionTax tax = getConsumptionTax(this.getStringAt(tbl, row, TcOffHireLossColumns.TAX_CODE),
			getCompanyCode());
		BigDecimal taxRate = (tax == null) ? BigDecimal.ZERO : tax.getRate();
		BigDecimal taxAmount = multiply(amount, taxRate, digits);

		tbl.setRowValueAt(n(amount, digits), row, TcOffHireLossColumns.AMOUNT);
		tbl.setRowValueAt(n(taxAmount, digits), row, TcOffHireLossColumns.TAX_AMOUNT);
	}

	/**
	 * OFF HIREテーブル基軸額算出
	 * 
	 * @param row
	 * @throws TException
	 */
	protected void calcLossBaseAmount(int row) throws TException {

		// The base amount comes from convertToBase with the row's own EX_RATE. Base tax = base
		// amount × tax rate; it is rounded first at the selected currency's digits and then
		// rendered with the key currency's digits.
		String curCode = Util.avoidNull(dialog.ctrlCurrency.getSelectedItemValue());
		Currency currency = equals(usdCurrency.getCode(), curCode) ? usdCurrency : keyCurrency;
		int digits = currency.getDecimalPoint();

		TTable tbl = dialog.tblOffHire;
		BigDecimal amount = this.getBigDecimalNVLAt(tbl, row, TcOffHireLossColumns.AMOUNT);
		BigDecimal exRate = this.getBigDecimalNVLAt(tbl, row, TcOffHireLossColumns.EX_RATE);
		BigDecimal baseAmount = convertToBase(amount, exRate, currency);
		ConsumptionTax tax = getConsumptionTax(this.getStringAt(tbl, row, TcOffHireLossColumns.TAX_CODE),
			getCompanyCode());
		BigDecimal taxRate = (tax == null) ? BigDecimal.ZERO : tax.getRate();
		BigDecimal taxBaseAmount = multiply(baseAmount, taxRate, digits);

		tbl.setRowValueAt(n(baseAmount, keyCurrency.getDecimalPoint()), row, TcOffHireLossColumns.BASE_AMOUNT);
		tbl.setRowValueAt(n(taxBaseAmount, keyCurrency.getDecimalPoint()), row, TcOffHireLossColumns.TAX_BASE_AMOUNT);
	}

	/**
	 * BUNKERテーブル金額算出
	 * 
	 * @param row
	 */
	protected void calcBunkerAmount(int row) {

		// Currency amount = price × quantity at the selected currency's decimals, with empty cells
		// counted as zero.
		String curCode = Util.avoidNull(dialog.ctrlCurrency.getSelectedItemValue());
		Currency currency = equals(usdCurrency.getCode(), curCode) ? usdCurrency : keyCurrency;
		int digits = currency.getDecimalPoint();
		TTable tbl = dialog.tblBunker;

		BigDecimal price = this.getBigDecimalNVLAt(tbl, row, TcOffHireBunkerColumns.PRICE);
		BigDecimal quantity = this.getBigDecimalNVLAt(tbl, row, TcOffHireBunkerColumns.QUANTITY);
		BigDecimal amount = this.multiply(price, quantity, digits);

		tbl.setRowValueAt(n(amount, digits), row, TcOffHireBunkerColumns.AMOUNT);
	}

	/**
	 * BUNKERテーブル基軸額算出
	 * 
	 * @param row
	 */
	protected void calcBunkerBaseAmount(int row) {

		// The amount is converted with the row's EX_RATE; a zero rate or amount gives a base of
		// zero through convertToBase.
		String curCode = Util.avoidNull(dialog.ctrlCurrency.getSelectedItemValue());
		Currency currency = equals(usdCurrency.getCode(), curCode) ? usdCurrency : keyCurrency;
		TTable tbl = dialog.tblBunker;

		BigDecimal amount = this.getBigDecimalNVLAt(tbl, row, TcOffHireBunkerColumns.AMOUNT);
		BigDecimal exRate = this.getBigDecimalNVLAt(tbl, row, TcOffHireBunkerColumns.EX_RATE);
		BigDecimal baseAmount = convertToBase(amount, exRate, currency);

		tbl.setRowValueAt(n(baseAmount, keyCurrency.getDecimalPoint()), row, TcOffHireBunkerColumns.BASE_AMOUNT);
	}

	/**
	 * OTHERテーブル基軸額算出
	 * 
	 * @param row
	 * @param col
	 */
	protected void calcOtherBaseAmount(int row, TcOffHireOtherColumns col) {

		// Any column other than DR is treated as the credit side, so the EX_RATE case has to call
		// this method for DR and CR separately.
		String curCode = Util.avoidNull(dialog.ctrlCurrency.getSelectedItemValue());
		Currency currency = equals(usdCurrency.getCode(), curCode) ? usdCurrency : keyCurrency;
		int keyDigits = keyCurrency.getDecimalPoint();

		// 借方/貸方ベース列
		TcOffHireOtherColumns baseCol = null;
		if (TcOffHireOtherColumns.DR == col) {
			baseCol = TcOffHireOtherColumns.DR_BASE;
		} else {
			baseCol = TcOffHireOtherColumns.CR_BASE;
		}

		TTable tbl = dialog.tblOther;
		BigDecimal amount = this.getBigDecimalNVLAt(tbl, row, col);
		BigDecimal exRate = this.getBigDecimalNVLAt(tbl, row, TcOffHireOtherColumns.EX_RATE);
		BigDecimal baseAmount = convertToBase(amount, exRate, currency);

		tbl.setRowValueAt(n(baseAmount, keyDigits), row, baseCol);
	}

	/**
	 * 表示ボタン処理
	 */
	protected void btnInputSearch_Click() {

		// Display checks vessel, charterer and both off-hire dates, then rebuilds the OFF HIRE
		// table from contract data, so manual edits to those rows are lost.
		try {
			// 画面項目のチェック
			if (!checkSearch()) {
				return;
			}

			// OFF HIREテーブル
			dialog.tblOffHire.removeRow();
			createOffHireLoss();

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * OFF HIRE部計算
	 * 
	 * @throws TException
	 */
	protected void createOffHireLoss() throws TException {

		// The off-hire period is walked one contract period at a time, and each slice is then
		// priced. totalDays comes from the header's day-total field and is the figure the slices
		// are reconciled to.
		String curCode = Util.avoidNull(dialog.ctrlCurrency.getSelectedItemValue());
		Currency currency = equals(usdCurrency.getCode(), curCode) ? usdCurrency : keyCurrency;
		int digits = currency.getDecimalPoint();

		List<TC_OFF_HIRE_LOSS> list = new ArrayList<TC_OFF_HIRE_LOSS>();
		TTable tbl = dialog.tblOffHire;

		Date from = dialog.ctrlOffHirePeriod.getValueFrom();
		Date to = dialog.ctrlOffHirePeriod.getValueTo();
		Date now = from;
		BigDecimal totalDays = dialog.ctrlOffHireDays.getBigDecimal();
		BigDecimal days = BigDecimal.ZERO;
		TC_CTRT_SCHEDULE_DTL schedule = null;
		TC_CTRT_SCHEDULE_DTL lastSchedule = null;
		boolean first = true;
		boolean roop = true;

		// Each pass looks up the schedule for now and falls back to the hire details. A miss on
		// the first pass ends the method with a message and no rows; a miss on a later pass ends
		// the walk and keeps the slices found so far.
		for (; roop;) {
			schedule = getContractSchedule(now);
			if (schedule == null) {
				// スケジュールが存在しないときは、ハイヤー明細から取得
				schedule = getContractHire(now);
			}
			if (first && schedule == null) {
				// 最初にヒットしないときは、I00022を出す
				showMessage(dialog, "I00022");
				return;
			}
			first = false;
			if (schedule == null) {
				// 1回目以降にヒットしないときは期間終了
				break;
			}

			// スケジュールが存在する時
			TC_OFF_HIRE_LOSS bean = createTC_OFF_HIRE_LOSS();
			bean.setScheduleBean(schedule.clone());
			// If TO comes before the schedule's end, the slice ends at TO and the loop stops;
			// otherwise it ends at the schedule end. For example, a period of 10 Mar to 20 Apr
			// with a schedule ending 31 Mar gives slices 10 to 31 Mar and 31 Mar to 20 Apr.
			bean.setOFF_HIRE_FROM(now);

			// 期間-TO
			if (isSmallerThen(to, schedule.getEND_DATE())) {
				bean.setOFF_HIRE_TO(to);
				roop = false;
			} else {
				bean.setOFF_HIRE_TO(schedule.getEND_DATE());
			}
			bean.setOFF_HIRE_RATE(schedule.getHIRE_RATE());
			// 日数
			bean.setOFF_HIRE_DAYS(getDayCount(bean.getOFF_HIRE_FROM(), bean.getOFF_HIRE_TO()));
			// 為替レート
			Date dueDate = schedule.getDUE_DATE();
			// The rate is taken at the schedule's DUE_DATE, not at the slice start, and defaults
			// to ONE when none is found.
			BigDecimal exRate = getCurrencyRate(dueDate, currency);
			bean.setOFF_HIRE_EX_RATE(exRate);
			// 品目マスタ
			TCItem tcitem = getTcItem(schedule.getHIRE_ITEM());
			// The slice's tax code comes from the item master entry for the schedule's hire item.
			bean.setTAX_CODE(tcitem.getItemTaxCode());

			// now moves to the slice end, so consecutive slices share their boundary date. The day
			// counts are summed here so they can be compared with totalDays.
			now = bean.getOFF_HIRE_TO();
			days = add(days, bean.getOFF_HIRE_DAYS());
			list.add(bean);
			lastSchedule = schedule;
		}

		// Commission, CVE, contract number and hire type are copied into nowBean from the header
		// of the last schedule found in the loop.
		TC_CTRT_HDR hdr = getContractHdr(lastSchedule);
		// This runs after the walk and needs lastSchedule from at least one successful pass. The
		// hire type of this header also prices every slice below.
		setOffHire(hdr);
		// 明細セット
		for (TC_OFF_HIRE_LOSS bean : list) {
			// The difference between totalDays and the summed slice days is added to the first
			// slice only; after that the sums match. For example, totalDays 10.5 with slices of 4
			// and 6 days makes the first slice 4.5 and leaves the second at 6.
			if (!equals(totalDays, days)) {
				BigDecimal diff = subtract(totalDays, days);
				bean.setOFF_HIRE_DAYS(add(bean.getOFF_HIRE_DAYS(), diff));
				days = add(days, diff);
			}
			// The currency amount uses the header's hire type with the slice's rate, days and
			// start date. The base amount converts it with the slice's exchange rate.
			BigDecimal amount = calcHireAmount(TCHireType.get(hdr.getHIRE_TYPE()), bean.getOFF_HIRE_RATE(),
				bean.getOFF_HIRE_DAYS(), bean.getOFF_HIRE_FROM(), digits);
			bean.setOFF_HIRE_CUR_AMOUNT(amount);
			bean.setOFF_HIRE_AMOUNT(convertToBase(bean.getOFF_HIRE_CUR_AMOUNT(), bean.getOFF_HIRE_EX_RATE(), currency));

			ConsumptionTax tax = getConsumptionTax(bean.getTAX_CODE(), getCompanyCode());
			BigDecimal taxRate = (tax == null) ? BigDecimal.ZERO : tax.getRate();
			// Every slice gets TaxCalcType.OUT, and both the currency tax and the base tax are
			// rounded at the selected currency's digits.
			bean.setTAX_CALC_KBN(TaxCalcType.OUT.value);
			bean.setOFF_HIRE_CUR_TAX(multiply(bean.getOFF_HIRE_CUR_AMOUNT(), taxRate, digits));
			bean.setOFF_HIRE_TAX(multiply(bean.getOFF_HIRE_AMOUNT(), taxRate, digits));

			tbl.addRow(createRowLoss(bean));
		}
	}

	/**
	 * OFF HIREヘッダへの契約情報セット
	 * 
	 * @param hdr
	 */
	protected void setOffHire(TC_CTRT_HDR hdr) {

		// nowBean is created here when it is missing. reflect writes to oldBean whenever one
		// exists, so these values reach the saved bean only in New and Copy.
		if (nowBean == null) {
			nowBean = createTC_OFF_HIRE();
		}

		nowBean.setCNT_NO(hdr.getCNT_NO());
		nowBean.setCOMM(hdr.getCOMM());
		nowBean.setCOMM_UNIT(hdr.getCOMM_UNIT());
		nowBean.setCOMM_ITEM(hdr.getCOMM_ITEM());
		nowBean.setCVE(hdr.getCVE());
		nowBean.setCVE_UNIT(hdr.getCVE_UNIT());
		nowBean.setCVE_ITEM(hdr.getCVE_ITEM());
		nowBean.setHIRE_TYPE(hdr.getHIRE_TYPE());
	}

	/**
	 * 決済ボタン処理
	 */
	protected void btnInputSettle_Click() {

		// Settle validates the input and asks for confirmation; on No, focus returns to Settle. It
		// then builds the bean with reflect and sends it as an entry.
		try {
			// 画面項目のチェック
			if (!checkSettle()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(dialog, "Q00004")) {
				dialog.btnSettle.requestFocus();
				return;
			}

			// メイン画面からＤＴＯに必要な情報を格納する。
			TC_OFF_HIRE bean = reflect();

			// 登録
			request(getModelClass(), "entry", bean);
			// option = 1 makes btnInputClose_Click refresh the list after the dialog closes; the
			// same close path also releases the Modify lock.
			option = 1;

			// 画面を閉じる
			this.btnInputClose_Click();
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 取消ﾎﾞﾀﾝ処理
	 */
	protected void btnInputClose_Click() {

		// In Modify, the lock taken in getEntity is released with oldBean. An unlock failure is
		// reported, but the dialog still closes.
		try {
			if (mode == 0) {
				unlock(oldBean);
			}
		} catch (Exception e) {
			errorHandler(e);
		}

		// After a successful settle the list is searched again without the no-data message.
		if (1 == option) {
			btnSearch_Click(true);
		}

		// The dialog is only hidden; the next New, Modify or Copy builds a new one.
		dialog.setVisible(false);
	}

	/**
	 * 表示ボタン時の項目チェック
	 * 
	 * @return true/false
	 */
	protected boolean checkSearch() {

		// 船舶コードチェック
		if (Util.isNullOrEmpty(dialog.ctrlCompanyVessel.getVesselCode())) {
			// Checks run in the order vessel, charterer, FROM, TO. The first failure shows message
			// I00255 naming the field, moves focus to it and returns false.
			showMessage(dialog, "I00255", dialog.ctrlCompanyVessel.ctrlVessel.btn.getText());
			dialog.ctrlCompanyVessel.ctrlVessel.requestTextFocus();
			return false;
		}

		// 荷主先チェック
		if (Util.isNullOrEmpty(dialog.ctrlCharterer.getCode())) {
			showMessage(dialog, "I00255", dialog.ctrlCharterer.btn.getText());
			dialog.ctrlCharterer.requestTextFocus();
			return false;
		}

		// 総オフハイヤ期間FROMチェック
		if (Util.isNullOrEmpty(dialog.ctrlOffHirePeriod.getValueFrom())) {
			// The field name in the message is built from two translated words joined by a space.
			StringBuilder sb = new StringBuilder();
			sb.append(getWord("COP986"));
			sb.append(" ");
			sb.append(getWord("C01913"));
			showMessage(dialog, "I00255", sb.toString());
			dialog.ctrlOffHirePeriod.dateFrom.requestFocus();
			return false;
		}

		// 総オフハイヤ期間TOチェック
		if (Util.isNullOrEmpty(dialog.ctrlOffHirePeriod.getValueTo())) {
			StringBuilder sb = new StringBuilder();
			sb.append(getWord("COP986"));
			sb.append(" ");
			sb.append(getWord("C01914"));
			showMessage(dialog, "I00255", sb.toString());
			dialog.ctrlOffHirePeriod.dateTo.requestFocus();
			return false;
		}

		return true;
	}

	/**
	 * 決済ボタン時の項目チェック
	 * 
	 * @return true/false
	 */
	protected boolean checkSettle() {

		// Settle adds to Display's checks: place and the first reason must be filled, and the OFF
		// HIRE table needs at least one row, which in New and Copy means Display has been run.
		if (!checkSearch()) {
			return false;
		}

		if (Util.isNullOrEmpty(dialog.ctrlPlace.getValue())) {
			showMessage(dialog, "I00255", dialog.ctrlPlace.getLabelText());
			dialog.ctrlPlace.requestFocus();
			return false;
		}

		if (Util.isNullOrEmpty(dialog.ctrlReason1.getNames())) {
			showMessage(dialog, "I00255", dialog.ctrlReason1.btn.getText());
			dialog.ctrlReason1.code.requestFocus();
			return false;
		}

		if (dialog.tblOffHire.getRowCount() <= 0) {
			showMessage(dialog, "W00182");
			return false;
		}

		// BUNKERテーブル
		if (dialog.tblBunker.getRowCount() > 0) {
			// Bunker rows missing type, price or quantity are skipped here, and reflect drops them
			// too. Complete rows need a non-zero exchange rate, and the row number in the message
			// is 1-based.
			TTable tbl = dialog.tblBunker;
			for (int row = 0; row < tbl.getRowCount(); row++) {
				String bunkerType = getStringAt(tbl, row, TcOffHireBunkerColumns.BUNKER_TYPE);
				BigDecimal price = getBigDecimalNULLAt(tbl, row, TcOffHireBunkerColumns.PRICE);
				BigDecimal quantity = getBigDecimalNULLAt(tbl, row, TcOffHireBunkerColumns.QUANTITY);
				if (Util.isNullOrEmpty(bunkerType) || DecimalUtil.isNullOrZero(price)
					|| DecimalUtil.isNullOrZero(quantity)) {
					continue;
				}
				BigDecimal exRate = getBigDecimalNULLAt(tbl, row, TcOffHireBunkerColumns.EX_RATE);
				if (DecimalUtil.isNullOrZero(exRate)) {
					showMessage(dialog, "I00618", getWord(TcOffHireBunkerColumns.EX_RATE.getName()), (row + 1));
					tbl.requestFocus(row, TcOffHireBunkerColumns.EX_RATE);
					return false;
				}
			}
		}

		// OTHER OFF HIREテーブル
		if (dialog.tblOther.getRowCount() > 0) {
			TTable tbl = dialog.tblOther;
			for (int row = 0; row < tbl.getRowCount(); row++) {
				// An other line may carry a debit or a credit but not both; this is checked on the
				// currency amounts and again on the base amounts.
				if (!DecimalUtil.isNullOrZero(getBigDecimalNULLAt(tbl, row, TcOffHireOtherColumns.DR))
					&& !DecimalUtil.isNullOrZero(getBigDecimalNULLAt(tbl, row, TcOffHireOtherColumns.CR))) {
					showMessage(dialog, "I00397", dialog.lblOtherOffHire.getText(), (row + 1),
						getWord(TcOffHireOtherColumns.DR.getName()), getWord(TcOffHireOtherColumns.CR.getName()));
					tbl.requestFocus(row, TcOffHireOtherColumns.DR);
					return false;
				}
				if (!DecimalUtil.isNullOrZero(getBigDecimalNULLAt(tbl, row, TcOffHireOtherColumns.DR_BASE))
					&& !DecimalUtil.isNullOrZero(getBigDecimalNULLAt(tbl, row, TcOffHireOtherColumns.CR_BASE))) {
					showMessage(dialog, "I00397", dialog.lblOtherOffHire.getText(), (row + 1),
						getWord(TcOffHireOtherColumns.DR_BASE.getName()),
						getWord(TcOffHireOtherColumns.CR_BASE.getName()));
					tbl.requestFocus(row, TcOffHireOtherColumns.DR_BASE);
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * 決済画面DTO取得
	 * 
	 * @return 決済画面DTO
	 */
	protected TC_OFF_HIRE reflect() {

		// Modify writes into oldBean, the clone taken in dispatch, so fields not set below keep
		// their stored values. New and Copy write into nowBean, which setOffHire created during
		// Display.
		TC_OFF_HIRE bean = nowBean;
		if (oldBean != null) {
			bean = oldBean;
		}

		bean.setKAI_CODE(getCompanyCode());
		bean.setCMP_CODE(dialog.ctrlCompanyVessel.getCompanyCode());
		bean.setVSL_CODE(dialog.ctrlCompanyVessel.getVesselCode());
		bean.setCHARTERER_CODE(dialog.ctrlCharterer.getCode());
		bean.setCUR_CODE((String) dialog.ctrlCurrency.getSelectedItemValue());
		bean.setCNT_TYPE(((VesselFeeType) dialog.ctrlContractType.getSelected()).value);
		bean.setPLACE(dialog.ctrlPlace.getValue());
		bean.setREASON_CODE(dialog.ctrlReason1.getCode());
		bean.setREASON_1(dialog.ctrlReason1.getNames());
		bean.setREASON_2(dialog.ctrlReason2.getText());
		bean.setREASON_3(dialog.ctrlReason3.getText());
		bean.setREASON_4(dialog.ctrlReason4.getText());
		bean.setOFF_HIRE_FROM(dialog.ctrlOffHirePeriod.getValueFrom());
		bean.setOFF_HIRE_TO(dialog.ctrlOffHirePeriod.getValueTo());
		bean.setOFF_HIRE_DAYS(dialog.ctrlOffHireDays.getBigDecimal());
		bean.setAGREEMENT_FROM(dialog.ctrlAgreementPeriod.getValueFrom());
		bean.setAGREEMENT_TO(dialog.ctrlAgreementPeriod.getValueTo());
		bean.setAGREEMENT_DAYS(dialog.ctrlAgreementDays.getBigDecimal());

		// The detail lists are cleared and rebuilt from the tables, so rows removed on screen are
		// missing from the saved bean.
		bean.setOffHireLossList(null);
		bean.setOffHireBunkerList(null);
		bean.setOffHireOtherList(null);

		// OFF HIREテーブル
		TTable tbl = dialog.tblOffHire;

		for (int row = 0; row < tbl.getRowCount(); row++) {

			// OFF HIRE rows reuse the bean from the BEAN column, which keeps any fields it holds
			// beyond the visible columns. Every row is saved, with no completeness filter.
			TC_OFF_HIRE_LOSS dtl = (TC_OFF_HIRE_LOSS) getObjectAt(tbl, row, TcOffHireLossColumns.BEAN);
			if (dtl == null) {
				dtl = createTC_OFF_HIRE_LOSS();
			}

			dtl.setOFF_HIRE_FROM(getDateNEAt(tbl, row, TcOffHireLossColumns.FROM));
			dtl.setOFF_HIRE_TO(getDateNEAt(tbl, row, TcOffHireLossColumns.TO));
			dtl.setOFF_HIRE_RATE(this.getBigDecimalNVLAt(tbl, row, TcOffHireLossColumns.HIRE_RATE));
			dtl.setOFF_HIRE_DAYS(this.getBigDecimalNVLAt(tbl, row, TcOffHireLossColumns.DAYS));
			dtl.setOFF_HIRE_CUR_AMOUNT(this.getBigDecimalNVLAt(tbl, row, TcOffHireLossColumns.AMOUNT));
			dtl.setOFF_HIRE_EX_RATE(this.getBigDecimalNVLAt(tbl, row, TcOffHireLossColumns.EX_RATE));
			dtl.setOFF_HIRE_AMOUNT(this.getBigDecimalNVLAt(tbl, row, TcOffHireLossColumns.BASE_AMOUNT));
			dtl.setTAX_CODE(this.getStringAt(tbl, row, TcOffHireLossColumns.TAX_CODE));
			dtl.setTAX_CALC_KBN(Util.avoidNullAsInt(getObjectAt(tbl, row, TcOffHireLossColumns.TAX_CALC)));
			dtl.setOFF_HIRE_CUR_TAX(this.getBigDecimalNVLAt(tbl, row, TcOffHireLossColumns.TAX_AMOUNT));
			dtl.setOFF_HIRE_TAX(this.getBigDecimalNVLAt(tbl, row, TcOffHireLossColumns.TAX_BASE_AMOUNT));
			dtl.setOFF_HIRE_REMARKS(this.getStringAt(tbl, row, TcOffHireLossColumns.REMARK));

			bean.addOffHireLossList(dtl);
		}

		// BUNKERテーブル
		tbl = dialog.tblBunker;
		// Bunker rows with an empty type, or with an empty or zero price or quantity, are dropped,
		// matching checkSettle. Saved rows are new beans built only from the cells.
		for (int row = 0; row < tbl.getRowCount(); row++) {

			String bunkerType = getStringAt(tbl, row, TcOffHireBunkerColumns.BUNKER_TYPE);
			BigDecimal price = getBigDecimalNULLAt(tbl, row, TcOffHireBunkerColumns.PRICE);
			BigDecimal quantity = getBigDecimalNULLAt(tbl, row, TcOffHireBunkerColumns.QUANTITY);
			if (Util.isNullOrEmpty(bunkerType) || DecimalUtil.isNullOrZero(price) || DecimalUtil.isNullOrZero(quantity)) {
				continue;
			}

			TC_OFF_HIRE_BUNKER dtl = createTC_OFF_HIRE_BUNKER();

			dtl.setBUNKER_TYPE(Util.avoidNull(getComboValueAt(tbl, row, TcOffHireBunkerColumns.BUNKER_TYPE)));
			dtl.setPRICE(this.getBigDecimalNVLAt(tbl, row, TcOffHireBunkerColumns.PRICE));
			dtl.setQUANTITY(this.getBigDecimalNVLAt(tbl, row, TcOffHireBunkerColumns.QUANTITY));
			// The unit combo value is read back as an int; a blank unit carries -1 from
			// createRowBunker.
			dtl.setUNIT(Util.avoidNullAsInt(getComboValueAt(tbl, row, TcOffHireBunkerColumns.UNIT)));
			dtl.setCUR_AMOUNT(this.getBigDecimalNVLAt(tbl, row, TcOffHireBunkerColumns.AMOUNT));
			dtl.setRATE(this.getBigDecimalNVLAt(tbl, row, TcOffHireBunkerColumns.EX_RATE));
			dtl.setAMOUNT(this.getBigDecimalNVLAt(tbl, row, TcOffHireBunkerColumns.BASE_AMOUNT));
			dtl.setTAX_CODE(this.getStringAt(tbl, row, TcOffHireBunkerColumns.TAX_CODE));
			dtl.setTAX_CALC_KBN(Util.avoidNullAsInt(getObjectAt(tbl, row, TcOffHireBunkerColumns.TAX_CALC)));
			dtl.setCUR_TAX(this.getBigDecimalNVLAt(tbl, row, TcOffHireBunkerColumns.TAX_AMOUNT));
			dtl.setTAX(this.getBigDecimalNVLAt(tbl, row, TcOffHireBunkerColumns.TAX_BASE_AMOUNT));
			dtl.setREMARKS(this.getStringAt(tbl, row, TcOffHireBunkerColumns.REMARK));

			bean.addOffHireBunkerList(dtl);
		}

		// OTHER OFF HIREテーブル
		tbl = dialog.tblOther;
		// An other row needs an item and a non-zero debit or credit to be saved. The item code is
		// taken from the combo value, not from the displayed text.
		for (int row = 0; row < tbl.getRowCount(); row++) {

			String itemCode = getStringAt(tbl, row, TcOffHireOtherColumns.TC_ITEM);
			BigDecimal dr = getBigDecimalNULLAt(tbl, row, TcOffHireOtherColumns.DR);
			BigDecimal cr = getBigDecimalNULLAt(tbl, row, TcOffHireOtherColumns.CR);
			if (Util.isNullOrEmpty(itemCode) || (DecimalUtil.isNullOrZero(dr) && DecimalUtil.isNullOrZero(cr))) {
				continue;
			}

			TC_OFF_HIRE_OTHERS dtl = createTC_OFF_HIRE_OTHERS();

			dtl.setITEM_CODE(Util.avoidNull(getComboValueAt(tbl, row, TcOffHireOtherColumns.TC_ITEM)));
			dtl.setCUR_DR(this.getBigDecimalNVLAt(tbl, row, TcOffHireOtherColumns.DR));
			dtl.setCUR_CR(this.getBigDecimalNVLAt(tbl, row, TcOffHireOtherColumns.CR));
			dtl.setRATE(this.getBigDecimalNVLAt(tbl, row, TcOffHireOtherColumns.EX_RATE));
			dtl.setBASE_DR(this.getBigDecimalNVLAt(tbl, row, TcOffHireOtherColumns.DR_BASE));
			dtl.setBASE_CR(this.getBigDecimalNVLAt(tbl, row, TcOffHireOtherColumns.CR_BASE));

			bean.addOffHireOtherList(dtl);
		}

		return bean;
	}

	/**
	 * 通貨/日付から、レート情報を取得する。 <br>
	 * 通貨・日付がどちらか無い場合は、レート１を取得する。
	 * 
	 * @param date
	 * @param currency
	 * @return レート情報
	 * @throws TException
	 */
	protected BigDecimal getCurrencyRate(Date date, Currency currency) throws TException {

		// Returns ONE when the date or the currency is missing, and also when no rate is stored
		// for them.
		BigDecimal rate = null;

		if (Util.isNullOrEmpty(date) || currency == null) {
			return BigDecimal.ONE;
		}
		rate = (BigDecimal) request(RateManager.class, "getRate", currency, date);

		return (rate == null) ? BigDecimal.ONE : rate;
	}

	/**
	 * 品目マスタ取得
	 * 
	 * @param itemCode
	 * @return 品目マスタ
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected TCItem getTcItem(String itemCode) throws TException {

		// Looks up a single item by company and code through the getWithoutJoin request. Nothing
		// is cached here; convertTcItemCombo does the caching.
		TCItemCondition condition = new TCItemCondition();
		condition.setCompanyCode(getCompanyCode());
		condition.setTCItemCode(itemCode);
		return (TCItem) request(TCItemManager.class, "getWithoutJoin", condition);
	}

	/**
	 * 消費税情報取得
	 * 
	 * @param taxCode
	 * @param companyCode
	 * @return 消費税
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected ConsumptionTax getConsumptionTax(String taxCode, String companyCode) throws TException {

		// Returns null when either code is empty. Taxes found are cached in mapTax keyed by tax
		// code alone, so the company code of the first lookup decides the entry. Misses are not
		// cached and are queried again, and only the first tax returned is used.
		ConsumptionTax bean = null;

		if (Util.isNullOrEmpty(taxCode) || Util.isNullOrEmpty(companyCode)) {
			return bean;
		}

		if (mapTax == null) {
			mapTax = new HashMap<String, ConsumptionTax>();
		}
		if (mapTax.containsKey(taxCode)) {
			return mapTax.get(taxCode);
		}

		// 未取得なら取得
		ConsumptionTaxSearchCondition condition = new ConsumptionTaxSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(taxCode);

		List<ConsumptionTax> list = (List<ConsumptionTax>) request(ConsumptionTaxManager.class, "get", condition);
		if (list.size() == 0 || list.isEmpty()) {
			return bean;
		}
		bean = list.get(0);
		mapTax.put(taxCode, bean);

		return bean;
	}

	/**
	 * 基軸額換算
	 * 
	 * @param foreignAmount
	 * @param rate
	 * @param currency
	 * @return 基軸額
	 */
	public BigDecimal convertToBase(BigDecimal foreignAmount, BigDecimal rate, Currency currency) {

		// A null amount or rate gives null, and a zero one gives zero, before the calculator is
		// called. Otherwise the exchange uses the account config's fraction handling and convert
		// type, the key currency's decimals and the source currency's rate power.
		if (rate == null || foreignAmount == null) {
			return null;
		}
		if (DecimalUtil.isNullOrZero(rate) || DecimalUtil.isNullOrZero(foreignAmount)) {
			return BigDecimal.ZERO;
		}

		TExchangeAmount param = TCalculatorFactory.createExchangeAmount();
		param.setExchangeFraction(ac.getExchangeFraction());
		param.setConvertType(ac.getConvertType());
		param.setDigit(keyCurrency.getDecimalPoint());
		param.setForeignAmount(foreignAmount);
		param.setRate(rate);
		param.setRatePow(currency.getRatePow());
		return calculator.exchangeKeyAmount(param);
	}

	/**
	 * 検索条件を生成する。デフォルトの実装
	 * 
	 * @return コンディション DTO
	 */
	protected SettlementSlipCondition createCondition() {
		// Overridable factory for the condition used by the list search and the selected-record
		// lookup.
		SettlementSlipCondition condition = new SettlementSlipCondition();
		return condition;
	}

	/**
	 * @return TC_OFF_HIRE
	 */
	protected TC_OFF_HIRE createTC_OFF_HIRE() {
		// These factories are the only places in this class where the four off-hire bean types are
		// created, so overriding one changes every bean of that type made here.
		return new TC_OFF_HIRE();
	}

	/**
	 * @return TC_OFF_HIRE_LOSS
	 */
	protected TC_OFF_HIRE_LOSS createTC_OFF_HIRE_LOSS() {
		return new TC_OFF_HIRE_LOSS();
	}

	/**
	 * @return TC_OFF_HIRE_BUNKER
	 */
	protected TC_OFF_HIRE_BUNKER createTC_OFF_HIRE_BUNKER() {
		return new TC_OFF_HIRE_BUNKER();
	}

	/**
	 * @return TC_OFF_HIRE_OTHERS
	 */
	protected TC_OFF_HIRE_OTHERS createTC_OFF_HIRE_OTHERS() {
		return new TC_OFF_HIRE_OTHERS();
	}

	/**
	 * モデルクラス
	 * 
	 * @return Model
	 */
	protected Class getModelClass() {
		// Every list, get, lock, unlock, delete and entry request in this class targets this
		// manager class.
		return TcOffHireManager.class;
	}

	public void show() {
		panel.setVisible(true);
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.ui.TTableController#getTable()
	 */
	@Override
	public TTable getTable() {
		// The inherited table helpers that take no table argument act on this list table; the
		// input dialog's tables are always passed explicitly.
		return panel.tbl;
	}

	/**
	 * TClientProgramInfo情報を設定する
	 * 
	 * @param prgInfo TClientProgramInfo
	 */
	@Override
	public void setProgramInfo(TClientProgramInfo prgInfo) {
		// prgInfo is cloned, so the caller's program info keeps its code, and "OFF" is appended to
		// the copy's program code; for example, a code ABC becomes ABCOFF.
		this.prgInfo = prgInfo.clone();
		StringBuilder sb = new StringBuilder();
		sb.append(this.prgInfo.getProgramCode());
		sb.append("OFF");
		this.prgInfo.setProgramCode(sb.toString());
	}
}
