package jp.co.zaltefen.trans2.common.model.ui.slip;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipKind;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.calc.TExchangeAmount;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;

/**
 * Controller of a slip screen whose header makes one journal line (headerDetail): the department,
 * item, currency, rate and amounts of the header give that line (debit for cash in and sales,
 * credit for cash out, purchases and employee expenses); the lines entered below take the other
 * side. The header line is counted in the totals and saved with the slip.
 */
public abstract class TSlipAddPartsPanelCtrl extends TSlipPanelCtrl {

	/** the line made by the header */
	protected SWK_DTL headerDetail;

	/**
	 * @return a new header line: key currency, no tax, automatic, on the side of the slip kind
	 */
	protected SWK_DTL createHeaderDetail() {
		SWK_DTL dtl = new SWK_DTL();
		dtl.setAppropriateCompany(getCompany());
		dtl.setCurrency(keyCurrency);
		dtl.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		dtl.setSWK_AUTO_KBN(1);
		SWK_HDR kind = new SWK_HDR();
		if (slipType != null) {
			kind.setSWK_SYS_KBN(slipType.getSystemDiv());
			kind.setSWK_DATA_KBN(slipType.getDataType());
		}
		SlipKind k = kind.getSlipKind();
		dtl.setDC(k == SlipKind.OUTPUT_CASH_FLOW || k == SlipKind.PURCHASE || k == SlipKind.EMPLOYEE ? Dc.CREDIT : Dc.DEBIT);
		return dtl;
	}

	/** @return the view (the typed field of a subclass may not be set yet) */
	private TSlipAddPartsPanel view() {
		return (TSlipAddPartsPanel) mainView;
	}

	@Override
	protected void initHeaderView() {
		super.initHeaderView();
		TSlipAddPartsPanel v = view();
		v.ctrlItem.getItemSearchCondition().setSlipInputType(getSlipInputType());
		v.ctrlKeyAmount.setDecimalPoint(keyCurrency == null ? 0 : keyCurrency.getDecimalPoint());
		v.ctrlRate.setDecimalPoint(4);
		// the lines take a new header line at clearComponents
		headerDetail = createHeaderDetail();
	}

	/** A new header line, shown in the totals; new lines take the other side. */
	protected void newHeaderDetail() {
		headerDetail = createHeaderDetail();
		view().ctrlDetail.setDefaultDC(headerDetail.getDC() == Dc.DEBIT ? Dc.CREDIT : Dc.DEBIT);
		view().ctrlDetail.setOutherDetail(headerDetail);
	}

