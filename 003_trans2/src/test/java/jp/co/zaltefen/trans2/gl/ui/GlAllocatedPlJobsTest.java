/*
 * Writes two K2 slip lines straight into SWK_DTL, dated 2027/08/20 in department D1, which differ
 * only in slip number, update kind and amount. It then asks GL2040 for the P/L book of August and
 * walks every sheet and detail to find K2's debit. The same condition also drives the PDF and
 * Excel requests.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.field;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.invoke;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.pdfText;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.setValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementBook;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementDetail;
import jp.co.zaltefen.trans2.gl.model.pl.ProfitAndLossStatementManager;

/**
 * P/L after allocation (GL2040) of August 2027: the month's occurrences come from the updated
 * slip lines (an allocated cost of 2300 on K2), lines still entered (500) are left out.
 */
class GlAllocatedPlJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		// The fiscal month of the date for company ZTF is stored in SWK_TUKIDO, so both lines fall
		// in the month being reported.
		int month = BizUtil.getFiscalMonth(DateUtil.toYMDDate("2027/08/20"), "ZTF");
		// Each row is slip number, SWK_UPD_KBN and amount: Q201 has kind 4 and 2300, Q202 has kind
		// 1 and 500.
		String[][] lines = { { "Q201", "4", "2300" }, { "Q202", "1", "500" } };
		for (String[] l : lines) {
			// A debit line (SWK_DC_KBN 0) on K2; the amount fills both SWK_KIN and SWK_IN_KIN.
			st.execute("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_DC_KBN, SWK_KMK_CODE, SWK_DEP_CODE,"
				+ " SWK_CUR_CODE, SWK_CUR_RATE, SWK_KIN, SWK_IN_KIN, SWK_ZEI_KBN, SWK_ZEI_KIN, SWK_IN_ZEI_KIN, SWK_UPD_KBN, SWK_DATA_KBN,"
				+ " SWK_K_KAI_CODE, SWK_BOOK_NO, SWK_ADJ_KBN, SWK_KSN_KBN, SWK_AUTO_KBN, SWK_TUKIDO, HAS_DATE) VALUES ('ZTF', DATE '2027-08-20', '" + l[0]
				+ "', 1, 0, 'K2', 'D1', 'JPY', 1, " + l[2] + ", " + l[2] + ", 2, 0, 0, " + l[1] + ", '13', 'ZTF', 1, 0, 0, 0, " + month + ", DATE '2027-08-20')");
		}
		st.close();
		DBUtil.endRequest(true);
	}

	@Test
	void allocatedProfitAndLossShowsTheUpdatedLinesOfThePeriod() throws Exception {
		TController ctrl = open("GL2040");
		Object view = field(ctrl, "mainView");
		setValue(field(field(view, "ctrlSlipDateRange"), "dateFrom"), DateUtil.toYMDDate("2027/08/01"));
		setValue(field(field(view, "ctrlSlipDateRange"), "dateTo"), DateUtil.toYMDDate("2027/08/31"));
		setValue(field(field(view, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
		Object condition = invoke(ctrl, "getCondition");
		ProfitAndLossStatementBook book = (ProfitAndLossStatementBook) ctrl.request(ProfitAndLossStatementManager.class, "get", condition);
		// Stays null if no K2 detail is found; compareTo(null) below then throws and fails the
		// test.
		BigDecimal k2 = null;
		for (LedgerSheet s : book.getSheet()) {
			for (LedgerSheetDetail d : s.getDetail()) {
				ProfitAndLossStatementDetail p = (ProfitAndLossStatementDetail) d;
				if ("K2".equals(p.getItemCode())) {
					// If K2 shows on several sheets, the last debit found is kept.
					k2 = p.getDebit();
				}
			}
		}
		// compareTo ignores scale, so 2300.00 matches 2300 where equals would not.
		assertEquals(0, new BigDecimal("2300").compareTo(k2));
		assertTrue(pdfText((byte[]) ctrl.request(ProfitAndLossStatementManager.class, "getReport", condition)).contains("2,300"));
		assertXls((byte[]) ctrl.request(ProfitAndLossStatementManager.class, "getExcel", condition));
	}
}
