/*
 * Enters three receivables on AR0010, checks that none yet has a balance, approves them on GL0050
 * and posts the day on GL0060, then checks one AR_ZAN balance per receivable. Between those steps
 * books runs AR0030, AR0060, AR0140 and AR0040 for organization H5 and checks that each receivable
 * is counted once, both before and after posting. The tests share one Screen and must keep their
 * order, because the second test's totals include the first test's receivable.
 */
package jp.co.zaltefen.trans2.ar.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * Receivables entered on AR0010 (H5C1 50,000 and 8,000, H5C2 12,500, dated 2026/12/10, department
 * H5D of the organization H5) are counted once by the books AR0030, AR0040, AR0060 and AR0140,
 * while entered and after GL0050's approval and GL0060's posting, which makes their balances.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ArReceivableBooksScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("ar-books");
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KMK_CNT_AR, STR_DATE,"
			+ " END_DATE) VALUES ('ZTF', 'H5AR', 'H5AR', 'H5AR', 'H5AR', 0, 0, 0, '01', DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'H5D', 'H5D', 'H5D', 0, DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', 'H5', 'H5D', 0, 'H5D')");
		for (String c : new String[] { "H5C1", "H5C2" }) {
			s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TOKUI_KBN, STR_DATE, END_DATE)"
				+ " VALUES ('ZTF', ?, ?, ?, 1, DATE '1900-01-01', DATE '9999-12-31')", c, c, c);
		}
		s.exec("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CUR_CODE, CBK_DEP_CODE, CBK_KMK_CODE, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'H5B', 'BANK', 'JPY', 'H5D', '8100', DATE '1900-01-01', DATE '9999-12-31')");
		// The bill master row is added only when absent; the delete in tearDown targets the row
		// this insert would make.
		s.exec("INSERT INTO AR_SEI_MST (KAI_CODE, SEI_KBN, SEI_NAME, SEI_NAME_S, SEI_NAME_K, SEI_FORMAT, SEI_GYO_CNT, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', '00', 'BILL', 'BILL', 'BILL', 'BillExcel.xls', 10, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM AR_SEI_MST WHERE KAI_CODE = 'ZTF' AND SEI_KBN = '00')");
	}

	@AfterAll
	static void tearDown() throws Exception {
		// Matches name, format and a null INP_DATE, so only a row like the one setUp inserted is
		// removed.
		s.exec("DELETE FROM AR_SEI_MST WHERE KAI_CODE = 'ZTF' AND SEI_KBN = '00' AND SEI_NAME = 'BILL' AND SEI_FORMAT = 'BillExcel.xls'"
			+ " AND INP_DATE IS NULL");
		s.close();
	}

	/** Enters a receivable of the customer dated 2026/12/10 on AR0010 (one credit line on 8100); its messages. */
	static String receivable(String customer, String amount) throws Exception {
		// Fills the header, then one detail line on item 8100 of the same amount, so the slip
		// balances.
		AR0010ReceivableSlipPanel p = Screen.field(s.open("AR0010"), "mainView");
		Screen.set(p, "ctrlSlipDate", "2026/12/10");
		Screen.set(p, "ctrlDepartment", "H5D");
		Screen.set(p.ctrlItem.ctrlItemReference, "H5AR");
		Screen.set(p, "ctrlCustomer", customer);
		Screen.set(p, "ctrlBankAccount", "H5B");
		Screen.set(p, "ctrlReceiveDay", "2027/01/31");
		Screen.set(p, "ctrlKeyAmount", amount);
		Screen.set(p.ctrlSlipRemark.name, "SALES");
		TSlipDetailPanel d = p.ctrlDetail;
		Screen.set(d, "ctrlKDepartment", "H5D");
		Screen.set(d.ctrlItem.ctrlItemReference, "8100");
		Screen.set(d, "ctrlKeyAmount", amount);
		Screen.click(d, "btnRowEntry");
		// Returns the messages of the entry so callers can look for I00013.
		return Screen.press(p, "btnEntry", null, null, null);
	}

	@Test
	@Order(1)
	void ar0010SavesAReceivableOf20261210() throws Exception {
		String m = receivable("H5C1", "50000");
		assertTrue(m.contains("I00013"), m);
		// One slip header exists for item H5AR after the first test, dated 2026/12/10 and for
		// H5C1.
		assertEquals("[[2026/12/10, H5C1, 1]]", String.valueOf(s.sql("SELECT TO_CHAR(SWK_DEN_DATE, 'YYYY/MM/DD'), SWK_TRI_CODE, SWK_UPD_KBN"
			+ " FROM AR_SWK_HDR WHERE SWK_KMK_CODE = 'H5AR'")));
	}

	@Test
	@Order(2)
	void booksCountEachReceivableOnceEnteredAndPosted() throws Exception {
		assertTrue(receivable("H5C1", "8000").contains("I00013"));
		assertTrue(receivable("H5C2", "12500").contains("I00013"));
		// entered: the books read the slips, no balance exists yet
		assertEquals("[[0]]", String.valueOf(s.sql("SELECT COUNT(*) FROM AR_ZAN WHERE ZAN_KMK_CODE = 'H5AR'")));
		books();

		// GL0050 approves the three slips, GL0060 posts the day: each receivable line makes one balance
		List<List<Object>> slips = s.sql("SELECT SWK_DEN_NO FROM AR_SWK_HDR WHERE SWK_KMK_CODE = 'H5AR' ORDER BY 1");
		Object p = Screen.field(s.open("GL0050"), "mainView");
		Screen.set(Screen.field(Screen.field(p, "slipNoRange"), "fieldFrom"), (String) slips.get(0).get(0));
		Screen.set(Screen.field(Screen.field(p, "slipNoRange"), "fieldTo"), (String) slips.get(2).get(0));
		Screen.click(p, "btnSearch");
		assertEquals(3, Screen.rows(p, "tbl").size());
		Screen.click(p, "btnAllSelect");
		assertTrue(Screen.press(p, "btnApprove", null, null).contains("I00013"));
		p = Screen.field(s.open("GL0060"), "mainView");
		Screen.set(p, "ctrlSlipDate", "2026/12/10");
		assertTrue(Screen.press(p, "btnExcute", null, null).contains("I00013"));
		// Posting makes one balance per receivable, in slip order: 50,000 and 8,000 for H5C1,
		// 12,500 for H5C2.
		assertEquals("[[H5C1, 50000], [H5C1, 8000], [H5C2, 12500]]", String.valueOf(s.sql("SELECT ZAN_TRI_CODE, CAST(ZAN_SEI_KIN AS INT)"
			+ " FROM AR_ZAN WHERE ZAN_KMK_CODE = 'H5AR' ORDER BY ZAN_SEI_DEN_NO")));
		books();
	}

	/** AR0030, AR0060, AR0140 (PDF) and AR0040 (Excel) of organization H5 show each receivable once. */
	static void books() throws Exception {
		// Each run gives screen, date, button and the expected figure: 58,000 is H5C1's 50,000
		// plus 8,000 in the PDFs, while AR0040's Excel holds 50000.0 for a single line.
		String[][] runs = { { "AR0030", "2026/12/31", "btnPreview", "58,000" }, { "AR0060", "2026/12/31", "btnPreview", "58,000" },
			{ "AR0140", "2027/02/28", "btnPreview", "58,000" }, { "AR0040", "2026/12/31", "btnExcel", "50000.0" } };
		for (String[] r : runs) {
			Object p = Screen.field(s.open(r[0]), "mainView");
			Screen.set(p, "dtSlipDate", r[1]);
			Screen.set(Screen.field(Screen.field(p, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "H5");
			Screen.press(p, r[2], null, null);
			// Excel output is read from the .xls file, the PDF books from the .pdf file.
			String t = Screen.fileText(s.outputs(r[2].equals("btnExcel") ? ".xls" : ".pdf"));
			boolean pdf = r[2].equals("btnPreview");
			// Counting twice would show 116,000 or 25,000 in the PDFs and 100000 or 25000 in
			// Excel, so their absence proves each receivable is read once.
			assertTrue(t.contains(r[3]) && t.contains(pdf ? "12,500" : "12500.0") && !t.contains(pdf ? "116,000" : "100000")
				&& !t.contains(pdf ? "25,000" : "25000"), r[0] + t);
			if (!pdf) {
				// In Excel each of the three slips brings one |SALES| cell, so exactly three are
				// expected.
				assertEquals(3, t.split("\\|SALES\\|", -1).length - 1, t);
			}
		}
	}
}
