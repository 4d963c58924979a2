package jp.co.zaltefen.trans2.ap.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans2.test.Screen;

/** AP0080: the payment method of a payable is changed, set into its row and saved; a slip of two settlement kinds shows its whole invoice amount; the slip search window has its inputs above its list. */
class Ap0080PaymentMethodScreenTest {

	static Screen s;

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void changedPaymentMethodIsSaved() throws Exception {
		s = new Screen("ap");
		s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, SIIRE_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'V87', 'VENDOR87', 'V87', 1, DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_SIH_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'H87', 'TRANSFER', '14', '1', DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_SIH_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'H88', 'BILL', '13', '1', DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE,"
			+ " CBK_KMK_CODE, CBK_OUT_FB_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'A87', 'MAIN87', '0087', '087', 1, '87878', 'JPY', '8100', 1,"
			+ " DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, HOH_CODE, CBK_CODE, BNK_CODE, BNK_STN_CODE, YKN_KBN, YKN_NO, YKN_NAME,"
			+ " YKN_KANA, STR_DATE, END_DATE) VALUES ('ZTF', 'V87', '1', 'H87', 'A87', '0089', '089', 1, '89898', 'VENDOR87', 'VENDOR87',"
			+ " DATE '1900-01-01', DATE '9999-12-31')");
		// a payable of 3,000 to V87 by bank transfer, paid on a temporary date
		s.exec("INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_NO, ZAN_GYO_NO, ZAN_SWK_GYO_NO, ZAN_DEN_DATE, ZAN_DEP_CODE, ZAN_KMK_CODE, ZAN_SIHA_CODE,"
			+ " ZAN_CUR_CODE, ZAN_CUR_RATE, ZAN_KIN, ZAN_IN_SIHA_KIN, ZAN_SIHA_DATE, ZAN_KESAI_KBN, ZAN_HORYU_KBN, ZAN_DATA_KBN, ZAN_HOH_CODE,"
			+ " ZAN_SIHA_KBN, ZAN_TJK_CODE, ZAN_FURI_CBK_CODE, ZAN_NAI_CODE, UPD_DATE) VALUES ('ZTF', 'H7AP0080', 1, 1, DATE '2026-12-01',"
			+ " 'D87', '2100', 'V87', 'JPY', 1, 3000, 3000, DATE '2027-01-29', 0, 0, '23', 'H87', '10', '1', 'A87', '14',"
			+ " TIMESTAMP '2026-12-01 10:00:00')");
		Object p = Screen.field(s.open("AP0080"), "mainView");
		Screen.set(p, "ctrlPayee", "V87");
		Screen.click(p, "btnSearch");
		assertEquals(1, Screen.rows(p, "tbl").size());
		Screen.set(p, "ctrlPaymentMethod", "H88");
		Screen.click(p, "btnSettleRow");
		assertTrue(Screen.press(p, "btnSettle", null, null).contains("I00008"));
		assertEquals("[[H88, 13, 10, 2027/01/29]]", s.sql("SELECT ZAN_HOH_CODE, ZAN_NAI_CODE, ZAN_SIHA_KBN, TO_CHAR(ZAN_SIHA_DATE, 'YYYY/MM/DD') FROM AP_ZAN WHERE ZAN_DEN_NO = 'H7AP0080'").toString());
		assertTrue(Screen.rows(p, "tbl").isEmpty());

		// slip H7AP0081: an open line of 1,500 and a line of 2,500 of another settlement kind; its invoice amount is the whole slip's
		for (String line : new String[] { "1, 1500, 1500, 0", "2, 2500, 2500, 1" }) {
			s.exec("INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_NO, ZAN_GYO_NO, ZAN_KIN, ZAN_IN_SIHA_KIN, ZAN_KESAI_KBN, ZAN_SWK_GYO_NO, ZAN_DEN_DATE,"
				+ " ZAN_DEP_CODE, ZAN_KMK_CODE, ZAN_SIHA_CODE, ZAN_CUR_CODE, ZAN_CUR_RATE, ZAN_SIHA_DATE, ZAN_HORYU_KBN, ZAN_DATA_KBN, ZAN_HOH_CODE,"
				+ " ZAN_SIHA_KBN, ZAN_TJK_CODE, ZAN_FURI_CBK_CODE, ZAN_NAI_CODE, UPD_DATE) VALUES ('ZTF', 'H7AP0081', " + line + ", 1, DATE '2026-12-01',"
				+ " 'D87', '2100', 'V87', 'JPY', 1, DATE '2027-01-29', 0, '23', 'H87', '10', '1', 'A87', '14', TIMESTAMP '2026-12-01 10:00:00')");
		}
		Screen.set(p, "ctrlPayee", "V87");
		Screen.click(p, "btnSearch");
		assertEquals(2, Screen.rows(p, "tbl").size());
		Screen.select(p, "tbl", 1);
		assertEquals("4000", Screen.text(Screen.field(p, "numInvoiceAmount")).getText());

		// the slip number's search window: its input fields and buttons stand above the list of slips
		Screen.click(Screen.<TButtonField> field(p, "ctrlSlipNo").getButton());
		AP0080SlipSearchDialog d = Screen.field(Screen.field(s.main.getCurrentController(), "searchDialogCtrl"), "dialog");
		try {
			assertTrue(d.isShowing());
			assertTrue(d.btnSearch.getParent().getY() + d.btnSearch.getY() < d.tbl.getParent().getY(),
				"buttons at " + d.btnSearch.getParent().getY() + ", list at " + d.tbl.getParent().getY());
		} finally {
			Screen.click(d.btnCancel);
		}
	}
}
