package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL0410 evaluation slip as a user makes it: USD deposits (item EV1, 200.00 USD booked at 30,000)
 * at the December settlement rate 155; dated 2028/04/30 Execute is refused with I00194; on the
 * screen's date (2026/12/31) Execute books one slip taking the balance to 31,000.
 */
class Gl0410EvaluationSlipScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		s = SlipScreens.start();
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, EXC_FLG, STR_DATE,"
			+ " END_DATE) VALUES ('ZTF', 'EV1', 'EV1', 'EV1', 0, 0, '0', 0, 1, DATE '1900-01-01', DATE '9999-12-31')");
		// December is the 9th month of the year beginning in April
		s.exec("INSERT INTO KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_KSN_KBN, KRZ_DEP_CODE, KRZ_KMK_CODE,"
			+ " KRZ_CUR_CODE, KRZ_ZAN_G_9, KRZ_ZAN_9) VALUES ('ZTF', '2026', 1, 0, '0', 'SD1', 'EV1', 'USD', 200, 30000)");
		for (int cnt : new int[] { 10, 11 }) {
			s.exec("INSERT INTO SWK_KMK_MST (KAI_CODE, KMK_CNT, KMK_CODE, DEP_CODE) SELECT 'ZTF', ?, '5110', 'SD1' FROM DUAL"
				+ " WHERE NOT EXISTS (SELECT 1 FROM SWK_KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CNT = ?)", cnt, cnt);
		}
		s.exec("INSERT INTO RATE_KSN_MST (KAI_CODE, CUR_CODE, STR_DATE, CUR_RATE) VALUES ('ZTF', 'USD', DATE '2026-12-01', 155)");
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void gainIsBookedBySlip() throws Exception {
		Object view = Screen.field(s.open("GL0410"), "mainView");
		Component date = Screen.field(Screen.field(view, "ctrlSlipDateSettlementStage"), "slipDate");
		Screen.set(date, "2028/04/30");
		String said = Screen.press(view, "btnExecute", null, null);
		assertTrue(said.contains("I00194"), said);

		Screen.set(date, "2026/12/31");
		said = Screen.press(view, "btnExecute", null, null);
		assertTrue(said.contains("I00013"), said);
		List<List<Object>> slips = SlipScreens.slips(s, "01A", "2026-12-31", "EV1");
		assertEquals(1, slips.size());
		// the balance taken off at its book value and put back at the rate of the month
		assertEquals(2, s.sql("SELECT 1 FROM SWK_DTL WHERE SWK_DEN_NO = ? AND SWK_KMK_CODE = 'EV1' AND (SWK_DC_KBN = 1 AND"
			+ " SWK_KIN = 30000 OR SWK_DC_KBN = 0 AND SWK_KIN = 31000)", slips.get(0).get(0)).size());
	}
}
