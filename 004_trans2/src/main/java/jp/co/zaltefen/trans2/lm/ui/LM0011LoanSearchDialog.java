/*
 * Builds a loan search dialog: a result table fills the top, and below it sits a fixed-height
 * panel of search conditions, read-only code fields and four function-key buttons. The constructor
 * runs the superclass constructor and then controlSetting, which dereferences the controls. So
 * initComponents must already have created them by then, and because the fields have no
 * initializers, values assigned during the superclass constructor are kept. allocateComponents
 * sizes the dialog, places every control by hand, and then calls initSpread. initSpread keys each
 * table column by a SEARCH_SC constant and uses the company account config to choose the widths of
 * the management columns.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TFromToCalendar;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.ui.TLoanManagementSelectMultiUnit;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * ローン情報検索ダイアログ
 */
public class LM0011LoanSearchDialog extends TDialog {

	/** 検索SC */
	public static enum SEARCH_SC {

		/** ｼﾐｭﾚｰｼｮﾝ種別 */
		Simulation,
		/** ローンNo. */
		LoanNo,
		/** 取引先 */
		Customer,
		/** 使用目的 */
		Purpose,
		/** 借入部門 */
		Department,
		/** Key管理1 */
		Management1,
		/** Key管理2 */
		Management2,
		/** Key管理3 */
		Management3,
		/** Key管理4 */
		Management4,
		/** Key管理5 */
		Management5,
		/** Key管理6 */
		Management6,
		/** 摘要 */
		Remark,
		/** 通貨 */
		Currency,
		/** ローン金額(Key通貨ベース) */
		LoanKeyBalance,
		/** ローン金額(入力通貨ベース) */
		LoanInputBalance,
		/** 利率 */
		InterestRate,
		/** ﾛｰﾝ日 */
		LoanDate,
		/** 返済期日 */
		RepaymentTermDate,

		/** Bean */
		Bean,
	}

	/** 一覧 */
	public TTable tblSearch;

	/** 検索パネル */
	public TPanel pnlSearch;

	/** ローンNo.(FROM) */
	public TLabelField ctrlLoanNoFrom;

	/** ローンNo.(TO) */
	public TLabelField ctrlLoanNoTo;

	/** ローン日付From-To */
	public TFromToCalendar ctrlLoanDateRange;

	/** 返済期日From-To */
	public TFromToCalendar ctrlRepaymentTermDateRange;

	/** 返済完了を含める */
	public TCheckBox chkIncludeCompleted;

	/** 管理単位 */
	public TLoanManagementSelectMultiUnit ctrlManagementUnit;

	/** 契約種別コード */
	public TLabelField ctrlContractType;

	/** シミュレーション種別コード */
	public TLabelField ctrlSimulationType;

	/** 通貨コード */
	public TLabelField ctrlCurrency;

	/** 取引先コード */
	public TLabelField ctrlCustomer;

	/** 船舶コード */
	public TLabelField ctrlVessel;

	/** 返済期日 */
	public TLabelPopupCalendar ctrlRepaymentTermDate;

	/** 検索ボタン */
	public TImageButton btnSearch;

	/** 確定ボタン */
	public TImageButton btnSettle;

	/** キャンセルボタン */
	public TImageButton btnCancel;

	/** EXCELボタン */
	public TImageButton btnExcel;

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親フレーム
	 * @param company 会社
	 */
	public LM0011LoanSearchDialog(Frame parent, Company company) {
		// Superclass construction comes first, and every control that controlSetting touches below
		// must be non-null by the time that call is reached.
		super(company, parent, true);

		// Applies input limits and read-only flags, so it has to run after the controls exist.
		controlSetting();
	}

	/**
	 * 使用するコンポーネント等をクラス変数に設定します。
	 */
	public void initComponents() {
		// Only creates instances here; sizes, labels and positions are set in allocateComponents,
		// which therefore has to run after this method.
		tblSearch = new TTable();
		pnlSearch = new TPanel();
		ctrlLoanNoFrom = new TLabelField();
		ctrlLoanNoTo = new TLabelField();
		ctrlLoanDateRange = new TFromToCalendar();
		ctrlRepaymentTermDateRange = new TFromToCalendar();
		chkIncludeCompleted = new TCheckBox();
		ctrlManagementUnit = new TLoanManagementSelectMultiUnit();
		ctrlContractType = new TLabelField();
		ctrlSimulationType = new TLabelField();
		ctrlCurrency = new TLabelField();
		ctrlCustomer = new TLabelField();
		ctrlVessel = new TLabelField();
		ctrlRepaymentTermDate = new TLabelPopupCalendar();
		btnSearch = new TImageButton(IconType.SEARCH);
		btnSettle = new TImageButton(IconType.SETTLE);
		// Unlike the other three buttons, the cancel button is created without an IconType.
		btnCancel = new TImageButton();
		btnExcel = new TImageButton(IconType.EXCEL);
	}

