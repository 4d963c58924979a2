/*
 * Provides the detail-entry panel for bunker oil slip lines. initComponents creates the
 * BM-specific controls, allocateSlipDetail places them at absolute coordinates in the inherited
 * input, button and total panels, and setTabIndex numbers them for keyboard travel. Data work goes
 * to a BMSlipDetailPanelCtrl, made by createController and reached through getController. The
 * panel also holds references to header-side components (customer, currency, amounts, rate), which
 * setRate updates before asking the controller to react.
 */
package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.awt.Dimension;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans2.bm.define.OilPaymentCurType;
import jp.co.zaltefen.trans2.bm.define.OilPriceType;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.bm.model.ui.BMItemReference;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TPortReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.TVesselReference;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * BMコンポーネントパネル
 * 
 */
public class BMSlipDetailPanel extends TSlipDetailPanel {

	public enum BMSC {
		bean,
		list,

		chargeKbn,
		chargeKbnName,
		supplyDate,
		vesselCode,
		vesselName,
		portCode,
		portName,
		itemCode,
		itemName,
		oilKindKbn,
		AdvCustmorCode,
		AdvCustmor,
		currency,
		rate,
		priceKbn,
		price,
		amount,
		taxkbn,
		taxCode,
		taxName,
		InputAmout,
		InputTaxAmount,
		jpyAmount,
		jpyTaxAmount,
	}

	/** 供給日 */
	public TSlipDate ctrlSupplyDate;

	/** 船舶 */
	public TVesselReference ctrlVessel;

	/** 港 */
	public TPortReference ctrlPort;

	/** アイテム */
	public BMItemReference ctrlBmItem;

	/** 燃料区分 */
	public TLabelField txtOilKind;

	/** 通貨区分 */
	public TEnumRadioPanel<OilPaymentCurType> rdoCurrency;

	/** 為替レート */
	public TLabelNumericField numBmCtrlRate;

	/** 価格区分 */
	public TEnumRadioPanel<OilPriceType> ctrlPriceKbn;

	/** 単価 */
	public TLabelNumericField ctrlPrice;

	/** 数量 */
	public TLabelNumericField ctrlNumber;

	/** 入手先 */
	public TButton btnPayment;

	/** 入力金額(合計) */
	public TLabelNumericField numTotalAmoutSum;

	/** 消費税(合計) */
	public TLabelNumericField numTotalTaxAmoutSum;

	/** 円金額(合計) */
	public TLabelNumericField numTotalJpyAmoutSum;

	/** 金額ソース */
	public TNumericField headerInputAmount, headerKeyAmout, headerRate;

	/** 取引先 */
	public TCustomerReference headerCustomer;

	/** 通貨 */
	public TCurrencyReference headerCurrency;

	/**
	 * 金額/消費税切替用<br>
	 */
	public Boolean isForeignCurrency = false;

	/**
	 * コンストラクタ
	 * 
	 * @param comCurrency
	 * @param comInKin
	 * @param comKin
	 * @param comRate
	 * 
	 */
	public BMSlipDetailPanel(TCurrencyReference comCurrency, TNumericField comInKin, TNumericField comKin,
		TNumericField comRate) {
		// The supplied currency goes into the inherited ctrlCurrency, not into headerCurrency.
		// initComponents also assigns fresh instances to these four fields. Which objects survive
		// therefore depends on whether initComponents runs before or after this constructor body.
		this.ctrlCurrency = comCurrency;
		this.headerInputAmount = comInKin;
		this.headerKeyAmout = comKin;
		this.headerRate = comRate;
	}

	/**
	 * Factory hook that binds a BM-specific controller to this panel, so later calls through
	 * getController reach the BM logic.
	 */
	protected TSlipDetailPanelCtrl createController() {
		return new BMSlipDetailPanelCtrl(this);
	}

	@Override
	public BMSlipDetailPanelCtrl getController() {
		// The inherited controller field is cast. This works only when it holds a
		// BMSlipDetailPanelCtrl, such as the one createController returns; otherwise a
		// ClassCastException is thrown.
		return (BMSlipDetailPanelCtrl) controller;
	}

