/*
 * Builds a fixed 800 by 750 pixel dialog of entry controls and forwards its two button clicks to
 * the controller passed to the constructor. The dialog's own grid has three rows: a button bar, a
 * separator, and a work area that takes any extra space. The work area holds four full-width
 * fields, then a left and a right column of titled panels, then two date pickers under the right
 * column. Each titled group of three radio buttons is bound into its own ButtonGroup, with its
 * first button preselected. The constructor stores the controller, builds every component, and
 * only then calls the superclass initDialog.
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

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.ScrollPaneConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTextArea;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.ui.TFaCityReference;

/**
 * 固定資産 申告名マスタ：ダイアログ
 */
public class MF0070FaDeclareMasterDialog extends TDialog {

	/**
	 * Top row of the dialog, 800 by 40, holding the execute and close buttons side by side.
	 */
	public TPanel pnlButton;

	/**
	 * Fires the controller's execute handler; also bound to F9 and last but one in tab order (33).
	 */
	public TImageButton btnExecute;

	/**
	 * Fires the controller's close handler; bound to F12 and last in tab order (34).
	 */
	public TButton btnClose;

	public JSeparator sprButton;

	/**
	 * Work area in row 2 of the dialog; its own grid runs rows 0 to 6 and columns 0 and 1, with
	 * rows 4 to 6 split into columns.
	 */
	protected TPanel pnlWork;

	/**
	 * Spans both work-area columns in row 0 and is first in tab order.
	 */
	public TFaCityReference ctrlFaCityReferField;

	public TLabelField ctrlDeclareName;

	public TLabelField ctrlOwnCode;

	public TLabelField ctrlOwnNameS;

	/**
	 * Column 0 of work-area row 4; stacks four titled panels whose heights sum to 140 + (50+5) +
	 * (80+5) + (50+5) = 335 pixels.
	 */
	protected TPanel pnlWorkLeft;

	public TPanel pnlAdr;

	public TLabelField ctrlAdr1;

	public TLabelField ctrlAdr2;

	public TLabelField ctrlAdr3;

	public TPanel pnlDebitAsset;

	/**
	 * Keeps exactly one of the three buttons in the panel below selected at a time; the same
	 * pattern repeats for the other three ButtonGroup fields.
	 */
	public ButtonGroup btnGrpBorrowAsset;

	public TRadioButton rdoDebitAssetHave;

	public TRadioButton rdoDebitAssetNoHave;

	public TRadioButton rdoDebitAssetElse;

	public TPanel pnlNameEtc;

	public TTextArea txtAreaNameEtc;

	public TPanel pnlHomeOwnKbn;

	public ButtonGroup btnGrpPossessKbn;

	public TRadioButton rdoOwnBelong;

	public TRadioButton rdoDebit;

	public TRadioButton rdoOwnKbnElse;

	/**
	 * Column 1 of work-area row 4; stacks four titled panels of height 280 + 3 × (50+5) = 445
	 * pixels, so this column, not the left one at 335, sets the height of row 4.
	 */
	protected TPanel pnlWorkRight;

	public TPanel pnlRemarks;

	/**
	 * Seven single-line fields stacked in the remarks panel, each with a label width of 0 and up
	 * to 40 characters.
	 */
	public TLabelField ctrlRemaks1;

	public TLabelField ctrlRemaks2;

	public TLabelField ctrlRemaks3;

	public TLabelField ctrlRemaks4;

	public TLabelField ctrlRemaks5;

	public TLabelField ctrlRemaks6;

	public TLabelField ctrlRemaks7;

	public TPanel pnlEvaluationAmt;

	public ButtonGroup btnGrpValueDispt;

	public TRadioButton rdoEvlAmtHave;

	public TRadioButton rdoEvlAmtNoHave;

	public TRadioButton rdoEvlAmtNoShow;

	public TPanel pnlTaxAmt;

	public ButtonGroup btnGrpTaxDispt;

	public TRadioButton rdoTaxAmtHave;

	public TRadioButton rdoTaxAmtNoHave;

	public TRadioButton rdoTaxAmtNoShow;

	public TPanel pnlPrice;

	public ButtonGroup btnGrpdecisiveDispt;

	public TRadioButton rdoPriceHave;

