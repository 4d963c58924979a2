/*
 * Drives the PC0040 worksheet screen through the Screen helper. The first test seeds two
 * departments, two items and balance rows, sets the month and the two companies, and searches. It
 * then reads the grid, exports to Excel and reads the sheet back with POI. The second test seeds
 * its own data in a separate Screen and searches two years in a row. It edits one amount in model
 * column 14 and checks that the edit reaches the subtotal and total rows.
 */
package jp.co.zaltefen.trans2.pc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/** PC0040: the worksheet of two companies where an item has a balance row of one company only, with no balance in the month asked. */
class Pc0040WorksheetScreenTest {

	/**
	 * Opened by the first test and closed once all tests have run; the second test uses and closes
	 * its own Screen.
	 */
	static Screen s;

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void itemOfOneCompanyIsListedAndExported() throws Exception {
		s = new Screen("pc");
		for (String c : new String[] { "H7A", "H7B" }) {
			// Each department gets its code as every name column and a validity range from
			// 1900-01-01 to 9999-12-31.
			s.exec("INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_NAME_K, DEP_KBN, HSN_SGM_KBN_1, HSN_SGM_KBN_2,"
				+ " HSN_SGM_KBN_3, INP_KBN, STR_DATE, END_DATE) VALUES ('ZTF', ?, ?, ?, ?, 0, 0, 0, 0, 0, DATE '1900-01-01', DATE '9999-12-31')",
				c, c, c, c);
		}
		for (String k : new String[] { "H7CASH", "H7LOAN" }) {
			s.exec("INSERT INTO PC_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_SHU, DC_KBN, HKM_KBN, SUM_KBN)"
				+ " VALUES ('ZTF', ?, ?, ?, 0, 0, 0, 0)", k, k, k);
		}
		// cash in both companies in April and May; a loan of H7A in April only
		s.exec("INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_CUR_CODE, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_ZAN_1, KRZ_ZAN_2)"
			+ " VALUES ('ZTF', 2026, 'H7A', 'H7CASH', 'JPY', 1, 0, 500, 500)");
		// Cash of H7B: 300 in each month, so the May sum of cash is 500 + 300 = 800.
		s.exec("INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_CUR_CODE, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_ZAN_1, KRZ_ZAN_2)"
			+ " VALUES ('ZTF', 2026, 'H7B', 'H7CASH', 'JPY', 1, 0, 300, 300)");
		// Only KRZ_ZAN_1 is given for the loan. No company has a May loan balance, so the grid
		// expects 0 for H7A, H7B and the sum.
		s.exec("INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_CUR_CODE, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_ZAN_1)"
			+ " VALUES ('ZTF', 2026, 'H7A', 'H7LOAN', 'JPY', 1, 0, 800)");
		Object p = Screen.field(s.open("PC0040"), "mainView");
		Screen.set(p, "ctrlProcessDate", "2026/05");
		Screen.set(p, "ctrlCompany1", "H7A");
		Screen.set(p, "ctrlCompany2", "H7B");
		Screen.click(p, "btnSearch");
		// Rows 1 and 2 are the two items. Column 2 holds the indented name and columns 9 to 11
		// hold the amounts compared below.
		List<List<Object>> rows = Screen.rows(p, "ssJournal");
		// name, then the amounts of H7A, H7B and their sum
		assertEquals("[    H7CASH, 500, 300, 800]", "[" + rows.get(1).get(2) + ", " + rows.get(1).subList(9, 12).toString().substring(1));
		// Each expected string is built by prefixing the name and dropping the leading bracket of
		// the sublist's toString.
		assertEquals("[    H7LOAN, 0, 0, 0]", "[" + rows.get(2).get(2) + ", " + rows.get(2).subList(9, 12).toString().substring(1));

		Screen.press(p, "btnExcel", null, null);
		StringBuilder text = new StringBuilder();
		// Reads the first .xls file the export wrote.
		HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(s.outputs(".xls").get(0)));
		for (Row r : book.getSheetAt(0)) {
			for (Cell c : r) {
				// Cells are joined with '|'. The expected "H7CASH||500.0|…" therefore needs one
				// empty cell between the name and the amounts, and POI prints numeric cells as
				// doubles.
				text.append(c.toString()).append('|');
			}
			text.append('\n');
		}
		book.close();
		assertTrue(text.toString().contains("H7CASH||500.0|300.0|800.0|"), text.toString());
		assertTrue(text.toString().contains("H7LOAN||0.0|0.0|0.0|"), text.toString());
	}

	@Test
	void amountEditedAfterASecondSearchGoesToItsOwnSubtotal() throws Exception {
		// A separate Screen keeps this test's data apart from the static one, and it is closed in
		// finally even when an assertion fails.
		Screen s2 = new Screen("pc");
		try {
			s2.exec("INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN) VALUES ('ZTF', 'H9A', 'H9A', 'H9A', 0)");
			s2.exec("INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN) VALUES ('ZTF', 'H9B', 'H9B', 'H9B', 0)");
			// 2026: two debit items and a credit item; 2027: one debit item
			for (String k : new String[] { "H9A1,0,2026", "H9A2,0,2026", "H9Z1,1,2026", "H9A1,0,2027" }) {
				// Each entry is "item,DC_KBN,year". H9A1 appears twice, so the item row is written
				// with MERGE … KEY, which updates the existing row rather than inserting a
				// duplicate key. Every entry adds a 500/500 balance for H9A in its own year.
				String[] v = k.split(",");
				s2.exec("MERGE INTO PC_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_SHU, DC_KBN, HKM_KBN, SUM_KBN) KEY (KAI_CODE, KMK_CODE)"
					+ " VALUES ('ZTF', ?, ?, ?, 0, " + v[1] + ", 0, 0)", v[0], v[0], v[0]);
				s2.exec("INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_CUR_CODE, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_ZAN_1, KRZ_ZAN_2)"
					+ " VALUES ('ZTF', " + v[2] + ", 'H9A', ?, 'JPY', 1, 0, 500, 500)", v[0]);
			}
			Object p = Screen.field(s2.open("PC0040"), "mainView");
			Screen.set(p, "ctrlProcessDate", "2026/05");
			Screen.set(p, "ctrlCompany1", "H9A");
			Screen.set(p, "ctrlCompany2", "H9B");
			Screen.click(p, "btnSearch");
			// The second search, for 2027, is the one whose grid is edited. Only H9A1 has a
			// balance that year.
			Screen.set(p, "ctrlProcessDate", "2027/05");
			Screen.click(p, "btnSearch");
			final JTable t = Screen.table(Screen.field(p, "ssJournal"));
			// The edit runs on the event dispatch thread and is finished before the test
			// continues.
			SwingUtilities.invokeAndWait(() -> {
				int c = 0;
				// Column order in the view can differ from the model, so this finds the view
				// column showing model column 14. The loop needs that column to be shown.
				while (t.convertColumnIndexToModel(c) != 14) {
					c++;
				}
				// Row 1 is H9A1, the only item line after the 2027 search.
				t.editCellAt(1, c);
				((JTextComponent) t.getEditorComponent()).setText("100");
				t.getCellEditor().stopCellEditing();
			});
			Screen.idle();
			// H9A1, its debit subtotal, the total: 100 each in the first pair's company 1 column
			List<List<Object>> rows = Screen.rows(p, "ssJournal");
			// The item, the debit subtotal and the total all read 100, since H9A1 is the only line
			// feeding them.
			assertEquals("[100, 100, 100]", "[" + rows.get(1).get(14) + ", " + rows.get(2).get(14) + ", " + rows.get(3).get(14) + "]");
		} finally {
			s2.close();
		}
	}
}
