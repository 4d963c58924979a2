/*
 * Builds the slip detail area of the settlement entry screen as a Swing panel and hands all data
 * work to a PESlipDetailPanelCtrl. The constructor first creates every widget, then lays them out,
 * then creates the controller, so the controller always receives fully placed components. The
 * layout stacks three rows in a GridBagLayout: the detail table, a fixed-height button strip, and
 * a fixed-size totals block holding the advances table and the total, difference and exchange
 * gain/loss figures. Every public setter and getter below the layout code only forwards to the
 * controller, which holds the screen state.
 */
package jp.co.zaltefen.trans2.pe.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;
import java.util.List;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TTaxReference;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.port.Port;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.vessel.Vessel;
import jp.co.zaltefen.trans2.model.voyage.Voyage;
import jp.co.zaltefen.trans2.pe.model.item.PEItem;
import jp.co.zaltefen.trans2.pe.model.portcontrol.PortControl;

/**
 * 精算入力画面(伝票情報)
 */
public class PESlipDetailPanel extends TPanel {

	/**
	 * 仮払 列定義
	 */
	public enum ADVANCES_SC {

		/** 仮払金額 */
		inputAmount,

		/** 換算レート */
		rate,

		/** 基軸換算金額 */
		keyAmount,

		/** Bean */
		bean;
	}

	/**
	 * 明細 列定義
	 */
	public enum DETAIL_SC {

		/** 会社ｺｰﾄﾞ */
		kCompanyCode(0),

		/** 品目名 */
		itemName(1),

		/** 副品目名 */
		subItemName(2),

		/** 内訳品目名 */
		detailItemName(3),

		/** 品目ｺｰﾄﾞ */
		itemCode(4),

		/** 副品目ｺｰﾄﾞ */
		subItemCode(5),

		/** 内訳品目ｺｰﾄﾞ */
		detailItemCode(6),

		/** 部門ｺｰﾄﾞ */
		departmentCode(7),

		/** 得意先ｺｰﾄﾞ */
		customerCode(8),

		/** 消費税ｺｰﾄﾞ */
		taxCode(9),

		/** 金額 */
		amount(10),

		/** 消費税 */
		taxAmount(11),

		/** 課税基軸換算金額 */
		taxKeyAmount(12),

		/** 非課税基軸換算金額 */
		nonTaxKeyAmount(13),

		/** 税率 */
		taxRate(14),

		/** 品目区分 */
		itemKbn(15),

		/** 通貨入力区分 */
		currencyInputKbn(16),

		/** アイテム */
		item(17),

		/** 税情報 */
		tax(18);

		/** 列 */
		public int value;

		/**
		 * コンストラクタ
		 * @param value 列
		 */
		DETAIL_SC(int value) {
			// Stores the fixed column index given in each constant, so a column keeps its index
			// even if constants are reordered.
			this.value = value;
		}

		/**
		 * 値指定で列enum.
		 * @param col 列
		 * @return 列enum
		 */
		public static DETAIL_SC get(int col) {
			// Linear search over all constants, comparing the stored column index rather than the
			// ordinal; for example get(10) returns amount.
			for (DETAIL_SC em : values()) {
				if (em.value == col) {
					return em;
				}
			}
			// Any index outside 0 to 18 ends here, so callers must handle a null result.
			return null;
		}
	}

	/** X座標 */
	public final int X_POINT = 2;

	/** マージンX */
	public final int MARGIN_X = 2;

	/** マージンY */
	public final int MARGIN_Y = 5;

	/** 区切り線  */
	public JSeparator sepSlip;

	/** 明細  */
	public TTable tblDetail;

	/** 仮払明細  */
	public TTable tblAdvances;

	/** 明細行：得意先ｺｰﾄﾞ編集部品 */
	public TTextField txtTblCustomerCode;

	/** 明細行：税区分ｺｰﾄﾞ編集部品 */
	public TTextField txtTblTaxCode;

	/** 明細行：金額編集部品 */
	public TNumericField numTblAmount;

	/** 明細行：消費税額編集部品 */
	public TNumericField numTblTaxAmount;

	/** 明細行：課税基軸編集部品 */
	public TNumericField numTblTaxKeyAmount;

