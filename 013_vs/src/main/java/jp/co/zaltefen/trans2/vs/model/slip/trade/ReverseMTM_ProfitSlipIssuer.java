/*
 * Builds the three journal lines of a slip that reverses a valuation entry. createDetail_1 credits
 * a marketable securities item with the negated book-value change. createDetail_2 debits the
 * available-for-sale valuation difference with that amount less the negated deferred tax
 * liability. createDetail_3 debits a deferred tax liability item with the negated liability. The
 * two debits together equal the credit: with a book-value change of -100 and a liability of -30,
 * the credit is 100 and the debits are 70 and 30. Each method looks up its item in itemGroup,
 * builds the line with createBaseSlipDetail and then sets the side and the amounts.
 */
package jp.co.zaltefen.trans2.vs.model.slip.trade;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.vs.difine.ItemDivisionForSlip;
import jp.co.zaltefen.trans2.vs.difine.TermDivision;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtlForSlip;

/**
 * 損益含みマイナス含み損益振戻伝票発行
 */
public class ReverseMTM_ProfitSlipIssuer extends MTMSlipIssuer {

	@Override
	protected SWK_DTL createDetail_1(VsTradeDtlForSlip dtl, AccountBook acbook, CurrencyType cur) throws TException {
		// isLong starts false, so a term division that is neither LONG, REDEEMABLE nor SHORT also
		// takes the short-term securities item.
		boolean isLong = false;
		TermDivision termDiv = dtl.getTermDivision();

		if (termDiv.equalsAny(TermDivision.LONG, TermDivision.REDEEMABLE)) {
			isLong = true;
		} else if (termDiv.equals(TermDivision.SHORT)) {
			isLong = false;
		}

		ItemDivisionForSlip itemDiv = isLong ? ItemDivisionForSlip.LongTermMarketableSecurities
			: ItemDivisionForSlip.ShortTermMarketableSecurities;
		Item item = itemGroup.getSlipItem(itemDiv);

		// A missing item for the chosen division is reported with the trade's category code
		// through throwItemNullException.
		if (item == null) {
			throwItemNullException(dtl.getVsCategoryCode(), itemDiv);
		}
		SWK_DTL detail = createBaseSlipDetail(dtl, acbook, cur, item);

		detail.setDC(Dc.CREDIT);
		// SWK_IN_KIN takes the _T amount and SWK_KIN the amount for cur; both are negated to
		// reverse the sign of the recorded change.
		detail.setSWK_IN_KIN(dtl.getINC_DEC_BOOK_VALUE_T().negate());
		detail.setSWK_KIN(dtl.getINC_DEC_BOOK_VALUE(cur).negate());

		return detail;

	}

	@Override
	protected SWK_DTL createDetail_2(VsTradeDtlForSlip dtl, AccountBook acbook, CurrencyType cur) throws TException {
		Item item = itemGroup.getSlipItem(ItemDivisionForSlip.ValuationDifferenceOnAvailableForSaleSecurities);
		if (item == null) {
			throwItemNullException(dtl.getVsCategoryCode(),
				ItemDivisionForSlip.ValuationDifferenceOnAvailableForSaleSecurities);
		}

		SWK_DTL detail = createBaseSlipDetail(dtl, acbook, cur, item);

		detail.setDC(Dc.DEBIT);
		// Computed as (-book change) - (-tax liability); for example a change of -100 and a
		// liability of -30 give 100 - 30 = 70.
		detail.setSWK_IN_KIN(dtl.getINC_DEC_BOOK_VALUE_T().negate().subtract(dtl.getDEF_TAX_LIABI_T().negate()));
		detail.setSWK_KIN(dtl.getINC_DEC_BOOK_VALUE(cur).negate().subtract(dtl.getDEF_TAX_LIABI(cur).negate()));

		return detail;
	}

	@Override
	protected SWK_DTL createDetail_3(VsTradeDtlForSlip dtl, AccountBook acbook, CurrencyType cur) throws TException {

		// Long or short is decided here by dtl.isLong at ORIGINAL_DATE, not by the term division
		// used in createDetail_1, so the two lines can fall on different terms.
		boolean isLong = dtl.isLong(dtl.getORIGINAL_DATE());
		ItemDivisionForSlip itemDiv = isLong ? ItemDivisionForSlip.LongTermDeferredTaxLiabilities
			: ItemDivisionForSlip.ShortTermDeferredTaxLiabilities;
		Item taxEffectItem = itemGroup.getSlipItem(itemDiv);
		if (taxEffectItem == null) {
			throwItemNullException(dtl.getVsCategoryCode(), itemDiv);
		}

		SWK_DTL detail = createBaseSlipDetail(dtl, acbook, cur, taxEffectItem);

		detail.setDC(Dc.DEBIT);
		detail.setSWK_IN_KIN(dtl.getDEF_TAX_LIABI_T().negate());
		detail.setSWK_KIN(dtl.getDEF_TAX_LIABI(cur).negate());

		return detail;
	}
}
