/*
 * Builds the amortized-cost adjustment dialog: initComponents creates every button and field,
 * allocateComponents positions them by absolute coordinates in the header and body panels, and
 * setTabIndex numbers their focus order. Both later methods dereference the fields that
 * initComponents assigns, so it has to run before either of them. The body is laid out as one
 * column of rows, with a trade-currency amount and its key-currency amount side by side on each
 * amount row. The dialog only builds and arranges the controls here; it loads no data and handles
 * no events.
 */
package jp.co.zaltefen.trans2.vs.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TRemarkReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 有価償却原価入力
 */
public class VS0030InputAmortizingCostDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = -6136083150579331779L;

	/** ボタン * */
	TImageButton btnSettle;

	/** ボタン * */
	TButton btnClose;

	/** 有価証券ID */
	TLabelField securitiesIDField;

	/** 銘柄 */
	TLabelField securitiesNameField;

	/** 証券種類 */
	TVsCategoryReference securitiesCategoryRef;

	/** 取扱証券会社 */
	TCustomerReference brokerageCompanyRef;

	/** 部門 */
	TDepartmentReference departmentRef;

	/** 調整日 */
	TLabelPopupCalendar amortizingDateField;

	/** レート */
	TLabelNumericField rateField;

	/** 償還日 */
	TLabelPopupCalendar redemptionDateFeild;

	/** 通貨 */
	TCurrencyReference currencyRef;

	/** 簿価(取引通貨) */
	TLabelNumericField bookValueInTradeCurField;

	/** 簿価(機軸通貨) */
	TLabelNumericField bookValueInKeyCurField;

	/** 調整額(取引通貨) */
	TLabelNumericField amortizingCostInTradeCurField;

	/** 調整額(機軸通貨) */
	TLabelNumericField amortizingCostInKeyCurField;

	/** 合計額(取引通貨) */
	TLabelNumericField totalValueInTradeCurField;

	/** 合計額(機軸通貨) */
	TLabelNumericField totalValueInKeyCurField;

	/** 摘要 */
	TRemarkReference tekRef;

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社
	 * @param parent フレーム
	 * @param mordal 是非をモーダルに
	 */
	public VS0030InputAmortizingCostDialog(Company company, Frame parent, boolean mordal) {
		// Passes all three arguments straight to TDialog; every component is created later in
		// initComponents, not here.
		super(company, parent, mordal);
	}

	/**
	 * コンポーネント生成
	 */
	@Override
	public void initComponents() {

		btnSettle = new TImageButton(IconType.SETTLE);
		btnClose = new TButton();

		securitiesIDField = new TLabelField();
		securitiesNameField = new TLabelField();
		securitiesCategoryRef = new TVsCategoryReference();
		// Only this reference gets a label text through its constructor; the other references take
		// no arguments.
		brokerageCompanyRef = new TCustomerReference("取扱証券会社");
		departmentRef = new TDepartmentReference();
		redemptionDateFeild = new TLabelPopupCalendar();
		amortizingDateField = new TLabelPopupCalendar();
		rateField = new TLabelNumericField();
		currencyRef = new TCurrencyReference();
		bookValueInTradeCurField = new TLabelNumericField();
		bookValueInKeyCurField = new TLabelNumericField();
		amortizingCostInTradeCurField = new TLabelNumericField();
		amortizingCostInKeyCurField = new TLabelNumericField();
		totalValueInTradeCurField = new TLabelNumericField();
		totalValueInKeyCurField = new TLabelNumericField();
		// The true flag is the one argument TRemarkReference gets here; its meaning lies inside
		// that class.
		tekRef = new TRemarkReference(true);
	}

	/**
	 * パレットに配置
	 */
	@Override
	public void allocateComponents() {

		// Fixes the whole dialog at 800 by 420, and the header buttons below are placed at
		// absolute coordinates within that size.
		setSize(800, 420);

		int x = 500;

		btnSettle.setLangMessageID("確定");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x, 10);
		pnlHeader.add(btnSettle);

		// Starts the close button 5 pixels past the right edge of the settle button, so it moves
		// if the settle button's reported width changes.
		x = x + btnSettle.getWidth() + 5;

		btnClose.setLangMessageID("戻る");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setSize(25, 110);
		btnClose.setLocation(x, 10);
		pnlHeader.add(btnClose);

		// A null layout means every body component keeps the exact location set below, and nothing
		// shifts when the dialog is resized.
		pnlBody.setLayout(null);

		x = 10;
		int y = 10;

		securitiesIDField.setLocation(x, y);
		securitiesIDField.setLangMessageID("証券ID");
		securitiesIDField.setImeMode(false);
		securitiesIDField.setAllowedSpace(false);
		pnlBody.add(securitiesIDField);

		// Each row starts 5 pixels below the bottom of the row above it, using the height the
		// component reports after it is configured.
		y += securitiesIDField.getHeight() + 5;

		securitiesNameField.setLocation(x, y);
		securitiesNameField.setLangMessageID("銘柄");
		securitiesNameField.setFieldSize(250);
		pnlBody.add(securitiesNameField);

		y += securitiesNameField.getHeight() + 5;

		// The reference components sit 25 pixels right of the base x of 10, the dates 10 pixels
		// left of it and the currency 50 pixels left, so their fields line up despite different
		// label widths.
		securitiesCategoryRef.setLocation(x + 25, y);
		pnlBody.add(securitiesCategoryRef);

		y += securitiesCategoryRef.getHeight() + 5;

		brokerageCompanyRef.setLocation(x + 25, y);
		pnlBody.add(brokerageCompanyRef);

		y += brokerageCompanyRef.getHeight() + 5;

		departmentRef.setLocation(x + 25, y);
		pnlBody.add(departmentRef);

		y += departmentRef.getHeight() + 5;

		amortizingDateField.setLocation(x - 10, y);
		amortizingDateField.setLangMessageID("調整日");
		pnlBody.add(amortizingDateField);

		y += amortizingDateField.getHeight() + 5;

		redemptionDateFeild.setLocation(x - 10, y);
		redemptionDateFeild.setLangMessageID("償還日");
		pnlBody.add(redemptionDateFeild);

		y += redemptionDateFeild.getHeight() + 5;

		currencyRef.setLocation(x - 50, y);
		// Hides the currency reference's name part, so only the rest of that component shows.
		currencyRef.name.setVisible(false);
		pnlBody.add(currencyRef);

		y += currencyRef.getHeight() + 5;

		rateField.setLocation(x, y);
		rateField.setLangMessageID("レート");
		// The same 13, 4 length limit is applied to the rate and to all six amount fields, so a
		// change to one usually means changing them all.
		rateField.setMaxLength(13, 4);
		rateField.setPositiveOnly(true);
		pnlBody.add(rateField);

		y += rateField.getHeight() + 5;

		bookValueInTradeCurField.setLocation(x, y);
		bookValueInTradeCurField.setLangMessageID("簿価");
		bookValueInTradeCurField.setMaxLength(13, 4);
		bookValueInTradeCurField.setChangeRedOfMinus(true);
		pnlBody.add(bookValueInTradeCurField);

		// The key-currency field sits 10 pixels right of the trade-currency field's width on the
		// same row, so the pair shares one y value.
		bookValueInKeyCurField.setLocation(x + bookValueInTradeCurField.getWidth() + 10, y);
		bookValueInKeyCurField.setLangMessageID("簿価(邦貨)");
		bookValueInKeyCurField.setMaxLength(13, 4);
		bookValueInKeyCurField.setChangeRedOfMinus(true);
		pnlBody.add(bookValueInKeyCurField);

		// Advances by the trade-currency field's height only, which assumes each pair has matching
		// heights.
		y += bookValueInTradeCurField.getHeight() + 5;

		amortizingCostInTradeCurField.setLocation(x, y);
		amortizingCostInTradeCurField.setLangMessageID("調整額");
		amortizingCostInTradeCurField.setMaxLength(13, 4);
		amortizingCostInTradeCurField.setChangeRedOfMinus(true);
		pnlBody.add(amortizingCostInTradeCurField);

		amortizingCostInKeyCurField.setLocation(x + amortizingCostInTradeCurField.getWidth() + 10, y);
		amortizingCostInKeyCurField.setLangMessageID("調整額(邦貨)");
		amortizingCostInKeyCurField.setMaxLength(13, 4);
		amortizingCostInKeyCurField.setChangeRedOfMinus(true);
		pnlBody.add(amortizingCostInKeyCurField);

		y += amortizingCostInTradeCurField.getHeight() + 5;

		totalValueInTradeCurField.setLocation(x, y);
		totalValueInTradeCurField.setLangMessageID("合計額");
		totalValueInTradeCurField.setMaxLength(13, 4);
		totalValueInTradeCurField.setChangeRedOfMinus(true);
		pnlBody.add(totalValueInTradeCurField);

		totalValueInKeyCurField.setLocation(x + totalValueInTradeCurField.getWidth() + 10, y);
		totalValueInKeyCurField.setLangMessageID("合計額(邦貨)");
		totalValueInKeyCurField.setMaxLength(13, 4);
		totalValueInKeyCurField.setChangeRedOfMinus(true);
		pnlBody.add(totalValueInKeyCurField);

		y += totalValueInTradeCurField.getHeight() + 5;

		// Tied with the other reference components at x + 25, the remark reference is the last row
		// and the only one with no y step after it.
		tekRef.setLocation(x + 25, y);
		pnlBody.add(tekRef);

	}

	/**
	 * タブ順設定
	 */
	@Override
	public void setTabIndex() {

		// Tab numbers run from 1 to 13 in the order listed, with the settle and close buttons
		// last.
		int i = 1;

		securitiesIDField.setTabControlNo(i++);
		securitiesNameField.setTabControlNo(i++);
		securitiesCategoryRef.setTabControlNo(i++);
		brokerageCompanyRef.setTabControlNo(i++);
		departmentRef.setTabControlNo(i++);
		// The redemption date comes right after the department, so focus skips from department to
		// the redemption date without landing on the adjustment date.
		redemptionDateFeild.setTabControlNo(i++);
		currencyRef.setTabControlNo(i++);
		rateField.setTabControlNo(i++);
		// Of the amount fields, only the two adjustment amounts get tab numbers; the book value
		// and total fields get none here.
		amortizingCostInTradeCurField.setTabControlNo(i++);
		amortizingCostInKeyCurField.setTabControlNo(i++);
		tekRef.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnClose.setTabControlNo(i++);

	}

}
