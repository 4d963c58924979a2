package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL5010 clearing as a user settles it: the suspense item BE1 holds a debit of 900 of department
 * SD1 and a credit of 900 of SD2, posted in December 2026; found by item and both checked, Settle
 * on 2028/04/05 is refused with W00138; on 2026/12/20 the lines are cleared with a transfer slip
 * (01C) of that date between the departments.
 */
class Gl5010BsEraseScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		s = SlipScreens.start();
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'SD2',"
			+ " 'SD2', 'SD2', 0, DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, KESI_KBN, STR_DATE,"
			+ " END_DATE) VALUES ('ZTF', 'BE1', 'BE1', 'BE1', 0, 0, '0', 0, 1, DATE '1900-01-01', DATE '9999-12-31')");
		String[][] lines = { { "H1E1", "2026-12-01", "0", "SD1" }, { "H1E2", "2026-12-02", "1", "SD2" } };
		for (String[] l : lines) {
			s.exec("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_DC_KBN, SWK_KMK_CODE, SWK_DEP_CODE,"
				+ " SWK_CUR_CODE, SWK_CUR_RATE, SWK_KIN, SWK_IN_KIN, SWK_ZEI_KBN, SWK_ZEI_KIN, SWK_IN_ZEI_KIN, SWK_UPD_KBN, SWK_DATA_KBN,"
				+ " SWK_K_KAI_CODE, SWK_BOOK_NO, SWK_ADJ_KBN, SWK_KESI_KBN, SWK_AUTO_KBN, HAS_DATE, SWK_GYO_TEK) VALUES ('ZTF', ?, ?, 1,"
				+ " ?, 'BE1', ?, 'JPY', 1, 900, 900, 2, 0, 0, 4, '13', 'ZTF', 1, 0, 0, 0, ?, 'SUSPENSE')", java.sql.Date.valueOf(l[1]),
				l[0], Integer.valueOf(l[2]), l[3], java.sql.Date.valueOf(l[1]));
		}
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void linesAreClearedBySlip() throws Exception {
		Object view = Screen.field(s.open("GL5010"), "mainView");
		Screen.set(view, "dtSlipDate", "2026/12/31");
		Screen.set(Screen.field(view, "ctrlTItemGroup"), "ctrlItemReference", "BE1");
		Screen.click(view, "btnSearch");
		int check = Screen.rows(view, "tbl").get(0).size() - 2;
		for (String no : new String[] { "H1E1", "H1E2" }) {
			SlipScreens.tick(view, "tbl", check, 2, no);
		}
		Screen.set(view, "dtEraseSlipDate", "2028/04/05");
		String said = Screen.press(view, "btnSettle", null, null);
		assertTrue(said.contains("W00138"), said);

		Screen.set(view, "dtEraseSlipDate", "2026/12/20");
		said = Screen.press(view, "btnSettle", null, null);
		assertTrue(said.contains("I00008"), said);
		assertEquals(2, s.sql("SELECT 1 FROM SWK_DTL WHERE SWK_DEN_NO IN ('H1E1', 'H1E2') AND SWK_KESI_DEN_NO IS NOT NULL AND"
			+ " SWK_SOUSAI_DEN_NO IN (SELECT SWK_DEN_NO FROM GL_SWK_HDR WHERE SWK_DEN_SYU = '01C' AND SWK_DEN_DATE = DATE"
			+ " '2026-12-20')").size());
	}
}
