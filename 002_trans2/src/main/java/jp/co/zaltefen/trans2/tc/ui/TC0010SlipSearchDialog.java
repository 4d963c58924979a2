/*
 * Builds the view for a slip lookup dialog: a results table on top, a row of input fields in the
 * middle and search, select and cancel buttons at the bottom. initComponents must run before
 * allocateComponents and setTabIndex, because both of those use the component fields, which stay
 * null until it creates them. allocateComponents stacks the three panels in a GridBagLayout column
 * and places the fields and buttons at absolute positions inside their panels. setTabIndex numbers
 * the focus order from 0: the nine input fields from left to right, then the search, select and
 * cancel buttons, then the table. The SC enum lists the table's columns in order, ending with the
 * entity column.
 */
package jp.co.zaltefen.trans2.tc.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.THalfwayDateField;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * スリップ参照 オブジェクト
 */
public class TC0010SlipSearchDialog extends TDialog {

	/** SPREADのカラム */
	public static enum SC {
		/** スリップ番号 */
		SLIP_NO,
		/** スリップ日 */
		SLIP_DATE,
		/** 傭船者 */
		CHARTERER,
		/** 船 */
		VESSEL,
		/** 船名 */
		VESSEL_NM,
		/** CP日 */
		CP_DD,
		/** 配船日 */
		DATE_OF_DELIVERY,
		/** 払出日 */
		PAY_DATE,
		/** スリップ適用 */
		SLIP_APPLICABLE,
		/** エンティティ*/
		bean
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親ダイアログ
	 * @param modal モーダルダイアログで表示する場合はtrue
	 */
	public TC0010SlipSearchDialog(Frame parent, boolean modal) {
		// Only the parent and modality are passed on; no component exists until initComponents
		// runs.
		super(parent, modal);
	}

	// ここからComponent定義

	/** キャンセルボタン */
	public TButton btnCancel;

	/** 選択ボタン */
	public TButton btnEnter;

	/** 検索 */
	public TButton btnSearch;

	/** ボタンパネル */
	public TPanel pnlButton;

	/** スプレッド領域 */
	public TPanel pnlSpread;

	/** 検索条件パネル */
	public TPanel pnlTerms;

	/** SPREAD */
	public TTable tbl;

	/** 傭船者 */
	public TTextField txtCharterer;

	/** スリップ適用 */
	public TTextField txtSlipApplicable;

	/** スリップNo */
	public TTextField txtSlipNumber;

	/** 船 */
	public TTextField txtVessel;

	/** 船名 */
	public TTextField txtVesselName;

	/** スリップ日 */
	public THalfwayDateField txtSlipDate;

	/** CPDD */
	public THalfwayDateField txtCpdd;

	/** 配船日 */
	public THalfwayDateField txtDeliveryDate;

	/** 払出日 */
	public THalfwayDateField txtPayDate;

	// ここまでComponent定義

	/**
	 * 画面Component初期化
	 */
	public void initComponents() {// フィールドに持つTextBoxなどの部品の初期化

		// Creates every component without sizing or placing it.
		pnlSpread = new TPanel();
		tbl = new TTable();
		pnlTerms = new TPanel();
		txtSlipNumber = new TTextField();
		txtCharterer = new TTextField();
		txtVessel = new TTextField();
		txtVesselName = new TTextField();
		txtSlipDate = new THalfwayDateField();
		txtCpdd = new THalfwayDateField();
		txtDeliveryDate = new THalfwayDateField();
		txtPayDate = new THalfwayDateField();
		txtSlipApplicable = new TTextField();
		pnlButton = new TPanel();
		btnSearch = new TButton();
		btnEnter = new TButton();
		btnCancel = new TButton();
	}

