/*
 * Builds the loan and lending entry screen. A toolbar row holds a mode label and action buttons, a
 * header panel holds absolutely placed checkboxes, radio groups, text fields and a small balance
 * table, and a tabbed area below holds six principal panels. initComponents creates every control
 * and the three principal/detail panel pairs, and allocateComponents positions them and then fills
 * the tabs and table columns. controlSetting then applies input limits to the existing controls.
 * The int field mode is set through the three switch methods, records whether the screen is in
 * new, modify or reference state, and is shown by recolouring the mode label.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTabbedPane;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.define.loan.SwapType;
import jp.co.zaltefen.trans2.model.company.Company;

/** 
 * 借入・貸付入力
 */
public class LM0011LoanRegistryPanel extends TMainPanel {

	/**
	 * Mode values stored in mode; isModifyMode treats only MODE_MOD as true.
	 */
	protected static final int MODE_NEW = 1;

	protected static final int MODE_MOD = 2;

	protected static final int MODE_REF = 3;

	/** ﾓｰﾄﾞ */
	public TLabel lblState;

	/** 新規 */
	public TImageButton btnNew;

	/** 修正 */
	public TImageButton btnModify;

	/** 複写 */
	public TImageButton btnCopy;

	/** 削除 */
	public TImageButton btnDelete;

	/** 決算 */
	public TImageButton btnSettle;

	/** EXCEL */
	public TImageButton btnExcel;

	/** 統合 */
	public TImageButton btnUnify;

	/** ﾍｯﾀﾞ部 */
	public TPanel pnlBodyHeader;

	/** ｼﾐｭﾚｰｼｮﾝ */
	public TCheckBox chkSimulation;

	/** ﾛｰﾙｵｰﾊﾞｰ */
	public TCheckBox chkRollOver;

	/** 残高種別 */
	public TEnumRadioPanel<ContractType> ctrlContractType;

	/** ｽﾜｯﾌﾟ種別 */
	public TEnumRadioPanel<SwapType> ctrlSwapType;

	/** 借入ﾅﾝﾊﾞｰ */
	public TLabelField ctrlLoanNo;

	/** 管理ﾅﾝﾊﾞｰ */
	public TLabelField ctrlManagementNo;

	/** 摘要 */
	public TLabelField ctrlRemark;

	/** 削除 */
	public TButton btnDelRow;

	/** 一覧(明細) */
	public TTable tblLoanBalance;

	/** 借入入力各種 */
	public TTabbedPane tabMain;

	/** 借入元本 */
	public LM0011PrincitalPanel ph;

	/** 借入元本詳細 */
	public LM0011PrincitalDetailPanel pd;

	/** 借入金Swap元本 (借入元本情報は参照のみ) */
	public LM0011PrincitalPanel phd;

	/** 借入金Swap元本詳細 */
	public LM0011PrincitalDetailPanel pdd;

	/** 貸付金Swap元本 (借入元本情報は参照のみ) */
	public LM0011PrincitalPanel phc;

	/** 貸付金Swap元本詳細 */
	public LM0011PrincitalDetailPanel pdc;

	/**
	 * 借入時見出し情報
	 */
	public enum HEADER_SC {
		/** 元借入ﾅﾝﾊﾞｰ */
		OriginLoanNo,
		/** 当初元本 */
		LoanInputBalance,
		/** ﾚｺｰﾄﾞ保存用 */
		Bean,
	}

	/**
	 * タブインデックス<br>
	 * 借入入力のタブ構成は下記の通り
	 */
	public enum TAB_IDX {
		/** 借入元本 */
		Principal(0),
		/** 借入元本詳細 */
		PrincipalDetail(1),
		/** 借入金Swap元本 */
		SwapDebit(2),
		/** 借入金Swap元本詳細 */
		SwapDebitDetail(3),
		/** 貸付金Swap元本 */
		SwapCredit(4),
		/** 貸付金Swap元本詳細 */
		SwapCreditDetail(5),
		/**
		 * Each int is the tab position produced by the add order in initTabMain, so the constants
		 * and the adds must be reordered together.
		 */
		;

		/** 値 */
		public int value;

		/**
		 * コンストラクタ
		 * 
		 * @param value 値
		 */
		private TAB_IDX(int value) {
			this.value = value;
		}

		/**
		 * 引数のint値からenumを取得する
		 * 
		 * @param value 値
		 * @return enum値
		 */
		public static TAB_IDX get(int value) {
			// Scans values() linearly and returns the first constant whose value matches; any int
			// outside 0 to 5, such as 6 or -1, yields null, so callers must check the result
			// before using it.
			for (TAB_IDX em : values()) {
				if (em.value == value) {
					return em;
				}
			}
			return null;
		}
	}

	/** モード */
	public int mode = MODE_NEW;

