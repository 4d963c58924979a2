/*
 * Runs the BM postings end to end through their models: oil payment slips entered, modified,
 * deleted, listed and locked; monthly consumption moved to expense; quarter-end inventory
 * settlement; and revaluation of foreign-currency stock at the month-end rate. setUp seeds
 * vessels, a department, an oil type, and bunkering, consumption, balance and control rows for
 * July, September and December, plus USD rates. All of it goes into an H2 in-memory database that
 * every test of the class shares. Each test sends a condition or slip through one TController,
 * then reads SWK_DTL, BM_BUNKER_DTL, BM_CTL or HAITA_CTL directly to check what was posted.
 * oilSlip, payable and payment build the header, payable line and payment rows handed to the
 * payment slip manager.
 */
package jp.co.zaltefen.trans2.bm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.bm.define.BunkerDataType;
import jp.co.zaltefen.trans2.bm.define.OilPriceType;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControl;
import jp.co.zaltefen.trans2.bm.model.fuelcontrol.BMFuelControlManager;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.BM_BOM_DTL;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseCondition;
import jp.co.zaltefen.trans2.bm.model.monthlyexpense.MonthlyExpenseManager;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.BM_BUNKER_DTL;
import jp.co.zaltefen.trans2.bm.model.settleinventory.SettleInventoryDetail;
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingBook;
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingCondition;
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingDetail;
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingManager;
import jp.co.zaltefen.trans2.bm.model.stockexchanging.StockExchangingSlipManager;
import jp.co.zaltefen.trans2.bm.model.settleinventory.SettleInventoryManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.SlipTypeSearchCondition;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSearchCondition;
import jp.co.zaltefen.trans2.bm.model.oilpaymentslip.OilPaymentSlipManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckList;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingCheckListCondition;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import java.util.Map;

