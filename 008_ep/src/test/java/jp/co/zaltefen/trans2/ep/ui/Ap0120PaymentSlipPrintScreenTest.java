/*
 * Screen test of the employee payment slip print. It seeds masters for department H6D, transfer
 * method H6M, company account H6C and employee H6E, and inserts settlement slips straight into
 * AP_SWK_HDR. Slip H6EP1 is settled through AP0090. Slip H6EP2 goes through AP0100 acceptance,
 * AP0110 FB data and AP0120 execution. After each run, printed() reads the single C11836.pdf, and
 * the test counts 12,500 six times and rejects 25,000, which is twice the amount.
 */
package jp.co.zaltefen.trans2.ep.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * The payment slips of employee H6E's 12,500 (the company keeping two books) print each line once:
 * AP0090's slip settle, and AP0120's execution after AP0100's acceptance and AP0110's FB data.
 */
class Ap0120PaymentSlipPrintScreenTest {

	/** Master rows of the payments: department, transfer method, company account, employee. */
	static final String[] MASTERS = {
		"INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) SELECT 'ZTF', '00', 'H6D', 0, 'H6D' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM DPK_MST WHERE DPK_DEP_CODE = 'H6D')",
		"INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'H6D', 'DEPT',"
			+ " 'DEPT', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'H6D')",
		"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_KMK_CODE) SELECT 'ZTF', 'H6M', 'TRANSFER',"
			+ " '03', '2100' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM AP_HOH_MST WHERE HOH_HOH_CODE = 'H6M')",
		"INSERT INTO BNK_MST (BNK_CODE, BNK_STN_CODE, BNK_KANA, BNK_NAME_S, BNK_STN_KANA, BNK_STN_NAME_S) SELECT '0061', '061', 'B',"
			+ " 'B', 'S', 'S' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BNK_MST WHERE BNK_CODE = '0061')",
		"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE,"
			+ " CBK_KMK_CODE, CBK_DEP_CODE, CBK_IRAI_EMP_CODE, CBK_IRAI_NAME) SELECT 'ZTF', 'H6C', 'H6C', '0061', '061', 1, '1234567',"
			+ " 'JPY', '8100', 'H6D', '0000000001', 'ZTF' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM AP_CBK_MST WHERE CBK_CBK_CODE = 'H6C')",
		"INSERT INTO EMP_MST (KAI_CODE, EMP_CODE, EMP_NAME, EMP_NAME_S, EMP_FURI_BNK_CODE, EMP_FURI_STN_CODE, EMP_KOZA_KBN,"
			+ " EMP_YKN_NO, EMP_YKN_KANA, STR_DATE, END_DATE) SELECT 'ZTF', 'H6E', 'H6E', 'H6E', '0061', '061', 1, '7654321', 'EMP',"
			+ " DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM EMP_MST WHERE EMP_CODE = 'H6E')" };

	/** An updated expense settlement of 2026/12/10 paying H6E 12,500 by transfer on 2026/12/25 */
	static String settlement(String slipNo) {
		// Only the slip number varies, and each call inserts a new header, so callers pass
		// distinct numbers. The amount and the entered amount are both 12500, and the payment date
		// 2026-12-25 is what tick() looks for on the later screens.
		return "INSERT INTO AP_SWK_HDR (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_DEN_SYU, SWK_SYS_KBN, SWK_DATA_KBN, SWK_UPD_KBN,"
			+ " SWK_KESAI_KBN, SWK_TUKE_KBN, SWK_EMP_CODE, SWK_DEP_CODE, SWK_KMK_CODE, SWK_HOH_CODE, SWK_CBK_CODE, SWK_SIHA_DATE,"
			+ " SWK_SIHA_KIN, SWK_IN_SIHA_KIN, SWK_CUR_CODE, SWK_TEK) VALUES ('ZTF', '" + slipNo + "', DATE '2026-12-10', '022', 'AP',"
			+ " '22', 4, 0, 0, 'H6E', 'H6D', '2100', 'H6M', 'H6C', DATE '2026-12-25', 12500, 12500, 'JPY', 'TAXI')";
	}

