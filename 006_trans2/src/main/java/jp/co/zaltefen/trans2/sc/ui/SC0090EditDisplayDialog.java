/*
 * Builds the layout of a Swing dialog: command buttons along the top, a header of company, vessel
 * and other details, a detail row, a bordered section with three toggle buttons above a two-tab
 * pane, and a remarks footer. Construction only stores the controller. initComponents must then
 * create every control before allocateComponents places them on the inherited pnlHeader and
 * pnlBody panels and packs the window, and before setTabIndex numbers the focus order; both fail
 * on null fields otherwise. Each tab stacks three tables as CardLayout cards keyed by the
 * controller's Spread values.
 */
package jp.co.zaltefen.trans2.sc.ui;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.gui.TToggleButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTabbedPane;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyVesselGroup;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.ow.model.ui.TVersionReference;

public class SC0090EditDisplayDialog extends TDialog {

	public TButton btnTake;

	public TButton btnSettle;

	public TButton btnReturn;

	public TPanel pnlHeader1;

	public TLabelPopupCalendar ctrlEstYear;

	public TLabelComboBox ctrlType;
	
	/**
	 * Read-only text box placed in header column 3, directly right of numCapacity.
	 */
	public TTextField txtUnt;

	public TLabelNumericField numCapacity;

	public TCompanyVesselGroup ctrlCompanyVessel;

	public TLabelField ctrlFlag;

	public TLabelNumericField numAge;

	public TCustomerReference ctrlManagerCompany;

	public TLabelPopupCalendar dtBuilt;

	public TPanel pnlDetail1;

	public TLabelField ctrlCrew;

	public TLabelField ctrlPI;
	
	public TCustomerReference ctrlPIRef;
	
	public TCustomerReference ctrlHMRef;
	/**
	 * Display-only date sharing ctrlEstYear's grid cell, pushed right by ctrlEstYear's width.
	 */
	public TLabelPopupCalendar ctrlUpdDate;

	public TLabelNumericField numTenYearsAvr;

	public TLabelNumericField numFiveYearsAvr;

	public TPanel pnlShipExpensesBudgetDetail2;

	/**
	 * These three toggle buttons sit side by side above the tab pane inside
	 * pnlShipExpensesBudgetDetail2.
	 */
	public TToggleButton btnManagerCompany;

	public TToggleButton btnOwnerCompany;

	public TToggleButton btnTotal;

	public TPanel pnlShipExpensesBudget;
	
	/**
	 * The three cards of pnlShipExpensesBudget; only ssManagerShipExpensesBudget gets a sequence
	 * number in setTabIndex.
	 */
	public TTable ssManagerShipExpensesBudget;

	public TTable ssOwnerShipExpensesBudget;

	public TTable ssSumViewExpensesBudget;

	public TPanel pnlFooter;

	public TLabelField ctrlRemarks;

	public TVersionReference ctrlVersion;

	/**
	 * Handed in at construction and only stored here; protected, so subclasses can reach it.
	 */
	protected SC0090EditDisplayDialogCtrl ctrl;
	
	/**
	 * Holds pnlEstimateYear and pnlShipExpensesBudget as its two tabs and is itself placed inside
	 * pnlShipExpensesBudgetDetail2.
	 */
	public TTabbedPane tab;

	public TPanel pnlEstimateYear;
	/**
	 * The three cards of pnlEstimateYear, keyed the same way as the other tab's tables.
	 */
	public TTable ssManagerEstYearShipExpensesBudget;

	public TTable ssOwnerEstYearShipExpensesBudget;

	public TTable ssSumEstYearShipExpensesBudget;

	public TButton btnExcelOutput;

	/**
	 * Only passes parent and modality to TDialog and keeps the controller; every control field
	 * stays null until initComponents runs.
	 */
	public SC0090EditDisplayDialog(Frame parent, boolean modal, SC0090EditDisplayDialogCtrl ctrl) {
		super(parent, modal);

		this.ctrl = ctrl;
	}