	@Override
	public void initComponents() {
		// The base setup runs first. The lines below then add BM controls and reassign inherited
		// fields such as ctrlCustomer and the four row buttons.
		super.initComponents();

		ctrlSupplyDate = new TSlipDate();
		ctrlPort = new TPortReference();
		ctrlVessel = new TVesselReference();
		ctrlCustomer = new TCustomerReference();
		txtOilKind = new TLabelField();
		rdoCurrency = new TEnumRadioPanel<OilPaymentCurType>(0, 5);
		numBmCtrlRate = new TLabelNumericField();
		ctrlPriceKbn = new TEnumRadioPanel<OilPriceType>(0, 5);
		ctrlPrice = new TLabelNumericField();
		ctrlNumber = new TLabelNumericField();
		btnPayment = new TButton();

		btnRowNew = new TButton();
		btnRowCopy = new TButton();
		btnRowDelete = new TButton();
		btnRowEntry = new TButton();

		numTotalAmoutSum = new TLabelNumericField();

		numTotalTaxAmoutSum = new TLabelNumericField();
		numTotalJpyAmoutSum = new TLabelNumericField();

		ctrlBmItem = new BMItemReference();

		// ソースコンポーネント
		ctrlCurrency = new TCurrencyReference();
		// These fresh header fields replace any components passed to the constructor if that
		// constructor body has already run.
		headerInputAmount = new TNumericField();
		headerKeyAmout = new TNumericField();
		headerRate = new TNumericField();
	}

