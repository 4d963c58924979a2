package jp.co.zaltefen.trans2.vs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.test.Screen;
import jp.co.zaltefen.trans2.vs.difine.TermDivision;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory;

/**
 * VS0040 as a user runs it, print and entry ticked (the initial data's company closed through
 * March 2026): bond H3A redeeming 2027/03/31 and H3B redeeming 2028/06/30, both bought before.
 * For 2026/03 the switch falls in the closed period: refused, the reasons listed under the
 * headline, nothing entered. For 2027/03 H3A's switch (2027/03/31) and its reversal (2027/04/01,
 * the next year) are entered in both books with their VS_LONG_SHORT_CTL row; a second run has
 * nothing to do.
 */
class Vs0040LongShortSwitchScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("vs-screens");
		s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE) SELECT 'ZTF', 'BRK3',"
			+ " 'BROKER', 'BROKER', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM TRI_MST WHERE TRI_CODE = 'BRK3')");
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, STR_DATE, END_DATE) SELECT 'ZTF', 'D3',"
			+ " 'DEPT', 'DEPT', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'D3')");
		SecuritiesCategory kind = VsSlipJobsTest.kind("H3K");
		VsSlipJobsTest.buy("H3A", kind, TermDivision.REDEEMABLE, DateUtil.toYMDDate("2027/03/31"));
		VsSlipJobsTest.buy("H3B", kind, TermDivision.REDEEMABLE, DateUtil.toYMDDate("2028/06/30"));
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void bondDueWithinAYearIsSwitchedAndReversedInTheNextYear() throws Exception {
		Object view = Screen.field(s.open("VS0040"), "mainView");
		Screen.check(view, "chkPrint", true);
		Screen.check(view, "chkEntrySlip", true);
		Screen.set(view, "settlementDateField", "2026/03");
		String said = Screen.press(view, "btnExecute", null, null);
		assertTrue(said.contains("以下の項目を確認してください。") && said.contains("CLOSED"), said);
		assertTrue(s.sql("SELECT 1 FROM VS_LONG_SHORT_CTL WHERE VS_ID LIKE 'H3%'").isEmpty());

		Screen.set(view, "settlementDateField", "2027/03");
		said = Screen.press(view, "btnExecute", null, null, null);
		assertTrue(said.contains("正常に処理が実行されました。"), said);
		List<List<Object>> ctl = s.sql("SELECT VS_ID, BOOK_NO, SWK_DATE, SWK_DEN_NO, REVERSE_DATE, REVERSE_DEN_NO"
			+ " FROM VS_LONG_SHORT_CTL WHERE VS_ID LIKE 'H3%' ORDER BY BOOK_NO");
		assertEquals(2, ctl.size(), String.valueOf(ctl));
		for (List<Object> row : ctl) {
			assertEquals("H3A", row.get(0));
			assertEquals("2027-03-31", String.valueOf(row.get(2)).substring(0, 10));
			assertEquals("2027-04-01", String.valueOf(row.get(4)).substring(0, 10));
			assertEquals("[[" + row.get(1) + "]]", String.valueOf(s.sql("SELECT DISTINCT d.SWK_ADJ_KBN FROM GL_SWK_HDR h"
				+ " JOIN SWK_DTL d ON d.SWK_DEN_NO = h.SWK_DEN_NO WHERE h.SWK_DEN_NO = ? AND h.SWK_DEN_DATE = DATE '2027-03-31'", row.get(3))));
			assertEquals("[[" + row.get(1) + "]]", String.valueOf(s.sql("SELECT DISTINCT d.SWK_ADJ_KBN FROM GL_SWK_HDR h"
				+ " JOIN SWK_DTL d ON d.SWK_DEN_NO = h.SWK_DEN_NO WHERE h.SWK_DEN_NO = ? AND h.SWK_DEN_DATE = DATE '2027-04-01'", row.get(5))));
		}

		said = Screen.press(view, "btnExecute", null, null);
		assertTrue(said.contains("対象データがありません。"), said);
	}
}
