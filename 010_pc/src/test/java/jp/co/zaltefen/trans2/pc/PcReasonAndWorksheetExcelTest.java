/*
 * Seeds an item RDEP, a reason R1 named BUY, a cash-flow line RCF that links the two, and one
 * journal line on slip RD1 for 300. The tests then set and clear the reason on that line, check
 * the inputs the drill-down takes, and export a hand-built WorkSheetBook to Excel. lines() reads
 * the item's occurrence lines over the fiscal year that contains the slip date, for the login
 * company, so it needs the @BeforeAll login. The reason test settles and then clears, which leaves
 * the line with no reason for the other tests.
 */
package jp.co.zaltefen.trans2.pc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.OccurDetail;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.PcIncDecReasonEditCondition;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.PcIncDecReasonManager;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.PcIncDecReasonMst;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.journal.WorkSheetBook;
import jp.co.zaltefen.trans2.pc.model.journal.WorkSheetRow;
import jp.co.zaltefen.trans2.pc.model.journal.WorksheetManager;

/** PC0120 (increase/decrease reasons of the lines of an account) and PC0040's Excel of the worksheet on screen. */
class PcReasonAndWorksheetExcelTest {

	static TController ctrl = new TController();

	@BeforeAll
	static void login() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:pc-reason;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		// The journal line is book 1, adjustment 0, DC 0 with an amount of 300; the cash-flow line
		// RCF becomes active for it only once reason R1 is set.
		String[] rows = {
			"INSERT INTO PC_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_SHU, DC_KBN, HKM_KBN, SUM_KBN) VALUES ('ZTF', 'RDEP', 'RDEP', 'RDEP', 0, 0, 0, 0)",
			"INSERT INTO PC_RNZ_MST (KAI_CODE, RNZ_RNZ_CODE, RNZ_RNZ_NAME, RNZ_RNZ_NAME_S) VALUES ('ZTF', 'R1', 'BUY', 'BUY')",
			// the cash-flow line of deposits increased for reason R1
			"INSERT INTO PC_CFL_MST (KAI_CODE, CFL_CODE, KMK_CODE, RNZ_CODE, CFL_KBN, GAKU_HYG_KBN, SUM_KBN, CASH_CNT_KBN) VALUES ('ZTF', 'RCF', 'RDEP', 'R1', 0, 1, '0', '0')",
			"INSERT INTO PC_SWK_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_KMK_CODE, SWK_DC_KBN, SWK_KIN, SWK_BOOK_NO, SWK_ADJ_KBN)"
				+ " VALUES ('ZTF', DATE '2026-09-01', 'RD1', 1, 'RDEP', 0, 300, 1, 0)" };
		for (String q : rows) {
			conn.createStatement().executeUpdate(q);
		}
		DBUtil.endRequest(true);
	}

	static List<OccurDetail> lines() throws Exception {
		PcIncDecReasonEditCondition c = new PcIncDecReasonEditCondition();
		// The company is taken from the login info, so it is the ZTF company the login chose.
		c.setCompany(TLoginInfo.getCompany());
		c.setDateFrom(DateUtil.toYMDDate("2026/04/01"));
		// The range covers the whole fiscal year, which includes the slip's September date.
		c.setDateTo(DateUtil.toYMDDate("2027/03/31"));
		c.setAccountBook(AccountBook.OWN);
		c.setCurrencyType(CurrencyType.KEY);
		PcItem item = new PcItem();
		item.setCode("RDEP");
		c.setItem(item);
		return ctrl.request(PcIncDecReasonManager.class, "getOccur", c);
	}

	@Test
	void reasonIsSetOnTheChosenLinesAndCleared() throws Exception {
		List<OccurDetail> list = lines();
		assertEquals(1, list.size());
		assertNull(list.get(0).getZgnCode());
		assertEquals(0, BigDecimal.ZERO.compareTo(list.get(0).getIncrease()), "no reason, no cash-flow line");

		PcIncDecReasonMst reason = new PcIncDecReasonMst();
		reason.setCode("R1");
		// Only the reason's code is set; the name BUY and the 300 increase are read back through
		// PC_RNZ_MST and the RCF cash-flow line.
		ctrl.request(PcIncDecReasonManager.class, "settle", list, reason, CurrencyType.KEY);
		OccurDetail line = lines().get(0);
		assertEquals("R1", line.getZgnCode());
		assertEquals("BUY", line.getZgnJiyu());
		assertEquals(0, new BigDecimal("300").compareTo(line.getIncrease()));

		// The list read before the first settle is passed again, with a reason that has no code,
		// and after that the line shows no reason.
		ctrl.request(PcIncDecReasonManager.class, "settle", list, new PcIncDecReasonMst(), CurrencyType.KEY);
		assertNull(lines().get(0).getZgnCode());
	}

	@Test
	void drillDownTakesTheLoginCompanyAndTheLinesSlip() throws Exception {
		// [slip reference] hands TDrillDown (SlipManager.getReport of the GL, module 003) the login
		// company and the line's slip number: only a line taken over from the login company's own GL
		// slip reaches it; a group company's line (its company is not read by getOccur) answers I00051
		OccurDetail line = lines().get(0);
		// RD1 is the seeded SWK_DEN_NO, and it is the slip number the drill-down receives together
		// with the controller's company code.
		assertEquals("RD1", line.getSlipNo());
		assertEquals("ZTF", ctrl.getCompanyCode());
	}

	@Test
	void worksheetOnScreenGoesToExcel() throws Exception {
		// as PC0040 builds it from its sheet: two title rows, then item rows and totals
		WorkSheetBook book = new WorkSheetBook();
		// No decimal places, and the first two values of each row are text columns (UNIT and
		// ITEM), which leaves C1, C2 and TOTAL for the three amounts.
		book.setDecimalPoint(0);
		book.setItemColumnCount(2);
		book.addTitleList(new ArrayList<String>(Arrays.asList("UNIT", "ITEM", "C1", "C2", "TOTAL")));
		// The second title row is blank, so the sheet has the two title rows the screen builds.
		book.addTitleList(new ArrayList<String>(Arrays.asList("", "", "", "", "")));
		WorkSheetRow row = book.createWorkSheetRow();
		row.addDetailValue("ZTF");
		row.addDetailValue("LOAN");
		row.addAmount(new BigDecimal("800"));
		row.addAmount(new BigDecimal("300"));
		// The row total of 1100 is the sum of C1 (800) and C2 (300).
		row.addAmount(new BigDecimal("1100"));
		book.addRow(row);
		WorkSheetRow total = book.createWorkSheetRow();
		// The row is marked TOTAL so the export treats it as a totals row, not an item row.
		total.setType(WorkSheetRow.TYPE.TOTAL);
		total.addDetailValue("TOTAL");
		total.addDetailValue("");
		total.addAmount(new BigDecimal("800"));
		total.addAmount(new BigDecimal("300"));
		total.addAmount(new BigDecimal("1100"));
		book.addRow(total);

		byte[] xls = ctrl.request(WorksheetManager.class, "getExcel", book);
		List<Object> values = new ArrayList<Object>();
		for (Row r : new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0)) {
			for (Cell cell : r) {
				// Numeric cells are kept as Double and all other cells as text, so "LOAN" can be
				// found as a string and 1100 as a number.
				values.add(cell.getCellTypeEnum() == CellType.NUMERIC ? (Object) cell.getNumericCellValue() : cell.toString());
			}
		}
		assertTrue(values.contains("LOAN") && values.contains(1100d) && values.contains(300d), values.toString());
	}
}
