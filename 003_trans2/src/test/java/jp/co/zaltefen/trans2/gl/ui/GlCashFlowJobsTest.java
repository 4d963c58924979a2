/*
 * Builds a tiny cash-flow setup and checks the indirect statement (GL0400) and its comparison with
 * the previous year (GL0420) for June 2027. setUp writes fiscal-month balances for a receivable QR
 * and cash QC, then three cash-flow lines linked in CFL_SUM_MST. Each test fills the screen's date
 * range and organization fields by name and lets the controller build the output condition. That
 * one condition drives the data request, the PDF report and the Excel export, and the lines are
 * collected by code so their amounts can be checked.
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
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowLedgerBook;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowManager;
import jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareDetail;
import jp.co.zaltefen.trans2.gl.model.cashflowCompare.CashFlowCompareManager;

/**
 * Cash flow statement of June 2027 (GL0400, indirect method) from the item balances: receivables
 * QR rose by 400 (a decrease of cash, line QF1 under total QFT) and cash QC opened with 5000 (line
 * QF2); the same lines compared with the year before (GL0420).
 */
class GlCashFlowJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		// In-memory H2 in Oracle mode. DB_CLOSE_DELAY=-1 keeps the inserted rows for as long as
		// the JVM runs.
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		// The balance columns are named by fiscal month, so both June (to) and May (pre) are
		// converted with BizUtil. If June were fiscal month 3, the insert would write KRZ_ZAN_2
		// and KRZ_ZAN_3.
		int year = BizUtil.getFiscalYear(DateUtil.toYMDDate("2027/06/30"), "ZTF");
		int to = BizUtil.getFiscalMonth(DateUtil.toYMDDate("2027/06/30"), "ZTF");
		int pre = BizUtil.getFiscalMonth(DateUtil.toYMDDate("2027/05/31"), "ZTF");
		for (String k : new String[] { "QR", "QC" }) {
			st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, STR_DATE,"
				+ " END_DATE) VALUES ('ZTF', '" + k + "', '" + k + "', '" + k + "', 0, 0, '0', 0, DATE '1900-01-01', DATE '9999-12-31')");
		}
		// QR opens the year at 1000, is 1000 at the end of May and 1400 at the end of June, so it
		// rises by 400 within June. QC stays at 5000 throughout.
		st.execute("INSERT INTO KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_KSN_KBN, KRZ_DEP_CODE, KRZ_KMK_CODE,"
			+ " KRZ_CUR_CODE, KRZ_STR_SUM, KRZ_ZAN_" + pre + ", KRZ_ZAN_" + to + ") VALUES ('ZTF', '" + year
			+ "', 1, 0, '0', 'D1', 'QR', 'JPY', 1000, 1000, 1400)");
		st.execute("INSERT INTO KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_KSN_KBN, KRZ_DEP_CODE, KRZ_KMK_CODE,"
			+ " KRZ_CUR_CODE, KRZ_STR_SUM, KRZ_ZAN_" + pre + ", KRZ_ZAN_" + to + ") VALUES ('ZTF', '" + year
			+ "', 1, 0, '0', 'D1', 'QC', 'JPY', 5000, 5000, 5000)");
		// cash-flow lines: QF1 (receivables, minus side), QF2 (cash), total QFT
		st.execute("INSERT INTO CFL_MST (KAI_CODE, CFL_CODE, CFL_NAME, CFL_NAME_S, CFL_NAME_K, CFL_KBN, KMK_CODE, SUM_KBN, GAKU_HYG_KBN,"
			+ " CASH_CNT_KBN, ZEI_CNT_KBN) VALUES ('ZTF', 'QF1', 'RECEIVABLES', 'RECEIVABLES', 'RECEIVABLES', 1, 'QR', 0, 0, 0, 0)");
		st.execute("INSERT INTO CFL_MST (KAI_CODE, CFL_CODE, CFL_NAME, CFL_NAME_S, CFL_NAME_K, CFL_KBN, KMK_CODE, SUM_KBN, GAKU_HYG_KBN,"
			+ " CASH_CNT_KBN, ZEI_CNT_KBN) VALUES ('ZTF', 'QF2', 'CASH', 'CASH', 'CASH', 0, 'QC', 0, 0, 1, 0)");
		st.execute("INSERT INTO CFL_MST (KAI_CODE, CFL_CODE, CFL_NAME, CFL_NAME_S, CFL_NAME_K, CFL_KBN, SUM_KBN, GAKU_HYG_KBN,"
			+ " CASH_CNT_KBN, ZEI_CNT_KBN) VALUES ('ZTF', 'QFT', 'OPERATING', 'OPERATING', 'OPERATING', 0, 1, 0, 0, 0)");
		// QF1 is summed into QFT, while QFT and QF2 have no parent. CFL_ODR '1' to '3' sets their
		// order.
		st.execute("INSERT INTO CFL_SUM_MST (KAI_CODE, CFL_CODE, CFL_SUM_CODE, CFL_HYJ_KBN, CFL_ODR) VALUES ('ZTF', 'QF1', 'QFT', 1, '1')");
		st.execute("INSERT INTO CFL_SUM_MST (KAI_CODE, CFL_CODE, CFL_SUM_CODE, CFL_HYJ_KBN, CFL_ODR) VALUES ('ZTF', 'QFT', NULL, 1, '2')");
		st.execute("INSERT INTO CFL_SUM_MST (KAI_CODE, CFL_CODE, CFL_SUM_CODE, CFL_HYJ_KBN, CFL_ODR) VALUES ('ZTF', 'QF2', NULL, 1, '3')");
		st.close();
		DBUtil.endRequest(true);
	}

	@Test
	void cashFlowStatementShowsTheChangesOfTheItemsAndPrints() throws Exception {
		TController ctrl = open("GL0400");
		// The view's controls are reached through field and filled as a user would fill them.
		// getMainOutputCondition then reads them, so the date range and organization '00' must be
		// set before it runs.
		Object view = field(ctrl, "mainView");
		setValue(field(field(view, "ctrlSlipDateRange"), "dateFrom"), DateUtil.toYMDDate("2027/06/01"));
		setValue(field(field(view, "ctrlSlipDateRange"), "dateTo"), DateUtil.toYMDDate("2027/06/30"));
		setValue(field(field(view, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
		Object condition = invoke(ctrl, "getMainOutputCondition");

		CashFlowLedgerBook book = (CashFlowLedgerBook) ctrl.request(CashFlowManager.class, "getCashFlow", condition);
		// Lines are keyed by code, so a code seen on more than one sheet keeps only its last
		// detail. A size of 3 means the codes QF1, QF2 and QFT are all present.
		Map<String, CashFlowLedgerDetail> lines = new HashMap<String, CashFlowLedgerDetail>();
		for (LedgerSheet sheet : book.getSheet()) {
			for (LedgerSheetDetail d : sheet.getDetail()) {
				CashFlowLedgerDetail c = (CashFlowLedgerDetail) d;
				assertEquals("D1", c.getDepartment().getCode());
				lines.put(c.getCode(), c);
			}
		}
		assertEquals(3, lines.size());
		// Worked numbers: QR grew from 1000 to 1400, giving a decrease of cash of 400 and a line
		// balance of -400. QFT sums QF1, so it shows the same decrease. QF2's previous balance is
		// the cash of 5000. compareTo ignores scale, so 400.00 passes as well.
		assertEquals(0, new BigDecimal("400").compareTo(lines.get("QF1").getDecrease()));
		assertEquals(0, new BigDecimal("-400").compareTo(lines.get("QF1").getBalance()));
		assertEquals(0, new BigDecimal("400").compareTo(lines.get("QFT").getDecrease()));
		assertEquals(0, new BigDecimal("5000").compareTo(lines.get("QF2").getPreBalance()));

		// The PDF text must show the 5000 of cash with a thousands separator.
		assertTrue(pdfText((byte[]) ctrl.request(CashFlowManager.class, "getReport", condition)).contains("5,000"));
		assertXls((byte[]) ctrl.request(CashFlowManager.class, "getExcel", condition));
	}

	@Test
	void comparedCashFlowListsTheLinesOfBothPeriods() throws Exception {
		TController ctrl = open("GL0420");
		Object view = field(ctrl, "mainView");
		setValue(field(field(view, "ctrlSlipDateRange"), "dateFrom"), DateUtil.toYMDDate("2027/06/01"));
		setValue(field(field(view, "ctrlSlipDateRange"), "dateTo"), DateUtil.toYMDDate("2027/06/30"));
		setValue(field(field(view, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
		Object condition = invoke(ctrl, "getMainOutputCondition");
		LedgerBook book = (LedgerBook) ctrl.request(CashFlowCompareManager.class, "getCashFlowCompre", condition);
		Map<String, CashFlowCompareDetail> lines = new HashMap<String, CashFlowCompareDetail>();
		for (LedgerSheet sheet : book.getSheet()) {
			for (LedgerSheetDetail d : sheet.getDetail()) {
				// The comparison details are keyed by getItemCode, not getCode.
				lines.put(((CashFlowCompareDetail) d).getItemCode(), (CashFlowCompareDetail) d);
			}
		}
		// this year's change against none the year before
		assertEquals(0, new BigDecimal("-400").compareTo(lines.get("QFT").getOccur()));
		// No KRZ_ZAN row exists for the previous fiscal year, so the prior-year change is zero.
		// signum is checked so that any scale counts as zero.
		assertEquals(0, lines.get("QFT").getPreOccur().signum());
		assertEquals(0, new BigDecimal("5000").compareTo(lines.get("QF2").getBalance()));
		assertTrue(pdfText((byte[]) ctrl.request(CashFlowCompareManager.class, "getReport", condition)).contains("400"));
		assertXls((byte[]) ctrl.request(CashFlowCompareManager.class, "getExcel", condition));
	}
}
