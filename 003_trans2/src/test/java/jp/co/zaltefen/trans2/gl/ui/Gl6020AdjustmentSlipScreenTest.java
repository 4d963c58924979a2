package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.gui.TRadioPanel;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL6020 adjustment slip of the IFRS book (its own date check) as a user enters it: dated
 * 2028/04/05 it is refused with I00130; dated 2026/12/10 Save keeps it as an IFRS slip (016).
 */
class Gl6020AdjustmentSlipScreenTest {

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
	void ifrsAdjustmentIsSaved() throws Exception {
		Object view = Screen.f(s.open("GL6020"), "mainView");
		Screen.click(((TRadioPanel) Screen.f(view, "ctrlBookType")).radios.get(1));
		SlipScreens.line(view, 0, "5110", "8300");
		SlipScreens.line(view, 1, "1210", "8300");
		Screen.check(view, "ctrlPrintStop", true);
		Screen.set(view, "ctrlSlipDate", "2028/04/05");
		String said = Screen.press(view, "btnEntry", null, null);
		assertTrue(said.contains("I00130"), said);

		Screen.set(view, "ctrlSlipDate", "2026/12/10");
		said = Screen.press(view, "btnEntry", null, null);
		assertTrue(said.contains("I00013"), said);
		assertEquals(1, SlipScreens.slips(s, "016", "2026-12-10", "5110").size());
	}
}
