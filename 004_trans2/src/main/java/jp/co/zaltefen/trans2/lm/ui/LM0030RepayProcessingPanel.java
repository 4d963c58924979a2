/*
 * Builds the repayment-processing screen. The header holds search, slip-entry and delete buttons.
 * Below it is a condition panel with a date range, department, interest department, six management
 * references, a processing division and two enum radio groups, and under that a journal table.
 * After the superclass constructor, the constructor runs initSpreadSheet, restoreComponent and
 * controlSetting in that order. initSpreadSheet needs ssJournal to exist already, since only
 * initComponents creates it. Table columns are keyed by SC_LM0030, and the widths of the
 * management columns come from the LM_CTL_MST flags held in LMconfig.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioTitlePanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement2Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement3Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement4Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement5Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement6Reference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDateRange;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.CreateType;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.ui.TProcessDivisionSelector;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * D140_返済処理
 */
public class LM0030RepayProcessingPanel extends TMainPanel {

	/** [検索]ボタン */
	public TImageButton btnSearch;

	/** [伝票記入]ボタン */
	public TImageButton btnEnterSlip;

	/** [削除]ボタン */
	public TImageButton btnDelete;

	/** 借入日 */
	public TSlipDateRange ctrlPayDateRange;

	/** 部門 */
	public TDepartmentReference ctrlDepartment;

	/** 利息部門 */
	public TDepartmentReference ctrlInterestDepartment;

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

	/** 処理区分 */
	public TProcessDivisionSelector ctrlProcessingDivision;

	/** 契約区分選択 */
	public TEnumRadioTitlePanel<ContractType> ctrlContractType;

	/** 処理区分選択 */
	public TEnumRadioTitlePanel<CreateType> ctrlCreateType;

	/** TABLE */
	public TTable ssJournal;

	/** 条件パネル */
	public TPanel pnlBodyHeader;

	/**
	 * Control-master settings passed to the constructor; initSpreadSheet reads its LM_KNR_KBN_1 to
	 * LM_KNR_KBN_6 flags to choose each management column pair's width. It is assigned only after
	 * super(company) returns, so any code running inside the superclass constructor would see it
	 * as null.
	 */
	protected LM_CTL_MST LMconfig;

	/**
	 * spread用列No
	 */
	public static enum SC_LM0030 {
		/** 選択 */
		SELECT,
		/** 会社コード */
		KAI_CODE,
		/** 会社名 */
		KAI_NAME,
		/** 仮受金伝票番号 */
		KARI_NO,
		/** 区分 */
		CAPITAL_KBN,
		/** 契約区分 */
		CONTRACT_KBN,
		/** 取引先コード */
		TRI_CODE,
		/** 取引先名 */
		TRI_NAME,
		/** 社員コード */
		USE_CODE,
		/** 社員名 */
		USE_NAME,
		/** 部門コード */
		DEP_CODE,
		/** 部門名 */
		DEP_NAME,
		/** 管理1コード */
		KNR1_CODE,
		/** 管理1名 */
		KNR1_NAME,
		/** 管理2コード */
		KNR2_CODE,
		/** 管理2名 */
		KNR2_NAME,
		/** 管理3コード */
		KNR3_CODE,
		/** 管理3名 */
		KNR3_NAME,
		/** 管理4コード */
		KNR4_CODE,
		/** 管理4名 */
		KNR4_NAME,
		/** 管理5コード */
		KNR5_CODE,
		/** 管理5名 */
		KNR5_NAME,
		/** 管理6コード */
		KNR6_CODE,
		/** 管理6名 */
		KNR6_NAME,
		/** 振替日 */
		KARI_DATE,
		/** 通貨コード */
		CUR_CODE,
		/** レート */
		CUR_RATE,
		/** 入金金額 */
		KIN,
		/** 所内金額 */
		IN_KIN,
		/** 元手証憑番号 */
		MOTO_NO,
		/** 仕訳出力日付 */
		SIHA_DATE,
		/** 銀行通知日 */
		BNK_DATE,
		/** 振替借方金額 */
		KARI_KIN,
		/** 振替貸方金額 */
		RETURN_KIN,
		/** 振替後残高 */
		KARI_ZAN,
		/** 金利 */
		INTEREST_RATE,
		/** 計算基準日(從) */
		TERM_FROM,
		/** 計算基準日(至) */
		TERM_TO,
		/** 日数 */
		DAYS,
		/** 利息 */
		INTEREST,
		/** 決済予定金額 */
		SUM,
		/** 伝票日付 */
		SLIP_DATE,
		/** 伝票番号 */
		SLIP_NO,
		/** 借入金情報 */
		LOAN_INFO,

	}

