/*
 * Enters on the AR0010 screen a receivable of 11,000 whose sales line contains a 10% tax and
 * checks the journal lines saved. setUp seeds receivable item TXAR with KMK_CNT_AR 01, sales item
 * TXAS, tax item TXAV registered as automatic journal item 8, tax code TXAS at rate 10, department
 * TXAD, customer TXAC, bank account TXAB and bill type 00, each only when absent.
 */
package jp.co.zaltefen.trans2.ar.ui;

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
 * AR0010 receivable slip with a sales tax of 10% inside the sales line: a receivable of 11,000
 * against sales of 11,000 (tax 1,000 in it) is saved balanced, the sales line at 10,000 and a
 * received tax line of 1,000 on the received tax item (automatic journal item 8).
 */
class Ar0010TaxScreenTest {

	static Screen s;

	static AR0010ReceivableSlipPanel p;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("ar0010-tax");
		// Parameters are the code, its three names, KMK_CNT_AR and the code again for NOT EXISTS;
		// TXAS and TXAV pass null for KMK_CNT_AR.
		String kmk = "INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KMK_CNT_AR,"
			+ " STR_DATE, END_DATE) SELECT 'ZTF', ?, ?, ?, ?, 0, 0, 0, ?, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = ?)";
		s.exec(kmk, "TXAR", "TXAR", "TXAR", "TXAR", "01", "TXAR");
		s.exec(kmk, "TXAS", "TXAS", "TXAS", "TXAS", null, "TXAS");
		s.exec(kmk, "TXAV", "TXAV", "TXAV", "TXAV", null, "TXAV");
		// When the company already has an item for KMK_CNT 8, that row is kept and TXAV is not
		// registered.
		s.exec("INSERT INTO SWK_KMK_MST (KAI_CODE, KMK_CNT, KMK_CODE) SELECT 'ZTF', 8, 'TXAV' FROM DUAL WHERE NOT EXISTS"
			+ " (SELECT 1 FROM SWK_KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CNT = 8)");
		s.exec("INSERT INTO SZEI_MST (KAI_CODE, ZEI_CODE, ZEI_NAME, ZEI_NAME_S, US_KBN, ZEI_RATE, STR_DATE, END_DATE) SELECT 'ZTF', 'TXAS',"
			+ " 'SALES 10', 'S10', 1, 10, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM SZEI_MST"
			+ " WHERE ZEI_CODE = 'TXAS')");
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'TXAD', 'DEPT',"
			+ " 'DEPT', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'TXAD')");
		s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TOKUI_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'TXAC',"
			+ " 'CUSTOMER', 'CUSTOMER', 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM TRI_MST WHERE TRI_CODE = 'TXAC')");
		s.exec("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CUR_CODE, CBK_DEP_CODE, CBK_KMK_CODE, STR_DATE, END_DATE) SELECT 'ZTF',"
			+ " 'TXAB', 'BANK', 'JPY', 'TXAD', '8100', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM AP_CBK_MST WHERE CBK_CBK_CODE = 'TXAB')");
		s.exec("INSERT INTO AR_SEI_MST (KAI_CODE, SEI_KBN, SEI_NAME, SEI_NAME_S, SEI_NAME_K, SEI_FORMAT, SEI_GYO_CNT, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', '00', 'BILL', 'BILL', 'BILL', 'BillExcel.xls', 10, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM AR_SEI_MST WHERE KAI_CODE = 'ZTF' AND SEI_KBN = '00')");
		p = Screen.field(s.open("AR0010"), "mainView");
	}

	@AfterAll
	static void tearDown() throws Exception {
		// The extra conditions, INP_DATE IS NULL among them, limit the delete to a row shaped like
		// this class's insert.
		s.exec("DELETE FROM AR_SEI_MST WHERE KAI_CODE = 'ZTF' AND SEI_KBN = '00' AND SEI_NAME = 'BILL' AND SEI_FORMAT = 'BillExcel.xls'"
			+ " AND INP_DATE IS NULL");
		s.close();
	}

	@Test
	void salesTaxInsideIsSavedWithItsReceivedTaxLine() throws Exception {
		Screen.set(p, "ctrlSlipDate", "2026/12/10");
		Screen.set(p, "ctrlDepartment", "TXAD");
		Screen.set(p.ctrlItem.ctrlItemReference, "TXAR");
		Screen.set(p, "ctrlCustomer", "TXAC");
		Screen.set(p, "ctrlBankAccount", "TXAB");
		Screen.set(p, "ctrlReceiveDay", "2026/12/31");
		Screen.set(p, "ctrlKeyAmount", "11000");
		Screen.set(p.ctrlSlipRemark.name, "SALES");
		TSlipDetailPanel d = p.ctrlDetail;
		Screen.set(d, "ctrlKDepartment", "TXAD");
		Screen.set(d.ctrlItem.ctrlItemReference, "TXAS");
		Screen.set(d, "ctrlTax", "TXAS");
		// The second option of the line's tax division, used here for a tax contained in the typed
		// amount.
		Screen.click((AbstractButton) d.ctrlTaxDivision.radios.get(1));
		Screen.set(d, "ctrlInputAmount", "11000");
		Screen.click(d, "btnRowEntry");
		// compareTo ignores scale, so 11000.00 also passes; the difference must be zero, i.e.
		// debit 11,000 equals credit 11,000.
		assertEquals(0, new BigDecimal("11000").compareTo(d.ctrlCrTotal.getBigDecimal()));
		assertEquals(0, d.ctrlDiff.getBigDecimal().signum());
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
		// From 11,000 with 10% inside, tax is 11000 × 10 / 110 = 1,000 and sales 10,000; ordered
		// by line number: credit TXAS 10,000 with tax 1,000, debit TXAR 11,000, then an automatic
		// credit TXAV 1,000, the slip found through its TXAS line in book 1.
		assertEquals("[[1, TXAS, 10000, 1, 1000, 0], [0, TXAR, 11000, 2, 0, 1], [1, TXAV, 1000, 2, 0, 1]]", String.valueOf(s.sql(
			"SELECT d.SWK_DC_KBN, d.SWK_KMK_CODE, d.SWK_KIN, d.SWK_ZEI_KBN, d.SWK_ZEI_KIN, d.SWK_AUTO_KBN FROM SWK_DTL d"
				+ " WHERE d.SWK_BOOK_NO = 1 AND d.SWK_DEN_NO = (SELECT x.SWK_DEN_NO FROM SWK_DTL x WHERE x.SWK_KMK_CODE = 'TXAS'"
				+ " AND x.SWK_BOOK_NO = 1) ORDER BY d.SWK_GYO_NO")));
	}
}
