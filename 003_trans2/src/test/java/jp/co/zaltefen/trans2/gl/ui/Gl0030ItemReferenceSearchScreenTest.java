/*
 * Checks the filtering done by the item reference search dialogs. Each test opens its own Screen
 * on "gl0030-item-search" and closes it in finally. Screen.lookup takes a code part and a name
 * part and returns the codes that the dialog lists. The first test also switches the company's
 * CMP_UKM_KBN setting on, and its finally block switches it back off.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.model.ui.TItemReferenceRange;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL0030's line item, sub item and detail item reference dialogs list only the rows whose code
 * starts with the typed code part and whose name holds the typed name part; GL0290's item range
 * dialogs list from the From code on (To) and up to the To code (From).
 */
class Gl0030ItemReferenceSearchScreenTest {

	@Test
	void dialogsListWhatMatchesTheTypedParts() throws Exception {
		Screen s = new Screen("gl0030-item-search");
		try {
			// Each pair gives a code and the name that is written to all three name columns. Both
			// names start with "QZX", so the name filter must tell them apart.
			for (String[] k : new String[][] { { "H2Q1", "QZX ALPHA" }, { "H2Q2", "QZX BETA" } }) {
				s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE)"
					+ " SELECT 'ZTF', ?, ?, ?, ?, 0, 0, 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
					+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = ?)", k[0], k[1], k[1], k[1], k[0]);
				// substring(2) turns H2Q1 into Q1 and H2Q2 into Q2, and both sub items are placed
				// under item H2Q1.
				s.exec("INSERT INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME, HKM_NAME_S, HKM_NAME_K, UKM_KBN, STR_DATE, END_DATE)"
					+ " SELECT 'ZTF', 'H2Q1', ?, ?, ?, ?, 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
					+ " WHERE NOT EXISTS (SELECT 1 FROM HKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'H2Q1' AND HKM_CODE = ?)",
					k[0].substring(2), k[1], k[1], k[1], k[0].substring(2));
				// The detail items reuse the item codes, H2Q1 and H2Q2, under item H2Q1 and sub
				// item Q1.
				s.exec("INSERT INTO UKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, UKM_CODE, UKM_NAME, UKM_NAME_S, UKM_NAME_K, STR_DATE, END_DATE)"
					+ " SELECT 'ZTF', 'H2Q1', 'Q1', ?, ?, ?, ?, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS"
					+ " (SELECT 1 FROM UKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'H2Q1' AND UKM_CODE = ?)", k[0], k[1], k[1], k[1], k[0]);
			}
			s.exec("UPDATE CMP_MST SET CMP_UKM_KBN = '1' WHERE KAI_CODE = 'ZTF'");
			// The test logs in again right after the update, just as finally does after the reset.
			s.main.login("ZTF", "ADMIN");
			TItemGroup g = ((GL0030TransferSlipPanel) Screen.field(s.open("GL0030"), "mainView")).ctrlDetail.ctrlItem;
			// The code part "H2Q" is a prefix of both codes. The name part "QZX BE" is found only
			// in "QZX BETA".
			assertEquals("[H2Q1, H2Q2]", Screen.lookup(g.ctrlItemReference, "H2Q", "").toString());
			assertEquals("[H2Q2]", Screen.lookup(g.ctrlItemReference, "", "QZX BE").toString());
			Screen.set(g.ctrlItemReference, "H2Q1");
			// The sub item list depends on the item field, so H2Q1 is set before this lookup, and
			// Q1 is set before the detail item lookups.
			assertEquals("[Q1, Q2]", Screen.lookup(g.ctrlSubItemReference, "", "").toString());
			assertEquals("[Q2]", Screen.lookup(g.ctrlSubItemReference, "", "BETA").toString());
			Screen.set(g.ctrlSubItemReference, "Q1");
			assertEquals("[H2Q1]", Screen.lookup(g.ctrlDetailItemReference, "", "ALPHA").toString());
			assertEquals("[H2Q2]", Screen.lookup(g.ctrlDetailItemReference, "H2Q2", "").toString());
		} finally {
			// The reset runs even when an assertion fails, so the setting does not outlast this
			// test.
			s.exec("UPDATE CMP_MST SET CMP_UKM_KBN = '0' WHERE KAI_CODE = 'ZTF'");
			s.main.login("ZTF", "ADMIN");
			s.close();
		}
	}

	@Test
	void itemRangeDialogsListFromTheOtherEnd() throws Exception {
		Screen s = new Screen("gl0030-item-search");
		try {
			for (String k : new String[] { "H5R1", "H5R2", "H5R3" }) {
				// Three items, H5R1 to H5R3, each use the code as all three names.
				s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, EXC_FLG,"
					+ " STR_DATE, END_DATE) SELECT 'ZTF', ?, ?, ?, ?, 0, 0, 0, 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
					+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = ?)", k, k, k, k, k);
			}
			GL0290EvaluationListPanel p = Screen.field(s.open("GL0290"), "mainView");
			TItemReferenceRange r = p.ctrlItemReferenceRangeUnit.ctrlItemReferenceRange;
			Screen.set(r.ctrlItemReferenceFrom, "H5R2");
			// With From at H5R2, the To dialog starts at H5R2 itself, so H5R1 is left out.
			assertEquals("[H5R2, H5R3]", Screen.lookup(r.ctrlItemReferenceTo, "H5R", "").toString());
			// From is cleared so that only the To bound of H5R2 limits the From dialog.
			Screen.set(r.ctrlItemReferenceFrom, "");
			Screen.set(r.ctrlItemReferenceTo, "H5R2");
			assertEquals("[H5R1, H5R2]", Screen.lookup(r.ctrlItemReferenceFrom, "H5R", "").toString());
		} finally {
			s.close();
		}
	}
}
