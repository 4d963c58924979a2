/*
 * Seeds an item, a reason, a cash-flow row tying the item to the reason, and two slip lines, once
 * for the class. The test searches PC0120 over April to June for the item and selects every row.
 * It settles the reason and then checks the reason code written to each slip line and the amounts
 * shown in the grid.
 */
package jp.co.zaltefen.trans2.pc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * PC0120's search over the months 2026/04 - 2026/06 takes the lines up to the last day of June:
 * item H47FA, debit 1,000 on 2026/05/10 and credit 400 on 2026/06/15; reason H47R settled on both.
 */
class Pc0120ReasonEditScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("pc-ledger");
		s.exec("INSERT INTO PC_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_SHU, DC_KBN, HKM_KBN, SUM_KBN) VALUES ('ZTF', 'H47FA', 'H47FA', 'H47FA', 0, 0, 0, 0)");
		s.exec("INSERT INTO PC_RNZ_MST (KAI_CODE, RNZ_RNZ_CODE, RNZ_RNZ_NAME, RNZ_RNZ_NAME_S) VALUES ('ZTF', 'H47R', 'BUY', 'BUY')");
		// This row links item H47FA to reason H47R.
		s.exec("INSERT INTO PC_CFL_MST (KAI_CODE, CFL_CODE, KMK_CODE, RNZ_CODE, CFL_KBN, GAKU_HYG_KBN, SUM_KBN, CASH_CNT_KBN) VALUES ('ZTF', 'H47CF', 'H47FA', 'H47R', 0, 1, '0', '0')");
		s.exec("INSERT INTO PC_SWK_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_KMK_CODE, SWK_DC_KBN, SWK_KIN, SWK_BOOK_NO, SWK_ADJ_KBN) VALUES ('ZTF', DATE '2026-05-10', 'H47S1', 1, 'H47FA', 0, 1000, 1, 0)");
		// The credit line falls in June, the last month of the range. It is listed only if the
		// search runs to the end of that month.
		s.exec("INSERT INTO PC_SWK_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_KMK_CODE, SWK_DC_KBN, SWK_KIN, SWK_BOOK_NO, SWK_ADJ_KBN) VALUES ('ZTF', DATE '2026-06-15', 'H47S2', 1, 'H47FA', 1, 400, 1, 0)");
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void lastMonthOfTheRangeIsListedAndSettled() throws Exception {
		Object p = Screen.field(s.open("PC0120"), "reasonEditView");
		Screen.set(Screen.field(p, "ctrlSlipDateRange"), "dateFrom", "2026/04");
		Screen.set(Screen.field(p, "ctrlSlipDateRange"), "dateTo", "2026/06");
		Screen.set(Screen.field(p, "ctrlTItemGroup"), "ctrlItemReference", "H47FA");
		Screen.press(p, "btnSearch");
		// The message argument prints the rows if the count is wrong.
		assertEquals(2, Screen.rows(p, "tbl").size(), Screen.rows(p, "tbl").toString());

		final JTable t = Screen.table(Screen.field(p, "tbl"));
		// All rows are selected on the event dispatch thread so the settlement applies to both
		// lines.
		SwingUtilities.invokeAndWait(new Runnable() {

			public void run() {
				t.selectAll();
			}
		});
		Screen.set(p, "incDecReasonReference", "H47R");
		Screen.press(p, "btnSettle", null, null);
		// The reason code is stored in SWK_GYO_TEK_CODE of each line. ORDER BY 1 sorts by slip
		// number, so H47S1 comes first.
		assertEquals("[[H47S1, H47R], [H47S2, H47R]]",
			s.sql("SELECT SWK_DEN_NO, SWK_GYO_TEK_CODE FROM PC_SWK_DTL WHERE SWK_KMK_CODE = 'H47FA' ORDER BY 1").toString());
		List<List<Object>> rows = Screen.rows(p, "tbl");
		// Column 6 shows the debit of the first line with a grouping separator, and column 7 shows
		// the credit of the second line.
		assertEquals("1,000", rows.get(0).get(6));
		assertEquals("400", rows.get(1).get(7));
	}
}
