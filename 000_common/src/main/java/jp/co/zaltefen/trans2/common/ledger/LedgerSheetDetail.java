package jp.co.zaltefen.trans2.common.ledger;

import java.io.Serializable;

/**
 * One detail row of a ledger sheet; a blank row only takes up a line.
 */
public class LedgerSheetDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Blank row */
	protected boolean blank = false;

	public boolean isBlank() {
		return blank;
	}

	public void setBlank(boolean blank) {
		this.blank = blank;
	}
}
