/*
 * Exercises the cash book (GLMC0110: viewer, PDF, Excel) and cash balance (GLMC0090: PDF, Excel)
 * for company organization V1. setUp adds to the shared chart a cash item VK and a sales item VS,
 * plus organization V1 with ZTF at its top. It enters one 6,300 cash slip through GL0010, debiting
 * VK and crediting VS. Each test selects V1 and March 2031 in the program's view and switches the
 * executing company with GLMCUtil.setupExecuteCompany. It asks the manager named by the controller
 * for the output and restores the login company in a finally block.
 */
package jp.co.zaltefen.trans2.gl.ui;

import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.assertXls;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.field;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.invoke;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.open;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.pdfText;
import static jp.co.zaltefen.trans2.gl.ui.GlJobsTest.setValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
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
import jp.co.zaltefen.trans2.define.TaxCalcType;
import jp.co.zaltefen.trans2.gl.model.slip.InputGLSlipManager;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * Cash books (searched, printed, put to Excel) and cash balance (printed, put to Excel) by company
 * organization (GLMC0110, GLMC0090): the organization V1 with the login company at its top; the
 * program runs as the organization's company and shows the cash slips of all its companies.
 */
class GlGroupCashJobsTest {

	/**
	 * Date of the one cash slip; both tests search the month around it.
	 */
	static Date DATE;

