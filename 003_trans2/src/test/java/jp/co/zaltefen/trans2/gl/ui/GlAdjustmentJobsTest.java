/*
 * Saves adjustment slips of GL6020 and pattern slips of four pattern screens through their
 * managers, in the same shared H2 database as the other GL job tests. slip() builds on
 * GlSlipJobsTest.slip and stamps the date and book on the header and on each line. The first test
 * enters one slip per book, lists both, deletes one and reads the deleted slip list of GL6050. The
 * second test runs one enter, list, read, delete round per screen and type, using the manager
 * class each controller reports.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.invoke;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.pdfText;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Statement;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.slip.DeleteSlipListCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * Adjustment slips of October: IFRS (016) and own book (017) adjustment slips of GL6020, deleted
 * and then listed by the deleted slip list (GL6050); the slip patterns of the cash-in, cash-out,
 * reversing and adjustment pattern screens (MG0250, MG0260, MG0280, MG0290).
 */
class GlAdjustmentJobsTest {

	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DATE = DateUtil.toYMDDate("2026/10/20");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		st.close();
		DBUtil.endRequest(true);
	}

	static Slip slip(String type, AccountBook book, String remarks, String amount) {
		Slip slip = GlSlipJobsTest.slip(type, remarks, amount);
		slip.getHeader().setSWK_DEN_DATE(DATE);
		slip.getHeader().setAccountBook(book);
		// Each line gets the same date and book as its header.
		for (SWK_DTL d : slip.getDetails()) {
			d.setHAS_DATE(DATE);
			d.setAccountBook(book);
		}
		return slip;
	}

	@Test
	@SuppressWarnings("unchecked")
	void adjustmentSlipsOfBothBooksAreSavedAndDeletedOnesListed() throws Exception {
		TController ctrl = open("GL6020");
		Slip ifrs = slip("016", AccountBook.IFRS, "IFRS ADJ", "5100");
		// checkError returns the list of errors; empty means the slip passes.
		assertTrue(((List<?>) ctrl.request(InputGLSlipManager.class, "checkError", ifrs)).isEmpty());
		// With TRUE, entry returns the printed PDF, which shows 5100 as 5,100.
		assertTrue(pdfText((byte[]) ctrl.request(InputGLSlipManager.class, "entry", ifrs, Boolean.TRUE)).contains("5,100"));
		Slip own = slip("017", AccountBook.OWN, "OWN ADJ", "5200");
		ctrl.request(InputGLSlipManager.class, "entry", own, Boolean.FALSE);

		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		c.setSlipTypeList(new String[] { "016", "017" });
		c.setSlipDateFrom(DATE);
		c.setSlipDateTo(DATE);
		List<SWK_HDR> found = (List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", c);
		// Two rows assume no other 016 or 017 slips dated 2026/10/20 are in the shared database.
		assertEquals(2, found.size());
		// Whichever header comes first is deleted; only the count and the slip number are checked
		// afterwards.
		Slip back = (Slip) ctrl.request(InputGLSlipManager.class, "getSlip", found.get(0), Boolean.FALSE);
		ctrl.request(InputGLSlipManager.class, "delete", back);
		assertEquals(1, ((List<?>) ctrl.request(SlipManager.class, "getHeader", c)).size());

		TController list = open("GL6050");
		DeleteSlipListCondition d = new DeleteSlipListCondition();
		d.setCompany(TLoginInfo.getCompany());
		d.setSlipDateFrom(DATE);
		d.setSlipDateTo(DATE);
		d.setShowUserInfo(true);
		String text = pdfText((byte[]) list.request(SlipManager.class, "getDeletedSlipListReport", d));
		// The user name ADMIN appears because setShowUserInfo(true) was set.
		assertTrue(text.contains(back.getSlipNo()) && text.contains("ADMIN"), text);
		assertXls((byte[]) list.request(SlipManager.class, "getDeletedSlipListExcel", d));
		d.setSlipDateFrom(DateUtil.addDay(DATE, 1));
		d.setSlipDateTo(DateUtil.addDay(DATE, 1));
		// No slip was deleted on the following day, so the report request returns null.
		assertNull(list.request(SlipManager.class, "getDeletedSlipListReport", d));
	}

	@Test
	@SuppressWarnings("unchecked")
	void patternsOfTheCashReversingAndAdjustmentScreensAreKeptReadAndDeleted() throws Exception {
		// MG0290 appears twice, once per adjustment type; only 016 uses the IFRS book (see the
		// slip call below).
		String[][] screens = { { "MG0250", "011" }, { "MG0260", "012" }, { "MG0280", "014" }, { "MG0290", "016" },
				{ "MG0290", "017" } };
		for (String[] p : screens) {
			TController ctrl = open(p[0]);
			// Each screen's own manager class is asked of its controller, so the same requests
			// reach each screen's manager.
			Class<?> manager = (Class<?>) invoke(ctrl, "getManagerClass");
			Slip pattern = slip(p[1], "016".equals(p[1]) ? AccountBook.IFRS : AccountBook.OWN, "PATTERN " + p[1], "5300");
			// A fixed pattern number, such as ZP011 for type 011.
			pattern.getHeader().setSWK_DEN_NO("ZP" + p[1]);
			ctrl.request(manager, "entryPattern", pattern);
			SlipCondition c = new SlipCondition();
			c.setCompanyCode("ZTF");
			c.setSlipTypeList(new String[] { p[1] });
			List<SWK_HDR> found = (List<SWK_HDR>) ctrl.request(SlipManager.class, "getPatternHeader", c);
			// One row only because each round deletes its pattern at the end; a pattern left from
			// an earlier run would make the count two.
			assertEquals(1, found.size(), p[1]);
			Slip read = (Slip) ctrl.request(manager, "getPatternSlip", found.get(0));
			// The pattern is read back with its lines, and two are expected.
			assertEquals(2, read.getDetails().size(), p[1]);
			ctrl.request(manager, "deletePattern", read);
			assertTrue(((List<?>) ctrl.request(SlipManager.class, "getPatternHeader", c)).isEmpty(), p[1]);
		}
	}
}
