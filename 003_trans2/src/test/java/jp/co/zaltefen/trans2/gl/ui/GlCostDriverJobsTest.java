/*
 * Tests GL2010's exchange with another system. setUp stores one two-line slip W0001 in IF_SWK_DAT,
 * and the first test reads it back as CSV by its key. The second test feeds a malformed CSV line
 * to importCSV, expects a TErroneousOtherSystemDataException and turns that exception's sorted
 * errors into an Excel list.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Statement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemData;
import jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemServiceManager;
import jp.co.zaltefen.trans2.gl.model.othersystem.TErroneousOtherSystemDataException;

/** GL2010: a slip taken in on 2030/01/15 written back as CSV; the errors of a refused file as Excel. */
class GlCostDriverJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		// Two lines of slip W0001, numbered 1 and 2. The debit/credit flag i - 1 gives 0 and 1, so
		// one line is a debit of 700 and the other a credit of 700.
		for (int i = 1; i <= 2; i++) {
			st.execute("INSERT INTO IF_SWK_DAT (KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO, SWK_SYS_KBN, SWK_DEN_SYU, SWK_KMK_CODE,"
				+ " SWK_DC_KBN, SWK_CUR_CODE, SWK_KIN, SWK_UKE_DATE) VALUES ('ZTF', DATE '2030-01-15', 'W0001', '" + i + "', 'GL', 'W13',"
				+ " 'K1', " + (i - 1) + ", 'JPY', 700, DATE '2030-01-15')");
		}
		st.close();
		DBUtil.endRequest(true);
	}

	@Test
	void takenInSlipIsWrittenAsCsv() throws Exception {
		TController ctrl = open("GL2010");
		// Company, slip type W13, accept date 2030/01/15 and slip number select the stored slip.
		OtherSystemData key = new OtherSystemData();
		key.setCompanyCode("ZTF");
		key.setSlipTypeCode("W13");
		key.setAcceptDate(DateUtil.toYMDDate("2030/01/15"));
		key.setSlipNo("W0001");
		// Splitting on \r?\n accepts both kinds of line end. String.split drops trailing empty
		// strings, so a final newline adds no element, and 2 means one CSV line per stored row.
		String[] lines = new String((byte[]) ctrl.request(OtherSystemServiceManager.class, "getOtherSystemCsv", key)).split("\r?\n");
		assertEquals(2, lines.length);
		assertTrue(lines[0].startsWith("ZTF,") && lines[0].contains(",W0001,"), lines[0]);
	}

	@Test
	void errorsOfARefusedFileAreListedInExcel() throws Exception {
		TController ctrl = open("GL2010");
		// The three-field line must be refused with this exception. Its sorted error list is then
		// the input of the Excel export.
		TErroneousOtherSystemDataException e = assertThrows(TErroneousOtherSystemDataException.class, () -> ctrl.request(
			OtherSystemServiceManager.class, "importCSV", GlOtherSystemJobsTest.csv("ZTF,20300115,W0002\r\n")));
		assertXls((byte[]) ctrl.request(OtherSystemServiceManager.class, "getErrorListExcel", e.getSortedErrorList()));
	}
}
