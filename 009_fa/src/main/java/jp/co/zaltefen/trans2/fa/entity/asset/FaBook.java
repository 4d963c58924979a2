/*
 * Models one fixed-asset ledger that keeps two parallel sets of detail lists, one for the
 * key-currency book (tradeList, deprList, assyukuList, jokyoList, interestList) and one for the
 * functional-currency book (the func* lists), and derives balances from them. Most calculations
 * follow the same path: getCurrentTrade picks the latest acquisition record, its NENDO fixes the
 * year, and the BEGIN_, INC_ and DEC_ fields of that year's trade records are summed, sometimes
 * only up to a month offset (tukido). Book values then subtract, or for jokyo balances add,
 * month-by-month theoretical amounts from the depreciation, compression, removal or interest
 * details of the same year. Overloads without a CurrencyType use CurrencyType.KEY; any other
 * currency value selects the functional lists. Many methods dereference getCurrentTrade's result
 * directly, so they need a non-empty trade list for the chosen currency.
 */
package jp.co.zaltefen.trans2.fa.entity.asset;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 * 帳簿
 */
public class FaBook extends TransferBase implements Cloneable {

	/** 帳簿No */
	protected int bookNo;

	/** 帳簿名 */
	protected String bookName = null;

	/**
	 * 基軸通貨による帳簿
	 */

	/** 取得履歴 */
	protected List<FaTradeDtl> tradeList;

	/** 償却 */
	protected List<FaDeprDtl> deprList;

	/** 圧縮 */
	protected List<FaAssyukuDtl> assyukuList;

	/** 除却 */
	protected List<FaJokyoDtl> jokyoList;

	/** 利息計算 */
	protected List<FaInterestDtl> interestList;

	/**
	 * 機能通貨による帳簿
	 */

	/** 取得履歴 */
	protected List<FaTradeDtl> funcTradeList;

	/** 償却 */
	protected List<FaDeprDtl> funcDeprList;

	/** 圧縮 */
	protected List<FaAssyukuDtl> funcAssyukuList;

	/** 除却 */
	protected List<FaJokyoDtl> funcJokyoList;

	/** 利息計算 */
	protected List<FaInterestDtl> funcInterestList;

	/** 除却使用区分 */
	protected int JOKYO_USE_KBN = 1;

	/** 圧縮使用区分 */
	protected int ASSYUKU_USE_KBN = 1;

	/** 現存事業供用区分 */
	protected int GENSON_USE_KBN = 1;

	/** 帳簿計算基準通貨 */
	protected CurrencyType accountBookDivision;

