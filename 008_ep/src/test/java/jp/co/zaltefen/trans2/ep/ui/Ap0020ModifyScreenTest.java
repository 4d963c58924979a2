/*
 * Screen tests of AP0020 advance slips run against the ep-slips database. data() seeds the
 * masters, advance() fills the form for employee E10B, and pick() reopens a saved slip through the
 * Modify dialog. The test saves one slip, reloads it, changes it, saves it again and deletes it,
 * checking AP_SWK_HDR by its remark after each step. It then saves one slip each for E10A and E10B
 * and checks the Modify dialog's employee-name filter. The other EP screen tests also call data()
 * and advance(), so these must keep working on a database that already holds their rows.
 */
package jp.co.zaltefen.trans2.ep.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.util.List;

import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * AP0020: an advance of 30,000 to employee E10B (payment method H10V, bank B10B) saved with them,
 * loaded for modify with its employee, department, currency, payment method and bank shown, saved
 * again and deleted. With advances of E10A and E10B, Modify lists only the one of the employee whose
 * short name holds the text typed.
 */
class Ap0020ModifyScreenTest {

	/** The employees, department, expense item, employee payment methods, banks and payment day the EP slips use. */
	static void data(Screen s) throws Exception {
		// Each INSERT ... WHERE NOT EXISTS is keyed on the code alone, so calling data() again,
		// from this test or another one, adds no duplicate and leaves an existing row as it is.
		for (String e : new String[] { "E10A", "E10B" }) {
			// The code is bound four times, as code, name, short name and the existence check; the
			// short name E10A is what the filter text 10A matches later.
			s.exec("INSERT INTO EMP_MST (KAI_CODE, EMP_CODE, EMP_NAME, EMP_NAME_S, STR_DATE, END_DATE) SELECT 'ZTF', ?, ?, ?,"
				+ " DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM EMP_MST WHERE EMP_CODE = ?)", e, e, e, e);
		}
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'D10', 'D10',"
			+ " 'D10', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'D10')");
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, STR_DATE,"
			+ " END_DATE) SELECT 'ZTF', 'X10E', 'TRAVEL', 'TRAVEL', 'TRAVEL', 0, 0, '0', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KMK_CODE = 'X10E')");
		for (String h : new String[] { "H10U", "H10V" }) {
			s.exec("INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_SIH_KBN, HOH_KMK_CODE, HOH_DEP_CODE,"
				+ " STR_DATE, END_DATE) SELECT 'ZTF', ?, ?, '03', '0', '8100', 'D10', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
				+ " WHERE NOT EXISTS (SELECT 1 FROM AP_HOH_MST WHERE HOH_HOH_CODE = ?)", h, h, h);
		}
		for (String b : new String[] { "B10A", "B10B" }) {
			s.exec("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CUR_CODE, CBK_DEP_CODE, CBK_KMK_CODE, CBK_EMP_FB_KBN, STR_DATE,"
				+ " END_DATE) SELECT 'ZTF', ?, ?, 'JPY', 'D10', '8100', 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
				+ " WHERE NOT EXISTS (SELECT 1 FROM AP_CBK_MST WHERE CBK_CBK_CODE = ?)", b, b, b);
		}
		s.exec("INSERT INTO AP_CAL_MST (KAI_CODE, CAL_DATE, CAL_SHA) SELECT 'ZTF', DATE '2027-03-31', '1' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM AP_CAL_MST WHERE CAL_DATE = DATE '2027-03-31')");
	}

	static String code(Object p, String field) throws Exception {
		return ((TReference) Screen.field(p, field)).getCode();
	}

	/** Types an advance of employee E10B dated date, payable 2027/03/31. */
	static void advance(Object p, String date, String remark) throws Exception {
		Screen.set(p, "ctrlSlipDate", date);
		Screen.set(p, "ctrlDueDate", "2027/03/31");
		Screen.set(p, "ctrlEmployee", "E10B");
		Screen.set(p, "ctrlDepartment", "D10");
		Screen.set(p, "ctrlInputAmount", "30000");
		Screen.set(p, "ctrlPaymentMethod", "H10V");
		Screen.set(p, "ctrlDrawingBank", "B10B");
		Screen.set(p, "ctrlPaymentDay", "2027/03/31");
		// The remark lives in a nested name field of ctrlSlipRemark, and the test finds its rows
		// in AP_SWK_HDR by this text (SWK_TEK).
		Screen.set(Screen.field(Screen.field(p, "ctrlSlipRemark"), "name"), remark);
		Screen.check(p, "ctrlPrintStop", true);
	}

	/** Presses Modify and takes the first slip the search dialog finds. */
	static void pick(Object p) throws Exception {
		Screen.click(p, "btnModify");
		Dialog d = Screen.modal();
		Screen.click(d, "btnSearch");
		Screen.drain(300);
		Screen.select(d, "tbl", 0);
		Screen.click(d, "btnEnter");
	}

	@Test
	void advanceIsModifiedAndDeleted() throws Exception {
		Screen s = new Screen("ep-slips");
		try {
			data(s);
			Object p = Screen.field(s.open("AP0020"), "mainView");
			advance(p, "2026/12/10", "H10 TRIP");
			// I00013 is the message these tests take as a completed save or delete.
			assertTrue(Screen.press(p, "btnEntry", null, null).contains("I00013"));
			String saved = "SELECT SWK_EMP_CODE, SWK_HOH_CODE, SWK_CBK_CODE, SWK_CUR_CODE, SWK_KARI_KIN FROM AP_SWK_HDR WHERE SWK_TEK = 'H10 TRIP'";
			assertEquals("[[E10B, H10V, B10B, JPY, 30000]]", String.valueOf(s.sql(saved)));

			pick(p);
			// advance() never typed JPY, so its presence shows the currency came back with the
			// loaded slip.
			assertEquals("E10B D10 JPY H10V B10B", code(p, "ctrlEmployee") + " " + code(p, "ctrlDepartment") + " "
				+ code(p, "ctrlCurrency") + " " + code(p, "ctrlPaymentMethod") + " " + code(p, "ctrlDrawingBank"));
			Screen.set(p, "ctrlInputAmount", "31000");
			Screen.check(p, "ctrlPrintStop", true);
			assertTrue(Screen.press(p, "btnEntry", null, null).contains("I00013"));
			// There is still exactly one row, now at 31000, so the second save updated the loaded
			// slip instead of adding another.
			assertEquals("[[E10B, H10V, B10B, JPY, 31000]]", String.valueOf(s.sql(saved)));

			pick(p);
			assertTrue(Screen.press(p, "btnDelete", null, null).contains("I00013"));
			assertEquals("[]", String.valueOf(s.sql(saved)));

			for (String e : new String[] { "E10A", "E10B" }) {
				advance(p, "2026/12/10", "H10 NAME");
				// Overrides the E10B that advance() typed, which gives one H10 NAME slip per
				// employee.
				Screen.set(p, "ctrlEmployee", e);
				assertTrue(Screen.press(p, "btnEntry", null, null).contains("I00013"));
			}
			Screen.click(p, "btnModify");
			Dialog d = Screen.modal();
			Screen.set(d, "txtEmployeeName", "10A");
			Screen.click(d, "btnSearch");
			// The rows are read before Cancel closes the dialog.
			List<List<Object>> rows = Screen.rows(d, "tbl");
			Screen.click(d, "btnCancel");
			assertEquals(1, rows.size());
			// Column 1 of the dialog row must hold the slip number, which is compared with
			// SWK_DEN_NO of E10A's slip.
			assertEquals("[[" + rows.get(0).get(1) + "]]", String.valueOf(s.sql("SELECT SWK_DEN_NO FROM AP_SWK_HDR WHERE SWK_EMP_CODE = 'E10A'"
				+ " AND SWK_TEK = 'H10 NAME'")));
		} finally {
			// Sits in the finally block, so s is closed even when an assertion fails.
			s.close();
		}
	}
}
