/*
 * Drives the PE0010 advances screen end to end through the Screen harness on the pe-slips
 * database. data seeds the masters the PE slip screens need with INSERT ... WHERE NOT EXISTS, so
 * repeated runs add nothing, and the PE0020 and PE0030 tests call it too. pick opens a slip search
 * dialog from a button and loads the first match, and code reads the code a reference field shows.
 * The test enters an advance, loads it for modify and checks the codes shown, saves it again under
 * a new remark, copies it into a second slip, then deletes one and counts what is left.
 */
package jp.co.zaltefen.trans2.pe.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Dialog;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * PE0010: an advance of 12,500 to agent PXV saved, loaded for modify with its values shown and
 * saved again, copied as a second slip and deleted.
 */
class Pe0010SlipReadBackScreenTest {

	/** The items, agent, port control and port item, bank and payment method the PE slips use. */
	static void data(Screen s) throws Exception {
		// Parameters in order are the code, three names, the AR and AP counter values and the code
		// again for the NOT EXISTS check.
		String kmk = "INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KMK_CNT_AR,"
			+ " KMK_CNT_AP, ZEI_CODE, STR_DATE, END_DATE) SELECT 'ZTF', ?, ?, ?, ?, 0, 0, 0, ?, ?, '00', DATE '1900-01-01',"
			+ " DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = ?)";
		// PXR gets 01 on the AR side only and PXP on the AP side only.
		s.exec(kmk, "PXR", "AR", "AR", "AR", "01", null, "PXR");
		s.exec(kmk, "PXP", "AP", "AP", "AP", null, "01", "PXP");
		s.exec(kmk, "PXE", "PORT DUES", "DUES", "DUES", null, null, "PXE");
		// PXE becomes a port item; the estimate and real slip tests expect it in their detail
		// rows.
		s.exec("INSERT INTO PE_KMK_MST (KAI_CODE, KMK_CODE) SELECT 'ZTF', 'PXE' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM PE_KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'PXE')");
		// Makes sure the port control row exists so that the UPDATE below has a row to change.
		s.exec("INSERT INTO PE_CTL_MST (KAI_CODE) SELECT 'ZTF' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM PE_CTL_MST WHERE KAI_CODE = 'ZTF')");
		// the port control as PE0040 saves it: no vessel, voyage or port management
		s.exec("UPDATE PE_CTL_MST SET MAE_KMK_CODE = '8100', MAE_HKM_CODE = NULL, AR_KMK_CODE = 'PXR', AR_HKM_CODE = NULL, AR_UKM_CODE = NULL,"
			+ " AP_KMK_CODE = 'PXP', AP_HKM_CODE = NULL, AR_FURI_KMK_CODE = '8100', AP_FURI_KMK_CODE = '8100', VSL_REFER = 0, VOY_REFER = 0,"
			+ " PORT_REFER = 0 WHERE KAI_CODE = 'ZTF'");
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'PXD', 'DEPT',"
			+ " 'DEPT', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'PXD')");
		s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, SIIRE_KBN, TOKUI_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'PXV',"
			+ " 'AGENT', 'AGENT', 1, 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM TRI_MST WHERE TRI_CODE = 'PXV')");
		s.exec("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CUR_CODE, CBK_DEP_CODE, CBK_KMK_CODE, STR_DATE, END_DATE) SELECT 'ZTF',"
			+ " 'PXB', 'BANK', 'JPY', 'PXD', '8100', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM AP_CBK_MST WHERE CBK_CBK_CODE = 'PXB')");
		s.exec("INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_SIH_KBN, STR_DATE, END_DATE) SELECT 'ZTF',"
			+ " 'PXH', 'TRANSFER', '14', 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM AP_HOH_MST WHERE HOH_HOH_CODE = 'PXH')");
		// Payment setting 1 of agent PXV names method PXH and bank PXB, the same codes the advance
		// is entered with.
		s.exec("INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, HOH_CODE, CBK_CODE, YKN_KBN, YKN_NO, STR_DATE, END_DATE) SELECT 'ZTF',"
			+ " 'PXV', '1', 'PXH', 'PXB', 1, '1010', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM TRI_SJ_MST WHERE TRI_CODE = 'PXV')");
	}

	static String code(Object p, String field) throws Exception {
		// Assertions compare the codes held by the reference fields, not the names they display.
		return ((TReference) Screen.field(p, field)).getCode();
	}

	/** Presses a button that opens the slip search dialog, then takes the first of the slips with the remark. */
	static void pick(final Object p, String button, String remark, int found) throws Exception {
		final AbstractButton b = Screen.field(p, button);
		// The click is queued on the event thread instead of run here, because the button opens a
		// modal dialog whose display blocks until it closes; Screen.idle and Screen.modal then
		// wait for that dialog and fetch it.
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				b.doClick();
			}
		});
		Screen.idle();
		Dialog d = Screen.modal();
		Screen.set(Screen.field(d, "txtSlipRemarks"), remark);
		Screen.click(d, "btnSearch");
		// The expected match count guards against loading the wrong slip; Screen.drain(300) is
		// evaluated and passed as the failure message.
		assertEquals(found, Screen.rows(d, "tbl").size(), Screen.drain(300));
		// Row 0 is taken, so with two matches the first one listed is loaded.
		Screen.select(d, "tbl", 0);
		Screen.click(d, "btnEnter");
	}

	@Test
	void advanceIsModifiedCopiedAndDeleted() throws Exception {
		Screen s = new Screen("pe-slips");
		try {
			data(s);
			PE0010AdvancesInputPanel p = Screen.field(s.open("PE0010"), "mainView");
			Screen.set(p, "ctrlSlipDate", "2026/04/06");
			Screen.set(p, "ctrlDepartment", "PXD");
			Screen.set(p, "ctrlCustomer", "PXV");
			Screen.set(p, "ctrlPaymentSetting", "1");
			Screen.set(p, "ctrlPaymentMethod", "PXH");
			Screen.set(p, "ctrlDrawingBank", "PXB");
			// The remark is typed into the name field of ctrlSlipRemark.
			Screen.set(p.ctrlSlipRemark.name, "PX ADVANCE");
			Screen.set(p, "ctrlKeyAmount", "12500");
			// The amount goes into the header and the detail, and row entry then adds the detail
			// line before the slip is saved.
			Screen.set(p.ctrlDetail, "ctrlKeyAmount", "12500");
			Screen.set(p.ctrlDetail, "ctrlInputAmount", "12500");
			Screen.click(p.ctrlDetail, "btnRowEntry");
			// press returns the message text that answers the button, which must contain I00013.
			String m = Screen.press(p, "btnEntry", null, null, null);
			assertTrue(m.contains("I00013"), m);

			pick(p, "btnModify", "PX ADVANCE", 1);
			// The codes after loading must equal those typed, in the order department, customer,
			// payment setting, method and bank.
			assertEquals("[PXD, PXV, 1, PXH, PXB]", "[" + code(p, "ctrlDepartment") + ", " + code(p, "ctrlCustomer") + ", "
				+ code(p, "ctrlPaymentSetting") + ", " + code(p, "ctrlPaymentMethod") + ", " + code(p, "ctrlDrawingBank") + "]");
			// Columns 4 and 5 of the first detail row hold the currency and the formatted amount,
			// so 12500 shows as 12,500.
			assertEquals("[JPY, 12,500]", String.valueOf(Screen.rows(p.ctrlDetail, "tbl").get(0).subList(4, 6)));
			Screen.set(p.ctrlSlipRemark.name, "PX ADVANCE 2");
			assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));

			pick(p, "btnCopy", "PX ADVANCE 2", 1);
			assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
			String slips = "SELECT COUNT(*) FROM GL_SWK_HDR WHERE SWK_TEK = 'PX ADVANCE 2' AND SWK_TRI_CODE = 'PXV'";
			// Both the modified slip and its copy carry the new remark, giving a count of 2.
			assertEquals("[[2]]", String.valueOf(s.sql(slips)));

			// Both slips now match; the first is loaded and deleted, leaving one.
			pick(p, "btnModify", "PX ADVANCE 2", 2);
			assertTrue(Screen.press(p, "btnDelete", null, null).contains("I00013"));
			assertEquals("[[1]]", String.valueOf(s.sql(slips)));
		} finally {
			// Closing in finally leaves no screen open when an assertion fails.
			s.close();
		}
	}
}
