/*
 * Checks the BM list models, as PDF reports and Excel workbooks, over one vessel and one oil type
 * in April: a bunkering of 100 at 500, a consumption of 40 and the month-end balance row. setUp
 * writes those rows straight into an H2 in-memory database of this class's own. Each test builds a
 * search condition and sends it through a shared TController. The two helpers only check that the
 * answered bytes look like a PDF, or like an HSSF workbook with more than one row.
 */
package jp.co.zaltefen.trans2.bm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.bm.model.fuelconsume.FuelConsumeHeader;
import jp.co.zaltefen.trans2.bm.model.fuelconsume.FuelConsumeManager;
import jp.co.zaltefen.trans2.bm.model.fuelconsume.FuelConsumeResultBook;
import jp.co.zaltefen.trans2.bm.model.fuelconsume.FuelConsumeSearchCondition;
import jp.co.zaltefen.trans2.bm.model.fueldetaillist.FuelDetailListManager;
import jp.co.zaltefen.trans2.bm.model.fueldetaillist.FuelDetailListSearchCondition;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.BM_BOM_DTL;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseCondition;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseManager;
import jp.co.zaltefen.trans2.bm.model.vesselfuel.VesselFuelCondition;
import jp.co.zaltefen.trans2.bm.model.vesselfuel.VesselFuelManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;

/** The BM lists (BM0050, BM0060, BM0070, BM0130) and the BM0020 search over one month of bunkering and consumption. */
class BmReportTest {

	static TController ctrl = new TController();

	/**
	 * FROM and TO bound the quarter searched; setUp fills them, and several tests read them.
	 */
	static Date FROM;

	static Date TO;

	@BeforeAll
	static void setUp() throws Exception {
		// Set before login and the first connection; the name keeps this class on its own
		// in-memory database, and DB_CLOSE_DELAY=-1 keeps the rows between connections.
		System.setProperty("db.url", "jdbc:h2:mem:bm-report;MODE=Oracle;DB_CLOSE_DELAY=-1");
		FROM = DateUtil.toYMDDate("2024/04/01");
		TO = DateUtil.toYMDDate("2024/06/30");
		new TAppletMain().login("ZTF", "ADMIN");
		java.sql.Connection conn = jp.co.zaltefen.trans2.common.db.DBUtil.getConnection();
		java.sql.Statement st = conn.createStatement();
		st.execute("INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S) VALUES ('ZTF', 'V1', 'V1', 'V1')");
		// Oil type A carries account 8100 as both its stock and its bunker account.
		st.execute("INSERT INTO BM_OIL_TYPE_MST (KAI_CODE, OIL_TYPE, OIL_TYPE_NAME, OIL_TYPE_NAME_S, OIL_TYPE_UNIT, INVENT_KBN, COST_KBN, TATE_KBN, EVALUATION_KBN, STOCK_KMK_CODE, BUNKER_KMK_CODE) VALUES ('ZTF', 'A', 'A', 'A', 1, 1, '1', 0, 1, '8100', '8100')");
		// Bunkering D1: 100 at 500, amount 50000 in JPY at rate 1.
		st.execute("INSERT INTO BM_BUNKER_DTL (KAI_CODE, DEN_DATE, DEN_NO, GYO_NO, DATA_KBN, DEN_YM, VESSEL_CODE, OIL_TYPE_KBN, ITEM_CODE, SURYO, COST, KIN, CUR_CODE, CUR_RATE, BUNKER_DEP_CODE, NOUHIN_DATE, SUPPLY_YM, ZEI_KIN, IN_KIN, STOCK, IN_STOCK) VALUES ('ZTF', DATE '2024-04-10', 'D1', 1, 1, 202404, 'V1', 'A', 'I1', 100, 500, 50000, 'JPY', 1, 'D1', DATE '2024-04-10', 202404, 0, 50000, 100, 100)");
		// Consumption D2 in the same month: -40 at 500 gives -20000.
		st.execute("INSERT INTO BM_BUNKER_DTL (KAI_CODE, DEN_DATE, DEN_NO, GYO_NO, DATA_KBN, DEN_YM, SUPPLY_YM, VESSEL_CODE, OIL_TYPE_KBN, SURYO, COST, KIN, CUR_CODE, CUR_RATE, BUNKER_DEP_CODE) VALUES ('ZTF', DATE '2024-04-30', 'D2', 1, 3, 202404, 202404, 'V1', 'A', -40, 500, -20000, 'JPY', 1, 'D1')");
		// Balance row: before 0, plus 100 bunkered, minus 40 consumed, gives 60. SWK_DEN_NO is
		// null, so no transfer slip is named yet.
		st.execute("INSERT INTO BM_BOM_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_DEP_CODE, VESSEL_CODE, OIL_TYPE_KBN, BEFORE_BOM, BOM, CONSUMPTION) VALUES ('ZTF', DATE '2024-04-30', NULL, 'D1', 'V1', 'A', 0, 60, 40)");
		st.close();
		jp.co.zaltefen.trans2.common.db.DBUtil.endRequest(true);
	}

