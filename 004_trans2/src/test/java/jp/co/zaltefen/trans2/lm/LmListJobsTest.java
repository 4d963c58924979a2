/*
 * Tests the loan list reports over loans that are registered once for the whole class. setUp
 * points the database at an in-memory H2 database in Oracle mode and logs in. It then reuses
 * LmLoanJobsTest's master seeding, stores a loan control master and registers loans L101 and L102.
 * Each test fills one manager's search condition and passes it to assertOutputs, which asks that
 * manager for its report and its Excel file through the shared controller. tearDown delegates to
 * LmLoanJobsTest.tearDown, which deletes the seeded purpose P9.
 */
package jp.co.zaltefen.trans2.lm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.LoanManagementAngle;
import jp.co.zaltefen.trans2.lm.define.SettlementBaseDateType;
import jp.co.zaltefen.trans2.lm.define.SimulationDivision;
import jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListCondition;
import jp.co.zaltefen.trans2.lm.model.balance.LoanBalanceListManager;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.config.LmInfoManager;
import jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerCondition;
import jp.co.zaltefen.trans2.lm.model.loan.PaymentScheduleLedgerManager;
import jp.co.zaltefen.trans2.lm.model.longshort.LongShortGetterCondition;
import jp.co.zaltefen.trans2.lm.model.longshort.LongShortManager;
import jp.co.zaltefen.trans2.lm.model.management.LoanManagementAngleSearchCondition;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeGetterCondition;
import jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlBook;
import jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlGetterCondition;
import jp.co.zaltefen.trans2.lm.model.payints.PayIntsDtlManager;
import jp.co.zaltefen.trans2.lm.model.paymentchange.PaymentChangeManager;
import jp.co.zaltefen.trans2.lm.model.termInts.TermInterestsGetterCondition;
import jp.co.zaltefen.trans2.lm.model.termInts.TermInterestsManager;

/**
 * The loan lists LM0060, LM0080, LM0090 and LM0100 over registered loans, as PDF and
 * Excel.
 */
class LmListJobsTest {

	/**
	 * The controller is shared with LmLoanJobsTest, so the program code "LM0010" that its seed
	 * sets stays in force for every request made here.
	 */
	static TController ctrl = LmLoanJobsTest.ctrl;

	@BeforeAll
	static void setUp() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections until the JVM
		// ends. This is why the data from setUp is still there when the tests run.
		System.setProperty("db.url", "jdbc:h2:mem:lm-list;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		LmLoanJobsTest.seed();
		// paymentChangeList and paymentScheduleLedger read this master back through LmInfoManager
		// "get" to fill their lmCtl.
		LM_CTL_MST ctl = new LM_CTL_MST();
		ctl.setKAI_CODE("ZTF");
		ctl.setSettlementBaseDateType(SettlementBaseDateType.PAYMENT_ACTUAL_DATE);
		ctl.setSettlementInterestFraction(ExchangeFraction.ROUND_OFF);
		ctrl.request(LmInfoManager.class, "entry", ctl);
		LoanInfo first = LmLoanJobsTest.loan("L101");
		// the amounts the LM0011 registry screen fills: no origin amount, no spread
		first.getBaseLoan().setLMH_ORI_IN_KIN(BigDecimal.ZERO);
		first.getBaseLoan().setLMH_SPRD_RATE(BigDecimal.ZERO);
		// Registering through this class's register, rather than LmLoanJobsTest's, also fills in
		// the key-currency row amounts.
		register(first);
		// a long-term loan over two years (50,000 a month), for the long/short list; years before the
		// other classes' loans, so that their closing and slip searches do not see it
		LoanInfo info = LmLoanJobsTest.loan("L102");
		// All of L102's dates fall between 2021 and 2023. Only longShortList covers this range.
		info.getBaseLoan().setLMH_KARI_DATE(DateUtil.toYMDDate("2021/04/01"));
		info.getBaseLoan().setLMH_STR_DATE(DateUtil.toYMDDate("2021/04/30"));
		info.getBaseLoan().setLMH_END_DATE(DateUtil.toYMDDate("2023/03/31"));
		info.getBaseLoan().setLMH_INTEREST_STR_DATE("2021/04/30");
		info.getBaseLoan().setLMH_INTEREST_END_DATE("2023/03/31");
		info.getBaseLoan().setLMH_HEN_KIN_1(new BigDecimal("50000"));
		info.getBaseLoan().setLMH_HEN_KIN_2(new BigDecimal("50000"));
		info.getBaseLoan().setLMH_HEN_KIN_9(new BigDecimal("50000"));
		info.getBaseLoan().setLONG_SHORT_KBN(2);
		register(info);
	}

