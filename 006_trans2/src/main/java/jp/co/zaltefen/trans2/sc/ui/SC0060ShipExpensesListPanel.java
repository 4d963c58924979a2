/*
 * Builds the ship-cost list screen: a condition area (order and due date ranges, owner and manager
 * checkboxes, customer, cost type, vessel), a results table and Search, Preview and Excel header
 * buttons. initComponents creates the components and ends by calling initTable, which defines
 * every table column keyed by the SC enum. allocateComponents places them into pnlHeader and
 * pnlBody from TMainPanel, and setTabIndex numbers their focus order. Both of those read fields
 * that initComponents creates, so it must run first. isScUseAttachment is read once when the class
 * loads and decides whether the two attachment columns are visible.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.model.ui.ShipCostTypeComboBox;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 船費入力_一覧のPanel
 */
public class SC0060ShipExpensesListPanel extends TMainPanel {

	/**
	 * 一覧
	 */
	public enum SC {
		/** 会社コード */
		CompanyCode("C00596"),
		/** 会社名 */
		CompanyName("C00053"),
		/** 船舶コード */
		VesselCode("C00638"),
		/** 船舶名 */
		VesselName("C00922"),
		/** ref No. */
		RefNo("CSC019"),
		/** ref No.添付 */
		RefAttachment("Ref Append"),
		/** オーダー番号 */
		OrderNo("CSC014"),
		/** オーダー番号添付 */
		OrderAttachment("Order Append"),
		/** 枝番 */
		Seq("CSC048"),
		/** 船費区分 */
		Code("CSC120"),
		/** 船費区分名称 */
		SubCode("CSC099"),
		/** 内容 */
		Item("CSC006"),
		/** 対象 */
		SubItem("CSC030"),
		/** オーダー詳細 */
		OrderDetail("CSC181"),
		/** オーダー日 */
		OrderDate("CSC001"),
		/** オーダー会社名 */
		OrderCompanyName("Order Company"),
		/** 見積通貨 */
		EstCurCode("Cur est"),
		/** 見積金額 */
		EstAmount("Amount est"),
		/** 見積Supply Date */
		SupplyDate("Supply Date"),
		/** 見積Port */
		Port("Supply Port"),
		/** 実績通貨 */
		ActCurCode("Cur act"),
		/** 実績金額 */
		ActAmount("Amount"),
		/** 実績基軸通貨金額(JPY) */
		JPYAct("CSC194"),
		/** 実績ドル金額(USD) */
		USDAct("CSC195"),
		/** 実績Payment Due Date */
		DueDate("Payment Due Date"),
		/** 実績Payday */
		ActualPayDay("Actual Payday"),
		/** OD区分 */
		ODDiv("OD Div"),
		/** 負担会社コード */
		ForCompanyCode("CSC198"),
		/** 負担会社名 */
		ForCompanyName("CSC199"),
		/** ステータス */
		Status("CSC200"),
		/** 伝票日付 */
		SlipDate("SlipDate"),
		/** 伝票番号 */
		SlipNo("SlipNo"),
		/** レート */
		ExRate("Ex.Rate"),
		/** USD基軸金額 */
		USDBaseAmount("$ Base Amt"),
		/** 基軸金額 */
		JPYBaseAmount("\\ Base Amt"),
		/** Bean */
		Bean("");

		/**
		 * Holds either a message code such as "C00596" or a literal header such as "Ref Append";
		 * initTable passes it to getWord to build the column header, except for Bean, whose header
		 * is written as "BEAN" directly.
		 */
		public String title;

		/**
		 * コンストラクタ
		 * 
		 * @param title
		 */
		private SC(String title) {
			this.title = title;
		}
	}

	/**
	 * 添付ファイルボタンを有効化するか<br>
	 */
	public static boolean isScUseAttachment = ClientConfig.isFlagOn("trans.shipcost.use.attachment");

	/** Excelボタン */
	public TButton btnExcel;

