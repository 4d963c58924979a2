/*
 * Drives the payment-slip side of payables through controllers opened from the menu over the
 * shared in-memory database: slip patterns, monthly pattern deals and the slips they generate,
 * payee payment settings, and an entered slip that is read back and deleted. line and monthlyLine
 * build one-currency detail lines that balance in pairs, deal builds a two-division monthly deal,
 * and the reflection helpers of ApLedgerTest reach the trade dialog. The static date set in login
 * feeds line and the AP0010 tests, so login must run first. The pattern, the AJ2 deal and the
 * AP0010 slip are deleted by their tests; the AJ1 deal, the slip made from it and the payee
 * setting stay in the database.
 */
package jp.co.zaltefen.trans2.ap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.ap.model.ui.TAPPatternJobReferenceRange;
import jp.co.zaltefen.trans2.ap.ui.AP0480MonthlyPatternTradeDialog;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.gl.ui.GL0430MonthlyPatternTransferSlipTradeDialog;
import jp.co.zaltefen.trans2.ap.model.slip.monthly.APMonthlyPatternSlipManager;
import jp.co.zaltefen.trans2.ap.model.slip.monthly.APMonthlyPatternTradeManager;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.GL_SWK_MPTN_HDR;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlip;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlipCondition;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.SWK_MPTN_DTL;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.payment.PaymentSetting;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingManager;
import jp.co.zaltefen.trans2.model.payment.PaymentSettingSearchCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/** AP0010: a payment slip (AP data division 23) entered, read back and deleted; its patterns (MP0060) and monthly deals (AP0480). */
class ApPaymentSlipTest {

	static TAppletMain main;

	/**
	 * Set in login; line() puts it on every detail it builds, so line() must not run before login.
	 */
	static Date date;

	@BeforeAll
	static void login() throws Exception {
		// Same in-memory database as the other classes of the package, so department D1 and rows
		// stored by other classes are shared with this one.
		System.setProperty("db.url", "jdbc:h2:mem:ap-external;MODE=Oracle;DB_CLOSE_DELAY=-1");
		main = new TAppletMain();
		main.login("ZTF", "ADMIN");
		date = DateUtil.toYMDDate("2026/04/10");
	}

	/** @return the controller the menu opens for the program */
	static TController open(String code) throws Exception {
		for (TAppletMain.Program p : main.getPrograms()) {
			if (p.code.equals(code)) {
				return main.openProgram(p);
			}
		}
		throw new IllegalArgumentException(code);
	}

