/*
 * Builds the charter contract list screen: a header row of six buttons with F1 to F6 shortcuts, a
 * search area, and a wide result table filling the rest of the body. The search area holds the
 * owner and vessel group, the charterer reference, in or out contract type radios and a redelivery
 * date range. initComponents creates every field and defines the table's columns, whose order here
 * is the order they are added. allocateComponents then places everything, using GridBag rows for
 * the body and absolute positions inside null-layout panels, and setTabIndex sets the focus order.
 * The fields are public so a controller can read the filters and attach handlers; the only wiring
 * done here ties the modify button to table selection.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.tc.define.TccPanelColumns;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;

/**
 * 傭船契約一覧パネル
 */
public class TC0070TCContractPanel extends TMainPanel {

	/** 新規Button */
	public TImageButton btnNew;

	/** 検索Button */
	public TImageButton btnSearch;

	/** 修正Button */
	public TImageButton btnModify;

	/** 複写Button */
	public TImageButton btnCopy;

	/** 削除Button */
	public TImageButton btnDelete;

	/** EXCELButton */
	public TImageButton btnExcel;

	/** BodyトップPanel */
	public TPanel pnlBodyTop;

	/** 明細Panel */
	public TPanel pnlSpecification;

	/** 委託者-所有船選択 パネルコントール */
	public TCompanyVesselGroup ctrlOwnerVessel;

	/** （傭船関連）傭船者・運送取扱者参照 */
	public TCustomerReference ctrlCharterer;

	/** 傭船契約タイプ */
	public TEnumRadioPanel<VesselFeeType> ctrlContractType;

	/** 受渡日 */
	public TDateRange dateRedelivery;

	/** ヘッダ情報テーブル */
	public TTable tbl;

	/**
	 * コンストラクタ
	 */
	public TC0070TCContractPanel() {
		super();
	}