	/**
	 * @param company 会社情報
	 */
	public LM0011LoanRegistryPanel(Company company) {
		super(company);

		// controlSetting works on the controls created in initComponents, so they must already
		// exist by the time the base constructor returns.
		controlSetting();
	}

	/**
	 * コンポーネントの初期化
	 */
	@Override
	public void initComponents() {
		lblState = new TLabel();
		btnNew = new TImageButton(IconType.NEW);
		btnModify = new TImageButton(IconType.EDIT);
		btnCopy = new TImageButton(IconType.COPY);
		btnDelete = new TImageButton(IconType.DELETE);
		btnSettle = new TImageButton(IconType.SETTLE);
		btnExcel = new TImageButton(IconType.EXCEL);
		btnUnify = new TImageButton(IconType.EDIT);

		pnlBodyHeader = new TPanel();
		chkSimulation = new TCheckBox();
		chkRollOver = new TCheckBox();

		ctrlContractType = new TEnumRadioPanel<ContractType>();
		ctrlSwapType = new TEnumRadioPanel<SwapType>(0, 10);

		ctrlLoanNo = new TLabelField();
		ctrlManagementNo = new TLabelField();
		ctrlRemark = new TLabelField();

		btnDelRow = new TButton();
		tblLoanBalance = new TTable();

		tabMain = new TTabbedPane();

		// Each principal panel is linked to its detail panel through setDetailView, so the detail
		// panel is constructed before the link is made.
		ph = new LM0011PrincitalPanel(CapitalType.Principal, company);
		pd = new LM0011PrincitalDetailPanel(CapitalType.Principal, company);
		ph.setDetailView(pd);

		// The swap panels receive ph as a constructor argument, which is why ph must be created
		// first.
		phd = new LM0011PrincitalPanel(CapitalType.SwapDebit, company, ph);
		pdd = new LM0011PrincitalDetailPanel(CapitalType.SwapDebit, company);
		phd.setDetailView(pdd);

		phc = new LM0011PrincitalPanel(CapitalType.SwapCredit, company, ph);
		pdc = new LM0011PrincitalDetailPanel(CapitalType.SwapCredit, company);
		phc.setDetailView(pdc);
	}

