/*
 * Lays out the modal dialog for picking an estimate slip: a result table on top, a row of search
 * fields under it and a row of buttons at the bottom, stacked in one GridBagLayout column.
 * initComponents creates every widget, allocateComponents sizes, places and configures them, and
 * setTabIndex numbers their tab order; the last two dereference the fields, so initComponents has
 * to run first. TC0010EstimateDialogCtrl reads and wires the public fields. The CHAR_SC constants
 * are the table's column keys and also the order in which that controller adds row values.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.THalfwayDateField;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * 概算伝票一覧ダイアログ Designer
 */
public class TC0010EstimateDialog extends TDialog {

	/**
	 * CHAR_SC
	 */
	public enum CHAR_SC {
		/** 01.伝票番号 */
		SLIP_NO,

		/** 02.伝票日付 */
		SLIP_DATE,

		/** 03.傭船者 */
		CHARTERER,

		/** 04.船舶 */
		VESSEL,

		/** 05.CP DD */
		CP_DD,

		/** 06.Date of Delivery */
		DATE_OF_DELIVERY,

		/** 07.伝票摘要 */
		SLIP_APPLICABLE,

		/** 08.データ */
		bean;
	}

	/** 取消 */
	public TButton btnCancel;

	/** 決定 */
	public TButton btnEnter;

	/** 検索 */
	public TButton btnSearch;

	/** ボタンパネル */
	public TPanel pnlButton;

	/** 概算伝票選択パネル */
	public TPanel pnlSpread;

	/** 概算伝票指定パネル */
	public TPanel pnlTerms;

	/** テーブル */
	public TTable tbl;

	/** 傭船者 */
	public TTextField txtCharterer;

	/** 伝票摘要 */
	public TTextField txtSlipApplicable;

	/** 伝票番号 */
	public TTextField txtSlipNumber;

	/** 船舶 */
	public TTextField txtVessel;

	/** 伝票日付 */
	public THalfwayDateField txtSlipDate;

	/** CP DD */
	public THalfwayDateField txtCpdd;

	/** Date of Delivery */
	public THalfwayDateField txtDeliveryDate;

	/**
	 * コンストラクタです。
	 * 
	 * @param parent
	 * @param mordal
	 */
	public TC0010EstimateDialog(Frame parent, boolean mordal) {
		super(parent, mordal);
	}

	/**
	 * コンポーネントを生成する。
	 */
	public void initComponents() {

		// 概算伝票選択パネル
		pnlSpread = new TPanel();

		// テーブル
		tbl = new TTable();

		// 概算伝票指定パネル
		pnlTerms = new TPanel();

		// 伝票番号
		txtSlipNumber = new TTextField();

		// 傭船者
		txtCharterer = new TTextField();

		// 船舶
		txtVessel = new TTextField();

		// 伝票日付
		txtSlipDate = new THalfwayDateField();

		// 伝票摘要
		txtSlipApplicable = new TTextField();

		// ボタンパネル
		pnlButton = new TPanel();

		// 検索
		btnSearch = new TButton();

		// 決定
		btnEnter = new TButton();

		// 取消
		btnCancel = new TButton();

		// CP DD
		txtCpdd = new THalfwayDateField();

		// Date of Delivery
		txtDeliveryDate = new THalfwayDateField();

	}

	/**
	 * コンポーネントを配置する。
	 */
	public void allocateComponents() {

		setTitle(getWord("C11502"));// 概算伝票選択

		setResizable(false);

		// The widths 151, 74, 85, 85, 74, 110 and 125 match the widths given to the search fields
		// in pnlTerms, apart from the first (150 there), so each filter is as wide as the column
		// it narrows.
		tbl.addColumn(CHAR_SC.SLIP_NO, "C00605", 151);// 00.伝票番号
		tbl.addColumn(CHAR_SC.SLIP_DATE, "C00599", 74, SwingConstants.CENTER);// 01.伝票日付
		tbl.addColumn(CHAR_SC.CHARTERER, "CTC0058", 85);// 02.傭船者
		tbl.addColumn(CHAR_SC.VESSEL, "C00922", 85);// 03.船舶
		tbl.addColumn(CHAR_SC.CP_DD, "CTC0070", 74, SwingConstants.CENTER);// 04.CP DD
		tbl.addColumn(CHAR_SC.DATE_OF_DELIVERY, "CTC0071", 110, SwingConstants.CENTER);// 05.Date of Delivery
		tbl.addColumn(CHAR_SC.SLIP_APPLICABLE, "C00569", 125);// 06.伝票摘要
		// The CHAR_SC.bean column gets an empty header key and -1/false in place of a width; the
		// controller stores the whole TC_HDR of each row here and reads it back from the selected
		// row on 決定.
		tbl.addColumn(CHAR_SC.bean, "", -1, false);

		tbl.addSpreadSheetSelectChange(btnEnter);

		// さらにEnterキーで決定処理可能
		tbl.setEnterToButton(true);

		// Maximum, minimum and preferred sizes are all 810x420, which together with
		// setResizable(false) fixes the size; the three panels stack to 310 + 30 + 35 = 375 px,
		// plus a 10 px top inset and a 10 px bottom inset.
		setMaximumSize(new Dimension(810, 420));
		setMinimumSize(new Dimension(810, 420));
		setPreferredSize(new Dimension(810, 420));
		setLayout(new GridBagLayout());

		// 概算伝票選択パネル
		TGuiUtil.setComponentSize(pnlSpread, new Dimension(780, 310));
		pnlSpread.setLayout(new BoxLayout(pnlSpread, BoxLayout.X_AXIS));
		pnlSpread.add(tbl);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlSpread, gridBagConstraints);

