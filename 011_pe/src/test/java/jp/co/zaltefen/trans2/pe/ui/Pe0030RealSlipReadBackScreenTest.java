/*
 * Runs the PE0030 real slip screen on the pe-slips database, seeded by the PE0010 test's data. The
 * first test selects kind PE6, enters a payable with its payment details, reloads it for modify to
 * check the codes and the detail amount, then copies it and deletes one of the two. The second
 * sets up group company ZTB with its own department and item, opens the other-code dialog and
 * checks that the row the dialog adds carries ZTB's item. That test's finally reverts the company
 * changes and logs in again, so later screen tests start with ZTF on its own.
 */
package jp.co.zaltefen.trans2.pe.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;

import jp.co.zaltefen.trans2.pe.model.ui.slip.PESlipOtherCodeDialog;
import jp.co.zaltefen.trans2.pe.define.SlipKindType;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * PE0030: an agency payable (PE6) of 12,500 to PXV saved, loaded for modify with its values and
 * payment shown, copied and deleted; the other-code dialog finds and adds the items of the group
 * company chosen.
 */
class Pe0030RealSlipReadBackScreenTest {

	@Test
	void payableIsModifiedCopiedAndDeleted() throws Exception {
		Screen s = new Screen("pe-slips");
		try {
			Pe0010SlipReadBackScreenTest.data(s);
			PE0030AgencyRealSlipPanel p = Screen.field(s.open("PE0030"), "mainView");
			Screen.click(p.pnlDensyu.getRadioButton(SlipKindType.PE6));
			Screen.set(p, "ctrlSlipDate", "2026/04/08");
			Screen.set(p, "ctrlDepartment", "PXD");
			Screen.set(p, "ctrlCustomer", "PXV");
			Screen.set(p, "ctrlCurrency", "JPY");
			Screen.set(p, "ctrlPaymentSetting", "1");
			Screen.set(p, "ctrlPaymentMethod", "PXH");
			Screen.set(p, "ctrlBankAccount", "PXB");
			// The payment day is typed into the calendar component of ctrlPaymentDay.
			Screen.set(p.ctrlPaymentDay.calendar, "2026/04/30");
			Screen.set(p.ctrlSlipRemark.name, "PX REAL");
			// Reuses the PE0020 helper to commit 12500 into the amount cell of the first detail
			// row.
			Pe0020EstimateReadBackScreenTest.amount(p, 0, "12500");
			assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));

