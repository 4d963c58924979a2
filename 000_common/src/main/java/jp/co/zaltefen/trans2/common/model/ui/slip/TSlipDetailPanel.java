package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Date;
import java.util.List;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyReference;
import jp.co.zaltefen.trans2.common.model.ui.TCurrencyReference;
import jp.co.zaltefen.trans2.common.model.ui.TCustomerReference;
import jp.co.zaltefen.trans2.common.model.ui.TDepartmentReference;
import jp.co.zaltefen.trans2.common.model.ui.TEmployeeReference;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.model.ui.TManagement1Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement2Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement3Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement4Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement5Reference;
import jp.co.zaltefen.trans2.common.model.ui.TManagement6Reference;
import jp.co.zaltefen.trans2.common.model.ui.TRemarkReference;
import jp.co.zaltefen.trans2.common.model.ui.TTaxReference;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.employee.Employee;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;

/**
 * Journal lines of a slip screen: the line-entry fields, the row buttons (new, copy, delete,
 * entry, move), the table of the lines and the debit/credit totals. Driven by its
 * TSlipDetailPanelCtrl.
 */
public class TSlipDetailPanel extends TPanel {

	/** columns of the lines table */
	public enum SC {
		/** the line (SWK_DTL) */
		bean, kCompany, kCompanyName, department, departmentName, item, itemName, subItem, subItemName, detailItem,
		detailItemName, taxDivision, taxCode, taxName, taxRate, keyAmount, currency, rate, debitInputAmount,
		debitKeyAmount, taxInputAmount, taxKeyAmount, creditInputAmount, creditKeyAmount, remarkCode, remark,
		customer, customerName, employee, employeeName, management1, management1Name, management2,
		management2Name, management3, management3Name, management4, management4Name, management5,
		management5Name, management6, management6Name, occurDate, nonAccount1, nonAccount2, nonAccount3,
		inputAmount
	}

	/** left edge of the entry fields */
	public static final int X_POINT = 10;

	/** controller */
	protected TSlipDetailPanelCtrl controller;

	/** entry fields */
	public TPanel pnlInput;

	/** row buttons */
	public TPanel pnlRowButtons;

	/** free buttons (AP, AR, BS erasing, download, upload) */
	public TPanel pnlFreeButtons;

	/** totals */
	public TPanel pnlTotalAmount;

	/** debit / credit */
	public TRadioPanel ctrlDC;

	/** company of the line */
	public TCompanyReference ctrlKCompany;

	/** department of the line */
	public TDepartmentReference ctrlKDepartment;

	/** item, sub item, detail item */
	public TItemGroup ctrlItem;

	/** occurrence date */
	public TLabelPopupCalendar ctrlOccurDate;

	/** currency */
	public TCurrencyReference ctrlCurrency;

	/** rate */
	public TLabelNumericField ctrlRate;

	/** tax division (0 outer, 1 inner, 2 none) */
	public TRadioPanel ctrlTaxDivision;

	/** tax */
	public TTaxReference ctrlTax;

	/** input amount */
	public TLabelNumericField ctrlInputAmount;

	/** tax amount (input currency) */
	public TLabelNumericField ctrlTaxAmount;

	/** key currency amount */
	public TLabelNumericField ctrlKeyAmount;

	/** line remark */
	public TRemarkReference ctrlRemark;

	/** customer */
	public TCustomerReference ctrlCustomer;

	/** employee */
	public TEmployeeReference ctrlEmployee;

	/** management 1 - 6 */
	public TManagement1Reference ctrlManage1;

	public TManagement2Reference ctrlManage2;

	public TManagement3Reference ctrlManage3;

	public TManagement4Reference ctrlManage4;

	public TManagement5Reference ctrlManage5;

	public TManagement6Reference ctrlManage6;

	/** non-accounting items 1 - 3 (SWK_HM_1 - 3; shown when the company uses them) */
	public TLabelField ctrlNonAcc1, ctrlNonAcc2, ctrlNonAcc3;