	@BeforeAll
	static void setUp() throws Exception {
		System.setProperty("db.url", "jdbc:h2:mem:gl-jobs;MODE=Oracle;DB_CLOSE_DELAY=-1");
		DATE = DateUtil.toYMDDate("2031/03/12");
		GlJobsTest.main = new TAppletMain();
		GlJobsTest.main.login("ZTF", "ADMIN");
		Statement st = DBUtil.getConnection().createStatement();
		GlJobsTest.chartOfAccounts(st);
		// VK differs from the shared chart's items by KMK_CNT_GL '04', a column the chart's
		// inserts leave unset.
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN, KMK_CNT_GL,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'VK', 'CASH', 'CASH', 0, 0, '0', 0, '04', DATE '1900-01-01', DATE '9999-12-31')");
		// VS has DC_KBN 1 and KMK_SHU '1', the same values the chart gives K2.
		st.execute("INSERT INTO KMK_MST (KAI_CODE, KMK_CODE, KMK_NAME, KMK_NAME_S, DC_KBN, SUM_KBN, KMK_SHU, HKM_KBN,"
			+ " STR_DATE, END_DATE) VALUES ('ZTF', 'VS', 'SALES', 'SALES', 1, 0, '1', 0, DATE '1900-01-01', DATE '9999-12-31')");
		// Organization V1 holds ZTF at level 0 as its own root, so ZTF is the company at its top.
		st.execute("INSERT INTO EVK_MST (KAI_CODE, DPK_SSK, DPK_DEP_CODE, DPK_LVL, DPK_LVL_0) VALUES ('ZTF', 'V1', 'ZTF', 0, 'ZTF')");
		st.close();
		DBUtil.endRequest(true);
		SWK_HDR hdr = new SWK_HDR();
		hdr.setKAI_CODE("ZTF");
		hdr.setSWK_DEN_DATE(DATE);
		// Slip type 011 and data kind 11, entered through GL0010, not the 013/13 transfer slips of
		// GL0030. The header names the cash item VK and the 6300 total in both amount fields.
		hdr.setSWK_DEN_SYU("011");
		hdr.setSWK_SYS_KBN("GL");
		hdr.setSWK_DATA_KBN("11");
		hdr.setSWK_DEP_CODE("D1");
		hdr.setSWK_KMK_CODE("VK");
		hdr.setSWK_KIN(new BigDecimal("6300"));
		hdr.setSWK_IN_KIN(new BigDecimal("6300"));
		Slip slip = new Slip(hdr);
		SWK_DTL cash = line(Dc.DEBIT, "VK", "6300");
		// The debit line on VK, the header's item, is flagged SWK_AUTO_KBN 1 and added after the
		// credit VS line.
		cash.setSWK_AUTO_KBN(1);
		slip.addDetail(line(Dc.CREDIT, "VS", "6300"));
		slip.addDetail(cash);
		open("GL0010").request(InputGLSlipManager.class, "entry", slip, Boolean.FALSE);
	}

	/**
	 * Same fields as GlJobsTest.line, but dated with this class's DATE. The amount goes into both
	 * SWK_KIN and SWK_IN_KIN in JPY at rate 1, with tax type none and zero tax.
	 */
	static SWK_DTL line(Dc dc, String item, String amount) {
		Currency jpy = new Currency();
		jpy.setCode("JPY");
		SWK_DTL d = new SWK_DTL();
		d.setSWK_K_KAI_CODE("ZTF");
		d.setHAS_DATE(DATE);
		d.setDC(dc);
		d.setSWK_KMK_CODE(item);
		d.setSWK_DEP_CODE("D1");
		d.setCurrency(jpy);
		d.setSWK_CUR_CODE("JPY");
		d.setSWK_CUR_RATE(BigDecimal.ONE);
		d.setSWK_KIN(new BigDecimal(amount));
		d.setSWK_IN_KIN(new BigDecimal(amount));
		d.setSWK_ZEI_KBN(TaxCalcType.NONE.value);
		d.setSWK_ZEI_KIN(BigDecimal.ZERO);
		d.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		return d;
	}

	@Test
	void cashBookOfTheOrganizationShowsItsCompaniesCashSlips() throws Exception {
		// GLMC0110 is the cash book program; its manager comes from getCashBooksManagerClass.
		TController ctrl = open("GLMC0110");
		Object view = field(ctrl, "mainView");
		TCompanyOrganizationUnit unit = (TCompanyOrganizationUnit) field(view, "ctrlCompanyOrganizationUnit");
		unit.cboCompanyOrganization.setSelectedItemValue("V1");
		setValue(field(field(view, "ctrlSlipDateRange"), "dateFrom"), DateUtil.toYMDDate("2031/03/01"));
		setValue(field(field(view, "ctrlSlipDateRange"), "dateTo"), DateUtil.toYMDDate("2031/03/31"));
		// Saved because setupExecuteCompany replaces the login company with the organization's
		// company.
		Company login = TLoginInfo.getCompany();
		try {
			assertTrue(GLMCUtil.setupExecuteCompany("V1", ctrl));
			// For V1 the executing company is ZTF, the company at the organization's top.
			assertEquals("ZTF", TLoginInfo.getCompany().getCode());
			Object condition = invoke(ctrl, "getCondition");
			Class<?> manager = (Class<?>) invoke(ctrl, "getCashBooksManagerClass");
			Object book = ctrl.request(manager, "get", condition);
			assertFalse((Boolean) book.getClass().getMethod("isEmpty").invoke(book));
			// One condition serves the viewer, the PDF and Excel. The book must be non-empty, the
			// PDF must show 6300 as 6,300, and the sheet must have a row at index 1 or later.
			assertTrue(pdfText((byte[]) ctrl.request(manager, "getReport", condition)).contains("6,300"));
			assertXls((byte[]) ctrl.request(manager, "getExcel", condition));
		} finally {
			// Restored even on failure, so the next test starts from the login company.
			TLoginInfo.setCompany(login);
		}
	}

	@Test
	void cashBalanceOfTheOrganization() throws Exception {
		// The cash balance program is checked only for PDF and Excel; no viewer book is requested.
		TController ctrl = open("GLMC0090");
		Object view = field(ctrl, "mainView");
		((TCompanyOrganizationUnit) field(view, "ctrlCompanyOrganizationUnit")).cboCompanyOrganization.setSelectedItemValue("V1");
		setValue(field(field(view, "ctrlSlipDateRange"), "dateFrom"), DateUtil.toYMDDate("2031/03/01"));
		setValue(field(field(view, "ctrlSlipDateRange"), "dateTo"), DateUtil.toYMDDate("2031/03/31"));
		Company login = TLoginInfo.getCompany();
		try {
			assertTrue(GLMCUtil.setupExecuteCompany("V1", ctrl));
			Object condition = invoke(ctrl, "getCondition");
			Class<?> manager = (Class<?>) invoke(ctrl, "getCashBalanceLedgerManagerClass");
			assertTrue(pdfText((byte[]) ctrl.request(manager, "getReport", condition)).contains("6,300"));
			assertXls((byte[]) ctrl.request(manager, "getExcel", condition));
		} finally {
			// Restored even on failure, as in the cash book test.
			TLoginInfo.setCompany(login);
		}
	}
}
