/*
 * Checks that an AP0480 monthly deal keeps its header when it is modified and when it is copied.
 * The deal J41 is entered through the trade dialog, and DEAL reads its header row together with
 * its header-side detail line. Modify re-saves J41 and Copy saves it as J43, each through the same
 * trade panel found by deal(). Both results must match the text first saved.
 */
package jp.co.zaltefen.trans2.ap.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * AP0480: deal J41 (payee J4V, department J4D, item J4AP, 3 months of 9,000) made on the trade
 * dialog; Modify shows its department, item and payee and saves them unchanged; Copy as J43 saves
 * them too.
 */
class Ap0480TradeModifyScreenTest {

	static Screen s;

	/**
	 * Only detail lines with SWK_HDR_KBN = 1 are joined. A row reads payee, TJK code, header
	 * department and item, then that line's item and department, for example "[[J4V, 1, J4D, J4AP,
	 * J4AP, J4D]]".
	 */
	static final String DEAL = "SELECT h.SWK_TRI_CODE, h.SWK_TJK_CODE, h.SWK_DEP_CODE, h.SWK_KMK_CODE, d.SWK_KMK_CODE, d.SWK_DEP_CODE"
		+ " FROM GL_SWK_MPTN_HDR h JOIN SWK_MPTN_DTL d ON d.KAI_CODE = h.KAI_CODE AND d.SWK_JOB_NO = h.SWK_JOB_NO AND d.SWK_HDR_KBN = 1"
		+ " WHERE h.SWK_JOB_NO = ?";

