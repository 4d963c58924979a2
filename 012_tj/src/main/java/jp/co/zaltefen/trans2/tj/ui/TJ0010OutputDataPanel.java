/*
 * Builds a data output screen with a header output button and a three-tab body; each tab has a
 * business-year date control, and the first two also have titled groups of checkboxes that choose
 * which documents to output. initComponents only constructs the components into the public fields.
 * allocateComponents labels them and places them into the inherited pnlHeader and pnlBody, and
 * setTabIndex numbers them for focus order. Both later methods dereference the fields, so
 * initComponents has to run first or they throw a NullPointerException.
 */
package jp.co.zaltefen.trans2.tj.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TTabbedPane;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;

/**
 * TJ0010 - データ出力 画面
 */
public class TJ0010OutputDataPanel extends TMainPanel {

	/** 出力ボタン */
	public TButton btnOutput;

	/** タブ */
	public TTabbedPane tab;

	/** 法人税タブ */
	public TPanel pnlCorporateTaxTab;

	/** 事業年月  */
	public TSlipDate ctrlCorporateTaxDate;

	/** 申告書作成パネル */
	public TTitlePanel pnlDeclaration;

	/** 別表十六（一） */
	public TCheckBox chkAppendix16_1;

	/** 別表十六（二）  */
	public TCheckBox chkAppendix16_2;

	/** 決算書作成パネル */
	public TTitlePanel pnlStatement;

	/** 貸借対照表 */
	public TCheckBox chkBs;

	/** 損益計算書 */
	public TCheckBox chkPl;

	/** 株主資本等変動計算書 */
	public TCheckBox chkChangesInNetAssets;

	/** 内訳概況書タブ */
	public TPanel pnlOverviewTab;

	/** 事業年月  */
	public TSlipDate ctrlOverviewDate;

	/** 内訳書作成パネル */
	public TTitlePanel pnlItemized;

	/** 内訳書  */
	public TCheckBox chkItemizedStatement;

	/** 借入・支払利息 */
	public TCheckBox chkPaymentInterest;

	/** 概況書作成パネル */
	public TTitlePanel pnlOutline;

	/** 概況書  */
	public TCheckBox chkOutline;

	/** 消費税タブ */
	public TPanel pnlConsumptionTaxTab;

	/** 事業年月  */
	public TSlipDate ctrlConsumptionTaxDate;

	/** 消費税パネル */
	public TTitlePanel pnlConsumptionTax;

	/** 消費税  */
	public TCheckBox chkConsumptionTax;

	/**
	 * コンポーネントの初期化
	 */
	public void initComponents() {

		// Every field gets a fresh instance here, and the later methods configure whatever
		// instance each field holds when they run, so this call must come before them.
		btnOutput = new TButton();
		tab = new TTabbedPane();
		pnlCorporateTaxTab = new TPanel();
		ctrlCorporateTaxDate = new TSlipDate(2);
		pnlDeclaration = new TTitlePanel();
		chkAppendix16_1 = new TCheckBox();
		chkAppendix16_2 = new TCheckBox();
		pnlStatement = new TTitlePanel();
		chkBs = new TCheckBox();
		chkPl = new TCheckBox();
		chkChangesInNetAssets = new TCheckBox();
		pnlOverviewTab = new TPanel();
		ctrlOverviewDate = new TSlipDate(2);
		pnlItemized = new TTitlePanel();
		chkItemizedStatement = new TCheckBox();
		chkPaymentInterest = new TCheckBox();
		pnlOutline = new TTitlePanel();
		chkOutline = new TCheckBox();
		pnlConsumptionTaxTab = new TPanel();
		ctrlConsumptionTaxDate = new TSlipDate(2);
		pnlConsumptionTax = new TTitlePanel();
		chkConsumptionTax = new TCheckBox();
	}

