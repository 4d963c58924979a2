/*
 * Edits the first row of MF0010's control list: sets both tax fields to "00" and the capital to
 * 300000, then checks CAPITAL in FA_CTL. It then reopens the same row, checks that the capital
 * field shows the stored value, and saves without changes to confirm the value survives a second
 * save. end only closes the screen, so the capital stays in place.
 */
package jp.co.zaltefen.trans2.fa.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.test.Screen;

/** MF0010: the control row saved with a capital, shown again and saved again unchanged. */
class Mf0010CapitalScreenTest {

	static Screen s;

	@BeforeAll
	static void start() throws Exception {
		s = new Screen("fa-screen");
	}

	@AfterAll
	static void end() throws Exception {
		s.close();
	}

	@Test
	void capitalIsSavedShownAgainAndSavedAgain() throws Exception {
		TController c = s.open("MF0010");
		Object p = Screen.field(c, "panel");
		Screen.select(p, "ssFaCtl", 0);
		Screen.click(p, "btnEdit");
		Object d = Screen.field(c, "dialog");
		Screen.set(d, "taxUri", "00");
		Screen.set(d, "taxSir", "00");
		Screen.set(d, "ctrlCapitalAmount", "300000");
		assertTrue(Screen.press(d, "btnExecute", null, null).contains("I00013"));
		// compareTo ignores scale, so a stored 300000.00 still counts as equal.
		assertEquals(0, new BigDecimal("300000").compareTo((BigDecimal) s.sql("SELECT CAPITAL FROM FA_CTL WHERE KAI_CODE = 'ZTF'").get(0).get(0)));
		Screen.select(p, "ssFaCtl", 0);
		Screen.click(p, "btnEdit");
		d = Screen.field(c, "dialog");
		// A prefix match, so text shown after the digits does not fail the check.
		assertTrue(Screen.text((java.awt.Component) Screen.field(d, "ctrlCapitalAmount")).getText().startsWith("300000"), "the stored capital is shown again");
		assertTrue(Screen.press(d, "btnExecute", null, null).contains("I00013"), "saved again as shown");
		assertEquals(0, new BigDecimal("300000").compareTo((BigDecimal) s.sql("SELECT CAPITAL FROM FA_CTL WHERE KAI_CODE = 'ZTF'").get(0).get(0)));
	}
}
