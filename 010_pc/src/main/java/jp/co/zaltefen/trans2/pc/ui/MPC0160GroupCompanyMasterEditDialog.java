/*
 * Builds the group company edit form on one panel with absolute positions and hands every button
 * event to the controller, which checks the input and closes the dialog. initComponents stacks the
 * rows from top to bottom with a running y that grows by 25 per row, so a row added in the middle
 * shifts every row below it and needs no other coordinate changes. Settle and return first record
 * in isSettle which of them was pressed, then ask the controller to dispose the dialog. Choosing
 * real or summary company calls back into the controller to set the consolidation customer again.
 */
package jp.co.zaltefen.trans2.pc.ui;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyReference;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;

/**
 * Edit dialog of a group company (MPC0160): code, names, real or summary company, input kind,
 * segment divisions, consolidation customer and validity. Settle and back hand over to the
 * controller, which checks and closes.
 */
public class MPC0160GroupCompanyMasterEditDialog extends TDialog {

	/** controller */
	protected MPC0160GroupCompanyMasterEditDialogCtrl ctrl;

	/** true: closed by the settle button */
	boolean isSettle = false;

	public TCompanyReference ctrlConsolidatedCompanyCode;

	/**
	 * The full, abbreviated and search names are laid out by the loop in initComponents in this
	 * order, at y = 70, 95 and 120.
	 */
	public TLabelField ctrlConsolidatedCompanyName;

	public TLabelField ctrlConsolidatedCompanyAbbreviationName;

	public TLabelField ctrlConsolidatedCompanyNameForSearch;

	/** real company */
	public TRadioButton rdoRealExistence;

	/** summary company */
	public TRadioButton rdoSummary;

	/** input from the general ledger */
	public TRadioButton rdoGL;

	/** input from CSV */
	public TRadioButton rdoCSV;

	/**
	 * Each combo is labelled with a segment name read from the account configuration rather than
	 * with a word id, so the labels are fixed when the dialog is built.
	 */
	public TLabelComboBox ctrlSegmentDivision1;

	public TLabelComboBox ctrlSegmentDivision2;

	public TLabelComboBox ctrlSegmentDivision3;

	/** consolidation customer (code and name) */
	public TButtonField ctrlConsolidatedCustomerCode;

	/**
	 * Start and end of validity share one row, with the end field at x = 300.
	 */
	public TLabelPopupCalendar dtBeginDate;

	public TLabelPopupCalendar dtEndDate;

	/**
	 * Settle sets isSettle to true before the controller disposes the dialog; return sets it to
	 * false.
	 */
	public TButton btnSettle;

	public TButton btnReturn;

	/**
	 * @param parent owner
	 * @param modal modal
	 * @param ctrl controller
	 * @param titleID word id of the title
	 */
	public MPC0160GroupCompanyMasterEditDialog(Frame parent, boolean modal, MPC0160GroupCompanyMasterEditDialogCtrl ctrl, String titleID) {
		super(parent, modal);
		this.ctrl = ctrl;
		// Components are created before the title and initDialog run, so initDialog sees every
		// field already made and placed.
		initComponents();
		setLangMessageID(titleID);
		initDialog();
		// With the null layout below, resizing would not move or stretch any field.
		setResizable(false);
	}