	/**
	 * Creates each control without sizing or placing it; allocateComponents and setTabIndex
	 * dereference these fields and need this to have run first.
	 */
	public void initComponents() {
		btnTake = new TButton();
		// Typed as TButton but built as TImageButton with an icon, which compiles because
		// TImageButton is a TButton subtype.
		btnExcelOutput = new TImageButton(IconType.EXCEL);
		btnSettle = new TImageButton(IconType.SETTLE);
		btnReturn = new TButton();
		pnlHeader1 = new TPanel();
		ctrlEstYear = new TLabelPopupCalendar(1);
		ctrlType = new TLabelComboBox();
		txtUnt = new TTextField();
		numCapacity = new TLabelNumericField();
		ctrlCompanyVessel = new TCompanyVesselGroup(false);
		ctrlFlag = new TLabelField();
		numAge = new TLabelNumericField();
		ctrlManagerCompany = new TCustomerReference();
		dtBuilt = new TLabelPopupCalendar();
		pnlDetail1 = new TPanel();
		ctrlCrew = new TLabelField();
		ctrlPI = new TLabelField();
		ctrlPIRef = new TCustomerReference("CSC064");
		ctrlHMRef = new TCustomerReference("CSC065");
		numTenYearsAvr = new TLabelNumericField();
		numFiveYearsAvr = new TLabelNumericField();
		pnlShipExpensesBudgetDetail2 = new TPanel();
		btnManagerCompany = new TToggleButton();
		btnOwnerCompany = new TToggleButton();
		btnTotal = new TToggleButton();
		pnlShipExpensesBudget = new TPanel();
		tab = new TTabbedPane() {
			// Switching tabs returns focus to the component that held it before
			@Override
			public void setSelectedIndex(int index) {
				super.setSelectedIndex(index);
				// Read after the selection has changed, so comp is whichever component holds focus
				// once the superclass switch is done.
				Component comp = KeyboardFocusManager.getCurrentKeyboardFocusManager()
					.getFocusOwner();
				// Short-circuit order matters: requestFocus(false) is tried only when some tab is
				// selected and the pane itself did not hold focus; if that request is refused,
				// focus is left alone.
				if (getSelectedIndex() == -1 || comp == this || requestFocus(false)) {
					// comp is null when no component holds keyboard focus, and then nothing is
					// restored.
					if (comp != null) {
						comp.requestFocus();
					}
				}
			}
		};
		pnlEstimateYear = new TPanel();
		ssManagerEstYearShipExpensesBudget = new TTable();
		ssOwnerEstYearShipExpensesBudget = new TTable();
		ssSumEstYearShipExpensesBudget = new TTable();
		ssManagerShipExpensesBudget = new TTable();
		ssOwnerShipExpensesBudget = new TTable();
		ssSumViewExpensesBudget = new TTable();
		pnlFooter = new TPanel();
		ctrlRemarks = new TLabelField();
		ctrlUpdDate = new TLabelPopupCalendar();
		ctrlVersion = new TVersionReference();
	}

