/*
 * Drives the PE0050 screen through a test Screen. setUp seeds item P2K5 and its sub item 03 in the
 * item masters, then opens the screen into the shared controller c, which register needs before
 * its first call. The test registers twice through the edit dialog, reads the saved row back with
 * SQL, and searches on the main panel. tearDown removes the saved PE_KMK_MST rows and closes the
 * screen.
 */
package jp.co.zaltefen.trans2.pe.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * PE0050 port items: an item is registered with the sub item typed, one without sub items with
 * none, a missing sub item gets I00037 with the company's word; the search by item and sub item
 * finds the registered one.
 */
class Pe0050ItemCodesScreenTest {

	static Screen s;

	static TController c;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("pe0050-items");
		// The NOT EXISTS guard keeps the seed from inserting P2K5 a second time when the database
		// already holds it.
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'P2K5', 'PORT', 'PORT', 'PORT', 0, 0, 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'P2K5')");
		// This guard checks only company and item, so if any sub item of P2K5 already exists, 03
		// is not added.
		s.exec("INSERT INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME, HKM_NAME_S, HKM_NAME_K, UKM_KBN, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'P2K5', '03', 'PILOT', 'PILOT', 'PILOT', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM HKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'P2K5')");
		c = s.open("PE0050");
	}

	@AfterAll
	static void tearDown() throws Exception {
		// Only the port item rows are removed; the seeded KMK_MST and HKM_MST rows stay for the
		// next run, where the guards skip them.
		s.exec("DELETE FROM PE_KMK_MST WHERE KMK_CODE = 'P2K5'");
		s.close();
	}

	/**
	 * Fills the item, sub item and detail item references in that order with as many codes as are
	 * given, at most three, then settles and returns the message Screen.press reports. A dialog
	 * still on screen afterwards is closed, so the next call's btnNew starts again from the main
	 * panel.
	 */
	static String register(String... codes) throws Exception {
		Screen.click(Screen.field(c, "mainView"), "btnNew");
		PE0050PortItemMasterDialog d = Screen.field(c, "editView");
		Object[] refs = { d.ctrlPortItem.ctrlItemReference, d.ctrlPortItem.ctrlSubItemReference, d.ctrlPortItem.ctrlDetailItemReference };
		for (int i = 0; i < codes.length; i++) {
			Screen.set((java.awt.Component) refs[i], codes[i]);
		}
		String m = Screen.press(d, "btnSettle", (String) null);
		if (d.isShowing()) {
			Screen.click(d, "btnClose");
		}
		return m;
	}

	@Test
	void portItemIsRegisteredWithTheSubItemTyped() throws Exception {
		assertTrue(register("P2K5").contains("I00037 [C00487]"));
		register("P2K5", "03");
		// Exactly one row is expected, with no detail item, so the refused first attempt saved
		// nothing.
		assertEquals("[[P2K5, 03, null]]", String.valueOf(s.sql("SELECT KMK_CODE, HKM_CODE, UKM_CODE FROM PE_KMK_MST WHERE KMK_CODE = 'P2K5'")));

		PE0050PortItemMasterPanel p = Screen.field(c, "mainView");
		Screen.set(p.ctrlSearch.itemReference, "P2K5");
		Screen.set(p.ctrlSearch.subItemReference, "03");
		Screen.click(p, "btnSearch");
		assertEquals("[P2K5, PORT, 03, PILOT]", String.valueOf(Screen.rows(p, "tbl").get(0).subList(0, 4)));
	}
}
