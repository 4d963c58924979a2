/*
 * Enters employee expense slips through the programs' managers and checks them with direct SQL on
 * the shared database. slip builds a balanced two-line slip for employee EMP20 dated 2026/04/10,
 * and open finds a program's controller through the menu. The tests keep, read and delete a
 * settlement pattern, settle a 30,000 advance in full and see it leave the unsettled lists, and
 * modify an advance to 25,000 before deleting it. slipNo finds a slip's number by its remarks, so
 * each test gives its slips remarks of its own.
 */
package jp.co.zaltefen.trans2.ep;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.ep.model.payment.TemporaryPayment;
import jp.co.zaltefen.trans2.ep.model.payment.TemporaryPaymentCondition;
import jp.co.zaltefen.trans2.ep.model.slip.InputSettlementSlipManager;
import jp.co.zaltefen.trans2.ep.model.unsettled.balance.UnsettledBalanceManager;
import jp.co.zaltefen.trans2.ep.model.unsettled.balance.UnsettledBalanceSearchCondition;
import jp.co.zaltefen.trans2.ep.model.slip.SettlementSlip;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/** Employee expense slips: an advance (AP0020) settled by a settlement slip (AP0030); the unsettled advances (AP5020); settlement patterns (MP0070). */
class EpSlipTest {

	/**
	 * This is set by this class's setup and also by the flow test's setup, and open reads it.
	 */
	static TAppletMain main;

	/**
	 * Every header and line that slip builds carries this date.
	 */
	static Date date;

	@BeforeAll
	static void login() throws Exception {
		// This is the same URL as the other classes, so slips entered here sit beside their rows.
		System.setProperty("db.url", "jdbc:h2:mem:ep-payment;MODE=Oracle;DB_CLOSE_DELAY=-1");
		main = new TAppletMain();
		main.login("ZTF", "ADMIN");
		date = DateUtil.toYMDDate("2026/04/10");
	}

	/** @return the controller the menu opens for the program */
	static TController open(String code) throws Exception {
		// The first menu program with the code is opened, and a code with no program throws
		// IllegalArgumentException carrying the code.
		for (TAppletMain.Program p : main.getPrograms()) {
			if (p.code.equals(code)) {
				return main.openProgram(p);
			}
		}
		throw new IllegalArgumentException(code);
	}

	/**
	 * The line is in yen at rate 1, so the amount and the input amount are the same figure.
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
		d.setSWK_EMP_CODE("EMP20");
		d.setCurrency(jpy);
		d.setSWK_CUR_CODE("JPY");
		d.setSWK_CUR_RATE(BigDecimal.ONE);
		d.setSWK_KIN(new BigDecimal(amount));
		d.setSWK_IN_KIN(new BigDecimal(amount));
		// The line carries no tax, and both tax amounts are zero.
		d.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		d.setSWK_ZEI_KIN(BigDecimal.ZERO);
		d.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		return d;
	}

	/** A slip of employee EMP20 of the type and data division */
	static Slip slip(String type, String remarks, String debit, String credit, String amount) {
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(date);
		hdr.setSWK_DEN_SYU(type);
		hdr.setSWK_SYS_KBN("AP");
		// The data division drops the type's first character, so "021" gives "21" and "022" gives
		// "22".
		hdr.setSWK_DATA_KBN(type.substring(1));
		hdr.setSWK_EMP_CODE("EMP20");
		hdr.setSWK_DEP_CODE("D1");
		hdr.setSWK_CUR_CODE("JPY");
		hdr.setSWK_TEK(remarks);
		Slip slip = new Slip(hdr);
		// Both lines carry the same amount, so every slip built here balances.
		slip.addDetail(line(Dc.DEBIT, debit, amount));
		slip.addDetail(line(Dc.CREDIT, credit, amount));
		return slip;
	}