	/** 印刷ボタン */
	public TButton btnPreview;

	/** 検索ボタン */
	public TButton btnSearch;

	/** 条件 */
	public TPanel pnlCondition;

	/** オーダー日 */
	public TDateRange ctrlOrderDateRange;

	/** 計上期日 */
	public TDateRange ctrlDueDateRange;

	/** マネージャ Chk */
	public TCheckBox chkManager;

	/** オーナー Chk */
	public TCheckBox chkOwner;

	/** 取引先 */
	public TCustomerReference ctrlCustomer;

	/** 船舶 */
	public TCompanyVesselGroup ctrlOwnerVessel;

	/** 船費区分 */
	public ShipCostTypeComboBox ctrlShipType;

	/** 明細 */
	public TPanel pnlDetail;

	/** 一覧 */
	public TTable tbl;

	/** OD添付ボタン */
	public TButton btnOdAttach;

	/** Ref添付ボタン */
	public TButton btnRfAttach;

	/**
	 * コンストラクタ
	 * 
	 * @param company
	 */
	public SC0060ShipExpensesListPanel(Company company) {
		// Hands company to TMainPanel; initTable later reads the JPY and USD currencies through
		// the inherited company field.
		super(company);
	}

	/**
	 * コンポーネントの設定
	 * 
	 */
	@Override
	public void initComponents() {

		// The three header buttons are TImageButton instances held in TButton fields, each created
		// with its own IconType.
		btnExcel = new TImageButton(IconType.EXCEL);
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnSearch = new TImageButton(IconType.SEARCH);
		pnlCondition = new TPanel();
		ctrlOrderDateRange = new TDateRange();
		ctrlDueDateRange = new TDateRange();
		chkManager = new TCheckBox();
		chkOwner = new TCheckBox();
		ctrlCustomer = new TCustomerReference(TReference.TYPE.BUTTON, "C01690");
		ctrlOwnerVessel = new TCompanyVesselGroup(false, true);
		ctrlShipType = new ShipCostTypeComboBox();
		pnlDetail = new TPanel();

		// Creating tbl here means allocateComponents can add it to pnlDetail without a null check.
		initTable();
	}

