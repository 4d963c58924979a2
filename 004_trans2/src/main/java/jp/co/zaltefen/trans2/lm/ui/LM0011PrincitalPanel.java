/*
 * Builds a fixed-position input panel for one loan header: customer, purpose, bank account and
 * department references, six management references, loan date and holiday handling, currency and
 * amounts, a rate-condition group, check boxes, and repayment and interest-payment groups, with a
 * memo row at the bottom. The constructor runs initComponents, allocateComponents and
 * controlSetting in that order, then creates the LM0011PrincitalPanelCtrl kept in controller. Most
 * public operations after construction (clearing, loading a Loan, extracting a LoanHeader,
 * editability, input checks) are forwarded to that controller, which works on the public control
 * fields. capitalType and company are read while the panel is built, so both must be set before
 * initComponents runs.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.util.List;

import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TFromToCalendar;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans2.common.gui.TEnumRadio;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement2Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement3Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement4Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement5Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement6Reference;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.BankHolidayType;
import jp.co.zaltefen.trans2.lm.define.loan.BaseDays;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.define.loan.FractionType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestCalcType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestRateCondition;
import jp.co.zaltefen.trans2.lm.define.loan.InterestRateType;
import jp.co.zaltefen.trans2.lm.define.loan.InterestUnitType;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentType;
import jp.co.zaltefen.trans2.lm.define.loan.RepaymentUnitType;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.loan.Loan;
import jp.co.zaltefen.trans2.lm.model.loan.LoanHeader;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanKeyRateComboBox;
import jp.co.zaltefen.trans2.lm.model.ui.TPurposeReference;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * LM0011で表示する、共通カラムの部分のパネル
 */
public class LM0011PrincitalPanel extends TPanel {

	/** 顧客 */
	public TCustomerReference ctrlCustomer;

	/** 目的 */
	public TPurposeReference ctrlPurpose;

	/** 振込先 */
	public TBankAccountReference ctrlBankAccount;

	/** 部門 */
	public TDepartmentReference ctrlDepartment;

	/** 管理1 */
	public TManagement1Reference ctrlManagement1;

	/** 管理2 */
	public TManagement2Reference ctrlManagement2;

	/** 管理3 */
	public TManagement3Reference ctrlManagement3;

	/** 管理4 */
	public TManagement4Reference ctrlManagement4;

	/** 管理5 */
	public TManagement5Reference ctrlManagement5;

	/** 管理6 */
	public TManagement6Reference ctrlManagement6;

	/** 借入実行日 */
	public TLabelPopupCalendar ctrlLoanDate;

	/** 休日処理方法 */
	public TEnumRadioPanel<BankHolidayType> ctrlBankHolidayType;

	/** 通貨 */
	public TCurrencyReference ctrlCurrency;

	/** レート */
	public TLabelNumericField ctrlRate;

	/** 元入金額 */
	public TLabelNumericField ctrlOriginInputAmount;

	/** 追加入金額 */
	public TLabelNumericField ctrlAddInputAmount;

	/** 入金額 */
	public TLabelNumericField ctrlInputAmount;

	/** 基軸通貨借入残 */
	public TLabelNumericField ctrlKeyAmount;

	/** レート条件 */
	public TPanel pnlRateCondition;

	/** レート条件：金利 */
	public TLabelNumericField ctrlInterestRate;

	/** レート条件：スプレッド */
	public TLabelNumericField ctrlSpread;

	/** レート条件：基準金利 */
	public TLoanKeyRateComboBox ctrlBaseInterestRate;

	/** レート条件：利息先日/後 */
	public TEnumRadioPanel<InterestRateType> ctrlInterestRateType;

	/** レート条件：基準日数 */
	public TEnumRadioPanel<BaseDays> ctrlBaseDays;

	/** レート条件：端数処理 */
	public TEnumRadioPanel<FractionType> ctrlFractionType;

	/** レート条件：金利条件 */
	public TEnumRadioPanel<InterestRateCondition> ctrlInterestRateCondition;

	/** レート条件：計算方法 */
	public TEnumRadioPanel<InterestCalcType> ctrlInterestCalcType;

	/** コピーを作成 ボタン */
	public TButton btnCopy;

	/** バルーンローン使用 */
	public TCheckBox chkBalloon;

	/** 担保情報 */
	public TCheckBox chkSecurityType;

	/** 本・利払をまとめて払い */
	public TCheckBox chkUnify;

	/** 返済期日方法 */
	public TLabelPopupCalendar ctrlRepaymentTermDate;

	// 返済日ルール &返済方法

	/** 返済方法 */
	public TEnumRadioPanel<RepaymentType> ctrlRepaymentType;

	/** 返済方法についての補足 */
	public TPanel pnlRepayment;

	/** 返済方法についての補足：返済セット方法 */
	public TLabelComboBox ctrlRepaymentUnitType;

	/** 返済方法についての補足：返済期間 */
	public TFromToCalendar ctrlRepaymentPeriod;

	/** 返済方法についての補足：回数 */
	public TLabelNumericField ctrlRepaymentCycle;

