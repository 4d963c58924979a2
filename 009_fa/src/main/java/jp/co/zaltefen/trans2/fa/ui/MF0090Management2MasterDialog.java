/*
 * Builds the fixed-size edit form for a single 管理２ record and passes its two buttons to
 * MF0090Management2MasterPanelCtrl. The controller creates a new dialog for each new, modify or
 * copy action, fills the public fields, reads them back when Execute is pressed, and hides the
 * dialog on close. The layout is one grid column: a button row on top, a separator, then the
 * detail panel with four text fields and two date pickers. Field labels are built from the
 * controller's faControll, so the controller must be fully set up before construction.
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
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 管理２マスタ入力画面ダイアログ
 */
public class MF0090Management2MasterDialog extends TDialog {

	/** コントローラ */
	protected MF0090Management2MasterPanelCtrl ctrl;

	/** 実行ボタン */
	public TImageButton btnExecute;

	/** 閉じるボタン */
	public TButton btnClose;

	/** 管理２コード */
	public TLabelField ctrlManagementCode;

	/** 管理２名 */
	public TLabelField ctrlManagementName;

	/** 管理２略称 */
	public TLabelField ctrlManagementAbbreviationName;

	/** 管理２検索名 */
	public TLabelField ctrlManagementNameForSearch;

	/** 開始日 */
	public TLabelPopupCalendar dtBeginDate;

	/** 終了日 */
	public TLabelPopupCalendar dtEndDate;

	/** パネル */
	public TPanel pnlButton;

	/** パネル */
	public TPanel pnlDetail;

	/** 区切り線 */
	public JSeparator sprButton;

	/**
	 * コントローラを指定して、インスタンスを生成する
	 * 
	 * @param parent 親Frame
	 * @param modal 親をブロッキングするかどうか
	 * @param ctrl コントローラ
	 */
	public MF0090Management2MasterDialog(Frame parent, boolean modal, MF0090Management2MasterPanelCtrl ctrl) {
		super(parent, modal);
		// The controller is stored before initComponents because the label texts and both button
		// listeners read it; initDialog runs last, once all components exist.
		this.ctrl = ctrl;
		initComponents();
		super.initDialog();
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponents() {
		// The maximum, minimum and preferred sizes are all pinned to 550x330 so the dialog keeps
		// one size under GridBagLayout.
		setSize(550, 330);
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(550, 330));
		setMinimumSize(new Dimension(550, 330));
		setPreferredSize(new Dimension(550, 330));

		// ボタン
		pnlButton = new TPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(550, 40));
		pnlButton.setMinimumSize(new Dimension(550, 40));
		pnlButton.setPreferredSize(new Dimension(550, 40));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Row 0 of the dialog's single column, anchored west so the fixed 550-wide panel lines up
		// with the separator below it.
		add(pnlButton, gridBagConstraints);

		btnExecute = new TImageButton(IconType.SETTLE);
		btnExecute.setLangMessageID("C01019");
		btnExecute.setMaximumSize(new Dimension(110, 25));
		btnExecute.setMinimumSize(new Dimension(110, 25));
		btnExecute.setPreferredSize(new Dimension(110, 25));
		btnExecute.setShortcutKey(KeyEvent.VK_F9);
		// The wait cursor covers the whole controller call, which validates, confirms, sends the
		// entry request and searches again before it returns.
		btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// カーソル待機
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				ctrl.btnExecute_Click();

				// カーソル戻し
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		gridBagConstraints = new GridBagConstraints();
		// The 250-pixel left inset pushes Execute toward the right edge, with Close placed after
		// it.
		gridBagConstraints.insets = new Insets(10, 250, 5, 10);
		pnlButton.add(btnExecute, gridBagConstraints);

		btnClose = new TButton();
		btnClose.setLangMessageID("C01747");
		btnClose.setMaximumSize(new Dimension(110, 25));
		btnClose.setMinimumSize(new Dimension(110, 25));
		btnClose.setPreferredSize(new Dimension(110, 25));
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setForClose(true);
		btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// カーソル待機
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				ctrl.btnClose_Click();