			Pe0010SlipReadBackScreenTest.pick(p, "btnModify", "PX REAL", 1);
			StringBuilder shown = new StringBuilder();
			for (String f : new String[] { "ctrlDepartment", "ctrlCustomer", "ctrlCurrency", "ctrlPaymentMethod", "ctrlBankAccount" }) {
				shown.append(Pe0010SlipReadBackScreenTest.code(p, f)).append(' ');
			}
			// Each code is followed by a space, trailing one included.
			assertEquals("PXD PXV JPY PXH PXB ", shown.toString());
			// Only rows that carry an amount are listed, so the single PXE row gives "PXE 12500".
			assertEquals("PXE 12500", Pe0020EstimateReadBackScreenTest.amounts(p));
			Screen.set(p.ctrlSlipRemark.name, "PX REAL 2");
			assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));

			Pe0010SlipReadBackScreenTest.pick(p, "btnCopy", "PX REAL 2", 1);
			assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
			// The count also filters on method and bank, so the payment fields must survive both
			// the modify and the copy.
			String slips = "SELECT COUNT(*) FROM GL_SWK_HDR WHERE SWK_TEK = 'PX REAL 2' AND SWK_HOH_CODE = 'PXH' AND SWK_CBK_CODE = 'PXB'";
			assertEquals("[[2]]", String.valueOf(s.sql(slips)));
			// Both slips match; the first is loaded and deleted, leaving one.
			Pe0010SlipReadBackScreenTest.pick(p, "btnModify", "PX REAL 2", 2);
			assertTrue(Screen.press(p, "btnDelete", null, null).contains("I00013"));
			assertEquals("[[1]]", String.valueOf(s.sql(slips)));
		} finally {
			s.close();
		}
	}

	@Test
	void otherCodeDialogTakesTheChosenCompanysItems() throws Exception {
		Screen s = new Screen("pe-slips");
		try {
			Pe0010SlipReadBackScreenTest.data(s);
			// group company ZTB, with transfer configs both ways, its department and an item only it has
			s.exec("UPDATE CMP_MST SET CMP_GRP_KBN = '1' WHERE KAI_CODE = 'ZTF'");
			s.exec("INSERT INTO ENV_MST (KAI_CODE, KAI_NAME, KAI_NAME_S) VALUES ('ZTB', 'ZTB', 'ZTB')");
			s.exec("INSERT INTO CMP_MST (KAI_CODE, CUR_CODE, CMP_GRP_KBN, CMP_UKM_KBN, CMP_KMK_NAME) VALUES ('ZTB', 'JPY', '1', '0', 'C00077')");
			s.exec("INSERT INTO KTK_MST (KAI_CODE, KTK_KAI_CODE) VALUES ('ZTF', 'ZTB'), ('ZTB', 'ZTF')");
			s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN) VALUES ('ZTB', 'PZD', 'ZDEPT', 'ZDEPT', 0)");
			// Tax code 00 for ZTB, the code that item PZB1 names.
			s.exec("INSERT INTO SZEI_MST (KAI_CODE, ZEI_CODE, ZEI_NAME, ZEI_NAME_S, US_KBN, ZEI_RATE) VALUES ('ZTB', '00', '00', '00', 0, 0)");
			s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, ZEI_CODE)"
				+ " VALUES ('ZTB', 'PZB1', 'ZTB ITEM', 'ZITEM', 'ZITEM', 0, 0, 0, '00')");
			// Logging in again after changing CMP_MST, here and in finally, lets the session start
			// from the current company settings.
			s.main.login("ZTF", "ADMIN");
			PE0030AgencyRealSlipPanel p = Screen.field(s.open("PE0030"), "mainView");
			Screen.set(p, "ctrlSlipDate", "2026/04/08");
			Screen.set(p, "ctrlCurrency", "JPY");
			Screen.click(p.pnlSlipDetail, "btnOtherCodeAdd");
			PESlipOtherCodeDialog d = (PESlipOtherCodeDialog) Screen.modal();
			Screen.set(d, "ctrlKCompany", "ZTB");
			Screen.set(d, "ctrlDepartment", "PZD");
			TItemGroup g = d.ctrlItem;
			Screen.set(g.ctrlItemReference, "PZB1");
			// Typing PZB1 resolves it among ZTB's items, so its short name ZITEM is shown.
			assertEquals("ZITEM", g.ctrlItemReference.name.getText());
			Screen.click(d, "btnEnter");
			List<List<Object>> rows = Screen.rows(p.pnlSlipDetail, "tblDetail");
			// The dialog's row is appended at the end of the detail table.
			List<Object> row = rows.get(rows.size() - 1);
			// Columns 0 and 1 hold company and item name; the item and department code columns are
			// found through the DETAIL_SC ordinals.
			assertEquals("[ZTB, ZTB ITEM, PZB1, PZD]", "[" + row.get(0) + ", " + row.get(1) + ", "
				+ row.get(PESlipDetailPanel.DETAIL_SC.itemCode.ordinal()) + ", " + row.get(PESlipDetailPanel.DETAIL_SC.departmentCode.ordinal()) + "]");
		} finally {
			s.exec("DELETE FROM ENV_MST WHERE KAI_CODE = 'ZTB'");
			// Clears every KTK_MST row, which covers both directions inserted above.
			s.exec("DELETE FROM KTK_MST");
			s.exec("UPDATE CMP_MST SET CMP_GRP_KBN = '0' WHERE KAI_CODE = 'ZTF'");
			s.main.login("ZTF", "ADMIN");
			s.close();
		}
	}
}