	/**
	 * コンポーネントのレイアウト
	 */
	@Override
	public void allocateComponents() {
		// メイン全体
		setSize(950, 680);

		///// 上部ボタン /////
		int x = 5;
		// x walks rightwards along the toolbar: each control is placed at x, then x advances by
		// that control's width plus a 5-pixel gap, so lblState, 30 wide from x=5, moves x to 40.
		int y = 10;

		lblState.setSize(30, 25);
		lblState.setHorizontalAlignment(SwingConstants.CENTER);
		lblState.setOpaque(true);
		lblState.setLocation(x, 10);
		pnlHeader.add(lblState);
		x += lblState.getWidth() + 5;

		btnNew.setSize(25, 110);
		btnNew.setLangMessageID("CLM0302");
		btnNew.setShortcutKey(KeyEvent.VK_F2);
		btnNew.setLocation(x, y);
		pnlHeader.add(btnNew);
		x += btnNew.getWidth() + 5;

		btnModify.setSize(25, 110);
		btnModify.setLangMessageID("CLM0303");
		btnModify.setShortcutKey(KeyEvent.VK_F3);
		btnModify.setLocation(x, y);
		pnlHeader.add(btnModify);
		x += btnModify.getWidth() + 5;

		btnCopy.setSize(25, 110);
		btnCopy.setLangMessageID("CLM0304");
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		btnCopy.setLocation(x, y);
		pnlHeader.add(btnCopy);
		x += btnCopy.getWidth() + 5;

		btnDelete.setSize(25, 110);
		btnDelete.setLangMessageID("CLM0016");
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setLocation(x, y);
		pnlHeader.add(btnDelete);
		x += btnDelete.getWidth() + 5;

		btnSettle.setSize(25, 110);
		btnSettle.setLangMessageID("CLM0305");
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setLocation(x, y);
		pnlHeader.add(btnSettle);
		x += btnSettle.getWidth() + 5;

		btnExcel.setSize(25, 130);
		btnExcel.setLangMessageID("CLM0306");
		btnExcel.setShortcutKey(KeyEvent.VK_F6);
		btnExcel.setLocation(x, y);
		pnlHeader.add(btnExcel);
		x += btnExcel.getWidth() + 5;

		btnUnify.setSize(25, 130);
		btnUnify.setLangMessageID("CLM0307");
		btnUnify.setShortcutKey(KeyEvent.VK_F9);
		btnUnify.setLocation(x, y);
		pnlHeader.add(btnUnify);

		///// ヘッダー部 /////
		TGuiUtil.setComponentSize(pnlBodyHeader, 300, 85);
		// A null layout makes the setLocation calls below absolute coordinates inside the header
		// panel.
		pnlBodyHeader.setLayout(null);

		gc = new GridBagConstraints();
		gc.gridy = 0;
		gc.weightx = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.NORTHWEST;
		// gridy 0 with the default weighty of 0 keeps the header at its own height, while the tab
		// pane added at gridy 1 with weighty 1 takes the remaining vertical space.
		pnlBody.add(pnlBodyHeader, gc);

		///// ヘッダー詳細部 /////
		int leftX = 10;

		// ﾁｪｯｸﾎﾞｯｸｽ 1行目
		x = leftX + 63;
		// With leftX at 10, the simulation checkbox sits at (73, 3); if its width is 150, x then
		// becomes 73+150+30=253 for the roll-over checkbox.
		y = 3;
		TGuiUtil.setComponentSize(chkSimulation, 150, 20);
		chkSimulation.setLangMessageID("CLM0045");
		chkSimulation.setLocation(x, y);
		pnlBodyHeader.add(chkSimulation);
		x += chkSimulation.getWidth() + 30;

		// ﾁｪｯｸﾎﾞｯｸｽ 1行目
		y = 0;
		TGuiUtil.setComponentSize(chkRollOver, 150, 20);
		chkRollOver.setLangMessageID("RollOver");
		chkRollOver.setLocation(x, y);
		pnlBodyHeader.add(chkRollOver);
		// x jumps 170 past the roll-over checkbox and y drops by one checkbox height, so the
		// contract-type radios start on the second row to the right.
		x += 170;
		y += chkRollOver.getHeight();

		// 残高
		ctrlContractType.setLangMessageID("CLM0061");
		ctrlContractType.addRadioButton(ContractType.LOAN, 55);
		ctrlContractType.addRadioButton(ContractType.CREDIT, 55);
		ctrlContractType.addRadioButton(ContractType.LEASE, 75);
		ctrlContractType.setLocation(x, y);
		pnlBodyHeader.add(ctrlContractType);
		// Stepping back the same 170 puts the swap radios directly under the roll-over checkbox on
		// that second row.
		x = ctrlContractType.getX() - 170;

		// SWAP
		ctrlSwapType.setLangMessageID("CLM0062");
		ctrlSwapType.addRadioButton(SwapType.NotUse, 75);
		ctrlSwapType.addRadioButton(SwapType.Use, 75);
		ctrlSwapType.setLocation(x, y);
		pnlBodyHeader.add(ctrlSwapType);

		// 借入ID
		x = leftX;
		// The number fields start below the simulation checkbox, at its top plus its height, for
		// example 3+20=23.
		y = chkSimulation.getY() + chkSimulation.getHeight();

		ctrlLoanNo.setLabelSize(60);
		ctrlLoanNo.setFieldSize(135);
		ctrlLoanNo.setLangMessageID("CLM0292");
		ctrlLoanNo.setLocation(x, y);
		pnlBodyHeader.add(ctrlLoanNo);
		y += ctrlLoanNo.getHeight();

		// 管理ID
		ctrlManagementNo.setLabelSize(60);
		ctrlManagementNo.setFieldSize(135);
		ctrlManagementNo.setLangMessageID("CLM0308");
		ctrlManagementNo.setLocation(x, y);
		pnlBodyHeader.add(ctrlManagementNo);
		x = leftX;
		y += ctrlManagementNo.getHeight();

		// 一行摘要
		ctrlRemark.setLabelSize(60);
		ctrlRemark.setFieldSize(540);
		ctrlRemark.setLangMessageID("CLM0086");
		ctrlRemark.setLocation(x, y);
		pnlBodyHeader.add(ctrlRemark);

		// The row-delete button and the table sit to the right of the contract-type radios, near
		// the top edge of the header.
		x = ctrlContractType.getX() + ctrlContractType.getWidth();
		y = 2;

		// 削除ボタン
		btnDelRow.setSize(20, 60);
		btnDelRow.setLangMessageID("CLM0309");
		btnDelRow.setLocation(x, y);
		pnlBodyHeader.add(btnDelRow);
		x = btnDelRow.getX() + btnDelRow.getWidth();
		y = btnDelRow.getY();

		// 一覧表(明細)
		TGuiUtil.setComponentSize(tblLoanBalance, 280, pnlBodyHeader.getHeight() - y);
		tblLoanBalance.setLocation(x, y);
		pnlBodyHeader.add(tblLoanBalance);

		//// TAB /////
		// 各種TABタブ作成
		initTabMain();
		gc = new GridBagConstraints();
		gc.gridy = 1;
		gc.weightx = 1;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		gc.anchor = GridBagConstraints.NORTHWEST;
		pnlBody.add(tabMain, gc);

		// 見出し一覧表記作成
		initHeaderSpread();
	}