	/** Creates and lays out the fields. */
	protected void initComponents() {
		ctrlConsolidatedCompanyCode = new TCompanyReference();
		ctrlConsolidatedCompanyName = new TLabelField();
		ctrlConsolidatedCompanyAbbreviationName = new TLabelField();
		ctrlConsolidatedCompanyNameForSearch = new TLabelField();
		rdoRealExistence = new TRadioButton();
		rdoSummary = new TRadioButton();
		rdoGL = new TRadioButton();
		rdoCSV = new TRadioButton();
		ctrlSegmentDivision1 = new TLabelComboBox();
		ctrlSegmentDivision2 = new TLabelComboBox();
		ctrlSegmentDivision3 = new TLabelComboBox();
		ctrlConsolidatedCustomerCode = new TButtonField();
		dtBeginDate = new TLabelPopupCalendar();
		dtEndDate = new TLabelPopupCalendar();
		btnSettle = new TButton();
		btnReturn = new TButton();

		TPanel pnl = new TPanel();
		// A null layout places nothing by itself, so every component below needs an explicit
		// location or bounds.
		pnl.setLayout(null);
		getContentPane().add(pnl);

		btnSettle.setLangMessageID("C01019");
		btnSettle.setBounds(530, 10, 110, 25);
		pnl.add(btnSettle);
		btnReturn.setLangMessageID("C01747");
		btnReturn.setBounds(645, 10, 110, 25);
		pnl.add(btnReturn);

		ctrlConsolidatedCompanyCode.btn.setLangMessageID("C10058");
		ctrlConsolidatedCompanyCode.setLocation(20, 45);
		pnl.add(ctrlConsolidatedCompanyCode);
		TLabelField[] names = { ctrlConsolidatedCompanyName, ctrlConsolidatedCompanyAbbreviationName, ctrlConsolidatedCompanyNameForSearch };
		String[] nameWords = { "C10063", "C10062", "C10061" };
		// The running y gives names at 70, 95 and 120, the radio row at 145, segments at 170, 195
		// and 220, the customer at 245 and the dates at 270.
		int y = 70;
		for (int i = 0; i < names.length; i++) {
			names[i].setLangMessageID(nameWords[i]);
			names[i].setLabelSize(120);
			names[i].setFieldSize(300);
			names[i].setLocation(20, y);
			pnl.add(names[i]);
			y += 25;
		}

		// Each ButtonGroup makes its own two buttons exclusive, so kind and input are chosen
		// independently although all four share the row at y = 145.
		ButtonGroup kind = new ButtonGroup();
		kind.add(rdoRealExistence);
		kind.add(rdoSummary);
		// The defaults are real company and GL input.
		rdoRealExistence.setSelected(true);
		rdoRealExistence.setBounds(145, y, 120, 20);
		rdoSummary.setBounds(270, y, 120, 20);
		pnl.add(rdoRealExistence);
		pnl.add(rdoSummary);
		ButtonGroup input = new ButtonGroup();
		rdoGL.setText("GL");
		rdoCSV.setText("CSV");
		input.add(rdoGL);
		input.add(rdoCSV);
		rdoGL.setSelected(true);
		rdoGL.setBounds(420, y, 100, 20);
		rdoCSV.setBounds(525, y, 100, 20);
		pnl.add(rdoGL);
		pnl.add(rdoCSV);
		y += 25;

		TLabelComboBox[] segments = { ctrlSegmentDivision1, ctrlSegmentDivision2, ctrlSegmentDivision3 };
		// The configuration is read once here; segment names that change later show only in a
		// newly built dialog.
		PcAccountConfig config = PCLoginInfo.getPcAccountConfig();
		String[] segmentNames = { config.getSegment1Name(), config.getSegment2Name(), config.getSegment3Name() };
		for (int i = 0; i < segments.length; i++) {
			segments[i].setLabelText(segmentNames[i]);
			segments[i].setLabelSize(120);
			segments[i].setComboSize(200);
			segments[i].setLocation(20, y);
			pnl.add(segments[i]);
			y += 25;
		}

		ctrlConsolidatedCustomerCode.setLangMessageID("C10076");
		ctrlConsolidatedCustomerCode.setFieldSize(100);
		ctrlConsolidatedCustomerCode.setNoticeSize(250);
		ctrlConsolidatedCustomerCode.setLocation(20, y);
		pnl.add(ctrlConsolidatedCustomerCode);
		y += 25;

		dtBeginDate.setLangMessageID("C00055");
		dtBeginDate.setLabelSize(120);
		dtBeginDate.setLocation(20, y);
		pnl.add(dtBeginDate);
		dtEndDate.setLangMessageID("C00261");
		dtEndDate.setLabelSize(120);
		dtEndDate.setLocation(300, y);
		pnl.add(dtEndDate);

		// isSettle is set before disposeDialog, so the flag already holds the choice while the
		// controller closes the dialog.
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				isSettle = true;
				ctrl.disposeDialog();
			}
		});
		btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				isSettle = false;
				ctrl.disposeDialog();
			}
		});
		// One shared listener on both kind buttons calls setConsolidatedCustomer on the
		// controller; GL and CSV have no listener, so changing the input kind triggers nothing.
		ActionListener kindChanged = new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ctrl.setConsolidatedCustomer();
			}
		};
		rdoRealExistence.addActionListener(kindChanged);
		rdoSummary.addActionListener(kindChanged);

		// Tab numbers start at 1 and follow the form rows: company 1, names 2 to 4, kind 5 and 6,
		// input 7 and 8, segments 9 to 11, customer 12, dates 13 and 14, and then settle 15 and
		// return 16, even though both buttons sit at the top.
		int i = 1;
		ctrlConsolidatedCompanyCode.setTabControlNo(i++);
		for (TLabelField f : names) {
			f.setTabControlNo(i++);
		}
		rdoRealExistence.setTabControlNo(i++);
		rdoSummary.setTabControlNo(i++);
		rdoGL.setTabControlNo(i++);
		rdoCSV.setTabControlNo(i++);
		for (TLabelComboBox c : segments) {
			c.setTabControlNo(i++);
		}
		ctrlConsolidatedCustomerCode.setTabControlNo(i++);
		dtBeginDate.setTabControlNo(i++);
		dtEndDate.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnReturn.setTabControlNo(i++);
	}

	/**
	 * @return this dialog, the owner of the customer search
	 */
	public Dialog getParentDialog() {
		return this;
	}
}
