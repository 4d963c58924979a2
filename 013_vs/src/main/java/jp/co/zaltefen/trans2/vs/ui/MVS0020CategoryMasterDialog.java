/*
 * Builds the entry form for one security-category master record: code and names, holding-purpose
 * class, valuation and tax-effect settings for the accounting and IFRS ledgers, amortized-cost
 * method, and a start and end date. initComponents creates the controls, allocateComponents sizes
 * them and places them at fixed positions in the inherited header and body panels, and setTabIndex
 * numbers them for keyboard order. The last two dereference the fields the first assigns, so
 * initComponents must run before them. This class holds no event handling and does not move data
 * in or out; the buttons are public and the inputs protected.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.vs.difine.AmortizedCostMethod;
import jp.co.zaltefen.trans2.vs.difine.Classification;

/**
 * 証券種類マスター
 */
public class MVS0020CategoryMasterDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = -6136083150579331779L;

	/** 確定 */
	public TImageButton btnSettle;

	/** 戻る */
	public TButton btnClose;

	/** 証券種類コード */
	protected TLabelField code;

	/** 証券種類名称 */
	protected TLabelField name;

	/** 証券種類略称 */
	protected TLabelField names;

	/** 証券種類検索名称 */
	protected TLabelField namek;

	/** 保有目的区分 */
	protected TLabelComboBox classification;

	/** 会計台帳 時価評価 */
	protected TCheckBox valuatedType_1;

	/** 会計台帳 税効果 */
	protected TCheckBox taxEffect_1;

	/** 会計台帳 実効税率 */
	protected TLabelNumericField taxRate_1;

	/** IFRS台帳 時価評価 */
	protected TCheckBox valuatedType_2;

	/** IFRS台帳 税効果 */
	protected TCheckBox taxEffect_2;

	/** IFRS台帳 実効税率 */
	protected TLabelNumericField taxRate_2;

	/** 償却原価法 */
	protected TLabelComboBox amortizedCostMethod;

	/** 開始日 */
	protected TLabelPopupCalendar dateFrom;

	/** 終了日 */
	protected TLabelPopupCalendar dateTo;

	/**
	 * コンストラクター
	 * 
	 * @param company
	 * @param parent
	 * @param mordal
	 */
	public MVS0020CategoryMasterDialog(Company company, Frame parent, boolean mordal) {
		// Passes the company, owner frame and modality flag straight to TDialog; no controls are
		// created here.
		super(company, parent, mordal);
	}

	/**
	 * 初期処理
	 */

	@Override
	public void initComponents() {

		// Only creates the controls; labels, sizes, limits and combo items are applied in
		// allocateComponents, which would throw a NullPointerException on any field left
		// unassigned here.
		btnSettle = new TImageButton(IconType.SETTLE);

		btnClose = new TButton();

		code = new TLabelField();

		name = new TLabelField();

		names = new TLabelField();

		namek = new TLabelField();

		valuatedType_1 = new TCheckBox();
		taxEffect_1 = new TCheckBox();
		taxRate_1 = new TLabelNumericField();
		valuatedType_2 = new TCheckBox();
		taxEffect_2 = new TCheckBox();
		taxRate_2 = new TLabelNumericField();

		amortizedCostMethod = new TLabelComboBox();

		classification = new TLabelComboBox();

		dateFrom = new TLabelPopupCalendar(3);

		dateTo = new TLabelPopupCalendar(3);
	}

	/**
	 * レイアウト調整
	 */
	@Override
	public void allocateComponents() {

		// Uses fixed pixel positions: header buttons run left to right from x = 300, and body
		// controls stack downward from y = 10, each step adding the previous control's height plus
		// a 5-pixel gap.
		this.setSize(600, 430);

		// Header
		int x = 300;

		// 確定
		btnSettle.setLangMessageID("確定");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x, 10);

		pnlHeader.add(btnSettle);

		// Moves x past the settle button's width plus 5, so the close button sits just to its
		// right on the same row.
		x += btnSettle.getWidth() + 5;

		// 戻る
		btnClose.setLangMessageID("戻る");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(x, 10);

		pnlHeader.add(btnClose);

		// Body
		pnlBody.setLayout(null);

		// These are absolute body coordinates because the body has no layout manager; x stays 10
		// throughout and only y grows.
		x = 10;
		int y = 10;

		// 証券種類コード
		code.setLocation(x, y);
		code.setLangMessageID("証券種類コード");
		code.setMaxLength(10);
		// Turns IME input off for the code field only; the three name fields keep the default.
		code.setImeMode(false);
		pnlBody.add(code);

		y += code.getHeight() + 5;

		// 証券種類名称
		name.setLocation(x, y);
		name.setLangMessageID("証券種類名称");
		name.setMaxLength(40);
		pnlBody.add(name);

		y += name.getHeight() + 5;

		// 証券種類略称
		names.setLocation(x, y);
		names.setLangMessageID("証券種類略称");
		names.setMaxLength(40);
		pnlBody.add(names);

		y += names.getHeight() + 5;

		// 証券種類検索名称
		namek.setLocation(x, y);
		namek.setLangMessageID("証券種類検索名称");
		namek.setMaxLength(40);
		pnlBody.add(namek);

		y += namek.getHeight() + 5;

		// 保有目的区分
		classification.getLabel().setSize(100, 20);
		classification.getComboBox().setSize(200, 20);
		classification.setLocation(x - 20, y);
		classification.setLangMessageID("保有目的区分");
		classification.getComboBox().addTextValueItem(Classification.TradingSecurities,
			Classification.TradingSecurities.name);
		classification.getComboBox().addTextValueItem(Classification.BondsToBeHeldUntilMaturity,
			Classification.BondsToBeHeldUntilMaturity.name);
		classification.getComboBox().addTextValueItem(Classification.StocksOfSubsidariesAndAffiliates,
			Classification.StocksOfSubsidariesAndAffiliates.name);
		classification.getComboBox().addTextValueItem(Classification.others, Classification.others.name);
		pnlBody.add(classification);

		y += classification.getHeight() + 5;

		// 会計台帳設定
		TTitlePanel subPanel1 = new TTitlePanel();

		// Child coordinates inside this 320 x 60 panel are relative to the panel, which itself
		// sits at x = 70 (x + 60); the checkboxes sit at 10 and 100, the rate at 130 and the %
		// label at 290.
		subPanel1.setLangMessageID("会計台帳設定");
		subPanel1.setSize(320, 60);
		subPanel1.setLocation(x + 60, y);
		pnlBody.add(subPanel1);

		valuatedType_1.setSize(80, 20);
		valuatedType_1.setLocation(10, 10);
		valuatedType_1.setLangMessageID("時価評価");
		subPanel1.add(valuatedType_1);

		taxEffect_1.setSize(80, 20);
		taxEffect_1.setLocation(100, 10);
		taxEffect_1.setLangMessageID("税効果");
		subPanel1.add(taxEffect_1);

		taxRate_1.setLangMessageID("実効税率");
		taxRate_1.setLocation(130, 10);
		taxRate_1.setFieldSize(50);
		taxRate_1.setMaxLength(5, 2);
		taxRate_1.setPositiveOnly();
		// The rate starts at zero, read-only and limited to positive values; nothing in this class
		// makes it editable again.
		taxRate_1.setEditable(false);
		taxRate_1.setNumber(BigDecimal.ZERO);
		subPanel1.add(taxRate_1);

		TLabel persent = new TLabel();
		persent.setText("%");
		persent.setSize(30, 20);
		persent.setLocation(290, 10);
		subPanel1.add(persent);

		y += subPanel1.getHeight() + 5;

		// IFRS台帳設定
		TTitlePanel subPanel2 = new TTitlePanel();

		subPanel2.setLangMessageID("IFRS台帳設定");
		subPanel2.setSize(320, 60);
		subPanel2.setLocation(x + 60, y);
		pnlBody.add(subPanel2);

		valuatedType_2.setSize(80, 20);
		valuatedType_2.setLocation(10, 10);
		valuatedType_2.setLangMessageID("時価評価");
		subPanel2.add(valuatedType_2);

		taxEffect_2.setSize(80, 20);
		taxEffect_2.setLocation(100, 10);
		taxEffect_2.setLangMessageID("税効果");
		subPanel2.add(taxEffect_2);

		taxRate_2.setLangMessageID("実効税率");
		taxRate_2.setLocation(130, 10);
		taxRate_2.setFieldSize(50);
		taxRate_2.setMaxLength(5, 2);
		taxRate_2.setPositiveOnly();
		taxRate_2.setEditable(false);
		taxRate_2.setNumber(BigDecimal.ZERO);
		subPanel2.add(taxRate_2);

		TLabel persent2 = new TLabel();
		persent2.setText("%");
		persent2.setSize(30, 20);
		persent2.setLocation(290, 10);
		subPanel2.add(persent2);

		// Both sub-panels are 60 high, so y moves down by 65 whichever panel's height is read.
		y += subPanel1.getHeight() + 5;

		// 償却原価法
		amortizedCostMethod.setSize(300, 20);
		// Placed at x = -17 (x - 27); the four items pair each AmortizedCostMethod constant with
		// its name field, in the order the combo lists them.
		amortizedCostMethod.setLocation(x - 27, y);
		amortizedCostMethod.setLangMessageID("償却原価法");
		amortizedCostMethod.getComboBox().addTextValueItem(AmortizedCostMethod.None, AmortizedCostMethod.None.name);
		amortizedCostMethod.getComboBox().addTextValueItem(AmortizedCostMethod.StraightLine,
			AmortizedCostMethod.StraightLine.name);
		amortizedCostMethod.getComboBox().addTextValueItem(AmortizedCostMethod.Intesret, AmortizedCostMethod.Intesret.name);
		amortizedCostMethod.getComboBox().addTextValueItem(AmortizedCostMethod.NotAmortise, AmortizedCostMethod.NotAmortise.name);
		pnlBody.add(amortizedCostMethod);

		y += amortizedCostMethod.getHeight() + 5;

		dateFrom.setLocation(x - 10, y);
		dateFrom.setLangMessageID("開始日");
		// Limits selectable start dates to 1900-01-01 through 2099-12-31, passed as year, month
		// and day; the end-date calendar below gets the same bounds.
		dateFrom.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dateFrom.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		pnlBody.add(dateFrom);

		y += dateFrom.getHeight() + 5;

		dateTo.setLocation(x - 10, y);
		dateTo.setLangMessageID("終了日");
		dateTo.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dateTo.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		pnlBody.add(dateTo);

	}

	/**
	 * tabOrder調整
	 */
	@Override
	public void setTabIndex() {

		// Numbers run from 1 to 14 through the fields from top to bottom, then 15 for settle and
		// 16 for close, so focus reaches the buttons last; a new control must be given a number
		// here to join this sequence.
		int i = 1;

		code.setTabControlNo(i++);
		name.setTabControlNo(i++);
		names.setTabControlNo(i++);
		namek.setTabControlNo(i++);
		classification.setTabControlNo(i++);
		valuatedType_1.setTabControlNo(i++);
		taxEffect_1.setTabControlNo(i++);
		taxRate_1.setTabControlNo(i++);
		valuatedType_2.setTabControlNo(i++);
		taxEffect_2.setTabControlNo(i++);
		taxRate_2.setTabControlNo(i++);
		amortizedCostMethod.setTabControlNo(i++);
		dateFrom.setTabControlNo(i++);
		dateTo.setTabControlNo(i++);

		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);
	}
}