	@Override
	public void initComponents() {
		btnNew = new TImageButton(IconType.NEW);
		btnSearch = new TImageButton(IconType.SEARCH);
		btnModify = new TImageButton(IconType.EDIT);
		btnCopy = new TImageButton(IconType.COPY);
		btnDelete = new TImageButton(IconType.DELETE);
		btnExcel = new TImageButton(IconType.EXCEL);

		// Body上部
		pnlBodyTop = new TPanel();
		pnlSpecification = new TPanel();

		// 委託者-所有船選択
		ctrlOwnerVessel = new TCompanyVesselGroup(false);
		// 傭船者・運送取扱者
		ctrlCharterer = new TCustomerReference();
		// 傭船契約タイプ
		ctrlContractType = new TEnumRadioPanel<VesselFeeType>(0, 10);
		// 受渡期間
		dateRedelivery = new TDateRange();

		// Columns are added left to right in this order. The second argument mixes
		// message-ID-style keys with literal header text, and both are passed to addColumn
		// unchanged. Columns given false instead of an alignment mostly hold a code next to the
		// name column that follows; for example, shipCompanyCode_nondisplay comes before
		// shipCompanyName and customerCode_nondisplay before customerName. deptName is also given
		// false. Numeric columns such as the hire totals, commissions and bonuses are
		// right-aligned, dates and units are centered, and text is left-aligned. Adding, removing
		// or reordering a column changes the table's column layout.
		tbl = new TTable();
		// 隠し： 傭船契約タイプ
		tbl.addColumn(TccPanelColumns.contractType_nondisplay, "COW056", 100, false);
		// 傭船契約タイプ
		tbl.addColumn(TccPanelColumns.contractType, "C01367", 100, SwingConstants.CENTER);
		// 隠し：委託者-所有船選択-会社
		tbl.addColumn(TccPanelColumns.shipCompanyCode_nondisplay, "CompanyCode", 100, false);
		// 委託者-所有船選択-会社
		tbl.addColumn(TccPanelColumns.shipCompanyName, "COMPANY", 100, SwingConstants.LEFT);
		// 隠し：委託者-所有船選択-本船
		tbl.addColumn(TccPanelColumns.vesselCode_nondisplay, "C01480", 120, false);
		// 委託者-所有船選択-本船
		tbl.addColumn(TccPanelColumns.vesselName, "C00922", 100, SwingConstants.LEFT);
		// 隠し：委託者-所有船選択-部門
		tbl.addColumn(TccPanelColumns.deptCode_nondisplay, "C00698", 120, false);
		// 委託者-所有船選択-部門
		tbl.addColumn(TccPanelColumns.deptName, "C02540", 120, false);
		//隠し：CharterおーOwnerNo.
		tbl.addColumn(TccPanelColumns.customerCode_nondisplay, "Cht/Own", 100, false);
		// CHARTERERおーOWNER
		tbl.addColumn(TccPanelColumns.customerName, "CHARTERER", 100, SwingConstants.LEFT);
		//振込先口座
		tbl.addColumn(TccPanelColumns.paymentSetting, "振込先口座", 100, SwingConstants.LEFT);
		//CONTRACT NO
		tbl.addColumn(TccPanelColumns.contractNo, "CONTRACT NO", 100, SwingConstants.LEFT);
		//契約日
		tbl.addColumn(TccPanelColumns.cpDate, "C01370", 90, SwingConstants.CENTER);
		//LAY/CAN(FROM)
		tbl.addColumn(TccPanelColumns.laycanFrom, "LAY/CAN(FROM)", 100, SwingConstants.CENTER);
		//LAY/CAN(TO)
		tbl.addColumn(TccPanelColumns.laycanTo, "LAY/CAN(TO)", 100, SwingConstants.CENTER);
		// CP FORM
		tbl.addColumn(TccPanelColumns.cpForm, "CP FORM", 90, SwingConstants.LEFT);
		//DELIVERY POSITION
		tbl.addColumn(TccPanelColumns.deliveryPosition, "DELIVERY POSITION", 120, SwingConstants.LEFT);
		//REDELIVERY POSITION
		tbl.addColumn(TccPanelColumns.redeliveryPosition, "REDELIVERY POSITION", 120, SwingConstants.LEFT);
		// TIME COUNT
		tbl.addColumn(TccPanelColumns.timeCount, "TIME COUNT", 100, SwingConstants.CENTER);
		//FIX DURATION
		tbl.addColumn(TccPanelColumns.fixDuration, "FIX DURATION", 100, SwingConstants.RIGHT);
		//FIX DURATION UNIT
		tbl.addColumn(TccPanelColumns.fixDurationUnit, "FIX DURATION UNIT", 130, SwingConstants.CENTER);
		// DURATION MEMO
		tbl.addColumn(TccPanelColumns.DurationMemo, "DURATION MEMO", 100,SwingConstants.LEFT);
		// DELIVERY DATE
		tbl.addColumn(TccPanelColumns.dateDel, "DELIVERY DATE", 130, SwingConstants.CENTER);
		// PORT DEL
		tbl.addColumn(TccPanelColumns.portDel, "PORT DEL", 100, SwingConstants.LEFT);
		//REDELIVERY DATE
		tbl.addColumn(TccPanelColumns.dateRedel, "REDELIVERY DATE", 130, SwingConstants.CENTER);
		//PORT REDEL
		tbl.addColumn(TccPanelColumns.portRedel, "PORT REDEL", 100, SwingConstants.LEFT);
		//COP685
		tbl.addColumn(TccPanelColumns.TotalHire, "COP685", 110, SwingConstants.RIGHT);
		//TOTAL BBS HIRE
		tbl.addColumn(TccPanelColumns.TotalBBSHire, "TOTAL BCC HIRE", 110, SwingConstants.RIGHT);
		//TOTAL SM FEE
		tbl.addColumn(TccPanelColumns.TotalSmFee, "TOTAL SM FEE", 110,SwingConstants.RIGHT);
		//支払条件(Cycle)
		tbl.addColumn(TccPanelColumns.cycle, "C02261", 90, SwingConstants.CENTER);
		//支払条件（Due Date)
		tbl.addColumn(TccPanelColumns.dueDate, "C01387", 90, SwingConstants.LEFT);
		//通貨
		tbl.addColumn(TccPanelColumns.curCode, "C01439", 90, SwingConstants.CENTER);
		//PAYMENT TERM MEMO
		tbl.addColumn(TccPanelColumns.paymentTermMemo, "PAYMENT TERM MEMO", 150, SwingConstants.LEFT);
		//ADD COMM ITEM
		tbl.addColumn(TccPanelColumns.addCommissionItem, "ADD COMM ITEM", 100, SwingConstants.LEFT);
		//ADD COMM
		tbl.addColumn(TccPanelColumns.addCommission, "ADD COMM", 100, SwingConstants.RIGHT);
		//ADD COMM UNIT
		tbl.addColumn(TccPanelColumns.addCommUnit, "ADD COMM UNIT", 100, SwingConstants.CENTER);
		//C/V/E ITEM
		tbl.addColumn(TccPanelColumns.cveItem, "C/V/E ITEM", 100, SwingConstants.LEFT);
		//C/V/E
		tbl.addColumn(TccPanelColumns.cve, "C/V/E", 80,SwingConstants.RIGHT);
		//C/V/E UNIT
		tbl.addColumn(TccPanelColumns.cveUnit, "C/V/E UNIT", 80,SwingConstants.CENTER);
		//DIS COMM
		tbl.addColumn(TccPanelColumns.disCommission, "DIS COMM", 100, SwingConstants.RIGHT);
		//DIS COMM UNIT
		tbl.addColumn(TccPanelColumns.disCommUnit, "DIS COMM UNIT", 100, SwingConstants.CENTER);
		//DIS COMM TAX
		tbl.addColumn(TccPanelColumns.disCommTax, "DIS COMM TAX", 100, SwingConstants.CENTER);
		//B.BONUS
		tbl.addColumn(TccPanelColumns.bBonus, "B.BONUS", 100, SwingConstants.RIGHT);
		//R.BONUS
		tbl.addColumn(TccPanelColumns.rBonus, "R.BONUS",100, SwingConstants.RIGHT);
		//ILHOC
		tbl.addColumn(TccPanelColumns.ilhoc, "ILHOC",100, SwingConstants.RIGHT);
		//OTHER MEMO
		tbl.addColumn(TccPanelColumns.otherMemo,"OTHER MEMO", 100, SwingConstants.LEFT);
		//OTHER AMOUNT
		tbl.addColumn(TccPanelColumns.otherAmount, "OTHER AMOUNT", 100, SwingConstants.RIGHT);
		//備考
		tbl.addColumn(TccPanelColumns.headrRemark, "C03566", 150,SwingConstants.LEFT);
	}

