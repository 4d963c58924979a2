package jp.co.zaltefen.trans2.model.slip.parts;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Makes the lines of the functional currency book (IFRS) for the key currency lines of a slip,
 * when the company keeps IFRS books in a functional currency other than its key currency. An
 * amount in the functional currency is taken as entered; another is converted with the rate of
 * the functional currency found on the slip.
 */
public class FunctionalCurrency extends TModel {

	/**
	 * @param slip slip
	 * @return the functional currency lines (empty when the company keeps none)
	 * @throws TException when a key amount cannot be converted (no rate of the functional currency)
	 */
	public List<SWK_DTL> create(Slip slip) throws TException {
		List<SWK_DTL> list = new ArrayList<SWK_DTL>();
		AccountConfig conf = getCompany() == null ? null : getCompany().getAccountConfig();
		if (conf == null || !conf.isUseIfrs() || conf.getFunctionalCurrency() == null || conf.getKeyCurrency() == null
				|| conf.getFunctionalCurrency().getCode().equals(conf.getKeyCurrency().getCode())) {
			return list;
		}
		Currency func = conf.getFunctionalCurrency();
		BigDecimal rate = null;
		for (SWK_DTL dtl : slip.getDetails()) {
			if (func.getCode().equals(dtl.getSWK_CUR_CODE()) && dtl.getSWK_CUR_RATE() != null) {
				rate = dtl.getSWK_CUR_RATE();
			}
		}
		int seq = slip.getDetailCount();
		for (SWK_DTL dtl : slip.getDetails(CurrencyType.KEY)) {
			if (dtl.getSWK_ADJ_KBN() == AccountBook.OWN.value) {
				continue;
			}
			SWK_DTL f = dtl.clone();
			f.setCurrencyType(CurrencyType.FUNCTIONAL);
			f.setAccountBook(AccountBook.IFRS);
			if (func.getCode().equals(dtl.getSWK_CUR_CODE())) {
				f.setSWK_KIN(dtl.getSWK_IN_KIN());
				f.setSWK_ZEI_KIN(dtl.getSWK_IN_ZEI_KIN());
			} else {
				if (rate == null || rate.signum() == 0) {
					throw new TException("I00022", func.getCode());
				}
				f.setSWK_KIN(convert(dtl.getSWK_KIN(), rate, func.getDecimalPoint()));
				f.setSWK_ZEI_KIN(convert(dtl.getSWK_ZEI_KIN(), rate, func.getDecimalPoint()));
			}
			f.setSWK_GYO_NO(++seq);
			list.add(f);
		}
		return list;
	}

	private static BigDecimal convert(BigDecimal key, BigDecimal rate, int digits) {
		return key == null ? null : key.divide(rate, digits, RoundingMode.HALF_UP);
	}
}
