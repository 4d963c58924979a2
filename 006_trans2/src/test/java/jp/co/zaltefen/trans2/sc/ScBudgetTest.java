/*
 * Integration tests that run the SC0090 ship budget manager and the SC0040 and SC0050 list
 * managers through one shared TController against an in-memory H2 database in Oracle mode. setUp
 * logs in, seeds the master rows these tests need and enters a 2040 budget, which the agreement
 * and estimate-result tests only read. The helpers build budgets, search conditions, an import
 * workbook, and a PDF pixel count. Each block of direct SQL is followed by DBUtil.endRequest(true)
 * before a manager reads those rows. The budget tests delete the years they enter (2024, 2025,
 * 2026), and the company flag that one test changes is reset in a finally block.
 */
package jp.co.zaltefen.trans2.sc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.define.SumCurrencyDivision;
import jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementCondition;
import jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementManager;
import jp.co.zaltefen.trans2.sc.model.shipestimate.agreement.ShipEstimateAgreementViewObject;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultCondition;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultManager;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultManagerImpl;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultScheduleBook;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultScheduleDetail;
import jp.co.zaltefen.trans2.sc.model.shipestimate.result.ShipEstimateResultViewObject;
import jp.co.zaltefen.trans2.sc.model.shipbudget.OW_SHIP_ESTIMATE_DTL;
import jp.co.zaltefen.trans2.sc.model.shipbudget.OW_SHIP_ESTIMATE_HDR;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudget;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudgetListViewObject;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudgetManager;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipBudgetSearchCondition;
import jp.co.zaltefen.trans2.sc.model.shipbudget.ShipItemForShipBudget;
import jp.co.zaltefen.trans2.sc.model.shipbudget.UpRate;
import jp.co.zaltefen.trans2.sc.ui.SC0090EditDisplayDialogCtrl.Spread;
import jp.co.zaltefen.trans2.sc.ui.SC0090EditDisplayDialogCtrl.Tab;