	@Override
	public void allocateComponents() {
		// x is the left edge of the next header button: it starts at 30 and each later button is
		// placed at the previous x plus that button's width plus a 5-pixel gap.
		int x = 30;
		btnNew.setLangMessageID("C00303");
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		btnNew.setSize(25, 110);
		btnNew.setLocation(x, 10);
		pnlHeader.add(btnNew);

		x = x + btnNew.getWidth() + 5;
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setSize(25, 110);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);

		x = x + btnSearch.getWidth() + 5;
		btnModify.setLangMessageID("C00481");
		btnModify.setShortcutKey(KeyEvent.VK_F3);
		btnModify.setSize(25, 110);
		btnModify.setLocation(x, 10);
		pnlHeader.add(btnModify);
		// 行選択をチェックした後に、初めてボタンが活動的になります。
		tbl.addSpreadSheetSelectChange(btnModify);

		// Of the six buttons, only btnModify is passed to addSpreadSheetSelectChange here; copy
		// and delete are not linked to row selection.
		x = x + btnModify.getWidth() + 5;
		btnCopy.setLangMessageID("C00459");
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		btnCopy.setSize(25, 110);
		btnCopy.setLocation(x, 10);
		pnlHeader.add(btnCopy);

		x = x + btnCopy.getWidth() + 5;
		btnDelete.setLangMessageID("C01544");
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setSize(25, 110);
		btnDelete.setLocation(x, 10);
		pnlHeader.add(btnDelete);

