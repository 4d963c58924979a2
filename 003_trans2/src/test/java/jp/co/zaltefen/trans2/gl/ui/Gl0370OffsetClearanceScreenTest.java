/*
 * Runs the GL0370 offset clearance screen on a Screen from SlipScreens.start. setUp adds customer
 * H1C, two offset items, one line of 5,000 on each side for H1C, and the automatic items that
 * settling books to. The test finds H1C in the search dialog, ticks both lines by their remark, is
 * refused with one slip date and settles with another. It then checks that both lines name an FSL
 * slip of that date as their offset slip.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL0370 offset clearance as a user settles it: customer H1C is owed 5,000 (OR1) and owes 5,000
 * (OP1), both posted in December 2026; chosen in the search dialog and both lines checked, Settle
 * dated 2028/04/05 is refused with W00138; dated 2026/12/10 it makes the offset slip (FSL) that
 * clears both lines.
 */
class Gl0370OffsetClearanceScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		s = SlipScreens.start();
		s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'H1C', 'H1C', 'H1C', DATE '1900-01-01', DATE '9999-12-31')");
		for (String[] k : new String[][] { { "OR1", "0" }, { "OP1", "1" } }) {
			// KMK_CNT_SOUSAI is '1' on both items; OR1 is debit side (0) and OP1 credit side (1).
			s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, KMK_CNT_SOUSAI,"
				+ " KMK_CNT_AR, KMK_CNT_AP, STR_DATE, END_DATE) VALUES ('ZTF', ?, ?, ?, ?, 0, '0', 0, '1', '00', '00',"
				+ " DATE '1900-01-01', DATE '9999-12-31')", k[0], k[0], k[0], Integer.valueOf(k[1]));
			// Each slip number is H1 followed by the item code, and its line remark is H1, a space
			// and the code; the test ticks lines by that remark.
			s.exec("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_GYO_NO, SWK_DC_KBN, SWK_DEP_CODE, SWK_TRI_CODE,"
				+ " SWK_KMK_CODE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_IN_KIN, SWK_KIN, SWK_ZEI_KBN, SWK_UPD_KBN, SWK_BOOK_NO, SWK_ADJ_KBN,"
				+ " SWK_DATA_KBN, SWK_KESI_KBN, HAS_DATE, SWK_GYO_TEK) VALUES ('ZTF', ?, DATE '2026-12-01', 1, ?, 'SD1', 'H1C', ?,"
				+ " 'JPY', 1, 5000, 5000, 2, 4, 1, 0, '13', 0, DATE '2026-12-01', ?)", "H1" + k[0], Integer.valueOf(k[1]), k[0],
				"H1 " + k[0]);
		}
		// automatic items: exchange gain 3 / loss 4, offset payable 5 / receivable 6 (kept when another class set them)
		for (int cnt = 3; cnt <= 6; cnt++) {
			// Kinds 3 and 4 get item 5110 and kinds 5 and 6 get 1210, all in department SD1; a
			// kind that is already set is left unchanged.
			s.exec("INSERT INTO SWK_KMK_MST (KAI_CODE, KMK_CNT, KMK_CODE, DEP_CODE) SELECT 'ZTF', ?, ?, 'SD1' FROM DUAL"
				+ " WHERE NOT EXISTS (SELECT 1 FROM SWK_KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CNT = ?)", cnt, cnt < 5 ? "5110"
				: "1210", cnt);
		}
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void offsetSlipClearsBothLines() throws Exception {
		TController ctrl = s.open("GL0370");
		Object view = Screen.field(ctrl, "mainView");
		Screen.click(view, "btnSearch");
		Object dialog = Screen.field(ctrl, "searchDialog");
		Screen.set(dialog, "ctrlClosedDate", "2026/12/31");
		Screen.click(dialog, "btnSearch");
		// Row whose column 0 holds H1C in the dialog's result table.
		int row = SlipScreens.row(dialog, "tbl", 0, "H1C");
		Screen.select(dialog, "tbl", row);
		Screen.click(dialog, "btnSettle");
		for (String line : new String[] { "H1 OR1", "H1 OP1" }) {
			SlipScreens.tick(view, "tbl", 0, 4, line);
		}
		Screen.check(view, "ctrlPrintStop", true);
		// Dated 2028/04/05, the same selection is refused with W00138; it is then settled on
		// 2026/12/10.
		Screen.set(view, "ctrlSlipDate", "2028/04/05");
		String said = Screen.press(view, "btnSettle", null, null);
		assertTrue(said.contains("W00138"), said);

		Screen.set(view, "ctrlSlipDate", "2026/12/10");
		said = Screen.press(view, "btnSettle", null, null);
		assertTrue(said.contains("I00008"), said);
		// Both seeded lines must name as their offset slip an FSL slip dated 2026-12-10.
		assertEquals(2, s.sql("SELECT 1 FROM SWK_DTL d WHERE d.SWK_DEN_NO IN ('H1OR1', 'H1OP1') AND d.SWK_SOUSAI_DEN_NO IN"
			+ " (SELECT SWK_DEN_NO FROM GL_SWK_HDR WHERE SWK_DEN_SYU = 'FSL' AND SWK_DEN_DATE = DATE '2026-12-10')").size());
	}
}
