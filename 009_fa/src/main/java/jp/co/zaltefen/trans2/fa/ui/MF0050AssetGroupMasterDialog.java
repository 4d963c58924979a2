/*
 * Builds a fixed-size 680x330 edit form for one asset group record. It has three rows: a button
 * strip with an execute button (F9) and a close button (F12), a separator, and a detail panel
 * holding four text fields and two date pickers. Button clicks are passed to the controller given
 * to the constructor, and a wait cursor shows while that controller runs. The controller writes
 * into the public fields and reads them back, so it depends on them existing, and the constructor
 * builds them all before it returns.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 資産グループマスタダイアログ
 */
public class MF0050AssetGroupMasterDialog extends TDialog {

	/** コントロール */
	protected MF0050AssetGroupMasterPanelCtrl ctrl;

	/** 更新ボタンパネル */
	public TPanel pnlButton;

	/** 更新 */
	public TImageButton btnExecute;

	/** 閉じる */
	public TButton btnReturn;

	/** 区切り線 */
	protected JSeparator sprButton;

	/** 入力部部 */
	public TPanel pnlDetail;

	/** 画面に資産グループコードのフィールド */
	public TLabelField ctrlAssetGrpCode;

	/** 画面に資産グループ名のフィールド */
	public TLabelField ctrlAssetGrpName;

	/** 画面に資産グループ名略のフィールド */
	public TLabelField ctrlAssetGrpAbbreviationName;

	/** 画面に資産グループ名検索用のフィールド */
	public TLabelField ctrlAssetGrpNameForSearch;

	/** 適用開始日 */
	public TLabelPopupCalendar dtBeginDate;

	/** 適用終了日 */
	public TLabelPopupCalendar dtEndDate;

	/**
	 * @param owner
	 * @param modal
	 * @param ctrl
	 */
	public MF0050AssetGroupMasterDialog(Frame owner, boolean modal, MF0050AssetGroupMasterPanelCtrl ctrl) {
		// The button listeners read the ctrl field only when a button is clicked. initComponents
		// runs before super.initDialog(), so every component exists by the time initDialog is
		// called.
		super(owner, modal);
		this.ctrl = ctrl;
		initComponents();
		super.initDialog();
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponents() {

		// ダイアログ
		setSize(680, 330);

		// One constraints variable is reused for every component. Some blocks assign a fresh
		// GridBagConstraints, while others only change gridy, so those components inherit the
		// anchor, insets and weights set before them.
		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());

		// Setting maximum, minimum and preferred sizes to the same 680x330 keeps the layout from
		// resizing the dialog.
		setMaximumSize(new Dimension(680, 330));
		setMinimumSize(new Dimension(680, 330));
		setPreferredSize(new Dimension(680, 330));

		// ボタンパネル
		pnlButton = new TPanel();
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(680, 40));
		pnlButton.setMinimumSize(new Dimension(680, 40));
		pnlButton.setPreferredSize(new Dimension(680, 40));

		// The dialog's grid rows are: 0 for the button strip, 1 for the separator, 2 for the
		// detail panel.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		// 更新
		btnExecute = new TImageButton(IconType.SETTLE);
		btnExecute.setLangMessageID("C01019");
		btnExecute.setMaximumSize(new Dimension(110, 25));
		btnExecute.setMinimumSize(new Dimension(110, 25));
		btnExecute.setPreferredSize(new Dimension(110, 25));
		btnExecute.setShortcutKey(KeyEvent.VK_F9);
		btnExecute.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				// The wait cursor is set before the controller call and put back to the default
				// once the call returns. The controller's handlers catch their own exceptions, so
				// the call normally returns.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExecute_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		gridBagConstraints = new GridBagConstraints();
		// The left inset of 300 pushes the execute button toward the right. The close button is
		// then placed after it with a 10-pixel gap.
		gridBagConstraints.insets = new Insets(10, 300, 5, 10);
		pnlButton.add(btnExecute, gridBagConstraints);

