/*
 * Seeds item ZQ, a KRZ_ZAN balance row for it, one posted 700 line ZQ01, and reason ZG1 tied to
 * remark code ZT1. The test then opens GL0400, fills the view's date range and organization code
 * by reflection, and takes the CashFlowGetterCondition from the controller's getCondition. That
 * condition goes to CashFlowManager for the accounts list and its Excel, then, with item ZQ added,
 * for the balance and the month's occurrences. The occurrence list read before settling is sent to
 * settle twice: once with reason ZG1 and once with an empty reason. Each time getOccur is read
 * again to see the reason code on the line.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.field;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.invoke;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.setValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowAccountsBook;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowAccountsDetail;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowGetterCondition;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowManager;
import jp.co.zaltefen.trans2.gl.model.cashflow.IncDecReasonMst;
import jp.co.zaltefen.trans2.gl.model.cashflow.OccurDetail;
import jp.co.zaltefen.trans2.model.item.Item;

/**
 * GL0400's edit screens for August 2037: the item balances of the month (the edit list and its
 * Excel), the balance of item ZQ, which rose 700 by one posted line, and that line settled to
 * increase/decrease reason ZG1 (through its remark code) and released again.
 */
class Gl0400CashFlowReasonJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		// item ZQ first, so that the chart of accounts takes it in
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, STR_DATE,"
			+ " END_DATE) VALUES ('ZTF', 'ZQ', 'ZQ', 'ZQ', 0, 0, '0', 0, DATE '1900-01-01', DATE '9999-12-31')");
		GlJobsTest.chartOfAccounts(st);
		// Fiscal year and months come from BizUtil for the company because the balance columns are
		// named by fiscal month; for example, if August were month 5 and July month 4, the columns
		// would be KRZ_DR_5, KRZ_ZAN_4 and KRZ_ZAN_5.
		int year = BizUtil.getFiscalYear(DateUtil.toYMDDate("2037/08/31"), "ZTF");
		int to = BizUtil.getFiscalMonth(DateUtil.toYMDDate("2037/08/31"), "ZTF");
		int pre = BizUtil.getFiscalMonth(DateUtil.toYMDDate("2037/07/31"), "ZTF");
		// Start and previous balance are 2000, the month's debit is 700, and the month's balance
		// is 2000 + 700 = 2700, the two values the balance search asserts.
		st.execute("INSERT INTO KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_KSN_KBN, KRZ_DEP_CODE, KRZ_KMK_CODE,"
			+ " KRZ_CUR_CODE, KRZ_STR_SUM, KRZ_DR_" + to + ", KRZ_ZAN_" + pre + ", KRZ_ZAN_" + to + ") VALUES ('ZTF', '" + year
			+ "', 1, 0, '0', 'D1', 'ZQ', 'JPY', 2000, 700, 2000, 2700)");
		// A debit (side 0) line of 700 on ZQ, with SWK_NENDO and SWK_TUKIDO set to the same fiscal
		// year and month as the balance row, so it is the month's one occurrence.
		st.execute("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_GYO_NO, SWK_DC_KBN, SWK_DEP_CODE, SWK_KMK_CODE,"
			+ " SWK_CUR_CODE, SWK_CUR_RATE, SWK_IN_KIN, SWK_KIN, SWK_ZEI_KBN, SWK_UPD_KBN, SWK_BOOK_NO, SWK_ADJ_KBN, SWK_DATA_KBN,"
			+ " SWK_GYO_TEK, SWK_NENDO, SWK_TUKIDO, SWK_KSN_KBN) VALUES ('ZTF', 'ZQ01', DATE '2037-08-20', 1, 0, 'D1', 'ZQ', 'JPY', 1,"
			+ " 700, 700, 2, 4, 1, 0, '13', 'STOCK', " + year + ", " + to + ", 0)");
		// Reason ZG1 with remark code ZT1; settle is later given both codes.
		st.execute("INSERT INTO ZGN_MST (KAI_CODE, ZGN_CODE, ZGN_JIYU, TEK_CODE) VALUES ('ZTF', 'ZG1', 'PURCHASE', 'ZT1')");
		st.close();
		DBUtil.endRequest(true);
	}

	@Test
	@SuppressWarnings("unchecked")
	void itemBalancesAreListedAndTheLineIsSettledToAReasonAndReleased() throws Exception {
		TController ctrl = open("GL0400");
		Object view = field(ctrl, "mainView");
		// getCondition reads these view fields, so they must be set before it is invoked.
		setValue(field(field(view, "ctrlSlipDateRange"), "dateFrom"), DateUtil.toYMDDate("2037/08/01"));
		setValue(field(field(view, "ctrlSlipDateRange"), "dateTo"), DateUtil.toYMDDate("2037/08/31"));
		setValue(field(field(view, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
		CashFlowGetterCondition c = (CashFlowGetterCondition) invoke(ctrl, "getCondition");

		// the edit button: the balance sheet items with their changes, and its Excel
		CashFlowAccountsBook accounts = (CashFlowAccountsBook) ctrl.request(CashFlowManager.class, "getCashFlowAccounts", c);
		assertTrue(accounts != null && !accounts.isEmpty());
		assertXls((byte[]) ctrl.request(CashFlowManager.class, "getAccountsExcel", c));

		// the reason dialog's search for item ZQ
		Item item = new Item();
		item.setCode("ZQ");
		// The item is set on the same condition object, so getBalanceByItem and every later
		// getOccur search only ZQ.
		c.setItem(item);
		CashFlowAccountsBook balance = (CashFlowAccountsBook) ctrl.request(CashFlowManager.class, "getBalanceByItem", c);
		// The balance of ZQ is the first detail of the first sheet.
		CashFlowAccountsDetail d = (CashFlowAccountsDetail) balance.getSheetAt(0).getDetail().get(0);
		assertEquals(0, new BigDecimal("2000").compareTo(d.getPreBalance()));
		assertEquals(0, new BigDecimal("2700").compareTo(d.getBalance()));
		List<OccurDetail> occur = (List<OccurDetail>) ctrl.request(CashFlowManager.class, "getOccur", c);
		assertEquals(1, occur.size());
		// Before settling, the line has no reason code.
		assertNull(occur.get(0).getZgnCode());

		IncDecReasonMst reason = new IncDecReasonMst();
		reason.setCode("ZG1");
		reason.setRemarkCode("ZT1");
		// The same occurrence list read before settling is sent, with the key currency.
		ctrl.request(CashFlowManager.class, "settle", occur, reason, CurrencyType.KEY);
		assertEquals("ZG1", ((List<OccurDetail>) ctrl.request(CashFlowManager.class, "getOccur", c)).get(0).getZgnCode());

		// the release button settles to an empty reason
		ctrl.request(CashFlowManager.class, "settle", occur, new IncDecReasonMst(), CurrencyType.KEY);
		assertNull(((List<OccurDetail>) ctrl.request(CashFlowManager.class, "getOccur", c)).get(0).getZgnCode());
	}
}
