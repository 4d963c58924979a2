package jp.co.zaltefen.trans2.ap.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;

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
 * The Search buttons of the payable books open their result window with the rows of the data and
 * page through it: payables to H3V1 (department H3D) and H3V2 (H3E) of November 2033 on item H3P,
 * entered by AP0010's model. The amounts are not checked here.
 */
class ApResultWindowScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:ap-external;MODE=Oracle;DB_CLOSE_DELAY=-1");
		}
		s = new Screen("ap-external");
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KMK_CNT_AP,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'H3P', 'H3P', 'H3P', 'H3P', 1, 0, 0, '01', DATE '1900-01-01', DATE '9999-12-31')");
		String[][] payees = { { "H3V1", "H3D", "2033/11/05", "12000" }, { "H3V2", "H3E", "2033/11/06", "7700" } };
		for (String[] c : payees) {
			s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE)"
				+ " VALUES ('ZTF', ?, ?, ?, 1, DATE '1900-01-01', DATE '9999-12-31')", c[1], c[1], c[1]);
			s.exec("INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', '00', ?, 0, ?)", c[1], c[1]);
			s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, SIIRE_KBN, STR_DATE, END_DATE)"
				+ " VALUES ('ZTF', ?, ?, ?, 1, DATE '1900-01-01', DATE '9999-12-31')", c[0], c[0], c[0]);
			s.open("AP0010").request(InputGLSlipManager.class, "entry", payable(c[0], c[1], c[2], c[3]), Boolean.FALSE);
		}
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	/** A payable (slip type 023) to the payee on H3P against 8100, due 2033/12/31, as AP0010 builds it */
	static Slip payable(String payee, String dep, String date, String amount) throws Exception {
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DateUtil.toYMDDate(date));
		hdr.setSWK_DEN_SYU("023");
		hdr.setSWK_SYS_KBN("AP");
		hdr.setSWK_DATA_KBN("23");
		hdr.setSWK_DEP_CODE(dep);
		hdr.setSWK_TRI_CODE(payee);
		// the header's payable item and currency, which the books read for a slip not yet posted
		hdr.setSWK_KMK_CODE("H3P");
		hdr.setSWK_CUR_CODE("JPY");
		hdr.setSWK_SIHA_DATE(DateUtil.toYMDDate("2033/12/31"));
		hdr.setSWK_IN_SIHA_KIN(new BigDecimal(amount));
		hdr.setSWK_SIHA_KIN(new BigDecimal(amount));
		Slip slip = new Slip(hdr);
		for (Dc dc : Dc.values()) {
			Currency jpy = new Currency();
			jpy.setCode("JPY");
			SWK_DTL d = new SWK_DTL();
			d.setSWK_K_KAI_CODE("ZTF");
			d.setHAS_DATE(hdr.getSWK_DEN_DATE());
			d.setDC(dc);
			d.setSWK_KMK_CODE(dc == Dc.DEBIT ? "8100" : "H3P");
			d.setSWK_DEP_CODE(dep);
			d.setSWK_TRI_CODE(payee);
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
		return slip;
	}

	/**
	 * The program's panel with the date and department organization 00 set; Search opens one
	 * result window without a message, of two sheets or more, each with rows, listing both payees;
	 * next reaches the last sheet, previous goes back one.
	 */
	static void search(String program, String radio, String date, String unit) throws Exception {
		Object p = Screen.field(s.open(program), "mainView");
		if (radio != null) {
			Screen.check(p, radio, true);
		}
		Screen.set(p, program.equals("AP0230") ? "ctrlSlipDate" : "dtSlipDate", date);
		Screen.set(Screen.field(Screen.field(p, unit), "ctrlOrganizationCode"), "00");
		Screen.click(p, "btnSearch");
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
			assertTrue(sheets.toString().contains("H3V1") && sheets.toString().contains("H3V2"), program + sheets);
			assertEquals(v.totalPage.getText(), v.currentPage.getText());
			assertFalse(v.btnNext.isEnabled());
			Screen.click(v.btnPrev);
			assertEquals(String.valueOf(sheets.size() - 1), v.currentPage.getText());
		} finally {
			for (TFrameViewer v : windows) {
				v.dispose();
			}
		}
	}

	@Test
	void ap0230PayableListShowsEachDepartment() throws Exception {
		search("AP0230", null, "2033/11/30", "ctrlOrganizationUnit");
	}

	@Test
	void ap0240PayableDetailListShowsEachDepartment() throws Exception {
		search("AP0240", null, "2033/11/30", "ctrlDepartmentOrganizationUnit");
	}

	@Test
	void ap0490AgingSummaryAndDetailShowEachDepartment() throws Exception {
		search("AP0490", "rdoOutputSummary", "2033/11/30", "ctrlDepartmentOrganizationUnit");
		search("AP0490", "rdoOutputDetail", "2033/11/30", "ctrlDepartmentOrganizationUnit");
	}
}
