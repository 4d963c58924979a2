package jp.co.zaltefen.trans2.ar.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * AR0120 on the initial data (last closed month March 2026): two transfers into account H8A taken
 * in on AR0070, of 2026/03/20 (closed) and 2026/12/10; the closed one is refused with I00320, the
 * other gets its cash-in slip on the debt collection item (automatic journal item 7).
 */
class Ar0120CashInSlipScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:ar-cashin;MODE=Oracle;DB_CLOSE_DELAY=-1");
		}
		s = new Screen("ar-cashin");
		s.exec("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE,"
			+ " CBK_KMK_CODE, STR_DATE, END_DATE) VALUES ('ZTF', 'H8A', 'H8MAIN', '0008', '008', 1, '88888', 'JPY', '8100', DATE '1900-01-01',"
			+ " DATE '9999-12-31')");
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	static String pad(String v, int n) {
		StringBuilder b = new StringBuilder(v);
		while (b.length() < n) {
			b.append(' ');
		}
		return b.toString();
	}

	/** The bank's file of one transfer of amount on the Reiwa date ymd (200 characters a record) */
	static File transfer(String ymd, int amount) throws Exception {
		String header = pad("101" + "0" + ymd + ymd + ymd + "0008" + pad("BANK", 15) + "008" + pad("BRANCH", 15) + "1" + "0088888"
			+ pad("ZTF", 40), 200);
		String detail = pad("2" + "000001" + ymd + ymd + String.format("%010d", amount) + "0000000000" + pad("H8", 10)
			+ pad("CUSTOMER", 48) + pad("BANK", 15) + pad("BRANCH", 15) + "0" + pad("", 20), 200);
		String trailer = pad("8" + "000001" + String.format("%012d", amount) + "000000" + "000000000000", 200);
		File f = File.createTempFile("h8cashin" + ymd, ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), Arrays.asList(header, detail, trailer, pad("9", 200)));
		return f;
	}

	@Test
	void cashInOfTheOpenYearGetsItsSlipAndOneOfTheClosedMonthIsRefused() throws Exception {
		Object in = Screen.field(s.open("AR0070"), "mainView");
		Screen.choose(in, "btnTaleIn", transfer("080320", 3000));
		Screen.drain(500);
		Screen.choose(in, "btnTaleIn", transfer("081210", 12000));
		Screen.drain(500);

		Object p = Screen.field(s.open("AR0120"), "mainView");
		Screen.drain(300);
		List<List<Object>> rows = Screen.rows(p, "tbl");
		int march = -1, december = -1;
		for (int i = 0; i < rows.size(); i++) {
			march = rows.get(i).contains("H8MAIN") && rows.get(i).contains("2026/03/20") ? i : march;
			december = rows.get(i).contains("H8MAIN") && rows.get(i).contains("2026/12/10") ? i : december;
		}
		assertTrue(march >= 0 && december >= 0);
		Screen.cell(p, "tbl", march, 0, Boolean.TRUE);
		assertTrue(Screen.press(p, "btnExecute", (String) null).contains("I00320"));
		Screen.cell(p, "tbl", march, 0, Boolean.FALSE);
		Screen.cell(p, "tbl", december, 0, Boolean.TRUE);
		assertTrue(Screen.press(p, "btnExecute", null, null, null).contains("I00013"));
		// the bank's item 8100 on the debit, the debt collection item (automatic journal item 7) on the credit
		Object debt = s.sql("SELECT KMK_CODE FROM SWK_KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CNT = 7").get(0).get(0);
		List<List<Object>> lines = s.sql("SELECT d.SWK_DC_KBN, d.SWK_KMK_CODE, d.SWK_KIN FROM SWK_DTL d WHERE d.SWK_BOOK_NO = 1"
			+ " AND d.DEN_SYU_CODE = '03A' AND d.SWK_DEN_DATE = DATE '2026-12-10' AND d.SWK_KIN = 12000 ORDER BY d.SWK_DC_KBN");
		assertEquals(2, lines.size());
		assertEquals("8100", lines.get(0).get(1));
		assertEquals(debt, lines.get(1).get(1));
	}
}
