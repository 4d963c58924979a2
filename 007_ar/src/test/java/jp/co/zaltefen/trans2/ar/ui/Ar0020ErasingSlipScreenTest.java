package jp.co.zaltefen.trans2.ar.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * AR0020: a collection on the suspense item gets its erasing slip in the dialog its list opens, and
 * loses it again; the list holds the collection's lock while the dialog is open.
 */
class Ar0020ErasingSlipScreenTest {

	static Screen s;

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	/** The slip dialog the list opened (it waits for the user). */
	static AR0020ReceivableErasingSlipPanel dialog() {
		Dialog d = Screen.modal();
		return Screen.all(d, AR0020ReceivableErasingSlipPanel.class).get(0);
	}

	String lock() throws Exception {
		return s.sql("SELECT TRI_CODE FROM HAITA_CTL WHERE TRI_CODE = 'H7K20'").toString();
	}

	@Test
	void erasingSlipIsEnteredAndDeletedThroughTheDialog() throws Exception {
		s = new Screen("ar");
		s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TOKUI_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'H7K', 'H7 COLLECTED',"
			+ " 'H7 COLLECTED', 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM TRI_MST WHERE TRI_CODE = 'H7K')");
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'H7D', 'H7 DEPT',"
			+ " 'H7 DEPT', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'H7D')");
		s.exec("INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) SELECT 'ZTF', '00', 'H7D', 0, 'H7D' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM DPK_MST WHERE DPK_DEP_CODE = 'H7D')");
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KMK_CNT_AR, STR_DATE,"
			+ " END_DATE) SELECT 'ZTF', '1310', '1310', '1310', '1310', 0, 0, 0, '01', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = '1310')");
		// a transfer of 50,000 from H7K collected on the suspense item 8100 (credit)
		s.exec("INSERT INTO AR_KAI_DAT (KAI_CODE, KAI_DEN_NO, KAI_GYO_NO, KAI_DEN_DATE, KAI_DC_KBN, KAI_KMK_CODE, KAI_DEP_CODE, KAI_TRI_CODE,"
			+ " KAI_CUR_CODE, KAI_CUR_RATE, KAI_KIN, KAI_IN_KIN, KAI_GYO_TEK, KAI_DATA_KBN) VALUES ('ZTF', 'H7K20', 1, DATE '2026-12-05', 1,"
			+ " '8100', 'H7D', 'H7K', 'JPY', 1, 50000, 50000, 'TRANSFER', '11')");
		Object p = Screen.field(s.open("AR0020"), "mainView");
		Object customers = Screen.field(p, "ctrlCustomerRange");
		Screen.set(customers, "ctrlCustomerReferenceFrom", "H7K");
		Screen.set(customers, "ctrlCustomerReferenceTo", "H7K");
		Screen.click(p, "btnSearch");
		assertEquals(1, Screen.rows(p, "tblList").size());

		// Entry: the dialog waits while the collection stays locked; a line crediting the receivable makes the slip
		Screen.click(p, "btnEntry");
		assertEquals("[[H7K20]]", lock());
		AR0020ReceivableErasingSlipPanel slip = dialog();
		Object detail = slip.ctrlDetail;
		Screen.set(detail, "ctrlKDepartment", "H7D");
		Screen.set(Screen.field(detail, "ctrlItem"), "ctrlItemReference", "1310");
		Screen.set(detail, "ctrlInputAmount", "50000");
		Screen.click(detail, "btnRowEntry");
		assertTrue(Screen.press(slip, "btnEntry", null, null, null).contains("I00013"));
		assertTrue(Screen.rows(p, "tblList").isEmpty());
		assertEquals("[]", lock());
		String slipNo = s.sql("SELECT KAI_KESI_DEN_NO FROM AR_KAI_DAT WHERE KAI_DEN_NO = 'H7K20'").get(0).get(0).toString();
		assertEquals("[[8100, 0, 50000], [1310, 1, 50000]]", s.sql("SELECT SWK_KMK_CODE, SWK_DC_KBN, SWK_KIN FROM SWK_DTL"
			+ " WHERE SWK_DEN_NO = ? AND SWK_BOOK_NO = 1 ORDER BY SWK_DC_KBN", slipNo).toString());

		// Modify: the collection with its slip; the dialog deletes the slip and the row leaves the list
		Screen.click(p, "btnModify");
		assertEquals(1, Screen.rows(p, "tblList").size());
		Screen.click(p, "btnEntry");
		assertEquals("[[H7K20]]", lock());
		assertTrue(Screen.press(dialog(), "btnDelete", null, null).contains("I00013"));
		assertTrue(Screen.rows(p, "tblList").isEmpty());
		assertEquals("[]", lock());
		assertEquals("[[null]]", s.sql("SELECT KAI_KESI_DEN_NO FROM AR_KAI_DAT WHERE KAI_DEN_NO = 'H7K20'").toString());
	}
}
