/*
 * Opens MR0020 and presses New, then checks the default begin and end dates 1900/01/01 and
 * 2099/12/31. It fills in bill type H4 and presses Settle, expecting message I00013. Finally it
 * reads the stored dates back from AR_SEI_MST. end deletes the H4 row before closing the screen,
 * so a later run can create H4 again.
 */
package jp.co.zaltefen.trans2.ar.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.test.Screen;

/** MR0020: a new bill type starts with the first and last dates and is saved with them. */
class Mr0020BillTypeDatesScreenTest {

	static Screen s;

	@BeforeAll
	static void start() throws Exception {
		s = new Screen("ar-screen");
	}

	@AfterAll
	static void end() throws Exception {
		// The row must be removed before close, while the database connection is still available.
		s.exec("DELETE FROM AR_SEI_MST WHERE SEI_KBN = 'H4'");
		s.close();
	}

	@Test
	void newBillTypeIsSavedWithTheFirstAndLastDates() throws Exception {
		TController c = s.open("MR0020");
		Screen.click(Screen.field(c, "mainView"), "btnNew");
		Object d = Screen.field(c, "editView");
		assertEquals("1900/01/01", Screen.text((java.awt.Component) Screen.field(d, "dtBeginDate")).getText());
		assertEquals("2099/12/31", Screen.text((java.awt.Component) Screen.field(d, "dtEndDate")).getText());
		Screen.set(d, "ctrlBillTypeCode", "H4");
		Screen.set(d, "ctrlBillTypeName", "Bill H4");
		Screen.set(d, "ctrlBillTypeNamek", "BILLH4");
		Screen.set(d, "ctrlBillTypeFormat", "FMT");
		Screen.set(d, "ctrlBillTypeDetailCount", "10");
		// The null argument is passed to press as a String; the returned text must contain I00013.
		assertTrue(Screen.press(d, "btnSettle", (String) null).contains("I00013"));
		// The expected string is the list of rows from s.sql, here one row with two formatted
		// dates.
		assertEquals("[[1900/01/01, 2099/12/31]]", String.valueOf(s.sql("SELECT TO_CHAR(STR_DATE, 'YYYY/MM/DD'), TO_CHAR(END_DATE, 'YYYY/MM/DD')"
			+ " FROM AR_SEI_MST WHERE KAI_CODE = 'ZTF' AND SEI_KBN = 'H4'")));
	}
}
