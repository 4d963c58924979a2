/*
 * Runs period-end jobs against balances seeded into KRZ_ZAN for the fiscal year and month that END
 * falls in, each through the controller of its program. Screen tests set END on a date field of
 * the controller's mainView, build the condition with the controller's own method, then request a
 * report, spreadsheet or slips and check the PDF text. The master tests enter, read, change, list
 * and delete a record through its manager. The allocation calculation relies on the rule it enters
 * first and on the K2 balance seeded here.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.field;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.invoke;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.pdfText;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.setValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItem;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItemManager;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItemSearchCondition;
import jp.co.zaltefen.trans2.gl.model.evaluation.EvaluationManager;
import jp.co.zaltefen.trans2.gl.model.allocation.AllocationCalculateManager;
import jp.co.zaltefen.trans2.gl.model.allocationcalc.AllocationCalcCheckListManager;
import jp.co.zaltefen.trans2.gl.define.AllocationMethodType;
import jp.co.zaltefen.trans2.gl.define.AllocationTermType;
import jp.co.zaltefen.trans2.gl.define.MakeJournalType;
import jp.co.zaltefen.trans2.gl.define.RangeColumnType;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRule;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleData;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleManager;
import jp.co.zaltefen.trans2.gl.model.allocationrule.AllocationRuleSearchCondition;
import jp.co.zaltefen.trans2.gl.model.evaluation.EvaluationSlipData;

/**
 * Period-end jobs of January 2027 on the balances by currency (KRZ_ZAN): the foreign currency
 * evaluation list (GL0290) and slips (GL0410), the allocation rules (MG2010) and their calculation
 * (GL2020) with its check list (GL2050); the cash flow item master (MG0400).
 */
class GlPeriodEndJobsTest {

