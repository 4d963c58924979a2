/*
 * Lays out a split period table report on a 27.7 by 21.0 frame. The constructor fixes the
 * condition and builds the label for the converted from/to column from word lookups and an
 * optional time-difference setting. drawHeader puts the title, output information, company and
 * year-month at the top, then four stamp boxes and two rows of column titles. drawDetail draws one
 * 0.5-high line per detail row, starting where the header ends. Both drawing methods split the
 * ledger width into the same twelve columns by percentage, so their widths must be changed
 * together.
 */
package jp.co.zaltefen.trans2.tc.report;

import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriodCondition;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriodTableBook;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriodTableDetail;
import jp.co.zaltefen.trans2.tc.model.period.SplitPeriodTableHeader;

/**
 * Layout of the split period table report
 */
public class SplitPeriodTableLayout extends TReportLayout {

	/** Search condition */
	protected SplitPeriodCondition condition;

	/** Header label of the local time from/to column */
	protected static String four = "";

	/** Header label of the local time from/to column for this layout's language */
	private String fourLabel = "";

	/**
	 * Constructor
	 *
	 * @param lang
	 * @param conn
	 * @throws TException
	 */
	public SplitPeriodTableLayout(String lang, SplitPeriodCondition conn) throws TException {
		super(lang, 1);
		// The condition is read later by drawHeader to pick the column title set, so it must be
		// non-null, with a non-null calculation type, before drawing.
		condition = conn;
		// four is static and shared by every instance, so the header draws from fourLabel, which
		// belongs to this layout. This default, without an offset, stays when the
		// setting is "0".
		fourLabel = getWord("C11124") + "=" + getWord("C11462");
		// If reading or parsing the setting throws, the exception is swallowed and the default
		// label from above is kept.
		try {
			String value = Util.avoidNull(ServerConfig.getProperty("trans.TC0030.local.timediff"));
			if (!"0".equals(value)) {
				// Integer.parseInt normalises the setting, so "09" prints as 9, while text such as
				// " 9" or "x" throws and keeps the default label.
				fourLabel = getWord("C11124") + "\uff0b" + Integer.parseInt(value) + getWord("C11555") + "=" + getWord("C11462");
			}
		} catch (Exception ex) {
		}
		// Every construction overwrites the shared static, so it holds the label of the most
		// recently built layout.
		four = fourLabel;
	}

	/**
	 *
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#getBook()
	 */
	@Override
	protected SplitPeriodTableBook getBook() {
		// The inherited book must be a SplitPeriodTableBook, or this cast throws
		// ClassCastException.
		return (SplitPeriodTableBook) book;
	}

	/**
	 *
	 * @see jp.co.zaltefen.trans2.common.report.TReportLayout#initFrameSize()
	 */
	@Override
	protected void initFrameSize() {
		// Sets a 27.7 by 21.0 frame with a 1.0 offset on both axes.
		setFrameSize(27.7, 21.0);
		setFrameLocation(1.0, 1.0);
	}

