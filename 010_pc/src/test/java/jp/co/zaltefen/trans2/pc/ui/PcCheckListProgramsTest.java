/*
 * Opens PC0080 and PC0180 through the menu after one login on a named in-memory database. The seed
 * is two items, a USD company F1 and a JPY company J9, a converted slip of F1 at stage 0, and an
 * adjustment slip under category 01 at stage 1. Each test checks and ticks the screen's list with
 * tick and sets an April date range. It then asks the manager for the report and the Excel of the
 * screen's condition. The report is read with PDFBox and the Excel with POI.
 */
package jp.co.zaltefen.trans2.pc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.sql.Connection;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.pc.model.convertjournalizingcheck.ConvertJournalizingCheckManager;
import jp.co.zaltefen.trans2.pc.model.journalizingcheck.JournalizingCheckManager;

/**
 * PC0080 and PC0180 opened from the menu: the list of the screen (categories; the group companies
 * keyed in a foreign currency), a row ticked, the slips of April printed and put into Excel.
 */
class PcCheckListProgramsTest {

	static TAppletMain main;

	@BeforeAll
	static void login() throws Exception {
		// Its own database name keeps these rows apart from other test classes in the same JVM.
		System.setProperty("db.url", "jdbc:h2:mem:pc-check-list;MODE=Oracle;DB_CLOSE_DELAY=-1");
		main = new TAppletMain();
		main.login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		String[] rows = {
			"INSERT INTO PC_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_SHU, DC_KBN, HKM_KBN, SUM_KBN) VALUES ('ZTF', 'FCASH', 'FCASH', 'FCASH', 0, 0, 0, 0)",
			"INSERT INTO PC_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_SHU, DC_KBN, HKM_KBN, SUM_KBN) VALUES ('ZTF', 'FSALES', 'FSALES', 'FSALES', 1, 1, 0, 0)",
			// the group company F1 keyed in dollars, and J9 in yen (not listed by PC0180)
			"INSERT INTO CMP_MST (KAI_CODE, CUR_CODE, FNC_CUR_CODE, CMP_KISYU) VALUES ('F1', 'USD', 'USD', 1)",
			"INSERT INTO CMP_MST (KAI_CODE, CUR_CODE, FNC_CUR_CODE, CMP_KISYU) VALUES ('J9', 'JPY', 'JPY', 4)",
			"INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN) VALUES ('ZTF', 'F1', 'F1', 'F1', 0)",
			"INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN) VALUES ('ZTF', 'J9', 'J9', 'J9', 0)",
			// F1's slip taken over (stage 0), converted to yen
			"INSERT INTO PC_SWK_HDR (KAI_CODE, SWK_KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_KSN_KBN, SWK_CUR_CODE, INP_DATE)"
				+ " VALUES ('ZTF', 'F1', DATE '2026-04-15', 'F0001', 0, 'JPY', DATE '2026-04-15')",
			"INSERT INTO PC_SWK_DTL (KAI_CODE, SWK_KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_KSN_KBN, SWK_GYO_NO, SWK_DC_KBN, SWK_KMK_CODE, SWK_DEP_CODE,"
				+ " SWK_KIN, SWK_IN_KIN, SWK_CUR_CODE, SWK_CUR_RATE, SWK_ADJ_KBN, SWK_BOOK_NO) VALUES ('ZTF', 'F1', DATE '2026-04-15', 'F0001', 0, 1, 0, 'FCASH', 'F1', 15000, 100, 'USD', 150, 0, 1)",
			"INSERT INTO PC_SWK_DTL (KAI_CODE, SWK_KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_KSN_KBN, SWK_GYO_NO, SWK_DC_KBN, SWK_KMK_CODE, SWK_DEP_CODE,"
				+ " SWK_KIN, SWK_IN_KIN, SWK_CUR_CODE, SWK_CUR_RATE, SWK_ADJ_KBN, SWK_BOOK_NO) VALUES ('ZTF', 'F1', DATE '2026-04-15', 'F0001', 0, 2, 1, 'FSALES', 'F1', 15000, 100, 'USD', 150, 0, 1)",
			// an adjustment slip made here under category 01 (stage 1)
			"INSERT INTO PC_SWK_HDR (KAI_CODE, SWK_KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_KSN_KBN, SWK_TEK_CODE, SWK_CUR_CODE, INP_DATE)"
				+ " VALUES ('ZTF', 'ZTF', DATE '2026-04-20', 'A0001', 1, '01', 'JPY', DATE '2026-04-20')",
			"INSERT INTO PC_SWK_DTL (KAI_CODE, SWK_KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_KSN_KBN, SWK_GYO_NO, SWK_DC_KBN, SWK_KMK_CODE, SWK_DEP_CODE,"
				+ " SWK_KIN, SWK_IN_KIN, SWK_CUR_CODE, SWK_ADJ_KBN, SWK_BOOK_NO) VALUES ('ZTF', 'ZTF', DATE '2026-04-20', 'A0001', 1, 1, 0, 'FCASH', 'F1', 7700, 7700, 'JPY', 0, 1)",
			"INSERT INTO PC_SWK_DTL (KAI_CODE, SWK_KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_KSN_KBN, SWK_GYO_NO, SWK_DC_KBN, SWK_KMK_CODE, SWK_DEP_CODE,"
				+ " SWK_KIN, SWK_IN_KIN, SWK_CUR_CODE, SWK_ADJ_KBN, SWK_BOOK_NO) VALUES ('ZTF', 'ZTF', DATE '2026-04-20', 'A0001', 1, 2, 1, 'FSALES', 'F1', 7700, 7700, 'JPY', 0, 1)" };
		// The statements run in order on one connection, and the request is ended once with true
		// after the last one.
		for (String q : rows) {
			conn.createStatement().executeUpdate(q);
		}
		DBUtil.endRequest(true);
	}

