/*
 * Drives the voyage screen GL0510 through VoyageManager, VoyageCalculationManager and
 * VoyageItemManager against the gl-jobs database. Each test prepares a posted cost line that
 * carries a ship in management code 1 and a voyage in management code 3. The first test gets that
 * line by SQL in setUp, and the second enters a slip and then marks it posted. A search with
 * forInsert true offers the voyage, which is kept with begin and end dates and then listed or
 * calculated. In the second test entrySlip throws until the voyage items are stored and succeeds
 * after.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.pdfText;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.define.SettlementBase;
import jp.co.zaltefen.trans2.gl.define.VoyageItemType;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.gl.model.voyage.calc.VoyageCalculation;
import jp.co.zaltefen.trans2.gl.model.voyage.item.VoyageItemManager;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.gl.model.voyage.Voyage;
import jp.co.zaltefen.trans2.gl.model.voyage.VoyageManager;
import jp.co.zaltefen.trans2.gl.model.voyage.VoyageSearchCondition;
import jp.co.zaltefen.trans2.gl.model.voyage.calc.VoyageCalculationManager;

/**
 * Voyages of March 2029 (GL0510): a posted ship cost with its vessel and voyage codes is offered
 * for a voyage period, the period kept, the voyage listed with its day ratio and put to Excel.
 */
class GlVoyageJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		// Item XV has HWR_FLG 1; ship XS and voyage XV1 are the management codes on the cost line
		// below.
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, HWR_FLG,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'XV', 'XV', 'XV', 0, 0, '1', 0, 1, DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO KNR1_MST (KAI_CODE, KNR_CODE_1, KNR_NAME_1, KNR_NAME_S_1, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'XS', 'XSHIP', 'XSHIP', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO KNR3_MST (KAI_CODE, KNR_CODE_3, KNR_NAME_3, KNR_NAME_S_3, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'XV1', 'XVOY', 'XVOY', DATE '1900-01-01', DATE '9999-12-31')");
		// The cost line goes straight into SWK_DTL with no header and SWK_UPD_KBN 4. It is dated
		// 2029-03-05, before the base date 2029/03/10 the test uses.
		st.execute("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_KMK_CODE, SWK_DEP_CODE, SWK_KNR_CODE_1,"
			+ " SWK_KNR_CODE_3, SWK_BOOK_NO, SWK_ADJ_KBN, SWK_UPD_KBN, SWK_DC_KBN, SWK_CUR_CODE, SWK_KIN, SWK_IN_KIN)"
			+ " VALUES ('ZTF', DATE '2029-03-05', 'XVOY01', 1, 'XV', 'D1', 'XS', 'XV1', 1, 0, 4, 0, 'JPY', 3000, 3000)");
		st.close();
		DBUtil.endRequest(true);
	}

	@Test
	@SuppressWarnings("unchecked")
	void voyagePeriodIsOfferedKeptListedAndPutToExcel() throws Exception {
		TController ctrl = open("GL0510");
		VoyageSearchCondition c = new VoyageSearchCondition();
		c.setCompanyCode("ZTF");
		c.setBaseDate(DateUtil.toYMDDate("2029/03/10"));
		c.setManagement1Code("XS");
		// With forInsert true, the search returns voyages of ship XS that are still to be kept;
		// the one offered has voyage XV1 and no begin date yet.
		c.setForInsert(true);
		List<Voyage> offered = (List<Voyage>) ctrl.request(VoyageManager.class, "get", c);
		assertEquals(1, offered.size());
		assertEquals("XV1", offered.get(0).getManagementXCode());
		assertNull(offered.get(0).getBeginDate());

		Voyage v = offered.get(0);
		v.setBeginDate(DateUtil.toYMDDate("2029/03/01"));
		v.setEndDate(DateUtil.toYMDDate("2029/03/20"));
		ctrl.request(VoyageManager.class, "entry", v);

		// After entry, the same condition with forInsert false must list exactly the kept voyage.
		c.setForInsert(false);
		List<Voyage> listed = (List<Voyage>) ctrl.request(VoyageManager.class, "get", c);
		assertEquals(1, listed.size());
		// ten days of the voyage begun at 3/1 0:00 and ended 3/20 0:00 fall on or before the base date
		assertEquals("10.000/19.000", listed.get(0).getRate());
		assertXls((byte[]) ctrl.request(VoyageManager.class, "getExcel", c));
		// getVoyageExcel takes the listed voyages themselves rather than the condition.
		assertXls((byte[]) ctrl.request(VoyageCalculationManager.class, "getVoyageExcel", listed));
		assertTrue(ctrl.request(VoyageCalculationManager.class, "get", c) instanceof List);
	}

	/**
	 * A posted ship cost of June on the voyage XW1 of ship XT: the voyage items set (item settings
	 * dialog), the cost calculated, printed, put to Excel and booked by the voyage slip.
	 */
	@Test
	@SuppressWarnings("unchecked")
	void voyageCostIsCalculatedPrintedAndBookedBySlip() throws Exception {
		// This test makes its own item XW, ship XT and voyage XW1, separate from XV1 of setUp.
		Statement st = DBUtil.getConnection().createStatement();
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, HWR_FLG,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'XW', 'XW', 'XW', 0, 0, '1', 0, 1, DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO KNR1_MST (KAI_CODE, KNR_CODE_1, KNR_NAME_1, KNR_NAME_S_1, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'XT', 'XSHIP2', 'XSHIP2', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO KNR3_MST (KAI_CODE, KNR_CODE_3, KNR_NAME_3, KNR_NAME_S_3, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'XW1', 'XVOY2', 'XVOY2', DATE '1900-01-01', DATE '9999-12-31')");
		st.close();
		DBUtil.endRequest(true);
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DateUtil.toYMDDate("2029/06/05"));
		hdr.setSWK_DEN_SYU("013");
		hdr.setSWK_SYS_KBN("GL");
		hdr.setSWK_DATA_KBN("13");
		Slip slip = new Slip(hdr);
		// Debits XW 6,000 with ship XT and voyage XW1 against a K1 credit of 6,000.
		SWK_DTL cost = GlJobsTest.line(Dc.DEBIT, "XW", "6000");
		cost.setSWK_KNR_CODE_1("XT");
		cost.setSWK_KNR_CODE_3("XW1");
		slip.addDetail(cost);
		slip.addDetail(GlJobsTest.line(Dc.CREDIT, "K1", "6000"));
		// HAS_DATE is stamped after both lines are added, so each line carries the header date
		// 2029/06/05.
		for (SWK_DTL d : slip.getDetails()) {
			d.setHAS_DATE(hdr.getSWK_DEN_DATE());
		}
		TController ctrl = open("GL0510");
		ctrl.request(InputGLSlipManager.class, "entry", slip, Boolean.FALSE);
		// posted (approved and updated), as the voyage calculation reads only posted costs
		st = DBUtil.getConnection().createStatement();
		// The header and detail rows are found by the slip number that entry gave the slip, so
		// these updates must follow entry.
		st.execute("UPDATE GL_SWK_HDR SET SWK_UPD_KBN = 4 WHERE SWK_DEN_NO = '" + slip.getSlipNo() + "'");
		st.execute("UPDATE SWK_DTL SET SWK_UPD_KBN = 4 WHERE SWK_DEN_NO = '" + slip.getSlipNo() + "'");
		st.close();
		DBUtil.endRequest(true);

		VoyageSearchCondition c = new VoyageSearchCondition();
		c.setCompanyCode("ZTF");
		c.setBaseDate(DateUtil.toYMDDate("2029/06/10"));
		c.setManagement1Code("XT");
		c.setForInsert(true);
		// The first voyage offered for ship XT is kept for the whole of June, which contains the
		// 2029/06/05 cost.
		Voyage v = ((List<Voyage>) ctrl.request(VoyageManager.class, "get", c)).get(0);
		v.setBeginDate(DateUtil.toYMDDate("2029/06/01"));
		v.setEndDate(DateUtil.toYMDDate("2029/06/30"));
		ctrl.request(VoyageManager.class, "entry", v);

		// the screen's condition: base date and settlement base only
		VoyageSearchCondition calc = new VoyageSearchCondition();
		calc.setCompanyCode("ZTF");
		calc.setBaseDate(DateUtil.toYMDDate("2029/06/10"));
		// The condition names VoyageCompleted as settlement base and gives no ship code.
		calc.setSettlementBase(SettlementBase.VoyageCompleted);
		List<VoyageCalculation> list = (List<VoyageCalculation>) ctrl.request(VoyageCalculationManager.class, "get", calc);
		assertFalse(list.isEmpty());
		// no slip before the voyage items are set
		TException e = assertThrows(TException.class, () -> ctrl.request(VoyageCalculationManager.class, "entrySlip", calc, list));
		assertEquals("I00037", e.getMessageID());
		// the item settings dialog keeps the four voyage items
		Item k1 = (Item) ctrl.request(ItemManager.class, "getItem", "ZTF", "K1", null, null);
		Map<VoyageItemType, Item> items = new HashMap<VoyageItemType, Item>();
		// Every VoyageItemType is mapped to K1, so the stored map has one entry per type and get
		// returns four.
		for (VoyageItemType type : VoyageItemType.values()) {
			items.put(type, k1);
		}
		ctrl.request(VoyageItemManager.class, "entry", items);
		assertEquals(4, ((Map<?, ?>) ctrl.request(VoyageItemManager.class, "get")).size());
		// Once the items are stored, the PDF, the Excel and the slip booking all go through; the
		// printed slip shows the 6,000 cost.
		assertTrue(pdfText((byte[]) ctrl.request(VoyageCalculationManager.class, "getPDF", calc)).contains("6,000"));
		assertXls((byte[]) ctrl.request(VoyageCalculationManager.class, "getExcel", list));
		assertTrue(pdfText((byte[]) ctrl.request(VoyageCalculationManager.class, "entrySlip", calc, list)).contains("6,000"));
		assertNotNull(ctrl.request(VoyageCalculationManager.class, "getVoyageInit"));
	}
}
