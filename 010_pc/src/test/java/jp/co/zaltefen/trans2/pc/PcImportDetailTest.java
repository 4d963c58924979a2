/*
 * Tests the detail import of consolidation slips against an in-memory H2 database in Oracle mode,
 * logged in as company ZTF. login seeds group company J1's masters, and each test adds rows over
 * JDBC before calling OtherSystemDataServiceManager by method name through the shared controller.
 * The first test imports two CSV lines of J1 and runs importDetail twice: once before the account
 * conversions exist and once after. The second copies J2's ledger row in with importBalance and
 * turns it into a slip balanced on the adjustment account. Both tests use one database and pick
 * their rows by company code.
 */
package jp.co.zaltefen.trans2.pc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.pc.model.othersystem.ImportData;
import jp.co.zaltefen.trans2.pc.model.othersystem.OtherSystemDataCondition;
import jp.co.zaltefen.trans2.pc.model.othersystem.OtherSystemDataServiceManager;
import jp.co.zaltefen.trans2.pc.model.othersystem.PC_ERR_DAT;

/** PC0300: the imported lines of a group company become consolidation slips once their accounts convert. */
class PcImportDetailTest {

	/**
	 * Shared by both tests. Each request names the service method as a string, so a renamed method
	 * is not caught by the compiler.
	 */
	static TController ctrl = new TController();

	@BeforeAll
	static void login() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database open until the JVM ends, so rows
		// inserted on one connection are still there for later connections and tests.
		System.setProperty("db.url", "jdbc:h2:mem:pc-import-detail;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		// J1 is put under ZTF's consolidation with the same code that the lines carry in columns 0
		// and 8.
		conn.createStatement().executeUpdate("INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN) VALUES ('ZTF', 'J1', 'J1', 'J1', 0)");
		// the company J1's own masters, which the lines name
		conn.createStatement().executeUpdate("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S) VALUES ('J1', 'J1', 'J1', 'J1')");
		conn.createStatement().executeUpdate("INSERT INTO CMP_MST (KAI_CODE, CUR_CODE, FNC_CUR_CODE, CMP_KISYU) VALUES ('J1', 'JPY', 'JPY', 4)");
		// Each entry is "code,kind": the split gives J-CASH a KMK_SHU of 0 and J-SALES a KMK_SHU
		// of 1.
		for (String item : new String[] { "J-CASH,0", "J-SALES,1" }) {
			String[] kmk = item.split(",");
			conn.createStatement().executeUpdate("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_SHU, HKM_KBN, STR_DATE, END_DATE)"
				+ " VALUES ('J1', '" + kmk[0] + "', 'K', 'K', '" + kmk[1] + "', 0, DATE '1900-01-01', DATE '9999-12-31')");
		}
		// Ends the batch of direct inserts before any service request reads the tables.
		DBUtil.endRequest(true);
	}

	/**
	 * A new condition holding only the login company and user; get and getErrData take it as is,
	 * and the import calls add a row's keys to it.
	 */
	static OtherSystemDataCondition condition() {
		OtherSystemDataCondition c = new OtherSystemDataCondition();
		c.setLoginCompany(TLoginInfo.getCompany());
		c.setUser(TLoginInfo.getUser());
		return c;
	}

	/** A line of company J1's slip 1 of 2026/04/10 (fiscal 2026, month 1) */
	static String line(int no, String item, int dc) {
		// All 33 fields start empty, so the unset ones still hold their place between commas.
		String[] cols = new String[33];
		Arrays.fill(cols, "");
		cols[0] = "J1";
		cols[1] = "2026/04/10";
		cols[4] = "2026";
		cols[5] = "1";
		cols[8] = "J1";
		cols[9] = item;
		cols[13] = "JPY";
		cols[14] = String.valueOf(dc);
		cols[21] = "100";
		cols[22] = "1";
		cols[23] = "0";
		cols[27] = "100";
		cols[28] = "1";
		cols[32] = String.valueOf(no);
		StringBuilder sb = new StringBuilder();
		for (String c : cols) {
			// cols[0] is always set, so the length check puts a comma before each of the 32 later
			// fields, giving 33 fields.
			sb.append(sb.length() == 0 ? "" : ",").append(c);
		}
		// Each line ends in CRLF, so two calls concatenate into a two-line file.
		return sb.append("\r\n").toString();
	}