	/**
	 * Month-end date shared by setup and the tests; setup assigns it before anything reads it.
	 */
	static Date END;

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		END = DateUtil.toYMDDate("2027/01/31");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		// Fiscal year and month come from the company's calendar, so the balance columns named
		// below with the month number match the period the jobs read for END.
		int year = BizUtil.getFiscalYear(END, "ZTF");
		int month = BizUtil.getFiscalMonth(END, "ZTF");
		// USD deposits ZX (evaluated at the settlement rate): 100.00 USD booked at 150, settled at 160
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, EXC_FLG,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'ZX', 'ZX', 'ZX', 0, 0, '0', 0, 1, DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, SUM_CODE, ODR, HYJ_KBN) VALUES ('ZTF', '00', 'ZX', 'S1', 1, 1)");
		// A balance of 100 USD with a key of 15000 is booked at 150. At the evaluation rate of 160
		// it is worth 16000, a difference of 1000. Those are the two figures the evaluation list
		// must show.
		st.execute("INSERT INTO KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_KSN_KBN, KRZ_DEP_CODE, KRZ_KMK_CODE,"
			+ " KRZ_CUR_CODE, KRZ_ZAN_G_" + month + ", KRZ_ZAN_" + month + ") VALUES ('ZTF', '" + year + "', 1, 0, '0', 'D1', 'ZX', 'USD', 100, 15000)");
		// unrealized exchange gain and loss post to K2 of department D1
		for (int cnt : new int[] { 10, 11 }) {
			// Each row goes in only where no row with that KMK_CNT exists yet in the shared
			// database.
			st.execute("INSERT INTO SWK_KMK_MST (KAI_CODE, KMK_CNT, KMK_CODE, DEP_CODE) SELECT 'ZTF', " + cnt + ", 'K2', 'D1' FROM DUAL"
				+ " WHERE NOT EXISTS (SELECT 1 FROM SWK_KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CNT = " + cnt + ")");
		}
		// rent K2 of department D1 in the month, to be allocated to department DZ
		st.execute("INSERT INTO KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_KSN_KBN, KRZ_DEP_CODE, KRZ_KMK_CODE,"
			+ " KRZ_CUR_CODE, KRZ_DR_" + month + ", KRZ_CR_" + month + ", KRZ_ZAN_" + month + ") VALUES ('ZTF', '" + year
			+ "', 1, 0, '0', 'D1', 'K2', 'JPY', 3000, 0, 3000)");
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'DZ', 'DZ', 'DZ', 1, DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO DPK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', '00', 'DZ', 0, 'DZ')");
		// The evaluation rate of 160 takes effect on the first of END's month, so evaluating at
		// END uses it.
		st.execute("INSERT INTO RATE_KSN_MST (KAI_CODE, CUR_CODE, STR_DATE, CUR_RATE) VALUES ('ZTF', 'USD', DATE '2027-01-01', 160)");
		st.close();
		DBUtil.endRequest(true);
	}

	@Test
	@SuppressWarnings("unchecked")
	void foreignBalanceIsEvaluatedListedAndBookedBySlip() throws Exception {
		TController list = open("GL0290");
		Object view = field(list, "mainView");
		setValue(field(view, "ctrlSlipDate"), END);
		Object c = invoke(list, "getCondition");
		String text = pdfText((byte[]) list.request(EvaluationManager.class, "getReport", c));
		// Both the evaluated 16,000 and the difference 1,000 must appear in the PDF text; the text
		// itself is the failure message.
		assertTrue(text.contains("16,000") && text.contains("1,000"), text);
		assertXls((byte[]) list.request(EvaluationManager.class, "getExcel", c));

		TController slips = open("GL0410");
		view = field(slips, "mainView");
		// This screen keeps its slip date inside the settlement stage control, one field deeper
		// than on the list screen.
		setValue(field(field(view, "ctrlSlipDateSettlementStage"), "slipDate"), END);
		c = invoke(slips, "getCondition");
		List<EvaluationSlipData> made = (List<EvaluationSlipData>) slips.request(EvaluationManager.class, "issueSlip", c);
		assertFalse(made.isEmpty());
		List<EvaluationSlipData> issued = (List<EvaluationSlipData>) slips.request(EvaluationManager.class, "getSlip",
			TLoginInfo.getCompany(), AccountBook.OWN, END);
		// The first slip read back for the own book at END carries the number of the first slip
		// issued.
		assertEquals(made.get(0).getSWK_DEN_NO(), issued.get(0).getSWK_DEN_NO());
	}

	@Test
	@SuppressWarnings("unchecked")
	void cashFlowItemIsEnteredFoundModifiedListedAndDeleted() throws Exception {
		TController ctrl = open("MG0400");
		CashFlowItem item = new CashFlowItem();
		item.setCompanyCode("ZTF");
		item.setCflCode("ZF1");
		item.setCflName("RENT PAID");
		item.setCflNameS("RENT");
		item.setCflNameK("RENT");
		item.setItemCode("K2");
		ctrl.request(CashFlowItemManager.class, "entry", item);
		CashFlowItemSearchCondition c = new CashFlowItemSearchCondition();
		c.setCompanyCode("ZTF");
		c.setCflCode("ZF1");
		List<CashFlowItem> found = (List<CashFlowItem>) ctrl.request(CashFlowItemManager.class, "get", c);
		assertEquals(1, found.size());
		assertEquals("K2", found.get(0).getItemCode());
		item.setCflNameS("RENT OUT");
		// modify is called with the same object after its short name changes; get by code then
		// shows the new name.
		ctrl.request(CashFlowItemManager.class, "modify", item);
		found = (List<CashFlowItem>) ctrl.request(CashFlowItemManager.class, "get", c);
		assertEquals("RENT OUT", found.get(0).getCflNameS());
		assertXls((byte[]) ctrl.request(CashFlowItemManager.class, "getExcel", c));
		ctrl.request(CashFlowItemManager.class, "delete", item);
		assertTrue(((List<?>) ctrl.request(CashFlowItemManager.class, "get", c)).isEmpty());
	}

	/**
	 * Builds one range line of a rule: a column type, from and to codes and a fixed percent.
	 */
	static AllocationRule range(RangeColumnType type, String from, String to, int percent) {
		AllocationRule r = new AllocationRule();
		r.setType(type);
		r.setStartCode(from);
		r.setEndCode(to);
		r.setFixedPer(percent);
		return r;
	}

	@Test
	@SuppressWarnings("unchecked")
	void allocationRuleIsEnteredReadListedAndDeleted() throws Exception {
		TController ctrl = open("MG2010");
		AllocationRuleData rule = new AllocationRuleData();
		rule.setCompanyCode("ZTF");
		rule.setCode("ZA1");
		rule.setName("RENT BY FLOOR");
		rule.setItemCode("K2");
		rule.setMethod(AllocationMethodType.FIXED);
		rule.setSettlementPer(AllocationTermType.MONTH);
		rule.setMakeSorting(MakeJournalType.DO);
		// Source and target ranges both cover only D1, with the whole 100 percent going to it, so
		// a read back shows one source line and 100 on the target.
		rule.setFromList(new ArrayList<AllocationRule>(Arrays.asList(range(RangeColumnType.DEPARTMENT, "D1", "D1", 0))));
		rule.setToList(new ArrayList<AllocationRule>(Arrays.asList(range(RangeColumnType.DEPARTMENT, "D1", "D1", 100))));
		ctrl.request(AllocationRuleManager.class, "entry", rule);

		AllocationRuleSearchCondition c = new AllocationRuleSearchCondition();
		c.setCompanyCode("ZTF");
		c.setCode("ZA1");
		AllocationRuleData back = (AllocationRuleData) ctrl.request(AllocationRuleManager.class, "get", c);
		assertEquals(AllocationMethodType.FIXED, back.getMethod());
		assertEquals(1, back.getFromList().size());
		assertEquals(100, back.getToList().get(0).getFixedPer());
		assertEquals(1, ((List<?>) ctrl.request(AllocationRuleManager.class, "getList", c)).size());
		assertXls((byte[]) ctrl.request(AllocationRuleManager.class, "getExcel", c));
		ctrl.request(AllocationRuleManager.class, "delete", back);
		assertTrue(((List<?>) ctrl.request(AllocationRuleManager.class, "getList", c)).isEmpty());
	}

	@Test
	void allocationIsCalculatedByTheRuleAndListed() throws Exception {
		AllocationRuleData rule = new AllocationRuleData();
		rule.setCompanyCode("ZTF");
		rule.setCode("ZA2");
		rule.setName("RENT TO DZ");
		rule.setItemCode("K2");
		rule.setMethod(AllocationMethodType.FIXED);
		rule.setSettlementPer(AllocationTermType.MONTH);
		rule.setMakeSorting(MakeJournalType.DO);
		rule.setStage(1);
		rule.setFromList(new ArrayList<AllocationRule>(Arrays.asList(range(RangeColumnType.DEPARTMENT, "D1", "D1", 0))));
		// All 100 percent of K2 for D1 goes to DZ, so the calculation moves the 3000 of rent
		// seeded for END's month.
		rule.setToList(new ArrayList<AllocationRule>(Arrays.asList(range(RangeColumnType.DEPARTMENT, "DZ", "DZ", 100))));
		open("MG2010").request(AllocationRuleManager.class, "entry", rule);

		TController calc = open("GL2020");
		setValue(field(field(calc, "mainView"), "ctrlSlipDate"), END);
		// The calculation takes its condition from the screen once the date is set, and runs after
		// rule ZA2 has been entered just above.
		calc.request(AllocationCalculateManager.class, "execute", invoke(calc, "getSearchCondition"));

		TController list = open("GL2050");
		Object view = field(list, "mainView");
		setValue(field(view, "ctrlSlipDate"), END);
		Object c = invoke(list, "getCondition");
		byte[] pdf = (byte[]) list.request(AllocationCalcCheckListManager.class, "getReport", c);
		String text = pdfText(pdf);
		// The check list must show the 3,000 moved and the target department DZ.
		assertTrue(text.contains("3,000") && text.contains("DZ"), text);
		assertXls((byte[]) list.request(AllocationCalcCheckListManager.class, "getExcel", c));

	}
}
