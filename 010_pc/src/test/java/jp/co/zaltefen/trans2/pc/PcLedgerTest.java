/*
 * Runs ZTF's consolidated reports for April 2026 against an in-memory H2 database seeded once in
 * login. The seed holds items LCASH and LSALES, organization L1, cash flow items CF0 and CF1 with
 * their lines, and slips S0 and S1 of company LD. fill sets any condition by reflection, and check
 * runs a manager's PDF and Excel methods and searches them for a text line and numbers. Other
 * tests call the cash flow, transit and ledger managers directly. Lines the tests add are dated
 * April 2025 or December 2025, outside the April 2026 range the other reports read.
 */
package jp.co.zaltefen.trans2.pc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.ItemLevel;
import jp.co.zaltefen.trans2.define.SettlementTerm;
import jp.co.zaltefen.trans2.pc.difine.ItemKind;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyManager;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyOutputCondition;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.item.PcItem;
import jp.co.zaltefen.trans2.pc.model.item.PcItemOrganizationManager;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerBook;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.ledger.PcGeneralLedgerManager;
import jp.co.zaltefen.trans2.pc.model.balance.BalanceGetterCondition;
import jp.co.zaltefen.trans2.pc.model.cashFlow.incDec.OccurDetail;
import jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit.PcAccrualTransitGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.accrualTransit.PcAccrualTransitManager;
import jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit.PcBalanceTransitGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.balanceTransit.PcBalanceTransitManager;
import jp.co.zaltefen.trans2.pc.model.item.PcItemOrganization;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowGetterCondition;
import jp.co.zaltefen.trans2.pc.model.ledger.cashFlow.PcCashFlowManager;
import jp.co.zaltefen.trans2.pc.model.journal.WorkSheetCompareGetterCondition;
import jp.co.zaltefen.trans2.pc.model.journal.WorkSheetCompareManager;

/**
 * The consolidated ledgers and statements (PC0020 … PC0330): each as PDF and as Excel, from the
 * account balances, cash flow lines and consolidation slips of April 2026 inserted here.
 */
class PcLedgerTest {

