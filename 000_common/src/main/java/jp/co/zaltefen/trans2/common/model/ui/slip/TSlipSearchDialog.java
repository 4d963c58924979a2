package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.THalfwayDateField;
import jp.co.zaltefen.trans2.common.gui.TRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TTable;

/**
 * Slip search dialog: a row of search fields (slip number, slip date, department, remark, state)
 * over the list of the slips found, the search / enter / cancel buttons and, when a slip is copied,
 * the copy mode (normal, cancel slip, reversing slip). Driven by TSlipSearchCtrl; subclasses add
 * fields and columns.
 */
public class TSlipSearchDialog extends TDialog {

	/** columns of the list */
	public enum SC {
		/** the header (SWK_HDR) */
		bean, slipNo, slipDate, depCode, depNames, remarks, updDivision
	}

	/** whether the department is shown and searched (setting) */
	protected static boolean useDepartmentSearch = ClientConfig.isFlagOn("trans.inquiry.use.search.depcode");

	/** width of the dialog */
	public int dialogWidth;

	/** main, list, search fields and buttons areas */
	public TPanel pnlMain, pnlSS, pnlField, pnlButton;

	/** list of the slips */
	public TTable tbl;

	/** slip number (partial) */
	public TTextField txtSlipNo;

	/** slip date (whole or partial date) */
	public THalfwayDateField txtSlipDate;

	/** department code and name */
	public TTextField txtDepCode, txtDepNames;

	/** remark (partial) */
	public TTextField txtSlipRemarks;

	/** slip state */
	public TComboBox cmbUpdDivision;

	/** buttons */
	public TButton btnSearch, btnEnter, btnCancel;

	/** copy mode: normal, cancel slip, reversing slip */
	public TRadioPanel ctrlCopyMode;

	/**
	 * @param parent panel of the calling screen
	 */
	public TSlipSearchDialog(TPanel parent) {
		this(parent == null ? null : parent.getParentFrame());
	}

	/**
	 * @param parent frame of the calling screen
	 */
	public TSlipSearchDialog(Frame parent) {
		super(parent, true);
	}

	/** No header and body: the dialog lays out its own panels. */
	@Override
	protected void init() {
		gc = new GridBagConstraints();
	}

	/** @return width of the dialog */
	public int getDialogWidth() {
		return 800;
	}

	@Override
	public void initComponents() {
		dialogWidth = getDialogWidth();
		pnlMain = new TPanel();
		pnlSS = new TPanel();
		pnlField = new TPanel();
		pnlButton = new TPanel();
		tbl = new TTable();
		txtSlipNo = new TTextField();
		txtSlipDate = new THalfwayDateField();
		txtDepCode = new TTextField();
		txtDepNames = new TTextField();
		txtSlipRemarks = new TTextField();
		cmbUpdDivision = new TComboBox();
		btnSearch = new TButton();
		btnEnter = new TButton();
		btnCancel = new TButton();
		ctrlCopyMode = new TRadioPanel();
	}

	/**
	 * Columns of the list (called by the controller).
	 */
	public void initSpreadSheet() {
		tbl.addColumn(SC.bean, "", -1);
		tbl.addColumn(SC.slipNo, "C00605", 150);
		tbl.addColumn(SC.slipDate, "C00599", 80, SwingConstants.CENTER);
		tbl.addColumn(SC.depCode, "C00698", useDepartmentSearch ? 80 : 0, useDepartmentSearch);
		tbl.addColumn(SC.depNames, "C00724", useDepartmentSearch ? 100 : 0, useDepartmentSearch);
		tbl.addColumn(SC.remarks, "C00569", dialogWidth - 420);
		tbl.addColumn(SC.updDivision, "C01069", 100, SwingConstants.CENTER);
	}