	/**
	 * Constructor
	 * 
	 * @param company
	 * @param lm_ctl_mst
	 */
	public LM0030RepayProcessingPanel(Company company, LM_CTL_MST lm_ctl_mst) {
		// The superclass takes the company, which initSpreadSheet then reads through the inherited
		// company field to get the account config.
		super(company);
		this.LMconfig = lm_ctl_mst;
		// Columns are added before restoreComponent runs, so the full SC_LM0030 column set is
		// already in the table at that point.
		initSpreadSheet();
		restoreComponent();

		// Runs last, so slip entry and delete end up disabled whatever the earlier steps did to
		// them.
		controlSetting();
	}

	/**
	 * spread初期化
	 */
	protected void initSpreadSheet() {

		// The account config supplies the names of management items 1 to 6, which prefix the
		// management column headers below.
		AccountConfig acctConf = company.getAccountConfig();
		boolean isShowCompanyColumn = showCompany();

		// Code and name columns share width 75, and each management pair is decided from its own
		// flag. For example, with LM_KNR_KBN_1 false and LM_KNR_KBN_2 true, KNR1_CODE and
		// KNR1_NAME get -1 while KNR2_CODE and KNR2_NAME get 75.
		int code = 75, name = 75;
		int code_wid = (LMconfig.isLM_KNR_KBN_1() ? code : -1);
		int name_wid = (LMconfig.isLM_KNR_KBN_1() ? name : -1);

		// One column is added per SC_LM0030 constant, in exactly the enum's declaration order, so
		// enum ordinals match column positions. Adding, removing or reordering a constant means
		// changing the calls here in step.
		ssJournal.addColumn(SC_LM0030.SELECT, "C00324", 30, TCheckBox.class); // 選択
		// Company code and name get width 100 only when showCompany returns true, otherwise -1,
		// the same value used for columns turned off by the management flags.
		ssJournal.addColumn(SC_LM0030.KAI_CODE, "C00596", isShowCompanyColumn ? 100 : -1); // 会社コード
		ssJournal.addColumn(SC_LM0030.KAI_NAME, "C00053", isShowCompanyColumn ? 100 : -1); // 会社名
		ssJournal.addColumn(SC_LM0030.KARI_NO, "C01895", 125); // 振替伝票番号
		ssJournal.addColumn(SC_LM0030.CAPITAL_KBN, "C03055", 60, SwingConstants.CENTER); // 区分
		ssJournal.addColumn(SC_LM0030.CONTRACT_KBN, "CLM0061", 60, SwingConstants.CENTER); // 契約区分
		ssJournal.addColumn(SC_LM0030.TRI_CODE, "C02689", 75); // 取引先コード
		ssJournal.addColumn(SC_LM0030.TRI_NAME, "C02690", 110); // 相手先名
		ssJournal.addColumn(SC_LM0030.USE_CODE, "C00650", 105); // 社員コード
		ssJournal.addColumn(SC_LM0030.USE_NAME, "C00533", 75); // 姓
		ssJournal.addColumn(SC_LM0030.DEP_CODE, "C00571", 75); // 部門コード
		ssJournal.addColumn(SC_LM0030.DEP_NAME, "C10538", 85); // 省略名称
		// Each management header joins the configured management name with a looked-up word, one
		// word for the code column and another for the name column, so both headers follow the
		// company's own naming.
		ssJournal.addColumn(SC_LM0030.KNR1_CODE, acctConf.getManagement1Name() + getWord("C00174"), code_wid); // 管理1コード
		ssJournal.addColumn(SC_LM0030.KNR1_NAME, acctConf.getManagement1Name() + getWord("C00518"), name_wid); // 管理1名
		// The two width variables are reused and reassigned before every management pair, so each
		// pair depends only on its own LM_KNR_KBN flag.
		code_wid = (LMconfig.isLM_KNR_KBN_2() ? code : -1);
		name_wid = (LMconfig.isLM_KNR_KBN_2() ? name : -1);
		ssJournal.addColumn(SC_LM0030.KNR2_CODE, acctConf.getManagement2Name() + getWord("C00174"), code_wid); // 管理2コード
		ssJournal.addColumn(SC_LM0030.KNR2_NAME, acctConf.getManagement2Name() + getWord("C00518"), name_wid); // 管理2名
		code_wid = (LMconfig.isLM_KNR_KBN_3() ? code : -1);
		name_wid = (LMconfig.isLM_KNR_KBN_3() ? name : -1);
		ssJournal.addColumn(SC_LM0030.KNR3_CODE, acctConf.getManagement3Name() + getWord("C00174"), code_wid); // 管理3コード
		ssJournal.addColumn(SC_LM0030.KNR3_NAME, acctConf.getManagement3Name() + getWord("C00518"), name_wid); // 管理3名
		code_wid = (LMconfig.isLM_KNR_KBN_4() ? code : -1);
		name_wid = (LMconfig.isLM_KNR_KBN_4() ? name : -1);
		ssJournal.addColumn(SC_LM0030.KNR4_CODE, acctConf.getManagement4Name() + getWord("C00174"), code_wid); // 管理4コード
		ssJournal.addColumn(SC_LM0030.KNR4_NAME, acctConf.getManagement4Name() + getWord("C00518"), name_wid); // 管理4名
		code_wid = (LMconfig.isLM_KNR_KBN_5() ? code : -1);
		name_wid = (LMconfig.isLM_KNR_KBN_5() ? name : -1);
		ssJournal.addColumn(SC_LM0030.KNR5_CODE, acctConf.getManagement5Name() + getWord("C00174"), code_wid); // 管理5コード
		ssJournal.addColumn(SC_LM0030.KNR5_NAME, acctConf.getManagement5Name() + getWord("C00518"), name_wid); // 管理5名
		code_wid = (LMconfig.isLM_KNR_KBN_6() ? code : -1);
		name_wid = (LMconfig.isLM_KNR_KBN_6() ? code : -1);
		ssJournal.addColumn(SC_LM0030.KNR6_CODE, acctConf.getManagement6Name() + getWord("C00174"), code_wid); // 管理6コード
		ssJournal.addColumn(SC_LM0030.KNR6_NAME, acctConf.getManagement6Name() + getWord("C00518"), name_wid); // 管理6名
		// From here the date, rate and amount columns are fixed width; dates and currency are
		// centred and numeric columns right-aligned.
		ssJournal.addColumn(SC_LM0030.KARI_DATE, "C02815", 75, SwingConstants.CENTER); // 振替日
		ssJournal.addColumn(SC_LM0030.CUR_CODE, "C00371", 30, SwingConstants.CENTER); // 通貨コード
		ssJournal.addColumn(SC_LM0030.CUR_RATE, "C00556", 60, SwingConstants.RIGHT); // レート
		ssJournal.addColumn(SC_LM0030.KIN, "C02887", 85, SwingConstants.RIGHT); // 金額
		ssJournal.addColumn(SC_LM0030.IN_KIN, "C02696", 85, SwingConstants.RIGHT); // 貸方所内金額
		ssJournal.addColumn(SC_LM0030.MOTO_NO, "C02858", 125); // 元仕訳伝票No.
		ssJournal.addColumn(SC_LM0030.SIHA_DATE, "C03073", 75, SwingConstants.CENTER); // 支払予定日
		ssJournal.addColumn(SC_LM0030.BNK_DATE, "C03074", 95, SwingConstants.CENTER); // 銀行通知日
		ssJournal.addColumn(SC_LM0030.KARI_KIN, "C01932", 85, SwingConstants.RIGHT); // 借方発生金額
		ssJournal.addColumn(SC_LM0030.RETURN_KIN, "C01933", 85, SwingConstants.RIGHT); // 貸方返済金額
		ssJournal.addColumn(SC_LM0030.KARI_ZAN, "C03094", 85, SwingConstants.RIGHT); // 借入残高
		ssJournal.addColumn(SC_LM0030.INTEREST_RATE, "C00126", 60, SwingConstants.RIGHT); // 金利
		ssJournal.addColumn(SC_LM0030.TERM_FROM, "C03076", 75, SwingConstants.CENTER); // 計算基準日(從)
		ssJournal.addColumn(SC_LM0030.TERM_TO, "C03077", 75, SwingConstants.CENTER); // 計算基準日(至)
		ssJournal.addColumn(SC_LM0030.DAYS, "C00416", 30, SwingConstants.RIGHT); // 日数
		ssJournal.addColumn(SC_LM0030.INTEREST, "C02702", 60, SwingConstants.RIGHT); // 利息
		ssJournal.addColumn(SC_LM0030.SUM, "C02761", 85, SwingConstants.RIGHT); // 合計
		// These two headers are resolved with getWord before being passed, while most other
		// columns pass the message ID string itself.
		ssJournal.addColumn(SC_LM0030.SLIP_DATE, getWord("CLM0379"), 80, SwingConstants.CENTER); // 伝票起票日
		ssJournal.addColumn(SC_LM0030.SLIP_NO, getWord("CLM0380"), 135); // 伝票番号
		// Last SC_LM0030 column, with an empty header and width -1, the same width given to the
		// other columns meant to stay out of view.
		ssJournal.addColumn(SC_LM0030.LOAN_INFO, "", -1); // 借入金情報
	}

