/*
 * Builds the journal details for an amortization entry. Each book-specific method pairs a
 * securities line with an interest-on-securities line. Both lines take the same per-currency
 * book-value change, so they carry equal amounts on opposite sides. The shared and IFRS books get
 * the pair in key and then functional currency, and the own book gets it in key currency only.
 * Line items come from the inherited itemGroup, and createBaseSlipDetail fills the common fields
 * before the side and the amounts are set here.
 */
package jp.co.zaltefen.trans2.vs.model.slip.trade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.vs.difine.ItemDivisionForSlip;
import jp.co.zaltefen.trans2.vs.difine.TermDivision;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtlForSlip;
import jp.co.zaltefen.trans2.vs.model.slip.VsSlipIssuer;

/**
 * 償却：償却の伝票を発行する<br>
 * 共通のフォーマットは基底クラスに含まれる
 */
public class AmortizingSlipIssuer extends VsSlipIssuer {

	/**
	 * 共通の部分
	 * 
	 * @return 基軸・機能通貨の明細が返る
	 * @throws TException 
	 */
	@Override
	protected List<SWK_DTL> createDetailsForBoth(VsTradeDtlForSlip trade) throws TException {

		// The list keeps a fixed order: the key-currency pair, then the functional pair, each as
		// the securities line followed by the interest line.
		List<SWK_DTL> details = new ArrayList<SWK_DTL>();
		details.add(createDetail_1(trade, AccountBook.BOTH, CurrencyType.KEY));
		details.add(createDetail_2(trade, AccountBook.BOTH, CurrencyType.KEY));

		details.add(createDetail_1(trade, AccountBook.BOTH, CurrencyType.FUNCTIONAL));
		details.add(createDetail_2(trade, AccountBook.BOTH, CurrencyType.FUNCTIONAL));

		return details;
	}

	/**
	 * IFRS特有の部分
	 * 
	 * @return 基軸・機能通貨の明細が返る
	 * @throws TException 
	 */
	@Override
	protected List<SWK_DTL> createDetailsForIFRS(VsTradeDtlForSlip trade) throws TException {

		// Same four-line layout as the shared book, tagged with the IFRS book instead.
		List<SWK_DTL> details = new ArrayList<SWK_DTL>();
		details.add(createDetail_1(trade, AccountBook.IFRS, CurrencyType.KEY));
		details.add(createDetail_2(trade, AccountBook.IFRS, CurrencyType.KEY));

		details.add(createDetail_1(trade, AccountBook.IFRS, CurrencyType.FUNCTIONAL));
		details.add(createDetail_2(trade, AccountBook.IFRS, CurrencyType.FUNCTIONAL));

		return details;
	}

	/**
	 * JTASBOAR特有の部分
	 * 
	 * @return 基軸・KEYが返る
	 * @throws TException 
	 */
	@Override
	protected List<SWK_DTL> createDetailsForOwn(VsTradeDtlForSlip trade) throws TException {

		// Only the key currency is posted for the own book, so this list holds two lines.
		List<SWK_DTL> details = new ArrayList<SWK_DTL>();
		details.add(createDetail_1(trade, AccountBook.OWN, CurrencyType.KEY));
		details.add(createDetail_2(trade, AccountBook.OWN, CurrencyType.KEY));

		return details;
	}

	/**
	 * 満期保有目的債券(長期)/(短期)
	 * <ul>
	 * <li>DR:償却原価が増加</li>
	 * <li>CR:償却原価が減少</li>
	 * </ul>
	 * @param trade
	 * @param book
	 * @param type
	 * @return SWK_DTL
	 * @throws TException 
	 */
	private SWK_DTL createDetail_1(VsTradeDtlForSlip trade, AccountBook book, CurrencyType type) throws TException {

		// Starts false, so a term division that is not LONG, REDEEMABLE or SHORT falls through to
		// the short-term securities item.
		boolean isLong = false;
		TermDivision termDivision = trade.getTermDivision();

		if (termDivision.equalsAny(TermDivision.LONG, TermDivision.REDEEMABLE)) {
			isLong = true;
		} else if (termDivision.equals(TermDivision.SHORT)) {
			isLong = false;
		}

		// 長期,短期満期保有目的債券
		ItemDivisionForSlip itemDivision = isLong ? //
				ItemDivisionForSlip.LongTermMarketableSecurities : ItemDivisionForSlip.ShortTermMarketableSecurities;
		// The item is looked up on every call, once per book and currency. A missing item is
		// reported through throwItemNullException with the trade's category code and the division
		// that was asked for.
		Item vs = this.itemGroup.getSlipItem(itemDivision);

		if (vs == null) {
			throwItemNullException(trade.getVsCategoryCode(), itemDivision);
		}

		SWK_DTL detail = createBaseSlipDetail(trade, book, type, vs);

		// The side is chosen from the amount in the requested currency, and zero counts as an
		// increase, so a zero change yields a debit with zero amounts.
		boolean isIncreaseBookValue = trade.getINC_DEC_BOOK_VALUE(type).compareTo(BigDecimal.ZERO) >= 0;

		// Example: a book-value change of 500 gives a debit of 500. The input amount comes from
		// the _T value here, whichever currency is being built.
		if (isIncreaseBookValue) {// 償却原価が増加
			detail.setDC(Dc.DEBIT);
			detail.setSWK_IN_KIN(trade.getINC_DEC_BOOK_VALUE_T());
			detail.setSWK_KIN(trade.getINC_DEC_BOOK_VALUE(type));
		} else {// 償却原価が減少
			detail.setDC(Dc.CREDIT);
			detail.setSWK_IN_KIN(trade.getINC_DEC_BOOK_VALUE_T().negate());
			detail.setSWK_KIN(trade.getINC_DEC_BOOK_VALUE(type).negate());
		}
		return detail;
	}

	/**
	 * 有価証券利息
	 * <ul>
	 * <li>CR:償却原価が増加
	 * <li>DR:償却原価が減少
	 * </ul>
	 * @param trade 
	 * @param book
	 * @param type
	 * @return SWK_DTL
	 * @throws TException 
	 */
	private SWK_DTL createDetail_2(VsTradeDtlForSlip trade, AccountBook book, CurrencyType type) throws TException {

		// 有価証券利息
		Item interest = this.itemGroup.getSlipItem(ItemDivisionForSlip.InterestOnSecurities);
		// Unlike the securities line, the interest item does not depend on the term.
		if (interest == null) {
			throwItemNullException(trade.getVsCategoryCode(), ItemDivisionForSlip.InterestOnSecurities);
		}

		SWK_DTL detail = createBaseSlipDetail(trade, book, type, interest);

		// Uses the same sign test as createDetail_1, so for the same trade and currency the two
		// lines take opposite sides with equal amounts and the entry balances.
		boolean isIncreaseBookValue = trade.getINC_DEC_BOOK_VALUE(type).compareTo(BigDecimal.ZERO) >= 0;

		// An increase credits interest, mirroring the securities debit of the same amount.
		if (isIncreaseBookValue) {// 償却原価が増加
			detail.setDC(Dc.CREDIT);
			detail.setSWK_IN_KIN(trade.getINC_DEC_BOOK_VALUE_T());
			detail.setSWK_KIN(trade.getINC_DEC_BOOK_VALUE(type));
		} else {// 償却原価が減少
			detail.setDC(Dc.DEBIT);
			detail.setSWK_IN_KIN(trade.getINC_DEC_BOOK_VALUE_T().negate());
			detail.setSWK_KIN(trade.getINC_DEC_BOOK_VALUE(type).negate());
		}
		return detail;
	}
}
