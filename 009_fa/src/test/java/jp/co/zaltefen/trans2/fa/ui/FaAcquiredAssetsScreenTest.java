/*
 * Registers two fixed assets through FA0011's new-asset dialog, then runs ordered tests against
 * the FA0011, FA0012, FA0070, FA0000, FA0031, FA0190 and FA0091 screens. All of them share one
 * Screen and the rows they leave in the database. start inserts the master rows only where they
 * are missing, saves the FA_CTL settings into found and overrides them, then registers H4000001
 * and H4000002. Later tests rely on earlier ones: FA0000 exports the slips FA0070 issues, and
 * FA0031 sets FISCALPERIOD to 1, which the later tests run under. end deletes every row whose
 * asset or slip number starts with H400000 and writes the saved settings back.
 */
package jp.co.zaltefen.trans2.fa.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.io.FileInputStream;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.fa.model.ui.TFaEstimatedLifeUnit;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * Two assets registered through FA0011's dialog (1,200,000 for 5 years and 600,000 for 3 years,
 * from 2026/04/01), then the jobs on them: FA0011's and FA0012's lists with edit, copy and
 * delete, FA0070's slips exported by FA0000, and FA0031's move.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FaAcquiredAssetsScreenTest {

	/**
	 * Opened in start and closed in end; every test and helper drives screens and SQL through it.
	 */
	static Screen s;

	/** the FA control row's settings as found, put back at the end */
	static List<Object> found;

	/**
	 * Used both to read the settings in start and to write them back in end. The 13 columns must
	 * stay in step with the 13 placeholders of end's UPDATE, which are filled from found in this
	 * order.
	 */
	static final String SETTINGS = "TRUEASSETNO_KBN, TRUEASSETNO_LEN, ASSETNO_KBN, ASSETNO_LEN, JOURNALCONT, CONS_KBN, DET_KBN, ASSET_GRP_KBN,"
		+ " KNR_KBN_1, KNR_KBN_2, KNR_KBN_3, FISCALYEAR, FISCALPERIOD";

	@BeforeAll
	static void start() throws Exception {
		s = new Screen("fa-screen");
		for (String k : new String[] { "H4A1", "H4A2", "H4A3", "H4A4" }) {
			// The WHERE NOT EXISTS form lets a rerun skip rows that are already there instead of
			// failing on a duplicate. k is bound four times: code, name, short name and the
			// existence check.
			s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE) SELECT 'ZTF', ?, ?, ?, 0, 0, 0,"
				+ " DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = ?)", k, k, k, k);
		}
		for (String dep : new String[] { "H4D1", "H4D2" }) {
			s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', ?, ?, ?, 0, DATE '1900-01-01',"
				+ " DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE KAI_CODE = 'ZTF' AND DEP_CODE = ?)", dep, dep, dep, dep);
		}
		s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE) SELECT 'ZTF', 'H4V', 'H4V', 'H4V', DATE '1900-01-01',"
			+ " DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM TRI_MST WHERE KAI_CODE = 'ZTF' AND TRI_CODE = 'H4V')");
		// The four account columns of kind H4K point at H4A1 to H4A4, so those accounts are
		// inserted first. H4A1 and H4A2 later appear as the lines of the exported slips.
		s.exec("INSERT INTO FA_ASSKIND_MST (KAI_CODE, ASSETKIND_CODE, ASSETKIND_NAME, ASSETKIND_NAME_S, ASSETTYPE, DEPR_KIND, KEITAI, SINKOKUKBN, SUU_CHK,"
			+ " ITEM1_KBN, ITEM2_KBN, ITEM3_KBN, ITEM4_KBN, KOS_KMK_CODE, KARI_KMK_CODE, SYOU_KMK_CODE, GENKA_KMK_CODE, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'H4K', 'H4K', 'H4K', 1, 1, 1, 0, 0, 0, 0, 0, 0, 'H4A1', 'H4A2', 'H4A3', 'H4A4', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM FA_ASSKIND_MST WHERE KAI_CODE = 'ZTF' AND ASSETKIND_CODE = 'H4K')");
		// Inserted only if kind H4K has no book row at all. Its book 1 is the single row of the
		// life table that register fills.
		s.exec("INSERT INTO FA_ASSKIND_BOOK_MST (KAI_CODE, ASSETKIND_CODE, BOOK_NO, BOOK_NAME, DEPR_METHOD, USE_KBN, JOKYO_USE_KBN, ASSYUKU_USE_KBN, GENSON_USE_KBN)"
			+ " SELECT 'ZTF', 'H4K', 1, 'BOOK1', 1, 1, 0, 0, 0 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM FA_ASSKIND_BOOK_MST WHERE KAI_CODE = 'ZTF' AND ASSETKIND_CODE = 'H4K')");
		// Read before the UPDATE below so that end can restore it; get(0) requires FA_CTL to hold
		// a ZTF row.
		found = s.sql("SELECT " + SETTINGS + " FROM FA_CTL WHERE KAI_CODE = 'ZTF'").get(0);
		// numbers typed (8 and 3 digits), slips issued, no construction, detail, group or management classes; April 2026 open
		s.exec("UPDATE FA_CTL SET TRUEASSETNO_KBN = 0, TRUEASSETNO_LEN = 8, ASSETNO_KBN = 0, ASSETNO_LEN = 3, JOURNALCONT = 1, CONS_KBN = 0,"
			+ " DET_KBN = 0, ASSET_GRP_KBN = 0, KNR_KBN_1 = 0, KNR_KBN_2 = 0, KNR_KBN_3 = 0, FISCALYEAR = 2026, FISCALPERIOD = 0 WHERE KAI_CODE = 'ZTF'");
		// Registration runs once for the whole class. Both numbers match the 'H400000%' patterns
		// that end deletes by.
		TController c = s.open("FA0011");
		register(c, "H4000001", "1200000", "5");
		register(c, "H4000002", "600000", "3");
	}

	@AfterAll
	static void end() throws Exception {
		// the assets, their slips and exports go (the other tests of the module count assets and slips)
		String slips = "SELECT SWK_DEN_NO FROM GL_SWK_HDR WHERE SWK_SEI_NO LIKE 'H400000%'";
		// FA_IF_CTL and SWK_DTL are found through a subquery on GL_SWK_HDR. The headers are
		// therefore deleted last; deleting them first would leave these subqueries matching
		// nothing.
		s.exec("DELETE FROM FA_IF_CTL WHERE CNT_DEN_NO IN (" + slips + ")");
		s.exec("DELETE FROM SWK_DTL WHERE SWK_DEN_NO IN (" + slips + ")");
		s.exec("DELETE FROM GL_SWK_HDR WHERE SWK_SEI_NO LIKE 'H400000%'");
		// Finds every base table with an ASSET_NO column, so rows that the screens wrote to any
		// such table are removed without naming the tables.
		for (List<Object> t : s.sql("SELECT c.TABLE_NAME FROM INFORMATION_SCHEMA.COLUMNS c JOIN INFORMATION_SCHEMA.TABLES t ON t.TABLE_NAME = c.TABLE_NAME"
			+ " AND t.TABLE_SCHEMA = c.TABLE_SCHEMA WHERE c.COLUMN_NAME = 'ASSET_NO' AND t.TABLE_TYPE = 'BASE TABLE'")) {
			s.exec("DELETE FROM " + t.get(0) + " WHERE ASSET_NO LIKE 'H400000%'");
		}
		// Writes the 13 values in found back in SETTINGS order, which also undoes the FISCALPERIOD
		// = 1 set by the FA0031 test.
		s.exec("UPDATE FA_CTL SET (" + SETTINGS + ") = (SELECT ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? FROM DUAL) WHERE KAI_CODE = 'ZTF'", found.toArray());
		s.close();
	}

	/** FA0011's new-asset dialog: number, kind, acquisition on 2026/04/01 from H4V, amount, life, department H4D1 for 100 %, remark */
	static void register(TController c, String no, String amount, String life) throws Exception {
		// Each call opens a fresh new-asset dialog from the list panel, so the same controller can
		// register several assets in a row.
		Screen.click(Screen.field(c, "panel"), "btnNew");
		Object d = Screen.field(c, "dialog");
		Screen.set(Screen.field(d, "assetNoField"), "assetNoField", no);
		Screen.set(Screen.field(d, "assetNoField"), "assetSubNoField", "001");
		Screen.set(d, "ctrlAssetKind", "H4K");
		Screen.set(d, "ctrlAssetName", "PC " + no);
		Screen.set(d, "dtAcqDate", "2026/04/01");
		Screen.set(d, "ctrlCustomer", "H4V");
		Screen.set(Screen.field(d, "amountUnit"), "kinField", amount);
		// The life goes into row 0 of the books table, the one book that kind H4K has.
		TTable books = Screen.field(Screen.field(d, "estimatedLifeField"), "ss");
		Screen.set(books.getComponent(0, TFaEstimatedLifeUnit.SC.estimatedLife.ordinal()), life);
		Screen.set(d, "ctrlManDept", "H4D1");
		// The department share (H4D1, 100 %) is added with the share panel's own execute button
		// before the dialog itself is executed.
		Object shares = Screen.field(d, "deprDepfield");
		Screen.set(shares, "depField", "H4D1");
		Screen.set(shares, "numPercent", "100");
		Screen.click(shares, "btnExecute");
		Screen.set(Screen.field(d, "ctrlBrief"), "name", "acquired");
		// The expected text is the sequence of messages shown, with their buttons, after double
		// spaces are collapsed. The asset number is the assertion's failure message.
		assertEquals("Q00011 | [Yes] [No] // I00013 | [OK] // ", Screen.press(d, "btnExecute", null, null, null).replace("  ", " "), no);
	}

	/** The row of the table owner.name that holds the asset no */
	static int row(Object owner, String name, String no) throws Exception {
		// Returns the first row with any cell equal to no, or -1 when none matches. The delete
		// check in the first test expects -1.
		List<List<Object>> rows = Screen.rows(owner, name);
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).contains(no)) {
				return i;
			}
		}
		return -1;
	}

	@Test
	@Order(1)
	void fa0011ListsEditsCopiesAndDeletes() throws Exception {
		TController c = s.open("FA0011");
		Object p = Screen.field(c, "panel");
		// An empty string is the expected result of the search.
		assertEquals("", Screen.press(p, "btnSearch", (String) null));
		// Amounts are compared as the table's formatted text with thousands separators, so 1200000
		// must appear as 1,200,000.
		assertTrue(Screen.rows(p, "ssAsset").get(row(p, "ssAsset", "H4000001")).contains("1,200,000"));
		assertTrue(Screen.rows(p, "ssAsset").get(row(p, "ssAsset", "H4000002")).contains("600,000"));
		Screen.select(p, "ssAsset", row(p, "ssAsset", "H4000002"));
		Screen.click(p, "btnEdit");
		Screen.set(Screen.field(c, "dialog"), "ctrlAssetName", "PC two renamed");
		assertTrue(Screen.press(Screen.field(c, "dialog"), "btnExecute", null, null).contains("I00013"));
		// String.valueOf of the result rows gives "[[...]]", so this checks the stored name
		// directly in FA_BASE_DTL.
		assertEquals("[[PC two renamed]]", String.valueOf(s.sql("SELECT ASSET_NAME FROM FA_BASE_DTL WHERE ASSET_NO = 'H4000002'")));
		Screen.select(p, "ssAsset", row(p, "ssAsset", "H4000001"));
		// Only the number is changed in the copy dialog, so the copy keeps H4000001's amount,
		// which the next check reads from the list.
		Screen.click(p, "btnCopy");
		Object d = Screen.field(c, "dialog");
		Screen.set(Screen.field(d, "assetNoField"), "assetNoField", "H4000003");
		Screen.set(Screen.field(d, "assetNoField"), "assetSubNoField", "001");
		assertTrue(Screen.press(d, "btnExecute", null, null).contains("I00013"));
		assertTrue(Screen.rows(p, "ssAsset").get(row(p, "ssAsset", "H4000003")).contains("1,200,000"), "the copy is listed");
		Screen.select(p, "ssAsset", row(p, "ssAsset", "H4000003"));
		Screen.click(p, "btnEdit");
		// The copy is removed through the delete button of its edit dialog, so it gets no slip in
		// the export test.
		assertTrue(Screen.press(Screen.field(c, "dialog"), "btnDelete", null, null).contains("I00013"));
		assertEquals(-1, row(p, "ssAsset", "H4000003"), "the copy is deleted");
	}

	@Test
	@Order(2)
	void fa0012ListsTheAssets() throws Exception {
		// This test only reads the list. It depends on the two assets from start, not on the edits
		// of the first test.
		Object p = Screen.field(s.open("FA0012"), "panel");
		assertEquals("", Screen.press(p, "btnSearch", (String) null));
		assertTrue(row(p, "ssAsset", "H4000001") >= 0 && row(p, "ssAsset", "H4000002") >= 0);
	}

	@Test
	@Order(3)
	void fa0000ExportsTheSlipsOfFa0070() throws Exception {
		Object p = Screen.field(s.open("FA0070"), "mainView");
		// Runs the acquisition journal without printing. The message must contain I00013, and the
		// slips are then found by their H400000 numbers.
		Screen.check(p, "rdoExec", true);
		Screen.check(p, "chkAcq", true);
		Screen.check(p, "chkPrint", false);
		Screen.check(p, "chkJournal", true);
		// (other assets' trades of earlier months: I00040, dated the first of the month)
		String m = Screen.press(p, "btnExecute", null, null, null);
		assertTrue(m.contains("I00013"), m);
		List<List<Object>> slips = s.sql("SELECT SWK_DEN_NO FROM GL_SWK_HDR WHERE SWK_SEI_NO LIKE 'H400000%' ORDER BY 1");
		// Two slips, one each for H4000001 and H4000002; the copy H4000003 was deleted before this
		// runs.
		assertEquals(2, slips.size(), "one slip an asset");
		p = Screen.field(s.open("FA0000"), "mainView");
		assertTrue(Screen.press(p, "btnExcel", null, null).contains(".xls"));
		// Reads the first .xls that FA0000 wrote and flattens its first sheet into text for the
		// contains checks.
		String xls = String.valueOf(sheet(new HSSFWorkbook(new FileInputStream(s.outputs(".xls").get(0)))));
		// Numeric cells print through POI's toString, so 1200000 reads as 1200000.0. The H4A1 line
		// carries +1,200,000 and the H4A2 line carries -600,000, both for H4D1.
		assertTrue(xls.contains("[H4A1, JPY, 1200000.0, 2026/04/01, 1, 1200000.0, ADMIN, H4D1]") && xls.contains("[H4A2, JPY, -600000.0, 2026/04/01, 1, -600000.0, ADMIN, H4D1]"), xls);
		// Two slips with four joined FA_IF_CTL rows means two recorded rows per slip.
		assertEquals(4, s.sql("SELECT 1 FROM FA_IF_CTL c JOIN GL_SWK_HDR h ON h.KAI_CODE = c.KAI_CODE AND h.SWK_DEN_NO = c.CNT_DEN_NO"
			+ " WHERE h.SWK_SEI_NO LIKE 'H400000%'").size(), "the export of each slip line is recorded");
		// A second export right after the first must report I00022 instead of writing a file.
		assertTrue(Screen.press(p, "btnExcel", null, null).contains("I00022"), "nothing left to export");
	}

	/** The texts of the sheet's cells, row by row, without the empty ones */
	static List<List<String>> sheet(HSSFWorkbook b) {
		// Blank cells are skipped, so a list position need not match the sheet column. Rows are
		// kept even when all their cells are blank.
		List<List<String>> rows = new java.util.ArrayList<List<String>>();
		for (org.apache.poi.ss.usermodel.Row r : b.getSheetAt(0)) {
			List<String> cells = new java.util.ArrayList<String>();
			for (org.apache.poi.ss.usermodel.Cell c : r) {
				if (c.toString().length() > 0) {
					cells.add(c.toString());
				}
			}
			rows.add(cells);
		}
		return rows;
	}

	@Test
	@Order(4)
	void fa0031MovesAnAsset() throws Exception {
		// April closed (as FA0081 leaves it): the move is dated in May
		s.exec("UPDATE FA_CTL SET FISCALPERIOD = 1 WHERE KAI_CODE = 'ZTF'");
		// Runs under the FISCALPERIOD = 1 set above; the same setting holds for the tests after
		// it.
		TController c = s.open("FA0031");
		Object p = Screen.field(c, "panel");
		assertEquals("", Screen.press(p, "btnSearch", (String) null));
		int r = row(p, "ss", "H4000001");
		assertTrue(Screen.rows(p, "ss").get(r).contains("1,200,000"), "the cost column");
		Screen.select(p, "ss", r);
		Screen.click(p, "btnNew");
		Object d = Screen.field(c, "dialog");
		// The move is dated 2026/05/10, after April.
		Screen.set(d, "dtMoveDate", "2026/05/10");
		Screen.set(d, "ctrlManDept", "H4D2");
		Screen.set(Screen.field(d, "ctrlBrief"), "name", "moved");
		assertTrue(Screen.press(d, "btnExecute", null, null).contains("I00013"));
		// The check looks for a trade row of H4000001 with the new department H4D2 and the move
		// date.
		assertTrue(s.sql("SELECT 1 FROM FA_TRADE_DTL WHERE ASSET_NO = 'H4000001' AND TRANSACT_KBN = 3 AND DEP_CODE = 'H4D2'"
			+ " AND TRANSACT_DATE = DATE '2026-05-10'").size() > 0, "moved to H4D2");
	}

	@Test
	@Order(5)
	void fa0190PreviewsTheBookValueItSells() throws Exception {
		TController c = s.open("FA0190");
		Object p = Screen.field(c, "panel");
		assertEquals("", Screen.press(p, "btnSearch", (String) null));
		Screen.select(p, "ss", row(p, "ss", "H4000002"));
		Screen.click(p, "btnSell");
		Object d = Screen.field(c, "dialog");
		Screen.set(d, "dtRemoveDate", "2026/05/10");
		Screen.set(d, "ctrlCustomer", "H4V");
		// Sale of H4000002 for 700000, with the tax field set to "00".
		Screen.set(Screen.field(d, "amountUnit"), "kinField", "700000");
		Screen.set(Screen.field(d, "amountUnit"), "taxField", "00");
		Screen.set(Screen.field(d, "ctrlBrief"), "name", "sold");
		// Read before execute, so it holds the book value that the dialog previewed.
		List<Object> preview = Screen.rows(d, "ss").get(0);
		assertTrue(Screen.press(d, "btnExecute", null, null).contains("I00013"));
		java.math.BigDecimal sold = (java.math.BigDecimal) s.sql("SELECT DEC_BOKA_COST FROM FA_TRADE_DTL WHERE ASSET_NO = 'H4000002' AND TRANSACT_KBN = 17"
			+ " AND SWK_BOOK_NO = 1").get(0).get(0);
		// The stored value is formatted with grouping to match the preview text, e.g. 450000
		// becomes "450,000"; longValue drops any fraction.
		assertTrue(preview.contains(String.format("%,d", sold.longValue())), preview + " shows the book value sold, " + sold);
	}

	@Test
	@Order(6)
	void fa0091KeepsAModifiedDecreaseADecrease() throws Exception {
		String books = "UPDATE FA_BOOK_MST SET JOKYO_USE_KBN = ? WHERE KAI_CODE = 'ZTF' AND BOOK_NO = 1";
		// The company book flag is saved here and restored in finally, even when an assertion
		// fails.
		Object was = s.sql("SELECT JOKYO_USE_KBN FROM FA_BOOK_MST WHERE KAI_CODE = 'ZTF' AND BOOK_NO = 1").get(0).get(0);
		s.exec(books, 1);
		s.exec("UPDATE FA_ASSKIND_BOOK_MST SET JOKYO_USE_KBN = 1 WHERE ASSETKIND_CODE = 'H4K'");
		try {
			TController c = s.open("FA0091");
			// Add 100000, re-estimate by -50000, then open the edit dialog and save it as it
			// opens.
			obligation(c, "btnAdd", "2026/05/15", "estimatedRetirementObligations", "100000");
			obligation(c, "btnReEstimate", "2026/05/20", "incDecEstimRetirement", "-50000");
			obligation(c, "btnEdit", null, null, null);
			// An empty result "[]" means no TRANSACT_KBN 14 row of H4000001 has a nonzero
			// INC_JOKYO_ZAN.
			assertEquals("[]", String.valueOf(s.sql("SELECT INC_JOKYO_ZAN FROM FA_TRADE_DTL WHERE ASSET_NO = 'H4000001' AND TRANSACT_KBN = 14"
				+ " AND INC_JOKYO_ZAN <> 0")), "the modified re-estimate stays a decrease");
		} finally {
			s.exec(books, was);
		}
	}

	/** FA0091's dialog of the button on H4000001: the date, the amount typed into field and a 2 % rate (none: as it opens) */
	static void obligation(TController c, String button, String day, String field, String amount) throws Exception {
		// Each call searches and selects H4000001 anew, so it works after any earlier dialog.
		Object p = Screen.field(c, "panel");
		assertEquals("", Screen.press(p, "btnSearch", (String) null));
		Screen.select(p, "ss", row(p, "ss", "H4000001"));
		Screen.click(p, button);
		Object d = Screen.field(c, "dialog");
		// With day null, the date, amount and rate fields are left as the dialog opens them; only
		// the notice is set.
		if (day != null) {
			Screen.set(d, "dtDo", day);
			Screen.set(d, field, amount);
			Screen.set(d, "discountRate", "2");
		}
		// The button name is used as the notice text, so the assertion message names the step that
		// failed.
		Screen.set(Screen.field(d, "ctrlBrief"), "notice", button);
		assertTrue(Screen.press(d, "btnExecute", null, null).contains("I00013"), button);
	}
}
