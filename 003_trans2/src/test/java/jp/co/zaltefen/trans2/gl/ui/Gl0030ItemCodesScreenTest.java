/*
 * Drives the GL0030 transfer slip screen through Screen on its own "gl0030-items" database. setUp
 * seeds the items, their sub items, a customer and a department, then opens the screen once. All
 * three tests share the static panel p and the database, and each test sets its own slip date so
 * that their saved slips stay apart. line() enters a single detail row the same way each time, and
 * the tests then check which fields open and what SWK_DTL holds after Save.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL0030 transfer slip: a line on an item with sub items keeps the sub item typed (its own code
 * and short name in the lines), a line on an item without sub items has its sub item field closed;
 * the slip is saved with both. A sub item's flags open and close the line's customer, employee and
 * management fields as an item's do, both ways. The management fields and their search dialogs
 * bear their masters' words.
 */
class Gl0030ItemCodesScreenTest {

	static Screen s;

	static GL0030TransferSlipPanel p;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("gl0030-items");
		// NOT EXISTS makes a rerun against an existing database skip items already there. The
		// three flag placeholders take TRI_CODE_FLG, EMP_CODE_FLG and KNR_FLG_1, and the last
		// placeholder repeats the code for the guard.
		String kmk = "INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, TRI_CODE_FLG,"
			+ " EMP_CODE_FLG, KNR_FLG_1, STR_DATE, END_DATE) SELECT 'ZTF', ?, 'STOCK', 'STOCK', 'STOCK', 0, 0, 1, ?, ?, ?, DATE '1900-01-01',"
			+ " DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = ?)";
		// The guard checks only company and item code, so each item gets at most the one sub item
		// 01.
		String hkm = "INSERT INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME, HKM_NAME_S, HKM_NAME_K, UKM_KBN, TRI_CODE_FLG, EMP_CODE_FLG,"
			+ " KNR_FLG_1, STR_DATE, END_DATE) SELECT 'ZTF', ?, '01', 'SUB ONE', 'SUB1', 'SUB ONE', 0, ?, ?, ?, DATE '1900-01-01',"
			+ " DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM HKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = ?)";
		// G3K3 uses no customer, employee or management 1, its sub item 01 uses them; G3K4 the other way round
		for (String[] k : new String[][] { { "G3K1", "0", "0" }, { "G3K3", "0", "1" }, { "G3K4", "1", "0" } }) {
			// The item's three flags all take k[1] and its sub item's all take k[2]. For example,
			// G3K3 gets 0, 0, 0 on the item and 1, 1, 1 on sub item 01.
			s.exec(kmk, k[0], k[1], k[1], k[1], k[0]);
			s.exec(hkm, k[0], k[2], k[2], k[2], k[0]);
		}
		s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE) SELECT 'ZTF', 'G3C', 'CUST', 'CUST',"
			+ " DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM TRI_MST WHERE TRI_CODE = 'G3C')");
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'G3D', 'DEPT',"
			+ " 'DEPT', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'G3D')");
		p = Screen.field(s.open("GL0030"), "mainView");
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	/** Enters a line of 12,000 (0 debit, 1 credit) on the item and sub item, of the customer if given. */
	static void line(int dc, String customer, String... item) throws Exception {
		TSlipDetailPanel d = p.ctrlDetail;
		// The radio index is the dc argument: 0 picks the first radio (debit) and 1 the second
		// (credit).
		Screen.click((AbstractButton) d.ctrlDC.radios.get(dc));
		Screen.set(d, "ctrlKDepartment", "G3D");
		Screen.set(d.ctrlItem.ctrlItemReference, item[0]);
		// A sub item is typed only when a second code is given, so line(1, null, "2100") enters
		// none.
		if (item.length > 1) {
			Screen.set(d.ctrlItem.ctrlSubItemReference, item[1]);
		}
		if (customer != null) {
			Screen.set(d, "ctrlCustomer", customer);
		}
		// Every line is 12,000, so one debit and one credit line balance the slip.
		Screen.set(d, "ctrlKeyAmount", "12000");
		Screen.click(d, "btnRowEntry");
	}

	@Test
	void slipIsSavedWithTheSubItemOfItsLine() throws Exception {
		Screen.set(p, "ctrlSlipDate", "2026/12/10");
		Screen.set(p.ctrlSlipRemark.name, "MOVE");
		line(0, null, "G3K1", "01");
		line(1, null, "2100");
		// This checks the state left after the line on 2100 was entered.
		assertFalse(p.ctrlDetail.ctrlItem.ctrlSubItemReference.isEditable());
		// Columns 5 to 8 of the first list row hold the item code, its name, the sub item code and
		// its short name (HKM_NAME_S "SUB1").
		assertEquals("[G3K1, STOCK, 01, SUB1]", String.valueOf(Screen.rows(p.ctrlDetail, "tbl").get(0).subList(5, 9)));
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
		// The slip is found through its G3K1 line and read for book 1 in row order. The 2100
		// line's null shows that no sub item was stored.
		assertEquals("[[1, 0, G3K1, 01], [2, 1, 2100, null]]", String.valueOf(s.sql("SELECT d.SWK_GYO_NO, d.SWK_DC_KBN, d.SWK_KMK_CODE,"
			+ " d.SWK_HKM_CODE FROM SWK_DTL d WHERE d.SWK_BOOK_NO = 1 AND d.SWK_DEN_NO IN (SELECT x.SWK_DEN_NO FROM SWK_DTL x"
			+ " WHERE x.SWK_KMK_CODE = 'G3K1') ORDER BY 1")));
	}

	@Test
	void subItemOpensAndClosesTheLineFieldsItUses() throws Exception {
		TSlipDetailPanel d = p.ctrlDetail;
		Screen.set(p, "ctrlSlipDate", "2026/12/11");
		Screen.set(p.ctrlSlipRemark.name, "SUB FLAGS");
		Screen.set(d.ctrlItem.ctrlItemReference, "G3K3");
		// G3K3 itself has all three flags at 0, so every one of these fields starts closed. Typing
		// sub item 01, whose flags are 1, must open them.
		assertFalse(d.ctrlCustomer.isEditable() || d.ctrlEmployee.isEditable() || d.ctrlManage1.isEditable());
		Screen.set(d.ctrlItem.ctrlSubItemReference, "01");
		assertTrue(d.ctrlCustomer.isEditable() && d.ctrlEmployee.isEditable() && d.ctrlManage1.isEditable());
		line(0, "G3C", "G3K3", "01");
		// Changing the item to G3K4, whose flags are 1, reopens the fields, and its sub item 01,
		// whose flags are 0, closes them again.
		Screen.set(d.ctrlItem.ctrlItemReference, "G3K4");
		assertTrue(d.ctrlCustomer.isEditable() && d.ctrlEmployee.isEditable() && d.ctrlManage1.isEditable());
		Screen.set(d.ctrlItem.ctrlSubItemReference, "01");
		assertFalse(d.ctrlCustomer.isEditable() || d.ctrlEmployee.isEditable() || d.ctrlManage1.isEditable());
		line(1, null, "G3K4", "01");
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
		// Row 1 keeps customer G3C. Row 2 is null because its customer field was closed when the
		// line was entered.
		assertEquals("[[1, G3K3, 01, G3C], [2, G3K4, 01, null]]", String.valueOf(s.sql("SELECT d.SWK_GYO_NO, d.SWK_KMK_CODE, d.SWK_HKM_CODE,"
			+ " d.SWK_TRI_CODE FROM SWK_DTL d WHERE d.SWK_BOOK_NO = 1 AND d.SWK_DEN_NO IN (SELECT x.SWK_DEN_NO FROM SWK_DTL x"
			+ " WHERE x.SWK_KMK_CODE = 'G3K3') ORDER BY 1")));
	}

	@Test
	void managementFieldsBearTheirMastersWords() throws Exception {
		// G3K5 sets only KNR_FLG_4, so management 4 alone opens for its lines.
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KNR_FLG_4, STR_DATE,"
			+ " END_DATE) VALUES ('ZTF', 'G3K5', 'M4', 'M4', 'M4', 0, 0, 0, 1, DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO KNR4_MST (KAI_CODE, KNR_CODE_4, KNR_NAME_4, KNR_NAME_S_4, STR_DATE, END_DATE) VALUES ('ZTF', 'G3M', 'FOUR', 'FOUR',"
			+ " DATE '1900-01-01', DATE '9999-12-31')");
		TSlipDetailPanel d = p.ctrlDetail;
		// The expected texts are the word IDs C01026 to C01036, the same defaults
		// MG2020CostDriverMasterPanel falls back to when the company gives no management name.
		assertEquals("C01026 C01028 C01030 C01032 C01034 C01036", d.ctrlManage1.btn.getText() + " " + d.ctrlManage2.btn.getText() + " "
			+ d.ctrlManage3.btn.getText() + " " + d.ctrlManage4.btn.getText() + " " + d.ctrlManage5.btn.getText() + " " + d.ctrlManage6.btn.getText());
		Screen.set(p, "ctrlSlipDate", "2026/12/12");
		Screen.set(d.ctrlItem.ctrlItemReference, "G3K5");
		// The item must be set first so that management 4's search button is usable.
		Screen.click(d.ctrlManage4, "btn");
		Dialog m = Screen.modal();
		String title = m.getTitle();
		// The title is read and the dialog closed before asserting, so a failed check does not
		// leave the modal open.
		Screen.click(m, "btnBack");
		assertEquals("C01032", title);
	}
}
