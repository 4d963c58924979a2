package jp.co.zaltefen.trans2.ap.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * AP0480 monthly payment deals of payee H2V from 2026/04 (the first open month: no deal of another
 * test is due before), one line each on the expense H2E1 (an item that uses no customer, employee
 * or management): H2J1 9,000 over 3 months, H2J2 6,000 over 2 months. A line on H2E2 (uses
 * customer and employee) is asked for them; settling April makes each deal's slip of the expense
 * and payable lines alone.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class Ap0480MonthlyPatternScreenTest {

	static Screen s;

	static Object view;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("ap0480");
		String kmk = "INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, TRI_CODE_FLG,"
			+ " EMP_CODE_FLG, STR_DATE, END_DATE) SELECT 'ZTF', ?, 'EXP', 'EXP', 'EXP', 0, 0, 0, ?, ?, DATE '1900-01-01', DATE '9999-12-31'"
			+ " FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = ?)";
		s.exec(kmk, "H2E1", 0, 0, "H2E1");
		s.exec(kmk, "H2E2", 2, 1, "H2E2");
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'H2D', 'DEPT',"
			+ " 'DEPT', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'H2D')");
		s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, SIIRE_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'H2V',"
			+ " 'VENDOR', 'VENDOR', 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM TRI_MST WHERE TRI_CODE = 'H2V')");
		s.exec("INSERT INTO SZEI_MST (KAI_CODE, ZEI_CODE, ZEI_NAME, ZEI_NAME_S, US_KBN, ZEI_RATE, STR_DATE, END_DATE) SELECT 'ZTF', 'H2Z',"
			+ " 'NONE', 'NONE', 0, 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM SZEI_MST WHERE ZEI_CODE = 'H2Z')");
		view = Screen.field(s.open("AP0480"), "mainView");
		Screen.click(view, "btnTrade");
	}

	@AfterAll
	static void tearDown() throws Exception {
		Screen.drain(300);
		s.close();
	}

	/** Opens a new deal (trade dialog → New) and types its header: payable 3100 of H2V from 2026/04. */
	static AP0480MonthlyPatternTradePanel deal(String no, String count, String amount) throws Exception {
		Screen.click(Screen.modal(), "btnNew");
		AP0480MonthlyPatternTradePanel p = Screen.all(Screen.modal(), AP0480MonthlyPatternTradePanel.class).get(0);
		Screen.set(p, "ctrlSlipDate", "2026/04");
		Screen.set(p, "ctrlSlipNo", no);
		Screen.set(p, "txtDivisionCount", count);
		Screen.set(p.ctrlSlipRemark.name, "H2 RENT");
		Screen.set(p, "ctrlDepartment", "H2D");
		Screen.set(p.ctrlItem.ctrlItemReference, "3100");
		Screen.set(p, "ctrlCustomer", "H2V");
		Screen.set(p, "ctrlInputAmount", amount);
		Screen.drain(300);
		return p;
	}

	/** Types a line of the amount on the item, takes it; the messages. */
	static String line(TSlipDetailPanel d, String item, String amount) throws Exception {
		Screen.set(d, "ctrlKDepartment", "H2D");
		Screen.set(d.ctrlItem.ctrlItemReference, item);
		Screen.set(d, "ctrlTax", "H2Z");
		Screen.set(d, "ctrlInputAmount", amount);
		return Screen.press(d, "btnRowEntry", (String) null);
	}

	@Test
	@Order(1)
	void dealLineAsksForTheFieldsItsItemUses() throws Exception {
		AP0480MonthlyPatternTradePanel p = deal("H2J1", "3", "9000");
		TSlipDetailPanel d = p.getDetailPanel();
		// H2E2 uses a customer and an employee: the payee is offered, the employee asked for
		String said = line(d, "H2E2", "9000");
		assertTrue(d.ctrlCustomer.isEditable() && d.ctrlEmployee.isEditable() && !d.ctrlManage1.isEditable());
		assertTrue(said.contains("I00037 [C00246]"), said);
		// H2E1 uses none: the line is taken without them
		said = line(d, "H2E1", "9000");
		assertFalse(d.ctrlCustomer.isEditable() || d.ctrlEmployee.isEditable());
		assertEquals(1, d.tbl.getRowCount(), said);
		said = Screen.press(p, "btnEntry", null, null);
		assertTrue(said.contains("I00013"), said);
		assertEquals("[[1, 0, H2E1, 3000, null], [1, 1, 3100, 3000, H2V], [3, 0, H2E1, 3000, null], [3, 1, 3100, 3000, H2V]]",
			String.valueOf(s.sql("SELECT SWK_DIV_NO, SWK_DC_KBN, SWK_KMK_CODE, CAST(SWK_KIN AS INT), SWK_TRI_CODE FROM SWK_DIV_MPTN_DTL"
				+ " WHERE SWK_JOB_NO = 'H2J1' AND SWK_DIV_NO <> 2 ORDER BY 1, 2")));
	}

	@Test
	@Order(2)
	void firstMonthSettlesIntoExpenseAndPayableLinesOnly() throws Exception {
		AP0480MonthlyPatternTradePanel p = deal("H2J2", "2", "6000");
		line(p.getDetailPanel(), "H2E1", "6000");
		assertTrue(Screen.press(p, "btnEntry", null, null).contains("I00013"));
		Screen.click(Screen.modal(), "btnClose");
		Screen.check(view, "ctrlPrintStop", true);
		Screen.set(view, "ctrlSlipDate", "2026/04");
		Screen.click(view, "btnSearch");
		for (int r = 0; r < Screen.rows(view, "tblJob").size(); r++) {
			if (String.valueOf(Screen.rows(view, "tblJob").get(r)).contains("H2J")) {
				Screen.tick(view, "tblJob", r, 0);
			}
		}
		String said = Screen.press(view, "btnSettle", null, null);
		assertTrue(said.contains("I00013"), said);
		assertEquals("[[0, H2E1, 3000], [1, 3100, 3000], [0, H2E1, 3000], [1, 3100, 3000]]", String.valueOf(s.sql(
			"SELECT d.SWK_DC_KBN, d.SWK_KMK_CODE, CAST(d.SWK_KIN AS INT) FROM AP_SWK_HDR h, SWK_DTL d WHERE d.SWK_DEN_NO = h.SWK_DEN_NO"
				+ " AND h.SWK_DEN_SYU = '01E' AND h.SWK_DEN_DATE = DATE '2026-04-30' AND h.SWK_TEK = 'H2 RENT' AND d.SWK_BOOK_NO = 1"
				+ " ORDER BY h.SWK_DEN_NO, d.SWK_GYO_NO")));
	}
}
