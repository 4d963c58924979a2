/*
 * Exercises oil-type entry in BM0110 when the company shows detail items. setUp seeds item B2K1
 * with sub item 01 (UKM_KBN 1, holding detail 001) and sub item 02 (UKM_KBN 0), and sets
 * CMP_UKM_KBN to '1'. It then opens the screen whose controller c both tests share. settle fills a
 * new-oil-type dialog through type, presses settle and returns its messages. saved reads back the
 * six stored item codes. tearDown sets the flag back to '0'.
 */
package jp.co.zaltefen.trans2.bm.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * BM0110 oil types through the edit dialog, the company showing detail items: the stock and bunker
 * items are saved with the sub and detail item codes typed, an item without sub items with none,
 * and a missing sub or detail item gets the dialog's message.
 */
class Bm0110ItemCodesScreenTest {

	static Screen s;

	static TController c;

	@BeforeAll
	static void setUp() throws Exception {
		Screen first = new Screen("bm0110-items");
		// Each seed insert is guarded by NOT EXISTS, so a database that already holds the row is
		// left as it is.
		first.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'B2K1', 'STOCK', 'STOCK', 'STOCK', 0, 0, 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'B2K1')");
		// Pairs of sub item code and UKM_KBN. The tests expect 01 to require a detail item and 02
		// not to.
		for (String[] h : new String[][] { { "01", "1" }, { "02", "0" } }) {
			first.exec("INSERT INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME, HKM_NAME_S, HKM_NAME_K, UKM_KBN, STR_DATE, END_DATE)"
				+ " SELECT 'ZTF', 'B2K1', ?, 'SUB', 'SUB', 'SUB', ?, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
				+ " WHERE NOT EXISTS (SELECT 1 FROM HKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'B2K1' AND HKM_CODE = ?)", h[0], h[1], h[0]);
		}
		// The guard checks only the item, so any existing detail row under B2K1 skips this insert.
		first.exec("INSERT INTO UKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, UKM_CODE, UKM_NAME, UKM_NAME_S, UKM_NAME_K, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'B2K1', '01', '001', 'DETAIL', 'DETAIL', 'DETAIL', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM UKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'B2K1')");
		// Seeding is finished and its screen closed before the screen that runs the tests is
		// opened.
		first.exec("UPDATE CMP_MST SET CMP_UKM_KBN = '1' WHERE KAI_CODE = 'ZTF'");
		first.close();
		s = new Screen("bm0110-items");
		c = s.open("BM0110");
	}

	@AfterAll
	static void tearDown() throws Exception {
		// Returns the company to CMP_UKM_KBN '0' and logs in again as ADMIN before closing.
		s.exec("UPDATE CMP_MST SET CMP_UKM_KBN = '0' WHERE KAI_CODE = 'ZTF'");
		s.main.login("ZTF", "ADMIN");
		s.close();
	}

	/** New oil type with the stock and bunker item groups typed; the messages of its settle. */
	static String settle(String oil, String[] stock, String[] bunker) throws Exception {
		// Every settle starts a new record from the main view's New button.
		Screen.click(Screen.field(c, "mainView"), "btnNew");
		BM0110OilTypeMasterDialog d = Screen.field(c, "editView");
		Screen.set(d, "ctrlOilType", oil);
		Screen.set(d, "ctrlOilTypeName", oil);
		Screen.set(d, "ctrlOilTypeNames", oil);
		Screen.set(d, "ctrlOilTypeNamek", oil);
		type(d.ctrlStockItem.ctrlItemReference, d.ctrlStockItem.ctrlSubItemReference, d.ctrlStockItem.ctrlDetailItemReference, stock);
		type(d.ctrlBunkerItem.ctrlItemReference, d.ctrlBunkerItem.ctrlSubItemReference, d.ctrlBunkerItem.ctrlDetailItemReference, bunker);
		// The text is empty when settle raises no message, as the successful cases assert.
		String m = Screen.press(d, "btnSettle", (String) null);
		// A refused settle leaves the dialog open. It is closed so the next settle starts from the
		// main view again.
		if (d.isShowing()) {
			Screen.click(d, "btnClose");
		}
		return m;
	}

	/**
	 * Sets one reference per code in the order item, sub, detail. Fewer codes leave the later
	 * references untouched, and more than three would overrun refs.
	 */
	static void type(TReference item, TReference sub, TReference detail, String[] codes) throws Exception {
		TReference[] refs = { item, sub, detail };
		for (int i = 0; i < codes.length; i++) {
			Screen.set(refs[i], codes[i]);
		}
	}

	/**
	 * Gives the row as nested lists, for example "[[B2K1, 01, 001, 2100, null, null]]". If no row
	 * exists the result is "[]".
	 */
	static String saved(String oil) throws Exception {
		return String.valueOf(s.sql("SELECT STOCK_KMK_CODE, STOCK_HKM_CODE, STOCK_UKM_CODE, BUNKER_KMK_CODE, BUNKER_HKM_CODE,"
			+ " BUNKER_UKM_CODE FROM BM_OIL_TYPE_MST WHERE KAI_CODE = 'ZTF' AND OIL_TYPE = ?", oil));
	}

	@Test
	void oilTypeIsSavedWithTheSubAndDetailItemsTyped() throws Exception {
		// Bunker item 2100 typed alone is stored with null sub and detail codes.
		assertEquals("", settle("H2A", new String[] { "B2K1", "01", "001" }, new String[] { "2100" }));
		assertEquals("[[B2K1, 01, 001, 2100, null, null]]", saved("H2A"));
		// Sub item 02 is saved with no detail code.
		assertEquals("", settle("H2B", new String[] { "B2K1", "02" }, new String[] { "B2K1", "01", "001" }));
		assertEquals("[[B2K1, 02, null, B2K1, 01, 001]]", saved("H2B"));

		// modify shows the saved codes, the sub item's own
		Screen.click(Screen.field(c, "mainView"), "btnSearch");
		Screen.drain(300);
		BM0110OilTypeMasterPanel p = Screen.field(c, "mainView");
		List<List<Object>> rows = Screen.rows(p, "tbl");
		// Selects the row whose first column is H2B. With no match nothing is selected, and with
		// several the last one wins.
		for (int r = 0; r < rows.size(); r++) {
			if ("H2B".equals(rows.get(r).get(0))) {
				Screen.select(p, "tbl", r);
			}
		}
		Screen.click(p, "btnModify");
		BM0110OilTypeMasterDialog d = Screen.field(c, "editView");
		// The modify dialog must show the stored bunker codes, with the detail field left
		// editable.
		assertEquals(Arrays.asList("B2K1", "01", "001"), Arrays.asList(d.ctrlBunkerItem.ctrlItemReference.getCode(),
			d.ctrlBunkerItem.ctrlSubItemReference.getCode(), d.ctrlBunkerItem.ctrlDetailItemReference.getCode()));
		assertTrue(d.ctrlBunkerItem.ctrlDetailItemReference.isEditable());
		Screen.click(d, "btnClose");
	}

	@Test
	void missingSubOrDetailItemIsRefusedOnlyWhereTheItemHasThem() throws Exception {
		// The same code H2C is reused because each refused attempt saves nothing. Item only yields
		// I00037 with CBM0059.
		String m = settle("H2C", new String[] { "B2K1" }, new String[] { "2100" });
		assertTrue(m.contains("I00037") && m.contains("CBM0059"), m);
		// Sub item 01 without its detail yields I00037 with CBM0061.
		m = settle("H2C", new String[] { "B2K1", "01" }, new String[] { "2100" });
		assertTrue(m.contains("I00037") && m.contains("CBM0061"), m);
		// Sub item 02 needs no detail, so it settles with no message.
		m = settle("H2C", new String[] { "B2K1", "02" }, new String[] { "2100" });
		assertEquals("", m);
		assertEquals("[[B2K1, 02, null, 2100, null, null]]", saved("H2C"));
	}
}
