/*
 * Seeds a ship cost item S2K1 whose sub item 03 needs a detail item, then drives SC0070's new-item
 * dialog through settle. settle types a shipping item of one to three codes and returns the
 * message the settle button produced. saved reads the link row back, so each test can compare the
 * stored codes with what was typed. The company flag is set in setUp and reset in tearDown, and
 * both tests share it. After a refused settle the dialog is closed, so the next settle can start
 * from btnNew again.
 */
package jp.co.zaltefen.trans2.sc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * SC0070 ship cost items through the edit dialog, the company showing detail items: the shipping
 * item is saved with the sub and detail item codes typed, items without sub items with none; a
 * missing sub item gets I00037 CSC104.
 */
class Sc0070ItemCodesScreenTest {

	static Screen s;

	static TController c;

	@BeforeAll
	static void setUp() throws Exception {
		// Each insert is skipped when its row already exists, so a second run on the same database
		// does not fail on duplicates. tearDown removes only the link rows and leaves these
		// masters in place.
		Screen first = new Screen("sc0070-items");
		first.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'S2K1', 'SHIP COST', 'SHIP COST', 'SHIP COST', 0, 0, 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'S2K1')");
		first.exec("INSERT INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME, HKM_NAME_S, HKM_NAME_K, UKM_KBN, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'S2K1', '03', 'CREW', 'CREW', 'CREW', 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM HKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'S2K1')");
		first.exec("INSERT INTO UKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, UKM_CODE, UKM_NAME, UKM_NAME_S, UKM_NAME_K, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'S2K1', '03', '001', 'WAGES', 'WAGES', 'WAGES', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM UKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'S2K1')");
		first.exec("INSERT INTO OW_COST_ITEM_GRP_MST (KAI_CODE, COST_ITEM_GRP_CODE, COST_ITEM_GRP_NAME, COST_ITEM_GRP_NAMES, COST_ITEM_GRP_DIV)"
			+ " SELECT 'ZTF', 'H2G', 'GROUP', 'GROUP', '0' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM OW_COST_ITEM_GRP_MST"
			+ " WHERE COST_ITEM_GRP_CODE = 'H2G')");
		first.exec("UPDATE CMP_MST SET CMP_UKM_KBN = '1' WHERE KAI_CODE = 'ZTF'");
		first.close();
		// SC0070 is opened on a second Screen, created only after the company flag has changed and
		// the first Screen is closed.
		s = new Screen("sc0070-items");
		c = s.open("SC0070");
	}

	/** The items leave with the class (other tests list every ship cost item). */
	@AfterAll
	static void tearDown() throws Exception {
		s.exec("DELETE FROM OW_KMK_LINK_MST WHERE COST_ITEM_GRP_CODE = 'H2G'");
		s.exec("UPDATE CMP_MST SET CMP_UKM_KBN = '0' WHERE KAI_CODE = 'ZTF'");
		s.main.login("ZTF", "ADMIN");
		s.close();
	}

	/** New ship cost item of group H2G: the shipping item as given, loading 2100 and selling 8100. */
	static String settle(String code, String... ship) throws Exception {
		// Every call starts a new item from the main view, so each call has to leave the edit
		// dialog closed again.
		Screen.click(Screen.field(c, "mainView"), "btnNew");
		SC0070ShipItemMasterDialog d = Screen.field(c, "editView");
		Screen.set(d, "ctrlCode", code);
		Screen.set(d, "ctrlName", code);
		Screen.set(d, "ctrlNames", code);
		Screen.set(d, "ctrlItemGrp", "H2G");
		// The loading and selling items get one code each, so LAUNCH_HKM_CODE is saved as null, as
		// both tests expect.
		type(d.ctrlShipItem, ship);
		type(d.ctrlLaunchOPItem, "2100");
		type(d.ctrlSellItem, "8100");
		String m = Screen.press(d, "btnSettle", (String) null);
		// A refused settle leaves the dialog open, and closing it here lets the next call reach
		// btnNew.
		if (d.isShowing()) {
			Screen.click(d, "btnClose");
		}
		return m;
	}

	static void type(TItemGroup g, String... codes) throws Exception {
		// Codes fill the item, sub item and detail item fields in that order. Fewer codes leave
		// the later fields as they are, and a fourth code would run past the array.
		Object[] refs = { g.ctrlItemReference, g.ctrlSubItemReference, g.ctrlDetailItemReference };
		for (int i = 0; i < codes.length; i++) {
			Screen.set((java.awt.Component) refs[i], codes[i]);
		}
	}

	static String saved(String code) throws Exception {
		// Returns "[]" when nothing was saved, otherwise one bracketed list per link row, e.g.
		// "[[S2K1, 03, 001, 2100, null]]".
		return String.valueOf(s.sql("SELECT KMK_CODE, HKM_CODE, UKM_CODE, LAUNCH_KMK_CODE, LAUNCH_HKM_CODE FROM OW_KMK_LINK_MST"
			+ " WHERE KAI_CODE = 'ZTF' AND CFP_SUBJECT_CODE = ?", code));
	}

	@Test
	void shipItemIsSavedWithTheSubAndDetailItemsTyped() throws Exception {
		settle("H2G1", "S2K1", "03", "001");
		assertEquals("[[S2K1, 03, 001, 2100, null]]", saved("H2G1"));
		// 8100 comes from the initial data and has no sub items, so only the item code is stored
		// and the next two columns stay null.
		settle("H2G2", "8100");
		assertEquals("[[8100, null, null, 2100, null]]", saved("H2G2"));
	}

	@Test
	void missingSubItemIsRefused() throws Exception {
		String m = settle("H2G3", "S2K1");
		assertTrue(m.contains("I00037 [CSC104]"), m);
		// The sub item 03 now given has UKM_KBN 1, so the missing detail item is refused under a
		// different code. H2G3 can be reused because neither attempt stored a row.
		m = settle("H2G3", "S2K1", "03");
		assertTrue(m.contains("I00037 [CSC106]"), m);
		assertEquals("[]", saved("H2G3"));
	}
}
