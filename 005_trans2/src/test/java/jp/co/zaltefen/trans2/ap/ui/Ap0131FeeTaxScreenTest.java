package jp.co.zaltefen.trans2.ap.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.define.AutoJornalAccountType;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * AP0131's acceptance of a bank transfer whose fee the payee bears (band of account H8FC: fee 400,
 * tax 40): the payment data (PKG_AP0140) take the fee off the payable on the payment policy's fee
 * item and its tax on the paid tax item, which PKG_AP0140 reads as automatic journal item 2.
 */
class Ap0131FeeTaxScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		if (System.getProperty("db.url") == null) {
			System.setProperty("db.url", "jdbc:h2:mem:ap-external;MODE=Oracle;DB_CLOSE_DELAY=-1");
		}
		s = new Screen("ap-external");
		String[] masters = {
			"INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'H8FD', 'H8FD', 'H8FD', 0, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, SIIRE_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'H8FT', 'H8FT', 'H8FT', 1, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_SIH_KBN, HOH_DEP_CODE, HOH_KMK_CODE, STR_DATE, END_DATE) VALUES ('ZTF', 'H8FH', 'H8FBANK', '12', '1', 'H8FD', '8100', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE, CBK_KMK_CODE, CBK_DEP_CODE, STR_DATE, END_DATE) VALUES ('ZTF', 'H8FC', 'H8FC', '0048', '048', 1, '48', 'JPY', '8100', 'H8FD', DATE '1900-01-01', DATE '9999-12-31')",
			// the payee's account at another bank; the fee is the payee's (2)
			"INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, HOH_CODE, CBK_CODE, BNK_CODE, BNK_STN_CODE, FURI_TESU_KBN, YKN_KBN, YKN_NO, STR_DATE, END_DATE) VALUES ('ZTF', 'H8FT', '1', 'H8FH', 'H8FC', '0049', '049', '2', 1, '489', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO AP_AMT_MST (KAI_CODE, AMT_KOZA_KBN, AMT_CBK_CODE, AMT_IKA, AMT_TESU_KIN, AMT_TESU_TAX) VALUES ('ZTF', '3', 'H8FC', '99999999', 400, 40)",
			// the payment policy: transfer fees on 8100 of H8FD
			"INSERT INTO AP_SHH_MST (KAI_CODE, SHH_TESU_KMK_CODE, SHH_TESU_DEP_CODE, SHH_FURI_MIN, SHH_SIHA_MIN) VALUES ('ZTF', '8100', 'H8FD', 0, 0)",
			// the open transfer of 10,000 due 2026/12/26, as AP0010 leaves it
			"INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_NO, ZAN_GYO_NO, ZAN_SWK_GYO_NO, ZAN_DEN_DATE, ZAN_DEP_CODE, ZAN_KMK_CODE, ZAN_DC_KBN, ZAN_SIHA_CODE,"
				+ " ZAN_TJK_CODE, ZAN_CUR_CODE, ZAN_CUR_RATE, ZAN_KIN, ZAN_IN_SIHA_KIN, ZAN_SIHA_DATE, ZAN_SIHA_KBN, ZAN_HOH_CODE, ZAN_NAI_CODE,"
				+ " ZAN_FURI_CBK_CODE, ZAN_KESAI_KBN, ZAN_HORYU_KBN, ZAN_LIST_KBN, ZAN_DATA_KBN) VALUES ('ZTF', 'H8FB', 1, 1, DATE '2026-11-10', 'H8FD',"
				+ " '2100', 1, 'H8FT', '1', 'JPY', 1, 10000, 10000, DATE '2026-12-26', '00', 'H8FH', '12', 'H8FC', 0, 0, '0', '23')" };
		for (String q : masters) {
			s.exec(q);
		}
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.exec("DELETE FROM AP_SHH_MST WHERE KAI_CODE = 'ZTF' AND SHH_TESU_DEP_CODE = 'H8FD'");
		s.close();
	}

	@Test
	void feeTaxOfTheAcceptedTransferIsOnThePaidTaxItem() throws Exception {
		Object p = Screen.field(s.open("AP0131"), "panel");
		Screen.drain(300);
		int row = -1;
		List<List<Object>> rows = Screen.rows(p, "ssDataList");
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).toString().contains("2026/12/26") && rows.get(i).toString().contains("H8FBANK")) {
				row = i;
			}
		}
		assertTrue(row >= 0, String.valueOf(rows));
		Screen.cell(p, "ssDataList", row, 0, Boolean.TRUE);
		String m = Screen.press(p, "btnExecution", null, null);
		assertTrue(m.contains("I00013"), m);
		Object no = s.sql("SELECT ZAN_UTK_NO FROM AP_ZAN WHERE ZAN_DEN_NO = 'H8FB'").get(0).get(0);
		Object tax = s.sql("SELECT KMK_CODE FROM SWK_KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CNT = ?",
			AutoJornalAccountType.PAY_TAX.value).get(0).get(0);
		// the payable's debit 10,000; the bank's credit 9,560 (account H8FC on 8100), the fee's credit 400 on 8100, its tax's credit
		// 40 on the paid tax item
		assertEquals("[[0, 2100, 10000], [1, 8100, 9560], [1, 8100, 400], [1, " + tax + ", 40]]", String.valueOf(s.sql("SELECT DEN_DC_KBN, DEN_KMK_CODE,"
			+ " CAST(DEN_KIN AS INT) FROM AP_DEN_DAT WHERE DEN_UTK_NO = ? ORDER BY DEN_GYO_NO", no)));
	}
}
