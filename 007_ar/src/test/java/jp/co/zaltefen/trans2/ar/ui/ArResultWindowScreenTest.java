/*
 * Checks the Search button of three receivable report programs against data built once for the
 * class. setUp uses an in-memory H2 database in Oracle mode unless db.url is already set, and adds
 * one item, two departments and two customers. It then enters one receivable slip per customer
 * through AR0010's model. Each test calls search, which opens a program's panel, sets the date and
 * organization 00, and presses Search. search then checks the single result window's sheets and
 * its paging buttons. The static Screen is shared by every test: setUp opens it and tearDown
 * closes it.
 */
package jp.co.zaltefen.trans2.ar.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ar.model.slip.InputARSlipManager;
import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * The Search buttons of the receivable books open their result window with the rows of the data
 * and page through it: receivables of customers H3A1 (department H3D) and H3A2 (H3E) of November
 * 2033 on item H3AR, entered by AR0010's model. The amounts are not checked here.
 */
class ArResultWindowScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		// The in-memory default is used only when no URL is given; DB_CLOSE_DELAY=-1 keeps the
		// data after the last connection closes, so the rows added here stay for every test.
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:ar-slip;MODE=Oracle;DB_CLOSE_DELAY=-1");
		}
		s = new Screen("ar-slip");
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KMK_CNT_AR,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'H3AR', 'H3AR', 'H3AR', 'H3AR', 0, 0, 0, '01', DATE '1900-01-01', DATE '9999-12-31')");
		// Each row is customer, department, slip date and amount; for example, the first enters a
		// receivable of 50000 for H3A1 in H3D dated 2033/11/05.
		String[][] customers = { { "H3A1", "H3D", "2033/11/05", "50000" }, { "H3A2", "H3E", "2033/11/06", "12500" } };
		for (String[] c : customers) {
			s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE)"
				+ " VALUES ('ZTF', ?, ?, ?, 1, DATE '1900-01-01', DATE '9999-12-31')", c[1], c[1], c[1]);
			// Puts each department at level 0 of organization 00, the organization code that
			// search types into ctrlOrganizationCode.
			s.exec("INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', '00', ?, 0, ?)", c[1], c[1]);
			s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TOKUI_KBN, STR_DATE, END_DATE)"
				+ " VALUES ('ZTF', ?, ?, ?, 1, DATE '1900-01-01', DATE '9999-12-31')", c[0], c[0], c[0]);
			// The slips go in through AR0010's InputARSlipManager "entry", not through direct SQL.
			s.open("AR0010").request(InputARSlipManager.class, "entry", receivable(c[0], c[1], c[2], c[3]));
		}
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	/** A receivable (slip type 031) of the customer on H3AR against 8100, as AR0010 builds it */
	static Slip receivable(String customer, String dep, String date, String amount) throws Exception {
		// The header and each detail carry the same amount and use rate 1 in JPY, so the foreign
		// and base amounts are equal.
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DateUtil.toYMDDate(date));
		hdr.setSWK_DEN_SYU("031");
		hdr.setSWK_SYS_KBN("AR");
		hdr.setSWK_DATA_KBN("31");
		hdr.setSWK_DEP_CODE(dep);
		hdr.setSWK_TRI_CODE(customer);
		hdr.setSWK_KMK_CODE("H3AR");
		hdr.setSWK_CUR_CODE("JPY");
		hdr.setSWK_CUR_RATE(BigDecimal.ONE);
		hdr.setSWK_KIN(new BigDecimal(amount));
		hdr.setSWK_IN_KIN(new BigDecimal(amount));
		// The receivable date is the same as the slip date.
		hdr.setSWK_AR_DATE(hdr.getSWK_DEN_DATE());
		Slip slip = new Slip(hdr);
		// Adds one detail per Dc value; only the debit side is booked on H3AR, and every other
		// side goes to 8100.
		for (Dc dc : Dc.values()) {
			SWK_DTL d = new SWK_DTL();
			d.setKAI_CODE("ZTF");
			d.setSWK_K_KAI_CODE("ZTF");
			d.setDC(dc);
			d.setSWK_KMK_CODE(dc == Dc.DEBIT ? "H3AR" : "8100");
			d.setSWK_DEP_CODE(dep);
			d.setSWK_TRI_CODE(customer);
			d.setSWK_CUR_CODE("JPY");
			d.setSWK_CUR_RATE(BigDecimal.ONE);
			d.setSWK_KIN(new BigDecimal(amount));
			d.setSWK_IN_KIN(new BigDecimal(amount));
			d.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
			d.setSWK_ZEI_KIN(BigDecimal.ZERO);
			d.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
			slip.addDetail(d);
		}
		return slip;
	}

	/**
	 * The program's panel with the date and department organization 00 set; Search opens one
	 * result window without a message, of two sheets or more, each with rows, listing both
	 * customers; next reaches the last sheet, previous goes back one.
	 */
	static void search(String program, String radio, String date) throws Exception {
		// A null radio leaves the panel's default choice selected.
		Object p = Screen.field(s.open(program), "mainView");
		if (radio != null) {
			Screen.check(p, radio, true);
		}
		Screen.set(p, "dtSlipDate", date);
		Screen.set(Screen.field(Screen.field(p, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
		Screen.click(p, "btnSearch");
		// The drained messages become the failure text when the window count is not 1, so an error
		// shown by the screen appears in the report.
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
			// Searches the string form of every sheet, so each customer code may appear in any
			// cell of any sheet.
			assertTrue(sheets.toString().contains("H3A1") && sheets.toString().contains("H3A2"), program + sheets);
			// Right after Search the viewer is expected to show the last page, so the current page
			// equals the total and Next is disabled.
			assertEquals(v.totalPage.getText(), v.currentPage.getText());
			assertFalse(v.btnNext.isEnabled());
			Screen.click(v.btnPrev);
			// For example, with 3 sheets, pressing Previous from page 3 must show "2".
			assertEquals(String.valueOf(sheets.size() - 1), v.currentPage.getText());
		} finally {
			// Every window is disposed even when a check fails, so leftover windows do not break
			// the next search call, which expects exactly one.
			for (TFrameViewer v : windows) {
				v.dispose();
			}
		}
	}

	@Test
	void ar0030ReceivableListShowsEachDepartment() throws Exception {
		search("AR0030", null, "2033/11/30");
	}

	@Test
	void ar0040BalanceDetailAndCashInDelayShowEachDepartment() throws Exception {
		search("AR0040", "rdoBalanceDetail", "2033/11/30");
		// The cash-in delay view is searched with a later date, 2034/02/28, than the other calls.
		search("AR0040", "rdoCashInDelay", "2034/02/28");
	}

	@Test
	void ar0140AgingSummaryAndDetailShowEachDepartment() throws Exception {
		search("AR0140", "rdoOutputSummary", "2033/11/30");
		search("AR0140", "rdoOutputDetail", "2033/11/30");
	}
}