	static OtherSystemDataCondition imported() throws Exception {
		File f = File.createTempFile("pc0300", ".csv");
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		out.write((line(1, "J-CASH", 0) + line(2, "J-SALES", 1)).getBytes("UTF-8"));
		out.close();
		ctrl.request(OtherSystemDataServiceManager.class, "importCsv", condition(), f);
		List<ImportData> list = ctrl.request(OtherSystemDataServiceManager.class, "get", condition());
		OtherSystemDataCondition c = condition();
		// The list may hold other companies' groups; only J1's keys are copied, and if J1 had
		// several rows the last one would win.
		for (ImportData d : list) {
			if ("J1".equals(d.getCompanyCode())) {
				c.setPcDepartmentCode(d.getCompanyCode());
				c.setFiscalyear(d.getFiscalyear());
				c.setAcceptDate(d.getAcceptDate());
			}
		}
		c.setEntry(true);
		return c;
	}

	static int count(String sql) throws Exception {
		ResultSet rs = DBUtil.getConnection().createStatement().executeQuery(sql);
		// COUNT(*) always yields exactly one row, so the result of next() is not checked.
		rs.next();
		int n = rs.getInt(1);
		DBUtil.endRequest(true);
		return n;
	}

	@Test
	void linesBecomeSlipsOnceTheirAccountsConvert() throws Exception {
		OtherSystemDataCondition c = imported();
		// No PC_KHN_MST conversion exists yet for either account, so importDetail answers FALSE
		// and writes no PC_SWK_DTL row for J1.
		assertEquals(Boolean.FALSE, ctrl.request(OtherSystemDataServiceManager.class, "importDetail", c));
		List<PC_ERR_DAT> errors = ctrl.request(OtherSystemDataServiceManager.class, "getErrData", condition());
		assertEquals(2, errors.size(), "both accounts lack a conversion");
		assertEquals(0, count("SELECT COUNT(*) FROM PC_SWK_DTL WHERE SWK_KAI_CODE = 'J1'"));

		// the consolidation accounts and the conversion of J1's accounts to them
		Connection conn = DBUtil.getConnection();
		conn.createStatement().executeUpdate("INSERT INTO PC_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, HKM_KBN, KMK_SHU) VALUES ('ZTF', 'K-CASH', 'CASH', 'CASH', 0, 0, '0')");
		conn.createStatement().executeUpdate("INSERT INTO PC_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, HKM_KBN, KMK_SHU) VALUES ('ZTF', 'K-SALES', 'SALES', 'SALES', 1, 0, '1')");
		// Each row maps one of J1's own account codes to a ZTF consolidation account: J-CASH to
		// K-CASH and J-SALES to K-SALES.
		conn.createStatement().executeUpdate("INSERT INTO PC_KHN_MST (KAI_CODE, KHN_KAI_CODE, KHN_KMK_CODE, KMK_CODE) VALUES ('ZTF', 'J1', 'J-CASH', 'K-CASH')");
		conn.createStatement().executeUpdate("INSERT INTO PC_KHN_MST (KAI_CODE, KHN_KAI_CODE, KHN_KMK_CODE, KMK_CODE) VALUES ('ZTF', 'J1', 'J-SALES', 'K-SALES')");
		DBUtil.endRequest(true);
		// The same condition c is run again. The TRUE result and the slips below show the lines
		// survived the failed first run.
		assertEquals(Boolean.TRUE, ctrl.request(OtherSystemDataServiceManager.class, "importDetail", c));
		assertTrue(((List<?>) ctrl.request(OtherSystemDataServiceManager.class, "getErrData", condition())).isEmpty());
		// The expected number 20261J1 puts the lines' year 2026, month 1 and company J1 side by
		// side; both lines share this one header.
		assertEquals(1, count("SELECT COUNT(*) FROM PC_SWK_HDR WHERE SWK_KAI_CODE = 'J1' AND SWK_DEN_NO = '20261J1'"));
		// Each converted line keeps the dc and the amount of 100 from its CSV line.
		assertEquals(1, count("SELECT COUNT(*) FROM PC_SWK_DTL WHERE SWK_KAI_CODE = 'J1' AND SWK_KMK_CODE = 'K-CASH' AND SWK_DC_KBN = 0 AND SWK_KIN = 100"));
		assertEquals(1, count("SELECT COUNT(*) FROM PC_SWK_DTL WHERE SWK_KAI_CODE = 'J1' AND SWK_KMK_CODE = 'K-SALES' AND SWK_DC_KBN = 1 AND SWK_KIN = 100"));
	}

