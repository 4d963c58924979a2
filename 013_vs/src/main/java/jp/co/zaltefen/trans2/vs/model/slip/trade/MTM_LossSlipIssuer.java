/*
 * Fills in the three mark-to-market lines for a valuation loss, where the book-value change is
 * negative. The securities item is credited with the drop, and the debit side is split between the
 * valuation-difference item and the deferred tax asset. Example: a change of -1000 with a deferred
 * tax asset of 300 gives a credit of 1000, a debit of 700 and a debit of 300, which balance. The
 * sides are fixed, with no sign check on the amounts.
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
 * 時評 : 評損の伝票を発行する<br>
 * 共通のフォーマットは基底クラスに含まれる
 */
public class MTM_LossSlipIssuer extends MTMSlipIssuer {

	/**
	 * 上場証券(長期)/(短期)
	 * 
	 * @param trade 
	 * @param book 
	 * @param type 
	 * @return SWK_DTL
	 * @throws TException 
	 */
	@Override
	protected SWK_DTL createDetail_1(VsTradeDtlForSlip trade, AccountBook book, CurrencyType type) throws TException {
		// 貸方 上場証券(長期)(短期)
		boolean isLong = false;
		// LONG and REDEEMABLE select the long-term securities item; every other division leaves
		// isLong false and selects the short-term item.
		TermDivision termDivision = trade.getTermDivision();

		if (termDivision.equalsAny(TermDivision.LONG, TermDivision.REDEEMABLE)) {
			isLong = true;
		} else if (termDivision.equals(TermDivision.SHORT)) {
			isLong = false;
		}

		ItemDivisionForSlip itemDivision = isLong ? //
				ItemDivisionForSlip.LongTermMarketableSecurities : ItemDivisionForSlip.ShortTermMarketableSecurities;
		Item vs = this.itemGroup.getSlipItem(itemDivision);

		if (vs == null) {
			throwItemNullException(trade.getVsCategoryCode(), itemDivision);
		}

		// The base class fills the common fields; the side and the amounts follow.
		SWK_DTL detail = createBaseSlipDetail(trade, book, type, vs);

		detail.setDC(Dc.CREDIT);
		// Negating the change turns the decrease into a positive credit. A positive change would
		// post as a negative credit.
		detail.setSWK_IN_KIN(trade.getINC_DEC_BOOK_VALUE_T().negate());
		detail.setSWK_KIN(trade.getINC_DEC_BOOK_VALUE(type).negate());

		return detail;
	}

	/**
	 * その他有価証券評価差額金（その他の包括利益）
	 * 
	 * @param trade 
	 * @param book 
	 * @param type 
	 * @return SWK_DTL
	 * @throws TException 
	 */
	@Override
	protected SWK_DTL createDetail_2(VsTradeDtlForSlip trade, AccountBook book, CurrencyType type) throws TException {

		// 借方 評価差額金
		Item diff = this.itemGroup.getSlipItem(ItemDivisionForSlip.ValuationDifferenceOnAvailableForSaleSecurities);

		if (diff == null) {
			throwItemNullException(trade.getVsCategoryCode(),
					ItemDivisionForSlip.ValuationDifferenceOnAvailableForSaleSecurities);
		}

		SWK_DTL detail = createBaseSlipDetail(trade, book, type, diff);

		// Worked case: -(-1000) - 300 = 700, the part of the drop not covered by the tax asset.
		detail.setDC(Dc.DEBIT);
		// 簿価減少額から税効果を差し引いた額
		detail.setSWK_IN_KIN(trade.getINC_DEC_BOOK_VALUE_T().negate().subtract(trade.getDEF_TAX_ASSET_T()));
		detail.setSWK_KIN(trade.getINC_DEC_BOOK_VALUE(type).negate().subtract(trade.getDEF_TAX_ASSET(type)));

		return detail;
	}

	/**
	 * 繰延税金資産（長期）/（短期）
	 * 
	 * @param trade 
	 * @param book 
	 * @param type 
	 * @return SWK_DTL
	 * @throws TException 
	 */
	@Override
	protected SWK_DTL createDetail_3(VsTradeDtlForSlip trade, AccountBook book, CurrencyType type) throws TException {

		// 借方 繰延税金資産(長期)/(短期)
		boolean isLong = trade.isLong(trade.getTRANSACT_DATE());

		// The term here comes from trade.isLong on the transaction date, decided separately from
		// the term division used for the securities line.
		ItemDivisionForSlip itemDivision = isLong ? //
				ItemDivisionForSlip.LongTermDeferredTaxAsset : ItemDivisionForSlip.ShortTermDeferredTaxAsset;
		Item taxEffect = this.itemGroup.getSlipItem(itemDivision);

		if (taxEffect == null) {
			throwItemNullException(trade.getVsCategoryCode(), itemDivision);
		}

		SWK_DTL detail = createBaseSlipDetail(trade, book, type, taxEffect);

		// Debit of the tax asset itself: the 300 that, with the 700 debit, balances the 1000
		// credit.
		detail.setDC(Dc.DEBIT);
		detail.setSWK_IN_KIN(trade.getDEF_TAX_ASSET_T());
		detail.setSWK_KIN(trade.getDEF_TAX_ASSET(type));

		return detail;
	}

}
