/*
 * Exports TC0040's list of TC items from the initial data to Excel and checks the header row of
 * the first sheet. setUp points db.url at an in-memory H2 database in Oracle mode unless a db.url
 * is already set, and this must happen before the Screen is created.
 */
package jp.co.zaltefen.trans2.tc.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/** TC0040's Excel of the TC items (the initial data's BR) heads its item columns with the company's item names (C00077, C00487), not "null". */
class Tc0040ItemNameScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		// A db.url given from outside wins. DB_CLOSE_DELAY=-1 keeps the in-memory H2 database
		// alive after its last connection closes.
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:tc-master;MODE=Oracle;DB_CLOSE_DELAY=-1");
		}
		s = new Screen("tc-master");
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void excelHeadersNameTheCompanysItems() throws Exception {
		Object p = Screen.field(s.open("TC0040"), "mainView");
		Screen.drain(300);
		Screen.press(p, "btnExcelOutPut", null, null);
		HSSFWorkbook w = new HSSFWorkbook(new FileInputStream(s.outputs(".xls").get(0)));
		StringBuilder b = new StringBuilder();
		// toString gives text for any cell type. Joining with tabs lets the assertion require
		// three adjacent headers and no "null" text anywhere in the row.
		for (Cell c : w.getSheetAt(0).getRow(0)) {
			b.append(c.toString()).append('\t');
		}
		w.close();
		String header = b.toString();
		assertTrue(header.contains("C00077C00174\tC00077C00518\tC00487C00174"), header);
		assertFalse(header.contains("null"), header);
	}
}
