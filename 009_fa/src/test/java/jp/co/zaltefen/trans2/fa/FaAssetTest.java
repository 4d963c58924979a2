/*
 * Drives the asset server jobs through one controller against an in-memory H2 database, with the
 * tests run in @Order sequence because each one relies on what earlier ones stored. login seeds a
 * department, four accounts and kind K1 once. Test 1 enters asset A0000001, and later tests read
 * it back through reports, trade searches and the monthly close. The declining-balance test adds
 * kind K3 and two assets, then removes them. The numbering test works on a separate company whose
 * rows it deletes afterwards. Helper methods build the entities and search conditions the way the
 * screens do.
 */
package jp.co.zaltefen.trans2.fa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.fa.entity.asset.Fa;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBaseDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaBook;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeDtl;
import jp.co.zaltefen.trans2.fa.entity.asset.FaTradeSubDtl;
import jp.co.zaltefen.trans2.fa.logic.info.FaAnnualDepreciationInfoManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaAnnualDepreciationSearchCondition;
import jp.co.zaltefen.trans2.fa.logic.info.FaDepreciationScheduleInfoManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaDepreciationScheduleSearchCondition;
import jp.co.zaltefen.trans2.fa.logic.info.FaDepreciationStatementInfoManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaDepreciationStatementSearchCondition;
import jp.co.zaltefen.trans2.fa.logic.info.FaLedgerInfoManager;
import jp.co.zaltefen.trans2.fa.logic.info.FaLedgerSearchCondition;
import jp.co.zaltefen.trans2.fa.logic.info.FaManager;
import jp.co.zaltefen.trans2.fa.logic.asset.TradeManager;
import jp.co.zaltefen.trans2.fa.model.asset.number.AssetNoManager;
import jp.co.zaltefen.trans2.fa.model.close.FaCloseManager;
import jp.co.zaltefen.trans2.fa.model.trade.FaTradeSearchConditon;
import jp.co.zaltefen.trans2.fa.logic.info.FaSearchConditon;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16Manager;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16SearchCondition;
import jp.co.zaltefen.trans2.fa.model.appendix.Appendix16_2SearchCondition;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindBookMst;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindInfoManager;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindMst;
import jp.co.zaltefen.trans2.fa.model.asset.kind.FaAssetKindSearchCondition;
import jp.co.zaltefen.trans2.fa.model.management.FaManagementAngleSearchCondition;

