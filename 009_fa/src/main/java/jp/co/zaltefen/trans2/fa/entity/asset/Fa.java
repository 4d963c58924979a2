/*
 * Models one fixed asset as a base record plus a list of per-book records, and answers questions
 * across those books. Lookups scan the list in order and return the first book that matches by
 * book number or by currency type. The latest trade is picked by comparing trade-number strings
 * with compareTo, which orders them as text. Most methods return null on a null or empty list, but
 * finishedDepriciation and isBroughtForward iterate the list without that check. clone copies the
 * base and each book, so the copy's list is separate from the original's.
 */
package jp.co.zaltefen.trans2.fa.entity.asset;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 * 固定資産台帳
 */
public class Fa extends TransferBase implements Cloneable {

	/** 基本情報 */
	protected FaBaseDtl base = null;

	/** 会計別情報 */
	protected List<FaBook> faBookList = null;

	/**
	 * getter
	 *
	 * @return 基本情報
	 */
	public FaBaseDtl getBase() {
		return base;
	}

	/**
	 * 複製
	 */
	@Override
	public Fa clone() {
		try {
			Fa clone = (Fa) super.clone();

			// Requires base and faBookList to be non-null. Each book is cloned so that edits to
			// the copy's books do not reach the original.
			clone.base = this.base.clone();

			// Because the list is already non-null here, addBook only appends and keeps the
			// original order.
			clone.faBookList = new LinkedList<FaBook>();
			for (FaBook faBook : this.faBookList) {
				clone.addBook(faBook.clone());
			}

			return clone;
		} catch (CloneNotSupportedException ex) {
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * setter
	 *
	 * @param base 基本情報
	 */
	public void setBase(FaBaseDtl base) {
		this.base = base;
	}

	/**
	 * getter
	 *
	 * @return 固定資産台帳の会計別情報
	 */
	public List<FaBook> getFaBookList() {
		return faBookList;
	}

	/**
	 * 帳簿番号別情報を取得
	 *
	 * @param bookNo 帳簿番号
	 * @return bookNo 帳簿番号別情報
	 */
	public FaBook getFaBookByBookNo(int bookNo) {
		if (faBookList == null || faBookList.size() == 0) {
			return null;
		}

		for (FaBook faBook : faBookList) {
			if (faBook.getBookNo() == bookNo) {
				return faBook;
			}
		}

		return null;
	}

	/**
	 * 会計帳簿区分別情報を取得
	 *
	 * @param type 会計帳簿区分
	 * @return 会計帳簿区分別情報
	 */
	public FaBook getFaBookByAccountDivision(CurrencyType type) {
		if (faBookList == null || faBookList.size() == 0) {
			return null;
		}

		for (FaBook faBook : faBookList) {
			if (faBook.getAccountBookDivision() == type) {
				return faBook;
			}
		}

		return null;
	}

	/**
	 * setter
	 *
	 * @param faBookList 固定資産台帳の会計別情報
	 */
	public void setFaBookList(List<FaBook> faBookList) {
		this.faBookList = faBookList;
	}

	/**
	 * 帳簿番号別情報追加
	 *
	 * @param faBook 会計別資産情報
	 */
	public void addBook(FaBook faBook) {

		if (faBookList == null) {
			faBookList = new ArrayList<FaBook>();
		}

		faBookList.add(faBook);
	}

	/**
	 * 全帳簿最新取引取得
	 *
	 * @return 最新取引
	 */
	public FaTradeDtl getCurrentTradeFromAll() {
		if (faBookList == null || faBookList.size() == 0) {
			return null;
		}

		// Seeds the running maximum with the first book's current trade. The loop then sees that
		// same book again, which does no harm because a trade never compares greater than itself.
		FaTradeDtl preTrade = faBookList.get(0).getCurrentTrade();
		FaTradeDtl currentTrade = null;
		for (FaBook faBook : faBookList) {
			currentTrade = faBook.getCurrentTrade();

			// 取引がない帳簿があったら、その帳簿の最新取引とする
			if (Util.isNullOrEmpty(currentTrade.getTRADE_NO())) {
				// Stamps the book number on the returned trade, so getCurrentBook can find the
				// book it came from.
				currentTrade.setBOOK_NO(faBook.getBookNo());
				return currentTrade;
			}

			// Uses a strict greater-than, so when two books have equal trade numbers the earlier
			// book wins.
			if (currentTrade.getTRADE_NO().compareTo(preTrade.getTRADE_NO()) > 0) {
				preTrade = currentTrade;
			}
		}
		return preTrade;
	}

	/**
	 * 全帳簿指定年度の最新取引取得
	 *
	 * @param year 年度
	 * @return 最新取引
	 */
	public FaTradeDtl getCurrentTradeFromAll(int year) {
		if (faBookList == null || faBookList.size() == 0) {
			return null;
		}

		FaTradeDtl preTrade = null;
		FaTradeDtl currentTrade = null;
		for (FaBook faBook : faBookList) {
			// A book with no trade in that year yields null and is skipped. If no book has one,
			// the result is null.
			currentTrade = faBook.getCurrentTradeByNendo(year);
			if (preTrade == null) {
				preTrade = currentTrade;
			}

			if (currentTrade != null && preTrade != null) {
				if (currentTrade.getTRADE_NO().compareTo(preTrade.getTRADE_NO()) > 0) {
					preTrade = currentTrade;
				}
			}
		}
		return preTrade;
	}

	/**
	 * 最新取引の帳簿取得
	 *
	 * @return 最新取引の帳簿
	 */
	public FaBook getCurrentBook() {
		// Needs a non-null latest trade whose BOOK_NO matches a book in the list.
		return getFaBookByBookNo(getCurrentTradeFromAll().getBOOK_NO());
	}

	/**
	 * 主償却帳簿取得
	 *
	 * @return 主償却帳簿
	 */
	public FaBook getAssyukuBook() {

		if (faBookList == null || faBookList.size() == 0) {
			return null;
		}

		for (FaBook faBook : faBookList) {
			FaTradeDtl current = faBook.getCurrentTrade();
			// Picks the first book, in list order, whose current trade has a nonzero
			// ASSYUKU_METHOD. Otherwise it falls back to book number 1, which gives null if no
			// such book exists.
			if (current.getASSYUKU_METHOD() != 0) {
				return getFaBookByBookNo(current.getBOOK_NO());
			}

		}

		return getFaBookByBookNo(1);

	}

	/**
	 * 全帳簿の償却が完了したかどうかを返す
	 *
	 * @return 償却が完了したかどうか
	 */
	public boolean finishedDepriciation() {
		boolean result = true;

		for (FaBook faBook : getFaBookList()) {
			// Uses &= rather than a short-circuit, so every book is checked. An empty list yields
			// true.
			result &= faBook.fullDepriciated();
		}

		return result;
	}

	/**
	 * 繰越フラグ取得
	 *
	 * @return 計上有無
	 */
	public boolean isBroughtForward() {
		boolean result = false;
		for (FaBook faBook : getFaBookList()) {
			BigDecimal cost = faBook.getCurrentCost();
			BigDecimal book = faBook.getBeginBokaCost();

			// 計上が存在するか、繰越の数値が存在すれば計上有と判断する
			if (BigDecimal.ZERO.compareTo(cost) != 0 || BigDecimal.ZERO.compareTo(book) != 0) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * 償却最終年度取得
	 *
	 * @param bookNo 帳簿番号
	 * @return 償却最終年度
	 */
	public int getEndTermOfDepriciation(int bookNo) {

		FaBook book = getFaBookByBookNo(bookNo);

		// Starts at 0, so a book with no depreciation rows returns 0. The book must exist, or the
		// loop fails.
		int currentTerm = 0;

		for (FaDeprDtl depr : book.getDeprList()) {
			if (depr.getNENDO() > currentTerm) {
				currentTerm = depr.getNENDO();
			}
		}

		return currentTerm;
	}

}
