package jp.co.zaltefen.trans2.model.slip.parts;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Makes the functional currency book (IFRS) of a slip: a copy whose key currency lines of the IFRS
 * book are turned into functional currency lines (input amount times the functional rate of the
 * line's currency on its occurrence date), balanced by exchange gain or loss.
 */
public class FunctionalCurrency extends TModel {

	/** Functional rates by currency and date (yyyy/MM/dd) */
	protected Map<String, Map<String, BigDecimal>> rateMap = new TreeMap<String, Map<String, BigDecimal>>();

	/** Company of the slip */
	protected Company kcompany;

	/** Rates */
	protected RateManager rateManager;

	/** Exchange gain and loss */
	protected LossOrProfit lossOrProfit;

	/**
	 * @param motoSlip slip
	 * @return a copy with the functional currency lines only (none when the company keeps no
	 *         functional currency book)
	 * @throws TException when a rate is missing (I00159)
	 */
	public Slip create(Slip motoSlip) throws TException {
		rateMap.clear();
		CompanyManager companyManager = getComponent(CompanyManager.class);
		kcompany = companyManager.get(motoSlip.getCompanyCode());
		rateManager = getComponent(RateManager.class);
		lossOrProfit = getComponent(LossOrProfit.class);
		lossOrProfit.setCompany(kcompany);
		Slip slip = motoSlip.clone();
		slip.setCompany(kcompany);
		makeFunctional(slip);
		lossOrProfit.addLossOrProfit(slip, CurrencyType.FUNCTIONAL);
		slip.buildSlip();
		return slip;
	}

	/**
	 * Replaces the lines of the slip by their functional currency lines.
	 * 
	 * @param slip slip (a copy)
	 * @throws TException when a rate is missing
	 */
	protected void makeFunctional(Slip slip) throws TException {
		List<SWK_DTL> list = new ArrayList<SWK_DTL>();
		AccountConfig conf = kcompany == null ? null : kcompany.getAccountConfig();
		if (conf != null && conf.isUseIfrs() && conf.getFunctionalCurrency() != null) {
			Currency func = conf.getFunctionalCurrency();
			for (SWK_DTL dtl : slip.getDetails(CurrencyType.KEY)) {
				if (dtl.getSWK_ADJ_KBN() == AccountBook.OWN.value) {
					continue;
				}
				SWK_DTL f = dtl.clone();
				f.setCurrencyType(CurrencyType.FUNCTIONAL);
				f.setAccountBook(AccountBook.IFRS);
				BigDecimal rate = getRate(dtl);
				f.setSWK_KIN(convert(dtl.getSWK_IN_KIN(), rate, func.getDecimalPoint()));
				f.setSWK_ZEI_KIN(convert(dtl.getSWK_IN_ZEI_KIN(), rate, func.getDecimalPoint()));
				list.add(f);
			}
		}
		slip.setDetails(list);
	}

	private static BigDecimal convert(BigDecimal amount, BigDecimal rate, int digits) {
		return amount == null ? null : amount.multiply(rate).setScale(digits, RoundingMode.HALF_UP);
	}

	/**
	 * @param dtl line
	 * @return the functional rate of the line's currency on its occurrence date (else slip date)
	 * @throws TException when missing
	 */
	protected BigDecimal getRate(SWK_DTL dtl) throws TException {
		Date date = dtl.getHAS_DATE() != null ? dtl.getHAS_DATE() : dtl.getSWK_DEN_DATE();
		return getRate(date, dtl.getSWK_CUR_CODE());
	}

	/**
	 * @param evtDate date
	 * @param transactionCurrency currency
	 * @return the functional rate (1 for the functional currency itself)
	 * @throws TException when missing (I00159)
	 */
	protected BigDecimal getRate(Date evtDate, String transactionCurrency) throws TException {
		if (kcompany != null && kcompany.getAccountConfig().getFunctionalCurrency().getCode().equals(transactionCurrency)) {
			return BigDecimal.ONE;
		}
		Map<String, BigDecimal> inner = rateMap.get(transactionCurrency);
		if (inner == null) {
			inner = new TreeMap<String, BigDecimal>();
			rateMap.put(transactionCurrency, inner);
		}
		BigDecimal rate = inner.get(DateUtil.toYMDString(evtDate));
		if (rate == null) {
			rate = rateManager.getFunctionalRate(transactionCurrency, evtDate);
			if (rate == null) {
				throw new TException("I00159", getCompanyCode(), transactionCurrency, DateUtil.toYMDString(evtDate));
			}
			inner.put(DateUtil.toYMDString(evtDate), rate);
		}
		return rate;
	}
}
