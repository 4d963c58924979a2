/*
 * Checks AR0100's manual erasing of cash-ins against receivables in four tests that must run in
 * their @Order, because only the first creates the shared Screen and inserts the client,
 * department, bank account and item rows that the later ones reuse. Each test puts receivables
 * into AR_ZAN with a slip header, takes a bank transfer in through takeIn, searches AR0100 by the
 * new accept number, ticks a cash-in and a receivable, presses btnManualErase and then btnSettle,
 * and reads the outcome back from AR_NYU_DAT, AR_ZAN or AR_KES_DAT. Each takeIn adds one more
 * cash-in on account H7, so later tests pick the greatest accept number.
 */
package jp.co.zaltefen.trans2.ar.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import jp.co.zaltefen.trans2.ar.model.deposit.CommonDepositDataConverter;
import jp.co.zaltefen.trans2.ar.model.deposit.DepositServiceManager;
import jp.co.zaltefen.trans2.ar.ui.AR0100CashInDataErasingPanel.SC_AR;
import jp.co.zaltefen.trans2.ar.ui.AR0100CashInDataErasingPanel.SC_CASHIN;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.file.TFile;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicy;
import jp.co.zaltefen.trans2.model.bill.ReceivePolicyManager;
import jp.co.zaltefen.trans2.test.Screen;

