package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlip;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternTransferTradeManager;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL0430 settling monthly deals as a user does (leases of 9,000 entered before): searched for
 * December 2026, the checked division is settled into a slip dated 2026/12/31; searched for April
 * 2028 (after the next year), the division due then is refused with I00130.
 */
class Gl0430MonthlyPatternSettleScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		s = SlipScreens.start();
		// a lease due in December 2026, and one due in April 2028 (after the next year), each in one division
		for (String[] d : new String[][] { { "H1J", "2026/12/31" }, { "H1K", "2028/04/30" } }) {
			MonthlyPatternSlip deal = GlMonthlyPatternJobsTest.deal(d[0], "H1 LEASE", DateUtil.toYMDDate(d[1]));
			deal.setDivCount(1);
			for (int i = 0; i < 2; i++) {
				deal.getDetail(i).setSWK_KMK_CODE(i == 0 ? "5110" : "1210");
				deal.getDetail(i).setSWK_DEP_CODE("SD1");
			}
			s.open("GL0430").request(MonthlyPatternTransferTradeManager.class, "entry", deal);
		}
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void dueDivisionIsSettledIntoSlip() throws Exception {
		Object view = Screen.f(s.open("GL0430"), "mainView");
		Screen.check(view, "ctrlPrintStop", true);
		Screen.set(view, "ctrlSlipDate", "2026/12");
		Screen.click(view, "btnSearch");
		SlipScreens.tick(view, "tblJob", 0, 1, "H1J");
		String said = Screen.press(view, "btnSettle", null, null);
		assertTrue(said.contains("I00013"), said);
		assertEquals(1, s.sql("SELECT 1 FROM GL_SWK_HDR h, SWK_DTL d WHERE d.SWK_DEN_NO = h.SWK_DEN_NO AND h.SWK_DEN_SYU = '01D'"
			+ " AND h.SWK_DEN_DATE = DATE '2026-12-31' AND h.SWK_TEK = 'H1 LEASE' AND d.SWK_KMK_CODE = '5110'"
			+ " AND d.SWK_BOOK_NO = 1 AND d.SWK_KIN = 9000").size());

		Screen.set(view, "ctrlSlipDate", "2028/04");
		Screen.click(view, "btnSearch");
		SlipScreens.tick(view, "tblJob", 0, 1, "H1K");
		said = Screen.press(view, "btnSettle", null, null);
		assertTrue(said.contains("I00130"), said);
		assertTrue(SlipScreens.slips(s, "01D", "2028-04-30", "5110").isEmpty());
	}
}
