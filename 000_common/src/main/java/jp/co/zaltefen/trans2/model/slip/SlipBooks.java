package jp.co.zaltefen.trans2.model.slip;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.ledger.LedgerBookAndLayout;

/**
 * The printed forms of several slips, each with the layout of its kind.
 */
public class SlipBooks implements java.io.Serializable {

	/** Books with their layouts */
	protected List<LedgerBookAndLayout> books = new ArrayList<LedgerBookAndLayout>();

	/** @param book a book with its layout */
	public void add(LedgerBookAndLayout book) {
		books.add(book);
	}

	/** @return the books with their layouts */
	public List<LedgerBookAndLayout> getBooks() {
		return books;
	}

	/** @return whether there is nothing to print */
	public boolean isEmpty() {
		return books.isEmpty();
	}
}