/** AR0100: a cash-in and a receivable ticked by hand are erased, and unticked again released. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class Ar0100ManualEraseScreenTest {

	/**
	 * Assigned only by the first test, so running a later test alone leaves it null.
	 */
	static Screen s;

	@AfterAll
	static void tearDown() throws Exception {
		// Closes the screen session once, after every test has used it.
		s.close();
	}

	/** The view row of the table whose model column c holds v. */
	static int row(Object panel, String table, int c, Object v) throws Exception {
		// Compares with v.equals, so v must not be null; the index returned is the position in the
		// list Screen.rows gives.
		List<List<Object>> rows = Screen.rows(panel, table);
		for (int r = 0; r < rows.size(); r++) {
			if (v.equals(rows.get(r).get(c))) {
				return r;
			}
		}
		// Failing here names the value and every row, so a missing receivable shows what the
		// search did return.
		throw new AssertionError(v + " not in " + rows);
	}

	/** Takes in (as AR0090 does) the bank's file of a transfer of 12,000 on 2026/11/20 into account 77777. */
	static void takeIn() throws Exception {
		TController ctrl = new TController();
		// The request carries the program code of the take-in screen.
		ctrl.setProgramCode("AR0090");
		CommonDepositDataConverter converter = new CommonDepositDataConverter();
		converter.setUser(TLoginInfo.getUser());
		// The receive policy of company ZTF is fetched through the controller before any record is
		// converted.
		converter.setReceivePolicy((ReceivePolicy) ctrl.request(ReceivePolicyManager.class, "get", "ZTF"));
		// The header carries the bank code and branch code of the H7 account master row, so the
		// transfer is matched to that account.
		String header = pad("101" + "0" + "081120" + "081120" + "081120" + "0007" + pad("BANK", 15) + "007" + pad("BRANCH", 15) + "1"
			+ "0077777" + pad("ZTF", 40));
		// One detail record of 12,000 from client H7C, the customer the receivables in these tests
		// belong to.
		String detail = pad("2" + "000001" + "081120" + "081120" + "0000012000" + "0000000000" + pad("H7C", 10) + pad("H7 CLIENT", 48)
			+ pad("BANK", 15) + pad("BRANCH", 15) + "0");
		File f = File.createTempFile("ar0100", ".txt");
		f.deleteOnExit();
		// Header, detail, a trailer laid out as in Ar0120SlipNoScreenTest (a six-digit count of 1,
		// then a twelve-digit total of 12,000), and the end record, each padded to 200 characters.
		Files.write(f.toPath(), Arrays.asList(header, detail, pad("8" + "000001" + "000000012000"), pad("9")));
		// The converted file goes to the service as one request; each call creates a further
		// cash-in row in AR_NYU_DAT.
		ctrl.request(DepositServiceManager.class, "takeInCashData", converter.toOtherSystemDepositData("ZTF", new TFile(f)));
	}

	/** s padded with blanks to a record of 200 characters (or to n). */
	static String pad(String s) {
		// Every record of the bank's file is 200 characters wide.
		return pad(s, 200);
	}

	static String pad(String s, int n) {
		StringBuilder b = new StringBuilder(s);
		// Only appends, so a string already n characters or longer comes back unchanged rather
		// than cut.
		while (b.length() < n) {
			b.append(' ');
		}
		return b.toString();
	}

	@Test
	@Order(1)
	void rowsTickedByHandAreErasedAndReleased() throws Exception {
		s = new Screen("ar");
		// The master rows are inserted only when absent, so the test also runs on a database that
		// already holds them.
		s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE) SELECT 'ZTF', 'H7C', 'H7 CLIENT',"
			+ " 'H7 CLIENT', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM TRI_MST WHERE TRI_CODE = 'H7C')");
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'H7D', 'H7 DEPT',"
			+ " 'H7 DEPT', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'H7D')");
		s.exec("INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) SELECT 'ZTF', '00', 'H7D', 0, 'H7D' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM DPK_MST WHERE DPK_DEP_CODE = 'H7D')");
		// Account H7 pairs bank 0007, branch 007 and account 77777 with item 8100, matching the
		// header takeIn writes.
		s.exec("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE,"
			+ " CBK_KMK_CODE, STR_DATE, END_DATE) SELECT 'ZTF', 'H7', 'H7 BANK', '0007', '007', 1, '77777', 'JPY', '8100', DATE '1900-01-01',"
			+ " DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM AP_CBK_MST WHERE CBK_CBK_CODE = 'H7')");
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KMK_CNT_AR, STR_DATE,"
			+ " END_DATE) SELECT 'ZTF', '1310', '1310', '1310', '1310', 0, 0, 0, '01', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = '1310')");
		// a receivable of 12,000 (slip H7AR0100) and a transfer of 12,000 taken in
		s.exec("INSERT INTO AR_ZAN (KAI_CODE, ZAN_AR_DATE, ZAN_CUR_CODE, ZAN_CUR_RATE, ZAN_DATA_KBN, ZAN_DEP_CODE, ZAN_KMK_CODE,"
			+ " ZAN_NYU_GYO_NO, ZAN_NYU_KESI_KIN, ZAN_SEI_DEN_DATE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO, ZAN_SEI_IN_KIN, ZAN_SEI_KIN,"
			+ " ZAN_SOUSAI_FLG, ZAN_TRI_CODE, PRG_ID, USR_ID) VALUES ('ZTF', DATE '2026-11-01', 'JPY', 1, '31', 'H7D', '1310', 0, 0,"
			+ " DATE '2026-11-01', 'H7AR0100', 1, 12000, 12000, '0', 'H7C', 'AR0010', 'ADMIN')");
		// Gives the receivable's slip H7AR0100 a header row with the remark SALES.
		s.exec("INSERT INTO AR_SWK_HDR (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_TEK) VALUES ('ZTF', DATE '2026-11-01', 'H7AR0100', 'SALES')");
		takeIn();
		// get(0) assumes a single cash-in on H7, which holds only in this first test; the later
		// ones take MAX.
		String accept = s.sql("SELECT NYU_UTK_NO FROM AR_NYU_DAT WHERE NYU_CBK_CODE = 'H7'").get(0).get(0).toString();
		Object p = Screen.field(s.open("AR0100"), "mainView");
		Screen.set(p, "ctrlCashInAcceptNoReference", accept);
		Screen.click(p, "btnSearch");
		// The search by accept number leaves that one cash-in, so it sits at row 0.
		Screen.tick(p, "tblCashIn", 0, SC_CASHIN.check.ordinal());
		// The receivable is found by its slip number rather than by position, since the list may
		// hold other receivables.
		Screen.tick(p, "tblAr", row(p, "tblAr", SC_AR.slipNo.ordinal(), "H7AR0100"), SC_AR.check.ordinal());
		Screen.click(p, "btnManualErase");
		// settled; the list searched again has no unerased cash-in left (I00330)
		assertTrue(Screen.press(p, "btnSettle", null, null, null).contains("I00013"));
		// After settling, the cash-in's erase flag reads 1.
		assertEquals("[[1]]", s.sql("SELECT NYU_KESI_KBN FROM AR_NYU_DAT WHERE NYU_UTK_NO = '" + accept + "'").toString());
		// The receivable now carries the accept number and an erased amount equal to the whole
		// 12,000.
		assertEquals("[[" + accept + ", 12000]]", s.sql("SELECT ZAN_NYU_UTK_NO, ZAN_NYU_KESI_KIN FROM AR_ZAN WHERE ZAN_SEI_DEN_NO = 'H7AR0100'")
			.toString());

		// the erased pair, searched again: unticking the cash-in row releases both
		Screen.check(p, "chkErased", true);
		Screen.check(p, "chkNotErased", false);
		Screen.click(p, "btnSearch");
		Screen.tick(p, "tblCashIn", 0, SC_CASHIN.check.ordinal());
		assertTrue(Screen.press(p, "btnSettle", null, null, null).contains("I00013"));
		// Releasing sets the erase flag back to 0 and clears the accept number and erased amount
		// on the receivable.
		assertEquals("[[0]]", s.sql("SELECT NYU_KESI_KBN FROM AR_NYU_DAT WHERE NYU_UTK_NO = '" + accept + "'").toString());
		assertEquals("[[null, 0]]", s.sql("SELECT ZAN_NYU_UTK_NO, ZAN_NYU_KESI_KIN FROM AR_ZAN WHERE ZAN_SEI_DEN_NO = 'H7AR0100'")
			.toString());
	}

	/** The customer combo leaves only that customer's receivables; the row ticked among them is the one erased. */
	@Test
	@Order(2)
	void customerComboShowsItsRowsAndTheRowTickedIsErased() throws Exception {
		// A plain insert, unlike the conditional ones in the first test, so it expects H7E to be
		// absent.
		s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE) VALUES ('ZTF', 'H7E', 'H7 OTHER',"
			+ " 'H7 OTHER', DATE '1900-01-01', DATE '9999-12-31')");
		// H7AR0101 belongs to H7C for 5,000 and H7AR0102 to H7E for 12,000; each array gives slip,
		// customer and amount.
		for (String[] r : new String[][] { { "H7AR0101", "H7C", "5000" }, { "H7AR0102", "H7E", "12000" } }) {
			s.exec("INSERT INTO AR_ZAN (KAI_CODE, ZAN_AR_DATE, ZAN_CUR_CODE, ZAN_CUR_RATE, ZAN_DATA_KBN, ZAN_DEP_CODE, ZAN_KMK_CODE,"
				+ " ZAN_NYU_GYO_NO, ZAN_NYU_KESI_KIN, ZAN_SEI_DEN_DATE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO, ZAN_SEI_IN_KIN, ZAN_SEI_KIN,"
				+ " ZAN_SOUSAI_FLG, ZAN_TRI_CODE, PRG_ID, USR_ID) VALUES ('ZTF', DATE '2026-11-01', 'JPY', 1, '31', 'H7D', '1310', 0, 0,"
				+ " DATE '2026-11-01', ?, 1, ?, ?, '0', ?, 'AR0010', 'ADMIN')", r[0], r[2], r[2], r[1]);
			s.exec("INSERT INTO AR_SWK_HDR (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_TEK) VALUES ('ZTF', DATE '2026-11-01', ?, 'SALES')", r[0]);
		}
		takeIn();
		// The greatest accept number is taken as the cash-in this test's takeIn just created.
		String accept = s.sql("SELECT MAX(NYU_UTK_NO) FROM AR_NYU_DAT WHERE NYU_CBK_CODE = 'H7'").get(0).get(0).toString();
		Object p = Screen.field(s.open("AR0100"), "mainView");
		Screen.set(p, "ctrlCashInAcceptNoReference", accept);
		Screen.click(p, "btnSearch");
		JComboBox<?> customers = Screen.field(p, "cboCustomer");
		for (int i = 0; i < customers.getItemCount(); i++) {
			// The combo is chosen by its display text; if no item reads H7 OTHER, nothing is
			// chosen and the assertion below fails.
			if ("H7 OTHER".equals(customers.getItemAt(i))) {
				Screen.combo(p, "cboCustomer", i);
			}
		}
		List<Object> shown = new ArrayList<Object>();
		for (List<Object> r : Screen.rows(p, "tblAr")) {
			shown.add(r.get(SC_AR.slipNo.ordinal()));
		}
		// Only H7E's receivable is left in the list, so H7C's receivables, this test's H7AR0101
		// among them, are hidden.
		assertEquals("[H7AR0102]", shown.toString());
		// the cash-in and the one receivable shown ticked, erased and settled
		Screen.tick(p, "tblCashIn", 0, SC_CASHIN.check.ordinal());
		Screen.tick(p, "tblAr", 0, SC_AR.check.ordinal());
		Screen.click(p, "btnManualErase");
		assertTrue(Screen.press(p, "btnSettle", null, null, null).contains("I00013"));
		// H7AR0101 was hidden and unticked, so it keeps no accept number; only H7AR0102 is erased.
		assertEquals("[[H7AR0101, null], [H7AR0102, " + accept + "]]", s.sql("SELECT ZAN_SEI_DEN_NO, ZAN_NYU_UTK_NO FROM AR_ZAN"
			+ " WHERE ZAN_SEI_DEN_NO IN ('H7AR0101', 'H7AR0102') ORDER BY 1").toString());
	}

	/** Settled with the accept number cleared (the search after it refuses), then settled again: the receivable keeps one write-off. */
	@Test
	@Order(3)
	void settlingTwiceWritesTheReceivableOffOnce() throws Exception {
		// A fresh receivable of 12,000 for H7C, matching the amount of the transfer takeIn brings.
		s.exec("INSERT INTO AR_ZAN (KAI_CODE, ZAN_AR_DATE, ZAN_CUR_CODE, ZAN_CUR_RATE, ZAN_DATA_KBN, ZAN_DEP_CODE, ZAN_KMK_CODE,"
			+ " ZAN_NYU_GYO_NO, ZAN_NYU_KESI_KIN, ZAN_SEI_DEN_DATE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO, ZAN_SEI_IN_KIN, ZAN_SEI_KIN,"
			+ " ZAN_SOUSAI_FLG, ZAN_TRI_CODE, PRG_ID, USR_ID) VALUES ('ZTF', DATE '2026-11-01', 'JPY', 1, '31', 'H7D', '1310', 0, 0,"
			+ " DATE '2026-11-01', 'H7AR0103', 1, 12000, 12000, '0', 'H7C', 'AR0010', 'ADMIN')");
		s.exec("INSERT INTO AR_SWK_HDR (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_TEK) VALUES ('ZTF', DATE '2026-11-01', 'H7AR0103', 'SALES')");
		takeIn();
		String accept = s.sql("SELECT MAX(NYU_UTK_NO) FROM AR_NYU_DAT WHERE NYU_CBK_CODE = 'H7'").get(0).get(0).toString();
		Object p = Screen.field(s.open("AR0100"), "mainView");
		Screen.set(p, "ctrlCashInAcceptNoReference", accept);
		Screen.click(p, "btnSearch");
		Screen.tick(p, "tblCashIn", 0, SC_CASHIN.check.ordinal());
		Screen.tick(p, "tblAr", row(p, "tblAr", SC_AR.slipNo.ordinal(), "H7AR0103"), SC_AR.check.ordinal());
		Screen.click(p, "btnManualErase");
		// Clearing the accept number before settling makes the search that follows the settle
		// fail.
		Screen.set(p, "ctrlCashInAcceptNoReference", "");
		// The first press answers I00037; the second, with the same ticks, settles.
		assertTrue(Screen.press(p, "btnSettle", null, null, null).contains("I00037"));
		assertTrue(Screen.press(p, "btnSettle", null, null, null).contains("I00013"));
		// Only one write-off row exists for the accept number after the two presses.
		assertEquals("[[1]]", s.sql("SELECT COUNT(*) FROM AR_KES_DAT WHERE ZAN_NYU_UTK_NO = ?", accept).toString());
	}

	/** A cash-in whose fee cell was cleared is settled with a fee of zero. */
	@Test
	@Order(4)
	void aClearedFeeSettlesAsZero() throws Exception {
		s.exec("INSERT INTO AR_ZAN (KAI_CODE, ZAN_AR_DATE, ZAN_CUR_CODE, ZAN_CUR_RATE, ZAN_DATA_KBN, ZAN_DEP_CODE, ZAN_KMK_CODE,"
			+ " ZAN_NYU_GYO_NO, ZAN_NYU_KESI_KIN, ZAN_SEI_DEN_DATE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO, ZAN_SEI_IN_KIN, ZAN_SEI_KIN,"
			+ " ZAN_SOUSAI_FLG, ZAN_TRI_CODE, PRG_ID, USR_ID) VALUES ('ZTF', DATE '2026-11-01', 'JPY', 1, '31', 'H7D', '1310', 0, 0,"
			+ " DATE '2026-11-01', 'H7AR0104', 1, 12000, 12000, '0', 'H7C', 'AR0010', 'ADMIN')");
		s.exec("INSERT INTO AR_SWK_HDR (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_TEK) VALUES ('ZTF', DATE '2026-11-01', 'H7AR0104', 'SALES')");
		takeIn();
		String accept = s.sql("SELECT MAX(NYU_UTK_NO) FROM AR_NYU_DAT WHERE NYU_CBK_CODE = 'H7'").get(0).get(0).toString();
		Object p = Screen.field(s.open("AR0100"), "mainView");
		Screen.set(p, "ctrlCashInAcceptNoReference", accept);
		Screen.click(p, "btnSearch");
		Screen.tick(p, "tblCashIn", 0, SC_CASHIN.check.ordinal());
		Screen.tick(p, "tblAr", row(p, "tblAr", SC_AR.slipNo.ordinal(), "H7AR0104"), SC_AR.check.ordinal());
		// The fee cell of the cash-in row is set to null before the pair is erased.
		Screen.cell(p, "tblCashIn", 0, SC_CASHIN.feeAmount.ordinal(), null);
		Screen.click(p, "btnManualErase");
		assertTrue(Screen.press(p, "btnSettle", null, null, null).contains("I00013"));
		// The cash-in is erased (flag 1) and its fee is stored as 0.
		assertEquals("[[1, 0]]", s.sql("SELECT NYU_KESI_KBN, NYU_TESU_KIN FROM AR_NYU_DAT WHERE NYU_UTK_NO = ?", accept).toString());
	}
}
