/*
 * Runs the intercompany erasing requests against an in-memory H2 database in Oracle mode, after
 * one login and one seed of an account, companies E1 and E2, a balance and a journal line.
 * Requests go through a TController by manager class and method name, the way the programs send
 * them, and direct SQL checks the stored rows afterwards. april() builds the common search
 * condition, and each test narrows a fresh copy of it. Most tests seed their own pair of
 * companies, but all of them share one database that DB_CLOSE_DELAY=-1 keeps alive for the whole
 * JVM, so rows written by one test stay visible to the others.
 */
package jp.co.zaltefen.trans2.pc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.user.User;
import jp.co.zaltefen.trans2.pc.model.slip.SlipNoCondition;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.pc.model.journal.AutoEraseGetterCondition;
import jp.co.zaltefen.trans2.pc.model.journal.AutoEraseManager;
import jp.co.zaltefen.trans2.pc.model.journal.AutomaticErasingData;
import jp.co.zaltefen.trans2.pc.model.journal.PcJournalCondition;

/**
 * PC0070: the intercompany lines of two companies listed for erasing, one erased by an erasing
 * slip; the pair of companies is locked by the search against other users.
 */
class PcErasingTest {

	/** Controller as the programs use it */
	static TController ctrl = new TController() {
	};

	/**
	 * Runs once before all tests; the URL is set before login so that it is in place before any
	 * connection is opened.
	 */
	@BeforeAll
	static void login() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:pc-erasing;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		// Seed: account ERCV, companies E1 and E2 with customer codes TE1 and TE2, a balance of
		// 600 for E1 with TE2, and line R1 of 600 posted by E1 to TE2 with SWK_KESI_KBN 0, which
		// the erasing later sets to 1.
		String[] rows = {
			"INSERT INTO PC_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_SHU, DC_KBN, HKM_KBN, SUM_KBN, KESI_KBN)"
				+ " VALUES ('ZTF', 'ERCV', 'ERCV', 'ERCV', 0, 0, 0, 0, 0)",
			"INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, PC_TRI_CODE) VALUES ('ZTF', 'E1', 'E1', 'E1', 0, 'TE1')",
			"INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, PC_TRI_CODE) VALUES ('ZTF', 'E2', 'E2', 'E2', 0, 'TE2')",
			"INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_TRI_CODE, KRZ_CUR_CODE, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_ZAN_1, KRZ_ZAN_G_1)"
				+ " VALUES ('ZTF', 2026, 'E1', 'ERCV', 'TE2', 'JPY', 1, 0, 600, 600)",
			"INSERT INTO PC_SWK_DTL (KAI_CODE, SWK_KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_KSN_KBN, SWK_GYO_NO, SWK_DC_KBN, SWK_KMK_CODE, SWK_DEP_CODE,"
				+ " SWK_TRI_CODE, SWK_KIN, SWK_IN_KIN, SWK_CUR_CODE, SWK_CUR_RATE, SWK_ADJ_KBN, SWK_BOOK_NO, SWK_GYO_TEK, SWK_KESI_KBN)"
				+ " VALUES ('ZTF', 'E1', DATE '2026-04-10', 'R1', 0, 1, 0, 'ERCV', 'E1', 'TE2', 600, 600, 'JPY', 1, 0, 1, 'SALE TO E2', 0)" };
		for (String q : rows) {
			conn.createStatement().executeUpdate(q);
		}
		// Closes the direct SQL work with endRequest(true) before any manager request runs, the
		// same step every test takes after its own inserts.
		DBUtil.endRequest(true);
	}

	/**
	 * Company ZTF, pair E1/E2, debit side, sort keys 0, 1 and 2, JPY in the own book and key
	 * currency, with all four listing flags on; each call returns a new object, so a test that
	 * changes one leaves the others untouched.
	 */
	static AutoEraseGetterCondition april() throws Exception {
		AutoEraseGetterCondition c = new AutoEraseGetterCondition();
		c.setCompanyCode("ZTF");
		c.setDate(DateUtil.toYMDDate("2026/04/30"));
		c.setCompCode1("E1");
		c.setCompCode2("E2");
		c.setDc(Dc.DEBIT);
		c.setSort1("0");
		c.setSort2("1");
		c.setSort3("2");
		c.setCurrencyCode("JPY");
		c.setAccountBook(AccountBook.OWN);
		c.setCurrencyType(CurrencyType.KEY);
		c.setNotErase(true);
		c.setEraseFinish(true);
		c.setBalanceErase(true);
		c.setDetailErase(true);
		return c;
	}

	@Test
	void lineListedThenErased() throws Exception {
		// no slip erased line by line yet: the balance can be settled
		assertTrue((Boolean) ctrl.request(AutoEraseManager.class, "checkSlip", april()));
		// One row is expected, R1 with a balance of 600; compareTo is used because
		// BigDecimal.equals would also compare the scale, so 600 and 600.00 would differ.
		List<AutomaticErasingData> list = ctrl.request(AutoEraseManager.class, "get", april());
		assertEquals(1, list.size());
		AutomaticErasingData row = list.get(0);
		assertEquals("R1", row.getDenNo());
		assertEquals(0, new BigDecimal("600").compareTo(row.getBalanceAmount()));
		// the list as a workbook
		byte[] report = ctrl.request(AutoEraseManager.class, "getReport", april());
		// Only checks that the bytes parse as an HSSF workbook with at least one sheet.
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(report)).getNumberOfSheets() > 0);

		// checked on the debit side: erased by a credit line
		row.setErased(true);
		row.setDc(Dc.CREDIT);
		// The marked row goes to updateKesiKbn and then, with a journal condition for the same
		// pair, book and currency type, to entry.
		ctrl.request(AutoEraseManager.class, "updateKesiKbn", Arrays.asList(row));
		PcJournalCondition c = new PcJournalCondition();
		c.setCompanyCode("ZTF");
		c.setDate(DateUtil.toYMDDate("2026/04/30"));
		c.setCompCode1("E1");
		c.setCompCode2("E2");
		c.setAccountBook(AccountBook.OWN);
		c.setCurrencyType(CurrencyType.KEY);
		ctrl.request(AutoEraseManager.class, "entry", c, Arrays.asList(row));

		// the erasing slip (stage 1) balances, the line is marked erased
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery("SELECT SUM(CASE SWK_DC_KBN WHEN 0 THEN SWK_KIN END),"
			+ " SUM(CASE SWK_DC_KBN WHEN 1 THEN SWK_KIN END) FROM PC_SWK_DTL WHERE SWK_KSN_KBN = 1 AND SWK_DEN_NO LIKE 'E1E2%'");
		// Sums the stage-1 amounts with DC class 0 and DC class 1 separately, over slips numbered
		// from E1E2; 600 on both sides shows that the erasing slip balances.
		rs.next();
		assertEquals(600, rs.getInt(1));
		assertEquals(600, rs.getInt(2));
		// R1 has gone from SWK_KESI_KBN 0 to 1 after the entry.
		rs = DBUtil.getConnection().createStatement().executeQuery("SELECT SWK_KESI_KBN FROM PC_SWK_DTL WHERE SWK_DEN_NO = 'R1'");
		rs.next();
		assertEquals(1, rs.getInt(1));
		// Ends the direct query before the next manager request.
		DBUtil.endRequest(true);
		// the line-by-line slip now stands: the search of the balance refuses to settle
		assertFalse((Boolean) ctrl.request(AutoEraseManager.class, "checkSlip", april()));
	}

	@Test
	void ownBookListsTheLinesOfItsAdjustment() throws Exception {
		// companies E3 and E4: a line of E3 with E4 posted as an own-book adjustment (class 1)
		Connection conn = DBUtil.getConnection();
		// E3 and E4 get a balance of 250 and line A1, both with adjustment class 1 in KRZ_ADJ_KBN
		// and SWK_ADJ_KBN.
		String[] rows = {
			"INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, PC_TRI_CODE) VALUES ('ZTF', 'E3', 'E3', 'E3', 0, 'TE3')",
			"INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, PC_TRI_CODE) VALUES ('ZTF', 'E4', 'E4', 'E4', 0, 'TE4')",
			"INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_TRI_CODE, KRZ_CUR_CODE, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_ZAN_1, KRZ_ZAN_G_1)"
				+ " VALUES ('ZTF', 2026, 'E3', 'ERCV', 'TE4', 'JPY', 1, 1, 250, 250)",
			"INSERT INTO PC_SWK_DTL (KAI_CODE, SWK_KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_KSN_KBN, SWK_GYO_NO, SWK_DC_KBN, SWK_KMK_CODE, SWK_DEP_CODE,"
				+ " SWK_TRI_CODE, SWK_KIN, SWK_IN_KIN, SWK_CUR_CODE, SWK_CUR_RATE, SWK_ADJ_KBN, SWK_BOOK_NO, SWK_GYO_TEK, SWK_KESI_KBN)"
				+ " VALUES ('ZTF', 'E3', DATE '2026-04-12', 'A1', 0, 1, 0, 'ERCV', 'E3', 'TE4', 250, 250, 'JPY', 1, 1, 1, 'ADJUSTED TO E4', 0)" };
		for (String q : rows) {
			conn.createStatement().executeUpdate(q);
		}
		DBUtil.endRequest(true);
		AutoEraseGetterCondition c = april();
		c.setCompCode1("E3");
		c.setCompCode2("E4");
		// With the own book and every flag from april(), the adjusted line A1 is the only row
		// listed for E3/E4.
		List<AutomaticErasingData> list = ctrl.request(AutoEraseManager.class, "get", c);
		assertEquals(1, list.size());
		assertEquals("A1", list.get(0).getDenNo());
	}

	@Test
	void ifrsBalanceErasedIsNotOfferedAgain() throws Exception {
		// companies E5 and E6: a balance of 300 in the IFRS book, erased as a balance
		Connection conn = DBUtil.getConnection();
		// Only a balance row of 300 with KRZ_ADJ_KBN 2 and KRZ_KSN_KBN 0 is stored, with no
		// journal line behind it.
		String[] rows = {
			"INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, PC_TRI_CODE) VALUES ('ZTF', 'E5', 'E5', 'E5', 0, 'TE5')",
			"INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, PC_TRI_CODE) VALUES ('ZTF', 'E6', 'E6', 'E6', 0, 'TE6')",
			"INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_TRI_CODE, KRZ_CUR_CODE, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_KSN_KBN, KRZ_ZAN_1, KRZ_ZAN_G_1)"
				+ " VALUES ('ZTF', 2026, 'E5', 'ERCV', 'TE6', 'JPY', 1, 2, 0, 300, 300)" };
		for (String q : rows) {
			conn.createStatement().executeUpdate(q);
		}
		DBUtil.endRequest(true);
		AutoEraseGetterCondition c = april();
		c.setCompCode1("E5");
		c.setCompCode2("E6");
		// IFRS book with detailErase and eraseFinish off; the single row found is the 300 balance.
		c.setAccountBook(AccountBook.IFRS);
		c.setDetailErase(false);
		c.setEraseFinish(false);
		List<AutomaticErasingData> list = ctrl.request(AutoEraseManager.class, "get", c);
		assertEquals(1, list.size());
		AutomaticErasingData row = list.get(0);
		row.setErased(true);
		row.setDc(Dc.CREDIT);
		PcJournalCondition j = new PcJournalCondition();
		j.setCompanyCode("ZTF");
		j.setDate(DateUtil.toYMDDate("2026/04/30"));
		j.setCompCode1("E5");
		j.setCompCode2("E6");
		j.setAccountBook(AccountBook.IFRS);
		j.setCurrencyType(CurrencyType.KEY);
		// Unlike the first test's entry, this journal condition also sets the offset status.
		j.setOffsetStatus(true);
		ctrl.request(AutoEraseManager.class, "entry", j, Arrays.asList(row));

		// erased: no longer offered as unerased
		list = ctrl.request(AutoEraseManager.class, "get", c);
		// The same condition c is searched before and after, so the entry is the only change
		// between the two results.
		assertTrue(list.isEmpty(), list.toString());
	}

	@Test
	void functionalCurrencyLineErasedLeavesNoBalance() throws Exception {
		// companies E7 and E8: a line of 200 in the IFRS book's functional currency, erased line by line
		Connection conn = DBUtil.getConnection();
		// A balance of 200 for E7 with TE8 under book number 2, and line F1 of 200 with
		// SWK_BOOK_NO 2.
		String[] rows = {
			"INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, PC_TRI_CODE) VALUES ('ZTF', 'E7', 'E7', 'E7', 0, 'TE7')",
			"INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, PC_TRI_CODE) VALUES ('ZTF', 'E8', 'E8', 'E8', 0, 'TE8')",
			"INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_TRI_CODE, KRZ_CUR_CODE, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_KSN_KBN, KRZ_ZAN_1, KRZ_ZAN_G_1)"
				+ " VALUES ('ZTF', 2026, 'E7', 'ERCV', 'TE8', 'JPY', 2, 0, 0, 200, 200)",
			"INSERT INTO PC_SWK_DTL (KAI_CODE, SWK_KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_KSN_KBN, SWK_GYO_NO, SWK_DC_KBN, SWK_KMK_CODE, SWK_DEP_CODE,"
				+ " SWK_TRI_CODE, SWK_KIN, SWK_IN_KIN, SWK_CUR_CODE, SWK_CUR_RATE, SWK_ADJ_KBN, SWK_BOOK_NO, SWK_GYO_TEK, SWK_KESI_KBN)"
				+ " VALUES ('ZTF', 'E7', DATE '2026-04-14', 'F1', 0, 1, 0, 'ERCV', 'E7', 'TE8', 200, 200, 'JPY', 1, 0, 2, 'SALE TO E8', 0)" };
		for (String q : rows) {
			conn.createStatement().executeUpdate(q);
		}
		DBUtil.endRequest(true);
		AutoEraseGetterCondition c = april();
		c.setCompCode1("E7");
		c.setCompCode2("E8");
		c.setAccountBook(AccountBook.IFRS);
		// IFRS book with the functional currency type, while the listing flags from april() stay
		// on, so F1 is listed as a line.
		c.setCurrencyType(CurrencyType.FUNCTIONAL);
		List<AutomaticErasingData> list = ctrl.request(AutoEraseManager.class, "get", c);
		assertEquals(1, list.size());
		AutomaticErasingData row = list.get(0);
		row.setErased(true);
		row.setDc(Dc.CREDIT);
		PcJournalCondition j = new PcJournalCondition();
		j.setCompanyCode("ZTF");
		j.setDate(DateUtil.toYMDDate("2026/04/30"));
		j.setCompCode1("E7");
		j.setCompCode2("E8");
		j.setAccountBook(AccountBook.IFRS);
		j.setCurrencyType(CurrencyType.FUNCTIONAL);
		ctrl.request(AutoEraseManager.class, "entry", j, Arrays.asList(row));

		// by balance, unerased: the balance less the line erased is zero, nothing is offered
		c.setDetailErase(false);
		c.setEraseFinish(false);
		// c still holds the IFRS book, the functional currency and the pair E7/E8 from the first
		// search; only the two flags differ.
		list = ctrl.request(AutoEraseManager.class, "get", c);
		assertTrue(list.isEmpty(), list.toString());
	}

	@Test
	void ifrsBookListsTheIfrsAdjustedProfitAndLossBalance() throws Exception {
		Connection conn = DBUtil.getConnection();
		// ESAL is a second account with KMK_SHU 1 and DC_KBN 1; its balance of 70 is stored for E1
		// with TE2 at adjustment class 2.
		conn.createStatement().executeUpdate("INSERT INTO PC_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_SHU, DC_KBN, HKM_KBN, SUM_KBN, KESI_KBN)"
			+ " VALUES ('ZTF', 'ESAL', 'ESAL', 'ESAL', 1, 1, 0, 0, 0)");
		conn.createStatement().executeUpdate("INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_TRI_CODE, KRZ_CUR_CODE, KRZ_BOOK_NO,"
			+ " KRZ_ADJ_KBN, KRZ_KSN_KBN, KRZ_ZAN_1, KRZ_ZAN_G_1) VALUES ('ZTF', 2026, 'E1', 'ESAL', 'TE2', 'JPY', 1, 2, 0, 70, 70)");
		DBUtil.endRequest(true);
		AutoEraseGetterCondition c = april();
		// Credit side, IFRS book, detailErase off; all other settings come from april().
		c.setDc(Dc.CREDIT);
		c.setAccountBook(AccountBook.IFRS);
		c.setDetailErase(false);
		BigDecimal sales = null;
		for (AutomaticErasingData d : (List<AutomaticErasingData>) ctrl.request(AutoEraseManager.class, "get", c)) {
			// Keeps the balance of the ESAL row; if several ESAL rows came back the last one would
			// count, and if none came back sales stays null and compareTo throws.
			sales = "ESAL".equals(d.getConsItemCode()) ? d.getBalanceAmount() : sales;
		}
		assertEquals(0, new BigDecimal("70").compareTo(sales));
	}

	@Test
	void searchLocksThePairOfCompaniesAgainstOtherUsers() throws Exception {
		// The codes L1 and L2 have no seeded rows.
		SlipNoCondition pair = new SlipNoCondition();
		pair.setCompCode1("L1");
		pair.setCompCode2("L2");
		pair.setAccountBook(AccountBook.OWN);
		pair.setCurrencyType(CurrencyType.KEY);
		// The first lock, by the logged-in admin, succeeds.
		assertTrue((Boolean) ctrl.request(AutoEraseManager.class, "lock", pair));
		User admin = TLoginInfo.getUser();
		User other = new User();
		other.setCode("OTHER");
		// Replacing the user in TLoginInfo makes the following requests run as OTHER.
		TLoginInfo.setUser(other);
		try {
			// Same pair for another user: refused while the admin holds it.
			assertFalse((Boolean) ctrl.request(AutoEraseManager.class, "lock", pair));
			TLoginInfo.setUser(admin);
			// unlock takes no pair; only after the admin releases the lock can OTHER take it.
			ctrl.request(AutoEraseManager.class, "unlock");
			TLoginInfo.setUser(other);
			assertTrue((Boolean) ctrl.request(AutoEraseManager.class, "lock", pair));
			// OTHER releases its own lock so that no lock is left for later tests.
			ctrl.request(AutoEraseManager.class, "unlock");
		} finally {
			// Restores the admin even when an assertion fails, since every test in the class
			// shares the one login.
			TLoginInfo.setUser(admin);
		}
	}
}
