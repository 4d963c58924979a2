package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * The slip date rule at its edges, through GL0030's Save (today 2026/12/15, fiscal year April to
 * March, closed through March 2026): the open year 2026/04/01 to 2027/03/31 and the next year,
 * initialized in advance, to 2028/03/31 (the prior-over date) are saved; the day before them (the
 * closed prior period) and the day after them are refused with I00130.
 */
class Gl0030SlipDateRuleScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		s = SlipScreens.start();
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void onlyDatesOfTheOpenYearAreSaved() throws Exception {
		Object view = Screen.field(s.open("GL0030"), "mainView");
		String[][] dates = { { "2026/03/31", "I00130" }, { "2028/04/01", "I00130" }, { "2026/04/01", "I00013" },
				{ "2028/03/31", "I00013" } };
		for (String[] d : dates) {
			Screen.set(view, "ctrlSlipDate", d[0]);
			SlipScreens.line(view, 0, "5110", "700");
			SlipScreens.line(view, 1, "1210", "700");
			Screen.check(view, "ctrlPrintStop", true);
			String said = Screen.press(view, "btnEntry", null, null);
			assertTrue(said.contains(d[1]), d[0] + ": " + said);
			assertEquals(d[1].equals("I00013") ? 1 : 0, SlipScreens.slips(s, "013", d[0].replace('/', '-'), "5110").size(), d[0]);
			Screen.click(view, "btnNew");
		}
	}
}
