package jp.co.zaltefen.trans2.ap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ap.dao.PRO_AP0131Dao;
import jp.co.zaltefen.trans2.ap.entity.AcceptData;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentSlipList;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentSlipListManager;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentSlipListSeachCondition;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.PaymentParam;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;

/** AP0131: acceptance of open payables; AP0161: the payment slips made from an accepted number's payment data, with their check list. */
class ApAutoSlipTest {

	/** Controller as the programs use it */
	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:ap-external;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		String[] rows = {
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE) VALUES ('ZTF', 'H30', 'BANK', '14')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE) VALUES ('ZTF', 'C30', 'C30', 1, '123', 'JPY')",
			"INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_STR_KAKUTEI_DATE, CNT_STR_FB_DATE, CNT_STR_GS_FB_DATE, CNT_END_DATE)"
				+ " VALUES ('ZTF', '30', 'GKT', DATE '2026-01-10', DATE '2026-01-11', DATE '2026-01-11', DATE '2026-01-11')",
			// the payment data of number 30: the payable (debit) paid from the bank account (credit)
			den(1, 0, "2100"), den(2, 1, "8100"),
			"INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_NO, ZAN_GYO_NO, ZAN_SWK_GYO_NO, ZAN_SIHA_CODE, ZAN_TJK_CODE, ZAN_CUR_CODE, ZAN_UTK_NO, ZAN_KESAI_KBN, ZAN_HORYU_KBN,"
				+ " ZAN_KIN, ZAN_IN_SIHA_KIN, ZAN_SIHA_DATE, ZAN_HOH_CODE) VALUES ('ZTF', 'B30', 1, 1, 'T30', 'T30', 'JPY', '30', 1, 0, 1000, 1000, DATE '2026-01-25', 'H30')" };
		for (String sql : rows) {
			conn.createStatement().executeUpdate(sql);
		}
		DBUtil.endRequest(true);
	}

	/** A line of the payment data D30 of accept number 30 */
	static String den(int gyoNo, int dc, String kmk) {
		return "INSERT INTO AP_DEN_DAT (KAI_CODE, DEN_UTK_NO, DEN_DEN_NO, DEN_GYO_NO, DEN_DC_KBN, DEN_DEN_DATE, DEN_KMK_CODE, DEN_DEP_CODE,"
			+ " DEN_SIHA_CODE, DEN_TJK_CODE, DEN_SIHA_KBN, DEN_HOH_CODE, DEN_CBK_CODE, DEN_CUR_CODE, DEN_CUR_RATE, DEN_KIN, DEN_IN_KIN, DEN_ZEI_KBN, DEN_ZEI_KIN)"
			+ " VALUES ('ZTF', '30', 'D30', " + gyoNo + ", " + dc + ", DATE '2026-01-25', '" + kmk + "', 'D1', 'T30', 'T30', '00', 'H30', 'C30', 'JPY', 1,"
			+ " 1000, 1000, 2, 0)";
	}

	/** AP0161: one payment slip per payment slip number, linked to the balance it pays; the check list is a PDF; AP0460 lists it */
	@Test
	@SuppressWarnings("unchecked")
	void autoSlip() throws Exception {
		PaymentParam param = param("30");
		// the payment slip type 025 is built and kept by its own logic (ExPaymentSlipLogic, a GL logic): the header goes to GL_SWK_HDR
		byte[] pdf = (byte[]) ctrl.request(ExPaymentLogic.class, "getReport", param);
		assertTrue(new String(pdf, 0, 4, "ISO-8859-1").startsWith("%PDF"));
		Connection conn = DBUtil.getConnection();
		ResultSet rs = conn.createStatement().executeQuery(
			"SELECT H.SWK_DATA_KBN, H.SWK_DEN_SYU, H.SWK_KIN, (SELECT COUNT(*) FROM SWK_DTL D WHERE D.SWK_DEN_NO = H.SWK_DEN_NO AND D.SWK_BOOK_NO = 1),"
				+ " Z.ZAN_SIHA_DEN_NO FROM GL_SWK_HDR H, AP_ZAN Z WHERE H.SWK_SEI_NO = '30' AND Z.ZAN_DEN_NO = 'B30' AND Z.ZAN_SIHA_DEN_NO = H.SWK_DEN_NO");
		assertTrue(rs.next());
		assertEquals("25", rs.getString(1));
		assertEquals("025", rs.getString(2));
		assertEquals(1000, rs.getInt(3));
		assertEquals(2, rs.getInt(4));
		// the number is released and marked as auto-slipped: it leaves the AP0161 list
		rs = conn.createStatement().executeQuery("SELECT CNT_END_DATE, CNT_STR_AUT_DATE FROM AP_CTL WHERE CNT_UTK_NO = '30'");
		assertTrue(rs.next() && rs.getDate(1) != null && rs.getDate(2) != null);
		DBUtil.endRequest(true);

		// AP0460: the payment slip is listed under its number and day paid, and prints
		PaymentSlipListSeachCondition c = new PaymentSlipListSeachCondition();
		c.setCompany(TLoginInfo.getCompany());
		c.setPaymentDateFrom(DateUtil.toYMDDate("2026/01/01"));
		c.setPaymentDateTo(DateUtil.toYMDDate("2026/01/31"));
		List<PaymentSlipList> list = (List<PaymentSlipList>) ctrl.request(PaymentSlipListManager.class, "getList", c);
		assertEquals(1, list.size());
		assertEquals("30", list.get(0).getAcceptNo());
		JournalizingCheckListCondition print = new JournalizingCheckListCondition();
		print.setSlipNoList(list.get(0).getPaymentSlipNoList());
		print.setCompany(TLoginInfo.getCompany());
		print.setCurrencyType(CurrencyType.KEY);
		pdf = (byte[]) ctrl.request(PaymentSlipListManager.class, "getReport", print);
		assertTrue(new String(pdf, 0, 4, "ISO-8859-1").startsWith("%PDF"));
	}

	/** An accept number that has no finished control row is refused */
	@Test
	void unknownNumber() {
		TException e = assertThrows(TException.class, () -> ctrl.request(ExPaymentLogic.class, "getReport", param("39")));
		assertEquals("I00053", e.getMessageID());
	}

	/** AP0131: the open transfers of a payment date are accepted under a new number and turned into payment data */
	@Test
	@SuppressWarnings("unchecked")
	void acceptance() throws Exception {
		Connection conn = DBUtil.getConnection();
		String[] rows = {
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_SIH_KBN, HOH_DEP_CODE) VALUES ('ZTF', 'H31', 'BANK', '12', '1', 'D1')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE, CBK_KMK_CODE, CBK_DEP_CODE)"
				+ " VALUES ('ZTF', 'C31', 'C31', '0031', '031', 1, '31', 'JPY', '1110', 'D1')",
			"INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE) VALUES ('ZTF', 'T31', 'T31', 'T31', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, BNK_CODE, BNK_STN_CODE, FURI_TESU_KBN) VALUES ('ZTF', 'T31', '1', '0031', '031', '1')",
			zan(1, 3000), zan(2, 2000) };
		for (String sql : rows) {
			conn.createStatement().executeUpdate(sql);
		}
		DBUtil.endRequest(true);
		PaymentParam param = new PaymentParam();
		param.setKaiCode("ZTF");
		param.setSihaDate("2026/08/31");
		param.setHohCode("H31");
		param.setCbkCode("C31");
		List<AcceptData> list = (List<AcceptData>) ctrl.request(ExPaymentLogic.class, "getAcceptData", param);
		assertEquals(1, list.size());
		ctrl.request(ExPaymentLogic.class, "doAcceptance", "ZTF", DateUtil.toYMDDate("2026/08/31"), "JPY", "ADMIN", "D1", list);

		conn = DBUtil.getConnection();
		ResultSet rs = conn.createStatement().executeQuery("SELECT Z.ZAN_UTK_NO, C.CNT_STR_KAKUTEI_DATE, K.HSK_SIHA_KIN, K.HSK_FURI_KIN, K.HSK_FURI_CBK_CODE,"
			+ " (SELECT COUNT(*) FROM AP_DEN_DAT D WHERE D.DEN_UTK_NO = Z.ZAN_UTK_NO)"
			+ " FROM AP_ZAN Z, AP_CTL C, AP_HSK_DAT K WHERE Z.ZAN_DEN_NO = 'B31' AND Z.ZAN_GYO_NO = 1 AND C.CNT_UTK_NO = Z.ZAN_UTK_NO AND K.HSK_UTK_NO = Z.ZAN_UTK_NO");
		assertTrue(rs.next());
		assertNotNull(rs.getDate(2));
		assertEquals(5000, rs.getInt(3));
		assertEquals(5000, rs.getInt(4));
		assertEquals("C31", rs.getString(5));
		assertTrue(rs.getInt(6) > 0);
		// the control row of the new (11 digit) number goes: H2's index finds the short test numbers
		// compared with a number wrongly beside it
		conn.createStatement().executeUpdate("DELETE FROM AP_CTL WHERE CNT_UTK_NO = '" + rs.getString(1) + "'");
		DBUtil.endRequest(true);
		assertTrue(((List<?>) ctrl.request(ExPaymentLogic.class, "getAcceptData", param)).isEmpty());
	}

	/** PKG_AP0131.PRO_AP0131 (PRO_AP0131Dao): an accepted cash balance becomes payment data; a number without balances is refused */
	@Test
	@SuppressWarnings("unchecked")
	void acceptanceProcedure() throws Exception {
		Connection conn = DBUtil.getConnection();
		conn.createStatement().executeUpdate(zan(1, 700).replace("'B31'", "'B32'").replace("'12', 'C31', 0", "'11', NULL, 1"));
		conn.createStatement().executeUpdate("UPDATE AP_ZAN SET ZAN_UTK_NO = '32' WHERE ZAN_DEN_NO = 'B32'");
		DBUtil.endRequest(true);
		Timestamp date = new Timestamp(DateUtil.toYMDDate("2026/08/31").getTime());
		Map<String, Object> out = (Map<String, Object>) ctrl.request(PRO_AP0131Dao.class, "doPROAP0131", "ZTF", "32", date, "AP0131");
		assertEquals("0", out.get("OUTSTATUS"));
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery("SELECT HSK_GEN_KIN FROM AP_HSK_DAT WHERE HSK_UTK_NO = '32'");
		assertTrue(rs.next());
		assertEquals(700, rs.getInt(1));
		DBUtil.endRequest(true);
		out = (Map<String, Object>) ctrl.request(PRO_AP0131Dao.class, "doPROAP0131", "ZTF", "39", date, "AP0131");
		assertEquals("1", out.get("OUTSTATUS"));
		assertEquals("W00084", out.get("OUTMSG"));
	}

	/** An open transfer of 2026/08/31 to payee T31 from account C31 */
	static String zan(int gyoNo, int amount) {
		return "INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_NO, ZAN_GYO_NO, ZAN_SWK_GYO_NO, ZAN_DEN_DATE, ZAN_DEP_CODE, ZAN_KMK_CODE, ZAN_DC_KBN, ZAN_SIHA_CODE,"
			+ " ZAN_TJK_CODE, ZAN_CUR_CODE, ZAN_CUR_RATE, ZAN_KIN, ZAN_IN_SIHA_KIN, ZAN_SIHA_DATE, ZAN_SIHA_KBN, ZAN_HOH_CODE, ZAN_NAI_CODE, ZAN_FURI_CBK_CODE,"
			+ " ZAN_KESAI_KBN, ZAN_HORYU_KBN, ZAN_LIST_KBN, ZAN_DATA_KBN) VALUES ('ZTF', 'B31', " + gyoNo + ", " + gyoNo + ", DATE '2026-07-10', 'D1', '2100', 1,"
			+ " 'T31', '1', 'JPY', 1, " + amount + ", " + amount + ", DATE '2026-08-31', '00', 'H31', '12', 'C31', 0, 0, '0', '23')";
	}

	/** The parameters AP0161 sends */
	static PaymentParam param(String ukeNo) {
		PaymentParam param = new PaymentParam();
		param.setKaiCode("ZTF");
		param.setUkeNo(ukeNo);
		param.setFbDateDiv(2);
		param.setAutDateDiv(1);
		param.setGsFbDateDiv(2);
		param.setLikeSihaID("G");
		param.setDeptCode("D1");
		param.setPrgCode("AP0161");
		param.setEmpCode("ADMIN");
		param.setUsrCode("ADMIN");
		param.setBaseCurCode("JPY");
		return param;
	}
}
