package jp.co.zaltefen.trans2.common.ledger;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A report's data: sheets of header, details and footer. Details go to the last sheet; a sheet
 * that holds maxRowCount rows (when above 0) continues on a new sheet with the same header.
 */
public class LedgerBook implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Sheets */
	protected List<LedgerSheet> sheet = new ArrayList<LedgerSheet>();

	/** Rows per sheet (0 or less: no limit) */
	protected int maxRowCount = 0;

	/** Title */
	protected String title;

	/** When the book was made (the output date and time of the report) */
	protected Date createDate = new Date();

	public List<LedgerSheet> getSheet() {
		return sheet;
	}

	public LedgerSheet getSheetAt(int index) {
		return sheet.get(index);
	}

	public int getSheetCount() {
		return sheet.size();
	}

	/** The last sheet, or null when there is none. */
	public LedgerSheet getLastSheet() {
		return sheet.isEmpty() ? null : sheet.get(sheet.size() - 1);
	}

	public void addSheet(LedgerSheet s) {
		sheet.add(s);
	}

	/** True when the book has no sheet. */
	public boolean isEmpty() {
		return sheet.isEmpty();
	}

	public int getMaxRowCount() {
		return maxRowCount;
	}

	public void setMaxRowCount(int maxRowCount) {
		this.maxRowCount = maxRowCount;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/** Starts a new sheet with this header. */
	public void addHeader(LedgerSheetHeader header) {
		sheet.add(new LedgerSheet(header));
	}

	/** Adds a detail to the last sheet, starting a new sheet with the same header when it is full. */
	public void addDetail(LedgerSheetDetail detail) {
		addDetail(detail, 1);
	}

	/**
	 * Adds a detail that takes several lines of the page; when they do not fit on the last sheet,
	 * it starts a new sheet with the same header.
	 */
	public void addDetail(LedgerSheetDetail detail, int rows) {
		LedgerSheet last = getLastSheet();
		if (last == null) {
			last = new LedgerSheet();
			sheet.add(last);
		} else if (maxRowCount > 0 && last.getRowCount() > 0 && last.getRowCount() + rows > maxRowCount) {
			last = newSheetLike(last);
		}
		last.addDetail(detail, rows);
	}

	/** Adds details together: when they do not fit on the last sheet, they start a new one. */
	public void addDetailsWhenNoSpaceThenNewPage(List<? extends LedgerSheetDetail> details) {
		LedgerSheet last = getLastSheet();
		if (last != null && maxRowCount > 0 && last.getRowCount() > 0
			&& last.getRowCount() + details.size() > maxRowCount) {
			newSheetLike(last);
		}
		for (LedgerSheetDetail d : details) {
			addDetail(d);
		}
	}

	/**
	 * The detail added last (as the caller's detail type), also when a new header has started a
	 * sheet without details yet; null when the book has none.
	 */
	@SuppressWarnings("unchecked")
	public <T extends LedgerSheetDetail> T getCurrentDetail() {
		for (int i = sheet.size() - 1; i >= 0; i--) {
			List<?> details = sheet.get(i).getDetail();
			if (!details.isEmpty()) {
				return (T) details.get(details.size() - 1);
			}
		}
		return null;
	}

	/** Header of the last sheet, or null. */
	public LedgerSheetHeader getHeader() {
		LedgerSheet last = getLastSheet();
		return last == null ? null : last.getHeader();
	}

	/** Gives every sheet this header. */
	public void setHeader(LedgerSheetHeader header) {
		for (LedgerSheet s : sheet) {
			s.setHeader(header);
		}
	}

	/** Footer of the last sheet, or null. */
	public LedgerSheetFooter getFooter() {
		LedgerSheet last = getLastSheet();
		return last == null ? null : last.getFooter();
	}

	/** Gives every sheet this footer. */
	public void setFooter(LedgerSheetFooter footer) {
		for (LedgerSheet s : sheet) {
			s.setFooter(footer);
		}
	}

	/** Output date of the book. */
	public String getCurrentDate(String lang) {
		return new SimpleDateFormat("yyyy/MM/dd").format(createDate);
	}

	/** Output time of the book. */
	public String getCurrentTime(String lang) {
		return new SimpleDateFormat("HH:mm:ss").format(createDate);
	}

	private LedgerSheet newSheetLike(LedgerSheet last) {
		LedgerSheet s = new LedgerSheet(last.getHeader());
		sheet.add(s);
		return s;
	}
}
