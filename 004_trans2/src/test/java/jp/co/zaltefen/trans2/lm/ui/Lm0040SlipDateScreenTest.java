package jp.co.zaltefen.trans2.lm.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * The slip date rule through LM0040's Execute (accrued interest entered as slips; the initial
 * data's company closed through March 2026, no settlement stages, today 2026/12/15): a month of
 * the open year 2026/04-2027/03 is entered, March 2026 (before the open year) and April 2028 (after
 * the prior-over date, the end of the next year) are refused with I00194.
 */
class Lm0040SlipDateScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("lm-screens");
		Lm0010LoanScheduleScreenTest.masters(s);
		Lm0010LoanScheduleScreenTest.enter(s, "H9L4");
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.exec("DELETE FROM LM_USE_MST WHERE KAI_CODE = 'ZTF' AND USE_CODE = 'H9P'");
		s.close();
	}

	@Test
	void onlyMonthsOfTheOpenYearAreEntered() throws Exception {
		Object view = Screen.field(s.open("LM0040"), "mainView");
		Screen.check(view, "chkPaymentInterest", true);
		Screen.check(view, "chkEntrySlip", true);
		Screen.check(view, "chkPrint", false);
		String[][] months = { { "2026/03", "I00194" }, { "2028/04", "I00194" }, { "2026/12", "I00013" } };
		for (String[] m : months) {
			Screen.set(view, "ctrlDate", m[0]);
			String said = Screen.press(view, "btnEntry", null, null, null);
			assertTrue(said.contains(m[1]), m[0] + ": " + said);
		}
		// the interest of H9L4's 300,000 left for 2026/12/31 is accrued on 12/31 and reversed on 2027/01/01
		List<List<Object>> slips = s.sql("SELECT h.SWK_DEN_DATE FROM GL_SWK_HDR h JOIN SWK_DTL d ON d.KAI_CODE = h.KAI_CODE"
			+ " AND d.SWK_DEN_NO = h.SWK_DEN_NO WHERE d.SWK_BOOK_NO = 1 AND d.SWK_DC_KBN = 0 AND d.SWK_GYO_TEK LIKE 'H9L4%'"
			+ " ORDER BY h.SWK_DEN_DATE");
		assertEquals(2, slips.size());
		assertEquals(java.sql.Timestamp.valueOf("2026-12-31 00:00:00"), slips.get(0).get(0));
		assertEquals(java.sql.Timestamp.valueOf("2027-01-01 00:00:00"), slips.get(1).get(0));
	}
}
