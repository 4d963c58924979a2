/*
 * Drives the GL6020 screen through the Screen helper, with one session that SlipScreens.start
 * opens before all tests and tearDown closes after them. Each test takes a fresh mainView from
 * s.open, fills it field by field and presses buttons. It then checks the outcome in two ways: the
 * message text that Screen.press returns, and SQL run straight against the slip tables through
 * s.sql and SlipScreens.slips.
 */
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
 * 2028/04/05 it is refused with I00130; dated 2026/12/10 Save keeps it as an IFRS slip (016). An
 * own book slip (017) modified is replaced by its new version, the old one kept as deleted.
 */
class Gl6020AdjustmentSlipScreenTest {

	/**
	 * Shared by both tests, so slips saved by one test stay in the database while the other runs.
	 */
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
		Object view = Screen.field(s.open("GL6020"), "mainView");
		// The second radio of the book type; the slip it saves is looked up below as type 016.
		Screen.click(((TRadioPanel) Screen.field(view, "ctrlBookType")).radios.get(1));
		SlipScreens.line(view, 0, "5110", "8300");
		SlipScreens.line(view, 1, "1210", "8300");
		Screen.check(view, "ctrlPrintStop", true);
		Screen.set(view, "ctrlSlipDate", "2028/04/05");
		// press returns the text of the messages the press raised, and the assertion searches that
		// text for the message code.
		String said = Screen.press(view, "btnEntry", null, null);
		assertTrue(said.contains("I00130"), said);

		// The same view is kept and only the date is changed, so the lines entered above go in
		// again.
		Screen.set(view, "ctrlSlipDate", "2026/12/10");
		said = Screen.press(view, "btnEntry", null, null);
		assertTrue(said.contains("I00013"), said);
		assertEquals(1, SlipScreens.slips(s, "016", "2026-12-10", "5110").size());
	}

	@Test
	void ownAdjustmentModifiedReplacesTheStoredSlip() throws Exception {
		Object view = Screen.field(s.open("GL6020"), "mainView");
		Screen.set(view, "ctrlSlipDate", "2026/12/11");
		SlipScreens.line(view, 0, "5110", "4400");
		SlipScreens.line(view, 1, "1210", "4400");
		Screen.check(view, "ctrlPrintStop", true);
		assertTrue(Screen.press(view, "btnEntry", null, null).contains("I00013"));
		// The slip number is the first column of the first row found; it is used to pick the slip
		// back for modifying and as the key of the SQL checks.
		Object no = SlipScreens.slips(s, "017", "2026-12-11", "5110").get(0).get(0);

		SlipScreens.pick(view, "btnModify", no);
		Object d = Screen.field(view, "ctrlDetail");
		// Both detail rows, 0 and 1, go from 4400 to 5000, so debit and credit stay equal.
		for (int r = 0; r < 2; r++) {
			Screen.select(d, "tbl", r);
			Screen.set(d, "ctrlInputAmount", "5000");
			Screen.press(d, "btnRowEntry", (String) null);
		}
		Screen.check(view, "ctrlPrintStop", true);
		assertTrue(Screen.press(view, "btnEntry", null, null).contains("I00013"));
		// An update count of 1 after one modify; the deleted-header copy checked below keeps 0,
		// the count of the version it replaced.
		assertEquals("[[1]]", String.valueOf(s.sql("SELECT SWK_UPD_CNT FROM GL_SWK_HDR WHERE SWK_DEN_NO = ?", no)));
		// Ordered by line number: kind 0 on line one and kind 1 on line two, each 5000.
		assertEquals("[[0, 5000], [1, 5000]]", String.valueOf(s.sql("SELECT SWK_DC_KBN, SWK_KIN FROM SWK_DTL WHERE SWK_DEN_NO = ?"
			+ " AND SWK_BOOK_NO = 1 ORDER BY SWK_GYO_NO", no)));
		assertEquals("[[0]]", String.valueOf(s.sql("SELECT SWK_UPD_CNT FROM GL_SWK_DEL_HDR WHERE SWK_DEN_NO = ?", no)));
	}
}