		// 概算伝票指定パネル
		TGuiUtil.setComponentSize(pnlTerms, new Dimension(780, 30));
		// With a null layout nothing positions the children, so every field gets an explicit size
		// and location; each field after the first takes its x from the previous field's getX() +
		// getWidth(), so fields must be sized and placed in this order, and changing one width
		// shifts all later fields.
		pnlTerms.setLayout(null);

		// 伝票番号
		TGuiUtil.setComponentSize(txtSlipNumber, new Dimension(150, 20));
		txtSlipNumber.setLocation(35, 5);
		pnlTerms.add(txtSlipNumber);

		// 伝票日付
		TGuiUtil.setComponentSize(txtSlipDate, new Dimension(74, 20));
		// Worked through from x = 35: slip date at 185, charterer at 259, vessel at 344, CP DD at
		// 429, delivery at 503 and remark at 613, which ends at 738 inside the 780 px panel.
		txtSlipDate.setLocation(txtSlipNumber.getWidth() + txtSlipNumber.getX(), 5);
		pnlTerms.add(txtSlipDate);

		// 傭船者
		txtCharterer.setEditable(false);
		TGuiUtil.setComponentSize(txtCharterer, new Dimension(85, 20));
		txtCharterer.setLocation(txtSlipDate.getX() + txtSlipDate.getWidth(), 5);
		pnlTerms.add(txtCharterer);

		// 船舶
		txtVessel.setEditable(false);
		// Like the charterer field, the vessel field is read-only; the controller fills both from
		// the slip entry screen, so searches use that screen's values.
		TGuiUtil.setComponentSize(txtVessel, new Dimension(85, 20));
		txtVessel.setLocation(txtCharterer.getX() + txtCharterer.getWidth(), 5);
		pnlTerms.add(txtVessel);

		// CP DD
		TGuiUtil.setComponentSize(txtCpdd, new Dimension(74, 20));
		txtCpdd.setLocation(txtVessel.getX() + txtVessel.getWidth(), 5);
		pnlTerms.add(txtCpdd);

		// Date of Delivery
		TGuiUtil.setComponentSize(txtDeliveryDate, new Dimension(110, 20));
		txtDeliveryDate.setLocation(txtCpdd.getX() + txtCpdd.getWidth(), 5);
		txtDeliveryDate.setValue(null);
		pnlTerms.add(txtDeliveryDate);

		// 伝票摘要
		TGuiUtil.setComponentSize(txtSlipApplicable, new Dimension(125, 20));
		txtSlipApplicable.setLocation(txtDeliveryDate.getX() + txtDeliveryDate.getWidth(), 5);
		pnlTerms.add(txtSlipApplicable);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		add(pnlTerms, gridBagConstraints);

		// ボタンパネル
		TGuiUtil.setComponentSize(pnlButton, new Dimension(780, 35));
		pnlButton.setLayout(null);

		// 検索ボタン
		btnSearch.setLangMessageID("C00155");// 検索
		TGuiUtil.setComponentSize(btnSearch, new Dimension(25, 80));
		btnSearch.setLocation(35, 10);
		pnlButton.add(btnSearch);

		// 決定ボタン
		btnEnter.setLangMessageID("C01019");// 決定
		TGuiUtil.setComponentSize(btnEnter, new Dimension(25, 80));
		// Buttons are chained like the search fields, each starting 40 px after the previous
		// button's x + width.
		btnEnter.setLocation(btnSearch.getX() + btnSearch.getWidth() + 40, 10);
		pnlButton.add(btnEnter);

		// 取消ボタン
		btnCancel.setLangMessageID("C00405");// 取消
		TGuiUtil.setComponentSize(btnCancel, new Dimension(25, 80));
		btnCancel.setLocation(btnEnter.getX() + btnEnter.getWidth() + 40, 10);
		pnlButton.add(btnCancel);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		add(pnlButton, gridBagConstraints);

		// 伝票番号
		txtSlipNumber.setMaxLength(20);
		txtSlipNumber.setImeMode(false); // 半角のみ入力

		// 傭船者
		txtCharterer.setMaxLength(10);

		// 船舶
		txtVessel.setMaxLength(10);

		// 伝票摘要
		txtSlipApplicable.setMaxLength(80);

		// 検索
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		// 決定
		btnEnter.setShortcutKey(KeyEvent.VK_F8);
		// 取消
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		// カラム順序不可
		tbl.getTableHeader().setReorderingAllowed(false);
	}

	/**
	 * タブ順を設定する。
	 */
	public void setTabIndex() {
		// Numbers run from 0 in screen order: the search fields left to right, then 検索, 決定 and 取消,
		// with the table last at 10.
		int i = 0;
		txtSlipNumber.setTabControlNo(i++);
		txtSlipDate.setTabControlNo(i++);
		txtCharterer.setTabControlNo(i++);
		txtVessel.setTabControlNo(i++);
		txtCpdd.setTabControlNo(i++);
		txtDeliveryDate.setTabControlNo(i++);
		txtSlipApplicable.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnEnter.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
	}
}
