/*
 * Drives the journalizing search manager through the GL0360 controller after slips are entered
 * through the GL0030 slip-entry manager. setUp logs in once and writes the chart of accounts. Each
 * test then posts its own two-line slip, builds a condition with condition(), and checks the rows,
 * pattern rows or workbook bytes the manager returns. The catalogue test first rewrites the
 * Y-prefixed catalogue rows with catalogue(). It then reads them back group by group, item by
 * item, and builds the where fragments passed to searchResultInit from the table and column names
 * it read. The logged-in main lives in GlJobsTest.main, and the database is the named in-memory
 * one set in setUp.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingSearchGetterCondition;
import jp.co.zaltefen.trans2.gl.model.journalizing.GRP_TBL;
import jp.co.zaltefen.trans2.gl.model.journalizing.JournalizingSearchManager;
import jp.co.zaltefen.trans2.gl.model.journalizing.OPT_TBL;
import jp.co.zaltefen.trans2.gl.model.journalizing.SEJ_COL_TBL;
import jp.co.zaltefen.trans2.gl.model.journalizing.SER_TBL;
import jp.co.zaltefen.trans2.gl.model.journalizing.SearchItem;
import jp.co.zaltefen.trans2.gl.model.journalizing.SEJ_MST;
import jp.co.zaltefen.trans2.gl.model.journalizing.T_GL0360;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Journalizing search of January 2028 (GL0360): a transfer slip is found by its detail item, the
 * found lines go to Excel, and a search pattern is kept, read back and deleted. The search-item
 * catalogue (GRP_TBL groups naming the table, SER_TBL items naming the column, OPT_TBL choices),
 * master rows no screen maintains, is entered with SQL and searched through as the screen does.
 */
class GlJournalizingJobsTest {