	/** 返済方法についての補足：初回返済額 */
	public TLabelNumericField ctrlFirstRepayAmount;

	/** 返済方法についての補足：中間返済額 */
	public TLabelNumericField ctrlSecondRepayAmount;

	/** 返済方法についての補足：最終返済額 */
	public TLabelNumericField ctrlLastRepayAmount;

	/** 利息払い */
	public TPanel pnlInterestPayment;

	/** 利息払い：利息セット方法 */
	public TLabelComboBox ctrlInterestUnitType;

	/** 利息払い：利息期間 */
	public TFromToCalendar ctrlInterestPeriod;

	/** 利息払い：回数 */
	public TLabelNumericField ctrlInterestCycle;

	/** 利息払い：部門 */
	public TDepartmentReference ctrlInterestDepartment;

	/** 借入メモ */
	public TLabelField ctrlMemo;

	/** このパネルのコントローラ */
	public LM0011PrincitalPanelCtrl controller;

	/** 借入パネル */
	public LM0011PrincitalPanel princitalPanel;

	/** Capital種別 */
	public CapitalType capitalType = CapitalType.Principal;

	/** 会社 */
	protected Company company = null;

	/**
	 * コンストラクタ
	 * 
	 * @param capitalType
	 * @param company
	 */
	public LM0011PrincitalPanel(CapitalType capitalType, Company company) {
		// Forwards null as princitalPanel, so panels built through this constructor have no linked
		// principal panel.
		this(capitalType, company, null);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param capitalType
	 * @param company
	 * @param princitalPanel
	 */
	public LM0011PrincitalPanel(CapitalType capitalType, Company company, LM0011PrincitalPanel princitalPanel) {
		// These three fields are assigned before any build step because controlSetting reads
		// capitalType and company, and createController passes company on.
		this.capitalType = capitalType;
		this.company = company;
		this.princitalPanel = princitalPanel;

		// The order matters: allocateComponents calls methods on every control field, so the
		// fields must already exist or a NullPointerException follows.
		initComponents();
		allocateComponents();
		// Runs after layout so visibility and length limits apply to controls that are already
		// placed. It dereferences company, so a null company fails here.
		controlSetting();

		// The controller is created last, after every control exists and is configured. Until this
		// line controller is null, so none of the forwarding methods may be called from the build
		// steps or from overrides of them.
		controller = createController();
	}

	/**
	 * コントローラの作成
	 * 
	 * @return このクラスのコントローラ
	 */
	protected LM0011PrincitalPanelCtrl createController() {
		// Overridable hook: a subclass can return its own controller subclass, and the constructor
		// stores whatever this returns.
		return new LM0011PrincitalPanelCtrl(this, company);
	}

	/**
	 * コンポーネント初期化
	 */
	public void initComponents() {
		// Only constructs the controls. Sizes, labels, positions and limits are applied later by
		// allocateComponents and controlSetting. Calling this again would replace the field
		// references without removing controls that were already added.
		ctrlCustomer = new TCustomerReference();

		ctrlPurpose = new TPurposeReference();

		ctrlBankAccount = new TBankAccountReference();

		ctrlDepartment = new TDepartmentReference();

		ctrlManagement1 = new TManagement1Reference();
		ctrlManagement2 = new TManagement2Reference();
		ctrlManagement3 = new TManagement3Reference();
		ctrlManagement4 = new TManagement4Reference();
		ctrlManagement5 = new TManagement5Reference();
		ctrlManagement6 = new TManagement6Reference();

		ctrlLoanDate = new TLabelPopupCalendar();

		// 休日処理方法
		ctrlBankHolidayType = new TEnumRadioPanel<BankHolidayType>();

		// 通貨
		ctrlCurrency = new TCurrencyReference();

		ctrlRate = new TLabelNumericField();
		ctrlOriginInputAmount = new TLabelNumericField();
		ctrlAddInputAmount = new TLabelNumericField();
		ctrlInputAmount = new TLabelNumericField();
		ctrlKeyAmount = new TLabelNumericField();

		pnlRateCondition = new TPanel();
		ctrlInterestRate = new TLabelNumericField();
		ctrlSpread = new TLabelNumericField();
		ctrlBaseInterestRate = new TLoanKeyRateComboBox();
		ctrlInterestRateType = new TEnumRadioPanel<InterestRateType>(1);
		ctrlBaseDays = new TEnumRadioPanel<BaseDays>(1);
		ctrlFractionType = new TEnumRadioPanel<FractionType>(1);
		ctrlInterestRateCondition = new TEnumRadioPanel<InterestRateCondition>(1);
		ctrlInterestCalcType = new TEnumRadioPanel<InterestCalcType>(1);

		// コピーを作成ボタン
		btnCopy = new TButton();

		chkBalloon = new TCheckBox();
		chkSecurityType = new TCheckBox();
		chkUnify = new TCheckBox();

		ctrlRepaymentTermDate = new TLabelPopupCalendar();

		// 返済方法
		ctrlRepaymentType = new TEnumRadioPanel<RepaymentType>(0, 10);

		pnlRepayment = new TPanel();
		ctrlRepaymentUnitType = new TLabelComboBox();
		ctrlRepaymentPeriod = new TFromToCalendar();
		ctrlRepaymentCycle = new TLabelNumericField();
		ctrlFirstRepayAmount = new TLabelNumericField();
		ctrlSecondRepayAmount = new TLabelNumericField();
		ctrlLastRepayAmount = new TLabelNumericField();

		pnlInterestPayment = new TPanel();
		ctrlInterestUnitType = new TLabelComboBox();
		ctrlInterestPeriod = new TFromToCalendar();
		ctrlInterestCycle = new TLabelNumericField();
		ctrlInterestDepartment = new TDepartmentReference();

		ctrlMemo = new TLabelField();

	}

	/**
	 * コンポーネント配置
	 */
	public void allocateComponents() {
		// この画面サイズを設定
		setSize(400, 400);

		// 画面レイアウト
		setLayout(null);

		// アロケーション
		// 左列
		final int leftX = 10;

		// 中央列
		final int middleX = 170;

		// 右列
		final int rightX = 430;

		// 左列
		int x = leftX;
		// Each column stacks rows by adding the height of the control just placed to y, so rows
		// touch without gaps. Heights come from each control's own size after its setters run.
		int y = 2;

		// Shared name width for the four left-column references, so their name parts line up.
		final int nameSize = 257;

		ctrlCustomer.btn.setLangMessageID("CLM0056");
		ctrlCustomer.setNameSize(nameSize);
		ctrlCustomer.setLocation(x, y);
		add(ctrlCustomer);
		// Customer, purpose and bank account advance y. The department row does not, because the
		// middle column later starts at the department's bottom edge.
		y += ctrlCustomer.getHeight();

		ctrlPurpose.setLocation(x, y);
		ctrlPurpose.setNameSize(nameSize);
		add(ctrlPurpose);
		y += ctrlPurpose.getHeight();

		ctrlBankAccount.setLocation(x, y);
		ctrlBankAccount.setNameSize(nameSize);
		add(ctrlBankAccount);
		y += ctrlBankAccount.getHeight();

		ctrlDepartment.btn.setLangMessageID("CLM0323");
		ctrlDepartment.setNameSize(nameSize);
		ctrlDepartment.setLocation(x, y);
		add(ctrlDepartment);

		// 右欄(管理1~6)
		x = rightX;
		// The right column restarts at the customer's top (y = 2), so the six management
		// references line up with the left column's first row.
		y = ctrlCustomer.getY();

		ctrlManagement1.setLocation(x, y);
		add(ctrlManagement1);
		y += ctrlManagement1.getHeight();

		ctrlManagement2.setLocation(x, y);
		add(ctrlManagement2);
		y += ctrlManagement2.getHeight();

		ctrlManagement3.setLocation(x, y);
		add(ctrlManagement3);
		y += ctrlManagement3.getHeight();

		ctrlManagement4.setLocation(x, y);
		add(ctrlManagement4);
		y += ctrlManagement4.getHeight();

		ctrlManagement5.setLocation(x, y);
		add(ctrlManagement5);
		y += ctrlManagement5.getHeight();

		ctrlManagement6.setLocation(x, y);
		add(ctrlManagement6);

		// 真ん中の欄
		x = middleX;
		// The middle column starts directly below the department reference.
		y = ctrlDepartment.getY() + ctrlDepartment.getHeight();

		// 休日処理方法
		ctrlBankHolidayType.setLangMessageID("CLM0068");
		ctrlBankHolidayType.addRadioButton(BankHolidayType.Before, 60);
		ctrlBankHolidayType.addRadioButton(BankHolidayType.AfterOrLastDayBefore, 130);
		ctrlBankHolidayType.addRadioButton(BankHolidayType.After, 60);
		ctrlBankHolidayType.setLocation(x, y);
		add(ctrlBankHolidayType);

		x = leftX;
		// Places the loan date so its bottom edge lines up with the bottom of the holiday radio
		// panel. For instance, if the holiday panel starts at y = 80 with height 40 and the
		// calendar is 20 high, the calendar goes to y = 100.
		y = y + ctrlBankHolidayType.getHeight() - ctrlLoanDate.getHeight();
		ctrlLoanDate.setLabelSize(75);
		ctrlLoanDate.setLangMessageID("CLM0318");
		ctrlLoanDate.setLocation(x, y);
		add(ctrlLoanDate);

		// 通貨
		y += ctrlLoanDate.getHeight();
		ctrlCurrency.setLocation(x, y);
		// The currency name part is hidden and the control is resized, so getWidth then covers
		// only the visible part. The rate field's x is taken from that width, so the rate sits
		// directly after the currency code.
		ctrlCurrency.name.setVisible(false);
		ctrlCurrency.resize();
		add(ctrlCurrency);

		// レート、各金額
		x += ctrlCurrency.getWidth();
		// From here the left column resumes at leftX, one row below the currency, with four amount
		// fields using the same 75/155 label and field widths so their inputs align.
		ctrlRate.setLabelSize(35);
		ctrlRate.setFieldSize(110);
		ctrlRate.setLangMessageID("CLM0351");
		ctrlRate.setLocation(x, y);
		add(ctrlRate);

		x = leftX;
		y += ctrlRate.getHeight();
		ctrlOriginInputAmount.setLabelSize(75);
		ctrlOriginInputAmount.setFieldSize(155);
		ctrlOriginInputAmount.setLangMessageID("CLM0352");
		ctrlOriginInputAmount.setLocation(x, y);
		add(ctrlOriginInputAmount);

		y += ctrlOriginInputAmount.getHeight();
		ctrlAddInputAmount.setLabelSize(75);
		ctrlAddInputAmount.setFieldSize(155);
		ctrlAddInputAmount.setLangMessageID("CLM0353");
		ctrlAddInputAmount.setLocation(x, y);
		add(ctrlAddInputAmount);

		y += ctrlAddInputAmount.getHeight();
		ctrlInputAmount.setLabelSize(75);
		ctrlInputAmount.setFieldSize(155);
		ctrlInputAmount.setLangMessageID("CLM0354");
		ctrlInputAmount.setLocation(x, y);
		add(ctrlInputAmount);

		y += ctrlInputAmount.getHeight();
		ctrlKeyAmount.setLabelSize(75);
		ctrlKeyAmount.setFieldSize(155);
		ctrlKeyAmount.setLangMessageID("CLM0355");
		ctrlKeyAmount.setLocation(x, y);
		add(ctrlKeyAmount);

		// レート条件
		y += ctrlKeyAmount.getHeight();
		// The rate-condition group is a 420x225 panel with its own null layout. Its children are
		// positioned relative to the panel, which is why x and y are reset to 0 and 20 below.
		TGuiUtil.setComponentSize(pnlRateCondition, 420, 225);
		pnlRateCondition.setLayout(null);
		pnlRateCondition.setLangMessageID("CLM0335");
		pnlRateCondition.setLocation(x, y);
		add(pnlRateCondition);

		x = 0;
		y = 20;
		ctrlInterestRate.setLabelSize(75);
		ctrlInterestRate.setFieldSize(110);
		ctrlInterestRate.setLangMessageID("CLM0356");
		ctrlInterestRate.setLocation(x, y);
		pnlRateCondition.add(ctrlInterestRate);

		y += ctrlInterestRate.getHeight();
		ctrlSpread.setLabelSize(75);
		ctrlSpread.setFieldSize(110);
		ctrlSpread.setLangMessageID("CLM0078");
		ctrlSpread.setLocation(x, y);
		pnlRateCondition.add(ctrlSpread);

		// The base interest rate combo goes to the right of the spread field, on the same row.
		x += ctrlSpread.getWidth();
		ctrlBaseInterestRate.setLabelSize(70);
		ctrlBaseInterestRate.setComboSize(120);
		ctrlBaseInterestRate.setLangMessageID("CLM0392");
		ctrlBaseInterestRate.setLocation(x, y);
		pnlRateCondition.add(ctrlBaseInterestRate);

		// 中段から下部
		x = ctrlInterestRate.getX() + 20;
		// The radio rows are indented 20 pixels from the interest-rate field and start below the
		// spread/base-rate row.
		y += ctrlBaseInterestRate.getHeight();
		ctrlInterestRateType.setLangMessageID("C03335");
		ctrlInterestRateType.addRadioButton(InterestRateType.Advance, 90);
		ctrlInterestRateType.addRadioButton(InterestRateType.Arrear, 90);
		ctrlInterestRateType.setLocation(x, y);
		pnlRateCondition.add(ctrlInterestRateType);

		x += ctrlInterestRateType.getWidth();
		// Base days shares the row of the interest rate type, so y is reset to that control's top.
		y = ctrlInterestRateType.getY();
		ctrlBaseDays.setLangMessageID("CLM0357");
		ctrlBaseDays.addRadioButton(BaseDays.Days365, 90);
		ctrlBaseDays.addRadioButton(BaseDays.Days360, 90);
		ctrlBaseDays.setLocation(x, y);
		pnlRateCondition.add(ctrlBaseDays);

		// Gives the interest rate type panel the same height as base days, so the next row's y
		// step uses one common height for both boxes.
		TGuiUtil.setComponentHeight(ctrlInterestRateType, ctrlBaseDays.getHeight());

		x = ctrlInterestRateType.getX();
		// The third row starts below the equalized row: fraction type on the left, rate condition
		// and calculation type to its right.
		y += ctrlInterestRateType.getHeight();
		ctrlFractionType.setLangMessageID("CLM0358");
		ctrlFractionType.addRadioButton(FractionType.Truncate, 90);
		ctrlFractionType.addRadioButton(FractionType.RoundUp, 90);
		ctrlFractionType.addRadioButton(FractionType.Round, 90);
		ctrlFractionType.setLocation(x, y);
		pnlRateCondition.add(ctrlFractionType);

		// The rate condition sits under the base days column, on the same row as fraction type.
		x = ctrlBaseDays.getX();
		ctrlInterestRateCondition.setLangMessageID("CLM0335");
		ctrlInterestRateCondition.addRadioButton(InterestRateCondition.Fixed, 90);
		ctrlInterestRateCondition.addRadioButton(InterestRateCondition.Floating, 90);
		ctrlInterestRateCondition.setLocation(x, y);
		pnlRateCondition.add(ctrlInterestRateCondition);

		// Fraction type has three buttons and rate condition has two, so the latter's height is
		// set to match and the boxes look level.
		TGuiUtil.setComponentHeight(ctrlInterestRateCondition, ctrlFractionType.getHeight());

		x += ctrlInterestRateCondition.getWidth();
		ctrlInterestCalcType.setLangMessageID("CLM0359");
		ctrlInterestCalcType.addRadioButton(InterestCalcType.Both, 90);
		ctrlInterestCalcType.addRadioButton(InterestCalcType.OnesideBegin, 90);
		ctrlInterestCalcType.addRadioButton(InterestCalcType.OnesideEnd, 90);
		ctrlInterestCalcType.setLocation(x, y);
		pnlRateCondition.add(ctrlInterestCalcType);

		// コピーボタン
		x = rightX;
		// The copy button opens the right column level with the rate row. The check boxes,
		// repayment-term date, repayment type and the two sub-panels are then stacked below it at
		// rightX.
		y = ctrlRate.getY();
		btnCopy.setSize(20, 110);
		btnCopy.setLangMessageID("CLM0360");
		btnCopy.setLocation(x, y);
		add(btnCopy);
		// Each check box and control below steps y by its own height, continuing the right-column
		// stack.
		y += btnCopy.getHeight();

		// チェックボックス
		TGuiUtil.setComponentSize(chkBalloon, 150, 20);
		chkBalloon.setLangMessageID("CLM0064");
		chkBalloon.setLocation(x, y);
		add(chkBalloon);
		y += chkBalloon.getHeight();

		TGuiUtil.setComponentSize(chkSecurityType, 150, 20);
		chkSecurityType.setLangMessageID("CLM0065");
		chkSecurityType.setLocation(x, y);
		add(chkSecurityType);
		y += chkSecurityType.getHeight();

		TGuiUtil.setComponentSize(chkUnify, 150, 20);
		chkUnify.setLangMessageID("CLM0361");
		chkUnify.setLocation(x, y);
		add(chkUnify);
		y += chkUnify.getHeight();

		// 日付系(返済期日方法～)
		ctrlRepaymentTermDate.setLabelSize(50);
		ctrlRepaymentTermDate.setLangMessageID("CLM0070");
		ctrlRepaymentTermDate.setLocation(x, y);
		add(ctrlRepaymentTermDate);
		y += ctrlRepaymentTermDate.getHeight();

		// 返済方法
		ctrlRepaymentType.setLangMessageID("CLM0071");
		ctrlRepaymentType.addRadioButton(RepaymentType.PrincipalRegular, 100);
		ctrlRepaymentType.addRadioButton(RepaymentType.AtMaturity, 100);
		ctrlRepaymentType.addRadioButton(RepaymentType.PrincipalAndInterestRegular, 100);
		ctrlRepaymentType.addRadioButton(RepaymentType.Other, 100);
		ctrlRepaymentType.setLocation(x, y);
		add(ctrlRepaymentType);
		// The repayment panel starts just below the repayment-type radios. It and the
		// interest-payment panel below it use coordinates relative to their own panels.
		y += ctrlRepaymentType.getHeight();

		// 返済方法についての補足
		TGuiUtil.setComponentSize(pnlRepayment, 420, 110);
		pnlRepayment.setLayout(null);
		pnlRepayment.setLangMessageID("CLM0342");
		pnlRepayment.setLocation(x, y);
		add(pnlRepayment);

		x = 0;
		y = 20;
		ctrlRepaymentUnitType.setLabelSize(85);
		ctrlRepaymentUnitType.setComboSize(80);
		// The combo's values are the enum constants themselves, and its displayed texts are short
		// dictionary words looked up by each constant's name.
		addTextValueItem(ctrlRepaymentUnitType, RepaymentUnitType.Day);
		addTextValueItem(ctrlRepaymentUnitType, RepaymentUnitType.Month);
		addTextValueItem(ctrlRepaymentUnitType, RepaymentUnitType.Year);
		ctrlRepaymentUnitType.setLangMessageID("CLM0362");
		ctrlRepaymentUnitType.setLocation(x, y);
		pnlRepayment.add(ctrlRepaymentUnitType);

		// The period picker is placed 5 pixels to the right of the unit combo on the same row.
		x = ctrlRepaymentUnitType.getX() + ctrlRepaymentUnitType.getWidth() + 5;
		TGuiUtil.setComponentSize(ctrlRepaymentPeriod, 238, 20);
		ctrlRepaymentPeriod.setLabelText("CLM0363");
		ctrlRepaymentPeriod.setLocation(x, y);
		pnlRepayment.add(ctrlRepaymentPeriod);

		// 1段目
		x = ctrlRepaymentUnitType.getX();
		// The second row starts at the combo's x, below the period picker.
		y += ctrlRepaymentPeriod.getHeight();

		ctrlRepaymentCycle.setLabelSize(85);
		ctrlRepaymentCycle.setFieldSize(30);
		ctrlRepaymentCycle.setLangMessageID("CLM0364");
		ctrlRepaymentCycle.setLocation(x, y);
		pnlRepayment.add(ctrlRepaymentCycle);

		// The first repayment amount goes right of the cycle field. The second and last amounts
		// reuse this x, so the three amount fields form one column.
		x = ctrlRepaymentCycle.getX() + ctrlRepaymentCycle.getWidth();
		ctrlFirstRepayAmount.setLabelSize(114);
		ctrlFirstRepayAmount.setFieldSize(166);
		ctrlFirstRepayAmount.setLangMessageID("CLM0365");
		ctrlFirstRepayAmount.setLocation(x, y);
		pnlRepayment.add(ctrlFirstRepayAmount);

		// 2段目
		y += ctrlFirstRepayAmount.getHeight();
		ctrlSecondRepayAmount.setLabelSize(114);
		ctrlSecondRepayAmount.setFieldSize(166);
		ctrlSecondRepayAmount.setLangMessageID("CLM0366");
		ctrlSecondRepayAmount.setLocation(x, y);
		pnlRepayment.add(ctrlSecondRepayAmount);

		// 3段目
		y += ctrlSecondRepayAmount.getHeight();
		ctrlLastRepayAmount.setLabelSize(114);
		ctrlLastRepayAmount.setFieldSize(166);
		ctrlLastRepayAmount.setLangMessageID("CLM0367");
		ctrlLastRepayAmount.setLocation(x, y);
		pnlRepayment.add(ctrlLastRepayAmount);

		// 利息払い欄
		x = pnlRepayment.getX();
		// The interest-payment panel is placed directly under the repayment panel, in this panel's
		// coordinates.
		y = pnlRepayment.getY() + pnlRepayment.getHeight();

		TGuiUtil.setComponentSize(pnlInterestPayment, 420, 70);
		pnlInterestPayment.setLayout(null);
		pnlInterestPayment.setLangMessageID("CLM0368");
		pnlInterestPayment.setLocation(x, y);
		add(pnlInterestPayment);

		// 1段目 利息セット方法 利息期間
		x = 0;
		y = 20;
		ctrlInterestUnitType.setLabelSize(85);
		ctrlInterestUnitType.setComboSize(80);
		addTextValueItem(ctrlInterestUnitType, InterestUnitType.Day);
		addTextValueItem(ctrlInterestUnitType, InterestUnitType.Month);
		addTextValueItem(ctrlInterestUnitType, InterestUnitType.Year);
		ctrlInterestUnitType.setLangMessageID("CLM0369");
		ctrlInterestUnitType.setLocation(x, y);
		pnlInterestPayment.add(ctrlInterestUnitType);

		// 利息期間
		x = ctrlInterestUnitType.getX() + ctrlInterestUnitType.getWidth() + 5;
		TGuiUtil.setComponentSize(ctrlInterestPeriod, 238, 20);
		ctrlInterestPeriod.setLabelText("CLM0370");
		ctrlInterestPeriod.setLocation(x, y);
		pnlInterestPayment.add(ctrlInterestPeriod);

		// 2段 利息回数 部門
		x = ctrlInterestUnitType.getX();
		y += ctrlInterestPeriod.getHeight();
		ctrlInterestCycle.setLabelSize(85);
		ctrlInterestCycle.setFieldSize(30);
		ctrlInterestCycle.setLangMessageID("CLM0371");
		ctrlInterestCycle.setLocation(x, y);
		pnlInterestPayment.add(ctrlInterestCycle);

		// The interest department goes 5 pixels to the right of the interest cycle field.
		x += ctrlInterestCycle.getWidth() + 5;
		ctrlInterestDepartment.btn.setLangMessageID("CLM0393");
		ctrlInterestDepartment.setNameSize(120);
		ctrlInterestDepartment.setLocation(x, y);
		pnlInterestPayment.add(ctrlInterestDepartment);

		// メモ
		x = leftX;
		// The memo row returns to the left column, just below the rate-condition panel. Its
		// position does not depend on how far the right column extends.
		y = pnlRateCondition.getY() + pnlRateCondition.getHeight();
		ctrlMemo.setLabelSize(75);
		ctrlMemo.setFieldSize(755);
		ctrlMemo.setLangMessageID("CLM0372");
		ctrlMemo.setLocation(x, y);
		add(ctrlMemo);
	}

	/**
	 * 翻訳されたwordを組み込んでテキストアイテムを追加
	 * 
	 * @param cbo
	 * @param e コード値
	 */
	protected void addTextValueItem(TLabelComboBox cbo, TEnumRadio e) {
		// The enum constant is stored as the item value, and the item text is the short word found
		// with e.getName() as the dictionary ID.
		cbo.addTextValueItem(e, getShortWord(e.getName()));
	}

	/**
	 * 単語の取得
	 * 
	 * @param wordId 辞書ID
	 * @return 単語
	 */
	public String getWord(String wordId) {
		// Falls back to "ja" when no user is logged in; otherwise it uses the user's language.
		// getUser is called twice, once for the null check and once to read the language.
		String lang = (TLoginInfo.getUser() == null) ? "ja" : TLoginInfo.getUser().getLanguage();
		return MessageUtil.getWord(lang, wordId);
	}

	/**
	 * 単語の取得 : 英語辞書は略称を取得する
	 * 
	 * @param wordId 辞書ID
	 * @return 単語
	 */
	public String getShortWord(String wordId) {
		// Uses the same language fallback as getWord, but calls MessageUtil.getShortWord.
		String lang = (TLoginInfo.getUser() == null) ? "ja" : TLoginInfo.getUser().getLanguage();
		return MessageUtil.getShortWord(lang, wordId);
	}

	/**
	 * 表示制御
	 */
	public void controlSetting() {

		// When the shared control master on LMController is null, a freshly constructed LM_CTL_MST
		// is used instead, so the management flag calls below still have an object to call.
		LM_CTL_MST ctl = LMController.ctl;
		if (ctl == null) {
			ctl = new LM_CTL_MST();
		}

		// Only the two swap capital types hide controls here; every other type leaves them
		// visible. Because this switches on an enum, a null capitalType would throw.
		switch (capitalType) {
			case SwapDebit:
			case SwapCredit:
				// "差損益Dr" or "差損益Cr" は、「本・利払をまとめて払い」・「返済期日方法」を表示しない
				chkUnify.setVisible(false);
				ctrlRepaymentTermDate.setVisible(false);
				break;

			default:
				break;
		}

		// Requires a non-null company. Its account configuration supplies both the key-currency
		// decimals and the management usage flags.
		AccountConfig ac = company.getAccountConfig();

		int keyDecimalPoint = ac.getKeyCurrency().getDecimalPoint();
		// The amount length grows with the key currency's decimal places. For instance, 2 decimals
		// give maxLength 15, so each amount field gets setMaxLength(15, 2).
		int maxLength = 13 + keyDecimalPoint;

		// Each management reference is shown only when the company's account configuration enables
		// it and the LM control master's matching flag is also true.
		ctrlManagement1.setVisible(ac.isUseManagement1() && ctl.isLM_KNR_KBN_1());
		ctrlManagement2.setVisible(ac.isUseManagement2() && ctl.isLM_KNR_KBN_2());
		ctrlManagement3.setVisible(ac.isUseManagement3() && ctl.isLM_KNR_KBN_3());
		ctrlManagement4.setVisible(ac.isUseManagement4() && ctl.isLM_KNR_KBN_4());
		ctrlManagement5.setVisible(ac.isUseManagement5() && ctl.isLM_KNR_KBN_5());
		ctrlManagement6.setVisible(ac.isUseManagement6() && ctl.isLM_KNR_KBN_6());

		// 各金額
		ctrlOriginInputAmount.setMaxLength(maxLength, keyDecimalPoint);
		ctrlAddInputAmount.setMaxLength(maxLength, keyDecimalPoint);
		ctrlInputAmount.setMaxLength(maxLength, keyDecimalPoint);
		ctrlKeyAmount.setMaxLength(maxLength, keyDecimalPoint);

		// レート系
		ctrlRate.setMaxLength(9, 4);
		// Rate fields get fixed length and decimal limits. Interest rate and spread are also
		// limited to positive input, while the exchange-style rate field is not.
		ctrlInterestRate.setMaxLength(8, 6);
		ctrlInterestRate.setPositiveOnly();
		ctrlSpread.setMaxLength(8, 6);
		ctrlSpread.setPositiveOnly();

		// 返済、利息期間
		ctrlRepaymentCycle.setPositiveOnly();
		// Repayment and interest cycle counts are positive-only and limited to two characters.
		ctrlRepaymentCycle.setMaxLength(2);
		ctrlFirstRepayAmount.setMaxLength(maxLength, keyDecimalPoint);
		ctrlSecondRepayAmount.setMaxLength(maxLength, keyDecimalPoint);
		ctrlLastRepayAmount.setMaxLength(maxLength, keyDecimalPoint);
		ctrlInterestCycle.setPositiveOnly();
		ctrlInterestCycle.setMaxLength(2);

		ctrlMemo.setMaxLength(200);

		// The copy button is hidden only for the Principal capital type and shown for every other
		// type.
		btnCopy.setVisible(CapitalType.Principal != capitalType);
	}

	/**
	 * タブの順番の修正
	 * 
	 * @param startIndex 開始のIndex
	 * @return 最後のIndex
	 */
	public int setTabIndex(int startIndex) {
		// Numbers 43 controls consecutively in a fixed order, starting at startIndex, and returns
		// the next unused number. For instance, startIndex 10 numbers the controls 10 through 52
		// and returns 53, which a caller can pass on to the next panel. Controls hidden by
		// controlSetting still receive numbers.
		int i = startIndex;
		ctrlCustomer.setTabControlNo(i++);
		ctrlPurpose.setTabControlNo(i++);
		ctrlBankAccount.setTabControlNo(i++);
		ctrlDepartment.setTabControlNo(i++);
		ctrlManagement1.setTabControlNo(i++);
		ctrlManagement2.setTabControlNo(i++);
		ctrlManagement3.setTabControlNo(i++);
		ctrlManagement4.setTabControlNo(i++);
		ctrlManagement5.setTabControlNo(i++);
		ctrlManagement6.setTabControlNo(i++);
		ctrlLoanDate.setTabControlNo(i++);
		ctrlBankHolidayType.setTabControlNo(i++);
		ctrlCurrency.setTabControlNo(i++);
		ctrlRate.setTabControlNo(i++);
		ctrlOriginInputAmount.setTabControlNo(i++);
		ctrlAddInputAmount.setTabControlNo(i++);
		ctrlInputAmount.setTabControlNo(i++);
		ctrlKeyAmount.setTabControlNo(i++);
		ctrlInterestRate.setTabControlNo(i++);
		ctrlSpread.setTabControlNo(i++);
		ctrlBaseInterestRate.setTabControlNo(i++);
		ctrlInterestRateType.setTabControlNo(i++);
		ctrlBaseDays.setTabControlNo(i++);
		ctrlFractionType.setTabControlNo(i++);
		ctrlInterestRateCondition.setTabControlNo(i++);
		ctrlInterestCalcType.setTabControlNo(i++);
		btnCopy.setTabControlNo(i++);
		chkBalloon.setTabControlNo(i++);
		chkSecurityType.setTabControlNo(i++);
		chkUnify.setTabControlNo(i++);
		ctrlRepaymentTermDate.setTabControlNo(i++);
		ctrlRepaymentType.setTabControlNo(i++);
		ctrlRepaymentUnitType.setTabControlNo(i++);
		ctrlRepaymentPeriod.setTabControlNo(i++);
		ctrlRepaymentCycle.setTabControlNo(i++);
		ctrlFirstRepayAmount.setTabControlNo(i++);
		ctrlSecondRepayAmount.setTabControlNo(i++);
		ctrlLastRepayAmount.setTabControlNo(i++);
		ctrlInterestUnitType.setTabControlNo(i++);
		ctrlInterestPeriod.setTabControlNo(i++);
		ctrlInterestCycle.setTabControlNo(i++);
		ctrlInterestDepartment.setTabControlNo(i++);
		ctrlMemo.setTabControlNo(i++);

		return i;
	}

	/**
	 * 画面をクリアする
	 */
	public void clearView() {
		// From here on each method forwards to the controller, which exists only once the
		// constructor has finished.
		controller.clearView();
	}

	/**
	 * 詳細Viewの設定
	 * 
	 * @param view 詳細View
	 */
	public void setDetailView(LM0011PrincitalDetailPanel view) {
		// The detail panel is handed to the controller; this panel keeps no reference to it.
		controller.setDetailView(view);
	}

	/**
	 * 通貨の追加
	 * 
	 * @param currencyCode
	 * @param decimalPoint
	 */
	protected void dispatchCurrency(String currencyCode, int decimalPoint) {
		// Protected forwarding method, so subclasses can pass a currency code and its decimal
		// places to the controller.
		controller.dispatchCurrency(currencyCode, decimalPoint);
	}

	/**
	 * 表示通貨の変更処理
	 */
	public void changedCurrency() {
		controller.changedCurrency();
	}

	/**
	 * 残高の変更処理
	 * 
	 * @param baseBalances
	 */
	public void changedBalance(List<LoanHeader> baseBalances) {
		controller.changedBalance(baseBalances);
	}

	/**
	 * 契約区分の変更イベント
	 * 
	 * @param contractType
	 */
	public void changedContractType(ContractType contractType) {
		controller.changedContractType(contractType);
	}

	/**
	 * 取得した情報をセットする
	 * 
	 * @param loan
	 */
	public void dispatch(Loan loan) {
		// Loading a Loan into the controls is done entirely by the controller.
		controller.dispatch(loan);
	}

	/**
	 * 画面情報の反映・抽出
	 * 
	 * @return Loanヘッダ
	 */
	public LoanHeader reflectHeader() {
		// Returns whatever LoanHeader the controller builds from the current control values.
		return controller.reflectHeader();
	}

	/**
	 * プログラム情報設定
	 * 
	 * @param prgInfo プログラム情報
	 */
	public void setProgramInfo(TClientProgramInfo prgInfo) {
		controller.setProgramInfo(prgInfo);
	}

	/**
	 * 入力禁止情報・ボタン設定
	 * 
	 * @param editable
	 */
	public void setEditable(boolean editable) {
		// The editable flag is passed straight to the controller, which decides which controls and
		// buttons it affects.
		controller.setEditable(editable);
	}

	/**
	 * 入力チェック
	 * 
	 * @return 正常:true
	 */
	public boolean checkInput() {
		// The result is the controller's check result, where true means the input is valid.
		return controller.checkInput();
	}
}
