/*
 * Builds the Swing layout of a payment-schedule dialog. It has search, settle and close buttons,
 * search controls for company/vessel, charterer, contract type, delivery date range, due date and
 * currency, and a multi-select schedule table whose columns come from TcInvScheduleColumns.
 * initComponents creates the controls and then calls initTable, which links btnSettle to the
 * table's selection. allocateComponents sizes the dialog and positions each control, and
 * setTabIndex assigns the tab order. The search controls are placed by absolute coordinates, many
 * taken from the bounds of controls already placed, so the placement order in allocateComponents
 * matters.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.tc.define.TcInvScheduleColumns;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * TC 支払スケジュール入力
 */
public class TC0010PaymentScheduleDialog extends TDialog {

	/** 検索ボタン */
	protected TImageButton btnSearch;

	/** 決定ボタン */
	protected TImageButton btnSettle;

	/** 閉じるボタン */
	protected TButton btnClose;

	/** 検索エリア全体 */
	protected TPanel pnlBodyTop;

	/** 一覧エリア */
	protected TPanel pnlBodyButtom;

	/** 会社 */
	protected TCompanyVesselGroup ctrlCompanyVessel;

	/** 雇主 */
	protected TCustomerReference ctrlCharterer;

	/** 契約区分 */
	public TEnumRadioPanel<VesselFeeType> ctrlContractType;

	/** 引渡 */
	protected TDateRange ctrlDelivery;

	/** 支払期限 */
	protected TLabelPopupCalendar ctrlDueDate;

	/** 通貨 */
	public TLabelComboBox ctrlCurrency;

	/** スケジュール一覧 */
	protected TTable tbl;

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社
	 * @param parent 親ウィンドウ
	 * @param modal モーダルフラグ
	 */
	public TC0010PaymentScheduleDialog(Company company, Frame parent, boolean modal) {
		super(company, parent, modal);

		// The title is set in the constructor after super returns, using the word key COW228
		// looked up by getWord.
		setTitle(getWord("COW228"));
	}

	/**
	 * コンポーネントの生成。
	 */
	@Override
	public void initComponents() {

		btnSettle = new TImageButton(IconType.SETTLE);

		btnSearch = new TImageButton(IconType.SEARCH);

		btnClose = new TButton();

		pnlBodyTop = new TPanel();

		pnlBodyButtom = new TPanel();

		ctrlCompanyVessel = new TCompanyVesselGroup();

		ctrlCharterer = new TCustomerReference();

		ctrlContractType = new TEnumRadioPanel<VesselFeeType>();

		ctrlDelivery = new TDateRange(3);

		ctrlDueDate = new TLabelPopupCalendar();

		ctrlCurrency = new TLabelComboBox();

		tbl = new TTable();

		// initTable adds columns to tbl and links btnSettle to its selection, so both must be
		// created before this call.
		initTable();
	}