	/**
	 * The slip date of the first test's slip, set once in setUp; that test's search range spans
	 * its month.
	 */
	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		// Points DBUtil at a named H2 in-memory database in Oracle mode; DB_CLOSE_DELAY=-1 keeps
		// its content while the JVM runs, and the other job test classes here set the same URL, so
		// rows entered by one class stay visible to the rest in the same run.
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DATE = DateUtil.toYMDDate("2028/01/12");
		// The new TAppletMain goes into the static field GlJobsTest's helpers share, and the ZTF /
		// ADMIN login comes before any request the tests send.
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		// Direct SQL in these tests always runs on one statement that is closed and followed by
		// endRequest(true) before any controller request is made.
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		st.close();
		DBUtil.endRequest(true);
	}

	/**
	 * Every condition sent to the journalizing manager starts from the controller's company;
	 * callers then add only the fields their request reads.
	 */
	static JournalizingSearchGetterCondition condition(TController ctrl) throws Exception {
		JournalizingSearchGetterCondition c = new JournalizingSearchGetterCondition();
		c.setCompany(ctrl.getCompany());
		return c;
	}

	@Test
	@SuppressWarnings("unchecked")
	void slipLinesAreFoundByTheirItemAndGoToExcel() throws Exception {
		// A balanced transfer slip: one debit on K1 and one credit on K2, both of 4400 and both
		// dated DATE, so a search for item K2 within that month can find its credit line.
		TController c30 = open("GL0030");
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DATE);
		hdr.setSWK_DEN_SYU("013");
		hdr.setSWK_SYS_KBN("GL");
		hdr.setSWK_DATA_KBN("13");
		hdr.setSWK_TEK("YJOURNAL");
		Slip slip = new Slip(hdr);
		for (Dc dc : new Dc[] { Dc.DEBIT, Dc.CREDIT }) {
			SWK_DTL d = GlJobsTest.line(dc, dc == Dc.DEBIT ? "K1" : "K2", "4400");
			d.setHAS_DATE(DATE);
			slip.addDetail(d);
		}
		c30.request(InputGLSlipManager.class, "entry", slip, Boolean.FALSE);

		TController ctrl = open("GL0360");
		JournalizingSearchGetterCondition c = condition(ctrl);
		c.setUserID("ADMIN");
		// The range spans the month of DATE; the detail where is a raw SQL fragment on SWK_DTL, so
		// its quoting and spacing are the caller's to get right.
		c.setStrDate("2028/01/01");
		c.setEndDate("2028/01/31");
		c.setStrDATWhere("SWK_DTL.SWK_KMK_CODE = 'K2' ");
		c.setAccountBook(AccountBook.OWN);
		c.setCurrencyType(CurrencyType.KEY);
		// searchResultInit runs the search and answers the found lines as T_GL0360 rows; only the
		// K2 credit line is expected to match.
		List<T_GL0360> found = (List<T_GL0360>) ctrl.request(JournalizingSearchManager.class, "searchResultInit", c);
		assertEquals(1, found.size());
		assertEquals("K2", found.get(0).getSWK_KMK_CODE());
		// The Excel export takes the indices of the item columns to output, here 0, 1 and 2, and
		// the currency type.
		assertXls((byte[]) ctrl.request(JournalizingSearchManager.class, "getItemSelectionsExcel", new int[] { 0, 1, 2 },
			CurrencyType.KEY));
	}

	@Test
	@SuppressWarnings("unchecked")
	void searchPatternIsKeptReadAndDeleted() throws Exception {
		TController ctrl = open("GL0360");
		JournalizingSearchGetterCondition c = condition(ctrl);
		// The data list carries one row, eleven values joined and HTML-escaped by StringUtil,
		// among them the table SWK_DTL, the column SWK_KMK_CODE and the value K2 that later comes
		// back as SEJ_DATA.
		c.setCode("Y1");
		c.setEntry(true);
		c.setDataList(new String[] { StringUtil.toHTMLEscapeString(new String[] { "Y1", "1", "YPATTERN", "0", "SWK_DTL",
				"SWK_KMK_CODE", "5", "K2", "0", "0", "ADMIN" }) });
		ctrl.request(JournalizingSearchManager.class, "entrySEJ", c);

		JournalizingSearchGetterCondition byCode = condition(ctrl);
		// Both reads and the check after deletion use this condition, keyed only by the pattern
		// code Y1.
		byCode.setArgSejCode("Y1");
		List<SEJ_MST> back = (List<SEJ_MST>) ctrl.request(JournalizingSearchManager.class, "responseSejMstList", byCode);
		assertEquals(1, back.size());
		assertEquals("K2", back.get(0).getSEJ_DATA());
		assertEquals(1, ((List<?>) ctrl.request(JournalizingSearchManager.class, "responseSejMst", byCode)).size());

		// deleteSEJ takes the same condition that kept the pattern, so it is addressed by code Y1.
		ctrl.request(JournalizingSearchManager.class, "deleteSEJ", c);
		assertTrue(((List<?>) ctrl.request(JournalizingSearchManager.class, "responseSejMstList", byCode)).isEmpty());
	}

	/** The catalogue: a master group (KMK_MST, its item a list of codes), the detail group (debit/credit choices) and the GL header. */
	static void catalogue(Statement st) throws Exception {
		// Clearing the Y-prefixed rows first lets the method run again against the same database
		// and leave one copy of each row.
		st.execute("DELETE FROM GRP_TBL WHERE GRP_CODE LIKE 'Y%'");
		st.execute("DELETE FROM SER_TBL WHERE SER_GRP_CODE LIKE 'Y%'");
		st.execute("DELETE FROM OPT_TBL WHERE GRP_CODE LIKE 'Y%'");
		// Three groups, each naming the table its items belong to: KMK_MST, SWK_DTL and
		// GL_SWK_HDR.
		st.execute("INSERT INTO GRP_TBL (GRP_CODE, GRP_NAME, GRP_TBL_NAME) VALUES ('Y1', 'YITEM', 'KMK_MST'),"
			+ " ('Y2', 'YDETAIL', 'SWK_DTL'), ('Y3', 'YHEADER', 'GL_SWK_HDR')");
		// Y1/01 takes codes and names from KMK_CODE and KMK_NAME with SER_KBN_FLG 2; Y2/01 is
		// SWK_DC_KBN with flag 1; Y2/02 carries SER_DISP_FLG '1' and does not come back in the
		// group's item list; Y3/01 is the header remark SWK_TEK.
		st.execute("INSERT INTO SER_TBL (SER_GRP_CODE, SER_CODE, SER_NAME, SER_COL_NAME, SER_DATA_NAME, SER_KBN_FLG,"
			+ " SER_DATA_FLG, SER_DISP_FLG) VALUES ('Y1', '01', 'YCODE', 'KMK_CODE', 'KMK_NAME', 2, 1, '0'),"
			+ " ('Y2', '01', 'YDC', 'SWK_DC_KBN', NULL, 1, 1, '0'), ('Y2', '02', 'YHIDDEN', 'SWK_HM_1', NULL, 0, 1, '1'),"
			+ " ('Y3', '01', 'YTEK', 'SWK_TEK', NULL, 0, 2, '0')");
		// The two choices of Y2/01, codes 0 and 1 in that order; the test expects the second at
		// index 1 and uses its code '1' in the where below.
		st.execute("INSERT INTO OPT_TBL (GRP_CODE, SER_CODE, CODE, NAME) VALUES ('Y2', '01', '0', 'YDEBIT'),"
			+ " ('Y2', '01', '1', 'YCREDIT')");
	}

	@Test
	@SuppressWarnings("unchecked")
	void catalogueOffersItemsAndItsConditionsFindTheSlipForBothExcels() throws Exception {
		// The catalogue is written and the request ended before the slip is entered and the screen
		// opened.
		Statement st = DBUtil.getConnection().createStatement();
		catalogue(st);
		st.close();
		DBUtil.endRequest(true);
		TController c30 = open("GL0030");
		// This slip falls in the month after DATE, so neither test's date range reaches the other
		// test's slip.
		Date date = DateUtil.toYMDDate("2028/02/14");
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(date);
		hdr.setSWK_DEN_SYU("013");
		hdr.setSWK_SYS_KBN("GL");
		hdr.setSWK_DATA_KBN("13");
		hdr.setSWK_TEK("YCATALOGUE");
		Slip slip = new Slip(hdr);
		for (Dc dc : new Dc[] { Dc.DEBIT, Dc.CREDIT }) {
			SWK_DTL d = GlJobsTest.line(dc, dc == Dc.DEBIT ? "K1" : "K2", "5500");
			d.setHAS_DATE(date);
			slip.addDetail(d);
		}
		c30.request(InputGLSlipManager.class, "entry", slip, Boolean.FALSE);

		// what the screen lists: groups, a group's shown items, an item's choices or master codes
		TController ctrl = open("GL0360");
		// responseInitData lists every group, not just the Y ones, hence the at-least check; the
		// map keeps each group's table name by code, and the where fragments below are built from
		// it.
		List<GRP_TBL> groups = (List<GRP_TBL>) ctrl.request(JournalizingSearchManager.class, "responseInitData", condition(ctrl));
		assertTrue(groups.size() >= 3);
		Map<String, String> tables = new HashMap<String, String>();
		for (GRP_TBL g : groups) {
			tables.put(g.getGRP_CODE(), g.getGRP_TBL_NAME());
		}
		JournalizingSearchGetterCondition byGroup = condition(ctrl);
		byGroup.setGroupCode("Y2");
		// Items are asked for one group at a time; Y2/01 is an option item, as its SER_KBN_FLG is
		// 1.
		List<SER_TBL> items = (List<SER_TBL>) ctrl.request(JournalizingSearchManager.class, "responseGroupData", byGroup);
		assertEquals(1, items.size());
		assertTrue(items.get(0).isOptionCategory());
		byGroup.setSerCode("01");
		// Choices need both the group and the item code, so serCode is set on the same condition
		// before the request.
		List<OPT_TBL> choices = (List<OPT_TBL>) ctrl.request(JournalizingSearchManager.class, "responseOptionData", byGroup);
		assertEquals("YCREDIT", choices.get(1).getName());
		byGroup.setGroupCode("Y1");
		SER_TBL code = ((List<SER_TBL>) ctrl.request(JournalizingSearchManager.class, "responseGroupData", byGroup)).get(0);
		// SER_KBN_FLG 2 makes Y1/01 a master item, whose choices come from a table rather than
		// from OPT_TBL.
		assertTrue(code.isMasterCategory());
		JournalizingSearchGetterCondition master = condition(ctrl);
		// The master lookup needs the table, the code column and the name column, here KMK_MST,
		// KMK_CODE and KMK_NAME, so it answers the item codes, at least five of them.
		master.setTableName(tables.get("Y1"));
		master.setCodeColumn(code.getSER_COL_NAME());
		master.setNameColumn(code.getSER_DATA_NAME());
		List<OPT_TBL> codes = (List<OPT_TBL>) ctrl.request(JournalizingSearchManager.class, "responseMasterData", master);
		assertTrue(codes.size() >= 5);

		// the where of getDataList: group table.item column, by table kind
		JournalizingSearchGetterCondition c = condition(ctrl);
		c.setUserID("ADMIN");
		c.setStrDate("2028/02/01");
		c.setEndDate("2028/02/28");
		// Detail-side conditions are written as group table dot item column, giving "
		// KMK_MST.KMK_CODE IN ('K2') AND  SWK_DTL.SWK_DC_KBN = '1' ".
		c.setStrDATWhere(" " + tables.get("Y1") + "." + code.getSER_COL_NAME() + " IN ('K2') AND  " + tables.get("Y2")
			+ ".SWK_DC_KBN = '1' ");
		// Header conditions go into the GL where; the catalogue names GL_SWK_HDR, which replaceAll
		// turns into SWK_HDR, giving " SWK_HDR.SWK_TEK LIKE '%CATALOG%' ", which matches the
		// remark YCATALOGUE.
		c.setStrGLWhere((" " + tables.get("Y3") + ".SWK_TEK LIKE '%CATALOG%' ").replaceAll("GL_SWK_HDR", "SWK_HDR"));
		c.setAccountBook(AccountBook.OWN);
		c.setCurrencyType(CurrencyType.KEY);
		List<T_GL0360> found = (List<T_GL0360>) ctrl.request(JournalizingSearchManager.class, "searchResultInit", c);
		// Of the slip's two lines, only the K2 credit meets the item, side and remark conditions
		// together.
		assertEquals(1, found.size());
		assertEquals("K2", found.get(0).getSWK_KMK_CODE());

		// the summary's axes and figures are kept as the pattern's columns, then summed into Excel
		Map<String, Object> cols = new HashMap<String, Object>();
		// The map passed to insertSejColTbl holds summary kind 1, pattern code YS and one array
		// per column: the pattern code, two values passed as they are, and the SearchItem ordinal,
		// here account code and C_KIN.
		cols.put("SUM_KBN", "1");
		cols.put("SEJ_CODE", "YS");
		cols.put("ARRAY_SEJ_COL", Arrays.asList(new String[] { "YS", "10", "1", String.valueOf(SearchItem.ITEM_SWK_KMK_CODE.ordinal()) },
			new String[] { "YS", "12", "1", String.valueOf(SearchItem.ITEM_SWK_C_KIN.ordinal()) }));
		ctrl.request(JournalizingSearchManager.class, "insertSejColTbl", cols);
		JournalizingSearchGetterCondition kept = condition(ctrl);
		kept.setStrSejCode("YS");
		kept.setStrSumKbn("1");
		// getSejColData reads by pattern code and summary kind, so both must match what was kept,
		// YS and 1, to get the two columns back.
		assertEquals(2, ((List<SEJ_COL_TBL>) ctrl.request(JournalizingSearchManager.class, "getSejColData", kept)).size());
		// getSummaryExcel takes the row axis, the column axis (empty here) and the figures as
		// SearchItem ordinals, followed by a flag and the currency type; this call sums C_KIN per
		// account code.
		assertXls((byte[]) ctrl.request(JournalizingSearchManager.class, "getSummaryExcel",
			new int[] { SearchItem.ITEM_SWK_KMK_CODE.ordinal() }, new int[0], new int[] { SearchItem.ITEM_SWK_C_KIN.ordinal() },
			Boolean.TRUE, CurrencyType.KEY));
		// a text figure that every line of a cell shares shows as it is, not as "*"
		byte[] xls = (byte[]) ctrl.request(JournalizingSearchManager.class, "getSummaryExcel",
			new int[] { SearchItem.ITEM_SWK_KMK_CODE.ordinal() }, new int[0], new int[] { SearchItem.ITEM_SWK_CUR_CODE.ordinal() },
			Boolean.TRUE, CurrencyType.KEY);
		// Every cell's text is joined with '|' so one string can be searched both for the currency
		// code and for '*'.
		StringBuilder cells = new StringBuilder();
		// The summary workbook is read back as xls bytes, and only its first sheet is checked.
		for (Row row : new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0)) {
			for (Cell cell : row) {
				cells.append(cell).append('|');
			}
		}
		assertTrue(cells.indexOf("JPY") >= 0 && cells.indexOf("*") < 0, cells.toString());
	}
}
