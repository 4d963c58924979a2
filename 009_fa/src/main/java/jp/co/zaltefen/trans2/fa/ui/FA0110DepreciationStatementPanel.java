/*
 * Builds the input screen for a depreciation statement: a header row with preview and Excel
 * buttons, then two absolutely positioned detail panels holding the date, book, currency,
 * asset-number range, management-item, output-type and option controls. Each button and radio
 * button only switches to the wait cursor, calls the matching method on the controller passed to
 * the constructor, and restores the default cursor. The widgets are public fields, so code holding
 * the panel, such as that controller, can reach them directly. The constructor stores the
 * controller, then builds the components, then calls the base class's initPanel.
 */
package jp.co.zaltefen.trans2.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.fa.model.asset.number.TFaAssetNoRangeField;
import jp.co.zaltefen.trans2.fa.model.book.TFaBookComboBox;
import jp.co.zaltefen.trans2.fa.model.ui.TFASimulationSelector;
import jp.co.zaltefen.trans2.fa.model.ui.TFaManagementSelectMultiUnit;

/**
 * ?o?p???X?O?C???Ɩ????G???[????
 */
public class FA0110DepreciationStatementPanel extends TPanelBusiness {

	// Ctrl????
	public FA0110DepreciationStatementPanelCtrl ctrl;

	/**
	 * Header strip across the top of the screen that holds the two action buttons side by side.
	 */
	public TMainHeaderPanel pnlButton;

	// o?͏????v???r???[

	public TImageButton btnPreview;

	// o?͏???EXCEL

	public TImageButton btnExcel;

	// ?????p?l??

	public TPanel pnlDetail1;

	// ?N??

	public TLabelPopupCalendar dtDate;

	// ?????Z?????Q????

	public TFaBookComboBox ctrlLedger;

	/**
	 * Asset-number range input placed under the book combo box in the first detail panel.
	 */
	public TFaAssetNoRangeField tFaAssetNoRangeField;

	/**
	 * Second detail panel; it has no fixed size and takes whatever space the outer grid leaves
	 * over.
	 */
	public TPanel pnlDetail2;

	// ?Ǘ???????

	public TFaManagementSelectMultiUnit ctrlManagementOptionRangeUnit;

	/**
	 * Titled box whose inner mainPanel holds the two output-type radio buttons in one row.
	 */
	public TTitlePanel pnlOut;

	// ?o?͐?

	public ButtonGroup btnOut;

	/**
	 * Output-type choice; it is grouped with rdoKbnSum in btnOut, so selecting one clears the
	 * other.
	 */
	public TRadioButton rdoStatement;

	// ?????
	public TRadioButton rdoKbnSum;

	// ?????S??????o??
	public TCheckBox chkChargeDep;

	// ?????x?N?[????

	public TCheckBox chkRiron;

	/**
	 * Currency selector placed on the same row as the date field, to its right.
	 */
	public TBookCurrencySelector ctrlBookCurrencySelector;

	// ?V?~?????[?V?K?C???B???敪

	public TFASimulationSelector ctrlIncludeSimulation;

	/**
	 * Constractor.
	 * 
	 * @param ctrl
	 */
	public FA0110DepreciationStatementPanel(FA0110DepreciationStatementPanelCtrl ctrl) {
		// The listeners built below read this field when a click arrives, so it must be set before
		// initComponents runs.
		this.ctrl = ctrl;

		// Components are built before initPanel so that the base class's setup sees the finished
		// children.
		initComponents();

		// ?T?C?Y?č?
		super.initPanel(); // ?{??
	}

	/**
	 * ?R???|?[?l???g?̏??????
	 */
	protected void initComponents() {
		// The panel is fixed at 800x600 by equal minimum, maximum and preferred sizes, and its
		// rows are laid out by GridBag.
		setLayout(new GridBagLayout());

		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		// ???̕???U??????

		pnlButton = new TMainHeaderPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		// Row 0 of the outer grid; HORIZONTAL fill stretches the header strip to the panel's
		// width.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		add(pnlButton, gridBagConstraints);

		// o?͏????v???r???[
		btnPreview = new TImageButton(IconType.PREVIEW);
		btnPreview.setLangMessageID("C10019");
		btnPreview.setMaximumSize(new Dimension(130, 25));
		btnPreview.setMinimumSize(new Dimension(130, 25));
		btnPreview.setPreferredSize(new Dimension(130, 25));
		// F7 is bound as the preview button's shortcut key.
		btnPreview.setShortcutKey(KeyEvent.VK_F7);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnPreview, gridBagConstraints);

