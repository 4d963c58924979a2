package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipDetailPanel;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL0030 transfer slip with a purchase tax of 10%: an expense of 10,000 with the tax outside and
 * one of 11,000 with the tax inside, each against 11,000 paid; both are saved balanced with the
 * expense at 10,000 and a paid tax line of 1,000, and the inside one shows 11,000 again when it is
 * modified and is saved so again.
 */
class Gl0030TaxScreenTest {

	static Screen s;

	static GL0030TransferSlipPanel p;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("gl0030-tax");
		for (String k : new String[] { "TXG5", "TXG1" }) {
			s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE,"
				+ " END_DATE) SELECT 'ZTF', ?, ?, ?, ?, 0, 0, 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS"
				+ " (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = ?)", k, k, k, k, k);
		}
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'TXGD', 'DEPT',"
			+ " 'DEPT', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'TXGD')");
		s.exec("INSERT INTO SZEI_MST (KAI_CODE, ZEI_CODE, ZEI_NAME, ZEI_NAME_S, US_KBN, ZEI_RATE, STR_DATE, END_DATE) SELECT 'ZTF', 'TXGP',"
			+ " 'PURCHASE 10', 'P10', 2, 10, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM SZEI_MST"
			+ " WHERE ZEI_CODE = 'TXGP')");
		p = Screen.field(s.open("GL0030"), "mainView");
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	/** Enters a line (0 debit, 1 credit), with the purchase tax when division is 0 (outside) or 1 (inside). */
	static void line(int dc, String item, String amount, int division) throws Exception {
		TSlipDetailPanel d = p.ctrlDetail;
		Screen.click((AbstractButton) d.ctrlDC.radios.get(dc));
		Screen.set(d, "ctrlKDepartment", "TXGD");
		Screen.set(d.ctrlItem.ctrlItemReference, item);
		if (division >= 0) {
			Screen.set(d, "ctrlTax", "TXGP");
			Screen.click((AbstractButton) d.ctrlTaxDivision.radios.get(division));
		}
		Screen.set(d, "ctrlInputAmount", amount);
		Screen.click(d, "btnRowEntry");
	}

	/** @return the lines of the slip of the expense line with that division, key book */
	static String saved(int division) throws Exception {
		return String.valueOf(s.sql("SELECT d.SWK_DC_KBN, d.SWK_KMK_CODE, d.SWK_KIN, d.SWK_ZEI_KBN, d.SWK_ZEI_KIN, d.SWK_AUTO_KBN"
			+ " FROM SWK_DTL d WHERE d.SWK_BOOK_NO = 1 AND d.SWK_DEN_NO = (SELECT x.SWK_DEN_NO FROM SWK_DTL x WHERE x.SWK_KMK_CODE"
			+ " = 'TXG5' AND x.SWK_ZEI_KBN = ? AND x.SWK_BOOK_NO = 1) ORDER BY d.SWK_GYO_NO", division));
	}

	@Test
	void purchaseTaxOutsideAndInsideIsSavedWithItsTaxLine() throws Exception {
		String tax = String.valueOf(s.sql("SELECT KMK_CODE FROM SWK_KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CNT = 2").get(0).get(0));
		Screen.set(p, "ctrlSlipDate", "2026/12/10");
		for (int division = 0; division < 2; division++) {
			line(0, "TXG5", division == 0 ? "10000" : "11000", division);
			line(1, "TXG1", "11000", -1);
			assertEquals("1,000", Screen.rows(p.ctrlDetail, "tbl").get(0).get(TSlipDetailPanel.SC.taxKeyAmount.ordinal()));
			assertEquals(0, new BigDecimal("11000").compareTo(p.ctrlDetail.ctrlDrTotal.getBigDecimal()));
			assertEquals(0, p.ctrlDetail.ctrlDiff.getBigDecimal().signum());
			assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
			assertEquals("[[0, TXG5, 10000, " + division + ", 1000, 0], [1, TXG1, 11000, 2, 0, 0], [0, " + tax + ", 1000, 2, 0, 1]]",
				saved(division));
		}

		// modify the inside slip: its line shows the amount with its tax, and is saved as before
		Object no = s.sql("SELECT SWK_DEN_NO FROM SWK_DTL WHERE SWK_KMK_CODE = 'TXG5' AND SWK_ZEI_KBN = 1").get(0).get(0);
		SlipScreens.pick(p, "btnModify", no);
		assertEquals("11,000", Screen.rows(p.ctrlDetail, "tbl").get(0).get(TSlipDetailPanel.SC.debitKeyAmount.ordinal()));
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
		assertEquals("[[0, TXG5, 10000, 1, 1000, 0], [1, TXG1, 11000, 2, 0, 0], [0, " + tax + ", 1000, 2, 0, 1]]", saved(1));
	}
}
