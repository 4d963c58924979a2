/*
 * Drives the loan screens through the Screen test helper against the lm-screens database, reaching
 * Swing components by field name to set, press and read them. masters inserts the bank,
 * department, account, item and purpose rows where they are missing. enter fills LM0010 for one
 * loan number and runs it through Register, Reset and Decision; the slip screen tests reuse both.
 * The first test checks H9L1's stored schedule, its Excel output, the LM0011 search and the LM0020
 * list. The second checks that New on LM0011 clears the balloon and security boxes. tearDown
 * removes only the purpose, which another test lists.
 */
package jp.co.zaltefen.trans2.lm.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.io.File;
import java.io.FileInputStream;
import java.math.BigDecimal;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.bizui.TCurrencyExchangeField;
import jp.co.zaltefen.trans2.test.Screen;

/**
 * LM0010, loan H9L1 of 1,200,000 yen at 1.2 %, twelve monthly payments of 100,000 from
 * 2026/04/30: registered, its details worked out (Reset) and decided, registered again; the whole
 * schedule is saved, its Excel lists it, LM0011 finds it with its rows and LM0020 lists its
 * borrowing.
 */
class Lm0010LoanScheduleScreenTest {

	static Screen s;

	@BeforeAll
	static void setUp() throws Exception {
		// The other screen test classes open the same name lm-screens, which is why masters
		// inserts only rows that are missing.
		s = new Screen("lm-screens");
		masters(s);
	}

	/** The purpose leaves with the class (ML0020's test lists every purpose of the company). */
	@AfterAll
	static void tearDown() throws Exception {
		// Only the purpose is deleted; the bank, department, account and item rows stay in place.
		s.exec("DELETE FROM LM_USE_MST WHERE KAI_CODE = 'ZTF' AND USE_CODE = 'H9P'");
		s.close();
	}

	/** The bank H9B, department H9D, account H9C, loan item 8290 and purpose H9P a loan refers to. */
	static void masters(Screen s) throws Exception {
		// Each INSERT ... SELECT FROM DUAL WHERE NOT EXISTS adds its row only when the code is
		// absent, so calling masters again, as the other screen tests do in their setUp, inserts
		// nothing twice. The TRI_MST, BMN_MST, AP_CBK_MST and LM_USE_MST checks test the code
		// alone; the KMK_MST check also tests the company.
		s.exec("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE) SELECT 'ZTF', 'H9B', 'H9BANK', 'H9BANK',"
			+ " DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM TRI_MST WHERE TRI_CODE = 'H9B')");
		s.exec("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE) SELECT 'ZTF', 'H9D', 'H9DEPT',"
			+ " 'H9DEPT', 0, DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BMN_MST WHERE DEP_CODE = 'H9D')");
		// Account H9C refers to department H9D, inserted just above, to item 8100 and to currency
		// JPY.
		s.exec("INSERT INTO AP_CBK_MST (KAI_CODE, CBK_CBK_CODE, CBK_NAME, CBK_BNK_CODE, CBK_STN_CODE, CBK_YKN_KBN, CBK_YKN_NO, CUR_CODE,"
			+ " CBK_KMK_CODE, CBK_DEP_CODE, STR_DATE, END_DATE) SELECT 'ZTF', 'H9C', 'H9MAIN', '0009', '009', 1, '99999', 'JPY', '8100', 'H9D',"
			+ " DATE '1900-01-01', DATE '9999-12-31' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM AP_CBK_MST WHERE CBK_CBK_CODE = 'H9C')");
		s.exec("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_NAME_K, DC_KBN, SUM_KBN, HKM_KBN, ZEI_CODE, STR_DATE,"
			+ " END_DATE) SELECT 'ZTF', '8290', 'LOANS', 'LOANS', 'LOANS', 1, 0, 0, '00', DATE '1900-01-01', DATE '9999-12-31' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM KMK_MST WHERE KAI_CODE = 'ZTF' AND KMK_CODE = '8290')");
		// Purpose H9P puts its short, long and long-short items on 8290 and its interest, prepaid,
		// accrued, deferred and receivable items on 8100.
		s.exec("INSERT INTO LM_USE_MST (KAI_CODE, USE_CODE, USE_NAME, USE_NAME_S, USE_NAME_K, USE_CONTRACT_KBN, USE_GROUP_KBN,"
			+ " USE_SHORT_KMK_CODE, USE_LONG_KMK_CODE, USE_LONG_SHORT_KMK_CODE, USE_INTEREST_DUE_KMK_CODE, USE_INTEREST_EARN_KMK_CODE,"
			+ " USE_PREPAID_KMK_CODE, USE_ACCRUED_KMK_CODE, USE_DEFERRED_KMK_CODE, USE_RECEIVABLE_KMK_CODE, USE_AIT_KMK_KBN,"
			+ " USE_REP_AIT_KMK_KBN) SELECT 'ZTF', 'H9P', 'SHIP LOAN', 'SHIP', 'SHIP', 1, 1, '8290', '8290', '8290', '8100', '8100', '8100',"
			+ " '8100', '8100', '8100', 0, 0 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM LM_USE_MST WHERE USE_CODE = 'H9P')");
	}