	/**
	 * Sizes and places everything initComponents created: the four command buttons on the
	 * inherited pnlHeader, then four panels stacked in pnlBody grid rows 0 to 3, then packs the
	 * dialog.
	 */
	public void allocateComponents() {
		// ii is the running x position along pnlHeader: each button is placed at ii with y 10,
		// then ii advances by that button's reported width plus a 10-pixel gap, so changing one
		// button's size shifts every later button.
		int ii = 150;

		btnTake.setLangMessageID("C03259");
		btnTake.setShortcutKey(KeyEvent.VK_F8);
		btnTake.setSize(25, 125);
		btnTake.setLocation(ii, 10);
		pnlHeader.add(btnTake);
		ii += btnTake.getWidth() + 10;

		btnExcelOutput.setLangMessageID("C03278");
		btnExcelOutput.setShortcutKey(KeyEvent.VK_F6);
		btnExcelOutput.setSize(25, 125);
		btnExcelOutput.setLocation(ii, 10);
		pnlHeader.add(btnExcelOutput);
		ii += btnExcelOutput.getWidth() + 10;

		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.setSize(25, 125);
		btnSettle.setLocation(ii, 10);
		pnlHeader.add(btnSettle);
		ii += btnSettle.getWidth() + 10;

		btnReturn.setLangMessageID("C01747");
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setSize(25, 125);
		btnReturn.setLocation(ii, 10);
		pnlHeader.add(btnReturn);

		// The header, detail and footer panels pin minimum, maximum and preferred size to this
		// width, so GridBagLayout in pnlBody neither stretches nor squeezes them.
		int PANEL_WIDTH = 900;

		// Header grid: row 0 holds only the two date controls. Column 0 holds the company and
		// vessel group over rows 1 and 2, plus the manager company in row 3. Column 1 holds type,
		// build date, and the flag field spanning three columns. Column 2 holds capacity and age,
		// and column 3 holds txtUnt.
		pnlHeader1.setLayout(new GridBagLayout());
		pnlHeader1.setMaximumSize(new Dimension(PANEL_WIDTH, 100));
		pnlHeader1.setMinimumSize(new Dimension(PANEL_WIDTH, 100));
		pnlHeader1.setPreferredSize(new Dimension(PANEL_WIDTH, 100));

		ctrlEstYear.setLangMessageID("CSC061");
		ctrlEstYear.setLabelSize(135);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);
		pnlHeader1.add(ctrlEstYear, gridBagConstraints);

		// Shares the cell with ctrlEstYear, shifted right past it
		ctrlUpdDate.setLangMessageID("C10993");
		ctrlUpdDate.setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The left inset uses ctrlEstYear's width as reported before pack(), so this must stay
		// after ctrlEstYear's sizing calls; a width of 0 would make the two controls overlap.
		gridBagConstraints.insets = new java.awt.Insets(10, ctrlEstYear.getWidth(), 0, 0);
		pnlHeader1.add(ctrlUpdDate, gridBagConstraints);

		ctrlType.setComboSize(120);
		ctrlType.setLabelSize(30);
		ctrlType.setLangMessageID("C01477");
		ctrlType.setName("");
		ctrlType.setEnabled(false);
		ctrlType.setEditable(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 0);
		pnlHeader1.add(ctrlType, gridBagConstraints);
		
		// Added before numCapacity yet shown to its right, because GridBagLayout positions by
		// gridx and gridy, not by add order.
		txtUnt.setEnabled(true);
		txtUnt.setEditable(false);
		txtUnt.setMaximumSize(new java.awt.Dimension(40, 20));
		txtUnt.setMinimumSize(new java.awt.Dimension(40, 20));
		txtUnt.setName("");
		txtUnt.setPreferredSize(new java.awt.Dimension(40, 20));
		txtUnt.setToolTipText("");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
		pnlHeader1.add(txtUnt, gridBagConstraints);

		numCapacity.setEditable(false);
		numCapacity.setEnabled(true);
		numCapacity.setFieldSize(75);
		numCapacity.setLabelSize(70);
		numCapacity.setLangMessageID("C01355");
		// Six digits with grouping, so 123456 shows as 123,456.
		numCapacity.setMaxLength(6);
		numCapacity.setNumericFormat("###,###");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The negative left inset pulls numCapacity 9 pixels left toward column 1.
		gridBagConstraints.insets = new java.awt.Insets(5, -9, 0, 0);
		pnlHeader1.add(numCapacity, gridBagConstraints);

		// Shared by every code-and-name reference control, so their code and name fields line up
		// across the header and detail panels.
		int CODE_WIDTH = 80;
		int NAME_WIDTH = 270;

