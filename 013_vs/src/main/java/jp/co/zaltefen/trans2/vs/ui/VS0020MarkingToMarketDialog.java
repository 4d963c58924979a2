/*
 * Builds the data-entry dialog for one security's mark-to-market valuation: identification fields,
 * settlement and reverse dates, quantity, currency and rate, then book, market, difference,
 * impairment and tax-effect amounts. Each amount appears as a trade-currency field with a
 * home-currency field beside it. initComponents creates every widget; allocateComponents then
 * sizes the dialog to 800 by 600, puts the two buttons in the header and stacks the rest down the
 * body, so it needs initComponents to have run first. setTabIndex gives consecutive tab numbers to
 * ten of the widgets.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TRemarkReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 時価評価入力のダイアログ
 */
public class VS0020MarkingToMarketDialog extends TDialog {

	private static final long serialVersionUID = -6136083150579331779L;

	/** 確定ボタン */
	TImageButton btnSettle;
	
	/** 戻るボタン */
	TButton btnClose;
	
	/** 証券ID */
	TLabelField securitiesIDField;
	
	/** 銘柄名 */
	TLabelField securitiesNameField;
	
	/** 台帳名 */
	TLabelField bookNameField;
	
	/** 証券種類 */
	TVsCategoryReference securitiesCategoryRef;
	
	/** 決算日 */
	TLabelPopupCalendar settleDateField;
	
	/** 振戻日 */
	TLabelPopupCalendar reverseDateField;
	
	/** 口数／株数 */
	TLabelNumericField lotField;
	
	/** 通貨参照コントロール */
	TCurrencyReference currencyRef;
	
	/** レート */
	TLabelNumericField rateField;
	
	/** 取得価額 */
	TLabelNumericField acquisitionValueInTradeCurField;
	
	/** 取得価額(邦貨) */
	TLabelNumericField acquisitionValueInKeyCurField;
	
	/** 簿価 */
	TLabelNumericField bookValueInTradeCurField;
	
	/** 簿価(邦貨) */
	TLabelNumericField bookValueInKeyCurField;
	
	/** 単価 */
	TLabelNumericField unitValueOfBookField;
	
	/** 時価 */
	TLabelNumericField marketValueInTradeCurField;
	
	/** 時価(邦貨) */
	TLabelNumericField marketValueInKeyCurField;
	
	/** 単価(時価) */
	TLabelNumericField unitValueOfMarketField;
	
	/** 評価差額 */
	TLabelNumericField appraisedDifferenceInTradeCurField;
	
	/** 評価差額(邦貨) */
	TLabelNumericField appraisedDifferenceInKeyCurField;
	
	/** 下落率 */
	TLabelNumericField downRateField;
	
	/** 評価替チェックボックス */
	TCheckBox appraisedChkBox;
	
	/** 減損損失 */
	TLabelNumericField impairedValueInTradeCurField;
	
	/** 減損損失(邦貨) */
	TLabelNumericField impairedValueInKeyCurField;
	
	/** 税効果チェックボックス */
	TCheckBox taxEffectChkBox;
	
	/** 実効税率 */
	TLabelNumericField taxRateField;
	
	/** 税効果金額 */
	TLabelNumericField taxEffectAmountInTradeCurField;
	
	/** 税効果金額(邦貨) */
	TLabelNumericField taxEffectAmountInKeyCurField;
	
	/** 摘要 */
	TRemarkReference tekField;
	
	/**
	 * コンストラクタ
	 * @param company
	 * @param parent
	 * @param mordal
	 */
	public VS0020MarkingToMarketDialog(Company company, Frame parent, boolean mordal) {
		super(company, parent, mordal);
	}
	
