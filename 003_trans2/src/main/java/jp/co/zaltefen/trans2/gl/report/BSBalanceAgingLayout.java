/*
 * Lays out the balance aging list as a printed page, where each row takes two lines: amounts in
 * the row's own currency above and key-currency amounts below. initWord reads the book's condition
 * to choose the summary or detail layout and to size the six amount columns from the width the
 * fixed columns leave; drawHeader and drawDetail then read those fields. drawHeader writes the
 * titles, the filter line and a two-line column heading that ends at START_Y. drawDetail walks the
 * rows downward from there, two lines per row, and addAmounts keeps the amount cells in the
 * heading's order.
 */
package jp.co.zaltefen.trans2.gl.report;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingBook;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingCondition;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingDetail;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingHeader;

/**
 * Balance aging list (summary or detail) as a printed report. Each row takes two lines: the
 * amounts in the row's currency above, the key-currency amounts below.
 */
public class BSBalanceAgingLayout extends TReportLayout {

	/** Customer code width */
	protected static final double CODE_WIDTH = 1.8;

	/** Customer name width */
	protected static final double NAME_WIDTH = 3.5;

	/** Office name width */
	protected static final double OFFICE_WIDTH = 2.6;

	/** Currency width */
	protected static final double CURRENCY_WIDTH = 1.0;

	/** Slip / invoice number width */
	protected static final double NO_WIDTH = 1.8;

	/** Slip / invoice date width */
	protected static final double DATE_WIDTH = 1.6;

	/** Line height */
	protected static final double LINE = 0.38;

	/** Start of the detail rows */
	protected static final double START_Y = 3.2;

	/** Detail book type */
	protected boolean detailType;

	/** Width of one amount column */
	protected double amountWidth;

	/** Key currency decimal places */
	protected int keyDecimalPoint;

	/**
	 * @param lang language
	 * @throws TException
	 */
	public BSBalanceAgingLayout(String lang) throws TException {
		super(lang);
	}

	@Override
	protected void initFrameSize() {
		// The 27.7 width here is the same total that initWord and the detail lines split among
		// columns, so changing it means changing those literals too.
		setFrameSize(27.7, 19.5);
		setFrameLocation(1, 0.8);
	}

	@Override
	protected BSBalanceAgingBook getBook() {
		return (BSBalanceAgingBook) book;
	}

	@Override
	protected void initWord() {
		BSBalanceAgingCondition condition = getBook().getCondition();
		// Only the DETAIL book type adds the slip and invoice columns; any other type is laid out
		// as the summary.
		detailType = condition.getBookType() == BSBalanceAgingCondition.BookType.DETAIL;
		keyDecimalPoint = condition.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
		double left = CODE_WIDTH + NAME_WIDTH + OFFICE_WIDTH + CURRENCY_WIDTH;
		if (detailType) {
			left += (NO_WIDTH + DATE_WIDTH) * 2;
		}
		// Example: summary left = 1.8+3.5+2.6+1.0 = 8.9, so each amount column is (27.7-8.9)/6 ≈
		// 3.13; detail adds (1.8+1.6)*2 = 6.8, so left = 15.7 and each column is 2.0.
		amountWidth = (27.7 - left) / 6;
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		BSBalanceAgingHeader h = (BSBalanceAgingHeader) header;
		BSBalanceAgingCondition condition = getBook().getCondition();

		drawer.drawText(titleStyle, getWord(detailType ? "CAG047" : "CAG046"), 0, 0);
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);
		drawer.drawText(centerStyle, getWord("CAG045") + "：" + DateUtil.toYMDString(condition.getSlipDate()), 0, 1);
		drawOutputInformation(drawer, 0, 0.4);

