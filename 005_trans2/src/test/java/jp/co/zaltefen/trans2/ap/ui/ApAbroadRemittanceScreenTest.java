/*
 * Runs the remittance flow for two USD payables through the AP screens, with ordered tests that
 * depend on each other. setUp adds the masters and enters the payables through
 * ApPaymentFlowScreenTest.payable. It approves them on GL0050, runs GL0060 for 2026/12/10, accepts
 * them on AP0131 and keeps the acceptance number in acceptNo, which every test reads. Test 1 makes
 * and saves the remittance data and test 2 stores the adjustments that test 3 lists in Excel. Test
 * 4 deletes those adjustments and test 5 remakes the data into a chosen folder.
 */
package jp.co.zaltefen.trans2.ap.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * Abroad remittance: two USD payables (A4V1 100.00 = 15,000, A4V2 25.50 = 3,825 at 150) paid by
 * remittance (method RM, kind 18) from the JPY account A4B, entered on AP0010, posted and accepted
 * on AP0131. AP0450 makes their remittance data (a purpose per row), AP0420 settles the actual
 * amounts (15,200 / 3,800), AP0440 lists them, AP0420 deletes them, AP0451 makes the data again.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApAbroadRemittanceScreenTest {

	static Screen s;

	/**
	 * Read from A4V1's AP_ZAN row; saved() expects the A4V2 data under the same number.
	 */
	static String acceptNo;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("ap-external");
		// Parameters are the code, three names, DC_KBN and KMK_CNT_AP. A4AP gets 1 and '01', and
		// A4BK gets 0 with no count.
		String kmk = "INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KMK_CNT_AP,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', ?, ?, ?, ?, ?, 0, 0, ?, DATE '1900-01-01', DATE '9999-12-31')";
		s.exec(kmk, "A4AP", "A4AP", "A4AP", "A4AP", 1, "01");
		s.exec(kmk, "A4BK", "A4BK", "A4BK", "A4BK", 0, null);
		String[] masters = {
			"INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'A4D', 'A4D', 'A4D', 0, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO BNK_MST (BNK_CODE, BNK_STN_CODE, BNK_NAME_S, BNK_STN_NAME_S, BNK_KANA, BNK_STN_KANA) VALUES ('0044', '044', 'A4BANK', 'A4MAIN', 'A4BANK', 'A4MAIN')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE, CBK_KMK_CODE, CBK_DEP_CODE,"
				+ " CBK_IRAI_EMP_CODE, CBK_IRAI_NAME, CBK_OUT_FB_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'A4B', 'A4B', '0044', '044', 1, '4444444', 'JPY', 'A4BK', 'A4D',"
				+ " '0000000044', 'ZTF', 1, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_SIH_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'RM', 'REMIT', '18', '1', DATE '1900-01-01',"
				+ " DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM AP_HOH_MST WHERE KAI_CODE = 'ZTF' AND HOH_HOH_CODE = 'RM')",
			"INSERT INTO COUNTRY_MST (COU_CODE, COU_CODE2, COU_NAME) VALUES ('A4', 'A4', 'UNITED STATES')",
			"INSERT INTO AP_MKT_MST (MKT_CODE, MKT_NAME) VALUES ('A41', 'A4GOODS')",
			"INSERT INTO AP_MKT_MST (MKT_CODE, MKT_NAME) VALUES ('A42', 'A4SERVICES')" };
		for (String q : masters) {
			s.exec(q);
		}
		// Rate 150 from 2026-04-01 goes into both rate tables, but only when a table has no USD
		// rate yet. At 150, 100.00 becomes 15,000 and 25.50 becomes 3,825.
		for (String rate : new String[] { "RATE_MST", "FNC_RATE_MST" }) {
			s.exec("INSERT INTO " + rate + " (KAI_CODE, CUR_CODE, STR_DATE, CUR_RATE) SELECT 'ZTF', 'USD', DATE '2026-04-01', 150 FROM DUAL"
				+ " WHERE NOT EXISTS (SELECT 1 FROM " + rate + " WHERE KAI_CODE = 'ZTF' AND CUR_CODE = 'USD')");
		}
		// Each vendor's account number is "US00" plus its code (for example US00A4V1), and its
		// name is "SUPPLIER" plus its code. Both pay by RM from A4B.
		for (String v : new String[] { "A4V1", "A4V2" }) {
			s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, SIIRE_KBN, STR_DATE, END_DATE) VALUES ('ZTF', ?, ?, ?, 1,"
				+ " DATE '1900-01-01', DATE '9999-12-31')", v, v, v);
			s.exec("INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, YKN_KBN, YKN_NO, YKN_KANA, YKN_NAME, UKE_ADR, COU_CODE, GS_BNK_NAME, GS_STN_NAME,"
				+ " GS_BNK_COU_CODE, GS_BNK_SWIFT_CODE, BNK_CHG_KBN, HOH_CODE, CBK_CODE, FURI_TESU_KBN, STR_DATE, END_DATE) VALUES ('ZTF', ?, '1', 1, ?, ?,"
				+ " 'MAIN STREET 1', 'MAIN STREET 1', 'A4', 'CITIBANK', 'NEW YORK', 'A4', 'CITIUS33', '1', 'RM', 'A4B', '1', DATE '1900-01-01',"
				+ " DATE '9999-12-31')", v, "US00" + v, "SUPPLIER " + v);
		}
		assertTrue(ApPaymentFlowScreenTest.payable(s, "A4D", "A4AP", "A4V1", "USD", "100").contains("I00013"));
		assertTrue(ApPaymentFlowScreenTest.payable(s, "A4D", "A4AP", "A4V2", "USD", "25.50").contains("I00013"));
		// Ordered by slip number, so the first and second rows bound the GL0050 range and cover
		// both slips.
		List<List<Object>> slips = s.sql("SELECT SWK_DEN_NO FROM AP_SWK_HDR WHERE SWK_KMK_CODE = 'A4AP' ORDER BY 1");
		Object p = Screen.field(s.open("GL0050"), "mainView");
		Screen.set(Screen.field(Screen.field(p, "slipNoRange"), "fieldFrom"), (String) slips.get(0).get(0));
		Screen.set(Screen.field(Screen.field(p, "slipNoRange"), "fieldTo"), (String) slips.get(1).get(0));
		Screen.click(p, "btnSearch");
		Screen.click(p, "btnAllSelect");
		assertTrue(Screen.press(p, "btnApprove", null, null).contains("I00013"));
		p = Screen.field(s.open("GL0060"), "mainView");
		Screen.set(p, "ctrlSlipDate", "2026/12/10");
		assertTrue(Screen.press(p, "btnExcute", null, null).contains("I00013"));
		p = Screen.field(s.open("AP0131"), "panel");
		Screen.drain(300);
		Screen.press(p, "btnSearch", (String) null);
		// The acceptance row is the one showing the bank name A4BANK.
		Screen.tick(p, "ssDataList", ApPaymentFlowScreenTest.row(p, "ssDataList", "A4BANK"), 0);
		assertTrue(Screen.press(p, "btnExecution", null, null).contains("I00013"));
		acceptNo = (String) s.sql("SELECT ZAN_UTK_NO FROM AP_ZAN WHERE ZAN_SIHA_CODE = 'A4V1'").get(0).get(0);
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	/**
	 * Makes the data of the acceptance on AP0450 (AP0451 with remake): the purpose A41 / A42 chosen
	 * per row in the detail dialog (preview and Excel on the first when print), then saved.
	 */
	static void making(String program, boolean remake, boolean print) throws Exception {
		Object c = s.open(program);
		Object p = Screen.field(c, "mainView");
		// A new file starts from btnNewFile. A remake first points the folder field at out/ap0451
		// and then uses btnRemakeFile.
		if (!remake) {
			Screen.click(p, "btnNewFile");
		} else {
			Screen.set(Screen.field(Screen.field(p, "folderSettingButton"), "field"), new File(s.out, "ap0451").getPath());
			Screen.click(p, "btnRemakeFile");
		}
		Object files = Screen.field(c, "fileView");
		// In the file view, the row showing acceptNo is the one the data is made from.
		Screen.select(files, "ssJournal", ApPaymentFlowScreenTest.row(files, "ssJournal", acceptNo));
		Screen.click(files, "btnMake");
		// One row per remittance.
		assertEquals(2, Screen.rows(p, "ssJournal").size());
		for (int i = 0; i < 2; i++) {
			Screen.select(p, "ssJournal", i);
			Screen.click(p, "btnEditDataItem");
			Object e = Screen.field(c, "editView");
			TComboBox purposes = Screen.field(e, "cmbRemittancePurposeCode");
			// Looks for the item reading A41 for row 0 and A42 for row 1. If neither is there the
			// combo is left unchanged, and the name check below fails.
			for (int k = 0; k < purposes.getItemCount(); k++) {
				if (purposes.getItemAt(k).toString().equals("A4" + (i + 1))) {
					Screen.combo(e, "cmbRemittancePurposeCode", k);
				}
			}
			// The purpose name must follow the chosen code.
			assertEquals(i == 0 ? "A4GOODS" : "A4SERVICES", ((JTextComponent) Screen.field(e, "txtRemittancePurpose")).getText());
			// Preview and Excel run only for the first row and only when print is set. The newest
			// .xls output must hold that row's purpose name.
			if (print && i == 0) {
				assertTrue(Screen.press(e, "btnPreview", null, null).contains(".pdf"));
				assertTrue(Screen.press(e, "btnExcel", null, null).contains(".xls"));
				assertTrue(Screen.fileText(s.outputs(".xls")).contains("A4GOODS"));
			}
			// Settling a row must return no message text.
			assertEquals("", Screen.press(e, "btnSettle", (String) null));
		}
		assertTrue(Screen.press(p, "btnSaveFile", null, null).contains("I00013"));
	}

	/** The purposes saved on the acceptance's rows and its remittance data date */
	static void saved() throws Exception {
		// Rows are ordered by payee, so A4V1 carries A42 and A4V2 carries A41. The dialog's first
		// row, given A41, was therefore A4V2's.
		assertEquals("[[A4V1, A42, A4SERVICES], [A4V2, A41, A4GOODS]]", String.valueOf(s.sql("SELECT HFR_SIHA_CODE, HFR_G_MOKUTEKI_CODE,"
			+ " HFR_G_MOKUTEKI_NAME FROM AP_HFR_DAT WHERE HFR_UTK_NO = ? ORDER BY 1", acceptNo)));
		// Saving must have set the data date on the acceptance.
		assertNotNull(s.sql("SELECT CNT_STR_GS_FB_DATE FROM AP_CTL WHERE CNT_UTK_NO = ?", acceptNo).get(0).get(0));
	}

	/** The one file in the folder: both remittances with their purposes */
	static void file(File dir) throws Exception {
		String[] names = dir.list();
		// Exactly one file is expected in the folder.
		assertEquals(1, names.length);
		String t = new String(Files.readAllBytes(new File(dir, names[0]).toPath()));
		// The whole text is the failure message, so a missing piece can be seen in the output.
		assertTrue(t.contains("A4GOODS") && t.contains("A4SERVICES") && t.contains("USD2000000000002550") && t.contains("US00A4V1"), t);
	}

	@Test
	@Order(1)
	void ap0450TakesAPurposePerRowAndSavesTheFileIntoItsFolder() throws Exception {
		File dir = new File(s.out, "ap0450");
		dir.mkdirs();
		// AP0450's output folder, with a trailing separator added to the path.
		System.setProperty("trans.AP0450.output.dir", dir.getPath() + File.separator);
		making("AP0450", false, true);
		saved();
		file(dir);
	}

	/** AP0420 of the acceptance typed and the account A4B: its two USD lines */
	static Object ap0420() throws Exception {
		Object p = Screen.field(s.open("AP0420"), "mainView");
		Screen.set(p, "ctrlAcceptNo", acceptNo);
		// The field must still hold the number after it is typed.
		assertEquals(acceptNo, Screen.text(Screen.field(p, "ctrlAcceptNo")).getText());
		Screen.set(p, "ctrlBankAccount", "A4B");
		// Search must return no message text and list the acceptance's two lines.
		assertEquals("", Screen.press(p, "btnSearch", (String) null));
		assertEquals(2, Screen.rows(p, "tbl").size());
		return p;
	}

	@Test
	@Order(2)
	void ap0420TakesTheTypedAcceptanceNumberAndSettlesTheActualAmounts() throws Exception {
		Object p = ap0420();
		final JTable t = Screen.table(Screen.field(p, "tbl"));
		// Runs the cell edits on the Swing event thread and waits until they finish, so the values
		// are committed before Settle is pressed.
		SwingUtilities.invokeAndWait(new Runnable() {

			public void run() {
				// the actual JPY amounts typed into the cells
				for (int r = 0; r < 2; r++) {
					// Model column 6 is turned into a view index, so the right cell is edited even
					// if columns are reordered.
					t.editCellAt(r, t.convertColumnIndexToView(6));
					((JTextComponent) t.getEditorComponent()).setText(String.valueOf(t.getModel().getValueAt(r, 2)).startsWith("100") ? "15200" : "3800");
					// Commits the typed value into the model.
					t.getCellEditor().stopCellEditing();
				}
			}
		});
		assertTrue(Screen.press(p, "btnSettle", null, null).contains("I00013"));
		// The foreign amount is multiplied by 100 (100.00 becomes 10000, 25.50 becomes 2550). The
		// last column is planned minus actual: 15,000 − 15,200 = −200 and 3,825 − 3,800 = 25. Rows
		// run from the larger planned amount down.
		assertEquals("[[USD, 10000, 15000, 15200, -200], [USD, 2550, 3825, 3800, 25]]", String.valueOf(s.sql("SELECT ADJ_PLN_CUR_CODE,"
			+ " CAST(ADJ_PLN_IN_KIN * 100 AS INT), CAST(ADJ_PLN_KIN AS INT), CAST(ADJ_ACT_KIN AS INT), CAST(ADJ_EXC_KIN AS INT) FROM AP_ADJ_DAT"
			+ " WHERE ADJ_UTK_NO = ? ORDER BY ADJ_PLN_KIN DESC", acceptNo)));
	}

	@Test
	@Order(3)
	void ap0440ExcelShowsThePlannedKeyAmounts() throws Exception {
		Object p = Screen.field(s.open("AP0440"), "mainView");
		Screen.set(Screen.field(p, "ctrlPaymentDateRange"), "dateFrom", "2026/12/01");
		Screen.set(Screen.field(p, "ctrlPaymentDateRange"), "dateTo", "2027/01/31");
		Screen.press(p, "btnExcel", null, null);
		String t = Screen.fileText(s.outputs(".xls"));
		// The planned key amount and planned JPY amount must appear side by side, along with the
		// actual amount and its difference.
		assertTrue(t.contains("|100.0|15000.0|") && t.contains("|25.5|3825.0|") && t.contains("|15200.0|-200.0|"), t);
	}

	@Test
	@Order(4)
	void ap0420DeletesTheAdjustments() throws Exception {
		// Only test 2 stored the adjustments, so afterwards none may remain for the acceptance.
		assertTrue(Screen.press(ap0420(), "btnDelete", null, null).contains("I00013"));
		assertEquals("[[0]]", String.valueOf(s.sql("SELECT COUNT(*) FROM AP_ADJ_DAT WHERE ADJ_UTK_NO = ?", acceptNo)));
	}

	@Test
	@Order(5)
	void ap0451SavesTheFileIntoTheChosenFolder() throws Exception {
		// The folder must exist before making points the remake's folder field at it.
		new File(s.out, "ap0451").mkdirs();
		making("AP0451", true, false);
		saved();
		file(new File(s.out, "ap0451"));
	}
}