	/** 明細行：非課税基軸編集部品 */
	public TNumericField numTblNonTaxKeyAmount;

	/** 明細行：仮払金額編集部品 */
	public TNumericField numTblAdvancesAmount;

	/** 明細行：換算レート編集部品 */
	public TNumericField numTblAdvancesRate;

	/** 明細行：基軸換算金額編集部品 */
	public TNumericField numTblAdvancesKeyAmount;

	/** その他ボタン */
	public TButton btnOtherCodeAdd;

	/** 一行削除ボタン */
	public TButton btnRowDelete;

	/** 得意先Reference */
	public TCustomerReference ctrlCustomer;

	/** 税区分Reference */
	public TTaxReference ctrlTax;

	/** 日本円為替レート*/
	public TLabel lblYenExchangeRate;

	/** 日本円 */
	public TLabel lblYen;

	/** 合計 */
	public TLabel lblTotal;

	/** 合計：入力金額  */
	public TNumericField numSumInputAmount;

	/** 合計：換算レート  */
	public TNumericField numSumRate;

	/** 合計：基軸換算金額  */
	public TNumericField numSumKeyAmount;

	/** 仮払(M)*/
	public TLabel lblAdvancePayment;

	/** 追加 */
	public TButton btnAdd;

	/** 削除 */
	public TButton btnDelete;

	/** 差引(M)*/
	public TLabel lblLess;

	/** 差引：入力金額  */
	public TNumericField numLessInputAmount;

	/** 差引：換算レート  */
	public TNumericField numLessRate;

	/** 差引：基軸換算金額  */
	public TNumericField numLessKeyAmount;

	/** 為替差損益計上 */
	public TLabel lblExchangeGL;

	/** 為替差損益計上：基軸換算金額 */
	public TNumericField numExchangeGLKeyAmount;

	/** コントローラ */
	public PESlipDetailPanelCtrl controller;

	/**
	 * コンストラクタ
	 * @param company
	 */
	public PESlipDetailPanel(Company company) {
		// Delegates with isEstimate set to true, so this form lays out and controls the panel as
		// an estimate slip.
		this(true, company);
	}

	/**
	 * コンストラクタ
	 * @param isEstimate
	 * @param company 
	 */
	public PESlipDetailPanel(boolean isEstimate, Company company) {
		// Order matters: allocateComponents reads sizes and positions of the widgets created here,
		// and the controller is built last so it sees the finished layout.
		initComponents();
		allocateComponents(isEstimate, company);

		controller = new PESlipDetailPanelCtrl(this, isEstimate);
	}

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {
		sepSlip = new JSeparator();
		tblDetail = new TTable();
		tblAdvances = new TTable();
		txtTblCustomerCode = new TTextField();
		txtTblTaxCode = new TTextField();
		numTblAmount = new TNumericField();
		numTblTaxAmount = new TNumericField();
		numTblTaxKeyAmount = new TNumericField();
		numTblNonTaxKeyAmount = new TNumericField();
		numTblAdvancesAmount = new TNumericField();
		numTblAdvancesRate = new TNumericField();
		numTblAdvancesKeyAmount = new TNumericField();
		btnOtherCodeAdd = new TButton();
		btnRowDelete = new TButton();
		ctrlCustomer = new TCustomerReference();
		ctrlTax = new TTaxReference();
		lblYenExchangeRate = new TLabel();
		lblYen = new TLabel();
		lblTotal = new TLabel();
		numSumInputAmount = new TNumericField();
		numSumRate = new TNumericField();
		numSumKeyAmount = new TNumericField();
		lblAdvancePayment = new TLabel();
		btnAdd = new TButton();
		btnDelete = new TButton();
		lblLess = new TLabel();
		numLessInputAmount = new TNumericField();
		numLessRate = new TNumericField();
		numLessKeyAmount = new TNumericField();
		lblExchangeGL = new TLabel();
		numExchangeGLKeyAmount = new TNumericField();
	}