		// 閉じる
		btnReturn = new TButton();
		btnReturn.setLangMessageID("C01747");
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setForClose(true);
		btnReturn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Closing is handled by the controller, which hides this dialog rather than
				// disposing it.
				ctrl.btnClose_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnReturn, gridBagConstraints);


		// 区切り
		sprButton = new JSeparator();
		sprButton.setMaximumSize(new Dimension(680, 3));
		sprButton.setMinimumSize(new Dimension(680, 3));
		sprButton.setPreferredSize(new Dimension(680, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		// 入力部
		pnlDetail = new TPanel();
		pnlDetail.setLayout(new GridBagLayout());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Weights of 1.0 with fill BOTH let the detail panel take all space left over after the
		// button strip and the separator.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		add(pnlDetail, gridBagConstraints);

		// 資産グループコード
		ctrlAssetGrpCode = new TLabelField();
		ctrlAssetGrpCode.setFieldSize(135);
		ctrlAssetGrpCode.setLabelSize(150);
		ctrlAssetGrpCode.setLangMessageID("C03920");
		// The code field rejects spaces, holds at most 10 characters and turns IME input off,
		// since it is the record key.
		ctrlAssetGrpCode.getField().setAllowedSpace(false);
		ctrlAssetGrpCode.setMaxLength(10);
		ctrlAssetGrpCode.setImeMode(false);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;

		// A fresh constraints object with default position puts the code field at the top-left of
		// the detail panel. The top inset of 20 keeps it clear of the separator.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(20, 0, 10, 0);
		pnlDetail.add(ctrlAssetGrpCode, gridBagConstraints);

		// 資産グループ名
		ctrlAssetGrpName = new TLabelField();
		ctrlAssetGrpName.setFieldSize(500);
		ctrlAssetGrpName.setLabelSize(150);
		ctrlAssetGrpName.setLangMessageID("C03943");
		ctrlAssetGrpName.setMaxLength(40);

		// This object sets anchor NORTHWEST and insets (5,0,10,0). Rows 2 to 5 reuse it and change
		// only gridy.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 0, 10, 0);
		pnlDetail.add(ctrlAssetGrpName, gridBagConstraints);

		// 資産グループ名略
		ctrlAssetGrpAbbreviationName = new TLabelField();
		ctrlAssetGrpAbbreviationName.setFieldSize(250);
		ctrlAssetGrpAbbreviationName.setLabelSize(150);
		ctrlAssetGrpAbbreviationName.setLangMessageID("C03921");
		ctrlAssetGrpAbbreviationName.setMaxLength(20);

		gridBagConstraints.gridy = 2;
		pnlDetail.add(ctrlAssetGrpAbbreviationName, gridBagConstraints);

		// 資産グループ名検索用
		ctrlAssetGrpNameForSearch = new TLabelField();
		ctrlAssetGrpNameForSearch.setFieldSize(500);
		ctrlAssetGrpNameForSearch.setLabelSize(150);
		ctrlAssetGrpNameForSearch.setLangMessageID("C03922");
		ctrlAssetGrpNameForSearch.setMaxLength(40);

		gridBagConstraints.gridy = 3;
		pnlDetail.add(ctrlAssetGrpNameForSearch, gridBagConstraints);

		// 適用開始日
		dtBeginDate = new TLabelPopupCalendar();
		dtBeginDate.setLabelSize(150);
		dtBeginDate.setLangMessageID("C00055");

		gridBagConstraints.gridy = 4;
		pnlDetail.add(dtBeginDate, gridBagConstraints);

		// 適用終了日
		dtEndDate = new TLabelPopupCalendar();
		dtEndDate.setLabelSize(150);
		dtEndDate.setLangMessageID("C00261");

		gridBagConstraints.gridy = 5;
		// weighty 1 on the last row takes up the spare height, so the rows above stay packed at
		// the top of the panel.
		gridBagConstraints.weighty = 1;
		pnlDetail.add(dtEndDate, gridBagConstraints);

		// Tab
		ctrlAssetGrpCode.setTabControlNo(1);
		ctrlAssetGrpName.setTabControlNo(2);
		ctrlAssetGrpAbbreviationName.setTabControlNo(3);
		ctrlAssetGrpNameForSearch.setTabControlNo(4);
		dtBeginDate.setTabControlNo(5);
		dtEndDate.setTabControlNo(6);
		btnExecute.setTabControlNo(7);
		btnReturn.setTabControlNo(8);
	}
}
