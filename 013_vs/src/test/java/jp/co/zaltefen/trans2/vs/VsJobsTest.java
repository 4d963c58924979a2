/*
 * Exercises the security-category master, new-holding entry and the book value report by calling
 * their managers through one TController, against an in-memory H2 database in Oracle mode. The
 * class setup picks that database, logs in, and inserts the broker and department rows that a
 * holding later names by code alone. category builds an unsaved category that the tests here, and
 * the ledger and slip test classes, enter themselves. The report outputs are checked only by form:
 * PDF bytes must start with the PDF signature and Excel bytes must parse as a workbook.
 */
package jp.co.zaltefen.trans2.vs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.customer.Customer;
import jp.co.zaltefen.trans2.model.department.Department;
import jp.co.zaltefen.trans2.vs.difine.AmortizedCostMethod;
import jp.co.zaltefen.trans2.vs.difine.Classification;
import jp.co.zaltefen.trans2.vs.difine.MarketValueAccountingDivision;
import jp.co.zaltefen.trans2.vs.difine.TaxEffect;
import jp.co.zaltefen.trans2.vs.difine.TermDivision;
import jp.co.zaltefen.trans2.vs.difine.TransactionDivision;
import jp.co.zaltefen.trans2.vs.entity.ValuableSecurities;
import jp.co.zaltefen.trans2.vs.entity.VsBook;
import jp.co.zaltefen.trans2.vs.logic.ValuableSecuritiesGetter;
import jp.co.zaltefen.trans2.vs.logic.VsSearchCondition;
import jp.co.zaltefen.trans2.vs.logic.bookValueReport.BookValueReportBook;
import jp.co.zaltefen.trans2.vs.logic.bookValueReport.BookValueReportDetail;
import jp.co.zaltefen.trans2.vs.logic.bookValueReport.BookValueReportGetter;
import jp.co.zaltefen.trans2.vs.logic.bookValueReport.BookValueReportGetterCondition;
import jp.co.zaltefen.trans2.vs.logic.bookValueReport.BookValueReportManager;
import jp.co.zaltefen.trans2.vs.manager.acquisition.AcquisitionOrSellingActionManager;
import jp.co.zaltefen.trans2.vs.model.action.AcquisitionOrSellingAction;
import jp.co.zaltefen.trans2.vs.model.book.VsBookMst;
import jp.co.zaltefen.trans2.vs.model.book.VsBookMstManager;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategory;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategoryConfigByBook;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategoryManager;
import jp.co.zaltefen.trans2.vs.model.category.SecuritiesCategorySearchCondition;
import jp.co.zaltefen.trans2.vs.entity.VsBaseInfo;

/** MVS0020 (security categories), VS0010 (new holding) and VS0070 (book value report) through their models. */
class VsJobsTest {

