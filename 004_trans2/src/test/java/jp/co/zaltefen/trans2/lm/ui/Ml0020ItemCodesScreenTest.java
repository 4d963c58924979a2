/*
 * Seeds company ZTF with an item M2K1 that has sub item 01 and detail item 001, turns on the
 * company's detail item flag, then drives the ML0020 edit dialog to save loan purposes and reads
 * the saved rows back from LM_USE_MST. The static session s and controller c are shared by every
 * test. settle closes the dialog after each save, so the next call starts again from the main
 * view. The group company test changes the login state and reopens the screen into c before it
 * ends, so the other tests still find a working controller whatever order they run in.
 */
package jp.co.zaltefen.trans2.lm.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * ML0020 loan purposes through the edit dialog, the company showing detail items: the short-term
 * loan item is saved with the sub and detail item codes typed, items without sub items with none;
 * a missing sub item gets I00037 with the panel's and the company's words. The group company lookup
 * leaves out the login company.
 */
class Ml0020ItemCodesScreenTest {

	/**
	 * Session used by all tests and by tearDown; it stays open for the whole class.
	 */
	static Screen s;

	static TController c;

	@BeforeAll
	static void setUp() throws Exception {
		// A separate session does the seeding and is closed before s opens, so ML0020 is opened
		// after the rows and the flag are in place.
		Screen first = new Screen("ml0020-items");
		// Each insert is guarded by NOT EXISTS, so running the class again leaves the master rows
		// as they are instead of failing on a duplicate.
		first.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'M2K1', 'LOANS', 'LOANS', 'LOANS', 1, 0, 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'M2K1')");
		// The guard checks only company and item, so if M2K1 already has any sub item this row is
		// not added.
		first.exec("INSERT INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME, HKM_NAME_S, HKM_NAME_K, UKM_KBN, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'M2K1', '01', 'BANK A', 'BANK A', 'BANK A', 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM HKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'M2K1')");
		first.exec("INSERT INTO UKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, UKM_CODE, UKM_NAME, UKM_NAME_S, UKM_NAME_K, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'M2K1', '01', '001', 'BRANCH', 'BRANCH', 'BRANCH', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM UKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'M2K1')");
		// Undone in tearDown, which sets the flag back to '0'.
		first.exec("UPDATE CMP_MST SET CMP_UKM_KBN = '1' WHERE KAI_CODE = 'ZTF'");
		first.close();
		s = new Screen("ml0020-items");
		c = s.open("ML0020");
	}

	/** The purposes leave with the class (another test lists every purpose of the company). */
	@AfterAll
	static void tearDown() throws Exception {
		// Q23 is listed as well, so a save that should have been refused leaves no row behind.
		s.exec("DELETE FROM LM_USE_MST WHERE KAI_CODE = 'ZTF' AND USE_CODE IN ('Q21', 'Q22', 'Q23')");
		s.exec("UPDATE CMP_MST SET CMP_UKM_KBN = '0' WHERE KAI_CODE = 'ZTF'");
		s.main.login("ZTF", "ADMIN");
		s.close();
	}

	/** New purpose: the short-term loan item as given, every other item of the own company 2100. */
	static String settle(String code, String... shortTerm) throws Exception {
		// New opens the dialog held in the controller's editView field; the code is reused for all
		// four name fields.
		Screen.click(Screen.field(c, "mainView"), "btnNew");
		ML0020PurposeMasterDialog d = Screen.field(c, "editView");
		Screen.set(d, "ctrlPurposeCode", code);
		Screen.set(d, "ctrlPurposeName", code);
		Screen.set(d, "ctrlPurposeNames", code);
		Screen.set(d, "ctrlPurposeSearchName", code);
		// Codes fill item, sub item and detail item in that order; fewer than three codes leave
		// the later fields as they were, and more than three would run past the end of refs.
		type(d.ctrlShortTermBorrowedMoney, shortTerm);
		// All eight other item groups get 2100 alone, which the tests expect to be saved with no
		// sub item.
		for (TItemGroup g : new TItemGroup[] { d.ctrlLongTermBorrowedMoney, d.ctrlLongShortTransFer, d.ctrlInterestExpense,
			d.ctrlInterestIncome, d.ctrlPaymentOnDeliveryInterest, d.ctrlPreviousReputationInterest, d.ctrlUnpaidInterest,
			d.ctrlDeferredInterest }) {
			type(g, "2100");
		}
		// Returns the text of the message raised by the save; the tests look for I00037 in it.
		String m = Screen.press(d, "btnSettle", (String) null);
		// A refused save leaves the dialog open, so it is closed here and the next call can start
		// from the main view.
		if (d.isShowing()) {
			Screen.click(d, "btnClose");
		}
		return m;
	}

	static void type(TItemGroup g, String... codes) throws Exception {
		Object[] refs = { g.ctrlItemReference, g.ctrlSubItemReference, g.ctrlDetailItemReference };
		for (int i = 0; i < codes.length; i++) {
			Screen.set((java.awt.Component) refs[i], codes[i]);
		}
	}

	/**
	 * Renders the matching rows as text: one row gives [[short item, sub, detail, long item, long
	 * sub]] and no row gives [].
	 */
	static String saved(String code) throws Exception {
		return String.valueOf(s.sql("SELECT USE_SHORT_KMK_CODE, USE_SHORT_HKM_CODE, USE_SHORT_UKM_CODE, USE_LONG_KMK_CODE,"
			+ " USE_LONG_HKM_CODE FROM LM_USE_MST WHERE KAI_CODE = 'ZTF' AND USE_CODE = ?", code));
	}

	@Test
	void purposeIsSavedWithTheSubAndDetailItemsTyped() throws Exception {
		// Q21 keeps M2K1/01/001 from the short-term group and 2100 from the long-term one, whose
		// sub item stays null; Q22 with only 2100 keeps nulls for both short-term sub codes.
		settle("Q21", "M2K1", "01", "001");
		assertEquals("[[M2K1, 01, 001, 2100, null]]", saved("Q21"));
		settle("Q22", "2100");
		assertEquals("[[2100, null, null, 2100, null]]", saved("Q22"));
	}

	@Test
	void missingSubItemIsRefused() throws Exception {
		// With only the item typed, I00037 names one word code; with the sub item but no detail
		// item it names another, and neither attempt writes a row.
		String m = settle("Q23", "M2K1");
		assertTrue(m.contains("I00037 [C02807C00487]"), m);
		m = settle("Q23", "M2K1", "01");
		assertTrue(m.contains("I00037 [C02807C00024]"), m);
		assertEquals("[]", saved("Q23"));
	}

	@Test
	void groupCompanyLookupLeavesOutTheLoginCompany() throws Exception {
		// ZTF and two new companies, M2G and M2K, are all put in the group.
		s.exec("UPDATE CMP_MST SET CMP_GRP_KBN = '1' WHERE KAI_CODE = 'ZTF'");
		for (String[] k : new String[][] { { "M2G", "GINZA" }, { "M2K", "KOBE" } }) {
			s.exec("INSERT INTO ENV_MST (KAI_CODE, KAI_NAME, KAI_NAME_S) VALUES (?, ?, ?)", k[0], k[1], k[1]);
			s.exec("INSERT INTO CMP_MST (KAI_CODE, CUR_CODE, CMP_GRP_KBN) VALUES (?, 'JPY', '1')", k[0]);
		}
		try {
			// Logging in again and opening a fresh controller g makes the screen start with the
			// group data in place; c is left alone until the finally block.
			s.main.login("ZTF", "ADMIN");
			TController g = s.open("ML0020");
			Screen.click(Screen.field(g, "mainView"), "btnNew");
			ML0020PurposeMasterDialog d = Screen.field(g, "editView");
			Screen.check(d, "ctrlGroup", true);
			// Empty filters list both other group companies but not ZTF; the third argument OBE
			// matches only the name KOBE.
			assertEquals("[M2G, M2K]", Screen.lookup(d.ctrlCompanyReference, "", "").toString());
			assertEquals("[M2K]", Screen.lookup(d.ctrlCompanyReference, "", "OBE").toString());
			Screen.set(d.ctrlCompanyReference, "ZTF");
			// Typing the login company itself is refused with I00123.
			assertTrue(Screen.answer(null, 1000).contains("I00123"));
			Screen.click(d, "btnClose");
		} finally {
			// Removes the two companies and resets the flag even when an assertion fails, then
			// logs in and reopens ML0020 into c for the remaining tests.
			s.exec("DELETE FROM CMP_MST WHERE KAI_CODE IN ('M2G', 'M2K')");
			s.exec("DELETE FROM ENV_MST WHERE KAI_CODE IN ('M2G', 'M2K')");
			s.exec("UPDATE CMP_MST SET CMP_GRP_KBN = '0' WHERE KAI_CODE = 'ZTF'");
			s.main.login("ZTF", "ADMIN");
			c = s.open("ML0020");
		}
	}
}
