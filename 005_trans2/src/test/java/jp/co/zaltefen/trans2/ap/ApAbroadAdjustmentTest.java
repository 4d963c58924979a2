/*
 * Loads a named in-memory H2 database in Oracle mode with acceptance 60, whose slip A60 has a USD
 * line and a JPY line paid from bank account C6. The tests then call AbroadAdjustmentManager
 * through the controller. The search test expects only the USD line, with its planned amount and
 * the account's JPY as actual currency. The other test settles that line, reads it back and
 * deletes the adjustment, which leaves the line unsettled again for the search test.
 */
package jp.co.zaltefen.trans2.ap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadAdjustment;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadAdjustmentCondition;
import jp.co.zaltefen.trans2.ap.model.foreign.AbroadAdjustmentManager;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.model.payment.BankAccount;

/**
 * Foreign currency adjustment (AP0420): the USD payment lines of acceptance 60 paid from the JPY
 * account C6 are listed, settled with the actual amounts and deleted again.
 */
class ApAbroadAdjustmentTest {

	/**
	 * An empty anonymous subclass; its request calls name a manager class, a method and arguments.
	 */
	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between connections, so the
		// rows set up here stay for the tests. The name is shared with ApAutoSlipTest, so this
		// test keeps to its own codes (60, C6, H6, A60).
		System.setProperty("db.url", "jdbc:h2:mem:ap-external;MODE=Oracle;DB_CLOSE_DELAY=-1");
		// The login must come before any connection, since the company code ZTF used in every row
		// is the logged-in company.
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		String[] rows = {
			"INSERT INTO AP_HOH_MST (KAI_CODE, HOH_HOH_CODE, HOH_HOH_NAME, HOH_NAI_CODE) VALUES ('ZTF', 'H6', 'ABROAD', '18')",
			"INSERT INTO AP_CTL (KAI_CODE, CNT_UTK_NO, CNT_AP_ID, CNT_STR_GS_FB_DATE) VALUES ('ZTF', '60', 'GKT', DATE '2026-08-10')",
			den(1, "USD", 100), den(2, "JPY", 5000) };
		for (String sql : rows) {
			conn.createStatement().executeUpdate(sql);
		}
		// Ends the setup request so the inserted rows are in place before the tests' own requests
		// run.
		DBUtil.endRequest(true);
	}

	/**
	 * Builds line gyo of slip A60 for acceptance 60, account C6 and method H6. The amount goes to
	 * DEN_IN_KIN and DEN_KIN is 0; setup makes a USD 100 line and a JPY 5000 line.
	 */
	static String den(int gyo, String cur, int amount) {
		return "INSERT INTO AP_DEN_DAT (KAI_CODE, DEN_DEN_NO, DEN_GYO_NO, DEN_DEN_DATE, DEN_UTK_NO, DEN_SIHA_KBN, DEN_CBK_CODE,"
			+ " DEN_HOH_CODE, DEN_KMK_CODE, DEN_DC_KBN, DEN_CUR_CODE, DEN_IN_KIN, DEN_KIN, DEN_SIHA_CODE) VALUES ('ZTF', 'A60', "
			+ gyo + ", DATE '2026-08-10', '60', '20', 'C6', 'H6', 'K1', 1, '" + cur + "', " + amount + ", 0, 'T6')";
	}

	/**
	 * The account currency JPY is what each line's currency is compared with, so the JPY line
	 * should drop out of the search.
	 */
	static AbroadAdjustmentCondition condition() {
		AbroadAdjustmentCondition c = new AbroadAdjustmentCondition();
		c.setCompanyCode("ZTF");
		c.setAcceptNo("60");
		c.setBankAccountCode("C6");
		BankAccount account = new BankAccount();
		account.setCode("C6");
		account.setCurrencyCode("JPY");
		c.setBankAccount(account);
		return c;
	}

	@SuppressWarnings("unchecked")
	static List<AbroadAdjustment> get() throws Exception {
		return (List<AbroadAdjustment>) ctrl.request(AbroadAdjustmentManager.class, "get", condition());
	}

	/** Search lists only the line whose currency differs from the account's, not settled yet */
	@Test
	void searchListsTheForeignCurrencyLines() throws Exception {
		List<AbroadAdjustment> list = get();
		assertEquals(1, list.size());
		assertEquals("USD", list.get(0).getADJ_PLN_CUR_CODE());
		// compareTo ignores scale, so a value read back as 100.00 still matches 100.
		assertEquals(0, new BigDecimal(100).compareTo(list.get(0).getADJ_PLN_KIN()));
		assertEquals("JPY", list.get(0).getADJ_ACT_CUR_CODE());
		assertFalse(list.get(0).isAdjustmentCreated());
	}

	/** Settle saves the actual amounts (read back as settled); delete removes them again */
	@Test
	void settleThenDelete() throws Exception {
		List<AbroadAdjustment> list = get();
		// Actual amount 14500 with an exchange amount of 500.
		list.get(0).setADJ_ACT_IN_KIN(new BigDecimal(14500));
		list.get(0).setADJ_ACT_KIN(new BigDecimal(14500));
		list.get(0).setADJ_EXC_KIN(new BigDecimal(500));
		ctrl.request(AbroadAdjustmentManager.class, "update", condition(), list);
		list = get();
		assertTrue(list.get(0).isAdjustmentCreated());
		assertEquals(0, new BigDecimal(14500).compareTo(list.get(0).getADJ_ACT_KIN()));
		assertEquals(0, new BigDecimal(500).compareTo(list.get(0).getADJ_EXC_KIN()));

		// Delete gets only the condition, so it clears the adjustments of the whole acceptance and
		// account.
		ctrl.request(AbroadAdjustmentManager.class, "delete", condition());
		// The line is still listed after delete, only no longer settled.
		assertFalse(get().get(0).isAdjustmentCreated());
	}
}
