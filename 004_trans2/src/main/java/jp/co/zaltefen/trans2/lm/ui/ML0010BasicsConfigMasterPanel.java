/*
 * Lays out the loan basic settings master screen. Six management check boxes are paired with
 * read-only-capable name fields, followed by an interest fraction combo and a settlement base date
 * combo, with Settle and Cancel buttons in the header. initComponents must run before
 * allocateComponents and setTabIndex, because both dereference every field it creates. The combo
 * items carry enum values that the controller reads back and casts, so the item values and the
 * controller's casts have to stay in step.
 */
package jp.co.zaltefen.trans2.lm.ui;

import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TBorderFactory;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.lm.define.SettlementBaseDateType;

/**
 * 借入金基本設定マスタ画面
 */
public class ML0010BasicsConfigMasterPanel extends TMainPanel {

	/** 決定 */
	public TButton btnSettle;

	/** 取消 */
	public TButton btnCancel;

	/** 管理区分パネル */
	public TPanel pnlManagement;

	/** 管理区分1区分 */
	public TCheckBox chkManagement1;

	/** 管理区分1名 */
	public TTextField ctrlManagement1Name;

	/** 管理区分2区分 */
	public TCheckBox chkManagement2;

	/** 管理区分2名 */
	public TTextField ctrlManagement2Name;

	/** 管理区分3区分 */
	public TCheckBox chkManagement3;

	/** 管理区分3名 */
	public TTextField ctrlManagement3Name;

	/** 管理区分4区分 */
	public TCheckBox chkManagement4;

	/** 管理区分4名 */
	public TTextField ctrlManagement4Name;

	/** 管理区分5区分 */
	public TCheckBox chkManagement5;

	/** 管理区分5名 */
	public TTextField ctrlManagement5Name;

	/** 管理区分6区分 */
	public TCheckBox chkManagement6;

	/** 管理区分6名 */
	public TTextField ctrlManagement6Name;

	/** 利息端数パネル */
	public TPanel pnlFraction;

	/** 決済時利息端数 */
	public TLabelComboBox cboSettlementInterestFraction;

	/** 決済基準日パネル */
	public TPanel pnlSettlement;

	/** 決済基準区分 */
	public TLabelComboBox cboSettlementDate;

	/**
	 * コンポーネントを初期化する
	 */
	public void initComponents() {
		// 決定ボタン
		btnSettle = new TButton();
		btnCancel = new TButton();
		pnlManagement = new TPanel();
		chkManagement1 = new TCheckBox();
		ctrlManagement1Name = new TTextField();
		chkManagement2 = new TCheckBox();
		ctrlManagement2Name = new TTextField();
		chkManagement3 = new TCheckBox();
		ctrlManagement3Name = new TTextField();
		chkManagement4 = new TCheckBox();
		ctrlManagement4Name = new TTextField();
		chkManagement5 = new TCheckBox();
		ctrlManagement5Name = new TTextField();
		chkManagement6 = new TCheckBox();
		ctrlManagement6Name = new TTextField();
		pnlFraction = new TPanel();
		cboSettlementInterestFraction = new TLabelComboBox();
		pnlSettlement = new TPanel();
		cboSettlementDate = new TLabelComboBox();
	}