	/** Controller as the programs use it */
	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		// Its own database name, so the rows seeded here do not mix with the other test classes'
		// data.
		System.setProperty("db.url", "jdbc:h2:mem:pc-ledger;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		// LCASH (KMK_SHU 0, DC_KBN 0) is the item that the DC transit lists; LSALES (1 and 1) is
		// the one that the PL transit lists.
		conn.createStatement().executeUpdate("INSERT INTO PC_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_SHU, DC_KBN,"
			+ " HKM_KBN, SUM_KBN) VALUES ('ZTF', 'LCASH', 'LCASH', 'LCASH', 0, 0, 0, 0)");
		conn.createStatement().executeUpdate("INSERT INTO PC_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_SHU, DC_KBN,"
			+ " HKM_KBN, SUM_KBN) VALUES ('ZTF', 'LSALES', 'LSALES', 'LSALES', 1, 1, 0, 0)");
		// Organization L1 puts LCASH first and LSALES second; fill passes L1 to every condition
		// that takes one.
		conn.createStatement().executeUpdate("INSERT INTO PC_KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, SUM_CODE, KOK_NAME, HYJ_KBN, ODR)"
			+ " VALUES ('ZTF', 'L1', 'LCASH', 'BS', 'LCASH', 1, 1)");
		conn.createStatement().executeUpdate("INSERT INTO PC_KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, SUM_CODE, KOK_NAME, HYJ_KBN, ODR)"
			+ " VALUES ('ZTF', 'L1', 'LSALES', 'PL', 'LSALES', 1, 2)");
		// LCASH for the year: opening 500, debit 1000 and credit 300 in month 1. The change is 700
		// and the closing balance is 500 + 1000 - 300 = 1200.
		conn.createStatement().executeUpdate("INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_CUR_CODE,"
			+ " KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_STR_SUM, KRZ_DR_1, KRZ_CR_1) VALUES ('ZTF', 2026, 'LD', 'LCASH', 'JPY', 1, 0, 500, 1000, 300)");
		// LSALES has only a credit of 700, which the P/L and the trial balance show as 700.
		conn.createStatement().executeUpdate("INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_CUR_CODE,"
			+ " KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_STR_SUM, KRZ_DR_1, KRZ_CR_1) VALUES ('ZTF', 2026, 'LD', 'LSALES', 'JPY', 1, 0, 0, 0, 700)");
		// LD sits at level 0 of company organization GL, the top that fill's output condition
		// names.
		conn.createStatement().executeUpdate("INSERT INTO EVK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0)"
			+ " VALUES ('ZTF', 'GL', 'LD', 0, 'LD')");
		// S0 is a slip of 90 on the 11th; S1 is a slip of 400 on the 10th, debit LCASH and credit
		// LSALES. The CF1 line S1 of 400 is the month's cash increase, and M1 is May's CF1 line
		// for the PC0310 test.
		String[] more = {
			"INSERT INTO PC_SWK_KMK_MST (KAI_CODE, KMK_CODE, KMK_CNT) VALUES ('ZTF', 'LCASH', 1)",
			"UPDATE PC_KMK_MST SET CASH_FLG = 1 WHERE KMK_CODE = 'LCASH'",
			"INSERT INTO PC_CFL_MST (KAI_CODE, CFL_CODE, CFL_NAME, SUM_KBN, CASH_CNT_KBN) VALUES ('ZTF', 'CF0', 'CF0', '0', 1)",
			"INSERT INTO PC_CFL_MST (KAI_CODE, CFL_CODE, CFL_NAME, SUM_KBN, CASH_CNT_KBN) VALUES ('ZTF', 'CF1', 'CF1', '0', 0)",
			"INSERT INTO PC_CFL_SUM_MST (KAI_CODE, CFL_CODE, CFL_HYJ_KBN, CFL_ODR) VALUES ('ZTF', 'CF0', 1, '1')",
			"INSERT INTO PC_CFL_SUM_MST (KAI_CODE, CFL_CODE, CFL_HYJ_KBN, CFL_ODR) VALUES ('ZTF', 'CF1', 1, '2')",
			"INSERT INTO PC_CFL_DTL (KAI_CODE, CFL_CODE, CFL_SWK_DEN_DATE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_DC_KBN, SWK_KIN,"
				+ " SWK_DEP_CODE, SWK_ADJ_KBN, SWK_BOOK_NO, SWK_KMK_CODE) VALUES ('ZTF', 'CF1', DATE '2026-04-10', DATE '2026-04-10', 'S1', '1', 1, 400, 'LD', 0, 1, 'LCASH')",
			"INSERT INTO PC_SWK_HDR (KAI_CODE, SWK_KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_KSN_KBN, SWK_TEK_CODE, SWK_CUR_CODE, INP_DATE)"
				+ " VALUES ('ZTF', 'ZTF', DATE '2026-04-11', 'S0', 0, '01', 'JPY', DATE '2026-04-11')",
			"INSERT INTO PC_SWK_DTL (KAI_CODE, SWK_KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_KSN_KBN, SWK_GYO_NO, SWK_DC_KBN, SWK_KMK_CODE, SWK_DEP_CODE,"
				+ " SWK_KIN, SWK_IN_KIN, SWK_CUR_CODE, SWK_ADJ_KBN, SWK_BOOK_NO) VALUES ('ZTF', 'ZTF', DATE '2026-04-11', 'S0', 0, 1, 0, 'LCASH', 'LD', 90, 90, 'JPY', 0, 1)",
			"INSERT INTO PC_CFL_DTL (KAI_CODE, CFL_CODE, CFL_SWK_DEN_DATE, CFL_SWK_DEN_NO, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_DC_KBN, SWK_KIN,"
				+ " SWK_DEP_CODE, SWK_ADJ_KBN, SWK_BOOK_NO, SWK_KMK_CODE, SWK_CUR_CODE, UPD_FLG) VALUES ('ZTF', 'CF1', DATE '2026-05-12', 'M1', DATE '2026-05-12', 'M1',"
				+ " '1', 0, 250, 'LD', 0, 1, 'LCASH', 'JPY', 3)",
			"INSERT INTO PC_SWK_HDR (KAI_CODE, SWK_KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_KSN_KBN, SWK_TEK_CODE, SWK_CUR_CODE, INP_DATE)"
				+ " VALUES ('ZTF', 'ZTF', DATE '2026-04-10', 'S1', 1, '01', 'JPY', DATE '2026-04-10')",
			"INSERT INTO PC_SWK_DTL (KAI_CODE, SWK_KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_KSN_KBN, SWK_GYO_NO, SWK_DC_KBN, SWK_KMK_CODE, SWK_DEP_CODE,"
				+ " SWK_KIN, SWK_IN_KIN, SWK_CUR_CODE, SWK_ADJ_KBN, SWK_BOOK_NO) VALUES ('ZTF', 'ZTF', DATE '2026-04-10', 'S1', 1, 1, 0, 'LCASH', 'LD', 400, 400, 'JPY', 0, 1)",
			"INSERT INTO PC_SWK_DTL (KAI_CODE, SWK_KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_KSN_KBN, SWK_GYO_NO, SWK_DC_KBN, SWK_KMK_CODE, SWK_DEP_CODE,"
				+ " SWK_KIN, SWK_IN_KIN, SWK_CUR_CODE, SWK_ADJ_KBN, SWK_BOOK_NO) VALUES ('ZTF', 'ZTF', DATE '2026-04-10', 'S1', 1, 2, 1, 'LSALES', 'LD', 400, 400, 'JPY', 0, 1)",
		};
		for (String q : more) conn.createStatement().executeUpdate(q);
		DBUtil.endRequest(true);
	}

