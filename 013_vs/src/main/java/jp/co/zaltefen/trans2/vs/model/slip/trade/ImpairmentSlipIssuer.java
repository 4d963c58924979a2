/*
 * Builds the journal details for an impairment: a credit to the long- or short-term securities
 * item and a debit to the impairment-loss item. Both lines carry the trade's impairment loss, so
 * each pair balances. The shared and IFRS books receive the pair in key and then functional
 * currency, and the own book only in key currency. There is no sign test as in amortization: the
 * sides are fixed and the amounts are copied as given, so a negative loss appears as negative
 * amounts on the same sides.
 */
package jp.co.zaltefen.trans2.vs.model.slip.trade;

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
 * 減損 : 減損の伝票を発行する<br>
 * 共通のフォーマットは基底クラスに含まれる
 */
public class ImpairmentSlipIssuer extends VsSlipIssuer {

	/**
	 * 共通部分
	 * 
	 * @return 基軸・機能通貨の明細が返る
	 * @throws TException 
	 */
	@Override
	protected List<SWK_DTL> createDetailsForBoth(VsTradeDtlForSlip trade) throws TException {
		// Four lines: the securities and loss lines in key currency, then the same two in
		// functional currency.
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
		// Same layout as the shared book, posted to the IFRS book.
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
		// The own book gets key currency only, two lines.
		List<SWK_DTL> details = new ArrayList<SWK_DTL>();
		details.add(createDetail_1(trade, AccountBook.OWN, CurrencyType.KEY));
		details.add(createDetail_2(trade, AccountBook.OWN, CurrencyType.KEY));

		return details;
	}

	/**
	 * 満期保有債券(長期)/(短期) ⇔ 減損損失（通貨）
	 * 
	 * @param trade 
	 * @param book 
	 * @param type 
	 * @return SWK_DTL
	 * @throws TException 
	 */
	private SWK_DTL createDetail_1(VsTradeDtlForSlip trade, AccountBook book, CurrencyType type) throws TException {

		// 長期・短期の判定
		boolean isLong = false;
		// LONG and REDEEMABLE map to the long-term item. Any other division, SHORT included, keeps
		// isLong false and uses the short-term item.
		TermDivision termDivision = trade.getTermDivision();

		if (termDivision.equalsAny(TermDivision.LONG, TermDivision.REDEEMABLE)) {
			isLong = true;
		} else if (termDivision.equals(TermDivision.SHORT)) {
			isLong = false;
		}

		// The division is chosen twice with the same test, once for the lookup and once for the
		// error report, so a change to one ternary has to be made to the other as well.
		Item vs = this.itemGroup.getSlipItem(isLong ? ItemDivisionForSlip.LongTermMarketableSecurities
				: ItemDivisionForSlip.ShortTermMarketableSecurities);

		if (vs == null) {
			throwItemNullException(trade.getVsCategoryCode(),
					isLong ? ItemDivisionForSlip.LongTermMarketableSecurities
							: ItemDivisionForSlip.ShortTermMarketableSecurities);
		}

		// Common fields come from the base class; only the side and the two amounts are set here.
		SWK_DTL detail = createBaseSlipDetail(trade, book, type, vs);

		// 貸方 満期保有債券
		detail.setDC(Dc.CREDIT);
		// The input amount is the _T loss and the posted amount is the loss in the requested
		// currency. createDetail_2 uses the same pair, so the debit and the credit match.
		detail.setSWK_IN_KIN(trade.getIMPAIR_LOSS_T());
		detail.setSWK_KIN(trade.getIMPAIR_LOSS(type));

		return detail;
	}

	/**
	 * 減損損失 ⇔ その他の証券
	 * 
	 * @param trade 
	 * @param book 
	 * @param type 
	 * @return SWK_DTL
	 * @throws TException 
	 */
	private SWK_DTL createDetail_2(VsTradeDtlForSlip trade, AccountBook book, CurrencyType type) throws TException {

		// 減損損失
		Item impair = this.itemGroup.getSlipItem(ItemDivisionForSlip.ImpairmentLoss);

		// The loss item has no long or short split.
		if (impair == null) {
			throwItemNullException(trade.getVsCategoryCode(), ItemDivisionForSlip.ImpairmentLoss);
		}

		SWK_DTL detail = createBaseSlipDetail(trade, book, type, impair);

		// 借方
		detail.setDC(Dc.DEBIT);
		// Same amounts as the securities credit, so the two lines cancel for each book and
		// currency.
		detail.setSWK_IN_KIN(trade.getIMPAIR_LOSS_T());
		detail.setSWK_KIN(trade.getIMPAIR_LOSS(type));

		return detail;
	}

}