	static void assertPdf(byte[] pdf) {
		// The first four bytes, decoded with the default charset, must be the PDF signature. An
		// array shorter than four throws instead of failing the assertion.
		assertTrue(new String(pdf, 0, 4).startsWith("%PDF"));
	}

	static void assertXls(byte[] xls) throws Exception {
		// HSSF row indexes start at zero, so a last row number above zero means at least two rows.
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);
	}

	@Test
	void monthlyExpenseListAndTransferSearchFindTheMonth() throws Exception {
		MonthlyExpenseCondition c = new MonthlyExpenseCondition();
		c.setCompany(TLoginInfo.getCompany());
		c.setSlipDateFrom(FROM);
		// Only April is searched, which holds the one balance row, that of vessel V1.
		c.setSlipDateTo(DateUtil.toYMDDate("2024/04/30"));
		List<BM_BOM_DTL> found = ctrl.request(MonthlyExpenseManager.class, "getSearch", c);
		assertEquals(1, found.size());
		assertEquals("V1", found.get(0).getVesselCode());
		assertPdf((byte[]) ctrl.request(MonthlyExpenseManager.class, "getReport", c));
		assertXls((byte[]) ctrl.request(MonthlyExpenseManager.class, "getExcel", c));
		c.setSlipDateFrom(DateUtil.toYMDDate("2024/05/01"));
		c.setSlipDateTo(DateUtil.toYMDDate("2024/05/31"));
		// May has no rows, and getReport answers null instead of an empty PDF.
		assertNull(ctrl.request(MonthlyExpenseManager.class, "getReport", c));
	}

	@Test
	void inventoryConsumptionAndDetailListsArePrinted() throws Exception {
		VesselFuelCondition v = new VesselFuelCondition();
		v.setCompany(TLoginInfo.getCompany());
		v.setDateFrom(FROM);
		v.setDateTo(TO);
		v.setOptionalVessel(new ArrayList<String>());
		v.setOptionalOilType(new ArrayList<String>());
		assertPdf((byte[]) ctrl.request(VesselFuelManager.class, "getReport", v));
		assertXls((byte[]) ctrl.request(VesselFuelManager.class, "getExcel", v));

		FuelConsumeSearchCondition f = new FuelConsumeSearchCondition();
		f.setCompanyCode("ZTF");
		f.setCompany(TLoginInfo.getCompany());
		f.setSlipDateFrom(FROM);
		f.setSlipDateTo(TO);
		f.setOptionalVessel(new ArrayList<String>());
		f.setOptionalOilType(new ArrayList<String>());
		assertPdf((byte[]) ctrl.request(FuelConsumeManager.class, "getReport", f));
		assertXls((byte[]) ctrl.request(FuelConsumeManager.class, "getExcel", f));

		FuelDetailListSearchCondition d = new FuelDetailListSearchCondition();
		d.setCompanyCode("ZTF");
		d.setCompany(TLoginInfo.getCompany());
		d.setSlipDateFrom(FROM);
		d.setSlipDateTo(TO);
		d.setOptionalVessel(new ArrayList<String>());
		d.setOptionalOilType(new ArrayList<String>());
		// The detail list is checked only as Excel.
		assertXls((byte[]) ctrl.request(FuelDetailListManager.class, "getExcel", d));
	}

	@Test
	void fuelConsumptionMonthsAreThoseOfTheFiscalQuarter() throws Exception {
		FuelConsumeSearchCondition f = new FuelConsumeSearchCondition();
		f.setCompanyCode("ZTF");
		f.setCompany(TLoginInfo.getCompany());
		f.setSlipDateFrom(FROM);
		f.setSlipDateTo(TO);
		f.setOptionalVessel(new ArrayList<String>());
		f.setOptionalOilType(new ArrayList<String>());
		// get answers the book itself; the header of its first sheet carries the quarter's months.
		FuelConsumeResultBook book = ctrl.request(FuelConsumeManager.class, "get", f);
		FuelConsumeHeader h = (FuelConsumeHeader) book.getSheetAt(0).getHeader();
		// April 2024 is the first month of the quarter April to June (the fiscal year starts in April)
		assertEquals(4, DateUtil.getMonth(h.getFirstYM()));
		// FROM and TO span exactly that quarter, so the first and third months are its ends.
		assertEquals(6, DateUtil.getMonth(h.getThirdYm()));
	}
}
