package jp.co.zaltefen.trans2.tc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.tc.define.TCSlipType;
import jp.co.zaltefen.trans2.tc.define.TimeCountIn;
import jp.co.zaltefen.trans2.tc.define.VesselFeeType;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlip;
import jp.co.zaltefen.trans2.tc.model.settlement.SettlementSlipManager;
import jp.co.zaltefen.trans2.tc.model.settlement.StatementOfAccountCondition;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControl;
import jp.co.zaltefen.trans2.tc.model.tccontrol.TCControlManager;

/** TC0010 settlement statements with journal slips, their preview and statement of account. */
class TcSettlementJobsTest {

	static TController ctrl = new TController();

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:tc-settle;MODE=Oracle;DB_CLOSE_DELAY=-1");
		new TAppletMain().login("ZTF", "ADMIN");
		Connection conn = DBUtil.getConnection();
		Statement st = conn.createStatement();
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'OWN1', 'OWNER', 'OWNER', DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO BMN_MST (KAI_CODE, DEP_CODE, DEP_NAME, DEP_NAME_S, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'D1', 'DEPT', 'DEPT', DATE '1900-01-01', DATE '9999-12-31')");
		st.close();
		DBUtil.endRequest(true);
		ctrl.setProgramCode("TC0010");
	}

	@Test
	void estimateStatementOfAccountIsPrinted() throws Exception {
		TCControl tcCtl = ctrl.request(TCControlManager.class, "get", "ZTF");
		SettlementSlip slip = TcContractJobsTest.estimate(tcCtl);
		slip.getHeader().setBASE_TIME_KBN(TimeCountIn.GMT.code);
		Map<String, byte[]> saved = ctrl.request(SettlementSlipManager.class, "entryEstimate", slip);
		String no = saved.keySet().iterator().next();
		StatementOfAccountCondition cond = new StatementOfAccountCondition();
		cond.setCompanyCode("ZTF");
		cond.setVoucherDate(DateUtil.toYMDDate("2024/04/30"));
		cond.setVoucherNo(no);
		cond.setVesselFeeType(VesselFeeType.CHARTERAGE_IN);
		cond.setTcSlipType(TCSlipType.ESTIMATED.value);
		Map<String, byte[]> pdf = ctrl.request(SettlementSlipManager.class, "getReport", cond);
		assertEquals(1, pdf.size());
		assertTrue(new String(pdf.values().iterator().next(), "ISO-8859-1").startsWith("%PDF"));
	}
}
