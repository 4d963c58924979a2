/*
 * Runs the receivable jobs through the shared TController against an in-memory H2 database in
 * Oracle mode: slip entry and printing, the balance books and their reports, erasing a collection,
 * modifying a slip and keeping a slip pattern. setUp logs in as company ZTF, seeds customer CU1,
 * department AD with its organization row and receivable item 1310, then registers bill type 00
 * through BillTypeManager; tearDown deletes that bill type again. The helpers line and slip build
 * a balanced two-line slip of 50,000, post marks it updated and runs the daily close, and balance
 * reads back its open AR_ZAN row. All tests share one database and one controller, so rows one
 * test enters stay visible to the others.
 */
package jp.co.zaltefen.trans2.ar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceBookGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceDetailBookGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableBalanceManager;
import jp.co.zaltefen.trans2.ar.model.balance.AccountReceivableMonthlyScheduleGetterCondition;
import jp.co.zaltefen.trans2.ar.model.balance.CashInDelayDetailGetterCondition;
import jp.co.zaltefen.trans2.ar.model.slip.AR_KAI_DAT;
import jp.co.zaltefen.trans2.ar.model.slip.CollectDataCondition;
import jp.co.zaltefen.trans2.ar.model.slip.InputARSlipManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.model.bill.BillType;
import jp.co.zaltefen.trans2.model.close.CloseManager;
import jp.co.zaltefen.trans2.model.bill.BillTypeManager;
import jp.co.zaltefen.trans2.model.bill.BillTypeSearchCondition;
import jp.co.zaltefen.trans2.model.department.DepartmentOutputCondition;
import jp.co.zaltefen.trans2.define.ManagementAngle;
import jp.co.zaltefen.trans2.model.management.ManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.model.security.CodeExclusiveManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/** AR0010 (receivable slip) and the receivable balance list AR0030 through their models. */
class ArSlipJobsTest {

