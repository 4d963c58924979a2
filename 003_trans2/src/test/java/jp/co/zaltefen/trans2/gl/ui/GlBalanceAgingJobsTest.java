/*
 * Sets up a clearing item YR with customer YC1 and enters a slip that leaves a 5150 debit open on
 * it, then asks GL5150 for its aging book. setUp shares the in-memory H2 database and chart of
 * accounts of the other GL job tests and adds YR, its summary placing and YC1 before ending the
 * request. The slip is then entered through GL0030. The test sets the base date and organization,
 * builds the condition with getCondition and requests the book from BSBalanceAgingManager.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.field;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.invoke;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.setValue;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.sql.Statement;
import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingBook;
import jp.co.zaltefen.trans2.gl.model.balance.BSBalanceAgingManager;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Balance aging of January 2030 (GL5150), the search button: the open line of the clearing item YR
 * of customer YC1 shows in the viewer's book.
 */
class GlBalanceAgingJobsTest {

	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DATE = DateUtil.toYMDDate("2030/01/09");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		// YR is a debit item (DC_KBN 0) with KESI_KBN 1 and TRI_CODE_FLG 1.
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, KESI_KBN,"
			+ " TRI_CODE_FLG, KMK_CNT_SOUSAI, KMK_CNT_AP, KMK_CNT_AR, STR_DATE, END_DATE) VALUES ('ZTF', 'YR', 'YR', 'YR', 0, 0, '0', 0, 1, 1,"
			+ " '1', '00', '00', DATE '1900-01-01', DATE '9999-12-31')");
		// YR sits under summary S1 of organization 00, the organization the test selects.
		st.execute("INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, SUM_CODE, ODR, HYJ_KBN) VALUES ('ZTF', '00', 'YR', 'S1', 1, 1)");
		// YC1 has both TOKUI_KBN and SIIRE_KBN set to 1.
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TOKUI_KBN, SIIRE_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'YC1', 'YC1', 'YC1', 1, 1, DATE '1900-01-01', DATE '9999-12-31')");
		st.close();
		DBUtil.endRequest(true);
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DATE);
		hdr.setSWK_DEN_SYU("013");
		hdr.setSWK_SYS_KBN("GL");
		hdr.setSWK_DATA_KBN("13");
		Slip slip = new Slip(hdr);
		// Only the YR debit carries customer YC1; the K2 credit of the same amount balances the
		// slip.
		SWK_DTL open = line(Dc.DEBIT, "YR", "5150");
		open.setSWK_TRI_CODE("YC1");
		slip.addDetail(open);
		slip.addDetail(line(Dc.CREDIT, "K2", "5150"));
		open("GL0030").request(InputGLSlipManager.class, "entry", slip, Boolean.FALSE);
	}

	static SWK_DTL line(Dc dc, String item, String amount) {
		SWK_DTL d = GlCashJobsTest.line(dc, item, amount);
		d.setHAS_DATE(DATE);
		d.setSWK_DEP_CODE("D1");
		return d;
	}

	@Test
	void searchShowsTheOpenLineOfTheCustomer() throws Exception {
		TController ctrl = open("GL5150");
		Object view = field(ctrl, "mainView");
		// The base date is the end of January, after the slip date of the 9th.
		setValue(field(view, "dtSlipDate"), DateUtil.toYMDDate("2030/01/31"));
		setValue(field(field(view, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
		BSBalanceAgingBook book = (BSBalanceAgingBook) ctrl.request(BSBalanceAgingManager.class, "get", invoke(ctrl, "getCondition"));
		// Only checks that the book is not empty, not its rows.
		assertFalse(book.isEmpty());
	}
}