	/**
	 * 画面サイズ設定
	 * 
	 * @param width 画面幅
	 */
	public void setWidth(int width) {

		// 画面最大幅取得
		final Rectangle rect = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();

		// 画面の高さは700固定 幅は引数の値と比較し小さい方を設定
		setSize(Math.min(width, rect.width), 700);
	}

	/**
	 * コンポーネントの配置
	 */
	public void allocateComponents() {
		// Two-row grid: the table sits in row 0 with weighty 1 and takes all extra height, while
		// the panel in row 1 keeps weighty 0 and stays at its set height.
		this.setLayout(new GridBagLayout());
		// Asks for 995 pixels wide, but setWidth caps this at the usable screen width, so an
		// 800-pixel work area gives 800 x 700.
		setWidth(995);
		gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.gridy = 0;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.NORTHWEST;
		this.add(tblSearch, gc);

		// Gives the panel a 300 x 290 size; the null layout set next means each child needs an
		// explicit location, and its size comes from its own setters.
		TGuiUtil.setComponentSize(pnlSearch, 300, 290);
		pnlSearch.setLayout(null);
		gc = new GridBagConstraints();
		gc.gridy = 1;
		gc.weightx = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.NORTHWEST;
		this.add(pnlSearch, gc);

		// The left column starts at y 5, and each row moves y down by the previous control's
		// height plus a 5-pixel gap.
		int x = 0;
		int y = 5;

		ctrlLoanNoFrom.setLabelSize(78);
		ctrlLoanNoFrom.setFieldSize(130);
		ctrlLoanNoFrom.setLangMessageID("CLM0292"); // ローンNo.
		ctrlLoanNoFrom.setLocation(x, y);
		pnlSearch.add(ctrlLoanNoFrom);
		// The To field starts exactly where the From field's width ends, so the two fields sit on
		// one row.
		x += ctrlLoanNoFrom.getWidth();
		ctrlLoanNoTo.setLabelSize(20);
		ctrlLoanNoTo.setFieldSize(130);
		ctrlLoanNoTo.setLangMessageID("～");
		ctrlLoanNoTo.setLocation(x, y);
		pnlSearch.add(ctrlLoanNoTo);

		// Returns to the left edge for the date rows under the loan number range.
		x = ctrlLoanNoFrom.getX();
		y += ctrlLoanNoTo.getHeight() + 5;

		TGuiUtil.setComponentSize(ctrlLoanDateRange, 250, 20);
		TGuiUtil.setComponentWidth(ctrlLoanDateRange.getLabel(), 75);
		ctrlLoanDateRange.setLabelText("CLM0318"); // ﾛｰﾝ日
		ctrlLoanDateRange.setLocation(x, y);
		pnlSearch.add(ctrlLoanDateRange);
		y += ctrlLoanDateRange.getHeight() + 5;

		TGuiUtil.setComponentSize(ctrlRepaymentTermDateRange, 250, 20);
		TGuiUtil.setComponentWidth(ctrlRepaymentTermDateRange.getLabel(), 75);
		ctrlRepaymentTermDateRange.setLabelText("CLM0070"); // 返済期日
		ctrlRepaymentTermDateRange.setLocation(x, y);
		pnlSearch.add(ctrlRepaymentTermDateRange);
		y += ctrlRepaymentTermDateRange.getHeight() + 5;
		// Moves the checkbox 81 pixels right of the left edge, past the 75-pixel label width used
		// by the date rows above.
		x += 81;

		TGuiUtil.setComponentSize(chkIncludeCompleted, 250, 20);
		chkIncludeCompleted.setLangMessageID("CLM0396"); // 返済完了を含める
		chkIncludeCompleted.setLocation(x, y);
		pnlSearch.add(chkIncludeCompleted);

		// The second column starts 5 pixels right of the To field, and y is reset to 5 so the
		// column lines up with the top row.
		x = ctrlLoanNoTo.getX() + ctrlLoanNoTo.getWidth() + 5;
		y = 5;

		ctrlManagementUnit.setLangMessageID("CLM0319"); // 管理単位
		ctrlManagementUnit.setLocation(x, y);
		pnlSearch.add(ctrlManagementUnit);
		// The third column (contract type, simulation type, currency, customer, repayment date) is
		// stacked directly right of the management unit selector.
		x += ctrlManagementUnit.getWidth();

		ctrlContractType.setLabelSize(100);
		ctrlContractType.setFieldSize(75);
		ctrlContractType.setLangMessageID("CLM0061"); // 契約種別
		ctrlContractType.setLocation(x, y);
		pnlSearch.add(ctrlContractType);
		y += ctrlContractType.getHeight() + 5;

		ctrlSimulationType.setLabelSize(100);
		ctrlSimulationType.setFieldSize(75);
		ctrlSimulationType.setLangMessageID("CLM0320"); // ｼﾐｭﾚｰｼｮﾝ種別
		ctrlSimulationType.setLocation(x, y);
		pnlSearch.add(ctrlSimulationType);
		y += ctrlSimulationType.getHeight() + 5;

		ctrlCurrency.setLabelSize(100);
		ctrlCurrency.setFieldSize(30);
		ctrlCurrency.setLangMessageID("CLM0119"); // 通貨
		ctrlCurrency.setLocation(x, y);
		pnlSearch.add(ctrlCurrency);
		y += ctrlCurrency.getHeight() + 5;

		ctrlCustomer.setLabelSize(100);
		ctrlCustomer.setFieldSize(135);
		ctrlCustomer.setLangMessageID("CLM0056"); // 取引先
		ctrlCustomer.setLocation(x, y);
		pnlSearch.add(ctrlCustomer);
		y += ctrlCustomer.getHeight() + 5;

		ctrlRepaymentTermDate.setLabelSize(100);
		ctrlRepaymentTermDate.setLangMessageID("CLM0070"); // 返済期日
		ctrlRepaymentTermDate.setLocation(x, y);
		pnlSearch.add(ctrlRepaymentTermDate);

		// The buttons start 20 pixels in from the left edge of the first column.
		x = ctrlLoanNoFrom.getX() + 20;
		// Places the Excel button 60 pixels above the bottom of the management unit selector; for
		// a selector 250 pixels tall, y is 190.
		y = ctrlManagementUnit.getHeight() - 20 - 40; // 管理単位の高さから60上

		// ボタンサイズ
		btnExcel.setSize(25, 100);
		btnExcel.setShortcutKey(KeyEvent.VK_F6);
		btnExcel.setLangMessageID("C01545"); // EXCEL
		btnExcel.setLocation(x, y);
		pnlSearch.add(btnExcel);
		// The next three buttons go on the row below the Excel button, side by side from the same
		// x.
		y += btnExcel.getHeight() + 5;

		// ボタンサイズ
		btnSearch.setSize(25, 100);
		// Shortcut keys are F6 Excel, F2 search, F8 settle and F12 cancel.
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setLangMessageID("CLM0321"); // 条件変更
		btnSearch.setLocation(x, y);
		pnlSearch.add(btnSearch);
		// Each button is placed 10 pixels right of the previous button's width.
		x += btnSearch.getWidth() + 10;

		// ボタンサイズ
		btnSettle.setSize(25, 100);
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setLangMessageID("CLM0305"); // シミュレーション更新
		btnSettle.setLocation(x, y);
		pnlSearch.add(btnSettle);
		x += btnSettle.getWidth() + 10;

		// ボタンサイズ
		btnCancel.setSize(25, 100);
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		btnCancel.setLangMessageID("CLM0322"); // ｼﾐｭﾚｰｼｮﾝ中止
		btnCancel.setLocation(x, y);
		pnlSearch.add(btnCancel);

		// スプレッド初期化
		initSpread();
	}

