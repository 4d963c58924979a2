package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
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
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, HWR_FLG,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'XV', 'XV', 'XV', 0, 0, '1', 0, 1, DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO KNR1_MST (KAI_CODE, KNR_CODE_1, KNR_NAME_1, KNR_NAME_S_1, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'XS', 'XSHIP', 'XSHIP', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO KNR3_MST (KAI_CODE, KNR_CODE_3, KNR_NAME_3, KNR_NAME_S_3, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'XV1', 'XVOY', 'XVOY', DATE '1900-01-01', DATE '9999-12-31')");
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
		c.setForInsert(true);
		List<Voyage> offered = (List<Voyage>) ctrl.request(VoyageManager.class, "get", c);
		assertEquals(1, offered.size());
		assertEquals("XV1", offered.get(0).getManagementXCode());
		assertNull(offered.get(0).getBeginDate());

		Voyage v = offered.get(0);
		v.setBeginDate(DateUtil.toYMDDate("2029/03/01"));
		v.setEndDate(DateUtil.toYMDDate("2029/03/20"));
		ctrl.request(VoyageManager.class, "entry", v);

		c.setForInsert(false);
		List<Voyage> listed = (List<Voyage>) ctrl.request(VoyageManager.class, "get", c);
		assertEquals(1, listed.size());
		// ten days of the voyage begun at 3/1 0:00 and ended 3/20 0:00 fall on or before the base date
		assertEquals("10.000/19.000", listed.get(0).getRate());
		assertXls((byte[]) ctrl.request(VoyageManager.class, "getExcel", c));
		assertXls((byte[]) ctrl.request(VoyageCalculationManager.class, "getVoyageExcel", listed));
		assertTrue(ctrl.request(VoyageCalculationManager.class, "get", c) instanceof List);
	}
}