	/** row buttons */
	public TButton btnRowNew, btnRowCopy, btnRowDelete, btnRowEntry;

	/** moving rows */
	public TButton btnRowTop, btnRowUp, btnRowDown, btnRowUnder;

	/** AP / AR / BS erasing, download / upload of lines */
	public TButton btnAP, btnAR, btnBS, btnDownload, btnUpload;

	/** lines */
	public TTable tbl;

	/** currency of the totals */
	public TComboBox cbxCurrencyOnTotal;

	/** debit / credit totals and difference */
	public TLabelNumericField ctrlDrTotal, ctrlCrTotal, ctrlDiff;

	/**
	 * Builds the fields, places them and creates the controller.
	 */
	public TSlipDetailPanel() {
		super();
		initComponents();
		allocateSlipDetail();
		controller = createController();
	}

	/**
	 * @return controller of this panel
	 */
	protected TSlipDetailPanelCtrl createController() {
		return new TSlipDetailPanelCtrl(this);
	}

	/**
	 * @return controller
	 */
	public TSlipDetailPanelCtrl getController() {
		return controller;
	}

	/**
	 * Creates the parts.
	 */
	public void initComponents() {
		pnlInput = new TPanel();
		pnlRowButtons = new TPanel();
		pnlFreeButtons = new TPanel();
		pnlTotalAmount = new TPanel();
		ctrlDC = new TRadioPanel();
		ctrlKCompany = new TCompanyReference();
		ctrlKDepartment = new TDepartmentReference();
		ctrlItem = new TItemGroup();
		ctrlOccurDate = new TLabelPopupCalendar();
		ctrlCurrency = new TCurrencyReference();
		ctrlRate = new TLabelNumericField();
		ctrlTaxDivision = new TRadioPanel();
		ctrlTax = new TTaxReference();
		ctrlInputAmount = new TLabelNumericField();
		ctrlTaxAmount = new TLabelNumericField();
		ctrlKeyAmount = new TLabelNumericField();
		ctrlRemark = new TRemarkReference();
		ctrlCustomer = new TCustomerReference();
		ctrlEmployee = new TEmployeeReference();
		ctrlManage1 = new TManagement1Reference();
		ctrlManage2 = new TManagement2Reference();
		ctrlManage3 = new TManagement3Reference();
		ctrlManage4 = new TManagement4Reference();
		ctrlManage5 = new TManagement5Reference();
		ctrlManage6 = new TManagement6Reference();
		ctrlNonAcc1 = new TLabelField();
		ctrlNonAcc2 = new TLabelField();
		ctrlNonAcc3 = new TLabelField();
		btnRowNew = new TButton();
		btnRowCopy = new TButton();
		btnRowDelete = new TButton();
		btnRowEntry = new TButton();
		btnRowTop = new TButton();
		btnRowUp = new TButton();
		btnRowDown = new TButton();
		btnRowUnder = new TButton();
		btnAP = new TButton();
		btnAR = new TButton();
		btnBS = new TButton();
		btnDownload = new TButton();
		btnUpload = new TButton();
		tbl = new TTable();
		cbxCurrencyOnTotal = new TComboBox();
		ctrlDrTotal = new TLabelNumericField();
		ctrlCrTotal = new TLabelNumericField();
		ctrlDiff = new TLabelNumericField();
	}

