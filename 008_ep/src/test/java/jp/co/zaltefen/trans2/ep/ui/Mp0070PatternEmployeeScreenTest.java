package jp.co.zaltefen.trans2.ep.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * MP0070: settlement pattern PT01 of employee E10B (a commute of 4,800) kept with the employee
 * and its line (its settlement amount stands in the header, the key amount field stays empty).
 */
class Mp0070PatternEmployeeScreenTest {

	@Test
	void patternKeepsTheEmployee() throws Exception {
		Screen s = new Screen("ep-slips");
		try {
			Ap0020ModifyScreenTest.data(s);
			Object p = Screen.field(s.open("MP0070"), "mainView");
			Screen.set(p, "ctrlSlipNo", "PT01");
			Screen.set(p, "ctrlDepartment", "D10");
			Screen.set(p, "ctrlEmployee", "E10B");
			Screen.set(Screen.field(Screen.field(p, "ctrlSlipRemark"), "name"), "H10 COMMUTE");
			Ap0030EmployeeScreenTest.expense(p, "4800");
			Screen.set(p, "numTotalExpense", "4800");
			String said = Screen.press(p, "btnEntry", null, null);
			assertTrue(said.contains("I00013"), said);
			assertEquals("[[E10B, 4800]]", String.valueOf(s.sql("SELECT SWK_EMP_CODE, SWK_KEIHI_KIN FROM AP_SWK_PTN_HDR WHERE SWK_DEN_NO = 'PT01'")));
			assertEquals("[[X10E, 4800]]", String.valueOf(s.sql("SELECT SWK_KMK_CODE, SWK_KIN FROM SWK_PTN_DTL WHERE SWK_DEN_NO = 'PT01'")));
		} finally {
			s.close();
		}
	}
}
