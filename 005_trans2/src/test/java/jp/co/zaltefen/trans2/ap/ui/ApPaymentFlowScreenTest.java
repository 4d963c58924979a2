/*
 * Tests the payables flow from entry on AP0010 to the payment slips of AP0161, driving each screen
 * through the shared Screen helper and checking tables and output files. The tests run in their
 * Order numbers and build on one another: 1 and 2 enter and post the three payables, 3 accepts
 * them and stores the accept number in acceptNo, and 4 to 8 find their rows by that number. setUp
 * loads the masters once and every test uses the same database, so the rows of earlier tests are
 * still there. payable, amount, books, row and transferFile are shared helpers.
 */
package jp.co.zaltefen.trans2.ap.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * Payables entered on AP0010 (dated 2026/12/10, department H5D of the organization H5, due at the
 * end of the month, paid from account H5B): H5V1 15,300 and H5V2 12,000 by bank transfer (method
 * H5TR, kind 12), H5V3 20,000 by remittance abroad (method RM, kind 18). The books count each once,
 * entered and posted (GL0050, GL0060); AP0131's default search lists them and accepts them;
 * AP0151, AP0152 and AP0470 write their FB files, AP0220 lists the transfers, AP0161 makes the
 * payment slips.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApPaymentFlowScreenTest {

	/**
	 * Opened in setUp and closed in tearDown; every test and helper goes through it, so the data
	 * written by one test stays for the next.
	 */
	static Screen s;

	/** the accept number of AP0131's run */
	static String acceptNo;

	@BeforeAll
	static void setUp() throws Exception {
		// An outside db.url wins; otherwise an in-memory H2 in Oracle mode is used, which
		// DB_CLOSE_DELAY=-1 keeps alive between connections.
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:ap-external;MODE=Oracle;DB_CLOSE_DELAY=-1");
		}
		s = new Screen("ap-external");
		// The parameters are the code, three names, DC_KBN and KMK_CNT_AP: H5AP, the header item
		// of the payables, gets 1 and '01'; H5BK, the bank account's item, gets 0 and null.
		String kmk = "INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KMK_CNT_AP,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', ?, ?, ?, ?, ?, 0, 0, ?, DATE '1900-01-01', DATE '9999-12-31')";
		s.exec(kmk, "H5AP", "H5AP", "H5AP", "H5AP", 1, "01");
		s.exec(kmk, "H5BK", "H5BK", "H5BK", "H5BK", 0, null);
		// Bank 0051 holds the paying account H5B (number 5151515) and bank 0052 the domestic
		// payees; the RM insert is guarded by NOT EXISTS, so it adds nothing when the initial data
		// already has method RM.
		String[] masters = {
			"INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'H5D', 'H5D', 'H5D', 0, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', 'H5', 'H5D', 0, 'H5D')",
			"INSERT INTO BNK_MST (BNK_CODE, BNK_STN_CODE, BNK_NAME_S, BNK_STN_NAME_S, BNK_KANA, BNK_STN_KANA) VALUES ('0051', '051', 'OURBANK', 'MAIN', 'OURBANK', 'MAIN')",
			"INSERT INTO BNK_MST (BNK_CODE, BNK_STN_CODE, BNK_NAME_S, BNK_STN_NAME_S, BNK_KANA, BNK_STN_KANA) VALUES ('0052', '052', 'THEIRBANK', 'EAST', 'THEIRBANK', 'EAST')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE, CBK_KMK_CODE, CBK_DEP_CODE,"
				+ " CBK_IRAI_EMP_CODE, CBK_IRAI_NAME, CBK_OUT_FB_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'H5B', 'H5B', '0051', '051', 1, '5151515', 'JPY', 'H5BK', 'H5D',"
				+ " '0000000051', 'ZTF', 1, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_SIH_KBN, HOH_DEP_CODE, STR_DATE, END_DATE) VALUES ('ZTF', 'H5TR', 'H5TRANSFER', '12', '1', 'H5D', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_SIH_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'RM', 'REMIT', '18', '1', DATE '1900-01-01',"
				+ " DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM AP_HOH_MST WHERE KAI_CODE = 'ZTF' AND HOH_HOH_CODE = 'RM')",
			"INSERT INTO COUNTRY_MST (COU_CODE, COU_CODE2, COU_NAME) VALUES ('H5', 'H5', 'UNITED KINGDOM')",
			"INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, YKN_KBN, YKN_NO, YKN_KANA, YKN_NAME, UKE_ADR, COU_CODE, GS_BNK_NAME, GS_STN_NAME, GS_BNK_COU_CODE,"
				+ " GS_BNK_SWIFT_CODE, BNK_CHG_KBN, HOH_CODE, CBK_CODE, FURI_TESU_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'H5V3', '1', 1, 'GB29NWBK60161331926819',"
				+ " 'SUPPLIER THREE', 'LONDON ROAD 1', 'LONDON ROAD 1', 'H5', 'HSBC', 'CITY', 'H5', 'HSBCGB2L', '0', 'RM', 'H5B', '1', DATE '1900-01-01', DATE '9999-12-31')" };
		for (String q : masters) {
			s.exec(q);
		}
		// Every payee exists in TRI_MST; H5V3's payment setting is the foreign one among the
		// masters above.
		for (String v : new String[] { "H5V1", "H5V2", "H5V3" }) {
			s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, SIIRE_KBN, STR_DATE, END_DATE) VALUES ('ZTF', ?, ?, ?, 1,"
				+ " DATE '1900-01-01', DATE '9999-12-31')", v, v, v);
		}
		// The domestic payees get their kana as "KANA" plus the code, which is how transferFile
		// recognises H5V1 and H5V2 in the FB file.
		for (String v : new String[] { "H5V1", "H5V2" }) {
			s.exec("INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, BNK_CODE, BNK_STN_CODE, YKN_KBN, YKN_NO, YKN_KANA, YKN_NAME, HOH_CODE, CBK_CODE,"
				+ " FURI_TESU_KBN, STR_DATE, END_DATE) VALUES ('ZTF', ?, '1', '0052', '052', 1, '5252525', ?, ?, 'H5TR', 'H5B', '1', DATE '1900-01-01',"
				+ " DATE '9999-12-31')", v, "KANA" + v, v);
		}
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	/** Enters a payable of the payee dated 2026/12/10 on AP0010 (its payment setting, one debit line on 8100); its messages. */
	static String payable(String payee, String amount) throws Exception {
		// Department H5D, item H5AP, and null currency, so no currency or rate is typed.
		return payable(s, "H5D", "H5AP", payee, null, amount);
	}

	/** The same in the department, on the item, in the currency at 150 (null: the key currency). */
	static String payable(Screen s, String department, String item, String payee, String currency, String amount) throws Exception {
		AP0010PaymentSlipPanel p = Screen.field(s.open("AP0010"), "mainView");
		// The header and the single line get the same amount, and the line is entered with
		// btnRowEntry before the slip is saved with btnEntry.
		Screen.set(p, "ctrlSlipDate", "2026/12/10");
		Screen.set(p, "ctrlDepartment", department);
		Screen.set(p.ctrlItem.ctrlItemReference, item);
		Screen.set(p, "ctrlCustomer", payee);
		amount(p, currency, amount);
		Screen.set(p.ctrlSlipRemark.name, "COST");
		TSlipDetailPanel d = p.ctrlDetail;
		Screen.set(d, "ctrlKDepartment", department);
		Screen.set(d.ctrlItem.ctrlItemReference, "8100");
		amount(d, currency, amount);
		Screen.click(d, "btnRowEntry");
		return Screen.press(p, "btnEntry", null, null, null);
	}

	/** Types the amount into the header or line panel, after the currency and the rate 150 when one is given. */
	static void amount(Object panel, String currency, String amount) throws Exception {
		// A null currency leaves the currency and rate fields as the screen shows them.
		if (currency != null) {
			Screen.set(panel, "ctrlCurrency", currency);
			Screen.set(panel, "ctrlRate", "150");
		}
		Screen.set(panel, "ctrlInputAmount", amount);
	}

	@Test
	@Order(1)
	void ap0010SavesAPayableOf20261210() throws Exception {
		String m = payable("H5V1", "15300");
		assertTrue(m.contains("I00013"), m);
		// The payment method, account and due date come from the payee's payment setting: H5V1's
		// is H5TR from H5B, and 2026/12/10 falls due at the month's end, 2026/12/31.
		assertEquals("[[2026/12/10, H5V1, 1, H5TR, H5B, 00, 2026/12/31]]", String.valueOf(s.sql("SELECT TO_CHAR(SWK_DEN_DATE, 'YYYY/MM/DD'),"
			+ " SWK_TRI_CODE, SWK_UPD_KBN, SWK_HOH_CODE, SWK_CBK_CODE, SWK_SIHA_KBN, TO_CHAR(SWK_SIHA_DATE, 'YYYY/MM/DD') FROM AP_SWK_HDR"
			+ " WHERE SWK_KMK_CODE = 'H5AP'")));
	}

	@Test
	@Order(2)
	void booksCountEachPayableOnceEnteredAndPosted() throws Exception {
		assertTrue(payable("H5V2", "12000").contains("I00013"));
		assertTrue(payable("H5V3", "20000").contains("I00013"));
		// Run before approval so the entered slips are counted, and again after posting at the end
		// of this test.
		books();
		// GL0050 approves the three slips, GL0060 posts the day: each makes its balance with the header's payment terms
		List<List<Object>> slips = s.sql("SELECT SWK_DEN_NO FROM AP_SWK_HDR WHERE SWK_KMK_CODE = 'H5AP' ORDER BY 1");
		Object p = Screen.field(s.open("GL0050"), "mainView");
		Screen.set(Screen.field(Screen.field(p, "slipNoRange"), "fieldFrom"), (String) slips.get(0).get(0));
		Screen.set(Screen.field(Screen.field(p, "slipNoRange"), "fieldTo"), (String) slips.get(2).get(0));
		Screen.click(p, "btnSearch");
		assertEquals(3, Screen.rows(p, "tbl").size());
		Screen.click(p, "btnAllSelect");
		assertTrue(Screen.press(p, "btnApprove", null, null).contains("I00013"));
		p = Screen.field(s.open("GL0060"), "mainView");
		Screen.set(p, "ctrlSlipDate", "2026/12/10");
		assertTrue(Screen.press(p, "btnExcute", null, null).contains("I00013"));
		// The kinds 12 and 18 come from the methods H5TR and RM, and the account H5B from the
		// payment settings.
		assertEquals("[[H5V1, 15300, 12, H5B, 00], [H5V2, 12000, 12, H5B, 00], [H5V3, 20000, 18, H5B, 00]]", String.valueOf(s.sql(
			"SELECT ZAN_SIHA_CODE, CAST(ZAN_KIN AS INT), ZAN_NAI_CODE, ZAN_FURI_CBK_CODE, ZAN_SIHA_KBN FROM AP_ZAN WHERE ZAN_KMK_CODE = 'H5AP'"
				+ " ORDER BY ZAN_DEN_NO")));
		// After posting, the reports must still show each amount once, not summed from the entered
		// and the posted copy.
		books();
	}

	/** AP0230 and AP0490 of organization H5 (PDF) and AP0260 of December's payments, entered and approved ticked (Excel). */
	static void books() throws Exception {
		for (String program : new String[] { "AP0230", "AP0490", "AP0260" }) {
			Object p = Screen.field(s.open(program), "mainView");
			String button = "btnPreview";
			// AP0260 is filtered on December's payment dates and account H5B with both ticks and
			// writes Excel; the other two take the date 2026/12/31 and organization H5, under
			// field names that differ between them, and preview a PDF.
			if (program.equals("AP0260")) {
				Screen.set(Screen.field(p, "ctrlPaymentDateRange"), "dateFrom", "2026/12/01");
				Screen.set(Screen.field(p, "ctrlPaymentDateRange"), "dateTo", "2026/12/31");
				Screen.set(p, "ctrlBankAccount", "H5B");
				Screen.check(p, "chkEntry", true);
				Screen.check(p, "chkApprove", true);
				button = "btnExcel";
			} else {
				Screen.set(p, program.equals("AP0230") ? "ctrlSlipDate" : "dtSlipDate", "2026/12/31");
				Screen.set(Screen.field(Screen.field(p, program.equals("AP0230") ? "ctrlOrganizationUnit" : "ctrlDepartmentOrganizationUnit"),
					"ctrlOrganizationCode"), "H5");
			}
			Screen.press(p, button, null, null);
			boolean pdf = button.equals("btnPreview");
			// The PDF text carries thousands separators and the Excel text does not, so each
			// amount is looked for in its own form.
			String t = Screen.fileText(s.outputs(pdf ? ".pdf" : ".xls"));
			// The refused sums are double the single amounts, 2 × 15,300 = 30,600, 2 × 12,000 =
			// 24,000 and 2 × 20,000 = 40,000, which would appear if a payable were counted twice.
			assertTrue(t.contains(pdf ? "15,300" : "15300") && t.contains(pdf ? "12,000" : "12000") && !t.contains(pdf ? "30,600" : "30600")
				&& !t.contains(pdf ? "24,000" : "24000") && !t.contains(pdf ? "40,000" : "40000"), program + t);
		}
	}

	/** The row of the table owner.name whose cells hold the text */
	static int row(Object owner, String name, String text) throws Exception {
		// A row matches when its list's toString contains the text anywhere; the first match wins
		// and -1 means none.
		List<List<Object>> rows = Screen.rows(owner, name);
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).toString().contains(text)) {
				return i;
			}
		}
		return -1;
	}

	@Test
	@Order(3)
	void ap0131ListsThemByDefaultAndAcceptsThem() throws Exception {
		Object p = Screen.field(s.open("AP0131"), "panel");
		Screen.drain(300);
		// the default search: both payment date types
		assertEquals("", Screen.press(p, "btnSearch", (String) null));
		// Rows are found by method name; ticking just these two rows accepts all three payables,
		// as the queries below show under one accept number.
		int transfer = row(p, "ssDataList", "H5TRANSFER");
		int remit = row(p, "ssDataList", "REMIT");
		assertTrue(transfer >= 0 && remit >= 0, String.valueOf(Screen.rows(p, "ssDataList")));
		Screen.tick(p, "ssDataList", transfer, 0);
		Screen.tick(p, "ssDataList", remit, 0);
		assertTrue(Screen.press(p, "btnExecution", null, null).contains("I00013"));
		// Kept static so the later tests can find this acceptance by its number.
		acceptNo = (String) s.sql("SELECT ZAN_UTK_NO FROM AP_ZAN WHERE ZAN_SIHA_CODE = 'H5V1'").get(0).get(0);
		// the transfers and their request rows, made under the both-types division
		assertEquals("[[H5V1, 15300, 15300, H5B], [H5V2, 12000, 12000, H5B], [H5V3, 20000, 20000, H5B]]", String.valueOf(s.sql(
			"SELECT HSK_SIHA_CODE, CAST(HSK_SIHA_KIN AS INT), CAST(HSK_FURI_KIN AS INT), HSK_FURI_CBK_CODE FROM AP_HSK_DAT WHERE HSK_UTK_NO = ?"
				+ " ORDER BY 1", acceptNo)));
		assertEquals("[[H5V1, 15300, H5B, H5TR, 20], [H5V2, 12000, H5B, H5TR, 20], [H5V3, 20000, H5B, RM, 20]]", String.valueOf(s.sql(
			"SELECT HFR_SIHA_CODE, CAST(HFR_FURI_KIN AS INT), HFR_CBK_CODE, HFR_HOH_CODE, HFR_SIHA_KBN FROM AP_HFR_DAT WHERE HFR_UTK_NO = ?"
				+ " ORDER BY 1", acceptNo)));
		// the bank's credit lines of the payment data carry the account and method
		assertEquals("[[H5BK, H5B, H5TR], [H5BK, H5B, H5TR], [H5BK, H5B, RM]]", String.valueOf(s.sql("SELECT DEN_KMK_CODE, DEN_CBK_CODE,"
			+ " DEN_HOH_CODE FROM AP_DEN_DAT WHERE DEN_UTK_NO = ? AND DEN_DC_KBN = 1 ORDER BY DEN_DEN_NO", acceptNo)));
	}

	/** The transfer file of the bank and FB kinds: the two transfers of H5V1 and H5V2 from account 5151515 */
	static void transferFile(File dir) throws Exception {
		// Each caller gives a folder of its own, so exactly one file is expected in it.
		String[] names = dir.list();
		assertEquals(1, names.length);
		String t = new String(Files.readAllBytes(new File(dir, names[0]).toPath()));
		// The amount 15,300 appears zero-padded to ten digits, and the remittance payee's name
		// must not be in the domestic file.
		assertTrue(t.contains("5151515") && t.contains("KANAH5V1") && t.contains("KANAH5V2") && t.contains("0000015300")
			&& !t.contains("SUPPLIER THREE"), t);
	}

	@Test
	@Order(4)
	void ap0151WritesTheTransferFileIntoTheChosenFolder() throws Exception {
		// Its own subfolder under the output directory, so the one-file check is not disturbed by
		// other tests' files.
		File dir = new File(s.out, "ap0151");
		dir.mkdirs();
		Object p = Screen.field(s.open("AP0151"), "mainView");
		Screen.drain(300);
		int r = row(p, "ssJournal", acceptNo);
		Screen.tick(p, "ssJournal", r, 0);
		// The folder is typed into the text field inside the folder setting button.
		Screen.set(Screen.field(Screen.field(p, "folderSettingButton"), "field"), dir.getPath());
		assertTrue(Screen.press(p, "btnExecution", null, null, null).contains("I00023"));
		transferFile(dir);
	}

	@Test
	@Order(5)
	void ap0152WritesTheTransferFileIntoItsFolder() throws Exception {
		File dir = new File(s.out, "ap0152");
		dir.mkdirs();
		// AP0152 has no folder field; it takes the folder from this system property, which stays
		// set for the rest of the run.
		System.setProperty("trans.AP0150.output.dir", dir.getPath());
		Object p = Screen.field(s.open("AP0152"), "panel");
		Screen.drain(300);
		int r = row(p, "ssJournal", acceptNo);
		Screen.tick(p, "ssJournal", r, 0);
		assertTrue(Screen.press(p, "btnExecution", null, null, null).contains("I00023"));
		transferFile(dir);
	}

	@Test
	@Order(6)
	void ap0220ListsTheBankTransfers() throws Exception {
		Object p = Screen.field(s.open("AP0220"), "panel");
		Screen.drain(300);
		Screen.tick(p, "ssJournal", row(p, "ssJournal", acceptNo), 0);
		Screen.press(p, "btnExcel", null, null);
		String t = Screen.fileText(s.outputs(".xls"));
		// The listing holds the two bank transfers only; H5V3, paid by remittance, is left out.
		assertTrue(t.contains("H5V1") && t.contains("15300") && t.contains("H5V2") && !t.contains("H5V3"), t);
	}

	@Test
	@Order(7)
	void ap0470WritesTheRemittanceFile() throws Exception {
		File dir = new File(s.out, "ap0470");
		dir.mkdirs();
		Object p = Screen.field(s.open("AP0470"), "mainView");
		Screen.drain(300);
		// Here the tick box is in column 1, not column 0 as on the other lists.
		Screen.tick(p, "ssPayment", row(p, "ssPayment", acceptNo), 1);
		Screen.set(Screen.field(Screen.field(Screen.field(p, "ctrlPath"), "ctrlPath"), "field"), dir.getPath());
		assertTrue(Screen.press(p, "btnExecution", null, null, null).contains("I00023"));
		String[] names = dir.list();
		assertEquals(1, names.length);
		String t = new String(Files.readAllBytes(new File(dir, names[0]).toPath()));
		// The remittance file names the method RM in quotes, the foreign payee and the unformatted
		// 20000, and none of the domestic payees' kana.
		assertTrue(t.contains("\"RM\"") && t.contains("SUPPLIER THREE") && t.contains("20000") && !t.contains("KANAH5V1"), t);
	}

	@Test
	@Order(8)
	void ap0161MakesThePaymentSlips() throws Exception {
		Object p = Screen.field(s.open("AP0161"), "panel");
		Screen.drain(300);
		Screen.tick(p, "ukeTbl", row(p, "ukeTbl", acceptNo), 0);
		assertTrue(Screen.press(p, "btnExecution", null, null, null).contains("I00013"));
		// a slip of type 028 for each payee, the payable paid on the account's item; each payable is linked to its slip
		assertEquals("[[028, 28, H5AP, H5BK, 15300], [028, 28, H5AP, H5BK, 12000], [028, 28, H5AP, H5BK, 20000]]", String.valueOf(s.sql(
			"SELECT h.SWK_DEN_SYU, h.SWK_DATA_KBN, dr.SWK_KMK_CODE, cr.SWK_KMK_CODE, CAST(h.SWK_KIN AS INT) FROM AP_ZAN z, GL_SWK_HDR h, SWK_DTL dr,"
				+ " SWK_DTL cr WHERE z.ZAN_UTK_NO = ? AND h.SWK_DEN_NO = z.ZAN_SIHA_DEN_NO AND dr.SWK_DEN_NO = h.SWK_DEN_NO AND dr.SWK_BOOK_NO = 1"
				+ " AND dr.SWK_DC_KBN = 0 AND cr.SWK_DEN_NO = h.SWK_DEN_NO AND cr.SWK_BOOK_NO = 1 AND cr.SWK_DC_KBN = 1 ORDER BY z.ZAN_SIHA_CODE",
			acceptNo)));
	}

	@Test
	@Order(9)
	void ap0010ShowsAForeignLineChosenAfterTheFieldsWereResetInItsDecimals() throws Exception {
		AP0010PaymentSlipPanel p = Screen.field(s.open("AP0010"), "mainView");
		Screen.set(p, "ctrlSlipDate", "2026/12/10");
		TSlipDetailPanel d = p.ctrlDetail;
		Screen.set(d, "ctrlKDepartment", "H5D");
		Screen.set(d.ctrlItem.ctrlItemReference, "8100");
		// Only the line panel is filled: USD at the rate 150 with an amount in cents.
		amount(d, "USD", "12.34");
		Screen.click(d, "btnRowEntry");
		// the entry fields went back to the key currency; the USD line chosen shows its cents, its rate open
		Screen.select(d, "tbl", 0);
		// The amount must keep both decimals of its own currency after the row is selected again.
		assertEquals("12.34", Screen.text(Screen.field(d, "ctrlInputAmount")).getText());
		assertTrue(Screen.text(Screen.field(d, "ctrlRate")).isEditable());
	}
}