	/**
	 * 画面Componentの配置やウィジェットの状態を設定
	 */
	public void allocateComponents() {// ラベルの付け替えや部品配置等
		// 画面共通-----------------------

		this.setTitle(getWord("C11490"));
		// Together with the equal minimum, maximum and preferred sizes set below, this keeps the
		// window at 1000 by 420.
		this.setResizable(false);

		// Registers btnEnter with the table's selection-change hook and lets the Enter key in the
		// table act on a button.
		tbl.addSpreadSheetSelectChange(btnEnter);
		tbl.setEnterToButton(true);

		this.setMaximumSize(new Dimension(1000, 420));
		this.setMinimumSize(new Dimension(1000, 420));
		this.setPreferredSize(new Dimension(1000, 420));

		this.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints;
		// -------------------------------

		TGuiUtil.setComponentSize(pnlSpread, new Dimension(1000, 310));

		// The table is the only child of pnlSpread and is laid out along the horizontal axis.
		pnlSpread.setLayout(new BoxLayout(pnlSpread, BoxLayout.X_AXIS));

		pnlSpread.add(tbl);

		// 配置
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;

		this.add(pnlSpread, gridBagConstraints);

		// ---------------------------------------------
		// ■検索条件パネル
		// --------------------------
		TGuiUtil.setComponentSize(pnlTerms, new Dimension(930, 30));

		// 絶対配置
		pnlTerms.setLayout(null);
		// -------------------------------------------------------------

		// 現在位置
		int x = 0;
		// The fields sit 5 pixels from the top of the 30-pixel-high panel; later fields repeat the
		// literal 5 instead of reading y.
		int y = 5;

		// スリップNo
		TGuiUtil.setComponentSize(txtSlipNumber, new Dimension(150, 20));
		txtSlipNumber.setLocation(x, y);
		pnlTerms.add(txtSlipNumber);

		// スリップ日
		TGuiUtil.setComponentSize(txtSlipDate, new Dimension(74, 20));
		// Each field starts at the right edge of the one before it, so the x ranges run: slip
		// number 0–150, slip date 150–224, charterer 224–309, vessel 309–394, vessel name 394–544,
		// CPDD 544–618, delivery date 618–728, pay date 728–802 and slip applicable 802–927, all
		// inside the 930-pixel-wide panel.
		txtSlipDate.setLocation(txtSlipNumber.getWidth() + txtSlipNumber.getX(), 5);
		pnlTerms.add(txtSlipDate);

		// 傭船者
		TGuiUtil.setComponentSize(txtCharterer, new Dimension(85, 20));
		txtCharterer.setLocation(txtSlipDate.getWidth() + txtSlipDate.getX(), 5);
		pnlTerms.add(txtCharterer);

		// 船
		TGuiUtil.setComponentSize(txtVessel, new Dimension(85, 20));
		txtVessel.setLocation(txtCharterer.getWidth() + txtCharterer.getX(), 5);
		pnlTerms.add(txtVessel);

		// 船名
		TGuiUtil.setComponentSize(txtVesselName, new Dimension(150, 20));
		txtVesselName.setLocation(txtVessel.getWidth() + txtVessel.getX(), 5);
		pnlTerms.add(txtVesselName);

		// CPDD
		TGuiUtil.setComponentSize(txtCpdd, new Dimension(74, 20));
		txtCpdd.setLocation(txtVesselName.getWidth() + txtVesselName.getX(), 5);
		pnlTerms.add(txtCpdd);

		// 配船日
		TGuiUtil.setComponentSize(txtDeliveryDate, new Dimension(110, 20));
		txtDeliveryDate.setLocation(txtCpdd.getWidth() + txtCpdd.getX(), 5);
		pnlTerms.add(txtDeliveryDate);

		// 払出日
		TGuiUtil.setComponentSize(txtPayDate, new Dimension(74, 20));
		txtPayDate.setLocation(txtDeliveryDate.getWidth() + txtDeliveryDate.getX(), 5);
		pnlTerms.add(txtPayDate);

		// スリップ適用
		TGuiUtil.setComponentSize(txtSlipApplicable, new Dimension(125, 20));
		txtSlipApplicable.setLocation(txtPayDate.getWidth() + txtPayDate.getX(), 5);
		pnlTerms.add(txtSlipApplicable);
		// -------------------------------------------------------------
		// 検索条件パネル
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		this.add(pnlTerms, gridBagConstraints);

		// ---------------------------------------------
		// ボタン
		// ---------------------------------------------
		TGuiUtil.setComponentSize(pnlButton, new Dimension(880, 35));

		// 絶対配置
		pnlButton.setLayout(null);

		// ---------------------------------------------
		// 検索ボタン
		// ---------------------------------------------
		btnSearch.setLangMessageID("C00155");
		TGuiUtil.setComponentSize(btnSearch, new Dimension(25, 80));
		// テキストフィールドの下に配置
		btnSearch.setLocation(40, 10);
		// Inside pnlButton, which has no layout manager, the button keeps the size and location
		// set just before it is added.
		pnlButton.add(btnSearch);

		// ---------------------------------------------
		// 選択ボタン
		// ---------------------------------------------
		// 確定
		btnEnter.setLangMessageID("C01019");
		// The select button starts disabled and depends on the table's selection hook registered
		// above.
		btnEnter.setEnabled(false);
		TGuiUtil.setComponentSize(btnEnter, new Dimension(25, 80));
		// テキストフィールドの下に配置
		btnEnter.setLocation(btnSearch.getX() + btnSearch.getWidth() + 30, 10);
		pnlButton.add(btnEnter);
		// ---------------------------------------------

		// ---------------------------------------------
		// 閉じるボタン
		// ---------------------------------------------
		// キャンセル
		btnCancel.setLangMessageID("C00405");
		TGuiUtil.setComponentSize(btnCancel, new Dimension(25, 80));
		// テキストフィールドの下に配置
		btnCancel.setLocation(btnEnter.getX() + btnEnter.getWidth() + 30, 10);
		pnlButton.add(btnCancel);
		// ---------------------------------------------
		// ボタンパネル
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// The bottom inset leaves 10 pixels between the button panel and the bottom of the dialog.
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, 0);
		this.add(pnlButton, gridBagConstraints);