	/**
	 * コンポーネントの配置
	 */
	public void allocateComponents() {

		//ヘッダーボタン
		{
			btnOutput.setLangMessageID("出力");
			// Binds F9 as this button's shortcut key; the label comes from a message ID rather
			// than literal text.
			btnOutput.setShortcutKey(KeyEvent.VK_F9);
			btnOutput.setSize(25, 120);
			btnOutput.setLocation(30, 10);
			btnOutput.setEnterFocusable(true);
			pnlHeader.add(btnOutput);
		}

		//タブ
		{
			// With GridBagLayout the single tab pane grows with the body: weight 1 on both axes
			// plus fill BOTH gives it all spare space, minus the 10-pixel margin on every side set
			// by the insets.
			pnlBody.setLayout(new GridBagLayout());

			// gc is an inherited field, so a new GridBagConstraints is assigned here to keep
			// settings from any earlier use from carrying over.
			gc = new GridBagConstraints();
			gc.weightx = 1;
			gc.weighty = 1;
			gc.fill = GridBagConstraints.BOTH;
			gc.insets = new Insets(10, 10, 10, 10);
			pnlBody.add(tab, gc);

			//タブ：1.法人税
			{
				// A null layout means absolute positioning, so each child below is placed with
				// setLocation, and the title panels and checkboxes also get an explicit setSize.
				pnlCorporateTaxTab.setLayout(null);
				tab.add("法人税の達人", pnlCorporateTaxTab);

				//法人税植え込み
				{
					//事業年月
					ctrlCorporateTaxDate.setLangMessageID("事業年月");
					ctrlCorporateTaxDate.setLocation(20, 20);
					pnlCorporateTaxTab.add(ctrlCorporateTaxDate);

					//申告書作成
					pnlDeclaration.setLangMessageID("申告書の作成");
					pnlDeclaration.setSize(200, 90);
					// Vertical stacking: the date row sits at y=20, this group spans y=55 to 145
					// (55+90), and the next group starts at 160, which leaves a 15-pixel gap.
					pnlDeclaration.setLocation(20, 55);
					pnlCorporateTaxTab.add(pnlDeclaration);
					{
						//別表十六（一）
						chkAppendix16_1.setLangMessageID("別表十六（一）");
						chkAppendix16_1.setSize(180, 20);
						// Checkboxes in a group step down by 25 pixels (10, 35, 60) and are 20
						// tall, so neighbouring boxes keep a 5-pixel gap; another box would go at
						// y=85 and would need a taller group.
						chkAppendix16_1.setLocation(10, 10);
						pnlDeclaration.add(chkAppendix16_1);
						//別表十六（二）
						chkAppendix16_2.setLangMessageID("別表十六（二）");
						chkAppendix16_2.setSize(180, 20);
						chkAppendix16_2.setLocation(10, 35);
						pnlDeclaration.add(chkAppendix16_2);
					}

					//決算書作成
					pnlStatement.setLangMessageID("決算書の作成");
					// A height of 110 instead of 90 leaves room for the third checkbox row at
					// y=60.
					pnlStatement.setSize(200, 110);
					pnlStatement.setLocation(20, 160);
					pnlCorporateTaxTab.add(pnlStatement);
					{
						//貸借対照表
						chkBs.setLangMessageID("貸借対照表");
						chkBs.setSize(180, 20);
						chkBs.setLocation(10, 10);
						pnlStatement.add(chkBs);
						//損益計算書
						chkPl.setLangMessageID("損益計算書");
						chkPl.setSize(180, 20);
						chkPl.setLocation(10, 35);
						pnlStatement.add(chkPl);
						//株主資本等変動計算書
						chkChangesInNetAssets.setLangMessageID("株主資本等変動計算書");
						chkChangesInNetAssets.setSize(180, 20);
						chkChangesInNetAssets.setLocation(10, 60);
						pnlStatement.add(chkChangesInNetAssets);
					}
				}
			}

			//タブ：2.内訳概況書
			{
				pnlOverviewTab.setLayout(null);
				// This tab reuses the first tab's coordinates (date at 20,20, groups at y=55 and
				// y=160), so the groups line up when switching tabs.
				tab.add("内訳概況書の達人", pnlOverviewTab);

				//内訳概況書植え込み
				{
					//事業年月
					ctrlOverviewDate.setLangMessageID("事業年月");
					ctrlOverviewDate.setLocation(20, 20);
					pnlOverviewTab.add(ctrlOverviewDate);

					//内訳書作成
					pnlItemized.setLangMessageID("内訳書の作成");
					pnlItemized.setSize(200, 90);
					pnlItemized.setLocation(20, 55);
					pnlOverviewTab.add(pnlItemized);
					{
						//内訳書
						chkItemizedStatement.setLangMessageID("内訳書");
						chkItemizedStatement.setSize(180, 20);
						chkItemizedStatement.setLocation(10, 10);
						pnlItemized.add(chkItemizedStatement);
						//借入・支払利息
						chkPaymentInterest.setLangMessageID("借入・支払利息");
						chkPaymentInterest.setSize(180, 20);
						chkPaymentInterest.setLocation(10, 35);
						pnlItemized.add(chkPaymentInterest);
					}

					//概況書作成
					pnlOutline.setLangMessageID("概況書の作成");
					// This group holds only one checkbox row, so it is 70 tall rather than 90 or
					// 110.
					pnlOutline.setSize(200, 70);
					pnlOutline.setLocation(20, 160);
					pnlOverviewTab.add(pnlOutline);
					{
						//概況書
						chkOutline.setLangMessageID("概況書");
						chkOutline.setSize(180, 20);
						chkOutline.setLocation(10, 10);
						pnlOutline.add(chkOutline);
					}
				}
			}

			//タブ：3.消費税
			{
				// Only the date control is added to this tab's panel.
				pnlConsumptionTaxTab.setLayout(null);
				tab.add("消費税の達人", pnlConsumptionTaxTab);

				//消費税植え込み
				{
					//事業年月
					ctrlConsumptionTaxDate.setLangMessageID("事業年月");
					ctrlConsumptionTaxDate.setLocation(20, 20);
					pnlConsumptionTaxTab.add(ctrlConsumptionTaxDate);
				}
			}
		}
	}

	/**
	 * Tabの巡回順序
	 */
	public void setTabIndex() {
		// タブ番号
		int i = 1;

		// i++ passes the current value and then increments, so the numbers run consecutively from
		// 1: the output button gets 1, the tab pane 2, the corporate tax controls 3 to 8, the
		// overview controls 9 to 12 and the consumption tax controls 13 and 14. Inserting a
		// control shifts every later number by one.
		btnOutput.setTabControlNo(i++);

		tab.setTabControlNo(i++);

		//法人税
		ctrlCorporateTaxDate.setTabControlNo(i++);
		chkAppendix16_1.setTabControlNo(i++);
		chkAppendix16_2.setTabControlNo(i++);
		chkBs.setTabControlNo(i++);
		chkPl.setTabControlNo(i++);
		chkChangesInNetAssets.setTabControlNo(i++);

		//内訳概況書
		ctrlOverviewDate.setTabControlNo(i++);
		chkItemizedStatement.setTabControlNo(i++);
		chkPaymentInterest.setTabControlNo(i++);
		chkOutline.setTabControlNo(i++);

		//消費税
		ctrlConsumptionTaxDate.setTabControlNo(i++);
		chkConsumptionTax.setTabControlNo(i++);
	}
}