/**
 * The asset jobs on one asset (kind made as MF0021 does): FA0011 acquisition and depreciation, the FA0100-FA0130
 * reports, FA0070's unissued trades and FA0081's monthly close.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class FaAssetTest {

	/** Controller as the programs use it */
	static TController ctrl = new TController() {
	};

	/** whether the company's rows and kind K1 exist (other test classes of the module call login() too) */
	static boolean ready;

	/**
	 * JUnit calls this once before the class; because other test classes call it as well, the
	 * static ready flag makes any later call return at once, so the seed rows are inserted only
	 * once per JVM.
	 */
	@BeforeAll
	static void login() throws Exception {
		if (ready) {
			return;
		}
		ready = true;
		// A named in-memory H2 database in Oracle mode; DB_CLOSE_DELAY=-1 keeps its content while
		// no connection is open, so rows stay between requests and test classes.
		System.setProperty("db.url", "jdbc:h2:mem:fa-asset;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		// Department D1 is referenced by the trade and its charge row in asset().
		conn.createStatement().executeUpdate("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S) VALUES ('ZTF', 'D1', 'D1', 'D1')");
		// These four account codes are the ones kind() puts on a kind, and each is valid over the
		// whole date range used.
		for (String kmk : new String[] { "1500", "1510", "1590", "7500" }) {
			conn.createStatement().executeUpdate("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, HKM_KBN, STR_DATE, END_DATE)"
					+ " VALUES ('ZTF', '" + kmk + "', 'K', 'K', 0, 0, 0, DATE '1900-01-01', DATE '9999-12-31')");
		}
		// The direct inserts are closed with endRequest(true) before the controller request below,
		// the same pattern every direct-SQL step here follows.
		DBUtil.endRequest(true);
		// Kind K1, with depreciation method 1, is the kind asset() refers to.
		ctrl.request(FaAssetKindInfoManager.class, "entryFaAssetKindInfo", kind("K1", 1));
	}

	/** An asset kind as MF0021 enters it, on the items of the test company, with one book of a depreciation method */
	static FaAssetKindMst kind(String code, int deprMethod) throws Exception {
		// Uses the account codes seeded in login; with other codes the kind would refer to
		// accounts that do not exist.
		FaAssetKindMst kind = new FaAssetKindMst();
		kind.setKAI_CODE("ZTF");
		kind.setASSETKIND_CODE(code);
		kind.setASSETKIND_NAME(code);
		kind.setASSETKIND_NAME_S(code);
		kind.setASSETTYPE(1);
		kind.setDEPR_KIND(1);
		kind.setKEITAI(1);
		kind.setKOS_KMK_CODE("1500");
		kind.setKARI_KMK_CODE("1510");
		kind.setSYOU_KMK_CODE("1590");
		kind.setGENKA_KMK_CODE("7500");
		kind.setSTR_DATE(DateUtil.toYMDDate("1900/01/01"));
		kind.setEND_DATE(DateUtil.toYMDDate("9999/12/31"));
		// A single book, number 1, marked as used, with the method passed in: 1 for K1 and 3 for
		// K3.
		FaAssetKindBookMst book = new FaAssetKindBookMst();
		book.setKAI_CODE("ZTF");
		book.setASSETKIND_CODE(code);
		book.setBOOK_NO(1);
		book.setDEPR_METHOD(deprMethod);
		book.setUse(true);
		List<FaAssetKindBookMst> books = new ArrayList<FaAssetKindBookMst>();
		books.add(book);
		kind.setAssetKindBookList(books);
		return kind;
	}

	/** An asset as FA0011 builds it: cost 1,200,000, 5 years, straight line, book 1 */
	static Fa asset(String no) throws Exception {
		// One base row, one book 1 and one acquisition trade (transact kind 1), with a single
		// charge row putting 100 percent on D1.
		Fa fa = new Fa();
		FaBaseDtl base = new FaBaseDtl();
		base.setKAI_CODE("ZTF");
		base.setASSET_KBN(1);
		base.setASSET_NO(no);
		base.setASSET_SUB_NO("001");
		base.setASSET_NAME("PC " + no);
		base.setSYUTOKU_DATE(DateUtil.toYMDDate("2026/04/01"));
		base.setDEPR_DATE(DateUtil.toYMDDate("2026/04/01"));
		base.setSYUTOKU_COST(new BigDecimal("1200000"));
		base.setUSE_KBN(1);
		base.setSTATUS_KBN(1);
		fa.setBase(base);
		FaBook book = new FaBook();
		book.setBookNo(1);
		FaTradeDtl trade = new FaTradeDtl();
		trade.setTRANSACT_KBN(1);
		trade.setTRANSACT_DATE(DateUtil.toYMDDate("2026/04/01"));
		trade.setNENDO(2026);
		trade.setDEPR_DATE(DateUtil.toYMDDate("2026/04/01"));
		trade.setASSETKIND_CODE("K1");
		trade.setQUANTITY(BigDecimal.ONE);
		trade.setSYUTOKU_ZEI_KIN(BigDecimal.ZERO);
		// Five years of life, so a straight-line book gives 1,200,000 / 60 months = 20,000 a
		// month.
		trade.setESTIMATED_LIFE(new BigDecimal("5"));
		trade.setINC_SYUTOKU_COST(new BigDecimal("1200000"));
		trade.setINC_BOKA_COST(new BigDecimal("1200000"));
		trade.setDEP_CODE("D1");
		FaTradeSubDtl sub = new FaTradeSubDtl();
		sub.setCHARGE_DEP_CODE("D1");
		sub.setCHARGE_RATE(new BigDecimal("100"));
		List<FaTradeSubDtl> subs = new ArrayList<FaTradeSubDtl>();
		subs.add(sub);
		trade.setTradeSubDtlList(subs);
		trade.setSALVAGE_AMOUNT(BigDecimal.ZERO);
		book.addTrade(trade);
		fa.addBook(book);
		return fa;
	}

	static Fa find(String no) throws Exception {
		FaSearchConditon c = new FaSearchConditon();
		c.setKaiCode("ZTF");
		c.setAssetNo(no);
		c.setAssetSubNo("001");
		// The search takes the asset under number A or R plus sub number 001, with fiscal year
		// 2026 as its limit and simulation outside a fiscal year allowed.
		c.setNendoBefore(2026);
		c.setSimulationWithoutFiscalYear(true);
		List<Fa> list = ctrl.request(FaManager.class, "getFa", c);
		// Returns null for a null or empty result, which the deletion check relies on.
		return list == null || list.isEmpty() ? null : list.get(0);
	}

	@Test
	@Order(1)
	void acquireThenFindAndDepreciate() throws Exception {
		// Enters the asset through the same manager call as the acquisition screen, then reads it
		// back with find.
		ctrl.request(FaManager.class, "entryNewFa", asset("A0000001"));
		Fa fa = find("A0000001");
		assertEquals("PC A0000001", fa.getBase().getASSET_NAME());
		// compareTo rather than equals, so a value with a different scale, such as 1200000.00,
		// still matches.
		assertEquals(0, new BigDecimal("1200000").compareTo(fa.getCurrentTradeFromAll().getINC_SYUTOKU_COST()));
		Connection conn = DBUtil.getConnection();
		ResultSet rs = conn.createStatement().executeQuery("SELECT * FROM FA_DEPR_DTL WHERE ASSET_NO = 'A0000001'");
		assertTrue(rs.next());
		// The first monthly theoretical column must hold 1,200,000 / (5 x 12) = 20,000.
		assertEquals(0, new BigDecimal("20000").compareTo(rs.getBigDecimal("DEPR_RIRON_COST_1")), "1,200,000 over 60 months");
		DBUtil.endRequest(true);
	}

	/** No management angles (the options unit's default) */
	static List<FaManagementAngleSearchCondition> angles() {
		// Three conditions, each with no values set, one for each management angle.
		List<FaManagementAngleSearchCondition> list = new ArrayList<FaManagementAngleSearchCondition>();
		for (int i = 0; i < 3; i++) {
			list.add(new FaManagementAngleSearchCondition());
		}
		return list;
	}

	static void assertPdf(byte[] b) {
		// Decodes the first four bytes; an array shorter than four bytes throws, which also fails
		// the test.
		assertEquals("%PDF", new String(b, 0, 4));
	}

	@Test
	@Order(2)
	void ledgerListsTheAssetAsPdfAndExcel() throws Exception {
		FaLedgerSearchCondition c = new FaLedgerSearchCondition();
		c.setKaiCode("ZTF");
		c.setDenDate(DateUtil.toYMDDate("2026/04/30"));
		c.setBookNo(1);
		c.setManagementAngleSearchConditions(angles());
		c.setIncDec(0);
		c.setOngoing(true);
		c.setAcq(true);
		c.setCurrencyType(CurrencyType.KEY);
		assertPdf((byte[]) ctrl.request(FaLedgerInfoManager.class, "getReport", c));
		byte[] xls = ctrl.request(FaLedgerInfoManager.class, "getExcel", c);
		assertTrue(xls.length > 0);
	}

	@Test
	@Order(2)
	void ledgerExcelHeadsTheCostColumnWithItsWord() throws Exception {
		FaLedgerSearchCondition c = new FaLedgerSearchCondition();
		c.setKaiCode("ZTF");
		c.setDenDate(DateUtil.toYMDDate("2026/04/30"));
		c.setBookNo(1);
		c.setManagementAngleSearchConditions(angles());
		c.setOngoing(true);
		c.setAcq(true);
		c.setCurrencyType(CurrencyType.KEY);
		// Heading in row 0, the asset's values in row 1; this condition sets no IncDec, unlike the
		// test above.
		HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(FaLedgerInfoManager.class, "getExcel", c))).getSheetAt(0);
		int col = 0;
		// Scans row 1 from the left until a numeric cell equals the acquisition cost; if none
		// matches, getCell eventually returns null and the test fails with an exception.
		while (sheet.getRow(1).getCell(col).getCellType() != Cell.CELL_TYPE_NUMERIC || sheet.getRow(1).getCell(col).getNumericCellValue() != 1200000) {
			col++;
		}
		assertEquals("C00198", sheet.getRow(0).getCell(col).getStringCellValue(), "the acquisition cost under its heading");
	}

	@Test
	@Order(3)
	void depreciationStatementScheduleAndAnnualDepreciationAsPdfAndExcel() throws Exception {
		FaDepreciationStatementSearchCondition s = new FaDepreciationStatementSearchCondition();
		s.setKaiCode("ZTF");
		s.setDenDate(DateUtil.toYMDDate("2026/04/30"));
		s.setBookNo(1);
		s.setManagementAngle(angles());
		s.setCurrencyType(CurrencyType.KEY);
		assertPdf((byte[]) ctrl.request(FaDepreciationStatementInfoManager.class, "getReport", s));
		FaScheduleReportsTest.assertXls((byte[]) ctrl.request(FaDepreciationStatementInfoManager.class, "getExcel", s));
		FaAnnualDepreciationSearchCondition a = new FaAnnualDepreciationSearchCondition();
		a.setKaiCode("ZTF");
		// The annual depreciation condition takes its own date, separate from the month used by
		// the statement above.
		a.setDenDate(DateUtil.toYMDDate("2026/01/01"));
		a.setBookNo(1);
		a.setManagementAngle(angles());
		a.setCurrencyType(CurrencyType.KEY);
		assertPdf((byte[]) ctrl.request(FaAnnualDepreciationInfoManager.class, "doPreview", a));
		FaScheduleReportsTest.assertXls((byte[]) ctrl.request(FaAnnualDepreciationInfoManager.class, "doExcel", a));
		FaDepreciationScheduleSearchCondition d = new FaDepreciationScheduleSearchCondition();
		d.setKaiCode("ZTF");
		// The schedule spans a from/to date range, where the other two reports take a single date.
		d.setDenDateFrom(DateUtil.toYMDDate("2026/04/01"));
		d.setDenDateTo(DateUtil.toYMDDate("2031/03/31"));
		d.setBookNo(1);
		d.setManagementAngleSearchConditions(angles());
		d.setCurrencyType(CurrencyType.KEY);
		assertPdf((byte[]) ctrl.request(FaDepreciationScheduleInfoManager.class, "getReport", d));
		FaScheduleReportsTest.assertXls((byte[]) ctrl.request(FaDepreciationScheduleInfoManager.class, "getExcel", d));
	}

	/** FA0070's search for unissued acquisitions */
	static List<FaTradeDtl> unissuedAcquisitions() throws Exception {
		FaTradeSearchConditon c = new FaTradeSearchConditon();
		c.setKaiCode("ZTF");
		// Fiscal year as a BigDecimal here, unlike the int used by find.
		c.setNendo(new BigDecimal("2026"));
		c.setTukidoSBefore(BigDecimal.ONE);
		c.setOnlySlipIssueBook(true);
		c.setOnlyNotIssuedSlip(true);
		c.setIncludeSimulation(false);
		c.setIncludeNotUseBook(false);
		// Transact kinds 1 and 5 are both searched; asset() makes only kind 1.
		c.addTransactKbn(1);
		c.addTransactKbn(5);
		return ctrl.request(TradeManager.class, "getTrade", c);
	}

	@Test
	@Order(4)
	void unissuedAcquisitionAndDepreciationForSlips() throws Exception {
		// One acquisition yields two unissued trades, one for each currency row.
		assertEquals(2, unissuedAcquisitions().size(), "the key and the functional currency trade");
		List<FaTradeDtl> depr = ctrl.request(TradeManager.class, "getDepreciationTrade", "ZTF", DateUtil.toYMDDate("2026/04/30"));
		assertEquals(2, depr.size());
		assertEquals(0, new BigDecimal("20000").compareTo(depr.get(0).getINC_DEPR_COST()));
		assertEquals(10, depr.get(0).getTRANSACT_KBN());
	}

	@Test
	@Order(5)
	void monthlyCloseMovesToTheNextMonth() throws Exception {
		ctrl.request(FaCloseManager.class, "closeMonthly", "ZTF", DateUtil.toYMDDate("2026/04/30"));
		// After the close, the current tukido is expected to be 2.
		assertEquals(2, (int) (Integer) ctrl.request(FaCloseManager.class, "getCurrentTukido", "ZTF"));
	}

	/** The distinct sums of the 2026 theoretical monthly depreciations of an asset's book 1 rows (key and functional currency) */
	static List<Integer> yearlyDepreciation(String no) throws Exception {
		// Builds "0 + DEPR_RIRON_COST_1 + ... + DEPR_RIRON_COST_12"; the leading 0 lets every
		// month be appended as " + term".
		StringBuilder sum = new StringBuilder("0");
		for (int m = 1; m <= 12; m++) {
			sum.append(" + DEPR_RIRON_COST_").append(m);
		}
		// DISTINCT folds the two currency rows into one value when their sums agree, so a
		// one-element list means both rows match.
		ResultSet rs = DBUtil.getConnection().createStatement()
				.executeQuery("SELECT DISTINCT " + sum + " FROM FA_DEPR_DTL WHERE ASSET_NO = '" + no + "' AND BOOK_NO = 1 AND NENDO = 2026");
		List<Integer> list = new ArrayList<Integer>();
		while (rs.next()) {
			// intValueExact throws if a sum has a nonzero fraction or falls outside the int range,
			// which fails the test.
			list.add(rs.getBigDecimal(1).intValueExact());
		}
		DBUtil.endRequest(true);
		return list;
	}

	/**
	 * Declining balance (kind K3, method 3, as MF0021 enters it) from the rate tables: 200% for an acquisition from 2012/4/1,
	 * 250% before it; the first asset is then deleted (FA0011),
	 * the second truncated, and the kind deleted (MF0021).
	 */
	@Test
	@Order(6)
	void decliningBalanceFromTheRateTables() throws Exception {
		// A new kind is expected to get exactly one book, the company's only book.
		assertEquals(1, ((List<?>) ctrl.request(FaAssetKindInfoManager.class, "getAssetKindBook", "ZTF")).size(), "MF0021's new kind: the company's book");
		FaAssetKindMst kind = kind("K3", 3);
		ctrl.request(FaAssetKindInfoManager.class, "entryFaAssetKindInfo", kind);
		FaAssetKindSearchCondition kc = new FaAssetKindSearchCondition();
		kc.setKaiCode("ZTF");
		kc.setCodeFrom("K3");
		kc.setCodeTo("K3");
		// Searching the code range K3 to K3 must find exactly the kind just entered.
		assertEquals(1, ((List<?>) ctrl.request(FaAssetKindInfoManager.class, "getFaAssetKindInfo", kc)).size());
		FaScheduleReportsTest.assertXls((byte[]) ctrl.request(FaAssetKindInfoManager.class, "doExcel", kc));

		// cost 1,000,000, 5 years, acquired 2026/4/1: rate 2.0/5 = 0.400, a full first year 400,000
		Fa fa = asset("R0000001");
		// The overrides go onto the trade from getCurrentTradeFromAll and onto the base before
		// entryNewFa, which stores these values.
		FaTradeDtl t = fa.getCurrentTradeFromAll();
		t.setASSETKIND_CODE("K3");
		t.setINC_SYUTOKU_COST(new BigDecimal("1000000"));
		t.setINC_BOKA_COST(new BigDecimal("1000000"));
		fa.getBase().setSYUTOKU_COST(new BigDecimal("1000000"));
		ctrl.request(FaManager.class, "entryNewFa", fa);
		// 1,000,000 x 0.4 = 400,000, and both currency rows must agree on that amount.
		assertEquals(Arrays.asList(400000), yearlyDepreciation("R0000001"));
		assertEquals(0, new BigDecimal("0.4").compareTo(find("R0000001").getCurrentTradeFromAll().getDEPR_RATE()));

		// cost 1,000,000, 20 years, acquired 2011/4/1, book value 100,000 at 2026/4/1 (taken over as the asset import
		// does): rate 2.5/20 = 0.125 gives 12,500, under the guarantee (cost x 0.025..), so the revised rate 0.143
		// (straight line over the 7 years left) gives 14,300
		fa = asset("R0000002");
		t = fa.getCurrentTradeFromAll();
		t.setASSETKIND_CODE("K3");
		t.setESTIMATED_LIFE(new BigDecimal("20"));
		t.setDEPR_DATE(DateUtil.toYMDDate("2011/04/01"));
		t.setINC_SYUTOKU_COST(new BigDecimal("1000000"));
		t.setINC_BOKA_COST(new BigDecimal("100000"));
		// The begin book value is also set to 100,000, so the yearly amount is figured on that
		// rather than on the 1,000,000 cost.
		t.setINC_BEGIN_BOKA_COST(new BigDecimal("100000"));
		fa.getBase().setSYUTOKU_DATE(DateUtil.toYMDDate("2011/04/01"));
		fa.getBase().setDEPR_DATE(DateUtil.toYMDDate("2011/04/01"));
		fa.getBase().setSYUTOKU_COST(new BigDecimal("1000000"));
		ctrl.request(FaManager.class, "entryNewFa", fa);
		// 100,000 x 0.143 = 14,300, which is above the 12,500 that the unrevised 0.125 rate gives.
		assertEquals(Arrays.asList(14300), yearlyDepreciation("R0000002"));
		FaTradeDtl saved = find("R0000002").getCurrentTradeFromAll();
		assertEquals(0, new BigDecimal("0.143").compareTo(saved.getDEPR_RATE()));
		// The stored guarantee amount must be above 12,500, which is why the revised rate applies.
		assertTrue(saved.getDEPR_ASSURE_COST().compareTo(new BigDecimal("12500")) > 0, "the guarantee is above the declining amount");

		// FA0180: appendix 16(2) lists the declining-balance assets
		Appendix16_2SearchCondition c2 = new Appendix16_2SearchCondition();
		// Appendix 16(2) takes the company from the logged-in controller, where the other reports
		// take a company code.
		c2.setCompany(ctrl.getCompany());
		c2.setDate(DateUtil.toYMDDate("2027/03/31"));
		c2.setOutputType(Appendix16SearchCondition.OutputType.Asset);
		FaScheduleReportsTest.assertXls((byte[]) ctrl.request(Appendix16Manager.class, "getAppendix16_2Excel", c2));

		ctrl.request(FaManager.class, "deleteFa", find("R0000001"));
		assertEquals(null, find("R0000001"));
		// The depreciation rows are still read after deletion, but every month sums to 0.
		assertEquals(Arrays.asList(0), yearlyDepreciation("R0000001"), "its depreciation of the year cleared");
		ctrl.request(FaManager.class, "truncateFa", find("R0000002"));
		// The kind is deleted after both of its assets are handled, and the final search must find
		// nothing.
		ctrl.request(FaAssetKindInfoManager.class, "deleteFaAssetKindInfo", kind);
		assertEquals(0, ((List<?>) ctrl.request(FaAssetKindInfoManager.class, "getFaAssetKindInfo", kc)).size());
	}

	/** FA0011's automatic numbers (FA control set to draw them): the next asset number after the highest, the next sub number under one */
	@Test
	@Order(7)
	void automaticNumbersFollowTheHighest() throws Exception {
		Connection conn = DBUtil.getConnection();
		// Company H6 keeps this numbering apart from ZTF's assets; FA_CTL sets an asset-number
		// length of 8 and a sub-number length of 3.
		conn.createStatement().executeUpdate("INSERT INTO FA_CTL (KAI_CODE, TRUEASSETNO_KBN, TRUEASSETNO_LEN, ASSETNO_KBN, ASSETNO_LEN) VALUES ('H6', 1, 8, 1, 3)");
		// A single asset, 00000007-002, is the highest number the manager can find for H6.
		conn.createStatement().executeUpdate("INSERT INTO FA_BASE_DTL (KAI_CODE, ASSET_NO, ASSET_SUB_NO) VALUES ('H6', '00000007', '002')");
		DBUtil.endRequest(true);
		try {
			// The highest number plus one, padded to 8 digits: 00000007 becomes 00000008.
			assertEquals("00000008", ctrl.request(AssetNoManager.class, "getNewAssetNo", "H6"));
			// Under asset 00000007 the sub number 002 becomes 003, padded to 3 digits.
			assertEquals("003", ctrl.request(AssetNoManager.class, "getNewAssetNo", "H6", "00000007"));
		} finally {
			// The H6 rows are removed whether or not the assertions pass, so the shared in-memory
			// database holds none of them for later tests.
			conn = DBUtil.getConnection();
			conn.createStatement().executeUpdate("DELETE FROM FA_BASE_DTL WHERE KAI_CODE = 'H6'");
			conn.createStatement().executeUpdate("DELETE FROM FA_CTL WHERE KAI_CODE = 'H6'");
			DBUtil.endRequest(true);
		}
	}
}
