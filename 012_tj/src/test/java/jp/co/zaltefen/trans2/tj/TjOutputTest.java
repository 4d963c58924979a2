/*
 * Checks three TJ0010 outputs (the corporation-tax file, the itemized statement and the outline)
 * built from one ledger balance mapped to a tax-return item, against an in-memory H2 database in
 * Oracle mode. setUp seeds a three-level item tree, maps ledger account 1100 to cash, and stores a
 * year of balances for partner T1. The helpers at and build stamp the login company and a date on
 * a condition and decode the Shift_JIS result. Each test builds as of 2025/03/31, strips
 * whitespace between tags and searches the XML for exact fragments.
 */
package jp.co.zaltefen.trans2.tj;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.tj.model.build.BuildCondition;
import jp.co.zaltefen.trans2.tj.model.build.CorporationTaxBuildCondition;
import jp.co.zaltefen.trans2.tj.model.build.CorporationTaxBuildManager;
import jp.co.zaltefen.trans2.tj.model.build.ItemizedStatementBuildCondition;
import jp.co.zaltefen.trans2.tj.model.build.ItemizedStatementBuildManager;
import jp.co.zaltefen.trans2.tj.model.build.OutlineBuildCondition;
import jp.co.zaltefen.trans2.tj.model.build.OutlineBuildManager;

/** TJ0010 corporation-tax, itemized-statement and outline files, built from ledger balances mapped to tax-return items. */
class TjOutputTest {

	/**
	 * Shared controller; every request here names the manager class and the method build.
	 */
	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		// The database name differs from the one in TjJobsTest, so each class gets its own
		// in-memory data.
		System.setProperty("db.url", "jdbc:h2:mem:tj-output;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		// cash (an input item by partner) under current assets (a sum) under assets (a heading)
		st.execute("INSERT INTO TJ_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, ELEMENT_NAME, SUM_KBN, DC_KBN, DS_KBN) VALUES ('ZTF', 'B100', 'GENKIN', 'Cash', 1, 0, '02')");
		st.execute("INSERT INTO TJ_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, ELEMENT_NAME, SUM_KBN, DC_KBN, DS_KBN) VALUES ('ZTF', 'B10S', 'RYUDO', 'CA', 2, 0, '00')");
		st.execute("INSERT INTO TJ_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, ELEMENT_NAME, SUM_KBN, DC_KBN, DS_KBN) VALUES ('ZTF', 'B1H', 'SHISAN', 'Assets', 3, 0, '00')");
		// Ledger account 1100 feeds tax-return item B100, so the KRZ_ZAN row on 1100 becomes
		// cash's amounts.
		st.execute("INSERT INTO TJ_KHN_MST (KAI_CODE, KHN_KMK_CODE, KMK_CODE) VALUES ('ZTF', '1100', 'B100')");
		// Under KMT_CODE 01, SUM_CODE chains the items: B1H has no parent, B10S sits under B1H and
		// B100 under B10S, with ODR giving their order; the corporation-tax test expects exactly
		// this nesting.
		st.execute("INSERT INTO TJ_KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, SUM_CODE, HYJ_KBN, ODR) VALUES ('ZTF', '01', 'B1H', NULL, 1, 1)");
		st.execute("INSERT INTO TJ_KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, SUM_CODE, HYJ_KBN, ODR) VALUES ('ZTF', '01', 'B10S', 'B1H', 1, 2)");
		st.execute("INSERT INTO TJ_KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, SUM_CODE, HYJ_KBN, ODR) VALUES ('ZTF', '01', 'B100', 'B10S', 1, 3)");
		// Cash alone is also placed under KMT_CODE 10 and 11, with no parent.
		for (String kmt : new String[] { "10", "11" }) {
			st.execute("INSERT INTO TJ_KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, HYJ_KBN, ODR) VALUES ('ZTF', '" + kmt + "', 'B100', 1, 1)");
		}
		// 100 brought forward, 700 at the year's end (fiscal 2024 = April 2024 to March 2025)
		st.execute("INSERT INTO KRZ_ZAN (KAI_CODE, KRZ_NENDO, KRZ_BOOK_NO, KRZ_ADJ_KBN, KRZ_KMK_CODE, KRZ_TRI_CODE, KRZ_STR_SUM,"
			+ " KRZ_ZAN_1, KRZ_ZAN_2, KRZ_ZAN_3, KRZ_ZAN_4, KRZ_ZAN_5, KRZ_ZAN_6, KRZ_ZAN_7, KRZ_ZAN_8, KRZ_ZAN_9, KRZ_ZAN_10, KRZ_ZAN_11, KRZ_ZAN_12)"
			+ " VALUES ('ZTF', '2024', 1, 0, '1100', 'T1', 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 700)");
		st.close();
		DBUtil.endRequest(true);
	}