	@Test
	void balanceImportTakesTheLedgerOfAGroupCompanyKeyedInGl() throws Exception {
		Connection conn = DBUtil.getConnection();
		conn.createStatement().executeUpdate("INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, INP_KBN) VALUES ('ZTF', 'J2', 'J2', 'J2', 0, 0)");
		// A ledger row of J2 itself: fiscal year 2026, month 2, a debit of 500 on CASH.
		// importBalance reads it from SWK_DTL, not from a file.
		conn.createStatement().executeUpdate("INSERT INTO SWK_DTL (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_NENDO, SWK_TUKIDO, SWK_DC_KBN, SWK_KMK_CODE,"
			+ " SWK_CUR_CODE, SWK_KIN, SWK_IN_KIN, SWK_BOOK_NO, SWK_ADJ_KBN, SWK_UPD_KBN) VALUES ('J2', DATE '2026-05-01', 'S1', 1, 2026, 2, 0, 'CASH', 'JPY', 500, 500, 1, 0, 4)");
		DBUtil.endRequest(true);
		OtherSystemDataCondition c = condition();
		c.setFiscalyear(2026);
		ctrl.request(OtherSystemDataServiceManager.class, "importBalance", c);
		List<ImportData> list = ctrl.request(OtherSystemDataServiceManager.class, "get", condition());
		boolean found = false;
		for (ImportData d : list) {
			// |= keeps found true once any row is J2's row for 2026; the loop does not stop at the
			// first match.
			found |= "J2".equals(d.getCompanyCode()) && d.getFiscalyear() == 2026;
		}
		assertTrue(found);
		assertEquals(1, count("SELECT COUNT(*) FROM PC_IF_SWK_DAT WHERE KAI_CODE = 'J2' AND SWK_DEN_NO = 'S1' AND SWK_KIN = 500"));


		// PC0300's next step on that row: the detail import turns the ledger into a consolidation slip,
		// balanced on the adjustment account (PC_SWK_KMK_MST.KMK_CNT 2)
		conn = DBUtil.getConnection();
		conn.createStatement().executeUpdate("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S) VALUES ('J2', 'J2', 'J2', 'J2')");
		conn.createStatement().executeUpdate("INSERT INTO CMP_MST (KAI_CODE, CUR_CODE, FNC_CUR_CODE, CMP_KISYU) VALUES ('J2', 'JPY', 'JPY', 4)");
		conn.createStatement().executeUpdate("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, KMK_SHU, HKM_KBN, STR_DATE, END_DATE) VALUES ('J2', 'CASH', 'K', 'K', '0', 0, DATE '1900-01-01', DATE '9999-12-31')");
		conn.createStatement().executeUpdate("INSERT INTO PC_KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, HKM_KBN, KMK_SHU) VALUES ('ZTF', 'K2-CASH', 'CASH', 'CASH', 0, 0, '0')");
		conn.createStatement().executeUpdate("INSERT INTO PC_KHN_MST (KAI_CODE, KHN_KAI_CODE, KHN_KMK_CODE, KMK_CODE) VALUES ('ZTF', 'J2', 'CASH', 'K2-CASH')");
		conn.createStatement().executeUpdate("INSERT INTO PC_SWK_KMK_MST (KAI_CODE, KMK_CNT, KMK_CODE) VALUES ('ZTF', 2, 'K-ADJ')");
		DBUtil.endRequest(true);
		OtherSystemDataCondition d = condition();
		// Built by hand rather than from the list row: unlike imported(), no accept date is set.
		d.setPcDepartmentCode("J2");
		d.setFiscalyear(2026);
		d.setEntry(true);
		assertEquals(Boolean.TRUE, ctrl.request(OtherSystemDataServiceManager.class, "importDetail", d));
		assertEquals(1, count("SELECT COUNT(*) FROM PC_SWK_DTL WHERE SWK_KAI_CODE = 'J2' AND SWK_KMK_CODE = 'K2-CASH' AND SWK_DC_KBN = 0 AND SWK_KIN = 500"));
		// The single debit of 500 on K2-CASH has no counter line, so it is matched by a credit of
		// 500 on K-ADJ.
		assertEquals(1, count("SELECT COUNT(*) FROM PC_SWK_DTL WHERE SWK_KAI_CODE = 'J2' AND SWK_KMK_CODE = 'K-ADJ' AND SWK_DC_KBN = 1 AND SWK_KIN = 500"));
	}
}
