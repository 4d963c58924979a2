/*
 * Seeds item T2K1 with sub item 01 and detail item 001 for company ZTF and sets the company's
 * CMP_UKM_KBN to '1'. It then opens TC0040 on a second Screen and drives the edit dialog through
 * settle, reading rows back through saved. The static s and c are shared by both tests, so each
 * test uses its own item codes. tearDown sets the flag back to '0' and logs in as ZTF/ADMIN before
 * closing.
 */
package jp.co.zaltefen.trans2.tc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.util.List;

import javax.swing.AbstractButton;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * TC0040 TC items through the edit dialog, the company showing detail items: the item is saved
 * with the sub and detail item codes typed, an item without sub items with none; a missing sub
 * item gets I00037 with the company's word for sub items (also the deferred item's, and the
 * Excel headers).
 */
class Tc0040ItemCodesScreenTest {

	static Screen s;

	static TController c;

	@BeforeAll
	static void setUp() throws Exception {
		// Seeding runs on its own Screen, which is closed before s opens TC0040, so the screen
		// opens only after the masters and the flag are in place.
		Screen first = new Screen("tc0040-items");
		// Each INSERT … SELECT … WHERE NOT EXISTS adds its row only once across reruns. The sub
		// and detail guards check only KMK_CODE, so any existing sub or detail row for T2K1 skips
		// them.
		first.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'T2K1', 'HIRE', 'HIRE', 'HIRE', 0, 0, 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'T2K1')");
		first.exec("INSERT INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME, HKM_NAME_S, HKM_NAME_K, UKM_KBN, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'T2K1', '01', 'SUB', 'SUB', 'SUB', 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM HKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'T2K1')");
		first.exec("INSERT INTO UKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, UKM_CODE, UKM_NAME, UKM_NAME_S, UKM_NAME_K, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'T2K1', '01', '001', 'DETAIL', 'DETAIL', 'DETAIL', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM UKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'T2K1')");
		first.exec("UPDATE CMP_MST SET CMP_UKM_KBN = '1' WHERE KAI_CODE = 'ZTF'");
		first.close();
		s = new Screen("tc0040-items");
		c = s.open("TC0040");
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.exec("UPDATE CMP_MST SET CMP_UKM_KBN = '0' WHERE KAI_CODE = 'ZTF'");
		s.main.login("ZTF", "ADMIN");
		s.close();
	}

	/**
	 * New TC item of charterage out (no partner item) and the slip type given (1: estimates only,
	 * no deferred item); the messages of its settle.
	 */
	static String settle(String code, int slipType, String[] item, String[] deferred) throws Exception {
		// Fills a new item and ends with Enter. The returned message is empty when the entry
		// succeeds, as the first test expects.
		Screen.click(Screen.field(c, "mainView"), "btnNew");
		TC0040TCItemDialog d = Screen.field(c, "editView");
		Screen.set(d, "txtTCItemCode", code);
		Screen.set(d, "txtTCItemName", code);
		Screen.set(d, "txtTCItemNameS", code);
		Screen.set(d, "txtTCItemNameK", code);
		Screen.click((AbstractButton) d.ctrlVesselFeeType.radios.get(0));
		Screen.click((AbstractButton) d.ctrlTCSlipType.radios.get(slipType));
		Screen.combo(d, "cmbItemControlType", 1);
		type(d.ctrlItem, item);
		type(d.ctrlDeferredItem, deferred);
		Screen.set(d, "dtStartDate", "2000/01/01");
		Screen.set(d, "dtEndDate", "2099/12/31");
		String m = Screen.press(d, "btnEnter", (String) null);
		// A refused Enter leaves the dialog open, and Cancel closes it so the next settle can
		// press btnNew on the main view again.
		if (d.isShowing()) {
			Screen.click(d, "btnCancel");
		}
		return m;
	}

	static void type(TItemGroup g, String[] codes) throws Exception {
		// Codes go into the item, sub item and detail item references in that order, only as many
		// as are given. For example, {"T2K1"} leaves sub and detail empty, and at most three codes
		// fit.
		Object[] refs = { g.ctrlItemReference, g.ctrlSubItemReference, g.ctrlDetailItemReference };
		for (int i = 0; i < codes.length; i++) {
			Screen.set((java.awt.Component) refs[i], codes[i]);
		}
	}

	static String saved(String code) throws Exception {
		// Rows print as nested lists, for example [[T2K1, 01, 001, null, null]], or [] when no
		// item with that code was saved.
		return String.valueOf(s.sql("SELECT KMK_CODE, HKM_CODE, UKM_CODE, KURI_KMK_CODE, KURI_HKM_CODE FROM TC_ITEM_MST"
			+ " WHERE KAI_CODE = 'ZTF' AND ITEM_CODE = ?", code));
	}

	@Test
	void itemIsSavedWithTheSubAndDetailItemsTyped() throws Exception {
		assertEquals("", settle("H2T1", 1, new String[] { "T2K1", "01", "001" }, new String[0]));
		assertEquals("[[T2K1, 01, 001, null, null]]", saved("H2T1"));
		// Item 2100 alone is accepted, and its sub and detail columns stay null.
		assertEquals("", settle("H2T2", 1, new String[] { "2100" }, new String[0]));
		assertEquals("[[2100, null, null, null, null]]", saved("H2T2"));
	}

	@Test
	void missingSubItemIsRefusedWithTheCompanysWord() throws Exception {
		// The second attempt reuses H2T3 with slip type 0 and puts T2K1 in the deferred item
		// instead, so C11506 precedes the same word. Neither attempt saves, which the [] below
		// confirms.
		String m = settle("H2T3", 1, new String[] { "T2K1" }, new String[0]);
		assertTrue(m.contains("I00037 [C00487]"), m);
		m = settle("H2T3", 0, new String[] { "2100" }, new String[] { "T2K1" });
		assertTrue(m.contains("I00037 [C11506C00487]"), m);
		assertEquals("[]", saved("H2T3"));

		// Reads the first .xls that s collected and joins the first row's cells with spaces. The
		// three headers must sit next to each other.
		Screen.press(Screen.field(c, "mainView"), "btnExcelOutPut", null, null);
		List<java.io.File> xls = s.outputs(".xls");
		HSSFWorkbook w = new HSSFWorkbook(new FileInputStream(xls.get(0)));
		StringBuilder header = new StringBuilder();
		for (org.apache.poi.ss.usermodel.Cell cell : w.getSheetAt(0).getRow(0)) {
			header.append(cell.getStringCellValue()).append(' ');
		}
		w.close();
		assertTrue(header.toString().contains("C11506C00487C00174 C11506C00487C00518 C11506C00024C00174"), header.toString());
	}
}
