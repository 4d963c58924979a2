/*
 * Seeds one item, MLOAN, with balances of 800 for department M1 and 300 for M2, then reads the
 * PC0041 worksheet for month 1 of fiscal 2026. One test saves a category adjustment on the item
 * row and reads it back, and the other checks that the balances reach the Excel export. april()
 * fetches the company list, the categories and the account config through the controller, so it
 * can run only after the login. The adjustment test changes saved data, but the Excel test checks
 * only 800 and 300, which hold in either test order.
 */
package jp.co.zaltefen.trans2.pc;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.pc.model.category.PcCategory;
import jp.co.zaltefen.trans2.pc.model.category.PcCategoryManager;
import jp.co.zaltefen.trans2.pc.model.category.PcCategorySearchCondition;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompany;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyManager;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanySearchCondition;
import jp.co.zaltefen.trans2.pc.model.ws.Worksheet;
import jp.co.zaltefen.trans2.pc.model.ws.Worksheet.RowType;
import jp.co.zaltefen.trans2.pc.model.ws.WorksheetCondition;
import jp.co.zaltefen.trans2.pc.model.ws.WorksheetManager;

/** PC0041: the worksheet of all consolidated companies, an adjustment entered on an item and read back. */
class PcMultiWorksheetTest {

	/** Controller as the programs use it */
	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:pc-multi-worksheet;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		// The seed rows go in through plain JDBC on the connection DBUtil hands out, and the
		// request is ended with true once all of them are written.
		Connection conn = DBUtil.getConnection();
		// The rows give the item a sum-master entry under BS, two departments, and a KRZ_ZAN_1
		// balance for each; fiscal month 1 in april() pairs with the _1 column.
		String[] rows = {
			"INSERT INTO PC_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_SHU, DC_KBN, HKM_KBN, SUM_KBN)"
				+ " VALUES ('ZTF', 'MLOAN', 'MLOAN', 'MLOAN', 0, 0, 0, 0)",
			"INSERT INTO PC_KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, SUM_CODE, KOK_NAME, HYJ_KBN, ODR) VALUES ('ZTF', '00', 'MLOAN', 'BS', 'MLOAN', 1, 1)",
			"INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN) VALUES ('ZTF', 'M1', 'M1', 'M1', 0)",
			"INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN) VALUES ('ZTF', 'M2', 'M2', 'M2', 0)",
			"INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_CUR_CODE, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_ZAN_1)"
				+ " VALUES ('ZTF', 2026, 'M1', 'MLOAN', 'JPY', 1, 0, 800)",
			"INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_CUR_CODE, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_ZAN_1)"
				+ " VALUES ('ZTF', 2026, 'M2', 'MLOAN', 'JPY', 1, 0, 300)" };
		for (String q : rows) {
			conn.createStatement().executeUpdate(q);
		}
		DBUtil.endRequest(true);
	}

	/** The screen's condition: April 2026, the companies and categories it lists */
	static WorksheetCondition april() throws Exception {
		// A fresh condition is built on each call, so a save and the read after it use identical
		// settings.
		WorksheetCondition c = new WorksheetCondition();
		c.setCompanyCode("ZTF");
		c.setDate(DateUtil.toYMDDate("2026/04/30"));
		c.setFiscalYear(2026);
		c.setFiscalMonth(1);
		c.setAccountBook(AccountBook.OWN);
		c.setCurrencyType(CurrencyType.KEY);
		PcCompanySearchCondition pc = new PcCompanySearchCondition();
		pc.setCompanyCode("ZTF");
		c.setPcCompanyList((List<PcCompany>) ctrl.request(PcCompanyManager.class, "get", pc));
		PcCategorySearchCondition cat = new PcCategorySearchCondition();
		cat.setCompanyCode("ZTF");
		// Categories are requested in TEK_KBN order; the category key "01" used in the adjustment
		// test comes from this list.
		cat.setOrder("TEK_KBN");
		c.setCategoryList((List<PcCategory>) ctrl.request(PcCategoryManager.class, "get", cat));
		c.setPcAccountConfig((PcAccountConfig) ctrl.request(PcCompanyManager.class, "getAccountConfig", "ZTF"));
		return c;
	}

	@Test
	void adjustmentIsSavedAndReadBack() throws Exception {
		Worksheet row = detail((List<Worksheet>) ctrl.request(WorksheetManager.class, "get", april()));
		assertEquals(0, new BigDecimal("800").compareTo(row.getBalanceAmounts().get("M1")));
		// 800 from M1 plus 300 from M2 gives the row total of 1100.
		assertEquals(0, new BigDecimal("1100").compareTo(row.getRowTotalAmount()));

		// Category "01" gets -50, so the expected total after saving is 1100 - 50 = 1050.
		row.getCategoryAmounts().put("01", new BigDecimal("-50"));
		// Only the item row is passed to entryWorksheet, not the whole list.
		ctrl.request(WorksheetManager.class, "entryWorksheet", april(), Arrays.asList(row));

		row = detail((List<Worksheet>) ctrl.request(WorksheetManager.class, "get", april()));
		assertEquals(0, new BigDecimal("-50").compareTo(row.getCategoryAmounts().get("01")));
		assertEquals(0, new BigDecimal("1050").compareTo(row.getRowTotalAmount()));
	}

	@Test
	void excelHoldsTheBalances() throws Exception {
		byte[] xls = ctrl.request(WorksheetManager.class, "getExcel", april());
		List<Double> values = new ArrayList<Double>();
		// Only the first sheet is scanned, and only numeric cells are collected, as Double values.
		for (Row r : new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0)) {
			for (Cell cell : r) {
				if (cell.getCellTypeEnum() == CellType.NUMERIC) {
					values.add(cell.getNumericCellValue());
				}
			}
		}
		// The containment check passes even if the adjustment has also added -50 and 1050 cells,
		// and the list is printed when it fails.
		assertTrue(values.contains(800d) && values.contains(300d), values.toString());
	}

	/** The item's row of the worksheet */
	static Worksheet detail(List<Worksheet> list) {
		// Returns the first DETAIL row and requires it to be MLOAN, the only item seeded; an
		// AssertionError is thrown if there is no detail row.
		for (Worksheet w : list) {
			if (w.getRowType() == RowType.DETAIL) {
				assertEquals("MLOAN", w.getItemCode());
				return w;
			}
		}
		throw new AssertionError("no item row");
	}
}
