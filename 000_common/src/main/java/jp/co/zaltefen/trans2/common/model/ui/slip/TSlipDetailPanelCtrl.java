package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;

import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.config.ClientConfig;
import jp.co.zaltefen.trans2.common.gui.TFileChooser;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.ExtensionType;
import jp.co.zaltefen.trans2.define.NonAccountingDivision;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.balance.AP_ZAN;
import jp.co.zaltefen.trans2.model.balance.AR_ZAN;
import jp.co.zaltefen.trans2.model.bs.BSEraseCondition;
import jp.co.zaltefen.trans2.model.bs.BSEraseManager;
import jp.co.zaltefen.trans2.model.calc.TCalculator;
import jp.co.zaltefen.trans2.model.calc.TCalculatorFactory;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.calc.TTaxCalculation;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.employee.Employee;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipLogic;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * Controller of the journal lines of a slip screen: shows a line in the entry fields, takes it
 * back (new, copy, modify, delete, move), converts the input amount into the key currency at the
 * rate of the slip date, works out the tax and keeps the debit/credit totals.
 */
public class TSlipDetailPanelCtrl extends TController {

	/** whether new lines start without a department (setting) */
	public static boolean departmentDefaultBlank = ClientConfig.isFlagOn("trans.slip.department.default.blank");

	/** the panel */
	protected TSlipDetailPanel panel;

	/** account settings of the company */
	protected AccountConfig conf;

	/** key currency */
	protected Currency keyCurrency;

	/** decimals of the key currency */
	protected int keyDigit;

	/** amounts and tax */
	protected TCalculator calculator = TCalculatorFactory.getCalculator();

	/** slip date (rates, validity) */
	protected Date baseDate;

	/** whether the slip is a closing entry (settlement rates) */
	protected boolean isClosing;

	/** slip number */
	protected String slipNo;

	/** customer offered on new lines */
	protected Customer customer;

	/** employee offered on new lines */
	protected Employee employee;

	/** side of new lines */
	protected Dc defaultDC = Dc.DEBIT;

	/** whether new lines take tax inside the amount */
	protected boolean defaultTaxInnerDivision;

	/** line the header makes (counted in the totals, not in the table) */
	protected SWK_DTL outerDetail;

	/** line shown in the entry fields */
	protected SWK_DTL dispatchDetail;

	/**
	 * @param panel the panel
	 */
	public TSlipDetailPanelCtrl(TSlipDetailPanel panel) {
		this.panel = panel;
		if (getCompany() != null) {
			conf = getCompany().getAccountConfig();
			keyCurrency = conf.getKeyCurrency();
			keyDigit = keyCurrency == null ? 0 : keyCurrency.getDecimalPoint();
		}
		initView();
		addViewEvent();
	}

	@Override
	public TPanelBusiness getPanel() {
		return null;
	}

	/** @return the panel */
	public TSlipDetailPanel getView() {
		return panel;
	}

	/** Columns of the table and the first state of the fields. */
	protected void initView() {
		initSpreadSheet();
		panel.ctrlKCompany.setCode(getCompanyCode());
		panel.ctrlKCompany.refleshEntity();
		panel.ctrlKeyAmount.setDecimalPoint(keyDigit);
		initNonAccount();
		clearInput();
		controllButtons();
	}

	/** Shows the non-accounting items the company uses, with their names. */
	protected void initNonAccount() {
		TLabelField[] fields = { panel.ctrlNonAcc1, panel.ctrlNonAcc2, panel.ctrlNonAcc3 };
		for (int i = 0; i < fields.length; i++) {
			NonAccountingDivision div = conf == null ? null : i == 0 ? conf.getNonAccounting1() : i == 1 ? conf
				.getNonAccounting2() : conf.getNonAccounting3();
			String name = conf == null ? null : i == 0 ? conf.getNonAccounting1Name() : i == 1 ? conf
				.getNonAccounting2Name() : conf.getNonAccounting3Name();
			fields[i].setVisible(div != null && div != NonAccountingDivision.NONE);
			fields[i].getLabel().setText(Util.avoidNull(name));
		}
	}

	/** Columns of the lines table. */
	public void initSpreadSheet() {
		String[][] words = { { "C00596", "40" }, { "C00053", "100" }, { "C00467", "60" }, { "C00571", "100" },
				{ "C00572", "60" }, { "C00077", "100" }, { "C00602", "60" }, { "C00488", "100" }, { "C00603", "60" },
				{ "C00025", "100" }, { "C00573", "60" }, { "C00286", "80" }, { "C00287", "60" }, { "C00281", "60" },
				{ "C00576", "100" }, { "C00371", "40" }, { "C00556", "80" }, { "C00577", "100" }, { "C00578", "100" },
				{ "C00579", "100" }, { "C00580", "100" }, { "C00581", "100" }, { "C00582", "100" },
				{ "C00384", "40" }, { "C00385", "150" }, { "C00408", "60" }, { "C00409", "100" }, { "C00697", "60" },
				{ "C00698", "100" } };
		TSlipDetailPanel.SC[] cols = TSlipDetailPanel.SC.values();
		panel.tbl.addColumn(cols[0], "", -1, false);
		for (int i = 1; i < cols.length; i++) {
			String[] w = i <= words.length ? words[i - 1] : new String[] { cols[i].name(), "80" };
			boolean visible = cols[i] != TSlipDetailPanel.SC.keyAmount && cols[i] != TSlipDetailPanel.SC.inputAmount;
			panel.tbl.addColumn(cols[i], getWord(w[0]), Integer.parseInt(w[1]), visible);
		}
	}

