/*
 * Tests GL0371 on an in-memory H2 database in Oracle mode. One open receivable line and one open
 * payable line of customer Q1 are seeded, and OffsetClearanceSlipManager is then driven through
 * TController requests. The test lists the customer's open lines, puts each line on the opposite
 * side and marks it cleared, exports the unsaved slip to Excel, enters it, and checks that nothing
 * is left open. The slip number is not returned by entry, so it is read back from the cleared
 * lines' SWK_SOUSAI_DEN_NO. soaRows then counts the SOA_DTL rows under that number, once after
 * entry and once after delete.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.slip.OffsetClearanceSlipManager;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * Offset clearance of all currencies (GL0371): customer Q1's receivable and payable of JPY 2,500
 * are offset by a clearance slip; each cleared line's adjustment is kept in the statement of
 * account (SOA_DTL), the statement goes to Excel, and deleting the slip takes the adjustments back
 * and opens the lines again.
 */
class Gl0371AllCurrencyOffsetJobsTest {

	/**
	 * Slip date and upper bound of the open-line search; both seeded lines are dated 2038/09/10,
	 * so they fall inside it.
	 */
	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between connections, so what
		// setUp commits is still there for the test; the other GL job tests in this package use
		// the same name.
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DATE = DateUtil.toYMDDate("2038/09/30");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		// The second value is both the item's DC_KBN and its line's SWK_DC_KBN, so receivable UR
		// sits on side 0 and payable UP on side 1.
		for (String[] k : new String[][] { { "UR", "0" }, { "UP", "1" } }) {
			st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, KMK_CNT_SOUSAI,"
				+ " KMK_CNT_AR, KMK_CNT_AP, STR_DATE, END_DATE) VALUES ('ZTF', '" + k[0] + "', '" + k[0] + "', '" + k[0] + "', " + k[1]
				+ ", 0, '0', 0, '1', '00', '00', DATE '1900-01-01', DATE '9999-12-31')");
			// Slip numbers are 'Q' plus the item code (QUR, QUP), which the slip-number query
			// later matches with LIKE 'Q%'; SWK_KESI_KBN 0 is the open state the search finds.
			st.execute("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_GYO_NO, SWK_DC_KBN, SWK_DEP_CODE, SWK_TRI_CODE,"
				+ " SWK_KMK_CODE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_IN_KIN, SWK_KIN, SWK_ZEI_KBN, SWK_UPD_KBN, SWK_BOOK_NO, SWK_ADJ_KBN,"
				+ " SWK_DATA_KBN, SWK_KESI_KBN, HAS_DATE) VALUES ('ZTF', 'Q" + k[0] + "', DATE '2038-09-10', 1, " + k[1] + ", 'D1', 'Q1', '"
				+ k[0] + "', 'JPY', 1, 2500, 2500, 2, 4, 1, 0, '13', 0, DATE '2038-09-10')");
		}
		// Customer Q1 must exist in TRI_MST for getCustomer to return it for the Excel header.
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'Q1', 'Q1', 'Q1', DATE '1900-01-01', DATE '9999-12-31')");
		st.close();
		// Ending the request with true keeps the seeded rows for the controller requests that
		// follow.
		DBUtil.endRequest(true);
	}

	/**
	 * Opens its own statement and ends the request, so each count reflects the state after the
	 * preceding controller call.
	 */
	static int soaRows(String slipNo) throws Exception {
		Statement st = DBUtil.getConnection().createStatement();
		ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM SOA_DTL WHERE KAI_CODE = 'ZTF' AND SOUSAI_DEN_NO = '" + slipNo + "'");
		// COUNT(*) always yields exactly one row, so the result of next() needs no check.
		rs.next();
		int n = rs.getInt(1);
		st.close();
		DBUtil.endRequest(true);
		return n;
	}

	@Test
	@SuppressWarnings("unchecked")
	void receivableAndPayableAreOffsetWithTheirAdjustmentsKept() throws Exception {
		TController ctrl = open("GL0371");
		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		c.setCompany(TLoginInfo.getCompany());
		c.setCustmorCode("Q1");
		c.setSlipDateTo(DATE);
		// Both lines are JPY, so ordering by currency only fixes their order, not which lines come
		// back.
		c.addOrder(new String[] { "SWK_CUR_CODE" });
		List<SWK_DTL> open = (List<SWK_DTL>) ctrl.request(OffsetClearanceSlipManager.class, "getDetailsByCustomer", c);
		assertEquals(2, open.size());

		// Only identity, date, remark, state, system, currency, data kind and slip kind FSL are
		// filled; no rate, payment or invoice fields are set.
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DATE);
		hdr.setSWK_TRI_CODE("Q1");
		hdr.setSWK_TEK("OFFSET Q1");
		hdr.setSWK_UPD_KBN(SlipState.ENTRY.value);
		hdr.setSWK_SYS_KBN("FS");
		hdr.setSWK_CUR_CODE("JPY");
		hdr.setSWK_DATA_KBN("13");
		hdr.setSWK_DEN_SYU("FSL");
		Slip slip = new Slip();
		slip.setHeader(hdr);
		// Each open line is put on the other side (debit becomes credit and credit becomes debit)
		// so that the slip reverses it; SWK_KESI_KBN 2 is the value cleared lines carry after
		// Settle.
		for (SWK_DTL d : open) {
			d.setDC(d.isDR() ? Dc.CREDIT : Dc.DEBIT);
			d.setSWK_KESI_KBN(2);
			d.setSWK_GYO_TEK("OFFSET Q1");
		}
		slip.setDetails(open);

		// the output button: the screen's slip with customer and currency
		Currency jpy = new Currency();
		// getExcel is called on the unsaved slip; the header needs its currency and customer
		// objects set first.
		jpy.setCode("JPY");
		hdr.setCurrency(jpy);
		hdr.setCustomer((Customer) ctrl.request(OffsetClearanceSlipManager.class, "getCustomer", "Q1"));
		GlJobsTest.assertXls((byte[]) ctrl.request(OffsetClearanceSlipManager.class, "getExcel", slip));

		// With receivable and payable both 2,500, there is no rest to pay and no rate difference,
		// so empty lines go in as the exchange and offset lines, with FALSE where the payment test
		// passes TRUE; the result is not used.
		ctrl.request(OffsetClearanceSlipManager.class, "entry", slip, new SWK_DTL(), new SWK_DTL(), Boolean.FALSE, "");
		assertTrue(((List<?>) ctrl.request(OffsetClearanceSlipManager.class, "getDetailsByCustomer", c)).isEmpty());
		Statement st = DBUtil.getConnection().createStatement();
		// MIN collapses the two cleared lines, which carry the same clearance number, into one
		// value; LIKE 'Q%' keeps only the seeded lines.
		ResultSet rs = st.executeQuery("SELECT MIN(SWK_SOUSAI_DEN_NO) FROM SWK_DTL WHERE KAI_CODE = 'ZTF' AND SWK_TRI_CODE = 'Q1'"
			+ " AND SWK_DEN_NO LIKE 'Q%'");
		rs.next();
		String slipNo = rs.getString(1);
		st.close();
		DBUtil.endRequest(true);
		// One SOA_DTL row for each of the two cleared lines.
		assertEquals(2, soaRows(slipNo));

		ctrl.request(OffsetClearanceSlipManager.class, "delete", slipNo, "FSL");
		// After delete, no SOA_DTL rows remain under the slip number, and both lines are listed as
		// open again.
		assertEquals(0, soaRows(slipNo));
		assertEquals(2, ((List<?>) ctrl.request(OffsetClearanceSlipManager.class, "getDetailsByCustomer", c)).size());
	}
}