	/**
	 * Draws the header
	 *
	 * @param baseHeader header
	 * @throws TException
	 */
	protected void drawHeader(LedgerSheetHeader baseHeader) throws TException {

		SplitPeriodTableHeader header = (SplitPeriodTableHeader) baseHeader;
		double maxWidth = drawer.getLedgerDoubleWidth();
		double cellWidth = 0.4;
		double cellHeight = 0.5;
		// Rows are 0.5 high, so the title is at 1.5, output information at 2.0, company at 2.5 and
		// year-month at 3.0, below the 1.5-high stamp boxes.
		drawer.drawText(titleStyle, header.getVoucherTitle(), 0, cellHeight * 3);
		drawOutputInformation(drawer, 0, cellHeight * 4);
		drawer.drawText(leftStyle, header.getCompanyName(), 0, cellHeight * 5);
		drawer.drawText(centerStyle, getWord("C00425") + "\uff1a " + header.getYearMonth(), 0, cellHeight * 6);

		// Stamp boxes
		drawer.drawLine(middleLineStyle, maxWidth - cellWidth * 16, 0, maxWidth, 0);

		// The boxes run 16 cells of 0.4 in from the right edge, which is 6.4 wide and 1.5 high.
		// The vertical lines at 0, 4, 8, 12 and 16 cells split them into four boxes, each 1.6
		// wide.
		drawer.drawLine(middleLineStyle, maxWidth - cellWidth * 16, cellHeight * 3, maxWidth, cellHeight * 3);
		drawer.drawLine(middleLineStyle, maxWidth, 0, maxWidth, cellHeight * 3);
		drawer.drawLine(middleLineStyle, maxWidth - cellWidth * 4, 0, maxWidth - cellWidth * 4, cellHeight * 3);
		drawer.drawLine(middleLineStyle, maxWidth - cellWidth * 8, 0, maxWidth - cellWidth * 8, cellHeight * 3);
		drawer.drawLine(middleLineStyle, maxWidth - cellWidth * 12, 0, maxWidth - cellWidth * 12, cellHeight * 3);
		drawer.drawLine(middleLineStyle, maxWidth - cellWidth * 16, 0, maxWidth - cellWidth * 16, cellHeight * 3);

		// Line above the column titles
		drawer.drawLine(middleLineStyle, 0, cellHeight * 7, maxWidth, cellHeight * 7);

		// Column widths
		int cellCount = 100;
		// The twelve percentages (10, 10, 6, 8, 8, 9, 9, 9, 7, 8, 8, 8) add up to 100, so each
		// title row fills the full width. For example, a ledger width of 25.0 gives 2.5 for the
		// vessel column.
		double vesselWidth = maxWidth / cellCount * 10;
		double chartererWidth = maxWidth / cellCount * 10;
		double rateWidth = maxWidth / cellCount * 6;
		double amountWidth = maxWidth / cellCount * 8;
		double taxWidth = maxWidth / cellCount * 8;
		double fromToWidth = maxWidth / cellCount * 9;
		double fromToJstWidth = maxWidth / cellCount * 9;
		double otherFromToWidth = maxWidth / cellCount * 9;
		double sameTimeWidth = maxWidth / cellCount * 7;
		double otherAmountWidth = maxWidth / cellCount * 8;
		double otherTaxWidth = maxWidth / cellCount * 8;
		double sumWidth = maxWidth / cellCount * 8;

		// Column titles, first row
		LedgerCellTable cellTable = new LedgerCellTable();
		cellTable.addCell(centerStyle, vesselWidth, getWord("C01630"));
		cellTable.addCell(centerStyle, chartererWidth, getWord("C00408"));
		// One title cell spans both the rate and the amount columns, so the first row has eleven
		// cells over twelve data columns.
		cellTable.addCell(centerStyle, rateWidth + amountWidth, getWord("C00123"));
		cellTable.addCell(centerStyle, taxWidth, getWord("C00674"));
		cellTable.addCell(centerStyle, fromToWidth, getWord("C11504"));
		cellTable.addCell(centerStyle, fromToJstWidth, getWord("C11505"));
		// The calculation type chooses between two sets of word codes for the four "other"
		// columns. Their widths and positions are the same in both branches.
		if (condition.getCalculationType().intValue() == TCSlipType.SETTLEMENT.value) {
			cellTable.addCell(centerStyle, otherFromToWidth, getWord("C11549"));
			cellTable.addCell(centerStyle, sameTimeWidth, getWord("\u540c\u65e5\u6570"));
			cellTable.addCell(centerStyle, otherAmountWidth, getWord("C11550"));
			cellTable.addCell(centerStyle, otherTaxWidth, getWord("C11552"));
		} else {
			cellTable.addCell(centerStyle, otherFromToWidth, getWord("C11514"));
			cellTable.addCell(centerStyle, sameTimeWidth, getWord("\u540c\u65e5\u6570"));
			cellTable.addCell(centerStyle, otherAmountWidth, getWord("C11515"));
			cellTable.addCell(centerStyle, otherTaxWidth, getWord("C11517"));
		}
		cellTable.addCell(centerStyle, sumWidth, getWord("C00165"));
		drawer.drawText(cellTable, 0, cellHeight * 7);

		// Column titles, second row
		cellTable = new LedgerCellTable();
		// The first two cells of the second row are blank, so the vessel and charterer titles from
		// the first row stand alone.
		cellTable.addCell(centerStyle, vesselWidth, "");
		cellTable.addCell(centerStyle, chartererWidth, "");
		cellTable.addCell(centerStyle, rateWidth + amountWidth, getWord("C11122"));
		cellTable.addCell(centerStyle, taxWidth, getWord("C11123"));
		cellTable.addCell(centerStyle, fromToWidth, getWord("C11124"));
		// Uses this instance's fourLabel, built in the constructor, rather than the shared static.
		cellTable.addCell(centerStyle, fromToJstWidth, fourLabel);
		// The second row narrows the other-from/to and other-amount cells by 1 percent each and
		// widens the same-days cell by 2 percent. The row still totals 100 percent, but its inner
		// borders no longer line up with the first row.
		cellTable.addCell(centerStyle, otherFromToWidth - maxWidth / cellCount * 1.0, getWord("C11463"));
		cellTable.addCell(centerStyle, sameTimeWidth + maxWidth / cellCount * 2.0, getWord("\u2464/\u2463=\u2465"));
		cellTable.addCell(centerStyle, otherAmountWidth - maxWidth / cellCount * 1.0, getWord("C11460"));
		cellTable.addCell(centerStyle, otherTaxWidth, getWord("C11461"));
		cellTable.addCell(centerStyle, sumWidth, getWord("C11465"));
		drawer.drawText(cellTable, 0, cellHeight * 8);

		// Line below the column titles
		drawer.drawLine(titleLineStyle, 0, cellHeight * 9, maxWidth, cellHeight * 9);
	}