	/**
	 * コンポーネント配置
	 * @param isEstimate
	 * @param company 
	 */
	public void allocateComponents(boolean isEstimate, Company company) {

		// Rows are stacked top to bottom by incrementing y after each add, all in grid column 0.
		this.setLayout(new GridBagLayout());
		int y = 0;

		// ------------------ [PNL_DETAIL] ------------------------------ [S]
		// 明細を配置するPanel
		TPanel pnlDetail = new TPanel();
		pnlDetail.setLayout(new BorderLayout());
		tblDetail.setSortOff();
		tblDetail.setReorderingAllowed(false);
		TGuiUtil.setComponentSize(tblDetail, new Dimension(0, 0));
		pnlDetail.add(tblDetail);
		GridBagConstraints gc_ = new GridBagConstraints();
		// weightx is set once here and carries over to every later add, because the same
		// GridBagConstraints object is reused for all three rows.
		gc_.weightx = 1;
		gc_.gridx = 0;
		gc_.gridy = y;
		// Only this row gets weighty 1 with BOTH fill, so the detail table absorbs all extra
		// vertical space while the rows below keep their own height.
		gc_.weighty = 1;
		gc_.fill = GridBagConstraints.BOTH;
		gc_.insets = new Insets(0, X_POINT, 0, 0);
		add(pnlDetail, gc_);
		y++;
		// ------------------ [PNL_DETAIL] ------------------------------ [E]

		// ------------------ [PNL_DET_BUTTONS] ------------------------- [S]
		// 明細ボタンを配置するPanel
		TPanel pnlDtlButtons = new TPanel();
		// Null layout means every child here must be sized and located by hand; positions are
		// chained from each preceding widget's coordinates.
		pnlDtlButtons.setLayout(null);
		TGuiUtil.setComponentSize(pnlDtlButtons, new Dimension(0, 27));

		btnOtherCodeAdd.setLangMessageID("CPE0039");
		TGuiUtil.setComponentSize(btnOtherCodeAdd, new Dimension(20, 160));
		btnOtherCodeAdd.setLocation(0, MARGIN_Y);
		pnlDtlButtons.add(btnOtherCodeAdd);

		btnRowDelete.setLangMessageID("C01071");
		TGuiUtil.setComponentSize(btnRowDelete, new Dimension(20, 80));
		// Placed to the right of btnOtherCodeAdd, at its right edge plus MARGIN_X, on the same y,
		// so resizing the first button moves this one too.
		btnRowDelete.setLocation(btnOtherCodeAdd.getX() + btnOtherCodeAdd.getWidth() + MARGIN_X, btnOtherCodeAdd.getY());
		pnlDtlButtons.add(btnRowDelete);

		// 得意先を追加
		ctrlCustomer.btn.setMargin(new Insets(0, 0, 0, 0));
		// Both reference buttons start disabled; enabling them is left to the controller.
		ctrlCustomer.btn.setEnabled(false);
		TGuiUtil.setComponentSize(ctrlCustomer.btn, new Dimension(54, 20));
		TGuiUtil.setComponentSize(ctrlCustomer.code, new Dimension(0, 0));
		TGuiUtil.setComponentSize(ctrlCustomer.name, new Dimension(0, 0));
		ctrlCustomer.resize();
		
		// The x position of the customer reference button shifts with the detail table's columns.
		// Example: an estimate slip without detail items adds only 76 past btnRowDelete's right
		// edge, while a non-estimate slip with detail items enabled adds 76 + 80 + 130 = 286.
		int isEstimateSize = isEstimate ? 0 : 80; // 概算伝票でない場合は幅を加算
		int isUseDetailItemSize = company.getAccountConfig().isUseDetailItem() ? 130 : 0; // 内訳品目が有効の場合
		// The position depends on btnRowDelete's width and location, so btnRowDelete must be sized
		// and placed before this line.
		ctrlCustomer.setLocation(btnRowDelete.getX() + btnRowDelete.getWidth() + 76 + isEstimateSize + isUseDetailItemSize,
			 btnOtherCodeAdd.getY());
		pnlDtlButtons.add(ctrlCustomer);

		// 税区分を追加
		ctrlTax.btn.setMargin(new Insets(0, 0, 0, 0));
		ctrlTax.btn.setEnabled(false);
		TGuiUtil.setComponentSize(ctrlTax.btn, new Dimension(54, 20));
		TGuiUtil.setComponentSize(ctrlTax.code, new Dimension(0, 0));
		TGuiUtil.setComponentSize(ctrlTax.name, new Dimension(0, 0));
		ctrlTax.resize();
		// Set flush against ctrlCustomer's right edge with no margin; it reads ctrlCustomer's
		// width, which is why ctrlCustomer is resized and located first.
		ctrlTax.setLocation(ctrlCustomer.getX() + ctrlCustomer.getWidth(), btnOtherCodeAdd.getY());
		pnlDtlButtons.add(ctrlTax);

		gc_.gridx = 0;
		gc_.gridy = y;
		// weighty is reset to 0 so the button strip keeps its fixed height of 27 instead of
		// sharing the extra space given to the table row.
		gc_.weighty = 0;
		gc_.fill = GridBagConstraints.HORIZONTAL;
		gc_.insets = new Insets(0, X_POINT, 0, 0);
		add(pnlDtlButtons, gc_);
		y++;
		// ------------------ [PNL_DET_BUTTONS] ------------------------- [E]

		// ------------------ [PNL_TOTAL] ------------------------------- [S]
		// 合計を配置するPanel
		TPanel pnlTotal = new TPanel();
		// The totals block uses absolute positions inside a fixed 525 by 160 area; each widget
		// below is located from the ones before it.
		pnlTotal.setLayout(null);
		TGuiUtil.setComponentSize(pnlTotal, new Dimension(525, 160));

		// 日本円為替レート
		lblYenExchangeRate.setSize(100, 20);
		lblYenExchangeRate.setHorizontalAlignment(SwingConstants.CENTER);
		lblYenExchangeRate.setOpaque(true);
		// Heading row at y 0; this label spans x 245 to 345.
		lblYenExchangeRate.setLocation(245, 0);
		lblYenExchangeRate.setLangMessageID("CPE0040");
		pnlTotal.add(lblYenExchangeRate);

		// 日本円
		lblYen.setSize(20, 20);
		lblYen.setHorizontalAlignment(SwingConstants.CENTER);
		lblYen.setOpaque(true);
		// Placed 70 to the right of the exchange rate heading: 245 + 100 + 70 gives x 415.
		lblYen.setLocation(lblYenExchangeRate.getX() + lblYenExchangeRate.getWidth() + 70, 0);
		lblYen.setLangMessageID("C00036");
		pnlTotal.add(lblYen);

		// 合計
		lblTotal.setSize(50, 20);
		lblTotal.setHorizontalAlignment(SwingConstants.CENTER);
		lblTotal.setOpaque(true);
		// Starts the total row directly below the heading row: y = 0 + 20 = 20, at x 10.
		lblTotal.setLocation(10, lblYen.getY() + lblYen.getHeight());
		lblTotal.setLangMessageID("CPE0041");
		pnlTotal.add(lblTotal);

		// 合計:入力金額
		TGuiUtil.setComponentSize(numSumInputAmount, new Dimension(155, 20));
		// Read-only display field; negative totals are shown in red.
		numSumInputAmount.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
		numSumInputAmount.setEditable(false);
		numSumInputAmount.setChangeRedOfMinus(true);
		numSumInputAmount.setLocation(lblTotal.getX() + lblTotal.getWidth() + MARGIN_X, lblTotal.getY());
		pnlTotal.add(numSumInputAmount);

		// 合計:換算レート
		TGuiUtil.setComponentSize(numSumRate, new Dimension(125, 20));
		numSumRate.setMaxLength(15, 4);
		// Unlike the amount fields, the rate is typed in by the user and only positive values are
		// accepted.
		numSumRate.setEditable(true);
		numSumRate.setPositiveOnly(true);
		numSumRate.setLocation(numSumInputAmount.getX() + numSumInputAmount.getWidth() + MARGIN_X, lblTotal.getY());
		pnlTotal.add(numSumRate);

		// 合計:基軸換算金額
		TGuiUtil.setComponentSize(numSumKeyAmount, new Dimension(155, 20));
		numSumKeyAmount.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
		numSumKeyAmount.setEditable(false);
		numSumKeyAmount.setChangeRedOfMinus(true);
		numSumKeyAmount.setLocation(numSumRate.getX() + numSumRate.getWidth() + MARGIN_X, lblTotal.getY());
		pnlTotal.add(numSumKeyAmount);

		// 仮払
		lblAdvancePayment.setSize(60, 20);
		lblAdvancePayment.setHorizontalAlignment(SwingConstants.CENTER);
		lblAdvancePayment.setOpaque(true);
		// Advance row begins under the total row at y 20 + 20 = 40, at x 0, slightly left of the
		// total label.
		lblAdvancePayment.setLocation(0, lblTotal.getY() + lblTotal.getHeight());
		lblAdvancePayment.setLangMessageID("CPE0042");
		pnlTotal.add(lblAdvancePayment);

		// 追加
		btnAdd.setLangMessageID("C03263");
		TGuiUtil.setComponentSize(btnAdd, new Dimension(20, 50));
		// The add and delete buttons stack vertically under the advance label, with a MARGIN_Y gap
		// above the add button.
		btnAdd.setLocation(10, lblAdvancePayment.getY() + lblAdvancePayment.getHeight() + MARGIN_Y);
		pnlTotal.add(btnAdd);

		// 削除
		btnDelete.setLangMessageID("C01544");
		TGuiUtil.setComponentSize(btnDelete, new Dimension(20, 50));
		btnDelete.setLocation(10, btnAdd.getY() + btnAdd.getHeight());
		pnlTotal.add(btnDelete);

		// ------------------ [PNL_ADVANCES_DETAIL] --------------------- [S]
		// 仮払明細を配置するPanel
		TPanel pnlAdvancesDetail = new TPanel();
		pnlAdvancesDetail.setLayout(new BorderLayout());
		TGuiUtil.setComponentSize(pnlAdvancesDetail, new Dimension(458, 68));
		// Aligned with the input-amount column of the total row and with the top of the advance
		// label, so the advance rows sit in the same columns as the totals.
		pnlAdvancesDetail.setLocation(numSumInputAmount.getX(), lblAdvancePayment.getY());

		tblAdvances.setSortOff();
		tblAdvances.setRowLabelNumber(false);
		// The header is hidden and row numbers are turned off, so the advances table shows only
		// data rows beneath the total row.
		tblAdvances.setHeaderRowHeight(0);
		TGuiUtil.setComponentSize(tblAdvances, new Dimension(0, 0));
		pnlAdvancesDetail.add(tblAdvances);

		pnlTotal.add(pnlAdvancesDetail);
		// ------------------ [PNL_ADVANCES_DETAIL] --------------------- [E]

		// 区切り線
		TGuiUtil.setComponentSize(sepSlip, new Dimension(515, 3));
		// The separator is positioned from the delete button's bottom edge, so it moves down if
		// either button's height changes.
		sepSlip.setLocation(0, btnDelete.getY() + btnDelete.getHeight() + MARGIN_Y);
		pnlTotal.add(sepSlip);

		// 差引
		lblLess.setSize(50, 20);
		lblLess.setHorizontalAlignment(SwingConstants.CENTER);
		lblLess.setOpaque(true);
		// Shares lblTotal's x of 10 so the difference label lines up under the total label.
		lblLess.setLocation(lblTotal.getX(), sepSlip.getY() + sepSlip.getHeight());
		lblLess.setLangMessageID("CPE0043");
		pnlTotal.add(lblLess);

		// 差引:入力金額
		TGuiUtil.setComponentSize(numLessInputAmount, new Dimension(155, 20));
		numLessInputAmount.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
		numLessInputAmount.setEditable(false);
		numLessInputAmount.setChangeRedOfMinus(true);
		// Each difference field reuses the x of the matching total field, keeping the input
		// amount, rate and key amount columns aligned between the two rows.
		numLessInputAmount.setLocation(numSumInputAmount.getX(), lblLess.getY());
		pnlTotal.add(numLessInputAmount);

		// 差引:換算レート
		TGuiUtil.setComponentSize(numLessRate, new Dimension(125, 20));
		// The difference rate is user-editable and positive-only like the total rate, but with a
		// different max length (13,4) than the total rate's (15,4).
		numLessRate.setMaxLength(13, 4);
		numLessRate.setEditable(true);
		numLessRate.setPositiveOnly(true);
		numLessRate.setLocation(numSumRate.getX(), lblLess.getY());
		pnlTotal.add(numLessRate);

		// 差引:基軸換算金額
		TGuiUtil.setComponentSize(numLessKeyAmount, new Dimension(155, 20));
		numLessKeyAmount.setMaxLength(13, 4);
		numLessKeyAmount.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
		numLessKeyAmount.setEditable(false);
		numLessKeyAmount.setChangeRedOfMinus(true);
		numLessKeyAmount.setLocation(numSumKeyAmount.getX(), lblLess.getY());
		pnlTotal.add(numLessKeyAmount);

		// 為替差損益計上
		lblExchangeGL.setSize(95, 20);
		lblExchangeGL.setHorizontalAlignment(SwingConstants.CENTER);
		lblExchangeGL.setOpaque(true);
		// Offset 30 to the right of the difference rate field and placed one row below the
		// difference row.
		lblExchangeGL.setLocation(numLessRate.getX() + 30, lblLess.getY() + lblLess.getHeight());
		lblExchangeGL.setLangMessageID("CPE0044");
		pnlTotal.add(lblExchangeGL);

		// 為替差損益計上:基軸換算金額
		TGuiUtil.setComponentSize(numExchangeGLKeyAmount, new Dimension(155, 20));
		numExchangeGLKeyAmount.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
		numExchangeGLKeyAmount.setEditable(false);
		numExchangeGLKeyAmount.setChangeRedOfMinus(true);
		// Directly under the difference key amount, in the same column, so the exchange gain/loss
		// figure lines up with the key amounts above.
		numExchangeGLKeyAmount.setLocation(numLessKeyAmount.getX(), numLessKeyAmount.getY() + numLessKeyAmount.getHeight());
		pnlTotal.add(numExchangeGLKeyAmount);

		gc_.gridx = 0;
		gc_.gridy = y;
		gc_.weighty = 0;
		// With no fill and a SOUTHEAST anchor, the fixed-size totals block keeps its size and sits
		// at the bottom right of its grid cell.
		gc_.fill = GridBagConstraints.NONE;
		gc_.anchor = GridBagConstraints.SOUTHEAST;
		gc_.insets = new Insets(0, X_POINT, 0, 0);
		add(pnlTotal, gc_);
		// ------------------ [PNL_TOTAL] ------------------------------- [E]
	}