/** SC0090 (ship budgets per vessel and year, with their version) and the lists read from them, SC0040 (agreement) and SC0050 (estimate against result), through their models. */
class ScBudgetTest {

	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		// Set before login and before any DBUtil connection, so every connection in the run opens
		// this in-memory H2 database; DB_CLOSE_DELAY=-1 keeps its contents between connections for
		// the whole JVM.
		System.setProperty("db.url", "jdbc:h2:mem:sc-budget;MODE=Oracle;DB_CLOSE_DELAY=-1");
		// TLoginInfo.getCompany(), used by the import and list conditions below, reads the company
		// of this login.
		new TAppletMain().login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		st.execute("INSERT INTO CM_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME, VESSEL_NAME_S) VALUES ('ZTF', 'BV', 'BV', 'BV')");
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S) VALUES ('ZTF', 'BMC', 'BMC', 'BMC')");
		st.execute("INSERT INTO OW_VERSION_MST (VERSION_CODE, VERSION_NAME) VALUES ('BV1', 'BV1')");
		st.execute("INSERT INTO OW_CFP_KMK_BASE_MST (CFP_SUBJECT_CODE, CFP_SUBJECT_NAME, ODR, AUTO_UP, UP_RATE) VALUES ('B01', 'B01', 1, 1, 0)");
		st.execute("INSERT INTO OW_COST_ITEM_GRP_MST (KAI_CODE, COST_ITEM_GRP_CODE, COST_ITEM_GRP_NAME, COST_ITEM_GRP_NAMES, COST_ITEM_GRP_DIV) VALUES ('ZTF', 'BG', 'BG', 'BG', '1')");
		// This link row ties item B01 to cost group BG, which the import sheet's item line also
		// uses; tearDown removes it.
		st.execute("INSERT INTO OW_KMK_LINK_MST (KAI_CODE, CFP_SUBJECT_CODE, SHIP_COST_ITEM_NAME, SHIP_COST_ITEM_NAMES, KMK_CODE, COST_ITEM_GRP_CODE, KYOTEISHO_NAME, KYOTEISHO_SORT_NO, LUMPSUM_KBN) VALUES ('ZTF', 'B01', 'B01', 'B01', '8100', 'BG', 'B01', 1, '0')");
		// The up rate 3 for B01 under version BV1 is what getUpRateList later returns as the first
		// B01 entry.
		st.execute("INSERT INTO OW_UP_RATE_MST (CFP_SUBJECT_CODE, NENDO, UP_RATE, VERSION_CODE) VALUES ('B01', 2024, 3, 'BV1')");
		// Rate 150 for fiscal 2024 prices the 2024 budget's dollar amounts: month 1 is 1000 yen
		// plus 1 dollar × 150, giving 1150.
		st.execute("INSERT INTO OW_RATE_MANAGE_MST (FISCAL_YEAR, RATE, RATE_TYPE) VALUES ('2024', 150, '01')");
		// the estimate rates of the year before, the year and the year after (SC0050)
		for (int y = 2039; y <= 2041; y++) {
			// Rate 140 for each fiscal year 2039, 2040 and 2041, matching the rate that the SC0050
			// test passes in its condition.
			st.execute("INSERT INTO OW_RATE_MANAGE_MST (FISCAL_YEAR, RATE, RATE_TYPE) VALUES ('" + y + "', 140, '01')");
		}
		st.execute("INSERT INTO OW_VESSEL_MST (KAI_CODE, VESSEL_CODE, VESSEL_NAME) VALUES ('ZTF', 'BV', 'BV')");
		st.close();
		DBUtil.endRequest(true);
		// the budget of 2040 that the estimate lists (SC0040, SC0050) read
		List<ShipBudget> list = new ArrayList<ShipBudget>();
		list.add(budget(2040, new BigDecimal("1000"), new BigDecimal("2000")));
		// Entered once for the whole class and never deleted, so the agreement search for 2041
		// must come back empty while 2040 finds this one budget.
		ctrl.request(ShipBudgetManager.class, "entry", list, null);
	}

	/** The link row goes again: the module's test classes share one database and list every ship cost item */
	@AfterAll
	static void tearDown() throws Exception {
		DBUtil.getConnection().createStatement().executeUpdate("DELETE FROM OW_KMK_LINK_MST WHERE CFP_SUBJECT_CODE = 'B01'");
		DBUtil.endRequest(true);
	}

	/** One year's budget as SC0090's edit dialog builds it: a manager (MD) and an owner (OD) line of item B01 */
	static ShipBudget budget(int year, BigDecimal md, BigDecimal od) {
		// The header keys (company ZTF, vessel BV, manager BMC) are the ones setUp seeded and
		// condition() searches by, and the version BV1 is the one whose up rates are seeded.
		ShipBudget b = new ShipBudget();
		OW_SHIP_ESTIMATE_HDR h = new OW_SHIP_ESTIMATE_HDR();
		h.setKAI_CODE("ZTF");
		h.setVESSEL_CODE("BV");
		h.setMANAGER_COMPANY("BMC");
		h.setEST_YEAR(year);
		h.setVersionCode("BV1");
		h.setOffHire1(2);
		b.setHeaderInfo(h);
		b.addManagerDtl(detail(year, ODType.MD, md));
		b.addOwnerDtl(detail(year, ODType.OD, od));
		return b;
	}

	/**
	 * Only month 1 is filled: amount in yen and one dollar. At a rate r, month 1's key-currency
	 * total is therefore amount + r, for example 1000 + 150 = 1150.
	 */
	static OW_SHIP_ESTIMATE_DTL detail(int year, ODType od, BigDecimal amount) {
		OW_SHIP_ESTIMATE_DTL d = new OW_SHIP_ESTIMATE_DTL();
		d.setKAI_CODE("ZTF");
		d.setVESSEL_CODE("BV");
		d.setMANAGER_COMPANY("BMC");
		d.setTARGET_YEAR(year);
		d.setCOST_KBN(od.code);
		d.setSUBJECT_CODE("B01");
		d.setInputAmount(amount);
		d.setInputAmountJPY(1, amount);
		d.setInputAmountUSD(1, BigDecimal.ONE);
		return d;
	}

	/**
	 * Matches the keys that budget() writes, so a search finds exactly the budgets entered here
	 * for that vessel and manager.
	 */
	static ShipBudgetSearchCondition condition(int year) {
		ShipBudgetSearchCondition c = new ShipBudgetSearchCondition();
		c.setCompanyCode("ZTF");
		c.setVesselCode("BV");
		c.setManagerCompanyCode("BMC");
		c.setEstYear(year);
		return c;
	}

	@Test
	void budgetsAreEnteredListedChangedExportedAndDeleted() throws Exception {
		List<ShipBudget> list = new ArrayList<ShipBudget>();
		list.add(budget(2024, new BigDecimal("1000"), new BigDecimal("2000")));
		list.add(budget(2025, new BigDecimal("1100"), new BigDecimal("2100")));
		// Enters two years in one request; the same list is sent again next to check that a
		// duplicate year is refused.
		ctrl.request(ShipBudgetManager.class, "entry", list, null);
		// a second entry of the same year is refused
		TException e = assertThrows(TException.class, () -> ctrl.request(ShipBudgetManager.class, "entry", list, null));
		assertEquals("W00005", e.getMessageID());

		// The names come from the CM_VESSEL_MST and TRI_MST rows seeded in setUp, each holding
		// 'BV' and 'BMC'.
		List<ShipBudgetListViewObject> headers = ctrl.request(ShipBudgetManager.class, "getShipBudgetHeader", condition(2024));
		assertEquals(1, headers.size());
		assertEquals("BV", headers.get(0).getVesselNames());
		assertEquals("BMC", headers.get(0).getManagerCompanyNames());

		// the edit reads the ten years from 2024 and locks them
		ShipBudgetSearchCondition c = condition(2024);
		c.setDoExclude(true);
		List<ShipBudget> read = ctrl.request(ShipBudgetManager.class, "getShipBudget", c);
		// Of the ten years 2024 to 2033, only 2024 and 2025 have budgets; the 2040 budget from
		// setUp falls outside the range, so the count is 2.
		assertEquals(2, read.size());
		assertEquals(1, read.get(0).getManagerDtlList().size());
		// The owner line's stored amount is the 2000 given to setInputAmount in budget().
		assertEquals(0, new BigDecimal("2000").compareTo(read.get(0).getOwnerDtlList().get(0).getAMOUNT()));
		assertEquals("BV1", read.get(0).getHeaderInfo().getVersionCode());
		// month 1 in the key currency: 1000 yen plus 1 dollar at the year's rate 150
		assertEquals(0, new BigDecimal("1150").compareTo(read.get(0).getManagerDtlList().get(0).getTotalKinList().get(0)));

		// the owner side alone is saved again: the manager line stays
		read.get(0).getOwnerDtlList().get(0).setInputAmount(new BigDecimal("2500"));
		// The ODType.OD argument limits the save to owner lines, which is why the manager line is
		// still there on the next read.
		ctrl.request(ShipBudgetManager.class, "modify", read, ODType.OD);
		// Releases the locks that the doExclude read took, so later edits and deletes of these
		// years are not refused as locked.
		ctrl.request(ShipBudgetManager.class, "unlockAll");
		read = ctrl.request(ShipBudgetManager.class, "getShipBudget", condition(2024));
		assertEquals(0, new BigDecimal("2500").compareTo(read.get(0).getOwnerDtlList().get(0).getAMOUNT()));
		assertEquals(1, read.get(0).getManagerDtlList().size());
		Map<String, List<UpRate>> rates = ctrl.request(ShipBudgetManager.class, "getUpRateList", "BV1");
		assertEquals(0, new BigDecimal("3").compareTo(rates.get("B01").get(0).getUpRate()));
		// The rate for the condition's year 2024 is the 150 seeded in OW_RATE_MANAGE_MST.
		assertEquals(0, new BigDecimal("150").compareTo((BigDecimal) ctrl.request(ShipBudgetManager.class, "getExRateOnEstYear", condition(2024))));

		byte[] xls = ctrl.request(ShipBudgetManager.class, "getExcel", condition(2024));
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);
		// The detail export works from the budgets already in memory, not from a new search.
		xls = ctrl.request(ShipBudgetManager.class, "getExcelDetail", read, Spread.Summary, Tab.EstYear);
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);

		// a year another user is editing cannot be deleted
		DBUtil.getConnection().createStatement().executeUpdate("UPDATE OW_SHIP_ESTIMATE_HDR SET SHR_KAI_CODE = 'ZTF', SHR_PRG_ID = 'SC0090', SHR_USR_ID = 'OTHER' WHERE VESSEL_CODE = 'BV' AND EST_YEAR = 2025");
		DBUtil.endRequest(true);
		e = assertThrows(TException.class, () -> ctrl.request(ShipBudgetManager.class, "delete", "ZTF", "BV", "BMC", 2025));
		assertEquals("W01134", e.getMessageID());
		// This has no WHERE clause, so it clears the share columns on every header, the 2040
		// budget's included, before the two deletes.
		DBUtil.getConnection().createStatement().executeUpdate("UPDATE OW_SHIP_ESTIMATE_HDR SET SHR_KAI_CODE = NULL, SHR_PRG_ID = NULL, SHR_USR_ID = NULL");
		DBUtil.endRequest(true);
		ctrl.request(ShipBudgetManager.class, "delete", "ZTF", "BV", "BMC", 2024);
		ctrl.request(ShipBudgetManager.class, "delete", "ZTF", "BV", "BMC", 2025);
		// After both deletes, the search and the Excel export both return null rather than an
		// empty result.
		assertNull(ctrl.request(ShipBudgetManager.class, "getShipBudget", condition(2024)));
		assertNull(ctrl.request(ShipBudgetManager.class, "getExcel", condition(2024)));
	}

	/** A budget sheet as the import reads it: the year, vessel and manager at the top, one line per item from row 7 */
	static File sheet(String od, String amount) throws Exception {
		// Layout: row 0 holds the year in column 2 and the vessel in column 4. Rows 1 and 2 hold
		// company and manager in column 4, and rows 3 to 5 hold filler. Row 6 holds the item, its
		// group and the MD/OD side. Month m (0-based) puts its amount at column 9+3m and "0" at
		// 10+3m, so month 1 is columns 9 and 10 and month 12 is columns 42 and 43.
		HSSFWorkbook wb = new HSSFWorkbook();
		HSSFSheet sh = wb.createSheet("Budget");
		HSSFRow r = sh.createRow(0);
		r.createCell(2).setCellValue(2026);
		r.createCell(4).setCellValue("BV");
		sh.createRow(1).createCell(4).setCellValue("ZTF");
		sh.createRow(2).createCell(4).setCellValue("BMC");
		for (int i = 3; i < 6; i++) {
			sh.createRow(i).createCell(0).setCellValue("-");
		}
		r = sh.createRow(6);
		r.createCell(0).setCellValue("B01");
		r.createCell(1).setCellValue("BG");
		r.createCell(4).setCellValue(od);
		for (int m = 0; m < 12; m++) {
			// Amounts are written as text cells, not numeric cells.
			r.createCell(9 + 3 * m).setCellValue(amount);
			r.createCell(10 + 3 * m).setCellValue("0");
		}
		// A temporary file deleted at JVM exit, so each call gives the import a fresh path.
		File f = File.createTempFile("budget", ".xls");
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		wb.write(out);
		out.close();
		return f;
	}

	/**
	 * Each call asks the manager for ZTF's ship item list, so it includes item B01 through the
	 * link row seeded in setUp. Year 2026 matches the year written in the sheet, and the yen and
	 * dollar currencies come from the logged-in company.
	 */
	static ShipBudgetSearchCondition importCondition(ODType od) throws Exception {
		ShipBudgetSearchCondition c = new ShipBudgetSearchCondition();
		c.setShipItemList((List<ShipItemForShipBudget>) ctrl.request(ShipBudgetManager.class, "getShipItemList", "ZTF"));
		c.setEstYear(2026);
		c.setJpy(TLoginInfo.getCompany().getJPY());
		c.setUsd(TLoginInfo.getCompany().getUSD());
		c.setOdType(od);
		return c;
	}

	@Test
	void budgetSheetIsImportedAndImportedAgainOverTheStoredOne() throws Exception {
		File f = sheet("MD", "100");
		// No 2026 budget exists yet for this sheet's vessel and manager, so exist reports FALSE
		// before the first import.
		assertEquals(Boolean.FALSE, ctrl.request(ShipBudgetManager.class, "exist", f, importCondition(ODType.MD)));
		List<ShipBudget> read = ctrl.request(ShipBudgetManager.class, "execute", f, importCondition(ODType.MD));
		assertEquals(1, read.get(0).getManagerDtlList().size());
		// The sheet's month-1 amount of "100" lands in the manager line's first yen month.
		assertEquals(0, new BigDecimal("100").compareTo(read.get(0).getManagerDtlList().get(0).getAMOUNT_YEN_1()));
		ctrl.request(ShipBudgetManager.class, "unlockAll");

		f = sheet("MD", "200");
		// The first import stored 2026, so the same keys now report TRUE, and the second import
		// replaces that budget rather than adding to it, leaving one line with 200.
		assertEquals(Boolean.TRUE, ctrl.request(ShipBudgetManager.class, "exist", f, importCondition(ODType.MD)));
		read = ctrl.request(ShipBudgetManager.class, "execute", f, importCondition(ODType.MD));
		assertEquals(1, read.get(0).getManagerDtlList().size());
		assertEquals(0, new BigDecimal("200").compareTo(read.get(0).getManagerDtlList().get(0).getAMOUNT_YEN_1()));
		ctrl.request(ShipBudgetManager.class, "unlockAll");
		// Removes 2026 so that no budget from this test stays in the shared database.
		ctrl.request(ShipBudgetManager.class, "delete", "ZTF", "BV", "BMC", 2026);
	}

	@Test
	void agreementIsListedPrintedAndExported() throws Exception {
		ShipEstimateAgreementCondition c = new ShipEstimateAgreementCondition();
		c.setCompany(TLoginInfo.getCompany());
		c.setYear(2040);
		// Only the 2040 budget from setUp exists for that year, so exactly one row is found.
		List<ShipEstimateAgreementViewObject> found = ctrl.request(ShipEstimateAgreementManager.class, "getSearch", c);
		assertEquals(1, found.size());
		assertEquals("BV", found.get(0).getVesselCode());
		// the checked rows go to the preview and the Excel file
		ShipEstimateAgreementCondition p = new ShipEstimateAgreementCondition();
		p.setCompany(TLoginInfo.getCompany());
		p.setYear(2040);
		p.setOwnerCodeList(new ArrayList<String>(Arrays.asList("ZTF")));
		p.setVesselCodeList(new ArrayList<String>(Arrays.asList("BV")));
		p.setManagerCodeList(new ArrayList<String>(Arrays.asList("BMC")));
		byte[] pdf = ctrl.request(ShipEstimateAgreementManager.class, "getPreview", p);
		// A PDF begins with the four bytes "%PDF", so checking them is enough to tell the reply is
		// a PDF without parsing it.
		assertTrue(new String(pdf, 0, 4).startsWith("%PDF"));
		// the header's exchange rate shows inside its pale yellow highlight, not under it
		assertTrue(darkPixelsInFill(pdf, 0xFFFF99) > 0);
		byte[] xls = ctrl.request(ShipEstimateAgreementManager.class, "getExcel", p);
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);
		c.setYear(2041);
		assertTrue(((List<?>) ctrl.request(ShipEstimateAgreementManager.class, "getSearch", c)).isEmpty());
	}

	/** Dark (text) pixels inside the box that the fill colour rgb covers on the PDF's first page */
	static int darkPixelsInFill(byte[] pdf, int rgb) throws Exception {
		// The first page is rendered at 144 dpi, twice PDF's 72 units per inch, so even small text
		// covers enough pixels to count.
		PDDocument doc = PDDocument.load(pdf);
		BufferedImage img = new PDFRenderer(doc).renderImageWithDPI(0, 144);
		doc.close();
		// The box starts empty (x0 and y0 past the image, x1 and y1 at -1). It grows to the
		// smallest rectangle holding every pixel whose RGB, with alpha masked off, equals rgb
		// exactly.
		int x0 = img.getWidth(), y0 = img.getHeight(), x1 = -1, y1 = -1;
		for (int y = 0; y < img.getHeight(); y++) {
			for (int x = 0; x < img.getWidth(); x++) {
				if ((img.getRGB(x, y) & 0xFFFFFF) == rgb) {
					x0 = Math.min(x0, x);
					y0 = Math.min(y0, y);
					x1 = Math.max(x1, x);
					y1 = Math.max(y1, y);
				}
			}
		}
		// If no pixel matched, x0 > x1 and y0 > y1, both loops skip, and 0 is returned, so a
		// missing highlight fails the caller's assertion instead of throwing.
		int dark = 0;
		for (int y = y0; y <= y1; y++) {
			for (int x = x0; x <= x1; x++) {
				Color c = new Color(img.getRGB(x, y));
				// A pixel counts as dark only when all three channels are below 128; anything
				// inside the box counts, not only pixels that lie on the fill.
				if (c.getRed() < 128 && c.getGreen() < 128 && c.getBlue() < 128) {
					dark++;
				}
			}
		}
		return dark;
	}

	/** SC0050's condition: the fiscal year 2040 (April to March) month by month */
	static ShipEstimateResultCondition resultCondition() {
		ShipEstimateResultCondition c = new ShipEstimateResultCondition();
		c.setCompany(TLoginInfo.getCompany());
		c.setSumCur(SumCurrencyDivision.JPY);
		int year = 2040;
		int mon = 4;
		// Slot n runs from the first to the last day of month 4+n-1. After December the month is
		// passed as 13, 14 and 15 with the year left at 2040.
		c.setFromDate1(DateUtil.getDate(year, mon + 0, 1));
		c.setToDate1(DateUtil.getLastDate(year, mon + 0));
		c.setFromDate2(DateUtil.getDate(year, mon + 1, 1));
		c.setToDate2(DateUtil.getLastDate(year, mon + 1));
		c.setFromDate3(DateUtil.getDate(year, mon + 2, 1));
		c.setToDate3(DateUtil.getLastDate(year, mon + 2));
		c.setFromDate4(DateUtil.getDate(year, mon + 3, 1));
		c.setToDate4(DateUtil.getLastDate(year, mon + 3));
		c.setFromDate5(DateUtil.getDate(year, mon + 4, 1));
		c.setToDate5(DateUtil.getLastDate(year, mon + 4));
		c.setFromDate6(DateUtil.getDate(year, mon + 5, 1));
		c.setToDate6(DateUtil.getLastDate(year, mon + 5));
		c.setFromDate7(DateUtil.getDate(year, mon + 6, 1));
		c.setToDate7(DateUtil.getLastDate(year, mon + 6));
		c.setFromDate8(DateUtil.getDate(year, mon + 7, 1));
		c.setToDate8(DateUtil.getLastDate(year, mon + 7));
		c.setFromDate9(DateUtil.getDate(year, mon + 8, 1));
		c.setToDate9(DateUtil.getLastDate(year, mon + 8));
		c.setFromDate10(DateUtil.getDate(year, mon + 9, 1));
		c.setToDate10(DateUtil.getLastDate(year, mon + 9));
		c.setFromDate11(DateUtil.getDate(year, mon + 10, 1));
		c.setToDate11(DateUtil.getLastDate(year, mon + 10));
		c.setFromDate12(DateUtil.getDate(year, mon + 11, 1));
		c.setToDate12(DateUtil.getLastDate(year, mon + 11));
		// The overall ranges span slot 1's first day to slot 12's last day.
		c.setFromYmDate(c.getFromDate1());
		c.setToYmDate(c.getToDate12());
		c.setYmFrom(c.getFromDate1());
		c.setYmTo(c.getToDate12());
		c.setYear(year);
		c.setPlanResultContrast(true);
		c.setPlanResultSchedule(true);
		return c;
	}

	@Test
	void estimateResultContrastAndScheduleArePrintedAndExported() throws Exception {
		// The search finds only the 2040 budget entered in setUp.
		List<ShipEstimateResultViewObject> found = ctrl.request(ShipEstimateResultManager.class, "getSearch", resultCondition());
		assertEquals(1, found.size());
		// the year's budget (manager and owner lines: yen, dollars, and both at the rate 140) against no payments yet
		assertEquals(0, new BigDecimal("3000").compareTo(found.get(0).getEstSumJpy()));
		// Each of the two lines also holds 1 dollar, so 3000 + 2 × 140 = 3280.
		assertEquals(0, new BigDecimal("3280").compareTo(found.get(0).getEstSumUsdSum()));
		// avoidNull turns a null actual sum into zero, so the check holds whether the manager
		// returns null or zero when there are no payments.
		assertEquals(0, BigDecimal.ZERO.compareTo(DecimalUtil.avoidNull(found.get(0).getActSumJpy())));
		ShipEstimateResultCondition p = resultCondition();
		p.setOwnerCodeList(new ArrayList<String>(Arrays.asList("ZTF")));
		p.setVesselCodeList(new ArrayList<String>(Arrays.asList("BV")));
		p.setManagerCodeList(new ArrayList<String>(Arrays.asList("BMC")));
		p.setRate(new BigDecimal("140"));
		// Each report request gets its own clone of the same condition.
		byte[] pdf = ctrl.request(ShipEstimateResultManager.class, "getContrastPreview", p.clone());
		assertTrue(new String(pdf, 0, 4).startsWith("%PDF"));
		// the schedule: the manager's yen budget in April (the first month of the year) and in the year's total
		ShipEstimateResultScheduleBook book = ctrl.request(ShipEstimateResultManagerImpl.class, "getSchedule", p.clone());
		// The first detail row of the first sheet is the manager's yen row, tagged "A_JPY".
		ShipEstimateResultScheduleDetail yen = (ShipEstimateResultScheduleDetail) book.getSheetAt(0).getDetail().get(0);
		assertEquals("A_JPY", yen.getRate());
		// Index 0 is April, which holds the month-1 input of 1000. Index 12, the thirteenth entry,
		// is the year's total, also 1000 because no other month has an amount.
		assertEquals(0, new BigDecimal("1000").compareTo(yen.getEstList().get(0)));
		assertEquals(0, new BigDecimal("1000").compareTo(yen.getEstList().get(12)));
		pdf = ctrl.request(ShipEstimateResultManager.class, "getSchedulePreview", p.clone());
		assertTrue(new String(pdf, 0, 4).startsWith("%PDF"));
		byte[] xls = ctrl.request(ShipEstimateResultManager.class, "getContrastExcel", p.clone());
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);
		xls = ctrl.request(ShipEstimateResultManager.class, "getScheduleExcel", p.clone());
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);
	}

	@Test
	void estimateResultContrastWithAccrualsIsPrintedForACompanyThatDividesByTheRate() throws Exception {
		// CONV_KBN 1 on company ZTF selects the conversion that divides by the rate, and
		// endRequest(true) follows before the preview reads it.
		DBUtil.getConnection().createStatement().executeUpdate("UPDATE CMP_MST SET CONV_KBN = 1 WHERE KAI_CODE = 'ZTF'");
		DBUtil.endRequest(true);
		try {
			ShipEstimateResultCondition p = resultCondition();
			p.setOwnerCodeList(new ArrayList<String>(Arrays.asList("ZTF")));
			p.setVesselCodeList(new ArrayList<String>(Arrays.asList("BV")));
			p.setManagerCodeList(new ArrayList<String>(Arrays.asList("BMC")));
			p.setRate(new BigDecimal("140"));
			// Adds accruals to the contrast, as the test name says.
			p.setEstInc(true);
			byte[] pdf = ctrl.request(ShipEstimateResultManager.class, "getContrastPreview", p);
			assertTrue(new String(pdf, 0, 4).startsWith("%PDF"));
		} finally {
			// Restoring CONV_KBN to 0 in finally keeps the flag from reaching other tests even
			// when the preview throws.
			DBUtil.getConnection().createStatement().executeUpdate("UPDATE CMP_MST SET CONV_KBN = 0 WHERE KAI_CODE = 'ZTF'");
			DBUtil.endRequest(true);
		}
	}
}
