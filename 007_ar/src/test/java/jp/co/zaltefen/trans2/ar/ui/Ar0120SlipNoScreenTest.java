/*
 * Takes a bank file with two transfers into account H9A in on AR0070, ticks every H9MAIN row on
 * AR0120 and executes, then checks that two distinct slip numbers were written for 2026/11/10.
 * Each number must appear exactly once in the journal PDF that the execution writes, and once more
 * in the PDF previewed from AR0130's list for that date. It shares the session name ar-cashin with
 * Ar0120CashInSlipScreenTest and borrows that class's pad.
 */
package jp.co.zaltefen.trans2.ar.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.test.Screen;

/**
 * AR0120 with the bank's file of two cash-ins of 2026/11/10 into account H9A (taken in on AR0070)
 * ticked: two slips with their own numbers, each shown once by the journal PDF and by AR0130's
 * list of slips.
 */
class Ar0120SlipNoScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("ar-cashin");
		// Account H9A ties bank 0009, branch 009 and account 99999 to item 8100, matching the
		// header transfers writes.
		s.exec("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE,"
			+ " CBK_KMK_CODE, STR_DATE, END_DATE) VALUES ('ZTF', 'H9A', 'H9MAIN', '0009', '009', 1, '99999', 'JPY', '8100', DATE '1900-01-01',"
			+ " DATE '9999-12-31')");
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	/** The bank's file of transfers of the amounts on 2026/11/10 (Reiwa 8) into H9A */
	static File transfers(int... amounts) throws Exception {
		List<String> lines = new ArrayList<String>();
		// The same date is written three times into the header, the same layout
		// Ar0120CashInSlipScreenTest uses.
		lines.add(Ar0120CashInSlipScreenTest.pad("101" + "0" + "081110081110081110" + "0009" + Ar0120CashInSlipScreenTest.pad("BANK", 15)
			+ "009" + Ar0120CashInSlipScreenTest.pad("BRANCH", 15) + "1" + "0099999" + Ar0120CashInSlipScreenTest.pad("ZTF", 40), 200));
		int sum = 0;
		for (int i = 0; i < amounts.length; i++) {
			// The sequence is built as "00000" plus i + 1, so it stays six digits only for up to
			// nine amounts; customer names run H90, H91 and so on.
			lines.add(Ar0120CashInSlipScreenTest.pad("2" + "00000" + (i + 1) + "081110081110" + String.format("%010d", amounts[i])
				+ "0000000000" + Ar0120CashInSlipScreenTest.pad("H9" + i, 10) + Ar0120CashInSlipScreenTest.pad("CUSTOMER" + i, 48)
				+ Ar0120CashInSlipScreenTest.pad("BANK", 15) + Ar0120CashInSlipScreenTest.pad("BRANCH", 15) + "0", 200));
			sum += amounts[i];
		}
		// Trailer of count and total; for 12,000 and 34,000 it carries 000002 and 000000046000.
		lines.add(Ar0120CashInSlipScreenTest.pad("8" + String.format("%06d%012d", amounts.length, sum) + "000000000000000000", 200));
		lines.add(Ar0120CashInSlipScreenTest.pad("9", 200));
		File f = File.createTempFile("h9cashin", ".txt");
		f.deleteOnExit();
		Files.write(f.toPath(), lines);
		return f;
	}

	static int count(String text, Object word) {
		// With limit -1 trailing empty pieces are kept, so pieces minus one counts the occurrences
		// even at the end: "aXbX" split on X gives 3 pieces, count 2; the word is used as a regex.
		return text.split(String.valueOf(word), -1).length - 1;
	}

	@Test
	void twoCashInsGetTwoSlipNumbers() throws Exception {
		Object in = Screen.field(s.open("AR0070"), "mainView");
		Screen.choose(in, "btnTaleIn", transfers(12000, 34000));
		Screen.drain(500);

		Object p = Screen.field(s.open("AR0120"), "mainView");
		Screen.drain(300);
		List<List<Object>> rows = Screen.rows(p, "tbl");
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).contains("H9MAIN")) {
				// Every H9MAIN row is ticked, so both cash-ins of the file go into one execution.
				Screen.tick(p, "tbl", i, 0);
			}
		}
		assertTrue(Screen.press(p, "btnExecute", null, null, null).contains("I00013"));
		List<List<Object>> slips = s.sql("SELECT SWK_DEN_NO FROM AR_SWK_HDR WHERE SWK_DEN_DATE = DATE '2026-11-10' ORDER BY 1");
		assertEquals(2, slips.size());
		Object first = slips.get(0).get(0), second = slips.get(1).get(0);
		assertNotEquals(first, second);
		// The first PDF output is the journal written by the execution.
		String journal = Screen.fileText(s.outputs(".pdf").get(0));
		assertEquals(1, count(journal, first));
		assertEquals(1, count(journal, second));

		Object q = Screen.field(s.open("AR0130"), "mainView");
		Screen.set(q, "ctrlFrom", "2026/11/10");
		Screen.set(q, "ctrlTo", "2026/11/10");
		Screen.click(q, "btnSearch");
		List<List<Object>> list = Screen.rows(q, "tbl");
		// AR0130 shows one row for the date although two slips exist; both numbers are then
		// expected in its one preview.
		assertEquals(1, list.size());
		for (int i = 0; i < list.size(); i++) {
			Screen.tick(q, "tbl", i, 0);
		}
		Screen.press(q, "btnPreview", null, null);
		String listed = Screen.fileText(s.outputs(".pdf").get(0));
		assertEquals(1, count(listed, first));
		assertEquals(1, count(listed, second));
	}
}