	/**
	 * スプレッド初期化
	 */
	public void initSpread() {

		// Needs a company already set on the dialog, because the account config supplies the
		// management column names and usage flags.
		AccountConfig ac = company.getAccountConfig();
		// When LMController.ctl is null, a new default LM_CTL_MST is used, so the flag checks
		// below never dereference null.
		LM_CTL_MST ctl = LMController.ctl;
		if (ctl == null) {
			ctl = new LM_CTL_MST();
		}

		// A management column gets width 70 only if the account config uses that management and
		// the control master flag is on as well. Otherwise it gets -1, the same width the Bean
		// column receives.
		int management1Width = ac.isUseManagement1() == true && ctl.isLM_KNR_KBN_1() == true ? 70 : -1;
		int management2Width = ac.isUseManagement2() == true && ctl.isLM_KNR_KBN_2() == true ? 70 : -1;
		int management3Width = ac.isUseManagement3() == true && ctl.isLM_KNR_KBN_3() == true ? 70 : -1;
		int management4Width = ac.isUseManagement4() == true && ctl.isLM_KNR_KBN_4() == true ? 70 : -1;
		int management5Width = ac.isUseManagement5() == true && ctl.isLM_KNR_KBN_5() == true ? 70 : -1;
		int management6Width = ac.isUseManagement6() == true && ctl.isLM_KNR_KBN_6() == true ? 70 : -1;

		// Spread初期化
		tblSearch.addSpreadSheetSelectChange(btnSettle);
		// Columns appear in the order of these addColumn calls, and each is keyed by its SEARCH_SC
		// constant instead of by an index.
		tblSearch.setEnterToButton(true);
		tblSearch.addColumn(SEARCH_SC.Simulation, getWord("CLM0384"), 30, SwingConstants.CENTER); // ｼﾐｭﾚｰｼｮﾝ
		tblSearch.addColumn(SEARCH_SC.LoanNo, getWord("CLM0292"), 125); // ﾛｰﾝNo.
		tblSearch.addColumn(SEARCH_SC.Customer, getWord("CLM0056"), 110); // 取引先
		tblSearch.addColumn(SEARCH_SC.Purpose, getWord("C00533"), 75); // 使用目的
		tblSearch.addColumn(SEARCH_SC.Department, getWord("CLM0323"), 75); // 借入部門
		// Headers for the six management columns come from the names in the account config, not
		// from message IDs.
		tblSearch.addColumn(SEARCH_SC.Management1, ac.getManagement1Name(), management1Width); // 管理1
		tblSearch.addColumn(SEARCH_SC.Management2, ac.getManagement2Name(), management2Width); // 管理2
		tblSearch.addColumn(SEARCH_SC.Management3, ac.getManagement3Name(), management3Width); // 管理3
		tblSearch.addColumn(SEARCH_SC.Management4, ac.getManagement4Name(), management4Width); // 管理4
		tblSearch.addColumn(SEARCH_SC.Management5, ac.getManagement5Name(), management5Width); // 管理5
		tblSearch.addColumn(SEARCH_SC.Management6, ac.getManagement6Name(), management6Width); // 管理6
		tblSearch.addColumn(SEARCH_SC.Remark, getWord("CLM0086"), 120); // 摘要
		tblSearch.addColumn(SEARCH_SC.Currency, getWord("C00371"), 30, SwingConstants.CENTER); // 通貨
		tblSearch.addColumn(SEARCH_SC.LoanKeyBalance, getWord("CLM0324"), 85,
			SwingConstants.RIGHT); // ローン金額(Key通貨ベース)
		tblSearch.addColumn(SEARCH_SC.LoanInputBalance, getWord("CLM0325"), 85,
			SwingConstants.RIGHT); // ローン金額(入力通貨ベース)
		tblSearch.addColumn(SEARCH_SC.InterestRate, getWord("CLM0326"), 55,
			SwingConstants.RIGHT); // 利率
		tblSearch.addColumn(SEARCH_SC.LoanDate, getWord("CLM0318"), 75, SwingConstants.CENTER); // ﾛｰﾝ日
		tblSearch.addColumn(SEARCH_SC.RepaymentTermDate, getWord("CLM0070"), 75,
			SwingConstants.CENTER); // 返済期日
		// Ends the column list with the Bean key, which has an empty header and width -1.
		tblSearch.addColumn(SEARCH_SC.Bean, "", -1); // Bean
	}

