/*
 * Runs GL slip jobs through screen controllers against the shared gl-jobs H2 database. In the
 * first test a transfer slip pattern is kept, found, printed and exported by the list screen, then
 * read into a slip and deleted. In the second a reversing slip is entered, and deleting it also
 * removes its reverse. setUp logs in once and seeds the chart of accounts, while slip and line
 * build the two-line K1/K2 slips both tests use. Each check reads back the saved rows through a
 * manager rather than trusting the objects passed in.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.field;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.invoke;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.pdfText;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.setValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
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
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckList;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.gl.model.slip.InputReversingSlipManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * Slip jobs of July: transfer slip patterns (MG0270) kept, listed (GL0080 pattern list), read
 * into a slip and deleted.
 */
class GlSlipJobsTest {

	/**
	 * Slip and line date for every slip built here; set in setUp before any slip is made.
	 */
	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		// Set unconditionally, so this class always uses the in-memory gl-jobs database.
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DATE = DateUtil.toYMDDate("2026/07/06");
		// GlJobsTest.main is a shared static; logging in here comes before any test opens a
		// screen.
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		st.close();
		DBUtil.endRequest(true);
	}

	static SWK_DTL line(Dc dc, String item, String amount) {
		// Takes GlCashJobsTest's line and stamps it with DATE and department D1.
		SWK_DTL d = GlCashJobsTest.line(dc, item, amount);
		d.setHAS_DATE(DATE);
		d.setSWK_DEP_CODE("D1");
		return d;
	}

	static Slip slip(String type, String remarks, String amount) {
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DATE);
		hdr.setSWK_DEN_SYU(type);
		hdr.setSWK_SYS_KBN("GL");
		// The data kind is the type without its first character: "013" gives "13" and "014" gives
		// "14".
		hdr.setSWK_DATA_KBN(type.substring(1));
		hdr.setSWK_TEK(remarks);
		Slip slip = new Slip(hdr);
		// Debit K1 and credit K2 carry the same amount, so each slip balances.
		slip.addDetail(line(Dc.DEBIT, "K1", amount));
		slip.addDetail(line(Dc.CREDIT, "K2", amount));
		return slip;
	}

	@Test
	@SuppressWarnings("unchecked")
	void transferPatternIsKeptListedReadAndDeleted() throws Exception {
		TController ctrl = open("MG0270");
		Slip pattern = slip("013", "MONTHLY RENT", "3300");
		// The pattern number RENT01 is set by hand; the last step looks the pattern up by this
		// number.
		pattern.getHeader().setSWK_DEN_NO("RENT01");
		ctrl.request(InputGLSlipManager.class, "entryPattern", pattern);

		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		c.setSlipTypeList(new String[] { "013" });
		List<SWK_HDR> found = (List<SWK_HDR>) ctrl.request(SlipManager.class, "getPatternHeader", c);
		assertEquals(1, found.size());
		assertEquals("MONTHLY RENT", found.get(0).getSWK_TEK());

		// GL0080 lists the patterns
		TController list = open("GL0080");
		Object view = field(list, "mainView");
		((javax.swing.AbstractButton) field(view, "rdoPatternCheckList")).setSelected(true);
		// Selecting the pattern radio switches the screen's report method to getPatternReport.
		assertEquals("getPatternReport", invoke(list, "getMethodName"));
		// patterns have no dates: the user empties the date ranges
		invoke(field(view, "ctrlInputDateRange"), "clear");
		invoke(field(view, "ctrlSlipDateRange"), "clear");
		Object condition = invoke(list, "getCondition");
		// The report and the Excel are fetched with the same condition; the PDF must show the
		// 3,300 amount.
		assertTrue(pdfText((byte[]) list.request(JournalizingCheckList.class, "getPatternReport", condition)).contains("3,300"));
		assertXls((byte[]) list.request(JournalizingCheckList.class, "getPatternExcel", condition));

		// the transfer slip screen takes a pattern in
		Slip read = (Slip) open("GL0030").request(InputGLSlipManager.class, "getPatternSlip", found.get(0));
		assertEquals(2, read.getDetails().size());
		// compareTo ignores scale, so both 3300 and 3300.00 pass.
		assertEquals(0, new BigDecimal("3300").compareTo(read.getDetails().get(0).getSWK_KIN()));

		ctrl.request(InputGLSlipManager.class, "deletePattern", read);
		// After the pattern read back is deleted, no pattern remains under RENT01, so
		// getExistsPattern returns null.
		assertNull(ctrl.request(InputGLSlipManager.class, "getExistsPattern", "RENT01"));
	}

	@Test
	@SuppressWarnings("unchecked")
	void reversingSlipMakesItsReverseOnTheReverseDateAndGoesWithIt() throws Exception {
		TController ctrl = open("GL6010");
		Slip slip = slip("014", "ACCRUAL", "4400");
		slip.setReverseDate(DateUtil.toYMDDate("2026/08/01"));
		// With Boolean.TRUE, entry returns bytes whose PDF text must show 4,400.
		String text = pdfText((byte[]) ctrl.request(InputReversingSlipManager.class, "entry", slip, Boolean.TRUE));
		assertTrue(text.contains("4,400"));

		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		// The reverse is looked up as type 015 on the reverse date only; exactly one must exist.
		c.setSlipTypeList(new String[] { "015" });
		c.setSlipDateFrom(DateUtil.toYMDDate("2026/08/01"));
		c.setSlipDateTo(DateUtil.toYMDDate("2026/08/01"));
		List<SWK_HDR> reverse = (List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", c);
		assertEquals(1, reverse.size());
		Slip back = (Slip) ctrl.request(InputReversingSlipManager.class, "getSlip", reverse.get(0), Boolean.FALSE);
		// The original's first line is a DEBIT, so a CREDIT first line on the reverse shows the
		// sides are swapped.
		assertEquals(Dc.CREDIT, back.getDetails().get(0).getDC());

		c.setSlipTypeList(new String[] { "014" });
		c.setSlipDateFrom(DATE);
		c.setSlipDateTo(DATE);
		List<SWK_HDR> original = (List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", c);
		// The original holds the reverse's slip number in SWK_BEFORE_DEN_NO, which links the pair.
		assertEquals(reverse.get(0).getSWK_DEN_NO(), original.get(0).getSWK_BEFORE_DEN_NO());
		Slip read = (Slip) ctrl.request(InputReversingSlipManager.class, "getSlip", original.get(0), Boolean.FALSE);
		ctrl.request(InputReversingSlipManager.class, "delete", read);
		assertTrue(((List<?>) ctrl.request(SlipManager.class, "getHeader", c)).isEmpty());
		c.setSlipTypeList(new String[] { "015" });
		// Clearing the dates widens the type 015 search to any date, so an empty result means the
		// reverse was deleted along with its original.
		c.setSlipDateFrom(null);
		c.setSlipDateTo(null);
		assertTrue(((List<?>) ctrl.request(SlipManager.class, "getHeader", c)).isEmpty());
	}
}