		btnPreview.addActionListener(new ActionListener() {

			/**
			 * ?v???r???[?{?^????????ꂽ??
			 * 
			 * @param e
			 */
			@Override
			public void actionPerformed(ActionEvent e) {
				// The wait cursor is shown only while the controller's preview handler runs on the
				// event thread.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnPreview_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// o?͏???EXCEL
		btnExcel = new TImageButton(IconType.EXCEL);
		btnExcel.setLangMessageID("C01545");
		btnExcel.setMaximumSize(new Dimension(130, 25));
		btnExcel.setMinimumSize(new Dimension(130, 25));
		btnExcel.setPreferredSize(new Dimension(130, 25));
		// F9 is bound as the Excel button's shortcut key.
		btnExcel.setShortcutKey(KeyEvent.VK_F9);

		gridBagConstraints = new GridBagConstraints();
		// The 50-pixel left inset leaves a gap between the preview and Excel buttons.
		gridBagConstraints.insets = new Insets(10, 50, 5, 0);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		pnlButton.add(btnExcel, gridBagConstraints);

		btnExcel.addActionListener(new ActionListener() {

			/**
			 * ?G?N?Z?????{?^????????ꂽ??
			 * 
			 * @param e
			 */
			@Override
			public void actionPerformed(ActionEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExcel_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// ?????p?l??

		pnlDetail1 = new TPanel();
		// Null layout: every child below is placed with setLocation, and its position is computed
		// from its neighbours' sizes at the moment of the call, so a neighbour resized later does
		// not move the others.
		pnlDetail1.setLayout(null);
		// The size is set first so the next call can copy it into the minimum, maximum and
		// preferred sizes.
		pnlDetail1.setSize(800, 150);

		// ?T?C?Y?Ɠ???????????????
		TGuiUtil.setComponentSize(pnlDetail1, pnlDetail1.getSize());

		gridBagConstraints = new GridBagConstraints();
		// Rows 2 and 3 are used and row 1 holds nothing; GridBag gives an empty row no height.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);

		add(pnlDetail1, gridBagConstraints); // ?????p?l????

		// ?????p?l??

		pnlDetail2 = new TPanel();
		pnlDetail2.setLayout(null);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// Weights of 1.0 with BOTH fill give this panel all the leftover width and height, while
		// pnlDetail1 keeps its own size, anchored to the top left.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;

		gridBagConstraints.fill = GridBagConstraints.BOTH;

		this.add(pnlDetail2, gridBagConstraints); // ?????p?l????

		// ?N??

		dtDate = new TLabelPopupCalendar(2);
		dtDate.setLabelSize(60);
		dtDate.setAllowableBlank(false);
		dtDate.setLangMessageID("C00606");
		dtDate.setLocation(40, 10);
		pnlDetail1.add(dtDate);

		// ?????Z?????Q????
		ctrlLedger = new TFaBookComboBox();
		// Five pixels left of the date field and 10 pixels below its bottom edge; with the date
		// field at (40, 10), x comes out as 35.
		ctrlLedger.setLocation(dtDate.getX() - 5, dtDate.getY() + dtDate.getHeight() + 10);
		pnlDetail1.add(ctrlLedger);

		// ?ʉ݃`?F?b?N?{?b?N?X
		ctrlBookCurrencySelector = new TBookCurrencySelector();
		// Same row as the date field, 225 pixels further right: x = 40 + 225 = 265, y = 10.
		ctrlBookCurrencySelector.setLocation(dtDate.getX() + 225, dtDate.getY());
		pnlDetail1.add(ctrlBookCurrencySelector);

		// ?Y?Ɣ͈?
		tFaAssetNoRangeField = new TFaAssetNoRangeField();
		// The size must be set before the range field is placed, and it also takes its y from the
		// book combo box's bottom edge plus 10.
		tFaAssetNoRangeField.setSize(500, 100);
		tFaAssetNoRangeField.setLocation(dtDate.getX(), ctrlLedger.getY() + ctrlLedger.getHeight() + 10);
		pnlDetail1.add(tFaAssetNoRangeField);

		// ?Ǘ???????
		ctrlManagementOptionRangeUnit = new TFaManagementSelectMultiUnit();
		// Position (40, 10) here is inside pnlDetail2, not pnlDetail1.
		ctrlManagementOptionRangeUnit.setLocation(40, 10);
		pnlDetail2.add(ctrlManagementOptionRangeUnit);

		// ?o?͐?
		pnlOut = new TTitlePanel();
		pnlOut.setLangMessageID("C01159"); // ?o?͐?
		pnlOut.mainPanel.setLayout(new GridBagLayout());
		TGuiUtil.setComponentSize(pnlOut, new Dimension(320, 50));
		TGuiUtil.setComponentSize(pnlOut.mainPanel, new Dimension(320, 50));
		// Placed 10 pixels to the right of the management-item control, so that control's width
		// must already be set when this line runs.
		pnlOut.setLocation(ctrlManagementOptionRangeUnit.getX() + ctrlManagementOptionRangeUnit.getWidth() + 10, 10);
		pnlDetail2.add(pnlOut);

		rdoStatement = new TRadioButton();
		rdoStatement.setLangMessageID("C10272"); // ?????[
		rdoStatement.setMargin(new Insets(0, 0, 0, 0));
		rdoStatement.setMaximumSize(new Dimension(170, 20));
		rdoStatement.setMinimumSize(new Dimension(170, 20));
		// Preferred width 100 differs from the 170 used for minimum and maximum and for the other
		// radio button.
		rdoStatement.setPreferredSize(new Dimension(100, 20));
		rdoStatement.setOpaque(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlOut.mainPanel.add(rdoStatement, gridBagConstraints);

		rdoStatement.addActionListener(new ActionListener() {

			/**
			 * ?????[?I???̎?
			 * 
			 * @param e
			 */
			@Override
			public void actionPerformed(ActionEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.rdoStatement_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		rdoKbnSum = new TRadioButton();
		rdoKbnSum.setLangMessageID("C03999"); // ????
		rdoKbnSum.setMargin(new Insets(0, 0, 0, 0));
		rdoKbnSum.setMaximumSize(new Dimension(170, 20));
		rdoKbnSum.setMinimumSize(new Dimension(170, 20));
		rdoKbnSum.setPreferredSize(new Dimension(170, 20));
		rdoKbnSum.setOpaque(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlOut.mainPanel.add(rdoKbnSum, gridBagConstraints);

		rdoKbnSum.addActionListener(new ActionListener() {

			/**
			 * ?????I???̎?
			 * 
			 * @param e
			 */
			@Override
			public void actionPerformed(ActionEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.rdoKbnSum_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Adding both radio buttons to one group makes them mutually exclusive; no initial
		// selection is made here.
		btnOut = new ButtonGroup();
		btnOut.add(rdoStatement);
		btnOut.add(rdoKbnSum);

		// ?????S??????o??
		chkChargeDep = new TCheckBox();
		chkChargeDep.setLangMessageID("C04006");
		TGuiUtil.setComponentSize(chkChargeDep, new Dimension(150, 20));
		// The check boxes and simulation selector form a column under pnlOut, each 10 pixels below
		// the bottom of the one above.
		chkChargeDep.setLocation(pnlOut.getX(), pnlOut.getY() + pnlOut.getHeight() + 10);
		pnlDetail2.add(chkChargeDep);

		// ?????x?N?[????

		chkRiron = new TCheckBox();
		chkRiron.setLangMessageID("C10680"); // ?????x?N?[????
		TGuiUtil.setComponentSize(chkRiron, new Dimension(180, 20));
		chkRiron.setLocation(chkChargeDep.getX(), chkChargeDep.getY() + chkChargeDep.getHeight() + 10);
		pnlDetail2.add(chkRiron);

		// ?V?~?????[?V?K?C???B???敪
		ctrlIncludeSimulation = new TFASimulationSelector(true);
		ctrlIncludeSimulation.setLocation(chkRiron.getX(), chkRiron.getY() + chkRiron.getHeight() + 10);
		pnlDetail2.add(ctrlIncludeSimulation);

		// ?^?u??????
		int num = 1;
		// Tab numbers run 1 to 12 in the order below: the input fields first, then the two header
		// buttons last, even though those buttons sit at the top of the screen.
		dtDate.setTabControlNo(num++);
		ctrlLedger.setTabControlNo(num++);
		ctrlBookCurrencySelector.setTabControlNo(num++);
		tFaAssetNoRangeField.setTabControlNo(num++);
		ctrlManagementOptionRangeUnit.setTabControlNo(num++);
		rdoStatement.setTabControlNo(num++);
		rdoKbnSum.setTabControlNo(num++);
		chkChargeDep.setTabControlNo(num++);
		chkRiron.setTabControlNo(num++);
		ctrlIncludeSimulation.setTabControlNo(num++);
		btnPreview.setTabControlNo(num++);
		btnExcel.setTabControlNo(num++);
	}
}
