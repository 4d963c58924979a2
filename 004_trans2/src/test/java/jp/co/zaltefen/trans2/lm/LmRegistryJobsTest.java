/*
 * Tests the loan registry through LoanRegistryManager against its own in-memory H2 database. It
 * reuses LmLoanJobsTest's controller, seed, loan builder, lock lookup and teardown, and
 * LmListJobsTest's register. setUp logs in as ZTF/ADMIN, seeds, then registers loans L201 and
 * L202, which the tests search, read, export, change, delete and lock. Each request takes a
 * LoanRegistrySearchCondition built by condition, which carries the company, its settings and one
 * loan number; search widens it to the number range L201 to L202. The last test writes rate and
 * calendar rows directly and removes them at its end.
 */
package jp.co.zaltefen.trans2.lm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.loan.CapitalType;
import jp.co.zaltefen.trans2.lm.define.loan.SimulationType;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.config.LmInfoManager;
import jp.co.zaltefen.trans2.lm.model.loan.Loan;
import jp.co.zaltefen.trans2.lm.model.loan.LoanHeader;
import jp.co.zaltefen.trans2.lm.model.loan.LoanRegistryManager;
import jp.co.zaltefen.trans2.lm.model.loan.LoanRegistrySearchCondition;
import jp.co.zaltefen.trans2.model.calendar.CalendarManager;
import jp.co.zaltefen.trans2.model.calendar.CalendarSearchCondition;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;
import jp.co.zaltefen.trans2.model.currency.RateManager;

/** LM0011 (loan registry): search, read, Excel, change and delete of loans LM0010 registered. */
class LmRegistryJobsTest {

	/**
	 * Taken from LmLoanJobsTest rather than created here, so both classes send requests through
	 * one controller instance.
	 */
	static TController ctrl = LmLoanJobsTest.ctrl;

	@BeforeAll
	static void setUp() throws Exception {
		// Set before the login, as in the other classes; the name lm-registry gives this class a
		// database apart from theirs.
		System.setProperty("db.url", "jdbc:h2:mem:lm-registry;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		LmLoanJobsTest.seed();
		// Both loan numbers fall inside the L201 to L202 range that search uses.
		LmListJobsTest.register(LmLoanJobsTest.loan("L201"));
		LmListJobsTest.register(LmLoanJobsTest.loan("L202"));
	}

	@AfterAll
	static void tearDown() throws Exception {
		// Cleanup is left to LmLoanJobsTest's own tearDown.
		LmLoanJobsTest.tearDown();
	}

	/**
	 * Builds the condition for one loan by number. It takes the company from the login info plus
	 * its code, reads the company's settings from LmInfoManager, turns unify on and includes
	 * exclusive data. Passing null leaves the number open, as search and lock do.
	 */
	static LoanRegistrySearchCondition condition(String no) throws Exception {
		LoanRegistrySearchCondition c = new LoanRegistrySearchCondition();
		c.setCompany(TLoginInfo.getCompany());
		c.setCompanyCode("ZTF");
		c.setControl((LM_CTL_MST) ctrl.request(LmInfoManager.class, "get", "ZTF"));
		c.setLoanNo(no);
		c.setUnify(true);
		c.setIncludeExclusiveData(true);
		return c;
	}

	/** The search dialog's condition (no unify) over L201 to L202. */
	static LoanRegistrySearchCondition search() throws Exception {
		// Starting from condition(null) keeps the company and settings. The condition then turns
		// unify off and bounds the number range, while the contract, capital and simulation types
		// narrow the summary to LOAN, Principal and Normal.
		LoanRegistrySearchCondition search = condition(null);
		search.setUnify(false);
		search.setLoanNoFrom("L201");
		search.setLoanNoTo("L202");
		search.setContractType(ContractType.LOAN);
		search.setCapitalType(CapitalType.Principal);
		search.setSimulationType(SimulationType.Normal);
		return search;
	}

	@Test
	void loansAreSearchedReadAndListed() throws Exception {
		LoanRegistrySearchCondition search = search();
		List<LoanHeader> found = ctrl.request(LoanRegistryManager.class, "getSummary", search);
		assertEquals(2, found.size());
		// Each Excel byte array is parsed as an .xls workbook, which fails on malformed bytes, and
		// is closed straight away.
		new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(LoanRegistryManager.class, "getSummaryExcel", search))).close();