	/** @return the controller the menu opens for the program */
	static TController open(String code) throws Exception {
		// Searches the menu's programs for the code and opens the first match. An unknown code
		// throws IllegalArgumentException carrying the code.
		for (TAppletMain.Program p : main.getPrograms()) {
			if (p.code.equals(code)) {
				return main.openProgram(p);
			}
		}
		throw new IllegalArgumentException(code);
	}

	/** Ticks the row of the code in the screen's list, after checking the list is the codes given */
	static void tick(TTable table, String code, String... listed) {
		// The row count must equal the number of codes given, and column 1 of each row must hold
		// them in the same order. Only the row whose code equals the one asked has its checkbox in
		// column 0 set; every other row is cleared.
		assertEquals(listed.length, table.getDataSource().getNumRows());
		for (int row = 0; row < listed.length; row++) {
			assertEquals(listed[row], table.getDataSource().getTableDataItem(row, 1));
			((TCheckBox) table.getComponent(row, 0)).setSelected(code.equals(listed[row]));
		}
	}

	static String pdfText(byte[] pdf) throws Exception {
		// Extracts the text of every page. The document is closed in finally even if extraction
		// throws.
		PDDocument doc = PDDocument.load(pdf);
		try {
			return new PDFTextStripper().getText(doc);
		} finally {
			doc.close();
		}
	}

	@Test
	void pc0180ListsTheForeignCurrencyCompanyAndPrintsItsConvertedSlip() throws Exception {
		PC0180ConvertJournalizingCheckPanelCtrl ctrl = (PC0180ConvertJournalizingCheckPanelCtrl) open("PC0180");
		// Both output buttons are enabled once the screen opens.
		assertTrue(ctrl.mainView.btnPreview.isEnabled() && ctrl.mainView.btnExcel.isEnabled());
		// F1 is the only row, since J9 is kept in yen.
		tick(ctrl.mainView.ssJournal, "F1", "F1");
		ctrl.mainView.ctrlSlipDateRange.setValue(DateUtil.toYMDDate("2026/04/01"), DateUtil.toYMDDate("2026/04/30"));
		// checkNew must pass before getCondition is used for the requests.
		assertTrue(ctrl.checkNew());

		String text = pdfText((byte[]) ctrl.request(ConvertJournalizingCheckManager.class, "getReport", ctrl.getCondition()));
		// 15,000 is F1's 100 USD at rate 150. A0001 must not appear, since it is not a converted
		// slip of F1.
		assertTrue(text.contains("F0001") && text.contains("15,000") && !text.contains("A0001"), text);
		byte[] xls = ctrl.request(ConvertJournalizingCheckManager.class, "getExcel", ctrl.getCondition());
		// A last row index above 0 means the sheet has at least two rows.
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);
	}

	@Test
	void pc0080ListsTheCategoriesAndPrintsTheSlipsOfOne() throws Exception {
		PC0080JournalizingCheckPanelCtrl ctrl = (PC0080JournalizingCheckPanelCtrl) open("PC0080");
		// The list shows categories 00 and 01, and 01, the category of A0001, is ticked.
		tick(ctrl.mainView.ssJournal, "01", "00", "01");
		// PC0080 filters on the input date. Both slips were entered in April (INP_DATE).
		ctrl.mainView.ctrlInputDateRange.setValue(DateUtil.toYMDDate("2026/04/01"), DateUtil.toYMDDate("2026/04/30"));
		assertTrue(ctrl.checkNew());

		String text = pdfText((byte[]) ctrl.request(JournalizingCheckManager.class, "getReport", ctrl.getCondition()));
		// Only the category 01 slip A0001 with its 7,700 appears; F0001, at stage 0 with no
		// category, is absent.
		assertTrue(text.contains("A0001") && text.contains("7,700") && !text.contains("F0001"), text);
		byte[] xls = ctrl.request(JournalizingCheckManager.class, "getExcel", ctrl.getCondition());
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);
	}
}