	/**
	 * 見出し一覧表記作成
	 */
	public void initHeaderSpread() {
		tblLoanBalance.setRowColumnWidth(0);
		tblLoanBalance.setRowHeight(18);
		tblLoanBalance.setHeaderRowHeight(18);

		// Columns are registered against HEADER_SC constants in the order the enum declares them,
		// and the balance column is right-aligned for amounts.
		tblLoanBalance.addColumn(HEADER_SC.OriginLoanNo, getWord("CLM0310"), 130);
		tblLoanBalance.addColumn(HEADER_SC.LoanInputBalance, getWord("CLM0311"), 125, SwingConstants.RIGHT);
		tblLoanBalance.addColumn(HEADER_SC.Bean, "", -1);
	}

	/**
	 * TABタブ作成
	 */
	public void initTabMain() {
		// タブ追加
		tabMain.setOpaque(false);
		// Tabs are added in TAB_IDX order, so tab 0 is ph, tab 1 is pd, and tabs 2 to 5 are the
		// debit and credit swap pairs; the TAB_IDX values depend on this order.
		tabMain.add(getWord("CLM0011"), ph);
		tabMain.add(getWord("CLM0312"), pd);

		ctrlSwapType.setVisible(true);

		// SWAP区分表示時に下記4つのタブを表示
		if (ctrlSwapType.isVisible()) {

			tabMain.add(getWord("CLM0012"), phd);
			tabMain.add(getWord("CLM0313"), pdd);
			tabMain.add(getWord("CLM0314"), phc);
			tabMain.add(getWord("CLM0315"), pdc);
		}
	}

	/**
	 * コントロールの設定を行う
	 */
	public void controlSetting() {
		// 文字数・入力規制 - Set text length and typing restrictions

		ctrlLoanNo.setMaxLength(20);// 借入ﾅﾝﾊﾞｰ
		ctrlLoanNo.setImeMode(false);// IME OFF
		ctrlManagementNo.setMaxLength(20);// 管理ﾅﾝﾊﾞｰ
		ctrlManagementNo.setImeMode(false);// IME OFF
		ctrlRemark.setMaxLength(80);// 摘要

		// ソート不可に指定
		tblLoanBalance.setSortOff();
	}

	/**
	 * 自動TABオーダー付け
	 */
	public void setTabIndex() {

		// One counter numbers the nine header controls 0 to 8. Each child panel's setTabIndex
		// takes the next free number and returns the value after its own controls, so ph starts at
		// 9 and each following panel starts where the previous one ended.
		int i = 0;
		chkSimulation.setTabControlNo(i++); // ｼﾐｭﾚｰｼｮﾝ

		ctrlLoanNo.setTabControlNo(i++); // 借入ﾅﾝﾊﾞｰ
		ctrlManagementNo.setTabControlNo(i++); // 管理ﾅﾝﾊﾞｰ
		chkRollOver.setTabControlNo(i++); // ﾛｰﾙｵｰﾊﾞｰ

		ctrlSwapType.setTabControlNo(i++); // SWAP区分
		ctrlContractType.setTabControlNo(i++); // 残高種別

		ctrlRemark.setTabControlNo(i++); // 摘要

		btnDelRow.setTabControlNo(i++); // 削除
		tblLoanBalance.setTabControlNo(i++); // 一覧表

		// 各パネルのタブオーダー設定
		i = ph.setTabIndex(i);
		i = pd.setTabIndex(i);
		i = phd.setTabIndex(i);
		i = pdd.setTabIndex(i);
		i = phc.setTabIndex(i);
		i = pdc.setTabIndex(i);
	}

	/**
	 * ﾓｰﾄﾞを[新規モード]にする
	 */
	public void switchNew() {

		// Each switch method sets mode and the label together so they stay in step: cyan for new,
		// yellow for modify and grey for reference.
		lblState.setBackground(new Color(0, 240, 255));
		lblState.setText(getShortWord("C00303"));// 新規
		mode = MODE_NEW;
	}

	/**
	 * ﾓｰﾄﾞを[修正モード]にする
	 */
	public void switchModify() {

		lblState.setBackground(new Color(255, 255, 50));
		lblState.setText(getShortWord("C00169"));// 修正
		mode = MODE_MOD;
	}

	/**
	 * ﾓｰﾄﾞを[参照モード]にする
	 */
	public void switchReference() {

		lblState.setBackground(new Color(192, 192, 192));
		lblState.setText(getShortWord("CLM0316"));// 参照
		mode = MODE_REF;
	}

	/**
	 * 修正モードかどうかの判定
	 * 
	 * @return true:修正モード
	 */
	public boolean isModifyMode() {

		// New and reference modes both return false; only MODE_MOD returns true.
		if (mode == MODE_MOD) {
			return true;
		}

		return false;
	}
}
