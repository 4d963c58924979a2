/*
 * Lays out one page of a fuel consumption report through the TReportLayout hooks, drawing text and
 * ruled lines at fixed coordinates. initWord builds the slip date range text from the search
 * condition and keeps it in slipDate. drawHeader reads slipDate, so initWord has to run first.
 * drawHeader then draws the title block and a three row column header. drawDetail draws one ruled
 * row per FuelConsumeDetail, starting at the header's bottom edge. Both methods use the sixteen
 * WIDTH entries: four label columns, then four groups of three columns, with one group for each
 * month and one for the total.
 */
package jp.co.zaltefen.trans2.bm.report;

import com.klg.jclass.page.JCDrawStyle;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.bm.model.fuelconsume.FuelConsumeDetail;
import jp.co.zaltefen.trans2.bm.model.fuelconsume.FuelConsumeHeader;
import jp.co.zaltefen.trans2.bm.model.fuelconsume.FuelConsumeResultBook;
import jp.co.zaltefen.trans2.bm.model.fuelconsume.FuelConsumeSearchCondition;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;

/**
 * 燃料消費 Report Layout
 */
public class FuelConsumeLayout extends TReportLayout {

	/** 列幅 */
	protected static final double[] WIDTH = { 2.8, 2.7, 2.0, 1.6, 1.6, 1.6, 1.6, 1.6, 1.6, 1.6, 1.6, 1.6, 1.6, 1.7,
			1.7, 1.7 };

	/** 伝票日付範囲(for title) */
	protected String slipDate;

	/**
	 * @param lang 言語コード
	 * @throws TException
	 */
	public FuelConsumeLayout(String lang) throws TException {
		super(lang);
	}

	/**
	 * Narrows the inherited book. If a different book type was set, the cast throws
	 * ClassCastException.
	 */
	@Override
	protected FuelConsumeResultBook getBook() {
		return (FuelConsumeResultBook) book;
	}

	@Override
	protected void initWord() {
		// The result has the form "( from C01333 to )", with the C01333 word between the two
		// formatted dates; drawHeader centres it on row 1.
		FuelConsumeSearchCondition condition = getBook().getCondition();

		// ( 伝票日付From～伝票日付To )
		slipDate = new StringBuilder("( ").append(DateUtil.toYMDString(condition.getSlipDateFrom()))
				.append(getWord("C01333")).append(DateUtil.toYMDString(condition.getSlipDateTo())).append(" )")
				.toString();
	}

	@Override
	protected void drawHeader(LedgerSheetHeader header) throws TException {
		FuelConsumeSearchCondition condition = getBook().getCondition();
		// The header has to be a FuelConsumeHeader, because it supplies the three year-months for
		// the month band labels.
		FuelConsumeHeader hdr = (FuelConsumeHeader) header;

		// タイトル
		drawer.drawText(titleStyle, getWord("CBM0011"), 0, 0);
		// The title and the company name share position 0,0 and are kept apart only by their
		// styles.
		drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);
		drawer.drawText(centerStyle, slipDate, 0, 1);

		// 出力情報
		drawOutputInformation(drawer, 0d, 0.5d, condition.getCompany().getAccountConfig().getKeyCurrency());

		// ヘッダ
		LedgerCellTable cellTable = new LedgerCellTable();
		// First header row: the four label columns, then four merged bands, each as wide as three
		// WIDTH entries; for example, the first band is WIDTH[4]+WIDTH[5]+WIDTH[6] = 4.8.
		cellTable.addCell(centerStyle, WIDTH[0], getWord("C00863"));
		cellTable.addCell(centerStyle, WIDTH[1], getWord("C00466"));
		cellTable.addCell(centerStyle, WIDTH[2], getWord("CBM0017"));
		cellTable.addCell(centerStyle, WIDTH[3], getWord("CBM0108"));
		cellTable.addCell(centerStyle, WIDTH[4] + WIDTH[5] + WIDTH[6], getWord(""));
		cellTable.addCell(centerStyle, WIDTH[7] + WIDTH[8] + WIDTH[9], getWord(""));
		cellTable.addCell(centerStyle, WIDTH[10] + WIDTH[11] + WIDTH[12], getWord(""));
		cellTable.addCell(centerStyle, WIDTH[13] + WIDTH[14] + WIDTH[15], getWord(""));
		cellTable.addCell(centerStyle, -256.0, "");
		// This row and the month row are both drawn at y 2.2, and they do not clash because each
		// leaves blank the cells the other fills.
		drawer.drawText(cellTable, 0, 2.2);

