package jp.co.zaltefen.trans2.ep.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * The slip date rule through AP0020's Save (today 2026/12/15, the open year 2026/04/01 to
 * 2027/03/31, the next year initialized in advance): the first and last day of the open year are
 * saved; the day before it and the day after the next year are refused with I00130.
 */
class Ap0020SlipDateScreenTest {

	@Test
	void onlyDatesOfTheOpenYearAreSaved() throws Exception {
		Screen s = new Screen("ep-slips");
		try {
			Ap0020ModifyScreenTest.data(s);
			Object p = Screen.field(s.open("AP0020"), "mainView");
			String[][] dates = { { "2026/03/31", "I00130" }, { "2028/04/01", "I00130" }, { "2026/04/01", "I00013" },
					{ "2027/03/31", "I00013" } };
			for (String[] d : dates) {
				Ap0020ModifyScreenTest.advance(p, d[0], "H10 DATE " + d[0]);
				String said = Screen.press(p, "btnEntry", null, null);
				assertTrue(said.contains(d[1]), d[0] + ": " + said);
				assertEquals(d[1].equals("I00013") ? "[[1]]" : "[[0]]", String.valueOf(s.sql("SELECT COUNT(*) FROM AP_SWK_HDR"
					+ " WHERE SWK_TEK = ? AND SWK_DEN_DATE = ?", "H10 DATE " + d[0], java.sql.Date.valueOf(d[0].replace('/', '-')))), d[0]);
				Screen.press(p, "btnNew", (String) null);
			}
		} finally {
			s.close();
		}
	}
}
