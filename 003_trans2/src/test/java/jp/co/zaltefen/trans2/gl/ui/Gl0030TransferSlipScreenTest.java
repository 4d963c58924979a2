package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;
import java.io.File;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL0030 transfer slip as a user enters it: 5110 Dr 12,000 / 1210 Cr 12,000 dated 2026/12/10,
 * Save answered yes: the slip is saved with its two lines and printed with its number. Open
 * receivables (item E1320), payables (E2120) and advances (BS erasing item E1950) of customers E481
 * and E482 are erased through the line panel's AR, AP and BS buttons (a line deleted on Modify, or a
 * deleted BS erasing slip, opens its balance or advance again); the lines go to a workbook and come
 * back into the slip.
 */
class Gl0030TransferSlipScreenTest {

	/**
	 * Opened once in setUp and closed in tearDown, so rows seeded or saved by one test stay in the
	 * database the other tests see.
	 */
	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		// The session comes from SlipScreens.start, which Gl0370OffsetClearanceScreenTest uses as
		// well.
		s = SlipScreens.start();
		// One parameterised insert serves all three items: code, name, short name, debit/credit
		// division, KMK_CNT_AR, KMK_CNT_AP and KESI_KBN, in that order.
		String kmk = "INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, KMK_CNT_AR,"
			+ " KMK_CNT_AP, KESI_KBN, STR_DATE, END_DATE) VALUES ('ZTF', ?, ?, ?, ?, 0, '0', 0, ?, ?, ?, DATE '1900-01-01',"
			+ " DATE '9999-12-31')";
		// E1320, the receivable item: debit side, KMK_CNT_AR set, KESI_KBN 0.
		s.exec(kmk, "E1320", "E1320", "E1320", 0, "01", null, 0);
		// E2120, the payable item: credit side, KMK_CNT_AP set.
		s.exec(kmk, "E2120", "E2120", "E2120", 1, null, "01", 0);
		// E1950, the advance item: debit side with no AR or AP setting, and the only item with
		// KESI_KBN 1.
		s.exec(kmk, "E1950", "E1950", "E1950", 0, null, null, 1);
		// Each row holds a customer, then its receivable, payable and advance amounts: E481 has
		// 30,000, 8,000 and 5,000; E482 has 12,500, 4,400 and 2,000.
		String[][] c = { { "E481", "30000", "8000", "5000" }, { "E482", "12500", "4400", "2000" } };
		for (int i = 0; i < c.length; i++) {
			Integer gyo = Integer.valueOf(i + 1);
			s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE) VALUES ('ZTF', ?, ?, ?,"
				+ " DATE '1900-01-01', DATE '9999-12-31')", c[i][0], c[i][0], c[i][0]);
			// No ZAN_KESI columns are set, so the receivable is still open. The same amount goes
			// into the yen and input columns at rate 1.
			s.exec("INSERT INTO AR_ZAN (KAI_CODE, ZAN_DEP_CODE, ZAN_TRI_CODE, ZAN_SEI_DEN_DATE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO,"
				+ " ZAN_KMK_CODE, ZAN_AR_DATE, ZAN_SEI_KIN, ZAN_SEI_IN_KIN, ZAN_CUR_CODE, ZAN_CUR_RATE) VALUES ('ZTF', 'SD1', ?,"
				+ " DATE '2026-11-20', 'E48R', ?, 'E1320', DATE '2026-12-31', ?, ?, 'JPY', 1)", c[i][0], gyo, c[i][1], c[i][1]);
			// ZAN_SIHA_DEN_NO is left null here; pickedBalancesAreErasedAndPostingMakesNoNewOnes
			// expects erasing to fill it with the erasing slip's number.
			s.exec("INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_DATE, ZAN_DEN_NO, ZAN_GYO_NO, ZAN_DEP_CODE, ZAN_KMK_CODE, ZAN_SIHA_CODE,"
				+ " ZAN_DC_KBN, ZAN_CUR_CODE, ZAN_CUR_RATE, ZAN_KIN, ZAN_IN_SIHA_KIN, ZAN_SIHA_DATE) VALUES ('ZTF', DATE '2026-11-20',"
				+ " 'E48P', ?, 'SD1', 'E2120', ?, 1, 'JPY', 1, ?, ?, DATE '2026-12-31')", gyo, c[i][0], c[i][2], c[i][2]);
			// Advance line with SWK_KESI_KBN 0 and no SWK_SOUSAI columns, the open state that
			// chosenAdvancesAreErasedBySlip queries for.
			s.exec("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_DC_KBN, SWK_KMK_CODE, SWK_DEP_CODE,"
				+ " SWK_TRI_CODE, SWK_CUR_CODE, SWK_CUR_RATE, SWK_KIN, SWK_IN_KIN, SWK_ZEI_KBN, SWK_ZEI_KIN, SWK_IN_ZEI_KIN,"
				+ " SWK_UPD_KBN, SWK_DATA_KBN, SWK_K_KAI_CODE, SWK_BOOK_NO, SWK_ADJ_KBN, SWK_KESI_KBN, SWK_AUTO_KBN) VALUES ('ZTF',"
				+ " DATE '2026-11-20', 'E48B', ?, 0, 'E1950', 'SD1', ?, 'JPY', 1, ?, ?, 2, 0, 0, 4, '13', 'ZTF', 1, 0, 0, 0)", gyo,
				c[i][0], c[i][3], c[i][3]);
		}
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void balancedSlipIsSavedAndPrinted() throws Exception {
		// Every test opens its own GL0030 window; the view is the mainView field of the controller
		// that open returns.
		Object view = Screen.field(s.open("GL0030"), "mainView");
		Screen.set(view, "ctrlSlipDate", "2026/12/10");
		// Debit 5110 and credit 1210 for the same 12,000, so the slip balances.
		SlipScreens.line(view, 0, "5110", "12000");
		SlipScreens.line(view, 1, "1210", "12000");
		// The reply holds the messages shown during Save. It must contain I00013, and it is passed
		// as the failure text so a refusal shows what the screen said.
		String said = Screen.press(view, "btnEntry", null, null, null);
		assertTrue(said.contains("I00013"), said);

		// Only this test saves a slip dated 2026-12-10 that holds 5110, so exactly one slip is
		// found.
		List<List<Object>> slips = SlipScreens.slips(s, "013", "2026-12-10", "5110");
		assertEquals(1, slips.size());
		String no = (String) slips.get(0).get(0);
		assertEquals(2, s.sql("SELECT 1 FROM SWK_DTL WHERE SWK_DEN_NO = ? AND SWK_BOOK_NO = 1 AND SWK_KIN = 12000", no).size());
		// The print is found by its .pdf extension and must carry the slip number.
		assertTrue(SlipScreens.printed(s, ".pdf").contains(no));
	}

	@Test
	void pickedBalancesAreErasedAndPostingMakesNoNewOnes() throws Exception {
		Object view = Screen.field(s.open("GL0030"), "mainView");
		Screen.set(view, "ctrlSlipDate", "2026/12/15");
		Object d = Screen.field(view, "ctrlDetail");
		// AR, then AP. Each button opens a balance list, and choose takes every row of the seeded
		// slip, so both customers' receivables and payables become lines.
		Screen.click(d, "btnAR");
		choose("E48R");
		Screen.click(d, "btnAP");
		choose("E48P");
		for (List<Object> row : Screen.rows(d, "tbl")) {
			SWK_DTL l = (SWK_DTL) row.get(0);
			// a complete line: its open amount and the masters the entry fields show
			assertTrue(l.getSWK_KIN().signum() > 0 && l.getDepartment() != null && l.getItem() != null
				&& l.getCustomer() != null && l.getCurrency() != null, l.getSWK_KMK_CODE());
		}
		// Cash balances the picked lines. The receivables credited come to 30,000 + 12,500 =
		// 42,500 and the payables debited to 8,000 + 4,400 = 12,400, so the cash debit is 42,500 −
		// 12,400 = 30,100.
		SlipScreens.line(view, 0, "CA1", "30100");
		String no = save(view, "2026-12-15", "E2120");
		assertEquals("[[E1320, 4, E48R], [E1320, 4, E48R], [E2120, 2, E48P], [E2120, 2, E48P]]", String.valueOf(s.sql(
			"SELECT SWK_KMK_CODE, SWK_APAR_KESI_KBN, SWK_APAR_DEN_NO FROM SWK_DTL WHERE SWK_DEN_NO = ? AND SWK_BOOK_NO = 1"
				+ " AND SWK_KMK_CODE IN ('E1320', 'E2120') ORDER BY 1, SWK_APAR_GYO_NO", no)));
		// Each of the two receivables and the two payables must now record the new slip as the one
		// that erased it.
		assertEquals(2, s.sql("SELECT 1 FROM AR_ZAN WHERE ZAN_SEI_DEN_NO = 'E48R' AND ZAN_KESI_DEN_NO = ?", no).size());
		assertEquals(2, s.sql("SELECT 1 FROM AP_ZAN WHERE ZAN_DEN_NO = 'E48P' AND ZAN_SIHA_DEN_NO = ?", no).size());

		// modified: E482's lines deleted, cash 22,000, dated 2026/12/18: E482's balances are open again (the AR button
		// offers its receivable), E481's stay erased by the lines kept, with their new numbers and date
		SlipScreens.pick(view, "btnModify", no);
		// E482 has two rows, its receivable and its payable. The row is looked up again on each
		// pass because deleting a row shifts the rows below it.
		for (int i = 0; i < 2; i++) {
			Screen.select(d, "tbl", SlipScreens.row(d, "tbl", TSlipDetailPanel.SC.customer.ordinal(), "E482"));
			Screen.click(d, "btnRowDelete");
		}
		Screen.select(d, "tbl", SlipScreens.row(d, "tbl", TSlipDetailPanel.SC.item.ordinal(), "CA1"));
		// Without E482 the cash becomes 30,000 − 8,000 = 22,000, E481's receivable less its
		// payable.
		Screen.set(d, "ctrlInputAmount", "22000");
		Screen.press(d, "btnRowEntry", (String) null);
		// The date changes as well, so the erased balances must carry the new date.
		Screen.set(view, "ctrlSlipDate", "2026/12/18");
		save(view, "2026-12-18", "E2120");
		// One query over both balance tables, with the receivable and payable columns lined up,
		// ordered by customer and then by erasing line; the dates are shown as MMDD.
		String zan = "SELECT ZAN_TRI_CODE, ZAN_KESI_DEN_NO, ZAN_KESI_GYO_NO, TO_CHAR(ZAN_KESI_DEN_DATE, 'MMDD') FROM AR_ZAN WHERE"
			+ " ZAN_SEI_DEN_NO = 'E48R' UNION ALL SELECT ZAN_SIHA_CODE, ZAN_SIHA_DEN_NO, ZAN_SIHA_GYO_NO, TO_CHAR(ZAN_JSK_DATE, 'MMDD')"
			+ " FROM AP_ZAN WHERE ZAN_DEN_NO = 'E48P' ORDER BY 1, 3";
		String erased = "[[E481, " + no + ", 1, 1218], [E481, " + no + ", 2, 1218], [E482, null, null, null], [E482, null, null, null]]";
		assertEquals(erased, String.valueOf(s.sql(zan)));
		Screen.click(d, "btnAR");
		// Only E482's receivable is open again, so the AR list holds a single row; choose then
		// closes the list.
		assertEquals(1, Screen.table(Screen.modal()).getRowCount());
		choose("");

		// approved, GL0060 posts the day: the erasing lines make no open items, the erased stay erased
		s.exec("UPDATE GL_SWK_HDR SET SWK_UPD_KBN = 3 WHERE SWK_DEN_NO = ?", no);
		s.exec("UPDATE SWK_DTL SET SWK_UPD_KBN = 3 WHERE SWK_DEN_NO = ?", no);
		Object p = Screen.field(s.open("GL0060"), "mainView");
		Screen.set(p, "ctrlSlipDate", "2026/12/18");
		assertTrue(Screen.press(p, "btnExcute", null, null).contains("I00013"));
		assertEquals(1, s.sql("SELECT 1 FROM GL_SWK_HDR WHERE SWK_DEN_NO = ? AND SWK_UPD_KBN = 4", no).size());
		// Posting must create no AR_ZAN or AP_ZAN row for the erasing slip itself, and the erased
		// balances must read exactly as they did before posting.
		assertEquals(0, s.sql("SELECT 1 FROM AR_ZAN WHERE ZAN_SEI_DEN_NO = ?", no).size()
			+ s.sql("SELECT 1 FROM AP_ZAN WHERE ZAN_DEN_NO = ?", no).size());
		assertEquals(erased, String.valueOf(s.sql(zan)));
	}

	@Test
	void balancesOnSlipAreOfferedOnlyWhenTheirLineIsDeleted() throws Exception {
		// A receivable and a payable of 20,000 for E481 under new slip numbers E49R and E49P, used
		// only by this test.
		s.exec("INSERT INTO AR_ZAN (KAI_CODE, ZAN_DEP_CODE, ZAN_TRI_CODE, ZAN_SEI_DEN_DATE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO, ZAN_KMK_CODE,"
			+ " ZAN_AR_DATE, ZAN_SEI_KIN, ZAN_SEI_IN_KIN, ZAN_CUR_CODE, ZAN_CUR_RATE) VALUES ('ZTF', 'SD1', 'E481', DATE '2026-11-20',"
			+ " 'E49R', 1, 'E1320', DATE '2026-12-31', 20000, 20000, 'JPY', 1)");
		s.exec("INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_DATE, ZAN_DEN_NO, ZAN_GYO_NO, ZAN_DEP_CODE, ZAN_KMK_CODE, ZAN_SIHA_CODE,"
			+ " ZAN_DC_KBN, ZAN_CUR_CODE, ZAN_CUR_RATE, ZAN_KIN, ZAN_IN_SIHA_KIN, ZAN_SIHA_DATE) VALUES ('ZTF', DATE '2026-11-20',"
			+ " 'E49P', 1, 'SD1', 'E2120', 'E481', 1, 'JPY', 1, 20000, 20000, DATE '2026-12-31')");
		Object view = Screen.field(s.open("GL0030"), "mainView");
		Screen.set(view, "ctrlSlipDate", "2026/12/16");
		Object d = Screen.field(view, "ctrlDetail");
		// For each button the balance is picked, and the reopened list must no longer offer it
		// while its line sits on the unsaved slip.
		for (String[] b : new String[][] { { "btnAR", "E49R" }, { "btnAP", "E49P" } }) {
			Screen.click(d, b[0]);
			choose(b[1]);
			// pressed again: the balance on the slip's line is not offered a second time
			Screen.click(d, b[0]);
			JTable t = Screen.table(Screen.modal());
			for (int r = 0; r < t.getRowCount(); r++) {
				assertNotEquals(b[1], t.getValueAt(r, 0));
			}
			choose("");
		}
		// The AR credit and the AP debit of 20,000 each cancel out, so the slip needs no other
		// line.
		String no = save(view, "2026-12-16", "E2120");

		// modified: the receivable's line deleted, the AR button offers it again at its amount
		SlipScreens.pick(view, "btnModify", no);
		// Deleting the receivable's line on Modify must put E49R back into the AR list, and
		// picking it adds it back as a new line.
		Screen.select(d, "tbl", SlipScreens.row(d, "tbl", TSlipDetailPanel.SC.item.ordinal(), "E1320"));
		Screen.click(d, "btnRowDelete");
		Screen.click(d, "btnAR");
		choose("E49R");
		save(view, "2026-12-16", "E2120");
		assertEquals("[[" + no + ", 2, 20000]]", String.valueOf(s.sql("SELECT ZAN_KESI_DEN_NO, ZAN_KESI_GYO_NO, ZAN_KESI_KIN FROM AR_ZAN"
			+ " WHERE ZAN_SEI_DEN_NO = 'E49R'")));
	}

	@Test
	void chosenAdvancesAreErasedBySlip() throws Exception {
		Object view = Screen.field(s.open("GL0030"), "mainView");
		Screen.set(view, "ctrlSlipDate", "2026/12/15");
		Object d = Screen.field(view, "ctrlDetail");
		// Choosing E48B brings in both advances, 5,000 and 2,000, as lines.
		Screen.click(d, "btnBS");
		choose("E48B");
		// the line of a picked advance deleted: that advance is unlocked, then picked again
		Screen.select(d, "tbl", 1);
		Screen.click(d, "btnRowDelete");
		assertEquals("[[1]]", String.valueOf(s.sql("SELECT GYO_NO FROM HAITA_CTL WHERE HAITA_KBN = 'BS' AND TRI_CODE = 'E48B'")));
		Screen.click(d, "btnBS");
		choose("E48B");
		// The cash debit of 7,000 balances the two advances credited: 5,000 + 2,000.
		SlipScreens.line(view, 0, "CA1", "7000");
		String no = save(view, "2026-12-15", "E1950");
		// The link runs both ways: the slip's two E1950 credit lines name E48B, and E48B's two
		// lines are flagged erased and name the slip.
		assertEquals(2, s.sql("SELECT 1 FROM SWK_DTL WHERE SWK_DEN_NO = ? AND SWK_BOOK_NO = 1 AND SWK_KMK_CODE = 'E1950'"
			+ " AND SWK_DC_KBN = 1 AND SWK_SOUSAI_DEN_NO = 'E48B'", no).size());
		assertEquals(2, s.sql("SELECT 1 FROM SWK_DTL WHERE SWK_DEN_NO = 'E48B' AND SWK_KESI_KBN = 1 AND SWK_SOUSAI_DEN_NO = ?",
			no).size());

		// modified: dated 12/18, E482's line deleted, the deposit 5,000: E481's advance and its line point at each other
		SlipScreens.pick(view, "btnModify", no);
		Screen.set(view, "ctrlSlipDate", "2026/12/18");
		Screen.select(d, "tbl", SlipScreens.row(d, "tbl", TSlipDetailPanel.SC.customer.ordinal(), "E482"));
		Screen.click(d, "btnRowDelete");
		Screen.select(d, "tbl", SlipScreens.row(d, "tbl", TSlipDetailPanel.SC.item.ordinal(), "CA1"));
		// Without E482's 2,000 the cash becomes 5,000, which is E481's advance alone.
		Screen.set(d, "ctrlInputAmount", "5000");
		Screen.click(d, "btnRowEntry");
		save(view, "2026-12-18", "E1950");
		assertEquals("[[1, 1]]", String.valueOf(s.sql("SELECT b.SWK_GYO_NO, b.SWK_KESI_KBN FROM SWK_DTL a JOIN SWK_DTL b ON"
			+ " b.SWK_DEN_NO = a.SWK_SOUSAI_DEN_NO AND b.SWK_GYO_NO = a.SWK_SOUSAI_GYO_NO AND b.SWK_SOUSAI_DEN_NO = a.SWK_DEN_NO"
			+ " AND b.SWK_SOUSAI_GYO_NO = a.SWK_GYO_NO AND b.SWK_SOUSAI_DATE = DATE '2026-12-18' AND a.SWK_SOUSAI_DATE ="
			+ " b.SWK_DEN_DATE WHERE a.SWK_DEN_NO = ? AND a.SWK_BOOK_NO = 1", no)));
		String open = "SELECT SWK_GYO_NO FROM SWK_DTL WHERE SWK_DEN_NO = 'E48B' AND SWK_KESI_KBN = 0 AND SWK_SOUSAI_DEN_NO IS NULL";
		assertEquals("[[2]]", String.valueOf(s.sql(open)));

		// deleted: both advances open, the BS button offers them again
		SlipScreens.pick(view, "btnModify", no);
		// Deleting the picked slip must set both advances open again.
		assertTrue(Screen.press(view, "btnDelete", null, null).contains("I00013"));
		assertEquals(2, s.sql(open).size());
		Screen.click(d, "btnBS");
		choose("E48B");
		assertEquals(2, Screen.rows(d, "tbl").size());
	}

	@Test
	void linesGoToWorkbookAndComeBackIntoSlip() throws Exception {
		Object view = Screen.field(s.open("GL0030"), "mainView");
		Screen.set(view, "ctrlSlipDate", "2026/12/11");
		SlipScreens.line(view, 0, "5110", "2500");
		SlipScreens.line(view, 1, "1210", "2500");
		Object d = Screen.field(view, "ctrlDetail");
		// Download writes the lines to an .xls workbook, and the last file written is uploaded
		// back, so the table holds four rows: the two entered and the two read back.
		Screen.press(d, "btnDownload", (String) null);
		List<File> files = s.outputs(".xls");
		assertTrue(Screen.fileText(files).contains("5110"));
		Screen.choose(d, "btnUpload", files.get(files.size() - 1));
		assertEquals(4, Screen.rows(d, "tbl").size());
		String no = save(view, "2026-12-11", "5110");
		// Every line, entered or read back, keeps its side, its amount of 2,500 and department
		// SD1.
		assertEquals("[[5110, 0, SD1], [5110, 0, SD1], [1210, 1, SD1], [1210, 1, SD1]]", String.valueOf(s.sql(
			"SELECT SWK_KMK_CODE, SWK_DC_KBN, SWK_DEP_CODE FROM SWK_DTL WHERE SWK_DEN_NO = ? AND SWK_BOOK_NO = 1 AND SWK_KIN = 2500"
				+ " ORDER BY SWK_DC_KBN", no)));
	}

	/** Saves the slip (Save answered yes); its number: the slip of the date holding the item. */
	static String save(Object view, String date, String item) throws Exception {
		// The reply must contain I00013, or the assertion fails and shows what the screen said.
		String said = Screen.press(view, "btnEntry", null, null, null);
		assertTrue(said.contains("I00013"), said);
		// The number is taken from the first slip that SlipScreens.slips finds for type 013, the
		// date and the item, so a caller must pass an item that no other slip of that date holds.
		return (String) SlipScreens.slips(s, "013", date, item).get(0).get(0);
	}

	/** Chooses the rows of the showing balance list whose first column holds the slip number, then OK. */
	static void choose(final String slipNo) throws Exception {
		// The modal dialog now showing. Its selection is changed on the Swing event thread through
		// invokeAndWait, which returns only once the rows are selected and before OK is clicked.
		Dialog d = Screen.modal();
		final JTable t = Screen.table(d);
		SwingUtilities.invokeAndWait(new Runnable() {

			public void run() {
				// Clearing first keeps a row selected beforehand from being chosen as well.
				t.clearSelection();
				for (int r = 0; r < t.getRowCount(); r++) {
					// Calling equals on slipNo keeps a null cell from throwing. Every row of the
					// slip is added, so a slip with several balance lines is picked whole.
					if (slipNo.equals(t.getValueAt(r, 0))) {
						t.addRowSelectionInterval(r, r);
					}
				}
			}
		});
		// The first TButton found in the dialog is the one clicked as OK.
		Screen.click(Screen.all(d, TButton.class).get(0));
	}
}