	/** The condition of a screen: the fields its controller sets, for April 2026, the group GL from its top LD, organization L1 */
	static Object fill(Object c) throws Exception {
		// A setter named as a start date gets from; an end date or a single date gets to.
		Date from = DateUtil.toYMDDate("2026/04/01"), to = DateUtil.toYMDDate("2026/04/30");
		PcItemOrganization org = new PcItemOrganization();
		org.setCode("L1");
		PcCompanyOutputCondition out = new PcCompanyOutputCondition();
		out.setCompanyCode("LD");
		out.setCompanyOrganizationCode("GL");
		out.setLevel(0);
		out.setIncludeUnderCompany(true);
		// getMethods includes inherited public setters, so a superclass's fields are filled too.
		// Names not listed are left as the class sets them.
		for (Method m : c.getClass().getMethods()) {
			String n = m.getName();
			Object v = null;
			if (n.equals("setCompany")) v = TLoginInfo.getCompany();
			else if (n.equals("setUser")) v = TLoginInfo.getUser();
			else if (n.equals("setPcAccountConfig")) v = ctrl.request(PcCompanyManager.class, "getAccountConfig", "ZTF");
			else if (n.matches("set(DateFrom|BeginDate|BeginSlipDate)")) v = from;
			else if (n.matches("set(DateTo|EndDate|EndSlipDate|SlipDate|Date)")) v = to;
			else if (n.equals("setPcCompanyOutputCondition")) v = out;
			else if (n.equals("setPcItemOrganization")) v = org;
			else if (n.equals("setItemLevel")) v = ItemLevel.ITEM;
			else if (n.equals("setAccountBook")) v = AccountBook.OWN;
			else if (n.equals("setCurrencyType")) v = CurrencyType.KEY;
			else if (n.equals("setSettlementTerm")) v = SettlementTerm.MONTH;
			else if (n.equals("setItemKind")) v = ItemKind.DC;
			else if (n.equals("setTekCode") || n.equals("setSlipPcCompanyList")) v = java.util.Arrays.asList(n.equals("setTekCode") ? "01" : "LD");
			else if (n.equals("setSegmentAngleSearchConditions") && !c.getClass().getName().contains("GeneralLedger")) {
				java.util.List<jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition> l = new java.util.ArrayList<jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition>();
				for (int i = 0; i < 3; i++) l.add(new jp.co.zaltefen.trans2.pc.model.segment.SegmentAngleSearchCondition());
				l.get(0).setSegmentAngle(jp.co.zaltefen.trans2.pc.difine.SegmentAngle.CUSTOMER);
				v = l;
			}
			// Only one-argument methods are called. If a setter's parameter type cannot take the
			// value, invoke throws IllegalArgumentException and the test fails.
			if (v != null && m.getParameterTypes().length == 1) m.invoke(c, v);
		}
		return c;
	}

