/*
 * Builds the search screen for the term-interest list: a target year-month, yearly, quarterly or
 * monthly output, a loan-number range, management-angle filters, a totals option and a currency
 * choice, plus preview and Excel buttons in the header. initComponents creates every control and
 * allocateComponents places them with absolute coordinates, each position derived from the control
 * above or beside it. setTabIndex numbers the fields for keyboard order. The paired controller
 * reads these public fields directly, so their names and types are part of its contract.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.lm.model.ui.TCurrencySelector;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanManagementSelectMultiUnit;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 期間利息一覧
 */
public class LM0090TermInterestListPanel extends TMainPanel {

	public LM0090TermInterestListPanelCtrl ctrl;

	public TButton btnExcel;

	public TButton btnPreview;

	/**
	 * Target year-month. The controller requires it to be non-empty, copies it into the search
	 * condition and presets it to the first date of the current period when the screen starts.
	 */
	public TSlipDate ctrlObjectYM;

	public TLoanManagementSelectMultiUnit ctrlManagementSelectMultiUnit;

	public TLabelField ctrlBeginLoanReference;

	public TLabelField ctrlEndLoanReference;

	public ButtonGroup btnGroupOutputForm;

	public TTitlePanel pnlOutputForm;

	/**
	 * Yearly output. It is selected by default and is also the controller's fallback when neither
	 * the monthly nor the quarterly button is selected.
	 */
	public TRadioButton rdoAgeDivision;

	public TRadioButton rdoQuarterDivision;

	public TRadioButton rdoMonthlyDivision;

	public TCheckBox chkOutputSum;

	/**
	 * The controller only asks this selector whether the key currency is chosen and turns the
	 * answer into a boolean on the condition.
	 */
	public TCurrencySelector pnlCurrency;

	public ButtonGroup btnGroupCurrency;

	public LM0090TermInterestListPanel(Company company) {
		super(company);
	}

	@Override
	public void initComponents() {
		btnExcel = new TImageButton(IconType.EXCEL);
		btnPreview = new TImageButton(IconType.PREVIEW);
		ctrlObjectYM = new TSlipDate(1);
		ctrlManagementSelectMultiUnit = new TLoanManagementSelectMultiUnit();
		ctrlBeginLoanReference = new TLabelField();
		ctrlEndLoanReference = new TLabelField();
		btnGroupOutputForm = new ButtonGroup();
		pnlOutputForm = new TTitlePanel();
		rdoAgeDivision = new TRadioButton();
		rdoMonthlyDivision = new TRadioButton();
		chkOutputSum = new TCheckBox();
		rdoQuarterDivision = new TRadioButton();
		pnlCurrency = new TCurrencySelector();
		btnGroupCurrency = new ButtonGroup();
	}