	/**
	 * Places the parts: entry fields, buttons, table and totals.
	 */
	public void allocateSlipDetail() {
		removeAll();
		setLayout(new GridBagLayout());
		pnlInput.setLayout(null);
		pnlRowButtons.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 2));
		pnlFreeButtons.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 2));
		pnlTotalAmount.setLayout(null);

		int x = X_POINT;
		int y = 5;
		ctrlDC.setLangMessageID("C01125");
		ctrlDC.addRadioButton(getWord("C00065"), 60);
		ctrlDC.addRadioButton(getWord("C00066"), 60);
		ctrlDC.setSelectON(0);
		ctrlDC.setLocation(x, y);
		pnlInput.add(ctrlDC);
		ctrlKCompany.setLocation(x + ctrlDC.getWidth() + 10, y);
		pnlInput.add(ctrlKCompany);
		ctrlKDepartment.setLocation(ctrlKCompany.getX() + ctrlKCompany.getWidth() + 10, y);
		pnlInput.add(ctrlKDepartment);
		y += Math.max(ctrlDC.getHeight(), ctrlKCompany.getHeight()) + 2;
		ctrlItem.setLocation(x, y);
		pnlInput.add(ctrlItem);
		int x2 = x + ctrlItem.getWidth() + 10;
		int y2 = y;
		ctrlOccurDate.setLangMessageID("C00431");
		ctrlOccurDate.setLocation(x2, y2);
		pnlInput.add(ctrlOccurDate);
		y2 += 22;
		ctrlCurrency.setLocation(x2, y2);
		pnlInput.add(ctrlCurrency);
		ctrlRate.setLangMessageID("C00556");
		ctrlRate.setMaxLength(13, 4);
		ctrlRate.setPositiveOnly(true);
		ctrlRate.setLocation(ctrlCurrency.getX() + ctrlCurrency.getWidth() + 5, y2);
		pnlInput.add(ctrlRate);
		y2 += 22;
		ctrlTaxDivision.setLangMessageID("C00522");
		ctrlTaxDivision.addRadioButton(getWord("C00337"), 60);
		ctrlTaxDivision.addRadioButton(getWord("C00023"), 60);
		ctrlTaxDivision.setSelectON(0);
		ctrlTaxDivision.setLocation(x2, y2);
		pnlInput.add(ctrlTaxDivision);
		ctrlTax.setLocation(ctrlTaxDivision.getX() + ctrlTaxDivision.getWidth() + 5, y2);
		pnlInput.add(ctrlTax);
		y2 += Math.max(ctrlTaxDivision.getHeight(), ctrlTax.getHeight()) + 2;
		ctrlInputAmount.setLangMessageID("C00574");
		ctrlInputAmount.setMaxLength(13, 4);
		ctrlInputAmount.setChangeRedOfMinus(true);
		ctrlInputAmount.setLocation(x2, y2);
		pnlInput.add(ctrlInputAmount);
		ctrlTaxAmount.setLangMessageID("C00575");
		ctrlTaxAmount.setMaxLength(13, 4);
		ctrlTaxAmount.setChangeRedOfMinus(true);
		ctrlTaxAmount.setLocation(ctrlInputAmount.getX() + ctrlInputAmount.getWidth() + 5, y2);
		pnlInput.add(ctrlTaxAmount);
		y2 += 22;
		ctrlKeyAmount.setLangMessageID("C00576");
		ctrlKeyAmount.setMaxLength(13, 4);
		ctrlKeyAmount.setChangeRedOfMinus(true);
		ctrlKeyAmount.setLocation(x2, y2);
		pnlInput.add(ctrlKeyAmount);
		y += ctrlItem.getHeight() + 2;
		ctrlRemark.setLocation(x, y);
		pnlInput.add(ctrlRemark);
		y += ctrlRemark.getHeight() + 2;
		ctrlCustomer.setLocation(x, y);
		pnlInput.add(ctrlCustomer);
		ctrlEmployee.setLocation(ctrlCustomer.getX() + ctrlCustomer.getWidth() + 5, y);
		pnlInput.add(ctrlEmployee);
		y += ctrlCustomer.getHeight() + 2;
		java.awt.Component[] manages = { ctrlManage1, ctrlManage2, ctrlManage3, ctrlManage4, ctrlManage5, ctrlManage6 };
		for (int i = 0; i < manages.length; i++) {
			manages[i].setLocation(x + (i % 3) * (manages[i].getWidth() + 5), y + (i / 3) * (manages[i].getHeight() + 2));
			pnlInput.add(manages[i]);
		}
		y += 2 * (ctrlManage1.getHeight() + 2);
		TLabelField[] nonAccs = { ctrlNonAcc1, ctrlNonAcc2, ctrlNonAcc3 };
		for (int i = 0; i < nonAccs.length; i++) {
			nonAccs[i].setMaxLength(80);
			nonAccs[i].setFieldSize(150);
			nonAccs[i].setLocation(x + i * (nonAccs[i].getWidth() + 5), y);
			pnlInput.add(nonAccs[i]);
		}
		y += ctrlNonAcc1.getHeight() + 2;
		TGuiUtil.setComponentSize(pnlInput, new Dimension(0, Math.max(y, y2) + 5));

		setButton(btnRowNew, "C01744", pnlRowButtons);
		setButton(btnRowCopy, "C01745", pnlRowButtons);
		setButton(btnRowDelete, "C01071", pnlRowButtons);
		setButton(btnRowEntry, "C01746", pnlRowButtons);
		setButton(btnRowTop, "C01747", pnlRowButtons);
		setButton(btnRowUp, "C01748", pnlRowButtons);
		setButton(btnRowDown, "C01749", pnlRowButtons);
		setButton(btnRowUnder, "C01750", pnlRowButtons);
		setButton(btnAP, "C01767", pnlFreeButtons);
		setButton(btnAR, "C01768", pnlFreeButtons);
		setButton(btnBS, "C02095", pnlFreeButtons);
		setButton(btnDownload, "C00122", pnlFreeButtons);
		setButton(btnUpload, "C00121", pnlFreeButtons);
		TGuiUtil.setComponentSize(pnlRowButtons, new Dimension(0, 25));
		TGuiUtil.setComponentSize(pnlFreeButtons, new Dimension(0, 25));

		cbxCurrencyOnTotal.setSize(80, 20);
		cbxCurrencyOnTotal.setLocation(X_POINT, 5);
		pnlTotalAmount.add(cbxCurrencyOnTotal);
		TLabelNumericField[] totals = { ctrlDrTotal, ctrlCrTotal, ctrlDiff };
		String[] words = { "C00110", "C00026", "C00191" };
		int tx = cbxCurrencyOnTotal.getX() + cbxCurrencyOnTotal.getWidth() + 10;
		for (int i = 0; i < totals.length; i++) {
			totals[i].setLangMessageID(words[i]);
			totals[i].setLabelSize(60);
			totals[i].setFieldSize(150);
			totals[i].setEditable(false);
			totals[i].setChangeRedOfMinus(true);
			totals[i].setLocation(tx, 5);
			pnlTotalAmount.add(totals[i]);
			tx += totals[i].getWidth() + 10;
		}
		TGuiUtil.setComponentSize(pnlTotalAmount, new Dimension(0, 30));

		TPanel pnlButtons = new TPanel(new GridBagLayout());
		GridBagConstraints bc = new GridBagConstraints();
		bc.fill = GridBagConstraints.HORIZONTAL;
		bc.weightx = 1;
		pnlButtons.add(pnlRowButtons, bc);
		pnlButtons.add(pnlFreeButtons, bc);

		GridBagConstraints gc = new GridBagConstraints();
		gc.gridx = 0;
		gc.weightx = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		gc.insets = new Insets(0, 0, 0, 0);
		gc.gridy = 0;
		add(pnlInput, gc);
		gc.gridy = 1;
		add(pnlButtons, gc);
		gc.gridy = 2;
		gc.weighty = 1;
		gc.fill = GridBagConstraints.BOTH;
		add(tbl, gc);
		gc.gridy = 3;
		gc.weighty = 0;
		gc.fill = GridBagConstraints.HORIZONTAL;
		add(pnlTotalAmount, gc);
	}

	/** Sizes a button, sets its word and adds it to the panel */
	private void setButton(TButton btn, String word, TPanel panel) {
		btn.setLangMessageID(word);
		btn.setHorizontalAlignment(SwingConstants.CENTER);
		TGuiUtil.setComponentSize(btn, new Dimension(110, 20));
		panel.add(btn);
	}

	/**
	 * Sets the tab order from the given number on.
	 * 
	 * @param no first number
	 * @return next free number
	 */
	public int setTabIndex(int no) {
		int i = no;
		ctrlDC.setTabControlNo(i++);
		ctrlKCompany.setTabControlNo(i++);
		ctrlKDepartment.setTabControlNo(i++);
		ctrlItem.setTabControlNo(i++);
		ctrlOccurDate.setTabControlNo(i++);
		ctrlCurrency.setTabControlNo(i++);
		ctrlRate.setTabControlNo(i++);
		ctrlTaxDivision.setTabControlNo(i++);
		ctrlTax.setTabControlNo(i++);
		ctrlInputAmount.setTabControlNo(i++);
		ctrlTaxAmount.setTabControlNo(i++);
		ctrlKeyAmount.setTabControlNo(i++);
		ctrlRemark.setTabControlNo(i++);
		ctrlCustomer.setTabControlNo(i++);
		ctrlEmployee.setTabControlNo(i++);
		ctrlManage1.setTabControlNo(i++);
		ctrlManage2.setTabControlNo(i++);
		ctrlManage3.setTabControlNo(i++);
		ctrlManage4.setTabControlNo(i++);
		ctrlManage5.setTabControlNo(i++);
		ctrlManage6.setTabControlNo(i++);
		ctrlNonAcc1.setTabControlNo(i++);
		ctrlNonAcc2.setTabControlNo(i++);
		ctrlNonAcc3.setTabControlNo(i++);
		btnRowNew.setTabControlNo(i++);
		btnRowCopy.setTabControlNo(i++);
		btnRowDelete.setTabControlNo(i++);
		btnRowEntry.setTabControlNo(i++);
		tbl.setTabControlNo(i++);
		return i;
	}

	/** Initialises the lines (empty) and the entry fields. */
	public void init() {
		controller.init();
	}

	/** @return whether the lines may be saved (balanced, at least one) */
	public boolean checkInput() {
		return controller.checkDetails();
	}

	/** @return the lines */
	public List<SWK_DTL> getEntityList() {
		return controller.getEntityList();
	}

	/** @param list lines shown */
	public void setEntityList(List<SWK_DTL> list) {
		controller.setEntityList(list);
	}

	/** @return number of lines */
	public int getDetailRowCount() {
		return tbl.getRowCount();
	}

	/** @param slipNo number of the slip the lines belong to */
	public void setSlipNo(String slipNo) {
		controller.setSlipNo(slipNo);
	}

	/** @param baseDate slip date (validity of the masters, rates) */
	public void setBaseDate(Date baseDate) {
		controller.setBaseDate(baseDate);
	}

	/** @param info program of the screen */
	public void setProgramInfo(TClientProgramInfo info) {
		controller.setProgramInfo(info);
	}

	/** @param customer customer offered on new lines */
	public void setCustomer(Customer customer) {
		controller.setCustomer(customer);
	}

	/** @param customer customer offered on new lines */
	public void setCollectionCustomer(Customer customer) {
		controller.setCustomer(customer);
	}

	/** @param employee employee offered on new lines */
	public void setEmployee(Employee employee) {
		controller.setEmployee(employee);
	}

	/** @param dc side of new lines */
	public void setDefaultDC(Dc dc) {
		controller.setDefaultDC(dc);
	}

	/** @param inner whether new lines take tax inside the amount */
	public void setDefaultTaxInnerDivision(boolean inner) {
		controller.setDefaultTaxInnerDivision(inner);
	}

	/** @param dtl line made by the header (counted in the totals, not shown) */
	public void setOutherDetail(SWK_DTL dtl) {
		controller.setOuterDetail(dtl);
	}

	/** @param currency currency chosen for new lines */
	public void setCurrency(Currency currency) {
		controller.setCurrency(currency);
	}

	/** Fills the totals' currency box with the currencies of the lines. */
	public void makeCurrencyComboBox() {
		controller.makeCurrencyComboBox();
	}
}
