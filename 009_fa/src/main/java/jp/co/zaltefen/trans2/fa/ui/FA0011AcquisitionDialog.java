/*
 * Builds the asset acquisition dialog as two stacked areas: a fixed 40-pixel strip of absolutely
 * positioned buttons on top, and below it a scrollable panel holding every input field. The
 * constructor stores the controller first, then builds the components, then hands over to the base
 * dialog's initDialog. Most fields sit in grid column 0, and several share a row; they are pushed
 * into separate visual columns by large left insets, not by extra grid columns. The fields are
 * public so the controller can reach them directly, as the limited-acquisition controller does
 * with statusField. initComponents ends by numbering the tab order in a fixed sequence.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JScrollPane;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TRemarkReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.asset.number.TFaAssetNoReferField;
import jp.co.zaltefen.trans2.fa.model.asset.status.TFaAssetTypeSelectField;
import jp.co.zaltefen.trans2.fa.model.asset.status.TFaNewUsedComboBox;
import jp.co.zaltefen.trans2.fa.model.asset.status.TFaStatusField;
import jp.co.zaltefen.trans2.fa.model.department.TFaDeprDepartmentUnit;
import jp.co.zaltefen.trans2.fa.model.exchange.TAmountExchangeUnit;
import jp.co.zaltefen.trans2.fa.model.ui.TFaAssetGroupReference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaAssetKindReference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaConsDetField;
import jp.co.zaltefen.trans2.fa.model.ui.TFaDeclareReference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaEstimatedLifeUnit;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagement1Reference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagement2Reference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagement3Reference;

/**
 * 資産取得画面
 */
public class FA0011AcquisitionDialog extends TDialog {

	/** コントローラ */
	protected FA0011AcquisitionPanelCtrl ctrl;

	/**  下部パネル */
	public TPanel pnlButton;

	/** フィールドパネル */
	public TPanel pnlMainField;

	/** 削除ボタン */
	public TImageButton btnDelete;

	/** 実行ボタン */
	public TImageButton btnExecute;

	/** 所有者連携ボタン */
	public TImageButton btnOwnerLink;

	/** 閉じるボタン */
	public TButton btnReturn;

	/** 資産タイプ */
	public TFaAssetTypeSelectField assetTypeSelectField;

	/** ステータス */
	public TFaStatusField statusField;

	/** 資産番号 */
	public TFaAssetNoReferField assetNoField;

	/** 資産種別 */
	public TFaAssetKindReference ctrlAssetKind;

	/** 資産名*/
	public TLabelField ctrlAssetName;

	/** 品目1*/
	public TLabelField ctrlItem1;

	/** 品目2*/
	public TLabelField ctrlItem2;

	/** 品目3*/
	public TLabelField ctrlItem3;

	/** 品目4*/
	public TLabelField ctrlItem4;

	/** 建設仮勘定コントロール */
	public TFaConsDetField consDetField;

	/** 資産グループ */
	public TFaAssetGroupReference ctrlAssetGrp;

	/** 管理項目1 */
	public TFaManagement1Reference ctrlManagement1;

	/** 管理項目2 */
	public TFaManagement2Reference ctrlManagement2;

	/** 管理項目3 */
	public TFaManagement3Reference ctrlManagement3;

	/** 取得年月日 */
	public TLabelPopupCalendar dtAcqDate;

	/** 償却期間開始年月日 */
	public TLabelPopupCalendar dtDeprDate;

	/** 仕入先 */
	public TCustomerReference ctrlCustomer;

	/** 取得額 */
	public TPanel pnlExchange;

	/** 金額通貨 */
	public TAmountExchangeUnit amountUnit;

	/** 台数 */
	public TLabelNumericField ctrlNumber;

	/**  単位*/
	public TLabel ctrlNoUnit;

	/** 新品・中古区分*/
	public TFaNewUsedComboBox cboNewUsedKbn;

	/**  耐用年数実測 */
	public TFaEstimatedLifeUnit estimatedLifeField;

	/** 管理部門 */
	public TDepartmentReference ctrlManDept;

	/** 償却部門 */
	public TFaDeprDepartmentUnit deprDepfield;

	/**  申告 */
	public TFaDeclareReference ctrlReport;

	/**  摘要 */
	public TRemarkReference ctrlBrief;

	/**  圧縮記帳 */
	public TLabelNumericField reduceValue;

