package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL6010 reversing slip as a user enters it: dated 2026/12/10, reversed on 2027/04/01 (the next
 * year, initialized in advance of the close); a reverse date after the next year (2028/04/01) is
 * refused with I00142, then Save makes the slip and its reverse slip on the reverse date.
 */
class Gl6010ReversingSlipScreenTest {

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
	void slipAndItsReverseAreSaved() throws Exception {
		Object view = Screen.field(s.open("GL6010"), "mainView");
		Screen.set(view, "ctrlSlipDate", "2026/12/10");
		SlipScreens.line(view, 0, "5110", "6100");
		SlipScreens.line(view, 1, "1210", "6100");
		Screen.check(view, "ctrlPrintStop", true);
		Screen.set(view, "ctrlReverseDate", "2028/04/01");
		String said = Screen.press(view, "btnEntry", null, null);
		assertTrue(said.contains("I00142"), said);
		assertTrue(SlipScreens.slips(s, "014", "2026-12-10", "5110").isEmpty());

		Screen.set(view, "ctrlReverseDate", "2027/04/01");
		said = Screen.press(view, "btnEntry", null, null);
		assertTrue(said.contains("I00013"), said);
		List<List<Object>> slips = SlipScreens.slips(s, "014", "2026-12-10", "5110");
		assertEquals(1, slips.size());
		List<List<Object>> reverse = SlipScreens.slips(s, "015", "2027-04-01", "5110");
		assertEquals(1, reverse.size());
		assertEquals(reverse.get(0).get(0), s.sql("SELECT SWK_BEFORE_DEN_NO FROM GL_SWK_HDR WHERE SWK_DEN_NO = ?",
			slips.get(0).get(0)).get(0).get(0));
	}
}