	@BeforeAll
	static void setUp() throws Exception {
		// A db.url already set is kept. Otherwise an in-memory H2 database in Oracle mode is used,
		// and DB_CLOSE_DELAY=-1 keeps it alive for as long as the JVM runs.
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:ap-external;MODE=Oracle;DB_CLOSE_DELAY=-1");
		}
		s = new Screen("ap-external");
		// Plain inserts, with no existence check, so they expect none of these J4 codes to be
		// present yet.
		String[] masters = {
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KMK_CNT_AP, STR_DATE, END_DATE) VALUES ('ZTF', 'J4AP', 'J4AP', 'J4AP', 'J4AP', 1, 0, 0, '01', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'J4EX', 'J4EX', 'J4EX', 'J4EX', 0, 0, 0, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'J4D', 'J4D', 'J4D', 0, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO EMP_MST (KAI_CODE, EMP_CODE, EMP_NAME, EMP_NAME_S, STR_DATE, END_DATE) VALUES ('ZTF', 'J4E', 'J4E', 'J4E', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO BNK_MST (BNK_CODE, BNK_STN_CODE, BNK_NAME_S, BNK_STN_NAME_S, BNK_KANA, BNK_STN_KANA) VALUES ('0J4', 'J4', 'J4', 'J4', 'J4', 'J4')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE, CBK_KMK_CODE, CBK_DEP_CODE, CBK_OUT_FB_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'J4B', 'J4B', '0J4', 'J4', 1, '5151515', 'JPY', 'J4EX', 'J4D', 1, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_SIH_KBN, HOH_DEP_CODE, STR_DATE, END_DATE) VALUES ('ZTF', 'J4T', 'J4T', '12', '1', 'J4D', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, SIIRE_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'J4V', 'J4V', 'J4V', 1, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, BNK_CODE, BNK_STN_CODE, YKN_KBN, YKN_NO, YKN_KANA, YKN_NAME, HOH_CODE, CBK_CODE, FURI_TESU_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'J4V', '1', '0J4', 'J4', 1, '5252525', 'J4V', 'J4V', 'J4T', 'J4B', '1', DATE '1900-01-01', DATE '9999-12-31')" };
		for (String q : masters) {
			s.exec(q);
		}
		// KNR1_MST to KNR6_MST each get code J4 unless they already have it; with i = 3 the
		// statement names KNR3_MST and KNR_CODE_3.
		for (int i = 1; i <= 6; i++) {
			s.exec("INSERT INTO KNR" + i + "_MST (KAI_CODE, KNR_CODE_" + i + ", KNR_NAME_" + i + ", KNR_NAME_S_" + i + ", STR_DATE, END_DATE) SELECT 'ZTF', 'J4', 'J4', 'J4',"
				+ " DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM KNR" + i + "_MST WHERE KNR_CODE_" + i + " = 'J4')");
		}
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	/** @return the trade panel of the deal dialog, once it shows over the trade list */
	static AP0480MonthlyPatternTradePanel deal() throws Exception {
		// Polls up to 100 times, 100 ms apart (about 10 seconds), until the modal dialog holds a
		// trade panel. If none appears, get(0) below throws.
		for (int i = 0; i < 100 && Screen.all(Screen.modal(), AP0480MonthlyPatternTradePanel.class).isEmpty(); i++) {
			Thread.sleep(100);
		}
		Screen.idle();
		return Screen.all(Screen.modal(), AP0480MonthlyPatternTradePanel.class).get(0);
	}

	@Test
	void modifyAndCopyShowAndKeepTheDealsHeader() throws Exception {
		Object p = Screen.field(s.open("AP0480"), "mainView");
		Screen.click(p, "btnTrade");
		Dialog td = Screen.modal();
		Screen.click(td, "btnNew");
		AP0480MonthlyPatternTradePanel ap = deal();
		Screen.set(ap, "ctrlSlipDate", "2026/12/01");
		Screen.set(ap, "ctrlSlipNo", "J41");
		Screen.set(ap, "txtDivisionCount", "3");
		Screen.set(ap, "ctrlDepartment", "J4D");
		Screen.set(ap.ctrlItem.ctrlItemReference, "J4AP");
		Screen.set(ap, "ctrlCustomer", "J4V");
		Screen.set(ap, "ctrlInputAmount", "9000");
		Screen.set(ap.ctrlSlipRemark.name, "LEASE");
		TSlipDetailPanel d = ap.ctrlDetail;
		Screen.set(d, "ctrlKDepartment", "J4D");
		Screen.set(d.ctrlItem.ctrlItemReference, "J4EX");
		Screen.set(d, "ctrlTax", "00");
		// The employee is typed only when the line's item makes its code field editable.
		if (d.ctrlEmployee.code.isEditable()) {
			Screen.set(d, "ctrlEmployee", "J4E");
		}
		// The same goes for management fields 1 to 6, cast to TReference to reach their code
		// field.
		for (int i = 1; i <= 6; i++) {
			if (((jp.co.zaltefen.trans2.common.gui.TReference) Screen.field(d, "ctrlManage" + i)).code.isEditable()) {
				Screen.set(d, "ctrlManage" + i, "J4");
			}
		}
		Screen.set(d, "ctrlInputAmount", "9000");
		Screen.click(d, "btnRowEntry");
		assertTrue(Screen.press(ap, "btnEntry", null, null).contains("I00013"));
		// Kept as text, so the Modify and Copy results can be compared against it at the end.
		String saved = String.valueOf(s.sql(DEAL, "J41"));
		assertEquals("[[J4V, 1, J4D, J4AP, J4AP, J4D]]", saved);

		// Each pass searches J41, selects the first row and opens it with the button. Modify saves
		// J41 back over itself; Copy saves under J43.
		for (String button : new String[] { "btnModify", "btnCopy" }) {
			Screen.set(td, "ctrlPatternJobRange", "J41");
			Screen.click(td, "btnSearch");
			Screen.select(td, "tbl", 0);
			Screen.click(td, button);
			ap = deal();
			// The reopened panel must show the saved department, item and payee before it is
			// entered again.
			assertEquals("J4D/J4AP/J4V", ap.ctrlDepartment.getCode() + "/" + ap.ctrlItem.ctrlItemReference.getCode() + "/"
				+ ap.ctrlCustomer.getCode());
			if (button.equals("btnCopy")) {
				Screen.set(ap, "ctrlSlipNo", "J43");
			}
			assertTrue(Screen.press(ap, "btnEntry", null, null).contains("I00013"));
		}
		// Both deals must read exactly as the first save did.
		assertEquals(saved, String.valueOf(s.sql(DEAL, "J41")));
		assertEquals(saved, String.valueOf(s.sql(DEAL, "J43")));
		Screen.click(td, "btnClose");
	}
}
