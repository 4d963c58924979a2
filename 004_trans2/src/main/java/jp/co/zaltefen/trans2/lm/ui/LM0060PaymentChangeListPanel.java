/*
 * Builds the input screen for the daily payment-change notice. The header holds preview (F7) and
 * Excel (F9) buttons. The body holds filter controls for the target month, output form, accounting
 * half, currency, loan number range, management selections, balance-sum flag, simulation division
 * and contract type. The controls are public fields that the paired controller reads directly when
 * it builds the query, and it enables or disables them on radio clicks. initComponents must run
 * before allocateComponents and setTabIndex, because both dereference the fields it creates. The
 * body uses absolute positioning, so each placement is fixed in pixels.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Dimension;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.lm.model.ui.TContractTypeSelector;
import jp.co.zaltefen.trans2.lm.model.ui.TCurrencySelector;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanManagementSelectMultiUnit;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanNoRange;
import jp.co.zaltefen.trans2.lm.model.ui.TSimulationDivisionSelector;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 支払変更通知書(日次)パネル
 */
public class LM0060PaymentChangeListPanel extends TMainPanel {

	/** Ctrl */
	public LM0060PaymentChangeListPanelCtrl ctrl;

	/** Excel ボタン */
	public TButton btnExcel;

	/** プレビュー ボタン */
	public TButton btnPreview;

	/** 対象年月 */
	public TSlipDate ctrlObjectYM;

	/** 管理# */
	public TLoanManagementSelectMultiUnit ctrlManagementSelectMultiUnit;
	
	/** 借入番号範囲 */
	public TLoanNoRange ctrlLoanNoRange;

	/** ボタングループ：予想出力形態 */
	public ButtonGroup btnGroupOutputForm;

	/** ボタングループ：会計期間 */
	public ButtonGroup btnGroupAccountPeriod;

	/** 予想出力形態パネル */
	public TTitlePanel pnlOutputForm;

	/** 契約種別 */
	public TContractTypeSelector ctrlContractTypeSelector;

	/** 四半期別 */
	public TRadioButton rdoQuarterDivision;

	/** 経年別 */
	public TRadioButton rdoAgeDivision;

	/** 月次別 */
	public TRadioButton rdoMonthlyDivision;

	/** 会計期間パネル */
	public TTitlePanel pnlAccountingPeriod;

	/** 前期 */
	public TRadioButton rdoFirstHalfYear;

	/** 後期 */
	public TRadioButton rdoSecondHalfYear;

	/** 残高合算出力 */
	public TCheckBox chkOutputSum;

	/** シミュレーション区分 */
	public TSimulationDivisionSelector ctrlDivisionSelector;

	/** 通貨 */
	public TCurrencySelector ctrlCurrencySelector;

	/**
	 * コンストラクタ
	 * 
	 * @param company
	 */
	public LM0060PaymentChangeListPanel(Company company) {
		super(company);
	}

	/**
	 * 初期化処理
	 */
	public void initComponents() {
		btnExcel = new TImageButton(IconType.EXCEL);
		btnPreview = new TImageButton(IconType.PREVIEW);
		ctrlObjectYM = new TSlipDate(1);
		ctrlManagementSelectMultiUnit = new TLoanManagementSelectMultiUnit();
		ctrlLoanNoRange = new TLoanNoRange();
		btnGroupOutputForm = new ButtonGroup();
		btnGroupAccountPeriod = new ButtonGroup();
		pnlOutputForm = new TTitlePanel();
		rdoAgeDivision = new TRadioButton();
		rdoMonthlyDivision = new TRadioButton();
		rdoQuarterDivision = new TRadioButton();
		pnlAccountingPeriod = new TTitlePanel();
		rdoFirstHalfYear = new TRadioButton();
		rdoSecondHalfYear = new TRadioButton();
		chkOutputSum = new TCheckBox();
		ctrlCurrencySelector = new TCurrencySelector();
		ctrlDivisionSelector = new TSimulationDivisionSelector();
		ctrlContractTypeSelector = new TContractTypeSelector();
		ctrlManagementSelectMultiUnit = new TLoanManagementSelectMultiUnit();
	}

