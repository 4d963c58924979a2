/*
 * Seeds item G2K1 with one sub item and an old slip G2S1 on it, then opens GL6060 once; the
 * controller and its panel are shared by every test. Every seed insert is guarded by WHERE NOT
 * EXISTS, so a rerun on the same database adds no second row. Rules are added through rule(),
 * which presses the convert dialog's settle and returns its messages. Rules stay in the panel's
 * convert table from one test to the next, which is why the last test counts rows relative to its
 * own start. tearDown removes every slip that has a G2K1 line.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL6060 negative balances: a convert rule keeps the sub item typed, so the search finds the
 * negative balance of that sub item and the settle moves it to the rule's item; a rule for items
 * without sub items settles, one missing the sub item of an item that has them gets I00037 C00487.
 */
class Gl6060ItemCodesScreenTest {

	static Screen s;

	/**
	 * The GL6060 controller: its mainView is the panel p and its convertView is the dialog that
	 * rule() fills.
	 */
	static TController c;

	static GL6060NegativeBalancePanel p;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("gl6060-items");
		// The NOT EXISTS guard makes this a no-op once G2K1 is in KMK_MST; HKM_KBN 1 marks the
		// item as having sub items.
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'G2K1', 'STOCK', 'STOCK', 'STOCK', 0, 0, 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'G2K1')");
		// The guard checks only the item code, so once any sub item of G2K1 exists, 01 is not
		// added again.
		s.exec("INSERT INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME, HKM_NAME_S, HKM_NAME_K, UKM_KBN, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'G2K1', '01', 'SUB', 'SUB', 'SUB', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM HKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'G2K1')");
		// an earlier slip credited the debit item G2K1/01 (a negative balance of 30,000)
		s.exec("INSERT INTO GL_SWK_HDR (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_DEN_SYU, SWK_SYS_KBN, SWK_DATA_KBN, SWK_TEK, SWK_KSN_KBN,"
			+ " SWK_UPD_KBN) SELECT 'ZTF', DATE '2026-12-01', 'G2S1', '011', 'GL', '11', 'OLD', 0, 1 FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM GL_SWK_HDR WHERE SWK_DEN_NO = 'G2S1')");
		s.exec("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_BOOK_NO, SWK_ADJ_KBN, SWK_AUTO_KBN, SWK_TUKE_KBN,"
			+ " SWK_DC_KBN, SWK_KMK_CODE, SWK_HKM_CODE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_KIN, SWK_IN_KIN, SWK_ZEI_KBN, SWK_ZEI_KIN,"
			+ " SWK_IN_ZEI_KIN, SWK_K_KAI_CODE, DEN_SYU_CODE, SWK_DATA_KBN, SWK_UPD_KBN, SWK_KSN_KBN) SELECT 'ZTF', DATE '2026-12-01',"
			+ " 'G2S1', 1, 1, 0, 0, 0, 1, 'G2K1', '01', 'JPY', 1, 30000, 30000, 0, 0, 0, 'ZTF', '011', '11', 1, 0 FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM SWK_DTL WHERE SWK_DEN_NO = 'G2S1')");
		// The screen is opened only after the seed rows are in place.
		c = s.open("GL6060");
		p = Screen.field(c, "mainView");
	}

	/** The slips of G2K1 leave with the class (another test counts the converting slips of the company). */
	@AfterAll
	static void tearDown() throws Exception {
		// Picks every slip with any line on G2K1: G2S1 and the slips the settle created.
		String mine = "SELECT SWK_DEN_NO FROM SWK_DTL WHERE SWK_KMK_CODE = 'G2K1'";
		// Headers go first because the subquery reads SWK_DTL; deleting the details first would
		// empty the subquery and leave the headers behind.
		s.exec("DELETE FROM GL_SWK_HDR WHERE KAI_CODE = 'ZTF' AND SWK_DEN_NO IN (" + mine + ")");
		s.exec("DELETE FROM SWK_DTL WHERE KAI_CODE = 'ZTF' AND SWK_DEN_NO IN (" + mine + ")");
		s.close();
	}

	/** Adds a convert rule through its dialog; the messages of its settle. */
	static String rule(String[] from, String[] to) throws Exception {
		Screen.click(p, "btnAdd");
		GL6060NegativeBalanceConvertDialog d = Screen.field(c, "convertView");
		type(d.ctrlFromItem, from);
		type(d.ctrlToItem, to);
		// The tests read an empty result as the rule being accepted.
		String m = Screen.press(d, "btnSettle", (String) null);
		// A refused rule leaves the dialog showing; cancelling it lets the next call start again
		// from the panel.
		if (d.isShowing()) {
			Screen.click(d, "btnCancel");
		}
		return m;
	}

	static void type(TItemGroup g, String[] codes) throws Exception {
		// Codes are filled in the order item, sub item, detail item, and only as many as are
		// given; a fourth code would run past this array.
		Object[] refs = { g.ctrlItemReference, g.ctrlSubItemReference, g.ctrlDetailItemReference };
		for (int i = 0; i < codes.length; i++) {
			Screen.set((java.awt.Component) refs[i], codes[i]);
		}
	}

	@Test
	void negativeBalanceOfTheSubItemIsConverted() throws Exception {
		assertEquals("", rule(new String[] { "G2K1", "01" }, new String[] { "2100" }));
		Screen.set(p, "ctrlSlipDate", "2026/12/10");
		Screen.click(p, "btnSearch");
		// Stays -1 when no row has G2K1, and get(-1) below then fails; if several rows match, the
		// last one wins.
		int row = -1;
		for (int r = 0; r < p.tblBalanceList.getRowCount(); r++) {
			// Column 2 of a balance row holds the item code and column 4 the sub item, checked
			// just below.
			if ("G2K1".equals(Screen.rows(p, "tblBalanceList").get(r).get(2))) {
				row = r;
			}
		}
		assertEquals("01", Screen.rows(p, "tblBalanceList").get(row).get(4));
		final int checked = row;
		// The tick is set on the event dispatch thread, and invokeAndWait returns only once it is
		// in the table, before settle is pressed.
		SwingUtilities.invokeAndWait(new Runnable() {

			public void run() {
				Screen.table(p.tblBalanceList).setValueAt(Boolean.TRUE, checked, 1);
			}
		});
		assertTrue(Screen.press(p, "btnSettle", null, null, null).contains("I00008"));
		// The new slip offsets G2S1: kind 0 on G2K1/01 for 30000 and kind 1 on 2100, with no sub
		// item, for 30000. The replace trims the amount's text, so 30000.0000000000000000 becomes
		// 30000.
		assertEquals("[[0, G2K1, 01, 30000], [1, 2100, null, 30000]]", String.valueOf(s.sql("SELECT d.SWK_DC_KBN, d.SWK_KMK_CODE,"
			+ " d.SWK_HKM_CODE, d.SWK_KIN FROM SWK_DTL d WHERE d.SWK_BOOK_NO = 1 AND d.SWK_DEN_NO IN (SELECT x.SWK_DEN_NO FROM SWK_DTL x"
			+ " WHERE x.SWK_KMK_CODE = 'G2K1' AND x.SWK_DEN_NO <> 'G2S1') ORDER BY d.SWK_GYO_NO")).replace(".0000000000000000", ""));
	}

	@Test
	void untickedRuleIsLeftOutOfTheSearch() throws Exception {
		// a negative balance of 20,000 on the debit item G2K2, whose rule the user unticks
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'G2K2', 'STOCK2', 'STOCK2', 'STOCK2', 0, 0, 0, DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO GL_SWK_HDR (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_DEN_SYU, SWK_SYS_KBN, SWK_DATA_KBN, SWK_TEK, SWK_KSN_KBN,"
			+ " SWK_UPD_KBN) VALUES ('ZTF', DATE '2026-12-01', 'G2S2', '011', 'GL', '11', 'OLD', 0, 1)");
		s.exec("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_BOOK_NO, SWK_ADJ_KBN, SWK_AUTO_KBN, SWK_TUKE_KBN,"
			+ " SWK_DC_KBN, SWK_KMK_CODE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_KIN, SWK_IN_KIN, SWK_ZEI_KBN, SWK_ZEI_KIN, SWK_IN_ZEI_KIN,"
			+ " SWK_K_KAI_CODE, DEN_SYU_CODE, SWK_DATA_KBN, SWK_UPD_KBN, SWK_KSN_KBN) VALUES ('ZTF', DATE '2026-12-01', 'G2S2', 1, 1, 0, 0,"
			+ " 0, 1, 'G2K2', 'JPY', 1, 20000, 20000, 0, 0, 0, 'ZTF', '011', '11', 1, 0)");
		assertEquals("", rule(new String[] { "G2K2" }, new String[] { "2100" }));
		// The rule just added is the last row of tblConvert; column 1 is its tick, which this
		// clears.
		Screen.tick(p, "tblConvert", p.tblConvert.getRowCount() - 1, 1);
		assertEquals("", rule(new String[] { "2100" }, new String[] { "8100" }));
		Screen.set(p, "ctrlSlipDate", "2026/12/10");
		Screen.press(p, "btnSearch", (String) null);
		// The rows are captured before the G2S2 seed is deleted, so the cleanup runs even when the
		// assertion then fails.
		String found = String.valueOf(Screen.rows(p, "tblBalanceList"));
		s.exec("DELETE FROM GL_SWK_HDR WHERE SWK_DEN_NO = 'G2S2'");
		s.exec("DELETE FROM SWK_DTL WHERE SWK_DEN_NO = 'G2S2'");
		assertTrue(!found.contains("G2K2"), found);
	}

	@Test
	void ruleNeedsTheSubItemOnlyWhereTheItemHasThem() throws Exception {
		// Rules from earlier tests remain in the shared panel, so the count is taken here; only
		// the first of the two rules below adds a row.
		int rules = p.tblConvert.getRowCount();
		assertEquals("", rule(new String[] { "2100" }, new String[] { "8100" }));
		// G2K1 has sub items (HKM_KBN 1) but no sub item code is given, so this rule is refused
		// and adds no row.
		String m = rule(new String[] { "8100" }, new String[] { "G2K1" });
		assertTrue(m.contains("I00037 [C00487]"), m);
		assertEquals(rules + 1, p.tblConvert.getRowCount());
	}
}
