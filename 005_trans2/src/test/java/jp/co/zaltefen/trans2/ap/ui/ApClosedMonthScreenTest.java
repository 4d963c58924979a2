package jp.co.zaltefen.trans2.ap.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ap.entity.AcceptData;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.ExPaymentLogic;
import jp.co.zaltefen.trans2.ap.logic.journal.payment.PaymentParam;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * The payable jobs on the initial data, whose last closed month is March 2026: AP0131 accepts a
 * transfer due in the open year and refuses one of the closed March, AP0080 moves a payment date
 * likewise, AP0161 makes the accepted payment's slip (reading the exchange items 4 and 5 of the
 * initial data). Payee H8T is paid by method H8H (bank transfer) from account H8C.
 */
class ApClosedMonthScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:ap-external;MODE=Oracle;DB_CLOSE_DELAY=-1");
		}
		s = new Screen("ap-external");
		String[] masters = {
			"INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'H8D', 'H8D', 'H8D', 0, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, SIIRE_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'H8T', 'H8T', 'H8T', 1, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_SIH_KBN, HOH_DEP_CODE, HOH_KMK_CODE, STR_DATE, END_DATE) VALUES ('ZTF', 'H8H', 'H8BANK', '12', '1', 'H8D', '8100', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE, CBK_KMK_CODE, CBK_DEP_CODE, STR_DATE, END_DATE) VALUES ('ZTF', 'H8C', 'H8C', '0031', '031', 1, '88', 'JPY', '8100', 'H8D', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, HOH_CODE, CBK_CODE, BNK_CODE, BNK_STN_CODE, FURI_TESU_KBN, YKN_KBN, YKN_NO, STR_DATE, END_DATE) VALUES ('ZTF', 'H8T', '1', 'H8H', 'H8C', '0031', '031', '1', 1, '888', DATE '1900-01-01', DATE '9999-12-31')" };
		for (String q : masters) {
			s.exec(q);
		}
		// open payables of H8T: due in the closed March, in December (two), and one to move on AP0080
		payable("H8B1", "2026-03-25", 3000);
		payable("H8B2", "2026-12-24", 5000);
		payable("H8B3", "2026-12-23", 4000);
		payable("H8B4", "2026-12-22", 2000);
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	/** An open bank transfer of H8T, as AP0010 leaves it */
	static void payable(String no, String due, int amount) throws Exception {
		s.exec("INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_NO, ZAN_GYO_NO, ZAN_SWK_GYO_NO, ZAN_DEN_DATE, ZAN_DEP_CODE, ZAN_KMK_CODE, ZAN_DC_KBN,"
			+ " ZAN_SIHA_CODE, ZAN_TJK_CODE, ZAN_CUR_CODE, ZAN_CUR_RATE, ZAN_KIN, ZAN_IN_SIHA_KIN, ZAN_SIHA_DATE, ZAN_SIHA_KBN, ZAN_HOH_CODE,"
			+ " ZAN_NAI_CODE, ZAN_FURI_CBK_CODE, ZAN_KESAI_KBN, ZAN_HORYU_KBN, ZAN_LIST_KBN, ZAN_DATA_KBN, UPD_DATE) VALUES ('ZTF', ?, 1, 1,"
			+ " DATE '2026-11-10', 'H8D', '2100', 1, 'H8T', '1', 'JPY', 1, ?, ?, ?, '00', 'H8H', '12', 'H8C', 0, 0, '0', '23',"
			+ " TIMESTAMP '2026-11-10 10:00:00')", no, amount, amount, java.sql.Date.valueOf(due));
	}

	/** The row of the table owner.name whose cells hold all the texts, or -1 */
	static int row(Object owner, String name, String... texts) throws Exception {
		List<List<Object>> rows = Screen.rows(owner, name);
		for (int i = 0; i < rows.size(); i++) {
			boolean all = true;
			for (String t : texts) {
				all &= rows.get(i).toString().contains(t);
			}
			if (all) {
				return i;
			}
		}
		return -1;
	}

	@Test
	void ap0131AcceptsTheOpenYearAndRefusesTheClosedMonth() throws Exception {
		Object p = Screen.field(s.open("AP0131"), "panel");
		Screen.drain(300);
		int march = row(p, "ssDataList", "2026/03/25", "H8BANK");
		int december = row(p, "ssDataList", "2026/12/24", "H8BANK");
		assertTrue(march >= 0 && december >= 0);
		Screen.cell(p, "ssDataList", march, 0, Boolean.TRUE);
		assertTrue(Screen.press(p, "btnExecution", (String) null).contains("I00320"));
		Screen.cell(p, "ssDataList", march, 0, Boolean.FALSE);
		Screen.cell(p, "ssDataList", december, 0, Boolean.TRUE);
		assertTrue(Screen.press(p, "btnExecution", null, null).contains("I00013"));
		assertNull(s.sql("SELECT ZAN_UTK_NO FROM AP_ZAN WHERE ZAN_DEN_NO = 'H8B1'").get(0).get(0));
		Object no = s.sql("SELECT ZAN_UTK_NO FROM AP_ZAN WHERE ZAN_DEN_NO = 'H8B2'").get(0).get(0);
		assertNotNull(no);
		// the payment data AP0161 turns into its slip
		assertEquals(5000, ((Number) s.sql("SELECT SUM(DEN_KIN) FROM AP_DEN_DAT WHERE DEN_UTK_NO = ? AND DEN_DC_KBN = 0", no)
			.get(0).get(0)).intValue());
	}

	@Test
	void ap0080MovesThePaymentDateIntoTheOpenYearOnly() throws Exception {
		Object p = Screen.field(s.open("AP0080"), "mainView");
		Screen.drain(300);
		Screen.set(p, "ctrlPayee", "H8T");
		Screen.press(p, "btnSearch", (String) null);
		int r = row(p, "tbl", "H8B4");
		assertTrue(r >= 0);
		Screen.select(p, "tbl", r);
		Object date = Screen.field(p, "ctrlDetailPaymentDate");
		// a temporary payment, typed
		Screen.combo(date, "ctrlPayType", 1);
		Screen.set(date, "calendar", "2026/03/31");
		assertTrue(Screen.press(p, "btnSettleRow", (String) null).contains("I00320"));
		Screen.set(date, "calendar", "2027/01/29");
		assertEquals("", Screen.press(p, "btnSettleRow", (String) null));
		assertTrue(Screen.rows(p, "tbl").get(r).contains("2027/01/29"));
	}

	@Test
	void ap0161MakesTheAcceptedPaymentsSlip() throws Exception {
		TController c = s.open("AP0161");
		// the program hands out 11-digit accept numbers; the short ones the model tests of the module
		// left go first: H2's index (unlike Oracle) does not find a number compared with them beside it
		s.exec("DELETE FROM AP_CTL WHERE KAI_CODE = 'ZTF' AND LENGTH(CNT_UTK_NO) < 11");
		// AP0131's acceptance of H8B3 (due 2026/12/23)
		PaymentParam param = new PaymentParam();
		param.setKaiCode("ZTF");
		param.setSihaDate("2026/12/23");
		param.setHohCode("H8H");
		List<AcceptData> list = c.request(ExPaymentLogic.class, "getAcceptData", param);
		c.request(ExPaymentLogic.class, "doAcceptance", "ZTF", DateUtil.toYMDDate("2026/12/23"), "JPY", "ADMIN", "H8D", list);
		String no = (String) s.sql("SELECT ZAN_UTK_NO FROM AP_ZAN WHERE ZAN_DEN_NO = 'H8B3'").get(0).get(0);

		Object p = Screen.field(c, "panel");
		Screen.click(p, "btnSearch");
		Screen.drain(300);
		int r = row(p, "ukeTbl", no);
		assertTrue(r >= 0);
		Screen.cell(p, "ukeTbl", r, 0, Boolean.TRUE);
		String m = Screen.press(p, "btnExecution", null, null, null);
		assertTrue(m.contains("I00013"), m);
		// the payable's debit of 4,000 on 2026/12/23
		assertEquals(1, s.sql("SELECT 1 FROM SWK_DTL WHERE SWK_BOOK_NO = 1 AND SWK_TRI_CODE = 'H8T' AND SWK_KMK_CODE = '2100'"
			+ " AND SWK_DC_KBN = 0 AND SWK_KIN = 4000 AND SWK_DEN_DATE = DATE '2026-12-23'").size());
	}
}