	/**
	 * 部品の初期化
	 */
	public void initComponents() {
		btnSettle = new TImageButton(IconType.SETTLE);
		btnClose = new TButton();
		securitiesIDField = new TLabelField();
		securitiesNameField = new TLabelField();
		bookNameField = new TLabelField();
		securitiesCategoryRef = new TVsCategoryReference();
		settleDateField = new TLabelPopupCalendar();
		reverseDateField = new TLabelPopupCalendar();
		lotField = new TLabelNumericField();
		currencyRef = new TCurrencyReference();
		rateField = new TLabelNumericField();
		acquisitionValueInTradeCurField = new TLabelNumericField();
		acquisitionValueInKeyCurField = new TLabelNumericField();
		bookValueInTradeCurField = new TLabelNumericField();
		bookValueInKeyCurField = new TLabelNumericField();
		unitValueOfBookField = new TLabelNumericField();
		marketValueInTradeCurField = new TLabelNumericField();
		marketValueInKeyCurField = new TLabelNumericField();
		unitValueOfMarketField = new TLabelNumericField();
		appraisedDifferenceInTradeCurField = new TLabelNumericField();
		appraisedDifferenceInKeyCurField = new TLabelNumericField();
		downRateField = new TLabelNumericField();
		appraisedChkBox = new TCheckBox();
		impairedValueInTradeCurField = new TLabelNumericField();
		impairedValueInKeyCurField = new TLabelNumericField();
		taxEffectChkBox = new TCheckBox();
		taxRateField = new TLabelNumericField();
		taxEffectAmountInTradeCurField = new TLabelNumericField();
		taxEffectAmountInKeyCurField = new TLabelNumericField();	
		tekField = new TRemarkReference(true);
	}

	/**
	 * 部品の配置。必要なら継承にて上書くこと
	 */
	public void allocateComponents() {
		
		this.setSize(800, 600);

		// --------------------------------------------------
		int x = 450;

		// Header buttons start at x = 450, and the back button is placed after the confirm
		// button's width plus 5 pixels.
		btnSettle.setLangMessageID("確定");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x, 10);
		pnlHeader.add(btnSettle);
		x += btnSettle.getWidth() + 5;

		btnClose.setLangMessageID("戻る");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(x, 10);
		pnlHeader.add(btnClose);

		// --------------------------------------------------

		pnlBody.setLayout(null);

		// With the null layout, each widget stays where setLocation puts it. Rows stack from y =
		// 10, and after each row y grows by that row's height plus 5. Changing one widget's height
		// therefore shifts every row below it.
		x = 10;
		int y = 10;
		
		securitiesIDField.setLocation(x, y);
		securitiesIDField.setLangMessageID("証券ID");
		pnlBody.add(securitiesIDField);
		
		// No setSize is called on these labelled fields, so getHeight returns whatever size their
		// own class gives them.
		y += securitiesIDField.getHeight() + 5;
		
		securitiesNameField.setLocation(x, y);
		securitiesNameField.setLangMessageID("銘柄");
		// Only the security name is widened, to a field size of 250.
		securitiesNameField.setFieldSize(250);
		pnlBody.add(securitiesNameField);
		
		y += securitiesNameField.getHeight() + 5;
		
		// The category reference gets no message ID here and is shifted 25 pixels right of the
		// labelled fields, at x = 35.
		securitiesCategoryRef.setLocation(x + 25, y);
		pnlBody.add(securitiesCategoryRef);
		
		y += securitiesCategoryRef.getHeight() + 5;
		
		bookNameField.setLocation(x, y);
		bookNameField.setLangMessageID("台帳");
		pnlBody.add(bookNameField);
		
		y += bookNameField.getHeight() + 5;
		
		// Both calendars sit 10 pixels left of the other fields, at x = 0.
		settleDateField.setLocation(x - 10, y);
		settleDateField.setLangMessageID("決算日");
		pnlBody.add(settleDateField);
		
		y += settleDateField.getHeight() + 5;
		
		reverseDateField.setLocation(x - 10, y);
		reverseDateField.setLangMessageID("振戻日");
		pnlBody.add(reverseDateField);
		
		y += reverseDateField.getHeight() + 5;
		
		lotField.setLocation(x, y);
		lotField.setLangMessageID("口数/株数");
		// Quantity is limited with a second argument of 0, where the amount fields below pass 4.
		lotField.setMaxLength(13, 0);
		pnlBody.add(lotField);
		
		y += lotField.getHeight() + 5;
		
		// The currency reference is placed at x = -40 (10 - 50), and its name part is hidden, so
		// only its remaining part shows on this row.
		currencyRef.setLocation(x - 50, y);
		currencyRef.name.setVisible(false);
		pnlBody.add(currencyRef);
		
		y += currencyRef.getHeight() + 5;
		
		// The rate field's label is narrowed to 50 and the field is moved 50 pixels right to x =
		// 60. It is marked positive-only through setPositiveOnly(true).
		rateField.setLabelSize(50);
		rateField.setLangMessageID("レート");
		rateField.setMaxLength(13, 4);
		rateField.setPositiveOnly(true);
		rateField.setLocation(x + 50, y);
		pnlBody.add(rateField);
		