	/**
	 * 一覧の作成
	 */
	protected void initTable() {

		// The hidden BEAN column comes first, followed by sixteen visible columns. Counts and
		// amounts are right-aligned, dates and currency are centred, and text is left-aligned.
		addColumn(TcInvScheduleColumns.BEAN, SwingConstants.LEFT, false);

		addColumn(TcInvScheduleColumns.CUSTOMER, SwingConstants.LEFT, true);

		addColumn(TcInvScheduleColumns.VESSEL, SwingConstants.LEFT, true);

		addColumn(TcInvScheduleColumns.COUNT, SwingConstants.RIGHT, true);

		addColumn(TcInvScheduleColumns.DUE_DATE, SwingConstants.CENTER, true);

		addColumn(TcInvScheduleColumns.FROM, SwingConstants.CENTER, true);

		addColumn(TcInvScheduleColumns.TO, SwingConstants.CENTER, true);

		addColumn(TcInvScheduleColumns.DAYS, SwingConstants.RIGHT, true);

		addColumn(TcInvScheduleColumns.CUR, SwingConstants.CENTER, true);

		addColumn(TcInvScheduleColumns.HIRE_RATE, SwingConstants.RIGHT, true);

		addColumn(TcInvScheduleColumns.HIRE, SwingConstants.RIGHT, true);

		addColumn(TcInvScheduleColumns.ADD_COMM, SwingConstants.RIGHT, true);

		addColumn(TcInvScheduleColumns.CVE, SwingConstants.RIGHT, true);

		addColumn(TcInvScheduleColumns.BROKERAGE, SwingConstants.RIGHT, true);

		addColumn(TcInvScheduleColumns.BBC_HIRE, SwingConstants.RIGHT, true);

		addColumn(TcInvScheduleColumns.SM_FEE, SwingConstants.RIGHT, true);

		addColumn(TcInvScheduleColumns.REMARK, SwingConstants.LEFT, true);

		// Sorting is switched off and Enter is tied to the linked button.
		// MULTIPLE_INTERVAL_SELECTION lets the user select several rows at once, whether
		// contiguous or not.
		tbl.setSortOff();
		tbl.addSpreadSheetSelectChange(btnSettle);
		tbl.setEnterToButton(true);
		tbl.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	/**
	 * @param e カラム定義
	 * @param align アライン
	 * @param visible 可視性
	 */
	public void addColumn(TcInvScheduleColumns e, int align, boolean visible) {
		// The header text comes from getWord on the enum's name, and the width comes from the
		// enum; the first argument is passed as null.
		tbl.addColumn(null, getWord(e.getName()), e.getWidth(), align, visible);
	}

	/**
	 * 各コンポーネントの設定。<br>
	 * 各コンポーネントの位置、サイズ等はすべて、この処理内で行う。
	 */
	@Override
	public void allocateComponents() {

		// 画面サイズの指定
		setSize(1024, 500);

		// ヘッダ部分
		int x = 100;
		// Search sits at x 100 and Settle at a fixed x of 700, both at y 10.
		int y = 10;

		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, y);
		pnlHeader.add(btnSearch);

		x = 700;

		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x, y);
		pnlHeader.add(btnSettle);

		// Close's x is read from btnSettle's current bounds (x plus width plus 10), so btnSettle
		// must be sized and located first.
		x = btnSettle.getX() + btnSettle.getWidth() + 10;

		btnClose.setLangMessageID("C01747");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(x, y);
		pnlHeader.add(btnClose);

		// 上
		pnlBodyTop.setLayout(null);
		// pnlBodyTop has no layout manager, so each search control below needs explicit
		// coordinates. The panel's height is pinned to 95.
		pnlBodyTop.setMaximumSize(new Dimension(0, 95));
		pnlBodyTop.setMinimumSize(new Dimension(0, 95));
		pnlBodyTop.setPreferredSize(new Dimension(0, 95));

		gc = new GridBagConstraints();
		gc.gridy = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.insets = new Insets(10, 10, 0, 5);
		pnlBody.add(pnlBodyTop, gc);

		// 条件部分パネル
		// 会社
		x = -45;
		// The company/vessel group is placed at x -45, y 0. codeWidth is used for both the button
		// and the code field of the company and vessel lookups, and resize() is called only after
		// their size setters.
		y = 0;
		int codeWidth = 80;
		int nameWidth = 180;
		int labelWidth = 100;
		ctrlCompanyVessel.ctrlCompany.setButtonSize(codeWidth);
		ctrlCompanyVessel.ctrlCompany.setCodeSize(codeWidth);
		ctrlCompanyVessel.ctrlCompany.setNameSize(nameWidth);
		ctrlCompanyVessel.ctrlVessel.setButtonSize(codeWidth);
		ctrlCompanyVessel.ctrlVessel.setCodeSize(codeWidth);
		ctrlCompanyVessel.ctrlVessel.setNameSize(nameWidth);
		ctrlCompanyVessel.ctrlCompany.resize();
		ctrlCompanyVessel.ctrlVessel.resize();
		ctrlCompanyVessel.setLocation(x, y);
		pnlBodyTop.add(ctrlCompanyVessel);

