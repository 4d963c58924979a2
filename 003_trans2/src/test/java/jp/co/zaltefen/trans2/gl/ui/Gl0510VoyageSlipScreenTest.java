/*
 * Drives the GL0510 voyage screen through the Screen helpers and checks the slips it books. setUp
 * posts two ship-cost slips through the slip manager, marks them posted, sets a voyage period and
 * maps every voyage item type to one item, all by requests of one controller. The later tests add
 * their own ships and voyages by SQL or manager requests. The Screen is shared by all tests and
 * closed in tearDown, and each test searches by a base date before pressing Execute or reading the
 * tables.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.define.VoyageItemType;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.gl.model.voyage.Voyage;
import jp.co.zaltefen.trans2.gl.model.voyage.VoyageManager;
import jp.co.zaltefen.trans2.gl.model.voyage.VoyageSearchCondition;
import jp.co.zaltefen.trans2.gl.model.voyage.item.VoyageItemManager;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * GL0510 voyage slip as a user makes it (posted ship costs of 7,000 on voyage H1V of ship H1S in
 * December 2026 and June 2027 (the next year), its voyage period to May 2028 and the voyage items
 * kept before): searched on 2028/04/10 (after the next year), Execute is
 * refused with I00130; searched on 2026/12/10, Execute books the cost by a voyage slip of that date.
 */
class Gl0510VoyageSlipScreenTest {

	static Screen s;

	@BeforeAll
	@SuppressWarnings("unchecked")
	static void setUp() throws Exception {
		s = SlipScreens.start();
		// VC1 is the cost item every cost line in these tests is booked to, and the item the
		// voyage slip is searched by.
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, HWR_FLG,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'VC1', 'VC1', 'VC1', 0, 0, '1', 0, 1, DATE '1900-01-01', DATE '9999-12-31')");
		// The ship goes in management 1 and the voyage in management 3, the two codes each cost
		// line carries below.
		s.exec("INSERT INTO KNR1_MST (KAI_CODE, KNR_CODE_1, KNR_NAME_1, KNR_NAME_S_1, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'H1S', 'H1SHIP', 'H1SHIP', DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO KNR3_MST (KAI_CODE, KNR_CODE_3, KNR_NAME_3, KNR_NAME_S_3, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'H1V', 'H1VOY', 'H1VOY', DATE '1900-01-01', DATE '9999-12-31')");
		TController ctrl = s.open("GL0510");
		// One cost in December 2026 and one in June 2027, each balanced at 7,000 debit VC1 against
		// credit 1210.
		for (String date : new String[] { "2026/12/05", "2027/06/05" }) {
			SWK_HDR hdr = new SWK_HDR();
			hdr.setKAI_CODE("ZTF");
			hdr.setSWK_DEN_DATE(DateUtil.toYMDDate(date));
			// Slip type 013, system GL, data division 13: the same values the next test writes
			// straight into GL_SWK_HDR for its ship cost.
			hdr.setSWK_DEN_SYU("013");
			hdr.setSWK_SYS_KBN("GL");
			hdr.setSWK_DATA_KBN("13");
			Slip slip = new Slip(hdr);
			slip.addDetail(GlJobsTest.line(Dc.DEBIT, "VC1", "7000"));
			slip.addDetail(GlJobsTest.line(Dc.CREDIT, "1210", "7000"));
			for (SWK_DTL d : slip.getDetails()) {
				d.setHAS_DATE(hdr.getSWK_DEN_DATE());
				d.setSWK_DEP_CODE("SD1");
				d.setSWK_KNR_CODE_1("H1S");
				d.setSWK_KNR_CODE_3("H1V");
			}
			// The updates below find the header and detail rows by the slip number the slip holds
			// after entry.
			ctrl.request(InputGLSlipManager.class, "entry", slip, Boolean.FALSE);
			// posted (approved and updated): the voyage calculation reads posted costs
			s.exec("UPDATE GL_SWK_HDR SET SWK_UPD_KBN = 4 WHERE SWK_DEN_NO = ?", slip.getSlipNo());
			s.exec("UPDATE SWK_DTL SET SWK_UPD_KBN = 4 WHERE SWK_DEN_NO = ?", slip.getSlipNo());
		}

