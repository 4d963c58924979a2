/*
 * Seeds two ship cost items, S2P1 without sub items and S2K2 whose sub item 03 needs no detail
 * item. The test then fills every item group of SC0080's control panel and settles twice: first
 * with S2K2's sub item missing, then with it typed. The second settle's row in SC_CTL_MST is read
 * back column by column. tearDown writes the initial items back, so other test classes find the
 * control as they expect.
 */
package jp.co.zaltefen.trans2.sc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * SC0080 ship cost control: the managers' item is saved with the sub item typed, the other items
 * (without sub items) with none; a missing sub item gets I00037 with the group's title.
 */
class Sc0080ItemCodesScreenTest {

	static Screen s;

	static SC0080ControlMasterPanel p;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("sc0080-items");
		// Parameters are the item code, HKM_KBN, KMK_CNT_AP and the code again for the existence
		// check. S2P1 gets 0 and "01"; S2K2 gets 1 and null.
		String kmk = "INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KMK_CNT_AP,"
			+ " STR_DATE, END_DATE) SELECT 'ZTF', ?, 'SC', 'SC', 'SC', 1, 0, ?, ?, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = ?)";
		s.exec(kmk, "S2P1", 0, "01", "S2P1");
		s.exec(kmk, "S2K2", 1, null, "S2K2");
		s.exec("INSERT INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME, HKM_NAME_S, HKM_NAME_K, UKM_KBN, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'S2K2', '03', 'MANAGERS', 'MANAGERS', 'MANAGERS', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM HKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'S2K2')");
		p = Screen.field(s.open("SC0080"), "mainView");
	}

	/** The control keeps the initial data's items again (the other tests of the part book with them). */
	@AfterAll
	static void tearDown() throws Exception {
		s.exec("UPDATE SC_CTL_MST SET AP_KMK_CODE = '8100', AP_HKM_CODE = NULL, AP_UKM_CODE = NULL, MNG_KMK_CODE = '8100',"
			+ " MNG_HKM_CODE = NULL, MNG_UKM_CODE = NULL, CHR_KMK_CODE = '8100', NON_REC_KMK_CODE = '8100', NON_PAY_KMK_CODE = '8100',"
			+ " ADJ_PAY_KMK_CODE = '8100', ZEI_CODE = '00' WHERE KAI_CODE = 'ZTF'");
		s.close();
	}

	static void type(TItemGroup g, String... codes) throws Exception {
		// Typing is positional as in the SC0070 test: item, then sub item, then detail item, for
		// as many codes as are given.
		Object[] refs = { g.ctrlItemReference, g.ctrlSubItemReference, g.ctrlDetailItemReference };
		for (int i = 0; i < codes.length; i++) {
			Screen.set((java.awt.Component) refs[i], codes[i]);
		}
	}

	@Test
	void controlIsSavedWithTheSubItemTyped() throws Exception {
		type(p.ctrlApItemUnit, "S2P1");
		// The managers' item is typed twice, first 2100 and then S2K2, and S2K2 is the value the
		// settle sees.
		type(p.ctrlManagersItemUnit, "2100");
		type(p.ctrlManagersItemUnit, "S2K2");
		for (TItemGroup g : new TItemGroup[] { p.ctrlCharterersItemUnit, p.ctrlNonReceiveItemUnit, p.ctrlNonPaymentItemUnit,
			p.ctrlAdjPaymentItemUnit }) {
			type(g, "2100");
		}
		Screen.set(p, "ctrlTaxReference", "00");
		String m = Screen.press(p, "btnSettle", (String) null);
		// The refusal names the managers' group by its title, and nothing else is asserted at this
		// point.
		assertTrue(m.contains("I00037 [【CSC127】C00487]"), m);

		type(p.ctrlManagersItemUnit, "S2K2", "03");
		// Only sub item 03 is added. The other groups keep what was typed above, so the row shows
		// S2P1 with no sub item and 2100 for the charterers' item.
		assertTrue(Screen.press(p, "btnSettle", null, null).contains("I00008"));
		assertEquals("[[S2P1, null, S2K2, 03, null, 2100, null]]", String.valueOf(s.sql("SELECT AP_KMK_CODE, AP_HKM_CODE, MNG_KMK_CODE,"
			+ " MNG_HKM_CODE, MNG_UKM_CODE, CHR_KMK_CODE, CHR_HKM_CODE FROM SC_CTL_MST WHERE KAI_CODE = 'ZTF'")));
	}
}