		// 雇主
		x = 25;
		// The charterer goes directly below the company/vessel group, with its y taken from that
		// group's bottom edge (getY plus getHeight).
		y = ctrlCompanyVessel.getY() + ctrlCompanyVessel.getHeight();
		ctrlCharterer.setButtonSize(codeWidth);
		ctrlCharterer.setCodeSize(codeWidth);
		ctrlCharterer.setNameSize(nameWidth);
		ctrlCharterer.btn.setLangMessageID("COW141");
		ctrlCharterer.setLocation(x, y);
		pnlBodyTop.add(ctrlCharterer);

		// 通貨
		x = 58;
		// Currency goes below the charterer in the same way, at x 58.
		y = ctrlCharterer.getY() + ctrlCharterer.getHeight();
		ctrlCurrency.setLangMessageID("C00371");
		ctrlCurrency.setLocation(x, y);
		pnlBodyTop.add(ctrlCurrency);
		// Sizes are applied after the currency control is added: 100x20 overall, with a 40-wide
		// label and a 50-wide combo box.
		TGuiUtil.setComponentSize(ctrlCurrency, new Dimension(100, 20));
		TGuiUtil.setComponentSize(ctrlCurrency.getLabel(), new Dimension(40, 20));
		TGuiUtil.setComponentSize(ctrlCurrency.getComboBox(), new Dimension(50, 20));

		// 契約区分
		x = ctrlCharterer.getX() + ctrlCharterer.getWidth() + 20;
		y = ctrlCompanyVessel.getY();
		ctrlContractType.setLangMessageID("");
		ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_IN, 65);
		ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_OUT, 65);
		TGuiUtil.setComponentSize(ctrlContractType, new Dimension(150, 30));
		ctrlContractType.setLocation(x, y);
		pnlBodyTop.add(ctrlContractType);

		// 引渡日
		x = ctrlContractType.getX() - 5;
		// The delivery range starts 5 pixels left of the contract type, on the charterer's row.
		// The due date below uses the same x, and both labels are 100 wide.
		y = ctrlCharterer.getY();
		ctrlDelivery.setLabelFrom("COW152", labelWidth);
		ctrlDelivery.setSize(400, 20);
		ctrlDelivery.setLocation(x, y);
		pnlBodyTop.add(ctrlDelivery);

		// 支払期限
		y = ctrlDelivery.getY() + ctrlDelivery.getHeight();
		ctrlDueDate.setLabelSize(labelWidth);
		ctrlDueDate.setLangMessageID("COW225");
		ctrlDueDate.setLocation(x, y);
		pnlBodyTop.add(ctrlDueDate);

		// 下
		pnlBodyButtom.setLayout(new GridBagLayout());

		// The table area takes row 1 of pnlBody with all the weight, so it absorbs extra width and
		// height on resize.
		gc = new GridBagConstraints();
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(0, 5, 5, 5);
		pnlBody.add(pnlBodyButtom, gc);

		// スケジュール一覧
		gc = new GridBagConstraints();
		// Inside pnlBodyButtom the table sits at (0,1), spans four columns and fills the panel
		// with no margin.
		gc.gridx = 0;
		gc.gridy = 1;
		gc.gridwidth = 4;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(0, 0, 0, 0);
		pnlBodyButtom.add(tbl, gc);
	}

	/**
	 * 各コンポーネントの設定。<br>
	 * タブオーダーを設定する。<br>
	 * このメソッドはレイアウトを変更する場合に、対応したものに直してください。
	 */
	@Override
	public void setTabIndex() {

		// Tab numbers start at 1 and rise by one per control. The search controls get 1 to 6, the
		// table 7, and Search, Settle and Close get 8, 9 and 10.
		int i = 1;

		ctrlCompanyVessel.setTabControlNo(i++);

		ctrlCharterer.setTabControlNo(i++);

		ctrlContractType.setTabControlNo(i++);

		ctrlDelivery.setTabControlNo(i++);

		ctrlDueDate.setTabControlNo(i++);

		ctrlCurrency.setTabControlNo(i++);

		tbl.setTabControlNo(i++);

		btnSearch.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
	}

}