		Loan loan = ctrl.request(LoanRegistryManager.class, "get", condition("L201"));
		assertEquals("L201", loan.getHeader().getLMH_KARI_NO());
		// getDetails takes the capital type, and L201's principal schedule must have 13 rows.
		assertEquals(13, loan.getDetails(CapitalType.Principal).size());
		new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(LoanRegistryManager.class, "getExcel", condition("L201")))).close();
	}

	@Test
	void aLoanIsChangedAndDeleted() throws Exception {
		LoanRegistrySearchCondition c = condition("L202");
		// The read used for the change sets modify on the condition, unlike the plain reads. The
		// change goes onto the principal header, and a fresh plain read's getHeader must show it
		// after entry saves the loan.
		c.setModify(true);
		Loan loan = ctrl.request(LoanRegistryManager.class, "get", c);
		loan.getHeader(CapitalType.Principal).setLMH_TEK("CHANGED");
		ctrl.request(LoanRegistryManager.class, "entry", loan);
		assertEquals("CHANGED", ((Loan) ctrl.request(LoanRegistryManager.class, "get", condition("L202"))).getHeader().getLMH_TEK());

		// the delete is logical: the search no longer lists the loan
		ctrl.request(LoanRegistryManager.class, "delete", condition("L202"));
		List<LoanHeader> found = ctrl.request(LoanRegistryManager.class, "getSummary", search());
		// After the delete, the L201 to L202 range yields L201 alone.
		assertEquals(1, found.size());
		assertEquals("L201", found.get(0).getLMH_KARI_NO());
	}

	/** LM0011's unify search locks the chosen loan; removing its row releases it, as does leaving the screen (unlockAll). */
	@Test
	void aUnifiedLoanIsLockedAndReleased() throws Exception {
		List<LoanHeader> found = ctrl.request(LoanRegistryManager.class, "getSummary", search());
		// The first summary row is taken whichever loans remain, so this test works whether or not
		// L202 is already deleted.
		List<LoanHeader> chosen = found.subList(0, 1);
		String no = chosen.get(0).getLMH_KARI_NO();
		// The lock condition has no loan number. It names the chosen headers as its result list,
		// the contract type, and a repayment term starting at the chosen header's own
		// LMH_HEN_TERM_DATE.
		LoanRegistrySearchCondition lock = condition(null);
		lock.setResultList(chosen);
		lock.setContractType(ContractType.LOAN);
		lock.setRepaymentTermDateFrom(chosen.get(0).getLMH_HEN_TERM_DATE());
		ctrl.request(LoanRegistryManager.class, "lock", lock);
		// lockUser reads the lock holder of the loan number, which must be ADMIN, the user logged
		// in by setUp.
		assertEquals("ADMIN", LmLoanJobsTest.lockUser(no));
		// unlock releases the lock through a condition naming that one loan number.
		ctrl.request(LoanRegistryManager.class, "unlock", condition(no));
		assertEquals(null, LmLoanJobsTest.lockUser(no));

		// Locking again checks that unlockAll, called with no arguments, also releases it.
		ctrl.request(LoanRegistryManager.class, "lock", lock);
		ctrl.request(LoanRegistryManager.class, "unlockAll");
		assertEquals(null, LmLoanJobsTest.lockUser(no));
	}

	/**
	 * LM0011's principal tab: a USD loan takes the rate in force on its loan date
	 * (RateManager.getRate), and the loan date must be a bank business day (the calendar's get):
	 * a bank holiday and a Saturday are not, the next Tuesday is.
	 */
	@Test
	void principalTabLooksUpTheRateAndTheBankDay() throws Exception {
		// The rows go in through a plain JDBC statement on DBUtil's connection, and
		// endRequest(true) ends that work before the managers read them.
		Statement st = DBUtil.getConnection().createStatement();
		st.execute("INSERT INTO RATE_MST (KAI_CODE, CUR_CODE, STR_DATE, CUR_RATE) VALUES ('ZTF', 'USD', DATE '2030-04-01', 150)");
		// CAL_BNK_KBN '1' on 2030-04-29, a Monday, is the row that makes that day come back as not
		// a bank business day below.
		st.execute("INSERT INTO AP_CAL_MST (KAI_CODE, CAL_DATE, CAL_BNK_KBN) VALUES ('ZTF', DATE '2030-04-29', '1')");
		DBUtil.endRequest(true);
		CurrencySearchCondition cur = new CurrencySearchCondition();
		cur.setCompanyCode("ZTF");
		cur.setCode("USD");
		// CurrencyManager's get takes a condition and returns a list, whose first entry is the USD
		// currency the rate is looked up for.
		Currency usd = ((List<Currency>) ctrl.request(CurrencyManager.class, "get", cur)).get(0);
		// The currency and the date go as one Object array. The rate in force on 2030/04/10 comes
		// from the row starting 2030/04/01, so it is 150.
		BigDecimal rate = ctrl.request(RateManager.class, "getRate", new Object[] { usd, DateUtil.toYMDDate("2030/04/10") });
		// compareTo ignores scale, so 150 and 150.00 match where BigDecimal.equals would not.
		assertEquals(0, new BigDecimal("150").compareTo(rate));

		CalendarSearchCondition cal = new CalendarSearchCondition();
		cal.setCompanyCode("ZTF");
		cal.setDateFrom(DateUtil.toYMDDate("2030/04/27"));
		cal.setDateTo(DateUtil.toYMDDate("2030/04/30"));
		// The result maps each date, keyed as yyyy/MM/dd, to whether it is a bank business day.
		// 2030/04/27 is a Saturday, 04/29 is the holiday row above, and 04/30 is the Tuesday
		// after.
		Map<String, Boolean> days = ctrl.request(CalendarManager.class, "get", cal);
		assertEquals(Boolean.FALSE, days.get("2030/04/27"));
		assertEquals(Boolean.FALSE, days.get("2030/04/29"));
		assertEquals(Boolean.TRUE, days.get("2030/04/30"));
		// A new statement removes just the two inserted rows by company and date and ends the
		// request the same way.
		st = DBUtil.getConnection().createStatement();
		st.execute("DELETE FROM RATE_MST WHERE KAI_CODE = 'ZTF' AND STR_DATE = DATE '2030-04-01'");
		st.execute("DELETE FROM AP_CAL_MST WHERE KAI_CODE = 'ZTF' AND CAL_DATE = DATE '2030-04-29'");
		DBUtil.endRequest(true);
	}
}
