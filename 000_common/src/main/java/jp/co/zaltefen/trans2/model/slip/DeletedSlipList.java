package jp.co.zaltefen.trans2.model.slip;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.report.TReportLayout;

/**
 * List of the deleted slips (GL6050): the headers kept in the deleted header tables of the systems
 * whose slip date lies in the range, by slip date and number, with who deleted them and when when
 * the condition asks for it; as PDF (a TReportLayout) and as .xls.
 */
public class DeletedSlipList {

	/** Column words: slip date, slip no, slip type, remarks, amount, deleted on, user, program */
	static final String[] WORDS = { "C00599", "C00605", "C00917", "C00569", "C00123", "UPD_DATE", "USR_ID", "PRG_ID" };

	/** Column widths (cm) of the PDF */
	static final double[] WIDTHS = { 2.2, 3.5, 1.6, -256.0, 3.2, 3.6, 2.6, 2.2 };

	/** Rows per page */
	static final int ROWS = 34;

	/** Deleted headers of the tables in the condition's range (null when none) */
	static List<SWK_HDR> get(List<String> tables, DeleteSlipListCondition c) throws TException {
		List<SWK_HDR> list = new ArrayList<SWK_HDR>();
		for (String table : tables) {
			list.addAll(SlipSql.select(SWK_HDR.class, "SELECT * FROM " + table
				+ " WHERE KAI_CODE = ? AND SWK_DEN_DATE >= ? AND SWK_DEN_DATE <= ?", c.getCompany().getCode(), c
				.getSlipDateFrom(), c.getSlipDateTo()));
		}
		Collections.sort(list, new Comparator<SWK_HDR>() {

			public int compare(SWK_HDR a, SWK_HDR b) {
				int r = a.getSWK_DEN_DATE().compareTo(b.getSWK_DEN_DATE());
				return r != 0 ? r : Util.avoidNull(a.getSWK_DEN_NO()).compareTo(Util.avoidNull(b.getSWK_DEN_NO()));
			}
		});
		return list.isEmpty() ? null : list;
	}

	/** Values of a row (the user columns only when shown) */
	static Object[] row(SWK_HDR h, boolean user) {
		Object[] v = { h.getSWK_DEN_DATE(), h.getSWK_DEN_NO(), h.getSWK_DEN_SYU(), h.getSWK_TEK(), h.getSWK_KIN(),
				h.getUPD_DATE(), h.getUSR_ID(), h.getPRG_ID() };
		return user ? v : new Object[] { v[0], v[1], v[2], v[3], v[4] };
	}

	static String text(Object v, String datePattern) {
		if (v instanceof Date) {
			return new SimpleDateFormat(datePattern).format((Date) v);
		}
		if (v instanceof BigDecimal) {
			return String.format("%,.0f", v);
		}
		return v == null ? "" : v.toString();
	}

	/** The list as PDF, or null when no slip was deleted in the range */
	static byte[] getReport(List<String> tables, DeleteSlipListCondition c, String lang) throws TException {
		List<SWK_HDR> list = get(tables, c);
		if (list == null) {
			return null;
		}
		LedgerBook book = new LedgerBook();
		book.setMaxRowCount(ROWS);
		book.addHeader(new LedgerSheetHeader());
		for (SWK_HDR h : list) {
			Row d = new Row();
			d.values = row(h, c.isShowUserInfo());
			book.addDetail(d);
		}
		return new Layout(lang, c).getReport(book);
	}

	/** The list as .xls, or null when no slip was deleted in the range */
	static byte[] getExcel(List<String> tables, DeleteSlipListCondition c, String lang) throws TException {
		List<SWK_HDR> list = get(tables, c);
		if (list == null) {
			return null;
		}
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sheet = wb.createSheet(MessageUtil.getWord(lang, "C01610"));
		int columns = c.isShowUserInfo() ? WORDS.length : 5;
		HSSFRow title = sheet.createRow(0);
		for (int i = 0; i < columns; i++) {
			title.createCell(i).setCellValue(MessageUtil.getWord(lang, WORDS[i]));
		}
		int r = 1;
		for (SWK_HDR h : list) {
			HSSFRow row = sheet.createRow(r++);
			Object[] v = row(h, c.isShowUserInfo());
			for (int i = 0; i < v.length; i++) {
				if (v[i] instanceof Number) {
					row.createCell(i).setCellValue(((Number) v[i]).doubleValue());
				} else {
					row.createCell(i).setCellValue(text(v[i], i == 5 ? "yyyy/MM/dd HH:mm:ss" : "yyyy/MM/dd"));
				}
			}
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			wb.write(out);
			return out.toByteArray();
		} catch (IOException e) {
			throw new TException(e);
		}
	}

	/** A row of the list */
	static class Row extends LedgerSheetDetail {

		private static final long serialVersionUID = 1L;

		Object[] values;
	}

	/** The page: title, company, range and output information, then a line per slip */
	static class Layout extends TReportLayout {

		final DeleteSlipListCondition condition;

		Layout(String lang, DeleteSlipListCondition condition) throws TException {
			super(lang, PAPER_A4_LANDSCAPE);
			this.condition = condition;
		}

		@Override
		protected void drawHeader(LedgerSheetHeader header) throws TException {
			drawer.drawText(titleStyle, getWord("C01610"), 0, 0);
			drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);
			drawer.drawText(leftStyle, getWord("C00599") + ": "
				+ getDateRangeStatement(condition.getSlipDateFrom(), condition.getSlipDateTo()), 0, 0.5);
			drawOutputInformation(drawer, 0, 0);
			LedgerCellTable cells = new LedgerCellTable();
			for (int i = 0; i < (condition.isShowUserInfo() ? WORDS.length : 5); i++) {
				cells.addCell(i == 4 ? rightStyle : leftStyle, WIDTHS[i], getWord(WORDS[i]));
			}
			drawer.drawText(cells, 0, 2.2);
			drawer.drawLine(titleLineStyle, 0, 2.65, drawer.getLedgerDoubleWidth(), 2.65);
		}

		@Override
		protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
			double y = 2.8;
			for (LedgerSheetDetail d : list) {
				Object[] v = ((Row) d).values;
				LedgerCellTable cells = new LedgerCellTable();
				for (int i = 0; i < v.length; i++) {
					cells.addCell(i == 4 ? rightStyle : leftStyle, WIDTHS[i], text(v[i], i == 5 ? "yyyy/MM/dd HH:mm"
						: "yyyy/MM/dd"));
				}
				drawer.drawText(cells, 0, y);
				y += 0.45;
			}
		}
	}
}
