/*
 * Fixes the shape of a mark-to-market entry and leaves its lines to subclasses. For each book and
 * currency it asks, in turn, for the securities line, the valuation-difference line and the
 * deferred-tax line through the abstract createDetail_1 to createDetail_3. The shared and IFRS
 * books get all three lines in key and then functional currency, six in all, and the own book gets
 * the three key-currency lines. The loss, profit and reversal issuers choose sides and amounts so
 * that the securities amount equals the sum of the other two.
 */
package jp.co.zaltefen.trans2.vs.model.slip.trade;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.vs.model.securities.VsTradeDtlForSlip;
import jp.co.zaltefen.trans2.vs.model.slip.VsSlipIssuer;

/**
 * 時評：会計基準ごとの扱いに違いがあり、それぞれで拡張可能な型で定義する
 */
public abstract class MTMSlipIssuer extends VsSlipIssuer {

	/**
	 * 共通部分
	 * 
	 * @return 基軸・機能通貨の明細が返る
	 * @throws TException 
	 */
	@Override
	protected List<SWK_DTL> createDetailsForBoth(VsTradeDtlForSlip trade) throws TException {
		// Calls run in order 1, 2, 3 for key currency and then repeat for functional currency, so
		// the list has six lines in that order.
		List<SWK_DTL> details = new ArrayList<SWK_DTL>();
		details.add(createDetail_1(trade, AccountBook.BOTH, CurrencyType.KEY));
		details.add(createDetail_2(trade, AccountBook.BOTH, CurrencyType.KEY));
		details.add(createDetail_3(trade, AccountBook.BOTH, CurrencyType.KEY));

		details.add(createDetail_1(trade, AccountBook.BOTH, CurrencyType.FUNCTIONAL));
		details.add(createDetail_2(trade, AccountBook.BOTH, CurrencyType.FUNCTIONAL));
		details.add(createDetail_3(trade, AccountBook.BOTH, CurrencyType.FUNCTIONAL));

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
		// Identical sequence, posted to the IFRS book.
		List<SWK_DTL> details = new ArrayList<SWK_DTL>();
		details.add(createDetail_1(trade, AccountBook.IFRS, CurrencyType.KEY));
		details.add(createDetail_2(trade, AccountBook.IFRS, CurrencyType.KEY));
		details.add(createDetail_3(trade, AccountBook.IFRS, CurrencyType.KEY));

		details.add(createDetail_1(trade, AccountBook.IFRS, CurrencyType.FUNCTIONAL));
		details.add(createDetail_2(trade, AccountBook.IFRS, CurrencyType.FUNCTIONAL));
		details.add(createDetail_3(trade, AccountBook.IFRS, CurrencyType.FUNCTIONAL));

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
		// The own book gets key currency only, three lines.
		List<SWK_DTL> details = new ArrayList<SWK_DTL>();
		details.add(createDetail_1(trade, AccountBook.OWN, CurrencyType.KEY));
		details.add(createDetail_2(trade, AccountBook.OWN, CurrencyType.KEY));
		details.add(createDetail_3(trade, AccountBook.OWN, CurrencyType.KEY));

		return details;
	}

	/**
	 * 上場証券(長期)/(短期)
	 * 
	 * @param trade 
	 * @param book 
	 * @param type 
	 * @return SWK_DTL
	 * @throws TException 
	 */
	protected abstract SWK_DTL createDetail_1(VsTradeDtlForSlip trade, AccountBook book, CurrencyType type)
			throws TException;

	/**
	 * その他有価証券評価差額金（その他の包括利益）
	 * 
	 * @param trade 
	 * @param book 
	 * @param type 
	 * @return SWK_DTL
	 * @throws TException 
	 */
	protected abstract SWK_DTL createDetail_2(VsTradeDtlForSlip trade, AccountBook book, CurrencyType type)
			throws TException;

	/**
	 * 繰延税金資産/負債（長期）/（短期）
	 * 
	 * @param trade 
	 * @param book 
	 * @param type 
	 * @return SWK_DTL
	 * @throws TException 
	 */
	protected abstract SWK_DTL createDetail_3(VsTradeDtlForSlip trade, AccountBook book, CurrencyType type)
			throws TException;

}