	/** MP0070: a settlement slip pattern is kept, read back and deleted */
	@Test
	void settlementPattern() throws Exception {
		TController ctrl = open("MP0070");
		Slip pattern = slip("022", "COMMUTE", "8100", "2100", "4800");
		pattern.getHeader().setSWK_DEN_NO("COMMUTE70");
		// The header number COMMUTE70 is the key by which the pattern is found again and deleted.
		ctrl.request(InputSettlementSlipManager.class, "entryPattern", pattern);
		SWK_HDR found = (SWK_HDR) ctrl.request(InputSettlementSlipManager.class, "getExistsPattern", "COMMUTE70");
		assertEquals("EMP20", found.getSWK_EMP_CODE());
		Slip read = (Slip) ctrl.request(InputSettlementSlipManager.class, "getPatternSlip", found);
		// Both lines of the kept pattern are read back.
		assertEquals(2, read.getDetails().size());
		ctrl.request(InputSettlementSlipManager.class, "deletePattern", read);
		// After the delete, the same lookup returns null.
		assertNull(ctrl.request(InputSettlementSlipManager.class, "getExistsPattern", "COMMUTE70"));
	}

	/** AP0020 keeps an advance; once updated, AP0030 lists it, settles it with its slip and lists it no more */
	@Test
	@SuppressWarnings("unchecked")
	void advanceAndSettlement() throws Exception {
		Slip advance = slip("021", "TRIP ADVANCE", "2100", "8100", "30000");
		advance.getHeader().setSWK_KARI_KIN(new BigDecimal("30000"));
		advance.getHeader().setSWK_IN_KARI_KIN(new BigDecimal("30000"));
		// With TRUE the entry returns the printed slip as PDF bytes.
		byte[] pdf = (byte[]) open("AP0020").request(InputGLSlipManager.class, "entry", advance, Boolean.TRUE);
		assertTrue(new String(pdf, 0, 4, "ISO-8859-1").startsWith("%PDF"));
		Connection conn = DBUtil.getConnection();
		// the slip is approved and updated by the programs for that
		assertEquals(1, conn.createStatement().executeUpdate(
			"UPDATE AP_SWK_HDR SET SWK_UPD_KBN = 4 WHERE SWK_DEN_SYU = '021' AND SWK_TEK = 'TRIP ADVANCE'"));
		DBUtil.endRequest(true);

		// AP5020 lists the unsettled advance
		UnsettledBalanceSearchCondition unsettled = new UnsettledBalanceSearchCondition();
		unsettled.setCompany(TLoginInfo.getCompany());
		unsettled.setTargetDate(date);
		TController list = open("AP5020");
		byte[] report = (byte[]) list.request(UnsettledBalanceManager.class, "getPdf", unsettled);
		assertTrue(new String(report, 0, 4, "ISO-8859-1").startsWith("%PDF"));
		// The Excel output must parse as a workbook with at least one sheet.
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream((byte[]) list.request(UnsettledBalanceManager.class, "getExcel", unsettled)))
			.getNumberOfSheets() > 0);

		TController ctrl = open("AP0030");
		TemporaryPaymentCondition condition = new TemporaryPaymentCondition();
		condition.setCompanyCode("ZTF");
		condition.setEmployeeCode("EMP20");
		List<TemporaryPayment> open = (List<TemporaryPayment>) ctrl.request(InputSettlementSlipManager.class, "getTemporaryPaymentList", condition);
		assertEquals(1, open.size());
		// compareTo ignores scale, so 30000 and 30000.00 are equal.
		assertEquals(0, new BigDecimal("30000").compareTo(open.get(0).getTempAmount()));

		// The advance is excluded before the settlement that consumes it is entered.
		ctrl.request(InputSettlementSlipManager.class, "excludeTemporary", open.get(0));
		SettlementSlip settlement = new SettlementSlip();
		settlement.setSlip(slip("022", "TRIP SETTLED", "8100", "2100", "30000"));
		settlement.getSlip().getHeader().setSWK_KARI_KIN(new BigDecimal("30000"));
		settlement.getSlip().getHeader().setSWK_IN_KARI_KIN(new BigDecimal("30000"));
		settlement.setTemporaryPaymentSlip(open.get(0));
		// Entered with FALSE, the call's return value is not used.
		ctrl.request(InputSettlementSlipManager.class, "entry", settlement, Boolean.FALSE);
		// type 022 prints through SettlementSlipLogic: the settlement slip layout
		Object logic = ctrl.request(jp.co.zaltefen.trans2.model.slip.SlipManager.class, "getSlipLogic", "022");
		// The layout is looked up with the locale "ja".
		assertTrue(((jp.co.zaltefen.trans2.model.slip.SlipLogic) logic).getLayout("ja") instanceof jp.co.zaltefen.trans2.ep.report.SettlementSlipLayout);

		conn = DBUtil.getConnection();
		// This self-join pairs the advance's row with the settlement's row by their remarks, and
		// the advance's SWK_KARI_CR_DEN_NO must equal the settlement's number.
		ResultSet rs = conn.createStatement().executeQuery("SELECT t.SWK_KARI_CR_DEN_NO, s.SWK_DEN_NO FROM AP_SWK_HDR t, AP_SWK_HDR s"
			+ " WHERE t.SWK_TEK = 'TRIP ADVANCE' AND s.SWK_TEK = 'TRIP SETTLED'");
		assertTrue(rs.next());
		assertEquals(rs.getString(2), rs.getString(1));
		// TemporaryPaymentSlipLogic (type 021): the advance is its own temporary payment slip
		rs = conn.createStatement().executeQuery("SELECT SWK_KARI_DR_DEN_NO, SWK_DEN_NO FROM AP_SWK_HDR WHERE SWK_TEK = 'TRIP ADVANCE'");
		assertTrue(rs.next());
		assertEquals(rs.getString(2), rs.getString(1));
		DBUtil.endRequest(true);
		// AP0030's modify reads the settlement back with its advance
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_NO(slipNo("TRIP SETTLED"));
		// The settlement header is read back together with the number of its advance.
		hdr.setSWK_KARI_DR_DEN_NO(open.get(0).getSlipNo());
		SettlementSlip read = (SettlementSlip) ctrl.request(InputSettlementSlipManager.class, "getSlip", hdr, Boolean.TRUE);
		assertEquals(open.get(0).getSlipNo(), read.getTemporaryPaymentSlip().getSlipNo());
		// This releases the lock taken by the TRUE read.
		ctrl.request(InputSettlementSlipManager.class, "unlock", read.getSlip());
		// settled in full, it leaves AP5020
		assertNull(list.request(UnsettledBalanceManager.class, "getPdf", unsettled));
		// Listed for a new settlement slip, the settled advance no longer appears.
		condition.setSettlementSlipNo("NEW");
		assertEquals(0, ((List<TemporaryPayment>) ctrl.request(InputSettlementSlipManager.class, "getTemporaryPaymentList", condition)).size());
	}

	/** AP0020 modify and delete: the kept advance is read (locked), entered again with 25,000, then deleted */
	@Test
	void anAdvanceIsModifiedAndDeleted() throws Exception {
		TController ctrl = open("AP0020");
		Slip advance = slip("021", "TRIP MODIFY", "2100", "8100", "30000");
		ctrl.request(InputGLSlipManager.class, "entry", advance, Boolean.FALSE);
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_NO(slipNo("TRIP MODIFY"));
		// The read with TRUE takes the lock that the test's own comment mentions.
		Slip read = (Slip) ctrl.request(InputGLSlipManager.class, "getSlip", hdr, Boolean.TRUE);
		assertEquals(2, read.getDetails().size());
		// Both lines are changed to 25,000, so the slip still balances.
		for (SWK_DTL d : read.getDetails()) {
			d.setSWK_KIN(new BigDecimal("25000"));
			d.setSWK_IN_KIN(new BigDecimal("25000"));
		}
		ctrl.request(InputGLSlipManager.class, "entry", read, Boolean.FALSE);
		// The re-entered slip keeps its number.
		assertEquals(hdr.getSWK_DEN_NO(), slipNo("TRIP MODIFY"));
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery(
			"SELECT SWK_KIN FROM SWK_DTL WHERE SWK_DEN_NO = '" + hdr.getSWK_DEN_NO() + "' AND SWK_DC_KBN = 0");
		assertTrue(rs.next());
		assertEquals(0, new BigDecimal("25000").compareTo(rs.getBigDecimal(1)));
		DBUtil.endRequest(true);
		ctrl.request(InputGLSlipManager.class, "delete", read);
		// Once deleted, the slip can no longer be found by its remarks.
		assertNull(slipNo("TRIP MODIFY"));
	}

	/** @return the number of the AP slip with the remarks (null: none) */
	static String slipNo(String remarks) throws Exception {
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery("SELECT SWK_DEN_NO FROM AP_SWK_HDR WHERE SWK_TEK = '" + remarks + "'");
		// Only the first matching row is read.
		String no = rs.next() ? rs.getString(1) : null;
		DBUtil.endRequest(true);
		return no;
	}
}
