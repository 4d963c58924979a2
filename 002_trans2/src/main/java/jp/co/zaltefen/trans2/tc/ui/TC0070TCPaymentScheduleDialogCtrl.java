/*
 * Drives a dialog that shows, generates, edits and saves the payment schedule rows of one
 * time-charter contract. The constructor builds the dialog and wires its listeners, and initPanel
 * then loads the contract header and the stored rows into the table. The header's rates and units
 * are cached in fields so that each row recalculation can reach them: dates feed days, days feed
 * the hire amounts, and hire feeds commission, CVE and brokerage. Rows marked deleted are kept out
 * of the table in nonVisibleList and are added back when the table is turned into the list that is
 * saved or compared.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.common.print.TPrinter;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.ui.TTableController;
import jp.co.zaltefen.trans2.tc.define.PaymentTermCycle;
import jp.co.zaltefen.trans2.tc.define.TCBrokerageUnit;
import jp.co.zaltefen.trans2.tc.define.TCCommissionUnit;
import jp.co.zaltefen.trans2.tc.define.TCCveUnit;
import jp.co.zaltefen.trans2.tc.define.TCHireType;
import jp.co.zaltefen.trans2.tc.define.TccScheduleColumns;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.contract.TCContractManager;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BROKERAGE;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BROKERAGE_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HDR;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HIRE;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TcContract;
import jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition;

/**
 * 支払スケジュール画面
 */
public class TC0070TCPaymentScheduleDialogCtrl extends TTableController {

	/** 画面 */
	public TC0070TCPaymentScheduleDialog dialog = null;

	/**
	 * Contract passed to initPanel; its hire details give rates and periods, and its brokerage
	 * details feed the brokerage calculation.
	 */
	protected TcContract contract = null;

	/**
	 * Rows returned by the last load; checkCompareDialog uses them as the saved state to compare
	 * against.
	 */
	protected List<TC_CTRT_SCHEDULE_DTL> scheduleList = null;

	/** 非表示データ */
	protected List<TC_CTRT_SCHEDULE_DTL> nonVisibleList = null;

	/**
	 * Header of the contract; it supplies the search keys and the account items copied into new
	 * rows.
	 */
	protected TC_CTRT_HDR header = null;

	/**
	 * Address commission rate and unit, CVE rate and unit, hire type, currency and payment cycle
	 * are all read once in initPanel, and every amount calculation in this class uses them.
	 */
	protected BigDecimal addCommRate = null;

	protected TCCommissionUnit addCommUnit = null;

	protected BigDecimal cveRate = null;

	protected TCCveUnit cveUnit = null;

	protected TCHireType hireType = null;

	protected Currency currency = null;

	protected PaymentTermCycle cycleType = null;

	/**
	 * Day of the month used as the due day when the cycle is MONTHLY; months that lack that day
	 * fall back to their last day during generation.
	 */
	protected int paymentDueDate = 0;

	/** 確定 */
	protected boolean isSettle = false;

	/** 処理中フラグ */
	public boolean processing = false;

	/**
	 * コンストラクター
	 * 
	 * @param company 会社
	 * @param frame 親フレーム
	 * @param mordal モード(true:モーダル false:非モーダル)
	 */
	public TC0070TCPaymentScheduleDialogCtrl(Company company, Frame frame, boolean mordal) {
		// Only builds the dialog and its listeners; initPanel must be called before show, because
		// the fields that the calculations read are set there.
		createPanel(company, frame, mordal);
	}

	/**
	 * 初期化<br>
	 * 
	 * @param bean 契約
	 */
	public void initPanel(TcContract bean) {

		// The order matters: currency must be set before ctrlNumberDigit and createRow read its
		// decimal point, and setHeader must fill the controls before search, because
		// getSearchCondition reads codes from them.
		contract = bean;
		header = bean.getHeader();
		scheduleList = new ArrayList<TC_CTRT_SCHEDULE_DTL>();

		// アドレスコミッション
		addCommRate = DecimalUtil.avoidNull(header.getCOMM());
		addCommUnit = TCCommissionUnit.get(header.getCOMM_UNIT());
		// CVE単位
		cveRate = DecimalUtil.avoidNull(header.getCVE());
		cveUnit = TCCveUnit.get(header.getCVE_UNIT());
		// 傭船料タイプ
		hireType = TCHireType.get(header.getHIRE_TYPE());
		cycleType = PaymentTermCycle.get(header.getCYCLE());
		// 毎月の場合使用
		paymentDueDate = header.getDUE_DATE();

		// The label of the charterer button depends on the contract type code.
		dialog.ctrlCharterer.btn.setText(getWord(VesselFeeType.getCustomerName(header.getCNT_TYPE())));

		try {
			currency = header.getCurrency();
			dialog.numDAYS.setMaxLength(13, DAYS_DIGITS);
			ctrlNumberDigit(currency.getDecimalPoint());

			// パネルにデータ設定
			setHeader();

			// Loads the stored rows using the company, vessel and charterer that setHeader has
			// just put into the controls.
			search();

			// Runs after search so that the EXCEL and row buttons reflect the rows just loaded.
			ctrlPanelButton();
		} catch (TException e) {
			errorHandler(e);
		}
	}

	/**
	 * コンポーネント桁設定
	 * 
	 * @param digit 通貨の小数点桁数
	 */
	protected void ctrlNumberDigit(int digit) {
		// Gives every amount field the decimal places of the contract currency; days use
		// DAYS_DIGITS, which is set separately in initPanel.
		dialog.numHIRE_RATE.setMaxLength(13, digit);
		dialog.numHIRE.setMaxLength(13, digit);
		dialog.numADD_COMM.setMaxLength(13, digit);
		dialog.numBROKERAGE.setMaxLength(13, digit);
		dialog.numCVE.setMaxLength(13, digit);
		dialog.numBBC_HIRE.setMaxLength(13, digit);
		dialog.numSM_FEE.setMaxLength(13, digit);
	}

	/**
	 * ボタン制御(パネル)
	 */
	protected void ctrlPanelButton() {
		// EXCEL
		dialog.btnExcel.setEnabled((getTable().getRowCount() > 0));
		// Row buttons are recalculated together with the panel buttons, because adding, deleting
		// or regenerating rows changes both.
		ctrlRowButton();
	}

	/**
	 * ボタン制御(行)
	 */
	protected void ctrlRowButton() {
		// 追加
		boolean isAddEnabled = true;
		// 削除
		boolean isDelEnabled = (getTable().getRowCount() > 0);

		// With no selection, Add stays enabled and Delete is enabled whenever rows exist. A
		// selected row that is not normal blocks both Add and Delete, and a selected row whose
		// slip is already made blocks Delete only.
		if (getTable().isSelectedRow()) {

			int selectedRow = getTable().getSelectedRow();
			TC_CTRT_SCHEDULE_DTL dtl = (TC_CTRT_SCHEDULE_DTL) getObjectAt(selectedRow, TccScheduleColumns.BEAN);

			boolean isDoneSlip = (dtl != null && dtl.isSlipDone());
			boolean isRevise = (dtl != null && !dtl.isNormal());

			// 変更行の場合、追加不可
			isAddEnabled = !isRevise;

			if (isDoneSlip || isRevise) {
				isDelEnabled = false;
			}
		}

		dialog.btnAdd.setEnabled(isAddEnabled);
		dialog.btnDel.setEnabled(isDelEnabled);
	}

	/**
	 * 画面生成
	 * 
	 * @param company 会社
	 * @param frame 親フレーム
	 * @param mordal モード(true:モーダル false:非モーダル)
	 */
	public void createPanel(Company company, Frame frame, boolean mordal) {
		// The dialog is centred on the screen, and the listeners are attached once here, so every
		// later action goes through them.
		dialog = new TC0070TCPaymentScheduleDialog(company, frame, mordal);
		dialog.setLocationRelativeTo(null);
		addEvent();
	}

