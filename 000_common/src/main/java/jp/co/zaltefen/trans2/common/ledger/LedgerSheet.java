package jp.co.zaltefen.trans2.common.ledger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One sheet (page) of a ledger book: a header, detail rows and an optional footer.
 */
public class LedgerSheet implements Serializable {

	private static final long serialVersionUID = 1L;

	protected LedgerSheetHeader header;

	protected List<LedgerSheetDetail> detail = new ArrayList<LedgerSheetDetail>();

	protected LedgerSheetFooter footer;

	/** Lines taken beyond one per detail (details that take several lines) */
	protected int extraRows = 0;

	public LedgerSheet() {
	}

	public LedgerSheet(LedgerSheetHeader header) {
		this.header = header;
	}

	public LedgerSheetHeader getHeader() {
		return header;
	}

	public void setHeader(LedgerSheetHeader header) {
		this.header = header;
	}

	public List<LedgerSheetDetail> getDetail() {
		return detail;
	}

	public void addDetail(LedgerSheetDetail d) {
		detail.add(d);
	}

	/** Adds a detail that takes the given number of lines. */
	public void addDetail(LedgerSheetDetail d, int rows) {
		detail.add(d);
		extraRows += Math.max(rows, 1) - 1;
	}

	public LedgerSheetFooter getFooter() {
		return footer;
	}

	public void setFooter(LedgerSheetFooter footer) {
		this.footer = footer;
	}

	/** Number of lines the details take (one each unless added with more). */
	public int getRowCount() {
		return detail.size() + extraRows;
	}
}
