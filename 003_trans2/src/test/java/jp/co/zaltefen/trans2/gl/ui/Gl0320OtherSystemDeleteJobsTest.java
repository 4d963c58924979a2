/*
 * Checks that a slip imported from CSV into GL0320's other-system data can be deleted instead of
 * accepted, through the service's importCSV, get and delete calls. setUp points at the named
 * in-memory H2 database in Oracle mode, logs in, loads the chart of accounts through GlJobsTest
 * and adds the department, slip type, employee and system that the CSV refers to. row takes
 * GlOtherSystemJobsTest's CSV lines and swaps in this class's codes, so they match the masters
 * seeded here.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemData;
import jp.co.zaltefen.trans2.gl.model.othersystem.OtherSystemServiceManager;

/**
 * Other-system data (GL0320): a slip taken in from CSV (department and employee X8, slip type X13)
 * is listed and then deleted by the delete button instead of being accepted.
 */
class Gl0320OtherSystemDeleteJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		// The URL is set unconditionally; DB_CLOSE_DELAY=-1 keeps the in-memory database alive
		// between connections.
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, DEP_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'X8', 'X8', 'X8', 0, DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO DEN_SYU_MST (KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME, DEN_SYU_NAME_S, DEN_SYU_NAME_K, SYS_KBN,"
			+ " DATA_KBN, TA_SYS_KBN, SWK_IN_KBN) VALUES ('ZTF', 'X13', 'X13', 'X13', 'X13', 'GL', '13', 1, 0)");
		st.execute("INSERT INTO EMP_MST (KAI_CODE, EMP_CODE, EMP_NAME, EMP_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'X8', 'X8', 'X8', DATE '1900-01-01', DATE '9999-12-31')");
		// Conditional insert, because another class on the same database may already have added
		// the GL system row.
		st.execute("INSERT INTO SYS_MST (KAI_CODE, SYS_KBN, SYS_KBN_NAME_S) SELECT 'ZTF', 'GL', 'GL' FROM DUAL"
			+ " WHERE NOT EXISTS (SELECT 1 FROM SYS_MST WHERE KAI_CODE = 'ZTF' AND SYS_KBN = 'GL')");
		st.close();
		DBUtil.endRequest(true);
	}

	/** GlOtherSystemJobsTest's CSV line with this class's codes */
	static String row(int no, String dc, String item) {
		String[] c = GlOtherSystemJobsTest.row(no, dc, item).split(",", -1);
		for (int i = 0; i < c.length; i++) {
			// Only fields that equal Y1, Y13 or Y0001 in full are replaced, by X8, X13 and X0001.
			// The -1 split keeps trailing empty fields, so the joined line keeps its column count.
			c[i] = c[i].equals("Y1") ? "X8" : c[i].equals("Y13") ? "X13" : c[i].equals("Y0001") ? "X0001" : c[i];
		}
		return String.join(",", c);
	}

	@Test
	@SuppressWarnings("unchecked")
	void takenInSlipIsDeleted() throws Exception {
		TController ctrl = open("GL0320");
		// The debit line on K1 and the credit line on K2 form one slip, so get returns a single
		// entry; delete takes that list, and get must then return nothing.
		ctrl.request(OtherSystemServiceManager.class, "importCSV",
			GlOtherSystemJobsTest.csv(row(1, "0", "K1") + "\r\n" + row(2, "1", "K2") + "\r\n"));
		List<OtherSystemData> data = (List<OtherSystemData>) ctrl.request(OtherSystemServiceManager.class, "get", "ZTF");
		assertEquals(1, data.size());
		ctrl.request(OtherSystemServiceManager.class, "delete", data);
		assertTrue(((List<?>) ctrl.request(OtherSystemServiceManager.class, "get", "ZTF")).isEmpty());
	}
}
