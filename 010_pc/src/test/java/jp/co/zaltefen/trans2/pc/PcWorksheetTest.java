/*
 * Seeds one item, LOAN, with balances of 800 for company C1 and 300 for C2, and reads the PC0040
 * worksheet for that pair. One test saves adjustment amounts as slips and checks that an
 * unbalanced entry is refused and leaves nothing saved. The other test checks that the worksheet
 * lock on the pair is held per user while the automatic-erase lock on the same pair is separate.
 * april() reads the worksheet and entry() saves it; both name the same company pair, book and
 * currency type, so a save is read back under the same key.
 */
package jp.co.zaltefen.trans2.pc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.user.User;
import jp.co.zaltefen.trans2.pc.model.journal.AutoEraseManager;
import jp.co.zaltefen.trans2.pc.model.slip.SlipNoCondition;
import jp.co.zaltefen.trans2.pc.difine.ItemKind;
import jp.co.zaltefen.trans2.pc.model.company.PcAccountConfig;
import jp.co.zaltefen.trans2.pc.model.company.PcCompanyManager;
import jp.co.zaltefen.trans2.pc.model.journal.PcJournalCondition;
import jp.co.zaltefen.trans2.pc.model.journal.Worksheet;
import jp.co.zaltefen.trans2.pc.model.journal.WorksheetGetterCondition;
import jp.co.zaltefen.trans2.pc.model.journal.WorksheetManager;

/** PC0040: the worksheet of two companies, its adjustment amounts saved as slips and read back. */
class PcWorksheetTest {

	/** Controller as the programs use it */
	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:pc-worksheet;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		String[] rows = {
			"INSERT INTO PC_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_SHU, DC_KBN, HKM_KBN, SUM_KBN)"
				+ " VALUES ('ZTF', 'LOAN', 'LOAN', 'LOAN', 0, 0, 0, 0)",
			"INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_CUR_CODE, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_ZAN_1)"
				+ " VALUES ('ZTF', 2026, 'C1', 'LOAN', 'JPY', 1, 0, 800)",
			"INSERT INTO PC_KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_DEP_CODE, KRZ_KMK_CODE, KRZ_CUR_CODE, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_ZAN_1)"
				+ " VALUES ('ZTF', 2026, 'C2', 'LOAN', 'JPY', 1, 0, 300)" };
		for (String q : rows) {
			conn.createStatement().executeUpdate(q);
		}
		DBUtil.endRequest(true);
	}

	/**
	 * ItemKind.DC and the account config are needed only for reading the worksheet; entry()
	 * carries just the key fields.
	 */
	static WorksheetGetterCondition april() throws Exception {
		WorksheetGetterCondition c = new WorksheetGetterCondition();
		c.setCompanyCode("ZTF");
		c.setDate(DateUtil.toYMDDate("2026/04/30"));
		c.setCompCode1("C1");
		c.setCompCode2("C2");
		c.setAccountBook(AccountBook.OWN);
		c.setCurrencyType(CurrencyType.KEY);
		c.setAccountConfig((PcAccountConfig) ctrl.request(PcCompanyManager.class, "getAccountConfig", "ZTF"));
		c.setItemKind(ItemKind.DC);
		return c;
	}

	static PcJournalCondition entry() throws Exception {
		PcJournalCondition c = new PcJournalCondition();
		c.setCompanyCode("ZTF");
		c.setDate(DateUtil.toYMDDate("2026/04/30"));
		c.setCompCode1("C1");
		c.setCompCode2("C2");
		c.setAccountBook(AccountBook.OWN);
		c.setCurrencyType(CurrencyType.KEY);
		return c;
	}

	@Test
	void balancedAdjustmentIsSavedUnbalancedRefused() throws Exception {
		List<Worksheet> list = ctrl.request(WorksheetManager.class, "get", april());
		// A single row is expected because LOAN is the only item with balances for C1 and C2.
		assertEquals(1, list.size());
		Worksheet row = list.get(0);
		assertEquals(0, new BigDecimal("800").compareTo(row.getCompany1Amount()));
		assertEquals(0, new BigDecimal("300").compareTo(row.getCompany2Amount()));

		// company 1 debit 120, company 2 credit 20: refused, nothing saved
		row.getTek1AmountList().set(1, new BigDecimal("120"));
		// 120 and -20 leave a net of 100, and the entry is refused with I00136; below, 120 and
		// -120 net to 0 and are saved.
		row.getTek2AmountList().set(1, new BigDecimal("-20"));
		try {
			ctrl.request(WorksheetManager.class, "entry", entry(), list);
			fail();
		} catch (TException e) {
			assertEquals("I00136", e.getMessageID());
		}
		// After the refused entry, a fresh read still shows 0 at index 1, so the refused request
		// wrote no part of the adjustment.
		row = ((List<Worksheet>) ctrl.request(WorksheetManager.class, "get", april())).get(0);
		assertEquals(0, BigDecimal.ZERO.compareTo(row.getTek1AmountList().get(1)));

		row.getTek1AmountList().set(1, new BigDecimal("120"));
		row.getTek2AmountList().set(1, new BigDecimal("-120"));
		// The row is the one just re-read with both amounts changed, sent as a one-element list.
		ctrl.request(WorksheetManager.class, "entry", entry(), Arrays.asList(row));
		row = ((List<Worksheet>) ctrl.request(WorksheetManager.class, "get", april())).get(0);
		assertEquals(0, new BigDecimal("120").compareTo(row.getTek1AmountList().get(1)));
		assertEquals(0, new BigDecimal("-120").compareTo(row.getTek2AmountList().get(1)));
	}

	@Test
	void worksheetLockHoldsItsOwnSlipsNotTheErasingOnes() throws Exception {
		SlipNoCondition pair = new SlipNoCondition();
		pair.setCompCode1("C1");
		pair.setCompCode2("C2");
		pair.setAccountBook(AccountBook.OWN);
		pair.setCurrencyType(CurrencyType.KEY);
		// The first lock request, made as the login user, succeeds.
		assertTrue((Boolean) ctrl.request(WorksheetManager.class, "lock", pair));
		User admin = TLoginInfo.getUser();
		User other = new User();
		other.setCode("OTHER");
		// The user in TLoginInfo is swapped so that the next requests come from another user; the
		// finally block below restores the admin user even if an assertion fails.
		TLoginInfo.setUser(other);
		try {
			assertFalse((Boolean) ctrl.request(WorksheetManager.class, "lock", pair));
			// PC0070 on the same pair locks the erasing category's slip only
			assertTrue((Boolean) ctrl.request(AutoEraseManager.class, "lock", pair));
			// The erase lock is released while OTHER, the user who took it, is still the current
			// user.
			ctrl.request(AutoEraseManager.class, "unlock");
		} finally {
			TLoginInfo.setUser(admin);
		}
		// The worksheet lock taken at the start is released as the admin user.
		ctrl.request(WorksheetManager.class, "unlock");
	}
}
