/*
 * Builds a fixed 600x450 dialog that shows one asset's details. It has a button strip at the top,
 * a separator, and a detail panel. The detail panel holds the asset number, asset kind, name, four
 * item fields, construction and detail fields, asset group, three management references and a
 * status field. initComponents runs once from the constructor to create and lay out every widget;
 * it reads the controller's faControll to caption the three management references and to decide
 * which of them are visible. The Execute (F8) and Return (F12) buttons forward to
 * ctrl.btnExecute_Click and ctrl.btnReturn_Click, with a wait cursor shown around each call.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.asset.number.TFaAssetNoReferField;
import jp.co.zaltefen.trans2.fa.model.asset.status.TFaStatusField;
import jp.co.zaltefen.trans2.fa.model.ui.TFaAssetGroupReference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaAssetKindReference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaConsDetField;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagement1Reference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagement2Reference;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagement3Reference;

/**
 * [FA0040] 物件詳細画面
 */
public class FA0040OtherProcessDialog extends TDialog {

	/**
	 * コントローラ
	 */
	protected FA0040OtherProcessPanelCtrl ctrl;

	/** ボタンパネル */
	public TPanel pnlButton;

	/** 区切り線 */
	public TPanel pnlSpr;

	/** 詳細パネル */
	public TPanel pnlDetail;

	/** 実行ボタン */
	public TImageButton btnExecute;

	/** 戻るボタン */
	public TButton btnReturn;

	/** ボタン部とデータの区切り線 **/
	protected JSeparator sprButton;

	/** 資産番号フィールド */
	public TFaAssetNoReferField assetNoField;

	/** ステータスフィールド */
	public TFaStatusField statusField;

	/** 資産区分参照 */
	public TFaAssetKindReference ctrlAssetKind;

	/** 資産名称 **/
	public TLabelField ctrlAssetName;

	/** 中分類 **/
	public TLabelField ctrlItem1;

	/** 小分類 **/
	public TLabelField ctrlItem2;

	/** 品名 **/
	public TLabelField ctrlItem3;

	/** 型式 **/
	public TLabelField ctrlItem4;

	/** 工事番号参照 */
	public TFaConsDetField consDetField;

	/** 資産グループ参照 */
	public TFaAssetGroupReference ctrlAssetGrp;

	/** 管理１参照 */
	public TFaManagement1Reference ctrlManagement1;

	/** 管理２参照 */
	public TFaManagement2Reference ctrlManagement2;

	/** 管理３参照 */
	public TFaManagement3Reference ctrlManagement3;

	/** フッターパネル */
	public TPanel pnlFooter;