	@Override
	public void allocateSlipDetail() {
		// After the base layout, pnlInput is fixed at 250 pixels high and emptied, so only the
		// controls added below appear. Throughout, x restarts at X_POINT for each new row, and y
		// grows by the height of the row just placed.
		super.allocateSlipDetail();

		TGuiUtil.setComponentHeight(pnlInput, 250);
		pnlInput.removeAll();
		int x = X_POINT;
		int y = 5;

		// 供給日
		ctrlSupplyDate.setLabelSize(75);
		ctrlSupplyDate.setLangMessageID("CBM0113");
		ctrlSupplyDate.setLocation(x, y);
		pnlInput.add(ctrlSupplyDate);
		y += ctrlSupplyDate.getHeight();

		// 船舶
		ctrlVessel.btn.setLangMessageID("C00466");
		ctrlVessel.setLocation(x, y);
		ctrlVessel.setVerifyCompanyCode(false);
		pnlInput.add(ctrlVessel);
		// Vessel and customer share one row, with the customer starting right after the vessel's
		// width.
		x += ctrlVessel.getWidth();

		// 取引先
		ctrlCustomer.btn.setLangMessageID("CBM0186");
		ctrlCustomer.setLocation(x, y);
		pnlInput.add(ctrlCustomer);

		x = X_POINT;
		// The next row returns to the left margin, stepping down by the port control's height.
		y += ctrlPort.getHeight();

		// 港
		ctrlPort.btn.setLangMessageID("C00510");
		ctrlPort.setLocation(x, y);
		ctrlPort.setVerifyCompanyCode(false);
		pnlInput.add(ctrlPort);

		y += ctrlPort.getHeight();

		// アイテム
		ctrlBmItem.btn.setLangMessageID("CBM0105");
		ctrlBmItem.setLocation(x, y);
		pnlInput.add(ctrlBmItem);
		// Port and item both sit at X_POINT, so adding the port width puts the oil kind field just
		// right of the item. The field is read-only.
		x += ctrlPort.getWidth();

		// 燃料区分
		txtOilKind.setLabelSize(75);
		txtOilKind.setLangMessageID("CBM0017");
		txtOilKind.setLocation(x, y);
		txtOilKind.setEditable(false);
		pnlInput.add(txtOilKind);

		// The currency radio row is indented 78 pixels from the item column and placed 25 pixels
		// lower.
		x = ctrlBmItem.getX() + 78;
		y += 25;

		// 通貨
		rdoCurrency.setLangMessageID("C00371");
		rdoCurrency.addRadioButton(OilPaymentCurType.JPY, 65);
		rdoCurrency.addRadioButton(OilPaymentCurType.USD, 80);
		rdoCurrency.setLocation(x, y);
		pnlInput.add(rdoCurrency);
		x += rdoCurrency.getWidth();

		// The rate field sits right of the currency radios and 20 pixels lower. It takes up to 13
		// digits with 4 decimals, and positive values only.
		y += 20;

		// 為替レート
		numBmCtrlRate.setLabelSize(50);
		numBmCtrlRate.setFieldSize(110);
		numBmCtrlRate.setLangMessageID("C00556");
		numBmCtrlRate.setMaxLength(13, 4);
		numBmCtrlRate.setPositiveOnly(true);
		numBmCtrlRate.setLocation(x, y);
		pnlInput.add(numBmCtrlRate);

		// 単価区分
		x = rdoCurrency.getX();
		y += 25;

		ctrlPriceKbn.setLangMessageID("CBM0156");
		ctrlPriceKbn.addRadioButton(OilPriceType.PROVISIONAL_PRICE, 65);
		ctrlPriceKbn.addRadioButton(OilPriceType.DECIDED_PRICE, 80);
		ctrlPriceKbn.setLocation(x, y);
		pnlInput.add(ctrlPriceKbn);

		x += ctrlPriceKbn.getWidth();
		y += 20;

		// 消費税
		ctrlTax.setLocation(x, y);
		ctrlTax.setEditable(true);
		pnlInput.add(ctrlTax);

		x += ctrlTax.getWidth() + 10;
		// y is reset to the top of the price-type radios, so the 45-pixel tax division control
		// stands beside both the radios and the tax control.
		y = ctrlPriceKbn.getY();

		// 税区分
		TGuiUtil.setComponentHeight(ctrlTaxDivision, 45);
		ctrlTaxDivision.setLocation(x, y);
		pnlInput.add(ctrlTaxDivision);

		x = ctrlBmItem.getX();
		// The amount rows start back at the item column, 5 pixels below the price-type radios.
		y += ctrlPriceKbn.getHeight() + 5;

		// 単価
		ctrlPrice.setLangMessageID("CBM0110");
		ctrlPrice.setLabelSize(75);
		ctrlPrice.setFieldSize(120);
		// Unit price is shown with no decimals, at most 6 digits, and positive only.
		ctrlPrice.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
		ctrlPrice.setMaxLength(6);
		ctrlPrice.setPositiveOnly(true);
		ctrlPrice.setLocation(x, y);
		pnlInput.add(ctrlPrice);
		y += ctrlPrice.getHeight();

		// 数量
		ctrlNumber.setLabelSize(75);
		ctrlNumber.setFieldSize(120);
		// Quantity keeps 3 decimals and may be negative; negative values are shown in red.
		ctrlNumber.setNumericFormat(NumberFormatUtil.makeNumberFormat(3));
		ctrlNumber.setMaxLength(9);
		ctrlNumber.setChangeRedOfMinus(true);
		ctrlNumber.setLocation(x, y);
		pnlInput.add(ctrlNumber);
		y += ctrlNumber.getHeight();

		// 入力金額
		ctrlInputAmount.setLangMessageID("C00574");
		ctrlInputAmount.setLabelSize(75);
		ctrlInputAmount.setFieldSize(120);
		// The input amount and the tax amount use 4 decimals, while the yen amount below uses
		// none.
		ctrlInputAmount.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(4));
		ctrlInputAmount.setMaxLength(13);
		ctrlInputAmount.setChangeRedOfMinus(true);
		ctrlInputAmount.setLocation(x, y);
		pnlInput.add(ctrlInputAmount);