		// ヘッダ
		cellTable = new LedgerCellTable();
		cellTable.addCell(centerStyle, WIDTH[0], getWord(""));
		cellTable.addCell(centerStyle, WIDTH[1], getWord(""));
		cellTable.addCell(centerStyle, WIDTH[2], getWord(""));
		cellTable.addCell(centerStyle, WIDTH[3], getWord(""));
		// The last band shows the first month and the third month joined by the C01333 word, in
		// the same way as slipDate.
		cellTable.addCell(centerStyle, WIDTH[4] + WIDTH[5] + WIDTH[6], DateUtil.getMonthShortWord(lang, DateUtil.getMonth(hdr
				.getFirstYM())));
		cellTable.addCell(centerStyle, WIDTH[7] + WIDTH[8] + WIDTH[9], DateUtil.getMonthShortWord(lang, DateUtil.getMonth(hdr
				.getSecondYm())));
		cellTable.addCell(centerStyle, WIDTH[10] + WIDTH[11] + WIDTH[12], DateUtil.getMonthShortWord(lang, DateUtil.getMonth(hdr
				.getThirdYm())));
		cellTable.addCell(centerStyle, WIDTH[13] + WIDTH[14] + WIDTH[15],
				DateUtil.getMonthShortWord(lang, DateUtil.getMonth(hdr.getFirstYM())) + getWord("C01333")
						+ DateUtil.getMonthShortWord(lang, DateUtil.getMonth(hdr.getThirdYm())));
		cellTable.addCell(centerStyle, -256.0, "");
		drawer.drawText(cellTable, 0, 2.2);

		// ヘッダ
		cellTable = new LedgerCellTable();
		// Third header row, at y 2.6: each band's three sub-labels, in the same order as the
		// detail values hoyu, used and zan.
		cellTable.addCell(centerStyle, WIDTH[0], getWord(""));
		cellTable.addCell(centerStyle, WIDTH[1], getWord(""));
		cellTable.addCell(centerStyle, WIDTH[2], getWord(""));
		cellTable.addCell(centerStyle, WIDTH[3], getWord(""));
		cellTable.addCell(centerStyle, WIDTH[4], getWord("CBM0086"));
		cellTable.addCell(centerStyle, WIDTH[5], getWord("CBM0050"));
		cellTable.addCell(centerStyle, WIDTH[6], getWord("CBM0075"));
		cellTable.addCell(centerStyle, WIDTH[7], getWord("CBM0086"));
		cellTable.addCell(centerStyle, WIDTH[8], getWord("CBM0050"));
		cellTable.addCell(centerStyle, WIDTH[9], getWord("CBM0075"));
		cellTable.addCell(centerStyle, WIDTH[10], getWord("CBM0086"));
		cellTable.addCell(centerStyle, WIDTH[11], getWord("CBM0050"));
		cellTable.addCell(centerStyle, WIDTH[12], getWord("CBM0075"));
		cellTable.addCell(centerStyle, WIDTH[13], getWord("CBM0086"));
		cellTable.addCell(centerStyle, WIDTH[14], getWord("CBM0050"));
		cellTable.addCell(centerStyle, WIDTH[15], getWord("CBM0075"));
		cellTable.addCell(centerStyle, -256.0, "");
		// The month and sub-column rows start at x 0; their four leading empty cells span WIDTH[0..3]
		// (2.8 + 2.7 + 2.0 + 1.6 = 9.1), the x where the merged month band begins.
		drawer.drawText(cellTable, 0, 2.6);

		// draw line
		// title
		drawer.drawLine(middleLineStyle, 0, 2.2, drawer.getLedgerDoubleWidth(), 2.2);
		// Starts at x 9.1, the sum of the first four widths, so the label cells stay open from 2.2
		// to 3.0 and span both header lines.
		drawer.drawLine(middleLineStyle, WIDTH[0] + WIDTH[1] + WIDTH[2] + WIDTH[3], 2.6, drawer.getLedgerDoubleWidth(),
				2.6);
		// line
		drawer.drawLine(middleLineStyle, 0, 3.0, drawer.getLedgerDoubleWidth(), 3.0);

		// 縦罫線
		double w = 0.0;
		double starth = 2.2;
		drawer.drawLine(middleLineStyle, 0, 2.2, 0, 3.0);
		// Every vertical line is shifted right by 0.01. drawDetail uses the same offset, so the
		// header and detail verticals line up.
		w += 0.01d;
		for (int i = 0; i < 16; i++) {
			w += WIDTH[i];

			// Boundaries after the label columns (0 to 3) and after each band's last column (6, 9,
			// 12, 15) run the full height from 2.2. Inner band boundaries start at 2.6 so each
			// month label stays merged. For example, after i=3, w is 9.11 and the line is full
			// height; after i=4, w is 10.71 and the line starts at 2.6.
			switch (i) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 6:
				case 9:
				case 12:
				case 15:
					starth = 2.2;
					break;
				default:
					starth = 2.6;
			}