	@AfterAll
	static void tearDown() throws Exception {
		LmLoanJobsTest.tearDown();
	}

	/** Registers the loan with its key currency amounts as LM0010 fills them before sending (rate 1). */
	static void register(LoanInfo info) throws Exception {
		// Only the rows that "calculate" returns are kept. The header keeps the values the test
		// set, including the zero amounts given to L101.
		info.setPaticulars(((LoanInfo) LmLoanJobsTest.send("calculate", info)).getPaticulars());
		BigDecimal balance = BigDecimal.ZERO;
		for (LM_LOAN_DTL dtl : info.getPaticulars()) {
			// The rate is 1, so each key-currency amount is the transaction amount with null
			// passed through avoidNull. Without this, the running sum below could not add it.
			dtl.setLMD_KARI_K_KIN(DecimalUtil.avoidNull(dtl.getLMD_KARI_KIN()));
			dtl.setLMD_HEN_K_KIN(DecimalUtil.avoidNull(dtl.getLMD_HEN_KIN()));
			// The balance accumulates borrowed minus repaid row by row. For L101 it goes 1,200,000
			// after the borrowing, 1,100,000 after the first 100,000 repayment, and so on down to
			// 0 after the twelfth.
			balance = balance.add(dtl.getLMD_KARI_K_KIN()).subtract(dtl.getLMD_HEN_K_KIN());
			dtl.setLMD_ZAN_K_KIN(balance);
			// Every row takes the header's spread rate, which is zero for L101.
			dtl.setLMD_SPRD_RATE(info.getBaseLoan().getLMH_SPRD_RATE());
		}
		// The loan is sent with the prepared rows. The servlet's error message becomes the failure
		// text if the insert is refused.
		LmLoanJobsTest.send("insert", info);
	}

	/** What the three management angle units send when none is chosen. */
	static List<LoanManagementAngleSearchCondition> noAngles() {
		// There is one default condition per angle unit. Tests that filter change only the first
		// of the three.
		List<LoanManagementAngleSearchCondition> list = new ArrayList<LoanManagementAngleSearchCondition>();
		for (int i = 0; i < 3; i++) {
			list.add(new LoanManagementAngleSearchCondition());
		}
		return list;
	}

	/** The report is a PDF; the Excel list names the loan. */
	static void assertOutputs(Class<?> manager, Object condition, String loanNo) throws Exception {
		// The first four bytes of the report, read as ISO-8859-1, must be the PDF signature.
		assertEquals("%PDF", LmLoanJobsTest.pdf((byte[]) ctrl.request(manager, "getReport", condition)));
		// HSSF reads the bytes as a legacy .xls workbook. Only its first sheet is searched.
		HSSFWorkbook book = new HSSFWorkbook(new ByteArrayInputStream((byte[]) ctrl.request(manager, "getExcel", condition)));
		boolean found = false;
		for (Row row : book.getSheetAt(0)) {
			for (Cell cell : row) {
				// Only string cells are checked, since getStringCellValue throws on numeric cells.
				// The |= keeps found true once any cell matches.
				found |= cell.getCellTypeEnum() == CellType.STRING && cell.getStringCellValue().contains(loanNo);
			}
		}
		book.close();
		assertTrue(found, loanNo);
	}

	@Test
	void loanBalanceList() throws Exception {
		LoanBalanceListCondition c = new LoanBalanceListCondition();
		c.setCompany(TLoginInfo.getCompany());
		// L101 repays monthly up to 2025/03, so it still has a balance on 2024/09/30.
		c.setDate(DateUtil.toYMDDate("2024/09/30"));
		c.setManagementAngleSearchConditions(noAngles());
		c.setSimulationDivision(SimulationDivision.ALL);
		assertOutputs(LoanBalanceListManager.class, c, "L101");
	}

	/** LM0100 by segment (the purpose's use group), with a code range. */
	@Test
	void loanBalanceListBySegment() throws Exception {
		LoanBalanceListCondition c = new LoanBalanceListCondition();
		c.setCompany(TLoginInfo.getCompany());
		c.setDate(DateUtil.toYMDDate("2024/09/30"));
		c.setManagementAngleSearchConditions(noAngles());
		// The first angle unit is limited to segment code 1 alone, because codeFrom and codeTo are
		// both "1".
		c.getManagementAngleSearchConditions().get(0).setManagementAngle(LoanManagementAngle.SEGMENT);
		c.getManagementAngleSearchConditions().get(0).setCodeFrom("1");
		c.getManagementAngleSearchConditions().get(0).setCodeTo("1");
		c.setSimulationDivision(SimulationDivision.ALL);
		assertOutputs(LoanBalanceListManager.class, c, "L101");
	}