		// 入力消費税額
		ctrlTaxAmount.setLangMessageID("C00575");
		ctrlTaxAmount.setLabelSize(75);
		ctrlTaxAmount.setFieldSize(120);
		ctrlTaxAmount.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(4));
		ctrlTaxAmount.setMaxLength(13);
		ctrlTaxAmount.setChangeRedOfMinus(true);
		// The tax amount sits 20 pixels right of the input amount on the same row. The yen amount
		// is placed 230 pixels past the input amount's width and is read-only.
		ctrlTaxAmount.setLocation(x + ctrlInputAmount.getWidth() + 20, y);
		pnlInput.add(ctrlTaxAmount);

		// 円金額
		ctrlKeyAmount.setLangMessageID("C00576");
		ctrlKeyAmount.setLabelSize(75);
		ctrlKeyAmount.setFieldSize(120);
		ctrlKeyAmount.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
		ctrlTaxAmount.setMaxLength(13);

		ctrlKeyAmount.setChangeRedOfMinus(true);
		ctrlKeyAmount.setEditable(false);
		ctrlKeyAmount.setLocation(x + ctrlInputAmount.getWidth() + 230, y);
		pnlInput.add(ctrlKeyAmount);

		// 入手先ボタン
		pnlFreeButtons.removeAll();
		btnPayment.setLangMessageID("CBM0124");
		TGuiUtil.setComponentSize(btnPayment, new Dimension(120, 20));
		pnlFreeButtons.add(btnPayment);

		// 行操作ボタン
		pnlRowButtons.removeAll();

		// 新規
		btnRowNew.setLangMessageID("C01744");
		// The row buttons use shortcuts Ctrl+F2 (new), Ctrl+F4 (copy), Ctrl+F5 (delete) and
		// Ctrl+F6 (entry).
		btnRowNew.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F2);
		TGuiUtil.setComponentSize(btnRowNew, new Dimension(120, 20));
		pnlRowButtons.add(btnRowNew);

		// コピー
		btnRowCopy.setLangMessageID("C01745");
		btnRowCopy.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F4);
		TGuiUtil.setComponentSize(btnRowCopy, new Dimension(120, 20));
		pnlRowButtons.add(btnRowCopy);

		// 行削除
		btnRowDelete.setLangMessageID("C01071");
		btnRowDelete.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F5);
		TGuiUtil.setComponentSize(btnRowDelete, new Dimension(120, 20));
		pnlRowButtons.add(btnRowDelete);

		// Entry
		btnRowEntry.setLangMessageID("C01746");
		btnRowEntry.setShortcutKey(KeyEvent.VK_CONTROL, KeyEvent.VK_F6);
		// Only the entry button is made reachable by the Enter key.
		btnRowEntry.setEnterFocusable(true);
		TGuiUtil.setComponentSize(btnRowEntry, new Dimension(120, 20));
		pnlRowButtons.add(btnRowEntry);

		// 合計金額
		pnlTotalAmount.removeAll();
		// The totals panel is 40 pixels high, and its three read-only fields sit at fixed x
		// positions 250, 500 and 780. The input total keeps 4 decimals; the yen and tax totals
		// keep none.
		TGuiUtil.setComponentSize(pnlTotalAmount, new Dimension(0, 40));
		// 入力金額(合計)
		numTotalAmoutSum.setLangMessageID("CBM0151");
		numTotalAmoutSum.setLabelSize(100);
		numTotalAmoutSum.setFieldSize(150);
		numTotalAmoutSum.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(4));
		numTotalAmoutSum.setMaxLength(13, 4);
		numTotalAmoutSum.setEditable(false);
		numTotalAmoutSum.setChangeRedOfMinus(true);
		numTotalAmoutSum.setLocation(250, 5);
		pnlTotalAmount.add(numTotalAmoutSum);
		// 円金額(合計)
		numTotalJpyAmoutSum.setLangMessageID("CBM0152");
		numTotalJpyAmoutSum.setLabelSize(100);
		numTotalJpyAmoutSum.setFieldSize(150);
		numTotalJpyAmoutSum.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
		numTotalJpyAmoutSum.setEditable(false);
		numTotalJpyAmoutSum.setChangeRedOfMinus(true);
		numTotalJpyAmoutSum.setLocation(500, 5);
		pnlTotalAmount.add(numTotalJpyAmoutSum);
		// 消費税(合計)
		numTotalTaxAmoutSum.setLangMessageID("C00674");
		numTotalTaxAmoutSum.setLabelSize(50);
		numTotalTaxAmoutSum.setFieldSize(150);
		numTotalTaxAmoutSum.setNumericFormat(NumberFormatUtil.makeNumberSharpFormat(0));
		numTotalTaxAmoutSum.setEditable(false);
		numTotalTaxAmoutSum.setChangeRedOfMinus(true);
		numTotalTaxAmoutSum.setLocation(780, 5);
		pnlTotalAmount.add(numTotalTaxAmoutSum);

	}

	@Override
	public int setTabIndex(int i) {

		// Tab order does not follow the screen layout. The customer comes after the item, and the
		// rate comes after the input amount. Twenty controls are numbered from i, and the next
		// free number is returned so the caller can continue. For example, i = 1 numbers them 1 to
		// 20 and returns 21.
		ctrlSupplyDate.setTabControlNo(i++);
		ctrlVessel.setTabControlNo(i++);
		ctrlPort.setTabControlNo(i++);
		ctrlBmItem.setTabControlNo(i++);
		ctrlCustomer.setTabControlNo(i++);
		rdoCurrency.setTabControlNo(i++);
		ctrlPriceKbn.setTabControlNo(i++);
		ctrlPrice.setTabControlNo(i++);
		ctrlNumber.setTabControlNo(i++);
		ctrlInputAmount.setTabControlNo(i++);
		numBmCtrlRate.setTabControlNo(i++);
		ctrlTax.setTabControlNo(i++);
		ctrlTaxAmount.setTabControlNo(i++);
		ctrlTaxDivision.setTabControlNo(i++);
		ctrlKeyAmount.setTabControlNo(i++);
		btnPayment.setTabControlNo(i++);
		btnRowNew.setTabControlNo(i++);
		btnRowCopy.setTabControlNo(i++);
		btnRowDelete.setTabControlNo(i++);
		btnRowEntry.setTabControlNo(i++);

		return i;

	}

	/**
	 * 入力内容<br>
	 * 
	 * @return 入力内容
	 */
	public List<BM_BUNKER_DTL> getBmEntityList() {
		// Delegates to the controller, which builds the list of entered detail rows.
		return getController().getBmEntityList();
	}

	/**
	 * 非精算の入力内容<br>
	 * 
	 * @return 非精算の入力内容
	 */
	public List<BM_BUNKER_DTL> getBmNonSeisanList() {
		// Delegates to the controller for the subset of rows it treats as non-settlement (非精算).
		return getController().getBmNonSeisanList();
	}

	/**
	 * ソースコンポーネントに取引先を指定する
	 * 
	 * @param component
	 */
	public void setCustomerComponent(TCustomerReference component) {
		// Stores the header customer component; only this setter assigns headerCustomer.
		this.headerCustomer = component;
	}

	/**
	 * ソースコンポーネントに通貨を指定する
	 * 
	 * @param component
	 */
	public void setCurrencyComponent(TCurrencyReference component) {
		// Stores the header currency component; only this setter assigns headerCurrency, which is
		// separate from the inherited ctrlCurrency.
		this.headerCurrency = component;
	}

	/**
	 * 通貨設定
	 * 
	 * @param currency
	 */
	public void setCurrency(Currency currency) {
		// Passes the currency straight to the controller's setCurrecy method.
		getController().setCurrecy(currency);
	}

	/**
	 * レート設定
	 * 
	 * @param rate
	 */
	public void setRate(BigDecimal rate) {
		// The new rate is written to both the header rate field and this panel's rate field before
		// changedRate is called.
		this.headerRate.setNumber(rate);
		numBmCtrlRate.setNumber(rate);
		getController().changedRate();
	}

}