			drawer.drawLine(middleLineStyle, w, starth, w, 3.0);
		}
	}

	@Override
	protected void drawDetail(List<LedgerSheetDetail> list) throws TException {

		// Rows begin at 3.0, the header's bottom line.
		double y = 3.0;
		LedgerCellTable celltable = new LedgerCellTable();

		// Because both start as "", the first row prints its department and vessel text unless its
		// code compares equal to that empty start value.
		String preDepCode = ""; // 同一部門の行間に横罫線を引かないための前行処理用
		String preVesselCode = ""; // 同一船の行間を破線にするための前行処理用

		// After the loop, one bottom line closes the last row. An empty list draws only that line,
		// at 3.0.
		for (int row = 0; row < list.size(); row++) {
			double startX = 0;
			JCDrawStyle style = thinLineStyle;

			celltable = new LedgerCellTable();
			FuelConsumeDetail detail = (FuelConsumeDetail) list.get(row);

			// 同一部門の場合、部門欄に横罫線を引かないように
			if (Util.avoidNull(preDepCode).equals(Util.avoidNull(detail.getDepCode()))) {
				celltable.addCell(leftStyle, WIDTH[0]);
				startX += WIDTH[0];
			} else {
				celltable.addCell(leftStyle, WIDTH[0], Util.avoidNull(detail.getDepCode()) + " "
						+ Util.avoidNull(detail.getDepName()), 36);
			}

			// 同一船の場合、船欄に横罫線を引かず、行間は破線にする
			if (Util.avoidNull(preVesselCode).equals(Util.avoidNull(detail.getVesselCode()))) {
				celltable.addCell(leftStyle, WIDTH[1]);
				startX += WIDTH[1];
				style = brokenLineStyle;
			} else {
				celltable.addCell(leftStyle, WIDTH[1], Util.avoidNull(detail.getVesselCode()) + " "
						+ Util.avoidNull(detail.getVesselName()), 36);
			}
			celltable.addCell(leftStyle, WIDTH[2], detail.getOilTypeKbn() + " " + detail.getOilTypeName(), 26);

			celltable.addCell(rightStyle, WIDTH[3], detail.getZenZan(), 3);
			celltable.addCell(rightStyle, WIDTH[4], detail.getFirstHoyu(), 3);
			celltable.addCell(rightStyle, WIDTH[5], detail.getFirstUsed(), 3);
			celltable.addCell(rightStyle, WIDTH[6], detail.getFirstZan(), 3);
			celltable.addCell(rightStyle, WIDTH[7], detail.getSecondHoyu(), 3);
			celltable.addCell(rightStyle, WIDTH[8], detail.getSecondUsed(), 3);
			celltable.addCell(rightStyle, WIDTH[9], detail.getSecondZan(), 3);
			celltable.addCell(rightStyle, WIDTH[10], detail.getThirdHoyu(), 3);
			celltable.addCell(rightStyle, WIDTH[11], detail.getThirdUsed(), 3);
			celltable.addCell(rightStyle, WIDTH[12], detail.getThirdZan(), 3);
			celltable.addCell(rightStyle, WIDTH[13], detail.getTotalHoyu(), 3);
			celltable.addCell(rightStyle, WIDTH[14], detail.getTotalUsed(), 3);
			celltable.addCell(rightStyle, WIDTH[15], detail.getTotalZan(), 3);
			celltable.addCell(leftStyle, -256.0);

			double w = 0.0;
			double h = 0.4;
			// Every detail row is 0.8 high.
			h += 0.4;

			// draw text
			drawer.drawText(celltable, 0, y);

			// 縦軸
			// draw line
			// Left
			drawer.drawLine(thinLineStyle, w, y, w, y + h);
			// Uses the same 0.01 offset as the header, and here all seventeen verticals span the
			// full row height.
			w += 0.01d;
			for (int i = 0; i < 16; i++) {
				w += WIDTH[i];
				drawer.drawLine(thinLineStyle, w, y, w, y + h);
			}

			// Draws this row's top border from the first column that printed text out to the
			// ledger width, in the thin or broken style chosen above.
			drawer.drawLine(style, startX + 0.01, y, drawer.getLedgerDoubleWidth(), y);
			// 次行へ
			y += h;

			// Keeps the raw codes; the next row's comparison applies avoidNull to both sides.
			preDepCode = detail.getDepCode();
			preVesselCode = detail.getVesselCode();
		}

		// draw line
		// line
		drawer.drawLine(thinLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);

	}

}
