/*
 * Seeds a remittance abroad for acceptance 70 straight into the shared database, then has
 * FBManager.makeFB build transfer files in two formats chosen through FBType and checks their text
 * field by field. The first test finds the control through PaymentManager as the screen does and
 * checks that the control row gets stamped; the second builds a control for acceptance 71 by hand
 * and seeds rows of its own. removeAcceptance deletes both acceptances after all tests so that
 * other classes using the same database do not list them.
 */
package jp.co.zaltefen.trans2.ap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ap.define.FBType;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentControl;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentManager;
import jp.co.zaltefen.trans2.ap.model.payment.PaymentSearchCondition;
import jp.co.zaltefen.trans2.ap.model.payment.fb.FBManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.file.FileBinary;
import jp.co.zaltefen.trans2.define.PaymentKind;

/** AP0470: the iRTMS PIF file of a remittance abroad (acceptance 70, method RM, payee Q70), as the screen lists and sends it. */
class ApRemittanceFbTest {

	/**
	 * An anonymous subclass of TController used only to route requests; no program is opened from
	 * the menu in this class.
	 */
	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		// Same in-memory database as the other classes, which is why removeAcceptance clears
		// acceptances 70 and 71 afterwards.
		System.setProperty("db.url", "jdbc:h2:mem:ap-external;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		// Payee Q70 gets a USD bank row with account 70123, a country row and a payee setting;
		// acceptance 70 gets a control row, two RM transfer rows of 100 and 20, and one invoice
		// row INV70.
		String[] rows = {
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE) VALUES ('ZTF', 'RM', 'REMIT', '18')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE) VALUES ('ZTF', 'Q70', 'Q70', 1, '70123', 'USD')",
			"INSERT INTO COUNTRY_MST (COU_CODE, COU_NAME) VALUES ('Q7', 'SINGAPORE')",
			"INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, YKN_KANA, COU_CODE, UKE_ADR, GS_BNK_NAME, GS_BNK_COU_CODE, YKN_NO, BNK_CHG_KBN)"
				+ " VALUES ('ZTF', 'Q70', '1', 'Q7 LINES', 'Q7', '1 MAIN ST', 'Q7 BANK', 'Q7', '9988', '0')",
			"INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_FURI_DATE, CNT_END_DATE, CNT_STR_KAKUTEI_DATE)"
				+ " VALUES ('ZTF', '70', 'GKT', DATE '2026-03-25', DATE '2026-03-20', DATE '2026-03-20')",
			hfr(100), hfr(20),
			"INSERT INTO AP_HMS_DAT (KAI_CODE, HMS_UTK_NO, HMS_SEI_NO, HMS_SIHA_HOU_CODE, HMS_CUR_CODE, HMS_SIHA_CODE, HMS_TJK_CODE, HMS_FURI_DATE, HMS_NAI_CODE)"
				+ " VALUES ('ZTF', '70', 'INV70', 'RM', 'USD', 'Q70', '1', DATE '2026-03-25', '18')" };
		for (String sql : rows) {
			conn.createStatement().executeUpdate(sql);
		}
		DBUtil.endRequest(true);
	}

	/** Acceptance 70 (fixed, with transfers, FB stamped) would show in the control and file lists of the other classes */
	@AfterAll
	static void removeAcceptance() throws Exception {
		Connection conn = DBUtil.getConnection();
		// Each entry ends in its key column, so the statement reads DELETE FROM AP_CTL WHERE
		// CNT_UTK_NO = '70'.
		for (String table : new String[] { "AP_CTL WHERE CNT_UTK_NO", "AP_HFR_DAT WHERE HFR_UTK_NO", "AP_HMS_DAT WHERE HMS_UTK_NO" }) {
			conn.createStatement().executeUpdate("DELETE FROM " + table + " = '70'");
		}
		// The IN list holds both acceptance 71 and method code DFT: in AP_HOH_MST it removes
		// method DFT, in the other tables acceptance 71.
		for (String table : new String[] { "AP_CTL WHERE CNT_UTK_NO", "AP_HFR_DAT WHERE HFR_UTK_NO", "AP_ZAN WHERE ZAN_UTK_NO", "AP_HOH_MST WHERE HOH_HOH_CODE" }) {
			conn.createStatement().executeUpdate("DELETE FROM " + table + " IN ('71', 'DFT')");
		}
		DBUtil.endRequest(true);
	}

	/**
	 * Builds one transfer row of acceptance 70, method RM, payee and bank Q70 in USD with the
	 * given amount. The quoted '70' and 'RM' each occur once in the text, so the second test can
	 * retarget the row with replace; 'Q70' is not hit because its quote comes before the Q.
	 */
	static String hfr(int amount) {
		return "INSERT INTO AP_HFR_DAT (KAI_CODE, HFR_UTK_NO, HFR_SIHA_KBN, HFR_FURI_DATE, HFR_HOH_CODE, HFR_CBK_CODE, HFR_CUR_CODE, HFR_SIHA_CODE,"
			+ " HFR_TJK_CODE, HFR_FURI_KIN) VALUES ('ZTF', '70', '20', DATE '2026-03-25', 'RM', 'Q70', 'USD', 'Q70', '1', " + amount + ")";
	}

	/** One file per control: the payee's total as a detail row and its invoice row; the control is stamped and released */
	@Test
	void remittanceFbFile() throws Exception {
		PaymentSearchCondition condition = new PaymentSearchCondition();
		condition.setCompanyCode("ZTF");
		condition.setBusinessID("G");
		condition.setEndEntry(true);
		condition.setPaymentKind(PaymentKind.EX_PAY_REMITTANCE_ABROAD);
		condition.setEndTransferedSlip(false);
		List<PaymentControl> selected = new ArrayList<PaymentControl>();
		// The shared database may hold other acceptances; only acceptance 70 is kept, and exactly
		// one control must match.
		for (PaymentControl ctl : (List<PaymentControl>) ctrl.request(PaymentManager.class, "getPaymentControl", condition)) {
			if ("70".equals(ctl.getAcceptNo())) {
				selected.add(ctl);
			}
		}
		assertEquals(1, selected.size());

		List<FileBinary> files = (List<FileBinary>) ctrl.request(FBManager.class, "makeFB", FBType.iRTMS_PIF, selected);
		assertEquals(1, files.size());
		// The expected name is the company code ZTF, the account number 70123 and the acceptance
		// number 70 written one after another.
		assertEquals("ZTF7012370", files.get(0).getFileName());
		// Splitting on \r?\n accepts CRLF or LF endings; two lines are expected, a detail line and
		// an invoice line.
		String[] lines = new String(files.get(0).getBinary()).split("\r?\n");
		assertEquals(2, lines.length);
		// 120.00 is the sum of the two transfer rows, 100 + 20, so they must be totalled into a
		// single detail line for the payee.
		assertTrue(lines[0].startsWith("\"\",\"RM\",\"FR\",\"T\",\"20260325\",\"70123\",\"USD\",\"120.00\",\"Q7 LINES\""), lines[0]);
		assertTrue(lines[0].contains("\"SHA\""), lines[0]);
		assertEquals("\"\",\"RM\",\"FR\",\"A\",\"INV No.INV70\"", lines[1]);

		// The setup insert does not give CNT_STR_GS_FB_DATE, so a non-null value shows makeFB
		// stamped the control.
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery(
			"SELECT CNT_END_DATE, CNT_STR_GS_FB_DATE FROM AP_CTL WHERE KAI_CODE = 'ZTF' AND CNT_UTK_NO = '70'");
		assertTrue(rs.next());
		assertNotNull(rs.getDate(1));
		assertNotNull(rs.getDate(2));
		DBUtil.endRequest(true);
	}

	/** CITI (acceptance 71): a DFT payee with five invoices and no bank master rows gives one record of the format's 112 fields with no "null" text; its RM row is not written */
	@Test
	void citiFbRecordKeepsItsFields() throws Exception {
		Connection conn = DBUtil.getConnection();
		conn.createStatement().executeUpdate("INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE) VALUES ('ZTF', 'DFT', 'DRAFT', '18')");
		conn.createStatement().executeUpdate("INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_FURI_DATE, CNT_END_DATE, CNT_STR_KAKUTEI_DATE)"
			+ " VALUES ('ZTF', '71', 'GKT', DATE '2026-03-25', DATE '2026-03-20', DATE '2026-03-20')");
		for (String method : new String[] { "DFT", "RM" }) {
			// Two transfer rows of 50 for acceptance 71, one with method DFT and one with RM.
			conn.createStatement().executeUpdate(hfr(50).replace("'70'", "'71'").replace("'RM'", "'" + method + "'"));
		}
		for (int i = 1; i <= 5; i++) {
			conn.createStatement().executeUpdate("INSERT INTO AP_ZAN (KAI_CODE, ZAN_UTK_NO, ZAN_SIHA_DATE, ZAN_NAI_CODE, ZAN_HOH_CODE, ZAN_CUR_CODE, ZAN_SIHA_CODE, ZAN_TJK_CODE, ZAN_SEI_NO)"
				+ " VALUES ('ZTF', '71', DATE '2026-03-25', '18', 'DFT', 'USD', 'Q70', '1', 'I" + i + "')");
		}
		DBUtil.endRequest(true);
		// Built by hand instead of read through getPaymentControl.
		PaymentControl ctl = new PaymentControl();
		ctl.setCompanyCode("ZTF");
		ctl.setAcceptNo("71");
		ctl.setTransferDate(DateUtil.toYMDDate("2026/03/25"));

		List<FileBinary> files = (List<FileBinary>) ctrl.request(FBManager.class, "makeFB", FBType.CITI, Collections.singletonList(ctl));
		String record = new String(files.get(0).getBinary());
		// 50.00 is the DFT row alone; a total of both rows would read 100.00, and the record
		// starts with method DFT.
		assertTrue(record.startsWith("DFT@@70123@USD@50.00@"), record);
		// Invoice texts I1 to I4 must appear joined by @ and directly followed by the Not a Bank
		// field.
		assertTrue(record.contains("@INV NO.I1@INV NO.I2@INV NO.I3@INV NO.I4@Not a Bank@"), record);
		// Counts the @ characters as the length lost by removing them: a record A@B@ gives 2.
		// Exactly 112 are required.
		assertEquals(112, record.length() - record.replace("@", "").length(), record);
		// No field may be filled with the text null.
		assertFalse(record.contains("null"), record);
	}
}