	/** Listeners of the fields and buttons. */
	protected void addViewEvent() {
		panel.btnRowNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doNew();
			}
		});
		panel.btnRowCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doCopy();
			}
		});
		panel.btnRowDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doDelete();
			}
		});
		panel.btnRowEntry.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doEntry();
			}
		});
		ActionListener move = new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				moveRow(e.getSource());
			}
		};
		panel.btnRowTop.addActionListener(move);
		panel.btnRowUp.addActionListener(move);
		panel.btnRowDown.addActionListener(move);
		panel.btnRowUnder.addActionListener(move);
		panel.btnAP.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doAPErasing();
			}
		});
		panel.btnAR.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doARErasing();
			}
		});
		panel.btnBS.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doBSErasing();
			}
		});
		panel.btnDownload.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doDownload();
			}
		});
		panel.btnUpload.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				doUpload();
			}
		});
		panel.tbl.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

			public void valueChanged(ListSelectionEvent e) {
				if (!e.getValueIsAdjusting()) {
					selectedJornal();
				}
			}
		});
		panel.ctrlItem.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {
				changedItem();
			}
		});
		panel.ctrlCurrency.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {
				changedCurrency();
			}
		});
		panel.ctrlTax.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {
				changedTax();
			}
		});
		panel.ctrlInputAmount.getField().addFocusListener(new java.awt.event.FocusAdapter() {

			public void focusLost(java.awt.event.FocusEvent e) {
				changedInputAmount();
			}
		});
		panel.ctrlRate.getField().addFocusListener(new java.awt.event.FocusAdapter() {

			public void focusLost(java.awt.event.FocusEvent e) {
				changedRate();
			}
		});
	}

	/** Empties the lines and the entry fields; the header's line (AR0020 sets it before) stays. */
	public void init() {
		panel.tbl.removeRow();
		clearInput();
		controllButtons();
		makeCurrencyComboBox();
		summary();
	}

	/** Empties the entry fields for a new line. */
	public void clearInput() {
		dispatchDetail = null;
		panel.ctrlDC.setSelectON(defaultDC == Dc.CREDIT ? 1 : 0);
		panel.ctrlKDepartment.clear();
		panel.ctrlItem.setEntity(null);
		panel.ctrlOccurDate.setValue(baseDate);
		panel.ctrlRemark.clear();
		panel.ctrlCustomer.setEntity(customer);
		panel.ctrlEmployee.setEntity(employee);
		panel.ctrlManage1.clear();
		panel.ctrlManage2.clear();
		panel.ctrlManage3.clear();
		panel.ctrlManage4.clear();
		panel.ctrlManage5.clear();
		panel.ctrlManage6.clear();
		panel.ctrlNonAcc1.clear();
		panel.ctrlNonAcc2.clear();
		panel.ctrlNonAcc3.clear();
		clearInputForItem();
		panel.ctrlCurrency.setEntity(keyCurrency);
		changedCurrency();
	}

	/** Empties the fields that go by the item (tax, amounts) and closes those an item opens. */
	public void clearInputForItem() {
		panel.ctrlTaxDivision.setSelectON(defaultTaxInnerDivision ? 1 : 0);
		panel.ctrlTax.clear();
		panel.ctrlInputAmount.clear();
		panel.ctrlTaxAmount.clear();
		panel.ctrlKeyAmount.clear();
		panel.ctrlCurrency.setEditable(true);
		setEditableByItem(null);
	}

	/**
	 * Opens the line fields the item uses (customer, employee, management 1-6, non-accounting
	 * 1-3) and empties and closes the others; an open empty customer or employee field is offered
	 * the one of new lines. Without an item they are all closed.
	 * 
	 * @param item item (with its sub and detail item), or null
	 */
	protected void setEditableByItem(Item item) {
		Item i = item == null ? null : item.getPreferedItem();
		TReference[] refs = { panel.ctrlCustomer, panel.ctrlEmployee, panel.ctrlManage1, panel.ctrlManage2,
				panel.ctrlManage3, panel.ctrlManage4, panel.ctrlManage5, panel.ctrlManage6 };
		boolean[] use = i == null ? new boolean[refs.length] : new boolean[] { i.isUseCustomer(), i.isUseEmployee(),
				i.isUseManagement1(), i.isUseManagement2(), i.isUseManagement3(), i.isUseManagement4(),
				i.isUseManagement5(), i.isUseManagement6() };
		for (int k = 0; k < refs.length; k++) {
			refs[k].setEditable(use[k]);
			if (i != null && !use[k]) {
				refs[k].clear();
			}
		}
		TLabelField[] nonAccs = { panel.ctrlNonAcc1, panel.ctrlNonAcc2, panel.ctrlNonAcc3 };
		boolean[] useNonAcc = i == null ? new boolean[nonAccs.length] : new boolean[] { i.isUseNonAccount1(),
				i.isUseNonAccount2(), i.isUseNonAccount3() };
		for (int k = 0; k < nonAccs.length; k++) {
			nonAccs[k].setEditable(useNonAcc[k]);
			if (i != null && !useNonAcc[k]) {
				nonAccs[k].clear();
			}
		}
		if (use[0] && panel.ctrlCustomer.isEmpty()) {
			panel.ctrlCustomer.setEntity(customer);
		}
		if (use[1] && panel.ctrlEmployee.isEmpty()) {
			panel.ctrlEmployee.setEntity(employee);
		}
	}

	/**
	 * The item changed: the fields it uses open, its tax is offered.
	 * 
	 * @return false when the item cannot be used
	 */
	protected boolean changedItem() {
		if (panel.ctrlItem.getEntity() == null) {
			clearInputForItem();
			return true;
		}
		setEditableByItem(panel.ctrlItem.getEntity());
		ConsumptionTax tax = panel.ctrlItem.getEntity().getConsumptionTax();
		if (tax != null) {
			panel.ctrlTax.setEntity(tax);
			changedTax();
		}
		return true;
	}

	/** The currency changed: its rate at the slip date and its decimals. */
	protected void changedCurrency() {
		Currency currency = panel.ctrlCurrency.getEntity();
		if (currency == null) {
			panel.ctrlRate.clear();
			return;
		}
		panel.ctrlInputAmount.setDecimalPoint(currency.getDecimalPoint());
		panel.ctrlTaxAmount.setDecimalPoint(currency.getDecimalPoint());
		boolean isKey = keyCurrency != null && keyCurrency.getCode().equals(currency.getCode());
		panel.ctrlRate.setEditable(!isKey);
		panel.ctrlKeyAmount.setEditable(!isKey);
		panel.ctrlRate.setNumberValue(getCurrencyRate());
		changedRate();
	}

	/**
	 * @return rate of the chosen currency at the slip date (1 for the key currency; null if none)
	 */
	public BigDecimal getCurrencyRate() {
		Currency currency = panel.ctrlCurrency.getEntity();
		if (currency == null) {
			return null;
		}
		if (keyCurrency != null && keyCurrency.getCode().equals(currency.getCode())) {
			return BigDecimal.ONE;
		}
		Date date = panel.ctrlOccurDate.getValue() != null ? panel.ctrlOccurDate.getValue() : baseDate;
		if (date == null) {
			return null;
		}
		try {
			return (BigDecimal) request(RateManager.class, isClosing ? "getSettlementRate" : "getRate", currency, date);
		} catch (Exception e) {
			errorHandler(e);
			return null;
		}
	}

	/** The rate changed: the key amount is worked out again. */
	protected void changedRate() {
		changedInputAmount();
	}

	/** The input amount changed: tax and key amount follow (an empty amount counts as zero). */
	protected void changedInputAmount() {
		calculateTax();
		panel.ctrlKeyAmount.setNumberValue(convertKeyAmount(panel.ctrlInputAmount.getBigDecimal()));
	}

	/** The tax changed. */
	protected void changedTax() {
		calculateTax();
	}

	/** Works out the tax of the input amount (none without a tax). */
	protected void calculateTax() {
		ConsumptionTax tax = panel.ctrlTax.getEntity();
		Currency currency = panel.ctrlCurrency.getEntity();
		if (tax == null || currency == null || panel.ctrlInputAmount.isEmpty()) {
			panel.ctrlTaxAmount.clear();
			return;
		}
		TTaxCalculation param = new TTaxCalculation();
		param.setAmount(panel.ctrlInputAmount.getBigDecimal());
		param.setTax(tax);
		param.setInside(panel.ctrlTaxDivision.isSelected(1));
		param.setDigit(currency.getDecimalPoint());
		param.setPaymentFunction(conf.getPaymentFunction());
		param.setReceivingFunction(conf.getReceivingFunction());
		panel.ctrlTaxAmount.setNumberValue(calculator.calculateTax(param));
	}

	/**
	 * @param amount amount in the chosen currency
	 * @return amount in the key currency at the rate shown
	 */
	protected BigDecimal convertKeyAmount(BigDecimal amount) {
		Currency currency = panel.ctrlCurrency.getEntity();
		BigDecimal rate = panel.ctrlRate.getBigDecimal();
		if (currency == null || amount == null) {
			return BigDecimal.ZERO;
		}
		if (keyCurrency != null && keyCurrency.getCode().equals(currency.getCode())) {
			return amount;
		}
		TExchangeAmount param = new TExchangeAmount();
		param.setForeignAmount(amount);
		param.setRate(DecimalUtil.avoidNull(rate));
		param.setRatePow(currency.getRatePow());
		param.setDigit(keyDigit);
		param.setConvertType(conf.getConvertType());
		return calculator.exchangeKeyAmount(param);
	}

	/** A row was chosen: it shows in the entry fields. */
	protected void selectedJornal() {
		int row = panel.tbl.getSelectedRow();
		dispatch(row < 0 ? null : (SWK_DTL) panel.tbl.getRowValueAt(row, TSlipDetailPanel.SC.bean));
		controllButtons();
	}

	/**
	 * Shows a line in the entry fields (null: empties them).
	 * 
	 * @param dtl line
	 */
	protected void dispatch(SWK_DTL dtl) {
		if (dtl == null) {
			clearInput();
			return;
		}
		dispatchDetail = dtl;
		panel.ctrlDC.setSelectON(dtl.getDC() == Dc.CREDIT ? 1 : 0);
		panel.ctrlKCompany.setCode(dtl.getSWK_K_KAI_CODE());
		panel.ctrlKCompany.refleshEntity();
		panel.ctrlKDepartment.setEntity(dtl.getDepartment());
		panel.ctrlItem.setEntity(dtl.getItem());
		panel.ctrlOccurDate.setValue(dtl.getHAS_DATE());
		panel.ctrlCurrency.setEntity(dtl.getCurrency());
		changedCurrency();
		panel.ctrlRate.setNumberValue(dtl.getSWK_CUR_RATE());
		panel.ctrlTaxDivision.setSelectON(dtl.getSWK_ZEI_KBN() == 1 ? 1 : 0);
		panel.ctrlTax.setEntity(dtl.getTax());
		panel.ctrlInputAmount.setNumberValue(dtl.getSWK_IN_KIN());
		panel.ctrlTaxAmount.setNumberValue(dtl.getSWK_IN_ZEI_KIN());
		panel.ctrlKeyAmount.setNumberValue(dtl.getSWK_KIN());
		panel.ctrlRemark.setCode(dtl.getSWK_GYO_TEK_CODE());
		panel.ctrlRemark.setNames(dtl.getSWK_GYO_TEK());
		setEditableByItem(dtl.getItem());
		panel.ctrlCustomer.setEntity(dtl.getCustomer());
		panel.ctrlEmployee.setEntity(dtl.getEmployee());
		panel.ctrlManage1.setEntity(dtl.getManagement1());
		panel.ctrlManage2.setEntity(dtl.getManagement2());
		panel.ctrlManage3.setEntity(dtl.getManagement3());
		panel.ctrlManage4.setEntity(dtl.getManagement4());
		panel.ctrlManage5.setEntity(dtl.getManagement5());
		panel.ctrlManage6.setEntity(dtl.getManagement6());
		panel.ctrlNonAcc1.setValue(dtl.getSWK_HM_1());
		panel.ctrlNonAcc2.setValue(dtl.getSWK_HM_2());
		panel.ctrlNonAcc3.setValue(dtl.getSWK_HM_3());
	}

	/**
	 * Takes the entry fields into a line.
	 * 
	 * @param dtl line
	 */
	protected void reflect(SWK_DTL dtl) {
		dtl.setDC(panel.ctrlDC.isSelected(1) ? Dc.CREDIT : Dc.DEBIT);
		dtl.setSWK_K_KAI_CODE(Util.isNullOrEmpty(panel.ctrlKCompany.getCode()) ? getCompanyCode() : panel.ctrlKCompany
			.getCode());
		dtl.setSWK_K_KAI_NAME_S(panel.ctrlKCompany.getNames());
		dtl.setAppropriateCompany(panel.ctrlKCompany.getEntity() == null ? getCompany() : panel.ctrlKCompany.getEntity());
		dtl.setDepartment(panel.ctrlKDepartment.getEntity());
		dtl.setItem(panel.ctrlItem.getEntity());
		dtl.setHAS_DATE(panel.ctrlOccurDate.getValue());
		dtl.setCurrency(panel.ctrlCurrency.getEntity());
		dtl.setSWK_CUR_RATE(panel.ctrlRate.getBigDecimal());
		dtl.setTax(panel.ctrlTax.getEntity());
		dtl.setSWK_ZEI_KBN(panel.ctrlTax.getEntity() == null ? TaxCalcType.NONE.value : panel.ctrlTaxDivision.isSelected(1) ? TaxCalcType.IN.value : TaxCalcType.OUT.value);
		dtl.setSWK_IN_KIN(DecimalUtil.avoidNull(panel.ctrlInputAmount.getBigDecimal()));
		dtl.setSWK_IN_ZEI_KIN(DecimalUtil.avoidNull(panel.ctrlTaxAmount.getBigDecimal()));
		dtl.setSWK_KIN(DecimalUtil.avoidNull(panel.ctrlKeyAmount.getBigDecimal()));
		dtl.setSWK_ZEI_KIN(convertKeyAmount(dtl.getSWK_IN_ZEI_KIN()));
		dtl.setSWK_GYO_TEK_CODE(panel.ctrlRemark.getCode());
		dtl.setSWK_GYO_TEK(panel.ctrlRemark.getNames());
		dtl.setCustomer(panel.ctrlCustomer.getEntity());
		dtl.setEmployee(panel.ctrlEmployee.getEntity());
		dtl.setManagement1(panel.ctrlManage1.getEntity());
		dtl.setManagement2(panel.ctrlManage2.getEntity());
		dtl.setManagement3(panel.ctrlManage3.getEntity());
		dtl.setManagement4(panel.ctrlManage4.getEntity());
		dtl.setManagement5(panel.ctrlManage5.getEntity());
		dtl.setManagement6(panel.ctrlManage6.getEntity());
		dtl.setSWK_HM_1(panel.ctrlNonAcc1.isVisible() ? panel.ctrlNonAcc1.getValue() : null);
		dtl.setSWK_HM_2(panel.ctrlNonAcc2.isVisible() ? panel.ctrlNonAcc2.getValue() : null);
		dtl.setSWK_HM_3(panel.ctrlNonAcc3.isVisible() ? panel.ctrlNonAcc3.getValue() : null);
		dtl.setSWK_DEN_NO(slipNo);
	}

	/**
	 * @param dtl line
	 * @return values of its table row, in the order of SC
	 */
	public List<Object> getRow(SWK_DTL dtl) {
		int digit = dtl.getCurrency() == null ? keyDigit : dtl.getCurrency().getDecimalPoint();
		List<Object> list = new ArrayList<Object>(TSlipDetailPanel.SC.values().length);
		list.add(dtl);
		list.add(dtl.getSWK_K_KAI_CODE());
		list.add(dtl.getSWK_K_KAI_NAME_S());
		list.add(dtl.getSWK_DEP_CODE());
		list.add(dtl.getSWK_DEP_NAME_S());
		list.add(dtl.getSWK_KMK_CODE());
		list.add(dtl.getSWK_KMK_NAME_S());
		list.add(dtl.getSWK_HKM_CODE());
		list.add(dtl.getSWK_HKM_NAME_S());
		list.add(dtl.getSWK_UKM_CODE());
		list.add(dtl.getSWK_UKM_NAME_S());
		String[] zkbn = { "C00337", "C00023", "C01971" };
		int kbn = dtl.getSWK_ZEI_KBN();
		list.add(kbn >= 0 && kbn < zkbn.length ? getWord(zkbn[kbn]) : "");
		list.add(dtl.getSWK_ZEI_CODE());
		list.add(dtl.getSWK_ZEI_NAME_S());
		list.add(DecimalUtil.isNullOrZero(dtl.getSWK_ZEI_RATE()) ? "" : NumberFormatUtil.formatNumber(dtl
			.getSWK_ZEI_RATE(), 1) + "%");
		list.add(NumberFormatUtil.formatNumber(dtl.getSWK_KIN(), keyDigit));
		list.add(dtl.getSWK_CUR_CODE());
		list.add(NumberFormatUtil.formatNumber(dtl.getSWK_CUR_RATE(), 4));
		list.add(NumberFormatUtil.zeroToEmptyFormat(dtl.getDebitInputAmount(), digit));
		list.add(NumberFormatUtil.zeroToEmptyFormat(dtl.getDebitKeyAmount(), keyDigit));
		list.add(NumberFormatUtil.zeroToEmptyFormat(dtl.getSWK_IN_ZEI_KIN(), digit));
		list.add(NumberFormatUtil.zeroToEmptyFormat(dtl.getSWK_ZEI_KIN(), keyDigit));
		list.add(NumberFormatUtil.zeroToEmptyFormat(dtl.getCreditInputAmount(), digit));
		list.add(NumberFormatUtil.zeroToEmptyFormat(dtl.getCreditKeyAmount(), keyDigit));
		list.add(dtl.getSWK_GYO_TEK_CODE());
		list.add(dtl.getSWK_GYO_TEK());
		list.add(dtl.getSWK_TRI_CODE());
		list.add(dtl.getSWK_TRI_NAME_S());
		list.add(dtl.getSWK_EMP_CODE());
		list.add(dtl.getSWK_EMP_NAME_S());
		list.add(dtl.getSWK_KNR_CODE_1());
		list.add(dtl.getSWK_KNR_NAME_S_1());
		list.add(dtl.getSWK_KNR_CODE_2());
		list.add(dtl.getSWK_KNR_NAME_S_2());
		list.add(dtl.getSWK_KNR_CODE_3());
		list.add(dtl.getSWK_KNR_NAME_S_3());
		list.add(dtl.getSWK_KNR_CODE_4());
		list.add(dtl.getSWK_KNR_NAME_S_4());
		list.add(dtl.getSWK_KNR_CODE_5());
		list.add(dtl.getSWK_KNR_NAME_S_5());
		list.add(dtl.getSWK_KNR_CODE_6());
		list.add(dtl.getSWK_KNR_NAME_S_6());
		list.add(DateUtil.toYMDString(dtl.getHAS_DATE()));
		list.add(dtl.getSWK_HM_1());
		list.add(dtl.getSWK_HM_2());
		list.add(dtl.getSWK_HM_3());
		list.add(NumberFormatUtil.formatNumber(dtl.getSWK_IN_KIN(), digit));
		return list;
	}

	/**
	 * @return whether the entry fields make a line
	 */
	protected boolean checkInput() {
		if (!checkInputBlank(panel.ctrlKDepartment.code, panel.ctrlKDepartment.btn.getText())) {
			return false;
		}
		if (!checkInputBlank(panel.ctrlItem.ctrlItemReference.code, panel.ctrlItem.ctrlItemReference.btn.getText())) {
			return false;
		}
		if (!checkInputBlank(panel.ctrlCurrency.code, panel.ctrlCurrency.btn.getText())) {
			return false;
		}
		if (!checkInputBlank(panel.ctrlRate.getField(), panel.ctrlRate.getLabel().getText())) {
			return false;
		}
		BigDecimal kin = panel.ctrlKeyAmount.getBigDecimal();
		if (DecimalUtil.isNullOrZero(kin)) {
			showMessage("W01040", panel.ctrlKeyAmount.getLabel().getText());
			panel.ctrlKeyAmount.requestFocus();
			return false;
		}
		BigDecimal inKin = panel.ctrlInputAmount.getBigDecimal();
		if (!DecimalUtil.isNullOrZero(inKin) && inKin.signum() != kin.signum()) {
			showMessage("I00125");
			panel.ctrlKeyAmount.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * @return whether the lines may be saved: at least one, debit equal to credit
	 */
	protected boolean checkDetails() {
		List<SWK_DTL> list = getEntityList();
		if (list.isEmpty()) {
			showMessage("I00034", "C00073");
			return false;
		}
		BigDecimal[] total = total(list);
		if (total[0].compareTo(total[1]) != 0) {
			showMessage("I00035");
			return false;
		}
		return true;
	}

	/**
	 * Shows a message and focuses the field when it is empty.
	 * 
	 * @param field field
	 * @param name word of the item
	 * @return false when empty
	 */
	protected boolean checkInputBlank(TTextField field, String name) {
		if (field.isEditable() && field.isEnabled() && field.isEmpty()) {
			showMessage("I00037", name);
			field.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * @param field calendar
	 * @param name word of the item
	 * @return false when empty
	 */
	protected boolean checkInputBlank(TPopupCalendar field, String name) {
		if (field.isEnabled() && field.getValue() == null) {
			showMessage("I00037", name);
			field.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * @param field numeric field
	 * @param name word of the item
	 * @return false when empty
	 */
	protected boolean checkInputBlank(TNumericField field, String name) {
		return checkInputBlank((TTextField) field, name);
	}

	/** Enables the row buttons by the selection. */
	protected void controllButtons() {
		int row = panel.tbl.getSelectedRow();
		boolean selected = row >= 0;
		panel.btnRowCopy.setEnabled(selected);
		panel.btnRowDelete.setEnabled(selected);
		panel.btnRowTop.setEnabled(selected && row > 0);
		panel.btnRowUp.setEnabled(selected && row > 0);
		panel.btnRowDown.setEnabled(selected && row < panel.tbl.getRowCount() - 1);
		panel.btnRowUnder.setEnabled(selected && row < panel.tbl.getRowCount() - 1);
		panel.btnRowEntry.setEnabled(true);
	}

	/** New line: no selection, empty fields. */
	protected void doNew() {
		panel.tbl.clearSelection();
		clearInput();
		controllButtons();
		panel.ctrlItem.requestFocus();
	}

	/** Adds the fields as a new line (a copy of the chosen one). */
	protected void doCopy() {
		if (!checkInput()) {
			return;
		}
		SWK_DTL dtl = new SWK_DTL();
		reflect(dtl);
		panel.tbl.addRow(getRow(dtl));
		afterChange();
		doNew();
	}

	/** Takes the fields into the chosen line, or adds them as a new line. */
	protected void doEntry() {
		if (!checkInput()) {
			return;
		}
		boolean isUpdate = panel.tbl.getSelectedRow() != -1;
		SWK_DTL dtl = isUpdate ? (SWK_DTL) panel.tbl.getSelectedRowValueAt(TSlipDetailPanel.SC.bean) : new SWK_DTL();
		reflect(dtl);
		if (isUpdate) {
			panel.tbl.modifySelectedRow(getRow(dtl));
		} else {
			panel.tbl.addRow(getRow(dtl));
		}
		afterChange();
		doNew();
	}

	/** Deletes the chosen line (releasing the BS line it erased, when picked on the BS button). */
	protected void doDelete() {
		if (panel.tbl.getSelectedRow() < 0) {
			return;
		}
		SWK_DTL bs = ((SWK_DTL) panel.tbl.getSelectedRowValueAt(TSlipDetailPanel.SC.bean)).getBsDetail();
		if (bs != null) {
			BSEraseCondition condition = new BSEraseCondition();
			condition.setCompanyCode(bs.getKAI_CODE());
			condition.add(bs.getSWK_DEN_NO(), bs.getSWK_GYO_NO());
			try {
				request(BSEraseManager.class, "unlock", condition);
			} catch (Exception e) {
				errorHandler(e);
				return;
			}
		}
		panel.tbl.removeSelectedRow();
		afterChange();
		doNew();
	}

	/** @return whether the companies account as a group (lines of other companies) */
	public static boolean isGroupAccounting() {
		return SlipLogic.isGroupAccounting();
	}

	/** Moves the chosen line to the top. */
	protected void doMoveTop() {
		moveRow(panel.btnRowTop);
	}

	/** Moves the chosen line up. */
	protected void doMoveUp() {
		moveRow(panel.btnRowUp);
	}

	/** Moves the chosen line down. */
	protected void doMoveDown() {
		moveRow(panel.btnRowDown);
	}

	/** Moves the chosen line to the bottom. */
	protected void doMoveUnder() {
		moveRow(panel.btnRowUnder);
	}

	/** The occurrence date changed: the rate of the currency at that date. */
	protected void changedOccurDate() {
		Currency currency = panel.ctrlCurrency.getEntity();
		if (currency == null || (keyCurrency != null && keyCurrency.getCode().equals(currency.getCode()))) {
			return;
		}
		panel.ctrlRate.setNumberValue(getCurrencyRate());
		changedRate();
	}

	/** Moves the chosen line (to the top, up, down, to the bottom). */
	protected void moveRow(Object button) {
		int row = panel.tbl.getSelectedRow();
		int last = panel.tbl.getRowCount() - 1;
		if (row < 0) {
			return;
		}
		int to = button == panel.btnRowTop ? 0 : button == panel.btnRowUp ? row - 1 : button == panel.btnRowDown
			? row + 1 : last;
		to = Math.max(0, Math.min(last, to));
		if (to == row) {
			return;
		}
		panel.tbl.moveRow(row, to);
		panel.tbl.setRowSelection(to);
		controllButtons();
	}

	/** The lines changed: currencies and totals follow. */
	protected void afterChange() {
		makeCurrencyComboBox();
		summary();
	}

	/** Fills the totals' currency box: the key currency, then the currencies of the lines. */
	public void makeCurrencyComboBox() {
		Set<String> codes = new LinkedHashSet<String>();
		if (keyCurrency != null) {
			codes.add(keyCurrency.getCode());
		}
		for (SWK_DTL dtl : getEntityList()) {
			if (dtl.getSWK_CUR_CODE() != null) {
				codes.add(dtl.getSWK_CUR_CODE());
			}
		}
		panel.cbxCurrencyOnTotal.removeAllItems();
		for (String code : codes) {
			panel.cbxCurrencyOnTotal.addTextValueItem(code, code);
		}
	}

	/** Debit and credit totals (key currency) and their difference. */
	public void summary() {
		BigDecimal[] total = total(getEntityList());
		BigDecimal dr = total[0];
		BigDecimal cr = total[1];
		panel.ctrlDrTotal.setDecimalPoint(keyDigit);
		panel.ctrlCrTotal.setDecimalPoint(keyDigit);
		panel.ctrlDiff.setDecimalPoint(keyDigit);
		panel.ctrlDrTotal.setNumberValue(dr);
		panel.ctrlCrTotal.setNumberValue(cr);
		panel.ctrlDiff.setNumberValue(dr.subtract(cr));
	}

	/**
	 * @param list lines
	 * @return debit and credit totals in the key currency: a line with the tax outside its amount
	 *         counts its tax too (a line with the tax inside has it in its amount)
	 */
	protected static BigDecimal[] total(List<SWK_DTL> list) {
		BigDecimal dr = BigDecimal.ZERO;
		BigDecimal cr = BigDecimal.ZERO;
		for (SWK_DTL dtl : list) {
			dr = dr.add(dtl.getDebitKeyAmount());
			cr = cr.add(dtl.getCreditKeyAmount());
			if (!dtl.isTaxInclusive()) {
				dr = dr.add(dtl.getDebitTaxAmount());
				cr = cr.add(dtl.getCreditTaxAmount());
			}
		}
		return new BigDecimal[] { dr, cr };
	}

	/**
	 * @return the lines of the table (and the header's line)
	 */
	public List<SWK_DTL> getEntityList() {
		List<SWK_DTL> list = new LinkedList<SWK_DTL>();
		for (int i = 0; i < panel.tbl.getRowCount(); i++) {
			list.add((SWK_DTL) panel.tbl.getRowValueAt(i, TSlipDetailPanel.SC.bean));
		}
		if (outerDetail != null) {
			list.add(outerDetail);
		}
		return list;
	}

	/**
	 * @param list lines shown (the automatic ones left out)
	 */
	public void setEntityList(List<SWK_DTL> list) {
		panel.tbl.removeRow();
		for (SWK_DTL dtl : list) {
			if (dtl == outerDetail || dtl.isAutoDetail()) {
				continue;
			}
			panel.tbl.addRow(getRow(dtl));
		}
		clearInput();
		controllButtons();
		afterChange();
	}

	/** @param slipNo slip number */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/** @param baseDate slip date */
	public void setBaseDate(Date baseDate) {
		this.baseDate = baseDate;
		panel.ctrlItem.getSearchCondition().setValidTerm(baseDate);
		panel.ctrlTax.getSearchCondition().setValidTerm(baseDate);
		panel.ctrlCustomer.getSearchCondition().setValidTerm(baseDate);
		if (dispatchDetail == null) {
			panel.ctrlOccurDate.setValue(baseDate);
		}
	}

	/** @param isClosing whether the slip is a closing entry */
	public void setClosing(boolean isClosing) {
		this.isClosing = isClosing;
	}

	/** @param customer customer of new lines */
	public void setCustomer(Customer customer) {
		this.customer = customer;
		if (dispatchDetail == null) {
			panel.ctrlCustomer.setEntity(customer);
		}
	}

	/** @param employee employee of new lines */
	public void setEmployee(Employee employee) {
		this.employee = employee;
		if (dispatchDetail == null) {
			panel.ctrlEmployee.setEntity(employee);
		}
	}

	/** @param dc side of new lines */
	public void setDefaultDC(Dc dc) {
		this.defaultDC = dc;
		if (dispatchDetail == null) {
			panel.ctrlDC.setSelectON(dc == Dc.CREDIT ? 1 : 0);
		}
	}

	/** @param currency currency chosen for new lines */
	public void setCurrency(Currency currency) {
		panel.ctrlCurrency.setEntity(currency);
		changedCurrency();
	}

	/** @param inner whether new lines take tax inside the amount (the tax division is set so) */
	public void setDefaultTaxInnerDivision(boolean inner) {
		this.defaultTaxInnerDivision = inner;
		panel.ctrlTaxDivision.setSelectON(inner ? 1 : 0);
	}

	/** @param dtl line made by the header */
	public void setOuterDetail(SWK_DTL dtl) {
		this.outerDetail = dtl;
		summary();
	}

	/**
	 * Currency of the line from outside.
	 * 
	 * @param currency currency
	 */
	protected void setCurrecy(Currency currency) {
		panel.ctrlCurrency.setEntity(currency);
		changedCurrency();
	}

	/** Erasing of an AP balance: the line is chosen from the open payables. */
	public void doAPErasing() {
		TApBalanceListDialogCtrl dialog = new TApBalanceListDialogCtrl(panel);
		dialog.setProgramInfo(getProgramInfo());
		dialog.setNowSlipNo(slipNo);
		List<AP_ZAN> erased = new ArrayList<AP_ZAN>();
		for (SWK_DTL dtl : getEntityList()) {
			if (dtl.getAP_ZAN() != null) {
				erased.add(dtl.getAP_ZAN());
			}
		}
		dialog.setNowEraseList(erased);
		dialog.setCustomer(customer);
		if (dialog.show() != 1) {
			return;
		}
		for (AP_ZAN zan : dialog.getSelectedList()) {
			SWK_DTL dtl = toDetail(zan);
			panel.tbl.addRow(getRow(dtl));
		}
		afterChange();
	}

	/** Erasing of an AR balance: the line is chosen from the open receivables. */
	public void doARErasing() {
		TArBalanceListDialogCtrl dialog = new TArBalanceListDialogCtrl(panel);
		dialog.setProgramInfo(getProgramInfo());
		dialog.setNowSlipNo(slipNo);
		List<AR_ZAN> erased = new ArrayList<AR_ZAN>();
		for (SWK_DTL dtl : getEntityList()) {
			if (dtl.getAR_ZAN() != null) {
				erased.add(dtl.getAR_ZAN());
			}
		}
		dialog.setNowEraseList(erased);
		dialog.setCustomer(customer);
		if (dialog.show() != 1) {
			return;
		}
		for (AR_ZAN zan : dialog.getSelectedList()) {
			SWK_DTL dtl = toDetail(zan);
			panel.tbl.addRow(getRow(dtl));
		}
		afterChange();
	}

	/**
	 * @param zan payable balance
	 * @return debit line erasing it (its amount, marked AP erasing 2), with the masters of its codes
	 */
	protected SWK_DTL toDetail(AP_ZAN zan) {
		SWK_DTL dtl = new SWK_DTL();
		dtl.setKAI_CODE(getCompanyCode());
		dtl.setSWK_K_KAI_CODE(zan.getKAI_CODE());
		dtl.setSWK_DEP_CODE(zan.getZAN_DEP_CODE());
		dtl.setSWK_KMK_CODE(zan.getZAN_KMK_CODE());
		dtl.setSWK_HKM_CODE(zan.getZAN_HKM_CODE());
		dtl.setSWK_UKM_CODE(zan.getZAN_UKM_CODE());
		dtl.setSWK_TRI_CODE(zan.getZAN_SIHA_CODE());
		dtl.setSWK_CUR_CODE(zan.getZAN_CUR_CODE());
		dtl.setSWK_CUR_RATE(zan.getZAN_CUR_RATE());
		dtl.setSWK_IN_KIN(DecimalUtil.avoidNull(zan.getZAN_IN_SIHA_KIN()));
		dtl.setSWK_KIN(DecimalUtil.avoidNull(zan.getZAN_KIN()));
		dtl.setDC(Dc.DEBIT);
		dtl.setAP_ZAN(zan);
		dtl.setSWK_APAR_KESI_KBN(2);
		dtl.setSWK_APAR_DEN_NO(zan.getZAN_DEN_NO());
		dtl.setSWK_APAR_GYO_NO(zan.getZAN_GYO_NO());
		return setupMasters(dtl);
	}

	/**
	 * @param zan receivable balance
	 * @return credit line erasing it (the amount still open, marked AR erasing 4), with the masters
	 *         of its codes
	 */
	protected SWK_DTL toDetail(AR_ZAN zan) {
		SWK_DTL dtl = new SWK_DTL();
		dtl.setKAI_CODE(getCompanyCode());
		dtl.setSWK_K_KAI_CODE(zan.getKAI_CODE());
		dtl.setSWK_DEP_CODE(zan.getZAN_DEP_CODE());
		dtl.setSWK_KMK_CODE(zan.getZAN_KMK_CODE());
		dtl.setSWK_HKM_CODE(zan.getZAN_HKM_CODE());
		dtl.setSWK_UKM_CODE(zan.getZAN_UKM_CODE());
		dtl.setSWK_TRI_CODE(zan.getZAN_TRI_CODE());
		dtl.setSWK_CUR_CODE(zan.getZAN_CUR_CODE());
		dtl.setSWK_CUR_RATE(zan.getZAN_CUR_RATE());
		dtl.setSWK_IN_KIN(DecimalUtil.avoidNull(zan.getZAN_SEI_IN_KIN()).subtract(
			DecimalUtil.avoidNull(zan.getZAN_KESI_IN_KIN())));
		dtl.setSWK_KIN(DecimalUtil.avoidNull(zan.getZAN_SEI_KIN()).subtract(DecimalUtil.avoidNull(zan.getZAN_KESI_KIN())));
		dtl.setDC(Dc.CREDIT);
		dtl.setAR_ZAN(zan);
		dtl.setSWK_APAR_KESI_KBN(4);
		dtl.setSWK_APAR_DEN_NO(zan.getZAN_SEI_DEN_NO());
		dtl.setSWK_APAR_GYO_NO(zan.getZAN_SEI_GYO_NO());
		return setupMasters(dtl);
	}

	/** Erasing of BS lines: the lines are chosen from the open lines of the BS erasing items. */
	public void doBSErasing() {
		BSEraseDialogCtrl dialog = new BSEraseDialogCtrl(panel, getProgramInfo(), null);
		dialog.setCurrentSlipNo(slipNo);
		dialog.setBaseDate(baseDate);
		dialog.setCustomer(customer);
		dialog.setNowEraseList(getEntityList());
		if (dialog.show() != 1) {
			return;
		}
		for (SWK_DTL bs : dialog.getSelectedList()) {
			panel.tbl.addRow(getRow(toDetail(bs)));
		}
		afterChange();
	}

	/**
	 * @param bs BS line
	 * @return line of the other side erasing it (its amounts, codes and remark), with the masters of
	 *         its codes
	 */
	protected SWK_DTL toDetail(SWK_DTL bs) {
		SWK_DTL dtl = new SWK_DTL();
		dtl.setKAI_CODE(getCompanyCode());
		dtl.setSWK_K_KAI_CODE(bs.getSWK_K_KAI_CODE());
		dtl.setSWK_DEP_CODE(bs.getSWK_DEP_CODE());
		dtl.setSWK_KMK_CODE(bs.getSWK_KMK_CODE());
		dtl.setSWK_HKM_CODE(bs.getSWK_HKM_CODE());
		dtl.setSWK_UKM_CODE(bs.getSWK_UKM_CODE());
		dtl.setSWK_TRI_CODE(bs.getSWK_TRI_CODE());
		dtl.setSWK_EMP_CODE(bs.getSWK_EMP_CODE());
		dtl.setSWK_KNR_CODE_1(bs.getSWK_KNR_CODE_1());
		dtl.setSWK_KNR_CODE_2(bs.getSWK_KNR_CODE_2());
		dtl.setSWK_KNR_CODE_3(bs.getSWK_KNR_CODE_3());
		dtl.setSWK_KNR_CODE_4(bs.getSWK_KNR_CODE_4());
		dtl.setSWK_KNR_CODE_5(bs.getSWK_KNR_CODE_5());
		dtl.setSWK_KNR_CODE_6(bs.getSWK_KNR_CODE_6());
		dtl.setSWK_HM_1(bs.getSWK_HM_1());
		dtl.setSWK_HM_2(bs.getSWK_HM_2());
		dtl.setSWK_HM_3(bs.getSWK_HM_3());
		dtl.setSWK_GYO_TEK(bs.getSWK_GYO_TEK());
		dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		dtl.setSWK_CUR_CODE(bs.getSWK_CUR_CODE());
		dtl.setSWK_CUR_RATE(bs.getSWK_CUR_RATE());
		dtl.setSWK_IN_KIN(bs.getSWK_IN_KIN());
		dtl.setSWK_KIN(bs.getSWK_KIN());
		dtl.setDC(bs.getDC() == Dc.DEBIT ? Dc.CREDIT : Dc.DEBIT);
		dtl.setBsDetail(bs);
		return setupMasters(dtl);
	}

	/**
	 * @param dtl line carrying codes only
	 * @return the line with the masters of its codes (and of the BS line it erases), as the entry
	 *         fields show them
	 */
	protected SWK_DTL setupMasters(SWK_DTL dtl) {
		List<SWK_DTL> list = new ArrayList<SWK_DTL>();
		list.add(dtl);
		return setupMasters(list).get(0);
	}

	/**
	 * @param list lines carrying codes only
	 * @return the lines with the masters of their codes (SlipManager.setupDetails)
	 */
	protected List<SWK_DTL> setupMasters(List<SWK_DTL> list) {
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE(getCompanyCode());
		hdr.setSWK_DEN_NO(slipNo);
		Slip slip = new Slip(hdr);
		slip.setDetails(list);
		try {
			return ((Slip) request(SlipManager.class, "setupDetails", slip)).getDetails();
		} catch (Exception e) {
			errorHandler(e);
			return list;
		}
	}

	/** Columns (line properties) of the lines' file, in their order */
	protected static final String[] FILE_COLUMNS = { "SWK_K_KAI_CODE", "SWK_DEP_CODE", "SWK_KMK_CODE", "SWK_HKM_CODE",
			"SWK_UKM_CODE", "SWK_DC_KBN", "SWK_ZEI_KBN", "SWK_ZEI_CODE", "SWK_ZEI_RATE", "SWK_CUR_CODE", "SWK_CUR_RATE",
			"SWK_IN_KIN", "SWK_IN_ZEI_KIN", "SWK_KIN", "SWK_ZEI_KIN", "SWK_GYO_TEK_CODE", "SWK_GYO_TEK", "SWK_TRI_CODE",
			"SWK_EMP_CODE", "SWK_KNR_CODE_1", "SWK_KNR_CODE_2", "SWK_KNR_CODE_3", "SWK_KNR_CODE_4", "SWK_KNR_CODE_5",
			"SWK_KNR_CODE_6", "HAS_DATE", "SWK_HM_1", "SWK_HM_2", "SWK_HM_3" };

	/** Download: the lines of the table as an Excel book (a row per line under the column names). */
	protected void doDownload() {
		try {
			HSSFWorkbook wb = new HSSFWorkbook();
			HSSFSheet sheet = wb.createSheet("SWK_DTL");
			HSSFRow title = sheet.createRow(0);
			for (int c = 0; c < FILE_COLUMNS.length; c++) {
				title.createCell(c).setCellValue(FILE_COLUMNS[c]);
			}
			for (int i = 0; i < panel.tbl.getRowCount(); i++) {
				SWK_DTL dtl = (SWK_DTL) panel.tbl.getRowValueAt(i, TSlipDetailPanel.SC.bean);
				HSSFRow row = sheet.createRow(i + 1);
				for (int c = 0; c < FILE_COLUMNS.length; c++) {
					Object v = SWK_DTL.class.getMethod("get" + FILE_COLUMNS[c]).invoke(dtl);
					if (v instanceof Number) {
						row.createCell(c).setCellValue(((Number) v).doubleValue());
					} else if (v != null) {
						row.createCell(c).setCellValue(v instanceof Date ? DateUtil.toYMDString((Date) v) : v.toString());
					}
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			wb.write(out);
			printOutExcel(out.toByteArray(), getProgramCode() + "_SWK_DTL");
		} catch (Exception e) {
			errorHandler(e);
		}
	}

	/** Upload: the lines of a chosen Excel book of the download's form are added to the table. */
	protected void doUpload() {
		TFileChooser fc = new TFileChooser(getWord("C00121"), new ExtensionType[] { ExtensionType.XLS });
		if (fc.show(panel) != TFileChooser.FileStatus.Selected) {
			return;
		}
		try {
			InputStream in = new FileInputStream(fc.getSelectedFile());
			HSSFWorkbook wb;
			try {
				wb = new HSSFWorkbook(in);
			} finally {
				in.close();
			}
			HSSFSheet sheet = wb.getSheetAt(0);
			DataFormatter format = new DataFormatter();
			List<SWK_DTL> list = new ArrayList<SWK_DTL>();
			for (int r = 1; r <= sheet.getLastRowNum(); r++) {
				HSSFRow row = sheet.getRow(r);
				if (row == null) {
					continue;
				}
				SWK_DTL dtl = new SWK_DTL();
				for (int c = 0; c < FILE_COLUMNS.length; c++) {
					String v = format.formatCellValue(row.getCell(c)).trim();
					Class<?> type = SWK_DTL.class.getMethod("get" + FILE_COLUMNS[c]).getReturnType();
					if (v.length() != 0) {
						SWK_DTL.class.getMethod("set" + FILE_COLUMNS[c], type).invoke(dtl, type == int.class ? Integer
							.valueOf(v) : type == BigDecimal.class ? new BigDecimal(v) : type == Date.class ? DateUtil
							.toYMDDate(v) : v);
					}
				}
				list.add(dtl);
			}
			for (SWK_DTL dtl : setupMasters(list)) {
				panel.tbl.addRow(getRow(dtl));
			}
			afterChange();
		} catch (Exception e) {
			errorHandler(e);
		}
	}
}