	@Test
	void paymentChangeList() throws Exception {
		PaymentChangeGetterCondition c = new PaymentChangeGetterCondition();
		c.setCompany(TLoginInfo.getCompany());
		// With output type Year, the list starts from April 2024, the month L101 is borrowed.
		c.setObjectYM(DateUtil.toYMDDate("2024/04/01"));
		c.setOutputType(PaymentChangeGetterCondition.OutputType.Year);
		c.setManagementAngleSearchConditions(noAngles());
		c.setSimulationDivision(SimulationDivision.ALL);
		c.setContractType(ContractType.LOAN);
		// This is the master stored in setUp, read back as LM_CTL_MST.
		c.setLmCtl((LM_CTL_MST) ctrl.request(LmInfoManager.class, "get", "ZTF"));
		assertOutputs(PaymentChangeManager.class, c, "L101");
	}

	@Test
	void longShortList() throws Exception {
		LongShortGetterCondition c = new LongShortGetterCondition();
		c.setCompany(TLoginInfo.getCompany());
		// The base date is the end of the first year of L102's term (2021/04/30 to 2023/03/31).
		// Its repayments from 2022/04 to 2023/03, 12 x 50,000, fall in the window given by strDate
		// and endDate.
		c.setBaseDate(DateUtil.toYMDDate("2022/03/31"));
		c.setStrDate(DateUtil.toYMDDate("2022/04/01"));
		c.setEndDate(DateUtil.toYMDDate("2023/03/31"));
		c.setManagementAngleSearchConditions(noAngles());
		c.setContractType(ContractType.LOAN);
		// This list is checked against L102, the long-term loan, rather than L101.
		assertOutputs(LongShortManager.class, c, "L102");
	}

	@Test
	void termInterestList() throws Exception {
		TermInterestsGetterCondition c = new TermInterestsGetterCondition();
		c.setCompany(TLoginInfo.getCompany());
		c.setObjectYM(DateUtil.toYMDDate("2024/04/01"));
		// Month output for April 2024 covers L101's first interest period, starting 2024/04/30.
		c.setOutputType(TermInterestsGetterCondition.TermOutputType.Month);
		c.setManagementAngleSearchConditions(noAngles());
		assertOutputs(TermInterestsManager.class, c, "L101");
	}

	@Test
	void paymentScheduleLedger() throws Exception {
		PaymentScheduleLedgerCondition c = new PaymentScheduleLedgerCondition();
		c.setCompany(TLoginInfo.getCompany());
		// The ledger needs the same control master as the payment change list.
		c.setLmCtl((LM_CTL_MST) ctrl.request(LmInfoManager.class, "get", "ZTF"));
		c.setPaymentDateFrom(DateUtil.toYMDDate("2024/04/01"));
		c.setPaymentDateTo(DateUtil.toYMDDate("2025/03/31"));
		// the other classes' loans are registered without the screen's amounts: this one only
		c.setLoanNo("L101");
		c.setManagementAngleSearchConditions(noAngles());
		// The simulation division is ALL, as in the balance and payment change lists, so simulated
		// loans are not filtered out.
		c.setSimulationDivision(SimulationDivision.ALL);
		c.setContractType(ContractType.LOAN);
		assertOutputs(PaymentScheduleLedgerManager.class, c, "L101");
	}

	@Test
	void payInterestList() throws Exception {
		PayIntsDtlGetterCondition c = new PayIntsDtlGetterCondition();
		c.setCompany(TLoginInfo.getCompany());
		// June: the interest period 06/29-07/31 runs over the month end (unpaid interest); periods
		// that end on the month end leave nothing to accrue
		c.setDate(DateUtil.toYMDDate("2024/06/01"));
		c.setManagementAngleSearchConditions(noAngles());
		c.setSum(true);
		c.setIncludeSlipIssued(true);
		c.setContractType(ContractType.LOAN);
		// The book is fetched and checked on its own first, so that an empty result fails with
		// "interest rows" before any output is generated.
		PayIntsDtlBook book = (PayIntsDtlBook) ctrl.request(PayIntsDtlManager.class, "getBook", c);
		assertTrue(book != null && !book.isEmpty(), "interest rows");
		assertOutputs(PayIntsDtlManager.class, c, "L101");
	}
}