	/**
	 * Fills the two fields every build needs and returns the same object typed as its own
	 * subclass, so callers can still set subclass fields such as setBs.
	 */
	static <T extends BuildCondition> T at(T condition, String date) throws Exception {
		condition.setCompany(TLoginInfo.getCompany());
		condition.setDate(DateUtil.toYMDDate(date));
		return condition;
	}

	/**
	 * Decoding a null result would throw here, so tests that expect no output call ctrl.request
	 * directly.
	 */
	static String build(Class<?> manager, BuildCondition condition) throws Exception {
		byte[] data = ctrl.request(manager, "build", condition);
		return new String(data, "Shift_JIS");
	}

	@Test
	void corporationTaxNestsItemsUnderTheirSumAndHeading() throws Exception {
		CorporationTaxBuildCondition c = at(new CorporationTaxBuildCondition(), "2025/03/31");
		// With no statement flag set the build returns null; setBs(true) then chooses a statement
		// to build.
		assertNull(ctrl.request(CorporationTaxBuildManager.class, "build", c), "no statement chosen");
		c.setBs(true);
		// Removing whitespace between tags lets the fragment match whatever indentation the
		// builder writes.
		String xml = build(CorporationTaxBuildManager.class, c).replaceAll(">\\s+<", "><");
		// Cash's 700 is the twelfth-month balance; CA's Amount is also 700 because cash is its
		// only child, while the heading carries only a label.
		assertTrue(xml.contains("<Assets Label=\"SHISAN\"><CA Amount=\"700\" Label=\"RYUDO\"><Item ElementName=\"Cash\" Label=\"GENKIN\" Prefix=\"\">700</Item>"), xml);
		// An end date of 2025/03/31 gives a year start of 20240401, matching KRZ_NENDO 2024.
		assertTrue(xml.contains("<JIGYOUNENDOFROM>20240401</JIGYOUNENDOFROM>"), xml);
	}

	@Test
	void itemizedStatementListsTheBalancePerPartner() throws Exception {
		String xml = build(ItemizedStatementBuildManager.class, at(new ItemizedStatementBuildCondition(), "2025/03/31"))
			.replaceAll(">\\s+<", "><");
		assertTrue(xml.contains("<KANJYOKAMOKU_CODE>B100</KANJYOKAMOKU_CODE><KANJYOKAMOKU_NAME>GENKIN</KANJYOKAMOKU_NAME>"
			+ "<KANJYOKAMOKU_ZANDAKA>700</KANJYOKAMOKU_ZANDAKA><HOJYOKAMOKU Count=\"1\"><HOJYOKAMOKU_CODE>T1</HOJYOKAMOKU_CODE>"), xml);
		// As of 2026/03/31 the year starts 2025/04/01, which has no KRZ_ZAN rows, so the build
		// returns null.
		assertNull(ctrl.request(ItemizedStatementBuildManager.class, "build", at(new ItemizedStatementBuildCondition(), "2026/03/31")),
			"a year without balances");
	}

	@Test
	void outlineHasTheMainItemsAndTheMonthlyChanges() throws Exception {
		String xml = build(OutlineBuildManager.class, at(new OutlineBuildCondition(), "2025/03/31")).replaceAll(">\\s+<", "><");
		assertTrue(xml.contains("<SYUYOUKAMOKU><Cash>700</Cash></SYUYOUKAMOKU>"), xml);
		// The month figures are changes: Cash_00 is 100 minus the 100 brought forward, giving 0,
		// and Cash_11 is 700 minus the previous month's 100, giving 600.
		assertTrue(xml.contains("<Cash_00>0</Cash_00>") && xml.contains("<Cash_11>600</Cash_11>"), xml);
	}
}