		// ---------------------------------------------

		// MaxLength
		txtSlipNumber.setMaxLength(20);

		// IME Mode OFF
		txtSlipNumber.setImeMode(false);

		// 傭船者
		txtCharterer.setMaxLength(10);

		// 船
		txtVessel.setMaxLength(10);

		// スリップ適用
		txtSlipApplicable.setMaxLength(80);

		// The function keys F1, F8 and F12 trigger search, select and cancel.
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnEnter.setShortcutKey(KeyEvent.VK_F8);
		btnCancel.setShortcutKey(KeyEvent.VK_F12);

		// カラム移動不可にする
		tbl.getTableHeader().setReorderingAllowed(false);

	}

	/**
	 * TabControlNoを設定
	 */
	public void setTabIndex() {

		// 「no」に順に番号を振っていく（スタートは「0」）
		int no = 0;

		// スリップ番号
		txtSlipNumber.setTabControlNo(no++);

		// スリップ日
		txtSlipDate.setTabControlNo(no++);

		// 傭船者
		txtCharterer.setTabControlNo(no++);

		// 船
		txtVessel.setTabControlNo(no++);

		// 船名
		txtVesselName.setTabControlNo(no++);

		// CPDD
		txtCpdd.setTabControlNo(no++);

		// 配船日
		txtDeliveryDate.setTabControlNo(no++);

		// 払出日
		txtPayDate.setTabControlNo(no++);

		// スリップ適用
		txtSlipApplicable.setTabControlNo(no++);

		// 検索ボタン
		btnSearch.setTabControlNo(no++);

		// 選択ボタン
		btnEnter.setTabControlNo(no++);

		// 閉じるボタン
		btnCancel.setTabControlNo(no++);

		// スプレッド
		tbl.setTabControlNo(no++);

	}
}