	/**
	 * 初期化処理
	 */
	public void init() {

		// Delegates to the controller; it is only usable once the constructor has run, since the
		// controller is created there.
		controller.init();
	}

	/**
	 * 通貨設定
	 * @param currency
	 */
	public void setCurrecy(Currency currency) {
		// The panel keeps no state of its own; this and the setters below only pass the value on
		// to the controller.
		controller.setCurrecy(currency);
	}

	/**
	 * 伝票日付設定
	 * @param date
	 */
	public void setSlipDate(Date date) {
		controller.setSlipDate(date);
	}

	/**
	 * 部門設定
	 * @param bean
	 */
	public void setDepartment(Department bean) {
		controller.setDepartment(bean);
	}

	/**
	 * 得意先設定
	 * @param bean
	 */
	public void setCustomer(Customer bean) {
		controller.setCustomer(bean);
	}

	/**
	 * 船設定
	 * @param bean 船
	 */
	public void setVessel(Vessel bean) {
		controller.setVessel(bean);
	}

	/**
	 * 航海設定
	 * @param bean 航海Bean
	 */
	public void setVoyage(Voyage bean) {
		controller.setVoyage(bean);
	}

	/**
	 * 港設定
	 * @param bean 港
	 */
	public void setPort(Port bean) {
		controller.setPort(bean);
	}

