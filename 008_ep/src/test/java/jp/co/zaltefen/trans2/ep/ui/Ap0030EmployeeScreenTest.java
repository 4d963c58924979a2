package jp.co.zaltefen.trans2.ep.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.gui.TRadioPanel;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * AP0030: a settlement of a travel expense of 5,000 by employee E10B saved balanced (the expense
 * line against the settlement's credit line), with the employee stored on the slip.
 */
class Ap0030EmployeeScreenTest {

	/** Types a debit expense line into the slip screen's line panel and adds it. */
	static void expense(Object p, String amount) throws Exception {
		Object d = Screen.field(p, "ctrlDetail");
		Screen.click(((TRadioPanel) Screen.field(d, "ctrlDC")).radios.get(0));
		Screen.set(d, "ctrlKDepartment", "D10");
		Screen.set(Screen.field(d, "ctrlItem"), "ctrlItemReference", "X10E");
		Screen.set(d, "ctrlInputAmount", amount);
		Screen.press(d, "btnRowEntry", (String) null);
	}

	@Test
	void settlementKeepsTheEmployee() throws Exception {
		Screen s = new Screen("ep-slips");
		try {
			Ap0020ModifyScreenTest.data(s);
			Object p = Screen.field(s.open("AP0030"), "mainView");
			Screen.set(p, "ctrlSlipDate", "2026/12/10");
			Screen.set(p, "ctrlDepartment", "D10");
			Screen.set(p, "ctrlEmployee", "E10B");
			Screen.set(p, "ctrlPaymentDay", "2027/03/31");
			Screen.set(Screen.field(Screen.field(p, "ctrlSlipRemark"), "name"), "H10 SETTLE");
			expense(p, "5000");
			Screen.set(p, "numTotalExpense", "5000");
			Screen.check(p, "ctrlPrintStop", true);
			String said = Screen.press(p, "btnEntry", null, null);
			assertTrue(said.contains("I00013"), said);
			assertEquals("[[E10B, H10U, B10A]]", String.valueOf(s.sql("SELECT SWK_EMP_CODE, SWK_HOH_CODE, SWK_CBK_CODE FROM AP_SWK_HDR"
				+ " WHERE SWK_TEK = 'H10 SETTLE'")));
			assertEquals("[[X10E, 0, 5000], [8100, 1, 5000]]", String.valueOf(s.sql("SELECT d.SWK_KMK_CODE, d.SWK_DC_KBN, d.SWK_KIN"
				+ " FROM SWK_DTL d, AP_SWK_HDR h WHERE d.SWK_DEN_NO = h.SWK_DEN_NO AND h.SWK_TEK = 'H10 SETTLE' AND d.SWK_BOOK_NO = 1"
				+ " ORDER BY d.SWK_GYO_NO")));
		} finally {
			s.close();
		}
	}
}