	/**
	 * Enters a loan on LM0010 as a user does: the header, Register, the details tab, Reset and
	 * Decision, back to the header tab.
	 * 
	 * @return LM0010's panel
	 */
	static LM0010LoanPayableRegPanel enter(Screen s, String no) throws Exception {
		// The panel field of the opened LM0010 program is the entry panel that the named fields
		// below belong to.
		LM0010LoanPayableRegPanel p = Screen.field(s.open("LM0010"), "panel");
		Screen.set(p, "ctrlBorrowingNo", no);
		Screen.set(p, "ctrBorrowingCustomer", "H9B");
		Screen.set(p, "ctrlPurpose", "H9P");
		Screen.set(p, "ctrlBankAccount", "H9C");
		Screen.set(p, "ctrlAppropriatingDepartment", "H9D");
		Screen.set(p, "ctrlOutLine", "SHIP LOAN");
		Screen.set(p, "ctrlManagementNumber", no);
		Screen.set(p, "dtBorrowedMoneyDay", "2026/04/01");
		// The currency and amount sit inside the composite exchange field, so its own currency and
		// amount components are set.
		TCurrencyExchangeField ex = Screen.field(p, "ctrlExchange");
		Screen.set((Component) ex.getCurrencyField(), "JPY");
		Screen.set((Component) ex.getNumInputAmount(), "1200000");
		Screen.set(p, "ctrlInterest", "1.2");
		Screen.set(p, "dtReturnPeriodBegin", "2026/04/30");
		Screen.set(p, "dtReturnPeriodEnd", "2027/03/31");
		Screen.set(p, "dtInterestPeriodBegin", "2026/04/30");
		Screen.set(p, "dtInterestPeriodEnd", "2027/03/31");
		Screen.set(p, "ctrlReturnCycle", "1");
		Screen.set(p, "ctrlInterestCycle", "1");
		// First, middle and last payments are all 100,000. Twelve monthly payments from 2026/04/30
		// to 2027/03/31 therefore add up to the 1,200,000 principal and leave nothing owing.
		Screen.set(p, "ctrlNo1Refundment", "100000");
		Screen.set(p, "ctrlAfter2TimesRefundment", "100000");
		Screen.set(p, "ctrlLastInningRefundment", "100000");
		Screen.combo(p, "ctrlReturnUnitDivision", 1);
		Screen.combo(p, "ctrlInterestUnitDivision", 1);
		Screen.check(p, "rdo365", true);
		Screen.drain(300);
		// press returns the text shown to the user, which must contain I00008. The loan number
		// serves as the failure message.
		assertTrue(Screen.press(p, "btnEnter", null, null).contains("I00008"), no);
		tab(p, 1);
		// The (String) null passes one null answer rather than a null array.
		Screen.press(p, "btnBreakDownDetailsReset", (String) null);
		// Reset works out the schedule, which must have 13 rows, one more than the twelve
		// payments.
		assertEquals(13, Screen.rows(p, "ssPrincipalDtl").size());
		assertTrue(Screen.press(p, "btnBreakDownDetailsDecision", null, null).contains("I00008"), no);
		// The panel is left on the header tab, where callers press Register again.
		tab(p, 0);
		return p;
	}

	/** Clicks the tab i of LM0010's tabs. */
	static void tab(LM0010LoanPayableRegPanel p, final int i) throws Exception {
		final JTabbedPane tabs = Screen.field(p, "tbpnlBase");
		// The tab change is posted to the Swing event thread, where Swing components are changed.
		// Screen.idle is called before returning so the caller goes on after the switch.
		SwingUtilities.invokeLater(new Runnable() {

			public void run() {
				tabs.setSelectedIndex(i);
			}
		});
		Screen.idle();
	}

