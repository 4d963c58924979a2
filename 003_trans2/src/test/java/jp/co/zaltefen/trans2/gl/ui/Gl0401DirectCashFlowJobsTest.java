package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.field;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.invoke;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.pdfText;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.setValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowGetterCondition;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowItem;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowLedgerBook;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowLedgerDetail;
import jp.co.zaltefen.trans2.gl.model.cashflow.CashFlowManager;
import jp.co.zaltefen.trans2.gl.model.cashflow.OccurDetail;
import jp.co.zaltefen.trans2.gl.model.cashflow.factor.CashFlowFactorManager;
import jp.co.zaltefen.trans2.gl.model.cashflow.factor.CashFlowFactorSearchCondition;
import jp.co.zaltefen.trans2.gl.model.depositLedger.CashBalanceDetail;
import jp.co.zaltefen.trans2.model.item.ARType;

/**
 * Cash flow statement by the direct method (GL0401) of July 2036: a cash receipt of 3,000 for
 * receivable WR (clearing invoice WI01, whose sales line the factor dialog finds) is broken down
 * to cash-flow line WF1 (the factor dialog's choice for the item), listed as an occurrence, summed
 * under WFT in the statement (PDF, Excel) and its detail Excel. The edit dialog's balance box shows
 * August's receipt of 1,200 into cash item WC.
 * The lines are removed afterwards, as GL0400's statement of the same database lists every line.
 */