/** BM0010 (oil payment slip) and the BM0020/BM0030/BM0040 postings through their models. */
class BmSlipTest {

	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		// Set before login and the first connection; the name keeps this class on its own
		// in-memory database, and DB_CLOSE_DELAY=-1 keeps the rows between connections.
		System.setProperty("db.url", "jdbc:h2:mem:bm-slip;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		st.execute("INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S) VALUES ('ZTF', 'VS', 'VS', 'VS')");
		// Department BD serves as slip, bunker, stock and account department in the rows built
		// below.
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S) VALUES ('ZTF', 'BD', 'BD', 'BD')");
		// Oil type S, with account 8100 for stock and bunker; every seeded row uses it.
		st.execute("INSERT INTO BM_OIL_TYPE_MST (KAI_CODE, OIL_TYPE, OIL_TYPE_NAME, OIL_TYPE_NAME_S, OIL_TYPE_UNIT, INVENT_KBN, COST_KBN, TATE_KBN, EVALUATION_KBN, STOCK_KMK_CODE, BUNKER_KMK_CODE) VALUES ('ZTF', 'S', 'S', 'S', 1, 1, '1', 0, 1, '8100', '8100')");
		// July: a bunkering (DATA_KBN 1) and its consumption (3) on vessel VS, not yet transferred
		st.execute("INSERT INTO BM_BUNKER_DTL (KAI_CODE, DEN_DATE, DEN_NO, GYO_NO, DATA_KBN, DEN_YM, VESSEL_CODE, OIL_TYPE_KBN, ITEM_CODE, SURYO, COST, KIN, CUR_CODE, CUR_RATE, BUNKER_DEP_CODE, NOUHIN_DATE, SUPPLY_YM, ZEI_KIN, IN_KIN, STOCK, IN_STOCK) VALUES ('ZTF', DATE '2024-07-10', 'J1', 1, 1, 202407, 'VS', 'S', 'IS', 100, 500, 50000, 'JPY', 1, 'BD', DATE '2024-07-10', 202407, 0, 50000, 100, 100)");
		// Consumption J2: -40 at 500, amount -20000.
		st.execute("INSERT INTO BM_BUNKER_DTL (KAI_CODE, DEN_DATE, DEN_NO, GYO_NO, DATA_KBN, DEN_YM, SUPPLY_YM, VESSEL_CODE, OIL_TYPE_KBN, SURYO, COST, KIN, CUR_CODE, CUR_RATE, BUNKER_DEP_CODE) VALUES ('ZTF', DATE '2024-07-31', 'J2', 1, 3, 202407, 202407, 'VS', 'S', -40, 500, -20000, 'JPY', 1, 'BD')");
		// SWK_DEN_NO is null; the monthly expense test transfers this row and then finds it again
		// by a non-null slip number.
		st.execute("INSERT INTO BM_BOM_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_DEP_CODE, VESSEL_CODE, OIL_TYPE_KBN, BEFORE_BOM, BOM, CONSUMPTION) VALUES ('ZTF', DATE '2024-07-31', NULL, 'BD', 'VS', 'S', 0, 60, 40)");
		// September, vessel VT: a bunkering and the month's consumption, closed at the quarter end
		st.execute("INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S) VALUES ('ZTF', 'VT', 'VT', 'VT')");
		// K1 carries a FIX_COST of 500 besides its cost.
		st.execute("INSERT INTO BM_BUNKER_DTL (KAI_CODE, DEN_DATE, DEN_NO, GYO_NO, DATA_KBN, DEN_YM, VESSEL_CODE, OIL_TYPE_KBN, ITEM_CODE, SURYO, COST, KIN, CUR_CODE, CUR_RATE, BUNKER_DEP_CODE, NOUHIN_DATE, SUPPLY_YM, ZEI_KIN, IN_KIN, STOCK, IN_STOCK, FIX_COST) VALUES ('ZTF', DATE '2024-09-10', 'K1', 1, 1, 202409, 'VT', 'S', 'IS', 100, 500, 50000, 'JPY', 1, 'BD', DATE '2024-09-10', 202409, 0, 50000, 100, 100, 500)");
		// Balance of 100 before, 70 after and 30 consumed, already under slip K2.
		st.execute("INSERT INTO BM_BOM_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_DEP_CODE, VESSEL_CODE, OIL_TYPE_KBN, BEFORE_BOM, BOM, CONSUMPTION) VALUES ('ZTF', DATE '2024-09-30', 'K2', 'BD', 'VT', 'S', 100, 70, 30)");
		// The settlement test expects the monthly date read for VT and S to equal this September
		// end.
		st.execute("INSERT INTO BM_CTL (KAI_CODE, VESSEL_CODE, OIL_TYPE_KBN, STATUS, DEN_DATE, KAKUTEI_DATE, GETUJI_DATE) VALUES ('ZTF', 'VT', 'S', 1, DATE '2024-09-30', DATE '2024-09-30', DATE '2024-09-30')");
		// December (a quarter end), vessel VU: 100 bought in USD at 5 (rate 100), settled; the month-end rate falls to 90
		st.execute("INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S) VALUES ('ZTF', 'VU', 'VU', 'VU')");
		// U1: 100 at 5 USD, that is 500 in currency and 50000 in yen at rate 100.
		st.execute("INSERT INTO BM_BUNKER_DTL (KAI_CODE, DEN_DATE, DEN_NO, GYO_NO, DATA_KBN, DEN_YM, VESSEL_CODE, OIL_TYPE_KBN, ITEM_CODE, SURYO, COST, FIX_COST, KIN, CUR_CODE, CUR_RATE, BUNKER_DEP_CODE, NOUHIN_DATE, SUPPLY_YM, ZEI_KIN, IN_KIN, STOCK, IN_STOCK) VALUES ('ZTF', DATE '2024-12-10', 'U1', 1, 1, 202412, 'VU', 'S', 'IS', 100, 5, 5, 50000, 'USD', 100, 'BD', DATE '2024-12-10', 202412, 0, 500, 100, 100)");
		// No consumption in December, so the balance stays at 100.
		st.execute("INSERT INTO BM_BOM_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_DEP_CODE, VESSEL_CODE, OIL_TYPE_KBN, BEFORE_BOM, BOM, CONSUMPTION) VALUES ('ZTF', DATE '2024-12-31', 'U2', 'BD', 'VU', 'S', 100, 100, 0)");
		// VU's control row already names a settlement slip, U3; TANAOROSI_DEN_NO is left empty,
		// and the revaluation fills it.
		st.execute("INSERT INTO BM_CTL (KAI_CODE, VESSEL_CODE, OIL_TYPE_KBN, STATUS, DEN_DATE, KAKUTEI_DATE, GETUJI_DEN_NO, KAKUTEI_DEN_NO) VALUES ('ZTF', 'VU', 'S', 1, DATE '2024-12-31', DATE '2024-12-31', '1', 'U3')");
		st.execute("INSERT INTO RATE_MST (KAI_CODE, CUR_CODE, STR_DATE, CUR_RATE) VALUES ('ZTF', 'USD', DATE '2024-11-01', 95)");
		// Two USD rates, 95 from November and 90 from December. VU's expected 45000 equals 100 × 5
		// × 90, so the revaluation must use the December rate.
		st.execute("INSERT INTO RATE_MST (KAI_CODE, CUR_CODE, STR_DATE, CUR_RATE) VALUES ('ZTF', 'USD', DATE '2024-12-01', 90)");
		st.close();
		// Ends the request so the seed rows are in place before the first controller call.
		DBUtil.endRequest(true);
	}

	/** A slip header as BM0010 fills it: supplier payable of the slip type BMA */
	static Slip oilSlip(Date date, BigDecimal amount) {
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(date);
		hdr.setSWK_DEN_SYU("BMA");
		hdr.setSWK_SYS_KBN("AP");
		hdr.setSWK_DATA_KBN("23");
		hdr.setSWK_DEP_CODE("BD");
		hdr.setSWK_IRAI_DEP_CODE("BD");
		hdr.setSWK_CUR_CODE("JPY");
		hdr.setSWK_CUR_RATE(BigDecimal.ONE);
		// Amounts in currency and in yen are equal because the currency is JPY at rate 1.
		hdr.setSWK_SIHA_KIN(amount);
		hdr.setSWK_IN_SIHA_KIN(amount);
		hdr.setSWK_SIHA_DATE(date);
		Slip slip = new Slip(hdr);
		slip.addDetail(payable(date, amount));
		// Runs after the detail is added, so the slip is synchronised with its payable line
		// present; the modify step calls it again after replacing the detail.
		slip.synchDetails();
		return slip;
	}

	/** The supplier payable line (BM0010's header detail) */
	static SWK_DTL payable(Date date, BigDecimal amount) {
		SWK_DTL d = new SWK_DTL();
		d.setKAI_CODE("ZTF");
		d.setSWK_K_KAI_CODE("ZTF");
		// Credit on account 2100; the first test expects this line right after the stock debit.
		d.setDC(Dc.CREDIT);
		d.setSWK_KMK_CODE("2100");
		d.setSWK_DEP_CODE("BD");
		d.setSWK_CUR_CODE("JPY");
		d.setSWK_CUR_RATE(BigDecimal.ONE);
		d.setSWK_KIN(amount);
		d.setSWK_IN_KIN(amount);
		// No tax: calculation kind NONE and zero tax amounts.
		d.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		d.setSWK_ZEI_KIN(BigDecimal.ZERO);
		d.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		d.setHAS_DATE(date);
		return d;
	}

	/** A bunkering payment row as BM0010's detail table hands it over */
	static BM_BUNKER_DTL payment(Date date, int gyoNo, BigDecimal suryo, BigDecimal cost) {
		BM_BUNKER_DTL d = new BM_BUNKER_DTL();
		d.setCompanyCode("ZTF");
		d.setDenDate(date);
		d.setNouhinDate(date);
		d.setGyoNo(gyoNo);
		d.setDataKbn(BunkerDataType.Payment.value);
		// The year-month as an int, in the same form as the DEN_YM values seeded in setUp; it
		// serves as both slip month and supply month.
		int ym = Integer.parseInt(DateUtil.toYMPlainString(date));
		d.setDenYM(ym);
		d.setSupplyYM(ym);
		d.setVesselCode("VS");
		d.setBmItemCode("IS");
		d.setOilTypeKbn("S");
		d.setOilTypeNames("S");
		d.setCurCode("JPY");
		d.setCurRate(BigDecimal.ONE);
		// At a decided price, so FIX_COST is set equal to the cost.
		d.setCostKbn(OilPriceType.DECIDED_PRICE.value);
		d.setCost(cost);
		d.setFixCost(cost);
		d.setSuryo(suryo);
		// Quantity times cost, e.g. 10 × 100 = 1000, which matches the slip amount the first test
		// passes to oilSlip.
		d.setKin(suryo.multiply(cost));
		d.setInKin(suryo.multiply(cost));
		d.setZeiKbn(TaxCalcType.NONE.value);
		d.setZeiCode("00");
		d.setZeiKin(BigDecimal.ZERO);
		d.setInZeiKin(BigDecimal.ZERO);
		// Account 8100 is what the first test finds on the debit line of the posted journal.
		d.setBmKmkCode("8100");
		d.setBmDepCode("BD");
		d.setStockDepCode("BD");
		d.setBunkerDepCode("BD");
		d.setPrgId("BM0010");
		d.setUsrId("ADMIN");
		return d;
	}

	@Test
	void oilPaymentSlipIsSavedFoundPrintedAndRead() throws Exception {
		Date date = DateUtil.toYMDDate("2024/06/10");
		List<BM_BUNKER_DTL> detail = new ArrayList<BM_BUNKER_DTL>();
		detail.add(payment(date, 1, new BigDecimal("10"), new BigDecimal("100")));
		// entrySlip takes the rows, a second list (empty here), the slip and a flag. With true it
		// answers a PDF; with false it answers an empty array, as the modify step asserts.
		byte[] pdf = ctrl.request(OilPaymentSlipManager.class, "entrySlip", detail, new ArrayList<BM_BUNKER_DTL>(),
			oilSlip(date, new BigDecimal("1000")), true);
		assertTrue(new String(pdf, 0, 4).startsWith("%PDF"));

		// getSearchHeader needs the fuel control with its tax.
		BMFuelControl bmCtl = ctrl.request(BMFuelControlManager.class, "getIncludeTaxInfo", "ZTF");
		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		c.setSlipTypeList(new String[] { "BMA" });
		c.setSlipDateFrom(date);
		c.setSlipDateTo(date);
		// Slip type BMA and the single day find just this slip.
		List<SWK_HDR> found = ctrl.request(OilPaymentSlipManager.class, "getSearchHeader", c, bmCtl);
		assertEquals(1, found.size());
		SWK_HDR h = found.get(0);

		// Reads the saved slip back from its header, with FALSE here; the read before deletion
		// uses TRUE.
		Slip slip = ctrl.request(OilPaymentSlipManager.class, "getSlip", h, Boolean.FALSE);
		assertEquals("BMA", slip.getHeader().getSWK_DEN_SYU());
		OilPaymentSearchCondition oc = new OilPaymentSearchCondition();
		oc.setCompanyCode("ZTF");
		oc.setSlipDate(date);
		oc.setSlipNo(h.getSWK_DEN_NO());
		List<BM_BUNKER_DTL> rows = ctrl.request(OilPaymentSlipManager.class, "get", oc);
		assertEquals(1, rows.size());
		// compareTo ignores scale, so 1000 and 1000.00 compare equal.
		assertEquals(0, new BigDecimal("1000").compareTo(rows.get(0).getKin()));
		// The row comes back with its vessel object filled, not only the vessel code.
		assertEquals("VS", rows.get(0).getVessel().getCode());

		Connection conn = DBUtil.getConnection();
		// The posted journal lines are read directly: the debit on 8100 first, then the line on
		// 2100, and no third line.
		ResultSet rs = conn.createStatement().executeQuery("SELECT SWK_KMK_CODE, SWK_DC_KBN FROM SWK_DTL WHERE SWK_BOOK_NO = 1"
			+ " AND SWK_DEN_NO = '" + h.getSWK_DEN_NO() + "' ORDER BY SWK_GYO_NO");
		rs.next();
		assertEquals("8100", rs.getString(1));
		assertEquals(Dc.DEBIT.value, rs.getInt(2));
		rs.next();
		assertEquals("2100", rs.getString(1));
		assertFalse(rs.next());
		// Ends the request before the next controller call.
		DBUtil.endRequest(true);

		// modify: the slip is entered again under its number with the new rows, then deleted
		Date date2 = DateUtil.toYMDDate("2024/06/12");
		// Only the date and the detail change; the header keeps its slip number.
		slip.getHeader().setSWK_DEN_DATE(date2);
		// clearDetail before addDetail keeps the slip at one payable line, now 2000 (20 × 100).
		slip.clearDetail();
		slip.addDetail(payable(date2, new BigDecimal("2000")));
		slip.synchDetails();
		detail.clear();
		detail.add(payment(date2, 1, new BigDecimal("20"), new BigDecimal("100")));
		// Flag false means no print, so the answer is an empty array.
		assertEquals(0, ((byte[]) ctrl.request(OilPaymentSlipManager.class, "entrySlip", detail, new ArrayList<BM_BUNKER_DTL>(),
			slip, false)).length);
		oc.setSlipDate(date2);
		rows = ctrl.request(OilPaymentSlipManager.class, "get", oc);
		assertEquals(1, rows.size());
		assertEquals(0, new BigDecimal("2000").compareTo(rows.get(0).getKin()));
		// A search over both dates still finds one header, with the first number, so entering
		// again replaced the slip instead of adding a second one.
		c.setSlipDateFrom(date);
		c.setSlipDateTo(date2);
		found = ctrl.request(OilPaymentSlipManager.class, "getSearchHeader", c, bmCtl);
		assertEquals(1, found.size());
		assertEquals(h.getSWK_DEN_NO(), found.get(0).getSWK_DEN_NO());

		// Read again, this time with TRUE, before deletion.
		slip = ctrl.request(OilPaymentSlipManager.class, "getSlip", found.get(0), Boolean.TRUE);
		ctrl.request(OilPaymentSlipManager.class, "delete", slip);
		assertTrue(((List<BM_BUNKER_DTL>) ctrl.request(OilPaymentSlipManager.class, "get", oc)).isEmpty());
		// After deletion, neither the payment rows nor the header are found.
		assertTrue(((List<SWK_HDR>) ctrl.request(OilPaymentSlipManager.class, "getSearchHeader", c, bmCtl)).isEmpty());
	}

	@Test
	void monthlyExpenseIsTransferredToASlip() throws Exception {
		MonthlyExpenseCondition c = new MonthlyExpenseCondition();
		c.setCompany(TLoginInfo.getCompany());
		// The fuel control with its tax goes into the condition that the transfer uses.
		c.setBmCtrl((BMFuelControl) ctrl.request(BMFuelControlManager.class, "getIncludeTaxInfo", "ZTF"));
		c.setSlipDate(DateUtil.toYMDDate("2024/07/31"));
		c.setSlipDateFrom(DateUtil.toYMDDate("2024/07/01"));
		c.setSlipDateTo(DateUtil.toYMDDate("2024/07/31"));
		// Only VS's balance row falls in July.
		List<BM_BOM_DTL> found = ctrl.request(MonthlyExpenseManager.class, "getSearch", c);
		assertEquals(1, found.size());
		// BM0020's preview and Excel of the rows shown
		c.setMaxRowCount(40);
		assertTrue(new String((byte[]) ctrl.request(MonthlyExpenseManager.class, "getReport", found, c), 0, 4).startsWith("%PDF"));
		c.setMaxRowCount(0);
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(MonthlyExpenseManager.class, "getExcel", found, c)))
			.getSheetAt(0).getLastRowNum() > 0);
		c.setDataList(found);
		// With true, entryData answers the printouts by name; the transfer slip's PDF is under the
		// key slip.
		Map<String, byte[]> reports = ctrl.request(MonthlyExpenseManager.class, "entryData", c, true);
		assertTrue(new String(reports.get("slip"), 0, 4).startsWith("%PDF"));
		// run again on the rows searched anew, the transfer replaces the one before
		found = ctrl.request(MonthlyExpenseManager.class, "getSearch", c);
		// The row searched after the transfer shows update kind 1.
		assertEquals(1, found.get(0).getUpdateKbn());
		c.setDataList(found);
		// Second run, without print. The count of BMG rows checked below stays 1, so the earlier
		// transfer was replaced, not doubled.
		ctrl.request(MonthlyExpenseManager.class, "entryData", c, false);

		// the consumption of 40 at 500 goes from stock to expense under one FIFO slip (BMG)
		Connection conn = DBUtil.getConnection();
		ResultSet rs = conn.createStatement().executeQuery("SELECT SWK_DEN_NO FROM BM_BOM_DTL WHERE VESSEL_CODE = 'VS'"
			+ " AND SWK_DEN_NO IS NOT NULL");
		rs.next();
		// The slip number the balance row now names.
		String no = rs.getString(1);
		assertTrue(no.startsWith("BMG"));
		rs = conn.createStatement().executeQuery("SELECT SWK_DC_KBN, SWK_KIN FROM SWK_DTL WHERE SWK_BOOK_NO = 1"
			+ " AND SWK_DEN_NO = '" + no + "' ORDER BY SWK_GYO_NO");
		rs.next();
		assertEquals(Dc.DEBIT.value, rs.getInt(1));
		// 40 consumed × 500 = 20000, on the debit line first; the credit follows, and nothing
		// else.
		assertEquals(20000, rs.getInt(2));
		rs.next();
		assertEquals(Dc.CREDIT.value, rs.getInt(1));
		assertFalse(rs.next());
		// The transfer also writes a row of -40 under its slip number, whose SEISAN_DEN_NO points
		// at bunkering J1.
		rs = conn.createStatement().executeQuery("SELECT SEISAN_DEN_NO, SURYO FROM BM_BUNKER_DTL WHERE DEN_NO = '" + no + "'");
		rs.next();
		assertEquals("J1", rs.getString(1));
		assertEquals(-40, rs.getInt(2));
		assertFalse(rs.next());
		rs = conn.createStatement().executeQuery("SELECT COUNT(*) FROM BM_BUNKER_DTL WHERE DEN_NO LIKE 'BMG%'");
		rs.next();
		assertEquals(1, rs.getInt(1));
		DBUtil.endRequest(true);
	}

	@Test
	void fuelInventoryIsSettledAtTheQuarterEnd() throws Exception {
		SlipTypeSearchCondition tc = new SlipTypeSearchCondition();
		tc.setCompanyCode("ZTF");
		// The settlement slip type BMK is read from the slip type master and set on the condition.
		tc.setCode(new String[] { "BMK" });
		OilPaymentSearchCondition c = new OilPaymentSearchCondition();
		c.setCompany(TLoginInfo.getCompany());
		c.setBmCtrl((BMFuelControl) ctrl.request(BMFuelControlManager.class, "getIncludeTaxInfo", "ZTF"));
		c.setSlipDate(DateUtil.toYMDDate("2024/09/30"));
		c.setSlipType(((List<SlipType>) ctrl.request(SlipTypeManager.class, "get", tc)).get(0));
		List<SettleInventoryDetail> found = ctrl.request(SettleInventoryManager.class, "getSearch", c);
		// The one row found is VT's, whose control row closes at this September end.
		assertEquals(1, found.size());
		assertEquals("VT", found.get(0).getVesselCode());
		assertTrue(new String((byte[]) ctrl.request(SettleInventoryManager.class, "getReport", c), 0, 4).startsWith("%PDF"));
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(SettleInventoryManager.class, "getExcel", c)))
			.getSheetAt(0).getLastRowNum() > 0);
		// the execute button's checks: the month is closed for the vessel, no slip left unposted or unsettled
		BM_BOM_DTL key = new BM_BOM_DTL();
		key.setVesselCode("VT");
		key.setOilTypeKbn("S");
		// Read with a vessel and oil type key, the fuel control gives that pair's control data.
		BMFuelControl vt = ctrl.request(BMFuelControlManager.class, "get", "ZTF", key);
		assertEquals(DateUtil.toYMDDate("2024/09/30"), vt.getMonthlyDate());
		// Both checks answer an Integer count, and 0 is expected from each.
		assertEquals(0, ((Integer) ctrl.request(SettleInventoryManager.class, "isNonUpdateSlip", TLoginInfo.getCompany(), found.get(0))).intValue());
		assertEquals(0, ((Integer) ctrl.request(SettleInventoryManager.class, "isNonSettleSlip", TLoginInfo.getCompany(), found.get(0))).intValue());
		c.setDataList(found);
		// With true, entryData answers the settlement slip's PDF under slip.
		Map<String, byte[]> reports = ctrl.request(SettleInventoryManager.class, "entryData", c, true);
		assertTrue(new String(reports.get("slip"), 0, 4).startsWith("%PDF"));
		// searched again, the quarter shows as settled
		found = ctrl.request(SettleInventoryManager.class, "getSearch", c);
		// Searched again, the row shows update kind 1.
		assertEquals(1, found.get(0).getUpdateKbn());

		// the remaining stock (100 at 500) is settled by one BMK slip, and the control row is closed by it
		Connection conn = DBUtil.getConnection();
		// VT's control row now names the BMK slip in KAKUTEI_DEN_NO.
		ResultSet rs = conn.createStatement().executeQuery("SELECT KAKUTEI_DEN_NO FROM BM_CTL WHERE VESSEL_CODE = 'VT'");
		rs.next();
		String no = rs.getString(1);
		assertTrue(no.startsWith("BMK"));
		rs = conn.createStatement().executeQuery("SELECT SWK_DC_KBN, SWK_KIN FROM SWK_DTL WHERE SWK_BOOK_NO = 1"
			+ " AND SWK_DEN_NO = '" + no + "' ORDER BY SWK_GYO_NO");
		rs.next();
		assertEquals(Dc.DEBIT.value, rs.getInt(1));
		// 50000 equals K1's 100 × FIXED cost 500, on the debit line first; the credit follows, and
		// nothing else.
		assertEquals(50000, rs.getInt(2));
		rs.next();
		assertEquals(Dc.CREDIT.value, rs.getInt(1));
		assertFalse(rs.next());
		DBUtil.endRequest(true);
	}

	/** BM0040's search, list, Excel and execution, and BM0080's list and Excel of the quarter-end stock at the month-end rate */
	@Test
	void stockIsRevaluedAtTheQuarterEndRate() throws Exception {
		StockExchangingCondition c = new StockExchangingCondition();
		c.setCompany(TLoginInfo.getCompany());
		c.setSlipDateTo(DateUtil.toYMDDate("2024/12/31"));
		// December end and department BD narrow the search to the stock held there.
		c.setDepartmentCode("BD");
		List<StockExchangingDetail> found = ctrl.request(StockExchangingManager.class, "getSearch", c);
		// The one row found is VU's.
		assertEquals(1, found.size());
		StockExchangingDetail d = found.get(0);
		assertEquals("VU", d.getVesselCode());
		// 100 x 5 USD at 90 instead of 100: 45000, a reduction of 5000
		assertEquals(0, new BigDecimal("45000").compareTo(d.getEstimationAfter()));
		assertEquals(0, new BigDecimal("5000").compareTo(d.getReduction()));
		c.setMaxRowCount(40);
		assertTrue(new String((byte[]) ctrl.request(StockExchangingManager.class, "getStockReport", c), 0, 4).startsWith("%PDF"));
		c.setMaxRowCount(0);
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(StockExchangingManager.class, "getStockExcel", c)))
			.getSheetAt(0).getLastRowNum() > 0);

		StockExchangingCondition e = new StockExchangingCondition();
		e.setCompany(TLoginInfo.getCompany());
		e.setSlipDateTo(DateUtil.toYMDDate("2024/12/31"));
		e.setDepartmentCode("BD");
		e.setVesselCode("VU");
		e.setOilKbn("S");
		// The flag is true when the estimation before is not above the reduction estimation, both
		// taken from the found row.
		e.setEqualEstimation(d.getEstimationBefore().compareTo(d.getReductionEstimation()) <= 0);
		// entry answers the numbers of the slips it posted.
		List<String> slips = ctrl.request(StockExchangingSlipManager.class, "entry", e);
		assertFalse(slips.isEmpty());
		// the reduction of 5000 is posted by the slip that the control row now names
		Connection conn = DBUtil.getConnection();
		ResultSet rs = conn.createStatement().executeQuery("SELECT TANAOROSI_DEN_NO FROM BM_CTL WHERE VESSEL_CODE = 'VU'");
		rs.next();
		// The first slip number is the one VU's control row now names.
		assertEquals(slips.get(0), rs.getString(1));
		rs = conn.createStatement().executeQuery("SELECT SWK_DC_KBN, SWK_KIN FROM SWK_DTL WHERE SWK_BOOK_NO = 1"
			+ " AND SWK_DEN_NO = '" + slips.get(0) + "' ORDER BY SWK_GYO_NO");
		rs.next();
		// For a loss, the credit of 5000 comes first, then the debit of 5000; the next test shows
		// that a gain swaps the sides.
		assertEquals(Dc.CREDIT.value, rs.getInt(1));
		assertEquals(5000, rs.getInt(2));
		rs.next();
		assertEquals(Dc.DEBIT.value, rs.getInt(1));
		assertEquals(5000, rs.getInt(2));
		assertFalse(rs.next());
		DBUtil.endRequest(true);
		// The journalizing check list prints the posted slips for AccountBook.BOTH and
		// CurrencyType.KEY.
		JournalizingCheckListCondition j = new JournalizingCheckListCondition();
		j.setCompany(TLoginInfo.getCompany());
		j.setSlipNoList(slips);
		j.setAccountBook(AccountBook.BOTH);
		j.setCurrencyType(CurrencyType.KEY);
		assertTrue(new String((byte[]) ctrl.request(JournalizingCheckList.class, "getReport", j), 0, 4).startsWith("%PDF"));
		// and the stock list of the rows executed
		StockExchangingDetail row = new StockExchangingDetail();
		row.setSlipDate(d.getSlipDate());
		row.setBunkerDepCode(d.getBunkerDepCode());
		row.setVesselCode(d.getVesselCode());
		row.setOilType(d.getOilType());
		StockExchangingCondition p = new StockExchangingCondition();
		p.setCompany(TLoginInfo.getCompany());
		p.setMaxRowCount(40);
		p.setDataList(java.util.Collections.singletonList(row));
		assertTrue(new String((byte[]) ctrl.request(StockExchangingManager.class, "getStockReport", p), 0, 4).startsWith("%PDF"));

		// BM0080's list, with empty optional lists and the same December end.
		StockExchangingCondition l = new StockExchangingCondition();
		l.setCompany(TLoginInfo.getCompany());
		l.setSlipDateTo(DateUtil.toYMDDate("2024/12/31"));
		l.setOptionalDepartment(new ArrayList<String>());
		l.setOptionalVessel(new ArrayList<String>());
		l.setOptionalOilType(new ArrayList<String>());
		l.setMaxRowCount(40);
		assertTrue(new String((byte[]) ctrl.request(StockExchangingManager.class, "getReport", l), 0, 4).startsWith("%PDF"));
		l.setMaxRowCount(0);
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(StockExchangingManager.class, "getExcel", l)))
			.getSheetAt(0).getLastRowNum() > 0);
		// without a slip month every quarter end is listed, each line at its own rate: VU's 100 x 5 USD at 100
		l.setSlipDateTo(null);
		StockExchangingBook all = ctrl.request(StockExchangingManager.class, "get", l);
		BigDecimal vu = null;
		// The book holds sheets of detail lines; the loop keeps the estimation after of the last
		// VU line it meets.
		for (LedgerSheet sheet : all.getSheet()) {
			for (Object x : sheet.getDetail()) {
				if ("VU".equals(((StockExchangingDetail) x).getVesselCode())) {
					vu = ((StockExchangingDetail) x).getEstimationAfter();
				}
			}
		}
		// 100 × 5 × 100 = 50000, VU valued at its own purchase rate rather than at 90.
		assertEquals(0, new BigDecimal("50000").compareTo(vu));
	}

	/** BM0040's execution where one stock department gains at the month-end rate: its pair of lines is posted the other way round */
	@Test
	void stockGainIsDebitedToTheStock() throws Exception {
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		// December, vessel VW: 100 at 5 USD for stock department SA bought at rate 80 (40000), 100 for SB at rate 120 (60000)
		st.execute("INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S) VALUES ('ZTF', 'VW', 'VW', 'VW')");
		// Two rows in one insert, both under bunker department BE, each with its own stock
		// department; the slip posts each department as a separate pair.
		st.execute("INSERT INTO BM_BUNKER_DTL (KAI_CODE, DEN_DATE, DEN_NO, GYO_NO, DATA_KBN, DEN_YM, VESSEL_CODE, OIL_TYPE_KBN, ITEM_CODE, SURYO, COST, FIX_COST, KIN, CUR_CODE, CUR_RATE, BUNKER_DEP_CODE, STOCK_DEP_CODE, NOUHIN_DATE, SUPPLY_YM, ZEI_KIN, IN_KIN, STOCK, IN_STOCK)"
			+ " VALUES ('ZTF', DATE '2024-12-05', 'W1', 1, 1, 202412, 'VW', 'S', 'IS', 100, 5, 5, 40000, 'USD', 80, 'BE', 'SA', DATE '2024-12-05', 202412, 0, 500, 100, 100),"
			+ " ('ZTF', DATE '2024-12-10', 'W2', 1, 1, 202412, 'VW', 'S', 'IS', 100, 5, 5, 60000, 'USD', 120, 'BE', 'SB', DATE '2024-12-10', 202412, 0, 500, 100, 100)");
		// No consumption, so all 200 remain.
		st.execute("INSERT INTO BM_BOM_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_DEP_CODE, VESSEL_CODE, OIL_TYPE_KBN, BEFORE_BOM, BOM, CONSUMPTION) VALUES ('ZTF', DATE '2024-12-31', 'W3', 'BE', 'VW', 'S', 200, 200, 0)");
		// Like VU, VW's control row already names a settlement slip, W4.
		st.execute("INSERT INTO BM_CTL (KAI_CODE, VESSEL_CODE, OIL_TYPE_KBN, STATUS, DEN_DATE, KAKUTEI_DATE, GETUJI_DEN_NO, KAKUTEI_DEN_NO) VALUES ('ZTF', 'VW', 'S', 1, DATE '2024-12-31', DATE '2024-12-31', '1', 'W4')");
		st.close();
		DBUtil.endRequest(true);
		StockExchangingCondition e = new StockExchangingCondition();
		e.setCompany(TLoginInfo.getCompany());
		e.setSlipDateTo(DateUtil.toYMDDate("2024/12/31"));
		e.setDepartmentCode("BE");
		e.setVesselCode("VW");
		e.setOilKbn("S");
		// No equal-estimation flag is set here.
		List<String> slips = ctrl.request(StockExchangingSlipManager.class, "entry", e);
		// at rate 90 both are worth 45000: SA gains 5000 (stock debited), SB loses 15000 (stock credited)
		conn = DBUtil.getConnection();
		ResultSet rs = conn.createStatement().executeQuery("SELECT SWK_DEP_CODE, SWK_DC_KBN, SWK_KIN FROM SWK_DTL WHERE SWK_BOOK_NO = 1"
			+ " AND SWK_DEN_NO = '" + slips.get(0) + "' ORDER BY SWK_GYO_NO");
		List<String> lines = new ArrayList<String>();
		while (rs.next()) {
			// Each line is reduced to department, DR or CR, and amount, so the whole slip is
			// compared as one string.
			lines.add(rs.getString(1) + " " + (rs.getInt(2) == Dc.DEBIT.value ? "DR" : "CR") + " " + rs.getInt(3));
		}
		DBUtil.endRequest(true);
		// Lines come in pairs per stock department, SA before SB. For SA's gain, BE is credited
		// and SA debited; for SB's loss, SB is credited and BE debited.
		assertEquals("[BE CR 5000, SA DR 5000, SB CR 15000, BE DR 15000]", lines.toString());
	}

	/** BM0010's payment list dialog: the month's payments with their fixed costs, locked while chosen, unlocked on close */
	@Test
	void paymentsAreListedWithFixedCostsAndLocked() throws Exception {
		Date date = DateUtil.toYMDDate("2024/05/10");
		List<BM_BUNKER_DTL> detail = new ArrayList<BM_BUNKER_DTL>();
		// 5 × 200 = 1000, the slip amount.
		detail.add(payment(date, 1, new BigDecimal("5"), new BigDecimal("200")));
		ctrl.request(OilPaymentSlipManager.class, "entrySlip", detail, new ArrayList<BM_BUNKER_DTL>(),
			oilSlip(date, new BigDecimal("1000")), false);
		OilPaymentSearchCondition oc = new OilPaymentSearchCondition();
		oc.setCompanyCode("ZTF");
		oc.setSlipDate(date);
		// The one row listed for the day carries FIXED cost 200, the cost it was entered with at a
		// decided price.
		List<BM_BUNKER_DTL> rows = ctrl.request(OilPaymentSlipManager.class, "getFixCostList", oc);
		assertEquals(1, rows.size());
		assertEquals(0, new BigDecimal("200").compareTo(rows.get(0).getFixCost()));

		// lockBM writes a HAITA_CTL row of kind O, with the row's slip number in TRI_CODE.
		ctrl.request(OilPaymentSlipManager.class, "lockBM", rows);
		Connection conn = DBUtil.getConnection();
		ResultSet rs = conn.createStatement().executeQuery("SELECT TRI_CODE FROM HAITA_CTL WHERE HAITA_KBN = 'O'");
		assertTrue(rs.next());
		assertEquals(rows.get(0).getDenNo(), rs.getString(1));
		DBUtil.endRequest(true);
		// unlockAllBM leaves no row of kind O at all, not only none for the row locked here.
		ctrl.request(OilPaymentSlipManager.class, "unlockAllBM");
		rs = DBUtil.getConnection().createStatement().executeQuery("SELECT COUNT(*) FROM HAITA_CTL WHERE HAITA_KBN = 'O'");
		rs.next();
		assertEquals(0, rs.getInt(1));
		DBUtil.endRequest(true);
	}

	/** BM0010's entry of only a zero-yen adjustment of an earlier provisional payment: rows saved and linked, no journal slip */
	@Test
	void zeroYenAdjustmentIsSavedWithoutASlip() throws Exception {
		DBUtil.getConnection().createStatement().execute("INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S)"
			+ " VALUES ('ZTF', 'VW', 'VW', 'VW')");
		DBUtil.endRequest(true);
		Date date = DateUtil.toYMDDate("2024/03/10");
		List<BM_BUNKER_DTL> detail = new ArrayList<BM_BUNKER_DTL>();
		detail.add(payment(date, 1, new BigDecimal("10"), new BigDecimal("100")));
		detail.get(0).setVesselCode("VW");
		// Entered at a provisional price, 10 × 100 = 1000.
		detail.get(0).setCostKbn(OilPriceType.PROVISIONAL_PRICE.value);
		ctrl.request(OilPaymentSlipManager.class, "entrySlip", detail, new ArrayList<BM_BUNKER_DTL>(),
			oilSlip(date, new BigDecimal("1000")), false);
		OilPaymentSearchCondition oc = new OilPaymentSearchCondition();
		oc.setCompanyCode("ZTF");
		oc.setVesselCode("VW");
		oc.setSlipDate(date);
		// get by vessel and date answers the saved row with its slip number.
		BM_BUNKER_DTL pay = ((List<BM_BUNKER_DTL>) ctrl.request(OilPaymentSlipManager.class, "get", oc)).get(0);
		// the payment list dialog settles it at the same price: the adjustment row (convertAdjustment, getEntityList)
		Date date2 = DateUtil.toYMDDate("2024/03/20");
		pay.setFixCost(new BigDecimal("100"));
		// pay's settlement fields point at pay itself before the clone, so the adjustment copies a
		// link to pay.
		pay.setSeisanDenDate(pay.getDenDate());
		pay.setSeisanDenNo(pay.getDenNo());
		pay.setSeisanGyoNo(pay.getGyoNo());
		BM_BUNKER_DTL adj = pay.clone();
		adj.setDataKbn(BunkerDataType.Adjustment.value);
		adj.setCostKbn(OilPriceType.DECIDED_PRICE.value);
		// Zero quantity and zero amounts make the adjustment a zero-yen row.
		adj.setSuryo(BigDecimal.ZERO);
		adj.setKin(BigDecimal.ZERO);
		adj.setInKin(BigDecimal.ZERO);
		// The delivery date stays pay's date, while the slip date moves to the later day.
		adj.setNouhinDate(pay.getDenDate());
		adj.setDenDate(date2);
		adj.setGyoNo(1);
		pay.setSeisanGyoNo(adj.getGyoNo());
		// entryNonSlip takes the adjustments, the rows they settle and a zero-amount slip, and
		// answers an empty array.
		assertEquals(0, ((byte[]) ctrl.request(OilPaymentSlipManager.class, "entryNonSlip", java.util.Collections.singletonList(adj),
			java.util.Collections.singletonList(pay), oilSlip(date2, BigDecimal.ZERO))).length);

		Connection conn = DBUtil.getConnection();
		// The adjustment row saved for VW, linked back to pay by SEISAN_DEN_NO.
		ResultSet rs = conn.createStatement().executeQuery("SELECT DEN_NO, SEISAN_DEN_NO FROM BM_BUNKER_DTL WHERE DATA_KBN = 2"
			+ " AND VESSEL_CODE = 'VW'");
		rs.next();
		String no = rs.getString(1);
		assertEquals(pay.getDenNo(), rs.getString(2));
		// pay's row now links to the adjustment's number and holds FIXED cost 100.
		rs = conn.createStatement().executeQuery("SELECT SEISAN_DEN_NO, FIX_COST FROM BM_BUNKER_DTL WHERE DEN_NO = '" + pay.getDenNo() + "'");
		rs.next();
		assertEquals(no, rs.getString(1));
		assertEquals(100, rs.getInt(2));
		// The adjustment's number has no row in AP_SWK_HDR and one row in AP_SWK_DEL_HDR.
		rs = conn.createStatement().executeQuery("SELECT (SELECT COUNT(*) FROM AP_SWK_HDR WHERE SWK_DEN_NO = '" + no + "'),"
			+ " (SELECT COUNT(*) FROM AP_SWK_DEL_HDR WHERE SWK_DEN_NO = '" + no + "') FROM DUAL");
		rs.next();
		assertEquals(0, rs.getInt(1));
		assertEquals(1, rs.getInt(2));
		DBUtil.endRequest(true);
	}

	/** BM0010's header search narrowed by the name of the slip's employee lists that slip only */
	@Test
	void headerSearchByEmployeeName() throws Exception {
		Statement st = DBUtil.getConnection().createStatement();
		st.execute("INSERT INTO EMP_MST (KAI_CODE, EMP_CODE, EMP_NAME, EMP_NAME_S) VALUES ('ZTF', 'E1', 'Taro Yamada', 'Yamada')");
		// Two BMA headers on the same day: E01 with employee E1, E02 with none.
		st.execute("INSERT INTO AP_SWK_HDR (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_DEN_SYU, SWK_EMP_CODE) VALUES"
			+ " ('ZTF', DATE '2024-05-10', 'E01', 'BMA', 'E1'), ('ZTF', DATE '2024-05-10', 'E02', 'BMA', NULL)");
		st.close();
		DBUtil.endRequest(true);
		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		c.setSlipTypeList(new String[] { "BMA" });
		// E0 matches both slip numbers; the employee name filter is what leaves only E01.
		c.setSlipNoLike("E0");
		c.setEmployeeNamesLike("Yamada");
		List<SWK_HDR> found = ctrl.request(OilPaymentSlipManager.class, "getSearchHeader", c,
			ctrl.request(BMFuelControlManager.class, "getIncludeTaxInfo", "ZTF"));
		assertEquals(1, found.size());
		assertEquals("E01", found.get(0).getSWK_DEN_NO());
	}

	/** BM0010's modify search lists an adjustment saved without a slip; its entry takes the highest update count of its history */
	@Test
	void rowWithoutASlipTakesItsHistory() throws Exception {
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		// Control row for VX, with its settlement date at the end of January.
		st.execute("INSERT INTO BM_CTL (KAI_CODE, VESSEL_CODE, OIL_TYPE_KBN, STATUS, KAKUTEI_DATE) VALUES ('ZTF', 'VX', 'S', 1, DATE '2024-01-31')");
		// X1 exists only in BM_BUNKER_DTL and in the deleted-header table below, with zero
		// quantity and amounts.
		st.execute("INSERT INTO BM_BUNKER_DTL (KAI_CODE, DEN_DATE, DEN_NO, GYO_NO, DATA_KBN, DEN_YM, SUPPLY_YM, VESSEL_CODE, OIL_TYPE_KBN, COST_KBN, SURYO, KIN, IN_KIN)"
			+ " VALUES ('ZTF', DATE '2024-01-20', 'X1', 1, 2, 202401, 202401, 'VX', 'S', 2, 0, 0, 0)");
		// Two history rows for X1, with update counts 2 and 1; the higher one is inserted first.
		st.execute("INSERT INTO AP_SWK_DEL_HDR (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_DEN_SYU, SWK_UPD_CNT) VALUES"
			+ " ('ZTF', DATE '2024-01-20', 'X1', 'BMA', 2), ('ZTF', DATE '2024-01-20', 'X1', 'BMA', 1)");
		st.close();
		DBUtil.endRequest(true);
		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		c.setSlipTypeList(new String[] { "BMA" });
		c.setSlipNoLike("X1");
		c.setNotLocked();
		List<SWK_HDR> found = ctrl.request(OilPaymentSlipManager.class, "getSearchHeader", c,
			ctrl.request(BMFuelControlManager.class, "getIncludeTaxInfo", "ZTF"));
		assertEquals(1, found.size());
		// The header is listed from the row without a slip, with update kind 0.
		assertEquals(0, found.get(0).getSWK_UPD_KBN());
		Slip slip = new Slip();
		slip.setHeader(found.get(0));
		SlipTypeSearchCondition tc = new SlipTypeSearchCondition();
		tc.setCompanyCode("ZTF");
		tc.setCode(new String[] { "BMA" });
		// getSlipRireki is given a slip whose header carries the BMA slip type read from the
		// master.
		slip.getHeader().setSlipType(((List<SlipType>) ctrl.request(SlipTypeManager.class, "get", tc)).get(0));
		Slip rireki = ctrl.request(OilPaymentSlipManager.class, "getSlipRireki", slip);
		// The entry takes count 2, the highest in the history, not the lower 1.
		assertEquals(2, rireki.getHeader().getSWK_UPD_CNT());
	}
}