	public TRadioButton rdoPriceNoHave;

	public TRadioButton rdoPriceNoShow;

	/**
	 * Both date pickers sit in column 1 of the work area, below the right column, at rows 5 and 6.
	 */
	public TLabelPopupCalendar dtBeginDate;

	public TLabelPopupCalendar dtEndDate;

	/**
	 * Receives both button clicks; the listeners read this field when clicked, not when they are
	 * built.
	 */
	protected MF0070FaDeclareMasterPanelCtrl ctrl;

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public MF0070FaDeclareMasterDialog(Frame parent, boolean modal,
	        MF0070FaDeclareMasterPanelCtrl ctrl) {
		// Passes parent and modality straight to the base dialog, so whether the dialog blocks its
		// owner is the caller's choice.
		super(parent, modal);

		// Stored before the components are built, so the field already refers to the controller
		// once initComponents attaches the listeners.
		this.ctrl = ctrl;

		initComponents();

		// Called last, once every component has been created and added.
		super.initDialog();
	}

	/**
	 * ダイアログ初期化
	 */
	void initComponents() {

		// Minimum, maximum and preferred sizes are all set to the same 800 by 750, so the window
		// is meant to keep one size and the child panel sizes below are laid out against these
		// numbers.
		this.setSize(800, 750);
		this.setLayout(new GridBagLayout());
		this.setMaximumSize(new Dimension(800, 750));
		this.setMinimumSize(new Dimension(800, 750));
		this.setPreferredSize(new Dimension(800, 750));

		// The bar is 800 wide, matching the dialog, so the WEST anchor only matters if the dialog
		// gets wider.
		pnlButton = new TPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// A fresh GridBagConstraints is made for most components so a setting meant for one does
		// not carry over to the next; where an object is reused, every field left unchanged is
		// shared.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		btnExecute = new TImageButton(IconType.SETTLE);
		btnExecute.setLangMessageID("C01019");
		btnExecute.setMaximumSize(new Dimension(130, 25));
		btnExecute.setMinimumSize(new Dimension(130, 25));
		btnExecute.setPreferredSize(new Dimension(130, 25));
		btnExecute.setShortcutKey(KeyEvent.VK_F9);
		btnExecute.setTabControlNo(33);
		// Sets the wait cursor on the whole dialog, calls the controller synchronously on the
		// event thread, and restores the default cursor once the call returns.
		btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				MF0070FaDeclareMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				ctrl.btnExecute_Click();

				MF0070FaDeclareMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}

		});
		// gridx and gridy stay RELATIVE, so each button added to the bar is placed to the right of
		// the one before; the close button therefore follows execute.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnExecute, gridBagConstraints);

		btnClose = new TButton();
		btnClose.setLangMessageID("C01747");
		btnClose.setMaximumSize(new Dimension(130, 25));
		btnClose.setMinimumSize(new Dimension(130, 25));
		btnClose.setPreferredSize(new Dimension(130, 25));
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setForClose(true);
		btnClose.setTabControlNo(34);
		// Same cursor handling as the execute button, delegating instead to the close handler.
		btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				MF0070FaDeclareMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				ctrl.btnClose_Click();

				MF0070FaDeclareMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnClose, gridBagConstraints);

		// Thin 800 by 3 rule in row 1 of the dialog, between the buttons and the work area.
		sprButton = new JSeparator();
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		add(sprButton, gridBagConstraints);

		// The only child of the dialog with nonzero weights and fill BOTH, so any space beyond the
		// preferred sizes of the bar and separator goes to the work area.
		pnlWork = new TPanel();
		pnlWork.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		add(pnlWork, gridBagConstraints);

		// gridwidth 2 lets this field cover both columns of work-area row 0; the left inset of 60
		// sets it further right than the fields below, which use 10.
		ctrlFaCityReferField = new TFaCityReference();
		ctrlFaCityReferField.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(20, 60, 10, 10);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWork.add(ctrlFaCityReferField, gridBagConstraints);

		// Up to 40 characters; its constraints object is kept and reused by the next two fields.
		ctrlDeclareName = new TLabelField();
		ctrlDeclareName.setFieldSize(320);
		ctrlDeclareName.setLabelSize(125);
		ctrlDeclareName.setLangMessageID("C03927");
		ctrlDeclareName.setMaxLength(40);
		ctrlDeclareName.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		pnlWork.add(ctrlDeclareName, gridBagConstraints);

		ctrlOwnCode = new TLabelField();
		ctrlOwnCode.setImeMode(false);
		// Spaces are disallowed and the IME mode is switched off for this code field, which holds
		// at most 20 characters.
		ctrlOwnCode.setAllowedSpace(false);
		ctrlOwnCode.setLabelSize(125);
		ctrlOwnCode.setFieldSize(160);
		ctrlOwnCode.setLangMessageID("C03958");
		ctrlOwnCode.setMaxLength(20);
		ctrlOwnCode.setTabControlNo(3);
		// Reuses the declare-name constraints, so this field inherits gridx 0, gridwidth 2, the
		// NORTHWEST anchor and insets 5, 10, 10, 10; only the row changes to 2. Editing those
		// earlier settings moves this field too.
		gridBagConstraints.gridy = 2;
		pnlWork.add(ctrlOwnCode, gridBagConstraints);

		// Same inherited constraints as the code field, placed in work-area row 3.
		ctrlOwnNameS = new TLabelField();
		ctrlOwnNameS.setFieldSize(320);
		ctrlOwnNameS.setLabelSize(125);
		ctrlOwnNameS.setLangMessageID("C03959");
		ctrlOwnNameS.setMaxLength(40);
		ctrlOwnNameS.setTabControlNo(4);
		gridBagConstraints.gridy = 3;
		pnlWork.add(ctrlOwnNameS, gridBagConstraints);

		// Left inset of 20 pushes the column in; with its panels up to 370 wide (360 plus a 10
		// right inset), column 0 takes about 390 pixels and column 1 about 360, about 750 of the
		// 800.
		pnlWorkLeft = new TPanel();
		pnlWorkLeft.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWork.add(pnlWorkLeft, gridBagConstraints);

		// The title is set from the getShortWord text of the message ID, and the full getWord text
		// of the same ID becomes the tooltip.
		pnlAdr = new TPanel();
		pnlAdr.setLayout(new GridBagLayout());
		pnlAdr.setLangMessageID(getShortWord("C03998"));
		pnlAdr.setToolTipText(getWord("C03998"));
		pnlAdr.setMaximumSize(new Dimension(360, 140));
		pnlAdr.setMinimumSize(new Dimension(360, 140));
		pnlAdr.setPreferredSize(new Dimension(360, 140));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWorkLeft.add(pnlAdr, gridBagConstraints);

		// Three address lines fill rows 0 to 2 of the 140-pixel-high address panel, each 300 wide
		// with a 20-pixel label and a 40-character limit.
		ctrlAdr1 = new TLabelField();
		ctrlAdr1.setFieldSize(300);
		ctrlAdr1.setLabelSize(20);
		ctrlAdr1.setLangMessageID("C11122");
		ctrlAdr1.setMaxLength(40);
		ctrlAdr1.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		pnlAdr.add(ctrlAdr1, gridBagConstraints);

		ctrlAdr2 = new TLabelField();
		ctrlAdr2.setFieldSize(300);
		ctrlAdr2.setLabelSize(20);
		ctrlAdr2.setLangMessageID("C11123");
		ctrlAdr2.setMaxLength(40);
		ctrlAdr2.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		pnlAdr.add(ctrlAdr2, gridBagConstraints);

		ctrlAdr3 = new TLabelField();
		ctrlAdr3.setFieldSize(300);
		ctrlAdr3.setLabelSize(20);
		ctrlAdr3.setLangMessageID("C11124");
		ctrlAdr3.setMaxLength(40);
		ctrlAdr3.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		pnlAdr.add(ctrlAdr3, gridBagConstraints);

		// Titled panel of three radio buttons laid out in one row, 360 by 50, in row 1 of the left
		// column.
		pnlDebitAsset = new TPanel();
		pnlDebitAsset.setLayout(new GridBagLayout());
		pnlDebitAsset.setLangMessageID("C03949");
		pnlDebitAsset.setMaximumSize(new Dimension(360, 50));
		pnlDebitAsset.setMinimumSize(new Dimension(360, 50));
		pnlDebitAsset.setPreferredSize(new Dimension(360, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 10);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWorkLeft.add(pnlDebitAsset, gridBagConstraints);

		// Selected here, before the group exists; ButtonGroup.add keeps an already selected button
		// as the group's selection when the group has none yet, so this button stays the default.
		rdoDebitAssetHave = new TRadioButton();
		rdoDebitAssetHave.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoDebitAssetHave.setLangMessageID("C02156");
		rdoDebitAssetHave.setMargin(new Insets(0, 0, 0, 0));
		rdoDebitAssetHave.setMaximumSize(new Dimension(90, 20));
		rdoDebitAssetHave.setMinimumSize(new Dimension(90, 20));
		rdoDebitAssetHave.setPreferredSize(new Dimension(90, 20));
		rdoDebitAssetHave.setTabControlNo(8);
		rdoDebitAssetHave.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		// Only the first button gets a left inset (20); the later ones use gridx RELATIVE with no
		// left inset, so all three line up in one row after it.
		gridBagConstraints.insets = new Insets(0, 20, 10, 0);
		pnlDebitAsset.add(rdoDebitAssetHave, gridBagConstraints);

		rdoDebitAssetNoHave = new TRadioButton();
		rdoDebitAssetNoHave.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoDebitAssetNoHave.setLangMessageID("C02155");
		rdoDebitAssetNoHave.setMargin(new Insets(0, 0, 0, 0));
		rdoDebitAssetNoHave.setMaximumSize(new Dimension(90, 20));
		rdoDebitAssetNoHave.setMinimumSize(new Dimension(90, 20));
		rdoDebitAssetNoHave.setPreferredSize(new Dimension(90, 20));
		rdoDebitAssetNoHave.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlDebitAsset.add(rdoDebitAssetNoHave, gridBagConstraints);

		rdoDebitAssetElse = new TRadioButton();
		rdoDebitAssetElse.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoDebitAssetElse.setLangMessageID("C00338");
		rdoDebitAssetElse.setMargin(new Insets(0, 0, 0, 0));
		rdoDebitAssetElse.setMaximumSize(new Dimension(90, 20));
		rdoDebitAssetElse.setMinimumSize(new Dimension(90, 20));
		rdoDebitAssetElse.setPreferredSize(new Dimension(90, 20));
		rdoDebitAssetElse.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlDebitAsset.add(rdoDebitAssetElse, gridBagConstraints);

		// The three buttons become mutually exclusive only from here; before this line setSelected
		// on one would not clear the others.
		btnGrpBorrowAsset = new ButtonGroup();
		btnGrpBorrowAsset.add(rdoDebitAssetHave);
		btnGrpBorrowAsset.add(rdoDebitAssetNoHave);
		btnGrpBorrowAsset.add(rdoDebitAssetElse);

		// Titled 360 by 80 panel in row 2 of the left column, holding a two-row wrapped text area
		// of up to 80 characters.
		pnlNameEtc = new TPanel();
		pnlNameEtc.setLayout(new GridBagLayout());
		pnlNameEtc.setLangMessageID("C03950");
		pnlNameEtc.setMaximumSize(new Dimension(360, 80));
		pnlNameEtc.setMinimumSize(new Dimension(360, 80));
		pnlNameEtc.setPreferredSize(new Dimension(360, 80));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 10);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWorkLeft.add(pnlNameEtc, gridBagConstraints);

		txtAreaNameEtc = new TTextArea();
		txtAreaNameEtc.setRows(2);
		txtAreaNameEtc.setLineWrap(true);
		txtAreaNameEtc.setMaxLength(80);
		txtAreaNameEtc.setTabControlNo(11);
		// The scroll pane is fixed at 320 by 40 with both scrollbar policies set to NEVER, so no
		// bar appears; line wrap keeps the text within the width.
		JScrollPane sp = new JScrollPane(txtAreaNameEtc);
		sp.getVerticalScrollBar().setUnitIncrement(40);
		sp.getHorizontalScrollBar().setUnitIncrement(40);
		sp.setMaximumSize(new Dimension(320, 40));
		sp.setMinimumSize(new Dimension(320, 40));
		sp.setPreferredSize(new Dimension(320, 40));
		sp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		sp.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 10, 10, 10);
		pnlNameEtc.add(sp, gridBagConstraints);

		// Same three-button pattern in row 3 of the left column, but with buttons 120, 120 and 100
		// wide instead of 90.
		pnlHomeOwnKbn = new TPanel();
		pnlHomeOwnKbn.setLayout(new GridBagLayout());
		pnlHomeOwnKbn.setLangMessageID("C03961");
		pnlHomeOwnKbn.setMaximumSize(new Dimension(360, 50));
		pnlHomeOwnKbn.setMinimumSize(new Dimension(360, 50));
		pnlHomeOwnKbn.setPreferredSize(new Dimension(360, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 0, 0, 10);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWorkLeft.add(pnlHomeOwnKbn, gridBagConstraints);

		rdoOwnBelong = new TRadioButton();
		rdoOwnBelong.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoOwnBelong.setLangMessageID("C03951");
		rdoOwnBelong.setMargin(new Insets(0, 0, 0, 0));
		rdoOwnBelong.setMaximumSize(new Dimension(120, 20));
		rdoOwnBelong.setMinimumSize(new Dimension(120, 20));
		rdoOwnBelong.setPreferredSize(new Dimension(120, 20));
		rdoOwnBelong.setTabControlNo(12);
		// First button preselected so the group starts with a value, as in the other three groups.
		rdoOwnBelong.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 20, 10, 0);
		pnlHomeOwnKbn.add(rdoOwnBelong, gridBagConstraints);

		rdoDebit = new TRadioButton();
		rdoDebit.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoDebit.setLangMessageID("C03952");
		rdoDebit.setMargin(new Insets(0, 0, 0, 0));
		rdoDebit.setMaximumSize(new Dimension(120, 20));
		rdoDebit.setMinimumSize(new Dimension(120, 20));
		rdoDebit.setPreferredSize(new Dimension(120, 20));
		rdoDebit.setTabControlNo(13);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlHomeOwnKbn.add(rdoDebit, gridBagConstraints);

		rdoOwnKbnElse = new TRadioButton();
		rdoOwnKbnElse.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoOwnKbnElse.setLangMessageID("C00338");
		rdoOwnKbnElse.setMargin(new Insets(0, 0, 0, 0));
		rdoOwnKbnElse.setMaximumSize(new Dimension(100, 20));
		rdoOwnKbnElse.setMinimumSize(new Dimension(100, 20));
		rdoOwnKbnElse.setPreferredSize(new Dimension(100, 20));
		rdoOwnKbnElse.setTabControlNo(14);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlHomeOwnKbn.add(rdoOwnKbnElse, gridBagConstraints);

		// Binds the three ownership buttons above into one exclusive choice.
		btnGrpPossessKbn = new ButtonGroup();
		btnGrpPossessKbn.add(rdoOwnBelong);
		btnGrpPossessKbn.add(rdoDebit);
		btnGrpPossessKbn.add(rdoOwnKbnElse);

		// Column 1 of work-area row 4, NORTHWEST-anchored so it stays at the top if the left
		// column's row grows.
		pnlWorkRight = new TPanel();
		pnlWorkRight.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWork.add(pnlWorkRight, gridBagConstraints);

		// 360 by 280 titled panel at the top of the right column; seven rows of 40 pixels (field
		// plus vertical insets) fit within it.
		pnlRemarks = new TPanel();
		pnlRemarks.setLayout(new GridBagLayout());
		pnlRemarks.setLangMessageID("C00443");
		pnlRemarks.setMaximumSize(new Dimension(360, 280));
		pnlRemarks.setMinimumSize(new Dimension(360, 280));
		pnlRemarks.setPreferredSize(new Dimension(360, 280));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWorkRight.add(pnlRemarks, gridBagConstraints);

		ctrlRemaks1 = new TLabelField();
		ctrlRemaks1.setFieldSize(300);
		ctrlRemaks1.setLabelSize(0);
		ctrlRemaks1.setLangMessageID("");
		ctrlRemaks1.setMaxLength(40);
		ctrlRemaks1.setTabControlNo(15);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 10, 10);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlRemarks.add(ctrlRemaks1, gridBagConstraints);

		// Reuses the constraints of the first remarks line, so gridx 0, the anchor and insets 5,
		// 0, 10, 10 carry over; only gridy moves down one row per field, 1 through 5.
		ctrlRemaks2 = new TLabelField();
		ctrlRemaks2.setFieldSize(300);
		ctrlRemaks2.setLabelSize(0);
		ctrlRemaks2.setLangMessageID("");
		ctrlRemaks2.setMaxLength(40);
		ctrlRemaks2.setTabControlNo(16);
		gridBagConstraints.gridy = 1;
		pnlRemarks.add(ctrlRemaks2, gridBagConstraints);

		ctrlRemaks3 = new TLabelField();
		ctrlRemaks3 = new TLabelField();
		ctrlRemaks3.setFieldSize(300);
		ctrlRemaks3.setLabelSize(0);
		ctrlRemaks3.setLangMessageID("");
		ctrlRemaks3.setMaxLength(40);
		ctrlRemaks3.setTabControlNo(17);
		gridBagConstraints.gridy = 2;
		pnlRemarks.add(ctrlRemaks3, gridBagConstraints);

		ctrlRemaks4 = new TLabelField();
		ctrlRemaks4 = new TLabelField();
		ctrlRemaks4.setFieldSize(300);
		ctrlRemaks4.setLabelSize(0);
		ctrlRemaks4.setLangMessageID("");
		ctrlRemaks4.setMaxLength(40);
		ctrlRemaks4.setTabControlNo(18);
		gridBagConstraints.gridy = 3;
		pnlRemarks.add(ctrlRemaks4, gridBagConstraints);

		ctrlRemaks5 = new TLabelField();
		ctrlRemaks5 = new TLabelField();
		ctrlRemaks5.setFieldSize(300);
		ctrlRemaks5.setLabelSize(0);
		ctrlRemaks5.setLangMessageID("");
		ctrlRemaks5.setMaxLength(40);
		ctrlRemaks5.setTabControlNo(19);
		gridBagConstraints.gridy = 4;
		pnlRemarks.add(ctrlRemaks5, gridBagConstraints);

		ctrlRemaks6 = new TLabelField();
		ctrlRemaks6 = new TLabelField();
		ctrlRemaks6.setFieldSize(300);
		ctrlRemaks6.setLabelSize(0);
		ctrlRemaks6.setLangMessageID("");
		ctrlRemaks6.setMaxLength(40);
		ctrlRemaks6.setTabControlNo(20);
		gridBagConstraints.gridy = 5;
		pnlRemarks.add(ctrlRemaks6, gridBagConstraints);

		ctrlRemaks7 = new TLabelField();
		ctrlRemaks7 = new TLabelField();
		ctrlRemaks7.setFieldSize(300);
		ctrlRemaks7.setLabelSize(0);
		ctrlRemaks7.setLangMessageID("");
		ctrlRemaks7.setMaxLength(40);
		ctrlRemaks7.setTabControlNo(21);
		// The insets object is replaced only for this last line, giving it a 15-pixel bottom
		// margin; the lines above keep 10 because their constraints were copied when added.
		gridBagConstraints.insets = new Insets(5, 0, 15, 10);
		gridBagConstraints.gridy = 6;
		pnlRemarks.add(ctrlRemaks7, gridBagConstraints);

		// First of three titled 360 by 50 radio-button panels under the remarks, in rows 1 to 3 of
		// the right column with a 5-pixel top gap.
		pnlEvaluationAmt = new TPanel();
		pnlEvaluationAmt.setLayout(new GridBagLayout());
		pnlEvaluationAmt.setLangMessageID("C03946");
		pnlEvaluationAmt.setMaximumSize(new Dimension(360, 50));
		pnlEvaluationAmt.setMinimumSize(new Dimension(360, 50));
		pnlEvaluationAmt.setPreferredSize(new Dimension(360, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWorkRight.add(pnlEvaluationAmt, gridBagConstraints);

		rdoEvlAmtHave = new TRadioButton();
		rdoEvlAmtHave.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoEvlAmtHave.setLangMessageID("C02156");
		rdoEvlAmtHave.setMargin(new Insets(0, 0, 0, 0));
		rdoEvlAmtHave.setMaximumSize(new Dimension(90, 20));
		rdoEvlAmtHave.setMinimumSize(new Dimension(90, 20));
		rdoEvlAmtHave.setPreferredSize(new Dimension(90, 20));
		rdoEvlAmtHave.setTabControlNo(22);
		// Preselected default for this group, kept when the group is formed below.
		rdoEvlAmtHave.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		// Unlike the left-column groups, the first button here has no left inset, so the row of
		// buttons starts at the panel edge.
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlEvaluationAmt.add(rdoEvlAmtHave, gridBagConstraints);

		rdoEvlAmtNoHave = new TRadioButton();
		rdoEvlAmtNoHave.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoEvlAmtNoHave.setLangMessageID("C02155");
		rdoEvlAmtNoHave.setMargin(new Insets(0, 0, 0, 0));
		rdoEvlAmtNoHave.setMaximumSize(new Dimension(90, 20));
		rdoEvlAmtNoHave.setMinimumSize(new Dimension(90, 20));
		rdoEvlAmtNoHave.setPreferredSize(new Dimension(90, 20));
		rdoEvlAmtNoHave.setTabControlNo(23);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlEvaluationAmt.add(rdoEvlAmtNoHave, gridBagConstraints);

		rdoEvlAmtNoShow = new TRadioButton();
		rdoEvlAmtNoShow.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoEvlAmtNoShow.setLangMessageID("C01297");
		rdoEvlAmtNoShow.setMargin(new Insets(0, 0, 0, 0));
		rdoEvlAmtNoShow.setMaximumSize(new Dimension(90, 20));
		rdoEvlAmtNoShow.setMinimumSize(new Dimension(90, 20));
		rdoEvlAmtNoShow.setPreferredSize(new Dimension(90, 20));
		rdoEvlAmtNoShow.setTabControlNo(24);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlEvaluationAmt.add(rdoEvlAmtNoShow, gridBagConstraints);

		// Makes the three evaluation-amount buttons mutually exclusive.
		btnGrpValueDispt = new ButtonGroup();
		btnGrpValueDispt.add(rdoEvlAmtHave);
		btnGrpValueDispt.add(rdoEvlAmtNoHave);
		btnGrpValueDispt.add(rdoEvlAmtNoShow);

		// Same layout as the evaluation-amount panel, placed in row 2 of the right column, tab
		// numbers 25 to 27.
		pnlTaxAmt = new TPanel();
		pnlTaxAmt.setLayout(new GridBagLayout());
		pnlTaxAmt.setLangMessageID("C03947");
		pnlTaxAmt.setMaximumSize(new Dimension(360, 50));
		pnlTaxAmt.setMinimumSize(new Dimension(360, 50));
		pnlTaxAmt.setPreferredSize(new Dimension(360, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWorkRight.add(pnlTaxAmt, gridBagConstraints);

		rdoTaxAmtHave = new TRadioButton();
		rdoTaxAmtHave.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoTaxAmtHave.setLangMessageID("C02156");
		rdoTaxAmtHave.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxAmtHave.setMaximumSize(new Dimension(90, 20));
		rdoTaxAmtHave.setMinimumSize(new Dimension(90, 20));
		rdoTaxAmtHave.setPreferredSize(new Dimension(90, 20));
		rdoTaxAmtHave.setTabControlNo(25);
		rdoTaxAmtHave.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlTaxAmt.add(rdoTaxAmtHave, gridBagConstraints);

		rdoTaxAmtNoHave = new TRadioButton();
		rdoTaxAmtNoHave.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoTaxAmtNoHave.setLangMessageID("C02155");
		rdoTaxAmtNoHave.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxAmtNoHave.setMaximumSize(new Dimension(90, 20));
		rdoTaxAmtNoHave.setMinimumSize(new Dimension(90, 20));
		rdoTaxAmtNoHave.setPreferredSize(new Dimension(90, 20));
		rdoTaxAmtNoHave.setTabControlNo(26);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlTaxAmt.add(rdoTaxAmtNoHave, gridBagConstraints);

		rdoTaxAmtNoShow = new TRadioButton();
		rdoTaxAmtNoShow.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoTaxAmtNoShow.setLangMessageID("C01297");
		rdoTaxAmtNoShow.setMargin(new Insets(0, 0, 0, 0));
		rdoTaxAmtNoShow.setMaximumSize(new Dimension(90, 20));
		rdoTaxAmtNoShow.setMinimumSize(new Dimension(90, 20));
		rdoTaxAmtNoShow.setPreferredSize(new Dimension(90, 20));
		rdoTaxAmtNoShow.setTabControlNo(27);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlTaxAmt.add(rdoTaxAmtNoShow, gridBagConstraints);

		// Makes the three tax-amount buttons mutually exclusive.
		btnGrpTaxDispt = new ButtonGroup();
		btnGrpTaxDispt.add(rdoTaxAmtHave);
		btnGrpTaxDispt.add(rdoTaxAmtNoHave);
		btnGrpTaxDispt.add(rdoTaxAmtNoShow);

		// Same layout again in row 3 of the right column, tab numbers 28 to 30.
		pnlPrice = new TPanel();
		pnlPrice.setLayout(new GridBagLayout());
		pnlPrice.setLangMessageID("C03948");
		pnlPrice.setMaximumSize(new Dimension(360, 50));
		pnlPrice.setMinimumSize(new Dimension(360, 50));
		pnlPrice.setPreferredSize(new Dimension(360, 50));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWorkRight.add(pnlPrice, gridBagConstraints);

		rdoPriceHave = new TRadioButton();
		rdoPriceHave.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoPriceHave.setLangMessageID("C02156");
		rdoPriceHave.setMargin(new Insets(0, 0, 0, 0));
		rdoPriceHave.setMaximumSize(new Dimension(90, 20));
		rdoPriceHave.setMinimumSize(new Dimension(90, 20));
		rdoPriceHave.setPreferredSize(new Dimension(90, 20));
		rdoPriceHave.setTabControlNo(28);
		rdoPriceHave.setSelected(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlPrice.add(rdoPriceHave, gridBagConstraints);

		rdoPriceNoHave = new TRadioButton();
		rdoPriceNoHave.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoPriceNoHave.setLangMessageID("C02155");
		rdoPriceNoHave.setMargin(new Insets(0, 0, 0, 0));
		rdoPriceNoHave.setMaximumSize(new Dimension(90, 20));
		rdoPriceNoHave.setMinimumSize(new Dimension(90, 20));
		rdoPriceNoHave.setPreferredSize(new Dimension(90, 20));
		rdoPriceNoHave.setTabControlNo(29);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlPrice.add(rdoPriceNoHave, gridBagConstraints);

		rdoPriceNoShow = new TRadioButton();
		rdoPriceNoShow.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		rdoPriceNoShow.setLangMessageID("C01297");
		rdoPriceNoShow.setMargin(new Insets(0, 0, 0, 0));
		rdoPriceNoShow.setMaximumSize(new Dimension(90, 20));
		rdoPriceNoShow.setMinimumSize(new Dimension(90, 20));
		rdoPriceNoShow.setPreferredSize(new Dimension(90, 20));
		rdoPriceNoShow.setTabControlNo(30);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlPrice.add(rdoPriceNoShow, gridBagConstraints);

		// Makes the three price buttons mutually exclusive.
		btnGrpdecisiveDispt = new ButtonGroup();
		btnGrpdecisiveDispt.add(rdoPriceHave);
		btnGrpdecisiveDispt.add(rdoPriceNoHave);
		btnGrpdecisiveDispt.add(rdoPriceNoShow);

		// Sits in work-area column 1, row 5, directly below the right column, with tab number 31.
		dtBeginDate = new TLabelPopupCalendar();
		dtBeginDate.setLangMessageID("C00055");
		dtBeginDate.setTabControlNo(31);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.insets = new Insets(10, 0, 10, 5);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlWork.add(dtBeginDate, gridBagConstraints);

		// Placed in row 6, just below the start date, with tab number 32.
		dtEndDate = new TLabelPopupCalendar();
		dtEndDate.setLangMessageID("C00261");
		dtEndDate.setTabControlNo(32);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.insets = new Insets(5, 0, 10, 5);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// The only weighty in the work area, so extra vertical space goes to this last row and the
		// rows above stay packed at the top instead of being spread out.
		gridBagConstraints.weighty = 1.0;
		pnlWork.add(dtEndDate, gridBagConstraints);
	}
}
