package jp.co.zaltefen.trans2.ap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.PaymentParam;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;

/** AP0161: the payment slips made from an accepted number's payment data, with their check list. */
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
			// exchange loss and gain items of the automatic journal
			"INSERT INTO SWK_KMK_MST (KAI_CODE, KMK_CNT, KMK_CODE) VALUES ('ZTF', 4, '8100')",
			"INSERT INTO SWK_KMK_MST (KAI_CODE, KMK_CNT, KMK_CODE) VALUES ('ZTF', 5, '8100')",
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

	/** AP0161: one payment slip per payment slip number, linked to the balance it pays; the check list is a PDF */
	@Test
	void autoSlip() throws Exception {
		PaymentParam param = param("30");
		byte[] pdf = (byte[]) ctrl.request(ExPaymentLogic.class, "getReport", param);
		assertTrue(new String(pdf, 0, 4, "ISO-8859-1").startsWith("%PDF"));
		Connection conn = DBUtil.getConnection();
		ResultSet rs = conn.createStatement().executeQuery(
			"SELECT H.SWK_DATA_KBN, H.SWK_DEN_SYU, H.SWK_KIN, (SELECT COUNT(*) FROM SWK_DTL D WHERE D.SWK_DEN_NO = H.SWK_DEN_NO AND D.SWK_BOOK_NO = 1),"
				+ " Z.ZAN_SIHA_DEN_NO FROM AP_SWK_HDR H, AP_ZAN Z WHERE H.SWK_SEI_NO = '30' AND Z.ZAN_DEN_NO = 'B30' AND Z.ZAN_SIHA_DEN_NO = H.SWK_DEN_NO");
		assertTrue(rs.next());
		assertEquals("25", rs.getString(1));
		assertEquals("025", rs.getString(2));
		assertEquals(1000, rs.getInt(3));
		assertEquals(2, rs.getInt(4));
		// the number is released and marked as auto-slipped: it leaves the AP0161 list
		rs = conn.createStatement().executeQuery("SELECT CNT_END_DATE, CNT_STR_AUT_DATE FROM AP_CTL WHERE CNT_UTK_NO = '30'");
		assertTrue(rs.next() && rs.getDate(1) != null && rs.getDate(2) != null);
		DBUtil.endRequest(true);
	}

	/** An accept number that has no finished control row is refused */
	@Test
	void unknownNumber() {
		TException e = assertThrows(TException.class, () -> ctrl.request(ExPaymentLogic.class, "getReport", param("39")));
		assertEquals("I00053", e.getMessageID());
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
