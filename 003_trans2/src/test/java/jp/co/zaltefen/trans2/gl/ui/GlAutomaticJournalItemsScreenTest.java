package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * The GL jobs that read the automatic journal items by number: item 1 is the retained earnings
 * (GL0000's balancing line of a B/S-only export, the balance books such as GL0140), item 7 the
 * debt collection of cash-ins (GL0401's factors of a cash line on it are the receivables its
 * clearing took off).
 */
class GlAutomaticJournalItemsScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		}
		s = new Screen("gl-jobs");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		st.close();
		DBUtil.endRequest(true);
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	/** The account of the automatic journal item */
	static Object item(AutoJornalAccountType type) throws Exception {
		return s.sql("SELECT KMK_CODE FROM SWK_KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CNT = ?", type.value).get(0).get(0);
	}

	/** A B/S item of the organization 00 (under S1), as the other GL classes of this database keep them */
	static void item(String code, int dc, String cntGl) throws Exception {
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, KMK_CNT_GL, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', ?, ?, ?, ?, 0, '0', 0, ?, DATE '1900-01-01', DATE '9999-12-31')", code, code, code, dc, cntGl);
		s.exec("INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, SUM_CODE, ODR, HYJ_KBN) VALUES ('ZTF', '00', ?, 'S1', 1, 1)", code);
	}

	/** The cells of the workbook's first sheet, row by row */
	static List<String> rows(File xls) throws Exception {
		List<String> l = new ArrayList<String>();
		FileInputStream in = new FileInputStream(xls);
		try {
			for (Row r : new HSSFWorkbook(in).getSheetAt(0)) {
				StringBuilder b = new StringBuilder();
				for (Cell c : r) {
					b.append(c.toString()).append('|');
				}
				l.add(b.toString());
			}
		} finally {
			in.close();
		}
		return l;
	}

	@Test
	void gl0000BalancesABalanceSheetOnTheRetainedEarningsItem() throws Exception {
		// B/S items H8VA (debit 8,000) and H8VL (credit 3,000) at the end of the fiscal year 2023 (March 2024)
		for (String[] k : new String[][] { { "H8VA", "0", "8000" }, { "H8VL", "1", "3000" } }) {
			item(k[0], Integer.parseInt(k[1]), null);
			s.exec("INSERT INTO KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_BOOK_NO, KRZ_KMK_CODE, KRZ_DEP_CODE, KRZ_CUR_CODE, KRZ_ZAN_12, KRZ_ZAN_G_12)"
				+ " VALUES ('ZTF', '2023', 1, ?, 'D1', 'JPY', ?, ?)", k[0], Integer.valueOf(k[2]), Integer.valueOf(k[2]));
		}
		Object p = Screen.field(s.open("GL0000"), "mainView");
		Screen.set(p, "ctrlYM", "2024/03");
		Screen.press(p, "btnExcel", (String) null);
		List<File> xls = s.outputs(".xls");
		assertEquals(1, xls.size());
		// debit H8VA 8,000, credit H8VL 3,000 and the credit of the difference 5,000 on the retained earnings
		String balancing = null;
		for (String r : rows(xls.get(0))) {
			if (r.contains("|" + item(AutoJornalAccountType.PREVIOUS_EARNING_CARRIED_FORWARD) + "|")) {
				balancing = r;
			}
		}
		assertTrue(balancing != null && balancing.contains("|5000.0|"), String.valueOf(rows(xls.get(0))));
	}

	@Test
	void gl0140TrialBalanceIsMadeWithTheRetainedEarningsItem() throws Exception {
		// a balance of B/S item H8TB in April 2026
		item("H8TB", 0, null);
		s.exec("INSERT INTO KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_KSN_KBN, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_CUR_CODE,"
			+ " KRZ_ZAN_1) VALUES ('ZTF', '2026', 1, 0, '0', 'D1', 'H8TB', 'JPY', 1234)");
		Object p = Screen.field(s.open("GL0140"), "mainView");
		Screen.set(Screen.field(p, "ctrlSlipDateRange"), "dateFrom", "2026/04/01");
		Screen.set(Screen.field(p, "ctrlSlipDateRange"), "dateTo", "2026/04/30");
		Screen.set(Screen.field(p, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode", "00");
		String m = Screen.press(p, "btnExcel", null, null);
		assertFalse(m.contains("I00365"), m);
		List<File> xls = s.outputs("C01906");
		assertEquals(1, xls.size(), m);
		assertTrue(rows(xls.get(0)).toString().contains("|" + item(AutoJornalAccountType.PREVIOUS_EARNING_CARRIED_FORWARD) + "|"));
	}

	/** A line of 5,000 of slip no (department D1) */
	static void line(String no, String date, int gyo, int dc, String item, int auto) throws Exception {
		s.exec("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_GYO_NO, SWK_DC_KBN, SWK_DEP_CODE, SWK_KMK_CODE, SWK_CUR_CODE,"
			+ " SWK_CUR_RATE, SWK_IN_KIN, SWK_KIN, SWK_ZEI_KBN, SWK_UPD_KBN, SWK_BOOK_NO, SWK_ADJ_KBN, SWK_DATA_KBN, SWK_AUTO_KBN, SWK_K_KAI_CODE,"
			+ " SWK_GYO_TEK) VALUES ('ZTF', ?, ?, ?, ?, 'D1', ?, 'JPY', 1, 5000, 5000, 2, 4, 1, 0, '31', ?, 'ZTF', ?)", no,
			java.sql.Date.valueOf(date), gyo, dc, item, auto, no + "-" + gyo);
	}

	@Test
	void gl0401FactorsOfACashInAreTheReceivablesItsClearingTookOff() throws Exception {
		// cash-in H8W1 (cash H8CA / debt collection), cleared by H8K1 (debt collection, automatic / receivable H8AR)
		item("H8CA", 0, "04");
		item("H8AR", 0, null);
		String debt = (String) item(AutoJornalAccountType.DEBT_COLLECTION);
		line("H8W1", "2037-02-10", 1, 0, "H8CA", 0);
		line("H8W1", "2037-02-10", 2, 1, debt, 1);
		line("H8K1", "2037-02-12", 1, 0, debt, 1);
		line("H8K1", "2037-02-12", 2, 1, "H8AR", 0);
		s.exec("INSERT INTO AR_KAI_DAT (KAI_CODE, KAI_DEN_NO, KAI_GYO_NO, KAI_DEN_DATE, KAI_KESI_DEN_DATE, KAI_KESI_DEN_NO, KAI_KIN)"
			+ " VALUES ('ZTF', 'H8W1', 1, DATE '2037-02-10', DATE '2037-02-12', 'H8K1', 5000)");
		// the cash movement of H8W1 as the cash flow breakdown left it: its line on the debt collection item
		s.exec("INSERT INTO CFL_DTL (KAI_CODE, CFL_SWK_DEN_DATE, CFL_SWK_DEN_NO, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_GYO_TEK, SWK_BOOK_NO,"
			+ " SWK_ADJ_KBN, SWK_DC_KBN, SWK_KIN, SWK_IN_KIN, SWK_KMK_CODE, SWK_DEP_CODE, SWK_CUR_CODE, DEN_SYU_CODE) VALUES ('ZTF',"
			+ " DATE '2037-02-10', 'H8W1', DATE '2037-02-10', 'H8W1', '2', 'H8W1-2', 1, 0, 1, 5000, 5000, ?, 'D1', 'JPY', '03A')", debt);
		TController c = s.open("GL0401");
		Screen.click(Screen.field(c, "mainView"), "btnEdit");
		Object e = Screen.field(c, "reasonEditView");
		Screen.set(Screen.field(e, "ctrlSlipDateRange"), "dateFrom", "2037/02/01");
		Screen.set(Screen.field(e, "ctrlSlipDateRange"), "dateTo", "2037/02/28");
		Screen.click(e, "btnSearch");
		assertEquals(1, Screen.rows(e, "tbl").size(), Screen.drain(300));
		Screen.select(e, "tbl", 0);
		Screen.click(e, "btnReference");
		GL0401CashFlowFactorDialog d = null;
		for (java.awt.Window w : java.awt.Window.getWindows()) {
			if (w.isShowing() && w instanceof GL0401CashFlowFactorDialog) {
				d = (GL0401CashFlowFactorDialog) w;
			}
		}
		assertTrue(d != null, Screen.drain(300));
		List<List<Object>> factors = Screen.rows(d, "tbl");
		d.dispose();
		assertEquals(1, factors.size());
		assertTrue(factors.get(0).contains("H8K1") && factors.get(0).contains("H8AR"), String.valueOf(factors));
	}
}