	/**
	 * 貿易条件設定
	 * @param bean 貿易条件
	 */
	public void setPortControl(PortControl bean) {
		controller.setPortControl(bean);
	}

	/**
	 * 品目一覧設定
	 * @param list
	 */
	public void setItemList(List<PEItem> list) {
		controller.setItemList(list);
	}

	/**
	 * Entityデータを画面再現
	 * @param slip 伝票
	 * @param advancesDetails 明細
	 */
	public void setEntityList(Slip slip, List<SWK_DTL> advancesDetails) {
		// The slip and its advance detail lines are handed to the controller together, which fills
		// both tables from them.
		controller.setEntityList(slip, advancesDetails);
	}

	/**
	 * 明細データをEntity形式で取得
	 * @param hdr
	 * @return 明細データ
	 */
	public List<SWK_DTL> getEntityList(SWK_HDR hdr) {
		// The header is passed through so the controller can build detail entities against it.
		return controller.getEntityList(hdr);
	}

	/**
	 * 入力チェック
	 * @return true:OK false:NG
	 */
	public boolean checkInput() {
		// Returns the controller's result unchanged: true when the input passes, false otherwise.
		return controller.checkInput();
	}

	/**
	 * 仮払行を追加
	 * @param advancesDtl 追加する仮払行
	 * @return 追加成功ならtrue.失敗ならfalse.
	 */
	public boolean addAdvancesTbl(SWK_DTL advancesDtl) {
		// Returns the controller's result, so callers should check false before assuming the row
		// was added.
		return controller.addAdvancesTbl(advancesDtl);
	}