	@Test
	void aLoanIsSavedWithItsScheduleAndFoundAgain() throws Exception {
		LM0010LoanPayableRegPanel p = enter(s, "H9L1");
		// The second Register stores the schedule decided on the details tab. Its rows are then
		// read straight from LM_LOAN_DTL in payment date order.
		assertTrue(Screen.press(p, "btnEnter", null, null).contains("I00008"));
		List<List<Object>> dtl = s.sql("SELECT LMD_HEN_KIN, LMD_INTEREST_KIN, LMD_ZAN_KIN FROM LM_LOAN_DTL WHERE LMD_KARI_NO = 'H9L1'"
			+ " ORDER BY LMD_SIHA_DATE");
		assertEquals(13, dtl.size());
		// April: 1,200,000 for 29 days at 1.2 % (1,144); the last payment leaves nothing
		assertEquals(0, new BigDecimal("1144").compareTo((BigDecimal) dtl.get(1).get(1)));
		assertEquals(0, BigDecimal.ZERO.compareTo((BigDecimal) dtl.get(12).get(2)));

		Screen.press(p, "btnExcel", null, null);
		// The first .xls file the screen wrote is read. A row counts when its second cell (index
		// 1) reads H9L1, and 13 such rows mean every schedule row is listed.
		File xls = s.outputs(".xls").get(0);
		int lines = 0;
		HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls));
		for (Row r : book.getSheetAt(0)) {
			Cell c = r.getCell(1);
			lines += c != null && "H9L1".equals(c.toString()) ? 1 : 0;
		}
		book.close();
		assertEquals(13, lines);

		// On LM0011, Modify opens a modal search dialog. The loop keeps the last row holding H9L1,
		// and row stays -1 if none does, a case the assertion reports with the rows found.
		Object v11 = Screen.field(s.open("LM0011"), "mainView");
		Screen.click(v11, "btnModify");
		Dialog d = Screen.modal();
		Screen.click(d, "btnSearch");
		List<List<Object>> found = Screen.rows(d, "tblSearch");
		int row = -1;
		for (int i = 0; i < found.size(); i++) {
			row = found.get(i).contains("H9L1") ? i : row;
		}
		assertTrue(row >= 0, found.toString());
		Screen.select(d, "tblSearch", row);
		Screen.click(d, "btnSettle");
		// The schedule table is taken to be the JTable with the most rows anywhere in the view,
		// and it must have 13.
		int most = 0;
		for (JTable t : Screen.all((Container) v11, JTable.class)) {
			most = Math.max(most, t.getRowCount());
		}
		assertEquals(13, most);

		Object p20 = Screen.field(s.open("LM0020"), "panel");
		Object range = Screen.field(p20, "ctrlBorrowedDateRange");
		// Searching LM0020 on the single borrowing date 2026/04/01 must list H9L1 among its
		// journal rows.
		Screen.set((Component) Screen.field(range, "dateFrom"), "2026/04/01");
		Screen.set((Component) Screen.field(range, "dateTo"), "2026/04/01");
		Screen.click(p20, "btnSearch");
		assertTrue(Screen.rows(p20, "ssJournal").toString().contains("H9L1"));
	}

	/** LM0011: a balloon loan with security is shown, then New: the new loan starts with neither. */
	@Test
	void newOnLm0011ClearsTheBalloonAndSecurityOfTheLoanShown() throws Exception {
		LM0010LoanPayableRegPanel p = enter(s, "H9L5");
		assertTrue(Screen.press(p, "btnEnter", null, null).contains("I00008"));
		// The balloon and security flags are set straight in LM_LOAN_HDR because enter sets
		// neither; LM0011's principal panel must then show both ticked.
		s.exec("UPDATE LM_LOAN_HDR SET LMH_BLN_KBN = 1, LM_TANPO_KBN = 1 WHERE LMH_KARI_NO = 'H9L5'");
		Object v11 = Screen.field(s.open("LM0011"), "mainView");
		Screen.click(v11, "btnModify");
		Dialog d = Screen.modal();
		Screen.click(d, "btnSearch");
		List<List<Object>> found = Screen.rows(d, "tblSearch");
		int row = -1;
		for (int i = 0; i < found.size(); i++) {
			row = found.get(i).contains("H9L5") ? i : row;
		}
		Screen.select(d, "tblSearch", row);
		Screen.click(d, "btnSettle");
		// ph is LM0011's principal panel, and its chkBalloon and chkSecurityType boxes are read
		// directly.
		LM0011PrincitalPanel ph = Screen.field(v11, "ph");
		assertTrue(ph.chkBalloon.isSelected() && ph.chkSecurityType.isSelected());
		// New, pressed with one null answer, must clear both boxes.
		Screen.press(v11, "btnNew", (String) null);
		assertFalse(ph.chkBalloon.isSelected());
		assertFalse(ph.chkSecurityType.isSelected());
	}
}