	@Override
	protected void addViewEvent() {
		super.addViewEvent();
		final TSlipAddPartsPanel v = view();
		v.ctrlCurrency.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {
				changedCurrency();
			}
		});
		v.ctrlItem.addCallBackListener(new TCallBackListener() {

			public void after(boolean flag) {
				changedItem();
			}
		});
		v.ctrlRate.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				changedRate();
			}
		});
		v.ctrlInputAmount.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				changedInputAmount();
			}
		});
		v.ctrlKeyAmount.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				changedKeyAmount();
			}
		});
	}

	@Override
	protected void clearComponents() {
		// the lines' init reads the header currency
		view().ctrlCurrency.setEntity(keyCurrency);
		super.clearComponents();
		TSlipAddPartsPanel v = view();
		v.ctrlDepartment.clear();
		v.ctrlItem.clear();
		v.ctrlInputAmount.clear();
		v.ctrlKeyAmount.clear();
		if (slipType != null) {
			newHeaderDetail();
		}
		setCurrecy(keyCurrency);
	}

	/**
	 * Sets the department of the header (and of its line).
	 * 
	 * @param department department
	 */
	protected void setDepartment(Department department) {
		view().ctrlDepartment.setEntity(department);
		if (headerDetail != null) {
			headerDetail.setDepartment(department);
		}
	}

	/** The item of the header changed. */
	protected void changedItem() {
		if (headerDetail != null) {
			headerDetail.setItem(view().ctrlItem.getEntity());
		}
	}

	/** The currency changed: its rate and decimals. */
	protected void changedCurrency() {
		setCurrecy(view().ctrlCurrency.getEntity());
	}

	/**
	 * Sets the currency of the header: the rate at the slip date (1 and fixed for the key
	 * currency), the decimals of the input amount, and the amounts again.
	 * 
	 * @param currency currency
	 */
	protected void setCurrecy(Currency currency) {
		TSlipAddPartsPanel v = view();
		v.ctrlCurrency.setEntity(currency);
		if (headerDetail != null) {
			headerDetail.setCurrency(currency);
		}
		v.ctrlDetail.makeCurrencyComboBox();
		if (currency == null) {
			v.ctrlRate.clear();
			v.ctrlRate.setEditable(false);
			return;
		}
		boolean isKey = keyCurrency != null && keyCurrency.getCode().equals(currency.getCode());
		v.ctrlRate.setEditable(!isKey);
		v.ctrlKeyAmount.setEditable(!isKey);
		v.ctrlInputAmount.setDecimalPoint(currency.getDecimalPoint());
		v.ctrlRate.setNumberValue(getCurrencyRate());
		changedRate();
	}

	/** The rate changed: the key amount again. */
	protected void changedRate() {
		changedInputAmount();
	}

	/** The input amount changed: the key amount at the rate shown (an empty amount counts as zero). */
	protected void changedInputAmount() {
		TSlipAddPartsPanel v = view();
		if (v.ctrlCurrency.getEntity() != null) {
			v.ctrlKeyAmount.setNumber(convertKeyAmount(v.ctrlInputAmount.getBigDecimal()));
		}
		changedKeyAmount();
	}

	/** The key amount changed: the header line and the totals follow. */
	protected void changedKeyAmount() {
		if (headerDetail == null) {
			return;
		}
		TSlipAddPartsPanel v = view();
		headerDetail.setSWK_CUR_RATE(v.ctrlRate.getBigDecimal());
		headerDetail.setSWK_IN_KIN(DecimalUtil.avoidNull(v.ctrlInputAmount.getBigDecimal()));
		headerDetail.setSWK_KIN(DecimalUtil.avoidNull(v.ctrlKeyAmount.getBigDecimal()));
		summary();
	}

	/** Totals of the lines with the header line. */
	protected void summary() {
		view().ctrlDetail.setOutherDetail(headerDetail);
	}

	@Override
	protected void changedSlipDate() {
		super.changedSlipDate();
		Date date = view().ctrlSlipDate.getValue();
		view().ctrlItem.getSearchCondition().setValidTerm(date);
		view().ctrlDepartment.getSearchCondition().setValidTerm(date);
		refreshRate();
	}

	@Override
	protected void changedClosingEntry() {
		super.changedClosingEntry();
		refreshRate();
	}

	/** The rate of a foreign currency at the (new) date. */
	protected void refreshRate() {
		TSlipAddPartsPanel v = view();
		Currency currency = v.ctrlCurrency.getEntity();
		if (currency == null || (keyCurrency != null && keyCurrency.getCode().equals(currency.getCode()))) {
			return;
		}
		v.ctrlRate.setNumberValue(getCurrencyRate());
		changedRate();
	}

	/**
	 * @return rate of the header currency at the slip date (settlement rate for a closing entry)
	 */
	protected BigDecimal getCurrencyRate() {
		TSlipAddPartsPanel v = view();
		return getCurrencyRate(v.ctrlCurrency.getEntity(), v.ctrlCloseEntry.isSelected(), v.ctrlSlipDate.getValue());
	}

	/**
	 * @param currency currency
	 * @param isClosing whether the settlement rate is wanted
	 * @param date date
	 * @return rate (1 for the key currency; null when none)
	 */
	protected BigDecimal getCurrencyRate(Currency currency, boolean isClosing, Date date) {
		if (currency == null) {
			return null;
		}
		if (keyCurrency != null && keyCurrency.getCode().equals(currency.getCode())) {
			return BigDecimal.ONE;
		}
		if (date == null) {
			return null;
		}
		try {
			return (BigDecimal) request(RateManager.class, isClosing ? "getSettlementRate" : "getRate", currency, date);
		} catch (TException e) {
			errorHandler(e);
			return null;
		}
	}

	/**
	 * @param amount amount in the header currency
	 * @return key amount at the rate shown
	 */
	protected BigDecimal convertKeyAmount(BigDecimal amount) {
		TSlipAddPartsPanel v = view();
		return convertKeyAmount(amount, v.ctrlRate.getBigDecimal(), getCompany(), v.ctrlCurrency.getEntity());
	}

	/**
	 * @param amount amount in the currency
	 * @param rate rate
	 * @param kcompany company whose key currency and rounding apply
	 * @param currency currency of the amount
	 * @return key amount
	 */
	protected BigDecimal convertKeyAmount(BigDecimal amount, BigDecimal rate, Company kcompany, Currency currency) {
		if (amount == null || currency == null) {
			return BigDecimal.ZERO;
		}
		AccountConfig c = kcompany.getAccountConfig();
		Currency key = c.getKeyCurrency();
		if (key != null && key.getCode().equals(currency.getCode())) {
			return amount;
		}
		TExchangeAmount param = new TExchangeAmount();
		param.setForeignAmount(amount);
		param.setRate(DecimalUtil.avoidNull(rate));
		param.setRatePow(currency.getRatePow());
		param.setDigit(key == null ? 0 : key.getDecimalPoint());
		param.setConvertType(c.getConvertType());
		param.setExchangeFraction(c.getExchangeFraction());
		return calculator.exchangeKeyAmount(param);
	}

	/**
	 * @param taxAmount tax in the currency
	 * @param rate rate
	 * @param kcompany company whose key currency and rounding apply
	 * @param currency currency of the amount
	 * @param tax the tax (none: no tax amount)
	 * @return tax in the key currency
	 */
	protected BigDecimal convertKeyTaxAmount(BigDecimal taxAmount, BigDecimal rate, Company kcompany,
		Currency currency, ConsumptionTax tax) {
		if (tax == null) {
			return BigDecimal.ZERO;
		}
		return convertKeyAmount(taxAmount, rate, kcompany, currency);
	}

	/**
	 * @param keyAmount key amount
	 * @return amount in the header currency at the rate shown
	 */
	protected BigDecimal convertForeignAmount(BigDecimal keyAmount) {
		TSlipAddPartsPanel v = view();
		Currency currency = v.ctrlCurrency.getEntity();
		if (keyAmount == null || currency == null) {
			return BigDecimal.ZERO;
		}
		if (keyCurrency != null && keyCurrency.getCode().equals(currency.getCode())) {
			return keyAmount;
		}
		return calculator.exchangeForeignAmount(DecimalUtil.avoidNull(v.ctrlRate.getBigDecimal()), keyAmount,
			currency, conf.getConvertType(), conf.getExchangeFraction());
	}

	/**
	 * @return whether the header is complete: department, item and amounts
	 */
	@Override
	protected boolean checkHeaderInput() throws TException {
		TSlipAddPartsPanel v = view();
		if (!checkInputBlank(v.ctrlDepartment.code, v.ctrlDepartment.btn.getText())) {
			return false;
		}
		if (!checkInputBlank(v.ctrlItem.ctrlItemReference.code, v.ctrlItem.ctrlItemReference.btn.getText())) {
			return false;
		}
		if (!checkInputBlank(v.ctrlItem.ctrlSubItemReference.code, v.ctrlItem.ctrlSubItemReference.btn.getText())) {
			return false;
		}
		if (!checkInputBlank(v.ctrlItem.ctrlDetailItemReference.code, v.ctrlItem.ctrlDetailItemReference.btn
			.getText())) {
			return false;
		}
		return checkHeaderAmountInput();
	}

	/**
	 * @return whether the currency, rate and amounts of the header are right (a key amount, of the
	 *         sign of the input amount)
	 */
	protected boolean checkHeaderAmountInput() {
		TSlipAddPartsPanel v = view();
		if (!checkInputBlank(v.ctrlCurrency.code, v.ctrlCurrency.btn.getText())) {
			return false;
		}
		if (!checkInputBlank(v.ctrlRate.getField(), v.ctrlRate.getLabel().getText())) {
			return false;
		}
		BigDecimal kin = v.ctrlKeyAmount.getBigDecimal();
		if (DecimalUtil.isNullOrZero(kin)) {
			showMessage("W01040", v.ctrlKeyAmount.getLabel().getText());
			v.ctrlKeyAmount.requestFocus();
			return false;
		}
		return checkAmountSign();
	}

	/** @return false (message shown) when the input and key amounts differ in sign */
	private boolean checkAmountSign() {
		TSlipAddPartsPanel v = view();
		BigDecimal inKin = v.ctrlInputAmount.getBigDecimal();
		BigDecimal kin = v.ctrlKeyAmount.getBigDecimal();
		// a key amount left empty reads as zero: missing, as a pattern may leave it
		if (!DecimalUtil.isNullOrZero(inKin) && !DecimalUtil.isNullOrZero(kin) && inKin.signum() != kin.signum()) {
			showMessage("I00530");
			v.ctrlKeyAmount.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * @return whether the header may be kept as a pattern (amounts may be missing; their signs
	 *         agree)
	 */
	@Override
	protected boolean checkPatternSaveInput() {
		return checkAmountSign();
	}

	/**
	 * Header and header line from the screen.
	 */
	@Override
	protected void reflectHeader(SWK_HDR hdr) {
		super.reflectHeader(hdr);
		TSlipAddPartsPanel v = view();
		if (headerDetail == null) {
			headerDetail = createHeaderDetail();
		}
		hdr.setDepartment(v.ctrlDepartment.getEntity());
		hdr.setItem(v.ctrlItem.getEntity());
		hdr.setCurrency(v.ctrlCurrency.getEntity());
		hdr.setSWK_CUR_RATE(v.ctrlRate.getBigDecimal());
		hdr.setSWK_IN_KIN(v.ctrlInputAmount.getBigDecimal());
		hdr.setSWK_KIN(v.ctrlKeyAmount.getBigDecimal());

		headerDetail.setKAI_CODE(getCompanyCode());
		headerDetail.setSWK_K_KAI_CODE(getCompanyCode());
		headerDetail.setAppropriateCompany(getCompany());
		headerDetail.setSWK_DEN_NO(hdr.getSWK_DEN_NO());
		headerDetail.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE());
		headerDetail.setHAS_DATE(hdr.getSWK_DEN_DATE());
		headerDetail.setDepartment(v.ctrlDepartment.getEntity());
		headerDetail.setItem(v.ctrlItem.getEntity());
		headerDetail.setCurrency(v.ctrlCurrency.getEntity());
		headerDetail.setSWK_CUR_RATE(v.ctrlRate.getBigDecimal());
		headerDetail.setSWK_IN_KIN(DecimalUtil.avoidNull(v.ctrlInputAmount.getBigDecimal()));
		headerDetail.setSWK_KIN(DecimalUtil.avoidNull(v.ctrlKeyAmount.getBigDecimal()));
		headerDetail.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		headerDetail.setSWK_ZEI_KIN(BigDecimal.ZERO);
		headerDetail.setSWK_GYO_TEK_CODE(hdr.getSWK_TEK_CODE());
		headerDetail.setSWK_GYO_TEK(hdr.getSWK_TEK());
		hdr.setSWK_DEP_CODE(headerDetail.getSWK_DEP_CODE());
		hdr.setSWK_KMK_CODE(headerDetail.getSWK_KMK_CODE());
		hdr.setSWK_HKM_CODE(headerDetail.getSWK_HKM_CODE());
		hdr.setSWK_UKM_CODE(headerDetail.getSWK_UKM_CODE());
		view().ctrlDetail.setOutherDetail(headerDetail);
	}

	/**
	 * Shows the slip: the lines (the header line left out), then the header's department, item,
	 * currency, rate and amounts, and a header line made from them.
	 */
	@Override
	protected void dispatch() {
		super.dispatch();
		TSlipAddPartsPanel v = view();
		SWK_HDR hdr = slip.getHeader();
		v.ctrlDepartment.setEntity(hdr.getDepartment());
		v.ctrlItem.setEntity(hdr.getItem());
		v.ctrlCurrency.setEntity(hdr.getCurrency());
		Currency currency = hdr.getCurrency();
		if (currency != null) {
			boolean isKey = keyCurrency != null && keyCurrency.getCode().equals(currency.getCode());
			v.ctrlRate.setEditable(!isKey);
			v.ctrlKeyAmount.setEditable(!isKey);
			v.ctrlInputAmount.setDecimalPoint(currency.getDecimalPoint());
		}
		v.ctrlRate.setNumberValue(hdr.getSWK_CUR_RATE());
		v.ctrlInputAmount.setNumber(hdr.getSWK_IN_KIN());
		v.ctrlKeyAmount.setNumber(hdr.getSWK_KIN());
		headerDetail = createHeaderDetail();
		dispatchHeaderDetail(hdr);
		v.ctrlDetail.setOutherDetail(headerDetail);
	}

	/**
	 * Header line from a header read back.
	 * 
	 * @param hdr header
	 */
	protected void dispatchHeaderDetail(SWK_HDR hdr) {
		headerDetail.setDepartment(hdr.getDepartment());
		headerDetail.setItem(hdr.getItem());
		if (hdr.getCurrency() != null) {
			headerDetail.setCurrency(hdr.getCurrency());
		}
		headerDetail.setSWK_CUR_RATE(hdr.getSWK_CUR_RATE());
		headerDetail.setSWK_IN_KIN(hdr.getSWK_IN_KIN());
		headerDetail.setSWK_KIN(hdr.getSWK_KIN());
	}
}
