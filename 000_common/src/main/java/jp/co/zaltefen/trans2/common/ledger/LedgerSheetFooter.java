package jp.co.zaltefen.trans2.common.ledger;

import java.io.Serializable;

/**
 * Footer of a ledger sheet; the parts' footers extend it with their fields.
 */
public class LedgerSheetFooter implements Serializable {

	private static final long serialVersionUID = 1L;
}
