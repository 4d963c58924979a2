/*
 * Runs the real GL0371 Swing screen through the Screen helper on the shared gl-jobs database.
 * Items H6UR/H6UP, customer H6Q and department H6D are seeded if absent, with one open 2,500 line
 * on each item. From the panel's search button it opens the customer dialog, searches and ticks
 * H6Q, and settles so the customer's lines are taken into the panel. It then ticks both lines,
 * sets the slip date and department, and presses Settle. Message codes are checked in the text
 * Screen.press returns, and the final result is checked by SQL.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL0371: Settle in the customer search dialog takes customer H6Q's receivable and payable of
 * 2,500 into the screen; Settle there saves the clearance slip, which clears both lines.
 */
class Gl0371CustomerSettleScreenTest {

	@Test
	void chosenCustomersLinesAreTakenInAndCleared() throws Exception {
		Screen s = new Screen("gl-jobs");
		try {
			// Master rows use INSERT ... SELECT ... WHERE NOT EXISTS so a rerun on the same
			// database adds no duplicates; k[0] is bound four times, for code, name, short name
			// and the existence check. The slip number of each open line is the item code itself,
			// which the closing query matches with LIKE 'H6U%'.
			for (String[] k : new String[][] { { "H6UR", "0" }, { "H6UP", "1" } }) {
				s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, KMK_CNT_SOUSAI,"
					+ " KMK_CNT_AR, KMK_CNT_AP, STR_DATE, END_DATE) SELECT 'ZTF', ?, ?, ?, " + k[1] + ", 0, '0', 0, '1', '00', '00',"
					+ " DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KMK_CODE = ?)",
					k[0], k[0], k[0], k[0]);
				// the open line a receivable or payable slip of 2027/01/15 left
				s.exec("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_GYO_NO, SWK_DC_KBN, SWK_DEP_CODE, SWK_TRI_CODE,"
					+ " SWK_KMK_CODE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_IN_KIN, SWK_KIN, SWK_ZEI_KBN, SWK_UPD_KBN, SWK_BOOK_NO, SWK_ADJ_KBN,"
					+ " SWK_DATA_KBN, SWK_KESI_KBN, HAS_DATE) VALUES ('ZTF', ?, DATE '2027-01-15', 1, " + k[1] + ", 'H6D', 'H6Q', ?,"
					+ " 'JPY', 1, 2500, 2500, 2, 4, 1, 0, '13', 0, DATE '2027-01-15')", k[0], k[0]);
			}
			// TOKUI_KBN and SIIRE_KBN are both 1 on the customer that holds both the receivable
			// and the payable.
			s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TOKUI_KBN, SIIRE_KBN, STR_DATE, END_DATE)"
				+ " SELECT 'ZTF', 'H6Q', 'H6Q', 'H6Q', 1, 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
				+ " WHERE NOT EXISTS (SELECT 1 FROM TRI_MST WHERE TRI_CODE = 'H6Q')");
			s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'H6D',"
				+ " 'DEPT', 'DEPT', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'H6D')");
			final GL0371OffsetClearanceInputPanel p = Screen.field(s.open("GL0371"), "mainView");
			// The click runs on the event thread through invokeLater, so the modal dialog it opens
			// does not block the test thread; idle and modal then wait for the dialog and return
			// it.
			SwingUtilities.invokeLater(new Runnable() {

				public void run() {
					((AbstractButton) p.btnSearch).doClick();
				}
			});
			Screen.idle();
			Dialog d = Screen.modal();
			// A closing date of 2027/01/31 covers the lines of 2027/01/15.
			Screen.set(d, "ctrlClosedDate", "2027/01/31");
			Screen.set(Screen.field(d, "ctrlRefCustomer"), "H6Q");
			Screen.click(d, "btnSearch");
			// One row, the customer H6Q; any messages drained within 300 ms become the failure
			// text.
			assertEquals(1, Screen.rows(d, "tbl").size(), Screen.drain(300));
			Screen.tick(d, "tbl", 0, 0);
			// Q00059: the first ticked row's currency becomes the balance currency
			assertTrue(Screen.press(d, "btnSettle", (String) null).contains("Q00059"));
			assertEquals(2, Screen.rows(p, "tbl").size(), Screen.drain(300));

			// Column 1 of both rows is ticked, so both lines go into the slip.
			Screen.tick(p, "tbl", 0, 1);
			Screen.tick(p, "tbl", 1, 1);
			Screen.set(p, "ctrlSlipDate", "2027/01/31");
			Screen.set(p, "ctrlDepartment", "H6D");
			// The three nulls answer the dialogs that Settle raises in turn; I00008 must be in the
			// returned text.
			assertTrue(Screen.press(p, "btnSettle", null, null, null).contains("I00008"));
			// The expected text lists both lines sorted by slip number, each with SWK_KESI_KBN 2
			// and a clearance number that is a GL_SWK_HDR slip of H6Q.
			assertEquals("[[H6UP, 2], [H6UR, 2]]", String.valueOf(s.sql("SELECT d.SWK_DEN_NO, d.SWK_KESI_KBN FROM SWK_DTL d"
				+ " WHERE d.SWK_DEN_NO LIKE 'H6U%' AND d.SWK_SOUSAI_DEN_NO IN (SELECT h.SWK_DEN_NO FROM GL_SWK_HDR h"
				+ " WHERE h.SWK_TRI_CODE = 'H6Q') ORDER BY 1")));
		} finally {
			s.close();
		}
	}
}
