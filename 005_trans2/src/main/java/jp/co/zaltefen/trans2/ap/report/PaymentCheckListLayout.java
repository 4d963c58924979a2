/*
 * Draws a landscape payment check list: a fixed header block followed by one printed line per
 * detail record. Detail records are typed as upper, under, or one of three summary kinds. An upper
 * and the following under row fill the same column slots with different fields, so one payment
 * takes two lines. Column widths are shared static fields, so the header captions and every detail
 * row stay aligned. Each row sits 0.5 below the last, and the separator rule above it is chosen by
 * comparing its type with the previous row's type.
 */
package jp.co.zaltefen.trans2.ap.report;

import com.klg.jclass.page.JCUnit;
import com.klg.jclass.page.JCUnit.Point;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListDetail;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListDetail.ROW_TYPE;
import jp.co.zaltefen.trans2.ap.model.payment.checkList.PaymentCheckListHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;

public class PaymentCheckListLayout extends TReportLayout {

	public PaymentCheckListLayout(String lang) throws TException {
		super(lang);
	}

	protected static double SIHADATE_WIDTH = 1.6;

	/**
	 * Equals SIHACODE_WIDTH plus SIHANAME_WIDTH (1.6 + 4.4 = 6.0), so the one header caption spans
	 * both detail columns; changing any of the three breaks that alignment.
	 */
	protected static double SIHA_WIDTH = 6.0;

	protected static double SIHACODE_WIDTH = 1.6;

	protected static double SIHANAME_WIDTH = 4.4;

	protected static double DENNO_WIDTH = 3.0;

	protected static double DENDATE_WIDTH = 1.6;

	protected static double DEP_WIDTH = 2.8;

	protected static double CURCODE_WIDTH = 0.6;

	protected static double SIHAKIN_WIDTH = 2.4;

	protected static double UKENO_WIDTH = 3.0;

	protected static double STATE_WIDTH = 1.4;

	protected static double HOHO_WIDTH = 3.0;

	/**
	 * Narrow spacer between the amount column and the next column, used in the header and in every
	 * row type.
	 */
	protected static double DUMMY_WIDTH = 0.1;


	protected void initFrameSize() {
		// Wider than tall (29.2 by 21.0), a landscape frame offset by 0.3 and 1.0.
		setFrameSize(29.2, 21.0);
		setFrameLocation(0.3, 1.0);
	}