		// The approve prefix is added before the entry prefix, so with both flags the label reads
		// CAG020, CAG021, CAG022 in that order.
		String update = getWord("CAG022");
		if (condition.isApprove()) {
			update = getWord("CAG021") + "  " + update;
		}
		if (condition.isEntry()) {
			update = getWord("CAG020") + "  " + update;
		}
		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, 9, getWord("CAG014") + "：" + Util.avoidNull(h.getDepartmentCode()) + " "
			+ Util.avoidNull(h.getDepartmentName()));
		cellTable.addCell(leftStyle, 9, getWord("CAG049") + "：" + Util.avoidNull(h.getKmkCode()) + " "
			+ Util.avoidNull(h.getKmkName()));
		cellTable.addCell(leftStyle, -256, update);
		drawer.drawText(cellTable, 0, 1.6);

		cellTable = new LedgerCellTable();
		cellTable.addCell(leftStyle, CODE_WIDTH, getWord("CAG023"));
		cellTable.addCell(leftStyle, NAME_WIDTH, getWord("CAG043"));
		cellTable.addCell(leftStyle, OFFICE_WIDTH, getWord("CAG044"));
		cellTable.addCell(centerStyle, CURRENCY_WIDTH, getWord("CAG025"));
		if (detailType) {
			cellTable.addCell(leftStyle, NO_WIDTH, getWord("CAG026"));
			cellTable.addCell(centerStyle, DATE_WIDTH, getWord("CAG027"));
			cellTable.addCell(leftStyle, NO_WIDTH, getWord("CAG028"));
			cellTable.addCell(centerStyle, DATE_WIDTH, getWord("CAG029"));
		}
		String[] upper = { "CAG031", "CAG037", "CAG038", "CAG039", "CAG040", "CAG041" };
		for (String id : upper) {
			cellTable.addCell(rightStyle, amountWidth, getWord(id));
		}
		// Heading lines sit at START_Y minus two lines (2.44) and minus one line (2.82), so the
		// rule drawn at START_Y closes them where the first row begins.
		drawer.drawText(cellTable, 0, START_Y - LINE * 2);

		cellTable = new LedgerCellTable();
		// One empty cell spans all fixed columns, so the lower captions fall under the same amount
		// columns as the upper ones.
		cellTable.addCell(leftStyle, 27.7 - amountWidth * 6);
		String[] lower = { "CAG030", "CAG032", "CAG033", "CAG034", "CAG035", "CAG036" };
		for (String id : lower) {
			cellTable.addCell(rightStyle, amountWidth, getWord(id));
		}
		drawer.drawText(cellTable, 0, START_Y - LINE);
		drawer.drawLine(titleLineStyle, 0, START_Y, drawer.getLedgerDoubleWidth(), START_Y);
	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
		double y = START_Y;
		// Only the first KMKSUM row in the list shows the CAG048 label; later ones leave that cell
		// empty.
		boolean total = true;
		for (int i = 0; i < list.size(); i++) {
			LedgerSheetDetail d = list.get(i);
			if (d.isBlank()) {
				// A blank row still advances two lines, the same step as a filled row, but draws
				// no rule.
				y += LINE * 2;
				continue;
			}
			BSBalanceAgingDetail row = (BSBalanceAgingDetail) d;

			LedgerCellTable cellTable = new LedgerCellTable();
			if (row.getRowType() == BSBalanceAgingDetail.RowType.SUMMARY) {
				cellTable.addCell(leftStyle, CODE_WIDTH, row.getCustomerCode());
				cellTable.addCell(leftStyle, NAME_WIDTH, row.getCustomerNameS());
				cellTable.addCell(leftStyle, OFFICE_WIDTH, row.getOfficeName());
			} else if (row.getRowType() == BSBalanceAgingDetail.RowType.KMKSUM) {
				cellTable.addCell(leftStyle, CODE_WIDTH + NAME_WIDTH);
				cellTable.addCell(leftStyle, OFFICE_WIDTH, total ? getWord("CAG048") : "");
				total = false;
			} else {
				cellTable.addCell(leftStyle, CODE_WIDTH + NAME_WIDTH + OFFICE_WIDTH);
			}
			cellTable.addCell(centerStyle, CURRENCY_WIDTH, row.getCurrencyCode());
			if (detailType) {
				if (row.getRowType() == BSBalanceAgingDetail.RowType.DETAIL) {
					cellTable.addCell(leftStyle, NO_WIDTH, row.getDenNo());
					cellTable.addCell(centerStyle, DATE_WIDTH, DateUtil.toYMDString(row.getDenDate()));
					cellTable.addCell(leftStyle, NO_WIDTH, row.getSeiNo());
					cellTable.addCell(centerStyle, DATE_WIDTH, DateUtil.toYMDString(row.getSeiDate()));
				} else {
					// Non-detail rows fill the four slip and invoice columns with one empty cell
					// of the same total width, keeping the amounts aligned.
					cellTable.addCell(leftStyle, (NO_WIDTH + DATE_WIDTH) * 2);
				}
			}
			// The upper line uses the row's own decimal places; the lower line uses the key
			// currency's.
			addAmounts(cellTable, row.getDecimalPoint(), row.getBalanceInSum(), row.getBalanceIn0_15(),
				row.getBalanceIn16_30(), row.getBalanceIn31_60(), row.getBalanceIn61_90(), row.getBalanceIn91_());
			// Both text lines start 0.04 below their line top, while y itself marks the rule
			// positions.
			drawer.drawText(cellTable, 0, y + 0.04);

			cellTable = new LedgerCellTable();
			cellTable.addCell(leftStyle, 27.7 - amountWidth * 6);
			addAmounts(cellTable, keyDecimalPoint, row.getBalanceSum(), row.getBalance0_15(), row.getBalance16_30(),
				row.getBalance31_60(), row.getBalance61_90(), row.getBalance91_());
			drawer.drawText(cellTable, 0, y + LINE + 0.04);

			y += LINE * 2;
			// Detail rows are separated by a broken line, every other row type by a thin line.
			drawer.drawLine(row.getRowType() == BSBalanceAgingDetail.RowType.DETAIL ? brokenLineStyle
				: thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
		}
	}

	/**
	 * Adds the six amount cells of one line.
	 * 
	 * @param cellTable line
	 * @param decimalPoint decimal places
	 * @param amounts the total and the five age ranges
	 */
	protected void addAmounts(LedgerCellTable cellTable, int decimalPoint, BigDecimal... amounts) {
		// Cells are added in argument order, so callers must pass the total first and then the
		// ranges in the heading's order.
		for (BigDecimal amount : amounts) {
			cellTable.addCell(rightStyle, amountWidth, amount, decimalPoint);
		}
	}
}
