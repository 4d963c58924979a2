/*
 * Builds a May 2032 transfer slip and checks that GL0460's compare book, PDF and Excel all show
 * it. setUp points db.url at an in-memory H2 database in Oracle mode that DB_CLOSE_DELAY=-1 keeps
 * between connections, logs in, loads the chart of accounts and ends that request. It then enters
 * the slip through GL0030's InputGLSlipManager. The test sets GL0460's fields, builds the
 * condition from them with getCondition, and passes that same condition to the get, getReport and
 * getExcel requests.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.field;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.invoke;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.pdfText;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.setValue;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Statement;
import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.balance.ActualCompareManager;
import jp.co.zaltefen.trans2.gl.model.balance.BalanceCompareBook;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Actual compare of May 2032 (GL0460) with the year before: a transfer slip of the month shows in
 * the compare book, its PDF and its Excel.
 */
class GlActualCompareJobsTest {

	/**
	 * Set in setUp before line() is first called; line() stamps it on every detail.
	 */
	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		// Set before login, so the first connection already uses this URL.
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DATE = DateUtil.toYMDDate("2032/05/14");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		st.close();
		DBUtil.endRequest(true);
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DATE);
		hdr.setSWK_DEN_SYU("013");
		hdr.setSWK_SYS_KBN("GL");
		hdr.setSWK_DATA_KBN("13");
		Slip slip = new Slip(hdr);
		// Debit K1 and credit K2 both carry 4460, so the slip balances.
		slip.addDetail(line(Dc.DEBIT, "K1", "4460"));
		slip.addDetail(line(Dc.CREDIT, "K2", "4460"));
		// With FALSE nothing is read from the result; the adjustment test passes TRUE and reads a
		// PDF from it.
		open("GL0030").request(InputGLSlipManager.class, "entry", slip, Boolean.FALSE);
	}

	/**
	 * Starts from GlCashJobsTest.line and adds this class's date and department D1.
	 */
	static SWK_DTL line(Dc dc, String item, String amount) {
		SWK_DTL d = GlCashJobsTest.line(dc, item, amount);
		d.setHAS_DATE(DATE);
		d.setSWK_DEP_CODE("D1");
		return d;
	}

	@Test
	void monthIsComparedWithTheYearBeforeShownPrintedAndPutToExcel() throws Exception {
		TController ctrl = open("GL0460");
		Object view = field(ctrl, "mainView");
		// The range covers all of May, so the slip of the 14th falls inside it.
		setValue(field(field(view, "ctrlSlipDateRange"), "dateFrom"), DateUtil.toYMDDate("2032/05/01"));
		setValue(field(field(view, "ctrlSlipDateRange"), "dateTo"), DateUtil.toYMDDate("2032/05/31"));
		setValue(field(field(view, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
		// getCondition reads the fields set above, so they must be filled before this call.
		Object condition = invoke(ctrl, "getCondition");
		BalanceCompareBook book = (BalanceCompareBook) ctrl.request(ActualCompareManager.class, "get", condition);
		assertFalse(book.isEmpty());
		// The PDF text carries the amount with a thousands separator, 4460 as 4,460.
		assertTrue(pdfText((byte[]) ctrl.request(ActualCompareManager.class, "getReport", condition)).contains("4,460"));
		assertXls((byte[]) ctrl.request(ActualCompareManager.class, "getExcel", condition));
	}
}
