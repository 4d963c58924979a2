/*
 * Builds the pay-interest file from a loan registered end to end. setUp inserts a lender,
 * department, bank account and loan use code by SQL, and enters the LM control settings. It then
 * sends the loan header to the LM0010 servlet to calculate its schedule, fills in running
 * balances, and sends it again to insert it. The test builds the file as at 2024/09/30 through
 * InterestExpenseBuildManager and checks the lender's address, the balance and the interest in the
 * Shift_JIS text.
 */
package jp.co.zaltefen.trans2.tj;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Statement;
import java.util.ArrayList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.lm.define.SettlementBaseDateType;
import jp.co.zaltefen.trans2.lm.model.config.LM_CTL_MST;
import jp.co.zaltefen.trans2.lm.model.config.LmInfoManager;
import jp.co.zaltefen.trans2.tj.model.build.InterestExpenseBuildCondition;
import jp.co.zaltefen.trans2.tj.model.build.InterestExpenseBuildManager;

/** TJ0010 pay-interest file, built from a loan registered through LM0010 and its term interest. */
class TjInterestTest {

	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:tj-interest;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		// JYU_1 TOKYO is the lender address the test later looks for in the file.
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, JYU_1, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'BNK1', 'BANK', 'BANK', 'TOKYO', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'D1', 'DEPT', 'DEPT', DATE '1900-01-01', DATE '9999-12-31')");
		// AC1, D1 and P9 are the codes the loan header below names as account, department and use.
		st.execute("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO,"
			+ " CUR_CODE, CBK_KMK_CODE, CBK_DEP_CODE, STR_DATE, END_DATE) VALUES ('ZTF', 'AC1', 'MAIN', '0001', '001', 1, '12345', 'JPY',"
			+ " '8100', 'D1', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO LM_USE_MST (KAI_CODE, USE_CODE, USE_NAME, USE_NAME_S, USE_GROUP_KBN, USE_CONTRACT_KBN,"
			+ " USE_SHORT_KMK_CODE, USE_LONG_KMK_CODE, USE_LONG_SHORT_KMK_CODE) VALUES ('ZTF', 'P9', 'SHIP LOAN', 'SHIP', 1, 0, '8200', '8200', '8200')");
		st.close();
		DBUtil.endRequest(true);
		LM_CTL_MST lm = new LM_CTL_MST();
		lm.setKAI_CODE("ZTF");
		lm.setSettlementBaseDateType(SettlementBaseDateType.PAYMENT_ACTUAL_DATE);
		lm.setSettlementInterestFraction(ExchangeFraction.ROUND_OFF);
		// Entered before the loan is calculated: payment-date settlement and round-off for
		// interest fractions.
		ctrl.request(LmInfoManager.class, "entry", lm);

		// 1,200,000 yen at 1.2 %, 12 monthly repayments from April 2024, as LM0011 fills it (no origin amount, no spread)
		LM_LOAN_HDR hd = new LM_LOAN_HDR();
		hd.setKAI_CODE("ZTF");
		hd.setLMH_KARI_NO("L901");
		hd.setLMH_TRI_CODE("BNK1");
		hd.setLMH_USE_CODE("P9");
		hd.setLMH_KOZA_CODE("AC1");
		hd.setLMH_BMN_CODE("D1");
		hd.setLMH_KARI_DATE(DateUtil.toYMDDate("2024/04/01"));
		hd.setLMH_CUR_CODE("JPY");
		hd.setLMH_CUR_RATE(BigDecimal.ONE);
		hd.setLMH_IN_KIN(new BigDecimal("1200000"));
		hd.setLMH_KIN(new BigDecimal("1200000"));
		hd.setLMH_ORI_IN_KIN(BigDecimal.ZERO);
		hd.setLMH_SPRD_RATE(BigDecimal.ZERO);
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
		// calculate returns the schedule in the result object; only its particulars are kept, on
		// the header built here.
		info.setPaticulars(((LoanInfo) send("calculate", info)).getPaticulars());
		BigDecimal balance = BigDecimal.ZERO;
		// Fills the booked borrow and repay amounts from the calculated ones, then a running
		// balance of previous + borrowed − repaid. The 1,200,000 borrowing, followed by monthly
		// 100,000 repayments, leaves 600,000 after six of them.
		for (LM_LOAN_DTL dtl : info.getPaticulars()) {
			dtl.setLMD_KARI_K_KIN(DecimalUtil.avoidNull(dtl.getLMD_KARI_KIN()));
			dtl.setLMD_HEN_K_KIN(DecimalUtil.avoidNull(dtl.getLMD_HEN_KIN()));
			balance = balance.add(dtl.getLMD_KARI_K_KIN()).subtract(dtl.getLMD_HEN_K_KIN());
			dtl.setLMD_ZAN_K_KIN(balance);
			dtl.setLMD_SPRD_RATE(BigDecimal.ZERO);
		}
		send("insert", info);
	}

	/**
	 * Sends one LM0010 request with a flag and the program code. It fails the test with the
	 * servlet's error message if the request returns false, and returns the result object.
	 */
	static Object send(String flag, Object object) throws Exception {
		ctrl.addSendValues("flag", flag);
		ctrl.addSendValues("prgCode", "LM0010");
		ctrl.addSendObject(object);
		assertTrue(ctrl.request("LM0010LoanPayableRegServlet"), ctrl.getErrorMessage());
		return ctrl.getResultObject();
	}

	@Test
	void payInterestFileListsTheLenderWithTheYearsInterest() throws Exception {
		InterestExpenseBuildCondition c = new InterestExpenseBuildCondition();
		c.setCompany(TLoginInfo.getCompany());
		// September's end falls after six repayments of the schedule that starts in April 2024.
		c.setDate(DateUtil.toYMDDate("2024/09/30"));
		byte[] data = (byte[]) ctrl.request(InterestExpenseBuildManager.class, "build", c);
		assertTrue(data != null, "no rows");
		// Balance and interest are expected as adjacent comma-separated values: 1,200,000 − 6 ×
		// 100,000 = 600,000, then 5,663.
		String text = new String(data, "Shift_JIS");
		// the balance at September's end and the interest paid April to September (1,144 + 1,121 + 920 + 976 + 789 + 713)
		assertTrue(text.contains("TOKYO") && text.contains(",600000,5663,"), text);
	}
}