	/**
	 * Runs a report and its Excel through the manager, then finds the figures: the PDF's text holds
	 * the line, the sheet's cells the numbers.
	 */
	static void check(String manager, String condition, String report, String excel, String line, double... numbers)
		throws Exception {
		// Names are relative to jp.co.zaltefen.trans2.pc.model. newInstance needs a public
		// no-argument constructor.
		Class<?> mc = Class.forName("jp.co.zaltefen.trans2.pc.model." + manager);
		Object c = fill(Class.forName("jp.co.zaltefen.trans2.pc.model." + condition).newInstance());
		byte[] pdf = ctrl.request(mc, report, c);
		PDDocument doc = PDDocument.load(pdf);
		// Newlines become '|' and CRs become spaces, so an expected text can span lines: "S0|90
		// 590" is S0 at the end of one line, then "90 590" at the start of the next.
		String text = new PDFTextStripper().getText(doc).replace('\n', '|').replace('\r', ' ');
		doc.close();
		assertTrue(text.contains(line), text);

		// The same filled condition goes to the Excel method.
		List<Double> values = numbers((byte[]) ctrl.request(mc, excel, c));
		for (double n : numbers) {
			// contains uses Double.equals on the boxed values, so a cell must hold exactly 1000.0
			// for 1000. An expected number may sit in any cell of the first sheet.
			assertTrue(values.contains(n), n + " in " + values);
		}
	}