	/**
	 * 一覧部のコンポーネントの設定
	 */
	protected void initTable() {
		tbl = new TTable();
		// 基軸
		int decimalPointJPY = company.getJPY().getDecimalPoint();
		// Decimal places come from the company's own JPY and USD currencies, so the base-amount
		// columns show the precision each currency defines.
		int decimalPointUSD = company.getUSD().getDecimalPoint();
		// Each field is shared by two columns: fieldJPY renders JPYAct and JPYBaseAmount, and
		// fieldUSD renders USDAct and USDBaseAmount. Changing one field changes both columns.
		TNumericField fieldJPY = new TNumericField();
		TNumericField fieldUSD = new TNumericField();
		// The list only displays these values, so the renderers are made read-only.
		fieldJPY.setEditable(false);
		fieldUSD.setEditable(false);
		fieldJPY.setDecimalPoint(decimalPointJPY);
		fieldUSD.setDecimalPoint(decimalPointUSD);
		// The format pattern is built from the same decimal point as setDecimalPoint, so the
		// number of digits shown matches the stored precision.
		fieldJPY.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(decimalPointJPY));
		fieldUSD.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(decimalPointUSD));

		// レート
		TNumericField fieldRate = new TNumericField();
		fieldRate.setEditable(false);
		fieldRate.setDecimalPoint(FormatUtil.getRateDecimalPoint());
		// Reads back the decimal point just set, so the rate format stays in step with
		// FormatUtil.getRateDecimalPoint.
		fieldRate.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(fieldRate.getDecimalPoint()));

		// 列幅
		final int COL_WIDTH_CODE = 120; // コード
		final int COL_WIDTH_NAME = 150; // 名称
		final int COL_WIDTH_AMOUNT = 120; // 金額
		final int COL_WIDTH_CUR_CODE = 60; // 通貨
		final int COL_WIDTH_DATE = 100; // 日付

		// 一覧表示
		tbl.addColumn(SC.CompanyCode, getWord(SC.CompanyCode.title), COL_WIDTH_CODE);
		tbl.addColumn(SC.CompanyName, getWord(SC.CompanyName.title), COL_WIDTH_NAME);
		tbl.addColumn(SC.VesselCode, getWord(SC.VesselCode.title), COL_WIDTH_CODE);
		tbl.addColumn(SC.VesselName, getWord(SC.VesselName.title), COL_WIDTH_NAME);
		tbl.addColumn(SC.RefNo, getWord(SC.RefNo.title), COL_WIDTH_CODE);
		// When the flag is on, the attachment column is centred and 100 wide. When it is off, the
		// column is still added with width 0, so every SC key and the column order stay the same
		// either way.
		if (isScUseAttachment) {
			tbl.addColumn(SC.RefAttachment, getWord(SC.RefAttachment.title), COL_WIDTH_DATE, SwingConstants.CENTER);
		} else {
			tbl.addColumn(SC.RefAttachment, getWord(SC.RefAttachment.title), 0);
		}
		tbl.addColumn(SC.OrderNo, getWord(SC.OrderNo.title), COL_WIDTH_CODE);
		if (isScUseAttachment) {
			tbl.addColumn(SC.OrderAttachment, getWord(SC.OrderAttachment.title), COL_WIDTH_DATE, SwingConstants.CENTER);
		} else {
			tbl.addColumn(SC.OrderAttachment, getWord(SC.OrderAttachment.title), 0);
		}
		// Seq gets a fixed 40-pixel, right-aligned column instead of one of the named widths.
		tbl.addColumn(SC.Seq, getWord(SC.Seq.title), 40, SwingConstants.RIGHT);
		tbl.addColumn(SC.Code, getWord(SC.Code.title), COL_WIDTH_CODE);
		tbl.addColumn(SC.SubCode, getWord(SC.SubCode.title), COL_WIDTH_CODE);
		tbl.addColumn(SC.Item, getWord(SC.Item.title), COL_WIDTH_NAME);
		tbl.addColumn(SC.SubItem, getWord(SC.SubItem.title), COL_WIDTH_NAME);
		tbl.addColumn(SC.OrderDetail, getWord(SC.OrderDetail.title), COL_WIDTH_NAME);
		tbl.addColumn(SC.OrderDate, getWord(SC.OrderDate.title), COL_WIDTH_DATE, SwingConstants.CENTER);
		tbl.addColumn(SC.OrderCompanyName, getWord(SC.OrderCompanyName.title), COL_WIDTH_NAME);
		tbl.addColumn(SC.EstCurCode, getWord(SC.EstCurCode.title), COL_WIDTH_CUR_CODE, SwingConstants.CENTER);
		tbl.addColumn(SC.EstAmount, getWord(SC.EstAmount.title), COL_WIDTH_AMOUNT, SwingConstants.RIGHT);
		tbl.addColumn(SC.SupplyDate, getWord(SC.SupplyDate.title), COL_WIDTH_DATE, SwingConstants.CENTER);
		tbl.addColumn(SC.Port, getWord(SC.Port.title), COL_WIDTH_NAME);
		tbl.addColumn(SC.ActCurCode, getWord(SC.ActCurCode.title), COL_WIDTH_CUR_CODE, SwingConstants.CENTER);
		tbl.addColumn(SC.ActAmount, getWord(SC.ActAmount.title), COL_WIDTH_AMOUNT, SwingConstants.RIGHT);
		// Amount columns with a TNumericField use that field's format in place of an alignment
		// argument.
		tbl.addColumn(SC.JPYAct, getWord(SC.JPYAct.title), COL_WIDTH_AMOUNT, fieldJPY);
		tbl.addColumn(SC.USDAct, getWord(SC.USDAct.title), COL_WIDTH_AMOUNT, fieldUSD);
		tbl.addColumn(SC.DueDate, getWord(SC.DueDate.title), COL_WIDTH_DATE, SwingConstants.CENTER);
		tbl.addColumn(SC.ActualPayDay, getWord(SC.ActualPayDay.title), COL_WIDTH_DATE, SwingConstants.CENTER);
		tbl.addColumn(SC.ODDiv, getWord(SC.ODDiv.title), 80, SwingConstants.CENTER);
		tbl.addColumn(SC.ForCompanyCode, getWord(SC.ForCompanyCode.title), COL_WIDTH_CODE);
		tbl.addColumn(SC.ForCompanyName, getWord(SC.ForCompanyName.title), COL_WIDTH_NAME);
		tbl.addColumn(SC.Status, getWord(SC.Status.title), 80);
		tbl.addColumn(SC.SlipDate, getWord(SC.SlipDate.title), COL_WIDTH_DATE, SwingConstants.CENTER);
		tbl.addColumn(SC.SlipNo, getWord(SC.SlipNo.title), COL_WIDTH_CODE);
		tbl.addColumn(SC.ExRate, getWord(SC.ExRate.title), COL_WIDTH_AMOUNT, fieldRate);
		tbl.addColumn(SC.USDBaseAmount, getWord(SC.USDBaseAmount.title), COL_WIDTH_AMOUNT, fieldUSD);
		tbl.addColumn(SC.JPYBaseAmount, getWord(SC.JPYBaseAmount.title), COL_WIDTH_AMOUNT, fieldJPY);
		// The zero-width Bean column stays in the table model without taking visible space.
		tbl.addColumn(SC.Bean, "BEAN", 0);
	}

	/**
	 * コンポーネントの配置
	 * 
	 */
	@Override
	public void allocateComponents() {

		// x is the running left edge of the header buttons, starting at 30. Each button moves it
		// by its own width plus a 5-pixel gap, so Preview follows Search and Excel follows
		// Preview.
		int x = 30;

		// Searchボタン
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 130);
		btnSearch.setLocation(x, 10);
		pnlHeader.add(btnSearch);
		x += btnSearch.getWidth() + 5;

		// Previewボタン
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);
		x += btnPreview.getWidth() + 5;

		// Excelボタン
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// 上部パネル
		TPanel pnlBodyTop = new TPanel();
		// With a null layout, every child of this panel must be placed by explicit setLocation and
		// setSize.
		pnlBodyTop.setLayout(null);
		// Setting minimum, maximum and preferred sizes to the same 170 height fixes the top area's
		// height. The width of 0 is widened by the HORIZONTAL fill below.
		Dimension pnlBodyTopDimension = new Dimension(0, 170);
		pnlBodyTop.setMinimumSize(pnlBodyTopDimension);
		pnlBodyTop.setMaximumSize(pnlBodyTopDimension);
		pnlBodyTop.setPreferredSize(pnlBodyTopDimension);

		GridBagConstraints gb = new GridBagConstraints();

		// 上部検索パネル
		gb.gridx = 0;
		gb.gridy = 0;
		gb.fill = GridBagConstraints.HORIZONTAL;
		pnlBody.add(pnlBodyTop, gb);

		// 明細部パネル
		pnlDetail.setLayout(new GridLayout());
		// A fresh constraints object is used so the top panel's settings are not carried over.
		gb = new GridBagConstraints();
		gb.gridx = 0;
		gb.gridy = 1;
		gb.weightx = 1d;
		gb.weighty = 1d;
		gb.fill = GridBagConstraints.BOTH;
		// Row 1 has weight 1 in both directions and BOTH fill, so the table area takes the space
		// left below the fixed-height top panel.
		pnlBody.add(pnlDetail, gb);

		// 上部検索項目を配置

		// 条件
		pnlCondition.setLayout(null);
		pnlCondition.setLangMessageID("C01060");
		pnlCondition.setLocation(30, 10);
		pnlCondition.setSize(800, 150);
		pnlBodyTop.add(pnlCondition);

		// 一覧
		pnlDetail.add(tbl);

		// オーダー日範囲指定
		ctrlOrderDateRange.setLabelFrom("CSC001", 70);
		// resize runs after setLabelFrom so that the getWidth and getHeight values used to place
		// later controls include the 70-pixel label.
		ctrlOrderDateRange.resize();
		ctrlOrderDateRange.setLocation(10, 20);
		pnlCondition.add(ctrlOrderDateRange);

		// オーナー側
		chkOwner.setLangMessageID("CSC098");
		// The owner and manager checkboxes both start selected.
		chkOwner.setSelected(true);
		// prevComp chains positions: the checkbox goes 30 pixels right of the date range, on the
		// same row and at the same height.
		Component prevComp = ctrlOrderDateRange;
		chkOwner.setSize(new Dimension(150, prevComp.getHeight()));
		chkOwner.setLocation(prevComp.getX() + prevComp.getWidth() + 30, prevComp.getY());
		pnlCondition.add(chkOwner);

		// 計上期日
		ctrlDueDateRange.setLabelFrom("C01100", 70);
		ctrlDueDateRange.resize();
		// prevComp is reset to the order date range, not chkOwner, so the due date range stacks
		// directly beneath it at the same x.
		prevComp = ctrlOrderDateRange;
		ctrlDueDateRange.setLocation(prevComp.getX(), prevComp.getY() + prevComp.getHeight());
		pnlCondition.add(ctrlDueDateRange);

		// マネージャ側
		chkManager.setLangMessageID("CSC097");
		chkManager.setSelected(true);
		prevComp = ctrlDueDateRange;
		chkManager.setSize(new Dimension(150, prevComp.getHeight()));
		chkManager.setLocation(prevComp.getX() + prevComp.getWidth() + 30, prevComp.getY());
		pnlCondition.add(chkManager);

		// 取引先
		x = ctrlDueDateRange.getX();
		// The customer row starts 10 pixels below the due date range, at its left edge.
		int y = ctrlDueDateRange.getY() + ctrlDueDateRange.getHeight() + 10;
		ctrlCustomer.setLocation(x, y);
		pnlCondition.add(ctrlCustomer);
		// Ship type sits on the same row, 35 pixels past the customer control's right edge.
		x = x + ctrlCustomer.getWidth() + 35;

		// 船費区分
		ctrlShipType.setLabelSize(60);
		ctrlShipType.setLocation(x, y);
		pnlCondition.add(ctrlShipType);
		// Returns to the customer's left edge and moves down one customer height to start the
		// vessel row.
		x = ctrlCustomer.getX();
		y += ctrlCustomer.getHeight(); // 2段目

		// 船舶
		ctrlOwnerVessel.setLocation(x, y);
		pnlCondition.add(ctrlOwnerVessel);
	}

	/**
	 * TabIndexの設定
	 */
	public void setTabIndex() {
		// Numbers start at 1 and run in focus order: the conditions top to bottom, then the table,
		// then the header buttons.
		int i = 1;

		ctrlOrderDateRange.setTabControlNo(i++);
		chkOwner.setTabControlNo(i++);
		ctrlDueDateRange.setTabControlNo(i++);
		chkManager.setTabControlNo(i++);
		ctrlCustomer.setTabControlNo(i++);
		ctrlShipType.setTabControlNo(i++);
		ctrlOwnerVessel.setTabControlNo(i++);

		// The table follows the last condition control, so tabbing out of the vessel group lands
		// on the results.
		tbl.setTabControlNo(i++);

		// The header buttons come last in tab order even though they sit above the conditions on
		// screen.
		btnSearch.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
