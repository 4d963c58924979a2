/*
 * Drives a dialog that revises the hire terms of a time-charter contract for a chosen revise
 * period, using the schedule lines of a base hire setting and a revision-target hire setting. The
 * constructor builds the dialog and wires its listeners; the caller then calls initPanel with the
 * contract header, the broker list and both hire beans, and afterwards show(). Create
 * (btnCreate_Click) rebuilds the table from the server schedule lines: settled lines are copied
 * with minus/plus pairs over the revise overlap, and unsettled lines become plus rows or rows at
 * the base rates. Rows flagged for deletion stay out of the table but are kept in nonVisibleList.
 * Settle (btnSettle_Click) validates the table, writes it back and splits the rows between the two
 * hire beans by HIRE_SEQ; show() then returns isSettle and the getters expose the results.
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
import java.util.List;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.gui.TTableAdapter;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.ui.TTableController;
import jp.co.zaltefen.trans2.tc.define.PaymentTermCycle;
import jp.co.zaltefen.trans2.tc.define.TCBrokerageUnit;
import jp.co.zaltefen.trans2.tc.define.TCCommissionUnit;
import jp.co.zaltefen.trans2.tc.define.TCCveUnit;
import jp.co.zaltefen.trans2.tc.define.TCHireType;
import jp.co.zaltefen.trans2.tc.define.TccReviseColumns;
import jp.co.zaltefen.trans2.tc.define.TccScheduleColumns;
import jp.co.zaltefen.trans2.tc.model.contract.TCContractManager;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BROKERAGE;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_BROKERAGE_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HDR;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_HIRE;
import jp.co.zaltefen.trans2.tc.model.contract.TC_CTRT_SCHEDULE_DTL;
import jp.co.zaltefen.trans2.tc.model.contract.TcContractSearchCondition;

/**
 * 新傭船契約改定ダイアログController
 */
public class TC0070TCContractReviseDialogCtrl extends TTableController {

	/** 画面 */
	public TC0070TCContractReviseDialog dialog = null;

	/** ヘッダー */
	protected TC_CTRT_HDR header = null;

	/** 契約期間ブローカー対象 */
	protected List<TC_CTRT_BROKERAGE> broList = null;

	/** ターゲット傭船設定（改定期間から最小部分） */
	protected TC_CTRT_HIRE hireBaseBean = null;

	/** 改定対象傭船設定（改定期間部分） */
	protected TC_CTRT_HIRE hireForBean = null;

	/** アドコム率 */
	protected BigDecimal adcomRate = null;

	/** アドコム単位 */
	protected TCCommissionUnit adcomUnit = null;

	/** CVE率 */
	protected BigDecimal cveRate = null;

	/** CVE単位 */
	protected TCCveUnit cveUnit = null;

	/** 傭料計算単位 */
	protected TCHireType hireType = null;

	/** 傭料通貨 */
	protected Currency currency = null;

	/** 傭料小数点桁数 */
	protected int digits = 0;

	/** 支払期限サイクルタイプ */
	protected PaymentTermCycle cycleType = null;

	/** 支払期限サイクル（i.e. サイクルタイプ：月ごとで月中</br>を指定した場合は中日を指す） */
	protected int paymentDueDate = 0;

	/** true：精算自体が終了した場合、False：精算自体を実行していない */
	protected boolean isSettle = false;

	/** スケジュール全部 */
	protected List<TC_CTRT_SCHEDULE_DTL> stlList = null;

	/** 未確定かつDEL_FLG＝１のもの、画面に表示されない。 */
	protected List<TC_CTRT_SCHEDULE_DTL> nonVisibleList = null;

	/** ターゲット傭船の支払期限が最小のスケジュール */
	protected TC_CTRT_SCHEDULE_DTL minScheduleDtl = null;

	/**
	 * コンストラクター
	 * @param company Company
	 * @param frame
	 * @param mordal
	 */
	public TC0070TCContractReviseDialogCtrl(Company company, Frame frame, boolean mordal) {
		// createPanel assigns dialog and registers every listener, so dialog is non-null before
		// initPanel runs.
		createPanel(company, frame, mordal);
	}

	/**
	 * 画面初期化
	 * @param hdr 契約ヘッダー
	 * @param brokerList ブローカ
	 * @param baseBean ターゲット傭船
	 * @param bean 傭船
	 */
	public void initPanel(TC_CTRT_HDR hdr, List<TC_CTRT_BROKERAGE> brokerList, TC_CTRT_HIRE baseBean, TC_CTRT_HIRE bean) {

		// ヘッダー
		this.header = hdr;

		// 契約期間ブローカー対象
		this.broList = brokerList;

		// ターゲット傭船設定（改定期間から最小部分）
		this.hireBaseBean = baseBean;

		// 改定対象傭船設定（改定期間部分）
		this.hireForBean = bean;

		// 設定情報
		this.adcomRate = DecimalUtil.avoidNull(hdr.getCOMM());
		// Units and hire type are resolved once from the header codes and cached in fields; the
		// switch statements in calcHire, changedHire, createPlus and createOrigin read these
		// fields, so initPanel must run before any table edit or button press.
		this.adcomUnit = TCCommissionUnit.get(hdr.getCOMM_UNIT());
		this.cveRate = DecimalUtil.avoidNull(hdr.getCVE());
		this.cveUnit = TCCveUnit.get(hdr.getCVE_UNIT());
		this.hireType = TCHireType.get(hdr.getHIRE_TYPE());
		this.cycleType = PaymentTermCycle.get(hdr.getCYCLE());

		// getScheduleList reads header and both hire beans, so the assignments above must come
		// before this call.
		try {
			this.stlList = getScheduleList();
			// minScheduleDtl is fetched from the server for the base hire; createMinus and
			// createPlus copy its COUNT_NO and DUE_DATE onto the rows they build.
			this.minScheduleDtl = (TC_CTRT_SCHEDULE_DTL) request(getModelClass(), "getMinDuedateDtl",
				new Object[] { hireBaseBean });
		} catch (TException e) {
			// On a TException the error is handled and initialization continues, so stlList or
			// minScheduleDtl can stay null.
			errorHandler(e);
		}

		// エリア
		currency = hdr.getCurrency();
		// digits is the rounding scale for every amount computed in this controller.
		digits = currency.getDecimalPoint();

		// Both day fields accept up to 13 characters with DAYS_DIGITS decimal places, the same
		// scale passed to the table below.
		dialog.numORIGIN_DAYS.setMaxLength(13, DAYS_DIGITS);
		dialog.numREVISE_DAYS.setMaxLength(13, DAYS_DIGITS);

		// 表
		dialog.initTable(currency, DAYS_DIGITS);

		// ヘッダー設定
		setHeader();

		// 初期化
		nonVisibleList = new ArrayList<TC_CTRT_SCHEDULE_DTL>();
		// The first table is built from the schedule lists already held by the two hire beans, not
		// from stlList, which only btnCreate_Click reads; the two lists are joined and then
		// sorted, so rows of both settings interleave by the sort keys.
		List<TC_CTRT_SCHEDULE_DTL> list = new ArrayList<TC_CTRT_SCHEDULE_DTL>();
		list.addAll(baseBean.getScheduleList());
		list.addAll(bean.getScheduleList());
		// nonVisibleList was reset just above because dispatchList appends to it.
		dispatchList(getOrderSchedule(list));

		// 表ボタン設定
		ctrlRowButton();
	}