		x = x + btnDelete.getWidth() + 5;
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F6);
		// The Excel button gets 130 as the second size argument where the other buttons get 110.
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// Body上部
		pnlBodyTop.setLayout(null);
		// pnlBodyTop has no layout manager, so these size hints are what its parent layout sees,
		// while its own children keep absolute bounds.
		pnlBodyTop.setMaximumSize(new Dimension(800, 100));
		pnlBodyTop.setMinimumSize(new Dimension(600, 100));
		pnlBodyTop.setPreferredSize(new Dimension(770, 100));

		// gc is reassigned before most adds, so settings from one component do not carry over to
		// the next, except where the same object is deliberately reused.
		gc = new GridBagConstraints();
		gc.gridy = 0;
		gc.insets = new Insets(5, 5, 0, 5);
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.anchor = GridBagConstraints.WEST;
		// Row 0 of the body holds the search area, stretched horizontally and kept to the left
		// edge.
		pnlBody.add(pnlBodyTop, gc);

		// The search grid is itself placed absolutely at (10,10), 800 by 90, inside the
		// null-layout top panel.
		pnlSpecification.setLayout(new GridBagLayout());
		pnlSpecification.setLocation(10, 10);
		pnlSpecification.setSize(800, 90);
		pnlBodyTop.add(pnlSpecification);

		TPanel pnlBodyButtom = new TPanel();
		pnlBodyButtom.setLayout(new GridBagLayout());
		gc = new GridBagConstraints();
		// Row 1 takes all spare width and height (weights 1, fill BOTH), so the table area grows
		// with the window.
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		pnlBody.add(pnlBodyButtom, gc);

		// The gc from the previous add is reused, so the table also carries gridy 1 inside
		// pnlBodyButtom; as that panel's only child it still fills the whole panel, 30 in from the
		// sides and 10 from top and bottom.
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = new Insets(10, 30, 10, 30);
		pnlBodyButtom.add(tbl, gc);

		// 委託者-所有船選択
		ctrlOwnerVessel.setButtonSize(100);
		ctrlOwnerVessel.setCodeSize(75);
		ctrlOwnerVessel.setNameSize(260);
		// The search grid is two columns by two rows: owner and vessel at (0,0), contract type at
		// (1,0), charterer at (0,1), redelivery dates at (1,1).
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(5, 5, 0, 0);
		pnlSpecification.add(ctrlOwnerVessel, gc);

		// 傭船契約タイプ
		ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_IN, 100);
		ctrlContractType.addRadioButton(VesselFeeType.CHARTERAGE_OUT, 100);
		ctrlContractType.setSize(240, 45);
		ctrlContractType.setLangMessageID("C01367");
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 0;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(0, 20, 0, 10);
		pnlSpecification.add(ctrlContractType, gc);

		// 傭船者・運送取扱者
		ctrlCharterer.setButtonSize(100);
		ctrlCharterer.setCodeSize(75);
		ctrlCharterer.setNameSize(260);
		// The reference's button is given the literal ID "OWNER" in place of its default label.
		ctrlCharterer.btn.setLangMessageID("OWNER");
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 1;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(1, 5, 5, 10);
		pnlSpecification.add(ctrlCharterer, gc);

		// 受渡日
		TPanel pnlRedelivery = new TPanel();
		// The wrapper panel's min, max and preferred sizes are all 350 by 30, which keeps the grid
		// cell at that size whatever the date range's own size.
		pnlRedelivery.setLayout(null);
		pnlRedelivery.setMaximumSize(new Dimension(350, 30));
		pnlRedelivery.setMinimumSize(new Dimension(350, 30));
		pnlRedelivery.setPreferredSize(new Dimension(350, 30));
		gc = new GridBagConstraints();
		gc.gridx = 1;
		gc.gridy = 1;
		gc.anchor = GridBagConstraints.WEST;
		gc.insets = new Insets(1, 5, 5, 5);
		pnlSpecification.add(pnlRedelivery, gc);
		dateRedelivery.setSize(400, 30);
		// Only the start date field is given a label ID.
		dateRedelivery.dateFrom.setLangMessageID("REDELIVERY DATE");
		dateRedelivery.setLocation(0, 0);
		pnlRedelivery.add(dateRedelivery, gc);
	}

	@Override
	public void setTabIndex() {
		// Focus passes through the search controls first, then the header buttons left to right,
		// with numbers 3 to 8 for New through Excel.
		int i = 0;
		ctrlOwnerVessel.setTabControlNo(i);
		ctrlCharterer.setTabControlNo(i++);
		ctrlContractType.setTabControlNo(i++);
		dateRedelivery.setTabControlNo(i++);
		btnNew.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnModify.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