	@Override
	public void allocateComponents() {

		// Left edge of the next header button, advanced after each one is placed.
		int x = 30;
		// プレビュー
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		// The Excel button starts 5 px right of the preview button's actual width, so resizing the
		// preview button moves it along.
		x += btnPreview.getWidth() + 5;
		// Excel
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// With no layout manager every setLocation is absolute. Later controls compute their
		// coordinates from earlier ones, so moving one control shifts everything placed after it.
		pnlBody.setLayout(null);

		ctrlObjectYM.setLangMessageID("C10305");
		TGuiUtil.setComponentSize(ctrlObjectYM, new Dimension(140, 25));
		ctrlObjectYM.setLocation(10, 20);
		pnlBody.add(ctrlObjectYM);

		// === 出力形態タイトルパネル
		pnlOutputForm.setLangMessageID("C02714");
		pnlOutputForm.setSize(210, 50);
		// Example: x = 10 + 20 = 30 and, if the year-month control is 25 tall after sizing, y = 20
		// + 25 + 10 = 55.
		pnlOutputForm.setLocation(ctrlObjectYM.getX() + 20, ctrlObjectYM.getY() + ctrlObjectYM.getHeight() + 10);

		// 年度別
		rdoAgeDivision.setLangMessageID("C02832");
		rdoAgeDivision.setLocation(10, 3);
		TGuiUtil.setComponentSize(rdoAgeDivision, new Dimension(70, 25));
		pnlOutputForm.add(rdoAgeDivision);

		// 四半期別
		rdoQuarterDivision.setLangMessageID("C11315");
		rdoQuarterDivision.setLocation(70, rdoAgeDivision.getY());
		TGuiUtil.setComponentSize(rdoQuarterDivision, new Dimension(70, 25));
		pnlOutputForm.add(rdoQuarterDivision);

		// 月次別
		rdoMonthlyDivision.setLangMessageID("C02833");
		rdoMonthlyDivision.setLocation(140, rdoQuarterDivision.getY());
		TGuiUtil.setComponentSize(rdoMonthlyDivision, new Dimension(80, 25));
		pnlOutputForm.add(rdoMonthlyDivision);

		pnlBody.add(pnlOutputForm);

		// === 通貨 タイトルパネル
		pnlCurrency.setLangMessageID("C11337");
		// Sits on the same row as the output-form panel, 10 px to its right: x = 30 + 210 + 10 =
		// 250.
		pnlCurrency.setLocation(pnlOutputForm.getX() + pnlOutputForm.getWidth() + 10, pnlOutputForm.getY());
		pnlBody.add(pnlCurrency);

		// 開始借入NO
		ctrlBeginLoanReference.setImeMode(false);
		ctrlBeginLoanReference.setMaxLength(10);
		ctrlBeginLoanReference.setLangMessageID("C01895");
		TGuiUtil.setComponentSize(ctrlBeginLoanReference.getField(), new Dimension(80, 20));
		TGuiUtil.setComponentSize(ctrlBeginLoanReference.getLabel(), new Dimension(50, 20));
		TGuiUtil.setComponentSize(ctrlBeginLoanReference, new Dimension(150, 20));
		// Goes under the output-form panel: y = 55 + 50 + 10 = 115, with x = 30.
		ctrlBeginLoanReference.setLocation(pnlOutputForm.getX(), pnlOutputForm.getY() + pnlOutputForm.getHeight() + 10);
		pnlBody.add(ctrlBeginLoanReference);

		// 終了借入NO
		ctrlEndLoanReference.setImeMode(false);
		ctrlEndLoanReference.setMaxLength(10);
		ctrlEndLoanReference.setLangMessageID("C01333");
		TGuiUtil.setComponentSize(ctrlEndLoanReference.getField(), new Dimension(80, 20));
		TGuiUtil.setComponentSize(ctrlEndLoanReference.getLabel(), new Dimension(20, 20));
		TGuiUtil.setComponentSize(ctrlEndLoanReference, new Dimension(120, 20));
		// Example: x = 30 + 150 − 16 = 164, so the end control begins 16 px inside the begin
		// control's 150-px width and its short 20-px label sits close to the begin field.
		ctrlEndLoanReference.setLocation(ctrlBeginLoanReference.getX() + ctrlBeginLoanReference.getWidth() - 16,
			ctrlBeginLoanReference.getY());
		pnlBody.add(ctrlEndLoanReference);

		// 管理項目切り口
		ctrlManagementSelectMultiUnit.setLocation(ctrlBeginLoanReference.getX(), ctrlBeginLoanReference.getY()
			+ ctrlBeginLoanReference.getHeight() + 10);
		pnlBody.add(ctrlManagementSelectMultiUnit);

		// 合計も出力
		chkOutputSum.setSize(150, 25);
		chkOutputSum.setLangMessageID("C11313");
		// Sits on the same row as the management-angle selector, 10 px to the right of its current
		// width.
		chkOutputSum.setLocation(ctrlManagementSelectMultiUnit.getX() + ctrlManagementSelectMultiUnit.getWidth() + 10,
			ctrlManagementSelectMultiUnit.getY());
		pnlBody.add(chkOutputSum);

		// 出力形態
		btnGroupOutputForm.add(rdoAgeDivision);
		btnGroupOutputForm.add(rdoMonthlyDivision);
		btnGroupOutputForm.add(rdoQuarterDivision);

		// 初期設定
		rdoAgeDivision.setSelected(true);

	}

	@Override
	public void setTabIndex() {

		int i = 1;

		// Numbers run from 1 to 10, top to bottom, with the two header buttons last.
		ctrlObjectYM.setTabControlNo(i++);

		rdoAgeDivision.setTabControlNo(i++);
		rdoQuarterDivision.setTabControlNo(i++);
		rdoMonthlyDivision.setTabControlNo(i++);

		ctrlBeginLoanReference.setTabControlNo(i++);
		ctrlEndLoanReference.setTabControlNo(i++);

		ctrlManagementSelectMultiUnit.setTabControlNo(i++);

		this.chkOutputSum.setTabControlNo(i++);

		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);

	}
}