	/**
	 * スケジュールの並べ順を取得<br>
	 * ソートキー：<br>
	 * 1.COUNT_NO ASC<br>
	 * 2.DUE_DATE ASC<br>
	 * 3.STR_DATE ASC<br>
	 * 4.END_DATE ASC<br>
	 * @param list あるターゲット傭船のスケジュール
	 * @return sort済スケジュール
	 */
	protected List<TC_CTRT_SCHEDULE_DTL> getOrderSchedule(List<TC_CTRT_SCHEDULE_DTL> list) {
		// Collections.sort reorders the passed list in place, so the caller's list is changed as
		// well as returned.
		Collections.sort(list, new Comparator<TC_CTRT_SCHEDULE_DTL>() {

			// The keys are compared in sequence; each key decides only when its values differ,
			// otherwise the next key is tried.
			public int compare(TC_CTRT_SCHEDULE_DTL o1, TC_CTRT_SCHEDULE_DTL o2) {

				// コミュニティー番号
				if (!TTableController.equals(o1.getCOUNT_NO(), o2.getCOUNT_NO())) {
					// COUNT_NO is compared numerically: 3 against 5 yields -1, so count 3 sorts
					// first.
					if (o1.getCOUNT_NO() < o2.getCOUNT_NO()) {
						return -1;
					} else if (o1.getCOUNT_NO() > o2.getCOUNT_NO()) {
						return 1;
					}
				}

				// 支払期限
				if (!TTableController.equals(o1.getDUE_DATE(), o2.getDUE_DATE())) {
					// isSmallerThen is tried in both directions; if neither direction holds, the
					// due date does not decide and the start date is compared next.
					if (isSmallerThen(o1.getDUE_DATE(), o2.getDUE_DATE())) {
						return -1;
					} else if (isSmallerThen(o2.getDUE_DATE(), o1.getDUE_DATE())) {
						return 1;
					}
				}

				// 開始日付
				if (!TTableController.equals(o1.getSTR_DATE(), o2.getSTR_DATE())) {
					if (isSmallerThen(o1.getSTR_DATE(), o2.getSTR_DATE())) {
						return -1;
					} else if (isSmallerThen(o2.getSTR_DATE(), o1.getSTR_DATE())) {
						return 1;
					}
				}

				// 終了日付
				if (!TTableController.equals(o1.getEND_DATE(), o2.getEND_DATE())) {
					if (isSmallerThen(o1.getEND_DATE(), o2.getEND_DATE())) {
						return -1;
					} else if (isSmallerThen(o2.getEND_DATE(), o1.getEND_DATE())) {
						return 1;
					}
				}

				// 自動削除行の判定
				if (!o1.isAutoDeleteRow() && !o2.isAutoDeleteRow()) {
					if (o1.isAutoDeleteRow()) {
						return -1;
					} else if (o2.isAutoDeleteRow()) {
						return 1;
					}
				}

				// 自動改定行の判定
				if (!o1.isAutoReviseRow() && !o2.isAutoReviseRow()) {
					if (o1.isAutoReviseRow()) {
						return -1;
					} else if (o2.isAutoReviseRow()) {
						return 1;
					}
				}

				// ２つの行のすべての情報一致する場合は引数２を一番後に表示
				return 1;
			}
		});

		// The same list instance that was sorted is returned.
		return list;
	}

	/**
	 * 表ボタン設定
	 */
	protected void ctrlRowButton() {
		// Add starts enabled and is turned off only when the row after the selection is settled or
		// automatic; Delete needs at least one row and a selected row that is neither settled nor
		// automatic.
		boolean isAddEnabled = true;
		boolean isDelEnabled = getTable().getRowCount() > 0;

		if (getTable().isSelectedRow()) {

			// 選択中行
			int selectedRow = getTable().getSelectedRow();
			TC_CTRT_SCHEDULE_DTL dtl = (TC_CTRT_SCHEDULE_DTL) getObjectAt(selectedRow, TccScheduleColumns.BEAN);
			boolean isDoneSlip = dtl != null ? dtl.isSlipDone() : false;
			// A missing bean counts as neither settled nor automatic, so it does not disable
			// Delete.
			boolean isRevise = dtl != null ? dtl.isAutoRow() : false;

			if (isDoneSlip || isRevise) {
				isDelEnabled = false;
			}

			// 選択中の次の行
			if (selectedRow < getTable().getRowCount() - 1) {
				TC_CTRT_SCHEDULE_DTL nextDtl = (TC_CTRT_SCHEDULE_DTL) getObjectAt(selectedRow + 1,
					TccScheduleColumns.BEAN);
				if (nextDtl != null && (nextDtl.isSlipDone() || nextDtl.isAutoRow())) {
					isAddEnabled = false;
				}
			}
		} else {
			// With no selection Add stays enabled, and btnAdd_Click then appends after the last
			// row.
			isAddEnabled = true;

		}

		dialog.btnAdd.setEnabled(isAddEnabled);
		dialog.btnDel.setEnabled(isDelEnabled);
	}

	/**
	 * 画面生成
	 * @param company
	 * @param frame
	 * @param mordal
	 */
	public void createPanel(Company company, Frame frame, boolean mordal) {
		// A new dialog is created here and centred on the screen.
		dialog = new TC0070TCContractReviseDialog(company, frame, mordal);
		dialog.setLocationRelativeTo(null);

		// Listeners are attached once per controller, right after the dialog exists.
		addEvent();
	}

	/**
	 * 画面へ振り分け<br>
	 * 画面にＤＥＬ＿ＦＬＧ＝１のデータをスルーする
	 * @param list 契約改定行
	 */
	protected void dispatchList(List<TC_CTRT_SCHEDULE_DTL> list) {
		// A null or empty list leaves both the table and nonVisibleList unchanged.
		if (list == null || list.isEmpty()) {
			return;
		}

		for (TC_CTRT_SCHEDULE_DTL bean : list) {
			// Rows with the delete flag are cloned into nonVisibleList instead of the table;
			// btnSettle_Click appends them back, so they are saved although never shown.
			if (bean.isDeleteRow()) {
				// ＤＥＬ＿ＦＬＧ＝１の場合、非表示である。
				// 画面に表示しないが、追加しないといけない。
				nonVisibleList.add(bean.clone());
			} else {
				// Visible rows are appended in list order, so the sort done by the caller decides
				// the table order.
				getTable().addRow(createRow(bean));
			}
		}
	}

	/**
	 * 表の行生成
	 * @param bean スケジュールDTO
	 * @return 表列データ
	 */
	protected List<Object> createRow(TC_CTRT_SCHEDULE_DTL bean) {

		// The cell order must follow the ordinals of TccReviseColumns, because changedValueAt and
		// isCellEditable map a model column index to the enum constant with the same ordinal.
		List<Object> list = new ArrayList<Object>();
		// The BEAN cell holds the clone; reflectList later updates and returns that object.
		list.add(bean.clone());
		list.add(bean.getCOUNT_NO());
		list.add(bean.getDUE_DATE());
		list.add(bean.getSTR_DATE());
		list.add(bean.getEND_DATE());
		list.add(bean.getDAYS());
		list.add(bean.getHIRE_RATE());
		list.add(bean.getHIRE());
		list.add(bean.getBBC_HIRE());
		list.add(bean.getSM_FEE());
		list.add(bean.getADD_COMM());
		list.add(bean.getCVE());
		list.add(bean.getBROKERAGE());
		list.add(bean.getRMK());
		list.add(bean.getDEN_NO());

		return list;
	}

	/**
	 * ヘッダー設定
	 */
	protected void setHeader() {
		// The ORIGIN period and days come from the base hire, while the ORIGIN rate fields are
		// filled from hireForBean; createPlus reads those rate fields as the rates for plus rows.
		dialog.ctrlORIGIN_FROM_TO.setValue(hireBaseBean.getFROM_DATE(), hireBaseBean.getTO_DATE());
		dialog.numORIGIN_DAYS.setNumber(hireBaseBean.getDAYS());
		dialog.ctrlORIGIN_HIRE_RATE.setNumber(hireForBean.getHIRE_RATE());
		dialog.ctrlORIGIN_BBC_RATE.setNumber(hireForBean.getBBC_HIRE());
		dialog.ctrlORIGIN_SM_FEE.setNumber(hireForBean.getSM_FEE());

		dialog.ctrlREVISE_FROM_TO.setValue(hireForBean.getFROM_DATE(), hireForBean.getTO_DATE());
		// Revise days are computed right after the revise period is set, so both day fields are
		// filled when the dialog opens.
		setReviseDays();
	}