	/**
	 * 検索
	 * 
	 * @throws TException
	 */
	protected void search() throws TException {

		// Header controls are locked for the rest of the dialog's life; nothing in this class sets
		// them editable again.
		setEditable(false);

		List<TC_CTRT_SCHEDULE_DTL> list = getScheduleList();

		// When nothing is stored, the table stays empty, scheduleList keeps the empty list from
		// initPanel and nonVisibleList stays null, which reflectList allows for.
		if (list == null || list.isEmpty()) {
			return;
		}

		scheduleList = list;
		nonVisibleList = new ArrayList<TC_CTRT_SCHEDULE_DTL>();

		// A fresh hidden list is created just before the rows are split, so deleted rows from an
		// earlier load are not carried over.
		dispatchList(list);
	}

	/**
	 * スケジュールリストの取得
	 * 
	 * @return スケジュールリストを戻します。
	 * @throws TException
	 */
	protected List<TC_CTRT_SCHEDULE_DTL> getScheduleList() throws TException {
		// The model method is called by name through request; a null or empty answer becomes an
		// empty list, so callers only need the isEmpty check.
		TcContractSearchCondition condition = getSearchCondition();

		@SuppressWarnings("unchecked")
		List<TC_CTRT_SCHEDULE_DTL> list = (List<TC_CTRT_SCHEDULE_DTL>) request(getModelClass(), "getScheduleList",
			new Object[] { condition });

		if (list == null || list.isEmpty()) {
			return new ArrayList<TC_CTRT_SCHEDULE_DTL>();
		}

		return list;
	}

	/**
	 * リストを表示する
	 * 
	 * @param list
	 */
	protected void dispatchList(List<TC_CTRT_SCHEDULE_DTL> list) {

		// Rows flagged as deleted are stored as clones in nonVisibleList instead of being shown;
		// this requires nonVisibleList to be non-null, which both callers ensure.
		for (TC_CTRT_SCHEDULE_DTL bean : list) {

			if (bean.isDeleteRow()) {
				nonVisibleList.add(bean.clone());
				continue;
			}
			dialog.tbl.addRow(createRow(bean));
		}
	}

	/**
	 * スケジュールをテーブル表示用に変換して戻す
	 * 
	 * @param bean
	 * @return テーブルデータ
	 */
	protected List<Object> createRow(TC_CTRT_SCHEDULE_DTL bean) {
		// The position of each value must match the ordinal of its TccScheduleColumns constant,
		// because the table adapter maps a model column index back to a column by ordinal.
		List<Object> list = new ArrayList<Object>();

		// A clone is kept in the hidden BEAN column, so edits made in the table do not touch the
		// source list until reflectList copies the values back.
		list.add(bean.clone()); //                                          0 :TC_CTRT_SCHEDULE_DTL
		list.add(bean.getCOUNT_NO()); //                                    1 :回数
		list.add(RYMD(bean.getDUE_DATE())); //                              2 :支払日		
		list.add(RYMDHM(bean.getSTR_DATE())); //                            3 :FROM		
		list.add(RYMDHM(bean.getEND_DATE())); //                            4 :TO		
		list.add(RDec(bean.getDAYS(), DAYS_DIGITS)); //                    5 :日数
		list.add(RDec(bean.getHIRE_RATE(), currency.getDecimalPoint())); // 6 :傭船料率
		list.add(RDec(bean.getHIRE(), currency.getDecimalPoint())); //      7 :傭船料金額
		list.add(RDec(bean.getADD_COMM(), currency.getDecimalPoint()));// 8 :アドレスコミッション
		list.add(RDec(bean.getCVE(), currency.getDecimalPoint())); //       9 :Cve
		list.add(RDec(bean.getBROKERAGE(), currency.getDecimalPoint()));// 10 :手数料
		list.add(RDec(bean.getBBC_HIRE(), currency.getDecimalPoint())); //  11 :BBCHIRE
		list.add(RDec(bean.getSM_FEE(), currency.getDecimalPoint())); //    12 :SM手数料
		list.add(bean.getHIRE_ITEM_NAME()); //                              13 :勘定科目(傭船料)
		list.add(bean.getADD_COMM_ITEM_NAME()); //                          14 :勘定科目(アドレスコミッション)
		list.add(bean.getCVE_ITEM_NAME()); //                               15 :勘定科目(Cve)
		list.add(bean.getRMK()); //                                         16 :明細摘要
		list.add(bean.getDEN_NO()); //                                      17 :伝番		

		return list;
	}

	/**
	 * 検索条件の取得(TC_CTRT_SCHEDULE_DTL用)
	 * 
	 * @return 検索条件
	 */
	protected TcContractSearchCondition getSearchCondition() {
		// Company, vessel and charterer come from the dialog controls, while contract number and
		// type come from the header, so the controls must already hold the header values.
		TcContractSearchCondition condition = new TcContractSearchCondition();

		condition.setKaiCode(getCompanyCode());
		condition.setCompanyCode(dialog.ctrlCompanyVessel.getCompanyCode());
		condition.setVesselCode(dialog.ctrlCompanyVessel.getVesselCode());
		condition.setCustomerCode(dialog.ctrlCharterer.getCode());

		condition.setContractNo(header.getCNT_NO());
		condition.setContractType(header.getCNT_TYPE());
		return condition;
	}

	/**
	 * ヘッダ項目の編集可否
	 * 
	 * @param isEditable
	 */
	protected void setEditable(boolean isEditable) {

		// Covers only the header controls; editing in the table is governed separately by
		// isCellTableEditable.
		dialog.ctrlCompanyVessel.ctrlCompany.setEditable(isEditable);
		dialog.ctrlCompanyVessel.ctrlVessel.setEditable(isEditable);
		dialog.ctrlCharterer.setEditable(isEditable);
		dialog.ctrlContractNo.setEditable(isEditable);
		dialog.ctrlDelivery.setEditable(isEditable);
		dialog.ctrlHireType.setEditable(isEditable);
		dialog.ctrlPayIn.setEditable(isEditable);
		dialog.ctrlCycle.setEditable(isEditable);
		dialog.ctrlDueDate.setEditable(isEditable);
	}

	/**
	 * パネルにデータを設定する
	 */
	protected void setHeader() {

		// Does nothing when no contract is set; otherwise the vessel and charterer entities are
		// refreshed from their codes so that their names show.
		if (Util.isNullOrEmpty(contract)) {
			return;
		}

		dialog.ctrlCompanyVessel.ctrlCompany.setCode(header.getCMP_CODE());
		dialog.ctrlCompanyVessel.ctrlCompany.setNames(header.getCMP_NAME());
		dialog.ctrlCompanyVessel.ctrlVessel.setCode(header.getVSL_CODE());
		dialog.ctrlCompanyVessel.ctrlVessel.refleshAndShowEntity();
		dialog.ctrlCharterer.setCode(header.getTRI_CODE());
		dialog.ctrlCharterer.refleshEntity();
		dialog.ctrlContractNo.setValue(header.getCNT_NO());
		dialog.ctrlDelivery.setValue(header.getDEL_DATE(), header.getREDEL_DATE());
		dialog.ctrlHireType.setValue(TCHireType.getName(header.getHIRE_TYPE()));
		dialog.ctrlPayIn.setValue(header.getCUR_CODE());
		dialog.ctrlCycle.setValue(PaymentTermCycle.getName(header.getCYCLE()));
		dialog.ctrlDueDate.setNumber(header.getDUE_DATE());
	}