class Gl0401DirectCashFlowJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		for (String k : new String[] { "WR", "WS" }) {
			st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, STR_DATE,"
				+ " END_DATE) VALUES ('ZTF', '" + k + "', '" + k + "', '" + k + "', 0, 0, '0', 0, DATE '1900-01-01', DATE '9999-12-31')");
		}
		// WF1 names item WR, which is why the lookup of WR credited returns WF1; WFT has no item
		// and SUM_KBN 1.
		st.execute("INSERT INTO CFL_MST (KAI_CODE, CFL_CODE, CFL_NAME, CFL_NAME_S, CFL_NAME_K, CFL_KBN, KMK_CODE, SUM_KBN, GAKU_HYG_KBN,"
			+ " CASH_CNT_KBN, ZEI_CNT_KBN) VALUES ('ZTF', 'WF1', 'SALES RECEIPTS', 'SALES', 'SALES', 0, 'WR', 0, 0, 0, 0)");
		st.execute("INSERT INTO CFL_MST (KAI_CODE, CFL_CODE, CFL_NAME, CFL_NAME_S, CFL_NAME_K, CFL_KBN, SUM_KBN, GAKU_HYG_KBN,"
			+ " CASH_CNT_KBN, ZEI_CNT_KBN) VALUES ('ZTF', 'WFT', 'RECEIPTS', 'RECEIPTS', 'RECEIPTS', 0, 1, 0, 0, 0)");
		// WF1 sums into WFT, and WFT has no parent; their CFL_ODR values '7' and '8' place WF1
		// before WFT.
		st.execute("INSERT INTO CFL_SUM_MST (KAI_CODE, CFL_CODE, CFL_SUM_CODE, CFL_HYJ_KBN, CFL_ODR) VALUES ('ZTF', 'WF1', 'WFT', 1, '7')");
		st.execute("INSERT INTO CFL_SUM_MST (KAI_CODE, CFL_CODE, CFL_SUM_CODE, CFL_HYJ_KBN, CFL_ODR) VALUES ('ZTF', 'WFT', NULL, 1, '8')");
		// invoice WI01 (receivable WR 3,000 against sales WS, an item of no automatic role), cleared
		// by line 2 of cash slip W0001
		for (String[] l : new String[][] { { "1", "0", "WR", "1" }, { "2", "1", "WS", "0" } }) {
			st.execute("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_GYO_NO, SWK_DC_KBN, SWK_DEP_CODE, SWK_KMK_CODE,"
				+ " SWK_CUR_CODE, SWK_CUR_RATE, SWK_IN_KIN, SWK_KIN, SWK_ZEI_KBN, SWK_UPD_KBN, SWK_BOOK_NO, SWK_ADJ_KBN, SWK_DATA_KBN,"
				+ " SWK_AUTO_KBN, SWK_K_KAI_CODE) VALUES ('ZTF', 'WI01', DATE '2036-07-01', " + l[0] + ", " + l[1] + ", 'D1', '" + l[2]
				+ "', 'JPY', 1, 3000, 3000, 2, 4, 1, 0, '21', " + l[3] + ", 'ZTF')");
		}
		// cash item WC and a receipt of 1,200 into it in August 2036 (for the edit dialog's balance box)
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, KMK_CNT_GL,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'WC', 'WC', 'WC', 0, 0, '0', 0, '04', DATE '1900-01-01', DATE '9999-12-31')");
		// The year and month are given as fixed values (2036, 5) rather than computed; this 1,200
		// debit to WC is the only line seeded for August.
		st.execute("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_NO, SWK_DEN_DATE, SWK_GYO_NO, SWK_DC_KBN, SWK_DEP_CODE, SWK_KMK_CODE,"
			+ " SWK_CUR_CODE, SWK_CUR_RATE, SWK_IN_KIN, SWK_KIN, SWK_ZEI_KBN, SWK_UPD_KBN, SWK_BOOK_NO, SWK_ADJ_KBN, SWK_DATA_KBN,"
			+ " SWK_AUTO_KBN, SWK_K_KAI_CODE, SWK_NENDO, SWK_TUKIDO, SWK_KSN_KBN) VALUES ('ZTF', 'W0002', DATE '2036-08-10', 1, 0, 'D1',"
			+ " 'WC', 'JPY', 1, 1200, 1200, 2, 4, 1, 0, '11', 0, 'ZTF', 2036, 5, 0)");
		// The only seeded row that ties clearing line W0001/2 to invoice line WI01/1 of WR, for
		// 3,000; it lets the factor search find WI01's lines from W0001.
		st.execute("INSERT INTO AR_ZAN (KAI_CODE, ZAN_SEI_DEN_DATE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO, ZAN_KMK_CODE, ZAN_KESI_DEN_NO,"
			+ " ZAN_KESI_GYO_NO, ZAN_KESI_KIN) VALUES ('ZTF', DATE '2036-07-01', 'WI01', 1, 'WR', 'W0001', 2, 3000)");
		st.close();
		DBUtil.endRequest(true);
	}

	/**
	 * CFL_DTL rows of WF1 are deleted as well, though setUp inserts none; WR and WS stay in
	 * KMK_MST.
	 */
	@AfterAll
	static void tearDown() throws Exception {
		Statement st = DBUtil.getConnection().createStatement();
		st.execute("DELETE FROM CFL_SUM_MST WHERE KAI_CODE = 'ZTF' AND CFL_CODE IN ('WF1', 'WFT')");
		st.execute("DELETE FROM CFL_MST WHERE KAI_CODE = 'ZTF' AND CFL_CODE IN ('WF1', 'WFT')");
		st.execute("DELETE FROM CFL_DTL WHERE KAI_CODE = 'ZTF' AND CFL_CODE = 'WF1'");
		st.execute("DELETE FROM AR_ZAN WHERE KAI_CODE = 'ZTF' AND ZAN_SEI_DEN_NO = 'WI01'");
		st.execute("DELETE FROM SWK_DTL WHERE KAI_CODE = 'ZTF' AND SWK_DEN_NO IN ('WI01', 'W0002')");
		st.execute("DELETE FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = 'WC'");
		st.close();
		DBUtil.endRequest(true);
	}

	@Test
	@SuppressWarnings("unchecked")
	void cashReceiptIsBrokenDownListedAndShownInTheStatement() throws Exception {
		TController ctrl = open("GL0401");
		// the factor dialog for the receipt line: the invoice's own lines behind the receivable it cleared
		CashFlowFactorSearchCondition fc = new CashFlowFactorSearchCondition();
		fc.setCompanyCode("ZTF");
		fc.setSlipNo("W0001");
		fc.setSlipGyoNo(2);
		fc.setArType(ARType.AR);
		fc.setAccountBook(AccountBook.OWN);
		fc.setCurrencyType(CurrencyType.KEY);
		List<OccurDetail> factors = (List<OccurDetail>) ctrl.request(CashFlowFactorManager.class, "getCashFlowFactors", fc);
		// Of the invoice's two lines, only the sales line WS comes back.
		assertEquals(1, factors.size());
		assertEquals("WS", factors.get(0).getItemCode());
		// the cash-flow line of the receivable, credited by the receipt
		List<CashFlowItem> items = (List<CashFlowItem>) ctrl.request(CashFlowFactorManager.class, "getCashFlowItem", "ZTF", "WR",
			Dc.CREDIT);
		// The first returned line is the one whose item is WR.
		assertEquals("WF1", items.get(0).getCflCode());

		// Filled as the edit dialog's row would be: key and foreign amounts are both 3,000 because
		// JPY is at rate 1, credit side, with the cash-flow code from the lookup.
		OccurDetail d = new OccurDetail();
		d.setCompanyCode("ZTF");
		d.setCashSlipDate(DateUtil.toYMDDate("2036/07/15"));
		d.setCashSlipNo("W0001");
		d.setSlipDate(DateUtil.toYMDDate("2036/07/15"));
		d.setSlipNo("W0001");
		d.setRowNo(2);
		d.setRemark("RECEIPT");
		d.setDepartmentCode("D1");
		d.setItemCode("WR");
		d.setCurrencyCode("JPY");
		d.setDc(Dc.CREDIT);
		d.setKeyAmount(new BigDecimal("3000"));
		d.setForeignAmount(new BigDecimal("3000"));
		d.setSlipTypeCode("011");
		d.setCurrencyType(CurrencyType.KEY);
		d.setAccountBook(AccountBook.OWN);
		d.setCashflowCode(items.get(0).getCflCode());
		List<OccurDetail> list = new ArrayList<OccurDetail>();
		list.add(d);
		// The period is July 2036, own book, key currency; the same condition is used for saving,
		// for getOccur and for the detail Excel.
		CashFlowGetterCondition c = new CashFlowGetterCondition();
		c.setCompany(ctrl.getCompany());
		c.setDateFrom(DateUtil.toYMDDate("2036/07/01"));
		c.setDateTo(DateUtil.toYMDDate("2036/07/31"));
		c.setAccountBook(AccountBook.OWN);
		c.setCurrencyType(CurrencyType.KEY);
		// lines of a transfer between companies take the other company's item: none here
		assertEquals("WR", ((List<OccurDetail>) ctrl.request(CashFlowManager.class, "getTransferCashFlow", list)).get(0).getItemCode());
		// The list is saved under the condition's period.
		ctrl.request(CashFlowManager.class, "setCashFlowItem", list, c);
		// saved twice: the slip's breakdown is replaced, not doubled
		ctrl.request(CashFlowManager.class, "setCashFlowItem", list, c);

		List<OccurDetail> occur = (List<OccurDetail>) ctrl.request(CashFlowManager.class, "getOccur", c);
		// A single occurrence after two saves; the receivable's 3,000 credit is reported as an
		// increase, under WF1's name.
		assertEquals(1, occur.size());
		assertEquals(0, new BigDecimal("3000").compareTo(occur.get(0).getIncrease()));
		assertEquals("SALES RECEIPTS", occur.get(0).getCashflowName());
		assertXls((byte[]) ctrl.request(CashFlowManager.class, "getDetailExcel", c, occur));

		// the statement of the main screen
		Object view = field(ctrl, "mainView");
		setValue(field(field(view, "ctrlSlipDateRange"), "dateFrom"), DateUtil.toYMDDate("2036/07/01"));
		setValue(field(field(view, "ctrlSlipDateRange"), "dateTo"), DateUtil.toYMDDate("2036/07/31"));
		setValue(field(field(view, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
		// getMainOutputCondition reads the view fields just set, so they must be filled before it
		// is invoked.
		Object condition = invoke(ctrl, "getMainOutputCondition");
		CashFlowLedgerBook book = (CashFlowLedgerBook) ctrl.request(CashFlowManager.class, "getCashFlow", condition);
		// Stays null if no WFT detail is found, and then the compareTo below throws instead of
		// failing the assert; if WFT appeared on several sheets, the last one would win.
		BigDecimal total = null;
		for (LedgerSheet sheet : book.getSheet()) {
			for (LedgerSheetDetail ld : sheet.getDetail()) {
				if ("WFT".equals(((CashFlowLedgerDetail) ld).getCode())) {
					total = ((CashFlowLedgerDetail) ld).getIncrease();
				}
			}
		}
		// WFT totals 3,000 because WF1 sums into it.
		assertEquals(0, new BigDecimal("3000").compareTo(total));
		// The PDF text must show the amount formatted as 3,000.
		assertTrue(pdfText((byte[]) ctrl.request(CashFlowManager.class, "getReport", condition)).contains("3,000"));
		assertXls((byte[]) ctrl.request(CashFlowManager.class, "getExcel", condition));
	}

	@Test
	void editDialogShowsTheCashBalanceOfItsPeriod() throws Exception {
		// Each test opens its own controller.
		TController ctrl = open("GL0401");
		setValue(field(field(field(ctrl, "mainView"), "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
		// the edit button's dialog, its period set to August 2036; the search's balance box
		invoke(ctrl, "createReasonEditView");
		Object range = field(field(ctrl, "reasonEditView"), "ctrlSlipDateRange");
		setValue(field(range, "dateFrom"), DateUtil.toYMDDate("2036/08/01"));
		setValue(field(range, "dateTo"), DateUtil.toYMDDate("2036/08/31"));
		// getCashBalance reads the dialog's range; August holds only the 1,200 receipt into WC, so
		// the period's occurrence is 1,200 and balance minus previous balance is 1,200.
		CashBalanceDetail cbd = (CashBalanceDetail) invoke(ctrl, "getCashBalance");
		assertEquals(0, new BigDecimal("1200").compareTo(cbd.getOccur()));
		assertEquals(0, new BigDecimal("1200").compareTo(cbd.getBalance().subtract(cbd.getPreviousBalance())));
	}
}