	/**
	 * Builds one JPY detail at rate 1 with no tax: the amount goes into both SWK_KIN and
	 * SWK_IN_KIN, which agree because 1100 × 1 = 1100. Every line uses department D1 and payee V1,
	 * so a DEBIT and a CREDIT line of the same amount make a balanced slip.
	 */
	static SWK_DTL line(Dc dc, String item, String amount) {
		Currency jpy = new Currency();
		jpy.setCode("JPY");
		SWK_DTL d = new SWK_DTL();
		d.setSWK_K_KAI_CODE("ZTF");
		d.setHAS_DATE(date);
		d.setDC(dc);
		d.setSWK_KMK_CODE(item);
		d.setSWK_DEP_CODE("D1");
		d.setSWK_TRI_CODE("V1");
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

	/** MP0060: a payment slip pattern is kept under its own number, read back and deleted */
	@Test
	void paymentSlipPattern() throws Exception {
		TController ctrl = open("MP0060");
		// The header carries its own number RENT60 and no slip date; getExistsPattern looks it up
		// by that number below.
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_NO("RENT60");
		hdr.setSWK_DEN_SYU("023");
		hdr.setSWK_SYS_KBN("AP");
		hdr.setSWK_DATA_KBN("23");
		hdr.setSWK_TRI_CODE("V1");
		hdr.setSWK_TEK("MONTHLY RENT");
		Slip pattern = new Slip(hdr);
		pattern.addDetail(line(Dc.DEBIT, "8100", "1100"));
		pattern.addDetail(line(Dc.CREDIT, "2100", "1100"));
		// entryPattern stores the slip as a pattern; its two 1100 lines balance.
		ctrl.request(InputGLSlipManager.class, "entryPattern", pattern);

		// The header found must carry the remark typed above, which shows the pattern was stored.
		SWK_HDR found = (SWK_HDR) ctrl.request(InputGLSlipManager.class, "getExistsPattern", "RENT60");
		assertEquals("MONTHLY RENT", found.getSWK_TEK());
		Slip read = (Slip) ctrl.request(InputGLSlipManager.class, "getPatternSlip", found);
		assertEquals(2, read.getDetails().size());
		assertEquals("V1", read.getHeader().getSWK_TRI_CODE());
		// After deletePattern the same lookup must return null, so a later run can store RENT60
		// again.
		ctrl.request(InputGLSlipManager.class, "deletePattern", read);
		assertNull(ctrl.request(InputGLSlipManager.class, "getExistsPattern", "RENT60"));
	}

	/** AP0480: a monthly payable deal over two months; each run makes the slip of the first division due */
	@Test
	@SuppressWarnings("unchecked")
	void monthlyPatternSlips() throws Exception {
		TController ctrl = open("AP0480");
		// 9000 in two monthly divisions under job AJ1.
		MonthlyPatternSlip deal = deal("AJ1");
		ctrl.request(APMonthlyPatternTradeManager.class, "entry", deal);

		MonthlyPatternSlipCondition due = new MonthlyPatternSlipCondition();
		due.setCompanyCode("ZTF");
		due.setSlipDate(DateUtil.toYMDDate("2026/10/31"));
		due.setExecute(false);
		List<MonthlyPatternSlip> divisions = (List<MonthlyPatternSlip>) ctrl.request(APMonthlyPatternSlipManager.class, "getSlipList", due);
		// Both divisions of the deal are listed before any slip is made.
		assertEquals(2, divisions.size());
		// Limiting to job AJ1 keeps deals stored by other tests out of entrySlips.
		due.setSwkJobNo(Arrays.asList("AJ1"));
		// entrySlips makes the slip of one division; getSlipList with the same condition must then
		// list only the division left.
		ctrl.request(APMonthlyPatternSlipManager.class, "entrySlips", due, false);
		assertEquals(1, ((List<?>) ctrl.request(APMonthlyPatternSlipManager.class, "getSlipList", due)).size());

		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		// 01E is the slip type given to the deal header in deal(), so this search finds the slip
		// entrySlips made.
		c.setSlipTypeList(new String[] { "01E" });
		List<SWK_HDR> made = (List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", c);
		assertEquals(1, made.size());
		// The slip pays one division: 9000 / 2 = 4500; compareTo ignores scale.
		assertEquals(0, new BigDecimal(4500).compareTo(made.get(0).getSWK_SIHA_KIN()));
	}

	/** A monthly payable deal of 9000 over two months from 2026/09 */
	static MonthlyPatternSlip deal(String jobNo) throws Exception {
		// Builds a deal of a 9000 debit on 8100 and a 9000 credit on 2100, split by
		// SettlementTerm.MONTH into SWK_DIV_CNT 2 divisions, so 4500 each as monthlyPatternSlips
		// checks.
		MonthlyPatternSlip deal = new MonthlyPatternSlip();
		GL_SWK_MPTN_HDR h = deal.getHeader();
		h.setKAI_CODE("ZTF");
		h.setSWK_UPD_KBN(SlipState.ENTRY.value);
		h.setSWK_STR_DATE(DateUtil.toYMDDate("2026/09/30"));
		h.setSWK_JOB_NO(jobNo);
		h.setDivisionSite(SettlementTerm.MONTH);
		h.setSWK_DIV_CNT(2);
		h.setSWK_TEK("LEASE");
		h.setSWK_SYS_KBN("AP");
		h.setSWK_DEN_SYU("01E");
		h.setSWK_DATA_KBN("23");
		h.setSWK_TRI_CODE("V1");
		h.setKEY_CUR_CODE("JPY");
		h.setFUNC_CUR_CODE("JPY");
		deal.addDetail(monthlyLine(Dc.DEBIT, "8100", "9000"));
		SWK_MPTN_DTL payable = monthlyLine(Dc.CREDIT, "2100", "9000");
		// Only the credit line on 2100 is given SWK_HDR_KBN 1.
		payable.setSWK_HDR_KBN(1);
		deal.addDetail(payable);
		deal.synchDetails();
		return deal;
	}

	/** AP0480 trade list: its dialog (AP range) finds the deal, reads it for change, the check list prints, delete removes it */
	@Test
	@SuppressWarnings("unchecked")
	void monthlyPatternTradeDialog() throws Exception {
		TController ctrl = open("AP0480");
		// Stored under job AJ2 so the range below finds it and not the AJ1 deal of the other test.
		ctrl.request(APMonthlyPatternTradeManager.class, "entry", deal("AJ2"));
		// The dialog must be created first, because field() throws while tradeMainDialog is still
		// null.
		ApLedgerTest.invoke(ctrl, "createTradeMainDialog");
		GL0430MonthlyPatternTransferSlipTradeDialog dialog = (GL0430MonthlyPatternTransferSlipTradeDialog) ApLedgerTest.field(ctrl, "tradeMainDialog");
		// The controller's dialog field has the general-ledger dialog type; on this screen it must
		// hold the AP0480 subclass with an AP job range.
		assertTrue(dialog instanceof AP0480MonthlyPatternTradeDialog && dialog.ctrlPatternJobRange instanceof TAPPatternJobReferenceRange);
		dialog.ctrlPatternJobRange.setCodeFrom("AJ2");
		dialog.ctrlPatternJobRange.setCodeTo("AJ2");
		// getSearchCondition reads the range typed above, AJ2 to AJ2.
		MonthlyPatternSlipCondition c = (MonthlyPatternSlipCondition) ApLedgerTest.invoke(ctrl, "getSearchCondition");
		List<GL_SWK_MPTN_HDR> list = (List<GL_SWK_MPTN_HDR>) ctrl.request(APMonthlyPatternTradeManager.class, "get", c);
		assertEquals(1, list.size());
		// Reads the stored deal, with true as the second argument; both lines built by deal() must
		// come back.
		MonthlyPatternSlip read = (MonthlyPatternSlip) ctrl.request(APMonthlyPatternTradeManager.class, "getMonthlyPatternSlip", list.get(0), true);
		assertEquals(2, read.getDetails().size());

		MonthlyPatternSlipCondition due = new MonthlyPatternSlipCondition();
		due.setCompanyCode("ZTF");
		due.setSlipDate(DateUtil.toYMDDate("2026/10/31"));
		due.setSwkJobNo(Arrays.asList("AJ2"));
		// The check list of AJ2's due divisions must be a PDF.
		byte[] pdf = (byte[]) ctrl.request(APMonthlyPatternSlipManager.class, "getCheckList", due);
		assertTrue(new String(pdf, 0, 4, "ISO-8859-1").startsWith("%PDF"));

		// delete is given only the header from the list; get with the same condition must then
		// return nothing.
		MonthlyPatternSlip removed = new MonthlyPatternSlip();
		removed.setHeader(list.get(0));
		ctrl.request(APMonthlyPatternTradeManager.class, "delete", removed);
		assertTrue(((List<?>) ctrl.request(APMonthlyPatternTradeManager.class, "get", c)).isEmpty());
	}

	/**
	 * Same as line() but for a monthly-pattern detail, and it sets no HAS_DATE.
	 */
	static SWK_MPTN_DTL monthlyLine(Dc dc, String item, String amount) {
		Currency jpy = new Currency();
		jpy.setCode("JPY");
		SWK_MPTN_DTL d = new SWK_MPTN_DTL();
		d.setSWK_K_KAI_CODE("ZTF");
		d.setDC(dc);
		d.setSWK_KMK_CODE(item);
		d.setSWK_DEP_CODE("D1");
		d.setSWK_TRI_CODE("V1");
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

	/** AP0010 (and MP0060): choosing the payee reads its valid payment setting, with its method */
	@Test
	@SuppressWarnings("unchecked")
	void payeePaymentSetting() throws Exception {
		TController ctrl = open("AP0010");
		Connection conn = DBUtil.getConnection();
		// Payment method H10 and the payee setting of V10 go straight into the database; the
		// setting is valid only between its STR_DATE and END_DATE, inside one year.
		conn.createStatement().executeUpdate("INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE) VALUES ('ZTF', 'H10', 'BANK10', '14')");
		conn.createStatement().executeUpdate("INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, HOH_CODE, YKN_KBN, YKN_NO, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'V10', '1', 'H10', 1, '1010', DATE '2026-01-01', DATE '2026-12-31')");
		DBUtil.endRequest(true);
		PaymentSettingSearchCondition c = new PaymentSettingSearchCondition();
		c.setCompanyCode("ZTF");
		c.setCustomerCode("V10");
		// The test date lies inside that range, so the one row comes back with its method name and
		// account number.
		c.setValidTerm(date);
		List<PaymentSetting> list = (List<PaymentSetting>) ctrl.request(PaymentSettingManager.class, "get", c);
		assertEquals(1, list.size());
		assertEquals("BANK10", list.get(0).getPaymentMethod().getName());
		assertEquals("1010", list.get(0).getAccountNo());
		// A date after END_DATE must find no setting.
		c.setValidTerm(DateUtil.toYMDDate("2027/01/10"));
		assertTrue(((List<?>) ctrl.request(PaymentSettingManager.class, "get", c)).isEmpty());
	}

	/** AP0010: the slip is kept with its payee and payment date, found by its type and removed again */
	@Test
	@SuppressWarnings("unchecked")
	void paymentSlip() throws Exception {
		TController ctrl = open("AP0010");
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		// The header carries slip date, type 023, payee, payment date and payment amount; the two
		// 5500 lines balance.
		hdr.setSWK_DEN_DATE(date);
		hdr.setSWK_DEN_SYU("023");
		hdr.setSWK_SYS_KBN("AP");
		hdr.setSWK_DATA_KBN("23");
		hdr.setSWK_TRI_CODE("V1");
		hdr.setSWK_SIHA_DATE(DateUtil.toYMDDate("2026/05/31"));
		hdr.setSWK_IN_SIHA_KIN(new BigDecimal("5500"));
		hdr.setSWK_SIHA_KIN(new BigDecimal("5500"));
		hdr.setSWK_TEK("PURCHASE");
		Slip slip = new Slip(hdr);
		slip.addDetail(line(Dc.DEBIT, "8100", "5500"));
		slip.addDetail(line(Dc.CREDIT, "2100", "5500"));
		// entry with TRUE returns the printed slip as PDF bytes.
		byte[] pdf = (byte[]) ctrl.request(InputGLSlipManager.class, "entry", slip, Boolean.TRUE);
		assertTrue(new String(pdf, 0, 4, "ISO-8859-1").startsWith("%PDF"));

		Connection conn = DBUtil.getConnection();
		// Reads AP_SWK_HDR directly to show that payee, payment date and amount were stored; the
		// remark PURCHASE picks the row.
		ResultSet rs = conn.createStatement().executeQuery(
			"SELECT SWK_TRI_CODE, SWK_SIHA_DATE, SWK_SIHA_KIN FROM AP_SWK_HDR WHERE SWK_DEN_SYU = '023' AND SWK_TEK = 'PURCHASE'");
		assertTrue(rs.next());
		assertEquals("V1", rs.getString(1));
		assertEquals("2026/05/31", DateUtil.toYMDString(rs.getDate(2)));
		assertEquals(5500, rs.getInt(3));
		DBUtil.endRequest(true);

		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		c.setSlipTypeList(new String[] { "023" });
		c.setSlipDateFrom(date);
		c.setSlipDateTo(date);
		List<SWK_HDR> found = (List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", c);
		assertEquals(1, found.size());
		// getSlip with FALSE reads the whole slip back from the header found.
		Slip read = (Slip) ctrl.request(InputGLSlipManager.class, "getSlip", found.get(0), Boolean.FALSE);
		assertEquals(2, read.getDetails().size());
		assertEquals("V1", read.getHeader().getSWK_TRI_CODE());

		// After delete the same search must find nothing.
		ctrl.request(InputGLSlipManager.class, "delete", read);
		assertEquals(0, ((List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", c)).size());
	}
}
