package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.field;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.invoke;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.pdfText;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.setValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Statement;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.customersledger.CustomersLedgerManager;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Ledger jobs of November: a slip on a clearing item with a customer, then the customers ledger
 * (GL0390).
 */
class GlLedgerJobsTest {

	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DATE = DateUtil.toYMDDate("2026/11/05");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		// clearing item ZR (B/S, cleared per customer), customer ZC1
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, KESI_KBN,"
			+ " TRI_CODE_FLG, STR_DATE, END_DATE) VALUES ('ZTF', 'ZR', 'ZR', 'ZR', 0, 0, '0', 0, 1, 1, DATE '1900-01-01', DATE '9999-12-31')");
		st.execute("INSERT INTO KMK_SUM_MST (KAI_CODE, KMT_CODE, KMK_CODE, SUM_CODE, ODR, HYJ_KBN) VALUES ('ZTF', '00', 'ZR', 'S1', 1, 1)");
		st.execute("INSERT INTO TRI_MST (KAI_CODE, TRI_CODE, TRI_NAME, TRI_NAME_S, TOKUI_KBN, SIIRE_KBN, STR_DATE, END_DATE)"
			+ " VALUES ('ZTF', 'ZC1', 'ZC1', 'ZC1', 1, 1, DATE '1900-01-01', DATE '9999-12-31')");
		st.close();
		DBUtil.endRequest(true);
	}

	static Slip slip(String remarks, String item, String customer, String amount) {
		Slip slip = GlSlipJobsTest.slip("013", remarks, amount);
		slip.getHeader().setSWK_DEN_DATE(DATE);
		for (SWK_DTL d : slip.getDetails()) {
			d.setHAS_DATE(DATE);
		}
		slip.getDetails().get(0).setSWK_KMK_CODE(item);
		slip.getDetails().get(0).setSWK_TRI_CODE(customer);
		return slip;
	}

	@Test
	@SuppressWarnings("unchecked")
	void customersLedgerShowsTheOpenItemsOfTheCustomer() throws Exception {
		open("GL0030").request(InputGLSlipManager.class, "entry", slip("FREIGHT", "ZR", "ZC1", "6100"), Boolean.FALSE);
		TController ctrl = open("GL0390");
		Object view = field(ctrl, "mainView");
		setValue(field(view, "dtSlipDate"), DATE);
		((javax.swing.AbstractButton) field(view, "chkBsItem")).setSelected(true);
		((javax.swing.AbstractButton) field(view, "chkOutputDetail")).setSelected(true);
		setValue(field(field(view, "ctrlDepartmentOrganizationUnit"), "ctrlOrganizationCode"), "00");
		Object c = invoke(ctrl, "getCondition");
		Map<String, byte[]> reports = (Map<String, byte[]>) ctrl.request(CustomersLedgerManager.class, "getReport", c, true, false);
		assertTrue(pdfText(reports.values().iterator().next()).contains("6,100"));
		assertXls((byte[]) ctrl.request(CustomersLedgerManager.class, "getExcel", c, true, false));
	}
}
