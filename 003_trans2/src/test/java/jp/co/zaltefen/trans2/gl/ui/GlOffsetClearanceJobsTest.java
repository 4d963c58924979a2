/*
 * Seeds the shared in-memory H2 database once with two offsettable accounts and with open
 * receivable and payable lines for customers V1 and T1. The tests then drive the offset clearance
 * manager through a controller opened by program code. Each clearing test searches one customer's
 * open lines with getDetailsByCustomer and turns every line to the other side, marked cleared. It
 * then passes the lines to entry and checks the printed amount, the rows written to SWK_DTL and
 * that a repeat search finds nothing. The V1 test deletes its slip again, so that customer's lines
 * reopen.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.gl.model.slip.OffsetClearanceSlipManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * Offset clearance (GL0370, and GL0371 of all currencies): the customer search of open items
 * closed by June 2029 runs and finds none for a customer with no open items; a receivable and a
 * payable of the same amount of customer V1 are offset by a clearance slip.
 */
class GlOffsetClearanceJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		// The db.url property is set before login so the connection opens the named in-memory
		// database; DB_CLOSE_DELAY=-1 keeps it alive between connections, and the other job test
		// classes name the same database, so rows seeded here are shared.
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		// offsettable receivable VR and payable VP, customer V1 with one posted open line on each
		for (String[] k : new String[][] { { "VR", "0" }, { "VP", "1" } }) {
			// The second element of each pair is written both as the account's DC_KBN and as the
			// open line's SWK_DC_KBN, so VR's line sits on side 0 and VP's on side 1.
			st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, KMK_CNT_SOUSAI,"
				+ " KMK_CNT_AR, KMK_CNT_AP, STR_DATE, END_DATE) VALUES ('ZTF', '" + k[0] + "', '" + k[0] + "', '" + k[0] + "', " + k[1]
				+ ", 0, '0', 0, '1', '00', '00', DATE '1900-01-01', DATE '9999-12-31')");
			// Both V1 lines carry 4000 as foreign and key amount at rate 1 with SWK_KESI_KBN 0;
			// the slip number is V plus the account code, which the later query picks out with
			// LIKE 'V%'.
			st.execute("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_GYO_NO, SWK_DC_KBN, SWK_DEP_CODE, SWK_TRI_CODE,"
				+ " SWK_KMK_CODE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_IN_KIN, SWK_KIN, SWK_ZEI_KBN, SWK_UPD_KBN, SWK_BOOK_NO, SWK_ADJ_KBN,"
				+ " SWK_DATA_KBN, SWK_KESI_KBN, HAS_DATE) VALUES ('ZTF', 'V" + k[0] + "', DATE '2031-04-10', 1, " + k[1] + ", 'D1', 'V1', '"
				+ k[0] + "', 'JPY', 1, 4000, 4000, 2, 4, 1, 0, '13', 0, DATE '2031-04-10')");
		}
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'V1', 'V1', 'V1', DATE '1900-01-01', DATE '9999-12-31')");
		// customer T1: receivable USD 100 at 110 on VR, payable USD 60 at 100 on VP (March 2033)
		for (String[] k : new String[][] { { "VR", "0", "100", "11000" }, { "VP", "1", "60", "6000" } }) {
			// The rate column is key amount over foreign amount in integer division: 11000 / 100
			// gives 110 for VR and 6000 / 60 gives 100 for VP.
			st.execute("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_GYO_NO, SWK_DC_KBN, SWK_DEP_CODE, SWK_TRI_CODE,"
				+ " SWK_KMK_CODE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_IN_KIN, SWK_KIN, SWK_ZEI_KBN, SWK_UPD_KBN, SWK_BOOK_NO, SWK_ADJ_KBN,"
				+ " SWK_DATA_KBN, SWK_KESI_KBN, HAS_DATE) VALUES ('ZTF', 'T" + k[0] + "', DATE '2033-03-10', 1, " + k[1] + ", 'D1', 'T1', '"
				+ k[0] + "', 'USD', " + (Integer.parseInt(k[3]) / Integer.parseInt(k[2])) + ", " + k[2] + ", " + k[3]
				+ ", 2, 4, 1, 0, '13', 0, DATE '2033-03-10')");
		}
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'T1', 'T1', 'T1', DATE '1900-01-01', DATE '9999-12-31')");
		// The USD rate of 120 takes effect before the T1 lines' slip date, and 120 is the rate the
		// larger-receivable test uses for the 40 USD left open.
		st.execute("INSERT INTO FNC_RATE_MST (KAI_CODE, CUR_CODE, STR_DATE, CUR_RATE) VALUES ('ZTF', 'USD', DATE '2033-03-01', 120)");
		// automatic items: exchange loss 4 / gain 5 on K2, offset payable 3 / receivable 6 on K1
		st.execute("UPDATE SWK_KMK_MST SET KMK_CODE = CASE WHEN KMK_CNT IN (4, 5) THEN 'K2' ELSE 'K1' END, DEP_CODE = 'D1'"
			+ " WHERE KAI_CODE = 'ZTF' AND KMK_CNT BETWEEN 3 AND 6");
		st.close();
		// Ends the setup request with true before any test reads the seeded rows through its
		// controller.
		DBUtil.endRequest(true);
	}

	@Test
	@SuppressWarnings("unchecked")
	void equalReceivableAndPayableAreOffsetBySlip() throws Exception {
		TController ctrl = open("GL0370");
		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		c.setCompany(TLoginInfo.getCompany());
		c.setCustmorCode("V1");
		c.setSlipDateTo(DateUtil.toYMDDate("2031/04/30"));
		// The search is bounded by customer V1 and a latest slip date; both seeded V1 lines fall
		// on or before it, so exactly two come back.
		List<SWK_DTL> open = (List<SWK_DTL>) ctrl.request(OffsetClearanceSlipManager.class, "getDetailsByCustomer", c);
		assertEquals(2, open.size());

		// as the screen sends them: each checked line on the other side, marked as cleared
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DateUtil.toYMDDate("2031/04/30"));
		hdr.setSWK_TRI_CODE("V1");
		hdr.setSWK_TEK("OFFSET V1");
		hdr.setSWK_UPD_KBN(SlipState.ENTRY.value);
		hdr.setSWK_SYS_KBN("FS");
		hdr.setSWK_CUR_CODE("JPY");
		hdr.setSWK_DATA_KBN("13");
		hdr.setSWK_DEN_SYU("FSL");
		Slip slip = new Slip();
		slip.setHeader(hdr);
		for (SWK_DTL d : open) {
			// Turning each line to the opposite side makes the 4000 debit and the 4000 credit swap
			// places, so the slip balances without any difference line.
			d.setDC(d.isDR() ? Dc.CREDIT : Dc.DEBIT);
			d.setSWK_KESI_KBN(2);
			d.setSWK_GYO_TEK("OFFSET V1");
		}
		slip.setDetails(open);
		// Blank SWK_DTL objects go where the T1 test passes its exchange and offset lines, since
		// equal amounts leave no rest to book; the result is the slip's PDF, whose text must show
		// the 4,000.
		byte[] pdf = (byte[]) ctrl.request(OffsetClearanceSlipManager.class, "entry", slip, new SWK_DTL(), new SWK_DTL(), Boolean.TRUE, "");
		assertTrue(GlJobsTest.pdfText(pdf).contains("4,000"));

		// Once both lines are cleared, the same condition finds nothing.
		assertTrue(((List<?>) ctrl.request(OffsetClearanceSlipManager.class, "getDetailsByCustomer", c)).isEmpty());
		Statement st = DBUtil.getConnection().createStatement();
		// The two original V1 lines, picked by slip numbers starting with V, must both now carry
		// SWK_SOUSAI_DEN_NO; MIN of it gives the clearance slip number the delete call needs.
		ResultSet rs = st.executeQuery("SELECT MIN(SWK_SOUSAI_DEN_NO), COUNT(*) FROM SWK_DTL WHERE KAI_CODE = 'ZTF'"
			+ " AND SWK_TRI_CODE = 'V1' AND SWK_SOUSAI_DEN_NO IS NOT NULL AND SWK_DEN_NO LIKE 'V%'");
		rs.next();
		String slipNo = rs.getString(1);
		assertEquals(2, rs.getInt(2));
		st.close();
		DBUtil.endRequest(true);

		// deleting the clearance slip opens the items again
		ctrl.request(OffsetClearanceSlipManager.class, "delete", slipNo, "FSL");
		// After delete with that number and the FSL kind, the same search returns both lines
		// again.
		assertEquals(2, ((List<?>) ctrl.request(OffsetClearanceSlipManager.class, "getDetailsByCustomer", c)).size());
	}

	/**
	 * Receivable USD 100 (key 11,000) against payable USD 60 (key 6,000), the rest taken in at 120:
	 * a receipt slip FSR with an offset receivable line of USD 40 (key 4,800) and an exchange loss
	 * line of 200, both on the automatic items, balancing.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void largerReceivableGivesReceiptSlipWithOffsetAndExchangeLines() throws Exception {
		TController ctrl = open("GL0370");
		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		c.setCompany(TLoginInfo.getCompany());
		c.setCustmorCode("T1");
		c.setCurrencyCode("USD");
		c.setSlipDateTo(DateUtil.toYMDDate("2033/03/31"));
		// Adding the USD currency to the condition finds the two T1 lines.
		List<SWK_DTL> open = (List<SWK_DTL>) ctrl.request(OffsetClearanceSlipManager.class, "getDetailsByCustomer", c);
		assertEquals(2, open.size());

		// as getSettleHdr builds it when foreign debit (100) exceeds credit (60)
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DateUtil.toYMDDate("2033/03/31"));
		hdr.setSWK_TRI_CODE("T1");
		hdr.setSWK_TEK("OFFSET T1");
		hdr.setSWK_UPD_KBN(SlipState.ENTRY.value);
		hdr.setSWK_IRAI_DEP_CODE("D1");
		hdr.setSWK_CUR_CODE("USD");
		hdr.setSWK_SYS_KBN("FS");
		// The header amounts are the rest of the receivable: 100 - 60 = 40 USD, and 40 at the rate
		// of 120 is 4800.
		hdr.setSWK_KIN(new BigDecimal("4800"));
		hdr.setSWK_AR_DATE(DateUtil.toYMDDate("2033/04/30"));
		hdr.setSWK_DATA_KBN("31");
		hdr.setSWK_CUR_RATE(new BigDecimal("120"));
		hdr.setSWK_IN_KIN(new BigDecimal("40"));
		hdr.setSWK_DEN_SYU("FSR");
		Slip slip = new Slip();
		slip.setHeader(hdr);
		for (SWK_DTL d : open) {
			d.setDC(d.isDR() ? Dc.CREDIT : Dc.DEBIT);
			d.setSWK_KESI_KBN(2);
			d.setSWK_GYO_TEK("OFFSET T1");
		}
		slip.setDetails(open);
		// getOffsetDetail / getExchangeDetail: the rest as a debit at 120, the key difference as a debit at 1
		SWK_DTL offset = autoLine("40", "4800", "USD", "120");
		// Only the offset line is given the department and customer; the exchange line leaves both
		// unset.
		offset.setSWK_DEP_CODE("D1");
		offset.setSWK_TRI_CODE("T1");
		// Exchange difference traced from the keys: 11000 - 6000 = 5000 of key is still open,
		// while 40 USD at 120 is 4800, so 200 of loss is booked in JPY at rate 1. Debits 6000 +
		// 4800 + 200 equal the reversed receivable's 11000 credit.
		SWK_DTL exchange = autoLine("200", "200", "JPY", "1");
		// Here the exchange line comes before the offset line in the argument order.
		byte[] pdf = (byte[]) ctrl.request(OffsetClearanceSlipManager.class, "entry", slip, exchange, offset, Boolean.TRUE, "");
		assertTrue(GlJobsTest.pdfText(pdf).contains("4,800"));

		Statement st = DBUtil.getConnection().createStatement();
		// Reads the clearance slip found through T1's SWK_SOUSAI_DEN_NO, grouped by its AR
		// header's slip kind. The sum with side 0 positive must be zero. There must be one
		// automatic debit of 40 USD on the item of KMK_CNT 6 and one automatic debit of 200 on the
		// item of KMK_CNT 4.
		ResultSet rs = st.executeQuery("SELECT h.SWK_DEN_SYU, SUM(CASE d.SWK_DC_KBN WHEN 0 THEN d.SWK_KIN ELSE -d.SWK_KIN END),"
			+ " SUM(CASE WHEN d.SWK_AUTO_KBN = 1 AND d.SWK_KMK_CODE = (SELECT KMK_CODE FROM SWK_KMK_MST WHERE KAI_CODE = 'ZTF'"
			+ " AND KMK_CNT = 6) AND d.SWK_IN_KIN = 40 AND d.SWK_DC_KBN = 0 THEN 1 ELSE 0 END), SUM(CASE WHEN d.SWK_AUTO_KBN = 1"
			+ " AND d.SWK_KMK_CODE = (SELECT KMK_CODE FROM SWK_KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CNT = 4) AND d.SWK_KIN = 200"
			+ " AND d.SWK_DC_KBN = 0 THEN 1 ELSE 0 END), COUNT(*) FROM SWK_DTL d JOIN AR_SWK_HDR h ON h.KAI_CODE = d.KAI_CODE"
			+ " AND h.SWK_DEN_NO = d.SWK_DEN_NO WHERE d.KAI_CODE = 'ZTF' AND d.SWK_BOOK_NO = 1 AND d.SWK_DEN_NO = (SELECT MIN(SWK_SOUSAI_DEN_NO)"
			+ " FROM SWK_DTL WHERE KAI_CODE = 'ZTF' AND SWK_TRI_CODE = 'T1') GROUP BY h.SWK_DEN_SYU");
		assertTrue(rs.next());
		assertEquals("FSR", rs.getString(1));
		assertEquals(0, rs.getBigDecimal(2).signum());
		assertEquals(1, rs.getInt(3));
		assertEquals(1, rs.getInt(4));
		// Four lines: the two reversed open lines plus the offset and exchange lines.
		assertEquals(4, rs.getInt(5));
		st.close();
		DBUtil.endRequest(true);
		// Both T1 lines are cleared, so the USD search now finds none.
		assertTrue(((List<?>) ctrl.request(OffsetClearanceSlipManager.class, "getDetailsByCustomer", c)).isEmpty());
	}

	/** An automatic debit line as the screen fills it (no tax, flagged automatic) */
	private static SWK_DTL autoLine(String inKin, String kin, String cur, String rate) throws Exception {
		// Every tax field is zero with tax type NONE, so the line adds no tax. SWK_AUTO_KBN 1 is
		// what the checking query matches as an automatic line. The remark and date are fixed to
		// the T1 test's slip.
		SWK_DTL d = new SWK_DTL();
		d.setDC(Dc.DEBIT);
		d.setSWK_IN_KIN(new BigDecimal(inKin));
		d.setSWK_KIN(new BigDecimal(kin));
		d.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		d.setSWK_ZEI_KIN(BigDecimal.ZERO);
		d.setSWK_ZEI_RATE(BigDecimal.ZERO);
		d.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		d.setSWK_GYO_TEK("OFFSET T1");
		d.setSWK_AUTO_KBN(1);
		d.setSWK_K_KAI_CODE("ZTF");
		d.setSWK_CUR_CODE(cur);
		d.setSWK_CUR_RATE(new BigDecimal(rate));
		d.setSWK_TUKE_KBN(0);
		d.setSWK_KESI_KBN(0);
		d.setHAS_DATE(DateUtil.toYMDDate("2033/03/31"));
		return d;
	}

	@Test
	void customerWithoutOpenItemsHasNothingToOffset() throws Exception {
		// The same empty search for unseeded customer X9 runs under both programs, sorted by
		// currency; the program code passed to assertTrue names which one failed.
		for (String program : new String[] { "GL0370", "GL0371" }) {
			TController ctrl = open(program);
			SlipCondition c = new SlipCondition();
			c.setCompanyCode("ZTF");
			c.setCompany(TLoginInfo.getCompany());
			c.setCustmorCode("X9");
			c.setSlipDateTo(DateUtil.toYMDDate("2029/06/30"));
			c.addOrder(new String[] { "SWK_CUR_CODE" });
			assertTrue(((List<?>) ctrl.request(OffsetClearanceSlipManager.class, "getDetailsByCustomer", c)).isEmpty(), program);
		}
	}
}
