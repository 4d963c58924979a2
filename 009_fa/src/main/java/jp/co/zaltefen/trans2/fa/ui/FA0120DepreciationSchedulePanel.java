/*
 * Builds the depreciation schedule screen as a fixed 800x600 grid of four rows: a 40-pixel header
 * holding the preview and Excel buttons, a separator, a fixed-height block for dates, book,
 * currency and asset number range, and a stretching block for management options and output
 * settings. Neither detail block uses a layout manager, so each child is placed with setLocation,
 * usually relative to a component placed before it. The two buttons and two radio buttons forward
 * their clicks to the controller passed to the constructor. That controller reads the public
 * fields below directly to validate input and build its search condition.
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
import javax.swing.JSeparator;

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

public class FA0120DepreciationSchedulePanel extends TPanelBusiness {

	/**
	 * Back reference to the controller; the anonymous listeners read this field at click time, not
	 * at construction.
	 */
	public FA0120DepreciationSchedulePanelCtrl ctrl;

	public TPanel pnlButton;

	public TImageButton btnPreview;

	public TImageButton btnExcel;

	public JSeparator sprButton;

	public TPanel pnlDetail1;

	public TLabelPopupCalendar dtDateFrom;

	public TLabelPopupCalendar dtDateTo;

	public TFaBookComboBox ctrlLedger;

	public TFaAssetNoRangeField tFaAssetNoRangeField;

	public TPanel pnlDetail2;

	public TFaManagementSelectMultiUnit ctrlManagementOptionRangeUnit;

	public TTitlePanel pnlOut;

	public ButtonGroup btnOut;

	public TRadioButton rdoStatement;

	public TRadioButton rdoKbnSum;

	public TCheckBox chkChargeDep;

	public TCheckBox chkRiron;

	public TBookCurrencySelector ctrlBookCurrencySelector;

	public TFASimulationSelector ctrlIncludeSimulation;

	/**
	 * The controller creates this panel and passes itself in; ctrl is stored before initComponents
	 * so the field is set before any listener can fire, and initPanel runs only once every child
	 * component exists.
	 */
	public FA0120DepreciationSchedulePanel(FA0120DepreciationSchedulePanelCtrl ctrl) {
		super();
		this.ctrl = ctrl;
		initComponents();
		super.initPanel();
	}

	protected void initComponents() {

		this.setLayout(new GridBagLayout());

		// Equal maximum, minimum and preferred sizes pin the panel at 800x600 whatever layout its
		// parent uses.
		this.setMaximumSize(new Dimension(800, 600));
		this.setMinimumSize(new Dimension(800, 600));
		this.setPreferredSize(new Dimension(800, 600));

		pnlButton = new TMainHeaderPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		// Row 0 of the outer grid; HORIZONTAL fill stretches the header across the full panel
		// width.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		add(pnlButton, gridBagConstraints);

		btnPreview = new TImageButton(IconType.PREVIEW);
		btnPreview.setLangMessageID("C10019");
		btnPreview.setMaximumSize(new Dimension(130, 25));
		btnPreview.setMinimumSize(new Dimension(130, 25));
		btnPreview.setPreferredSize(new Dimension(130, 25));
		btnPreview.setShortcutKey(KeyEvent.VK_F7);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnPreview, gridBagConstraints);

		this.btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				// The wait cursor covers the synchronous controller call; btnPreview_Click catches
				// its own exceptions, so the default cursor comes back as soon as it returns.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnPreview_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		btnExcel = new TImageButton(IconType.EXCEL);
		btnExcel.setLangMessageID("C01545");
		btnExcel.setMaximumSize(new Dimension(130, 25));
		btnExcel.setMinimumSize(new Dimension(130, 25));
		btnExcel.setPreferredSize(new Dimension(130, 25));
		btnExcel.setShortcutKey(KeyEvent.VK_F9);

		gridBagConstraints = new GridBagConstraints();
		// The 50-pixel left inset is the only gap between the two header buttons, which otherwise
		// sit side by side in columns 0 and 1.
		gridBagConstraints.insets = new Insets(10, 50, 5, 0);
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		pnlButton.add(btnExcel, gridBagConstraints);

		btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExcel_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		sprButton = new JSeparator();
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		pnlDetail1 = new TPanel();
		// With a null layout the children are not arranged automatically; each keeps exactly the
		// bounds set on it.
		pnlDetail1.setLayout(null);
		pnlDetail1.setSize(800, 150);
		TGuiUtil.setComponentSize(pnlDetail1, pnlDetail1.getSize());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		add(pnlDetail1, gridBagConstraints);

		pnlDetail2 = new TPanel();
		pnlDetail2.setLayout(null);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		// Weights of 1 with BOTH fill give pnlDetail2 all the space that remains of the 600-pixel
		// height below rows 0 to 2.
		gridBagConstraints.weightx = 1;
		gridBagConstraints.weighty = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		add(pnlDetail2, gridBagConstraints);

		dtDateFrom = new TLabelPopupCalendar(2);
		dtDateFrom.setLabelSize(60);
		// Only the start date forbids a blank; the end date may stay empty, which the controller
		// accepts for preview output.
		dtDateFrom.setAllowableBlank(false);
		dtDateFrom.setLangMessageID("C00606");
		dtDateFrom.setLocation(40, 10);
		pnlDetail1.add(dtDateFrom);

		dtDateTo = new TLabelPopupCalendar(2);
		dtDateTo.setLabelSize(30);
		dtDateTo.setLangMessageID("C01333");
		// Placed 5 pixels left of dtDateFrom's right edge, so the two calendars overlap slightly:
		// with dtDateFrom at x 40 and width w, dtDateTo starts at w + 35 on the same row.
		dtDateTo.setLocation(dtDateFrom.getX() + dtDateFrom.getWidth() - 5, dtDateFrom.getY());
		pnlDetail1.add(dtDateTo);

		ctrlLedger = new TFaBookComboBox();
		// Shifted 5 pixels left of the date field (x 35) and 10 pixels below its bottom edge.
		ctrlLedger.setLocation(dtDateFrom.getX() - 5, dtDateFrom.getY() + dtDateFrom.getHeight() + 10);
		pnlDetail1.add(ctrlLedger);

		ctrlBookCurrencySelector = new TBookCurrencySelector();
		// Sits on the date row 10 pixels right of dtDateTo, so its position follows the widths of
		// both calendars.
		ctrlBookCurrencySelector.setLocation(dtDateTo.getX() + dtDateTo.getWidth() + 10, dtDateTo.getY());
		pnlDetail1.add(ctrlBookCurrencySelector);

		tFaAssetNoRangeField = new TFaAssetNoRangeField();
		tFaAssetNoRangeField.setSize(500, 100);
		// Stacked under the book combo box at the date field's x, with its own 500x100 size set
		// first.
		tFaAssetNoRangeField.setLocation(dtDateFrom.getX(), ctrlLedger.getY() + ctrlLedger.getHeight() + 10);
		pnlDetail1.add(tFaAssetNoRangeField);

		ctrlManagementOptionRangeUnit = new TFaManagementSelectMultiUnit();
		// pnlDetail2 has its own origin, so (40, 10) aligns this selector with dtDateFrom's
		// position in pnlDetail1.
		ctrlManagementOptionRangeUnit.setLocation(40, 10);
		pnlDetail2.add(ctrlManagementOptionRangeUnit);

		pnlOut = new TTitlePanel();
		pnlOut.setLangMessageID("C01159");
		pnlOut.mainPanel.setLayout(new GridBagLayout());
		TGuiUtil.setComponentSize(pnlOut, new Dimension(320, 50));
		TGuiUtil.setComponentSize(pnlOut.mainPanel, new Dimension(320, 50));
		// The output panel's x is read from the management selector's width, so the selector has
		// to be constructed and sized before this line.
		pnlOut.setLocation(ctrlManagementOptionRangeUnit.getX() + ctrlManagementOptionRangeUnit.getWidth() + 10, 10);
		pnlDetail2.add(pnlOut);

		rdoStatement = new TRadioButton();
		rdoStatement.setLangMessageID("C10272");
		rdoStatement.setMargin(new Insets(0, 0, 0, 0));
		rdoStatement.setMaximumSize(new Dimension(170, 20));
		rdoStatement.setMinimumSize(new Dimension(170, 20));
		rdoStatement.setPreferredSize(new Dimension(100, 20));
		rdoStatement.setOpaque(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlOut.mainPanel.add(rdoStatement, gridBagConstraints);

		this.rdoStatement.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.rdoStatement_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		rdoKbnSum = new TRadioButton();
		rdoKbnSum.setLangMessageID("C03999");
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

		// Choosing summary output makes the controller clear and disable chkChargeDep; choosing
		// rdoStatement enables it again.
		this.rdoKbnSum.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.rdoKbnSum_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}

		});

		// The group makes the two radios mutually exclusive; neither is selected here, and the
		// controller's init selects rdoStatement.
		btnOut = new ButtonGroup();

		this.btnOut.add(rdoStatement);
		this.btnOut.add(rdoKbnSum);

		chkChargeDep = new TCheckBox();
		chkChargeDep.setLangMessageID("C04006");
		chkChargeDep.setMargin(new Insets(0, 0, 0, 0));
		chkChargeDep.setMaximumSize(new Dimension(150, 20));
		chkChargeDep.setMinimumSize(new Dimension(150, 20));
		chkChargeDep.setPreferredSize(new Dimension(150, 20));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(10, 10, 0, 0);
		pnlDetail2.add(chkChargeDep, gridBagConstraints);

		// Hidden, yet it still gets a tab number below and its selected state is still copied into
		// the search condition.
		this.chkChargeDep.setVisible(false);

		chkRiron = new TCheckBox();
		chkRiron.setLangMessageID("C10680");
		TGuiUtil.setComponentSize(chkRiron, new Dimension(180, 20));
		// Stacked at pnlOut's x, 10 pixels below pnlOut's bottom edge, with the simulation
		// selector placed the same way under it.
		chkRiron.setLocation(pnlOut.getX(), pnlOut.getY() + pnlOut.getHeight() + 10);
		pnlDetail2.add(chkRiron);

		ctrlIncludeSimulation = new TFASimulationSelector(true);
		ctrlIncludeSimulation.setLocation(chkRiron.getX(), chkRiron.getY() + chkRiron.getHeight() + 10);
		pnlDetail2.add(ctrlIncludeSimulation);

		// Tab numbers run from 1 in this order, inputs first and the two buttons last, so
		// btnPreview gets 12 and btnExcel 13.
		int no = 1;
		dtDateFrom.setTabControlNo(no++);
		dtDateTo.setTabControlNo(no++);
		ctrlLedger.setTabControlNo(no++);
		ctrlBookCurrencySelector.setTabControlNo(no++);
		tFaAssetNoRangeField.setTabControlNo(no++);
		ctrlManagementOptionRangeUnit.setTabControlNo(no++);
		rdoStatement.setTabControlNo(no++);
		rdoKbnSum.setTabControlNo(no++);
		chkChargeDep.setTabControlNo(no++);
		chkRiron.setTabControlNo(no++);
		ctrlIncludeSimulation.setTabControlNo(no++);
		btnPreview.setTabControlNo(no++);
		btnExcel.setTabControlNo(no++);
	}

}