	/**
	 * イベントの追加
	 */
	protected void addEvent() {

		// 確定
		dialog.btnSettle.addActionListener(new ActionListener() {

			// Each long-running button shows the wait cursor for the length of its handler; Add
			// and Delete do not change the cursor.
			public void actionPerformed(ActionEvent e) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// EXCEL
		dialog.btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnExcel_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じる
		dialog.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClose_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// スケジュール生成
		dialog.btnScheduleCreate.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCreate_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 追加
		dialog.btnAdd.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnAdd_Click();
			}
		});

		// 削除
		dialog.btnDel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDel_Click();
			}
		});

		// 明細テーブルに対するEvent
		dialog.tbl.setAdapter(new TTableAdapter() {

			/**
			 * 行単位の選択を処理します。
			 */
			public void rowSelectionChanged() {
				// Selecting another row changes which of Add and Delete apply, so both buttons are
				// recalculated.
				ctrlRowButton();
			}

			public void changedValueAt(Object before, Object after, int row, int column) {
				// Recalculation runs only when isValueChanged reports a real change; while
				// processing is true that check returns false, so writes made during recalculation
				// do not start another recalculation.
				if (!isValueChanged(before, after, row, column)) {
					return;
				}
				TccScheduleColumns col = null;
				// The view index is first converted to a model index, because columns may have
				// been moved, and the model index is then matched against the enum ordinals.
				int modelColumn = dialog.tbl.table.convertColumnIndexToModel(column);

				for (TccScheduleColumns one : TccScheduleColumns.values()) {
					if ((one.ordinal() == modelColumn)) {
						col = one;
						break;
					}
				}
				changedTableValueAt(row, col);
			}

			/*
			 * (非 Javadoc)
			 * @see jp.co.zaltefen.trans2.common.gui.TTableAdapter#isValueChanged(java.lang.Object, java.lang.Object, int,
			 * int)
			 */
			@Override
			public boolean isValueChanged(Object before, Object after, int row, int column) {
				// The guard keeps value writes made during a recalculation from being treated as
				// user edits.
				if (isProcessing()) {
					return false;
				}
				TccScheduleColumns col = null;
				int modelColumn = dialog.tbl.table.convertColumnIndexToModel(column);

				for (TccScheduleColumns one : TccScheduleColumns.values()) {
					if ((one.ordinal() == modelColumn)) {
						col = one;
						break;
					}
				}

				return isTableValueChanged(row, col, before, after);
			}

			// Uses the same index-to-column mapping as the other callbacks before applying the
			// per-row and per-column rules.
			public boolean isCellEditable(int row, int column) {
				TccScheduleColumns col = null;
				int modelColumn = dialog.tbl.table.convertColumnIndexToModel(column);

				for (TccScheduleColumns one : TccScheduleColumns.values()) {
					if ((one.ordinal() == modelColumn)) {
						col = one;
						break;
					}
				}

				return isCellTableEditable(row, col);
			}
		});
	}

	/**
	 * セル編集可否
	 * 
	 * @param row
	 * @param col
	 * @return true:編集可
	 */
	protected boolean isCellTableEditable(int row, TccScheduleColumns col) {

		// Rows whose slip is made, or that are not normal, are fully read-only, whatever the
		// column.
		TC_CTRT_SCHEDULE_DTL bean = (TC_CTRT_SCHEDULE_DTL) getObjectAt(row, TccScheduleColumns.BEAN);

		if (bean != null && (bean.isSlipDone() || !bean.isNormal())) {
			// 伝票作成済または変更行の場合、編集不可
			return false;
		}

		// Computed amounts, account item names and the slip number are never typed in; columns not
		// listed, such as COUNT, DUE_DATE, FROM, TO, HIRE and REMARK, remain editable on normal
		// rows.
		switch (col) {
			// 編集不可
			case DAYS:
			case HIRE_RATE:
			case ADD_COMM:
			case CVE:
			case BROKERAGE:
			case BBC_HIRE:
			case SM_FEE:
			case HIRE_ITEM:
			case ADD_COMM_ITEM:
			case CVE_ITEM:
			case SLIP_NO:
				return false;
		}

		// Any other column is editable.
		return true;
	}

	/**
	 * セル値変更処理
	 * 
	 * @param row
	 * @param col
	 */
	protected void changedTableValueAt(int row, TccScheduleColumns col) {

		// 処理中の場合、イベントは処理しない
		if (isProcessing()) {
			return;
		}

		// Set before the recalculation writes values into the same row and cleared in finally, so
		// an exception cannot leave later edits ignored.
		processing = true;

		try {
			switch (col) {

				// 傭船期間from/to
				case FROM:
				// Each step reads the column the previous step wrote: changedHirePeriod sets DAYS,
				// changedDays uses DAYS to set HIRE, BBC_HIRE and SM_FEE, and changedHire uses
				// HIRE. Reordering them would compute from stale values.
				case TO:
					// 傭船料期間日数を更新
					changedHirePeriod(row);
					// 傭船料を更新
					changedDays(row);
					// アドレスコミッション・CVE・手数料を更新
					changedHire(row);
					break;
				case HIRE:
					// アドレスコミッション・CVE・手数料を更新
					changedHire(row);
					break;
				default:
					break;
			}
		} finally {
			processing = false;
		}
	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans2.common.gui.TTableAdapter#isValueChanged(java.lang.Object, java.lang.Object, int, int)
	 */
	protected boolean isTableValueChanged(int row, TccScheduleColumns col, Object before, Object after) {
		// The flag is also raised here, so that putting the old value back after a failed range
		// check is not taken as a new edit.
		processing = true;
		try {
			// A row of -1 skips the hire-period check but still runs the value comparison below.
			if (row != -1) {
				switch (col) {
					case FROM:
					case TO:
						// 傭船料期間内かのチェック
						TC_CTRT_SCHEDULE_DTL bean = (TC_CTRT_SCHEDULE_DTL) getObjectAt(row, TccScheduleColumns.BEAN);
						Date from = getDateNEAt(row, TccScheduleColumns.FROM);
						Date to = getDateNEAt(row, TccScheduleColumns.TO);
						// Only hire details with the row's HIRE_SEQ are checked, so a row whose
						// sequence matches no hire detail passes this check.
						for (TC_CTRT_HIRE d : contract.getHireDetails()) {
							// 同一料率の期間比較
							if (d.getHIRE_SEQ() != bean.getHIRE_SEQ()) {
								continue;
							}
							// The row's FROM must not be before the hire period's start and its TO
							// must not be after the period's end; otherwise the period is shown in
							// the message.
							if (!(isSmallerThen(d.getFROM_DATE(), from) && isSmallerThen(to, d.getTO_DATE()))) {
								showMessage("I00247", "C01917", RYMDHM(d.getFROM_DATE()), RYMDHM(d.getTO_DATE()));
								// The old value is put back in the edited cell and false is
								// returned, so no recalculation follows.
								getTable().setRowValueAt(before, row, col);
								return false;
							}
						}
				}
			}

			// 日付項目は年月日時分で比較
			if (TccScheduleColumns.DUE_DATE == col || TccScheduleColumns.FROM == col || TccScheduleColumns.TO == col) {
				// 日時の変更チェックイベント
				String d1 = RYMDHM(DateUtil.toDateNE(before));
				// Dates are compared as formatted year-month-day-hour-minute strings, so a change
				// only in seconds or milliseconds counts as no change.
				String d2 = RYMDHM(DateUtil.toDateNE(after));
				return !d1.equals(d2);
			} else if (TccScheduleColumns.COUNT == col || TccScheduleColumns.DAYS == col ||
					TccScheduleColumns.HIRE_RATE == col || TccScheduleColumns.HIRE == col ||
					TccScheduleColumns.ADD_COMM == col || TccScheduleColumns.CVE == col ||
					TccScheduleColumns.BROKERAGE == col || TccScheduleColumns.BBC_HIRE == col ||
					TccScheduleColumns.SM_FEE == col) {
				// 数値の変更チェックイベント
				BigDecimal n1 = DecimalUtil.toBigDecimalNULL(before);
				// Numbers are compared as BigDecimal values, so text differences alone, such as
				// "10" against "10.00", need not count as a change.
				BigDecimal n2 = DecimalUtil.toBigDecimalNULL(after);
				return !DecimalUtil.equals(n1, n2);
			}
			// Other columns are compared as text after avoidNullNT is applied to both sides.
			return !Util.avoidNullNT(before).equals(Util.avoidNullNT(after));
		} finally {
			processing = false;
		}
	}

	/**
	 * 傭船料(ROW単位)
	 * 
	 * @param row
	 */
	protected void changedHire(int row) {

		// Reads DUE_DATE, DAYS and HIRE from the row as it now stands, so it must run after
		// changedDays whenever the dates changed.
		Date dueDate = getDateNEAt(row, TccScheduleColumns.DUE_DATE);
		BigDecimal days = getBigDecimalNVLAt(row, TccScheduleColumns.DAYS);
		BigDecimal hire = getBigDecimalNVLAt(row, TccScheduleColumns.HIRE);

		int digits = currency.getDecimalPoint();

		// アドレスコミッションの計算
		BigDecimal addcomAmount = calcAddCommAmount(addCommUnit, addCommRate, hire, days, digits);
		// Address commission depends on the cached unit and rate together with this row's hire and
		// days.
		getTable().setRowValueAt(addcomAmount, row, TccScheduleColumns.ADD_COMM);

		// Cve
		BigDecimal cveAmount = calcCveAmount(cveUnit, cveRate, days, dueDate, digits);
		// CVE depends on days and the due date, but not on hire.
		getTable().setRowValueAt(cveAmount, row, TccScheduleColumns.CVE);

		// 手数料
		TC_CTRT_SCHEDULE_DTL bean = (TC_CTRT_SCHEDULE_DTL) getObjectAt(row, TccScheduleColumns.BEAN);
		// A contract without brokerage details gives an empty list, so calcBrokerageList gets no
		// null argument.
		List<TC_CTRT_BROKERAGE> broList = contract.getBrokerageDetails() == null ? new ArrayList<TC_CTRT_BROKERAGE>()
				: contract.getBrokerageDetails();
		bean.setBrokerageDtlList(calcBrokerageList(broList, hire, days, digits));
		// The brokerage total on the bean is rebuilt from the new detail list before it is shown.
		bean.calculateBrokerage();

		// 再設定
		getTable().setRowValueAt(bean.getBROKERAGE(), row, TccScheduleColumns.BROKERAGE);
		// The BEAN cell is written back so that the new brokerage details go with the row into
		// reflectList.
		getTable().setRowValueAt(bean, row, TccScheduleColumns.BEAN);
	}

	/**
	 * 傭船期間の日数
	 * 
	 * @param row
	 */
	protected void changedHirePeriod(int row) {
		// DAYS is recalculated from the row's FROM and TO through getDayCount.
		Date from = getDateNEAt(row, TccScheduleColumns.FROM);
		Date to = getDateNEAt(row, TccScheduleColumns.TO);

		BigDecimal days = getDayCount(from, to);
		getTable().setRowValueAt(days, row, TccScheduleColumns.DAYS);
	}

	/**
	 * 日数(ROW単位)<br>
	 * 日数から傭船料・BBC HIRE・SM手数料を再計算する。
	 * 
	 * @param row
	 */
	protected void changedDays(int row) {

		// Rates come from the hire detail whose HIRE_SEQ matches the row; if none matches, every
		// rate stays zero, and the three amounts are calculated with a zero rate.
		TC_CTRT_SCHEDULE_DTL bean = (TC_CTRT_SCHEDULE_DTL) getObjectAt(row, TccScheduleColumns.BEAN);
		Date dueDate = getDateNEAt(row, TccScheduleColumns.DUE_DATE);
		BigDecimal days = getBigDecimalNVLAt(row, TccScheduleColumns.DAYS);
		int digits = currency.getDecimalPoint();

		// 料率
		BigDecimal hireRate = BigDecimal.ZERO;
		BigDecimal bbcRate = BigDecimal.ZERO;
		BigDecimal smRate = BigDecimal.ZERO;
		// 金額
		BigDecimal hireAmount = BigDecimal.ZERO;
		BigDecimal bbcAmount = BigDecimal.ZERO;
		BigDecimal smAmount = BigDecimal.ZERO;

		// 料率
		for (TC_CTRT_HIRE one : contract.getHireDetails()) {
			if (bean.getHIRE_SEQ() == one.getHIRE_SEQ()) {
				hireRate = one.getHIRE_RATE();
				bbcRate = one.getBBC_HIRE();
				smRate = one.getSM_FEE();
				break;
			}
		}

		// 金額
		// 傭船料の計算
		hireAmount = calcHireAmount(hireType, hireRate, days, dueDate, digits);
		// BBC hire and SM fee use the same calcHireAmount rule as hire, each with its own rate.
		// Here the row's DUE_DATE is the date argument, whereas schedule generation passes the
		// start date.
		bbcAmount = calcHireAmount(hireType, bbcRate, days, dueDate, digits);
		smAmount = calcHireAmount(hireType, smRate, days, dueDate, digits);

		getTable().setRowValueAt(hireAmount, row, TccScheduleColumns.HIRE);
		getTable().setRowValueAt(bbcAmount, row, TccScheduleColumns.BBC_HIRE);
		getTable().setRowValueAt(smAmount, row, TccScheduleColumns.SM_FEE);
	}

	/**
	 * 追加
	 */
	protected void btnAdd_Click() {

		// With no selection the new row goes after the last row; with an empty table selectedRow
		// stays -1, and the row is built from the header alone and inserted at index 0.
		int selectedRow = getTable().getSelectedRow();
		if (selectedRow < 0) {
			selectedRow = getTable().getRowCount() - 1;
		}

		TC_CTRT_SCHEDULE_DTL bean = createTCSchedule();

		// 選択行が有り
		if (selectedRow >= 0) {
			// The new row copies the selected row, so HIRE_SEQ, the rates and the account items
			// carry over.
			TC_CTRT_SCHEDULE_DTL selected = (TC_CTRT_SCHEDULE_DTL) getObjectAt(selectedRow, TccScheduleColumns.BEAN);

			// 選択行をコピー
			bean = selected.clone();

			// 新規でスケジュールNO:-1セット
			bean.setSCHEDULE_NO(-1);

			// 支払日の初期値は選択行の開始日、開始日は選択行の終了日
			bean.setDUE_DATE(DateUtil.toYMDDate(bean.getSTR_DATE()));
			// The new row starts where the copied row ended and takes the copied row's start date
			// as its due date; END_DATE is copied unchanged, so FROM and TO begin equal until
			// edited.
			bean.setSTR_DATE(bean.getEND_DATE());

			// 初期値設定
			bean.setDAYS(BigDecimal.ZERO);
			// HIRE_RATE, BBC_HIRE and SM_FEE are not reset, unlike the amounts zeroed here.
			bean.setHIRE(BigDecimal.ZERO);
			bean.setADD_COMM(BigDecimal.ZERO);
			bean.setCVE(BigDecimal.ZERO);
			bean.setBROKERAGE(BigDecimal.ZERO);
			bean.setRMK(null);
			bean.setDEN_DATE(null);
			bean.setDEN_NO(null);

		}
		List row = createRow(bean);
		// Inserted straight after the selected row, for example after row 2 when row 2 is
		// selected; its SCHEDULE_NO of -1 marks it for numbering in reflectList.
		getTable().insertRow(selectedRow + 1, row);
		ctrlPanelButton();

		dialog.tbl.requestFocus();
	}

	/**
	 * 傭船スケジュールの生成
	 * 
	 * @return 傭船スケジュール
	 */
	protected TC_CTRT_SCHEDULE_DTL createTCSchedule() {

		// Fills only the contract keys and the commission and CVE account items from the header;
		// dates, amounts and HIRE_SEQ are left for the caller.
		TC_CTRT_SCHEDULE_DTL bean = new TC_CTRT_SCHEDULE_DTL();
		bean.setKAI_CODE(header.getKAI_CODE());
		bean.setCMP_CODE(header.getCMP_CODE());
		bean.setVSL_CODE(header.getVSL_CODE());
		bean.setTRI_CODE(header.getTRI_CODE());
		bean.setCNT_NO(header.getCNT_NO());
		bean.setCNT_TYPE(header.getCNT_TYPE());

		// アドレスコミッション勘定科目
		bean.setADD_COMM_ITEM(header.getCOMM_ITEM());
		bean.setADD_COMM_ITEM_NAME(header.getCOMM_ITEM_NAME());
		// Cve勘定科目
		bean.setCVE_ITEM(header.getCVE_ITEM());
		bean.setCVE_ITEM_NAME(header.getCVE_ITEM_NAME());

		return bean;
	}

	/**
	 * 削除
	 */
	protected void btnDel_Click() {

		// 選択データなしエラー
		int[] rows = dialog.tbl.getSelectedRows();
		// Any selected row with a slip number, or any row that is not normal, cancels the whole
		// delete before the confirmation.
		if (rows == null || rows.length <= 0) {
			showMessage(dialog, "I00327");
			return;
		}

		for (int row : rows) {
			// 伝番有りor変更行の場合、エラー
			TC_CTRT_SCHEDULE_DTL bean = (TC_CTRT_SCHEDULE_DTL) getObjectAt(row, TccScheduleColumns.BEAN);

			if (!Util.isNullOrEmpty(bean.getDEN_NO())) {
				showMessage(dialog, "W01100", "C00118");
				return;
			}
			if (!bean.isNormal()) {
				showMessage(dialog, "W01100", "C00118");
				return;
			}
		}

		if (!showConfirmMessage(dialog, FocusButton.NO, "Q00007")) {
			// 初期フォーカス=NO
			return;
		}

		// The rows are removed only after a confirmation whose default button is NO.
		dialog.tbl.removeRows(rows);
		ctrlPanelButton();
		int intRow = 0;
		if (dialog.tbl.getRowCount() > 0) {

			// Example: deleting rows 3 and 4 of 5 leaves 3 rows; 4 is beyond the new last index 2,
			// so focus goes to row 2. Deleting row 1 of 5 focuses row 1, which now holds the
			// former row 2.
			intRow = rows[rows.length - 1] > dialog.tbl.getRowCount() - 1 ? dialog.tbl.getRowCount() - 1 : rows[0];
			dialog.tbl.requestFocus(intRow, 0);
		}
	}

	/**
	 * 確定
	 */
	protected void btnSettle_Click() {
		// Validation, confirmation and building the list all happen before the model call, so a
		// check failure or a refusal leaves the dialog open.
		try {
			// 入力チェック
			if (!checkSettle()) {
				return;
			}

			// 確認メッセージ
			if (!showConfirmMessage(dialog, "Q00004")) {
				dialog.btnSettle.requestFocus();
				return;
			}

			// Combines the visible rows with the hidden deleted rows and numbers the new rows
			// before they are sent.
			List<TC_CTRT_SCHEDULE_DTL> list = reflectList();

			TcContractSearchCondition condition = getSearchCondition();

			// 更新処理
			request(getModelClass(), "entrySchedule", new Object[] { condition, list });

			// show returns this flag once the dialog closes.
			isSettle = true;
			// 画面を閉じる
			btnClose_Click();

		} catch (Exception e) {
			// On any failure the error is reported, the result is set to not settled, and the
			// dialog is still closed.
			errorHandler(e);
			isSettle = false;
			btnClose_Click();
		}
	}

	/**
	 * テーブルデータをスケジュールリストに反映して戻す
	 * 
	 * @return リスト
	 */
	protected List<TC_CTRT_SCHEDULE_DTL> reflectList() {

		// Table values are written into each row's BEAN object, and those same objects go into the
		// returned list.
		List<TC_CTRT_SCHEDULE_DTL> list = new ArrayList<TC_CTRT_SCHEDULE_DTL>();
		TC_CTRT_SCHEDULE_DTL bean = null;

		int digits = currency.getDecimalPoint();

		// スケジュール採番用
		Map<Integer, Integer> map = new HashMap<Integer, Integer>();

		// Rows are read in table order, and ODR stores that order counting from 1.
		for (int row = 0; row <= getTable().getRowCount() - 1; row++) {
			// 更新項目を反映
			bean = (TC_CTRT_SCHEDULE_DTL) getObjectAt(row, TccScheduleColumns.BEAN);

			// Empty number cells come back from getBigDecimalNVLAt as a value rather than null, so
			// intValue can be called directly.
			bean.setCOUNT_NO(getBigDecimalNVLAt(row, TccScheduleColumns.COUNT).intValue());
			bean.setDUE_DATE(getDateNEAt(row, TccScheduleColumns.DUE_DATE));
			bean.setSTR_DATE(getDateNEAt(row, TccScheduleColumns.FROM));
			bean.setEND_DATE(getDateNEAt(row, TccScheduleColumns.TO));
			bean.setDAYS(getBigDecimalNVLAt(row, TccScheduleColumns.DAYS));
			bean.setHIRE(getBigDecimalNVLAt(row, TccScheduleColumns.HIRE));
			bean.setADD_COMM(getBigDecimalNVLAt(row, TccScheduleColumns.ADD_COMM));
			bean.setCVE(getBigDecimalNVLAt(row, TccScheduleColumns.CVE));
			bean.setBROKERAGE(getBigDecimalNVLAt(row, TccScheduleColumns.BROKERAGE));
			bean.setBBC_HIRE(getBigDecimalNVLAt(row, TccScheduleColumns.BBC_HIRE));
			bean.setSM_FEE(getBigDecimalNVLAt(row, TccScheduleColumns.SM_FEE));
			bean.setRMK(getStringAt(row, TccScheduleColumns.REMARK));

			// 明細順序セット
			bean.setODR(row + 1);

			// 手数料明細がある場合、金額を計算してセット
			if (bean.getBrokerageDtlList() != null) {
				// Brokerage detail amounts are recalculated from the final hire and days, in case
				// those cells were edited.
				for (TC_CTRT_BROKERAGE_DTL d : bean.getBrokerageDtlList()) {
					// 手数料金額
					BigDecimal amount = BigDecimal.ZERO;

					switch (TCBrokerageUnit.get(d.getBR_UNIT())) {
						// %の場合は傭船料の料率
						case PCT:
							// Percent unit: hire times rate, over 100. Example: hire 10000 and
							// rate 2.5 give 250. The product is taken with 10 as the scale
							// argument, and the division uses the currency digits.
							amount = divide(multiply(bean.getHIRE(), d.getBR(), 10), DecimalUtil.HUNDRED, digits);
							break;
						// dayの場合は日数*料率
						case DAY:
							// Day unit: days times rate, for example 15 days at 200 gives 3000.
							amount = multiply(bean.getDAYS(), d.getBR(), digits);
							break;
					}
					d.setBR_AMOUNT(amount);
				}
			}

			// 料率SEQごとの最大スケジュールNOを保持
			if (map.containsKey(bean.getHIRE_SEQ())) {
				// The map keeps the largest SCHEDULE_NO per HIRE_SEQ among visible rows; a new
				// row's -1 never beats an existing value.
				if (bean.getSCHEDULE_NO() > map.get(bean.getHIRE_SEQ())) {
					map.put(bean.getHIRE_SEQ(), bean.getSCHEDULE_NO());
				}
			} else {
				// If the first row seen for a sequence is new, 0 is stored, so the first new row
				// numbered for that sequence receives 1 unless a larger number is found later.
				int scheduleNo = bean.getSCHEDULE_NO() == -1 ? 0 : bean.getSCHEDULE_NO();
				map.put(bean.getHIRE_SEQ(), scheduleNo);
			}

			list.add(bean);
		}

		// 表示行が無い場合はそのまま戻す
		if (list.isEmpty()) {
			// With no visible rows, the hidden deleted rows are not returned either.
			return list;
		}

		// 非表示データを追加
		if (nonVisibleList != null) {
			// Hidden rows are added after the visible ones and take part in the numbering loop
			// below.
			list.addAll(nonVisibleList);
		}

		// 新規行に料率SEQごとの末尾スケジュールNO+1を採番
		for (TC_CTRT_SCHEDULE_DTL dtl : list) {
			// 新規を対象
			if (dtl.getSCHEDULE_NO() != -1) {
				continue;
			}

			// Example: sequence 1 has visible rows 3 and 5 and two new rows; the new rows get 6
			// and 7, because the map is raised after each assignment.
			int scheduleNo = map.get(dtl.getHIRE_SEQ());
			// 末尾スケジュールNOに1加算した値をセット
			dtl.setSCHEDULE_NO(scheduleNo + 1);
			map.put(dtl.getHIRE_SEQ(), scheduleNo + 1);
		}

		return list;
	}

	/**
	 * 「スケジュール生成」ボタン押下
	 */
	protected void btnCreate_Click() {

		// Rebuilds the table from scratch: the visible rows and the hidden list are cleared first,
		// and everything later shown comes from the model and the contract.
		List<TC_CTRT_SCHEDULE_DTL> list = new ArrayList<TC_CTRT_SCHEDULE_DTL>();

		try {

			// Removing the rows first means a model error below leaves the table empty.
			getTable().removeRow();
			nonVisibleList = new ArrayList<TC_CTRT_SCHEDULE_DTL>();

			int digits = currency.getDecimalPoint();

			// 最大枝番のスケジュール
			TC_CTRT_SCHEDULE_DTL maxSeqSchedule = (TC_CTRT_SCHEDULE_DTL) request(getModelClass(),
				"getMaxSeqSchedule", new Object[] { getSearchCondition() });

			// 最大枝番のスケジュールが見つかった場合、ループを抜ける
			boolean exit = false;
			// 傭船契約中の既存データ
			List<TC_CTRT_SCHEDULE_DTL> settledList = getScheduleList();

			// Stored rows are walked up to and including the one matching the highest-sequence
			// schedule; only rows that are normal and not slip-done are kept from this pass.
			if (maxSeqSchedule != null && settledList != null) {

				for (int row = 0; row < settledList.size(); row++) {

					TC_CTRT_SCHEDULE_DTL bean = settledList.get(row);

					// The matched row replaces maxSeqSchedule with a clone from the list, and
					// later comparisons use that clone's dates and display order.
					if (maxSeqSchedule.getHIRE_SEQ() == bean.getHIRE_SEQ() &&
							maxSeqSchedule.getSCHEDULE_NO() == bean.getSCHEDULE_NO()) {
						maxSeqSchedule = bean.clone();
						exit = true;
					}

					// 伝票作成済 or 変更行は対象外
					if (!(bean.isSlipDone() || !bean.isNormal())) {
						list.add(bean.clone());
					}

					if (exit) {
						break;
					}
				}
			}

			// 手数料明細
			List<TC_CTRT_BROKERAGE> broList = contract.getBrokerageDetails() == null ? new ArrayList<TC_CTRT_BROKERAGE>()
					: contract.getBrokerageDetails();

			// Counting continues after the highest-sequence schedule's COUNT_NO, or starts at 1
			// when there is none.
			int countNo = maxSeqSchedule == null ? 0 : maxSeqSchedule.getCOUNT_NO();

			for (TC_CTRT_HIRE one : contract.getHireDetails()) {
				Date now = one.getFROM_DATE();
				Date end = one.getTO_DATE();

				// 通常でない料率の場合、既存スケジュールのみ反映
				if (!one.isNormal()) {
					// A hire detail that is not normal keeps its existing rows as they are, with
					// deleted rows sent to the hidden list, and only raises the counter to its
					// highest COUNT_NO.
					if (one.getScheduleList() != null && !one.getScheduleList().isEmpty()) {
						for (TC_CTRT_SCHEDULE_DTL sch : one.getScheduleList()) {

							if (sch.isDeleteRow()) {
								nonVisibleList.add(sch.clone());
							} else {
								list.add(sch.clone());
							}

							if (countNo < sch.getCOUNT_NO()) {
								countNo = sch.getCOUNT_NO();
							}
						}
					}
					// スケジュール生成しない
					continue;
				}

				// 既存のスケジュールを反映
				if (one.getScheduleList() != null && !one.getScheduleList().isEmpty()) {

					// 傭船料期間が最大枝番の開始日より前の場合、既存スケジュールをそのまま反映
					if (maxSeqSchedule != null && isSmallerThen(one.getTO_DATE(), maxSeqSchedule.getSTR_DATE())) {
						// A hire period ending before the highest-sequence schedule starts is left
						// as stored and not regenerated.
						for (TC_CTRT_SCHEDULE_DTL sch : one.getScheduleList()) {
							list.add(sch.clone());
						}
						continue;
					}
					// 最大枝番の終了日と傭船料期間の終了日が一致する場合
					else if (maxSeqSchedule != null && equals(maxSeqSchedule.getEND_DATE(), one.getTO_DATE())) {
						// When the period ends on the same date as the highest-sequence schedule,
						// only rows up to that schedule's display order that do not end after it
						// are kept, and nothing is generated.
						for (TC_CTRT_SCHEDULE_DTL sch : one.getScheduleList()) {

							// 表示順序が最大枝番以下、かつ終了日が最大枝番の終了日を超えないスケジュールを対象
							if (maxSeqSchedule.getHireDispOdr() >= sch.getHireDispOdr() &&
									!(isSmallerThen(maxSeqSchedule.getEND_DATE(), sch.getEND_DATE()) && !equals(
										maxSeqSchedule.getEND_DATE(), sch.getEND_DATE()))) {
								list.add(sch.clone());
							}

						}
						continue;
					}

					// 伝票作成済のスケジュールを反映し、その終了日以降を生成対象とする
					for (TC_CTRT_SCHEDULE_DTL sch : one.getScheduleList()) {
						// Otherwise slip-done rows are kept and generation restarts from the end
						// of the last one in list order; rows without a slip are dropped and
						// recreated.
						if (!sch.isSlipDone()) {
							continue;
						}
						list.add(sch.clone());
						now = sch.getEND_DATE();
					}
				}

				// 傭船料の期間が同一場合は生成はしない(FROM = TO)
				if (equals(now, end)) {
					continue;
				}

				// 開始日が終了日より後の場合は生成しない
				if (isSmallerThen(end, now)) {
					// A start equal to or after the period end produces no rows for this hire
					// detail.
					continue;
				}

				// スケジューラ
				TC_CTRT_SCHEDULE_DTL dtl = null;
				boolean isEnd = true;

				// Each pass produces one row from now to next; the loop stops only after a
				// computed next lies beyond end and has been clamped to end.
				while (isEnd) {
					dtl = createTCSchedule();

					Date next = null;

					switch (cycleType) {
						// 毎月：指定支払日(無い月は月末)まで
						case MONTHLY:

							Date to = null;
							Date date1 = now;

							boolean isExit = true;

							// Finds the next due date after now. Example with due day 25: from 20
							// Jan it gives 25 Jan, and from 28 Jan the 25th has passed, so it
							// retries from 1 Feb and gives 25 Feb.
							while (isExit) {
								Date date2 = DateUtil.getDate(DateUtil.getYear(date1), DateUtil.getMonth(date1),
									paymentDueDate, DateUtil.getHour(date1), DateUtil.getMinute(date1), 0);
								// When the requested day does not exist in that month, the result
								// is null or falls on another day, and the month's last date at
								// the same hour and minute is used.
								if (date2 == null || DateUtil.getDay(date2) != paymentDueDate) {
									date2 = DateUtil.getLastDate(date1);
									date2 = DateUtil.getDate(DateUtil.getYear(date2), DateUtil.getMonth(date2),
										DateUtil.getDay(date2), DateUtil.getHour(date1), DateUtil.getMinute(date1), 0);
								}

								// A date strictly before date1, or equal to now, would give a row
								// of zero length or running backwards, so the search moves on to
								// the first of the following month.
								if ((isSmallerThen(date2, date1) && !equals(date1, date2)) || equals(now, date2)) {
									// 翌月の1日から再判定
									date1 = DateUtil.addMonth(now, 1);
									date1 = DateUtil.getDate(DateUtil.getYear(date1), DateUtil.getMonth(date1), 1,
										DateUtil.getHour(date1), DateUtil.getMinute(date1), 0);
								} else {
									to = date2;
									isExit = false;
								}
							}

							next = to;
							break;
						// 15日毎
						case CYCLE15:
							// Fixed cycles simply add 15 or 30 days to the start.
							next = DateUtil.addDay(now, 15);
							break;
						// 30日毎
						case CYCLE30:
							next = DateUtil.addDay(now, 30);
							break;
					}

					// 翌支払日が傭船契約Endを超える場合、傭船契約Endとして最終回とする
					if (isSmallerThen(end, next)) {
						// Past the period end, the row is cut at end and becomes the last row for
						// this hire detail.
						next = end;
						isEnd = false;
					}

					// Each generated row is due on its own start date.
					Date dueDate = now;
					dtl.setHIRE_SEQ(one.getHIRE_SEQ());
					countNo++;
					dtl.setCOUNT_NO(countNo);
					dtl.setDUE_DATE(dueDate);
					dtl.setSTR_DATE(now);
					dtl.setEND_DATE(next);
					dtl.setDAYS(getDayCount(dtl.getSTR_DATE(), dtl.getEND_DATE()));

					// The next row starts where this one ends, so consecutive rows share their
					// boundary dates.
					now = next;

					BigDecimal hireRate = one.getHIRE_RATE();
					BigDecimal bbcRate = one.getBBC_HIRE();
					BigDecimal smRate = one.getSM_FEE();
					dtl.setHIRE_RATE(hireRate);
					dtl.setBBC_RATE(bbcRate);
					dtl.setSM_RATE(smRate);
					// The same calculations used for edited rows are applied here, in the same
					// order: hire amounts from days, then commission from hire, then CVE from
					// days, then brokerage from hire and days.
					dtl.setHIRE(calcHireAmount(hireType, hireRate, dtl.getDAYS(), dtl.getSTR_DATE(), digits));
					dtl.setBBC_HIRE(calcHireAmount(hireType, bbcRate, dtl.getDAYS(), dtl.getSTR_DATE(), digits));
					dtl.setSM_FEE(calcHireAmount(hireType, smRate, dtl.getDAYS(), dtl.getSTR_DATE(), digits));
					dtl.setADD_COMM(calcAddCommAmount(addCommUnit, addCommRate, dtl.getHIRE(), dtl.getDAYS(), digits));
					dtl.setCVE(calcCveAmount(cveUnit, cveRate, dtl.getDAYS(), dtl.getSTR_DATE(), digits));
					dtl.setBrokerageDtlList(calcBrokerageList(broList, dtl.getHIRE(), dtl.getDAYS(), digits));
					dtl.calculateBrokerage();

					// 勘定科目
					dtl.setHIRE_ITEM(one.getHIRE_ITEM_CODE());
					// Hire, BBC and SM account items come from the hire detail, while commission
					// and CVE items come from the header through createTCSchedule.
					dtl.setHIRE_ITEM_NAME(one.getHIRE_ITEM_NAME());
					dtl.setBBC_HIRE_ITEM(one.getBBC_HIRE_ITEM_CODE());
					dtl.setSM_FEE_ITEM(one.getSM_FEE_ITEM_CODE());

					list.add(dtl);
				}
			}

			// 回数順にソートを行う
			Collections.sort(list, new Comparator<TC_CTRT_SCHEDULE_DTL>() {

				// Ordering is by count, then due date, then start, then end; on a full tie,
				// auto-deleted rows come first, then auto-revised rows.
				@Override
				public int compare(TC_CTRT_SCHEDULE_DTL o1, TC_CTRT_SCHEDULE_DTL o2) {
					// 回数順で比較
					if (!TTableController.equals(o1.getCOUNT_NO(), o2.getCOUNT_NO())) {
						if (o1.getCOUNT_NO() < o2.getCOUNT_NO()) {
							return -1;
						} else if (o1.getCOUNT_NO() > o2.getCOUNT_NO()) {
							return 1;
						}
					}

					// 支払日順で比較
					if (!TTableController.equals(o1.getDUE_DATE(), o2.getDUE_DATE())) {
						if (isSmallerThen(o1.getDUE_DATE(), o2.getDUE_DATE())) {
							return -1;
						} else if (isSmallerThen(o2.getDUE_DATE(), o1.getDUE_DATE())) {
							return 1;
						}
					}

					// from順で比較
					if (!TTableController.equals(o1.getSTR_DATE(), o2.getSTR_DATE())) {
						if (isSmallerThen(o1.getSTR_DATE(), o2.getSTR_DATE())) {
							return -1;
						} else if (isSmallerThen(o2.getSTR_DATE(), o1.getSTR_DATE())) {
							return 1;
						}
					}

					// to順で比較
					if (!TTableController.equals(o1.getEND_DATE(), o2.getEND_DATE())) {
						if (isSmallerThen(o1.getEND_DATE(), o2.getEND_DATE())) {
							return -1;
						} else if (isSmallerThen(o2.getEND_DATE(), o1.getEND_DATE())) {
							return 1;
						}
					}

					// 削除フラグによる比較
					if (o1.isAutoDeleteRow() != o2.isAutoDeleteRow()) {
						if (o1.isAutoDeleteRow()) {
							return -1;
						} else if (o2.isAutoDeleteRow()) {
							return 1;
						}
					}

					// 変更フラグによる比較
					if (o1.isAutoReviseRow() != o2.isAutoReviseRow()) {
						if (o1.isAutoReviseRow()) {
							return -1;
						} else if (o2.isAutoReviseRow()) {
							return 1;
						}
					}

					// それ以外は同順とする
					return 0;

				}
			});

			// dispatchList moves deleted rows from the sorted list into the hidden list and shows
			// the rest in sorted order.
			dispatchList(list);
			ctrlPanelButton();

		} catch (TException e) {
			errorHandler(e);
		}

	}

	/**
	 * EXCELボタン押下
	 */
	protected void btnExcel_Click() {
		// The workbook is built by the model from the stored schedule found by the search
		// condition, not from the rows currently in the table.
		try {
			// 確認メッセージ
			if (!showConfirmMessage(dialog, "Q00011")) {
				return;
			}
			TcContractSearchCondition condition = getSearchCondition();

			// クエリ実行
			byte[] data = (byte[]) request(getModelClass(), "getScheduleExcel", new Object[] { condition });

			// 検索情報無しの場合
			if ((data == null) || (data.length == 0)) {
				// No data gives an information message, and the buttons are refreshed.
				showMessage(dialog, "I00022");
				ctrlPanelButton();
				return;
			}

			// 印刷処理(プレビュー)
			TPrinter printer = new TPrinter();

			// ファイル名
			printer.preview(data, getWord("COP677") + ".xls");

		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/**
	 * 閉じるボタン押下
	 */
	protected void btnClose_Click() {

		// 画面を閉じる
		dialog.setVisible(false);
		// Hiding then disposing ends the dialog; when the dialog is modal this lets a waiting show
		// call return.
		dialog.dispose();
	}

	/**
	 * 確定の場合、入力チェックを行います。
	 * 
	 * @return boolean
	 */
	protected boolean checkSettle() {
		// チェック不要
		if (dialog.tbl.getRowCount() <= 0) {
			// An empty table passes; each row is then checked in order, and the first failure
			// focuses the offending cell and stops.
			return true;
		}

		int maxRow = dialog.tbl.getRowCount() - 1;

		for (int row = 0; row <= maxRow; row++) {

			// 支払日が未入力の場合、エラー
			if (Util.isNullOrEmpty(getObjectAt(row, TccScheduleColumns.DUE_DATE))) {
				showMessage(dialog, "I00037", TccScheduleColumns.DUE_DATE.getName());
				dialog.tbl.requestFocus(row, TccScheduleColumns.DUE_DATE);
				return false;
			}

			// FROM/TOの大小関係チェック
			Date from = getDateNEAt(row, TccScheduleColumns.FROM);
			Date to = getDateNEAt(row, TccScheduleColumns.TO);
			if (!Util.isNullOrEmpty(from) && !Util.isNullOrEmpty(to)) {
				// When both dates are present their order is checked before the separate
				// missing-date checks.
				if (!isSmallerThen(from, to)) {
					showMessage(dialog, "FROM日付 <= TO日付にしてください。");
					dialog.tbl.requestFocus(row, TccScheduleColumns.TO);
					return false;
				}
			}

			// FROM日付 未入力の場合、エラー
			if (Util.isNullOrEmpty(from)) {
				showMessage(dialog, "I00037", TccScheduleColumns.FROM.getName());
				dialog.tbl.requestFocus(row, TccScheduleColumns.FROM);
				return false;
			}

			// TO日付 未入力の場合、エラー
			if (Util.isNullOrEmpty(to)) {
				showMessage(dialog, "I00037", TccScheduleColumns.TO.getName());
				dialog.tbl.requestFocus(row, TccScheduleColumns.TO);
				return false;
			}

			// 日数が未入力または0の場合、エラー
			if (DecimalUtil.isNullOrZero(getBigDecimalNULLAt(row, TccScheduleColumns.DAYS))) {
				// Row numbers in messages count from 1, so index 0 is reported as row 1.
				showMessage(dialog, "I00081", (row + 1), TccScheduleColumns.DAYS.getName());
				dialog.tbl.requestFocus(row, TccScheduleColumns.DAYS);
				return false;
			}

			// 金額未入力の場合、エラー
			if (DecimalUtil.isNullOrZero(getBigDecimalNULLAt(row, TccScheduleColumns.HIRE)) &&
					DecimalUtil.isNullOrZero(getBigDecimalNULLAt(row, TccScheduleColumns.BBC_HIRE)) &&
					DecimalUtil.isNullOrZero(getBigDecimalNULLAt(row, TccScheduleColumns.SM_FEE))) {
				// A row needs at least one of hire, BBC hire and SM fee to be non-zero.
				showMessage(dialog, "I00081", (row + 1), TccScheduleColumns.HIRE.getName());
				dialog.tbl.requestFocus(row, TccScheduleColumns.HIRE);
				return false;
			}

			// 1000行以上の場合、エラー
			if (row >= 999) {
				// Index 999 is the 1000th row, so a table with more than 999 rows fails here after
				// that row's other checks have passed.
				showMessage(dialog, "1000行以上の明細登録はできません。");
				return false;
			}
		}

		return true;
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.ui.TTableController#getTable()
	 */
	@Override
	public TTable getTable() {
		// All inherited table helpers such as getObjectAt and setRowValueAt work on this table.
		return dialog.tbl;
	}

	/**
	 * 画面を表示する
	 * 
	 * @return true:確定
	 */
	public boolean show() {
		// For a modal dialog setVisible blocks until the dialog is closed, so the returned flag
		// shows whether settling succeeded; a non-modal dialog returns the current flag at once.
		dialog.setVisible(true);

		return isSettle;
	}

	/**
	 * 画面の値が変化したかどうか
	 * 
	 * @return true:変化なし
	 */
	protected boolean checkCompareDialog() {

		// 保存済みデータ
		List<TC_CTRT_SCHEDULE_DTL> old = scheduleList;
		// 表示用データ
		List<TC_CTRT_SCHEDULE_DTL> now = reflectList();

		// Returns true when nothing differs. It calls reflectList, which writes table values into
		// the row beans and numbers new rows, so the check has those effects too. The lists are
		// compared in order, field by field.
		if (old == null && now == null) {
			return true;
		} else if (old != null && now != null) {
			if (old.size() != now.size()) {
				return false;
			} else {
				for (int ii = 0; ii < old.size(); ii++) {
					if (!equals(old.get(ii).getDUE_DATE(), now.get(ii).getDUE_DATE())) {
						return false;
					} else if (!equals(old.get(ii).getSTR_DATE(), now.get(ii).getSTR_DATE())) {
						return false;
					} else if (!equals(old.get(ii).getEND_DATE(), now.get(ii).getEND_DATE())) {
						return false;
					} else if (!equals(old.get(ii).getDAYS(), now.get(ii).getDAYS())) {
						return false;
					} else if (!equals(old.get(ii).getHIRE(), now.get(ii).getHIRE())) {
						return false;
					} else if (!equals(old.get(ii).getADD_COMM(), now.get(ii).getADD_COMM())) {
						return false;
					} else if (!equals(old.get(ii).getBROKERAGE(), now.get(ii).getBROKERAGE())) {
						return false;
					} else if (!equals(old.get(ii).getCVE(), now.get(ii).getCVE())) {
						return false;
					} else if (!equals(old.get(ii).getBBC_HIRE(), now.get(ii).getBBC_HIRE())) {
						return false;
					} else if (!equals(old.get(ii).getSM_FEE(), now.get(ii).getSM_FEE())) {
						return false;
					} else if (!equals(old.get(ii).getDEN_DATE(), now.get(ii).getDEN_DATE())) {
						return false;
					} else if (!equals(old.get(ii).getDEN_NO(), now.get(ii).getDEN_NO())) {
						return false;
					} else if (!equals(old.get(ii).getRMK(), now.get(ii).getRMK())) {
						return false;
					}
				}
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * 処理中かどうか
	 * 
	 * @return true:処理中
	 */
	protected boolean isProcessing() {
		// True while a recalculation or a change check is running.
		return this.processing;
	}

	/**
	 * @see jp.co.zaltefen.trans2.model.ui.TController#getModelClass()
	 */
	protected Class getModelClass() {
		// Every request call in this class targets this model class, with the method chosen by
		// name.
		return TCContractManager.class;
	}

}
