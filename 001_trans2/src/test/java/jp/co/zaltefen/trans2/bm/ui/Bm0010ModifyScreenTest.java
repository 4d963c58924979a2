/*
 * Drives the BM0010 oil payment slip screen through the Screen harness against masters that setUp
 * inserts once for the whole class, and that tearDown partly removes before closing the session.
 * The first test enters a slip, checks the departments written to the journal and bunker detail
 * tables, then reopens the same slip twice through the modify search dialog: once to save it
 * unchanged and once to delete a line. The other two tests read the rows offered by the vessel and
 * currency lookups and check that codes they leave out are refused with message I00123 when typed
 * in.
 */
package jp.co.zaltefen.trans2.bm.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans2.common.model.ui.slip.BMSlipDetailPanel;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * BM0010: an oil payment slip of department B1D (two lines, 16,000) is modified: the screen shows
 * its department and saves it without retyping; a line of it is deleted. Its bunker lines carry
 * their vessel's departments; a vessel out of its valid term, or without a loading department (not
 * under fuel management), is neither offered nor taken. The
 * header currency lookup offers the company's JPY and USD only (not EUR of the currency master).
 */
class Bm0010ModifyScreenTest {

	/**
	 * One session shared by all tests: it is opened in setUp and closed in tearDown, so master
	 * rows and the slip saved by the first test stay visible to the other tests.
	 */
	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		s = new Screen("bm0010-modify");
		// The slip date used by the tests is 2026/12/10, so B9V, whose term ends 2020-12-31, is
		// out of term. B8V has no bunker or stock department. Only B1V and B2V carry both. The two
		// items differ by oil type: B1O has INVENT_KBN 1 and EVALUATION_KBN 1, while B2O has 0 for
		// both.
		String[] masters = {
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KMK_CNT_AP, STR_DATE, END_DATE) VALUES ('ZTF', 'B1AP', 'B1AP', 'B1AP', 'B1AP', 1, 0, 0, '01', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'B1BK', 'B1BK', 'B1BK', 'B1BK', 0, 0, 0, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'B1D', 'B1D', 'B1D', 0, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, SIIRE_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'B1S', 'B1S', 'B1S', 1, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO BNK_MST (BNK_CODE, BNK_STN_CODE, BNK_NAME_S, BNK_STN_NAME_S, BNK_KANA, BNK_STN_KANA) VALUES ('0B1', 'B1', 'B1', 'B1', 'B1', 'B1')",
			"INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE, CBK_KMK_CODE, CBK_DEP_CODE, CBK_OUT_FB_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'B1B', 'B1B', '0B1', 'B1', 1, '5151515', 'JPY', 'B1BK', 'B1D', 1, DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE, HOH_SIH_KBN, HOH_DEP_CODE, STR_DATE, END_DATE) VALUES ('ZTF', 'B1T', 'B1T', '12', '1', 'B1D', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO TRI_SJ_MST (KAI_CODE, TRI_CODE, TJK_CODE, BNK_CODE, BNK_STN_CODE, YKN_KBN, YKN_NO, YKN_KANA, YKN_NAME, HOH_CODE, CBK_CODE, FURI_TESU_KBN, STR_DATE, END_DATE) VALUES ('ZTF', 'B1S', '1', '0B1', 'B1', 1, '5252525', 'B1S', 'B1S', 'B1T', 'B1B', '1', DATE '1900-01-01', DATE '9999-12-31')",
			"INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S, BUNKER_DEP_CODE, STOCK_DEP_CODE) VALUES ('ZTF', 'B1V', 'B1V', 'B1V', 'B1F', 'B1K')",
			"INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S, BUNKER_DEP_CODE, STOCK_DEP_CODE) VALUES ('ZTF', 'B2V', 'B2V', 'B2V', 'B2F', 'B2K')",
			"INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S, STR_DATE, END_DATE) VALUES ('ZTF', 'B9V', 'B9V', 'B9V', DATE '1900-01-01', DATE '2020-12-31')",
			"INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S) VALUES ('ZTF', 'B8V', 'B8V', 'B8V')",
			"INSERT INTO CM_PORT_MST (KAI_CODE, PORT_CODE, PORT_NAME, PORT_NAME_S) VALUES ('ZTF', 'B1P', 'B1P', 'B1P')",
			"INSERT INTO BM_OIL_TYPE_MST (KAI_CODE, OIL_TYPE, OIL_TYPE_NAME, OIL_TYPE_NAME_S, OIL_TYPE_NAME_K, OIL_TYPE_UNIT, INVENT_KBN, COST_KBN, TATE_KBN, EVALUATION_KBN, STOCK_KMK_CODE, BUNKER_KMK_CODE) VALUES ('ZTF', 'B1O', 'B1O', 'B1O', 'B1O', 1, 1, '0', 0, 1, '8100', '8100')",
			"INSERT INTO BM_OIL_TYPE_MST (KAI_CODE, OIL_TYPE, OIL_TYPE_NAME, OIL_TYPE_NAME_S, OIL_TYPE_NAME_K, OIL_TYPE_UNIT, INVENT_KBN, COST_KBN, TATE_KBN, EVALUATION_KBN, STOCK_KMK_CODE, BUNKER_KMK_CODE) VALUES ('ZTF', 'B2O', 'B2O', 'B2O', 'B2O', 1, 0, '0', 0, 0, '8100', '8100')",
			"INSERT INTO BM_ITEM_MST (KAI_CODE, ITEM_CODE, ITEM_NAME, ITEM_NAME_S, ITEM_NAME_K, OIL_TYPE) VALUES ('ZTF', 'B1I', 'B1I', 'B1I', 'B1I', 'B1O')",
			"INSERT INTO BM_ITEM_MST (KAI_CODE, ITEM_CODE, ITEM_NAME, ITEM_NAME_S, ITEM_NAME_K, OIL_TYPE) VALUES ('ZTF', 'B2I', 'B2I', 'B2I', 'B2I', 'B2O')" };
		// Statements run in array order, each through the shared session.
		for (String q : masters) {
			s.exec(q);
		}
	}

	@AfterAll
	static void tearDown() throws Exception {
		// the module's other tests count the oil types and items
		s.exec("DELETE FROM BM_ITEM_MST WHERE ITEM_CODE IN ('B1I', 'B2I')");
		s.exec("DELETE FROM BM_OIL_TYPE_MST WHERE OIL_TYPE IN ('B1O', 'B2O')");
		// Closed only after the deletes, which still need the session.
		s.close();
	}

	/**
	 * Fills the detail entry with a fixed supply date and port, then commits it as a table row
	 * with btnRowEntry. For the first test the lines come to 20 × 500 = 10,000 and 10 × 600 =
	 * 6,000, which matches the 16,000 typed as the input amount.
	 */
	static void line(BMSlipDetailPanel d, String vessel, String item, String qty, String price) throws Exception {
		Screen.set(d, "ctrlSupplyDate", "2026/12/10");
		Screen.set(d, "ctrlVessel", vessel);
		Screen.set(d, "ctrlPort", "B1P");
		Screen.set(d, "ctrlBmItem", item);
		Screen.set(d, "ctrlNumber", qty);
		Screen.set(d, "ctrlPrice", price);
		Screen.click(d, "btnRowEntry");
	}

	/** Modify: the slip of that number chosen in the search dialog */
	static void modify(BM0010OilPaymentSlipPanel p, Object no) throws Exception {
		Screen.click(p, "btnModify");
		// The search dialog opened by btnModify; after searching by slip number, its first row is
		// taken as the slip.
		Object search = Screen.modal();
		Screen.set(search, "txtSlipNo", String.valueOf(no));
		Screen.click(search, "btnSearch");
		Screen.select(search, "tbl", 0);
		Screen.click(search, "btnEnter");
	}

	@Test
	void modifiedSlipKeepsItsDepartmentAndDeletesALine() throws Exception {
		BM0010OilPaymentSlipPanel p = Screen.field(s.open("BM0010"), "mainView");
		Screen.set(p, "ctrlSlipDate", "2026/12/10");
		Screen.set(p, "ctrlDepartment", "B1D");
		Screen.set(p.ctrlItem.ctrlItemReference, "B1AP");
		Screen.set(p, "ctrlCustomer", "B1S");
		BMSlipDetailPanel d = (BMSlipDetailPanel) p.ctrlDetail;
		// B2I: not in stock (the vessel's loading department); B1I: FIFO stock (its stock department)
		line(d, "B1V", "B2I", "20", "500");
		line(d, "B2V", "B1I", "10", "600");
		Screen.set(p, "ctrlInputAmount", "16000");
		Screen.set(p.ctrlSlipRemark.name, "BUNKER");
		// Saving must report message I00013 among the answers to the save.
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
		// Only this test saves slips for supplier B1S, so the first row is this slip's number.
		Object no = s.sql("SELECT SWK_DEN_NO FROM AP_SWK_HDR WHERE SWK_TRI_CODE = 'B1S'").get(0).get(0);
		// Detail rows in line order: B1F is B1V's bunker department on the B2I line, B2K is B2V's
		// stock department on the B1I line, and B1D is the header department on the last row.
		assertEquals("[[B1F], [B2K], [B1D]]", String.valueOf(s.sql("SELECT SWK_DEP_CODE FROM SWK_DTL WHERE SWK_DEN_NO = ? AND SWK_ADJ_KBN = 0 ORDER BY SWK_GYO_NO", no)));
		// Each bunker row stores both departments of its vessel, whatever the item.
		assertEquals("[[B1F, B1K], [B2F, B2K]]", String.valueOf(s.sql("SELECT BUNKER_DEP_CODE, STOCK_DEP_CODE FROM BM_BUNKER_DTL WHERE DEN_NO = ? ORDER BY GYO_NO", no)));

		modify(p, no);
		assertEquals("B1D", p.ctrlDepartment.getCode());
		assertTrue(Screen.press(p, "btnEntry", null, null, null).contains("I00013"));
		// Still a single header after the second save, with the department and the amount
		// unchanged.
		assertEquals("[[B1D, 16000]]", String.valueOf(s.sql("SELECT SWK_DEP_CODE, SWK_SIHA_KIN FROM AP_SWK_HDR WHERE SWK_TRI_CODE = 'B1S'")));

		modify(p, no);
		Screen.select(d, "tbl", 0);
		// Row 0 is selected first, so the delete acts on the first of the two lines.
		Screen.press(d, "btnRowDelete", (String) null);
		// Two lines less the deleted one leaves one.
		assertEquals(1, Screen.rows(d, "tbl").size());
		// the delete went to its end: the entry is emptied for a new line
		assertTrue(d.ctrlNumber.getField().isEmpty());
	}

	@Test
	void vesselOutOfTermOrWithoutFuelManagementIsNotOfferedNorTaken() throws Exception {
		BM0010OilPaymentSlipPanel p = Screen.field(s.open("BM0010"), "mainView");
		Screen.set(p, "ctrlSlipDate", "2026/12/10");
		BMSlipDetailPanel d = (BMSlipDetailPanel) p.ctrlDetail;
		Screen.click(d.ctrlVessel.btn);
		// The vessel lookup dialog; its rows are read before btnBack closes it.
		Object dialog = Screen.modal();
		String offered = String.valueOf(Screen.rows(dialog, "tbl"));
		Screen.click(dialog, "btnBack");
		// The assertion message carries the offered rows, so a failure shows what the lookup
		// listed.
		assertTrue(offered.contains("B1V") && !offered.contains("B9V") && !offered.contains("B8V"), offered);
		Screen.set(d, "ctrlVessel", "B9V");
		// Typing a vessel that the lookup leaves out is refused with I00123, which is awaited for
		// up to 2000 ms.
		assertTrue(String.valueOf(Screen.answer(null, 2000)).contains("I00123"));
		Screen.set(d, "ctrlVessel", "B8V");
		assertTrue(String.valueOf(Screen.answer(null, 2000)).contains("I00123"));
	}

	@Test
	void currencyLookupOffersJpyAndUsdOnly() throws Exception {
		// EUR exists in the currency master only for the span of this test. The finally block
		// deletes it even when an assertion fails.
		s.exec("INSERT INTO CUR_MST (KAI_CODE, CUR_CODE, CUR_NAME, CUR_NAME_S, CUR_NAME_K, DEC_KETA, RATE_POW, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'EUR', 'EURO', 'EURO', 'EURO', 2, 0, DATE '1900-01-01', DATE '9999-12-31')");
		try {
			Object currency = Screen.field(Screen.field(s.open("BM0010"), "mainView"), "ctrlCurrency");
			assertEquals("[JPY, USD]", Screen.lookup(currency, "", "").toString());
			// A code filter of "U" narrows the list to USD, and a name filter of "PY" narrows it
			// to JPY.
			assertEquals("[USD]", Screen.lookup(currency, "U", "").toString());
			assertEquals("[JPY]", Screen.lookup(currency, "", "PY").toString());
			// EUR is in the currency master but not offered, and typing it in is refused.
			Screen.set((java.awt.Component) currency, "EUR");
			assertTrue(Screen.answer(null, 1000).contains("I00123"));
		} finally {
			s.exec("DELETE FROM CUR_MST WHERE CUR_CODE = 'EUR'");
		}
	}
}
