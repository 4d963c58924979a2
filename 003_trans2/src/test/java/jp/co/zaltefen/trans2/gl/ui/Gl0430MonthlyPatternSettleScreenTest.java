/*
 * Drives the GL0430 screens through the Screen helpers and checks what they book against the
 * database. setUp starts one Screen and enters two monthly deals by direct requests to the trade
 * manager; every test reuses that Screen until tearDown closes it, so rows one test adds stay for
 * the next. Each button press returns the text of the messages it raised, and tests assert on
 * their codes before querying the slip tables. The group test changes company rows and the login,
 * and puts both back in its finally block.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.GL_SWK_MPTN_HDR;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternSlip;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.MonthlyPatternTransferTradeManager;
import jp.co.zaltefen.trans2.gl.model.slip.monthly.SWK_MPTN_DTL;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL0430 settling monthly deals as a user does (leases of 9,000 entered before): searched for
 * December 2026, the checked division is settled into a slip dated 2026/12/31; searched for April
 * 2028 (after the next year), the division due then is refused with I00130. Under group accounting
 * the check list takes the group companies of the login company's key currency.
 */
class Gl0430MonthlyPatternSettleScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		s = SlipScreens.start();
		// a lease due in December 2026, and one due in April 2028 (after the next year), each in one division
		for (String[] d : new String[][] { { "H1J", "2026/12/31" }, { "H1K", "2028/04/30" } }) {
			// Each deal is built by the helper of GlMonthlyPatternJobsTest from a job number, the
			// summary the settled slip is later searched by, and the due date.
			MonthlyPatternSlip deal = GlMonthlyPatternJobsTest.deal(d[0], "H1 LEASE", DateUtil.toYMDDate(d[1]));
			deal.setDivCount(1);
			for (int i = 0; i < 2; i++) {
				deal.getDetail(i).setSWK_KMK_CODE(i == 0 ? "5110" : "1210");
				deal.getDetail(i).setSWK_DEP_CODE("SD1");
			}
			// Entered by a manager request rather than through the entry screen, so the UI is used
			// only for settling.
			s.open("GL0430").request(MonthlyPatternTransferTradeManager.class, "entry", deal);
		}
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void dueDivisionIsSettledIntoSlip() throws Exception {
		Object view = Screen.field(s.open("GL0430"), "mainView");
		Screen.check(view, "ctrlPrintStop", true);
		Screen.set(view, "ctrlSlipDate", "2026/12");
		Screen.click(view, "btnSearch");
		// Ticks column 0 on the row whose column 1 holds job H1J, so only that deal is settled.
		SlipScreens.tick(view, "tblJob", 0, 1, "H1J");
		String said = Screen.press(view, "btnSettle", null, null);
		assertTrue(said.contains("I00013"), said);
		// Exactly one joined row: the 01D slip of 2026-12-31 with summary H1 LEASE, carrying 9,000
		// on 5110 in book 1.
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

	@Test
	void closingDealIsCheckedUpToItsLastDivision() throws Exception {
		TController slips = s.open("GL0430");
		// The trade entry controller is made and checked by reflection; setAccessible lets the
		// test call these declared methods whatever their access.
		Method create = GL0430MonthlyPatternTransferSlipPanelCtrl.class.getDeclaredMethod("createTradeEntryController",
			GL_SWK_MPTN_HDR.class);
		create.setAccessible(true);
		final TController trade = (TController) create.invoke(slips, new GL_SWK_MPTN_HDR());
		// invokeAndWait runs start on the Swing event thread and blocks until it ends, so the
		// trade view exists before a date is set on it.
		SwingUtilities.invokeAndWait(new Runnable() {

			public void run() {
				trade.start();
			}
		});
		Method check = GL0430MonthlyPatternTransferTradePanelCtrl.class.getDeclaredMethod("checkAllCloseDate", int.class);
		check.setAccessible(true);
		// monthly from March 2027 (the closing month): one division closes, the second falls in April
		Screen.set(Screen.field(trade, "mainView"), "ctrlSlipDate", "2027/03");
		// The argument is the division count: 1 covers March 2027 alone and passes, while 2
		// reaches April 2027, past the closing month, and fails.
		assertEquals(Boolean.TRUE, check.invoke(trade, 1));
		assertEquals(Boolean.FALSE, check.invoke(trade, 2));
	}

	@Test
	void groupCheckListTakesTheCompaniesOfTheKeyCurrency() throws Exception {
		s.exec("UPDATE CMP_MST SET CMP_GRP_KBN = '1' WHERE KAI_CODE = 'ZTF'");
		for (String[] k : new String[][] { { "H1G", "JPY" }, { "H1U", "USD" } }) {
			s.exec("INSERT INTO ENV_MST (KAI_CODE, KAI_NAME, KAI_NAME_S) VALUES (?, ?, ?)", k[0], k[0] + "NAME", k[0]);
			// H1G keeps JPY and H1U USD; their names H1GNAME and H1UNAME are what the printed list
			// is searched for.
			s.exec("INSERT INTO CMP_MST (KAI_CODE, CUR_CODE, CMP_GRP_KBN) VALUES (?, ?, '1')", k[0], k[1]);
		}
		try {
			s.main.login("ZTF", "ADMIN");
			// a deal of November with lines of ZTF, H1G (key currency JPY) and H1U (USD)
			MonthlyPatternSlip deal = GlMonthlyPatternJobsTest.deal("H1L", "H1 GROUP", DateUtil.toYMDDate("2026/11/30"));
			deal.setDivCount(1);
			for (String kai : new String[] { "H1G", "H1U" }) {
				for (Dc dc : new Dc[] { Dc.DEBIT, Dc.CREDIT }) {
					SWK_MPTN_DTL line = GlMonthlyPatternJobsTest.line(dc, "5110", "9000");
					line.setSWK_K_KAI_CODE(kai);
					deal.addDetail(line);
				}
			}
			// Even indexes get 5110 and odd ones 1210; since lines were added in debit-credit
			// pairs, each pair becomes 5110 against 1210.
			for (int i = 0; i < deal.getDetailCount(); i++) {
				deal.getDetail(i).setSWK_KMK_CODE(i % 2 == 0 ? "5110" : "1210");
				deal.getDetail(i).setSWK_DEP_CODE("SD1");
			}
			deal.synchDetails();
			s.open("GL0430").request(MonthlyPatternTransferTradeManager.class, "entry", deal);
			Object view = Screen.field(s.open("GL0430"), "mainView");
			Screen.set(view, "ctrlSlipDate", "2026/11");
			Screen.click(view, "btnSearch");
			SlipScreens.tick(view, "tblJob", 0, 1, "H1L");
			Screen.press(view, "btnCheckList", (String) null);
			String list = SlipScreens.printed(s, ".pdf");
			assertTrue(list.contains("H1GNAME") && !list.contains("H1UNAME"), list);
		} finally {
			// Runs whatever the outcome: the H1L deal leaves its four pattern tables, the two
			// companies go, ZTF leaves group accounting and the login is redone, so later tests
			// see the starting data.
			for (String t : new String[] { "GL_SWK_MPTN_HDR", "SWK_MPTN_DTL", "GL_SWK_DIV_MPTN_HDR", "SWK_DIV_MPTN_DTL" }) {
				s.exec("DELETE FROM " + t + " WHERE SWK_JOB_NO = 'H1L'");
			}
			s.exec("DELETE FROM CMP_MST WHERE KAI_CODE IN ('H1G', 'H1U')");
			s.exec("DELETE FROM ENV_MST WHERE KAI_CODE IN ('H1G', 'H1U')");
			s.exec("UPDATE CMP_MST SET CMP_GRP_KBN = '0' WHERE KAI_CODE = 'ZTF'");
			s.main.login("ZTF", "ADMIN");
		}
	}
}