				// カーソル戻し
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnClose, gridBagConstraints);

		// 区切り線
		sprButton = new JSeparator();
		sprButton.setMaximumSize(new Dimension(550, 3));
		sprButton.setMinimumSize(new Dimension(550, 3));
		sprButton.setPreferredSize(new Dimension(550, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		// 詳細
		pnlDetail = new TPanel();
		pnlDetail.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// Row 2 gets all the weight and fills both ways, so any extra dialog space goes to the
		// detail panel rather than to the buttons or the separator.
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		add(pnlDetail, gridBagConstraints);

		ctrlManagementCode = new TLabelField();
		ctrlManagementCode.setFieldSize(75);
		ctrlManagementCode.setLabelSize(110);
		ctrlManagementCode.getField().setAllowedSpace(false);
		// The label text is the name from faControll.getKNR_NAME_2() plus a looked-up word, so
		// every text label here depends on faControll being non-null when the dialog is built.
		ctrlManagementCode.setLabelText(ctrl.faControll.getKNR_NAME_2() + getWord("C00174")// 2
		// コード
				);
		// The code allows 10 characters and no spaces; the controller later uses this value as
		// both ends of its single-code lookup.
		ctrlManagementCode.setMaxLength(10);
		ctrlManagementCode.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(20, 10, 10, 10);
		pnlDetail.add(ctrlManagementCode, gridBagConstraints);

		ctrlManagementName = new TLabelField();
		ctrlManagementName.setFieldSize(255);
		ctrlManagementName.setLabelSize(110);
		ctrlManagementName.setLabelText(ctrl.faControll.getKNR_NAME_2() + getWord("C00518")// 2
		// 名称
				);
		ctrlManagementName.setMaxLength(40);
		// The same constraints object is reused for rows 1 to 5. Only gridy and insets change, so
		// gridx 0 and the NORTHWEST anchor carry over, and the (5,10,10,10) insets set here stay
		// in force for every later row.
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		pnlDetail.add(ctrlManagementName, gridBagConstraints);

		ctrlManagementAbbreviationName = new TLabelField();
		ctrlManagementAbbreviationName.setFieldSize(135);
		ctrlManagementAbbreviationName.setLabelSize(110);
		ctrlManagementAbbreviationName.setLabelText(ctrl.faControll.getKNR_NAME_2() + getWord("C00548")// 2
		// 略称
				);
		ctrlManagementAbbreviationName.setMaxLength(20);
		gridBagConstraints.gridy = 2;
		pnlDetail.add(ctrlManagementAbbreviationName, gridBagConstraints);

		ctrlManagementNameForSearch = new TLabelField();
		ctrlManagementNameForSearch.setFieldSize(255);
		ctrlManagementNameForSearch.setLabelSize(110);
		ctrlManagementNameForSearch.setLabelText(ctrl.faControll.getKNR_NAME_2() + getWord("C00160")// 2
		// 検索
				);
		ctrlManagementNameForSearch.setMaxLength(40);
		gridBagConstraints.gridy = 3;
		pnlDetail.add(ctrlManagementNameForSearch, gridBagConstraints);

		dtBeginDate = new TLabelPopupCalendar();
		dtBeginDate.setLabelSize(110);
		dtBeginDate.setLangMessageID("C00055");// 開始日
		gridBagConstraints.gridy = 4;
		pnlDetail.add(dtBeginDate, gridBagConstraints);

		dtEndDate = new TLabelPopupCalendar();
		dtEndDate.setLabelSize(110);
		dtEndDate.setLangMessageID("C00261");// 終了日
		gridBagConstraints.gridy = 5;
		// Only the last row has vertical weight, so the leftover height falls below the end date
		// and all fields stay packed at the top.
		gridBagConstraints.weighty = 1.0;
		pnlDetail.add(dtEndDate, gridBagConstraints);

		// Tab order runs through the six inputs from top to bottom, then Execute as 7 and Close as
		// 8.
		ctrlManagementCode.setTabControlNo(1);
		ctrlManagementName.setTabControlNo(2);
		ctrlManagementAbbreviationName.setTabControlNo(3);
		ctrlManagementNameForSearch.setTabControlNo(4);
		dtBeginDate.setTabControlNo(5);
		dtEndDate.setTabControlNo(6);
		btnExecute.setTabControlNo(7);
		btnClose.setTabControlNo(8);

	}
}
