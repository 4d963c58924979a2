/*
 * Drives the AR0010 receivable slip screen through a Screen named ar0010-items. setUp seeds item
 * A2R1 with HKM_KBN 0 and A2R2 with HKM_KBN 1 and sub item 05, department A2D, customer A2C,
 * customer A2K carrying bank account A2B, that bank account and bill type 00, each only when
 * absent, then opens AR0010 and keeps its main panel. All tests type into that one shared panel,
 * so each ends on a saved slip or on btnNew to leave it ready for the next. tearDown deletes the
 * bill type row only when it matches this insert.
 */
package jp.co.zaltefen.trans2.ar.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipSearchDialog;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * AR0010's header item: a receivable slip on an item with sub items is saved with the sub item
 * typed (the field shows its own code), one on an item without sub items with none (the closed
 * sub item and the detail item the company hides are not asked for); a missing sub item gets
 * I00037 C00487. A line whose amount is emptied is refused (W01040); a slip saved after Modify
 * leaves the screen on a new slip; a customer brings its bank account. Modify lists, beside the
 * receivables, the slips of another system's type (TA_SYS_KBN 1) of the same data kind.
 */
class Ar0010ItemCodesScreenTest {

	static Screen s;

	/**
	 * The panel stored in the opened screen's field mainView.
	 */
	static AR0010ReceivableSlipPanel p;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("ar0010-items");
		String kmk = "INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KMK_CNT_AR,"
			+ " STR_DATE, END_DATE) SELECT 'ZTF', ?, 'AR', 'AR', 'AR', 0, 0, ?, '01', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = ?)";
		// Parameters are the item code, its HKM_KBN and the code again for the NOT EXISTS check.
		s.exec(kmk, "A2R1", 0, "A2R1");
		s.exec(kmk, "A2R2", 1, "A2R2");
		// Skipped when A2R2 already has any sub item.
		s.exec("INSERT INTO HKM_MST (KAI_CODE, KMK_CODE, HKM_CODE, HKM_NAME, HKM_NAME_S, HKM_NAME_K, UKM_KBN, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'A2R2', '05', 'SUB', 'SUB', 'SUB', 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM HKM_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'A2R2')");
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'A2D', 'DEPT',"
			+ " 'DEPT', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'A2D')");
		s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TOKUI_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'A2C',"
			+ " 'CUSTOMER', 'CUSTOMER', 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM TRI_MST WHERE TRI_CODE = 'A2C')");
		// Bank account A2B in JPY for department A2D on item 8100, which header() selects.
		s.exec("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CUR_CODE, CBK_DEP_CODE, CBK_KMK_CODE, STR_DATE, END_DATE) SELECT 'ZTF',"
			+ " 'A2B', 'BANK', 'JPY', 'A2D', '8100', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM AP_CBK_MST WHERE CBK_CBK_CODE = 'A2B')");
		// A2K carries CBK_CODE A2B, the account customerBringsItsBankAccount expects to appear.
		s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TOKUI_KBN, CBK_CODE, STR_DATE, END_DATE) SELECT 'ZTF', 'A2K',"
			+ " 'CUSTOMER', 'CUSTOMER', 1, 'A2B', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM TRI_MST WHERE TRI_CODE = 'A2K')");
		s.exec("INSERT INTO AR_SEI_MST (KAI_CODE, SEI_KBN, SEI_NAME, SEI_NAME_S, SEI_NAME_K, SEI_FORMAT, SEI_GYO_CNT, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', '00', 'BILL', 'BILL', 'BILL', 'BillExcel.xls', 10, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM AR_SEI_MST WHERE KAI_CODE = 'ZTF' AND SEI_KBN = '00')");
		p = Screen.field(s.open("AR0010"), "mainView");
	}

	@AfterAll
	static void tearDown() throws Exception {
		// The extra conditions, INP_DATE IS NULL among them, limit the delete to a row shaped like
		// this class's insert.
		s.exec("DELETE FROM AR_SEI_MST WHERE KAI_CODE = 'ZTF' AND SEI_KBN = '00' AND SEI_NAME = 'BILL' AND SEI_FORMAT = 'BillExcel.xls'"
			+ " AND INP_DATE IS NULL");
		s.close();
	}

	/** Types the header of a receivable of 50,000 on the item and sub item, and one credit line. */
	static void header(String... item) throws Exception {
		// item[0] is the item; item[1], when given, is typed as its sub item.
		Screen.set(p, "ctrlSlipDate", "2026/12/10");
		Screen.set(p, "ctrlDepartment", "A2D");
		Screen.set(p.ctrlItem.ctrlItemReference, item[0]);
		if (item.length > 1) {
			Screen.set(p.ctrlItem.ctrlSubItemReference, item[1]);
		}
		Screen.set(p, "ctrlCustomer", "A2C");
		Screen.set(p, "ctrlBankAccount", "A2B");
		Screen.set(p, "ctrlReceiveDay", "2026/12/31");
		Screen.set(p, "ctrlKeyAmount", "50000");
		Screen.set(p.ctrlSlipRemark.name, "SALES");
		TSlipDetailPanel d = p.ctrlDetail;
		// The credit line on 8100 is added only to an empty table, so calling header twice in one
		// test keeps a single line.
		if (d.tbl.getRowCount() == 0) {
			Screen.set(d, "ctrlKDepartment", "A2D");
			Screen.set(d.ctrlItem.ctrlItemReference, "8100");
			Screen.set(d, "ctrlKeyAmount", "50000");
			Screen.click(d, "btnRowEntry");
		}
	}

	/**
	 * The saved header rows of the item as a list-of-lists string, e.g. "[[A2R2, 05, null]]".
	 */
	static String saved(String item) throws Exception {
		return String.valueOf(s.sql("SELECT SWK_KMK_CODE, SWK_HKM_CODE, SWK_UKM_CODE FROM AR_SWK_HDR WHERE KAI_CODE = 'ZTF'"
			+ " AND SWK_KMK_CODE = ?", item));
	}

	@Test
	void receivableIsSavedWithTheSubItemTyped() throws Exception {
		header("A2R2", "05");
		assertEquals("05", p.ctrlItem.ctrlSubItemReference.getCode());
		assertFalse(p.ctrlItem.ctrlDetailItemReference.isEditable());
		// Entry answers three prompts with null; the message returned after saving contains
		// I00013.
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
		// Exactly one saved header, with sub item 05 and no detail item.
		assertEquals("[[A2R2, 05, null]]", saved("A2R2"));

		header("A2R1");
		assertFalse(p.ctrlItem.ctrlSubItemReference.isEditable());
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
		assertEquals("[[A2R1, null, null]]", saved("A2R1"));
	}

	@Test
	void missingSubItemIsRefused() throws Exception {
		header("A2R1");
		// The second call types A2R2 over A2R1 without a sub item, keeping the already added line.
		header("A2R2");
		String m = Screen.press(p, "btnEntry", (String) null);
		assertTrue(m.contains("I00037 [C00487]"), m);
	}

	@Test
	void emptiedLineAmountIsRefused() throws Exception {
		header("A2R1");
		TSlipDetailPanel d = p.ctrlDetail;
		Screen.select(d, "tbl", 0);
		// Clearing the amount of the selected first line before entering the row.
		Screen.set(d, "ctrlInputAmount", "");
		String m = Screen.press(d, "btnRowEntry", (String) null);
		assertTrue(m.contains("W01040"), m);
		// Clears the screen so the unsaved slip does not carry into the next test.
		Screen.click(p, "btnNew");
	}

	@Test
	void modifiedSlipSavedLeavesANewSlip() throws Exception {
		header("A2R1");
		Screen.set(p.ctrlSlipRemark.name, "MODIFY ME");
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
		// The number of the slip just saved, found by its remark.
		Object no = s.sql("SELECT SWK_DEN_NO FROM AR_SWK_HDR WHERE SWK_TEK = 'MODIFY ME'").get(0).get(0);
		Screen.click(p, "btnModify");
		TSlipSearchDialog search = (TSlipSearchDialog) Screen.modal();
		Screen.set(search, "txtSlipNo", String.valueOf(no));
		Screen.click(search, "btnSearch");
		Screen.select(search, "tbl", 0);
		Screen.click(search, "btnEnter");
		// Delete is enabled while a slip is being modified; after saving it is disabled and the
		// slip number is empty, i.e. a new slip.
		assertTrue(p.btnDelete.isEnabled());
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
		assertFalse(p.btnDelete.isEnabled());
		assertEquals("", p.ctrlSlipNo.getSlipNo());
	}

	@Test
	void customerBringsItsBankAccount() throws Exception {
		// Choosing customer A2K fills the bank account from its CBK_CODE.
		Screen.set(p, "ctrlCustomer", "A2K");
		assertEquals("A2B", p.ctrlBankAccount.getCode());
		Screen.click(p, "btnNew");
	}

	@Test
	void modifyListsTheSlipsOfAnotherSystemsTypeOfTheSameDataKind() throws Exception {
		// types of another system, data kinds 31 and 13, and a slip of each as GL0320 takes them in, beside a receivable
		String type = "INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN, DATA_KBN,"
			+ " TA_SYS_KBN, SWK_IN_KBN) VALUES ('ZTF', ?, ?, ?, ?, 'GL', ?, '1', 0)";
		// Types of another system marked TA_SYS_KBN 1: A2X with data kind 31, A2Y with 13.
		s.exec(type, "A2X", "A2X", "A2X", "A2X", "31");
		s.exec(type, "A2Y", "A2Y", "A2Y", "A2Y", "13");
		// %s is filled with the header table, AR_SWK_HDR or GL_SWK_HDR.
		String hdr = "INSERT INTO %s (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_DEN_SYU, SWK_DATA_KBN, SWK_UPD_KBN, SWK_SHR_KBN, SWK_TUKE_KBN,"
			+ " SWK_TEK) VALUES ('ZTF', ?, DATE '2026-12-10', ?, ?, 1, 0, 0, 'A2 OTHER')";
		// All three carry the remark A2 OTHER: A2OS1 as a receivable type 031, A2OS2 of type A2X
		// kind 31, A2OS3 of type A2Y kind 13.
		s.exec(String.format(hdr, "AR_SWK_HDR"), "A2OS1", "031", "31");
		s.exec(String.format(hdr, "GL_SWK_HDR"), "A2OS2", "A2X", "31");
		s.exec(String.format(hdr, "GL_SWK_HDR"), "A2OS3", "A2Y", "13");
		Screen.click(p, "btnModify");
		TSlipSearchDialog search = (TSlipSearchDialog) Screen.modal();
		Screen.set(search, "txtSlipRemarks", "A2 OTHER");
		Screen.click(search, "btnSearch");
		StringBuilder found = new StringBuilder();
		// Column 1 of each found row is its slip number.
		for (java.util.List<Object> row : Screen.rows(search, "tbl")) {
			found.append(row.get(1)).append(' ');
		}
		Screen.click(search, "btnCancel");
		// A2OS2 then A2OS1; A2OS3, of data kind 13, is not listed.
		assertEquals("A2OS2 A2OS1 ", found.toString());
	}
}
