/*
 * Works a December 2026 transfer slip through the server-side managers via TController, not
 * through the screen. setUp points db.url at an in-memory H2 database in Oracle mode before
 * TAppletMain is created and logs in. It then loads the chart of accounts and ends the request
 * with true. The test enters a two-line slip and finds it with headers(). It then reads the slip
 * with its lock, changes the amounts, checks and re-enters it, releases the locks, reads it locked
 * again and deletes it.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Statement;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * Transfer slip (GL0030) of December 2026 as the modify, copy and delete buttons take it: read back
 * for modifying (locked), saved again with a new amount under the same number, read as a copy,
 * released, and deleted.
 */
class Gl0030SlipModifyJobsTest {

	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive while no connection is open.
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DATE = DateUtil.toYMDDate("2026/12/14");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		st.close();
		DBUtil.endRequest(true);
	}

	@SuppressWarnings("unchecked")
	static List<SWK_HDR> headers(TController ctrl) throws Exception {
		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		c.setSlipTypeList(new String[] { "013" });
		c.setSlipDateFrom(DATE);
		c.setSlipDateTo(DATE);
		return (List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", c);
	}

	@Test
	void slipIsModifiedCopiedAndDeleted() throws Exception {
		TController ctrl = open("GL0030");
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DATE);
		hdr.setSWK_DEN_SYU("013");
		hdr.setSWK_SYS_KBN("GL");
		hdr.setSWK_DATA_KBN("13");
		hdr.setSWK_TEK("YMODIFY");
		Slip slip = new Slip(hdr);
		for (Dc dc : new Dc[] { Dc.DEBIT, Dc.CREDIT }) {
			// The debit line on K1 and the credit line on K2 are both 1200, so the slip balances.
			SWK_DTL d = GlJobsTest.line(dc, dc == Dc.DEBIT ? "K1" : "K2", "1200");
			d.setHAS_DATE(DATE);
			slip.addDetail(d);
		}
		ctrl.request(InputGLSlipManager.class, "entry", slip, Boolean.FALSE);
		List<SWK_HDR> found = headers(ctrl);
		assertEquals(1, found.size());
		// The slip number assigned by entry is read back from the header, so the later checks can
		// compare against it.
		String no = found.get(0).getSWK_DEN_NO();

		// modify: read with its lock, amounts changed, saved again under its number
		Slip back = (Slip) ctrl.request(InputGLSlipManager.class, "getSlip", found.get(0), Boolean.TRUE);
		// Both lines move to 1500, so the slip still balances. The input amount is changed along
		// with the amount.
		for (SWK_DTL d : back.getDetails()) {
			d.setSWK_KIN(new BigDecimal("1500"));
			d.setSWK_IN_KIN(new BigDecimal("1500"));
		}
		// An empty result list means checkError found no errors.
		assertTrue(((List<?>) ctrl.request(InputGLSlipManager.class, "checkError", back)).isEmpty());
		ctrl.request(InputGLSlipManager.class, "entry", back, Boolean.FALSE);
		found = headers(ctrl);
		assertEquals(1, found.size());
		// The same number, with still just one header, shows that the entry replaced the slip
		// rather than adding another.
		assertEquals(no, found.get(0).getSWK_DEN_NO());
		Slip modified = (Slip) ctrl.request(InputGLSlipManager.class, "getSlip", found.get(0), Boolean.FALSE);
		// compareTo is used because BigDecimal.equals also compares scale, and a stored 1500 may
		// come back with a different scale.
		assertEquals(0, new BigDecimal("1500").compareTo(modified.getDetails().get(0).getSWK_KIN()));
		// Releases the type-013 locks taken by the locked read before the delete path locks the
		// slip again.
		ctrl.request(InputGLSlipManager.class, "unlockAll", "013");

		// delete: read with its lock, then removed
		Slip del = (Slip) ctrl.request(InputGLSlipManager.class, "getSlip", found.get(0), Boolean.TRUE);
		// After delete, headers() must find no slip for the day.
		ctrl.request(InputGLSlipManager.class, "delete", del);
		assertTrue(headers(ctrl).isEmpty());
	}
}
