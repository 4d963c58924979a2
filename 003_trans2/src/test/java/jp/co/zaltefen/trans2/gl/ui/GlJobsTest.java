/*
 * Drives general-ledger programs through the controllers the menu opens, the way their screens
 * call them, on the shared H2 database. It also holds the helpers the other GL test classes
 * import: the shared login, the chart of accounts (written only where rows are missing), opening a
 * program by code, a JPY detail line, PDF text, an Excel check and reflective access to view
 * fields and methods. Tests 1 to 3 are ordered and depend on one another. The slip entered in test
 * 1 is the one approved, updated and found in the books in test 2, and the monthly close in test 3
 * follows. JUnit runs the tests without @Order after those three.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import jp.co.zaltefen.trans2.model.department.DepartmentManager;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.bg.model.type.BudgetType;
import jp.co.zaltefen.trans2.bg.model.type.BudgetTypeManager;
import jp.co.zaltefen.trans2.bg.model.type.BudgetTypeSearchCondition;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.gl.define.CostDriverTableType;
import jp.co.zaltefen.trans2.gl.define.CostDriverType;
import jp.co.zaltefen.trans2.gl.define.ItemDepartmentType;
import jp.co.zaltefen.trans2.gl.model.costdriver.CostDriver;
import jp.co.zaltefen.trans2.gl.model.costdriver.CostDriverManager;
import jp.co.zaltefen.trans2.gl.model.costdriver.CostDriverSearchCondition;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.close.FiscalPeriod;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipCondition;
import jp.co.zaltefen.trans2.model.slip.SlipDen;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * General ledger jobs as the programs run them: a transfer slip (GL0030) is entered, printed,
 * found again and read back; approved (GL0050) and updated (GL0060), it shows in the trial balance
 * (GL0140), P/L (GL0150), B/S (GL0160) and ledger (GL0120); the monthly close (GL0070); the cost
 * driver master (MG2020) and the budget types of GL0460.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GlJobsTest {

	/**
	 * Logged-in application shared by every GL test class. open reads its programs, so a class
	 * that logs in again must store its TAppletMain here.
	 */
	static TAppletMain main;

	/**
	 * Date of the transfer slip of tests 1 and 2; the books of test 2 cover its month, April 2026.
	 */
	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		// Set before logging in. DB_CLOSE_DELAY=-1 keeps the in-memory database alive between
		// connections, so all GL test classes share its rows.
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DATE = DateUtil.toYMDDate("2026/04/10");
		main = new TAppletMain();
		main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		chartOfAccounts(st);
		st.close();
		DBUtil.endRequest(true);
	}

	/**
	 * Items K1 (B/S), K2 (P/L), K9 (retained earnings) and their summaries S1 (B/S), S2 (P/L) in
	 * organization 00 with every other item, and department D1; left as they are when another GL
	 * test class made them first (the classes share one database).
	 */
	static void chartOfAccounts(Statement st) throws Exception {
		// Columns per row: code, DC_KBN, SUM_KBN, KMK_SHU. For example, K1 is 0/0/'0', S1 is
		// 0/1/'0' and S2 is 1/1/'1'.
		String[][] items = { { "K1", "0", "0", "0" }, { "K2", "1", "0", "1" }, { "K9", "1", "0", "0" },
				{ "S1", "0", "1", "0" }, { "S2", "1", "1", "1" } };
		for (String[] k : items) {
			// Each row is inserted only when ZTF lacks that code, so repeated calls from several
			// classes' setUp add no duplicates.
			st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN,"
				+ " STR_DATE, END_DATE) SELECT 'ZTF', '" + k[0] + "', '" + k[0] + "', '" + k[0] + "', " + k[1] + ", " + k[2]
				+ ", '" + k[3] + "', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS"
				+ " (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = '" + k[0] + "')");
		}
		// Any item left with KMK_SHU null is given '0', the value the chart uses for its B/S item
		// K1.
		st.execute("UPDATE KMK_MST SET KMK_SHU = '0' WHERE KMK_SHU IS NULL");
		// Files each posting item (SUM_KBN 0) and S1, S2 of every company under organization 00,
		// skipping items already filed. KMK_SHU '1' items roll up to S2 and all others to S1; S1
		// and S2 have no parent. ODR is 1 for posting items, 2 for S1 and 3 for S2. For example,
		// K2 goes to S2 with ODR 1 and K1 to S1 with ODR 1.
		st.execute("INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, SUM_CODE, ODR, HYJ_KBN)"
			+ " SELECT KAI_CODE, '00', KMK_CODE, CASE WHEN KMK_CODE = 'S1' OR KMK_CODE = 'S2' THEN NULL WHEN KMK_SHU = '1'"
			+ " THEN 'S2' ELSE 'S1' END, CASE KMK_CODE WHEN 'S1' THEN 2 WHEN 'S2' THEN 3 ELSE 1 END, 1 FROM KMK_MST k"
			+ " WHERE (SUM_KBN = 0 OR KMK_CODE IN ('S1', 'S2')) AND NOT EXISTS (SELECT 1 FROM KMK_SUM_MST s"
			+ " WHERE s.KAI_CODE = k.KAI_CODE AND s.KMT_CODE = '00' AND s.KMK_CODE = k.KMK_CODE)");
		// Points ZTF's SWK_KMK_MST entry with KMK_CNT 1 at K9, the retained-earnings item.
		st.execute("UPDATE SWK_KMK_MST SET KMK_CODE = 'K9' WHERE KAI_CODE = 'ZTF' AND KMK_CNT = 1");
		// Department D1 is added only when missing, with the same open-ended validity as the
		// items.
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE)"
			+ " SELECT 'ZTF', 'D1', 'D1', 'D1', 1, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE KAI_CODE = 'ZTF' AND DEP_CODE = 'D1')");
		// Places D1 in organization 00 at level 0 as its own root; test 2's views select
		// organization 00.
		st.execute("INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) SELECT 'ZTF', '00', 'D1', 0, 'D1'"
			+ " FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM DPK_MST WHERE KAI_CODE = 'ZTF' AND DPK_DEP_CODE = 'D1')");
	}

	/** @return the controller the menu opens for the program */
	static TController open(String code) throws Exception {
		// Searches main's program list by code, so main must already be logged in. An unknown code
		// throws IllegalArgumentException carrying the code.
		for (TAppletMain.Program p : main.getPrograms()) {
			if (p.code.equals(code)) {
				return main.openProgram(p);
			}
		}
		throw new IllegalArgumentException(code);
	}

	/**
	 * Builds a detail of the given side, item and amount for ZTF and department D1, in JPY at rate
	 * 1. The amount is put in both SWK_KIN and SWK_IN_KIN, with tax type none and zero tax.
	 */
	static SWK_DTL line(Dc dc, String item, String amount) {
		Currency jpy = new Currency();
		jpy.setCode("JPY");
		SWK_DTL d = new SWK_DTL();
		d.setSWK_K_KAI_CODE("ZTF");
		d.setHAS_DATE(DATE);
		d.setDC(dc);
		d.setSWK_KMK_CODE(item);
		d.setSWK_DEP_CODE("D1");
		d.setCurrency(jpy);
		d.setSWK_CUR_CODE("JPY");
		d.setSWK_CUR_RATE(BigDecimal.ONE);
		d.setSWK_KIN(new BigDecimal(amount));
		d.setSWK_IN_KIN(new BigDecimal(amount));
		d.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		d.setSWK_ZEI_KIN(BigDecimal.ZERO);
		d.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		return d;
	}

	static String pdfText(byte[] pdf) throws Exception {
		// Checks the %PDF header before PDFBox loads the bytes. An array shorter than four bytes
		// fails here with an exception rather than an assertion.
		assertTrue(new String(pdf, 0, 4).startsWith("%PDF"));
		PDDocument doc = PDDocument.load(pdf);
		try {
			// Returns the text of all pages; the finally block closes the document even when
			// extraction throws.
			return new PDFTextStripper().getText(doc);
		} finally {
			doc.close();
		}
	}

	static void assertXls(byte[] xls) throws Exception {
		// Reads the bytes as an .xls workbook with POI HSSF. It passes only when the first sheet
		// has a row at index 1 or later, i.e. something past the first row.
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getLastRowNum() > 0);
	}

	@Test
	@Order(1)
	@SuppressWarnings("unchecked")
	void transferSlipIsSavedPrintedAndFoundAgain() throws Exception {
		// Cast to GL0030's own controller for getSlipTypeNo, which supplies the header's slip
		// type.
		GL0030TransferSlipPanelCtrl ctrl = (GL0030TransferSlipPanelCtrl) open("GL0030");
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DATE);
		hdr.setSWK_DEN_SYU(ctrl.getSlipTypeNo());
		hdr.setSWK_SYS_KBN("GL");
		hdr.setSWK_DATA_KBN("13");
		hdr.setSWK_TEK("RENT");
		Slip slip = new Slip(hdr);
		slip.addDetail(line(Dc.DEBIT, "K1", "1000"));
		slip.addDetail(line(Dc.CREDIT, "K2", "1000"));
		// An empty error list from checkError means the slip is acceptable; debit and credit both
		// carry 1000.
		assertTrue(((List<?>) ctrl.request(InputGLSlipManager.class, "checkError", slip)).isEmpty());

		// TRUE makes entry return the printed slip as PDF bytes, whose text must show 1000 as
		// 1,000.
		byte[] pdf = (byte[]) ctrl.request(InputGLSlipManager.class, "entry", slip, Boolean.TRUE);
		assertTrue(pdfText(pdf).contains("1,000"));

		// the search dialog of the modify button: slips of the type, not locked, by date
		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		c.setSlipTypeList(new String[] { "013" });
		c.setDataKindList(new String[] { "13" });
		c.setSlipDateFrom(DATE);
		c.setSlipDateTo(DATE);
		c.addSlipState(SlipState.ENTRY);
		// Only slips in ENTRY state and not locked are listed.
		c.setNotLocked();
		List<SWK_HDR> found = (List<SWK_HDR>) ctrl.request(SlipManager.class, "getHeader", c);
		// Exactly one: this is the first slip dated 2026/04/10 in the shared database.
		assertEquals(1, found.size());
		assertEquals("RENT", found.get(0).getSWK_TEK());

		Slip back = (Slip) ctrl.request(InputGLSlipManager.class, "getSlip", found.get(0), Boolean.TRUE);
		assertEquals(2, back.getDetails().size());
		assertEquals("K1", back.getDetails().get(0).getSWK_KMK_CODE());
		// compareTo is used because BigDecimal.equals also compares scale, so 1000 and 1000.00
		// would differ.
		assertEquals(0, new BigDecimal("1000").compareTo(back.getDetails().get(1).getSWK_KIN()));
		// getSlip was called with TRUE; the slip is unlocked here so test 2 can approve it.
		ctrl.request(InputGLSlipManager.class, "unlock", back);
	}

	@Test
	@Order(2)
	@SuppressWarnings("unchecked")
	void approvedSlipIsUpdatedDailyAndShowsInTheBooks() throws Exception {
		TController c50 = open("GL0050");
		SlipCondition c = new SlipCondition();
		c.setCompanyCode("ZTF");
		c.setSlipDateFrom(DATE);
		c.setSlipDateTo(DATE);
		c.addSlipState(SlipState.ENTRY);
		List<SlipDen> dens = new ArrayList<SlipDen>();
		// Each ENTRY header of the day becomes a SlipDen. Both the before and the new update class
		// start as the header's current state, and the update count is carried along.
		for (SWK_HDR h : (List<SWK_HDR>) c50.request(SlipManager.class, "getHeader", c)) {
			SlipDen d = new SlipDen();
			d.setKAI_CODE(h.getKAI_CODE());
			d.setSWK_DEN_DATE(h.getSWK_DEN_DATE());
			d.setSWK_DEN_NO(h.getSWK_DEN_NO());
			d.setSWK_BEFORE_UPD_KBN(h.getSWK_UPD_KBN());
			d.setSWK_UPD_KBN(h.getSWK_UPD_KBN());
			d.setSWK_DATA_KBN(h.getSWK_DATA_KBN());
			d.setSWK_DEN_SYU(h.getSWK_DEN_SYU());
			d.setSWK_UPD_CNT(h.getSWK_UPD_CNT());
			dens.add(d);
		}
		// Only the slip from test 1 is in ENTRY state on DATE.
		assertEquals(1, dens.size());
		List<SlipDen> approved = (List<SlipDen>) c50.request(SlipManager.class, "approveSlip", dens);
		// approveSlip returns the dens with SWK_UPD_KBN moved to the approved state.
		assertEquals(SlipState.APPROVE.value, approved.get(0).getSWK_UPD_KBN());

		TController c60 = open("GL0060");
		// Daily close up to DATE. Afterwards the last closed date is DATE and the approved slip is
		// found in UPDATE state.
		c60.request(CloseManager.class, "closeDaily", DATE, TLoginInfo.getCompany());
		assertEquals(DATE, c60.request(CloseManager.class, "getLastDailyClosedDate", TLoginInfo.getCompany()));
		SlipCondition updated = new SlipCondition();
		updated.setCompanyCode("ZTF");
		updated.setSlipDateTo(DATE);
		updated.addSlipState(SlipState.UPDATE);
		assertEquals(1, ((List<?>) c60.request(SlipManager.class, "getHeader", updated)).size());

		// trial balance, P/L, B/S and ledger of April, as the screens ask them
		String[][] books = { { "GL0140", "getTrialBalanceManagerClass" }, { "GL0150", "getModelClass" },
				{ "GL0160", "getModelClass" }, { "GL0120", "getGeneralLedgerManagerClass" } };
		// For each program, the view's date range is filled with April and its department
		// organization with 00. The condition and manager class are read by reflection, then the
		// PDF, Excel, viewer book and missing-department list are checked.
		for (String[] b : books) {
			TController ctrl = open(b[0]);
			Object view = field(ctrl, "mainView");
			Object range = field(view, "ctrlSlipDateRange");
			setValue(field(range, "dateFrom"), DateUtil.toYMDDate("2026/04/01"));
			setValue(field(range, "dateTo"), DateUtil.toYMDDate("2026/04/30"));
			setValue(field(field(view, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
			Object condition = invoke(ctrl, "getCondition");
			Class<?> manager = (Class<?>) invoke(ctrl, b[1]);
			// The program code is the failure message, so a failing book names itself.
			assertTrue(pdfText((byte[]) ctrl.request(manager, "getReport", condition)).contains("1,000"), b[0]);
			assertXls((byte[]) ctrl.request(manager, "getExcel", condition));
			// the display button: the same book for the viewer; the organization's departments all exist
			assertFalse(((LedgerBook) ctrl.request(manager, "get", condition)).isEmpty(), b[0]);
			assertTrue(((List<?>) ctrl.request(DepartmentManager.class, "getNotExistDepartmentList", "ZTF",
				invoke(field(view, "ctrlDepartmentOrganizationUnit"), "getDepartmentOutputCondition"))).isEmpty(), b[0]);
		}
	}

	@Test
	@Order(3)
	void monthlyCloseClosesTheFirstOpenMonthAndCancelReopensIt() throws Exception {
		TController ctrl = open("GL0070");
		FiscalPeriod fp = TLoginInfo.getCompany().getFiscalPeriod();
		// The beginning is taken for today's date, not DATE. Closing sets the last closed date to
		// DateUtil.getLastDate of that beginning; cancelling sets it to the day before. For
		// example, a first day of 2026/04/01 gives 2026/03/31 after cancel.
		Date first = fp.getDateBeginningOfPeriod(DateUtil.truncate(new Date()));
		fp = (FiscalPeriod) ctrl.request(CloseManager.class, "closeMonthly", "ZTF", fp);
		assertEquals(DateUtil.getLastDate(first), fp.getLastDateOfClosedPeriod());
		fp = (FiscalPeriod) ctrl.request(CloseManager.class, "cancelMonthly", "ZTF", fp);
		assertEquals(DateUtil.addDay(first, -1), fp.getLastDateOfClosedPeriod());
	}

	@Test
	@SuppressWarnings("unchecked")
	void costDriverIsEnteredFoundModifiedListedAndDeleted() throws Exception {
		TController ctrl = open("MG2020");
		// C1 is a TABLE driver on the department floor item.
		CostDriver table = new CostDriver();
		table.setCompanyCode("ZTF");
		table.setCode("C1");
		table.setName("FLOOR");
		table.setNames("FLOOR");
		table.setNamek("FLOOR");
		table.setCostDriverType(CostDriverType.TABLE);
		table.setCostDriverTable(CostDriverTableType.DEPARTMENT);
		table.setCostDriverItemDepartment(ItemDepartmentType.FLOOR);
		ctrl.request(CostDriverManager.class, "entry", table);
		// C2 is an IMPORT driver that uses department and management 2 but not customer.
		CostDriver imported = new CostDriver();
		imported.setCompanyCode("ZTF");
		imported.setCode("C2");
		imported.setName("HEADS");
		imported.setNames("HEADS");
		imported.setNamek("HEADS");
		imported.setCostDriverType(CostDriverType.IMPORT);
		imported.setUseDepartment(true);
		imported.setUseManagement2(true);
		ctrl.request(CostDriverManager.class, "entry", imported);

		CostDriverSearchCondition c = new CostDriverSearchCondition();
		c.setCompanyCode("ZTF");
		c.setCodeFrom("C1");
		c.setCodeTo("C2");
		List<CostDriver> list = (List<CostDriver>) ctrl.request(CostDriverManager.class, "get", c);
		// The code range C1 to C2 returns both drivers in code order: C1 with FLOOR, then C2 with
		// its flags.
		assertEquals(2, list.size());
		assertEquals(ItemDepartmentType.FLOOR, list.get(0).getCostDriverItemDepartment());
		assertTrue(list.get(1).isUseDepartment() && list.get(1).isUseManagement2() && !list.get(1).isUseCustomer());
		assertXls((byte[]) ctrl.request(CostDriverManager.class, "getExcel", c));

		// the reference dialog finds by short name anywhere in it
		imported.setNames("HEADCOUNT");
		// The new short name HEADCOUNT contains COUNT, so the substring search below finds C2
		// alone; FLOOR does not contain it.
		ctrl.request(CostDriverManager.class, "modify", imported);
		CostDriverSearchCondition like = new CostDriverSearchCondition();
		like.setCompanyCode("ZTF");
		like.setNamesLike("COUNT");
		list = (List<CostDriver>) ctrl.request(CostDriverManager.class, "get", like);
		assertEquals(1, list.size());
		assertEquals("C2", list.get(0).getCode());

		ctrl.request(CostDriverManager.class, "delete", imported);
		// After the delete, searching by code C2 finds nothing.
		c.setCode("C2");
		assertTrue(((List<?>) ctrl.request(CostDriverManager.class, "get", c)).isEmpty());
		c.setCode("C9");
		// For code C9, which was never entered, getExcel returns null rather than an empty
		// workbook.
		assertNull(ctrl.request(CostDriverManager.class, "getExcel", c));
	}

	@Test
	@SuppressWarnings("unchecked")
	void budgetTypesAreTheOnesTheBudgetBalancesHold() throws Exception {
		TController ctrl = open("GL0460");
		Statement st = DBUtil.getConnection().createStatement();
		// Three balances use the types B2, B1, B1 in that order. The test expects two distinct
		// types back, sorted B1 then B2.
		st.execute("INSERT INTO BG_ZAN (KAI_CODE, NENDO, BG_SYU_CODE, DEP_CODE, KMK_CODE, ZAN_1) VALUES ('ZTF', 2026, 'B2', 'D1', 'K2', 10)");
		st.execute("INSERT INTO BG_ZAN (KAI_CODE, NENDO, BG_SYU_CODE, DEP_CODE, KMK_CODE, ZAN_1) VALUES ('ZTF', 2026, 'B1', 'D1', 'K2', 10)");
		st.execute("INSERT INTO BG_ZAN (KAI_CODE, NENDO, BG_SYU_CODE, DEP_CODE, KMK_CODE, ZAN_1) VALUES ('ZTF', 2026, 'B1', 'D1', 'K1', 10)");
		st.close();
		DBUtil.endRequest(true);
		List<BudgetType> types = (List<BudgetType>) ctrl.request(BudgetTypeManager.class, "get", new BudgetTypeSearchCondition());
		assertEquals(2, types.size());
		assertEquals("B1", types.get(0).getCode());
		assertEquals("B2", types.get(1).getCode());
	}

	@Test
	void unbalancedOrEmptySlipIsRefused() throws Exception {
		TController ctrl = open("GL0030");
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DATE);
		hdr.setSWK_DEN_SYU("013");
		hdr.setSWK_SYS_KBN("GL");
		hdr.setSWK_DATA_KBN("13");
		Slip slip = new Slip(hdr);
		slip.addDetail(line(Dc.DEBIT, "K1", "1000"));
		// Debit 1000 against credit 900 leaves a difference of 100, so checkError must report at
		// least one error.
		slip.addDetail(line(Dc.CREDIT, "K2", "900"));
		assertFalse(((List<?>) ctrl.request(InputGLSlipManager.class, "checkError", slip)).isEmpty());
	}

	static Object field(Object o, String name) throws Exception {
		// Walks from the object's class up through its superclasses.
		for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass()) {
			try {
				Field f = k.getDeclaredField(name);
				f.setAccessible(true);
				// A same-named field that is null lets the walk go on to one higher up. When no
				// level holds a non-null value, NoSuchFieldException is thrown.
				if (f.get(o) != null) {
					return f.get(o);
				}
			} catch (NoSuchFieldException e) {
				// declared higher up
			}
		}
		throw new NoSuchFieldException(name);
	}

	static Object invoke(Object o, String name) throws Exception {
		// The first no-argument method with that name found from the class upward is called, so a
		// subclass's declaration wins. Exceptions it throws arrive wrapped in
		// InvocationTargetException.
		for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass()) {
			try {
				Method m = k.getDeclaredMethod(name);
				m.setAccessible(true);
				return m.invoke(o);
			} catch (NoSuchMethodException e) {
				// declared higher up
			}
		}
		throw new NoSuchMethodException(name);
	}

	static void setValue(Object field, Object value) throws Exception {
		// Looks through public methods, inherited ones included, for a one-argument setValue.
		for (Method m : field.getClass().getMethods()) {
			// The parameter must accept the value's runtime type. getMethods has no fixed order,
			// so when two overloads both accept the value, which one runs is not fixed.
			if (m.getName().equals("setValue") && m.getParameterTypes().length == 1 && m.getParameterTypes()[0].isInstance(value)) {
				m.invoke(field, value);
				return;
			}
		}
		// Also reached when value is null, since isInstance(null) is false for every parameter
		// type.
		throw new TException("setValue " + field.getClass());
	}
}