	/** 償却方法 */
	protected int DEPR_METHOD;

	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public FaBook clone() {

		// The copy's trade and depreciation lists for both currencies are replaced with new
		// LinkedLists of per-element clone() results, so adding or removing details in the copy
		// does not touch this book's lists; the assyuku, jokyo and interest lists are not
		// reassigned here.
		try {
			FaBook clone = (FaBook) super.clone();

			// 履歴
			clone.tradeList = new LinkedList<FaTradeDtl>();

			// A null source list leaves the copy with an empty list rather than null.
			if (tradeList != null) {
				for (FaTradeDtl dtl : tradeList) {
					// clone.tradeList was just set non-null, so addTrade appends to this
					// LinkedList instead of creating an ArrayList.
					clone.addTrade(dtl.clone());
				}
			}

			// 機能通貨による帳簿明細向け
			clone.funcTradeList = new LinkedList<FaTradeDtl>();

			if (funcTradeList != null) {
				for (FaTradeDtl dtl : funcTradeList) {
					clone.addFuncTrade(dtl.clone());
				}
			}

			// 償却
			clone.deprList = new LinkedList<FaDeprDtl>();

			if (deprList != null) {
				for (FaDeprDtl dtl : deprList) {
					// Depreciation details have no add helper, so the list is filled directly.
					clone.deprList.add(dtl.clone());
				}
			}

			// 機能通貨による帳簿明細向け
			clone.funcDeprList = new LinkedList<FaDeprDtl>();

			if (funcDeprList != null) {
				for (FaDeprDtl dtl : funcDeprList) {
					clone.funcDeprList.add(dtl.clone());
				}
			}

			return clone;
		} catch (CloneNotSupportedException ex) {
			// Wrapping the checked exception lets clone() declare none, matching the covariant
			// FaBook return type.
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * @return bookNo
	 */
	public int getBookNo() {
		return bookNo;
	}

	/**
	 * @param bookNo
	 */
	public void setBookNo(int bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * @return deprList
	 */
	public List<FaDeprDtl> getDeprList() {
		return deprList;
	}

	/**
	 * @param deprList
	 */
	public void setDeprList(List<FaDeprDtl> deprList) {
		this.deprList = deprList;
	}

	/**
	 * @return tradeList
	 */
	public List<FaTradeDtl> getTradeList() {
		return tradeList;
	}

	/**
	 * @param tradeList
	 */
	public void setTradeList(List<FaTradeDtl> tradeList) {
		this.tradeList = tradeList;
	}

	/**
	 * @return ASSYUKU_USE_KBN
	 */
	public int getASSYUKU_USE_KBN() {
		return ASSYUKU_USE_KBN;
	}

	/**
	 * @param assyuku_use_kbn
	 */
	public void setASSYUKU_USE_KBN(int assyuku_use_kbn) {
		ASSYUKU_USE_KBN = assyuku_use_kbn;
	}

	/**
	 * @return GENSON_USE_KBN
	 */
	public int getGENSON_USE_KBN() {
		return GENSON_USE_KBN;
	}

	/**
	 * @param genson_use_kbn
	 */
	public void setGENSON_USE_KBN(int genson_use_kbn) {
		GENSON_USE_KBN = genson_use_kbn;
	}

	/**
	 * @return JOKYO_USE_KBN
	 */
	public int getJOKYO_USE_KBN() {
		return JOKYO_USE_KBN;
	}

	/**
	 * @param jokyo_use_kbn
	 */
	public void setJOKYO_USE_KBN(int jokyo_use_kbn) {
		JOKYO_USE_KBN = jokyo_use_kbn;
	}

	/**
	 * @return interestList
	 */
	public List<FaInterestDtl> getInterestList() {
		return interestList;
	}

	/**
	 * @param interstList
	 */
	public void setInterestList(List<FaInterestDtl> interstList) {
		this.interestList = interstList;
	}

	/**
	 * @return jokyoList
	 */
	public List<FaJokyoDtl> getJokyoList() {
		return jokyoList;
	}

	/**
	 * @param jokyoList
	 */
	public void setJokyoList(List<FaJokyoDtl> jokyoList) {
		this.jokyoList = jokyoList;
	}

	/**
	 * @return assyukuList
	 */
	public List<FaAssyukuDtl> getAssyukuList() {
		return assyukuList;
	}

	/**
	 * @param assyukuList
	 */
	public void setAssyukuList(List<FaAssyukuDtl> assyukuList) {
		this.assyukuList = assyukuList;
	}

	/**
	 * 最新の取得するレコードを返す.
	 * 
	 * @return 最新の取得
	 */
	public FaTradeDtl getCurrentTrade() {
		return getCurrentTrade(CurrencyType.KEY);
	}

	/**
	 * 最新の取得するレコードを返す.
	 * 
	 * @param currency 基軸通貨/機能通貨
	 * @return 最新の取得
	 */
	public FaTradeDtl getCurrentTrade(CurrencyType currency) {

		List<FaTradeDtl> tradeList;

		// Any value other than KEY, null included, selects the functional-currency list; every
		// currency overload in this class branches the same way.
		if (currency == CurrencyType.KEY) {
			tradeList = this.tradeList;
		} else {
			tradeList = this.funcTradeList;
		}

		// A null or empty list gives null, and callers that call getNENDO() on the result straight
		// away then throw NullPointerException.
		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		// The search is seeded with the first record and keeps the highest TRADE_NO by its
		// compareTo order.
		FaTradeDtl ret = tradeList.get(0);
		// 履歴表の最大の取引Noを検索して
		for (FaTradeDtl dtl : tradeList) {

			// 新規登録のときは、履歴がこれしかないはず
			if (Util.isNullOrEmpty(dtl.getTRADE_NO())) {
				// A record with no trade number is returned at once, wherever it sits in the list,
				// without comparing the rest.
				return dtl;
			}

			// Trace with records (A1, kbn 1), (A2, kbn 1), (A2, kbn 3), (A2, kbn 2): ret moves to
			// the second on a greater number, to the third on an equal number with kbn 3, and
			// stays there for the fourth, giving the kbn-3 record of the highest number.
			if (dtl.getTRADE_NO().compareTo(ret.getTRADE_NO()) > 0) {
				ret = dtl;
			}

			// 取引Noが同じであれば、レコード区分が3のレコード
			if (dtl.getTRADE_NO().compareTo(ret.getTRADE_NO()) == 0 && dtl.getTRANSACT_KBN() == 3) {
				// When several records share the highest number and have kbn 3, the last of them
				// in list order wins.
				ret = dtl;
			}
		}

		return ret;
	}

	/**
	 * 最新の取得するレコードを返す.
	 * 
	 * @param nendo 年度
	 * @return 最新の取得
	 */
	public FaTradeDtl getCurrentTradeByNendo(int nendo) {
		return getCurrentTradeByNendo(CurrencyType.KEY, nendo);
	}

	/**
	 * 最新の取得するレコードを返す.
	 * 
	 * @param currency 基軸/機能通貨
	 * @param nendo 年度
	 * @return 最新の取得
	 */
	public FaTradeDtl getCurrentTradeByNendo(CurrencyType currency, int nendo) {

		List<FaTradeDtl> tradeList;

		if (currency == CurrencyType.KEY) {
			tradeList = this.tradeList;
		} else {
			tradeList = this.funcTradeList;
		}

		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		// Unlike getCurrentTrade, ret starts as null and is set only by a record of the requested
		// year, so a year with no records gives null.
		FaTradeDtl ret = null;

		// 履歴表の最大の取引Noを検索して
		for (FaTradeDtl dtl : tradeList) {

			// 新規登録のときは、履歴がこれしかないはず
			if (Util.isNullOrEmpty(dtl.getTRADE_NO())) {
				// This check runs before the year filter, so a record without a trade number is
				// returned even when it belongs to another year.
				return dtl;
			}

			if (nendo != dtl.getNENDO()) {
				// Records of other years are ignored before any TRADE_NO comparison, so a later
				// year's higher number cannot win.
				continue;
			}

			if (ret == null) {
				// The first record of the year becomes the baseline, so the comparisons below
				// compare it with itself at least once.
				ret = dtl;
			}

			if (dtl.getTRADE_NO().compareTo(ret.getTRADE_NO()) > 0) {
				ret = dtl;
			}

			// 取引Noが同じであれば、レコード区分が3のレコード
			if (dtl.getTRADE_NO().compareTo(ret.getTRADE_NO()) == 0 && dtl.getTRANSACT_KBN() == 3) {
				ret = dtl;
			}
		}

		return ret;
	}

	/**
	 * 基準の取得より前のレコードのうち、最新のレコード
	 * 
	 * @param baseDtl 基準の取得
	 * @return 前の取得
	 */
	public FaTradeDtl getTradeBefore(FaTradeDtl baseDtl) {
		return getTradeBefore(CurrencyType.KEY, baseDtl);
	}

	/**
	 * 基準の取得より前のレコードのうち、最新のレコード
	 * 
	 * @param currency 基軸/機能通貨
	 * @param baseDtl 基準の取得
	 * @return 前の取得
	 */
	public FaTradeDtl getTradeBefore(CurrencyType currency, FaTradeDtl baseDtl) {

		List<FaTradeDtl> tradeList;

		if (currency == CurrencyType.KEY) {
			tradeList = this.tradeList;
		} else {
			tradeList = this.funcTradeList;
		}

		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		// The candidate is seeded with the first list element and, within the loop, is replaced
		// only by records whose number is not below the current candidate.
		FaTradeDtl ret = tradeList.get(0);
		// 履歴表の最大の取引Noを検索して
		for (FaTradeDtl dtl : tradeList) {

			// 新規登録のときはスキップ
			if (Util.isNullOrEmpty(dtl.getTRADE_NO())) {
				// Records without a trade number never become the answer, unlike in
				// getCurrentTrade where they return at once.
				continue;
			}

			// A candidate must be at or above the current best and strictly below the base
			// record's number; a base with a null TRADE_NO removes the upper bound. With numbers
			// 01, 02, 03 and base 03 the result is 02, and among equal numbers the later one wins
			// because of >=.
			if (dtl.getTRADE_NO().compareTo(ret.getTRADE_NO()) >= 0
				&& (baseDtl.getTRADE_NO() == null || dtl.getTRADE_NO().compareTo(baseDtl.getTRADE_NO()) < 0)) {
				ret = dtl;

				// 取引Noが同じであれば、レコード区分が3のレコード
				if (dtl.getTRADE_NO().compareTo(ret.getTRADE_NO()) == 0 && dtl.getTRANSACT_KBN() == 3) {
					ret = dtl;
				}
			}
		}

		return ret;
	}

	/**
	 * 取得レコードを追加する.
	 * 
	 * @param dtl 取引
	 */
	public void addTrade(FaTradeDtl dtl) {
		// The list is created lazily as an ArrayList, so a book whose list was never set can still
		// take records.
		if (tradeList == null) {
			tradeList = new ArrayList<FaTradeDtl>();
		}
		tradeList.add(dtl);
	}

	/**
	 * 最新の取得原価
	 * 
	 * @return 最新の取得原価
	 */
	public BigDecimal getCurrentCost() {
		return getCurrentCost(CurrencyType.KEY);
	}

	/**
	 * 最新の取引取得原価
	 * 
	 * @param currency 基軸/機能通貨
	 * @return 最新の取得原価
	 */
	public BigDecimal getCurrentCost(CurrencyType currency) {

		List<FaTradeDtl> tradeList;

		if (currency == CurrencyType.KEY) {
			tradeList = this.tradeList;
		} else {
			tradeList = this.funcTradeList;
		}

		// The empty case gives null, not zero, so callers must tell "no records" apart from a zero
		// cost.
		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		// Only records of the current trade's year are summed, regardless of their month offset.
		int nendo = getCurrentTrade(currency).getNENDO();
		BigDecimal ret = BigDecimal.ZERO;

		for (FaTradeDtl dtl : tradeList) {
			if (nendo == dtl.getNENDO()) {
				// Trace: record A with BEGIN 1000, record B with INC 200, record C with DEC 50 in
				// the same year give 1000 + 200 - 50 = 1150; null fields count as zero.
				ret = ret.add(avoidNullBigDecimal(dtl.getBEGIN_SYUTOKU_COST()));
				ret = ret.add(avoidNullBigDecimal(dtl.getINC_SYUTOKU_COST()));
				ret = ret.subtract(avoidNullBigDecimal(dtl.getDEC_SYUTOKU_COST()));
			}
		}

		return ret;
	}

	/**
	 * 最新の圧縮積立額
	 * 
	 * @return 最新の圧縮積立額
	 */
	public BigDecimal getCurrentAssyukuCost() {
		return getCurrentAssyukuCost(CurrencyType.KEY);
	}

	/**
	 * 最新の圧縮積立額
	 * 
	 * @param currency 基軸/機能通貨
	 * @return 最新の圧縮積立額
	 */
	public BigDecimal getCurrentAssyukuCost(CurrencyType currency) {

		List<FaTradeDtl> tradeList;

		if (currency == CurrencyType.KEY) {
			tradeList = this.tradeList;
		} else {
			tradeList = this.funcTradeList;
		}

		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		// Same year selection and begin + inc - dec sum as getCurrentCost, applied to the
		// compression reserve fields.
		int nendo = getCurrentTrade(currency).getNENDO();
		BigDecimal ret = BigDecimal.ZERO;

		for (FaTradeDtl dtl : tradeList) {
			if (nendo == dtl.getNENDO()) {
				ret = ret.add(avoidNullBigDecimal(dtl.getBEGIN_ASSYUKU_SYUTOKU_RESV()));
				ret = ret.add(avoidNullBigDecimal(dtl.getINC_ASSYUKU_SYUTOKU_RESV()));
				ret = ret.subtract(avoidNullBigDecimal(dtl.getDEC_ASSYUKU_SYUTOKU_RESV()));
			}
		}

		return ret;
	}

	/**
	 * 最新の取得原価（除却分を含む）
	 * 
	 * @return 最新の取得原価
	 */
	public BigDecimal getCurrentCostByBook() {

		// This method reads only the key-currency trade list; there is no functional-currency
		// overload.
		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		int nendo = getCurrentTrade().getNENDO();
		BigDecimal ret = BigDecimal.ZERO;

		for (FaTradeDtl dtl : tradeList) {
			if (nendo == dtl.getNENDO()) {
				ret = ret.add(avoidNullBigDecimal(dtl.getBEGIN_SYUTOKU_COST()));
				ret = ret.add(avoidNullBigDecimal(dtl.getINC_SYUTOKU_COST()));
				ret = ret.subtract(avoidNullBigDecimal(dtl.getDEC_SYUTOKU_COST()));

				// The removal-cost begin/inc/dec amounts are added on top of the ordinary
				// acquisition cost, so the result equals getCurrentCost() plus
				// getCurrentJokyoCost() for the key book.
				ret = ret.add(avoidNullBigDecimal(dtl.getBEGIN_JOKYO_SYUTOKU_COST()));
				ret = ret.add(avoidNullBigDecimal(dtl.getINC_JOKYO_SYUTOKU_COST()));
				ret = ret.subtract(avoidNullBigDecimal(dtl.getDEC_JOKYO_SYUTOKU_COST()));
			}
		}

		return ret;
	}

	/**
	 * 最新の除却取得原価
	 * 
	 * @return 除却取得原価
	 */
	public BigDecimal getCurrentJokyoCost() {
		return getCurrentJokyoCost(CurrencyType.KEY);
	}

	/**
	 * 最新の除却取得原価
	 * 
	 * @param currency 基軸/機能通貨
	 * @return 除却取得原価
	 */
	public BigDecimal getCurrentJokyoCost(CurrencyType currency) {

		List<FaTradeDtl> tradeList;

		if (currency == CurrencyType.KEY) {
			tradeList = this.tradeList;
		} else {
			tradeList = this.funcTradeList;
		}

		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		// Removal cost is summed separately from the ordinary acquisition cost that getCurrentCost
		// returns.
		int nendo = getCurrentTrade(currency).getNENDO();
		BigDecimal ret = BigDecimal.ZERO;

		for (FaTradeDtl dtl : tradeList) {
			if (nendo == dtl.getNENDO()) {
				ret = ret.add(avoidNullBigDecimal(dtl.getBEGIN_JOKYO_SYUTOKU_COST()));
				ret = ret.add(avoidNullBigDecimal(dtl.getINC_JOKYO_SYUTOKU_COST()));
				ret = ret.subtract(avoidNullBigDecimal(dtl.getDEC_JOKYO_SYUTOKU_COST()));
			}
		}

		return ret;
	}

	/**
	 * 除却積立元本
	 * 
	 * @return 除却積立元本
	 */
	public BigDecimal getCurrentJokyoPrincipal() {
		return getCurrentJokyoPrincipal(CurrencyType.KEY);
	}

	/**
	 * 除却積立元本
	 * 
	 * @param currency 基軸/機能通貨
	 * @return 除却積立元本
	 */
	public BigDecimal getCurrentJokyoPrincipal(CurrencyType currency) {

		List<FaTradeDtl> tradeList;

		if (currency == CurrencyType.KEY) {
			tradeList = this.tradeList;
		} else {
			tradeList = this.funcTradeList;
		}

		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		// Sums the removal-reserve principal as begin + inc - dec over the current year's records,
		// with nulls treated as zero.
		int nendo = getCurrentTrade(currency).getNENDO();
		BigDecimal ret = BigDecimal.ZERO;

		for (FaTradeDtl dtl : tradeList) {
			if (nendo == dtl.getNENDO()) {
				ret = ret.add(avoidNullBigDecimal(dtl.getBEGIN_JOKYO_PRINCIPAL()));
				ret = ret.add(avoidNullBigDecimal(dtl.getINC_JOKYO_PRINCIPAL()));
				ret = ret.subtract(avoidNullBigDecimal(dtl.getDEC_JOKYO_PRINCIPAL()));
			}
		}

		return ret;
	}

	/**
	 * 小数型がnullである場合、ゼロに変換する。
	 * 
	 * @param value 元の値
	 * @return 元の値がnullである場合、ゼロを返す
	 */
	public BigDecimal avoidNullBigDecimal(BigDecimal value) {
		return DecimalUtil.avoidNull(value);
	}

	/**
	 * 期首帳簿価額（会計）
	 * 
	 * @return 期首帳簿価額（会計）
	 */
	public BigDecimal getBeginBokaCost() {
		return getBeginBokaCost(CurrencyType.KEY);
	}

	/**
	 * 期首帳簿価額（基軸/機能通貨）
	 * 
	 * @param currency 基軸/機能通貨
	 * @return 期首帳簿価額
	 */
	public BigDecimal getBeginBokaCost(CurrencyType currency) {
		BigDecimal ret = BigDecimal.ZERO;

		// There is no empty-list guard here, so a book without trade records for this currency
		// throws at getNENDO().
		FaTradeDtl dtl = getCurrentTrade(currency);

		int nendo = dtl.getNENDO();

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		// The local variable named funcTradeList hides the field and holds whichever list was
		// chosen, including the key list.
		for (FaTradeDtl tradeDtl : funcTradeList) {
			if (tradeDtl.getNENDO() != nendo) {
				continue;
			}

			// Skipping nulls has the same effect as avoidNullBigDecimal in the year-taking
			// overload; each record of the year holds its own share of the opening book value, and
			// the shares are added up.
			if (tradeDtl.getBEGIN_BOKA_COST() == null) {
				continue;
			}

			ret = ret.add(tradeDtl.getBEGIN_BOKA_COST());
		}

		return ret;
	}

	/**
	 * 期末帳簿価額（会計）
	 * 
	 * @param tukido 期首よりの経過月
	 * @return 期末帳簿価額
	 */
	public BigDecimal getBokaAt(int tukido) {

		return getBokaAt(CurrencyType.KEY, tukido);
	}

	/**
	 * 期末帳簿価額（基軸/機能通貨）
	 * 
	 * @param currency 基軸/機能通貨
	 * @param tukido 期首よりの経過月
	 * @return 期末帳簿価額
	 */
	public BigDecimal getBokaAt(CurrencyType currency, int tukido) {

		// 期首帳簿価額を計算する
		int nendo = getCurrentTrade(currency).getNENDO();

		// Book value at month tukido is opening value plus changes with month offset up to tukido
		// minus theoretical depreciation for months 1..tukido. Example: 1,000,000 + 200,000 - 6 ×
		// 10,000 = 1,140,000 for tukido 6.
		BigDecimal rt = getBeginBokaCost(currency, nendo);
		rt = rt.add(getIncreaseAndDecreaseBokaCost(currency, tukido));

		rt = rt.subtract(getRironYtdDeprAmount(currency, tukido));

		return rt;
	}

	/**
	 * 期末帳簿価額（会計）圧縮積立
	 * 
	 * @param tukido 期首よりの経過月
	 * @return 期末帳簿価額
	 */
	public BigDecimal getAssyukuBokaAt(int tukido) {
		return getAssyukuBokaAt(CurrencyType.KEY, tukido);
	}

	/**
	 * 期末帳簿価額（会計）圧縮積立
	 * 
	 * @param currency 基軸/機能通貨
	 * @param tukido 期首よりの経過月
	 * @return 期末帳簿価額
	 */
	public BigDecimal getAssyukuBokaAt(CurrencyType currency, int tukido) {

		int nendo = getCurrentTrade(currency).getNENDO();

		// 期首帳簿価額
		BigDecimal rt = getBeginAssyukuBokaCost(currency, nendo);
		// Changes are filtered by getBokaIncDecTukido <= tukido, so a reserve increase booked in a
		// later month is not yet counted.
		rt = rt.add(getIncreaseAndDecreaseAssyukuBokaCost(currency, tukido));

		// Compression reserve is reduced by the theoretical amounts from the compression detail
		// list, not from the depreciation list.
		rt = rt.subtract(getRironYtdAssyukuDeprAmount(currency, tukido));

		return rt;
	}

	/**
	 * 期末帳簿価額（会計）除却
	 * 
	 * @param tukido 期首よりの経過月
	 * @return 期末帳簿価額
	 */
	public BigDecimal getJokyoBokaAt(int tukido) {
		return getJokyoBokaAt(CurrencyType.KEY, tukido);
	}

	/**
	 * 期末帳簿価額（会計）除却
	 * 
	 * @param currency 基軸/機能通貨
	 * @param tukido 期首よりの経過月
	 * @return 期末帳簿価額
	 */
	public BigDecimal getJokyoBokaAt(CurrencyType currency, int tukido) {
		// 除却
		BigDecimal beginBokaCost = getBeginJokyoBokaCost(currency);
		// The opening removal book value comes from the no-year overload, which fixes the year
		// through getCurrentTrade internally.
		beginBokaCost = beginBokaCost.add(getIncreaseAndDecreaseJokyoBokaCost(currency, tukido));

		BigDecimal rt = beginBokaCost;
		// Theoretical removal amounts come from getJokyoRironCostAt of the jokyo details for
		// months 1..tukido.
		rt = rt.subtract(getRironYtdJokyoDeprAmount(currency, tukido));

		return rt;
	}

	/**
	 * 期末残高（除却）
	 * 
	 * @param tukido 期首よりの経過月
	 * @return 期末残額（除却）
	 */
	public BigDecimal getJokyoZanAt(int tukido) {
		return getJokyoZanAt(CurrencyType.KEY, tukido);
	}

	/**
	 * 期末残高（除却）
	 * 
	 * @param currency 基軸/機能通貨
	 * @param tukido 期首よりの経過月
	 * @return 期末残額（除却）
	 */
	public BigDecimal getJokyoZanAt(CurrencyType currency, int tukido) {
		// 期首残高
		BigDecimal rt = getBeginJokyoZan(currency);

		// 期首残高に加算（＋）除却
		rt = rt.add(getIncreaseAndDecreaseJokyoZan(currency, tukido));

		// 期首残高に加算（＋）利息
		rt = rt.add(getRironYtdJokyoIntesert(currency, tukido));

		// Unlike the book-value methods, the period's interest is added rather than subtracted:
		// opening 500, changes 100 and interest 12 for months 1..tukido give 612.
		return rt;
	}

	/**
	 * 期末帳簿価額（会計）
	 * 
	 * @param nendo 年度
	 * @param tukido 期首よりの経過月
	 * @return 期末帳簿価額
	 */
	public BigDecimal getBokaAt(int nendo, int tukido) {

		// 期首帳簿価額を計算する
		BigDecimal rt = getBeginBokaCost(nendo);
		rt = rt.add(getIncreaseAndDecreaseBokaCost(nendo, tukido));

		rt = rt.subtract(getRironYtdDeprAmount(nendo, tukido));

		return getBokaAt(CurrencyType.KEY, nendo, tukido);
	}

	/**
	 * 期末帳簿価額（基軸/機能通貨）
	 * 
	 * @param currency 基軸/機能通貨
	 * @param nendo 年度
	 * @param tukido 期首よりの経過月
	 * @return 期末帳簿価額
	 */
	public BigDecimal getBokaAt(CurrencyType currency, int nendo, int tukido) {
		// 期首帳簿価額を計算する
		BigDecimal rt = getBeginBokaCost(currency, nendo);
		// The year is passed in rather than taken from getCurrentTrade, so this works for any year
		// and an empty list yields zero; a null list for the chosen currency throws in the loops.
		rt = rt.add(getIncreaseAndDecreaseBokaCost(currency, nendo, tukido));

		rt = rt.subtract(getRironYtdDeprAmount(currency, nendo, tukido));

		return rt;
	}

	/**
	 * 除却期首簿価（会計）
	 * 
	 * @return 除却期首簿価（会計）
	 */
	public BigDecimal getBeginJokyoBokaCost() {
		return getBeginJokyoBokaCost(CurrencyType.KEY);
	}

	/**
	 * 除却期首簿価（基軸/機能通貨）
	 * 
	 * @param currency 基軸/機能通貨
	 * @return 除却期首簿価
	 */
	public BigDecimal getBeginJokyoBokaCost(CurrencyType currency) {
		BigDecimal beginJokyoBokaCost = BigDecimal.ZERO;
		// The year is the current trade's, so this fails with NullPointerException on an empty
		// trade list.
		FaTradeDtl dtl = getCurrentTrade(currency);

		int nendo = dtl.getNENDO();

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		for (FaTradeDtl dto : funcTradeList) {
			if (dto.getNENDO() != nendo) {
				continue;
			}

			beginJokyoBokaCost = beginJokyoBokaCost.add(avoidNullBigDecimal(dto.getBEGIN_JOKYO_BOKA_COST()));
		}

		return beginJokyoBokaCost;
	}

	/**
	 * 期首残高
	 * 
	 * @return 期首残高
	 */
	public BigDecimal getBeginJokyoZan() {
		return getBeginJokyoZan(CurrencyType.KEY);
	}

	/**
	 * 期首残高
	 * 
	 * @param currency 基軸/機能通貨
	 * @return 期首残高
	 */
	public BigDecimal getBeginJokyoZan(CurrencyType currency) {
		BigDecimal beginJokyoZan = BigDecimal.ZERO;

		// The opening removal balance is summed over every record of the current year, with null
		// BEGIN_JOKYO_ZAN treated as zero.
		FaTradeDtl dtl = getCurrentTrade(currency);

		int nendo = dtl.getNENDO();

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		for (FaTradeDtl dto : funcTradeList) {
			if (dto.getNENDO() != nendo) {
				continue;
			}

			beginJokyoZan = beginJokyoZan.add(avoidNullBigDecimal(dto.getBEGIN_JOKYO_ZAN()));
		}

		return beginJokyoZan;
	}

	/**
	 * 期首帳簿価額（会計）
	 * 
	 * @param nendo 年度
	 * @return 期首帳簿価額
	 */
	public BigDecimal getBeginBokaCost(int nendo) {
		return getBeginBokaCost(CurrencyType.KEY, nendo);
	}

	/**
	 * 期首帳簿価額（基軸/機能通貨）
	 * 
	 * @param currency 基軸/機能通貨
	 * @param nendo 年度
	 * @return 期首帳簿価額
	 */
	public BigDecimal getBeginBokaCost(CurrencyType currency, int nendo) {
		BigDecimal beginBokaCost = BigDecimal.ZERO;

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		// No current-trade lookup happens, so an empty list gives zero; only a null list throws.
		for (FaTradeDtl dto : funcTradeList) {
			if (dto.getNENDO() != nendo) {
				continue;
			}

			beginBokaCost = beginBokaCost.add(avoidNullBigDecimal(dto.getBEGIN_BOKA_COST()));
		}

		return beginBokaCost;
	}

	/**
	 * 圧縮期首簿価（会計）
	 * 
	 * @return 圧縮期首簿価（会計）
	 */
	public BigDecimal getBeginAssyukuBokaCost() {
		return getBeginAssyukuBokaCost(CurrencyType.KEY);
	}

	/**
	 * 圧縮期首簿価（基軸/機能通貨）
	 * 
	 * @param currency 基軸/機能通貨
	 * @return 圧縮期首簿価
	 */
	public BigDecimal getBeginAssyukuBokaCost(CurrencyType currency) {

		BigDecimal beginBokaCost = BigDecimal.ZERO;
		FaTradeDtl dtl = getCurrentTrade(currency);
		int nendo = dtl.getNENDO();

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}
		for (FaTradeDtl dto : funcTradeList) {
			if (dto.getNENDO() != nendo) {
				continue;
			}

			// A null reserve on a record is skipped, which matches the avoidNullBigDecimal
			// handling in the year-taking overload.
			if (dto.getBEGIN_ASSYUKU_BOKA_RESV() != null) {
				beginBokaCost = beginBokaCost.add(dto.getBEGIN_ASSYUKU_BOKA_RESV());
			}
		}

		return beginBokaCost;
	}

	/**
	 * 圧縮期首簿価（会計）
	 * 
	 * @param nendo 年度
	 * @return 圧縮期首簿価
	 */
	public BigDecimal getBeginAssyukuBokaCost(int nendo) {
		return getBeginAssyukuBokaCost(CurrencyType.KEY, nendo);
	}

	/**
	 * 圧縮期首簿価（基軸/機能通貨）
	 * 
	 * @param currency 基軸/機能通貨
	 * @param nendo 年度
	 * @return 圧縮期首簿価（基軸/機能通貨）
	 */
	public BigDecimal getBeginAssyukuBokaCost(CurrencyType currency, int nendo) {
		BigDecimal beginBokaCost = BigDecimal.ZERO;

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		for (FaTradeDtl dto : funcTradeList) {
			if (dto.getNENDO() != nendo) {
				continue;
			}

			// Sums BEGIN_ASSYUKU_BOKA_RESV over the requested year, treating null as zero.
			beginBokaCost = beginBokaCost.add(avoidNullBigDecimal(dto.getBEGIN_ASSYUKU_BOKA_RESV()));
		}

		return beginBokaCost;
	}

	/**
	 * 除却期首簿価（会計）
	 * 
	 * @param nendo 年度
	 * @return 除却期首簿価
	 */
	public BigDecimal getBeginJokyoBokaCost(int nendo) {
		return getBeginJokyoBokaCost(CurrencyType.KEY, nendo);
	}

	/**
	 * 除却期首簿価（基軸/機能通貨）
	 * 
	 * @param currency 基軸/機能通貨
	 * @param nendo 年度
	 * @return 除却期首簿価
	 */
	public BigDecimal getBeginJokyoBokaCost(CurrencyType currency, int nendo) {
		BigDecimal beginBokaCost = BigDecimal.ZERO;

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		for (FaTradeDtl dto : funcTradeList) {
			if (dto.getNENDO() != nendo) {
				continue;
			}

			// Sums BEGIN_JOKYO_BOKA_COST over the requested year, treating null as zero.
			beginBokaCost = beginBokaCost.add(avoidNullBigDecimal(dto.getBEGIN_JOKYO_BOKA_COST()));
		}

		return beginBokaCost;
	}

	/**
	 * 現在帳簿価額より期首帳簿価額の調整分
	 * 
	 * @return INC_BEGIN_BOKA_COST
	 */
	public BigDecimal getBeginBokaCostPartOfCurrentCost() {
		return getBeginBokaCostPartOfCurrentCost(CurrencyType.KEY);
	}

	/**
	 * 現在帳簿価額より期首帳簿価額の調整分（基軸/機能通貨）
	 * 
	 * @param currency 基軸/機能通貨
	 * @return INC_BEGIN_BOKA_COST
	 */
	public BigDecimal getBeginBokaCostPartOfCurrentCost(CurrencyType currency) {
		FaTradeDtl dtl = getCurrentTrade(currency);

		// This is the only member of this family that returns null when there is no current trade
		// instead of throwing.
		if (dtl == null) {
			return null;
		}

		int nendo = dtl.getNENDO();
		// 期首帳簿価額
		BigDecimal beginBokaCost = getBeginBokaCost(currency, nendo);

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		for (FaTradeDtl dto : funcTradeList) {
			if (dto.getNENDO() != nendo) {
				continue;
			}

			// Result is the year's opening book value plus every INC_BEGIN_BOKA_COST of that year;
			// opening 800 with adjustments 50 and 30 gives 880.
			beginBokaCost = beginBokaCost.add(avoidNullBigDecimal(dto.getINC_BEGIN_BOKA_COST()));
		}

		return beginBokaCost;
	}

	/**
	 * 現在の圧縮積立額より期首圧縮簿価の調整分
	 * 
	 * @return INC_BEGIN_ASSYUKU_BOKA_RESV
	 */
	public BigDecimal getBeginAssyukuBokaCostPartOfCurrentCost() {
		return getBeginAssyukuBokaCostPartOfCurrentCost(CurrencyType.KEY);
	}

	/**
	 * 現在の圧縮積立額より期首圧縮簿価の調整分（基軸/機能通貨）
	 * 
	 * @param currency 基軸/機能通貨
	 * @return INC_BEGIN_ASSYUKU_BOKA_RESV
	 */
	public BigDecimal getBeginAssyukuBokaCostPartOfCurrentCost(CurrencyType currency) {
		FaTradeDtl dtl = getCurrentTrade(currency);
		// No null check: an empty trade list throws here, unlike the book-value variant above.
		int nendo = dtl.getNENDO();
		// 期首圧縮簿価
		BigDecimal beginBokaCost = getBeginAssyukuBokaCost(currency, nendo);

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		for (FaTradeDtl dto : funcTradeList) {
			if (dto.getNENDO() != nendo) {
				continue;
			}

			// Opening compression reserve plus the year's INC_BEGIN_ASSYUKU_BOKA_RESV adjustments,
			// with null fields as zero.
			beginBokaCost = beginBokaCost.add(avoidNullBigDecimal(dto.getINC_BEGIN_ASSYUKU_BOKA_RESV()));
		}

		return beginBokaCost;
	}

	/**
	 * 現在の除却帳簿期首より期首除却簿価の調整分
	 * 
	 * @return INC_BEGIN_JOKYO_BOKA_COST
	 */
	public BigDecimal getBeginJokyoBokaCostPartOfCurrentCost() {
		return getBeginJokyoBokaCostPartOfCurrentCost(CurrencyType.KEY);
	}

	/**
	 * 現在の除却帳簿期首より期首除却簿価の調整分（基軸/機能通貨）
	 * 
	 * @param currency 基軸/機能通貨
	 * @return INC_BEGIN_JOKYO_BOKA_COST
	 */
	public BigDecimal getBeginJokyoBokaCostPartOfCurrentCost(CurrencyType currency) {
		// 期首除却簿価
		BigDecimal beginBokaCost = getBeginJokyoBokaCost(currency);
		// getCurrentTrade is looked up again after getBeginJokyoBokaCost already did so
		// internally; both calls resolve the same year.
		FaTradeDtl dtl = getCurrentTrade(currency);
		int nendo = dtl.getNENDO();

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		for (FaTradeDtl dto : funcTradeList) {
			if (dto.getNENDO() != nendo) {
				continue;
			}

			// Opening removal book value plus the year's INC_BEGIN_JOKYO_BOKA_COST adjustments.
			beginBokaCost = beginBokaCost.add(avoidNullBigDecimal(dto.getINC_BEGIN_JOKYO_BOKA_COST()));
		}

		return beginBokaCost;
	}

	/**
	 * 「増加減少」（現年度より）取得原価
	 * 
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」取得原価額
	 */
	public BigDecimal getIncreaseAndDecreaseSyutokuCost(int tukido) {
		return getIncreaseAndDecreaseSyutokuCost(CurrencyType.KEY, tukido);
	}

	/**
	 * 「増加減少」（現年度より）取得原価（基軸/機能通貨）
	 * 
	 * @param currency 基軸/機能通貨
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」取得原価額
	 */
	public BigDecimal getIncreaseAndDecreaseSyutokuCost(CurrencyType currency, int tukido) {
		BigDecimal rt = BigDecimal.ZERO;

		FaTradeDtl dtl = getCurrentTrade(currency);
		int nendo = dtl.getNENDO();

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		for (FaTradeDtl dtl1 : funcTradeList) {
			if (dtl1.getNENDO() != nendo) {
				continue;
			}

			// The month bound is inclusive: with tukido 3, records whose getBokaIncDecTukido is 1,
			// 2 or 3 (or lower) count and one at 4 is skipped.
			if (dtl1.getBokaIncDecTukido() > tukido) {
				continue;
			}

			// Only increases and decreases are summed here; opening amounts are left to the
			// begin-cost methods.
			rt = rt.add(avoidNullBigDecimal(dtl1.getINC_SYUTOKU_COST()));
			rt = rt.subtract(avoidNullBigDecimal(dtl1.getDEC_SYUTOKU_COST()));
		}

		return rt;
	}

	/**
	 * 「増加減少」（現年度より）圧縮積立
	 * 
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」圧縮積立
	 */
	public BigDecimal getIncreaseAndDecreaseAssyukuSyutokuCost(int tukido) {

		return getIncreaseAndDecreaseAssyukuSyutokuCost(CurrencyType.KEY, tukido);
	}

	/**
	 * 「増加減少」（現年度より）圧縮積立（基軸/機能通貨）
	 * 
	 * @param currency 基軸/機能通貨
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」圧縮積立
	 */
	public BigDecimal getIncreaseAndDecreaseAssyukuSyutokuCost(CurrencyType currency, int tukido) {
		BigDecimal rt = BigDecimal.ZERO;

		FaTradeDtl dtl = getCurrentTrade(currency);
		int nendo = dtl.getNENDO();

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		for (FaTradeDtl dtl1 : funcTradeList) {
			if (dtl1.getNENDO() != nendo) {
				continue;
			}

			if (dtl1.getBokaIncDecTukido() > tukido) {
				continue;
			}

			// Same year and month filter as the acquisition-cost variant, applied to the
			// compression reserve increase and decrease fields.
			rt = rt.add(avoidNullBigDecimal(dtl1.getINC_ASSYUKU_SYUTOKU_RESV()));
			rt = rt.subtract(avoidNullBigDecimal(dtl1.getDEC_ASSYUKU_SYUTOKU_RESV()));
		}

		return rt;
	}

	/**
	 * 「増加減少」（現年度より）除却取得原価
	 * 
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」除却取得原価
	 */
	public BigDecimal getIncreaseAndDecreaseJokyoSyutokuCost(int tukido) {

		return getIncreaseAndDecreaseJokyoSyutokuCost(CurrencyType.KEY, tukido);
	}

	/**
	 * 「増加減少」（現年度より）除却取得原価（基軸/機能通貨）
	 * 
	 * @param currency 基軸/機能通貨
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」除却取得原価
	 */
	public BigDecimal getIncreaseAndDecreaseJokyoSyutokuCost(CurrencyType currency, int tukido) {
		BigDecimal rt = BigDecimal.ZERO;

		FaTradeDtl dtl = getCurrentTrade(currency);
		int nendo = dtl.getNENDO();

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		for (FaTradeDtl dtl1 : funcTradeList) {
			if (dtl1.getNENDO() != nendo) {
				continue;
			}

			if (dtl1.getBokaIncDecTukido() > tukido) {
				continue;
			}

			// Same filtering as the other increase/decrease methods, applied to the removal
			// acquisition cost fields.
			rt = rt.add(avoidNullBigDecimal(dtl1.getINC_JOKYO_SYUTOKU_COST()));
			rt = rt.subtract(avoidNullBigDecimal(dtl1.getDEC_JOKYO_SYUTOKU_COST()));
		}

		return rt;
	}

	/**
	 * 「増加減少」（現年度より）帳簿価額
	 * 
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」帳簿価額
	 */
	public BigDecimal getIncreaseAndDecreaseBokaCost(int tukido) {

		return getIncreaseAndDecreaseBokaCost(CurrencyType.KEY, tukido);
	}

	/**
	 * 「増加減少」（現年度より）帳簿価額
	 * 
	 * @param currency 基軸/機能通貨
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」帳簿価額
	 */
	public BigDecimal getIncreaseAndDecreaseBokaCost(CurrencyType currency, int tukido) {
		BigDecimal rt = BigDecimal.ZERO;

		FaTradeDtl dtl = getCurrentTrade(currency);
		int nendo = dtl.getNENDO();

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		for (FaTradeDtl dtl1 : funcTradeList) {
			if (dtl1.getNENDO() != nendo) {
				continue;
			}

			if (dtl1.getBokaIncDecTukido() > tukido) {
				continue;
			}

			// The month-limited change in book value that getBokaAt adds to the opening value.
			rt = rt.add(avoidNullBigDecimal(dtl1.getINC_BOKA_COST()));
			rt = rt.subtract(avoidNullBigDecimal(dtl1.getDEC_BOKA_COST()));
		}

		return rt;
	}

	/**
	 * 「増加減少」（現年度より）圧縮積立額<BR>
	 * 
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」圧縮積立額
	 */
	public BigDecimal getIncreaseAndDecreaseAssyukuBokaCost(int tukido) {
		return getIncreaseAndDecreaseAssyukuBokaCost(CurrencyType.KEY, tukido);
	}

	/**
	 * 「増加減少」（現年度より）圧縮積立額<BR>
	 * 
	 * @param currency 基軸/機能通貨
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」圧縮積立額
	 */
	public BigDecimal getIncreaseAndDecreaseAssyukuBokaCost(CurrencyType currency, int tukido) {
		BigDecimal rt = BigDecimal.ZERO;

		FaTradeDtl dtl = getCurrentTrade(currency);
		int nendo = dtl.getNENDO();

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		for (FaTradeDtl dtl1 : funcTradeList) {
			if (dtl1.getNENDO() != nendo) {
				continue;
			}

			if (dtl1.getBokaIncDecTukido() > tukido) {
				continue;
			}

			// Feeds getAssyukuBokaAt with the reserve change up to month tukido.
			rt = rt.add(avoidNullBigDecimal(dtl1.getINC_ASSYUKU_BOKA_RESV()));
			rt = rt.subtract(avoidNullBigDecimal(dtl1.getDEC_ASSYUKU_BOKA_RESV()));
		}

		return rt;
	}

	/**
	 * 「増加減少」（現年度より）除却帳簿価額<BR>
	 * 
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」除却帳簿価額
	 */
	public BigDecimal getIncreaseAndDecreaseJokyoBokaCost(int tukido) {

		return getIncreaseAndDecreaseJokyoBokaCost(CurrencyType.KEY, tukido);
	}

	/**
	 * 「増加減少」（現年度より）除却帳簿価額<BR>
	 * 
	 * @param currency 基軸/機能通貨
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」除却帳簿価額
	 */
	public BigDecimal getIncreaseAndDecreaseJokyoBokaCost(CurrencyType currency, int tukido) {
		BigDecimal rt = BigDecimal.ZERO;

		FaTradeDtl dtl = getCurrentTrade(currency);
		int nendo = dtl.getNENDO();

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		for (FaTradeDtl dtl1 : funcTradeList) {
			if (dtl1.getNENDO() != nendo) {
				continue;
			}

			if (dtl1.getBokaIncDecTukido() > tukido) {
				continue;
			}

			// Feeds getJokyoBokaAt with the removal book-value change up to month tukido.
			rt = rt.add(avoidNullBigDecimal(dtl1.getINC_JOKYO_BOKA_COST()));
			rt = rt.subtract(avoidNullBigDecimal(dtl1.getDEC_JOKYO_BOKA_COST()));
		}

		return rt;
	}

	/**
	 * 「増加減少」（現年度より）除却残高<BR>
	 * 
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」除却残高
	 */
	public BigDecimal getIncreaseAndDecreaseJokyoZan(int tukido) {

		return getIncreaseAndDecreaseJokyoZan(CurrencyType.KEY, tukido);
	}

	/**
	 * 「増加減少」（現年度より）除却残高<BR>
	 * 
	 * @param currency 基軸/機能通貨
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」除却残高
	 */
	public BigDecimal getIncreaseAndDecreaseJokyoZan(CurrencyType currency, int tukido) {
		BigDecimal rt = BigDecimal.ZERO;

		FaTradeDtl dtl = getCurrentTrade(currency);
		int nendo = dtl.getNENDO();

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		for (FaTradeDtl dtl1 : funcTradeList) {
			if (dtl1.getNENDO() != nendo) {
				continue;
			}

			if (dtl1.getBokaIncDecTukido() > tukido) {
				continue;
			}

			// Feeds getJokyoZanAt with the removal balance change up to month tukido.
			rt = rt.add(avoidNullBigDecimal(dtl1.getINC_JOKYO_ZAN()));
			rt = rt.subtract(avoidNullBigDecimal(dtl1.getDEC_JOKYO_ZAN()));
		}

		return rt;
	}

	/**
	 * 「増加減少」（任意の年度）帳簿価額<BR>
	 * 
	 * @param nendo 年度
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」帳簿価額
	 */
	public BigDecimal getIncreaseAndDecreaseBokaCost(int nendo, int tukido) {

		return getIncreaseAndDecreaseBokaCost(CurrencyType.KEY, nendo, tukido);

	}

	/**
	 * 「増加減少」（任意の年度）帳簿価額<BR>
	 * 
	 * @param currency 基軸/機能通貨
	 * @param nendo 年度
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」帳簿価額
	 */
	public BigDecimal getIncreaseAndDecreaseBokaCost(CurrencyType currency, int nendo, int tukido) {
		BigDecimal rt = BigDecimal.ZERO;

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		// The caller supplies the year, so no current trade is needed and an empty list gives
		// zero.
		for (FaTradeDtl dtl1 : funcTradeList) {
			if (dtl1.getNENDO() != nendo) {
				continue;
			}

			if (dtl1.getBokaIncDecTukido() > tukido) {
				continue;
			}

			rt = rt.add(avoidNullBigDecimal(dtl1.getINC_BOKA_COST()));
			rt = rt.subtract(avoidNullBigDecimal(dtl1.getDEC_BOKA_COST()));
		}

		return rt;
	}

	/**
	 * 「増加減少」（現年度、償却開始月が指定月のもの）帳簿価額<BR>
	 * 
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」帳簿価額
	 */
	public BigDecimal getIncreaseAndDecreaseBokaCostAt(int tukido) {
		return getIncreaseAndDecreaseBokaCostAt(CurrencyType.KEY, tukido);
	}

	/**
	 * 「増加減少」（現年度、償却開始月が指定月のもの）帳簿価額<BR>
	 * 
	 * @param currency 基軸/機能通貨
	 * @param tukido 期首よりの経過月数
	 * @return 「増加減少」帳簿価額
	 */
	public BigDecimal getIncreaseAndDecreaseBokaCostAt(CurrencyType currency, int tukido) {

		BigDecimal rt = BigDecimal.ZERO;

		FaTradeDtl currentTrade = getCurrentTrade(currency);
		int nendo = currentTrade.getNENDO();

		List<FaTradeDtl> tradeDtlList;

		if (currency == CurrencyType.KEY) {
			tradeDtlList = tradeList;
		} else {
			tradeDtlList = funcTradeList;
		}

		for (FaTradeDtl funcTrade : tradeDtlList) {
			if (funcTrade.getNENDO() != nendo) {
				continue;
			}
			// Unlike the cumulative variants, this matches only records whose depreciation start
			// month equals tukido exactly, so with tukido 4 a change starting in month 3 is
			// excluded.
			if (funcTrade.getDeprStartTukido() != tukido) {
				continue;
			}

			rt = rt.add(avoidNullBigDecimal(funcTrade.getINC_BOKA_COST()));
			rt = rt.subtract(avoidNullBigDecimal(funcTrade.getDEC_BOKA_COST()));
		}

		return rt;
	}

	/**
	 * 当年度「償却累計額」<BR>
	 * 一月から現在（期首より経過月）までの償却額<BR>
	 * 
	 * @param tukido 期首よりの経過月数
	 * @return 「償却累計額」
	 */
	public BigDecimal getRironYtdDeprAmount(int tukido) {

		return getRironYtdDeprAmount(CurrencyType.KEY, tukido);
	}

	/**
	 * 当年度「償却累計額」<BR>
	 * 一月から現在（期首より経過月）までの償却額<BR>
	 * 
	 * @param currency 基軸/機能通貨
	 * @param tukido 期首よりの経過月数
	 * @return 「償却累計額」
	 */
	public BigDecimal getRironYtdDeprAmount(CurrencyType currency, int tukido) {
		BigDecimal rt = BigDecimal.ZERO;

		FaTradeDtl dtl = getCurrentTrade(currency);
		int nendo = dtl.getNENDO();

		List<FaDeprDtl> funcDeprList;

		if (currency == CurrencyType.KEY) {
			funcDeprList = deprList;
		} else {
			funcDeprList = this.funcDeprList;
		}

		for (FaDeprDtl dtl1 : funcDeprList) {

			if (dtl1.getNENDO() != nendo) {
				continue;
			}

			// Months are read from 1 through tukido inclusive, so tukido 0 or a negative value
			// adds nothing and gives zero for every detail.
			for (int i = 1; i <= tukido; i++) {
				// Each depreciation detail of the year contributes its own monthly amounts: two
				// details with 10 and 5 per month give 45 for tukido 3.
				rt = rt.add(avoidNullBigDecimal(dtl1.getRironCostAt(i)));
			}
		}

		return rt;
	}

	/**
	 * 任意の年度・月の「償却額」<BR>
	 * 
	 * @param nendo 年度
	 * @param tukido 期首よりの経過月数
	 * @return 「償却額」
	 */
	public BigDecimal getRironDeprAt(int nendo, int tukido) {
		BigDecimal rt = BigDecimal.ZERO;

		// Reads only the key-currency depreciation list and a single month, not a running total.
		for (FaDeprDtl dtl1 : deprList) {

			if (dtl1.getNENDO() != nendo) {
				continue;
			}

			rt = rt.add(avoidNullBigDecimal(dtl1.getRironCostAt(tukido)));
		}

		return rt;
	}

	/**
	 * 当年度「圧縮積立額累計額」<BR>
	 * 
	 * @param tukido 期首よりの経過月数
	 * @return 「圧縮積立額累計額」額
	 */
	public BigDecimal getRironYtdAssyukuDeprAmount(int tukido) {
		return getRironYtdAssyukuDeprAmount(CurrencyType.KEY, tukido);
	}

	/**
	 * 当年度「圧縮積立額累計額」<BR>
	 * 
	 * @param currency 基軸/機能通貨
	 * @param tukido 期首よりの経過月数
	 * @return 「圧縮積立額累計額」額
	 */
	public BigDecimal getRironYtdAssyukuDeprAmount(CurrencyType currency, int tukido) {
		BigDecimal rt = BigDecimal.ZERO;

		FaTradeDtl dtl = getCurrentTrade(currency);
		int nendo = dtl.getNENDO();

		List<FaAssyukuDtl> funcAssyukuList;

		if (currency == CurrencyType.KEY) {
			funcAssyukuList = assyukuList;
		} else {
			funcAssyukuList = this.funcAssyukuList;
		}

		for (FaAssyukuDtl dtl1 : funcAssyukuList) {

			if (dtl1.getNENDO() != nendo) {
				continue;
			}

			for (int i = 1; i <= tukido; i++) {
				// Monthly theoretical compression amounts for months 1..tukido, summed over every
				// compression detail of the current year.
				rt = rt.add(avoidNullBigDecimal(dtl1.getRironCostAt(i)));
			}
		}

		return rt;
	}

	/**
	 * 当年度「除却累計額」<BR>
	 * 
	 * @param tukido 期首よりの経過月数
	 * @return 「除却累計額」
	 */
	public BigDecimal getRironYtdJokyoDeprAmount(int tukido) {

		return getRironYtdJokyoDeprAmount(CurrencyType.KEY, tukido);
	}

	/**
	 * 当年度「除却累計額」<BR>
	 * 
	 * @param currency 基軸/機能通貨
	 * @param tukido 期首よりの経過月数
	 * @return 「除却累計額」
	 */
	public BigDecimal getRironYtdJokyoDeprAmount(CurrencyType currency, int tukido) {
		BigDecimal rt = BigDecimal.ZERO;

		FaTradeDtl dtl = getCurrentTrade(currency);
		int nendo = dtl.getNENDO();

		List<FaJokyoDtl> funcJokyoList;

		if (currency == CurrencyType.KEY) {
			funcJokyoList = this.jokyoList;
		} else {
			funcJokyoList = this.funcJokyoList;
		}

		for (FaJokyoDtl dtl1 : funcJokyoList) {

			if (dtl1.getNENDO() != nendo) {
				continue;
			}

			for (int i = 1; i <= tukido; i++) {
				// Removal details expose their monthly amounts through getJokyoRironCostAt rather
				// than getRironCostAt.
				rt = rt.add(avoidNullBigDecimal(dtl1.getJokyoRironCostAt(i)));
			}
		}

		return rt;
	}

	/**
	 * 当年度「除却利息計算額」<BR>
	 * 
	 * @param tukido 期首よりの経過月数
	 * @return 「除却利息計算額」
	 */
	public BigDecimal getRironYtdJokyoIntesert(int tukido) {

		return getRironYtdJokyoIntesert(CurrencyType.KEY, tukido);
	}

	/**
	 * 当年度「除却利息計算額」<BR>
	 * 
	 * @param currency 基軸/機能通貨
	 * @param tukido 期首よりの経過月数
	 * @return 「除却利息計算額」
	 */
	public BigDecimal getRironYtdJokyoIntesert(CurrencyType currency, int tukido) {
		BigDecimal rt = BigDecimal.ZERO;

		FaTradeDtl dtl = getCurrentTrade(currency);
		int nendo = dtl.getNENDO();

		List<FaInterestDtl> funcInterestList;

		if (currency == CurrencyType.KEY) {
			funcInterestList = interestList;
		} else {
			funcInterestList = this.funcInterestList;
		}

		for (FaInterestDtl dtl1 : funcInterestList) {

			if (dtl1.getNENDO() != nendo) {
				continue;
			}

			for (int i = 1; i <= tukido; i++) {
				// Interest for months 1..tukido from every interest detail of the current year;
				// getJokyoZanAt adds this to the balance.
				rt = rt.add(avoidNullBigDecimal(dtl1.getRironInterestAt(i)));
			}
		}

		return rt;
	}

	/**
	 * 任意の年度の「償却累計額」<BR>
	 * 一月から現在（期首より経過月）までの償却額<BR>
	 * 
	 * @param nendo 年度
	 * @param tukido 期首よりの経過月数
	 * @return 「償却累計額」
	 */
	public BigDecimal getRironYtdDeprAmount(int nendo, int tukido) {

		return getRironYtdDeprAmount(CurrencyType.KEY, nendo, tukido);
	}

	/**
	 * 任意の年度の「償却累計額」<BR>
	 * 一月から現在（期首より経過月）までの償却額
	 * 
	 * @param currency 基軸/機能通貨
	 * @param nendo 年度
	 * @param tukido 期首よりの経過月数
	 * @return 「償却累計額」
	 */
	public BigDecimal getRironYtdDeprAmount(CurrencyType currency, int nendo, int tukido) {
		BigDecimal rt = BigDecimal.ZERO;

		List<FaDeprDtl> funcDeprList;

		if (currency == CurrencyType.KEY) {
			funcDeprList = deprList;
		} else {
			funcDeprList = this.funcDeprList;
		}

		for (FaDeprDtl dtl1 : funcDeprList) {

			if (dtl1.getNENDO() != nendo) {
				continue;
			}

			// Same running total as the current-year overload, but for the year given by the
			// caller.
			for (int i = 1; i <= tukido; i++) {
				rt = rt.add(avoidNullBigDecimal(dtl1.getRironCostAt(i)));
			}
		}

		return rt;
	}

	/**
	 * 任意の年度の「圧縮積立金累計額」<BR>
	 * 
	 * @param nendo 年度
	 * @param tukido 期首よりの経過月数
	 * @return 「圧縮積立額累計額」
	 */
	public BigDecimal getAssyukuRironYtdDeprAmount(int nendo, int tukido) {

		return getAssyukuRironYtdDeprAmount(CurrencyType.KEY, nendo, tukido);
	}

	/**
	 * 任意の年度の「圧縮積立金累計額」<BR>
	 * 
	 * @param currency 基軸/機能通貨
	 * @param nendo 年度
	 * @param tukido 期首よりの経過月数
	 * @return 「圧縮積立額累計額」
	 */
	public BigDecimal getAssyukuRironYtdDeprAmount(CurrencyType currency, int nendo, int tukido) {
		BigDecimal rt = BigDecimal.ZERO;

		List<FaAssyukuDtl> funcAssyukuList;

		if (currency == CurrencyType.KEY) {
			funcAssyukuList = assyukuList;
		} else {
			funcAssyukuList = this.funcAssyukuList;
		}

		for (FaAssyukuDtl dtl1 : funcAssyukuList) {

			if (dtl1.getNENDO() != nendo) {
				continue;
			}

			// Sums the compression amounts for months 1..tukido of the given year.
			for (int i = 1; i <= tukido; i++) {
				rt = rt.add(avoidNullBigDecimal(dtl1.getRironCostAt(i)));
			}
		}

		return rt;
	}

	/**
	 * 「現存事業供用」（現年度より）額<BR>
	 * 
	 * @param tukido 期首よりの経過月数
	 * @return 「現存事業供用」（現年度より）額
	 */
	public BigDecimal getLtdGensonAmount(int tukido) {

		return getLtdGensonAmount(CurrencyType.KEY, tukido);
	}

	/**
	 * 「現存事業供用」（現年度より）額<BR>
	 * 
	 * @param currency 基軸/機能通貨
	 * @param tukido 期首よりの経過月数
	 * @return 「現存事業供用」（現年度より）額
	 */
	public BigDecimal getLtdGensonAmount(CurrencyType currency, int tukido) {
		BigDecimal rt = BigDecimal.ZERO;

		FaTradeDtl dtl = getCurrentTrade(currency);
		int nendo = dtl.getNENDO();

		List<FaTradeDtl> funcTradeList;

		if (currency == CurrencyType.KEY) {
			funcTradeList = this.tradeList;
		} else {
			funcTradeList = this.funcTradeList;
		}

		for (FaTradeDtl dtl1 : funcTradeList) {
			if (dtl1.getNENDO() != nendo) {
				continue;
			}

			// The month filter also applies to BEGIN_GENSON_COST, so an opening amount held on a
			// record with a later month offset is not counted.
			if (dtl1.getBokaIncDecTukido() > tukido) {
				continue;
			}

			// Result is opening + increase - decrease of the in-service amount for the current
			// year's records up to month tukido.
			rt = rt.add(avoidNullBigDecimal(dtl1.getBEGIN_GENSON_COST()));
			rt = rt.add(avoidNullBigDecimal(dtl1.getINC_GENSON_COST()));
			rt = rt.subtract(avoidNullBigDecimal(dtl1.getDEC_GENSON_COST()));
		}

		return rt;
	}

	/**
	 * 「現存事業供用」（現年度より）増減額<BR>
	 * (期首分を含まない)
	 * 
	 * @param tukido 期首よりの経過月数
	 * @return 「現存事業供用」（現年度より）増減額
	 */
	public BigDecimal getYtdGensonAmount(int tukido) {
		BigDecimal rt = BigDecimal.ZERO;

		// Key-currency only, and the opening amount is left out so that only the year's movement
		// is returned.
		FaTradeDtl dtl = getCurrentTrade();
		int nendo = dtl.getNENDO();

		for (FaTradeDtl dtl1 : tradeList) {
			if (dtl1.getNENDO() != nendo) {
				continue;
			}

			if (dtl1.getBokaIncDecTukido() > tukido) {
				continue;
			}

			rt = rt.add(avoidNullBigDecimal(dtl1.getINC_GENSON_COST()));
			rt = rt.subtract(avoidNullBigDecimal(dtl1.getDEC_GENSON_COST()));
		}

		return rt;
	}

	/**
	 * @return bookName
	 */
	public String getBookName() {
		return bookName;
	}

	/**
	 * @param bookName
	 */
	public void setBookName(String bookName) {
		this.bookName = bookName;
	}

	/**
	 * 取得履歴のうち最初に設定されている購入取引先コード
	 * 
	 * @return 購入取引先コード
	 */
	public String getBuyTriCode() {

		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		// Returns the first non-empty supplier code in list order, which need not belong to the
		// latest record.
		for (FaTradeDtl dtl : tradeList) {
			if (!Util.isNullOrEmpty(dtl.getBUY_TRI_CODE())) {
				return dtl.getBUY_TRI_CODE();
			}
		}

		return null;
	}

	/**
	 * 指定のレコード区分の最後のレコードを返す.
	 * 
	 * @param tradeKbn レコード区分
	 * @return 該当する取得
	 */
	public FaTradeDtl getCurrentTrade(int tradeKbn) {

		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		FaTradeDtl ret = null;

		// The whole list is scanned across all years and the last record with the given kbn in
		// list order is kept; null when none matches. Passing an int selects this overload instead
		// of the CurrencyType one.
		for (FaTradeDtl dtl : tradeList) {
			if (tradeKbn == dtl.getTRANSACT_KBN()) {
				ret = dtl;
			}
		}

		return ret;
	}

	/**
	 * 指定月までの当年度の償却月数
	 * 
	 * @param tukido 期首よりの経過月数
	 * @return 償却月数
	 */
	public int getDeprMonthCountAt(int tukido) {

		if (tradeList == null || tradeList.size() == 0) {
			return 0;
		}

		// An empty list has already returned 0 above, so this lookup has a record to read.
		int nendo = getCurrentTrade().getNENDO();
		int fromTukido = 0;

		for (FaTradeDtl dtl : tradeList) {
			if (nendo == dtl.getNENDO()) {
				// fromTukido becomes TUKIDO_T - 1 of the last kbn-1 record in the current year;
				// without such a record it stays 0 and the result equals tukido.
				if (dtl.getTRANSACT_KBN() == 1) {
					fromTukido = dtl.getTUKIDO_T() - 1;
				}
			}
		}

		// Example: TUKIDO_T 4 and tukido 12 give 12 - 3 = 9 months; the value is not clamped, so
		// tukido 2 with TUKIDO_T 4 gives -1.
		return tukido - fromTukido;
	}

	/**
	 * 当年度の償却月数
	 * 
	 * @return 償却月数
	 */
	public int getDeprMonthCount() {
		// Twelve is used as the full-year month offset.
		return getDeprMonthCountAt(12);
	}

	/**
	 * 最新のTRANSACT_QUANTITY<BR>
	 * 
	 * @return 最新のTRANSACT_QUANTITY
	 */
	public BigDecimal getCurrentQuantity() {

		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		int nendo = getCurrentTrade().getNENDO();
		BigDecimal ret = BigDecimal.ZERO;

		for (FaTradeDtl dtl : tradeList) {
			if (nendo == dtl.getNENDO()) {
				// Quantities of all the current year's records are added up, with null treated as
				// zero.
				ret = ret.add(avoidNullBigDecimal(dtl.getQUANTITY()));
			}
		}

		return ret;
	}

	/**
	 * 見積残高(確定前)<BR>
	 * 
	 * @return 見積残高(確定前)
	 */
	public BigDecimal getCurrentEstimatedJokyo() {

		if (tradeList == null || tradeList.size() == 0) {
			return null;
		}

		int nendo = getCurrentTrade().getNENDO();
		BigDecimal ret = BigDecimal.ZERO;

		for (FaTradeDtl dtl : tradeList) {
			if (nendo == dtl.getNENDO()) {
				// Key-currency estimate: ESTIMATED_JOKYO summed over the current year's records.
				ret = ret.add(avoidNullBigDecimal(dtl.getESTIMATED_JOKYO()));
			}
		}

		return ret;
	}

	/**
	 * 見積残高(確定前)<BR>
	 * 
	 * @param currency 基軸/機能通貨
	 * @return 見積残高(確定前)
	 */
	public BigDecimal getCurrentEstimatedJokyo(CurrencyType currency) {

		if (currency == CurrencyType.KEY) {
			// The key branch reuses the no-argument method; the functional branch repeats the same
			// sum over funcTradeList.
			return getCurrentEstimatedJokyo();
		} else {

			if (funcTradeList == null || funcTradeList.size() == 0) {
				return null;
			}

			int nendo = getCurrentTrade(currency).getNENDO();
			BigDecimal ret = BigDecimal.ZERO;

			for (FaTradeDtl dtl : funcTradeList) {
				if (nendo == dtl.getNENDO()) {
					ret = ret.add(avoidNullBigDecimal(dtl.getESTIMATED_JOKYO()));
				}
			}

			return ret;
		}
	}

	/**
	 * 償却処方を変更した際の末日（除却の際にも使う）
	 * 
	 * @return 償却処方を変更した際の末日
	 */
	public Date getDeprChangeLastDate() {

		FaTradeDtl dtl = getCurrentTrade();
		Date ret = null;

		// レコード区分が4、5以外は前月の末日
		if (4 != dtl.getTRANSACT_KBN() && 5 != dtl.getTRANSACT_KBN()) {
			Date ymd = DateUtil.addDay(DateUtil.getFirstDate(dtl.getTRANSACT_DATE()), -1);
			ret = DateUtil.getLastDate(ymd);
		} else {
			ret = DateUtil.getLastDate(dtl.getTRANSACT_DATE());
		}

		return ret;
	}

	/**
	 * 　機能通貨による帳簿用の取引履歴を追加する
	 * 
	 * @param dtl 取引
	 */
	public void addFuncTrade(FaTradeDtl dtl) {
		// Lazily creates the functional-currency list so that a key-only book can gain functional
		// records.
		if (funcTradeList == null) {
			funcTradeList = new ArrayList<FaTradeDtl>();
		}
		funcTradeList.add(dtl);
	}

	/**
	 * @return funcAssyukuList
	 */
	public List<FaAssyukuDtl> getFuncAssyukuList() {
		return funcAssyukuList;
	}

	/**
	 * @param funcAssyukuList
	 */
	public void setFuncAssyukuList(List<FaAssyukuDtl> funcAssyukuList) {
		this.funcAssyukuList = funcAssyukuList;
	}

	/**
	 * @return funcDeprList
	 */
	public List<FaDeprDtl> getFuncDeprList() {
		return funcDeprList;
	}

	/**
	 * @param funcDeprList
	 */
	public void setFuncDeprList(List<FaDeprDtl> funcDeprList) {
		this.funcDeprList = funcDeprList;
	}

	/**
	 * @return funcInterestList
	 */
	public List<FaInterestDtl> getFuncInterestList() {
		return funcInterestList;
	}

	/**
	 * @param funcInterestList
	 */
	public void setFuncInterestList(List<FaInterestDtl> funcInterestList) {
		this.funcInterestList = funcInterestList;
	}

	/**
	 * @return funcJokyoList
	 */
	public List<FaJokyoDtl> getFuncJokyoList() {
		return funcJokyoList;
	}

	/**
	 * @param funcJokyoList
	 */
	public void setFuncJokyoList(List<FaJokyoDtl> funcJokyoList) {
		this.funcJokyoList = funcJokyoList;
	}

	/**
	 * @return funcTradeList
	 */
	public List<FaTradeDtl> getFuncTradeList() {
		return funcTradeList;
	}

	/**
	 * @param funcTradeList
	 */
	public void setFuncTradeList(List<FaTradeDtl> funcTradeList) {
		this.funcTradeList = funcTradeList;
	}

	/**
	 * 帳簿基準通貨取得
	 * 
	 * @return accountBookDivision
	 */
	public CurrencyType getAccountBookDivision() {
		return accountBookDivision;
	}

	/**
	 * 帳簿基準通貨設定
	 * 
	 * @param accountBookDivision accountBookDivision
	 */
	public void setAccountBookDivision(CurrencyType accountBookDivision) {
		this.accountBookDivision = accountBookDivision;
	}

	/**
	 * 伝票が一回以上作成されているか
	 * 
	 * @return 伝票が一回以上作成されているか
	 */
	public boolean hasCreatedSlips() {

		// && binds tighter than ||, so the functional book is checked only when the key book has
		// no slips and funcTradeList is non-null.
		if (hasCreatedSlips(CurrencyType.KEY) || funcTradeList != null
			&& hasCreatedSlips(CurrencyType.FUNCTIONAL)) {
			return true;
		}

		return false;
	}

	/**
	 * 指定通貨の帳簿で伝票が一回以上作成されているか
	 * 
	 * @param currency 基軸/機能通貨
	 * @return 伝票が一回以上作成されているか
	 */
	public boolean hasCreatedSlips(CurrencyType currency) {

		// 機能通貨の帳簿がない場合
		if (currency == CurrencyType.FUNCTIONAL && funcTradeList == null) {
			return false;
		}

		List<FaTradeDtl> tradeLst = (currency == CurrencyType.KEY ? tradeList : funcTradeList);

		// 伝票番号が取引に登録される場合
		for (FaTradeDtl dtl : tradeLst) {

			// Trade records count first: any DEN_NO other than empty, "CANCEL" or "NOTISSUE" means
			// a slip exists.
			String denNo = dtl.getDEN_NO();

			if (Util.isNullOrEmpty(denNo)) {
				continue;
			}

			if (denNo.equals("CANCEL")) {
				continue;
			}

			if (denNo.equals("NOTISSUE")) {
				continue;
			}

			return true;
		}

		List<FaDeprDtl> deprLst = (currency == CurrencyType.KEY ? deprList : funcDeprList);

		// Next, any non-zero actual monthly amount in months 1..12 of any depreciation detail
		// counts as a created slip; getJissekiCostAt must return non-null for compareTo.
		for (FaDeprDtl dtl : deprLst) {
			for (int i = 1; i <= 12; i++) {

				int tukido = i;
				BigDecimal jissekiCost = dtl.getJissekiCostAt(tukido);

				if (jissekiCost.compareTo(BigDecimal.ZERO) != 0) {
					return true;
				}
			}
		}

		List<FaAssyukuDtl> assukuLst = (currency == CurrencyType.KEY ? assyukuList : funcAssyukuList);

		// Compression details are checked the same way, after depreciation.
		for (FaAssyukuDtl dtl : assukuLst) {
			for (int i = 1; i <= 12; i++) {

				int tukido = i;
				BigDecimal jissekiCost = dtl.getJissekiCostAt(tukido);

				if (jissekiCost.compareTo(BigDecimal.ZERO) != 0) {
					return true;
				}
			}
		}

		List<FaJokyoDtl> jokyoLst = (currency == CurrencyType.KEY ? jokyoList : funcJokyoList);

		// Removal details are checked through getJokyoJissekiCostAt.
		for (FaJokyoDtl dtl : jokyoLst) {
			for (int i = 1; i <= 12; i++) {

				int tukido = i;
				BigDecimal jissekiCost = dtl.getJokyoJissekiCostAt(tukido);

				if (jissekiCost.compareTo(BigDecimal.ZERO) != 0) {
					return true;
				}
			}
		}

		List<FaInterestDtl> interestLst = (currency == CurrencyType.KEY ? interestList : funcInterestList);

		// Interest details are checked last; false is returned only when every list has no slip
		// and no non-zero actual amount.
		for (FaInterestDtl dtl : interestLst) {
			for (int i = 1; i <= 12; i++) {

				int tukido = i;
				BigDecimal jissekiCost = dtl.getJissekiInterestAt(tukido);

				if (jissekiCost.compareTo(BigDecimal.ZERO) != 0) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * 償却方法をセットするメソッド
	 * 
	 * @param dEPR_METHOD
	 */
	public void setDEPR_METHOD(int dEPR_METHOD) {
		DEPR_METHOD = dEPR_METHOD;
	}

	/**
	 * 償却方法を取得するメソッド
	 * 
	 * @return 償却方法
	 */
	public int getDEPR_METHOD() {
		return DEPR_METHOD;
	}

	/**
	 * 最新の取得資産の償却が完了しているかチェック
	 * 
	 * @return 償却完了の場合true
	 */
	public boolean fullDepriciated() {

		// The year comes from the key-currency current trade, and the same year is then applied to
		// both currencies' detail lists.
		int nendo = getCurrentTrade().getNENDO();

		// The fiscal year of the depreciation date is computed from DEPR_DATE and KAI_CODE; a
		// current year before it means depreciation has not started, so the asset cannot be
		// complete.
		int nendoDepr = BizUtil.getFiscalYear(getCurrentTrade().getDEPR_DATE(), getCurrentTrade().getKAI_CODE());

		// 償却開始年度に達していない場合
		if (nendo < nendoDepr) {
			return false;
		}

		// Starts at true and is ANDed with every detail of the year in all eight lists, null lists
		// skipped, so a year with no details anywhere gives true.
		boolean fullDepriciated = true;

		// 償却対象
		if (getDeprList() != null) {
			for (FaDeprDtl dtl : getDeprList()) {
				if (nendo == dtl.getNENDO()) {
					// One detail that is not fully depreciated makes the whole result false; the
					// loops keep going but cannot turn it back to true.
					fullDepriciated &= dtl.fullDepriciated();
				}
			}
		}

		if (getFuncDeprList() != null) {
			for (FaDeprDtl dtl : getFuncDeprList()) {
				if (nendo == dtl.getNENDO()) {
					fullDepriciated &= dtl.fullDepriciated();
				}
			}
		}

		// 圧縮対象
		if (getAssyukuList() != null) {
			for (FaAssyukuDtl dtl : getAssyukuList()) {
				if (nendo == dtl.getNENDO()) {
					fullDepriciated &= dtl.fullDepriciated();
				}
			}
		}

		if (getFuncAssyukuList() != null) {
			for (FaAssyukuDtl dtl : getFuncAssyukuList()) {
				if (nendo == dtl.getNENDO()) {
					fullDepriciated &= dtl.fullDepriciated();
				}
			}
		}

		// 除却対象
		if (getJokyoList() != null) {
			for (FaJokyoDtl dtl : getJokyoList()) {
				if (nendo == dtl.getNENDO()) {
					fullDepriciated &= dtl.fullDepriciated();
				}
			}
		}

		if (getFuncJokyoList() != null) {
			for (FaJokyoDtl dtl : getFuncJokyoList()) {
				if (nendo == dtl.getNENDO()) {
					fullDepriciated &= dtl.fullDepriciated();
				}
			}
		}

		// 利息対象
		if (getInterestList() != null) {
			for (FaInterestDtl dtl : getInterestList()) {
				if (nendo == dtl.getNENDO()) {
					fullDepriciated &= dtl.fullDepriciated();
				}
			}
		}

		if (getFuncInterestList() != null) {
			for (FaInterestDtl dtl : getFuncInterestList()) {
				if (nendo == dtl.getNENDO()) {
					fullDepriciated &= dtl.fullDepriciated();
				}

			}
		}

		return fullDepriciated;
	}

}