	/**
	 * Places the list, the search fields (a subclass places them again its own way) and the
	 * buttons.
	 */
	@Override
	public void allocateComponents() {
		setSize(dialogWidth, 600);
		getContentPane().setLayout(new BorderLayout());
		pnlMain.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.weightx = 1;
		c.gridx = 0;

		pnlSS.setLayout(new BorderLayout());
		TGuiUtil.setComponentSize(pnlSS, 0, 0);
		tbl.addSpreadSheetSelectChange(btnEnter);
		tbl.setEnterToButton(true);
		tbl.getTableHeader().setReorderingAllowed(false);
		TGuiUtil.setComponentSize(tbl, new Dimension(0, 0));
		pnlSS.add(tbl, BorderLayout.CENTER);
		c.gridy = 0;
		c.weighty = 1;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(10, 10, 0, 10);
		pnlMain.add(pnlSS, c);

		pnlField.setLayout(null);
		TGuiUtil.setComponentSize(pnlField, 0, 30);
		allocateFields();
		c.gridy = 1;
		c.weighty = 0;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.insets = new Insets(5, 10, 0, 10);
		pnlMain.add(pnlField, c);

		pnlButton.setLayout(null);
		TGuiUtil.setComponentSize(pnlButton, 0, 45);
		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		TGuiUtil.setComponentSize(btnSearch, 100, 25);
		btnSearch.setLocation(0, 10);
		pnlButton.add(btnSearch);
		btnEnter.setLangMessageID("C01019");
		btnEnter.setShortcutKey(KeyEvent.VK_F8);
		btnEnter.setEnabled(false);
		TGuiUtil.setComponentSize(btnEnter, 100, 25);
		btnEnter.setLocation(btnSearch.getX() + btnSearch.getWidth() + 2, 10);
		pnlButton.add(btnEnter);
		btnCancel.setLangMessageID("C00405");
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		TGuiUtil.setComponentSize(btnCancel, 100, 25);
		btnCancel.setLocation(dialogWidth - btnCancel.getWidth() - 30, 10);
		pnlButton.add(btnCancel);
		ctrlCopyMode.setLangMessageID("C00459");
		ctrlCopyMode.addRadioButton(getWord("C10758"), 80);
		ctrlCopyMode.addRadioButton(getWord("C00405"), 80);
		ctrlCopyMode.addRadioButton(getWord("C01903"), 80);
		ctrlCopyMode.setSelectON(0);
		ctrlCopyMode.setVisible(false);
		ctrlCopyMode.setLocation(btnEnter.getX() + btnEnter.getWidth() + 30, -2);
		pnlButton.add(ctrlCopyMode);
		c.gridy = 2;
		c.insets = new Insets(0, 10, 0, 10);
		pnlMain.add(pnlButton, c);

		getContentPane().add(pnlMain, BorderLayout.CENTER);
	}

	/**
	 * Places the search fields in a row (a subclass places them again its own way).
	 */
	protected void allocateFields() {
		txtSlipNo.setImeMode(false);
		txtSlipNo.setMaxLength(20);
		TGuiUtil.setComponentSize(txtSlipNo, 150, 20);
		TGuiUtil.setComponentSize(txtSlipDate, 80, 20);
		txtDepCode.setImeMode(false);
		TGuiUtil.setComponentSize(txtDepCode, 80, 20);
		TGuiUtil.setComponentSize(txtDepNames, 100, 20);
		TGuiUtil.setComponentSize(txtSlipRemarks, dialogWidth - 420, 20);
		TGuiUtil.setComponentSize(cmbUpdDivision, 100, 20);
		int x = 30;
		for (java.awt.Component comp : getFieldOrder()) {
			if (!useDepartmentSearch && (comp == txtDepCode || comp == txtDepNames)) {
				continue;
			}
			comp.setLocation(x, 0);
			pnlField.add(comp);
			x += comp.getWidth();
		}
	}

	/** @return the search fields in their order */
	protected java.awt.Component[] getFieldOrder() {
		return new java.awt.Component[] { txtSlipNo, txtSlipDate, txtDepCode, txtDepNames, txtSlipRemarks,
				cmbUpdDivision };
	}

	@Override
	public void setTabIndex() {
		int i = 1;
		txtSlipNo.setTabControlNo(i++);
		txtSlipDate.setTabControlNo(i++);
		txtDepCode.setTabControlNo(i++);
		txtDepNames.setTabControlNo(i++);
		txtSlipRemarks.setTabControlNo(i++);
		cmbUpdDivision.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnEnter.setTabControlNo(i++);
		ctrlCopyMode.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
	}
}
