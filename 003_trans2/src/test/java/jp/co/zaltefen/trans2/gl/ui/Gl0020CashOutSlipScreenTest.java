package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL0020 cash-out slip as a user enters it: cash CA1 12,000 in the header, 5110 Dr 12,000 below,
 * dated 2026/12/10, Save answered yes: the slip is saved with the cash line and printed with its
 * number.
 */
class Gl0020CashOutSlipScreenTest {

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
	void cashOutSlipIsSavedAndPrinted() throws Exception {
		Object view = Screen.field(s.open("GL0020"), "mainView");
		Screen.set(view, "ctrlSlipDate", "2026/12/10");
		Screen.set(view, "ctrlDepartment", "SD1");
		Screen.set(Screen.field(view, "ctrlItem"), "ctrlItemReference", "CA1");
		Screen.set(view, "ctrlInputAmount", "12000");
		SlipScreens.line(view, 0, "5110", "12000");
		String said = Screen.press(view, "btnEntry", null, null, null);
		assertTrue(said.contains("I00013"), said);

		List<List<Object>> slips = SlipScreens.slips(s, "012", "2026-12-10", "CA1");
		assertEquals(1, slips.size());
		String no = (String) slips.get(0).get(0);
		assertEquals(1, s.sql("SELECT 1 FROM SWK_DTL WHERE SWK_DEN_NO = ? AND SWK_BOOK_NO = 1 AND SWK_KMK_CODE = 'CA1'"
			+ " AND SWK_DC_KBN = 1 AND SWK_KIN = 12000", no).size());
		assertTrue(SlipScreens.printed(s, "C00264").contains(no));
	}
}