	/**
	 * 仮払明細一行削除
	 * @return SWK_DTL
	 */
	public SWK_DTL delAdvancesTbl() {
		// Returns whatever row the controller removed from the advances table.
		return controller.delAdvancesTbl();
	}

	/**
	 * テーブルクリア
	 * @return クリアされた明細一覧
	 */
	public List<SWK_DTL> clearAdvancesTbl() {
		// Returns the rows removed, letting callers keep or reuse the cleared advance lines.
		return controller.clearAdvancesTbl();
	}

	/**
	 * 仮払一覧取得
	 * @return 仮払一覧(SWK_DTL)
	 */
	public List<SWK_DTL> getAdvancesList() {
		return controller.getAdvancesList();
	}

	/**
	 * 編集可否設定
	 * @param isEnabled 
	 */
	public void setEditFlg(boolean isEnabled) {
		// The flag is applied by the controller, not by the widgets here directly.
		controller.setEditFlg(isEnabled);
	}

	/**
	 * 伝票区分設定
	 * @param slipType
	 */
	public void setSlipType(SlipType slipType) {
		// Forwards to the controller's setSlipTypeNo, under a name that differs from this
		// method's.
		controller.setSlipTypeNo(slipType);
	}

	/**
	 * 伝票番号設定
	 * @param slipNo
	 */
	public void setSlipNo(String slipNo) {
		controller.setSlipNo(slipNo);
	}

