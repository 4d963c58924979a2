package jp.co.zaltefen.trans2.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.model.balance.BalanceCondition;
import jp.co.zaltefen.trans2.model.balance.BalanceManager;
import jp.co.zaltefen.trans2.model.bs.BSEraseCondition;
import jp.co.zaltefen.trans2.model.bs.BSEraseManager;

/** The framework's own jobs: clearing erasures, releasing BS locks, reading DATE texts. */
class CommonJobsTest {

	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:common;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		ctrl.setProgramCode("GL0010");
	}

	static void exec(String sql) throws Exception {
		DBUtil.getConnection().createStatement().execute(sql);
		DBUtil.endRequest(true);
	}

	static int count(String sql) throws Exception {
		Statement st = DBUtil.getConnection().createStatement();
		ResultSet rs = st.executeQuery(sql);
		rs.next();
		int n = rs.getInt(1);
		DBUtil.endRequest(true);
		return n;
	}

	/** A deleted slip without a company code of its own clears the erasures of the login company. */
	@Test
	void clearErasuresOfTheLoginCompany() throws Exception {
		exec("INSERT INTO AP_ZAN (KAI_CODE, ZAN_DEN_NO, ZAN_GYO_NO, ZAN_SIHA_DEN_NO, ZAN_SIHA_GYO_NO) VALUES ('ZTF', 'P1', 1, 'E1', 1)");
		exec("INSERT INTO AR_ZAN (KAI_CODE, ZAN_SEI_DEN_NO, ZAN_SEI_GYO_NO, ZAN_KESI_DEN_NO, ZAN_KESI_GYO_NO) VALUES ('ZTF', 'R1', 1, 'E1', 1)");
		BalanceCondition c = new BalanceCondition();
		c.setEraseSlipNo("E1");
		ctrl.request(BalanceManager.class, "clearApBalance", c);
		ctrl.request(BalanceManager.class, "clearArBalance", c);
		assertEquals(0, count("SELECT COUNT(*) FROM AP_ZAN WHERE ZAN_SIHA_DEN_NO = 'E1'"));
		assertEquals(0, count("SELECT COUNT(*) FROM AR_ZAN WHERE ZAN_KESI_DEN_NO = 'E1'"));
	}

	/** Releasing BS lines leaves the lock that another user holds on one of them. */
	@Test
	void unlockLeavesOtherUsersLocks() throws Exception {
		exec("INSERT INTO HAITA_CTL (KAI_CODE, HAITA_KBN, TRI_CODE, GYO_NO, USR_ID) VALUES ('ZTF', 'BS', 'S1', 1, 'OTHER')");
		exec("INSERT INTO HAITA_CTL (KAI_CODE, HAITA_KBN, TRI_CODE, GYO_NO, USR_ID) VALUES ('ZTF', 'BS', 'S2', 1, 'ADMIN')");
		BSEraseCondition c = new BSEraseCondition();
		c.add("S1", 1);
		c.add("S2", 1);
		ctrl.request(BSEraseManager.class, "unlock", c);
		assertEquals(1, count("SELECT COUNT(*) FROM HAITA_CTL WHERE HAITA_KBN = 'BS' AND TRI_CODE = 'S1'"));
		assertEquals(0, count("SELECT COUNT(*) FROM HAITA_CTL WHERE HAITA_KBN = 'BS' AND TRI_CODE = 'S2'"));
	}

	/** A DATE column read as text in the driver's form, with its fraction of a second. */
	@Test
	void dateColumnText() throws Exception {
		assertEquals(DateUtil.parse("yyyy/MM/dd HH:mm:ss", "2026/04/01 10:20:30"), DateUtil.toYMDHMSDate("2026-04-01 10:20:30.0"));
	}
}
