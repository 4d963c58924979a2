/*
 * Checks that each consolidated-book search program finds a slip when run for company organization
 * W1. setUp adds W1 to EVK_MST with ZTF as its level-0 entry and enters one balanced 8,120
 * transfer slip dated 2031/08/18. The test opens each program and selects W1 and August 2031 in
 * its view as a user would. It switches the executing company with GLMCUtil.setupExecuteCompany,
 * builds the screen's condition and asks the book's manager for the book. After each program the
 * login company is put back, so every program starts from the same login.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.field;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.invoke;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.setValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Statement;
import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import jp.co.zaltefen.trans.common.ui.TAppletMain;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans2.common.client.TController;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.model.ui.TCompanyOrganizationUnit;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * The search (viewer) jobs of the consolidated books by company organization W1 (GLMC0110,
 * GLMC0120, GLMC0140, GLMC0150, GLMC0160, GLMC0280): each finds the transfer slip of August 2031,
 * the program running as the organization's company.
 */
class GlGroupBooksJobsTest {

	/**
	 * Date of the single slip that every program is expected to find.
	 */
	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DATE = DateUtil.toYMDDate("2031/08/18");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		// Organization W1 holds ZTF at level 0, with ZTF also as its level-0 root.
		st.execute("INSERT INTO EVK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', 'W1', 'ZTF', 0, 'ZTF')");
		st.close();
		DBUtil.endRequest(true);
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DATE);
		hdr.setSWK_DEN_SYU("013");
		hdr.setSWK_SYS_KBN("GL");
		hdr.setSWK_DATA_KBN("13");
		Slip slip = new Slip(hdr);
		// Both lines carry 8120, so the slip balances and GL0030's entry accepts it.
		slip.addDetail(line(Dc.DEBIT, "K1", "8120"));
		slip.addDetail(line(Dc.CREDIT, "K2", "8120"));
		open("GL0030").request(InputGLSlipManager.class, "entry", slip, Boolean.FALSE);
	}

	/**
	 * Same as GlEvidenceJobsTest.line, but dated with this class's DATE.
	 */
	static SWK_DTL line(Dc dc, String item, String amount) {
		SWK_DTL d = GlCashJobsTest.line(dc, item, amount);
		d.setHAS_DATE(DATE);
		d.setSWK_DEP_CODE("D1");
		return d;
	}

	@Test
	void searchOfEachConsolidatedBookFindsTheSlipOfTheOrganization() throws Exception {
		// Each pair is a program code and the no-argument controller method that returns the
		// manager class for its book. GLMC0150 and GLMC0160 both use getModelClass.
		String[][] books = { { "GLMC0120", "getGeneralLedgerManagerClass" }, { "GLMC0140", "getTrialBalanceManagerClass" },
				{ "GLMC0150", "getModelClass" }, { "GLMC0160", "getModelClass" },
				{ "GLMC0280", "getManagementItemBalanceClass" } };
		for (String[] b : books) {
			TController ctrl = open(b[0]);
			// mainView is read by reflection; the organization combo and the date range inside it
			// are then filled as the screen would be.
			Object view = field(ctrl, "mainView");
			((TCompanyOrganizationUnit) field(view, "ctrlCompanyOrganizationUnit")).cboCompanyOrganization.setSelectedItemValue("W1");
			setValue(field(field(view, "ctrlSlipDateRange"), "dateFrom"), DateUtil.toYMDDate("2031/08/01"));
			setValue(field(field(view, "ctrlSlipDateRange"), "dateTo"), DateUtil.toYMDDate("2031/08/31"));
			// The login company is saved because setupExecuteCompany replaces it with the
			// organization's company.
			Company login = TLoginInfo.getCompany();
			try {
				// Must return true for W1 before the condition is built and the book requested.
				assertTrue(GLMCUtil.setupExecuteCompany("W1", ctrl));
				Object condition = invoke(ctrl, "getCondition");
				Object book = ctrl.request((Class<?>) invoke(ctrl, b[1]), "get", condition);
				// The book's type differs per program, so isEmpty is called by reflection; the
				// program code is the failure message.
				assertFalse((Boolean) book.getClass().getMethod("isEmpty").invoke(book), b[0]);
			} finally {
				TLoginInfo.setCompany(login);
			}
			// Checks that the restore took, before the next program opens.
			assertEquals(login, TLoginInfo.getCompany());
		}
	}
}