	/**
	 * タブ順設定
	 * @param tabControlNo 起点となるタブNo
	 * @return 採番後のタブのNo
	 */
	public int setTabControlNo(int tabControlNo) {

		// Numbers are assigned in visual order: detail table, the four strip buttons, total rate,
		// advances table, add, delete, then the two difference fields.
		tblDetail.setTabControlNo(tabControlNo++);
		btnOtherCodeAdd.setTabControlNo(tabControlNo++);
		btnRowDelete.setTabControlNo(tabControlNo++);
		ctrlCustomer.btn.setTabControlNo(tabControlNo++);
		ctrlTax.btn.setTabControlNo(tabControlNo++);
		numSumRate.setTabControlNo(tabControlNo++);
		tblAdvances.setTabControlNo(tabControlNo++);
		btnAdd.setTabControlNo(tabControlNo++);
		btnDelete.setTabControlNo(tabControlNo++);
		numLessRate.setTabControlNo(tabControlNo++);
		numLessKeyAmount.setTabControlNo(tabControlNo++);

		// Returns the next unused number; for example a start of 10 assigns 10 through 20 to the
		// eleven widgets and returns 21, which the caller can pass to the next panel.
		return tabControlNo;
	}

	/**
	 * 貿易条件取得
	 * @param code
	 * @return PortControl
	 */
	public PortControl getPortControl(String code) {
		// Lookup is done entirely by the controller from the given code.
		return controller.getPortControl(code);
	}
}
