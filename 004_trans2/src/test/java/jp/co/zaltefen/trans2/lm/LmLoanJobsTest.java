package jp.co.zaltefen.trans2.lm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.lm.define.ContractType;
import jp.co.zaltefen.trans2.lm.define.SettlementBaseDateType;
import jp.co.zaltefen.trans2.lm.define.loan.CreateType;
import jp.co.zaltefen.trans2.lm.model.borrow.BorrowManager;
import jp.co.zaltefen.trans2.lm.model.borrow.BorrowSearchCondition;
import jp.co.zaltefen.trans2.lm.model.close.ClosingEntryCondition;
import jp.co.zaltefen.trans2.lm.model.close.ClosingManager;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.config.LmInfoManager;
import jp.co.zaltefen.trans2.lm.model.purpose.Purpose;
import jp.co.zaltefen.trans2.lm.model.purpose.PurposeManager;
import jp.co.zaltefen.trans2.lm.model.repay.RepayManager;
import jp.co.zaltefen.trans2.lm.model.repay.RepaySearchCondition;

/** LM0010 (loan registration, through its servlet handler) and the loan processing built on it. */
class LmLoanJobsTest {

	static final String SERVLET = "LM0010LoanPayableRegServlet";

	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:lm-loan;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		// its slips lie before April 2026, in months the initial data has closed: kept open here
		TLoginInfo.getCompany().getFiscalPeriod().setLastDateOfClosedPeriod(null);
		seed();
	}

	/** The bank, department, account, loan item and purpose P9 that a loan refers to. */
	static void seed() throws Exception {
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		// the test classes of this module share one database: the masters go in once
		if (!st.executeQuery("SELECT 1 FROM TRI_MST WHERE KAI_CODE = 'ZTF' AND TRI_CODE = 'BNK1'").next()) {
			st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
				+ " VALUES ('ZTF', 'BNK1', 'BANK', 'BANK', DATE '1900-01-01', DATE '9999-12-31')");
			st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, STR_DATE, END_DATE)"
				+ " VALUES ('ZTF', 'D1', 'DEPT', 'DEPT', DATE '1900-01-01', DATE '9999-12-31')");
			st.execute("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO,"
				+ " CUR_CODE, CBK_KMK_CODE, CBK_DEP_CODE, STR_DATE, END_DATE) VALUES ('ZTF', 'AC1', 'MAIN', '0001', '001', 1, '12345', 'JPY',"
				+ " '8100', 'D1', DATE '1900-01-01', DATE '9999-12-31')");
			// the loan accounts, not taxed (tax 00)
			st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, ZEI_CODE, STR_DATE, END_DATE)"
				+ " VALUES ('ZTF', '8200', 'LOANS', 'LOANS', 'LOANS', 1, 0, 0, '00', DATE '1900-01-01', DATE '9999-12-31')");
		}
		st.close();
		DBUtil.endRequest(true);
		ctrl.setProgramCode("LM0010");
		Purpose purpose = LmMasterJobsTest.purpose("P9");
		purpose.setUseShort(LmMasterJobsTest.item("8200"));
		purpose.setUseLong(LmMasterJobsTest.item("8200"));
		purpose.setUseShortLong(LmMasterJobsTest.item("8200"));
		ctrl.request(PurposeManager.class, "entry", purpose);
	}

	/** The purpose leaves with the class: ML0020's test lists every loan purpose of the company. */
	@AfterAll
	static void tearDown() throws Exception {
		DBUtil.getConnection().createStatement().execute("DELETE FROM LM_USE_MST WHERE KAI_CODE = 'ZTF' AND USE_CODE = 'P9'");
		DBUtil.endRequest(true);
	}

	/** A 1,200,000 yen loan at 1.2 %, repaid in 12 monthly principal payments, as the principal tab sends it. */
	static LoanInfo loan(String no) throws Exception {
		LM_LOAN_HDR hd = new LM_LOAN_HDR();
		hd.setKAI_CODE("ZTF");
		hd.setLMH_KARI_NO(no);
		hd.setLMH_TRI_CODE("BNK1");
		hd.setLMH_TEK("SHIP LOAN");
		hd.setLMH_USE_CODE("P9");
		hd.setLMH_KOZA_CODE("AC1");
		hd.setLMH_BMN_CODE("D1");
		hd.setLMH_KARI_DATE(DateUtil.toYMDDate("2024/04/01"));
		hd.setLMH_CUR_CODE("JPY");
		hd.setLMH_CUR_RATE(BigDecimal.ONE);
		hd.setLMH_IN_KIN(new BigDecimal("1200000"));
		hd.setLMH_KIN(new BigDecimal("1200000"));
		hd.setLMH_RATE(new BigDecimal("1.2"));
		hd.setLMH_INTEREST_RATE_KBN(1);
		hd.setLMH_CALC_KBN(1);
		hd.setLMH_BASE_DAY(1);
		hd.setLMH_FRACTION(0);
		hd.setLMH_INT_CON(0);
		hd.setLMH_HEN_HOH(1);
		hd.setLMH_HEN_KBN(1);
		hd.setLMH_STR_DATE(DateUtil.toYMDDate("2024/04/30"));
		hd.setLMH_END_DATE(DateUtil.toYMDDate("2025/03/31"));
		hd.setLMH_INTEREST_STR_DATE("2024/04/30");
		hd.setLMH_INTEREST_END_DATE("2025/03/31");
		hd.setLMH_INTEREST_UNIT_KBN(1);
		hd.setLMH_CYCLE(1);
		hd.setLMH_INTEREST_CYCLE(1);
		hd.setLMH_CAPITAL_KBN(1);
		hd.setLONG_SHORT_KBN(1);
		hd.setLMH_HEN_KIN_1(new BigDecimal("100000"));
		hd.setLMH_HEN_KIN_2(new BigDecimal("100000"));
		hd.setLMH_HEN_KIN_9(new BigDecimal("100000"));
		LoanInfo info = new LoanInfo();
		info.setBaseLoan(hd);
		info.setPaticulars(new ArrayList<LM_LOAN_DTL>());
		return info;
	}

	static Object send(String flag, Object object) throws Exception {
		ctrl.addSendValues("flag", flag);
		ctrl.addSendValues("prgCode", "LM0010");
		ctrl.addSendObject(object);
		assertTrue(ctrl.request(SERVLET), ctrl.getErrorMessage());
		return ctrl.getResultObject();
	}

	static List<LoanInfo> find(String no) throws Exception {
		LoanParam param = new LoanParam();
		param.setKAI_CODE("ZTF");
		param.setLMH_KARI_NO_STR(no);
		param.setLMH_KARI_NO_END(no);
		return (List<LoanInfo>) send("findByBaseParam", param);
	}

	@Test
	void loanIsCalculatedRegisteredFoundAndDeleted() throws Exception {
		LoanInfo calc = (LoanInfo) send("calculate", loan("L001"));
		List<LM_LOAN_DTL> rows = calc.getPaticulars();
		// the borrowing, then 12 repayments of 100,000 with the month's interest (1,200,000 x 1.2 % x 29 / 365 in April)
		assertEquals(13, rows.size());
		assertEquals(0, new BigDecimal("1144").compareTo(rows.get(1).getLMD_INTEREST_KIN()));
		assertEquals(0, BigDecimal.ZERO.compareTo(rows.get(12).getLMD_ZAN_KIN()));
		// the rows come back with their check boxes: borrowing on the first, repayment and interest on the others
		assertEquals(1, rows.get(0).getLMD_INT_KBN());
		assertEquals(2, rows.get(0).getLMD_OUT_KBN());
		assertEquals(1, rows.get(1).getLMD_OUT_KBN());
		assertEquals(1, rows.get(1).getLMD_INTEREST_KBN());

		LoanInfo info = loan("L001");
		info.setPaticulars(rows);
		send("insert", info);
		List<LoanInfo> found = find("L001");
		assertEquals(1, found.size());
		assertEquals(13, found.get(0).getPaticulars().size());
		assertEquals("BANK", found.get(0).getBaseLoan().getLMH_TRI_OBJ().getTRI_NAME());

		send("delete", found);
		assertTrue(find("L001").isEmpty());
	}

	static void register(LoanInfo info) throws Exception {
		info.setPaticulars(((LoanInfo) send("calculate", info)).getPaticulars());
		send("insert", info);
	}

	static String pdf(byte[] data) throws Exception {
		return new String(data, 0, 4, "ISO-8859-1");
	}

	@Test
	void borrowingAndRepaymentSlipsAreEnteredAndDeleted() throws Exception {
		// a year earlier than the other loans, so that the searches see this one alone
		LoanInfo info = loan("L002");
		info.getBaseLoan().setLMH_KARI_DATE(DateUtil.toYMDDate("2023/04/01"));
		info.getBaseLoan().setLMH_STR_DATE(DateUtil.toYMDDate("2023/04/30"));
		info.getBaseLoan().setLMH_END_DATE(DateUtil.toYMDDate("2024/03/31"));
		info.getBaseLoan().setLMH_INTEREST_STR_DATE("2023/04/30");
		info.getBaseLoan().setLMH_INTEREST_END_DATE("2024/03/31");
		register(info);
		BorrowSearchCondition cond = new BorrowSearchCondition();
		cond.setCompanyCode("ZTF");
		cond.setFromDate(DateUtil.toYMDDate("2023/04/01"));
		cond.setToDate(DateUtil.toYMDDate("2023/04/01"));
		cond.setContractType(ContractType.LOAN);
		cond.setCreateType(CreateType.None);
		List<LoanInfo> borrow = ctrl.request(BorrowManager.class, "get", cond);
		assertEquals(1, borrow.size());
		byte[] data = ctrl.request(BorrowManager.class, "entrySlip", borrow, true, true);
		assertEquals("%PDF", pdf(data));
		cond.setCreateType(CreateType.Created);
		borrow = ctrl.request(BorrowManager.class, "get", cond);
		assertEquals(1, borrow.size());

		RepaySearchCondition repay = new RepaySearchCondition();
		repay.setCompanyCode("ZTF");
		repay.setFromDate(DateUtil.toYMDDate("2023/04/01"));
		repay.setToDate(DateUtil.toYMDDate("2023/05/31"));
		repay.setContractType(ContractType.LOAN);
		repay.setCreateType(CreateType.None);
		List<LoanInfo> payments = ctrl.request(RepayManager.class, "get", repay);
		assertEquals(2, payments.size());
		ctrl.request(RepayManager.class, "entrySlip", payments, false, true);
		repay.setCreateType(CreateType.Created);
		payments = ctrl.request(RepayManager.class, "get", repay);
		assertEquals(2, payments.size());
		ctrl.request(RepayManager.class, "delete", payments);
		repay.setCreateType(CreateType.None);
		assertEquals(2, ((List<?>) ctrl.request(RepayManager.class, "get", repay)).size());

		ctrl.request(BorrowManager.class, "delete", borrow);
		cond.setCreateType(CreateType.None);
		assertEquals(1, ((List<?>) ctrl.request(BorrowManager.class, "get", cond)).size());
	}

	/** LM0020 on a borrowing that unifies an earlier loan: the new money is what is left after the earlier loan is paid off. */
	@Test
	void aUnifyingBorrowingPaysOffTheEarlierLoan() throws Exception {
		// years before the other loans, so that their searches and closings do not see these
		LoanInfo origin = loan("L008");
		origin.getBaseLoan().setLMH_KARI_DATE(DateUtil.toYMDDate("2020/04/01"));
		origin.getBaseLoan().setLMH_STR_DATE(DateUtil.toYMDDate("2020/04/30"));
		origin.getBaseLoan().setLMH_END_DATE(DateUtil.toYMDDate("2021/03/31"));
		origin.getBaseLoan().setLMH_INTEREST_STR_DATE("2020/04/30");
		origin.getBaseLoan().setLMH_INTEREST_END_DATE("2021/03/31");
		register(origin);
		LoanInfo info = loan("L009");
		info.getBaseLoan().setLMH_KARI_DATE(DateUtil.toYMDDate("2020/05/01"));
		info.getBaseLoan().setLMH_STR_DATE(DateUtil.toYMDDate("2020/05/31"));
		info.getBaseLoan().setLMH_END_DATE(DateUtil.toYMDDate("2021/04/30"));
		info.getBaseLoan().setLMH_INTEREST_STR_DATE("2020/05/31");
		info.getBaseLoan().setLMH_INTEREST_END_DATE("2021/04/30");
		info.getBaseLoan().setLMH_ORI_IN_KIN(new BigDecimal("1200000"));
		register(info);
		// LM0011's unify marks the earlier loan with the new loan's number
		DBUtil.getConnection().createStatement().execute("UPDATE LM_LOAN_HDR SET LMH_IPK_KARI_NO = 'L009' WHERE LMH_KARI_NO = 'L008'");
		DBUtil.endRequest(true);
		BorrowSearchCondition cond = new BorrowSearchCondition();
		cond.setCompanyCode("ZTF");
		cond.setFromDate(DateUtil.toYMDDate("2020/05/01"));
		cond.setToDate(DateUtil.toYMDDate("2020/05/01"));
		cond.setContractType(ContractType.LOAN);
		cond.setCreateType(CreateType.None);
		List<LoanInfo> borrow = ctrl.request(BorrowManager.class, "get", cond);
		assertEquals(1, borrow.size());
		ctrl.request(BorrowManager.class, "entrySlip", borrow, false, true);
		// the earlier loan's interest rows are neither capital-add nor accrued: its interest (7,751) is
		// paid off with its principal (1,200,000), on one credit, and the new money is the rest
		java.sql.ResultSet rs = DBUtil.getConnection().createStatement().executeQuery("SELECT d.SWK_KIN FROM LM_LOAN_HDR h"
			+ " JOIN SWK_DTL d ON d.KAI_CODE = h.KAI_CODE AND d.SWK_DEN_NO = h.LMH_DEN_NO WHERE h.LMH_KARI_NO = 'L009'"
			+ " AND d.SWK_BOOK_NO = 1 AND d.SWK_DC_KBN = 1 ORDER BY d.SWK_GYO_NO");
		List<Integer> credits = new ArrayList<Integer>();
		while (rs.next()) {
			credits.add(rs.getInt(1));
		}
		DBUtil.endRequest(true);
		assertEquals("[1192249, 1207751]", credits.toString());
	}

	@Test
	void closingTransfersTheLongTermPart() throws Exception {
		// a long-term loan: 50,000 a month over two years; at the year end the next year's part is short-term
		LoanInfo info = loan("L003");
		info.getBaseLoan().setLMH_END_DATE(DateUtil.toYMDDate("2026/03/31"));
		info.getBaseLoan().setLMH_INTEREST_END_DATE("2026/03/31");
		info.getBaseLoan().setLMH_HEN_KIN_1(new BigDecimal("50000"));
		info.getBaseLoan().setLMH_HEN_KIN_2(new BigDecimal("50000"));
		info.getBaseLoan().setLMH_HEN_KIN_9(new BigDecimal("50000"));
		info.getBaseLoan().setLONG_SHORT_KBN(2);
		register(info);
		ClosingEntryCondition close = new ClosingEntryCondition();
		close.setCompany(TLoginInfo.getCompany());
		close.setDate(DateUtil.toYMDDate("2025/03/31"));
		close.setLongShortEntry(true);
		close.setInterestEntry(false);
		close.setPrint(true);
		close.setEntry(true);
		assertEquals("%PDF", pdf((byte[]) ctrl.request(ClosingManager.class, "entry", close)));
		// 12 x 50,000 moves from long to short at the year end and back the next day, on the numbered slips
		java.sql.ResultSet rs = DBUtil.getConnection().createStatement().executeQuery("SELECT h.SWK_DEN_DATE, d.SWK_KIN FROM GL_SWK_HDR h"
			+ " JOIN SWK_DTL d ON d.KAI_CODE = h.KAI_CODE AND d.SWK_DEN_NO = h.SWK_DEN_NO WHERE d.SWK_BOOK_NO = 1 AND d.SWK_DC_KBN = 0"
			+ " AND h.SWK_DEN_DATE BETWEEN DATE '2025-03-31' AND DATE '2025-04-01' ORDER BY h.SWK_DEN_DATE");
		assertTrue(rs.next());
		assertEquals(DateUtil.toYMDDate("2025/03/31"), rs.getDate(1));
		assertEquals(0, new BigDecimal("600000").compareTo(rs.getBigDecimal(2)));
		assertTrue(rs.next());
		assertEquals(DateUtil.toYMDDate("2025/04/01"), rs.getDate(1));
		assertFalse(rs.next());
		DBUtil.endRequest(true);
	}

	/** LM0040's interest entry: the interest of the loans accrued to the month end goes to numbered slips and the transfer history. */
	@Test
	void closingEntersTheAccruedInterest() throws Exception {
		LM_CTL_MST ctl = new LM_CTL_MST();
		ctl.setKAI_CODE("ZTF");
		ctl.setSettlementBaseDateType(SettlementBaseDateType.PAYMENT_ACTUAL_DATE);
		ctl.setSettlementInterestFraction(ExchangeFraction.ROUND_OFF);
		ctrl.request(LmInfoManager.class, "entry", ctl);
		LmListJobsTest.register(loan("L005"));
		ClosingEntryCondition close = new ClosingEntryCondition();
		close.setCompany(TLoginInfo.getCompany());
		close.setDate(DateUtil.toYMDDate("2024/06/30"));
		close.setLongShortEntry(false);
		close.setInterestEntry(true);
		close.setPrint(true);
		close.setEntry(true);
		assertEquals("%PDF", pdf((byte[]) ctrl.request(ClosingManager.class, "entry", close)));
		// 900,000 left after the June payment, 1.2 % for 06/29-06/30: 59 yen, accrued on 06/30 and reversed on 07/01
		java.sql.ResultSet rs = DBUtil.getConnection().createStatement().executeQuery("SELECT h.SWK_DEN_NO, h.SWK_DEN_DATE, d.SWK_KIN"
			+ " FROM GL_SWK_HDR h JOIN SWK_DTL d ON d.KAI_CODE = h.KAI_CODE AND d.SWK_DEN_NO = h.SWK_DEN_NO"
			+ " WHERE d.SWK_BOOK_NO = 1 AND d.SWK_DC_KBN = 0 AND d.SWK_GYO_TEK LIKE 'L005%' ORDER BY h.SWK_DEN_DATE");
		assertTrue(rs.next());
		String transfer = rs.getString(1);
		assertEquals(DateUtil.toYMDDate("2024/06/30"), rs.getDate(2));
		assertEquals(0, new BigDecimal("59").compareTo(rs.getBigDecimal(3)));
		assertTrue(rs.next());
		String reverse = rs.getString(1);
		assertEquals(DateUtil.toYMDDate("2024/07/01"), rs.getDate(2));
		assertFalse(rs.next());
		// the month's transfer is recorded for the loan (LM_PAY_CTL), so a second run enters nothing
		rs = DBUtil.getConnection().createStatement().executeQuery("SELECT PAY_TRANSFER_DEN_NO, PAY_CANCEL_DEN_NO FROM LM_PAY_CTL"
			+ " WHERE KAI_CODE = 'ZTF' AND PAY_KARI_NO = 'L005' AND PAY_YEARS = '2024/06'");
		assertTrue(rs.next());
		assertEquals(transfer, rs.getString(1));
		assertEquals(reverse, rs.getString(2));
		DBUtil.endRequest(true);
		assertEquals(0, ((byte[]) ctrl.request(ClosingManager.class, "entry", close)).length);
	}

	/** LM0010 modify: the search dialog locks the loan, its rows are worked out again after an edit, the change is saved and the lock released. */
	@Test
	void aLoanIsLockedRecalculatedAndUpdated() throws Exception {
		register(loan("L006"));
		List<LoanInfo> found = find("L006");
		send("setHaita", found);
		assertEquals("ADMIN", lockUser("L006"));
		// the dialog's confirm also reads the loan's swap legs: a plain loan has its principal only
		LoanParam swap = new LoanParam();
		swap.setKAI_CODE("ZTF");
		swap.setLMH_KARI_NO_STR("L006");
		assertEquals(1, ((List<?>) send("findSwap", swap)).size());

		LoanInfo info = found.get(0);
		info.getBaseLoan().setLMH_TEK("CHANGED");
		List<LM_LOAN_DTL> rows = info.getPaticulars();
		rows.get(1).setLMD_HEN_KIN(new BigDecimal("150000"));
		rows.get(12).setLMD_HEN_KIN(new BigDecimal("50000"));
		ctrl.addSendValues("reCalc", "0");
		rows = ((LoanInfo) send("reCalculate", info)).getPaticulars();
		// May's interest on the smaller balance: 1,050,000 x 1.2 % x 31 / 365
		assertEquals(0, new BigDecimal("1050000").compareTo(rows.get(1).getLMD_ZAN_KIN()));
		assertEquals(0, new BigDecimal("1070").compareTo(rows.get(2).getLMD_INTEREST_KIN()));
		assertEquals(0, BigDecimal.ZERO.compareTo(rows.get(12).getLMD_ZAN_KIN()));
		info.setPaticulars(rows);
		send("update", info);
		LoanInfo read = find("L006").get(0);
		assertEquals("CHANGED", read.getBaseLoan().getLMH_TEK());
		assertEquals(0, new BigDecimal("150000").compareTo(read.getPaticulars().get(1).getLMD_HEN_KIN()));

		ctrl.addSendValues("usrCode", "ADMIN");
		ctrl.addSendValues("kaiCode", "ZTF");
		send("delAllHaita", null);
		assertEquals(null, lockUser("L006"));
	}

	/** LM0010's Excel button: the server says whether the loan exists, then sends its sheet. */
	@Test
	void aLoanIsDownloadedAsExcel() throws Exception {
		register(loan("L007"));
		ctrl.addSendValues("loanNum", "NONE");
		assertEquals(Boolean.FALSE, send("checkExcel", null));
		ctrl.addSendValues("loanNum", "L007");
		assertEquals(Boolean.TRUE, send("checkExcel", null));
		java.util.Map<String, String> values = new java.util.HashMap<String, String>();
		values.put("flag", "excel");
		values.put("loanNum", "L007");
		java.io.File dir = java.nio.file.Files.createTempDirectory("lm0010").toFile();
		assertTrue(ctrl.downloadFileCreateOnly(null, SERVLET, values, dir.getPath()), ctrl.getErrorMessage());
		java.io.File[] files = dir.listFiles();
		assertEquals(1, files.length);
		org.apache.poi.hssf.usermodel.HSSFWorkbook book = new org.apache.poi.hssf.usermodel.HSSFWorkbook(new java.io.FileInputStream(files[0]));
		assertTrue(book.getSheetAt(0).getPhysicalNumberOfRows() > 1);
		book.close();
	}

	static String lockUser(String no) throws Exception {
		java.sql.ResultSet rs = DBUtil.getConnection().createStatement().executeQuery(
			"SELECT LMH_EXCLUSIVE_USR_ID FROM LM_LOAN_HDR WHERE KAI_CODE = 'ZTF' AND LMH_KARI_NO = '" + no + "'");
		rs.next();
		String user = rs.getString(1);
		DBUtil.endRequest(true);
		return user;
	}

	/** LM0010 refuses a second loan under a number in use (the servlet answers with the message). */
	@Test
	void aLoanNumberIsRegisteredOnlyOnce() throws Exception {
		register(loan("L004"));
		ctrl.addSendValues("flag", "insert");
		ctrl.addSendValues("prgCode", "LM0010");
		ctrl.addSendObject(loan("L004"));
		assertFalse(ctrl.request(SERVLET));
		assertTrue(ctrl.getErrorMessage().startsWith("I00084"));
		assertEquals(1, find("L004").size());
	}
}