	/**
	 * イベント追加
	 */
	protected void addEvent() {

		// 改定実行ボタン押下
		dialog.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor covers the whole handler and is reset after it returns.
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnSettle_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 閉じるボタン押下
		dialog.btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnClose_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 作成ボタン押下
		dialog.btnScheduleCreate.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				btnCreate_Click();
				dialog.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 行追加ボタン
		dialog.btnAdd.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Adding and deleting rows run without a cursor change.
				btnAdd_Click();
			}
		});

		// 行削除ボタン
		dialog.btnDel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDel_Click();
			}
		});

		// 改定期間Verify
		dialog.ctrlREVISE_FROM_TO.getDateFrom().setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent input) {
				// The verifier always returns true, so focus is never held; it only recomputes the
				// revise days whenever focus leaves the start date field.
				setReviseDays();
				return true;
			}
		});

		dialog.ctrlREVISE_FROM_TO.getDateTo().setInputVerifier(new InputVerifier() {

			@Override
			public boolean verify(JComponent input) {
				// The end date field uses the same recompute so editing either end of the period
				// refreshes the days.
				setReviseDays();
				return true;
			}
		});

		// 表連動
		dialog.tbl.setAdapter(new TTableAdapter() {

			@Override
			public void rowSelectionChanged() {
				// Button states follow the selection, so moving the selection re-evaluates Add and
				// Delete.
				ctrlRowButton();
			}

			@Override
			public void changedValueAt(Object before, Object after, int row, int column) {
				// Edits that did not change the value trigger no recalculation.
				if (!isValueChanged(before, after, row, column)) {
					return;
				}

				// 表列のモデルを取得
				TccReviseColumns col = TccReviseColumns.BEAN;
				int modelColumn = dialog.tbl.table.convertColumnIndexToModel(column);
				for (TccReviseColumns candidate : TccReviseColumns.values()) {
					if (candidate.ordinal() == modelColumn) {
						col = candidate;
						break;
					}
				}

				// 表列ごとに処理
				changedTable(row, col);
			}

			@Override
			public boolean isCellEditable(int row, int column) {

				// 表列のモデルを取得
				TccReviseColumns col = null;
				// Editability is decided per model column through the same ordinal lookup as in
				// changedValueAt.
				int modelColumn = dialog.tbl.table.convertColumnIndexToModel(column);
				for (TccReviseColumns candidate : TccReviseColumns.values()) {
					if (candidate.ordinal() == modelColumn) {
						col = candidate;
						break;
					}
				}

				// 表セル編集判定
				return isCellTableEditable(row, col);
			}

		});
	}

	/**
	 * 改定日数
	 */
	protected void setReviseDays() {

		// If either date is empty, the field shows zero days.
		Date from = dialog.ctrlREVISE_FROM_TO.getValueFrom();
		Date to = dialog.ctrlREVISE_FROM_TO.getValueTo();

		BigDecimal days = BigDecimal.ZERO;

		if (!Util.isNullOrEmpty(from) && !Util.isNullOrEmpty(to)) {
			days = getDayCount(from, to);
		}

		dialog.numREVISE_DAYS.setNumber(days);
	}

	/**
	 * 表の値が変更した時、列ごとに再計算
	 * @param row
	 * @param col
	 */
	protected void changedTable(int row, TccReviseColumns col) {
		// A date edit recomputes days, then the three hire amounts, then adcom and brokerage; each
		// step reads the cells written by the step before, so the order matters. A hire edit only
		// redoes adcom and brokerage, and edits to other columns cause no recalculation.
		switch (col) {
			case FROM: // 開始日付
			case TO: // 終了日付
				changedPeriod(row);
				calcHire(row);
				changedHire(row);
				break;

			case HIRE: // 傭料
				changedHire(row);
				break;

			default:
				return;
		}
	}

	/**
	 * 開始日付、終了日付から日数を計算
	 * @param row
	 */
	protected void changedPeriod(int row) {

		// 日数
		Date from = getDateNEAt(row, TccReviseColumns.FROM);
		// Days stay zero unless isSmallerThenByYMDNVL accepts the pair, so an empty or reversed
		// period gives zero days.
		Date to = getDateNEAt(row, TccReviseColumns.TO);
		BigDecimal days = BigDecimal.ZERO;
		if (Util.isSmallerThenByYMDNVL(from, to)) {
			days = getDayCount(from, to);
		}
		getTable().setRowValueAt(days, row, TccReviseColumns.DAYS);
	}

	/**
	 * 傭料、BBC傭料、船管費計算
	 * @param row
	 */
	protected void calcHire(int row) {

		// The rates come from the row's bean, not from table cells, so editing amounts never
		// changes them.
		TC_CTRT_SCHEDULE_DTL bean = (TC_CTRT_SCHEDULE_DTL) getObjectAt(row, TccReviseColumns.BEAN);

		// １か月の日数
		int lastDay = DateUtil.getLastDay(getDateNEAt(row, TccReviseColumns.FROM));
		BigDecimal days = getBigDecimalNVLAt(row, TccReviseColumns.DAYS);

		// 傭料、BBC傭料、船管費
		BigDecimal hireRate = bean.getHIRE_RATE();
		BigDecimal bbcHireRate = bean.getBBC_RATE();
		BigDecimal smFeeRate = bean.getSM_RATE();
		BigDecimal hire = BigDecimal.ZERO;
		BigDecimal bbcHire = BigDecimal.ZERO;
		BigDecimal smFee = BigDecimal.ZERO;

		// 傭料
		switch (hireType) {
			// Per-day hire: rate 10000 for 15 days with digits 0 gives 150000; BBC hire and SM fee
			// follow the same formula with their own rates.
			case PER_DAY: // 傭料＝日数×傭料（日額）
				hire = multiply(hireRate, days, digits);
				bbcHire = multiply(bbcHireRate, days, digits);
				smFee = multiply(smFeeRate, days, digits);
				break;

			// Per-month hire: a monthly rate of 300000 for 15 days in a 30-day month gives 300000
			// × 15 ÷ 30 = 150000, rounded to digits places.
			case PER_MONTH: // 傭料＝日数×傭料（月額）÷１か月の日数
				hire = divide(multiply(hireRate, days), new BigDecimal(lastDay), digits);
				bbcHire = divide(multiply(bbcHireRate, days), new BigDecimal(lastDay), digits);
				smFee = divide(multiply(smFeeRate, days), new BigDecimal(lastDay), digits);
				break;

			// Any other hire type leaves all three amounts at zero.
			default:
				break;
		}

		// 傭料、BBC傭料、船管費設定
		getTable().setRowValueAt(hire, row, TccReviseColumns.HIRE);
		getTable().setRowValueAt(bbcHire, row, TccReviseColumns.BBC_HIRE);
		getTable().setRowValueAt(smFee, row, TccReviseColumns.SM_FEE);
	}

	/**
	 * 傭料が変更した時、アドコム、ブローカー計算処理
	 * @param row
	 */
	protected void changedHire(int row) {
		TC_CTRT_SCHEDULE_DTL bean = (TC_CTRT_SCHEDULE_DTL) getObjectAt(row, TccReviseColumns.BEAN);

		// Days and hire are read back from the cells, so values just written by changedPeriod and
		// calcHire, or typed by the user, are used.
		BigDecimal days = getBigDecimalNVLAt(row, TccReviseColumns.DAYS);
		BigDecimal hire = getBigDecimalNVLAt(row, TccReviseColumns.HIRE);

		// アドコム
		BigDecimal adcom = BigDecimal.ZERO;
		switch (adcomUnit) {
			case PCT: // アドコム＝傭料×アドコム率÷１００【小数点桁数で端数処理】
				// Percent adcom: the product is kept to 6 decimals before dividing by 100; hire
				// 150000 at 1.25 gives 1875.
				adcom = divide(multiply(adcomRate, hire, 6), DecimalUtil.HUNDRED, digits);
				break;
			case DAY: // アドコム＝日数×アドコム率【小数点桁数で端数処理】
				// Per-day adcom: 15 days at 50 per day gives 750.
				adcom = multiply(adcomRate, days, digits);
				break;
			default:
				break;
		}

		// アドコム反映
		getTable().setRowValueAt(adcom, row, TccReviseColumns.ADD_COMM);

		// ブローカー
		if (bean.getBrokerageDtlList() != null) {
			BigDecimal brokerage = BigDecimal.ZERO;
			for (TC_CTRT_BROKERAGE_DTL d : bean.getBrokerageDtlList()) {
				BigDecimal amount = BigDecimal.ZERO;
				switch (TCBrokerageUnit.get(d.getBR_UNIT())) {
					case PCT: // ブローカー＝傭料×ブローカー率÷100【小数点桁数で端数処理】
						amount = divide(multiply(hire, d.getBR(), 6), DecimalUtil.HUNDRED, digits);
						break;
					case DAY: // ブローカー＝日数×ブローカー単位【小数点桁数で端数処理】
						amount = multiply(d.getBR(), days, digits);
						break;

					default:
						break;
				}
				// Each detail's amount is rounded to digits places before it is added to the
				// total.
				brokerage = add(brokerage, amount);
			}

			// ブローカー反映
			getTable().setRowValueAt(brokerage, row, TccReviseColumns.BROKERAGE);
		}

	}

	/**
	 * 表編集可能判定
	 * @param row
	 * @param col
	 * @return true：編集可能
	 */
	protected boolean isCellTableEditable(int row, TccReviseColumns col) {
		TC_CTRT_SCHEDULE_DTL bean = (TC_CTRT_SCHEDULE_DTL) getObjectAt(row, TccReviseColumns.BEAN);

		// 精算済みの場合、修正不可
		if (bean != null && bean.isSlipDone()) {
			return false;
		}

		// 自動行
		boolean isAutoRow = false;
		// A missing bean counts as a manual row, so its key columns stay editable.
		if (bean != null && bean.isAutoRow()) {
			isAutoRow = true;
		}

		// 表列判定
		switch (col) {
			// Key columns are editable only on manual rows; the remark is editable on any
			// unsettled row, and days and the other computed amounts are never editable.
			case COUNT: // コミュニティー番号
			case DUE_DATE: // 支払期限
			case FROM: // 開始日付
			case TO: // 終了日付
			case HIRE: // 傭料
				// 自動行は変更不可
				return !isAutoRow;

			case REMARK: // 備考
				return true;

			default:
				return false;
		}
	}

	/**
	 * 行追加ボタン
	 */
	protected void btnAdd_Click() {

		// 選択中の行を取得
		int selectedRow = getTable().getSelectedRow();
		// With no selection the new row goes after the last row; on an empty table selectedRow
		// stays -1 and a blank bean from createTCSchedule is inserted at index 0.
		if (selectedRow < 0) {
			selectedRow = getTable().getRowCount() - 1;
		}

		TC_CTRT_SCHEDULE_DTL bean = createTCSchedule();
		if (selectedRow >= 0) {

			TC_CTRT_SCHEDULE_DTL selected = (TC_CTRT_SCHEDULE_DTL) getObjectAt(selectedRow, TccScheduleColumns.BEAN);

			// 新規追加行データ生成
			// 開始日付：選択項目の終了日付を設定
			bean = selected.clone();
			bean.setSCHEDULE_NO(-1);
			// The due date is the selected row's start date reduced to year-month-day, and the
			// start date is its end date; the end date stays copied, so the user must set the
			// period.
			bean.setDUE_DATE(DateUtil.toYMDDate(bean.getSTR_DATE()));
			bean.setSTR_DATE(bean.getEND_DATE());
			bean.setDAYS(BigDecimal.ZERO);
			bean.setHIRE(BigDecimal.ZERO);
			bean.setBBC_HIRE(BigDecimal.ZERO);
			bean.setSM_FEE(BigDecimal.ZERO);
			bean.setADD_COMM(BigDecimal.ZERO);
			bean.setCVE(BigDecimal.ZERO);
			bean.setBROKERAGE(BigDecimal.ZERO);
			bean.setRMK(null);
			bean.setDEN_DATE(null);
			bean.setDEN_NO(null);
			bean.setAUTO_FLG(0);
			bean.setDEL_FLG(0);
		}

		List row = createRow(bean);

		// Insertion is directly below the selected row.
		getTable().insertRow(selectedRow + 1, row);

		ctrlRowButton();

		// Focus returns to the table so the new row can be edited at once.
		getTable().requestFocus();
	}

	/**
	 * 行削除ボタン
	 */
	protected void btnDel_Click() {

		// Every selected row is checked before anything is removed; one settled or automatic row
		// aborts the whole delete.
		int[] rows = dialog.tbl.getSelectedRows();

		if (rows != null && rows.length > 0) {

			for (int row : rows) {
				TC_CTRT_SCHEDULE_DTL bean = (TC_CTRT_SCHEDULE_DTL) getObjectAt(row, TccReviseColumns.BEAN);
				if (!Util.isNullOrEmpty(bean.getDEN_NO())) {
					// 精算済の行は削除不可
					showMessage(dialog, "W01100", new Object[] { "C00118" });
					return;
				}

				if (bean.isAutoRow()) {
					// 自動行は削除不可
					showMessage(dialog, "W01100", new Object[] { "C00118" });
					return;
				}
			}

			// The confirmation opens with No focused.
			if (!showConfirmMessage(dialog, FocusButton.NO, "Q00007")) {
				return;
			}

			// 行削除
			// 表示から削除し
			getTable().removeRows(rows);

			// 表ボタン設定
			ctrlRowButton();

			// 削除後に残った行へフォーカス
			int intRow = 0;
			int maxRow = getTable().getRowCount() - 1;
			if (maxRow >= 0) {
				// Focus goes to the last remaining row when the deleted block reached past it,
				// otherwise to the first deleted index, which now holds the row after the block:
				// with 5 rows and rows 1–2 deleted, 3 rows remain and row 1 gets focus.
				intRow = rows[rows.length - 1] > maxRow ? maxRow : rows[0];
				getTable().requestFocus(intRow, 0);
			}

		} else {
			// 選択されている行がありません。
			showMessage(dialog, "I00327");
		}
	}

	/**
	 * 改定実行処理
	 */
	protected void btnSettle_Click() {

		try {
			// チェック
			if (!checkSettle()) {
				return;
			}

			// 改定契約を作成して、本当によろしいですか？
			if (!showConfirmMessage(dialog, "Q00004")) {
				dialog.btnSettle.requestFocus();
				return;
			}

			// The revise period is written to hireForBean only after validation and confirmation,
			// so a cancel leaves both beans untouched.
			hireForBean.setFROM_DATE(dialog.ctrlREVISE_FROM_TO.getValueFrom());
			hireForBean.setTO_DATE(dialog.ctrlREVISE_FROM_TO.getValueTo());
			hireForBean.setDAYS(dialog.numREVISE_DAYS.getBigDecimal());

			// リセット
			hireBaseBean.setScheduleList(null);
			hireForBean.setScheduleList(null);
			List<TC_CTRT_SCHEDULE_DTL> list = reflectList();

			// 一度表に表示してないが、ＤＥＬ＿ＦＬＧ＝１データ（未確定データ）を追加する
			list.addAll(nonVisibleList);

			// スケジュールに設定
			for (TC_CTRT_SCHEDULE_DTL dtl : list) {
				// Rows whose HIRE_SEQ equals the base hire's go to the base hire; every other row,
				// including the -1 rows from createOrigin, goes to hireForBean.
				if (hireBaseBean.getHIRE_SEQ() == dtl.getHIRE_SEQ()) {
					hireBaseBean.addScheduleList(dtl);
				} else {
					hireForBean.addScheduleList(dtl);
				}
			}

			// isSettle is set before closing, so show() returns true.
			isSettle = true;

			btnClose_Click();

		} catch (Exception e) {
			// Any exception leaves the dialog open; isSettle stays false if it happens before the
			// flag is set.
			errorHandler(e);
		}
	}

	/**
	 * @return hireForBean
	 */
	public TC_CTRT_HIRE getForBean() {
		// Callers read the revised target hire after show() returns true.
		return hireForBean;
	}

	/**
	 * @return hireBaseBean
	 */
	public TC_CTRT_HIRE getBaseBean() {
		// Holds the base hire with its rebuilt schedule list after a successful settle.
		return hireBaseBean;
	}

	/**
	 * 表の内容をスケジュールに反映
	 * @return スケジュールリスト
	 */
	protected List<TC_CTRT_SCHEDULE_DTL> reflectList() {

		// Rows are converted in display order, and ODR is numbered from 1, so the first row gets
		// 1.
		List<TC_CTRT_SCHEDULE_DTL> list = new ArrayList<TC_CTRT_SCHEDULE_DTL>();

		TC_CTRT_SCHEDULE_DTL bean = null;
		for (int row = 0; row <= getTable().getRowCount() - 1; row++) {

			// The bean stored in the table cell is updated in place and returned, not copied.
			bean = (TC_CTRT_SCHEDULE_DTL) getObjectAt(row, TccReviseColumns.BEAN);

			// The count cell is read as a BigDecimal and truncated to an int by intValue.
			bean.setCOUNT_NO(getBigDecimalNVLAt(row, TccReviseColumns.COUNT).intValue());
			bean.setDUE_DATE(getDateNEAt(row, TccReviseColumns.DUE_DATE));
			bean.setSTR_DATE(getDateNEAt(row, TccReviseColumns.FROM));
			bean.setEND_DATE(getDateNEAt(row, TccReviseColumns.TO));
			bean.setDAYS(getBigDecimalNVLAt(row, TccReviseColumns.DAYS));

			bean.setHIRE(getBigDecimalNVLAt(row, TccReviseColumns.HIRE));
			bean.setADD_COMM(getBigDecimalNVLAt(row, TccReviseColumns.ADD_COMM));
			bean.setBROKERAGE(getBigDecimalNVLAt(row, TccReviseColumns.BROKERAGE));
			bean.setBBC_HIRE(getBigDecimalNVLAt(row, TccReviseColumns.BBC_HIRE));
			bean.setSM_FEE(getBigDecimalNVLAt(row, TccReviseColumns.SM_FEE));

			// The remark is taken as a string from its cell.
			bean.setRMK(getStringAt(row, TccReviseColumns.REMARK));

			// 順序を設定
			bean.setODR(row + 1);

			// ブローカー明細の金額を再計算
			if (bean.getBrokerageDtlList() != null) {

				for (TC_CTRT_BROKERAGE_DTL d : bean.getBrokerageDtlList()) {
					BigDecimal amount = BigDecimal.ZERO;
					switch (TCBrokerageUnit.get(d.getBR_UNIT())) {
						case PCT: // ブローカー＝傭料×ブローカー率÷100【小数点桁数で端数処理】
							// Percent brokerage here keeps the product to 10 decimals before
							// dividing by 100 and rounding to digits.
							amount = divide(multiply(bean.getHIRE(), d.getBR(), 10), DecimalUtil.HUNDRED, digits);
							break;

						case DAY: // ブローカー＝日数×ブローカー単位【小数点桁数で端数処理】
							amount = multiply(bean.getDAYS(), d.getBR(), digits);
							break;

						default:
							break;
					}
					// ブローカー反映
					d.setBR_AMOUNT(amount);
				}
			}

			list.add(bean);
		}

		return list;

	}

	/**
	 * 作成ボタン
	 */
	protected void btnCreate_Click() {

		// The revise period must pass checkInput before any row is built.
		if (!checkInput()) {
			return;
		}

		Date reviseFrom = dialog.ctrlREVISE_FROM_TO.getValueFrom();
		Date reviseTo = dialog.ctrlREVISE_FROM_TO.getValueTo();
		List<TC_CTRT_SCHEDULE_DTL> list = new ArrayList<TC_CTRT_SCHEDULE_DTL>();

		TC_CTRT_SCHEDULE_DTL bean = null;
		// Rows are rebuilt from stlList loaded in initPanel, not from the current table, so manual
		// table edits are discarded when the table is replaced.
		for (TC_CTRT_SCHEDULE_DTL dtl : stlList) {

			Date from = dtl.getSTR_DATE();
			Date to = dtl.getEND_DATE();

			// A settled row (slip number present) is always copied unchanged; if it overlaps the
			// revise period, a minus row reversing its old amounts and a plus row at the new rates
			// are added over the overlap.
			if (!Util.isNullOrEmpty(dtl.getDEN_NO())) {
				// ---------------------------------------
				// 精算済みのデータ処理
				// ---------------------------------------
				// そのままコピーする
				list.add(dtl.clone());

				// Settled auto-delete rows are only copied.
				if (dtl.isAutoDeleteRow()) {
					// 消去用行
					// nothing
				} else {

					// 改定期間に対象外
					if (isSmallerThen(to, reviseFrom) || isSmallerThen(reviseTo, from)) {
						continue;
					}

					// The four branches pick the overlap: start is the later of row start and
					// revise start, end is the earlier of row end and revise end. A settled row
					// over days 1–31 with a revise period of days 15–70 gives minus and plus rows
					// over days 15–31.
					if (isSmallerThen(to, reviseTo)) {
						// ターゲット＜＝改定期間の場合
						if (isSmallerThen(from, reviseFrom)) {
							// 改定期間から開始日付の時

							// マイナス行
							bean = createMinus(dtl, reviseFrom, to, minScheduleDtl);
							list.add(bean);

							// プラス行
							bean = createPlus(dtl, reviseFrom, to, minScheduleDtl, true);
							list.add(bean);

						} else {
							// 開始日付から始まる場合

							// マイナス行
							bean = createMinus(dtl, from, to, minScheduleDtl);
							list.add(bean);

							// プラス行
							bean = createPlus(dtl, from, to, minScheduleDtl, true);
							list.add(bean);

						}
					} else {
						// 改定期間＜＝ターゲットの場合
						if (isSmallerThen(from, reviseFrom)) {
							// 改定期間から開始日付の時

							// マイナス行
							bean = createMinus(dtl, reviseFrom, reviseTo, minScheduleDtl);
							list.add(bean);

							// プラス行
							bean = createPlus(dtl, reviseFrom, reviseTo, minScheduleDtl, true);
							list.add(bean);

						} else {
							// 開始日付から始まる場合

							// マイナス行
							bean = createMinus(dtl, from, reviseTo, minScheduleDtl);
							list.add(bean);

							// プラス行
							bean = createPlus(dtl, from, reviseTo, minScheduleDtl, true);
							list.add(bean);

						}
					}
				}
			} else {
				// ---------------------------------------
				// 未精算のデータ処理
				// ---------------------------------------

				// 自動作成行は無視
				if (dtl.isAutoRow()) {
					continue;
				}

				// Unsettled rows of the base hire are re-added as copies with DEL_FLG 1;
				// dispatchList hides them in nonVisibleList and settle saves them, while the
				// original row is still processed below.
				if (hireBaseBean.getHIRE_SEQ() == dtl.getHIRE_SEQ()) {

					// 元入力の場合、前の傭船設定からコピーしきている。一回ＤＥＬ＿ＦＬＧ＝１の設定に戻す。
					TC_CTRT_SCHEDULE_DTL dtl_ = dtl.clone();
					dtl_.setDEL_FLG(1);
					list.add(dtl_);
				}

				// Rows already flagged as deleted produce nothing more.
				if (dtl.isDeleteRow()) {
					// そのもの作成データが無い
					continue;
				}

				// 改定期間に対象外
				if (isSmallerThen(to, reviseFrom)) {
					// nothing
					continue;
				}

				// A row ending within the revise period becomes one plus row over its own period
				// at the new rates, keeping its own count number and due date.
				if (isSmallerThen(to, reviseTo)) {
					// 終了日付＜＝改定期間の場合
					// プラス行
					bean = createPlus(dtl, from, to, minScheduleDtl, false);
					list.add(bean);
				} else {
					// 終了日付＞改定期間の場合
					if (isSmallerThen(reviseFrom, from) && !isSmallerThen(reviseTo, from)) {
						// 改定期間＜開始日付、改定終了日付＞＝開始日付の場合
						// プラス行
						bean = createPlus(dtl, from, reviseTo, minScheduleDtl, false);
						list.add(bean);

						// 元の方作成
						bean = createOrigin(dtl, reviseTo, to);
						list.add(bean);

					} else {
						// 改定期間＞＝開始日付の場合

						// 改定の再計算
						// 元の方作成
						bean = createOrigin(dtl);
						// Otherwise the row is rebuilt over its own period at the base hire's
						// rates.
						list.add(bean);
					}
				}
			}
		}

		// 表に設定
		getTable().removeRow();

		nonVisibleList = new ArrayList<TC_CTRT_SCHEDULE_DTL>();

		dispatchList(getOrderSchedule(list));
	}

	/**
	 * 支払条件スケジュールを取得
	 * @return list
	 * @throws TException
	 */
	protected List<TC_CTRT_SCHEDULE_DTL> getScheduleList() throws TException {

		// The search is keyed by the header's codes and contract number and type.
		TcContractSearchCondition condition = new TcContractSearchCondition();

		condition.setKaiCode(header.getKAI_CODE());
		condition.setCompanyCode(header.getCMP_CODE());
		condition.setVesselCode(header.getVSL_CODE());
		condition.setCustomerCode(header.getTRI_CODE());
		condition.setContractNo(header.getCNT_NO());
		condition.setContractType(header.getCNT_TYPE());

		// 傭船順序
		if (hireBaseBean != null && hireBaseBean.getHIRE_SEQ() != -1) {
			// A hire sequence of -1 adds no filter entry; each hire with a real sequence adds one.
			condition.addHireSeqList(hireBaseBean.getHIRE_SEQ());
		}
		if (hireForBean != null && hireForBean.getHIRE_SEQ() != -1) {
			condition.addHireSeqList(hireForBean.getHIRE_SEQ());
		}

		// The server result is cast to a schedule list without a check.
		return (List<TC_CTRT_SCHEDULE_DTL>) request(getModelClass(), "getTC_CTRT_SCHEDULE_DTL",
			new Object[] { condition });
	}

	/**
	 * マイナス行を作成
	 * @param dtl
	 * @param from
	 * @param to
	 * @param minDtl
	 * @return マイナス行スケジュールDTO
	 */
	protected TC_CTRT_SCHEDULE_DTL createMinus(TC_CTRT_SCHEDULE_DTL dtl, Date from, Date to,
		TC_CTRT_SCHEDULE_DTL minDtl) {

		// 新規作成
		TC_CTRT_SCHEDULE_DTL bean = createTCSchedule();

		// あるターゲット傭船のコミュニティー番号が一番小さいもの
		bean.setCOUNT_NO(minDtl.getCOUNT_NO());

		// あるターゲット傭船の支払期限が一番小さいもの
		bean.setDUE_DATE(minDtl.getDUE_DATE());

		// 対象データ：開始日付、終了日付
		bean.setSTR_DATE(from);
		// The minus row covers only the overlap passed in, not the original row's full period.
		bean.setEND_DATE(to);

		// 日数＝終了日付-開始日付+1
		bean.setDAYS(getDayCount(from, to));

		// マイナス行：ターゲット傭船
		bean.setHIRE_RATE(dtl.getHIRE_RATE());
		// The rates are copied from the settled row so the minus row shows the terms it reverses.
		bean.setBBC_RATE(dtl.getBBC_RATE());
		bean.setSM_RATE(dtl.getSM_RATE());

		// -------------------------------------------------
		// 傭料（マイナス）＝傭料（ターゲット）×日数÷日数（ターゲット）【小数点桁数で端数処理】<br>
		// アドコム（マイナス）＝アドコム（ターゲット）×日数÷日数（ターゲット）【小数点桁数で端数処理】<br>
		// CVE（マイナス）＝0<br>
		// BBC傭料（マイナス）＝BBC傭料（ターゲット）×日数÷日数（ターゲット）【小数点桁数で端数処理】<br>
		// 船管費（マイナス）＝船管費（ターゲット）×日数÷日数（ターゲット）【小数点桁数で端数処理】<br>
		// ブローカー（マイナス）＝ブローカー（ターゲット）×日数÷日数（ターゲット）【小数点桁数で端数処理】<br>
		// -------------------------------------------------
		BigDecimal per = divide(bean.getDAYS(), dtl.getDAYS(), 10);
		// Amounts are prorated by overlap days over original days, with the ratio kept to 10
		// decimals: 17 of 31 days gives 0.5483870968, so a hire of 3100000 becomes 1700000 at
		// digits 0.
		bean.setHIRE(multiply(dtl.getHIRE(), per, digits));
		bean.setADD_COMM(multiply(dtl.getADD_COMM(), per, digits));
		bean.setBROKERAGE(multiply(dtl.getBROKERAGE(), per, digits));
		// Minus rows never carry CVE.
		bean.setCVE(BigDecimal.ZERO);
		bean.setBBC_HIRE(multiply(dtl.getBBC_HIRE(), per, digits));
		bean.setSM_FEE(multiply(dtl.getSM_FEE(), per, digits));

		// -------------------------------------------------
		// ブローカー（マイナス）
		// -------------------------------------------------
		if (dtl.getBrokerageDtlList() != null) {

			// Brokerage details are built from the settled row's own list, not from broList.
			TC_CTRT_BROKERAGE_DTL broBean = null;
			for (TC_CTRT_BROKERAGE_DTL d : dtl.getBrokerageDtlList()) {

				// Each detail is cloned, so the settled row's brokerage details are not changed.
				broBean = d.clone();

				BigDecimal amount = BigDecimal.ZERO;
				switch (TCBrokerageUnit.get(d.getBR_UNIT())) {
					case PCT:
						// ブローカー＝傭料×ブローカー率÷100【小数点桁数で端数処理】
						amount = divide(multiply(bean.getHIRE(), d.getBR(), 10), DecimalUtil.HUNDRED, digits);
						break;
					case DAY:
						// ブローカー＝日数×ブローカー率【小数点桁数で端数処理】
						amount = multiply(bean.getDAYS(), d.getBR(), digits);
						break;
					default:
						break;
				}

				// マイナス行なので、マイナスにする。
				if (!DecimalUtil.isNullOrZero(amount)) {
					// When the computed amount is zero, the clone keeps the BR_AMOUNT it was
					// copied with.
					broBean.setBR_AMOUNT(amount.negate());
				}
				bean.addBrokerageDtlList(broBean);
			}

		}

		// 自動行
		bean.setAUTO_FLG(1);

		// マイナス行
		bean.setHIRE(DecimalUtil.isNullOrZero(bean.getHIRE()) ? BigDecimal.ZERO : bean.getHIRE().negate());
		// A null or zero amount becomes zero, any other value flips sign: 1700000 becomes
		// -1700000.
		bean.setADD_COMM(DecimalUtil.isNullOrZero(bean.getADD_COMM()) ? BigDecimal.ZERO : bean.getADD_COMM().negate());
		bean.setBROKERAGE(DecimalUtil.isNullOrZero(bean.getBROKERAGE()) ? BigDecimal.ZERO : bean.getBROKERAGE()
			.negate());
		bean.setBBC_HIRE(DecimalUtil.isNullOrZero(bean.getBBC_HIRE()) ? BigDecimal.ZERO : bean.getBBC_HIRE().negate());
		bean.setSM_FEE(DecimalUtil.isNullOrZero(bean.getSM_FEE()) ? BigDecimal.ZERO : bean.getSM_FEE().negate());

		// 備考
		bean.setRMK("REVISE");

		// The row is returned with the REVISE remark and the automatic flag set.
		return bean;
	}

	/**
	 * プラス行を作成
	 * @param dtl
	 * @param from
	 * @param to
	 * @param minDtl
	 * @param isDone true：精算済み
	 * @return プラス行スケジュールDTO
	 */
	protected TC_CTRT_SCHEDULE_DTL createPlus(TC_CTRT_SCHEDULE_DTL dtl, Date from, Date to,
		TC_CTRT_SCHEDULE_DTL minDtl, boolean isDone) {

		// 新規作成
		TC_CTRT_SCHEDULE_DTL bean = createTCSchedule();

		// 精算済みかつ自動行（マイナス行）←参照
		// そうでない、同じ順のターゲット。
		bean.setCOUNT_NO(isDone ? minDtl.getCOUNT_NO() : dtl.getCOUNT_NO());
		// Plus rows built for settled rows take count number and due date from minScheduleDtl,
		// matching their minus row; plus rows for unsettled rows keep the source row's values.
		bean.setDUE_DATE(isDone ? minDtl.getDUE_DATE() : dtl.getDUE_DATE());

		// 対象データ：開始日付、終了日付
		bean.setSTR_DATE(from);
		// The plus row covers exactly the given period.
		bean.setEND_DATE(to);

		// 日数＝終了日付-開始日付+1
		bean.setDAYS(getDayCount(from, to));

		// 改定後のレート情報
		bean.setHIRE_RATE(dialog.ctrlORIGIN_HIRE_RATE.getBigDecimal());
		// The new rates are read from the dialog's rate fields when Create is pressed; setHeader
		// filled them from hireForBean.
		bean.setBBC_RATE(dialog.ctrlORIGIN_BBC_RATE.getBigDecimal());
		bean.setSM_RATE(dialog.ctrlORIGIN_SM_FEE.getBigDecimal());

		// 傭料
		bean.setHIRE(calcHireAmount(hireType, bean.getHIRE_RATE(), bean.getDAYS(), from, digits));

		// BBC傭料
		bean.setBBC_HIRE(calcHireAmount(hireType, bean.getBBC_RATE(), bean.getDAYS(), from, digits));

		// 船管費
		bean.setSM_FEE(calcHireAmount(hireType, bean.getSM_RATE(), bean.getDAYS(), from, digits));

		// アドコム
		bean.setADD_COMM(calcAddCommAmount(adcomUnit, adcomRate, bean.getHIRE(), bean.getDAYS(), digits));

		// CVE is computed only for plus rows from unsettled rows; plus rows for settled rows carry
		// zero, like their minus row.
		if (!isDone) {
			// CVE
			bean.setCVE(calcCveAmount(cveUnit, cveRate, bean.getDAYS(), from, digits));
		} else {
			// CVE
			bean.setCVE(BigDecimal.ZERO);
		}

		// ブローカー
		bean.setBrokerageDtlList(calcBrokerageList(broList, bean.getHIRE(), bean.getDAYS(), digits));
		// calculateBrokerage runs after the detail list is set so it works on the new details.
		bean.calculateBrokerage();

		// Only plus rows for settled rows get automatic flag 2; plus rows for unsettled rows keep
		// the flag of a fresh bean.
		if (isDone) {
			// 自動行
			bean.setAUTO_FLG(2);
		}

		// 備考
		bean.setRMK("REVISE");

		// The plus row is returned with the REVISE remark.
		return bean;

	}

	/**
	 * 元の方作成
	 * @param dtl
	 * @param from
	 * @param to
	 * @return スケジュールDTO
	 */
	protected TC_CTRT_SCHEDULE_DTL createOrigin(TC_CTRT_SCHEDULE_DTL dtl, Date from, Date to) {

		// 元データをコピーする
		TC_CTRT_SCHEDULE_DTL bean = dtl.clone();

		// 新規傭船設定、スケジュール順番
		bean.setHIRE_SEQ(-1);
		// HIRE_SEQ -1 sends the row to hireForBean on settle, unless the base hire's own sequence
		// is -1.
		bean.setAUTO_FLG(0);
		bean.setDEL_FLG(0);

		// 対象データ：開始日付、終了日付
		bean.setSTR_DATE(from);
		// The row is narrowed to the given period and its days recomputed.
		bean.setEND_DATE(to);

		// 日数＝終了日付-開始日付+1
		bean.setDAYS(getDayCount(from, to));

		// ターゲット傭船のレート
		bean.setHIRE_RATE(hireBaseBean.getHIRE_RATE());
		// BBC and SM rates are taken from the base hire's BBC_HIRE and SM_FEE fields.
		bean.setBBC_RATE(hireBaseBean.getBBC_HIRE());
		bean.setSM_RATE(hireBaseBean.getSM_FEE());

		// 傭料
		bean.setHIRE(calcHireAmount(hireType, bean.getHIRE_RATE(), bean.getDAYS(), from, digits));

		// BBC傭料
		bean.setBBC_HIRE(calcHireAmount(hireType, bean.getBBC_RATE(), bean.getDAYS(), from, digits));

		// 船管費
		bean.setSM_FEE(calcHireAmount(hireType, bean.getSM_RATE(), bean.getDAYS(), from, digits));

		// アドコム
		bean.setADD_COMM(calcAddCommAmount(adcomUnit, adcomRate, bean.getHIRE(), bean.getDAYS(), digits));

		// CVE
		bean.setCVE(calcCveAmount(cveUnit, cveRate, bean.getDAYS(), from, digits));

		// ブローカー
		bean.setBrokerageDtlList(calcBrokerageList(broList, bean.getHIRE(), bean.getDAYS(), digits));
		// calculateBrokerage runs after the new detail list is set.
		bean.calculateBrokerage();

		// The remark is cleared here, while the one-argument overload keeps the copied remark.
		bean.setRMK(null);

		// Flags are reset to 0, so the row is editable and deletable in the table.
		return bean;
	}

	/**
	 * 元の方作成（期間はそのまま）
	 * @param dtl
	 * @return スケジュールDTO
	 */
	protected TC_CTRT_SCHEDULE_DTL createOrigin(TC_CTRT_SCHEDULE_DTL dtl) {

		// 元データをコピーする
		TC_CTRT_SCHEDULE_DTL bean = dtl.clone();

		// 新規傭船設定、スケジュール順番
		bean.setHIRE_SEQ(-1);
		// The row keeps its own period and days; only rates and amounts are recalculated.
		bean.setAUTO_FLG(0);
		bean.setDEL_FLG(0);

		// ターゲット傭船のレート
		bean.setHIRE_RATE(hireBaseBean.getHIRE_RATE());
		bean.setBBC_RATE(hireBaseBean.getBBC_HIRE());
		// The rates come from the base hire, the same fields as in the three-argument overload.
		bean.setSM_RATE(hireBaseBean.getSM_FEE());

		// 傭料
		bean.setHIRE(calcHireAmount(hireType, bean.getHIRE_RATE(), bean.getDAYS(), bean.getSTR_DATE(), digits));

		// BBC傭料
		bean.setBBC_HIRE(calcHireAmount(hireType, bean.getBBC_RATE(), bean.getDAYS(), bean.getSTR_DATE(), digits));

		// 船管費
		bean.setSM_FEE(calcHireAmount(hireType, bean.getSM_RATE(), bean.getDAYS(), bean.getSTR_DATE(), digits));

		// アドコム
		bean.setADD_COMM(calcAddCommAmount(adcomUnit, adcomRate, bean.getHIRE(), bean.getDAYS(), digits));

		// CVE
		bean.setCVE(calcCveAmount(cveUnit, cveRate, bean.getDAYS(), bean.getSTR_DATE(), digits));

		// ブローカー
		bean.setBrokerageDtlList(calcBrokerageList(broList, bean.getHIRE(), bean.getDAYS(), digits));
		// calculateBrokerage runs after the new detail list is set.
		bean.calculateBrokerage();

		// The copied remark and slip data are kept.
		return bean;
	}

	/**
	 * 作成ボタンの入力チェック
	 * @return true：OK
	 */
	protected boolean checkInput() {

		// 改定期間選択
		Date reviseFrom = dialog.ctrlREVISE_FROM_TO.getValueFrom();
		Date reviseTo = dialog.ctrlREVISE_FROM_TO.getValueTo();

		// 改定期間選択{0}を入力して下さい。
		if (Util.isNullOrEmpty(reviseFrom)) {
			// The message names the missing field by joining the period label with a word looked
			// up by getWord.
			StringBuilder sb = new StringBuilder();
			sb.append(dialog.lblREVISE_FROM_TO.getText()).append(getWord("C01913"));
			showMessage(dialog, "I00037", new Object[] { sb.toString() });
			return false;
		}

		if (Util.isNullOrEmpty(reviseTo)) {
			StringBuilder sb = new StringBuilder();
			sb.append(dialog.lblREVISE_FROM_TO.getText()).append(getWord("C01914"));
			showMessage(dialog, "I00037", new Object[] { sb.toString() });
			return false;
		}

		// 開始日＜＝終了日
		if (!dialog.ctrlREVISE_FROM_TO.isSmallerFrom()) {
			// The revise range must pass the control's isSmallerFrom check.
			showMessage(dialog, "I00090", new Object[] { "C01913", "C01914", dialog.lblREVISE_FROM_TO.getText() });
			return false;
		}

		// 改定期間がＯＫの場合
		if (isSmallerThen(dialog.ctrlORIGIN_FROM_TO.getValueFrom(), reviseFrom)
			&& isSmallerThen(reviseTo, dialog.ctrlORIGIN_FROM_TO.getValueTo())) {

			// 精算期間内に入力すること
			boolean isOK = false;
			// The revise period must also lie within the origin period; then only rows with a slip
			// number count, and the loop stops at the first one whose period overlaps the revise
			// period by isSmallerThen in both directions.
			for (int row = 0; row < getTable().getRowCount(); row++) {

				String slipNo = getStringAt(row, TccReviseColumns.SLIP_NO);
				if (!Util.isNullOrEmpty(slipNo)) {

					Date from = getDateNEAt(row, TccReviseColumns.FROM);
					Date to = getDateNEAt(row, TccReviseColumns.TO);

					if (isSmallerThen(reviseFrom, to) && isSmallerThen(from, reviseTo)) {
						isOK = true;
						break;
					}

				}
			}

			// With no overlapping settled row, Create is refused.
			if (!isOK) {
				// {0}は{1}の精算済期間内で入力してください。
				showMessage(dialog, "{0}は{1}の精算済期間内で入力してください。",
					new Object[] { dialog.lblREVISE_FROM_TO.getText(), dialog.lblORIGIN_FROM_TO.getText() });
				return false;
			}

		} else {
			// 改定期間がＮＧの場合
			// {0}は{1}の期間内で入力してください。
			showMessage(dialog, "{0}は{1}の期間内で入力してください。",
				new Object[] { dialog.lblREVISE_FROM_TO.getText(), dialog.lblORIGIN_FROM_TO.getText() });
			return false;
		}

		// Passing every check lets btnCreate_Click rebuild the table.
		return true;
	}

	/**
	 * 閉じるボタン押下処理
	 */
	protected void btnClose_Click() {
		// The dialog is hidden and disposed; with a modal dialog this releases show().
		dialog.setVisible(false);
		dialog.dispose();
	}

	/**
	 * @return 契約スケジュール DTO
	 */
	protected TC_CTRT_SCHEDULE_DTL createTCSchedule() {
		// A single factory for new schedule beans, used for blank, minus and plus rows.
		return new TC_CTRT_SCHEDULE_DTL();
	}

	/**
	 * @return ServerSide
	 */
	protected Class getModelClass() {
		// Names the server-side class that request calls are sent to.
		return TCContractManager.class;
	}

	/**
	 * @return TTable
	 */
	public TTable getTable() {
		// The table component inside the dialog, used by every row operation.
		return dialog.tbl;
	}

	/**
	 * 画面表示
	 * @return true：改定実行済み
	 */
	public boolean show() {
		// With a modal dialog this call blocks until the dialog closes, so isSettle reflects
		// whether settle succeeded.
		dialog.setVisible(true);
		return isSettle;
	}

	/**
	 * 精算ボタンチェック
	 * @return true：OK
	 */
	protected boolean checkSettle() {

		// 改定期間選択
		Date reviseFrom = dialog.ctrlREVISE_FROM_TO.getValueFrom();
		Date reviseTo = dialog.ctrlREVISE_FROM_TO.getValueTo();

		// 改定期間選択　{0}　を入力して下さい。
		if (Util.isNullOrEmpty(reviseFrom)) {
			StringBuilder sb = new StringBuilder();
			sb.append(dialog.lblREVISE_FROM_TO.getText()).append(getWord("C01913"));
			showMessage(dialog, "I00037", new Object[] { sb.toString() });
			return false;
		}

		if (Util.isNullOrEmpty(reviseTo)) {
			StringBuilder sb = new StringBuilder();
			sb.append(dialog.lblREVISE_FROM_TO.getText()).append(getWord("C01914"));
			showMessage(dialog, "I00037", new Object[] { sb.toString() });
			return false;
		}

		// 開始日＜＝終了日
		if (!dialog.ctrlREVISE_FROM_TO.isSmallerFrom()) {
			showMessage(dialog, "I00090", new Object[] { "C01913", "C01914", dialog.lblREVISE_FROM_TO.getText() });
			return false;
		}

		// An empty table fails the check at once.
		int maxRow = getTable().getRowCount() - 1;

		if (maxRow < 0) {
			// 対象のデータが存在しません。
			showMessage("W00182");
			return false;
		}

		// 精算開始日時 <= 改定期間開始日時 <= 精算終了日時
		boolean isOK = false;
		for (int row = 0; row <= maxRow; row++) {

			String slipNo = getStringAt(row, TccReviseColumns.SLIP_NO);

			if (!Util.isNullOrEmpty(slipNo)) {

				Date from = getDateNEAt(row, TccReviseColumns.FROM);
				Date to = getDateNEAt(row, TccReviseColumns.TO);

				// The revise start must fall within the period of some settled row, a tighter rule
				// than the overlap required by checkInput.
				if (isSmallerThen(from, reviseFrom) && isSmallerThen(reviseFrom, to)) {
					isOK = true;
					break;
				}

			}
		}

		if (!isOK) {
			showMessage(dialog, "精算開始日時 <= 改定期間開始日時 <= 精算終了日時にしてください。");
			return false;
		}

		// レート情報
		BigDecimal hireRate = dialog.ctrlORIGIN_HIRE_RATE.getBigDecimal();
		BigDecimal bbcHireRate = dialog.ctrlORIGIN_BBC_RATE.getBigDecimal();
		BigDecimal smFeeRate = dialog.ctrlORIGIN_SM_FEE.getBigDecimal();

		// 表
		for (int row = 0; row <= maxRow; row++) {

			TC_CTRT_SCHEDULE_DTL bean = (TC_CTRT_SCHEDULE_DTL) getObjectAt(row, TccReviseColumns.BEAN);

			// 精算済の場合はチェックしない
			if (!Util.isNullOrEmpty(bean.getDEN_NO())) {
				// Settled rows, base revise rows and auto-delete rows skip the per-row checks.
				continue;
			}

			// 旧の傭船設定
			if (bean.isReviseBase()) {
				// nothing
				continue;
			}

			// 自動削除行はチェックしない
			if (bean.isAutoDeleteRow()) {

				// nothing

			} else {

				// Each checked row needs a due date, a start date and an end date; the first gap
				// shows a message and moves focus to that cell.
				if (Util.isNullOrEmpty(getObjectAt(row, TccReviseColumns.DUE_DATE))) {
					showMessage(dialog, "I00037", new Object[] { TccReviseColumns.DUE_DATE.getName() });
					getTable().requestFocus(row, TccReviseColumns.DUE_DATE);
					return false;
				}

				Date from = getDateNEAt(row, TccReviseColumns.FROM);
				Date to = getDateNEAt(row, TccReviseColumns.TO);

				if (Util.isNullOrEmpty(from)) {
					showMessage(dialog, "I00037", new Object[] { TccReviseColumns.FROM.getName() });
					getTable().requestFocus(row, TccReviseColumns.FROM);
					return false;
				}

				if (Util.isNullOrEmpty(to)) {
					showMessage(dialog, "I00037", new Object[] { TccReviseColumns.TO.getName() });
					getTable().requestFocus(row, TccReviseColumns.TO);
					return false;
				}

				if (!Util.isNullOrEmpty(from) && !Util.isNullOrEmpty(to)) {
					// 開始日付＜終了日付
					if (!isSmallerThen(from, to)) {
						showMessage("W00080");
						getTable().requestFocus(row, TccReviseColumns.TO);
						return false;
					}
				}

				// 傭料チェック
				if (!DecimalUtil.isNullOrZero(hireRate)
					&& DecimalUtil.isNullOrZero(getBigDecimalNULLAt(row, TccReviseColumns.HIRE))) {
					// {0}番目の{1}を入力して下さい。
					showMessage(dialog, "I00081", new Object[] { row + 1, TccReviseColumns.HIRE.getName() });
					getTable().requestFocus(row, TccReviseColumns.HIRE);
					return false;
				}

				if (!DecimalUtil.isNullOrZero(bbcHireRate)
					&& DecimalUtil.isNullOrZero(getBigDecimalNULLAt(row, TccReviseColumns.BBC_HIRE))) {
					// {0}番目の{1}を入力して下さい。
					showMessage(dialog, "I00081", new Object[] { row + 1, TccReviseColumns.HIRE.getName() });
					getTable().requestFocus(row, TccReviseColumns.HIRE);
					return false;
				}

				if (!DecimalUtil.isNullOrZero(smFeeRate)
					&& DecimalUtil.isNullOrZero(getBigDecimalNULLAt(row, TccReviseColumns.SM_FEE))) {
					// {0}番目の{1}を入力して下さい。
					showMessage(dialog, "I00081", new Object[] { row + 1, TccReviseColumns.HIRE.getName() });
					getTable().requestFocus(row, TccReviseColumns.HIRE);
					return false;
				}

				// The limit trips once a checked row's index passes 999, which is the 1001st row.
				if (row > 999) {
					// 行数上限
					showMessage("I00675");
					return false;
				}
			}
		}

		// 範囲チェック
		Date originFrom = dialog.ctrlORIGIN_FROM_TO.getValueFrom();
		Date originTo = dialog.ctrlORIGIN_FROM_TO.getValueTo();
		// The first row's start must equal the origin start and the last row's end the origin end,
		// so the table as ordered must span the origin period end to end.
		Date from = getDateNEAt(0, TccReviseColumns.FROM);
		Date to = getDateNEAt(maxRow, TccReviseColumns.TO);

		// 開始日範囲チェック
		if (!equals(originFrom, from)) {
			showMessage(dialog, "I00288", new Object[] { dialog.lblORIGIN_FROM_TO.getText(), "COP354" });
			getTable().requestFocus(0, TccReviseColumns.FROM);
			return false;
		}

		// 終了日範囲チェック
		if (!equals(originTo, to)) {
			showMessage(dialog, "I00288", new Object[] { dialog.lblORIGIN_FROM_TO.getText(), "COP355" });
			getTable().requestFocus(maxRow, TccReviseColumns.TO);
			return false;
		}

		// Only when every check passes may settle write the rows back.
		return true;
	}

}
