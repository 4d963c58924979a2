/*
 * Clears balance-sheet lines under GL5010. setUp marks QE as a clearing item, routes the automatic
 * difference items to K2 in D1 and stores four one-line slips on QE. The test finds the March
 * lines, clears them in one entry and finds the clearing group by date. It checks the balanced
 * transfer slip in SWK_DTL, finds the lines again by erase number, then deletes the clearing and
 * confirms the lines are uncleared.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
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
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.gl.model.slip.BsCalculateEraseSlipManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;

/**
 * Clearing of March 2027 (GL5010): the updated lines of the clearing item QE are found, cleared
 * with a transfer slip for the difference, found again by erase number and the clearing deleted.
 */
class GlEraseJobsTest {

	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		// Used as both the clearing date and the erase-day range the test searches.
		DATE = DateUtil.toYMDDate("2027/03/10");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, KESI_KBN,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'QE', 'SUSPENSE', 'SUSPENSE', 0, 0, '0', 0, 1, DATE '1900-01-01', DATE '9999-12-31')");
		// the difference posts to K2 of D1 (automatic items 4 debit, 5 credit)
		st.execute("UPDATE SWK_KMK_MST SET KMK_CODE = 'K2', DEP_CODE = 'D1' WHERE KAI_CODE = 'ZTF' AND KMK_CNT IN (4, 5)");
		// updated lines on QE: debit 1000, credits 600 and 300; one line of April (after the date asked)
		String[][] lines = { { "Q001", "2027-03-01", "0", "1000" }, { "Q002", "2027-03-05", "1", "600" },
				{ "Q003", "2027-03-08", "1", "300" }, { "Q004", "2027-04-01", "1", "100" } };
		// Each row is a one-line slip in D1, in JPY at rate 1. The date string fills both the slip
		// date and HAS_DATE, and the third value is the debit/credit flag.
		for (String[] l : lines) {
			st.execute("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_DC_KBN, SWK_KMK_CODE, SWK_DEP_CODE,"
				+ " SWK_CUR_CODE, SWK_CUR_RATE, SWK_KIN, SWK_IN_KIN, SWK_ZEI_KBN, SWK_ZEI_KIN, SWK_IN_ZEI_KIN, SWK_UPD_KBN, SWK_DATA_KBN,"
				+ " SWK_K_KAI_CODE, SWK_BOOK_NO, SWK_ADJ_KBN, SWK_KESI_KBN, SWK_AUTO_KBN, HAS_DATE, SWK_GYO_TEK) VALUES ('ZTF', DATE '" + l[1]
				+ "', '" + l[0] + "', 1, " + l[2] + ", 'QE', 'D1', 'JPY', 1, " + l[3] + ", " + l[3] + ", 2, 0, 0, 4, '13', 'ZTF', 1, 0, 0, 0,"
				+ " DATE '" + l[1] + "', 'SUSPENSE " + l[0] + "')");
		}
		st.close();
		DBUtil.endRequest(true);
	}

	/**
	 * With no erase number, the condition asks for QE's lines in the UPDATE state up to
	 * 2027/03/31, so the April line Q004 drops out. With an erase number, that number goes into
	 * the slip-number field and the item is left null. Sorting by input amount first puts the
	 * smallest line first.
	 */
	static SlipCondition condition(String eraseNo) throws Exception {
		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		c.setSlipDateTo(DateUtil.toYMDDate("2027/03/31"));
		c.setSlipNo(eraseNo);
		c.addSlipState(SlipState.UPDATE);
		c.setItemCode(eraseNo == null ? "QE" : null);
		c.addOrder("SWK_IN_KIN", "SWK_DC_KBN", "SWK_DEN_NO", "SWK_GYO_NO");
		return c;
	}

	@Test
	@SuppressWarnings("unchecked")
	void linesAreClearedWithATransferSlipForTheDifferenceAndTheClearingDeleted() throws Exception {
		TController ctrl = open("GL5010");
		List<SWK_DTL> lines = (List<SWK_DTL>) ctrl.request(BsCalculateEraseSlipManager.class, "getDetails", condition(null));
		// Q001 (1000), Q002 (600) and Q003 (300) remain, and Q003 comes first by amount.
		assertEquals(3, lines.size());
		assertEquals("Q003", lines.get(0).getSWK_DEN_NO());
		assertEquals("SUSPENSE", lines.get(0).getSWK_KMK_NAME());
		assertEquals("D1", lines.get(0).getSWK_DEP_NAME_S());

		// All three lines are cleared on DATE. A debit of 1000 against credits of 600 + 300 leaves
		// a difference of 100.
		ctrl.request(BsCalculateEraseSlipManager.class, "entry", "", "", DATE, lines);

		SlipCondition byNo = new SlipCondition();
		byNo.setCompanyCode("ZTF");
		byNo.setEraseDayFrom(DATE);
		byNo.setEraseDayTo(DATE);
		List<SWK_DTL> groups = (List<SWK_DTL>) ctrl.request(BsCalculateEraseSlipManager.class, "getEraseDtl", byNo);
		// One clearing group exists for the day. It carries both the erase number and the number
		// of the transfer slip.
		assertEquals(1, groups.size());
		String eraseNo = groups.get(0).getSWK_KESI_DEN_NO();
		String slipNo = groups.get(0).getSWK_SOUSAI_DEN_NO();
		assertNotNull(slipNo);

		// the transfer slip reverses the three lines and puts the difference of 100 on K2
		Statement st = DBUtil.getConnection().createStatement();
		// The query sums debit minus credit, sums the K2 amount and counts the lines. Three
		// reversals plus one K2 line of 100 make 4 lines that net to zero.
		ResultSet rs = st.executeQuery("SELECT SUM(CASE SWK_DC_KBN WHEN 0 THEN SWK_KIN ELSE -SWK_KIN END), SUM(CASE SWK_KMK_CODE"
			+ " WHEN 'K2' THEN SWK_KIN END), COUNT(*) FROM SWK_DTL WHERE KAI_CODE = 'ZTF' AND SWK_DEN_NO = '" + slipNo + "'");
		rs.next();
		assertEquals(0, rs.getBigDecimal(1).signum());
		assertEquals(0, new BigDecimal("100").compareTo(rs.getBigDecimal(2)));
		assertEquals(4, rs.getInt(3));
		st.close();
		DBUtil.endRequest(true);

		// found again by erase number (item from the cleared lines): cleared lines come checked
		lines = (List<SWK_DTL>) ctrl.request(BsCalculateEraseSlipManager.class, "getDetails", condition(eraseNo));
		assertEquals(3, lines.size());
		for (SWK_DTL d : lines) {
			assertEquals(eraseNo, d.getSWK_KESI_DEN_NO());
		}
		ctrl.request(BsCalculateEraseSlipManager.class, "unlockAll");

		ctrl.request(BsCalculateEraseSlipManager.class, "delete", slipNo, eraseNo);
		assertTrue(((List<?>) ctrl.request(BsCalculateEraseSlipManager.class, "getEraseDtl", byNo)).isEmpty());
		lines = (List<SWK_DTL>) ctrl.request(BsCalculateEraseSlipManager.class, "getDetails", condition(null));
		assertEquals(3, lines.size());
		// After the delete, the three lines come back with no erase number, so they can be cleared
		// again.
		assertNull(lines.get(0).getSWK_KESI_DEN_NO());
	}
}