		ctrlCompanyVessel.setButtonSize(140);
		ctrlCompanyVessel.setCodeSize(CODE_WIDTH);
		ctrlCompanyVessel.setNameSize(NAME_WIDTH);
		ctrlCompanyVessel.ctrlCompany.btn.setLangMessageID("C00053");
		ctrlCompanyVessel.ctrlVessel.btn.setLangMessageID("C00466");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// Spans rows 1 and 2, which is why column 0 continues with ctrlManagerCompany in row 3.
		gridBagConstraints.gridheight = 2;
		gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 5);
		pnlHeader1.add(ctrlCompanyVessel, gridBagConstraints);

		ctrlFlag.setEditable(false);
		ctrlFlag.setEnabled(true);
		ctrlFlag.setFieldSize(195);
		ctrlFlag.setLabelSize(30);
		ctrlFlag.setLangMessageID("C01397");
		ctrlFlag.setMaxLength(30);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		// The only header control with horizontal weight, so spare width in the fixed-width panel
		// goes to the columns ctrlFlag spans rather than to column 0.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 10, 0);
		pnlHeader1.add(ctrlFlag, gridBagConstraints);

		numAge.setEditable(false);
		numAge.setEnabled(true);
		numAge.setFieldSize(30);
		numAge.setLabelSize(50);
		numAge.setLangMessageID("C01344");
		// Two digits through the ## format, so at most 99.
		numAge.setMaxLength(2);
		numAge.setNumericFormat("##");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(5, 29, 5, 0);
		pnlHeader1.add(numAge, gridBagConstraints);

		ctrlManagerCompany.setButtonSize(140);
		ctrlManagerCompany.setCodeSize(CODE_WIDTH);
		ctrlManagerCompany.btn.setLangMessageID("C01424");
		ctrlManagerCompany.setNameSize(NAME_WIDTH);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, 5);
		pnlHeader1.add(ctrlManagerCompany, gridBagConstraints);

		dtBuilt.setEditable(false);
		dtBuilt.setEnabled(true);
		dtBuilt.setLabelSize(35);
		dtBuilt.setLangMessageID("C01353");
		// Bounds the popup calendar's selectable range.
		dtBuilt.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtBuilt.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlHeader1.add(dtBuilt, gridBagConstraints);

		// pnlHeader1 goes in pnlBody row 0, anchored top-left with the same 10-pixel side margins
		// as the detail panel below.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 10);
		pnlBody.add(pnlHeader1, gridBagConstraints);


		// Detail grid: row 0 has ctrlCrew across columns 0 and 1 and ctrlPIRef in column 2. Row 1
		// has the five-year average in column 0, the ten-year average in column 1 and ctrlHMRef in
		// column 2.
		pnlDetail1.setLayout(new GridBagLayout());
		pnlDetail1.setMaximumSize(new Dimension(PANEL_WIDTH, 50));
		pnlDetail1.setMinimumSize(new Dimension(PANEL_WIDTH, 50));
		pnlDetail1.setPreferredSize(new Dimension(PANEL_WIDTH, 50));

		ctrlCrew.setFieldSize(195);
		ctrlCrew.setLabelSize(95);
		ctrlCrew.setLangMessageID("C01371");
		ctrlCrew.setMaxLength(30);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 5);
		pnlDetail1.add(ctrlCrew, gridBagConstraints);

		// Uses an 80-pixel button instead of the header's 140, while keeping the shared code and
		// name widths.
		ctrlPIRef.setButtonSize(80);
		ctrlPIRef.setCodeSize(CODE_WIDTH);
		ctrlPIRef.setNameSize(NAME_WIDTH);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 0);
		pnlDetail1.add(ctrlPIRef, gridBagConstraints);

		numTenYearsAvr.setEditable(false);
		numTenYearsAvr.setEnabled(true);
		numTenYearsAvr.setFieldSize(130);
		numTenYearsAvr.setLabelSize(95);
		numTenYearsAvr.setLangMessageID("C01341");
		numTenYearsAvr.setMaxLength(15, 2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
		pnlDetail1.add(numTenYearsAvr, gridBagConstraints);

		numFiveYearsAvr.setEditable(false);
		numFiveYearsAvr.setEnabled(true);
		numFiveYearsAvr.setFieldSize(130);
		numFiveYearsAvr.setLabelSize(95);
		numFiveYearsAvr.setLangMessageID("C01342");
		numFiveYearsAvr.setMaxLength(15, 2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
		pnlDetail1.add(numFiveYearsAvr, gridBagConstraints);

		ctrlHMRef.setButtonSize(80);
		ctrlHMRef.setCodeSize(CODE_WIDTH);
		ctrlHMRef.setNameSize(NAME_WIDTH);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(5, 5, 0, 0);
		pnlDetail1.add(ctrlHMRef, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 10);
		pnlBody.add(pnlDetail1, gridBagConstraints);

		// Unlike the other body panels this one gets no maximum size, and in pnlBody it has both
		// weights and BOTH fill, so this row absorbs the growth when the dialog gets larger.
		pnlShipExpensesBudgetDetail2.setLayout(new GridBagLayout());
		pnlShipExpensesBudgetDetail2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlShipExpensesBudgetDetail2.setLangMessageID("C01467");
		pnlShipExpensesBudgetDetail2.setMinimumSize(new Dimension(PANEL_WIDTH - 10, 365));
		pnlShipExpensesBudgetDetail2.setPreferredSize(new Dimension(PANEL_WIDTH - 10, 365));

		// These values serve as pixel widths and insets whatever their names say: btnTotal becomes
		// 14 * 10 = 140 wide, btnManagerCompany 150 + 10 = 160, and btnOwnerCompany 150.
		int PANEL_WIDTH_ELEMENT_WIDTH_10_PERCENT = 10;
		int MARGIN_LEFT_ELEMENT_WIDTH_10_PERCENT = 150;

		int PANEL_WIDTH_ELEMENT_WIDTH_14_PERCENT = 14;
		int MARGIN_LEFT_ELEMENT_WIDTH_17_PERCENT = 170;

		int ELEMENT_HEIGHT = 20;

		btnTotal.setLangMessageID("CSC029");
		btnTotal.setMaximumSize(new Dimension(PANEL_WIDTH_ELEMENT_WIDTH_14_PERCENT * 10, ELEMENT_HEIGHT));
		btnTotal.setMinimumSize(new Dimension(PANEL_WIDTH_ELEMENT_WIDTH_14_PERCENT * 10, ELEMENT_HEIGHT));
		btnTotal.setPreferredSize(new Dimension(PANEL_WIDTH_ELEMENT_WIDTH_14_PERCENT * 10, ELEMENT_HEIGHT));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 170-pixel left inset moves btnTotal right within column 0; the 10-pixel right inset
		// separates it from column 1.
		gridBagConstraints.insets = new java.awt.Insets(0, MARGIN_LEFT_ELEMENT_WIDTH_17_PERCENT, 0, PANEL_WIDTH_ELEMENT_WIDTH_10_PERCENT);

		pnlShipExpensesBudgetDetail2.add(btnTotal, gridBagConstraints);

		btnManagerCompany.setLangMessageID("C01424");
		btnManagerCompany.setMaximumSize(new Dimension(MARGIN_LEFT_ELEMENT_WIDTH_10_PERCENT + PANEL_WIDTH_ELEMENT_WIDTH_10_PERCENT, ELEMENT_HEIGHT));
		btnManagerCompany.setMinimumSize(new Dimension(MARGIN_LEFT_ELEMENT_WIDTH_10_PERCENT + PANEL_WIDTH_ELEMENT_WIDTH_10_PERCENT, ELEMENT_HEIGHT));
		btnManagerCompany.setPreferredSize(new Dimension(MARGIN_LEFT_ELEMENT_WIDTH_10_PERCENT + PANEL_WIDTH_ELEMENT_WIDTH_10_PERCENT, ELEMENT_HEIGHT));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);

		pnlShipExpensesBudgetDetail2.add(btnManagerCompany, gridBagConstraints);

		btnOwnerCompany.setLangMessageID("C00827");
		btnOwnerCompany.setMaximumSize(new Dimension(MARGIN_LEFT_ELEMENT_WIDTH_10_PERCENT, ELEMENT_HEIGHT));
		btnOwnerCompany.setMinimumSize(new Dimension(MARGIN_LEFT_ELEMENT_WIDTH_10_PERCENT, ELEMENT_HEIGHT));
		btnOwnerCompany.setPreferredSize(new Dimension(MARGIN_LEFT_ELEMENT_WIDTH_10_PERCENT, ELEMENT_HEIGHT));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// btnOwnerCompany shares cell (1, 0) with btnManagerCompany. Its 170-pixel left inset
		// starts it just past the 160-pixel manager button, leaving a 10-pixel gap, so changing
		// either button's width or position means adjusting the other.
		gridBagConstraints.insets = new java.awt.Insets(0, MARGIN_LEFT_ELEMENT_WIDTH_17_PERCENT, 0, PANEL_WIDTH_ELEMENT_WIDTH_10_PERCENT);

		pnlShipExpensesBudgetDetail2.add(btnOwnerCompany, gridBagConstraints);

		ctrlVersion.btn.setLangMessageID("CSC062");
		ctrlVersion.setNameSize(240);
		gridBagConstraints = new GridBagConstraints();
		// Row 1 of column 1, under the manager and owner buttons, with a 10-pixel gap above.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 0, 0);

		pnlShipExpensesBudgetDetail2.add(ctrlVersion, gridBagConstraints);

		// Added first, so this is tab index 0 and pnlShipExpensesBudget is index 1.
		tab.addTab(getWord("CSC061"), pnlEstimateYear);

		tab.addTab(getWord("CSC063"), pnlShipExpensesBudget);

		// TAB_WIDTH is 900 - 50 = 850, so both card panels get 850 x 265 as their minimum and
		// preferred size.
		final int TABLE_HEIGHT = 265;
		int TAB_WIDTH = PANEL_WIDTH - 50;

		pnlEstimateYear.setLayout(new CardLayout());
		pnlEstimateYear.setMinimumSize(new Dimension(TAB_WIDTH, TABLE_HEIGHT));
		pnlEstimateYear.setPreferredSize(new Dimension(TAB_WIDTH, TABLE_HEIGHT));

		ssManagerEstYearShipExpensesBudget.setSortable(false);
		ssManagerEstYearShipExpensesBudget.setReorderingAllowed(false);
		ssOwnerEstYearShipExpensesBudget.setSortable(false);
		ssOwnerEstYearShipExpensesBudget.setReorderingAllowed(false);
		ssSumEstYearShipExpensesBudget.setSortable(false);
		ssSumEstYearShipExpensesBudget.setReorderingAllowed(false);

		// CardLayout names each card by the constraint passed here, which must be a String or add
		// throws IllegalArgumentException. The first card added, the manager table, is shown until
		// another is chosen by name. Both tab panels use the same three Spread keys, so one key
		// picks the matching table in each.
		pnlEstimateYear.add(ssManagerEstYearShipExpensesBudget, SC0090EditDisplayDialogCtrl.Spread.Manager.value);
		pnlEstimateYear.add(ssOwnerEstYearShipExpensesBudget, SC0090EditDisplayDialogCtrl.Spread.Owner.value);
		pnlEstimateYear.add(ssSumEstYearShipExpensesBudget, SC0090EditDisplayDialogCtrl.Spread.Summary.value);

		pnlShipExpensesBudget.setLayout(new CardLayout());
		pnlShipExpensesBudget.setMinimumSize(new Dimension(TAB_WIDTH, TABLE_HEIGHT));
		pnlShipExpensesBudget.setPreferredSize(new Dimension(TAB_WIDTH, TABLE_HEIGHT));

		ssManagerShipExpensesBudget.setSortable(false);
		ssManagerShipExpensesBudget.setReorderingAllowed(false);
		ssOwnerShipExpensesBudget.setSortable(false);
		ssOwnerShipExpensesBudget.setReorderingAllowed(false);
		ssSumViewExpensesBudget.setSortable(false);
		ssSumViewExpensesBudget.setReorderingAllowed(false);

		pnlShipExpensesBudget.add(ssManagerShipExpensesBudget, SC0090EditDisplayDialogCtrl.Spread.Manager.value);
		pnlShipExpensesBudget.add(ssOwnerShipExpensesBudget, SC0090EditDisplayDialogCtrl.Spread.Owner.value);
		pnlShipExpensesBudget.add(ssSumViewExpensesBudget, SC0090EditDisplayDialogCtrl.Spread.Summary.value);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// Spans the three columns under the toggle buttons and version reference; with both
		// weights and BOTH fill it takes all remaining space in the bordered panel.
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
		pnlShipExpensesBudgetDetail2.add(tab, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new java.awt.Insets(10, 10, 10, 10);
		pnlBody.add(pnlShipExpensesBudgetDetail2, gridBagConstraints);

		pnlFooter.setLayout(new GridBagLayout());
		pnlFooter.setMaximumSize(new Dimension(PANEL_WIDTH, 30));
		pnlFooter.setMinimumSize(new Dimension(PANEL_WIDTH, 30));
		pnlFooter.setPreferredSize(new Dimension(PANEL_WIDTH, 30));

		// The field is 480 + 20 = 500 wide with a 70-pixel label and accepts up to 80 characters.
		ctrlRemarks.setFieldSize(480 + 20);
		ctrlRemarks.setLabelSize(70);
		ctrlRemarks.setLangMessageID("C00932");
		ctrlRemarks.setMaxLength(80);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The right inset pads the footer out to PANEL_WIDTH less a 10-pixel margin. A remarks
		// control reporting 570 wide gives 900 - 570 - 10 = 320. The width is read before pack(),
		// so it depends on the size setters above.
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, PANEL_WIDTH
			- ctrlRemarks.getWidth() - 10);
		pnlFooter.add(ctrlRemarks, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 10, 10, 10);
		// The footer takes pnlBody row 3, below the expanding budget section, with a 10-pixel
		// bottom margin.
		pnlBody.add(pnlFooter, gridBagConstraints);

		// Sizes the window to its content's preferred sizes, so it must come after every add for
		// all panels to count.
		pack();
	}

	/**
	 * Numbers 15 controls from 1 to 15 in the listed order: header, detail, toggle buttons, the
	 * first budget table, remarks, then the command buttons. Because of ii++, inserting or moving
	 * a line renumbers everything after it. Needs initComponents to have run first.
	 */
	public void setTabIndex() {
		int ii = 1;
		ctrlEstYear.setTabControlNo(ii++);
		ctrlCompanyVessel.setTabControlNo(ii++);
		ctrlManagerCompany.setTabControlNo(ii++);
		ctrlCrew.setTabControlNo(ii++);
		ctrlType.setTabControlNo(ii++);
		ctrlPIRef.setTabControlNo(ii++);
		ctrlHMRef.setTabControlNo(ii++);
		btnTotal.setTabControlNo(ii++);
		btnManagerCompany.setTabControlNo(ii++);
		btnOwnerCompany.setTabControlNo(ii++);
		ssManagerShipExpensesBudget.setTabControlNo(ii++);
		ctrlRemarks.setTabControlNo(ii++);
		btnTake.setTabControlNo(ii++);
		btnSettle.setTabControlNo(ii++);
		btnReturn.setTabControlNo(ii++);

		// These eight controls all had setEditable(false) applied in allocateComponents, and they
		// get -1 instead of a sequence number.
		dtBuilt.setTabControlNo(-1);
		txtUnt.setTabControlNo(-1);
		numTenYearsAvr.setTabControlNo(-1);
		numFiveYearsAvr.setTabControlNo(-1);
		numAge.setTabControlNo(-1);
		numCapacity.setTabControlNo(-1);
		ctrlFlag.setTabControlNo(-1);
		ctrlUpdDate.setTabControlNo(-1);

	}
}
