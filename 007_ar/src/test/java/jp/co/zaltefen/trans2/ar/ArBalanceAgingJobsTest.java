/*
 * Checks the AR0140 receivable aging book against three open balances of customer CA4 in
 * department AG, seeded straight into AR_ZAN in an in-memory H2 database. The setup logs in,
 * inserts the department, its organization link and the balances, then fixes the program code on a
 * controller shared by both tests. Each test builds its search condition with condition(), fetches
 * the book through ARBalanceAgingManager and reads the rows of its first sheet. The first test
 * uses the detail book and the second the summary book, and both also request the PDF report.
 */
package jp.co.zaltefen.trans2.ar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Statement;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingBook;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingCondition;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingDetail;
import jp.co.zaltefen.trans2.ar.model.balance.ARBalanceAgingManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;

/**
 * Receivable balance aging (AR0140): open balances of customer CA4 aged 10, 45 and 120 days on
 * 2026/09/30, one partly cleared, fall into their day ranges.
 */
class ArBalanceAgingJobsTest {

	/**
	 * Shared by both tests; setUp sets its program code once, and every manager call below goes
	 * through it.
	 */
	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the rows
		// inserted here stay visible to later requests; the property is set before anything in
		// this class opens a connection.
		System.setProperty("db.url", "jdbc:h2:mem:ar-slip;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		// Valid over the whole date range, so the as-of date 2026/09/30 falls inside it.
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'AG', 'AGE', 'AGE', DATE '1900-01-01', DATE '9999-12-31')");
		// Puts AG at level 0 of organization '04', the organization that condition() asks for with
		// its lower departments included.
		st.execute("INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', '04', 'AG', 0, 'AG')");
		// Aged against 2026/09/30: S1 is 10 days old, S2 45 days with 500 of its 3,000 cleared, S3
		// over 90 days.
		st.execute(zan("S1", "2026-09-20", 1000, 0));
		st.execute(zan("S2", "2026-08-16", 3000, 500));
		st.execute(zan("S3", "2026-06-01", 700, 0));
		st.close();
		// Ends the setup request with true before any test calls the managers.
		DBUtil.endRequest(true);
		ctrl.setProgramCode("AR0140");
	}

	static String zan(String denNo, String date, int amount, int cleared) {
		return "INSERT INTO AR_ZAN (KAI_CODE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO, ZAN_SEI_DEN_DATE, ZAN_AR_DATE, ZAN_DEP_CODE, ZAN_TRI_CODE,"
			+ " ZAN_CUR_CODE, ZAN_SEI_KIN, ZAN_SEI_IN_KIN, ZAN_KESI_KIN, ZAN_KESI_IN_KIN) VALUES ('ZTF', '" + denNo + "', 1, DATE '"
			+ date + "', DATE '" + date + "', 'AG', 'CA4', 'JPY', " + amount + ", " + amount + ", " + cleared + ", " + cleared + ")";
	}

	/**
	 * The as-of date, customer CA4, both entered and approved slips, and organization '04' with
	 * its lower departments; only the book type differs between the tests.
	 */
	static ARBalanceAgingCondition condition(ARBalanceAgingCondition.BookType type) throws Exception {
		ARBalanceAgingCondition c = new ARBalanceAgingCondition();
		c.setCompany(TLoginInfo.getCompany());
		c.setSlipDate(DateUtil.toYMDDate("2026/09/30"));
		c.setSihaCode("CA4");
		c.setEntry(true);
		c.setApprove(true);
		DepartmentOutputCondition dep = new DepartmentOutputCondition();
		dep.setDepartmentOrganizationCode("04");
		dep.setIncludeUnderDepartment(true);
		c.setDepartmentOutputCondition(dep);
		c.setBookType(type);
		return c;
	}

	/**
	 * Compares with compareTo, so the scale is ignored (4200 equals 4200.00), and the message
	 * shows the actual value.
	 */
	static void assertAmount(int expected, BigDecimal actual) {
		assertEquals(0, new BigDecimal(expected).compareTo(actual), String.valueOf(actual));
	}

	/**
	 * Detail book: every row that is not the summary counts as a detail, and sum keeps the last
	 * summary row met.
	 */
	@Test
	void balancesFallIntoTheirAgeRangesAndPrint() throws Exception {
		ARBalanceAgingCondition c = condition(ARBalanceAgingCondition.BookType.DETAIL);
		ARBalanceAgingBook book = (ARBalanceAgingBook) ctrl.request(ARBalanceAgingManager.class, "get", c);
		ARBalanceAgingDetail sum = null;
		int details = 0;
		for (LedgerSheetDetail d : book.getSheetAt(0).getDetail()) {
			ARBalanceAgingDetail a = (ARBalanceAgingDetail) d;
			if (a.getRowType() == ARBalanceAgingDetail.RowType.SUMMARY) {
				sum = a;
			} else {
				details++;
			}
		}
		assertEquals(3, details);
		// 1,000 + (3,000 − 500) + 700 = 4,200; S2 appears in the 31–60 range net of its cleared
		// 500, and the 16–30 range stays empty.
		assertAmount(4200, sum.getBalanceSum());
		assertAmount(1000, sum.getBalance0_15());
		assertAmount(0, sum.getBalance16_30());
		assertAmount(2500, sum.getBalance31_60());
		assertAmount(700, sum.getBalance91_());

		// A PDF starts with the bytes "%PDF".
		byte[] pdf = ctrl.request(ARBalanceAgingManager.class, "getReport", c);
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
		// Apache POI throws if the bytes are not a readable .xls workbook, and that is the only
		// check on the Excel output.
		new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(ARBalanceAgingManager.class, "getExcel", c)));
	}

	/** The summary book: one row for CA4 in department AG, no details */
	@Test
	void theSummaryHoldsOneRowPerCustomer() throws Exception {
		// The summary book holds only summary rows, so the single row carries the same totals as
		// the detail book.
		ARBalanceAgingCondition c = condition(ARBalanceAgingCondition.BookType.SUMMARY);
		ARBalanceAgingBook book = (ARBalanceAgingBook) ctrl.request(ARBalanceAgingManager.class, "get", c);
		List<LedgerSheetDetail> rows = book.getSheetAt(0).getDetail();
		assertEquals(1, rows.size());
		ARBalanceAgingDetail sum = (ARBalanceAgingDetail) rows.get(0);
		assertEquals(ARBalanceAgingDetail.RowType.SUMMARY, sum.getRowType());
		assertAmount(4200, sum.getBalanceSum());
		assertAmount(2500, sum.getBalance31_60());
		assertEquals("%PDF", new String((byte[]) ctrl.request(ARBalanceAgingManager.class, "getReport", c), 0, 4, "ISO-8859-1"));
	}
}
