/*
 * Seeds one company's payment masters, control rows, open balances and payment details through
 * JDBC, then drives the external-payment programs through a shared TController and checks their
 * lists, updates and printed output. A @BeforeAll method inserts the data once, and each test
 * either reads it or changes it and then puts it back. The test that cancels an acceptance moves
 * balance P4 away from its initial state and then restores it, so the acceptance-list counts hold
 * in any test order.
 */
package jp.co.zaltefen.trans2.ap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.io.ByteArrayInputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans2.ap.dao.AP_CTLDao;
import jp.co.zaltefen.trans2.ap.entity.AP_CTL;
import jp.co.zaltefen.trans2.ap.entity.AcceptData;
import jp.co.zaltefen.trans2.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans2.ap.entity.PaymentDetailSheet;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.PaymentParam;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentDetailCondition;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentDetailManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;

/** External payments: the control list (AP0151 …), acceptance (AP0131), its cancel (AP0412), the detail sheet (AP0280). */
class ApExternalPaymentTest {

	/** Controller as the programs use it */
	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		// An in-memory H2 database in Oracle mode; DB_CLOSE_DELAY=-1 keeps it alive between
		// connections, and the same URL in the other test classes makes them share its rows.
		System.setProperty("db.url", "jdbc:h2:mem:ap-external;MODE=Oracle;DB_CLOSE_DELAY=-1");
		// Logs in as company ZTF and user ADMIN, and every seeded row uses KAI_CODE 'ZTF' to
		// match.
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		String[] rows = {
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE) VALUES ('ZTF', 'H1', 'BANK', '14')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE) VALUES ('ZTF', 'C1', 'C1', 1, '123', 'JPY')",
			// control rows: 10 listed, 11 already approved, 12 without transfer data
			"INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_STR_KAKUTEI_DATE) VALUES ('ZTF', '10', 'GKT', DATE '2026-01-10')",
			"INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_STR_KAKUTEI_DATE, CNT_STR_AUT_DATE) VALUES ('ZTF', '11', 'GKT', DATE '2026-01-10', DATE '2026-01-11')",
			"INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_STR_KAKUTEI_DATE) VALUES ('ZTF', '12', 'GKT', DATE '2026-01-10')",
			"INSERT INTO AP_HFR_DAT (KAI_CODE, HFR_UTK_NO, HFR_CBK_CODE, HFR_HOH_CODE) VALUES ('ZTF', '10', 'C1', 'H1')",
			"INSERT INTO AP_HFR_DAT (KAI_CODE, HFR_UTK_NO, HFR_CBK_CODE, HFR_HOH_CODE) VALUES ('ZTF', '11', 'C1', 'H1')",
			// open balances: two of one payment group, an offset one, one of another date
			zan("P1", 1, "14", "DATE '2026-02-25'"), zan("P2", 1, "14", "DATE '2026-02-25'"),
			zan("P3", 1, "16", "DATE '2026-02-25'"), zan("P4", 1, "14", "DATE '2026-03-25'"),
			// payment details of the accepted number 10
			"INSERT INTO AP_HSK_DAT (KAI_CODE, HSK_UTK_NO, HSK_SIHA_CODE, HSK_SIHA_KBN, HSK_HMS_CBK_CODE, HSK_ZEN_ZAN, HSK_SEI_KIN, HSK_SIHA_KIN) VALUES ('ZTF', '10', 'T1', '00', 'C1', 500, 1000, 1200)",
			"INSERT INTO AP_HMS_DAT (KAI_CODE, HMS_UTK_NO, HMS_SIHA_CODE, HMS_SIHA_KBN, HMS_CBK_CODE, HMS_DEN_NO, HMS_GYO_NO, HMS_IN_CR_KIN, HMS_CUR_CODE) VALUES ('ZTF', '10', 'T1', '00', 'C1', 'S1', 1, 1000, 'JPY')",
			"INSERT INTO AP_HMS_DAT (KAI_CODE, HMS_UTK_NO, HMS_SIHA_CODE, HMS_SIHA_KBN, HMS_CBK_CODE, HMS_DEN_NO, HMS_GYO_NO, HMS_IN_CR_KIN, HMS_CUR_CODE) VALUES ('ZTF', '11', 'T1', '00', 'C1', 'S2', 1, 300, 'JPY')" };
		for (String sql : rows) {
			conn.createStatement().executeUpdate(sql);
		}
		// Ends the request with true once all rows are inserted, as the tests do after each direct
		// JDBC use, before any program reads them.
		DBUtil.endRequest(true);
	}

	/** An open payable balance of the payment method H1 and account C1 */
	static String zan(String denNo, int gyoNo, String naiCode, String sihaDate) {
		// Every balance is 100 JPY, unaccepted (no ZAN_UTK_NO), with ZAN_KESAI_KBN 0 and
		// ZAN_HORYU_KBN 0; only the document number, line, kind code and payment date vary.
		return "INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_NO, ZAN_GYO_NO, ZAN_NAI_CODE, ZAN_SIHA_DATE, ZAN_SIHA_KBN, ZAN_HOH_CODE,"
			+ " ZAN_FURI_CBK_CODE, ZAN_KESAI_KBN, ZAN_HORYU_KBN, ZAN_CUR_CODE, ZAN_KIN) VALUES ('ZTF', '" + denNo + "', " + gyoNo
			+ ", '" + naiCode + "', " + sihaDate + ", '00', 'H1', 'C1', 0, 0, 'JPY', 100)";
	}

	/** AP0151: fixed, not approved lists that have transfer data */
	@Test
	void controlListForFbData() throws Exception {
		ApCtlParameter param = new ApCtlParameter();
		param.setKaiCode("ZTF");
		param.setLikeSihaID("G");
		// A fixed date is required and an approval date must be absent, which excludes number 11.
		param.setKakuteiDateDiv(ApCtlParameter.VALUE_NOT_NULL);
		param.setAutDateDiv(ApCtlParameter.VALUE_NULL);
		// Sorting by accept number gives 10 before 12; only the first two rows are compared,
		// because other test classes may add rows to the same database.
		param.addSort(ApCtlParameter.SORT_UTK_NO);
		List<AP_CTL> all = (List<AP_CTL>) ctrl.request(AP_CTLDao.class, "getApCtlList", param);
		assertEquals(Arrays.asList("10", "12"), Arrays.asList(all.get(0).getCNT_UTK_NO(), all.get(1).getCNT_UTK_NO()));
		// Number 12 has no AP_HFR_DAT row, so this filter leaves only 10.
		param.setFbDataOnly(true);
		List<AP_CTL> fb = (List<AP_CTL>) ctrl.request(AP_CTLDao.class, "getApCtlList", param);
		assertEquals(1, fb.size());
		assertEquals("10", fb.get(0).getCNT_UTK_NO());
	}

	/** AP0131: open balances grouped by payment date, method and account; offsets left out */
	@Test
	void acceptanceList() throws Exception {
		PaymentParam param = new PaymentParam();
		param.setKaiCode("ZTF");
		// With only the company set, P1 and P2 (kind 14, 2026-02-25) form one group, P4
		// (2026-03-25) forms another, and P3 with kind 16 is left out, giving 2 groups.
		List<AcceptData> list = (List<AcceptData>) ctrl.request(ExPaymentLogic.class, "getAcceptData", param);
		assertEquals(2, list.size());
		assertEquals(Integer.valueOf(2), list.get(0).getZAN_COUNT());
		// The name and account number come from the H1 and C1 master rows joined to the group.
		assertEquals("BANK", list.get(0).getHOH_HOH_NAME());
		assertEquals("123", list.get(0).getCBK_YKN_NO());
		// Dates are passed as yyyy/MM/dd text; this date plus method H1 narrows the result to P4's
		// group of 1.
		param.setSihaDate("2026/03/25");
		param.setHohCode("H1");
		list = (List<AcceptData>) ctrl.request(ExPaymentLogic.class, "getAcceptData", param);
		assertEquals(1, list.size());
		assertEquals(Integer.valueOf(1), list.get(0).getZAN_COUNT());
	}

	/** AP0412: cancelling an accepted number frees its balances; an approved one is refused */
	@Test
	void cancelAcceptance() throws Exception {
		Connection conn = DBUtil.getConnection();
		conn.createStatement().executeUpdate("INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_STR_KAKUTEI_DATE) VALUES ('ZTF', '20', 'GKT', DATE '2026-01-10')");
		// Ties P4 to accept number 20 and marks it settled, so the cancel has something to
		// release.
		conn.createStatement().executeUpdate("UPDATE AP_ZAN SET ZAN_UTK_NO = '20', ZAN_KESAI_KBN = 1 WHERE ZAN_DEN_NO = 'P4'");
		DBUtil.endRequest(true);
		// Arguments are company, accept number and user.
		ctrl.request(ExPaymentLogic.class, "unlockAcceptance", "ZTF", "20", "ADMIN");
		conn = DBUtil.getConnection();
		ResultSet rs = conn.createStatement().executeQuery(
			"SELECT ZAN_UTK_NO, ZAN_KESAI_KBN, (SELECT COUNT(*) FROM AP_CTL WHERE CNT_UTK_NO = '20') FROM AP_ZAN WHERE ZAN_DEN_NO = 'P4'");
		assertTrue(rs.next());
		// After the cancel, P4 has no accept number and a settled flag of 0 again, and the control
		// row of 20 is deleted, so P4 is back to its seeded state.
		assertEquals(null, rs.getString(1));
		assertEquals(0, rs.getInt(2));
		assertEquals(0, rs.getInt(3));
		DBUtil.endRequest(true);
		// Number 11 carries an approval date, so the cancel is refused with message I00086.
		TException e = assertThrows(TException.class, () -> ctrl.request(ExPaymentLogic.class, "unlockAcceptance", "ZTF", "11", "ADMIN"));
		assertEquals("I00086", e.getMessageID());
	}

	/** AP0280: the detail lines of the chosen accept numbers with their payee totals */
	@Test
	void paymentDetailSheet() throws Exception {
		List<PaymentDetailSheet> list = (List<PaymentDetailSheet>) ctrl.request(ExPaymentLogic.class, "getPaymentDetailData", "ZTF",
			Arrays.asList("10"));
		assertEquals(1, list.size());
		// compareTo is used so that the scale of the returned BigDecimal does not matter.
		assertEquals(0, new BigDecimal(1000).compareTo(list.get(0).getKIN()));
		// 300 agrees with HSK_ZEN_ZAN 500 plus HSK_SEI_KIN 1000 less HSK_SIHA_KIN 1200 of the
		// seeded row.
		assertEquals(0, new BigDecimal(300).compareTo(list.get(0).getNEXT_ZENZAN_KIN()));
		assertEquals("10", list.get(0).getHSK_UTK_NO());
		// the sheet as AP0280 prints it: PDF and Excel of the chosen numbers
		PaymentDetailCondition condition = new PaymentDetailCondition();
		condition.setUkeCodeList(Arrays.asList("10"));
		byte[] pdf = (byte[]) ctrl.request(PaymentDetailManager.class, "getReport", condition);
		// Only the first four bytes are decoded, to check the PDF signature.
		assertTrue(new String(pdf, 0, 4, "ISO-8859-1").startsWith("%PDF"));
		byte[] xls = (byte[]) ctrl.request(PaymentDetailManager.class, "getExcel", condition);
		// The bytes must open as an .xls workbook whose first sheet has at least two rows.
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);
	}
}