	/**
	 * レイアウト調整
	 */
	public void allocateComponents() {

		// Header buttons are laid out left to right from x = 30, each one starting at the previous
		// button's width plus a 5-pixel gap.
		int x = 30;

		// プレビューボタン
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setSize(25, 130);
		btnPreview.setLocation(x, 10);
		pnlHeader.add(btnPreview);

		// Excelボタン
		x += btnPreview.getWidth() + 5;
		// x now equals 30 plus the preview button's width plus 5, so the Excel button sits just
		// right of it at the same y.
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setSize(25, 130);
		btnExcel.setLocation(x, 10);
		pnlHeader.add(btnExcel);

		// With no layout manager the body honours only the explicit locations and sizes set below,
		// so every control added to it has to be placed by hand.
		pnlBody.setLayout(null);

		// 対象年月
		ctrlObjectYM.setLangMessageID("C10305");
		TGuiUtil.setComponentSize(ctrlObjectYM, new Dimension(140, 25));
		ctrlObjectYM.setLocation(10, 20);
		pnlBody.add(ctrlObjectYM);

		// 予想出力形態
		pnlOutputForm.setLangMessageID("C02714");
		// The output-form radios are children of this titled panel, so their x positions of 10, 70
		// and 140 are relative to the panel, not to the body.
		pnlOutputForm.setSize(210, 50);
		pnlOutputForm.setLocation(30, 55);

		// 経年別
		rdoAgeDivision.setLangMessageID("C02832");
		rdoAgeDivision.setLocation(10, 3);
		TGuiUtil.setComponentSize(rdoAgeDivision, new Dimension(70, 25));
		pnlOutputForm.add(rdoAgeDivision);

		// 四半期別
		rdoQuarterDivision.setLangMessageID("C11315");
		rdoQuarterDivision.setLocation(70, 3);
		TGuiUtil.setComponentSize(rdoQuarterDivision, new Dimension(70, 25));
		pnlOutputForm.add(rdoQuarterDivision);

		// 月次区分
		rdoMonthlyDivision.setLangMessageID("C02833");
		rdoMonthlyDivision.setLocation(140, 3);
		TGuiUtil.setComponentSize(rdoMonthlyDivision, new Dimension(70, 25));
		pnlOutputForm.add(rdoMonthlyDivision);

		pnlBody.add(pnlOutputForm);

		// 会計期間
		pnlAccountingPeriod.setLangMessageID("C00752");
		pnlAccountingPeriod.setSize(170, 50);
		// Placed 10 pixels to the right of the output-form panel on the same row: x = 30 + 210 +
		// 10 = 250, y = 55.
		pnlAccountingPeriod.setLocation(pnlOutputForm.getX() + pnlOutputForm.getWidth() + 10, pnlOutputForm.getY());

		// 前期
		rdoFirstHalfYear.setLangMessageID("C02834");
		rdoFirstHalfYear.setLocation(10, 3);
		TGuiUtil.setComponentSize(rdoFirstHalfYear, new Dimension(80, 25));
		pnlAccountingPeriod.add(rdoFirstHalfYear);

		// 後期
		rdoSecondHalfYear.setLangMessageID("C02835");
		rdoSecondHalfYear.setLocation(90, 3);
		TGuiUtil.setComponentSize(rdoSecondHalfYear, new Dimension(80, 25));
		pnlAccountingPeriod.add(rdoSecondHalfYear);

		pnlBody.add(pnlAccountingPeriod);

		// 通貨
		ctrlCurrencySelector.setLocation(pnlAccountingPeriod.getX() + pnlAccountingPeriod.getWidth() + 10,
			pnlOutputForm.getY());
		// The currency selector continues the row at x = 250 + 170 + 10 = 430 and y = 55. Only its
		// location is set here.
		pnlBody.add(ctrlCurrencySelector);

		// 借入番号範囲
		ctrlLoanNoRange.ctrlLoanNoFrom.setMaxLength(20);
		ctrlLoanNoRange.ctrlLoanNoTo.setMaxLength(20);
		// Both loan number fields get a 20-character limit and a 140-pixel input area. The 'to'
		// field is wider overall (295 against 200), and the whole range control spans 600 pixels
		// at (30, 120).
		ctrlLoanNoRange.ctrlLoanNoFrom.setFieldSize(140);
		ctrlLoanNoRange.ctrlLoanNoTo.setFieldSize(140);
		ctrlLoanNoRange.ctrlLoanNoFrom.setSize(200, 20);
		ctrlLoanNoRange.ctrlLoanNoTo.setSize(295, 20);
		ctrlLoanNoRange.setSize(600, 20);
		ctrlLoanNoRange.setLocation(30, 120);
		pnlBody.add(ctrlLoanNoRange);

		// 管理#
		ctrlManagementSelectMultiUnit.setLocation(30, 150);
		pnlBody.add(ctrlManagementSelectMultiUnit);

		// 残高合算出力
		chkOutputSum.setSize(150, 25);
		chkOutputSum.setLangMessageID("C11313");
		// The checkbox sits at x = 400, beside the management selections that start at (30, 150).
		chkOutputSum.setLocation(400, 160);
		pnlBody.add(chkOutputSum);

		// シミュレーション区分
		ctrlDivisionSelector.setLocation(30, 450);
		pnlBody.add(ctrlDivisionSelector);

		// 契約種別
		ctrlContractTypeSelector.setLocation(30, 510);
		pnlBody.add(ctrlContractTypeSelector);

		// ボタングループ
		btnGroupOutputForm.add(rdoAgeDivision);
		// Grouping makes the three output forms mutually exclusive, and the two halves likewise,
		// so selecting one button in a group clears the others.
		btnGroupOutputForm.add(rdoQuarterDivision);
		btnGroupOutputForm.add(rdoMonthlyDivision);
		btnGroupAccountPeriod.add(rdoFirstHalfYear);
		btnGroupAccountPeriod.add(rdoSecondHalfYear);

		// 経年別が選択済み
		rdoAgeDivision.setSelected(true);

		// 前期が選択済み
		rdoFirstHalfYear.setSelected(true);

		// 使用不可にする
		rdoFirstHalfYear.setEnabled(false);
		// Both halves start disabled with the first half selected. The controller enables them
		// only for the monthly form, and getCondition reads the half only in that case.
		rdoSecondHalfYear.setEnabled(false);
	}

	/**
	 * Tab順設定
	 */
	public void setTabIndex() {
		// Tab numbers run from 1 in the body's top-to-bottom order, with the preview and Excel
		// header buttons last at 13 and 14.
		int i = 1;

		ctrlObjectYM.setTabControlNo(i++);
		rdoAgeDivision.setTabControlNo(i++);
		rdoQuarterDivision.setTabControlNo(i++);
		rdoMonthlyDivision.setTabControlNo(i++);
		rdoFirstHalfYear.setTabControlNo(i++);
		rdoSecondHalfYear.setTabControlNo(i++);
		ctrlCurrencySelector.setTabControlNo(i++);
		ctrlLoanNoRange.setTabControlNo(i++);
		ctrlManagementSelectMultiUnit.setTabControlNo(i++);
		chkOutputSum.setTabControlNo(i++);
		ctrlDivisionSelector.setTabControlNo(i++);
		ctrlContractTypeSelector.setTabControlNo(i++);
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}
}
