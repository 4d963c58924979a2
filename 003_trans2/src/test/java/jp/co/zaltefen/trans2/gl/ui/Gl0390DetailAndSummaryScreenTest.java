/*
 * Drives the GL0390 screen on the slips that GlResultWindowScreenTest.data seeds, with date
 * 2033/11/30, both output boxes ticked and organization 00. After Search, every open viewer is
 * recorded by title and sheet text and then disposed. The test then checks the two titles, the
 * totals in C11708, and that each H3Z slip appears exactly once in C11707. Preview and Excel are
 * checked by the files written to the Screen's output folder.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.viewer.TFrameViewer;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL0390 with Detail and Summary ticked (the slips of GlResultWindowScreenTest, November 2033):
 * Search opens the detail window, listing each slip line once, and the summary window; Preview
 * writes both PDFs, Excel one workbook of both sheets.
 */
class Gl0390DetailAndSummaryScreenTest {

	@Test
	void bothTickedGiveTheDetailAndTheSummary() throws Exception {
		// The database URL is set only when no earlier test has set it, so a run after the jobs
		// tests keeps their database.
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		}
		Screen s = new Screen("gl-jobs");
		try {
			GlResultWindowScreenTest.data(s);
			Object p = Screen.field(s.open("GL0390"), "mainView");
			Screen.set(p, "dtSlipDate", "2033/11/30");
			Screen.check(p, "chkOutputDetail", true);
			Screen.check(p, "chkOutputSummary", true);
			Screen.set(Screen.field(Screen.field(p, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
			Screen.click(p, "btnSearch");
			String messages = Screen.drain(300);
			// A TreeMap sorts the titles, so the key set compares as a fixed string.
			Map<String, String> shown = new TreeMap<String, String>();
			for (TFrameViewer v : Screen.viewers()) {
				shown.put(v.getTitle(), Screen.sheets(v).toString());
				// Each viewer is disposed so that later screens do not find it again.
				v.dispose();
			}
			assertEquals("[C11707, C11708]", shown.keySet().toString(), messages);
			assertTrue(shown.get("C11708").contains("6,113") && shown.get("C11708").contains("4,219"), shown.get("C11708"));
			List<List<Object>> slips = s.sql("SELECT SWK_DEN_NO FROM SWK_DTL WHERE SWK_KMK_CODE = 'H3Z' AND SWK_BOOK_NO = 1");
			assertEquals(2, slips.size());
			for (List<Object> slip : slips) {
				// A limit of -1 keeps trailing empty pieces, so a slip number that occurs exactly
				// once yields 2 pieces, for example "aXb" and "aX" both split into 2 on X, while
				// two occurrences would yield 3.
				assertEquals(2, shown.get("C11707").split(String.valueOf(slip.get(0)), -1).length, shown.get("C11707"));
			}
			// Q00011, then the paths of the files written
			Screen.press(p, "btnPreview", null, null, null);
			// Two nulls answer the Excel button's dialogs.
			Screen.press(p, "btnExcel", null, null);
			assertEquals(1, s.outputs("C11707.pdf").size());
			assertEquals(1, s.outputs("C11708.pdf").size());
			FileInputStream in = new FileInputStream(new File(s.out, "C11708.xls"));
			try {
				// One workbook C11708.xls must hold two sheets.
				assertEquals(2, new HSSFWorkbook(in).getNumberOfSheets());
			} finally {
				in.close();
			}
		} finally {
			s.close();
		}
	}
}