	/**
	 * コントロールの設定
	 */
	public void controlSetting() {

		// Both ends of the loan number range get the same 20-character limit and IME setting, so
		// From and To accept the same input.
		ctrlLoanNoFrom.setMaxLength(20);
		ctrlLoanNoFrom.setImeMode(false);
		ctrlLoanNoTo.setMaxLength(20);
		ctrlLoanNoTo.setImeMode(false);

		// 契約種別コード
		ctrlContractType.setEditable(false);
		// シミュレーション種別コード
		ctrlSimulationType.setEditable(false);
		// 通貨コード
		ctrlCurrency.setEditable(false);
		// 取引先コード
		ctrlCustomer.setEditable(false);
		// 船舶コード
		ctrlVessel.setEditable(false);
		// 返済期日
		ctrlRepaymentTermDate.setEditable(false);
	}

	/**
	 * TABーオーダーの設定
	 */
	public void setTabIndex() {
		// The counter numbers controls in call order, so inserting a control at its place in the
		// sequence shifts every later number automatically. Controls not listed, such as the
		// read-only code fields, get no tab number here.
		int i = 0;

		ctrlLoanNoFrom.setTabControlNo(i++);
		ctrlLoanNoTo.setTabControlNo(i++);
		ctrlLoanDateRange.setTabControlNo(i++);
		ctrlRepaymentTermDateRange.setTabControlNo(i++);
		chkIncludeCompleted.setTabControlNo(i++);
		ctrlManagementUnit.setTabControlNo(i++);

		// The table comes after all search conditions and before the buttons in the tab order.
		tblSearch.setTabControlNo(i++);

		// The buttons follow in the same order as their on-screen layout: Excel, then search,
		// settle and cancel.
		btnExcel.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
	}
}