	/**
	 * コンストラクタ
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public FA0040OtherProcessDialog(Frame parent, boolean modal, FA0040OtherProcessPanelCtrl ctrl) {
		super(parent, modal);
		// The controller must be stored before initComponents, because initComponents dereferences
		// ctrl.faControll while building the management references; a null ctrl fails there with a
		// NullPointerException.
		this.ctrl = ctrl;
		initComponents();
		// Runs only after initComponents has added every component to the dialog.
		super.initDialog();
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponents() {

		// Pinning the minimum, maximum and preferred sizes to the same 600x450 gives layout
		// managers a single size to use for the dialog.
		this.setMaximumSize(new Dimension(600, 450));
		this.setMinimumSize(new Dimension(600, 450));
		this.setPreferredSize(new Dimension(600, 450));
		this.setLayout(new GridBagLayout());

		// Dialog row 0 holds this button strip, row 1 the separator and row 2 the detail panel;
		// only the detail panel carries weight, so only it absorbs spare space.
		pnlButton = new TPanel();
		pnlButton.setMaximumSize(new Dimension(900, 40));
		pnlButton.setMinimumSize(new Dimension(900, 40));
		pnlButton.setPreferredSize(new Dimension(900, 40));
		pnlButton.setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		this.add(pnlButton, gridBagConstraints);

		// 処理ボタン
		this.btnExecute = new TImageButton(IconType.SETTLE);
		// The caption is looked up from a message ID rather than set as literal text, and F8 is
		// bound as the keyboard shortcut for the same action.
		this.btnExecute.setLangMessageID("C01019");
		this.btnExecute.setShortcutKey(KeyEvent.VK_F8);
		this.btnExecute.setMargin(new Insets(0, 0, 0, 0));
		this.btnExecute.setMaximumSize(new Dimension(110, 25));
		this.btnExecute.setMinimumSize(new Dimension(110, 25));
		this.btnExecute.setPreferredSize(new Dimension(110, 25));
		gridBagConstraints = new GridBagConstraints();
		// gridx and gridy are left at RELATIVE, so Execute and then Return fall into consecutive
		// columns of one row; the 200 and 60 pixel left insets space them along it.
		gridBagConstraints.insets = new Insets(10, 200, 5, 0);
		this.pnlButton.add(this.btnExecute, gridBagConstraints);
		this.btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor is set before the controller call and reset to the default only
				// after the call returns on the event thread.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExecute_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 戻るボタン
		this.btnReturn = new TButton();
		this.btnReturn.setLangMessageID("C01747");
		// F12 triggers Return; its listener below uses the same wait-cursor bracket as Execute.
		this.btnReturn.setShortcutKey(KeyEvent.VK_F12);
		this.btnReturn.setMargin(new Insets(0, 0, 0, 0));
		this.btnReturn.setMaximumSize(new Dimension(110, 25));
		this.btnReturn.setMinimumSize(new Dimension(110, 25));
		this.btnReturn.setPreferredSize(new Dimension(110, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 60, 5, 0);
		this.pnlButton.add(this.btnReturn, gridBagConstraints);
		this.btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnReturn_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// The separator sits in dialog row 1, between the button strip and the detail panel,
		// pinned at 900x3.
		sprButton = new JSeparator();
		sprButton.setMaximumSize(new Dimension(900, 3));
		sprButton.setMinimumSize(new Dimension(900, 3));
		sprButton.setPreferredSize(new Dimension(900, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		this.add(sprButton, gridBagConstraints);

		pnlDetail = new TPanel();
		pnlDetail.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Weights of 1 with fill BOTH let the detail panel take all the space left after the
		// fixed-size button strip and separator.
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		this.add(pnlDetail, gridBagConstraints);

		assetNoField = new TFaAssetNoReferField(TFaAssetNoReferField.TYPE.LABEL);
		// The asset number is shown in LABEL form with its notice component hidden, and it
		// occupies row 0 of pnlDetail.
		assetNoField.getNotice().setVisible(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 31, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlDetail.add(assetNoField, gridBagConstraints);

		ctrlAssetKind = new TFaAssetKindReference(TReference.TYPE.LABEL);
		// Reuses the asset number's constraints object, keeping gridx 0 and the NORTHWEST anchor
		// and changing only gridy and insets; GridBagLayout copies constraints when a component is
		// added, so later changes to this object do not move components already placed.
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 33, 0, 0);
		pnlDetail.add(ctrlAssetKind, gridBagConstraints);

		ctrlAssetName = new TLabelField();
		// Label width 108 plus field width 320 fits inside the fixed 440-pixel width; input is
		// capped at 40 characters here, while the four item fields below allow 20.
		ctrlAssetName.setLabelSize(108);
		ctrlAssetName.setLangMessageID("C00927");
		ctrlAssetName.setFieldSize(320);
		ctrlAssetName.setMaxLength(40);
		ctrlAssetName.setMaximumSize(new Dimension(440, 20));
		ctrlAssetName.setMinimumSize(new Dimension(440, 20));
		ctrlAssetName.setPreferredSize(new Dimension(440, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 1, 0, 0);
		pnlDetail.add(ctrlAssetName, gridBagConstraints);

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
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 1, 0, 0);
		pnlDetail.add(ctrlItem1, gridBagConstraints);

		ctrlItem2 = new TLabelField();
		ctrlItem2.setLabelSize(108);
		ctrlItem2.setLangMessageID("C03981");
		ctrlItem2.setFieldSize(320);
		ctrlItem2.setMaxLength(20);
		ctrlItem2.setMaximumSize(new Dimension(440, 20));
		ctrlItem2.setMinimumSize(new Dimension(440, 20));
		ctrlItem2.setPreferredSize(new Dimension(440, 20));
		// Items 2 to 4 reuse item 1's constraints object, keeping its 5-pixel top inset and
		// changing only the row.
		gridBagConstraints.gridy = 4;
		pnlDetail.add(ctrlItem2, gridBagConstraints);

		ctrlItem3 = new TLabelField();
		ctrlItem3.setLabelSize(108);
		ctrlItem3.setLangMessageID("C03982");
		ctrlItem3.setFieldSize(320);
		ctrlItem3.setMaxLength(20);
		ctrlItem3.setMaximumSize(new Dimension(440, 20));
		ctrlItem3.setMinimumSize(new Dimension(440, 20));
		ctrlItem3.setPreferredSize(new Dimension(440, 20));
		gridBagConstraints.gridy = 5;
		pnlDetail.add(ctrlItem3, gridBagConstraints);

		ctrlItem4 = new TLabelField();
		ctrlItem4.setLabelSize(108);
		ctrlItem4.setLangMessageID("C03983");
		ctrlItem4.setFieldSize(320);
		ctrlItem4.setMaxLength(20);
		ctrlItem4.setMaximumSize(new Dimension(440, 20));
		ctrlItem4.setMinimumSize(new Dimension(440, 20));
		ctrlItem4.setPreferredSize(new Dimension(440, 20));
		gridBagConstraints.gridy = 6;
		pnlDetail.add(ctrlItem4, gridBagConstraints);

		// One TFaConsDetField object supplies two components, placed in rows 7 and 8; the object
		// itself is never added to the panel, but it still receives one tab number as a unit
		// further down.
		consDetField = new TFaConsDetField(TFaConsDetField.TYPE.BUTTON);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 37, 0, 0);
		pnlDetail.add(consDetField.getConstructionField(), gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 37, 0, 0);
		pnlDetail.add(consDetField.getDetailField(), gridBagConstraints);

		ctrlAssetGrp = new TFaAssetGroupReference();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 37, 0, 0);
		pnlDetail.add(ctrlAssetGrp, gridBagConstraints);

		// Each management reference takes its caption from faControll.
		ctrlManagement1 = new TFaManagement1Reference(ctrl.faControll.getKNR_NAME_1());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 37, 0, 0);
		pnlDetail.add(ctrlManagement1, gridBagConstraints);
		// The reference is shown only when faControll reports that slot in use; GridBagLayout
		// skips invisible components, so an unused slot's row collapses and the rows below it
		// close up.
		ctrlManagement1.setVisible(ctrl.faControll.isKnrKbn1Use());

		ctrlManagement2 = new TFaManagement2Reference(ctrl.faControll.getKNR_NAME_2());
		// Management 2 and 3 reuse management 1's constraints with the top inset cut to 0, so only
		// the first of the three has a 10-pixel gap above it.
		gridBagConstraints.gridy = 11;
		gridBagConstraints.insets = new Insets(0, 37, 0, 0);
		pnlDetail.add(ctrlManagement2, gridBagConstraints);
		ctrlManagement2.setVisible(ctrl.faControll.isKnrKbn2Use());

		ctrlManagement3 = new TFaManagement3Reference(ctrl.faControll.getKNR_NAME_3());
		gridBagConstraints.gridy = 12;
		pnlDetail.add(ctrlManagement3, gridBagConstraints);
		ctrlManagement3.setVisible(ctrl.faControll.isKnrKbn3Use());

		statusField = new TFaStatusField();
		gridBagConstraints.gridy = 13;
		// The status field goes in row 13 and gets the 10-pixel top gap again, which separates it
		// from the management group.
		gridBagConstraints.insets = new Insets(10, 37, 0, 0);
		pnlDetail.add(statusField, gridBagConstraints);

		pnlFooter = new TPanel();
		// The empty footer in row 14 is the only child of pnlDetail with weight, so all leftover
		// width and height goes to it and the fields above stay packed at the top-left.
		gridBagConstraints.gridy = 14;
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		pnlDetail.add(pnlFooter, gridBagConstraints);

		int taborder = 0;

		// TABオーダーの付け直し
		ctrlAssetName.setTabControlNo(taborder++);
		ctrlItem1.setTabControlNo(taborder++);
		ctrlItem2.setTabControlNo(taborder++);
		ctrlItem3.setTabControlNo(taborder++);
		ctrlItem4.setTabControlNo(taborder++);
		consDetField.setTabControlNo(taborder++);
		ctrlAssetGrp.setTabControlNo(taborder++);
		ctrlManagement1.setTabControlNo(taborder++);
		ctrlManagement2.setTabControlNo(taborder++);
		ctrlManagement3.setTabControlNo(taborder++);
		statusField.setTabControlNo(taborder++);
		btnExecute.setTabControlNo(taborder++);
		btnReturn.setTabControlNo(taborder++);
	}
}
