/*
 * Enters monthly transfer deals through the GL0430 trade manager, then works them through the
 * divisions due, the slips made from them and the GL0440 check list. deal() builds a deal of 9,000
 * over two monthly divisions, so each division comes to 4,500, the figure the PDF checks look for.
 * The first test settles one division per entrySlips call until none is due, and a third call ends
 * in message I00223. The second test lists a due deal, reads it back for modify and deletes it.
 * Each test uses its own job number, ZJ1 or ZJ2, so their deals stay apart in the shared tables.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.field;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.invoke;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.setValue;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.pdfText;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.math.BigDecimal;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.GL_SWK_MPTN_HDR;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListCondition;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternCheckListManager;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlip;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlipCondition;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternTransferSlipManager;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternTransferTradeManager;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.SWK_MPTN_DTL;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * Monthly pattern jobs (GL0430, GL0440): a monthly transfer deal split over two months from
 * September, its division slips listed, settled into slips and shown on the check list.
 */
class GlMonthlyPatternJobsTest {

	/**
	 * The first deal's start, the last day of a month; divisions and slips are searched from it to
	 * the end of the next month.
	 */
	static Date START;

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		START = DateUtil.toYMDDate("2026/09/30");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		st.close();
		DBUtil.endRequest(true);
	}

	/**
	 * Builds one JPY line in department D1 at rate 1, with the amount as both SWK_KIN and
	 * SWK_IN_KIN and no tax, so the key and input amounts agree.
	 */
	static SWK_MPTN_DTL line(Dc dc, String item, String amount) {
		jp.co.zaltefen.trans2.model.currency.Currency jpy = new jp.co.zaltefen.trans2.model.currency.Currency();
		jpy.setCode("JPY");
		SWK_MPTN_DTL d = new SWK_MPTN_DTL();
		d.setSWK_K_KAI_CODE("ZTF");
		d.setDC(dc);
		d.setSWK_KMK_CODE(item);
		d.setSWK_DEP_CODE("D1");
		d.setCurrency(jpy);
		d.setSWK_CUR_CODE("JPY");
		d.setSWK_CUR_RATE(BigDecimal.ONE);
		d.setSWK_KIN(new BigDecimal(amount));
		d.setSWK_IN_KIN(new BigDecimal(amount));
		d.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		d.setSWK_ZEI_KIN(BigDecimal.ZERO);
		d.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		return d;
	}

	/** @return a monthly transfer deal of 9,000 split over two months from the start */
	static MonthlyPatternSlip deal(String jobNo, String remarks, Date start) {
		MonthlyPatternSlip deal = new MonthlyPatternSlip();
		GL_SWK_MPTN_HDR h = deal.getHeader();
		h.setKAI_CODE("ZTF");
		// The deal is entered in state ENTRY with monthly divisions of count 2: 9,000 / 2 gives
		// 4,500 per division.
		h.setSWK_UPD_KBN(SlipState.ENTRY.value);
		h.setSWK_STR_DATE(start);
		h.setSWK_JOB_NO(jobNo);
		h.setDivisionSite(SettlementTerm.MONTH);
		h.setSWK_DIV_CNT(2);
		h.setSWK_TEK(remarks);
		h.setSWK_SYS_KBN("GL");
		// GL0430's slip type, built by MonthlyPatternSlipLogic
		h.setSWK_DEN_SYU("01D");
		h.setSWK_DATA_KBN("13");
		h.setKEY_CUR_CODE("JPY");
		h.setFUNC_CUR_CODE("JPY");
		// A debit on K1 and a credit on K2 of the same 9,000 keep the deal balanced; synchDetails
		// runs once both lines are in.
		deal.addDetail(line(Dc.DEBIT, "K1", "9000"));
		deal.addDetail(line(Dc.CREDIT, "K2", "9000"));
		deal.synchDetails();
		return deal;
	}

	@Test
	@SuppressWarnings("unchecked")
	void monthlyDealIsSplitSettledIntoSlipsAndListed() throws Exception {
		TController ctrl = open("GL0430");
		// entry stores the deal, and get then finds it by the job number range ZJ1 to ZJ1.
		ctrl.request(MonthlyPatternTransferTradeManager.class, "entry", deal("ZJ1", "LEASE", START));

		MonthlyPatternSlipCondition c = new MonthlyPatternSlipCondition();
		c.setCompanyCode("ZTF");
		c.setSwkJobNoFrom("ZJ1");
		c.setSwkJobNoTo("ZJ1");
		assertEquals(1, ((List<?>) ctrl.request(MonthlyPatternTransferTradeManager.class, "get", c)).size());

		// the settling screen lists the divisions due by the end of October and makes their slips
		MonthlyPatternSlipCondition due = new MonthlyPatternSlipCondition();
		due.setCompanyCode("ZTF");
		due.setSlipDate(DateUtil.toYMDDate("2026/10/31"));
		// With execute false and the next month end as slip date, both divisions of ZJ1 are
		// listed, the start month's and the next.
		due.setExecute(false);
		List<MonthlyPatternSlip> divisions = (List<MonthlyPatternSlip>) ctrl.request(MonthlyPatternTransferSlipManager.class,
			"getSlipList", due);
		assertEquals(2, divisions.size());
		// each run settles the first division due of each deal into a slip: September, then October
		due.setSwkJobNo(Arrays.asList("ZJ1"));
		assertTrue(pdfText((byte[]) ctrl.request(MonthlyPatternTransferSlipManager.class, "entrySlips", due, true))
			.contains("4,500"));
		assertEquals(1, ((List<?>) ctrl.request(MonthlyPatternTransferSlipManager.class, "getSlipList", due)).size());
		ctrl.request(MonthlyPatternTransferSlipManager.class, "entrySlips", due, false);
		assertTrue(((List<?>) ctrl.request(MonthlyPatternTransferSlipManager.class, "getSlipList", due)).isEmpty());
		// nothing left to settle
		try {
			// With no division due, entrySlips throws TException with message I00223, so reaching
			// fail means a division was settled again.
			ctrl.request(MonthlyPatternTransferSlipManager.class, "entrySlips", due, false);
			fail("settled twice");
		} catch (TException e) {
			assertEquals("I00223", e.getMessageID());
		}
		// The two slips made, one per division, are found by type, by the date range and by the
		// remark LEASE carried over from the deal.
		SlipCondition slips = new SlipCondition();
		slips.setCompanyCode("ZTF");
		slips.setSlipDateFrom(START);
		slips.setSlipDateTo(DateUtil.toYMDDate("2026/10/31"));
		slips.setSlipTypeList(new String[] { "01D" });
		slips.setRemarksLike("LEASE");
		List<SWK_HDR> made = ctrl.request(SlipManager.class, "getHeader", slips);
		assertEquals(2, made.size());
		// built by MonthlyPatternSlipLogic: a new slip from a deal carries no update date
		assertEquals(null, made.get(0).getUPD_DATE());

		// the check list of GL0440 for September to October, as the screen asks it
		TController check = open("GL0440");
		Object view = field(check, "mainView");
		// The check list's range is set in the screen's date range control, and its condition is
		// read through getSearchCondition and then narrowed to ZJ1.
		setValue(field(field(view, "ctrlDateRange"), "dateFrom"), DateUtil.toYMDDate("2026/09/01"));
		setValue(field(field(view, "ctrlDateRange"), "dateTo"), DateUtil.toYMDDate("2026/10/31"));
		MonthlyPatternCheckListCondition list = (MonthlyPatternCheckListCondition) invoke(check, "getSearchCondition");
		list.setJobNoFrom("ZJ1");
		list.setJobNoTo("ZJ1");
		assertXls((byte[]) check.request(MonthlyPatternCheckListManager.class, "getExcel", list));
	}

	/** GL0430's check list of a due deal, and its trade dialog: the deal read for modify, then deleted */
	@Test
	@SuppressWarnings("unchecked")
	void dueDealIsListedReadForModifyAndDeleted() throws Exception {
		TController ctrl = open("GL0430");
		// This deal starts several months after ZJ1's, so the first test's due list, up to its
		// October month end, never includes it.
		ctrl.request(MonthlyPatternTransferTradeManager.class, "entry", deal("ZJ2", "RENT", DateUtil.toYMDDate("2027/01/31")));
		// The view's slip date is the deal's start, so its first division is due when getCondition
		// builds the condition from the view.
		setValue(field(field(ctrl, "mainView"), "ctrlSlipDate"), DateUtil.toYMDDate("2027/01/31"));
		MonthlyPatternSlipCondition due = (MonthlyPatternSlipCondition) invoke(ctrl, "getCondition");
		due.setSwkJobNo(Arrays.asList("ZJ2"));
		// getCheckList answers a PDF of the due division: 4,500, half of 9,000.
		assertTrue(pdfText((byte[]) ctrl.request(MonthlyPatternTransferSlipManager.class, "getCheckList", due)).contains("4,500"));

		MonthlyPatternSlipCondition c = new MonthlyPatternSlipCondition();
		c.setCompanyCode("ZTF");
		c.setSwkJobNoFrom("ZJ2");
		c.setSwkJobNoTo("ZJ2");
		List<GL_SWK_MPTN_HDR> found = (List<GL_SWK_MPTN_HDR>) ctrl.request(MonthlyPatternTransferTradeManager.class, "get", c);
		// getMonthlyPatternSlip reads the header and lines back for the found header, with true as
		// the second argument when reading for modify.
		MonthlyPatternSlip read = (MonthlyPatternSlip) ctrl.request(MonthlyPatternTransferTradeManager.class,
			"getMonthlyPatternSlip", found.get(0), true);
		assertEquals("RENT", read.getHeader().getSWK_TEK());
		assertEquals(2, read.getDetails().size());
		// delete is given a new deal that carries only the found header.
		MonthlyPatternSlip delete = new MonthlyPatternSlip();
		delete.setHeader(found.get(0));
		ctrl.request(MonthlyPatternTransferTradeManager.class, "delete", delete);
		assertTrue(((List<?>) ctrl.request(MonthlyPatternTransferTradeManager.class, "get", c)).isEmpty());
	}
}