	/**
	 * 会社列を表示するか
	 * 
	 * @return true:会社列を見えるようする
	 */
	protected boolean showCompany() {
		// Always false here, so the company code and name columns get width -1. A subclass can
		// override this to give them width 100.
		return false;
	}

	/**
	 * initComponent
	 */
	public void initComponents() {
		// ////////////////////////////////////////////////
		// Header パネル
		// ////////////////////////////////////////////////
		btnSearch = new TImageButton(IconType.SEARCH);
		// Controls are only constructed here; captions, positions, shortcut keys and enabled state
		// are applied later in allocateComponents.
		btnEnterSlip = new TImageButton(IconType.SETTLE);
		btnDelete = new TImageButton(IconType.DELETE);

		// ////////////////////////////////////////////////
		// 検索条件パネル
		// ////////////////////////////////////////////////
		ctrlProcessingDivision = new TProcessDivisionSelector();
		pnlBodyHeader = new TPanel();
		ctrlPayDateRange = new TSlipDateRange();
		ctrlDepartment = new TDepartmentReference();
		ctrlInterestDepartment = new TDepartmentReference();
		ctrlManagement1 = new TManagement1Reference();
		ctrlManagement2 = new TManagement2Reference();
		ctrlManagement3 = new TManagement3Reference();
		ctrlManagement4 = new TManagement4Reference();
		ctrlManagement5 = new TManagement5Reference();
		ctrlManagement6 = new TManagement6Reference();
		ctrlContractType = new TEnumRadioTitlePanel<ContractType>();
		ctrlCreateType = new TEnumRadioTitlePanel<CreateType>();

		// ////////////////////////////////////////////////
		// spreadシート
		// ////////////////////////////////////////////////
		ssJournal = new TTable();
	}