	/**
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public FA0011AcquisitionDialog(Frame parent, boolean modal, FA0011AcquisitionPanelCtrl ctrl) {
		super(parent, modal);

		// The controller has to be assigned before initComponents runs, because the three
		// management item references read their captions from ctrl.faControll while they are being
		// built. A null ctrl therefore fails with a NullPointerException during construction.
		this.ctrl = ctrl;
		initComponents();
		// Runs only after initComponents, so the base dialog setup finds every field, button and
		// tab number already in place.
		super.initDialog();
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponents() {

		// Running left edge for the buttons in the null-layout strip: each button after the first
		// is placed at the previous button's left edge plus its width plus a 10-pixel gap.
		int x = 0;

		// フレーム設定
		this.setSize(new Dimension(900, 850));
		// The dialog is resizable; with GridBagLayout, only the scroll pane added below carries
		// weight, so it alone grows or shrinks.
		this.setLayout(new GridBagLayout());
		this.setResizable(true);

		// 下部パネル領域
		pnlButton = new TPanel();
		// Minimum, preferred and maximum sizes are all 900x40, so GridBagLayout keeps the strip at
		// that size whatever the dialog size.
		pnlButton.setMaximumSize(new Dimension(900, 40));
		pnlButton.setMinimumSize(new Dimension(900, 40));
		pnlButton.setPreferredSize(new Dimension(900, 40));
		// With no layout manager, each button needs explicit setSize and setLocation calls, or it
		// would not be laid out in the strip.
		pnlButton.setLayout(null);
		// Default constraints give RELATIVE placement, so this first component takes grid cell
		// (0,0) above the scroll pane in row 1. Its weights are zero, so it never takes extra
		// space.
		add(pnlButton, new GridBagConstraints());

		// 削除ボタン
		btnDelete = new TImageButton(IconType.DELETE);
		// The caption is looked up by message ID; F5 triggers the button from the keyboard.
		btnDelete.setText(getWord("C01544")); // 削除
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setSize(25, 120);
		// Delete is placed on its own at x=200, apart from the sequence that starts at 450.
		btnDelete.setLocation(200, 10);
		pnlButton.add(btnDelete);

		x = 450;
		// 所有者連携ボタン
		btnOwnerLink = new TImageButton();
		btnOwnerLink.setLangMessageID("OWNER-LINK");
		btnOwnerLink.setShortcutKey(KeyEvent.VK_F7);
		btnOwnerLink.setSize(25, 120);
		btnOwnerLink.setLocation(x, 10);
		pnlButton.add(btnOwnerLink);

		// getWidth is read after setSize, so the next button starts exactly 10 pixels after this
		// one ends.
		x += btnOwnerLink.getWidth() + 10;

		// 実行ボタン
		btnExecute = new TImageButton(IconType.SETTLE);
		btnExecute.setLangMessageID("C01019");
		btnExecute.setShortcutKey(KeyEvent.VK_F8);
		// Only this button has its margin cleared to zero.
		btnExecute.setMargin(new Insets(0, 0, 0, 0));
		btnExecute.setSize(25, 120);
		btnExecute.setLocation(x, 10);
		pnlButton.add(btnExecute);

		x += btnExecute.getWidth() + 10;

		// 閉じるボタン
		btnReturn = new TButton();
		btnReturn.setLangMessageID("C01747");
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setSize(25, 120);
		btnReturn.setLocation(x, 10);
		btnReturn.setForClose(true);
		pnlButton.add(btnReturn);

		// フィールドパネル
		pnlMainField = new TPanel();
		// Every field goes into this panel; its preferred size sets how far the surrounding scroll
		// pane can scroll.
		pnlMainField.setLayout(new GridBagLayout());
		
		// スクロールパネル
		JScrollPane scrollPane = new JScrollPane(pnlMainField);

		// Each click on a scroll arrow moves the view 40 pixels instead of the default small step.
		scrollPane.getVerticalScrollBar().setUnitIncrement(40);
		scrollPane.getHorizontalScrollBar().setUnitIncrement(40);
		scrollPane.setPreferredSize(new Dimension(800, 800));
		

		// パネル最大化
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// BOTH fill with weights 1.0 lets the scroll pane absorb all extra dialog space while the
		// button strip stays fixed.
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		this.add(scrollPane, gridBagConstraints);

		// 資産タイプ
		assetTypeSelectField = new TFaAssetTypeSelectField();
		// Row 2 holds two components in the same cell; left insets of 40 and 220 place the asset
		// type and the status side by side.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 40, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		pnlMainField.add(assetTypeSelectField, gridBagConstraints);
		
		// 資産ステータス
		statusField = new TFaStatusField();
		// The contract radio is the initial selection; the controller's initializeStatusField can
		// override it, as the limited-acquisition subclass does.
		statusField.rdoContract.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10,220, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		pnlMainField.add(statusField, gridBagConstraints);
		
		// 資産No
		assetNoField = new TFaAssetNoReferField();
		// The asset number field's notice part is hidden in this dialog.
		assetNoField.getNotice().setVisible(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(10, 31, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		pnlMainField.add(assetNoField, gridBagConstraints);
		
		// 種別コード
		ctrlAssetKind = new TFaAssetKindReference();
		ctrlAssetKind.getSearchCondition().setIncludeBook(true);
		
		// The constraints object from the asset number is reused. add copies the constraints, so
		// only the insets change here: the kind reference shares row 3 and starts 445 pixels in.
		gridBagConstraints.insets = new Insets(10, 445, 0, 0);
		pnlMainField.add(ctrlAssetKind, gridBagConstraints);

		// 資産名
		ctrlAssetName = new TLabelField();
		ctrlAssetName.setLabelSize(108);
		ctrlAssetName.setLangMessageID("C00927");
		ctrlAssetName.setFieldSize(320);
		// The asset name accepts up to 40 characters, while each item field below accepts 20.
		ctrlAssetName.setMaxLength(40);
		// Minimum, preferred and maximum sizes are all set to 440x20, so the layout cannot widen
		// or squeeze the field.
		ctrlAssetName.setMaximumSize(new Dimension(440, 20));
		ctrlAssetName.setMinimumSize(new Dimension(440, 20));
		ctrlAssetName.setPreferredSize(new Dimension(440, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 2, 0, 0);
		pnlMainField.add(ctrlAssetName, gridBagConstraints);

		// 品目1
		ctrlItem1 = new TLabelField();
		ctrlItem1.setLabelSize(108);
		ctrlItem1.setLangMessageID("C03980");
		ctrlItem1.setFieldSize(320);
		ctrlItem1.setMaxLength(20);
		ctrlItem1.setMaximumSize(new Dimension(440, 20));
		ctrlItem1.setMinimumSize(new Dimension(440, 20));
		ctrlItem1.setPreferredSize(new Dimension(440, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 2, 0, 0);
		pnlMainField.add(ctrlItem1, gridBagConstraints);

		// 品目2
		ctrlItem2 = new TLabelField();
		ctrlItem2.setLabelSize(108);
		ctrlItem2.setLangMessageID("C03981");
		ctrlItem2.setFieldSize(320);
		ctrlItem2.setMaxLength(20);
		ctrlItem2.setMaximumSize(new Dimension(440, 20));
		ctrlItem2.setMinimumSize(new Dimension(440, 20));
		ctrlItem2.setPreferredSize(new Dimension(440, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		// Item 2 has a zero top inset, so it sits directly under item 1 without the 5-pixel gap
		// the other rows use.
		gridBagConstraints.insets = new Insets(0, 2, 0, 0);
		pnlMainField.add(ctrlItem2, gridBagConstraints);

		// 品目3
		ctrlItem3 = new TLabelField();
		ctrlItem3.setLabelSize(70);
		ctrlItem3.setLangMessageID("C03982");
		ctrlItem3.setFieldSize(320);
		ctrlItem3.setMaxLength(20);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		// Items 3 and 4 reuse rows 5 and 6 with a 450-pixel left inset, forming a right-hand
		// column beside items 1 and 2.
		gridBagConstraints.insets = new Insets(5, 450, 0, 0);
		pnlMainField.add(ctrlItem3, gridBagConstraints);

		// 品目4
		ctrlItem4 = new TLabelField();
		ctrlItem4.setLabelSize(70);
		ctrlItem4.setLangMessageID("C03983");
		ctrlItem4.setFieldSize(320);
		ctrlItem4.setMaxLength(20);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 450, 0, 0);
		pnlMainField.add(ctrlItem4, gridBagConstraints);

		// 建設仮勘定
		consDetField = new TFaConsDetField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 38, 0, 0);
		// consDetField is not itself added; its two subfields go into rows 7 and 8 separately, so
		// each occupies its own row.
		pnlMainField.add(consDetField.getConstructionField(), gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 38, 0, 0);
		pnlMainField.add(consDetField.getDetailField(), gridBagConstraints);

		// 資産グループ
		ctrlAssetGrp = new TFaAssetGroupReference();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 38, 0, 0);
		pnlMainField.add(ctrlAssetGrp, gridBagConstraints);

		// 管理項目1
		ctrlManagement1 = new TFaManagement1Reference(ctrl.faControll.getKNR_NAME_1());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 445, 0, 0);
		pnlMainField.add(ctrlManagement1, gridBagConstraints);

		// 管理項目2
		ctrlManagement2 = new TFaManagement2Reference(ctrl.faControll.getKNR_NAME_2());

		// Reuses management 1's constraints, keeping gridx 0 and the NORTHWEST anchor; only the
		// row and the top inset change.
		gridBagConstraints.gridy = 8;
		gridBagConstraints.insets = new Insets(0, 445, 0, 0);
		pnlMainField.add(ctrlManagement2, gridBagConstraints);

		// 管理項目3
		ctrlManagement3 = new TFaManagement3Reference(ctrl.faControll.getKNR_NAME_3());

		gridBagConstraints.gridy = 9;
		gridBagConstraints.insets = new Insets(0, 445, 0, 0);
		pnlMainField.add(ctrlManagement3, gridBagConstraints);

		// 取得年月日
		dtAcqDate = new TLabelPopupCalendar ();
		dtAcqDate.setLabelSize(80);
		// Both dates start empty rather than holding a default date.
		dtAcqDate.setValue(null);
		dtAcqDate.setLangMessageID("C01138");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.insets = new Insets(5, 34, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
	
		pnlMainField.add(dtAcqDate, gridBagConstraints);

		// 償却年月日
		dtDeprDate = new TLabelPopupCalendar ();
		dtDeprDate.setLabelSize(80);
		dtDeprDate.setValue(null);
		dtDeprDate.setLangMessageID("C11925");
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		// Same row as the acquisition date; the 200-pixel inset puts the depreciation start date
		// to its right.
		gridBagConstraints.insets = new Insets(5, 200, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		
		pnlMainField.add(dtDeprDate, gridBagConstraints);

		// 仕入先
		ctrlCustomer = new TCustomerReference();
		// Sets the caption of the reference's lookup button through a message ID.
		ctrlCustomer.btn.setLangMessageID("C04099");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.insets = new Insets(5, 38, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		pnlMainField.add(ctrlCustomer, gridBagConstraints);

		// 取得額
		pnlExchange = new TPanel();
		// The amount fields use a nested two-column grid so the tax parts can line up beside the
		// amount.
		pnlExchange.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 12;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		
		pnlMainField.add(pnlExchange, gridBagConstraints);

		// amountUnit is not added as one component. Its amount, tax, tax selector and tax amount
		// parts are placed one by one into pnlExchange.
		amountUnit = new TAmountExchangeUnit();
		amountUnit.getKinField().setLabelSize(88);
		amountUnit.getKinField().setLangMessageID("C04100");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 25, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		
		pnlExchange.add(amountUnit.getKinField(), gridBagConstraints);
		
		// 圧縮記帳
		reduceValue = new TLabelNumericField();
		reduceValue.setLabelSize(90);
		reduceValue.setLangMessageID("C10741");
		gridBagConstraints = new GridBagConstraints();
		// The reduced-value field is made editable, and its value starts at "0" rather than blank.
		reduceValue.setEditable(true);
		reduceValue.setValue("0");

		gridBagConstraints.gridx = 0;
		// Row 2 of column 0 is used while row 1 of column 0 stays empty, so this field sits below
		// the height of the tax amount row in column 1.
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 25, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;

		pnlExchange.add(reduceValue, gridBagConstraints);
		
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 55, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;

		pnlExchange.add(amountUnit.getTaxField(), gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// The tax selector spans rows 0 and 1 of column 1. The 340-pixel inset pushes it past the
		// tax field that shares row 0.
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.insets = new Insets(0, 340, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;

		pnlExchange.add(amountUnit.getTaxSelectField(), gridBagConstraints);

		amountUnit.getTaxKinField().setLabelSize(60);
		amountUnit.getTaxKinField().setLangMessageID("C00286");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		// Column 1, row 1, directly under the tax field: the tax amount is shown beneath the tax
		// setting.
		gridBagConstraints.insets = new Insets(5, 70, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;

		pnlExchange.add(amountUnit.getTaxKinField(), gridBagConstraints);

		// 台数
		ctrlNumber = new TLabelNumericField();
		ctrlNumber.setFieldSize(75);
		ctrlNumber.setLabelSize(70);
		// The unit count takes at most 8 characters and starts at "0".
		ctrlNumber.setMaxLength(8);
		ctrlNumber.setValue("0");
		ctrlNumber.setNumericFormat("#,###.####");
		ctrlNumber.setLangMessageID("C03988");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.insets = new Insets(5, 45, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		pnlMainField.add(ctrlNumber, gridBagConstraints);

		// 単位
		ctrlNoUnit = new TLabel();
		ctrlNoUnit.setLangMessageID("C00360");
		
		// Reuses the count's row-13 constraints and moves the unit label 205 pixels in. The top
		// inset of 8 instead of 5 sets it 3 pixels lower than the count field.
		gridBagConstraints.insets = new Insets(8, 205, 0, 0);
		pnlMainField.add(ctrlNoUnit, gridBagConstraints);

		// 新品・中古区分
		cboNewUsedKbn = new TFaNewUsedComboBox();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 14;
		gridBagConstraints.insets = new Insets(5, 16, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		pnlMainField.add(cboNewUsedKbn, gridBagConstraints);

		// 耐用年数実測
		estimatedLifeField = new TFaEstimatedLifeUnit();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 15;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		// The estimated-life row gets a small vertical weight and fills its cell, so it takes a
		// share of any extra panel height and stretches with it.
		gridBagConstraints.weighty = 0.1;
		gridBagConstraints.insets = new Insets(5, 29, 0, 5);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		pnlMainField.add(estimatedLifeField, gridBagConstraints);

		// 管理部門
		ctrlManDept = new TDepartmentReference();
		ctrlManDept.btn.setLangMessageID("C03942");
		ctrlManDept.getSearchCondition().setSumDepartment(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 16;
		gridBagConstraints.insets = new Insets(5, 29, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		pnlMainField.add(ctrlManDept, gridBagConstraints);

		// 償却部門
		deprDepfield = new TFaDeprDepartmentUnit();
		// Reuses the management department constraints, so the depreciation department and the
		// declaration below share the 29-pixel inset and NORTHWEST anchor, one row each.
		gridBagConstraints.gridy = 17;
		pnlMainField.add(deprDepfield, gridBagConstraints);

		// 申告
		ctrlReport = new TFaDeclareReference();
		gridBagConstraints.gridy = 18;
		pnlMainField.add(ctrlReport, gridBagConstraints);

		// 摘要
		ctrlBrief = new TRemarkReference(false);
		ctrlBrief.name.setSize(400, 20);
		gridBagConstraints.gridy = 19;
		// The last row gets weight 1 against 0.1 on row 15. GridBagLayout splits extra space by
		// weight, so with 110 spare pixels of height about 100 go to this row and about 10 to row
		// 15.
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		pnlMainField.add(ctrlBrief, gridBagConstraints);
		
		// タブ順
		int i = 0;
		
		assetTypeSelectField.setTabControlNo(i++);
		statusField.setTabControlNo(i++);
		assetNoField.setTabControlNo(i++);
		ctrlAssetKind.setTabControlNo(i++);
		ctrlAssetName.setTabControlNo(i++);
		ctrlItem1.setTabControlNo(i++);
		ctrlItem2.setTabControlNo(i++);
		ctrlItem3.setTabControlNo(i++);
		ctrlItem4.setTabControlNo(i++);
		consDetField.setTabControlNo(i++);
		ctrlAssetGrp.setTabControlNo(i++);
		ctrlManagement1.setTabControlNo(i++);
		ctrlManagement2.setTabControlNo(i++);
		ctrlManagement3.setTabControlNo(i++);
		dtAcqDate.setTabControlNo(i++);
		dtDeprDate.setTabControlNo(i++);
		ctrlCustomer.setTabControlNo(i++);
		// The amount parts are numbered individually because amountUnit itself is not a component
		// in the layout.
		amountUnit.getKinField().setTabControlNo(i++);
		amountUnit.getTaxField().setTabControlNo(i++);
		amountUnit.getTaxSelectField().setTabControlNo(i++);
		amountUnit.getTaxKinField().setTabControlNo(i++);
		reduceValue.setTabControlNo(i++);
		ctrlNumber.setTabControlNo(i++);
		cboNewUsedKbn.setTabControlNo(i++);
		estimatedLifeField.setTabControlNo(i++);
		ctrlManDept.setTabControlNo(i++);
		deprDepfield.setTabControlNo(i++);
		ctrlReport.setTabControlNo(i++);
		ctrlBrief.setTabControlNo(i++);
		btnDelete.setTabControlNo(i++);
		btnExecute.setTabControlNo(i++);
		btnReturn.setTabControlNo(i++);
		
	}
}