		y += rateField.getHeight() + 5;
		
		acquisitionValueInTradeCurField.setLocation(x, y);
		acquisitionValueInTradeCurField.setLangMessageID("取得価額");
		acquisitionValueInTradeCurField.setMaxLength(13, 4);
		pnlBody.add(acquisitionValueInTradeCurField);
		
		// Each home-currency amount sits to the right of its trade-currency partner, at x plus the
		// partner's width plus 10. The row then advances by the trade-currency field's height, so
		// the pair counts as one row.
		acquisitionValueInKeyCurField.setLocation(x + acquisitionValueInTradeCurField.getWidth() + 10, y);
		acquisitionValueInKeyCurField.setLangMessageID("取得価額（邦貨）");
		acquisitionValueInKeyCurField.setMaxLength(13, 4);
		pnlBody.add(acquisitionValueInKeyCurField);
		
		y += acquisitionValueInTradeCurField.getHeight() + 5;
		
		bookValueInTradeCurField.setLocation(x, y);
		bookValueInTradeCurField.setLangMessageID("簿価");
		bookValueInTradeCurField.setMaxLength(13, 4);
		bookValueInTradeCurField.setPositiveOnly();
		pnlBody.add(bookValueInTradeCurField);
		
		bookValueInKeyCurField.setLocation(x + bookValueInTradeCurField.getWidth() + 10, y);
		bookValueInKeyCurField.setLangMessageID("簿価（邦貨）");
		bookValueInKeyCurField.setMaxLength(13, 4);
		pnlBody.add(bookValueInKeyCurField);
		
		// The unit price is chained after the home-currency field with getX() + getWidth() + 10,
		// giving the book-value row a third column.
		unitValueOfBookField.setLocation(bookValueInKeyCurField.getX() 
			+ bookValueInKeyCurField.getWidth() + 10, y);
		unitValueOfBookField.setLangMessageID("単価");
		unitValueOfBookField.setMaxLength(13, 4);
		pnlBody.add(unitValueOfBookField);
		
		y += bookValueInTradeCurField.getHeight() + 5;
		
		marketValueInTradeCurField.setLocation(x, y);
		marketValueInTradeCurField.setLangMessageID("時価");
		marketValueInTradeCurField.setMaxLength(13, 4);
		// All three market-value fields are marked positive-only. The difference and down-rate
		// fields below are set with setChangeRedOfMinus instead.
		marketValueInTradeCurField.setPositiveOnly();
		pnlBody.add(marketValueInTradeCurField);
		
		marketValueInKeyCurField.setLocation(x + marketValueInTradeCurField.getWidth() + 10, y);
		marketValueInKeyCurField.setLangMessageID("時価（邦貨）");
		marketValueInKeyCurField.setMaxLength(13, 4);
		marketValueInKeyCurField.setPositiveOnly();
		pnlBody.add(marketValueInKeyCurField);
		
		unitValueOfMarketField.setLocation(marketValueInKeyCurField.getX()
				+ marketValueInKeyCurField.getWidth() + 10, y);
		unitValueOfMarketField.setLangMessageID("単価（時価）");
		unitValueOfMarketField.setMaxLength(13, 4);
		unitValueOfMarketField.setPositiveOnly();
		pnlBody.add(unitValueOfMarketField);
		
		y += marketValueInTradeCurField.getHeight() + 5;
		
		appraisedDifferenceInTradeCurField.setLocation(x, y);
		appraisedDifferenceInTradeCurField.setLangMessageID("評価差額");
		appraisedDifferenceInTradeCurField.setMaxLength(13, 4);
		appraisedDifferenceInTradeCurField.setChangeRedOfMinus(true);
		pnlBody.add(appraisedDifferenceInTradeCurField);
		
		appraisedDifferenceInKeyCurField.setLocation(x + appraisedDifferenceInTradeCurField.getWidth() + 10, y);
		appraisedDifferenceInKeyCurField.setLangMessageID("評価差額（邦貨）");
		appraisedDifferenceInKeyCurField.setMaxLength(13, 4);
		appraisedDifferenceInKeyCurField.setChangeRedOfMinus(true);
		pnlBody.add(appraisedDifferenceInKeyCurField);
		
