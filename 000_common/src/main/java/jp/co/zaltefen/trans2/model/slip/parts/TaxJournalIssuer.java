package jp.co.zaltefen.trans2.model.slip.parts;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.define.TaxType;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTax;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxManager;
import jp.co.zaltefen.trans2.model.tax.ConsumptionTaxSearchCondition;

/**
 * Adds the consumption tax lines of a slip: for each line with a tax amount, a non-taxable line of
 * the same side on the tax account (paid tax for a purchase tax, received tax for any other).
 */
public class TaxJournalIssuer extends TModel {

	/** Currency type of the lines handled (null: all) */
	protected CurrencyType currencyType;

	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @param slip slip
	 * @param seq number of the last line so far
	 * @return number of the last line after the tax lines
	 * @throws TException
	 */
	public int addJournal(Slip slip, int seq) throws TException {
		SlipManager sm = getComponent(SlipManager.class);
		List<SWK_DTL> added = new ArrayList<SWK_DTL>();
		for (SWK_DTL dtl : slip.getDetails(currencyType)) {
			if (dtl.isTaxJornal() || dtl.getSWK_ZEI_KIN() == null || dtl.getSWK_ZEI_KIN().signum() == 0) {
				continue;
			}
			ConsumptionTax t = dtl.getTax();
			if (t == null && !Util.isNullOrEmpty(dtl.getSWK_ZEI_CODE())) {
				// a line read back or built by a job carries only the code of its tax
				ConsumptionTaxSearchCondition c = new ConsumptionTaxSearchCondition();
				c.setCompanyCode(slip.getCompanyCode());
				c.setCode(dtl.getSWK_ZEI_CODE());
				List<ConsumptionTax> list = getComponent(ConsumptionTaxManager.class).get(c);
				t = list.isEmpty() ? null : list.get(0);
			}
			boolean purchase = t != null && t.getTaxType() == TaxType.PURCHAESE;
			AutoJornalAccount acc = sm.getAutoJornalAccount(slip.getCompanyCode(), purchase ? AutoJornalAccountType.PAY_TAX
					: AutoJornalAccountType.RECEIVE_TAX);
			SWK_DTL tax = dtl.clone();
			if (acc != null) {
				tax.setSWK_KMK_CODE(acc.getItemCode());
				tax.setSWK_HKM_CODE(acc.getSubItemCode());
				tax.setSWK_UKM_CODE(acc.getDetailItemCode());
				if (acc.getDepertmentCode() != null) {
					tax.setSWK_DEP_CODE(acc.getDepertmentCode());
				}
			}
			// the tax line is no taxed line of its own: the tax books read the code on the taxed line
			tax.setTax(null);
			tax.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			tax.setSWK_KIN(dtl.getSWK_ZEI_KIN());
			tax.setSWK_IN_KIN(dtl.getSWK_IN_ZEI_KIN());
			tax.setSWK_ZEI_KIN(BigDecimal.ZERO);
			tax.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
			tax.setSWK_AUTO_KBN(1);
			tax.setTaxJornal(true);
			tax.setSWK_GYO_NO(++seq);
			added.add(tax);
		}
		slip.addDetails(added);
		return seq;
	}
}