	/**
	 * 画面呼出
	 */
	public void allocateComponents() {

		// x and y are absolute positions inside pnlHeader. Each button's x is the previous
		// button's x plus its width plus a gap.
		int x = 30, y = 10;

		// Header
		btnSearch.setLangMessageID("C00155"); // 検索
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.setSize(25, 130);
		btnSearch.setLocation(x, y);
		pnlHeader.add(btnSearch);
		// The gap after search is 130 but only 30 after slip entry, so search stands apart from
		// the other two buttons.
		x = x + btnSearch.getWidth() + 130;
		btnEnterSlip.setLangMessageID("C03053"); // 伝票記入
		btnEnterSlip.setSize(25, 130);
		btnEnterSlip.setLocation(x, y);
		// Slip entry starts disabled here, and controlSetting disables it again together with
		// delete.
		btnEnterSlip.setEnabled(false);
		btnEnterSlip.setShortcutKey(KeyEvent.VK_F8);
		pnlHeader.add(btnEnterSlip);
		x = x + btnEnterSlip.getWidth() + 30;
		btnDelete.setLangMessageID("C01544"); // 削除
		btnDelete.setSize(25, 130);
		btnDelete.setLocation(x, y);
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		pnlHeader.add(btnDelete);

		// 条件パネル
		pnlBodyHeader.setLayout(null);
		// The condition panel uses absolute positioning, so its height is fixed at 215 to fit the
		// stacked references. Its width is stretched across pnlBody by the BOTH fill and weightx 1
		// set below.
		TGuiUtil.setComponentSize(pnlBodyHeader, new Dimension(0, 215));
		// pnlBody row 0 holds the condition panel and row 1 the table. Only the table gets weighty
		// 1, so extra vertical space goes to it.
		gc = new GridBagConstraints();
		gc.gridy = 0;
		gc.weightx = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.NORTHWEST;
		pnlBody.add(pnlBodyHeader, gc);

		// Left column: the date range at the top, then department, interest department and
		// management 1 to 6 stacked downward, indented 5 pixels past the date range.
		int x_org = 10;

		x = x_org;
		y = 10;
		// 計上日(FROM～TO)
		ctrlPayDateRange.setLabelFrom("C01098", 80); // 支払予定日
		ctrlPayDateRange.setLocation(x, y);
		pnlBodyHeader.add(ctrlPayDateRange);

		x = x + 5;
		// Each next y is the previous control's y plus its height plus a 5-pixel gap for the date
		// range and the two department references.
		y = y + ctrlPayDateRange.getHeight() + 5;
		ctrlDepartment.btn.setLangMessageID("C00863"); // 決済部門
		ctrlDepartment.setLocation(x, y);
		pnlBodyHeader.add(ctrlDepartment);

		y = y + ctrlDepartment.getHeight() + 5;
		ctrlInterestDepartment.btn.setLangMessageID("CLM0393"); // 利息部門
		ctrlInterestDepartment.setLocation(x, y);
		pnlBodyHeader.add(ctrlInterestDepartment);

		y = y + ctrlInterestDepartment.getHeight() + 5;
		ctrlManagement1.setLocation(x, y);
		pnlBodyHeader.add(ctrlManagement1); // 管理1

		// The management references are stacked flush, with no 5-pixel gap, unlike the controls
		// above them.
		y = y + ctrlManagement1.getHeight();
		ctrlManagement2.setLocation(x, y);
		pnlBodyHeader.add(ctrlManagement2); // 管理2

		y = y + ctrlManagement2.getHeight();
		ctrlManagement3.setLocation(x, y);
		pnlBodyHeader.add(ctrlManagement3); // 管理3

		y = y + ctrlManagement3.getHeight();
		ctrlManagement4.setLocation(x, y);
		pnlBodyHeader.add(ctrlManagement4); // 管理4

		y = y + ctrlManagement4.getHeight();
		ctrlManagement5.setLocation(x, y);
		pnlBodyHeader.add(ctrlManagement5); // 管理5

		y = y + ctrlManagement5.getHeight();
		ctrlManagement6.setLocation(x, y);
		pnlBodyHeader.add(ctrlManagement6); // 管理6

		// The second column starts to the right of the department reference, and y resets to the
		// date range's top, so the processing division lines up with the first row.
		x = x + ctrlDepartment.getWidth() + 5;
		y = ctrlPayDateRange.getY();
		ctrlProcessingDivision.chkConfirmationDetailsPrint.setLangMessageID("CLM0376"); // 確認明細出力
		ctrlProcessingDivision.chkDateTrayCase.setLangMessageID("CLM0377"); // 日付別
		ctrlProcessingDivision.setLocation(x, y);
		pnlBodyHeader.add(ctrlProcessingDivision);

		// Contract type sits right of the processing division. Create type is placed below
		// contract type at the same x, using contract type's height plus 5.
		x = x + ctrlProcessingDivision.getWidth() + 5;
		ctrlContractType.setLangMessageID("CLM0061"); // 契約区分
		ctrlContractType.addRadioButton(ContractType.LOAN, 55);// 借入
		ctrlContractType.addRadioButton(ContractType.CREDIT, 55);// 与信
		ctrlContractType.addRadioButton(ContractType.LEASE, 75);// リース
		ctrlContractType.setLocation(x, y);
		pnlBodyHeader.add(ctrlContractType);

		y = y + ctrlContractType.getHeight() + 5;
		ctrlCreateType.setLangMessageID("CLM0378"); // 対象データ
		ctrlCreateType.addRadioButton(CreateType.None, 70); // 未起票
		ctrlCreateType.addRadioButton(CreateType.Created, 70); // 起票済
		ctrlCreateType.setLocation(x, y);
		pnlBodyHeader.add(ctrlCreateType);

		// TABLEパネルへ追加
		gc = new GridBagConstraints();
		gc.gridy = 1;
		gc.insets = new Insets(10, 30, 10, 30);
		gc.fill = GridBagConstraints.BOTH;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.anchor = GridBagConstraints.NORTHWEST;
		// The table fills both directions with a 10-pixel margin top and bottom and 30 pixels left
		// and right.
		pnlBody.add(ssJournal, gc);
	}

	/**
	 * 権限チェック、コンポート状態切分け
	 */
	public void controlSetting() {
		// Both actions start disabled, and no code in this class enables them again.
		btnEnterSlip.setEnabled(false);
		btnDelete.setEnabled(false);
	}

	/**
	 * tabControlNoのセット
	 */
	public void setTabIndex() {
		// Numbers start at 1: the conditions from the date range through create type come first,
		// then the table, and the three header buttons last in the sequence.
		int i = 1;
		ctrlPayDateRange.setTabControlNo(i++);
		ctrlDepartment.setTabControlNo(i++);
		ctrlInterestDepartment.setTabControlNo(i++);
		ctrlManagement1.setTabControlNo(i++);
		ctrlManagement2.setTabControlNo(i++);
		ctrlManagement3.setTabControlNo(i++);
		ctrlManagement4.setTabControlNo(i++);
		ctrlManagement5.setTabControlNo(i++);
		ctrlManagement6.setTabControlNo(i++);
		ctrlProcessingDivision.setTabControlNo(i++);
		ctrlContractType.setTabControlNo(i++);
		ctrlCreateType.setTabControlNo(i++);
		ssJournal.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnEnterSlip.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
	}

}