		y += appraisedDifferenceInKeyCurField.getHeight() + 5;
		
		downRateField.setLocation(x, y);
		downRateField.setLangMessageID("下落率");
		// The down rate uses a (5, 2) limit, as the effective tax rate does further down, in place
		// of the (13, 4) passed for amounts.
		downRateField.setMaxLength(5, 2);
		downRateField.setChangeRedOfMinus(true);
		pnlBody.add(downRateField);
		
		y += downRateField.getHeight() + 5;
		
		// Both checkboxes get an explicit 100 by 20 size and a 50-pixel indent. That 20-pixel
		// height plus 5 sets the step to the next row.
		appraisedChkBox.setLocation(x + 50, y);
		appraisedChkBox.setLangMessageID("評価替");
		appraisedChkBox.setSize(100, 20);
		pnlBody.add(appraisedChkBox);
		
		y += appraisedChkBox.getHeight() + 5;
		
		// Impairment amounts follow the same two-column pairing, and neither field is marked
		// positive-only.
		impairedValueInTradeCurField.setLocation(x, y);
		impairedValueInTradeCurField.setLangMessageID("減損損失");
		impairedValueInTradeCurField.setMaxLength(13, 4);
		pnlBody.add(impairedValueInTradeCurField);
		
		impairedValueInKeyCurField.setLocation(x + impairedValueInTradeCurField.getWidth() + 10, y);
		impairedValueInKeyCurField.setLangMessageID("減損損失(邦貨)");
		impairedValueInKeyCurField.setMaxLength(13, 4);
		pnlBody.add(impairedValueInKeyCurField);
		
		y += impairedValueInTradeCurField.getHeight() + 5;
		
		taxEffectChkBox.setLocation(x + 50, y);
		taxEffectChkBox.setLangMessageID("税効果");
		taxEffectChkBox.setSize(100, 20);
		pnlBody.add(taxEffectChkBox);
		
		y += taxEffectChkBox.getHeight() + 5;
		
		taxRateField.setLocation(x, y);
		taxRateField.setLangMessageID("実効税率");
		taxRateField.setMaxLength(5, 2);
		pnlBody.add(taxRateField);
		
		y += taxRateField.getHeight() + 5;
		
		taxEffectAmountInTradeCurField.setLocation(x, y);
		taxEffectAmountInTradeCurField.setLangMessageID("税効果金額");
		taxEffectAmountInTradeCurField.setMaxLength(13, 4);
		// The tooltip states the sign rule: a positive tax-effect amount is a deferred tax
		// liability and a negative one a deferred tax asset. The home-currency field repeats the
		// same text.
		taxEffectAmountInTradeCurField.setToolTipText("正ならば繰延税金負債、負ならば繰延税金資産");
		pnlBody.add(taxEffectAmountInTradeCurField);
		
		taxEffectAmountInKeyCurField.setLocation(x + taxEffectAmountInTradeCurField.getWidth() + 10, y);
		taxEffectAmountInKeyCurField.setLangMessageID("税効果金額(邦貨)");
		taxEffectAmountInKeyCurField.setMaxLength(13, 4);
		taxEffectAmountInKeyCurField.setToolTipText("正ならば繰延税金負債、負ならば繰延税金資産");
		pnlBody.add(taxEffectAmountInKeyCurField);
		
		y += taxEffectAmountInTradeCurField.getHeight() + 5;
		
		// The remark reference closes the stack, indented 25 pixels like the category reference.
		tekField.setLocation(x + 25, y);
		pnlBody.add(tekField);
	}

	/**
	 * タブ順を決定します
	 */
	public void setTabIndex() {
		int i = 1;

		// Numbering starts at 1 with the market unit price, runs through the market, difference
		// and checkbox widgets and the remark, and gives the two buttons the last numbers, 9 and
		// 10.
		unitValueOfMarketField.setTabControlNo(i++);
		marketValueInTradeCurField.setTabControlNo(i++);
		marketValueInKeyCurField.setTabControlNo(i++);
		appraisedDifferenceInTradeCurField.setTabControlNo(i++);
		appraisedDifferenceInKeyCurField.setTabControlNo(i++);
		appraisedChkBox.setTabControlNo(i++);
		taxEffectChkBox.setTabControlNo(i++);
		tekField.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
	}
}
