/*
 * Seeds an in-memory H2 database with item, department, customer and organization masters and four
 * November transfer slips. It then opens GL book screens, fills their search conditions and
 * presses Search. The static Screen s is opened once in setUp and shared by every test, so all
 * tests read the same rows. Each test goes through month, which enters the November date range,
 * and then search, which checks the single result window and its paging. search disposes the
 * window and returns the text of every sheet, so the test can look for the seeded amounts.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.math.BigDecimal;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * The Search buttons of the GL books open their result window with the rows of the data and page
 * through it: four transfer slips of November 2033 in departments H3D and H3E, on cash items H3C1
 * (7,301) and H3C2 (3,307) and on the clearing item H3Z of customers H3T1 (6,113) and H3T2 (4,219).
 */
class GlResultWindowScreenTest {

	/**
	 * Opened by setUp on the gl-jobs database and closed by tearDown; every test opens its
	 * programs through it, so they all see the same data.
	 */
	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		// The URL is set only when absent, so a db.url given as a system property takes
		// precedence. The default is an H2 in-memory database in Oracle mode whose
		// DB_CLOSE_DELAY=-1 keeps it alive across connections until the JVM exits.
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		}
		// data writes through s, so it must run after the Screen is opened.
		s = new Screen("gl-jobs");
		data(s);
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	/** The masters and slips of November 2033, made once for the classes of this database. */
	static void data(Screen s) throws Exception {
		// The database outlives this class, so once item H3C1 exists the whole seed returns early
		// and no master row is inserted a second time.
		if (!s.sql("SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'H3C1'").isEmpty()) {
			return;
		}
		// code, DC_KBN, SUM_KBN, KMK_SHU, KMK_CNT_GL, KESI_KBN (clearing per customer)
		String[][] items = { { "H3C1", "0", "0", "0", "'04'", "0" }, { "H3C2", "0", "0", "0", "'04'", "0" },
				{ "H3S", "1", "0", "1", "NULL", "0" }, { "H3Z", "0", "0", "0", "NULL", "1" }, { "H3R", "1", "0", "0", "NULL", "0" },
				{ "H3S1", "0", "1", "0", "NULL", "0" }, { "H3S2", "1", "1", "1", "NULL", "0" } };
		// Each row of items becomes one KMK_MST row and one KMK_SUM_MST row. k[1] and k[2] go in
		// as bare numbers, k[3] is quoted and k[4] is pasted as written (already quoted or NULL).
		// k[5] fills both KESI_KBN and TRI_CODE_FLG, and KMK_CNT_SOUSAI is '1' only when k[5] is
		// "1", which holds for H3Z alone.
		for (String[] k : items) {
			s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, KMK_CNT_GL, KESI_KBN,"
				+ " TRI_CODE_FLG, KMK_CNT_SOUSAI, STR_DATE, END_DATE) VALUES ('ZTF', ?, ?, ?, " + k[1] + ", " + k[2] + ", '" + k[3] + "', 0, " + k[4]
				+ ", " + k[5] + ", " + k[5] + ", " + ("1".equals(k[5]) ? "'1'" : "NULL") + ", DATE '1900-01-01', DATE '9999-12-31')", k[0], k[0], k[0]);
			// Sum code: H3S1 and H3S2, whose SUM_KBN is 1, get null. Otherwise KMK_SHU "1" sums
			// into H3S2 and "0" into H3S1, so H3S goes to H3S2 and H3C1 goes to H3S1.
			s.exec("INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, SUM_CODE, ODR, HYJ_KBN) VALUES ('ZTF', '00', ?, ?, 1, 1)", k[0],
				k[0].startsWith("H3S") && k[2].equals("1") ? null : k[3].equals("1") ? "H3S2" : "H3S1");
		}
		// Points the SWK_KMK_MST row with KMK_CNT 1 at H3R, an item that exists only after the
		// loop above has run.
		s.exec("UPDATE SWK_KMK_MST SET KMK_CODE = 'H3R' WHERE KAI_CODE = 'ZTF' AND KMK_CNT = 1");
		// Each department gets a BMN_MST row and a level-0 DPK_MST row under organization 00, the
		// code the tests enter into ctrlOrganizationCode.
		for (String d : new String[] { "H3D", "H3E" }) {
			s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE)"
				+ " VALUES ('ZTF', ?, ?, ?, 1, DATE '1900-01-01', DATE '9999-12-31')", d, d, d);
			s.exec("INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', '00', ?, 0, ?)", d, d);
		}
		for (String t : new String[] { "H3T1", "H3T2" }) {
			s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TOKUI_KBN, SIIRE_KBN, STR_DATE, END_DATE)"
				+ " VALUES ('ZTF', ?, ?, ?, 1, 1, DATE '1900-01-01', DATE '9999-12-31')", t, t, t);
		}
		// Organization H3 has the company ZTF as its only member; the GLMC test selects it by
		// finding H3 in the combo item text.
		s.exec("INSERT INTO EVK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', 'H3', 'ZTF', 0, 'ZTF')");
		// The slip dates fall on the 5th to the 8th, inside the 2033/11/01 to 2033/11/30 range
		// that month enters.
		entry(s, "2033/11/05", "H3D", "H3C1", null, "7301");
		entry(s, "2033/11/06", "H3E", "H3C2", null, "3307");
		entry(s, "2033/11/07", "H3D", "H3Z", "H3T1", "6113");
		entry(s, "2033/11/08", "H3E", "H3Z", "H3T2", "4219");
	}

	/** A transfer slip debiting the item (and customer) against sales H3S, saved by GL0030's model as its Save does. */
	static void entry(Screen s, String date, String dep, String item, String customer, String amount) throws Exception {
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DateUtil.toYMDDate(date));
		hdr.setSWK_DEN_SYU("013");
		hdr.setSWK_SYS_KBN("GL");
		hdr.setSWK_DATA_KBN("13");
		hdr.setSWK_DEP_CODE(dep);
		Slip slip = new Slip(hdr);
		// One line is built per Dc value, each in JPY at rate 1 with the same amount and no tax.
		// The DEBIT line carries the item and customer, and every other line is H3S with no
		// customer; so the 7301 slip debits H3C1 7,301 against H3S 7,301.
		for (Dc dc : Dc.values()) {
			Currency jpy = new Currency();
			jpy.setCode("JPY");
			SWK_DTL d = new SWK_DTL();
			d.setSWK_K_KAI_CODE("ZTF");
			d.setHAS_DATE(hdr.getSWK_DEN_DATE());
			d.setDC(dc);
			d.setSWK_KMK_CODE(dc == Dc.DEBIT ? item : "H3S");
			d.setSWK_TRI_CODE(dc == Dc.DEBIT ? customer : null);
			d.setSWK_DEP_CODE(dep);
			d.setCurrency(jpy);
			d.setSWK_CUR_CODE("JPY");
			d.setSWK_CUR_RATE(BigDecimal.ONE);
			d.setSWK_KIN(new BigDecimal(amount));
			d.setSWK_IN_KIN(new BigDecimal(amount));
			d.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			d.setSWK_ZEI_KIN(BigDecimal.ZERO);
			d.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
			slip.addDetail(d);
		}
		s.open("GL0030").request(InputGLSlipManager.class, "entry", slip, Boolean.FALSE);
	}

	/**
	 * Presses Search: one result window opens without a message, of two sheets or more, each with
	 * rows; next reaches the last sheet, previous goes back one.
	 * 
	 * @return the rows of every sheet
	 */
	static String search(Object panel) throws Exception {
		// The messages drained after the click become the failure text of the window count check,
		// so a dialog shown instead of a window explains the failure.
		Screen.click(panel, "btnSearch");
		String messages = Screen.drain(300);
		List<TFrameViewer> windows = Screen.viewers();
		try {
			assertEquals(1, windows.size(), messages);
			TFrameViewer v = windows.get(0);
			List<List<List<Object>>> sheets = Screen.sheets(v);
			assertTrue(sheets.size() >= 2, "sheets: " + sheets.size());
			for (List<List<Object>> rows : sheets) {
				assertFalse(rows.isEmpty());
			}
			// Right after opening, the current page already equals the total and Next is disabled,
			// so the window starts on its last sheet. Prev then moves back one, for example from
			// "3" to "2" with three sheets.
			assertEquals(v.totalPage.getText(), v.currentPage.getText());
			assertFalse(v.btnNext.isEnabled());
			Screen.click(v.btnPrev);
			assertEquals(String.valueOf(sheets.size() - 1), v.currentPage.getText());
			return sheets.toString();
		} finally {
			// Runs in finally, so every window found is disposed even when an assertion fails;
			// without it the next test's single-window check would count a leftover viewer.
			for (TFrameViewer v : windows) {
				v.dispose();
			}
		}
	}

	/** The panel of the program with the slip date range of November 2033 and department organization 00 */
	static Object month(String program) throws Exception {
		// Fills the From and To dates of ctrlSlipDateRange. The department organization is skipped
		// for GLMC programs, which pick a company organization instead in their own test.
		Object p = Screen.field(s.open(program), "mainView");
		Screen.set(Screen.field(Screen.field(p, "ctrlSlipDateRange"), "dateFrom"), "2033/11/01");
		Screen.set(Screen.field(Screen.field(p, "ctrlSlipDateRange"), "dateTo"), "2033/11/30");
		if (!program.startsWith("GLMC")) {
			Screen.set(Screen.field(Screen.field(p, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
		}
		return p;
	}

	@Test
	void gl0110CashBookShowsEachCashItem() throws Exception {
		// Both cash item amounts must appear in the cash book.
		String rows = search(month("GL0110"));
		assertTrue(rows.contains("7,301") && rows.contains("3,307"), rows);
	}

	@Test
	void gl0120LedgerShowsEachItem() throws Exception {
		// The ledger is checked for the H3C1 slip and both H3Z slips.
		String rows = search(month("GL0120"));
		assertTrue(rows.contains("7,301") && rows.contains("6,113") && rows.contains("4,219"), rows);
	}

	@Test
	void gl0460ActualCompareShowsEachDepartment() throws Exception {
		Object p = month("GL0460");
		// GL0460 also needs item organization reference 00 before Search.
		Screen.set(p, "ctrlItemOrganizationReference", "00");
		String rows = search(p);
		assertTrue(rows.contains("7,301") && rows.contains("3,307"), rows);
	}

	@Test
	void gl0390CustomersLedgerShowsEachCustomer() throws Exception {
		// Runs GL0390 twice, once with detail output and once with summary. chkOutputSummary is
		// always set opposite to chkOutputDetail, so exactly one is ticked on each pass. The
		// screen takes a single slip date, the month end 2033/11/30, not a range.
		for (boolean detail : new boolean[] { true, false }) {
			Object p = Screen.field(s.open("GL0390"), "mainView");
			Screen.set(p, "dtSlipDate", "2033/11/30");
			Screen.check(p, "chkBsItem", true);
			Screen.check(p, "chkOutputDetail", detail);
			Screen.check(p, "chkOutputSummary", !detail);
			Screen.set(Screen.field(Screen.field(p, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
			String rows = search(p);
			assertTrue(rows.contains("6,113") && rows.contains("4,219"), rows);
		}
	}

	@Test
	void gl5150BalanceAgingShowsEachDepartment() throws Exception {
		// Like GL0390, GL5150 takes a single date; its rows must also show customer code H3T1.
		Object p = Screen.field(s.open("GL5150"), "mainView");
		Screen.set(p, "dtSlipDate", "2033/11/30");
		Screen.set(Screen.field(Screen.field(p, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
		String rows = search(p);
		assertTrue(rows.contains("H3T1") && rows.contains("6,113") && rows.contains("4,219"), rows);
	}

	@Test
	void glmc0110AndGlmc0120ShowTheBooksOfTheCompanyOrganization() throws Exception {
		for (String program : new String[] { "GLMC0110", "GLMC0120" }) {
			Object p = month(program);
			JComboBox<?> organizations = Screen.all((Container) Screen.field(p, "ctrlCompanyOrganizationUnit"), JComboBox.class).get(0);
			// Every combo entry whose text contains H3 is chosen in turn, so the last such entry
			// stays selected when Search is pressed.
			for (int i = 0; i < organizations.getItemCount(); i++) {
				if (String.valueOf(organizations.getItemAt(i)).contains("H3")) {
					Screen.combo(p, "ctrlCompanyOrganizationUnit", i);
				}
			}
			String rows = search(p);
			assertTrue(rows.contains("7,301") && rows.contains("3,307"), program + rows);
		}
	}
}
