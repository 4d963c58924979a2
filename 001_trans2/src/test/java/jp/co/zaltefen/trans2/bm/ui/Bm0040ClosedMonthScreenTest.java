/*
 * Runs screen BM0040 against two seeded vessels and checks one refusal and one posting. setUp
 * loads a department, oil type H8, and for H8U (2026) and H8W (2025) a December bunker purchase, a
 * December 31 on-board record, a control row and a USD rate of 90. The single test works in a
 * fixed order through the shared Screen s: the December 2025 search and execute must fail, then
 * the December 2026 run must post. Finally the journal lines are read back through the control
 * row's TANAOROSI_DEN_NO.
 */
package jp.co.zaltefen.trans2.bm.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * BM0040 on the initial data (last closed month March 2026): the USD stock of vessel H8U bought in
 * December 2026 at 100 and valued at 90 at the quarter end is reduced by 5,000; the same stock of
 * vessel H8W in December 2025, a closed month, is refused with I00612.
 */
class Bm0040ClosedMonthScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		// An outside db.url is kept. Otherwise H2 runs in memory in Oracle mode, and
		// DB_CLOSE_DELAY=-1 keeps the database alive between connections.
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:bm-slip;MODE=Oracle;DB_CLOSE_DELAY=-1");
		}
		s = new Screen("bm-slip");
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'H8D', 'H8D', 'H8D', 0, DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO BM_OIL_TYPE_MST (KAI_CODE, OIL_TYPE, OIL_TYPE_NAME, OIL_TYPE_NAME_S, OIL_TYPE_UNIT, INVENT_KBN, COST_KBN, TATE_KBN, EVALUATION_KBN, STOCK_KMK_CODE, BUNKER_KMK_CODE) VALUES ('ZTF', 'H8', 'H8', 'H8', 1, 1, '1', 0, 1, '8100', '8100')");
		// Each pair is vessel code and year. Every date, year-month and slip number below is built
		// from it, so both vessels get the same figures one year apart.
		for (String[] v : new String[][] { { "H8U", "2026" }, { "H8W", "2025" } }) {
			String vs = v[0], y = v[1];
			s.exec("INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S) VALUES ('ZTF', ?, ?, ?)", vs, vs, vs);
			// Purchase of 100 units costing 50,000 in USD at rate 100, with IN_KIN 500. Slip
			// number is the vessel code plus "1".
			s.exec("INSERT INTO BM_BUNKER_DTL (KAI_CODE, DEN_DATE, DEN_NO, GYO_NO, DATA_KBN, DEN_YM, VESSEL_CODE, OIL_TYPE_KBN, ITEM_CODE, SURYO, COST,"
				+ " FIX_COST, KIN, CUR_CODE, CUR_RATE, BUNKER_DEP_CODE, NOUHIN_DATE, SUPPLY_YM, ZEI_KIN, IN_KIN, STOCK, IN_STOCK) VALUES ('ZTF', DATE '"
				+ y + "-12-10', ?, 1, 1, " + y + "12, ?, 'H8', 'IS', 100, 5, 5, 50000, 'USD', 100, 'H8D', DATE '" + y + "-12-10', " + y
				+ "12, 0, 500, 100, 100)", vs + "1", vs);
			// Year-end record on December 31 with 100 before and after and no consumption. Slip
			// number is the vessel code plus "2".
			s.exec("INSERT INTO BM_BOM_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_DEP_CODE, VESSEL_CODE, OIL_TYPE_KBN, BEFORE_BOM, BOM, CONSUMPTION)"
				+ " VALUES ('ZTF', DATE '" + y + "-12-31', ?, 'H8D', ?, 'H8', 100, 100, 0)", vs + "2", vs);
			// Control row dated December 31 with status 1. TANAOROSI_DEN_NO is left empty, and the
			// last assertion depends on that for H8W.
			s.exec("INSERT INTO BM_CTL (KAI_CODE, VESSEL_CODE, OIL_TYPE_KBN, STATUS, DEN_DATE, KAKUTEI_DATE, GETUJI_DEN_NO, KAKUTEI_DEN_NO)"
				+ " VALUES ('ZTF', ?, 'H8', 1, DATE '" + y + "-12-31', DATE '" + y + "-12-31', '1', ?)", vs, vs + "3");
			// The December 1 rate of 90 against the purchase rate of 100 fits the expected 5,000:
			// 500 × (100 − 90).
			s.exec("INSERT INTO RATE_MST (KAI_CODE, CUR_CODE, STR_DATE, CUR_RATE) VALUES ('ZTF', 'USD', DATE '" + y + "-12-01', 90)");
		}
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void stockOfTheOpenQuarterEndIsReducedAndAClosedMonthRefused() throws Exception {
		Object p = Screen.field(s.open("BM0040"), "mainView");
		Screen.drain(300);
		Screen.set(p, "ctrlDepartmentReference", "H8D");
		// Target month is typed as year/month.
		Screen.set(p, "ctrlTargetDate", "2025/12");
		Screen.press(p, "btnSearch", (String) null);
		// Row 0 must be the only December 2025 stock, vessel H8W.
		assertTrue(Screen.rows(p, "tbl").get(0).contains("H8W"));
		// Column 1 of the row is ticked to choose it for execution.
		Screen.cell(p, "tbl", 0, 1, Boolean.TRUE);
		assertTrue(Screen.press(p, "btnExecute", null, null).contains("I00612"));

		Screen.set(p, "ctrlTargetDate", "2026/12");
		Screen.press(p, "btnSearch", (String) null);
		assertTrue(Screen.rows(p, "tbl").get(0).contains("H8U"));
		Screen.cell(p, "tbl", 0, 1, Boolean.TRUE);
		assertTrue(Screen.press(p, "btnExecute", null, null, null, null).contains("I00013"));
		// Lines of the slip whose number H8U's control row now holds, taken from book 1 and dated
		// 2026-12-31, in line order.
		List<List<Object>> lines = s.sql("SELECT d.SWK_DC_KBN, d.SWK_KIN FROM SWK_DTL d JOIN BM_CTL c ON c.TANAOROSI_DEN_NO = d.SWK_DEN_NO"
			+ " WHERE c.VESSEL_CODE = 'H8U' AND d.SWK_BOOK_NO = 1 AND d.SWK_DEN_DATE = DATE '2026-12-31' ORDER BY d.SWK_GYO_NO");
		assertEquals(2, lines.size());
		// Amount of the first line.
		assertEquals(5000, ((Number) lines.get(0).get(1)).intValue());
		// H8W's control row still has no slip number, so the refused run wrote nothing.
		assertTrue(s.sql("SELECT TANAOROSI_DEN_NO FROM BM_CTL WHERE VESSEL_CODE = 'H8W'").get(0).get(0) == null);
	}
}
