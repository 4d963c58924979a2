/*
 * Takes other-system CSV files into the shared in-memory database through the GL0320 controller.
 * importCSV loads a file, get lists a company's waiting data, and acceptData turns one entry into
 * slips and drops it from that list. Setup seeds once a department, a slip kind, an employee and a
 * guarded system row. row builds one 59-column CSV line, and csv writes text to a temporary file
 * for importCSV. Refused files end in TErroneousOtherSystemDataException, checked by the code of
 * one row error.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemData;
import jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemServiceManager;
import jp.co.zaltefen.trans2.gl.model.othersystem.TErroneousOtherSystemDataException;

/**
 * Other-system data receipt of February 2028 (GL0320): a CSV transfer slip is taken in, listed,
 * accepted as a slip; a CSV of the wrong layout is refused with the row's error.
 */
class GlOtherSystemJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'Y1', 'Y1', 'Y1', 0, DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN,"
			+ " DATA_KBN, TA_SYS_KBN, SWK_IN_KBN) VALUES ('ZTF', 'Y13', 'Y13', 'Y13', 'Y13', 'GL', '13', 1, 0)");
		st.execute("INSERT INTO EMP_MST (KAI_CODE, EMP_CODE, EMP_NAME, EMP_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'Y1', 'Y1', 'Y1', DATE '1900-01-01', DATE '9999-12-31')");
		// The NOT EXISTS guard keeps a GL system row already present in the shared database from
		// being added twice.
		st.execute("INSERT INTO SYS_MST (KAI_CODE, SYS_KBN, SYS_KBN_NAME_S) SELECT 'ZTF', 'GL', 'GL' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM SYS_MST WHERE KAI_CODE = 'ZTF' AND SYS_KBN = 'GL')");
		st.close();
		DBUtil.endRequest(true);
	}

	/** @return one CSV line of the 59 columns, the line's own values put in */
	static String row(int no, String dc, String item) {
		// Unset columns stay empty strings. The fixed values tie each line to company ZTF, slip
		// Y0001, department and employee Y1, the Y13 kind and an amount of 5500 in columns 47 and
		// 48. no, item and dc fill columns 3, 16 and 24.
		String[] c = new String[59];
		Arrays.fill(c, "");
		c[0] = "ZTF";
		c[1] = "20280205";
		c[2] = "Y0001";
		c[3] = String.valueOf(no);
		c[6] = "YREMARK";
		c[9] = "Y1";
		c[10] = "Y1";
		c[11] = "20280205";
		c[40] = "20280205";
		c[12] = "GL";
		c[13] = "Y13";
		c[14] = "1";
		c[15] = "0";
		c[16] = item;
		c[19] = "Y1";
		c[22] = "JPY";
		c[23] = "1";
		c[24] = dc;
		c[25] = "2";
		c[26] = "0";
		c[39] = "0";
		c[45] = "ZTF";
		c[47] = "5500";
		c[48] = "5500";
		c[55] = "20280205";
		c[57] = "0";
		c[58] = "0";
		StringBuilder sb = new StringBuilder();
		for (String v : c) {
			// Since column 0 always holds text, the length test puts a comma before each later
			// value, giving 59 fields.
			sb.append(sb.length() == 0 ? "" : ",").append(v);
		}
		return sb.toString();
	}

	static File csv(String text) throws Exception {
		// The file is removed when the JVM exits; the text is written as UTF-8 bytes.
		File f = File.createTempFile("gl0320", ".csv");
		f.deleteOnExit();
		FileOutputStream out = new FileOutputStream(f);
		out.write(text.getBytes("UTF-8"));
		out.close();
		return f;
	}

	@Test
	@SuppressWarnings("unchecked")
	void csvSlipIsTakenInListedAndAccepted() throws Exception {
		TController ctrl = open("GL0320");
		// Two lines of the same slip number, side 0 on K1 and side 1 on K2, both of 5500, form one
		// slip, which is why get returns one entry.
		ctrl.request(OtherSystemServiceManager.class, "importCSV", csv(row(1, "0", "K1") + "\r\n" + row(2, "1", "K2") + "\r\n"));
		List<OtherSystemData> data = (List<OtherSystemData>) ctrl.request(OtherSystemServiceManager.class, "get", "ZTF");
		assertEquals(1, data.size());
		// Accepting the entry yields one slip number and leaves nothing waiting for ZTF.
		List<String> slipNos = (List<String>) ctrl.request(OtherSystemServiceManager.class, "acceptData", data.get(0));
		assertEquals(1, slipNos.size());
		assertTrue(((List<?>) ctrl.request(OtherSystemServiceManager.class, "get", "ZTF")).isEmpty());
	}

	@Test
	@SuppressWarnings("unchecked")
	void csvAfterOneOfAnUnknownCompanyIsTakenIn() throws Exception {
		TController ctrl = open("GL0320");
		// replaceFirst swaps only the company column, the first ZTF of the line, so the file names
		// an unknown company and is refused; the error at index 1 of the sorted list is checked by
		// its first six characters.
		TErroneousOtherSystemDataException e = assertThrows(TErroneousOtherSystemDataException.class,
			() -> ctrl.request(OtherSystemServiceManager.class, "importCSV", csv(row(1, "0", "K1").replaceFirst("ZTF", "YZZ") + "\r\n")));
		assertEquals("I00306", e.getSortedErrorList().get(1).getError().substring(0, 6));
		String file = row(1, "0", "K1") + "\r\n" + row(2, "1", "K2") + "\r\n";
		// Switching the slip number to Y0003 keeps this slip apart from the Y0001 of the other
		// test, so the valid file is taken in after the refused one.
		ctrl.request(OtherSystemServiceManager.class, "importCSV", csv(file.replace("Y0001", "Y0003")));
		List<OtherSystemData> data = (List<OtherSystemData>) ctrl.request(OtherSystemServiceManager.class, "get", "ZTF");
		assertEquals(1, data.size());
		ctrl.request(OtherSystemServiceManager.class, "acceptData", data.get(0));
	}

	@Test
	void csvOfTheWrongLayoutIsRefused() throws Exception {
		TController ctrl = open("GL0320");
		TErroneousOtherSystemDataException e = assertThrows(TErroneousOtherSystemDataException.class,
			() -> ctrl.request(OtherSystemServiceManager.class, "importCSV", csv("ZTF,20280205,Y0002\r\n")));
		// the row has 3 columns of the 59, and the file no slip to take in
		assertEquals("I00295", e.getSortedErrorList().get(1).getError().substring(0, 6));
	}
}