	/**
	 * 各コンポーネントを配置する
	 */
	public void allocateComponents() {

		// x is the running left edge of the header buttons and starts 30 pixels from the edge.
		int x = 30;

		// 決定
		btnSettle.setLangMessageID("C01019");
		// F8 triggers Settle and F12 triggers Cancel, alongside a mouse click.
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setSize(25, 110);
		btnSettle.setLocation(x, 10);
		pnlHeader.add(btnSettle);

		// Cancel starts 5 pixels after Settle, so x becomes 30 plus Settle's reported width plus
		// 5.
		x += btnSettle.getWidth() + 5;

		// 取消
		btnCancel.setLangMessageID("C00405");
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		btnCancel.setSize(25, 110);
		btnCancel.setLocation(x, 10);
		pnlHeader.add(btnCancel);

		// パネル全体配置
		pnlBody.setLayout(null);

		// 管理区分パネル
		pnlManagement.setLayout(null);
		// All three body panels use a null layout, so every child position and size is absolute
		// within its titled border.
		pnlManagement.setBorder(TBorderFactory.createTitledBorder(getWord("C11182")));
		// The panel height of 180 fits six rows placed 25 pixels apart from y=20; the last row
		// ends at 145 + 20 = 165.
		pnlManagement.setSize(300, 180);
		pnlManagement.setLocation(30, 20);
		pnlBody.add(pnlManagement);

		// 管理区分1区分
		chkManagement1.setSize(100, 20);
		// The label text sits to the left of the box and is right-aligned within the 100-pixel
		// width, so each box lines up against its name field.
		chkManagement1.setHorizontalTextPosition(SwingConstants.LEFT);
		chkManagement1.setHorizontalAlignment(SwingConstants.RIGHT);
		chkManagement1.setLocation(15, 20);
		chkManagement1.setLangMessageID("C00936");
		pnlManagement.add(chkManagement1);

		// 管理区分1名
		ctrlManagement1Name.setSize(120, 20);
		// The name field begins at x=115, directly after the check box that spans 15 to 115.
		ctrlManagement1Name.setLocation(115, 20);
		pnlManagement.add(ctrlManagement1Name);

		// 管理区分2区分
		chkManagement2.setSize(100, 20);
		chkManagement2.setHorizontalTextPosition(SwingConstants.LEFT);
		chkManagement2.setHorizontalAlignment(SwingConstants.RIGHT);
		// Each following row moves down 25 pixels and uses the next message ID in sequence.
		chkManagement2.setLocation(15, 45);
		chkManagement2.setLangMessageID("C00937");
		pnlManagement.add(chkManagement2);

		// 管理区分2名
		ctrlManagement2Name.setSize(120, 20);
		ctrlManagement2Name.setLocation(115, 45);
		pnlManagement.add(ctrlManagement2Name);

		// 管理区分3区分
		chkManagement3.setSize(100, 20);
		chkManagement3.setHorizontalTextPosition(SwingConstants.LEFT);
		chkManagement3.setHorizontalAlignment(SwingConstants.RIGHT);
		chkManagement3.setLocation(15, 70);
		chkManagement3.setLangMessageID("C00938");
		pnlManagement.add(chkManagement3);

		// 管理区分3名
		ctrlManagement3Name.setSize(120, 20);
		ctrlManagement3Name.setLocation(115, 70);
		pnlManagement.add(ctrlManagement3Name);

		// 管理区分4区分
		chkManagement4.setSize(100, 20);
		chkManagement4.setHorizontalTextPosition(SwingConstants.LEFT);
		chkManagement4.setHorizontalAlignment(SwingConstants.RIGHT);
		chkManagement4.setLocation(15, 95);
		chkManagement4.setLangMessageID("C00939");
		pnlManagement.add(chkManagement4);

		// 管理区分4名
		ctrlManagement4Name.setSize(120, 20);
		ctrlManagement4Name.setLocation(115, 95);
		pnlManagement.add(ctrlManagement4Name);

		// 管理区分5区分
		chkManagement5.setSize(100, 20);
		chkManagement5.setHorizontalTextPosition(SwingConstants.LEFT);
		chkManagement5.setHorizontalAlignment(SwingConstants.RIGHT);
		chkManagement5.setLocation(15, 120);
		chkManagement5.setLangMessageID("C00940");
		pnlManagement.add(chkManagement5);

		// 管理区分5名
		ctrlManagement5Name.setSize(120, 20);
		ctrlManagement5Name.setLocation(115, 120);
		pnlManagement.add(ctrlManagement5Name);

		// 管理区分6区分
		chkManagement6.setSize(100, 20);
		chkManagement6.setHorizontalTextPosition(SwingConstants.LEFT);
		chkManagement6.setHorizontalAlignment(SwingConstants.RIGHT);
		chkManagement6.setLocation(15, 145);
		chkManagement6.setLangMessageID("C00941");
		pnlManagement.add(chkManagement6);

		// 管理区分6名
		ctrlManagement6Name.setSize(120, 20);
		ctrlManagement6Name.setLocation(115, 145);
		pnlManagement.add(ctrlManagement6Name);

		// 利息端数パネル
		pnlFraction.setLayout(null);
		pnlFraction.setBorder(TBorderFactory.createTitledBorder(getWord("C11325")));
		// The fraction panel starts at y=210, which is the management panel's 20 + 180 plus a
		// 10-pixel gap. The settlement panel starts at 275, which is 210 + 55 + 10.
		pnlFraction.setSize(300, 55);
		pnlFraction.setLocation(30, 210);
		pnlBody.add(pnlFraction);

		// 決済時利息端数
		cboSettlementInterestFraction.setLabelSize(0);
		cboSettlementInterestFraction.setComboSize(100);
		cboSettlementInterestFraction.setSize(115, 20);
		cboSettlementInterestFraction.setLocation(20, 20);
		// Each item stores an ExchangeFraction as its value and a translated word as its text. The
		// controller casts the selected value back to ExchangeFraction, so only values of that
		// type belong here.
		cboSettlementInterestFraction.getComboBox().addTextValueItem(
				ExchangeFraction.TRUNCATE, getWord("C00121"));
		cboSettlementInterestFraction.getComboBox().addTextValueItem(
				ExchangeFraction.ROUND_OFF, getWord("C00215"));
		pnlFraction.add(cboSettlementInterestFraction);

		// 決済基準日パネル
		pnlSettlement.setLayout(null);
		pnlSettlement.setBorder(TBorderFactory.createTitledBorder(getWord("C11324")));
		pnlSettlement.setSize(300, 55);
		pnlSettlement.setLocation(30, 275);
		pnlBody.add(pnlSettlement);

		// 決済基準区分
		cboSettlementDate.setLabelSize(0);
		cboSettlementDate.setComboSize(150);
		cboSettlementDate.setSize(155, 20);
		cboSettlementDate.setLocation(20, 20);
		// Same pattern as above with SettlementBaseDateType values. The controller casts the
		// selected value to that type when saving.
		cboSettlementDate.getComboBox().addTextValueItem(
				SettlementBaseDateType.PAYMENT_SCHEDULE_DATE, getWord("C10584"));
		cboSettlementDate.getComboBox().addTextValueItem(
				SettlementBaseDateType.PAYMENT_ACTUAL_DATE, getWord("C01098"));
		pnlSettlement.add(cboSettlementDate);

	}

	/**
	 * Tab順を設定する
	 */
	public void setTabIndex() {
		// Tab order runs down the six check boxes, then through both combos, and ends with Settle
		// and Cancel even though those buttons sit at the top. The name fields get no tab number.
		int i = 1;

		chkManagement1.setTabControlNo(i++);
		chkManagement2.setTabControlNo(i++);
		chkManagement3.setTabControlNo(i++);
		chkManagement4.setTabControlNo(i++);
		chkManagement5.setTabControlNo(i++);
		chkManagement6.setTabControlNo(i++);
		cboSettlementInterestFraction.setTabControlNo(i++);
		cboSettlementDate.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
	}

}
