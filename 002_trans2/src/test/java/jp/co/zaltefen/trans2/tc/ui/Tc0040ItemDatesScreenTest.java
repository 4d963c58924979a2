/*
 * Seeds item H4T1 with sub item 01 for company ZTF and opens TC0040. It checks the start and end
 * dates a new item's dialog shows before anything is typed, then saves the item without touching
 * the dates. It reads STR_DATE and END_DATE back from TC_ITEM_MST. end deletes the saved H4HIRE
 * item so a rerun can create that code again.
 */
package jp.co.zaltefen.trans2.tc.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.test.Screen;

/** TC0040: a new TC item starts with the first and last dates and is saved with them. */
class Tc0040ItemDatesScreenTest {

	static Screen s;

	@BeforeAll
	static void start() throws Exception {
		s = new Screen("tc-screen");
		// an item with sub item 01 (the user's own)
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'H4T1', 'H4T1',"
			+ " 'H4T1', 0, 0, 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'H4T1')");
		// Guarded by NOT EXISTS like the item insert, so reruns keep one sub item row.
		s.exec("INSERT INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME, HKM_NAME_S, UKM_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'H4T1', '01', '01', '01', 0,"
			+ " DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM HKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'H4T1')");
	}

	@AfterAll
	static void end() throws Exception {
		s.exec("DELETE FROM TC_ITEM_MST WHERE ITEM_CODE = 'H4HIRE'");
		s.close();
	}

	@Test
	void newItemIsSavedWithTheFirstAndLastDates() throws Exception {
		TController c = s.open("TC0040");
		Screen.click(Screen.field(c, "mainView"), "btnNew");
		Object d = Screen.field(c, "editView");
		// Both defaults are read before typing, and neither date field is set afterwards, so the
		// saved row must carry exactly these values.
		assertEquals("1900/01/01", Screen.text((java.awt.Component) Screen.field(d, "dtStartDate")).getText());
		assertEquals("2099/12/31", Screen.text((java.awt.Component) Screen.field(d, "dtEndDate")).getText());
		Screen.set(d, "txtTCItemCode", "H4HIRE");
		Screen.set(d, "txtTCItemName", "Hire");
		Screen.set(d, "txtTCItemNameS", "Hire");
		Screen.set(d, "txtTCItemNameK", "HIRE");
		Screen.check(d, "ctrlVesselFeeType", true);
		Screen.combo(d, "cmbItemControlType", 1);
		// The same item H4T1 and sub item 01 are typed into all four item groups, and both tax
		// fields get 00, so every reference the dialog holds is filled before Enter.
		for (String group : new String[] { "ctrlItem", "ctrlDeferredItem", "ctrlPartnerItem", "ctrlPartnerDeferredItem" }) {
			Screen.set(Screen.field(d, group), "ctrlItemReference", "H4T1");
			Screen.set(Screen.field(d, group), "ctrlSubItemReference", "01");
		}
		Screen.set(d, "ctrlItemTax", "00");
		Screen.set(d, "ctrlDeferredItemTax", "00");
		Screen.press(d, "btnEnter", null, null);
		// TO_CHAR renders both dates as YYYY/MM/DD, the format the dialog shows.
		assertEquals("[[1900/01/01, 2099/12/31]]", String.valueOf(s.sql("SELECT TO_CHAR(STR_DATE, 'YYYY/MM/DD'), TO_CHAR(END_DATE, 'YYYY/MM/DD')"
			+ " FROM TC_ITEM_MST WHERE KAI_CODE = 'ZTF' AND ITEM_CODE = 'H4HIRE'")));
	}
}
