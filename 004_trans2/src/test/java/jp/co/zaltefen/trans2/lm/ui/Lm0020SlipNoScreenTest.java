/*
 * Checks slip numbering on LM0020 and LM0030 for loans H9L2 and H9L3, which setUp registers
 * through Lm0010LoanScheduleScreenTest's masters and enter. enterSlips runs one program's slip
 * entry for a single date and returns the slip numbers stored for the two loans on that date. The
 * test asserts two distinct numbers for each program.
 */
package jp.co.zaltefen.trans2.lm.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.awt.Component;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * LM0020 (borrowing) and LM0030 (repayment) with the two loans H9L2 and H9L3 ticked: each slip of
 * the run gets its own number.
 */
class Lm0020SlipNoScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("lm-screens");
		Lm0010LoanScheduleScreenTest.masters(s);
		Lm0010LoanScheduleScreenTest.enter(s, "H9L2");
		Lm0010LoanScheduleScreenTest.enter(s, "H9L3");
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.exec("DELETE FROM LM_USE_MST WHERE KAI_CODE = 'ZTF' AND USE_CODE = 'H9P'");
		s.close();
	}

	/** Searches the program's dates, ticks the two loans' rows and enters their slips; their numbers. */
	static List<List<Object>> enterSlips(String program, String range, String date) throws Exception {
		Object p = Screen.field(s.open(program), "panel");
		// The date range field is found by the name passed in, since LM0020 and LM0030 name it
		// differently; from and to are the same day.
		Object dates = Screen.field(p, range);
		Screen.set((Component) Screen.field(dates, "dateFrom"), date);
		Screen.set((Component) Screen.field(dates, "dateTo"), date);
		Screen.click(p, "btnSearch");
		List<List<Object>> rows = Screen.rows(p, "ssJournal");
		for (int i = 0; i < rows.size(); i++) {
			// Only rows naming H9L2 or H9L3 are ticked in column 0, so other loans in the database
			// get no slips.
			if (rows.get(i).contains("H9L2") || rows.get(i).contains("H9L3")) {
				Screen.tick(p, "ssJournal", i, 0);
			}
		}
		Object pd = Screen.field(p, "ctrlProcessingDivision");
		// In the processing division, chkDateTrayCase is turned on and chkConfirmationDetailsPrint
		// off before entering.
		Screen.check(pd, "chkDateTrayCase", true);
		Screen.check(pd, "chkConfirmationDetailsPrint", false);
		Screen.press(p, "btnEnterSlip", null, null, null);
		// SWK_SEI_NO is matched against the loan numbers. java.sql.Date.valueOf needs yyyy-mm-dd,
		// so slashes become dashes, and each result row is a one-element list holding a slip
		// number.
		return s.sql("SELECT SWK_DEN_NO FROM GL_SWK_HDR WHERE SWK_DEN_DATE = ? AND SWK_SEI_NO IN ('H9L2', 'H9L3')",
			java.sql.Date.valueOf(date.replace('/', '-')));
	}

	@Test
	void eachSlipOfARunGetsItsOwnNumber() throws Exception {
		List<List<Object>> borrowings = enterSlips("LM0020", "ctrlBorrowedDateRange", "2026/04/01");
		assertEquals(2, borrowings.size());
		assertNotEquals(borrowings.get(0), borrowings.get(1));
		// Repayment slips are looked up on 2026/04/30, the first payment date that enter sets.
		List<List<Object>> repayments = enterSlips("LM0030", "ctrlPayDateRange", "2026/04/30");
		assertEquals(2, repayments.size());
		assertNotEquals(repayments.get(0), repayments.get(1));
	}
}