	/** The numbers of the workbook's first sheet */
	static List<Double> numbers(byte[] xls) throws Exception {
		List<Double> values = new ArrayList<Double>();
		// Only the first sheet is read. Date cells are NUMERIC in HSSF, so they would be counted
		// as numbers too.
		for (Row r : new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0)) {
			for (Cell cell : r) {
				if (cell.getCellTypeEnum() == CellType.NUMERIC) {
					values.add(cell.getNumericCellValue());
				}
			}
		}
		return values;
	}

	@Test
	void pc0020ProfitAndLoss() throws Exception {
		check("ledger.pl.PcProfitAndLossStatementManager", "ledger.pl.PcProfitAndLossStatementGetterCondition", "getReport",
			"getExcel", "LSALES 0 0 700 700 700", 700);
	}

	@Test
	void pc0030Surplus() throws Exception {
		// The figures follow LCASH's row: opening 500, debit 1,000, credit 300, change 700,
		// balance 1,200.
		check("ledger.ss.PcStatementOfSurplusManager", "ledger.ss.PcStatementOfSurplusGetterCondition", "getReport",
			"getExcel", "LCASH 500 1,000 300 700 1,200", 500, 1000, 300, 700, 1200);
	}

	@Test
	void pc0090TrialBalance() throws Exception {
		// LCASH closes at 1,200 and LSALES at 700; each figure is the item's only number on its
		// line.
		check("ledger.tb.PcTrialBalanceManager", "ledger.tb.PcTrialBalanceGetterCondition", "getReport", "getExcel",
			"LCASH 1,200 1,200|LSALES 700 700", 1200, 700);
	}

	@Test
	void pc0130Ledger() throws Exception {
		// opening 500, the taken over slip S0 of 90 on the 11th
		check("ledger.ledger.PcGeneralLedgerManager", "ledger.ledger.PcGeneralLedgerGetterCondition", "getReport",
			"getExcel", "S0|90 590", 500, 90, 590);
	}

	@Test
	void pc0060SegmentInfo() throws Exception {
		check("ledger.segment.PcSegmentInfoManager", "ledger.segment.PcSegmentInfoGetterCondition", "getReport",
			"getExcel", "LCASH 500 1,000 300 700 1,200|LSALES 0 0 700 700 700", 1200, 700);
	}

	@Test
	void pc0100BalanceSheetCompare() throws Exception {
		// this year against the last (no rows): the change is all of it
		check("ledger.compareBS.BalanceSheetCompareManager", "ledger.compareBS.BalanceSheetCompareGetterCondition",
			"getReport", "getExcel", "LCASH 700 0 700 0% 1,200 0 1,200 0%", 700, 1200);
	}

	@Test
	void pc0110ProfitAndLossCompare() throws Exception {
		check("ledger.comparePL.ProfitAndLossCompareManager", "ledger.comparePL.ProfitAndLossCompareGetterCondition",
			"getReport", "getExcel", "LSALES 700 0 700 0% 700 0 700 0%", 700);
	}

	@Test
	void pc0140BalanceTransit() throws Exception {
		check("ledger.balanceTransit.PcBalanceTransitManager", "ledger.balanceTransit.PcBalanceTransitGetterCondition",
			"getPcBalanceTransitReport", "getPcBalanceTransitExcel", "LCASH 500 1,200", 500, 1200);
	}

	@Test
	void pc0150AccrualTransit() throws Exception {
		check("ledger.accrualTransit.PcAccrualTransitManager", "ledger.accrualTransit.PcAccrualTransitGetterCondition",
			"getPcAccrualTransitReport", "getPcAccrualTransitExcel", "LCASH 700 700", 700);
	}

	@Test
	void pc0050CashFlow() throws Exception {
		// CF0 carries the opening cash of 500, CF1 the increase of 400
		check("ledger.cashFlow.PcCashFlowManager", "ledger.cashFlow.PcCashFlowGetterCondition", "getReport", "getExcel",
			"CF0 500 0 0 0 500|CF1 0 400 0 400 400", 500, 400);
	}

	@Test
	void pc0320CashFlowCompare() throws Exception {
		// April 2025, a year before: CF1 increased by 300
		DBUtil.getConnection().createStatement().executeUpdate("INSERT INTO PC_CFL_DTL (KAI_CODE, CFL_CODE, CFL_SWK_DEN_DATE, SWK_DEN_DATE,"
			+ " SWK_DEN_NO, SWK_GYO_NO, SWK_DC_KBN, SWK_KIN, SWK_DEP_CODE, SWK_ADJ_KBN, SWK_BOOK_NO, SWK_KMK_CODE) VALUES ('ZTF', 'CF1',"
			+ " DATE '2025-04-10', DATE '2025-04-10', 'P1', '1', 1, 300, 'LD', 0, 1, 'LCASH')");
		DBUtil.endRequest(true);
		check("ledger.compareCashFlow.PcDirectCompareCashFlowManager",
			"ledger.compareCashFlow.PcDirectCompareCashFlowGetterCondition", "getReport", "getExcel",
			"CF1 400 300 100 133% 400 300 100 133%", 400, 300, 500);
	}

	@Test
	void pc0080JournalizingCheck() throws Exception {
		// the slip S1 made here (category T1): debit and credit 400
		check("journalizingcheck.JournalizingCheckManager", "journalizingcheck.JournalizingCheckGetterCondition",
			"getReport", "getExcel", "400 400|", 400);
	}

	@Test
	void pc0180ConvertJournalizingCheck() throws Exception {
		// the slip S0 taken over from the company ZTF (its company LD)
		check("convertjournalizingcheck.ConvertJournalizingCheckManager",
			"convertjournalizingcheck.ConvertJournalizingCheckGetterCondition", "getReport", "getExcel", "LCASH 90|90",
			90);
	}

	@Test
	void pc0330WorksheetCompare() throws Exception {
		// balances of the month per item: the asset as it stands, the revenue on the credit side
		Object c = fill(new WorkSheetCompareGetterCondition());
		// Only the Excel output is checked: the asset's 1200 is positive and the revenue's 700 is
		// negative.
		List<Double> values = numbers((byte[]) ctrl.request(WorkSheetCompareManager.class, "getExcel", c));
		assertTrue(values.contains(1200d) && values.contains(-700d), values.toString());
	}

	@Test
	void pc0310CashFlowItemOfALineChanged() throws Exception {
		// May: the line M1, a decrease of 250 under CF1, moved to CF0
		PcCashFlowGetterCondition c = (PcCashFlowGetterCondition) fill(new PcCashFlowGetterCondition());
		// Moved to May, so the only line found is M1, a 250 entry with SWK_DC_KBN 0, listed as a
		// decrease under CF1.
		c.setDateFrom(DateUtil.toYMDDate("2026/05/01"));
		c.setDateTo(DateUtil.toYMDDate("2026/05/31"));
		List<OccurDetail> list = ctrl.request(PcCashFlowManager.class, "getOccur", c);
		assertEquals(1, list.size());
		assertEquals("CF1", list.get(0).getCashflowCode());
		assertEquals(0, new BigDecimal("250").compareTo(list.get(0).getDecrease()));
		// getDetailExcel takes the condition together with the listed lines.
		assertTrue(numbers((byte[]) ctrl.request(PcCashFlowManager.class, "getDetailExcel", c, list)).contains(250d));

		list.get(0).setCashflowCode("CF0");
		// setCashFlowItem stores the changed list; getOccur then reads back one line, now under
		// CF0.
		ctrl.request(PcCashFlowManager.class, "setCashFlowItem", list, c);
		list = ctrl.request(PcCashFlowManager.class, "getOccur", c);
		assertEquals(1, list.size());
		assertEquals("CF0", list.get(0).getCashflowCode());

		// [add row]: the line split, 100 of it under CF1 (the new row a copy of the line; a decrease
		// typed in goes to the debit amount, as PC0310 marks a changed row)
		OccurDetail added = list.get(0).clone();
		added.setCashflowCode("CF1");
		added.setKeyAmount(new BigDecimal("100"));
		list.get(0).setKeyAmount(new BigDecimal("150"));
		list.add(added);
		ctrl.request(PcCashFlowManager.class, "setCashFlowItem", list, c);
		list = ctrl.request(PcCashFlowManager.class, "getOccur", c);
		assertEquals(2, list.size());
		BigDecimal cf1 = null;
		for (OccurDetail d : list) {
			// After the loop, cf1 holds the decrease of the last CF1 row; of the two rows, one is
			// expected under CF1.
			cf1 = "CF1".equals(d.getCashflowCode()) ? d.getDecrease() : cf1;
		}
		assertEquals(0, new BigDecimal("100").compareTo(cf1));
	}

	@Test
	void pc0310DrillDownsTakeTheLinesGroupCompanyAndSlips() throws Exception {
		// December: a cash flow line taken over from group company ZTF's slip GD1, paid by its slip GD2
		Connection conn = DBUtil.getConnection();
		// Dated December 2025, outside every other test's range: slip GD1 of the 10th and its cash
		// slip GD2 of the 11th, company ZTF.
		conn.createStatement().executeUpdate("INSERT INTO PC_CFL_DTL (KAI_CODE, CFL_CODE, CFL_SWK_DEN_DATE, CFL_SWK_DEN_NO, SWK_DEN_DATE, SWK_DEN_NO,"
			+ " SWK_GYO_NO, SWK_DC_KBN, SWK_KIN, SWK_DEP_CODE, SWK_ADJ_KBN, SWK_BOOK_NO, SWK_KMK_CODE) VALUES ('ZTF', 'CF1', DATE '2025-12-11', 'GD2',"
			+ " DATE '2025-12-10', 'GD1', '1', 1, 880, 'ZTF', 0, 1, 'LCASH')");
		DBUtil.endRequest(true);
		PcCashFlowGetterCondition c = (PcCashFlowGetterCondition) fill(new PcCashFlowGetterCondition());
		c.setDateFrom(DateUtil.toYMDDate("2025/12/01"));
		c.setDateTo(DateUtil.toYMDDate("2025/12/31"));
		List<OccurDetail> list = ctrl.request(PcCashFlowManager.class, "getOccur", c);
		// [slip reference] / [cash reference] hand TDrillDown (SlipManager.getReport of the GL, module 003)
		// the line's company and slip numbers: ZTF's own GL slips GD1 and GD2
		OccurDetail line = list.get(0);
		assertEquals("ZTF", line.getDepartmentCode());
		assertEquals("GD1", line.getSlipNo());
		assertEquals("GD2", line.getCashSlipNo());
	}

	/** @return the text of the PDF */
	static String text(byte[] pdf) throws Exception {
		PDDocument doc = PDDocument.load(pdf);
		try {
			return new PDFTextStripper().getText(doc);
		} finally {
			doc.close();
		}
	}

	@Test
	void transitsTakeTheItemsOfTheirKind() throws Exception {
		// PC0140 every item, PC0160 the B/S items; PC0170 the P/L items
		PcBalanceTransitGetterCondition b = (PcBalanceTransitGetterCondition) fill(new PcBalanceTransitGetterCondition());
		// A null kind sets no filter, so both items are listed.
		b.setItemKind(null);
		String text = text((byte[]) ctrl.request(PcBalanceTransitManager.class, "getPcBalanceTransitReport", b));
		assertTrue(text.contains("LCASH") && text.contains("LSALES"), text);
		b.setItemKind(ItemKind.DC);
		text = text((byte[]) ctrl.request(PcBalanceTransitManager.class, "getPcBalanceTransitReport", b));
		assertTrue(text.contains("LCASH") && !text.contains("LSALES"), text);
		PcAccrualTransitGetterCondition a = (PcAccrualTransitGetterCondition) fill(new PcAccrualTransitGetterCondition());
		// PL lists LSALES with 700 and leaves out LCASH.
		a.setItemKind(ItemKind.PL);
		text = text((byte[]) ctrl.request(PcAccrualTransitManager.class, "getPcAccrualTransitReport", a));
		assertTrue(text.contains("LSALES 700") && !text.contains("LCASH"), text);
	}

	@Test
	void pc0310CashBalanceOfTheMonth() throws Exception {
		// as the reason dialog asks it: the cash items' balance before, after and the change
		BalanceGetterCondition c = new BalanceGetterCondition();
		c.setCompany(TLoginInfo.getCompany());
		c.setDateFrom(DateUtil.toYMDDate("2026/04/01"));
		c.setDateTo(DateUtil.toYMDDate("2026/04/30"));
		c.setAccountBook(AccountBook.OWN);
		c.setCurrencyType(CurrencyType.KEY);
		PcCompanyOutputCondition out = new PcCompanyOutputCondition();
		out.setCompanyCode("LD");
		out.setCompanyOrganizationCode("GL");
		out.setLevel(0);
		out.setIncludeUnderCompany(true);
		c.setPcCompanyOutputCondition(out);
		c.setDetailOccurGet(false);
		c.setConSwk(true);
		c.setConsoliAccrualAmount(true);
		BigDecimal[] b = ctrl.request(PcCashFlowManager.class, "getCashBalance", c);
		// stripTrailingZeros turns 1200.00 into 1.2E+3, and toPlainString writes it back as 1200,
		// so scale does not matter. The result reads before 500, after 1200, change 1200 - 500 =
		// 700.
		assertEquals("[500, 1200, 700]", java.util.Arrays.toString(new Object[] { b[0].stripTrailingZeros().toPlainString(),
			b[1].stripTrailingZeros().toPlainString(), b[2].stripTrailingZeros().toPlainString() }));
	}

	@Test
	void pc0070DrillDownShowsTheLedgerOfTheLinesItemAndCompany() throws Exception {
		// PC0070's drill down on a listed line: the ledger of its company and item, the year up to the month
		PcGeneralLedgerGetterCondition c = new PcGeneralLedgerGetterCondition();
		c.setCompany(TLoginInfo.getCompany());
		c.setPcAccountConfig((PcAccountConfig) ctrl.request(PcCompanyManager.class, "getAccountConfig", "ZTF"));
		// From the first day of the fiscal period holding April 30 up to April 30: the year up to
		// the month.
		c.setDateFrom(TLoginInfo.getCompany().getFiscalPeriod().getDateBeginningOfPeriod(DateUtil.toYMDDate("2026/04/30")));
		c.setDateTo(DateUtil.toYMDDate("2026/04/30"));
		c.setItemLevel(ItemLevel.ITEM);
		PcItemOrganization base = ctrl.request(PcItemOrganizationManager.class, "getBaseItemOrganization", "ZTF");
		c.setPcItemOrganization(base);
		// the item in the base organization (the first; other classes of the module may have made one before L1)
		DBUtil.getConnection().createStatement().executeUpdate("INSERT INTO PC_KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, KOK_NAME, HYJ_KBN, ODR)"
			+ " SELECT 'ZTF', '" + base.getCode() + "', 'LCASH', 'LCASH', 1, 1 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM PC_KMK_SUM_MST"
			+ " WHERE KAI_CODE = 'ZTF' AND KMT_CODE = '" + base.getCode() + "' AND KMK_CODE = 'LCASH')");
		DBUtil.endRequest(true);
		PcItem item = new PcItem();
		item.setCode("LCASH");
		// The same item as from and to, so only LCASH's ledger is built.
		c.setItemFrom(item);
		c.setItemTo(item);
		c.setConSwk(true);
		c.setAccountBook(AccountBook.OWN);
		c.setCurrencyType(CurrencyType.KEY);
		c.setPcCompanyCode("LD");
		PcGeneralLedgerBook book = ctrl.request(PcGeneralLedgerManager.class, "get", c);
		boolean found = false;
		for (LedgerSheet sheet : book.getSheet()) {
			for (LedgerSheetDetail d : sheet.getDetail()) {
				// found turns true once any detail is S0 with a debit of 90; compareTo ignores the
				// amount's scale.
				found |= d instanceof PcGeneralLedgerDetail && "S0".equals(((PcGeneralLedgerDetail) d).getSlipNo())
					&& new BigDecimal("90").compareTo(((PcGeneralLedgerDetail) d).getDebitAmount()) == 0;
			}
		}
		assertTrue(found);
		// only the line's company: another one has no ledger of the item
		c.setPcCompanyCode("LX");
		// LX has no balances or slips, and for it get answers null rather than an empty book.
		assertNull(ctrl.request(PcGeneralLedgerManager.class, "get", c));
	}
}