		// The voyage of H1S as of 2026/12/10 is fetched with setForInsert(true), the first result
		// is taken, given its period and entered.
		VoyageSearchCondition c = new VoyageSearchCondition();
		c.setCompanyCode("ZTF");
		c.setBaseDate(DateUtil.toYMDDate("2026/12/10"));
		c.setManagement1Code("H1S");
		c.setForInsert(true);
		Voyage v = ((List<Voyage>) ctrl.request(VoyageManager.class, "get", c)).get(0);
		v.setBeginDate(DateUtil.toYMDDate("2026/12/01"));
		// The period runs to 2028/05/31, so the 2028/04/10 search in the test still falls inside
		// it.
		v.setEndDate(DateUtil.toYMDDate("2028/05/31"));
		ctrl.request(VoyageManager.class, "entry", v);
		Item item = (Item) ctrl.request(ItemManager.class, "getItem", "ZTF", "5110", null, null);
		Map<VoyageItemType, Item> items = new HashMap<VoyageItemType, Item>();
		// Every voyage item type maps to the one item of 5110, and the whole map is stored in one
		// request.
		for (VoyageItemType type : VoyageItemType.values()) {
			items.put(type, item);
		}
		ctrl.request(VoyageItemManager.class, "entry", items);
	}

	@AfterAll
	static void tearDown() throws Exception {
		s.close();
	}

	@Test
	void voyageCostIsBookedBySlip() throws Exception {
		Object view = Screen.field(s.open("GL0510"), "mainView");
		Screen.set(view, "ctrlSlipDate", "2028/04/10");
		Screen.click(view, "btnSearch");
		String said = Screen.press(view, "btnExec", null, null);
		assertTrue(said.contains("I00130"), said);

		Screen.set(view, "ctrlSlipDate", "2026/12/10");
		Screen.click(view, "btnSearch");
		said = Screen.press(view, "btnExec", null, null, null);
		assertTrue(said.contains("I00013"), said);
		// the voyage slip (018) of the base date moves the cost of the voyage
		assertEquals(1, SlipScreens.slips(s, "018", "2026-12-10", "VC1").size());
	}

	@Test
	void rowWithNoVoyageItemIsLeftOutOfTheSlip() throws Exception {
		// voyage H2V of ship H2S: a posted ship cost of 3,000 and a posted employee advance of 1,000
		// (AP, data division 21), which is listed with no status and so has no voyage item
		s.exec("INSERT INTO KNR1_MST (KAI_CODE, KNR_CODE_1, KNR_NAME_1, KNR_NAME_S_1, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'H2S', 'H2SHIP', 'H2SHIP', DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO KNR3_MST (KAI_CODE, KNR_CODE_3, KNR_NAME_3, KNR_NAME_S_3, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'H2V', 'H2VOY', 'H2VOY', DATE '1900-01-01', DATE '9999-12-31')");
		// The voyage period of H2S and H2V is written straight into HW_VOY_MST, 2026-11-01 to
		// 2026-11-30, so the 2026/11/10 search falls inside it.
		s.exec("INSERT INTO HW_VOY_MST (KAI_CODE, KNR_CODE_1, KNR_CODE_X, SPN_DATE, KNK_DATE)"
			+ " VALUES ('ZTF', 'H2S', 'H2V', DATE '2026-11-01', DATE '2026-11-30')");
		// Both headers are posted (SWK_UPD_KBN 4): H2G01 as a GL slip of type 013, H2A01 as an AP
		// slip of type 021.
		s.exec("INSERT INTO GL_SWK_HDR (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_DEN_SYU, SWK_DATA_KBN, SWK_UPD_KBN)"
			+ " VALUES ('ZTF', DATE '2026-11-05', 'H2G01', '013', '13', 4)");
		s.exec("INSERT INTO AP_SWK_HDR (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_DEN_SYU, SWK_DATA_KBN, SWK_UPD_KBN)"
			+ " VALUES ('ZTF', DATE '2026-11-05', 'H2A01', '021', '21', 4)");
		// One line per header, both on VC1 for H2S and H2V in book 1 and JPY, with the amount in
		// SWK_KIN and SWK_IN_KIN: 3,000 on H2G01 and 1,000 on H2A01.
		for (String[] l : new String[][] { { "H2G01", "13", "3000" }, { "H2A01", "21", "1000" } }) {
			s.exec("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_DATA_KBN, SWK_KMK_CODE, SWK_DEP_CODE,"
				+ " SWK_KNR_CODE_1, SWK_KNR_CODE_3, SWK_BOOK_NO, SWK_ADJ_KBN, SWK_UPD_KBN, SWK_DC_KBN, SWK_CUR_CODE, SWK_CUR_RATE,"
				+ " SWK_KIN, SWK_IN_KIN, SWK_ZEI_KIN, SWK_IN_ZEI_KIN, SWK_ZEI_KBN, SWK_K_KAI_CODE, HAS_DATE) VALUES ('ZTF',"
				+ " DATE '2026-11-05', ?, 1, ?, 'VC1', 'SD1', 'H2S', 'H2V', 1, 0, 4, 0, 'JPY', 1, ?, ?, 0, 0, 0, 'ZTF', DATE '2026-11-05')",
				l[0], l[1], Integer.valueOf(l[2]), Integer.valueOf(l[2]));
		}
		Object view = Screen.field(s.open("GL0510"), "mainView");
		Screen.set(view, "ctrlSlipDate", "2026/11/10");
		Screen.click(view, "btnSearch");
		// Both lines are listed in the lower table, the AP line included.
		assertEquals(2, Screen.rows(view, "tblLower").size());
		String said = Screen.press(view, "btnExec", null, null, null);
		assertTrue(said.contains("I00013"), said);
		// the voyage slip moves the ship cost alone
		List<List<Object>> moved = s.sql("SELECT d.SWK_KIN FROM GL_SWK_HDR h JOIN SWK_DTL d ON d.KAI_CODE = h.KAI_CODE"
			+ " AND d.SWK_DEN_DATE = h.SWK_DEN_DATE AND d.SWK_DEN_NO = h.SWK_DEN_NO WHERE h.SWK_DEN_SYU = '018'"
			+ " AND h.SWK_DEN_DATE = DATE '2026-11-10' AND d.SWK_BOOK_NO = 1 AND d.SWK_KMK_CODE = 'VC1'");
		// Exactly one row, of 3,000, rather than the 1,000 line or a 4,000 total.
		assertEquals(1, moved.size());
		assertEquals(3000, ((Number) moved.get(0).get(0)).intValue());
	}

	@Test
	@SuppressWarnings("unchecked")
	void voyageWithoutCostOfTheYearIsListedForExport() throws Exception {
		// a posted cost of 2020 on voyage H1W of ship H1X, whose voyage runs to 2030
		s.exec("INSERT INTO KNR1_MST (KAI_CODE, KNR_CODE_1, KNR_NAME_1, KNR_NAME_S_1, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'H1X', 'H1XSHIP', 'H1XSHIP', DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO KNR3_MST (KAI_CODE, KNR_CODE_3, KNR_NAME_3, KNR_NAME_S_3, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'H1W', 'H1WVOY', 'H1WVOY', DATE '1900-01-01', DATE '9999-12-31')");
		// Only a detail row is written, with no header: 500 on VC1, posted, in book 1, dated
		// 2020-01-05.
		s.exec("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_KMK_CODE, SWK_DEP_CODE, SWK_KNR_CODE_1,"
			+ " SWK_KNR_CODE_3, SWK_BOOK_NO, SWK_ADJ_KBN, SWK_UPD_KBN, SWK_DC_KBN, SWK_CUR_CODE, SWK_KIN, SWK_IN_KIN)"
			+ " VALUES ('ZTF', DATE '2020-01-05', 'H1XV01', 1, 'VC1', 'SD1', 'H1X', 'H1W', 1, 0, 4, 0, 'JPY', 500, 500)");
		TController ctrl = s.open("GL0510");
		VoyageSearchCondition c = new VoyageSearchCondition();
		c.setCompanyCode("ZTF");
		c.setBaseDate(DateUtil.toYMDDate("2026/12/02"));
		c.setManagement1Code("H1X");
		c.setForInsert(true);
		// The H1X voyage is fetched as of 2026/12/02 and given a period from 2020/01/01 to
		// 2030/12/31, which covers both the cost date and the search date.
		Voyage v = ((List<Voyage>) ctrl.request(VoyageManager.class, "get", c)).get(0);
		v.setBeginDate(DateUtil.toYMDDate("2020/01/01"));
		v.setEndDate(DateUtil.toYMDDate("2030/12/31"));
		ctrl.request(VoyageManager.class, "entry", v);

		// on 2026/12/02 the voyage is listed, with no cost of the last year to calculate
		Object view = Screen.field(s.open("GL0510"), "mainView");
		Screen.set(view, "ctrlSlipDate", "2026/12/02");
		// The search answers with I00022, yet the voyage is still listed as one row of the upper
		// table and the export button stays enabled.
		String said = Screen.press(view, "btnSearch", (String) null);
		assertTrue(said.contains("I00022"), said);
		assertEquals(1, Screen.rows(view, "tblUpper").size());
		assertTrue(((AbstractButton) Screen.field(view, "btnVoyageExcel")).isEnabled());
	}
}
