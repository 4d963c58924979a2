/*
 * Drives the PE0040 port control screen with CMP_UKM_KBN set to '1', checking what the five item
 * groups save, which missing codes are refused and that expired items are not found. setUp seeds
 * three items through a first Screen and closes it; P2R2 gets sub item 05 and detail item 001. It
 * then opens the screen once in a second Screen that all tests share through the static fields,
 * and tearDown sets the flag back and logs in again. type fills a group's item, sub and detail
 * references in that order, and saved reads the stored codes back.
 */
package jp.co.zaltefen.trans2.pe.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * PE0040 port control, the company showing detail items: the five item groups are saved with the
 * sub and detail item codes typed, items without sub items with none (their hidden or closed
 * fields not required); a missing sub or detail item gets I00037 with the group's title; an item or
 * sub item past its valid term (today) is not found.
 */
class Pe0040ItemCodesScreenTest {

	static Screen s;

	static PE0040PortControlMasterPanel p;

	@BeforeAll
	static void setUp() throws Exception {
		Screen first = new Screen("pe0040-items");
		String kmk = "INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KMK_CNT_AR,"
			+ " KMK_CNT_AP, STR_DATE, END_DATE) SELECT 'ZTF', ?, ?, ?, ?, 0, 0, ?, ?, ?, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = ?)";
		// The fifth parameter goes to HKM_KBN, so P2R1 and P2P1 take 0 and P2R2 takes 1; the next
		// two are the AR and AP counters.
		first.exec(kmk, "P2R1", "AR", "AR", "AR", 0, "01", null, "P2R1");
		first.exec(kmk, "P2P1", "AP", "AP", "AP", 0, null, "01", "P2P1");
		first.exec(kmk, "P2R2", "AR", "AR", "AR", 1, "01", null, "P2R2");
		first.exec("INSERT INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME, HKM_NAME_S, HKM_NAME_K, UKM_KBN, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'P2R2', '05', 'SUB', 'SUB', 'SUB', 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM HKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'P2R2')");
		first.exec("INSERT INTO UKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, UKM_CODE, UKM_NAME, UKM_NAME_S, UKM_NAME_K, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'P2R2', '05', '001', 'DETAIL', 'DETAIL', 'DETAIL', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM UKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'P2R2')");
		// The flag is set before the second Screen opens PE0040.
		first.exec("UPDATE CMP_MST SET CMP_UKM_KBN = '1' WHERE KAI_CODE = 'ZTF'");
		first.close();
		s = new Screen("pe0040-items");
		p = Screen.field(s.open("PE0040"), "mainView");
		// no management division for vessel, voyage and port (a setting saved by another test may name one the company lacks)
		for (String combo : new String[] { "cmbcntVessel", "cmbcntVoyage", "cmbcntPort" }) {
			Screen.combo(p, combo, 0);
		}
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.exec("UPDATE CMP_MST SET CMP_UKM_KBN = '0' WHERE KAI_CODE = 'ZTF'");
		s.main.login("ZTF", "ADMIN");
		s.close();
	}

	static void type(TItemGroup g, String... codes) throws Exception {
		// Only as many references as codes given are set, so type(g, "2100") leaves the sub and
		// detail references as they were.
		Object[] refs = { g.ctrlItemReference, g.ctrlSubItemReference, g.ctrlDetailItemReference };
		for (int i = 0; i < codes.length; i++) {
			Screen.set((java.awt.Component) refs[i], codes[i]);
		}
	}

	static String saved() throws Exception {
		// One row of nine codes in SELECT order, rendered as a nested list.
		return String.valueOf(s.sql("SELECT MAE_KMK_CODE, MAE_HKM_CODE, AR_KMK_CODE, AR_HKM_CODE, AR_UKM_CODE, AP_KMK_CODE, AP_HKM_CODE,"
			+ " AR_FURI_KMK_CODE, AP_FURI_KMK_CODE FROM PE_CTL_MST WHERE KAI_CODE = 'ZTF'"));
	}

	@Test
	void portControlIsSavedWithTheItemCodesTyped() throws Exception {
		type(p.ctrlMaeItemUnit, "2100");
		type(p.ctrlArItemUnit, "P2R1");
		type(p.ctrlApItemUnit, "P2P1");
		type(p.ctrlArTransferUnit, "8100");
		type(p.ctrlApTransferUnit, "8100");
		assertTrue(Screen.press(p, "btnSettle", null, null).contains("I00008"));
		// P2R1 takes 0 for HKM_KBN, so the AR sub and detail codes are stored as null.
		assertEquals("[[2100, null, P2R1, null, null, P2P1, null, 8100, 8100]]", saved());

		// Switching the AR group to P2R2 with 05 and 001 stores all three codes.
		type(p.ctrlArItemUnit, "P2R2", "05", "001");
		assertEquals("05", p.ctrlArItemUnit.ctrlSubItemReference.getCode());
		assertTrue(Screen.press(p, "btnSettle", null, null).contains("I00008"));
		assertEquals("[[2100, null, P2R2, 05, 001, P2P1, null, 8100, 8100]]", saved());
	}

	@Test
	void missingSubOrDetailItemIsRefused() throws Exception {
		type(p.ctrlMaeItemUnit, "2100");
		type(p.ctrlArItemUnit, "P2R1");
		// P2R2 replaces P2R1 with no sub item typed.
		type(p.ctrlArItemUnit, "P2R2");
		type(p.ctrlApItemUnit, "P2P1");
		type(p.ctrlArTransferUnit, "8100");
		type(p.ctrlApTransferUnit, "8100");
		String m = Screen.press(p, "btnSettle", (String) null);
		// The refusal names the group CPE0024 with C00487; once sub item 05 is typed, the same
		// group is reported with C00024.
		assertTrue(m.contains("I00037 [【CPE0024】C00487]"), m);
		type(p.ctrlArItemUnit, "P2R2", "05");
		m = Screen.press(p, "btnSettle", (String) null);
		assertTrue(m.contains("I00037 [【CPE0024】C00024]"), m);
	}

	@Test
	void itemsPastTheirTermAreNotFound() throws Exception {
		// The END_DATE is already past, so P2X is out of its term.
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, END_DATE)"
			+ " SELECT 'ZTF', 'P2X', 'OLD', 'OLD', 'OLD', 0, 0, 0, DATE '2020-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'P2X')");
		s.exec("INSERT INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME, HKM_NAME_S, HKM_NAME_K, UKM_KBN, END_DATE)"
			+ " SELECT 'ZTF', 'P2R2', '06', 'OLD', 'OLD', 'OLD', 0, DATE '2020-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM HKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'P2R2' AND HKM_CODE = '06')");
		Screen.set(p.ctrlMaeItemUnit.ctrlItemReference, "P2X");
		// Typing the expired code brings up a message that Screen.answer collects, and it must
		// contain I00123; the same holds for expired sub item 06 under P2R2.
		assertTrue(String.valueOf(Screen.answer(null, 1000)).contains("I00123"));
		type(p.ctrlArItemUnit, "P2R2", "06");
		assertTrue(String.valueOf(Screen.answer(null, 1000)).contains("I00123"));
	}
}