	/**
	 * Shared by every test; the program code set on it stays until a later setProgramCode changes
	 * it, so a test that needs a particular program sets it itself.
	 */
	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		// A named in-memory H2 database: DB_CLOSE_DELAY=-1 keeps its contents while connections
		// come and go, and MODE=Oracle accepts the FROM DUAL and DATE literal SQL used here.
		System.setProperty("db.url", "jdbc:h2:mem:ar-slip;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		// Validity from 1900-01-01 to 9999-12-31, so every slip date the tests use falls inside
		// it; the department and item rows below use the same range.
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'CU1', 'CUSTOMER', 'CUSTOMER', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'AD', 'DEPT', 'DEPT', DATE '1900-01-01', DATE '9999-12-31')");
		// Organization 00 with AD at level 0; allDepartments and the first test's department
		// condition select this organization code.
		st.execute("INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', '00', 'AD', 0, 'AD')");
		receivableItem(st);
		st.close();
		// Ends the request with true after the direct inserts, before any controller call; each
		// direct SQL step in this class is followed the same way.
		DBUtil.endRequest(true);
		ctrl.setProgramCode("AR0010");
		BillType bill = new BillType();
		bill.setCompanyCode("ZTF");
		bill.setCode("00");
		bill.setName("BILL");
		bill.setNamek("BILL");
		// BillExcel.xls with 10 detail lines; the print test opens the bill it produces as an .xls
		// workbook.
		bill.setFormat("BillExcel.xls");
		bill.setDetailCount(10);
		bill.setDateFrom(DateUtil.toYMDDate("1900/01/01"));
		bill.setDateTo(DateUtil.toYMDDate("9999/12/31"));
		// Entered as AR0010; the tests look it up again by company ZTF and code 00.
		ctrl.request(BillTypeManager.class, "entryMaster", bill);
	}

	/** The bill type leaves with the class: MR0020's test lists every bill type of the company. */
	@AfterAll
	static void tearDown() throws Exception {
		// Removes every AR_SEI_MST row of code 00 for ZTF, however it was entered.
		DBUtil.getConnection().createStatement().execute("DELETE FROM AR_SEI_MST WHERE KAI_CODE = 'ZTF' AND SEI_KBN = '00'");
		DBUtil.endRequest(true);
	}

	/** The receivable item 1310 (debit side, KMK_CNT_AR 01; unless set already): its lines create the AR balances. */
	static void receivableItem(Statement st) throws Exception {
		// INSERT ... SELECT ... WHERE NOT EXISTS inserts 1310 only when the company has no such
		// item yet, so a run against a database that already holds it raises no key error.
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, KMK_CNT_AR,"
			+ " STR_DATE, END_DATE) SELECT 'ZTF', '1310', '1310', '1310', '1310', 0, 0, 0, '01', DATE '1900-01-01', DATE '9999-12-31'"
			+ " FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = '1310')");
	}

	/**
	 * One JPY line at rate 1 for CU1 in department AD on item 8100, with the entry amount equal to
	 * the amount; callers change the item where they need another.
	 */
	static SWK_DTL line(Dc dc, BigDecimal amount) {
		SWK_DTL d = new SWK_DTL();
		d.setKAI_CODE("ZTF");
		d.setSWK_K_KAI_CODE("ZTF");
		d.setDC(dc);
		d.setSWK_KMK_CODE("8100");
		d.setSWK_DEP_CODE("AD");
		d.setSWK_TRI_CODE("CU1");
		d.setSWK_CUR_CODE("JPY");
		d.setSWK_CUR_RATE(BigDecimal.ONE);
		d.setSWK_KIN(amount);
		d.setSWK_IN_KIN(amount);
		// No tax and zero tax amounts keep each line at its bare amount, so a debit and a credit
		// of 50,000 balance exactly.
		d.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		d.setSWK_ZEI_KIN(BigDecimal.ZERO);
		d.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		return d;
	}

	/** A receivable of 50,000 from CU1 on item 1310 (slip type 031), as the screen builds it. */
	static Slip slip(Date date, BillType bill) {
		// System AR, slip type 031, data kind 31; the receive date is the slip date itself.
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(date);
		hdr.setSWK_DEN_SYU("031");
		hdr.setSWK_SYS_KBN("AR");
		hdr.setSWK_DATA_KBN("31");
		hdr.setSWK_DEP_CODE("AD");
		hdr.setSWK_TRI_CODE("CU1");
		hdr.setSWK_KMK_CODE("1310");
		hdr.setSWK_CUR_CODE("JPY");
		hdr.setSWK_CUR_RATE(BigDecimal.ONE);
		hdr.setSWK_KIN(new BigDecimal("50000"));
		hdr.setSWK_IN_KIN(new BigDecimal("50000"));
		hdr.setSWK_AR_DATE(date);
		hdr.setSWK_TEK("SALES");
		// The bill may be null: the collection and pattern tests pass none.
		hdr.setBillType(bill);
		Slip slip = new Slip(hdr);
		// Debit 1310 comes first and credit 8100 second; the collection test relies on this order
		// when it swaps the items of details 0 and 1.
		SWK_DTL receivable = line(Dc.DEBIT, new BigDecimal("50000"));
		receivable.setSWK_KMK_CODE("1310");
		slip.addDetail(receivable);
		slip.addDetail(line(Dc.CREDIT, new BigDecimal("50000")));
		return slip;
	}

	@Test
	void receivableSlipIsEnteredPrintedAndListed() throws Exception {
		Date date = DateUtil.toYMDDate("2024/05/10");
		BillTypeSearchCondition bc = new BillTypeSearchCondition();
		bc.setCompanyCode("ZTF");
		bc.setCode("00");
		// get(0) fails with an exception if bill type 00 is not found.
		BillType bill = ((List<BillType>) ctrl.request(BillTypeManager.class, "get", bc)).get(0);
		Slip reg = ctrl.request(InputARSlipManager.class, "entry", slip(date, bill));
		assertNotNull(reg.getSlipNo());
		// The map holds the slip as PDF under "slip", the bill as .xls bytes under "bill" and the
		// slip number as bytes under "slipNo".
		Map<String, byte[]> reports = ctrl.request(InputARSlipManager.class, "print", reg, Boolean.TRUE, Boolean.TRUE);
		// The first four bytes read as ISO-8859-1 must be the PDF signature.
		assertEquals("%PDF", new String(reports.get("slip"), 0, 4, "ISO-8859-1"));
		// Building the workbook throws unless the bytes are a readable .xls, which is the check
		// here.
		new HSSFWorkbook(new ByteArrayInputStream(reports.get("bill")));
		assertEquals(reg.getSlipNo(), new String(reports.get("slipNo")));
		// Book 1 of the slip must hold its two lines, debit and credit.
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery(
			"SELECT COUNT(*) FROM SWK_DTL WHERE SWK_BOOK_NO = 1 AND SWK_DEN_NO = '" + reg.getSlipNo() + "'");
		rs.next();
		assertEquals(2, rs.getInt(1));
		DBUtil.endRequest(true);

		// May 2024, which contains the slip date 2024/05/10.
		AccountReceivableBalanceBookGetterCondition cond = new AccountReceivableBalanceBookGetterCondition();
		cond.setCompany(TLoginInfo.getCompany());
		cond.setSlipDateFrom(DateUtil.toYMDDate("2024/05/01"));
		cond.setSlipDateTo(DateUtil.toYMDDate("2024/05/31"));
		List<ManagementAngleSearchCondition> ma = new ArrayList<ManagementAngleSearchCondition>();
		ManagementAngleSearchCondition customer = new ManagementAngleSearchCondition();
		customer.setManagementAngle(ManagementAngle.CUSTOMER);
		ma.add(customer);
		ManagementAngleSearchCondition item = new ManagementAngleSearchCondition();
		item.setManagementAngle(ManagementAngle.ITEM);
		ma.add(item);
		cond.setManagementAngleSearchConditions(ma);
		// Entered and approved slips, both receivable and cash-in, so the just entered and not yet
		// approved slip is read.
		cond.setEntry(true);
		cond.setApprove(true);
		cond.setEntryCashInSlip(true);
		cond.setApproveCashInSlip(true);
		DepartmentOutputCondition dep = new DepartmentOutputCondition();
		dep.setDepartmentOrganizationCode("00");
		dep.setIncludeUnderDepartment(true);
		cond.setDepartmentOutputCondition(dep);
		cond.setMaxRowCount(0);
		assertFalse(((LedgerBook) ctrl.request(AccountReceivableBalanceManager.class, "get", cond)).isEmpty());
		byte[] pdf = ctrl.request(AccountReceivableBalanceManager.class, "getReport", cond);
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
		new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(AccountReceivableBalanceManager.class, "getExcel", cond)));

		// the books read the entered slip; its receivable line makes the open receivable once the slip is posted
		assertNull(balance(reg.getSlipNo()));
		// No open AR_ZAN row exists for the slip before it is posted; after post it is 50,000.
		post(reg);
		assertEquals(new BigDecimal("50000"), balance(reg.getSlipNo()));
	}

	/** Approves the slip (as GL0050) and posts it with the daily update of its date (GL0060). */
	static void post(Slip slip) throws Exception {
		// Sets SWK_UPD_KBN to 3 on the header and its lines directly, in place of the approval
		// screen, then commits before the close.
		for (String t : new String[] { "AR_SWK_HDR", "SWK_DTL" }) {
			DBUtil.getConnection().createStatement().execute("UPDATE " + t + " SET SWK_UPD_KBN = 3 WHERE SWK_DEN_NO = '" + slip.getSlipNo() + "'");
		}
		DBUtil.endRequest(true);
		// The daily close of the slip's own date and the login company.
		ctrl.request(CloseManager.class, "closeDaily", slip.getHeader().getSWK_DEN_DATE(), TLoginInfo.getCompany());
	}

	/** @return ZAN_SEI_KIN of the open AR balance of line 1 of the slip (null without one; fails on more than one row) */
	static BigDecimal balance(String slipNo) throws Exception {
		// Only rows without an erasing slip number, i.e. the still open receivable of this slip.
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery("SELECT ZAN_SEI_KIN, ZAN_TRI_CODE, ZAN_KMK_CODE FROM AR_ZAN"
			+ " WHERE KAI_CODE = 'ZTF' AND ZAN_KESI_DEN_NO IS NULL AND ZAN_SEI_DEN_NO = '" + slipNo + "'");
		BigDecimal kin = null;
		if (rs.next()) {
			// stripTrailingZeros then setScale(0) makes scale 0, e.g. 50000.00 becomes 5E+4 then
			// 50000, so assertEquals with new BigDecimal("50000") holds; a fractional amount would
			// throw ArithmeticException here.
			kin = rs.getBigDecimal(1).stripTrailingZeros().setScale(0);
			assertEquals("CU1", rs.getString(2));
			assertEquals("1310", rs.getString(3));
			// A second open row for the same slip fails the test.
			assertFalse(rs.next());
		}
		// Ends the request whether or not a row was found.
		DBUtil.endRequest(true);
		return kin;
	}

	/** Both management angles, customer CU1 first. */
	static List<ManagementAngleSearchCondition> customerThenItem() {
		// Customer limited to CU1 to CU1 and item left open, customer first in the list.
		List<ManagementAngleSearchCondition> ma = new ArrayList<ManagementAngleSearchCondition>();
		ManagementAngleSearchCondition customer = new ManagementAngleSearchCondition();
		customer.setManagementAngle(ManagementAngle.CUSTOMER);
		customer.setCodeFrom("CU1");
		customer.setCodeTo("CU1");
		ma.add(customer);
		ManagementAngleSearchCondition item = new ManagementAngleSearchCondition();
		item.setManagementAngle(ManagementAngle.ITEM);
		ma.add(item);
		return ma;
	}

	/**
	 * Organization 00 seeded in setUp, with its lower departments.
	 */
	static DepartmentOutputCondition allDepartments() {
		DepartmentOutputCondition dep = new DepartmentOutputCondition();
		dep.setDepartmentOrganizationCode("00");
		dep.setIncludeUnderDepartment(true);
		return dep;
	}

	/** AR0040 (receivable details and the delay list) and AR0060 (monthly schedule) on a receivable of June. */
	@Test
	void receivableDetailsAndMonthlyScheduleAreListed() throws Exception {
		BillTypeSearchCondition bc = new BillTypeSearchCondition();
		bc.setCompanyCode("ZTF");
		bc.setCode("00");
		BillType bill = ((List<BillType>) ctrl.request(BillTypeManager.class, "get", bc)).get(0);
		// Entered only, not posted; the conditions below include entered slips so it is read.
		ctrl.request(InputARSlipManager.class, "entry", slip(DateUtil.toYMDDate("2024/06/10"), bill));

		AccountReceivableBalanceDetailBookGetterCondition cond = new AccountReceivableBalanceDetailBookGetterCondition();
		cond.setCompany(TLoginInfo.getCompany());
		cond.setSlipDate(DateUtil.toYMDDate("2024/06/30"));
		cond.setManagementAngleSearchConditions(customerThenItem());
		cond.setEntry(true);
		cond.setApprove(true);
		cond.setEntryCashInSlip(true);
		cond.setApproveCashInSlip(true);
		cond.setDepartmentOutputCondition(allDepartments());
		// Also lists data already erased.
		cond.setOutputErasedData(true);
		cond.setMaxRowCount(0);
		assertFalse(((LedgerBook) ctrl.request(AccountReceivableBalanceManager.class, "get", cond)).isEmpty());
		assertEquals("%PDF", new String((byte[]) ctrl.request(AccountReceivableBalanceManager.class, "getReport", cond), 0, 4, "ISO-8859-1"));
		new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(AccountReceivableBalanceManager.class, "getExcel", cond)));

		CashInDelayDetailGetterCondition delay = new CashInDelayDetailGetterCondition();
		delay.setCompany(TLoginInfo.getCompany());
		// July 31, after the receivable's receive date of 2024/06/10.
		delay.setSlipDate(DateUtil.toYMDDate("2024/07/31"));
		delay.setManagementAngleSearchConditions(customerThenItem());
		delay.setEntry(true);
		delay.setApprove(true);
		delay.setEntryCashInSlip(true);
		delay.setApproveCashInSlip(true);
		delay.setDepartmentOutputCondition(allDepartments());
		delay.setMaxRowCount(0);
		assertFalse(((LedgerBook) ctrl.request(AccountReceivableBalanceManager.class, "getCashInDelayDetail", delay)).isEmpty());
		assertEquals("%PDF", new String((byte[]) ctrl.request(AccountReceivableBalanceManager.class, "getCashInDelayDetailReport", delay), 0, 4, "ISO-8859-1"));
		new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(AccountReceivableBalanceManager.class, "getCashInDelayDetailExcel", delay)));

		// The same getReport and getExcel requests, here taking the monthly schedule condition
		// instead of the balance book one.
		AccountReceivableMonthlyScheduleGetterCondition month = new AccountReceivableMonthlyScheduleGetterCondition();
		month.setCompany(TLoginInfo.getCompany());
		month.setSlipDate(DateUtil.toYMDDate("2024/06/30"));
		month.setDepartmentOutputCondition(allDepartments());
		month.setEntry(true);
		month.setApprove(true);
		assertEquals("%PDF", new String((byte[]) ctrl.request(AccountReceivableBalanceManager.class, "getReport", month), 0, 4, "ISO-8859-1"));
		new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(AccountReceivableBalanceManager.class, "getExcel", month)));
	}

	/** AR0020: a collection of CU1 posted to the suspense item 8100 is listed, cleared with its erasing slip, found again and released */
	@Test
	@SuppressWarnings("unchecked")
	void collectionGetsItsErasingSlipAndLosesIt() throws Exception {
		DBUtil.getConnection().createStatement().execute("INSERT INTO AR_KAI_DAT (KAI_CODE, KAI_DEN_NO, KAI_GYO_NO, KAI_DEN_DATE, KAI_DC_KBN,"
			+ " KAI_KMK_CODE, KAI_DEP_CODE, KAI_TRI_CODE, KAI_CUR_CODE, KAI_CUR_RATE, KAI_KIN, KAI_IN_KIN, KAI_GYO_TEK, KAI_DATA_KBN)"
			+ " VALUES ('ZTF', 'K20', 1, DATE '2024-07-05', 1, '8100', 'AD', 'CU1', 'JPY', 1, 50000, 50000, 'TRANSFER', '11')");
		DBUtil.endRequest(true);
		// The program code stays AR0020 on the shared controller until another test sets it again.
		ctrl.setProgramCode("AR0020");
		CollectDataCondition cond = new CollectDataCondition();
		cond.setCompanyCode("ZTF");
		// No upper date is set; only the customer limits CU1 to CU1.
		cond.setCollectedDateFrom(DateUtil.toYMDDate("2024/07/01"));
		cond.setCustomerCodeFrom("CU1");
		cond.setCustomerCodeTo("CU1");
		List<AR_KAI_DAT> list = ctrl.request(InputARSlipManager.class, "getErasingList", cond);
		// Exactly the one inserted collection row.
		assertEquals(1, list.size());
		AR_KAI_DAT dat = list.get(0);
		// Short names come from the customer and department masters seeded in setUp.
		assertEquals("CUSTOMER", dat.getTRI_NAME_S());
		assertEquals("DEPT", dat.getDEP_NAME_S());
		new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(InputARSlipManager.class, "getExcel", cond)));

		// the dialog's slip (type 032): the collection's line reversed, the customer's receivable credited
		ctrl.request(InputARSlipManager.class, "excludeErasedData", dat);
		Slip slip = slip(dat.getKAI_DEN_DATE(), null);
		slip.getHeader().setSWK_DEN_SYU("032");
		slip.getHeader().setSWK_DATA_KBN("32");
		slip.getHeader().setSWK_KMK_CODE("8100");
		slip.getDetails().get(0).setSWK_KMK_CODE("8100");
		slip.getDetails().get(1).setSWK_KMK_CODE("1310");
		// Takes the slip, the collection row it erases and TRUE, and returns a PDF.
		byte[] pdf = ctrl.request(InputARSlipManager.class, "entryErasingSlip", slip, dat, Boolean.TRUE);
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
		// type 032 prints through ARErasingSlipLogic: the transfer slip layout, not the sales one
		Object logic = ctrl.request(jp.co.zaltefen.trans2.model.slip.SlipManager.class, "getSlipLogic", "032");
		// The logic of type 032 must give TransferSlipLayout for language ja.
		assertTrue(((jp.co.zaltefen.trans2.model.slip.SlipLogic) logic).getLayout("ja") instanceof jp.co.zaltefen.trans2.gl.report.TransferSlipLayout);
		// Releases the exclusion taken on the row by excludeErasedData.
		ctrl.request(CodeExclusiveManager.class, "cancelExclude");
		// With existsData false the search no longer lists a row that has an erasing slip.
		assertTrue(((List<?>) ctrl.request(InputARSlipManager.class, "getErasingList", cond)).isEmpty());

		// the modify search finds it with its slip, which the dialog reads and deletes
		cond.setExistsData(true);
		// With existsData true the row is listed again, carrying its erasing slip number in
		// KAI_KESI_DEN_NO.
		dat = ((List<AR_KAI_DAT>) ctrl.request(InputARSlipManager.class, "getErasingList", cond)).get(0);
		assertNotNull(dat.getKAI_KESI_DEN_NO());
		Slip read = ctrl.request(InputARSlipManager.class, "getSlip", "ZTF", dat.getKAI_KESI_DEN_NO(), Boolean.TRUE);
		assertEquals(2, read.getDetails().size());
		// After deleting the erasing slip the row drops out of the existsData search and returns
		// to the default one.
		ctrl.request(InputARSlipManager.class, "deleteErasingSlip", read, dat);
		assertTrue(((List<?>) ctrl.request(InputARSlipManager.class, "getErasingList", cond)).isEmpty());
		cond.setExistsData(false);
		assertEquals(1, ((List<?>) ctrl.request(InputARSlipManager.class, "getErasingList", cond)).size());
	}

	/** AR0010 modify: the slip is read (locked), changed to 40,000, entered again, and its open receivable follows */
	@Test
	void aModifiedReceivableSlipChangesItsBalance() throws Exception {
		BillTypeSearchCondition bc = new BillTypeSearchCondition();
		bc.setCompanyCode("ZTF");
		bc.setCode("00");
		BillType bill = ((List<BillType>) ctrl.request(BillTypeManager.class, "get", bc)).get(0);
		ctrl.setProgramCode("AR0010");
		Slip reg = ctrl.request(InputARSlipManager.class, "entry", slip(DateUtil.toYMDDate("2024/09/10"), bill));
		// Read by its header with TRUE; the read keeps the slip locked until the unlock below.
		Slip read = ctrl.request(InputARSlipManager.class, "getSlip", reg.getHeader(), Boolean.TRUE);
		assertEquals(2, read.getDetails().size());
		read.getHeader().setSWK_KIN(new BigDecimal("40000"));
		read.getHeader().setSWK_IN_KIN(new BigDecimal("40000"));
		// Header and both lines go to 40,000 together, so the slip still balances.
		for (SWK_DTL d : read.getDetails()) {
			d.setSWK_KIN(new BigDecimal("40000"));
			d.setSWK_IN_KIN(new BigDecimal("40000"));
		}
		// Entering the read slip again keeps its number, which the next assertion checks.
		Slip again = ctrl.request(InputARSlipManager.class, "entry", read);
		ctrl.request(InputARSlipManager.class, "unlock", again);
		assertEquals(reg.getSlipNo(), again.getSlipNo());
		post(again);
		// The posted open receivable now carries the changed 40,000.
		assertEquals(new BigDecimal("40000"), balance(reg.getSlipNo()));
	}

	/** MR0010: a receivable slip pattern is kept, read back and deleted */
	@Test
	void receivableSlipPattern() throws Exception {
		// The pattern program code stays on the shared controller for later requests.
		ctrl.setProgramCode("MR0010");
		Slip pattern = slip(DateUtil.toYMDDate("2024/09/01"), null);
		// A pattern is keyed by its own slip number ARPAT1, set before it is entered.
		pattern.getHeader().setSWK_DEN_NO("ARPAT1");
		ctrl.request(InputARSlipManager.class, "entryPattern", pattern);
		SWK_HDR found = ctrl.request(InputARSlipManager.class, "getExistsPattern", "ARPAT1");
		assertEquals("CU1", found.getSWK_TRI_CODE());
		Slip read = ctrl.request(InputARSlipManager.class, "getPatternSlip", found);
		assertEquals(2, read.getDetails().size());
		ctrl.request(InputARSlipManager.class, "deletePattern", read);
		// Once deleted, the lookup by ARPAT1 returns null.
		assertNull(ctrl.request(InputARSlipManager.class, "getExistsPattern", "ARPAT1"));
	}
}
