package jp.co.zaltefen.trans2.common.ledger;

import java.io.Serializable;

/**
 * Header of a ledger sheet (one page of a report); the parts' headers extend it with their fields.
 */
public class LedgerSheetHeader implements Serializable {

	private static final long serialVersionUID = 1L;
}
