/*
 * Tests PC0300's CSV import against its own in-memory H2 database. login seeds company I1's
 * masters, csv() writes text to a temporary UTF-8 file, and line() builds one valid 33-field line.
 * importCsv takes the file and returns a map whose errTxt carries a refused line's error. get
 * lists the accepted groups and getErrData lists the stored errors. The last test inserts an
 * import row directly, exports it with getCsvReport and removes it with delete.
 */
package jp.co.zaltefen.trans2.pc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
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

/** PC0300: slips of another system read from a CSV file; a file in the wrong form is refused line by line. */
class PcImportTest {

	/** Controller as the programs use it */
	static TController ctrl = new TController() {
	};

	@BeforeAll
	static void login() throws Exception {
		// A database name distinct from the other test classes' names, so their rows do not mix
		// with these.
		System.setProperty("db.url", "jdbc:h2:mem:pc-import;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		conn.createStatement().executeUpdate("INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN) VALUES ('ZTF', 'I1', 'I1', 'I1', 0)");
		// the company I1's own masters, which the lines name
		conn.createStatement().executeUpdate("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S) VALUES ('I1', 'I1', 'I1', 'I1')");
		// Only CASH is set up, the one account that line() names.
		conn.createStatement().executeUpdate("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, HKM_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('I1', 'CASH', 'CASH', 'CASH', 0, DATE '1900-01-01', DATE '9999-12-31')");
		DBUtil.endRequest(true);
	}

	static OtherSystemDataCondition condition() {
		OtherSystemDataCondition c = new OtherSystemDataCondition();
		c.setLoginCompany(TLoginInfo.getCompany());
		c.setUser(TLoginInfo.getUser());
		return c;
	}

	static File csv(String text) throws Exception {
		File f = File.createTempFile("pc0300", ".csv");
		// deleteOnExit removes the file only when the JVM ends, after every request has used it.
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		out.write(text.getBytes("UTF-8"));
		out.close();
		return f;
	}

	/** A line of the 33 columns: company I1's slip of 2026/04/10, CASH debit 100 */
	static String line() {
		String[] cols = new String[33];
		Arrays.fill(cols, "");
		cols[0] = "I1";
		cols[1] = "2026/04/10";
		cols[4] = "2026";
		cols[5] = "1";
		cols[8] = "I1";
		cols[9] = "CASH";
		cols[13] = "JPY";
		cols[14] = "0";
		cols[21] = "100";
		cols[22] = "1";
		cols[23] = "0";
		cols[27] = "100";
		cols[28] = "1";
		cols[32] = "1";
		StringBuilder sb = new StringBuilder();
		// cols[0] is set, so each later field gets a leading comma: 33 fields and 32 commas.
		for (String c : cols) {
			sb.append(sb.length() == 0 ? "" : ",").append(c);
		}
		return sb.append("\r\n").toString();
	}

	@Test
	void csvIsImportedWrongLinesListedAsErrors() throws Exception {
		// A valid single line: errTxt stays null and one group appears for I1 in 2026.
		Map<String, Object> result = ctrl.request(OtherSystemDataServiceManager.class, "importCsv", condition(), csv(line()));
		assertNull(result.get("errTxt"));
		List<ImportData> list = ctrl.request(OtherSystemDataServiceManager.class, "get", condition());
		// Expects a single group in the shared database at this point; other tests of the class
		// also import into it.
		assertEquals(1, list.size());
		assertEquals("I1", list.get(0).getCompanyCode());
		assertEquals(2026, list.get(0).getFiscalyear());

		// ten columns instead of 33: nothing taken, the line listed as an error, then exported
		result = ctrl.request(OtherSystemDataServiceManager.class, "importCsv", condition(), csv("I1,2026/04/10,,,2026,1,,,I1,CASH\r\n"));
		// The third field follows the refused line's number: 1 here, and 2 for the blank second
		// line in the next test. getErrData stores the same text that the map returns.
		assertEquals("W00204/ /1/33", result.get("errTxt"));
		List<PC_ERR_DAT> errors = ctrl.request(OtherSystemDataServiceManager.class, "getErrData", condition());
		assertEquals(1, errors.size());
		assertEquals("W00204/ /1/33", errors.get(0).getERR_TXT());
		// The workbook only has to open with at least one sheet; after the export, the error list
		// must read back empty.
		byte[] xls = ctrl.request(OtherSystemDataServiceManager.class, "getExcel", condition());
		assertTrue(new HSSFWorkbook(new ByteArrayInputStream(xls)).getNumberOfSheets() > 0);
		assertTrue(((List<?>) ctrl.request(OtherSystemDataServiceManager.class, "getErrData", condition())).isEmpty());
	}

	@Test
	void blankLineIsListedAsAnErrorNotAborting() throws Exception {
		Map<String, Object> result = ctrl.request(OtherSystemDataServiceManager.class, "importCsv", condition(), csv(line() + "\r\n"));
		assertEquals("W00204/ /2/33", result.get("errTxt"));
	}

	@Test
	void takenInLinesAreWrittenToCsvThenDeleted() throws Exception {
		Connection conn = DBUtil.getConnection();
		conn.createStatement().executeUpdate("INSERT INTO PC_BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN) VALUES ('ZTF', 'I3', 'I3', 'I3', 0)");
		// Inserted straight into the import table as company I3, accepted 2026/05/01, so export
		// and delete work on a group that no file made.
		conn.createStatement().executeUpdate("INSERT INTO PC_IF_SWK_DAT (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_UKE_DATE, SWK_NENDO, SWK_TUKIDO,"
			+ " SWK_DEP_CODE, SWK_KMK_CODE, SWK_CUR_CODE, SWK_DC_KBN, SWK_KIN, SWK_IN_KIN) VALUES ('I3', DATE '2026-04-10', 'X1', '1', DATE '2026-05-01',"
			+ " 2026, 1, 'I3', 'CASH', 'JPY', '0', 250, 250)");
		DBUtil.endRequest(true);
		// the row of the list, as the export and delete buttons take it
		OtherSystemDataCondition c = condition();
		for (ImportData d : (List<ImportData>) ctrl.request(OtherSystemDataServiceManager.class, "get", condition())) {
			if ("I3".equals(d.getCompanyCode())) {
				c.setPcDepartmentCode(d.getCompanyCode());
				c.setFiscalyear(d.getFiscalyear());
				c.setAcceptDate(d.getAcceptDate());
			}
		}
		String csv = new String((byte[]) ctrl.request(OtherSystemDataServiceManager.class, "getCsvReport", c), "UTF-8");
		// The export quotes every field and writes dates as yyyy/MM/dd, starting with company,
		// slip date, slip number, accept date, year and month.
		assertTrue(csv.startsWith("\"I3\",\"2026/04/10\",\"X1\",\"2026/05/01\",\"2026\",\"1\""), csv);
		assertTrue(csv.contains("\"CASH\""), csv);

		// delete takes a list of conditions, one per selected row; afterwards no I3 group may
		// remain.
		ctrl.request(OtherSystemDataServiceManager.class, "delete", Arrays.asList(c));
		for (ImportData d : (List<ImportData>) ctrl.request(OtherSystemDataServiceManager.class, "get", condition())) {
			assertTrue(!"I3".equals(d.getCompanyCode()));
		}
	}
}