	protected void drawHeader(LedgerSheetHeader report) throws TException {

		PaymentCheckListHeader header = (PaymentCheckListHeader)report;

		drawer.drawText(titleStyle, header.getTitle(), 0.0, 0.0);

		// Drawn at the same origin as the title, so only the two styles set them apart.
		drawer.drawText(leftStyle, header.getKaiName(), 0.0, 0.0);

		drawer.drawText(centerStyle, header.getSihaDate(), 0.0, 1.0);

		drawOutputInformation(drawer, 0.0, 0.4);


		LedgerCellTable cellTable = new LedgerCellTable();

		// Condition row at height 1.6. Each caption is joined to its header value by a full-width
		// colon, and the key currency sits right-aligned at the end.
		cellTable.addCell(new LedgerCell(leftStyle, 12.0, getWord("C10214") + "：" + header.getSihaState()));
		cellTable.addCell(new LedgerCell(leftStyle, 6.0, getWord("C01069") + "：" + header.getUpdKbn()));
		cellTable.addCell(new LedgerCell(leftStyle, 6.0, getWord("C00682") + "：" + header.getSihaKbn()));
		cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("C00907") + ":"));
		cellTable.addCell(new LedgerCell(rightStyle, 2, header.getKeyCurrency()));

		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 1.6));


		cellTable = new LedgerCellTable();

		// Caption row at height 2.2. Cell order must match the detail rows cell for cell, except
		// that SIHA_WIDTH covers the code and name columns together.
		cellTable.addCell(new LedgerCell(centerStyle, SIHADATE_WIDTH, getWord("C01098")));
		cellTable.addCell(new LedgerCell(leftStyle, SIHA_WIDTH, getWord("C01690")));
		cellTable.addCell(new LedgerCell(leftStyle, DENNO_WIDTH, getWord("C00605") + "/" + getWord("C02545")));
		cellTable.addCell(new LedgerCell(centerStyle, DENDATE_WIDTH, getWord("C00599")));
		cellTable.addCell(new LedgerCell(leftStyle, DEP_WIDTH, getShortWord("C00863") + "/" + getShortWord("C10202")));
		cellTable.addCell(new LedgerCell(centerStyle, CURCODE_WIDTH, ""));
		cellTable.addCell(new LedgerCell(rightStyle, SIHAKIN_WIDTH, getWord("C00229")));
		cellTable.addCell(new LedgerCell(centerStyle, DUMMY_WIDTH, ""));
		cellTable.addCell(new LedgerCell(leftStyle, UKENO_WIDTH, getShortWord("C10373") + "/" + getShortWord("C02546")));
		cellTable.addCell(new LedgerCell(centerStyle, STATE_WIDTH, StringUtil.leftBX(getShortWord("C10214"), 8)));
		cellTable.addCell(new LedgerCell(leftStyle, HOHO_WIDTH, getShortWord("C00233") + "/" + getShortWord("C00167")));
		cellTable.addCell(new LedgerCell(leftStyle, -256.0, getWord("C00443")));

		drawer.drawText(cellTable, new Point(JCUnit.CM, 0, 2.2));

		// The rule at 2.6 is also where drawDetail starts its first row.
		drawer.drawLine(titleLineStyle, 0, 2.6, drawer.getLedgerDoubleWidth(), 2.6);
	}


	protected void drawDetail(List<LedgerSheetDetail> report) throws TException {

		// Running top of the current row, advanced 0.5 per record, with text drawn 0.1 lower; for
		// example, the third record (i = 2) has ys = 3.6 and text at 3.7.
		double ys = 2.6;

		List<String> tekiyou = null;

		for (int i = 0; i < report.size(); i++) {

			PaymentCheckListDetail cl = (PaymentCheckListDetail)report.get(i);

			// Upper rows print element 0 and under rows element 1 of this split remark (24 and 2
			// passed in); summary rows do not use it.
			tekiyou = StringUtil.getParagraphString(cl.getTek(), 24, 2);

			// The first row gets no separator; the header rule above it serves instead.
			if (i != 0) {
				PaymentCheckListDetail beforecl = (PaymentCheckListDetail)report.get(i - 1);

				// An upper row following an under row gets a broken line, and an upper row after
				// any other type gets a thin line. Under rows never get a line, which keeps each
				// pair together. For the sequence UPPER, UNDER, UPPER, UNDER, TRI_SUM, DAY_SUM,
				// the lines are none, none, broken, none, thin, thin.
				if (ROW_TYPE.DETAIL_UPPER == cl.getRowType()) {
					if (beforecl.getRowType() != ROW_TYPE.DETAIL_UNDER) {
						drawer.drawLine(thinLineStyle, 0, ys, drawer.getLedgerDoubleWidth(), ys);
					} else {
						drawer.drawLine(brokenLineStyle, 0, ys, drawer.getLedgerDoubleWidth(), ys);
					}
				} else if (ROW_TYPE.DETAIL_UNDER != cl.getRowType() && beforecl.getRowType() != cl.getRowType()) {
					drawer.drawLine(thinLineStyle, 0, ys, drawer.getLedgerDoubleWidth(), ys);
				}
			}


			// A fresh table for each record; a row of any other type adds no cells, but ys still
			// advances.
			LedgerCellTable cellTable = new LedgerCellTable();

			if (ROW_TYPE.DETAIL_UPPER == cl.getRowType()) {
				cellTable.addCell(centerStyle, SIHADATE_WIDTH, cl.getSihaDate());
				cellTable.addCell(leftStyle, SIHACODE_WIDTH, cl.getTriCode());
				cellTable.addCell(leftStyle, SIHANAME_WIDTH, cl.getTriName(), 30);
				cellTable.addCell(leftStyle, DENNO_WIDTH, cl.getDenNo());
				cellTable.addCell(centerStyle, DENDATE_WIDTH, "");
				cellTable.addCell(leftStyle, DEP_WIDTH, cl.getDepName(), 18);
				cellTable.addCell(centerStyle, CURCODE_WIDTH, FormatUtil
					.currencyFormat(cl.getKeyCurCode(), cl.getCurCode()));
				// Upper rows format the amount through FormatUtil using the key and row
				// currencies.
				cellTable.addCell(rightStyle, SIHAKIN_WIDTH, FormatUtil.foreingAmountFormat(cl.getKeyCurCode(), cl
					.getCurCode(), cl.getKingaku(), cl.getDecimalPont()));
				cellTable.addCell(centerStyle, DUMMY_WIDTH, "");
				cellTable.addCell(leftStyle, UKENO_WIDTH, cl.getUtkNo());
				cellTable.addCell(centerStyle, STATE_WIDTH, cl.getSihaStatePDF());
				cellTable.addCell(leftStyle, HOHO_WIDTH, cl.getHohName(), 20);
				cellTable.addCell(leftStyle, -256.0, tekiyou.get(0));
			}

			if (ROW_TYPE.DETAIL_UNDER == cl.getRowType()) {
				// Same column slots as the upper row, filled with the second-line fields, matching
				// the paired "a/b" captions in the header.
				cellTable.addCell(centerStyle, SIHADATE_WIDTH, cl.getSihaKbn());
				cellTable.addCell(leftStyle, SIHACODE_WIDTH, cl.getTjkCode());
				cellTable.addCell(leftStyle, SIHANAME_WIDTH, cl.getFuriKoza2(), 30);
				cellTable.addCell(leftStyle, DENNO_WIDTH, cl.getSNo());
				cellTable.addCell(centerStyle, DENDATE_WIDTH, cl.getDenDate());
				cellTable.addCell(leftStyle, DEP_WIDTH, cl.getKmkName(), 18);
				cellTable.addCell(centerStyle, CURCODE_WIDTH, FormatUtil.currencyFormat(cl.getKeyCurCode(), cl
					.getCurCode()));
				// Unlike the upper row, the raw amount and decimal point go straight to the cell
				// instead of through foreingAmountFormat.
				cellTable.addCell(rightStyle, SIHAKIN_WIDTH, cl.getKingaku(), cl.getDecimalPont());
				cellTable.addCell(centerStyle, DUMMY_WIDTH, "");
				cellTable.addCell(leftStyle, UKENO_WIDTH, cl.getSihaDenNo());
				cellTable.addCell(centerStyle, STATE_WIDTH, cl.getHoryuKbn());
				cellTable.addCell(leftStyle, HOHO_WIDTH, cl.getFuriKoza(), 20);
				cellTable.addCell(leftStyle, -256.0, tekiyou.get(1));
			}

			// Totals leave the first five columns blank and right-align the label in the
			// department column, so it sits beside the currency and the total from getSihaKin.
			if (ROW_TYPE.TRI_SUM == cl.getRowType() || ROW_TYPE.DAY_SUM == cl.getRowType()
				|| ROW_TYPE.ALL_SUM == cl.getRowType()) {

				cellTable.addCell(leftStyle, SIHADATE_WIDTH, "");
				cellTable.addCell(leftStyle, SIHACODE_WIDTH, "");
				cellTable.addCell(leftStyle, SIHANAME_WIDTH, "");
				cellTable.addCell(leftStyle, DENNO_WIDTH, "");
				cellTable.addCell(leftStyle, DENDATE_WIDTH, "");
				cellTable.addCell(rightStyle, DEP_WIDTH, cl.getKmkName());
				cellTable.addCell(centerStyle, CURCODE_WIDTH, cl.getCurCode());
				cellTable.addCell(rightStyle, SIHAKIN_WIDTH, cl.getSihaKin());
				cellTable.addCell(centerStyle, DUMMY_WIDTH, "");
				cellTable.addCell(leftStyle, UKENO_WIDTH, "");
				cellTable.addCell(leftStyle, STATE_WIDTH, "");
				cellTable.addCell(leftStyle, HOHO_WIDTH, "");
				cellTable.addCell(leftStyle, -256.0, "");
			}

			drawer.drawText(cellTable, 0, ys + 0.1);

			ys += 0.5;

		}

	}
}
