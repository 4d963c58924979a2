/*
 * Saves a cash-in and a cash-out slip of May 2026 and runs the cash and slip programs over them,
 * in a fixed order. Test 1 enters the two slips that every later test reads. Tests 2 to 4 fill
 * each screen's date range by name, take the controller's condition and check the reports and
 * Excel output for the slips' amounts. Tests 5 and 6 move both slips through approval, denial and
 * cancellation, always rebuilding the request key from freshly read headers. Both approval tests
 * end with the slips back in ENTRY.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertFalse;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckList;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipDen;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * Cash jobs: cash-in (GL0010) and cash-out (GL0020) slips on a cash item, then the cash book
 * (GL0110), the cash balance (GL0090) and the journalizing check list (GL0080) of that month; the
 * slip reference (GL0040) and both approvals (GL0055, GL0050) of those slips.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GlCashJobsTest {

	/**
	 * Slip date shared by line and cashSlip. It is set in setUp to 2026/05/12, which falls inside
	 * the May range every test searches.
	 */
	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		// In-memory H2 in Oracle mode, kept alive for the JVM's lifetime by DB_CLOSE_DELAY=-1.
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DATE = DateUtil.toYMDDate("2026/05/12");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		// cash item KC (B/S, cash control '04'), sales KS (P/L), department DC
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, KMK_CNT_GL,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'KC', 'CASH', 'CASH', 0, 0, '0', 0, '04', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'KS', 'SALES', 'SALES', 1, 0, '1', 0, DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'DC', 'DC', 'DC', 1, DATE '1900-01-01', DATE '9999-12-31')");
		// Places DC at level 0 of organization '00', the organization code that the report tests
		// enter.
		st.execute("INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', '00', 'DC', 0, 'DC')");
		GlJobsTest.chartOfAccounts(st);
		st.close();
		DBUtil.endRequest(true);
	}

	/**
	 * Builds one detail line in JPY at rate 1 on department DC, dated DATE. Amount and input
	 * amount are equal, and the line carries no tax.
	 */
	static SWK_DTL line(Dc dc, String item, String amount) {
		Currency jpy = new Currency();
		jpy.setCode("JPY");
		SWK_DTL d = new SWK_DTL();
		d.setSWK_K_KAI_CODE("ZTF");
		d.setHAS_DATE(DATE);
		d.setDC(dc);
		d.setSWK_KMK_CODE(item);
		d.setSWK_DEP_CODE("DC");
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

	/** a cash slip as GL0010/GL0020 save it: the header's cash line and one line on the other side */
	static Slip cashSlip(String type, Dc cashSide, String amount) {
		// A type of "011" gives the data kind "11" through substring(1) and the summary "CASH011".
		// The header carries the cash item KC and the full amount.
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DATE);
		hdr.setSWK_DEN_SYU(type);
		hdr.setSWK_SYS_KBN("GL");
		hdr.setSWK_DATA_KBN(type.substring(1));
		hdr.setSWK_TEK("CASH" + type);
		hdr.setSWK_DEP_CODE("DC");
		hdr.setSWK_KMK_CODE("KC");
		hdr.setSWK_KIN(new BigDecimal(amount));
		hdr.setSWK_IN_KIN(new BigDecimal(amount));
		Slip slip = new Slip(hdr);
		SWK_DTL cash = line(cashSide, "KC", amount);
		// The cash line is flagged with SWK_AUTO_KBN 1 and added after the line on the other side.
		// The KS line takes the opposite Dc, so a debit cash-in credits sales with the same
		// amount.
		cash.setSWK_AUTO_KBN(1);
		slip.addDetail(line(cashSide == Dc.DEBIT ? Dc.CREDIT : Dc.DEBIT, "KS", amount));
		slip.addDetail(cash);
		return slip;
	}

	/**
	 * Must run first, because the two slips saved here are what tests 2 to 6 find, report on and
	 * approve.
	 */
	@Test
	@Order(1)
	void cashInAndOutSlipsAreSavedAndPrinted() throws Exception {
		TController in = open("GL0010");
		// The entry request answers PDF bytes, and the printed slip must show the amount as 7,000.
		byte[] pdf = (byte[]) in.request(InputGLSlipManager.class, "entry", cashSlip("011", Dc.DEBIT, "7000"), Boolean.TRUE);
		assertTrue(pdfText(pdf).contains("7,000"));
		TController out = open("GL0020");
		pdf = (byte[]) out.request(InputGLSlipManager.class, "entry", cashSlip("012", Dc.CREDIT, "2500"), Boolean.TRUE);
		assertTrue(pdfText(pdf).contains("2,500"));
	}

	@Test
	@Order(2)
	void cashBookAndBalanceShowTheCashSlips() throws Exception {
		// Both programs take the same screen fields and differ only in the manager class the
		// controller returns. Their reports must show 4,500, which is 7000 received minus 2500
		// paid out.
		for (String code : new String[] { "GL0110", "GL0090" }) {
			TController ctrl = open(code);
			Object view = field(ctrl, "mainView");
			Object range = field(view, "ctrlSlipDateRange");
			setValue(field(range, "dateFrom"), DateUtil.toYMDDate("2026/05/01"));
			setValue(field(range, "dateTo"), DateUtil.toYMDDate("2026/05/31"));
			setValue(field(field(view, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
			Object condition = invoke(ctrl, "getCondition");
			Class<?> manager = (Class<?>) invoke(ctrl, code.equals("GL0110") ? "getCashBooksManagerClass" : "getCashBalanceLedgerManagerClass");
			String text = pdfText((byte[]) ctrl.request(manager, "getReport", condition));
			assertTrue(text.contains("4,500"), code);
			assertXls((byte[]) ctrl.request(manager, "getExcel", condition));
			if (code.equals("GL0110")) {
				// the cash book's display button
				assertFalse(((LedgerBook) ctrl.request(manager, "get", condition)).isEmpty());
			}
		}
	}

	@Test
	@Order(3)
	void journalizingCheckListListsTheSlipsOfTheMonth() throws Exception {
		TController ctrl = open("GL0080");
		Object view = field(ctrl, "mainView");
		setValue(field(field(view, "ctrlSlipDateRange"), "dateFrom"), DateUtil.toYMDDate("2026/05/01"));
		setValue(field(field(view, "ctrlSlipDateRange"), "dateTo"), DateUtil.toYMDDate("2026/05/31"));
		// The check list validates its input before a condition is taken, and the May range must
		// pass.
		assertTrue((Boolean) invoke(ctrl, "isInputCorrect"));
		Object condition = invoke(ctrl, "getCondition");
		String text = pdfText((byte[]) ctrl.request(JournalizingCheckList.class, "getReport", condition));
		assertTrue(text.contains("7,000") && text.contains("2,500"));
		assertXls((byte[]) ctrl.request(JournalizingCheckList.class, "getExcel", condition));
	}

	@Test
	@Order(4)
	@SuppressWarnings("unchecked")
	void slipReferenceFindsPrintsAndExportsTheSlips() throws Exception {
		TController ctrl = open("GL0040");
		Object view = field(ctrl, "mainView");
		setValue(field(field(view, "ctrlSlipDateRange"), "dateFrom"), DateUtil.toYMDDate("2026/05/01"));
		setValue(field(field(view, "ctrlSlipDateRange"), "dateTo"), DateUtil.toYMDDate("2026/05/31"));
		Object condition = invoke(ctrl, "getCondition");
		// Both May slips are found. Their numbers then feed getReport together with the company
		// code, and getReportBySlipNos with no company code.
		List<SWK_HDR> found = (List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", condition);
		assertEquals(2, found.size());
		List<String> nos = new ArrayList<String>();
		for (SWK_HDR h : found) {
			nos.add(h.getSWK_DEN_NO());
		}
		String text = pdfText((byte[]) ctrl.request(SlipManager.class, "getReport", "ZTF", nos));
		assertTrue(text.contains("7,000") && text.contains("2,500"));
		// the print of group accounting, by slip numbers alone
		assertTrue(pdfText((byte[]) ctrl.request(SlipManager.class, "getReportBySlipNos", nos)).contains("2,500"));
		assertXls((byte[]) ctrl.request(SlipManager.class, "getHeaderExcel", condition));
	}

	/** @return the slip key the approval screens send for a header */
	static SlipDen den(SWK_HDR h) {
		// Copies the header's key fields and update count. The current SWK_UPD_KBN also goes in as
		// SWK_BEFORE_UPD_KBN, which is why the tests rebuild a SlipDen from headers read again
		// after every state change.
		SlipDen d = new SlipDen();
		d.setKAI_CODE(h.getKAI_CODE());
		d.setSWK_DEN_DATE(h.getSWK_DEN_DATE());
		d.setSWK_DEN_NO(h.getSWK_DEN_NO());
		d.setSWK_BEFORE_UPD_KBN(h.getSWK_UPD_KBN());
		d.setSWK_UPD_KBN(h.getSWK_UPD_KBN());
		d.setSWK_DATA_KBN(h.getSWK_DATA_KBN());
		d.setSWK_DEN_SYU(h.getSWK_DEN_SYU());
		d.setSWK_UPD_CNT(h.getSWK_UPD_CNT());
		return d;
	}

	@Test
	@Order(5)
	@SuppressWarnings("unchecked")
	void siteApprovalApprovesDeniesAndCancels() throws Exception {
		TController ctrl = open("GL0055");
		Object view = field(ctrl, "mainView");
		setValue(field(field(view, "slipDateRange"), "dateFrom"), DateUtil.toYMDDate("2026/05/01"));
		setValue(field(field(view, "slipDateRange"), "dateTo"), DateUtil.toYMDDate("2026/05/31"));
		Object condition = invoke(ctrl, "getCondition");
		List<SWK_HDR> found = (List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", condition);
		assertEquals(2, found.size());
		// A one-element list is reused, so each approve, deny or cancel request acts on exactly
		// one slip.
		List<SlipDen> one = new ArrayList<SlipDen>();
		one.add(den(found.get(0)));
		ctrl.request(SlipManager.class, "approveSlipForFieldState", one);
		one.set(0, den(found.get(1)));
		ctrl.request(SlipManager.class, "denySlipForFieldState", one);
		found = (List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", condition);
		// The first slip is now field-approved and the second field-denied. The checks rely on
		// getHeader returning the slips in the same order on both reads.
		assertEquals(SlipState.FIELD_APPROVE.value, found.get(0).getSWK_UPD_KBN());
		assertEquals(SlipState.FIELD_DENY.value, found.get(1).getSWK_UPD_KBN());
		// Cancelling both slips returns them to ENTRY, and test 6 then starts from that state.
		for (SWK_HDR h : found) {
			one.set(0, den(h));
			ctrl.request(SlipManager.class, "cancelApproveSlipForFieldState", one);
		}
		found = (List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", condition);
		assertEquals(SlipState.ENTRY.value, found.get(0).getSWK_UPD_KBN());
		assertEquals(SlipState.ENTRY.value, found.get(1).getSWK_UPD_KBN());
	}

	@Test
	@Order(6)
	@SuppressWarnings("unchecked")
	void approvalApprovesDeniesAndCancels() throws Exception {
		TController ctrl = open("GL0050");
		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		c.setSlipDateFrom(DateUtil.toYMDDate("2026/05/01"));
		c.setSlipDateTo(DateUtil.toYMDDate("2026/05/31"));
		// Ordering by slip number keeps get(0) and get(1) pointing at the same slips across the
		// repeated reads.
		c.addOrder(new String[] { "SWK_DEN_NO" });
		List<SWK_HDR> found = (List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", c);
		assertEquals(2, found.size());
		List<SlipDen> one = new ArrayList<SlipDen>();
		one.add(den(found.get(0)));
		ctrl.request(SlipManager.class, "approveSlip", one);
		one.set(0, den(found.get(1)));
		ctrl.request(SlipManager.class, "denySlip", one);
		found = (List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", c);
		assertEquals(SlipState.APPROVE.value, found.get(0).getSWK_UPD_KBN());
		assertEquals(SlipState.DENY.value, found.get(1).getSWK_UPD_KBN());
		// Each cancellation is sent with the state just read, so both the approved slip and the
		// denied slip go back to ENTRY.
		for (SWK_HDR h : found) {
			one.set(0, den(h));
			ctrl.request(SlipManager.class, "cancelApproveSlip", one);
		}
		for (SWK_HDR h : (List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", c)) {
			assertEquals(SlipState.ENTRY.value, h.getSWK_UPD_KBN());
		}
	}
}