	/**
	 * Draws the detail rows
	 *
	 * @param list detail rows
	 * @throws TException
	 */
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		double maxWidth = drawer.getLedgerDoubleWidth();
		double txtRow = 0.5;
		// Must equal the y of the line under the column titles in drawHeader, or the details
		// overlap it or leave a gap.
		double headerHeight = txtRow * 9;

		// Column widths
		int cellCount = 100;
		double vesselWidth = maxWidth / cellCount * 10;
		double chartererWidth = maxWidth / cellCount * 10;
		double rateWidth = maxWidth / cellCount * 6;
		double amountWidth = maxWidth / cellCount * 8;
		double taxWidth = maxWidth / cellCount * 8;
		double fromToWidth = maxWidth / cellCount * 9;
		double fromToJstWidth = maxWidth / cellCount * 9;
		double otherFromToWidth = maxWidth / cellCount * 9;
		double sameTimeWidth = maxWidth / cellCount * 7;
		double otherAmountWidth = maxWidth / cellCount * 8;
		double otherTaxWidth = maxWidth / cellCount * 8;
		double sumWidth = maxWidth / cellCount * 8;

		// Counts every entry, including those the switch skips, so each list entry takes exactly
		// one line position.
		int i = 0;

		// One line per detail row
		for (LedgerSheetDetail entity : list) {
			// Every entry must be a SplitPeriodTableDetail, or the cast throws ClassCastException.
			SplitPeriodTableDetail detail = (SplitPeriodTableDetail) entity;

			LedgerCellTable cellTable = new LedgerCellTable();
			// Row i is drawn at 4.5 + 0.5 * i, so the third entry (i = 2) is at 5.5. No page
			// height is checked here.
			double y = headerHeight + txtRow * i;

			// Switching on a null row type throws NullPointerException. Any other unmatched type
			// falls to default and leaves its line blank.
			switch (detail.getRowType()) {

				case FROM:
					// Currency row
					cellTable.addCell(leftStyle, vesselWidth, detail.getVessel());
					cellTable.addCell(leftStyle, chartererWidth, detail.getCharterer());
					// In this row the rate column holds the currency code. The TO row uses the
					// same column for the formatted rate.
					cellTable.addCell(centerStyle, rateWidth, detail.getCurCode());
					cellTable.addCell(rightStyle, amountWidth, detail.getAmount(), detail.getAmountDecKeta());
					cellTable.addCell(rightStyle, taxWidth, detail.getTax(), detail.getTaxDecKeta());
					cellTable.addCell(centerStyle, fromToWidth, DateUtil.toYMDHMString(detail.getFromTo()));
					cellTable.addCell(centerStyle, fromToJstWidth, DateUtil.toYMDHMString(detail.getFromToJst()));
					cellTable.addCell(centerStyle, otherFromToWidth, DateUtil.toYMDHMString(detail.getOtherFromToJst()));
					// The same-days value is shown only on FROM rows. TO and total rows leave this
					// column blank.
					cellTable.addCell(centerStyle, sameTimeWidth, detail.getSameTime());
					cellTable.addCell(rightStyle, otherAmountWidth, detail.getOtherAmount(), detail
						.getOtherAmountDecKeta());
					cellTable.addCell(rightStyle, otherTaxWidth, detail.getOtherTax(), detail.getOtherTaxDecKeta());
					cellTable.addCell(rightStyle, sumWidth, detail.getSum(), detail.getSumDecKeta());

					drawer.drawText(cellTable, 0, y);

					break;
				case TO:
					// Rate row, followed by a thin line
					cellTable.addCell(leftStyle, vesselWidth, StringUtil.leftBX(detail.getVessel(), 18));
					cellTable.addCell(leftStyle, chartererWidth, StringUtil.leftBX(detail.getCharterer(), 18));
					cellTable.addCell(rightStyle, rateWidth, FormatUtil.rateFormat(detail.getRate()));
					cellTable.addCell(rightStyle, amountWidth, detail.getAmount(), detail.getAmountDecKeta());
					cellTable.addCell(rightStyle, taxWidth, detail.getTax(), detail.getTaxDecKeta());
					cellTable.addCell(centerStyle, fromToWidth, DateUtil.toYMDHMString(detail.getFromTo()));
					cellTable.addCell(centerStyle, fromToJstWidth, DateUtil.toYMDHMString(detail.getFromToJst()));
					cellTable.addCell(centerStyle, otherFromToWidth, DateUtil.toYMDHMString(detail.getOtherFromToJst()));
					cellTable.addCell(centerStyle, sameTimeWidth, "");
					cellTable.addCell(rightStyle, otherAmountWidth, detail.getOtherAmount(), detail
						.getOtherAmountDecKeta());
					cellTable.addCell(rightStyle, otherTaxWidth, detail.getOtherTax(), detail.getOtherTaxDecKeta());
					cellTable.addCell(rightStyle, sumWidth, detail.getSum(), detail.getSumDecKeta());

					drawer.drawText(cellTable, 0, y);

					// The line is drawn at the bottom edge of this row, y + 0.5, which closes off
					// the FROM/TO pair above it.
					drawer.drawLine(thinLineStyle, 0, y + txtRow, maxWidth, y + txtRow);

					break;
				case SUMFROM:
					// A single cell spans the vessel, charterer and rate columns and holds the
					// total label, so this row has ten cells and still covers the full width.
					cellTable.addCell(centerStyle, vesselWidth + chartererWidth + rateWidth, getWord("C00165"));
					cellTable.addCell(rightStyle, amountWidth, detail.getAmount(), detail.getAmountDecKeta());
					cellTable.addCell(rightStyle, taxWidth, detail.getTax(), detail.getTaxDecKeta());
					// The date and same-days columns carry no totals and are left blank.
					cellTable.addCell(centerStyle, fromToWidth, "");
					cellTable.addCell(centerStyle, fromToJstWidth, "");
					cellTable.addCell(centerStyle, otherFromToWidth, "");
					cellTable.addCell(centerStyle, sameTimeWidth, "");
					cellTable.addCell(rightStyle, otherAmountWidth, detail.getOtherAmount(), detail
						.getOtherAmountDecKeta());
					cellTable.addCell(rightStyle, otherTaxWidth, detail.getOtherTax(), detail.getOtherTaxDecKeta());
					cellTable.addCell(rightStyle, sumWidth, detail.getSum(), detail.getSumDecKeta());

					drawer.drawText(cellTable, 0, y);

					break;
				case SUMTO:
					// Second total row, followed by a thin line
					cellTable.addCell(centerStyle, vesselWidth + chartererWidth + rateWidth, "");
					cellTable.addCell(rightStyle, amountWidth, detail.getAmount(), detail.getAmountDecKeta());
					cellTable.addCell(rightStyle, taxWidth, detail.getTax(), detail.getTaxDecKeta());
					cellTable.addCell(centerStyle, fromToWidth, "");
					cellTable.addCell(centerStyle, fromToJstWidth, "");
					cellTable.addCell(centerStyle, otherFromToWidth, "");
					cellTable.addCell(centerStyle, sameTimeWidth, "");
					cellTable.addCell(rightStyle, otherAmountWidth, detail.getOtherAmount(), detail
						.getOtherAmountDecKeta());
					cellTable.addCell(rightStyle, otherTaxWidth, detail.getOtherTax(), detail.getOtherTaxDecKeta());
					cellTable.addCell(rightStyle, sumWidth, detail.getSum(), detail.getSumDecKeta());

					drawer.drawText(cellTable, 0, y);

					// Draws the same closing line as the TO row, at the bottom edge of the row.
					drawer.drawLine(thinLineStyle, 0, y + txtRow, maxWidth, y + txtRow);

					break;
				default:
					break;
			}

			// Advanced after the switch, so a skipped row type still moves the next row down by
			// 0.5.
			i++;

		}

	}
}
