/*
 * Balances the lines of one currency type in a slip. It sums debit minus credit key amounts, and
 * when the sum is not zero it appends one automatic line for the difference on the exchange gain
 * or loss account. Company, book number, book and occurrence date come from the first line
 * counted. FunctionalCurrency calls it after building the functional lines.
 */
package jp.co.zaltefen.trans2.model.slip.parts;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * Balances a slip whose debit and credit differ in key amount (exchange differences): a line on
 * the exchange gain (credit) or loss (debit) account for the difference.
 */
public class LossOrProfit extends TModel {

	/**
	 * @param slip slip
	 * @param type currency type whose lines are balanced
	 */
	public void addLossOrProfit(Slip slip, CurrencyType type) {
		// A null book counts every line of the type.
		addLossOrProfit(slip, type, null);
	}

	/**
	 * @param slip slip
	 * @param type currency type whose lines are balanced
	 * @param book account book of the lines (null: all)
	 */
	public void addLossOrProfit(Slip slip, CurrencyType type, AccountBook book) {
		BigDecimal diff = BigDecimal.ZERO;
		SWK_DTL base = null;
		for (SWK_DTL dtl : slip.getDetails(type)) {
			// With a book given, only lines of that book or of BOTH are counted.
			if (book != null && dtl.getSWK_ADJ_KBN() != book.value && dtl.getSWK_ADJ_KBN() != AccountBook.BOTH.value) {
				continue;
			}
			// Example: debit 1000 and credit 990 give diff 10.
			diff = diff.add(dtl.getDebitKeyAmount()).subtract(dtl.getCreditKeyAmount());
			if (base == null) {
				base = dtl;
			}
		}
		// Nothing is added when the lines balance or no line was counted.
		if (diff.signum() == 0 || base == null) {
			return;
		}
		// A positive diff means debit exceeds credit, so the new line is a credit on the gain
		// account; a negative diff gives a debit on the loss account.
		boolean gain = diff.signum() > 0;
		AutoJornalAccount acc;
		try {
			SlipManager sm = getComponent(SlipManager.class);
			acc = sm.getAutoJornalAccount(slip.getCompanyCode() != null ? slip.getCompanyCode() : getCompanyCode(),
					gain ? AutoJornalAccountType.EXCHANGE_GAIN : AutoJornalAccountType.EXCHANGE_LOSE);
		} catch (TException e) {
			// Rethrown unchecked, so the public methods declare no TException.
			throw new TRuntimeException(e);
		}
		SWK_DTL dtl = slip.createDetail();
		dtl.setDC(gain ? Dc.CREDIT : Dc.DEBIT);
		dtl.setSWK_K_KAI_CODE(base.getSWK_K_KAI_CODE());
		dtl.setSWK_BOOK_NO(base.getSWK_BOOK_NO());
		// A given book overrides the book of the base line.
		dtl.setSWK_ADJ_KBN(book == null ? base.getSWK_ADJ_KBN() : book.value);
		dtl.setHAS_DATE(base.getHAS_DATE());
		// With no account found, the item codes stay unset and only the department is taken from
		// the base line.
		if (acc != null) {
			dtl.setSWK_KMK_CODE(acc.getItemCode());
			dtl.setSWK_HKM_CODE(acc.getSubItemCode());
			dtl.setSWK_UKM_CODE(acc.getDetailItemCode());
			dtl.setSWK_DEP_CODE(acc.getDepertmentCode() != null ? acc.getDepertmentCode() : base.getSWK_DEP_CODE());
		} else {
			dtl.setSWK_DEP_CODE(base.getSWK_DEP_CODE());
		}
		// The key currency of the login company; the base line's currency is used when any part of
		// that chain is missing.
		String key = getCompany() != null && getCompany().getAccountConfig() != null
				&& getCompany().getAccountConfig().getKeyCurrency() != null ? getCompany().getAccountConfig()
				.getKeyCurrency().getCode() : base.getSWK_CUR_CODE();
		dtl.setSWK_CUR_CODE(key);
		// The line is in key currency, so the rate is 1 and the entered and key amounts are equal;
		// example: diff -10 gives a debit of 10.
		dtl.setSWK_CUR_RATE(BigDecimal.ONE);
		dtl.setSWK_KIN(diff.abs());
		dtl.setSWK_IN_KIN(diff.abs());
		dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
		dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		dtl.setSWK_AUTO_KBN(1);
		// Numbered after the lines already in the slip.
		dtl.setSWK_GYO_NO(slip.getDetailCount() + 1);
		slip.addDetail(dtl);
	}
}