	/**
	 * One controller serves every test; each request names a manager class, a method name and its
	 * arguments.
	 */
	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		// Set before login and before the first DBUtil connection so both reach this database;
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive while no connection is open, so
		// rows outlive each request.
		System.setProperty("db.url", "jdbc:h2:mem:vs-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		// BRK1 and D1 must exist because newHoldingIsListedAndReported gives its holding this
		// broker and department by code only.
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'BRK1', 'BROKER', 'BROKER', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'D1', 'DEPT', 'DEPT', DATE '1900-01-01', DATE '9999-12-31')");
		st.close();
		DBUtil.endRequest(true);
	}

	/**
	 * Builds, without entering it, a category of classification others whose two books both apply
	 * market-value accounting and tax effect at a rate of 30, with no amortized-cost method and
	 * all three names set to STOCK.
	 */
	static SecuritiesCategory category(String code) {
		SecuritiesCategory c = new SecuritiesCategory();
		c.setCompanyCode("ZTF");
		c.setCode(code);
		c.setName("STOCK");
		c.setNames("STOCK");
		c.setNamek("STOCK");
		c.setClassification(Classification.others);
		// Books 1 and 2 each get a separate config object in the book-config map, so changing book
		// 2's rate later leaves book 1 at 30.
		for (int book = 1; book <= 2; book++) {
			SecuritiesCategoryConfigByBook b = new SecuritiesCategoryConfigByBook(c, book);
			b.setValuatedType(MarketValueAccountingDivision.apply);
			b.setTaxEffect(TaxEffect.Apply);
			b.setTaxRate(new BigDecimal("30"));
			c.getBookConfig().put(book, b);
		}
		c.setAmortizedCostMethod(AmortizedCostMethod.None);
		return c;
	}

	@Test
	void categoryMasterEntersModifiesListsAndDeletes() throws Exception {
		// The same object is entered and then modified; the modify changes the name and book 2's
		// tax rate from 30 to 40, and the lookup below must return both changes.
		SecuritiesCategory c = category("C9");
		ctrl.request(SecuritiesCategoryManager.class, "entry", c);
		c.setName("BOND");
		c.getBookConfig().get(2).setTaxRate(new BigDecimal("40"));
		ctrl.request(SecuritiesCategoryManager.class, "modify", c);

		SecuritiesCategorySearchCondition cond = new SecuritiesCategorySearchCondition();
		cond.setCompanyCode("ZTF");
		cond.setCode("C9");
		// The condition lookup returns a list; it must hold exactly one row, since no other test
		// uses code C9.
		List<SecuritiesCategory> list = ctrl.request(SecuritiesCategoryManager.class, "get", cond);
		assertEquals(1, list.size());
		assertEquals("BOND", list.get(0).getName());
		// compareTo rather than equals, because BigDecimal.equals also compares scale: a rate read
		// back as 40.00 is not equal to 40, yet compareTo gives 0.
		assertEquals(0, new BigDecimal("40").compareTo(list.get(0).getBookConfig().get(2).getTaxRate()));
		byte[] xls = ctrl.request(SecuritiesCategoryManager.class, "getExcel", cond);
		// Parsed only to prove the bytes are a valid .xls file; HSSFWorkbook throws if they are
		// not, which fails the test.
		new HSSFWorkbook(new ByteArrayInputStream(xls));

		// Deletes the row just read back; the same condition must then find nothing.
		ctrl.request(SecuritiesCategoryManager.class, "delete", list.get(0));
		list = ctrl.request(SecuritiesCategoryManager.class, "get", cond);
		assertTrue(list.isEmpty());
	}

	@Test
	void newHoldingIsListedAndReported() throws Exception {
		ctrl.request(SecuritiesCategoryManager.class, "entry", category("C1"));
		// The overload taking company and code returns one category as stored, and that stored
		// object, not the one passed to entry, goes into the holding.
		SecuritiesCategory kind = ctrl.request(SecuritiesCategoryManager.class, "get", "ZTF", "C1");

		ValuableSecurities vs = new ValuableSecurities();
		// Only book 1 is created, so the holding, its lot check and the report all concern book 1.
		VsBook book = vs.createBook(1);
		VsBaseInfo base = new VsBaseInfo();
		base.setCompanyCode("ZTF");
		base.setVsID("VS001");
		base.setName("ACME SHARES");
		base.setSecuritiesKind(kind);
		Customer broker = new Customer();
		broker.setCode("BRK1");
		base.setBrokerageCompany(broker);
		Department dep = new Department();
		dep.setCode("D1");
		base.setDepartment(dep);
		// Trading in the company's key currency at rates of 1 lets every value setter below take
		// the same 500,000, in trade, key and functional currency alike.
		base.setTradeCurrency(TLoginInfo.getCompany().getAccountConfig().getKeyCurrency());
		base.setTermDivision(TermDivision.LONG);
		book.setBaseInfo(base);

		AcquisitionOrSellingAction action = new AcquisitionOrSellingAction(book);
		action.setDivision(TransactionDivision.Acquisition);
		action.setTradeDate(DateUtil.toYMDDate("2024/05/10"));
		action.setDeliveryDate(DateUtil.toYMDDate("2024/05/13"));
		BigDecimal value = new BigDecimal("500000");
		action.setIncDecAcquisitionValue(value);
		action.setIncDecAcquisitonValueInKeyCur(value);
		action.setIncDecBookValue(value);
		action.setIncDecBookValueInKeyCur(value);
		action.setIncDecAcquisitonValueInFuncCur(value);
		action.setIncDecBookValueInFuncCur(value);
		action.setIncDecLot(new BigDecimal("100"));
		action.setRate(BigDecimal.ONE);
		action.setFuncRate(BigDecimal.ONE);
		action.setTekiyou("BUY");
		ctrl.request(AcquisitionOrSellingActionManager.class, "entryNewSecurities", action);

		VsSearchCondition cond = new VsSearchCondition();
		cond.setCompanyCode("ZTF");
		cond.setVsID("VS001");
		// getOne reads the holding back; the lot of 100 entered must now be book 1's current lot.
		ValuableSecurities one = ctrl.request(ValuableSecuritiesGetter.class, "getOne", cond);
		assertEquals(0, new BigDecimal("100").compareTo(one.getBook(1).getCurrentLot()));

		List<VsBookMst> books = ctrl.request(VsBookMstManager.class, "get", "ZTF");
		BookValueReportGetterCondition report = new BookValueReportGetterCondition();
		report.setCompany(TLoginInfo.getCompany());
		report.setDateFrom(DateUtil.toYMDDate("2024/04/01"));
		report.setDateTo(DateUtil.toYMDDate("2025/03/31"));
		report.setCurrencyType(CurrencyType.KEY);
		// The report runs on the first book master returned, over a one-year range that contains
		// the purchase.
		report.setBook(books.get(0));
		report.setPageRowNo(20);
		byte[] pdf = ctrl.request(BookValueReportManager.class, "getReport", report);
		// The first four bytes are decoded as ISO-8859-1, which maps each byte to one character,
		// and must read %PDF.
		assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
		byte[] xls = ctrl.request(BookValueReportManager.class, "getExcel", report);
		new HSSFWorkbook(new ByteArrayInputStream(xls));
	}

	@Test
	void reportFromALaterDateCountsTheLotHeldBefore() throws Exception {
		// The holding and its two trades are written straight into the tables, bypassing the
		// managers, so the first trade can lie before the report's start.
		Statement st = DBUtil.getConnection().createStatement();
		st.execute("INSERT INTO VS_BASE_DTL (KAI_CODE, VS_ID, VS_NAME, CUR_CODE, TERM_KBN) VALUES ('ZTF', 'VS077', 'LOT', 'JPY', 1)");
		// Both trades are on book 1 and not flagged deleted; the lot changes are +100 and then
		// -30.
		st.execute("INSERT INTO VS_TRADE_DTL (KAI_CODE, VS_ID, BOOK_NO, TRADE_NO, TRANSACT_DATE, TRADE_KBN, INC_DEC_LOT, DEL_FLG)"
			+ " VALUES ('ZTF', 'VS077', 1, '20230000000001', DATE '2023-05-10', 1, 100, 0), ('ZTF', 'VS077', 1, '20230000000002', DATE '2023-07-01', 3, -30, 0)");
		DBUtil.endRequest(true);
		BookValueReportGetterCondition report = new BookValueReportGetterCondition();
		report.setCompany(TLoginInfo.getCompany());
		report.setFromVsID("VS077");
		report.setToVsID("VS077");
		// Only a start date is set, falling between the two trades, and the VS ID range is
		// narrowed to VS077 so the first detail row of the first sheet is this holding.
		report.setDateFrom(DateUtil.toYMDDate("2023/06/01"));
		report.setCurrencyType(CurrencyType.KEY);
		// The cast types the controller's result as a list so get(0) yields a VsBookMst.
		report.setBook(((List<VsBookMst>) ctrl.request(VsBookMstManager.class, "get", "ZTF")).get(0));
		// The lot is compared after stripTrailingZeros and toPlainString so its scale does not
		// matter: 70.00 becomes "70".
		BookValueReportBook book = ctrl.request(BookValueReportGetter.class, "get", report);
		// 100 bought before the report's start, 30 sold within it: 70 held
		assertEquals("70", ((BookValueReportDetail) book.getSheetAt(0).getDetail().get(0)).getLOT().stripTrailingZeros().toPlainString());
	}
}
