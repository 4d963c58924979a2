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
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, HWR_FLG,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'VC1', 'VC1', 'VC1', 0, 0, '1', 0, 1, DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO KNR1_MST (KAI_CODE, KNR_CODE_1, KNR_NAME_1, KNR_NAME_S_1, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'H1S', 'H1SHIP', 'H1SHIP', DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO KNR3_MST (KAI_CODE, KNR_CODE_3, KNR_NAME_3, KNR_NAME_S_3, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'H1V', 'H1VOY', 'H1VOY', DATE '1900-01-01', DATE '9999-12-31')");
		TController ctrl = s.open("GL0510");
		for (String date : new String[] { "2026/12/05", "2027/06/05" }) {
			SWK_HDR hdr = new SWK_HDR();
			hdr.setKAI_CODE("ZTF");
			hdr.setSWK_DEN_DATE(DateUtil.toYMDDate(date));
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
			ctrl.request(InputGLSlipManager.class, "entry", slip, Boolean.FALSE);
			// posted (approved and updated): the voyage calculation reads posted costs
			s.exec("UPDATE GL_SWK_HDR SET SWK_UPD_KBN = 4 WHERE SWK_DEN_NO = ?", slip.getSlipNo());
			s.exec("UPDATE SWK_DTL SET SWK_UPD_KBN = 4 WHERE SWK_DEN_NO = ?", slip.getSlipNo());
		}

		VoyageSearchCondition c = new VoyageSearchCondition();
		c.setCompanyCode("ZTF");
		c.setBaseDate(DateUtil.toYMDDate("2026/12/10"));
		c.setManagement1Code("H1S");
		c.setForInsert(true);
		Voyage v = ((List<Voyage>) ctrl.request(VoyageManager.class, "get", c)).get(0);
		v.setBeginDate(DateUtil.toYMDDate("2026/12/01"));
		v.setEndDate(DateUtil.toYMDDate("2028/05/31"));
		ctrl.request(VoyageManager.class, "entry", v);
		Item item = (Item) ctrl.request(ItemManager.class, "getItem", "ZTF", "5110", null, null);
		Map<VoyageItemType, Item> items = new HashMap<VoyageItemType, Item>();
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
	@SuppressWarnings("unchecked")
	void voyageWithoutCostOfTheYearIsListedForExport() throws Exception {
		// a posted cost of 2020 on voyage H1W of ship H1X, whose voyage runs to 2030
		s.exec("INSERT INTO KNR1_MST (KAI_CODE, KNR_CODE_1, KNR_NAME_1, KNR_NAME_S_1, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'H1X', 'H1XSHIP', 'H1XSHIP', DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO KNR3_MST (KAI_CODE, KNR_CODE_3, KNR_NAME_3, KNR_NAME_S_3, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'H1W', 'H1WVOY', 'H1WVOY', DATE '1900-01-01', DATE '9999-12-31')");
		s.exec("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_KMK_CODE, SWK_DEP_CODE, SWK_KNR_CODE_1,"
			+ " SWK_KNR_CODE_3, SWK_BOOK_NO, SWK_ADJ_KBN, SWK_UPD_KBN, SWK_DC_KBN, SWK_CUR_CODE, SWK_KIN, SWK_IN_KIN)"
			+ " VALUES ('ZTF', DATE '2020-01-05', 'H1XV01', 1, 'VC1', 'SD1', 'H1X', 'H1W', 1, 0, 4, 0, 'JPY', 500, 500)");
		TController ctrl = s.open("GL0510");
		VoyageSearchCondition c = new VoyageSearchCondition();
		c.setCompanyCode("ZTF");
		c.setBaseDate(DateUtil.toYMDDate("2026/12/02"));
		c.setManagement1Code("H1X");
		c.setForInsert(true);
		Voyage v = ((List<Voyage>) ctrl.request(VoyageManager.class, "get", c)).get(0);
		v.setBeginDate(DateUtil.toYMDDate("2020/01/01"));
		v.setEndDate(DateUtil.toYMDDate("2030/12/31"));
		ctrl.request(VoyageManager.class, "entry", v);

		// on 2026/12/02 the voyage is listed, with no cost of the last year to calculate
		Object view = Screen.field(s.open("GL0510"), "mainView");
		Screen.set(view, "ctrlSlipDate", "2026/12/02");
		String said = Screen.press(view, "btnSearch", (String) null);
		assertTrue(said.contains("I00022"), said);
		assertEquals(1, Screen.rows(view, "tblUpper").size());
		assertTrue(((AbstractButton) Screen.field(view, "btnVoyageExcel")).isEnabled());
	}
}
