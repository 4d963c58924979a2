package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.ResultSet;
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
import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.gl.model.slip.OffsetClearanceSlipManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.RateManager;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.security.CodeExclusiveManager;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * Offset clearance (GL0370) where the payable is the larger: customer P1 owes USD 60 (key 6,000 at
 * 100) and is owed USD 100 (key 11,000 at 110); the rest, USD 40, is paid at 120 by a payment slip
 * FSP with an offset payable line and an exchange gain line, read back for modifying, put to Excel,
 * then deleted.
 */
class Gl0370PayableOffsetJobsTest {

	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DATE = DateUtil.toYMDDate("2035/05/31");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		// offsettable receivable PR and payable PP, each with one posted open USD line of P1
		for (String[] k : new String[][] { { "PR", "0", "60", "100" }, { "PP", "1", "100", "110" } }) {
			st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, KMK_CNT_SOUSAI,"
				+ " KMK_CNT_AR, KMK_CNT_AP, STR_DATE, END_DATE) VALUES ('ZTF', '" + k[0] + "', '" + k[0] + "', '" + k[0] + "', " + k[1]
				+ ", 0, '0', 0, '1', '00', '00', DATE '1900-01-01', DATE '9999-12-31')");
			st.execute("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_GYO_NO, SWK_DC_KBN, SWK_DEP_CODE, SWK_TRI_CODE,"
				+ " SWK_KMK_CODE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_IN_KIN, SWK_KIN, SWK_ZEI_KBN, SWK_UPD_KBN, SWK_BOOK_NO, SWK_ADJ_KBN,"
				+ " SWK_DATA_KBN, SWK_KESI_KBN, HAS_DATE) VALUES ('ZTF', 'P" + k[0] + "', DATE '2035-05-10', 1, " + k[1] + ", 'D1', 'P1', '"
				+ k[0] + "', 'USD', " + k[3] + ", " + k[2] + ", " + new BigDecimal(k[2]).multiply(new BigDecimal(k[3]))
				+ ", 2, 4, 1, 0, '13', 0, DATE '2035-05-10')");
		}
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'P1', 'P1', 'P1', DATE '1900-01-01', DATE '9999-12-31')");
		// the day's rate of USD (key and functional currency) from May 2035: 120
		for (String table : new String[] { "RATE_MST", "FNC_RATE_MST" }) {
			st.execute("INSERT INTO " + table + " (KAI_CODE, CUR_CODE, STR_DATE, CUR_RATE) VALUES ('ZTF', 'USD', DATE '2035-05-01', 120)");
		}
		// automatic items: exchange loss 4 / gain 5 on K2, offset payable 3 / receivable 6 on K1
		st.execute("UPDATE SWK_KMK_MST SET KMK_CODE = CASE WHEN KMK_CNT IN (4, 5) THEN 'K2' ELSE 'K1' END, DEP_CODE = 'D1'"
			+ " WHERE KAI_CODE = 'ZTF' AND KMK_CNT BETWEEN 3 AND 6");
		st.close();
		DBUtil.endRequest(true);
	}

	@Test
	@SuppressWarnings("unchecked")
	void largerPayableGivesPaymentSlipWithOffsetAndExchangeLines() throws Exception {
		TController ctrl = open("GL0370");
		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		c.setCompany(TLoginInfo.getCompany());
		c.setCustmorCode("P1");
		c.setCurrencyCode("USD");
		c.setSlipDateTo(DATE);
		List<SWK_DTL> open = (List<SWK_DTL>) ctrl.request(OffsetClearanceSlipManager.class, "getDetailsByCustomer", c);
		assertEquals(2, open.size());

		// what the screen looks up: the customer's lock, the day's rate, a line's slip books (drill
		// down) and the exchange-loss item of the detail dialog
		ctrl.request(CodeExclusiveManager.class, "exclude", "S", "P1", "0");
		assertEquals(0, new BigDecimal("120").compareTo((BigDecimal) ctrl.request(RateManager.class, "getRate", "USD", DATE)));
		assertTrue(ctrl.request(SlipManager.class, "getSlipBooks", "ZTF", "PPR") != null);
		assertEquals("K2", ((AutoJornalAccount) ctrl.request(SlipManager.class, "getAutoJornalAccount", "ZTF",
			AutoJornalAccountType.EXCHANGE_LOSE)).getItemCode());

		// as getSettleHdr builds it when foreign credit (100) exceeds debit (60)
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DATE);
		hdr.setSWK_TRI_CODE("P1");
		hdr.setSWK_TEK("OFFSET P1");
		hdr.setSWK_UPD_KBN(SlipState.ENTRY.value);
		hdr.setSWK_IRAI_DEP_CODE("D1");
		hdr.setSWK_CUR_CODE("USD");
		hdr.setSWK_SYS_KBN("FS");
		hdr.setSWK_SIHA_KBN(PaymentDateType.REGULAR.value);
		hdr.setSWK_SIHA_DATE(DateUtil.toYMDDate("2035/06/30"));
		hdr.setSWK_HOH_CODE("01");
		hdr.setSWK_HORYU_KBN(0);
		hdr.setSWK_SIHA_KIN(new BigDecimal("4800"));
		hdr.setSWK_KESAI_KBN(0);
		hdr.setSWK_DATA_KBN("23");
		hdr.setSWK_TJK_CODE("01");
		hdr.setSWK_CUR_RATE(new BigDecimal("120"));
		hdr.setSWK_IN_SIHA_KIN(new BigDecimal("40"));
		hdr.setSWK_DEN_SYU("FSP");
		hdr.setSWK_INV_CUR_CODE("USD");
		hdr.setSWK_INV_CUR_RATE(new BigDecimal("120"));
		hdr.setSWK_INV_KIN(new BigDecimal("40"));
		Slip slip = new Slip();
		slip.setHeader(hdr);
		for (SWK_DTL d : open) {
			d.setDC(d.isDR() ? Dc.CREDIT : Dc.DEBIT);
			d.setSWK_KESI_KBN(2);
			d.setSWK_GYO_TEK("OFFSET P1");
		}
		slip.setDetails(open);
		// getOffsetDetail / getExchangeDetail: the rest as a credit at 120 (4,800), the key difference as a credit at 1
		SWK_DTL offset = autoLine("40", "4800", "USD", "120");
		offset.setSWK_DEP_CODE("D1");
		offset.setSWK_TRI_CODE("P1");
		SWK_DTL exchange = autoLine("200", "200", "JPY", "1");
		byte[] pdf = (byte[]) ctrl.request(OffsetClearanceSlipManager.class, "entry", slip, exchange, offset, Boolean.TRUE, "");
		assertTrue(GlJobsTest.pdfText(pdf).contains("4,800"));
		assertTrue(((List<?>) ctrl.request(OffsetClearanceSlipManager.class, "getDetailsByCustomer", c)).isEmpty());

		Statement st = DBUtil.getConnection().createStatement();
		ResultSet rs = st.executeQuery("SELECT h.SWK_DEN_SYU, h.SWK_DEN_NO, h.SWK_SIHA_KIN, SUM(CASE d.SWK_DC_KBN WHEN 0 THEN d.SWK_KIN"
			+ " ELSE -d.SWK_KIN END), SUM(CASE WHEN d.SWK_AUTO_KBN = 1 AND d.SWK_KMK_CODE = (SELECT KMK_CODE FROM SWK_KMK_MST"
			+ " WHERE KAI_CODE = 'ZTF' AND KMK_CNT = 3) AND d.SWK_IN_KIN = 40 AND d.SWK_DC_KBN = 1 THEN 1 ELSE 0 END),"
			+ " SUM(CASE WHEN d.SWK_AUTO_KBN = 1 AND d.SWK_KMK_CODE = (SELECT KMK_CODE FROM SWK_KMK_MST WHERE KAI_CODE = 'ZTF'"
			+ " AND KMK_CNT = 5) AND d.SWK_KIN = 200 AND d.SWK_DC_KBN = 1 THEN 1 ELSE 0 END), COUNT(*) FROM SWK_DTL d"
			+ " JOIN AP_SWK_HDR h ON h.KAI_CODE = d.KAI_CODE AND h.SWK_DEN_NO = d.SWK_DEN_NO WHERE d.KAI_CODE = 'ZTF'"
			+ " AND d.SWK_BOOK_NO = 1 AND d.SWK_DEN_NO = (SELECT MIN(SWK_SOUSAI_DEN_NO) FROM SWK_DTL WHERE KAI_CODE = 'ZTF'"
			+ " AND SWK_TRI_CODE = 'P1') GROUP BY h.SWK_DEN_SYU, h.SWK_DEN_NO, h.SWK_SIHA_KIN");
		assertTrue(rs.next());
		assertEquals("FSP", rs.getString(1));
		String slipNo = rs.getString(2);
		assertEquals(0, new BigDecimal("4800").compareTo(rs.getBigDecimal(3)));
		assertEquals(0, rs.getBigDecimal(4).signum());
		assertEquals(1, rs.getInt(5));
		assertEquals(1, rs.getInt(6));
		assertEquals(4, rs.getInt(7));
		st.close();
		DBUtil.endRequest(true);

		// the modify button reads the slip back (locking it) with its cleared lines; Excel; unlock
		SWK_HDR key = new SWK_HDR();
		key.setKAI_CODE("ZTF");
		key.setSWK_DEN_NO(slipNo);
		key.setSWK_DEN_SYU("FSP");
		key.setSWK_TRI_CODE("P1");
		Slip back = (Slip) ctrl.request(OffsetClearanceSlipManager.class, "getSlip", key);
		assertEquals("FSP", back.getHeader().getSWK_DEN_SYU());
		assertTrue(back.getDetails().size() >= 2);
		// the output button sends the screen's slip: its header with the customer and currency
		Currency usd = new Currency();
		usd.setCode("USD");
		usd.setDecimalPoint(2);
		back.getHeader().setCurrency(usd);
		back.getHeader().setCustomer((Customer) ctrl.request(OffsetClearanceSlipManager.class, "getCustomer", "P1"));
		GlJobsTest.assertXls((byte[]) ctrl.request(OffsetClearanceSlipManager.class, "getExcel", back));
		ctrl.request(OffsetClearanceSlipManager.class, "unlockAll", "FSP");

		// deleting the payment slip opens both items again
		ctrl.request(OffsetClearanceSlipManager.class, "delete", slipNo, "FSP");
		assertEquals(2, ((List<?>) ctrl.request(OffsetClearanceSlipManager.class, "getDetailsByCustomer", c)).size());
	}

	/** An automatic credit line as the screen fills it (no tax, flagged automatic) */
	private static SWK_DTL autoLine(String inKin, String kin, String cur, String rate) throws Exception {
		SWK_DTL d = new SWK_DTL();
		d.setDC(Dc.CREDIT);
		d.setSWK_IN_KIN(new BigDecimal(inKin));
		d.setSWK_KIN(new BigDecimal(kin));
		d.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		d.setSWK_ZEI_KIN(BigDecimal.ZERO);
		d.setSWK_ZEI_RATE(BigDecimal.ZERO);
		d.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		d.setSWK_GYO_TEK("OFFSET P1");
		d.setSWK_AUTO_KBN(1);
		d.setSWK_K_KAI_CODE("ZTF");
		d.setSWK_CUR_CODE(cur);
		d.setSWK_CUR_RATE(new BigDecimal(rate));
		d.setSWK_TUKE_KBN(0);
		d.setSWK_KESI_KBN(0);
		d.setHAS_DATE(DATE);
		return d;
	}
}