	/** The text of the printed payment slip, which is then removed */
	static String printed(Screen s) throws Exception {
		List<File> l = s.outputs("C11836.pdf");
		// Exactly one file is required; deleting it in the finally block lets the second print
		// again find a single file.
		assertEquals(1, l.size());
		try {
			return Screen.fileText(l.get(0));
		} finally {
			l.get(0).delete();
		}
	}

	/** Ticks the row of the table whose column c shows v. */
	static void tick(Object owner, String name, int c, Object v) throws Exception {
		List<List<Object>> rows = Screen.rows(owner, name);
		for (int r = 0; r < rows.size(); r++) {
			// Matching uses v.equals on the cell, so the cell must be of the same type as v: the
			// String 2026/12/25 matches only a String cell. The first matching row is ticked in
			// column 0.
			if (v.equals(rows.get(r).get(c))) {
				Screen.tick(owner, name, r, 0);
				return;
			}
		}
		// If no row matches, the test fails and lists the rows it saw.
		throw new AssertionError(v + " not in " + rows);
	}

	@Test
	void paymentSlipsArePrintedWithEachLineOnce() throws Exception {
		Screen s = new Screen("ep-payment");
		try {
			for (String sql : MASTERS) {
				s.exec(sql);
			}
			s.exec(settlement("H6EP1"));
			Object p = Screen.field(s.open("AP0090"), "mainView");
			Screen.set(Screen.field(Screen.field(p, "ctrlSlipDateRange"), "dateFrom"), "2026/12/01");
			Screen.set(Screen.field(Screen.field(p, "ctrlSlipDateRange"), "dateTo"), "2026/12/31");
			Screen.set(Screen.field(p, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode", "00");
			Screen.set(Screen.field(p, "ctrlEmp"), "H6E");
			Screen.click(p, "btnSearch");
			// Screen.drain(300) is evaluated before the check, and its text becomes the failure
			// message.
			assertEquals(1, Screen.rows(p, "tbl").size(), Screen.drain(300));
			Screen.select(p, "tbl", 0);
			assertTrue(Screen.press(p, "btnSlipSettle", null, null, null).contains("I00013"));
			String t = printed(s);
			// two lines (amount and entered amount) and the two totals
			assertEquals(6, t.split("12,500", -1).length - 1, t);
			assertFalse(t.contains("25,000"), t);

			s.exec(settlement("H6EP2"));
			Object a = Screen.field(s.open("AP0100"), "mainView");
			Screen.click(a, "btnSearch");
			// The payment date sits in column 1 on this screen and in column 2 on AP0110 and
			// AP0120.
			tick(a, "ctrlEmployeePayment", 1, "2026/12/25");
			assertTrue(Screen.press(a, "btnExcute", null, null).contains("I00013"));
			Object b = Screen.field(s.open("AP0110"), "mainView");
			Screen.click(b, "btnSearch");
			tick(b, "ctrlEmployee", 2, "2026/12/25");
			// A fresh temporary folder receives the FB data file.
			Screen.set(Screen.field(b, "folderSettingButton"), Files.createTempDirectory("fb").toString());
			// AP0110 is expected to answer I00023 rather than I00013.
			assertTrue(Screen.press(b, "btnExecution", null, null).contains("I00023"));
			Object c = Screen.field(s.open("AP0120"), "mainView");
			Screen.click(c, "btnSearch");
			tick(c, "ctrlEmployeePayment", 2, "2026/12/25");
			assertTrue(Screen.press(c, "btnExecution", null, null, null).contains("I00013"));
			t = printed(s);
			// The slip number in brackets shows that this print covers H6EP2.
			assertTrue(t.contains("[H6EP2]"), t);
			assertEquals(6, t.split("12,500", -1).length - 1, t);
			assertFalse(t.contains("25,000"), t);
		} finally {
			s.close();
		}
	}
}
